/*
 * Represents a character string node built from one optional single-byte character token.
 * setTkSingleByteCharacter keeps the token's parent link consistent with the slot, and removeChild
 * and replaceChild support the same detach-and-adopt steps when other nodes move the token. clone
 * copies through the constructor, apply dispatches to the Analysis case, and toString yields the
 * token's text.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASingleByteCharacterString extends PCharacterString
{
    private TTkSingleByteCharacter _tkSingleByteCharacter_;

    public ASingleByteCharacterString()
    {
        // Constructor
    }

    public ASingleByteCharacterString(
        @SuppressWarnings("hiding") TTkSingleByteCharacter _tkSingleByteCharacter_)
    {
        // Constructor
        setTkSingleByteCharacter(_tkSingleByteCharacter_);

    }

    /**
     * The copied token is attached by the constructor's setter, so its parent is the new node.
     */
    @Override
    public Object clone()
    {
        return new ASingleByteCharacterString(
            cloneNode(this._tkSingleByteCharacter_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASingleByteCharacterString(this);
    }

    public TTkSingleByteCharacter getTkSingleByteCharacter()
    {
        return this._tkSingleByteCharacter_;
    }

    /**
     * Detaches the previous token, removes the incoming one from any former parent, then claims
     * it; null leaves the slot empty.
     */
    public void setTkSingleByteCharacter(TTkSingleByteCharacter node)
    {
        if(this._tkSingleByteCharacter_ != null)
        {
            this._tkSingleByteCharacter_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._tkSingleByteCharacter_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._tkSingleByteCharacter_);
    }

    /**
     * Matches the token by reference; anything else throws RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._tkSingleByteCharacter_ == child)
        {
            this._tkSingleByteCharacter_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A newChild of another token type fails with ClassCastException at the cast, before
     * setTkSingleByteCharacter runs.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._tkSingleByteCharacter_ == oldChild)
        {
            setTkSingleByteCharacter((TTkSingleByteCharacter) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
