/*
 * Parse-tree node whose only child is the function name identifier, read and set through inherited
 * members; clone, removeChild and replaceChild all work on that one identifier.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AFunctionRef extends PFunctionRef
{

    public AFunctionRef()
    {
        // Constructor
    }

    public AFunctionRef(
        @SuppressWarnings("hiding") TTkIdentifier _functionName_)
    {
        // Constructor
        setFunctionName(_functionName_);

    }

    @Override
    public Object clone()
    {
        // The constructor's setFunctionName call attaches the copied identifier to the new node.
        return new AFunctionRef(
            cloneNode(this.functionName));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFunctionRef(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.functionName);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.functionName == child)
        {
            this.functionName = null;
            return;
        }

        // Any node other than the current name identifier is rejected with a RuntimeException.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.functionName == oldChild)
        {
            setFunctionName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
