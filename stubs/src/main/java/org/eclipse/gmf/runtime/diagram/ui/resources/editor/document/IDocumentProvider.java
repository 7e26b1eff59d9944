// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider
// (GMF runtime), which Maven Central does not serve. The provider of an editor's documents: it
// connects an editor input to its document, saves it and tells whether it changed. The defaults
// are those of a provider with no documents of its own.
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IDocumentProvider {

	/** Makes the document of the element ready; each connect is matched by a disconnect. */
	default void connect(Object element) throws CoreException {
	}

	default void disconnect(Object element) {
	}

	/** The document of a connected element, or null. */
	default IDocument getDocument(Object element) {
		// The interface's methods have do-nothing default bodies in this stub, while in GMF they
		// are all abstract and each provider implements them.
		return null;
	}

	/** Whether the document has changes not yet saved. */
	default boolean canSaveDocument(Object element) {
		return false;
	}

	/** Whether the element the document comes from no longer exists. */
	default boolean isDeleted(Object element) {
		return false;
	}

	/** Saves the document to the element. */
	default void saveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite)
			throws CoreException {
	}

	/** Told before the element is changed by other means than the document. */
	default void aboutToChange(Object element) {
	}

	/** Told after the element was changed by other means than the document. */
	default void changed(Object element) {
	}

	/** Adds a listener told of the dirty state of the documents. */
	default void addElementStateListener(IElementStateListener listener) {
	}

	default void removeElementStateListener(IElementStateListener listener) {
	}
}
