/*
 * Filters a collection lazily, yielding only the elements the predicate accepts. The same object
 * serves as both Iterable and Iterator, so a for-each loop uses up its single cursor, and reset
 * must be called before another pass or to change the predicate. hasNext scans ahead and caches
 * the next match, and next hands back that cached match and marks it stale.
 */
package com.dravera.pas.profibus.logic.utils;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.collections4.Predicate;

public class Query<T> implements Iterable<T>, Iterator<T>
{
    private Collection<T> input = null;
    private Predicate predicate = null;
    private Iterator<T> inputIterator = null;

    public Query(Collection<T> input, Predicate predicate)
    {
        super();
        this.input = input;
        this.reset(predicate);
    }

    public Query(Collection<T> input)
    {
        this(input, null);
    }


    public void reset(Predicate newPredicate)
    {
        predicate = newPredicate;
        reset();
    }

    public void reset()
    {
        inputIterator = input.iterator();
        match = null;
        dirty = true;
    }

    private T match = null;
    private boolean dirty = true;

    /**
     * Scans only while dirty, so repeated hasNext calls without next never skip elements. A null
     * match means none is left, so an accepted null element ends the iteration.
     */
    public boolean hasNext()
    {
        if (dirty)
        {
            match = null;
            while (inputIterator.hasNext())
            {
                match = inputIterator.next();
                if (predicate.evaluate(match))
                {
                    break;
                }
                match = null;
            }
            dirty = false;

        }
        if (match != null)
        {
            return true;
        }
        return false;
    }


    /**
     * Does no scanning itself: without a prior hasNext it returns the previous match again, or
     * null right after reset.
     */
    public T next()
    {
        dirty=true;
        return match;
    }

    public void remove()
    {
    }

    public Iterator<T> iterator()
    {
        return this;
    }


}
