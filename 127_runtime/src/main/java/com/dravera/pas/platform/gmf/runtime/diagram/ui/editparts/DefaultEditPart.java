/*
 * Builds a GMF bordered shape whose figure, border items and layout are all driven by a
 * DefaultEditPartDescriptor. createMainFigure wraps a reflectively created shape in a fixed-size
 * node figure. For border items, getSemanticBorderElements fetches the semantic elements through
 * named getters. createBoundsMap then spreads those elements over the descriptor's sides and
 * stores each one's size, side and location under an id, and adjustBorderItemFigure applies one
 * stored entry to a border item figure. Both maps are shared state rewritten by createBoundsMap.
 * External labels are not placed in this part's figure but in a separate container, so
 * removeNotify removes them explicitly.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.DefaultEditPartDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.AbstractBorderItemFigure;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.IBorderItemFigure;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.internal.DiagramUIPlugin;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.handles.MoveHandle;
import org.eclipse.gef.handles.ResizableHandleKit;
import org.eclipse.gmf.runtime.common.core.util.Log;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractBorderedShapeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IBorderItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableShapeEditPolicy;
import org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

public class DefaultEditPart extends AbstractBorderedShapeEditPart implements IBorderItemsOwnerEditPart {
	
	/**
	 * Placement computed for one border item: size and location have already gone through LPtoDP,
	 * and side is a PositionConstants value (-1 until set).
	 */
	public class BorderItemParametersHolder {
		
		public Dimension size = null;
		public int side = -1;
		public Point location = new Point(0, 0);
		
		public BorderItemParametersHolder(Dimension size, int side, Point location) {
			
			this.size = size;
			this.side = side;
			this.location = location;
			
		}
		
	}

	/**
	 * Set by createMainFigure and null before it runs.
	 */
	protected IFigure primaryShape;
		
	/**
	 * Maps border item id to BorderItemParametersHolder; createBoundsMap replaces it with a newly
	 * built map.
	 */
	private Map boundsMap = new HashMap();
	/**
	 * Item count per side, indexed directly by the PositionConstants side value, so the array must
	 * be longer than the largest side used (EAST is 16).
	 */
	private int[] borderItemsDestributionMap = new int[25];
	private DefaultEditPartDescriptor descriptor = null;

	public DefaultEditPart(View view, DefaultEditPartDescriptor descriptor) {
		
		super(view);
		this.descriptor = descriptor;
		borderItemsDestributionMap[PositionConstants.SOUTH] = 0;
		borderItemsDestributionMap[PositionConstants.NORTH] = 0;
		borderItemsDestributionMap[PositionConstants.WEST] = 0;
		borderItemsDestributionMap[PositionConstants.EAST] = 0;
		
	}
	
	public DefaultEditPartDescriptor getDescriptor() {
		
		return descriptor;
		
	}
	
	public Map getBoundsMap() {
		
		return boundsMap;
		
	}
	
	public void setBoundsMap(Map boundsMap) {
		
		this.boundsMap = boundsMap;
		
	}
	
	/**
	 * Returns the array itself, not a copy, so writes through it change this part's state.
	 */
	public int[] getBorderItemsDestributionMap() {
		
		return borderItemsDestributionMap;
		
	}
	
	/**
	 * createBoundsMap writes into the replacement at side-constant indices, so it needs the same
	 * length rule as the field.
	 */
	public void setBorderItemsDestributionMap(int[] portsDestributionMap) {
		
		this.borderItemsDestributionMap = portsDestributionMap;
		
	}

	protected void createDefaultEditPolicies() {
		
		super.createDefaultEditPolicies();
		
		// Replaces the drag policy installed by the superclass with one whose selection handles
		// are a move handle plus resize handles in all eight directions.
		installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, new ResizableShapeEditPolicy() {
	
			protected List createSelectionHandles() {
				
				GraphicalEditPart part = (GraphicalEditPart) getHost();
				List list = new ArrayList();
	
				addMoveHandle(part, list);
				
				ResizableHandleKit.addHandle(part, list, PositionConstants.NORTH);
				ResizableHandleKit.addHandle(part, list, PositionConstants.SOUTH);
				ResizableHandleKit.addHandle(part, list, PositionConstants.WEST);
				ResizableHandleKit.addHandle(part, list, PositionConstants.EAST);
	
				ResizableHandleKit.addHandle(part, list, PositionConstants.NORTH_EAST);
				ResizableHandleKit.addHandle(part, list, PositionConstants.NORTH_WEST);
				ResizableHandleKit.addHandle(part, list, PositionConstants.SOUTH_EAST);
				ResizableHandleKit.addHandle(part, list, PositionConstants.SOUTH_WEST);
	
				return list;
				
			}
		
			private void addMoveHandle(GraphicalEditPart part, List list) {
				
				MoveHandle moveHandle = new MoveHandle(part);
				// Without a border the move handle draws no outline around the selected part.
				moveHandle.setBorder(null);
				list.add(moveHandle);
				
			}
				
		});
		
	}
	
	public EditPolicy getPrimaryDragEditPolicy() {
		
		return getEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE);
		
	}

	/**
	 * Calls each border item descriptor's retrieval method by name on the semantic element, in
	 * descriptor order; createBoundsMap relies on that order. getMethod finds only public
	 * no-argument methods. A failing descriptor is logged and skipped, and no descriptors gives an
	 * empty list.
	 */
	protected List getSemanticBorderElements() {

		List result = new Vector();

		EObject semanticElement = ViewUtil.resolveSemanticElement((View) this.getModel());
		List biDescriptors = descriptor.getBorderItemDescriptors();
		
		if (biDescriptors != null) {
			
			Iterator it = biDescriptors.iterator();

			while (it.hasNext()) {

				DefaultEditPartDescriptor.BorderItemDescriptor biDescriptor = ((DefaultEditPartDescriptor.BorderItemDescriptor) it.next());

				String methodName = biDescriptor.getRetrievalMethodName();

				try {

					Method getter = semanticElement.getClass().getMethod(methodName);
					Object elements = getter.invoke(semanticElement);

					// A returned collection is flattened into the result; anything else, including
					// null, is added as one element.
					if (elements instanceof Collection) {
						
						result.addAll((Collection) elements);
						
					} else {
						
						result.add(elements);
						
					}

				} catch (NoSuchMethodException e) {
					
					ExceptionLogger.logException(e);
					Log.error(DiagramUIPlugin.getInstance(), 9, "Can't get border elements using method " + methodName + ". Method doesn't exist.", e);
					
				} catch (Exception e) {
					
					ExceptionLogger.logException(e);
					Log.error(DiagramUIPlugin.getInstance(), 9, "Can't get border elements using method " + methodName + " due to error: ", e);
					
				}

			}

			return result;

		} else {

			return result;

		}

	}
	
	/**
	 * Splits N elements over the first min(N, sides) descriptor sides; the first N % sides of them
	 * get one extra. For example, 5 elements on [NORTH, EAST] gives NORTH 3 and EAST 2. On north
	 * and south, step = width / count, x starts at step/2 and item width is step/2. For width 120
	 * and 3 items, step is 40, x is 20, 60, 100 and width is 20. On east and west, y steps by
	 * height / count and the item height equals the step.
	 */
	public Map createBoundsMap() {
		
		// Empties the old map in place, so any caller still holding it via getBoundsMap sees it
		// empty; the field is pointed at the new map only when the method returns.
		boundsMap.clear();
		
		Map boundsMap = new HashMap();		
		List borderElements = getSemanticBorderElements();
		
		int borderElementsNum = borderElements.size();
		int[] borderItemsSides = descriptor.getBorderItemsSides();
		int sidesNum = borderItemsSides.length;
		
		// never use more sides than there are border elements
		if (borderElementsNum < sidesNum) {
			
			// Leaves sidesNum equal to borderElementsNum; with zero elements this makes sidesNum
			// zero and an empty map is returned.
			sidesNum -= sidesNum - borderElementsNum;
			
		}
		
		if (sidesNum == 0) {
			
			this.boundsMap = boundsMap;
			return boundsMap;
			
		}
		
		// sidesNum is at least 1 here and never exceeds N, so every used side gets at least one
		// element and the divisions by the side count below cannot hit zero.
		int borderElementsPerSide = borderElementsNum / sidesNum;

		int remainder = borderElementsNum % sidesNum;
		int[] sideBorderItemsCount = new int[borderItemsSides.length];
		
		for (int i = 0; i < sidesNum; i++) {
			
			if (remainder > 0) {
				
				// Only the sides in use are written; entries for other side constants keep
				// whatever value they had.
				borderItemsDestributionMap[borderItemsSides[i]] = sideBorderItemsCount[i] = borderElementsPerSide + 1;
				remainder--;
				
			} else {
				
				sideBorderItemsCount[i] = borderItemsDestributionMap[borderItemsSides[i]] = borderElementsPerSide;
				
			}
			
		}
	
		IMapMode mm = getMapMode();
		Iterator it = borderElements.iterator();
		Dimension size = descriptor.getFigureDescriptor().getSize();
		
		int X1 = 0;
		int Y1 = 0;
		int X2 = size.width;
		int Y2 = size.height;
		
		for (int sideIdx = 0; sideIdx < sidesNum; sideIdx++) {
			
			int side = borderItemsSides[sideIdx];
			int biX = 0;
			int biY = 0;
			int biDeltaX = 0;
			int biDeltaY = 0;
			// Both dimensions start as the border item height; each side case then replaces the
			// dimension that runs along the side.
			int biWidth = descriptor.getBorderItemHeight();
			int biHeight = descriptor.getBorderItemHeight();

			switch (side) {

			case PositionConstants.NORTH:

				biDeltaX = X2 / sideBorderItemsCount[sideIdx];
				biX = biDeltaX / 2;
				biY = Y1 + biHeight / 2;
				biWidth = biDeltaX / 2;
				break;

			case PositionConstants.SOUTH:

				biDeltaX = X2 / sideBorderItemsCount[sideIdx];
				biX = biDeltaX / 2;
				biY = Y2 - biHeight / 2;
				biWidth  = biDeltaX / 2;
				break;

			case PositionConstants.WEST:

				biDeltaY = Y2 / sideBorderItemsCount[sideIdx];
				biX = X1;
				biY = biDeltaY / 2;
				biHeight = biDeltaY;
				break;

			case PositionConstants.EAST:

				biDeltaY = Y2 / sideBorderItemsCount[sideIdx];
				biX = X2;
				biY = biDeltaY / 2;
				biHeight = biDeltaY;
				break;

			// For a side that is not one of the four, both steps stay zero, so all its items share
			// the same point.
			default: break;
			
			}

			// All sides draw from one shared iterator, so each takes a consecutive run of the
			// element list, and the counts add up to exactly N elements.
			for (int sidePortsNum = 0; sidePortsNum < sideBorderItemsCount[sideIdx]; sidePortsNum++) {
				
				Object borderElement = it.next();
				// The descriptor is looked up by the element's runtime class; a null element gets
				// no descriptor and therefore a null id.
				DefaultEditPartDescriptor.BorderItemDescriptor borderItemDescriptor = (borderElement == null) ? null : getDescriptor().getBorderItemDescriptorBySemanticClass(borderElement.getClass());		
				Object borderItemId = getBorderItemId(borderItemDescriptor, borderElement);	
				
				// The entry is still stored, under a null key, so several null-id items, like
				// items with duplicate ids, overwrite one another.
				if (borderItemId == null) {
					
					Log.warning(DiagramUIPlugin.getInstance(), 0, "An id of border item is null. It can cause an unpredictable behaiviour.");
					
				}
				
				int X = biX;
				int Y = biY;
				int W = biWidth;
				int H = biHeight;

				boundsMap.put(borderItemId, new BorderItemParametersHolder(new Dimension(mm.LPtoDP(W), mm.LPtoDP(H)), side, new Point(mm.LPtoDP(X), mm.LPtoDP(Y))));
				
				// deltaY stays zero on north and south, so those items advance along x; on east
				// and west they advance along y.
				if (biDeltaY == 0) {
					
					biX += biDeltaX;
					
				} else {
					
					biY += biDeltaY;
					
				}
				
			}

		}
				
		this.boundsMap = boundsMap;	
		return boundsMap;

	}
	
	/**
	 * Returns the identifier method's result only when the item is non-null, has a descriptor and
	 * its class equals the descriptor's semantic type exactly; a subclass does not match. Any
	 * other case, or a failed call, gives null.
	 */
	private Object getBorderItemId(DefaultEditPartDescriptor.BorderItemDescriptor biDescriptor, Object item) {
		
		Object id = null;

		if (item != null) {
			
			if (biDescriptor != null) {
				
				if (item.getClass().equals(biDescriptor.getSemanticType())) {

					String methodName = biDescriptor.getIdentifierMethodName();

					try {

						Method getter = item.getClass().getMethod(methodName);
						id = getter.invoke(item);

					} catch (NoSuchMethodException e) {
						
						ExceptionLogger.logException(e);
						Log.error(DiagramUIPlugin.getInstance(), 9, "Can't get border element ID using method " + methodName + ". Method doesn't exist.", e);
						
					} catch (Exception e) {
						
						ExceptionLogger.logException(e);
						Log.error(DiagramUIPlugin.getInstance(), 9, "Can't get border element ID using method " + methodName + " due to error: ", e);
						
					}

				}

			}

		}

		return id;

	}

	public void adjustBorderItemFigure(Object itemId, IBorderItemFigure itemFigure) {
		
		if ((itemId != null) && (itemFigure != null)) {

			// A missing entry triggers one full rebuild; if the id is still absent, the figure is
			// left unchanged.
			BorderItemParametersHolder handle = (BorderItemParametersHolder) getBoundsMap().get(itemId);
			
			if (handle == null) {
				
				Map boundsMap = createBoundsMap();
				handle = (BorderItemParametersHolder) boundsMap.get(itemId);
				
				if (handle == null) {
					
					return;
					
				}
				
			}
			
			// Copied because DPtoLP converts in place and would otherwise alter the descriptor's
			// own size.
			Dimension ownerSizeLP = new Dimension(descriptor.getFigureDescriptor().getSize());
			getMapMode().DPtoLP(ownerSizeLP);
			// The locator gets the owner figure, its size in logical units and the side, and it
			// positions the item.
			itemFigure.setLocator(new AbstractBorderItemFigure.DefaultBorderItemLocator(getFigure(), ownerSizeLP, handle.side));
			itemFigure.setSide(handle.side);
			itemFigure.setSize(handle.size);
			
		}

	}

	protected NodeFigure createMainFigure() {

		// The descriptor size is converted to logical units into a copy, so the descriptor stays
		// unchanged.
		Dimension size = new Dimension(descriptor.getFigureDescriptor().getSize());
		getMapMode().DPtoLP(size);
		
		NodeFigure figure = new DefaultSizeNodeFigure(size);

		// StackLayout makes the primary shape fill the node figure.
		figure.setLayoutManager(new StackLayout());

		primaryShape = createNodeShape();
		figure.add(primaryShape);

		// setupContentPane dereferences the shape, so the figure class must be constructible here.
		setupContentPane(primaryShape);

		return figure;
		
	}
	
	public IFigure getPrimaryShape() {
		
		return primaryShape;
		
	}

	protected IFigure createNodeShape() {
		
		IFigure figure = null;

		try{

			DefaultFigureDescriptor fDescriptor = descriptor.getFigureDescriptor();

			Class fClass = fDescriptor.getFigureClass();

			// the figure class is expected to take its descriptor as the only constructor argument
			Constructor[] constructors = fClass.getConstructors();

			// Uses the first public constructor; the order getConstructors returns is not
			// specified, so a figure class with several public constructors may get the wrong one.
			figure = (IFigure) constructors[0].newInstance(new Object[] { fDescriptor });

		} catch (Exception e) {
			
			ExceptionLogger.logException(e);
			// Any failure, including a class with no public constructor, leaves figure null.
			Log.error(DiagramUIPlugin.getInstance(), 9, "Can't instantiate figure. Return null instead of figure.", e);
			
		}

		return figure;

	}

	protected IFigure setupContentPane(IFigure nodeShape) {

		// A layout the figure class installed itself is kept; otherwise a toolbar layout with 5
		// device units of spacing is used.
		if (nodeShape.getLayoutManager() == null) {

			ConstrainedToolbarLayout layout = new ConstrainedToolbarLayout();
			layout.setSpacing(getMapMode().DPtoLP(5));
			nodeShape.setLayoutManager(layout);

		}

		return nodeShape;

	}
	
	protected void addBorderItem(IFigure borderItemContainer, IBorderItemEditPart borderItemEditPart) {
		
		// The figure's own locator becomes its constraint, so the locator must already be set when
		// the item is added.
		if (borderItemEditPart instanceof DefaultBorderItemEditPart) {
			
			IBorderItemFigure biFigure = (IBorderItemFigure) borderItemEditPart.getFigure();	
			borderItemContainer.add(biFigure, biFigure.getLocator());
			
		} else {
		
			super.addBorderItem(borderItemContainer, borderItemEditPart);
			
		}
		
	}
	
	protected void addChildVisual(EditPart childEditPart, int index) {
		
		// External labels go into a container outside this figure; if the container or the label
		// figure is null, the label is not shown.
		if (isExternalLabel(childEditPart)) {
			
			IFigure labelFigure = ((GraphicalEditPart)childEditPart).getFigure();
			
			if(getExternalLabelsContainer() != null && labelFigure != null){
				
				getExternalLabelsContainer().add(labelFigure);
				
			}
			
		} else {
		
			// Other children are always appended at the end, whatever index was requested.
			super.addChildVisual(childEditPart, -1);
			
		}
		
	}
	
	protected void removeChildVisual(EditPart childEditPart) {
		
		if (isExternalLabel(childEditPart)) {
			
			IFigure labelFigure = ((GraphicalEditPart)childEditPart).getFigure();
			IFigure container = getExternalLabelsContainer();
			// Unlike addChildVisual, there is no null check on the container or the figure.
			container.remove(labelFigure);
			
		} else {
			
			super.removeChildVisual(childEditPart);
			
		}
					
	}
	
	protected boolean isExternalLabel(EditPart childEditPart) {
		
		if (childEditPart instanceof ExternalNodeLabelEditPart) {
			
			return true;
			
		}
		
		return false;
		
	}
	
	protected IFigure getExternalLabelsContainer() {

		EditPart parent = getParent();

		// Inside a shape compartment, labels share the compartment figure that holds this figure;
		// otherwise they go on the root's named layer, and the cast requires a DiagramRootEditPart
		// root.
		if(parent instanceof ShapeCompartmentEditPart){

			IFigure parentFigure = getFigure().getParent();
			return parentFigure;
			
		} else {
			
			DiagramRootEditPart root = (DiagramRootEditPart)getRoot();
			return root.getLayer(getExternalLabelsLayerId());
			
		}
		
	}
	
	/**
	 * Layer key looked up on the root; subclasses may return another key.
	 */
	protected String getExternalLabelsLayerId() {
		
		return "External Node Labels";
		
	}

    public void removeNotify() {
    	
    	super.removeNotify();
    	
    	List children = getChildren();
    	Iterator it = children.iterator();

    	// Labels live outside this figure, so removing this figure does not remove them; each
    	// label figure still in the container is removed, then the container is laid out and
    	// repainted again.
    	IFigure externalLabelsContainer = getExternalLabelsContainer();

    	if (externalLabelsContainer != null) {
    		
    		while (it.hasNext()) {

    			Object child = it.next();

    			if (child instanceof ExternalNodeLabelEditPart) {

    				if ((((GraphicalEditPart)child).getFigure() != null) && externalLabelsContainer.getChildren().contains(((GraphicalEditPart)child).getFigure())) {

    					externalLabelsContainer.remove(((GraphicalEditPart)child).getFigure());
    					
    				}

    			}

    		}
    		
    		externalLabelsContainer.revalidate();
    		externalLabelsContainer.repaint();
    		
    	}
    	    	
    }

}
