/*
 * Names CSS border properties and their default values, the inline style attribute key, the div
 * tag name, and literal open and close tags for html, head and body, plus an enum of CSS border
 * style keywords.
 */
package com.dravera.pas.platform.report.templates.constants;

public interface PreviewConstants {

	public static final String BORDER_COLOR = "border-color";
	public static final String BORDER_WIDTH = "border-width";
	public static final String BORDER_STYLE = "border-style";
	/**
	 * Each default value carries its own trailing semicolon, so it can be appended after a
	 * property name and colon without adding one.
	 */
	public static final String DEFAULT_BORDER_COLOR_VALUE = "black;";
	public static final String DEFAULT_BORDER_WIDTH_VALUE = "1px;";
	public static final String DEFAULT_BORDER_STYLE_VALUE = "dashed;";
	public static final String INLINE_CSS_STYLE = "style";
	public static final String DIV_TAG_NAME = "div";
	public static final String HTML_OPEN_TAG = "<html>";
	public static final String HTML_CLOSE_TAG = "</html>";
	public static final String HEAD_OPEN_TAG = "<head>";
	public static final String HEAD_CLOSE_TAG = "</head>";
	public static final String BODY_OPEN_TAG = "<body>";
	public static final String BODY_CLOSE_TAG = "</body>";

	/** Represents the border's style */
	public enum BORDER_STYLE {
		NONE, HIDDEN, DOTTED, DASHED, SOLID, DOUBLE, GROOVE, RIDGE, INSET, OUTSET, INITIAL, INHERIT;
	}

}
