/*
 * Propagates protection states down the instance tree during a walk: each program or function
 * block node ends up with the strictest of its own state and its parent's, with SEALED above
 * READ_WRITE_PROTECTED above UNPROTECTED. A stack follows the walker's nesting: each enter pushes
 * and the matching leave pops, so the top holds the resolved state of the enclosing node.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.ATreeNodeAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.EWalkerControl;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.Stack;

public class ReadWriteProtectionAction extends ATreeNodeAction {

	/**
	 * Enter and leave calls must pair up; otherwise later nodes read the wrong parent state from
	 * the top.
	 */
	private Stack<EProtectionState> protectionStack = new Stack<EProtectionState>();
	
	public ReadWriteProtectionAction() {

	}
	
	@Override
	public EWalkerControl enterPseudoPouAction(TreeNode<InstanceTreeData> pouNode) {
		// A pseudo POU pushes UNPROTECTED whatever lies below, so its children start from their
		// own states only.
		this.protectionStack.push(EProtectionState.UNPROTECTED);
		
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	@Override
	public EWalkerControl leavePseudoPouAction(
			TreeNode<InstanceTreeData> pouNode) {
		this.protectionStack.pop();
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	@Override
	public EWalkerControl enterProgAction(TreeNode<InstanceTreeData> progNode) {
		final EProtectionState nodeState = progNode.getNodeData().getProtectionState();
		// peek throws EmptyStackException when nothing is open, so a program or FB must be nested
		// inside a pseudo POU, program or FB.
		final EProtectionState parentState = this.protectionStack.peek();
		EProtectionState destState = EProtectionState.UNPROTECTED;
		
		//Check for protection state propagation
		if(nodeState == EProtectionState.SEALED || parentState == EProtectionState.SEALED) {
			destState = EProtectionState.SEALED;
		} else if(nodeState == EProtectionState.READ_WRITE_PROTECTED || parentState == EProtectionState.READ_WRITE_PROTECTED) {
			destState = EProtectionState.READ_WRITE_PROTECTED;
		}
		
		progNode.getNodeData().setProtectionState(destState);
		this.protectionStack.push(destState);
		
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	@Override
	public EWalkerControl leaveProgAction(TreeNode<InstanceTreeData> progNode) {
		this.protectionStack.pop();
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	@Override
	public EWalkerControl enterFBAction(TreeNode<InstanceTreeData> fbNode) {
		final EProtectionState nodeState = fbNode.getNodeData().getProtectionState();
		final EProtectionState parentState = this.protectionStack.peek();
		EProtectionState destState = EProtectionState.UNPROTECTED;
		
		//Check for protection state propagation
		if(nodeState == EProtectionState.SEALED || parentState == EProtectionState.SEALED) {
			destState = EProtectionState.SEALED;
		} else if(nodeState == EProtectionState.READ_WRITE_PROTECTED || parentState == EProtectionState.READ_WRITE_PROTECTED) {
			destState = EProtectionState.READ_WRITE_PROTECTED;
		}
		
		fbNode.getNodeData().setProtectionState(destState);
		this.protectionStack.push(destState);
		return EWalkerControl.CONTINUE_WALKING;
	}

	@Override
	public EWalkerControl leaveFBAction(TreeNode<InstanceTreeData> fbNode) {
		this.protectionStack.pop();
		return EWalkerControl.CONTINUE_WALKING;
	}

}
