package com.dravera.pas.pmulti.pmultiModel.types.util;

/**
 * State of a data type definition (DDT) used by multi blocks.
 */
public enum MultiDDTState
{
	/** The DDT is defined and free of errors. */
	OK,
	/** No DDT of this name is defined in the project. */
	MISSING,
	/** The DDT is defined but has errors. */
	HAS_ERRORS
}
