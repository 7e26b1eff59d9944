package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Builds subrange nodes from numeric literal token lists.
public class Parser {
	/**
	 * Builds a subrange whose lower bound is a qualified binary integer and whose upper bound is
	 * an unqualified octal integer. The three currentStates() calls run from the upper bound back
	 * to the lower one, so their order must not change.
	 */
	ArrayList createBinaryOctalSubrange() {
		ArrayList states1 = new ArrayList();
		// The first list taken holds the upper bound. Its token sets where the subrange ends.
		ArrayList pop1 = this.currentStates();
		// This list is discarded. It sits between the two bounds, and taking it is needed so the
		// next call reaches the lower bound.
		this.currentStates();
		// The last list taken holds the lower bound. Its token sets where the subrange starts.
		ArrayList _subrange_1_ = this.currentStates();

		// get(0) throws on an empty list, and the cast throws if the token there is of another
		// kind.
		TTkQualifiedBinaryInteger t = (TTkQualifiedBinaryInteger) _subrange_1_
				.get(0);
		// A qualified binary token goes in the first constructor slot. The two other slots stay
		// null.
		ABinaryNumericLiteral binary_numeric_literal2 = new ABinaryNumericLiteral(
				t, null, null);
		((ABinaryNumericLiteral) binary_numeric_literal2).setPos(t.getPos());
		((ABinaryNumericLiteral) binary_numeric_literal2).setLine(t.getLine());
		((ABinaryNumericLiteral) binary_numeric_literal2).setPosEnd(t
				.getPosEnd());
		((ABinaryNumericLiteral) binary_numeric_literal2).setLineEnd(t
				.getLineEnd());
		// Each wrapper node copies the span of the node it wraps, so the constant covers exactly
		// the literal's text.
		ANumericConstant constant_1_ = new ANumericConstant(
				binary_numeric_literal2);
		((ANumericConstant) constant_1_).setPos(binary_numeric_literal2
				.getPos());
		((ANumericConstant) constant_1_).setLine(binary_numeric_literal2
				.getLine());
		((ANumericConstant) constant_1_).setPosEnd(binary_numeric_literal2
				.getPosEnd());
		((ANumericConstant) constant_1_).setLineEnd(binary_numeric_literal2
				.getLineEnd());

		TTkOctalInteger oct = (TTkOctalInteger) pop1.get(0);
		// An unqualified octal token goes in the third slot. The qualified variant below uses the
		// first slot.
		AOctalNumericLiteral node5 = new AOctalNumericLiteral(null, null, oct);
		((AOctalNumericLiteral) node5).setPos(oct.getPos());
		((AOctalNumericLiteral) node5).setLine(oct.getLine());
		((AOctalNumericLiteral) node5).setPosEnd(oct.getPosEnd());
		((AOctalNumericLiteral) node5).setLineEnd(oct.getLineEnd());
		ANumericConstant constant_2_ = new ANumericConstant(node5);
		((ANumericConstant) constant_2_).setPos(node5.getPos());
		((ANumericConstant) constant_2_).setLine(node5.getLine());
		((ANumericConstant) constant_2_).setPosEnd(node5.getPosEnd());
		((ANumericConstant) constant_2_).setLineEnd(node5.getLineEnd());
		// The subrange spans from the start of the lower constant to the end of the upper one.
		PSubrange subrange6 = new ASubrange(constant_1_, constant_2_);
		((ASubrange) subrange6).setPos(constant_1_.getPos());
		((ASubrange) subrange6).setLine(constant_1_.getLine());
		((ASubrange) subrange6).setPosEnd(constant_2_.getPosEnd());
		((ASubrange) subrange6).setLineEnd(constant_2_.getLineEnd());
		// When the element is a single token rather than a list, the span is taken from that token
		// directly. This overrides the value just copied from the constant.
		if (!(_subrange_1_.get(0) instanceof LinkedList)) {
			subrange6.setPos(((TextNode) _subrange_1_.get(0)).getPos());
			subrange6.setLine(((TextNode) _subrange_1_.get(0)).getLine());
		}
		if (!(pop1.get(0) instanceof LinkedList)) {
			subrange6.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
			subrange6.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
		}
		// The result is always a new list holding exactly one node, the subrange.
		states1.add(subrange6);
		return states1;
	}

