/*
 * Ten safe data kinds keyed by strings, with direction tests and key lookup.
 */
package com.dravera.pas.profibus.model;

public enum PMDEnum {
	I8_SAFEBOOL( "8I_SAFEBOOL" ),  
    I_SAFEBYTE("I_SAFEBYTE"),
    I_SAFEDWORD( "I_SAFEDWORD" ),
    I_SAFEWORD( "I_SAFEWORD" ),
    I_SAFEINT( "I_SAFEINT" ),
    
    O8_SAFEBOOL( "8O_SAFEBOOL" ), 
    O_SAFEBYTE("O_SAFEBYTE"),
    O_SAFEDWORD( "O_SAFEDWORD" ),
    O_SAFEWORD( "O_SAFEWORD" ),
    O_SAFEINT( "O_SAFEINT" );
	
	private final String keyedName;

	 PMDEnum ( final String name ) {
		keyedName = name;
	}

	public String getKey() {
		return keyedName;
	}
	
	/**
	 * Substring test on the key, so 8I_SAFEBOOL counts as input through its 8I_ prefix.
	 */
	public boolean isInput(){
		return keyedName.contains("I_");
	}
	
	public boolean isOutput(){
		return keyedName.contains("O_");
	}

	 public static boolean definesName(final String name) {
		    if (getPMD(name)!=null) {
		      return true;
		    }
		    return false;
	  }
	 
	 /**
	  * Exact, case-sensitive match on the key, not the constant name, so O8_SAFEBOOL is found only
	  * as 8O_SAFEBOOL; null input returns null.
	  */
	 public static PMDEnum getPMD(final String name) {
		    for (final PMDEnum t : PMDEnum.values()) {
		      if (t.getKey().equals(name)) {
		        return t;
		      }
		    }
		    return null;
	  }
	
	
}
