/*
 * Represents a duration time literal, pairing the full TTkTimeLiteral token with a PInterval
 * holding its parsed duration. Each setter keeps its child's parent link on this node and detaches
 * the child from any earlier parent. removeChild and replaceChild are the hooks the setters and
 * other nodes use, and they check fullToken before duration. clone deep-copies both children, and
 * apply dispatches to Analysis.caseADurationTimeLiteral.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ADurationTimeLiteral extends PTimeLiteral
{
    private TTkTimeLiteral _fullToken_;
    private PInterval _duration_;

    public ADurationTimeLiteral()
    {
        // Constructor
    }

    public ADurationTimeLiteral(
        @SuppressWarnings("hiding") TTkTimeLiteral _fullToken_,
        @SuppressWarnings("hiding") PInterval _duration_)
    {
        // Constructor
        setFullToken(_fullToken_);

        setDuration(_duration_);

    }

    @Override
    public Object clone()
    {
        // The two-argument constructor runs both setters, so the cloned children get the new
        // literal as their parent.
        return new ADurationTimeLiteral(
            cloneNode(this._fullToken_),
            cloneNode(this._duration_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADurationTimeLiteral(this);
    }

    public TTkTimeLiteral getFullToken()
    {
        return this._fullToken_;
    }

    /**
     * The old token's parent is reset first; the incoming token is removed from its previous
     * parent, then adopted. A null node leaves the slot empty.
     */
    public void setFullToken(TTkTimeLiteral node)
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

    public PInterval getDuration()
    {
        return this._duration_;
    }

    /**
     * The same steps as setFullToken. If the interval already belongs to another node, that node's
     * removeChild clears its own field before the interval is linked here.
     */
    public void setDuration(PInterval node)
    {
        if(this._duration_ != null)
        {
            this._duration_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._duration_ = node;
    }

    @Override
    public String toString()
    {
        // Concatenates the token's text and then the interval's text in field order. The leading
        // "" makes the + operator build a String.
        return ""
            + toString(this._fullToken_)
            + toString(this._duration_);
    }

    /**
     * Identity checks in field order: a match nulls that field and returns, and anything else
     * throws "Not a child.".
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

        if(this._duration_ == child)
        {
            this._duration_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each branch delegates to the matching setter, so the released child's parent is cleared and
     * the new one adopted. A child of the wrong type throws ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._fullToken_ == oldChild)
        {
            setFullToken((TTkTimeLiteral) newChild);
            return;
        }

        if(this._duration_ == oldChild)
        {
            setDuration((PInterval) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
