package com.dravera.ssp.compiler.backend2.model.elf.x86_32;

import com.dravera.ssp.compiler.backend2.model.elf.core.EElfAlgorithmTypes;

/**
 * Contains the relocation types of the x86 32 elf32 files.
 */
public class X86_32RelocationTypes {
    /**
     * These values are the i386 relocation type numbers read from a relocation entry's type field.
     */
    public static final int RELOC_TYPE_32 = 1;
    public static final int RELOC_TYPE_PC32 = 2;

    /**
     * Returns the algorithm used for calculating the relocated value of a given type of relocation.
     * @param type The type of relocation to get the algorithm.
     * @return The algorithm to use.
     */
    public static EElfAlgorithmTypes getAlgorithm(final int type) {
        // Types not listed here map to null, so callers must handle relocations they cannot apply.
        final EElfAlgorithmTypes ret;
        switch (type) {
            case RELOC_TYPE_32:
                ret = EElfAlgorithmTypes.R_386_32;
                break;
            case RELOC_TYPE_PC32:
                ret = EElfAlgorithmTypes.R_386_PC32;
                break;
            default:
                ret = null;
        }
        return ret;
    }
}
