// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider
// (GMF runtime), which Maven Central does not serve. The provider of an editor's documents; no
// caller asks it anything.
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

public interface IDocumentProvider {
}
