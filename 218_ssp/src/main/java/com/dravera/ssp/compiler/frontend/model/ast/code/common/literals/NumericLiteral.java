package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.parser.CToken;

import org.antlr.v4.runtime.Token;

/**
 * Base of the numeric literals, adding support for a sign written before the number.
 */
public abstract class NumericLiteral extends ALiteral {

    private static final long serialVersionUID = 1357752914948652511L;

    // ###########################################
    //               CONSTRUCTORS
    // ###########################################

    public NumericLiteral() {
    }

    public NumericLiteral(final CToken token) {
        this.setTextCoordinates(token);
        this.setStringFromToken(token.getText());
    }

    /**
     * This method adds the given token to the front of the literals string.
     * The method has
     * to be used to append the leading +/- of the literal to the literal.
     *
     * @param token
     */
    public void addLeadingSign(final Token token) {
        // Does nothing while no token text is stored or no sign token is given.
        if (this.getStringFromToken() != null && token != null) {
            // The sign is put before the stored text, e.g. "-" and "42" give "-42"; only the text
            // changes, not any numeric value.
            final String stringFromToken = token.getText()
                    + this.getStringFromToken();
            this.setStringFromToken(stringFromToken);
        }
    }
}
