package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each create method below reduces a "left .. right" numeric subrange. It takes three entries from
 * currentStates(), wraps the two bound tokens in literal and ANumericConstant nodes, and returns a
 * one-element list holding the new ASubrange.
 */
@SuppressWarnings ({"unused", "rawtypes", "unchecked", "cast"})
public class Parser
{
	// Builds a subrange from an octal lower bound and a qualified signed integer upper bound.
	ArrayList createSignedOctalSubrange () {
		ArrayList ret = new ArrayList ();
		// Entries come back in reverse order of the source text, so the right bound is taken
		// first. The three calls must stay in this order or the bounds swap.
		ArrayList right1 = currentStates ();
		// The middle entry is the range separator. It is consumed only to keep the sequence
		// aligned and is not used.
		currentStates ();
		ArrayList left1 = currentStates ();

		// The cast assumes the first element is the token itself. Any other element type ends the
		// reduction with a ClassCastException.
		TTkOctalInteger left1_node = (TTkOctalInteger) left1.get (0);
		// The unqualified token goes in the third constructor slot, and the first two slots stay
		// null.
		AOctalNumericLiteral left1_weaved_node = new AOctalNumericLiteral (null, null, left1_node);
		// Each wrapper copies the span of the node it wraps, so every level of the tree reports
		// the same source region as its token.
		left1_weaved_node.setPos (left1_node.getPos ());
		left1_weaved_node.setLine (left1_node.getLine ());
		left1_weaved_node.setPosEnd (left1_node.getPosEnd ());
		left1_weaved_node.setLineEnd (left1_node.getLineEnd ());
		ANumericConstant left1_weaved_node_1 = new ANumericConstant (left1_weaved_node);
		left1_weaved_node_1.setPos (left1_weaved_node.getPos ());
		left1_weaved_node_1.setLine (left1_weaved_node.getLine ());
		left1_weaved_node_1.setPosEnd (left1_weaved_node.getPosEnd ());
		left1_weaved_node_1.setLineEnd (left1_weaved_node.getLineEnd ());
		TTkQualifiedSignedInteger right1_node = (TTkQualifiedSignedInteger) right1.get (0);
		// A qualified token goes in the first constructor slot, and the other three slots stay
		// null.
		ASignedNumericLiteral right1_weaved_node = new ASignedNumericLiteral (right1_node, null, null, null);
		right1_weaved_node.setPos (right1_node.getPos ());
		right1_weaved_node.setLine (right1_node.getLine ());
		right1_weaved_node.setPosEnd (right1_node.getPosEnd ());
		right1_weaved_node.setLineEnd (right1_node.getLineEnd ());
		ANumericConstant right1_weaved_node_1 = new ANumericConstant (right1_weaved_node);
		right1_weaved_node_1.setPos (right1_weaved_node.getPos ());
		right1_weaved_node_1.setLine (right1_weaved_node.getLine ());
		right1_weaved_node_1.setPosEnd (right1_weaved_node.getPosEnd ());
		right1_weaved_node_1.setLineEnd (right1_weaved_node.getLineEnd ());
		// The subrange spans from the start of the left bound to the end of the right bound.
		ASubrange subrange_node = new ASubrange (left1_weaved_node_1, right1_weaved_node_1);
		subrange_node.setPos (left1_weaved_node_1.getPos ());
		subrange_node.setLine (left1_weaved_node_1.getLine ());
		subrange_node.setPosEnd (right1_weaved_node_1.getPosEnd ());
		subrange_node.setLineEnd (right1_weaved_node_1.getLineEnd ());
		// When the entry is not a list it is a single TextNode. Its own span is then written again
		// over the start or end, so the outer node matches the token exactly.
		if (!(left1.get (0) instanceof LinkedList)) {
			subrange_node.setPos (((TextNode) left1.get (0)).getPos ());
			subrange_node.setLine (((TextNode) left1.get (0)).getLine ());
		}
		if (!(right1.get (0) instanceof LinkedList)) {
			subrange_node.setPosEnd (((TextNode) right1.get (0)).getPosEnd ());
			subrange_node.setLineEnd (((TextNode) right1.get (0)).getLineEnd ());
		}
		// The caller expects a list even though only one node is produced.
		ret.add (subrange_node);
		return ret;
  } // end of method createSignedOctalSubrange

