/*
 * Base for ELF readers that turns section headers into typed section objects. Subclasses supply
 * the header table and the factory methods. Lookup by name scans the header table and passes the
 * first match to createSection, which chooses a factory by the header's section type.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;

import java.io.IOException;

public abstract class AElfFile implements IElfFile{

    
    public AElfFile(){
    }
    
    /**
     * Unlike lookup by name, this does not set the section's index or name itself. It may also
     * return null for section types that have no factory.
     */
    public IElfSection getSection(int sectionIndex) throws IOException{
        return createSection(getSectionHeaderTable().get(sectionIndex), sectionIndex);
    }
    
    /**
     * Linear scan; the first header whose name matches wins. The method returns null if no header
     * has that name. It throws if the name matches but the section type has no factory, for
     * example NOBITS.
     */
    public IElfSection getSection(String sectionName) throws IOException{
        IElfSectionHeader sectionHeader;
        IElfSection section = null;
        ElfSectionHeaderTable<?> sectionHeaderTable = getSectionHeaderTable();
        int sectionHeaderTableSize = sectionHeaderTable.size();
        main:
        {
            for (int i = 0; i < sectionHeaderTableSize; i++) {
                sectionHeader = sectionHeaderTable.get(i);

                if (!sectionHeader.getName().equals(sectionName)) {
                    continue;
                }
                section = createSection(sectionHeader, i);

                if (section == null) {
                    throw new InternalCompilerException("Could not find section.");
                }
                // The index and name are stamped here because the factories receive only the
                // header.
                section.setSectionIndex(i);
                section.setSectionName(sectionName);
                break main;
            }
        }
        
        return section;
    }
    
    
    /**
     * PROGBITS, STRTAB, SYMTAB and REL or RELA each go to their own factory, and every other type
     * yields null. Both relocation kinds share one factory, so the subclass must read the header
     * type to tell them apart.
     */
    private IElfSection createSection(final IElfSectionHeader sectionHeader, final int sectionIndex) throws IOException{
        IElfSection section = null;
        
        switch(sectionHeader.getType().getType()){
        case ElfSectionType.PROGBITS: section = createBinaryData(sectionHeader);break;
        case ElfSectionType.STRTAB  : section = createStringTable(sectionHeader);break;
        case ElfSectionType.SYMTAB  : section = createSymbolTable(sectionHeader);break;
        case ElfSectionType.REL     :
        case ElfSectionType.RELA    : section = createRelocationTable(sectionHeader);break;
        }

        return section;
    }
    
    
    
    protected abstract ElfStringTable        createStringTable(final IElfSectionHeader sectionHeader) throws IOException;
    protected abstract ElfSymbolTable<?>     createSymbolTable(final IElfSectionHeader sectionHeader) throws IOException;
    protected abstract ElfRelocationTable<?> createRelocationTable(final IElfSectionHeader sectionHeader) throws IOException;
    protected abstract ElfFunctionMap        createFunctionMap(final IElfSectionHeader sectionHeader) throws IOException;
    protected abstract ElfBinaryData         createBinaryData(final IElfSectionHeader sectionHeader) throws IOException;
    
    
    
}
