/*
 * Turns a trimmed value string into a raw decimal string and an optional display string for one
 * IEC 61131 elementary type, as a type visitor. The caller builds it with the value, may call
 * setFormat and setForceQualifierPrefix, and then must have the type call back into it (the same
 * way getDefaultDisplayFormat drives DefaultDisplayFormatGetter through recogniseType). Only after
 * that do getUnformattedValueNoQualifier and getFormattedValue hold results. For numeric and
 * bitstring types, the callback strips the qualifier, parses the rest into a typed value and wraps
 * it in a formattable value, which populateFormattedValue renders. Date and time types skip
 * formatting and only get an upper-cased literal with a fixed prefix.
 */
package com.dravera.pas.iec1131.aparameters.control.type;

import com.dravera.pas.hal.debug.adapter.model.values.AIntegerValue;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
import com.dravera.pas.hal.debug.adapter.model.values.DIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.DWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.FixedValue;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LFixedValue;
import com.dravera.pas.hal.debug.adapter.model.values.LIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.LWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.hal.debug.adapter.model.values.SIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.ULIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;
import com.dravera.pas.hal.types.elementary.ElementaryBoolType;
import com.dravera.pas.hal.types.elementary.ElementaryByteType;
import com.dravera.pas.hal.types.elementary.ElementaryDIntType;
import com.dravera.pas.hal.types.elementary.ElementaryDWordType;
import com.dravera.pas.hal.types.elementary.ElementaryDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryDateType;
import com.dravera.pas.hal.types.elementary.ElementaryFixedType;
import com.dravera.pas.hal.types.elementary.ElementaryIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLFixedType;
import com.dravera.pas.hal.types.elementary.ElementaryLIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryLWordType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;
import com.dravera.pas.hal.types.elementary.ElementarySIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeBoolType;
import com.dravera.pas.hal.types.elementary.ElementarySafeByteType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateType;
import com.dravera.pas.hal.types.elementary.ElementarySafeFixedType;
import com.dravera.pas.hal.types.elementary.ElementarySafeIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLFixedType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeSIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUdintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUlintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUsintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeWordType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryUIntType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUsintType;
import com.dravera.pas.hal.types.elementary.ElementaryWordType;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;
import com.dravera.pas.iec1131.debug.model.util.DefaultDisplayFormatGetter;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.BoolFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.ByteFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.DIntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.DWordFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FixedFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.IntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.debug.model.values.LFixedFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.LIntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.LRealFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.LWordFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.RealFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.SIntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.UDIntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.UIntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.ULIntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.USIntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.WordFormattableValue;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class that allows the rawValue and formatted  value (if any) to be determined.<br>
 * The formatted value is extracted from the passed unformatted value. The raw value is
 * determined by stripping the prefix.
 */

public class APFormattedValueGetter extends TypeRecogniserAdapter {

	/**
	 * Trimmed input, possibly still carrying a type qualifier, underscores or a base prefix; set
	 * once in the constructor and read by every callback.
	 */
	private String rawValue;
	/**
	 * Stays null until a callback assigns it; an INDETERMINATE format also leaves it at its
	 * previous value.
	 */
	private String formattedValue;
	/**
	 * Null means each callback falls back to the type's own default display format.
	 */
	private FormatTypes format;
	/**
	 * When true, populateFormattedValue prepends the type name without any leading SAFE, plus a
	 * '#'.
	 */
	private boolean forceQualifierPrefix;
	/**
	 * Output of the last callback: the value with its qualifier removed, and for most types also
	 * normalised to a decimal string.
	 */
	private String rawValueNoQualifier;

	private static final String ES="";
	private static final String HASH="#";

  /**
   * \A anchors the match to the start of the input and matching ignores case, so "SafeInt" and
   * "SAFEINT" both lose their first four letters, while a SAFE later in the name is left alone.
   */
  private static final Pattern PATTERN_SAFE_PREFIX = Pattern.compile("\\ASAFE",Pattern.CASE_INSENSITIVE);

	/**
	 * Creates the getter for the given unformatted value.
	 * @param unformattedValue the unformatted value.
	 */
	public APFormattedValueGetter(final String unformattedValue){

		// Trimming here means every callback works on the same whitespace-free string; a null
		// argument fails here with a NullPointerException.
		this.rawValue = unformattedValue.trim();
		// Default: the formatted value carries no type name unless the caller asks for it.
		forceQualifierPrefix = false;

	}

