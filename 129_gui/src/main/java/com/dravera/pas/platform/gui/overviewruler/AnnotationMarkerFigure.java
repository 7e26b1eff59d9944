/*
 * Button figure that draws one marker on the overview ruler, coloured by its wrapper's severity,
 * with tooltip set-up left to subclasses. It keeps the element id and wrapper it was made with,
 * plus a layout rectangle whose y position is filled in later by the ruler.
 */
package com.dravera.pas.platform.gui.overviewruler;

import com.dravera.pas.platform.gui.overviewruler.resources.OverviewRulerConstants;

import org.eclipse.draw2d.Button;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.geometry.Rectangle;

public abstract class AnnotationMarkerFigure extends Button
{
	private Object elementId;
	private MarkerWrapper _mw;
	private Rectangle _constraint;
	
    private static final LineBorder ERROR_BORDER;
    private static final LineBorder WARNING_BORDER;
    protected static final CompoundBorder TOOLTIP_BORDER;
    
    static {
        ERROR_BORDER = new LineBorder(OverviewRulerConstants.OR_ERROR_OUTER_COLOR, 1);
        WARNING_BORDER = new LineBorder(OverviewRulerConstants.OR_WARNING_OUTER_COLOR, 1);
        TOOLTIP_BORDER = new CompoundBorder(new LineBorder(ColorConstants.black, 1), new MarginBorder(4));
    }
    
	public AnnotationMarkerFigure(Object elementId, MarkerWrapper mw)
	{
		super();
		this.elementId = elementId;
		this._mw = mw;
		// x is 1. Width and height of -1 tell an XYLayout to use the preferred size, and y is set
		// afterwards through setConstraintYPosition.
		this._constraint = new Rectangle(1, -1, -1, -1);
		initialise();
	}
	
	private void initialise()
	{
        // Severity is ERROR when any error is counted and WARNING otherwise, so both branches
        // cover every wrapper.
        switch(this._mw.getSeverity())
        {
        case ERROR:
            setBackgroundColor(OverviewRulerConstants.OR_ERROR_INNER_COLOR);
            setBorder(ERROR_BORDER);
            break;

        case WARNING:
            setBackgroundColor(OverviewRulerConstants.OR_WARNING_INNER_COLOR);
            setBorder(WARNING_BORDER);
            break;
        }
        // Called from the constructor, so subclass fields are not yet initialised when this runs.
        initializeTooltip();
	}
	
	protected abstract void initializeTooltip();
	
	public Object getElementId()
	{
		return elementId;
	}
	
	public MarkerWrapper getMarkerWrapper()
	{
		return this._mw;
	}
	
	/**
	 * Changes the rectangle that getConstraint returns, so anyone holding it sees the new y.
	 */
	public void setConstraintYPosition(int yPosition)
	{
		_constraint.y = yPosition;
	}
	
	public Rectangle getConstraint()
	{
		return _constraint;
	}
	
	public MarkerWrapper.Severity getSeverity()
	{
		return this._mw.getSeverity();
	}
}