	// Builds a subrange from an octal lower bound and an unqualified binary upper bound. The
	// entries are taken in the same reverse order as above.
	ArrayList createOctalBinarySubrange () {
		ArrayList ret = new ArrayList ();
		ArrayList right1 = currentStates ();
		currentStates ();
		ArrayList left1 = currentStates ();

		TTkOctalInteger left1_node = (TTkOctalInteger) left1.get (0);
		AOctalNumericLiteral left1_weaved_node = new AOctalNumericLiteral (null, null, left1_node);
		left1_weaved_node.setPos (left1_node.getPos ());
		left1_weaved_node.setLine (left1_node.getLine ());
		left1_weaved_node.setPosEnd (left1_node.getPosEnd ());
		left1_weaved_node.setLineEnd (left1_node.getLineEnd ());
		ANumericConstant left1_weaved_node_1 = new ANumericConstant (left1_weaved_node);
		left1_weaved_node_1.setPos (left1_weaved_node.getPos ());
		left1_weaved_node_1.setLine (left1_weaved_node.getLine ());
		left1_weaved_node_1.setPosEnd (left1_weaved_node.getPosEnd ());
		left1_weaved_node_1.setLineEnd (left1_weaved_node.getLineEnd ());
		TTkBinaryInteger right1_node = (TTkBinaryInteger) right1.get (0);
		// The plain binary token takes the third constructor slot.
		ABinaryNumericLiteral right1_weaved_node = new ABinaryNumericLiteral (null, null, right1_node);
		right1_weaved_node.setPos (right1_node.getPos ());
		right1_weaved_node.setLine (right1_node.getLine ());
		right1_weaved_node.setPosEnd (right1_node.getPosEnd ());
		right1_weaved_node.setLineEnd (right1_node.getLineEnd ());
		ANumericConstant right1_weaved_node_1 = new ANumericConstant (right1_weaved_node);
		right1_weaved_node_1.setPos (right1_weaved_node.getPos ());
		right1_weaved_node_1.setLine (right1_weaved_node.getLine ());
		right1_weaved_node_1.setPosEnd (right1_weaved_node.getPosEnd ());
		right1_weaved_node_1.setLineEnd (right1_weaved_node.getLineEnd ());
		// The span runs from the start of the left bound to the end of the right bound. It is then
		// refined from the raw tokens when they are not lists.
		ASubrange subrange_node = new ASubrange (left1_weaved_node_1, right1_weaved_node_1);
		subrange_node.setPos (left1_weaved_node_1.getPos ());
		subrange_node.setLine (left1_weaved_node_1.getLine ());
		subrange_node.setPosEnd (right1_weaved_node_1.getPosEnd ());
		subrange_node.setLineEnd (right1_weaved_node_1.getLineEnd ());
		if (!(left1.get (0) instanceof LinkedList)) {
			subrange_node.setPos (((TextNode) left1.get (0)).getPos ());
			subrange_node.setLine (((TextNode) left1.get (0)).getLine ());
		}
		if (!(right1.get (0) instanceof LinkedList)) {
			subrange_node.setPosEnd (((TextNode) right1.get (0)).getPosEnd ());
			subrange_node.setLineEnd (((TextNode) right1.get (0)).getLineEnd ());
		}
		ret.add (subrange_node);
		return ret;
  } // end of method createOctalBinarySubrange

