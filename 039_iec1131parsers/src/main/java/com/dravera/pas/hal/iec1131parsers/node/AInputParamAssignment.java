/*
 * Holds a parameter assignment that binds an input variable reference to a value expression, both
 * held as children whose parent links point here. Each setter orphans the child it replaces, pulls
 * the incoming node out of any former parent, and adopts it, so a node sits in one tree at a time.
 * The two-argument constructor and replaceChild both go through these setters, while removeChild
 * only empties the matching slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AInputParamAssignment extends PParamAssignment
{
    private PVariableReference _inp_;
    private PExpression _value_;

    public AInputParamAssignment()
    {
        // Constructor
    }

    public AInputParamAssignment(
        @SuppressWarnings("hiding") PVariableReference _inp_,
        @SuppressWarnings("hiding") PExpression _value_)
    {
        // Constructor
        setInp(_inp_);

        setValue(_value_);

    }

    @Override
    public Object clone()
    {
        // The copy gets cloned children, so editing it never moves or changes this node's
        // children.
        return new AInputParamAssignment(
            cloneNode(this._inp_),
            cloneNode(this._value_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInputParamAssignment(this);
    }

    public PVariableReference getInp()
    {
        return this._inp_;
    }

    public void setInp(PVariableReference node)
    {
        if(this._inp_ != null)
        {
            this._inp_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // The former parent's removeChild empties its slot; the parent link itself is
                // reset on the next line.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._inp_ = node;
    }

    public PExpression getValue()
    {
        return this._value_;
    }

    public void setValue(PExpression node)
    {
        if(this._value_ != null)
        {
            this._value_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._value_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._inp_)
            + toString(this._value_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._inp_ == child)
        {
            this._inp_ = null;
            return;
        }

        if(this._value_ == child)
        {
            this._value_ = null;
            return;
        }

        // A node that is neither the input nor the value is rejected rather than ignored.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._inp_ == oldChild)
        {
            setInp((PVariableReference) newChild);
            return;
        }

        if(this._value_ == oldChild)
        {
            setValue((PExpression) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
