/*
 * Checks each LD call box when it is entered, comparing the declared type of the instance variable
 * with the box's function block type name. The old error is removed first. Any unresolvable part
 * (a non-identifier reference, a missing type or name) ends the check with no error.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.ArrayList;
import java.util.List;

/**
 * The instance of an LD call box must be of the box's function block type. Parameters: the
 * instance, its type, the box type.
 */
public class LDPOUInstanceTypeMismatch extends ErrorSetter {

	public LDPOUInstanceTypeMismatch(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void inACalLDNode(ACalLDNode node) {
		removeError(node, ErrorCodes.LD_POU_INSTANCE_TYPE_MISMATCH);
		// Only identifier-based instance and type references can be compared; other forms skip the
		// check.
		if (!(node.getVarref() instanceof AVarRefIdable) || !(node.getTyperef() instanceof ATypeRefIdable)) {
			return;
		}
		PVariableReference instance = ((AVarRefIdable) node.getVarref()).getVariableReference();
		PTypeReference boxType = ((ATypeRefIdable) node.getTyperef()).getTypeReference();
		if (instance == null || boxType == null || boxType.getName() == null) {
			return;
		}
		// The type comes from a local variable first, then from an external variable, and
		// otherwise is null.
		IType instanceType = instance.getVariable() != null ? instance.getVariable().getType()
				: instance.getExternalVariable() != null ? instance.getExternalVariable().getType() : null;
		if (instanceType == null || instanceType.getTypeName() == null) {
			return;
		}
		String boxName = boxType.getName().getText();
		// Compared case-insensitively, matching IEC identifiers. An instance T1 of type TON in a
		// TOF box gives parameters "T1", the type name, and "TOF".
		if (!instanceType.getTypeName().equalsIgnoreCase(boxName) && node.getNodeId() != null) {
			List<String> params = new ArrayList<String>();
			// The instance text comes from the node's string form, trimmed of surrounding
			// whitespace.
			params.add(instance.toString().trim());
			params.add(instanceType.getTypeName());
			params.add(boxName);
			node.addError(new IdableTextError(ErrorCodes.LD_POU_INSTANCE_TYPE_MISMATCH, params, node.getNodeId().getText()));
		}
	}
}
