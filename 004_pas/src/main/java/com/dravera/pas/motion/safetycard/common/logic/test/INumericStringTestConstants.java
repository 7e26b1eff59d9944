/*
 * Decimal string forms of a few small numbers for test code; as interface fields they can be used
 * unqualified by implementing classes.
 */
package com.dravera.pas.motion.safetycard.common.logic.test;

public interface INumericStringTestConstants {

	public static final String ZERO = "0"; //$NON-NLS-1$
	public static final String ONE = "1"; //$NON-NLS-1$
	public static final String TWO = "2"; //$NON-NLS-1$
	public static final String TEN = "10"; //$NON-NLS-1$
	public static final String SIXTY = "60"; //$NON-NLS-1$
	public static final String ONE_HUNDRED = "100"; //$NON-NLS-1$
}
