package com.dravera.pas.hal.iec1131parsers.ld.parser;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AGrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.APrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Parser {

	/**
	 * Builds a call ladder node from the entries that currentNodes() yields, in a fixed order;
	 * returns a one-element list holding that node.
	 */
	ArrayList parseCalNode() {
		ArrayList list = new ArrayList();

		// The calls must keep this exact count and order, including the ones whose result is
		// discarded. Which result is read depends only on its place in the sequence: the first
		// result supplies the end position and the last one supplies the identifier and start
		// position.
		ArrayList stack139 = currentNodes();
		ArrayList stack138 = currentNodes();
		ArrayList stack137 = currentNodes();
		ArrayList stack136 = currentNodes();
		ArrayList stack135 = currentNodes();
		currentNodes();
		ArrayList stack134 = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack133 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack133.get(0);

		// This operand has no reference identifier, so its reference carries no tokens. Its
		// positions are copied from that empty reference rather than from a token, unlike the
		// variant that has a reference identifier.
		AVariableReference avrefleft = new AVariableReference(null, null, null);
		final AVariableOperand avaloperand = new AVariableOperand(avrefleft);
		avaloperand.setPos(avrefleft.getPos());
		avaloperand.setLine(avrefleft.getLine());
		avaloperand.setPosEnd(avrefleft.getPosEnd());
		avaloperand.setLineEnd(avrefleft.getLineEnd());
		// The start of the combined operand/identifier comes from the operand and its end from the
		// identifier, so the span covers both.
		TTkIdentifier ident_left = (TTkIdentifier) stack134.get(0);
		AOperandIdable identable_left = new AOperandIdable(avaloperand, ident_left);
		identable_left.setPos(avaloperand.getPos());
		identable_left.setLine(avaloperand.getLine());
		identable_left.setPosEnd(ident_left.getPosEnd());
		identable_left.setLineEnd(ident_left.getLineEnd());

		PTypeReference ptyperef = (PTypeReference) stack135.get(0);
		TTkIdentifier ident_right = (TTkIdentifier) stack136.get(0);
		ATypeRefIdable tridable_right = new ATypeRefIdable(ptyperef, ident_right);
		tridable_right.setPos(ptyperef.getPos());
		tridable_right.setLine(ptyperef.getLine());
		tridable_right.setPosEnd(ident_right.getPosEnd());
		tridable_right.setLineEnd(ident_right.getLineEnd());

		// The head starts as null, so a non-null list taken from the entry is used as the same
		// object, not copied. Any later change to that list also shows in the built node. A null
		// entry leaves the head null, and the node receives null.
		LinkedList head36 = null;

		LinkedList partbefore36 = (LinkedList) stack137.get(0);
		if (partbefore36 != null) {
			if (head36 == null) {
				head36 = partbefore36;
			} else {
				head36.addAll(partbefore36);
			}
		}

		LinkedList head23 = null;

		LinkedList partbefore23 = (LinkedList) stack138.get(0);
		if (partbefore23 != null) {
			if (head23 == null) {
				head23 = partbefore23;
			} else {
				head23.addAll(partbefore23);
			}
		}

		PLDNode calnode = new ACalLDNode(ident0, identable_left, tridable_right, head36, head23);
		calnode.setPos(ident0.getPos());
		calnode.setLine(ident0.getLine());
		// End defaults to the last element of the trailing list when that list is non-empty. With
		// an empty or null list, no end is set here.
		if (head23 != null && head23.size() > 0) {
			calnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			calnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		// ident0 is this same entry, so when it is a token, the start written here matches the one
		// already set.
		if (!(stack133.get(0) instanceof LinkedList)) {
			calnode.setPos(((TextNode) stack133.get(0)).getPos());
			calnode.setLine(((TextNode) stack133.get(0)).getLine());
		}
		// When the first-fetched entry is a token, its end overrides the end taken from the
		// trailing list. When it is a list, the earlier end, or none, stays.
		if (!(stack139.get(0) instanceof LinkedList)) {
			calnode.setPosEnd(((TextNode) stack139.get(0)).getPosEnd());
			calnode.setLineEnd(((TextNode) stack139.get(0)).getLineEnd());
		}
		list.add(calnode);
		return list;
	}

	/**
	 * Same as parseCalNode, but with one more entry: an identifier that becomes the reference of
	 * the operand. The positions of both the reference and the operand are taken from that
	 * identifier.
	 */
	ArrayList parseCalNodeWithRef() {
		ArrayList list = new ArrayList();

		// There are twelve calls in total. Their order decides which result is read, so it must
		// not change.
		ArrayList stack156 = currentNodes();
		ArrayList stack155 = currentNodes();
		ArrayList stack154 = currentNodes();
		ArrayList stack153 = currentNodes();
		ArrayList stack152 = currentNodes();
		currentNodes();
		ArrayList stack151 = currentNodes();
		ArrayList stack150 = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack149 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack149.get(0);

		TTkIdentifier ident_ref = (TTkIdentifier) stack150.get(0);
		AVariableReference avrefref = new AVariableReference(ident_ref, null, null);
		avrefref.setPos(ident_ref.getPos());
		avrefref.setLine(ident_ref.getLine());
		avrefref.setPosEnd(ident_ref.getPosEnd());
		avrefref.setLineEnd(ident_ref.getLineEnd());
		final AVariableOperand avaloperand = new AVariableOperand(avrefref);
		avaloperand.setPos(avrefref.getPos());
		avaloperand.setLine(avrefref.getLine());
		avaloperand.setPosEnd(avrefref.getPosEnd());
		avaloperand.setLineEnd(avrefref.getLineEnd());
		TTkIdentifier ident_left = (TTkIdentifier) stack151.get(0);
		AOperandIdable identable_left = new AOperandIdable(avaloperand, ident_left);
		identable_left.setPos(avaloperand.getPos());
		identable_left.setLine(avaloperand.getLine());
		identable_left.setPosEnd(ident_left.getPosEnd());
		identable_left.setLineEnd(ident_left.getLineEnd());

		PTypeReference ptyperef = (PTypeReference) stack152.get(0);
		TTkIdentifier ident_right = (TTkIdentifier) stack153.get(0);
		ATypeRefIdable tridable_right = new ATypeRefIdable(ptyperef, ident_right);
		tridable_right.setPos(ptyperef.getPos());
		tridable_right.setLine(ptyperef.getLine());
		tridable_right.setPosEnd(ident_right.getPosEnd());
		tridable_right.setLineEnd(ident_right.getLineEnd());

		LinkedList head36 = null;

		LinkedList partbefore36 = (LinkedList) stack154.get(0);
		if (partbefore36 != null) {
			if (head36 == null) {
				head36 = partbefore36;
			} else {
				head36.addAll(partbefore36);
			}
		}

		LinkedList head23 = null;

		LinkedList partbefore23 = (LinkedList) stack155.get(0);
		if (partbefore23 != null) {
			if (head23 == null) {
				head23 = partbefore23;
			} else {
				head23.addAll(partbefore23);
			}
		}

		PLDNode calnodewithref = new ACalLDNode(ident0, identable_left, tridable_right, head36, head23);
		calnodewithref.setPos(ident0.getPos());
		calnodewithref.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			calnodewithref.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			calnodewithref.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack149.get(0) instanceof LinkedList)) {
			calnodewithref.setPos(((TextNode) stack149.get(0)).getPos());
			calnodewithref.setLine(((TextNode) stack149.get(0)).getLine());
		}
		if (!(stack156.get(0) instanceof LinkedList)) {
			calnodewithref.setPosEnd(((TextNode) stack156.get(0)).getPosEnd());
			calnodewithref.setLineEnd(((TextNode) stack156.get(0)).getLineEnd());
		}
		list.add(calnodewithref);
		return list;
	}

	/**
	 * Builds a function ladder node. The function reference spans the left identifier only, and
	 * the combined part ends at the right identifier.
	 */
	ArrayList parseFuncNode() {
		ArrayList list = new ArrayList();

		// There are nine calls in fixed order. The first result gives the end position and the
		// last one gives the identifier and start.
		ArrayList stack171 = currentNodes();
		ArrayList stack170 = currentNodes();
		ArrayList stack169 = currentNodes();
		ArrayList stack168 = currentNodes();
		ArrayList stack167 = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack166 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack166.get(0);

		TTkIdentifier ident_left = (TTkIdentifier) stack167.get(0);
		// All four position fields are copied from the single identifier, so the reference has the
		// same span as that token.
		AFunctionRef afuncref = new AFunctionRef(ident_left);
		afuncref.setPos(ident_left.getPos());
		afuncref.setLine(ident_left.getLine());
		afuncref.setPosEnd(ident_left.getPosEnd());
		afuncref.setLineEnd(ident_left.getLineEnd());

		TTkIdentifier ident_right = (TTkIdentifier) stack168.get(0);
		AFuncRefIdable funcidable_right = new AFuncRefIdable(afuncref, ident_right);
		funcidable_right.setPos(afuncref.getPos());
		funcidable_right.setLine(afuncref.getLine());
		funcidable_right.setPosEnd(ident_right.getPosEnd());
		funcidable_right.setLineEnd(ident_right.getLineEnd());

		LinkedList head36 = null;

		LinkedList partbefore36 = (LinkedList) stack169.get(0);
		if (partbefore36 != null) {
			if (head36 == null) {
				head36 = partbefore36;
			} else {
				head36.addAll(partbefore36);
			}
		}

		LinkedList head23 = null;

		LinkedList partbefore23 = (LinkedList) stack170.get(0);
		if (partbefore23 != null) {
			if (head23 == null) {
				head23 = partbefore23;
			} else {
				head23.addAll(partbefore23);
			}
		}

		PLDNode funcnode = new AFuncLDNode(ident0, funcidable_right, head36, head23);
		funcnode.setPos(ident0.getPos());
		funcnode.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			funcnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			funcnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack166.get(0) instanceof LinkedList)) {
			funcnode.setPos(((TextNode) stack166.get(0)).getPos());
			funcnode.setLine(((TextNode) stack166.get(0)).getLine());
		}
		if (!(stack171.get(0) instanceof LinkedList)) {
			funcnode.setPosEnd(((TextNode) stack171.get(0)).getPosEnd());
			funcnode.setLineEnd(((TextNode) stack171.get(0)).getLineEnd());
		}
		list.add(funcnode);
		return list;
	}

	/**
	 * Builds a node with only a leading list. The trailing list is always null here, so the end
	 * comes only from the first-fetched entry when that entry is a token.
	 */
	ArrayList parseGrNode() {
		ArrayList list = new ArrayList();

		// There are five calls. The two discarded results still advance the sequence, so removing
		// them would shift which result each variable holds.
		ArrayList stack161 = currentNodes();
		ArrayList stack160 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack159 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack159.get(0);

		LinkedList head36 = null;

		LinkedList partbefore36 = (LinkedList) stack160.get(0);
		if (partbefore36 != null) {
			if (head36 == null) {
				head36 = partbefore36;
			} else {
				head36.addAll(partbefore36);
			}
		}

		// This is always null in this method, so the end-from-list branch below never runs.
		LinkedList head23 = null;

		PLDNode grnode = new AGrLDNode(ident0, head36, head23);
		grnode.setPos(ident0.getPos());
		grnode.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			grnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			grnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack159.get(0) instanceof LinkedList)) {
			grnode.setPos(((TextNode) stack159.get(0)).getPos());
			grnode.setLine(((TextNode) stack159.get(0)).getLine());
		}
		if (!(stack161.get(0) instanceof LinkedList)) {
			grnode.setPosEnd(((TextNode) stack161.get(0)).getPosEnd());
			grnode.setLineEnd(((TextNode) stack161.get(0)).getLineEnd());
		}
		list.add(grnode);
		return list;
	}

	/**
	 * Builds a prime output node whose operand part has no operand, only the right identifier. Its
	 * span therefore comes entirely from that identifier.
	 */
	ArrayList parsePrimeOutputNode() {
		ArrayList list = new ArrayList();

		// There are seven calls in fixed order, and the first result gives the end position.
		ArrayList stack67 = currentNodes();
		ArrayList stack66 = currentNodes();
		ArrayList stack65 = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack64 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack64.get(0);

		TTkIdentifier ident_right = (TTkIdentifier) stack65.get(0);
		AOperandIdable identable_right__primeout = new AOperandIdable(null, ident_right);
		identable_right__primeout.setPos(ident_right.getPos());
		identable_right__primeout.setLine(ident_right.getLine());
		identable_right__primeout.setPosEnd(ident_right.getPosEnd());
		identable_right__primeout.setLineEnd(ident_right.getLineEnd());

		LinkedList head36 = null;

		LinkedList partbefore36 = (LinkedList) stack66.get(0);
		if (partbefore36 != null) {
			if (head36 == null) {
				head36 = partbefore36;
			} else {
				head36.addAll(partbefore36);
			}
		}

		// This is always null here, so the end position is set only when the first-fetched entry
		// is a token.
		LinkedList head23 = null;

		PLDNode primeoutputnode = new APrimeOutputLDNode(ident0, identable_right__primeout, head36, head23);
		primeoutputnode.setPos(ident0.getPos());
		primeoutputnode.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			primeoutputnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			primeoutputnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack64.get(0) instanceof LinkedList)) {
			primeoutputnode.setPos(((TextNode) stack64.get(0)).getPos());
			primeoutputnode.setLine(((TextNode) stack64.get(0)).getLine());
		}
		if (!(stack67.get(0) instanceof LinkedList)) {
			primeoutputnode.setPosEnd(((TextNode) stack67.get(0)).getPosEnd());
			primeoutputnode.setLineEnd(((TextNode) stack67.get(0)).getLineEnd());
		}
		list.add(primeoutputnode);
		return list;
	}

	/**
	 * Like parsePrimeOutputNode, but an operand precedes the identifier. The combined span runs
	 * from the operand start to the identifier end.
	 */
	ArrayList parsePrimeOutputWithOperand() {
		ArrayList list = new ArrayList();

		// There are eight calls. The operand result is the fourth from the start, and the
		// identifier result is the third.
		ArrayList stack81 = currentNodes();
		ArrayList stack80 = currentNodes();
		ArrayList stack79 = currentNodes();
		ArrayList stack78 = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack77 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack77.get(0);

		POperand poperand_right__prime = (POperand) stack78.get(0);
		TTkIdentifier ident_right = (TTkIdentifier) stack79.get(0);
		AOperandIdable identable_right__prime = new AOperandIdable(poperand_right__prime, ident_right);
		identable_right__prime.setPos(poperand_right__prime.getPos());
		identable_right__prime.setLine(poperand_right__prime.getLine());
		identable_right__prime.setPosEnd(ident_right.getPosEnd());
		identable_right__prime.setLineEnd(ident_right.getLineEnd());

		LinkedList head36 = null;

		LinkedList partbefore36 = (LinkedList) stack80.get(0);
		if (partbefore36 != null) {
			if (head36 == null) {
				head36 = partbefore36;
			} else {
				head36.addAll(partbefore36);
			}
		}

		LinkedList head23 = null;

		PLDNode primeoutputnode = new APrimeOutputLDNode(ident0, identable_right__prime, head36, head23);
		primeoutputnode.setPos(ident0.getPos());
		primeoutputnode.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			primeoutputnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			primeoutputnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack77.get(0) instanceof LinkedList)) {
			primeoutputnode.setPos(((TextNode) stack77.get(0)).getPos());
			primeoutputnode.setLine(((TextNode) stack77.get(0)).getLine());
		}
		if (!(stack81.get(0) instanceof LinkedList)) {
			primeoutputnode.setPosEnd(((TextNode) stack81.get(0)).getPosEnd());
			primeoutputnode.setLineEnd(((TextNode) stack81.get(0)).getLineEnd());
		}
		list.add(primeoutputnode);
		return list;
	}

	/**
	 * Builds a node with only a trailing list. The leading list is always null, and the end
	 * defaults to the last element of the trailing list.
	 */
	ArrayList parsePrNode() {
		ArrayList list = new ArrayList();

		// There are five calls in fixed order. The middle two results are discarded but still have
		// to be fetched.
		ArrayList stack47 = currentNodes();
		ArrayList stack46 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack45 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack45.get(0);

		List head36 = null;

		LinkedList head23 = null;

		LinkedList partbefore23 = (LinkedList) stack46.get(0);
		if (partbefore23 != null) {
			if (head23 == null) {
				head23 = partbefore23;
			} else {
				head23.addAll(partbefore23);
			}
		}

		PLDNode prnode = new APrLDNode(ident0, head36, head23);
		prnode.setPos(ident0.getPos());
		prnode.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			prnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			prnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack45.get(0) instanceof LinkedList)) {
			prnode.setPos(((TextNode) stack45.get(0)).getPos());
			prnode.setLine(((TextNode) stack45.get(0)).getLine());
		}
		if (!(stack47.get(0) instanceof LinkedList)) {
			prnode.setPosEnd(((TextNode) stack47.get(0)).getPosEnd());
			prnode.setLineEnd(((TextNode) stack47.get(0)).getLineEnd());
		}
		list.add(prnode);
		return list;
	}

	/**
	 * Builds a prime input node with no operand. Unlike the output form, this node carries a
	 * trailing list and no leading one.
	 */
	ArrayList parsePrimeInputNode() {
		ArrayList list = new ArrayList();

		// There are seven calls. The second result is the trailing list, and the third is the
		// right identifier.
		ArrayList stack29 = currentNodes();
		ArrayList stack28 = currentNodes();
		ArrayList stack27 = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack26 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack26.get(0);

		TTkIdentifier ident_right = (TTkIdentifier) stack27.get(0);
		// A null operand is passed, so all positions come from the identifier alone.
		AOperandIdable identable_right__primein = new AOperandIdable(null, ident_right);
		identable_right__primein.setPos(ident_right.getPos());
		identable_right__primein.setLine(ident_right.getLine());
		identable_right__primein.setPosEnd(ident_right.getPosEnd());
		identable_right__primein.setLineEnd(ident_right.getLineEnd());

		List head36 = null;

		LinkedList head23 = null;

		LinkedList partbefore23 = (LinkedList) stack28.get(0);
		if (partbefore23 != null) {
			if (head23 == null) {
				head23 = partbefore23;
			} else {
				head23.addAll(partbefore23);
			}
		}

		PLDNode primeinputnode = new APrimeInputLDNode(ident0, identable_right__primein, head36, head23);
		primeinputnode.setPos(ident0.getPos());
		primeinputnode.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			primeinputnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			primeinputnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack26.get(0) instanceof LinkedList)) {
			primeinputnode.setPos(((TextNode) stack26.get(0)).getPos());
			primeinputnode.setLine(((TextNode) stack26.get(0)).getLine());
		}
		if (!(stack29.get(0) instanceof LinkedList)) {
			primeinputnode.setPosEnd(((TextNode) stack29.get(0)).getPosEnd());
			primeinputnode.setLineEnd(((TextNode) stack29.get(0)).getLineEnd());
		}
		list.add(primeinputnode);
		return list;
	}


	/**
	 * Like parsePrimeInputNode, but with an operand before the identifier. The combined span
	 * starts at the operand and ends at the identifier.
	 */
	ArrayList parsePrimeInputWithOperand() {
		ArrayList list = new ArrayList();

		// There are eight calls in fixed order. The first result gives the end position and the
		// last gives the start.
		ArrayList stack64 = currentNodes();
		ArrayList stack63 = currentNodes();
		ArrayList stack62 = currentNodes();
		ArrayList stack61 = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack60 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack60.get(0);

		POperand poperand_right__prime = (POperand) stack61.get(0);
		TTkIdentifier ident_right = (TTkIdentifier) stack62.get(0);
		AOperandIdable identable_right__prime = new AOperandIdable(poperand_right__prime, ident_right);
		identable_right__prime.setPos(poperand_right__prime.getPos());
		identable_right__prime.setLine(poperand_right__prime.getLine());
		identable_right__prime.setPosEnd(ident_right.getPosEnd());
		identable_right__prime.setLineEnd(ident_right.getLineEnd());

		List head36 = null;

		LinkedList head23 = null;

		LinkedList partbefore23 = (LinkedList) stack63.get(0);
		if (partbefore23 != null) {
			if (head23 == null) {
				head23 = partbefore23;
			} else {
				head23.addAll(partbefore23);
			}
		}

		PLDNode primeinputnode = new APrimeInputLDNode(ident0, identable_right__prime, head36, head23);
		primeinputnode.setPos(ident0.getPos());
		primeinputnode.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			primeinputnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			primeinputnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack60.get(0) instanceof LinkedList)) {
			primeinputnode.setPos(((TextNode) stack60.get(0)).getPos());
			primeinputnode.setLine(((TextNode) stack60.get(0)).getLine());
		}
		if (!(stack64.get(0) instanceof LinkedList)) {
			primeinputnode.setPosEnd(((TextNode) stack64.get(0)).getPosEnd());
			primeinputnode.setLineEnd(((TextNode) stack64.get(0)).getLineEnd());
		}
		list.add(primeinputnode);
		return list;
	}


}
