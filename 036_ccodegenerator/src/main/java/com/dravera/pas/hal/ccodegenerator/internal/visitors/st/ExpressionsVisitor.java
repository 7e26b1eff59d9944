/*
 * Renders ST expression subtrees as C expression text, appending to a per-instance buffer as the
 * visitor walks operands left to right. A static map, shared by every instance, links expression
 * nodes to temporary variable names ("__ETV" plus a global counter). The static declare helpers
 * fill that map and emit the C declarations and assignments for those temporaries. While visiting,
 * a mapped node emits its temporary's name instead of its own text, and NOT, DIV and MOD nodes
 * always emit their mapped name. Binary operators are parenthesised, and their operands may be
 * wrapped in LINT casts or fixed-point cast templates. resetMap restarts the numbering and empties
 * the map, while reset clears only the buffer and the error flag.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CDataType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STOperators;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CValueFromLiteralRecognizer;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.PrimaryKind;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.VariableReferenceVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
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
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.elementary.ElementarySafeUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class ExpressionsVisitor extends DepthFirstAdapter {

	private StringBuffer output;
	private AstController controller;
	private boolean errorFlag;
	private boolean constantFlag;
	/**
	 * When false, binary operators, MINUS and variable references emit their own text even if a
	 * temporary is mapped. NOT, DIV and MOD still emit the mapped name.
	 */
	private static boolean useTempVar = true;
	private static final String tempVarPrefix = "__ETV";
	/**
	 * Static and only incremented, so names stay unique across all instances until resetMap sets
	 * the counter back to 0.
	 */
	private static int tempVarCounter = 0;
	private static Map<PExpression, String> tempVarMap = new HashMap<PExpression, String>();

	public ExpressionsVisitor(AstController controller) {
		output = new StringBuffer();
		this.controller = controller;
	}

	public static void setUseTempVar(boolean value) {
		useTempVar = value;
	}

	public static boolean isUsingTempVar() {
		return useTempVar;
	}

	public void setError(boolean errorFlag) {
		this.errorFlag = errorFlag;
	}

	public boolean errorOccurred() {
		return errorFlag;
	}

	public void setConstant(boolean constantFlag) {
		this.constantFlag = constantFlag;
	}

	public boolean isConstant() {
		return constantFlag;
	}

	public String getExpression() {
		return output.toString();
	}

	/**
	 * A mapped expression yields its temporary's name regardless of useTempVar. Otherwise it
	 * yields whatever text the buffer holds so far. The first InstanceElement argument is left
	 * empty in both cases.
	 */
	public InstanceElement getInstance(PExpression aExpression) {
		if (tempVarMap.keySet().contains(aExpression))
			return new InstanceElement("",getTempVar(aExpression));
		else
			return new InstanceElement("",output.toString());
	}

	private void append2(String str) {
		output.append(str);
	}

	/**
	 * Post-increment: the first call after resetMap returns "__ETV0", and the next returns
	 * "__ETV1".
	 */
	public static String generateTempVarName() {
		return tempVarPrefix + Integer.toString(tempVarCounter++);
	}

	public static String getTempVar(PExpression aExpression) {
		if (tempVarMap.containsKey(aExpression))
			return tempVarMap.get(aExpression);
		else
			return null;

	}

	public static void resetMap() {
		tempVarCounter = 0;
		tempVarMap.clear();
	}

	/**
	 * constantFlag is not cleared here, so once a constant has been visited it stays set until
	 * setConstant(false).
	 */
	public void reset() {
		this.output = new StringBuffer();
		this.errorFlag = false;
	}

	public boolean hasTempVarAssociated(PExpression exp) {
		if (tempVarMap.containsKey(exp) && useTempVar) {
			return true;
		}
		return false;
	}

	public static void mapExpressionToTempVar(PExpression aExpression, String aVarName) {
		tempVarMap.put(aExpression, aVarName);
	}

	/**
	 * With no mapping, a fresh name is generated and declared. With a mapping, an assignment to
	 * the existing temporary is emitted only when its name differs from exprStr, which prevents a
	 * self-assignment when the expression text already is the temporary. Function-block, structure
	 * and array types are assigned through STMapping; all other types use a plain C assignment.
	 */
	public static void declareOrAssignExpressionTempVariable(AstController controller, PExpression aExpression,
			String exprStr, int aIndentLevel, SourceCreatorController aSourceController) {

		String exprTempVar = getTempVar(aExpression);
		if (exprTempVar == null) {
			declareExpressionTempVariable(controller, aExpression, exprStr, aIndentLevel, aSourceController,
					generateTempVarName());
		} else {
			if (!exprTempVar.equals(exprStr)) {
				IType type = aExpression.getType();
				UserDefinedResolver resolver = new UserDefinedResolver(controller);
				type.recogniseType(resolver);

				if (resolver.getAggregateTypeName().equals(CompositeTypeConstants.FUNCTION_BLOCK)
						|| resolver.getAggregateTypeName().equals(CompositeTypeConstants.STRUCTURE)
						|| resolver.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)) {

					aSourceController.append(STMapping.getAssignement(aIndentLevel, exprTempVar,
							new InstanceElement(exprTempVar, ""),
							PrimaryKind.valueOf(resolver.getAggregateTypeName().toString()),
							resolver.getElementaryIType().getTypeName(), false, exprStr, false));

				} else {
					aSourceController.append(CommonMapping.getTabs(aIndentLevel)
							+ CommonMapping.getAssignment(exprTempVar, exprStr));
				}
			}
		}
	}

	/**
	 * The expression is mapped to the name before any text is emitted, in every branch. Function
	 * blocks and structures get a declaration of their C type followed by an STMapping assignment.
	 * Arrays get the same, plus a dimension suffix. Elementary types get one initialised
	 * declaration whose C type comes from CDataType.
	 */
	public static void declareExpressionTempVariable(AstController controller, PExpression aExpression,
			String exprStr, int aIndentLevel, SourceCreatorController aSourceController, String exprTempVarName) {
		IType type = aExpression.getType();
		UserDefinedResolver resolver = new UserDefinedResolver(controller);
		type.recogniseType(resolver);

		if (resolver.getAggregateTypeName().equals(CompositeTypeConstants.FUNCTION_BLOCK)
				|| resolver.getAggregateTypeName().equals(CompositeTypeConstants.STRUCTURE)) {

			mapExpressionToTempVar(aExpression, exprTempVarName);
			aSourceController
					.append(CommonMapping.getTabs(aIndentLevel)
							+ CommonMapping.getVarDeclaration(
									CommonMapping.getCType(resolver.getElementaryIType().getTypeName()),
									exprTempVarName));
			aSourceController.append(STMapping.getAssignement(aIndentLevel, exprTempVarName,
					new InstanceElement(exprTempVarName, ""),
					PrimaryKind.valueOf(resolver.getAggregateTypeName().toString()),
					resolver.getElementaryIType().getTypeName(), false, exprStr, false));
		} else if (resolver.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)) {

			mapExpressionToTempVar(aExpression, exprTempVarName);

			// The subranges of the resolved array type's declaration node supply the bracketed
			// dimensions appended to the variable name.
			ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(controller);
			resolver.getAggregateType().getNode().apply(visitor);

			aSourceController.append(CommonMapping.getTabs(aIndentLevel)
					+ CommonMapping.getVarDeclaration(
							CommonMapping.getCType(resolver.getElementaryIType().getTypeName()), exprTempVarName
									+ CommonMapping.getArrayRangeList(visitor.getSubRanges())));
			aSourceController.append(STMapping.getAssignement(aIndentLevel, exprTempVarName,
					new InstanceElement(exprTempVarName, ""),
					PrimaryKind.valueOf(resolver.getAggregateTypeName().toString()),
					resolver.getElementaryIType().getTypeName(), false, exprStr, false));

		} else {
			mapExpressionToTempVar(aExpression, exprTempVarName);

			aSourceController.append(CommonMapping.getTabs(aIndentLevel)
					+ CommonMapping.getInitializedVarDeclaration(
							CDataType.GET_INSTANCE.valueOf(resolver.getElementaryIType()).toString(), exprTempVarName,
							exprStr));
		}
	}

	/**
	 * A mapped node emits only its temporary. Otherwise the output is "(", left operand, operator
	 * text, right operand, ")", with optional casts around each operand. Example: a LINT result
	 * with an INT left operand a and a LINT right operand b produces "(((LINT)a)" + operator +
	 * "b)".
	 */
	private void appendBinaryOperation(PExpression exp, PExpression l, PExpression r, STOperators list) {
		if (hasTempVarAssociated(exp)) {
			append2(getTempVar(exp));
		} else {

			boolean isExpressionNumericalApplyCast = false;
			

			final String targetType = exp.getType().getTypeName();

			Optional<String[]> lCastRes = Optional.empty();
			Optional<String[]> rCastRes = Optional.empty();
			
			// Each cast result is a two-string template placed before and after the operand; an
			// empty Optional means no wrapping. For a fixed-point result, both operands are cast
			// toward the result type. For a comparison whose smallest common supertype is
			// fixed-point, each operand is cast toward the other operand's type instead.
			if (CommonMapping.isFixedType.test(exp.getType().getTypeName())) {
				lCastRes = CommonMapping.getImplicitCastFixedLFixedTemplate(l.getType().getTypeName(), targetType);
				rCastRes = CommonMapping.getImplicitCastFixedLFixedTemplate(r.getType().getTypeName(), targetType);
				
			} else if(list.isComparisonOp() && CommonMapping.isFixedType.test(TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMag(l.getType(),r.getType()))) {
				lCastRes = CommonMapping.getImplicitCastFixedLFixedTemplate(l.getType().getTypeName(), r.getType().getTypeName());
				rCastRes = CommonMapping.getImplicitCastFixedLFixedTemplate(r.getType().getTypeName(), l.getType().getTypeName());
			}

			// Parsed as A || (B && C). LINT widening applies when the result is a long integer, or
			// when a comparison's smallest common supertype is one. A comparison's own result type
			// would not trigger this on its own.
			if (CommonMapping.isLongIntType.test(exp.getType().getTypeName())
					|| (list.isComparisonOp()) && CommonMapping.isLongIntType
							.test(TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMag(l.getType(), r.getType()))) {
				isExpressionNumericalApplyCast = true;
			}

			append2("(");
			
			// Only operands that are not already long integers get the LINT cast. When it applies,
			// the fixed-point template for that operand is not used.
			if (isExpressionNumericalApplyCast && !CommonMapping.isLongIntType.test(l.getType().getTypeName())) {
				append2("(");
				append2("(");
				append2(CDataType.LINT.name());				
				append2(")");
			} else {
				if(lCastRes.isPresent()) {
					append2(lCastRes.get()[0]);
				}
			}
			
			
			// Same visitor recursion: the operand's text lands in the buffer between the cast
			// prefix and suffix just written.
			l.apply(this);
			
			if (isExpressionNumericalApplyCast && !CommonMapping.isLongIntType.test(l.getType().getTypeName())) {
				append2(")");
			}else {
				if(lCastRes.isPresent()) {
					append2(lCastRes.get()[1]);
				}
			}

			append2(list.get());

			
			if (isExpressionNumericalApplyCast && !CommonMapping.isLongIntType.test(r.getType().getTypeName())) {
				StringBuilder aBuilder = new StringBuilder();
				aBuilder.append("((");
				aBuilder.append(CDataType.LINT.name());
				aBuilder.append(")");
				append2(aBuilder.toString());
			} else {				
				if(rCastRes.isPresent()) {
					append2(rCastRes.get()[0]);
				}				
			}
			
			

			r.apply(this);

			if (isExpressionNumericalApplyCast && !CommonMapping.isLongIntType.test(r.getType().getTypeName())) {
				append2(")");
			} else {
				if(rCastRes.isPresent()) {
					append2(rCastRes.get()[1]);
				}
			}
			
			append2(")");
		}
	}

	/**
	 * The literal is converted to C text by CValueFromLiteralRecognizer. The flag is only ever set
	 * here, so it records that at least one constant was seen.
	 */
	@Override
	public void caseAConstantExpression(AConstantExpression node) {
		CValueFromLiteralRecognizer aRec = new CValueFromLiteralRecognizer();
		node.getConstant().apply(aRec);
		append2(aRec.getValue());
		setConstant(true);
	}

	/**
	 * An existing error flag is OR-ed with the reference visitor's result, so an earlier error is
	 * never cleared by a later variable.
	 */
	@Override
	public void caseAVariableExpression(AVariableExpression node) {
		if ((getTempVar(node) != null) && useTempVar) {
			append2(getTempVar(node));
		} else {
			VariableReferenceVisitor visitor = new VariableReferenceVisitor(controller);
			node.getVariableReference().apply(visitor);
			append2(visitor.getInstance().getAsValue());
			setError(errorFlag || visitor.errorOccurred());
		}
	}

	public void caseAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node) {

	}

	/**
	 * The result name is taken from ExpressionsPreprocessorVisitor, not from the local map. Only
	 * structure or array results of inlined library functions are dereferenced; all other cases
	 * use the name as is.
	 */
	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		UserDefinedResolver resolver = new UserDefinedResolver(controller);
		node.getType().recogniseType(resolver);

		if (resolver.getAggregateTypeName().equals(CompositeTypeConstants.STRUCTURE)
				|| resolver.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)) {
			String functionName = node.getFunctionRef().getFunctionDefinition().getName().getText();
			if (controller.getLibManager().isInlined(functionName)) {
				append2(CommonMapping.dereference(ExpressionsPreprocessorVisitor.getTempVarForFunction(node)));
			} else {
				append2(ExpressionsPreprocessorVisitor.getTempVarForFunction(node));
			}
		} else {
			append2(ExpressionsPreprocessorVisitor.getTempVarForFunction(node));
		}
	}

	/**
	 * No useTempVar check: the mapped name is emitted even when temporaries are switched off.
	 */
	@Override
	public void caseANotExpression(ANotExpression node) {
		// handled in preprocessor
		append2(getTempVar(node));
	}

	/**
	 * Emits "(", the negation operator, "(", the operand, "))". When the result is a long integer
	 * and the operand is UDINT or SAFEUDINT, "(LINT)" is placed before the operand, so the
	 * unsigned value is widened before it is negated.
	 */
	@Override
	public void caseAUnaryNegateExpression(AUnaryNegateExpression node) {
		append2("(");
		append2(STOperators.UNARY_NEGATED.get());

		append2("(");

		if (CommonMapping.isLongIntType.test(node.getType().getTypeName())) {
			if (node.getExpression().getType() instanceof ElementaryUdintType
					|| node.getExpression().getType() instanceof ElementarySafeUdintType) {
				append2("(");
				append2(CDataType.LINT.name());
				append2(")");
			}
		}

		// Visits the child expression, whose text fills the inner parentheses.
		super.caseAUnaryNegateExpression(node);
		append2(")");

		append2(")");
	}

	@Override
	public void caseAPowerExpression(APowerExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.POWER);
	}

	@Override
	public void caseAMulExpression(AMulExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.MUL);
	}

	@Override
	public void caseADivExpression(ADivExpression node) {
		// handled in preprocessor
		append2(getTempVar(node));
	}

	@Override
	public void caseAModExpression(AModExpression node) {
		// handled in preprocessor
		append2(getTempVar(node));
	}

	@Override
	public void caseAPlusExpression(APlusExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.PLUS);
	}

	/**
	 * Follows the same cast rules as appendBinaryOperation, but has no comparison branch, and each
	 * operand gets its own parentheses inside an outer pair. Example: a LINT result, INT a, LINT b
	 * gives "((((LINT)a))" + MINUS text + "(b))".
	 */
	@Override
	public void caseAMinusExpression(AMinusExpression node) {
		if (hasTempVarAssociated(node)) {
			append2(getTempVar(node));
		} else {
			boolean isExpressionNumericalApplyCast = false;

			if (CommonMapping.isLongIntType.test(node.getType().getTypeName())) {
				isExpressionNumericalApplyCast = true;
			}

			final String targetType = node.getType().getTypeName();

			Optional<String[]> lCastRes = Optional.empty();
			Optional<String[]> rCastRes = Optional.empty();
			
			if (CommonMapping.isFixedType.test(node.getType().getTypeName())) {
				lCastRes = CommonMapping.getImplicitCastFixedLFixedTemplate(node.getL().getType().getTypeName(),targetType);
				rCastRes = CommonMapping.getImplicitCastFixedLFixedTemplate(node.getR().getType().getTypeName(),targetType);
			}

			

			append2("(");

			append2("(");

			// Both branches open with "((" before the LINT name, so the closing ")" after the
			// operand balances the cast group.
			if (isExpressionNumericalApplyCast && !CommonMapping.isLongIntType.test(node.getL().getType().getTypeName())) {
				StringBuilder aBuilder = new StringBuilder();
				aBuilder.append("((");
				aBuilder.append(CDataType.LINT.name());
				aBuilder.append(")");
				append2(aBuilder.toString());
			} else {
				if(lCastRes.isPresent()) {
					append2(lCastRes.get()[0]);
				}
			}

			node.getL().apply(this);

			if (isExpressionNumericalApplyCast && !CommonMapping.isLongIntType.test(node.getL().getType().getTypeName())) {
				append2(")");
			}else {
				if(lCastRes.isPresent()) {
					append2(lCastRes.get()[1]);
				}
			}

			append2(")");

			append2(STOperators.MINUS.get());
			

			append2("(");

			if (isExpressionNumericalApplyCast && !CommonMapping.isLongIntType.test(node.getR().getType().getTypeName())) {				
				append2("(");
				append2("(");
				append2(CDataType.LINT.name());
				append2(")");			
			} else {
				if(rCastRes.isPresent()) {
					append2(rCastRes.get()[0]);
				}				
			}
			
			

			node.getR().apply(this);

			if (isExpressionNumericalApplyCast && !CommonMapping.isLongIntType.test(node.getR().getType().getTypeName())) {
				append2(")");
			} else {
				if(rCastRes.isPresent()) {
					append2(rCastRes.get()[1]);
				}
			}

			append2(")");

			append2(")");
		}
	}

	@Override
	public void caseAGTExpression(AGTExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.GT);
	}

	@Override
	public void caseAGTEExpression(AGTEExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.GTE);
	}

	@Override
	public void caseALTExpression(ALTExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.LT);
	}

	@Override
	public void caseALTEExpression(ALTEExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.LTE);
	}

	@Override
	public void caseAEqExpression(AEqExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.EQUAL);
	}

	@Override
	public void caseANEqExpression(ANEqExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.NOT_EQUAL);

	}

	/**
	 * The operator follows the resolved elementary type: BOOL or SAFEBOOL selects logical AND, and
	 * every other type selects bitwise AND.
	 */
	@Override
	public void caseAAndExpression(AAndExpression node) {

		UserDefinedResolver resolver = new UserDefinedResolver(controller);
		node.getType().recogniseType(resolver);

		STOperators op = null;

		if ((resolver.getElementaryType().equals(Consts.BOOL.get()))
				|| resolver.getElementaryType().equals(Consts.SAFEBOOL.get())) {
			op = STOperators.AND;
		} else {
			op = STOperators.BINARY_AND;
		}

		appendBinaryOperation(node, node.getL(), node.getR(), op);
	}

	@Override
	public void caseAXorExpression(AXorExpression node) {
		// XOR is always emitted as the bitwise operator, whatever the operand types.
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.BINARY_XOR);
	}

	/**
	 * Mirrors the AND case: logical OR for BOOL and SAFEBOOL, bitwise OR for all other types.
	 */
	@Override
	public void caseAOrExpression(AOrExpression node) {
		STOperators op = null;

		UserDefinedResolver resolver = new UserDefinedResolver(controller);
		node.getType().recogniseType(resolver);

		if ((resolver.getElementaryType().equals(Consts.BOOL.get()))
				|| resolver.getElementaryType().equals(Consts.SAFEBOOL.get())) {
			op = STOperators.OR;
		} else {
			op = STOperators.BINARY_OR;
		}

		appendBinaryOperation(node, node.getL(), node.getR(), op);
	}

	/**
	 * Declaration sections, type definitions and IL bodies are not descended into, so applying the
	 * visitor to a larger tree adds no text from them.
	 */
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		return;
	}

	@Override
	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
		return;
	}

	@Override
	public void caseAInputVariables(AInputVariables node) {
		return;
	}

	@Override
	public void caseAIOVariables(AIOVariables node) {
		return;
	}

	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		return;
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		return;
	}

	@Override
	public void caseATempVariables(ATempVariables node) {
		return;
	}

	@Override
	public void caseATypesElem(ATypesElem node) {
		return;
	}
}
