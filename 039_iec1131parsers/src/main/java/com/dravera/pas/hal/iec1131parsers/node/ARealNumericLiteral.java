/*
 * Models a real numeric literal as a tree node with six optional children: a preprocessor token,
 * an inherited qualifier, a minus sign, integral digits, fraction digits, and an exponent that is
 * itself a numeric literal. Each setter releases the old child and detaches the new one from its
 * former parent before adopting it, so parent links stay consistent. removeChild and replaceChild
 * find the slot by reference identity; the first clears it and the second routes through the
 * matching setter. toString and clone follow the constructor's order.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ARealNumericLiteral extends PNumericLiteral
{
    /**
     * Changed only through setRealLitForPp so the parent link stays in step; null when absent.
     */
    private PRealPpToken _realLitForPp_;
    private TTkMinus _sign_;
    private TTkInteger _integral_;
    private TTkInteger _fraction_;
    /**
     * Typed as a numeric literal, so a literal can nest further literals through its exponent.
     */
    private PNumericLiteral _exponent_;

    public ARealNumericLiteral()
    {
        // Constructor
    }

    public ARealNumericLiteral(
        @SuppressWarnings("hiding") PRealPpToken _realLitForPp_,
        @SuppressWarnings("hiding") PQualifier _qualifier_,
        @SuppressWarnings("hiding") TTkMinus _sign_,
        @SuppressWarnings("hiding") TTkInteger _integral_,
        @SuppressWarnings("hiding") TTkInteger _fraction_,
        @SuppressWarnings("hiding") PNumericLiteral _exponent_)
    {
        // Constructor
        setRealLitForPp(_realLitForPp_);

        setQualifier(_qualifier_);

        setSign(_sign_);

        setIntegral(_integral_);

        setFraction(_fraction_);

        setExponent(_exponent_);

    }

    @Override
    public Object clone()
    {
        // Deep copy in constructor order; the new literal adopts each clone through its setter.
        return new ARealNumericLiteral(
            cloneNode(this._realLitForPp_),
            cloneNode(this.qualifier),
            cloneNode(this._sign_),
            cloneNode(this._integral_),
            cloneNode(this._fraction_),
            cloneNode(this._exponent_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARealNumericLiteral(this);
    }

    public PRealPpToken getRealLitForPp()
    {
        return this._realLitForPp_;
    }

    public void setRealLitForPp(PRealPpToken node)
    {
        // Releasing the old child first matters when the same node is set again. For
        // setSign(getSign()), the sign's parent is cleared here, so the detach step below is
        // skipped and the sign is simply re-adopted instead of being removed from this node.
        if(this._realLitForPp_ != null)
        {
            this._realLitForPp_.parent(null);
        }

        if(node != null)
        {
            // If node sits in another slot of this literal, removeChild on this literal runs
            // first. For example, moving the integral into the fraction nulls the integral slot
            // before the fraction slot takes it.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._realLitForPp_ = node;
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

    public TTkInteger getIntegral()
    {
        return this._integral_;
    }

    public void setIntegral(TTkInteger node)
    {
        if(this._integral_ != null)
        {
            this._integral_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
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
            this._fraction_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._fraction_ = node;
    }

    public PNumericLiteral getExponent()
    {
        return this._exponent_;
    }

    public void setExponent(PNumericLiteral node)
    {
        if(this._exponent_ != null)
        {
            this._exponent_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._exponent_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._realLitForPp_)
            + toString(this.qualifier)
            + toString(this._sign_)
            + toString(this._integral_)
            + toString(this._fraction_)
            + toString(this._exponent_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._realLitForPp_ == child)
        {
            // Only the slot is cleared; the setter that triggered this call resets the parent
            // right after.
            this._realLitForPp_ = null;
            return;
        }

        // The qualifier slot is inherited but is cleared the same way as the slots declared here.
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

        if(this._exponent_ == child)
        {
            this._exponent_ = null;
            return;
        }

        // A null child matches the first empty slot and changes nothing. The exception is reached
        // only when no slot holds child and every slot is filled.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._realLitForPp_ == oldChild)
        {
            // A wrong node type fails with ClassCastException before any change. A null newChild
            // clears the slot through the setter.
            setRealLitForPp((PRealPpToken) newChild);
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

        if(this._exponent_ == oldChild)
        {
            // The exponent slot accepts any numeric literal, including another real literal.
            setExponent((PNumericLiteral) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
