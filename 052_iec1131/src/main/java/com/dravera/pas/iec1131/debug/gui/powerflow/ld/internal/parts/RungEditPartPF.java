package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.IBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungWithFold;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.RungLayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.RungLayoutEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.PerformaceTimer;
import com.dravera.pas.iec1131.gui.editor.ld.layout.ILayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.FindIDableNodeByIdVisitor;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.LayerConstants;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.PlatformUI;

/**
 * Main Rung editor part, holding/containing the call node and ladder node
 */
public class RungEditPartPF extends CommonBaseEditPartPF {
	
	/** The minimum height that a node layout must have */
	private final static int DEFAULT_MINIMUM_NODE_HEIGHT = 120;

	/** The rung layout manager */
	private ILayoutManager _layoutManager;
	
	/** The power rail EL model cache */
	private ProxyNode _powerRailProxy;

	
	/** The proxy node to position map */
	private Map<ProxyNode, ? extends Object> _proxyNodeToPositionMap;
	
	/** Flag indicating whether in print mode or not */
	private boolean _printMode;
	
	/**  This flag is designed for tracking the first time display of this edit part */
    private boolean isfirstDisplay = true;
    
    
    private LadderPowerFlowView _ladderPowerflowView;
	/**
	 * Constructor.
	 * @param model the rung model
	 * @param ladderPowerFlowView the power flow view
	 * @param visProvider block visibility provider
	 */
	public RungEditPartPF(Rung model, LadderPowerFlowView ladderPowerFlowView,IBlockInterfaceVisibilityProvider visProvider) {
		
		// The model is set first because getModel() is read on the next line to build the power
		// rail proxy.
		setModel(model);
		// This proxy is built without a parent edit part, so the visibility provider passed in is
		// used; refresh() rebuilds it from the parent's provider.
		_powerRailProxy = ProxyModelUtil.convertModelToProxy(getModel().getPowerRail(), visProvider);		
        _layoutManager = ConfigurationInjection.injectRungLayout();
		// The minimum node height is only applied when the injected layout is a RungLayoutManager;
		// other layout managers keep their own default.
		if (_layoutManager instanceof RungLayoutManager) {
			((RungLayoutManager)_layoutManager).setMinimumNodeLayoutHeight(DEFAULT_MINIMUM_NODE_HEIGHT);
		}
		_ladderPowerflowView=ladderPowerFlowView;
	}
	
	
	/**
	 * Get the model
	 * @return the model
	 */
	public Rung getModel() {
		return (Rung)super.getModel();
	}
	
	/**
	 * @see org.eclipse.gef.editparts.AbstractEditPart#createFigure
	 */
	@Override
	protected IFigure createFigure() {
		RungWithFold rungWithFold = new RungWithFold(false);
		return rungWithFold;
	}

	
	/**
	 * Get the figure. 
	 * @return the figure
	 */
	public RungWithFold getFigure() {
		return (RungWithFold) super.getFigure();
	}
	
	/**
	 * Get the content pane
	 * @return the content pane
	 */
	public IFigure getContentPane() {
		return getRungFigure().getContentPane();
	}
	
	/**
	 * Return a list of proxy nodes that make up this rung
	 * @return the proxy list
	 */
	protected List<ProxyNode> getModelChildren() {
		
		 // If the hide ladder is checked then return the empty list.
		if(isRungVisible()) {
			PerformaceTimer.start("GET_MODEL_CHILDREN");
			List<ProxyNode> list = ProxyModelUtil.getAllNodesToRight(_powerRailProxy);
			PerformaceTimer.endAndPrint("GET_MODEL_CHILDREN");
			return list;
		}
		// A hidden rung has no children, so GEF removes its node edit parts on the next refresh
		// and performLayout() then skips layout.
		return Collections.EMPTY_LIST;
	}
	
	/**
	 * To hide or show the rung. return whether rung is visible or not.
	 * @return boolean
	 */
	public boolean isRungVisible() {
		
		// The rung counts as visible when its center figure is visible
		return getRungFigure().getCenter().isVisible();
	}
	
