/*
 * Reports an extension variable whose safety class differs from that of the variable it extends.
 * setErrorsFromCollection applies the visitor to every top-level element, because the verdict
 * reads a declaration made elsewhere. defaultIn checks each extension variable the walk reaches.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * An extension variable of a safe variable is SAFEBOOL, of a standard variable BOOL. Parameters:
 * the extension variable, the variable extended.
 */
public class VarExtensionSafeStandardConflict extends ErrorSetter {

	public VarExtensionSafeStandardConflict(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void setErrorsFromCollection() {
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			for (PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}

	private static boolean safe(PVariable variable) {
		// Safety is read from the node class alone: a class whose simple name starts with ASafe
		// counts as safe.
		return variable.getClass().getSimpleName().startsWith("ASafe");
	}

	@Override
	public void defaultIn(Node node) {
		if (!(node instanceof PVariable)) {
			return;
		}
		PVariable variable = (PVariable) node;
		if (VarExtensions.extensionKind(variable) == null) {
			return;
		}
		PVariable base = VarExtensions.extended(variable);
		// An unresolved base never conflicts, so for it setError only removes an earlier error.
		boolean conflict = base != null && safe(base) != safe(variable);
		// The error sits on the first declared name when there is one, else on the variable node
		// itself.
		TextNode errorNode = variable.getVarNames() != null && !variable.getVarNames().isEmpty()
				? variable.getVarNames().getFirst() : variable;
		VarExtensions.setError(errorNode, ErrorCodes.VAR_EXTENSION_SAFE_STANDARD, conflict, VarExtensions.name(variable),
				base != null ? VarExtensions.name(base) : "");
	}
}
