/*
 * Relocation type constants, each carrying an integer id; ids repeat (2 and -1), so an id cannot
 * identify a single constant.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.enums;

public enum EElfAlgorithmTypes {

	R_386_32(0), R_386_PC32(1),

	R_68K_32(2), R_68K_PC32(3),

	R_ARM_ABS32(2), R_ARM_CALL(28), R_ARM_JMP24(29), R_ARM_MOVW_ABS_NC(43),
	R_ARM_MOVT_ABS(44),

	R_PPC_ADDR24(-1), R_PPC_REL24(-1), R_PPC_ABSOLUTE(0);

	public int getId() {
		return typeId;
	}

	private int typeId = -2;

	private EElfAlgorithmTypes(int typeId) {
		this.typeId = typeId;
	}
}
