/*
 * Walks the IL syntax tree depth-first and checks store, store-not, comparison and arithmetic
 * operations. It reports an undefined accumulator type, or a clash between the accumulator type
 * and the operand type, by adding TextError entries to the checked node. Operation cases check the
 * node itself and do not descend into it. Expression cases first traverse their children, then
 * check against the enclosing AIlExpressionIlOperation. Every check first hands the node to the
 * owner's removeError, then asks IlExectionFlowUtils for the accumulator type and
 * ILOperationOperandTypeGetter for the operand type, relying on the owner's single shared name
 * getter for printable type names.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeConvertableStatus;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.ILOperationOperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;

import java.util.ArrayList;

/*Specialised adapter that analyse  IL expressions and operations for undefind accumualtor type
 and accumulator/operand type mismatches.*/
class UndefinedAccumVisitor extends DepthFirstAdapter
  {
    /**
     * Source of all shared state used here: errs for removeError, _astCtrler for the resolver and
     * operand getter, _typeChecker for compatibility and convertibility, and _nameGetter, which
     * every naming step resets before use.
     */
    final AccumTypeInstructionOperandMistmatch owner;

    /**
     * Keeps only the owner reference; no check runs until the visitor is applied to a tree.
     */
    UndefinedAccumVisitor(AccumTypeInstructionOperandMistmatch owner)
      {
        super();
        this.owner = owner;
        }

    /**
     * Only delegates to the default traversal, which is what carries the walk from an instruction
     * down to the operation case methods below.
     */
    @Override
    public void caseAIlInstruction(AIlInstruction node)
      {
        super.caseAIlInstruction(node);
        }

    /**
     * Store gets the full check, which can give an undefined-accumulator error, a conversion
     * warning or a mismatch error; super is not called, so the operand subtree is not visited.
     */
    @Override
    public void caseAStoreIlOperation(AStoreIlOperation node)
      {
        //Undefined accumulator type
        doCheck(node, node);
        }

    /**
     * Ordering comparisons check only a single, defined accumulator type; an undefined or missing
     * accumulator gives no error here, unlike EQ and NE.
     */
    @Override
    public void caseAGeIlOperation(AGeIlOperation node)//compare operation
      {
        doCheckCompareOP(node, node);
        }

    @Override
    public void caseAGtIlOperation(AGtIlOperation node)//compare operation
      {
        doCheckCompareOP(node, node);
        }

    @Override
    public void caseALeIlOperation(ALeIlOperation node)//compare operation
      {
        doCheckCompareOP(node, node);
        }

    @Override
    public void caseALtIlOperation(ALtIlOperation node)//compare operation
      {
        doCheckCompareOP(node, node);
        }

    /**
     * EQ and NE, unlike the ordering comparisons, also report IL_ACCUM_UNDEFINED when the single
     * accumulator type is undefined or when no accumulator type exists.
     */
    @Override
    public void caseAEqIlOperation(AEqIlOperation node)//compare operation
      {
        doCheckCompareOPEqNe(node, node);
        }

    @Override
    public void caseANeIlOperation(ANeIlOperation node)//compare operation
      {
        doCheckCompareOPEqNe(node, node);
        }

    /**
     * Children are traversed first, so nested expressions get their own checks before this one;
     * the error goes on this expression node, but the accumulator type is taken from the parent
     * operation.
     */
    @Override
    public void caseAGeIlExpression(AGeIlExpression node)
      {
        //node turned out to be operation instead operand
        super.caseAGeIlExpression(node);
        // The cast requires the parent to be an AIlExpressionIlOperation; any other parent would
        // throw ClassCastException before any check runs.
        doCheckCompareOP(node, (AIlExpressionIlOperation) node.parent());
        }

    @Override
    public void caseAGtIlExpression(AGtIlExpression node)
      {
        //node turned out to be operation instead operand
        super.caseAGtIlExpression(node);
        // Same pattern as GE: traversal first, then the ordering check against the parent
        // operation.
        doCheckCompareOP(node, (AIlExpressionIlOperation) node.parent());
        }

    @Override
    public void caseALeIlExpression(ALeIlExpression node)
      {
        //node turned out to be operation instead operand
        super.caseALeIlExpression(node);
        doCheckCompareOP(node, (AIlExpressionIlOperation) node.parent());
        }

    @Override
    public void caseALtIlExpression(ALtIlExpression node)
      {
        //node turned out to be operation instead operand
        super.caseALtIlExpression(node);
        doCheckCompareOP(node, (AIlExpressionIlOperation) node.parent());
        }

    @Override
    public void caseAEqIlExpression(AEqIlExpression node)
      {
        //node turned out to be operation instead operand
        super.caseAEqIlExpression(node);
        // Same pattern as the ordering expressions, but uses the EQ/NE check, so an undefined
        // accumulator is reported too.
        doCheckCompareOPEqNe(node, (AIlExpressionIlOperation) node.parent());
        }

    @Override
    public void caseANeIlExpression(ANeIlExpression node)
      {
        //node turned out to be operation instead operand
        super.caseANeIlExpression(node);
        doCheckCompareOPEqNe(node, (AIlExpressionIlOperation) node.parent());
        }

    //Special operation (Neagtion)
    @Override
    public void caseAStorenotIlOperation(AStorenotIlOperation node)
      {
        // Store-not never reports an undefined accumulator; when there is not exactly one
        // accumulator type, nothing happens beyond removeError.
        AccumTypeInstructionOperandMistmatch.removeError(node, owner.errs);
        if (IlExectionFlowUtils.hasOneAccumulatorType(node))
          {
            // reportError is false on this path, so the only possible result is a conversion
            // warning, and only for an any-bit accumulator, never a mismatch error.
            compareAccumWithAnyBitOperation(node, IlExectionFlowUtils.getAccumulatorType(node));
            }
        }//end caseAStorenotIlOperation

    //Dont compare bit and operands
    @Override
    public void caseAAndIlOperation(AAndIlOperation node)
      {
        }

    /**
     * Empty override: because super is not called, neither the operation nor its operand subtree
     * is visited, so nothing is checked or removed.
     */
    @Override
    public void caseAAndnIlOperation(AAndnIlOperation node)
      {
        }

    /**
     * NOT is skipped entirely, like the other bit operations.
     */
    @Override
    public void caseANotIlOperation(ANotIlOperation node)
      {
        }

    @Override
    public void caseAXorIlOperation(AXorIlOperation node)
      {
        }

    @Override
    public void caseAXornIlOperation(AXornIlOperation node)
      {
        }

    @Override
    public void caseAOrIlOperation(AOrIlOperation node)
      {
        }

    @Override
    public void caseAOrnIlOperation(AOrnIlOperation node)
      {
        }

    //Dont compare bit and operands; node turned out to be operation instead operand
    @Override
    public void caseAAndIlExpression(AAndIlExpression node)
      {
        // Calling super keeps the walk going into the expression's children, so nested operations
        // there are still checked while the bit expression itself gets no check.
        super.caseAAndIlExpression(node);
        }

    @Override
    public void caseAAndnIlExpression(AAndnIlExpression node)
      {
        super.caseAAndnIlExpression(node);
        }

    @Override
    public void caseAOrIlExpression(AOrIlExpression node)
      {
        super.caseAOrIlExpression(node);
        }

    @Override
    public void caseAOrnIlExpression(AOrnIlExpression node)
      {
        super.caseAOrnIlExpression(node);
        }

    @Override
    public void caseAXorIlExpression(AXorIlExpression node)
      {
        super.caseAXorIlExpression(node);
        }

    @Override
    public void caseAXornIlExpression(AXornIlExpression node)
      {
        super.caseAXornIlExpression(node);
        }

    //Dont compare MOD
    @Override
    public void caseAModIlOperation(AModIlOperation node)
      {
        }

    //Dont compare MOD; node turned out to be operation instead operand
    @Override
    public void caseAModIlExpression(AModIlExpression node)
      {
        // Traversal only, as with the bit expressions; MOD never reaches doCheckAddSubDivMul
        // because OPERATOR has no value for it.
        super.caseAModIlExpression(node);
        }

    //ADD SUB
    @Override
    public void caseAAddIlOperation(AAddIlOperation node)
      {
        // ADD and SUB use compatibility, not convertibility, so a clash always gives an error and
        // never a warning.
        doCheckAddSubDivMul(node, node, OPERATOR.ADD);
        }

    @Override
    public void caseASubIlOperation(ASubIlOperation node)
      {
        doCheckAddSubDivMul(node, node, OPERATOR.SUB);
        }

    //ADD SUB; node turned out to be operation instead operand
    @Override
    public void caseAAddIlExpression(AAddIlExpression node)
      {
        super.caseAAddIlExpression(node);
        // The OPERATOR value chooses only the error code; the check itself is the same for all
        // four kinds.
        doCheckAddSubDivMul(node, (AIlExpressionIlOperation) node.parent(), OPERATOR.ADD);
        }

    @Override
    public void caseASubIlExpression(ASubIlExpression node)
      {
        super.caseASubIlExpression(node);
        doCheckAddSubDivMul(node, (AIlExpressionIlOperation) node.parent(), OPERATOR.SUB);
        }

    //DIV MUL
    @Override
    public void caseAMulIlOperation(AMulIlOperation node)
      {
        doCheckAddSubDivMul(node, node, OPERATOR.MUL);
        }

    @Override
    public void caseADivIlOperation(ADivIlOperation node)
      {
        // Same as MUL; only the error code differs.
        doCheckAddSubDivMul(node, node, OPERATOR.DIV);
        }

    //DIV MUL; node turned out to be operation instead operand
    @Override
    public void caseADivIlExpression(ADivIlExpression node)
      {
        super.caseADivIlExpression(node);
        doCheckAddSubDivMul(node, (AIlExpressionIlOperation) node.parent(), OPERATOR.DIV);
        }

    @Override
    public void caseAMulIlExpression(AMulIlExpression node)
      {
        super.caseAMulIlExpression(node);
        doCheckAddSubDivMul(node, (AIlExpressionIlOperation) node.parent(), OPERATOR.MUL);
        }

    //RESET SET: Operations are not tested
    @Override
    public void caseAResetIlOperation(AResetIlOperation node)
      {
        }

    /**
     * Empty like RESET: the operation and its children are skipped entirely.
     */
    @Override
    public void caseASetIlOperation(ASetIlOperation node)
      {
        }

    //Function call operation are not tested
    @Override
    public void caseAFunctionIlOperation(AFunctionIlOperation node)
      {
        }

    /**
     * Formal function calls are skipped together with their argument subtree, since super is not
     * called.
     */
    @Override
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
      {
        }

    /**
     * CAL is skipped as well; its parameters are not traversed.
     */
    @Override
    public void caseACalIlOperation(ACalIlOperation node)
      {
        }

    //Jump, return and conditional call operations are not tested
    @Override
    public void caseAJmpIlOperation(AJmpIlOperation node)
      {
        }

    /**
     * RET is skipped like the jumps, with no accumulator check.
     */
    @Override
    public void caseARetIlOperation(ARetIlOperation node)
      {
        }

    /**
     * A conditional jump is skipped entirely; the accumulator it tests is not checked here.
     */
    @Override
    public void caseAJmpcIlOperation(AJmpcIlOperation node)
      {
        }

    @Override
    public void caseAJmpcnIlOperation(AJmpcnIlOperation node)
      {
        }

    /**
     * Conditional calls are skipped, including their argument subtrees.
     */
    @Override
    public void caseACalcIlOperation(ACalcIlOperation node)
      {
        }

    @Override
    public void caseACalcnIlOperation(ACalcnIlOperation node)
      {
        }

    /**
     * Conditional returns are skipped the same way.
     */
    @Override
    public void caseARetcIlOperation(ARetcIlOperation node)
      {
        }

    @Override
    public void caseARetcnIlOperation(ARetcnIlOperation node)
      {
        }

    //________________________________private methods__________________________
    private void doCheck(TextNode node,PIlOperation operation)
      {
        // removeError gets the node and owner.errs before any decision, so it runs even when no
        // accumulator type is known.
        AccumTypeInstructionOperandMistmatch.removeError(node, owner.errs);
        // Three outcomes: exactly one type means check it; no types at all means undefined; if
        // hasAccumulatorTypes is true but hasOneAccumulatorType is false, nothing is reported.
        if (IlExectionFlowUtils.hasOneAccumulatorType(operation))
          {
            IType accumulatorType = IlExectionFlowUtils.getAccumulatorType(operation);
            // An UndefinedAccumulatorType as the single type counts as undefined, so no operand
            // comparison is tried for it.
            if (accumulatorType instanceof UndefinedAccumulatorType)
              {
                createAccumUndefinedError(node);
                }
            else
              compareAccumWithOpType(node, accumulatorType,true);
            }
        else if (!IlExectionFlowUtils.hasAccumulatorTypes(operation))
          createAccumUndefinedError(node);
        }//end doCheck

    /**
     * Both undefined cases pass silently: nothing is created when the single type is
     * UndefinedAccumulatorType or when there is not exactly one type.
     */
    private void doCheckCompareOP(TextNode node,PIlOperation operation)
      {
        AccumTypeInstructionOperandMistmatch.removeError(node, owner.errs);
        if (IlExectionFlowUtils.hasOneAccumulatorType(operation))
          {
            IType accumulatorType = IlExectionFlowUtils.getAccumulatorType(operation);
            if (!(accumulatorType instanceof UndefinedAccumulatorType))
              {
                compareAccumWithOpTypeCompareOp(node, accumulatorType);
                }
            }
        }//end doCheckCompareOP

    private void doCheckCompareOPEqNe(TextNode node,PIlOperation operation)
      {
        AccumTypeInstructionOperandMistmatch.removeError(node, owner.errs);
        if (IlExectionFlowUtils.hasOneAccumulatorType(operation))
          {
            IType accumulatorType = IlExectionFlowUtils.getAccumulatorType(operation);
            if (accumulatorType instanceof UndefinedAccumulatorType)
              {
                createAccumUndefinedError(node);
                }
            else
              {
                compareAccumWithOpTypeCompareOp(node, accumulatorType);
                }
            }
        else if (!IlExectionFlowUtils.hasAccumulatorTypes(operation))
          {
            createAccumUndefinedError(node);
            }
        }//end doCheckCompareOPEqNe

    //Organise error/warning creation only when the accumulator has an any-bit type
    private void compareAccumWithAnyBitOperation(TextNode node, IType accumulatorType)
      {
        // isAnyBit is asked about the elementary type that UserDefinedResolver yields, while the
        // comparison below still receives the unresolved accumulatorType.
        UserDefinedResolver  udResolver = new UserDefinedResolver(owner._astCtrler);
        accumulatorType.recogniseType(udResolver);
        IType elementaryType = udResolver.getElementaryIType();
        TypeRoleChecker tc = TypeRoleChecker.getInstance();
        // A non-bit accumulator gets no check at all on this path.
        if (tc.isAnyBit(elementaryType))
          {
            compareAccumWithOpType(node, accumulatorType,false);
            }
        }//end compareAccumWithAnyBitOperation

    private void doCheckAddSubDivMul(TextNode node,PIlOperation operation,OPERATOR optype)
      {
        // No undefined-accumulator error is raised here: even an UndefinedAccumulatorType single
        // type goes straight into the compatibility check, and zero or several types give nothing.
        AccumTypeInstructionOperandMistmatch.removeError(node, owner.errs);
        if (IlExectionFlowUtils.hasOneAccumulatorType(operation))
          {
            IType accumulatorType = IlExectionFlowUtils.getAccumulatorType(operation);
            compareAccumWithAddSubDivMulTypeCompareOp(node, accumulatorType,optype);
            }
        }//end doCheckAddSubDivMul

    //Creat error
    private void createAccumUndefinedError(TextNode node)
      {
        //GEt operation name
        InstructionNameRecogniser recogniser = new InstructionNameRecogniser();
        // The recogniser visits the node to find the instruction name, which becomes the only
        // message argument of IL_ACCUM_UNDEFINED.
        node.apply(recogniser);
        ArrayList list = new ArrayList();
        list.add(recogniser.getInstructionName());
        // The error is attached at the checked node's own position; for expression nodes this is
        // the expression, not the parent operation.
        TextPosition pos = Utilities.createTextPositionFromNode(node);
        node.addError(new TextError(ErrorCodes.IL_ACCUM_UNDEFINED,list,pos));
        }

    private void compareAccumWithOpType(TextNode node, IType accumulatorType,boolean reportError)
      {
        // A fresh operand type getter is applied to the node; a null result means there is no
        // operand type, and then neither a warning nor an error is created.
        ILOperationOperandTypeGetter tg = new ILOperationOperandTypeGetter(owner._astCtrler);
        node.apply(tg);
        IType operationOperandType =tg.getType();
        if (operationOperandType!=null)
          {
            // Convertibility rather than compatibility is used here, which is what makes the
            // warning outcome in analyseConvertionResult possible.
            TypeConvertableStatus status =
                owner._typeChecker.isTypeConvertable(accumulatorType, operationOperandType);
            analyseConvertionResult(status, node, accumulatorType, operationOperandType,reportError);
             }
        }//end compareAccumWithOpType

    private void compareAccumWithAddSubDivMulTypeCompareOp(TextNode node, IType accumulatorType,OPERATOR opType)
      {
        ILOperationOperandTypeGetter tg = new ILOperationOperandTypeGetter(owner._astCtrler);
        node.apply(tg);
        IType operationOperandType = tg.getType();
        if (operationOperandType!=null)
          {
            // An incompatible pair gives one error whose arguments are the accumulator name, then
            // the operand name.
            if (!owner._typeChecker.isTypeCompatible(accumulatorType,operationOperandType))
              {
                // The accumulator name must be read before the second reset, because both names
                // come from the same shared getter.
                owner._nameGetter.reset();
                accumulatorType.recogniseType(owner._nameGetter);
                String accum = owner._nameGetter.getPrintableTypeName();
                owner._nameGetter.reset();
                operationOperandType.recogniseType(owner._nameGetter);
                createAddSubDivMulError(node, accum, owner._nameGetter.getPrintableTypeName(),opType);
                }
            }
        }//end compareAccumWithAddSubDivMulTypeCompareOp

    private void compareAccumWithOpTypeCompareOp(TextNode node, IType accumulatorType)
      {
        ILOperationOperandTypeGetter tg = new ILOperationOperandTypeGetter(owner._astCtrler);
        node.apply(tg);
        IType operationOperandType = tg.getType();
        if (operationOperandType!=null)
          {
            // A compatible pair produces nothing; comparisons have no warning level.
            if (!owner._typeChecker.isTypeCompatible(accumulatorType,operationOperandType))
              {
                // As in the other paths, the name getter is reset before each read.
                owner._nameGetter.reset();
                accumulatorType.recogniseType(owner._nameGetter);
                String accum = owner._nameGetter.getPrintableTypeName();
                owner._nameGetter.reset();
                operationOperandType.recogniseType(owner._nameGetter);
                createCompareError(node, accum, owner._nameGetter.getPrintableTypeName());
                }
            }
        }//end compareAccumWithOpTypeCompareOp

    private void analyseConvertionResult(TypeConvertableStatus status, TextNode node,
        IType accumulatorType, IType operationOperandType,boolean reportError)
      {
        // Both names are computed for every status, including those that lead to no message.
        owner._nameGetter.reset();
        accumulatorType.recogniseType(owner._nameGetter);
        String accum = owner._nameGetter.getPrintableTypeName();
        owner._nameGetter.reset();
        operationOperandType.recogniseType(owner._nameGetter);
        String operationOperand = owner._nameGetter.getPrintableTypeName();
        // Worked case: on the store-not path reportError is false, so CONVERTABLE_WITH_WARNING
        // still gives a warning but NOT_CONVERTABLE gives nothing; on the store path
        // NOT_CONVERTABLE gives IL_ACCUM_OP_TYPE_MISMATCH. Any other status creates nothing.
        if (status ==TypeConvertableStatus.CONVERTABLE_WITH_WARNING)
          {
            createWarning(node,accum,operationOperand);
              }
        else if (status ==TypeConvertableStatus.NOT_CONVERTABLE && reportError)
          {
            createError(node,accum,operationOperand);
              }
        }//end analyseConvertionResult

    private void createError(TextNode node, String accum, String operationOperand)
      {
        // The argument order is accumulator first, operand second, the same order used by the
        // warning, comparison and arithmetic messages.
        TextPosition pos = Utilities.createTextPositionFromNode(node);
        ArrayList list = new ArrayList();
        list.add(accum);
        list.add(operationOperand);
        node.addError(new TextError(ErrorCodes.IL_ACCUM_OP_TYPE_MISMATCH,list,pos));
        }

    private void createWarning(TextNode node, String accum, String operationOperand)
      {
        // Same arguments and position as createError; only the code differs.
        TextPosition pos = Utilities.createTextPositionFromNode(node);
        ArrayList list = new ArrayList();
        list.add(accum);
        list.add(operationOperand);
        node.addError(new TextError(ErrorCodes.IL_ACCUM_OP_TYPE_MISMATCH_WARNING,list,pos));
        }

    private void createCompareError(TextNode node, String accum, String operationOperand)
      {
        // Used for EQ, NE and the ordering comparisons alike, all of which share this one code.
        TextPosition pos = Utilities.createTextPositionFromNode(node);
        ArrayList list = new ArrayList();
        list.add(accum);
        list.add(operationOperand);
        node.addError(new TextError(ErrorCodes.IL_ACCUM_COMPARE_OP_TYPE_MISMATCH,list,pos));
        }//end createCompareError

    private void createAddSubDivMulError(TextNode node, String accum, String operationOperand,OPERATOR opType)
      {
        TextPosition pos = Utilities.createTextPositionFromNode(node);
        ArrayList list = new ArrayList();
        list.add(accum);
        list.add(operationOperand);
         // Each OPERATOR value maps to its own code; a constant added to OPERATOR without a branch
         // here would produce no error.
         if (opType ==OPERATOR.ADD)
          {
            node.addError(new TextError(ErrorCodes.IL_ACCUM_ADD_OP_TYPE_MISMATCH,list,pos));
              }
        else if (opType ==OPERATOR.SUB)
          {
            node.addError(new TextError(ErrorCodes.IL_ACCUM_SUB_OP_TYPE_MISMATCH,list,pos));
              }
       else if (opType ==OPERATOR.DIV)
          {
            node.addError(new TextError(ErrorCodes.IL_ACCUM_DIV_OP_TYPE_MISMATCH,list,pos));
              }
      else if (opType ==OPERATOR.MUL)
          {
            // MUL is the last branch; with no else, nothing is added for an unmatched value.
            node.addError(new TextError(ErrorCodes.IL_ACCUM_MUL_OP_TYPE_MISMATCH,list,pos));
              }
       }//end createAddSubDivMulError
    }
