/*
 * Makes CToken instances for the lexer, stamping each with the file name, shifting line numbers by
 * a configured offset and copying the lexer's channel-A-only mode. setLexer must be called before
 * the lexer asks for positioned tokens.
 */
package com.dravera.ssp.compiler.frontend.parser;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.TokenFactory;
import org.antlr.v4.runtime.TokenSource;
import org.antlr.v4.runtime.misc.Pair;

/**
 * Token factory to generate {@code CToken} instances
 *
 */
public class CTokenFactory implements TokenFactory<CToken> {
    CharStream input;
    private IEC1131Lexer theLexer;
    private int maxLine = 0;
    private final String fileName;

    public CTokenFactory(CharStream input, String fileName) {
        this.input = input;
        this.fileName = fileName;
    }

    public void setLexer(IEC1131Lexer newLexer) {
        theLexer = newLexer;
    }

    public void setConfigLineEnd(int lines) {
        maxLine = lines - 1;

    }

    /**
     * Tokens made from type and text alone get no line offset and no channel-A flag.
     */
    @Override
    public CToken create(int type, String text) {
        return new CToken(type, text, fileName);
    }

    @Override
    public CToken create(Pair<TokenSource, CharStream> source, int type, String text, int channel, int start, int stop,
            int line, int charPositionInLine) {
        CToken tmpToken = new CToken(source, type, channel, start, stop, fileName);
        tmpToken.setLine(line + maxLine);
        // Only the line is shifted; the column position is kept as the lexer reported it.
        tmpToken.setCharPositionInLine(charPositionInLine);

        // Reads the lexer's current mode, so theLexer must be set or this throws
        // NullPointerException.
        if (theLexer.isChannelAOnly()) {
            tmpToken.setChannelAOnly(true);
        }
        return tmpToken;
    }

}
