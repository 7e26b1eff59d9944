package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.fixedPoint;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.EErrorReaction;
import com.dravera.ssp.compiler.constants.EFixedPointMathSystemFunction;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.AInlineFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.NeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.FixedPointMathSystemFunction_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * <p>
 *  This component generates the part of the intermediate code which
 *  performs a fixed point mul operation and raises an error if the
 *  system function reports a non-zero status code.
 * </p>
 */
public class FixedMulICR extends AInlineFunctionICR implements IICRCodeContainer {

    private IICROperand resultOperand;
    private final StatementListICR statements;

    /**
     * Only the nested class is able to generate instances of this AST
     */
    private FixedMulICR(long line, IICROperand resultOperand, StatementListICR statements) {
        super(line);
        this.resultOperand = resultOperand;
        this.statements = statements;
    }

    @Override
    public String toString(int depth) {
        StringBuilder sb = new StringBuilder();
        sb.append(statements.toString(depth));
        return sb.toString();
    }

    @Override
    public IICROperand getResultOperand() {
        return this.resultOperand;
    }

    @Override
    public void addOperand(IICROperand operand) {
        // All operands are supplied to create, so adding one later is an internal error.
        throw new InternalCompilerException("Too many operands for FixedMulICR");
    }

    @Override
    public IICRNode getContainedCode() {
        return this.statements;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker visitor) {
        visitor.traverseFixedMulICR(this);
    }


    public static class Generator {

        public static FixedMulICR create(IcrCodeGenerationBase icrCodeGenerationUtil, long line, IICROperand resultDesignator, IICROperand lhs, IICROperand rhs) {
            StatementListICR statements = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);

            // The left operand must be of the same type to perform the math, convert it to the result type

            IICROperand  _lhs = icrCodeGenerationUtil.convertToCommonType(line, statements, lhs, resultDesignator.getType());

            // The right operand must be of the same type to perform the math, convert it to the result type
            IICROperand  _rhs = icrCodeGenerationUtil.convertToCommonType(line, statements, rhs, resultDesignator.getType());

            // The status code is held in an unsigned 32-bit temporary, whatever the result type
            // is.
            IType unsignedType = InternalTypes.lookupType(ETypes.UDINT.getName());

            // The result is declared without a value because the MUL system function writes it
            // through resultDesignator.
            statements.addStatement(new DeclareICR(line, resultDesignator));

            // temporary variable receiving the status code of the system function
            IICROperand temporaryResultDesignator = icrCodeGenerationUtil.createTemporaryVariable(unsignedType, false, ETemporaryVariablePrefix.ERESULT);
            statements.addStatement(new DeclareICR(line, temporaryResultDesignator));

            // execute the multiplication
            statements.addStatement(new FixedPointMathSystemFunction_inlineICR(line, EFixedPointMathSystemFunction.MUL, resultDesignator, _lhs, _rhs, temporaryResultDesignator));


            IfStatementICR ifStatement = new IfStatementICR(line);
            // The if statement is added before its branch is filled, but it still comes after the
            // system function call, so it reads that call's status.
            statements.addStatement(ifStatement);


            //if the status code is different to 0 raise an error
            BinaryExpressionICR booleanExpression = new BinaryExpressionICR(
                    temporaryResultDesignator,
                    new IntegerLiteralICR(temporaryResultDesignator.getType(), BigInteger.ZERO),
                    new NeOperatorICR()
            );

            IfBranchICR ifBranchICR = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            // The non-zero status is passed on as the error code, and execution stops.
            ifBranchICR.addStatement(new ErrorSystemFunctionICR(line, temporaryResultDesignator, EErrorReaction.STOP));
            // The condition is status != 0, so only a status of 0 lets the product through without
            // an error.
            ifBranchICR.addOperand(booleanExpression);

            ifStatement.addBranch(ifBranchICR);

            return new FixedMulICR(line, resultDesignator, statements);
        }
    }
}
