/*
 * Builds the intermediate code that inlines MULTIME, multiplying operand IN1 by IN2 with overflow
 * checking. Generator.create copies operands that cannot be referenced into temporaries. It emits
 * a zero shortcut, converts the factors to LINT and, for a ULINT IN2, checks values at or above
 * 16#8000_0000_0000_0000. One of four private helpers then sets a DINT overflow flag for the
 * operands' sign combination. A final if-chain either assigns a special value, raises a STOP
 * error, or performs the multiplication. All of this sits inside a memory barrier that the
 * returned MULTIME_inlineICR holds as its statement list.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.EErrorReaction;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements.CodeNumbersOption;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.EConstantICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.DivSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MulSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR.BranchLoc;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * Node wrapping the generated MULTIME code; only the nested Generator can construct it because the
 * constructor is private, and walkers, printing and result lookup all defer to the statement list
 * and target built there.
 */
public class MULTIME_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand
{
   /**
    * Target operand the generated code writes the product into; create passes the caller's
    * targetICR here, so it is the same object the emitted assignments and MUL call use.
    */
   private IICROperand resultOperand; /*-- MULTIME result operand --*/
   /**
    * Root of the generated code: a comment, the memory barrier holding all checks and the
    * multiplication, and a final self-assignment of the target.
    */
   private final StatementListICR statementList;

   private MULTIME_inlineICR(long codeNumber, IICROperand resultOperand, StatementListICR statementList)
   {
      super(codeNumber);
      this.resultOperand = resultOperand;
      this.statementList = statementList;
   }

   /**
    * Printing delegates entirely to the statement list, so the output shows the expanded code
    * rather than a call-like form.
    */
   @Override
   public String toString(int indent)
   {
      return statementList.toString(indent);
   }

   /**
    * Every operand is fixed when Generator.create runs, so any later attempt to add one is treated
    * as an internal compiler error.
    */
   @Override
   public void addOperand(IICROperand operand)
   {
      throw new InternalCompilerException("Too many operands for MULTIME_inlineICR");
   }

   @Override
   public IICROperand getResultOperand()
   {
      return resultOperand;
   }

   /**
    * Exposes the expanded statement list so code-container consumers see the generated statements
    * rather than this wrapper.
    */
   @Override
   public IICRNode getContainedCode()
   {
      return statementList;
   }

   /**
    * Double dispatch: the walker receives this specific node type and decides itself whether to
    * descend into the contained code.
    */
   @Override
   public void acceptWalker(IIcrBaseWalker walker)
   {
      walker.traverseMULTIME_inlineICR(this);
   }

