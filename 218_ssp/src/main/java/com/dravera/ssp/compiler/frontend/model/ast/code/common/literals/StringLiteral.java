/*
 * Literal node for string text. The constructor puts the token's text into both the raw token
 * string and the value, so the value keeps the text as written, quotes included if the token has
 * them, until setStringValue replaces it. A boolean marks wide-character strings. acceptWalker
 * routes the node to traverseStringLiteral.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class StringLiteral extends ALiteral {

    private static final long serialVersionUID = -2375288016187735903L;

    /*
     * ####################################################################
     * ATTRIBUTES
     * ####################################################################
     */

    private boolean wideCharacter = false;

    /**
     * Package-private, so other classes in this package can read or assign it directly, skipping
     * the interning that setStringValue applies.
     */
    String stringValue = "";

    public StringLiteral(final CToken token) {
        this.setTextCoordinates(token);
        this.setStringFromToken(token.getText());
        // Starts out equal to the token text. Any processed form has to be stored later through
        // setStringValue.
        this.stringValue = StringCache.intern(token.getText());
    }

    @Override
    public void acceptWalker(final IAstWalker walker) {
        walker.traverseStringLiteral(this);
    }

    public String getStringValue() {
        return this.stringValue;
    }

    public void setStringValue(final String stringValue) {
        // Interned through StringCache, as the token text is.
        this.stringValue = StringCache.intern(stringValue);
    }

    @Override
    public String toString() {
        String result = "[StringLiteral]" + "\n" + this.getClass().toString() + "\n";
        result += "Token String: " + this.getStringFromToken() + "\n";
        // The value is printed as it is stored, which may still be the raw token text.
        result += "Value: " + this.stringValue + "\n";
        final SourceLocation locationPointer = this.getLocation();
        if (locationPointer != null) {
            result += locationPointer.toString();
        } else
            result += "[No source location available]";

        return result;
    }

    /**
     * @return the wideCharacter
     */
    public boolean isWideCharacter() {
        // False unless setWideCharacter(true) was called. The constructor does not set it.
        return this.wideCharacter;
    }

    /**
     * @param wideCharacter the wideCharacter to set
     */
    public void setWideCharacter(final boolean wideCharacter) {
        this.wideCharacter = wideCharacter;
    }

}
