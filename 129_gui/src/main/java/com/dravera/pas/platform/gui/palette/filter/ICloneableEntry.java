package com.dravera.pas.platform.gui.palette.filter;

import org.eclipse.gef.palette.PaletteEntry;

/**
 * Interface for defining a callback for a palette with filter.
 * <p>
 * A palette of this type calls its {@link #provideClone()} method on a copy of its selected
 * {@link PaletteEntry} in order to copy its contents (e.g. asset of a {@link CombinedTemplateElement}) into
 * the data of the clone.
 * </p>
 * 
 */
public interface ICloneableEntry {

    /**
     * Method callback for implementing {@link ICloneableEntry ICloneableEntries}.<br>
     * This method is called on a copy of a clicked PaletteEntry, in order to copy its contents onto the copy.
     * <p>
     * Eg. the combination of GOT and Asset can be possibly copied to a TemplateElement, Config or other
     * usages
     * </p>
     * 
     * @return the {@link PaletteEntry} which is the copy of this and its contents
     */
    PaletteEntry provideClone();

}