   /**
    * Factory holding the code-building logic; create is the entry point and the four private
    * helpers each build one branch of the sign-based overflow check.
    */
   public static class Generator
   {
      /**
       * Builds the whole expansion for target := MULTIME(op1, op2); the returned node owns
       * targetICR as its result operand, and every temporary is created through icg so names come
       * from its generator.
       */
      public static MULTIME_inlineICR create(IcrCodeGenerationBase icg, long codeNumber, IICROperand targetICR, IICROperand op1, IICROperand op2)
      {
         // All generated checks and the multiplication are added to this barrier, which is placed
         // in the final statement list; statements added before it are not part of the MULTIME
         // body.
         MemoryBarrierICR memoryBarrierICR = new MemoryBarrierICR(codeNumber, CodeNumbersOption.IGNORE);

         /********************************************
          *
          *   Create special new variables
          *
          ********************************************/
         IICROperand in1op = op1;
         // An operand that cannot be used as a reference is copied once into an IN temporary,
         // because the code below refers to IN1 in several comparisons and a conversion; a
         // referenceable operand is used as is.
         if ( !in1op.canBeUsedAsReference() )
         {
            in1op = icg.createTemporaryVariable(in1op.getType(), false, ETemporaryVariablePrefix.IN);

            DeclareAndAssignICR declareAndAssign = new DeclareAndAssignICR(codeNumber, in1op, op1, "IN1");
            memoryBarrierICR.addStatement(declareAndAssign);
         }

         IICROperand in2op = op2;
         // Same copying rule for IN2, labelled IN2; after this both in1op and in2op name something
         // the generated code can read repeatedly.
         if ( !in2op.canBeUsedAsReference() )
         {
            in2op = icg.createTemporaryVariable(in2op.getType(), false, ETemporaryVariablePrefix.IN);

            DeclareAndAssignICR declareAndAssign = new DeclareAndAssignICR(codeNumber, in2op, op2, "IN2");
            memoryBarrierICR.addStatement(declareAndAssign);
         }

         // Types are looked up by name and reused for the literals and temporaries below: LINT for
         // the converted factors, DINT for the overflow flag, ULINT for the 2^63 literal and TIME
         // for the special-case result.
         IType lintType = InternalTypes.lookupType("LINT");
         IType dintType = InternalTypes.lookupType("DINT");
         IType ulintType = InternalTypes.lookupType("ULINT");
         IType timeType = InternalTypes.lookupType("TIME");

         // Required if IN2 is ULINT
         IICROperand in2ULINT = null;  // used if IN2 is ULINT

         // Error call

         ESystemErrorCodeList galaxyErrorCode = ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE;
         // One error-call object is created here and added in two places: the ULINT range check
         // and the final branch taken when the overflow flag is set.
         ErrorSystemFunctionICR errorSystemFunction = new ErrorSystemFunctionICR(codeNumber, galaxyErrorCode);
         // STOP is the reaction for both uses of this error call, since they share this single
         // instance.
         errorSystemFunction.setErrorReaction(EErrorReaction.STOP);

         // Check "IN1 = 0 or IN2 = 0"

         IfStatementICR ifStatement_IfElseIfZero = new IfStatementICR(codeNumber);
         // Outer if/else: a zero operand yields zero directly, so the division-based overflow
         // checks in the else branch only ever see nonzero factors.
         memoryBarrierICR.addStatement(ifStatement_IfElseIfZero);

            // Expression "IN1 = 0 or IN2 = 0"
            IfBranchICR ifBranch_IfZero = new IfBranchICR(BranchLoc.FIRST, CodeNumbersOption.IGNORE);
            ifStatement_IfElseIfZero.addBranch(ifBranch_IfZero);

            // Zero literals are typed to match each operand so each equality compares like with
            // like.
            IICROperand zeroOP1 = icg.generateZeroLiteralICR(in1op.getType());
            IICROperand zeroOP2 = icg.generateZeroLiteralICR(in2op.getType());
            BinaryExpressionICR eqOp1 = new BinaryExpressionICR(in1op, zeroOP1, new EqOperatorICR());
            BinaryExpressionICR eqOp2 = new BinaryExpressionICR(in2op, zeroOP2, new EqOperatorICR());
            BinaryExpressionICR eqOpLOR = new BinaryExpressionICR(eqOp1, eqOp2, new com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR());

            ifBranch_IfZero.addOperand(eqOpLOR);

            // The zero assigned to the target takes in1op's type, not the target's; in1op here is
            // still the unconverted first operand.
            IICROperand zeroOPT = icg.generateZeroLiteralICR(in1op.getType());
            AssignStatementICR assignIfZeroZero = new AssignStatementICR(codeNumber, targetICR, zeroOPT);
            ifBranch_IfZero.addStatement(assignIfZeroZero);

            // All other cases: else
            IfBranchICR ifBranch_ElseNotZero = new IfBranchICR(BranchLoc.NOT_FIRST, CodeNumbersOption.IGNORE);
            // Everything from here on is added to this else branch and runs only when both
            // operands are nonzero.
            ifStatement_IfElseIfZero.addBranch(ifBranch_ElseNotZero);

            /****************************************************************************
             * Here starts the important part with no "IN1 = 0 or IN2 = 0"
             ****************************************************************************/

            // Convert IN1 to LINT
            InternalVariableICR lintVariable1 = icg.createTemporaryVariable(lintType, false, ETemporaryVariablePrefix.FACTOR);
            // IN1 is always converted to a fresh LINT FACTOR temporary, whatever its original
            // type.
            ConversionExpressionICR conversionExpressionIn1 = new ConversionExpressionICR();
            conversionExpressionIn1.addOperand(in1op);
            conversionExpressionIn1.setResultType(lintType);
            DeclareAndAssignICR declareAndAssign = new DeclareAndAssignICR(codeNumber);
            declareAndAssign.addOperand(lintVariable1);
            declareAndAssign.addOperand(conversionExpressionIn1);
            ifBranch_ElseNotZero.addStatement(declareAndAssign);

            // Reassigning in1op makes all later conditions, including the ULINT special-case test,
            // refer to the LINT copy of IN1.
            in1op = lintVariable1;

            // IN2 is converted when it is an integer literal or not already LINT; a non-literal
            // LINT operand is used directly without a temporary.
            if ( op2 instanceof IntegerLiteralICR
                  || in2op.getType().getTypeQualifier() != ETypes.LINT )
            {
               // For a ULINT IN2 the original unsigned operand is kept in in2ULINT, because values
               // from 2^63 upward can only be compared before conversion to LINT.
               if ( in2op.getType().getTypeQualifier() == ETypes.ULINT )
               {
                  in2ULINT = in2op;

                  // Long.MAX_VALUE + 1 is 2^63, one past the largest LINT, so it is built as a
                  // ULINT literal and printed in base 16 to match the comments.
                  BigInteger maxLinValueIncPlusOne1 = BigInteger.valueOf(Long.MAX_VALUE).add(BigInteger.ONE);
                  IntegerLiteralICR maxLinValueIncPlusOne = new IntegerLiteralICR(ulintType, maxLinValueIncPlusOne1);
                  maxLinValueIncPlusOne.setBase(16);
                  // -1 is the only LINT factor whose product with 2^63 stays in the signed 64-bit
                  // range, giving exactly -2^63.
                  IntegerLiteralICR minusOneLINT = new IntegerLiteralICR(lintType, BigInteger.ONE.negate());

                  // if (IN2 >= 16#8000_0000_0000_0000 and not (IN2 = 16#8000_0000_0000_0000 and LINT1 = -1))
                  // then
                  //   ERROR(CODE := RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE, REACTION := STOP);
                  // end_if;

                  // IN2 >= 16#8000_0000_0000_0000
                  BinaryExpressionICR gteOp1 = new BinaryExpressionICR(in2op, maxLinValueIncPlusOne, new GeOperatorICR());

                  // IN2 = 16#8000_0000_0000_0000
                  BinaryExpressionICR eqIn2Op = new BinaryExpressionICR(in2op, maxLinValueIncPlusOne, new EqOperatorICR());
                  // LINT1 = -1
                  BinaryExpressionICR eqLint1Op = new BinaryExpressionICR(in1op, minusOneLINT, new EqOperatorICR());
                  //  ==  (IN2 = 16#8000_0000_0000_0000 and LINT1 = -1)
                  BinaryExpressionICR andOp1 = new BinaryExpressionICR(eqIn2Op, eqLint1Op, new LogicalAndOperatorICR());
                  // ==  not (IN2 = 16#8000_0000_0000_0000 and LINT1 = -1)
                  UnaryExpressionICR notOp1 = new UnaryExpressionICR(andOp1, new LogicalNotOperatorICR());

                  // ==  IN2 >= 16#8000_0000_0000_0000 and not (IN2 = 16#8000_0000_0000_0000 and LINT1 = -1)
                  BinaryExpressionICR overflowCondition = new BinaryExpressionICR(gteOp1, notOp1, new LogicalAndOperatorICR());

                  // The range error is raised when IN2 is 2^63 or more, except for the single pair
                  // IN2 = 2^63 with LINT1 = -1, which the second if-chain later handles.
                  IfBranchICR ifBranchICR1 = new IfBranchICR(BranchLoc.FIRST, CodeNumbersOption.IGNORE);
                  ifBranchICR1.addOperand(overflowCondition);

                  ifBranchICR1.addStatement(errorSystemFunction);

                  IfStatementICR ifStatement = new IfStatementICR(codeNumber);
                  ifStatement.addBranch(ifBranchICR1);

                  // This check is added before IN2 is converted, so the comparison uses the
                  // unsigned value.
                  ifBranch_ElseNotZero.addStatement(ifStatement);
               }

               // Convert IN2 to LINT
               IICROperand convertedIN2 = icg.createTemporaryVariable(lintType, false, ETemporaryVariablePrefix.FACTOR);
               ConversionExpressionICR conversionExpressionIn2 = new ConversionExpressionICR();
               conversionExpressionIn2.addOperand(in2op);
               conversionExpressionIn2.setResultType(lintType);
               DeclareAndAssignICR declareAndAssign2 = new DeclareAndAssignICR(codeNumber);
               declareAndAssign2.addOperand(convertedIN2);
               declareAndAssign2.addOperand(conversionExpressionIn2);
               ifBranch_ElseNotZero.addStatement(declareAndAssign2);

               // From here in2op is the LINT copy, so the overflow checks and the multiplication
               // both use the converted second factor.
               in2op = convertedIN2;
            }


            // Operands for the overflow checks and the multiplication

            InternalVariableICR lint1 = lintVariable1;
            // Aliases used for the checks and the MUL call; tempLINT2 is either the converted
            // temporary or the original LINT operand when no conversion was needed.
            IICROperand tempLINT2 = in2op;

            // DINT flag initialised to 0 and set to 1 by whichever sign branch detects that the
            // product would leave the LINT range; the second if-chain reads it as its condition.
            InternalVariableICR overflowVariable = icg.createTemporaryVariable(dintType, false, ETemporaryVariablePrefix.OVERFLOW);

            IICROperand zeroDint = icg.generateZeroLiteralICR(dintType);
            DeclareAndAssignICR declareAndAssignOverflow = new DeclareAndAssignICR(codeNumber);
            declareAndAssignOverflow.addOperand(overflowVariable);
            declareAndAssignOverflow.addOperand(zeroDint);
            ifBranch_ElseNotZero.addStatement(declareAndAssignOverflow);

            // Overflow checks: compare against the LINT limits divided by one factor

            IfStatementICR ifStatement_IfElseIfElse = new IfStatementICR(codeNumber);
            // Four-way if/elsif on the signs of the two factors; the first helper's branch is
            // FIRST and the other three are NOT_FIRST, so together they form one chain.
            ifBranch_ElseNotZero.addStatement(ifStatement_IfElseIfElse);

            //   if (LINT1 > 0) and (IN2 > 0) then

            IfBranchICR ifBranchPositiveOverflow = positiveOverflowBranch(lint1, tempLINT2, overflowVariable, codeNumber, icg);
            // Both positive: overflow when LINT1 > MAX / IN2. Example: LINT1 = 5,000,000,000 and
            // IN2 = 2,000,000,000 give an integer quotient of 4,611,686,018, so the flag is set,
            // matching 10^19 > 9,223,372,036,854,775,807.
            ifStatement_IfElseIfElse.addBranch(ifBranchPositiveOverflow);

            //   elsif (LINT1 < 0) and (IN2 > 0) then
            IfBranchICR ifBranchNegativeOverflow = negativeOverflowBranch(lint1, tempLINT2, overflowVariable, codeNumber, icg);
            // LINT1 negative, IN2 positive: the product drops below MIN when LINT1 < MIN / IN2.
            ifStatement_IfElseIfElse.addBranch(ifBranchNegativeOverflow);

            //   elsif (LINT1 > 0) and (IN2 < 0) then
            IfBranchICR ifBranchLowerBoundOverflow = lowerBoundOverflowBranch(lint1, tempLINT2, overflowVariable, codeNumber, icg);
            // LINT1 positive, IN2 negative: the roles swap, dividing MIN by LINT1 and testing IN2
            // < MIN / LINT1.
            ifStatement_IfElseIfElse.addBranch(ifBranchLowerBoundOverflow);

            //   elsif (LINT1 < 0) and (IN2 < 0) then
            IfBranchICR ifBranchUpperBoundOverflow = upperBoundOverflowBranch(lint1, tempLINT2, overflowVariable, codeNumber, icg);
            // Both negative: the product is positive and exceeds MAX when LINT1 < MAX / IN2, a
            // negative quotient.
            ifStatement_IfElseIfElse.addBranch(ifBranchUpperBoundOverflow);

            IfStatementICR ifStatement_IfElseIfElse2 = new IfStatementICR(codeNumber);
            // Second if-chain, placed after the flag has been computed, choosing between the
            // special value, the error and the multiplication.
            ifBranch_ElseNotZero.addStatement(ifStatement_IfElseIfElse2);

            //      if (IN2 = 16#8000_0000_0000_0000) and (LINT1 = -1) then
            if ( in2ULINT != null)
            {
               BigInteger maxLinValueIncPlusOne1 = BigInteger.valueOf(Long.MAX_VALUE).add(BigInteger.ONE);
               IntegerLiteralICR maxLinValueIncPlusOne = new IntegerLiteralICR(ulintType, maxLinValueIncPlusOne1);
               maxLinValueIncPlusOne.setBase(16);

               // The value assigned is ETypes.TIME's lower bound, despite the variable name; the
               // pair is handled by direct assignment instead of MUL, because 2^63 cannot be a
               // LINT operand.
               IntegerLiteralICR timeMaxValue = new IntegerLiteralICR(timeType, BigInteger.valueOf(ETypes.TIME.getLowerBoundLong()));

               IntegerLiteralICR minusOneLINT = new IntegerLiteralICR(lintType, BigInteger.ONE.negate());

               // IN2 = 16#8000_0000_0000_0000
               BinaryExpressionICR eqIn2Op = new BinaryExpressionICR(in2ULINT, maxLinValueIncPlusOne, new EqOperatorICR());
               // LINT1 = -1
               BinaryExpressionICR eqLint1Op = new BinaryExpressionICR(lint1, minusOneLINT, new EqOperatorICR());
               //  IN2 = 16#8000_0000_0000_0000 and LINT1 = -1
               BinaryExpressionICR andOp1 = new BinaryExpressionICR(eqIn2Op, eqLint1Op, new LogicalAndOperatorICR());

               AssignStatementICR assignMaxGalaxyTime = new AssignStatementICR(codeNumber, targetICR, timeMaxValue);

               IfBranchICR ifBranchICR1 = new IfBranchICR(BranchLoc.FIRST, CodeNumbersOption.IGNORE);
               ifBranchICR1.addOperand(andOp1);
               ifBranchICR1.addStatement(assignMaxGalaxyTime);

               ifStatement_IfElseIfElse2.addBranch(ifBranchICR1);
            }

            IfBranchICR elseErrorBranch = new IfBranchICR(CodeNumbersOption.IGNORE);
            // Without the ULINT branch this error branch opens the chain; with it, it becomes an
            // elsif.
            elseErrorBranch.setFirst(in2ULINT == null);  /*-- first branch unless the ULINT check precedes it --*/
            // The DINT flag itself serves as the condition, so any value set by a sign branch,
            // currently only 1, routes to the STOP error.
            elseErrorBranch.addOperand(overflowVariable);
            elseErrorBranch.addStatement(errorSystemFunction);

            ifStatement_IfElseIfElse2.addBranch(elseErrorBranch);

            IfBranchICR elseBranch = new IfBranchICR(CodeNumbersOption.IGNORE);
            // Reached only when no special case applies and the flag is still 0; the operation
            // type comes from the target, not from LINT.
            MulSystemFunctionICR mulSystemFunctionICR = new MulSystemFunctionICR(codeNumber);
            mulSystemFunctionICR.setOperationType(targetICR.getType());
            // Operand order matters: result first, then the two LINT factors.
            mulSystemFunctionICR.addOperand(targetICR);   /* <- Result */
            mulSystemFunctionICR.addOperand(lint1);
            mulSystemFunctionICR.addOperand(tempLINT2);
            elseBranch.addStatement(mulSystemFunctionICR);

            ifStatement_IfElseIfElse2.addBranch(elseBranch);

         // End

         StatementListICR statementListICR = new StatementListICR();

         // Final layout is a marker comment, the barrier with all generated logic, then an
         // assignment of the target to itself.
         statementListICR.addStatement(new CommentICR(codeNumber, "MULTIME"));
         statementListICR.addStatement(memoryBarrierICR);
         statementListICR.addStatement(new AssignStatementICR(codeNumber, targetICR, targetICR));

         // The target doubles as the node's result operand, so consumers of getResultOperand read
         // the same operand the generated code wrote.
         return new MULTIME_inlineICR(codeNumber, targetICR, statementListICR);
      }

