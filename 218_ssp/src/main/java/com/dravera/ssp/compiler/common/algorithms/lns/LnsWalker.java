/*
 * Walks an LNS node tree depth-first and reports each node to an ILnsVisitor as a begin/end pair.
 * Each traverse method asks the visitor to begin the node, and handleVisitState decides whether to
 * descend. Children are reached through acceptWalker(this), so each child's own traverse method is
 * called back on this walker. The finished flag is shared across the whole walk: once any begin or
 * end call returns COMPLETE, every later traverse call returns at once, until setVisitor installs
 * a new visitor and clears it.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.interfaces.ILnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouTypesClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskProcessingTimeClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskStateClassNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.List;

/**
 * Traverse the LNS model with a visitor
 */
public class LnsWalker implements ILnsWalker {
	// the used visitor
	private ILnsVisitor visitor;
	
	// finished or not ?
	private boolean finished = false;
	
	/**
	 * The walk starts unfinished, because the finished field's initializer has already set it to
	 * false.
	 */
	public LnsWalker(ILnsVisitor visitor) {
		// set the visitor
		this.visitor = visitor;
	}
	
	/**
	 * Clearing finished lets one walker be reused with another visitor after an earlier walk
	 * stopped early; without it, every traverse call would return immediately.
	 */
	public void setVisitor(ILnsVisitor visitor) {
		// reset the flag
		finished = false;
		
		// set the new visitor
		this.visitor = visitor;
	}

	/**
	 * The pattern is the same in every traverse method: skip if finished, run begin and its
	 * children, stop on COMPLETE from begin, then run end, which may itself stop the walk.
	 */
	@Override
	public void traverseGlobalVariableClassNode(LnsGlobalVariableClassNode globalVariableClassNode) {
		// finished
		if(finished) return;
		
		// A false return means begin answered COMPLETE; the node's end callback is then never
		// called.
		if(!handleVisitState(visitor.visitGlobalVariableClassBegin(globalVariableClassNode),
														globalVariableClassNode)) {
			// Marking the walk finished also stops the remaining siblings, because the parent's
			// child loop still calls acceptWalker on them and each one returns at its first check.
			finished = true;
			return;
		}
		
		// visit the end of the node
		if(visitor.visitGlobalVariableClassEnd(globalVariableClassNode) == VisitorStateEnum.COMPLETE) finished = true;
	}

	/**
	 * A COMPLETE from a child stops later nodes, but this node's end callback still runs, because
	 * handleVisitState returns true after its child loop.
	 */
	@Override
	public void traverseGlobalVariableNode(LnsGlobalVariableNode globalVariableNode) {
		// finished
		if(finished) return;
		
		if(!handleVisitState(visitor.visitGlobalVariableBegin(globalVariableNode),
														globalVariableNode)) {
			finished = true;
			return;
		}
		
		// visit the end of the node
		if(visitor.visitGlobalVariableEnd(globalVariableNode) == VisitorStateEnum.COMPLETE) finished = true;
	}

	@Override
	public void traverseIOVariableNode(LnsIOVariableNode ioVariableNode) {
		// finished
		if(finished) return;
		
		if(!handleVisitState(visitor.visitIOVariableBegin(ioVariableNode),
														ioVariableNode)) {
			finished = true;
			return;
		}
		
		// visit the end of the node
		if(visitor.visitIOVariableEnd(ioVariableNode) == VisitorStateEnum.COMPLETE) finished = true;
	}

	@Override
	public void traverseLocalVariableNode(LnsLocalVariableNode localVariableNode) {
		// finished
		if(finished) return;
		
		if(!handleVisitState(visitor.visitLocalVariableBegin(localVariableNode),
														localVariableNode)) {
			finished = true;
			return;
		}
		
		// traverse the end of the node
		if(visitor.visitLocalVariableEnd(localVariableNode) == VisitorStateEnum.COMPLETE) finished = true;
	}

	/**
	 * For example, if begin returns WORKING for a POU with children A and B, and A's end returns
	 * COMPLETE, B is skipped but visitPouNodeEnd still runs for this POU.
	 */
	@Override
	public void traversePouNode(LnsPouNode pouNode) {
		// finished
		if(finished) return;
		
		if(!handleVisitState(visitor.visitPouNodeBegin(pouNode),
														pouNode)) {
			finished = true;
			return;
		}
		
		// traverse the end of the node
		if(visitor.visitPouNodeEnd(pouNode) == VisitorStateEnum.COMPLETE) finished = true;
	}

	@Override
	public void traversePseudoPouNode(LnsPseudoPouNode pseudoPouNode) {
		// finished
		if(finished) return;
		
		if(!handleVisitState(visitor.visitPseudoPouNodeBegin(pseudoPouNode),
														pseudoPouNode)) {
			finished = true;
			return;
		}
		
		// traverse the end of the node
		if(visitor.visitPseudoPouNodeEnd(pseudoPouNode) == VisitorStateEnum.COMPLETE) finished = true;

	}

	/**
	 * Ancestors of the node where the walk stopped still get their end callbacks while the
	 * recursion unwinds; only nodes not yet begun are skipped.
	 */
	@Override
	public void traversePseudoTaskNode(LnsPseudoTaskNode pseudoTaskNode) {
		// finished
		if(finished) return;
		
		if(!handleVisitState(visitor.visitPseudoTaskNodeBegin(pseudoTaskNode),
														pseudoTaskNode)) {
			finished = true;
			return;
		}
		
		// traverse the end of the node
		if(visitor.visitPseudoTaskNodeEnd(pseudoTaskNode) == VisitorStateEnum.COMPLETE) finished = true;
	}

