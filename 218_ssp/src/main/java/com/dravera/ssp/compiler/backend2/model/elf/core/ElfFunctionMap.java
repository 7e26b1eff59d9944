/*
 * Maps names to lists of integer values and carries a section index and name so the map can act as
 * an IElfSection. Because it is a TreeMap, iteration and printing follow the sort order of the
 * names rather than insertion order.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class ElfFunctionMap extends TreeMap<String,ArrayList<Integer>> implements IElfSection{

    private static final Logger logger = Logger.getLogger(ElfFunctionMap.class);

    private static final long serialVersionUID = -844937472266468270L;

    private int sectionIndex;
    private String sectionName;
    
    /**
     * The section index and name stay 0 and null until their setters are called.
     */
    public ElfFunctionMap(){
        super();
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
     * For each name, prints a blank-line-separated heading followed by its values as unseparated
     * hex. An entry whose value list is null would throw a NullPointerException here.
     */
    @Override
    public void print(){
        ArrayList<Integer> functionBinary;
        
        System.out.printf("Function Map of Section %s [%d]",sectionName,sectionIndex);
        
        Iterator<Map.Entry<String, ArrayList<Integer>>> iter = entrySet().iterator();
        Map.Entry<String, ArrayList<Integer>> entry;
        if(iter != null){
            while(iter.hasNext()){
                entry = iter.next();
                System.out.printf("\n\nBinary data of %s:",entry.getKey());
                functionBinary = entry.getValue(); 
    
                for(int i=0,size = functionBinary.size();i<size;i++){
                    logger.debug("print()");
                    System.out.printf("0x%02x",functionBinary.get(i));
                }
            }
        }
    }
    
    


}
