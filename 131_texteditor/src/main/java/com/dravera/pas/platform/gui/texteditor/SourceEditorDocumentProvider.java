/*
 * Frees a file editor input's document through the provider's own connection bookkeeping.
 */
package com.dravera.pas.platform.gui.texteditor;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.editors.text.FileDocumentProvider;

/**
 * The document provider of the source editors: the document of a file editor input.
 */
public class SourceEditorDocumentProvider extends FileDocumentProvider {

	/**
	 * Releases the document the editor held for the input.
	 */
	public void dispose(IEditorInput input) {
		// Disconnects only inputs the provider still holds info for, so a second dispose does
		// nothing.
		if (input != null && getElementInfo(input) != null) {
			disconnect(input);
		}
	}
}
