/*
 * Holds the Structured Text template texts as public static strings that Eclipse's NLS fills from
 * the properties bundle named by BUNDLE_NAME. Each field gets the value of the key with its own
 * name. The fields come in NAME and DESCRIPTION pairs, one pair per template, plus the
 * descriptions of function and function block calls.
 */
package com.dravera.pas.iec1131.gui.editor.st.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the Structured Text editor (its code templates).
 */
public class ResourceMessages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.gui.editor.st.internal.resources.messages"; //$NON-NLS-1$

	public static String TEMPLATE_FUNCTION_CALL_DESCRIPTION;
	public static String TEMPLATE_FUNCTION_BLOCK_CALL_DESCRIPTION;
	public static String TEMPLATE_ST_IF_NAME;
	public static String TEMPLATE_ST_IF_DESCRIPTION;
	public static String TEMPLATE_ST_IF_ELSE_NAME;
	public static String TEMPLATE_ST_IF_ELSE_DESCRIPTION;
	public static String TEMPLATE_ST_IF_ELSIF_NAME;
	public static String TEMPLATE_ST_IF_ELSIF_DESCRIPTION;
	public static String TEMPLATE_ST_IF_ELSIF_ELSE_NAME;
	public static String TEMPLATE_ST_IF_ELSIF_ELSE_DESCRIPTION;
	public static String TEMPLATE_ST_CASE_NAME;
	public static String TEMPLATE_ST_CASE_DESCRIPTION;
	public static String TEMPLATE_ST_CASE_ELSE_NAME;
	public static String TEMPLATE_ST_CASE_ELSE_DESCRIPTION;
	public static String TEMPLATE_ST_FOR_NAME;
	public static String TEMPLATE_ST_FOR_DESCRIPTION;
	public static String TEMPLATE_ST_FOR_BY_NAME;
	public static String TEMPLATE_ST_FOR_BY_DESCRIPTION;
	public static String TEMPLATE_ST_WHILE_NAME;
	public static String TEMPLATE_ST_WHILE_DESCRIPTION;
	public static String TEMPLATE_ST_REPEAT_NAME;
	public static String TEMPLATE_ST_REPEAT_DESCRIPTION;

	static {
		// Runs once, when the class is first loaded, so every field is set before any caller can
		// read it.
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}
}
