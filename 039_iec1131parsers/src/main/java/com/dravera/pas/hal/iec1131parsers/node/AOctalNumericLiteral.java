/*
 * Numeric-literal node with three child slots: two token slots declared here and a PQualifier
 * slot, with setQualifier, inherited from PNumericLiteral. Each setter detaches the incoming node
 * from its former parent before linking it, so one node never sits in two places. removeChild and
 * replaceChild find the slot by identity, checking qualifiedValue, then qualifier, then value.
 * toString joins the three children's text in that same order, and clone rebuilds all three
 * through cloneNode.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AOctalNumericLiteral extends PNumericLiteral
{
    private TTkQualifiedOctalInteger _qualifiedValue_;
    private TTkOctalInteger _value_;

    public AOctalNumericLiteral()
    {
        // Constructor
    }

    /**
     * Any argument may be null, which leaves that slot empty; each setter touches only its own
     * slot, so their order does not change the result.
     */
    public AOctalNumericLiteral(
        @SuppressWarnings("hiding") TTkQualifiedOctalInteger _qualifiedValue_,
        @SuppressWarnings("hiding") PQualifier _qualifier_,
        @SuppressWarnings("hiding") TTkOctalInteger _value_)
    {
        // Constructor
        setQualifiedValue(_qualifiedValue_);

        setQualifier(_qualifier_);

        setValue(_value_);

    }

    @Override
    public Object clone()
    {
        return new AOctalNumericLiteral(
            cloneNode(this._qualifiedValue_),
            cloneNode(this.qualifier),
            cloneNode(this._value_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAOctalNumericLiteral(this);
    }

    public TTkQualifiedOctalInteger getQualifiedValue()
    {
        return this._qualifiedValue_;
    }

    /**
     * If node already sits in another slot of this literal, node.parent() is this, and removeChild
     * on this empties that slot first, so one token never fills two slots.
     */
    public void setQualifiedValue(TTkQualifiedOctalInteger node)
    {
        if(this._qualifiedValue_ != null)
        {
            this._qualifiedValue_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._qualifiedValue_ = node;
    }

    public TTkOctalInteger getValue()
    {
        return this._value_;
    }

    public void setValue(TTkOctalInteger node)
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
            + toString(this._qualifiedValue_)
            + toString(this.qualifier)
            + toString(this._value_);
    }

    /**
     * Clears only the field and not the child's parent link; callers that adopt the child set that
     * link themselves.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._qualifiedValue_ == child)
        {
            this._qualifiedValue_ = null;
            return;
        }

        if(this.qualifier == child)
        {
            this.qualifier = null;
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
     * Each cast fixes the type a slot accepts, so a node of the wrong kind throws
     * ClassCastException; a null newChild empties the slot through the setter.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._qualifiedValue_ == oldChild)
        {
            setQualifiedValue((TTkQualifiedOctalInteger) newChild);
            return;
        }

        if(this.qualifier == oldChild)
        {
            setQualifier((PQualifier) newChild);
            return;
        }

        if(this._value_ == oldChild)
        {
            setValue((TTkOctalInteger) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
