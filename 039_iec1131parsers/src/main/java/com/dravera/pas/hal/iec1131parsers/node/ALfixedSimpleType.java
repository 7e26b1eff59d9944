/*
 * A simple-type node with an inherited name and initial value, which also takes part in type
 * recognition through IType. The constructor adopts both parts through their setters. removeChild
 * and replaceChild work on those two slots by identity, and apply sends the node to an Analysis
 * visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class ALfixedSimpleType extends PSimpleType implements IType
{

    public ALfixedSimpleType()
    {
        // Constructor
    }

    /**
     * Both parts pass through their setters, which handle parent linking.
     */
    public ALfixedSimpleType(
            @SuppressWarnings("hiding") TTkIdentifier name,
            @SuppressWarnings("hiding") PConstant initialValue)
    {
        // Constructor
        setName(name);

        setInitialValue(initialValue);

    }

    /**
     * The clone's constructor adopts copies of the name and initial value.
     */
    @Override
    public Object clone()
    {
        return new ALfixedSimpleType(
                cloneNode(this.name),
                cloneNode(this.initialValue));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALfixedSimpleType(this);
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this.name)
                + toString(this.initialValue);
    }

    /**
     * Checks name, then initial value, by identity; only the slot is cleared, and an unknown node
     * throws.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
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
     * Delegates to the setters, so null clears a part and a wrong type fails the cast.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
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
	 * Second half of a double dispatch: the recogniser learns this node's concrete type by having
	 * its matching method called with the node.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser recogniser) {
		recogniser.isALfixedSimpleType(this);
	}
}
