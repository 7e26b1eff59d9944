/*
 * Draws an action box as one horizontal row of two areas: a bordered rectangle of preferred size
 * 30x18 that holds the qualifier name, followed by a text area for the action name that is built
 * by the inherited createTextContainer with a width of 110. The qualifier label is kept in a field
 * and exposed through getQualifierLabel so callers can reach it after construction.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Qualifier;
import com.dravera.pas.platform.gui.lookandfeel.PilzColorEnum;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;

/**
 * This class is used to render the action box in the editor.
 */
public class ActionContainerFigure extends WithTextColorPropertiesFigure
{

    private static final Dimension QUALIFIER_AREA_PREF_SIZE = new Dimension(30, 18);
    private static final Dimension ASSIGNMENT_AREA_DEFAULT_SIZE = new Dimension(110, 18);
    private Label _qualifierLabel;
    private IFigure _assignmentContainer;
    private Figure _pfValueFigure;
   


    /**
     * Constructor.
     */
    public ActionContainerFigure(Qualifier qualifier_p, String name_p)
    {
        // A ToolbarLayout with true lays children out horizontally in the order they are added, so
        // the qualifier appears left of the name area.
        final ToolbarLayout layout = new ToolbarLayout(true);
        setLayoutManager(layout);
        setBackgroundColor(PilzColorEnum.ECLIPSE_GREY.getAsColor());
        
        final IFigure qualifierContainer = createQualifierContainer(qualifier_p);
        // Only the width of ASSIGNMENT_AREA_DEFAULT_SIZE is passed here; its height is not used.
        _assignmentContainer = createTextContainer(name_p, ASSIGNMENT_AREA_DEFAULT_SIZE.width);
       
        
        
        add(qualifierContainer);
        add(_assignmentContainer);
        

    }

    /**
     * Sets _qualifierLabel as a side effect, which is why the constructor must call this before
     * getQualifierLabel can return a label.
     */
    private IFigure createQualifierContainer(final Qualifier qualifier_p)
    {
        final RectangleFigure qualifierContainer = new RectangleFigure();
        qualifierContainer.setPreferredSize(QUALIFIER_AREA_PREF_SIZE);
        // qualifier_p must not be null because its name becomes the label text.
        _qualifierLabel = new Label(qualifier_p.getName());
        // StackLayout makes the label fill the rectangle's client area.
        final StackLayout qualLayout = new StackLayout();
        qualifierContainer.setLayoutManager(qualLayout);
        qualifierContainer.add(_qualifierLabel);
        return qualifierContainer;
    }

    public Label getQualifierLabel()
    {
        return _qualifierLabel;
    }
    
  
}
