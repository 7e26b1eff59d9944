/*
 * Builds and holds intermediate code that converts a real value into the destination type of the
 * conversion command, with bounds taken from that type. Inside one memory barrier the Generator
 * first rejects values outside the destination bounds widened by 0.5. It then converts the real to
 * a DINT temporary, converts that back to the real type to measure the fractional distance, and
 * assigns the target tmp, tmp + 1 or tmp - 1 so that exact halves round to even. The resulting
 * statement list is kept by the node, printed by toString and exposed to walkers through
 * getContainedCode.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.PPC.PPC_ToRealConversionBuilder;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class Conv_R2NC_ICR extends AICRConversion implements IICRCodeContainer {
    /**
     * Generated statements, set once in the constructor; this is the only code the node carries.
     */
    private final StatementListICR statements;

    /**
     * Stores operands, conversion command and statements; Generator.create passes its operands in
     * swapped order, so the in-operand here is the real source.
     */
    public Conv_R2NC_ICR(final IICROperand inOperand, final IICROperand resultOperand, final TypeConvertEnum conversion, final StatementListICR statements) {
        super();
        setInOperand(inOperand);
        setResultOperand(resultOperand);
        setConversionCommand(conversion);
        this.statements = statements;
    }

    @Override
    public String toString(final int indent) {
        StringBuilder builder = new StringBuilder();
        // Header line naming the conversion, followed by the generated statements at the same
        // indent.
        builder.append(IcrUtil.indent(indent) + "// R2NC (" + getConversionCommand().getConversionName() + ")\n");
        builder.append(statements.toString(indent));
        return builder.toString();
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        // Dispatches to the walker method specific to this conversion node.
        walker.traverseConv_R2NC_ICR(this);
    }

    @Override
    public IICRNode getContainedCode() {
        // Returns the same statement list that toString prints.
        return statements;
    }

    public static class Generator {
        /**
         * inOperand is the target being assigned and resultOperand the real value read; the range
         * bounds come from conversion.getDestinationType(), not from inOperand's type.
         */
        public static Conv_R2NC_ICR create(long codeNumber, final IICROperand inOperand, final IICROperand resultOperand, final TypeConvertEnum conversion, final IcrCodeGenerationBase codeGeneration) {
            StatementListICR statementList = new StatementListICR();

            // IF (RES < minNC - 0.5) OR (RES >= maxNC + 0.5) THEN
            // ERR(OVERFLOW)
            final FloatLiteralICR luthru = new FloatLiteralICR(InternalTypes.lookupType(ETypes.LREAL.getName()), conversion.getDestinationType().getLowerBoundDouble() - 0.5);
            // Widening by 0.5 accepts values that round into range: for a destination with bounds
            // 0 and 255, RES from -0.5 up to but excluding 255.5 passes. Both literals are LREAL
            // whatever RES's type is.
            final FloatLiteralICR lumax = new FloatLiteralICR(InternalTypes.lookupType(ETypes.LREAL.getName()), conversion.getDestinationType().getUpperBoundDouble() + 0.5);

            // The target's declaration precedes the barrier; everything else, including the range
            // check, goes inside it.
            statementList.addStatement(new DeclareICR(codeNumber, inOperand));
            // Statements are added to the barrier first, and the barrier is appended to the list
            // only at the end.
            MemoryBarrierICR memoryBarrier = new MemoryBarrierICR(codeNumber);
            {
                // if (RES < minNC - 0.5) OR (RES >= maxNC + 0.5) then
                IfStatementICR ifStatement = new IfStatementICR(codeNumber);
                IfBranchICR ifBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
                // The range check runs before RES is converted to the DINT temporary.
                ifBranch.setCondition(new BinaryExpressionICR(new BinaryExpressionICR(resultOperand, luthru, new LtOperatorICR()), new BinaryExpressionICR(resultOperand, lumax, new GeOperatorICR()), new LogicalOrOperatorICR()));
                ifBranch.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE));
                ifStatement.addBranch(ifBranch);
                memoryBarrier.addStatement(ifStatement);
            }


            // tmp : DINT := RES;
            IType typeTmp = InternalTypes.lookupType(ETypes.DINT.getName());
            // DIST uses RES's own type, so the subtraction RES - DIST is done in that real type.
            IType typeDist = resultOperand.getType();
            // tmp is a DINT whatever the destination type, so every assignment to the target uses
            // a DINT expression.
            InternalVariableICR variableTmp = codeGeneration.createTemporaryVariable(typeTmp, false, ETemporaryVariablePrefix.TYC);
            memoryBarrier.addStatement(new DeclareAndAssignICR(codeNumber, variableTmp, new ConversionExpressionICR(typeTmp, resultOperand)));
            InternalVariableICR variableDist = codeGeneration.createTemporaryVariable(typeDist, false, ETemporaryVariablePrefix.DISTANCE);


            // DIST := tmp;
            final TypeConvertEnum conversionBaseNcToDist = TypeConversion.getConversionCommand(typeTmp.getTypeQualifier(), typeDist.getTypeQualifier(), false);

            // How DIST gets the real value of tmp depends on the code generation variations: the
            // PPC builder emits a statement list, otherwise a nested Conv_N2R_ICR node does it;
            // both use the DINT-to-real conversion looked up just above.
            if (codeGeneration.getVariations().ppcRealConversionFix()) {
                memoryBarrier.addStatementList(new PPC_ToRealConversionBuilder(codeNumber, codeGeneration).create(variableTmp, variableDist, conversionBaseNcToDist));
            } else {
                memoryBarrier.addStatement(Conv_N2R_ICR.Generator.create(codeNumber, variableDist, variableTmp, conversionBaseNcToDist));
            }


            // DIST := RES - DIST;
            memoryBarrier.addStatement(new AssignStatementICR(codeNumber, variableDist, new BinaryExpressionICR(resultOperand, variableDist, new SubOperatorICR())));


            {
            /* IF (DIST > 0.5) OR (odd(tmp) AND (DIST = 0.5)) THEN
                   RETAIN INC(tmp);
               ELSIF (DIST < -0.5) OR (odd(tmp) AND (DIST = -0.5)) THEN
                   RETAIN DEC(tmp);
               END_IF;*/
                //if1: within memory barrier
                IntegerLiteralICR literalOne = new IntegerLiteralICR(typeTmp, BigInteger.ONE);
                // One if statement with three branches, attached to the barrier first and filled
                // in afterwards.
                IfStatementICR ifStatement = new IfStatementICR(codeNumber);
                memoryBarrier.addStatement(ifStatement);


                // The half literal has the distance's real type, so comparisons with DIST stay in
                // that type.
                FloatLiteralICR literalPointFive = new FloatLiteralICR(typeDist, 0.5);
                // odd is (1 AND tmp) = 1. Whether DINT(3.5) yields 3 (DIST 0.5 and odd, so 4) or 4
                // (DIST -0.5 and even, so the else keeps 4), the target ends as 4; for 2.5, tmp 2
                // stays 2 and tmp 3 becomes 2, which is round half to even.
                BinaryExpressionICR odd = new BinaryExpressionICR(new BinaryExpressionICR(literalOne, variableTmp, new BinaryAndOperatorICR()), literalOne, new EqOperatorICR());

                IfBranchICR if1 = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
                // Rounds up when DIST is above 0.5, or exactly 0.5 with odd tmp.
                if1.setCondition(new BinaryExpressionICR(
                        new BinaryExpressionICR(
                                new BinaryExpressionICR(variableDist, literalPointFive, new EqOperatorICR()),
                                odd,
                                new LogicalAndOperatorICR()),
                        new BinaryExpressionICR(variableDist, literalPointFive, new GtOperatorICR()),
                        new LogicalOrOperatorICR()));
                ifStatement.addBranch(if1);
                if1.addStatement(new AssignStatementICR(codeNumber, inOperand, new BinaryExpressionICR(variableTmp, literalOne, new AddOperatorICR())));

                //if2: within ifStatement
                FloatLiteralICR literalMinusPointFive = new FloatLiteralICR(typeDist, -0.5);
                BinaryExpressionICR odd1 = new BinaryExpressionICR(new BinaryExpressionICR(literalOne, variableTmp, new BinaryAndOperatorICR()), literalOne, new EqOperatorICR());
                IfBranchICR if2 = new IfBranchICR(IICRWithStatements.CodeNumbersOption.IGNORE);
                // Rounds down when DIST is below -0.5, or exactly -0.5 with odd tmp.
                if2.setCondition(new BinaryExpressionICR(
                        new BinaryExpressionICR(
                                new BinaryExpressionICR(variableDist, literalMinusPointFive, new EqOperatorICR()),
                                odd1,
                                new LogicalAndOperatorICR()),
                        new BinaryExpressionICR(variableDist, literalMinusPointFive, new LtOperatorICR()),
                        new LogicalOrOperatorICR()));
                ifStatement.addBranch(if2);
                if2.addStatement(new AssignStatementICR(codeNumber, inOperand, new BinaryExpressionICR(variableTmp, literalOne, new SubOperatorICR())));

                //else: within ifStatement
                IfBranchICR elseBranch = new IfBranchICR(IICRWithStatements.CodeNumbersOption.IGNORE);
                // The target is assigned only inside these branches, so this else branch is what
                // gives it tmp when no rounding applies; unlike the FIXED path, there is no
                // assignment before the if.
                elseBranch.addStatement(new AssignStatementICR(codeNumber, inOperand, variableTmp));
                ifStatement.addBranch(elseBranch);
            }
            // The barrier goes in after the declaration, so the list holds exactly two top-level
            // statements.
            statementList.addStatement(memoryBarrier);

            // Operands are swapped as in Conv_R2Fixed_ICR's generator: the node's in-operand is
            // the real value and its result operand is the target.
            return new Conv_R2NC_ICR(resultOperand, inOperand, conversion, statementList);
        }
    }
}
