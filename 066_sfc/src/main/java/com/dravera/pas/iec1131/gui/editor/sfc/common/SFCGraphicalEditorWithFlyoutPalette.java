/*
 * Abstract graphical editor that places the diagram viewer inside an SFCFlyoutPaletteComposite,
 * with a palette and an overview ruler handler supplied by subclasses. createPartControl builds
 * the composite first and passes it to the superclass as the parent. It then gives the composite
 * the viewer's control. initializeGraphicalViewer reads the composite field, so the composite must
 * exist before the viewer is created. One lazily made palette viewer provider is shared by the
 * composite and the palette page, and a page's viewer is handed to the composite while that page
 * exists.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.common;

import com.dravera.pas.iec1131.gui.editor.AGraphicalEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCScrollingGraphicalViewer;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerHandler;
import com.dravera.pas.platform.gui.palette.filter.PaletteWithFilterViewerProvider;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.internal.InternalGEFPlugin;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.gef.ui.views.palette.PaletteViewerPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * GEF adaption to inherit our editor from FlyoutPaletteComposite instead of
 * SashForm (like GraphicalEditorWithFlyoutPalette does)
 */
@SuppressWarnings("rawtypes")
public abstract class SFCGraphicalEditorWithFlyoutPalette extends AGraphicalEditor {

	/**
	 * Built on the first call to getPaletteViewerProvider and reused afterwards.
	 */
	private PaletteViewerProvider provider;

	/**
	 * Null until createPartControl runs, so the page callbacks check it before passing their
	 * viewer.
	 */
	private SFCFlyoutPaletteComposite splitter;

	protected class CustomPalettePage extends PaletteViewerPage {
		@SuppressWarnings("unchecked")
		public CustomPalettePage(PaletteViewerProvider provider) {
			super(provider);
		}

		public void createControl(Composite parent) {
			super.createControl(parent);
			if (splitter != null)
				splitter.setExternalViewer(viewer);
		}

		public void dispose() {
			if (splitter != null)
				splitter.setExternalViewer(null);
			super.dispose();
		}

		public PaletteViewer getPaletteViewer() {
			return viewer;
		}
	}

	/**
	 * A page whose viewer must be handed to a newly built composite; createPartControl does that
	 * and then clears the field.
	 */
	private CustomPalettePage page;

	public abstract IOverviewRulerHandler getOverviewRulerHandler();

	protected void createGraphicalViewer(Composite parent) {
		GraphicalViewer viewer = new SFCScrollingGraphicalViewer();
		viewer.createControl(parent);
		setGraphicalViewer(viewer);
		configureGraphicalViewer();
		hookGraphicalViewer();
		// Runs after configuration and hooking so that drop support is attached to a set-up
		// viewer; it uses the splitter field.
		initializeGraphicalViewer();
	}

	protected void initializeGraphicalViewer() {
		// hook the viewer to the splitter for DnD.
		splitter.hookDropTargetListener(getGraphicalViewer());
	}

	protected PaletteViewerProvider createPaletteViewerProvider() {
		return new PaletteWithFilterViewerProvider(getEditDomain());
	}

	protected CustomPalettePage createPalettePage() {
		return new CustomPalettePage(getPaletteViewerProvider());
	}

	public void createPartControl(Composite parent) {
		splitter = new SFCFlyoutPaletteComposite(parent, SWT.NONE, getSite().getPage(), getPaletteViewerProvider(),
				getPalettePreferences(), getOverviewRulerHandler());
		super.createPartControl(splitter);
		// Reads the viewer's control, so it must follow super.createPartControl, which sets the
		// viewer.
		splitter.setGraphicalControl(getGraphicalControl());

		// If this editor is being re-initialized, then the palette page may
		// already exist
		if (page != null) {
			splitter.setExternalViewer(page.getPaletteViewer());
			page = null;
		}
		// always show the vertical scroll bar of the editor
		Control control = getGraphicalControl();
		// Cast only when the control is a FigureCanvas; otherwise the scroll bar setting is
		// skipped.
		if (control instanceof FigureCanvas) {
			FigureCanvas fc = (FigureCanvas) control;
			fc.setVerticalScrollBarVisibility(FigureCanvas.ALWAYS);
		}

	}

	@SuppressWarnings("unchecked")
	public Object getAdapter(Class type) {
		return super.getAdapter(type);
	}

	protected Control getGraphicalControl() {
		return getGraphicalViewer().getControl();
	}

	protected SFCFlyoutPaletteComposite.FlyoutPreferences getPalettePreferences() {
		// Palette preferences are read from GEF's own plugin preference store.
		return SFCFlyoutPaletteComposite
				.createFlyoutPreferences(InternalGEFPlugin.getDefault().getPluginPreferences());
	}

	protected abstract PaletteRoot getPaletteRoot();

	protected final PaletteViewerProvider getPaletteViewerProvider() {
		if (provider == null)
			provider = createPaletteViewerProvider();
		return provider;
	}

	protected void setEditDomain(DefaultEditDomain ed) {
		super.setEditDomain(ed);
	}
}
