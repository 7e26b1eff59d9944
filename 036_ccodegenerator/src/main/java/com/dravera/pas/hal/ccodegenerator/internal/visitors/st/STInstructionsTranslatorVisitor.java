package com.dravera.pas.hal.ccodegenerator.internal.visitors.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping.OperatorModifier;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STOperators;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.InputParametersVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.OutputParametersVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.VariableReferenceVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AReturnStatement;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.PCaseElement;
import com.dravera.pas.hal.iec1131parsers.node.PElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Optional;

/**
 * Translates ST instructions into target code.
 */
public class STInstructionsTranslatorVisitor extends DepthFirstAdapter {
	private SourceCreatorController sourceCreator;
	private AstController ac;

	/**
	 * The Constructor.
	 *
	 * @param sourceCreator
	 *            -- {@link SourceCreatorController}
	 * @param ac
	 *            -- {@link AstController}
	 */
	public STInstructionsTranslatorVisitor(final SourceCreatorController sourceCreator, final AstController ac) {
		super();

		this.sourceCreator = sourceCreator;
		this.ac = ac;
	}

	/**
	 * The nested level of actual target code position.
	 */
	private int nestedLevel = 1;

	/**
	 * The call counts of FB invocations.
	 */
	private static final HashMap<String, Integer> callCounts = new HashMap<>();

	public static Integer getCallCount(final String fbName) {
		if (callCounts.containsKey(fbName)) {
			return callCounts.get(fbName);
		}
		return 0;
	}

	/**
	 * Clears the shared invocation counts; without it, indices keep growing from any earlier
	 * translation.
	 */
	public static void reset() {
		callCounts.clear();
	}

	/**
	 * The first call for a name stores 0, not 1, so the stored value is a zero-based index of the
	 * latest invocation: three calls to "fb1" leave 2. getCallCount returns 0 both for an unknown
	 * name and after one call.
	 */
	public static void incrementCallCounter(final String fbName) {
		int count;
		if (callCounts.containsKey(fbName)) {
			count = callCounts.get(fbName) + 1;
		} else {
			count = 0;
		}
		callCounts.put(fbName, count);
	}

	/**
	 * Increase nested level of code generation.
	 */
	public void incrementNestedLevel() {
		nestedLevel++;
	}

	/**
	 * Decrease nested level of code generation.
	 */
	public void decrementNestedLevel() {
		nestedLevel--;
	}

	/**
	 * Get the nested level of code generation.
	 */
	public int getNestedLevel() {
		return nestedLevel;
	}

	/**
	 * The method triggers the pre-processor visitor for a specific tree of the AST.
	 *
	 * @param node
	 *            -- {@link Node}
	 */
	public void preProcessNode(final Node node) {
		// The preprocessor receives the current nesting level, so any temp variable assignments it
		// emits are indented with the surrounding code.
		node.apply(new ExpressionsPreprocessorVisitor(ac, sourceCreator, getNestedLevel()));
	}

