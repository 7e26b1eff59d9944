/*
 * Wraps the machine number from an ELF header and turns it into a readable name followed by the
 * number in hex.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

public class ElfMachine{

    public final int NONE            =  0;
    public final int ATT_WE_32100    =  1;
    public final int SPARC           =  2;
    public final int INTEL_80386     =  3;
    public final int MOTOROLA_68000  =  4;
    public final int MOTOROLA_88000  =  5;
    public final int INTEL_80860     =  7;
    public final int MIPS_RS3000_BE  =  8;
    public final int MIPS_RS4000_BE  = 10;
    public final int POWERPC         = 20;
    
    
    private int machine;
    
    
    public ElfMachine(int machine){
        this.machine = machine;
    }
    
    
    public int getMachine(){
        return machine;
    }
    
    
    /**
     * For example, machine 3 gives "Intel 80386 (0x03)". Unlisted numbers give "Unknown machine"
     * with their hex value.
     */
    @Override
    public String toString(){
        String result = "";
        
        switch(machine){
        case NONE           : result = "No machine"; break;
        case ATT_WE_32100   : result = "AT&T WE 32100"; break;
        case SPARC          : result = "SPARC"; break;
        case INTEL_80386    : result = "Intel 80386"; break;
        case MOTOROLA_68000 : result = "Motorola 68000"; break;
        case MOTOROLA_88000 : result = "Motorola 88000"; break;
        case INTEL_80860    : result = "Intel 80860"; break;
        case MIPS_RS3000_BE : result = "MIPS RS3000 Big-Endian"; break; 
        case MIPS_RS4000_BE : result = "MIPS RS4000 Big-Endian"; break;
        case POWERPC        : result = "PowerPC"; break;
        
        case -5             : result = "Reserved for future use"; break;
        default             : result = "Unknown machine"; break;
        }
        
        result += String.format(" (0x%02x)",machine);
        
        return result;
    }
}
