package com.dravera.ssp.compiler.backend.utils;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Converter class, which is used to translate data into Intel-Hex format
 * 
 */
public class Hex2IntelConv
{
    /**
     * Intel-HEX records are pure ASCII, so a fixed single-byte charset maps each buffered byte to
     * one character.
     */
    private static final Charset               asciiCharset    = StandardCharsets.US_ASCII;
    //Holds the ASCII characters of the Intel-HEX output being built
    private static      List<Byte>                  hexBuffer       = null;
    
    private Hex2IntelConv()
    {
        
    }

    /**
     * 
     * Makes Intel-HEX String for Byte values from the Intel-HEX Specification
     * 
     * @param val
     * @return
     */
    public static String makeIntelHexString(byte val, boolean addNewline)
    {
    	List<Integer> list = new ArrayList<>(1);
    	list.add( (int) val);
    	
        return makeIntelHexString(list, addNewline);
    }

    /**
     * Makes Intel-HEX String for the low 16 bits of an integer value from the Intel-HEX Specification
     * 
     * @param  val
     * @return hex as string, records optionally separated by newline.
     */
    public static String makeIntelHexString(int val, ByteOrder byteOrder, boolean addNewline)
    {
    	// integer value is placed in a 2 byte boundary
    	int[] bytes = splitIntoTwoBytes(val);

    	// order bytes depending on the byte order
    	bytes = ByteOrderer.orderBytes(byteOrder, bytes);

    	// This branch is only reached for a ByteOrder that is neither BIG_ENDIAN nor
    	// LITTLE_ENDIAN, where ByteOrderer returns null.
    	if (bytes == null)
    	{
    		throw new InternalCompilerException("Could not find right byte order.");
    	}

        return makeIntelHexString(bytes, addNewline);
    }

    /**
     * Makes Intel-HEX String for the low 32 bits of a long value from the Intel-HEX Specification
     * 
     * @param  val
     * @return hex as string, records optionally separated by newline.
     */
    public static String makeIntelHexString(long val, ByteOrder byteOrder, boolean addNewline)
    {
		// order bytes depending on the byte order
		int[] bytes = ByteOrderer.orderBytes(byteOrder, val);

        return makeIntelHexString(bytes, addNewline);
    }
    
    /**
     * Used to make the hex string of a biginteger value. The value is converted into 8 bytes:
     * longer values are cut off, shorter ones are filled up depending on the biginteger's signum.
     * 
     * @param val
     * @return hex as string, records optionally separated by newline.
     */
    public static String makeIntelHexString(BigInteger val, ByteOrder byteOrder, boolean addNewline)
    {
    	// order bytes depending on the byte order
    	int[] bytes = ByteOrderer.orderBytes(byteOrder, val);
    	
    	if (bytes == null)
    	{
    		throw new InternalCompilerException("Could not find right byte order.");
    	}
    	
        return makeIntelHexString(bytes, addNewline);
    }

    /**
     * Makes Intel-HEX String for double value from the Intel-HEX Specification
     * 
     * @param   val
     * @return hex as string, records optionally separated by newline
     */
    public static String makeIntelHexString(Double val, ByteOrder byteOrder, boolean addNewline)
    {
        int[]   rawLong1    = null;
        int[]   rawLong2    = null;
        int[]   bytes       = new int[8];

    	// This call yields the low 32 bits of the raw double bits; the shifted call below yields
    	// the high 32 bits.
    	rawLong1 = ByteOrderer.orderBytes(byteOrder, Double.doubleToRawLongBits(val));
    	rawLong2 = ByteOrderer.orderBytes(byteOrder, (Double.doubleToRawLongBits(val)>> 32));

        // Little-endian puts the low word first and big-endian puts it last. For example, 1.0
        // (0x3FF0000000000000) big-endian gives 3F F0 00 00 00 00 00 00.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN)
        {
        	System.arraycopy(rawLong1, 0, bytes, 0, 4);
        	System.arraycopy(rawLong2, 0, bytes, 4, 4);
        }
        else
        {
        	System.arraycopy(rawLong1, 0, bytes, 4, 4);
        	System.arraycopy(rawLong2, 0, bytes, 0, 4);
        }

        return makeIntelHexString(bytes, addNewline);
    }

    /**
     * Makes Intel-HEX String for float value from the Intel-HEX Specification
     * 
     * @param  val
     * @return hex as string, records optionally separated by newline.
     */
    public static String makeIntelHexString(Float val, ByteOrder byteOrder, boolean addNewline)
    {
        int[] rawInt = null;
        
        // order bytes depending on the byte order
        rawInt = ByteOrderer.orderBytes(byteOrder, Float.floatToRawIntBits(val));

        return makeIntelHexString(rawInt, addNewline);
    }
    

