/*
 * Translates the numeric ARM relocation types that the backend handles into the shared
 * EElfAlgorithmTypes values.
 */
package com.dravera.ssp.compiler.backend2.model.elf.arm32;

import com.dravera.ssp.compiler.backend2.model.elf.core.EElfAlgorithmTypes;

public class ARM_32RelocationTypes {

    public static final int ABS32        = 2;
    public static final int CALL         = 28;
    public static final int JMP24        = 29;
    public static final int MOVW_ABS_NC  = 43;
    public static final int MOVT_ABS     = 44;

    /**
     * Returns the enum constant whose id equals type, or null for any type not listed. For
     * example, 28 maps to R_ARM_CALL, and 3 returns null.
     */
    public static EElfAlgorithmTypes getAlgorithm(int type){
        EElfAlgorithmTypes result = null;
        
        switch(type){
        case       ABS32 :      result = EElfAlgorithmTypes.R_ARM_ABS32    ; break;
        case        CALL :      result = EElfAlgorithmTypes.R_ARM_CALL     ; break; 
        case       JMP24 :      result = EElfAlgorithmTypes.R_ARM_JMP24    ; break; 
        case MOVW_ABS_NC :      result = EElfAlgorithmTypes.R_ARM_MOVW_ABS_NC; break; 
        case    MOVT_ABS :      result = EElfAlgorithmTypes.R_ARM_MOVT_ABS ; break; 
        }

        return result;
    }
}
