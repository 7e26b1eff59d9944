/*
 * Read-only view of an ELF file header: object file type, machine, version, entry point, file
 * offsets, sizes and counts of the program and section header tables, flags, the index of the
 * section-name string table and the byte order. Only getters are declared, so implementations fix
 * the values.
 */
package com.dravera.ssp.compiler.backend.model.elfA.interfaces;

import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfMachine;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfObjectFileType;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EEndianess;

public interface IElfHeader
{

    public EElfObjectFileType getFileType();

    public EElfMachine getMachine();

    public int getVersion();

    public int getEntry();

    public int getProgramHeaderTableFileOffset();

    public int getSectionHeaderFileOffset();

    public int getFlags();

    public int getElfHeaderSize();

    public int getProgramHeaderTableSize();

    public int getProgramHeaderCount();

    public int getSectionHeaderSize();

    public int getSectionHeaderCount();

    public int getSectionHeaderStringTableIndex();

    EEndianess getEndianess();


}
