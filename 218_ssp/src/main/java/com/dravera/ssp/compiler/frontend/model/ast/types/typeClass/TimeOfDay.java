/*
 * Shared single instance for time-of-day values; through AnyDate it also answers isAnyDate and
 * isAnyElementary.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Helper class.
 */
public class TimeOfDay extends AnyDate {
	private final static ITypeClass instance = new TimeOfDay();

	TimeOfDay() {}

	public static ITypeClass getInstance() {
		return instance;
	}

	@Override
	public boolean isTimeOfDay() {
		return true;
	}
}
