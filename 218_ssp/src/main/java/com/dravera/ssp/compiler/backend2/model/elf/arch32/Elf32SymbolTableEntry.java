/*
 * Holds one 32-bit ELF symbol record as an immutable value and renders it as a one-line table row.
 * The private constructor can only be reached through the nested Builder, so callers set fields
 * one by one on the builder, can inspect the type and section index on it, and then call build.
 * Type and binding both come from the single info byte: the low four bits give the type and the
 * high bits give the binding.
 */
package com.dravera.ssp.compiler.backend2.model.elf.arch32;

import com.dravera.ssp.compiler.backend2.model.elf.core.IElfSymbolTableEntry;

public class Elf32SymbolTableEntry implements IElfSymbolTableEntry {

    private final int nameOffset;
    private final String name;
    private final int value; 
    private final int size;
    private final byte info;
    private final byte other;
    private final short sectionTableHeaderIndex;
    
    /**
     * Only Builder.build calls this, so any field the builder never set arrives as 0, or as null
     * for the name.
     */
    private Elf32SymbolTableEntry(String name, int nameOffset, int value, int size, byte info, byte other, short sectionTableHeaderIndex){
        this.name = name;
        this.nameOffset = nameOffset;
        this.value = value;
        this.size = size;
        this.info = info;
        this.other = other;
        this.sectionTableHeaderIndex = sectionTableHeaderIndex;
    }
    
    public int getNameOffset(){
        return nameOffset;
    }
    
    @Override
    public String getName(){
        return name;
    }

    public int getValue(){
        return value;
    }

    public int getSize(){
        return size;
    }
    
    public byte getInfo(){
        return info;
    }
    
    public byte getOther(){
        return other;
    }
    
    public short getSectionTableHeaderIndex(){
        return sectionTableHeaderIndex;
    }
    
    
    /**
     * The mask keeps the low four bits of info; for example, info 0x12 gives type 2.
     */
    public int getType(){
        return info & 0xf;
    }
    
    // type 2 marks a function symbol
    public boolean isFunction(){
        return getType() == 2;
    }
    
    @Override
    public String toString(){
        // Builds a fixed-width row with these columns: the value as eight hex digits, the size
        // right-aligned in four columns, the type and binding in seven columns each, the section
        // index, the name offset left-aligned in eight columns, and then the name. For example,
        // value 0x100, size 12 and info 0x12 start the row as "00000100   12    FUNC  GLOBAL".
        String result = "";
        
        // add value
        result += String.format("%08x",value);
        
        // add size
        result += String.format(" %4d",size);
        
        // add type
        switch(info&0xf){
        // info & 0xf always lies between 0 and 15, so the values 5 to 15 all print UNKNOWN.
        case -2 : result += String.format(" %7s","PROC"   );break;
        case 0  : result += String.format(" %7s","NOTYPE" );break;
        case 1  : result += String.format(" %7s","OBJECT" );break;
        case 2  : result += String.format(" %7s","FUNC"   );break;
        case 3  : result += String.format(" %7s","SECTION");break;
        case 4  : result += String.format(" %7s","FILE"   );break;
        default : result += String.format(" %7s","UNKNOWN");
        }
        
        // add bind
        switch(info>>4){
        case -2 : result += String.format(" %7s","PROC"  );break;
        case 0  : result += String.format(" %7s","LOCAL" );break;
        case 1  : result += String.format(" %7s","GLOBAL");break;
        case 2  : result += String.format(" %7s","WEAK"  );break;
        default : result += String.format(" %7s","UNKNOWN");
        }
        
        // add index
        switch(sectionTableHeaderIndex){
        case -31 : result += String.format(" %3s","UND");break;
        case -15 : result += String.format(" %3s","ABS");break;
        case -14 : result += String.format(" %3s","COM");break;
        case -1  : break;
        case 0   : result += String.format(" %3s","UND");break;
        default  : result += String.format(" %3d",sectionTableHeaderIndex);
        }
        
        // add name offset
        result += String.format(" %-8d",nameOffset);
        
        // add name
        result += String.format(" %s",name);
        
        return result;
    }

    
    /**
     * Mutable staging object; every setter returns this so that calls can be chained.
     */
    public static class Builder{

        private int nameOffset;
        private String name;
        private int value;
        private int size;
        private byte info;
        private byte other;
        private short sectionHeaderTableIndex;
        
        public Builder setName(String name){
            this.name = name;
            return this;
        }
        
        public Builder setNameOffset(int nameOffset){
            this.nameOffset = nameOffset;
            return this;
        }
        
        public Builder setValue(int value){
            this.value = value;
            return this;
        }
        
        public Builder setSize(int size){
            this.size = size;
            return this;
        }
        
        public Builder setInfo(byte info){
            this.info = info;
            return this;
        }
        
        public Builder setOther(byte other){
            this.other = other;
            return this;
        }
        
        public Builder setSectionHeaderTableIndex(short sectionHeaderTableIndex){
            this.sectionHeaderTableIndex = sectionHeaderTableIndex;
            return this;
        }
        
        public Elf32SymbolTableEntry build(){
            return new Elf32SymbolTableEntry(name,nameOffset,value,size,info,other,sectionHeaderTableIndex);
        }
        
        /**
         * Same low-nibble mask as the entry's getType, so the type can be checked before build is
         * called.
         */
        public int getType(){
            return info & 0xf;
        }
        
        // type 3 marks a section symbol
        public boolean isSection(){
            return getType() == 3;
        }
        
        public int getSectionTableHeaderIndex(){
            return sectionHeaderTableIndex;
        }
        
        public int getNameOffset(){
            return nameOffset;
        }
    }

    
}
