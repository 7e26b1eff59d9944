/*
 * Reports calls of the function named FUNCTION_NAME made from user elements. defaultIn sees every
 * node entered. Each PFunctionRef with a name has the error cleared, then set again only when the
 * name matches ignoring case and its containing element is not a library element.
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
 * The library function GetMsTickCounter is hidden from the user and no longer supported: a call
 * of it in the user's POUs is reported. Parameter: the function name.
 */
public class UnsupportedGetMsTickCounter extends ErrorSetter {
	public static final String FUNCTION_NAME = "GetMsTickCounter";

	public UnsupportedGetMsTickCounter(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void defaultIn(Node node) {
		if (node instanceof PFunctionRef && ((PFunctionRef) node).getFunctionName() != null) {
			String name = ((PFunctionRef) node).getFunctionName().getText();
			// The error is cleared for every named reference first, so a call changed to another
			// function loses its old error.
			removeError((TextNode) node, ErrorCodes.UNSUPPORTED_GETMSTICKCOUNTER);
			PElem elem = Utilities.getContainingElem(node);
			// A reference with no containing element is not flagged.
			if (FUNCTION_NAME.equalsIgnoreCase(name) && elem != null
					&& !Utilities.isLibraryElement(elem, _astCtrler.getAstRoot())) {
				List<String> params = new ArrayList<String>();
				params.add(name);
				((TextNode) node).addError(new TextError(ErrorCodes.UNSUPPORTED_GETMSTICKCOUNTER, params,
						Utilities.createTextPositionFromNode((TextNode) node)));
			}
		}
	}
}
