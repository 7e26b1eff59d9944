/*
 * Reads 16- and 32-bit signed integers from a byte array at an offset, in either byte order.
 */
package com.dravera.ssp.compiler.backend2.model.elf.util;

public class Endianess {

	/**
	 * Needs offset+1 inside the array; for example, bytes 0x34, 0x12 read little-endian give
	 * 0x1234.
	 */
	public static short toShort(byte[] b, int offset, EndianessType type)
	{
		short result = 0;
		
		switch(type)
		{
		case LittleEndian:
			result = bytesToShort(b[offset+1], b[offset]);
			break;
		case BigEndian:
			result = bytesToShort(b[offset], b[offset+1]);
			break;
		default:
			break;
		}
		
		return result;
	}

	public static int toInteger(byte[] b, int offset, EndianessType type)
	{
		int result = 0;
		
		switch(type)
		{
		case LittleEndian:
			result = bytesToInt(b[offset+3], b[offset+2],b[offset+1], b[offset]);
			break;
		case BigEndian:
			result = bytesToInt(b[offset], b[offset+1], b[offset+2], b[offset+3]);
			break;
		default:
			break;
		}
		
		return result;
	}
	
    private static short bytesToShort(byte b0, byte b1)
    {
        return (short)(((b0 << 8) | (b1 & 0xff)));
    }
    
    /**
     * The lower three bytes are masked with 0xFF so sign extension cannot overwrite higher bytes;
     * b0 needs no mask because shifting it by 24 pushes its extra bits out.
     */
    private static int bytesToInt(byte b0, byte b1, byte b2, byte b3)
    {
        return (int)((b0 << 24) | ((b1 << 16) & 0xFF0000) | ((b2 << 8) & 0xFF00) | (b3 & 0xFF));
    }
}
