package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;

import java.nio.ByteOrder;

/**
 * Serializes a node's static access data into an 8-byte buffer in the byte order the caller asks
 * for.
 */
public class StaticAccessInformationAst extends AbstractAccessInformation
{
	private static final long serialVersionUID = -6297461618225617907L;
	
	private static final int BINARY_LENGTH = 8;
	private static final int VALUE_LENGTH = 4;
	private static final int OFFSET_POSITION = 0;

	public StaticAccessInformationAst()
	{
		super(new byte[BINARY_LENGTH]);
	}

	@Override
	public byte[] createBinary(ByteOrder byteOrder, ILnsNode node, int queueNumber)
	{
		// The node's size goes at position VALUE_LENGTH (4), the upper half of the buffer.
		putInt(byteOrder, node.getSize(), VALUE_LENGTH);
		
		// The cast throws ClassCastException for any node that does not extend ALnsNode.
		ALnsNode lnsNode = (ALnsNode) node;
		
		// The start offset goes at position 0. With 4-byte ints the buffer then reads offset
		// first, then size.
		putInt(byteOrder, lnsNode.getStartOffset(), OFFSET_POSITION);
		
		return getBytes();
	}

}
