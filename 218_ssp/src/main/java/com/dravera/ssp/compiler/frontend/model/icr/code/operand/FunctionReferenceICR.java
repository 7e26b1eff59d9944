/*
 * Represents a reference to a function in the intermediate code, either as the instance itself or
 * as one named element of it. setReference must run before toString, because it derives the code
 * prefix from the reference's type and name and also keeps the referenced PouType. The chosen
 * EFunctionReferenceElement then drives the output. toString appends the element name after a dot,
 * isPointer, getTypeSize and getType follow the element's ETypes, and getReferenceType picks
 * between the PouType, an address type and DINT.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.VariableNameGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class FunctionReferenceICR extends AICRNode implements IICROperand{                                                                  /*  ICR representation of a reference to a function. */
    private String codePrefix;                                                                                      /*  The prefix used in the generated C File */
    private PouType referencedType;

    /**
     * Defaults to NONE, which prints the bare member and counts as a pointer.
     */
    private EFunctionReferenceElement referenceElement = EFunctionReferenceElement.NONE;

    public void setReference(FunctionReference reference){
        this.codePrefix = VariableNameGenerator.generateCodePrefix(reference.getReferencedType(), reference.getName());
        this.referencedType = reference.getReferencedType();
    }

    @Override
    public String toString(int indent) {
        String indentString = IcrUtil.indent(indent);

        // Example: with code prefix Foo and CODE_INDEX this yields __this->foo.u32CodeIndex; with
        // NONE or a null element it yields __this->foo.
        if(referenceElement != null && referenceElement != EFunctionReferenceElement.NONE){
            return indentString + "__this->" + codePrefix.toLowerCase() + "." + referenceElement.toString();
        }

        return indentString + "__this->" + codePrefix.toLowerCase();
    }

    @Override
    public boolean isPointer() {
        // Only the bare instance and the two address elements are pointers; the three UDINT
        // elements are plain values.
        switch (referenceElement){
            case NONE:
            case INIT_DATA_ADDRESS:
            case INSTANCE_ADDRESS:
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getTypeSize() {
        return referenceElement.getType().getTypeSize();
    }

    @Override
    public boolean canBeUsedAsReference() {
        return false;
    }

    @Override
    public IType getType() {
        // For NONE this gives the looked-up TADDRESS type, whereas getReferenceType returns the
        // referenced PouType for the same element.
        return InternalTypes.lookupType(referenceElement.getType().getName());
    }

    public void setReferenceElement(EFunctionReferenceElement referenceElement){
        this.referenceElement = referenceElement;
    }

    public IType getReferenceType(){
        switch (referenceElement){
            case NONE:
                return referencedType;
            case INIT_DATA_ADDRESS:
            case INSTANCE_ADDRESS:
                return InternalTypes.lookupType(ETypes.TADDRESS.getTypeName());
            default:
                return InternalTypes.lookupType(ETypes.DINT.getTypeName());
        }
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseFunctionReferenceICR(this);
    }

    /**
     * Each element pairs the member name printed after the dot with the ETypes value used for its
     * size and type; NONE has an empty name and is never printed with a dot.
     */
    public enum EFunctionReferenceElement {
        NONE("", ETypes.TADDRESS),
        INSTANCE_ADDRESS("pvInstanceAddress", ETypes.TADDRESS),
        CODE_INDEX("u32CodeIndex", ETypes.UDINT),
        INIT_OFFSET("u32InitOffset", ETypes.UDINT),
        INIT_SIZE("u32InitSize", ETypes.UDINT),
        INIT_DATA_ADDRESS("pvInitDataAddress", ETypes.TADDRESS);

        private String elementName;
        private ETypes elementType;

        EFunctionReferenceElement(String name, ETypes type) {
            this.elementName = name;
            this.elementType = type;
        }

        @Override
        public String toString() {
            return this.elementName;
        }

        public ETypes getType() {
            return this.elementType;
        }
    }
}
