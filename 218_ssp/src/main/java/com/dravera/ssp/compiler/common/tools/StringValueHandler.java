/*
 * Parses a value's text into a Number whose class depends on the data type. The two real types
 * give Double, the listed integer, pointer, enum and bool types give Long, and the time, date,
 * LWORD and ULINT types give BigInteger.
 */
package com.dravera.ssp.compiler.common.tools;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.math.BigInteger;

public class StringValueHandler 
{
	public static Number stringToNumber(final ETypeData type, final String valueStr) 
	{
		Number n = null;
		switch (type)
		{
			case LREAL:
			case REAL:
				n = new Double(valueStr);
				break;
			case ENUM:
			case FCT_PTR:
			case FB_PTR:
			case PTR:
			case POU:
			case SINT:
			case BYTE:
			case DWORD:
			case LINT:
			case WORD:
			case INT:			
			case UINT:
			case USINT:
			case LFIXED:
			case FIXED:
			case ACCUMULATOR:
			case DINT:
			case UDINT:
			case BOOL:
				n = new Long(valueStr);
				break;
			case TIME:
			case DATE:
			case LWORD:
			case ULINT:
			case TIME_OF_DAY:
			case DATE_AND_TIME:
				n = new BigInteger(valueStr);
				break;
			case STRUCT:
			case ARRAY:
			case DIAG_ITEM:
				// Struct, array and diagnostic item types have no single number, so null is
				// returned; any type not listed throws.
				break;
			default:
				throw new InternalCompilerException("Unable to generate a value object from type enum " + type.name());
		}
		return n;
	}
}