	// Builds a subrange from an octal lower bound and a qualified binary upper bound.
	ArrayList createQualifiedBinarySubrange () {
		ArrayList ret = new ArrayList ();
		// The right bound comes first, then the separator, then the left bound. Reordering these
		// calls swaps the bounds.
		ArrayList right1 = currentStates ();
		currentStates ();
		ArrayList left1 = currentStates ();

		TTkOctalInteger left1_node = (TTkOctalInteger) left1.get (0);
		AOctalNumericLiteral left1_weaved_node = new AOctalNumericLiteral (null, null, left1_node);
		left1_weaved_node.setPos (left1_node.getPos ());
		left1_weaved_node.setLine (left1_node.getLine ());
		left1_weaved_node.setPosEnd (left1_node.getPosEnd ());
		left1_weaved_node.setLineEnd (left1_node.getLineEnd ());
		ANumericConstant left1_weaved_node_1 = new ANumericConstant (left1_weaved_node);
		left1_weaved_node_1.setPos (left1_weaved_node.getPos ());
		left1_weaved_node_1.setLine (left1_weaved_node.getLine ());
		left1_weaved_node_1.setPosEnd (left1_weaved_node.getPosEnd ());
		left1_weaved_node_1.setLineEnd (left1_weaved_node.getLineEnd ());
		TTkQualifiedBinaryInteger right1_node = (TTkQualifiedBinaryInteger) right1.get (0);
		// The qualified binary token takes the first constructor slot, unlike the unqualified
		// form, which uses the third.
		ABinaryNumericLiteral right1_weaved_node = new ABinaryNumericLiteral (right1_node, null, null);
		right1_weaved_node.setPos (right1_node.getPos ());
		right1_weaved_node.setLine (right1_node.getLine ());
		right1_weaved_node.setPosEnd (right1_node.getPosEnd ());
		right1_weaved_node.setLineEnd (right1_node.getLineEnd ());
		ANumericConstant right1_weaved_node_1 = new ANumericConstant (right1_weaved_node);
		right1_weaved_node_1.setPos (right1_weaved_node.getPos ());
		right1_weaved_node_1.setLine (right1_weaved_node.getLine ());
		right1_weaved_node_1.setPosEnd (right1_weaved_node.getPosEnd ());
		right1_weaved_node_1.setLineEnd (right1_weaved_node.getLineEnd ());
		// The start comes from the left wrapper and the end from the right wrapper.
		ASubrange subrange_node = new ASubrange (left1_weaved_node_1, right1_weaved_node_1);
		subrange_node.setPos (left1_weaved_node_1.getPos ());
		subrange_node.setLine (left1_weaved_node_1.getLine ());
		subrange_node.setPosEnd (right1_weaved_node_1.getPosEnd ());
		subrange_node.setLineEnd (right1_weaved_node_1.getLineEnd ());
		if (!(left1.get (0) instanceof LinkedList)) {
			subrange_node.setPos (((TextNode) left1.get (0)).getPos ());
			subrange_node.setLine (((TextNode) left1.get (0)).getLine ());
		}
		if (!(right1.get (0) instanceof LinkedList)) {
			subrange_node.setPosEnd (((TextNode) right1.get (0)).getPosEnd ());
			subrange_node.setLineEnd (((TextNode) right1.get (0)).getLineEnd ());
		}
		ret.add (subrange_node);
		return ret;
  } // end of method createQualifiedBinarySubrange

