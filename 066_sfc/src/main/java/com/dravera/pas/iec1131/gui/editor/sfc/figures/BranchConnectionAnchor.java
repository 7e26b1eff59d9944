/*
 * Connection anchor that ignores the reference point and always returns a point 38 pixels right of
 * the owner figure's left edge, on the bottom edge for BOTTOM and on the top edge for any other
 * position, in absolute coordinates.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.iec1131.gui.editor.sfc.parts.WithConnectionAnchor;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class BranchConnectionAnchor extends AbstractConnectionAnchor {

    private WithConnectionAnchor.AnchorPosition _position;
    
    public BranchConnectionAnchor(IFigure owner, WithConnectionAnchor.AnchorPosition position_p) {
        super(owner);        
        _position = position_p;
    }
    
    public Point getLocation(final Point reference_p)
    {
        final IFigure ownerFigure = getOwner();
        // A copy is taken because getBounds returns the figure's own rectangle, and
        // translateToAbsolute would otherwise move the figure's bounds.
        final Rectangle bounds = ownerFigure.getBounds().getCopy();
        ownerFigure.translateToAbsolute(bounds);
        switch(_position)
        {
            case BOTTOM:
                // For absolute bounds (100, 50, 200, 10), BOTTOM yields (138, 60) and every other
                // position yields (138, 50).
                return (bounds.getBottomLeft().translate(new Point(38, 0)));
                
            default:
                return bounds.getTopLeft().translate(new Point(38, 0));
        }
       
        
    }
}
