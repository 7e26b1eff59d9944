/*
 * Gives a do-nothing base implementation of IValuesVisitor in which every typed callback forwards
 * its node to defaultVisit, whose body is empty. A subclass overrides only the callbacks for the
 * types it cares about, or overrides defaultVisit to give all remaining types one shared
 * treatment; anything left alone is silently ignored. A separate visitWatchList entry for a
 * WatchedValues root sits beside the callbacks and is also empty.
 */
package com.dravera.pas.hal.debug.adapter.model.values.visitor;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
import com.dravera.pas.hal.debug.adapter.model.values.ContainerValue;
import com.dravera.pas.hal.debug.adapter.model.values.DIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.DWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.FixedValue;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LFixedValue;
import com.dravera.pas.hal.debug.adapter.model.values.LIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.LWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.hal.debug.adapter.model.values.SIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.ULIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UndefinedValue;
import com.dravera.pas.hal.debug.adapter.model.values.WStringValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

/**
 * The class is concrete, so it can serve directly as a visitor that ignores everything, or be
 * extended with just a few overrides.
 */
public class ValuesVisitor implements IValuesVisitor
{

    @Override
    public void visitBoolValue(final BoolValue node_p)
    {
        // Forwarding instead of leaving the body empty means an override of defaultVisit also sees
        // booleans unless this method is overridden too; the same holds for each callback below.
        defaultVisit(node_p);
    }

    @Override
    public void visitByteValue(final ByteValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitContainerValue(final ContainerValue node_p)
    {
        // Only the container node itself reaches defaultVisit; nothing here walks its contents, so
        // a subclass that needs the elements must override this method and visit them itself.
        defaultVisit(node_p);
    }

    @Override
    public void visitDateTimeValue(final DateTimeValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitDateValue(final DateValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitDIntValue(final DIntValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitDWordValue(final DWordValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitIntValue(final IntValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitLIntValue(final LIntValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitLRealValue(final LRealValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitLWordValue(final LWordValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitRealValue(final RealValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitSIntValue(final SIntValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitStringValue(final StringValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitTimeOfDayValue(final TimeOfDayValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitTimeValue(final TimeValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitUDIntValue(final UDIntValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitUIntValue(final UIntValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitULIntValue(final ULIntValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitUSIntValue(final USIntValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitWordValue(final WordValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitWStringValue(final WStringValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitFixedValue(final FixedValue node_p)
    {
        defaultVisit(node_p);
    }

    @Override
    public void visitLFixedValue(final LFixedValue node_p)
    {
        defaultVisit(node_p);
    }

    /**
     * Taking the common supertype AValue lets every callback share this method; because it is
     * public and not part of the interface, callers can also invoke it directly on any value,
     * bypassing type dispatch.
     */
    public void defaultVisit(final AValue node_p)
    {
    }

    @Override
    public void visitUndefinedValue(final UndefinedValue node_p)
    {
        // Undefined values are forwarded like the typed ones, so a defaultVisit override that
        // reads value contents will receive them too unless this callback is overridden.
        defaultVisit(node_p);
    }

    /**
     * Not declared in IValuesVisitor, so it is reachable only through a ValuesVisitor reference;
     * the empty body neither iterates the watched values nor calls defaultVisit, leaving any
     * traversal to a subclass.
     */
    public void visitWatchList(final WatchedValues root_p)
    {
    }

}
