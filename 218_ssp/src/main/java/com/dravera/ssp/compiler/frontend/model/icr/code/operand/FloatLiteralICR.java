/*
 * Models a floating-point literal operand of the intermediate code and prints it as source text
 * for the generated code. It is printed inline as its double value, with an f suffix when the type
 * qualifier is REAL. Once setIsMovedToVarConstant(true) has been called, it prints instead as a
 * member access through __this to the named constant built by getConstantName. Equality and
 * hashing both rest on the type and that constant name, so literals that produce the same name
 * compare equal.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class FloatLiteralICR extends AICRNode implements IICROperand{                                                   /*  Instantiates a double literal string */
    private IType    type;                                                                  /*  Data type of the value */
    private double   value;                                                                 /*  Value as a simple double */

    /**
     * When true, toString prints the constant member instead of the literal value; it stays false
     * until setIsMovedToVarConstant is called.
     */
    private boolean movedToVarConstant=false;

    public FloatLiteralICR(IType type, double value){
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString(int indent) {
        StringBuilder builder = new StringBuilder();

        /* add the indent */
        builder.append(IcrUtil.indent(indent));

        if(movedToVarConstant){

            builder.append("__this->").append(getConstantName());

        }else {
            builder.append(value);
            // For REAL the f suffix makes the emitted literal single precision; other types print
            // the bare double, for example 2.0.
            if (type.getTypeQualifier() == ETypes.REAL) {
                builder.append("f");
            }
        }
        return builder.toString();
    }

    public void setIsMovedToVarConstant(boolean movedToVarConstant){
        this.movedToVarConstant=movedToVarConstant;
    }

    @Override
    public boolean isPointer() {
        return false;
    }

    @Override
    public int getTypeSize() {
        return type.getTypeSize();
    }

    @Override
    public boolean canBeUsedAsReference() {
        return false;
    }

    @Override
    public IType getType() {
        return this.type;
    }

    public void setType(IType type){
        this.type=type;
    }

    public String getConstantName(){
        StringBuilder builder = new StringBuilder();

        // The name is __c_, the lower-cased type name, an underscore and the value, with minus
        // signs turned into n and dots into underscores; for a type named REAL and value -1.5 the
        // result is __c_real_n1_5.
        String typePrefix=type.getTypeName().toLowerCase();

        builder.append("__c_").append(typePrefix).append("_");


        if(this.type.getTypeQualifier() == ETypes.REAL){
            // Under REAL the value is narrowed to float first, so two doubles that round to the
            // same float yield the same name and therefore compare equal.
            builder.append(String.valueOf((float)value).replaceAll("-", "n"));
        }else{
            builder.append(String.valueOf(value).replaceAll("-", "n"));
        }

        return builder.toString().replaceAll("\\.","_");
    }

    public double getValue(){
        return value;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseFloatLiteralICR(this);
    }

    @Override
    public boolean equals(Object o) {
        if(null==o){
            return false;
        }
        if(this==o){
            return true;
        }
        if(this.getClass()==o.getClass()){
            FloatLiteralICR junk = (FloatLiteralICR) o;
            if (junk.getType().equals(this.type) && junk.getConstantName().equals(this.getConstantName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode(){
        // The hash uses the same type and constant name that equals compares.
        return 31 * getConstantName().hashCode() + this.type.hashCode();
    }
}
