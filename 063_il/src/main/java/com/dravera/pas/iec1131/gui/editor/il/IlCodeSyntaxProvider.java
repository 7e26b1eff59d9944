/*
 * Supplies the word lists the IL editor highlights and checks: instruction keywords taken from
 * IlKeywordEnum tokens, the constants TRUE and FALSE, and type names copied from
 * StandardKeywordProvider. The keyword and constant lists are static and shared by all instances,
 * while each instance builds its own type list. isKeyword looks words up in a static map that
 * every constructor refills from the keyword list.
 */
package com.dravera.pas.iec1131.gui.editor.il;

import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class IlCodeSyntaxProvider implements ICodeSyntaxProvider{
	
	/**
	 * Holds the token text of every IlKeywordEnum constant, so a new constant is not a keyword
	 * here until it is also added to this list.
	 */
	private static final ArrayList<String> _keywords = new ArrayList<String>(){{
		add(IlKeywordEnum.AMPERSAND.toString());
		add(IlKeywordEnum.AND_N.toString());
		add(IlKeywordEnum.LD.toString());
		add(IlKeywordEnum.LDN.toString());
		add(IlKeywordEnum.ST.toString());
		add(IlKeywordEnum.STN.toString());
		add(IlKeywordEnum.NOT.toString());
		add(IlKeywordEnum.S.toString());
		add(IlKeywordEnum.R.toString());
		add(IlKeywordEnum.AND.toString());
		add(IlKeywordEnum.OR.toString());
		add(IlKeywordEnum.XOR.toString());
		add(IlKeywordEnum.ANDN.toString());
		add(IlKeywordEnum.ORN.toString());
		add(IlKeywordEnum.XORN.toString());
		add(IlKeywordEnum.ADD.toString());
		add(IlKeywordEnum.SUB.toString());
		add(IlKeywordEnum.MUL.toString());
		add(IlKeywordEnum.DIV.toString());
		add(IlKeywordEnum.MOD.toString());
		add(IlKeywordEnum.GT.toString());
		add(IlKeywordEnum.GE.toString());
		add(IlKeywordEnum.EQ.toString());
		add(IlKeywordEnum.LT.toString());
		add(IlKeywordEnum.LE.toString());
		add(IlKeywordEnum.NE.toString());
		add(IlKeywordEnum.CAL.toString());
		add(IlKeywordEnum.CALC.toString());
		add(IlKeywordEnum.CALCN.toString());
		add(IlKeywordEnum.RET.toString());
		add(IlKeywordEnum.RETC.toString());
		add(IlKeywordEnum.RETCN.toString());
		add(IlKeywordEnum.JMP.toString());
		add(IlKeywordEnum.JMPC.toString());
		add(IlKeywordEnum.JMPCN.toString());
		add(IlKeywordEnum.END_PROGRAM.toString());
		add(IlKeywordEnum.END_FUNCTION_BLOCK.toString());
		add(IlKeywordEnum.END_FUNCTION.toString());

	}};
	
	private static final ArrayList<String> _constants = new ArrayList<String>(){{
		add("TRUE");
		add("FALSE");
	}};

	private static HashMap<String,String> keywords_hm = new HashMap<String,String>();
	
	StandardKeywordProvider SKP = new StandardKeywordProvider();

	/**
	 * Field initializers run in declaration order, so SKP must stay above this line; each instance
	 * gets its own copy of the type names.
	 */
	private final ArrayList<String> _types = new ArrayList<String>(SKP.getKeywords());
	
	public IlCodeSyntaxProvider(String pouType)
	{
		
		// Refills the shared static map; putting the same key again leaves a single entry, so
		// constructing many providers does not grow the map.
		for(int i=0;i<_keywords.size();i++)
		{
			keywords_hm.put(_keywords.get(i), _keywords.get(i));
		}
	}
	
	public IlCodeSyntaxProvider()
	{
		for(int i=0;i<_keywords.size();i++)
		{
			keywords_hm.put(_keywords.get(i), _keywords.get(i));
		}
	}
	
	public ArrayList<String> getConstants() {
		// Returns the shared static list itself, so a caller that modifies it changes the
		// constants seen by every instance.
		return _constants;
	}

	public ArrayList<String> getKeywords() {
		return _keywords;
	}
	
	public ArrayList<String> getTypes() {
		return _types;
	}

	/**
	 * Builds a new list on each call, in the order keywords, types, constants; a word found in two
	 * lists appears twice.
	 */
	public ArrayList<String> getAllSyntax()
	{
		ArrayList<String> allSyntax = new ArrayList<String>();
		allSyntax.addAll(getKeywords());
		allSyntax.addAll(_types);
		allSyntax.addAll(_constants);
		return allSyntax;
	}
	
	/**
	 * The match is exact and case-sensitive: "LD" is a keyword, but "ld" is not.
	 */
	public boolean isKeyword(String keyWordText) {
		if((String)keywords_hm.get(keyWordText)!=null)
			return true;
		return false;
	}
	
}
