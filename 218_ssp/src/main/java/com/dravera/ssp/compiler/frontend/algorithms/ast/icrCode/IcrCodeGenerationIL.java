/*
 * Translates the IL code of one POU into an ICR node tree and renders that tree as C source text.
 * The walker's Begin handlers push temporary nodes onto the inherited icrStack. The End handlers
 * pop those nodes, turn them into statements and attach them to the IICRWithStatements node below.
 * Helper statements collected meanwhile in statementList are flushed just ahead of the statement
 * that depends on them. Accumulator values live in the accumulators list, indexed by
 * expressionDepth, which rises for each nested ExpressionInstruction; generateCode drives the run:
 * walk, prologue, runIcrWalkers, then generateSourceText.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeFile;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.fixedPoint.IcrFixedPointBuilder;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IPossibleNegationOperatorICR;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.BoolOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.DivOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LoadStoreOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ModOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ROperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ASymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.IcrCodeFile;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.PPC.PPC_ToRealConversionBuilder;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.DivOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.FunctionCallExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.ModOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.NestedExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.TemporaryChildOperandContainerICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.TemporaryResultStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.AccumulatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FunctionReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.PouReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.ArrayIndexSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.PouSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.SimpleVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.MulOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.NeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAnonymousArrayICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.JumpInstructionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.JumpLabelICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInOutAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterOutputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ResetStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ReturnICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.SetStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.CallSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.DivSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemCmpSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemCopySystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ModSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MulSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.SetDiagItemSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Adds handlers for the IL node types to IcrCodeGenerationBase and uses the inherited icrStack,
 * statementList and callNumber. Instance state such as the accumulator list and the fixed-point
 * flag is built up during one generateCode run.
 */
public class IcrCodeGenerationIL extends IcrCodeGenerationBase {

	/**
	 * Nesting level of the ExpressionInstruction nodes currently open. It is also the index of the
	 * accumulator that the instruction being handled reads and writes. Begin raises it and End
	 * lowers it, so top-level instructions use index 0 and a list nested once writes to index 1.
	 */
	private int expressionDepth = 0;
	/**
	 * Accumulator operands by level. getAccumulatorForReference grows and retypes the entries,
	 * while getAccumulatorAt only reads them. generateIcrCode declares the level-0 variable
	 * whenever this list is non-empty.
	 */
	private ArrayList<AccumulatorICR> accumulators = new ArrayList<>();

	public IcrCodeGenerationIL(Ast ast, CompilerVariations variations) {
		super(ast, variations);
	}

