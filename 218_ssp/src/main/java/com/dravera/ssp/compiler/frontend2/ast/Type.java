package com.dravera.ssp.compiler.frontend2.ast;

import java.io.Serializable;

/**
 * Lower level type used within symbol table.
 */
public class Type implements Serializable {

	private static final long serialVersionUID = -1549953764691614279L;
	
	/**
	 * Holds a Token type code, so toString and every is*() test work against Token's constants.
	 */
	private final int type;
    /**
     * Back reference to the owning symbol. The comparator uses its name to recognise the
     * accumulator; it may be null.
     */
    protected Symbol symbol;

    /**
     * Constructor.
     * 
     * @param type 			internal type encoded as integer.
     */
    public Type(final int type) {
        this.type = type;
    }

    /**
     * Internal token type getter.
     * 
     * @return				Internal type
     */
    public int getType() {
        return this.type;
    }

    /**
     * Symbol setter.
     * 
     * @param symbol 		Pointer to the symbol
     */
    public void setSymbol(final Symbol symbol) {
        this.symbol = symbol;
    }

    /**
     * @return Returns the symbol.
     */
    public Symbol getSymbol() {
        return symbol;
    }

    /**
     * Converts type to string.
     *
     * @return			String representation of the type.
     */
	@Override
    public String toString() {
        // Throws InternalCompilerException when the code has no spelling in Token.toString.
        return new Token(this.type).toString();
    }

    /**
     * Tells if current type is any string.
     * 
     * @return			Is a string, or not.
     */
    public boolean isString() {
		return this.type == Token.STRING || this.type == Token.WSTRING;
	}

    /**
     * Tells if current type is any int.
     * 
     * @return			Is an integer, or not
     */
    public boolean isAnyInt() {
		// Covers the signed and unsigned integers and their SAFE counterparts. FIXED types are not
		// counted here; they have their own test, isAnyFixed.
		return (this.type == Token.SINT) || (this.type == Token.INT) || (this.type == Token.DINT) || (this.type == Token.LINT) ||
		       (this.type == Token.USINT) || (this.type == Token.UINT) || (this.type == Token.UDINT) || (this.type == Token.ULINT) ||
		       (this.type == Token.SAFESINT) || (this.type == Token.SAFEINT) || (this.type == Token.SAFEDINT) || (this.type == Token.SAFELINT) ||
		       (this.type == Token.SAFEUSINT) || (this.type == Token.SAFEUINT) || (this.type == Token.SAFEUDINT) || (this.type == Token.SAFEULINT);
	}

    /**
     * Tells if current type is any bit.
     * 
     * @return			Is a bit, or not
     */
    public boolean isAnyBit() {
		// BOOL is counted among the bit types.
		return (this.type == Token.BOOL) || (this.type == Token.BYTE) || (this.type == Token.WORD) || (this.type == Token.DWORD) || (this.type == Token.LWORD) ||
			   (this.type == Token.SAFEBOOL) || (this.type == Token.SAFEBYTE) || (this.type == Token.SAFEWORD) || (this.type == Token.SAFEDWORD) || (this.type == Token.SAFELWORD);
	}
	
    /**
     * Tells if current type is any fixed.
     * 
     * @return			is a fixed, or not
     */
    public boolean isAnyFixed() {
		return (this.type == Token.FIXED) || (this.type == Token.LFIXED) ||
		       (this.type == Token.SAFEFIXED) || (this.type == Token.SAFELFIXED);
	}
	
    /**
     * Tells if current type is any date.
     * 
     * @return			is a date, or not.
     */
    public boolean isAnyDate() {
		// TOD and DT are short forms listed next to their long names, so either spelling matches.
		return (this.type == Token.DATE_AND_TIME) || (this.type == Token.DATE) || (this.type == Token.TIME_OF_DAY) || (this.type == Token.TOD) || (this.type == Token.DT);
	}
	
    /**
     * Tells if current type is any real number.
     * 
     * @return			is a real, or not.
     */
    public boolean isAnyReal() {
		return (this.type == Token.REAL) || (this.type == Token.LREAL) || (this.type == Token.SAFEREAL) || (this.type == Token.SAFELREAL);
	}
	
    /**
     * Tells if current type is a time.
     * 
     * @return			is a time, or not.
     */
    public boolean isTime() {
		return (this.type == Token.TIME) || (this.type == Token.SAFETIME);
	}
	
    /**
     * Tells if current type is a POU.
     * 
     * @return			is a POU, or not.
     */
    public boolean isPou() {
		return (this.type == Token.PROGRAM) || (this.type == Token.FUNCTION) || (this.type == Token.FUNCTION_BLOCK);
	}
	
    /**
     * Tells if current type is an accumulator.
     * 
     * @return			is an accumulator type.
     */
    public boolean isAccu() {
		return (this.type == Token.ACCUMULATOR);
	}
	
    /**
     * Tells if current is an elementary type.
     * 
     * @return			is an elementary type, or not.
     */
    public boolean isElementary() {
		// Composite types, POUs and the accumulator are not elementary.
		return isAnyBit() || isAnyDate() || isAnyInt() || isAnyReal() || isTime() || isString() || isAnyFixed();
	}
	
    /**
     * Tells if current is failsafe type.
     * 
     * @return			is failsafe, or not.
     */
    public boolean isFailsafe() {
		// A range test, so it depends on the SAFE codes staying contiguous in Token.
		return (this.type >= Token.SAFEBOOL) && (this.type <= Token.SAFELFIXED);
	}
	
    /**
     * Tells if current type is redefined.
     * 
     * @return			always false.
     */
	public boolean isRedefined() {
		// The base type always returns false; subclasses may return true.
		return false;
	}
	
}
