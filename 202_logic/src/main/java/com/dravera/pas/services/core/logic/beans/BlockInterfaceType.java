/*
 * Maps function block interface parameter kinds to fixed integer codes from -1 to 9 and to names,
 * through EMF's Enumerator interface. The two static get methods scan SUPPORTED_TYPES to turn a
 * code or a name back into a constant, and return null when nothing matches. isPiVariable
 * classifies a constant by its code range alone. Each name and literal equals the constant's
 * identifier, so getName, getLiteral and toString all yield the same text.
 */
package com.dravera.pas.services.core.logic.beans;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Types of the function block interface parameters.
 */
public enum BlockInterfaceType implements Enumerator {

    UNKNOWN(-1, "UNKNOWN", "UNKNOWN"),
    ST_PARAMETER_POINT_NAME(0, "ST_PARAMETER_POINT_NAME", "ST_PARAMETER_POINT_NAME"),
    FS_PARAMETER_POINT_NAME(1, "FS_PARAMETER_POINT_NAME", "FS_PARAMETER_POINT_NAME"),
    ST_I_CONNECTION_POINT_NAME(2, "ST_I_CONNECTION_POINT_NAME", "ST_I_CONNECTION_POINT_NAME"),
    FS_I_CONNECTION_POINT_NAME(3, "FS_I_CONNECTION_POINT_NAME", "FS_I_CONNECTION_POINT_NAME"),
    ST_O_CONNECTION_POINT_NAME(4, "ST_O_CONNECTION_POINT_NAME", "ST_O_CONNECTION_POINT_NAME"),
    FS_O_CONNECTION_POINT_NAME(5, "FS_O_CONNECTION_POINT_NAME", "FS_O_CONNECTION_POINT_NAME"),
    ST_I_PI_POINT_NAME(6, "ST_I_PI_POINT_NAME", "ST_I_PI_POINT_NAME"),
    FS_I_PI_POINT_NAME(7, "FS_I_PI_POINT_NAME", "FS_I_PI_POINT_NAME"),
    ST_O_PI_POINT_NAME(8, "ST_O_PI_POINT_NAME", "ST_O_PI_POINT_NAME"),
    FS_O_PI_POINT_NAME(9, "FS_O_PI_POINT_NAME", "FS_O_PI_POINT_NAME");

    /**
     * Lookup table for both get methods, holding every constant in declaration order. A constant
     * added to the enum but not here can never be found by get.
     */
    private static final BlockInterfaceType[] SUPPORTED_TYPES = new BlockInterfaceType[] {UNKNOWN, ST_PARAMETER_POINT_NAME, 
                                                                                          FS_PARAMETER_POINT_NAME, ST_I_CONNECTION_POINT_NAME, 
                                                                                          FS_I_CONNECTION_POINT_NAME, ST_O_CONNECTION_POINT_NAME, 
                                                                                          FS_O_CONNECTION_POINT_NAME, ST_I_PI_POINT_NAME,
                                                                                          FS_I_PI_POINT_NAME, ST_O_PI_POINT_NAME,
                                                                                          FS_O_PI_POINT_NAME};
    private final int value;
    private final String name;
    private final String literal;

    BlockInterfaceType(int value, String name, String literal) {
      this.value = value;
      this.name = name;
      this.literal = literal;
    }
    
    /**
     * Retrieves the <code>BlockInterfaceType</code> object with the specified <code>value</code>
     * @param value of the <code>BlockInterfaceType</code> object to be retrieved
     * @return <code>BlockInterfaceType</code> object
     */
    public static BlockInterfaceType get(int value) {
      // Codes are unique, so the first match is the only one. -1 resolves to UNKNOWN, while an
      // unlisted code such as 10 returns null rather than UNKNOWN.
      for (BlockInterfaceType type : SUPPORTED_TYPES) {
        if (type.getValue() == value) {
          return type;
        }
      }
      return null;
    }

    /**
     * Retrieves the <code>BlockInterfaceType</code> object with the specified <code>name</code>
     * @param name of the <code>BlockInterfaceType</code> object to be retrieved
     * @return <code>BlockInterfaceType</code> object
     */
    public static BlockInterfaceType get(String name) {
      for (BlockInterfaceType declaration : SUPPORTED_TYPES) {
        // Matching ignores case, so "st_i_pi_point_name" returns ST_I_PI_POINT_NAME. A null name
        // never matches because equalsIgnoreCase(null) is false, so the method then returns null.
        if (declaration.getName().equalsIgnoreCase(name)) {
          return declaration;
        }
      }
      return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.emf.common.util.Enumerator#getLiteral()
     */
    public String getLiteral() {
      return literal;
    }

    /* (non-Javadoc)
     * @see org.eclipse.emf.common.util.Enumerator#getName()
     */
    public String getName() {
      return name;
    }

    /* (non-Javadoc)
     * @see org.eclipse.emf.common.util.Enumerator#getValue()
     */
    public int getValue() {
      return value;
    }
    
    /**
     * @return <code>true</code> if the value is 0 or 1 or lies between 6 and 8, otherwise <code>false</code>
     */
    public boolean isPiVariable() {
        
        // True only for codes 0, 1, 6, 7 and 8, which are ST_PARAMETER_POINT_NAME,
        // FS_PARAMETER_POINT_NAME, ST_I_PI_POINT_NAME, FS_I_PI_POINT_NAME and ST_O_PI_POINT_NAME.
        // Code 9 (FS_O_PI_POINT_NAME) fails value < 9 and gives false, as do the connection codes
        // 2 to 5 and UNKNOWN.
        if (value >= 0 && value < 2 || value > 5 && value < 9) {
            
            return true;
        }
        
        return false;
    }

    /* (non-Javadoc)
     * @see java.lang.Enum#toString()
     */
    @Override
    public String toString() {
      return literal;
    }
}
