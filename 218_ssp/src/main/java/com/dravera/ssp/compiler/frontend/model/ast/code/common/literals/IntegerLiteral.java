/*
 * Numeric literal node that keeps an arbitrary-size BigInteger value and the radix it was written
 * in. Both start at defaults, zero and 10, until callers set them. The token constructor stores
 * only position and interned text. acceptWalker routes the node to traverseIntegerLiteral.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.math.BigInteger;

public class IntegerLiteral extends NumericLiteral {

    private static final long serialVersionUID = 6450849579088941844L;

    // ###########################################
    //               CONSTRUCTORS
    // ###########################################

    public IntegerLiteral() {
    }

    public IntegerLiteral(final CToken token) {
        this.setTextCoordinates(token);
        this.setStringFromToken(token.getText());
    }

    // ###########################################
    //                 ATTRIBUTES
    // ###########################################

    private int base = 10;

    /**
     * BigInteger holds values beyond the long range exactly, for example 2^64, which a long cannot
     * hold.
     */
    private BigInteger value = BigInteger.ZERO;

    public BigInteger getValue() {
        return this.value;
    }

    /**
     * Stores the reference as given, with no check for null or range.
     */
    public void setValue(final BigInteger value) {
        this.value = value;
    }

    @Override
    public void acceptWalker(final IAstWalker walker) {
        walker.traverseIntegerLiteral(this);
    }

    @Override
    public String toString() {
        String result = "[IntegerLiteral]" + "\n" + this.getClass().toString() + "\n";
        result += "Token String: " + this.getStringFromToken() + "\n";
        // The value always prints in decimal whatever the base is. For example, 255 set with base
        // 16 prints as "255".
        result += "Value: " + this.value + "\n";
        final SourceLocation locationPointer = this.getLocation();
        if (locationPointer != null) {
            result += locationPointer.toString();
        } else
            result += "[No source location available]";

        return result;
    }

    /**
     * Represents the numeric base of this literal eg. 10 or 16.
     *
     * @return base
     */
    public int getBase() {
        // Returns 10 unless setBase was called. getValue and toString do not read it.
        return this.base;
    }

    /**
     * Represents the numeric base of this literal eg. 10 or 16.
     *
     * @param base
     */
    public void setBase(final int base) {
        // There is no range check, so any int is accepted as the base.
        this.base = base;
    }
}
