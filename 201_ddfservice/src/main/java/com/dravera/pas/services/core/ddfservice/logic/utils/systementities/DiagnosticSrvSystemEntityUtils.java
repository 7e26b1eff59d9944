/*
 * Points the inherited DDF system-part lookups at the entry named DIAGNOSTIC_SRV_NAME, so each
 * query reads that entity's data, and shares a single instance.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFDiagnosticServerSystemEntity;

public class DiagnosticSrvSystemEntityUtils extends AbstractSystemEntity
		implements IDDFDiagnosticServerSystemEntity {

	private static IDDFDiagnosticServerSystemEntity instance = null;

	public static IDDFDiagnosticServerSystemEntity getInstance() {

		// singleton pattern
		if (instance == null) {
			// Built lazily on the first call; every later call gets this same object.
			instance = new DiagnosticSrvSystemEntityUtils();
		}
		return instance;
	}

	@Override
	public String getSystemEntityName() {

		return DIAGNOSTIC_SRV_NAME;
	}
}
