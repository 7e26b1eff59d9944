/*
 * Shared single instance for date-and-time values; it also inherits true from isAnyDate and
 * isAnyElementary.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Helper class.
 */
public class DateAndTime extends AnyDate {
	private final static ITypeClass instance = new DateAndTime();

	DateAndTime() {}

	public static ITypeClass getInstance() {
		return instance;
	}

	@Override
	public boolean isDateAndTime() {
		return true;
	}
}
