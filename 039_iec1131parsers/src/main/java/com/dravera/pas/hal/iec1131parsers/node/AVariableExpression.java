/*
 * Represents an expression that consists of a single variable reference. The reference is its only
 * child and is owned through setVariableReference, which the constructor and replaceChild both
 * use. removeChild clears the field for the held instance only. apply hands the node to an
 * Analysis visitor, so the Switch passed in must be an Analysis or the cast throws
 * ClassCastException.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AVariableExpression extends PExpression
{
    /**
     * Sole child; null after the no-argument constructor or after removeChild.
     */
    private PVariableReference _variableReference_;

    public AVariableExpression()
    {
        // Constructor
    }

    public AVariableExpression(
        @SuppressWarnings("hiding") PVariableReference _variableReference_)
    {
        // Constructor
        setVariableReference(_variableReference_);

    }

    @Override
    public Object clone()
    {
        // The reference goes through cloneNode, and the constructor's setter attaches the result
        // to the new expression.
        return new AVariableExpression(
            cloneNode(this._variableReference_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAVariableExpression(this);
    }

    public PVariableReference getVariableReference()
    {
        return this._variableReference_;
    }

    /**
     * The old reference loses its parent before the new one is claimed. A reference still owned
     * by, say, an AVariableOperand is removed from that operand first, so that operand's field
     * becomes null.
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
            + toString(this._variableReference_);
    }

    /**
     * The match is by identity. Any other node, even an equal one, throws "Not a child." and
     * leaves the field unchanged.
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

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._variableReference_ == oldChild)
        {
            setVariableReference((PVariableReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
