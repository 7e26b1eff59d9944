package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Visitor that will find a particular node of the application instance tree, following a path of links.
 */
public class PITVisitorNodeFinderBasedOnSplitLinkPath extends PITLazyLoadBaseVisitor {

	/**
	 * Holds the matched nodes from the root down to the node being visited; its size is the index
	 * of the next link in _path to compare against.
	 */
	private Deque<PlatformInstanceTreeNode> _currentPath = new ArrayDeque<PlatformInstanceTreeNode>();
	private PlatformInstanceTreeNode _foundNode = null;
	private List<Link> _path = null;
	private IPlatformInstanceTreeNode _root=null;
	
	
	/**
	 * Constructor.
	 * @param path the link path
	 * @param root the root node of the tree
	 */
	public PITVisitorNodeFinderBasedOnSplitLinkPath(List<Link> path,IPlatformInstanceTreeNode root) {
		_path = path;
		_root=root;
		
	}

	@Override
	public void reset() {
		super.reset();
		_currentPath.clear();
		_foundNode = null;
		_stopVisiting=false;
		// The path is cleared too, so setPathForFindingNode must be called before the visitor is
		// used again.
		_path = null;
	}
	
	
	/**
	 * Set the new path (can reuse visitor this way)
	 * @param path_p the new path
	 * @param root the root node of the tree
	 */
	public void setPathForFindingNode(List<Link> path_p, IPlatformInstanceTreeNode root) {
		_path = path_p;
		_root=root;
	}

	/**
	 * Compares the node with the link at depth _currentPath.size(), so it must run before the node
	 * is pushed on _currentPath.
	 */
	private boolean isCurrentNodeEqualCurrentToken(PlatformInstanceTreeNode p_instNode)
	{
		String currentToken = p_instNode.getName();
		
		//check instance
		String nameFromPath = _path.get(_currentPath.size()).getInstance();
		// Instance names are compared without regard to case.
		if (currentToken.equalsIgnoreCase(nameFromPath)) 
		{
			return true;
		}
		
		//check type of root node (in case the root node instance name is not unique)
		if(p_instNode == _root &&  p_instNode instanceof IEC1131InstanceTreeNode)
		{
			TextNode astNode=(TextNode)((IITNode)p_instNode.getNode()).getASTNode();
			ITNodeTypeGetter typeGetter=new ITNodeTypeGetter(astNode.getAstControllerFor());
			astNode.apply(typeGetter);
			if(typeGetter.getIType()!=null)
			{
				String currentTokenType=typeGetter.getIType().getTypeName();
				String typenameFromPath=_path.get(_currentPath.size()).getType();
				if(currentTokenType.equalsIgnoreCase(typenameFromPath))
				{
					return true;
				}
			}
		}
		return false;
	}
	
	
	@Override
	public void visit(PlatformInstanceTreeNode p_instNode) 
	{

		// Array group nodes are walked through without consuming a link, so they never count
		// towards the path depth.
		if(p_instNode instanceof IEC1131ArrayGroupTreeNode) //no auto collapse
		{
			super.visit(p_instNode);
		}
		else
		{
			boolean theSame = true;
			
			theSame=isCurrentNodeEqualCurrentToken(p_instNode);
			
			// The node is pushed whether it matches or not, so the pop below keeps the depth
			// balanced.
			_currentPath.add(p_instNode);
			
			if (theSame)
			{
				// Example: a path of three links whose second node matches has depth 2 and
				// descends; a match at depth 3 is the result.
				if (_path.size() > _currentPath.size())
				{
					super.visit(p_instNode);
				} 
				else if (_path.size() == _currentPath.size())
				{
					_stopVisiting = true;
					_foundNode = p_instNode;
				}
			}
			
			//beware of side effects here ! (stop visiting)
			if (!_stopVisiting)
			{
				_currentPath.removeLast();
			}
		}
	}

	
	/**
	 * @return found node
	 */
	public PlatformInstanceTreeNode getFoundNode() {
		return _foundNode;
	}

}
