// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocument of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

/**
 * A document of an editor: holds the content the editor shows.
 */
public interface IDocument {

	Object getContent();

	void setContent(Object content);
}
