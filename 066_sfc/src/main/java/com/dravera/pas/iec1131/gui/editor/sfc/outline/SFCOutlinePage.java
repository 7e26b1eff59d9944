/*
 * Shows a scaled, scrollable thumbnail of an SFC diagram in the outline view. createControl builds
 * an SWT canvas and hosts a draw2d lightweight system on it. The system's content is a
 * ScrollableThumbnail that mirrors the printable layer and follows the editor's viewport, so the
 * visible region is marked and can be dragged. The canvas is the page's control, and dispose stops
 * the thumbnail before the base page is torn down.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.outline;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.parts.ScrollableThumbnail;
import org.eclipse.draw2d.parts.Thumbnail;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.ContentOutlinePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SFCOutlinePage extends ContentOutlinePage {
	
	/**
	 * Empty space in pixels kept between the canvas edge and the thumbnail.
	 */
	private static final int MARGIN = 3;

	private Canvas _overview;

	private Thumbnail _thumbnail;

	private IFigure _printableLayer;

	private Viewport _viewport;

	/**
	 * The printable layer is the figure drawn in miniature; the viewport is what the thumbnail's
	 * visible-area box tracks and scrolls.
	 */
	public SFCOutlinePage(IFigure printableLayer, Viewport viewport, 
							GraphicalViewer viewer) {
		super(viewer);
		this._printableLayer = printableLayer;
		this._viewport = viewport;
	}
	
	/**
	 * @see org.eclipse.gef.ui.parts.ContentOutlinePage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		
		// create the overview canvas
		_overview = new Canvas(parent, SWT.NONE);
		
		// create lightweight system on top of SWT control
		LightweightSystem lws = new LightweightSystem(_overview);
		_thumbnail = new ScrollableThumbnail(_viewport);
		_thumbnail.setBorder(new MarginBorder(MARGIN));
		_thumbnail.setSource(_printableLayer);
		lws.setContents(_thumbnail);
	}

	/**
	 * @see org.eclipse.gef.ui.parts.ContentOutlinePage#dispose()
	 */
	public void dispose() {
		if (_thumbnail != null) {
			_thumbnail.deactivate();
			// deactivated once: the split editor's page may be disposed again
			_thumbnail = null;
		}
		super.dispose();
	}

	/**
	 * @see org.eclipse.gef.ui.parts.ContentOutlinePage#getControl()
	 */
	public Control getControl() {
		// Returns null until createControl has run, which is why setFocus checks for null first.
		return _overview;
	}

	/**
	 * @see org.eclipse.gef.ui.parts.ContentOutlinePage#setFocus()
	 */
	public void setFocus() {
		if (getControl() != null) {
			getControl().setFocus();
		}
	}
}
