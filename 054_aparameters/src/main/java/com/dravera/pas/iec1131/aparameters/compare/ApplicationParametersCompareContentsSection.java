/*
 * Splits the compared application parameters into two text sections, each with a display label and
 * a predicate selecting its parameters. LOCAL uses the negation of the GLOBAL test, so every
 * parameter matches exactly one of the two sections. values() yields GLOBAL before LOCAL, and
 * getName returns the same label as getLabel.
 */
package com.dravera.pas.iec1131.aparameters.compare;

import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.control.filter.IsGlobalPredicate;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.gui.compare.text.ICompareContentsSection;

import java.util.function.Predicate;

/**
 * Contents sections used together with abstract classes from package
 * com.dravera.pas.platform.gui.compare.text.
 *
 */
public enum ApplicationParametersCompareContentsSection implements ICompareContentsSection {
	GLOBAL(
			Messages.ApplicationParameterUtils_GlobalsSection,
			new IsGlobalPredicate()),
	LOCAL(Messages.ApplicationParameterUtils_LocalsSection,
			new IsGlobalPredicate().negate());

	private final String _label;

	private final Predicate<ApplicationParameter> _predicate;

	ApplicationParametersCompareContentsSection(String label, Predicate<ApplicationParameter> predicate) {
		_label = label;
		_predicate = predicate;
	}

	public String getLabel() {
		return _label;
	}

	public Predicate<ApplicationParameter> getPredicate() {
		return _predicate;
	}

	@Override
	public String getName() {
		return getLabel();
	}
}