	/**
	 * Same as the binary/octal case, but the upper bound is a qualified octal integer.
	 */
	ArrayList createBinaryQualifiedOctalSubrange() {
		ArrayList states2 = new ArrayList();
		ArrayList pop2 = this.currentStates();
		// The separator between the bounds is discarded. The call is kept so the lower bound is
		// taken next.
		this.currentStates();
		ArrayList _subrange_2_ = this.currentStates();

		TTkQualifiedBinaryInteger t2 = (TTkQualifiedBinaryInteger) _subrange_2_
				.get(0);
		ABinaryNumericLiteral binary_numeric_literal4 = new ABinaryNumericLiteral(
				t2, null, null);
		((ABinaryNumericLiteral) binary_numeric_literal4).setPos(t2.getPos());
		((ABinaryNumericLiteral) binary_numeric_literal4).setLine(t2.getLine());
		((ABinaryNumericLiteral) binary_numeric_literal4).setPosEnd(t2
				.getPosEnd());
		((ABinaryNumericLiteral) binary_numeric_literal4).setLineEnd(t2
				.getLineEnd());
		ANumericConstant constant_3_ = new ANumericConstant(
				binary_numeric_literal4);
		((ANumericConstant) constant_3_).setPos(binary_numeric_literal4
				.getPos());
		((ANumericConstant) constant_3_).setLine(binary_numeric_literal4
				.getLine());
		((ANumericConstant) constant_3_).setPosEnd(binary_numeric_literal4
				.getPosEnd());
		((ANumericConstant) constant_3_).setLineEnd(binary_numeric_literal4
				.getLineEnd());

		TTkQualifiedOctalInteger t3 = (TTkQualifiedOctalInteger) pop2.get(0);
		// A qualified octal token goes in the first slot, not the third one used for unqualified
		// octal.
		AOctalNumericLiteral node5 = new AOctalNumericLiteral(t3, null, null);
		((AOctalNumericLiteral) node5).setPos(t3.getPos());
		((AOctalNumericLiteral) node5).setLine(t3.getLine());
		((AOctalNumericLiteral) node5).setPosEnd(t3.getPosEnd());
		((AOctalNumericLiteral) node5).setLineEnd(t3.getLineEnd());
		ANumericConstant constant_4_ = new ANumericConstant(node5);
		((ANumericConstant) constant_4_).setPos(node5.getPos());
		((ANumericConstant) constant_4_).setLine(node5.getLine());
		((ANumericConstant) constant_4_).setPosEnd(node5.getPosEnd());
		((ANumericConstant) constant_4_).setLineEnd(node5.getLineEnd());
		PSubrange subrange6 = new ASubrange(constant_3_, constant_4_);
		((ASubrange) subrange6).setPos(constant_3_.getPos());
		((ASubrange) subrange6).setLine(constant_3_.getLine());
		((ASubrange) subrange6).setPosEnd(constant_4_.getPosEnd());
		((ASubrange) subrange6).setLineEnd(constant_4_.getLineEnd());
		if (!(_subrange_2_.get(0) instanceof LinkedList)) {
			subrange6.setPos(((TextNode) _subrange_2_.get(0)).getPos());
			subrange6.setLine(((TextNode) _subrange_2_.get(0)).getLine());
		}
		if (!(pop2.get(0) instanceof LinkedList)) {
			subrange6.setPosEnd(((TextNode) pop2.get(0)).getPosEnd());
			subrange6.setLineEnd(((TextNode) pop2.get(0)).getLineEnd());
		}
		states2.add(subrange6);
		return states2;
	}