      /**
       * Builds the FIRST branch of the sign chain for left > 0 and right > 0; statements such as
       * the constant declaration are added to the branch body and run only when its condition
       * holds.
       */
      private static IfBranchICR positiveOverflowBranch(IICROperand left, IICROperand right, IICROperand expression, long codeNumber, IcrCodeGenerationBase icg)
      {
         IfBranchICR ifBranchPositiveOverflow = new IfBranchICR(BranchLoc.FIRST, CodeNumbersOption.IGNORE);

         IType lintType = InternalTypes.lookupType("LINT");
         IType dintType = InternalTypes.lookupType("DINT");
         IICROperand zero = icg.generateZeroLiteralICR(lintType);

         IntegerLiteralICR oneLiteralDINT = new IntegerLiteralICR(dintType, BigInteger.ONE);

         // The maximum is copied into a CONST temporary so it can be passed to DIV as the
         // dividend.
         InternalVariableICR temporaryDivRightVariable = icg.createTemporaryVariable(lintType, false, ETemporaryVariablePrefix.CONST);
         DeclareAndAssignICR declareAndAssign = new DeclareAndAssignICR(codeNumber);
         declareAndAssign.addOperand(temporaryDivRightVariable);
         declareAndAssign.addOperand(EConstantICR.INT64S_MAX);

         ifBranchPositiveOverflow.addStatement(declareAndAssign);

         BinaryExpressionICR gtLeftOp = new BinaryExpressionICR(left, zero, new GtOperatorICR());
         BinaryExpressionICR gtRightOp = new BinaryExpressionICR(right, zero, new GtOperatorICR());

         BinaryExpressionICR andCondition = new BinaryExpressionICR(gtLeftOp, gtRightOp, new LogicalAndOperatorICR());

         // The branch condition is set after the first body statement is added, but it is a
         // separate operand, so the declaration still belongs to the body.
         ifBranchPositiveOverflow.addOperand(andCondition);

         // DRS temporary is declared without a value and receives the quotient from the DIV call.
         InternalVariableICR temporaryDRSVariable = icg.createTemporaryVariable(lintType, false, ETemporaryVariablePrefix.DRS);

         DeclareICR temporaryVariableDeclareICR = new DeclareICR(codeNumber);
         temporaryVariableDeclareICR.addOperand(temporaryDRSVariable);
         ifBranchPositiveOverflow.addStatement(temporaryVariableDeclareICR);

         DivSystemFunctionICR divSystemFunctionICR = new DivSystemFunctionICR(codeNumber);
         divSystemFunctionICR.setDividend(temporaryDivRightVariable);
         // The divisor is right, which the branch condition guarantees is greater than zero, so
         // the division never divides by zero here.
         divSystemFunctionICR.setDivisor(right);
         divSystemFunctionICR.setResult(temporaryDRSVariable);

         divSystemFunctionICR.setOperationType(temporaryDRSVariable.getType());

         ifBranchPositiveOverflow.addStatement(divSystemFunctionICR);   /*-- (divided_value = (MAX / right) --*/

         // expression = 1;
         AssignStatementICR assignStatement = new AssignStatementICR(codeNumber, expression, oneLiteralDINT);

         // (left > divided_value)
         BinaryExpressionICR gtOp = new BinaryExpressionICR(left, temporaryDRSVariable, new GtOperatorICR());

         // Nested if without else: the flag stays 0 when left does not exceed the quotient.
         IfBranchICR ifBranchInner = new IfBranchICR(BranchLoc.FIRST, CodeNumbersOption.IGNORE);
         ifBranchInner.addOperand(gtOp);
         ifBranchInner.addStatement(assignStatement);

         // Create if statement
         IfStatementICR ifStatement = new IfStatementICR(codeNumber);
         ifStatement.addBranch(ifBranchInner);

         ifBranchPositiveOverflow.addStatement(ifStatement);

         return ifBranchPositiveOverflow;
      }

