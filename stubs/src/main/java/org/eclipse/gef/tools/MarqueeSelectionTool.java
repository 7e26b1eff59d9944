// Stand-in for org.eclipse.gef.tools.MarqueeSelectionTool as GEF releases after 3.2 have it: GEF
// 3.2 (the release on Maven Central) has no BEHAVIOR_NODES_TOUCHED and no isMarqueeSelectable
// hook, which the ladder editor's marquee tool sets and overrides. This class replaces 3.2's one
// (same members) and adds them.
package org.eclipse.gef.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.SharedCursors;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

/**
 * Selects the edit parts inside a rectangle dragged open on the diagram. What is selected depends
 * on the behaviour: nodes lying wholly inside (the default), nodes touched by the rectangle,
 * connections touched, or contained nodes and the connections between them. With Ctrl the
 * found parts toggle their selection, with Shift they are added to it; else they replace it.
 */
public class MarqueeSelectionTool extends AbstractTool {

	public static final Object PROPERTY_MARQUEE_BEHAVIOR = "marqueeBehavior"; //$NON-NLS-1$
	public static final int BEHAVIOR_NODES_CONTAINED = 1;
	public static final int BEHAVIOR_CONNECTIONS_TOUCHED = 2;
	public static final int BEHAVIOR_NODES_AND_CONNECTIONS = 3;
	/** Nodes that the rectangle touches (need not lie wholly inside). */
	public static final int BEHAVIOR_NODES_TOUCHED = 4;

	static final int DEFAULT_MODE = 0;
	static final int TOGGLE_MODE = 1;
	static final int APPEND_MODE = 2;

	private static final Request MARQUEE_REQUEST = new Request(RequestConstants.REQ_SELECTION);

	private Figure marqueeRectangleFigure;
	private int marqueeBehavior = BEHAVIOR_NODES_CONTAINED;
	private int mode;

	public MarqueeSelectionTool() {
		setDefaultCursor(SharedCursors.CROSS);
		setUnloadWhenFinished(false);
	}

	@Override
	protected void applyProperty(Object key, Object value) {
		if (PROPERTY_MARQUEE_BEHAVIOR.equals(key)) {
			if (value instanceof Integer) {
				setMarqueeBehavior(((Integer) value).intValue());
			}
			return;
		}
		super.applyProperty(key, value);
	}

	public void setMarqueeBehavior(int type) {
		// Any int is kept here. GEF's setMarqueeBehavior throws IllegalArgumentException for a
		// value that is none of its behaviours. In this stub an unknown value, say 7, acts as
		// nodes contained: performMarqueeSelect adds the nodes, collect tests them with contains,
		// and no connections are added.
		marqueeBehavior = type;
	}

	@Override
	public void deactivate() {
		if (isInState(STATE_DRAG_IN_PROGRESS)) {
			eraseMarqueeFeedback();
		}
		super.deactivate();
		setState(STATE_TERMINAL);
	}

	@Override
	protected String getCommandName() {
		return RequestConstants.REQ_SELECTION;
	}

	@Override
	protected String getDebugName() {
		return "Marquee Tool"; //$NON-NLS-1$
	}

	@Override
	protected boolean handleButtonDown(int button) {
		if (!isGraphicalViewer()) {
			return true;
		}
		if (button != 1) {
			setState(STATE_INVALID);
			handleInvalidInput();
		}
		if (stateTransition(STATE_INITIAL, STATE_DRAG_IN_PROGRESS)) {
			if (getCurrentInput().isModKeyDown(SWT.MOD1)) {
				mode = TOGGLE_MODE;
			} else if (getCurrentInput().isShiftKeyDown()) {
				mode = APPEND_MODE;
			} else {
				mode = DEFAULT_MODE;
			}
		}
		return true;
	}

	@Override
	protected boolean handleButtonUp(int button) {
		if (stateTransition(STATE_DRAG_IN_PROGRESS, STATE_TERMINAL)) {
			eraseMarqueeFeedback();
			performMarqueeSelect();
		}
		handleFinished();
		return true;
	}

	@Override
	protected boolean handleDragInProgress() {
		if (isInState(STATE_DRAG | STATE_DRAG_IN_PROGRESS)) {
			showMarqueeFeedback();
		}
		return true;
	}

	@Override
	protected boolean handleFocusLost() {
		if (isInState(STATE_DRAG | STATE_DRAG_IN_PROGRESS)) {
			handleFinished();
			return true;
		}
		return false;
	}

	@Override
	protected boolean handleInvalidInput() {
		eraseMarqueeFeedback();
		return true;
	}

	@Override
	protected boolean handleKeyDown(KeyEvent e) {
		if (e.character == SWT.ESC && isInState(STATE_DRAG_IN_PROGRESS)) {
			eraseMarqueeFeedback();
			setState(STATE_INVALID);
			handleFinished();
			return true;
		}
		return super.handleKeyDown(e);
	}

	@Override
	protected boolean isViewerImportant(EditPartViewer viewer) {
		return viewer.getControl() instanceof FigureCanvas;
	}

	@Override
	public void setViewer(EditPartViewer viewer) {
		if (viewer == getCurrentViewer()) {
			return;
		}
		super.setViewer(viewer);
		setDefaultCursor(SharedCursors.CROSS);
	}

