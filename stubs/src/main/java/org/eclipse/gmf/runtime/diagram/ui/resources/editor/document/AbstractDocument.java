// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.AbstractDocument
// (GMF runtime), which Maven Central does not serve. Only what the callers use: a document
// holding one content object.
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

public abstract class AbstractDocument implements IDocument {

	/** The document's content. */
	protected Object content;

	/**
	 * Called by subclasses once they are constructed; this document needs no further set-up.
	 */
	protected void completeInitialization() {
	}

	public Object getContent() {
		return content;
	}

	public void setContent(Object documentContent) {
		content = documentContent;
	}
}
