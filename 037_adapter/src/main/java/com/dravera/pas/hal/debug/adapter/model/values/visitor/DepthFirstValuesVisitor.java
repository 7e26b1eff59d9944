/*
 * Walks a value tree in pre-order. ValuesVisitor's handling of a container runs first, then each
 * non-null child is visited in list order, recursing through apply. A watch list visits each
 * watched value's value and skips null entries. _depth tracks the nesting, so _stopVisiting, once
 * a subclass sets it, breaks every enclosing loop; it is cleared only when a new walk starts at
 * depth 0.
 */
package com.dravera.pas.hal.debug.adapter.model.values.visitor;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.ContainerValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

/**
 * Visitor that descends into containers and watch lists, visiting the contained values in order
 * and depth first. A subclass sets _stopVisiting to end the traversal early; each new traversal
 * from the top clears it.
 */
public class DepthFirstValuesVisitor extends ValuesVisitor
{

    protected boolean _stopVisiting = false;

    /**
     * Raised on entering each container or watch list and lowered in finally, so it returns to 0
     * even when a child's visit throws.
     */
    private int _depth = 0;

    @Override
    public void visitContainerValue(final ContainerValue node_p)
    {
        super.visitContainerValue(node_p);
        enter();
        try
        {
            for (AValue child : node_p.getValues())
            {
                if (_stopVisiting)
                {
                    break;
                }
                if (child != null)
                {
                    child.apply(this);
                }
            }
        }
        finally
        {
            _depth--;
        }
    }

    @Override
    public void visitWatchList(final WatchedValues root_p)
    {
        enter();
        try
        {
            for (WatchedValue value : root_p.getValues())
            {
                if (_stopVisiting)
                {
                    break;
                }
                if (value != null && value.getValue() != null)
                {
                    value.getValue().apply(this);
                }
            }
        }
        finally
        {
            _depth--;
        }
    }

    private void enter()
    {
        if (_depth == 0)
        {
            _stopVisiting = false;
        }
        _depth++;
    }

}
