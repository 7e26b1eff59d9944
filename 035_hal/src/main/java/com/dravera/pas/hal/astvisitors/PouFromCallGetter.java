/*
 * Resolves the POU a call targets by reading decorations: a function reference gives its linked
 * definition, an instance reference gives the declared type of its local or external variable, and
 * the containing element of either is the result. Case overrides replace the default descent at
 * each call node, so arguments are not searched, and _found stops every later call once one is
 * handled, resolved or not.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

/**
 * Gives the POU a call calls: the function of a function call, the function block of the instance
 * a function block invocation (ST, IL CAL, LD block, SFC action) calls. It reads the decorations
 * (the function a call is linked to, the type of the instance), so it finds nothing in an
 * undecorated tree. The first call met is taken; the parameters of a call are not walked.
 */
public class PouFromCallGetter extends DepthFirstAdapter {
	/**
	 * _pou stays null for an unresolved call; _found records that a call was already met.
	 */
	private PElem _pou;
	private String _instanceName;
	private boolean _found;

	/**
	 * Call between searches; otherwise _found keeps every later call ignored.
	 */
	public void reset() {
		_pou = null;
		_instanceName = null;
		_found = false;
	}

	/**
	 * The element of the called POU, null when the call is not resolved.
	 */
	public PElem getPou() {
		return _pou;
	}

	/**
	 * The name of the function block instance called, null for a function call.
	 */
	public String getInstanceNameInCall() {
		return _instanceName;
	}

	private void function(PFunctionRef ref) {
		// Set before resolving, so an unlinked call still ends the search with no result.
		_found = true;
		if (ref != null && ref.getFunctionDefinition() != null) {
			_pou = Utilities.getContainingElem(ref.getFunctionDefinition());
		}
	}

	private void instance(PVariableReference ref) {
		_found = true;
		if (ref == null) {
			return;
		}
		VariableReferenceNameGetter nameGetter = new VariableReferenceNameGetter();
		ref.apply(nameGetter);
		TTkIdentifier name = nameGetter.getName();
		// The instance name is kept even when no type resolves.
		_instanceName = name == null ? null : name.getText();
		IType type = null;
		// A reference resolves either to a local declaration or to an external one; neither gives
		// a null type and so no POU.
		if (ref.getVariable() != null) {
			type = ref.getVariable().getType();
		} else if (ref.getExternalVariable() != null) {
			type = ref.getExternalVariable().getType();
		}
		pouOfType(type);
	}

	private void pouOfType(IType type) {
		// A type with no node leaves _pou as it was.
		if (type != null && type.getNode() != null) {
			_pou = Utilities.getContainingElem(type.getNode());
		}
	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		if (!_found) {
			function(node.getFunctionRef());
		}
	}

	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		if (!_found) {
			function(node.getFunctionRef());
		}
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		if (!_found) {
			function(node.getFunctionRef());
		}
	}

	/**
	 * A function reference held by a graphical element counts as a call.
	 */
	@Override
	public void caseAFuncRefIdable(AFuncRefIdable node) {
		if (!_found) {
			function(node.getFunctionRef());
		}
	}

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		if (!_found) {
			instance(node.getFbName());
		}
	}

	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		if (!_found) {
			instance(node.getFbName());
		}
	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		if (!_found) {
			instance(node.getFbName());
		}
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		if (!_found) {
			instance(node.getFbName());
		}
	}

	@Override
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
		if (!_found) {
			instance(node.getFbName());
		}
	}

	/**
	 * An LD block tries its instance variable first, then its type reference when no POU resulted.
	 */
	@Override
	public void caseACalLDNode(ACalLDNode node) {
		if (_found) {
			return;
		}
		if (node.getVarref() instanceof AVarRefIdable) {
			instance(((AVarRefIdable) node.getVarref()).getVariableReference());
		}
		// This check ignores _found, so an unresolved instance still falls back to the block's
		// type. If neither idable is of the expected kind, _found stays false and a later call may
		// still be taken.
		if (_pou == null && node.getTyperef() instanceof ATypeRefIdable
				&& ((ATypeRefIdable) node.getTyperef()).getTypeReference() != null) {
			_found = true;
			pouOfType(((ATypeRefIdable) node.getTyperef()).getTypeReference().getType());
		}
	}
}
