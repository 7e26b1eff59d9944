/*
 * On entering an external variable block, reports a RETAIN or RETAIN PERSISTENT qualifier as
 * VAR_UNSUPPORTED_QUALIFIER, placed on the qualifier node. The qualifier's text is the only
 * message parameter.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * VAR_EXTERNAL takes CONSTANT only: RETAIN and RETAIN PERSISTENT there are not supported (the
 * memory of a global belongs to its declaration). Parameter: the qualifier.
 */
public class UnsupportedQualifier extends ErrorSetter {

	public UnsupportedQualifier(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void inAExternalVariables(AExternalVariables node) {
		PVarQualifier qualifier = node.getVarQualifier();
		// With no qualifier there is no node to carry the error, so nothing is set or removed.
		if (qualifier == null) {
			return;
		}
		// The removal happens before the type test, so a qualifier changed to CONSTANT loses its
		// earlier report.
		removeError(qualifier, ErrorCodes.VAR_UNSUPPORTED_QUALIFIER);
		if (qualifier instanceof ARetainVarQualifier || qualifier instanceof ARetainPersistentVarQualifier) {
			List<String> params = new ArrayList<String>();
			// The qualifier text is trimmed so that whitespace around the node's text does not
			// reach the message.
			params.add(qualifier.toString().trim());
			qualifier.addError(new TextError(ErrorCodes.VAR_UNSUPPORTED_QUALIFIER, params,
					Utilities.createTextPositionFromNode(qualifier)));
		}
	}
}