	/**
	 * Lower bound is a qualified binary integer and upper bound is an unqualified hex integer. The
	 * calls again run from the upper bound back to the lower one.
	 */
	ArrayList createBinaryHexSubrange() {
		ArrayList states3 = new ArrayList();
		ArrayList pop3 = this.currentStates();
		// The separator between the bounds is discarded.
		this.currentStates();
		ArrayList _subrange_3_ = this.currentStates();

		TTkQualifiedBinaryInteger t4 = (TTkQualifiedBinaryInteger) _subrange_3_
				.get(0);
		ABinaryNumericLiteral binary_numeric_literal6 = new ABinaryNumericLiteral(
				t4, null, null);
		((ABinaryNumericLiteral) binary_numeric_literal6).setPos(t4.getPos());
		((ABinaryNumericLiteral) binary_numeric_literal6).setLine(t4.getLine());
		((ABinaryNumericLiteral) binary_numeric_literal6).setPosEnd(t4
				.getPosEnd());
		((ABinaryNumericLiteral) binary_numeric_literal6).setLineEnd(t4
				.getLineEnd());
		ANumericConstant constant_5_ = new ANumericConstant(
				binary_numeric_literal6);
		((ANumericConstant) constant_5_).setPos(binary_numeric_literal6
				.getPos());
		((ANumericConstant) constant_5_).setLine(binary_numeric_literal6
				.getLine());
		((ANumericConstant) constant_5_).setPosEnd(binary_numeric_literal6
				.getPosEnd());
		((ANumericConstant) constant_5_).setLineEnd(binary_numeric_literal6
				.getLineEnd());

		TTkHexInteger h = (TTkHexInteger) pop3.get(0);
		// An unqualified hex token goes in the third slot.
		AHexNumericLiteral hex_numeric_literal4 = new AHexNumericLiteral(null,
				null, h);
		((AHexNumericLiteral) hex_numeric_literal4).setPos(h.getPos());
		((AHexNumericLiteral) hex_numeric_literal4).setLine(h.getLine());
		((AHexNumericLiteral) hex_numeric_literal4).setPosEnd(h.getPosEnd());
		((AHexNumericLiteral) hex_numeric_literal4).setLineEnd(h.getLineEnd());
		ANumericConstant constant_6_ = new ANumericConstant(
				hex_numeric_literal4);
		((ANumericConstant) constant_6_).setPos(hex_numeric_literal4.getPos());
		((ANumericConstant) constant_6_).setLine(hex_numeric_literal4.getLine());
		((ANumericConstant) constant_6_).setPosEnd(hex_numeric_literal4
				.getPosEnd());
		((ANumericConstant) constant_6_).setLineEnd(hex_numeric_literal4
				.getLineEnd());
		// The start comes from the binary constant and the end from the hex constant.
		PSubrange subrange7 = new ASubrange(constant_5_, constant_6_);
		((ASubrange) subrange7).setPos(constant_5_.getPos());
		((ASubrange) subrange7).setLine(constant_5_.getLine());
		((ASubrange) subrange7).setPosEnd(constant_6_.getPosEnd());
		((ASubrange) subrange7).setLineEnd(constant_6_.getLineEnd());
		if (!(_subrange_3_.get(0) instanceof LinkedList)) {
			subrange7.setPos(((TextNode) _subrange_3_.get(0)).getPos());
			subrange7.setLine(((TextNode) _subrange_3_.get(0)).getLine());
		}
		if (!(pop3.get(0) instanceof LinkedList)) {
			subrange7.setPosEnd(((TextNode) pop3.get(0)).getPosEnd());
			subrange7.setLineEnd(((TextNode) pop3.get(0)).getLineEnd());
		}
		states3.add(subrange7);
		return states3;
	}

	/**
	 * Lower bound is a qualified binary integer and upper bound is a qualified hex integer.
	 */
	ArrayList createBinaryQualifiedHexSubrange() {
		ArrayList states4 = new ArrayList();
		ArrayList pop4 = this.currentStates();
		// The separator between the bounds is discarded.
		this.currentStates();
		ArrayList _subrange_4_ = this.currentStates();
		TTkQualifiedBinaryInteger t6 = (TTkQualifiedBinaryInteger) _subrange_4_
				.get(0);
		ABinaryNumericLiteral binary_numeric_literal10 = new ABinaryNumericLiteral(
				t6, null, null);
		((ABinaryNumericLiteral) binary_numeric_literal10).setPos(t6.getPos());
		((ABinaryNumericLiteral) binary_numeric_literal10).setLine(t6.getLine());
		((ABinaryNumericLiteral) binary_numeric_literal10).setPosEnd(t6
				.getPosEnd());
		((ABinaryNumericLiteral) binary_numeric_literal10).setLineEnd(t6
				.getLineEnd());
		ANumericConstant constant_9_ = new ANumericConstant(
				binary_numeric_literal10);
		((ANumericConstant) constant_9_).setPos(binary_numeric_literal10
				.getPos());
		((ANumericConstant) constant_9_).setLine(binary_numeric_literal10
				.getLine());
		((ANumericConstant) constant_9_).setPosEnd(binary_numeric_literal10
				.getPosEnd());
		((ANumericConstant) constant_9_).setLineEnd(binary_numeric_literal10
				.getLineEnd());

		TTkQualifiedHexInteger t7 = (TTkQualifiedHexInteger) pop4.get(0);
		// A qualified hex token goes in the first slot.
		AHexNumericLiteral hex_numeric_literal6 = new AHexNumericLiteral(t7,
				null, null);
		((AHexNumericLiteral) hex_numeric_literal6).setPos(t7.getPos());
		((AHexNumericLiteral) hex_numeric_literal6).setLine(t7.getLine());
		((AHexNumericLiteral) hex_numeric_literal6).setPosEnd(t7.getPosEnd());
		((AHexNumericLiteral) hex_numeric_literal6).setLineEnd(t7.getLineEnd());
		ANumericConstant constant_10_ = new ANumericConstant(
				hex_numeric_literal6);
		((ANumericConstant) constant_10_).setPos(hex_numeric_literal6.getPos());
		((ANumericConstant) constant_10_).setLine(hex_numeric_literal6
				.getLine());
		((ANumericConstant) constant_10_).setPosEnd(hex_numeric_literal6
				.getPosEnd());
		((ANumericConstant) constant_10_).setLineEnd(hex_numeric_literal6
				.getLineEnd());
		PSubrange subrange9 = new ASubrange(constant_9_, constant_10_);
		((ASubrange) subrange9).setPos(constant_9_.getPos());
		((ASubrange) subrange9).setLine(constant_9_.getLine());
		((ASubrange) subrange9).setPosEnd(constant_10_.getPosEnd());
		((ASubrange) subrange9).setLineEnd(constant_10_.getLineEnd());
		if (!(_subrange_4_.get(0) instanceof LinkedList)) {
			subrange9.setPos(((TextNode) _subrange_4_.get(0)).getPos());
			subrange9.setLine(((TextNode) _subrange_4_.get(0)).getLine());
		}
		if (!(pop4.get(0) instanceof LinkedList)) {
			subrange9.setPosEnd(((TextNode) pop4.get(0)).getPosEnd());
			subrange9.setLineEnd(((TextNode) pop4.get(0)).getLineEnd());
		}
		states4.add(subrange9);
		return states4;
	}

