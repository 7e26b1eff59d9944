/*
 * Walks an instance tree depth first: for each node it calls the assigned action's enter hook,
 * then walks the children, then calls the leave hook, with the hook pair chosen by the node type.
 * Each hook returns an EWalkerControl that steers the walk. CONTINUE_WALKING from enter descends
 * into the children, and any other enter result skips them. STOP_WALKING or STOP_IMMEDIATELY, from
 * enter or from the children, also skips the leave hook. walkNode and walkNodes call each other
 * recursively and share the state field. assignAction must be called before walkNode.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree;

import java.util.LinkedList;

/**
 * Walker for the instance tree.
 */
public class InstanceTreeWalker 
{
	
	/**
	 * Result of the most recently finished node. walkNode resets it on entry and each nested call
	 * overwrites it, so it only matters as a return value.
	 */
	EWalkerControl state = EWalkerControl.CONTINUE_WALKING;
	TreeNode<InstanceTreeData> currentNode = null;
	
	/**
	 * Receives every hook call. It stays null until assignAction sets it, so walking a non-null
	 * node before then throws NullPointerException.
	 */
	ATreeNodeAction action = null;
	
	/*************************************************************************/
	/**
	 * Default constructor.
	 */
	public InstanceTreeWalker()
	{}
	
	/*************************************************************************/
	/**
	 * Assigns the specific action to be performed.
	 * @param action the action to be performed.
	 */
	public void assignAction(ATreeNodeAction action)
	{
		this.action = action;
	}
	
