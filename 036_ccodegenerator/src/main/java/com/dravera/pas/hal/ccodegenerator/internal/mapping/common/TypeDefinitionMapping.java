/*
 * Produces the text of a C header holding type definitions. getTypeDefinitionBegin opens the
 * include guard and adds includes, the declaration and struct element methods each give one line,
 * and getTypeDefinitionEnd closes the guard, so begin must come first and end last. Type names and
 * identifiers pass through CommonMapping conversion, and lines end with CRLF.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TypeDefinitionMapping {

	private static final String SPACE = " ";
	private static final String TAB = "\t";
	private static final String NEWLINE = "\r\n";
	
	public static String getTypeDefinitionBegin(String headerName, Set<String> libHeaderNames) {
		StringBuilder sb = new StringBuilder();
		sb.append(CommonMapping.getPreventDuplicateInclusionsBegin(headerName));
		sb.append(CommonMapping.getInclude(Consts.BASIC_TYPES_HEADER.get()));
		// A null set skips the library includes just as an empty one does; their order follows the
		// set's iteration order.
		if(libHeaderNames != null) {
			for (String libHeaderName : libHeaderNames) {
				sb.append(CommonMapping.getInclude(libHeaderName) + NEWLINE);
			}
		}
		return sb.toString();
	}

	public static String getSimpleTypeDeclaration(String identifier, String type) {
		return Consts.TYPEDEF.get() + SPACE + CommonMapping.getCType(type) + SPACE + CommonMapping.getCIdentifier(identifier) 
			 + ";" + NEWLINE;
	}
	
	public static String getTypeDefinitionEnd() {
		return CommonMapping.getPreventDuplicateInclusionsEnd();
	}

	public static String getSimpleStructElement(String identifier, String type) {
		return TAB + CommonMapping.getCType(type) + SPACE + CommonMapping.getCIdentifier(identifier) 
				  + ";" + NEWLINE;
	}

	/**
	 * Unlike getSimpleStructElement, no ';' or CRLF is appended here; after the tab comes whatever
	 * getVarDeclaration returns.
	 */
	public static String getCArrayStructElementDeclaration(List<String> identifierList, String type, ArrayList<ArraySpecInitVisitor.SubRange> arraySizeList) {
		return TAB + CommonMapping.getVarDeclaration(CommonMapping.getCType(type), CommonMapping.getCArrayList(identifierList, CommonMapping.getArrayRangeList(arraySizeList)) );
	}

}
