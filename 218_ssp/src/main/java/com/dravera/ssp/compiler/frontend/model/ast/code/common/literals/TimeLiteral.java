/*
 * Duration literal node whose BigInteger value starts at zero, not null as in DateLiteral and
 * TimeOfDayLiteral. The token constructor records only position and interned text, and setValue
 * supplies the number. acceptWalker routes the node to traverseTimeLiteral, and toString dumps the
 * text, the value and the location.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.math.BigInteger;

public class TimeLiteral extends ADurationLiteral {

    private static final long serialVersionUID = -7928712817870930206L;

    // ###########################################
    //               CONSTRUCTORS
    // ###########################################

    public TimeLiteral(final CToken token) {
        // The value is not derived from the token here, so it stays zero until setValue runs.
        this.setTextCoordinates(token);
        this.setStringFromToken(token.getText());
    }

    // ###########################################
    //                 ATTRIBUTES
    // ###########################################

    private BigInteger value = new BigInteger("0");

    @Override
    public String toString() {
        String result = "[TimeLiteral]" + "\n" + this.getClass().toString() + "\n";
        result += "Token String: " + this.getStringFromToken() + "\n";
        // A literal whose value was never set prints "Value: 0".
        result += "Value: " + this.value + "\n";
        final SourceLocation locationPointer = this.getLocation();
        if (locationPointer != null) {
            // A placeholder is used when no location was set.
            result += locationPointer.toString();
        } else
            result += "[No source location available]";

        return result;
    }

    @Override
    public void acceptWalker(final IAstWalker walker) {
        walker.traverseTimeLiteral(this);
    }

    @Override
    public BigInteger getValue() {
        // Returns zero before setValue, never null unless null was passed in.
        return this.value;
    }

    @Override
    public void setValue(final BigInteger value) {
        this.value = value;
    }
}
