/*
 * Pairs a syntax error node with an element, each kept in its own slot whose parent links are
 * maintained by the setters. Taking a node in through a setter detaches it from its old parent,
 * and removeChild and replaceChild throw when given a node that is in neither slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;

/**
 * An element that stands for a piece of text with a syntax error: the error and, where one could be
 * read, the element.
 */
@SuppressWarnings("nls")
public final class ASyntaxErrorElem extends PElem
{
    private PSyntaxError _syntaxError_;
    private PElem _elem_;

    public ASyntaxErrorElem()
    {
        // Constructor
    }

    public ASyntaxErrorElem(
        @SuppressWarnings("hiding") PSyntaxError _syntaxError_,
        @SuppressWarnings("hiding") PElem _elem_)
    {
        // Constructor
        setSyntaxError(_syntaxError_);

        setElem(_elem_);

    }

    @Override
    public Object clone()
    {
        // Both children go through cloneNode, and the constructor links the results to the new
        // node.
        return new ASyntaxErrorElem(
            cloneNode(this._syntaxError_),
            cloneNode(this._elem_));
    }

    /**
     * A switch that is not an AnalysisAdapter leaves this node unvisited without an exception,
     * unlike nodes that cast the switch to Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        // This kind has no case of its own in the visitors, which treat it as any other node.
        if(sw instanceof AnalysisAdapter)
        {
            ((AnalysisAdapter) sw).defaultCase(this);
        }
    }

    public PSyntaxError getSyntaxError()
    {
        return this._syntaxError_;
    }

    public void setSyntaxError(PSyntaxError node)
    {
        // The old error node is unlinked before the new one is examined, so passing in the current
        // value leaves it correctly linked to this node.
        if(this._syntaxError_ != null)
        {
            this._syntaxError_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._syntaxError_ = node;
    }

    public PElem getElem()
    {
        return this._elem_;
    }

    /**
     * Same order as setSyntaxError: unlink the old element, detach node from its previous parent,
     * then link it here; null empties the slot.
     */
    public void setElem(PElem node)
    {
        if(this._elem_ != null)
        {
            this._elem_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._elem_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._syntaxError_)
            + toString(this._elem_);
    }

    /**
     * Compares by identity, checking the error slot before the element slot; the removed child
     * keeps its parent link for the caller to reset.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._syntaxError_ == child)
        {
            this._syntaxError_ = null;
            return;
        }

        if(this._elem_ == child)
        {
            this._elem_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild empties the slot through the setter, which also unlinks oldChild.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._syntaxError_ == oldChild)
        {
            setSyntaxError((PSyntaxError) newChild);
            return;
        }

        if(this._elem_ == oldChild)
        {
            setElem((PElem) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
