/*
 * A list of section headers in table order, so a header's position in the list is its section
 * index for AElfFile's lookups.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class ElfSectionHeaderTable<T extends IElfSectionHeader> extends ArrayList<T>{

    private static final long serialVersionUID = -8017582887131716593L;

    private final static Logger logger = Logger.getLogger(ElfSectionHeaderTable.class);

    /**
     * Logs each header's toString at debug level; nothing is written to standard output.
     */
    public void print(){
        if(logger.isDebugEnabled()){
            logger.debug("print() - Section Headers:");
        }
        
        for(IElfSectionHeader sectionHeader : this){
            logger.debug(sectionHeader);
        }
        
    }
    
    
}
