/*
 * Represents a PIdable variant made of a variable reference and a node identifier. The reference
 * is declared here and the identifier is an inherited field with an inherited setter. Both setters
 * keep parent links consistent, and removeChild and replaceChild pick the field by identity in the
 * order reference then identifier, throwing when neither matches.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AVarRefIdable extends PIdable
{
    private PVariableReference _variableReference_;

    public AVarRefIdable()
    {
        // Constructor
    }

    /**
     * The reference is set before the identifier. The same order is used by clone, toString and
     * the child-editing methods.
     */
    public AVarRefIdable(
        @SuppressWarnings("hiding") PVariableReference _variableReference_,
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_)
    {
        // Constructor
        setVariableReference(_variableReference_);

        setNodeId(_nodeId_);

    }

    @Override
    public Object clone()
    {
        // The reference and the identifier each go through cloneNode, and the new node's setters
        // take ownership of the results, leaving this node's children attached here.
        return new AVarRefIdable(
            cloneNode(this._variableReference_),
            cloneNode(this.nodeId));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAVarRefIdable(this);
    }

    public PVariableReference getVariableReference()
    {
        return this._variableReference_;
    }

    /**
     * Releases the current reference, takes the new one from any other parent, and then attaches
     * it here. Passing null simply empties the slot after releasing the old reference.
     */
    public void setVariableReference(PVariableReference node)
    {
        if(this._variableReference_ != null)
        {
            this._variableReference_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._variableReference_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._variableReference_)
            + toString(this.nodeId);
    }

    /**
     * Fields are compared by identity in declaration order. Clearing a field does not touch the
     * child's parent, because the setter that asked for the removal reparents it next.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._variableReference_ == child)
        {
            this._variableReference_ = null;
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
     * Both branches use the setters, so oldChild is released and newChild claimed in one step. A
     * node that is neither child causes an exception and nothing changes.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._variableReference_ == oldChild)
        {
            setVariableReference((PVariableReference) newChild);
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
