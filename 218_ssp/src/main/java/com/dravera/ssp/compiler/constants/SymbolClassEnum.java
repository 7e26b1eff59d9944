/*
 * Lists symbol classes with identifiers 0 to 13 in declaration order. As in StorageClassEnum,
 * getName returns the constant name, so a rename changes the reported text.
 */
package com.dravera.ssp.compiler.constants;

public enum SymbolClassEnum implements IAccessInfo	 {
	INPUT(0),
	OUTPUT(1),
	IN_OUT(2),
	LOCAL(3),
	TEMPORARY(4),
	EXTERNAL(5),
	GLOBAL(6),
	GLOBAL_RES(7),
	GLOBAL_POU(8),
	ACCESS(9),
	CONFIG(10),
	UNDEFINED(11),
	RETURN_VALUE(12),
	SYSTEM(13);
	
	private final int identifier;

	
	private SymbolClassEnum(int identifier){
		this.identifier = identifier;
	}

	@Override
	public int getIdentifier() {
		return identifier;
	}

	@Override
	public String getName() {
		return this.name();
	}
}
