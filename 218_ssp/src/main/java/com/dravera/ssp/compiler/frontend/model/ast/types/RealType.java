/*
 * Elementary type that answers true to isAnyReal and is handed to walkers through
 * traverseRealType.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

public class RealType extends ElementaryType {

    private static final long serialVersionUID = 3401768978176559488L;

    public RealType(ETypes type) {
        super(type);
    }

    @Override
    public boolean matches(IType type) {
        // Requires both an exact RealType instance and an equal qualifier, so two RealTypes with
        // different ETypes never match.
        return type instanceof RealType && type.getTypeQualifier() == getTypeQualifier();
    }

    @Override
    public void acceptWalker(IAstWalker eqlWalker) {
        eqlWalker.traverseRealType(this);
    }

    @Override
    public String toString() {
        String retVal = "[RealType]\n";
        retVal += this.getClass().toString() + "\n";
        retVal += "Name: " + getTypeName() + "\n";
        retVal += describeLocation();

        return retVal;
    }

    @Override
    public boolean isAnyReal() {
        return true;
    }
}
