/*
 * Reports a function whose name is also registered as a user-defined type. The check looks the
 * upper-cased function name up in the type collector proxy's map, so it is only as current as that
 * collection. The error goes on the function's var section.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;

import java.util.ArrayList;
import java.util.List;

/**
 * A function may not have the name of a data type or function block.
 */
public class FunctionConflictsWithType extends ErrorSetter {

	public FunctionConflictsWithType(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, boolean holds, String name) {
		removeError(node, ErrorCodes.TYPE_FUNC_DECL_CONFLICT);
		if (holds) {
			List<String> params = new ArrayList<String>();
			params.add(name);
			node.addError(new TextError(ErrorCodes.TYPE_FUNC_DECL_CONFLICT, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// Elements whose var section is not an AFunctionVarSection, or that have no name, are left
		// untouched. The method does not descend into the element's children.
		if (!(node.getVarSection() instanceof AFunctionVarSection) || ((AFunctionVarSection) node.getVarSection()).getName() == null) {
			return;
		}
		AFunctionVarSection function = (AFunctionVarSection) node.getVarSection();
		String name = function.getName().getText();
		ArrayList<IType> types = _astCtrler.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().get(name.toUpperCase());
		// A null or empty list means no type has that name, which clears the error.
		setError(function, types != null && !types.isEmpty(), name);
	}
}
