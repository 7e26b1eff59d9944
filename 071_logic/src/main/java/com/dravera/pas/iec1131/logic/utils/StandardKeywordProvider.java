/*
 * Supplies the elementary and safety data type keywords for code syntax support. Public constants
 * hold the keyword texts, and a static list groups the subset treated as keywords. Each
 * constructor call copies that list into a static HashMap, which isKeyword and getKeyword then
 * look up. The other category getters return null.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Provider for the IEC 61131-3 keywords (vendor independent)
 */
public class StandardKeywordProvider  implements ICodeSyntaxProvider {
	
    /**
     * Keyword texts are matched case-sensitively by the map lookups below, so lower-case bool is
     * not a keyword.
     */
    public static final String KEYWORD_ARRAY = "ARRAY";

    public static final String KEYWORD_BOOL = "BOOL";

    public static final String KEYWORD_BYTE = "BYTE";

    public static final String KEYWORD_DATE = "DATE";

    public static final String KEYWORD_DATE_AND_TIME = "DATE_AND_TIME";

    public static final String KEYWORD_DINT = "DINT";

    public static final String KEYWORD_DT = "DT";

    public static final String KEYWORD_DWORD = "DWORD";

    public static final String KEYWORD_INT = "INT";

    public static final String KEYWORD_LINT = "LINT";

    public static final String KEYWORD_LREAL = "LREAL";

    public static final String KEYWORD_LWORD = "LWORD";

    public static final String KEYWORD_REAL = "REAL";

    public static final String KEYWORD_SINT = "SINT";

    public static final String KEYWORD_TIME = "TIME";

    public static final String KEYWORD_TOD = "TOD";

    public static final String KEYWORD_TIME_OF_DAY = "TIME_OF_DAY";

    public static final String KEYWORD_UDINT = "UDINT";

    public static final String KEYWORD_UINT = "UINT";

    public static final String KEYWORD_ULINT = "ULINT";

    public static final String KEYWORD_USINT = "USINT";

    public static final String KEYWORD_WORD = "WORD";

    public static final String KEYWORD_FIXED = "FIXED";

    public static final String KEYWORD_LFIXED = "LFIXED";   
    
    /**
     * Safety variants of the elementary types, each formed by prefixing SAFE with no separator.
     */
    public static final String KEYWORD_SAFE_BOOL = "SAFEBOOL";

    public static final String KEYWORD_SAFE_BYTE = "SAFEBYTE";

    public static final String KEYWORD_SAFE_DINT = "SAFEDINT";

    public static final String KEYWORD_SAFE_DWORD = "SAFEDWORD";

    public static final String KEYWORD_SAFE_INT = "SAFEINT";

    public static final String KEYWORD_SAFE_LINT = "SAFELINT";

    public static final String KEYWORD_SAFE_LWORD = "SAFELWORD";

    public static final String KEYWORD_SAFE_SINT = "SAFESINT";
    
    public static final String KEYWORD_SAFE_UDINT = "SAFEUDINT";

    public static final String KEYWORD_SAFE_UINT = "SAFEUINT";

    public static final String KEYWORD_SAFE_ULINT = "SAFEULINT";
    
    public static final String KEYWORD_SAFE_USINT = "SAFEUSINT";
    
    public static final String KEYWORD_SAFE_WORD = "SAFEWORD";
    
    public static final String KEYWORD_SAFE_FIXED = "SAFEFIXED";
    
    public static final String KEYWORD_SAFE_LFIXED = "SAFELFIXED";     
    
    /**
     * The generic ANY names and the edge-qualified forms below are declared but not put in the
     * keyword list, so isKeyword returns false for them.
     */
    public static final String KEYWORD_ANY = "ANY";

    public static final String KEYWORD_ANY_NUM = "ANY_NUM";

    public static final String KEYWORD_ANY_BIT = "ANY_BIT";

    public static final String KEYWORD_ANY_INT = "ANY_INT";

    public static final String KEYWORD_ANY_REAL = "ANY_REAL";

    public static final String KEYWORD_ANY_DATE = "ANY_DATE";
    
    public static final String KEYWORD_ANY_STRING = "ANY_STRING";
    
    public static final String KEYWORD_ANY_MAGNITUDE = "ANY_MAGNITUDE";

    public static final String KEYWORD_ANY_ELEMENTARY = "ANY_ELEMENTARY";
    
    public static final String KEYWORD_BOOL_R_EDGE = "BOOL R_EDGE";

