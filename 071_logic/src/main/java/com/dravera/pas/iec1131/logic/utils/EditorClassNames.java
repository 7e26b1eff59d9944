/*
 * Holds fully qualified editor class names as strings, so an editor resolved by name can be
 * matched against them. The fields are public, static and not final, so any code may reassign
 * them, and every reader then sees the new value.
 */
package com.dravera.pas.iec1131.logic.utils;

/*
 * This class can be used if an editor is resolved via the PAS Editor Manager
 */
public class EditorClassNames {

	public static String VAR_EDITOR = "com.dravera.pas.iec1131.gui.editor.variable.rcp.VariableTextEditor";
	public static String ST_EDITOR = "com.dravera.pas.iec1131.gui.editor.st.rcp.StructuredTextEditor";
	public static String IL_EDITOR = "com.dravera.pas.iec1131.gui.editor.il.rcp.IlTextEditor";
	public static String LD_EDITOR = "com.dravera.pas.iec1131.gui.editor.ld.LadderEditor";
	public static String SFC_EDITOR = "com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor";
	public static String TYPE_EDITOR = "com.dravera.pas.iec1131.gui.editor.type.rcp.TypeEditor";
	public static String SPLIT_EDITOR = "com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditor";
	public static String GLOBAL_EDITOR = "com.dravera.pas.iec1131.gui.editor.global.rcp.GlobalVarEditor";
	public static String POWERFLOW_EDITOR = "com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowVariableTextEditor";
	/**
	 * Unlike the others, this names a compare editor class from the Eclipse framework.
	 */
	public static String COMPARE_EDITOR = "org.eclipse.compare.internal.CompareEditor";
	
	
}
