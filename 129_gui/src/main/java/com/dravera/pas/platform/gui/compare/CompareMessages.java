/*
 * Holds the localized strings for the compare feature as public static fields. When the class is
 * first loaded, its static initializer calls NLS.initializeMessages, which fills each field from
 * the properties bundle named below. Callers read the fields directly, for example
 * CompareMessages.ProjectCompare_EditorTitle, and no other setup is needed before use.
 */
package com.dravera.pas.platform.gui.compare;

import org.eclipse.osgi.util.NLS;

public class CompareMessages extends NLS {

	/**
	 * Base name of the properties bundle, resolved relative to this class's loader. Moving or
	 * renaming the bundle file requires changing this string, or none of the fields below receive
	 * their text.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.gui.compare.messages"; //$NON-NLS-1$
	/**
	 * NLS assigns values by matching each field name to a key in the bundle, so a field renamed
	 * without renaming its key, or the reverse, loses its localized text.
	 */
	public static String ProjectCompare_ActionName;
	public static String ProjectCompare_NoValue;
	public static String ProjectCompare_ColumnName;
	public static String ProjectCompare_ColumnChecksum;
	public static String ProjectCompare_ColumnVersion;
	public static String ProjectCompare_ColumnLastModifiedDate;
	public static String ProjectCompare_ColumnAuthor;
	public static String ProjectCompare_ColumnComment;
	public static String ProjectCompare_EditorTitle;
	public static String ProjectCompare_SaveDialogTitle;
	public static String ProjectCompare_TaskTitle;
	public static String ProjectCompare_MESSAGE_UnsavedChanges;
	public static String ProjectCompare_ProjectChecksumTreeTitle;
	public static String ProjectCompare_ErrorOnCalculationDifferences;
	public static String ProjectCompare_ColumnValue;
	
	public static String DeploymentCompare_ActionGoTo;
	public static String DeploymentCompare_EditorTitle;
		
	public static String ProjectFSCompare_ProgressDialogTitle;
	public static String ProjectFSCompare_ActionTooltip;
	
	public static String ProjectFSCompareDialog_Title;
	public static String ProjectFSCompareDialog_ClickOkToFinish;
	public static String ProjectFSCompareDialog_Directory;
	public static String ProjectFSCompareDialog_ButtonChange;
	public static String ProjectFSCompareDialog_DefaultReportName;
	public static String ProjectFSCompareDialog_OverwriteConfirmationTitle;
	public static String ProjectFSCompareDialog_OverwriteConfirmationMessage;
	public static String ProjectFSCompareDialog_InvalidNameMessage;	
	public static String ProjectFSCompareDialog_ErrorEncountered;	

	public static String LineNumberedTextCompareInput_LineText;

	public static String DifferencerChecksumProgressTitle;
	public static String DifferencerChecksumCalcProgress;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, CompareMessages.class);
	}
}
