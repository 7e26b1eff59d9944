/*
 * Collects the display formats allowed for an elementary type through type-recogniser callbacks.
 * Each is... override builds a formattable value of the class matching its type, passing null
 * since only that object's allowed-format list is read, and merges the list into one shared set.
 * The set starts with INDETERMINATE and, as a LinkedHashSet, keeps first-insertion order and drops
 * duplicates. Every SAFE type reuses the value class of its plain counterpart, so both yield
 * identical formats. Calls only add and never clear, so a fresh instance per type avoids returning
 * a union.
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
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.BoolFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.ByteFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.DIntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.DWordFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.DateFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.DateTimeFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FixedFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.IntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.LFixedFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.LIntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.LRealFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.LWordFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.RealFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.SIntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.TimeFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.TimeOfDayFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.UDIntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.UIntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.ULIntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.USIntFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.WordFormattableValue;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Only the elementary type callbacks overridden below contribute formats; any other callback
 * leaves the set at whatever it already holds, at minimum INDETERMINATE.
 */
public class APAllowedFormatsGetter extends TypeRecogniserAdapter{

	
	/**
	 * A set, not a list, so when two callbacks report the same format it is stored once, in the
	 * position where it was first added.
	 */
	private Collection<FormatTypes> _allowedFormats;
	
	/**
	 * INDETERMINATE is added before any callback runs, so it is always the first element when the
	 * set is iterated.
	 */
	public APAllowedFormatsGetter() {
		_allowedFormats = new LinkedHashSet<FormatTypes>();
		_allowedFormats.add(FormatTypes.INDETERMINATE);
	}
	
	/**
	 * Hands out the live set, not a copy: later callbacks keep growing what the caller holds, and
	 * a caller's edits change this getter's state.
	 */
	public Collection<FormatTypes> getAllowedFormats() {
		return _allowedFormats;
	}
	
