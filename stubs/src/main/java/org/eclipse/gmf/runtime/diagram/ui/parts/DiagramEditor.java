// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.Tool;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.gef.ui.rulers.RulerComposite;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.eclipse.gmf.runtime.gef.ui.palette.customize.PaletteViewerEx;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * An editor that shows a diagram in a graphical viewer, with a palette beside it (unless made
 * without one). The viewer's edit parts come from the edit part service; its contents is the
 * diagram of {@link #getDiagram()}.
 */
public abstract class DiagramEditor extends GraphicalEditorWithFlyoutPalette implements IDiagramWorkbenchPart,
		ITabbedPropertySheetPageContributor {

	private final boolean hasFlyoutPalette;

	private KeyHandler keyHandler;

	private RulerComposite rulerComposite;

	private PaletteRoot paletteRoot;

	public DiagramEditor() {
		this(true);
	}

	public DiagramEditor(boolean hasFlyoutPalette) {
		this.hasFlyoutPalette = hasFlyoutPalette;
		setEditDomain(new DiagramEditDomain(this));
	}

	/**
	 * @return the edit part of the diagram: the contents of the graphical viewer, or null before
	 *         the viewer has a diagram
	 */
	public DiagramEditPart getDiagramEditPart() {
		GraphicalViewer viewer = getGraphicalViewer();
		if (viewer == null || !(viewer.getContents() instanceof DiagramEditPart)) {
			return null;
		}
		return (DiagramEditPart) viewer.getContents();
	}

	/**
	 * @return the diagram shown: the model of the diagram edit part, or null
	 */
	public Diagram getDiagram() {
		DiagramEditPart part = getDiagramEditPart();
		return part != null && part.getModel() instanceof Diagram ? (Diagram) part.getModel() : null;
	}

	public IDiagramGraphicalViewer getDiagramGraphicalViewer() {
		return (IDiagramGraphicalViewer) getGraphicalViewer();
	}

	@Override
	public GraphicalViewer getGraphicalViewer() {
		return super.getGraphicalViewer();
	}

	public IDiagramEditDomain getDiagramEditDomain() {
		return (IDiagramEditDomain) getEditDomain();
	}

	@Override
	public DefaultEditDomain getEditDomain() {
		return super.getEditDomain();
	}

	@Override
	public void createPartControl(Composite parent) {
		if (hasFlyoutPalette) {
			super.createPartControl(parent);
		} else {
			createGraphicalViewer(parent);
		}
	}

	@Override
	protected void createGraphicalViewer(Composite parent) {
		GraphicalViewer viewer = new DiagramGraphicalViewer();
		viewer.createControl(parent);
		setGraphicalViewer(viewer);
		configureGraphicalViewer();
		hookGraphicalViewer();
		initializeGraphicalViewer();
	}

	@Override
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		GraphicalViewer viewer = getGraphicalViewer();
		RootEditPart root = EditPartService.getInstance().createRootEditPart(getDiagram());
		viewer.setRootEditPart(root != null ? root : new RenderedDiagramRootEditPart());
		viewer.setEditPartFactory(EditPartService.getInstance());
		KeyHandler viewerKeyHandler = new GraphicalViewerKeyHandler(viewer).setParent(getKeyHandler());
		viewer.setKeyHandler(viewerKeyHandler);
	}

	@Override
	protected void initializeGraphicalViewer() {
		initializeGraphicalViewerContents();
	}

	/**
	 * Shows the diagram in the viewer.
	 */
	protected void initializeGraphicalViewerContents() {
		Diagram diagram = getDiagramToShow();
		if (diagram != null) {
			getGraphicalViewer().setContents(diagram);
		}
	}

	/**
	 * @return the diagram to show when the viewer is made; by default the one already shown
	 */
	protected Diagram getDiagramToShow() {
		return getDiagram();
	}

	/**
	 * @return the key handler of the editor, the parent of the viewer's key handler
	 */
	protected KeyHandler getKeyHandler() {
		if (keyHandler == null) {
			keyHandler = new KeyHandler();
		}
		return keyHandler;
	}

	/**
	 * @return the zoom manager of the viewer's root edit part, or null
	 */
	protected ZoomManager getZoomManager() {
		RootEditPart root = getGraphicalViewer() == null ? null : getGraphicalViewer().getRootEditPart();
		if (root instanceof org.eclipse.gef.editparts.ScalableFreeformRootEditPart) {
			return ((org.eclipse.gef.editparts.ScalableFreeformRootEditPart) root).getZoomManager();
		}
		return null;
	}

	protected RulerComposite getRulerComposite() {
		return rulerComposite;
	}

	/**
	 * @return the control beside the palette: the ruler composite holding the viewer, if the
	 *         viewer was made in one, else the viewer's control
	 */
	@Override
	protected Control getGraphicalControl() {
		return rulerComposite != null ? rulerComposite : super.getGraphicalControl();
	}

	protected void setRulerComposite(RulerComposite rulerComposite) {
		this.rulerComposite = rulerComposite;
	}

	/**
	 * @return a new palette viewer for the editor's palette
	 */
	protected PaletteViewer constructPaletteViewer() {
		return new PaletteViewerEx();
	}

	/**
	 * Makes the palette viewer the one of the edit domain.
	 */
	protected void hookPaletteViewer(PaletteViewer viewer) {
		getEditDomain().setPaletteViewer(viewer);
	}

	/**
	 * Whether the tool can be run from the keyboard on the diagram (creation tools can).
	 */
	protected boolean toolSupportsAccessibility(Tool tool) {
		return tool instanceof org.eclipse.gef.tools.CreationTool;
	}

	@Override
	protected PaletteRoot getPaletteRoot() {
		// the palette's providers are chosen by the editor's site id: made once the editor has its site
		if (paletteRoot == null && getSite() != null) {
			paletteRoot = createPaletteRoot(null);
		}
		return paletteRoot;
	}

	/**
	 * Makes the palette: the given root, or a new one, filled by the palette service.
	 */
	protected PaletteRoot createPaletteRoot(PaletteRoot existingPaletteRoot) {
		PaletteRoot root = existingPaletteRoot == null ? new PaletteRoot() : existingPaletteRoot;
		org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteService.getInstance().contributeToPalette(this,
				getDiagram(), root);
		return root;
	}

	/**
	 * @return the id under which the property tabs of the editor are contributed: its site's id
	 */
	public String getContributorId() {
		return getSite().getId();
	}

	@Override
	public void dispose() {
		EditPart contents = getGraphicalViewer() == null ? null : getGraphicalViewer().getContents();
		if (contents != null) {
			contents.deactivate();
		}
		super.dispose();
	}
}
