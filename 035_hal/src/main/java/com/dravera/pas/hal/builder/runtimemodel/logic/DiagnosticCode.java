/*
 * Pairs the diagnostic POUs generated for one PLC resource, grouped by the deployed unit they
 * belong to, with that resource's runtime assignment code; both are stored exactly as passed to
 * the constructor.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.Collection;
import java.util.Map;

/**
 * The diagnostic code of one PLC resource: the diagnostic POUs per deployed unit and the runtime
 * code assigning the resource's diagnostic items, one assignment a line.
 */
public class DiagnosticCode {

	private final Map<IMInterface, Collection<DiagnosticPOU>> _pous;
	private final String _runtimeCode;

	public DiagnosticCode(Map<IMInterface, Collection<DiagnosticPOU>> pous, String runtimeCode) {
		_pous = pous;
		_runtimeCode = runtimeCode;
	}
}
