/*
 * Edits and lays out one ladder-diagram rung as a GEF edit part whose children are proxy nodes
 * reachable from the rung's power rail. Each refresh rebuilds that proxy tree. When a reverse
 * proxy manager is present, it also checks the tree against the model. It then rebinds existing
 * child edit parts to the new proxies, reconciles children, and runs a layout manager whose
 * per-proxy rectangles become constraints in the rung figure's content pane. Folding hides the
 * rung centre, which makes the model-children list empty. Print mode swaps in a page-sized layout
 * manager and forces a fold/unfold cycle so the layout reruns. Note figures of child nodes are
 * mirrored into a separate notes layer as children come and go.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfoUtils;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.actions.PrintUtility;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.IBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.internal.LadderDiagramPlugin;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.RungCommentCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.RungLabelCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.FoldButton;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InterfaceFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungWithFold;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.PrintLayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.RungLayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.ConnectionUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.LadderDirectEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.RungComponentEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.RungLayoutEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.safetyloop.IReverseProxyManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.PerformaceTimer;
import com.dravera.pas.iec1131.gui.editor.ld.layout.ILayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.gui.thread.provider.AccessGUIThreadUtil;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMILoadImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class RungEditPart extends CommonBaseEditPart {

	/**
	 * Built at construction and replaced by setPrint; performLayout casts it to RungLayoutManager
	 * to set host and spacing, so whatever createLayoutManager returns must accept that cast.
	 */
	private ILayoutManager												_layoutManager;
	/**
	 * Root of the proxy tree; rebuilt from the model's power rail on every refresh, and both the
	 * child list and the layout are derived from the nodes to its right.
	 */
	private ProxyNode															_powerRailProxy;
	/**
	 * Set only by setPrint; makes refreshWithPreviewNodes cascade to later rungs and forces the
	 * active colour scheme in decorateAndFancify.
	 */
	private boolean																_printMode;
	/**
	 * Result of the last layout; expandRails casts its values to Rectangle, and updateCoordinates
	 * applies them as figure constraints.
	 */
	private Map<ProxyNode, ? extends Object >			_proxyNodeToPositionMap;
	/**
	 * May be null; then the safety-loop check is skipped and print layout uses an A4 portrait
	 * page.
	 */
	private IReverseProxyManager									_reverseProxyManager;

	
	/**
	 * No reverse proxy manager, normal (non-print) layout and no block-interface visibility
	 * provider.
	 */
	public RungEditPart(Rung model) {
		this(model, null, false, null);
	}
	
	/**
	 * The model must be set before the proxy conversion reads it. The reverse proxy manager must
	 * be assigned before createLayoutManager, because print mode picks its page size from whether
	 * that manager is null.
	 */
	public RungEditPart(Rung model, IReverseProxyManager reverseProxyManager, boolean printLayout, IBlockInterfaceVisibilityProvider visProvider) {
		setModel(model);
		_powerRailProxy = ProxyModelUtil.convertModelToProxy(this.getModel().getPowerRail(), visProvider);
		_reverseProxyManager = reverseProxyManager;
		_layoutManager = createLayoutManager(printLayout);
	}
	
	public Rung getModel() {
		return (Rung)super.getModel();
	}

	/**
	 * LadderUtility applies the selection highlight across the viewer; refreshVisuals then
	 * re-pushes label, comment and number text into the figure.
	 */
	public void highlight(boolean value){
		LadderUtility.highlightSelectedRungs((GraphicalViewer)getViewer(), value, this);
		refreshVisuals();
	}
	
	/**
	 * The fold button calls handleFoldRung. The label hover is bound once here, and again after
	 * each label direct edit.
	 */
	@Override
	protected IFigure createFigure() {
		RungWithFold rungWithFold = new RungWithFold(true);
		FoldButton foldButton = rungWithFold.getFoldButton();
		foldButton.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent event) {

				handleFoldRung();
			}});
		updateHoverForLabel(rungWithFold.getRungFigure());
		return rungWithFold;

	}

	/**
	 * Passes true, so unfolding recomputes colouring info even when the project is inactive. The
	 * full refresh then adds or drops children to match the new visibility.
	 */
	public  void handleFoldRung() {
		toggleFold(true);
		this.refresh();
	}
	
	/**
	 * Reads visibility before flipping it, which sets the direction and the result: a visible rung
	 * is hidden, gets the unfold icon and returns false; a hidden rung is shown and returns true.
	 */
	private boolean toggleFold(boolean enablePrintMode) {
		boolean isRungVisible = isRungVisible();

		getRungFigure().getCenter().setVisible(!isRungVisible);
		
		if (!isRungVisible) {
				getFigure().getFoldIcon().setImage(LadderDiagramPlugin.getDefault().getBundledImage("icon.foldComment"));
		
				// Colouring is recomputed only when an editor and a POU are found; with an
				// inactive project outside print mode, it is replaced by an empty map instead.
				if (getEditorforRung() != null) {
					POU pou = getPOUforRung();
					if (pou != null) {
						
						if (enablePrintMode || PlatformLogicPlugin.getProjectManager().getPasProject(pou).isActive()) {
							/* update colouring map so that variables are displayed */
							Map<String, DecoratingVarsInfo> newFancifyInfo = ColoringInfoUtils.graphicalLangFancify(pou);
							HashMap<String, ColoringInfo> coloringInfoMap = ColoringInfoUtils.getAllInfoForFullRefresh(newFancifyInfo, pou);
							getEditorforRung().setColoringInfo(coloringInfoMap);
						}
						else {
							getEditorforRung().setColoringInfo(Collections.EMPTY_MAP);
						}
					}
				}
				return true;
			}

		getFigure().getFoldIcon().setImage(LadderDiagramPlugin.getDefault().getBundledImage("icon.unfoldComment"));
		return false;
	}
