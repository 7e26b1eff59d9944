/*
 * Provides the single editor input of the library editor, with the editor title as its name and
 * tooltip, and with no image, persistence or adapters.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of the library editor. There is one library view, so there is one input: opening the
 * editor again brings the open one to the front.
 */
public final class LibraryEditorInput implements IEditorInput {

	/**
	 * The only instance. As equals is not overridden, the workbench matches an open editor to this
	 * input by identity, which works because the private constructor leaves this object as the
	 * only one.
	 */
	private static final LibraryEditorInput INSTANCE = new LibraryEditorInput();

	private LibraryEditorInput() {
	}

	/**
	 * @return the one input of the library editor
	 */
	public static LibraryEditorInput getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean exists() {
		// Returning false keeps the input out of the workbench's list of recently opened editors.
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return PluginTexts.LibraryEditor_TITLE;
	}

	@Override
	public IPersistableElement getPersistable() {
		// There is no persistable element, so the editor is not reopened when the workbench
		// restarts.
		return null;
	}

	@Override
	public String getToolTipText() {
		return PluginTexts.LibraryEditor_TITLE;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
