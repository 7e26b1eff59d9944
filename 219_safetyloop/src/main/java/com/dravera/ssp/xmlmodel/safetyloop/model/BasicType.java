/*
 * Enumerates basic data types: boolean, byte and integer widths in plain and signed forms, byte
 * arrays and four base-node kinds.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

public enum BasicType {
    BOOLEAN,
    BYTE,
    SIGNED_BYTE,
    BYTE_ARRAY,
    SHORT,
    INTEGER,
    LONG,
    SIGNED_SHORT,
    SIGNED_INTEGER,
    SIGNED_LONG,
    BASENODE_SIZE,
    BASENODE_STRING,
    BASENODE_FSST,
    BASENODE_TYPE
}
