/*
 * Builds a reduced IEC 1131 instance tree for tracing, in which the application folder holds only
 * program POUs. The base organiser's steps that attach instance tree services and add functions
 * are overridden to do nothing.
 */
package com.dravera.pas.tracing.gui.editor.actions;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeOrganiser;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

public class TracingIEC1131InstanceTreeOrganiser extends InstanceTreeOrganiser
{

	public TracingIEC1131InstanceTreeOrganiser()
	{
		super();
	}

	/**
	 * Empty override, so no instance tree service is attached to any node of this tree.
	 */
	protected void addInstanceTreeServiceToNode(final IPlatformInstanceTreeNode root, Object element)
	{
		// do nothing
	}

	@Override
	protected void populateApplicationFolderNode(IPlatformInstanceTreeNode applicationFolder, IITNode itRootNode,
			AstController nAstController)
	{
		// A fresh root wraps the same AST node as the original root, so the filtered children are
		// collected without changing the original tree's root.
		ITNode newITRootNode = new ITNode(itRootNode.getASTNode());
		ITNodeTypeGetter itg = new ITNodeTypeGetter(itRootNode.getASTNode().getAstControllerFor());
		if (itRootNode.getChildren() != null)
		{
			for (IITNode child : itRootNode.getChildren())
			{
				// Applying the type getter sets the type that getIType returns; the same getter is
				// reused for every child, so the check must directly follow this apply call.
				child.getASTNode().apply(itg);

				// only program POUs are taken over into the tree
				if ((Object) itg.getIType() instanceof AProgramPou)
				{
					newITRootNode.addChild(child);
				}
			}
			// The mini tree is built and added only when the new root reports a non-null child
			// list; a null child list on the original root leaves the folder untouched.
			if (newITRootNode.getChildren() != null)
			{
				// build the content of the application folder

				IEC1131InstanceTreeNode pitRoot = buildMiniPITTreeForNode(newITRootNode);
				applicationFolder.addChild(pitRoot);
			}
		}
	}

	/**
	 * Empty override, so functions are never added to the tracing tree.
	 */
	protected void addAllFunctionsToTree(AstController nAstController, IEC1131InstanceTreeNode pitRoot)
	{
		// Do nothing
	}
}
