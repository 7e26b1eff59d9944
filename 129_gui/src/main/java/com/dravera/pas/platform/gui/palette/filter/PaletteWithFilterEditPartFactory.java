package com.dravera.pas.platform.gui.palette.filter;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.palette.PaletteEditPartFactory;
import org.eclipse.gef.ui.palette.PaletteViewer;

/**
 * This class allows to define alternative {@link PaletteEditPart} implementations for
 * {@link PaletteRoot}s and {@link PaletteContainers} and provides the appropriate
 * {@link IPaletteFilterHandler}.
 * 
 */
public class PaletteWithFilterEditPartFactory extends PaletteEditPartFactory implements EditPartFactory {

    /*
     * @see
     * org.eclipse.gef.ui.palette.PaletteEditPartFactory#createMainPaletteEditPart(org.eclipse.gef.EditPart,
     * java.lang.Object)
     */
    @Override
    protected EditPart createMainPaletteEditPart(EditPart parentEditPart, Object model) {
        PaletteViewer viewer = (PaletteViewer) parentEditPart.getViewer();
        // Every root palette gets the filtering edit part, with the handler chosen by
        // getPaletteFilterHandler.
        SliderPaletteWithFilterEditPart paletteEditPart = new SliderPaletteWithFilterEditPart((PaletteRoot) model);
        paletteEditPart.setPaletteFilterHandler(getPaletteFilterHandler(viewer));
        return paletteEditPart;
    }

    /**
     * Override in subclasses that need custom handling.
     * 
     * @param pv {@link PaletteViewer} which may be used in the customization
     * @return the {@link IPaletteFilterHandler} to use
     */
    protected IPaletteFilterHandler getPaletteFilterHandler(PaletteViewer pv) {
        return new DefaultPaletteFilterHandler(pv);
    }

}
