package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AFixedArraySpecification extends PArraySpecification
{

    public AFixedArraySpecification()
    {
        // Constructor
    }

    /**
     * The list passes through setSubranges. After a removal empties it, the field is null, not
     * empty.
     */
    public AFixedArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        // Each subrange is cloned, so the copy shares no elements with this node.
        return new AFixedArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFixedArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subranges_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._subranges_.remove(child))
        {
            if (this._subranges_.isEmpty())
            {
               this._subranges_=null;
            }

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof PSubrange)
        {
            if(this._subranges_ != null)
            {
                int index = this._subranges_.indexOf((PSubrange) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PSubrange)
                        {
                            this._subranges_.set(index, (PSubrange) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._subranges_.remove(index);
                        if (this._subranges_.isEmpty())
                        {
                           this._subranges_=null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                // With no list yet, the new child starts a one-element list. Control then reaches
                // the final throw, so a RuntimeException follows even though the child was added.
                this._subranges_ = new LinkedList<>();
                this._subranges_.add((PSubrange) newChild);
                newChild.setParent(this);
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
