package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser
{  
   /**
    * This builds a subrange from a binary lower bound and a qualified hex upper bound. It consumes
    * three parser states and assumes the top of the stack holds the upper bound.
    */
   ArrayList subrangeBinaryHex() {
		
		ArrayList result = new ArrayList();

		// The states come off in reverse order: the last one holds the lower bound
		ArrayList upperStates = currentStates();
		// The separator between the bounds is popped and discarded. The call is still required,
		// because skipping it would make the lower bound read the separator's state.
		currentStates();
		ArrayList lowerStates = currentStates();

		// Unlike the other methods, the lower bound here is a plain TTkBinaryInteger in the third
		// constructor slot, not a qualified one in the first. Reordering these arguments would
		// store the token in a different child of the literal.
		TTkBinaryInteger b0 = (TTkBinaryInteger) lowerStates.get(0);
		ABinaryNumericLiteral a0 = new ABinaryNumericLiteral(null, null, b0);
		((ABinaryNumericLiteral) a0).setPos(b0.getPos());
		((ABinaryNumericLiteral) a0).setLine(b0.getLine());
		((ABinaryNumericLiteral) a0).setPosEnd(b0.getPosEnd());
		((ABinaryNumericLiteral) a0).setLineEnd(b0.getLineEnd());
		// Each wrapper repeats the position of the node it wraps, so every level of the tree
		// reports the same source span as its token.
		ANumericConstant aNumericConstant0 = new ANumericConstant(a0);
		((ANumericConstant) aNumericConstant0).setPos(a0.getPos());
		((ANumericConstant) aNumericConstant0).setLine(a0.getLine());
		((ANumericConstant) aNumericConstant0).setPosEnd(a0.getPosEnd());
		((ANumericConstant) aNumericConstant0).setLineEnd(a0.getLineEnd());

		TTkQualifiedHexInteger b1 = (TTkQualifiedHexInteger) upperStates.get(0);
		// The qualified hex token fills the first slot of AHexNumericLiteral and the other two are
		// left null. Each literal type expects its token in a position fixed by its constructor.
		AHexNumericLiteral a1 = new AHexNumericLiteral(b1, null, null);
		((AHexNumericLiteral) a1).setPos(b1.getPos());
		((AHexNumericLiteral) a1).setLine(b1.getLine());
		((AHexNumericLiteral) a1).setPosEnd(b1.getPosEnd());
		((AHexNumericLiteral) a1).setLineEnd(b1.getLineEnd());
		ANumericConstant aNumericConstant2 = new ANumericConstant(a1);
		((ANumericConstant) aNumericConstant2).setPos(a1.getPos());
		((ANumericConstant) aNumericConstant2).setLine(a1.getLine());
		((ANumericConstant) aNumericConstant2).setPosEnd(a1.getPosEnd());
		((ANumericConstant) aNumericConstant2).setLineEnd(a1.getLineEnd());

		// The subrange spans from the lower constant's start to the upper constant's end. For
		// example, a lower bound beginning at line 3, pos 10 and an upper bound ending at line 3,
		// pos 25 give a node covering line 3, pos 10 to pos 25.
		PSubrange node = new ASubrange(aNumericConstant0, aNumericConstant2);
		((ASubrange) node).setPos(aNumericConstant0.getPos());
		((ASubrange) node).setLine(aNumericConstant0.getLine());
		((ASubrange) node).setPosEnd(aNumericConstant2.getPosEnd());
		((ASubrange) node).setLineEnd(aNumericConstant2.getLineEnd());

		// When the state entry is a single token rather than a list, the subrange start is reset
		// from that token. For a token alone this gives the same value as the constant's start,
		// since positions were copied upward unchanged.
		if (!(lowerStates.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) lowerStates.get(0)).getPos());
			node.setLine(((TextNode) lowerStates.get(0)).getLine());
		}
		// The end of the subrange is likewise taken from the upper token when that entry is not a
		// list. Start and end therefore always come from opposite bounds, never from a single one.
		if (!(upperStates.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) upperStates.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) upperStates.get(0)).getLineEnd());
		}
		// The caller receives a one-element list holding only the subrange node.
		result.add(node);
		return result;
	}

	/**
	 * This method pops four states even though only the first and last are read. The two middle
	 * pops discard symbols that come between the two bounds, and the stack depth must match the
	 * matched rule exactly.
	 */
	ArrayList subrangeBinarySigned() {
		
		ArrayList result = new ArrayList();

		ArrayList upperStates = currentStates();
		// The result of this pop is dropped on purpose. It removes a symbol between the bounds so
		// that the next kept pop lands on the lower bound.
		currentStates();
		currentStates();
		ArrayList lowerStates = currentStates();

		TTkQualifiedBinaryInteger b0 = (TTkQualifiedBinaryInteger) lowerStates.get(0);
		ABinaryNumericLiteral a0 = new ABinaryNumericLiteral(b0, null, null);
		((ABinaryNumericLiteral) a0).setPos(b0.getPos());
		((ABinaryNumericLiteral) a0).setLine(b0.getLine());
		((ABinaryNumericLiteral) a0).setPosEnd(b0.getPosEnd());
		((ABinaryNumericLiteral) a0).setLineEnd(b0.getLineEnd());
		ANumericConstant aNumericConstant0 = new ANumericConstant(a0);
		((ANumericConstant) aNumericConstant0).setPos(a0.getPos());
		((ANumericConstant) aNumericConstant0).setLine(a0.getLine());
		((ANumericConstant) aNumericConstant0).setPosEnd(a0.getPosEnd());
		((ANumericConstant) aNumericConstant0).setLineEnd(a0.getLineEnd());

		TTkInteger b5 = (TTkInteger) upperStates.get(0);
		// A plain integer upper bound goes in the fourth slot with no sign or qualifier. The same
		// constructor takes a qualified token in the first slot and a minus in the second.
		ASignedNumericLiteral a5 = new ASignedNumericLiteral(null, null, null, b5);
		((ASignedNumericLiteral) a5).setPos(b5.getPos());
		((ASignedNumericLiteral) a5).setLine(b5.getLine());
		((ASignedNumericLiteral) a5).setPosEnd(b5.getPosEnd());
		((ASignedNumericLiteral) a5).setLineEnd(b5.getLineEnd());
		ANumericConstant aNumericConstant2 = new ANumericConstant(a5);
		((ANumericConstant) aNumericConstant2).setPos(a5.getPos());
		((ANumericConstant) aNumericConstant2).setLine(a5.getLine());
		((ANumericConstant) aNumericConstant2).setPosEnd(a5.getPosEnd());
		((ANumericConstant) aNumericConstant2).setLineEnd(a5.getLineEnd());

		PSubrange node = new ASubrange(aNumericConstant0, aNumericConstant2);
		((ASubrange) node).setPos(aNumericConstant0.getPos());
		((ASubrange) node).setLine(aNumericConstant0.getLine());
		((ASubrange) node).setPosEnd(aNumericConstant2.getPosEnd());
		((ASubrange) node).setLineEnd(aNumericConstant2.getLineEnd());

		if (!(lowerStates.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) lowerStates.get(0)).getPos());
			node.setLine(((TextNode) lowerStates.get(0)).getLine());
		}
		if (!(upperStates.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) upperStates.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) upperStates.get(0)).getLineEnd());
		}
		result.add(node);
		return result;
	}

	/**
	 * Four states are popped here because the upper bound carries a leading minus token. From last
	 * to first they are the upper integer, the minus, the separator and the lower bound. Adding or
	 * removing a call shifts every later assignment onto the wrong symbol.
	 */
	ArrayList subrangeBinaryMinusSigned() {
		
		ArrayList result = new ArrayList();

		ArrayList upperStates = currentStates();
		// The minus sits between the separator and the upper integer, so it comes off second.
		// Swapping these two calls would cast the integer token to TTkMinus and fail at run time.
		ArrayList minusStates = currentStates();
		currentStates();
		ArrayList lowerStates = currentStates();

		TTkQualifiedBinaryInteger b0 = (TTkQualifiedBinaryInteger) lowerStates.get(0);
		ABinaryNumericLiteral a0 = new ABinaryNumericLiteral(b0, null, null);
		((ABinaryNumericLiteral) a0).setPos(b0.getPos());
		((ABinaryNumericLiteral) a0).setLine(b0.getLine());
		((ABinaryNumericLiteral) a0).setPosEnd(b0.getPosEnd());
		((ABinaryNumericLiteral) a0).setLineEnd(b0.getLineEnd());
		ANumericConstant aNumericConstant0 = new ANumericConstant(a0);
		((ANumericConstant) aNumericConstant0).setPos(a0.getPos());
		((ANumericConstant) aNumericConstant0).setLine(a0.getLine());
		((ANumericConstant) aNumericConstant0).setPosEnd(a0.getPosEnd());
		((ANumericConstant) aNumericConstant0).setLineEnd(a0.getLineEnd());

		TTkMinus b5 = (TTkMinus) minusStates.get(0);
		TTkInteger b7 = (TTkInteger) upperStates.get(0);
		// The minus goes in the second constructor slot and the integer in the fourth. The
		// literal's span is still taken only from the integer, so the minus token does not widen
		// the upper bound's start.
		ASignedNumericLiteral a8 = new ASignedNumericLiteral(null, b5, null, b7);
		((ASignedNumericLiteral) a8).setPos(b7.getPos());
		((ASignedNumericLiteral) a8).setLine(b7.getLine());
		((ASignedNumericLiteral) a8).setPosEnd(b7.getPosEnd());
		((ASignedNumericLiteral) a8).setLineEnd(b7.getLineEnd());
		ANumericConstant aNumericConstant2 = new ANumericConstant(a8);
		((ANumericConstant) aNumericConstant2).setPos(a8.getPos());
		((ANumericConstant) aNumericConstant2).setLine(a8.getLine());
		((ANumericConstant) aNumericConstant2).setPosEnd(a8.getPosEnd());
		((ANumericConstant) aNumericConstant2).setLineEnd(a8.getLineEnd());

		PSubrange node = new ASubrange(aNumericConstant0, aNumericConstant2);
		((ASubrange) node).setPos(aNumericConstant0.getPos());
		((ASubrange) node).setLine(aNumericConstant0.getLine());
		((ASubrange) node).setPosEnd(aNumericConstant2.getPosEnd());
		((ASubrange) node).setLineEnd(aNumericConstant2.getLineEnd());

		if (!(lowerStates.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) lowerStates.get(0)).getPos());
			node.setLine(((TextNode) lowerStates.get(0)).getLine());
		}
		if (!(upperStates.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) upperStates.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) upperStates.get(0)).getLineEnd());
		}
		result.add(node);
		return result;
	}

	/**
	 * This builds the same tree as subrangeBinarySigned but pops only three states, so it serves a
	 * rule with one symbol between the bounds.
	 */
	ArrayList subrangeBinaryInteger() {
		
		ArrayList result = new ArrayList();

		ArrayList upperStates = currentStates();
		currentStates();
		ArrayList lowerStates = currentStates();

		TTkQualifiedBinaryInteger b0 = (TTkQualifiedBinaryInteger) lowerStates.get(0);
		ABinaryNumericLiteral a0 = new ABinaryNumericLiteral(b0, null, null);
		((ABinaryNumericLiteral) a0).setPos(b0.getPos());
		((ABinaryNumericLiteral) a0).setLine(b0.getLine());
		((ABinaryNumericLiteral) a0).setPosEnd(b0.getPosEnd());
		((ABinaryNumericLiteral) a0).setLineEnd(b0.getLineEnd());
		ANumericConstant aNumericConstant0 = new ANumericConstant(a0);
		((ANumericConstant) aNumericConstant0).setPos(a0.getPos());
		((ANumericConstant) aNumericConstant0).setLine(a0.getLine());
		((ANumericConstant) aNumericConstant0).setPosEnd(a0.getPosEnd());
		((ANumericConstant) aNumericConstant0).setLineEnd(a0.getLineEnd());

		TTkInteger b5 = (TTkInteger) upperStates.get(0);
		ASignedNumericLiteral a5 = new ASignedNumericLiteral(null, null, null, b5);
		((ASignedNumericLiteral) a5).setPos(b5.getPos());
		((ASignedNumericLiteral) a5).setLine(b5.getLine());
		((ASignedNumericLiteral) a5).setPosEnd(b5.getPosEnd());
		((ASignedNumericLiteral) a5).setLineEnd(b5.getLineEnd());
		ANumericConstant aNumericConstant2 = new ANumericConstant(a5);
		((ANumericConstant) aNumericConstant2).setPos(a5.getPos());
		((ANumericConstant) aNumericConstant2).setLine(a5.getLine());
		((ANumericConstant) aNumericConstant2).setPosEnd(a5.getPosEnd());
		((ANumericConstant) aNumericConstant2).setLineEnd(a5.getLineEnd());

		PSubrange node = new ASubrange(aNumericConstant0, aNumericConstant2);
		((ASubrange) node).setPos(aNumericConstant0.getPos());
		((ASubrange) node).setLine(aNumericConstant0.getLine());
		((ASubrange) node).setPosEnd(aNumericConstant2.getPosEnd());
		((ASubrange) node).setLineEnd(aNumericConstant2.getLineEnd());

		if (!(lowerStates.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) lowerStates.get(0)).getPos());
			node.setLine(((TextNode) lowerStates.get(0)).getLine());
		}
		if (!(upperStates.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) upperStates.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) upperStates.get(0)).getLineEnd());
		}
		result.add(node);
		return result;
	}

	ArrayList subrangeBinaryQualifiedSigned() {
		
		ArrayList result = new ArrayList();

		ArrayList upperStates = currentStates();
		currentStates();
		ArrayList lowerStates = currentStates();

		TTkQualifiedBinaryInteger b0 = (TTkQualifiedBinaryInteger) lowerStates.get(0);
		ABinaryNumericLiteral a0 = new ABinaryNumericLiteral(b0, null, null);
		((ABinaryNumericLiteral) a0).setPos(b0.getPos());
		((ABinaryNumericLiteral) a0).setLine(b0.getLine());
		((ABinaryNumericLiteral) a0).setPosEnd(b0.getPosEnd());
		((ABinaryNumericLiteral) a0).setLineEnd(b0.getLineEnd());
		ANumericConstant aNumericConstant0 = new ANumericConstant(a0);
		((ANumericConstant) aNumericConstant0).setPos(a0.getPos());
		((ANumericConstant) aNumericConstant0).setLine(a0.getLine());
		((ANumericConstant) aNumericConstant0).setPosEnd(a0.getPosEnd());
		((ANumericConstant) aNumericConstant0).setLineEnd(a0.getLineEnd());

		TTkQualifiedSignedInteger b5 = (TTkQualifiedSignedInteger) upperStates.get(0);
		// The qualified signed token uses the first slot, unlike the unqualified integer forms,
		// which use the fourth.
		ASignedNumericLiteral a5 = new ASignedNumericLiteral(b5, null, null, null);
		((ASignedNumericLiteral) a5).setPos(b5.getPos());
		((ASignedNumericLiteral) a5).setLine(b5.getLine());
		((ASignedNumericLiteral) a5).setPosEnd(b5.getPosEnd());
		((ASignedNumericLiteral) a5).setLineEnd(b5.getLineEnd());
		ANumericConstant aNumericConstant2 = new ANumericConstant(a5);
		((ANumericConstant) aNumericConstant2).setPos(a5.getPos());
		((ANumericConstant) aNumericConstant2).setLine(a5.getLine());
		((ANumericConstant) aNumericConstant2).setPosEnd(a5.getPosEnd());
		((ANumericConstant) aNumericConstant2).setLineEnd(a5.getLineEnd());

		PSubrange node = new ASubrange(aNumericConstant0, aNumericConstant2);
		((ASubrange) node).setPos(aNumericConstant0.getPos());
		((ASubrange) node).setLine(aNumericConstant0.getLine());
		((ASubrange) node).setPosEnd(aNumericConstant2.getPosEnd());
		((ASubrange) node).setLineEnd(aNumericConstant2.getLineEnd());

		if (!(lowerStates.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) lowerStates.get(0)).getPos());
			node.setLine(((TextNode) lowerStates.get(0)).getLine());
		}
		if (!(upperStates.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) upperStates.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) upperStates.get(0)).getLineEnd());
		}
		result.add(node);
		return result;
	}

	/**
	 * Here the lower bound is qualified, in the first slot, while the upper bound is an
	 * unqualified binary, in the third. The two halves are not interchangeable.
	 */
	ArrayList subrangeBinaryPair() {
		
		ArrayList result = new ArrayList();

		ArrayList upperStates = currentStates();
		currentStates();
		ArrayList lowerStates = currentStates();

		TTkQualifiedBinaryInteger b0 = (TTkQualifiedBinaryInteger) lowerStates.get(0);
		ABinaryNumericLiteral a0 = new ABinaryNumericLiteral(b0, null, null);
		((ABinaryNumericLiteral) a0).setPos(b0.getPos());
		((ABinaryNumericLiteral) a0).setLine(b0.getLine());
		((ABinaryNumericLiteral) a0).setPosEnd(b0.getPosEnd());
		((ABinaryNumericLiteral) a0).setLineEnd(b0.getLineEnd());
		ANumericConstant aNumericConstant0 = new ANumericConstant(a0);
		((ANumericConstant) aNumericConstant0).setPos(a0.getPos());
		((ANumericConstant) aNumericConstant0).setLine(a0.getLine());
		((ANumericConstant) aNumericConstant0).setPosEnd(a0.getPosEnd());
		((ANumericConstant) aNumericConstant0).setLineEnd(a0.getLineEnd());

		TTkBinaryInteger b5 = (TTkBinaryInteger) upperStates.get(0);
		ABinaryNumericLiteral a5 = new ABinaryNumericLiteral(null, null, b5);
		((ABinaryNumericLiteral) a5).setPos(b5.getPos());
		((ABinaryNumericLiteral) a5).setLine(b5.getLine());
		((ABinaryNumericLiteral) a5).setPosEnd(b5.getPosEnd());
		((ABinaryNumericLiteral) a5).setLineEnd(b5.getLineEnd());
		ANumericConstant aNumericConstant2 = new ANumericConstant(a5);
		((ANumericConstant) aNumericConstant2).setPos(a5.getPos());
		((ANumericConstant) aNumericConstant2).setLine(a5.getLine());
		((ANumericConstant) aNumericConstant2).setPosEnd(a5.getPosEnd());
		((ANumericConstant) aNumericConstant2).setLineEnd(a5.getLineEnd());

		PSubrange node = new ASubrange(aNumericConstant0, aNumericConstant2);
		((ASubrange) node).setPos(aNumericConstant0.getPos());
		((ASubrange) node).setLine(aNumericConstant0.getLine());
		((ASubrange) node).setPosEnd(aNumericConstant2.getPosEnd());
		((ASubrange) node).setLineEnd(aNumericConstant2.getLineEnd());

		if (!(lowerStates.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) lowerStates.get(0)).getPos());
			node.setLine(((TextNode) lowerStates.get(0)).getLine());
		}
		if (!(upperStates.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) upperStates.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) upperStates.get(0)).getLineEnd());
		}
		result.add(node);
		return result;
	}

	/**
	 * Both bounds are qualified binary tokens in the first slot. Three pops match a lower bound, a
	 * separator and an upper bound.
	 */
	ArrayList subrangeQualifiedBinaryPair() {
		
		ArrayList result = new ArrayList();

		ArrayList upperStates = currentStates();
		currentStates();
		ArrayList lowerStates = currentStates();

		TTkQualifiedBinaryInteger b0 = (TTkQualifiedBinaryInteger) lowerStates.get(0);
		ABinaryNumericLiteral a0 = new ABinaryNumericLiteral(b0, null, null);
		((ABinaryNumericLiteral) a0).setPos(b0.getPos());
		((ABinaryNumericLiteral) a0).setLine(b0.getLine());
		((ABinaryNumericLiteral) a0).setPosEnd(b0.getPosEnd());
		((ABinaryNumericLiteral) a0).setLineEnd(b0.getLineEnd());
		ANumericConstant aNumericConstant0 = new ANumericConstant(a0);
		((ANumericConstant) aNumericConstant0).setPos(a0.getPos());
		((ANumericConstant) aNumericConstant0).setLine(a0.getLine());
		((ANumericConstant) aNumericConstant0).setPosEnd(a0.getPosEnd());
		((ANumericConstant) aNumericConstant0).setLineEnd(a0.getLineEnd());

		TTkQualifiedBinaryInteger b5 = (TTkQualifiedBinaryInteger) upperStates.get(0);
		ABinaryNumericLiteral a5 = new ABinaryNumericLiteral(b5, null, null);
		((ABinaryNumericLiteral) a5).setPos(b5.getPos());
		((ABinaryNumericLiteral) a5).setLine(b5.getLine());
		((ABinaryNumericLiteral) a5).setPosEnd(b5.getPosEnd());
		((ABinaryNumericLiteral) a5).setLineEnd(b5.getLineEnd());
		ANumericConstant aNumericConstant2 = new ANumericConstant(a5);
		((ANumericConstant) aNumericConstant2).setPos(a5.getPos());
		((ANumericConstant) aNumericConstant2).setLine(a5.getLine());
		((ANumericConstant) aNumericConstant2).setPosEnd(a5.getPosEnd());
		((ANumericConstant) aNumericConstant2).setLineEnd(a5.getLineEnd());

		PSubrange node = new ASubrange(aNumericConstant0, aNumericConstant2);
		((ASubrange) node).setPos(aNumericConstant0.getPos());
		((ASubrange) node).setLine(aNumericConstant0.getLine());
		((ASubrange) node).setPosEnd(aNumericConstant2.getPosEnd());
		((ASubrange) node).setLineEnd(aNumericConstant2.getLineEnd());

		if (!(lowerStates.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) lowerStates.get(0)).getPos());
			node.setLine(((TextNode) lowerStates.get(0)).getLine());
		}
		if (!(upperStates.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) upperStates.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) upperStates.get(0)).getLineEnd());
		}
		result.add(node);
		return result;
	}
}
