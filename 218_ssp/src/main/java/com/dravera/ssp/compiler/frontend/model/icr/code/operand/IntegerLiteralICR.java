/*
 * Models an integer or boolean literal operand and prints it as a typed source literal for the
 * generated code. toString chooses one of three forms. It prints a member access through __this to
 * the name from getConstantName once setMoveToVarConstant(true) is set, and TRUE or FALSE for BOOL
 * types unless ignoreBoolLimitation(true) was called. Otherwise it prints a cast, the digits in
 * base 16 or decimal, and U, L or LL suffixes derived from the type. The setters for base, type,
 * value and the flags change the next printed output.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class IntegerLiteralICR extends AICRNode implements IICROperand{
    /**
     * When true, a BOOL-typed literal prints as its number instead of TRUE or FALSE.
     */
    private boolean boolLimitationIgnored = false;
    private int     base = 10;                                                                        /*  Radix base of the value */
    private IType   type;                                                                /*  Data type of the value */
    private BigInteger    value;                                                             /*  Value as a simple integer */

    private boolean moveToVarConstant=false;

    /**
     * Controls only the (TYPE) cast prefix; the U, L and LL suffixes are still added when it is
     * false.
     */
    private boolean printType=true;

    public IntegerLiteralICR(IType type, BigInteger value){
        this.type = type;
        this.value = value;
    }

    public IntegerLiteralICR(IType type, BigInteger value, int base){
        this.type = type;
        this.value = value;
        this.base = base;
    }

    @Override
    public String toString(int indent) {
        StringBuilder builder = new StringBuilder();

        /* add the indent */
        builder.append(IcrUtil.indent(indent));

        if(moveToVarConstant){

            builder.append("__this->").append(getConstantName());

        }else {
            if (type.getTypeQualifier() == ETypes.BOOL && !boolLimitationIgnored) {
                // Any nonzero value, negative ones included, prints as TRUE.
                if (value.compareTo(BigInteger.ZERO)==0) {
                    builder.append("FALSE");
                } else {
                    builder.append("TRUE");
                }
            } else {
                if(printType){
                    if(type.isAnyInt() || type.isAnyFixed()){
                        builder.append("(")
                               .append(type.getTypeName().toUpperCase())
                               .append(")");
                    }
                }

                // Only base 16 is treated specially; any other base, including 2 or 8, prints in
                // decimal.
                switch (base) {
                    case 16:
                        /*  turn the value into a hexadecimal representation */
                        builder.append("0x").append(value.toString(base));
                        break;

                    default:
                        builder.append(value);
                }

                boolean isSigned = type.isSigned();
                //todo make target independent
                boolean isLong = type.getTypeSize() == 4;
                boolean isLongLong = type.getTypeSize() == 8;

                // Example: a 4-byte unsigned any-int type named UDINT with value 255 and base 16
                // prints (UDINT)0xffUL. A signed 8-byte type with value 7 in base 10 ends in 7LL,
                // and 1- or 2-byte types get no L.
                if (!isSigned) {
                    builder.append("U");
                }
                if (isLong) {
                    builder.append("L");
                }
                else if (isLongLong){
                     builder.append("LL");
                }
            }
        }
        return builder.toString();
    }

    public String getConstantName(){
        StringBuilder builder = new StringBuilder();

        String typePrefix=type.getTypeName().toLowerCase();

        // A negative value has its minus replaced by n, so -5 with a type named DINT gives
        // __c_dint_n5.
        builder.append("__c_").append(typePrefix).append("_").append(String.valueOf(value).replaceAll("-", "n"));

        return builder.toString().replaceAll("\\.","_");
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

    public void setBase(int base){
        this.base=base;
    }

    public int getBase(){
        return this.base;
    }

    @Override
    public IType getType() {
        return this.type;
    }

    public void setType(IType type){
        this.type=type;
    }

    public BigInteger getValue() {
        return value;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }

    public void ignoreBoolLimitation(boolean ignore){
        this.boolLimitationIgnored = ignore;
    }

    public void printType(boolean printType){
        this.printType=printType;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseIntegerLiteralICR(this);
    }

    public void setMoveToVarConstant(boolean movedToVarConstant){
        this.moveToVarConstant=movedToVarConstant;
    }

    public boolean isMoveToVarConstant(){
        return this.moveToVarConstant;
    }
}
