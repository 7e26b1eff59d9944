package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;

/**
 * A C data type family of the generator (the C types of variables, {@link CDataType}, and of the IL
 * accumulators, AccumulatorType): the C type name of a constant, and the constant for an IEC type.
 */
public interface IDataTypeEnum {

	/** The C type name. */
	String get();

	/** The constant of this family for the IEC type, null when there is none. */
	IDataTypeEnum valueOf(IType iecType);

	/** The constant's name, the IEC type name it stands for. */
	String name();
}
