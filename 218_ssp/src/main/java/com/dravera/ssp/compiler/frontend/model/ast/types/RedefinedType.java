/*
 * Alias type that stores a TypeReference to the type it renames and forwards most queries to that
 * target. getUnderlyingType follows chains of aliases down to the first type that is not a
 * RedefinedType. getTypeQualifier reports that resolved type's qualifier, while
 * getCurrentTypeQualifier still returns the qualifier held by the base class. While the target is
 * unresolved, the category predicates return false, the size is 0 and the qualifier is null, but
 * the two interface-string methods throw InternalCompilerException.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.INestingCalculation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * A Redefined type is a convenience type used for typedefs
 * and typealiases.
 *
 * this RedefinedType class stores a reference to the type it is redefining
 *
 */
public class RedefinedType extends AType {


    private static final long serialVersionUID = -602302013755563135L;
    private TypeReference redefinedType;

    public RedefinedType() {
        super(ETypes.REDEFINED);
    }

    /**
     * Takes both the source position and the type name from the name token.
     */
    public RedefinedType(CToken nameToken) {
        super(ETypes.REDEFINED);
        this.setTextCoordinates(nameToken);
        this.setTypeName(nameToken.getText());
    }

    public TypeReference getRedefinedType() {
        return redefinedType;
    }

    public void setRedefinedType(TypeReference aliasedType) {
        this.redefinedType = aliasedType;
    }

    @Override
    public ETypes getTypeQualifier() {
        // Stays null when the alias chain cannot be resolved. Example: with A aliasing B and B
        // aliasing a REAL type, A reports REAL, not REDEFINED.
        ETypes retVal = null;

        IType referencedType = this.getUnderlyingType();
        if (referencedType != null) {
            retVal = referencedType.getTypeQualifier();
        }

        return retVal;
    }

    public ETypes getCurrentTypeQualifier() {
        // Bypasses the resolving override and returns the qualifier stored in the base class.
        return super.getTypeQualifier();
    }

    public IType getUnderlyingType() {
        IType retVal = null;

        if (redefinedType != null) {
            retVal = redefinedType.getReferencedType();
            // Recursing makes a chain of any length collapse to its final target: A to B to INT
            // yields INT, never B.
            if (retVal instanceof RedefinedType) {
                retVal = ((RedefinedType) retVal).getUnderlyingType();
            }
        }

        return retVal;
    }

    /**
     * Reads the failsafe flag from the TypeReference that points at the first non-alias type, not
     * from the type itself.
     */
    public boolean isUnderlyingTypeFailsafe() {
        boolean failsafe = false;

        if (redefinedType != null) {
            IType referencedType = redefinedType.getReferencedType();
            if (referencedType instanceof RedefinedType) {
                failsafe = ((RedefinedType) referencedType).isUnderlyingTypeFailsafe();
            } else {
                // Also reached when the reference is unresolved (its referenced type is null), so
                // the flag of the direct reference is used in that case.
                failsafe = redefinedType.isFailSafe();
            }
        }

        return failsafe;
    }

    @Override
    public void acceptWalker(IAstWalker eqlWalker) {
        eqlWalker.traverseRedefinedType(this);
    }

    @Override
    public String toString() {
        String retVal = "[RedefinedType]\n";
        retVal += this.getClass().toString() + "\n";
        retVal += getImplicitMarker();
        retVal += "Name: " + getTypeName() + "\n";
        retVal += describeLocation();

        if (getRedefinedType() != null && getRedefinedType().getReferencedType() != null) {
            // Appends the target's name without a trailing newline, and only when the target is
            // resolved.
            retVal += getRedefinedType().getReferencedType().getTypeName();
        }

        return retVal;
    }

    @Override
    public boolean isAnyBit() {
        boolean retVal = false;

        if (redefinedType != null && redefinedType.getReferencedType() != null) {
            retVal = redefinedType.getReferencedType().isAnyBit();
        }

        return retVal;
    }

    @Override
    public boolean isAnyDate() {
        boolean retVal = false;

        if (redefinedType != null && redefinedType.getReferencedType() != null) {
            retVal = redefinedType.getReferencedType().isAnyDate();
        }

        return retVal;
    }

    @Override
    public boolean isAnyDerived() {
        boolean retVal = false;

        if (redefinedType != null && redefinedType.getReferencedType() != null) {
            retVal = redefinedType.getReferencedType().isAnyDerived();
        }

        return retVal;
    }

    @Override
    public boolean isAnyElementary() {
        // Built from this class's own forwarding predicates, so every part is answered by the
        // aliased type.
        return isAnyMagnitude() || isAnyBit() || isAnyString() || isAnyDate();
    }

    @Override
    public boolean isAnyInt() {
        boolean retVal = false;

        if (redefinedType != null && redefinedType.getReferencedType() != null) {
            retVal = redefinedType.getReferencedType().isAnyInt();
        }

        return retVal;
    }

    @Override
    public boolean isAnyFixed() {
        boolean retVal = false;

        if (redefinedType != null && redefinedType.getReferencedType() != null) {
            retVal = redefinedType.getReferencedType().isAnyFixed();
        }

        return retVal;
    }

    @Override
    public boolean isAnyMagnitude() {
        // isAnyNum and isTime both forward to the target, so an alias of a time type counts as a
        // magnitude here.
        return isAnyNum() || isTime();
    }

    @Override
    public boolean isAnyNum() {
        // A type counts as numeric if the target answers true to any of the real, integer or fixed
        // checks.
        return isAnyReal() || isAnyInt() || isAnyFixed();
    }

    @Override
    public boolean isAnyReal() {
        boolean retVal = false;

        if (redefinedType != null && redefinedType.getReferencedType() != null) {
            retVal = redefinedType.getReferencedType().isAnyReal();
        }

        return retVal;
    }

    @Override
    public boolean isAnyString() {
        boolean retVal = false;

        if (redefinedType != null && redefinedType.getReferencedType() != null) {
            retVal = redefinedType.getReferencedType().isAnyString();
        }

        return retVal;
    }

    @Override
    public boolean isTime() {
        boolean retVal = false;

        if (redefinedType != null && redefinedType.getReferencedType() != null) {
            retVal = redefinedType.getReferencedType().isTime();
        }

        return retVal;
    }

    @Override
    public int getTypeSize() {
        int retVal = 0;

        if (redefinedType != null && redefinedType.getReferencedType() != null) {
            // The size comes from the direct target, which recurses again if that target is itself
            // an alias. It is 0 when the target is unresolved.
            retVal = redefinedType.getReferencedType().getTypeSize();
        }

        return retVal;
    }

    @Override
    public String getInterfaceString() throws InternalCompilerException {
        IType type = getUnderlyingType();
        if (type != null) {
            return type.getInterfaceString();
        } else {
            // Unlike the predicates, an unresolved alias is an error here, because no interface
            // text can be produced for it.
            throw new InternalCompilerException("Model consistency violated: Unresolved type redefinition in type " + this.getTypeName());
        }
    }

    @Override
    public String getDataAccessInterfaceString() throws InternalCompilerException {
        IType type = getUnderlyingType();
        if (type != null) {
            return type.getDataAccessInterfaceString();
        } else {
            throw new InternalCompilerException("Model consistency violated: Unresolved type redefinition in type " + this.getTypeName());
        }
    }

    @Override
    public int getNestingLevel(INestingCalculation ruleset) {
        return ruleset.calcNestingLevel(this);
    }
}