    /**
     * Makes Intel-HEX String for the given bytes from the Intel-HEX Specification
     * 
     * @param   bytes the hex to be used
     * @return hex as string, records optionally separated by newline
     */
    public static String makeIntelHexString(int[] bytes, boolean addNewline)
    {
    	List<Integer> byteList = new ArrayList<>(bytes.length);
    	
    	for (int value : bytes)
    	{
    		byteList.add(value);
    	}
    	
    	return makeIntelHexString(byteList, addNewline);
    }
    
    /**
     * Makes Intel-HEX String from the given list.
     * 
     * @param data
     * @param newLine
     * @return
     */
    public static String makeIntelHexString(List<Integer> data, boolean newLine)
    {
    	// Every value in data must already fit in a byte. append writes only the low 8 bits while
    	// the checksum adds the full int.
    	List<Byte> hexList = makeHexList(data, newLine);
    	byte[] hexArray = new byte[hexList.size()];
    	
    	// make array from list
    	int index = 0;

    	for (byte value : hexList)
    	{
    		hexArray[index] = value;
    		
    		++index;
    	}
    	
    	return new String(hexArray, asciiCharset);
    }

    /**
     * Used to make a list from the given integer value list with hex format.
     * 
     * @param bytes
     * @param newLine
     * @return
     */
    public static List<Byte> makeHexList(List<Integer> bytes, boolean newLine) {
    	
    	// The buffer is a shared static field that append writes into, so concurrent calls would
    	// interleave their output.
    	hexBuffer 	= new ArrayList<>();
    	int   	cur         = 0;
    	int 	count 		= 0;

    	int 	num 		= 0;
    	byte 	timesTen 	= 0x0A;
    	byte	colon		= 0x3A;
    	int		tempVal		= 0;
    	int		sizeArray	= 0;

    	Integer[] byteInt = new Integer[bytes.size()];

    	sizeArray = bytes.size();

    	// convert into array
    	byteInt = bytes.toArray(byteInt);

    	// Each pass writes one data record of up to 16 bytes. The address field is the offset of
    	// the record's first byte, so 20 bytes give records at 0000 and 0010.
    	for (cur = 0; cur < sizeArray; cur = cur + 0x10)
    	{
    		// we start to determine the following instance data chunk
    		hexBuffer.add((byte)colon);

    		// byte CountField
    		if ((sizeArray - cur) > 0x10)
    		{
    			count = 0x10;
    		}
    		else
    		{
    			// the count of entries to transfer is at most 16
    			count = sizeArray - cur;
    		}

    		num += count;
    		append(count);

    		// Address field
    		num += ((cur>>8) & 0xFF);
    		// The address has only 16 bits, so offsets of 0x10000 and above wrap, as no extended
    		// address records are written.
    		append((int)((cur>>8) & 0xFF));

    		num += (cur & 0xFF);
    		append((int)(cur & 0xFF));

    		// Recordtype field
    		append(0);

    		// check if we can transfer the needed count of data
    		for (int j = 0; ((cur + j) < sizeArray) && (j < 0x10); j++)
    		{
    			tempVal= byteInt[(cur+j)].intValue();
    			append(tempVal);
    			num += tempVal;
    		}

    		// Checksum field
    		append((int)((~num + 1)& 0xFF));

    		//clear num
    		num = 0;

    		if (newLine)
    			hexBuffer.add(timesTen);
    	}

    	// append end of the script
    	hexBuffer.add(colon);

    	// add 0 as count to transfer
    	append(0);

    	// address
    	append(0);
    	append(0);

    	// record type
    	append(1);

    	// checksum
    	append(255);

    	if (newLine)
    		hexBuffer.add(timesTen);
    	return hexBuffer;
    }

    /*
     * Appends the low byte of the value as two uppercase ASCII hex digits,
     * high nibble first.
     */
    private static void append(int value)
    {
        byte temp;
        byte temp1;
        
        // 0x37 + 10 is 'A', so nibbles 10..15 become uppercase 'A'..'F'.
        temp = (byte) ((value>>4) & 0xF);
        
        if (temp <= 0x9)
            temp = (byte) (0x30 + temp);
        else
            temp = (byte) (0x37 + temp);
        
        hexBuffer.add(temp);
        
        temp1 = (byte) (value & 0xF);
            
        if (temp1 <= 0x9)
            temp1 = (byte) (0x30 + temp1);
        else
            temp1 = (byte) (0x37 + temp1);
        
        hexBuffer.add(temp1);
    }
    
    /**
     * Splits the low 16 bits of an integer into its high and low byte.
     * 
     * @param val
     * @return the high byte followed by the low byte
     */
    private static int[] splitIntoTwoBytes(int val)
    {
        int[] res = new int[2];

        // get two halfs
        res[0] = (int) (( val>>8 ) &  0xFF) ;
        res[1] = (int) (( val ) &  0xFF);

        return res;                     

    }
}
