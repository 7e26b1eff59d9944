/*
 * Holds a label reference as a node that wraps one identifier token, stored in the inherited
 * labelRef field. The constructor and replaceChild set the token through setLabelRef, while
 * removeChild only nulls the field. toString renders just the token, and apply dispatches the node
 * to the Analysis case for label references.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALabelRef extends PLabelRef
{

    public ALabelRef()
    {
        // Constructor
    }

    public ALabelRef(
        @SuppressWarnings("hiding") TTkIdentifier _labelRef_)
    {
        // Constructor
        setLabelRef(_labelRef_);

    }

    @Override
    public Object clone()
    {
        // The constructor's setter parents the returned token to the new ALabelRef.
        return new ALabelRef(
            cloneNode(this.labelRef));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALabelRef(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.labelRef);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.labelRef == child)
        {
            this.labelRef = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.labelRef == oldChild)
        {
            // A null newChild clears the label. Any other argument must be a TTkIdentifier or the
            // cast throws.
            setLabelRef((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
