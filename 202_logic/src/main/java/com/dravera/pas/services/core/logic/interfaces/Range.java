/*
 * Gives the logic layer its own array-bounds type by passing both bounds unchanged to the compiler
 * model's Range.
 */
package com.dravera.pas.services.core.logic.interfaces;

/**
 * The bounds of one dimension of an array in the namespace, e.g. 0..3; both bounds belong to the
 * range.
 */
public class Range extends com.dravera.ssp.compiler.common.model.instanceTemplates.Range {

	private static final long serialVersionUID = 2581003702457305862L;

	public Range(final long lower, final long upper) {
		super(lower, upper);
	}
}
