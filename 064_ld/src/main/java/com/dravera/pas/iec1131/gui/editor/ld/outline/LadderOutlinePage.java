package com.dravera.pas.iec1131.gui.editor.ld.outline;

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

/**
 * Ladder editor specific outline page implementation.
 * <p>
 * Renders a scrollable thumbnail overview of the ladder body.
 * </p>
 */
public class LadderOutlinePage extends ContentOutlinePage {

	/**
	 * Margin of the thumbnail border.
	 */
	private final static int MARGIN = 3;

	/**
	 * The Canvas for drawing the overview. 
	 */
	private Canvas _overview;

	/**
	 * Thumbnail view for the overview.
	 */
	private Thumbnail _thumbnail;

	/**
	 * The editor source.
	 */
	private IFigure _printableLayer;

	/**
	 * The viewport containing the ladder elements.
	 */
	private Viewport _viewport;

	/**
	 * Constructor
	 * Constructs a ladder outline page from its values.
	 * 
	 * @param printableLayer The graphical view of the ladder body displayed in the editor.
	 * @param viewport The viewport of the container of the graphical view.
	 * @param viewer The graphical viewer.
	 */
	public LadderOutlinePage (final IFigure printableLayer, final Viewport viewport, final GraphicalViewer viewer) {
		super(viewer);
		_printableLayer = printableLayer;
		_viewport = viewport;
	}

	/**
	 * Creates an overview control and sets the model (source).
	 * <p>
	 * {@inheritDoc}
	 */
	@Override
	public void createControl(final Composite parent) {
		// The canvas is created here and not in the constructor, so getControl returns null until
		// this method has run; setFocus and dispose both allow for that.
		_overview = new Canvas(parent, SWT.NONE);
		final LightweightSystem lws = new LightweightSystem(_overview);
		// The scrollable thumbnail follows the editor viewport, so the visible region stays marked
		// in the overview as the editor scrolls.
		_thumbnail = new ScrollableThumbnail(_viewport);
		_thumbnail.setBorder(new MarginBorder(MARGIN));
		_thumbnail.setSource(_printableLayer);
		// The thumbnail is set as contents only after its border and source are set up, so the
		// lightweight system first paints a complete thumbnail.
		lws.setContents(_thumbnail);
	}

	/**
	 * Deactivates the thumbnail and disposes the page.
	 */
	@Override
	public void dispose() {
		// The thumbnail is null if createControl never ran, so dispose must also work on a page
		// that was never shown.
		if (_thumbnail != null) {
			_thumbnail.deactivate();
			// deactivated once: the split editor's page may be disposed again
			_thumbnail = null;
		}
		super.dispose();
	}

	/**
	 * Returns the SWT control that renders the overview.
	 * <p>
	 * {@inheritDoc}
	 */
	@Override
	public Control getControl() {
		return _overview;
	}

	/**
	 * Sets the focus to this page.
	 */
	@Override
	public void setFocus() {
		if (getControl() != null) {
			getControl().setFocus();
		}
	}
}
