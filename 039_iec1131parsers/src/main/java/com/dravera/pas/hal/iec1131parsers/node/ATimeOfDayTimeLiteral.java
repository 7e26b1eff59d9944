/*
 * A time-of-day literal that holds the whole literal token next to a daytime node. Both children
 * are set through setters that keep parent links correct. removeChild and replaceChild let either
 * child leave or be swapped, throwing for a node in neither slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ATimeOfDayTimeLiteral extends PTimeLiteral
{
    /**
     * Token covering the full literal text; null until set.
     */
    private TTkTimeOfDayLiteral _fullToken_;
    /**
     * Daytime child kept alongside the full token; the setters do not check that the two agree.
     */
    private PDaytime _daytime_;

    public ATimeOfDayTimeLiteral()
    {
        // Constructor
    }

    public ATimeOfDayTimeLiteral(
        @SuppressWarnings("hiding") TTkTimeOfDayLiteral _fullToken_,
        @SuppressWarnings("hiding") PDaytime _daytime_)
    {
        // Constructor
        setFullToken(_fullToken_);

        setDaytime(_daytime_);

    }

    @Override
    public Object clone()
    {
        // The token and the daytime part go through cloneNode, in the constructor's parameter
        // order.
        return new ATimeOfDayTimeLiteral(
            cloneNode(this._fullToken_),
            cloneNode(this._daytime_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATimeOfDayTimeLiteral(this);
    }

    public TTkTimeOfDayLiteral getFullToken()
    {
        return this._fullToken_;
    }

    /**
     * Unlinks the old token, detaches node from its previous parent, then links it here; null
     * empties the slot.
     */
    public void setFullToken(TTkTimeOfDayLiteral node)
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

    public PDaytime getDaytime()
    {
        return this._daytime_;
    }

    /**
     * Follows the same unlink, detach and link order as setFullToken, so a node moved from another
     * literal leaves that literal's daytime slot.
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
            + toString(this._daytime_);
    }

    /**
     * Checks the token slot first, by identity; the removed child keeps its parent link for the
     * caller to reset.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._fullToken_ == child)
        {
            this._fullToken_ = null;
            return;
        }

        if(this._daytime_ == child)
        {
            this._daytime_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each slot is replaced through its setter, so oldChild is unlinked and newChild is taken from
     * its old parent; the casts throw for a wrong node type.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._fullToken_ == oldChild)
        {
            setFullToken((TTkTimeOfDayLiteral) newChild);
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
