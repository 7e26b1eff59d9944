/*
 * For each variable that declares its own extensions, flags a VALID extension when the variable is
 * located at an output prefix.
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
 * A located output (AT %Q*) has no VALID extension: only inputs are validated. Parameter: the
 * variable.
 */
public class VarExtensionValidOnLocatedOutput extends ErrorSetter {

	public VarExtensionValidOnLocatedOutput(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void defaultIn(Node node) {
		if (node instanceof PVariable && ((PVariable) node).getExtensionOf() == null
				&& ((PVariable) node).getExtension() != null) {
			// Output is judged only from the type of the location prefix node; any other prefix,
			// or none, is never flagged.
			boolean output = ((PVariable) node).getLocationPrefix() instanceof AOutputLocationPrefix;
			for (PExtension extension : ((PVariable) node).getExtension()) {
				// Every extension goes through setError, so earlier errors on inputs and on
				// non-VALID kinds are removed; x [LED, VALID] AT %Q* flags only VALID.
				VarExtensions.setError(extension, ErrorCodes.VAR_VALID_ON_LOCATED_OUTPUT,
						output && "VALID".equals(VarExtensions.kind(extension)), VarExtensions.name((PVariable) node));
			}
		}
	}
}
