/*
 * Writes a 4-byte record holding only the node's start offset at index 0. The crc argument is not
 * used, and the cast requires the node to be an ALnsNode.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;

import java.nio.ByteOrder;

public class DynamicAccessInformationAst extends AbstractAccessInformation {

    private static final long serialVersionUID = 8855697646090294076L;
    
    private static final int SIZE = 4;
    private static final int OFFSET = 0;

    public DynamicAccessInformationAst() {
        super(new byte[SIZE]);
    }

    @Override
    public byte[] createBinary(ByteOrder bo, ILnsNode node, int crc) {
        putInt(bo, ((ALnsNode)node).getStartOffset(), OFFSET);
        return getBytes();
    }
}
