/*
 * Stands for a simple type declaration with an inherited name identifier and an inherited
 * PConstant initial value, both set through inherited setters. The class implements IType, so
 * recogniseType reports the node to a recogniser through isAWordSimpleType, in addition to the
 * dispatch of apply to an Analysis visitor. removeChild and replaceChild check name before
 * initialValue by identity and raise RuntimeException for a node held in neither slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class AWordSimpleType extends PSimpleType implements IType
{

    public AWordSimpleType()
    {
        // Constructor
    }

    public AWordSimpleType(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PConstant _initialValue_)
    {
        // Constructor
        setName(_name_);

        setInitialValue(_initialValue_);

    }

    /**
     * Copies of the name and initial value go to the two-argument constructor, which passes them
     * through the setters.
     */
    @Override
    public Object clone()
    {
        return new AWordSimpleType(
            cloneNode(this.name),
            cloneNode(this.initialValue));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAWordSimpleType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.name)
            + toString(this.initialValue);
    }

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
     * A recogniser tells node kinds apart by which of its methods is called, so this node always
     * calls isAWordSimpleType.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser recogniser)
    {
        recogniser.isAWordSimpleType(this);
    }
}
