/*
 * Shared singleton that hands out a new text collector on every call, each with its own copy of
 * the given generation options, where null means none.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController.GenerationOptions;

import java.util.EnumSet;

/**
 * Makes the collector of a generated file's C text, with the generation options of the run.
 */
public final class SourceCreatorFactory {

	private static final SourceCreatorFactory FACTORY = new SourceCreatorFactory();

	private SourceCreatorFactory() {
	}

	public static SourceCreatorFactory getFactory() {
		return FACTORY;
	}

	public SourceCreatorController getSourceCreator(EnumSet<GenerationOptions> options) {
		return new SourceCreatorController(options);
	}
}
