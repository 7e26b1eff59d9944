/*
 * Represents a reference to a POU instance in the intermediate code, either as the instance itself
 * or as one named element of it. setReference derives the instance name from the reference's type
 * and name and keeps the PouType. It must run before toString, which lower-cases that name. The
 * selected EPouReferenceElement then decides the printed member, whether the operand is a pointer,
 * and the type that getType returns through getReferenceType.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.VariableNameGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class PouReferenceICR extends AICRNode implements IICROperand{                                                                                                                   /*  ICR representation of a reference to a POU */
    private String instanceName;                                                                           /*  The prefix used in the generated C File */
    private PouType pouType;                                                                           /*  the type */

    /**
     * Starts at NONE, which prints the bare instance member and counts as a pointer.
     */
    private EPouReferenceElement referenceElement = EPouReferenceElement.NONE;

    public void setReference(PouReference reference){
        this.instanceName = VariableNameGenerator.generateCodePrefix(reference.getReferencedType(), reference.getName());
        this.pouType = reference.getReferencedType();
    }

    @Override
    public String toString(int indent){
        String indentString = IcrUtil.indent(indent);

        // Example: for instance name Motor1 and INIT_SIZE this prints __this->motor1.u32InitSize;
        // with NONE or a null element it prints __this->motor1.
        if(referenceElement != null && referenceElement != EPouReferenceElement.NONE){
            return indentString + "__this->" + instanceName.toLowerCase() + "." + referenceElement.toString();
        }

        return indentString + "__this->" + instanceName.toLowerCase();
    }

    @Override
    public boolean isPointer() {
        switch (this.referenceElement){
            case NONE:
            case INSTANCE_ADDRESS:
            case INIT_DATA_ADDRESS:
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getTypeSize() {
        // Always -1, so callers get no size from this operand whatever element is selected.
        return -1;
    }

    @Override
    public boolean canBeUsedAsReference() {
        return false;
    }

    @Override
    public IType getType() {
        return getReferenceType();
    }

    public PouType getPouType(){
        return this.pouType;
    }

    public EPouReferenceElement getPouReferenceElement(){
        return this.referenceElement;
    }

    public String getInstanceName(){
        return this.instanceName;
    }

    public void setReferenceElement(EPouReferenceElement referenceElement){
        this.referenceElement = referenceElement;
    }

    /**
     * NONE gives the referenced PouType, the two address elements give the TADDRESS type, and the
     * remaining three elements give DINT. A null element makes this switch throw
     * NullPointerException, while toString treats null like NONE.
     */
    public IType getReferenceType(){
        switch (this.referenceElement){
            case NONE:
                return pouType;
            case INIT_DATA_ADDRESS:
            case INSTANCE_ADDRESS:
                return InternalTypes.lookupType(ETypes.TADDRESS.getTypeName());
            default:
                return InternalTypes.lookupType(ETypes.DINT.getTypeName());
        }
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traversePouReferenceICR(this);
    }

    /**
     * Unlike the function reference enum, these elements carry only the member name printed after
     * the dot; their types come from getReferenceType.
     */
    public enum EPouReferenceElement {
        NONE(""), INSTANCE_ADDRESS("pvInstanceAddress"), CODE_INDEX("u32CodeIndex"), INIT_OFFSET("u32InitOffset"), INIT_SIZE("u32InitSize"), INIT_DATA_ADDRESS("pvInitDataAddress");

        String elementName;

        EPouReferenceElement(String name){
            this.elementName = name;
        }

        @Override
        public String toString(){
            return this.elementName;
        }
    }
}
