package com.dravera.ssp.compiler.common.tools;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.ISspIdClass;
import com.dravera.ssp.compiler.common.interfaces.ISspIdType;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;

public class Md5Calculator
{
	/**
	 * Define which part of the input string is used for the hash calculation.
	 */
	public static final String BY_NAME = "BY_NAME";
	/**
	 * Define which part of the input string is used for the hash calculation.
	 */
	public static final String BY_CONTENT = "BY_CONTENT";
	
	private static final String ASCII_CHARSET_NAME = "US-ASCII";
	private static final String MD5_ALGORITHM_NAME = "MD5";
	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
		'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	
	/**
	 * Encode bytes as a lower case hex string.
	 * 
	 * @param data bytes to encode
	 * @return hex string with two characters per byte
	 */
    public static String encodeHexString(final byte[] data) 
    {
        final char[] out = new char[data.length << 1];

        for (int i = 0; i < data.length; i++) 
        {
            // Masking after the shift drops the sign bits that a negative byte would otherwise
            // spread.
            out[i << 1] = HEX_DIGITS[data[i] >> 4 & 0x0f];
            out[(i << 1) + 1] = HEX_DIGITS[data[i] & 0x0f];
        }
        return new String(out);
    }
	
	/**
	 * Calculate the md5 checksum for a specific input string.
	 * 
	 * @param input string to hash
	 * @return md5 digest
	 */
	public static byte[] calcMD5(final String input)
	{
		MessageDigest messageDigest;
		try 
		{
			messageDigest = MessageDigest.getInstance(MD5_ALGORITHM_NAME);
			// Characters outside ASCII are encoded as '?', so inputs that differ only in such
			// characters give the same hash.
			messageDigest.update(input.getBytes(ASCII_CHARSET_NAME));
			return messageDigest.digest();
		} 
		catch (final NoSuchAlgorithmException | UnsupportedEncodingException e)
		{
			// The message names only the algorithm, but an unsupported charset lands here too.
			throw new InternalCompilerException(String.format("MessageDigest: Could not find %s Algorithm.", MD5_ALGORITHM_NAME));
		} 
	}
	
	public static String calcMD5String(final String input)
	{
		return encodeHexString(calcMD5(input));
	}

	/**
	 * The ID is the first 8 of the 16 MD5 bytes, taken from the lower-cased input. Inputs that
	 * differ only in case give the same ID.
	 */
	public static byte[] calcSspIdLowerCase(final String input)
	{
		byte[] md5 = calcMD5(input.toLowerCase());
		byte[] result = new byte[8];
		System.arraycopy(md5, 0, result, 0, result.length);
		return result;
	}
	
	/**
	 * Case-sensitive, so the result differs from calcSspIdLowerCase for mixed-case input.
	 */
	public static byte[] calcSspId(final String input)
	{
		byte[] md5 = calcMD5(input);
		byte[] result = new byte[8];
		System.arraycopy(md5, 0, result, 0, result.length);
		return result;
	}
	
	public static byte[] calcInvalidSspId()
	{
		return calcSspId("ssp.platform.sw_domain::common.invalid");
	}

	/**
	 * Create the unique Instance name. The unique instance name is built
	 * by concatenation of the type names of the parents. The name of the
	 * instance itself is added to the back of the string.
	 * 
	 * @param path elements to create the unique name from
	 * @return Instance name 
	 */
	public static String createInstanceId(final Iterator<? extends ISspIdClass> path)
	{
		StringBuffer buf = new StringBuffer();
		
		if(path != null)
		{
			// Every element but the last adds its type's full name; the last adds its instance
			// name. There are no separators, and a null or empty path gives "".
			while(path.hasNext())
			{
				final ISspIdClass pathElement = path.next();
				if(path.hasNext())
				{
					buf.append(pathElement.getInstanceType().getFullName());
				}
				else
				{
					buf.append(pathElement.getInstanceType().getInstanceName());			
				}
			}
		}
		return buf.toString();
	}

	/**
	 * Create the unique Instance name. The unique instance name is built
	 * by concatenation of the type names of the parents. The name of the
	 * instance itself is added to the back of the string.
	 * 
	 * @param path elements to create the unique name from
	 * @param leaf current leaf element
	 * @return Instance name
	 */
	public static String createInstanceId(final Iterator<? extends ISspIdClass> path, final ISspIdClass leaf)
	{
		ArrayList<ISspIdClass> workingPath = new ArrayList<ISspIdClass>();
		if(path != null)
		{
			while(path.hasNext())
			{
				final ISspIdClass pathElement = path.next();
				workingPath.add(pathElement);
			}
		}
		// The leaf is appended even when null, and then fails with NullPointerException in the
		// overload.
		workingPath.add(leaf);
		return createInstanceId(workingPath.iterator());
	}

	/**
	 * Create the unique base class name. The unique name is built
	 * by concatenation of the type names of the parents. The name of the
	 * base class itself is added to the back of the string.
	 * 
	 * @param path types to create the unique name from
	 * @return base name 
	 */
	public static String createInstanceIdFromType(final Iterator<? extends ISspIdType> path)
	{
		StringBuffer buf = new StringBuffer();
		
		if(path != null)
		{
			while(path.hasNext())
			{
				final ISspIdType pathElement = path.next();
				if(path.hasNext())
				{
					buf.append(pathElement.getFullName());
				}
				else
				{
					buf.append(pathElement.getInstanceName());			
				}
			}
		}
		return buf.toString();
	}	
	
}
