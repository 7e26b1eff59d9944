/*
 * Picks the default debug display format for an elementary IEC type by serving as a
 * type-recogniser callback. CommonFormatterUtils.getDefaultDisplayFormat creates a fresh instance,
 * passes it to the type's recogniseType method, then reads the choice back through
 * getDefaultDisplayFormat. Each override stores one FormatTypes value in a single field, so the
 * result is whatever the last override to run assigned. Bit-string types map to HEX, numeric types
 * to DEC, and boolean and date or time types to formats of their own, with every SAFE variant
 * mirroring its plain counterpart.
 */
package com.dravera.pas.iec1131.debug.model.util;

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

/**
 * Only the callbacks overridden here change state, so a type whose callback is not overridden
 * leaves the format unset.
 */
public class DefaultDisplayFormatGetter extends TypeRecogniserAdapter{

	/**
	 * The chosen format is null until one of the overrides below runs, and nothing resets it, so
	 * each instance should serve a single recognition.
	 */
	private FormatTypes defaultFormat;

	/**
	 * This can return null, and the caller passes that on unchanged; INDETERMINATE is returned
	 * there only when the type is missing from the internal library.
	 */
	public FormatTypes getDefaultDisplayFormat(){
		return defaultFormat;
	}

	@Override
	public void isElementaryBoolType(ElementaryBoolType type) {
		// BOOL gets a format of its own rather than a numeric base.
		defaultFormat = FormatTypes.BOOL;
	}

	@Override
	public void isElementaryByteType(ElementaryByteType type) {
		// The bit-string types BYTE, WORD, DWORD and LWORD default to HEX, so their contents are
		// shown as bit patterns rather than quantities.
		defaultFormat = FormatTypes.HEX;
	}

	@Override
	public void isElementaryIntType(ElementaryIntType type) {
		// Signed, unsigned and floating-point types all default to DEC, whatever their width; SINT
		// and LINT are treated the same as INT.
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementaryDateAndTimeType(ElementaryDateAndTimeType type) {
		// The date and time types each map to the matching format kind rather than to a numeric
		// base, which keeps DATE, DATE_AND_TIME, TIME and TIME_OF_DAY apart.
		defaultFormat = FormatTypes.DATEANDTIME;
	}

	@Override
	public void isElementaryDateType(ElementaryDateType type) {
		defaultFormat = FormatTypes.DATE;
	}

	@Override
	public void isElementaryDintType(ElementaryDIntType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementaryLintType( ElementaryLIntType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementaryUlintType(ElementaryUlintType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementaryDwordType(ElementaryDWordType type) {
		defaultFormat = FormatTypes.HEX;
	}

	@Override
	public void isElementaryLrealType(ElementaryLRealType type) {
		// LREAL shares DEC with the integer types; how many decimal places appear is left to the
		// formatter that uses this choice.
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementaryLwordType(ElementaryLWordType type) {
		defaultFormat = FormatTypes.HEX;
	}

	@Override
	public void isElementaryTimeOfDayType(ElementaryTimeOfDayType type) {
		// TIME_OF_DAY gets TIMEOFDAY, which is distinct from the TIME format used for durations
		// further down.
		defaultFormat = FormatTypes.TIMEOFDAY;
	}

	@Override
	public void isElementaryRealType(ElementaryRealType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementarySintType(ElementarySIntType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementaryWordType(ElementaryWordType type) {
		defaultFormat = FormatTypes.HEX;
	}

	@Override
	public void isElementaryUsintType(ElementaryUsintType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementaryTimeType(ElementaryTimeType type) {
		defaultFormat = FormatTypes.TIME;
	}

	@Override
	public void isElementaryUdintType(ElementaryUdintType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementaryUintType(ElementaryUIntType type) {
		defaultFormat = FormatTypes.DEC;
	}

	/**
	 * From here on the SAFE overrides repeat the plain-type mapping one for one, so, for example,
	 * a SAFE DWORD shows as HEX just like a DWORD. A change to either side should be made on the
	 * other as well.
	 */
	@Override
	public void isElementarySafeBoolType(ElementarySafeBoolType type) {
		defaultFormat = FormatTypes.BOOL;
	}

	@Override
	public void isElementarySafeByteType(ElementarySafeByteType type) {
		defaultFormat = FormatTypes.HEX;
	}

	@Override
	public void isElementarySafeIntType(ElementarySafeIntType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType type) {
		defaultFormat = FormatTypes.DATEANDTIME;
	}

	@Override
	public void isElementarySafeDateType(ElementarySafeDateType type) {
		defaultFormat = FormatTypes.DATE;
	}

	@Override
	public void isElementarySafeDintType(ElementarySafeDIntType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementarySafeLintType(ElementarySafeLIntType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementarySafeUlintType(ElementarySafeUlintType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementarySafeDwordType(ElementarySafeDWordType type) {
		defaultFormat = FormatTypes.HEX;
	}

	@Override
	public void isElementarySafeLrealType(ElementarySafeLRealType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementarySafeLwordType(ElementarySafeLWordType type) {
		defaultFormat = FormatTypes.HEX;
	}

	@Override
	public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType type) {
		defaultFormat = FormatTypes.TIMEOFDAY;
	}

	@Override
	public void isElementarySafeRealType(ElementarySafeRealType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementarySafeSintType(ElementarySafeSIntType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementarySafeWordType(ElementarySafeWordType type) {
		defaultFormat = FormatTypes.HEX;
	}

	@Override
	public void isElementarySafeUsintType(ElementarySafeUsintType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementarySafeTimeType(ElementarySafeTimeType type) {
		defaultFormat = FormatTypes.TIME;
	}

	@Override
	public void isElementarySafeUdintType(ElementarySafeUdintType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementarySafeUintType(ElementarySafeUIntType type) {
		defaultFormat = FormatTypes.DEC;
	}

	/**
	 * Fixed-point types, both plain and SAFE, default to DEC like the other numeric types.
	 * CommonFormatterUtils.convertToBigInteger parses them separately, through their
	 * two's-complement form.
	 */
	@Override
	public void isElementaryFixedType(ElementaryFixedType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementaryLFixedType(ElementaryLFixedType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementarySafeFixedType(ElementarySafeFixedType type) {
		defaultFormat = FormatTypes.DEC;
	}

	@Override
	public void isElementarySafeLFixedType( ElementarySafeLFixedType type) {
		defaultFormat = FormatTypes.DEC;
	}
}
