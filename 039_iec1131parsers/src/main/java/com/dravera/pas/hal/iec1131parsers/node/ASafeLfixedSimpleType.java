/*
 * Syntax-tree node for a simple type with an identifier name and an optional constant initial
 * value, both held in inherited fields. Besides dispatching visitors through apply, it implements
 * IType, so a recogniser learns its exact kind through recogniseType without instanceof checks.
 * Children are moved in and out through setters that keep parent links consistent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class ASafeLfixedSimpleType extends PSimpleType
    implements IType
{
    public ASafeLfixedSimpleType()
    {
        // Constructor
    }

    public ASafeLfixedSimpleType(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PConstant _initialValue_)
    {
        // Constructor
        setName(_name_);

        setInitialValue(_initialValue_);

    }

    @Override
    public Object clone()
    {
        return new ASafeLfixedSimpleType(
            cloneNode(this.name),
            cloneNode(this.initialValue));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASafeLfixedSimpleType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.name)
            + toString(this.initialValue);
    }

    /**
     * Checks name before initialValue, and a node that is neither throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.name == child)
        {
            this.name = null;
            return;
        }

        if(this.initialValue == child)
        {
            this.initialValue = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each match delegates to the matching setter, so the new child is re-parented and a wrongly
     * typed one fails the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.name == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        if(this.initialValue == oldChild)
        {
            setInitialValue((PConstant) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

	/**
	 * Double dispatch: calls the recogniser method for this exact class, passing this node.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser recogniser) {
		recogniser.isASafeLfixedSimpleType(this);
	}
}
