/*
 * Walks the platform instance tree as a visitor. At each visited node it adds to the application
 * root every direct child whose wrapped node is an ITNode holding an AProgramPou AST node.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

public class TraceRuleTreeBuilder extends PlatformInstanceTreeVisitor {
	private IPlatformInstanceTreeNode _applicationRoot;

	public TraceRuleTreeBuilder(IPlatformInstanceTreeNode applicationFolder) {
		_applicationRoot = applicationFolder;
	}

	@Override
	public void visit(PlatformInstanceTreeNode node) {
		// Nodes without children add nothing but are still passed on to the base visitor below.
		if (node != null && node.getChildren() != null) {
			for(IPlatformInstanceTreeNode pouChild: node.getChildren()) {
				 Object childNode = pouChild.getNode();
				 if(childNode instanceof ITNode && ((ITNode)childNode).getASTNode() instanceof AProgramPou)
					 _applicationRoot.addChild(pouChild);
			 };
		}

		// Running the base visit after the collection step lets the traversal continue into the
		// subtree.
		super.visit(node);
	}
}
