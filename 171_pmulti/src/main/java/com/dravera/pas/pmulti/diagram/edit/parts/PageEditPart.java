package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.linedrawing.RouteEventLog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.AbstractPmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterBlocksAction.FilterBlocksType;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction.FilterInterfacePointsType;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramUpdater;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramEditDomain;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * The edit part of a multi page: its children are the page's cells (the input and output rows and
 * the grid of blocks), its connections the page's wires. A page of a component block type is
 * shown either as the type or as one of its instances (the navigation bar chooses it).
 * 
 * @generated NOT
 */
public class PageEditPart extends DiagramEditPart {

	/**
	 * The type of the diagrams of multi pages.
	 * 
	 * @generated
	 */
	public static final String MODEL_ID = "Pmulti"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final String VISUAL_ID = "1000"; //$NON-NLS-1$

	/**
	 * Where the page is shown: in an editor, or off screen (for printing, as a whole or in detail).
	 */
	public enum State {
		ONSCREEN, OFFSCREEN_OVERVIEW, OFFSCREEN_DETAIL
	}

	/** The page edit parts shown in editors, by page. */
	private static final Map<Page, PageEditPart> PAGE_EDIT_PARTS = new HashMap<Page, PageEditPart>();

	/** The page edit part that was last shown in an editor. */
	private static PageEditPart lastOnscreen;

	private State state = State.OFFSCREEN_DETAIL;

	/** The instance or type the page is shown as: a program instance, a component instance or the type. */
	private Link typeOrInstanceReferred;

	private TBlockInstance referredBlock;

	private final RouteEventLog routeEventLog = new RouteEventLog();

	private boolean refreshEnabled = true;

	private boolean refreshing;

	public PageEditPart(View view) {
		super(view);
	}

	/**
	 * @return the page edit part of the active multi editor, else the one last shown, or null
	 */
	public static PageEditPart getCurrent() {
		PmultiDiagramEditor editor = PmultiDiagramEditor.getCurrent();
		if (editor != null && editor.getDiagramEditPart() instanceof PageEditPart) {
			return editor.getPageEditPart();
		}
		return lastOnscreen != null && lastOnscreen.isActive() ? lastOnscreen : null;
	}

	/**
	 * @return the page edit part that shows the page in an editor, or null
	 */
	public static PageEditPart getPageEditPart(Page page) {
		return PAGE_EDIT_PARTS.get(page);
	}

	/**
	 * Forgets the edit part of the page (its editor is closed).
	 */
	public static void removePageEditPart(Page page) {
		PageEditPart part = PAGE_EDIT_PARTS.remove(page);
		if (part != null && part == lastOnscreen) {
			lastOnscreen = null;
		}
	}

	public Page getPage() {
		Object element = resolveSemanticElement();
		return element instanceof Page ? (Page) element : null;
	}

	@Override
	public Diagram getDiagramView() {
		return (Diagram) getModel();
	}

	public void setState(State state) {
		this.state = state;
		if (state == State.ONSCREEN && getPage() != null) {
			PAGE_EDIT_PARTS.put(getPage(), this);
			lastOnscreen = this;
		}
	}

	public State getState() {
		return state;
	}

	@Override
	public void activate() {
		super.activate();
		if (state == State.ONSCREEN && getPage() != null) {
			PAGE_EDIT_PARTS.put(getPage(), this);
			lastOnscreen = this;
		}
	}

	@Override
	public TransactionalEditingDomain getEditingDomain() {
		Page page = getPage();
		return page == null || page.getProject() == null ? super.getEditingDomain()
				: MultiModelUtils.getTransactionalEditingDomain(page.getProject());
	}

	/**
	 * @return the edit domain of the viewer
	 */
	public IDiagramEditDomain getDiagramEditDomain() {
		return getViewer() == null ? null : (IDiagramEditDomain) getViewer().getEditDomain();
	}

	// ---- the type or instance the page is shown as

	/**
	 * @return whether the page is shown as a component block type rather than as an instance
	 */
	public boolean isTypeEditor() {
		Page page = getPage();
		if (page == null || page.isTopPage() || page.getCbType() == null) {
			return false;
		}
		return typeOrInstanceReferred == null || typeOrInstanceReferred.equals(page.getCbType().getLink());
	}