	/**
	 * Sets whether the type prefix should be included in the formatted value.
	 * @param forceQualifierPrefix <code>true</code> if force included.
	 */

	public void setForceQualifierPrefix(final boolean forceQualifierPrefix){
		// Must be set before the type callback runs, because populateFormattedValue reads it only
		// at that moment.
		this.forceQualifierPrefix = forceQualifierPrefix;
	}


	/**
	 * Returns the formatted value.
	 * @return the formatted value, possibly null.
	 */

	public String getFormattedValue(){
		// Null if no callback has assigned it yet, or if the chosen format was INDETERMINATE.
		return formattedValue;
	}


	/**
	 * Gets the unformatted value (without qualifier).
	 * @return return the raw value (without qualifier).
	 */

	public String getUnformattedValueNoQualifier(){
		// Null until a callback has run.
		return rawValueNoQualifier;
	}

	/**
	 * Sets the display format.
	 * @param fmt the format.
	 */

	public void setFormat(final FormatTypes fmt){
		// Read only during the callback, so set it first; passing null restores the per-type
		// default.
		this.format = fmt;
	}


	/**
	 * Gets the default display format for a type.
	 * @param type the type.
	 * @return the format obtained.
	 */

	private FormatTypes getDefaultDisplayFormat(final IType type){

		// A separate visitor is needed, because the type reports its default format only by
		// calling back into a recogniser.
		final DefaultDisplayFormatGetter fmtGetter= new DefaultDisplayFormatGetter();
		type.recogniseType(fmtGetter);

		// May be INDETERMINATE, which populateFormattedValue treats as "do not format".
		return fmtGetter.getDefaultDisplayFormat();
	}

	/**
	 * Populates the formatted value attribute. If format not set then the default display format of the type is used. If that format is indeterminate
	 * then the formatted value is left unchanged.
	 * @param type the data type.
	 * @param formattableValue the formattable value.
	 */

	private void populateFormattedValue(final IType type,final AFormattableValue formattableValue){

		try{
			// An explicit format always wins over the type default.
			final FormatTypes fmt = format == null ? getDefaultDisplayFormat(type) : format;

			// Returns without touching formattedValue, so it keeps null or whatever an earlier
			// callback stored.
			if(fmt == FormatTypes.INDETERMINATE){
				return;
			}

			// The rendering itself is done by the typed formattable value; this class only picks
			// the format.
			formattedValue=formattableValue.getFormattedValue(fmt);

			// prefix with the type name (without SAFE) if forced

			if(forceQualifierPrefix){

				// Example: for a type named "SAFEINT" and a formatted value "42", the SAFE prefix
				// is dropped and the result is "INT#42"; for "DINT" it would be "DINT#42".
				String typeName = type.getTypeName();
				 final Matcher m = PATTERN_SAFE_PREFIX.matcher(typeName);
				 typeName = m.replaceFirst(ES);
				 formattedValue = (new StringBuilder()).append(typeName).
				 		append(HASH).append(formattedValue).toString();
			}
		}
		catch(final InvalidFormatException e){
			// The callbacks override adapter methods and declare no checked exceptions, so a bad
			// format surfaces to the caller as an unchecked RuntimeException that wraps the cause.
			throw new RuntimeException(e);
		}
	}


	/**
	 * Parse string to a boolean.
	 * @param value the string representation.
	 * @return the boolean value.
	 */

  private boolean parseBoolean(final String value){

    // "1" and "true" in any case give true; every other string, including "0", "yes" and an empty
    // string, gives false and never throws.
    if(value.equals("1") || Boolean.parseBoolean(value)){
      return true;
    }
    return false;
  }

	@Override
	public void isElementaryBoolType(final ElementaryBoolType type){

    // The caller has already converted base literals, so "16#1" or "2#1" reaches parseBoolean as
    // "1" and counts as true.
    rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new BoolValue(parseBoolean(rawValueNoQualifier));
		final AFormattableValue formattableValue = new BoolFormattableValue((BoolValue)value);
		populateFormattedValue(type,formattableValue);
	}

	@Override
	public void isElementaryByteType(final ElementaryByteType type){

		// Bitstring types go through createValue rather than a direct BigInteger parse, so "TRUE"
		// and "FALSE" are accepted as 1 and 0.
		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
  	final AValue value = createValue(ByteValue.class,rawValueNoQualifier);
		final AFormattableValue formattableValue = new ByteFormattableValue((ByteValue)value);
		populateFormattedValue(type, formattableValue);
	}