	// Builds a subrange whose two bounds are both unqualified octal tokens.
	ArrayList createOctalSubrange () {
		ArrayList ret = new ArrayList ();
		// Entries are taken in reverse order: the right bound, then the discarded separator, then
		// the left bound.
		ArrayList right1 = currentStates ();
		currentStates ();
		ArrayList left1 = currentStates ();

		TTkOctalInteger left1_node = (TTkOctalInteger) left1.get (0);
		AOctalNumericLiteral left1_weaved_node = new AOctalNumericLiteral (null, null, left1_node);
		left1_weaved_node.setPos (left1_node.getPos ());
		left1_weaved_node.setLine (left1_node.getLine ());
		left1_weaved_node.setPosEnd (left1_node.getPosEnd ());
		left1_weaved_node.setLineEnd (left1_node.getLineEnd ());
		ANumericConstant left1_weaved_node_1 = new ANumericConstant (left1_weaved_node);
		left1_weaved_node_1.setPos (left1_weaved_node.getPos ());
		left1_weaved_node_1.setLine (left1_weaved_node.getLine ());
		left1_weaved_node_1.setPosEnd (left1_weaved_node.getPosEnd ());
		left1_weaved_node_1.setLineEnd (left1_weaved_node.getLineEnd ());
		TTkOctalInteger right1_node = (TTkOctalInteger) right1.get (0);
		// Both bounds use the third constructor slot because neither is qualified.
		AOctalNumericLiteral right1_weaved_node = new AOctalNumericLiteral (null, null, right1_node);
		right1_weaved_node.setPos (right1_node.getPos ());
		right1_weaved_node.setLine (right1_node.getLine ());
		right1_weaved_node.setPosEnd (right1_node.getPosEnd ());
		right1_weaved_node.setLineEnd (right1_node.getLineEnd ());
		ANumericConstant right1_weaved_node_1 = new ANumericConstant (right1_weaved_node);
		right1_weaved_node_1.setPos (right1_weaved_node.getPos ());
		right1_weaved_node_1.setLine (right1_weaved_node.getLine ());
		right1_weaved_node_1.setPosEnd (right1_weaved_node.getPosEnd ());
		right1_weaved_node_1.setLineEnd (right1_weaved_node.getLineEnd ());
		ASubrange subrange_node = new ASubrange (left1_weaved_node_1, right1_weaved_node_1);
		subrange_node.setPos (left1_weaved_node_1.getPos ());
		subrange_node.setLine (left1_weaved_node_1.getLine ());
		subrange_node.setPosEnd (right1_weaved_node_1.getPosEnd ());
		subrange_node.setLineEnd (right1_weaved_node_1.getLineEnd ());
		if (!(left1.get (0) instanceof LinkedList)) {
			subrange_node.setPos (((TextNode) left1.get (0)).getPos ());
			subrange_node.setLine (((TextNode) left1.get (0)).getLine ());
		}
		if (!(right1.get (0) instanceof LinkedList)) {
			subrange_node.setPosEnd (((TextNode) right1.get (0)).getPosEnd ());
			subrange_node.setLineEnd (((TextNode) right1.get (0)).getLineEnd ());
		}
		ret.add (subrange_node);
		return ret;
  } // end of method createOctalSubrange

	// Builds a subrange from an octal lower bound and a qualified octal upper bound.
	ArrayList createQualifiedOctalSubrange () {
		ArrayList ret = new ArrayList ();
		// The order of the three calls fixes which entry becomes which bound.
		ArrayList right1 = currentStates ();
		currentStates ();
		ArrayList left1 = currentStates ();

		TTkOctalInteger left1_node = (TTkOctalInteger) left1.get (0);
		AOctalNumericLiteral left1_weaved_node = new AOctalNumericLiteral (null, null, left1_node);
		left1_weaved_node.setPos (left1_node.getPos ());
		left1_weaved_node.setLine (left1_node.getLine ());
		left1_weaved_node.setPosEnd (left1_node.getPosEnd ());
		left1_weaved_node.setLineEnd (left1_node.getLineEnd ());
		ANumericConstant left1_weaved_node_1 = new ANumericConstant (left1_weaved_node);
		left1_weaved_node_1.setPos (left1_weaved_node.getPos ());
		left1_weaved_node_1.setLine (left1_weaved_node.getLine ());
		left1_weaved_node_1.setPosEnd (left1_weaved_node.getPosEnd ());
		left1_weaved_node_1.setLineEnd (left1_weaved_node.getLineEnd ());
		TTkQualifiedOctalInteger right1_node = (TTkQualifiedOctalInteger) right1.get (0);
		// The qualified octal token takes the first slot of the same literal type that holds the
		// unqualified left bound in its third slot.
		AOctalNumericLiteral right1_weaved_node = new AOctalNumericLiteral (right1_node, null, null);
		right1_weaved_node.setPos (right1_node.getPos ());
		right1_weaved_node.setLine (right1_node.getLine ());
		right1_weaved_node.setPosEnd (right1_node.getPosEnd ());
		right1_weaved_node.setLineEnd (right1_node.getLineEnd ());
		ANumericConstant right1_weaved_node_1 = new ANumericConstant (right1_weaved_node);
		right1_weaved_node_1.setPos (right1_weaved_node.getPos ());
		right1_weaved_node_1.setLine (right1_weaved_node.getLine ());
		right1_weaved_node_1.setPosEnd (right1_weaved_node.getPosEnd ());
		right1_weaved_node_1.setLineEnd (right1_weaved_node.getLineEnd ());
		ASubrange subrange_node = new ASubrange (left1_weaved_node_1, right1_weaved_node_1);
		subrange_node.setPos (left1_weaved_node_1.getPos ());
		subrange_node.setLine (left1_weaved_node_1.getLine ());
		subrange_node.setPosEnd (right1_weaved_node_1.getPosEnd ());
		subrange_node.setLineEnd (right1_weaved_node_1.getLineEnd ());
		if (!(left1.get (0) instanceof LinkedList)) {
			subrange_node.setPos (((TextNode) left1.get (0)).getPos ());
			subrange_node.setLine (((TextNode) left1.get (0)).getLine ());
		}
		if (!(right1.get (0) instanceof LinkedList)) {
			subrange_node.setPosEnd (((TextNode) right1.get (0)).getPosEnd ());
			subrange_node.setLineEnd (((TextNode) right1.get (0)).getLineEnd ());
		}
		ret.add (subrange_node);
		return ret;
  } // end of method createQualifiedOctalSubrange

