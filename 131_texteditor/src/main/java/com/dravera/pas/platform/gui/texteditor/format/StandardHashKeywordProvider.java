package com.dravera.pas.platform.gui.texteditor.format;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Simple class to provide keywords with hash sign for example TIME#
 */
public class StandardHashKeywordProvider implements ICodeSyntaxProvider
{
    /**
     *  These are all standard hash keywords for 1131-3
     */
    public static final String KEYWORD_BOOL_HASH = "BOOL#";
    /**
     * Every keyword ends in '#', and lookup is an exact, case-sensitive string match including
     * that sign.
     */
    public static final String KEYWORD_BYTE_HASH = "BYTE#";
    public static final String KEYWORD_D_HASH = "D#";
    public static final String KEYWORD_DATE_HASH = "DATE#";
    public static final String KEYWORD_DATE_AND_TIME_HASH = "DATE_AND_TIME#";
    public static final String KEYWORD_DINT_HASH = "DINT#";
    public static final String KEYWORD_DT_HASH = "DT#";
    public static final String KEYWORD_DWORD_HASH = "DWORD#";
    public static final String KEYWORD_INT_HASH = "INT#";
    public static final String KEYWORD_LINT_HASH = "LINT#";
    public static final String KEYWORD_LREAL_HASH = "LREAL#";
    public static final String KEYWORD_LWORD_HASH = "LWORD#";
    public static final String KEYWORD_REAL_HASH = "REAL#";
    public static final String KEYWORD_SINT_HASH = "SINT#";
    public static final String KEYWORD_TIME_HASH = "TIME#";
    public static final String KEYWORD_T_HASH = "T#";
    public static final String KEYWORD_TOD_HASH = "TOD#";
    public static final String KEYWORD_TIME_OF_DAY_HASH = "TIME_OF_DAY#";
    public static final String KEYWORD_UDINT_HASH = "UDINT#";
    public static final String KEYWORD_UINT_HASH = "UINT#";
    public static final String KEYWORD_ULINT_HASH = "ULINT#";
    public static final String KEYWORD_USINT_HASH = "USINT#";
    public static final String KEYWORD_WORD_HASH = "WORD#";

    /** the following are not official IEC keywords */
    public static final String KEYWORD_FIXED_HASH = "FIXED#";
    public static final String KEYWORD_LFIXED_HASH = "LFIXED#";

    /**
     * The list order differs from the declaration order above; getKeywords() hands out this order
     * and the very same mutable list.
     */
    private static final ArrayList<String> _keywords = new ArrayList<String>()
    {
        {
            add(KEYWORD_BOOL_HASH);
            add(KEYWORD_BYTE_HASH);
            add(KEYWORD_DWORD_HASH);
            add(KEYWORD_LWORD_HASH);
            add(KEYWORD_D_HASH);
            add(KEYWORD_DATE_HASH);
            add(KEYWORD_DATE_AND_TIME_HASH);
            add(KEYWORD_DINT_HASH);
            add(KEYWORD_DT_HASH);
            add(KEYWORD_INT_HASH);
            add(KEYWORD_LINT_HASH);
            add(KEYWORD_REAL_HASH);
            add(KEYWORD_LREAL_HASH);
            add(KEYWORD_SINT_HASH);
            add(KEYWORD_TIME_HASH);
            add(KEYWORD_T_HASH);
            add(KEYWORD_TOD_HASH);
            add(KEYWORD_TIME_OF_DAY_HASH);
            add(KEYWORD_ULINT_HASH);
            add(KEYWORD_UDINT_HASH);
            add(KEYWORD_UINT_HASH);
            add(KEYWORD_USINT_HASH);
            add(KEYWORD_WORD_HASH);
            add(KEYWORD_FIXED_HASH);
            add(KEYWORD_LFIXED_HASH);
        }
    };

    /**
     * The map is static but filled in the constructor, so isKeyword and getKeyword return false or
     * null until at least one instance has been created.
     */
    private static HashMap<String, String> keywords_hm = new HashMap<String, String>();

    /**
     * Constructor.
     */
    public StandardHashKeywordProvider()
    {
        // Every instance puts the same pairs again; the map keeps one entry per keyword, so
        // repeated construction only overwrites.
        for (int i = 0; i < _keywords.size(); i++)
        {
            keywords_hm.put(_keywords.get(i), _keywords.get(i));
        }
    }

    /**
     * Return the unique keywords.
     *
     * @return The unique keywords.
     */
    @Override
    public ArrayList<String> getKeywords()
    {
        return _keywords;
    }

    /**
     * Return whether the syntax is a keyword.
     *
     * @param  keyWordText
     * @return true if the keyword is in the list
     */
    @Override
    public boolean isKeyword(String keyWordText)
    {
        // A null argument gives false, as HashMap allows null keys and none is stored.
        if(keywords_hm.get(keyWordText) != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Return the keyword for the given text.
     *
     * @param  keyWordText
     * @return returns the keyword if it can be found in the hash table
     */
    public String getKeyword(String keyWordText)
    {
        // Returns the stored keyword equal to the text, or null when it is not one, for example
        // "TIME#" gives "TIME#" and "time#" gives null.
        return keywords_hm.get(keyWordText);
    }

    /**
     * return constants
     *
     * @return constants
     */
    @Override
    public ArrayList<String> getConstants()
    {
        // Callers must handle null here, as this provider supplies keywords only.
        return null;
    }

    /**
     * Return all unique keywords.
     *
     * @return always null
     */
    @Override
    public ArrayList<String> getAllSyntax()
    {
        // Callers must handle null here rather than an empty list.
        return null;
    }

    /**
     * return types
     *
     * @return types
     */
    @Override
    public ArrayList<String> getTypes()
    {
        // Callers must handle null here rather than an empty list.
        return null;
    }

}
