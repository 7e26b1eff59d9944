package com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection.ConnectionModificationManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.AnchorEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import edu.uci.ics.jung.graph.util.Pair;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.TreeSearch;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.editparts.ScalableRootEditPart;

/**
 * A Z-ordered connection layer which handles
 * connections. Here special hit tests are performed.
 * 
 *
 */
public class LDConnectionLayer extends ZOrderedConnectionLayer {
	
	
	//---------------------------------------
	// inner classes
	public enum SelectionMode {
		DEFAULT,
		VERTICAL_MINIMAL_SPAN,
	}
	
	//----------------------------------------
	// static attributes
	private static final Point PRIVATE_POINT = new Point();

	
	//----------------------------------------
	// member attributes
	private ScalableRootEditPart rootEditPart;
	/**
	 * Vertical minimal span is used only while setSelectionInProgress(true) is set; at other times
	 * hit tests go to the default search.
	 */
	private SelectionMode selectionMode;
	private boolean isSelectionInProgress;	

	public LDConnectionLayer(ScalableRootEditPart rootEditPart) {
		this.rootEditPart = rootEditPart;

		// set the default selection mode
		setSelectionMode(SelectionMode.VERTICAL_MINIMAL_SPAN);
	}

	public void setSelectionMode(SelectionMode selectionMode) {
		this.selectionMode = selectionMode;
	}
	
	/**
	 * <p>Within the given list of connection figures
	 * the one which is "the closest vertical line"
	 * will be returned.</p>
	 * <p>
	 * Remark: this is the minimal spanning vertical line.
	 * @param y y-coordinate 
	 * @param connectionFigs given list of connection figures
	 * to determine the closest vertical line
	 * @param cmm the manager used to determine the vertical distances
	 * @return the closest vertical line - or <b>null</b> if the list did not
	 * contain a vertical line at all
	 */
	private IFigure findClosestMinimalSpanningVerticalLine(
			List<IFigure> connectionFigs, int y, 
			ConnectionModificationManager cmm) {
		List<IFigure> closestVerticalLineCandidates = new ArrayList<>();
		
		// Kept only as a running minimum; a figure with the same or a shorter distance is added,
		// so earlier, longer candidates stay in the list. The height check below makes the final
		// choice.
		int prevShortestDistance = Integer.MAX_VALUE;
		//find closest vertical line (>0, no flat vertical lines!)
		for (IFigure c : connectionFigs) {
			
			//get the source and the target model
			Pair<INode> srcTrgPair = getSourceAndTargetModelFromConnectionLine(c);
			int verticalDistance = cmm.getVerticalDistanceBetween(srcTrgPair);
			// Distance 0 is a flat line with no vertical span and is skipped.
			if (verticalDistance > 0 && verticalDistance <= prevShortestDistance) {
				prevShortestDistance = verticalDistance;
				closestVerticalLineCandidates.add(c);
			}
		}
		if (closestVerticalLineCandidates.isEmpty()) {
			return null;
		}
		
		// Ties and leftover candidates are decided by the smallest figure height.
		return getFigureWithSmallestHeight(closestVerticalLineCandidates);
	}
	
	/**
	 * Returns the candidate with the smallest positive height.
	 * @param closestVerticalLineCandidates the candidates
	 * @return the figure with the smallest height, or <b>null</b> if none has a positive height
	 */
	private IFigure getFigureWithSmallestHeight(List<IFigure> closestVerticalLineCandidates) {
		IFigure smallestHeightFigure = null;
		
		int prevShortestHeight = Integer.MAX_VALUE;
		for (IFigure c : closestVerticalLineCandidates) {
			int connFigHeight = c.getBounds().height();
			// A strict less-than keeps the first figure among equal heights.
			if (connFigHeight > 0 && connFigHeight < prevShortestHeight) {
				prevShortestHeight = connFigHeight;
				smallestHeightFigure = c;
			}
		}
		return smallestHeightFigure;
	}

	/**
	 * {@inheritDoc}.
	 * <p>Overridden to support vertical minimal span.
	 * @see org.eclipse.draw2d.Figure#findDescendantAtExcluding(int, int, TreeSearch)
	 */
	@Override
	protected IFigure findDescendantAtExcluding(int x, int y, TreeSearch search) {
		switch(selectionMode) {
		case VERTICAL_MINIMAL_SPAN:

			if (isSelectionInProgress) {
				return handleVerticalMinimalSpan(x, y, search);
			}
			//otherwise handle by super method
			else {
				return super.findDescendantAtExcluding(x, y, search);
			}
			
		default:
			return super.findDescendantAtExcluding(x, y, search);
		}
	}