	/**
	 * BOOL uses BoolFormattableValue; the null value is never read, only the class's format list.
	 */
	@Override
	public void isElementaryBoolType(ElementaryBoolType type) {
		AFormattableValue fv = new BoolFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * DATE_AND_TIME uses DateTimeFormattableValue, a different class from the one used for plain
	 * DATE below.
	 */
	@Override
	public void isElementaryDateAndTimeType(ElementaryDateAndTimeType type) {
		AFormattableValue fv = new DateTimeFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * BYTE formats are merged into the set; any already present, such as INDETERMINATE, are
	 * skipped.
	 */
	@Override
	public void isElementaryByteType(ElementaryByteType type) {
		AFormattableValue fv = new ByteFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * DATE uses DateFormattableValue, kept apart from the date-and-time class above.
	 */
	@Override
	public void isElementaryDateType(ElementaryDateType type) {
		AFormattableValue fv = new DateFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * DINT uses DIntFormattableValue; the merge adds to earlier results rather than replacing
	 * them.
	 */
	@Override
	public void isElementaryDintType(ElementaryDIntType type) {
		AFormattableValue fv = new DIntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * LINT uses LIntFormattableValue, the 64-bit signed counterpart of the DINT case.
	 */
	@Override
	public void isElementaryLintType(ElementaryLIntType type) {
		AFormattableValue fv = new LIntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * ULINT uses ULIntFormattableValue, a separate class from signed LINT's.
	 */
	@Override
	public void isElementaryUlintType(ElementaryUlintType type) {
		AFormattableValue fv = new ULIntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * DWORD uses DWordFormattableValue; bit-string types get their own value classes, not the
	 * integer ones.
	 */
	@Override
	public void isElementaryDwordType(ElementaryDWordType type) {
		AFormattableValue fv = new DWordFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * INT uses IntFormattableValue.
	 */
	@Override
	public void isElementaryIntType(ElementaryIntType type) {
		AFormattableValue fv = new IntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * LREAL uses LRealFormattableValue, separate from the single-precision REAL class.
	 */
	@Override
	public void isElementaryLrealType(ElementaryLRealType type) {
		AFormattableValue fv = new LRealFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * LWORD uses LWordFormattableValue.
	 */
	@Override
	public void isElementaryLwordType(ElementaryLWordType type) {
		AFormattableValue fv = new LWordFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * REAL uses RealFormattableValue.
	 */
	@Override
	public void isElementaryRealType(ElementaryRealType type) {
		AFormattableValue fv = new RealFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SINT uses SIntFormattableValue.
	 */
	@Override
	public void isElementarySintType(ElementarySIntType type) {
		AFormattableValue fv = new SIntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * TIME_OF_DAY uses TimeOfDayFormattableValue, distinct from the duration class used for TIME.
	 */
	@Override
	public void isElementaryTimeOfDayType(ElementaryTimeOfDayType type) {
		AFormattableValue fv = new TimeOfDayFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * TIME uses TimeFormattableValue.
	 */
	@Override
	public void isElementaryTimeType(ElementaryTimeType type) {
		AFormattableValue fv = new TimeFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * UDINT uses UDIntFormattableValue.
	 */
	@Override
	public void isElementaryUdintType(ElementaryUdintType type) {
		AFormattableValue fv = new UDIntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * UINT uses UIntFormattableValue.
	 */
	@Override
	public void isElementaryUintType(ElementaryUIntType type) {
		AFormattableValue fv = new UIntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * USINT uses USIntFormattableValue.
	 */
	@Override
	public void isElementaryUsintType(ElementaryUsintType type) {
		AFormattableValue fv = new USIntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * WORD uses WordFormattableValue; this is the last plain type before the SAFE variants.
	 */
	@Override
	public void isElementaryWordType(ElementaryWordType type) {
		AFormattableValue fv = new WordFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE BOOL shares BoolFormattableValue with plain BOOL, so both produce the same set; for
	 * example, both give INDETERMINATE followed by the BOOL formats.
	 */
	@Override
	public void isElementarySafeBoolType(ElementarySafeBoolType type) {
		AFormattableValue fv = new BoolFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE DATE_AND_TIME shares DateTimeFormattableValue with the plain type.
	 */
	@Override
	public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType type) {
		AFormattableValue fv = new DateTimeFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE BYTE shares ByteFormattableValue with plain BYTE.
	 */
	@Override
	public void isElementarySafeByteType(ElementarySafeByteType type) {
		AFormattableValue fv = new ByteFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE DATE shares DateFormattableValue with plain DATE.
	 */
	@Override
	public void isElementarySafeDateType(ElementarySafeDateType type) {
		AFormattableValue fv = new DateFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE DINT shares DIntFormattableValue with plain DINT.
	 */
	@Override
	public void isElementarySafeDintType(ElementarySafeDIntType type) {
		AFormattableValue fv = new DIntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE LINT shares LIntFormattableValue with plain LINT.
	 */
	@Override
	public void isElementarySafeLintType(ElementarySafeLIntType type) {
		AFormattableValue fv = new LIntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE ULINT shares ULIntFormattableValue with plain ULINT.
	 */
	@Override
	public void isElementarySafeUlintType(ElementarySafeUlintType type) {
		AFormattableValue fv = new ULIntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE DWORD shares DWordFormattableValue with plain DWORD.
	 */
	@Override
	public void isElementarySafeDwordType(ElementarySafeDWordType type) {
		AFormattableValue fv = new DWordFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE INT shares IntFormattableValue with plain INT.
	 */
	@Override
	public void isElementarySafeIntType(ElementarySafeIntType type) {
		AFormattableValue fv = new IntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE LREAL shares LRealFormattableValue with plain LREAL.
	 */
	@Override
	public void isElementarySafeLrealType(ElementarySafeLRealType type) {
		AFormattableValue fv = new LRealFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE LWORD shares LWordFormattableValue with plain LWORD.
	 */
	@Override
	public void isElementarySafeLwordType(ElementarySafeLWordType type) {
		AFormattableValue fv = new LWordFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE REAL shares RealFormattableValue with plain REAL.
	 */
	@Override
	public void isElementarySafeRealType(ElementarySafeRealType type) {
		AFormattableValue fv = new RealFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE SINT shares SIntFormattableValue with plain SINT.
	 */
	@Override
	public void isElementarySafeSintType(ElementarySafeSIntType type) {
		AFormattableValue fv = new SIntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE TIME_OF_DAY shares TimeOfDayFormattableValue with the plain type.
	 */
	@Override
	public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType type) {
		AFormattableValue fv = new TimeOfDayFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE TIME shares TimeFormattableValue with plain TIME.
	 */
	@Override
	public void isElementarySafeTimeType(ElementarySafeTimeType type) {
		AFormattableValue fv = new TimeFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE UDINT shares UDIntFormattableValue with plain UDINT.
	 */
	@Override
	public void isElementarySafeUdintType(ElementarySafeUdintType type) {
		AFormattableValue fv = new UDIntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE UINT shares UIntFormattableValue with plain UINT.
	 */
	@Override
	public void isElementarySafeUintType(ElementarySafeUIntType type) {
		AFormattableValue fv = new UIntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE USINT shares USIntFormattableValue with plain USINT.
	 */
	@Override
	public void isElementarySafeUsintType(ElementarySafeUsintType type) {
		AFormattableValue fv = new USIntFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * SAFE WORD shares WordFormattableValue with plain WORD.
	 */
	@Override
	public void isElementarySafeWordType(ElementarySafeWordType type) {
		AFormattableValue fv = new WordFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * FIXED uses FixedFormattableValue; the SAFE FIXED callback below reuses the same class.
	 */
	@Override
	public void isElementaryFixedType(ElementaryFixedType type) {
		AFormattableValue fv = new FixedFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());
	}

	/**
	 * LFIXED uses LFixedFormattableValue, separate from FIXED's class.
	 */
	@Override
	public void isElementaryLFixedType(ElementaryLFixedType type) {
		AFormattableValue fv = new LFixedFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());		
	}

	/**
	 * SAFE FIXED shares FixedFormattableValue with plain FIXED, so both give identical formats.
	 */
	@Override
	public void isElementarySafeFixedType(ElementarySafeFixedType type) {
		AFormattableValue fv = new FixedFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());		
	}

	/**
	 * SAFE LFIXED shares LFixedFormattableValue with plain LFIXED; as with every callback, formats
	 * already in the set are not duplicated.
	 */
	@Override
	public void isElementarySafeLFixedType(ElementarySafeLFixedType type) {
		AFormattableValue fv = new LFixedFormattableValue(null);
		_allowedFormats.addAll(fv.getAllowedFormats());		
	}
	
}
