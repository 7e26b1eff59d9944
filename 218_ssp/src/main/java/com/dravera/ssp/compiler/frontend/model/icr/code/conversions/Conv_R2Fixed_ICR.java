/*
 * Builds and holds intermediate code that converts a real value into a fixed-point target. The
 * nested Generator picks a path from the target's type qualifier. For FIXED it scales the real by
 * 65536, converts it, rounds exact halves to even by hand and checks the range, all inside one
 * memory barrier. For LFIXED it scales by 4294967296, leaves the conversion to a conversion system
 * function and then checks the range. Both paths raise CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE
 * through an error system function, and the resulting statement list is what toString prints and
 * what getContainedCode exposes to walkers.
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
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.MulOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ConversionSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * Conversion of real types into fixed point types
 */
public class Conv_R2Fixed_ICR extends AICRConversion implements IICRCodeContainer {
    /**
     * Generated statements that carry out the conversion; the node itself holds only operands and
     * the conversion command, so printing and walking both go through this list.
     */
    private StatementListICR statements;

    /**
     * Stores the operands, conversion command and statement list and stamps the node with
     * codeNumber, the same number the generator gives every statement it emits. Generator.create
     * calls this with its operands in swapped order.
     */
    public Conv_R2Fixed_ICR(final long codeNumber, final IICROperand inOperand, final IICROperand resultOperand, final TypeConvertEnum conversion, final StatementListICR statements) {
        setInOperand(inOperand);
        setResultOperand(resultOperand);
        setConversionCommand(conversion);
        this.statements = statements;
        setCodeNumber(codeNumber);
    }

    @Override
    public String toString(final int indent) {
        final StringBuilder builder = new StringBuilder();
        // Prints a header line naming the conversion, then the generated statements at the same
        // indent, so the listing shows the expanded code rather than a single conversion call.
        builder.append(IcrUtil.indent(indent) + "// R2Fixed (" + getConversionCommand().getConversionName() + ")\n");
        builder.append(statements.toString(indent));
        return builder.toString();
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        // Hands this node to the walker method dedicated to this conversion type.
        walker.traverseConv_R2Fixed_ICR(this);
    }

    @Override
    public IICRNode getContainedCode() {
        // Exposes as contained code the same statement list that toString prints.
        return statements;
    }


    public static class Generator {
        /**
         * Here inOperand is the fixed-point target being assigned, and its type qualifier selects
         * the path, while resultOperand is the real value being read. A target that is neither
         * FIXED nor LFIXED leaves the statement list empty, and a node is still returned.
         */
        public static Conv_R2Fixed_ICR create(final long codeNumber, final IICROperand inOperand, final IICROperand resultOperand, final TypeConvertEnum conversion, final IcrCodeGenerationBase codeGeneration) {
            StatementListICR statementList = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);

