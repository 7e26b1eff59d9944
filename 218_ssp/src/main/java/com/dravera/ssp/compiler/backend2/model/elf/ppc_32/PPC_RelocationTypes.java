package com.dravera.ssp.compiler.backend2.model.elf.ppc_32;

import com.dravera.ssp.compiler.backend2.model.elf.core.EElfAlgorithmTypes;

/**
 * Translates PPC relocation type numbers into EElfAlgorithmTypes values.
 */
public class PPC_RelocationTypes {
	
	public static final int TYPE_R_PPC_ADDR16_LO = 4;
	public static final int TYPE_R_PPC_ADDR16_HA = 6;
	
	/**
	 * Only the two constants above are mapped; any other number, such as 5, yields null, so
	 * callers must handle null.
	 */
	public static EElfAlgorithmTypes getAlgorithm(int relocationType)
	{
		EElfAlgorithmTypes algorithm = null;
		
		switch(relocationType)
		{
		case TYPE_R_PPC_ADDR16_LO:
			algorithm = EElfAlgorithmTypes.R_PPC_ADDR16_LO;
			break;
		case TYPE_R_PPC_ADDR16_HA:
			algorithm = EElfAlgorithmTypes.R_PPC_ADDR16_HA;
			break;
		default:
			break;
		}
		
		return algorithm;
	}

}
