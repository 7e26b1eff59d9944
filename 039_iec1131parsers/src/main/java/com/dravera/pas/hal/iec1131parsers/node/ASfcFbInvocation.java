/*
 * Syntax-tree node wrapping one statement held in an inherited field. It dispatches visitors to
 * its Analysis case and lets the statement unlink itself through removeChild or be swapped through
 * replaceChild, which re-parents via setStatement.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASfcFbInvocation extends PSfcFbInvocation
{
    public ASfcFbInvocation()
    {
        // Constructor
    }

    public ASfcFbInvocation(
        @SuppressWarnings("hiding") PStatement _statement_)
    {
        // Constructor
        setStatement(_statement_);

    }

    @Override
    public Object clone()
    {
        return new ASfcFbInvocation(
            cloneNode(this.statement));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASfcFbInvocation(this);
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
     * Any node other than the current statement throws. A wrongly typed newChild fails the cast.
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
