/*
 * Writes a 12-byte record for a dynamic leaf: the start offset in bytes 0 to 3, the size in 4 to 7
 * and the type identifier in byte 8, while bytes 9 to 11 are never written.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;

import java.nio.ByteOrder;

public class DynamicAccessInformationLeaf extends AbstractAccessInformation {

    private static final long serialVersionUID = -8119384125947816033L;
    
    private static final int SIZE = 12;
    private static final int TYPE_OFFSET = 8;
    private static final int SIZE_OFFSET = 4;
    private static final int START_OFFSET = 0;


    public DynamicAccessInformationLeaf() {
        super(new byte[SIZE]);
    }

    @Override
    public byte[] createBinary(ByteOrder bo, ILnsNode node, int crc) {
        // The type is checked before anything is written; the cast below requires an ALnsNode.
        checkType(node.getType());
        putByte(bo, node.getType().getIdentifier(), TYPE_OFFSET);
        putInt(bo, node.getSize(), SIZE_OFFSET);
        putInt(bo, ((ALnsNode)node).getStartOffset(), START_OFFSET);
        return getBytes();
    }
}