	private IFigure handleVerticalMinimalSpan(int x, int y, TreeSearch search) {
		// A shared static point avoids a new object per hit test; this requires hit tests to run
		// on the UI thread only.
		PRIVATE_POINT.setLocation(x, y);
		// Converts the point from parent to local coordinates before the client area check and the
		// child search.
		translateFromParent(PRIVATE_POINT);
		if ( !getClientArea(Rectangle.SINGLETON).contains(PRIVATE_POINT) )
			return null;
		x = PRIVATE_POINT.x;
		y = PRIVATE_POINT.y;
		
		List<IFigure> matchingFigs = null;

		// Children are visited from last to first, the topmost first, so index 0 of the list is
		// the topmost hit.
		for (int i = getChildren().size(); i > 0;) {
			i--; //such that we have no minus index
			IFigure fig = (IFigure) getChildren().get(i);
			if (!fig.isVisible())
				continue;
			
			//get the found figure (directly under the cursor/mouse)
			fig = fig.findFigureAt(x, y, search);
			if (fig != null) {
				if (matchingFigs == null) {
					//lazy list creation
					matchingFigs = new ArrayList<>();
				}
				
				matchingFigs.add(fig);
			}
		}
		
		
		if (matchingFigs == null || matchingFigs.isEmpty()) {
			return null;
		}
		
		// The rung is taken from the first hit only; all hits are taken to lie in that rung.
		Rung rung = getRungFromConnection(matchingFigs.get(0));
		if (rung == null) {
			return null;
		}
		ConnectionModificationManager cmm = new ConnectionModificationManager(
				rung);
		// The graph must be built before the distances between nodes can be read from the manager.
		cmm.generateGraph();
		IFigure verticalLine = findClosestMinimalSpanningVerticalLine(matchingFigs, y, cmm);
		return verticalLine;
	}

	private Rung getRungFromConnection(IFigure connectionLine) {
		EditPartViewer viewer = rootEditPart.getViewer();
		// The visual part map links the figure back to its connection edit part; figures without
		// one give null.
		Object connEditPart = viewer.getVisualPartMap().get(connectionLine);
		if (connEditPart instanceof LadderConnectionEditPart) {
			LadderConnectionEditPart connEditPart2 = (LadderConnectionEditPart) connEditPart;
			//get the source edit part
			EditPart sourceEditPart = connEditPart2.getSource();
			// A connection to an anchor uses the anchor's parent node, so the rung search starts
			// at the real node.
			if (sourceEditPart instanceof AnchorEditPart) {
				sourceEditPart = ((AnchorEditPart) sourceEditPart).getParent();
			}

			EditPart part = ConnectionUtils.findRungEditPart(sourceEditPart);
			if (part instanceof RungEditPart) {
				return (Rung)((RungEditPart)part).getModel();				
			}
		}
		return null;
	}

	private Pair<INode> getSourceAndTargetModelFromConnectionLine(IFigure connectionLine) {
		EditPartViewer viewer = rootEditPart.getViewer();
		Object connEditPart = viewer.getVisualPartMap().get(connectionLine);
		if (connEditPart instanceof LadderConnectionEditPart) {
			LadderConnectionEditPart connEditPart2 = (LadderConnectionEditPart) connEditPart;
			//get the source and the target edit part
			EditPart sourceEditPart = connEditPart2.getSource();
			if (sourceEditPart instanceof AnchorEditPart) {
				sourceEditPart = ((AnchorEditPart) sourceEditPart).getParent();
			}

			EditPart targetEditPart = connEditPart2.getTarget();
			if (targetEditPart instanceof AnchorEditPart) {
				targetEditPart = ((AnchorEditPart) targetEditPart).getParent();
			}

			Object sourceNode = sourceEditPart.getModel();
			Object targetNode = targetEditPart.getModel();
			// Only connections whose both ends wrap ProxyNodes give a pair; otherwise null is
			// handed to getVerticalDistanceBetween.
			if (sourceNode instanceof ProxyNode && targetNode instanceof ProxyNode) {
				INode srcModelObj = (INode) ((ProxyNode) sourceNode).getModel();
				INode trgModelObj = (INode) ((ProxyNode) targetNode).getModel();
				return new Pair<INode>(srcModelObj, trgModelObj);
			}
		}
		return null;
	}

	public void setSelectionInProgress(boolean selectionInProgress) {
		this.isSelectionInProgress = selectionInProgress;
	}
	
}
