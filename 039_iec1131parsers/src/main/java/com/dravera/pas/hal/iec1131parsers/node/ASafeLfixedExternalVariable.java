/*
 * Syntax-tree node for an external variable declaration whose only child is its identifier name.
 * It sends visitors to the Analysis case for this class and supports the child removal and
 * replacement used when tree nodes move.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASafeLfixedExternalVariable extends PExternalVariable
{
    public ASafeLfixedExternalVariable()
    {
        // Constructor
    }

    public ASafeLfixedExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier _name_)
    {
        // Constructor
        setName(_name_);

    }

    @Override
    public Object clone()
    {
        return new ASafeLfixedExternalVariable(
            cloneNode(this.name));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASafeLfixedExternalVariable(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.name);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.name == child)
        {
            this.name = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * setName detaches the old name and re-parents the new one. A newChild that is not a
     * TTkIdentifier fails the cast, and any node other than the current name throws.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.name == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