	/**
	 * Lower bound is an octal integer and upper bound is a plain integer with no sign. Four lists
	 * are taken here instead of three. The two middle ones are discarded, and both calls are
	 * needed to reach the lower bound.
	 */
	ArrayList createOctalSignedSubrange() {
		ArrayList states5 = new ArrayList();
		ArrayList pop5 = this.currentStates();
		// This list and the next one are discarded. Removing either would make signed_1_ receive
		// the wrong list.
		this.currentStates();
		this.currentStates();
		ArrayList signed_1_ = this.currentStates();

		TTkOctalInteger oct2 = (TTkOctalInteger) signed_1_.get(0);

		AOctalNumericLiteral oct_numeric_literal1 = new AOctalNumericLiteral(
				null, null, oct2);
		((AOctalNumericLiteral) oct_numeric_literal1).setPos(oct2.getPos());
		((AOctalNumericLiteral) oct_numeric_literal1).setLine(oct2.getLine());
		((AOctalNumericLiteral) oct_numeric_literal1).setPosEnd(oct2
				.getPosEnd());
		((AOctalNumericLiteral) oct_numeric_literal1).setLineEnd(oct2
				.getLineEnd());
		ANumericConstant constant_11_ = new ANumericConstant(
				oct_numeric_literal1);
		((ANumericConstant) constant_11_).setPos(oct_numeric_literal1.getPos());
		((ANumericConstant) constant_11_).setLine(oct_numeric_literal1
				.getLine());
		((ANumericConstant) constant_11_).setPosEnd(oct_numeric_literal1
				.getPosEnd());
		((ANumericConstant) constant_11_).setLineEnd(oct_numeric_literal1
				.getLineEnd());

		// The upper bound becomes a signed numeric literal with both the sign slot and the third
		// slot left null.
		TTkInteger integer = (TTkInteger) pop5.get(0);
		ASignedNumericLiteral signed_numeric_literal = new ASignedNumericLiteral(
				null, null, null, integer);
		((ASignedNumericLiteral) signed_numeric_literal).setPos(integer
				.getPos());
		((ASignedNumericLiteral) signed_numeric_literal).setLine(integer
				.getLine());
		((ASignedNumericLiteral) signed_numeric_literal).setPosEnd(integer
				.getPosEnd());
		((ASignedNumericLiteral) signed_numeric_literal).setLineEnd(integer
				.getLineEnd());
		ANumericConstant constant_12_ = new ANumericConstant(
				signed_numeric_literal);
		((ANumericConstant) constant_12_).setPos(signed_numeric_literal
				.getPos());
		((ANumericConstant) constant_12_).setLine(signed_numeric_literal
				.getLine());
		((ANumericConstant) constant_12_).setPosEnd(signed_numeric_literal
				.getPosEnd());
		((ANumericConstant) constant_12_).setLineEnd(signed_numeric_literal
				.getLineEnd());
		// The start comes from the octal constant and the end from the integer constant.
		PSubrange subrange10 = new ASubrange(constant_11_, constant_12_);
		((ASubrange) subrange10).setPos(constant_11_.getPos());
		((ASubrange) subrange10).setLine(constant_11_.getLine());
		((ASubrange) subrange10).setPosEnd(constant_12_.getPosEnd());
		((ASubrange) subrange10).setLineEnd(constant_12_.getLineEnd());
		if (!(signed_1_.get(0) instanceof LinkedList)) {
			subrange10.setPos(((TextNode) signed_1_.get(0)).getPos());
			subrange10.setLine(((TextNode) signed_1_.get(0)).getLine());
		}
		if (!(pop5.get(0) instanceof LinkedList)) {
			subrange10.setPosEnd(((TextNode) pop5.get(0)).getPosEnd());
			subrange10.setLineEnd(((TextNode) pop5.get(0)).getLineEnd());
		}
		states5.add(subrange10);
		return states5;
	}