	@Override
	public void isElementaryIntType(final ElementaryIntType type){
		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		// Signed and unsigned integer types accept only plain decimal digits after conversion;
		// "TRUE" or "1.5" throws an uncaught NumberFormatException here.
		final AValue value = new IntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new IntFormattableValue((IntValue)value);
		populateFormattedValue(type,formattableValue);
	}


	@Override
	public void isElementaryDateAndTimeType(final ElementaryDateAndTimeType type){

  	// Underscores are kept for date and time values, and the format and forceQualifierPrefix
  	// settings are ignored; the literal prefix is always written.
  	rawValueNoQualifier = convertToDecimalFormat(rawValue,false);
		// Example: if the qualifier pattern matches nothing, an input such as "abc" becomes
		// "DT#ABC".
		formattedValue=(new StringBuilder()).append("DT#").append(rawValueNoQualifier.toUpperCase()).toString();

	}

	@Override
	public void isElementaryDateType(final ElementaryDateType type){
		// Same scheme as date-and-time, but with a "D#" prefix.
		rawValueNoQualifier = convertToDecimalFormat(rawValue,false);
		formattedValue=(new StringBuilder()).append("D#").append(rawValueNoQualifier.toUpperCase()).toString();

	}

	@Override
	public void isElementaryDintType(final ElementaryDIntType type){
		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new DIntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new DIntFormattableValue((DIntValue)value);
		populateFormattedValue(type, formattableValue);

	}

	@Override
	public void isElementaryLintType(final ElementaryLIntType type){
		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new LIntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new LIntFormattableValue((LIntValue)value);
		populateFormattedValue(type,formattableValue);

	}

	@Override
	public void isElementaryUlintType(final ElementaryUlintType type){
		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new ULIntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new ULIntFormattableValue((ULIntValue)value);
		populateFormattedValue(type,formattableValue);
	}

	@Override
	public void isElementaryDwordType(final ElementaryDWordType type){
		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		// DWORD, like the other bitstring types, builds its value by reflection in createValue.
		final AValue value = createValue(DWordValue.class,rawValueNoQualifier);
		final AFormattableValue formattableValue = new DWordFormattableValue((DWordValue)value);
		populateFormattedValue(type, formattableValue);

	}

	@Override
	public void isElementaryLrealType(final ElementaryLRealType type){
		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		// BigDecimal also accepts exponent forms such as "1.5E3"; underscores are already gone, so
		// "1_000.5" parses as 1000.5.
		final AValue value = new LRealValue(new BigDecimal(rawValueNoQualifier));
		final AFormattableValue formattableValue = new LRealFormattableValue((LRealValue)value);
		populateFormattedValue(type,formattableValue);

	}

	@Override
	public void isElementaryFixedType(final ElementaryFixedType type){
		// Fixed-point types skip underscore stripping and base conversion; the whole remaining
		// text goes to CommonFormatterUtils.convertToBigInteger, together with the type name it is
		// given.
		rawValueNoQualifier = removeTypePrefix(rawValue);
		final AValue aValue = new FixedValue(CommonFormatterUtils.convertToBigInteger(rawValueNoQualifier,"FIXED"));
		final AFormattableValue formattableValue = new FixedFormattableValue((FixedValue)aValue);
		populateFormattedValue(type, formattableValue);
	}

	@Override
	public void isElementaryLFixedType(final ElementaryLFixedType type){
		rawValueNoQualifier = removeTypePrefix(rawValue);
		final AValue aValue = new LFixedValue(CommonFormatterUtils.convertToBigInteger(rawValueNoQualifier,"LFIXED"));
		final AFormattableValue formattableValue = new LFixedFormattableValue((LFixedValue)aValue);
		populateFormattedValue(type, formattableValue);
	}

	@Override
	public void isElementarySafeFixedType(final ElementarySafeFixedType type){
		rawValueNoQualifier = removeTypePrefix(rawValue);
		// The SAFE variant differs only in the name string it passes; it still builds an ordinary
		// FixedValue and FixedFormattableValue.
		final AValue aValue = new FixedValue(CommonFormatterUtils.convertToBigInteger(rawValueNoQualifier,"SAFEFIXED"));
		final AFormattableValue formattableValue = new FixedFormattableValue((FixedValue)aValue);
		populateFormattedValue(type, formattableValue);
	}

