/*
 * Supplies the IEC 61131 literal used as the initial value of an application parameter, chosen by
 * elementary type. Each callback inherited from TypeRecogniserAdapter matches one elementary type
 * and writes one fixed literal into a single shared field, and getDefaultValue reads that field
 * afterwards. So the type must be recognised before the getter is called. Every Safe callback
 * writes the same literal as its plain counterpart, so a safe and a non-safe parameter of the same
 * base type start with equal text.
 */
package com.dravera.pas.iec1131.aparameters.control.type;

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

/**class to get the default value for a type */
public class APDefaultValueGetter extends TypeRecogniserAdapter{
	/**
	 * The last literal written by a callback. It stays null until some callback runs. Nothing in
	 * this class clears it, so if a reused getter meets a type with no override here, it returns
	 * the previous type's literal.
	 */
	private String defaultValue;

	/**get the default value for the formerly called tryRecogniseType method
	 * @return the default value string representation for a type
	 */
	public String getDefaultValue() {
		// Returns null when no callback here has fired since construction. The result is the
		// literal text itself, for example INT#0, not a parsed value.
		return defaultValue;
	}

	@Override
	public void isElementaryBoolType(ElementaryBoolType type) {
		// Booleans get the bare keyword FALSE with no BOOL# type prefix, unlike the numeric
		// defaults, which all carry their type name.
		defaultValue = "FALSE";
	}
	
	@Override
	public void isElementaryByteType(ElementaryByteType type) {
		// Bit-string defaults use base-16 notation (16#), with as many hex digits as the type has
		// nibbles: two for an 8-bit BYTE.
		defaultValue = "BYTE#16#00";
	}

	@Override
	public void isElementaryIntType(ElementaryIntType type) {
		defaultValue = "INT#0";
	}
	
	@Override
	public void isElementaryDateAndTimeType(ElementaryDateAndTimeType type) {
		// The date part matches the D# default below, and the six-digit fraction matches the TOD#
		// default, so DT reads as their combination.
		defaultValue = "DT#1970-01-01-00:00:00.000000";
	}
	
	@Override
	public void isElementaryDateType(ElementaryDateType type) {
		defaultValue = "D#1970-01-01";
	}
	
	@Override
	public void isElementaryDintType(ElementaryDIntType type) {
		defaultValue = "DINT#0";
	}
	
	@Override
	public void isElementaryLintType(ElementaryLIntType type) {
		defaultValue = "LINT#0";
	}
	
	@Override
	public void isElementaryUlintType(ElementaryUlintType type) {
		defaultValue = "ULINT#0";
	}

	@Override
	public void isElementaryDwordType(ElementaryDWordType type) {
		// Eight hex digits for 32 bits, grouped four by four with the IEC underscore separator,
		// which does not change the value.
		defaultValue = "DWORD#16#0000_0000";
	}
	
	@Override
	public void isElementaryLrealType(ElementaryLRealType type) {
		defaultValue = "LREAL#0.0";
	}
	
	@Override
	public void isElementaryLwordType(ElementaryLWordType type) {
		// Sixteen hex digits for 64 bits, in the same four-digit underscore groups as DWORD.
		defaultValue = "LWORD#16#0000_0000_0000_0000";
	}

	@Override
	public void isElementaryTimeOfDayType(ElementaryTimeOfDayType type) {
		defaultValue = "TOD#00:00:00.000000";
	}
	
	@Override
	public void isElementaryRealType(ElementaryRealType type) {
		// Real types use 0.0 rather than 0, so the literal is written in the form of a real
		// number.
		defaultValue = "REAL#0.0";
	}
	
	@Override
	public void isElementarySintType(ElementarySIntType type) {
		defaultValue = "SINT#0";
	}

	@Override
	public void isElementaryWordType(ElementaryWordType type) {
		defaultValue = "WORD#16#0000";
	}

	@Override
	public void isElementaryUsintType(ElementaryUsintType type) {
		defaultValue = "USINT#0";
	}
	
