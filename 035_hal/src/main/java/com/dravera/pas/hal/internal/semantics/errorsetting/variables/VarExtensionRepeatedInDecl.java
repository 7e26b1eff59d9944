/*
 * For each variable that declares its own extensions, reports every repeat of a kind within its
 * extension list.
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
 * A located variable names each extension once: x [VALID, VALID] is an error on the second.
 * Parameters: the extension, the variable.
 */
public class VarExtensionRepeatedInDecl extends ErrorSetter {

	public VarExtensionRepeatedInDecl(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void defaultIn(Node node) {
		// Extension variables are skipped, since their extension list holds the kind they stand
		// for, not extensions they declare.
		if (node instanceof PVariable && ((PVariable) node).getExtensionOf() == null
				&& ((PVariable) node).getExtension() != null) {
			Set<String> seen = new HashSet<String>();
			for (PExtension extension : ((PVariable) node).getExtension()) {
				String kind = VarExtensions.kind(extension);
				// seen.add returns false from the second occurrence on, so in x [VALID, LED,
				// valid] only the third extension is flagged and the first two are cleared.
				VarExtensions.setError(extension, ErrorCodes.VAR_EXTENSION_REPEATED, !seen.add(kind), kind,
						VarExtensions.name((PVariable) node));
			}
		}
	}
}
