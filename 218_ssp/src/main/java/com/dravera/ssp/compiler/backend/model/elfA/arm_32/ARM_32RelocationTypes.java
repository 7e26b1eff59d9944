/*
 * Maps ARM relocation type numbers, as found in the info field of 32-bit ELF relocation entries,
 * to the shared algorithm enum so that later code can choose how to patch each reference.
 */
package com.dravera.ssp.compiler.backend.model.elfA.arm_32;

import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfAlgorithmTypes;

public class ARM_32RelocationTypes
{
	public static final int ABS32 			= 2;
	public static final int CALL 			= 28;
	public static final int JMP24			= 29;
	public static final int MOVW_ABS_NC		= 43;
	public static final int MOVT_ABS		= 44;

	/**
	 * Returns null for any number not among the five constants, for example 3, so callers must
	 * handle a missing algorithm themselves.
	 */
	public static EElfAlgorithmTypes getAlgorithm(int type)
	{
		EElfAlgorithmTypes retVal = null;

		switch (type)
		{
			case ABS32 :
				retVal = EElfAlgorithmTypes.R_ARM_ABS32;
				break;

			case CALL :
				retVal = EElfAlgorithmTypes.R_ARM_CALL;
				break;

			case JMP24 :
				retVal = EElfAlgorithmTypes.R_ARM_JMP24;
				break;

			case MOVW_ABS_NC :
				retVal = EElfAlgorithmTypes.R_ARM_MOVW_ABS_NC;
				break;

			case MOVT_ABS:
				retVal = EElfAlgorithmTypes.R_ARM_MOVT_ABS;
				break;

			default:
				break;
		}

		return retVal;
	}
}
