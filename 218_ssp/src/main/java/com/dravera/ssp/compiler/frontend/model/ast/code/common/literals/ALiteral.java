package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 * Base of all literal nodes; a literal is always constant and takes its type only from a declared
 * type reference.
 */
public abstract class ALiteral extends AAstNode implements IOperand {

    private static final long serialVersionUID = -5560117840935985886L;

    // ###########################################
    //                 ATTRIBUTES
    // ###########################################

    /**
     * This String represents the literal as read from the source file eg. with
     * all the leading digits.
     */
    private String stringFromToken;

    /**
     * This field links the
     * {@link com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference
     * TypeReference}
     * to the literal if it's type was already determined by declaration.
     * Otherwise it is
     * <code>null</code>.
     */
    private TypeReference definedType;

    public String getStringFromToken() {
        return this.stringFromToken;
    }

    public void setStringFromToken(final String stringFromToken) {
        // Interned so that equal token texts across many literal nodes share one String instance.
        this.stringFromToken = StringCache.intern(stringFromToken);
    }

    public TypeReference getDefinedType() {
        return this.definedType;
    }

    public void setDefinedType(final TypeReference definedType) {
        this.definedType = definedType;
    }

    /**
     * True only after a type reference was set; null means the type has not been fixed by a
     * declaration.
     */
    public boolean hasDefinedType() {
        return this.definedType != null;
    }

    @Override
    public boolean isConstant() {
        // Literals never change at run time, so every subclass counts as a constant operand.
        return true;
    }

    @Override
    public IType getType() {
        // Stays null when no type was declared, so callers must expect a null type.
        IType result = null;
        if (this.definedType != null) {
            result = this.definedType.getReferencedType();
        }
        return result;
    }
}
