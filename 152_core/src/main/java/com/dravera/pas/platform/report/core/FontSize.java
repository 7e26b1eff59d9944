/*
 * Names three relative font sizes, declared smallest to largest.
 */
package com.dravera.pas.platform.report.core;

public enum FontSize {
	SMALL,
	MEDIUM,
	LARGE;
}
