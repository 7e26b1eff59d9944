/*
 * Resolves label references inside code bodies. For each LD diagram body, IL instruction body, SFC
 * diagram body and unrecognised element, it asks the AST controller's IL label collector for the
 * labels gathered for that node. It then walks the node with a LabelRefResolver built from those
 * labels. Statement bodies, type declarations and global declarations have empty overrides, so the
 * inherited handling for those nodes does not happen in this pass.
 */
package com.dravera.pas.hal.internal.semantics.decorate.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

import java.util.HashMap;

public class UpdateJumpsToLabels extends DecorationUpdater {

	boolean _debug = false;

	public UpdateJumpsToLabels(AstController ac, DecorationManager dm) {
		super(ac, dm);
	}

	public void caseALDDiagramBody(ALDDiagramBody node) {
		updateContainedJumps(node);
	}

	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
		updateContainedJumps(node);
	}

	public void caseASfcDiagramBody(ASfcDiagramBody node) {
		updateContainedJumps(node);
	}

	public void caseAUnrecognisedElem(AUnrecognisedElem node) {		
		updateContainedJumps(node);
	}


	/**
	 * The label map is fetched for this exact node and is the only map the resolver receives.
	 * References in one body are therefore resolved only against the labels collected for that
	 * same body.
	 */
	private void updateContainedJumps(TextNode node) {
		HashMap labels = _astController.getILLabelCollectorProxy().getLabelsFor(node);
		node.apply(new LabelRefResolver(labels));		
	}

	
	public void caseAStatementsBody(AStatementsBody node) {			
	}	
	
	public void caseATypesElem(ATypesElem node){
		
	}	
	
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node){
		
	}	

}
