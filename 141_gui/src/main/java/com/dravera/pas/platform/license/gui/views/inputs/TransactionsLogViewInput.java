package com.dravera.pas.platform.license.gui.views.inputs;

import com.dravera.pas.platform.license.gui.internal.resources.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input of the account movements editor. The transfer log is one for the whole workbench, so
 * there is a single input: opening the editor again with it brings the open editor to the front.
 */
public class TransactionsLogViewInput implements IEditorInput {

	/** the shared instance, created on first use */
	private static TransactionsLogViewInput instance = null;

	private TransactionsLogViewInput() {
	}

	/**
	 * Returns the shared input of the account movements editor.
	 * 
	 * @return the shared instance
	 */
	public static synchronized TransactionsLogViewInput getInstance() {
		if (instance == null)
			instance = new TransactionsLogViewInput();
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
		return Messages.PASunitsAccountMovement_LABEL;
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return getName();
	}
}
