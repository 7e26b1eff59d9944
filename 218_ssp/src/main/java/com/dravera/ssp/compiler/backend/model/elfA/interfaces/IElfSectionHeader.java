/*
 * Describes one section header table entry; only the name can be set, apart from its raw
 * nameOffset, while type, address, offset, size and the other fields are read-only.
 */
package com.dravera.ssp.compiler.backend.model.elfA.interfaces;

import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfSectionType;

public interface IElfSectionHeader
{

    String getName();

    void setName(String name);

    EElfSectionType getType();

    int getNameOffset();

    public int getAddress();

    int getOffset();

    int getSectionSize();

    int getSectionHeaderTableIndex();

    int getInfo();

    int getAllignment();

    int getEntrySize();
}
