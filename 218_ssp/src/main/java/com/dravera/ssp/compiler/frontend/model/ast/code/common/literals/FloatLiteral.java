/*
 * Numeric literal node that holds its value as a double starting at 0. The token constructor
 * records position and interned text only, and setValue supplies the number. acceptWalker routes
 * the node to traverseFloatLiteral, and toString dumps the text, the value and the location.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class FloatLiteral extends NumericLiteral {

    private static final long serialVersionUID = 9211992157403455606L;

    // ###########################################
    //               CONSTRUCTORS
    // ###########################################

    public FloatLiteral() {
    }

    /**
     * The token text is kept as written, and the double is not derived from it here.
     */
    public FloatLiteral(final CToken token) {
        this.setTextCoordinates(token);
        this.setStringFromToken(token.getText());
    }

    // ###########################################
    //                 ATTRIBUTES
    // ###########################################

    private double value = 0;

    /**
     * Returns 0.0 until setValue stores a number.
     */
    public double getValue() {
        return this.value;
    }

    public void setValue(final double value) {
        this.value = value;
    }

    @Override
    public void acceptWalker(final IAstWalker walker) {
        walker.traverseFloatLiteral(this);
    }

    @Override
    public String toString() {
        String result = "[FloatLiteral]" + "\n" + this.getClass().toString() + "\n";
        result += "Token String: " + this.getStringFromToken() + "\n";
        // The double prints with Java's default conversion, for example 2.5 as "2.5" and 1e10 as
        // "1.0E10".
        result += "Value: " + this.value + "\n";
        final SourceLocation locationPointer = this.getLocation();
        // A placeholder is used when the location is null.
        if (locationPointer != null) {
            result += locationPointer.toString();
        } else
            result += "[No source location available]";

        return result;
    }
}
