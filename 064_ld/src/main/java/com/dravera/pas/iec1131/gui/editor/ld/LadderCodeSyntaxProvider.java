package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides the ladder code syntax: the keywords from the
 * StandardKeywordProvider and the boolean constants.
 *
 */
public class LadderCodeSyntaxProvider {

	private static final ArrayList<String> _constants;
	private static final ArrayList<String> _types;
	static{
	// The lists are filled once when the class loads and shared by all callers. The getters return
	// these shared lists, so any change to them is seen by everyone.
	_constants = new ArrayList<String>();
	_types = new ArrayList<String>();
	_constants.add("TRUE");
	_constants.add("FALSE");
	
	// Fill the types from StandardKeywordProvider
	StandardKeywordProvider provider = new StandardKeywordProvider();
	_types.addAll(provider.getKeywords());
	}
	
	/**
	 * Gets the complete source syntax in a string array list
	 * @return List<String> complete source syntax
	 */
	public static List<String> getAllSyntax()
	{
		// A new list is built on each call, with the keywords first and then TRUE and FALSE.
		List<String> allSyntax = new ArrayList<String>();
		allSyntax.addAll(_types);
		allSyntax.addAll(_constants);
		return allSyntax;
	}
	
	/**
	 * Gets all the constants as Strings
	 * @return ArrayList<String>
	 */
	public static ArrayList<String> getConstants()
	{
		return _constants;
	}
	
	/**
	 * Gets all the types as Strings
	 * @return ArrayList<String>
	 */
	public static ArrayList<String> getTypes()
	{
		return _types;
	}
	
	
}
