/*
 * Reads the instance reference out of a single call node; only the node applied to is looked at,
 * never its children, and the field keeps its last value, so using the getter on a non-call node
 * after a call still returns the earlier reference.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

/**
 * The reference naming the function block instance of the call it is applied to (ST invocation,
 * IL CAL/CALC/CALCN); null for other nodes.
 */
public class PouInstanceNameFromCallGetter extends AnalysisAdapter {
	/**
	 * Stays null until one of the four call cases runs.
	 */
	private PVariableReference _instanceName;

	public PVariableReference getInstanceNameInCall() {
		return _instanceName;
	}

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		_instanceName = node.getFbName();
	}

	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		_instanceName = node.getFbName();
	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		_instanceName = node.getFbName();
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		_instanceName = node.getFbName();
	}
}
