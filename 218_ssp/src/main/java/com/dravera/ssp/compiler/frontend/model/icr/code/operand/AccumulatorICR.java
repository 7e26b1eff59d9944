/*
 * Names a numbered accumulator variable used as an operand, with a level, a type and an optional
 * symbol reference. Its C form is the variable name plus a member chosen by type, so one
 * accumulator holds values of several types under different member names. Redefined types are
 * unwrapped to their underlying type whenever the type is set, which keeps the member name tied to
 * the base type.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ASymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class AccumulatorICR extends AICRNode implements IICROperand {

    private final int accuLevel;
    private final ASymbolReference reference;
    private IType type;

    public AccumulatorICR(int level, IType type) {
        this(level, type, null);
    }

    public AccumulatorICR(int level, IType type, ASymbolReference reference) {
        this.accuLevel = level;
        this.setType(type);
        this.reference = reference;
    }

    @Override
    public String toString(int indent) {
        // For level 2 with a type named "INT", this yields "__accu_2._int".
        return "__accu_" + accuLevel + "._" + type.getTypeName().toLowerCase();
    }

    public String getVariableName() {
        return "__accu_" + accuLevel;
    }

    public int getAccuLevel() {
        return accuLevel;
    }

    @Override
    public boolean isPointer() {
        return type.getTypeQualifier() == ETypes.TADDRESS;
    }

    @Override
    public int getTypeSize() {
        return -1;
    }

    @Override
    public boolean canBeUsedAsReference() {
        return true;
    }

    @Override
    public IType getType() {
        return type;
    }

    public void setType(IType type) {
        // The constructor also routes through this method, so construction and later updates
        // unwrap in the same way.
        if (type instanceof RedefinedType) {
            this.type = ((RedefinedType) type).getUnderlyingType();
        } else {
            this.type = type;
        }
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseAccumulatorICR(this);
    }

    public boolean hasReference() {
        return reference != null;
    }

    public ASymbolReference getReference()  {
        return reference;
    }

}
