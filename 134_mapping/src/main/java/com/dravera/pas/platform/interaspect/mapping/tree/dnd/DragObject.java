/*
 * Holds the payload of a tree drag: the viewer the drag started in and its list of TreeObject
 * entries. The drag adapter sets both through plain accessors.
 */
package com.dravera.pas.platform.interaspect.mapping.tree.dnd;

import java.util.List;

import org.eclipse.jface.viewers.Viewer;

public class DragObject
{

	Viewer _viewer;
	List<TreeObject> data;

	public DragObject()
	{

	}

	public Viewer getViewer()
	{
		return _viewer;
	}

	public void setViewer( final Viewer _tree )
	{
		this._viewer = _tree;
	}

	public List<TreeObject> getData()
	{
		return data;
	}

	public void setData( final List<TreeObject> treeObjects )
	{
		this.data = treeObjects;
	}

}
