// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IElementStateListener of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

/**
 * Told by a document provider when the document of an element gets or loses unsaved changes.
 */
public interface IElementStateListener {

	void elementDirtyStateChanged(Object element, boolean isDirty);
}
