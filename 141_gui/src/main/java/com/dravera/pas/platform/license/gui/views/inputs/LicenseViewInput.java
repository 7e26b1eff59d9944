/*
 * Gives every licence editor input the same fixed answers to IEditorInput, leaving only getName to
 * the subclasses; the tooltip repeats the name.
 */
package com.dravera.pas.platform.license.gui.views.inputs;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * What the inputs of the licence editors share: each is one instance for the whole workbench,
 * named as its editor, with no image and nothing to restore.
 */
abstract class LicenseViewInput implements IEditorInput {

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// No adapters are offered: every adapter request gets null.
		return null;
	}

	/**
	 * The input cannot be restored, so it stays out of the recently used editor list.
	 */
	@Override
	public boolean exists() {
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/**
	 * Without a persistable element the input is not saved with the workbench.
	 */
	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return getName();
	}
}
