/*
 * Represents a fixed-point numeric literal as a set of single-child slots, kept in a fixed order.
 * The slots are a qualified-literal token, an inherited qualifier, an optional minus sign, and
 * integral and fraction integer tokens. Each slot's setter detaches the old child, removes the new
 * one from its former parent and parents it here. removeChild and replaceChild follow the same
 * field order and throw when no slot matches. apply dispatches to the Analysis case for this
 * literal.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AFixedNumericLiteral extends PNumericLiteral
{
    private TTkFixedQualifiedLiteral _fixedLiteral_;
    /**
     * Minus token; null when the literal has no sign.
     */
    private TTkMinus _sign_;
    /**
     * Integer token for the part before the fraction; _fraction_ holds the one after it.
     */
    private TTkInteger _integral_;
    private TTkInteger _fraction_;

    public AFixedNumericLiteral()
    {
        // Constructor
    }

    /**
     * Arguments are stored through the setters in field order, so each token is re-parented to
     * this node as it is stored.
     */
    public AFixedNumericLiteral(
        @SuppressWarnings("hiding") TTkFixedQualifiedLiteral _fixedLiteral_,
        @SuppressWarnings("hiding") PQualifier _qualifier_,
        @SuppressWarnings("hiding") TTkMinus _sign_,
        @SuppressWarnings("hiding") TTkInteger _integral_,
        @SuppressWarnings("hiding") TTkInteger _fraction_)
    {
        // Constructor
        setFixedLitForPp(_fixedLiteral_);

        setQualifier(_qualifier_);

        setSign(_sign_);

        setIntegral(_integral_);

        setFraction(_fraction_);

    }

    @Override
    public Object clone()
    {
        // Each token is cloned and passed in the constructor's order, so the copy is parented to
        // the new literal.
        return new AFixedNumericLiteral(
            cloneNode(this._fixedLiteral_),
            cloneNode(this.qualifier),
            cloneNode(this._sign_),
            cloneNode(this._integral_),
            cloneNode(this._fraction_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFixedNumericLiteral(this);
    }

    public TTkFixedQualifiedLiteral getFixedLitForPp()
    {
        return this._fixedLiteral_;
    }

    /**
     * Releases the current token, takes the new one out of its old parent, then parents and stores
     * it; null clears the slot.
     */
    public void setFixedLitForPp(TTkFixedQualifiedLiteral node)
    {
        if(this._fixedLiteral_ != null)
        {
            this._fixedLiteral_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._fixedLiteral_ = node;
    }

    public TTkMinus getSign()
    {
        return this._sign_;
    }

    /**
     * Same attach sequence for the sign; passing null makes the literal unsigned.
     */
    public void setSign(TTkMinus node)
    {
        if(this._sign_ != null)
        {
            this._sign_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._sign_ = node;
    }

    public TTkInteger getIntegral()
    {
        return this._integral_;
    }

    /**
     * Same attach sequence; the integral and fraction slots are separate nodes even if they hold
     * equal text.
     */
    public void setIntegral(TTkInteger node)
    {
        if(this._integral_ != null)
        {
            this._integral_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._integral_ = node;
    }

    public TTkInteger getFraction()
    {
        return this._fraction_;
    }

    public void setFraction(TTkInteger node)
    {
        if(this._fraction_ != null)
        {
            this._fraction_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._fraction_ = node;
    }

    @Override
    public String toString()
    {
        // Text is joined in field order: literal token, qualifier, sign, integral part, fraction.
        return ""
            + toString(this._fixedLiteral_)
            + toString(this.qualifier)
            + toString(this._sign_)
            + toString(this._integral_)
            + toString(this._fraction_);
    }

    /**
     * Slots are compared by identity in field order, and the first match returns.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._fixedLiteral_ == child)
        {
            this._fixedLiteral_ = null;
            return;
        }

        if(this.qualifier == child)
        {
            this.qualifier = null;
            return;
        }

        if(this._sign_ == child)
        {
            this._sign_ = null;
            return;
        }

        if(this._integral_ == child)
        {
            this._integral_ = null;
            return;
        }

        if(this._fraction_ == child)
        {
            this._fraction_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each match goes through its setter, which also re-parents newChild.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._fixedLiteral_ == oldChild)
        {
            setFixedLitForPp((TTkFixedQualifiedLiteral) newChild);
            return;
        }

        if(this.qualifier == oldChild)
        {
            setQualifier((PQualifier) newChild);
            return;
        }

        if(this._sign_ == oldChild)
        {
            setSign((TTkMinus) newChild);
            return;
        }

        if(this._integral_ == oldChild)
        {
            setIntegral((TTkInteger) newChild);
            return;
        }

        if(this._fraction_ == oldChild)
        {
            setFraction((TTkInteger) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
