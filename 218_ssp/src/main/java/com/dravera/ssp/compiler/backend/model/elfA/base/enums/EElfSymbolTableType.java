/*
 * Maps a raw symbol type number to a constant: 0 to 4 map one-to-one, 13 to 15 give PROC, and
 * every other value, such as 5 or 16, gives UNKNOWN rather than null.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.enums;

public enum EElfSymbolTableType {
	NOTYPE, OBJECT, FUNC, SECTION, FILE, PROC, UNKNOWN;
	
     public static EElfSymbolTableType getElfSymbolTableType (int elfSymbolTableType) {
         
    	 if (elfSymbolTableType == 0) 
     		return NOTYPE;

     	if (elfSymbolTableType == 1)
     		return OBJECT;

     	if (elfSymbolTableType == 2)
     		return FUNC;

     	if (elfSymbolTableType == 3)
     		return SECTION;

     	if (elfSymbolTableType == 4)
     		return FILE;

     	if (elfSymbolTableType >= 13 && elfSymbolTableType <= 15)
     		return PROC;

     	return UNKNOWN;     
	     } 
      }
