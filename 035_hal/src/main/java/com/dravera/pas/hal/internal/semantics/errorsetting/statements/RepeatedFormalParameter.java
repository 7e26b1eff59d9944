/*
 * Reports formal parameters that are named more than once in one call, comparing names without
 * regard to case. For textual calls and function block invocations, each in method pushes a fresh
 * name map onto a stack and the matching out method pops it. This way a nested call checks its
 * parameters against its own map, and the stack must stay balanced for the outer call to get its
 * map back. Each parameter reference is checked against the top map only, and the stack is emptied
 * after every statements body, IL instruction list or unrecognised code section. LD call nodes are
 * handled apart, by collecting their parameters in one pass, and declarations are not traversed.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.internal.visitors.FormalParameterCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class RepeatedFormalParameter extends ErrorSetter
{

	// one map of formal parameter names per open call
	private Stack<HashMap<String,AParamVariableReference>>  _callStack = new Stack<HashMap<String,AParamVariableReference>>(); 
	
	public RepeatedFormalParameter(AstController astController)
	{
		super(astController);
	}

	//<editor-fold desc="Statements">
	
	public void inAFunctionExpression(AFunctionExpression node)
	{
		
		// Opening a call starts an empty name map; names seen among the call's parameters go into
		// it until outAFunctionExpression pops it.
		HashMap<String,AParamVariableReference> map = new HashMap<String,AParamVariableReference>();
		_callStack.push(map);
		
	}
	
	@Override 
	public void caseAFunctionExpression(AFunctionExpression node)
	{
		super.caseAFunctionExpression(node);
	}
	
	public void outAFunctionExpression(AFunctionExpression node)
	{
		popStack();
	
	}
	
	
	public void inAFbInvocationStatement(AFbInvocationStatement node)
	{
		
		HashMap<String,AParamVariableReference> map = new HashMap<String,AParamVariableReference>();
		_callStack.push(map);
		
	}
	
	
	@Override 
	public void caseAFbInvocationStatement(AFbInvocationStatement node)
	{
		super.caseAFbInvocationStatement(node);
	}
	
	public void outAFbInvocationStatement(AFbInvocationStatement node)
	{
		popStack();
	
	}
	
	
		public void inAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
	{	
		// Same push and pop pairing as for function expressions, here for a formal function call
		// in IL.
		HashMap<String,AParamVariableReference> map = new HashMap<String,AParamVariableReference>();
		_callStack.push(map);
	}
	
	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
	{
		super.caseAFormalFuncCallIlOperation(node);	
	}
	
	
	public void outAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
	{
		popStack();
	
	}
	
	/**
	 * CAL, CALC and CALCN operations each open their own map too, so repeated names are caught per
	 * IL call.
	 */
	public void inACalcIlOperation(ACalcIlOperation node)
	{
		HashMap<String,AParamVariableReference> map = new HashMap<String,AParamVariableReference>();
		_callStack.push(map);
	}
	
	@Override
	public void caseACalcIlOperation(ACalcIlOperation node)
	{
		super.caseACalcIlOperation(node);	
	}
	
	
	public void outACalcIlOperation(ACalcIlOperation node)
	{
		popStack();
	
	}
	
	
	/**
	 * Discards the map of the call being closed, which exposes the enclosing call's map, if there
	 * is one.
	 */
	private void popStack()
	{
		_callStack.pop();
	}
	
	
	public void inACalcnIlOperation(ACalcnIlOperation node)
	{
		HashMap<String,AParamVariableReference> map = new HashMap<String,AParamVariableReference>();
		_callStack.push(map);
	}
	
	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node)
	{
		super.caseACalcnIlOperation(node);	
	}
	
	
	public void outACalcnIlOperation(ACalcnIlOperation node)
	{
		popStack();
	
	}
	
	public void inACalIlOperation(ACalIlOperation node)
	{
		HashMap<String,AParamVariableReference> map = new HashMap<String,AParamVariableReference>();
		_callStack.push(map);
	}
	
	@Override
	public void caseACalIlOperation(ACalIlOperation node)
	{
		super.caseACalIlOperation(node);	
	}
	
	
	public void outACalIlOperation(ACalIlOperation node)
	{
		popStack();
	
	}
		
	
	@Override
	public void caseAParamVariableReference(AParamVariableReference node)
	{
		super.caseAParamVariableReference(node);	
		// Names are upper-cased before lookup, so In1 and IN1 count as the same parameter.
		String fp = node.getName().getText().toUpperCase();
		
		// A parameter reference outside any tracked call has no map to check against and is
		// ignored.
		if(_callStack == null || _callStack.isEmpty())
		{
			return;
		}
		
		// Only the first occurrence stays in the map, so every later repeat is paired with it: for
		// IN, IN, IN the first reference gets two errors and the second and third get one each.
		if(_callStack.peek().get(fp)!= null)
		{
			// error
			createError(_callStack.peek().get(fp),node);
		}
		else
		{
			_callStack.peek().put(fp, node );
		}
		
	}
	
	

	private void createError(AParamVariableReference n1, AParamVariableReference n2) 
	{
		// Attaches one error to the first occurrence and one to the repeat, each positioned at its
		// own reference and carrying the name as written there.
		TextPosition pos = Utilities.createTextPositionFromNode(n1);
		List<String> params = new ArrayList<String>();
		params.add(n1.getName().getText());
		
		TextError te;	
		// inside a graphical node the error refers to the node id
		PIdable parentNode = Utilities.ReverseUpToPIdableLDNode(n1);
		// When the reference sits inside a graphical node, the error is tied to that node's id and
		// also given the text position; otherwise a plain positioned text error is used.
		if(parentNode != null)
		{
			te = new IdableTextError(ErrorCodes.STATEMENT_FORMAL_PARAM_REPEATED, params, parentNode.getNodeId().getText());
			((IdableTextError)te).setPosition(pos);
		}
		else
		{
			te = new TextError(ErrorCodes.STATEMENT_FORMAL_PARAM_REPEATED, params, pos);
		}
		n1.addError(te);	


		TextPosition pos2 = Utilities.createTextPositionFromNode(n2);
		params.clear();
		params.add(n2.getName().getText());
		
		// inside a graphical node the error refers to the node id
		PIdable parentNode2 = Utilities.ReverseUpToPIdableLDNode(n2);
		if(parentNode2 != null)
		{
			te = new IdableTextError(ErrorCodes.STATEMENT_FORMAL_PARAM_REPEATED, params, parentNode2.getNodeId().getText());
			((IdableTextError)te).setPosition(pos2);
		}
		else
		{
			te = new TextError(ErrorCodes.STATEMENT_FORMAL_PARAM_REPEATED, params, pos2);
		}
		n2.addError(te);	
	}
	
	//</editor-fold>

	//<editor-fold desc="Ppus">
	
	@Override
	public void caseATypesElem(ATypesElem node)
	{
		// do nothing
	}
	
	
	/**
	 * Declaration and type sections are skipped by not calling super, so parameter references in
	 * them are never checked.
	 */
	@Override
	public void caseAVarSection(AVarSection node)
	{
		// do nothing
	}
	
	
	public void caseAGlobalVarSection(AGlobalVarSection node)
	{
		//nothing			
	}

	/**
	 * Emptying the stack at the end of each body keeps any map still on it from carrying over into
	 * the next body's checks.
	 */
	public void outAStatementsBody(AStatementsBody node)
	{
		_callStack.clear();	
	}
	
	public void outAIlInstructionList(AIlInstructionList node)
	{
		_callStack.clear();	
	}
	
	public void outAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
	{
		_callStack.clear();	
	}
	
	
	//</editor-fold>	
	
	

	/**
	 * Collects all formal parameters of the LD call node in order and reports every repeated name.
	 */
	@Override
	public void caseACalLDNode(ACalLDNode node)
	{
		// The collector walks the LD call node and returns its formal parameters in order; this
		// visitor does not descend into the node itself, so these references do not reach
		// caseAParamVariableReference and the stack is not involved.
		FormalParameterCollector coll = new FormalParameterCollector(_astCtrler);
		node.apply(coll);
		
		ArrayList<AParamVariableReference> paramList = coll.getFormalParamsInOrder();
		HashMap<String,AParamVariableReference> map = new HashMap<String, AParamVariableReference>(paramList.size());
		
		for(AParamVariableReference param:paramList)
		{
			String fp = param.getName().getText().toUpperCase();

			// The first parameter of each upper-cased name is kept; each later one with that name
			// triggers an error pair against the kept one.
			if(map.containsKey(fp) == false)
			{
				map.put(fp, param);
			}
			else
			{
				// error
				createErrorLD(map,param);
			}	
		}
		
	}

	
	

	private void createErrorLD(HashMap<String,AParamVariableReference> map, AParamVariableReference param) 
	{	
		List<String> params1 = new ArrayList<String>();
		params1.add(param.getName().getText());
		

		// In LD the errors go on the enclosing graphical nodes rather than on the references, and
		// carry only the node id, with no text position.
		PIdable parentNode1 = Utilities.ReverseUpToPIdableLDNode(param);
		IdableTextError te1 = new IdableTextError(ErrorCodes.STATEMENT_FORMAL_PARAM_REPEATED, params1, parentNode1.getNodeId().getText());
		
		parentNode1.addError(te1);	
		
		// The first occurrence is found again through the upper-cased name; both errors show the
		// name as spelled in the repeated parameter.
		PIdable parentNode2 = Utilities.ReverseUpToPIdableLDNode(map.get(param.getName().getText().toUpperCase()));
		IdableTextError te2 = new IdableTextError(ErrorCodes.STATEMENT_FORMAL_PARAM_REPEATED, params1, parentNode2.getNodeId().getText());
	
		parentNode2.addError(te2);	
	}
}
