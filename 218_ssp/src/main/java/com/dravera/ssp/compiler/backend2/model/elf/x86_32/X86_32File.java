package com.dravera.ssp.compiler.backend2.model.elf.x86_32;

import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32File;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32Header;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32SectionHeaderTable;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32SymbolTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfStringTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.IElfFile;

import java.io.IOException;

/**
 * Data of an elf x86_32 file.
 */
public class X86_32File {
    /**
     * Every lookup and cast below goes through this instance, so each getter returns the section
     * type that the Elf32File reader builds for that name.
     */
    private IElfFile elfFile;

    /**
     * These flags are read once in the constructor, and the has* methods return that snapshot
     * without checking the file again.
     */
    private boolean hasStringHeaderTableFlag;
    private boolean hasStringTableFlag;
    private boolean hasSymbolTableFlag;
    private boolean hasRelocationTableFlag;
    private boolean hasBinaryDataFlag;

    public X86_32File(final String fileName) throws IOException {
        elfFile = new Elf32File(fileName);
        hasStringHeaderTableFlag = elfFile.hasSection(".shstrtab");
        hasStringTableFlag = elfFile.hasSection(".strtab");
        hasSymbolTableFlag = elfFile.hasSection(".symtab");
        // A relocation table counts as present if either the REL or the RELA form exists for the
        // .text section.
        hasRelocationTableFlag = elfFile.hasSection(".rel.text") || elfFile.hasSection(".rela.text");
        hasBinaryDataFlag = elfFile.hasSection(".text");
    }

    /**
     * Gets the elf file header.
     * @return The elf file header.
     */
    public Elf32Header getHeader() {
        // The cast relies on the reader being an Elf32File, which the constructor always creates.
        return (Elf32Header) elfFile.getHeader();
    }

    /**
     * Gets the section header table.
     * @return The section header table.
     */
    public Elf32SectionHeaderTable getSectionHeaderTable() {
        return (Elf32SectionHeaderTable) elfFile.getSectionHeaderTable();
    }
    
    /**
     * Gets the string header table.
     * @return The string header table.
     */
    public ElfStringTable getStringHeaderTable() throws IOException {
        // The section names used by this and the following getters match the names checked in the
        // constructor, so each has* method tells whether its getter will find its section.
        return (ElfStringTable) elfFile.getSection(".shstrtab");
    }
    
    /**
     * Gets the string table.
     * @return The string table.
     */
    public ElfStringTable getStringTable() throws IOException {
        return (ElfStringTable) elfFile.getSection(".strtab");
    }

    /**
     * Gets the symbol table.
     * @return The symbol table.
     */
    public Elf32SymbolTable getSymbolTable() throws IOException {
        return (Elf32SymbolTable) elfFile.getSection(".symtab");
    }

    /**
     * Gets the relocation table of the file.
     * @return The relocation table of the file.
     */
    public Elf32RelocationTable getRelocationTable() throws IOException {
        // The REL form wins when both exist. This check order must match hasRelocationTableFlag,
        // so that the flag is true exactly when this method returns non-null.
        if (elfFile.hasSection(".rel.text")) {
            return (Elf32RelocationTable) elfFile.getSection(".rel.text");
        } else if (elfFile.hasSection(".rela.text")) {
            return (Elf32RelocationTable) elfFile.getSection(".rela.text");
        }
        // Callers get null when the file has neither .rel.text nor .rela.text.
        return null;
    }

    /**
     * Gets the binary data in the file.
     * @return The binary data in the file.
     */
    public ElfBinaryData getBinaryData() throws IOException {
        return (ElfBinaryData) elfFile.getSection(".text");
    }

    /**
     * Gets data section of the given name.
     * @param name The name of the data section.
     * @return The data section.
     */
    public ElfBinaryData getDataSection(final String name) throws IOException {
        // The name is passed through unchanged, and the result is cast to ElfBinaryData whatever
        // kind of section the name points to.
        return (ElfBinaryData) elfFile.getSection(name);
    }

    /**
     * Returns if the file has a string header table.
     * @return {@code true} If the file has a string header table, otherwise {@code false}.
     */
    public boolean hasStringHeaderTable() {
        return hasStringHeaderTableFlag;
    }

    /**
     * Returns if the file has a string table.
     * @return {@code true} If the file has a string table, otherwise {@code false}.
     */
    public boolean hasStringTable() {
        return hasStringTableFlag;
    }

    /**
     * Returns if the file has a symbol table.
     * @return {@code true} If the file has a symbol table, otherwise {@code false}.
     */
    public boolean hasSymbolTable() {
        return hasSymbolTableFlag;
    }

    /**
     * Returns if the file has a relocation table.
     * @return {@code true} If the file has a relocation table, otherwise {@code false}.
     */
    public boolean hasRelocationTable() {
        return hasRelocationTableFlag;
    }

    /**
     * Returns if the file has binary data.
     * @return {@code true} If the file has binary data, otherwise {@code false}.
     */
    public boolean hasBinaryData() {
        return hasBinaryDataFlag;
    }
}