	@Override
	public void isElementarySafeLFixedType(final ElementarySafeLFixedType type){
		rawValueNoQualifier = removeTypePrefix(rawValue);
		// Same as the LFIXED callback except for the name passed to the converter.
		final AValue aValue = new LFixedValue(CommonFormatterUtils.convertToBigInteger(rawValueNoQualifier,"SAFELFIXED"));
		final AFormattableValue formattableValue = new LFixedFormattableValue((LFixedValue)aValue);
		populateFormattedValue(type, formattableValue);
	}

	@Override
	public void isElementaryLwordType(final ElementaryLWordType type){
		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = createValue(LWordValue.class,rawValueNoQualifier);
		final AFormattableValue formattableValue = new LWordFormattableValue((LWordValue)value);
		populateFormattedValue(type, formattableValue);

	}

	@Override
	public void isElementaryTimeOfDayType(final ElementaryTimeOfDayType type){

		// Example: with no qualifier matched, "1h_30m" keeps its underscore and becomes
		// "TOD#1H_30M".
		rawValueNoQualifier = convertToDecimalFormat(rawValue,false);
		formattedValue=(new StringBuilder()).append("TOD#").append(rawValueNoQualifier.toUpperCase()).toString();

	}

	@Override
	public void isElementaryRealType(final ElementaryRealType type){

		// REAL follows the same BigDecimal path as LREAL, so a hex literal arrives here as an
		// integer string, for example "16#A" as "10".
		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new RealValue(new BigDecimal(rawValueNoQualifier));
		final AFormattableValue formattableValue = new RealFormattableValue((RealValue)value);
		populateFormattedValue(type,formattableValue);
	}

	@Override
	public void isElementarySintType(final ElementarySIntType type){

		// Range checks for narrow integer types, if any, are left to the typed value classes; this
		// method only parses.
		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new SIntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new SIntFormattableValue((SIntValue)value);
		populateFormattedValue(type,formattableValue);

	}

	@Override
	public void isElementaryWordType(final ElementaryWordType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = createValue(WordValue.class,rawValueNoQualifier);
		final AFormattableValue formattableValue = new WordFormattableValue((WordValue)value);
		populateFormattedValue(type, formattableValue);

	}

	@Override
	public void isElementaryUsintType(final ElementaryUsintType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new USIntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new USIntFormattableValue((USIntValue)value);
		populateFormattedValue(type,formattableValue);

	}

	@Override
	public void isElementaryTimeType(final ElementaryTimeType type){

		// Time values keep underscores, so with no qualifier matched, "1h_30m" gives "T#1H_30M".
		rawValueNoQualifier = convertToDecimalFormat(rawValue,false);
		formattedValue=(new StringBuilder()).append("T#").append(rawValueNoQualifier.toUpperCase()).toString();

	}

	@Override
	public void isElementaryUdintType(final ElementaryUdintType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new UDIntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new UDIntFormattableValue((UDIntValue)value);
		populateFormattedValue(type,formattableValue);

	}

	@Override
	public void isElementaryUintType(final ElementaryUIntType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new UIntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new UIntFormattableValue((UIntValue)value);
		populateFormattedValue(type, formattableValue);

	}

	@Override
	public void isElementarySafeBoolType(final ElementarySafeBoolType type){

		 // Every SAFE callback repeats the steps of its plain counterpart; only the type object
		 // passed to populateFormattedValue differs, and that decides the default format and the
		 // name used for a forced prefix.
		 rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
	   final AValue value = new BoolValue(parseBoolean(rawValueNoQualifier));
	   final AFormattableValue formattableValue = new BoolFormattableValue((BoolValue)value);
	   populateFormattedValue(type, formattableValue);

	}

	@Override
	public void isElementarySafeByteType(final ElementarySafeByteType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = createValue(ByteValue.class,rawValueNoQualifier);
		final AFormattableValue formattableValue = new ByteFormattableValue((ByteValue)value);
		populateFormattedValue(type, formattableValue);

	}

	@Override
	public void isElementarySafeIntType(final ElementarySafeIntType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new IntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new IntFormattableValue((IntValue)value);
		populateFormattedValue(type, formattableValue);

	}

