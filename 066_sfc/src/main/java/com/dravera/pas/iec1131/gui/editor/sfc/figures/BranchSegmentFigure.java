/*
 * Draws one branch segment as a vertical stack: for a parallel branch an extra 3-pixel line on
 * top, then the main line, which is a DivergentSegmentWithSelectionAreaFigure for a Divergent or a
 * 116x3 rectangle for a Convergent. The branch type and the kind of main line are fixed at
 * construction from the model element. Width and color changes are passed down to whichever lines
 * exist, with divergent main lines delegating to their own figure.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.BranchType;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.WithConnectionAnchor;
import com.dravera.pas.platform.gui.lookandfeel.PilzColorEnum;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.swt.graphics.Color;

public class BranchSegmentFigure extends Figure implements WithConnectionAnchor {

    private RectangleFigure _extraLineForParallel;
    private Figure _mainLine;
    /**
     * Shared default color used when the lines are built and whenever setColorBackground receives
     * null.
     */
    public static Color BRANCH_BG_COLOR = PilzColorEnum.ECLIPSE_GREY.getAsColor(); 
    
    /**
     * Constructor.
     *
     */
    public BranchSegmentFigure(IWithMultipleConnections modelElement_p) {
        // Vertical flow with one pixel of minor spacing leaves a one-pixel gap between the
        // parallel line and the main line, giving parallel branches their double line.
        FlowLayout segmentLayout = new FlowLayout(false);
        segmentLayout.setMinorSpacing(1);
        setLayoutManager(segmentLayout);
        
        // getBranchType returns null for elements that are neither Divergent nor Convergent, so no
        // extra line is added for them.
        if(getBranchType(modelElement_p) == BranchType.PARALLEL)
        {
            _extraLineForParallel = new RectangleFigure();
            _extraLineForParallel.setPreferredSize(116, 3);
            _extraLineForParallel.setBackgroundColor(BRANCH_BG_COLOR);
            add(_extraLineForParallel);
        }        
        
        // For any other model type _mainLine stays null.
        if(modelElement_p instanceof Divergent)
        {
            _mainLine = new DivergentSegmentWithSelectionAreaFigure();
            add(_mainLine);
        }
        else if(modelElement_p instanceof Convergent)
        {
            _mainLine = new RectangleFigure();
            _mainLine.setPreferredSize(116, 3);
            add(_mainLine);
            _mainLine.setBackgroundColor(BRANCH_BG_COLOR);
        }
   

    }

    /**
     * Reads the branch type from a Divergent or Convergent and returns null for any other element.
     */
    private BranchType getBranchType(IWithMultipleConnections modelElement_p)
    {
        BranchType branchType = null;
        
        if(modelElement_p instanceof Divergent)
        {
            branchType = ((Divergent)modelElement_p).getBranchType();
        }
        else if(modelElement_p instanceof Convergent)
        {
            branchType = ((Convergent)modelElement_p).getBranchType();
        }
        
        return branchType;
    }

    public ConnectionAnchor getAnchor(WithConnectionAnchor.AnchorPosition position_p)
    {
        // The anchor belongs to this segment alone, so a connection can attach to one particular
        // branch instead of the whole bar.
        return new BranchConnectionAnchor(this, position_p);
    }
    
    public void setBranchSegmentWidth(int width_p)
    {
        // The parallel line keeps the same width as the main line, and both heights stay at 3.
        if(_extraLineForParallel != null)
        {
            _extraLineForParallel.setPreferredSize(width_p, 3);
        }
        if(_mainLine instanceof RectangleFigure)
        {
            _mainLine.setPreferredSize(width_p, 3);
        }
        else if (_mainLine instanceof DivergentSegmentWithSelectionAreaFigure)
        {
            ((DivergentSegmentWithSelectionAreaFigure)_mainLine).setBranchSegmentWidth(width_p);
        }
    }

    /**
     * Only divergent segments have an intersection line; convergent segments return null, so
     * callers must check the result.
     */
    public Figure getBranchInterSectionLine() 
    {
        if ((_mainLine instanceof DivergentSegmentWithSelectionAreaFigure))
        {
            return ((DivergentSegmentWithSelectionAreaFigure)_mainLine).getBranchIntersectionLine();
        }
        
        return null;
    }

    public void setColorBackground(Color color_p) 
    {
        // Passing null resets the lines to the default branch color.
        if(color_p == null)
        {
            color_p = BRANCH_BG_COLOR;
        }
        
        if(_extraLineForParallel  != null)
        {
            _extraLineForParallel.setBackgroundColor(color_p);
        }
        if (_mainLine instanceof DivergentSegmentWithSelectionAreaFigure)
        {
            ((DivergentSegmentWithSelectionAreaFigure)_mainLine).setColorBackground(color_p);
        }
        else
        {
            _mainLine.setBackgroundColor(color_p);
        }
    }
}
