/*
 * Places an overview ruler next to the diagram inside the palette composite: setGraphicalControl
 * creates the ruler canvas once, and every layout first lets the flyout composite arrange palette
 * and diagram, then narrows the diagram to make room for the ruler.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.common;

import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerHandler;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.ui.palette.FlyoutPaletteComposite;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchPage;

/**
 * The flyout palette composite of the SFC editor with the overview ruler of the editor's markers
 * as a strip at the right of the diagram.
 */
public class SFCFlyoutPaletteComposite extends FlyoutPaletteComposite {

	private final IOverviewRulerHandler _overviewRulerHandler;
	private Control _graphicalControl;
	private FigureCanvas _rulerCanvas;

	public SFCFlyoutPaletteComposite(Composite parent, int style, IWorkbenchPage page,
			PaletteViewerProvider pvProvider, FlyoutPreferences preferences, IOverviewRulerHandler overviewRulerHandler) {
		super(parent, style, page, pvProvider, preferences);
		_overviewRulerHandler = overviewRulerHandler;
	}

	@Override
	public void setGraphicalControl(Control graphicalViewer) {
		super.setGraphicalControl(graphicalViewer);
		_graphicalControl = graphicalViewer;
		// No handler or no figure means no ruler canvas, and layout then leaves the flyout
		// composite's arrangement unchanged.
		IFigure rulerFigure = _overviewRulerHandler == null ? null : _overviewRulerHandler.getOverviewRulerFigure();
		// The null check keeps a second call from adding another canvas; the first figure stays in
		// use.
		if (rulerFigure != null && _rulerCanvas == null) {
			_rulerCanvas = new FigureCanvas(this, SWT.NONE);
			_rulerCanvas.setScrollBarVisibility(FigureCanvas.NEVER);
			_rulerCanvas.setContents(rulerFigure);
		}
		layout(true);
	}

	/**
	 * Lays out palette and diagram as the flyout composite does, then gives the rightmost columns of
	 * the diagram's area to the overview ruler.
	 */
	@Override
	public void layout(boolean changed) {
		super.layout(changed);
		// _overviewRulerHandler cannot be null past this point, since the canvas is only created
		// when the handler gave a figure.
		if (_rulerCanvas == null || _graphicalControl == null || _graphicalControl.isDisposed()) {
			return;
		}
		Rectangle area = _graphicalControl.getBounds();
		// Clamped to the area's width. Example: an area at x=200, width 500, and a ruler width of
		// 16 give the diagram 484 pixels and place the ruler at x=684 with width 16; a ruler wider
		// than the area takes all of it.
		int width = Math.min(_overviewRulerHandler.getOverviewRulerWidth(), area.width);
		_graphicalControl.setBounds(area.x, area.y, area.width - width, area.height);
		_rulerCanvas.setBounds(area.x + area.width - width, area.y, width, area.height);
	}
}