	/**
	 * Shows the page as the instance (or the type) of the link.
	 */
	public void setTypeOrInstanceReferred(Link link) {
		typeOrInstanceReferred = link;
		referredBlock = null;
		refreshNavigationBar();
	}

	/**
	 * Shows the page as the given instance.
	 */
	public void setTypeOrInstanceReferredBlock(TBlockInstance instance) {
		referredBlock = instance;
		typeOrInstanceReferred = instance == null ? null : instance.getLink();
		refreshNavigationBar();
	}

	/**
	 * @return the instance the page is shown as: the given one, the one its link names now, or for
	 *         a program the program's instance; null for a type
	 */
	public TBlockInstance getTypeOrInstanceReferredTBlock() {
		if (referredBlock != null) {
			return referredBlock;
		}
		Page page = getPage();
		if (page == null || isTypeEditor()) {
			return null;
		}
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(page);
		if (project == null) {
			return null;
		}
		Link link = typeOrInstanceReferred;
		if (link == null && page.isTopPage() && page.getPageDefinition() != null) {
			link = page.getPageDefinition().getLink();
		}
		if (link == null) {
			return null;
		}
		ITInstance instance = MultiInstanceController.getInstance(project).findInstance(link);
		return instance instanceof TBlockInstance ? (TBlockInstance) instance : null;
	}

	/**
	 * The type or instance the page refers to was renamed: the page follows it.
	 */
	public void updateReferredAddressForType(Link oldAddress, Link newAddress) {
		if (typeOrInstanceReferred != null && typeOrInstanceReferred.equals(oldAddress)) {
			typeOrInstanceReferred = newAddress;
			referredBlock = null;
		}
	}

	/**
	 * @return the title the navigation bar shows: the page's name, for an instance its path
	 */
	public String getPageTitle() {
		Page page = getPage();
		if (page == null) {
			return ""; //$NON-NLS-1$
		}
		TBlockInstance instance = isTypeEditor() ? null : getTypeOrInstanceReferredTBlock();
		if (instance != null && !page.isTopPage()) {
			return instance.getInstancePathAsString();
		}
		String name = page.getPageDefinition() != null ? page.getPageDefinition().getDisplayName() : null;
		return name != null ? name : page.getName();
	}

	public void refreshNavigationBar() {
		AbstractPmultiDiagramEditor editor = getEditor();
		if (editor instanceof PmultiDiagramEditor) {
			((PmultiDiagramEditor) editor).refreshNavigationBar();
		}
	}

	/**
	 * @return the editor showing this page edit part, or null
	 */
	private AbstractPmultiDiagramEditor getEditor() {
		if (!PlatformUI.isWorkbenchRunning() || PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null) {
			return null;
		}
		for (IEditorReference ref : PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences()) {
			IEditorPart part = ref.getEditor(false);
			if (part instanceof AbstractPmultiDiagramEditor && ((AbstractPmultiDiagramEditor) part).getDiagramEditPart() == this) {
				return (AbstractPmultiDiagramEditor) part;
			}
		}
		return null;
	}

	/**
	 * @return whether the page shows the execution order of an instance (its wires carry the
	 *         execution connections)
	 */
	public boolean hasExecConnection() {
		return PmultiGUIUtil.isShowExecutionOrderOn() && getTypeOrInstanceReferredTBlock() != null;
	}

	/**
	 * @return whether a block or interface filter of the editor hides part of the page
	 */
	public boolean isEditorFiltered() {
		AbstractPmultiDiagramEditor editor = getEditor();
		return editor != null && (editor.getFilterBlocksType() != FilterBlocksType.DEFAULT_FILTER
				|| editor.getFilterInterfacePointsType() != FilterInterfacePointsType.DEFAULT_FILTER);
	}

	/**
	 * Resets the execution order of the project; the instance cache is built again.
	 */
	public void resetExecutionSeqNum() {
		IPasProject project = getPage() == null ? null : PlatformLogicPlugin.getProjectManager().getPasProject(getPage());
		if (project != null) {
			PmultiGUIUtil.resetProjectExeOrder(project);
		}
	}

