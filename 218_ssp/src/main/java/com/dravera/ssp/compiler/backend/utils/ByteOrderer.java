package com.dravera.ssp.compiler.backend.utils;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Converts values into arrays of byte-sized ints (0..255) in a requested ByteOrder. Input arrays
 * are never modified; each call returns a new array.
 */
public class ByteOrderer {

	/**
	 * Orders the given bytes according to the given ByteOrder.
	 * 
	 * @param byteOrder the ByteOrder where the conversion is based on
	 * @param bytes From MSB -> LSB
	 * 
	 * @return null if there is an error, 
	 * 		   if successful returns an array containing the integer bytes
	 * 		   corresponding to the given ByteOrder
	 */
	public static int[] orderBytes(ByteOrder byteOrder, int[] bytes)
	{
		// Input is taken as most significant first, so little-endian needs a reversed copy and
		// big-endian a plain copy.
		if (byteOrder == ByteOrder.LITTLE_ENDIAN)
		{
			return reverseCopy(bytes); 
		}
		else if (byteOrder == ByteOrder.BIG_ENDIAN)
		{
			return copyIntArray(bytes);
		}
		else
		{
			// Only this overload reports an unknown order by returning null; the long and
			// BigInteger overloads throw instead.
			return null;
		}
	}
	
	/**
	 * Only the low 32 bits of val are used, so bits 32..63 are silently dropped. A caller wanting
	 * them must shift first.
	 */
	public static int[] orderBytes(ByteOrder byteOrder, long val)
	{
		if (byteOrder == ByteOrder.BIG_ENDIAN)
		{
			return bigEndianBytes(val);
		}
		else if (byteOrder == ByteOrder.LITTLE_ENDIAN)
		{
			return littleEndianBytes(val);
		}
		else
		{
			throw new InternalCompilerException("unexpected byte order.");
		}
	}
	
	public static int[] orderBytes(ByteOrder byteOrder, BigInteger val)
	{
		if (byteOrder == ByteOrder.BIG_ENDIAN)
		{
			return bigIntegerToBigEndian(val);
		}
		else if (byteOrder == ByteOrder.LITTLE_ENDIAN)
		{
			return bigIntegerToLittleEndian(val);
		}
		else
		{
			throw new InternalCompilerException("unexpected byte order.");
		}
	}
	
	private static int[] reverseCopy(int[] bytes)
	{
		int[] result = new int[bytes.length];
		// b is the last index; for an empty array it is -1 and the loop never runs, giving an
		// empty result.
		int b = bytes.length-1;
		
		for (int i = 0; i <= b; i++)
		{
			result[i] = bytes[b-i];
		}
		
		return result;
	}
	
	private static int[] copyIntArray(int[] bytes)
	{
		int[] result = new int[bytes.length];
		System.arraycopy(bytes, 0, result, 0, bytes.length);
		return result;
	}
	
	/**
	 * Gets a 4 byte big-endian int representation from the low 32 bits of a long value.
	 * 
	 * @param val the value to split
	 * @return the bytes, most significant first
	 */
	private static int[] bigEndianBytes(long val)
	{	
		int[] result = new int[4];
		// The mask is applied after the shift, so a negative val still yields values in 0..255,
		// e.g. -1 gives FF FF FF FF.
		result[0] = (int) (val >> 24 & 0xFF);
		result[1] = (int) (val >> 16 & 0xFF);
		result[2] = (int) (val >> 8 & 0xFF);
		result[3] = (int) (val & 0xFF);

		return result;
	}

	/**
	 * Gets a 4 byte little-endian int representation from the low 32 bits of a long value.
	 * 
	 * @param val the value to split
	 * @return the bytes, least significant first
	 */
	private static int[] littleEndianBytes(long val)
	{
		int[] result = new int[4];
		result[3] = (int) (val >> 24 & 0xFF);
		result[2] = (int) (val >> 16 & 0xFF);
		result[1] = (int) (val >> 8 & 0xFF);
		result[0] = (int) (val & 0xFF);

		return result;
	}

	/**
	 * Makes an 8 byte little-endian array from the given biginteger. 
	 * 
	 * @param number the value to convert
	 * @return the bytes, least significant first
	 */
	private static int[] bigIntegerToLittleEndian(BigInteger number)
	{
		return bigIntegerToLeastFirstBytes(number);
	}

	/**
	 * Makes an 8 byte big-endian array from the given biginteger. 
	 * 
	 * @param number the value to convert
	 * @return the bytes, most significant first
	 */
	private static int[] bigIntegerToBigEndian(BigInteger number)
	{
		// The bytes are built least significant first and then reversed in place, which avoids a
		// second array.
		int[] resultPadded = bigIntegerToLeastFirstBytes(number);

		reverseIntegerArray(resultPadded);
		
		return resultPadded;
	}
	
	/**
	 * Converts the given biginteger into 8 bytes, least significant first.
	 * Longer values are truncated, shorter ones are sign-padded.
	 * 
	 * @param number the value to convert
	 * @return the bytes, least significant first
	 */
	private static int[] bigIntegerToLeastFirstBytes(BigInteger number)
	{	
		int[] result = new int[8];
		int padding = 0x00;
		int length = result.length;
		
		// Negative values are filled with 0xFF so the two's-complement value is kept, e.g. -2
		// becomes FE FF FF FF FF FF FF FF least first.
		if (number.signum() == -1)
		{
			padding = 0xFF;
		}
		
		byte[] resultBytes = number.toByteArray();
		
		// toByteArray is big-endian and may be longer than 8 bytes (a leading sign byte or a large
		// value). Starting the copy here keeps only the low 8 bytes.
		int begin = resultBytes.length - length;
		
		if (begin < 0)
		{
			begin = 0;
		}
		
		Arrays.fill(result, padding);
		
		// This walks from the last (least significant) byte backwards, so result[0] holds the
		// lowest byte. Positions not written keep the sign padding.
		for (int i = (resultBytes.length - 1), j = 0; i >= begin; --i, ++j)
		{
			result[j] = 0xFF & (int)resultBytes[i];
		}

		return result;
	}
	
	/**
	 * Used to reverse an integer array.
	 * 
	 * @param array Int array which should be reversed.
	 */
	public static void reverseIntegerArray(int[] array)
	{

		// swap values in array to reverse it
	    for (int i = 0, j = array.length - 1; i < (array.length / 2); i++, j--) {
	        int temp = array[i];
	        array[i] = array[j];
	        array[j] = temp;
	    }
	}
}
