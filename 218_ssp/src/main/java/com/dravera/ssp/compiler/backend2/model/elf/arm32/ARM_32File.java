/*
 * Opens a 32-bit ELF file from a path and gives typed access to its standard sections by name. The
 * constructor loads the file through Elf32File and records once which of .shstrtab, .strtab,
 * .symtab, .rel.text or .rela.text, and .text exist. The has* methods then return those stored
 * flags without looking at the file again. Each get* method asks the wrapped file for the section
 * again and casts it to the concrete table type.
 */
package com.dravera.ssp.compiler.backend2.model.elf.arm32;

import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32File;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32Header;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32SectionHeaderTable;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32SymbolTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfStringTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.IElfFile;

import java.io.IOException;

public class ARM_32File {

    private IElfFile file;
    private boolean stringHeaderTablePresent;
    private boolean stringTablePresent;
    private boolean symbolTablePresent;
    private boolean relocationTablePresent;
    private boolean binaryDataPresent;

    
    /**
     * Any IOException from reading the file propagates, and no object is created.
     */
    public ARM_32File(String filename) throws IOException{
        file = new Elf32File(filename);
        
        stringHeaderTablePresent = file.hasSection(".shstrtab");
        stringTablePresent       = file.hasSection(".strtab");
        symbolTablePresent       = file.hasSection(".symtab");
        // The flag is true if either the REL or the RELA form of the text relocations is present.
        relocationTablePresent   = file.hasSection(".rel.text") || file.hasSection(".rela.text");
        binaryDataPresent        = file.hasSection(".text");
    }
    
    
    public Elf32Header getHeader(){
        // The cast assumes that Elf32File returns its own 32-bit header type; any other type would
        // cause a ClassCastException.
        return (Elf32Header) file.getHeader();
    }
    
    public Elf32SectionHeaderTable getSectionHeaderTable(){
        return (Elf32SectionHeaderTable) file.getSectionHeaderTable();
    }
    
    public ElfStringTable getStringHeaderTable() throws IOException{
        return (ElfStringTable) file.getSection(".shstrtab");
    }
    
    public ElfStringTable getStringTable() throws IOException{
        return (ElfStringTable) file.getSection(".strtab");
    }
    
    public Elf32SymbolTable getSymbolTable() throws IOException{
        return (Elf32SymbolTable) file.getSection(".symtab");
    }
    
    /**
     * The .rel.text section is preferred when both exist. If neither exists, the method returns
     * null instead of throwing.
     */
    public Elf32RelocationTable getRelocationTable() throws IOException{
        if(file.hasSection(".rel.text")){
            return (Elf32RelocationTable) file.getSection(".rel.text");
        }else if(file.hasSection(".rela.text")){
            return (Elf32RelocationTable) file.getSection(".rela.text");
        }
        return null;
    }

    public ElfBinaryData getBinaryData() throws IOException{
        return (ElfBinaryData) file.getSection(".text");
    }
    
    /**
     * Looks up any section by name. The cast throws ClassCastException if that section is not
     * binary data.
     */
    public ElfBinaryData getDataSection(String sectionName) throws IOException{
        return (ElfBinaryData) file.getSection(sectionName);
    }
    
    public boolean hasStringHeaderTable() {
        return stringHeaderTablePresent;
    }

    public boolean hasStringTable() {
        return stringTablePresent;
    }

    public boolean hasSymbolTable() {
        return symbolTablePresent;
    }

    public boolean hasRelocationTable() {
        return relocationTablePresent;
    }

    public boolean hasBinaryData() {
        return binaryDataPresent;
    }
    
    
    
}
