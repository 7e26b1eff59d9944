package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Helper class to make calling code more readable.<br/>
 * ANY_DATE = (DATE_AND_TIME | DATE | TIME_OF_DAY)
 */
public class AnyDate extends AnyElementary {
	private final static ITypeClass instance = new AnyDate();

	AnyDate() {}

	@Override
	public boolean isAnyDate() {
		return true;
	}

	public static ITypeClass getInstance() {
		// Date, DateAndTime and TimeOfDay extend this, so all three answer true to isAnyDate and
		// isAnyElementary.
		return instance;
	}
}