            // FIXED path: scale by 65536, convert, then correct the converted value so that exact
            // halves round to the even neighbour.
            if (inOperand.getType().getTypeQualifier() == ETypes.FIXED) {
                // Holds the unrounded converted value (tmp); the rounding branches and the later
                // sign check read it after the target may have been changed.
                final InternalVariableICR tempResult = codeGeneration.createTemporaryVariable(inOperand.getType(), false, ETemporaryVariablePrefix.TRS);
                // The target is declared outside the barrier, while all computation and checks go
                // inside it.
                statementList.addStatement(new DeclareICR(codeNumber, inOperand));
                final MemoryBarrierICR memoryBarrier = new MemoryBarrierICR(codeNumber, IICRWithStatements.CodeNumbersOption.IGNORE);
                statementList.addStatement(memoryBarrier);

                // 65536 is 2 to the power 16, the factor the real is multiplied by before
                // conversion; the same literal node is reused in both multiplications below.
                final FloatLiteralICR literal65536 = new FloatLiteralICR(resultOperand.getType(), 65536.0);
                IType typeBool = InternalTypes.lookupType(ETypes.BOOL.getName());
                {
                    // tmp := FIXED(RES * 65536), then the target gets this unrounded value, so
                    // when neither rounding branch fires no else branch is needed.
                    memoryBarrier.addStatement(new DeclareAndAssignICR(codeNumber, tempResult, new ConversionExpressionICR(inOperand.getType(),
                            new BinaryExpressionICR(resultOperand, literal65536, new MulOperatorICR()))));
                    memoryBarrier.addStatement(new AssignStatementICR(codeNumber, inOperand, tempResult));

                    // DIST := (RES * 65536) - tmp;
                    InternalVariableICR distanceVarICR = codeGeneration.createTemporaryVariable(resultOperand.getType(), false, ETemporaryVariablePrefix.DISTANCE);
                    // DIST is computed in the real type from the target just assigned, which at
                    // this point still equals tmp.
                    memoryBarrier.addStatement(new DeclareAndAssignICR(codeNumber, distanceVarICR, new BinaryExpressionICR(new BinaryExpressionICR(resultOperand, literal65536, new MulOperatorICR()),
                            new ConversionExpressionICR(resultOperand.getType(), inOperand), new SubOperatorICR())));

                    // uneven: BOOL := tmp AND 1 <> 0;
                    InternalVariableICR evenVarICR = codeGeneration.createTemporaryVariable(typeBool, false, ETemporaryVariablePrefix.UNEVEN);
                    // The low bit of the target is turned into a BOOL, true when the converted
                    // value is odd.
                    memoryBarrier.addStatement(new DeclareAndAssignICR(codeNumber, evenVarICR,
                            new ConversionExpressionICR(typeBool, new BinaryExpressionICR(inOperand, new IntegerLiteralICR(inOperand.getType(), BigInteger.ONE), new BinaryAndOperatorICR()))));

                    // if (DIST > 0.5) or (uneven AND (DIST >= 0.5)) then
                    IfStatementICR ifStatement1 = new IfStatementICR(codeNumber);

                    // The first branch rounds up and the NOT_FIRST branch rounds down. The result
                    // is round half to even whether tmp came from truncation or rounding: for a
                    // scaled value of 3.5, tmp 3 gives DIST 0.5 with odd tmp, so 4, and tmp 4
                    // gives DIST -0.5 with even tmp, so it stays 4; for 2.5, tmp 2 stays 2 and tmp
                    // 3 becomes 2.
                    IfBranchICR if1Branch1 = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
                    IfBranchICR if1Branch2 = new IfBranchICR(IfBranchICR.BranchLoc.NOT_FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);

                    ifStatement1.addBranch(if1Branch1);
                    ifStatement1.addBranch(if1Branch2);

                    // The if is attached to the barrier before its branches get conditions; the
                    // branch objects are filled in afterwards through the references held here.
                    memoryBarrier.addStatement(ifStatement1);

                    IntegerLiteralICR literalOne = new IntegerLiteralICR(inOperand.getType(), BigInteger.ONE);
                    FloatLiteralICR literalPointFive = new FloatLiteralICR(resultOperand.getType(), 0.5);
                    // DIST above 0.5 always rounds up; with odd tmp, DIST >= 0.5 also rounds up,
                    // which adds only the exact-half case.
                    if1Branch1.setCondition(new BinaryExpressionICR(
                            new BinaryExpressionICR(distanceVarICR, literalPointFive, new GtOperatorICR()),
                            new BinaryExpressionICR(evenVarICR, new BinaryExpressionICR(distanceVarICR, literalPointFive, new GeOperatorICR()), new LogicalAndOperatorICR()),
                            new LogicalOrOperatorICR()));
                    // literalOne has the target's type, so tmp + 1 is formed in the fixed type.
                    if1Branch1.addStatement(new AssignStatementICR(codeNumber, inOperand, new BinaryExpressionICR(tempResult, literalOne, new AddOperatorICR())));

                    FloatLiteralICR literalNegPointFive = new FloatLiteralICR(resultOperand.getType(), -0.5);
                    // Mirror of the first condition for negative distances: below -0.5, or exactly
                    // -0.5 with odd tmp, gives tmp - 1.
                    if1Branch2.setCondition(new BinaryExpressionICR(
                            new BinaryExpressionICR(distanceVarICR, literalNegPointFive, new LtOperatorICR()),
                            new BinaryExpressionICR(evenVarICR, new BinaryExpressionICR(distanceVarICR, literalNegPointFive, new LeOperatorICR()), new LogicalAndOperatorICR()),
                            new LogicalOrOperatorICR()));
                    if1Branch2.addStatement(new AssignStatementICR(codeNumber, inOperand, new BinaryExpressionICR(tempResult, literalOne, new SubOperatorICR())));

                    // RES below -32768.0 or at or above 32768.0 is rejected; -32768 * 65536 is
                    // -2^31 and 32768 * 65536 is 2^31, so accepted reals scale to values from
                    // -2^31 up to but excluding 2^31.
                    IType typeForRangeCheck = resultOperand.getType();
                    FloatLiteralICR luthru = new FloatLiteralICR(typeForRangeCheck, -32768.0);
                    FloatLiteralICR lumax = new FloatLiteralICR(typeForRangeCheck, 32768.0);
                    // Zero in the fixed type, compared against both tmp and the rounded target.
                    IntegerLiteralICR lizero = new IntegerLiteralICR(inOperand.getType(), BigInteger.ZERO);

                    IfStatementICR ifConvCheck = new IfStatementICR(codeNumber);
                    IfBranchICR ifConvBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
                    ifConvCheck.addBranch(ifConvBranch);

                    // Besides the bounds on RES, a strict sign change between tmp and the rounded
                    // target raises the error; a step of one cannot move a value from below zero
                    // to above zero or back, so this part only holds when tmp + 1 or tmp - 1
                    // wrapped around.
                    ifConvBranch.setCondition(new BinaryExpressionICR(
                            new BinaryExpressionICR(new BinaryExpressionICR(resultOperand, luthru, new LtOperatorICR()), new BinaryExpressionICR(resultOperand, lumax, new GeOperatorICR()), new LogicalOrOperatorICR()),
                            new BinaryExpressionICR(
                                    new BinaryExpressionICR(new BinaryExpressionICR(tempResult, lizero, new LtOperatorICR()), new BinaryExpressionICR(inOperand, lizero, new GtOperatorICR()), new LogicalAndOperatorICR()),
                                    new BinaryExpressionICR(new BinaryExpressionICR(tempResult, lizero, new GtOperatorICR()), new BinaryExpressionICR(inOperand, lizero, new LtOperatorICR()), new LogicalAndOperatorICR()),
                                    new LogicalOrOperatorICR()),
                            new LogicalOrOperatorICR()));
                    ifConvBranch.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE));

