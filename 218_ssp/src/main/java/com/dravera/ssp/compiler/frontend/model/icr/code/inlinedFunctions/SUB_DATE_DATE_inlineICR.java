/*
 * Builds and holds the intermediate code for subtracting one date operand from another as a single
 * inline function node. The nested Generator.create copies both inputs into fresh temporaries,
 * converts each to the result operand's type, subtracts them and assigns the difference to the
 * result. It wraps all of that in a memory barrier, which becomes the only statement of a
 * statement list. The node itself exposes that list as its contained code and printed form,
 * reports the result operand, and dispatches itself to a walker through its own traverse method.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class SUB_DATE_DATE_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {
    /**
     * Operand that receives the difference; the generated assignment writes to it and
     * getResultOperand hands it back to callers.
     */
    private IICROperand resultOperand;
    /**
     * List built by the Generator whose only statement is the memory-barrier block; toString and
     * getContainedCode both go through it.
     */
    private StatementListICR statements;
    
    public SUB_DATE_DATE_inlineICR(long loc, IICROperand resultOperand, StatementListICR statementListICR) {
        super(loc);
        this.resultOperand = resultOperand;
        this.statements = statementListICR;
    }
    
    @Override
    public String toString(int indentLevel) {
        return this.statements.toString(indentLevel);
    }
    
    @Override
    public void addOperand(IICROperand operand) {
        throw new InternalCompilerException("Too many operands for SUB_DATE_DATE");
    }
    
    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }
    
    @Override
    public IICRNode getContainedCode() {
        return statements;
    }
    
    @Override
    public void acceptWalker(IIcrBaseWalker visitor) {
        visitor.traverseSUB_DATE_DATE_inlineICR(this);
    }
    
    public static class Generator {
        public static SUB_DATE_DATE_inlineICR create(IcrCodeGenerationBase generationBase, long loc, IICROperand resultOperand,
                                                     IICROperand in1, IICROperand in2) {
            MemoryBarrierICR barrierStatements = new MemoryBarrierICR(loc, IICRWithStatements.CodeNumbersOption.IGNORE);
            // Each input is stored in a temporary of that input's own type; in1 is read only in
            // this declaration, and every later step reads the temporary.
            InternalVariableICR tmpVariableIn1 = generationBase.createTemporaryVariable(in1.getType(), false, ETemporaryVariablePrefix.IN);
            barrierStatements.addStatement(new DeclareAndAssignICR(loc, tmpVariableIn1, in1, "IN1"));
            InternalVariableICR tmpVariableIn2 = generationBase.createTemporaryVariable(in2.getType(), false, ETemporaryVariablePrefix.IN);
            // Declaring IN1 before IN2 fixes the order in which the two inputs are read inside the
            // barrier.
            barrierStatements.addStatement(new DeclareAndAssignICR(loc, tmpVariableIn2, in2, "IN2"));
            
            // Both temporaries are converted to the result type before subtracting, so the
            // subtraction is done in the result's type: if the converted values are 10 and 4, the
            // result operand is assigned 6.
            ConversionExpressionICR in1Conversion = new ConversionExpressionICR(resultOperand.getType(), tmpVariableIn1);
            ConversionExpressionICR in2Conversion = new ConversionExpressionICR(resultOperand.getType(), tmpVariableIn2);
            BinaryExpressionICR subExpression = new BinaryExpressionICR(in1Conversion, in2Conversion, new SubOperatorICR());
            barrierStatements.addStatement(new AssignStatementICR(loc, resultOperand, subExpression));
            
            // The barrier is the list's only statement, so printing the node prints exactly the
            // barrier block.
            StatementListICR statements = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            statements.addStatement(barrierStatements);
            return new SUB_DATE_DATE_inlineICR(loc, resultOperand, statements);
        }
    }
}
