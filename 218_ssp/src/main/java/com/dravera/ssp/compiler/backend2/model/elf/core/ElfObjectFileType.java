/*
 * Wraps the object file type from an ELF header and renders it as a description followed by the
 * raw value.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

public class ElfObjectFileType{

    public final int NONE                 = 0x00;
    public final int RELOCATABLE          = 0x01;
    public final int EXECUTABLE           = 0x02;
    public final int SHARED_OBJECT        = 0x03;
    public final int CORE                 = 0x04;
    public final int PROCESSOR_SPECIFIC_LO = 0xff00;
    public final int PROCESSOR_SPECIFIC_HI = 0xffff;
    
    
    private int type;
    
    
    public ElfObjectFileType(int type){
        this.type = type;
    }
    


    /**
     * Starts from "Unknown" for unlisted values. For example, 2 gives "Executable file (0x0002)",
     * and 9 gives "Unknown (0x0009)".
     */
    @Override
    public String toString(){
        String result = "Unknown";
        
        switch(type){
        case 0x00: result = "No file type"; break;
        case 0x01: result = "Relocatable file"; break;
        case 0x02: result = "Executable file"; break;
        case 0x03: result = "Shared object file"; break;
        case 0x04: result = "Core file"; break;
    
        case -255: result = "Processor-specific file"; break;
    
        }
        
        result += String.format(" (0x%04x)",type);
        
        return result;
    }
    
}
