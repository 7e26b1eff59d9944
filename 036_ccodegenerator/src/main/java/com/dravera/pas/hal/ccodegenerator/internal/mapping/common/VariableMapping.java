/*
 * Static helpers that turn IEC variable names and types into C declaration text. Every path maps
 * the type through CommonMapping.getCType and the name through CommonMapping.getCIdentifier, then
 * joins them with CommonMapping.getVarDeclaration. Pointer forms add "*" to the type. Array forms
 * put the dimensions from getArrayRangeList after the name and, for a pointer, wrap the name as
 * "(*name)". Results for several names are concatenated in list order, so an empty list gives an
 * empty string.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import java.util.ArrayList;
import java.util.List;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor.SubRange;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;

/**
 * The C declarations of variables: plain members of the instance data, pointers for in-out,
 * located and extended variables, arrays with one C dimension (counted from 0) per subrange,
 * function block instances, and the externals reached through their shared value/mask pair.
 */
public class VariableMapping {

	private static final String POINTER = "*"; //$NON-NLS-1$

	/**
	 * Only static members, so the class is never instantiated.
	 */
	private VariableMapping() {
	}

	/** One declaration per name: "TYPE name;" or "TYPE* name;". */
	public static String getCVariableDeclaration(List<String> names, String type, boolean asPointer) {
		StringBuilder result = new StringBuilder();
		for (String name : names) {
			// The asterisk is appended to the mapped C type, not to the name, so each name in the
			// list becomes its own pointer declaration with the same type.
			result.append(CommonMapping.getVarDeclaration(CommonMapping.getCType(type) + (asPointer ? POINTER : ""), //$NON-NLS-1$
					CommonMapping.getCIdentifier(name)));
		}
		return result.toString();
	}

	/** In-out variables are handed in by address. */
	public static String getCINOUTVariableDeclaration(List<String> names, String type) {
		return getCVariableDeclaration(names, type, true);
	}

	/** "TYPE name[n1][n2];", or a pointer to such an array. */
	public static String getCArrayVariableDeclaration(List<String> names, String elementType, ArrayList<SubRange> ranges,
			boolean asPointer) {
		StringBuilder result = new StringBuilder();
		// Computed once, since all names share the same subranges.
		String dimensions = CommonMapping.getArrayRangeList(ranges);
		for (String name : names) {
			String cName = CommonMapping.getCIdentifier(name);
			result.append(CommonMapping.getVarDeclaration(CommonMapping.getCType(elementType),
					asPointer ? "(" + POINTER + cName + ")" + dimensions : cName + dimensions)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result.toString();
	}

	/** Function block and program instances: the instance data of each. */
	public static String getCFBVariableDeclaration(List<String> names) {
		return getCVariableDeclaration(names, Consts.POU_STRUCT.get(), false);
	}

	/** An external variable: a pointer to the shared value/mask pair of the global. */
	public static String getCExternalVariableDeclaration(String name, String type) {
		return CommonMapping.getVarDeclaration(CommonMapping.getCType(type) + POINTER, CommonMapping.getCIdentifier(name));
	}

	/** An external array: a pointer to the global array. */
	public static String getCExternalArrayVariableDeclaration(String name, String elementType, ArrayList<SubRange> ranges) {
		return CommonMapping.getVarDeclaration(CommonMapping.getCType(elementType),
				"(" + POINTER + CommonMapping.getCIdentifier(name) + ")" + CommonMapping.getArrayRangeList(ranges)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** An external function block instance: a pointer to its instance data. */
	public static String getCExternalFBVariableDeclaration(String name, String type) {
		// Produces the same text as an external variable: the type's C name followed by "*", then
		// the mapped name.
		return CommonMapping.getVarDeclaration(CommonMapping.getCType(type) + POINTER, CommonMapping.getCIdentifier(name));
	}

	/** A temporary of an expression: "TYPE name;". */
	public static String createTempVar(String name, String type) {
		// The name is used as given, not passed through getCIdentifier, so it must already be a
		// valid C identifier.
		return CommonMapping.getVarDeclaration(CommonMapping.getCType(type), name);
	}

	/** The body of "typedef" for a named array type: " ELEM name[n1][n2];". */
	public static String getArrayTypeDefinition(String typeName, AArrayType arrayType, AstController astController) {
		ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(astController);
		// Running the visitor over the array type collects its subranges, which are read only
		// after apply returns.
		arrayType.apply(visitor);
		// The leading space lets the text follow the keyword directly. The element type comes from
		// the array type's own type name.
		return " " + CommonMapping.getVarDeclaration(CommonMapping.getCType(arrayType.getType().getTypeName()), //$NON-NLS-1$
				CommonMapping.getCIdentifier(typeName) + CommonMapping.getArrayRangeList(visitor.getSubRanges()));
	}
}
