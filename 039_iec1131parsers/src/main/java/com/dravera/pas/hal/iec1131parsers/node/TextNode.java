/*
 * Base for tree nodes that remember a source span and collect the errors found at them. Each
 * setter takes an int and narrows it to a short, and the error set keeps insertion order while it
 * drops nulls and duplicates.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.TextError;

import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * A node that covers a stretch of the source text: from line/pos (one-based) to lineEnd/posEnd,
 * where posEnd is the column just after the last character. The values are kept as shorts.
 */
public abstract class TextNode extends Node
{
    private short line;
    private short lineEnd;
    private short pos;
    private short posEnd;
    /**
     * The errors the checks found at this node, in the order they were added.
     */
    private final HashSet<TextError> errors = new LinkedHashSet<TextError>();

    public short getLine()
    {
        return this.line;
    }

    public void setLine(int line)
    {
        // The cast keeps only the low 16 bits, so a value above 32767 wraps: 40000 is stored as
        // -25536. The other three setters work the same way.
        this.line = (short) line;
    }

    public short getLineEnd()
    {
        return this.lineEnd;
    }

    public void setLineEnd(int lineEnd)
    {
        this.lineEnd = (short) lineEnd;
    }

    public short getPos()
    {
        return this.pos;
    }

    public void setPos(int pos)
    {
        this.pos = (short) pos;
    }

    public short getPosEnd()
    {
        return this.posEnd;
    }

    public void setPosEnd(int posEnd)
    {
        this.posEnd = (short) posEnd;
    }

    public void addError(TextError error)
    {
        // A null error is ignored. An error equal to one already held is not added again, because
        // the field is a set.
        if(error != null)
        {
            this.errors.add(error);
        }
    }

    public HashSet<TextError> getErrors()
    {
        // Returns the live set, so anything the caller adds or removes changes this node.
        return this.errors;
    }

    /**
     * The span as "line:pos-lineEnd:posEnd".
     */
    @SuppressWarnings("nls")
    public String getPosAsString()
    {
        return getLine() + ":" + getPos() + "-" + getLineEnd() + ":" + getPosEnd();
    }
}
