/*
 * Node holding a list of value children in the arrayInitElemValue field inherited from
 * PArrayInitElem. Each value can itself hold a PArrayInitElem, so the two types nest into a tree
 * of any depth. removeChild and replaceChild edit the list in place and set it to null once it is
 * empty.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AArrayInitElem extends PArrayInitElem
{

    public AArrayInitElem()
    {
        // Constructor
    }

    public AArrayInitElem(
        @SuppressWarnings("hiding") List<?> _arrayInitElemValue_)
    {
        // Constructor
        setArrayInitElemValue(_arrayInitElemValue_);

    }

    @Override
    public Object clone()
    {
        // cloneList copies the value list, which the one-argument constructor then hands to the
        // inherited setter.
        return new AArrayInitElem(
            cloneList(this.arrayInitElemValue));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayInitElem(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.arrayInitElemValue);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.arrayInitElemValue != null && this.arrayInitElemValue.remove(child))
        {
            // An emptied list becomes null, so readers of arrayInitElemValue must check for null,
            // not only for size zero.
            if(this.arrayInitElemValue.isEmpty())
            {
                this.arrayInitElemValue = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.arrayInitElemValue != null)
        {
            int index = this.arrayInitElemValue.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this.arrayInitElemValue.set(index, (PArrayInitElemValue) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    // A null newChild deletes the slot instead. For example, [a, b] with b
                    // replaced by null becomes [a], and a further removal of a leaves null.
                    this.arrayInitElemValue.remove(index);
                    if(this.arrayInitElemValue.isEmpty())
                    {
                        this.arrayInitElemValue = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
