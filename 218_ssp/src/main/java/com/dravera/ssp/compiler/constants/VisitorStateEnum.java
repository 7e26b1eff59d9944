package com.dravera.ssp.compiler.constants;

/**
 * Each constant tells the traversal whether to descend into the current subtree, skip it, or stop
 * visiting entirely.
 */
public enum VisitorStateEnum {
	/**
	 * The visitor is working. Testing the rules in the subtree is allowed
	 */
	WORKING,
	
	/**
	 * The visitor doesn't want to access this subtree. Trying to visit the subtree results in a
	 * VisitOrderException. Restart traverse to the next node in the parent.
	 */
	NO_TRAVERSAL,
	
	/**
	 * The subject is finished with visiting. Nodes accessed forward stays not analyzed
	 */
	COMPLETE
};
