/*
 * Represents a parameter pairing two variable-reference children, outp and value, each with its
 * parent link pointing here. Setters detach the old child, take the new one from any former parent
 * and then adopt it. replaceChild routes through these setters, while removeChild only nulls the
 * matching field. clone copies both children through the constructor, and toString joins them in
 * that order.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ANoutputIlParam extends PIlParam
{
    private PVariableReference _outp_;
    private PVariableReference _value_;

    public ANoutputIlParam()
    {
        // Constructor
    }

    public ANoutputIlParam(
        @SuppressWarnings("hiding") PVariableReference _outp_,
        @SuppressWarnings("hiding") PVariableReference _value_)
    {
        // Constructor
        setOutp(_outp_);

        setValue(_value_);

    }

    @Override
    public Object clone()
    {
        return new ANoutputIlParam(
            cloneNode(this._outp_),
            cloneNode(this._value_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANoutputIlParam(this);
    }

    public PVariableReference getOutp()
    {
        return this._outp_;
    }

    /**
     * Passing null detaches the current outp without adopting anything. Passing the current outp
     * again first removes it through this node's removeChild, then sets it back.
     */
    public void setOutp(PVariableReference node)
    {
        if(this._outp_ != null)
        {
            this._outp_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._outp_ = node;
    }

    public PVariableReference getValue()
    {
        return this._value_;
    }

    /**
     * Because the node is first removed from its old parent, one reference cannot fill both
     * fields: passing the current outp here nulls outp before storing it as value.
     */
    public void setValue(PVariableReference node)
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
            + toString(this._outp_)
            + toString(this._value_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._outp_ == child)
        {
            this._outp_ = null;
            return;
        }

        if(this._value_ == child)
        {
            this._value_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A newChild of the wrong type fails with ClassCastException, and an unmatched oldChild raises
     * RuntimeException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._outp_ == oldChild)
        {
            setOutp((PVariableReference) newChild);
            return;
        }

        if(this._value_ == oldChild)
        {
            setValue((PVariableReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
