/*
 * Maps variable declaration kinds to fixed integer codes from -1 to 21 and to names, through EMF's
 * Enumerator interface. Apart from UNKNOWN, the constants come in FS_/ST_ pairs with consecutive
 * codes, and FS_ takes the even code. The two static get methods scan SUPPORTED_DECLARATIONS to
 * turn a stored code or name back into a constant, returning null when nothing matches.
 * isPIVariable classifies a constant by its code range alone, and getName, getLiteral and toString
 * all return the constant's identifier.
 */
package com.dravera.pas.services.core.logic.beans;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Types of declaration for the variables.
 */
public enum VariableDeclaration implements Enumerator {

    UNKNOWN(-1, "UNKNOWN", "UNKNOWN"),
    FS_NOT_PI_GLOBAL_SYMBOLIC(0, "FS_NOT_PI_GLOBAL_SYMBOLIC", "FS_NOT_PI_GLOBAL_SYMBOLIC"),
    ST_NOT_PI_GLOBAL_SYMBOLIC(1, "ST_NOT_PI_GLOBAL_SYMBOLIC", "ST_NOT_PI_GLOBAL_SYMBOLIC"),
    FS_I_PI_GLOBAL_DIRECT(2, "FS_I_PI_GLOBAL_DIRECT", "FS_I_PI_GLOBAL_DIRECT"),
    ST_I_PI_GLOBAL_DIRECT(3, "ST_I_PI_GLOBAL_DIRECT", "ST_I_PI_GLOBAL_DIRECT"),
    FS_O_PI_GLOBAL_DIRECT(4, "FS_O_PI_GLOBAL_DIRECT", "FS_O_PI_GLOBAL_DIRECT"),
    ST_O_PI_GLOBAL_DIRECT(5, "ST_O_PI_GLOBAL_DIRECT", "ST_O_PI_GLOBAL_DIRECT"),
    FS_NOT_PI_SYMBOLIC(6, "FS_NOT_PI_SYMBOLIC", "FS_NOT_PI_SYMBOLIC"),
    ST_NOT_PI_SYMBOLIC(7, "ST_NOT_PI_SYMBOLIC", "ST_NOT_PI_SYMBOLIC"),
    FS_I_PI_DIRECT(8, "FS_I_PI_DIRECT", "FS_I_PI_DIRECT"),
    ST_I_PI_DIRECT(9, "ST_I_PI_DIRECT", "ST_I_PI_DIRECT"),
    FS_O_PI_DIRECT(10, "FS_O_PI_DIRECT", "FS_O_PI_DIRECT"),
    ST_O_PI_DIRECT(11, "ST_O_PI_DIRECT", "ST_O_PI_DIRECT"),
    FS_INPUT(12, "FS_INPUT", "FS_INPUT"),
    ST_INPUT(13, "ST_INPUT", "ST_INPUT"),
    FS_OUTPUT(14, "FS_OUTPUT", "FS_OUTPUT"),
    ST_OUTPUT(15, "ST_OUTPUT", "ST_OUTPUT"),
    FS_IN_OUT(16, "FS_IN_OUT", "FS_IN_OUT"),
    ST_IN_OUT(17, "ST_IN_OUT", "ST_IN_OUT"),
    FS_EXTERNAL(18, "FS_EXTERNAL", "FS_EXTERNAL"),
    ST_EXTERNAL(19, "ST_EXTERNAL", "ST_EXTERNAL"),
    FS_TEMP(20, "FS_TEMP", "FS_TEMP"),
    ST_TEMP(21, "ST_TEMP", "ST_TEMP");

    /**
     * Lookup table for both get methods, listing every constant in declaration order. A constant
     * missing here could not be reached through get even though values() contains it.
     */
    private static final VariableDeclaration[] SUPPORTED_DECLARATIONS = new VariableDeclaration[] {UNKNOWN, FS_NOT_PI_GLOBAL_SYMBOLIC, 
                                                            ST_NOT_PI_GLOBAL_SYMBOLIC, FS_I_PI_GLOBAL_DIRECT, 
                                                            ST_I_PI_GLOBAL_DIRECT, FS_O_PI_GLOBAL_DIRECT, 
                                                            ST_O_PI_GLOBAL_DIRECT, FS_NOT_PI_SYMBOLIC, 
                                                            ST_NOT_PI_SYMBOLIC, FS_I_PI_DIRECT, 
                                                            ST_I_PI_DIRECT, FS_O_PI_DIRECT, 
                                                            ST_O_PI_DIRECT, FS_INPUT, 
                                                            ST_INPUT, FS_OUTPUT, 
                                                            ST_OUTPUT, FS_IN_OUT, 
                                                            ST_IN_OUT, FS_EXTERNAL, 
                                                            ST_EXTERNAL, FS_TEMP,
                                                            ST_TEMP};
    /**
     * The Enumerator view of a constant: value is the numeric code, while name and literal both
     * hold the identifier text.
     */
    private final int value;
    private final String name;
    private final String literal;

    VariableDeclaration(int value, String name, String literal) {
      this.value = value;
      this.name = name;
      this.literal = literal;
    }

    /**
     * Retrieves the <code>VariableDeclaration</code> object with the specified <code>value</code>
     * @param value of the <code>VariableDeclaration</code> object to be retrieved
     * @return <code>VariableDeclaration</code> object
     */
    public static VariableDeclaration get(int value) {
        
        // Each code occurs once, so the scan returns the single match. -1 yields UNKNOWN, but an
        // unlisted code such as 22 yields null, so callers must handle null.
        for (VariableDeclaration type : SUPPORTED_DECLARATIONS) {
          if (type.getValue() == value) {
            return type;
          }
        }
        return null;
    }

    /**
     * Retrieves the <code>VariableDeclaration</code> object with the specified <code>name</code>
     * @param name of the <code>VariableDeclaration</code> object to be retrieved
     * @return <code>VariableDeclaration</code> object
     */
    public static VariableDeclaration get(String name) {
        
        for (VariableDeclaration declaration : SUPPORTED_DECLARATIONS) {
          // Case is ignored, so "fs_temp" finds FS_TEMP. A null or unknown name matches nothing
          // and the method returns null.
          if (declaration.getName().equalsIgnoreCase(name)) {
            return declaration;
          }
        }
        return null;
    }
    
    /**
     * @return <code>true</code> if the type represents one of the "PI" types, otherwise <code>false</code>
     */
    public boolean isPIVariable() {
        
        // Codes 2 to 5 are the input and output PI_GLOBAL_DIRECT kinds, and codes 8 to 11 are the
        // input and output PI_DIRECT kinds. For example, ST_I_PI_DIRECT (9) gives true, while
        // FS_NOT_PI_SYMBOLIC (6), FS_INPUT (12) and UNKNOWN (-1) give false. Renumbering the
        // constants changes this result.
        if (value >= 2 && value <= 5 || value >= 8 && value <= 11) {
            
            return true;
        }
        
        return false;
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

    /* (non-Javadoc)
     * @see java.lang.Enum#toString()
     */
    @Override
    public String toString() {
      return literal;
    }
}
