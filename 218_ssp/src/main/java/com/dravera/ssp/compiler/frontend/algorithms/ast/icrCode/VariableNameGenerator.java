/*
 * Builds lowercase names that carry a short type tag, either from a compiler type or from a raw
 * type-data value. Both methods emit "a" for arrays, then "t" for composite types or the tag
 * mapped from the type data, then "__" and the lowercased name. A type with no tag raises an
 * internal compiler exception.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class VariableNameGenerator {

	/**
	 * Several type-data values share a tag, so a tag alone does not identify the type: BYTE and
	 * USINT both give "u8", and all four time and date types give "s64".
	 */
	private static final Map<ETypeData, String> typePrefixes = Collections.unmodifiableMap(new HashMap<ETypeData, String>() {
		{

			put(ETypeData.SINT, "s8");
			put(ETypeData.INT, "s16");
			put(ETypeData.DINT, "s32");
			put(ETypeData.LINT, "s64");
			put(ETypeData.USINT, "u8");
			put(ETypeData.UINT, "u16");
			put(ETypeData.UDINT, "u32");
			put(ETypeData.ULINT, "u64");

			put(ETypeData.BOOL, "b");
			put(ETypeData.BYTE, "u8");
			put(ETypeData.WORD, "u16");
			put(ETypeData.DWORD, "u32");
			put(ETypeData.LWORD, "u64");

			put(ETypeData.REAL, "f32");
			put(ETypeData.LREAL, "f64");

			put(ETypeData.TIME, "s64");
			put(ETypeData.TIME_OF_DAY, "s64");
			put(ETypeData.DATE_AND_TIME, "s64");
			put(ETypeData.DATE, "s64");
			put(ETypeData.DIAG_ITEM, "di");
			put(ETypeData.FIXED, "fixed");
			put(ETypeData.LFIXED, "lfixed");

		}
	});

	/**
	 * Only the array's element type picks the tag, and arrays are unwrapped once; an array of DINT
	 * named "Count" gives "a" + "s32" + "__count" = "as32__count".
	 */
	public static String generateCodePrefix(IType type, String name) {
		final StringBuilder sb = new StringBuilder();
		if (type instanceof ArrayType) {
			sb.append("a");

			final ArrayType t = (ArrayType) type;
			type = t.getElementTypeReference().getReferencedType();
		}

		final ETypes typeQualifier = type.getTypeQualifier();
		// This composite list includes POU, which generateHeaderPrefix does not test.
		if (typeQualifier == ETypes.STRUCT || typeQualifier == ETypes.FB_PTR || typeQualifier == ETypes.POU || typeQualifier == ETypes.FCT_PTR || typeQualifier == ETypes.ARRAY) {
			sb.append("t");
		} else {
			final String typePrefix = typePrefixes.get(typeQualifier.getTypeData());

			if (typePrefix == null) {
				throw new InternalCompilerException("Unsupported type for prefix generation: " + typeQualifier.getTypeName());
			}

			sb.append(typePrefix);
		}

		sb.append("__");
		sb.append(name.toLowerCase());
		return sb.toString();
	}

	/**
	 * The array flag comes from the caller, not the type; REAL, "Speed" and false give
	 * "f32__speed".
	 */
	public static String generateHeaderPrefix(ETypeData type, String name, boolean isArray) {
		final StringBuilder sb = new StringBuilder();
		if (isArray) {
			sb.append("a");
		}

		if (type == ETypeData.STRUCT || type == ETypeData.FB_PTR || type == ETypeData.FCT_PTR || type == ETypeData.ARRAY) {
			sb.append("t");
		} else {
			final String typePrefix = typePrefixes.get(type);

			if (typePrefix == null) {
				throw new InternalCompilerException("Unsupported type for prefix generation: " + type.getTypeName());
			}

			sb.append(typePrefix);
		}

		sb.append("__");
		sb.append(name.toLowerCase());
		return sb.toString();
	}
}
