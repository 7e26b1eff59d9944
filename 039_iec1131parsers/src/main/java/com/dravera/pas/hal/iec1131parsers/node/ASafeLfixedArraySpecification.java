package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

/**
 * Array specification node whose only children are its subranges. When the last subrange goes, the
 * list becomes null rather than empty.
 */
@SuppressWarnings("nls")
public final class ASafeLfixedArraySpecification extends PArraySpecification
{
    public ASafeLfixedArraySpecification()
    {
        // Constructor
    }

    public ASafeLfixedArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        return new ASafeLfixedArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASafeLfixedArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subranges_);
    }

    /**
     * The list is set to null as soon as it empties, matching the constructor's null handling.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._subranges_ != null)
        {
            if(this._subranges_.remove(child))
            {
                if(this._subranges_.isEmpty())
                {
                    this._subranges_ = null;
                }
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if (oldChild instanceof PSubrange && this._subranges_ != null)
        {
            int index = this._subranges_.indexOf((PSubrange)oldChild);

            if (index != -1)
            {

                if (newChild != null)
                {
                    if (!(newChild instanceof PSubrange))
                    {
                        // newChild is of the wrong type and is ignored
                    }
                    else
                    {
                        this._subranges_.set(index, (PSubrange)newChild);
                        newChild.parent(this);
                    }
                }
                else
                {
                    oldChild.parent(null);
                    this._subranges_.remove(index);
                    if (this._subranges_.isEmpty())
                    {
                        this._subranges_ = null;
                    }
                }
                return;
            }
        } else if (oldChild instanceof PSubrange)
        {
            if (newChild != null)
            {
                this._subranges_ = new LinkedList<PSubrange>();
                this._subranges_.add((PSubrange) newChild);
                newChild.parent(this);
            }
        }

        throw new RuntimeException("Not a child.");
    }

}
