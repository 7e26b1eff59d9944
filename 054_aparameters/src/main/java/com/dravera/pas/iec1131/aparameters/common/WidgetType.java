/*
 * Editor kinds; string values open a widget only for TEXT and REAL.
 */
package com.dravera.pas.iec1131.aparameters.common;

public enum WidgetType
{
	DATE, TIME_OF_DAY, DATE_AND_TIME, TIME, BOOL, REAL, TEXT;
}
