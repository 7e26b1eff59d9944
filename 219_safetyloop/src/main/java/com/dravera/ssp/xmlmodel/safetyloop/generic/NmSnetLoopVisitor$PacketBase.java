/*
 * Holds the fields shared by every packet kind: identity, memory offset, mapped byte count, and
 * the byte-offset mapping list filled during layout.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import java.util.Vector;

class NmSnetLoopVisitor$PacketBase {
    long pid;

    long packetNumber;

    String id;

    long spare;

    long mappedBytes;

    long memOffset;

    Vector mappings;

    final NmSnetLoopVisitor visitor;

    NmSnetLoopVisitor$PacketBase(NmSnetLoopVisitor visitor) {
        this.visitor = visitor;
        id = "";
        mappings = new Vector();
    }
}
