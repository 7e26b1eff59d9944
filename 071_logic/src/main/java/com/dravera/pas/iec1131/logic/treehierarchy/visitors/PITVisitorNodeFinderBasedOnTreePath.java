package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;

/**
 * Visitor that will find a particular node of the application instance tree.
 */
public class PITVisitorNodeFinderBasedOnTreePath extends PITLazyLoadBaseVisitor {

	private Deque<PlatformInstanceTreeNode> _currentPath = new ArrayDeque<PlatformInstanceTreeNode>();
	private PlatformInstanceTreeNode _foundNode = null;
	private ArrayList<String> _path = null;

	
	
	/**
	 * Constructor.
	 * @param path the instance path
	 */
	public PITVisitorNodeFinderBasedOnTreePath(ArrayList<String> path) {
		_path = path;
	}

	@Override
	public void reset() {
		super.reset();
		_currentPath.clear();
		_foundNode = null;
		_stopVisiting=false;
		// The path is set to null here, so setPathForFindingNode is needed before the next visit.
		_path = null;
	}
	
	
	/**
	 * Set the new path (can reuse visitor this way)
	 * @param path_p the new path
	 */
	public void setPathForFindingNode(ArrayList<String> path_p) {
		_path = path_p;
	}

	/**
	 * An empty path never matches, so no node is found and nothing is descended into.
	 */
	private boolean isCurrentNodeEqualCurrentToken(PlatformInstanceTreeNode p_instNode)
	{
		String currentToken = p_instNode.getName();
		
		//check instance
		if (!_path.isEmpty())
		{
			// The element at the current depth is compared, so the first element of the path must
			// name the first visited node.
			String nameFromPath = _path.get(_currentPath.size());
			if (currentToken.equalsIgnoreCase(nameFromPath)) 
			{
				return true;
			}
		}
		return false;
	}
	
	
	@Override
	public void visit(PlatformInstanceTreeNode p_instNode) 
	{
		boolean theSame = true;
			
			theSame=isCurrentNodeEqualCurrentToken(p_instNode);
			
			// Pushed before descending, so children compare against the next path element.
			_currentPath.add(p_instNode);
			
			if (theSame)
			{
				// Example: for the path A, B, C, matching A gives depth 1 and descends, and
				// matching C gives depth 3, which stops the visit.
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

	
	/**
	 * @return found node
	 */
	public PlatformInstanceTreeNode getFoundNode() {
		return _foundNode;
	}
	
	/**
	 * @return the current path
	 */
	public Collection<PlatformInstanceTreeNode> getPath() {
		// This is the live deque, not a copy, and it only holds the full chain after a successful
		// find.
		return _currentPath;
	}
	
	/**
	 * Reset partially the visitor.
	 */
	protected void resetFoundNode() {
		_foundNode = null;
		_stopVisiting = false;
		_currentPath.clear();
	}

}
