/*
 * Represents an array specification whose element type is a user-defined type reference. It holds
 * a list of subranges, in a field inherited from PArraySpecification, plus the element type held
 * here. The subrange list keeps its order and is null when empty, while the type slot changes only
 * through setType, which maintains parent links. removeChild and replaceChild let other nodes take
 * or swap a child while keeping both the list and the links consistent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AUsertypeArraySpecification extends PArraySpecification
{
    private PTypeReference _type_;

    public AUsertypeArraySpecification()
    {
        // Constructor
    }

    public AUsertypeArraySpecification(
        @SuppressWarnings("hiding") List<?> _subranges_,
        @SuppressWarnings("hiding") PTypeReference _type_)
    {
        // Constructor
        setSubranges(_subranges_);

        setType(_type_);

    }

    @Override
    public Object clone()
    {
        return new AUsertypeArraySpecification(
            cloneList(this.subranges),
            cloneNode(this._type_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUsertypeArraySpecification(this);
    }

    public PTypeReference getType()
    {
        return this._type_;
    }

    /**
     * Releases the previous type, then detaches the new one from its old parent before linking it;
     * null clears the slot.
     */
    public void setType(PTypeReference node)
    {
        if(this._type_ != null)
        {
            this._type_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._type_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.subranges)
            + toString(this._type_);
    }

    /**
     * Checks the subranges first, then the type slot. An emptied subrange list becomes null, and
     * an unknown child throws RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.subranges != null && this.subranges.remove(child))
        {
            if(this.subranges.isEmpty())
            {
                this.subranges = null;
            }
            return;
        }

        if(this._type_ == child)
        {
            this._type_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.subranges != null)
        {
            // A subrange is replaced at its own index: for ranges r0, r1 with oldChild r1, the new
            // subrange becomes the second range, while a null newChild drops it and leaves one.
            int index = this.subranges.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this.subranges.set(index, (PSubrange) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.subranges.remove(index);
                    if(this.subranges.isEmpty())
                    {
                        this.subranges = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        if(this._type_ == oldChild)
        {
            setType((PTypeReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
