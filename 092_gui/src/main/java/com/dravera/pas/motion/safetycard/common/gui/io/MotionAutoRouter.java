package com.dravera.pas.motion.safetycard.common.gui.io;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.AMotionEditPart;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.SafetyCardEditPart;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.platform.linedrawing.IAutoRouter;
import com.dravera.pas.platform.linedrawing.IWorkSpace;
import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.PilzRectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.AbstractRouter;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.NodeEditPart;

/**
 * The MotionAutoRouter is a custom router specifically made for the Safety Card
 */
public class MotionAutoRouter extends AbstractRouter
{
    private final EditPartViewer _editPartViewer;
    private final SafetyCard _safetyCard;
    private final SafetyCardEditPart _safetyCardEditPart;
    /**
     * Set only while routeAllConnections is looping, so that each route(connection) call reuses
     * the one routed workspace instead of building and routing a new one per connection.
     */
    private IAutoRouter _cachedRouter;

    /**
     * Creates a new MotionAutoRouter.
     * @param editPartViewer The edit part viewer for the Safety Card
     * @param safetyCard The Safety Card
     */
    public MotionAutoRouter(final EditPartViewer editPartViewer, final SafetyCard safetyCard)
    {
        super();

        _editPartViewer = editPartViewer;
        _safetyCard = safetyCard;
        // Looked up once at construction, so the safety card edit part must already be in the
        // viewer's registry when this router is created; later replacements are not picked up.
        _safetyCardEditPart = getSafetyCardEditPart();
    }

    /**
     * Gets the Safety Card Edit Part from registry.
     * @return The Safety Card Edit Part
     */
    private SafetyCardEditPart getSafetyCardEditPart()
    {
        final Map<Object, EditPart> editPartRegistry = _editPartViewer.getEditPartRegistry();
        final SafetyCardEditPart safetyCardEditPart = (SafetyCardEditPart) editPartRegistry.get(_safetyCard);
        return safetyCardEditPart;
    }

    /**
     * This method calculate a Point on the target AMotionElement allowed for
     * connection to go through.
     * 
     * @param pConnectionEditPart The Connection edit part to get the point for
     * @return Returns the Point on the AMotionElement, or null if the target
     * edit part is not a valid Motion edit part.
     */
    private Point getTargetPoint(final ConnectionEditPart pConnectionEditPart)
    {
        Point targetPoint = null;
        final EditPart target = pConnectionEditPart.getTarget();
        if (target instanceof NodeEditPart)
        {
            final NodeEditPart targetEP = (NodeEditPart) target;

            final ConnectionAnchor connectionAnchor = targetEP.getTargetConnectionAnchor(pConnectionEditPart);
            final Point referencePoint = connectionAnchor.getReferencePoint();

            final IFigure targetFigure = targetEP.getFigure();
            // The anchor reference point is in absolute coordinates; translating it makes it match
            // the figure bounds used for the x value and for the workspace blocks.
            targetFigure.translateToRelative(referencePoint);

            // Only y comes from the anchor; x is pinned to the left edge of the target figure, so
            // every connection enters its target on that edge.
            final int clampedXPos = targetEP.getFigure().getBounds().x;
            targetPoint = new Point(clampedXPos, referencePoint.y);
        }
        else
        {
            final String msg = "Failed to find target point for connection.";
            MotionLogger.logInfo(msg, "com.dravera.pas.motion.common.gui");
        }
        return targetPoint;
    }

    /**
     * This method calculate a Point on the source AMotionElement allowed for
     * connection to go through.
     * 
     * @param pConnectionEditPart The Connection edit part to get the point for
     * @return Returns the Point on the AMotionElement, or null if the source
     * edit part is not a valid Motion edit part.
     */
    private Point getSrcPoint(final ConnectionEditPart pConnectionEditPart)
    {
        Point sourcePoint = null;
        final EditPart source = pConnectionEditPart.getSource();
        if (source instanceof NodeEditPart)
        {
            final NodeEditPart sourceEP = (NodeEditPart) source;

            final ConnectionAnchor connectionAnchor = sourceEP.getSourceConnectionAnchor(pConnectionEditPart);
            final Point referencePoint = connectionAnchor.getReferencePoint();

            final IFigure sourceFigure = sourceEP.getFigure();
            sourceFigure.translateToRelative(referencePoint);

            // x is pinned to the right edge of the source figure (x + width), e.g. a figure at x
            // 100 with width 60 gives 160, so lines leave on that edge.
            final int clampedXPos = sourceEP.getFigure().getBounds().x
                    + sourceEP.getFigure().getBounds().width;
            sourcePoint = new Point(clampedXPos, referencePoint.y);
        }
        else
        {
            final String msg = "Failed to find source point for connection.";
            MotionLogger.logInfo(msg, "com.dravera.pas.motion.common.gui");
        }
        return sourcePoint;
    }

