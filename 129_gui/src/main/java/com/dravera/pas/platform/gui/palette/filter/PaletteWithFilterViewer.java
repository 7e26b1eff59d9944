/*
 * A palette viewer that answers context-help requests by asking the model of its selected palette
 * edit part for a help ID.
 */
package com.dravera.pas.platform.gui.palette.filter;

import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.editparts.PaletteEditPart;

/**
 * Palette Viewer which implements the {@link IContextHelpProvider} interface.
 * 
 */
public class PaletteWithFilterViewer extends PaletteViewer implements IContextHelpProvider {

    /*
     * @see com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider#getHelpID()
     */
    @Override
    public String getHelpID() {
        // Override in subclasses in order to get the palette Entry's helpID
        List<?> paletteSelection = getSelectedEditParts();
        // A help ID comes back only when exactly one edit part is selected; an empty or multiple
        // selection yields null.
        if (paletteSelection != null && !paletteSelection.isEmpty()) {
            if (paletteSelection.size() == 1) {
                if (paletteSelection.get(0) instanceof PaletteEditPart) {
                    Object paletteEntry = ((EditPart) paletteSelection.get(0)).getModel();
                    // The selected entry's model must itself implement IContextHelpProvider; any
                    // other model, including null, gives no help ID.
                    return ((paletteEntry instanceof IContextHelpProvider) ? ((IContextHelpProvider) paletteEntry)
                            .getHelpID() : null);
                }
            }
        }
        return null;
    }
}
