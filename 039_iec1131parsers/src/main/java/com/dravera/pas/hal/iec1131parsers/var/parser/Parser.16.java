package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Raw ArrayList and LinkedList are used throughout, so the unchecked warnings from add and addAll
 * are silenced for the whole class.
 */
@SuppressWarnings("unchecked")
public class Parser {

	// Elements are popped in reverse order: the first popped list holds the last symbol of the rule.
	ArrayList buildDateAndTimeVariable() {
		ArrayList result = new ArrayList();
		ArrayList endList = currentStack();
		// These two results are thrown away, but the pops must stay. Dropping one would make the
		// next pop return the wrong element instead of the name list.
		currentStack();
		currentStack();
		ArrayList nameList = currentStack();
		LinkedList names = null;
		// No token list is collected; the constructor always receives null for it.
		List tokens = null;
		LinkedList nameNodes = (LinkedList) nameList.get(0);
		if (nameNodes != null) {
			// names is always null at this point, so the popped list itself becomes the name list.
			// The node gets that same list object.
			if (names == null) {
				names = nameNodes;
			} else {
				names.addAll(nameNodes);
			}
		}
		PVariable variable = new ASafeDateAndTimeVariable(names, null, null, tokens, null, null);
		// A null or empty name list leaves the start unset here. The span then comes only from the
		// checks further down.
		if (names != null && names.size() > 0) {
			((ASafeDateAndTimeVariable) variable).setPos(((TextNode) names.get(0)).getPos());
			((ASafeDateAndTimeVariable) variable).setLine(((TextNode) names.get(0)).getLine());
		}
		if (names != null && names.size() > 0) {
			((ASafeDateAndTimeVariable) variable).setPosEnd(((TextNode) names.get(names.size() - 1)).getPosEnd());
			((ASafeDateAndTimeVariable) variable).setLineEnd(((TextNode) names.get(names.size() - 1)).getLineEnd());
		}
		// This runs after the name-based span, so it wins. It only applies when the popped name
		// element is a single node rather than a list.
		if (!(nameList.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nameList.get(0)).getPos());
			variable.setLine(((TextNode) nameList.get(0)).getLine());
		}
		// The end moves to the last popped element, the token closing the declaration, so the node
		// covers the whole declaration and not just its names. Example: names a at 0..1 and b at
		// 3..4 with a closing token ending at 20 give a node from 0 to 20.
		if (!(endList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
		}
		// Every builder returns a one-element list holding the new node.
		result.add(variable);
		return result;
	}

