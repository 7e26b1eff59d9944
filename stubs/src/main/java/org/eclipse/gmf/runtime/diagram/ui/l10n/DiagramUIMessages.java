// Stand-in for org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.l10n;

/**
 * Texts of the diagram editors.
 */
public final class DiagramUIMessages {

	/**
	 * A fixed English text in this stub; GMF loads it from its translated message bundle.
	 */
	public static String DiagramEditor_Delete_from_Diagram = "Delete from Diagram"; //$NON-NLS-1$

	private DiagramUIMessages() {
	}
}
