/*
 * Variable-reference node made of three optional parts: an inner variable reference, a structure
 * field reference and a third reference held in _foreignPouVar_, each in its own private field
 * with a getter and a parent-linking setter. The constructor sets them in that order, clone copies
 * all three, and toString joins their text in the same order. removeChild and replaceChild also
 * test the slots by identity in that order.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASubVariableReference extends PVariableReference
{
    /**
     * Typed PVariableReference, so another ASubVariableReference can sit here and references can
     * nest to any depth.
     */
    private PVariableReference _variableReference_;
    private PStructElemRef _field_;
    private PVariableReference _foreignPouVar_;

    public ASubVariableReference()
    {
        // Constructor
    }

    public ASubVariableReference(
        @SuppressWarnings("hiding") PVariableReference _variableReference_,
        @SuppressWarnings("hiding") PStructElemRef _field_,
        @SuppressWarnings("hiding") PVariableReference _foreignPouVar_)
    {
        // Constructor
        setVariableReference(_variableReference_);

        setField(_field_);

        setForeignPouVar(_foreignPouVar_);

    }

    @Override
    public Object clone()
    {
        return new ASubVariableReference(
            cloneNode(this._variableReference_),
            cloneNode(this._field_),
            cloneNode(this._foreignPouVar_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubVariableReference(this);
    }

    public PVariableReference getVariableReference()
    {
        return this._variableReference_;
    }

    /**
     * Same three steps as the other setters: unparent the old value, take node from its current
     * owner, link it here. Example: if node is currently this object's _foreignPouVar_,
     * removeChild nulls that slot first, so the node moves rather than appearing twice.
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

    public PStructElemRef getField()
    {
        return this._field_;
    }

    public void setField(PStructElemRef node)
    {
        if(this._field_ != null)
        {
            this._field_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._field_ = node;
    }

    public PVariableReference getForeignPouVar()
    {
        return this._foreignPouVar_;
    }

    public void setForeignPouVar(PVariableReference node)
    {
        if(this._foreignPouVar_ != null)
        {
            this._foreignPouVar_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._foreignPouVar_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._variableReference_)
            + toString(this._field_)
            + toString(this._foreignPouVar_);
    }

    /**
     * Only the first matching slot is nulled and the removed child keeps its parent link; a
     * non-child throws RuntimeException.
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

        if(this._field_ == child)
        {
            this._field_ = null;
            return;
        }

        if(this._foreignPouVar_ == child)
        {
            this._foreignPouVar_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each match is handed to its setter, so the old child is unparented and newChild, after a
     * cast that can throw ClassCastException, is detached from any other parent before being
     * linked here.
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

        if(this._field_ == oldChild)
        {
            setField((PStructElemRef) newChild);
            return;
        }

        if(this._foreignPouVar_ == oldChild)
        {
            setForeignPouVar((PVariableReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
