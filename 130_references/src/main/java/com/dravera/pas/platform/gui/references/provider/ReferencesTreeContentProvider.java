package com.dravera.pas.platform.gui.references.provider;

import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Shows the result root as the single top element of the tree.
 */
public class ReferencesTreeContentProvider implements ITreeContentProvider 
{
	private PBaseObject invisibleRoot;
	private PBaseObject _resultRoot;

	@Override
	public void inputChanged(Viewer v, Object oldInput, Object newInput) 
	{
	}

	@Override
	public void dispose() {
	}

	@Override
	public Object[] getElements(Object parent) 
	{
		// The hidden root is built on the first call after setContents, from whatever setContents stored
		// before it. Each call to setContents causes that root to be rebuilt.
		if (invisibleRoot == null) 
		{
			init();
			return getChildren(invisibleRoot);
		}
		else
		{
			// After the first call, the existing hidden root is used as the parent.
			return getChildren(invisibleRoot);
		}
	}

	@Override
	public Object getParent(Object child) 
	{
		if (child instanceof PBaseObject) 
		{
			return ((PBaseObject) child).getParent();
		}
		return null;
	}

	@Override
	public Object[] getChildren(Object parent) 
	{
		if (parent instanceof PBaseObject) 
		{
			return ((PBaseObject) parent).getChildren().toArray();
		}
		return new Object[0];
	}

	@Override
	public boolean hasChildren(Object parent) 
	{
		if (parent instanceof PBaseObject) 
		{
			int size = ((PBaseObject) parent).getChildren().size();
			if (size > 0) 
			{
				return true;
			}
		}
		return false;
	}

	public void setContents( PBaseObject resultRoot )
	{
		_resultRoot = resultRoot;
		invisibleRoot = null;
	}

	// Wraps the result root in a hidden root so that the result itself is shown as top element
	private void init() 
	{
		invisibleRoot = FrameworkFactory.eINSTANCE.createPBaseObject();
		
		// Adding the result to a containment list may move it away from its previous parent in
		// EMF.
		invisibleRoot.getChildren().add(_resultRoot);
	}
}
