package com.dravera.ssp.compiler.frontend2.model.instanceTree;

/**
 * This class is the abstract base class for all classes, which implement actions on nodes.
 * For each instantiable node an enter and a leave method are defined.
 * 
 */
public abstract class ATreeNodeAction {
	/**
	 * Defines enter method for new DIAG.
	 * This method is called when the walker moves into a diagnostic component node.
	 * 
	 * @param pNode
	 *            The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl enterDiagAction(final TreeNode<InstanceTreeData> pNode) {
		// Every hook defaults to CONTINUE_WALKING, so subclasses only override the node kinds they
		// care about.
		return EWalkerControl.CONTINUE_WALKING;
	}

	/**
	 * Defines leave method for finished DIAG.
	 * This method is called when the walker moves out of the created diagnostic component node.
	 * 
	 * @param pNode
	 *            The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl leaveDiagAction(final TreeNode<InstanceTreeData> pNode) {
		// Leave hooks run after the node's children; the default lets the walk go on.
		return EWalkerControl.CONTINUE_WALKING;
	}

	/**
	 * Defines enter method for lexical nodes of function blocks.
	 * @param pNode The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl enterFBAction(final TreeNode<InstanceTreeData> pNode) {
		// Enter hooks run before children, so returning SKIP_CHILD_NODES here prunes the subtree.
		return EWalkerControl.CONTINUE_WALKING;
	}

	/**
	 * Defines leave method for lexical nodes of function blocks.
	 * @param pNode The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl leaveFBAction(final TreeNode<InstanceTreeData> pNode) {
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	/**
	 * Defines enter method for lexical nodes of functions.
	 * @param pNode The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl enterFctAction(final TreeNode<InstanceTreeData> pNode) {
		// Default for function nodes: no action, walking continues.
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	/**
	 * Defines leave method for lexical nodes of functions.
	 * @param pNode The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl leaveFctAction(final TreeNode<InstanceTreeData> pNode) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	/**
	 * Defines enter method for lexical nodes of programmes.
	 * @param pNode The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl enterProgAction(final TreeNode<InstanceTreeData> pNode) {
		// Default for program nodes: no action, walking continues.
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	/**
	 * Defines leave method for lexical nodes of programmes.
	 * @param pNode The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl leaveProgAction(final TreeNode<InstanceTreeData> pNode) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	/**
	 * Defines enter method for lexical nodes of pseudo POUs.
	 * @param pNode The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl enterPseudoPouAction(final TreeNode<InstanceTreeData> pNode) {
		// Default for pseudo POU nodes: no action, walking continues.
		return EWalkerControl.CONTINUE_WALKING;
	}

	/**
	 * Defines leave method for lexical nodes of pseudo POUs.
	 * @param pNode The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl leavePseudoPouAction(final TreeNode<InstanceTreeData> pNode) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	/**
	 * Defines enter method for lexical nodes of resources.
	 * @param pNode The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl enterResourceAction(final TreeNode<InstanceTreeData> pNode) {
		// Default for resource nodes: no action, walking continues.
		return EWalkerControl.CONTINUE_WALKING;
	}

	/**
	 * Defines leave method for lexical nodes of resources.
	 * @param pNode The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl leaveResourceAction(final TreeNode<InstanceTreeData> pNode) {
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	/**
	 * Defines enter method for lexical nodes of configurations.
	 * @param pNode The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl enterConfigAction(final TreeNode<InstanceTreeData> pNode) {
		// Default for configuration nodes: no action, walking continues.
		return EWalkerControl.CONTINUE_WALKING;
	}

	/**
	 * Defines leave method for lexical nodes of configurations.
	 * @param pNode The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl leaveConfigAction(final TreeNode<InstanceTreeData> pNode) {
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	/**
	 * Defines enter method for lexical nodes of Tasks.
	 * @param pNode The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl enterTaskAction(final TreeNode<InstanceTreeData> pNode) {
		// Default for task nodes: no action, walking continues.
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	/**
	 * Defines leave method for lexical nodes of Tasks.
	 * @param pNode The node
	 * @return 
	 * 			EWalkerControl To control how the walker behaves
	 */
	public EWalkerControl leaveTaskAction(final TreeNode<InstanceTreeData> pNode) {
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	
	
	
}
