/*
 * Checks a value typed by the user to force or control a watched IEC 61131 variable, and returns a
 * list of error messages that is empty when the value is accepted. validate looks up the
 * variable's elementary type in the project's internal library and skips time and date types. It
 * sends range types (integers, bits, bool) to the bounds checks, fixed types to isValidFixedValue,
 * and everything else to the real check. Parse failures surface as NumberFormatException and are
 * turned into a format error, while a false result becomes an out-of-bounds error.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.types.LiteralBoundsCheckUtils;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.elementary.AElementaryFixedType;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;
import com.dravera.pas.hal.types.elementary.ElementaryBoolType;
import com.dravera.pas.hal.types.elementary.ElementaryDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryDateType;
import com.dravera.pas.hal.types.elementary.ElementarySafeBoolType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeType;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.osgi.util.NLS;

public class ControlForceTypeValidator {
	
	private static final int BIT_SIZE_8 = 8;
	private static final int BIT_SIZE_16 = 16;
	private static final int BIT_SIZE_32 = 32;
	private static final int BIT_SIZE_64 = 64;
	
	private static final int RADIX_HEX = 16;
	private static final int RADIX_OCT = 8;
	
	private static final Pattern PATTERN_SAFE_PREFIX = Pattern.compile("\\ASAFE", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$
	
	/**
	 * Matches a literal with a leading type name and a '#', followed either by a 16#, 8# or 2#
	 * radix literal or by a plain decimal, such as "X#16#FF" or "X#12.5". isValidFixedValue
	 * rejects such values.
	 */
	private static final Pattern FIXED_PATTERN_WITH_QUALIFIER = Pattern
			.compile("^([A-z]+)#(?:(?:(?:16#|8#|2#).+)|(?:\\d+\\.?\\d*))$"); //$NON-NLS-1$
	
	private static final String HASH = "#";  //$NON-NLS-1$
	
	/**
	 * Returns at most one message: out of bounds or invalid format. Both name the resolved type,
	 * or the variable's raw type string when no type was found.
	 */
	public List<String> validate(WatchedVariable variable, String value){
		
		List<String> _errors = new ArrayList<>();
		// Null when no AST controller or library manager exists for the project; a null type is
		// not an instance of any branch below and so takes the real branch.
		IType type = getElementaryTypeFromVariable(variable);
		TypeRoleChecker roleChecker = TypeRoleChecker.getInstance();
		boolean isSignedInt = roleChecker.isSignedInt(type);
		
		//Don't validate non-numeric
		if(isTimeorDateType(type)){
			return _errors;
		}
		
		// A NumberFormatException thrown by any branch, including new BigDecimal on the real path
		// and new BigInteger on the decimal integer path, is reported here as an invalid format,
		// not as out of bounds.
		try {
			boolean valid = false;
			if(type instanceof AElementaryRangeType){
				valid = validateBounds(variable, value, (AElementaryRangeType)type, isSignedInt);
			} else if (type instanceof AElementaryFixedType){
				valid = isValidFixedValue(value, type);
			} else { //Fall into real type
				 valid = LiteralBoundsCheckUtils.handleExpectedReal(type, new BigDecimal(value));
			}
			
			if(!valid){
				String message = NLS.bind(ResourceMessages.MSG_OutOfBounds, type != null ? type.getTypeName() : variable.getType());
				_errors.add(message);
			}
			
		} catch(NumberFormatException e){
			String message = NLS.bind(ResourceMessages.MSG_InvalidFormat, type != null ? type.getTypeName() : variable.getType());
			_errors.add(message);
		}
		
		return _errors;
	}

	private boolean isValidFixedValue(String value, IType type) {
		boolean valid = false;
		
		//ignore underscores for numeric type formats
		value = DebugLogicUtilities.removeChar(value, '_');
		
		Matcher m = FIXED_PATTERN_WITH_QUALIFIER.matcher(value);
		
		// Thrown outside the try below, so this exception reaches validate and yields the invalid
		// format message.
		if(m.matches()){
			throw new NumberFormatException("The value " + value + " is not an allowed format when " +  //$NON-NLS-1$ //$NON-NLS-2$
					"entering variable force/control values for the type: "+type.getTypeName());  //$NON-NLS-1$
		}
		
		// A plain decimal such as "12.5" parses here and is bounds-checked directly; anything else
		// lands in the catch.
		try{
			//reject scientific notation
			BigDecimal bdValue = new BigDecimal(value);
			// The exception thrown here is caught by the catch below, so a value with an exponent
			// such as "1e3" is then checked as a qualified literal rather than by
			// handleExpectedFixed.
			if(value.contains("e") || value.contains("E")){ //$NON-NLS-1$ //$NON-NLS-2$
				throw new NumberFormatException("The value " + value + " is not an allowed format when " +  //$NON-NLS-1$ //$NON-NLS-2$
						"entering variable force/control values for the type: "+type.getTypeName());  //$NON-NLS-1$
			}
			
			valid = LiteralBoundsCheckUtils.handleExpectedFixed(type, bdValue);
		} catch(NumberFormatException e){
			//Not a plain decimal, so validate it as a qualified literal of the type
			String typeName = type.getTypeName();
			
			// For example, "16#FF" does not parse as a BigDecimal; it is prefixed with the type
			// name and then checked by the literal grammar.
			value = prefixTheQualifierIfNecessary(type, value);
			
			valid = Utilities.isValidElementaryValueInitialisation(typeName, value);
		}
		
		return valid;
	}
	
	/**
	 * Adds "TYPENAME#" in front of the value only when CommonFormatterUtils.PATTERN_TYPE_QUALIFIER
	 * finds no qualifier in it. For example, with type "SAFEINT" and value "16#FF", the result is
	 * "INT#16#FF", provided the pattern finds nothing.
	 */
	private String prefixTheQualifierIfNecessary(IType type, String value) {
		String typeName = type.getTypeName();
		//Strip the safe prefix to handle correctly
		Matcher m = PATTERN_SAFE_PREFIX.matcher(typeName);
		typeName = m.replaceFirst(""); //$NON-NLS-1$

		m = CommonFormatterUtils.PATTERN_TYPE_QUALIFIER.matcher(value);
		if(!m.find()){
			value = typeName + HASH + value;
		}
		return value;
	}

	/**
	 * True for the four time and date types and their safe variants; false for null and for any
	 * other type.
	 */
	private boolean isTimeorDateType(IType type) {
		if(!(type instanceof ElementaryTimeType)
				&& !(type instanceof ElementarySafeTimeType)
				&& !(type instanceof ElementaryDateType)
				&& !(type instanceof ElementarySafeDateType)
				&& !(type instanceof ElementaryDateAndTimeType)
				&& !(type instanceof ElementarySafeDateAndTimeType)
				&& !(type instanceof ElementaryTimeOfDayType)
				&& !(type instanceof ElementarySafeTimeOfDayType)){
			return false;
		}
		return true;
	}

	private boolean validateBounds(WatchedVariable variable, String value, 
			AElementaryRangeType type, boolean isSignedInt) {
		boolean withinBounds = false;
		// Bool and safe bool accept only the true and false labels, so radix literals and numbers
		// are not allowed for them.
		if(type instanceof ElementaryBoolType || type instanceof ElementarySafeBoolType){
			withinBounds = validateBoolBounds(value);
		} else { //Handle all base X types
			withinBounds = validateBounds(variable, value, type.getLowerBound(), type.getUpperBound(),
				type.getSizeInBits(), isSignedInt);
		}
		return withinBounds;
	}
	
	/**
	 * Ensure a boolean input value is either true or false
	 * @param value
	 * @return
	 */
	private boolean validateBoolBounds(String value){
		// Compared ignoring case against the localized labels; a null value is rejected.
		if(value != null && (value.equalsIgnoreCase(ResourceMessages.BooleanValueLiteralFalse_LABEL) || 
						value.equalsIgnoreCase(ResourceMessages.BooleanValueLiteralTrue_LABEL))){
			return true;
		}
		return false;
	}

	private IType getElementaryTypeFromVariable(WatchedVariable variable) {
		AstController astCtrl = AstControllerFactory.getInstance().getAstController(variable.getProject());
		if(astCtrl != null && astCtrl.getLibManager() != null){
			// The library is queried with the upper-cased type name, so the variable's type string
			// may be in any case.
			return astCtrl.getLibManager().getTypeFromInternalLibraryByName(
					variable.getType().toUpperCase());
		} else {
			return null;
		}
	}
	
	/**
	 * Performs the validation of base X type
	 * @param variable
	 * @param value
	 * @param lowerBound
	 * @param upperBound
	 * @param sizeInBits
	 * @param isSigned
	 * @return result of the validation
	 */
	private boolean validateBounds(WatchedVariable variable, String value, BigInteger lowerBound, BigInteger upperBound,
	  							   int sizeInBits, boolean isSigned){
		// The radix is found from the first of "2#", "8#" and "16#" that the text contains, in
		// that order. The prefix is then cut off by its length from the start, which assumes the
		// literal begins with it. For example, "16#FF" gives HEX and "FF", and "1_000" gives DEC
		// and "1000".
		boolean isValid = false;
		FormatTypes type = FormatTypes.INDETERMINATE;
		
		//remove any underscores used as spacing character that are not supported
		value = DebugLogicUtilities.removeChar(value,'_');
		
		String initialValue = value;
		if (value.contains("2#")){ //$NON-NLS-1$
			type = FormatTypes.BIN;
			initialValue = initialValue.substring(2);
		} else if (value.contains("8#")){ //$NON-NLS-1$
			type = FormatTypes.OCT;
			initialValue = initialValue.substring(2);
		} else if (value.contains("16#")){ //$NON-NLS-1$
			type = FormatTypes.HEX;
			initialValue = initialValue.substring(3);
		} else { 
			type = FormatTypes.DEC;
		}
		
		FormatTypes formaType = variable.getDisplayedFormat().getFormat();
		value = DebugLogicUtilities.convertToDecimalFormat(formaType, value, type.getLiteral());
		
		if (formaType == FormatTypes.INDETERMINATE){ //Eg Default format/display unavailable
			//Get fallback format
			AFormattableValue dummyFormatValue = ForceControlLogicUtilities
					.createDummyFormattableValue(variable.getType(), value);
			if(dummyFormatValue != null){
				formaType = dummyFormatValue.getDefaultFormat();
			}
		}
		
		switch (type){
			case DEC :
				// Throws NumberFormatException for non-digits; this is not caught here and reaches
				// validate as an invalid format.
				BigInteger intVal = new BigInteger(initialValue);
				isValid = LiteralBoundsCheckUtils.handleExpectedBase10(intVal, lowerBound, upperBound);
				break;
			case HEX : 
				// HEX and OCT use handleExpectedBase, which catches parse errors and returns
				// false. A bad digit such as "16#GZ" is therefore reported as out of bounds, not
				// as invalid format.
				isValid = handleExpectedBase(initialValue, lowerBound, upperBound, sizeInBits, isSigned, RADIX_HEX);
				break;
			case OCT :
				isValid = handleExpectedBase(initialValue, lowerBound, upperBound, sizeInBits, isSigned, RADIX_OCT);
				break;
			case BIN :
			// Binary goes to LiteralBoundsCheckUtils.handleExpectedBase2, which also receives the
			// bit size but not the signed flag.
			isValid = LiteralBoundsCheckUtils.handleExpectedBase2(initialValue, lowerBound, upperBound, sizeInBits);
				break;
			default:	
				//do nothing
				break;
		}
		return isValid;
	}
	
	/**
	 * Checks whether a literal given in the specified radix (without radix prefix)
	 * lies within the given bounds. For signed types the value is first interpreted
	 * as a two's complement number of the given bit size.
	 * Returns false if the literal is out of range or cannot be parsed.
	 * @param initValue
	 * @param lower
	 * @param upper
	 * @param sizeInBits
	 * @param isSigned
	 * @param radix
	 */
	public static boolean handleExpectedBase(String initValue,BigInteger lower,BigInteger upper, int sizeInBits, boolean isSigned, int radix){
		boolean withinBounds = false;
		
		//just in case the value has inserted underscores
		try {
			String value = initValue.replaceAll("_", ""); //$NON-NLS-1$ //$NON-NLS-2$
			
			BigInteger intValue = new BigInteger(value, radix);
			
			BigInteger adjustedVal = null;
			// Only a value that fits in the type's bits is reinterpreted as two's complement. For
			// a 16-bit signed type, "FFFF" is 65535 with bitLength 16, becomes -1, and passes
			// [-32768, 32767]. "10000" is 65536 with bitLength 17, stays 65536, and fails.
			// Unsigned values are compared as parsed, so "FFFF" is 65535.
			if (isSigned && intValue.bitLength() <= sizeInBits){
				adjustedVal = getAdjustedVal(intValue, sizeInBits);
			}
			else {
				adjustedVal = intValue;
			}
			
			// Both bounds are inclusive.
			if (adjustedVal.compareTo(upper) <= 0 && adjustedVal.compareTo(lower) >= 0){
				withinBounds = true;
			} else { //Otherwise out of range
				System.out.println("LiteralBoundsCheckUtils.java  handleExpectedBase" + radix + " : " + "Out of range " + initValue + " decimal " + intValue); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			System.out.println("LiteralBoundsCheckUtils.java  handleExpectedBase" + radix + " : " + "Number Format exception" + initValue); //$NON-NLS-1$ //$NON-NLS-2$
		} 
		return withinBounds;
	}
	
	/**
	 * Uses Java's narrowing conversions, which keep the low sizeInBits bits as a signed value. For
	 * example, 8 bits with 0x80 (128) gives the byte -128. Sizes other than 8, 16, 32 and 64
	 * return the value unchanged.
	 */
	private static BigInteger getAdjustedVal(BigInteger intValue, int sizeInBits) {
		BigInteger adjustedVal;
		if (sizeInBits == BIT_SIZE_8){ //interpret the bits as two's complement of the given size
			byte mybyte = intValue.byteValue();
			adjustedVal = BigInteger.valueOf(mybyte);
		}
		else if (sizeInBits == BIT_SIZE_16){
			Short myShort = intValue.shortValue();
			adjustedVal = BigInteger.valueOf(myShort);
		}
		else if (sizeInBits == BIT_SIZE_32){
			int myInt = intValue.intValue();
			adjustedVal = BigInteger.valueOf(myInt);
		}
		else if (sizeInBits == BIT_SIZE_64){
			Long myInt = intValue.longValue();
			adjustedVal = BigInteger.valueOf(myInt);
		}
		else {
			adjustedVal = intValue;
		}
		return adjustedVal;
	}
	
}
