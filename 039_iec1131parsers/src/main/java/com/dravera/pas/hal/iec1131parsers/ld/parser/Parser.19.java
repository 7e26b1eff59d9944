package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser
    {

    /**
     * Reduces a NOT applied to a boolean literal. The literal is wrapped as ABooleanConstant, then
     * AConstantExpression, then ANotExpression, and each wrapper copies its child's span. Returns
     * a one-element list holding the NOT expression for the caller to push.
     */
    ArrayList notBooleanConstant()
	{
	ArrayList notBooleanConstant1 = new ArrayList();
	// Lists come off the stack in reverse order. nodeList1 holds the constant, which is the last
	// symbol of the rule. nodeList2 holds the leading symbol. Changing the number or order of pops
	// would shift every later reduction.
	ArrayList nodeList1 = popNodeList();
	ArrayList nodeList2 = popNodeList();
	// This cast throws ClassCastException if the parse stack is out of step with the grammar. The
	// same applies to every later cast on nodeList1.
	PBoolLiteral p1 = (PBoolLiteral) nodeList1.get(0);
	ABooleanConstant p2 = new ABooleanConstant(p1);
	p2.setPos(p1.getPos());
	p2.setLine(p1.getLine());
	p2.setPosEnd(p1.getPosEnd());
	p2.setLineEnd(p1.getLineEnd());
	AConstantExpression p3 = new AConstantExpression(p2);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	PExpression p0 = new ANotExpression(p3);
	p0.setPos(p3.getPos());
	p0.setLine(p3.getLine());
	p0.setPosEnd(p3.getPosEnd());
	p0.setLineEnd(p3.getLineEnd());
	// The NOT expression first inherits the constant's span. Here its start is widened back to the
	// leading symbol. For example, a leading symbol at line 3, pos 5 and a constant ending at line
	// 3, pos 12 give a span of 3:5 to 3:12. A LinkedList entry has no single position, so in that
	// case the start stays at the constant's start.
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	// This re-reads the end from the constant token. The result matches the value already copied
	// through the wrapper chain, but only when nodeList1 holds a TextNode. If it held a
	// LinkedList, the cast above would already have failed.
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notBooleanConstant1.add(p0);
	return notBooleanConstant1;
	}

    /**
     * Same reduction as notBooleanConstant, but for a single-byte character token wrapped as
     * AStringConstant.
     */
    ArrayList notStringConstant()
	{
	ArrayList notStringConstant1 = new ArrayList();
	ArrayList nodeList1 = popNodeList();
	ArrayList nodeList2 = popNodeList();
	TTkSingleByteCharacter p1 = (TTkSingleByteCharacter) nodeList1.get(0);
	AStringConstant p2 = new AStringConstant(p1);
	p2.setPos(p1.getPos());
	p2.setLine(p1.getLine());
	p2.setPosEnd(p1.getPosEnd());
	p2.setLineEnd(p1.getLineEnd());
	AConstantExpression p3 = new AConstantExpression(p2);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	PExpression p0 = new ANotExpression(p3);
	p0.setPos(p3.getPos());
	p0.setLine(p3.getLine());
	p0.setPosEnd(p3.getPosEnd());
	p0.setLineEnd(p3.getLineEnd());
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notStringConstant1.add(p0);
	return notStringConstant1;
	}

    /**
     * NOT applied to an unsigned integer token. The literal is built with null sign and qualifier
     * slots, and only the integer slot is filled.
     */
    ArrayList notIntegerConstant()
	{
	ArrayList notIntegerConstant1 = new ArrayList();
	ArrayList nodeList1 = popNodeList();
	// This rule has three symbols. The middle list is popped only so the stack stays aligned, and
	// its node is not used. The start of the span comes from the third list.
	popNodeList();
	// The first symbol of this rule is popped last. Its node sets where the resulting NOT
	// expression starts.
	ArrayList nodeList3 = popNodeList();
	TTkInteger p1 = (TTkInteger) nodeList1.get(0);
	ASignedNumericLiteral p2 = new ASignedNumericLiteral(null, null, null, p1);
	p2.setPos(p1.getPos());
	p2.setLine(p1.getLine());
	p2.setPosEnd(p1.getPosEnd());
	p2.setLineEnd(p1.getLineEnd());
	ANumericConstant p3 = new ANumericConstant(p2);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	AConstantExpression p4 = new AConstantExpression(p3);
	p4.setPos(p3.getPos());
	p4.setLine(p3.getLine());
	p4.setPosEnd(p3.getPosEnd());
	p4.setLineEnd(p3.getLineEnd());
	PExpression p0 = new ANotExpression(p4);
	p0.setPos(p4.getPos());
	p0.setLine(p4.getLine());
	p0.setPosEnd(p4.getPosEnd());
	p0.setLineEnd(p4.getLineEnd());
	if (!(nodeList3.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList3.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList3.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notIntegerConstant1.add(p0);
	return notIntegerConstant1;
	}

    /**
     * NOT applied to a minus sign followed by an integer. Three lists are popped: the integer, the
     * minus token, and the leading symbol.
     */
    ArrayList notNegativeIntegerConstant()
	{
	ArrayList notNegativeIntegerConstant1 = new ArrayList();
	ArrayList nodeList1 = popNodeList();
	ArrayList nodeList2 = popNodeList();
	ArrayList nodeList3 = popNodeList();
	TTkMinus p2 = (TTkMinus) nodeList2.get(0);
	TTkInteger p3 = (TTkInteger) nodeList1.get(0);
	// The minus token goes into the sign slot of the literal. The literal's span is still copied
	// from the integer token only, so its start excludes the minus sign. The NOT expression's
	// start is then taken from nodeList3.
	ASignedNumericLiteral p1 = new ASignedNumericLiteral(null, p2, null, p3);
	p1.setPos(p3.getPos());
	p1.setLine(p3.getLine());
	p1.setPosEnd(p3.getPosEnd());
	p1.setLineEnd(p3.getLineEnd());
	ANumericConstant p4 = new ANumericConstant(p1);
	p4.setPos(p1.getPos());
	p4.setLine(p1.getLine());
	p4.setPosEnd(p1.getPosEnd());
	p4.setLineEnd(p1.getLineEnd());
	AConstantExpression p5 = new AConstantExpression(p4);
	p5.setPos(p4.getPos());
	p5.setLine(p4.getLine());
	p5.setPosEnd(p4.getPosEnd());
	p5.setLineEnd(p4.getLineEnd());
	PExpression p0 = new ANotExpression(p5);
	p0.setPos(p5.getPos());
	p0.setLine(p5.getLine());
	p0.setPosEnd(p5.getPosEnd());
	p0.setLineEnd(p5.getLineEnd());
	if (!(nodeList3.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList3.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList3.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notNegativeIntegerConstant1.add(p0);
	return notNegativeIntegerConstant1;
	}

    /**
     * NOT applied to an integer with no separate sign symbol. It builds the same literal shape as
     * notIntegerConstant, but pops only two lists.
     */
    ArrayList notSignedIntegerConstant()
	{
	ArrayList notSignedIntegerConstant1 = new ArrayList();
	ArrayList nodeList1 = popNodeList();
	ArrayList nodeList2 = popNodeList();
	TTkInteger p1 = (TTkInteger) nodeList1.get(0);
	ASignedNumericLiteral p2 = new ASignedNumericLiteral(null, null, null, p1);
	p2.setPos(p1.getPos());
	p2.setLine(p1.getLine());
	p2.setPosEnd(p1.getPosEnd());
	p2.setLineEnd(p1.getLineEnd());
	ANumericConstant p3 = new ANumericConstant(p2);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	AConstantExpression p4 = new AConstantExpression(p3);
	p4.setPos(p3.getPos());
	p4.setLine(p3.getLine());
	p4.setPosEnd(p3.getPosEnd());
	p4.setLineEnd(p3.getLineEnd());
	PExpression p0 = new ANotExpression(p4);
	p0.setPos(p4.getPos());
	p0.setLine(p4.getLine());
	p0.setPosEnd(p4.getPosEnd());
	p0.setLineEnd(p4.getLineEnd());
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notSignedIntegerConstant1.add(p0);
	return notSignedIntegerConstant1;
	}

    /**
     * The qualified signed token fills the first slot of ASignedNumericLiteral, and the other
     * slots stay null. Only one slot per literal is expected to be non-null.
     */
    ArrayList notQualifiedSignedConstant()
	{
	ArrayList notQualifiedSignedConstant1 = new ArrayList();
	ArrayList nodeList1 = popNodeList();
	ArrayList nodeList2 = popNodeList();
	TTkQualifiedSignedInteger p2 = (TTkQualifiedSignedInteger) nodeList1.get(0);
	ASignedNumericLiteral p3 = new ASignedNumericLiteral(p2, null, null, null);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	ANumericConstant p4 = new ANumericConstant(p3);
	p4.setPos(p3.getPos());
	p4.setLine(p3.getLine());
	p4.setPosEnd(p3.getPosEnd());
	p4.setLineEnd(p3.getLineEnd());
	AConstantExpression p5 = new AConstantExpression(p4);
	p5.setPos(p4.getPos());
	p5.setLine(p4.getLine());
	p5.setPosEnd(p4.getPosEnd());
	p5.setLineEnd(p4.getLineEnd());
	PExpression p0 = new ANotExpression(p5);
	p0.setPos(p5.getPos());
	p0.setLine(p5.getLine());
	p0.setPosEnd(p5.getPosEnd());
	p0.setLineEnd(p5.getLineEnd());
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notQualifiedSignedConstant1.add(p0);
	return notQualifiedSignedConstant1;
	}

    /**
     * NOT applied to a binary integer. The token goes into the last slot of ABinaryNumericLiteral.
     */
    ArrayList notBinaryConstant()
	{
	ArrayList notBinaryConstant1 = new ArrayList();
	ArrayList nodeList1 = popNodeList();
	ArrayList nodeList2 = popNodeList();
	TTkBinaryInteger p2 = (TTkBinaryInteger) nodeList1.get(0);
	ABinaryNumericLiteral p3 = new ABinaryNumericLiteral(null, null, p2);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	ANumericConstant p4 = new ANumericConstant(p3);
	p4.setPos(p3.getPos());
	p4.setLine(p3.getLine());
	p4.setPosEnd(p3.getPosEnd());
	p4.setLineEnd(p3.getLineEnd());
	AConstantExpression p5 = new AConstantExpression(p4);
	p5.setPos(p4.getPos());
	p5.setLine(p4.getLine());
	p5.setPosEnd(p4.getPosEnd());
	p5.setLineEnd(p4.getLineEnd());
	PExpression p0 = new ANotExpression(p5);
	p0.setPos(p5.getPos());
	p0.setLine(p5.getLine());
	p0.setPosEnd(p5.getPosEnd());
	p0.setLineEnd(p5.getLineEnd());
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notBinaryConstant1.add(p0);
	return notBinaryConstant1;
	}

    /**
     * Qualified binary form. The token goes into the first slot instead of the last.
     */
    ArrayList notQualifiedBinaryConstant()
	{
	ArrayList notQualifiedBinaryConstant1 = new ArrayList();
	ArrayList nodeList1 = popNodeList();
	ArrayList nodeList2 = popNodeList();
	TTkQualifiedBinaryInteger p2 = (TTkQualifiedBinaryInteger) nodeList1
		.get(0);
	ABinaryNumericLiteral p3 = new ABinaryNumericLiteral(p2, null, null);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	ANumericConstant p4 = new ANumericConstant(p3);
	p4.setPos(p3.getPos());
	p4.setLine(p3.getLine());
	p4.setPosEnd(p3.getPosEnd());
	p4.setLineEnd(p3.getLineEnd());
	AConstantExpression p5 = new AConstantExpression(p4);
	p5.setPos(p4.getPos());
	p5.setLine(p4.getLine());
	p5.setPosEnd(p4.getPosEnd());
	p5.setLineEnd(p4.getLineEnd());
	PExpression p0 = new ANotExpression(p5);
	p0.setPos(p5.getPos());
	p0.setLine(p5.getLine());
	p0.setPosEnd(p5.getPosEnd());
	p0.setLineEnd(p5.getLineEnd());
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notQualifiedBinaryConstant1.add(p0);
	return notQualifiedBinaryConstant1;
	}

    /**
     * NOT applied to an octal integer. The token goes into the last slot of AOctalNumericLiteral.
     */
    ArrayList notOctalConstant()
	{
	ArrayList notOctalConstant1 = new ArrayList();
	ArrayList nodeList1 = popNodeList();
	ArrayList nodeList2 = popNodeList();
	TTkOctalInteger p2 = (TTkOctalInteger) nodeList1.get(0);
	AOctalNumericLiteral p3 = new AOctalNumericLiteral(null, null, p2);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	ANumericConstant p4 = new ANumericConstant(p3);
	p4.setPos(p3.getPos());
	p4.setLine(p3.getLine());
	p4.setPosEnd(p3.getPosEnd());
	p4.setLineEnd(p3.getLineEnd());
	AConstantExpression p5 = new AConstantExpression(p4);
	p5.setPos(p4.getPos());
	p5.setLine(p4.getLine());
	p5.setPosEnd(p4.getPosEnd());
	p5.setLineEnd(p4.getLineEnd());
	PExpression p0 = new ANotExpression(p5);
	p0.setPos(p5.getPos());
	p0.setLine(p5.getLine());
	p0.setPosEnd(p5.getPosEnd());
	p0.setLineEnd(p5.getLineEnd());
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notOctalConstant1.add(p0);
	return notOctalConstant1;
	}

    /**
     * Qualified octal form. The token goes into the first slot instead of the last.
     */
    ArrayList notQualifiedOctalConstant()
	{
	ArrayList notQualifiedOctalConstant1 = new ArrayList();
	ArrayList nodeList1 = popNodeList();
	ArrayList nodeList2 = popNodeList();
	TTkQualifiedOctalInteger p2 = (TTkQualifiedOctalInteger) nodeList1
		.get(0);
	AOctalNumericLiteral p3 = new AOctalNumericLiteral(p2, null, null);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	ANumericConstant p4 = new ANumericConstant(p3);
	p4.setPos(p3.getPos());
	p4.setLine(p3.getLine());
	p4.setPosEnd(p3.getPosEnd());
	p4.setLineEnd(p3.getLineEnd());
	AConstantExpression p5 = new AConstantExpression(p4);
	p5.setPos(p4.getPos());
	p5.setLine(p4.getLine());
	p5.setPosEnd(p4.getPosEnd());
	p5.setLineEnd(p4.getLineEnd());
	PExpression p0 = new ANotExpression(p5);
	p0.setPos(p5.getPos());
	p0.setLine(p5.getLine());
	p0.setPosEnd(p5.getPosEnd());
	p0.setLineEnd(p5.getLineEnd());
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notQualifiedOctalConstant1.add(p0);
	return notQualifiedOctalConstant1;
	}

}
