/*
 * Represents a fixed simple type with an inherited name token and an inherited initial-value
 * constant. Besides the Analysis visitor reached through apply, it implements IType. recogniseType
 * calls back the recogniser method for this node kind, a second double dispatch next to apply.
 * removeChild and replaceChild act on the two slots and throw for any other node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class AFixedSimpleType extends PSimpleType implements IType
{

    public AFixedSimpleType()
    {
        // Constructor
    }

    /**
     * Both arguments go through the inherited setters, which parent them to this type node.
     */
    public AFixedSimpleType(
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
        return new AFixedSimpleType(
            cloneNode(this.name),
            cloneNode(this.initialValue));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFixedSimpleType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.name)
            + toString(this.initialValue);
    }

    /**
     * Compares by identity, name before initial value, and returns at the first match.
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
     * Uses the setters so newChild is re-parented; null clears the matching slot.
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
	 * Tells the recogniser which concrete type this is without an instanceof chain on its side.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser recogniser) {
		recogniser.isAFixedSimpleType(this);
	}
}
