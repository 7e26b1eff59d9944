/*
 * Draws the outline as a draw2d thumbnail on a canvas of its own, in place of the default tree
 * viewer. createControl must run before getControl or setFocus have anything to work with, and
 * dispose deactivates the thumbnail before the base class cleans up.
 */
package com.dravera.pas.pmulti.diagram.custom.page;

import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.parts.ScrollableThumbnail;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;

/**
 * The outline of a multi page: a small picture of the whole page with the visible part marked; the
 * mark can be dragged to scroll the editor.
 */
public class PmultiOutlinePage extends ContentOutlinePage {

	/**
	 * The editor's root edit part; its figure must be a Viewport, because createControl casts it.
	 */
	private final ScalableFreeformRootEditPart rootEditPart;

	private Canvas canvas;

	private ScrollableThumbnail thumbnail;

	public PmultiOutlinePage(ScalableFreeformRootEditPart rootEditPart) {
		this.rootEditPart = rootEditPart;
	}

	@Override
	public void createControl(Composite parent) {
		canvas = new Canvas(parent, SWT.NONE);
		LightweightSystem lws = new LightweightSystem(canvas);
		// The thumbnail follows the root figure's viewport for the marked area and paints only the
		// printable layers as its picture.
		thumbnail = new ScrollableThumbnail((Viewport) rootEditPart.getFigure());
		thumbnail.setSource(rootEditPart.getLayer(LayerConstants.PRINTABLE_LAYERS));
		lws.setContents(thumbnail);
	}

	@Override
	public Control getControl() {
		// Null until createControl has run.
		return canvas;
	}

	@Override
	public void setFocus() {
		if (canvas != null) {
			canvas.setFocus();
		}
	}

	@Override
	public void dispose() {
		// The thumbnail is null if the control was never created.
		if (thumbnail != null) {
			thumbnail.deactivate();
		}
		super.dispose();
	}
}
