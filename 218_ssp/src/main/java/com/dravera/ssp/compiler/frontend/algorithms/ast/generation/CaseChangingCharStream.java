/*
 * Wraps an ANTLR CharStream so that the lexer's lookahead sees every character in a single case
 * chosen at construction. getText still returns the source text unchanged, and every other call is
 * passed straight to the wrapped stream.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.misc.Interval;

/**
 * Lexer characterstream, which always returns characters in one case (lower or uppercase),
 * depending on the given constructor parameter.
 */
public class CaseChangingCharStream implements CharStream {

    final CharStream charStream;
    final boolean upperCase;

    public CaseChangingCharStream(CharStream charStream, boolean upperCase) {
        this.charStream = charStream;
        this.upperCase = upperCase;
    }

    @Override
    public String getText(Interval iv) {
        // Token text comes from the wrapped stream, so it keeps its original casing.
        return charStream.getText(iv);
    }

    @Override
    public void consume() {
        charStream.consume();
    }

    @Override
    public int LA(int i) {
        int c = charStream.LA(i);
        // EOF (-1) and other non-positive values are returned unchanged, since case conversion
        // applies only to real characters.
        if (c <= 0) {
            return c;
        }

        if (upperCase)
            return Character.toUpperCase(c);
        return Character.toLowerCase(c);
    }

    @Override
    public int mark() {
        return charStream.mark();
    }

    @Override
    public void release(int marker) {
        charStream.release(marker);
    }

    @Override
    public int index() {
        return charStream.index();
    }

    @Override
    public void seek(int where) {
        charStream.seek(where);
    }

    @Override
    public int size() {
        return charStream.size();
    }

    @Override
    public String getSourceName() {
        return charStream.getSourceName();
    }
}
