/*
 * Supplies the word lists that the Structured Text editor uses for highlighting and editing:
 * control-flow and operator keywords taken from StructuredKeywordEnum, the constants TRUE and
 * FALSE, and type names copied from StandardKeywordProvider. The keyword list, the constant list
 * and the lookup map behind isKeyword are static, so every instance shares them. Each constructor
 * refills that map, so isKeyword can only answer true once an instance has been built.
 */
package com.dravera.pas.iec1131.gui.editor.st;

import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class StructuredCodeSyntaxProvider implements ICodeSyntaxProvider {
	/**
	 * Maps each keyword to itself so that isKeyword is a single hash lookup; building another
	 * instance puts the same pairs again, and the map's size stays the same.
	 */
	private static HashMap<String, String> keywords_hm = new HashMap<String, String>();
	/**
	 * Holds the first 29 enum values by their source text, for example "&" and "END_FOR"; the type
	 * qualifiers ending in "#" are left out of this list.
	 */
	private static final ArrayList<String> _keywords = new ArrayList<String>() {
		{
			add(StructuredKeywordEnum.AMPERSAND.toString());
			add(StructuredKeywordEnum.FOR.toString());
			add(StructuredKeywordEnum.DO.toString());
			add(StructuredKeywordEnum.END_FOR.toString());
			add(StructuredKeywordEnum.WHILE.toString());
			add(StructuredKeywordEnum.BY.toString());
			add(StructuredKeywordEnum.END_WHILE.toString());
			add(StructuredKeywordEnum.REPEAT.toString());
			add(StructuredKeywordEnum.UNTIL.toString());
			add(StructuredKeywordEnum.END_REPEAT.toString());
			add(StructuredKeywordEnum.EXIT.toString());
			add(StructuredKeywordEnum.RETURN.toString());
			add(StructuredKeywordEnum.IF.toString());
			add(StructuredKeywordEnum.THEN.toString());
			add(StructuredKeywordEnum.ELSE.toString());
			add(StructuredKeywordEnum.ELSIF.toString());
			add(StructuredKeywordEnum.END_IF.toString());
			add(StructuredKeywordEnum.CASE.toString());
			add(StructuredKeywordEnum.OF.toString());
			add(StructuredKeywordEnum.END_CASE.toString());
			add(StructuredKeywordEnum.OR.toString());
			add(StructuredKeywordEnum.XOR.toString());
			add(StructuredKeywordEnum.AND.toString());
			add(StructuredKeywordEnum.MOD.toString());
			add(StructuredKeywordEnum.NOT.toString());
			add(StructuredKeywordEnum.TO.toString());
			add(StructuredKeywordEnum.END_PROGRAM.toString());
			add(StructuredKeywordEnum.END_FUNCTION.toString());
			add(StructuredKeywordEnum.END_FUNCTION_BLOCK.toString());
			
		}
	};
	
	private static final ArrayList<String>  _constants = new ArrayList<String>() {
		{
		add("TRUE");
		add("FALSE");
		}};
	
	StandardKeywordProvider SKP = new StandardKeywordProvider();
	/**
	 * Each instance gets its own copy of the standard keywords; this relies on SKP being
	 * initialised first, which the field order above ensures.
	 */
	private final ArrayList<String> _types = new ArrayList<String>(SKP.getKeywords());

	//TODO Add the POU specific variables as the types.
	public StructuredCodeSyntaxProvider(final String pouType) 
	{
		// Register the keywords for fast lookup in isKeyword.
		for(int i=0;i<_keywords.size();i++)
		{
			keywords_hm.put(_keywords.get(i), _keywords.get(i));
		}
			
	}
	
	
	public StructuredCodeSyntaxProvider() 
	{
		// Register the keywords for fast lookup in isKeyword.
		for(int i=0;i<_keywords.size();i++)
		{
			keywords_hm.put(_keywords.get(i), _keywords.get(i));
		}
			
	}
	  

	@Override
	public ArrayList<String> getConstants() {
		return _constants;
	}

	@Override
	public ArrayList<String> getKeywords() {
		// Returns the shared static list itself, so a caller that changes it changes the keywords
		// for every instance.
		return _keywords;
	}

	@Override
	public ArrayList<String> getTypes() {
		
		return _types;
	}

	@Override
	public ArrayList<String> getAllSyntax() {
		// Builds a fresh list on each call, in the order keywords, types, constants; a word that
		// is in more than one list appears more than once.
		ArrayList<String> allSyntax = new ArrayList<String>();
		allSyntax.addAll(getKeywords());
		allSyntax.addAll(_types);
		allSyntax.addAll(_constants);
		return allSyntax;
	}
	
	
	public boolean isKeyword(String keyWordText)
	{
		// The match is exact and case-sensitive, so "END_IF" counts as a keyword but "end_if" does
		// not; a null argument gives false, because HashMap.get(null) returns null when no null
		// key is stored.
		if(keywords_hm.get(keyWordText) != null)
			return true;
		return false;
	}

}