	@Override
	public void traverseResourceClassNode(LnsResourceClassNode resourceClassNode) {
		// finished
		if(finished) return;
		
		if(!handleVisitState(visitor.visitResourceClassNodeBegin(resourceClassNode),
														resourceClassNode)) {
			finished = true;
			return;
		}
		
		// traverse the end of the node
		if(visitor.visitResourceClassNodeEnd(resourceClassNode) == VisitorStateEnum.COMPLETE) finished = true;
	}

	@Override
	public void traverseResourceNode(LnsResourceNode resourceNode) {
		// finished
		if(finished) return;
		
		if(!handleVisitState(visitor.visitResourceNodeBegin(resourceNode),
														resourceNode)) {
			finished = true;
			return;
		}
		
		// traverse the end of the node
		if(visitor.visitResourceNodeEnd(resourceNode) == VisitorStateEnum.COMPLETE) finished = true;
	}

	/**
	 * A task class node's children are walked only when visitTaskClassBegin returns WORKING.
	 */
	@Override
	public void traverseTaskClassNode(LnsTaskClassNode taskClassNode) {
		// finished
		if(finished) return;
		
		if(!handleVisitState(visitor.visitTaskClassBegin(taskClassNode),
														taskClassNode)) {
			finished = true;
			return;
		}
		
		// traverse the end of the node
		if(visitor.visitTaskClassEnd(taskClassNode) == VisitorStateEnum.COMPLETE) finished = true;
	}

	@Override
	public void traverseTaskNode(LnsTaskNode taskNode) {
		// finished
		if(finished) return;
		
		if(!handleVisitState(visitor.visitTaskNodeBegin(taskNode),
														taskNode)) {
			finished = true;
			return;
		}
		
		// traverse the end of the node
		if(visitor.visitTaskNodeEnd(taskNode) == VisitorStateEnum.COMPLETE) finished = true;
	}

	@Override
	public void traverseTaskProcessingTimeClassNode(LnsTaskProcessingTimeClassNode taskProcessingTimeClassNode) {
		// finished
		if(finished) return;
		
		if(!handleVisitState(visitor.visitTaskProcessingTimeClassBegin(taskProcessingTimeClassNode),
														taskProcessingTimeClassNode)) {
			finished = true;
			return;
		}
		
		// traverse the end of the node
		if(visitor.visitTaskProcessingTimeClassEnd(taskProcessingTimeClassNode) == VisitorStateEnum.COMPLETE) finished = true;
	}

	@Override
	public void traverseTaskStateClassNode(LnsTaskStateClassNode taskStateClassNode) {
		// finished
		if(finished) return;
		
		if(!handleVisitState(visitor.visitTaskStateClassBegin(taskStateClassNode),
														taskStateClassNode)) {
			finished = true;
			return;
		}
		
		// traverse the end of the node
		if(visitor.visitTaskStateClassEnd(taskStateClassNode) == VisitorStateEnum.COMPLETE) finished = true;
	}
	
	/**
	 * System variable nodes follow the same begin, children and end order as every other node
	 * kind.
	 */
	@Override
	public void traverseSystemVariableNode(LnsSystemVariableNode lnsSystemVariableNode) {
		// finished
		if(finished) return;
		
		if(!handleVisitState(visitor.visitSystemVariableBegin(lnsSystemVariableNode),
														lnsSystemVariableNode)) {
			finished = true;
			return;
		}
		
		// traverse the end of the node
		if(visitor.visitSystemVariableEnd(lnsSystemVariableNode) == VisitorStateEnum.COMPLETE) finished = true;
	}

	/**
	 * Like every traverse method here, this expects a visitor to be set; the walker itself never
	 * checks it for null.
	 */
	@Override
	public void traversePouTypesClassNode(LnsPouTypesClassNode pouTypesClassNode) {
		// finished
		if(finished) return;
		
		if(!handleVisitState(visitor.visitPouTypesClassBegin(pouTypesClassNode),
														pouTypesClassNode)) {
			finished = true;
			return;
		}
		
		// traverse the end of the node
		if(visitor.visitPouTypesClassEnd(pouTypesClassNode) == VisitorStateEnum.COMPLETE) finished = true;
	}
	
	// handle the state of the visitor
	private boolean handleVisitState(VisitorStateEnum enterState, ILnsNode node) {
		// WORKING is the only state that descends into children; any state other than WORKING or
		// COMPLETE skips the subtree but still returns true, so the node's end callback runs.
		if(enterState == VisitorStateEnum.WORKING) {
			// handle the child nodes
			List<? extends ILnsNode> childNodes = node.getChildNodes();
			
			// A null child list is treated as a leaf. Each child is cast to ALnsNode to reach
			// acceptWalker, so every child must extend ALnsNode or a ClassCastException is thrown.
			if(childNodes != null) {
				// traverse the child nodes
				for(ILnsNode childNodeIterator : childNodes) {
					// forward to the child node
					((ALnsNode)childNodeIterator).acceptWalker(this);
				}
			}
		}else if(enterState == VisitorStateEnum.COMPLETE) {
			// traversing complete
			return false;
		}
		
		// True here means the caller should go on and visit the node's end, even when a child set
		// finished during the loop above.
		return true;
	}
}
