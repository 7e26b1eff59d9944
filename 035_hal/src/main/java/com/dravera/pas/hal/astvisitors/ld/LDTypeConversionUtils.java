/*
 * Static helpers for LD type conversion blocks: getStandardType asks an IdableTypeGetter for the
 * type of a connected element, getTypeName maps that type to an elementary type name through a
 * UserDefinedResolver, and getTypeConvFuncName hands the two names to a converter. Each step
 * returns null on null input, so a caller can chain them and check once at the end.
 */
package com.dravera.pas.hal.astvisitors.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.IdableTypeGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.types.AbstractTypeConvFunction;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * Helpers for the type conversion blocks of LD: the types of the variables connected to them and
 * the name of the conversion function they stand for.
 */
public final class LDTypeConversionUtils {

	private LDTypeConversionUtils() {
	}

	/**
	 * The type of what the element connected to a block holds (variable, constant), null when it is
	 * not known.
	 */
	public static IType getStandardType(PIdable prime) {
		if (prime == null) {
			return null;
		}
		// A fresh getter per call, so no result from an earlier element carries over.
		IdableTypeGetter getter = new IdableTypeGetter();
		prime.apply(getter);
		return getter.getType();
	}

	/**
	 * The name of the elementary type a type stands for (a user type is resolved), null when it is
	 * none.
	 */
	public static String getTypeName(IType type, AstController astController) {
		if (type == null) {
			return null;
		}
		// The resolver needs the AST controller to look up user type definitions.
		UserDefinedResolver resolver = new UserDefinedResolver(astController);
		type.recogniseType(resolver);
		// If the resolver finds no elementary type, the type is used as it stands, so an
		// elementary type gives its own name.
		IType elementary = resolver.getElementaryIType() != null ? resolver.getElementaryIType() : type;
		return elementary.getTypeName();
	}

	/**
	 * The name of the conversion function a block stands for between the two types.
	 */
	public static String getTypeConvFuncName(String fromType, String toType, AbstractTypeConvFunction converter) {
		// The converter must not be null; the call goes straight through without a check.
		return converter.getFunctionName(fromType, toType);
	}
}
