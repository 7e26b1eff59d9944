/*
 * Tree node for a named array type: an identifier, plus an array specification with its
 * initialiser, both inherited from PArrayType. It implements IType as well as the visitor entry
 * point, so type recognisers can dispatch on it directly without instanceof checks.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class AArrayType extends PArrayType implements IType
{

    /**
     * Leaves name and specification unset until the setters are called.
     */
    public AArrayType()
    {
        // Constructor
    }

    public AArrayType(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PArraySpecInit _arraySpecInit_)
    {
        // Constructor
        setName(_name_);

        setArraySpecInit(_arraySpecInit_);

    }

    @Override
    public Object clone()
    {
        // Copies both children and hands them to the full constructor, which re-parents the copies
        // onto the new node.
        return new AArrayType(
            cloneNode(this.name),
            cloneNode(this.arraySpecInit));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.name)
            + toString(this.arraySpecInit);
    }

    /**
     * The name is checked before the specification, and the first identity match is nulled.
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

        if(this.arraySpecInit == child)
        {
            this.arraySpecInit = null;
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
            // The identifier slot accepts only TTkIdentifier; any other node type fails the cast.
            setName((TTkIdentifier) newChild);
            return;
        }

        if(this.arraySpecInit == oldChild)
        {
            setArraySpecInit((PArraySpecInit) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Double dispatch: the recogniser's isAArrayType method receives this node, so each recogniser
     * handles every type kind in its own method.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser recogniser)
    {
        recogniser.isAArrayType(this);
    }
}