	@Override
	public void caseAAssignmentStatement(final AAssignmentStatement statement) {
		// check if the expression needs pre-processing
		preProcessNode(statement.getExpression());
		preProcessNode(statement.getVariableReference());

		// get the variable reference
		final VariableReferenceVisitor varRefVisitor = new VariableReferenceVisitor(ac);
		statement.getVariableReference().apply(varRefVisitor);

		// get the expression
		final ExpressionsVisitor expVisitor = new ExpressionsVisitor(ac);
		statement.getExpression().apply(expVisitor);

		// check if we have to make a cast (we have implicit conversion in ST)
		String toType = null;
		final VariableRefTypeRetriever varRefTypeRetriever = new VariableRefTypeRetriever(ac);
		statement.getVariableReference().apply(varRefTypeRetriever);
		final UserDefinedResolver userDefinedResolver = new UserDefinedResolver(ac);
		if (varRefTypeRetriever.getType() != null) {
			varRefTypeRetriever.getType().recogniseType(userDefinedResolver);
			toType = userDefinedResolver.getElementaryType();
		}

		// take the assignment expression
		String expressionCont = expVisitor.getExpression();

		// in case of cast create the new content
		final Optional<String> newContent = CommonMapping.getFormattedImplicitCastFixedLFixedCCode(expressionCont,
				statement.getExpression().getType().getTypeName(), toType);

		// if a cast was needed
		if (newContent.isPresent()) {
			expressionCont = newContent.get();
		}

		// get assignment
		final String code = STMapping.getAssignement(getNestedLevel(), varRefVisitor.getValueLast(),
				varRefVisitor.getInstance(), varRefVisitor.getPrimaryKind(), varRefVisitor.getDataType().toString(),
				varRefVisitor.isShared(), expressionCont, varRefVisitor.isStructureElement());
		// append code for assignment
		sourceCreator.append(code, CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.ASSIGNMENT,
				varRefVisitor.getValueAsString(), statement), null, statement);
	}

	@Override
	public void caseAIfStatement(final AIfStatement astIfStatement) {
		if ((astIfStatement.getIfPart() != null) && (astIfStatement.getIfPart().getCond() != null)) {
			// append the if statement
			sourceCreator.append(CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.IF,
					astIfStatement.getIfPart().getCond().toString(), astIfStatement));

			preProcessNode(astIfStatement.getIfPart().getCond());
			// if statement
			final ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(ac);
			astIfStatement.getIfPart().getCond().apply(expressionsVisitor);

			sourceCreator.append(
					STMapping.getIfStatementStart(getNestedLevel(), expressionsVisitor.getExpression()),
					null, null, null);
			incrementNestedLevel();
			// if statements
			astIfStatement.getIfPart().apply(this);
			decrementNestedLevel();
			sourceCreator.append(STMapping.getIfStatementEnd(getNestedLevel()), null, null, null);
		}
		// Each elsif opens an else block and then a nested if inside it, leaving one block open
		// per elsif; the count records how many must be closed after the final else.
		int nrOfCloseStatements = 0;
		if (astIfStatement.getElsifPart() != null) {
			for (final PElsifPart elseIfStatements : astIfStatement.getElsifPart()) {
				if (elseIfStatements.getCond() != null) {
					// set append the "else" statement
					sourceCreator.append(STMapping.getElseStatementStart(getNestedLevel()));
					incrementNestedLevel();
					nrOfCloseStatements++;

					preProcessNode(elseIfStatements.getCond());
					// evaluate the condition
					final ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(ac);
					elseIfStatements.getCond().apply(expressionsVisitor);

					// no temporary variable exists for the condition yet, so create one
					if (ExpressionsVisitor.getTempVar(elseIfStatements.getCond()) == null) {
						// create a temp var and assign the expression
						ExpressionsVisitor.declareOrAssignExpressionTempVariable(ac, elseIfStatements.getCond(),
								expressionsVisitor.getExpression(), getNestedLevel(), sourceCreator);
					}
					sourceCreator.append(STMapping.getIfStatementStart(getNestedLevel(),
							ExpressionsVisitor.getTempVar(elseIfStatements.getCond())), null, null, null);

					incrementNestedLevel();
					elseIfStatements.apply(this);
					decrementNestedLevel();
					// append "if else" close
					sourceCreator.append(STMapping.getIfStatementEnd(getNestedLevel()));
				}
			}
		}
		if (astIfStatement.getElseStatements() != null) {
			// append the "else" statements
			sourceCreator.append(STMapping.getElseStatementStart(getNestedLevel()));
			incrementNestedLevel();
			final LinkedList<PStatement> elseStatements = astIfStatement.getElseStatements();
			for (final PStatement pStatement : elseStatements) {
				pStatement.apply(this);
			}
			decrementNestedLevel();
			// append "if else" close
			sourceCreator.append(STMapping.getIfStatementEnd(getNestedLevel()), null, null, null);
		}
		// append the "else if" close
		for (int i = 0; i < nrOfCloseStatements; i++) {
			decrementNestedLevel();
			sourceCreator.append(STMapping.getIfStatementEnd(getNestedLevel()), null, null, null);
		}
	}

	@Override
	public void caseACaseStatement(final ACaseStatement astCaseStatement) {
		if (astCaseStatement.getCaseElement() != null) {
			// append the "case" statement
			sourceCreator.append(CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.CASE,
					astCaseStatement.getExpression().toString(), astCaseStatement));
			preProcessNode(astCaseStatement.getExpression());

			// get the expression
			final ExpressionsVisitor expVisitor = new ExpressionsVisitor(ac);
			astCaseStatement.getExpression().apply(expVisitor);

			// no temporary variable exists for the expression yet, so create one
			if (ExpressionsVisitor.getTempVar(astCaseStatement.getExpression()) == null) {
				// create a temp var and assign the expression
				ExpressionsVisitor.declareOrAssignExpressionTempVariable(ac, astCaseStatement.getExpression(),
						expVisitor.getExpression(), getNestedLevel(), sourceCreator);
			}
			// for each case elements
			LinkedList<PCaseCondition> caseConditions = null;
			// Case elements become an if/else-if chain on the selector's temp variable; the first
			// element is recognised by equality with element 0 of the list.
			for (final PCaseElement caseElement : astCaseStatement.getCaseElement()) {
				if (caseElement.getCaseCondition() != null) {
					String cond = "";
					caseConditions = caseElement.getCaseCondition();
					// Several conditions for one element are joined with OR, so a label list like
					// 1, 2 matches either value.
					for (final PCaseCondition condition : caseConditions) {
						if (!cond.isEmpty()) {
							cond += STOperators.OR.get();
						}
						// get the case condition
						final CaseConditionVisitor conditionVisitor = new CaseConditionVisitor(this,
								ExpressionsVisitor.getTempVar(astCaseStatement.getExpression()));
						condition.apply(conditionVisitor);
						cond += conditionVisitor.getCondition();
					}

					// append the statements
					if (astCaseStatement.getCaseElement().get(0).equals(caseElement)) {
						// first if-statement
						sourceCreator.append(STMapping.getIfStatementStart(getNestedLevel(), cond), null, null, null);
					} else {
						// else if statement(s)
						sourceCreator.append(STMapping.getElsifStatementStart(getNestedLevel(), cond),
								null, null, null);
					}
					incrementNestedLevel();
					// apply visitor
					caseElement.apply(this);
					decrementNestedLevel();
					// append the "if" close
					sourceCreator.append(STMapping.getIfStatementEnd(getNestedLevel()), null, null, null);
				}
			}
			// if an "else" part exists
			if (astCaseStatement.getElsePart() != null) {
				sourceCreator.append(STMapping.getElseStatementStart(getNestedLevel()), null, null, null);
				incrementNestedLevel();
				// for each else statement
				for (final PStatement elseStatement : astCaseStatement.getElsePart()) {
					// apply visitor
					elseStatement.apply(this);
				}
				decrementNestedLevel();
				// append the "if" close
				sourceCreator.append(STMapping.getIfStatementEnd(getNestedLevel()), null, null, null);
			}
		}

	}

	@Override
	public void caseAForStatement(final AForStatement astForStatement) {
		if (astForStatement.getForList() != null) {
			// get the variable reference
			final VariableReferenceVisitor varRefVisitor = new VariableReferenceVisitor(ac);
			astForStatement.getVariableReference().apply(varRefVisitor);
			sourceCreator.append(CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.FOR,
					varRefVisitor.getValueAsString(), astForStatement));

			String tmpVarFrom = null;
			String tmpVarTo = null;
			String tmpVarBy = null;
			// get the expressions
			if (astForStatement.getForList().getFrom() != null) {
				// start preprocessing the expression if needed
				preProcessNode(astForStatement.getForList().getFrom());
				// get the content
				final ExpressionsVisitor expVisitorFrom = new ExpressionsVisitor(ac);
				astForStatement.getForList().getFrom().apply(expVisitorFrom);
				// if no temporary variable exists for the value yet
				if (ExpressionsVisitor.getTempVar(astForStatement.getForList().getFrom()) == null) {
					// create a temp var and assign the expression
					ExpressionsVisitor.declareOrAssignExpressionTempVariable(ac,
							astForStatement.getForList().getFrom(), expVisitorFrom.getExpression(),
							getNestedLevel(), sourceCreator);
				}
				tmpVarFrom = ExpressionsVisitor.getTempVar(astForStatement.getForList().getFrom());
			}

			if (astForStatement.getForList().getTo() != null) {
				// start preprocessing the expression if needed
				preProcessNode(astForStatement.getForList().getTo());
				// get the content
				final ExpressionsVisitor expVisitorTo = new ExpressionsVisitor(ac);
				astForStatement.getForList().getTo().apply(expVisitorTo);
				// if no temporary variable exists for the value yet
				if (ExpressionsVisitor.getTempVar(astForStatement.getForList().getTo()) == null) {
					// create a temp var and assign the expression
					ExpressionsVisitor.declareOrAssignExpressionTempVariable(ac,
							astForStatement.getForList().getTo(), expVisitorTo.getExpression(),
							getNestedLevel(), sourceCreator);
				}
				tmpVarTo = ExpressionsVisitor.getTempVar(astForStatement.getForList().getTo());
			}

			if (astForStatement.getForList().getBy() != null) {
				// start preprocessing the expression if needed
				preProcessNode(astForStatement.getForList().getBy());
				// get the content
				final ExpressionsVisitor expVisitorBy = new ExpressionsVisitor(ac);
				astForStatement.getForList().getBy().apply(expVisitorBy);
				// if no temporary variable exists for the value yet
				if (ExpressionsVisitor.getTempVar(astForStatement.getForList().getBy()) == null) {
					// create a temp var and assign the expression
					ExpressionsVisitor.declareOrAssignExpressionTempVariable(ac,
							astForStatement.getForList().getBy(), expVisitorBy.getExpression(), getNestedLevel(),
							sourceCreator);
				}
				tmpVarBy = ExpressionsVisitor.getTempVar(astForStatement.getForList().getBy());
			} else {
				// With no BY clause the step defaults to the literal 1.
				tmpVarBy = "1";
			}
			// append the rest
			sourceCreator.append(STMapping.getForStatementStart(getNestedLevel(), varRefVisitor.getValueLast(),
					varRefVisitor.getInstance(), varRefVisitor.getPrimaryKind(),
					varRefVisitor.getDataType().toString(), varRefVisitor.isShared(), tmpVarFrom, tmpVarTo,
					tmpVarBy, varRefVisitor.isStructureElement()), null, null, null);
			incrementNestedLevel();
			// apply visitor for statements
			for (final PStatement pStatement : astForStatement.getStatements()) {
				pStatement.apply(this);
			}
			// The loop end is emitted before the level is lowered, so it is indented at body
			// level; it receives the step value for the increment.
			sourceCreator.append(STMapping.getForStatementEnd(getNestedLevel(), varRefVisitor.getValueLast(),
					varRefVisitor.getInstance(), varRefVisitor.getPrimaryKind(),
					varRefVisitor.getDataType().toString(), varRefVisitor.isShared(), tmpVarBy,
					varRefVisitor.isStructureElement()), null, null, null);
			decrementNestedLevel();
		}
	}

	@Override
	public void caseAWhileStatement(final AWhileStatement astWhileStatement) {
		// append the while statement
		sourceCreator.append(CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.WHILE,
				astWhileStatement.getExpression().toString(), astWhileStatement));
		// preprocess the expression - if needed
		preProcessNode(astWhileStatement.getExpression());

		// The header comment and preprocessing above already dereference the expression, so this
		// null check does not guard them.
		if (astWhileStatement.getExpression() != null) {
			// get the condition
			final ExpressionsVisitor ev = new ExpressionsVisitor(ac);
			astWhileStatement.getExpression().apply(ev);

			// append the "while" statement
			sourceCreator.append(STMapping.getWhileStatementStart(getNestedLevel(), ev.getExpression()), null,
					null, null);
			// The level is raised twice for the body, so body code is indented two steps deeper
			// than the while header; the matching two decrements must stay paired with these.
			incrementNestedLevel();
			incrementNestedLevel();
			// apply visitor for statements
			for (final PStatement pStatement : astWhileStatement.getStatements()) {
				pStatement.apply(this);
			}
			decrementNestedLevel();
			decrementNestedLevel();

			// preprocess the expression again - if needed
			sourceCreator.append(STMapping.getWhileStatementEndStart(getNestedLevel()), null, null, null);
			incrementNestedLevel();
			// The condition temp variables were assigned once before the loop; re-running the
			// preprocessor here, inside the loop body's closing block, emits fresh assignments so
			// the condition sees values changed by the loop body. Temp-var use is switched off
			// only for this pass and restored right after, so later expressions are unaffected.
			ExpressionsVisitor.setUseTempVar(false);
			preProcessNode(astWhileStatement.getExpression());
			ExpressionsVisitor.setUseTempVar(true);
			decrementNestedLevel();
			sourceCreator.append(STMapping.getWhileStatementEnd(getNestedLevel()), null, null, null);
		}
	}

	@Override
	public void caseARepeatStatement(final ARepeatStatement astRepeatStatement) {
		// append the repeat statement
		sourceCreator.append(CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.REPEAT,
				astRepeatStatement.getExpression().toString(), astRepeatStatement));
		// preprocess the expression - if needed
		preProcessNode(astRepeatStatement.getExpression());

		// As with while, the expression is used above before this null check.
		if (astRepeatStatement.getExpression() != null) {
			// get the condition
			final ExpressionsVisitor ev = new ExpressionsVisitor(ac);
			astRepeatStatement.getExpression().apply(ev);

			// append the "repeat" statement
			sourceCreator.append(STMapping.getRepeatStatementStart(getNestedLevel()), null, null, null);
			incrementNestedLevel();
			// apply visitor for statements
			for (final PStatement pStatement : astRepeatStatement.getStatements()) {
				pStatement.apply(this);
			}

			// preprocess the expression again - if needed
			ExpressionsVisitor.setUseTempVar(false);
			preProcessNode(astRepeatStatement.getExpression());
			ExpressionsVisitor.setUseTempVar(true);

			decrementNestedLevel();
			sourceCreator.append(STMapping.getRepeatStatementEnd(getNestedLevel(), ev.getExpression()), null, null,
					null);
		}
	}

	@Override
	public void caseAExitStatement(final AExitStatement statement) {
		sourceCreator.append(STMapping.getExitStatement(getNestedLevel()),
				CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.EXIT, null, statement), "",
				statement);
	}

	@Override
	public void caseAFbInvocationStatement(final AFbInvocationStatement statement) {
		final AVariableReference fbRef = (AVariableReference) statement.getFbName();
		// The name is lower-cased, so invocations differing only in case share one counter entry.
		final String fbName = fbRef.getName().getText().toLowerCase();

		// append common metadata for FB invocation
		sourceCreator.append(
				CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.CALLFB, fbName, statement));

		// preprocess the FB call - if needed
		preProcessNode(statement);

		// increase invocation counter
		incrementCallCounter(fbName);

		final String typeName = fbRef.getVariable().getType().getTypeName();

		// get input params
		final InputParametersVisitor inputParametersVisitor = new InputParametersVisitor(getNestedLevel(), ac,
				sourceCreator, fbName, typeName, null, statement);
		statement.apply(inputParametersVisitor);

		// if parameters could not be fetched -> error occured
		if (inputParametersVisitor.errorOccurred()) {
			// On a parameter error only an error comment is appended and the call body is skipped,
			// but output parameters are still processed below.
			sourceCreator.append(null, null,
					CommonMapping.getErrorComment(STOperationType.CALLFB, fbName, statement), statement);
		} else {
			// append actual FB call
			sourceCreator.append(
					POUMapping.getFbCallBody(getNestedLevel(), fbName, callCounts.get(fbName), OperatorModifier.NORMAL),
					null, null, statement);
		}

		// get output params
		statement.apply(new OutputParametersVisitor(getNestedLevel(), ac, sourceCreator, fbName,
				typeName, null, statement));
	}

	@Override
	public void caseAReturnStatement(final AReturnStatement statement) {
		sourceCreator.append(STMapping.getReturnStatement(getNestedLevel()),
				CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.RETURN, null, statement), "",
				statement);
	}

	/**
	 * Declaration and IL sections produce no code in this translator, so their subtrees are not
	 * visited.
	 */
	@Override
	public void caseAGlobalDeclarationsElem(final AGlobalDeclarationsElem node) {
		// no action needed
	}

	@Override
	public void caseATypesElem(final ATypesElem node) {
		// no action needed
	}

	@Override
	public void caseATempVariables(final ATempVariables node) {
		// no action needed
	}

	@Override
	public void caseAIlInstructionsBody(final AIlInstructionsBody node) {
		// no action needed
	}

	@Override
	public void caseAInputVariables(final AInputVariables node) {
		// no action needed
	}

	@Override
	public void caseAIOVariables(final AIOVariables node) {
		// no action needed
	}

	@Override
	public void caseAOrdinaryVariables(final AOrdinaryVariables node) {
		// no action needed
	}

	@Override
	public void caseAOutputVariables(final AOutputVariables node) {
		// no action needed
	}
}
