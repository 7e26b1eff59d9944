/*
 * Builds the ladder editor's part control as a palette splitter. The splitter holds the GEF viewer
 * and, when the ruler handler gives a figure, a ruler canvas taken from the diagram's right edge.
 * createPartControl makes the splitter first, because initializeGraphicalViewer dereferences it.
 * Only after super.createPartControl does it hand the splitter the viewer's control. A palette
 * page asked for before the splitter exists is kept and linked once the splitter is made; later
 * pages link themselves when their control is created.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.iec1131.gui.editor.AGraphicalEditor;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerHandler;
import com.dravera.pas.platform.gui.palette.filter.PaletteWithFilterViewerProvider;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.internal.InternalGEFPlugin;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.palette.FlyoutPaletteComposite;
import org.eclipse.gef.ui.palette.FlyoutPaletteComposite.FlyoutPreferences;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.gef.ui.views.palette.PalettePage;
import org.eclipse.gef.ui.views.palette.PaletteViewerPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchPage;

/**
 * The ladder editor's base: a graphical editor in a flyout palette composite (instead of the sash
 * form of GEF's GraphicalEditorWithFlyoutPalette), with the overview ruler of the editor's markers
 * as a strip at the right of the diagram.
 */
@SuppressWarnings("rawtypes")
public abstract class LDGraphicalEditorWithFlyoutPalette extends AGraphicalEditor {

	private PaletteViewerProvider provider;

	private LDFlyoutPaletteComposite splitter;

	/**
	 * Palette view page. It hands its viewer to the splitter on creation and takes it back on
	 * dispose.
	 */
	protected class CustomPalettePage extends PaletteViewerPage {
		public CustomPalettePage(PaletteViewerProvider provider) {
			super(provider);
		}

		@Override
		public void createControl(Composite parent) {
			// The page's viewer exists only after super.createControl. With no splitter yet,
			// createPartControl links a page kept from getAdapter.
			super.createControl(parent);
			if (splitter != null)
				splitter.setExternalViewer(viewer);
		}

		@Override
		public void dispose() {
			// The viewer is taken back from the splitter before super.dispose disposes it.
			if (splitter != null)
				splitter.setExternalViewer(null);
			super.dispose();
		}

		public PaletteViewer getPaletteViewer() {
			return viewer;
		}
	}

	/**
	 * The flyout palette composite with the overview ruler beside the diagram.
	 */
	private static class LDFlyoutPaletteComposite extends FlyoutPaletteComposite {

		private final IOverviewRulerHandler _overviewRulerHandler;
		private Control _graphicalControl;
		private FigureCanvas _rulerCanvas;

		LDFlyoutPaletteComposite(Composite parent, int style, IWorkbenchPage page, PaletteViewerProvider pvProvider,
				FlyoutPreferences preferences, IOverviewRulerHandler overviewRulerHandler) {
			super(parent, style, page, pvProvider, preferences);
			_overviewRulerHandler = overviewRulerHandler;
		}

		@Override
		public void setGraphicalControl(Control graphicalViewer) {
			super.setGraphicalControl(graphicalViewer);
			_graphicalControl = graphicalViewer;
			// There is no canvas without a handler or a figure. The null check on _rulerCanvas
			// keeps repeated calls from adding a second canvas.
			IFigure rulerFigure = _overviewRulerHandler == null ? null : _overviewRulerHandler.getOverviewRulerFigure();
			if (rulerFigure != null && _rulerCanvas == null) {
				_rulerCanvas = new FigureCanvas(this, SWT.NONE);
				_rulerCanvas.setScrollBarVisibility(FigureCanvas.NEVER);
				_rulerCanvas.setContents(rulerFigure);
			}
			// layout(true) applies the ruler split below at once.
			layout(true);
		}