	/**
	 * Pops five elements: the end token, the constant, two unused symbols and the name list. The
	 * constant is passed to the node.
	 */
	ArrayList buildDateAndTimeVariableWithInit() {
		ArrayList result = new ArrayList();
		ArrayList endList = currentStack();
		ArrayList constantList = currentStack();
		currentStack();
		currentStack();
		ArrayList nameList = currentStack();
		LinkedList names = null;
		List tokens = null;
		LinkedList nameNodes = (LinkedList) nameList.get(0);
		if (nameNodes != null) {
			if (names == null) {
				names = nameNodes;
			} else {
				names.addAll(nameNodes);
			}
		}
		PConstant constant = (PConstant) constantList.get(0);
		PVariable variable = new ASafeDateAndTimeVariable(names, constant, null, tokens, null, null);
		if (names != null && names.size() > 0) {
			((ASafeDateAndTimeVariable) variable).setPos(((TextNode) names.get(0)).getPos());
			((ASafeDateAndTimeVariable) variable).setLine(((TextNode) names.get(0)).getLine());
		}
		if (names != null && names.size() > 0) {
			((ASafeDateAndTimeVariable) variable).setPosEnd(((TextNode) names.get(names.size() - 1)).getPosEnd());
			((ASafeDateAndTimeVariable) variable).setLineEnd(((TextNode) names.get(names.size() - 1)).getLineEnd());
		}
		if (!(nameList.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nameList.get(0)).getPos());
			variable.setLine(((TextNode) nameList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	/**
	 * The body is the same as buildDateAndTimeVariable and pops the same four elements.
	 */
	ArrayList buildDateAndTimeVariableAlt() {
		ArrayList result = new ArrayList();
		ArrayList endList = currentStack();
		currentStack();
		currentStack();
		ArrayList nameList = currentStack();
		LinkedList names = null;
		List tokens = null;
		LinkedList nameNodes = (LinkedList) nameList.get(0);
		if (nameNodes != null) {
			if (names == null) {
				names = nameNodes;
			} else {
				names.addAll(nameNodes);
			}
		}
		PVariable variable = new ASafeDateAndTimeVariable(names, null, null, tokens, null, null);
		if (names != null && names.size() > 0) {
			((ASafeDateAndTimeVariable) variable).setPos(((TextNode) names.get(0)).getPos());
			((ASafeDateAndTimeVariable) variable).setLine(((TextNode) names.get(0)).getLine());
		}
		if (names != null && names.size() > 0) {
			((ASafeDateAndTimeVariable) variable).setPosEnd(((TextNode) names.get(names.size() - 1)).getPosEnd());
			((ASafeDateAndTimeVariable) variable).setLineEnd(((TextNode) names.get(names.size() - 1)).getLineEnd());
		}
		if (!(nameList.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nameList.get(0)).getPos());
			variable.setLine(((TextNode) nameList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	/**
	 * The body is the same as buildDateAndTimeVariableWithInit and pops the same five elements.
	 */
	ArrayList buildDateAndTimeVariableWithInitAlt() {
		ArrayList result = new ArrayList();
		ArrayList endList = currentStack();
		ArrayList constantList = currentStack();
		currentStack();
		currentStack();
		ArrayList nameList = currentStack();
		LinkedList names = null;
		List tokens = null;
		LinkedList nameNodes = (LinkedList) nameList.get(0);
		if (nameNodes != null) {
			if (names == null) {
				names = nameNodes;
			} else {
				names.addAll(nameNodes);
			}
		}
		PConstant constant = (PConstant) constantList.get(0);
		PVariable variable = new ASafeDateAndTimeVariable(names, constant, null, tokens, null, null);
		if (names != null && names.size() > 0) {
			((ASafeDateAndTimeVariable) variable).setPos(((TextNode) names.get(0)).getPos());
			((ASafeDateAndTimeVariable) variable).setLine(((TextNode) names.get(0)).getLine());
		}
		if (names != null && names.size() > 0) {
			((ASafeDateAndTimeVariable) variable).setPosEnd(((TextNode) names.get(names.size() - 1)).getPosEnd());
			((ASafeDateAndTimeVariable) variable).setLineEnd(((TextNode) names.get(names.size() - 1)).getLineEnd());
		}
		if (!(nameList.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nameList.get(0)).getPos());
			variable.setLine(((TextNode) nameList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	/**
	 * Pops the end token, two unused symbols and the name list, and builds an ASafeTimeVariable
	 * with no constant.
	 */
	ArrayList buildTimeVariable() {
		ArrayList result = new ArrayList();
		ArrayList endList = currentStack();
		currentStack();
		currentStack();
		ArrayList nameList = currentStack();
		LinkedList names = null;
		List tokens = null;
		LinkedList nameNodes = (LinkedList) nameList.get(0);
		if (nameNodes != null) {
			if (names == null) {
				names = nameNodes;
			} else {
				names.addAll(nameNodes);
			}
		}
		PVariable variable = new ASafeTimeVariable(names, null, null, tokens, null, null);
		if (names != null && names.size() > 0) {
			((ASafeTimeVariable) variable).setPos(((TextNode) names.get(0)).getPos());
			((ASafeTimeVariable) variable).setLine(((TextNode) names.get(0)).getLine());
		}
		if (names != null && names.size() > 0) {
			((ASafeTimeVariable) variable).setPosEnd(((TextNode) names.get(names.size() - 1)).getPosEnd());
			((ASafeTimeVariable) variable).setLineEnd(((TextNode) names.get(names.size() - 1)).getLineEnd());
		}
		if (!(nameList.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nameList.get(0)).getPos());
			variable.setLine(((TextNode) nameList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	/**
	 * Pops the end token, the constant, two unused symbols and the name list. The constant is
	 * passed to the ASafeTimeVariable.
	 */
	ArrayList buildTimeVariableWithInit() {
		ArrayList result = new ArrayList();
		ArrayList endList = currentStack();
		ArrayList constantList = currentStack();
		currentStack();
		currentStack();
		ArrayList nameList = currentStack();
		LinkedList names = null;
		List tokens = null;
		LinkedList nameNodes = (LinkedList) nameList.get(0);
		if (nameNodes != null) {
			if (names == null) {
				names = nameNodes;
			} else {
				names.addAll(nameNodes);
			}
		}
		PConstant constant = (PConstant) constantList.get(0);
		PVariable variable = new ASafeTimeVariable(names, constant, null, tokens, null, null);
		if (names != null && names.size() > 0) {
			((ASafeTimeVariable) variable).setPos(((TextNode) names.get(0)).getPos());
			((ASafeTimeVariable) variable).setLine(((TextNode) names.get(0)).getLine());
		}
		if (names != null && names.size() > 0) {
			((ASafeTimeVariable) variable).setPosEnd(((TextNode) names.get(names.size() - 1)).getPosEnd());
			((ASafeTimeVariable) variable).setLineEnd(((TextNode) names.get(names.size() - 1)).getLineEnd());
		}
		if (!(nameList.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nameList.get(0)).getPos());
			variable.setLine(((TextNode) nameList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	/**
	 * Pops the end token, the value list, one unused symbol and the name list. The values become
	 * an enumerated type attached to the variable, with no value reference.
	 */
	ArrayList buildEnumVariable() {
		ArrayList result = new ArrayList();
		ArrayList endList = currentStack();
		ArrayList valuesList = currentStack();
		currentStack();
		ArrayList nameList = currentStack();
		LinkedList names = null;
		List tokens = null;
		LinkedList nameNodes = (LinkedList) nameList.get(0);
		if (nameNodes != null) {
			if (names == null) {
				names = nameNodes;
			} else {
				names.addAll(nameNodes);
			}
		}
		LinkedList values = null;
		LinkedList valueNodes = (LinkedList) valuesList.get(0);
		if (valueNodes != null) {
			if (values == null) {
				values = valueNodes;
			} else {
				values.addAll(valueNodes);
			}
		}
		// The type spans from its first value to its last. With no values it gets no position.
		AEnumeratedType type = new AEnumeratedType(values, null, null);
		if (values != null && values.size() > 0) {
			((AEnumeratedType) type).setPos(((TextNode) values.get(0)).getPos());
			((AEnumeratedType) type).setLine(((TextNode) values.get(0)).getLine());
		}
		if (values != null && values.size() > 0) {
			((AEnumeratedType) type).setPosEnd(((TextNode) values.get(values.size() - 1)).getPosEnd());
			((AEnumeratedType) type).setLineEnd(((TextNode) values.get(values.size() - 1)).getLineEnd());
		}
		PVariable variable = new AEnumVariable(names, type, null, null, tokens, null, null);
		if (names != null && names.size() > 0) {
			((AEnumVariable) variable).setPos(((TextNode) names.get(0)).getPos());
			((AEnumVariable) variable).setLine(((TextNode) names.get(0)).getLine());
		}
		if (names != null && names.size() > 0) {
			((AEnumVariable) variable).setPosEnd(((TextNode) names.get(names.size() - 1)).getPosEnd());
			((AEnumVariable) variable).setLineEnd(((TextNode) names.get(names.size() - 1)).getLineEnd());
		}
		if (!(nameList.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nameList.get(0)).getPos());
			variable.setLine(((TextNode) nameList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	/**
	 * Like buildEnumVariable, but it also pops an enumerated value reference between the end token
	 * and the values. The reference is handed to the variable.
	 */
	ArrayList buildEnumVariableWithValue() {
		ArrayList result = new ArrayList();
		ArrayList endList = currentStack();
		ArrayList refList = currentStack();
		ArrayList valuesList = currentStack();
		currentStack();
		ArrayList nameList = currentStack();
		LinkedList names = null;
		List tokens = null;
		LinkedList nameNodes = (LinkedList) nameList.get(0);
		if (nameNodes != null) {
			if (names == null) {
				names = nameNodes;
			} else {
				names.addAll(nameNodes);
			}
		}
		LinkedList values = null;
		LinkedList valueNodes = (LinkedList) valuesList.get(0);
		if (valueNodes != null) {
			if (values == null) {
				values = valueNodes;
			} else {
				values.addAll(valueNodes);
			}
		}
		AEnumeratedType type = new AEnumeratedType(values, null, null);
		if (values != null && values.size() > 0) {
			((AEnumeratedType) type).setPos(((TextNode) values.get(0)).getPos());
			((AEnumeratedType) type).setLine(((TextNode) values.get(0)).getLine());
		}
		if (values != null && values.size() > 0) {
			((AEnumeratedType) type).setPosEnd(((TextNode) values.get(values.size() - 1)).getPosEnd());
			((AEnumeratedType) type).setLineEnd(((TextNode) values.get(values.size() - 1)).getLineEnd());
		}
		PEnumeratedValueRef ref = (PEnumeratedValueRef) refList.get(0);
		PVariable variable = new AEnumVariable(names, type, ref, null, tokens, null, null);
		if (names != null && names.size() > 0) {
			((AEnumVariable) variable).setPos(((TextNode) names.get(0)).getPos());
			((AEnumVariable) variable).setLine(((TextNode) names.get(0)).getLine());
		}
		if (names != null && names.size() > 0) {
			((AEnumVariable) variable).setPosEnd(((TextNode) names.get(names.size() - 1)).getPosEnd());
			((AEnumVariable) variable).setLineEnd(((TextNode) names.get(names.size() - 1)).getLineEnd());
		}
		if (!(nameList.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nameList.get(0)).getPos());
			variable.setLine(((TextNode) nameList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	/**
	 * Pops the end token, the subrange specification, one unused symbol and the name list.
	 */
	ArrayList buildSubrangeVariable() {
		ArrayList result = new ArrayList();
		ArrayList endList = currentStack();
		ArrayList initList = currentStack();
		currentStack();
		ArrayList nameList = currentStack();
		LinkedList names = null;
		List tokens = null;
		LinkedList nameNodes = (LinkedList) nameList.get(0);
		if (nameNodes != null) {
			if (names == null) {
				names = nameNodes;
			} else {
				names.addAll(nameNodes);
			}
		}
		// init is dereferenced below without a null check, so this popped element must be a
		// non-null PSubrangeSpecInit.
		PSubrangeSpecInit init = (PSubrangeSpecInit) initList.get(0);
		// The type takes exactly the span of its specification.
		ASubrangeType type = new ASubrangeType(init, null, null);
		((ASubrangeType) type).setPos(init.getPos());
		((ASubrangeType) type).setLine(init.getLine());
		((ASubrangeType) type).setPosEnd(init.getPosEnd());
		((ASubrangeType) type).setLineEnd(init.getLineEnd());
		PVariable variable = new ASubrangeVariable(names, type, null, null, tokens, null, null);
		if (names != null && names.size() > 0) {
			((ASubrangeVariable) variable).setPos(((TextNode) names.get(0)).getPos());
			((ASubrangeVariable) variable).setLine(((TextNode) names.get(0)).getLine());
		}
		if (names != null && names.size() > 0) {
			((ASubrangeVariable) variable).setPosEnd(((TextNode) names.get(names.size() - 1)).getPosEnd());
			((ASubrangeVariable) variable).setLineEnd(((TextNode) names.get(names.size() - 1)).getLineEnd());
		}
		if (!(nameList.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nameList.get(0)).getPos());
			variable.setLine(((TextNode) nameList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	/**
	 * Pops the end token, the constant, the subrange specification, one unused symbol and the name
	 * list.
	 */
	ArrayList buildSubrangeVariableWithInit() {
		ArrayList result = new ArrayList();
		ArrayList endList = currentStack();
		ArrayList constantList = currentStack();
		ArrayList initList = currentStack();
		currentStack();
		ArrayList nameList = currentStack();
		LinkedList names = null;
		List tokens = null;
		LinkedList nameNodes = (LinkedList) nameList.get(0);
		if (nameNodes != null) {
			if (names == null) {
				names = nameNodes;
			} else {
				names.addAll(nameNodes);
			}
		}
		PSubrangeSpecInit init = (PSubrangeSpecInit) initList.get(0);
		ASubrangeType type = new ASubrangeType(init, null, null);
		((ASubrangeType) type).setPos(init.getPos());
		((ASubrangeType) type).setLine(init.getLine());
		((ASubrangeType) type).setPosEnd(init.getPosEnd());
		((ASubrangeType) type).setLineEnd(init.getLineEnd());
		PConstant constant = (PConstant) constantList.get(0);
		PVariable variable = new ASubrangeVariable(names, type, constant, null, tokens, null, null);
		if (names != null && names.size() > 0) {
			((ASubrangeVariable) variable).setPos(((TextNode) names.get(0)).getPos());
			((ASubrangeVariable) variable).setLine(((TextNode) names.get(0)).getLine());
		}
		if (names != null && names.size() > 0) {
			((ASubrangeVariable) variable).setPosEnd(((TextNode) names.get(names.size() - 1)).getPosEnd());
			((ASubrangeVariable) variable).setLineEnd(((TextNode) names.get(names.size() - 1)).getLineEnd());
		}
		if (!(nameList.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nameList.get(0)).getPos());
			variable.setLine(((TextNode) nameList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	/**
	 * Pops the end token, the array specification, one unused symbol and the name list.
	 */
	ArrayList buildArrayVariable() {
		ArrayList result = new ArrayList();
		ArrayList endList = currentStack();
		ArrayList initList = currentStack();
		currentStack();
		ArrayList nameList = currentStack();
		LinkedList names = null;
		List tokens = null;
		LinkedList nameNodes = (LinkedList) nameList.get(0);
		if (nameNodes != null) {
			if (names == null) {
				names = nameNodes;
			} else {
				names.addAll(nameNodes);
			}
		}
		// As with subranges, init must be non-null, because its position is copied without a
		// check.
		PArraySpecInit init = (PArraySpecInit) initList.get(0);
		// Only the specification is supplied; the first constructor argument stays null.
		AArrayType type = new AArrayType(null, init);
		((AArrayType) type).setPos(init.getPos());
		((AArrayType) type).setLine(init.getLine());
		((AArrayType) type).setPosEnd(init.getPosEnd());
		((AArrayType) type).setLineEnd(init.getLineEnd());
		PVariable variable = new AArrayVariable(names, type, null, tokens, null, null);
		if (names != null && names.size() > 0) {
			((AArrayVariable) variable).setPos(((TextNode) names.get(0)).getPos());
			((AArrayVariable) variable).setLine(((TextNode) names.get(0)).getLine());
		}
		if (names != null && names.size() > 0) {
			((AArrayVariable) variable).setPosEnd(((TextNode) names.get(names.size() - 1)).getPosEnd());
			((AArrayVariable) variable).setLineEnd(((TextNode) names.get(names.size() - 1)).getLineEnd());
		}
		if (!(nameList.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nameList.get(0)).getPos());
			variable.setLine(((TextNode) nameList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	/**
	 * Wraps one popped identifier in a new LinkedList. This is the shape the variable builders
	 * expect when they cast the name element to LinkedList.
	 */
	ArrayList buildIdentifierList() {
		ArrayList result = new ArrayList();
		ArrayList consumedStackElementList = currentStack();
		LinkedList ll = null;
		TTkIdentifier identifier = (TTkIdentifier) consumedStackElementList.get(0);
		// A null identifier leaves ll null, so the result holds null rather than an empty list.
		// The builders skip it through their own null check.
		if (identifier != null) {
			if (ll == null) {
				ll = new LinkedList();
			}
			ll.add(identifier);
		}
		// For identifier x the result is a one-element list whose single entry is the list [x].
		result.add(ll);
		return result;
	}
}
