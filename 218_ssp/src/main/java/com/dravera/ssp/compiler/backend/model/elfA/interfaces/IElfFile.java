package com.dravera.ssp.compiler.backend.model.elfA.interfaces;

import java.util.ArrayList;

/**
 * An ELF file whose sections can be looked up either by index or by name.
 */
public interface IElfFile
{

    /**
     * Access to the {@link IElfSection} by its index
     */
    IElfSection getSection(int sectionIndex);

    /**
     * Access to the {@link IElfSection} by its name
     */
    IElfSection getSection(String sectionName);

    /**
     * Use this check before a lookup by index.
     */
    boolean hasSection(int sectionIndex);

    boolean hasSection(String name);

    /**
     * Returns the file header, which holds the counts and offsets of the tables.
     */
    IElfHeader getHeader();

    ArrayList<IElfSectionHeader> getSectionHeaderTable();

}
