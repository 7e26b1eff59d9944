package com.dravera.ssp.xmlmodel.safetyloop.model;

/**
 * {@code NodeType} enumerates the types of a serialized node. The value is the code that stands in the node header of the
 * binary.
 */
public enum NodeType {

    VALUE_BOOL(0),
    VALUE_INT8U(1),
    VALUE_INT8S(2),
    VALUE_BYTESTREAM(3),
    VALUE_INT16U(4),
    VALUE_INT32U(5),
    VALUE_INT64U(6),
    VALUE_INT16S(7),
    VALUE_INT32S(8),
    VALUE_INT64S(9),
    VALUE_STRING(10),
    LIST(11),
    CONFIG(12),
    LIB(13),
    /**
     * A property of a library: it is read as part of the library and has no header of its own.
     */
    PROPERTY(14);

    private final int value;

    NodeType (final int value) {
        this.value = value;
    }

    public int getValue () {
        return this.value;
    }

    /**
     * Finds a constant by its code.
     * @param value The code of a node header.
     * @return The node type or null, if the code is unknown.
     */
    public static NodeType fromValue (final int value) {
        for (NodeType c: NodeType.values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
