/*
 * Wraps a qualifier around one TTkWord child that holds a parent link back to it. setWord is the
 * one place that manages the link: it detaches the previous word, takes the new one from its
 * former parent and adopts it. The constructor and replaceChild both call setWord. apply
 * dispatches to an Analysis visitor, and clone wraps a copy of the word in a new node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AWordQualifier extends PQualifier
{
    private TTkWord _word_;

    public AWordQualifier()
    {
        // Constructor
    }

    public AWordQualifier(
        @SuppressWarnings("hiding") TTkWord _word_)
    {
        // Constructor
        setWord(_word_);

    }

    @Override
    public Object clone()
    {
        return new AWordQualifier(
            cloneNode(this._word_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAWordQualifier(this);
    }

    public TTkWord getWord()
    {
        return this._word_;
    }

    /**
     * Example: setWord(w), where w sits under node Q, first nulls Q's slot through
     * Q.removeChild(w) and then makes this node w's parent.
     */
    public void setWord(TTkWord node)
    {
        if(this._word_ != null)
        {
            this._word_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._word_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._word_);
    }

    /**
     * Clears the slot by identity without touching the child's parent link; any other node raises
     * RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._word_ == child)
        {
            this._word_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._word_ == oldChild)
        {
            setWord((TTkWord) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
