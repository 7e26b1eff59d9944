package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRef;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction helpers for the IL parameter and jump/return rules. Each method reads its symbols with
 * currentStateNodes() in a fixed order, keeps the ones it needs by position, and returns a
 * one-element list holding the built node or list.
 */
public class Parser
{
	ArrayList spanParam() {

		ArrayList result = new ArrayList();
		// Nothing new is built: the existing parameter node is only widened. Its start comes from
		// the second symbol read and its end from the first.
		ArrayList param1List = currentStateNodes();
		ArrayList param2List = currentStateNodes();
		final PIlParam node = (PIlParam) param2List.get(0);
			if (!(param2List.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) param2List.get(0)).getPos());
				node.setLine(((TextNode) param2List.get(0)).getLine());
			}			
			if (!(param1List.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) param1List.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) param1List.get(0)).getLineEnd());
			}
		result.add(node);
			
		return result;
	}
	
	/**
	 * Three symbols are read: operand, a discarded symbol and parameter name. The result is an
	 * input parameter with a single operand and no parameter list.
	 */
	ArrayList makeInputParam() {
		ArrayList result = new ArrayList();
		
		ArrayList ilOperandList = currentStateNodes();
		// This result is discarded, but the call must stay so that idList gets the third symbol
		// read. Removing or reordering any call shifts every later read.
		currentStateNodes();
		ArrayList idList = currentStateNodes();

		final LinkedList LIlParam = null;
		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier id=(TTkIdentifier)idList.get(0);
		AParamVariableReference refId = new AParamVariableReference( id );
			((AParamVariableReference) refId).setPos(id.getPos());
			((AParamVariableReference) refId).setLine(id.getLine());
			((AParamVariableReference) refId).setPosEnd(id.getPosEnd());
			((AParamVariableReference) refId).setLineEnd(id.getLineEnd());
		com.dravera.pas.hal.iec1131parsers.node.POperand ilOperand=(POperand) ilOperandList.get(0);
		final PIlParam node = new AInputIlParam( refId, ilOperand, LIlParam );
			((AInputIlParam) node).setPos(refId.getPos());
			((AInputIlParam) node).setLine(refId.getLine());
			if ((LIlParam != null) && (LIlParam.size() > 0)) {
				((AInputIlParam) node).setPosEnd( ((TextNode) LIlParam.get( LIlParam.size()-1 )).getPosEnd() );
				((AInputIlParam) node).setLineEnd( ((TextNode) LIlParam.get( LIlParam.size()-1 )).getLineEnd() );
			}
			// These blocks run after the child-based span is set and overwrite it, so the final
			// span always comes from the rule's own symbols. A symbol that is itself a LinkedList
			// carries no position and leaves the earlier value in place.
			if (!(idList.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) idList.get(0)).getPos());
				node.setLine(((TextNode) idList.get(0)).getLine());
			}			
			if (!(ilOperandList.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) ilOperandList.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) ilOperandList.get(0)).getLineEnd());
			}
		result.add(node);
			
		return result;
	}
	
	/**
	 * The parameter-list form of an input parameter: six symbols are read, and only the operand,
	 * the list and the name are kept.
	 */
	ArrayList makeInputParamWithList() {
		ArrayList result = new ArrayList();
		ArrayList ilOperandList = currentStateNodes();
		ArrayList paramList = currentStateNodes();
		// Three of the six symbols read here are discarded, but all six calls are needed to reach
		// idList.
		currentStateNodes();
		currentStateNodes();
		currentStateNodes();
		ArrayList idList = currentStateNodes();
		LinkedList LIlParam = null;
		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier id=(TTkIdentifier)idList.get(0);
		AParamVariableReference refId = new AParamVariableReference( id );
			((AParamVariableReference) refId).setPos(id.getPos());
			((AParamVariableReference) refId).setLine(id.getLine());
			((AParamVariableReference) refId).setPosEnd(id.getPosEnd());
			((AParamVariableReference) refId).setLineEnd(id.getLineEnd());
		// The parameter list is used by reference, not copied, so the new node shares it with
		// whatever produced it.
		final LinkedList paramNodes = (LinkedList) paramList.get(0);
		if (paramNodes != null) {
			if (LIlParam == null) {
				LIlParam = paramNodes;
			}
			else {
				LIlParam.addAll(paramNodes);
			}
		}
		// The list form carries no single operand. The parameters live in LIlParam, and the
		// operand slot stays null.
		com.dravera.pas.hal.iec1131parsers.node.POperand ilOperand = null;
		final PIlParam node = new AInputIlParam( refId, ilOperand, LIlParam );
			((AInputIlParam) node).setPos(refId.getPos());
			((AInputIlParam) node).setLine(refId.getLine());
			if ((LIlParam != null) && (LIlParam.size() > 0)) {
				((AInputIlParam) node).setPosEnd( ((TextNode) LIlParam.get( LIlParam.size()-1 )).getPosEnd() );
				((AInputIlParam) node).setLineEnd( ((TextNode) LIlParam.get( LIlParam.size()-1 )).getLineEnd() );
			}
			if (!(idList.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) idList.get(0)).getPos());
				node.setLine(((TextNode) idList.get(0)).getLine());
			}			
			// The end position is taken from the first symbol read, not from the last list entry,
			// whenever that symbol is a plain node.
			if (!(ilOperandList.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) ilOperandList.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) ilOperandList.get(0)).getLineEnd());
			}
		result.add(node);
			
		return result;
	}

	/**
	 * Four symbols are read: operand, a discarded symbol, parameter name and negation marker.
	 */
	ArrayList makeNoOutputParamFromVariable() {
		ArrayList result = new ArrayList();
		
		ArrayList ilOperandList = currentStateNodes();
		currentStateNodes();
		ArrayList idList = currentStateNodes();
		ArrayList negationList = currentStateNodes();
		
		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier id = (TTkIdentifier)idList.get(0);
		AParamVariableReference paramId = new AParamVariableReference( id );
		 ((AParamVariableReference) paramId).setPos(id.getPos());
		 ((AParamVariableReference) paramId).setLine(id.getLine());
		 ((AParamVariableReference) paramId).setPosEnd(id.getPosEnd());
		 ((AParamVariableReference) paramId).setLineEnd(id.getLineEnd());
		// In this variant the operand arrives as a bare identifier token. It is wrapped in a plain
		// variable reference with no further parts before it is used as the output target.
		id = (TTkIdentifier)ilOperandList.get(0);
		AVariableReference identifier = new AVariableReference( id, null, null );
			((AVariableReference) identifier).setPos(id.getPos());
			((AVariableReference) identifier).setLine(id.getLine());
			((AVariableReference) identifier).setPosEnd(id.getPosEnd());
			((AVariableReference) identifier).setLineEnd(id.getLineEnd());
		final PIlParam node = new ANoutputIlParam(paramId, (PVariableReference) identifier);
			((ANoutputIlParam) node).setPos(paramId.getPos());
			((ANoutputIlParam) node).setLine(paramId.getLine());
			((ANoutputIlParam) node).setPosEnd(((PVariableReference)identifier).getPosEnd());
			((ANoutputIlParam) node).setLineEnd(((PVariableReference)identifier).getLineEnd());
			// The span starts at the negation symbol, the fourth one read, not at the parameter
			// name, so it covers the whole parameter text.
			if (!(negationList.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) negationList.get(0)).getPos());
				node.setLine(((TextNode) negationList.get(0)).getLine());
			}			
			if (!(ilOperandList.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) ilOperandList.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) ilOperandList.get(0)).getLineEnd());
			}
		result.add(node);
			
		return result;
	
	}

	/**
	 * Same read order as makeNoOutputParamFromVariable, but the operand is expected to be a
	 * finished variable reference.
	 */
	ArrayList makeNoOutputParam() {
		ArrayList result = new ArrayList();
		
		ArrayList ilOperandList = currentStateNodes();
		currentStateNodes();
		ArrayList idList = currentStateNodes();
		ArrayList negationList = currentStateNodes();
		
		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier id = (TTkIdentifier)idList.get(0);
		AParamVariableReference paramId = new AParamVariableReference( id );
		 ((AParamVariableReference) paramId).setPos(id.getPos());
		 ((AParamVariableReference) paramId).setLine(id.getLine());
		 ((AParamVariableReference) paramId).setPosEnd(id.getPosEnd());
		 ((AParamVariableReference) paramId).setLineEnd(id.getLineEnd());
		// Unlike the FromVariable variant, the operand here must already be a PVariableReference.
		// An identifier token would fail this cast.
		final PIlParam node = new ANoutputIlParam(paramId, (PVariableReference) ilOperandList.get(0));
			((ANoutputIlParam) node).setPos(paramId.getPos());
			((ANoutputIlParam) node).setLine(paramId.getLine());
			((ANoutputIlParam) node).setPosEnd(((PVariableReference)ilOperandList.get(0)).getPosEnd());
			((ANoutputIlParam) node).setLineEnd(((PVariableReference)ilOperandList.get(0)).getLineEnd());
			if (!(negationList.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) negationList.get(0)).getPos());
				node.setLine(((TextNode) negationList.get(0)).getLine());
			}			
			if (!(ilOperandList.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) ilOperandList.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) ilOperandList.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}

	/**
	 * Three symbols are read: operand, a discarded symbol and parameter name. The span runs from
	 * the name to the operand.
	 */
	ArrayList makeOutputParamFromVariable() {
		ArrayList result = new ArrayList();
		
		ArrayList ilOperandList = currentStateNodes();
		currentStateNodes();
		ArrayList idList = currentStateNodes();
		
		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier id = (TTkIdentifier)idList.get(0);
		AParamVariableReference paramId = new AParamVariableReference( id );
		 ((AParamVariableReference) paramId).setPos(id.getPos());
		 ((AParamVariableReference) paramId).setLine(id.getLine());
		 ((AParamVariableReference) paramId).setPosEnd(id.getPosEnd());
		 ((AParamVariableReference) paramId).setLineEnd(id.getLineEnd());
		// The operand token is cast to TTkIdentifier, so this variant only accepts a bare
		// identifier as the output target.
		id = (TTkIdentifier)ilOperandList.get(0);
		AVariableReference identifier = new AVariableReference( id, null, null );
			((AVariableReference) identifier).setPos(id.getPos());
			((AVariableReference) identifier).setLine(id.getLine());
			((AVariableReference) identifier).setPosEnd(id.getPosEnd());
			((AVariableReference) identifier).setLineEnd(id.getLineEnd());
		final PIlParam node = new AOutputIlParam(paramId, (PVariableReference) identifier);
			((AOutputIlParam) node).setPos(paramId.getPos());
			((AOutputIlParam) node).setLine(paramId.getLine());
			((AOutputIlParam) node).setPosEnd(((PVariableReference)identifier).getPosEnd());
			((AOutputIlParam) node).setLineEnd(((PVariableReference)identifier).getLineEnd());
			if (!(idList.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) idList.get(0)).getPos());
				node.setLine(((TextNode) idList.get(0)).getLine());
			}			
			if (!(ilOperandList.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) ilOperandList.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) ilOperandList.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}

	/**
	 * Same read order as makeOutputParamFromVariable, but the operand is expected to be a finished
	 * variable reference.
	 */
	ArrayList makeOutputParam() {
		ArrayList result = new ArrayList();
		
		ArrayList ilOperandList = currentStateNodes();
		currentStateNodes();
		ArrayList idList = currentStateNodes();
		
		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier id = (TTkIdentifier)idList.get(0);
		AParamVariableReference paramId = new AParamVariableReference( id );
		 ((AParamVariableReference) paramId).setPos(id.getPos());
		 ((AParamVariableReference) paramId).setLine(id.getLine());
		 ((AParamVariableReference) paramId).setPosEnd(id.getPosEnd());
		 ((AParamVariableReference) paramId).setLineEnd(id.getLineEnd());
		// The operand must already be a PVariableReference. Any other node type fails the cast.
		final PIlParam node = new AOutputIlParam(paramId, (PVariableReference) ilOperandList.get(0));
			((AOutputIlParam) node).setPos(paramId.getPos());
			((AOutputIlParam) node).setLine(paramId.getLine());
			((AOutputIlParam) node).setPosEnd(((PVariableReference)ilOperandList.get(0)).getPosEnd());
			((AOutputIlParam) node).setLineEnd(((PVariableReference)ilOperandList.get(0)).getLineEnd());
			if (!(idList.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) idList.get(0)).getPos());
				node.setLine(((TextNode) idList.get(0)).getLine());
			}			
			if (!(ilOperandList.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) ilOperandList.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) ilOperandList.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}
	
	/**
	 * A single-token rule: the ret token supplies both the start and the end of the node.
	 */
	ArrayList makeRetOperation() {
		ArrayList result = new ArrayList();
		
		ArrayList retToken = currentStateNodes();
		
		final PIlOperation node = new ARetIlOperation();
			if (!(retToken.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) retToken.get(0)).getPos());
				node.setLine(((TextNode) retToken.get(0)).getLine());
			}			
			if (!(retToken.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) retToken.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) retToken.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}
	
	/**
	 * A single-token rule: the retc token supplies both the start and the end of the node.
	 */
	ArrayList makeRetcOperation() {
		ArrayList result = new ArrayList();
		
		ArrayList retcToken = currentStateNodes();
		
		final PIlOperation node = new ARetcIlOperation();
			if (!(retcToken.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) retcToken.get(0)).getPos());
				node.setLine(((TextNode) retcToken.get(0)).getLine());
			}			
			if (!(retcToken.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) retcToken.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) retcToken.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}
	
	/**
	 * A single-token rule: the retcn token supplies both the start and the end of the node.
	 */
	ArrayList makeRetcnOperation() {
		ArrayList result = new ArrayList();
		
		ArrayList retcnToken = currentStateNodes();
		
		final PIlOperation node = new ARetcnIlOperation();
			if (!(retcnToken.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) retcnToken.get(0)).getPos());
				node.setLine(((TextNode) retcnToken.get(0)).getLine());
			}			
			if (!(retcnToken.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) retcnToken.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) retcnToken.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}
	
	/**
	 * The first symbol read is the label name and the second is the jump keyword. The node spans
	 * from the keyword to the end of the label.
	 */
	ArrayList makeJmpOperation() {
		ArrayList result = new ArrayList();
		
		ArrayList identifier = currentStateNodes();
		ArrayList jmpToken = currentStateNodes();
		
		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier refid=(TTkIdentifier)identifier.get(0);
		ALabelRef labelRefId = new ALabelRef(refid);
			((ALabelRef) labelRefId).setPos(refid.getPos());
			((ALabelRef) labelRefId).setLine(refid.getLine());
			((ALabelRef) labelRefId).setPosEnd(refid.getPosEnd());
			((ALabelRef) labelRefId).setLineEnd(refid.getLineEnd());
		final PIlOperation node = new AJmpIlOperation(labelRefId);
			((AJmpIlOperation) node).setPos(labelRefId.getPos());
			((AJmpIlOperation) node).setLine(labelRefId.getLine());
			((AJmpIlOperation) node).setPosEnd(labelRefId.getPosEnd());
			((AJmpIlOperation) node).setLineEnd(labelRefId.getLineEnd());
			// Moves the start back from the label to the jump keyword. The end stays at the label
			// token.
			if (!(jmpToken.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) jmpToken.get(0)).getPos());
				node.setLine(((TextNode) jmpToken.get(0)).getLine());
			}			
			if (!(identifier.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) identifier.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) identifier.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}
	
	/**
	 * Same shape as makeJmpOperation: the label comes first in read order and the jmpc keyword
	 * second.
	 */
	ArrayList makeJmpcOperation() {
		ArrayList result = new ArrayList();
		
		ArrayList identifier = currentStateNodes();
		ArrayList jmpcToken = currentStateNodes();

		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier refid=(TTkIdentifier)identifier.get(0);
		ALabelRef labelRefId = new ALabelRef(refid);
			((ALabelRef) labelRefId).setPos(refid.getPos());
			((ALabelRef) labelRefId).setLine(refid.getLine());
			((ALabelRef) labelRefId).setPosEnd(refid.getPosEnd());
			((ALabelRef) labelRefId).setLineEnd(refid.getLineEnd());
		final PIlOperation node = new AJmpcIlOperation(labelRefId);
			((AJmpcIlOperation) node).setPos(labelRefId.getPos());
			((AJmpcIlOperation) node).setLine(labelRefId.getLine());
			((AJmpcIlOperation) node).setPosEnd(labelRefId.getPosEnd());
			((AJmpcIlOperation) node).setLineEnd(labelRefId.getLineEnd());
			if (!(jmpcToken.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) jmpcToken.get(0)).getPos());
				node.setLine(((TextNode) jmpcToken.get(0)).getLine());
			}
			if (!(identifier.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) identifier.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) identifier.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}

	/**
	 * Same shape as makeJmpOperation: the label comes first in read order and the jmpcn keyword
	 * second.
	 */
	ArrayList makeJmpcnOperation() {
		ArrayList result = new ArrayList();
		
		ArrayList identifier = currentStateNodes();
		ArrayList jmpcnToken = currentStateNodes();

		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier refid=(TTkIdentifier)identifier.get(0);
		ALabelRef labelRefId = new ALabelRef(refid);
			((ALabelRef) labelRefId).setPos(refid.getPos());
			((ALabelRef) labelRefId).setLine(refid.getLine());
			((ALabelRef) labelRefId).setPosEnd(refid.getPosEnd());
			((ALabelRef) labelRefId).setLineEnd(refid.getLineEnd());
		final PIlOperation node = new AJmpcnIlOperation(labelRefId);
			((AJmpcnIlOperation) node).setPos(labelRefId.getPos());
			((AJmpcnIlOperation) node).setLine(labelRefId.getLine());
			((AJmpcnIlOperation) node).setPosEnd(labelRefId.getPosEnd());
			((AJmpcnIlOperation) node).setLineEnd(labelRefId.getLineEnd());
			if (!(jmpcnToken.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) jmpcnToken.get(0)).getPos());
				node.setLine(((TextNode) jmpcnToken.get(0)).getLine());
			}
			if (!(identifier.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) identifier.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) identifier.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}

	/**
	 * Of the four symbols read, only the second holds the parameter list. The result may be null,
	 * and a non-null result is the same list object that was read.
	 */
	ArrayList wrapParamList() {
		ArrayList result = new ArrayList();
		
		currentStateNodes();
		ArrayList pList = currentStateNodes();
		currentStateNodes();
		currentStateNodes();
		
		final LinkedList ilParamList = (LinkedList) pList.get(0);
		LinkedList<PIlParam> pL1 = null;
		if (ilParamList != null) {
			if (pL1 == null) {
				pL1 = ilParamList;
			}
			else {
				pL1.addAll(ilParamList);
			}
		}
		result.add(pL1);
			return result;
	}

	/**
	 * A null parameter yields a null list rather than an empty one. Callers such as prependParam
	 * rely on null to mean "nothing to add".
	 */
	ArrayList wrapParam2() {
		ArrayList result = new ArrayList();
		
		ArrayList p = currentStateNodes();
		
		LinkedList ilParamList = null;
		final PIlParam ilParam = (PIlParam) p.get(0);
		if (ilParam != null) {
			if (ilParamList == null) {
				ilParamList = new LinkedList();
			}
			ilParamList.add(ilParam);
		}
		result.add(ilParamList);
			return result;
	}
	
	/**
	 * Puts the single parameter in front of the list, e.g. A and [B, C] give [A, B, C]. If the
	 * parameter is null, the incoming list object itself is returned. If both are null, the result
	 * is null rather than an empty list.
	 */
	ArrayList prependParam() {
		ArrayList result = new ArrayList();
		
		ArrayList ilParamList = currentStateNodes();
		currentStateNodes();
		ArrayList ilParam = currentStateNodes();
		
		LinkedList result2 = null;
		final PIlParam node1 = (PIlParam) ilParam.get(0);
		final LinkedList ilParamList2 = (LinkedList) ilParamList.get(0);
		if (node1 != null) {
			if (result2 == null) {
				result2 = new LinkedList();
			}
			result2.add(node1);
		}
		if (ilParamList2 != null) {
			if (result2 == null) {
				result2 = ilParamList2;
			}
			else {
				result2.addAll(ilParamList2);
			}
		}
		result.add(result2);
			return result;
	}
	
	/**
	 * Wraps a boolean literal three times, as literal, constant operand and parameter, and every
	 * layer gets the literal's span.
	 */
	ArrayList makeBoolConstantParam() {
		ArrayList result = new ArrayList();
		
		ArrayList boolValue = currentStateNodes();
		
		com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral p = (PBoolLiteral)boolValue.get(0);
		ABooleanConstant llBool = new ABooleanConstant( p );
			((ABooleanConstant) llBool).setPos(p.getPos());
			((ABooleanConstant) llBool).setLine(p.getLine());
			((ABooleanConstant) llBool).setPosEnd(p.getPosEnd());
			((ABooleanConstant) llBool).setLineEnd(p.getLineEnd());
		AConstantOperand constOperand = new AConstantOperand( llBool );
			((AConstantOperand) constOperand).setPos(llBool.getPos());
			((AConstantOperand) constOperand).setLine(llBool.getLine());
			((AConstantOperand) constOperand).setPosEnd(llBool.getPosEnd());
			((AConstantOperand) constOperand).setLineEnd(llBool.getLineEnd());
		PIlParam ilParam = new AIlParam( constOperand );
			((AIlParam) ilParam).setPos(constOperand.getPos());
			((AIlParam) ilParam).setLine(constOperand.getLine());
			((AIlParam) ilParam).setPosEnd(constOperand.getPosEnd());
			((AIlParam) ilParam).setLineEnd(constOperand.getLineEnd());
			// The outer parameter already has the literal's span, so these blocks set the same
			// values again.
			if (!(boolValue.get(0) instanceof LinkedList)) {
				ilParam.setPos(((TextNode) boolValue.get(0)).getPos());
				ilParam.setLine(((TextNode) boolValue.get(0)).getLine());
			}			
			if (!(boolValue.get(0) instanceof LinkedList)) {
				ilParam.setPosEnd(((TextNode) boolValue.get(0)).getPosEnd());
				ilParam.setLineEnd(((TextNode) boolValue.get(0)).getLineEnd());
			}
		result.add(ilParam);
			return result;
	}
}
