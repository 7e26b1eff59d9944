/*
 * Supplies the word lists used to highlight global variable declarations: fixed keywords, the
 * TRUE/FALSE constants, variable extensions, and type names copied from a StandardKeywordProvider
 * as each instance is built. Keyword lookup goes through a static map that the constructor fills,
 * so isKeyword returns false until at least one instance exists.
 */
package com.dravera.pas.iec1131.gui.editor.global;

import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class GlobalVarCodeSyntaxProvider implements ICodeSyntaxProvider {
    static private HashMap<String, String> keywords_hm = new HashMap<String, String>();
    private static final ArrayList<String> _keywords = new ArrayList<String>() {
        {
            add("VAR_GLOBAL");
            add("END_VAR");
            add("AT");
            add("RETAIN PERSISTENT");
            add("PERSISTENT RETAIN");
            add("CONSTANT");
            add("AT %I*");
            add("AT %Q*");
            add("RETAIN");
            add("OF");
        }
    };

    /**
     * Repeating these puts on every construction does no harm, because each key maps to itself.
     */
    public GlobalVarCodeSyntaxProvider() {
        for (int i = 0; i < _keywords.size(); i++) {
            keywords_hm.put(_keywords.get(i), _keywords.get(i));
        }
    }

    private static final ArrayList<String> _constants = new ArrayList<String>() {
        {
            add("TRUE");
            add("FALSE");
        }
    };
    private static final ArrayList<String> _varExtensions = new ArrayList<String>() {
        {
            add("WITH");
            add("WITH VALID");
            add("EXTENSION VALID OF");
            add("EXTENSION");
        }

    };

    StandardKeywordProvider SKP = new StandardKeywordProvider();
    /**
     * Copied once per instance, so later changes to the provider's list are not seen here.
     */
    private final ArrayList<String> _types = new ArrayList<String>(
            SKP.getKeywords());

    public ArrayList<String> getConstants() {
        return _constants;
    }

    public ArrayList<String> getKeywords() {
        return _keywords;
    }

    public ArrayList<String> getTypes() {
        ArrayList<String> allTypes = new ArrayList<String>();
        allTypes.addAll(_types);
        return allTypes;
    }

    /**
     * Concatenates keywords, types, constants and extensions in that order; a word found in two
     * lists appears twice.
     */
    public ArrayList<String> getAllSyntax() {
        ArrayList<String> allSyntax = new ArrayList<String>();
        allSyntax.addAll(_keywords);
        allSyntax.addAll(_types);
        allSyntax.addAll(_constants);
        allSyntax.addAll(_varExtensions);
        return allSyntax;
    }

    /**
     * Matching is exact and case-sensitive, so "RETAIN PERSISTENT" matches only as one whole
     * string, not word by word.
     */
    public boolean isKeyword(String keyWordText) {
        if (keywords_hm.get(keyWordText) != null) {
            return true;
        } else {
            return false;
        }
    }
}
