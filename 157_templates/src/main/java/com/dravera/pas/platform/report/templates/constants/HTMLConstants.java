/*
 * Holds the inline style attribute key and border values, one a thick dashed red border and one a
 * thick border with style none.
 */
package com.dravera.pas.platform.report.templates.constants;

/**
 * HTML related Constants
 */
public class HTMLConstants {

	public static final String STYLE_ATTRIBUTE_KEY = "style";
	public static final String STYLE_BORDER_KEY = "border";
	public static final String STYLE_BORDER_THICK = "thick dashed red;";
	public static final String STYLE_BORDER_NONE = "thick none white;";
}
