package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITExternVarNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;

import java.util.ArrayDeque;

/**
 * The PITreeBuilder is used on an AbstractITNode tree to create an 
 * IEC1131InstanceTree. Elements of an array node are not added.<br/>
 * The tree has only one root. That means the user has to make sure that the root
 * that is given to the visitor is not another object that is used in different projects
 * or resources.
 */
public class ITPITreeWithoutArrayElemsBuilder extends ITVisitor implements IWithRoot
{
	/**
	 * The stack where the builder attaches the new created ProgramInstanceTreeNodes.
	 */
	protected ArrayDeque<IEC1131InstanceTreeNode> _parentStack = new ArrayDeque<>();
	protected IITNode _rootNode = null;
	private boolean includeVarExternalsBelowPOUs;

	/**
	 * Creates a new ProgramInstanceTreeBuilder.
	 *
	 * @param root the root node, where the tree builder starts
	 */

	public ITPITreeWithoutArrayElemsBuilder(IITNode root)
	{
		_rootNode = root;

	}

	public void setIncludeVarExternalsBelowPOUs(boolean includeVarExternals)
	{
		includeVarExternalsBelowPOUs = includeVarExternals;
	}

	/**
	 * Leaving this empty stops the walk into array elements, so the array node itself becomes a
	 * leaf.
	 */
	@Override
	public void caseArrayInstTreeNode(ITArrayNode itArrayNode)

	{
		// Skip all array elements.
	}

	@Override
	public void inInstTreeNode(IITNode instNode_p)
	{
		// Each visited node is added under the current top of the stack and then becomes the
		// parent for its own children.
		IEC1131InstanceTreeNode currentPitNode = new IEC1131InstanceTreeNode((IITNode) instNode_p);

		if (!_parentStack.isEmpty())
		{
			_parentStack.peek().addChild(currentPitNode);
		}

		_parentStack.push(currentPitNode);
	}

	@Override
	public void caseInstTreeNode(IITNode instNode_p)
	{
		// Global variables under an aspect root, and externals when the flag is off, are left out
		// along with their subtrees.
		if (!isGlobalVarNode(instNode_p))
		{
			super.caseInstTreeNode(instNode_p);
		}
	}

	@Override
	public void outInstTreeNode(IITNode instNode_p)
	{
		// Keeps the root on the stack so getPITRoot still returns it once the walk is done.
		if (!instNode_p.equals(_rootNode))
		{
			_parentStack.pop();
		}
	}

	private boolean isGlobalVarNode(IITNode instNode_p)
	{
		// Check, if root node is an aspect. If yes, the examination happens only here,
		// if a global variable is found beneath the root node.
		if (_rootNode.getASTNode() instanceof AAspect)
		{
			if (instNode_p.getASTNode() instanceof PVariable)
			{
				if (instNode_p.getASTNode().parent() instanceof AGlobalVariables)
				{
					return true;
				}
			}
		}
		// check if the node is an extern variable
		else if (!includeVarExternalsBelowPOUs && instNode_p instanceof ITExternVarNode)
		{
			return true;
		}
		return false;
	}

	@Override
	public IEC1131InstanceTreeNode getPITRoot()
	{
		// Returns null until the root has been entered.
		return _parentStack.peek();
	}

}
