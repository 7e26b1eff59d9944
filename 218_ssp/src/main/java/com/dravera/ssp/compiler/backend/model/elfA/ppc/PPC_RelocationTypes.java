package com.dravera.ssp.compiler.backend.model.elfA.ppc;

import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfAlgorithmTypes;

/**
 * The algorithm is identical to the one in {@link EElfAlgorithmTypes} but is represented by a different number of
 * "typeIndex".
 */
public class PPC_RelocationTypes
{

    public final static int RELOC_ADDR24 = 0x0002;

     public final static int RELOC_REL24      = 0x000a;


    public final static int RELOC_REL24_ALT = 0x0012;

    /**
     * Returns the relocation algorithm for the given relocation type, or null if the type is unknown.
     */
    public static EElfAlgorithmTypes getAlgorithm(final int algorithm)
    {
        EElfAlgorithmTypes type = null;
        // Any number not listed here leaves the result null.
        switch (algorithm)
        {
            case RELOC_ADDR24:
                type = EElfAlgorithmTypes.R_PPC_ADDR24;
                break;
            // Both type numbers map to the same REL24 algorithm.
            case RELOC_REL24:
            case RELOC_REL24_ALT:
                type = EElfAlgorithmTypes.R_PPC_REL24;
                break;
        }
        return type;
    }
}
