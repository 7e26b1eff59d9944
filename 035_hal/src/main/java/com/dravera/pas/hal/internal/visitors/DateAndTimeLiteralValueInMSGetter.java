package com.dravera.pas.hal.internal.visitors;

/**
 * The value of a time literal (a duration such as T#1s or a time of day such as TOD#12:30) as the
 * rung colouring of the powerflow compares it with watched values: the time literal getter, in
 * microseconds, under the name its callers use.
 */
public class DateAndTimeLiteralValueInMSGetter extends TimeLiteralValueInMSGetter {
}
