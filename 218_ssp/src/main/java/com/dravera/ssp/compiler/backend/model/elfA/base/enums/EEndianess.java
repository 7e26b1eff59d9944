/*
 * Maps a raw byte-order value to a constant: 0 gives InvalidEndian, 1 LittleEndian, 2 BigEndian,
 * and anything else UnknownEndian.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.enums;

public enum EEndianess 
{
	InvalidEndian,
	LittleEndian, 
	BigEndian,
	UnknownEndian;
	
	public static EEndianess getEndianess(int endianessInt){
		if( endianessInt== 0)
			return InvalidEndian;
		
		if( endianessInt == 1)
			return LittleEndian;
		
		if( endianessInt == 2)
			return BigEndian;
		
		return UnknownEndian;
	}
			
	
}