	/**
	 * Resets the execution order of the project, keeping the instance cache.
	 */
	public void resetExecutionSeqNumLeaveInstanceCache() {
		IPasProject project = getPage() == null ? null : PlatformLogicPlugin.getProjectManager().getPasProject(getPage());
		if (project != null) {
			MultiUtils.resetProjectExeOrderLeaveInstanceCache(project);
		}
	}

	/**
	 * @return whether the blocks of the instance the page shows have their execution order numbers
	 */
	public boolean isExecutionSeqNumCalculatedAlready() {
		TBlockInstance instance = getTypeOrInstanceReferredTBlock();
		if (instance == null) {
			return false;
		}
		for (TBlockInstance child : instance.getBlockInstances()) {
			if (child.getExecutionSeqNum() != null && !child.getExecutionSeqNum().isEmpty()) {
				return true;
			}
		}
		return false;
	}

	// ---- the grid

	/**
	 * @return the cells hidden by a block above them that is taller than one cell; the list finds
	 *         a grid position by its column and row
	 */
	public List<GridPosition> getInvisibleCells() {
		List<GridPosition> cells = new ArrayList<GridPosition>() {
			private static final long serialVersionUID = 1L;

			@Override
			public int indexOf(Object o) {
				if (o instanceof GridPosition) {
					GridPosition gp = (GridPosition) o;
					for (int i = 0; i < size(); i++) {
						if (get(i).getX() == gp.getX() && get(i).getY() == gp.getY()) {
							return i;
						}
					}
				}
				return -1;
			}

			@Override
			public boolean contains(Object o) {
				return indexOf(o) >= 0;
			}
		};
		Page page = getPage();
		if (page == null) {
			return cells;
		}
		for (AbstractBlock block : page.getFunctionBlocks()) {
			GridPosition position = page.getGridPositionForBlock(block);
			if (position == null) {
				continue;
			}
			for (int i = 1; i < GridLayoutProvider.getNumberOfCells(block); i++) {
				GridPosition hidden = PmultiFactory.eINSTANCE.createGridPosition();
				hidden.setX(position.getX());
				hidden.setY(position.getY() + i);
				cells.add(hidden);
			}
		}
		return cells;
	}

	/**
	 * @return the area of the page that is printed: all its columns and rows
	 */
	public Rectangle getBoundsForPageBreaks() {
		Page page = getPage();
		if (page == null) {
			return new Rectangle();
		}
		int width = GridLayoutProvider.getXPos(page.getColumns() + 2);
		int height = GridLayoutProvider.getYPos(page.getRows());
		Rectangle bounds = new Rectangle(0, 0, width, height);
		return bounds.union(getContentPane().getBounds());
	}

	/**
	 * Tells the page's editor to draw its page breaks again.
	 */
	public void refreshPageBreaks() {
		getFigure().repaint();
	}

	/**
	 * @return for each column the names shortened on it (the names that are wider than a block)
	 */
	public List<List<String>> getTruncatedNames() {
		List<List<String>> names = new ArrayList<List<String>>();
		Page page = getPage();
		if (page == null) {
			return names;
		}
		for (int column = 0; column < page.getColumns() + 2; column++) {
			names.add(new ArrayList<String>());
		}
		for (Object child : getChildren()) {
			if (!(child instanceof AbstractContainerEditPart)) {
				continue;
			}
			for (Object block : ((EditPart) child).getChildren()) {
				if (block instanceof AbstractBlockEditPart) {
					AbstractBlock ab = ((AbstractBlockEditPart) block).getAbstractBlock();
					int column = getColumn(ab);
					if (ab.getName() != null && ab.getName().length() > GridLayoutProvider.getStandardBlockWidth() / 7 && column < names.size()) {
						names.get(column).add(ab.getName());
					}
				}
			}
		}
		return names;
	}

