/*
 * Holds one ELF32 symbol table record as raw fields plus its resolved name string, with a getter
 * and setter for each. The packed info byte is split on demand into a type (low four bits) and a
 * bind (high four bits). toString renders all fields as a multi-line text dump.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.section.symbolTable;

import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EELFSymbolTableBind;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfSymbolTableType;

public class Elf32SymbolTableEntry
{

    /**
     * name index
     */
    private int nameOffset;

    private int value;

    private int size;

    private byte info;

    private byte other;

    private short sectionTableHeaderIndex;

    /**
     * Resolved symbol text kept beside nameOffset; nothing in this class derives one from the
     * other, so both are set independently.
     */
    private String name;

    public int getNameOffset()
    {
        return this.nameOffset;
    }

    public void setNameOffset(final int nameOffset)
    {
        this.nameOffset = nameOffset;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    public int getValue()
    {
        return this.value;
    }

    public void setValue(final int value)
    {
        this.value = value;
    }

    public int getSize()
    {
        return this.size;
    }

    public void setSize(final int size)
    {
        this.size = size;
    }

    public byte getInfo()
    {
        return this.info;
    }

    public void setInfo(final byte info)
    {
        this.info = info;
    }

    public byte getOther()
    {
        return this.other;
    }

    public void setOther(final byte other)
    {
        this.other = other;
    }

    public short getSectionTableHeaderIndex()
    {
        return this.sectionTableHeaderIndex;
    }

    public void setSectionTableHeaderIndex(final short sectionTableHeaderIndex)
    {
        this.sectionTableHeaderIndex = sectionTableHeaderIndex;
    }

    public EElfSymbolTableType getType()
    {
        // Masks the low nibble of info, e.g. info 0x12 yields type index 2, which
        // EElfSymbolTableType turns into a constant; isFunction builds on this result.
        return EElfSymbolTableType.getElfSymbolTableType(this.info & 0x0F);
    }

    public boolean isFunction()
    {
        return this.getType() == EElfSymbolTableType.FUNC;
    }

    public EELFSymbolTableBind getBind()
    {
        // Shifts the type nibble away, e.g. info 0x12 yields bind index 1.
        return EELFSymbolTableBind.get(this.info >> 4);
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder();

        sb.append(String.format("value: %d\n", this.value));
        sb.append(String.format("size: %d\n", this.size));
        sb.append(String.format("type: %s\n", this.getType()));
        sb.append(String.format("type: %s\n", this.getBind()));
        sb.append(String.format("nameOffset: %d\n", this.nameOffset));
        // the section index is stored as signed short, so reserved indices are compared as shorts
        if (this.sectionTableHeaderIndex != (short) 0xFFFF)
        {
            // Printed only when the index is not (short) 0xFFFF, that is -1; for -1 the dump goes
            // straight from nameOffset to name.
            sb.append(String.format("shndx: %d", this.sectionTableHeaderIndex));
            // Reserved values are negative as shorts: 0xFFF1 is -15 and the PROC range
            // 0xFF00..0xFF1F is -256..-225, so the signed range check holds; ordinary positive
            // indices get only a newline.
            if (this.sectionTableHeaderIndex == 0)
                sb.append("(UNDEF)\n");
            else if (this.sectionTableHeaderIndex == (short) 0xFFF1)
                sb.append("(ABS)\n");
            else if (this.sectionTableHeaderIndex >= (short) 0xFF00 && this.sectionTableHeaderIndex <= (short) 0xFF1F)
                sb.append("(PROC)\n");
            else if (this.sectionTableHeaderIndex == (short) 0xFFF2)
                sb.append("(COMMON)\n");
            else
                sb.append("\n");
        }
        // A null name is printed as the text null by String.format.
        sb.append(String.format("name: %s\n", this.name));

        return sb.toString();
    }

}
