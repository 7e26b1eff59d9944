/*
 * Models a remainder operation in the intermediate code and renders it as a call to a runtime
 * routine. addOperand fills result, dividend and divisor in that order, or the setters assign them
 * directly. setOperationType must be called before toString, because the rendering branches on
 * that type's size and signedness. An 8-byte operation passes the task data and the addresses of
 * all three operands; any other size passes the two values and assigns the upper 32 bits of the
 * returned value to the result.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class ModSystemFunctionICR extends AICRStatement implements IICRWithOperand{

    private IICROperand result;
    private IICROperand dividend;
    private IICROperand divisor;
    /**
     * Decides which routine is called; toString reads it without a null check.
     */
    private IType operationType;

    public ModSystemFunctionICR(long offset){
        super(offset);
    }

    @Override
    public String toString(int tabIncrement){
        StringBuilder modStrB;
        // Only a type size of exactly 8 takes the pointer-based path; every other size, including
        // 1, 2 and 4, takes the return-value path.
        if(operationType.getTypeSize() == 8) {
                String method;
                // Signed types select one routine name and unsigned types the other, in both
                // branches.
                if (operationType.isSigned()) {
                    method = "X_RPL_SYSTEMFUNCTIONS_u32Mod64";
                } else {
                    method = "X_RPL_SYSTEMFUNCTIONS_u32ModU64";
                }
                modStrB = new StringBuilder();
                StringBuilder task = new StringBuilder();
                StringBuilder result = new StringBuilder();
                StringBuilder dividend = new StringBuilder();
                StringBuilder divisor = new StringBuilder();


                modStrB.append(IcrUtil.indent(tabIncrement)).append(method).append("(\n");
                task.append(IcrUtil.indent(tabIncrement + 3)).append("__ptTaskData,");

                // All three operands are passed by address, whether or not they are pointers.
                result.append(IcrUtil.indent(tabIncrement + 3))
                        .append("&(")
                        .append(this.result)
                        .append("),");

                dividend.append(IcrUtil.indent(tabIncrement + 3))
                        .append("&(")
                        .append(this.dividend)
                        .append("),");

                divisor.append(IcrUtil.indent(tabIncrement + 3))
                        .append("&(")
                        .append(this.divisor)
                        .append(")");

                //write the comments but normalize the length
                int maxLen = IcrUtil.max(new int[]{task.length(), result.length(), dividend.length(), divisor.length()});
                // maxLen is the longest line without spacing, so each pad adds three. A line of 18
                // against a longest line of 25 gets 10 spaces, and the comments line up.
                task.append(IcrUtil.indent(maxLen + 3 - task.length())).append("//task address\n");
                result.append(IcrUtil.indent(maxLen + 3 - result.length())).append("//division result\n");
                dividend.append(IcrUtil.indent(maxLen + 3 - dividend.length())).append("//dividend\n");
                divisor.append(IcrUtil.indent(maxLen + 3 - divisor.length())).append("//divisor\n");
                modStrB.append(task).append(result).append(dividend).append(divisor);
                modStrB.append(IcrUtil.indent(tabIncrement)).append(");\n");

        } else {
                String method;
                if (operationType.isSigned()) {
                    method = "X_RPL_SYSTEMFUNCTIONS_s64_aeabi_idivmod";
                } else {
                    method = "X_RPL_SYSTEMFUNCTIONS_u64_aeabi_uidivmod";
                }
                modStrB = new StringBuilder();
                StringBuilder dividend = new StringBuilder();
                StringBuilder divisor = new StringBuilder();

                // In this branch result refers to the field, since no local of that name exists
                // here; the field is assigned the call's return.
                modStrB.append(IcrUtil.indent(tabIncrement)).append(result)
                        .append(" = (")
                        .append(method)
                        .append("(\n");

                dividend.append(IcrUtil.indent(tabIncrement + 3))
                        .append(this.dividend)
                        .append(",");

                divisor.append(IcrUtil.indent(tabIncrement + 3))
                        .append(this.divisor);

                //write the comments but normalize the length
                int maxLen = IcrUtil.max(new int[]{dividend.length(), divisor.length()});
                dividend.append(IcrUtil.indent(maxLen + 3 - dividend.length())).append("//dividend\n");
                divisor.append(IcrUtil.indent(maxLen + 3 - divisor.length())).append("//divisor\n");
                modStrB.append(dividend).append(divisor);
                // The routine's return is shifted right by 32, so only its upper half is stored in
                // the result.
                modStrB.append(IcrUtil.indent(tabIncrement)).append(")>>32);\n");
        }
        return modStrB.toString();
    }

    @Override
    public void addOperand(IICROperand operand) {
        // Slots fill in the order result, dividend, divisor. A fourth operand throws
        // InternalCompilerException instead of being dropped.
        if(result == null){
            this.result = operand;
            return;
        }
        if(dividend == null){
            this.dividend = operand;
            return;
        }
        if(divisor == null){
            this.divisor = operand;
        } else{
            throw  new InternalCompilerException("Too many operands for ModSystemFunctionICR");
        }
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseModSystemFunctionICR(this);
    }

    public void setOperationType(IType type){
        this.operationType = type;
    }

    public IType getOperationType(){
        return this.operationType;
    }

    /**
     * The setters assign a slot directly; a slot filled here is skipped by later addOperand calls,
     * because addOperand only fills null slots.
     */
    public void setResult(IICROperand result) {
        this.result = result;
    }

    public void setDividend(IICROperand dividend) {
        this.dividend = dividend;
    }

    public void setDivisor(IICROperand divisor) {
        this.divisor = divisor;
    }

    public IICROperand getResult() {
        return result;
    }

    public IICROperand getDividend() {
        return dividend;
    }

    public IICROperand getDivisor() {
        return divisor;
    }
}
