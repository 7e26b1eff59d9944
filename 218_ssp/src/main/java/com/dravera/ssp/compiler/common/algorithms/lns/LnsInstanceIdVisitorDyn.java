/*
 * Assigns MD5-based instance IDs to LNS nodes during a tree traversal. A node stack mirrors the
 * path from the root to the current node. Resource, task, pseudo-task, POU and pseudo-POU nodes
 * derive an ID from that path with the lower-case Md5Calculator variant and push it on an ID
 * stack, popped in the matching end call. Global and IO variables take the current resource's ID.
 * Local variables take it too when nested in a global or IO variable, and otherwise take the ID on
 * top of the ID stack. Per resource, the first POU ID seen per type name is later given to the
 * first child of that type's node.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.interfaces.ISspIdClass;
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
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

public class LnsInstanceIdVisitorDyn extends ALnsVisitor {

	
	// ===== Members ============================================================

	private final LinkedList<ALnsNode> nodeStack = new LinkedList<ALnsNode>();
	/**
	 * The top holds the ID of the innermost resource, task, pseudo-task, POU or pseudo-POU node.
	 * Pushes and pops come in begin and end pairs.
	 */
	private final LinkedList<byte[]> idStack = new LinkedList<byte[]>();
	/**
	 * Set at each resource begin and not cleared at its end, so variables receive the ID of the
	 * most recently entered resource.
	 */
	private byte[] resourceId;
	/**
	 * Counts open global and IO variable nodes. A value above zero means the current node lies
	 * inside one of them.
	 */
	private int variableDepth = 0;
	/**
	 * The map is cleared at each resource begin, so its entries only describe POU instances of the
	 * current resource.
	 */
	private final TreeMap<String, byte[]> pouIdsByType = new TreeMap<String, byte[]>(); // first pou instance id per type


	
	// ===== ALnsVisitor Interface ==============================================
	

	@Override
	public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode lnsNode) {
		this.nodeStack.push(lnsNode);
		this.variableDepth++;
		// Only leaf nodes are marked as having valid access information. Nodes with children keep
		// their current setting.
		if(lnsNode.getChildNodes().size() == 0) {
			lnsNode.setAccessInformationValid(true);
		}
		
		// Global variables carry the resource ID, not the ID of any enclosing task or POU.
		lnsNode.setInstanceID(this.resourceId);
		return VisitorStateEnum.WORKING;
	}

	
	
	@Override
	public VisitorStateEnum visitGlobalVariableClassBegin(LnsGlobalVariableClassNode lnsNode) {
		this.nodeStack.push(lnsNode);
		return VisitorStateEnum.WORKING;
	}

	
	
	@Override
	public VisitorStateEnum visitGlobalVariableClassEnd(LnsGlobalVariableClassNode lnsNode) {
		this.nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	
	
	@Override
	public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode lnsNode) {
		this.variableDepth--;
		this.nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	

	@Override
	public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode lnsNode) {
		this.nodeStack.push(lnsNode);
		this.variableDepth++;
		// Same leaf rule and resource ID as for global variables.
		if(lnsNode.getChildNodes().size() == 0) {
			lnsNode.setAccessInformationValid(true);
		}

		lnsNode.setInstanceID(this.resourceId);
		return VisitorStateEnum.WORKING;
	}

	
	
	@Override
	public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode lnsNode) {
		this.variableDepth--;
		this.nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	
	
	@Override
	public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode lnsNode) {
		this.nodeStack.push(lnsNode);
		if(lnsNode.getChildNodes().size() == 0) {
			lnsNode.setAccessInformationValid(true);
		}
	
		// For example, a local variable inside a global structure (depth 1) gets the resource ID.
		// A local variable directly under a POU (depth 0) gets that POU's ID from the ID stack.
		if(this.variableDepth > 0) {
			lnsNode.setInstanceID(this.resourceId);
		} else {
			lnsNode.setInstanceID(this.idStack.peek());
		}

		return VisitorStateEnum.WORKING;
	}

	
	@Override
	public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode lnsNode) {
		this.nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}


	
	@Override
	public VisitorStateEnum visitPouNodeBegin(LnsPouNode lnsNode) {
		this.nodeStack.push(lnsNode);
		
		// The ID covers the whole path, including this POU node. The POU node's own instance ID is
		// not set here: the ID is only pushed and, possibly, recorded for its type.
		final byte[] id = Md5Calculator.calcSspIdLowerCase(Md5Calculator.createInstanceId((Iterator<? extends ISspIdClass>) (Iterator) this.nodeStack.descendingIterator()));
		
		// The first instance of a type wins. Later instances of the same type leave the entry
		// unchanged.
		if(!this.pouIdsByType.containsKey(lnsNode.getTypeName())) {
		    // only the first lowercase instance id will be stored per type
			this.pouIdsByType.put(lnsNode.getTypeName(), id);
		}
		this.idStack.push(id);
		
		return VisitorStateEnum.WORKING;
	}
	
	
	
	@Override
	public VisitorStateEnum visitPouNodeEnd(LnsPouNode lnsNode) {
		this.idStack.pop();
		this.nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}


	
	@Override
	public VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode lnsNode) {
		this.nodeStack.push(lnsNode);

		final byte[] id = Md5Calculator.calcSspIdLowerCase(Md5Calculator.createInstanceId((Iterator<? extends ISspIdClass>) (Iterator) this.nodeStack.descendingIterator()));
					
		// Unlike task and POU nodes, pseudo-POU nodes store their ID. LnsMarkPseudoNodesVisitor
		// later copies it to the matching system variables.
		lnsNode.setInstanceID(id);
		
		this.idStack.push(id);
		return VisitorStateEnum.WORKING;
	}
	
	
	@Override
	public VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode lnsNode) {
		this.idStack.pop();
		this.nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	
	
	@Override
	public VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode lnsNode) {
		this.nodeStack.push(lnsNode);

		// The ID is only pushed, for local variables below it. It is not stored on the pseudo-task
		// node.
		final byte[] id = Md5Calculator.calcSspIdLowerCase(Md5Calculator.createInstanceId((Iterator<? extends ISspIdClass>) (Iterator) this.nodeStack.descendingIterator()));
		this.idStack.push(id);
		return VisitorStateEnum.WORKING;
	}
	
	
	
	@Override
	public VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode lnsNode) {
		this.idStack.pop();
		this.nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}



	@Override
	public VisitorStateEnum visitResourceClassNodeBegin(LnsResourceClassNode lnsNode) {
		this.nodeStack.push(lnsNode);
		return VisitorStateEnum.WORKING;
	}

	
	
	@Override
	public VisitorStateEnum visitResourceClassNodeEnd(LnsResourceClassNode lnsNode) {
		this.nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	
	
	@Override
	public VisitorStateEnum visitResourceNodeBegin(LnsResourceNode lnsNode) {
		this.nodeStack.push(lnsNode);
		// Cleared before any POU of this resource is visited, so types map only to instances
		// inside this resource.
		this.pouIdsByType.clear();

		// The ID is derived from the path of the enclosing class nodes plus this resource node.
		this.resourceId = Md5Calculator.calcSspIdLowerCase(Md5Calculator.createInstanceId((Iterator<? extends ISspIdClass>) (Iterator) this.nodeStack.descendingIterator()));
		
		this.idStack.push(this.resourceId);
		return VisitorStateEnum.WORKING;
	}

	
	
	@Override
	public VisitorStateEnum visitResourceNodeEnd(LnsResourceNode lnsNode) {
		// Runs at the end so that every POU of the resource has already been recorded. Only the
		// first LnsPouTypesClassNode child is used, because of the break.
		for (ILnsNode childNode: lnsNode.getChildNodes()) {
			if (childNode instanceof LnsPouTypesClassNode) {
				for (ILnsNode pouTypeNode: (List<ILnsNode>) (List) childNode.getChildNodes()) {
					// found the pou types class node -> now iterate over every pou type node
					final byte[] lowerCaseInstanceID = this.pouIdsByType.get(pouTypeNode.getName());
					// Each POU type node must have at least one child. Its first child receives
					// the type's ID.
					final ALnsNode methodsNode = (ALnsNode) pouTypeNode.getChildNodes().get(0);
					methodsNode.setInstanceID(lowerCaseInstanceID);
				}
				break;
			}
		}
		
		// Popped only after the assignment, keeping the stacks balanced with the begin call.
		this.idStack.pop();
		this.nodeStack.pop();
		
		return VisitorStateEnum.WORKING;
	}

	
	
	@Override
	public VisitorStateEnum visitTaskClassBegin(LnsTaskClassNode lnsNode) {
		this.nodeStack.push(lnsNode);
		return VisitorStateEnum.WORKING;
	}

	
	
	@Override
	public VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode lnsNode) {
		this.nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	
	
	@Override
	public VisitorStateEnum visitTaskNodeBegin(LnsTaskNode lnsNode) {
		this.nodeStack.push(lnsNode);
		
		final byte[] id = Md5Calculator.calcSspIdLowerCase(Md5Calculator.createInstanceId((Iterator<? extends ISspIdClass>) (Iterator) this.nodeStack.descendingIterator()));
		this.idStack.push(id);
		return VisitorStateEnum.WORKING;
	}

	
	
	@Override
	public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode lnsNode) {
		this.idStack.pop();
		this.nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}
	
	
}
