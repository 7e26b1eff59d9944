/*
 * Reports a structure with more than MAX_ELEMENTS element declarations, checked when the structure
 * node is entered.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.ArrayList;
import java.util.List;

/**
 * A structure may have at most 255 elements (the limit of the safety compiler). Parameters: the
 * structure name, the number of elements, the limit.
 */
public class StructElemNumberRestriction extends ErrorSetter {
	public static final int MAX_ELEMENTS = 255;

	public StructElemNumberRestriction(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void inAStructureType(AStructureType node) {
		// The error goes on the name token when there is one, and otherwise on the whole structure
		// node. Removal uses the same node, so the clear finds what a previous run added.
		TextNode errorNode = node.getName() != null ? node.getName() : node;
		removeError(errorNode, ErrorCodes.TYPE_STRUCT_ELEM_MAX_NUMBER_EXCEEDED);
		int count = node.getStructElementDeclaration() == null ? 0 : node.getStructElementDeclaration().size();
		// The test is strictly greater: 255 elements pass, while 256 are flagged with parameters
		// name, 256 and 255. A missing element list counts as 0.
		if (count > MAX_ELEMENTS) {
			List<String> params = new ArrayList<String>();
			params.add(node.getName() != null ? node.getName().getText() : "");
			params.add(String.valueOf(count));
			params.add(String.valueOf(MAX_ELEMENTS));
			errorNode.addError(new TextError(ErrorCodes.TYPE_STRUCT_ELEM_MAX_NUMBER_EXCEEDED, params,
					Utilities.createTextPositionFromNode(errorNode)));
		}
	}
}
