/*
 * ANTLR token that also carries the name of the file it came from, a channel-A-only flag, and
 * 1-based start and end columns. getSourceLocation packs file, line and columns into a
 * SourceLocation that parse errors use.
 */
package com.dravera.ssp.compiler.frontend.parser;

import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CommonToken;
import org.antlr.v4.runtime.TokenSource;
import org.antlr.v4.runtime.misc.Pair;

/**
 * Represents a token definition with file information
 *
 */
public class CToken extends CommonToken {

    private static final long serialVersionUID = -6634879107839994919L;

    /**
     * Set by CTokenFactory when the lexer reports channel-A-only mode at the moment the token is
     * created.
     */
    private boolean channelAonly = false;

    private final String fileName;

    public CToken(int type, String text, String fileName) {
        super(type, text);
        this.fileName = fileName;
    }

    public CToken(Pair<TokenSource, CharStream> source, int type, int channel, int startChar, int stopChar,
            String fileName) {
        super(source, type, channel, startChar, stopChar);
        this.fileName = fileName;
    }

    public void setChannelAOnly(boolean channelAonly) {
        this.channelAonly = channelAonly;
    }

    public boolean isChannelAOnly() {
        return channelAonly;
    }

    public int getStartColumn() {
        // ANTLR counts positions from 0, so the +1 gives a 1-based column.
        return getCharPositionInLine() + 1; // line starts at 0
    }

    /**
     * End column is the start column plus the character span: position 3 with start 10 and stop 14
     * gives columns 4 to 8. When stop is not above start, the end equals the start column.
     */
    public int getEndColumn() {
        int diff = 0;
        if (stop > start) {
            diff = stop - start;
        }
        return getStartColumn() + diff;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Start and end line are both the token's own line; for a token spanning several lines the end
     * column is computed from the character count, not from the last line.
     */
    public SourceLocation getSourceLocation() {
        SourceLocation tokenLocation = new SourceLocation(fileName);
        tokenLocation.setStartLine(this.getLine());
        tokenLocation.setStartColumn(this.getStartColumn());
        tokenLocation.setEndLine(this.getLine());
        tokenLocation.setEndColumn(this.getEndColumn());
        return tokenLocation;
    }

}
