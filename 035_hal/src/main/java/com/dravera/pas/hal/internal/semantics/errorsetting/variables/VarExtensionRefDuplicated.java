/*
 * Reports every extension variable after the first one in the same POU or global declaration block
 * that stands for the same kind of the same variable. Both visit methods hand their element to one
 * check, so duplicates are looked for only within that element and the map of first occurrences is
 * rebuilt for each element. The verdict is written onto the extension node of each extension
 * variable.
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
 * One extension of a variable is declared by one extension variable only: a second
 * "v2 (VALID) x" for the same x is an error. Parameters: the extension, the variable extended.
 */
public class VarExtensionRefDuplicated extends ErrorSetter {

	public VarExtensionRefDuplicated(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void caseAPouElem(APouElem node) {
		check(node);
	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		check(node);
	}

	private void check(Node elem) {
		Map<String, PVariable> first = new HashMap<String, PVariable>();
		for (PVariable variable : VarExtensions.variables(elem)) {
			PExtension kind = VarExtensions.extensionKind(variable);
			if (kind == null) {
				continue;
			}
			// A reference that is not an AVariableReference, or has no name, gives an empty base,
			// so all such entries of one kind share a key.
			String base = variable.getExtensionOf() instanceof AVariableReference
					&& ((AVariableReference) variable.getExtensionOf()).getName() != null
					? ((AVariableReference) variable.getExtensionOf()).getName().getText().toUpperCase() : "";
			// Example: x_a (VALID) x and x_b (valid) X both give the key "X(VALID)", because base
			// and kind are both upper-cased.
			String key = base + "(" + VarExtensions.kind(kind) + ")";
			boolean duplicated = first.containsKey(key);
			if (!duplicated) {
				first.put(key, variable);
			}
			// setError runs for the first occurrence too, so an error left on it by an earlier
			// pass is removed.
			VarExtensions.setError(kind, ErrorCodes.VAR_EXTENSION_REF_DUPLICATED, duplicated, VarExtensions.kind(kind), base);
		}
	}
}