	// Builds a subrange from an octal lower bound and an unqualified hex upper bound.
	ArrayList createOctalHexSubrange () {
		ArrayList ret = new ArrayList ();
		// The right bound is taken first because entries come back newest first.
		ArrayList right1 = currentStates ();
		currentStates ();
		ArrayList left1 = currentStates ();

		TTkOctalInteger left1_node = (TTkOctalInteger) left1.get (0);
		AOctalNumericLiteral left1_weaved_node = new AOctalNumericLiteral (null, null, left1_node);
		left1_weaved_node.setPos (left1_node.getPos ());
		left1_weaved_node.setLine (left1_node.getLine ());
		left1_weaved_node.setPosEnd (left1_node.getPosEnd ());
		left1_weaved_node.setLineEnd (left1_node.getLineEnd ());
		ANumericConstant left1_weaved_node_1 = new ANumericConstant (left1_weaved_node);
		left1_weaved_node_1.setPos (left1_weaved_node.getPos ());
		left1_weaved_node_1.setLine (left1_weaved_node.getLine ());
		left1_weaved_node_1.setPosEnd (left1_weaved_node.getPosEnd ());
		left1_weaved_node_1.setLineEnd (left1_weaved_node.getLineEnd ());
		TTkHexInteger right1_node = (TTkHexInteger) right1.get (0);
		// The plain hex token takes the third constructor slot.
		AHexNumericLiteral right1_weaved_node = new AHexNumericLiteral (null, null, right1_node);
		right1_weaved_node.setPos (right1_node.getPos ());
		right1_weaved_node.setLine (right1_node.getLine ());
		right1_weaved_node.setPosEnd (right1_node.getPosEnd ());
		right1_weaved_node.setLineEnd (right1_node.getLineEnd ());
		ANumericConstant right1_weaved_node_1 = new ANumericConstant (right1_weaved_node);
		right1_weaved_node_1.setPos (right1_weaved_node.getPos ());
		right1_weaved_node_1.setLine (right1_weaved_node.getLine ());
		right1_weaved_node_1.setPosEnd (right1_weaved_node.getPosEnd ());
		right1_weaved_node_1.setLineEnd (right1_weaved_node.getLineEnd ());
		ASubrange subrange_node = new ASubrange (left1_weaved_node_1, right1_weaved_node_1);
		subrange_node.setPos (left1_weaved_node_1.getPos ());
		subrange_node.setLine (left1_weaved_node_1.getLine ());
		subrange_node.setPosEnd (right1_weaved_node_1.getPosEnd ());
		subrange_node.setLineEnd (right1_weaved_node_1.getLineEnd ());
		if (!(left1.get (0) instanceof LinkedList)) {
			subrange_node.setPos (((TextNode) left1.get (0)).getPos ());
			subrange_node.setLine (((TextNode) left1.get (0)).getLine ());
		}
		// The end position is overridden only when the right entry is a single token rather than a
		// list.
		if (!(right1.get (0) instanceof LinkedList)) {
			subrange_node.setPosEnd (((TextNode) right1.get (0)).getPosEnd ());
			subrange_node.setLineEnd (((TextNode) right1.get (0)).getLineEnd ());
		}
		ret.add (subrange_node);
		return ret;
  } // end of method createOctalHexSubrange

