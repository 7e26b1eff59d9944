package com.dravera.pas.profinet.model.model;

/**
 * The data point of a virtual module: an input or output of the module's data type (an array
 * type for an array module, whose elements are the array's index proxies).
 */
public interface ProfinetIOPoint extends ProfinetIMVariable {
} // ProfinetIOPoint
