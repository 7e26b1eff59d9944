/*
 * Parse-tree node for an IL expression with a first operation and an operation list, both held in
 * fields and setters inherited from PIlExpression; this class adds cloning, visiting, printing and
 * child removal or replacement for those two slots.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AGeIlExpression extends PIlExpression
{

    public AGeIlExpression()
    {
        // Constructor
    }

    public AGeIlExpression(
        @SuppressWarnings("hiding") PIlOperation _firstOp_,
        @SuppressWarnings("hiding") PIlOperationList _ilOperationList_)
    {
        // Constructor
        setFirstOp(_firstOp_);

        setIlOperationList(_ilOperationList_);

    }

    @Override
    public Object clone()
    {
        // The copies are attached to the new node through the inherited setters that the
        // constructor calls.
        return new AGeIlExpression(
            cloneNode(this.firstOp),
            cloneNode(this.ilOperationList));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGeIlExpression(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.firstOp)
            + toString(this.ilOperationList);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.firstOp == child)
        {
            this.firstOp = null;
            return;
        }

        // Slots are matched by identity, the first operation before the operation list, and the
        // first match wins.
        if(this.ilOperationList == child)
        {
            this.ilOperationList = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.firstOp == oldChild)
        {
            setFirstOp((PIlOperation) newChild);
            return;
        }

        if(this.ilOperationList == oldChild)
        {
            setIlOperationList((PIlOperationList) newChild);
            return;
        }

        // Reached when oldChild is in neither slot.
        throw new RuntimeException("Not a child.");
    }
}
