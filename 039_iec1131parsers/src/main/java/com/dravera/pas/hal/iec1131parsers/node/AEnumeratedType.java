/*
 * Tree node for an enumerated type, holding a list of enumerated values, a name token and an
 * initial value reference, all in inherited fields. Besides visitor dispatch through apply, it
 * takes part in type recognition: as an IType it hands itself to an IASTTypesRecogniser.
 * removeChild and replaceChild check the value list first, then name, then the initial value. The
 * list is edited in place and set to null once empty.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AEnumeratedType extends PEnumeratedType implements IType
{

    public AEnumeratedType()
    {
        // Constructor
    }

    public AEnumeratedType(
        @SuppressWarnings("hiding") List<?> _enumValues_,
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PEnumeratedValueRef _initialValue_)
    {
        // Constructor
        setEnumValues(_enumValues_);

        setName(_name_);

        setInitialValue(_initialValue_);

    }

    @Override
    public Object clone()
    {
        // Follows the constructor's argument order: the value list through cloneList, then name
        // and initial value through cloneNode.
        return new AEnumeratedType(
            cloneList(this.enumValues),
            cloneNode(this.name),
            cloneNode(this.initialValue));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumeratedType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.enumValues)
            + toString(this.name)
            + toString(this.initialValue);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.enumValues != null && this.enumValues.remove(child))
        {
            if(this.enumValues.isEmpty())
            {
                this.enumValues = null;
            }
            return;
        }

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
        if(this.enumValues != null)
        {
            int index = this.enumValues.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    // Example: values [RED, GREEN] with GREEN replaced by BLUE become [RED, BLUE];
                    // BLUE then has this node as parent and GREEN has none. With null instead, the
                    // list shrinks to [RED].
                    this.enumValues.set(index, (PEnumeratedValue) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.enumValues.remove(index);
                    if(this.enumValues.isEmpty())
                    {
                        this.enumValues = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        if(this.name == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        if(this.initialValue == oldChild)
        {
            setInitialValue((PEnumeratedValueRef) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Double dispatch for type recognition: the recogniser's isAEnumeratedType overload runs with
     * this node.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser recogniser)
    {
        recogniser.isAEnumeratedType(this);
    }
}
