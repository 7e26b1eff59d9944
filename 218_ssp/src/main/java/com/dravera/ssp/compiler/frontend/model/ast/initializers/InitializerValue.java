/*
 * Leaf initializer holding a constant Number. copy returns a new node that shares the same Number
 * object. Equality requires the same Number subclass as well as an equal value.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

import java.util.Objects;

public class InitializerValue extends ABaseInitializer
{
    private static final long serialVersionUID = 25953283828711271L;

    private final Number value;

    public InitializerValue(final Number v)
    {
        super();
        this.value = v;
    }

    @Override
    public void acceptWalker(final IAstWalker walker)
    {
        walker.traverseInitializerValue(this);
    }

    public Number getValueObject()
    {
        return value;
    }

    @Override
    public InitializerValue copy()
    {
        return new InitializerValue(value);
    }

    @Override
    public String toString()
    {
        // The value must be non-null, because toString and valueEquals dereference it.
        return value.toString();
    }

    private boolean valueEquals(final InitializerValue other)
    {
        // The class check comes first, so an Integer 1 and a Long 1L are not equal.
        if (other.value.getClass() != this.value.getClass())
            return false;
        return other.value.equals(this.value);
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
            return true;

        return o != null && o.getClass() == getClass() && valueEquals((InitializerValue) o);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(value);
    }
}
