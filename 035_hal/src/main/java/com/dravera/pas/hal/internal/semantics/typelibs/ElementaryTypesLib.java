/*
 * Builds one fixed set of elementary type objects at construction and answers name lookups against
 * it. The constructor fills the list once and getLibraryItems exposes it for the ITypeLibrary
 * contract. getElementaryTypeInstance scans the list by case-insensitive name and confirms a hit
 * with TypeRoleChecker before returning it, and isElementaryTypeInstance is a boolean wrapper over
 * that lookup. Each library instance creates its own type objects, so objects from two libraries
 * are distinct even when their names match.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.types.TypeRoleChecker;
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

import java.util.ArrayList;
import java.util.Optional;

public class ElementaryTypesLib implements ITypeLibrary{
   
	/**
	 * Holds 44 type objects, 23 standard and 21 SAFE, in insertion order. That order decides which
	 * entry wins when two names compare equal ignoring case.
	 */
	private ArrayList<IType> _elementaryTypes;
	
	/**
	 * Fills the list right away, so the field is never null once construction finishes.
	 */
	public ElementaryTypesLib()
	{
		addElementryTypesToLib();
	}
	
	/**
	 * Creates a new list before adding, so the entries start from empty and each type appears
	 * once.
	 */
	private void addElementryTypesToLib()
	{
		_elementaryTypes = new ArrayList<IType>();
		
		_elementaryTypes.add(new ElementaryBoolType());
		_elementaryTypes.add(new ElementaryByteType());
		_elementaryTypes.add(new ElementaryDateAndTimeType());
		_elementaryTypes.add(new ElementaryDateType());
		_elementaryTypes.add(new ElementaryDIntType());
		_elementaryTypes.add(new ElementaryDWordType());
		_elementaryTypes.add(new ElementaryIntType());
		_elementaryTypes.add(new ElementaryLIntType());
		_elementaryTypes.add(new ElementaryLRealType());
		_elementaryTypes.add(new ElementaryLWordType());
		_elementaryTypes.add(new ElementaryRealType());
		_elementaryTypes.add(new ElementarySIntType());
		_elementaryTypes.add(new ElementaryStringType());
		_elementaryTypes.add(new ElementaryTimeOfDayType());
		_elementaryTypes.add(new ElementaryTimeType());
		_elementaryTypes.add(new ElementaryUsintType());
		_elementaryTypes.add(new ElementaryUIntType());
		_elementaryTypes.add(new ElementaryUdintType());
		_elementaryTypes.add(new ElementaryUlintType());
		_elementaryTypes.add(new ElementaryWideStringType());
		_elementaryTypes.add(new ElementaryWordType());
		_elementaryTypes.add(new ElementaryFixedType());
		_elementaryTypes.add(new ElementaryLFixedType());
		
		// The SAFE variants follow the standard block. STRING and wide string have no SAFE
		// counterpart here.
		_elementaryTypes.add(new ElementarySafeBoolType());
		_elementaryTypes.add(new ElementarySafeByteType());
		_elementaryTypes.add(new ElementarySafeDateAndTimeType());
		_elementaryTypes.add(new ElementarySafeDateType());
		_elementaryTypes.add(new ElementarySafeDIntType());
		_elementaryTypes.add(new ElementarySafeDWordType());
		_elementaryTypes.add(new ElementarySafeIntType());
		_elementaryTypes.add(new ElementarySafeLIntType());
		_elementaryTypes.add(new ElementarySafeLRealType());
		_elementaryTypes.add(new ElementarySafeLWordType());
		_elementaryTypes.add(new ElementarySafeRealType());
		_elementaryTypes.add(new ElementarySafeSIntType());
		_elementaryTypes.add(new ElementarySafeTimeOfDayType());
		_elementaryTypes.add(new ElementarySafeTimeType());
		_elementaryTypes.add(new ElementarySafeUsintType());
		_elementaryTypes.add(new ElementarySafeUIntType());
		_elementaryTypes.add(new ElementarySafeUdintType());
		_elementaryTypes.add(new ElementarySafeUlintType());
		_elementaryTypes.add(new ElementarySafeWordType());
		_elementaryTypes.add(new ElementarySafeFixedType());
		_elementaryTypes.add(new ElementarySafeLFixedType());
		
	}
	
	/**
	 * Returns the internal list itself, not a copy. A caller that adds or removes entries changes
	 * what later lookups in this library can find.
	 */
	@Override
	public ArrayList<IType> getLibraryItems() {
		return _elementaryTypes;
	}

	/**
	 * Returns the shared instance held in the list. It returns null when no name matches or when
	 * the match fails the elementary role check. A null typeName also yields null, because
	 * equalsIgnoreCase(null) is false.
	 */
	public IType getElementaryTypeInstance(String typeName)
	{
		// The match ignores case and stops at the first hit. If a stored type reports the name
		// "DINT", then "dint" and "Dint" both return that same object.
		Optional<IType> type = _elementaryTypes.stream().filter(t -> t.getTypeName().equalsIgnoreCase(typeName)).findFirst();
		IType elementaryType=null;
		if (type.isPresent())
			elementaryType = type.get();
		
		// A name match is still rejected unless TypeRoleChecker classifies the object as
		// elementary. An entry the checker does not accept therefore behaves as if it were absent.
		if (elementaryType != null)
			if (TypeRoleChecker.getInstance().isAnyElementary(elementaryType))
				return elementaryType;
			
		return null;			
	}
	
	/**
	 * Returns true exactly when getElementaryTypeInstance would return an object, so it applies
	 * the same case-insensitive match and role check.
	 */
	public boolean isElementaryTypeInstance(String typeName)
	{
		return (getElementaryTypeInstance(typeName) != null);
	}
	
}