	// Builds a subrange from an octal lower bound and a qualified hex upper bound.
	ArrayList createQualifiedHexSubrange () {
		ArrayList ret = new ArrayList ();
		// Entries are taken in reverse order, and the middle entry is dropped.
		ArrayList right1 = currentStates ();
		currentStates ();
		ArrayList left1 = currentStates ();

		TTkOctalInteger left1_node = (TTkOctalInteger) left1.get (0);
		AOctalNumericLiteral left1_weaved_node = new AOctalNumericLiteral (null, null, left1_node);
		left1_weaved_node.setPos (left1_node.getPos ());
		left1_weaved_node.setLine (left1_node.getLine ());
		left1_weaved_node.setPosEnd (left1_node.getPosEnd ());
		left1_weaved_node.setLineEnd (left1_node.getLineEnd ());
		ANumericConstant left1_weaved_node_1 = new ANumericConstant (left1_weaved_node);
		left1_weaved_node_1.setPos (left1_weaved_node.getPos ());
		left1_weaved_node_1.setLine (left1_weaved_node.getLine ());
		left1_weaved_node_1.setPosEnd (left1_weaved_node.getPosEnd ());
		left1_weaved_node_1.setLineEnd (left1_weaved_node.getLineEnd ());
		TTkQualifiedHexInteger right1_node = (TTkQualifiedHexInteger) right1.get (0);
		// The qualified hex token takes the first constructor slot.
		AHexNumericLiteral right1_weaved_node = new AHexNumericLiteral (right1_node, null, null);
		right1_weaved_node.setPos (right1_node.getPos ());
		right1_weaved_node.setLine (right1_node.getLine ());
		right1_weaved_node.setPosEnd (right1_node.getPosEnd ());
		right1_weaved_node.setLineEnd (right1_node.getLineEnd ());
		ANumericConstant right1_weaved_node_1 = new ANumericConstant (right1_weaved_node);
		right1_weaved_node_1.setPos (right1_weaved_node.getPos ());
		right1_weaved_node_1.setLine (right1_weaved_node.getLine ());
		right1_weaved_node_1.setPosEnd (right1_weaved_node.getPosEnd ());
		right1_weaved_node_1.setLineEnd (right1_weaved_node.getLineEnd ());
		ASubrange subrange_node = new ASubrange (left1_weaved_node_1, right1_weaved_node_1);
		subrange_node.setPos (left1_weaved_node_1.getPos ());
		subrange_node.setLine (left1_weaved_node_1.getLine ());
		subrange_node.setPosEnd (right1_weaved_node_1.getPosEnd ());
		subrange_node.setLineEnd (right1_weaved_node_1.getLineEnd ());
		// The start and end are refined separately, so a list on one side leaves that side with
		// the wrapper-derived position.
		if (!(left1.get (0) instanceof LinkedList)) {
			subrange_node.setPos (((TextNode) left1.get (0)).getPos ());
			subrange_node.setLine (((TextNode) left1.get (0)).getLine ());
		}
		if (!(right1.get (0) instanceof LinkedList)) {
			subrange_node.setPosEnd (((TextNode) right1.get (0)).getPosEnd ());
			subrange_node.setLineEnd (((TextNode) right1.get (0)).getLineEnd ());
		}
		ret.add (subrange_node);
		return ret;
  } // end of method createQualifiedHexSubrange

} // end of class Parser
