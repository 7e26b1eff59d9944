/*
 * Binds the inherited DDF system-part lookups to the entry named DIAGNOSTIC_RT_NAME, so every
 * query answers for that entity, and hands out one shared instance.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFDiagnosticRtSystemEntity;

public class DiagnosticRtSystemEntityUtils extends AbstractSystemEntity implements IDDFDiagnosticRtSystemEntity {

	private static IDDFDiagnosticRtSystemEntity instance = null;

	public static IDDFDiagnosticRtSystemEntity getInstance() {

		// singleton pattern
		if (instance == null) {
			// Created on the first call; later calls return this same object.
			instance = new DiagnosticRtSystemEntityUtils();
		}
		return instance;
	}

	@Override
	public String getSystemEntityName() {

		return DIAGNOSTIC_RT_NAME;
	}

}
