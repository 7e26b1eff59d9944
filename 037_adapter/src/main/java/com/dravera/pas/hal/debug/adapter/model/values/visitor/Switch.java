package com.dravera.pas.hal.debug.adapter.model.values.visitor;

/**
 * Type of the visitors a value is applied to; see
 * {@link com.dravera.pas.hal.debug.adapter.model.values.AValue#apply(Switch)}.
 */
public interface Switch
{
}
