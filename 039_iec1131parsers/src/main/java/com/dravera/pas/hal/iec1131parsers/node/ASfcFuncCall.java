/*
 * Syntax-tree node whose single child is a statement held in an inherited field. apply passes it
 * to its Analysis case, and the statement is unlinked or swapped through removeChild and
 * replaceChild.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASfcFuncCall extends PSfcFuncCall
{
    public ASfcFuncCall()
    {
        // Constructor
    }

    public ASfcFuncCall(
        @SuppressWarnings("hiding") PStatement _statement_)
    {
        // Constructor
        setStatement(_statement_);

    }

    @Override
    public Object clone()
    {
        return new ASfcFuncCall(
            cloneNode(this.statement));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASfcFuncCall(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.statement);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.statement == child)
        {
            this.statement = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * setStatement re-parents the replacement, and a node that is not the current statement
     * throws.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.statement == oldChild)
        {
            setStatement((PStatement) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
