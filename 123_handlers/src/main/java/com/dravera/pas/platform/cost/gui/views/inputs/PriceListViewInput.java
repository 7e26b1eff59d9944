/*
 * Gives the price list editor one shared input object, created lazily behind a synchronized
 * getter. Its name and tooltip are a fixed label, and it offers no adapters, no image and no
 * persistence.
 */
package com.dravera.pas.platform.cost.gui.views.inputs;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input of the price list editor. The price list is one for the whole workbench, so there is a
 * single input: opening the editor again with it brings the open editor to the front.
 */
public class PriceListViewInput implements IEditorInput {

	/** the name shown on the editor tab */
	private static final String NAME = "Price List";

	/** the shared instance, created on first use */
	private static PriceListViewInput instance = null;

	/**
	 * Private, so getInstance is the only way to get an input.
	 */
	private PriceListViewInput() {
	}

	/**
	 * Returns the shared input of the price list editor.
	 * 
	 * @return the shared instance
	 */
	public static synchronized PriceListViewInput getInstance() {
		// Because the method is synchronized, two first calls at the same time still share one
		// instance.
		if (instance == null)
			instance = new PriceListViewInput();
		return instance;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// No adapter is offered for any type.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	@Override
	public boolean exists() {
		// The input cannot be restored, so it stays out of the recently used editor list.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	@Override
	public String getName() {
		return NAME;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	@Override
	public IPersistableElement getPersistable() {
		// With no persistable element, the workbench does not restore this editor when it
		// restarts.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	@Override
	public String getToolTipText() {
		// The tooltip repeats the tab name.
		return NAME;
	}
}
