package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.DynamicAccessInformationAst;
import com.dravera.ssp.compiler.common.model.lns.DynamicAccessInformationLeaf;
import com.dravera.ssp.compiler.common.model.lns.LnsDynamicData;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.StaticAccessInformationAst;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Visitor class that fills up the pattern tree with "index" nodes which model arrays.
 * For nodes whose children will be filled up, the access information object is filled up.
 */
public class LnsArrayVisitorDyn extends ALnsVisitor{

    
    /**
     * Helper class to generate arrays of nodes of required dimension.
     *
     */
    private static class ArrayNodesGenerator {
    	private final ALnsNode node;
    	
    	public ArrayNodesGenerator(ALnsNode n){
        	this.node = n;
        }

    	/**
    	 * Generates and wires up the array nodes.
    	 */
    	public void generateArrayNodes(){
    		// This is the same object as node, not a copy. Changes to cloneNode change node
    		// itself.
    		final ALnsNode cloneNode = node;
    		final List<ALnsNode> children = new ArrayList<ALnsNode>();
    		// The children are copied out before the list is cleared, so they can be reattached
    		// below the innermost index node.
    		for (ILnsNode iter : node.getChildNodes()) {
    		    children.add((ALnsNode) iter);
    		}
    		node.getChildNodes().clear();
            cloneNode.setAccessInformationValid(true);
            List<IRange> ranges = new ArrayList<IRange>();
            // The ranges are copied so that consuming them does not change the node's own count.
            for (IRange r : cloneNode.getCount()){
    			ranges.add(r);
    		}
    		ALnsNode lastParent = cloneNode;
    		// One "__index__" node is created per dimension, nested in order. For example, a count
    		// of two ranges gives node -> index -> index -> original children.
    		while (ranges.size() > 0){
    			// each index node is cloned from the previous one
    			ALnsNode newChild = lastParent.clone();
    			// The clone may carry child references, so they are cleared to keep only the chain
    			// built here.
    			newChild.getChildNodes().clear();
    			newChild.setName("__index__");
    			newChild.setCount(null);
    			newChild.setDynamic(true);
                newChild.setAccessInformationValid(true);
                IRange range = ranges.get(0);
    			newChild.setDynamicData(new LnsDynamicData(range));
    			// Removes the range just used, so the loop ends after exactly one pass per
    			// dimension.
    			ranges.remove(range);
    			// Only the innermost index node gets leaf access information. The outer ones get
    			// Ast access information.
    			if (ranges.size() < 1){
    			    newChild.setAccessInformation(new DynamicAccessInformationLeaf());
    			} else {
                    newChild.setAccessInformation(new DynamicAccessInformationAst());
                }
    			lastParent.addChildNode(newChild);
    			lastParent = newChild;
    		}
    		// Re-wire the children
    		for (ALnsNode oldChild : children){
    		    // Struct Arrays:
    		    if (node.getType() == ETypeData.STRUCT) {
                    oldChild.setAccessInformation(new DynamicAccessInformationLeaf());
                    oldChild.setAccessInformationValid(true);
                }
                // The original children are moved under the innermost index node, or back under
                // node itself when the count is empty.
                lastParent.addChildNode(oldChild);
    		}
    	}
    }
    
	/**
	 * Stack with one entry per array node currently entered. The top entry tells whether the
	 * current node lies below an array.
	 */
	private final LinkedList<Boolean> arrayFlags = new LinkedList<Boolean>();
    
    /**
     * Pushed on every Begin and popped on every End, so pushes and pops stay balanced.
     */
    private final LinkedList<ALnsNode> nodeStack = new LinkedList<ALnsNode>();
        
    public LnsArrayVisitorDyn() {
		super();
	}
    
    /*
     * Begin visitor routines.
     * 
     */

 
    @Override
    public VisitorStateEnum visitGlobalVariableBegin(final LnsGlobalVariableNode n) {
    	enterNode(n);
    	nodeStack.push(n);
    	return VisitorStateEnum.WORKING;
    }

	@Override
	public VisitorStateEnum visitGlobalVariableEnd(final LnsGlobalVariableNode n) {
    	exitNode(n);
    	return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitIOVariableBegin(final LnsIOVariableNode n) {
    	enterNode(n);
    	nodeStack.push(n);
    	return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitIOVariableEnd(final LnsIOVariableNode n) {
    	exitNode(n);
    	return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitLocalVariableBegin(final LnsLocalVariableNode n) {
    	enterNode(n);
    	nodeStack.push(n);
    	return VisitorStateEnum.WORKING;
    }

	@Override
	public VisitorStateEnum visitLocalVariableEnd(final LnsLocalVariableNode n) {
    	exitNode(n);
    	return VisitorStateEnum.WORKING;
    }
        
	
    /*
     * Array handling operations
     * 
     */
	
	/**
	 * "Marks up" static nodes below arrays.
	 * @param n : the node to be marked up as static.
	 */
    private void markStaticAccess(ALnsNode n){
    	boolean s = false;
    	if (arrayFlags.size() > 0){
    		// Only the innermost flag is read. An empty stack means the node is not below any
    		// array.
    		s = arrayFlags.peek();
    	}
    	if (s && !n.isDynamic()){
    		if (n.getChildNodes().size() > 0){
    			// Structure:
                n.setAccessInformation(new StaticAccessInformationAst());
                n.setAccessInformationValid(true);
    		} else {
    			// Leaf:
                n.setAccessInformation(new DynamicAccessInformationLeaf());
                n.setAccessInformationValid(true);
    		}
    	}
    }	
	
	/**
	 * For array nodes, pushes the array flag and generates the index nodes;
	 * otherwise marks up static access.
	 * @param n: the node entered.
	 */
	private void enterNode(final ALnsNode n){
	    // An array is a node with a non-null, non-empty count. A null or empty count means it is
	    // treated as a scalar or structure.
	    if (n.getCount() != null && n.getCount().length > 0) {
	        arrayFlags.push(true);
	        // The index nodes are built when the node is entered, before its children are visited.
	        new ArrayNodesGenerator(n).generateArrayNodes();
	    } else {
            markStaticAccess(n);
	    }
    }

	/**
	 * Pops the node stack and, for array nodes, the array flag.
	 */
	private void exitNode(final ALnsNode n){
    	nodeStack.pop();
    	// This must use the same test as enterNode so that pushes and pops on arrayFlags match.
    	// generateArrayNodes leaves node's own count unchanged.
    	if (n.getCount() != null && n.getCount().length > 0) {
    	    arrayFlags.pop();
    	}
    }
	    
}
