package com.dravera.pas.platform.interaspect.services.logicaladdress;

/**
 * Enumeration for canonical denotation of the side of a 
 * mapping/agree mapping that contains a specific mapping 
 * object.
 */
public enum MappingSide {
		LEFT, 		// i.e. mapping<left side>
		RIGHT, 		// i.e. mapping<right side>
		STANDARD, 	// i.e. agree<standard side>
		SAFE, 		// i.e. agree<safe side>
		COMMON;		// i.e. agree<fsout side>
		
	/**
	 * Helper method, return true iff this 
	 * MappingSide value is an agree mapping
	 * side type, i.e. STANDARD, SAFE or
	 * COMMON.   
	 * @return
	 * 		true if this is an agree mapping side
	 */
	public boolean isAgree() {
		// LEFT and RIGHT belong to plain mappings; every other value is an agree side.
		if (this == STANDARD || this == SAFE || this == COMMON) {
			return true;
		} 
		return false;
	}
}
