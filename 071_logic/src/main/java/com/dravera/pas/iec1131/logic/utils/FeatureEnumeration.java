/*
 * Lists feature identifiers as bare constants, with no data or behaviour attached.
 */
package com.dravera.pas.iec1131.logic.utils;

public enum FeatureEnumeration {
	OPENING_EDITOR, EDIT_THE_EDITOR, COMPARE, REFACTOR, SYNC_WITH_AST, VARIABLE_WATCH, POWERFLOW, QUICK_FIX, ALL_TREE, POUCOMMENT_PREFERENCE, CROSS_REFERENCE,
	
	VARIABLEWATCH_FORMAT_PREF_NAME
}
