package com.dravera.pas.hal.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper methods for creating the
 * twos compliment forms of numbers
 * given the string representations
 */
public class FixedTwosComplimentUtil {

	
	/**
	 * The pattern used to tokenise the
	 * number into <radix>#<bits>
	 */
	private static final Pattern BIT_PATTERN_FORMAT=Pattern.compile("(16#|8#|2#)(.+$)");
	
	/**
	 * The offset used to generate twos compliment form
	 * i.e. 2^32
	 */
	public static final BigInteger FIXED_32_BIT_OFFSET = BigInteger.valueOf(2).pow(32);
	/**
	 * The offset used to generate twos compliment form
	 * i.e. 2^64
	 */
	public static final BigInteger LFIXED_64_BIT_OFFSET = BigInteger.valueOf(2).pow(64);
	/**
	 * The divisor used to scale bits for FIXED
	 */
	public static final BigDecimal FIXED_SCALING_DIVISOR = new BigDecimal(BigInteger.valueOf(2).pow(16));
	/**
	 * The divisor used to scale bits for LFIXED
	 */
	public static final BigDecimal LFIXED_SCALING_DIVISOR = new BigDecimal(BigInteger.valueOf(2).pow(32));
	
	
	/**
	 * Derives the twos complimented form of the provided value.  A bit string of an unknown
	 * type is returned as parsed, without twos compliment form
	 * @param value The possible number to generate twos compliment form for
	 * @param typeName The type of the number e.g. FIXED
	 * @return The twos compliment form of the value.  Null if a non bit string value has an unknown type
	 */
	public static BigInteger deriveFixedTwosComplementForm(String value, String typeName) {

		// A value such as 16#FFFF0000 takes the bit path; anything else is treated as a decimal
		// literal.
		Matcher bitPatternMatches = BIT_PATTERN_FORMAT.matcher(value);
		BigInteger twosComplimentValue = null;
		if (bitPatternMatches.matches()) {
			// Strips the trailing '#', so "16#" gives radix 16.
			String radix =	bitPatternMatches.group(1).substring(0, bitPatternMatches.group(1).length()-1);
			String bitString =	bitPatternMatches.group(2);
			// Throws NumberFormatException if the digits are not valid for the radix.
			twosComplimentValue = new BigInteger(bitString,Integer.parseInt(radix));
			// Truncate to the type's width so the top bit becomes the sign
			switch(typeName) {
			case "FIXED" : 
				// intValue keeps the low 32 bits, so 16#FFFFFFFF gives -1 and higher bits are
				// dropped.
				return BigInteger.valueOf(twosComplimentValue.intValue());
			case "SAFEFIXED" : 
				return BigInteger.valueOf(twosComplimentValue.intValue());
			case "LFIXED" :
				// longValue keeps the low 64 bits, so a 64-bit pattern with the top bit set
				// becomes negative.
				return BigInteger.valueOf(twosComplimentValue.longValue());
			case "SAFELFIXED" :
				return BigInteger.valueOf(twosComplimentValue.longValue());
			}
			// For unknown type names the parsed value is returned unsigned and untruncated.
			return twosComplimentValue;
		} else {
			// Handle the fixed point literal case 
			switch (typeName) {
			case "FIXED" :
				// A decimal literal goes through deriveTwosComplementWithScaling; for an unknown
				// type name the method returns null.
				return deriveTwosComplementWithScaling(value, FIXED_SCALING_DIVISOR);				
			case "SAFEFIXED" :
				return deriveTwosComplementWithScaling(value, FIXED_SCALING_DIVISOR);
			case "LFIXED" :
				return deriveTwosComplementWithScaling(value, LFIXED_SCALING_DIVISOR);				
			case "SAFELFIXED" :
				return deriveTwosComplementWithScaling(value, LFIXED_SCALING_DIVISOR);
			}
		}
		return null;
	}
	
	/**
	 * Scales to the raw integer: 1.5 * 2^16 = 98304. Rounds half-even; a negative value stays
	 * negative, not offset by 2^32. A non-numeric string throws NumberFormatException.
	 */
	private static BigInteger deriveTwosComplementWithScaling(String value, BigDecimal fixedScalingDivisor2) {
		return new BigDecimal(value).multiply(fixedScalingDivisor2).setScale(0, RoundingMode.HALF_EVEN).toBigInteger();
	}
	
}
