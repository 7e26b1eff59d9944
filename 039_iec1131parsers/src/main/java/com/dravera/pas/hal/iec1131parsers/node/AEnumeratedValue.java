/*
 * Tree node for one enumerated value, made of a single identifier token kept in the inherited
 * enumValue field. It declares no fields of its own. apply dispatches to the Analysis visitor,
 * clone rebuilds the node from a cloneNode of the token, and removeChild and replaceChild match
 * the token by identity.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AEnumeratedValue extends PEnumeratedValue
{

    public AEnumeratedValue()
    {
        // Constructor
    }

    public AEnumeratedValue(
        @SuppressWarnings("hiding") TTkIdentifier _enumValue_)
    {
        // Constructor
        setEnumValue(_enumValue_);

    }

    @Override
    public Object clone()
    {
        return new AEnumeratedValue(
            cloneNode(this.enumValue));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumeratedValue(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.enumValue);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.enumValue == child)
        {
            this.enumValue = null;
            return;
        }

        // Thrown for any node other than the held token, compared by reference.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.enumValue == oldChild)
        {
            setEnumValue((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
