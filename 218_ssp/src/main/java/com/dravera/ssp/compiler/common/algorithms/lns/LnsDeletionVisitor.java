/*
 * Removes LNS nodes flagged for deletion and lifts their children into the parent's child list at
 * the same position. Each overridden end callback runs this splice on the node being left, while
 * every other callback keeps the WORKING default from ALnsVisitor.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ListIterator;

public class LnsDeletionVisitor extends ALnsVisitor {

	/**
	 * Removes children flagged for deletion and puts their children in their place.
	 * @param n : the node to be processed.
	 */
	private void removeDeletedChildren(ALnsNode n){
		// A ListIterator lets the loop remove and insert children in place while walking the list,
		// without a concurrent-modification failure.
		ListIterator<ILnsNode> iter = n.getChildNodes().listIterator();
		while (iter.hasNext()){
			ALnsNode l = (ALnsNode) iter.next();
			if (l.getDeleteFlag()){
				// RemoveNode and add children instead.
				iter.remove();
				for (ILnsNode o : l.getChildNodes()){
					// ListIterator.add inserts before the cursor, so promoted nodes keep the
					// deleted node's place and order, and this loop does not examine them again;
					// for example [A, D(x, y), B] with D flagged becomes [A, x, y, B], and a
					// flagged x would stay.
					iter.add(o);
				}
				// Detaches the promoted nodes from the removed node, so only the parent holds
				// them.
				l.getChildNodes().clear();
			}
		}
	}
    
	/**
	 * The splice runs in the end callback, after the node's own visit; the overrides below apply
	 * the same step to the other node kinds.
	 */
	@Override
	public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode n) {
		removeDeletedChildren(n);
		return VisitorStateEnum.WORKING;
	}
    
    @Override
    public VisitorStateEnum visitGlobalVariableClassEnd(final LnsGlobalVariableClassNode n) {
    	removeDeletedChildren(n);
    	return VisitorStateEnum.WORKING;
    }
    
	@Override
	public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode n) {
		removeDeletedChildren(n);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode n) {
		removeDeletedChildren(n);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitPouNodeEnd(LnsPouNode n) {
		removeDeletedChildren(n);
    	return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode n) {
		removeDeletedChildren(n);
    	return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode n) {
		removeDeletedChildren(n);
    	return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitResourceClassNodeEnd(LnsResourceClassNode n) {
		removeDeletedChildren(n);
    	return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitResourceNodeEnd(LnsResourceNode n) {
		removeDeletedChildren(n);
    	return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode n) {
		removeDeletedChildren(n);
    	return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode n) {
		removeDeletedChildren(n);
    	return VisitorStateEnum.WORKING;
	}	
	
}
