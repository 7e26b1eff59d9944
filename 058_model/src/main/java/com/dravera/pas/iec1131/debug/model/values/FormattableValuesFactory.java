/*
 * Provides one shared factory that wraps raw debug-adapter values in their matching formattable
 * counterparts, with one creation method per elementary IEC type, and each call returns a new
 * wrapper around the given value. Callers get the instance through getFactory, which builds it on
 * first use and then keeps returning it. A separate static context flag, set and read through
 * static methods, records whether values are being shown for variable watch or power flow. That
 * flag is shared by every caller whichever instance they hold.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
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
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.ULIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;

public class FormattableValuesFactory {
    /**
     * Context codes stored by setContext; VARIABLE_WATCH (0) is the starting value of CONTEXT.
     */
    public static final int VARIABLE_WATCH = 0;
    public static final int POWERFLOW = 1;

    /**
     * Stays null until the first getFactory call and is never replaced afterwards.
     */
    private static FormattableValuesFactory _factory;
    
    /**
     * Global display context, starting at VARIABLE_WATCH; because it is static, a change made
     * through setContext is seen by every caller, not only by one factory.
     */
    private static int CONTEXT = VARIABLE_WATCH;

    /**
     * Builds the instance only while _factory is still null, so every later call returns the same
     * object.
     */
    public static FormattableValuesFactory getFactory() {
        if (_factory == null) {
            _factory = new FormattableValuesFactory();
        }
        return _factory;
    }

    /**
     * The create methods do no lookup or caching: each call builds a fresh wrapper, so two calls
     * with the same value give two distinct objects.
     */
    public BoolFormattableValue createBoolFormattableValue(BoolValue value) {
        return new BoolFormattableValue(value);
    }

    public IntFormattableValue createIntFormattableValue(IntValue value) {
        return new IntFormattableValue(value);
    }
    
    public ByteFormattableValue createByteFormattableValue(ByteValue value) {
        return new ByteFormattableValue(value);
    }

    public LWordFormattableValue createLWordFormattableValue(LWordValue value) {
        return new LWordFormattableValue(value);
    }

    public DWordFormattableValue createDWordFormattableValue(DWordValue value) {
        return new DWordFormattableValue(value);
    }

    public WordFormattableValue createWordFormattableValue(WordValue value) {
        return new WordFormattableValue(value);
    }

    public SIntFormattableValue createSIntFormattableValue(SIntValue value) {
        return new SIntFormattableValue(value);
    }

    public DIntFormattableValue createDIntFormattableValue(DIntValue value) {
        return new DIntFormattableValue(value);
    }

    public USIntFormattableValue createUSIntFormattableValue(USIntValue value) {
        return new USIntFormattableValue(value);
    }

    public UIntFormattableValue createUIntFormattableValue(UIntValue value) {
        return new UIntFormattableValue(value);
    }

    public UDIntFormattableValue createUDIntFormattableValue(UDIntValue value) {
        return new UDIntFormattableValue(value);
    }

    public LIntFormattableValue createLIntFormattableValue(LIntValue value) {
        return new LIntFormattableValue(value);
    }

    public ULIntFormattableValue createULIntFormattableValue(ULIntValue value) {
        return new ULIntFormattableValue(value);
    }

    public RealFormattableValue createRealFormattableValue(RealValue value) {
        return new RealFormattableValue(value);
    }

    public LRealFormattableValue createLRealFormattableValue(LRealValue value) {
        return new LRealFormattableValue(value);
    }

    public TimeFormattableValue createTimeFormattableValue(TimeValue value) {
        return new TimeFormattableValue(value);
    }

    public DateFormattableValue createDateFormattableValue(DateValue value) {
        return new DateFormattableValue(value);
    }

    public TimeOfDayFormattableValue createTimeOfDayFormattableValue(TimeOfDayValue value) {
        return new TimeOfDayFormattableValue(value);
    }

    public DateTimeFormattableValue createDateTimeFormattableValue(DateTimeValue value) {
        return new DateTimeFormattableValue(value);
    }

    /**
     * The Fixed and LFixed wrappers take an AValue, so the typed argument is cast up before being
     * passed on.
     */
    public FixedFormattableValue createFixedFormattableValue(FixedValue value) {
        return new FixedFormattableValue((AValue)value);
    }

    public LFixedFormattableValue createLFixedFormattableValue(LFixedValue value) {
        return new LFixedFormattableValue((AValue)value);
    }

    /**
     * Stores the given code with no check that it equals VARIABLE_WATCH or POWERFLOW; the value
     * stays in effect until the next call.
     */
    public static void setContext(final int context) {
        CONTEXT = context;
    }
    
    /**
     * Returns the last value passed to setContext, or VARIABLE_WATCH if setContext was never
     * called.
     */
    public static int getContext() {
        return CONTEXT;
    }
}