      /**
       * Builds the NOT_FIRST branch for left < 0 and right > 0, dividing the minimum by right and
       * flagging when left falls below that quotient.
       */
      private static IfBranchICR negativeOverflowBranch(IICROperand left, IICROperand right, InternalVariableICR expression, long codeNumber, IcrCodeGenerationBase icg)
      {
         IfBranchICR ifBranchNegativeOverflow = new IfBranchICR(BranchLoc.NOT_FIRST, CodeNumbersOption.IGNORE);

         IType lintType = InternalTypes.lookupType("LINT");
         IType dintType = InternalTypes.lookupType("DINT");
         IICROperand zero = icg.generateZeroLiteralICR(lintType);

         IntegerLiteralICR oneLiteralDINT = new IntegerLiteralICR(dintType, BigInteger.ONE);

         InternalVariableICR temporaryDivRightVariable = icg.createTemporaryVariable(lintType, false, ETemporaryVariablePrefix.CONST);
         DeclareAndAssignICR declareAndAssign = new DeclareAndAssignICR(codeNumber);
         declareAndAssign.addOperand(temporaryDivRightVariable);
         // Uses the minimum instead of the maximum because a negative-times-positive product can
         // only overflow downward.
         declareAndAssign.addOperand(EConstantICR.INT64S_MIN);

         ifBranchNegativeOverflow.addStatement(declareAndAssign);

         BinaryExpressionICR ltLeftOp = new BinaryExpressionICR(left, zero, new LtOperatorICR());
         BinaryExpressionICR gtRightOp = new BinaryExpressionICR(right, zero, new GtOperatorICR());

         BinaryExpressionICR andCondition = new BinaryExpressionICR(ltLeftOp, gtRightOp, new LogicalAndOperatorICR());

         ifBranchNegativeOverflow.addOperand(andCondition);

         InternalVariableICR temporaryDRSVariable = icg.createTemporaryVariable(lintType, false, ETemporaryVariablePrefix.DRS);

         DeclareICR temporaryVariableDeclareICR = new DeclareICR(codeNumber);
         temporaryVariableDeclareICR.addOperand(temporaryDRSVariable);
         ifBranchNegativeOverflow.addStatement(temporaryVariableDeclareICR);

         DivSystemFunctionICR divSystemFunctionICR = new DivSystemFunctionICR(codeNumber);
         divSystemFunctionICR.setDividend(temporaryDivRightVariable);
         // right is positive in this branch, so the divisor is nonzero.
         divSystemFunctionICR.setDivisor(right);
         divSystemFunctionICR.setResult(temporaryDRSVariable);

         divSystemFunctionICR.setOperationType(temporaryDRSVariable.getType());

         ifBranchNegativeOverflow.addStatement(divSystemFunctionICR);   /*-- (divided_value = (MIN / right) --*/

         // expression = 1;
         AssignStatementICR assignStatement = new AssignStatementICR(codeNumber, expression, oneLiteralDINT);

         // (left < divided_value)
         BinaryExpressionICR ltOp = new BinaryExpressionICR(left, temporaryDRSVariable, new LtOperatorICR());

         IfBranchICR ifBranchInner = new IfBranchICR(BranchLoc.FIRST, CodeNumbersOption.IGNORE);
         ifBranchInner.addOperand(ltOp);
         ifBranchInner.addStatement(assignStatement);

         // Create if statement
         IfStatementICR ifStatement = new IfStatementICR(codeNumber);
         ifStatement.addBranch(ifBranchInner);

         ifBranchNegativeOverflow.addStatement(ifStatement);

         return ifBranchNegativeOverflow;
      }

