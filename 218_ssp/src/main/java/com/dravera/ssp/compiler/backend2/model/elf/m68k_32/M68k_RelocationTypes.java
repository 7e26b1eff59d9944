/*
 * Translates M68k relocation type numbers into EElfAlgorithmTypes values.
 */
package com.dravera.ssp.compiler.backend2.model.elf.m68k_32;

import com.dravera.ssp.compiler.backend2.model.elf.core.EElfAlgorithmTypes;

public class M68k_RelocationTypes {
	
	public static final int TYPE_R_68K_32 = 1;
	public static final int TYPE_R_68K_PC32 = 4;
	
	/**
	 * Only the two constants above are mapped; any other number yields null, so callers must
	 * handle null.
	 */
	public static EElfAlgorithmTypes getAlgorithm(int relocationType)
	{
		EElfAlgorithmTypes algorithm = null;
		
		switch(relocationType)
		{
		case TYPE_R_68K_32:
			algorithm = EElfAlgorithmTypes.R_68K_32;
			break;
		case TYPE_R_68K_PC32:
			algorithm = EElfAlgorithmTypes.R_68K_PC32;
			break;
		default:
			break;
		}
		
		return algorithm;
	}

}
