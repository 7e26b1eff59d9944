/*
 * Flags an extension variable whose kind is not among the extensions declared by the variable it
 * refers to. setErrorsFromCollection applies the visitor to every top-level element, and
 * defaultIn, called for each node of the walk, acts only on extension variables. The verdict reads
 * the declaration of another variable through the resolved reference.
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
 * An extension variable stands for an extension its variable declares: "v (VALID) x" needs
 * x [VALID] ... . Parameters: the extension, the variable extended.
 */
public class VarExtensionRefErrors extends ErrorSetter {

	public VarExtensionRefErrors(AstController astCtrler) {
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

	@Override
	public void defaultIn(Node node) {
		if (!(node instanceof PVariable)) {
			return;
		}
		PVariable variable = (PVariable) node;
		PExtension kind = VarExtensions.extensionKind(variable);
		if (kind == null) {
			return;
		}
		PVariable base = VarExtensions.extended(variable);
		boolean declared = false;
		if (base != null && base.getExtension() != null) {
			for (PExtension extension : base.getExtension()) {
				// Kinds compare after normalising, so (valid) matches x [VALID]; with no resolved
				// base, declared stays false and the error is set.
				declared |= VarExtensions.kind(extension).equals(VarExtensions.kind(kind));
			}
		}
		// Without a resolved base, the name in the message is the trimmed string form of the
		// reference node.
		String baseName = base != null ? VarExtensions.name(base) : String.valueOf(variable.getExtensionOf()).trim();
		VarExtensions.setError(kind, ErrorCodes.VAR_EXTENSION_VAR_USED_NOT_DECL, !declared, VarExtensions.kind(kind), baseName);
	}
}
