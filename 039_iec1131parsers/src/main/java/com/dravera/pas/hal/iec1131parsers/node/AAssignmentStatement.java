/*
 * Tree node for an assignment statement: the target variable reference and the expression whose
 * value is assigned to it. Both children are owned exclusively. Each setter unlinks the previous
 * child, pulls the new one out of any other parent and points it here, while removeChild and
 * replaceChild serve those setters and callers that rewrite the tree.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AAssignmentStatement extends PStatement
{
    /**
     * Assignment target; it changes only through its setter or removeChild.
     */
    private PVariableReference _variableReference_;
    /**
     * Right-hand side; it changes only through its setter or removeChild.
     */
    private PExpression _expression_;

    public AAssignmentStatement()
    {
        // Constructor
    }

    /**
     * The target is attached before the expression; each setter detaches its argument from any
     * earlier parent.
     */
    public AAssignmentStatement(
        @SuppressWarnings("hiding") PVariableReference _variableReference_,
        @SuppressWarnings("hiding") PExpression _expression_)
    {
        // Constructor
        setVariableReference(_variableReference_);

        setExpression(_expression_);

    }

    @Override
    public Object clone()
    {
        // Both sides are copied and re-parented onto the new statement, leaving the original
        // untouched.
        return new AAssignmentStatement(
            cloneNode(this._variableReference_),
            cloneNode(this._expression_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAAssignmentStatement(this);
    }

    public PVariableReference getVariableReference()
    {
        return this._variableReference_;
    }

    /**
     * For example, moving a reference from another statement calls that statement's removeChild,
     * which nulls its slot, before this node adopts it.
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

    public PExpression getExpression()
    {
        return this._expression_;
    }

    /**
     * Same ownership steps as the target setter; null just leaves the statement without an
     * expression.
     */
    public void setExpression(PExpression node)
    {
        if(this._expression_ != null)
        {
            this._expression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._expression_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._variableReference_)
            + toString(this._expression_);
    }

    /**
     * The target is checked before the expression, and only the first identity match is nulled.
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

        if(this._expression_ == child)
        {
            this._expression_ = null;
            return;
        }

        // Thrown when the node is neither the target nor the expression.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._variableReference_ == oldChild)
        {
            // The setter performs the relinking; a replacement of the wrong node type fails the
            // cast.
            setVariableReference((PVariableReference) newChild);
            return;
        }

        if(this._expression_ == oldChild)
        {
            setExpression((PExpression) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
