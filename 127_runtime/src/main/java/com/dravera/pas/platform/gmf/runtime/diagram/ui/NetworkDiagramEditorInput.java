package com.dravera.pas.platform.gmf.runtime.diagram.ui;

import com.dravera.pas.platform.gmf.runtime.emf.core.resources.PStorage;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IStorageEditorInput;

/**
 * The network diagram file input
 *
 */
public class NetworkDiagramEditorInput implements IStorageEditorInput {

	/**
	 * Holds the EMF resource
	 */
	protected PStorage input;

	/**
	 * Creates a new Editor input for the Network Diagram editor
	 * 
	 * @param emfResource
	 *            the loaded EMF Resource
	 */
	public NetworkDiagramEditorInput(Resource emfResource) {
		// A null resource is rejected here so that every later call can rely on the wrapped
		// storage being present.
		if (emfResource == null)
			throw new IllegalArgumentException();
		input = new PStorage(emfResource);
	}

	/*
	 * @see org.eclipse.ui.IStorageEditorInput#getStorage()
	 */
	public IStorage getStorage() throws CoreException {
		return input;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	public boolean exists() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	public String getName() {
		return "Network Definition";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	public IPersistableElement getPersistable() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	public String getToolTipText() {
		// The tooltip comes from the wrapped storage, while the editor title stays the fixed text
		// above.
		return input.getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	@SuppressWarnings("rawtypes")
    public Object getAdapter(Class adapter) {
		// Asking for PStorage returns the wrapped storage itself; every other adapter request is
		// passed on to it.
		if (adapter == PStorage.class)
			return input;
		return input.getAdapter(adapter);
	}

}
