package com.dravera.pas.platform.license.gui.views.inputs;

import com.dravera.pas.platform.license.gui.internal.resources.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input of the PAS unit account editor when it is opened from its command. The editor
 * shows the accounts of the whole workbench, so this input equals {@link PASUnitAccountViewInput}:
 * either one brings an open account editor to the front.
 */
public class ReceiptViewInput implements IEditorInput {

	/** the shared instance, created on first use */
	private static ReceiptViewInput instance = null;

	private ReceiptViewInput() {
	}

	/**
	 * Returns the shared input of the PAS unit account editor.
	 * 
	 * @return the shared instance
	 */
	public static synchronized ReceiptViewInput getInstance() {
		if (instance == null)
			instance = new ReceiptViewInput();
		return instance;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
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

	@Override
	public String getName() {
		return Messages.PASUnitAccountView_LABEL;
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return getName();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ReceiptViewInput || obj instanceof PASUnitAccountViewInput;
	}

	@Override
	public int hashCode() {
		return ReceiptViewInput.class.hashCode();
	}
}