	@Override
	public void isElementaryTimeType(ElementaryTimeType type) {
		// Zero duration, written in milliseconds with three decimal places.
		defaultValue = "T#0.000MS";
	}
	
	@Override
	public void isElementaryUdintType(ElementaryUdintType type) {
		defaultValue = "UDINT#0";
	}
	
	@Override
	public void isElementaryUintType(ElementaryUIntType type) {
		defaultValue = "UINT#0";
	}

	@Override
	public void isElementarySafeBoolType(ElementarySafeBoolType type) {
		// From here the Safe callbacks repeat the plain literals one for one. If a plain default
		// changes, its Safe partner needs the same edit to keep the pairs equal.
		defaultValue = "FALSE";
	}

	@Override
	public void isElementarySafeByteType(ElementarySafeByteType type) {
		defaultValue = "BYTE#16#00";
	}

	@Override
	public void isElementarySafeIntType(ElementarySafeIntType type) {
		defaultValue = "INT#0";
	}

	@Override
	public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType type) {
		defaultValue = "DT#1970-01-01-00:00:00.000000";
	}

	@Override
	public void isElementarySafeDateType(ElementarySafeDateType type) {
		defaultValue = "D#1970-01-01";
	}

	@Override
	public void isElementarySafeDintType(ElementarySafeDIntType type) {
		defaultValue = "DINT#0";
	}

	@Override
	public void isElementarySafeLintType(ElementarySafeLIntType type) {
		defaultValue = "LINT#0";
	}

	@Override
	public void isElementarySafeUlintType(ElementarySafeUlintType type) {
		defaultValue = "ULINT#0";
	}

	@Override
	public void isElementarySafeDwordType(ElementarySafeDWordType type) {
		defaultValue = "DWORD#16#0000_0000";
	}

	@Override
	public void isElementarySafeLrealType(ElementarySafeLRealType type) {
		defaultValue = "LREAL#0.0";
	}

	@Override
	public void isElementarySafeLwordType(ElementarySafeLWordType type) {
		defaultValue = "LWORD#16#0000_0000_0000_0000";
	}

	@Override
	public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType type) {
		defaultValue = "TOD#00:00:00.000000";
	}

	@Override
	public void isElementarySafeRealType(ElementarySafeRealType type) {
		defaultValue = "REAL#0.0";
	}

	@Override
	public void isElementarySafeSintType(ElementarySafeSIntType type) {
		defaultValue = "SINT#0";
	}

	@Override
	public void isElementarySafeWordType(ElementarySafeWordType type) {
		defaultValue = "WORD#16#0000";
	}

	@Override
	public void isElementarySafeUsintType(ElementarySafeUsintType type) {
		defaultValue = "USINT#0";
	}

	@Override
	public void isElementarySafeTimeType(ElementarySafeTimeType type) {
		// Same zero-duration literal as the plain TIME callback.
		defaultValue = "T#0.000MS";
	}

	@Override
	public void isElementarySafeUdintType(ElementarySafeUdintType type) {
		defaultValue = "UDINT#0";
	}

	@Override
	public void isElementarySafeUintType(ElementarySafeUIntType type) {
		defaultValue = "UINT#0";
	}
	
	@Override
	public void isElementaryFixedType(ElementaryFixedType type) {
		// FIXED falls under the same rule as REAL: a zero with a decimal point, behind its own
		// type prefix.
		defaultValue = "FIXED#0.0";
	}
	
	@Override
	public void isElementarySafeFixedType(ElementarySafeFixedType type) {
		defaultValue = "FIXED#0.0";
	}
	
	
	@Override
	public void isElementaryLFixedType(ElementaryLFixedType type) {
		// The long fixed-point form differs from FIXED only in its LFIXED# prefix. Its Safe
		// variant below repeats the literal exactly.
		defaultValue = "LFIXED#0.0";
	}
	
	@Override
	public void isElementarySafeLFixedType(ElementarySafeLFixedType type) {
		defaultValue = "LFIXED#0.0";
	}
}
