package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.frontend2.model.instanceTree.ATreeNodeAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.EWalkerControl;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.HashMap;

/*****************************************************************************/
/**
 * Action class, for calculating indexes and tasknumbers.
 */
public class IndexCalcAction extends ATreeNodeAction
{
	/**
	 * Counters keep running across all nodes walked with this action, so indexes are unique per
	 * action instance, starting at 0.
	 */
	private long instanceCounter = 0;
	private int taskCounter = 0;
	private int codeCounter = 0;
	
	private final HashMap<String, Integer> codeIndexByType = new HashMap<String, Integer>();

	/*****************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl enterDiagAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		this.assignInstanceIndex(node);
		this.setChildParentIndex(node);
		// Set the code index
		this.assignCodeIndex(node);
		
		return retVal;
	}

	/*****************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl enterFBAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		this.assignInstanceIndex(node);
		this.setChildParentIndex(node);
		// Set the code index
		this.assignCodeIndex(node);
		
		return retVal;
	}
	
	/*****************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl enterFctAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		this.assignInstanceIndex(node);
		// Set the code index
		this.assignCodeIndex(node);
		
		return retVal;
	}

	/*****************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl enterProgAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		this.assignInstanceIndex(node);
		this.setChildParentIndex(node);
		// Set the code index
		this.assignCodeIndex(node);
		
		return retVal;
	}
	
	/*****************************************************************************/
	/**
	 * Assign the code index by the type name of the node data.
	 * 
	 * @param node this node represent a pou or library data.
	 */
	private void assignCodeIndex(TreeNode<InstanceTreeData> node)
	{
		// Nodes of the same type, ignoring case, share one code index; new types are numbered from
		// 1 in walk order.
		if(!this.codeIndexByType.containsKey(node.getNodeData().getTypeName().toLowerCase()))
		{
			this.codeCounter++;
			node.getNodeData().setCodeIndex(this.codeCounter);
			this.codeIndexByType.put(node.getNodeData().getTypeName().toLowerCase(), this.codeCounter);
		}
		else
		{
			node.getNodeData().setCodeIndex(this.codeIndexByType.get(node.getNodeData().getTypeName().toLowerCase()));
		}
	}

	/*****************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl enterPseudoPouAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;

		// A pseudo POU takes its parent's instance index as its own instead of a new one, so it
		// consumes no counter value.
		node.getNodeData().setInstanceIndex(node.getNodeData().getParentInstanceIndex());
		node.getNodeData().setParentInstanceIndex(-1);

		this.setChildParentIndex(node);
		
		// Set the code index
		this.assignCodeIndex(node);
		
		return retVal;
	}
	
	/*****************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl enterTaskAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		this.assignInstanceIndex(node);
		// Tasks have no parents
		node.getNodeData().setParentInstanceIndex(-1);
		this.setChildParentIndex(node);
		// Tasks are numbered from 1 in walk order; the number is pushed to the whole subtree
		// before the children are entered.
		this.taskCounter++;
		this.assignTaskNumber(node);
		
		return retVal;
	}
	
	/*****************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl enterResourceAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		this.assignInstanceIndex(node);
		// Resources have no parents, no tasknumber and no code index
		node.getNodeData().setParentInstanceIndex(-1);
		// Resources get task number 65535 instead of a counter value, which keeps them apart from
		// real tasks.
		node.getNodeData().setTaskNumber(65535);
		
		return retVal;
	}
	
	/*****************************************************************************/
	/**
	 * Instance index will be assigned.
	 * @param node the node which gets the instance index.
	 */
	private void assignInstanceIndex(TreeNode<InstanceTreeData> node)
	{
		node.getNodeData().setInstanceIndex(this.instanceCounter);
		this.instanceCounter++;
	}
	
	/*****************************************************************************/
	/**
	 * All children of a node will be assigned by the instance index.
	 * @param node the parent node.
	 */
	private void setChildParentIndex(TreeNode<InstanceTreeData> node)
	{
		if(!node.getNodes().isEmpty())
		{
			long parentIdx = node.getNodeData().getInstanceIndex();
			for(TreeNode<InstanceTreeData> child: node.getNodes())
			{
				child.getNodeData().setParentInstanceIndex(parentIdx);
			}
		}
	}
	
	/*****************************************************************************/
	/**
	 * All children of a node will be assigned by the task number.
	 * @param node the parent node.
	 */
	private void assignTaskNumber(TreeNode<InstanceTreeData> node)
	{
		// Both branches set the same number; the recursion reaches every descendant, overwriting
		// any number set before.
		if(!node.getNodes().isEmpty())
		{
			for(TreeNode<InstanceTreeData> child: node.getNodes())
			{
				assignTaskNumber(child);
			}
			node.getNodeData().setTaskNumber(this.taskCounter);
		}
		else
		{
			node.getNodeData().setTaskNumber(this.taskCounter);
		}
	}
}
