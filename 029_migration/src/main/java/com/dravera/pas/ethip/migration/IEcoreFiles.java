package com.dravera.pas.ethip.migration;

/**
 * Ecore files used for migrating the domain
 */
public class IEcoreFiles {
	
	// VC folder for the domain
	private static final String ETHIP_ECORE_VC = "com.dravera.pas.ethip.model/model/ethip.ecore";
	// Archive folder for the migration ecores
	private static final String ETHIP_ECORE_R6 = "com.dravera.pas.ethip.migration/archive/ethip-r6.ecore";
	
	// pairs of {referenced ecore, ecore to load}
	public static final String[][] ECORES_R6toR7 = {{ETHIP_ECORE_VC, ETHIP_ECORE_R6}};
	/**
	 * Both entries name the same path, so the referenced ecore and the ecore to load are the same
	 * file.
	 */
	public static final String[][] ECORES_R7toRNext = {{ETHIP_ECORE_VC, ETHIP_ECORE_VC}};
	
}
