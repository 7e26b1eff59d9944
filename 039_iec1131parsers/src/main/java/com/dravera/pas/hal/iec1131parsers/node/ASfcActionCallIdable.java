/*
 * Syntax-tree node that pairs a statement with a node identifier. The statement field is declared
 * here and the identifier is inherited. Setters keep parent links consistent, and removeChild and
 * replaceChild let children that move elsewhere unlink themselves.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASfcActionCallIdable extends PIdable
{
    /**
     * Null when no statement is attached. It changes only through setStatement and removeChild.
     */
    private PStatement _statement_;

    public ASfcActionCallIdable()
    {
        // Constructor
    }

    public ASfcActionCallIdable(
        @SuppressWarnings("hiding") PStatement _statement_,
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_)
    {
        // Constructor
        setStatement(_statement_);

        setNodeId(_nodeId_);

    }

    @Override
    public Object clone()
    {
        return new ASfcActionCallIdable(
            cloneNode(this._statement_),
            cloneNode(this.nodeId));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASfcActionCallIdable(this);
    }

    public PStatement getStatement()
    {
        return this._statement_;
    }

    /**
     * Unparents the current statement, pulls node out of its former parent, then adopts it. Null
     * leaves the slot empty.
     */
    public void setStatement(PStatement node)
    {
        if(this._statement_ != null)
        {
            this._statement_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._statement_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._statement_)
            + toString(this.nodeId);
    }

    /**
     * Clears whichever slot holds child and leaves the child's parent link untouched. Anything
     * else throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._statement_ == child)
        {
            this._statement_ = null;
            return;
        }

        if(this.nodeId == child)
        {
            this.nodeId = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Checks statement before nodeId. Each match delegates to its setter, so a wrongly typed
     * newChild fails the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._statement_ == oldChild)
        {
            setStatement((PStatement) newChild);
            return;
        }

        if(this.nodeId == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
