/*
 * Instance-tree node for one array element, identified by a list of indices copied at
 * construction. The name joins the indices with commas, for example [2, 5] gives "2,5", and the
 * label comes from a visitor over the AST. The link is built by first pushing this element's
 * indices into the inner array node, then caching the result only for nodes that have children.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITLabelDisplayer;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements an instance tree node for array elements
 *                      
 */
public class IEC1131InstanceTreeArrayNode extends IEC1131InstanceTreeNode
{
	private List<Integer> _indices;
	
	public IEC1131InstanceTreeArrayNode(IITNode instNode, List<Integer> index)
	{
		super(instNode);
		// The copy keeps later changes to the caller's list from altering this element's identity.
		_indices = new ArrayList<Integer>(index);
	}
    
	/**
	 * @return the _indices
	 */
	public List<Integer> getIndices()
	{
		return _indices;
	}


	@Override
    public String getLabel()
    {
	    ITLabelDisplayer labelDisplayer = new ITLabelDisplayer(this);
	    ((IITNode)_innerNode).getASTNode().apply(labelDisplayer);
		return labelDisplayer.geLabel();
    }

	@Override
	public String getName()
	{
		// Precondition: at least one index, since an empty list throws IndexOutOfBoundsException
		// here.
		String name = _indices.get(0).toString();
		for (int i=1; i<_indices.size(); i++)
		{
			name += "," + _indices.get(i); //$NON-NLS-1$
		}
		return name;
	}	
	
	@Override
	public String toString()
	{
		return getLabel();
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode#getLink()
	 */
	@Override
	public Link getLink()
	{
		// The inner array node's index is set to this element's indices before the inherited
		// builder runs, so the link it builds names this element.
		if (_link == null)
		{
			// set the array index to get a correct link
			((ITArrayNode) getNode()).setArrayIndex(getIndices());
			// Leaf links are rebuilt on every call instead of cached.
			if (getChildren() == null)
			{
				// leaf node, the link is not cached
				return super.getLink();
			}
			
			_link = super.getLink();
		}
		
		return _link;
	}
}
