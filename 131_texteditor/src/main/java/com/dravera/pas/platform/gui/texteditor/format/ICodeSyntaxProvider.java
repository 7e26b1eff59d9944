/*
 * Supplies a language's word lists to highlighting, formatting and completion.
 */
package com.dravera.pas.platform.gui.texteditor.format;

import java.util.ArrayList;

/**
 * The words of a language that the source editors highlight, format and complete: its keywords,
 * constants and types.
 */
public interface ICodeSyntaxProvider {

	ArrayList<String> getKeywords();

	/**
	 * Checks whether the given text is one of the language's keywords.
	 */
	boolean isKeyword(String keyWordText);

	ArrayList<String> getConstants();

	/**
	 * @return keywords, constants and types together
	 */
	ArrayList<String> getAllSyntax();

	ArrayList<String> getTypes();
}
