/*
 * Holds the property sheet texts, such as group titles, special comment rows and the true and
 * false wordings. Eclipse NLS loads them into these static fields by field name from the plugin
 * properties file when the class is first used.
 */
package com.dravera.pas.hwconfig.model.provider.utils;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the hardware configuration's property sheet (groups, special rows, boolean wordings),
 * from the model plug-in's plugin.properties.
 */
public class PluginTexts extends NLS {

	/**
	 * This is a base name without extension, which NLS resolves to the plugin properties file
	 * through this class's loader.
	 */
	private static final String BUNDLE_NAME = "plugin"; //$NON-NLS-1$

	/**
	 * Each field is filled from the key with the same name. A key missing from the file leaves a
	 * placeholder message in its field instead of null.
	 */
	public static String _UI_ModuleMetaData_orderNumber_feature;
	public static String _UI_Module_comment_feature;
	public static String _UI_PropertySheet_Group_Cabinet;
	public static String _UI_PropertySheet_Group_Comment;
	public static String _UI_PropertySheet_Group_Dimension;
	public static String _UI_PropertySheet_Group_Misc;
	public static String _UI_PropertySheet_Group_Oversampling;
	public static String _UI_PropertySheet_Group_Power;
	public static String _UI_PropertySheet_Special_InputComment;
	public static String _UI_PropertySheet_Special_OutputComment;
	public static String _UI_hwconfig_specific_boolean_true_on_version;
	public static String _UI_hwconfig_specific_boolean_false_off_version;
	public static String _UI_hwconfig_specific_boolean_true_yes_version;
	public static String _UI_hwconfig_specific_boolean_false_no_version;
	public static String _UI_hwconfig_specific_boolean_true_right_version;
	public static String _UI_hwconfig_specific_boolean_false_left_version;
	public static String _UI_Boolean_true_literal;
	public static String _UI_Boolean_false_literal;

	static {
		// This runs once, when the class is first initialised, so the fields are filled before any
		// caller can read them.
		NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
	}

	private PluginTexts() {
	}
}
