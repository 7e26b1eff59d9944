package com.dravera.pas.hal.types;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.types.elementary.AElementaryFixedType;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Static helpers that decide whether a numeric literal fits its expected type. Underscores are
 * stripped before parsing, and text that fails to parse makes the result false instead of
 * throwing.
 */
public class LiteralBoundsCheckUtils {
	
	/**
	 * Gates only the out-of-range traces. Number format failures are printed whatever this holds.
	 */
	static boolean _debug;
	
	static {
		_debug = false;
	}
	
	/**
	 * Handle the literal which has expected base 2.
	 * @param literal the literal digits, underscores allowed
	 * @param lowerBound not used
	 * @param upperBound not used
	 * @param digits maximum number of bits
	 * @return true if the literal fits into the given number of bits.
	 */
	public static boolean handleExpectedBase2(String literal, BigInteger lowerBound, BigInteger upperBound, int digits) {
		//valid base 2 check
		boolean bResult = false;
		// BigInt only used to check the bit length of the value
		try{
			//remove underscores
			String strSansUnderscore = literal.replaceAll("_", "");
			
			// Only 0 and 1 (and a leading sign) parse here. Empty or other text throws
			// NumberFormatException and the method returns false.
			BigInteger literalValue = new BigInteger(strSansUnderscore, 2);
			
			// A digits value of zero or less always rejects, even for "0".
			if(digits>0) {
				// Example: "1111_1111" is 255 with bitLength 8, so it fits 8 digits. "1_0000_0000"
				// is 256 with bitLength 9, so it does not.
				if (literalValue.bitLength()<=digits) {
					bResult = true;
				}
			}else if(_debug) System.out.println("LiteralBoundsCheckUtils.java "+" handleExpectedBase2 : Out of range "+ literal +" decimal "+literalValue);
		}catch(NumberFormatException ex){
			ExceptionLogger.logException(ex);
			System.out.println("LiteralBoundsCheckUtils.java "+" handleExpectedBase2 : Number Format exception"+literal);
		}
		return bResult;
	}
	
	/**
	 * Checks a decimal literal against inclusive bounds. Both bounds must be non-null, or
	 * compareTo throws.
	 */
	public static boolean handleExpectedBase10(String literal, BigInteger lowerBound, BigInteger upperBound) {
		boolean bResult = false;
		// BigInt only used to check that it lies within the lower and upper bounds
		try{
			//remove underscores
			String strSansUnderscore = literal.replaceAll("_", "");
			
			BigInteger literalValue = new BigInteger(strSansUnderscore, 10);

			
			// Both ends are inclusive. With bounds 0..255, 255 passes and 256 fails.
			if(literalValue.compareTo(upperBound)<=0 && literalValue.compareTo(lowerBound) >=0){
				bResult = true;
			}
			else {
				if(_debug) System.out.println("LiteralBoundsCheckUtils.java "+" handleExpectedBase10 : Out of range "+ literal );
			}
	
		}catch(NumberFormatException ex){
			ExceptionLogger.logException(ex);
			System.out.println("LiteralBoundsCheckUtils.java "+" handleExpectedBase10 : Number Format exception"+literal);
		}
		return bResult;
	}
	
	
	/**
	 * Same inclusive range test for a value that is already parsed. A null value or bound throws
	 * NullPointerException, which is not caught here.
	 */
	public static boolean handleExpectedBase10(BigInteger literalValue, BigInteger lowerBound, BigInteger upperBound) {
		boolean bResult = false;
			
			if(literalValue.compareTo(upperBound)<=0 && literalValue.compareTo(lowerBound) >=0){
				bResult = true;
			}
			else {
				if(_debug) System.out.println("LiteralBoundsCheckUtils.java "+" handleExpectedBase10 : Out of range "+ literalValue );
			}
		
		
		return bResult;
	}
	
