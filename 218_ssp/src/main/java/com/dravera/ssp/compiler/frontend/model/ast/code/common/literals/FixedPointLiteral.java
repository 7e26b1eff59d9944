/*
 * Numeric literal node whose BigInteger value starts at zero. The token constructor stores only
 * position and interned text, and setValue supplies the number. acceptWalker routes the node to
 * traverseFixedPointLiteral, and toString dumps the text, the value and the location.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.math.BigInteger;

public class FixedPointLiteral extends NumericLiteral {

    private static final long serialVersionUID = -227755138819900854L;

    // ###########################################
    //               CONSTRUCTORS
    // ###########################################

    public FixedPointLiteral() {
    }

    /**
     * The value is not parsed from the token here, so it stays zero until setValue runs.
     */
    public FixedPointLiteral(final CToken token) {
        this.setTextCoordinates(token);
        this.setStringFromToken(token.getText());
    }

    // ###########################################
    //                 ATTRIBUTES
    // ###########################################

    private BigInteger value = BigInteger.ZERO;

    /**
     * Returns BigInteger.ZERO unless a value was set.
     */
    public BigInteger getValue() {
        return this.value;
    }

    public void setValue(final BigInteger value) {
        // The reference is stored as given, with no null check. A null would print as "null" in
        // toString.
        this.value = value;
    }

    @Override
    public void acceptWalker(final IAstWalker walker) {
        walker.traverseFixedPointLiteral(this);

    }

    @Override
    public String toString() {
        // The class line that follows the header names the concrete class.
        String result = "[FloatLiteral]" + "\n" + this.getClass().toString() + "\n";
        result += "Token String: " + this.getStringFromToken() + "\n";
        result += "Value: " + this.value + "\n";
        final SourceLocation locationPointer = this.getLocation();
        // A placeholder is used when no location was set.
        if (locationPointer != null) {
            result += locationPointer.toString();
        } else
            result += "[No source location available]";

        return result;
    }
}
