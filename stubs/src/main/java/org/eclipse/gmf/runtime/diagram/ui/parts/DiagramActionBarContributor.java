// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.internal.actions.ZoomContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * The action bar contributor of diagram editors: the zoom combo in the tool bar, which follows the
 * active diagram editor.
 */
public abstract class DiagramActionBarContributor extends EditorActionBarContributor {

	private final ZoomContributionItem zoomItem = new ZoomContributionItem();

	/**
	 * @return the class of the editors this contributor serves
	 */
	protected abstract Class getEditorClass();

	/**
	 * @return the id of the editors this contributor serves
	 */
	protected abstract String getEditorId();

	@Override
	public void init(IActionBars bars) {
		super.init(bars);
		bars.getToolBarManager().add(zoomItem);
	}

	@Override
	public void setActiveEditor(IEditorPart part) {
		RootEditPart root = part instanceof DiagramEditor && ((DiagramEditor) part).getGraphicalViewer() != null
				? ((DiagramEditor) part).getGraphicalViewer().getRootEditPart() : null;
		zoomItem.setZoomManager(root instanceof ScalableFreeformRootEditPart ? ((ScalableFreeformRootEditPart) root).getZoomManager() : null);
	}

	/**
	 * Adds an action of the contributor to the tool bar.
	 */
	protected void addAction(IAction action) {
		getActionBars().getToolBarManager().add(action);
	}
}
