/*
 * Lays out the horizontal bar of a divergent or convergent branch as a row of
 * BranchSegmentFigures, one per branch: the model's outputs for a Divergent and its inputs
 * otherwise. The figure supplies BranchConnectionAnchors for itself and slightly enlarged handle
 * bounds for selection handles. When the number of branches in the model changes,
 * updatenumberOfBranchSegments must be called to rebuild the segments, and any color set before
 * has to be applied again.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.BranchType;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.WithConnectionAnchor;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.handles.HandleBounds;
import org.eclipse.swt.graphics.Color;

public class BranchOverallFigure extends Figure implements WithConnectionAnchor, HandleBounds 
{
    private IWithMultipleConnections _modelElement;
    private BranchSegmentFigure[] _branchSegments;

    /**
     * Constructor.
     *
     */
    public BranchOverallFigure(IWithMultipleConnections modelElement_p, BranchType branchType_p)
    {
        _modelElement = modelElement_p;  
        // Horizontal flow with zero minor spacing so adjacent segments meet without gaps.
        FlowLayout layout = new FlowLayout(true);
        layout.setMinorSpacing(0);
        setLayoutManager(layout);
        
        // Five pixels of margin above and below the row of segments.
        setBorder(new MarginBorder(5, 0, 5, 0));
        addBranchSegments();

    }

    private void addBranchSegments()
    {
        boolean isDivergentModel = _modelElement instanceof Divergent;
		// A Divergent fans out to its outputs while any other element joins its inputs, so the
		// segment count follows that list; an empty list gives an empty array.
		EList<IWithMultipleConnections>  branchesToCreate = isDivergentModel ?_modelElement.getOutputs() : _modelElement.getInputs();
        _branchSegments = new BranchSegmentFigure[branchesToCreate.size()];
        for (int i = 0; i < _branchSegments.length; i++)
        {
            // Each segment receives the same model element, so all segments share its branch type.
            _branchSegments[i] = new BranchSegmentFigure(_modelElement);
            add(_branchSegments[i]);
        }
    }

    public Rectangle getHandleBounds() {
        // Grows the bounds one pixel on every side, e.g. (10, 20, 100, 30) becomes (9, 19, 102,
        // 32).
        return getBounds().getCopy().resize(2, 2).translate(-1, -1);
    }    
    
    public ConnectionAnchor getAnchor(WithConnectionAnchor.AnchorPosition position_p)
    {
        // A new anchor is created for each call and is attached to the whole figure rather than to
        // a single segment.
        return new BranchConnectionAnchor(this, position_p);
    }

    public BranchSegmentFigure[] getBranchSegmentFigures() 
    {
        return _branchSegments;
    }

    public void updatenumberOfBranchSegments() 
    {
        // Old children are removed first so that the rebuilt segments do not stack next to the
        // previous ones; the array returned earlier by getBranchSegmentFigures is replaced.
        removeAll();
        addBranchSegments(); 
    }

    public void setColorBackground(Color color_p) 
    {
        // Only the segments present now are recolored; segments built by a later rebuild do not
        // inherit this color.
        for (int i = 0; i < _branchSegments.length; i++)
        {
            _branchSegments[i].setColorBackground(color_p);
        }
    }
}
