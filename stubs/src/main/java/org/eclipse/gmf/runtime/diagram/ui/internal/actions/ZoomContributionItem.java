// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.actions.ZoomContributionItem of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.internal.actions;

import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * The zoom combo of a diagram editor's tool bar: shows the zoom of the active diagram and sets the
 * chosen one.
 */
public class ZoomContributionItem extends ContributionItem {

	private ZoomManager zoomManager;

	private Combo combo;

	public ZoomContributionItem() {
		super("zoom"); //$NON-NLS-1$
	}

	/**
	 * Shows the zoom of the given zoom manager (null for none).
	 */
	public void setZoomManager(ZoomManager zoomManager) {
		this.zoomManager = zoomManager;
		refresh();
	}

	@Override
	public void fill(ToolBar parent, int index) {
		ToolItem item = new ToolItem(parent, SWT.SEPARATOR, index);
		combo = new Combo(parent, SWT.DROP_DOWN);
		combo.addListener(SWT.Selection, e -> applyZoom());
		combo.addListener(SWT.DefaultSelection, e -> applyZoom());
		item.setControl(combo);
		item.setWidth(combo.computeSize(SWT.DEFAULT, SWT.DEFAULT).x + 40);
		refresh();
	}

	private void applyZoom() {
		if (zoomManager != null && combo != null) {
			zoomManager.setZoomAsText(combo.getText());
			refresh();
		}
	}

	private void refresh() {
		if (combo == null || combo.isDisposed()) {
			return;
		}
		if (zoomManager == null) {
			combo.setItems(new String[0]);
			combo.setEnabled(false);
			return;
		}
		combo.setItems(zoomManager.getZoomLevelsAsText());
		combo.setText(zoomManager.getZoomAsText());
		combo.setEnabled(true);
	}
}
