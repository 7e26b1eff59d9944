/*
 * Counts interface-instance nodes while the base PlatformInstanceTreeVisitor walks the tree, using
 * the filters passed to the base class.
 */
package com.dravera.pas.pmulti.logic.projectsize;

import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import java.util.List;

/**
 * Counts the variables (interface instances) of a pmulti instance tree. A node that one of the
 * filters rejects is not counted, and neither is anything below it.
 */
public class PMultiProjectSizeVisitor extends PlatformInstanceTreeVisitor {

	/**
	 * Grows by one per accepted interface node and is never reset, so running one visitor over a
	 * second tree adds to the first count.
	 */
	private int _numOfVariables = 0;

	/**
	 * @param filters the filters a node must pass to be counted
	 */
	public PMultiProjectSizeVisitor(List<IPITFilter> filters) {
		super(filters);
	}

	@Override
	public void visit(PlatformInstanceTreeNode node) {
		// Returning before super.visit means the base visitor is never handed a rejected node,
		// which is how that node's subtree is left out.
		if (filtered(node)) {
			return;
		}
		if (node.getNode() instanceof TInterfaceInstance) {
			_numOfVariables++;
		}
		super.visit(node);
	}

	/**
	 * @return the number of variables counted
	 */
	public int getNumOfVariables() {
		return _numOfVariables;
	}

}
