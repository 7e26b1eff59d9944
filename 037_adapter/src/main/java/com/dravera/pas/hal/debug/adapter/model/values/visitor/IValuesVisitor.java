/*
 * Declares one visit callback per concrete debug value type, from booleans, integers, words and
 * reals through strings, dates, times and fixed-point values to containers and undefined values.
 * Each method is void and takes the node itself, so anything an implementation computes has to be
 * kept in its own fields and read after the visit. The interface extends Switch and adds no
 * fallback method; ValuesVisitor supplies one by routing every callback to a shared default.
 */
package com.dravera.pas.hal.debug.adapter.model.values.visitor;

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

/**
 * Methods carry the type in their name instead of overloading one visit name, so the caller's
 * choice of method decides which handler runs, not Java overload resolution on a static type.
 */
public interface IValuesVisitor extends Switch
{

    public void visitBoolValue(BoolValue node_p);

    public void visitByteValue(ByteValue node_p);

    /**
     * A container is passed as a single node, and this interface declares no separate call for its
     * elements, so whether they are visited depends on the implementation.
     */
    public void visitContainerValue(ContainerValue node_p);

    public void visitDateTimeValue(DateTimeValue node_p);

    public void visitDateValue(DateValue node_p);

    public void visitDIntValue(DIntValue node_p);

    public void visitDWordValue(DWordValue node_p);

    public void visitIntValue(IntValue node_p);

    public void visitLIntValue(LIntValue node_p);

    public void visitLRealValue(LRealValue node_p);

    public void visitLWordValue(LWordValue node_p);

    public void visitRealValue(RealValue node_p);

    public void visitSIntValue(SIntValue node_p);

    public void visitStringValue(StringValue node_p);

    public void visitTimeOfDayValue(TimeOfDayValue node_p);

    public void visitTimeValue(TimeValue node_p);

    public void visitUDIntValue(UDIntValue node_p);

    public void visitUIntValue(UIntValue node_p);

    public void visitULIntValue(ULIntValue node_p);

    public void visitUSIntValue(USIntValue node_p);

    public void visitWordValue(WordValue node_p);

    public void visitWStringValue(WStringValue node_p);

    /**
     * Visits a {@link FixedValue}.
     * 
     */
    public void visitFixedValue(FixedValue node_p);

    /**
     * Visits a {@link LFixedValue}.
     * 
     */
    public void visitLFixedValue(LFixedValue node_p);

    /**
     * Undefined values get their own callback, so an implementation can treat them apart from
     * every typed value.
     */
    public void visitUndefinedValue(UndefinedValue node_p);

}
