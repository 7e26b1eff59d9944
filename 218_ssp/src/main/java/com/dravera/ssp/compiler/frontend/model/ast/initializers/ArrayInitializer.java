/*
 * Holds an array initializer as an ordered list of child initializers with no index information,
 * plus an ArrayType set through setType. Children are appended in order through
 * addChildInitializer. getElements returns the live list, so callers can edit it in place.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;

import java.util.ArrayList;
import java.util.Objects;

// no index information, elements are kept in order
public class ArrayInitializer extends ABaseInitializer implements IHaveChildInitializers
{
    private static final long serialVersionUID = 4075872225874103574L;

    private final ArrayList<ABaseInitializer> elements = new ArrayList<>();
    private ArrayType type;

    public ArrayList<ABaseInitializer> getElements()
    {
        return elements;
    }

    public ArrayType getType()
    {
        return type;
    }

    public void setType(final ArrayType type)
    {
        this.type = type;
    }

    @Override
    public void addChildInitializer(final ABaseInitializer child)
    {
        elements.add(child);
    }

    @Override
    public void acceptWalker(final IAstWalker walker)
    {
        walker.traverseArrayInitializer(this);
    }

    @Override
    public ArrayInitializer copy()
    {
        // Each element is deep-copied at the same position, and null entries stay null. The type
        // reference is shared, not copied.
        final ArrayInitializer copy = new ArrayInitializer();
        for (final ABaseInitializer i : elements)
        {
            ABaseInitializer newi = null;
            if (i != null)
                newi = i.copy();
            copy.elements.add(newi);
        }
        copy.type = type;

        return copy;
    }

    @Override
    public String toString()
    {
        return elements.toString();
    }

    /**
     * Equality and hashCode look only at the elements. Two initializers with equal elements but
     * different types therefore compare equal.
     */
    private boolean elementsEqual(final ArrayInitializer o)
    {
        return elements.equals(o.getElements());
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
            return true;
        if (o == null || o.getClass() != getClass())
            return false;
        return elementsEqual((ArrayInitializer) o);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(elements);
    }
}
