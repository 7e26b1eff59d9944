package com.dravera.ssp.xmlmodel.safetyloop.bin.parser;

import java.io.UnsupportedEncodingException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Renders values as Intel HEX records of up to 16 data bytes, followed by an end-of-file record.
 */
public class HexDumpFormatter {

	private static final String ENCODING = "US-ASCII";


	/**
	 * Bytes are sign-extended to Integer here, but appendHexByte keeps only the low 8 bits.
	 */
	public static String formatByte(byte p_bindata, boolean a_addLineBreaks) throws UnsupportedEncodingException
	{
		List list = new ArrayList(1);
		list.add(Integer.valueOf(p_bindata));
		
		return formatList(list, a_addLineBreaks);
	}

    /**
     * This function formats the bytes of `p_bindata` as an intel-hex file.
     */
	public static String formatBytes(byte[] p_bindata, boolean a_addLineBreaks) throws UnsupportedEncodingException {
        List list = new ArrayList();
        for (int i=0; i<p_bindata.length; i++)
        {
        	list.add(Integer.valueOf(p_bindata[i]));
        }
        
        return formatList(list, a_addLineBreaks);
    }


	/**
	 * Only the low 16 bits of the int are emitted.
	 */
	public static String formatInt(int p_bindata, ByteOrder byteOrder, boolean a_addLineBreaks) throws UnsupportedEncodingException
	{
		int[] arr = ByteOrderUtil.arrange(byteOrder, splitInt(p_bindata));
		return formatInts(arr, a_addLineBreaks);
	}

	
	/**
	 * Only the low 32 bits of the long are emitted.
	 */
	public static String formatLong(long p_bindata, ByteOrder byteOrder, boolean a_addLineBreaks) throws UnsupportedEncodingException
	{
		int[] arr = ByteOrderUtil.arrange(byteOrder, splitLong(p_bindata));
		return formatInts(arr, a_addLineBreaks);
	}
	

	public static String formatInts(int[] p_bindata, boolean a_addLineBreaks) throws UnsupportedEncodingException
	{
		List list = new ArrayList(p_bindata.length);
		
		for (int i : p_bindata)
		{
			list.add(i);
		}	
		
		return formatList(list, a_addLineBreaks);
	}

	
	public static String formatList(List p_bindata, boolean a_addLineBreaks) throws UnsupportedEncodingException {
        List lines = buildLines(p_bindata, a_addLineBreaks);

        // Build a byte array, but get every entry in lines casted down to a byte
        byte[] bytes = new byte[lines.size()];
        int i = 0;
        for (Iterator it = lines.iterator(); it.hasNext();) {
            bytes[i++] = ((Byte) it.next()).byteValue();
        }
        return  new String(bytes, ENCODING);
    }

    /**
     * This function formats a list of byte values as intel-hex records and
     * returns the ASCII characters of the lines as a list of bytes.
     */
    public static List buildLines(List p_bindata, boolean a_addLineBreaks) {

        int offset = 0;
        int chkSum = 0;
        int length = p_bindata.size();

        List lines = new ArrayList();

        // number of data bytes in the current line
        int n = 0;

        /*
         * Format the binary data to hex data. One round creates a line
         * of hex data. One hex data line contains 16 bytes therefore
         * we set the next round to be 16 bytes away from the last round.
         */
        for (int i = 0; i < length; i += 16) {
            // the colon as first byte of the line
            lines.add(Byte.valueOf((byte) ':'));

            // count to 16 bytes or until the end of the underlying data
            n = 16;
            if (length - i < 16) {
                n = length - i;
            }

            // byte count
            appendHexByte(n, lines);

            // The checksum is the two's complement of the sum of count, address and data bytes.
            // For data 01 02 at address 0, the sum is 2+0+0+1+2=5 and the checksum is FB.
            chkSum += n;
            // address
            int addr = offset;

            // hex data address first byte
            appendHexByte((addr >> 8) & 0xFF, lines);
            // The address is 16 bits only, so offsets past 0xFFFF wrap, because no
            // extended-address records are written.
            chkSum += (addr >> 8) & 0xFF;

            // hex data address second byte
            appendHexByte(addr & 0xFF, lines);
            chkSum += addr & 0xFF;

            // record type
            appendHexByte(0, lines);

            // data
            for (int j = 0; j+i < length && j<16; j++) {
                // hex data from array
                appendHexByte(((Integer) p_bindata.get(j + i)).intValue(), lines);

                // Negative inputs add as negative numbers, but the final "& 0xFF" still yields the
                // correct low byte modulo 256.
                chkSum += ((Integer) p_bindata.get(j + i)).intValue();
            }
            // checksum
            appendHexByte(-chkSum & 0xFF, lines);

            if (a_addLineBreaks == true)
            {
                // new line
                lines.add(Byte.valueOf((byte)'\n'));
            }
            // 16 bytes per line. thus +=16
            offset += 16;
            chkSum = 0;
        }

        /*
         * End of file record
         */
        lines.add(Byte.valueOf((byte)':'));
        // The fixed end-of-file record is ":00000001FF".
        appendHexByte(0, lines);
        appendHexByte(0, lines);
        appendHexByte(0, lines);
        appendHexByte(1, lines);
        appendHexByte(-1 & 0xFF, lines);

        if (a_addLineBreaks == true)
        {
            lines.add(Byte.valueOf((byte)'\n'));
        }

        return (lines);
    }

    /**
     * This function converts a given byte into its corresponding ASCII
     * hex representation and appends it to `p_segments`.
     */
    private static void appendHexByte(int n, List p_segments) {
        // Emits two upper-case hex digits for the low 8 bits of n. For example, 0x1AB gives "AB".
        byte val = 0;

        // convert higher nibble
        val = (byte)((n >> 4) & 0x0F);
        if (val <= 9)
        {
            val = (byte)(val + (byte)'0');
        }
        else
        {
            val = (byte)((val - 10) + (byte)'A');
        }
        // copy higher nibble
        p_segments.add(Byte.valueOf((val)));

        // convert lower nibble
        val = (byte) (n & 0x0F);
        if (val <= 9)
        {
            val = (byte)(val + (byte)'0');
        }
        else
        {
            val = (byte)((val - 10) + (byte)'A');
        }
        // copy lower nibble
        p_segments.add(Byte.valueOf((val)));
    }

    /**
     * This function converts a given long into its unsigned hex bytes
     * in big endian byte order:
     * byte 1 is highest / byte 4 is lowest byte
     */
	private static int[] splitLong(long number) {
	    // The highest of the four bytes is bits 24 to 31, and bits above 31 are dropped.
	    int [] listOfBytes = new int[4];
	
	    // highest order
	    listOfBytes[0] = ((int)(number >> 3*8)) & 0xFF;
	    listOfBytes[1] = ((int)(number >> 2*8)) & 0xFF;
	    listOfBytes[2] = ((int)(number >> 1*8)) & 0xFF;
	    // lowest order
	    listOfBytes[3] = ((int)number) & 0x0FF;
	    return listOfBytes;
	}

    /**
     * This function converts the lower two bytes of a given int into unsigned
     * hex bytes in big endian byte order:
     * byte 1 is highest / byte 2 is lowest byte
     */
    private static int[] splitInt(int p_integer) {
        int [] listOfBytes = new int[2];

        // highest order
        listOfBytes[0] = ((p_integer >> 8) & 0xFF);
        // lowest order
        listOfBytes[1] = ((int)p_integer) & 0x0FF;
        return listOfBytes;
    }

}