	/**
	 * Whether the part may be selected by the marquee: it takes selection requests itself, is
	 * selectable and its figure is showing.
	 */
	protected boolean isMarqueeSelectable(GraphicalEditPart editPart) {
		return editPart.getTargetEditPart(MARQUEE_REQUEST) == editPart && editPart.isSelectable()
				&& editPart.getFigure().isShowing();
	}

	private boolean isGraphicalViewer() {
		return getCurrentViewer() instanceof GraphicalViewer;
	}

	private void performMarqueeSelect() {
		Rectangle marquee = getMarqueeSelectionRectangle();
		List<EditPart> nodes = new ArrayList<EditPart>();
		List<EditPart> connections = new ArrayList<EditPart>();
		collect(getCurrentViewer().getRootEditPart(), marquee, nodes, connections);
		List<EditPart> found = new ArrayList<EditPart>();
		if (marqueeBehavior != BEHAVIOR_CONNECTIONS_TOUCHED) {
			found.addAll(nodes);
		}
		if (marqueeBehavior == BEHAVIOR_CONNECTIONS_TOUCHED) {
			found.addAll(connections);
		} else if (marqueeBehavior == BEHAVIOR_NODES_AND_CONNECTIONS) {
			for (EditPart c : connections) {
				ConnectionEditPart cep = (ConnectionEditPart) c;
				if (nodes.contains(cep.getSource()) && nodes.contains(cep.getTarget())) {
					found.add(c);
				}
			}
		}
		EditPartViewer viewer = getCurrentViewer();
		if (mode == DEFAULT_MODE) {
			viewer.setSelection(new StructuredSelection(found));
			return;
		}
		Collection<?> selected = viewer.getSelectedEditParts();
		for (EditPart part : found) {
			if (mode == TOGGLE_MODE && selected.contains(part)) {
				viewer.deselect(part);
			} else if (!selected.contains(part)) {
				viewer.appendSelection(part);
			}
		}
	}

	private void collect(EditPart parent, Rectangle marquee, List<EditPart> nodes, List<EditPart> connections) {
		for (Object o : parent.getChildren()) {
			GraphicalEditPart child = (GraphicalEditPart) o;
			if (isMarqueeSelectable(child)) {
				Rectangle r = child.getFigure().getBounds().getCopy();
				child.getFigure().translateToAbsolute(r);
				boolean take = marqueeBehavior == BEHAVIOR_NODES_TOUCHED ? marquee.intersects(r) : marquee.contains(r);
				if (take) {
					nodes.add(child);
				}
			}
			for (Object c : child.getSourceConnections()) {
				GraphicalEditPart conn = (GraphicalEditPart) c;
				if (isMarqueeSelectable(conn) && touches(conn.getFigure(), marquee)) {
					connections.add(conn);
				}
			}
			collect(child, marquee, nodes, connections);
		}
	}

	/** Whether a connection's line (or another figure's bounds) meets the rectangle. */
	private static boolean touches(IFigure figure, Rectangle marquee) {
		if (!(figure instanceof Connection)) {
			Rectangle r = figure.getBounds().getCopy();
			figure.translateToAbsolute(r);
			return marquee.intersects(r);
		}
		PointList points = ((Connection) figure).getPoints().getCopy();
		figure.translateToAbsolute(points);
		for (int i = 0; i < points.size(); i++) {
			Point p = points.getPoint(i);
			if (marquee.contains(p)) {
				return true;
			}
			if (i > 0 && segmentMeets(points.getPoint(i - 1), p, marquee)) {
				return true;
			}
		}
		return false;
	}

	/** Whether the straight segment a-b passes through the rectangle (sampled per pixel). */
	private static boolean segmentMeets(Point a, Point b, Rectangle r) {
		int steps = Math.max(Math.abs(b.x - a.x), Math.abs(b.y - a.y));
		for (int s = 0; s <= steps; s++) {
			double t = steps == 0 ? 0 : (double) s / steps;
			if (r.contains((int) Math.round(a.x + t * (b.x - a.x)), (int) Math.round(a.y + t * (b.y - a.y)))) {
				return true;
			}
		}
		return false;
	}

	private Rectangle getMarqueeSelectionRectangle() {
		return new Rectangle(getStartLocation(), getLocation());
	}

	private IFigure getFeedbackLayer() {
		return LayerManager.Helper.find(getCurrentViewer().getRootEditPart()).getLayer(LayerConstants.FEEDBACK_LAYER);
	}

	private void showMarqueeFeedback() {
		Rectangle rect = getMarqueeSelectionRectangle().getCopy();
		if (marqueeRectangleFigure == null) {
			// The marquee is a still, black, dotted outline. GEF's own marquee figure draws a
			// moving dash pattern that it repaints on a timer while the drag lasts.
			marqueeRectangleFigure = new Figure() {
				@Override
				protected void paintFigure(Graphics graphics) {
					Rectangle b = getBounds().getCopy();
					b.width--;
					b.height--;
					graphics.setForegroundColor(ColorConstants.black);
					graphics.setLineStyle(Graphics.LINE_DOT);
					graphics.drawRectangle(b);
				}
			};
			getFeedbackLayer().add(marqueeRectangleFigure);
		}
		marqueeRectangleFigure.translateToRelative(rect);
		marqueeRectangleFigure.setBounds(rect);
	}

	private void eraseMarqueeFeedback() {
		if (marqueeRectangleFigure != null) {
			getFeedbackLayer().remove(marqueeRectangleFigure);
			marqueeRectangleFigure = null;
		}
	}
}