	/*************************************************************************/
	/**
	 * Recursive walk through node list.
	 * @param node the node to be checked.
	 * @return result of the walk through. The state could change if an action sais stop walking.
	 */
	public EWalkerControl walkNode(TreeNode<InstanceTreeData> node)
	{
		// Reset on every call, including recursive ones, so a stop result from an earlier walk
		// does not carry over.
		this.state = EWalkerControl.CONTINUE_WALKING;
		if(node == null)
		{
			return this.state;
		}
		
		InstanceTreeNodeEnum nodeType = node.getNodeData().getNodeType();
		
		if(this.state != EWalkerControl.STOP_IMMEDIATELY)
		{
			switch (nodeType) 
			{
				case PROGRAM:
					// Example: enter returns CONTINUE_WALKING and a child returns
					// STOP_IMMEDIATELY, so walkNodes returns that value and leaveProgAction is
					// skipped. Had the child returned STOP_WALKING, walkNodes would turn it into
					// CONTINUE_WALKING and the leave hook would still run.
					EWalkerControl retVal = this.action.enterProgAction(node);
					if(retVal == EWalkerControl.CONTINUE_WALKING)
					{
						retVal = this.walkNodes(node.getNodes());
					}
					
					if((retVal != EWalkerControl.STOP_IMMEDIATELY)&&(retVal != EWalkerControl.STOP_WALKING))
					{
						retVal = this.action.leaveProgAction(node);
					}
					// The node's final result, which walkNodes reads back in the parent's loop.
					this.state = retVal;
				break;
				
				// Same enter, children, leave sequence as PROGRAM, here with the pseudo POU hooks;
				// the cases below differ only in the hooks they call.
				case PSEUDO_POU:
					retVal = this.action.enterPseudoPouAction(node);
					if(retVal == EWalkerControl.CONTINUE_WALKING)
					{
						retVal = this.walkNodes(node.getNodes());
					}
					
					if((retVal != EWalkerControl.STOP_IMMEDIATELY)&&(retVal != EWalkerControl.STOP_WALKING))
					{
						retVal = this.action.leavePseudoPouAction(node);
					}
					this.state = retVal;
				break;
					
				case TASK_NODE:
					retVal = this.action.enterTaskAction(node);
					if(retVal == EWalkerControl.CONTINUE_WALKING)
					{
						retVal = this.walkNodes(node.getNodes());
					}
					
					if((retVal != EWalkerControl.STOP_IMMEDIATELY)&&(retVal != EWalkerControl.STOP_WALKING))
					{
						retVal = this.action.leaveTaskAction(node);
					}
					this.state = retVal;
				break;
				
				case FUNCTION_BLOCK:
					retVal = this.action.enterFBAction(node);
					if(retVal == EWalkerControl.CONTINUE_WALKING)
					{
						retVal = this.walkNodes(node.getNodes());
					}
					
					if((retVal != EWalkerControl.STOP_IMMEDIATELY)&&(retVal != EWalkerControl.STOP_WALKING))
					{
						retVal = this.action.leaveFBAction(node);
					}
					this.state = retVal;
				break;
				
				case FUNCTION:
					retVal = this.action.enterFctAction(node);
					if(retVal == EWalkerControl.CONTINUE_WALKING)
					{
						retVal = this.walkNodes(node.getNodes());
					}
					
					if((retVal != EWalkerControl.STOP_IMMEDIATELY)&&(retVal != EWalkerControl.STOP_WALKING))
					{
						retVal = this.action.leaveFctAction(node);
					}
					this.state = retVal;
				break;
				
				case DIAGNOSTIC_POU:
					retVal = this.action.enterDiagAction(node);
					if(retVal == EWalkerControl.CONTINUE_WALKING)
					{
						retVal = this.walkNodes(node.getNodes());
					}
					
					if((retVal != EWalkerControl.STOP_IMMEDIATELY)&&(retVal != EWalkerControl.STOP_WALKING))
					{
						retVal = this.action.leaveDiagAction(node);
					}
					this.state = retVal;
				break;
					
				case RESOURCE_DECLARATION:
					retVal = this.action.enterResourceAction(node);
					if(retVal == EWalkerControl.CONTINUE_WALKING)
					{
						retVal = this.walkNodes(node.getNodes());
					}
					
					if((retVal != EWalkerControl.STOP_IMMEDIATELY)&&(retVal != EWalkerControl.STOP_WALKING))
					{
						retVal = this.action.leaveResourceAction(node);
					}
					this.state = retVal;
				break;
					
				case SOFTWARE_CONFIGURATION:
					retVal = this.action.enterConfigAction(node);
					if(retVal == EWalkerControl.CONTINUE_WALKING)
					{
						retVal = this.walkNodes(node.getNodes());
					}
					
					if((retVal != EWalkerControl.STOP_IMMEDIATELY)&&(retVal != EWalkerControl.STOP_WALKING))
					{
						retVal = this.action.leaveConfigAction(node);
					}
					this.state = retVal;
				break;
					
				// A node type without a case above ends with STOP_WALKING, which only skips its
				// remaining siblings.
				default:
					this.state = EWalkerControl.STOP_WALKING;
				break;
			}
		}
		return this.state;
	}
	
	/*************************************************************************/
	/**
	 * Recursive walk through node list.
	 * @param list list of nodes to be checked.
	 * @return result of the node check.
	 */
	private EWalkerControl walkNodes(LinkedList<TreeNode<InstanceTreeData>> list) 
	{
		// A null or empty child list yields CONTINUE_WALKING, so the parent's leave hook still
		// runs.
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		if(list != null)
		{
			for(TreeNode<InstanceTreeData> item: list)
			{
				retVal = this.walkNode(item);
                if(retVal == EWalkerControl.STOP_WALKING)
                {
                    // The remaining siblings are skipped, but other parts of the tree still need to be checked.
                    // => STOP_WALKING is equivalent to CONTINUE_WALKING at the parent level of the tree.
                    retVal = EWalkerControl.CONTINUE_WALKING;
                    break;
                }
                else if (retVal == EWalkerControl.STOP_IMMEDIATELY)
                {
                    // STOP_IMMEDIATELY is returned unchanged, so every ancestor up to the root
                    // skips its remaining children and its leave hook.
                    break;
                }
			}
		}
		// After a full loop, this is the last child's result.
		return retVal;
	}
}
