/*
 * Lists relocation algorithms for several architectures, each with a numeric id.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

public enum EElfAlgorithmTypes{
    R_386_32         (0),
    R_386_PC32       (1),
    R_68K_32         (2),
    R_68K_PC32       (3),
    R_ARM_ABS32      (2),
    R_ARM_CALL       (28),
    R_ARM_JMP24      (29),
    R_ARM_MOVW_ABS_NC(43),
    R_ARM_MOVT_ABS   (44),
    R_PPC_ADDR16_HA  (-1),
    R_PPC_ADDR16_LO  (-1),
    R_PPC_ABSOLUTE   (0);
    
    private int id;
    
    /**
     * The ids are not unique across architectures; for example, 0 and 2 each appear twice. An id
     * alone therefore cannot identify a constant.
     */
    EElfAlgorithmTypes(int id){
        this.id = id;
    }
    
    public int getId(){
        return id;
    }
}
