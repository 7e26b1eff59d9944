/*
 * A list of relocation entries that also acts as an IElfSection. It remembers two section header
 * indices taken from the relocation section, one for its symbol table and one for the section its
 * entries patch. Subclasses fix the concrete entry type.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class ElfRelocationTable<T extends IElfRelEntry> extends ArrayList<T> implements IElfSection{

    private static final long serialVersionUID = 8718316323042378419L;
    private final static Logger logger = Logger.getLogger(ElfRelocationTable.class);
    
    
    protected int symbolTableSectionHeaderIndex;
    protected int targetSectionHeaderIndex;

    private int sectionIndex;
    private String sectionName;

    
    /**
     * Both indices are fixed here. The section's own index and name come later through the
     * setters, for example from AElfFile's lookup by name.
     */
    public ElfRelocationTable(final int symbolTableSectionHeaderIndex, final int targetSectionHeaderIndex){
        this.symbolTableSectionHeaderIndex = symbolTableSectionHeaderIndex;
        this.targetSectionHeaderIndex      = targetSectionHeaderIndex;
    }


    
    public int getSymbolTableSectionHeaderIndex(){
        return symbolTableSectionHeaderIndex;
    }
    
    public int getTargetSectionHeaderIndex(){
        return targetSectionHeaderIndex;
    }
    
    
    @Override
    public int getSectionIndex(){
        return sectionIndex;
    }

    
    @Override
    public String getSectionName(){
        return sectionName;
    }


    @Override
    public void setSectionIndex(int sectionIndex){
        this.sectionIndex = sectionIndex;
    }


    @Override
    public void setSectionName(String sectionName){
        this.sectionName = sectionName;
    }

    
    /**
     * Writes only through the debug logger, so nothing appears unless debug logging is enabled for
     * this class.
     */
    @Override
    public void print(){
        logger.debug("Relocation table of " + sectionName + "[" + sectionIndex + "]");
        for(IElfRelEntry entry : this){
            logger.debug(entry);
        }
    }
}
