/*
 * Reports duplicate IL labels from the labels gathered by the controller's label collector proxy,
 * without walking code bodies. For each unrecognised element, the collector's map for that section
 * is checked, and every jump target whose key is shared with another target gets an error whose
 * code the subclass supplies. postIterate then clears the collector's maps. All code bodies, type
 * elements and global declaration elements are skipped.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.proxys.ILLabelCollectorProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ADuplicateLabel extends ErrorSetter {
	
	/**
	 * Taken once from the controller in the constructor; its maps are emptied at the end of each
	 * pass.
	 */
	private ILLabelCollectorProxy _labelCollector = null;
	
	@Override
	protected void postIterate() {
		// clear the map.
		super.postIterate();
		_labelCollector.clearMaps();
	}
	
	protected ADuplicateLabel(AstController astCtrlr) {
		super(astCtrlr);
		_labelCollector = _astCtrler.getILLabelCollectorProxy();
	}
	protected ILLabelCollectorProxy getLabelCollector () {
		return _labelCollector;
	}
	
	/**
	 * Every target in a group of two or more is marked, not only the later ones: two targets under
	 * one key give two errors, a lone target gives none, and a null map is ignored.
	 */
	protected void checkLabels(Map<String,ArrayList<PJumpTarget>> map) {
		if (map != null) {	
			for (List<PJumpTarget> aList : map.values()) {
				if (aList.size() > 1) {
					for (PJumpTarget target : aList) {
						createError(target, target.getLabel());
					}
				}
			}
		}
	}
	
	/**
	 * The label text is the only message argument. Graphic code gets an error naming the enclosing
	 * idable LD node, with a label position only inside an SFC node or parameter; text code gets a
	 * TextError at the label.
	 */
	private void createError(TextNode textNode, TTkIdentifier label) {
		ArrayList<Object> arrayList = new ArrayList<>();
		arrayList.add(label.getText());
		
		// Create an error.
		if (Utilities.isGraphLanguage(textNode)) {
			// Have to check if the error is in an SFC diagram or not.
			// This is necessary for error mapping later on.
			PIdable idable = Utilities.ReverseUpToPIdableLDNode(textNode);
			IdableTextError iError = new IdableTextError(getErrorCode(), arrayList, idable.getNodeId().getText());
			if (Utilities.ReverseUpToPSfcNodeOrParameter(textNode) != null) {
				iError.setPosition(Utilities.createTextPositionFromNode(label));
			}
			textNode.addError(iError);
		} 
		else {
			TextPosition pos = Utilities.createTextPositionFromNode(label);
			TextError tError = new TextError(getErrorCode(), arrayList, pos);
			textNode.addError(tError);
		}
	}

	public abstract ErrorCodes getErrorCode(); 
	
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem section) {
		// Labels for the whole section come from the collector, so the code bodies below are not
		// walked.
		checkLabels(_labelCollector.getLabelsFor(section));
	}
	
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node) {
		// Do not visit children
	}
	
	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
		// Do not visit children
	}
	
	@Override
	public void caseASfcDiagramBody(ASfcDiagramBody node) {
		// Do not visit children
	}

	// Do not investigate struct members or enums
	@Override
	public void caseATypesElem(ATypesElem node) {
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
	}

	@Override
	public void caseAStatementsBody(AStatementsBody node) {
		// Do not visit
	}
}