      /**
       * Builds the NOT_FIRST branch for left > 0 and right < 0; the divisor here is left rather
       * than right, so the divisor stays positive.
       */
      private static IfBranchICR lowerBoundOverflowBranch(IICROperand left, IICROperand right, InternalVariableICR expression, long codeNumber, IcrCodeGenerationBase icg)
      {
         IfBranchICR ifBranchNegativeOverflow = new IfBranchICR(BranchLoc.NOT_FIRST, CodeNumbersOption.IGNORE);

         IType lintType = InternalTypes.lookupType("LINT");
         IType dintType = InternalTypes.lookupType("DINT");
         IICROperand zero = icg.generateZeroLiteralICR(lintType);

         IntegerLiteralICR oneLiteralDINT = new IntegerLiteralICR(dintType, BigInteger.ONE);

         InternalVariableICR temporaryDivRightVariable = icg.createTemporaryVariable(lintType, false, ETemporaryVariablePrefix.CONST);
         DeclareAndAssignICR declareAndAssign = new DeclareAndAssignICR(codeNumber);
         declareAndAssign.addOperand(temporaryDivRightVariable);
         // Dividend is the minimum again, since the product of mixed signs can only overflow below
         // the LINT range.
         declareAndAssign.addOperand(EConstantICR.INT64S_MIN);


         ifBranchNegativeOverflow.addStatement(declareAndAssign);

         BinaryExpressionICR gtLeftOp = new BinaryExpressionICR(left, zero, new GtOperatorICR());
         BinaryExpressionICR ltRightOp = new BinaryExpressionICR(right, zero, new LtOperatorICR());

         BinaryExpressionICR andCondition = new BinaryExpressionICR(gtLeftOp, ltRightOp, new LogicalAndOperatorICR());

         ifBranchNegativeOverflow.addOperand(andCondition);

         InternalVariableICR temporaryDRSVariable = icg.createTemporaryVariable(lintType, false, ETemporaryVariablePrefix.DRS);

         DeclareICR temporaryVariableDeclareICR = new DeclareICR(codeNumber);
         temporaryVariableDeclareICR.addOperand(temporaryDRSVariable);
         ifBranchNegativeOverflow.addStatement(temporaryVariableDeclareICR);

         DivSystemFunctionICR divSystemFunctionICR = new DivSystemFunctionICR(codeNumber);
         divSystemFunctionICR.setDividend(temporaryDivRightVariable);
         // Dividing by the positive left, never by the negative right, keeps the divisor nonzero
         // in this branch.
         divSystemFunctionICR.setDivisor(left);
         divSystemFunctionICR.setResult(temporaryDRSVariable);

         divSystemFunctionICR.setOperationType(temporaryDRSVariable.getType());

         ifBranchNegativeOverflow.addStatement(divSystemFunctionICR);   /*-- (divided_value = (MIN / left) --*/

         // expression = 1;
         AssignStatementICR assignStatement = new AssignStatementICR(codeNumber, expression, oneLiteralDINT);

         // (right < divided_value)
         BinaryExpressionICR ltOp = new BinaryExpressionICR(right, temporaryDRSVariable, new LtOperatorICR());

         IfBranchICR ifBranchInner = new IfBranchICR(BranchLoc.FIRST, CodeNumbersOption.IGNORE);
         ifBranchInner.addOperand(ltOp);
         ifBranchInner.addStatement(assignStatement);

         // Create if statement
         IfStatementICR ifStatement = new IfStatementICR(codeNumber);
         ifStatement.addBranch(ifBranchInner);

         ifBranchNegativeOverflow.addStatement(ifStatement);

         return ifBranchNegativeOverflow;
      }

