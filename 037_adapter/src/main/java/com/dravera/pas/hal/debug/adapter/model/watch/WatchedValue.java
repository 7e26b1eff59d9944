/*
 * Holds the result of watching one variable: its fully qualified name, the value read and a debug
 * error, set once in the constructor and returned unchanged by the getters.
 */
package com.dravera.pas.hal.debug.adapter.model.watch;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

public class WatchedValue
{
    private final AValue _value;
    private final String _fullyQualifiedVariableName;
    private final DebugError _error;

    /**
     * No check ensures that exactly one of value or error is set, or that any argument is
     * non-null.
     */
    public WatchedValue(
    final String fullyQualifiedVariableName_p,
    final AValue value_p,
    final DebugError error_p)
    {
        super();
        _fullyQualifiedVariableName = fullyQualifiedVariableName_p;
        _value = value_p;
        _error = error_p;
    }
    
    public DebugError getError()
    {
        return _error;
    }
    
    public AValue getValue()
    {
        return _value;
    }
    
    public String getFullyQualifiedVariableName()
    {
        return _fullyQualifiedVariableName;
    }
    
}
