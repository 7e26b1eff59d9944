/*
 * Single-method contract that TimeFormatter implements.
 */
package com.dravera.pas.pmulti.pmultiModel.types.formatters;

/**
 * Converts the value of a block parameter into the form the back end expects.
 */
public interface IFormatter
{
	String convert(String value);
}
