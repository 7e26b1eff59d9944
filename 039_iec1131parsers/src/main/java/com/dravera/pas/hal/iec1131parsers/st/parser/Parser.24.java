package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Helpers that build negated numeric constant expressions from the token lists on the parser's stack.
// Members used here, declared elsewhere in the class:
//   private ArrayList currentStates()
@SuppressWarnings({"fallthrough", "incomplete-switch"})
public class Parser
{

	ArrayList negatedUnsignedInteger() {
		ArrayList nlist = new ArrayList();
		// The first currentStates() call yields the rightmost symbol (the integer token) and the
		// second the symbol before it, so swapping these two lines would cast the wrong entry to
		// TTkInteger and fail with ClassCastException.
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkInteger node1=(TTkInteger)list4.get(0);
		// Only the last constructor slot is filled, marking this as an unqualified, unsigned
		// decimal literal; the qualified form in negatedQualifiedSignedInteger fills the first
		// slot instead.
		ASignedNumericLiteral expr=new ASignedNumericLiteral(null, null, null, node1);
		// Each wrapper copies the token's span outward so every node in the chain reports the same
		// source range until the outer node is widened below.
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		// The literal is wrapped as constant, then constant expression, then unary negation, so
		// callers receive an ordinary expression whose child is the positive value.
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		// The start position is taken from the symbol before the integer, so the whole negation
		// spans from that symbol through the end of the integer; a LinkedList entry carries no
		// position, so the span then stays as copied from the literal.
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		// Guarded like the start position: a LinkedList entry has no TextNode span, and casting it
		// would throw ClassCastException.
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		// The result is always a one-element list holding the negation node, matching the list
		// shape the other reductions return.
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedBinaryInteger() {
		ArrayList nlist = new ArrayList();
		// Same pop order as negatedUnsignedInteger: list4 is the binary integer token, list3 the
		// symbol before it.
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkBinaryInteger node1=(TTkBinaryInteger)list4.get(0);
		// Unqualified binary literal goes in the last constructor slot; the qualified variant
		// below uses the first.
		ABinaryNumericLiteral expr=new ABinaryNumericLiteral(null, null, node1);
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		// Start of the span comes from the symbol preceding the literal, when it is a TextNode.
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedQualifiedBinaryInteger() {
		ArrayList nlist = new ArrayList();
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkQualifiedBinaryInteger node1=(TTkQualifiedBinaryInteger)list4.get(0);
		// Qualified binary token goes in the first constructor slot, the other two stay null.
		ABinaryNumericLiteral expr=new ABinaryNumericLiteral(node1, null, null);
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedOctalInteger() {
		ArrayList nlist = new ArrayList();
		// list4 holds the octal integer token and list3 the preceding symbol; the order of these
		// calls must stay as is.
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkOctalInteger node1=(TTkOctalInteger)list4.get(0);
		// Unqualified octal literal fills the last slot, unlike the qualified form in
		// negatedQualifiedOctalInteger.
		AOctalNumericLiteral expr=new AOctalNumericLiteral(null, null, node1);
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedQualifiedOctalInteger() {
		ArrayList nlist = new ArrayList();
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkQualifiedOctalInteger node1=(TTkQualifiedOctalInteger)list4.get(0);
		// Qualified octal token fills the first slot.
		AOctalNumericLiteral expr=new AOctalNumericLiteral(node1, null, null);
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedHexInteger() {
		ArrayList nlist = new ArrayList();
		// list4 is the hex integer token, list3 the preceding symbol.
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkHexInteger node1=(TTkHexInteger)list4.get(0);
		// Unqualified hex literal fills the last slot.
		AHexNumericLiteral expr=new AHexNumericLiteral(null, null, node1);
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedQualifiedHexInteger() {
		ArrayList nlist = new ArrayList();
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkQualifiedHexInteger node1=(TTkQualifiedHexInteger)list4.get(0);
		// Qualified hex token fills the first slot.
		AHexNumericLiteral expr=new AHexNumericLiteral(node1, null, null);
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedQualifiedSignedInteger() {
		ArrayList nlist = new ArrayList();
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkQualifiedSignedInteger node1=(TTkQualifiedSignedInteger)list4.get(0);
		// Qualified signed token fills the first of four slots; the sign and plain integer slots
		// stay null.
		ASignedNumericLiteral expr=new ASignedNumericLiteral(node1, null, null, null);
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedSignedInteger() {
		ArrayList nlist = new ArrayList();
		// Three symbols are popped here, not two: list4 is the integer, list3 the minus sign
		// directly before it, and list2 the symbol before the sign, so this reduces a double
		// negation.
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		ArrayList list2 = currentStates();
		 TTkMinus node1=(TTkMinus)list3.get(0);
		 TTkInteger node2=(TTkInteger)list4.get(0);
		// The inner minus becomes part of the literal itself, while the outer symbol produces the
		// AUnaryNegateExpression wrapper.
		ASignedNumericLiteral expr=new ASignedNumericLiteral(null, node1, null, node2);
		// The literal's span starts at the integer, not at the inner minus token, so the inner
		// sign lies outside the reported range of the literal, constant and constant expression.
		expr.setPos(node2.getPos());expr.setLine(node2.getLine());expr.setPosEnd(node2.getPosEnd());expr.setLineEnd(node2.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		// The outer node starts at list2, the symbol before the inner minus, so its span still
		// covers both signs and the integer.
		if (!((list2.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list2.get(0)).getPos());upexpr.setLine(((TextNode)list2.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

}