	/**
	 * Create the edit part
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart
	 * @param model the model
	 * @return the edit part
	 */
	@Override
	protected EditPart createChild(Object model) {
		
		// Nodes whose model is a CallSymbol get a call node part; every other proxy becomes a
		// plain ladder node part.
		if (((ProxyNode)model).getModel() instanceof CallSymbol){
			return new CallNodeEditPartPF((ProxyNode)model,_ladderPowerflowView);
		} else {
			return new LadderNodeEditPartPF((ProxyNode)model,_ladderPowerflowView);
		}
	}

	/**
	 * @see org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
	 */
	@Override
	protected void createEditPolicies() {		
		// Policies for children
		installEditPolicy("LayoutEditPolicy", new RungLayoutEditPolicy());
	}
	
	/**
	 * Refresh only rung. 
	 * @param updateLayout whether or not the layout should be updated
	 */
	public void refreshOnlyRung(boolean updateLayout){
		// Both branches run the same refresh, so updateLayout currently has no effect.
		if (updateLayout) {
			super.refresh();
		} else {
			super.refresh();
		}
	}
	
	/**	 * Refresh
	 * @see org.eclipse.gef.editparts.AbstractEditPart#refresh()
	 */
	public void refresh() {
		
		IBlockInterfaceVisibilityProvider visProvider = null; 
		EditPart parent = getParent();
		if (parent instanceof MainEditPartPF) {
			visProvider = ((MainEditPartPF)parent).getBlockVisibilityProvider();
		}
		// The proxy tree is rebuilt on every refresh, so existing children must be pointed at the
		// new proxies before GEF reconciles them by model.
		_powerRailProxy = ProxyModelUtil.convertModelToProxy(getModel().getPowerRail(), visProvider);		
		// This must run before refreshAndUpdateLayout(); otherwise GEF would see the new proxies
		// as unknown models and recreate every child part.
		updateRungEditParts(this, _powerRailProxy);
		refreshAndUpdateLayout();
	}

	/**
	 * @see org.eclipse.gef.editparts.AbstractEditPart#refreshVisuals()
	 */
	protected void refreshVisuals() {
		updateRungLabels();
	}

	/**
	 * Get the rung figure
	 * @return the rung figure
	 */
	public RungFigure getRungFigure() {
		return ((RungWithFold) getFigure()).getRungFigure();
	}
	

	
	/**
	 * Refresh and update the layout
	 */
	private void refreshAndUpdateLayout() {

		// Children are reconciled first so that performLayout() measures the current set of
		// figures.
		super.refresh(); 
		performLayout(); // performs the layout by calling the layout manager
		GEFUtils.refreshChildren(this);
	}

	/**
	* Do layout of the rung by calling the layout manager.
	*/
	private void performLayout() {
		
		// With no children, layout is skipped and _proxyNodeToPositionMap keeps its previous
		// value, which is null before the first layout.
		if (getChildren().size() > 0) {
				PerformaceTimer.start("RUNG_LAYOUT");
				// Spacing is re-read from preferences on each layout, so preference changes take
				// effect on the next refresh.
				setSpacing();
				// The layout result must include both rails, since expandRails() reads their
				// rectangles directly.
				_proxyNodeToPositionMap = _layoutManager.layout(_powerRailProxy, getChildrenFigureSizes());
				// Rails are stretched after layout because their height depends on the lowest
				// node, e.g. nodes ending at y=80 and y=200 give both rails height 200.
				expandRails(_proxyNodeToPositionMap, _powerRailProxy); // expand the rails to the correct size
				PerformaceTimer.endAndPrint("RUNG_LAYOUT");
				// Constraints are applied last, after the rail rectangles have been adjusted in
				// place.
				updateCoordinates(_proxyNodeToPositionMap); 	// Update the controls
		}
	}

	/**
	 * Grab the horizontal and vertical spacing options from prefs and
	 * pass these to the layout manager.
	 */
	private void setSpacing() {
		
		((RungLayoutManager)_layoutManager).setHorizontalSpacing(PlatformUI.getPreferenceStore().getInt("horizontalSpacing"));
		((RungLayoutManager)_layoutManager).setVerticalSpacing(PlatformUI.getPreferenceStore().getInt("verticalSpacing"));
	}