		@Override
		public void layout(boolean changed) {
			super.layout(changed);
			// Nothing is split when no ruler canvas exists or the diagram control is missing or
			// disposed.
			if (_rulerCanvas == null || _graphicalControl == null || _graphicalControl.isDisposed()) {
				return;
			}
			Rectangle area = _graphicalControl.getBounds();
			// The diagram's bounds, as super.layout left them, give up the handler's width, capped
			// at the diagram's width, on the right. For example, a diagram at x 0 and 500 wide
			// with a 12 ruler becomes 488 wide, with the ruler at x 488 and 12 wide; a diagram 8
			// wide gives all 8 to the ruler.
			int width = Math.min(_overviewRulerHandler.getOverviewRulerWidth(), area.width);
			_graphicalControl.setBounds(area.x, area.y, area.width - width, area.height);
			_rulerCanvas.setBounds(area.x + area.width - width, area.y, width, area.height);
		}
	}

	private CustomPalettePage page;

	private FlyoutPreferences palettePreferences;

	public abstract IOverviewRulerHandler getOverviewRulerHandler();

	@Override
	protected void createGraphicalViewer(Composite parent) {
		// The program's own scrolling viewer replaces GEF's default. It is configured, hooked and
		// initialized in that order once its control exists.
		GraphicalViewer viewer = new LDScrollingGraphicalViewer();
		viewer.createControl(parent);
		setGraphicalViewer(viewer);
		configureGraphicalViewer();
		hookGraphicalViewer();
		initializeGraphicalViewer();
	}

	/**
	 * This replaces the superclass's initialization and needs splitter already set.
	 */
	@Override
	protected void initializeGraphicalViewer() {
		// hook the viewer to the splitter for DnD.
		splitter.hookDropTargetListener(getGraphicalViewer());
	}

	protected PaletteViewerProvider createPaletteViewerProvider() {
		// Palette viewers come from a provider with a filter, bound to this editor's edit domain.
		return new PaletteWithFilterViewerProvider(getEditDomain());
	}

	protected CustomPalettePage createPalettePage() {
		return new CustomPalettePage(getPaletteViewerProvider());
	}

	@Override
	public void createPartControl(Composite parent) {
		// The splitter exists before super.createPartControl, so the viewer's control is parented
		// to it and initializeGraphicalViewer finds it set.
		splitter = new LDFlyoutPaletteComposite(parent, SWT.NONE, getSite().getPage(), getPaletteViewerProvider(),
				getPalettePreferences(), getOverviewRulerHandler());
		super.createPartControl(splitter);
		splitter.setGraphicalControl(getGraphicalControl());
		// A page made before the splitter existed gets its viewer linked now. It is then dropped
		// so it is not linked twice.
		if (page != null) {
			splitter.setExternalViewer(page.getPaletteViewer());
			page = null;
		}
		// A FigureCanvas shows its vertical scroll bar even when the diagram fits.
		Control control = getGraphicalControl();
		if (control instanceof FigureCanvas) {
			((FigureCanvas) control).setVerticalScrollBarVisibility(FigureCanvas.ALWAYS);
		}
	}

	@Override
	public Object getAdapter(Class type) {
		// Before createPartControl the page is kept for later linking. Afterwards each request
		// gets a new page that links itself on createControl.
		if (type == PalettePage.class) {
			if (splitter == null) {
				page = createPalettePage();
				return page;
			}
			return createPalettePage();
		}
		return super.getAdapter(type);
	}

	protected Control getGraphicalControl() {
		return getGraphicalViewer().getControl();
	}

	/**
	 * The palette's state and width, kept in GEF's preferences; one object, so that what the
	 * editor sets is what the composite reads.
	 */
	protected FlyoutPreferences getPalettePreferences() {
		if (palettePreferences == null) {
			palettePreferences = FlyoutPaletteComposite.createFlyoutPreferences(InternalGEFPlugin.getDefault()
					.getPluginPreferences());
		}
		return palettePreferences;
	}

	protected abstract PaletteRoot getPaletteRoot();

	protected final PaletteViewerProvider getPaletteViewerProvider() {
		// The provider is made once, on first use, through createPaletteViewerProvider. The method
		// is final, so subclasses change the provider only through that factory.
		if (provider == null)
			provider = createPaletteViewerProvider();
		return provider;
	}

	@Override
	protected void setEditDomain(DefaultEditDomain ed) {
		super.setEditDomain(ed);
	}
}