	@Override
	public void actOnAccuVariableBegin(AccuVariable var) {

		// An accumulator read becomes an operand only when it is the source or destination of a
		// conversion. The accumulator is fetched with the variable's own type, so the entry at
		// this depth is retyped if its type differs.
		if(icrStack.peek() instanceof ConversionExpressionICR){
			AccumulatorICR accumulatorICR = getAccumulator(expressionDepth, var.getType());
			((ConversionExpressionICR) icrStack.peek()).addOperand(accumulatorICR);
		}

		// The accumulator variable has no children worth walking, so traversal stops here in every
		// case.
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	/**
	 * In IL everything that has to be done in code gen will be added via traverseConversionExpression because actOnConversionExpressionBegin is called
	 * before the real processing begins.
	 *
	 * @param conversionExpression current ast node
	 */
	@Override
	public void actOnConversionExpressionBegin(ConversionExpression conversionExpression) {
		// The container collects the destination and source operands that
		// traverseConversionExpression walks next, so the End handler can pop them back as a pair.
		TemporaryChildOperandContainerICR tmpNode = new TemporaryChildOperandContainerICR();
		icrStack.push(tmpNode);
	}

	@Override
	public void actOnConversionExpressionEnd(ConversionExpression conversionExpression) {

		// Pops the container pushed by the Begin handler. The destination stays null unless the
		// conversion carried a destination operand.
		TemporaryChildOperandContainerICR tmpNode = (TemporaryChildOperandContainerICR) icrStack.pop();
		IICROperand statementSourceOperand = tmpNode.getSourceOperand();
		IICROperand statementDestinationOperand = tmpNode.getDestinationOperand();

		IType temporaryVariableType = conversionExpression.getResultType();
		// The converted value goes into a fresh TYC temporary of the conversion's result type. The
		// conversion code is buffered in statementList, so it is flushed before whichever
		// statement uses the temporary.
		InternalVariableICR conversionExpressionVariable = createTemporaryVariable(temporaryVariableType, false, ETemporaryVariablePrefix.TYC);

		IcrConversionBuilder conversionBuilder = new IcrConversionBuilder(this);
		StatementListICR statementList = conversionBuilder.getIcrSegmentForConversion(IcrUtil.getCodeNumber(conversionExpression),
		                                                                              conversionExpression.getConversionCommand(),
		                                                                              conversionExpressionVariable, statementSourceOperand);
		this.statementList.addStatementList(statementList);

		// With a destination, the conversion stands for a store. The parent must then be the
		// AssignStatementICR pushed for it, which receives the destination as its first operand
		// and the converted temporary as its second. Any other parent means the stack no longer
		// matches the walk.
		if(statementDestinationOperand != null){
			IICRNode currentNode = icrStack.peek();
			if (currentNode instanceof AssignStatementICR) {
				AssignStatementICR assignNode = (AssignStatementICR) currentNode;
				assignNode.addOperand(statementDestinationOperand);
				assignNode.addOperand(conversionExpressionVariable);
			} else {
				throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
			}
		}else{
			// Without a destination, the temporary simply becomes the next operand of whatever
			// expression or statement is on top of the stack.
			IICRNode currentNode = icrStack.peek();
			if(currentNode instanceof IICRWithOperand){
				IICRWithOperand icrWithOperands = (IICRWithOperand) currentNode;
				icrWithOperands.addOperand(conversionExpressionVariable);
			} else {
				throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
			}
		}
	}

	@Override
	public void actOnExpressionInstructionBegin(ExpressionInstruction expressionInstruction) {
		// Depth is raised before the nested list is walked, so every instruction inside uses the
		// accumulator one level up and the outer value stays intact at the old level.
		expressionDepth++;
		// The NestedExpressionICR receives the operator, for example from actOnDivOperatorBegin or
		// actOnModOperatorBegin, and the statements of the nested list.
		icrStack.push(new NestedExpressionICR());
	}

	@Override
	public void actOnExpressionInstructionEnd(ExpressionInstruction expressionInstruction) {
		// After lowering the depth, the accumulator at expressionDepth holds the value from before
		// the parenthesis and the one at expressionDepth + 1 holds the nested result. Both must
		// already exist, because getAccumulatorAt does not create entries.
		expressionDepth--;

		NestedExpressionICR nestedExpressionICR = (NestedExpressionICR) icrStack.pop();

		// Every statement built below is attached to this parent, so it must accept statements.
		if(!(icrStack.peek() instanceof IICRWithStatements)) {
			throw new InternalCompilerException("Expected the top ICR node to have statements.");
		}

		AccumulatorICR firstIcrOperand = getAccumulatorAt(expressionDepth);
		AccumulatorICR secondIcrOperand = getAccumulatorAt(expressionDepth + 1);
		// The start type of the accumulator state is the type the comparison or arithmetic works
		// on. Below, it decides whether the two operands are treated as addresses.
		IType neededType = expressionInstruction.getAccuState().getStartType();
		IICROperator operator = nestedExpressionICR.getOperator();
		long codeNumber = IcrUtil.getCodeNumber(expressionInstruction);
		IICRWithStatements parent = (IICRWithStatements) icrStack.peek();

		// All statements generated for the nested expression are wrapped in one MemoryBarrierICR,
		// which is attached to the parent as the last step of each path.
		MemoryBarrierICR memoryBarrier = new MemoryBarrierICR(codeNumber);
		// The nested level's accumulator variable is declared inside the barrier, with the level
		// number taken from the second operand. Only level 0 is declared in the POU prologue.
		InternalVariableICR internalVariableICR = new InternalVariableICR(false, InternalTypes.fromEnum(ETypes.ACCUMULATOR), ETemporaryVariablePrefix.ACCU, secondIcrOperand.getAccuLevel());
		memoryBarrier.addStatement(new DeclareICR(codeNumber, internalVariableICR));

		// complex type == adress
		if(firstIcrOperand.isPointer() && secondIcrOperand.isPointer() && neededType.isComplex()) {
			// Two address accumulators of a complex type can only be compared for equality or
			// inequality. Any other operator stops compilation.
			if(!(operator instanceof EqOperatorICR
					|| operator instanceof NeOperatorICR)) {
				throw new InternalCompilerException(String.format("Binary operand '%s' with adresses is not supported",
				                                                  operator.getClass().getName()));
			}

			// By default, the outer accumulator's address is compared directly.
			IICROperand secondOperand = firstIcrOperand;
			// When OverwriteDetector.containsOverwrite reports the outer accumulator's reference
			// for the nested instruction list, the referenced data is copied into a cal temporary.
			// This copy is made before the nested statements are added, and the comparison then
			// reads the copy.
			boolean createMemCopy = firstIcrOperand.hasReference() && OverwriteDetector.containsOverwrite(expressionInstruction.getInstructionList(), firstIcrOperand.getReference());
			if(createMemCopy) {
				secondOperand = createTemporaryVariable(neededType, false, ETemporaryVariablePrefix.cal);

				// An implicit array type has no named type to declare. The temporary is therefore
				// declared as an anonymous array, built from the element type and one length per
				// range.
				boolean isAnonymousArray = neededType instanceof ArrayType && ((ArrayType) neededType).isImplicit();
				memoryBarrier.addStatement(new CommentICR(codeNumber, String.format("Save data referenced by accumulater for later comparison.")));
				if(isAnonymousArray) {
					ArrayType neededArrayType = (ArrayType) neededType;
					DeclareAnonymousArrayICR declarationIcr = new DeclareAnonymousArrayICR(codeNumber);
					declarationIcr.setElementType(neededArrayType.getUnderlyingType());

					for(RangeExpression range : neededArrayType.getRanges()) {
						// Length per dimension is upper bound minus lower bound plus one. For
						// example, ranges 1..5 and 0..2 give lengths 5 and 3.
						declarationIcr.addRange(range.getUpperBound() - range.getLowerBound() + 1L);
					}
					declarationIcr.setDeclaredOp(secondOperand);
					memoryBarrier.addStatement(declarationIcr);
				} else {
					memoryBarrier.addStatement(new DeclareICR(codeNumber, secondOperand));
				}

				// The copy is placed in the barrier ahead of the nested statements added below.
				MemCopySystemFunctionICR memcopy = new MemCopySystemFunctionICR(codeNumber, getVariations().supportLLVMBuiltins());
				memcopy.setResultOperand((InternalVariableICR) secondOperand);
				memcopy.setAssignOperand(firstIcrOperand);
				memoryBarrier.addStatement(memcopy);
				}

			// The nested statements and anything buffered in statementList follow the save. The
			// buffer is cleared so these statements are not emitted a second time.
			memoryBarrier.addStatementList(nestedExpressionICR.getStatementList());
			memoryBarrier.addStatementList(statementList.getStatementList());
			statementList.clear();

			IType boolInternalType = InternalTypes.fromEnum(ETypes.BOOL);
			// The memory comparison writes its outcome into the outer accumulator, retyped to
			// BOOL. It compares the saved or original data with the nested result, using
			// neededType as the type override.
			MemCmpSystemFunctionICR memCpy = new MemCmpSystemFunctionICR(codeNumber, getVariations().supportLLVMBuiltins());
			memCpy.addOperand(getAccumulator(expressionDepth, boolInternalType));
			memCpy.addOperand(secondOperand);
			memCpy.addOperand(secondIcrOperand);
			memCpy.setTypeOverride(neededType);
			memoryBarrier.addStatement(memCpy);

			// NE reuses the equality result and inverts it with a logical NOT in the same
			// accumulator.
			if(operator instanceof NeOperatorICR) {
				UnaryExpressionICR negate = new UnaryExpressionICR();
				negate.addOperand(getAccumulatorAt(expressionDepth));
				negate.setOperator(new LogicalNotOperatorICR());
				AccumulatorICR acc = getAccumulator(expressionDepth, boolInternalType);

				memoryBarrier.addStatement(new AssignStatementICR(codeNumber, acc, negate));
			}

			parent.addStatement(memoryBarrier);
			return;
		}

		// Non complex types
		memoryBarrier.addStatementList(nestedExpressionICR.getStatementList());
		memoryBarrier.addStatementList(statementList.getStatementList());
		statementList.clear();

		// For scalar types, the nested statements and the buffer go first. The two accumulators
		// are then combined into one binary expression, with the outer value on the left and the
		// nested result on the right.
		BinaryExpressionICR binaryExpression = new BinaryExpressionICR(firstIcrOperand, secondIcrOperand, operator);

		// An operator that reports doNegate is lowered by wrapping the right operand in a NOT and
		// clearing the flag, so later stages see a plain operator. BOOL operands get a logical NOT
		// and other types a bitwise one.
		if(operator instanceof IPossibleNegationOperatorICR && ((IPossibleNegationOperatorICR) operator).doNegate()) {
			UnaryExpressionICR unaryExpression = new UnaryExpressionICR();
			unaryExpression.addOperand(binaryExpression.getRightOperand());

			if(binaryExpression.getRightOperand().getType().getTypeQualifier() == ETypes.BOOL) {
				unaryExpression.setOperator(new LogicalNotOperatorICR());
			} else {
				unaryExpression.setOperator(new BinaryNotOperatorICR());
			}

			binaryExpression.setRightOperand(unaryExpression);
			((IPossibleNegationOperatorICR) operator).setNegate(false);
		}

		// AND and OR between two BOOL operands are replaced by their logical forms.
		if(binaryExpression.getLeftOperand().getType().getTypeQualifier() == ETypes.BOOL &&
				binaryExpression.getRightOperand().getType().getTypeQualifier() == ETypes.BOOL){
			if(binaryExpression.getOperator() instanceof BinaryAndOperatorICR){
				binaryExpression.setOperator(new LogicalAndOperatorICR());
			}else if(binaryExpression.getOperator() instanceof BinaryOrOperatorICR){
				binaryExpression.setOperator(new LogicalOrOperatorICR());
			}
		}

		// Integer DIV, MOD on non-fixed types, and MUL on LINT or ULINT are computed through
		// system functions in an arithmetic block. Real and fixed-point result types never take
		// this path.
		if((binaryExpression.getOperator() instanceof DivOperatorICR
				|| ( binaryExpression.getOperator() instanceof ModOperatorICR
						&& !binaryExpression.getType().isAnyFixed())
				|| (binaryExpression.getOperator() instanceof MulOperatorICR &&
				    (binaryExpression.getType().getTypeQualifier() == ETypes.LINT
						    || binaryExpression.getType().getTypeQualifier() == ETypes.ULINT))

		) && (!binaryExpression.getType().isAnyReal())
				&& !binaryExpression.getType().isAnyFixed()){
				// createArithmeticBlock writes its declaration and block into statementList. That
				// buffer is moved into the barrier before the accumulator receives the returned
				// operand.
				IICROperand statementOperand = createArithmeticBlock(binaryExpression, IcrUtil.getCodeNumber(expressionInstruction));
				memoryBarrier.addStatementList(statementList.getStatementList());
				statementList.clear();
				memoryBarrier.addStatement(new AssignStatementICR(IcrUtil.getCodeNumber(expressionInstruction),
				                                                  getAccumulator(expressionDepth, expressionInstruction.getAccuState().getEndType()),
				                                                  statementOperand));
		}
		else if (binaryExpression.getType().isAnyFixed()){
			// Fixed-point results come from IcrFixedPointBuilder. The flag set afterwards makes
			// generateSourceText include the fixed-point header.
			IcrFixedPointBuilder builder = new IcrFixedPointBuilder(this);
			IcrFixedPointBuilder.IcrTemporaryCodeBlock codeBlock = builder.generateBinaryExpressionCode(binaryExpression, codeNumber);
			memoryBarrier.addStatementList(codeBlock.statements);
			statementList.clear();
			memoryBarrier.addStatement(new AssignStatementICR(codeNumber,
			                                                  getAccumulator(expressionDepth, expressionInstruction.getAccuState().getEndType()),
			                                                  codeBlock.resultOperand));
			setFixedPointHeaderNeeded(true);
		} else {
			// With the PPC real conversion variation, a mixed integer/real expression has its
			// integer side converted by PPC_ToRealConversionBuilder. The converted value goes into
			// a TYC temporary of the expression type, which replaces that operand.
			if(getVariations().ppcRealConversionFix()) {
				IType leftType = binaryExpression.getLeftOperand().getType();
				IType rightType = binaryExpression.getRightOperand().getType();
				IType binaryType = binaryExpression.getType();

				// convert integer to real
				if (leftType.isAnyInt() && rightType.isAnyReal()) {
					TypeConvertEnum conversionCommand = TypeConversion.getConversionCommand(leftType.getTypeQualifier(), binaryType.getTypeQualifier(), false);

					// create destination variable
					InternalVariableICR destinationVariable = createTemporaryVariable(binaryType, false, ETemporaryVariablePrefix.TYC);
					PPC_ToRealConversionBuilder builder = new PPC_ToRealConversionBuilder(IcrUtil.getCodeNumber(expressionInstruction), this);

					StatementListICR conversionCode = new StatementListICR();
					conversionCode.addStatementList(builder.create(binaryExpression.getLeftOperand(), destinationVariable, conversionCommand));

					binaryExpression.setLeftOperand(destinationVariable);
					memoryBarrier.addStatementList(conversionCode);
				} else if (leftType.isAnyReal() && rightType.isAnyInt()) {
					// When the integer operand is on the right, the left real operand is first
					// copied into an SFX temporary. The left value is thus captured ahead of the
					// conversion statements, and both sides are replaced by temporaries.
					TypeConvertEnum conversionCommand = TypeConversion.getConversionCommand(rightType.getTypeQualifier(), binaryType.getTypeQualifier(), false);

					StatementListICR conversionCode = new StatementListICR();

					InternalVariableICR temporaryVariable = createTemporaryVariable(binaryType, false, ETemporaryVariablePrefix.SFX);
					conversionCode.addStatement(new DeclareAndAssignICR(IcrUtil.getCodeNumber(expressionInstruction), temporaryVariable, binaryExpression.getLeftOperand()));

					InternalVariableICR destinationVariable = createTemporaryVariable(binaryType, false, ETemporaryVariablePrefix.TYC);
					PPC_ToRealConversionBuilder builder = new PPC_ToRealConversionBuilder(IcrUtil.getCodeNumber(expressionInstruction), this);
					conversionCode.addStatementList(builder.create(binaryExpression.getRightOperand(), destinationVariable, conversionCommand));

					binaryExpression.setLeftOperand(temporaryVariable);
					binaryExpression.setRightOperand(destinationVariable);
					memoryBarrier.addStatementList(conversionCode);
				}
			}

			// Results that are neither REAL nor LREAL are assigned straight to the accumulator,
			// typed with the end type of the accumulator state.
			if(binaryExpression.getType().getTypeQualifier() != ETypes.REAL &&
					binaryExpression.getType().getTypeQualifier() != ETypes.LREAL){
				memoryBarrier.addStatement(new AssignStatementICR(IcrUtil.getCodeNumber(expressionInstruction), getAccumulator(expressionDepth, expressionInstruction.getAccuState().getEndType()), binaryExpression));
			}else{
				// REAL and LREAL results are first stored in a DRS temporary.
				// IcrRealOverflowGenerator can then test that temporary against the operands and
				// the operator before the accumulator gets the value.
				InternalVariableICR variableICR = createTemporaryVariable(binaryExpression.getType(), false, ETemporaryVariablePrefix.DRS);
				memoryBarrier.addStatement(new DeclareAndAssignICR(IcrUtil.getCodeNumber(expressionInstruction), variableICR, binaryExpression));
				memoryBarrier.addStatementList(new IcrRealOverflowGenerator().createRealOverflowCheck(IcrUtil.getCodeNumber(expressionInstruction),
				                                                                                      binaryExpression.getLeftOperand(), binaryExpression.getRightOperand(), variableICR, binaryExpression.getOperator()));

				memoryBarrier.addStatement(new AssignStatementICR(IcrUtil.getCodeNumber(expressionInstruction), getAccumulator(expressionDepth, expressionInstruction.getAccuState().getEndType()), variableICR));
			}
		}

		parent.addStatement(memoryBarrier);
	}

	@Override
	public void actOnDivOperatorBegin(DivOperator divOperator) {
		// Where DIV appears decides which operand is the divisor. It is either the right side of
		// the operand instruction's BinaryExpressionICR, or the nested expression's result.
		IICRNode parent = icrStack.peek();
		IICROperand divisor = null;
		if(parent instanceof BinaryExpressionICR){
			BinaryExpressionICR binExp = (BinaryExpressionICR) parent;
			binExp.setOperator(new DivOperatorICR());
			// Integer literals are used as they are. Any other right operand is copied into a
			// DIVISOR temporary buffered in statementList and replaces the right operand, so the
			// zero check and the division both read this one stored value.
			if(binExp.getRightOperand() instanceof IntegerLiteralICR){
				divisor = binExp.getRightOperand();
			}else{
				divisor = createTemporaryVariable(binExp.getRightOperand().getType(), false,
				                                  ETemporaryVariablePrefix.DIVISOR);
				DeclareAndAssignICR daa = new DeclareAndAssignICR(IcrUtil.getCodeNumber(divOperator));
				daa.addOperand(divisor);
				daa.addOperand(binExp.getRightOperand());
				statementList.addStatement(daa);
				binExp.setRightOperand(divisor);
			}
		}else if(parent instanceof NestedExpressionICR){
			NestedExpressionICR nestedExpression = (NestedExpressionICR) parent;
			// For the nested form, the divisor is the accumulator at the current depth. That is
			// the level actOnExpressionInstructionBegin opened for the nested result.
			divisor = getAccumulatorAt(expressionDepth);
			nestedExpression.setOperator(new DivOperatorICR());
		}else{
			throw new InternalCompilerException("unknown parent");
		}

		// a runtime check is needed unless the divisor is fixed point or a non-zero literal
		boolean errorDivThroughZero = true;
		if(divisor.getType().isAnyFixed()){
			errorDivThroughZero = false;
		}else if(divisor instanceof IntegerLiteralICR){
			// For example, a literal divisor of 4 drops the check, while a literal 0 keeps it, so
			// the error is raised when the generated code runs.
			BigInteger i = ((IntegerLiteralICR) divisor).getValue();
			if(i.compareTo(BigInteger.ZERO) != 0){
				errorDivThroughZero = false;
			}
		}
		if(errorDivThroughZero) {
			// The check compares the divisor with a zero literal of its own type. It calls the
			// error system function with DIVISION_THROUGH_ZERO inside a single-branch if, which is
			// placed in statementList ahead of the division.
			IICROperand zeroLiteral = generateZeroLiteralICR(divisor.getType());

			BinaryExpressionICR divThroughZeroErrorCondition = new BinaryExpressionICR(divisor, zeroLiteral, new EqOperatorICR());
			IfBranchICR ifBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
			ifBranch.addStatement(new ErrorSystemFunctionICR(IcrUtil.getCodeNumber(divOperator), ESystemErrorCodeList.DIVISION_THROUGH_ZERO));
			ifBranch.addOperand(divThroughZeroErrorCondition);
			IfStatementICR checkIcr = new IfStatementICR(IcrUtil.getCodeNumber(divOperator));
			checkIcr.addBranch(ifBranch);
			statementList.addStatement(checkIcr);
		}
		// The operator node has no children to walk.
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnModOperatorBegin(ModOperator modOperator) {
		IICRNode parent = icrStack.peek();
		IICROperand divisor = null;
		if(parent instanceof BinaryExpressionICR){
			BinaryExpressionICR binExp = (BinaryExpressionICR) parent;
			binExp.setOperator(new ModOperatorICR());
			// Divisor handling is the same as for DIV: literals are kept, and other right operands
			// are copied into a DIVISOR temporary buffered in statementList.
			if(binExp.getRightOperand() instanceof IntegerLiteralICR){
				divisor = binExp.getRightOperand();
			}else{
				divisor = createTemporaryVariable(binExp.getRightOperand().getType(), false,
				                                  ETemporaryVariablePrefix.DIVISOR);
				DeclareAndAssignICR daa = new DeclareAndAssignICR(IcrUtil.getCodeNumber(modOperator));
				daa.addOperand(divisor);
				daa.addOperand(binExp.getRightOperand());
				binExp.setRightOperand(divisor);
				binExp.setOperator(new ModOperatorICR());
				statementList.addStatement(daa);
			}
		}else if(parent instanceof NestedExpressionICR){
			NestedExpressionICR nestedExpression = (NestedExpressionICR) parent;
			divisor = getAccumulatorAt(expressionDepth);
			nestedExpression.setOperator(new ModOperatorICR());
		}else{
			throw new InternalCompilerException("unknown parent");
		}

		// a runtime check is needed unless the divisor is a non-zero literal
		boolean errorModThroughZero = true;
		// Here only a non-zero integer literal skips the check; the type of the divisor plays no
		// part.
		if(divisor instanceof IntegerLiteralICR){
			BigInteger i = ((IntegerLiteralICR) divisor).getValue();
			if(i.compareTo(BigInteger.ZERO) != 0){
				errorModThroughZero = false;
			}
		}
		if(errorModThroughZero){
			// The check raises MODULO_THROUGH_ZERO when the divisor equals an integer zero of its
			// type, using the same single-branch if placed in statementList.
			IntegerLiteralICR zero = new IntegerLiteralICR(divisor.getType(), BigInteger.ZERO);
			BinaryExpressionICR modThroughZeroErrorCondition = new BinaryExpressionICR(divisor, zero, new EqOperatorICR());
			IfBranchICR ifBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
			ifBranch.addStatement(new ErrorSystemFunctionICR(IcrUtil.getCodeNumber(modOperator),
			                                                 ESystemErrorCodeList.MODULO_THROUGH_ZERO));
			ifBranch.addOperand(modThroughZeroErrorCondition);
			IfStatementICR checkIcr = new IfStatementICR(IcrUtil.getCodeNumber(modOperator));
			checkIcr.addBranch(ifBranch);
			statementList.addStatement(checkIcr);
		}
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnFBCallInstructionBegin(FBCallInstruction fBCallInstruction) {
		// Parameter assignments visited inside the call are collected by this container and read
		// back in the End handler.
		FunctionCallExpressionICR currentCall = new FunctionCallExpressionICR();
		icrStack.push(currentCall);
	}

	@Override
	public void actOnFBCallInstructionEnd(FBCallInstruction fBCallInstruction) {
		FunctionCallExpressionICR currentCall = (FunctionCallExpressionICR) icrStack.pop();
		long codeNumber = IcrUtil.getCodeNumber(fBCallInstruction);

		// The whole call goes into one barrier. Pending statements from statementList come first,
		// so helper code for the parameters runs before the call.
		MemoryBarrierICR memoryBarrier = new MemoryBarrierICR(codeNumber, IICRWithStatements.CodeNumbersOption.IGNORE);
		if(!statementList.isEmpty()){
			memoryBarrier.addStatementList(statementList);
			statementList.clear();
		}

		memoryBarrier.addStatement(new CommentICR(codeNumber, "FB Call START"));

		// PIP holds the instance address of the FB. Every parameter assignment below is bound to
		// it as its instance reference.
		DeclareAndAssignICR pip = new DeclareAndAssignICR(codeNumber);
		InternalVariableICR pipVar = createTemporaryVariable(fBCallInstruction.getFBReference().getReferencedType(), true, ETemporaryVariablePrefix.PIP);
		pip.addOperand(pipVar);
		PouReferenceICR rightop = new PouReferenceICR();
		rightop.setReference(fBCallInstruction.getFBReference());
		rightop.setReferenceElement(PouReferenceICR.EPouReferenceElement.INSTANCE_ADDRESS);
		pip.addOperand(rightop);
		memoryBarrier.addStatement(pip);

		if(!currentCall.getInParameters().isEmpty()) {
			memoryBarrier.addStatement(new CommentICR(codeNumber, "Input parameters"));
		}

		for(ParameterInputAssignmentICR in : currentCall.getInParameters()){
			in.setInstanceReference(pipVar);
			in.setCodeNumber(codeNumber);
		}
		// Input assignments are not added one by one; buildInputParameterStatements turns the
		// whole list into statements.
		memoryBarrier.addStatementList(buildInputParameterStatements(currentCall.getInParameters(), codeNumber, pipVar));

		if(!currentCall.getInOutParameters().isEmpty()) {
			memoryBarrier.addStatement(new CommentICR(codeNumber, "InOut parameters"));
		}

		for(ParameterInOutAssignmentICR in : currentCall.getInOutParameters()){
			in.setInstanceReference(pipVar);
			in.setCodeNumber(codeNumber);
			memoryBarrier.addStatement(in);
		}

		PouReferenceICR callReference = new PouReferenceICR();
		callReference.setReference(fBCallInstruction.getFBReference());
		callReference.setReferenceElement(PouReferenceICR.EPouReferenceElement.CODE_INDEX);

		CallSystemFunctionICR callIcr = new CallSystemFunctionICR(codeNumber);
		callIcr.setInstanceAddressParameter(rightop);
		callIcr.setCodeIndexParameter(callReference);
		// Each call takes the current callNumber and advances it. Function calls use the same
		// counter, so calls generated by this instance get distinct numbers.
		callIcr.setCallNumberParameter(callNumber++);

		memoryBarrier.addStatement(callIcr);

		if(!currentCall.getOutParameters().isEmpty()) {
			memoryBarrier.addStatement(new CommentICR(codeNumber, "Output parameters"));
		}

		// Outputs are copied back after the call, also through the PIP pointer.
		for(ParameterOutputAssignmentICR out : currentCall.getOutParameters()){
			out.setInstanceReference(pipVar);
			out.setCodeNumber(codeNumber);
			memoryBarrier.addStatement(out);
		}

		memoryBarrier.addStatement(new CommentICR(codeNumber, "FB Call END"));

		IICRWithStatements parent = (IICRWithStatements) icrStack.peek();

		// With the C modifier, the barrier runs only if the current accumulator is true; with CN,
		// only if it is false. The CN negation is logical for BOOL and bitwise otherwise.
		if(fBCallInstruction.isModC() || fBCallInstruction.isModCN()) {
			IfBranchICR branch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST);
			branch.addStatement(memoryBarrier);
			if(fBCallInstruction.isModC()) {
				branch.addOperand(getAccumulatorAt(expressionDepth));
			} else {
				UnaryExpressionICR negation = new UnaryExpressionICR();
				negation.addOperand(getAccumulatorAt(expressionDepth));
				if(getAccumulatorAt(expressionDepth).getType().getTypeQualifier() == ETypes.BOOL) {
					negation.setOperator(new LogicalNotOperatorICR());
				} else {
					negation.setOperator(new BinaryNotOperatorICR());
				}

				branch.addOperand(negation);
			}

			IfStatementICR ifStatement = new IfStatementICR(IcrUtil.getCodeNumber(fBCallInstruction));
			ifStatement.addBranch(branch);

			parent.addStatement(ifStatement);
		} else {
			parent.addStatement(memoryBarrier);
		}
	}

	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction functionCallInstruction) {
		FunctionCallExpressionICR currentCall = new FunctionCallExpressionICR();
		icrStack.push(currentCall);
	}

	@Override
	public void actOnFunctionCallInstructionEnd(FunctionCallInstruction functionCallInstruction) {
		FunctionCallExpressionICR currentCall = (FunctionCallExpressionICR) icrStack.pop();
		IICRWithStatements parent = (IICRWithStatements) icrStack.peek();
		// Pending statements are flushed into the parent before any part of the call.
		if(!statementList.isEmpty()){
			parent.addStatementList(statementList);
			statementList.clear();
		}

		// Inline functions are expanded in place by IcrInlineFunctionGenerator instead of being
		// called. The expansion's result is then assigned to the accumulator.
		if(functionCallInstruction.isInline()) {
			IcrInlineFunctionGenerator generator = new IcrInlineFunctionGenerator(this, currentCall);
			StatementListICR inlinedFunction = generator.getInlinedFunction(functionCallInstruction);

			boolean resultIsSet = false;

			// The expanded list is searched from its end, so the last statement that carries a
			// result operand supplies the function result. The search runs over a reversed copy,
			// so deleting from the list inside the loop is possible.
			List<IICRStatement> resultSearchStatements = new ArrayList<>(inlinedFunction.getStatements());
			Collections.reverse(resultSearchStatements);

			for(IICRStatement statement : resultSearchStatements) {

				if (statement instanceof IICRWithResultOperand) {
					// A TemporaryResultStatementICR is removed from the list. Its result operand
					// is still read below and assigned to the accumulator.
					if (statement instanceof TemporaryResultStatementICR) {
						inlinedFunction.deleteStatement(statement);
					}
					parent.addStatementList(inlinedFunction);
					resultIsSet = true;

					IICROperand functionResult = ((IICRWithResultOperand) statement).getResultOperand();

					// add assign
					parent.addStatement(new AssignStatementICR(
							IcrUtil.getCodeNumber(functionCallInstruction),
							getAccumulator(expressionDepth, functionCallInstruction.getAccuState().getEndType()),
							functionResult));

					break;
				}
			}

			// An expansion without a result-carrying statement cannot feed the accumulator, so
			// compilation stops.
			if (!resultIsSet) {
				throw new InternalCompilerException("no statement with implemented interface IICRWithResultOperand in statement list found");
			}

			return;
		}

		long codeNumber = IcrUtil.getCodeNumber(functionCallInstruction);
		// A function that is not inlined gets its instance data reset before every call.
		parent.addStatement(new CommentICR(codeNumber, "Reset function instance"));

		FunctionReferenceICR instanceStartAddress = new FunctionReferenceICR();
		instanceStartAddress.setReference(functionCallInstruction.getReferencedFunction());
		instanceStartAddress.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.INSTANCE_ADDRESS);

		FunctionReferenceICR instanceSizeReference = new FunctionReferenceICR();
		instanceSizeReference.setReference(functionCallInstruction.getReferencedFunction());
		instanceSizeReference.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.INIT_OFFSET);

