/*
 * Holds shared constants for the Interaspect migration: one interface model ecore path, placed in
 * a table for each of R1, R2 and R3, and string constants whose values equal their own names.
 */
package com.dravera.pas.iec1131.migration.interaspect;

public class IEcoreFiles {


	private static final String INTERASPECT_ECORE_VC = "com.dravera.pas.platform.interaspect.interface.model/model/iinterfaceModel.ecore"; //$NON-NLS-1$

	public static final String R2_R3_ID_TO_INDEX_MAP = "R2_R3_ID_TO_INDEX_MAP"; //$NON-NLS-1$
	/**
	 * Each of the three tables has a single row that repeats the same path in both columns.
	 */
	public static final String[][] ECORES_R1 = new String[][] { { INTERASPECT_ECORE_VC, INTERASPECT_ECORE_VC } };
	public static final String[][] ECORES_R2 = new String[][] { { INTERASPECT_ECORE_VC, INTERASPECT_ECORE_VC } };
	public static final String[][] ECORES_R3 = new String[][] { { INTERASPECT_ECORE_VC, INTERASPECT_ECORE_VC } };

	public static final String NUMBER_OF_INTERFACES = "NUMBER_OF_INTERFACES"; //$NON-NLS-1$
	public static final String ORIGINAL_ROOT_ID = "ORIGINAL_ROOT_ID"; //$NON-NLS-1$
	
	public static final String R2_R3_ICM_EDITOR_IDS = "R2_R3_ICM_EDITOR_IDS"; //$NON-NLS-1$
}
