/*
 * Tree node for a structure type: a name token plus an ordered list of element declarations, both
 * inherited from its base type and rebuilt on clone through the constructor. It takes part in two
 * dispatch schemes: apply sends it to an Analysis visitor, and recogniseType, from IType, calls
 * the recogniser's isAStructureType so callers need no instanceof tests. removeChild and
 * replaceChild let other nodes take children away, and the declaration list drops to null once its
 * last entry goes.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AStructureType extends PStructureType implements IType
{

    public AStructureType()
    {
        // Constructor
    }

    public AStructureType(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") List<?> _structElementDeclaration_)
    {
        // Constructor
        setName(_name_);

        setStructElementDeclaration(_structElementDeclaration_);

    }

    @Override
    public Object clone()
    {
        return new AStructureType(
            cloneNode(this.name),
            cloneList(this.structElementDeclaration));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStructureType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.name)
            + toString(this.structElementDeclaration);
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

        // List removal matches by equals and takes the first occurrence; removing the last
        // declaration sets the list to null.
        if(this.structElementDeclaration != null && this.structElementDeclaration.remove(child))
        {
            if(this.structElementDeclaration.isEmpty())
            {
                this.structElementDeclaration = null;
            }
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

        // Example: declarations [d1, d2] become [n, d2] on replaceChild(d1, n) with n parented
        // here, or [d2] on replaceChild(d1, null); in both cases d1's parent is cleared.
        if(this.structElementDeclaration != null)
        {
            int index = this.structElementDeclaration.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this.structElementDeclaration.set(index, (PStructElementDeclaration) newChild);
                    // Only a former parent other than this is asked to release newChild; calling
                    // removeChild on this node could delete the entry just written at index.
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.structElementDeclaration.remove(index);
                    if(this.structElementDeclaration.isEmpty())
                    {
                        this.structElementDeclaration = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public void recogniseType(IASTTypesRecogniser recogniser)
    {
        recogniser.isAStructureType(this);
    }
}