      /**
       * Builds the last NOT_FIRST branch for both factors negative; their product is positive, so
       * the limit is the maximum.
       */
      private static IfBranchICR upperBoundOverflowBranch(IICROperand left, IICROperand right, IICROperand upperOverFlow, long codeNumber, IcrCodeGenerationBase icg)
      {
         IfBranchICR ifBranchLowerOverflow = new IfBranchICR(BranchLoc.NOT_FIRST, CodeNumbersOption.IGNORE);

         IType lintType = InternalTypes.lookupType("LINT");
         IType dintType = InternalTypes.lookupType("DINT");
         IICROperand zero = icg.generateZeroLiteralICR(lintType);

         IntegerLiteralICR oneLiteralDINT = new IntegerLiteralICR(dintType, BigInteger.ONE);

         InternalVariableICR temporaryDivRightVariable = icg.createTemporaryVariable(lintType, false, ETemporaryVariablePrefix.CONST);
         DeclareAndAssignICR declareAndAssign = new DeclareAndAssignICR(codeNumber);
         declareAndAssign.addOperand(temporaryDivRightVariable);
         // The maximum is divided by a negative right, giving a negative quotient; dividing by -1
         // still yields a value inside the range.
         declareAndAssign.addOperand(EConstantICR.INT64S_MAX);

         ifBranchLowerOverflow.addStatement(declareAndAssign);

         BinaryExpressionICR ltLeftOp = new BinaryExpressionICR(left, zero, new LtOperatorICR());
         BinaryExpressionICR ltRightOp = new BinaryExpressionICR(right, zero, new LtOperatorICR());

         BinaryExpressionICR andCondition = new BinaryExpressionICR(ltLeftOp, ltRightOp, new LogicalAndOperatorICR());

         ifBranchLowerOverflow.addOperand(andCondition);

         InternalVariableICR temporaryDRSVariable = icg.createTemporaryVariable(lintType, false, ETemporaryVariablePrefix.DRS);

         DeclareICR temporaryVariableDeclareICR = new DeclareICR(codeNumber);
         temporaryVariableDeclareICR.addOperand(temporaryDRSVariable);
         ifBranchLowerOverflow.addStatement(temporaryVariableDeclareICR);

         DivSystemFunctionICR divSystemFunctionICR = new DivSystemFunctionICR(codeNumber);
         divSystemFunctionICR.setDividend(temporaryDivRightVariable);
         // right is negative in this branch, so the divisor is nonzero.
         divSystemFunctionICR.setDivisor(right);
         divSystemFunctionICR.setResult(temporaryDRSVariable);

         divSystemFunctionICR.setOperationType(temporaryDRSVariable.getType());

         ifBranchLowerOverflow.addStatement(divSystemFunctionICR);   /*-- (divided_value = (MAX / right) --*/

         // expression = 1;
         AssignStatementICR assignStatement = new AssignStatementICR(codeNumber, upperOverFlow, oneLiteralDINT);

         // (left < divided_value)
         BinaryExpressionICR ltOp = new BinaryExpressionICR(left, temporaryDRSVariable, new LtOperatorICR());

         IfBranchICR ifBranchInner = new IfBranchICR(BranchLoc.FIRST, CodeNumbersOption.IGNORE);
         ifBranchInner.addOperand(ltOp);
         ifBranchInner.addStatement(assignStatement);

         // Create if statement
         IfStatementICR ifStatement = new IfStatementICR(codeNumber);
         ifStatement.addBranch(ifBranchInner);

         ifBranchLowerOverflow.addStatement(ifStatement);

         return ifBranchLowerOverflow;
      }
   }
}
