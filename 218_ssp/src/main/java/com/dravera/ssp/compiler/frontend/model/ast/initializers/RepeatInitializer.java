/*
 * Represents a child initializer repeated a given number of times. Both the count and the child
 * are mutable. The one-argument constructor leaves the child null so it can be attached later
 * through setInitializer.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

import java.util.Objects;

public class RepeatInitializer extends ABaseInitializer implements IHaveAChildInitializer
{
    private static final long serialVersionUID = -1316100908094151539L;

    private ABaseInitializer initializer;
    private long             repeatCount;

    public RepeatInitializer(final long cnt)
    {
        super();
        repeatCount = cnt;
        initializer = null;
    }

    public RepeatInitializer(final long cnt, final ABaseInitializer i)
    {
        super();
        repeatCount = cnt;
        initializer = i;
    }

    @Override
    public void acceptWalker(final IAstWalker walker)
    {
        walker.traverseRepeatInitializer(this);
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

    public long getRepeatCount()
    {
        return repeatCount;
    }

    public void setRepeatCount(final long repeatCount)
    {
        this.repeatCount = repeatCount;
    }

    @Override
    public String toString()
    {
        // A null child prints as an empty string, so count 4 with child 0 gives "4(0)" and count 4
        // with no child gives "4()".
        return String.format("%d(%s)", repeatCount, Objects.toString(initializer, ""));
    }

    @Override
    public RepeatInitializer copy()
    {
        // The copy refers to the same child object, not to a copy of it.
        return new RepeatInitializer(repeatCount, initializer);
    }

    /**
     * Two nulls match, but a null never matches a non-null child.
     */
    private boolean initializersEqual(final ABaseInitializer i0, final ABaseInitializer i1)
    {
        if (i0 == null && i1 == null)
            return true;
        return i0 != null && i1 != null && i0.equals(i1);
    }

    private boolean repeatEquals(final RepeatInitializer o)
    {
        return repeatCount == o.getRepeatCount() && initializersEqual(initializer, o.initializer);
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
            return true;
        return o != null && o.getClass() == getClass() && repeatEquals((RepeatInitializer) o);
    }

    @Override
    public int hashCode()
    {
        // Equal nodes have the same count and an equal or null child, so this hash stays
        // consistent with equals.
        return Objects.hash(initializer, repeatCount);
    }
}