	/**
	 * Given a map of proxy to coordinates, expand the rails to be the correct size
	 * @param coordinates the map of proxy to coordinates
	 * @param powerRailProxy the powerRailProxy
	 */
	private void expandRails(Map<ProxyNode, ? extends Object> coordinates, ProxyNode powerRailProxy) {
		
		// The values are cast to Rectangle, so the layout manager must return Rectangle
		// constraints.
		int rungBottom = findBottom((Collection<Rectangle>) coordinates
				.values());
		Rectangle rec = (Rectangle) coordinates.get(powerRailProxy);
		// Height is set to the bottom coordinate, which equals the full span only when the rail
		// starts at y=0.
		rec.setHeight(rungBottom);

		ProxyNode groundRailProxy = findGroundRail(powerRailProxy);

		rec = (Rectangle) coordinates.get(groundRailProxy);
		rec.setHeight(rungBottom);
	}

	/**
	* Find the bottom
	* @param values the colleciton of rectangle values
	* @return the bottom coordinate
	*/
	private int findBottom(Collection<Rectangle> values) {
		// Starting at 0 means an empty collection, or one with all bottoms above 0, yields 0.
		int maxY = 0;
		for (Rectangle rec : values) {
			if (maxY < rec.getBottom().y)
				maxY = rec.getBottom().y;
		}
		return maxY;
	}

	/**
	 * Find the ground rail attached to the powerRailProxy
	 * @param powerRailProxy the proxy
	 * @return the ground rail proxy
	 */
	private ProxyNode findGroundRail(ProxyNode powerRailProxy) {
		return ProxyModelUtil.findGroundRailProxyNode(powerRailProxy);
	}
	
	
	/**
	 * Update the rung labels
	 */
	private void updateRungLabels(){
		// The comment and label are set before the fold button text, which is built from the label
		// and number.
		updateRungComment();
		updateRunglabel();
		updateRungNumber();
		updateFoldButtonText();
		decorateLadderEditor();
	}

	/**
	 * Update the rung comment
	 */
	private void updateRungComment() {
				
		String comment = getModel().getRungComment();
		getRungFigure().setComment(comment);
	}
	
	/**
	 * Update the fold button...updates button with combination of rung number and label text.
	 */
	private void updateFoldButtonText() {
		
		RungWithFold rungWithFold = (RungWithFold)getFigure();
		// Example: rung number 3 with label START gives "3 START".
		rungWithFold.getFoldButton().setText(getRungFigure().getRungNumber() + " " + getRungFigure().getRungLabelText()); 
	}
	
	/**
	 * Update the rungLabel
	 */
	private void updateRunglabel() {
		
		String rungLabel = getModel().getLabel().getName();
		getRungFigure().setRungLabelText(rungLabel);
	}


	/**
	 * Update the rung number
	 */
	private void updateRungNumber() {
		
		getRungFigure().setRungNumber(getModel().getNumber());
	}

	/**
	 * Update the rung edit parts by switching out the old models with
	 * the new updated models for those edit parts.
	 */
	private void updateRungEditParts(RungEditPartPF rep, ProxyNode ppm) {
		
		List<ProxyNode> models = ProxyModelUtil.getAllNodesToRight(ppm);
		Map<INode, ProxyNode> nodeToProxy = ProxyModelUtil.map(models);
		
		// get the current editparts and query their models.
		Iterator i = rep.getChildren().iterator();
		while ( i.hasNext()) {
			
			// Every child is cast to LadderNodeEditPartPF, so call node parts must also be of that
			// type.
			LadderNodeEditPartPF nep = (LadderNodeEditPartPF) i.next();
			ProxyNode old = nep.getModel();

			// Matching is by the underlying INode, so a part whose node no longer exists keeps its
			// old proxy until GEF removes it.
			if (nodeToProxy.containsKey(old.getModel())) {
				ProxyNode newProxy = nodeToProxy.get(old.getModel());
				nep.updateModel(newProxy);
			}
		}
	}
	
	/**
	 * Cause all rungs below this rung to refresh themselves
	 */
	private void refreshAllRungsBelow() {
		
		List<?> children = this.getParent().getChildren();
		int idx = children.indexOf(this);
		// Only siblings after this rung are refreshed; if this rung is not a child, indexOf gives
		// -1 and all siblings refresh.
		for (int i = idx + 1; i < children.size(); i++) {
			EditPart ep = (EditPart) children.get(i);
			ep.refresh();
		}	
	}
	
