package com.dravera.pas.hal.builder.runtimemodel.logic;

/**
 * The builder of the IEC 61131-3 programs of the devices of a network; the builds of the HAL
 * builder (e.g. the online change) log under its name.
 */
public class NetworkBuilder {
}
