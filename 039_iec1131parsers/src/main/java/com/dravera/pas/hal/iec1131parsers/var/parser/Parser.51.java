package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction actions for array initialisers, constants and variable references. Each method pops
 * one stack entry per right-hand-side symbol, with p0 as the rightmost. It returns a one-element
 * list holding the built node, which is the same shape every pop reads with get(0).
 */
public class Parser 
	{
	
	ArrayList buildIntegerArrayInitElem () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		ArrayList p1;
		ArrayList p2;
		// p0 comes off first, so it is the last symbol of the production and p2 is the first.
		p0 = currentStack ();
		p1 = currentStack ();
		p2 = currentStack ();
		TTkInteger v0 = (TTkInteger) p2.get(0);
		PArrayInitElemValue a0 = new AArrayInitElemValue (
									v0,
									null);
		a0.setPos (v0.getPos());
		a0.setLine (v0.getLine());
		a0.setPosEnd (v0.getPosEnd());
		a0.setLineEnd (v0.getLineEnd());
		// Every builder follows this pattern. The span is first copied from the inner node, then
		// overwritten by the leftmost (highest-numbered) and rightmost (p0) popped entries when
		// they are single tokens. An entry that is a LinkedList leaves the inner span in place,
		// and an entry that is neither a list nor a TextNode throws ClassCastException.
		if (!(p2.get(0) instanceof LinkedList)) a0.setPos (((TextNode) p2.get(0)).getPos());
		if (!(p2.get(0) instanceof LinkedList)) a0.setLine (((TextNode) p2.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) a0.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) a0.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (a0);
		return result;
		}
		
	ArrayList buildEnumArrayInitElem () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		p0 = currentStack ();
		TTkIdentifier v1 = (TTkIdentifier) p0.get(0);
		PEnumeratedValueRef a0 = new AEnumeratedValueRef (
									null,
									v1);
		a0.setPos (v1.getPos());
		a0.setLine (v1.getLine());
		a0.setPosEnd (v1.getPosEnd());
		a0.setLineEnd (v1.getLineEnd());
		PArrayInitElemValue a1 = new AEnumArrayInitElemValue (
									null,
									a0);
		a1.setPos (a0.getPos());
		a1.setLine (a0.getLine());
		a1.setPosEnd (a0.getPosEnd());
		a1.setLineEnd (a0.getLineEnd());
		if (!(p0.get(0) instanceof LinkedList)) a1.setPos (((TextNode) p0.get(0)).getPos());
		if (!(p0.get(0) instanceof LinkedList)) a1.setLine (((TextNode) p0.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) a1.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) a1.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (a1);
		return result;
		}
		
	ArrayList buildRepeatedEnumArrayInitElem () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		ArrayList p1;
		ArrayList p2;
		ArrayList p3;
		p0 = currentStack ();
		p1 = currentStack ();
		p2 = currentStack ();
		p3 = currentStack ();
		// The repeat count is the leftmost symbol and the identifier sits two entries later.
		// Swapping p3 and p1 here would cast the wrong token and throw ClassCastException.
		TTkInteger v0 = (TTkInteger) p3.get(0);
		TTkIdentifier v2 = (TTkIdentifier) p1.get(0);
		PEnumeratedValueRef a0 = new AEnumeratedValueRef (
									null,
									v2);
		a0.setPos (v2.getPos());
		a0.setLine (v2.getLine());
		a0.setPosEnd (v2.getPosEnd());
		a0.setLineEnd (v2.getLineEnd());
		PArrayInitElemValue a1 = new AEnumArrayInitElemValue (
									v0,
									a0);
		a1.setPos (v0.getPos());
		a1.setLine (v0.getLine());
		a1.setPosEnd (a0.getPosEnd());
		a1.setLineEnd (a0.getLineEnd());
		if (!(p3.get(0) instanceof LinkedList)) a1.setPos (((TextNode) p3.get(0)).getPos());
		if (!(p3.get(0) instanceof LinkedList)) a1.setLine (((TextNode) p3.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) a1.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) a1.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (a1);
		return result;
		}
		
	ArrayList buildStructArrayInitElem () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		ArrayList p1;
		ArrayList p2;
		p0 = currentStack ();
		p1 = currentStack ();
		p2 = currentStack ();
		LinkedList ll = null;
		LinkedList l0 = null;
		// The cast assumes the member list sits on the stack as a LinkedList; any other element
		// type throws ClassCastException. A null entry leaves the node with a null list. ll ends
		// up as this same list object, not a copy, so later changes to either are shared.
		LinkedList listp1 = (LinkedList) p1.get(0);
		if (listp1 != null) {
			if (ll == null) {
				ll = listp1;
			}
			else
				ll.addAll(listp1);
			}
		PArrayInitElemValue a0 = new AStructArrayInitElemValue (
									null,
									ll);
		// With a null or empty list these four are skipped, and the node keeps its default span
		// until the bracketing tokens below overwrite it.
		if (ll != null && ll.size() > 0) a0.setPos (((TextNode) ll.get(0)).getPos());
		if (ll != null && ll.size() > 0) a0.setLine (((TextNode) ll.get(0)).getLine());
		if (ll != null && ll.size() > 0) a0.setPosEnd (((TextNode) ll.get(ll.size()-1)).getPosEnd());
		if (ll != null && ll.size() > 0) a0.setLineEnd (((TextNode) ll.get(ll.size()-1)).getLineEnd());
		// The outer tokens are applied last so that, when they are real tokens rather than lists,
		// they win over the member list's span.
		if (!(p2.get(0) instanceof LinkedList)) a0.setPos (((TextNode) p2.get(0)).getPos());
		if (!(p2.get(0) instanceof LinkedList)) a0.setLine (((TextNode) p2.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) a0.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) a0.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (a0);
		return result;
		}
		
	ArrayList buildRepeatedStructArrayInitElem () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		ArrayList p1;
		ArrayList p2;
		ArrayList p3;
		ArrayList p4;
		ArrayList p5;
		p0 = currentStack ();
		p1 = currentStack ();
		p2 = currentStack ();
		p3 = currentStack ();
		p4 = currentStack ();
		p5 = currentStack ();
		LinkedList ll = null;
		// The count comes from the leftmost entry and the member list from p2; the span runs from
		// the count to p0.
		TTkInteger v0 = (TTkInteger) p5.get(0);
		LinkedList l0 = null;
		LinkedList listp2 = (LinkedList) p2.get(0);
		if (listp2 != null) {
			if (ll == null) {
				ll = listp2;
			}
			else
				ll.addAll(listp2);
			}
		PArrayInitElemValue a0 = new AStructArrayInitElemValue (
									v0,
									ll);
		// The start comes from the count, not the list, so an empty or null list still yields a
		// start position.
		a0.setPos (v0.getPos());
		a0.setLine (v0.getLine());
		if (ll != null && ll.size() > 0) a0.setPosEnd (((TextNode) ll.get(ll.size()-1)).getPosEnd());
		if (ll != null && ll.size() > 0) a0.setLineEnd (((TextNode) ll.get(ll.size()-1)).getLineEnd());
		if (!(p5.get(0) instanceof LinkedList)) a0.setPos (((TextNode) p5.get(0)).getPos());
		if (!(p5.get(0) instanceof LinkedList)) a0.setLine (((TextNode) p5.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) a0.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) a0.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (a0);
		return result;
		}
		
	/**
	 * This element carries no repeat count, and its span is the nested element's own.
	 */
	ArrayList buildNestedArrayInitElem () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		p0 = currentStack ();
		PArrayInitElem v1 = (PArrayInitElem) p0.get(0);
		PArrayInitElemValue a0 = new AArrayInitElemValue (
									null,
									v1);
		a0.setPos (v1.getPos());
		a0.setLine (v1.getLine());
		a0.setPosEnd (v1.getPosEnd());
		a0.setLineEnd (v1.getLineEnd());
		if (!(p0.get(0) instanceof LinkedList)) a0.setPos (((TextNode) p0.get(0)).getPos());
		if (!(p0.get(0) instanceof LinkedList)) a0.setLine (((TextNode) p0.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) a0.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) a0.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (a0);
		return result;
		}
		
	/**
	 * Like the nested form but with a leading repeat count, so the span starts at the count and
	 * ends at p0.
	 */
	ArrayList buildRepeatedArrayInitElem () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		ArrayList p1;
		ArrayList p2;
		ArrayList p3;
		p0 = currentStack ();
		p1 = currentStack ();
		p2 = currentStack ();
		p3 = currentStack ();
		TTkInteger v0 = (TTkInteger) p3.get(0);
		PArrayInitElem v1 = (PArrayInitElem) p1.get(0);
		PArrayInitElemValue a0 = new AArrayInitElemValue (
									v0,
									v1);
		a0.setPos (v0.getPos());
		a0.setLine (v0.getLine());
		a0.setPosEnd (v1.getPosEnd());
		a0.setLineEnd (v1.getLineEnd());
		if (!(p3.get(0) instanceof LinkedList)) a0.setPos (((TextNode) p3.get(0)).getPos());
		if (!(p3.get(0) instanceof LinkedList)) a0.setLine (((TextNode) p3.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) a0.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) a0.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (a0);
		return result;
		}
		
	ArrayList buildEnumeratedValueRef () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		ArrayList p1;
		p0 = currentStack ();
		p1 = currentStack ();
		TTkIdentifier v1 = (TTkIdentifier) p0.get(0);
		PEnumeratedValueRef a0 = new AEnumeratedValueRef (
									null,
									v1);
		a0.setPos (v1.getPos());
		a0.setLine (v1.getLine());
		a0.setPosEnd (v1.getPosEnd());
		a0.setLineEnd (v1.getLineEnd());
		if (!(p1.get(0) instanceof LinkedList)) a0.setPos (((TextNode) p1.get(0)).getPos());
		if (!(p1.get(0) instanceof LinkedList)) a0.setLine (((TextNode) p1.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) a0.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) a0.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (a0);
		return result;
		}
		
	/**
	 * The positive and plain forms leave every child but the integer null. Here the leading entry
	 * p2 only supplies the start position.
	 */
	ArrayList buildPositiveNumericConstant () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		ArrayList p1;
		ArrayList p2;
		p0 = currentStack ();
		p1 = currentStack ();
		p2 = currentStack ();
		TTkInteger v0 = (TTkInteger) p0.get(0);
		ASignedNumericLiteral a0 = new ASignedNumericLiteral (
									null,
									null,
									null,
									v0);
		a0.setPos (v0.getPos());
		a0.setLine (v0.getLine());
		a0.setPosEnd (v0.getPosEnd());
		a0.setLineEnd (v0.getLineEnd());
		PConstant a1 = new ANumericConstant (
									a0);
		a1.setPos (a0.getPos());
		a1.setLine (a0.getLine());
		a1.setPosEnd (a0.getPosEnd());
		a1.setLineEnd (a0.getLineEnd());
		if (!(p2.get(0) instanceof LinkedList)) a1.setPos (((TextNode) p2.get(0)).getPos());
		if (!(p2.get(0) instanceof LinkedList)) a1.setLine (((TextNode) p2.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) a1.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) a1.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (a1);
		return result;
		}
		
	/**
	 * The literal keeps the minus token as a child, so the sign survives in the tree.
	 */
	ArrayList buildNegativeNumericConstant () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		ArrayList p1;
		ArrayList p2;
		p0 = currentStack ();
		p1 = currentStack ();
		p2 = currentStack ();
		TTkMinus v1 = (TTkMinus) p1.get(0);
		TTkInteger v2 = (TTkInteger) p0.get(0);
		ASignedNumericLiteral a0 = new ASignedNumericLiteral (
									null,
									v1,
									null,
									v2);
		// The literal's own span covers only the integer, not the minus token in v1; the
		// constant's start is then taken from p2.
		a0.setPos (v2.getPos());
		a0.setLine (v2.getLine());
		a0.setPosEnd (v2.getPosEnd());
		a0.setLineEnd (v2.getLineEnd());
		PConstant a1 = new ANumericConstant (
									a0);
		a1.setPos (a0.getPos());
		a1.setLine (a0.getLine());
		a1.setPosEnd (a0.getPosEnd());
		a1.setLineEnd (a0.getLineEnd());
		if (!(p2.get(0) instanceof LinkedList)) a1.setPos (((TextNode) p2.get(0)).getPos());
		if (!(p2.get(0) instanceof LinkedList)) a1.setLine (((TextNode) p2.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) a1.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) a1.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (a1);
		return result;
		}
		
	ArrayList buildPlainNumericConstant () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		ArrayList p1;
		p0 = currentStack ();
		p1 = currentStack ();
		TTkInteger v0 = (TTkInteger) p0.get(0);
		ASignedNumericLiteral a0 = new ASignedNumericLiteral (
									null,
									null,
									null,
									v0);
		a0.setPos (v0.getPos());
		a0.setLine (v0.getLine());
		a0.setPosEnd (v0.getPosEnd());
		a0.setLineEnd (v0.getLineEnd());
		PConstant a1 = new ANumericConstant (
									a0);
		a1.setPos (a0.getPos());
		a1.setLine (a0.getLine());
		a1.setPosEnd (a0.getPosEnd());
		a1.setLineEnd (a0.getLineEnd());
		if (!(p1.get(0) instanceof LinkedList)) a1.setPos (((TextNode) p1.get(0)).getPos());
		if (!(p1.get(0) instanceof LinkedList)) a1.setLine (((TextNode) p1.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) a1.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) a1.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (a1);
		return result;
		}
		
	/**
	 * The single-byte and wide string builders differ only in the token type cast from p0; a
	 * mismatched token throws ClassCastException.
	 */
	ArrayList buildStringConstant () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		ArrayList p1;
		p0 = currentStack ();
		p1 = currentStack ();
		TTkSingleByteCharacter v1 = (TTkSingleByteCharacter) p0.get(0);
		PConstant a0 = new AStringConstant (
									v1);
		a0.setPos (v1.getPos());
		a0.setLine (v1.getLine());
		a0.setPosEnd (v1.getPosEnd());
		a0.setLineEnd (v1.getLineEnd());
		if (!(p1.get(0) instanceof LinkedList)) a0.setPos (((TextNode) p1.get(0)).getPos());
		if (!(p1.get(0) instanceof LinkedList)) a0.setLine (((TextNode) p1.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) a0.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) a0.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (a0);
		return result;
		}
		
	ArrayList buildWideStringConstant () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		ArrayList p1;
		p0 = currentStack ();
		p1 = currentStack ();
		TTkDoubleByteCharacter v1 = (TTkDoubleByteCharacter) p0.get(0);
		PConstant a0 = new AWideStringConstant (
									v1);
		a0.setPos (v1.getPos());
		a0.setLine (v1.getLine());
		a0.setPosEnd (v1.getPosEnd());
		a0.setLineEnd (v1.getLineEnd());
		if (!(p1.get(0) instanceof LinkedList)) a0.setPos (((TextNode) p1.get(0)).getPos());
		if (!(p1.get(0) instanceof LinkedList)) a0.setLine (((TextNode) p1.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) a0.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) a0.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (a0);
		return result;
		}
		
	/**
	 * Returns the same node object it popped, not a new one. The span updates only rewrite it from
	 * its own values.
	 */
	ArrayList passVariableReference () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		p0 = currentStack ();
		PVariableReference v0 = (PVariableReference) p0.get(0);
		if (!(p0.get(0) instanceof LinkedList)) v0.setPos (((TextNode) p0.get(0)).getPos());
		if (!(p0.get(0) instanceof LinkedList)) v0.setLine (((TextNode) p0.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) v0.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) v0.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (v0);
		return result;
		}
		
	ArrayList passDirectVariableReference () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		p0 = currentStack ();
		PVariableReference v0 = (PVariableReference) p0.get(0);
		if (!(p0.get(0) instanceof LinkedList)) v0.setPos (((TextNode) p0.get(0)).getPos());
		if (!(p0.get(0) instanceof LinkedList)) v0.setLine (((TextNode) p0.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) v0.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) v0.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (v0);
		return result;
		}
		
	/**
	 * Wraps a bare identifier in an AVariableReference with its other two children null, then
	 * places that under an AArrayVariableReference together with the subscripts.
	 */
	ArrayList buildArrayVariableReference () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		ArrayList p1;
		p0 = currentStack ();
		p1 = currentStack ();
		TTkIdentifier v1 = (TTkIdentifier) p1.get(0);
		PVariableReference a0 = new AVariableReference (
									v1,
									null,
									null);
		a0.setPos (v1.getPos());
		a0.setLine (v1.getLine());
		a0.setPosEnd (v1.getPosEnd());
		a0.setLineEnd (v1.getLineEnd());
		PSubscripts v2 = (PSubscripts) p0.get(0);
		PVariableReference v3 = (PVariableReference) a0;
		PVariableReference a1 = new AArrayVariableReference (
									v3,
									v2);
		a1.setPos (v3.getPos());
		a1.setLine (v3.getLine());
		a1.setPosEnd (v2.getPosEnd());
		a1.setLineEnd (v2.getLineEnd());
		if (!(p1.get(0) instanceof LinkedList)) a1.setPos (((TextNode) p1.get(0)).getPos());
		if (!(p1.get(0) instanceof LinkedList)) a1.setLine (((TextNode) p1.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) a1.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) a1.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (a1);
		return result;
		}
		
	/**
	 * The base may itself be an array reference, so repeated subscripts nest one
	 * AArrayVariableReference per subscript group, with the last group outermost.
	 */
	ArrayList buildSubscriptedVariableReference () {
		ArrayList result = new ArrayList ();
		ArrayList p0;
		ArrayList p1;
		p0 = currentStack ();
		p1 = currentStack ();
		PVariableReference v1 = (PVariableReference) p1.get(0);
		PSubscripts v2 = (PSubscripts) p0.get(0);
		PVariableReference a0 = new AArrayVariableReference (
									v1,
									v2);
		a0.setPos (v1.getPos());
		a0.setLine (v1.getLine());
		a0.setPosEnd (v2.getPosEnd());
		a0.setLineEnd (v2.getLineEnd());
		if (!(p1.get(0) instanceof LinkedList)) a0.setPos (((TextNode) p1.get(0)).getPos());
		if (!(p1.get(0) instanceof LinkedList)) a0.setLine (((TextNode) p1.get(0)).getLine());
		if (!(p0.get(0) instanceof LinkedList)) a0.setPosEnd (((TextNode) p0.get(0)).getPosEnd());
		if (!(p0.get(0) instanceof LinkedList)) a0.setLineEnd (((TextNode) p0.get(0)).getLineEnd());
		result.add (a0);
		return result;
		}
		
	}
