/*
 * Walks an instance tree below a given root and collects the nodes that content assist can offer,
 * keyed by a path string built from a stack of accepted nodes. On entry, a variable node is
 * accepted only if its declaration context is in the allowed list. Direct children of the root are
 * checked against the local list, and all other nodes against the foreign list. A non-variable
 * node is accepted only when an accepted node is already on the stack. A foreign variable in the
 * wrong context raises a flag that stops descent into it, and the flag is cleared when that node
 * is left. On exit, leaves and nodes of user-defined or array kinds are stored in a sorted map
 * before the node is popped.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayList;
import java.util.Stack;
import java.util.TreeMap;

public class ContentAssistLeafGetter extends ITVisitor {
    /**
     * Sorted by path string, so callers get entries in that order, and a second node with the same
     * path string replaces the first.
     */
    private final TreeMap<String, IITNode> _leafNodesMap = new TreeMap<String, IITNode>();
    private Stack<IITNode> _currentPath = new Stack<>();
    private IITNode _root;
    /**
     * While set, caseInstTreeNode and caseArrayInstTreeNode do not descend, so nothing below a
     * foreign variable in the wrong context is collected.
     */
    private boolean _wrongContext;
    private ArrayList<VariableContext> _variableForeignContext;
    private ArrayList<VariableContext> _localContexts;

	public ContentAssistLeafGetter(IITNode rootITNode, ArrayList<VariableContext> variableForeignContext,
			ArrayList<VariableContext> localContext) {
		super();
		this._root = rootITNode;
		this._variableForeignContext = variableForeignContext;
		this._localContexts = localContext;
	}
    
    @Override
    public void inInstTreeNode(IITNode node) {
        if (node != this._root)
        {
        	// A local-context mismatch only leaves the node off the stack; unlike the foreign
        	// branch, it does not raise the flag.
        	if (!isChildOfRootPOU(node)) {
	        	if (rightForeignContext(node))
	        		this._currentPath.push(node);
	        	else
	        		this._wrongContext = true;
        	}
        	else if (rightLocalContext(node))
        		this._currentPath.push(node);
        }
    }
    
    @Override
    public void caseInstTreeNode(IITNode node) {
        if (!this._wrongContext)
        	super.caseInstTreeNode(node);
    }
    
    @Override
    public void caseArrayInstTreeNode(ITArrayNode node) {
        if (!this._wrongContext)
        	super.caseArrayInstTreeNode(node);
    }
    
    @Override
    public void outInstTreeNode(IITNode node) {
        if (node != this._root)
        {
        	// Built before popping, so the string still ends with this node if it was pushed on
        	// entry.
        	ArrayList<IITNode> path = new ArrayList<>(this._currentPath);
			final String pathString = ITUtils.getPathInStringFormatCollapseArrayNodes(path);
			// Repeats the entry checks so that only pushed nodes are popped. For non-variable
			// nodes the answer depends on the stack being empty, which is the same on exit as on
			// entry once the children are gone.
			if (!isChildOfRootPOU(node)) {
				if (rightForeignContext(node))
					pop(node,pathString);
				else
					this._wrongContext = false;
			}
			else if (rightLocalContext(node))
				pop(node,pathString);
        }
    }
    
    private boolean isChildOfRootPOU(IITNode node) {
    	return node.getParents().contains(this._root);
	}

	private boolean rightForeignContext(IITNode node) {
		return checkVarContext(node, this._variableForeignContext);
	}

	private boolean rightLocalContext(IITNode node) {
		return checkVarContext(node, this._localContexts);
	}

	/**
	 * For variable and external-variable nodes, a null list accepts any context; otherwise the
	 * context that VarContextGetter finds on the AST parent must be contained in the list. Any
	 * other node passes only when the stack is non-empty.
	 */
	private boolean checkVarContext(IITNode node, ArrayList<VariableContext> _varContext) {		
		// se node è un nodo relativo ad una variabile suo contesto dichiarativo deve essere nella situazione richiesta
		if (node.getASTNode() instanceof PVariable
				|| node.getASTNode() instanceof PExternalVariable) {
			if (_varContext == null)
				return true;				
			// The cast relies on variable AST nodes being TextNodes.
			final TextNode namedNode = ((TextNode) node.getASTNode());
			final VarContextGetter varContextGetter = new VarContextGetter();
			namedNode.parent().apply(varContextGetter);
			if (_varContext.contains(varContextGetter.getVariableContext()))
				return true;		
			else 
				return false;
		}
		else
			return this._currentPath.isEmpty() ? false : true;
	}
	
	/**
	 * Records a node whose child list is null or whose AST node is a user-defined, array or user
	 * type, so complex variables appear as entries too. An empty but non-null child list is not
	 * treated as a leaf. The pop happens in every case.
	 */
	private void pop(IITNode node, String pathString) {
		if (node.getChildren() == null || node.getASTNode() instanceof AUserDefinedVariable
				|| node.getASTNode() instanceof AUserDefinedExternalVariable
				|| node.getASTNode() instanceof AArrayType
				|| node.getASTNode() instanceof AArrayExternalVariable
				|| node.getASTNode() instanceof AArrayVariable
				|| node.getASTNode() instanceof AUserType)
			addToLeafNodesMap(pathString,node);
		this._currentPath.pop();
	}

	private void addToLeafNodesMap(String pathString, IITNode node) {
		this._leafNodesMap.put(pathString, node);
	}
	
	public TreeMap<String, IITNode> getLeafNodesMap() {
		return this._leafNodesMap;
	}
}
