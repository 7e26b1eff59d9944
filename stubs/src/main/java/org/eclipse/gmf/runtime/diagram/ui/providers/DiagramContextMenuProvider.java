// Stand-in for org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContextMenuProvider of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.providers;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IWorkbenchPart;

/**
 * The context menu of a diagram editor's viewer; the editor registers it with its site so that
 * the workbench adds the menu contributions for the selected edit parts.
 */
public class DiagramContextMenuProvider extends ContextMenuProvider {

	private final IWorkbenchPart part;

	public DiagramContextMenuProvider(IWorkbenchPart part, EditPartViewer viewer) {
		super(viewer);
		this.part = part;
		setRemoveAllWhenShown(true);
	}

	protected IWorkbenchPart getWorkbenchPart() {
		return part;
	}

	/**
	 * Empty in this stub; the GMF provider fills the menu through its contribution item service.
	 */
	@Override
	public void buildContextMenu(IMenuManager menu) {
		// the menu holds the workbench's contributions only
	}
}
