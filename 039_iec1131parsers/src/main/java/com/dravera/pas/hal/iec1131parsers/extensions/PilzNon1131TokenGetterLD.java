/*
 * Decides whether a word is a ladder diagram keyword by running the ladder lexer over it. The word
 * qualifies only if the first token's class is in LD_TOKENS and that token covers the whole word.
 * Each answer is cached per word in an instance map, so every distinct word is lexed once per
 * instance. The map is a plain HashMap and is never cleared.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.ld.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.node.TTkCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndRung;
import com.dravera.pas.hal.iec1131parsers.node.TTkFunc;
import com.dravera.pas.hal.iec1131parsers.node.TTkGr;
import com.dravera.pas.hal.iec1131parsers.node.TTkNCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkNcc;
import com.dravera.pas.hal.iec1131parsers.node.TTkNoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkNtsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkNtsc;
import com.dravera.pas.hal.iec1131parsers.node.TTkPr;
import com.dravera.pas.hal.iec1131parsers.node.TTkPrimeInput;
import com.dravera.pas.hal.iec1131parsers.node.TTkPrimeOutput;
import com.dravera.pas.hal.iec1131parsers.node.TTkPtsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkPtsc;
import com.dravera.pas.hal.iec1131parsers.node.TTkRsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkRung;
import com.dravera.pas.hal.iec1131parsers.node.TTkSCoil;
import com.dravera.pas.hal.iec1131parsers.node.Token;

import java.io.PushbackReader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Tells whether a word is one of the ladder diagram's own keywords, those that IEC 61131-3 does
 * not have (rung, coils, contacts, ...). The ladder lexer decides: a word is such a keyword when
 * the lexer reads it as exactly one of those tokens.
 */
public class PilzNon1131TokenGetterLD
{
    /**
     * Token classes that count as ladder keywords; the lexer's first token must be of exactly one
     * of these classes.
     */
    private static final Set<Class<?>> LD_TOKENS = new HashSet<Class<?>>(Arrays.<Class<?>>asList(
        TTkRung.class, TTkEndRung.class, TTkCoil.class, TTkNCoil.class, TTkSCoil.class,
        TTkRsCoil.class, TTkPtsCoil.class, TTkNtsCoil.class, TTkNoc.class, TTkNcc.class,
        TTkPtsc.class, TTkNtsc.class, TTkGr.class, TTkPr.class, TTkFunc.class,
        TTkPrimeInput.class, TTkPrimeOutput.class));

    private final Map<String, Boolean> known = new HashMap<String, Boolean>();

    public boolean isTokenInList(String text)
    {
        // Null and empty words are never keywords and are never cached.
        if (text == null || text.length() == 0)
        {
            return false;
        }
        Boolean result = this.known.get(text);
        if (result == null)
        {
            // Both outcomes are cached, so a word that was rejected is not lexed again either.
            result = Boolean.valueOf(isSingleToken(text));
            this.known.put(text, result);
        }
        return result.booleanValue();
    }

    private static boolean isSingleToken(String text)
    {
        try
        {
            // The pushback buffer is the length of the word plus one, so pushing back everything
            // read from this reader cannot overflow it.
            Lexer lexer = new Lexer(new PushbackReader(new StringReader(text), text.length() + 1));
            Token token = lexer.next();
            // The length check rejects a word that merely starts with a keyword: if the keyword
            // token is shorter than the word, text is left over and the answer is false.
            return LD_TOKENS.contains(token.getClass()) && token.getText().length() == text.length();
        }
        catch (Exception e)
        {
            // Any lexer failure, such as a character it cannot read, counts as not a keyword.
            return false;
        }
    }
}
