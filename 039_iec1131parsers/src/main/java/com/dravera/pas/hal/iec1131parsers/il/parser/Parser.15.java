package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduce actions for IL expressions, operations and parameter lists. Each pops the popped children
 * of one rule from the stack and returns a one-element list holding the built node, or a
 * LinkedList for list rules. That list is pushed as a single stack entry.
 */
public class Parser
{

	/**
	 * pop() yields the rightmost symbol first. So nodes1 is the last symbol of the rule and nodes4
	 * the first. The number of pops must equal the rule's length, or every later reduction reads
	 * the wrong entries.
	 */
	ArrayList buildLeExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		pop();
		pop();
		ArrayList nodes4 = pop();
		LinkedList operations = null;
		// Here operations is always null, so both guards below are skipped. The list keeps its
		// default position, and the expression's span comes only from the outer symbols.
		AIlOperationList operationList = new AIlOperationList(operations, null, null);
		if(operations != null && operations.size() > 0)
		{
			operationList.setPos(((TextNode) operations.get(0)).getPos());
			operationList.setLine(((TextNode) operations.get(0)).getLine());
		}
		if(operations != null && operations.size() > 0)
		{
			operationList.setPosEnd(((TextNode) operations.get(operations.size() - 1)).getPosEnd());
			operationList.setLineEnd(((TextNode) operations.get(operations.size() - 1)).getLineEnd());
		}
		PIlExpression exp = new ALeIlExpression(null, operationList);
		((ALeIlExpression)exp).setPos(operationList.getPos());
		((ALeIlExpression)exp).setLine(operationList.getLine());
		((ALeIlExpression)exp).setPosEnd(operationList.getPosEnd());
		((ALeIlExpression)exp).setLineEnd(operationList.getLineEnd());
		// The outermost symbols decide the final span and override the span taken from the
		// operation list. List entries carry no position and would fail the TextNode cast, so they
		// are skipped. For example, a first token at line 3 pos 10 and a last token at line 4 pos
		// 2 give a span of 3:10 to 4:2.
		if(!(nodes4.get(0) instanceof LinkedList)){exp.setPos(((TextNode)nodes4.get(0)).getPos());exp.setLine(((TextNode)nodes4.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){exp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());exp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(exp);
		return result;
	}

	ArrayList buildLeExpressionWithOperations()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		ArrayList nodes2 = pop();
		pop();
		pop();
		ArrayList nodes5 = pop();
		LinkedList operations = null;
		Object node = null;
		// nodes2 holds the LinkedList built by the list rules, and may be null. Because operations
		// starts null, it refers to that same popped list. Nothing is copied at this point.
		LinkedList nestedOperations = (LinkedList) nodes2.get(0);
		if(nestedOperations != null)
		{
			if(operations == null)
			{
				operations = nestedOperations;
			}
			else
			{
				operations.addAll(nestedOperations);
			}
		}
		AIlOperationList operationList = new AIlOperationList(operations, null, null);
		// An empty or null list has no first or last element to take a position from. The guards
		// keep get(0) and get(size - 1) from failing.
		if(operations != null && operations.size() > 0)
		{
			operationList.setPos(((TextNode) operations.get(0)).getPos());
			operationList.setLine(((TextNode) operations.get(0)).getLine());
		}
		if(operations != null && operations.size() > 0)
		{
			operationList.setPosEnd(((TextNode) operations.get(operations.size() - 1)).getPosEnd());
			operationList.setLineEnd(((TextNode) operations.get(operations.size() - 1)).getLineEnd());
		}
		PIlExpression exp = new ALeIlExpression(null, operationList);
		((ALeIlExpression)exp).setPos(operationList.getPos());
		((ALeIlExpression)exp).setLine(operationList.getLine());
		((ALeIlExpression)exp).setPosEnd(operationList.getPosEnd());
		((ALeIlExpression)exp).setLineEnd(operationList.getLineEnd());
		if(!(nodes5.get(0) instanceof LinkedList)){exp.setPos(((TextNode)nodes5.get(0)).getPos());exp.setLine(((TextNode)nodes5.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){exp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());exp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(exp);
		return result;
	}

	/**
	 * Five symbols are popped. nodes3 is the operand turned into the load operation. nodes5 and
	 * nodes1 bound the whole expression, and the two unnamed pops are dropped.
	 */
	ArrayList buildNeLoadExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		pop();
		ArrayList nodes3 = pop();
		pop();
		ArrayList nodes5 = pop();
		POperand op = (POperand) nodes3.get(0);
		ALoadIlOperation loadOperation = new ALoadIlOperation(op);
		((ALoadIlOperation)loadOperation).setPos(op.getPos());
		((ALoadIlOperation)loadOperation).setLine(op.getLine());
		((ALoadIlOperation)loadOperation).setPosEnd(op.getPosEnd());
		((ALoadIlOperation)loadOperation).setLineEnd(op.getLineEnd());
		LinkedList operations = null;
		AIlOperationList operationList = new AIlOperationList(operations, null, null);
		if(operations != null && operations.size() > 0)
		{
			operationList.setPos(((TextNode) operations.get(0)).getPos());
			operationList.setLine(((TextNode) operations.get(0)).getLine());
		}
		if(operations != null && operations.size() > 0)
		{
			operationList.setPosEnd(((TextNode) operations.get(operations.size() - 1)).getPosEnd());
			operationList.setLineEnd(((TextNode) operations.get(operations.size() - 1)).getLineEnd());
		}
		// The start comes from the load operation. The end comes from the operation list, which
		// stays unset when the list is null. Both are then replaced by the outer symbols when
		// those are nodes.
		PIlExpression exp = new ANeIlExpression(loadOperation, operationList);
		((ANeIlExpression)exp).setPos(loadOperation.getPos());
		((ANeIlExpression)exp).setLine(loadOperation.getLine());
		((ANeIlExpression)exp).setPosEnd(operationList.getPosEnd());
		((ANeIlExpression)exp).setLineEnd(operationList.getLineEnd());
		if(!(nodes5.get(0) instanceof LinkedList)){exp.setPos(((TextNode)nodes5.get(0)).getPos());exp.setLine(((TextNode)nodes5.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){exp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());exp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(exp);
		return result;
	}

	/**
	 * Six symbols are popped. nodes4 is the operand, nodes2 the nested operation list, and nodes6
	 * and nodes1 bound the span.
	 */
	ArrayList buildNeLoadExpressionWithOperations()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		ArrayList nodes2 = pop();
		pop();
		ArrayList nodes4 = pop();
		pop();
		ArrayList nodes6 = pop();
		POperand op = (POperand) nodes4.get(0);
		ALoadIlOperation loadOperation = new ALoadIlOperation(op);
		((ALoadIlOperation)loadOperation).setPos(op.getPos());
		((ALoadIlOperation)loadOperation).setLine(op.getLine());
		((ALoadIlOperation)loadOperation).setPosEnd(op.getPosEnd());
		((ALoadIlOperation)loadOperation).setLineEnd(op.getLineEnd());
		LinkedList operations = null;
		Object node = null;
		LinkedList nestedOperations = (LinkedList) nodes2.get(0);
		if(nestedOperations != null)
		{
			if(operations == null)
			{
				operations = nestedOperations;
			}
			else
			{
				operations.addAll(nestedOperations);
			}
		}
		AIlOperationList operationList = new AIlOperationList(operations, null, null);
		if(operations != null && operations.size() > 0)
		{
			operationList.setPos(((TextNode) operations.get(0)).getPos());
			operationList.setLine(((TextNode) operations.get(0)).getLine());
		}
		if(operations != null && operations.size() > 0)
		{
			operationList.setPosEnd(((TextNode) operations.get(operations.size() - 1)).getPosEnd());
			operationList.setLineEnd(((TextNode) operations.get(operations.size() - 1)).getLineEnd());
		}
		PIlExpression exp = new ANeIlExpression(loadOperation, operationList);
		((ANeIlExpression)exp).setPos(loadOperation.getPos());
		((ANeIlExpression)exp).setLine(loadOperation.getLine());
		((ANeIlExpression)exp).setPosEnd(operationList.getPosEnd());
		((ANeIlExpression)exp).setLineEnd(operationList.getLineEnd());
		if(!(nodes6.get(0) instanceof LinkedList)){exp.setPos(((TextNode)nodes6.get(0)).getPos());exp.setLine(((TextNode)nodes6.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){exp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());exp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(exp);
		return result;
	}

	/**
	 * Four symbols are popped. Only the outer two are used, for the span, and the operation list
	 * is built empty.
	 */
	ArrayList buildNeExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		pop();
		pop();
		ArrayList nodes4 = pop();
		LinkedList operations = null;
		AIlOperationList operationList = new AIlOperationList(operations, null, null);
		if(operations != null && operations.size() > 0)
		{
			operationList.setPos(((TextNode) operations.get(0)).getPos());
			operationList.setLine(((TextNode) operations.get(0)).getLine());
		}
		if(operations != null && operations.size() > 0)
		{
			operationList.setPosEnd(((TextNode) operations.get(operations.size() - 1)).getPosEnd());
			operationList.setLineEnd(((TextNode) operations.get(operations.size() - 1)).getLineEnd());
		}
		PIlExpression exp = new ANeIlExpression(null, operationList);
		((ANeIlExpression)exp).setPos(operationList.getPos());
		((ANeIlExpression)exp).setLine(operationList.getLine());
		((ANeIlExpression)exp).setPosEnd(operationList.getPosEnd());
		((ANeIlExpression)exp).setLineEnd(operationList.getLineEnd());
		if(!(nodes4.get(0) instanceof LinkedList)){exp.setPos(((TextNode)nodes4.get(0)).getPos());exp.setLine(((TextNode)nodes4.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){exp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());exp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(exp);
		return result;
	}

	/**
	 * Five symbols are popped. nodes2 supplies the operations, and nodes5 and nodes1 set the span.
	 */
	ArrayList buildNeExpressionWithOperations()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		ArrayList nodes2 = pop();
		pop();
		pop();
		ArrayList nodes5 = pop();
		LinkedList operations = null;
		Object node = null;
		LinkedList nestedOperations = (LinkedList) nodes2.get(0);
		if(nestedOperations != null)
		{
			if(operations == null)
			{
				operations = nestedOperations;
			}
			else
			{
				operations.addAll(nestedOperations);
			}
		}
		AIlOperationList operationList = new AIlOperationList(operations, null, null);
		if(operations != null && operations.size() > 0)
		{
			operationList.setPos(((TextNode) operations.get(0)).getPos());
			operationList.setLine(((TextNode) operations.get(0)).getLine());
		}
		if(operations != null && operations.size() > 0)
		{
			operationList.setPosEnd(((TextNode) operations.get(operations.size() - 1)).getPosEnd());
			operationList.setLineEnd(((TextNode) operations.get(operations.size() - 1)).getLineEnd());
		}
		PIlExpression exp = new ANeIlExpression(null, operationList);
		((ANeIlExpression)exp).setPos(operationList.getPos());
		((ANeIlExpression)exp).setLine(operationList.getLine());
		((ANeIlExpression)exp).setPosEnd(operationList.getPosEnd());
		((ANeIlExpression)exp).setLineEnd(operationList.getLineEnd());
		if(!(nodes5.get(0) instanceof LinkedList)){exp.setPos(((TextNode)nodes5.get(0)).getPos());exp.setLine(((TextNode)nodes5.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){exp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());exp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(exp);
		return result;
	}

	/**
	 * This passes the list from the single child through unchanged. A null child list stays null
	 * and is not replaced by an empty list.
	 */
	ArrayList mergeOperationLists()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		LinkedList operations = null;
		Object node = null;
		LinkedList nestedOperations = (LinkedList) nodes1.get(0);
		if(nestedOperations != null)
		{
			if(operations == null)
			{
				operations = nestedOperations;
			}
			else
			{
				operations.addAll(nestedOperations);
			}
		}
		result.add(operations);
		return result;
	}

	/**
	 * The node itself is the first symbol. Its start is reassigned from itself, and its end is
	 * extended to the trailing symbol in nodes1.
	 */
	ArrayList wrapOperation()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		ArrayList nodes2 = pop();
		PIlOperation ilOp = (PIlOperation) nodes2.get(0);
		if(!(nodes2.get(0) instanceof LinkedList)){ilOp.setPos(((TextNode)nodes2.get(0)).getPos());ilOp.setLine(((TextNode)nodes2.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){ilOp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());ilOp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(ilOp);
		return result;
	}

	/**
	 * The expression's span is copied first. It is then widened to end at the trailing symbol.
	 */
	ArrayList wrapExpressionAsOperation()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		ArrayList nodes2 = pop();
		PIlExpression exp = (PIlExpression) nodes2.get(0);
		PIlOperation expressionOperation = new AIlExpressionIlOperation(exp);
		((AIlExpressionIlOperation)expressionOperation).setPos(exp.getPos());
		((AIlExpressionIlOperation)expressionOperation).setLine(exp.getLine());
		((AIlExpressionIlOperation)expressionOperation).setPosEnd(exp.getPosEnd());
		((AIlExpressionIlOperation)expressionOperation).setLineEnd(exp.getLineEnd());
		if(!(nodes2.get(0) instanceof LinkedList)){expressionOperation.setPos(((TextNode)nodes2.get(0)).getPos());expressionOperation.setLine(((TextNode)nodes2.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){expressionOperation.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());expressionOperation.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(expressionOperation);
		return result;
	}

	/**
	 * This has the same shape as wrapOperation. The first symbol is kept, and the span ends at the
	 * second.
	 */
	ArrayList keepOperation()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		ArrayList nodes2 = pop();
		PIlOperation ilOp = (PIlOperation) nodes2.get(0);
		if(!(nodes2.get(0) instanceof LinkedList)){ilOp.setPos(((TextNode)nodes2.get(0)).getPos());ilOp.setLine(((TextNode)nodes2.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){ilOp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());ilOp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(ilOp);
		return result;
	}

	/**
	 * Four symbols are popped. nodes4 must be a TTkIdentifier, or the cast fails. params stays
	 * null here, so the call is built with no parameter list.
	 */
	ArrayList buildFormalFuncCall()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		pop();
		pop();
		ArrayList nodes4 = pop();
		LinkedList params = null;
		TTkIdentifier id = (TTkIdentifier) nodes4.get(0);
		AFunctionRef funcRef = new AFunctionRef(id);
		((AFunctionRef)funcRef).setPos(id.getPos());
		((AFunctionRef)funcRef).setLine(id.getLine());
		((AFunctionRef)funcRef).setPosEnd(id.getPosEnd());
		((AFunctionRef)funcRef).setLineEnd(id.getLineEnd());
		// The end is taken from the last parameter only when there is one. Otherwise it is left to
		// the outer symbol below.
		PIlOperation funcCallOperation = new AFormalFuncCallIlOperation(funcRef, params);
		((AFormalFuncCallIlOperation)funcCallOperation).setPos(funcRef.getPos());
		((AFormalFuncCallIlOperation)funcCallOperation).setLine(funcRef.getLine());
		if(params != null && params.size() > 0)
		{
			((AFormalFuncCallIlOperation)funcCallOperation).setPosEnd(((TextNode) params.get(params.size() - 1)).getPosEnd());
			((AFormalFuncCallIlOperation)funcCallOperation).setLineEnd(((TextNode) params.get(params.size() - 1)).getLineEnd());
		}
		if(!(nodes4.get(0) instanceof LinkedList)){funcCallOperation.setPos(((TextNode)nodes4.get(0)).getPos());funcCallOperation.setLine(((TextNode)nodes4.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){funcCallOperation.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());funcCallOperation.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(funcCallOperation);
		return result;
	}

	/**
	 * Five symbols are popped. nodes5 is the function name and nodes2 the parameter list from the
	 * list rules.
	 */
	ArrayList buildFormalFuncCallWithArgs()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		ArrayList nodes2 = pop();
		pop();
		pop();
		ArrayList nodes5 = pop();
		LinkedList params = null;
		TTkIdentifier id = (TTkIdentifier) nodes5.get(0);
		AFunctionRef funcRef = new AFunctionRef(id);
		((AFunctionRef)funcRef).setPos(id.getPos());
		((AFunctionRef)funcRef).setLine(id.getLine());
		((AFunctionRef)funcRef).setPosEnd(id.getPosEnd());
		((AFunctionRef)funcRef).setLineEnd(id.getLineEnd());
		Object node = null;
		LinkedList nestedParams = (LinkedList) nodes2.get(0);
		if(nestedParams != null)
		{
			if(params == null)
			{
				params = nestedParams;
			}
			else
			{
				params.addAll(nestedParams);
			}
		}
		PIlOperation funcCallOperation = new AFormalFuncCallIlOperation(funcRef, params);
		((AFormalFuncCallIlOperation)funcCallOperation).setPos(funcRef.getPos());
		((AFormalFuncCallIlOperation)funcCallOperation).setLine(funcRef.getLine());
		if(params != null && params.size() > 0)
		{
			((AFormalFuncCallIlOperation)funcCallOperation).setPosEnd(((TextNode) params.get(params.size() - 1)).getPosEnd());
			((AFormalFuncCallIlOperation)funcCallOperation).setLineEnd(((TextNode) params.get(params.size() - 1)).getLineEnd());
		}
		if(!(nodes5.get(0) instanceof LinkedList)){funcCallOperation.setPos(((TextNode)nodes5.get(0)).getPos());funcCallOperation.setLine(((TextNode)nodes5.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){funcCallOperation.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());funcCallOperation.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(funcCallOperation);
		return result;
	}

	/**
	 * A null parameter gives a null list, not an empty one. Later list code must accept both.
	 */
	ArrayList singleParamList()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		LinkedList params = null;
		PIlParam param = (PIlParam) nodes1.get(0);
		if(param != null)
		{
			if(params == null)
			{
				params = new LinkedList();
			}
			params.add(param);
		}
		result.add(params);
		return result;
	}

	/**
	 * This handles a left-recursive list. The earlier parameters in nodes2 come first, and the new
	 * one from nodes1 is appended, which keeps source order. The popped list is extended in place.
	 */
	ArrayList appendParamToList()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		ArrayList nodes2 = pop();
		LinkedList params = null;
		Object node = null;
		LinkedList nestedParams = (LinkedList) nodes2.get(0);
		PIlParam param = (PIlParam) nodes1.get(0);
		if(nestedParams != null)
		{
			if(params == null)
			{
				params = nestedParams;
			}
			else
			{
				params.addAll(nestedParams);
			}
		}
		// If both the nested list and the parameter are null, the result entry is null.
		if(param != null)
		{
			if(params == null)
			{
				params = new LinkedList();
			}
			params.add(param);
		}
		result.add(params);
		return result;
	}

	/**
	 * Three symbols are popped. The parameter is the first one, and the middle symbol is dropped.
	 * The span runs from the parameter to the trailing symbol.
	 */
	ArrayList wrapParam()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		pop();
		ArrayList nodes3 = pop();
		PIlParam param = (PIlParam) nodes3.get(0);
		if(!(nodes3.get(0) instanceof LinkedList)){param.setPos(((TextNode)nodes3.get(0)).getPos());param.setLine(((TextNode)nodes3.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){param.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());param.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(param);
		return result;
	}

	/**
	 * This has the same shape as wrapParam. The first of three symbols is kept, and its end is
	 * extended to the last.
	 */
	ArrayList forwardParam()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		pop();
		ArrayList nodes3 = pop();
		PIlParam param = (PIlParam) nodes3.get(0);
		if(!(nodes3.get(0) instanceof LinkedList)){param.setPos(((TextNode)nodes3.get(0)).getPos());param.setLine(((TextNode)nodes3.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){param.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());param.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(param);
		return result;
	}

	/**
	 * The parameter comes from the first of two symbols, and its end is taken from the second.
	 */
	ArrayList passParam()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = pop();
		ArrayList nodes2 = pop();
		PIlParam param = (PIlParam) nodes2.get(0);
		if(!(nodes2.get(0) instanceof LinkedList)){param.setPos(((TextNode)nodes2.get(0)).getPos());param.setLine(((TextNode)nodes2.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){param.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());param.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(param);
		return result;
	}

}