	/**
	 * Get the figure sizes based on the preferred size for that style.
	 * @return the map of proxies to size.
	 */
	private Map<ProxyNode, Dimension> getChildrenFigureSizes() {
		Map<ProxyNode,Dimension> sizes = new HashMap<ProxyNode, Dimension>();
		for (Object child : getChildren()) {
			LadderNodeEditPartPF ep = (LadderNodeEditPartPF) child;
			Dimension size = ep.getFigure().getPreferredSize();
			// Sizes are keyed by the proxy object, so they must match the proxies passed to layout
			// in the same pass.
			sizes.put(ep.getModel(), size);
		}
		return sizes;
	}
	
	
	/**
	 * Update the coordinates in the ladder view for the edit parts using the maps supplied by
	 * the layout manager.
	 * @param coordinates Map of proxies to coordinates
	 */
	private void updateCoordinates(Map<ProxyNode, ? extends Object> coordinates) {
	
		for (Map.Entry<ProxyNode, ? extends Object> set : coordinates.entrySet()) {
			// Each laid-out proxy, including the rails, is expected to have a registered edit
			// part; an unregistered one gives null here and fails on getFigure().
			LadderNodeEditPartPF nep = (LadderNodeEditPartPF) getViewer().getEditPartRegistry().get(set.getKey());
			setCoordinate(nep.getFigure(), set.getValue());
		}
	}
	
	
	/**
	 * Set the coordinates of the figure via the constraint
	 * @param figure the figure (non-null)
	 * @param constraint the constraint
	 */
	private void setCoordinate(IFigure figure, Object constraint) {
		
		// Get the content pane....and call setConstraint. 
		getContentPane().setConstraint(figure, constraint);
	}
	
	/**
	 * Return the height of the label from the top of erweditpart to the top of the panel where actual
	 * rung drawing is placed. 
	 * @return
	 */
	public int getRungCommentHeight() {
		// The difference is measured in the rung's own coordinates, from the outer figure top to
		// the drawing pane top.
		int start = getFigure().getLocation().y;
		int end = getRungFigure().getContentPane().getBounds().getLocation().y;
		return end - start;
	}

	/**
	 * Get the primary layer
	 * @return the primary layer
	 */
	public IFigure getPrimaryLayer() {
		return getLayer(LayerConstants.PRIMARY_LAYER);
	}


	/**
	 * Get the proxy node to coordinates map for this rung.
	 * @return the map
	 */
	public Map<ProxyNode,? extends Object> getCoordinates() {
		return _proxyNodeToPositionMap;
	}
	
	/**
	 * Underline the rung label in the color matching the marker severity
	 * @param marker the marked to decorate the ID on
	 */
	@Override
	protected void decorateAndFancify(IMarker marker, DecoratingVarsInfo decoratingVarsInfo, String id) {
		FindIDableNodeByIdVisitor<INode> findNodeVisitor = new FindIDableNodeByIdVisitor<INode>(id);
		findNodeVisitor.doSwitch(getModel());
		IWithID withId = findNodeVisitor.getNode();
		
		if (withId != null) {
			
			// Any severity other than warning, including a missing attribute (-1), is shown in the
			// error color.
			Color color = SWTConstants.ERROR_COLOR;
	        if (IMarker.SEVERITY_WARNING == marker
	                .getAttribute(IMarker.SEVERITY, -1))
	        {
	            color = SWTConstants.WARNING_COLOR;
	        }
	        // The found node is cast to WithName, so IDs reaching this part must belong to named
	        // nodes.
	        decorateRungLabel(color,(WithName) withId );
		}	
	}

	/**
	 * Underline the rung label
	 * @param color the error color
	 * @param withName the model's name information
	 */
	private void decorateRungLabel(Color color,WithName withId) {
		
		getRungFigure().getRungLabel().setUnderLineProperty(color);
	}
	
	/**
	 * Remove the rung label underline decoration
	 */
	@Override
	protected void removeDecorations() {
		getRungFigure().getRungLabel().setUnderLineProperty(null);
	}

	/**
	 * This hides the whole rung figure, while isRungVisible() checks only its center figure.
	 */
	public void setRungVisible(boolean value) {
		getRungFigure().setVisible(value);
	}
}