/**
 * Returns the superclass list typed as GraphicalEditPart, so callers such as removeAllNoteFigures
 * need no casts.
 */
@Override
public List<GraphicalEditPart> getChildren() {

	return super.getChildren();
}

	/**
	 * The parent must be a MainEditPart; any other parent makes the cast throw ClassCastException.
	 */
	private POU getPOUforRung(){
		if (getEditorforRung() != null){
			return ((MainEditPart)getParent()).getLadderEditor().getPou();
		}else {
			return null;
		}
	}
	private LadderEditor getEditorforRung(){

		return ((MainEditPart)getParent()).getLadderEditor();
	}
	

	
	/**
	 * The cast holds because createFigure always builds a RungWithFold.
	 */
	public RungWithFold getFigure() {
		return (RungWithFold) super.getFigure();
	}

	/**
	 * Child node figures live in the inner rung figure's content pane, which is also where
	 * setCoordinate places their constraints.
	 */
	public IFigure getContentPane() {
		return getRungFigure().getContentPane();
	}

	/**
	 * When visible, returns every proxy to the right of the power rail, the same list
	 * findGroundRail searches. When folded, returns an empty list, so the next refresh removes
	 * every child edit part and, through removeChildVisual, its note figure.
	 */
	@SuppressWarnings("unchecked")
	public List<ProxyNode> getModelChildren() {
		if(isRungVisible()){
			PerformaceTimer.start("GET_MODEL_CHILDREN");
			List<ProxyNode> list = ProxyModelUtil.getAllNodesToRight(_powerRailProxy);
			PerformaceTimer.endAndPrint("GET_MODEL_CHILDREN");
			return list;
		} else {
			//not visible
			return Collections.EMPTY_LIST;
		}
	}
	
	/**
	 * Fold state is kept only in the figure, as the centre's visible flag; no model field records
	 * it.
	 */
	public boolean isRungVisible() {
		return getRungFigure().getCenter().isVisible();
	}

	protected EditPart createChild(Object model) {
		return new LadderNodeEditPart((ProxyNode) model);
	}

	/**
	 * Layout, graphical-node and direct-edit roles are served by the ladder-specific policies.
	 */
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new RungLayoutEditPolicy());
		installEditPolicy(GraphicalNodeEditPolicy.GRAPHICAL_NODE_ROLE, new LadderDirectEditPolicy());
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new RungComponentEditPolicy());
	}

	/**
	 * Order matters. The proxy tree is rebuilt with the parent's visibility provider (null when
	 * the parent is not a MainEditPart). It is checked against the shadow model, and existing
	 * children receive the new proxies before the superclass reconciles children and layout runs.
	 */
	public void refresh() {
		IBlockInterfaceVisibilityProvider visProvider = null;
		EditPart parent = this.getParent();
		if(parent instanceof MainEditPart) {
			visProvider = ((MainEditPart) parent).getBlockVisibilityProvider();
		}
		_powerRailProxy = ProxyModelUtil.convertModelToProxy(this.getModel().getPowerRail(), visProvider);
		verifySafetyLoop();
		updateRungEditParts(this, _powerRailProxy);
		refreshAndUpdateLayout();		
	}

	/**
	 * Builds a shadow Rung from the proxy tree and compares it with the model. On
	 * SafetyLoopException the project is marked corrupt by name, and the error dialog and shutdown
	 * run on the UI thread, with syncExec blocking this caller until they finish.
	 */
	private void verifySafetyLoop() {
		if (_reverseProxyManager == null)
			return;
		try {
			Rung shadowRung = getShadowRung();
			_reverseProxyManager.compareModels(getModel(), shadowRung);
		} catch (SafetyLoopException e) {
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(this.getModel());
			PlatformXMILoadImpl.setPasProjectCorrupt(project.getName());
			Display.getDefault().syncExec(new Runnable(){
				public void run() {
					AccessGUIThreadUtil.informUserOfErrorAndShutDown("Safety Loop Exception",
							"There was an error in the safety loop.\nPlease check the log for further details.");
					System.err.println("Safety Failure!");
				}});
		}
	}
	
	/**
	 * Requires a non-null reverse proxy manager; the shadow model is derived from the current
	 * proxy tree only.
	 */
	public Rung getShadowRung() throws SafetyLoopException {
		return _reverseProxyManager.createShadowModel(_powerRailProxy);
	}
	
	/**
	 * Touches only model-derived text and decoration, not children or layout.
	 */
	protected void refreshVisuals() {
		// refresh data that requires the model only
		updateRungLabels();
	}
	
	public RungFigure getRungFigure() {
		return getFigure().getRungFigure();
	}
	
	/**
	 * Layout comes last because it reads the preferred sizes of the child figures that the two
	 * refresh calls have just created or updated.
	 */
	private void refreshAndUpdateLayout() {		
		super.refresh();
		GEFUtils.refreshChildren(this);
		performLayout();		
	}
	
	/**
	 * With no children (for example a folded rung) nothing is laid out, and the previous position
	 * map stays as it was.
	 */
	private void performLayout() {
		if (getChildren().size() > 0) {
			PerformaceTimer.start("RUNG_LAYOUT");
			setSpacing();
			((RungLayoutManager)_layoutManager).setHost(this);
			_proxyNodeToPositionMap = _layoutManager.layout(_powerRailProxy, getChildrenFigureSizes());
			expandRails(_proxyNodeToPositionMap, _powerRailProxy);
			PerformaceTimer.endAndPrint("RUNG_LAYOUT");
			updateCoordinates(_proxyNodeToPositionMap);
		}
	}

	/**
	 * Spacing is read from the workbench preference store on every layout, so preference changes
	 * apply at the next refresh; a missing key yields 0.
	 */
	private void setSpacing() {
		((RungLayoutManager)_layoutManager).setHorizontalSpacing(PlatformUI.getPreferenceStore().getInt("horizontalSpacing"));		
		((RungLayoutManager)_layoutManager).setVerticalSpacing(PlatformUI.getPreferenceStore().getInt("verticalSpacing"));				
	}

	/**
	 * Both rails get the same height. Example: rectangle bottoms of 40, 120 and 95 give rungBottom
	 * 120, and each rail's rectangle height is set to 120. Both rails must have entries in the
	 * map.
	 */
	@SuppressWarnings("unchecked")
	private void expandRails(Map<ProxyNode, ? extends Object > coordinates, ProxyNode powerRailProxy) {
		// get the bottommost point of the entire rung; both rails are expanded to this height
		int rungBottom = findBottom((Collection<Rectangle>) coordinates.values());
		Rectangle rec = (Rectangle) coordinates.get(powerRailProxy);
		rec.setHeight(rungBottom);		
		// find ground rail to expand
		ProxyNode groundRailProxy = findGroundRail(powerRailProxy);
		rec = (Rectangle) coordinates.get(groundRailProxy);
		rec.setHeight(rungBottom);		
	}

	/**
	 * Starts at 0, so an empty collection, or one with only negative bottoms, returns 0.
	 */
	private int findBottom(Collection<Rectangle> values) {
		int maxY = 0;
		for (Rectangle rec : values) {
			if ( maxY < rec.getBottom().y)
				maxY = rec.getBottom().y;
		}
		return maxY;
	}

	/**
	 * Returns the first proxy whose model is a GroundRail, or null when none is to the right of
	 * the power rail.
	 */
	private ProxyNode findGroundRail(ProxyNode powerRailProxy) {
		@SuppressWarnings("unchecked")
		List<ProxyNode> list = ProxyModelUtil.getAllNodesToRight(powerRailProxy);
		for(ProxyNode node : list) {
			if (node.getModel() instanceof GroundRail)
				return node;
		}
		return null;
	}

	/**
	 * Number and label text must be set before updateFoldButtonText, which reads both back from
	 * the figure.
	 */
	private void updateRungLabels() {
		updateRungSuppressions();
		updateRungComment();
		updateRunglabel();
		updateRungNumber();
		updateFoldButtonText();
		decorateLadderEditor();
	}
	/**
	 * Example: rung number 3 with label "Start" gives the button text "3 Start".
	 */
	private void updateFoldButtonText(){
		RungWithFold rungWithFold = getFigure();
		FoldButton foldButton = rungWithFold.getFoldButton();
		foldButton.setText(getRungFigure().getRungNumber()+" "+getRungFigure().getRungLabelText());
	}

	private void updateRunglabel() {
		String rungLabel = this.getModel().getLabel().getName();
		getRungFigure().setRungLabelText(rungLabel);
		
	}

	private void updateRungNumber() {
		getRungFigure().setRungNumber(this.getModel().getNumber());
		
	}

	private void updateRungComment() {
		String comment = this.getModel().getRungComment();
		getRungFigure().setComment(comment);
	}

	/**
	 * Only the first suppression is shown; a null or empty list passes null to the figure.
	 */
	private void updateRungSuppressions() {
		EList<String> suppressions = getModel().getSuppressions();
		String suppressionText = null;
		if(suppressions!=null && !suppressions.isEmpty()){
			suppressionText = suppressions.get(0);
		}
		getRungFigure().setSuppression(suppressionText);
	}

	/**
	 * Maps each underlying INode to its new proxy. Every child whose old proxy wraps a node still
	 * present gets the new proxy; children whose node is gone keep the old proxy, and
	 * super.refresh handles them. All children are assumed to be LadderNodeEditPart.
	 */
	private void updateRungEditParts(RungEditPart rep, ProxyNode ppm) {
		List<ProxyNode> models = ProxyModelUtil.getAllNodesToRight(ppm);

		Map<INode, ProxyNode> nodeToProxy = ProxyModelUtil.map(models);
		Iterator i = rep.getChildren().iterator();
		while (i.hasNext()) {
			LadderNodeEditPart nep = (LadderNodeEditPart) i.next();
			ProxyNode old = (ProxyNode) nep.getModel();
			if (nodeToProxy.containsKey(old.getModel())) {
				ProxyNode newProxy = (ProxyNode) nodeToProxy.get(old.getModel());
				nep.updateModel(newProxy);
			}
		}
	}

	/**
	 * Relayouts without rebuilding the proxy tree or checking the safety loop, then colours the
	 * preview nodes. In print mode, later rungs are refreshed because their print offset is read
	 * from their figure location.
	 */
	public void refreshWithPreviewNodes(Collection<Object> previewNodes) {
		refreshAndUpdateLayout();
		decoratePreviewNodes(previewNodes);
		if (_printMode) {
			refreshAllRungsBelow();
		}
	}
	
	/**
	 * Refreshes only the siblings after this rung in the parent's child order.
	 */
	private void refreshAllRungsBelow() {
		List<?> children = getParent().getChildren();
		int idx = children.indexOf(this);
		for(int i = idx+1; i<children.size(); i++) {
			EditPart ep = (EditPart) children.get(i);
			ep.refresh();
		}
	}
	
	/**
	 * Preview nodes without a registered edit part are skipped. The bottom label of a
	 * CompareContactFigure is coloured only inside the InvisibleRectangleFigure branch. Anchor
	 * children and their interface labels are turned green as well.
	 */
	private void decoratePreviewNodes(Collection<Object> previewNodes) {
		for (Object previewNode : previewNodes) {
			LadderNodeEditPart nep = (LadderNodeEditPart) GEFUtils.findEditPart(getViewer(), previewNode);
			if (nep != null) {
				IFigure iFigure = nep.getFigure();
				iFigure.setForegroundColor(ColorConstants.green);
				if (iFigure instanceof InvisibleRectangleFigure) {
					((InvisibleRectangleFigure)iFigure).getLabel().setForegroundColor(ColorConstants.green);
					if (iFigure instanceof CompareContactFigure)
						((CompareContactFigure)iFigure).getBottomLabel().setForegroundColor(ColorConstants.green);
				}
				for(Object anchorEditPart : nep.getChildren()) {
					if (anchorEditPart instanceof AnchorEditPart) {
						IFigure iAnchorFigure = ((AnchorEditPart)anchorEditPart).getFigure();
						iAnchorFigure.setForegroundColor(ColorConstants.green);
						if (iAnchorFigure instanceof InterfaceFigure) {
							((InterfaceFigure)iAnchorFigure).getInterfaceLabel().setForegroundColor(ColorConstants.green);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Keyed by each child's proxy, the same keys the layout manager returns positions for.
	 */
	private Map<ProxyNode, Dimension > getChildrenFigureSizes() {
		Map<ProxyNode, Dimension > sizes = new HashMap<ProxyNode, Dimension>();
		for (Object child : getChildren()) {
			LadderNodeEditPart ep = (LadderNodeEditPart) child;
			Dimension size = ep.getFigure().getPreferredSize();
			sizes.put(ep.getModel(), size);
		}
		return sizes;
	}
	
	/**
	 * Every key in the map must have an edit part in the viewer's registry; a missing one makes
	 * getFigure throw on null.
	 */
	private void updateCoordinates(Map<ProxyNode, ? extends Object > coordinates) {
		for (Map.Entry<ProxyNode, ? extends Object > entry : coordinates.entrySet()) {
			LadderNodeEditPart nep = (LadderNodeEditPart ) getViewer().getEditPartRegistry().get(entry.getKey());
			setCoordinate(nep.getFigure(), entry.getValue());
		}		
	}

	/**
	 * The constraint is handed to the content pane's layout manager, which positions the child
	 * figure on its next validation.
	 */
	private void setCoordinate(IFigure figure, Object constraint) {
		getContentPane().setConstraint(figure, constraint);
	}

	/**
	 * Handles only direct-edit requests, on an allowed, unprotected rung. A request without a
	 * location gets the rung figure's location. The comment area is tested first. The label branch
	 * is also taken when the extended data under "LabelIdKey" matches the label id ignoring case,
	 * which requires a non-null label id.
	 */
	public void performRequest(Request req) {
		if (LadderUtility.isAllowed(getModel()) && !LadderUtility.isProtected(this) && req.getType() == "direct edit") {
				if (req instanceof DirectEditRequest
						&& ((DirectEditRequest) req).getLocation() == null) {
					((DirectEditRequest) req)
							.setLocation(getRungFigure().getLocation());
				}
			
				if (LadderUtility.isWithinFigure(req, getRungFigure()
						.getCommentLabel())) {
					performDirectEditingOnComment(getRungFigure()
							.getCommentLabel(), getRungFigure().getComment(),
							createCommentSetter());
				} else if (LadderUtility.isWithinFigure(req, getRungFigure()
						.getRungLabel())|| getModel().getLabel().getId().equalsIgnoreCase((String)req.getExtendedData().get("LabelIdKey"))) {
					performDirectEditiingOnLabel(getRungFigure().getRungLabel(),
							getRungFigure().getRungLabelText(),
							createLabelSetter());
					updateHoverForLabel(getRungFigure());
				}
		}
	}

	/**
	 * Binds the model label and this edit part to the label figure; skipped when the rung has no
	 * label.
	 */
	private void updateHoverForLabel(RungFigure rungFigure) {
	
		if(getModel().getLabel()!=null){
		
			rungFigure.getRungLabel().setModelObject(getModel().getLabel(), (RungEditPart)RungEditPart.this);
		}
	}

	/**
	 * The editor calls createCommand with the committed text, producing a RungLabelCommand on this
	 * rung's model.
	 */
	private AbstractLadderDirectEditManager.ITextSetter createLabelSetter() {
		AbstractLadderDirectEditManager.ITextSetter setter = new AbstractLadderDirectEditManager.ITextSetter() {
			public ICommand createCommand(String value) {
				return new RungLabelCommand(getModel(), value);
			}
		};
		return setter;
	}
	
	/**
	 * Same pattern as the label setter, producing a RungCommentCommand instead.
	 */
	private AbstractLadderDirectEditManager.ITextSetter createCommentSetter() {
		AbstractLadderDirectEditManager.ITextSetter setter = new AbstractLadderDirectEditManager.ITextSetter() {
			public ICommand createCommand(String value) {
				return new RungCommentCommand(getModel(), value);
			}
		};
		return setter;
	}
	
	/**
	 * Initial text first passes through resetDefaultBeforeEditing. The label edit manager is
	 * placed over the given figure.
	 */
	private void performDirectEditiingOnLabel(IFigure figure,  String initialText, AbstractLadderDirectEditManager.ITextSetter setter) {
		initialText = resetDefaultBeforeEditing(initialText);
		RungLabelEditManager manager = new RungLabelEditManager(this, 
										new LadderCellEditorLocator(figure), initialText);
		manager.setSetter(setter);
		manager.show();
	}

	
	
	/**
	 * Same flow as label editing, but with the comment edit manager and locator.
	 */
	private void performDirectEditingOnComment(IFigure figure,  String initialText, AbstractLadderDirectEditManager.ITextSetter setter) {
		initialText = resetDefaultBeforeEditing(initialText);
		RungCommentEditManager manager = new RungCommentEditManager(this, 
											new CommentCellEditorLocator(figure), initialText);
		manager.setSetter(setter);
		manager.show();
		
	}

	/**
	 * Print mode takes its page size from PrintUtility preferences when a reverse proxy manager
	 * exists, otherwise from A4 portrait. The x offset is fixed at 25, while the y offset is read
	 * from the content pane's location each time it is asked for. Other modes use the injected
	 * rung layout.
	 */
	@SuppressWarnings("unchecked")
	private ILayoutManager createLayoutManager(boolean printMode) {		
		if (printMode) {
			Figure figure = (Figure)((RungFigure)getRungFigure()).getContentPane();
			Dimension dimension;
			if (_reverseProxyManager != null)
				dimension = PrintUtility.getPreferredPageSize();
			else
				dimension = PrintUtility.getPageSize("A4", "Portrait");
			PrintLayoutManager.IOffsetProvider yOffsetProvider = new YOffsetProvider(figure);
			PrintLayoutManager.IOffsetProvider xOffsetProvider = new XOffsetProvider();
			return new PrintLayoutManager(dimension.width, dimension.height, xOffsetProvider, yOffsetProvider);
		} else {
			return ConfigurationInjection.injectRungLayout();
		} 
	}
	
	/**
	 * Swaps the layout manager and flag. A visible rung is folded and unfolded with forced
	 * revalidation, so refresh runs twice and lays out with the new manager; a folded rung waits
	 * until it is unfolded.
	 */
	public void setPrint(boolean enablePrintMode) {
		_layoutManager = createLayoutManager(enablePrintMode);
		_printMode = enablePrintMode;
		// trigger layout code to rerun with the new layout manager if required
		if (isRungVisible()) {
			setRungVisible(false, true, enablePrintMode);
			setRungVisible(true, true, enablePrintMode);
		}

	}

	/**
	 * Constant left margin of 25 for print layout.
	 */
	private class XOffsetProvider implements PrintLayoutManager.IOffsetProvider {
		public int getOffset() {			
			return 25;
		}
	}
	
	/**
	 * Returns the figure's current y at each call, so the offset follows the rung's position as
	 * earlier rungs grow or shrink.
	 */
	private class YOffsetProvider implements PrintLayoutManager.IOffsetProvider {

		Figure figure;

		public YOffsetProvider(Figure figure) { 
			this.figure = figure;
		}

		public int getOffset() {			
			return figure.getLocation().y;
		}
	}

	/**
	 * Example: wrapper figure at y 100 and content pane at y 140 gives 40, the space above the
	 * rung contents.
	 */
	public int getRungCommentHeight(){
		int start = this.getFigure().getLocation().y;
		int end = this.getRungFigure().getContentPane().getBounds().getLocation().y;
		return end - start;
	}

	public IFigure getPrimaryLayer() {
		return getLayer("Primary Layer");
	}
	
	/**
	 * The underline colour comes from the colouring entry keyed by the label id, or null when
	 * there is no entry. The active colour scheme is used in print mode or when the associated
	 * project is active, and only when a MainEditPart is found.
	 */
	public 	void decorateAndFancify(Map<String, ColoringInfo> allColoringInfo) {
		if (getModel() instanceof Rung){
			Rung r = (Rung) getModel();
			if (r.getLabel()!=null && r.getLabel().getId()!=null){
				ColoringInfo colouringInfo = allColoringInfo.get(r.getLabel().getId());
				Color underlineColor = null;
				if (colouringInfo != null){
					underlineColor = colouringInfo.getUnderlineColor();
				}
				decorateRungLabel(underlineColor, r.getLabel());
			}

			MainEditPart mainEditPart = ConnectionUtils.findMainEditPart(this);
			if(mainEditPart != null) {
				getRungFigure().setActiveColourScheme(_printMode || mainEditPart.isAssociatedProjectActive());
			}
		}
	}

	private void decorateRungLabel(Color color, WithName withId) {
		getRungFigure().getRungLabel().setUnderLineProperty(color);		
	}

	public void setRungVisible(boolean value) {
		setRungVisible(value, false, false);
	}

	/**
	 * Toggles the fold state through toggleFold. With forceRevalidation, the figure is validated
	 * and the rung refreshed, so children and layout follow the new state.
	 */
	public void setRungVisible(boolean value, boolean forceRevalidation, boolean enablePrintMode) {
		toggleFold(enablePrintMode);
		if (forceRevalidation) {
			getFigure().validate();
			refresh();
		} 
	}
	
	/**
	 * Keeps the notes layer in step with child removal; the child must be a LadderNodeEditPart.
	 */
	protected void removeChildVisual(EditPart childEditPart) {
		super.removeChildVisual(childEditPart);
		removeNoteFigure((LadderNodeEditPart) childEditPart);
		
	}
	
	/**
	 * Keeps the notes layer in step with child addition; the child must be a LadderNodeEditPart.
	 */
	protected void addChildVisual(EditPart childEditPart, int index) {
		super.addChildVisual(childEditPart, index);
		addNoteFigure((LadderNodeEditPart) childEditPart);		
	}
	
	/**
	 * The contains check prevents adding the same note figure twice when notes are added again in
	 * bulk.
	 */
	@SuppressWarnings("unchecked")
	private void addNoteFigure(GraphicalEditPart editPart){
		if(editPart instanceof LadderNodeEditPart){
			Optional<NoteEditPart> optionalNote =  ((LadderNodeEditPart) editPart).getNoteEditPart();
			if(optionalNote.isPresent()){
				IFigure child = optionalNote.get().getFigure();
				IFigure notesLayer = this.getLayer("Notes Layer");
				if (!notesLayer.getChildren().contains(child))
					notesLayer.add(child);
			}
		}

	}
	
	
	
	/**
	 * Removes the note figure only if it is in the notes layer, so repeated removal does nothing.
	 */
	@SuppressWarnings("unchecked")
	private void removeNoteFigure(GraphicalEditPart editPart){
		if(editPart instanceof LadderNodeEditPart){
			Optional<NoteEditPart> optionalNote =  ((LadderNodeEditPart) editPart).getNoteEditPart();
			if(optionalNote.isPresent()){
				IFigure child = optionalNote.get().getFigure();
				IFigure notesLayer = this.getLayer("Notes Layer");
				if (notesLayer.getChildren().contains(child))
					notesLayer.remove(child);
			}
		}
	}
	
	/**
	 * Removes the note figures of all current children.
	 */
	void removeAllNoteFigures() {
		List<GraphicalEditPart> childEditParts = this.getChildren();
		childEditParts.forEach(this::removeNoteFigure);	
	}
	
	/**
	 * Adds the note figures of all current children.
	 */
	void addAllNoteFigures() {
		List<GraphicalEditPart> childEditParts = this.getChildren();
		childEditParts.forEach(this::addNoteFigure);
	}
}
