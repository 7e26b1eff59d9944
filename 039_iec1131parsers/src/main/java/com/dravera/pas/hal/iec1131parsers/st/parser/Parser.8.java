package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

@SuppressWarnings("unchecked")
public class Parser {

	/**
	 * Builds the subrange node for a lower integer, "..", a minus sign and an upper integer, for
	 * example 0..-5. Returns a one-element list holding the new ASubrange.
	 */
	ArrayList createSignedUpperSubrange() {
		/**uebersetzungsregel
		 *
		 *integer, DOUBLEDOT, MINUS, integer
		 */

		ArrayList values = new ArrayList();

		//the symbols come off the stack in reverse order
		ArrayList upperboundInput = this.currentStates();

		// This second read must stay between the upper bound and the doubledot. Each
		// currentStates() call takes the next symbol in reverse rule order, so any change in the
		// order or number of calls shifts every later symbol into the wrong slot.
		ArrayList minusInput = this.currentStates();

		//skip the doubledot
		this.currentStates();

		// The doubledot read just before this must stay even though its value is dropped. Without
		// it this call would return the doubledot instead of the lower bound.
		ArrayList lowerboundInput = this.currentStates();

		// The lower bound must be a plain integer token here. Any other symbol in this slot makes
		// the cast throw ClassCastException.
		TTkInteger lowerboundInput2 = (TTkInteger) lowerboundInput.get(0);

		// The fourth constructor slot holds the plain integer. The first three stay null because
		// the lower bound carries no qualifier and no sign.
		ASignedNumericLiteral literalPLower = new ASignedNumericLiteral(null, null, null, lowerboundInput2);
		literalPLower.setPos(lowerboundInput2.getPos());
		literalPLower.setLine(lowerboundInput2.getLine());
		literalPLower.setPosEnd(lowerboundInput2.getPosEnd());
		literalPLower.setLineEnd(lowerboundInput2.getLineEnd());

		ANumericConstant numericConstantPLower = new ANumericConstant(literalPLower);
		numericConstantPLower.setPos(literalPLower.getPos());
		numericConstantPLower.setLine(literalPLower.getLine());
		numericConstantPLower.setPosEnd(literalPLower.getPosEnd());
		numericConstantPLower.setLineEnd(literalPLower.getLineEnd());

		// The cast fails with ClassCastException unless the symbol between the doubledot and the
		// upper integer is the minus token.
		TTkMinus minusInput2 = (TTkMinus) minusInput.get(0);

		TTkInteger upperboundInput2 = (TTkInteger) upperboundInput.get(0);

		// The minus goes in the second slot and the integer in the fourth, so the tree keeps the
		// sign as its own child.
		ASignedNumericLiteral literalPUpper = new ASignedNumericLiteral(null, minusInput2, null, upperboundInput2);
		// The upper literal's span starts at the integer token, not at the minus. In 0..-5 the
		// literal therefore begins at the 5, and the minus lies outside the literal's start.
		literalPUpper.setPos(upperboundInput2.getPos());
		literalPUpper.setLine(upperboundInput2.getLine());
		literalPUpper.setPosEnd(upperboundInput2.getPosEnd());
		literalPUpper.setLineEnd(upperboundInput2.getLineEnd());

		ANumericConstant numericConstantPUpper = new ANumericConstant(literalPUpper);
		numericConstantPUpper.setPos(literalPUpper.getPos());
		numericConstantPUpper.setLine(literalPUpper.getLine());
		numericConstantPUpper.setPosEnd(literalPUpper.getPosEnd());
		numericConstantPUpper.setLineEnd(literalPUpper.getLineEnd());

		// Wrapping each bound in ANumericConstant lets the subrange hold every literal kind
		// through one type. The lower literal goes first and the upper second, matching source
		// order.
		PSubrange subrange2 = new ASubrange(numericConstantPLower, numericConstantPUpper);

		//set position and line
		subrange2.setPos(numericConstantPLower.getPos());
		subrange2.setLine(numericConstantPLower.getLine());
		subrange2.setPosEnd(numericConstantPUpper.getPosEnd());
		subrange2.setLineEnd(numericConstantPUpper.getLineEnd());

		//take the position from the bound tokens themselves
		if (!(lowerboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPos(((TextNode) lowerboundInput.get(0)).getPos());
			
			subrange2.setLine(((TextNode) lowerboundInput.get(0)).getLine());
		}

		// Likewise, the end position is taken from the upper bound symbol only when that symbol is
		// a single node.
		if (!(upperboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPosEnd(((TextNode) upperboundInput.get(0)).getPosEnd());
			
			subrange2.setLineEnd(((TextNode) upperboundInput.get(0)).getLineEnd());
		}

		values.add(subrange2);
		return values;
	}
	

	/**
	 * Builds the subrange node for a lower integer, "..", and an upper integer, for example 1..10.
	 * Both bounds become unsigned ASignedNumericLiteral nodes.
	 */
	ArrayList createIntegerSubrange() {
		/**uebersetzungsregel
		 *
		 *integer, DOUBLEDOT, integer
		 */

		ArrayList values = new ArrayList();

		//the symbols come off the stack in reverse order
		ArrayList upperboundInput = this.currentStates();

		//skip the doubledot
		this.currentStates();

		// The order of calls mirrors the rule backwards: upper bound, then doubledot, then lower
		// bound. Reordering them swaps the bounds.
		ArrayList lowerboundInput = this.currentStates();

		TTkInteger lowerboundInput2 = (TTkInteger) lowerboundInput
				.get(0);

		ASignedNumericLiteral literalPLower = new ASignedNumericLiteral(null, null, null, lowerboundInput2);
		literalPLower.setPos(lowerboundInput2.getPos());
		literalPLower.setLine(lowerboundInput2.getLine());
		literalPLower.setPosEnd(lowerboundInput2.getPosEnd());
		literalPLower.setLineEnd(lowerboundInput2.getLineEnd());

		ANumericConstant numericConstantPLower = new ANumericConstant(literalPLower);
		numericConstantPLower.setPos(literalPLower.getPos());
		numericConstantPLower.setLine(literalPLower.getLine());
		numericConstantPLower.setPosEnd(literalPLower.getPosEnd());
		numericConstantPLower.setLineEnd(literalPLower.getLineEnd());

		TTkInteger upperboundInput2 = (TTkInteger) upperboundInput
				.get(0);

		// Only the plain integer slot is filled. A negative upper bound is handled by
		// createSignedUpperSubrange, which consumes a separate minus symbol.
		ASignedNumericLiteral literalPUpper = new ASignedNumericLiteral(null, null, null, upperboundInput2);
		literalPUpper.setPos(upperboundInput2.getPos());
		literalPUpper.setLine(upperboundInput2.getLine());
		literalPUpper.setPosEnd(upperboundInput2.getPosEnd());
		literalPUpper.setLineEnd(upperboundInput2.getLineEnd());

		ANumericConstant numericConstantPUpper = new ANumericConstant(literalPUpper);
		numericConstantPUpper.setPos(literalPUpper.getPos());
		numericConstantPUpper.setLine(literalPUpper.getLine());
		numericConstantPUpper.setPosEnd(literalPUpper.getPosEnd());
		numericConstantPUpper.setLineEnd(literalPUpper.getLineEnd());

		// The lower constant goes first and the upper second. Swapping the arguments would reverse
		// the range in the tree.
		PSubrange subrange2 = new ASubrange(numericConstantPLower, numericConstantPUpper);

		//set position and line
		subrange2.setPos(numericConstantPLower.getPos());
		subrange2.setLine(numericConstantPLower.getLine());
		subrange2.setPosEnd(numericConstantPUpper.getPosEnd());
		subrange2.setLineEnd(numericConstantPUpper.getLineEnd());

		//take the position from the bound tokens themselves
		if (!(lowerboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPos(((TextNode) lowerboundInput.get(0)).getPos());
			
			subrange2.setLine(((TextNode) lowerboundInput.get(0)).getLine());
		}

		if (!(upperboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPosEnd(((TextNode) upperboundInput.get(0)).getPosEnd());
			
			subrange2.setLineEnd(((TextNode) upperboundInput.get(0)).getLineEnd());
		}

		values.add(subrange2);
		return values;
	}
	

	/**
	 * Builds the subrange node for a lower integer, "..", and a qualified signed integer as the
	 * upper bound.
	 */
	ArrayList createQualifiedSignedSubrange() {
		/**uebersetzungsregel
		 *
		 *integer, DOUBLEDOT, QUALIFIEDSIGNEDINTEGER
		 */

		ArrayList values = new ArrayList();

		//the symbols come off the stack in reverse order
		ArrayList upperboundInput = this.currentStates();

		//skip the doubledot
		this.currentStates();

		ArrayList lowerboundInput = this.currentStates();

		TTkInteger lowerboundInput2 = (TTkInteger) lowerboundInput
				.get(0);

		ASignedNumericLiteral literalPLower = new ASignedNumericLiteral(null, null, null, lowerboundInput2);
		literalPLower.setPos(lowerboundInput2.getPos());
		literalPLower.setLine(lowerboundInput2.getLine());
		literalPLower.setPosEnd(lowerboundInput2.getPosEnd());
		literalPLower.setLineEnd(lowerboundInput2.getLineEnd());

		ANumericConstant numericConstantPLower = new ANumericConstant(literalPLower);
		numericConstantPLower.setPos(literalPLower.getPos());
		numericConstantPLower.setLine(literalPLower.getLine());
		numericConstantPLower.setPosEnd(literalPLower.getPosEnd());
		numericConstantPLower.setLineEnd(literalPLower.getLineEnd());

		// The upper symbol must be a qualified signed integer token. A plain integer in this slot
		// throws ClassCastException.
		TTkQualifiedSignedInteger upperboundInput2 = (TTkQualifiedSignedInteger) upperboundInput
				.get(0);

		// A qualified token fills the first slot of ASignedNumericLiteral, whereas a plain integer
		// fills the fourth. The lower bound in the same node still uses the fourth slot.
		ASignedNumericLiteral literalPUpper = new ASignedNumericLiteral(upperboundInput2, null, null, null);
		literalPUpper.setPos(upperboundInput2.getPos());
		literalPUpper.setLine(upperboundInput2.getLine());
		literalPUpper.setPosEnd(upperboundInput2.getPosEnd());
		literalPUpper.setLineEnd(upperboundInput2.getLineEnd());

		ANumericConstant numericConstantPUpper = new ANumericConstant(literalPUpper);
		numericConstantPUpper.setPos(literalPUpper.getPos());
		numericConstantPUpper.setLine(literalPUpper.getLine());
		numericConstantPUpper.setPosEnd(literalPUpper.getPosEnd());
		numericConstantPUpper.setLineEnd(literalPUpper.getLineEnd());

		PSubrange subrange2 = new ASubrange(numericConstantPLower, numericConstantPUpper);

		//set position and line
		subrange2.setPos(numericConstantPLower.getPos());
		subrange2.setLine(numericConstantPLower.getLine());
		subrange2.setPosEnd(numericConstantPUpper.getPosEnd());
		subrange2.setLineEnd(numericConstantPUpper.getLineEnd());

		//take the position from the bound tokens themselves
		if (!(lowerboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPos(((TextNode) lowerboundInput.get(0)).getPos());
			
			subrange2.setLine(((TextNode) lowerboundInput.get(0)).getLine());
		}

		if (!(upperboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPosEnd(((TextNode) upperboundInput.get(0)).getPosEnd());
			
			subrange2.setLineEnd(((TextNode) upperboundInput.get(0)).getLineEnd());
		}

		values.add(subrange2);
		return values;
	}
	

	/**
	 * Builds the subrange node for a lower integer, "..", and a binary integer as the upper bound.
	 * The two bounds end up as different literal classes under ANumericConstant.
	 */
	ArrayList createBinarySubrange() {
		/**uebersetzungsregel
		 *
		 *integer, DOUBLEDOT, BINARYINTEGER
		 */

		ArrayList values = new ArrayList();

		//the symbols come off the stack in reverse order
		ArrayList upperboundInput = this.currentStates();

		//skip the doubledot
		this.currentStates();

		ArrayList lowerboundInput = this.currentStates();

		TTkInteger lowerboundInput2 = (TTkInteger) lowerboundInput.get(0);

		ASignedNumericLiteral literalPLower = new ASignedNumericLiteral(null, null, null, lowerboundInput2);
		literalPLower.setPos(lowerboundInput2.getPos());
		literalPLower.setLine(lowerboundInput2.getLine());
		literalPLower.setPosEnd(lowerboundInput2.getPosEnd());
		literalPLower.setLineEnd(lowerboundInput2.getLineEnd());

		ANumericConstant numericConstantPLower = new ANumericConstant(literalPLower);
		numericConstantPLower.setPos(literalPLower.getPos());
		numericConstantPLower.setLine(literalPLower.getLine());
		numericConstantPLower.setPosEnd(literalPLower.getPosEnd());
		numericConstantPLower.setLineEnd(literalPLower.getLineEnd());

		// The upper symbol must be a binary integer token, or the cast throws ClassCastException.
		TTkBinaryInteger upperboundInput3 = (TTkBinaryInteger) upperboundInput.get(0);

		// A plain binary token goes into the third slot of ABinaryNumericLiteral. The qualified
		// variant uses the first slot.
		ABinaryNumericLiteral literalPUpper = new ABinaryNumericLiteral(null, null, upperboundInput3);
		literalPUpper.setPos(upperboundInput3.getPos());
		literalPUpper.setLine(upperboundInput3.getLine());
		literalPUpper.setPosEnd(upperboundInput3.getPosEnd());
		literalPUpper.setLineEnd(upperboundInput3.getLineEnd());

		ANumericConstant numericConstantPUpper = new ANumericConstant(literalPUpper);
		numericConstantPUpper.setPos(literalPUpper.getPos());
		numericConstantPUpper.setLine(literalPUpper.getLine());
		numericConstantPUpper.setPosEnd(literalPUpper.getPosEnd());
		numericConstantPUpper.setLineEnd(literalPUpper.getLineEnd());

		PSubrange subrange2 = new ASubrange(numericConstantPLower, numericConstantPUpper);

		//set position and line
		subrange2.setPos(numericConstantPLower.getPos());
		subrange2.setLine(numericConstantPLower.getLine());
		subrange2.setPosEnd(numericConstantPUpper.getPosEnd());
		subrange2.setLineEnd(numericConstantPUpper.getLineEnd());

		//take the position from the bound tokens themselves
		if (!(lowerboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPos(((TextNode) lowerboundInput.get(0)).getPos());
			
			subrange2.setLine(((TextNode) lowerboundInput.get(0)).getLine());
		}

		if (!(upperboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPosEnd(((TextNode) upperboundInput.get(0)).getPosEnd());
			
			subrange2.setLineEnd(((TextNode) upperboundInput.get(0)).getLineEnd());
		}

		values.add(subrange2);
		return values;
	}
	

	/**
	 * Builds the subrange node for a lower integer, "..", and a qualified binary integer as the
	 * upper bound.
	 */
	ArrayList createQualifiedBinarySubrange2() {
		/**uebersetzungsregel
		 *
		 *integer, DOUBLEDOT, QUALIFIEDBINARYINTEGER
		 */

		ArrayList values = new ArrayList();

		//the symbols come off the stack in reverse order
		ArrayList upperboundInput = this.currentStates();

		//skip the doubledot
		this.currentStates();

		ArrayList lowerboundInput = this.currentStates();

		TTkInteger lowerboundInput2 = (TTkInteger) lowerboundInput.get(0);

		ASignedNumericLiteral literalPLower = new ASignedNumericLiteral(null, null, null, lowerboundInput2);
		literalPLower.setPos(lowerboundInput2.getPos());
		literalPLower.setLine(lowerboundInput2.getLine());
		literalPLower.setPosEnd(lowerboundInput2.getPosEnd());
		literalPLower.setLineEnd(lowerboundInput2.getLineEnd());

		ANumericConstant numericConstantPLower = new ANumericConstant(literalPLower);
		numericConstantPLower.setPos(literalPLower.getPos());
		numericConstantPLower.setLine(literalPLower.getLine());
		numericConstantPLower.setPosEnd(literalPLower.getPosEnd());
		numericConstantPLower.setLineEnd(literalPLower.getLineEnd());

		TTkQualifiedBinaryInteger upperboundInput3 = (TTkQualifiedBinaryInteger) upperboundInput.get(0);

		// A qualified binary token goes into the first slot of ABinaryNumericLiteral, leaving the
		// plain-binary slot null.
		ABinaryNumericLiteral literalPUpper = new ABinaryNumericLiteral(upperboundInput3, null, null);
		literalPUpper.setPos(upperboundInput3.getPos());
		literalPUpper.setLine(upperboundInput3.getLine());
		literalPUpper.setPosEnd(upperboundInput3.getPosEnd());
		literalPUpper.setLineEnd(upperboundInput3.getLineEnd());

		ANumericConstant numericConstantPUpper = new ANumericConstant(literalPUpper);
		numericConstantPUpper.setPos(literalPUpper.getPos());
		numericConstantPUpper.setLine(literalPUpper.getLine());
		numericConstantPUpper.setPosEnd(literalPUpper.getPosEnd());
		numericConstantPUpper.setLineEnd(literalPUpper.getLineEnd());

		PSubrange subrange2 = new ASubrange(numericConstantPLower, numericConstantPUpper);

		//set position and line
		subrange2.setPos(numericConstantPLower.getPos());
		subrange2.setLine(numericConstantPLower.getLine());
		subrange2.setPosEnd(numericConstantPUpper.getPosEnd());
		subrange2.setLineEnd(numericConstantPUpper.getLineEnd());

		//take the position from the bound tokens themselves
		if (!(lowerboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPos(((TextNode) lowerboundInput.get(0)).getPos());
			
			subrange2.setLine(((TextNode) lowerboundInput.get(0)).getLine());
		}

		if (!(upperboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPosEnd(((TextNode) upperboundInput.get(0)).getPosEnd());
			
			subrange2.setLineEnd(((TextNode) upperboundInput.get(0)).getLineEnd());
		}

		values.add(subrange2);
		return values;
	}
	

	/**
	 * Builds the subrange node for a lower integer, "..", and an octal integer as the upper bound.
	 */
	ArrayList createOctalSubrange2() {
		/**uebersetzungsregel
		 *
		 *integer, DOUBLEDOT, OCTALINTEGER
		 */

		ArrayList values = new ArrayList();

		//the symbols come off the stack in reverse order
		ArrayList upperboundInput = this.currentStates();

		//skip the doubledot
		this.currentStates();

		ArrayList lowerboundInput = this.currentStates();

		TTkInteger lowerboundInput2 = (TTkInteger) lowerboundInput
				.get(0);

		ASignedNumericLiteral literalPLower = new ASignedNumericLiteral(null, null, null, lowerboundInput2);
		literalPLower.setPos(lowerboundInput2.getPos());
		literalPLower.setLine(lowerboundInput2.getLine());
		literalPLower.setPosEnd(lowerboundInput2.getPosEnd());
		literalPLower.setLineEnd(lowerboundInput2.getLineEnd());

		ANumericConstant numericConstantPLower = new ANumericConstant(literalPLower);
		numericConstantPLower.setPos(literalPLower.getPos());
		numericConstantPLower.setLine(literalPLower.getLine());
		numericConstantPLower.setPosEnd(literalPLower.getPosEnd());
		numericConstantPLower.setLineEnd(literalPLower.getLineEnd());

		TTkOctalInteger upperboundInput3 = (TTkOctalInteger) upperboundInput.get(0);

		// A plain octal token goes into the third slot of AOctalNumericLiteral, the same layout as
		// the binary literal.
		AOctalNumericLiteral literalPUpper = new AOctalNumericLiteral(null, null, upperboundInput3);
		literalPUpper.setPos(upperboundInput3.getPos());
		literalPUpper.setLine(upperboundInput3.getLine());
		literalPUpper.setPosEnd(upperboundInput3.getPosEnd());
		literalPUpper.setLineEnd(upperboundInput3.getLineEnd());

		ANumericConstant numericConstantPUpper = new ANumericConstant(literalPUpper);
		numericConstantPUpper.setPos(literalPUpper.getPos());
		numericConstantPUpper.setLine(literalPUpper.getLine());
		numericConstantPUpper.setPosEnd(literalPUpper.getPosEnd());
		numericConstantPUpper.setLineEnd(literalPUpper.getLineEnd());

		PSubrange subrange2 = new ASubrange(numericConstantPLower, numericConstantPUpper);

		//set position and line
		subrange2.setPos(numericConstantPLower.getPos());
		subrange2.setLine(numericConstantPLower.getLine());
		subrange2.setPosEnd(numericConstantPUpper.getPosEnd());
		subrange2.setLineEnd(numericConstantPUpper.getLineEnd());

		//take the position from the bound tokens themselves
		if (!(lowerboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPos(((TextNode) lowerboundInput.get(0)).getPos());
			
			subrange2.setLine(((TextNode) lowerboundInput.get(0)).getLine());
		}

		if (!(upperboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPosEnd(((TextNode) upperboundInput.get(0)).getPosEnd());
			
			subrange2.setLineEnd(((TextNode) upperboundInput.get(0)).getLineEnd());
		}

		values.add(subrange2);
		return values;
	}
	

	/**
	 * Builds the subrange node for a lower integer, "..", and a qualified octal integer as the
	 * upper bound.
	 */
	ArrayList createQualifiedOctalSubrange2() {
		/**uebersetzungsregel
		 *
		 *integer, DOUBLEDOT, QUALIFIEDOCTALINTEGER
		 */

		ArrayList values = new ArrayList();

		//the symbols come off the stack in reverse order
		ArrayList upperboundInput = this.currentStates();

		//skip the doubledot
		this.currentStates();

		ArrayList lowerboundInput = this.currentStates();

		TTkInteger lowerboundInput2 = (TTkInteger) lowerboundInput.get(0);

		ASignedNumericLiteral literalPLower = new ASignedNumericLiteral(null, null, null, lowerboundInput2);
		literalPLower.setPos(lowerboundInput2.getPos());
		literalPLower.setLine(lowerboundInput2.getLine());
		literalPLower.setPosEnd(lowerboundInput2.getPosEnd());
		literalPLower.setLineEnd(lowerboundInput2.getLineEnd());

		ANumericConstant numericConstantPLower = new ANumericConstant(literalPLower);
		numericConstantPLower.setPos(literalPLower.getPos());
		numericConstantPLower.setLine(literalPLower.getLine());
		numericConstantPLower.setPosEnd(literalPLower.getPosEnd());
		numericConstantPLower.setLineEnd(literalPLower.getLineEnd());

		TTkQualifiedOctalInteger upperboundInput3 = (TTkQualifiedOctalInteger) upperboundInput
				.get(0);

		// A qualified octal token goes into the first slot of AOctalNumericLiteral. Putting it in
		// the third slot would mark it as a plain octal token.
		AOctalNumericLiteral literalPUpper = new AOctalNumericLiteral(upperboundInput3, null, null);
		literalPUpper.setPos(upperboundInput3.getPos());
		literalPUpper.setLine(upperboundInput3.getLine());
		literalPUpper.setPosEnd(upperboundInput3.getPosEnd());
		literalPUpper.setLineEnd(upperboundInput3.getLineEnd());

		ANumericConstant numericConstantPUpper = new ANumericConstant(literalPUpper);
		numericConstantPUpper.setPos(literalPUpper.getPos());
		numericConstantPUpper.setLine(literalPUpper.getLine());
		numericConstantPUpper.setPosEnd(literalPUpper.getPosEnd());
		numericConstantPUpper.setLineEnd(literalPUpper.getLineEnd());

		// The same span rules as the other subrange builders apply: the start comes from the lower
		// bound and the end from the upper bound.
		PSubrange subrange2 = new ASubrange(numericConstantPLower, numericConstantPUpper);

		//set position and line
		subrange2.setPos(numericConstantPLower.getPos());
		subrange2.setLine(numericConstantPLower.getLine());
		subrange2.setPosEnd(numericConstantPUpper.getPosEnd());
		subrange2.setLineEnd(numericConstantPUpper.getLineEnd());

		//take the position from the bound tokens themselves
		if (!(lowerboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPos(((TextNode) lowerboundInput.get(0)).getPos());
			
			subrange2.setLine(((TextNode) lowerboundInput.get(0)).getLine());
		}

		if (!(upperboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPosEnd(((TextNode) upperboundInput.get(0)).getPosEnd());
			
			subrange2.setLineEnd(((TextNode) upperboundInput.get(0)).getLineEnd());
		}

		values.add(subrange2);
		return values;
	}
}
