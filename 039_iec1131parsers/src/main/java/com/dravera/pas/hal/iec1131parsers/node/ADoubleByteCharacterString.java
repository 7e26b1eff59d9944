/*
 * Represents a character string literal made of a single TTkDoubleByteCharacter token. The setter
 * keeps the token's parent link on this node, and removeChild and replaceChild let the token be
 * detached or swapped. clone copies the token into a new node, and apply dispatches to
 * Analysis.caseADoubleByteCharacterString.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ADoubleByteCharacterString extends PCharacterString
{
    /**
     * The only child, so removeChild and replaceChild accept no other node.
     */
    private TTkDoubleByteCharacter _tkDoubleByteCharacter_;

    public ADoubleByteCharacterString()
    {
        // Constructor
    }

    public ADoubleByteCharacterString(
        @SuppressWarnings("hiding") TTkDoubleByteCharacter _tkDoubleByteCharacter_)
    {
        // Constructor
        setTkDoubleByteCharacter(_tkDoubleByteCharacter_);

    }

    @Override
    public Object clone()
    {
        return new ADoubleByteCharacterString(
            cloneNode(this._tkDoubleByteCharacter_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADoubleByteCharacterString(this);
    }

    public TTkDoubleByteCharacter getTkDoubleByteCharacter()
    {
        return this._tkDoubleByteCharacter_;
    }

    /**
     * The old token's parent is cleared first. The new token is then taken out of any other parent
     * and adopted, so moving a token here from another node leaves that node's field null.
     */
    public void setTkDoubleByteCharacter(TTkDoubleByteCharacter node)
    {
        if(this._tkDoubleByteCharacter_ != null)
        {
            this._tkDoubleByteCharacter_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._tkDoubleByteCharacter_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._tkDoubleByteCharacter_);
    }

    /**
     * Compares by identity. Clearing the field does not touch the token's parent link.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._tkDoubleByteCharacter_ == child)
        {
            this._tkDoubleByteCharacter_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Goes through the setter so the replacement is adopted. A non-token newChild throws
     * ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._tkDoubleByteCharacter_ == oldChild)
        {
            setTkDoubleByteCharacter((TTkDoubleByteCharacter) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