    /**
     * Create and populate the workspace with blocks and connections
     * @param connections All the existing connections to add to the workspace
     * @param router The router to use when creating the workspace
     * @return The created workspace, or null if the workspace could not be
     * created
     */
    private IWorkSpace createWorkSpace(final List<ConnectionEditPart> connections, final IAutoRouter router)
    {
        final List<PilzRectangle> blockList = new ArrayList<PilzRectangle>();

        // The workspace spans the safety card figure's bounds; the same variable is later reused
        // for each block's bounds.
        Rectangle bounds = _safetyCardEditPart.getFigure().getBounds();

        final IWorkSpace ws = router.getNewWorkSpace(new PilzRectangle(
                bounds.x, bounds.y, bounds.width, bounds.height));

        final List<?> blocks = _safetyCardEditPart.getChildren();
        for (final Object child : blocks)
        {
            if (child instanceof AMotionEditPart)
            {
                AMotionEditPart editPart = (AMotionEditPart) child;
                // Only children whose model is a Block become obstacles in the workspace; other
                // edit parts are ignored by the router.
                if (editPart.getModel() instanceof Block)
                {
                    bounds = editPart.getFigure().getBounds();
                    blockList.add(new PilzRectangle(bounds.x, bounds.y,
                            bounds.width, bounds.height));
                }
            }
        }
        ws.setBlockList(blockList);

        for (final ConnectionEditPart connectionEditPart : connections)
        {
            final Connection connection = (Connection) connectionEditPart.getFigure();
            if (connection.getSourceAnchor() == null
                    || connection.getPoints().size() == 0)
            {
                // a connection without anchor or points makes the whole workspace invalid
                MotionLogger.logError(new Exception("Failed to create workspace as a connection did not have points."));
                return null;
            }
            else
            {
                final Object model = connectionEditPart.getModel();
                // Connections without a model are left out of the workspace but do not invalidate
                // it, unlike connections without anchor or points.
                if (null != model)
                {
                    final Point startPoint = getSrcPoint(connectionEditPart);
                    final Point endPoint = getTargetPoint(connectionEditPart);
                    if (startPoint != null && endPoint != null)
                    {
                        // The router keys connections by these endpoint coordinates, so
                        // setConnectionBendPoints must compute the same points to look the route
                        // up again.
                        ws.addConnection(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
                    }
                    else
                    {
                        MotionLogger.logError(new Exception("Failed to add Connection to workspace. Start or End point is null."));
                    }
                }
            }
        }

        return ws;
    }

    /**
     * Method called after automatic-route button is clicked.
     */
    public void routeAllConnections()
    {
        System.currentTimeMillis();

        final IAutoRouter router = IAutoRouter.SingleTon.createRouter();

        final List<ConnectionEditPart> connections = getAllConnectionEditParts();

        final IWorkSpace workspace = this.createWorkSpace(connections, router);
        if (workspace == null)
        {
            MotionLogger.logError(new Exception("Failed to create valid Line Drawing workspace."));
            return;
        }

        router.route();

        for (final ConnectionEditPart connectionEditPart : connections)
        {
            final Connection connection = (Connection) connectionEditPart.getFigure();

            try
            {
                // Set before each route call because the catch block clears it; after a failure
                // the loop stops and the remaining connections keep their old points.
                _cachedRouter = router;
                route(connection);
            }
            catch (final Exception re)
            {
                _cachedRouter = null;
                MotionLogger.logError(re);

                break;
            }
        }

        // Cleared so that later route calls made outside this loop build a fresh workspace from
        // the current layout.
        _cachedRouter = null;
    }

    /**
     * Routes a connection.
     * @param connection The connection to re-route
     */
    @Override
    public void route(Connection connection)
    {
        System.currentTimeMillis();

        // Collected on every call, since both the workspace build and the edit part lookup for
        // this connection need the complete list.
        final List<ConnectionEditPart> connections = getAllConnectionEditParts();

        IAutoRouter router = null;
        // Without a cached router every single route call builds and routes the whole diagram
        // again, which costs as much as routing all connections.
        if (_cachedRouter == null)
        {
            router = IAutoRouter.SingleTon.createRouter();

            final IWorkSpace workspace = this.createWorkSpace(connections, router);
            if (workspace == null)
            {
                MotionLogger.logError(new Exception("Failed to create valid Line Drawing workspace."));
                return;
            }

            router.route();
        }
        else
        {
            router = _cachedRouter;
        }
        
        // May be null if the figure belongs to no registered connection edit part; getSrcPoint
        // would then throw, and this method does not catch it.
        final ConnectionEditPart connectionEditPart = getEditPartForConnection(
                connections, connection);
        final Point startPoint = getSrcPoint(connectionEditPart);
        final Point endPoint = getTargetPoint(connectionEditPart);

        setConnectionBendPoints(router, startPoint, endPoint, connection);
    }

    /**
     * Sets the bend points for a connection.
     * @param router The router with the calculated bend points
     * @param startPoint The start point of the connection at the source NodeEditPart
     * @param endPoint The end point of the connection at the target NodeEditPart
     * @param connection The connection to update
     */
    private void setConnectionBendPoints(final IAutoRouter router,
            final Point startPoint,
            final Point endPoint,
            final Connection connection)
    {
        try
        {
            if (startPoint != null && endPoint != null)
            {
                // get all routed pts from line drawing.
                final List<PilzPoint> routedPts = router.getConnectionForEndPoints(
                        startPoint.x,
                        startPoint.y,
                        endPoint.x, 
                        endPoint.y);
                
                final PointList points = connection.getPoints();
                // The connection's own point list is cleared and refilled in place before being
                // set back on the connection.
                points.removeAllPoints();
                
                if (routedPts != null)
                {
                    for (final PilzPoint point : routedPts)
                    {
                        points.addPoint(new Point(point.x, point.y));
                    }
                }
                
                // Fewer than two points cannot draw a line, so the connection falls back to a
                // straight segment from start to end.
                if (points == null || points.size() <= 1)
                {
                    MotionLogger.logError(new Exception("Failed to create Points for line starting at "
                                    + startPoint.toString()
                                    + " and ending at "
                                    + endPoint.toString()));
                    // revert back to straight line
                    points.removeAllPoints();
                    points.addPoint(startPoint);
                    points.addPoint(endPoint);
                }

                connection.setPoints(points);
            }
            else
            {
                MotionLogger.logError(new Exception("Failed to route connection. Could not calculate start or end point in MotionAutoRouter."));
            }
        } catch (final Exception ex)
        {
            MotionLogger.logError(ex);
        }
    }

    /**
     * Gets a specific connection edit part.
     * @param connections The list of all connection edit parts.
     * @param currentConnection The current connection
     * @return The current connection edit part, or null if the connection edit part could not be found
     */
    private ConnectionEditPart getEditPartForConnection(
            final List<ConnectionEditPart> connections,
            final Connection currentConnection)
    {
        ConnectionEditPart connectionEditPart = null;
        for (final ConnectionEditPart aconnectionEditPart : connections)
        {
            // Matches by identity, because the figure object is the only link from the draw2d
            // connection back to its edit part.
            if (aconnectionEditPart.getFigure() == currentConnection)
            {
                connectionEditPart = aconnectionEditPart;
                break;
            }
        }
        return connectionEditPart;
    }

    /**
     * @return a list of all connection edit parts, empty list if no connections exist.
     */
    private List<ConnectionEditPart> getAllConnectionEditParts()
    {
        final List<ConnectionEditPart> connectionEditPartList = new ArrayList<ConnectionEditPart>();

        final Map<Object, EditPart> editPartRegistry = _editPartViewer.getEditPartRegistry();
        // Scans the whole registry, so the result also holds connections outside the safety card;
        // the order follows the registry map.
        for (final Map.Entry<Object, EditPart> entry : editPartRegistry.entrySet())
        {
            final EditPart editPart = entry.getValue();
            if (editPart instanceof ConnectionEditPart)
            {
                connectionEditPartList.add((ConnectionEditPart) editPart);
            }
        }

        return connectionEditPartList;
    }
}
