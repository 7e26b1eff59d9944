package com.dravera.ssp.compiler.backend.model.elfA.interfaces;

/**
 * An ELF section, identified by its section name and section index.
 */
public interface IElfSection
{

    /**
     * Name of the section as it was resolved, rather than its offset into the string table.
     */
    String getSectionName();

    void setSectionName(String sectionName);

    int getSectionIndex();

    void setSectionIndex(int sectionIndex);

}
