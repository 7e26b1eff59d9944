/*
 * Holds the section type code from a section header. AElfFile switches on getType to choose which
 * section model to build.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

/**
 * Supported section types:
 * <ul>
 * <li>PROGBITS</li>
 * <li>STRTAB</li>
 * <li>SYMTAB</li>
 * <li>REL</li>
 * <li>RELA</li>
 * </ul>
 *
 */
public class ElfSectionType{
    
    public static final int NULL          = 0x00000000;
    public static final int PROGBITS      = 0x00000001;
    public static final int SYMTAB        = 0x00000002;
    public static final int STRTAB        = 0x00000003;
    public static final int RELA          = 0x00000004;
    public static final int HASH          = 0x00000005;
    public static final int DYNAMIC       = 0x00000006;
    public static final int NOTE          = 0x00000007;
    public static final int NOBITS        = 0x00000008;
    public static final int REL           = 0x00000009;
    public static final int SHLIB         = 0x0000000a;
    public static final int DYNSYM        = 0x0000000b;
    public static final int LOPROC        = 0x70000000;
    public static final int HIPROC        = 0x7fffffff;
    /**
     * Literals above 0x7fffffff wrap to negative ints, so these two constants are negative when
     * compared as int.
     */
    public static final int LOUSER        = 0x80000000;
    public static final int HIUSER        = 0xffffffff;
    
    
    
    private int type; 
    
    public ElfSectionType(int type){
        this.type = type;
    }

    public int getType(){
        return type;
    }
    
    /**
     * Unlisted codes, including values within the processor and user ranges other than those two
     * cases, render as RESERVED.
     */
    @Override
    public String toString(){
        String result = "";
        
        switch(type){
        case NULL          : result = "NULL";break;
        case PROGBITS      : result = "PROGBITS";break;
        case SYMTAB        : result = "SYMTAB"; break;
        case STRTAB        : result = "STRTAB";break;
        case RELA          : result = "RELA";break;
        case HASH          : result = "HASH";break;
        case DYNAMIC       : result = "DYNAMIC";break;
        case NOTE          : result = "NOTE";break;
        case NOBITS        : result = "NOBITS";break;
        case REL           : result = "REL";break;
        case SHLIB         : result = "SHLIB";break;
        case DYNSYM        : result = "DYNSYM";break;
        case -268435455    : result = "PROC";break;
        case -2147483647   : result = "USER";break;

        default            : result = "RESERVED";
        }
        
        return result;
    }
}
