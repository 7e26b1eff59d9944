package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each builder turns one numeric token from the current state into a NOT expression around a
 * constant. Every node in the chain gets a position span taken from the token, and the outer
 * expression's start and end may be overridden.
 */
public class Parser
{
	/**
	 * This builds literal, numeric constant, constant expression and NOT expression for a
	 * qualified signed integer token. The result is returned as the only element of a new list.
	 */
	ArrayList buildSignedIntegerExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        // The cast is a precondition. Element 0 of the state nodes must be a
        // TTkQualifiedSignedInteger, or a ClassCastException is thrown before any node is built.
        TTkQualifiedSignedInteger TRIPLE = (TTkQualifiedSignedInteger)stateNodes.get(0);

        // The qualified signed token goes into the first of the four slots, and the other three
        // stay null.
        ASignedNumericLiteral l = new ASignedNumericLiteral(TRIPLE, null, null, null);
        l.setPos(TRIPLE.getPos());
        l.setLine(TRIPLE.getLine());
        l.setPosEnd(TRIPLE.getPosEnd());
        l.setLineEnd(TRIPLE.getLineEnd());

        // Spans flow outward from the token. Each wrapper copies from the node it wraps, so the
        // literal's setters must run before this.
        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        // These copies must follow the setters on c, because each wrapper takes its span from the
        // node it wraps. The checks below may then replace the start or end.
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        // The start is overridden only when element 0 of miscNodes is a TextNode rather than a
        // LinkedList. Otherwise the start copied up from the constant stays in place.
        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        // The end is overridden by the same kind of check on element 0 of stateNodes, read as a
        // TextNode. If the check fails, the end copied from the constant is kept.
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        // The returned list always holds exactly this one expression.
        list.add(e);

        return list;
    }

    /**
     * This builds the same chain as above for an unqualified binary integer token.
     */
    ArrayList buildBinaryIntegerExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkBinaryInteger TRIPLE = (TTkBinaryInteger)stateNodes.get(0);

        // The unqualified binary token goes into the third slot, while the qualified builder below
        // uses the first. Which slot is filled records which kind of literal was read.
        ABinaryNumericLiteral l = new ABinaryNumericLiteral(null, null, TRIPLE);
        l.setPos(TRIPLE.getPos());
        l.setLine(TRIPLE.getLine());
        l.setPosEnd(TRIPLE.getPosEnd());
        l.setLineEnd(TRIPLE.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }

    /**
     * This builds the chain for a qualified binary integer token.
     */
    ArrayList buildQualifiedBinaryIntegerExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkQualifiedBinaryInteger TRIPLE = (TTkQualifiedBinaryInteger)stateNodes.get(0);

        // The qualified token goes into the first slot, and the third slot, used by the
        // unqualified form, stays null.
        ABinaryNumericLiteral l = new ABinaryNumericLiteral(TRIPLE, null, null);
        l.setPos(TRIPLE.getPos());
        l.setLine(TRIPLE.getLine());
        l.setPosEnd(TRIPLE.getPosEnd());
        l.setLineEnd(TRIPLE.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }

    /**
     * This builds the chain for an unqualified octal integer token.
     */
    ArrayList buildOctalIntegerExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkOctalInteger TRIPLE = (TTkOctalInteger)stateNodes.get(0);

        // The unqualified octal token goes into the third slot, matching the unqualified binary
        // and hex builders.
        AOctalNumericLiteral l = new AOctalNumericLiteral(null, null, TRIPLE);
        l.setPos(TRIPLE.getPos());
        l.setLine(TRIPLE.getLine());
        l.setPosEnd(TRIPLE.getPosEnd());
        l.setLineEnd(TRIPLE.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }

    /**
     * This builds the chain for a qualified octal integer token.
     */
    ArrayList buildQualifiedOctalIntegerExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkQualifiedOctalInteger TRIPLE = (TTkQualifiedOctalInteger)stateNodes.get(0);

        // The qualified octal token goes into the first slot, and the third stays null.
        AOctalNumericLiteral l = new AOctalNumericLiteral(TRIPLE, null, null);
        l.setPos(TRIPLE.getPos());
        l.setLine(TRIPLE.getLine());
        l.setPosEnd(TRIPLE.getPosEnd());
        l.setLineEnd(TRIPLE.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }

    /**
     * This builds the chain for an unqualified hex integer token.
     */
    ArrayList buildHexIntegerExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkHexInteger TRIPLE = (TTkHexInteger)stateNodes.get(0);

        // The unqualified hex token goes into the third slot.
        AHexNumericLiteral l = new AHexNumericLiteral(null, null, TRIPLE);
        l.setPos(TRIPLE.getPos());
        l.setLine(TRIPLE.getLine());
        l.setPosEnd(TRIPLE.getPosEnd());
        l.setLineEnd(TRIPLE.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }

    /**
     * This builds the chain for a qualified hex integer token.
     */
    ArrayList buildQualifiedHexIntegerExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkQualifiedHexInteger TRIPLE = (TTkQualifiedHexInteger)stateNodes.get(0);

        // The qualified hex token goes into the first slot.
        AHexNumericLiteral l = new AHexNumericLiteral(TRIPLE, null, null);
        l.setPos(TRIPLE.getPos());
        l.setLine(TRIPLE.getLine());
        l.setPosEnd(TRIPLE.getPosEnd());
        l.setLineEnd(TRIPLE.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }

    /**
     * This builds the chain for a qualified real token, with one extra wrapper node below the
     * literal.
     */
    ArrayList buildQualifiedRealExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkRealQualifiedLiteral TRIPLE = (TTkRealQualifiedLiteral)stateNodes.get(0);

        // The real token is wrapped one level deeper than the integer tokens, and this extra node
        // carries the same span as the token.
        AQualRealPpToken q = new AQualRealPpToken(TRIPLE);
        q.setPos(TRIPLE.getPos());
        q.setLine(TRIPLE.getLine());
        q.setPosEnd(TRIPLE.getPosEnd());
        q.setLineEnd(TRIPLE.getLineEnd());

        // Only the first of the six slots is set, holding the qualified real wrapper. The other
        // five stay null.
        ARealNumericLiteral l = new ARealNumericLiteral(q, null, null, null, null, null);
        l.setPos(q.getPos());
        l.setLine(q.getLine());
        l.setPosEnd(q.getPosEnd());
        l.setLineEnd(q.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }

    /**
     * This builds the chain for an unqualified real token, with one extra wrapper node below the
     * literal.
     */
    ArrayList buildRealExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkRealLiteral TRIPLE = (TTkRealLiteral)stateNodes.get(0);

        ANoqualRealPpToken q = new ANoqualRealPpToken(TRIPLE);
        q.setPos(TRIPLE.getPos());
        q.setLine(TRIPLE.getLine());
        q.setPosEnd(TRIPLE.getPosEnd());
        q.setLineEnd(TRIPLE.getLineEnd());

        // This is the same six-slot literal as in the qualified form. Only the wrapper type in the
        // first slot differs.
        ARealNumericLiteral l = new ARealNumericLiteral(q, null, null, null, null, null);
        l.setPos(q.getPos());
        l.setLine(q.getLine());
        l.setPosEnd(q.getPosEnd());
        l.setLineEnd(q.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }
}
