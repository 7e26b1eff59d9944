/*
 * Type-checks Structured Text statements and SFC transition conditions. It covers assignment
 * targets against their expressions, FOR control variables and their bounds and step, the
 * conditions of IF, ELSIF, WHILE and REPEAT and of SFC transitions, and CASE selectors and branch
 * labels. setErrorsFromCollection applies this visitor to every element whose id is in the
 * decoration manager's accumulated update set. Each check first removes the error code it owns
 * from the node and then adds it again only if the check still fails. Rerunning over the same
 * element therefore replaces earlier results rather than piling them up. Types are resolved
 * through UserDefinedResolver and compared by the shared TypeCompatibilityChecker. Messages carry
 * printable type names from PrintableTypeNameGetter, and postIterate resets both helpers.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.AElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AExpIdable;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIfPart;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.PCaseElement;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeConvertableStatus;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class STStatementsTypeChecker extends ErrorSetter
{
	/**
	 * Shared by every check in one pass and reset in postIterate; conversions are tested
	 * source-to-target, as in isTypeConvertable(exprType, varType).
	 */
	final TypeCompatibilityChecker _typeChecker;
	
	// resolves the printable type names used as error parameters
	private final PrintableTypeNameGetter _nameGetter;
	
	public STStatementsTypeChecker(AstController ast)
	{
		super(ast);
		_typeChecker = new TypeCompatibilityChecker(_astCtrler);
		_nameGetter = new PrintableTypeNameGetter(_astCtrler);
		// Out: ErrorCodes.ST_ASSIGN_TYPE_MISMATCH, 
		//			ErrorCodes.ST_FOR_CTRL_INIT_TYPE_MISMATCH, 
		//		    ErrorCodes.ST_FOR_CTRL_FINAL_TYPE_MISMATCH, 
		//			ErrorCodes.ST_FOR_CTRL_INC_TYPE_MISMATCH, 
		//			ErrorCodes.ST_FOR_CTRL_TYPE_ANYINT, 
		//			ErrorCodes.ST_FOR_INIT_EXPRESSION_TYPE_ANYINT,
		//          ErrorCodes.ST_FOR_INC_EXPRESSION_TYPE_ANYINT,
		//          ErrorCodes.ST_FOR_FINAL_EXPRESSION_TYPE_ANYINT,
		//			ErrorCodes.ST_CONDITION_EXPRESSION_BOOL, 
		//			ErrorCodes.ST_CASE_SELECTOR_TYPE
	}
	
	@Override
	public void setErrorsFromCollection()
	{
		// The set is raw, so the fetched elements are cast to PElem one by one before the visitor
		// is applied.
		HashSet s = _astCtrler.getDecorationManager().getAccumUpdateIdSet();

		for (Iterator it = _astCtrler.getElemById(s).iterator(); it.hasNext();)
			((PElem)it.next()).apply(this);
	}
	
	@Override 
	protected void postIterate()
	{
		// The helpers are reset after the inherited post-iteration work, so whatever they hold for
		// the next pass starts empty.
		super.postIterate();
		_nameGetter.reset();
		_typeChecker.reset();
	}
	
	@Override
	public void caseAAssignmentStatement(AAssignmentStatement node)
	{
		// Cleared before the null checks, so an assignment whose types can no longer be resolved
		// loses a stale mismatch error instead of keeping it.
		removeError(node, ErrorCodes.ST_ASSIGN_TYPE_MISMATCH);

		// A null expression type ends the check silently; no mismatch is reported when either side
		// has no resolvable type.
		IType exprType = node.getExpression().getType();
		if (exprType != null)
		{
			// variable and expression have a type / are not nodetypes
			VariableRefTypeRetriever varRetriever = new VariableRefTypeRetriever(_astCtrler);
			node.getVariableReference().apply(varRetriever);
			IType varType = varRetriever.getType();
			
			if (varType != null)
			{
				// Both CONVERTABLE_WITH_WARNING and NOT_CONVERTABLE end in an
				// ST_ASSIGN_TYPE_MISMATCH error on the whole statement, with the expression type
				// as the first message parameter and the variable type as the second.
				TypeConvertableStatus status = _typeChecker.isTypeConvertable(exprType, varType);
				if (status == TypeConvertableStatus.CONVERTABLE)
					;
				else
					analyseConvertionResult(status, node, exprType, varType, ErrorCodes.ST_ASSIGN_TYPE_MISMATCH);
			}
		}
	}
	
	@Override
	public void caseAForStatement(AForStatement node)
	{
		// The inherited traversal runs first, so statements nested in the loop body are checked
		// before the loop header.
		super.caseAForStatement(node);
		VariableRefTypeRetriever varRetriever = new VariableRefTypeRetriever(_astCtrler);
		node.getVariableReference().apply(varRetriever);
		IType intType = varRetriever.getType();
		
		IType initType = node.getForList().getFrom().getType();
		removeError(node.getForList().getFrom(), ErrorCodes.ST_FOR_CTRL_INIT_TYPE_MISMATCH);
		
		IType finalType = node.getForList().getTo().getType();
		removeError(node.getForList().getTo(), ErrorCodes.ST_FOR_CTRL_FINAL_TYPE_MISMATCH);
		
		// The BY part is optional; with no BY clause incType stays null and neither the step
		// ANY_INT check nor the step conversion check runs.
		IType incType = null;
		if (node.getForList().getBy() != null)
		{
			removeError(node.getForList().getBy(), ErrorCodes.ST_FOR_CTRL_INC_TYPE_MISMATCH);
			incType = node.getForList().getBy().getType();
		}
		
		boolean noMoreChecks = false;
		{
			TextNode n1 = node.getVariableReference();
			TextNode n2 = node.getForList().getFrom();
			TextNode n3 = node.getForList().getTo();
			// The non-short-circuit | makes all three checkAnyInt calls run, so each offending
			// part gets its own error. Example: control variable REAL and start value INT gives
			// true from the first call, and the conversion checks below are skipped.
			noMoreChecks |= 
					(checkAnyInt(n1, intType, ErrorCodes.ST_FOR_CTRL_TYPE_ANYINT) | 
							checkAnyInt(n2, initType, ErrorCodes.ST_FOR_INIT_EXPRESSION_TYPE_ANYINT) | 
							checkAnyInt(n3, finalType, ErrorCodes.ST_FOR_FINAL_EXPRESSION_TYPE_ANYINT));
			if (incType != null)
			{
				TextNode n4 = node.getForList().getBy();
				noMoreChecks |= checkAnyInt(n4, incType, ErrorCodes.ST_FOR_INC_EXPRESSION_TYPE_ANYINT);				
			}
		}
		if (!noMoreChecks)
		{
			if ((intType != null) && (initType != null))
			{
				// The start value is tested for conversion into the control variable's type, but
				// the message lists the control type first and the start type second.
				TypeConvertableStatus status = _typeChecker.isTypeConvertable(initType, intType);
				if (status == TypeConvertableStatus.CONVERTABLE)
					;
				else
					analyseConvertionResult(status, node.getForList().getFrom(), intType, initType, ErrorCodes.ST_FOR_CTRL_INIT_TYPE_MISMATCH);
			}
			if ((intType != null) && (incType != null))
			{
				TypeConvertableStatus status = _typeChecker.isTypeConvertable(incType, intType);
				if (status == TypeConvertableStatus.CONVERTABLE)
					;
				else
					analyseConvertionResult(status, node.getForList().getBy(), intType, incType, ErrorCodes.ST_FOR_CTRL_INC_TYPE_MISMATCH);
			}
			// The end value uses plain compatibility rather than convertibility, so a conversion
			// that would only warn is still accepted or rejected by isTypeCompatible alone.
			if ((intType != null) && (finalType != null))
				if (!_typeChecker.isTypeCompatible(intType, finalType))
					createError(node.getForList().getTo(), intType, finalType, ErrorCodes.ST_FOR_CTRL_FINAL_TYPE_MISMATCH);
		}
	}
	
	/**
	 * Returns true exactly when it has just reported an ANY_INT error on n. A null type reports
	 * nothing and returns false.
	 */
	private boolean checkAnyInt(TextNode n, IType t, ErrorCodes error)
	{
		// All four ANY_INT codes are cleared on the node, not only the one passed in, before the
		// check decides which one, if any, to add back.
		removeError(n, ErrorCodes.ST_FOR_INIT_EXPRESSION_TYPE_ANYINT);
		removeError(n, ErrorCodes.ST_FOR_INC_EXPRESSION_TYPE_ANYINT);
		removeError(n, ErrorCodes.ST_FOR_FINAL_EXPRESSION_TYPE_ANYINT);
		removeError(n, ErrorCodes.ST_FOR_CTRL_TYPE_ANYINT);
		if (t != null)
		{
			UserDefinedResolver userDefRes = new UserDefinedResolver(_astCtrler);
			t.recogniseType(userDefRes);
			// Any aggregate type fails immediately, whatever its element type is.
			if (userDefRes.getAggregateType() != null)
			{
				createTypeError(n, t, error); // Array types are never ANY_INT
				return true;
			}
			else if (((userDefRes.getElementaryIType() != null) || (userDefRes.getAggregateType() != null))
					&& !TypeRoleChecker.getInstance().isAnyInt(userDefRes.getElementaryIType()))
			{
				createTypeError(n, t, error);
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void caseAIfPart(AIfPart node)
	{
		// The nested statements of the branch are visited before its own condition is checked.
		super.caseAIfPart(node);
		if (node.getCond() != null)
		{
			removeError(node.getCond(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
			// An untyped condition only has its old error removed; checkBool is not reached, so no
			// new error is raised for it.
			if (node.getCond().getType() != null)
				checkBool(node.getCond(), node.getCond().getType(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
		}
	}
	
	@Override
	public void caseAElsifPart(AElsifPart node)
	{
		super.caseAElsifPart(node);
		if (node.getCond() != null)
		{
			removeError(node.getCond(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
			if (node.getCond().getType() != null)
				checkBool(node.getCond(), node.getCond().getType(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
		}
	}
	
	@Override
	public void caseAWhileStatement(AWhileStatement node)
	{
		super.caseAWhileStatement(node);
		if (node.getExpression() != null)
		{
			removeError(node.getExpression(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
			if (node.getExpression().getType() != null)
				checkBool(node.getExpression(), node.getExpression().getType(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
		}
	}
	
	@Override
	public void caseARepeatStatement(ARepeatStatement node)
	{
		super.caseARepeatStatement(node);
		if (node.getExpression() != null)
		{
			removeError(node.getExpression(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
			if (node.getExpression().getType() != null)
				checkBool(node.getExpression(), node.getExpression().getType(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
		}
	}
	
	/**
	 * Mirrors checkAnyInt but asks TypeRoleChecker for BOOL. The return value is ignored by all
	 * callers, which only use its side effect of adding an error.
	 */
	private boolean checkBool(TextNode n, IType t, ErrorCodes error)
	{
		if (t != null)
		{
			UserDefinedResolver userDefRes = new UserDefinedResolver(_astCtrler);
			t.recogniseType(userDefRes);
			if (userDefRes.getAggregateType() != null)
			{
				createTypeError(n, t, error); // Array types are never BOOL
				return true;
			}
			else if ((userDefRes.getElementaryIType() != null)
					&& !TypeRoleChecker.getInstance().isBool(userDefRes.getElementaryIType()))
			{
				createTypeError(n, t, error);
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public void caseACaseStatement(ACaseStatement node)
	{
		super.caseACaseStatement(node);
		if (node.getExpression() != null)
		{
			removeError(node.getExpression(), ErrorCodes.ST_CASE_SELECTOR_TYPE);
			if (node.getExpression().getType() != null)
			{
				// Branch labels are compared with the selector only when the selector itself
				// passed, so one wrong selector does not also flag every label.
				boolean stop = checkAnyINTOrEnum(node.getExpression(), node.getExpression().getType(), ErrorCodes.ST_CASE_SELECTOR_TYPE);
				if (!stop)
					checkSelectorAgainstBranch(node.getExpression().getType(), node);	
			}
		}
	}
	
	@Override
	public void caseATransitionSfcNode(ATransitionSfcNode node)
	{
		super.caseATransitionSfcNode(node);
		
		// The BOOL error is removed from and attached to the transition's idable, not to the inner
		// expression. The check runs only when that idable wraps an expression.
		PIdable ln = node.getIdable();
		if (ln != null)
			removeError(ln, ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
		
		if (ln instanceof AExpIdable)
		{
			PExpression expr = ((AExpIdable)ln).getExpression();
			
			if ((expr != null) && (expr.getType() != null ))
			{
				checkBool(ln, expr.getType(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
			}
		}
	}
	
	// checks the case conditions of every branch against the selector type
	private void checkSelectorAgainstBranch(IType selectorType, ACaseStatement node)
	{
		for (PCaseElement elems : node.getCaseElement())
			for (PCaseCondition cond : elems.getCaseCondition())
				cond.apply(new DepthFirstAdapter()
				{
					@Override
					public void defaultIn(Node n)
					{
						if (n instanceof PExpression)
						{
							removeError((PExpression)n, ErrorCodes.ST_CASE_SELECTOR_TYPE);
							IType condType = ((PExpression)n).getType();
							if ((condType != null) && !_typeChecker.isTypeCompatible(selectorType, condType))
								createError((PExpression)n, selectorType, condType, ErrorCodes.ST_CASE_SELECTOR_TYPE);
						}
					}
				});
	}
	
	private boolean checkAnyINTOrEnum(PExpression selector, IType t, ErrorCodes error)
	{
		if (t != null)
		{
			UserDefinedResolver userDefRes = new UserDefinedResolver(_astCtrler);
			t.recogniseType(userDefRes);

			// An aggregate selector is accepted only when its element type is an enumerated type.
			// That case falls through to return false without an ANY_INT test.
			if (userDefRes.getAggregateType() != null)
			{
				if (!(userDefRes.getElementaryIType() instanceof AEnumeratedType))
				{
					createTypeError(selector, t, error); // Array types are never ANY_INT or ENUM.
					return true;
				}
				// otherwise continue - Enum base type checks will be done next...
				// But no further checking of AggregateType-element type: Enum value is almost always an ANY_INT.
				// TODO - maybe allow only ENUM Types... conversion rules get weired.
			}
			else if (	(userDefRes.getElementaryIType() != null) &&
						!TypeRoleChecker.getInstance().isAnyInt(userDefRes.getElementaryIType()))
			{
				createTypeError(selector, t, error);
				return true;
			}
		}
		
		return false;
	}
	
	private void analyseConvertionResult(TypeConvertableStatus status, TextNode n, IType t1, IType t2, ErrorCodes error)
	{
		// A conversion that only warns is reported with the same code as one that is impossible;
		// any other status, such as CONVERTABLE, adds nothing.
		if (status == TypeConvertableStatus.CONVERTABLE_WITH_WARNING)
			createError(n, t1, t2, error); // a warning is reported as error as well
		else if (status == TypeConvertableStatus.NOT_CONVERTABLE)
			createError(n, t1, t2, error);
		else
			; // OK
	}
	
	/**
	 * Declaration sections, type sections, IL bodies and LD diagram bodies are not descended into,
	 * so no statement checks are made inside them.
	 */
	@Override
	public void caseAVarSection(AVarSection node)
	{
		// Overridden to skip the default traversal
	}
	
	public void caseAGlobalVarSection(AGlobalVarSection node)
	{
		// Overridden to skip the default traversal
	}
	
	@Override
	public void caseATypeSection(ATypeSection node)
	{
		// Overridden to skip the default traversal
	}
	
	public void caseAIlInstructionsBody(AIlInstructionsBody node)
	{
		// Overridden to skip the default traversal
	}
	
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node)
	{
		// Overridden to skip the default traversal
	}
	
	final void createError(TextNode node, IType t1, IType t2, ErrorCodes error)
	{
		// The getter is reset before each type, so the second printable name does not build on
		// state left over from the first.
		_nameGetter.reset();
		t1.recogniseType(_nameGetter);
		String arg1 = _nameGetter.getPrintableTypeName();
		
		_nameGetter.reset();
		t2.recogniseType(_nameGetter);
		String arg2 = _nameGetter.getPrintableTypeName();
		
		TextPosition tp = Utilities.createTextPositionFromNode(node);
		List<String> params = new ArrayList<String>();
		params.add(arg1);
		params.add(arg2);
		// In graphical languages the error is keyed by the id of the enclosing idable node, and a
		// text position is added only when the node lies inside an SFC node or a parameter.
		// Textual code always gets a position-based TextError.
		if (Utilities.isGraphLanguage(node))
		{
			PIdable astIdableElem = Utilities.ReverseUpToPIdableLDNode(node);
			TextError err = new IdableTextError(error, params, astIdableElem.getNodeId().getText());
			
			if (Utilities.ReverseUpToPSfcNodeOrParameter(node)!= null)
				// the position is only set if node is inside Sfc or Parameter
				err.setPosition(tp);
			node.addError(err);
		}
		else
			node.addError(new TextError(error, params, tp));
	}
	
	private void createTypeError(TextNode node, IType t, ErrorCodes error)
	{
		_nameGetter.reset();
		t.recogniseType(_nameGetter);
		String arg1 = _nameGetter.getPrintableTypeName();
		
		List<String> params = new ArrayList<String>();
		params.add(arg1);
		TextError te;
		if (Utilities.isGraphLanguage(node))
		{
			PIdable astIdableElem = Utilities.ReverseUpToPIdableLDNode(node);
			// When there is no enclosing idable, or it has no id, the error is created with this
			// empty id, and a position is still added for SFC or parameter context.
			String nodeId = "";
			if ((astIdableElem != null) && (astIdableElem.getNodeId() != null))
				nodeId = astIdableElem.getNodeId().getText();
			
			te = new IdableTextError(error, params, nodeId);

			if (Utilities.ReverseUpToPSfcNodeOrParameter(node)!= null)
				te.setPosition(Utilities.createTextPositionFromNode(node));
		}
		else
		{
			TextPosition tp = Utilities.createTextPositionFromNode(node);
			te = new TextError(error, params, tp);
		}
		
		node.addError(te);
	}
}
