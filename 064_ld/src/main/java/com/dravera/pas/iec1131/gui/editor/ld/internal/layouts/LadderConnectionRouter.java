package com.dravera.pas.iec1131.gui.editor.ld.internal.layouts;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.ActivatableConnectionLine;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.NewConnectionLine;

import org.eclipse.draw2d.AbstractRouter;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

/**
 * Implementation of a Router interface for entire ladder connection. It
 * respects the horizontal and vertical ladder line translation in polyline
 * connections.
 * 
 */
public class LadderConnectionRouter extends AbstractRouter {

	private UIContext _uiContext;

	public LadderConnectionRouter() {
		this(UIContext.EDITOR);
	}

	public LadderConnectionRouter(UIContext uiContext) {
		_uiContext = uiContext;
	}

	/**
	 * Routes the connection; lines in activatable or powerflow context get a
	 * rectangular bend when source and target are not aligned.
	 */
	public void route(Connection conn) {
		PointList points = conn.getPoints();
		points.removeAllPoints();
		Point targetRef = conn.getTargetAnchor().getReferencePoint();
		Point sourceRef = conn.getSourceAnchor().getReferencePoint();
		Point targetPoint = conn.getTargetAnchor().getLocation(sourceRef);
		Point sourcePoint = conn.getSourceAnchor().getLocation(targetRef);
		// Anchor locations come back in absolute coordinates, so both ends are made relative to
		// the connection before they are stored as points.
		conn.translateToRelative(sourcePoint);
		conn.translateToRelative(targetPoint);
		points.addPoint(sourcePoint);
		// A connection still being drawn is always a straight two-point line, with no bend.
		if (conn instanceof NewConnectionLine) {
			points.addPoint(targetPoint);
			conn.setPoints(points);
			return;
		}
		if ((conn instanceof ActivatableConnectionLine || _uiContext == UIContext.POWERFLOW)
				&& (targetPoint.y != sourcePoint.y) && (targetPoint.x != sourcePoint.x)) {
			// The bend is placed one pixel left of the target x, so the vertical leg sits just
			// before the target. For example, source (10,20) and target (50,80) give the points
			// (10,20), (49,20), (49,80), (50,80).
			points.addPoint(targetPoint.x - 1, sourcePoint.y);
			points.addPoint(targetPoint.x - 1, targetPoint.y);
		}
		points.addPoint(targetPoint);
		conn.setPoints(points);
	}
}
