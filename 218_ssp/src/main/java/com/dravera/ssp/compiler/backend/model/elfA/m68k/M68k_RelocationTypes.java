package com.dravera.ssp.compiler.backend.model.elfA.m68k;

import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfAlgorithmTypes;

/**
 * The algorithm is identical to the one in {@link EElfAlgorithmTypes} but is represented by a different number of
 * "typeIndex".
 */
public class M68k_RelocationTypes
{

    public static final int RELOC_32    = 1;

    public static final int RELOC_PC32  = 4;



    /**
     * Returns the relocation algorithm for the given relocation type, or null if the type is unknown.
     */
    public static EElfAlgorithmTypes getAlgorithm(final int algorithm)
    {
        EElfAlgorithmTypes type = null;
        // Only the two constants below are recognised, so callers must handle the null that is
        // returned for any other number.
        switch (algorithm)
        {
            case RELOC_32:
                type = EElfAlgorithmTypes.R_68K_32;
                break;
            case RELOC_PC32:
                type = EElfAlgorithmTypes.R_68K_PC32;
                break;
        }
        return type;
    }
}
