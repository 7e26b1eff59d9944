/*
 * Abstract draw2d ruler that lays out marker figures with an XYLayout at a width taken from its
 * handler. Subclasses add marker rectangles and recompute their y positions, which is done before
 * every layout pass. A header icon summarising counts sits at the origin. Clicking a marker passes
 * its wrapper id to the handler's goto provider. Calling dispose removes the children and drops
 * the handler, after which handler-based calls fail.
 */
package com.dravera.pas.platform.gui.overviewruler;

import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerHandler;

import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.SharedCursors;
import org.eclipse.swt.graphics.Color;

public abstract class OverviewRulerFigure extends Figure
{
    private static final Color RULER_MARGIN_COLOR;
    /**
     * Kept as a field so that dispose can clear it.
     */
    private XYLayout _layoutManager = new XYLayout();
    private MouseMotionListener _cursorIconListener;
    private ActionListener _markerActionListener;
    private Dimension _annotationMarkerSize;
    private IOverviewRulerHandler _overviewRulerHandler;
    
    static {
        RULER_MARGIN_COLOR = new Color(null, 231, 231, 231);
    }
    
    public OverviewRulerFigure(IOverviewRulerHandler handler)
    {
        super();
        
        _overviewRulerHandler = handler;
        // Markers are 4 pixels narrower than the ruler and 5 high. With a ruler width of 13, this
        // gives 9 by 5. The width is read once, so later width changes do not resize markers.
        _annotationMarkerSize = new Dimension(_overviewRulerHandler.getOverviewRulerWidth() - 4, 5);
        
        // Initialise listeners
        setCursorIconListener(new CursorIconListener());
        setMarkerActionListener(new MarkerActionListener());
        
        // Initialise the layout manager and border
        setLayoutManager(_layoutManager);
        setBorder(new LineBorder(RULER_MARGIN_COLOR, 1));
    }
    
    public IOverviewRulerHandler getOverviewHandler()
    {
        return _overviewRulerHandler;
    }
    
    public Dimension getAnnotationMarkerSize()
    {
        return _annotationMarkerSize;
    }
    
    public Dimension getPreferredSize(int wHint, int hHint)
    {
        Dimension d = super.getPreferredSize(wHint, hHint);
        // Only the height comes from the children. The width is always the handler's ruler width.
        d.width = _overviewRulerHandler.getOverviewRulerWidth();
        return d;
    }
    
    /**
     * Every time the ruler is laid out, recalculate the marker positions.
     */
    protected void layout()
    {
        // Positions are recomputed first so that the XYLayout places children using the new
        // constraints.
        regenerateMarkerYPositions();
        super.layout();
    }
    
    /**
     * Recalculate the marker vertical positions
     */
    protected abstract void regenerateMarkerYPositions();
    
    /**
     * Add the header icon
     * @param numErrors Number of errors for the model element
     * @param numWarnings Number of warnings for the model element
     */
    public void addAnnotationHeaderIcon(int numErrors, int numWarnings)
    {
        // A width and height of -1 tell the XYLayout to use the header's preferred size, placed at
        // the top-left corner.
        Rectangle position = new Rectangle(0, 0, -1, -1);
        ORHeaderFigure header = new ORHeaderFigure(numErrors, numWarnings);
        add(header, position);
    }
    
    public abstract void addAnnotationRect(Object elementId, MarkerWrapper mw);
    
    private class CursorIconListener extends MouseMotionListener.Stub
    {
        public void mouseEntered(MouseEvent me)
        {
            // Only marker figures get the hand cursor, and on exit they are set back to the arrow.
            if (me.getSource() instanceof AnnotationMarkerFigure)
                ((IFigure)me.getSource()).setCursor(SharedCursors.HAND);
        }
        
        public void mouseExited(MouseEvent me)
        {
            if (me.getSource() instanceof AnnotationMarkerFigure)
                ((IFigure)me.getSource()).setCursor(SharedCursors.ARROW);
        }
    }
    
    private class MarkerActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            if (e.getSource() instanceof AnnotationMarkerFigure)
            {
                MarkerWrapper mw = ((AnnotationMarkerFigure)e.getSource()).getMarkerWrapper();
                // The wrapper id identifies the marker source, and the handler's goto provider
                // navigates to it.
                if (mw != null)
                _overviewRulerHandler.getGotoMarkerProvider().gotoMarkerSource(mw.id);
            }
        }
    }

    public void dispose()
    {
        // Children are removed before the references are cleared. After this, getPreferredSize and
        // marker clicks would dereference the null handler.
        removeAll();
        _layoutManager = null;
        _overviewRulerHandler = null;
        _annotationMarkerSize = null;
        setCursorIconListener(null);
        setMarkerActionListener(null);
    }

    public MouseMotionListener getCursorIconListener()
    {
        return _cursorIconListener;
    }

    public void setCursorIconListener(MouseMotionListener _cursorIconListener)
    {
        this._cursorIconListener = _cursorIconListener;
    }

    public ActionListener getMarkerActionListener()
    {
        return _markerActionListener;
    }

    public void setMarkerActionListener(ActionListener _markerActionListener)
    {
        this._markerActionListener = _markerActionListener;
    }
}
