package com.dravera.ssp.compiler.backend.model.elfA.x86_32;

import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfAlgorithmTypes;

/**
 * The algorithm is identical to the one in {@link EElfAlgorithmTypes} but is represented by a different number of
 * "typeIndex".
 */
public class X86_32RelocationTypes
{

    public final static int RELOC_32           = 0x01;

     public final static int RELOC_PC32       = 0x02;


    /**
     * Returns the relocation algorithm for the given relocation type, or null if the type is unknown.
     */
    public static EElfAlgorithmTypes getAlgorithm(final int algorithm)
    {
        EElfAlgorithmTypes type = null;
        // Numbers other than 1 and 2 give null.
        switch (algorithm)
        {
            case RELOC_32:
                type = EElfAlgorithmTypes.R_386_32;
                break;
            case RELOC_PC32:
                type = EElfAlgorithmTypes.R_386_PC32;
                break;
        }
        return type;
    }
}