                    // The check is the last statement in the barrier, after the target has its
                    // final value.
                    memoryBarrier.addStatement(ifConvCheck);
                }

            } else if (inOperand.getType().getTypeQualifier() == ETypes.LFIXED) {
                // LFIXED path: scale by 4294967296 (2 to the power 32) and leave the conversion to
                // a conversion system function; no half-to-even correction and no memory barrier
                // are emitted here.
                final FloatLiteralICR literal4294967296 = new FloatLiteralICR(resultOperand.getType(), 4294967296.0);
                statementList.addStatement(new DeclareICR(codeNumber, inOperand));
                // target := conversion(RES * 4294967296), using the conversion command passed in.
                statementList.addStatement(new ConversionSystemFunctionICR(codeNumber, inOperand, new BinaryExpressionICR(
                        resultOperand,
                        literal4294967296,
                        new MulOperatorICR()), conversion));


                IType typeForRangeCheck = resultOperand.getType();
                // The lower bound is Integer.MIN_VALUE as a double, -2147483648.0.
                FloatLiteralICR luthru = new FloatLiteralICR(typeForRangeCheck, (double) Integer.MIN_VALUE);
                // -1.0 * Integer.MIN_VALUE is evaluated in double and gives 2147483648.0; negating
                // the int itself would overflow back to -2147483648.
                FloatLiteralICR lumax = new FloatLiteralICR(typeForRangeCheck, (-1.0 * Integer.MIN_VALUE));
                // Two zeros: a real one for comparing RES and one in the target's type for
                // comparing the converted target.
                FloatLiteralICR lizero = new FloatLiteralICR(typeForRangeCheck, 0.0);
                IntegerLiteralICR lizeroRef = new IntegerLiteralICR(inOperand.getType(), BigInteger.ZERO);

                IfStatementICR ifConvCheck = new IfStatementICR(codeNumber);
                IfBranchICR ifConvBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
                ifConvCheck.addBranch(ifConvBranch);

                // Raises the error when RES is below -2147483648.0 or above 2147483648.0, or when
                // RES and the converted target have opposite strict signs, for example a negative
                // RES whose converted target is positive.
                ifConvBranch.setCondition(new BinaryExpressionICR(
                        new BinaryExpressionICR(new BinaryExpressionICR(resultOperand, luthru, new LtOperatorICR()), new BinaryExpressionICR(resultOperand, lumax, new GtOperatorICR()), new LogicalOrOperatorICR()),
                        new BinaryExpressionICR(
                                new BinaryExpressionICR(new BinaryExpressionICR(resultOperand, lizero, new LtOperatorICR()), new BinaryExpressionICR(inOperand, lizeroRef, new GtOperatorICR()), new LogicalAndOperatorICR()),
                                new BinaryExpressionICR(new BinaryExpressionICR(resultOperand, lizero, new GtOperatorICR()), new BinaryExpressionICR(inOperand, lizeroRef, new LtOperatorICR()), new LogicalAndOperatorICR()),
                                new LogicalOrOperatorICR()),
                        new LogicalOrOperatorICR()));
                ifConvBranch.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE));

                // Unlike the FIXED path, the check goes straight into the top-level list, after
                // the conversion call.
                statementList.addStatement(ifConvCheck);
            }
            // Operands are passed swapped: the node's in-operand becomes the real value
            // (resultOperand here) and its result operand becomes the fixed target (inOperand
            // here).
            return new Conv_R2Fixed_ICR(codeNumber, resultOperand, inOperand, conversion, statementList);
        }
    }
}
