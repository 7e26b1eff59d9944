/*
 * Retypes one constant to match the elementary type expected where it is used. Each elementary
 * type class dispatches to its own callback, and all callbacks forward to one rule. A range-type
 * target accepts the constant only when its numeric value lies within the bounds. Other targets
 * accept it when the constant's own type has the same name or lists the target as a conversion. A
 * rejected target leaves the constant's type untouched, and a null constant makes the whole setter
 * do nothing.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;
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
import com.dravera.pas.hal.types.elementary.ElementaryStringType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryUIntType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUsintType;
import com.dravera.pas.hal.types.elementary.ElementaryWideStringType;
import com.dravera.pas.hal.types.elementary.ElementaryWordType;

import java.math.BigInteger;
import java.util.List;

/**
 * Gives a constant the elementary type of the place it stands in (the declared type of the
 * variable it initialises, the type of the parameter it is given to), when its literal fits that
 * type: an integer literal within the type's bounds, any other literal whose own type converts to
 * it. Apply it to the type with recogniseType. A literal that does not fit keeps its own type, so
 * that the checks report it.
 */
public class ConstantContextTypeSetter extends TypeRecogniserAdapter {
	/**
	 * The constant whose type may be replaced. When null, every callback returns at once.
	 */
	private final PConstant _constant;
	private final LibraryManager _libManager;

	/**
	 * Nothing runs here. The work happens when the type dispatches to one of the callbacks below.
	 */
	public ConstantContextTypeSetter(PConstant constant, LibraryManager libManager) {
		_constant = constant;
		_libManager = libManager;
	}

	/**
	 * Decides in two steps. For a range type, when the literal yields a numeric value, the bounds
	 * alone decide and the method returns. Otherwise the constant's own type name must equal the
	 * target's or list it as a conversion target.
	 */
	private void setType(IType type) {
		if (_constant == null) {
			return;
		}
		// Read before any change, so the conversion check below compares against the constant's
		// original type.
		IType own = _constant.getType();
		if (type instanceof AElementaryRangeType) {
			LiteralValueGetter getter = new LiteralValueGetter();
			_constant.apply(getter);
			// Null when the getter finds no numeric value in the constant. The range check is then
			// skipped and the conversion check runs even for a range type.
			BigInteger value = getter.getLiteralNumericValue();
			if (value != null) {
				AElementaryRangeType range = (AElementaryRangeType) type;
				// Inclusive on both ends. Example: with bounds -128 and 127, a value of 127 sets
				// the type, while 128 leaves the constant's own type.
				if (value.compareTo(range.getLowerBound()) >= 0 && value.compareTo(range.getUpperBound()) <= 0) {
					_constant.setType(type);
				}
				// Returns even when out of range, so an integer that does not fit is never retyped
				// through the conversion map.
				return;
			}
		}
		// Without its own type name there is nothing to convert from, and the constant is left
		// alone.
		if (own == null || own.getTypeName() == null) {
			return;
		}
		// The conversion map is keyed by the own type's exact name. Target names are matched with
		// contains, which is case-sensitive, unlike the equalsIgnoreCase test beside it.
		List<String> targets = TypeRoleChecker.getInstance().getTypeConvertionMap().get(own.getTypeName());
		// Example: a constant typed INT given to a REAL parameter becomes REAL only if the map
		// lists REAL among INT's targets. Otherwise it keeps INT.
		if (own.getTypeName().equalsIgnoreCase(type.getTypeName()) || (targets != null && targets.contains(type.getTypeName()))) {
			_constant.setType(type);
		}
	}

	/**
	 * Every callback below forwards the dispatched type unchanged to setType. setType is private,
	 * so only the types with a callback here can ever retype the constant.
	 */
	@Override
	public void isElementaryBoolType(ElementaryBoolType type) {
		setType(type);
	}

	@Override
	public void isElementaryByteType(ElementaryByteType type) {
		setType(type);
	}

	@Override
	public void isElementaryIntType(ElementaryIntType type) {
		setType(type);
	}

	@Override
	public void isElementaryDateAndTimeType(ElementaryDateAndTimeType type) {
		setType(type);
	}

	@Override
	public void isElementaryDateType(ElementaryDateType type) {
		setType(type);
	}

	@Override
	public void isElementaryDintType(ElementaryDIntType type) {
		setType(type);
	}

	@Override
	public void isElementaryDwordType(ElementaryDWordType type) {
		setType(type);
	}

	@Override
	public void isElementaryLintType(ElementaryLIntType type) {
		setType(type);
	}

	@Override
	public void isElementaryLrealType(ElementaryLRealType type) {
		setType(type);
	}

	@Override
	public void isElementaryLwordType(ElementaryLWordType type) {
		setType(type);
	}

	@Override
	public void isElementaryTimeOfDayType(ElementaryTimeOfDayType type) {
		setType(type);
	}

	@Override
	public void isElementaryRealType(ElementaryRealType type) {
		setType(type);
	}

	@Override
	public void isElementarySintType(ElementarySIntType type) {
		setType(type);
	}

	@Override
	public void isElementaryStringType(ElementaryStringType type) {
		setType(type);
	}

	@Override
	public void isElementaryWordType(ElementaryWordType type) {
		setType(type);
	}

	@Override
	public void isElementaryWideStringType(ElementaryWideStringType type) {
		setType(type);
	}

	@Override
	public void isElementaryUsintType(ElementaryUsintType type) {
		setType(type);
	}

	@Override
	public void isElementaryUlintType(ElementaryUlintType type) {
		setType(type);
	}

	@Override
	public void isElementaryTimeType(ElementaryTimeType type) {
		setType(type);
	}

	@Override
	public void isElementaryUdintType(ElementaryUdintType type) {
		setType(type);
	}

	@Override
	public void isElementaryUintType(ElementaryUIntType type) {
		setType(type);
	}

	@Override
	public void isElementaryFixedType(ElementaryFixedType type) {
		setType(type);
	}

	@Override
	public void isElementaryLFixedType(ElementaryLFixedType type) {
		setType(type);
	}

	/**
	 * The SAFE variants follow the same rule as their plain counterparts. Each is matched by its
	 * own type name, so a plain type converts to a SAFE one only if the map lists it.
	 */
	@Override
	public void isElementarySafeBoolType(ElementarySafeBoolType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeByteType(ElementarySafeByteType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeIntType(ElementarySafeIntType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeDateType(ElementarySafeDateType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeDintType(ElementarySafeDIntType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeDwordType(ElementarySafeDWordType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeLintType(ElementarySafeLIntType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeLrealType(ElementarySafeLRealType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeLwordType(ElementarySafeLWordType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeRealType(ElementarySafeRealType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeSintType(ElementarySafeSIntType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeWordType(ElementarySafeWordType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeUsintType(ElementarySafeUsintType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeUlintType(ElementarySafeUlintType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeTimeType(ElementarySafeTimeType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeUdintType(ElementarySafeUdintType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeUintType(ElementarySafeUIntType type) {
		setType(type);
	}

	/**
	 * A new elementary type needs a matching callback that forwards to setType, or constants will
	 * never take it as their context type.
	 */
	@Override
	public void isElementarySafeFixedType(ElementarySafeFixedType type) {
		setType(type);
	}

	@Override
	public void isElementarySafeLFixedType(ElementarySafeLFixedType type) {
		setType(type);
	}
}