	/**
	 * Lower bound is an octal integer and upper bound is a negative integer. The second list taken
	 * holds the minus token, so unlike the unsigned case only one list is discarded.
	 */
	ArrayList createOctalNegativeSubrange() {
		ArrayList states6 = new ArrayList();
		ArrayList pop6 = this.currentStates();
		// The minus sign is taken right after the integer it precedes.
		ArrayList sign_2_ = this.currentStates();
		// The separator between the bounds is discarded.
		this.currentStates();
		ArrayList signed_2_ = this.currentStates();
		TTkOctalInteger oct3 = (TTkOctalInteger) signed_2_.get(0);

		AOctalNumericLiteral oct_numeric_literal2 = new AOctalNumericLiteral(
				null, null, oct3);
		((AOctalNumericLiteral) oct_numeric_literal2).setPos(oct3.getPos());
		((AOctalNumericLiteral) oct_numeric_literal2).setLine(oct3.getLine());
		((AOctalNumericLiteral) oct_numeric_literal2).setPosEnd(oct3
				.getPosEnd());
		((AOctalNumericLiteral) oct_numeric_literal2).setLineEnd(oct3
				.getLineEnd());
		ANumericConstant constant_13_ = new ANumericConstant(
				oct_numeric_literal2);
		((ANumericConstant) constant_13_).setPos(oct_numeric_literal2.getPos());
		((ANumericConstant) constant_13_).setLine(oct_numeric_literal2
				.getLine());
		((ANumericConstant) constant_13_).setPosEnd(oct_numeric_literal2
				.getPosEnd());
		((ANumericConstant) constant_13_).setLineEnd(oct_numeric_literal2
				.getLineEnd());

		// The cast throws if the sign list does not start with a minus token.
		TTkMinus minus = (TTkMinus) sign_2_.get(0);
		TTkInteger integer2 = (TTkInteger) pop6.get(0);
		// The minus token goes in the second slot and the integer in the fourth.
		ASignedNumericLiteral signed_numeric_literal2 = new ASignedNumericLiteral(
				null, minus, null, integer2);
		((ASignedNumericLiteral) signed_numeric_literal2).setPos(integer2
				.getPos());
		((ASignedNumericLiteral) signed_numeric_literal2).setLine(integer2
				.getLine());
		((ASignedNumericLiteral) signed_numeric_literal2).setPosEnd(integer2
				.getPosEnd());
		((ASignedNumericLiteral) signed_numeric_literal2).setLineEnd(integer2
				.getLineEnd());
		ANumericConstant constant_14_ = new ANumericConstant(
				signed_numeric_literal2);
		((ANumericConstant) constant_14_).setPos(signed_numeric_literal2
				.getPos());
		((ANumericConstant) constant_14_).setLine(signed_numeric_literal2
				.getLine());
		((ANumericConstant) constant_14_).setPosEnd(signed_numeric_literal2
				.getPosEnd());
		((ANumericConstant) constant_14_).setLineEnd(signed_numeric_literal2
				.getLineEnd());
		// The end of the subrange is the end of the integer. The minus sign does not change where
		// the subrange ends.
		PSubrange subrange11 = new ASubrange(constant_13_, constant_14_);
		((ASubrange) subrange11).setPos(constant_13_.getPos());
		((ASubrange) subrange11).setLine(constant_13_.getLine());
		((ASubrange) subrange11).setPosEnd(constant_14_.getPosEnd());
		((ASubrange) subrange11).setLineEnd(constant_14_.getLineEnd());
		if (!(signed_2_.get(0) instanceof LinkedList)) {
			subrange11.setPos(((TextNode) signed_2_.get(0)).getPos());
			subrange11.setLine(((TextNode) signed_2_.get(0)).getLine());
		}
		if (!(pop6.get(0) instanceof LinkedList)) {
			subrange11.setPosEnd(((TextNode) pop6.get(0)).getPosEnd());
			subrange11.setLineEnd(((TextNode) pop6.get(0)).getLineEnd());
		}
		states6.add(subrange11);
		return states6;
	}

