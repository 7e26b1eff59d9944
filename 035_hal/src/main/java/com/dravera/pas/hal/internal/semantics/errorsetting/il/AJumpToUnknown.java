/*
 * Reports label references that were never resolved to a jump target, with the error code supplied
 * by a subclass. The walk reaches each label reference in code and calls createError when the
 * reference has a label name but no jump target. Variable sections, global variables, type
 * elements and statements bodies are skipped.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRef;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public abstract  class AJumpToUnknown extends ErrorSetter {
	protected AJumpToUnknown(AstController astCtrlr) {
		super(astCtrlr);
	}
	public void caseALabelRef(ALabelRef node) {
		
		// A reference with no label name is passed over, so only named jumps without a target are
		// reported.
		if (node.getJumpTarget() == null && node.getLabelRef() != null) {
			createError(node, node.getLabelRef().getText());
		}
	}
	
	/**
	 * Protected, so subclasses can report through it as well. Positions come from the given node
	 * itself. Graphic code gets an error naming the enclosing idable LD node, with a position only
	 * inside an SFC node or parameter; text code gets a TextError at the node.
	 */
	protected void createError(TextNode textNode, String label) {
		ArrayList<Object> arrayList = new ArrayList<>();
		arrayList.add(label);
		
		// Create an error.
		if (Utilities.isGraphLanguage(textNode)) {	
			// Have to check if the error is in an SFC diagram or not.
			// This is necessary for error mapping later on.
			PIdable idable = Utilities.ReverseUpToPIdableLDNode(textNode);
			IdableTextError iError = new IdableTextError(getErrorCode(), arrayList, idable.getNodeId().getText());
			if (Utilities.ReverseUpToPSfcNodeOrParameter(textNode) != null) {
				iError.setPosition(Utilities.createTextPositionFromNode(textNode));
			}
			textNode.addError(iError);
		} 
		else {
			TextPosition pos = Utilities.createTextPositionFromNode(textNode);
			TextError tError = new TextError(getErrorCode(), arrayList, pos);
			textNode.addError(tError);
		}
	}
	protected abstract ErrorCodes getErrorCode();
	
	@Override
	public void caseAVarSection(AVarSection node) {
		// Do not visit children
	}
	@Override
	public void caseAGlobalVariables(AGlobalVariables node) {
		// Do not visit children
	}
	
	@Override
	public void caseAStatementsBody(AStatementsBody node) {
		// Do not visit
	}

	// Do not investigate struct members or enums
	@Override
	public void caseATypesElem(ATypesElem node) {
	}
}
