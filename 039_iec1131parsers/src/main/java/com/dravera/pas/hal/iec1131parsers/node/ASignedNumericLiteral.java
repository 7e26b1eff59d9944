/*
 * Represents a numeric literal node with four optional children: a qualified signed integer token,
 * a minus token, a qualifier and an integer token. Each setter first detaches the child it
 * replaces, then pulls the incoming node out of its previous parent before claiming it, so a node
 * is held by at most one slot of one tree. removeChild and replaceChild let other nodes' setters
 * detach or swap these children. clone rebuilds the node through the four-argument constructor,
 * apply hands it to an Analysis visitor, and toString joins the children's text in constructor
 * order.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASignedNumericLiteral extends PNumericLiteral
{
    /**
     * Any of these slots may be null; the qualifier slot is inherited and reached through
     * setQualifier.
     */
    private TTkQualifiedSignedInteger _qualifiedValue_;
    private TTkMinus _sign_;
    private TTkInteger _value_;

    public ASignedNumericLiteral()
    {
        // Constructor
    }

    /**
     * Every argument goes through its setter instead of a plain field assignment, so a child
     * already attached elsewhere is moved here with its parent link updated; a null argument
     * leaves that slot empty.
     */
    public ASignedNumericLiteral(
        @SuppressWarnings("hiding") TTkQualifiedSignedInteger _qualifiedValue_,
        @SuppressWarnings("hiding") TTkMinus _sign_,
        @SuppressWarnings("hiding") PQualifier _qualifier_,
        @SuppressWarnings("hiding") TTkInteger _value_)
    {
        // Constructor
        setQualifiedValue(_qualifiedValue_);

        setSign(_sign_);

        setQualifier(_qualifier_);

        setValue(_value_);

    }

    @Override
    public Object clone()
    {
        // Children are passed through cloneNode and then attached by the constructor's setters,
        // which set each copy's parent to the new node.
        return new ASignedNumericLiteral(
            cloneNode(this._qualifiedValue_),
            cloneNode(this._sign_),
            cloneNode(this.qualifier),
            cloneNode(this._value_));
    }

    /**
     * Throws ClassCastException when sw is not an Analysis; otherwise calls the case method for
     * this node type.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASignedNumericLiteral(this);
    }

    public TTkQualifiedSignedInteger getQualifiedValue()
    {
        return this._qualifiedValue_;
    }

    public void setQualifiedValue(TTkQualifiedSignedInteger node)
    {
        // Clearing the outgoing child's parent keeps a replaced token from still pointing at this
        // node.
        if(this._qualifiedValue_ != null)
        {
            this._qualifiedValue_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // The previous parent drops the node before it is claimed here; if that parent is
                // this node, removeChild just empties the matching slot, which is refilled below.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._qualifiedValue_ = node;
    }

    public TTkMinus getSign()
    {
        return this._sign_;
    }

    public void setSign(TTkMinus node)
    {
        if(this._sign_ != null)
        {
            this._sign_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._sign_ = node;
    }

    public TTkInteger getValue()
    {
        return this._value_;
    }

    public void setValue(TTkInteger node)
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
            + toString(this._sign_)
            + toString(this.qualifier)
            + toString(this._value_);
    }

    /**
     * Compares by reference and only clears the slot, leaving the child's own parent link as is;
     * the setters set that link themselves right after this call. A node held in no slot raises
     * RuntimeException.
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

        if(this._sign_ == child)
        {
            this._sign_ = null;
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
     * Delegates to the matching setter, which clears the old child's parent and adopts the new
     * one. A null newChild empties the slot, and a newChild of the wrong type throws
     * ClassCastException before the slot changes.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._qualifiedValue_ == oldChild)
        {
            setQualifiedValue((TTkQualifiedSignedInteger) newChild);
            return;
        }

        if(this._sign_ == oldChild)
        {
            setSign((TTkMinus) newChild);
            return;
        }

        if(this.qualifier == oldChild)
        {
            setQualifier((PQualifier) newChild);
            return;
        }

        if(this._value_ == oldChild)
        {
            setValue((TTkInteger) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
