package com.dravera.pas.iec1131.migration;

/**
 * Locations of the ecore files per model version.
 * Each entry of an ECORES_R array is a pair:
 * {[0] - referenced ecore path, [1] - path of the ecore file to load in its place}
 */
public class IEcoreFiles {

	private static final String DEBUGMODEL_VC = "com.dravera.pas.iec1131.debug.model/model/debugmodel.ecore";
	private static final String PROG_ECORE_VC = "com.dravera.pas.iec1131.model/model/prog.ecore";
	private static final String PROG_ECORE_R1 = "com.dravera.pas.iec1131.migration/archive/prog-r1.ecore";

	/**
	 * R1 loads an archived prog ecore in place of the current one; the debug model always maps to
	 * itself.
	 */
	public static final String[][] ECORES_R1 = { { DEBUGMODEL_VC, DEBUGMODEL_VC },
			{ PROG_ECORE_VC, PROG_ECORE_R1 } };
	public static final String[][] ECORES_R2 = { { DEBUGMODEL_VC, DEBUGMODEL_VC },
			{ PROG_ECORE_VC, PROG_ECORE_VC } };
	public static final String[][] ECORES_R3 = { { DEBUGMODEL_VC, DEBUGMODEL_VC },
			{ PROG_ECORE_VC, PROG_ECORE_VC } };
	/**
	 * R6 is the mapping the R6, R7 and R8 migrators all use.
	 */
	public static final String[][] ECORES_R6 = { { DEBUGMODEL_VC, DEBUGMODEL_VC },
			{ PROG_ECORE_VC, PROG_ECORE_VC } };

}