	private int getColumn(AbstractBlock block) {
		Page page = getPage();
		if (block instanceof AbstractLadderBlock) {
			return page.getInputBlocks().contains(block) ? 0 : page.getColumns() + 1;
		}
		GridPosition gp = page.getGridPositionForBlock(block);
		return gp == null ? 0 : gp.getX() + 1;
	}

	// ---- refresh and routing

	public RouteEventLog getRouteEventLog() {
		return routeEventLog;
	}

	public void disableRefresh() {
		refreshEnabled = false;
	}

	public void enableRefresh() {
		refreshEnabled = true;
	}

	/**
	 * Brings the views in line with the page and refreshes every edit part of the page.
	 */
	public void refreshBlocks() {
		if (!refreshEnabled || refreshing || getDiagramView() == null) {
			return;
		}
		refreshing = true;
		try {
			PmultiDiagramUpdater.synchronize(getDiagramView());
			refreshAll(this);
		} finally {
			refreshing = false;
		}
	}

	private static void refreshAll(EditPart part) {
		part.refresh();
		for (Object child : new ArrayList<Object>(part.getChildren())) {
			refreshAll((EditPart) child);
		}
		if (part instanceof org.eclipse.gef.GraphicalEditPart) {
			for (Object connection : new ArrayList<Object>(((org.eclipse.gef.GraphicalEditPart) part).getSourceConnections())) {
				((EditPart) connection).refresh();
			}
		}
	}

	/**
	 * Lays the page out again: the cells and blocks take their places and the wires are routed.
	 */
	public void relayout() {
		refreshBlocks();
		getFigure().revalidate();
		forceRouting();
	}

	/**
	 * Routes the wires of the page for the first time.
	 */
	public void forceInitialRouting() {
		forceRouting();
	}

	/**
	 * Routes the wires again and notes the problems: a gap between two columns through which more
	 * wires run than fit into it (a wire needs 4 pixels).
	 */
	public void forceRouting() {
		routeEventLog.clear();
		Page page = getPage();
		if (page == null) {
			return;
		}
		Map<Integer, Integer> wiresPerGap = new HashMap<Integer, Integer>();
		for (Connection connection : page.getConnections()) {
			BlockInterface out = connection.getOutputInterface();
			BlockInterface in = connection.getInputInterface();
			if (out == null || in == null || out.getBlock() == null || in.getBlock() == null) {
				continue;
			}
			int from = getColumn(out.getBlock());
			int to = getColumn(in.getBlock());
			for (int gap = Math.min(from, to); gap < Math.max(from, to); gap++) {
				Integer count = wiresPerGap.get(gap);
				wiresPerGap.put(gap, count == null ? 1 : count + 1);
			}
		}
		int gapWidth = page.getWidthBetweenColumns() > 0 ? page.getWidthBetweenColumns() : GridLayoutProvider.getStandardGapX();
		for (int count : wiresPerGap.values()) {
			if (count * 4 > gapWidth) {
				routeEventLog.add(RouteEventLog.RouteEvent.VERTICAL_DETAILED_ROUTING_CONGESTED);
			}
		}
		for (Object connection : getViewer() == null ? new ArrayList<Object>() : new ArrayList<Object>(getViewer().getEditPartRegistry().values())) {
			if (connection instanceof ConnectionEditPart) {
				((ConnectionEditPart) connection).getFigure().revalidate();
			}
		}
	}

	/**
	 * A change of the page (its cells, blocks or wires) brings the views in line.
	 */
	@Override
	protected void handleNotificationEvent(Notification notification) {
		if (notification.getNotifier() instanceof View) {
			return;
		}
		refreshBlocks();
	}

	@Override
	public void deactivate() {
		super.deactivate();
		if (lastOnscreen == this) {
			lastOnscreen = null;
		}
	}

	/** @return the edit part of the block on this page, null when it is not shown */
	public com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart getBlockEditPart(
			com.dravera.pas.pmulti.pmultiModel.AbstractBlock block) {
		if (getViewer() == null) {
			return null;
		}
		for (Object part : getViewer().getEditPartRegistry().values()) {
			if (part instanceof com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart
					&& ((com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart) part).getAbstractBlock() == block) {
				return (com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart) part;
			}
		}
		return null;
	}
}
