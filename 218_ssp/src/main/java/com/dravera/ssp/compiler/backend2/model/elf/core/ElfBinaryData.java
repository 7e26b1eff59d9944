/*
 * Stores the contents of a section as a list of integer values, together with the section's index
 * and name, so it can act as an IElfSection.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class ElfBinaryData extends ArrayList<Integer> implements IElfSection{

    private final static Logger logger = Logger.getLogger(ElfBinaryData.class);
    
    private static final long serialVersionUID = 4718554049964407044L;
    int sectionIndex;
    String sectionName;
    
    public ElfBinaryData(final int sectionIndex, final String sectionName){
        this.sectionIndex = sectionIndex;
        this.sectionName = sectionName;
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
     * Prints a header line and then every element as a hex value with no separator between them.
     * For example, values 1 and 255 print as "0x010xff". One debug line is logged per element.
     */
    @Override
    public void print(){
        System.out.printf("Binary data of Section %s [%d]",sectionName,sectionIndex);
        
        for(int i=0;i<size();i++){
            logger.debug("print()");
            System.out.printf("0x%02x",get(i));
        }
    }
}