    public static final String KEYWORD_BOOL_F_EDGE = "BOOL F_EDGE";

    public static final String KEYWORD_SAFE_BOOL_R_EDGE = "SAFEBOOL R_EDGE";

    public static final String KEYWORD_SAFE_BOOL_F_EDGE = "SAFEBOOL F_EDGE";
    
    
    /**
     * Filled once at class load by an anonymous subclass initializer; the order here is the order
     * getKeywords returns.
     */
    private static final ArrayList<String> _keywords 	= new ArrayList<String>(){{    	 
    	add(KEYWORD_ARRAY);
    	add(KEYWORD_BOOL);
    	add(KEYWORD_BYTE);
    	add(KEYWORD_DATE);
    	add(KEYWORD_DATE_AND_TIME);
    	add(KEYWORD_DINT);
       	add(KEYWORD_DT);
    	add(KEYWORD_DWORD);
    	add(KEYWORD_INT);
    	add(KEYWORD_LINT);
    	add(KEYWORD_LREAL);
    	add(KEYWORD_LWORD);
    	add(KEYWORD_REAL);
    	add(KEYWORD_SINT);
    	add(KEYWORD_TIME);
    	add(KEYWORD_TOD);
    	add(KEYWORD_TIME_OF_DAY);
    	add(KEYWORD_UDINT);
    	add(KEYWORD_UINT);
    	add(KEYWORD_ULINT);
    	add(KEYWORD_USINT);
    	add(KEYWORD_WORD);
    	add(KEYWORD_FIXED);
    	add(KEYWORD_LFIXED);
    	add(KEYWORD_SAFE_BOOL);
    	add(KEYWORD_SAFE_BYTE);
    	add(KEYWORD_SAFE_DINT);
    	add(KEYWORD_SAFE_DWORD);
    	add(KEYWORD_SAFE_INT);
    	add(KEYWORD_SAFE_LINT);
    	add(KEYWORD_SAFE_LWORD);
    	add(KEYWORD_SAFE_SINT);
    	add(KEYWORD_SAFE_UDINT);
    	add(KEYWORD_SAFE_UINT);
    	add(KEYWORD_SAFE_ULINT);
    	add(KEYWORD_SAFE_USINT);
    	add(KEYWORD_SAFE_WORD);
    	add(KEYWORD_SAFE_FIXED);
    	add(KEYWORD_SAFE_LFIXED);
    }};
    
    /**
     * Static and shared by all instances; it stays empty until the first instance is constructed,
     * so before then isKeyword gives false for every text.
     */
    private static HashMap<String, String> keywords_hm = new HashMap<String, String>();

    /**
     * Constructor to initialize keywords (hashmap)
     */
    public StandardKeywordProvider() {
        // Each key maps to itself; repeated construction puts the same pairs again, which leaves
        // the map's content unchanged because HashMap replaces equal keys.
        for (int i = 0; i < _keywords.size(); i++) {
        	keywords_hm.put(_keywords.get(i), _keywords.get(i));
        }
    }    
    
    /**
     * @return the list of keywords
     */
    public ArrayList<String> getKeywords() 
	{
		// Returns the shared list itself, so a caller that modifies it changes what every later
		// call sees, while the lookup map changes only on the next constructor call.
		return _keywords;
	}
	
    /**
     * checks if keyWordText is modeled as keyword
     */
	@Override
	public boolean isKeyword(String keyWordText) 
	{
		// A null argument is accepted by HashMap and gives false, since no null key is ever
		// stored.
		if (keywords_hm.get(keyWordText) != null)
			return true;

		return false;
	}
	
	/** 
	 * returns the keyword matching keyWordText, or null if it is none
	 */
	public String getKeyword(String keyWordText) 
	{
		// Because each key maps to itself, a hit returns text equal to the argument; the result
		// mainly serves as a null test.
		return keywords_hm.get(keyWordText);
	}
	
	/** 
	 * gets additional syntax keywords
	 */
	public ArrayList<String> getAllSyntax() 
	{
		// Returns null rather than an empty list, so callers must check before iterating; the two
		// getters below behave the same.
		return null;
	}
	
	/** 
	 * gets constant keywords (like TRUE, FALSE)
	 */
	public ArrayList<String> getConstants() 
	{
		return null;
	}

	/** 
	 * gets type keywords (data types) 
	 */
	public ArrayList<String> getTypes() 
	{
		return null;
	}

}
