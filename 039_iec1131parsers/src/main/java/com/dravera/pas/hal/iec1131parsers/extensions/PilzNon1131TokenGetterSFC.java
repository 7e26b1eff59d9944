/*
 * Decides whether a word is a sequential function chart keyword by running the SFC lexer over it.
 * The word qualifies only if the first token is TTkConvergent or TTkDivergent and covers the whole
 * word. Each answer is cached per word in an instance map.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.TTkConvergent;
import com.dravera.pas.hal.iec1131parsers.node.TTkDivergent;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.sfc.lexer.Lexer;

import java.io.PushbackReader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Tells whether a word is one of the sequential function chart's own keywords, those that IEC
 * 61131-3 does not have (convergent, divergent). The SFC lexer decides: a word is such a keyword
 * when the lexer reads it as exactly one of those tokens.
 */
public class PilzNon1131TokenGetterSFC
{
    private static final Set<Class<?>> SFC_TOKENS = new HashSet<Class<?>>(Arrays.<Class<?>>asList(
        TTkConvergent.class, TTkDivergent.class));

    private final Map<String, Boolean> known = new HashMap<String, Boolean>();

    public boolean isTokenInList(String text)
    {
        if (text == null || text.length() == 0)
        {
            return false;
        }
        // Cached answers, false ones included, save building a new lexer for a repeated word; null
        // and empty words bypass the cache.
        Boolean result = this.known.get(text);
        if (result == null)
        {
            result = Boolean.valueOf(isSingleToken(text));
            this.known.put(text, result);
        }
        return result.booleanValue();
    }

    private static boolean isSingleToken(String text)
    {
        try
        {
            Lexer lexer = new Lexer(new PushbackReader(new StringReader(text), text.length() + 1));
            Token token = lexer.next();
            // A token shorter than the word means text is left over, so the word is rejected even
            // if it starts with a keyword.
            return SFC_TOKENS.contains(token.getClass()) && token.getText().length() == text.length();
        }
        catch (Exception e)
        {
            // Lexer exceptions count as not a keyword.
            return false;
        }
    }
}
