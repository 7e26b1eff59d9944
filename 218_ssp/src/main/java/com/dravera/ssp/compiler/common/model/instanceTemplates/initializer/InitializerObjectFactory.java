package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.IInitializerObjectIntern;
import com.dravera.ssp.compiler.constants.ETypeData;

public class InitializerObjectFactory
{
	/** Generates and returns the appropriate initializer object instance for the specified type.
	 *  @return The initializer object.
	 *  @exception InternalCompilerException If unsupported TypeEnum is passed.
	 */
	public static IInitializerObjectIntern generateInitializer(String pname, ETypeData ptypeEnum)
	{
		IInitializerObjectIntern result;

		switch (ptypeEnum)
		{
		/* Values. */
		case BYTE:
		case WORD:
		case DWORD:

		case DINT:
		case UDINT:
		case INT:
		case UINT:
		case SINT:
		case USINT:

		case ACCUMULATOR:
		case T:
		case D:

		case TIME:
		case DATE:
		case TIME_OF_DAY:
		case DATE_AND_TIME:

		case REAL:

		case BOOL:

		/* Pointer Types. */
		case PTR:
		case FB_PTR:
		case FCT_PTR:

		/* Structural Basic Types. */
		case FIXED:
		case LFIXED:
		case LINT:
		case ULINT:
		case LWORD:
		case LREAL:
		case ENUM:
			result = new BasicInitializerObject(pname);
			result.setTypeEnum(ptypeEnum);
			break;

		/* Complex Types. */
		case STRUCT:
		case POU:
		case ARRAY:
		case SUBRANGE:
		case DEFAULT:
		case DIAG_ITEM:
		case REDEFINED:
		case UNDEFINED:
			result = new ComplexInitializerObject(pname);
			result.setTypeEnum(ptypeEnum);
			break;

		/* Other/Unsupported Types. */
		default:
			throw new InternalCompilerException("Unsupported ETypeData:" + ptypeEnum);
		}

		return result;
	}
}
