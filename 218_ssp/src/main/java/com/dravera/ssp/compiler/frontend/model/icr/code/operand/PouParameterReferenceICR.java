/*
 * Represents access to a parameter of a POU instance, printed as the instance operand followed by
 * -> and the parameter name. The referenced PouElement supplies the type and size, and the
 * instance operand is attached afterwards through setInstanceReference.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class PouParameterReferenceICR extends AICRNode implements IICROperand{                                                                /*  Represents a reference to a parameter of a POU instance */
    private PouElement   referencedVariable;
    private String                  name;
    private IICROperand instanceReference;

    public PouParameterReferenceICR(PouElement referencedVariable, String name){
        this.referencedVariable = referencedVariable;
        this.name = name;
    }

    /**
     * This form leaves referencedVariable null, so getType and getTypeSize need an instance built
     * with the other constructor.
     */
    public PouParameterReferenceICR(String name){
        this.name = name;
    }

    public PouElement getReferencedVariable(){
        return this.referencedVariable;
    }

    public void setInstanceReference(IICROperand instanceReference){
        // The first non-null instance reference sticks and later calls are ignored, while a null
        // argument leaves the field open for a later call.
        if(this.instanceReference == null){
            this.instanceReference = instanceReference;
        }
    }

    public IICROperand getInstanceReference(){
        return this.instanceReference;
    }

    @Override
    public String toString(int indent) {
        StringBuilder builder = new StringBuilder();

        // The indent argument is not used, and the instance part is printed through the operand's
        // own toString.
        builder.append(this.instanceReference).append("->").append(name);

        return builder.toString();
    }

    @Override
    public boolean isPointer() {
        return false;
    }

    @Override
    public int getTypeSize() {
        // Without a type object on the element, both the size and the type query raise
        // InternalCompilerException rather than returning a default.
        if(this.referencedVariable.getTypeObject() != null){
            return referencedVariable.getTypeObject().getTypeSize();
        }
        throw new InternalCompilerException("no type defined");
    }

    @Override
    public boolean canBeUsedAsReference() {
        return false;
    }

    @Override
    public IType getType() {
        if(this.referencedVariable.getTypeObject() != null){
            return this.referencedVariable.getTypeObject();
        }
        throw new InternalCompilerException("no type defined");
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseParameterReferenceICR(this);
    }

    public String getName(){
        return this.name;
    }
}
