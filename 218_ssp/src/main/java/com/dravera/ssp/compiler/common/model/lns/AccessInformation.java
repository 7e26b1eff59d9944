/*
 * Writes the 28-byte access record of one LNS node. It holds one byte each for access mode, type,
 * storage class, symbol class and I/O location class, a fixed byte at 5, a two-byte task number at
 * 6, four-byte size and offset at 8 and 12, the instance id from byte 16, and a four-byte CRC at
 * 24.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;

import java.nio.ByteOrder;

public class AccessInformation extends AbstractAccessInformation {

    private static final long serialVersionUID = -6506300475195798811L;
    
    private static final int SIZE = 28;

    public AccessInformation() {
        super(new byte[SIZE]);
    }

    @Override
    public byte[] createBinary(ByteOrder bo, ILnsNode node, int crc) {
        putByte(bo, node.getAccessMode().getIdentifier(), 0);
        // A disallowed type throws after byte 0 has been written but before byte 1.
        checkType(node.getType());
        putByte(bo, node.getType().getIdentifier(), 1);
        putByte(bo, node.getStorageClass().getIdentifier(), 2);
        putByte(bo, node.getSymbolClass().getIdentifier(), 3);
        putByte(bo, node.getIOLocationClass().getIdentifier(), 4);
        putByte(bo, 204, 5);   // hard-coded 0xCC
        putShort(bo, node.getTaskNumber(), 6);
        putInt(bo, node.getSize(), 8);
        putInt(bo, node.getOffset(), 12);
        byte[] uid = node.getInstanceID();
        // The id bytes go to index 16 onward, so the id area covers bytes 16 to 23, ahead of the
        // CRC. With a null id those bytes keep what an earlier call wrote, or zero.
        if (uid != null) {
            int next = uid.length;
            for (int index = 0; index < next; index++) {
                getBytes()[index+16] = uid[index];
            }
        }
        putInt(bo, crc, 24);
        return getBytes();
    }
}
