package com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;

/**
 * The descriptor for BorderItemEditPart.
 */
public class BorderItemEditPartDescriptor extends EditPartDescriptor {
    /**
     * Name of an reentrant method that returns client item instance
     * identifier.
     */
    private String identifierMethodName = "getId";

    /**
     * Creates <code>BorderItemEditPartDescriptor</code> instance.
     * 
     * @param figureDescriptor
     *                  FigureDescriptor instance
     * @param idMethodName
     *                  identifier method name, default is kept when
     *                  <code>null</code>
     */
    public BorderItemEditPartDescriptor(DefaultFigureDescriptor figureDescriptor,
                                        String idMethodName) {
        super(figureDescriptor);
        // A null name keeps the default "getId"; an empty or blank name is stored as given, unlike
        // BorderItemDescriptor which also rejects blank names.
        if (idMethodName != null)
            this.identifierMethodName = idMethodName;
    }

    /**
     * Never null when the constructor received null, since the default is kept.
     */
    public String getIdentifierMethodName() {
        return identifierMethodName;
    }
}
