package com.dravera.pas.hal.debug.core.values;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
import com.dravera.pas.hal.debug.adapter.model.values.DIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.DWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.FixedValue;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LFixedValue;
import com.dravera.pas.hal.debug.adapter.model.values.LIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.LWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.hal.debug.adapter.model.values.SIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.ULIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UndefinedValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.apache.log4j.Logger;

/**
 * This factory creates values of AValue type with
 * corresponding runtime values.
 */
public class ValuesFactory {

	private static final Logger _logger = Logger.getLogger(ValuesFactory.class);
	
	/**
	 * Creates and returns a new value of AValue type
	 * depending on the given iec1131TypeEnum.
	 */
	public static AValue getNewValue(SSPAnyTypes iec1131TypeEnum, String value) {
		// A null type usually comes from SSPAnyTypes.createInstance with an unknown code; it is
		// logged and null returned, so callers must handle null.
		if(iec1131TypeEnum == null){
			_logger.error("Variable Watch Poll: Failed to translate RTS Type to IEC 1131 Type");
			return null;
		}
                

		// The string is parsed by the target type; a malformed number makes BigInteger or
		// BigDecimal throw NumberFormatException, which is not caught here.
		switch (iec1131TypeEnum) {
		case SFW_ANY_1131_SINT:
			return getNewSIntValue(value);
		case SFW_ANY_1131_INT:
			return getNewIntValue(value);
		case SFW_ANY_1131_DINT:
			return getNewDIntValue(value);
		case SFW_ANY_1131_LINT:
			return getNewLIntValue(value);
		case SFW_ANY_1131_USINT:
			return getNewUSIntValue(value);
		case SFW_ANY_1131_UINT:
			return getNewUIntValue(value);
		case SFW_ANY_1131_UDINT:
			return getNewUDIntValue(value);
		case SFW_ANY_1131_ULINT:
			return getNewULIntValue(value);
		case SFW_ANY_1131_REAL:
			return getNewRealValue(value);
		case SFW_ANY_1131_LREAL:
			return getNewLRealValue(value);
		case SFW_ANY_1131_BOOL:
			return getNewBoolValue(value);
		case SFW_ANY_1131_BYTE:
			return getNewByteValue(value);
		case SFW_ANY_1131_WORD:
			return getNewWordValue(value);
		case SFW_ANY_1131_DWORD:
			return getNewDWordValue(value);
		case SFW_ANY_1131_LWORD:
			return getNewLWordValue(value);
		// Strings are passed through as given, with no parsing, so a null or empty value is kept
		// as is.
		case SFW_ANY_1131_STRING:
			return new StringValue(value);
		// FIXED and LFIXED are built from a whole integer, so a string with a fraction such as
		// "1.5" throws rather than being rounded.
		case SFW_ANY_1131_FIXED:
			return new FixedValue(getRuntimeValue(value));
		case SFW_ANY_1131_LFIXED:
			return new LFixedValue(getRuntimeValue(value));
		// All of these cases keep the raw text in an UndefinedValue instead of failing, so
		// unusable types still show a value.
		case SFW_ANY_1131_UNDEFINED_WSTRING:
		case SFW_ANY_1131_UNDEFINED_FB_PTR:
		case SFW_ANY_1131_UNDEFINED:			
		case SFW_ANY_1131_INVALID:
			return new UndefinedValue(value);
		case SFW_ANY_1131_DATE:
			return getNewDateValue(value);
		case SFW_ANY_1131_TIME:
			return getNewTimeValue(value);
		case SFW_ANY_1131_DATE_AND_TIME:
			return getNewDateTimeValue(value);
		case SFW_ANY_1131_TIME_OF_DAY:
			return getNewTimeOfDayValue(value);
		// This case keeps the text as a StringValue, not as a DateTimeValue, because it is given
		// as text rather than a number.
		case SFW_ANY_1131_DATE_AND_TIME_STRING:
			return new StringValue(value);
		// Reached only if a new constant is added without a case here; every current constant has
		// a case.
		default:
			_logger.error(
					"Poll Variable Watch: RTS returned as yet unsupported type "
							+ iec1131TypeEnum.toString());
			return null;
		}
	}

	/**
	 * Returns a new integer runtime value
	 * 
	 * @return the runtime value
	 */
	private static BigInteger getRuntimeValue(String value) {
		// Accepts only an optional sign and decimal digits, so "12" gives 12 and "0x0C" or " 12"
		// throw; nothing here checks that the result fits the target type's width.
		BigInteger intValue = new BigInteger(value);
		return intValue;
	}

	/**
	 * Returns a new decimal runtime value
	 * 
	 * @return the runtime value
	 */
	private static BigDecimal getRuntimeValueForDecimalValue(String value) {
		// Accepts plain and exponent forms, such as "1.5" or "1.5E3", which is 1500; "NaN" and
		// "Infinity" throw NumberFormatException.
		BigDecimal decValue = new BigDecimal(value);
		return decValue;
	}

	/**
	 * Returns a new TimeOfDay type value
	 */
	private static TimeOfDayValue getNewTimeOfDayValue(String value) {
		return new TimeOfDayValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new time type value
	 */
	private static TimeValue getNewTimeValue(String value) {
		return new TimeValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new LReal type value
	 */
	private static LRealValue getNewLRealValue(String value) {
		return new LRealValue(getRuntimeValueForDecimalValue(value));
	}

	/**
	 * Returns a new Real type value
	 */
	private static RealValue getNewRealValue(String value) {
		return new RealValue(getRuntimeValueForDecimalValue(value));
	}

	/**
	 * Returns a new DateTime type value
	 */
	private static DateTimeValue getNewDateTimeValue(String value) {
		return new DateTimeValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new Date type value
	 */
	private static DateValue getNewDateValue(String value) {
		// Date, time and date-and-time are all built from a whole number, so the text must hold
		// digits, not a formatted date.
		return new DateValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new UDInt type value
	 */
	private static UDIntValue getNewUDIntValue(String value) {
		return new UDIntValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new ULInt type value
	 */
	private static ULIntValue getNewULIntValue(String value) {
		return new ULIntValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new UIntValue type value
	 */
	private static UIntValue getNewUIntValue(String value) {
		return new UIntValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new USInt Type value
	 */
	private static USIntValue getNewUSIntValue(String value) {
		return new USIntValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new DInt Type value
	 */
	private static DIntValue getNewDIntValue(String value) {
		return new DIntValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new LInt Type value
	 */
	private static LIntValue getNewLIntValue(String value) {
		return new LIntValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new SInt Type value with the given value
	 * 
	 */
	private static SIntValue getNewSIntValue(String value) {
		return new SIntValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new Int Type value with the given value
	 * 
	 */
	private static IntValue getNewIntValue(String value) {
		return new IntValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new DWord Type value with the given value
	 */
	private static DWordValue getNewDWordValue(String value) {
		return new DWordValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new LWord Type value with the given value
	 * 
	 */
	private static LWordValue getNewLWordValue(String value) {
		return new LWordValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new Word Type value with the given value
	 */
	private static WordValue getNewWordValue(String value) {
		return new WordValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new Byte Type value with the given value
	 */
	private static ByteValue getNewByteValue(String value) {
		return new ByteValue(getRuntimeValue(value));
	}

	/**
	 * Returns a new Bool Type value
	 */
	private static BoolValue getNewBoolValue(String value) {
		// BOOL is parsed as an integer, so "1" is accepted while "TRUE" throws.
		return new BoolValue(getRuntimeValue(value));
	}

}
