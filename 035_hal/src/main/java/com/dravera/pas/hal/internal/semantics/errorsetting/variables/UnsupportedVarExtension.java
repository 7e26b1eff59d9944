/*
 * On entering any extension node, compares the kind returned by VarExtensions.kind with each entry
 * of VarExtensions.SUPPORTED_KINDS. It then sets or clears VAR_UNSUPPORTED_VAR_EXTENSION through
 * VarExtensions.setError, passing the kind as the parameter.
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
 * An extension must be one of the kinds the system knows (VALID, FEEDBACK, LED). Parameter: the
 * extension.
 */
public class UnsupportedVarExtension extends ErrorSetter {

	public UnsupportedVarExtension(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void defaultIn(Node node) {
		if (node instanceof PExtension) {
			String kind = VarExtensions.kind((PExtension) node);
			boolean supported = false;
			for (String known : VarExtensions.SUPPORTED_KINDS) {
				// The comparison is case-sensitive. A null kind matches no entry, so it is
				// reported as unsupported.
				supported |= known.equals(kind);
			}
			VarExtensions.setError((PExtension) node, ErrorCodes.VAR_UNSUPPORTED_VAR_EXTENSION, !supported, kind);
		}
	}
}
