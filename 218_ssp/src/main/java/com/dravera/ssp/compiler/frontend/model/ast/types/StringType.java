/*
 * String type for STRING or WSTRING with a maximum length. The wide flag comes from the qualifier
 * passed to the constructor but can be changed later by setWideString. getInterfaceString encodes
 * the wide flag and the maximum length, and getDataAccessInterfaceString returns the same text.
 * getTypeSize is not supported and records an internal-error problem.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.INestingCalculation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * String type (STRING or WSTRING) with a maximum length.
 */
public class StringType extends AType {


    private static final long serialVersionUID = 899858547247563102L;
	private boolean wideString = false;
    /**
     * Stays 0 until setMaximumLength is called.
     */
    private int maximumLength;

    public StringType(ETypes type, CToken startToken) {
        super(type);
        // True only for the WSTRING qualifier; any other qualifier yields a narrow string.
        this.wideString = type == ETypes.WSTRING;
        this.setTypeName(type.getTypeName());
        super.setTextCoordinates(startToken);
    }

    public boolean isWideString() {
        return wideString;
    }

    public void setWideString(boolean isWideString) {
        this.wideString = isWideString;
    }

    public int getMaximumLength() {
        return maximumLength;
    }

    public void setMaximumLength(int maximumLength) {
        // The value is not range-checked and is written into the interface string exactly as
        // given.
        this.maximumLength = maximumLength;
    }

    @Override
    public void acceptWalker(IAstWalker eqlWalker) {
        eqlWalker.traverseStringType(this);
    }

    @Override
    public String toString() {
        String retVal = "[StringType]\n";
        retVal += this.getClass().toString() + "\n";
        retVal += getImplicitMarker();
        retVal += "Name: " + getTypeName() + "\n";
        retVal += describeLocation();

        return retVal;
    }

    @Override
    public boolean isAnyString() {
        return true;
    }

    /*
     * Not supported for string types; reports an internal error and returns 0.
     */
    @Override
    public int getTypeSize() {
        addProblem(EProblemType.INTERNAL_ERROR, "'getTypeSize' Not implemented for String type!!");
        return 0;
    }

    /*
     * Format: [#<STRING|WSTRING>#$<maximum length>$]
     */
    @Override
    public String getInterfaceString() throws InternalCompilerException {
        StringBuilder retVal = new StringBuilder();

        retVal.append("[#");
        // Uses the wide flag rather than the stored qualifier, so calling setWideString(true) on a
        // STRING type makes this emit WSTRING.
        retVal.append(wideString ? ETypes.WSTRING : ETypes.STRING);
        retVal.append("#");
        retVal.append("$");
        // With a maximum length of 80, the string ends in "#$80$]".
        retVal.append(maximumLength);
        retVal.append("$");
        retVal.append("]");

        return retVal.toString();
    }

    /*
     * Same as the interface string.
     */
    @Override
    public String getDataAccessInterfaceString() throws InternalCompilerException {
        return getInterfaceString();
    }

    @Override
    public int getNestingLevel(INestingCalculation ruleset) {
        return ruleset.calcNestingLevel(this);
    }
}
