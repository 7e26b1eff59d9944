/*
 * Parses and validates the 16-byte ELF identification block: the magic bytes, class, data encoding
 * and version. It exposes the results and a readable summary. Parsing happens once in the
 * constructor, and the stored byte array is the caller's own.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

public class ElfIdentification{

    public static final int SIZE = 16;
    
    public static final int CLASS_NONE  = 0;
    public static final int CLASS_ELF32 = 1;
    public static final int CLASS_ELF64 = 2;
    
    public static final int DATA_NONE = 0;
    public static final int DATA_LSB  = 1;
    public static final int DATA_MSB  = 2;
    
    public static final int VERSION_INVALID = 0;
    public final int VERSION_CURRENT = 1;
    
    
    /**
     * Set by parse; it is true only if every check passed.
     */
    private boolean valid;
    private int elfClass;
    private int data;
    private int version;
    private int pad;
    private final byte[] identificationBytes;

    public ElfIdentification(byte[] identification){
        this.identificationBytes = identification;
        parse(identificationBytes);
    }

    
    public int getElfClass(){
        return elfClass;
    }
    
    
    public int getData(){
        return data;
    }
    
    
    public int getVersion(){
        return version;
    }
    
    
    public int getPad(){
        return pad;
    }
    
    
    public boolean isElf(){
        return valid;
    }
    
    
    public byte[] getIdentification(){
        return identificationBytes;
    }
    
    
    @Override
    public String toString(){
        String result = "";
        
        // class
        switch(elfClass){
        case CLASS_NONE  : result += "Class: None\n"; break;
        case CLASS_ELF32 : result += "Class: ELF32\n"; break;
        case CLASS_ELF64 : result += "Class: ELF64\n"; break;
        default : result += "Class: Unknown\n";
        }
        
        // data
        switch(data){
        case DATA_NONE : result += "Data: Invalid data encoden\n"; break;
        case DATA_LSB  : result += "Data: 2's complement, little endian\n"; break;
        case DATA_MSB  : result += "Data: 2's complement, big endian\n"; break;
        default : result += "Data: Unknown data encoding\n";
        }
        
        // version
        switch(version){
        case VERSION_INVALID: result += String.format("Version: %d (invalid)",version); break;
        case VERSION_CURRENT: result += String.format("Version: %d (current)",version); break;
        default: result += String.format("Version: %d (unknown)",version); break;
        }
        
        
        return result;
    }
    
    
    /**
     * Each check only clears valid, so all of them run whatever an earlier one found. The class
     * and encoding must each be 1 or 2, and the version must be exactly 1.
     */
    private void parse(byte[] identification){
        valid = true;
        
        // check magic number
        if( identification[0] != 0x7f ||
            identification[1] != 'E' ||
            identification[2] != 'L' ||
            identification[3] != 'F'){
            valid = false;
        }
        
        // check class
        if( identification[4] == 0 ||
            identification[4] > 2 ){
            valid = false;
        }

        // check data encoding
        if(identification[5] == 0 ||
           identification[5] > 2 ){
            valid = false;
        }
        
        // check version
        if(identification[6] != 0x01){
            valid = false;
        }
        
        // Reads byte 7, so the array must hold at least eight bytes.
        byte pad = identification[7];

        // set identification values
        if(valid){
            this.elfClass = identification[4];
            this.data  = identification[5];
            this.version   = identification[6];
            this.pad = pad;
        }
    }
    
}
