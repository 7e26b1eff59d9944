/*
 * Wraps a byte array as a VALUE_BYTESTREAM node; the array is stored and returned without copying,
 * so later changes by whoever holds it show through getValue.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

/**
 * Node whose value is a stream of bytes, returned by getValue as the byte array it was given.
 */
public class ByteStreamValue extends Node {

    private byte[] stream;

    public ByteStreamValue(final Name name, final Index index, final Namespace namespace, final byte[] stream) {
        super(name, index, namespace, NodeType.VALUE_BYTESTREAM);
        this.stream = stream;
    }

    public Object getValue() {
        return stream;
    }
}
