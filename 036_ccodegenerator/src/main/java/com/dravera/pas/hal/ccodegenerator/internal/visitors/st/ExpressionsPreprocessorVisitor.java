package com.dravera.pas.hal.ccodegenerator.internal.visitors.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CDataType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STOperators;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CodeGenUtils;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.InputParametersVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.OutputParametersVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.VariableReferenceVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.POUSignatureGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.FuncRetTypeGetter;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.elementary.ElementaryBoolType;
import com.dravera.pas.hal.types.elementary.ElementaryFixedType;
import com.dravera.pas.hal.types.elementary.ElementarySafeFixedType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * This visitor implements the code generation of some specific expressions which needs pre-processing statements
 * in the generated code. These expressions are function expressions in which functions can return values. In this
 * case, a temporary variable must be created into which the result of execution of the expression is stored by
 * user's side. Some expressions like EQ,NEQ,binary arithmetic (+,-,*,**,div,mod,bool,binary bool) in presence of
 * complex data types need runtime helpers in the generated code.
 * 
 */
public class ExpressionsPreprocessorVisitor extends DepthFirstAdapter {

	//controller of the analysed AST
	private AstController astController;
	//holds generated source
	private SourceCreatorController sourceCreator;
	//current nesting level of the generated code
	private int nestedLevel;
	//holds left expressions of the boolean AND/OR expressions currently visited
	private LinkedHashMap<PExpression, STOperators> branchOperators;
	//collects all array reference
	private List<PVariableReference> visitedArrayReferences = new ArrayList<PVariableReference>();
	//constants for temporary variables genration
	private static final String TEMP_VAR_PREFIX = "__FTV";
	/**
	 * This counter is static: every visitor instance draws from the same sequence until reset() is
	 * called.
	 */
	private static int tempVarCounter = 0;
	/**
	 * Static map from function-call node to its temp variable name, shared by all instances. It is
	 * cleared only by reset().
	 */
	private static Map<AFunctionExpression, String> functionTempVars = new HashMap<>();
	//reserved variable names
	private static final String RET_VAR_NAME = "ret";
	private static final String RES_VAR_NAME = "res";
	//32 bit type names
	private static final String UINT32_TYPE_NAME = "INT32U";
	private static final String INT32_TYPE_NAME = "INT32S";
	//64 bit type names
	private static final String INT64_TYPE_NAME = "INT64S";
	
	
	@Override
	public void caseAFunctionExpression(AFunctionExpression functionExpression) {
		// Children are visited first, so any nested function calls or helper expressions inside
		// the arguments are emitted before this call's own code.
		super.caseAFunctionExpression(functionExpression);
		String conditionBranch;
		boolean newVar = false;
		// The temp variable is keyed by the expression node, so a node visited more than once
		// reuses its name and is declared only on the first visit (newVar).
		String tempVarName = getTempVarForFunction(functionExpression);
		if (tempVarName == null) {
			//first call of user function
			tempVarName = nextTempVarName();
			functionTempVars.put(functionExpression, tempVarName);
			newVar = true;
		}
		// The guard is built before any code is emitted. An empty string means the call is not
		// under a short-circuit branch and gets no if block.
		conditionBranch = buildBranchGuard(functionExpression);
		String functionName = functionExpression.getFunctionRef().getFunctionDefinition().getName().getText();
		//generate in-lined function code if any
		if (astController.getLibManager().isInlined(functionName)) {
			IType retVarType = functionExpression.getFunctionRef().getFunctionDefinition().getReturnVariable().getType();
			UserDefinedResolver udr = new UserDefinedResolver(astController);
			retVarType.recogniseType(udr);
			IType retVarIType = udr.getElementaryIType();
			// A generic return type cannot be mapped to a C type directly, so it is resolved from
			// the formal call.
			if (TypeRoleChecker.getInstance().isGenericType(retVarIType)) {
				retVarIType = new FuncRetTypeGetter(astController, functionExpression.getFunctionRef().getFunctionDefinition()).
						getReturnTypeFromFormalFunctionCall(functionExpression);
			}
			if (newVar) {
				sourceCreator.append(CommonMapping.getTabs(getNestedLevel()) + CommonMapping.getVarDeclaration(CDataType.GET_INSTANCE.valueOf(retVarIType).name(), tempVarName));
			}
			String functionCode = CodeGenUtils.generateCode(CommonMapping.getTabs(getNestedLevel()), 0, functionExpression, "", astController, sourceCreator.getVarSectionEndLine() + functionExpression.getLine(), tempVarName);
			String functionComment = CommonMapping.getHeaderComment(CommonOperationType.FUNCTION_CALL, functionName, functionExpression);
			// The guard is opened only after the temp variable is declared, so the declaration
			// stays visible after the block closes.
			beginConditionalBlock(conditionBranch);
			sourceCreator.append(functionCode, functionComment, "", functionExpression);
		} else {
			POUSignatureGetter pouArgsVisitor = null;
			// When there is no function definition, nothing is emitted for the call apart from
			// closing the (never opened) guard.
			if (functionExpression.getFunctionRef().getFunctionDefinition() != null) {
				pouArgsVisitor = new POUSignatureGetter(astController, functionExpression.getFunctionRef()
						.getFunctionDefinition().parent());
				functionExpression.getFunctionRef().getFunctionDefinition().parent().apply(pouArgsVisitor);
				// The instance name is lowercased, so call counts are tracked case-insensitively.
				String functionInstanceName = functionExpression.getFunctionRef().getFunctionName().getText().toLowerCase();
				//increase function call count
				STInstructionsTranslatorVisitor.incrementCallCounter(functionInstanceName);
				//add a comment for function call
				sourceCreator.append("", CommonMapping.getHeaderComment(this.getNestedLevel(),
						CommonOperationType.FUNCTION_CALL, functionInstanceName, functionExpression), null, functionExpression);
				//get function result type if is a functionExpression
				IType functionRetType = null;
				// Functions without a return variable or type produce only the header comment; no
				// call body or output parameters are emitted.
				if (functionExpression.getFunctionRef().getFunctionDefinition().getReturnVariable() != null) {
					if (functionExpression.getFunctionRef().getFunctionDefinition().getReturnVariable().getType() != null) {
						functionRetType = functionExpression.getFunctionRef().getFunctionDefinition().getReturnVariable().getType();
						UserDefinedResolver udr = new UserDefinedResolver(astController);
						functionRetType.recogniseType(udr);
						// Aggregate results (function block, structure, array) are returned
						// through a TADDRESS-typed temp variable and use the STL call body. Other
						// types use an elementary temp variable.
						if (udr.getAggregateTypeName().equals(CompositeTypeConstants.FUNCTION_BLOCK) ||
								udr.getAggregateTypeName().equals(CompositeTypeConstants.STRUCTURE) || 
								udr.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)) {
							if (newVar) {
								this.declareTempVariable(CDataType.TADDRESS, tempVarName, functionRetType);
							}
							//add statements necessary to execute apply method for all elements in chain of variable tree
							functionExpression.apply(new SideEffectParameterVisitor(astController, this.getNestedLevel(), sourceCreator));
							beginConditionalBlock(conditionBranch);
							InputParametersVisitor inputParametersVisitor = new InputParametersVisitor(this.getNestedLevel(), astController,
									sourceCreator, functionInstanceName + "__instance__", functionInstanceName, pouArgsVisitor, functionExpression);
							//add body of function and functionExpression call
							functionExpression.apply(inputParametersVisitor);
							// If input parameter generation failed, an error comment is emitted
							// instead of the call. Output parameters are still visited afterwards.
							if (inputParametersVisitor.errorOccurred()) {
								sourceCreator.append(
										null,
										null,
										CommonMapping.getErrorComment(getNestedLevel(), CommonOperationType.FUNCTION_CALL,
												functionInstanceName, functionExpression),
										functionExpression);
							} else {
								// Any input missing from the call is given its initial value
								// before the call body is appended.
								inputParametersVisitor.addInitialValueForMissingInputParameters();
								sourceCreator.append(POUMapping.getFunctionCallBodyStruct_STL(this.getNestedLevel(), functionInstanceName,
										STInstructionsTranslatorVisitor.getCallCount(functionInstanceName), tempVarName), null, null, functionExpression);
							}
						} else {
							if (newVar) {
								sourceCreator.append(CommonMapping.getTabs(this.getNestedLevel()) + CommonMapping.getVarDeclaration(
										CDataType.GET_INSTANCE.valueOf(udr.getElementaryIType()).toString(), tempVarName), null, null, null);
							}
							//add statements necessary to execute apply method for all elements in chain of variable tree
							functionExpression.apply(new SideEffectParameterVisitor(astController, this.getNestedLevel(), sourceCreator));
							beginConditionalBlock(conditionBranch);
							InputParametersVisitor inputParametersVisitor = new InputParametersVisitor(this.getNestedLevel(), astController,
									sourceCreator, functionInstanceName + "__instance__", functionInstanceName, pouArgsVisitor, functionExpression);
							//add body of function and functionExpression call
							functionExpression.apply(inputParametersVisitor);
							if (inputParametersVisitor.errorOccurred()) {
								sourceCreator.append(
										null,
										null,
										CommonMapping.getErrorComment(getNestedLevel(), CommonOperationType.FUNCTION_CALL,
												functionInstanceName, functionExpression),
										functionExpression);
							} else {
								inputParametersVisitor.addInitialValueForMissingInputParameters();
								sourceCreator.append(POUMapping.getFunctionCallBody(this.getNestedLevel(), functionInstanceName,
										STInstructionsTranslatorVisitor.getCallCount(functionInstanceName), tempVarName), null, null, functionExpression);
							}
						}
						//add output parameters
						functionExpression.apply(new OutputParametersVisitor(this.getNestedLevel(), astController, sourceCreator,
								functionInstanceName + "__instance__", functionInstanceName, pouArgsVisitor, functionExpression));
					}
				} 
			}
		}
		// Every path calls this, including those where the guard was never opened. It must stay
		// symmetric with beginConditionalBlock, which is why both test conditionBranch.isEmpty().
		endConditionalBlock(conditionBranch);
	}

	/**
	 * End conditional branch section. 
	 * 
	 * @param conditionBranch : the whole condition branch 
	 */
	private void endConditionalBlock(String conditionBranch) {
		// The nesting level goes down only when beginConditionalBlock raised it. Calling this with
		// a non-empty guard that was never opened would leave nestedLevel off by one.
		if (!conditionBranch.isEmpty()) {
			//close guard block
			this.nestedLevel -= 1;
			sourceCreator.append(STMapping.getIfStatementEnd(this.getNestedLevel()));
		}
	}

	/**
	 * Begin conditional branch section. 
	 * 
	 * @param conditionBranch : the whole condition branch 
	 */
	private void beginConditionalBlock(String conditionBranch) {
		if (!conditionBranch.isEmpty()) {
			// The nesting level is raised after the if line is appended, so the if statement sits
			// at the outer level and its body is indented one level deeper.
			sourceCreator.append(STMapping.getIfStatementStart(this.getNestedLevel(), conditionBranch.toString()));
			//increment nested level
			this.nestedLevel += 1;
		}
	}
		
	/**
	 * Generates a new function return temporary variable name.
	 * 
	 * @return generated name
	 */
	private static String nextTempVarName() {
		// Post-increment means the first name after reset() ends in 0, for example "__FTV0", then
		// "__FTV1".
		return TEMP_VAR_PREFIX + Integer.toString(tempVarCounter++);
	}
	
	/**
	 * Gets the allocated temporary function return variable name.
	 * 
	 * @param expr : the function expression
	 * @return the variable name
	 */
	public static String getTempVarForFunction(AFunctionExpression expr) {
		// Returns null when no name has been allocated. Callers use that null to decide whether
		// the temp variable still has to be declared.
		if (functionTempVars.containsKey(expr)) {
			return functionTempVars.get(expr);
		}
		return null;
	}
	
	/**
	 * Reset the temporary function return variables map and the generated tempvar name index.
	 */
	public static void reset() {
		tempVarCounter = 0;
		functionTempVars.clear();
	}
	
	/**
	 * Creates a new ExpressionsPreprocessorVisitor.
	 * 
	 * @param astController : the global AstController
	 * @param sourceCreator : the source creator
	 * @param nestedLevel : the current nested level
	 */
	public ExpressionsPreprocessorVisitor(AstController astController, SourceCreatorController sourceCreator, int nestedLevel) {
		super();
		this.astController = astController;
		this.sourceCreator = sourceCreator;
		this.nestedLevel = nestedLevel;
		this.branchOperators = new LinkedHashMap<PExpression, STOperators>();
	}
	
	/**
	 * Gets the current nested level.
	 * 
	 * @return an integer
	 */
	public int getNestedLevel() {
		return this.nestedLevel;
	}
	
	/**
	 * Processes the =,<> for complex types supported.
	 * 
	 * @param expr : the EQ expression
	 * @param left : left expression.
	 * @param right : right expression.
	 * @param operators : the operator which comes between left and right expression.
	 */
	public void processEqExpression(PExpression expr, PExpression left, PExpression right, STOperators operators) {
		UserDefinedResolver udr = new UserDefinedResolver(astController);
		left.getType().recogniseType(udr);
		// Only ARRAY and STRUCTURE operands get a helper comparison here. Other types fall to
		// default and emit nothing, leaving the comparison to the normal expression translation.
		switch(udr.getAggregateTypeName()) {
			case ARRAY :
				// The expression is mapped to a BOOL temp variable, so later translation of this =
				// or <> reads the comparison result from that variable.
				String tempVarName = ExpressionsVisitor.generateTempVarName();
				ExpressionsVisitor.mapExpressionToTempVar(expr, tempVarName);
				ExpressionsVisitor ev = new ExpressionsVisitor(astController);
				left.apply(ev);
				String leftExpr = ev.getExpression();
				// The same ExpressionsVisitor is reused, so it must be reset between the left and
				// right operands or the right code would include the left.
				ev.reset();
				right.apply(ev);
				String rightExpr = ev.getExpression();
				sourceCreator.append(CommonMapping.getTabs(this.getNestedLevel()) + CommonMapping.getVarDeclaration(CDataType.BOOL.toString(), tempVarName), null, null, null);
				//function results are compared by reference
				if (left instanceof AFunctionExpression) {
					leftExpr = CommonMapping.reference(leftExpr);
				}
				if (right instanceof AFunctionExpression) {
					rightExpr = CommonMapping.reference(rightExpr);
				}
				sourceCreator.append(CommonMapping.getTabs(this.getNestedLevel()) + STMapping.getArrayComparisonOperation(this.getNestedLevel(), operators, leftExpr, 
						rightExpr, tempVarName));
				break;
			case STRUCTURE :
				tempVarName = ExpressionsVisitor.generateTempVarName();
				ExpressionsVisitor.mapExpressionToTempVar(expr, tempVarName);
				ev = new ExpressionsVisitor(astController);
				left.apply(ev);
				leftExpr = ev.getExpression();
				ev.reset();
				right.apply(ev);
				rightExpr = ev.getExpression();
				sourceCreator.append(CommonMapping.getTabs(this.getNestedLevel()) + CommonMapping.getVarDeclaration(CDataType.BOOL.toString(), tempVarName), null, null, null);
				sourceCreator.append(CommonMapping.getTabs(this.getNestedLevel()) + STMapping.getStructComparisonOperation(this.getNestedLevel(), operators, leftExpr, 
						rightExpr, tempVarName));
				break;
			default :
				break;
		}
	}
			
	/**
	 * Applies to a long integer arithmetic expression.
	 * 
	 * @param expr : the binary expression to be processes
	 * @param leftExpr : the left expression of binary expression
	 * @param rightExpr : the right expression of binary expression
	 */
	private void processLongIntArithmetic(PExpression expr, PExpression leftExpr, PExpression rightExpr, STOperators operators) {
		//generate code for rightExpr expression
		ExpressionsVisitor ev = new ExpressionsVisitor(astController);
		rightExpr.apply(ev);
		String rightExprCode = ev.getExpression();
		//generate code for leftExpr expression
		ev.reset();
		leftExpr.apply(ev);
		String leftExprCode = ev.getExpression();
		//get data type for result 
		UserDefinedResolver udr = new UserDefinedResolver(astController);
		//generate left temp variable name if is not already allocated;
		String leftTempVar = ExpressionsVisitor.getTempVar(leftExpr);
		if (leftTempVar == null) {
			leftTempVar = ExpressionsVisitor.generateTempVarName();
			IType expType = expr.getType();
			udr.resetValues();
			expType.recogniseType(udr);
			String leftType = CDataType.GET_INSTANCE.valueOf(udr.getElementaryIType()).toString();
			sourceCreator.append(declareRightHandSideVariable(leftType, leftTempVar, leftExprCode));
		}
		// oldRightVar tells whether the right operand already had a temp variable. If not, it is
		// declared with its initial value; if so, it is only reassigned, and only when
		// ExpressionsVisitor is not already using temp variables.
		boolean oldRightVar = true;
		String rightTempVar = ExpressionsVisitor.getTempVar(rightExpr);
		if (rightTempVar == null) {
			rightTempVar = ExpressionsVisitor.generateTempVarName();
			ExpressionsVisitor.mapExpressionToTempVar(rightExpr, rightTempVar);
			oldRightVar = false;
		}
		boolean newVar = false;
		String tempVarName = ExpressionsVisitor.getTempVar(expr);
		if ( tempVarName == null) {
			tempVarName = ExpressionsVisitor.generateTempVarName();
			ExpressionsVisitor.mapExpressionToTempVar(expr, tempVarName);
			newVar = true;
		}
		//get data type for result 
		IType expType = expr.getType();
		udr.resetValues();
		expType.recogniseType(udr);
		CDataType expressionType = CDataType.GET_INSTANCE.valueOf(udr.getElementaryIType());
		//get data type for rightExpr
		IType rightType = rightExpr.getType();
		udr.resetValues();
		rightType.recogniseType(udr);
		CDataType rightTypeEnum = CDataType.GET_INSTANCE.valueOf(udr.getElementaryIType());
		if (newVar) {
			//add a declaration for temporary variable which may be a supported complex type
			declareTempVariable(expressionType, tempVarName, expType);
		}
		if (oldRightVar == false) {
			//add rightExpr temp variable initialization
			sourceCreator.append(declareRightHandSideVariable(rightTypeEnum.name(), rightTempVar, rightExprCode));
		} else {
			//add rightExpr temp variable code
			if (ExpressionsVisitor.isUsingTempVar() == false) {
				sourceCreator.append(assignRightHandSideVariable(rightTempVar, rightExprCode));
			}
		}
		String conditionBranch = null;
		// MUL and POWER have no zero-divisor check and no branch guard. DIV and MOD are guarded
		// and checked for a zero right operand before the operation.
		if (!(operators.equals(STOperators.MUL) || operators.equals(STOperators.POWER))) {
			conditionBranch = buildBranchGuard(expr);
			beginConditionalBlock(conditionBranch);
			//add a comparison check with zero
			sourceCreator.append(addRightHandSideCheckForZero(this.getNestedLevel(), operators, rightTempVar, expr));
		}
		//expression code
		emit64BitOperation(operators, leftTempVar, rightTempVar, tempVarName, expressionType.name(), Integer.toString(expr.getLine()), leftExpr, rightExpr);
		if (conditionBranch != null) {
			endConditionalBlock(conditionBranch);
		}
	}

	/**
	 * Emits 64 bit operations code.
	 * 
	 * @param operators : the operator
	 * @param leftExprName : the name replacing the left expression
	 * @param rightExprName : the name replacing the right expression
	 * @param tempVarName : the expression result variable name
	 * @param type : the aggregate or composite type name
	 * @param lineNo : the expression line number 
	 */
	private void emit64BitOperation(STOperators operators, String leftExprName, String rightExprName, String tempVarName, String type, String lineNo, PExpression left, PExpression right) {
		// The operands are copied as signed 64-bit values unless the result type is ULINT or
		// SAFEULINT, which use unsigned ones.
		String leftType = INT64_TYPE_NAME;
		if (type.equals(CDataType.ULINT.name()) || type.equals(CDataType.SAFEULINT.name())) {
			leftType = "INT64U";
		}
		//copy variables in temps
		String leftTempName = ExpressionsVisitor.generateTempVarName();
		String rightTempName = ExpressionsVisitor.generateTempVarName();
		//start scope to protect temp variables
		String separator = "\r\n";
		sourceCreator.append(CommonMapping.getTabs(this.getNestedLevel()) + "{" +
				separator +
				CommonMapping.getTabs(this.getNestedLevel() + 1) + leftType + " " + leftTempName + " = " + leftExprName + ";" +
				separator + 
				CommonMapping.getTabs(this.getNestedLevel() + 1) + leftType + " " + rightTempName + " = " + rightExprName + ";" +
				separator);
		// Fixed-point results go through the runtime helper with the long (LFIXED) variant. Every
		// other type uses the generic 64-bit operation.
		if (TypeRoleChecker.getInstance().isAnyFixedPoint(type)) {
			sourceCreator.append(buildFixedPointOperation(operators, tempVarName, leftTempName, rightTempName, lineNo, true, this.getNestedLevel() + 1, left, right));
		} else {
			String operationType = "";
			switch (operators) {
			case MUL: operationType = "Mul";
			break;
			case DIV: operationType = "Div";
			break;
			case MOD: operationType = "Mod";
			break;
			// POWER leaves operationType empty, as do operators not listed here. What that
			// produces is up to CommonMapping.get64BitOperation.
			case POWER:
			break;
			default :  
			}
			sourceCreator.append(CommonMapping.get64BitOperation(this.getNestedLevel() + 1, tempVarName, leftTempName, rightTempName, type, operationType));
		}
		//end scope to protect temp variables
		sourceCreator.append(separator + CommonMapping.getTabs(this.getNestedLevel()) + "}");
	}
	
	/**
	 * Builds a runtime binary arithmetic.
	 * 
	 * @param expr : the binary expression code
	 * @param leftExpr : the left expression of binary expression
	 * @param rightExpr : the right expression of binary expression
	 * @param operators : the code operator
	 */
	private void processBinaryArithmetic(PExpression expr, PExpression leftExpr, PExpression rightExpr, STOperators operators) {
		//generate code for rightExpr expression
		ExpressionsVisitor ev = new ExpressionsVisitor(astController);
		rightExpr.apply(ev);
		String rightExprCode = ev.getExpression();
		//generate code for leftExpr expression
		ev.reset();
		leftExpr.apply(ev);
		String leftExprCode = ev.getExpression();
		boolean oldRightVar = true;
		String rightTempVar = ExpressionsVisitor.getTempVar(rightExpr);
		if (rightTempVar == null) {
			rightTempVar = ExpressionsVisitor.generateTempVarName();
			ExpressionsVisitor.mapExpressionToTempVar(rightExpr, rightTempVar);
			oldRightVar = false;
		}
		boolean newVar = false;
		String tempVarName = ExpressionsVisitor.getTempVar(expr);
		if ( tempVarName == null) {
			tempVarName = ExpressionsVisitor.generateTempVarName();
			ExpressionsVisitor.mapExpressionToTempVar(expr, tempVarName);
			newVar = true;
		}
		//get data type for result 
		IType expType = expr.getType();
		UserDefinedResolver udr = new UserDefinedResolver(astController);
		expType.recogniseType(udr);
		CDataType expressionType = CDataType.GET_INSTANCE.valueOf(udr.getElementaryIType());
		StringBuilder exprCode = new StringBuilder();
		// For fixed-point types the whole operation is wrapped in { } so the ret/res helper
		// variables declared by buildFixedPointOperation stay local.
		if (TypeRoleChecker.getInstance().isAnyFixedPoint(expressionType.name())) {
			String separator = "\r\n";
			exprCode.append(CommonMapping.getTabs(this.getNestedLevel()) + "{" + separator);
			// The right operand is always read through its temp variable, which is registered
			// above. The left operand is used as generated code.
			exprCode.append(buildFixedPointOperation(operators, tempVarName, leftExprCode, ExpressionsVisitor.getTempVar(rightExpr), Integer.toString(expr.getLine()), false, this.getNestedLevel() + 1, leftExpr, rightExpr));
			exprCode.append(CommonMapping.getTabs(this.getNestedLevel()) + "}" + separator);
		} else {
			// For non-fixed types the result is a plain C infix expression: left code, operator,
			// right temp variable.
			exprCode.append( leftExprCode +
					operators.get() +
					ExpressionsVisitor.getTempVar(rightExpr));
		}
		//get data type for rightExpr
		IType rightType = rightExpr.getType();
		udr.resetValues();
		rightType.recogniseType(udr);
		CDataType rightTypeEnum = CDataType.GET_INSTANCE.valueOf(udr.getElementaryIType());
		// The result temp variable is declared before the right operand is assigned, so both
		// declarations are in the same scope and come before the zero check.
		if (newVar) {
			//add a declaration for temporary variable which may be a supported complex type
			declareTempVariable(expressionType, tempVarName, expType);
		}
		if (oldRightVar == false) {
			//add rightExpr temp variable initialization
			sourceCreator.append(declareRightHandSideVariable(rightTypeEnum.name(), rightTempVar, rightExprCode));
		} else {
			//add rightExpr temp variable code
			if (ExpressionsVisitor.isUsingTempVar() == false) {
				sourceCreator.append(assignRightHandSideVariable(rightTempVar, rightExprCode));
			}
		}
		String conditionBranch = null;
		// Only DIV and MOD are guarded and zero-checked on this path; POWER runs unguarded.
		if (operators.equals(STOperators.DIV) || operators.equals(STOperators.MOD)) {
			conditionBranch = buildBranchGuard(expr);
			beginConditionalBlock(conditionBranch);
			//check for zero
			sourceCreator.append(addRightHandSideCheckForZero(this.getNestedLevel(), operators, rightTempVar, expr));
		}
		//expression code
		if (TypeRoleChecker.getInstance().isAnyFixedPoint(expressionType.name())) {
			sourceCreator.append(exprCode.toString());
		} else {
			sourceCreator.append(simpleAssignTempVariableToExpression(tempVarName, exprCode.toString()));
		}
		if (conditionBranch != null) {
			endConditionalBlock(conditionBranch);
		}
	}

	/**
	 * Builds a runtime arithmetic operation.
	 * 
	 * @param operators : the operator
	 * @param resultName : the expression result variable name
	 * @param leftExprName : the name replacing the left expression
	 * @param rightExprName : the name replacing the right expression
	 * @param expressionLine : the expression line in source
	 * @param arg : long data type used
	 * @param nestLevel : the required nest level
	 * @param expr : the left expression
	 * @param rightExpr : the right expression
	 * @return generated code
	 */
	private String buildFixedPointOperation(STOperators operators, String resultName, String leftExprName, String rightExprName, String expressionLine, 
			boolean arg, int nestLevel, PExpression expr, PExpression rightExpr) {
		// Only DIV, MUL and POWER produce code. Any other operator returns the empty string, so
		// callers that append it add nothing.
		String exprCode = "";
		if (operators.equals(STOperators.DIV) || 
				operators.equals(STOperators.MUL) || operators.equals(STOperators.POWER)) {
			StringBuilder result = new StringBuilder();
			String tabs = CommonMapping.getTabs(nestLevel);
			// arg selects the 64-bit variant: LFIXED helpers when true, FIXED helpers when false.
			String fType = arg ? CDataType.LFIXED.name() : CDataType.FIXED.name();
			UserDefinedResolver udr = new UserDefinedResolver(astController);
			expr.getType().recogniseType(udr);
			String typeName = CDataType.GET_INSTANCE.valueOf(udr.getElementaryIType()).toString();
			udr.resetValues();
			rightExpr.getType().recogniseType(udr);
			String typeRightName = CDataType.GET_INSTANCE.valueOf(udr.getElementaryIType()).toString();
			// Each operand is cast to the helper's fixed type only when CommonMapping reports that
			// a cast is needed. Otherwise the name is passed unchanged.
			Optional<String> leftCast = CommonMapping.getFormattedImplicitCastFixedLFixedCCode(leftExprName, typeName, fType);
			Optional<String> rightCast = CommonMapping.getFormattedImplicitCastFixedLFixedCCode(rightExprName, typeRightName, fType);
			if (leftCast.isPresent()) leftExprName = leftCast.get();
			if (rightCast.isPresent()) rightExprName = rightCast.get();
			// The helper writes its value through the res pointer and returns a status in ret. The
			// status and result are then checked and copied into resultName.
			result.append(tabs + UINT32_TYPE_NAME + " " + RET_VAR_NAME + ";" + "\r\n");
			result.append(tabs + fType + " " + RES_VAR_NAME + ";" + "\r\n");
			String methodName = "";
			if (operators.equals(STOperators.DIV)) {
				methodName = arg ? "__lfixed_div" : "__fixed_div";
			} else if (operators.equals(STOperators.MUL)) {
				methodName = arg ? "__lfixed_mul" : "__fixed_mul";
			} else if (operators.equals(STOperators.POWER)) {
				methodName = arg ? "X_RPL_SYSTEMFUNCTIONS_LFIXED_u32pow" : "X_RPL_SYSTEMFUNCTIONS_FIXED_u32pow";
			}
			result.append(tabs + RET_VAR_NAME + " = " + methodName + "" + 
				"(&(" + RES_VAR_NAME + ")" + ", " + leftExprName + ", " + 
				rightExprName + ");" + "\r\n");
			result.append(STMapping.addPostFuncCallResultAndCheck(nestLevel, expressionLine, RET_VAR_NAME, RES_VAR_NAME, resultName, RET_VAR_NAME));
			exprCode = result.toString();
		}
		return exprCode;
	}
	
	/**
	 * Builds a runtime arithmetic operation.
	 * 
	 * @param expr : the binary expression code
	 * @param leftExpr : the left expression of binary expression
	 * @param rightExpr : the right expression of binary expression
	 * @param operators : the code operator
	 */
	private void processConstArithmetic(PExpression expr, PExpression leftExpr, PExpression rightExpr, STOperators operators) {
		IType expressionType = expr.getType();
		// An expression without a type produces no code at all.
		if (expressionType != null) {
			//resolve basic type name and settings
			UserDefinedResolver udr = new UserDefinedResolver(astController);
			expressionType.recogniseType(udr);
			String expTypeName = udr.getElementaryIType().getTypeName();
			// Only types that CDataType.hasConst accepts get a temp variable; all others are
			// skipped.
			if (CDataType.hasConst(expTypeName)) {
				//generate code for expression initialiser
				ExpressionsVisitor ev = new ExpressionsVisitor(astController);
				expr.apply(ev);
				String exprInitialiser;
				boolean isFixed = TypeRoleChecker.getInstance().isAnyFixedPoint(expTypeName);
				// For fixed-point MUL the temp variable starts at 0 and is filled later by the
				// runtime helper, because the plain infix product is not used for fixed point.
				if (isFixed && operators.name().equals(STOperators.MUL.name())) {
					//initialize the temporary variable with zero
					exprInitialiser = "0";
				} else {
					exprInitialiser = ev.getExpression();
				}
				boolean newVar = false;
				String tempVarName = ExpressionsVisitor.getTempVar(expr);
				if ( tempVarName == null) {
					tempVarName = ExpressionsVisitor.generateTempVarName();
					ExpressionsVisitor.mapExpressionToTempVar(expr, tempVarName);
					newVar = true;
				}
				ev.reset();
				leftExpr.apply(ev);
				String leftExprName = ev.getExpression();
				ev.reset();
				rightExpr.apply(ev);
				String rightExprName = ev.getExpression();
				String timeCheck = null;
				// For TIME results the check depends on the operator and both operands, and is
				// emitted before the temp variable is declared or assigned.
				if (CDataType.TIME.toString().equalsIgnoreCase(expTypeName)) {
					//build a check for TIME type
					timeCheck = STMapping.getAddSubTimeCheck(this.getNestedLevel(), operators, leftExprName, rightExprName, expr.getLine());
				}
				String fixedPointCheck = null;
				// FIXED and SAFEFIXED take the short check; other fixed-point types take the long
				// one. Operand casts are computed against the result type.
				if (isFixed) {
					boolean fixedType = CDataType.FIXED.toString().equalsIgnoreCase(expTypeName) || 
							CDataType.SAFEFIXED.toString().equalsIgnoreCase(expTypeName);
					//build a check for all supported data types (data conversions is necessary before) 
					IType leftType = leftExpr.getType();
					udr.resetValues();
					leftType.recogniseType(udr);
					String typeName = CDataType.GET_INSTANCE.valueOf(udr.getElementaryIType()).toString();
					IType rightType = rightExpr.getType();
					udr.resetValues();
					rightType.recogniseType(udr);
					String typeRightName = CDataType.GET_INSTANCE.valueOf(udr.getElementaryIType()).toString();
					//build implicit cast if is necessary
					Optional<String> leftCast = CommonMapping.getFormattedImplicitCastFixedLFixedCCode(leftExprName, typeName, expTypeName);
					Optional<String> rightCast = CommonMapping.getFormattedImplicitCastFixedLFixedCCode(rightExprName, typeRightName, expTypeName);
					fixedPointCheck = STMapping.getAddSubFixedCheck(this.getNestedLevel(), operators, leftExprName, rightExprName, expr.getLine(),
							fixedType, leftCast, rightCast);
				}
				// Both branches emit the same checks first. They differ only in declaring a new
				// temp variable versus reassigning an existing one.
				if (newVar) {
					//add a declaration for temporary variable which may be a supported complex type
					if (timeCheck != null) {
						//add time check for all supported types
						sourceCreator.append(timeCheck);
					}
					if (fixedPointCheck != null) {
						sourceCreator.append(CommonMapping.getTabs(this.getNestedLevel()) + "{" + "\r\n");
						sourceCreator.append(fixedPointCheck);
						sourceCreator.append(CommonMapping.getTabs(this.getNestedLevel()) + "}" + "\r\n");
					}
					sourceCreator.append(declareRightHandSideVariable(expTypeName, tempVarName, exprInitialiser));
				} else {
					if (timeCheck != null) {
						//add time check for all supported types
						sourceCreator.append(timeCheck);
					}
					if (fixedPointCheck != null) {
						sourceCreator.append(CommonMapping.getTabs(this.getNestedLevel()) + "{" + "\r\n");
						sourceCreator.append(fixedPointCheck);
						sourceCreator.append(CommonMapping.getTabs(this.getNestedLevel()) + "}" + "\r\n");
					}
					sourceCreator.append(assignRightHandSideVariable(tempVarName, exprInitialiser));
				}
				// For fixed-point MUL the helper call overwrites the zero-initialised temp
				// variable inside its own block.
				if (isFixed && operators.name().equals(STOperators.MUL.name())) {
					sourceCreator.append(CommonMapping.getTabs(this.getNestedLevel()) + "{" + "\r\n");
					sourceCreator.append(buildFixedPointOperation(operators, tempVarName, leftExprName, rightExprName, Integer.toString(expr.getLine()), false, this.getNestedLevel() + 1, leftExpr, rightExpr));
					sourceCreator.append(CommonMapping.getTabs(this.getNestedLevel()) + "}" + "\r\n");
				}
			}
		} 
	}
	
	/**
	 * Builds a stl conditional branch or the condition from preprocessor visitor branch operators map.
	 * 
	 * @return an empty string, if there aren't conditional branch or the condition
	 */
	private String buildBranchGuard(PExpression expr) {
		StringBuffer buffer = new StringBuffer();
		// Each enclosing AND/OR contributes a term only when expr lies outside its left operand,
		// so the left side's own evaluation is never guarded by itself.
		for (PExpression key : branchOperators.keySet()) {
			IsOnSameBranchVisitor branchVisitor = new IsOnSameBranchVisitor(expr);
			key.apply(branchVisitor);
			//is new id's on a different branches
			if (branchVisitor.isOnSameBranch() == false) {
				ExpressionsVisitor ev = new ExpressionsVisitor(astController);
				key.apply(ev);
				String stmtLeftId = ev.getExpression();
				String evalResult;
				// AND right sides run only if the left is 1 and OR right sides only if it is 0.
				// This mirrors short-circuit evaluation. For example, inside a AND b the guard is
				// "a == 1".
				if (branchOperators.get(key).equals(STOperators.AND)) {
					evalResult = "1";
				} else {
					evalResult = "0";
				}
				// Several enclosing operators are joined with AND, so every condition must hold.
				// An empty result means the code is unconditional.
				if (!buffer.toString().isEmpty()) {
					buffer.append(STOperators.AND.get());
				}
				buffer.append(STMapping.getOperation(stmtLeftId, evalResult, STOperators.EQUAL));
			} 
		}
		return buffer.toString();
	}
	
	/**
	 * Declares a temporary variable.
	 * 
	 * @param cDataType : the temporary variable type
	 * @param tempVarName : the temporary variable name
	 * @param iType : the type needed for structure, func block or array
	 */
	private void declareTempVariable(CDataType cDataType, String tempVarName, IType iType) {
		// Arrays are checked first because they need a dedicated declaration whatever cDataType
		// says.
		if (iType instanceof AArrayType) {
			//arrays need a dedicated declaration
			sourceCreator.append(STMapping.createTempArrayVariable(this.getNestedLevel(), iType, tempVarName, astController));
		} else if (cDataType.equals(CDataType.TADDRESS)) {
			//function block or structure type
			sourceCreator.append(CommonMapping.getTabs(this.getNestedLevel()) + CommonMapping.getVarDeclaration(CommonMapping.getCType(iType.getTypeName()), tempVarName));
		} else {
			//other type than function block, structure or array
			sourceCreator.append(CommonMapping.getTabs(this.getNestedLevel()) + CommonMapping.getVarDeclaration(cDataType.name(), tempVarName));
		}
	}
	
	/**
	 * Adds new variable declaration and initialization.
	 * 
	 * @param varType : the variable type
	 * @param varName : the variable name
	 * @param initialValue : the expression to initialise variable used in declaration
	 * @return a string containing the generated code
	 */
	public String declareRightHandSideVariable(String varType, String varName, String initialValue) {
		return CommonMapping.getTabs(getNestedLevel()) + 
				CommonMapping.getInitializedVarDeclaration(varType, varName, initialValue);
	}
	
	/**
	 * Builds a code for a simple assignment.
	 * 
	 * @param varName : the variable name.
	 * @param initialValue : the initial value.
	 * @return the generated code
	 */
	public String assignRightHandSideVariable(String varName, String initialValue) {
		return CommonMapping.getTabs(getNestedLevel()) + 
				CommonMapping.getAssignment(varName, initialValue);
	}
	
	/**
	 * Adds a zero check.
	 * 
	 * @param nestLevel : the nest level of the generated code
	 * @param operators : the operator used in code to check for zero
	 * @param tempVarName : the variable to compare with zero
	 * @param expr : the expression
	 * @return the generated code
	 */
	public String addRightHandSideCheckForZero(int nestLevel, STOperators operators, String tempVarName, PExpression expr) {
		return STMapping.addChecksToInstr(nestLevel, operators, tempVarName, Integer.toString(expr.getLine()), null);
	}

	/**
	 * Assigns expression result stored in temporary variable to original expression.
	 * 
	 * @param originalVarType : the original variable data type
	 * @param originalExprName : the original expression name
	 * @param tempVarName : the temporary variable name
	 * @return a string containing the result code
	 */
	public String assignResultTempVariableToExpression(CDataType originalVarType, String originalExprName, String tempVarName) {
		// TADDRESS values (structures, function blocks, arrays) are copied by memory copy of the
		// whole object. Other types use plain assignment.
		if (originalVarType.equals(CDataType.TADDRESS)) {
			return CommonMapping.getTabs(this.getNestedLevel()) + CommonMapping.getOFIMemCopy(CommonMapping.reference(originalExprName), CommonMapping.reference(tempVarName), tempVarName);
		} else {
			return simpleAssignTempVariableToExpression(originalExprName, tempVarName);
		}
	}

	/**
	 * Assigns expression result stored in temporary variable to original expression.
	 * 
	 * @param originalExprName : the original expression name
	 * @param tempVarName : the temporary variable name
	 * @return a string containing the result code
	 */
	public String simpleAssignTempVariableToExpression(String originalExprName, String tempVarName) {
		return CommonMapping.getTabs(this.getNestedLevel()) + CommonMapping.getAssignment(originalExprName, tempVarName);
	}
	
	/**
	 * Visits an AAndExpression.
	 * 
	 * @param expr : the expression
	 */
	public void inAAndExpression(AAndExpression expr) {
		UserDefinedResolver udr = new UserDefinedResolver(astController);
		expr.getType().recogniseType(udr);
		// Only boolean AND/OR is recorded for guarding. Bitwise AND/OR on integers evaluates both
		// sides, so those are not tracked.
		if (udr.getElementaryIType() instanceof ElementaryBoolType) {
			branchOperators.put(expr.getL(), STOperators.AND);
		}
	}
	
	/**
	 * Removes left expression for corresponding AAndExpression.
	 * 
	 * @param expr :  the expression
	 */
	public void outAAndExpression(AAndExpression expr) {
		// The entry is removed by the left operand node. Since the key is the node itself, nested
		// operators with distinct left nodes never collide.
		branchOperators.remove(expr.getL());
	}

	/**
	 * Visits an AOrExpression.
	 * 
	 * @param expr : the expression
	 */
	public void inAOrExpression(AOrExpression expr) {
		UserDefinedResolver udr = new UserDefinedResolver(astController);
		expr.getType().recogniseType(udr);
		if (udr.getElementaryIType() instanceof ElementaryBoolType) {
			branchOperators.put(expr.getL(), STOperators.OR);
		}
	}

	/**
	 * Removes left expression for corresponding AOrExpression.
	 * 
	 * @param expr : the expression
	 */
	public void outAOrExpression(AOrExpression expr) {
		branchOperators.remove(expr.getL());
	}

	@Override
	public void caseAEqExpression(AEqExpression expr) {
		super.caseAEqExpression(expr);
		//generate instructions for L and R expressions
		processEqExpression(expr, expr.getL(), expr.getR(), STOperators.EQUAL);
	}
	
	@Override
	public void caseANEqExpression(ANEqExpression expr) {
		super.caseANEqExpression(expr);
		//generate instructions for L and R expressions
		processEqExpression(expr, expr.getL(), expr.getR(), STOperators.NOT_EQUAL);
	}

	@Override
	public void caseAPowerExpression(APowerExpression expr) {
		super.caseAPowerExpression(expr);
		UserDefinedResolver udr = new UserDefinedResolver(astController);
		expr.getType().recogniseType(udr);
		if (CDataType.GET_INSTANCE.getLongIntTypes().contains(CDataType.GET_INSTANCE.valueOf(udr.getElementaryIType()))) {
			processLongIntArithmetic(expr, expr.getL(), expr.getR(), STOperators.POWER);
		} else {
			processBinaryArithmetic(expr, expr.getL(), expr.getR(), STOperators.POWER);
		}
	}

	@Override
	public void caseADivExpression(ADivExpression expr) {
		super.caseADivExpression(expr);
		UserDefinedResolver udr = new UserDefinedResolver(astController);
		expr.getType().recogniseType(udr);
		if (CDataType.GET_INSTANCE.getLongIntTypes().contains(CDataType.GET_INSTANCE.valueOf(udr.getElementaryIType()))) {
			processLongIntArithmetic(expr, expr.getL(), expr.getR(), STOperators.DIV);
		} else {
			processBinaryArithmetic(expr, expr.getL(), expr.getR(), STOperators.DIV);
		}
	}
	
	@Override
	public void caseAModExpression(AModExpression expr) {
		super.caseAModExpression(expr);
		UserDefinedResolver udr = new UserDefinedResolver(astController);
		expr.getType().recogniseType(udr);
		if (CDataType.GET_INSTANCE.getLongIntTypes().contains(CDataType.GET_INSTANCE.valueOf(udr.getElementaryIType()))) {
			processLongIntArithmetic(expr, expr.getL(), expr.getR(), STOperators.MOD);
		} else {
			processBinaryArithmetic(expr, expr.getL(), expr.getR(), STOperators.MOD);
		}
	}
	
	@Override
	public void caseAMulExpression(AMulExpression expr) {
		super.caseAMulExpression(expr);
		UserDefinedResolver udr = new UserDefinedResolver(astController);
		expr.getType().recogniseType(udr);
		// Non-long MUL goes through processConstArithmetic rather than processBinaryArithmetic, so
		// it has no zero check and takes the fixed-point helper path there.
		if (CDataType.GET_INSTANCE.getLongIntTypes().contains(CDataType.GET_INSTANCE.valueOf(udr.getElementaryIType()))) {
			processLongIntArithmetic(expr, expr.getL(), expr.getR(), STOperators.MUL);
		} else {
			processConstArithmetic(expr, expr.getL(), expr.getR(), STOperators.MUL);
		}
	}

	@Override
	public void caseAMinusExpression(AMinusExpression expr) {
		super.caseAMinusExpression(expr);
		processConstArithmetic(expr, expr.getL(), expr.getR(), STOperators.MINUS);
	}

	@Override
	public void caseAPlusExpression(APlusExpression expr) {
		super.caseAPlusExpression(expr);
		processConstArithmetic(expr, expr.getL(), expr.getR(), STOperators.PLUS);
	}
	
	@Override
	public void caseAUnaryNegateExpression(AUnaryNegateExpression expr) {
		super.caseAUnaryNegateExpression(expr);
		IType iType = expr.getType();
		UserDefinedResolver udr = new UserDefinedResolver(astController);
		iType.recogniseType(udr);
		iType = udr.getElementaryIType();
		// Only fixed-point negation emits a runtime check. Other types are handled by the normal
		// expression translation.
		if (TypeRoleChecker.getInstance().isAnyFixedPoint(iType)) {
			boolean isFixedType = (iType instanceof ElementaryFixedType) || (iType instanceof ElementarySafeFixedType);
			ExpressionsVisitor ev = new ExpressionsVisitor(astController);
			expr.apply(ev);
			String exprStr = ev.getExpression();
			sourceCreator.append(STMapping.getUnaryNegateFixedCheck(this.getNestedLevel(), exprStr, expr.getLine(), isFixedType));
		}
	}

	@Override
	public void caseAAndExpression(AAndExpression expr) {
		super.caseAAndExpression(expr);
		UserDefinedResolver udr = new UserDefinedResolver(astController);
		expr.getType().recogniseType(udr);
		STOperators operator = null;
		// BOOL and SAFEBOOL map to logical AND; every other type maps to bitwise AND.
		if (udr.getElementaryType().equals(Consts.BOOL.get()) ||
				udr.getElementaryType().equals(Consts.SAFEBOOL.get())) {
			operator = STOperators.AND;
		} else {
			operator = STOperators.BINARY_AND;
		}
		processConstArithmetic(expr, expr.getL(), expr.getR(), operator);
	}
	
	@Override
	public void caseAOrExpression(AOrExpression expr) {
		super.caseAOrExpression(expr);
		UserDefinedResolver udr = new UserDefinedResolver(astController);
		expr.getType().recogniseType(udr);
		STOperators operator = null;
		if (udr.getElementaryType().equals(Consts.BOOL.get()) ||
				udr.getElementaryType().equals(Consts.SAFEBOOL.get())) {
			operator = STOperators.OR;
		} else {
			operator = STOperators.BINARY_OR;
		}
		processConstArithmetic(expr, expr.getL(), expr.getR(), operator);
	}
	
	@Override
	public void caseANotExpression(ANotExpression expr) {
		super.caseANotExpression(expr);
		IType iType = expr.getType();
		if (iType != null) {
			//resolve basic type name and settings
			UserDefinedResolver udr = new UserDefinedResolver(astController);
			iType.recogniseType(udr);
			String expTypeName = udr.getElementaryIType().getTypeName();
			STOperators operator = null;
			if (expTypeName.equals(Consts.BOOL.get()) ||
					expTypeName.equals(Consts.SAFEBOOL.get())) {
				operator = STOperators.NOT;
			} else {
				operator = STOperators.BINARY_NOT;
			}
			//generate not expression
			ExpressionsVisitor ev = new ExpressionsVisitor(astController);
			expr.getExpression().apply(ev);
			// The operator is prefixed to the operand code, so operator.get() must yield a
			// complete C unary operator.
			String exprInitialiser = operator.get() + ev.getExpression();
			boolean newVar = false;
			String tempVarName = ExpressionsVisitor.getTempVar(expr);
			if ( tempVarName == null) {
				tempVarName = ExpressionsVisitor.generateTempVarName();
				ExpressionsVisitor.mapExpressionToTempVar(expr, tempVarName);
				newVar = true;
			}
			if (newVar) {
				//add a declaration for temporary variable which may be a supported complex type
				sourceCreator.append(declareRightHandSideVariable(expTypeName, tempVarName, exprInitialiser));
			} else {
				sourceCreator.append(assignRightHandSideVariable(tempVarName, exprInitialiser));
			}
		}
	}
	
	@Override
	public void caseAXorExpression(AXorExpression expr) {
		super.caseAXorExpression(expr);
		processConstArithmetic(expr, expr.getL(), expr.getR(), STOperators.BINARY_XOR);
	}
	
	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node) {
		super.caseAArrayVariableReference(node);
		PExpression leftExpr = Utilities.reverseUpToContainingExpression(node);
		TextNode varRef = Utilities.reverseUpToContainingVarRef(node);
		if (leftExpr != null) {
			// The left-hand-side check runs when the expression has no temp variable yet, or when
			// ExpressionsVisitor is not in temp-variable mode.
			String leftExprTempVarName = ExpressionsVisitor.getTempVar((PExpression)leftExpr);
			if (leftExprTempVarName == null || ExpressionsVisitor.isUsingTempVar() == false) {
				checkArrayVariableAssignment((AVariableExpression) leftExpr, node);
			}
		} else {
			// A standalone array reference is checked once per visitor instance.
			// visitedArrayReferences lists what has already been checked.
			if ((varRef != null) && (!visitedArrayReferences.contains(varRef))) {
				visitedArrayReferences.add((PVariableReference)varRef);
				addArrayReferenceCheck((PVariableReference)varRef);
			}
		}
	}
	
	/**
	 * Checks the array subscripts expressions if out of bounds.
	 * 
	 * @param leftExpr : the left variable expression which contains an array
	 * @param varRef : the variable reference
	 */
	private void checkArrayVariableAssignment(AVariableExpression leftExpr, AArrayVariableReference varRef) {
		CDataType leftExprType = CDataType.GET_INSTANCE.valueOf(leftExpr.getType());
		ExpressionsVisitor ev = new ExpressionsVisitor(astController);
		leftExpr.apply(ev);
		boolean newVar = false;
		String tempVarName = ExpressionsVisitor.getTempVar(leftExpr);
		if ( tempVarName == null) {
			tempVarName = ExpressionsVisitor.generateTempVarName();
			ExpressionsVisitor.mapExpressionToTempVar(leftExpr, tempVarName);
			newVar = true;
		}
		String conditionBranch = buildBranchGuard(leftExpr);
		if (newVar) {
			//add a declaration for temporary variable which may be a supported complex type
			declareTempVariable(leftExprType, tempVarName, leftExpr.getType());
		}
		VariableReferenceVisitor vrv = new VariableReferenceVisitor(astController);
		// Subscript temps are declared before the instance is resolved and before the guard opens,
		// so the bounds check can refer to them.
		declareSubscriptTempVars(leftExpr.getVariableReference());
		leftExpr.getVariableReference().apply(vrv);
		InstanceElement leftInstanceElement = vrv.getInstance();
		beginConditionalBlock(conditionBranch);
		// The bounds check is emitted inside the guard, before the value is copied into the temp
		// variable.
		sourceCreator.append(STMapping.addChecksToInstr(this.nestedLevel, STOperationType.ASSIGNMENT,
				null, Integer.toString(leftExpr.getLine()), leftInstanceElement));
		sourceCreator.append(assignResultTempVariableToExpression(leftExprType, tempVarName, ev.getExpression()));
		endConditionalBlock(conditionBranch);
	}

	/**
	 * The same functionality as checkArrayVariableAssignment but for VariableReference node.
	 * @param varRef : the array variable reference
	 */
	private void addArrayReferenceCheck(PVariableReference varRef) {
		//declare any temp variables for subscript expressions
		declareSubscriptTempVars(varRef);
		VariableReferenceVisitor vrv = new VariableReferenceVisitor(astController);
		varRef.apply(vrv);
		InstanceElement element = vrv.getInstance();
		sourceCreator.append(STMapping.addChecksToInstr(this.nestedLevel, STOperationType.ASSIGNMENT,
				null, Integer.toString(varRef.getLine()), element));
	}

	
	/**
	 * Declares or assigns the temporary variables of all array subscript expressions of the variable reference.
	 * @param variableReference : the variable reference
	 */
	private void declareSubscriptTempVars(PVariableReference variableReference) {
		ArrayVariableReferenceSubscriptCollector subscriptCollector = new ArrayVariableReferenceSubscriptCollector();
		variableReference.apply(subscriptCollector);
		for (PExpression expression : subscriptCollector.getAllSubScriptExpression()) {
			ExpressionsVisitor expressionVisitor = new ExpressionsVisitor(astController);
			expression.apply(expressionVisitor);
			ExpressionsVisitor.declareOrAssignExpressionTempVariable(this.astController, expression, expressionVisitor.getExpression(), nestedLevel, sourceCreator);
		}
	}
	
	/**
	 * Declaration sections and IL bodies are skipped, so only ST statement expressions get
	 * preprocessing code.
	 */
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		//to be ignored
	}

	@Override
	public void caseATypesElem(ATypesElem node) {
		//to be ignored
	}

	@Override
	public void caseATempVariables(ATempVariables node) {
		//to be ignored
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		//to be ignored
	}

	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		//to be ignored
	}

	@Override
	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
		//to be ignored
	}

	@Override
	public void caseAIOVariables(AIOVariables node) {
		//to be ignored
	}

	@Override
	public void caseAInputVariables(AInputVariables node) {
		//to be ignored
	}
		
}
