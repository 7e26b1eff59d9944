/*
 * Wraps a section's flag bits and renders them as a three-letter permission string.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

public class ElfSectionFlag{
    
    public static final int WRITE    = 0x01;          /* Writable */
    public static final int ALLOC    = 0x2;           /* Occupies memory during execution */
    public static final int EXECINSTR= 0x4;           /* Executable */
    public static final int MASKPROC = 0xf0000000;    /* Processor specific */
    
    
    private int flag;

    
    public ElfSectionFlag(int flag){
        this.flag = flag;
    }
    
    public int getFlag(){
        return flag;
    }
    
    
    /**
     * One position each for write, alloc and exec, with a dash when the bit is clear; other bits
     * are ignored. For example, flag 0x6 gives "-AX".
     */
    @Override
    public String toString(){
        String result = "";
        
        if((flag & WRITE) == WRITE){
            result += "W";
        }else result += "-";

        if((flag & ALLOC) == ALLOC){
            result += "A";
        }else result += "-";
        
        if((flag & EXECINSTR) == EXECINSTR){
            result += "X";
        }else result += "-";
        
        return result;
    }
    
    
    
}
