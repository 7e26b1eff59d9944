/*
 * Maps IL type names to AIfaceDataType objects and produces the typed-literal prefix used when
 * writing values of a type into IL code.
 */
package com.dravera.pas.diag.codegeneration;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

public class ILTypesHelper {
	
	//Converts the IL type to its AIfaceDataType representative.
	public static AIfaceDataType getValue(final String info){  
	    // The safe flag is set when the name starts with "SAFE" in any case, so "safeint" counts.
	    // Any exception, including one caused by a null name, is rethrown as an
	    // IllegalArgumentException whose Error cause carries the requested name.
	    try{
			AIfaceDataType aIfaceDataType = DatatypeUtilities.getDatatypeForString(info);
			aIfaceDataType.setSafe(info.toUpperCase().startsWith("SAFE"));
			return aIfaceDataType;
		}
		catch (Exception e) {
			throw new IllegalArgumentException("Type not supported", 
					new Error( ILTypesHelper.class.getSimpleName() + 
							"[Error getting ILType (" +info+ 
							") in Diagnostics Code at < getValue(...) >']"));

		}
	}
	
	//Gets the cast string notation for a given data type.
	public static String getCast(final AIfaceDataType value){
        // Non-boolean types get their full type string followed by "#" as a cast prefix. Boolean
        // types get an empty string, so their values are written with no prefix.
        return !isBool(value) ? 
        								DatatypeUtilities.getFullStringForDataType(value, false) 
        								+ 
        						TextUtils.HASH 
        						: 
        								TextUtils.EMPTY;
	}
	
	public static boolean isBool(final AIfaceDataType type){
        return type instanceof IfaceDataTypeBool;
	}

}
