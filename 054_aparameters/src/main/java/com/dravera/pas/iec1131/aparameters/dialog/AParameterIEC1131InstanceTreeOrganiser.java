package com.dravera.pas.iec1131.aparameters.dialog;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeOrganiser;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

public class AParameterIEC1131InstanceTreeOrganiser extends InstanceTreeOrganiser {
	/**
	 * Left empty so no user services are attached to any node of this tree.
	 */
	@Override
	protected void addInstanceTreeServiceToNode(IPlatformInstanceTreeNode root, Object context) {
		// overriding this so as to not allow any user services being
		// added to this tree.

	}

	@Override
	protected void populateApplicationFolderNode(IPlatformInstanceTreeNode applicationFolder, IITNode itRootNode,
			AstController astCtrlr) {
		// A fresh root wraps the same AST node so the original instance tree is left unchanged
		// while children are filtered.
		ITNode newITRootNode = new ITNode(itRootNode.getASTNode());
		ITNodeTypeGetter itg = new ITNodeTypeGetter(itRootNode.getASTNode().getAstControllerFor());

		// we include only the program pous
		if (itRootNode.getChildren() != null) {
			for (IITNode childNode : itRootNode.getChildren()) {
				// The getter is reused per child; getIType reads the type set by this apply, so
				// the order matters.
				childNode.getASTNode().apply(itg);

				// Only program POUs are kept.
				if (itg.getIType() instanceof AProgramPou) {
					newITRootNode.addChild(childNode);
				}
			}

			// A mini tree is built and attached only when the filtered root reports children; a
			// missing child list on the original root adds nothing.
			if (newITRootNode.getChildren() != null) {

				IEC1131InstanceTreeNode pitRoot = buildMiniPITTreeForNode(newITRootNode);

				applicationFolder.addChild(pitRoot);
			}
		}
	}

	/**
	 * Left empty so functions never appear in this tree.
	 */
	protected void addAllFunctionsToTree(AstController astCtrlr, IEC1131InstanceTreeNode pitRoot) {
		// We need not add any of the defined functions to our instance tree
	}
}
