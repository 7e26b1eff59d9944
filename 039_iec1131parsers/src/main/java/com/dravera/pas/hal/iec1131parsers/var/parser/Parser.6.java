package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

// Reductions that build typed variable nodes from three popped stack entries:
// the identifier comes from the last one, the end position from the first one.
public class Parser
{
	/**
	 * Builds an ASafeByteVariable from three stack entries taken in call order. The start position
	 * and line come from the identifier in the third entry, and the end comes from the first
	 * entry. The result list always holds exactly one node, the new variable.
	 */
	ArrayList parseSafeByteVariable()
	{
		ArrayList nodeArrayList1 = new ArrayList();
		// The first call gives the entry whose end position becomes the node's end.
		ArrayList nodeArrayList2 = this.currentStack();
		// The middle entry's value is never used. The call stays so that the third call still
		// returns the entry for the first symbol of the rule.
		this.currentStack();
		// The third call gives the identifier entry, which supplies the node's start.
		ArrayList nodeArrayList4 = this.currentStack();
		Object e;
		LinkedList e2 = null;
		List e3 = null ;
		// Each popped entry must hold at least one element; an empty list throws
		// IndexOutOfBoundsException here.
		e = (Object) nodeArrayList4.get(0);
		if (e != null) {
			if (e2 == null) {
				e2 = new LinkedList();
			}
			// The entry must be a TTkIdentifier; any other non-null type throws ClassCastException
			// before the node is built.
			e2.add((TTkIdentifier) e);
		}
		// e3 is always null. The node gets the one-element identifier list, or null, in its first
		// slot and null in every other slot.
		PVariable e4 = new ASafeByteVariable(e2, null, null,
				e3, null, null);
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeByteVariable) e4).setPos(((TextNode) e2
					.get(0)).getPos());
			((ASafeByteVariable) e4).setLine(((TextNode) e2
					.get(0)).getLine());
		}
		// e2 never holds more than one element, so get(e2.size() - 1) is get(0), the same
		// identifier. With size 1, the index is 1 - 1 = 0. The start and end therefore both come
		// from one token until line 69 widens the end.
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeByteVariable) e4)
					.setPosEnd(
							((TextNode) e2.get(e2.size() - 1))
									.getPosEnd());
			((ASafeByteVariable) e4)
					.setLineEnd(
							((TextNode) e2.get(e2.size() - 1))
									.getLineEnd());
		}
		// This writes the same start values the block at line 47 already set, because e2.get(0) is
		// this same object. A null entry is not a LinkedList either, so it reaches the cast below
		// and throws NullPointerException; the entry must therefore be non-null even though line
		// 39 tolerates null.
		if (!(nodeArrayList4.get(0) instanceof LinkedList)) {
			e4.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
			e4.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
		}
		// This runs after the block at line 54 on purpose. It replaces the identifier's end with
		// the end of the first popped entry, so the node's span reaches the last symbol of the
		// reduction. If the order were swapped, the end would fall back to the identifier's own
		// end. When that entry is a LinkedList, nothing is replaced and the identifier's end
		// stays.
		if (!(nodeArrayList2.get(0) instanceof LinkedList)) {
			e4.setPosEnd(((TextNode) nodeArrayList2.get(0))
					.getPosEnd());
			e4.setLineEnd(((TextNode) nodeArrayList2.get(0))
					.getLineEnd());
		}
		// Exactly one node goes into the result, whatever the inputs were.
		nodeArrayList1.add(e4);
		return nodeArrayList1;
	}

	/**
	 * Same steps and preconditions as parseSafeByteVariable, building an ASafeWordVariable.
	 */
	ArrayList parseSafeWordVariable()
	{
		ArrayList nodeArrayList1 = new ArrayList();
		ArrayList nodeArrayList2 = this.currentStack();
		this.currentStack();
		ArrayList nodeArrayList4 = this.currentStack();
		Object e;
		LinkedList e2 = null;
		List e3 = null ;
		e = (Object) nodeArrayList4.get(0);
		if (e != null) {
			if (e2 == null) {
				e2 = new LinkedList();
			}
			e2.add((TTkIdentifier) e);
		}
		PVariable e4 = new ASafeWordVariable(e2, null,
				null, e3, null, null);
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeWordVariable) e4).setPos(((TextNode) e2
					.get(0)).getPos());
			((ASafeWordVariable) e4).setLine(((TextNode) e2
					.get(0)).getLine());
		}
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeWordVariable) e4)
					.setPosEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getPosEnd());
			((ASafeWordVariable) e4)
					.setLineEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getLineEnd());
		}
		if (!(nodeArrayList4.get(0) instanceof LinkedList)) {
			e4.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
			e4.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
		}
		// Must run after line 104 so the end comes from the first popped entry rather than the
		// identifier.
		if (!(nodeArrayList2.get(0) instanceof LinkedList)) {
			e4.setPosEnd(((TextNode) nodeArrayList2.get(0))
					.getPosEnd());
			e4.setLineEnd(((TextNode) nodeArrayList2.get(0))
					.getLineEnd());
		}
		nodeArrayList1.add(e4);
		return nodeArrayList1;
	}

	/**
	 * Same steps and preconditions as parseSafeByteVariable, building an ASafeDwordVariable.
	 */
	ArrayList parseSafeDwordVariable()
	{
		ArrayList nodeArrayList1 = new ArrayList();
		ArrayList nodeArrayList2 = this.currentStack();
		this.currentStack();
		ArrayList nodeArrayList4 = this.currentStack();
		Object e;
		LinkedList e2 = null;
		List e3 = null ;
		e = (Object) nodeArrayList4.get(0);
		if (e != null) {
			if (e2 == null) {
				e2 = new LinkedList();
			}
			e2.add((TTkIdentifier) e);
		}
		PVariable e4 = new ASafeDwordVariable(e2, null,
				null, e3, null, null);
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeDwordVariable) e4).setPos(((TextNode) e2
					.get(0)).getPos());
			((ASafeDwordVariable) e4).setLine(((TextNode) e2
					.get(0)).getLine());
		}
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeDwordVariable) e4)
					.setPosEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getPosEnd());
			((ASafeDwordVariable) e4)
					.setLineEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getLineEnd());
		}
		if (!(nodeArrayList4.get(0) instanceof LinkedList)) {
			e4.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
			e4.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
		}
		if (!(nodeArrayList2.get(0) instanceof LinkedList)) {
			e4.setPosEnd(((TextNode) nodeArrayList2.get(0))
					.getPosEnd());
			e4.setLineEnd(((TextNode) nodeArrayList2.get(0))
					.getLineEnd());
		}
		nodeArrayList1.add(e4);
		return nodeArrayList1;
	}

	/**
	 * Same steps and preconditions as parseSafeByteVariable, building an ASafeLwordVariable.
	 */
	ArrayList parseSafeLwordVariable()
	{
		ArrayList nodeArrayList1 = new ArrayList();
		ArrayList nodeArrayList2 = this.currentStack();
		this.currentStack();
		ArrayList nodeArrayList4 = this.currentStack();
		Object e;
		LinkedList e2 = null;
		List e3 = null ;
		e = (Object) nodeArrayList4.get(0);
		if (e != null) {
			if (e2 == null) {
				e2 = new LinkedList();
			}
			e2.add((TTkIdentifier) e);
		}
		PVariable e4 = new ASafeLwordVariable(e2, null,
				null, e3, null, null);
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeLwordVariable) e4).setPos(((TextNode) e2
					.get(0)).getPos());
			((ASafeLwordVariable) e4).setLine(((TextNode) e2
					.get(0)).getLine());
		}
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeLwordVariable) e4)
					.setPosEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getPosEnd());
			((ASafeLwordVariable) e4)
					.setLineEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getLineEnd());
		}
		if (!(nodeArrayList4.get(0) instanceof LinkedList)) {
			e4.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
			e4.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
		}
		if (!(nodeArrayList2.get(0) instanceof LinkedList)) {
			e4.setPosEnd(((TextNode) nodeArrayList2.get(0))
					.getPosEnd());
			e4.setLineEnd(((TextNode) nodeArrayList2.get(0))
					.getLineEnd());
		}
		nodeArrayList1.add(e4);
		return nodeArrayList1;
	}

	/**
	 * Same steps and preconditions as parseSafeByteVariable, building an ASafeIntVariable.
	 */
	ArrayList parseSafeIntVariable()
	{
		ArrayList nodeArrayList1 = new ArrayList();
		ArrayList nodeArrayList2 = this.currentStack();
		this.currentStack();
		ArrayList nodeArrayList4 = this.currentStack();
		Object e;
		LinkedList e2 = null;
		List e3 = null ;
		e = (Object) nodeArrayList4.get(0);
		if (e != null) {
			if (e2 == null) {
				e2 = new LinkedList();
			}
			e2.add((TTkIdentifier) e);
		}
		PVariable e4 = new ASafeIntVariable(e2, null, null,
				e3, null, null);
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeIntVariable) e4).setPos(((TextNode) e2
					.get(0)).getPos());
			((ASafeIntVariable) e4).setLine(((TextNode) e2
					.get(0)).getLine());
		}
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeIntVariable) e4)
					.setPosEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getPosEnd());
			((ASafeIntVariable) e4)
					.setLineEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getLineEnd());
		}
		if (!(nodeArrayList4.get(0) instanceof LinkedList)) {
			e4.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
			e4.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
		}
		if (!(nodeArrayList2.get(0) instanceof LinkedList)) {
			e4.setPosEnd(((TextNode) nodeArrayList2.get(0))
					.getPosEnd());
			e4.setLineEnd(((TextNode) nodeArrayList2.get(0))
					.getLineEnd());
		}
		nodeArrayList1.add(e4);
		return nodeArrayList1;
	}

	/**
	 * Same steps and preconditions as parseSafeByteVariable, building an ASafeSintVariable.
	 */
	ArrayList parseSafeSintVariable()
	{
		ArrayList nodeArrayList1 = new ArrayList();
		ArrayList nodeArrayList2 = this.currentStack();
		this.currentStack();
		ArrayList nodeArrayList4 = this.currentStack();
		Object e;
		LinkedList e2 = null;
		List e3 = null ;
		e = (Object) nodeArrayList4.get(0);
		if (e != null) {
			if (e2 == null) {
				e2 = new LinkedList();
			}
			e2.add((TTkIdentifier) e);
		}
		PVariable e4 = new ASafeSintVariable(e2, null, null,
				e3, null, null);
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeSintVariable) e4).setPos(((TextNode) e2
					.get(0)).getPos());
			((ASafeSintVariable) e4).setLine(((TextNode) e2
					.get(0)).getLine());
		}
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeSintVariable) e4)
					.setPosEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getPosEnd());
			((ASafeSintVariable) e4)
					.setLineEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getLineEnd());
		}
		if (!(nodeArrayList4.get(0) instanceof LinkedList)) {
			e4.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
			e4.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
		}
		if (!(nodeArrayList2.get(0) instanceof LinkedList)) {
			e4.setPosEnd(((TextNode) nodeArrayList2.get(0))
					.getPosEnd());
			e4.setLineEnd(((TextNode) nodeArrayList2.get(0))
					.getLineEnd());
		}
		nodeArrayList1.add(e4);
		return nodeArrayList1;
	}

	/**
	 * Same steps and preconditions as parseSafeByteVariable, building an ASafeDintVariable.
	 */
	ArrayList parseSafeDintVariable()
	{
		ArrayList nodeArrayList1 = new ArrayList();
		ArrayList nodeArrayList2 = this.currentStack();
		this.currentStack();
		ArrayList nodeArrayList4 = this.currentStack();
		Object e;
		LinkedList e2 = null;
		List e3 = null ;
		e = (Object) nodeArrayList4.get(0);
		if (e != null) {
			if (e2 == null) {
				e2 = new LinkedList();
			}
			e2.add((TTkIdentifier) e);
		}
		PVariable e4 = new ASafeDintVariable(e2, null,
				null, e3, null, null);
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeDintVariable) e4).setPos(((TextNode) e2
					.get(0)).getPos());
			((ASafeDintVariable) e4).setLine(((TextNode) e2
					.get(0)).getLine());
		}
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeDintVariable) e4)
					.setPosEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getPosEnd());
			((ASafeDintVariable) e4)
					.setLineEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getLineEnd());
		}
		if (!(nodeArrayList4.get(0) instanceof LinkedList)) {
			e4.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
			e4.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
		}
		if (!(nodeArrayList2.get(0) instanceof LinkedList)) {
			e4.setPosEnd(((TextNode) nodeArrayList2.get(0))
					.getPosEnd());
			e4.setLineEnd(((TextNode) nodeArrayList2.get(0))
					.getLineEnd());
		}
		nodeArrayList1.add(e4);
		return nodeArrayList1;
	}

	/**
	 * Same steps and preconditions as parseSafeByteVariable, building an ASafeLintVariable.
	 */
	ArrayList parseSafeLintVariable()
	{
		ArrayList nodeArrayList1 = new ArrayList();
		ArrayList nodeArrayList2 = this.currentStack();
		this.currentStack();
		ArrayList nodeArrayList4 = this.currentStack();
		Object e;
		LinkedList e2 = null;
		List e3 = null ;
		e = (Object) nodeArrayList4.get(0);
		if (e != null) {
			if (e2 == null) {
				e2 = new LinkedList();
			}
			e2.add((TTkIdentifier) e);
		}
		PVariable e4 = new ASafeLintVariable(e2, null,
				null, e3, null, null);
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeLintVariable) e4).setPos(((TextNode) e2
					.get(0)).getPos());
			((ASafeLintVariable) e4).setLine(((TextNode) e2
					.get(0)).getLine());
		}
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeLintVariable) e4)
					.setPosEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getPosEnd());
			((ASafeLintVariable) e4)
					.setLineEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getLineEnd());
		}
		if (!(nodeArrayList4.get(0) instanceof LinkedList)) {
			e4.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
			e4.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
		}
		if (!(nodeArrayList2.get(0) instanceof LinkedList)) {
			e4.setPosEnd(((TextNode) nodeArrayList2.get(0))
					.getPosEnd());
			e4.setLineEnd(((TextNode) nodeArrayList2.get(0))
					.getLineEnd());
		}
		nodeArrayList1.add(e4);
		return nodeArrayList1;
	}

	/**
	 * Same steps and preconditions as parseSafeByteVariable, building an ASafeUsintVariable.
	 */
	ArrayList parseSafeUsintVariable()
	{
		ArrayList nodeArrayList1 = new ArrayList();
		ArrayList nodeArrayList2 = this.currentStack();
		this.currentStack();
		ArrayList nodeArrayList4 = this.currentStack();
		Object e;
		LinkedList e2 = null;
		List e3 = null ;
		e = (Object) nodeArrayList4.get(0);
		if (e != null) {
			if (e2 == null) {
				e2 = new LinkedList();
			}
			e2.add((TTkIdentifier) e);
		}
		PVariable e4 = new ASafeUsintVariable(e2, null,
				null, e3, null, null);
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeUsintVariable) e4).setPos(((TextNode) e2
					.get(0)).getPos());
			((ASafeUsintVariable) e4).setLine(((TextNode) e2
					.get(0)).getLine());
		}
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeUsintVariable) e4)
					.setPosEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getPosEnd());
			((ASafeUsintVariable) e4)
					.setLineEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getLineEnd());
		}
		if (!(nodeArrayList4.get(0) instanceof LinkedList)) {
			e4.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
			e4.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
		}
		if (!(nodeArrayList2.get(0) instanceof LinkedList)) {
			e4.setPosEnd(((TextNode) nodeArrayList2.get(0))
					.getPosEnd());
			e4.setLineEnd(((TextNode) nodeArrayList2.get(0))
					.getLineEnd());
		}
		nodeArrayList1.add(e4);
		return nodeArrayList1;
	}

	/**
	 * Same steps and preconditions as parseSafeByteVariable, building an ASafeUintVariable.
	 */
	ArrayList parseSafeUintVariable()
	{
		ArrayList nodeArrayList1 = new ArrayList();
		ArrayList nodeArrayList2 = this.currentStack();
		this.currentStack();
		ArrayList nodeArrayList4 = this.currentStack();
		Object e;
		LinkedList e2 = null;
		List e3 = null ;
		e = (Object) nodeArrayList4.get(0);
		if (e != null) {
			if (e2 == null) {
				e2 = new LinkedList();
			}
			e2.add((TTkIdentifier) e);
		}
		PVariable e4 = new ASafeUintVariable(e2, null,
				null, e3, null, null);
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeUintVariable) e4).setPos(((TextNode) e2
					.get(0)).getPos());
			((ASafeUintVariable) e4).setLine(((TextNode) e2
					.get(0)).getLine());
		}
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeUintVariable) e4)
					.setPosEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getPosEnd());
			((ASafeUintVariable) e4)
					.setLineEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getLineEnd());
		}
		if (!(nodeArrayList4.get(0) instanceof LinkedList)) {
			e4.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
			e4.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
		}
		if (!(nodeArrayList2.get(0) instanceof LinkedList)) {
			e4.setPosEnd(((TextNode) nodeArrayList2.get(0))
					.getPosEnd());
			e4.setLineEnd(((TextNode) nodeArrayList2.get(0))
					.getLineEnd());
		}
		nodeArrayList1.add(e4);
		return nodeArrayList1;
	}

	/**
	 * Same steps and preconditions as parseSafeByteVariable, building an ASafeUdintVariable.
	 */
	ArrayList parseSafeUdintVariable()
	{
		ArrayList nodeArrayList1 = new ArrayList();
		ArrayList nodeArrayList2 = this.currentStack();
		this.currentStack();
		ArrayList nodeArrayList4 = this.currentStack();
		Object e;
		LinkedList e2 = null;
		List e3 = null ;
		e = (Object) nodeArrayList4.get(0);
		if (e != null) {
			if (e2 == null) {
				e2 = new LinkedList();
			}
			e2.add((TTkIdentifier) e);
		}
		PVariable e4 = new ASafeUdintVariable(e2, null,
				null, e3, null, null);
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeUdintVariable) e4).setPos(((TextNode) e2
					.get(0)).getPos());
			((ASafeUdintVariable) e4).setLine(((TextNode) e2
					.get(0)).getLine());
		}
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeUdintVariable) e4)
					.setPosEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getPosEnd());
			((ASafeUdintVariable) e4)
					.setLineEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getLineEnd());
		}
		if (!(nodeArrayList4.get(0) instanceof LinkedList)) {
			e4.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
			e4.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
		}
		if (!(nodeArrayList2.get(0) instanceof LinkedList)) {
			e4.setPosEnd(((TextNode) nodeArrayList2.get(0))
					.getPosEnd());
			e4.setLineEnd(((TextNode) nodeArrayList2.get(0))
					.getLineEnd());
		}
		nodeArrayList1.add(e4);
		return nodeArrayList1;
	}

	/**
	 * Same steps and preconditions as parseSafeByteVariable, building an ASafeUlintVariable.
	 */
	ArrayList parseSafeUlintVariable()
	{
		ArrayList nodeArrayList1 = new ArrayList();
		ArrayList nodeArrayList2 = this.currentStack();
		this.currentStack();
		ArrayList nodeArrayList4 = this.currentStack();
		Object e;
		LinkedList e2 = null;
		List e3 = null ;
		e = (Object) nodeArrayList4.get(0);
		if (e != null) {
			if (e2 == null) {
				e2 = new LinkedList();
			}
			e2.add((TTkIdentifier) e);
		}
		PVariable e4 = new ASafeUlintVariable(e2, null,
				null, e3, null, null);
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeUlintVariable) e4).setPos(((TextNode) e2
					.get(0)).getPos());
			((ASafeUlintVariable) e4).setLine(((TextNode) e2
					.get(0)).getLine());
		}
		if (e2 != null
				&& e2.size() > 0) {
			((ASafeUlintVariable) e4)
					.setPosEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getPosEnd());
			((ASafeUlintVariable) e4)
					.setLineEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getLineEnd());
		}
		if (!(nodeArrayList4.get(0) instanceof LinkedList)) {
			e4.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
			e4.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
		}
		if (!(nodeArrayList2.get(0) instanceof LinkedList)) {
			e4.setPosEnd(((TextNode) nodeArrayList2.get(0))
					.getPosEnd());
			e4.setLineEnd(((TextNode) nodeArrayList2.get(0))
					.getLineEnd());
		}
		nodeArrayList1.add(e4);
		return nodeArrayList1;
	}

	/**
	 * Same steps and preconditions as parseSafeByteVariable, building an AFixedVariable.
	 */
	ArrayList parseFixedVariable()
	{
		ArrayList nodeArrayList1 = new ArrayList();
		ArrayList nodeArrayList2 = this.currentStack();
		this.currentStack();
		ArrayList nodeArrayList4 = this.currentStack();
		Object e;
		LinkedList e2 = null;
		List e3 = null ;
		e = (Object) nodeArrayList4.get(0);
		if (e != null) {
			if (e2 == null) {
				e2 = new LinkedList();
			}
			e2.add((TTkIdentifier) e);
		}
		PVariable e4 = new AFixedVariable(e2, null, null,
				e3, null, null);
		if (e2 != null
				&& e2.size() > 0) {
			((AFixedVariable) e4).setPos(((TextNode) e2
					.get(0)).getPos());
			((AFixedVariable) e4).setLine(((TextNode) e2
					.get(0)).getLine());
		}
		if (e2 != null
				&& e2.size() > 0) {
			((AFixedVariable) e4)
					.setPosEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getPosEnd());
			((AFixedVariable) e4)
					.setLineEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getLineEnd());
		}
		if (!(nodeArrayList4.get(0) instanceof LinkedList)) {
			e4.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
			e4.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
		}
		// As in the other methods, this must follow the identifier-based end so the span reaches
		// the first popped entry.
		if (!(nodeArrayList2.get(0) instanceof LinkedList)) {
			e4.setPosEnd(((TextNode) nodeArrayList2.get(0))
					.getPosEnd());
			e4.setLineEnd(((TextNode) nodeArrayList2.get(0))
					.getLineEnd());
		}
		nodeArrayList1.add(e4);
		return nodeArrayList1;
	}

	/**
	 * Same steps and preconditions as parseSafeByteVariable, building an ALfixedVariable.
	 */
	ArrayList parseLfixedVariable()
	{
		ArrayList nodeArrayList1 = new ArrayList();
		ArrayList nodeArrayList2 = this.currentStack();
		this.currentStack();
		ArrayList nodeArrayList4 = this.currentStack();
		Object e;
		LinkedList e2 = null;
		List e3 = null ;
		e = (Object) nodeArrayList4.get(0);
		if (e != null) {
			if (e2 == null) {
				e2 = new LinkedList();
			}
			e2.add((TTkIdentifier) e);
		}
		PVariable e4 = new ALfixedVariable(e2, null, null,
				e3, null, null);
		if (e2 != null
				&& e2.size() > 0) {
			((ALfixedVariable) e4).setPos(((TextNode) e2
					.get(0)).getPos());
			((ALfixedVariable) e4).setLine(((TextNode) e2
					.get(0)).getLine());
		}
		if (e2 != null
				&& e2.size() > 0) {
			((ALfixedVariable) e4)
					.setPosEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getPosEnd());
			((ALfixedVariable) e4)
					.setLineEnd(((TextNode) e2
							.get(e2.size() - 1))
							.getLineEnd());
		}
		if (!(nodeArrayList4.get(0) instanceof LinkedList)) {
			e4.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
			e4.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
		}
		if (!(nodeArrayList2.get(0) instanceof LinkedList)) {
			e4.setPosEnd(((TextNode) nodeArrayList2.get(0))
					.getPosEnd());
			e4.setLineEnd(((TextNode) nodeArrayList2.get(0))
					.getLineEnd());
		}
		nodeArrayList1.add(e4);
		return nodeArrayList1;
	}

}
