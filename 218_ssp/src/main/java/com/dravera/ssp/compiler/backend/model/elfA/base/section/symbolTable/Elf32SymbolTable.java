/*
 * Keeps an ELF32 symbol table section as an ordered list of entries, along with the section name
 * and index that IElfSection asks for. Entries are appended with add, so get(i) returns the i-th
 * entry added, and getSymbolList exposes the same list read-only.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.section.symbolTable;

import com.dravera.ssp.compiler.backend.model.elfA.interfaces.IElfSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Elf32SymbolTable implements IElfSection
{

    private String sectionName;
    private int sectionIndex;

    @Override
    public String getSectionName()
    {
        return this.sectionName;
    }

    @Override
    public void setSectionName(final String sectionName)
    {
        this.sectionName = sectionName;

    }

    @Override
    public int getSectionIndex()
    {
        return this.sectionIndex;
    }

    @Override
    public void setSectionIndex(final int sectionIndex)
    {
        this.sectionIndex = sectionIndex;

    }

    private final ArrayList<Elf32SymbolTableEntry> entries;

    public Elf32SymbolTable()
    {
        this.entries = new ArrayList<>();
    }

    public void add(final Elf32SymbolTableEntry symbol)
    {
        // No check for null or duplicate symbols; every call appends one more slot.
        this.entries.add(symbol);
    }

    /**
     * Throws IndexOutOfBoundsException for an index below 0 or at or beyond the number of added
     * entries.
     */
    public Elf32SymbolTableEntry get(final int index)
    {
        return this.entries.get(index);
    }

    public List<Elf32SymbolTableEntry> getSymbolList()
    {
        // The wrapper is a live view, so entries added later also show up in a list obtained
        // earlier, but callers cannot change it.
        return Collections.unmodifiableList(this.entries);
    }

}
