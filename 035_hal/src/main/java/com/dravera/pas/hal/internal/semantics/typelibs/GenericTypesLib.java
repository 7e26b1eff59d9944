/*
 * Builds the fixed list of twelve generic type objects at construction and exposes it through the
 * ITypeLibrary contract. Unlike ElementaryTypesLib it offers no name lookup, so callers get the
 * whole list and search it themselves.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.types.generic.GenericAny;
import com.dravera.pas.hal.types.generic.GenericAny_Bit;
import com.dravera.pas.hal.types.generic.GenericAny_Date;
import com.dravera.pas.hal.types.generic.GenericAny_Derived;
import com.dravera.pas.hal.types.generic.GenericAny_Elementary;
import com.dravera.pas.hal.types.generic.GenericAny_FixedPoint;
import com.dravera.pas.hal.types.generic.GenericAny_Int;
import com.dravera.pas.hal.types.generic.GenericAny_Magnitude;
import com.dravera.pas.hal.types.generic.GenericAny_Num;
import com.dravera.pas.hal.types.generic.GenericAny_Point;
import com.dravera.pas.hal.types.generic.GenericAny_Real;
import com.dravera.pas.hal.types.generic.GenericAny_String;

import java.util.ArrayList;

public class GenericTypesLib implements ITypeLibrary {

	/**
	 * The field is package-private, so other classes in this package can read or replace it
	 * directly. Within this class it is set once, by the constructor.
	 */
	ArrayList<IType> _GenericTypes;
	
	public GenericTypesLib()
	{
		addGenericTypesToLib();
	}
	
	private void addGenericTypesToLib()
	{
		// Starts from a new empty list, so each generic type appears exactly once, in the order
		// added below.
		_GenericTypes = new ArrayList<IType>();
		
		_GenericTypes.add(new GenericAny());
		_GenericTypes.add(new GenericAny_Derived());
		_GenericTypes.add(new GenericAny_Elementary());
		_GenericTypes.add(new GenericAny_Magnitude());
		_GenericTypes.add(new GenericAny_Num());
		_GenericTypes.add(new GenericAny_Real());
		_GenericTypes.add(new GenericAny_FixedPoint());
		_GenericTypes.add(new GenericAny_Int());
		_GenericTypes.add(new GenericAny_Bit());
		_GenericTypes.add(new GenericAny_String());
		_GenericTypes.add(new GenericAny_Date());
		_GenericTypes.add(new GenericAny_Point());
	}
	
	/**
	 * Returns the internal list, not a copy. Changes a caller makes to it are seen by every later
	 * caller.
	 */
	@Override
	public ArrayList<IType> getLibraryItems() {
		
		return _GenericTypes;
	}

}