	/**
	 * Lower bound is an octal integer and upper bound is an unsigned integer, with only one list
	 * discarded between them. It builds the same tree as the unsigned octal case above, from three
	 * lists taken instead of four.
	 */
	ArrayList createOctalIntegerSubrange() {
		ArrayList states7 = new ArrayList();
		ArrayList pop7 = this.currentStates();
		// The separator between the bounds is discarded.
		this.currentStates();
		ArrayList signed_3_ = this.currentStates();
		TTkOctalInteger oct4 = (TTkOctalInteger) signed_3_.get(0);

		AOctalNumericLiteral oct_numeric_literal3 = new AOctalNumericLiteral(
				null, null, oct4);
		((AOctalNumericLiteral) oct_numeric_literal3).setPos(oct4.getPos());
		((AOctalNumericLiteral) oct_numeric_literal3).setLine(oct4.getLine());
		((AOctalNumericLiteral) oct_numeric_literal3).setPosEnd(oct4
				.getPosEnd());
		((AOctalNumericLiteral) oct_numeric_literal3).setLineEnd(oct4
				.getLineEnd());
		ANumericConstant constant_15_ = new ANumericConstant(
				oct_numeric_literal3);
		((ANumericConstant) constant_15_).setPos(oct_numeric_literal3.getPos());
		((ANumericConstant) constant_15_).setLine(oct_numeric_literal3
				.getLine());
		((ANumericConstant) constant_15_).setPosEnd(oct_numeric_literal3
				.getPosEnd());
		((ANumericConstant) constant_15_).setLineEnd(oct_numeric_literal3
				.getLineEnd());

		TTkInteger integer3 = (TTkInteger) pop7.get(0);
		// The sign slot is left null, so the upper bound is taken as unsigned.
		ASignedNumericLiteral signed_numeric_literal3 = new ASignedNumericLiteral(
				null, null, null, integer3);
		((ASignedNumericLiteral) signed_numeric_literal3).setPos(integer3
				.getPos());
		((ASignedNumericLiteral) signed_numeric_literal3).setLine(integer3
				.getLine());
		((ASignedNumericLiteral) signed_numeric_literal3).setPosEnd(integer3
				.getPosEnd());
		((ASignedNumericLiteral) signed_numeric_literal3).setLineEnd(integer3
				.getLineEnd());
		ANumericConstant constant_16_ = new ANumericConstant(
				signed_numeric_literal3);
		((ANumericConstant) constant_16_).setPos(signed_numeric_literal3
				.getPos());
		((ANumericConstant) constant_16_).setLine(signed_numeric_literal3
				.getLine());
		((ANumericConstant) constant_16_).setPosEnd(signed_numeric_literal3
				.getPosEnd());
		((ANumericConstant) constant_16_).setLineEnd(signed_numeric_literal3
				.getLineEnd());
		PSubrange subrange12 = new ASubrange(constant_15_, constant_16_);
		((ASubrange) subrange12).setPos(constant_15_.getPos());
		((ASubrange) subrange12).setLine(constant_15_.getLine());
		((ASubrange) subrange12).setPosEnd(constant_16_.getPosEnd());
		((ASubrange) subrange12).setLineEnd(constant_16_.getLineEnd());
		// The same token override applies as in the other builders. The start comes from the octal
		// token and the end from the integer token.
		if (!(signed_3_.get(0) instanceof LinkedList)) {
			subrange12.setPos(((TextNode) signed_3_.get(0)).getPos());
			subrange12.setLine(((TextNode) signed_3_.get(0)).getLine());
		}
		if (!(pop7.get(0) instanceof LinkedList)) {
			subrange12.setPosEnd(((TextNode) pop7.get(0)).getPosEnd());
			subrange12.setLineEnd(((TextNode) pop7.get(0)).getLineEnd());
		}
		states7.add(subrange12);
		return states7;
	}

}
