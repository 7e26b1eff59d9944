/*
 * Supplies content assist for editing a variable name in place. The proposals are the variable
 * completions that the AST visitor finds for the ladder node behind the edited part. Typing '.'
 * opens them automatically.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ContentAssistVarCompletionVisitor;
import com.dravera.pas.hal.astvisitors.LDGetNodeByLDNodeID;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.POU;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.fieldassist.IContentProposalProvider;

/**
 * Direct edit manager for variable names.
 * <p>
 * Content assist feature is enabled here. 
 */
public class VarNameEditManager extends ProposalEditManager {

	public VarNameEditManager(GraphicalEditPart source,
			CellEditorLocator locator, String initialLabelText) {
		super(source, locator, initialLabelText);
	}
	
	@Override
	protected IContentProposalProvider getContentProposalProvider() {
		// The POU comes from LadderUtility, and the variables are collected again on each call.
		Collection<String> variables = getAllVariables(
				LadderUtility.getPou());
		
		LadderContentProposalProvider contentProposalProvider = new LadderContentProposalProvider(
				variables.toArray(new String[variables.size()]));
		contentProposalProvider.setFiltering(true);
		
		return contentProposalProvider;
	}

	@Override
	protected char[] getAutoActivationCharacters() {
		// A '.' typed after a variable name opens the proposal popup without an explicit request.
		return new char[] {'.'};
	}

	private Collection<String> getAllVariables(POU pou) {
		
		PLadderObject modelNode = getModelObjectFromGraphEditPart();
		
		// With no model object behind the edit part there is nothing to search, so no proposals
		// are offered.
		if (!Objects.nonNull(modelNode)) {
			return Collections.emptySet();
		}
		
		AstController astCtrl = 
				AccessHalUtility.getInstance().getAstControllerForPOU(pou);
		// The POU's AST element is looked up by the POU id and then searched for the ladder node.
		PElem pElem = astCtrl.getElemById(pou.getId());
		
		// Matches the AST node whose LD node id equals the model object's id.
		final LDGetNodeByLDNodeID nodeGetter = new LDGetNodeByLDNodeID(modelNode.getId());
		pElem.apply(nodeGetter);
		
		final PLDNode ladderNode = nodeGetter.getFoundNode();
		// A model object with no matching AST node also yields an empty collection.
		if (!Objects.nonNull(ladderNode)) {
			return Collections.emptySet();
		}
		
		final ContentAssistVarCompletionVisitor cavcv = 
				new ContentAssistVarCompletionVisitor(
						astCtrl, pou.getId());
		ladderNode.apply(cavcv);
		
		// Only the map's keys, the variable names, are used, so each name appears once.
		final Collection<String> varCompletions = cavcv.getCompletionsFound().keySet();
		
		return varCompletions;
	}
	
}
