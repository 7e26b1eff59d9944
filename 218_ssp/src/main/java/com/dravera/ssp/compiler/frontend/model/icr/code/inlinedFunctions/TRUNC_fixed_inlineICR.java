/*
 * Builds the intermediate code for truncating a fixed-point value to an integer, as a
 * two-statement block: shift the input right by its fraction width into the result, then add one
 * to the result when the input is negative and any fraction bit is set. The static
 * Generator.create assembles that block and wraps it, with its operands, in this node. After that
 * the node only hands the block to printing and tree walkers and refuses further operands. FIXED
 * inputs use a 16-bit fraction with a UDINT mask; every other input uses a 32-bit fraction with a
 * ULINT mask.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.NeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftRightOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class TRUNC_fixed_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {

    /**
     * Block holding the generated shift-and-adjust statements; Generator.create builds it once,
     * and it is what printing and getContainedCode return.
     */
    private MemoryBarrierICR codeBlock;

    private IICROperand resultOperand;
    private IICROperand inOperand;

    /**
     * Takes an already built block; the operands are stored so walkers can read them, and the
     * block's statements already refer to the same operands.
     */
    public TRUNC_fixed_inlineICR(long line, MemoryBarrierICR codeBlock, IICROperand resultOperand, IICROperand inOperand) {
        super(line);
        this.codeBlock = codeBlock;
        this.resultOperand = resultOperand;
        this.inOperand = inOperand;
    }

    /**
     * Prints only the generated block, so the output shows the expanded statements rather than a
     * function call.
     */
    @Override
    public String toString(int indent) {
        return codeBlock.toString(indent);
    }

    /**
     * Both operands are fixed when the node is created, so any later attempt to add one is an
     * internal error.
     */
    @Override
    public void addOperand(IICROperand operand) {
        throw new InternalCompilerException("Too many operands for TRUNC");
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    public IICROperand getInOperand() {
        return inOperand;
    }

    @Override
    public IICRNode getContainedCode() {
        return codeBlock;
    }

    /**
     * Dispatches to the walker method specific to this node type, so walkers can handle it apart
     * from other inline functions.
     */
    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseTRUNC_fixed_inlineICR(this);
    }

    public static class Generator {

        /**
         * Builds the block with the shift first and the sign correction second; the correction
         * reads and updates resultOperand, so the two statements must stay in this order.
         */
        public static TRUNC_fixed_inlineICR create(long line, IICROperand resultOperand, IICROperand inOperand, IcrCodeGenerationBase codeGenerationBase) {

            // create block
            MemoryBarrierICR codeBlock = new MemoryBarrierICR(line, IICRWithStatements.CodeNumbersOption.IGNORE);

            // Unsigned type used only for the shift-count literal.
            IType t = InternalTypes.lookupType(ETypes.UDINT.getName());

            // resultOperand := inOperand >> 16/32bit
            IntegerLiteralICR bitSizeType = new IntegerLiteralICR(t, BigInteger.valueOf(inOperand.getType().getTypeQualifier() == ETypes.FIXED ? 16l : 32l));
            // The shifted value is converted to the result type before it is assigned. Example
            // with a 16-bit fraction: 2.75 is stored as 180224, and 180224 >> 16 gives 2.
            codeBlock.addStatement(
                    new AssignStatementICR(line,
                            resultOperand,
                            new ConversionExpressionICR(
                                    resultOperand.getType(),
                                    new BinaryExpressionICR(inOperand, bitSizeType, new ShiftRightOperatorICR())
                            )
                    )
            );

            // if ((inOperand < 0) && ((inOperand AND restByte) <> 0)) then
            IntegerLiteralICR integer1 = new IntegerLiteralICR(resultOperand.getType(), BigInteger.ONE);

            // Picks UDINT for FIXED inputs and ULINT otherwise, as the unsigned type of the
            // fraction mask and of the zero the masked value is compared with.
            IType udint;
            if (inOperand.getType().getTypeQualifier() == ETypes.FIXED) {
                udint = InternalTypes.lookupType(ETypes.UDINT.getName());
            } else {
                udint = InternalTypes.lookupType(ETypes.ULINT.getName());
            }

            // Zero in the input's own type, for the sign test; it is kept apart from the unsigned
            // zero used after masking.
            IntegerLiteralICR integer0 = new IntegerLiteralICR(inOperand.getType(), BigInteger.ZERO);
            IntegerLiteralICR integer0_ulint = new IntegerLiteralICR(udint, BigInteger.ZERO);
            // Mask covering exactly the fraction bits, 16 for FIXED and 32 otherwise, matching the
            // shift width used above.
            IntegerLiteralICR restByte = new IntegerLiteralICR(udint,
                    inOperand.getType().getTypeQualifier() == ETypes.FIXED ? BigInteger.valueOf(0XFFFF) : BigInteger.valueOf(0XFFFFFFFFl));
            // Records base 16 for this literal.
            restByte.setBase(16);
            IfBranchICR if1 = new IfBranchICR(IfBranchICR.BranchLoc.FIRST);
            // The condition is: input below zero AND (input converted to the unsigned type, then
            // masked) not zero. The conversion makes the AND act on the bit pattern. Where the
            // shift keeps the sign, it rounds negative values down, and this branch moves them
            // back toward zero. For example, -1.5 with a 16-bit fraction is -98304; shifting gives
            // -2, the low bits 0x8000 are set, so the result becomes -1. An exact value such as
            // -2.0 has zero low bits and stays -2.
            if1.setCondition(
                    new BinaryExpressionICR(
                            new BinaryExpressionICR(inOperand, integer0, new LtOperatorICR()),
                            new BinaryExpressionICR(
                                    new BinaryExpressionICR(
                                            new ConversionExpressionICR(udint, inOperand),
                                            restByte,
                                            new BinaryAndOperatorICR()
                                    ),
                                    integer0_ulint,
                                    new NeOperatorICR()
                            ),
                            new LogicalAndOperatorICR()
                    )
            );

            // resultOperand := resultOperand + 1
            if1.addStatement(
                    new AssignStatementICR(line,
                            resultOperand,
                            new BinaryExpressionICR(resultOperand, integer1, new AddOperatorICR())
                    )
            );

            // The branch is wrapped in an if statement with no ELSE and appended after the shift
            // assignment.
            IfStatementICR if1Statement = new IfStatementICR(line);
            if1Statement.addBranch(if1);
            codeBlock.addStatement(
                    if1Statement
            );

            return new TRUNC_fixed_inlineICR(line, codeBlock, resultOperand, inOperand);
        }

    }

}
