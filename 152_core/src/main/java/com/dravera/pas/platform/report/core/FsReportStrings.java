/*
 * Holds the report's localized texts: when the class first loads, Eclipse NLS fills each public
 * static String field with the value keyed by that field's name in the messages bundle.
 */
package com.dravera.pas.platform.report.core;

import org.eclipse.osgi.util.NLS;

public class FsReportStrings extends NLS {
    /**
     * Base name of the properties bundle; each key in it must match a field name below exactly.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.platform.report.core.messages";

    static {
		// Runs before any field can be read; NLS assigns the values reflectively, so the fields
		// must stay public static and not final.
		NLS.initializeMessages(BUNDLE_NAME, FsReportStrings.class);
	}

	public static String FSreport_Contributor_Multi;
	public static String FSreport_Contributor_1131;
	public static String FSreport_Contributor_DDT;
	public static String FSreport_Contributor_RGV;

	public static String FSreport_Contributor_HwareConfig;
	public static String FSreport_Contributor_ResourceAssignment;
	public static String FSreport_Contributor_IoMapping;
	public static String FSreport_Contributor_VarLists;
	public static String FSreport_Contributor_LibraryElements;
	public static String FSreport_Contributor_ApplicationParameters;
	
	public static String FSreport_Overview_SheetTitle;
	public static String FSreport_Overview_ContributorsSectionTitle;
	public static String FSreport_Overview_ContributorsNoChangeInFsData;
	
	public static String FSreport_CellCompare_ResultDifferent;
	public static String FSreport_CellCompare_ResultSame;
	public static String FSreport_CellCompare_ResultOnlyInLeft;
	public static String FSreport_CellCompare_ResultOnlyInRight;
	public static String FSreport_OverviewSheet_Disclaimer;
	
	public static String FS_Compare_Failure;
	public static String FS_Compare_Failure_Title;
}
