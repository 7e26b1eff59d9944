package com.dravera.pas.platform.license.gui.views.inputs;

import com.dravera.pas.platform.license.gui.internal.resources.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input of the licence calculation editor. The editor always shows the active project, so there
 * is a single input: opening the editor again with it brings the open editor to the front.
 */
public class AccountViewInput implements IEditorInput {

	/** the shared instance, created on first use */
	private static AccountViewInput instance = null;

	private AccountViewInput() {
	}

	/**
	 * Returns the shared input of the licence calculation editor.
	 * 
	 * @return the shared instance
	 */
	public static synchronized AccountViewInput getInstance() {
		if (instance == null)
			instance = new AccountViewInput();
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
		return Messages.ProjectValueView_ProjectAccount_LABEL;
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
