/*
 * Represents a counted loop and prints it as a C for statement over a control variable, start, end
 * and optional step, with the body held in a lazily created StatementListICR. Operands are filled
 * positionally by addOperand or through setters. Setting the step also builds a zero literal of
 * the step's type, which toString uses to pick the loop direction when that type is signed. The
 * methods that add to or return the body, and setCodeNumbersOption, create the body on first use.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class ForStatementICR extends AICRStatement implements IICRWithOperand, IICRWithStatements {

    private IICROperand controlVar;
    private StatementListICR body;
    private IICROperand initVariable;
    private IICROperand finalVariable;
    private IICROperand stepVariable;
    /**
     * Zero of the step's type, compared with the step in the emitted C to choose between the <=
     * and >= tests.
     */
    private IICROperand zeroLiteral;


    /**
     * Creates a new ForStatementICR with given kirCodeNumber.
     *
     * @param kirCodeNumber the kirCodeNumber
     */
    public ForStatementICR(long kirCodeNumber) {
        super(kirCodeNumber);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addStatement(IICRStatement stmt) {
        // The body is created on first use, so statements may be added before any operand is set.
        if (this.body == null) this.body = new StatementListICR();

        this.body.addStatement(stmt);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addStatementList(StatementListICR stmtList) {
        if (this.body == null) this.body = new StatementListICR();

        this.body.addStatementList(stmtList);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StatementListICR getStatementList() {
        if (this.body == null) this.body = new StatementListICR();

        return this.body;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString(int indentLevel) {
        StringBuilder sb = new StringBuilder();
        // The control variable's text is computed once and reused in every clause.
        String controlVarExpression = controlVar.toString();
        sb.append(IcrUtil.indent(indentLevel)).append("for(").append(controlVarExpression).append(" = ").append(initVariable).append(";\n");
        // A signed step chooses the test in the emitted C: with step -2 and end 0, step >= 0 is
        // false, so the loop runs while the control variable is >= 0.
        if (stepVariable != null && stepVariable.getType().isSigned()) {
            sb.append(IcrUtil.indent(indentLevel + 4)).append("(").append(this.stepVariable).append(" >= ").append(this.zeroLiteral).append(")? \n");
            sb.append(IcrUtil.indent(indentLevel + 7)).append("(").append(controlVarExpression).append(" <= ").append(finalVariable).append("):\n");
            sb.append(IcrUtil.indent(indentLevel + 7)).append("(").append(controlVarExpression).append(" >= ").append(finalVariable).append(");\n");
        } else {
            // With no step, or an unsigned step, the loop only counts upward.
            sb.append(IcrUtil.indent(indentLevel + 4)).append(controlVarExpression).append(" <= ").append(finalVariable).append(";\n");
        }
        sb.append(IcrUtil.indent(indentLevel + 4)).append(controlVarExpression).append(" += ");
        // A missing step defaults to 1; the cast makes the conditional an Object so append prints
        // either branch.
        sb.append(stepVariable != null ? (Object) stepVariable : "1").append(")\n");
        sb.append(IcrUtil.indent(indentLevel)).append("{\n");
        // The body must exist here; toString does not create it.
        sb.append(body.toString(indentLevel + 3));
        sb.append(IcrUtil.indent(indentLevel)).append("}\n");

        return sb.toString();
    }

    /**
     * Unlike the other body methods, isEmpty and clear need the body to exist already.
     */
    public boolean isEmpty() {
        return body.isEmpty();
    }

    public void clear() {
        body.clear();
    }

    public IICROperand getControlVar() {
        return controlVar;
    }

    public void setControlVar(IICROperand controlVar) {
        this.controlVar = controlVar;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addOperand(IICROperand operand) {
        // Fill order is control variable, start, end, step; a fifth operand throws.
        if (this.controlVar == null) {
            this.controlVar = operand;
        } else if (initVariable == null) {
            initVariable = operand;
        } else if (finalVariable == null) {
            finalVariable = operand;
        } else if (stepVariable == null) {
            stepVariable = operand;
            // The zero literal is created together with the step, so both paths that set the step
            // keep it current.
            if (stepVariable != null)
                this.zeroLiteral = new IntegerLiteralICR(this.stepVariable.getType(), BigInteger.ZERO);
        } else
            throw new InternalCompilerException("Too many operands for ForStatementICR");
    }

    public IICROperand getInitVariable() {
        return initVariable;
    }

    public IICROperand getFinalVariable() {
        return finalVariable;
    }

    public IICROperand getStepVariable() {
        return stepVariable;
    }

    public void setInitVariable(IICROperand initVariable) {
        this.initVariable = initVariable;
    }

    public void setFinalVariable(IICROperand finalVariable) {
        this.finalVariable = finalVariable;
    }

    public void setStepVariable(IICROperand stepVariable) {
        this.stepVariable = stepVariable;
        if (stepVariable != null)
            this.zeroLiteral = new IntegerLiteralICR(this.stepVariable.getType(), BigInteger.ZERO);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseForStatementICR(this);
    }

    @Override
    public void setCodeNumbersOption(CodeNumbersOption option) {
        // The option goes to the body, which is created if needed.
        if (body == null) body = new StatementListICR();
        body.setCodeNumbersOption(option);
    }
}
