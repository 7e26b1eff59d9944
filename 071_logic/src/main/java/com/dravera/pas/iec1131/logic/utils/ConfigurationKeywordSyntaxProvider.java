/*
 * Supplies the keyword set for formatting configuration text in the editor: fifteen fixed words,
 * built once in the constructor, kept in a list for getKeywords and getAllSyntax and mirrored in a
 * map for isKeyword. It reports no types or constants.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ConfigurationKeywordSyntaxProvider implements
		ICodeSyntaxProvider {

	private ArrayList<String> keywordList;
	private Map<String,String> keywordsMap;
	public ConfigurationKeywordSyntaxProvider(){
		init();
	}


	
	private void init()
	{
		keywordList=new ArrayList<String>();
		keywordList.addAll(Arrays.asList("CONFIGURATION",
				"END_CONFIGURATION",
				"RESOURCE",
				"END_RESOURCE",
				 "ON",
				 "READ_ONLY",
				 "READ_WRITE",
				 "VAR_CONFIG",
				 "TASK",
				 "INTERVAL",
				 "PRIORITY",
				 "SINGLE",
				 "WITH",
				 "VAR_ACCESS",
				 "VAR_GLOBAL"
										
				
				
		));
		
		keywordsMap = new HashMap<String, String>();
		for (String keyword : keywordList) {
			// Each keyword maps to itself, so a non-null get means membership; the map is filled
			// once, so later changes to the list do not reach isKeyword.
			keywordsMap.put(keyword, keyword);			
		}
	}
	
	public ArrayList<String> getKeywords() {
		// Returns the stored list itself, so a caller's changes alter later getKeywords and
		// getAllSyntax results.
		return keywordList;
	}

	/**
	 * One shared empty list is returned by both getTypes and getConstants.
	 */
	private final ArrayList<String> emptyList=new ArrayList<String>(0);

	public ArrayList<String>  getTypes() {
		return emptyList;
	}

	public ArrayList<String>  getConstants() {
		return emptyList;
	}

	public ArrayList<String>  getAllSyntax() {	
		// Builds a new list on each call, so callers may change it freely.
		ArrayList<String> allSyntaxList=new ArrayList<String>();
		allSyntaxList.addAll(getKeywords());
		return allSyntaxList;
	}

	@Override
	public boolean isKeyword(String keyWordText) {
		// The lookup is case-sensitive: "ON" matches, "on" does not.
		if (keywordsMap.get(keyWordText)!= null){
			return true;
		}else{
			return false;
		}
	}

	

}
