package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Visitor collecting PIT leaf nodes (nodes without children after lazy loading), optionally capped
 * by a count.
 */
public class PITVisitorLeafCollector extends PITLazyLoadBaseVisitor
{
	
	
	private final List<PlatformInstanceTreeNode> _nodes = new ArrayList<>();
	private Integer _stopAtCount;
	
	
	public PITVisitorLeafCollector()
	{
		this(null);
	}
	
	
	public PITVisitorLeafCollector(List<IPITFilter> filters)
	{
		super(filters);
	}
	
	
	/**
	 * Sets counter (see {@link #getLeafCounter()}) after which visitor should stop visiting.
	 * @param stopAtCount - (includes limit) until which leaf nodes should collected.  
	 */
	public void setStopAtLeafCount(int stopAtCount)
	{
		_stopAtCount = stopAtCount;
	}

	
	/**
	 * 
	 * @return counter of leaf nodes until which nodes were collected.
	 */
	public int getLeafCounter()
	{
		return _nodes.size();
	}
	
	
	public List<PlatformInstanceTreeNode> getLeafNodes()
	{
		return _nodes;
	}
	
	@Override 
	public void visit(PlatformInstanceTreeNode node)
	{
		if (filtered(node))
			return;
		// The limit is checked before a node is visited, so with a limit of 10 at most 10 leaves
		// are collected before visiting stops.
		if (_stopAtCount != null && _nodes.size() >= _stopAtCount) {
			_stopVisiting = true;
		} else {
			// Children are visited first, so a node counts as a leaf only if it still has no
			// children after lazy loading.
			super.visit(node);
			if (node.getChildren() == null || node.getChildren().isEmpty()) {
				_nodes.add(node);
			}
		}
	}

	@Override
	public void reset()
	{
		super.reset();
		_nodes.clear();
		_stopAtCount = null;
	}
}
