package com.dravera.pas.hal.iec1131parsers.sfc.lexer;

import com.dravera.pas.hal.iec1131parsers.node.Token;

/**
 * Snapshot of lexer progress. It starts in the INITIAL state with no text collected yet.
 */
public class Lexer$Mark {
    protected Lexer$State state;
    int line;
    int offset;
    Token token;
    StringBuffer text;
    int length;
    boolean eof;
    boolean accepted;
    final Lexer lexer;

    public Lexer$Mark(Lexer lexer) {
        this.lexer = lexer;
        state = Lexer$State.INITIAL;
        text = null;
    }
}
