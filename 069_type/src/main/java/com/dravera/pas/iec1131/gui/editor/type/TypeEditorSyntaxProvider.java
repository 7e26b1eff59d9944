/*
 * Holds the word lists the type editor uses for colouring, completion, formatting and auto edits:
 * a fixed set of type-block keywords, the constants TRUE and FALSE, two delimiters, and a types
 * list copied per instance from the standard keyword provider. The getters hand out the stored
 * lists themselves, while getAllSyntax builds a new combined list on every call.
 */
package com.dravera.pas.iec1131.gui.editor.type;

import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Syntax provider for type editor.
 * <ul>
 * <li>information about keywords, constants, types and delimiters used in the type editor.</li>
 * </ul>
 * 
 */
public class TypeEditorSyntaxProvider implements ICodeSyntaxProvider {

	StandardKeywordProvider SKP = new StandardKeywordProvider();

  	/**
  	 * Copied when the provider is created, so each instance owns its own types list.
  	 */
  	private final ArrayList<String> TYPES = new ArrayList<String>(SKP.getKeywords());
  
  
  	private final static ArrayList<String> CONSTANTS = new ArrayList<String>() {
  		{
  		 add("TRUE");
  	     add("FALSE");

  		}
  	};
  
  
  	private final static ArrayList<String> KEYWORDS = new ArrayList<String>() {
  		{
  			add("TYPE");
  			add("END_TYPE");
  			add("STRUCT");
  			add("END_STRUCT");
  			add("OF");
  		} 
  	};
  	
  	
  	private final static ArrayList<String> DELIMITERS = new ArrayList<String>() {
  		{
  			add(":");
  			add("#");
  		}
  	};
  	
    private static HashMap<String, String> keywords_hm = new HashMap<String, String>();
    {
    	    for(int i = 0; i < KEYWORDS.size(); i++){
    	    	keywords_hm.put(KEYWORDS.get(i), KEYWORDS.get(i));
    	   }

    	}
  	
  	
  	/**
  	 * The Ctor.
  	 */
  	public TypeEditorSyntaxProvider(){
  	
  	}
  	
  	

	@Override
	public ArrayList<String> getAllSyntax() {
        // A new list on each call, so callers such as the completion processor can append to it
        // without changing the stored lists; delimiters are not included.
        ArrayList<String> allSyntax = new ArrayList<String>();

        allSyntax.addAll(KEYWORDS);

        allSyntax.addAll(TYPES);

        allSyntax.addAll(CONSTANTS);

        return allSyntax;
	}

	@Override
	public ArrayList<String> getConstants() {
		// Returns the shared static list itself, so a change made by any caller is seen by every
		// provider; the same holds for getKeywords and getDelimiters.
		return CONSTANTS;
	}

	@Override
	public ArrayList<String> getKeywords() {
		return KEYWORDS;
	}


	@Override
	public boolean isKeyword(String keyWordText) {
		return false;
	}


	@Override
	public ArrayList<String> getTypes() {
		return TYPES;
	}
	public ArrayList<String> getDelimiters() {
		return DELIMITERS;
	}
	
}
