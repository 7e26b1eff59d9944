package com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.LineAttributes;

/**
 * This connection line class is activatable, which means that by
 * {@link ActivatableConnectionLine#activate()};
 * it can be activated.
 * <p>
 * Special line styles for states can be obtained by the corresponding methods:
 * <ul>
 * <li>{@link #getActiveLineStyle()}</li>
 * <li>{@link #getInactiveLineStyle()}</li>
 * </ul>
 * They may be overriden to customize the style (e.g.: if the selected color differs).
 * 
 */
public class ActivatableConnectionLine extends PolylineConnection implements IZOrderedConnection  {
	
	//-------------------------------------------
	// inner classes
	// enums
	
	public enum State {
		ACTIVE,
		INACTIVE,
	}
	
	//---------------------------------------------------
	// static attributes
	
	/**
	 * Line style used for lines which are marked as "valid connection".
	 */
	public static final ConnectionLineStyle VALID_ACTIVE_LINE_STYLE = new ConnectionLineStyle(
			ColorConstants.darkGreen, 3, SWT.LINE_DASH);
	
	/**
	 * Line style used for lines which are marked as "invalid connection".
	 */
	public static final ConnectionLineStyle INVALID_ACTIVE_LINE_STYLE = new ConnectionLineStyle(
			ColorConstants.red, 3, SWT.LINE_DASH);

	/**
	 * The standard inactive line style.
	 */
	public static final ConnectionLineStyle INACTIVE_LINE_STYLE = new ConnectionLineStyle(
			ColorConstants.black, 1, SWT.LINE_SOLID);
			
	//-------------------------------------------
	// member attributes
	
	protected State state;
	/**
	 * New lines start with the valid (green) style; setActiveLineStyle switches to the invalid
	 * one.
	 */
	private ConnectionLineStyle activeLineStyle = VALID_ACTIVE_LINE_STYLE;

	//--------------------------------------------
	// methods
	
	/**
	 * @see PolylineConnection
	 */
	public ActivatableConnectionLine() {
		super();
		// Sets the inactive width, style and color at once, so a new line is drawn plain before
		// any activation.
		setState(State.INACTIVE);
		setAntialias(SWT.ON);
		// A hit tolerance of 4 pixels lets a user pick the thin 1-pixel inactive line.
		setTolerance(4);
	}
	
	@Override
	public int getZOrder() {
		// Active lines get the higher z-order, so they are drawn above inactive ones.
		return state == State.INACTIVE ? 0 : 1;
	}
	
	public ConnectionLineStyle getActiveLineStyle() {
		return activeLineStyle;
	}
	
	public void setActiveLineStyle(ConnectionLineStyle lineStyle) {
		this.activeLineStyle = lineStyle;
	}

	protected ConnectionLineStyle getInactiveLineStyle() {
		return INACTIVE_LINE_STYLE;
	}

	/**
	 * Activates this line (marks it as active).
	 */
	public void activate() {
		setState(State.ACTIVE);
		repaint();
	}

	/**
	 * Deactivates this line (marks it as inactive).
	 */
	public void deactivate() {
		setState(State.INACTIVE);
		repaint();
	}

	/**
	 * Sets the given state on the line.
	 * For the inactive state the inactive line style is applied;
	 * the line is not repainted here.
	 * @param newState the new state
	 */
	public void setState(State newState) {
		// Only INACTIVE writes the style into the figure; the active style is applied per paint in
		// handleActiveSelectionPaint, so the figure keeps its inactive attributes.
		this.state = newState;
		switch(state) {
		case INACTIVE:
			setLineWidth(getInactiveLineStyle().lineThickness);
			setLineStyle(getInactiveLineStyle().lineStyle);
			setForegroundColor(getInactiveLineStyle().color);
			break;
		}
	}
	
	/**
	 * Returns the last set state.
	 * @return the last set state
	 */
	public State getState() {
		return state;
	}
	
	/**
	 * Returns if this line is active.
	 * @return <b>true</b> if it is active -<br><b>false</b> if it 
	 * is inactive
	 */
	public boolean isActive() {
		if (this.state == State.ACTIVE) {
			return true;
		}
		return false;
	}

	@Override
	protected void outlineShape(Graphics g) {

		switch(state) {
		case ACTIVE:
			handleActiveSelectionPaint(g);
			break;

		case INACTIVE:
			super.outlineShape(g);
			break;
		}

	}

	/**
	 * Paints the line and highlights its last vertical part
	 * with the active line style.
	 * @param g the graphics to paint on
	 */
	protected void handleActiveSelectionPaint(Graphics g) {

		PointList verticalLinePart = null;
		PointList points = getPoints().getCopy();
		
		// Each pair of neighbouring points with the same x and different y is a vertical part; a
		// later match replaces an earlier one, so only the last is kept. Points
		// (0,0),(10,0),(10,20) give the part (10,0)-(10,20).
		for (int i = 1; i < points.size(); i++) {
			Point current = points.getPoint(i);
			Point prev = points.getPoint(i - 1);
			
			//if we have a vertical line part
			if (current.x() == prev.x() && current.y() != prev.y()) {
				verticalLinePart = new PointList(2);
				verticalLinePart.addPoint(prev);
				verticalLinePart.addPoint(current);
			}
		}
		
		// The whole line is drawn first with the figure's own attributes, then the vertical part
		// is drawn over it.
		g.drawPolyline(points);
		
		
		// A line with no vertical part is drawn only in its plain style.
		if (verticalLinePart != null) {
			// pushState and popState keep the active style from leaking into other painting on the
			// same graphics.
			g.pushState();
			LineAttributes attribs = getLineAttributes();
			attribs.style = getActiveLineStyle().lineStyle;
			attribs.width = getActiveLineStyle().lineThickness;
			g.setLineAttributes(attribs);
			g.setForegroundColor(getActiveLineStyle().color);
			
			g.drawPolyline(verticalLinePart);
			
			g.popState();
		}
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ActivatableConnectionLine (State=").append(state).append(")").append("\n");
		sb.append("Source Anchor: ").append(getSourceAnchor()).append("\n");
		sb.append("Target Anchor: ").append(getTargetAnchor());
		return sb.toString();
	}
	
}
