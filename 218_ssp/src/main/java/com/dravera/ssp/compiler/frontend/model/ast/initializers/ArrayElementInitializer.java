/*
 * Models one designated array element initializer. It pairs an index range, either a single index
 * or lo..hi, with the child initializer for those slots. The constructors build the range as a
 * Range and expose it as IRange. The child can be read or swapped through IHaveAChildInitializer,
 * and walkers reach this node via acceptWalker.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

import java.util.Objects;

//  [65504..65504] = 42;
//  [ 3      ] = 12;
public class ArrayElementInitializer extends ABaseInitializer implements IHaveAChildInitializer
{
    private static final long serialVersionUID = -1842180781969966419L;

    private final Range chunk;
    private ABaseInitializer initializer;

    public ArrayElementInitializer(final long lo, final long hi, final ABaseInitializer init)
    {
        super();
        chunk = new Range(lo, hi);
        initializer = init;
    }

    public ArrayElementInitializer(final long idx, final ABaseInitializer init)
    {
        super();
        chunk = new Range(idx);
        initializer = init;
    }

    public IRange getIndexRange()
    {
        return chunk;
    }

    @Override
    public ABaseInitializer getInitializer()
    {
        return initializer;
    }

    @Override
    public void setInitializer(final ABaseInitializer initializer)
    {
        this.initializer = initializer;
    }

    @Override
    public void acceptWalker(final IAstWalker walker)
    {
        walker.traverseArrayElementInitializer(this);
    }

    /**
     * A range of size 1 prints as its lower bound alone, so index 3 with value 12 shows as "3:
     * 12". Wider ranges use Range.toString.
     */
    private String rangeToString(final Range r)
    {
        return r.size() == 1L ? Objects.toString(r.lower()) : r.toString();
    }

    @Override
    public String toString()
    {
        final String x = initializer == null ? "null" : initializer.toString();
        return String.format("%s: %s", rangeToString(chunk), x);
    }

    @Override
    public ArrayElementInitializer copy()
    {
        // The child is deep-copied when present and a null child stays null. The range is rebuilt
        // from its bounds, so the copy does not share the Range object.
        return new ArrayElementInitializer(chunk.lower(), chunk.upper(), initializer != null ? initializer.copy() : null);
    }

    /**
     * This overload is used by equals(Object) and needs a non-null argument. It compares range and
     * child, and treats two null children as equal.
     */
    public boolean equals(final ArrayElementInitializer o)
    {
        if (initializer == null)
            return chunk.equals(o.chunk) && o.initializer == null;
        return chunk.equals(o.chunk) && initializer.equals(o.initializer);
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
            return true;
        if (o == null || o.getClass() != getClass())
            return false;
        return equals((ArrayElementInitializer) o);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(chunk, initializer);
    }
}