	/**
	 * Octal literal against inclusive bounds. The digits 8 and 9 fail to parse, giving false.
	 */
	public static boolean handleExpectedBase8(String literal, BigInteger lowerBound, BigInteger upperBound) {
		//valid base 8 check
		boolean bResult = false;
		// BigInt only used to check that it lies within the lower and upper bounds
		try{
			//remove underscores
			String strSansUnderscore = literal.replaceAll("_", "");
			
			// Example: "3_77" becomes "377", which is 255.
			BigInteger literalValue = new BigInteger(strSansUnderscore, 8);
				
			if(literalValue.compareTo(upperBound)<=0 && literalValue.compareTo(lowerBound) >=0){
				bResult = true;
			}
			else {
				if(_debug) System.out.println("LiteralBoundsCheckUtils.java "+" handleExpectedBase8 : Out of range "+ literal +" decimal "+literalValue);
				}
	
		}catch(NumberFormatException ex){
			ExceptionLogger.logException(ex);
			System.out.println("LiteralBoundsCheckUtils.java "+" handleExpectedBase8 : Number Format exception"+literal);
		}
		return bResult;
	}
	
	/**
	 * Hex literal against inclusive bounds. Digits are case-insensitive, so "ff" and "FF" are both
	 * 255.
	 */
	public static boolean handleExpectedBase16(String literal, BigInteger lowerBound, BigInteger upperBound) {
		//valid base 16 check
		boolean bResult = false;
		// BigInt only used to check that it lies within the lower and upper bounds
		try{
			//remove underscores
			String strSansUnderscore = literal.replaceAll("_", "");
			
			BigInteger literalValue = new BigInteger(strSansUnderscore, 16);

			// A sign is accepted by the parse, so "-1" gives -1 and is compared like any other
			// value.
			if(literalValue.compareTo(upperBound)<=0 && literalValue.compareTo(lowerBound) >=0){
				bResult = true;
			}
			else {
			if(_debug) System.out.println("LiteralBoundsCheckUtils.java "+" handleExpectedBase16 : Out of range "+ literal +" decimal "+literalValue);
			}
	
		}catch(NumberFormatException ex){
			ExceptionLogger.logException(ex);
			System.out.println("LiteralBoundsCheckUtils.java "+" handleExpectedBase16 : Number Format exception"+literal);
		}
		return bResult;
	}
	
	
	
	/**
	 * A value counts as valid if it stays finite when narrowed to the target width. A null value,
	 * or a type that is neither REAL nor LREAL, gives false.
	 */
	public static boolean handleExpectedReal(IType expectedDatatype, BigDecimal literalDouble){
		boolean bResult = false;		
		if (literalDouble!=null){
			if(expectedDatatype instanceof ElementaryRealType){
				// Example: 1E39 becomes infinite as a float and is rejected for REAL, yet is
				// finite as a double and accepted for LREAL. Values too small for the width round
				// toward zero and still pass.
				if (!(Float.isInfinite(literalDouble.floatValue()) )){
					bResult = true;
				}
			}
			else if (expectedDatatype instanceof ElementaryLRealType){
				if (!(Double.isInfinite(literalDouble.doubleValue()) )){
					bResult = true;
				}			
			}
		}
		
		return bResult;
	}

	/**
	 * Range test for fixed-point types, using the bounds the type itself reports. A null value or
	 * a non-fixed type gives false.
	 */
	public static boolean handleExpectedFixed(IType expectedType,
			BigDecimal BigFixed) {
		boolean bResult = false;		
		if(BigFixed!=null){
			if(expectedType instanceof AElementaryFixedType){
				AElementaryFixedType et = (AElementaryFixedType) expectedType;
				// Both bounds are inclusive, and compareTo ignores scale, so 1.0 and 1.00 compare
				// equal.
				if(BigFixed.compareTo(et.getLowerBound())>=0 && BigFixed.compareTo(et.getUpperBound())<=0)
					{
					bResult = true;
					}
					
			}
		}
		return bResult;
	}

}
