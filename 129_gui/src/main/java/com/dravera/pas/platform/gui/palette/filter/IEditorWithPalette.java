package com.dravera.pas.platform.gui.palette.filter;

import org.eclipse.swt.events.FocusListener;

/**
 * Interface for editors which provide a {@link FocusListener} for their palette viewer.<br>
 * 
 */
public interface IEditorWithPalette {

    /**
     * Called from a {@link PaletteWithFilterViewerProvider}, if its edit domain is associated with this
     * editor.<br>
     * <p>
     * The returned {@link FocusListener} is added to the control of the palette viewer; if null is returned,
     * no listener is added.
     * </p>
     * 
     * @return the {@link FocusListener} to be added to the palette viewer's control
     */
    FocusListener getPaletteFocusListener();

}
