/*
 * Literal node built from a parser token. The constructor stores the token's position and interned
 * text. The BigInteger value stays null until setValue supplies it. acceptWalker routes the node
 * to traverseDateLiteral, and toString dumps the token text, the value and the location.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.math.BigInteger;

public class DateLiteral extends ADurationLiteral {

    private static final long serialVersionUID = -2168320472871534247L;

    // ###########################################
    //               CONSTRUCTORS
    // ###########################################

    public DateLiteral(final CToken token) {
        // The token provides both the source coordinates and the raw text, so this literal needs
        // no other input to be placed.
        this.setTextCoordinates(token);
        this.setStringFromToken(token.getText());
    }

    // ###########################################
    //                 ATTRIBUTES
    // ###########################################

    private BigInteger value;

    @Override
    public String toString() {
        String result = "[DateLiteral]" + "\n" + this.getClass().toString() + "\n";
        result += "Token String: " + this.getStringFromToken() + "\n";
        // An unset value prints as "null" because string concatenation converts a null reference
        // to that word.
        result += "Value: " + this.value + "\n";
        final SourceLocation locationPointer = this.getLocation();
        if (locationPointer != null) {
            // A placeholder is used when the location is null.
            result += locationPointer.toString();
        } else
            result += "[No source location available]";

        return result;
    }

    @Override
    public void acceptWalker(final IAstWalker walker) {
        walker.traverseDateLiteral(this);
    }

    @Override
    public BigInteger getValue() {
        // Returns null before setValue is called, because the field has no initializer.
        return this.value;
    }

    @Override
    public void setValue(final BigInteger value) {
        this.value = value;
    }
}