	@Override
	public void isElementarySafeDateAndTimeType(final ElementarySafeDateAndTimeType type){

  	// The SAFE date-and-time type gets the same "DT#" prefix as the plain type, so the SAFE
  	// distinction does not appear in its formatted value.
  	rawValueNoQualifier = convertToDecimalFormat(rawValue,false);
		formattedValue=(new StringBuilder()).append("DT#").append(rawValueNoQualifier.toUpperCase()).toString();
	}

	@Override
	public void isElementarySafeDateType(final ElementarySafeDateType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,false);
		formattedValue=(new StringBuilder()).append("D#").append(rawValueNoQualifier.toUpperCase()).toString();
	}

	@Override
	public void isElementarySafeDintType(final ElementarySafeDIntType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new DIntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new DIntFormattableValue((DIntValue)value);
		populateFormattedValue(type, formattableValue);
	}

	@Override
	public void isElementarySafeLintType(final ElementarySafeLIntType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new LIntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new LIntFormattableValue((LIntValue)value);
		populateFormattedValue(type,formattableValue);

	}

	@Override
	public void isElementarySafeUlintType(final ElementarySafeUlintType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new ULIntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new ULIntFormattableValue((ULIntValue)value);
		populateFormattedValue(type,formattableValue);
	}

	@Override
	public void isElementarySafeDwordType(final ElementarySafeDWordType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = createValue(DWordValue.class,rawValueNoQualifier);
		final AFormattableValue formattableValue = new DWordFormattableValue((DWordValue)value);
		populateFormattedValue(type, formattableValue);
	}

	@Override
	public void isElementarySafeLrealType(final ElementarySafeLRealType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new LRealValue(new BigDecimal(rawValueNoQualifier));
		final AFormattableValue formattableValue = new LRealFormattableValue((LRealValue)value);
		populateFormattedValue(type,formattableValue);
	}

	@Override
	public void isElementarySafeLwordType(final ElementarySafeLWordType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = createValue(LWordValue.class,rawValueNoQualifier);
		final AFormattableValue formattableValue = new LWordFormattableValue((LWordValue)value);
		populateFormattedValue(type, formattableValue);
	}

	@Override
	public void isElementarySafeTimeOfDayType(final ElementarySafeTimeOfDayType type){

		// As with plain TIME_OF_DAY, the format settings are ignored and "TOD#" is always written.
		rawValueNoQualifier = convertToDecimalFormat(rawValue,false);
		formattedValue=(new StringBuilder()).append("TOD#").append(rawValueNoQualifier.toUpperCase()).toString();
	}

	@Override
	public void isElementarySafeRealType(final ElementarySafeRealType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new RealValue(new BigDecimal(rawValueNoQualifier));
		final AFormattableValue formattableValue = new RealFormattableValue((RealValue)value);
		populateFormattedValue(type,formattableValue);
	}

	@Override
	public void isElementarySafeSintType(final ElementarySafeSIntType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new SIntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new SIntFormattableValue((SIntValue)value);
		populateFormattedValue(type,formattableValue);
	}

	@Override
	public void isElementarySafeWordType(final ElementarySafeWordType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = createValue(WordValue.class,rawValueNoQualifier);
		final AFormattableValue formattableValue = new WordFormattableValue((WordValue)value);
		populateFormattedValue(type, formattableValue);
	}

	@Override
	public void isElementarySafeUsintType(final ElementarySafeUsintType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new USIntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new USIntFormattableValue((USIntValue)value);
		populateFormattedValue(type,formattableValue);
	}

	@Override
	public void isElementarySafeTimeType(final ElementarySafeTimeType type){

		// SAFE time gets "T#", exactly like plain TIME.
		rawValueNoQualifier = convertToDecimalFormat(rawValue,false);
		formattedValue=(new StringBuilder()).append("T#").append(rawValueNoQualifier.toUpperCase()).toString();
	}

	@Override
	public void isElementarySafeUdintType(final ElementarySafeUdintType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new UDIntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new UDIntFormattableValue((UDIntValue)value);
		populateFormattedValue(type,formattableValue);
	}

	@Override
	public void isElementarySafeUintType(final ElementarySafeUIntType type){

		rawValueNoQualifier = convertToDecimalFormat(rawValue,true);
		final AValue value = new UIntValue(new BigInteger(rawValueNoQualifier));
		final AFormattableValue formattableValue = new UIntFormattableValue((UIntValue)value);
		populateFormattedValue(type, formattableValue);
	}

	/**
	 * Converts passed value to decimal format.
	 * @param value the original value.
	 * @param stripUnderscores strip underscores
	 * @return the modified value.
	 */

	public String convertToDecimalFormat(final String value,final boolean stripUnderscores){

		// remove the prefix first.
		String processValue = removeTypePrefix(value);

		// strip underscores if necessary

		if (stripUnderscores) {
			// Underscores must go before base conversion, because BigInteger rejects them:
			// "16#FF_FF" becomes "16#FFFF" and then "65535".
			processValue = processValue.replaceAll("_", "");
		}

    // convert to a decimal string.

		return convertHexOctBinToDecimalFormat(processValue);
	}


  /**
   * Remove the type prefix where present.
   * @param value the original value
   * @return the value without type prefix
   */
  private String removeTypePrefix(final String value) {

    // remove type prefix
    final Matcher m = CommonFormatterUtils.PATTERN_TYPE_QUALIFIER.matcher(value);
    // find() searches for the qualifier, and replaceFirst then resets the matcher and replaces
    // only the first match; where a match may occur depends on
    // CommonFormatterUtils.PATTERN_TYPE_QUALIFIER. When nothing matches, the input comes back
    // unchanged.
    final String processedValue = m.find() ? m.replaceFirst("") : value;
    return processedValue;
  }



	/**
	 * Converts the value to decimal format, if value in hex, binary, or octal.
	 * @param value to convert
	 * @return converted value
	 * @throws NumberFormatException
	 */

	private String convertHexOctBinToDecimalFormat(String value) throws NumberFormatException{

		// Runs after qualifier removal, so only a leading base prefix of the form 16#, 8# or 2# is
		// recognised; a sign before it, as in "-16#FF", leaves the string untouched.
		int index;

	  if(value.startsWith("16#")){

		  // After startsWith, the first '#' is always the base separator, so everything after it
		  // is the digit string.
		  index = value.indexOf('#');
		  value = value.substring(index + 1);
		  // Example: "16#1F" gives "31". A sign after the separator is allowed, so "16#-FF" gives
		  // "-255". Invalid digits throw NumberFormatException.
		  value = (new BigInteger(value, 16)).toString();
		}
	  else if(value.startsWith("8#")){

	  	index = value.indexOf('#');
		  value = value.substring(index + 1);
		  // Example: "8#17" gives "15".
		  value = (new BigInteger(value, 8)).toString();
		}
	  else if(value.startsWith("2#")){

	 	  index = value.indexOf('#');
			value = value.substring(index + 1);
			// Example: "2#1010" gives "10".
			value = (new BigInteger(value, 2)).toString();
		}
	  // Strings with no base prefix, such as "42", "TRUE" or "1.5", are returned as given.
	  return value;
	}

	/**
	 * Create a value from the passed class and string value. Used for all bitstring types.
	 * @param <E> the type parameter.
	 * @param valueClass the value class.
	 * @param value the string representation.
	 * @return the resulting value.
	 */

	private <E extends AIntegerValue> E createValue(final Class<E> valueClass, final String value){
		try{
			final BigInteger bigInteger = toBigInteger(value);
			// Needs a declared one-argument BigInteger constructor on the value class; a missing
			// constructor, an inaccessible one, or an exception thrown inside it all reach the
			// catch below.
			return valueClass.getDeclaredConstructor(new Class[] {BigInteger.class}).newInstance(new Object[] {bigInteger});
    }
    catch(final Exception e){
    	// Every failure, including a NumberFormatException from toBigInteger, is logged and then
    	// rethrown as a RuntimeException, so callers see one unchecked exception type.
    	ExceptionLogger.logException(e);
    	throw new RuntimeException(e);
    }
	}

	/**
	 * Converts a string value to a big integer, accepting "true" and "false" as 1 and 0.
	 * @param value to convert
	 * @return the biginteger value.
	 */

	private BigInteger toBigInteger(final String value){
		// Both words are compared ignoring case, so "False" and "TRUE" work; this lets BOOL-style
		// text be stored in a bitstring type.
		if (Boolean.FALSE.toString().equalsIgnoreCase(value)){
			return BigInteger.ZERO;
		}
		if (Boolean.TRUE.toString().equalsIgnoreCase(value)){
			return BigInteger.ONE;
		}
		// Anything else must be a plain decimal integer; a decimal point or an empty string throws
		// NumberFormatException.
		return new BigInteger(value);
	}

}
