/*
 * Represents a date-and-time literal as three children: the whole literal token, its date part and
 * its time-of-day part. Each child has a getter and a setter. The setters keep parent links
 * pointing here and pull a node out of any earlier parent first, calling that parent's
 * removeChild. replaceChild routes every slot through those setters, and removeChild clears a slot
 * by reference. apply sends the literal to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ADateAndTimeTimeLiteral extends PTimeLiteral
{
    private TTkDateAndTimeLiteral _fullToken_;
    private PDateSpec _dateSpec_;
    private PDaytime _daytime_;

    public ADateAndTimeTimeLiteral()
    {
        // Constructor
    }

    public ADateAndTimeTimeLiteral(
        @SuppressWarnings("hiding") TTkDateAndTimeLiteral _fullToken_,
        @SuppressWarnings("hiding") PDateSpec _dateSpec_,
        @SuppressWarnings("hiding") PDaytime _daytime_)
    {
        // Constructor
        setFullToken(_fullToken_);

        setDateSpec(_dateSpec_);

        setDaytime(_daytime_);

    }

    @Override
    public Object clone()
    {
        // The three children are copied in constructor order, and the constructor's setters attach
        // the copies to the new literal.
        return new ADateAndTimeTimeLiteral(
            cloneNode(this._fullToken_),
            cloneNode(this._dateSpec_),
            cloneNode(this._daytime_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADateAndTimeTimeLiteral(this);
    }

    public TTkDateAndTimeLiteral getFullToken()
    {
        return this._fullToken_;
    }

    /**
     * The old token is released before the new one is detached from its previous parent and
     * adopted. If the token is currently this literal's date part, this.removeChild first clears
     * _dateSpec_.
     */
    public void setFullToken(TTkDateAndTimeLiteral node)
    {
        if(this._fullToken_ != null)
        {
            this._fullToken_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._fullToken_ = node;
    }

    public PDateSpec getDateSpec()
    {
        return this._dateSpec_;
    }

    /**
     * The same order applies as for the full token. A null argument releases the current date part
     * and leaves the slot empty.
     */
    public void setDateSpec(PDateSpec node)
    {
        if(this._dateSpec_ != null)
        {
            this._dateSpec_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._dateSpec_ = node;
    }

    public PDaytime getDaytime()
    {
        return this._daytime_;
    }

    /**
     * The previous time-of-day child loses its parent link before the new one is attached, so the
     * two never both point here.
     */
    public void setDaytime(PDaytime node)
    {
        if(this._daytime_ != null)
        {
            this._daytime_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._daytime_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._fullToken_)
            + toString(this._dateSpec_)
            + toString(this._daytime_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._fullToken_ == child)
        {
            this._fullToken_ = null;
            return;
        }

        if(this._dateSpec_ == child)
        {
            this._dateSpec_ = null;
            return;
        }

        if(this._daytime_ == child)
        {
            this._daytime_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._fullToken_ == oldChild)
        {
            setFullToken((TTkDateAndTimeLiteral) newChild);
            return;
        }

        if(this._dateSpec_ == oldChild)
        {
            setDateSpec((PDateSpec) newChild);
            return;
        }

        if(this._daytime_ == oldChild)
        {
            setDaytime((PDaytime) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
