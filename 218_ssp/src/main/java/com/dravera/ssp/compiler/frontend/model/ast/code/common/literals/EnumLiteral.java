/*
 * Literal node for a named enum value. The token constructor stores position and raw text, while
 * the name and the numeric value are set later through their own setters. The no-argument
 * constructor leaves position, text and name unset. acceptWalker routes the node to
 * traverseEnumLiteral.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class EnumLiteral extends ALiteral {

    private static final long serialVersionUID = 2134038384195329632L;

    // ###########################################
    //               CONSTRUCTORS
    // ###########################################

    public EnumLiteral() {
    }

    /**
     * Only position and token text are filled here. The name and the number remain for a later
     * step to set.
     */
    public EnumLiteral(final CToken token) {
        this.setTextCoordinates(token);
        this.setStringFromToken(token.getText());
    }

    // ###########################################
    //                 ATTRIBUTES
    // ###########################################

    /**
     * This String denotes the name of the given enum value.
     */
    private String valueString;

    /**
     * This field stores the calculated numeric value for this enum literal.
     */
    private long value = 0;

    /**
     * Returns null until setValueString has been called.
     */
    public String getValueString() {
        return this.valueString;
    }

    /**
     * The name is passed through StringCache.intern, the same way ALiteral handles the token text.
     */
    public void setValueString(final String stringValue) {
        this.valueString = StringCache.intern(stringValue);
    }

    @Override
    public void acceptWalker(final IAstWalker walker) {
        walker.traverseEnumLiteral(this);
    }

    @Override
    public String toString() {
        String result = "[EnumLiteral]" + "\n" + this.getClass().toString() + "\n";
        result += "Token String: " + this.getStringFromToken() + "\n";
        // The dump shows the name, not the numeric value.
        result += "Value: " + this.getValueString() + "\n";
        final SourceLocation locationPointer = this.getLocation();
        if (locationPointer != null) {
            result += locationPointer.toString();
        } else
            result += "[No source location available]";

        return result;
    }

    /**
     * The numeric value starts at 0, so a literal that was never set reads as 0 and not as
     * missing.
     */
    public void setValue(final long value) {
        this.value = value;
    }

    /**
     * Returns 0 unless setValue stored another number.
     */
    public long getValue() {
        return this.value;
    }
}