		IType taddressType = InternalTypes.lookupType(ETypes.TADDRESS.getName());
		InternalVariableICR startAddress = createTemporaryVariable(taddressType, true, ETemporaryVariablePrefix.FINITP);

		IType byteType = InternalTypes.lookupType(ETypes.BYTE.getName());

		// The reset area starts at the instance address, treated as a byte pointer, plus
		// INIT_OFFSET. It is converted back to TADDRESS and kept in a FINITP temporary. For an
		// offset of 8, copying starts eight bytes into the instance.
		ConversionExpressionICR bytePointer = new ConversionExpressionICR(byteType, instanceStartAddress);
		bytePointer.setCastPointer(true);

		BinaryExpressionICR accumulatedSize = new BinaryExpressionICR(bytePointer, instanceSizeReference, new AddOperatorICR());
		ConversionExpressionICR accumulatedJavaAddress = new ConversionExpressionICR(taddressType, accumulatedSize);

		DeclareAndAssignICR declareAndAssignAddressICR = new DeclareAndAssignICR(codeNumber, startAddress, accumulatedJavaAddress);
		parent.addStatement(declareAndAssignAddressICR);

		FunctionReferenceICR instanceDataAddress = new FunctionReferenceICR();
		instanceDataAddress.setReference(functionCallInstruction.getReferencedFunction());
		instanceDataAddress.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.INIT_DATA_ADDRESS);

		FunctionReferenceICR instanceSize = new FunctionReferenceICR();
		instanceSize.setReference(functionCallInstruction.getReferencedFunction());
		instanceSize.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.INIT_SIZE);

		// The copy reads from INIT_DATA_ADDRESS with its size overridden by INIT_SIZE. It restores
		// that area before any parameter is written.
		MemCopySystemFunctionICR copyInstruction = new MemCopySystemFunctionICR(codeNumber, getVariations().supportLLVMBuiltins());
		copyInstruction.addOperand(startAddress);
		copyInstruction.addOperand(instanceDataAddress);
		copyInstruction.overwriteSize(instanceSize);
		parent.addStatement(copyInstruction);

		// FIP holds the instance address that the parameter assignments and the call use, in the
		// same way PIP does for FB calls.
		DeclareAndAssignICR pip = new DeclareAndAssignICR(codeNumber);

		InternalVariableICR pipVar = createTemporaryVariable(functionCallInstruction.getReferencedFunction().getReferencedType(), true, ETemporaryVariablePrefix.FIP);
		pip.addOperand(pipVar);
		FunctionReferenceICR rightop = new FunctionReferenceICR();
		rightop.setReference(functionCallInstruction.getReferencedFunction());
		rightop.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.INSTANCE_ADDRESS);
		pip.addOperand(rightop);
		parent.addStatement(pip);

		if(!currentCall.getInParameters().isEmpty()) {
			parent.addStatement(new CommentICR(codeNumber, "Input parameters"));
		}
		// Unlike FB calls, inputs are added directly as individual statements.
		for(ParameterInputAssignmentICR in : currentCall.getInParameters()){
			in.setInstanceReference(pipVar);
			in.setCodeNumber(codeNumber);
			parent.addStatement(in);
		}

		if(!currentCall.getInOutParameters().isEmpty()) {
			parent.addStatement(new CommentICR(codeNumber, "InOut parameters"));
		}
		for(ParameterInOutAssignmentICR in : currentCall.getInOutParameters()){
			in.setInstanceReference(pipVar);
			in.setCodeNumber(codeNumber);
			parent.addStatement(in);
		}

		FunctionReferenceICR callReference = new FunctionReferenceICR();
		callReference.setReference(functionCallInstruction.getReferencedFunction());
		callReference.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.CODE_INDEX);

		CallSystemFunctionICR callIcr = new CallSystemFunctionICR(codeNumber);
		callIcr.setInstanceAddressParameter(rightop);
		callIcr.setCodeIndexParameter(callReference);
		callIcr.setCallNumberParameter(callNumber++);
		parent.addStatement(callIcr);

		if(!currentCall.getOutParameters().isEmpty()) {
			parent.addStatement(new CommentICR(codeNumber, "Out parameters"));
		}
		for(ParameterOutputAssignmentICR out : currentCall.getOutParameters()){
			out.setInstanceReference(pipVar);
			out.setCodeNumber(codeNumber);
			parent.addStatement(out);
		}

		// The referenced function's return type decides how the result reaches the accumulator.
		IType type = functionCallInstruction.getReferencedFunction().getReferencedType().getReturnType().getReferencedType();
		// The POU type is looked up by the function's type name, and the first match is used. The
		// return value is the element whose name equals the type name.
		PouType pouType = (PouType) ast.getTypeTable().lookup(functionCallInstruction.getReferencedFunction().getTypeName()).get(0);
		PouElement element = pouType.getElement(pouType.getTypeName());

		// get acctual accu from return value
		VariableReferenceICR pouReferenceICR = new VariableReferenceICR(SymbolClassEnum.TEMPORARY, StorageClassEnum.RAM);

		// The result is read through the FIP pointer: a POU segment on that variable, followed by
		// the return element's generated name.
		pouReferenceICR.addSegment(new PouSegmentICR(pouType, pipVar.getName(), true));

		String returnVar = VariableNameGenerator.generateCodePrefix(element
				                                                            .getTypeReference().getReferencedType(), element.getName());
		SimpleVariableSegmentICR variableSegmentICR = new SimpleVariableSegmentICR(element.getTypeObject(),returnVar);
		pouReferenceICR.addSegment(variableSegmentICR);

		// A complex result is kept as an address: the accumulator is typed TADDRESS and bound to
		// the function reference. Other results use an accumulator of the return type itself.
		if(type.isComplex()){
			AccumulatorICR accumulatorICR = getAccumulatorForReference(expressionDepth,
			                                                           InternalTypes.fromEnum(ETypes.TADDRESS), functionCallInstruction.getReferencedFunction());
			parent.addStatement(new AssignStatementICR(codeNumber, accumulatorICR, pouReferenceICR));
		}else{
			parent.addStatement(new AssignStatementICR(codeNumber, getAccumulator(expressionDepth, type),
			                                                  pouReferenceICR));
		}
	}

	@Override
	public void actOnInstructionListBegin(InstructionList instructionList) {
		// Each list collects its statements in its own StatementListICR.
		StatementListICR statementListICR = new StatementListICR();
		icrStack.push(statementListICR);
	}

	@Override
	public void actOnInstructionListEnd(InstructionList instructionList) {

		// A nested list is merged into the node below it. The outermost list stays on the stack,
		// where generateIcrCode expects to find at most one StatementListICR.
		if(icrStack.size() > 1) {
			StatementListICR icrStatementList = (StatementListICR) icrStack.pop();
			IICRWithStatements currentICRBranch = (IICRWithStatements) icrStack.peek();
			currentICRBranch.addStatementList(icrStatementList);
		}
	}

	@Override
	public void actOnJumpInstructionBegin(JumpInstruction jumpInstruction) {
		// Label names get the LB_ prefix both here and in actOnJumpLabelBegin, so each jump's
		// target name matches its label's name.
		JumpInstructionICR jumpInstructionICR = new JumpInstructionICR("LB_"
				+ jumpInstruction.getJumpLabel().getLabelName(), IcrUtil.getCodeNumber(jumpInstruction));
		// With a CN or C modifier, the jump carries the current accumulator for its test. Without
		// a modifier it is unconditional.
		if(jumpInstruction.isModCN()) {
			jumpInstructionICR.setCondition(JumpInstructionICR.JumpCondition.CN);
			jumpInstructionICR.setAccuOperand(getAccumulatorAt(expressionDepth));
		} else if(jumpInstruction.isModC()) {
			jumpInstructionICR.setCondition(JumpInstructionICR.JumpCondition.C);
			jumpInstructionICR.setAccuOperand(getAccumulatorAt(expressionDepth));
		} else {
			jumpInstructionICR.setCondition(JumpInstructionICR.JumpCondition.NONE);
		}

		IICRWithStatements currentICRBranch = (IICRWithStatements) icrStack.peek();
		currentICRBranch.addStatement(jumpInstructionICR);
	}

	@Override
	public void actOnJumpLabelBegin(JumpLabel jumpICRLabel){
		JumpLabelICR jumpLabelICR = new JumpLabelICR("LB_" + jumpICRLabel.getLabelName(),
				IcrUtil.getCodeNumber(jumpICRLabel));
		IICRWithStatements currentICRBranch = (IICRWithStatements) icrStack.peek();
		currentICRBranch.addStatement(jumpLabelICR);

		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnReturnInstructionBegin(ReturnInstruction returnInstruction){

		ReturnICR returnNode = new ReturnICR(IcrUtil.getCodeNumber(returnInstruction));

		AICRStatement parentNode = returnNode;

		// With C, the return sits in an if on the accumulator; with CN, the if tests its logical
		// NOT. The if statement then replaces the bare return as the node added to the current
		// list.
		if(returnInstruction.isModC() || returnInstruction.isModCN()) {
			IICROperand conditionRoot = null;

			if(returnInstruction.isModCN()) {
				UnaryExpressionICR unary = new UnaryExpressionICR();
				unary.addOperand(getAccumulatorAt(expressionDepth));
				unary.setOperator(new LogicalNotOperatorICR());
				conditionRoot = unary;
			} else  {
				conditionRoot = getAccumulatorAt(expressionDepth);
			}

			IfBranchICR branch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST);
			branch.addOperand(conditionRoot);
			branch.addStatement(returnNode);

			IfStatementICR ifStatement = new IfStatementICR(IcrUtil.getCodeNumber(returnInstruction));
			ifStatement.addBranch(branch);

			parentNode = ifStatement;
		}

		IICRWithStatements currentICRBranch = (IICRWithStatements) icrStack.peek();
		currentICRBranch.addStatement(parentNode);

		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnSimpleInstructionBegin(SimpleInstruction simpleInstruction) {
		AOperator operator = simpleInstruction.getOperator();

		if (operator instanceof LoadStoreOperator) {
			// A store of a complex accumulator value becomes a memory copy, because the
			// accumulator holds an address. The End handler adds the accumulator as the copy's
			// last operand, after the target collected during the walk.
			if(operator instanceof STOperator && simpleInstruction.getAccuState().getStartType().isComplex()) {
				MemCopySystemFunctionICR copy = new MemCopySystemFunctionICR(IcrUtil.getCodeNumber(simpleInstruction),
				                                                             getVariations().supportLLVMBuiltins());
				icrStack.push(copy);
			} else {
				// Other loads and stores become an assignment. For LD, the accumulator is added
				// first as destination, typed from the end state and bound to the operand's symbol
				// reference; the loaded operand is added afterwards as the source.
				AssignStatementICR assignNode = new AssignStatementICR(IcrUtil.getCodeNumber(simpleInstruction));
				if(operator instanceof LDOperator){
					assignNode.addOperand(getAccumulatorForReference(expressionDepth, simpleInstruction.getAccuState().getEndType(), getOperandSymbolReference(simpleInstruction)));
				}
				icrStack.push(assignNode);
			}
		} else if (operator instanceof BoolOperator) {
			// S and R take the current accumulator as their condition operand.
			if (operator instanceof SOperator) {
				SetStatementICR setNode = SetStatementICR.Generator.create(IcrUtil.getCodeNumber(simpleInstruction), getAccumulatorAt(expressionDepth));
				icrStack.push(setNode);
			} else if (operator instanceof ROperator) {
				ResetStatementICR resetNode = ResetStatementICR.Generator.create(IcrUtil.getCodeNumber(simpleInstruction), getAccumulatorAt(expressionDepth));
				icrStack.push(resetNode);
			}
		} else if (operator instanceof UnaryOperator) {
			// Unary and binary operators start with the current accumulator as their first
			// operand. For binary operators, the instruction's operand becomes the right side when
			// it is walked.
			UnaryExpressionICR unaryNode = new UnaryExpressionICR();
			unaryNode.addOperand(getAccumulatorAt(expressionDepth));
			icrStack.push(unaryNode);
		} else {
			BinaryExpressionICR binaryNode = new BinaryExpressionICR();
			binaryNode.addOperand(getAccumulatorAt(expressionDepth));
			icrStack.push(binaryNode);
		}
	}

	@Override
	public void actOnSimpleInstructionEnd(SimpleInstruction simpleInstruction) {

		IICRNode currentNode = icrStack.pop();
		IICRWithStatements parentNodeWithStatements = (IICRWithStatements) icrStack.peek();

		long codeNumber = IcrUtil.getCodeNumber(simpleInstruction);
		if (currentNode instanceof AssignStatementICR) {
			AssignStatementICR assignNode = (AssignStatementICR) currentNode;
			// Storing into a diagnostic item's BOOL member becomes a SetDiagItem system call. The
			// last segment is dropped, so the call receives the item reference together with the
			// accumulator value.
			if(isDiagItemBoolOperand(assignNode.getResultOperand())) {
				VariableReferenceICR diagItem = (VariableReferenceICR) assignNode.getResultOperand();
				// remove the last segment
				diagItem.getSegments().remove(diagItem.getSegments().size() - 1);

				SetDiagItemSystemFunctionICR setDiagItem = new SetDiagItemSystemFunctionICR(codeNumber);
				setDiagItem.addOperand(diagItem);
				setDiagItem.addOperand(getAccumulatorAt(expressionDepth));

				parentNodeWithStatements.addStatement(setDiagItem);
			} else {
				AOperator operator = simpleInstruction.getOperator();
				boolean foundNot = false;
				// Negated load and store operators report this through checkIfNot.
				if(operator instanceof LoadStoreOperator) {
					foundNot = ((LoadStoreOperator) operator).checkIfNot();
				}

				if(operator instanceof STOperator) {
					// A store writes the accumulator unless a source operand was already set, as
					// when a conversion expression added its converted temporary.
					IICROperand operand = getAccumulatorAt(expressionDepth);
					if(assignNode.getAssignOperand() != null) {
						operand = assignNode.getAssignOperand();
					}

					// A negated store inverts the value: logical NOT for BOOL, bitwise NOT for
					// other types.
					if(foundNot) {
						UnaryExpressionICR expression = new UnaryExpressionICR();
						expression.addOperand(operand);

						if(operand.getType().getTypeQualifier() == ETypes.BOOL) {
							expression.setOperator(new LogicalNotOperatorICR());
						} else {
							expression.setOperator(new BinaryNotOperatorICR());
						}

						operand = expression;
					}

					assignNode.setAssignOperand(operand);
				} else if(foundNot) {
					// A negated load inverts the loaded operand in the same way before it reaches
					// the accumulator.
					UnaryExpressionICR expression = new UnaryExpressionICR();
					expression.addOperand(assignNode.getAssignOperand());
					if(assignNode.getAssignOperand().getType().getTypeQualifier() == ETypes.BOOL) {
						expression.setOperator(new LogicalNotOperatorICR());
					} else {
						expression.setOperator(new BinaryNotOperatorICR());
					}

					assignNode.setAssignOperand(expression);
				}

				// Buffered helper statements are flushed before the assignment that depends on
				// them.
				parentNodeWithStatements.addStatementList(statementList);
				statementList.clear();
				parentNodeWithStatements.addStatement(assignNode);
			}
		} else if(currentNode instanceof IICROperand) {
			if(currentNode instanceof UnaryExpressionICR) {
				UnaryExpressionICR unaryOperator = (UnaryExpressionICR) currentNode;
				if(!unaryOperator.getOperator().isUnaryOperator()) {
					throw new InternalCompilerException("UnaryExpressions need an unary operator.");
				}
				// A bitwise NOT on a BOOL operand is replaced by a logical NOT.
				if(unaryOperator.getOperand().getType().getTypeQualifier() == ETypes.BOOL &&
						unaryOperator.getOperator() instanceof BinaryNotOperatorICR){
					unaryOperator.setOperator(new LogicalNotOperatorICR());
				}
			}

			if(currentNode instanceof BinaryExpressionICR){
				BinaryExpressionICR binaryExpression = (BinaryExpressionICR) currentNode;
				if(binaryExpression.getOperator().isUnaryOperator()){
					throw new InternalCompilerException("BinaryExpressions need a binary operator.");
				}

				// complex type == adress
				if(binaryExpression.getLeftOperand().getType().isComplex() || binaryExpression.getRightOperand().getType().isComplex()) {
					// Complex operands are addresses, so only EQ and NE are possible. They are
					// done as a memory comparison into the accumulator, and NE then negates the
					// result. The method returns here, skipping the flush and the assignment
					// below.
					if(!(binaryExpression.getOperator() instanceof EqOperatorICR
							|| binaryExpression.getOperator() instanceof NeOperatorICR)) {
						throw new InternalCompilerException("Operator does not support complex types");
					}

					AccumulatorICR acc = getAccumulator(expressionDepth, simpleInstruction.getAccuState().getEndType());
					MemCmpSystemFunctionICR memCpy = new MemCmpSystemFunctionICR(codeNumber, getVariations().supportLLVMBuiltins());
					memCpy.addOperand(acc);
					memCpy.addOperand(binaryExpression.getLeftOperand());
					memCpy.addOperand(binaryExpression.getRightOperand());


					parentNodeWithStatements.addStatement(memCpy);
					// The comparison takes its type override from the left operand's type.
					memCpy.setTypeOverride(binaryExpression.getLeftOperand().getType());

					if(binaryExpression.getOperator() instanceof NeOperatorICR) {
						UnaryExpressionICR negate = new UnaryExpressionICR();
						negate.addOperand(acc);
						negate.setOperator(new LogicalNotOperatorICR());

						parentNodeWithStatements.addStatement(new AssignStatementICR(codeNumber, acc, negate));
					}

					return;
				}

				// These are the same negation and BOOL rewrites that actOnExpressionInstructionEnd
				// applies to nested expressions.
				if(binaryExpression.getOperator() instanceof IPossibleNegationOperatorICR &&
						((IPossibleNegationOperatorICR) binaryExpression.getOperator()).doNegate()) {
					UnaryExpressionICR unaryExpression = new UnaryExpressionICR();
					unaryExpression.addOperand(binaryExpression.getRightOperand());

					if(binaryExpression.getRightOperand().getType().getTypeQualifier() == ETypes.BOOL) {
						unaryExpression.setOperator(new LogicalNotOperatorICR());
					} else {
						unaryExpression.setOperator(new BinaryNotOperatorICR());
					}

					binaryExpression.setRightOperand(unaryExpression);
					((IPossibleNegationOperatorICR) binaryExpression.getOperator()).setNegate(false);
				}

				if(binaryExpression.getLeftOperand().getType().getTypeQualifier() == ETypes.BOOL &&
						binaryExpression.getRightOperand().getType().getTypeQualifier() == ETypes.BOOL){
					if(binaryExpression.getOperator() instanceof BinaryAndOperatorICR){
						binaryExpression.setOperator(new LogicalAndOperatorICR());
					}else if(binaryExpression.getOperator() instanceof BinaryOrOperatorICR){
						binaryExpression.setOperator(new LogicalOrOperatorICR());
					}
				}

				// With the PPC variation, only the integer-left, real-right case is converted
				// here, to the common type of both operands. Real-left with integer-right raises
				// an internal error.
				if(getVariations().ppcRealConversionFix()){
					IType leftType = binaryExpression.getLeftOperand().getType();
					IType rightType = binaryExpression.getRightOperand().getType();
					// get common type, both types have to be converted to this type,
					// because both types are needed in this code generation
					IType binExpType = InternalTypes.lookupType(
							TypeConversion.getCommonType(leftType.getTypeQualifier(),rightType.getTypeQualifier()).getName());


					if (leftType.isAnyInt() && rightType.isAnyReal()) {
						TypeConvertEnum conversionCommand = TypeConversion.getConversionCommand(leftType.getTypeQualifier(), rightType.getTypeQualifier(), false);

						// create destination variable
						InternalVariableICR destinationVariable = createTemporaryVariable(binExpType, false,
						                                                                  ETemporaryVariablePrefix.TYC);
						PPC_ToRealConversionBuilder builder = new PPC_ToRealConversionBuilder(IcrUtil.getCodeNumber(simpleInstruction), this);

						StatementListICR conversionCode = new StatementListICR();
						conversionCode.addStatementList(builder.create(binaryExpression.getLeftOperand(), destinationVariable, conversionCommand));

						binaryExpression.setLeftOperand(destinationVariable);
						statementList.addStatementList(conversionCode);
					} else if (leftType.isAnyReal() && rightType.isAnyInt()) {
						throw new InternalCompilerException("internal conversion Problem!");
					}
				}

				IICROperand result;
				// Integer DIV and MOD, and MUL on LINT or ULINT, are moved into an arithmetic
				// block. currentNode then refers to the block's result, so the final assignment
				// below uses that result instead of the expression.
				if((binaryExpression.getOperator() instanceof DivOperatorICR
						|| binaryExpression.getOperator() instanceof ModOperatorICR
						|| (binaryExpression.getOperator() instanceof MulOperatorICR &&
						    (binaryExpression.getType().getTypeQualifier() == ETypes.LINT
								    || binaryExpression.getType().getTypeQualifier() == ETypes.ULINT))
				) && (!binaryExpression.getType().isAnyReal())
						&& !binaryExpression.getType().isAnyFixed()){
					result = createArithmeticBlock(binaryExpression, IcrUtil.getCodeNumber(simpleInstruction));
					currentNode = result;
				}

				// A TIME addition a + b raises the range error when (b > 0 and a > upper − b) or
				// (b < 0 and a < lower − b), which tests without computing the overflowing sum.
				// With an upper bound of 100, a = 80 and b = 30 give 80 > 70, so the error branch
				// runs.
				if(binaryExpression.getOperator() instanceof AddOperatorICR &&
						binaryExpression.getLeftOperand().getType().isTime() &&
						binaryExpression.getRightOperand().getType().isTime()){
					statementList.addStatement(new CommentICR(codeNumber, "check if over-/underflow will occur, " +
							"when adding TIME values"));
					BinaryExpressionICR firstConditionChild1 = new BinaryExpressionICR(binaryExpression.getRightOperand(),
					                                                                   generateZeroLiteralICR( binaryExpression.getRightOperand().getType()), new GtOperatorICR());
					BinaryExpressionICR secondConditionChild2 = new BinaryExpressionICR(new IntegerLiteralICR(
							binaryExpression.getRightOperand().getType(), ETypes.TIME.getUpperBoundBigInt()),
					                                                                   binaryExpression.getRightOperand(),
					                                                                   new SubOperatorICR());
					BinaryExpressionICR gtChild3 = new BinaryExpressionICR(binaryExpression.getLeftOperand(),
					                                                                   secondConditionChild2, new GtOperatorICR());

					BinaryExpressionICR firstConditionChild4 = new BinaryExpressionICR( firstConditionChild1,
					                                                                    gtChild3, new LogicalAndOperatorICR());

					BinaryExpressionICR thirdConditionChild1 = new BinaryExpressionICR(binaryExpression.getRightOperand(),
					                                                                   generateZeroLiteralICR(binaryExpression.getRightOperand().getType()), new LtOperatorICR());
					BinaryExpressionICR fourthConditionChild2 = new BinaryExpressionICR(new IntegerLiteralICR(
							binaryExpression.getRightOperand().getType(), BigInteger.valueOf(ETypes.TIME.getLowerBoundLong())),
					                                                                   binaryExpression.getRightOperand(),
					                                                                   new SubOperatorICR());
					BinaryExpressionICR ltChild3 = new BinaryExpressionICR(binaryExpression.getLeftOperand(),
					                                                                             fourthConditionChild2, new LtOperatorICR());
					BinaryExpressionICR secondConditionChild4 = new BinaryExpressionICR( thirdConditionChild1,
					                                                                    ltChild3, new LogicalAndOperatorICR());
					BinaryExpressionICR resultCondition = new BinaryExpressionICR(firstConditionChild4,
					                                                              secondConditionChild4, new LogicalOrOperatorICR());

					IfBranchICR checkIfBranchICR = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
					checkIfBranchICR.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.
							RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE));
					checkIfBranchICR.addOperand(resultCondition);
					IfStatementICR checkIcr = new IfStatementICR(codeNumber);
					checkIcr.addBranch(checkIfBranchICR);
					statementList.addStatement(checkIcr);
				} else if(binaryExpression.getOperator() instanceof SubOperatorICR &&
						binaryExpression.getLeftOperand().getType().isTime() &&
						binaryExpression.getRightOperand().getType().isTime()){
					// A TIME subtraction a − b raises the error when (b < 0 and a > upper + b) or
					// (b > 0 and a < lower + b). With a lower bound of −100, a = −90 and b = 20
					// give −90 < −80, so the error branch runs.
					statementList.addStatement(new CommentICR(codeNumber, "check if over-/underflow will occur, " +
							"when subtracting TIME values"));
					BinaryExpressionICR firstConditionChild1 = new BinaryExpressionICR(binaryExpression.getRightOperand(),
					                                                                   generateZeroLiteralICR(binaryExpression.getRightOperand().getType()), new LtOperatorICR());
					BinaryExpressionICR secondConditionChild2 = new BinaryExpressionICR(new IntegerLiteralICR(
							binaryExpression.getRightOperand().getType(), ETypes.TIME.getUpperBoundBigInt()),
					                                                                   binaryExpression.getRightOperand(), new AddOperatorICR());
					BinaryExpressionICR ltChild3 = new BinaryExpressionICR(binaryExpression.getLeftOperand(),
					                                                                             secondConditionChild2, new GtOperatorICR());
					BinaryExpressionICR firstConditionChild4 = new BinaryExpressionICR( firstConditionChild1,
					                                                              ltChild3, new LogicalAndOperatorICR());

					BinaryExpressionICR thirdConditionChild1 = new BinaryExpressionICR(binaryExpression.getRightOperand(),
					                                                                   generateZeroLiteralICR(binaryExpression.getRightOperand().getType()), new GtOperatorICR());
					BinaryExpressionICR fourthConditionChild2 = new BinaryExpressionICR(new IntegerLiteralICR
							(binaryExpression.getRightOperand().getType(), BigInteger.valueOf(ETypes.TIME.getLowerBoundLong())),
					                                                                   binaryExpression.getRightOperand(),
					                                                                   new AddOperatorICR());
					BinaryExpressionICR gtChild3 = new BinaryExpressionICR(binaryExpression.getLeftOperand(),
					                                                                               fourthConditionChild2, new LtOperatorICR());
					BinaryExpressionICR secondConditionChild4 = new BinaryExpressionICR( thirdConditionChild1,
					                                                                    gtChild3, new LogicalAndOperatorICR());
					BinaryExpressionICR resultCondition = new BinaryExpressionICR(firstConditionChild4,
					                                                              secondConditionChild4, new LogicalOrOperatorICR());
					IfBranchICR checkIfBranchICR = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
					checkIfBranchICR.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.
							RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE));
					checkIfBranchICR.addOperand(resultCondition);
					IfStatementICR checkIcr = new IfStatementICR(codeNumber);
					checkIcr.addBranch(checkIfBranchICR);
					statementList.addStatement(checkIcr);
				}
			}

			// The checks and helpers collected above are flushed before the result is assigned.
			parentNodeWithStatements.addStatementList(statementList);
			statementList.clear();

			// A REAL or LREAL result is stored in a DRS temporary and overflow-checked before it
			// reaches the accumulator.
			if(currentNode instanceof BinaryExpressionICR && (((BinaryExpressionICR) currentNode).getType().getTypeQualifier() == ETypes.REAL  ||
			                                                   ((BinaryExpressionICR) currentNode).getType().getTypeQualifier() == ETypes.LREAL)){
				BinaryExpressionICR binaryExpression = (BinaryExpressionICR) currentNode;
				InternalVariableICR variableICR = createTemporaryVariable(binaryExpression.getType(), false, ETemporaryVariablePrefix.DRS);
				parentNodeWithStatements.addStatement(new DeclareAndAssignICR(codeNumber, variableICR, binaryExpression));
				parentNodeWithStatements.addStatementList(new IcrRealOverflowGenerator().createRealOverflowCheck(codeNumber,
				                                                                                                                  binaryExpression.getLeftOperand(), binaryExpression.getRightOperand(), variableICR, binaryExpression.getOperator()));

				parentNodeWithStatements.addStatement(new AssignStatementICR(codeNumber, getAccumulator(expressionDepth, simpleInstruction.getAccuState().getEndType()), variableICR));
			}
			else if (currentNode instanceof BinaryExpressionICR && ((BinaryExpressionICR) currentNode).getType().isAnyFixed()){

				BinaryExpressionICR binaryExpression = (BinaryExpressionICR) currentNode;

				// check if a conversion inside of the binary expression is needed
				ETypes leftOperandType = binaryExpression.getLeftOperand().getType().getTypeQualifier();
				ETypes binaryExpType = binaryExpression.getType().getTypeQualifier();

				// For fixed point, when the left operand's type differs from the expression type,
				// the operand is first converted. That conversion code goes directly into the
				// parent.
				if(binaryExpType != leftOperandType) {
					// add conversion from left operand to binary expression type
					IType targetType = InternalTypes.lookupType(binaryExpType.getName());
					InternalVariableICR targetVar = createTemporaryVariable(targetType, false, ETemporaryVariablePrefix.TYC);
					TypeConvertEnum conversionCommand = TypeConversion.getConversionCommand(leftOperandType, binaryExpType, true);

					parentNodeWithStatements.addStatementList(new IcrConversionBuilder(this).getIcrSegmentForConversion(
							codeNumber, conversionCommand, targetVar, binaryExpression.getLeftOperand()));

					binaryExpression.setLeftOperand(targetVar);
				}

				// The fixed-point builder's statements go into the parent, and the flag makes
				// generateSourceText include the fixed-point header.
				IcrFixedPointBuilder builder = new IcrFixedPointBuilder(this);
				IcrFixedPointBuilder.IcrTemporaryCodeBlock codeBlock = builder.generateBinaryExpressionCode(binaryExpression, codeNumber);
				parentNodeWithStatements.addStatementList(codeBlock.statements);
				statementList.clear();
				parentNodeWithStatements.addStatement(new AssignStatementICR(codeNumber,
				                                                             getAccumulator(expressionDepth, simpleInstruction.getAccuState().getEndType()), codeBlock.resultOperand));
				setFixedPointHeaderNeeded(true);
			} else {
				// Any other operand, including an arithmetic block result, is assigned straight to
				// the accumulator with the end type.
				parentNodeWithStatements.addStatement(new AssignStatementICR(codeNumber,
				                                                             getAccumulator(expressionDepth, simpleInstruction.getAccuState().getEndType()), (IICROperand) currentNode));
			}
		}else if(currentNode instanceof SetStatementICR || currentNode instanceof ResetStatementICR){
			// Set and reset statements only need the buffered helpers flushed ahead of them.
			parentNodeWithStatements.addStatementList(statementList);
			statementList.clear();
			parentNodeWithStatements.addStatement((IICRStatement) currentNode);
		}else if(currentNode instanceof MemCopySystemFunctionICR) {
			MemCopySystemFunctionICR memCopy = (MemCopySystemFunctionICR) currentNode;
			// The accumulator's address becomes the copy's last operand, after the target
			// collected during the walk.
			memCopy.addOperand(getAccumulatorAt(expressionDepth));

			parentNodeWithStatements.addStatementList(statementList);
			statementList.clear();
			parentNodeWithStatements.addStatement(memCopy);
		}
	}

	/**
	 * Emits a division, modulo or multiplication as a system function call and returns the operand
	 * that holds the result. It appends to statementList a DRS result declaration, followed by a
	 * barrier holding the operand copies and the call. Callers must flush statementList before
	 * they use the returned operand.
	 */
	private IICROperand createArithmeticBlock(BinaryExpressionICR binaryOp, long codeNumber) {
		IType commonType = binaryOp.getOperator().getCommonType(binaryOp.getLeftOperand().getType(),
		                                                                      binaryOp.getRightOperand().getType());
		IType resultType = null;

		// res of type smaller double int is converted to dint/udint in arithmethic blocks
		if(commonType.getTypeSize() < 4){
			// Example: two INT operands have the common type INT, which is computed as DINT; USINT
			// would be computed as UDINT.
			if(commonType.isSigned()){
				 resultType = InternalTypes.lookupType(ETypes.DINT.getTypeName());
			}
			else{
				resultType = InternalTypes.lookupType(ETypes.UDINT.getTypeName());
			}
		}else{
			resultType = commonType;
		}

		// The result variable is declared outside the barrier, so it stays in scope after the
		// barrier.
		InternalVariableICR variableOp = createTemporaryVariable(resultType, false, ETemporaryVariablePrefix.DRS);
		DeclareICR declareICR = new DeclareICR(codeNumber);
		declareICR.addOperand(variableOp);
		statementList.addStatement(declareICR);

		MemoryBarrierICR arithmeticBlock = new MemoryBarrierICR(codeNumber, IICRWithStatements.CodeNumbersOption.IGNORE);
		statementList.addStatement(arithmeticBlock);

		IICROperand leftOperand = null;
		IICROperand rightOperand = null;

		// generate declaration and assign of dividend - due to code gen concept
		if(needsTemporaryCopy(binaryOp.getLeftOperand(), resultType)) {
			// When needsTemporaryCopy says so for the result type, the left operand is copied
			// inside the barrier into a DIVIDEND temporary, or a FACTOR temporary for
			// multiplication.
			if (!(binaryOp.getOperator() instanceof MulOperatorICR)){
				leftOperand = createTemporaryVariable(resultType, false, ETemporaryVariablePrefix.DIVIDEND);
			}else{
				leftOperand = createTemporaryVariable(resultType, false, ETemporaryVariablePrefix.FACTOR);
			}

			DeclareAndAssignICR declareAndAssign = new DeclareAndAssignICR(codeNumber);
			declareAndAssign.addOperand(leftOperand);
			declareAndAssign.addOperand(binaryOp.getLeftOperand());
			arithmeticBlock.addStatement(declareAndAssign);
		}else{
			leftOperand = binaryOp.getLeftOperand();
		}

		// generate declaration and assign of divisor
		if(needsTemporaryCopy(binaryOp.getRightOperand(), resultType)) {
			// The right operand is handled the same way and becomes a DIVISOR or FACTOR temporary.
			if (!(binaryOp.getOperator() instanceof MulOperatorICR)){
				rightOperand = createTemporaryVariable(resultType, false, ETemporaryVariablePrefix.DIVISOR);
			}else{
				rightOperand = createTemporaryVariable(resultType, false, ETemporaryVariablePrefix.FACTOR);
			}
			DeclareAndAssignICR declareAndAssign = new DeclareAndAssignICR(codeNumber);
			declareAndAssign.addOperand(rightOperand);
			declareAndAssign.addOperand(binaryOp.getRightOperand());
			arithmeticBlock.addStatement(declareAndAssign);
		}else{
			rightOperand = binaryOp.getRightOperand();
		}


		// The operator picks the system function. Anything other than DIV and MOD is treated as
		// multiplication.
		if(binaryOp.getOperator() instanceof DivOperatorICR){
			DivSystemFunctionICR divSysFunc = new DivSystemFunctionICR(codeNumber);
			divSysFunc.setOperationType(resultType);
			divSysFunc.setResult(variableOp);
			divSysFunc.setDividend(leftOperand);
			divSysFunc.setDivisor(rightOperand);
			arithmeticBlock.addStatement(divSysFunc);
		}else if(binaryOp.getOperator() instanceof ModOperatorICR){
			ModSystemFunctionICR modSysIcr = new ModSystemFunctionICR(codeNumber);
			modSysIcr.setOperationType(resultType);
			modSysIcr.setResult(variableOp);
			modSysIcr.setDividend(leftOperand);
			modSysIcr.setDivisor(rightOperand);
			arithmeticBlock.addStatement(modSysIcr);
		}else{
			MulSystemFunctionICR mulSysIcr = new MulSystemFunctionICR(codeNumber);
			mulSysIcr.setOperationType(resultType);
			mulSysIcr.setResult(variableOp);
			mulSysIcr.setFactor1(leftOperand);
			mulSysIcr.setFactor2(rightOperand);
			arithmeticBlock.addStatement(mulSysIcr);
		}

		// A widened result is wrapped in a conversion back to the common type. In the INT example,
		// the DINT result is converted back to INT.
		if(commonType.getTypeQualifier() == resultType.getTypeQualifier()) {
			return variableOp;
		}else{
			ConversionExpressionICR conversionExpressionICR = new ConversionExpressionICR();
			conversionExpressionICR.setResultType(commonType);
			conversionExpressionICR.addOperand(variableOp);
			return conversionExpressionICR;
		}
	}

	@Override
	public void actOnUnaryExpressionEnd(UnaryExpression unaryExpression){
		// The node at index 2 of icrStack is inspected. An ArrayIndexSegmentICR there means the
		// unary expression stands in an array subscript, which is rejected; otherwise the base
		// handling applies.
		IICRNode parent = icrStack.get(2);
		if (parent instanceof ArrayIndexSegmentICR) {
			throw new InternalCompilerException("UnaryExpressions are not allowed to be used in an array subscript in IL!");
		} else {
			super.actOnUnaryExpressionEnd(unaryExpression);
		}
	}

	@Override
	public void actOnVariableReferenceBegin(VariableReference var){
		// The reference's children are not walked; the End handler resolves the whole reference in
		// one step.
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnVariableReferenceEnd(VariableReference var) {
		IICRWithOperand parent = (IICRWithOperand) icrStack.peek();

		// A reference to the accumulator variable becomes the current accumulator. Any other
		// reference goes through VariableReferenceIcrResolver, whose extra statements are buffered
		// in statementList and flushed before the statement that uses them.
		if(var.getReferencedVariable() instanceof AccuVariable){
			parent.addOperand(getAccumulatorAt(expressionDepth));
		} else {
			VariableReferenceIcrResolver resolver = new VariableReferenceIcrResolver(this);
			VariableReferenceICR variableReferenceICR = resolver.resolveVariable(var);
			statementList.addStatementList(resolver.getAdditionalStatements());

			parent.addOperand(variableReferenceICR);
		}
	}

	/**
	 * Walks the code frames, then puts a prologue in front of the result: first the level-0
	 * accumulator declaration, when any accumulator was used, then the variable initializers. The
	 * stack may hold no node or one StatementListICR. The prologue becomes its top node, is passed
	 * through runIcrWalkers and is returned.
	 */
	public IICRNode generateIcrCode(IIec61131Pou pou) {
		pou.getCodeFrameList().acceptWalker(this);
		IcrCodeInitializerGenerator initializerGenerator = new IcrCodeInitializerGenerator(pou.getSymbolTable(), this);
		StatementListICR initializers = initializerGenerator.generateInitializers(pou.getType().getPouType(), false);
		StatementListICR prologue = new StatementListICR();
		boolean needsAccumulators = !accumulators.isEmpty();
		if(needsAccumulators) {
			InternalVariableICR accu = new InternalVariableICR(false, InternalTypes.fromEnum(ETypes.ACCUMULATOR), ETemporaryVariablePrefix.ACCU, 0);
			prologue.addStatement(new DeclareICR(-1L, accu));
		}

		prologue.addStatementList(initializers);

		// An empty stack means the walk left no code, so the prologue alone forms the body.
		if(icrStack.isEmpty()) {
			icrStack.push(prologue);
		} else if(icrStack.size() == 1) {
			if(!(icrStack.peek() instanceof StatementListICR)) {
				throw new InternalCompilerException(String.format("Expected top node to be statement lis, found `%s`.", icrStack.peek().getClass().getName()));
			}
			prologue.addStatementList((StatementListICR) icrStack.pop());
			icrStack.push(prologue);
		} else {
			throw new InternalCompilerException("ICR code generation failed due to unexpected node stack state.");
		}

		IICRNode icrCode = icrStack.peek();
		// runIcrWalkers receives the finished tree together with the POU's diag flag.
		runIcrWalkers(icrCode, pou.isDiagPou());

		return icrCode;
	}

	/**
	 * Entry point for one POU: builds the ICR tree, then the source text and the file descriptor.
	 */
	public IIcrCodeFile generateCode(IIec61131Pou pou) {
		// The fixed-point flag is instance state that is set during generation, so it is reset
		// before each POU.
		setFixedPointHeaderNeeded(false);

		IICRNode icrCode = generateIcrCode(pou);

		// Diagnostic POUs are always emitted unprotected; other POUs keep their own protection
		// state.
		EProtectionState protectionState = pou.isDiagPou() ? EProtectionState.UNPROTECTED : pou.getProtectionState();

		// The file is named after the C file name in lower case.
		return new IcrCodeFile(pou.getPouName(), pou.getCFileName().toLowerCase(),
		                       generateSourceText(icrCode, pou), protectionState);
	}

	private String generateSourceText(IICRNode icrCode, IIec61131Pou pou) {
		StringBuilder sourceText = new StringBuilder();
		// The source includes the POU's own header and systemfunctions.h. The fixed-point header
		// is included only if some expression used fixed point and the variation supports it.
		sourceText.append(String.format("#include \"%s.h\"\n", pou.getCFileName()));
		sourceText.append("#include \"systemfunctions.h\"\n");

		if(needsFixedPointHeader() && getVariations().supportFixedPoint()) {
			sourceText.append("#include \"fixedPointArithmetic.h\"\n");
		}

		sourceText.append(genereateTypeIncludes());

		// The printed ICR tree forms the body of a function named after the POU with an __impl__
		// suffix. Its parameters are a task data address, the instance pointer typed with the
		// upper-case POU name, and a debug address.
		sourceText.append(String.format("void %s__impl__(TADDRESS __ptTaskData, %s* __this, TADDRESS __ptDebug)\n", pou.getPouName(), pou.getPouName().toUpperCase()))
		          .append("{\n")
		          .append(icrCode.toString(3))
		          .append("}\n");

		return sourceText.toString();
	}

	/**
	 * Returns the symbol reference of the instruction's operand. It returns null when the operand
	 * is not an OperandExpression or wraps something other than a symbol reference, which leaves
	 * the loaded accumulator unbound.
	 */
	private ASymbolReference getOperandSymbolReference(SimpleInstruction instr) {
		if(!(instr.getOperand() instanceof OperandExpression)) {
			return null;
		}

		OperandExpression opExpression = (OperandExpression) instr.getOperand();

		return (opExpression.getOperand() instanceof ASymbolReference) ? ((ASymbolReference) opExpression.getOperand()) : null;
	}

	/**
	 * Accumulator at the given level, with no bound reference.
	 */
	private AccumulatorICR getAccumulator(int index, IType requiredType) {
		return getAccumulatorForReference(index, requiredType, null);
	}

	/**
	 * Returns the accumulator for a level, creating or replacing it as needed; complex types are
	 * stored as TADDRESS. Missing levels up to index are filled with new accumulators of the
	 * requested type and reference. An existing entry whose type qualifier or reference differs is
	 * replaced. Example: on an empty list, index 1 as INT adds levels 0 and 1 as INT; asking for
	 * level 1 as BOOL later swaps in a BOOL one.
	 */
	private AccumulatorICR getAccumulatorForReference(int index, IType requiredType, ASymbolReference reference) {
		IType type = requiredType;
		if(requiredType.isComplex()) {
			type = InternalTypes.fromEnum(ETypes.TADDRESS);
		}

		while(index >= accumulators.size()){
			accumulators.add(new AccumulatorICR(accumulators.size(), type, reference));
		}

		boolean typeMatch = accumulators.get(index).getType().getTypeQualifier() == type.getTypeQualifier();
		boolean referenceMatch = Objects.equals(accumulators.get(index).getReference(), reference);
		if(!typeMatch || !referenceMatch) {
			AccumulatorICR icr = new AccumulatorICR(index, type, reference);
			accumulators.set(index, icr);
			return icr;
		} else {
			return accumulators.get(index);
		}
	}

	/**
	 * Reads an existing accumulator without creating one. An index not created yet makes
	 * ArrayList.get throw IndexOutOfBoundsException.
	 */
	private AccumulatorICR getAccumulatorAt(int index) {
		return accumulators.get(index);
	}

	/**
	 * Replaces the default traversal so the destination is walked before the source, matching the
	 * operand order of the assignment the End handler fills. setDestinationOperand and
	 * setSourceOperand tell the container which slot the next operand fills.
	 */
	@Override
	public void traverseConversionExpression(ConversionExpression conversionExpression) {

		actOnConversionExpressionBegin(conversionExpression);

		if(this.getState() == VisitorStateEnum.WORKING) {
			TemporaryChildOperandContainerICR tmpNodeOnTheStack = (TemporaryChildOperandContainerICR) icrStack.peek();
			// traverse first the destination operand and then the source operand,
			// because this is the order of the operands in the assign statements...

			if (conversionExpression.getConversionDestination() != null) {
				tmpNodeOnTheStack.setDestinationOperand();
				conversionExpression.getConversionDestination().acceptWalker(this);
			}
			if (conversionExpression.getConversionSource() != null) {
				tmpNodeOnTheStack.setSourceOperand();
				conversionExpression.getConversionSource().acceptWalker(this);
			}
		}
		// A NO_TRAVERSAL state left by a child is turned back into WORKING, so the End handler
		// still runs and pops the container pushed by the Begin handler.
		if(this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			this.setState(VisitorStateEnum.WORKING);
		}
		if(this.getState() == VisitorStateEnum.WORKING) {
			actOnConversionExpressionEnd(conversionExpression);
		}
	}
}
