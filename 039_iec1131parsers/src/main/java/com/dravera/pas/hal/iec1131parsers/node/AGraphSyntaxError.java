/*
 * Records a syntax error as two identifier tokens: an inherited code and a position identifier
 * held here. setPosId keeps the position token's parent link in step with the field. replaceChild
 * routes through the setters, so the same rule holds for both tokens. clone passes copies of both
 * tokens through the constructor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AGraphSyntaxError extends PSyntaxError
{
    /**
     * May be null: the no-argument constructor leaves it unset, and both the setter and
     * removeChild can clear it.
     */
    private TTkIdentifier _posId_;

    public AGraphSyntaxError()
    {
        // Constructor
    }

    public AGraphSyntaxError(
        @SuppressWarnings("hiding") TTkIdentifier _code_,
        @SuppressWarnings("hiding") TTkIdentifier _posId_)
    {
        // Constructor
        setCode(_code_);

        setPosId(_posId_);

    }

    @Override
    public Object clone()
    {
        return new AGraphSyntaxError(
            cloneNode(this.code),
            cloneNode(this._posId_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGraphSyntaxError(this);
    }

    public TTkIdentifier getPosId()
    {
        return this._posId_;
    }

    public void setPosId(TTkIdentifier node)
    {
        // The outgoing token is unlinked before the new one is adopted, so only the current token
        // points here.
        if(this._posId_ != null)
        {
            this._posId_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._posId_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.code)
            + toString(this._posId_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.code == child)
        {
            this.code = null;
            return;
        }

        if(this._posId_ == child)
        {
            this._posId_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.code == oldChild)
        {
            setCode((TTkIdentifier) newChild);
            return;
        }

        if(this._posId_ == oldChild)
        {
            setPosId((TTkIdentifier) newChild);
            return;
        }

        // Thrown when oldChild is neither token.
        throw new RuntimeException("Not a child.");
    }
}
