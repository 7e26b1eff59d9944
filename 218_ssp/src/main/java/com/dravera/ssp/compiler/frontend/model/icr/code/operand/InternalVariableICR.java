/*
 * Represents a compiler-generated temporary that holds intermediate values of an expression. Its
 * name is fixed at construction from the prefix text, an underscore and the numeric id, and it is
 * printed lower-cased with no indent.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class InternalVariableICR extends AICRNode  implements IICROperand{                                                                   /* Temporary variables are used internally to store */
                                                                                                                        /* and manipulate intermediate values in expressions */
    private String    name;                                                                                /* Name of this temporary variable */
    private IType     type;                                                                 /* Datatype of this temporary variable */
    private boolean   pointer;
    private ETemporaryVariablePrefix prefix;

    /**
     * With a prefix whose text is TMP and varId 3, the name is TMP_3 and toString prints tmp_3.
     */
    public InternalVariableICR(boolean pointer, IType type, ETemporaryVariablePrefix prefix, int varId){
        this.pointer = pointer;
        this.type = type;
        this.name = prefix.getPrefix() + "_" + varId;
        this.prefix = prefix;
    }

    @Override
    public String toString(int indent) {
        return name.toLowerCase();
    }

    @Override
    public boolean isPointer() {
        return pointer;
    }

    @Override
    public int getTypeSize() {
        // A pointer temporary reports 4 bytes whatever its pointed-to type, so the declared type
        // only sizes non-pointer temporaries.
        if(pointer){
            return 4;
        }
        return type.getTypeSize();
    }

    @Override
    public boolean canBeUsedAsReference() {
        // Always true, so a temporary may stand wherever an operand usable as a reference is
        // needed.
        return true;
    }

    @Override
    public IType getType() {
        return this.type;
    }

    public String getName(){
        return this.name;
    }

    public ETemporaryVariablePrefix getPrefix() {
        return prefix;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseInternalVariableICR(this);
    }
}
