package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;

// Reductions that either pass a single expression node through or combine the
// two operands around an operator into a binary expression node.
public class Parser  {

    /**
     * Passes a single child expression through as the result instead of wrapping it in a new node.
     */
    ArrayList keepExpression() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        // The child must be a PExpression, or the cast throws before any span is touched.
        PExpression expr = (PExpression) r.get(0);
        // The span is copied from the child onto itself, so the node keeps the start and end it
        // already carried.
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Same pass-through as keepExpression, used for an operand.
     */
    ArrayList keepOperand() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        PExpression expr = (PExpression) r.get(0);
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Builds an OR node from the left and right operands.
     */
    ArrayList reduceOr() {
        ArrayList then = new ArrayList();
        // The three calls must stay in this order. The first result becomes the right operand, the
        // middle one is the operator and is dropped, and the third becomes the left operand.
        // Reordering them would swap the operands, which changes the meaning of minus, divide,
        // modulo and the comparisons.
        ArrayList t1 = currentStateNodes();
        // The operator's entry is read only to step past it, because the node class chosen below
        // already records which operator it was.
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        // Each result must have a PExpression as its first entry. An empty list throws
        // IndexOutOfBoundsException, and any other node type throws ClassCastException before a
        // node is built.
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AOrExpression nop = new AOrExpression(left, right);
        // The new node spans from the left operand's start to the right operand's end. For
        // example, a left operand starting at pos 4 on line 2 and a right operand ending at pos 11
        // on line 3 give a span from pos 4, line 2 to pos 11, line 3.
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        // These copies read the same two operand nodes again, so they repeat the span set just
        // above: start from the left, end from the right.
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        // The result is always a fresh list with exactly one entry, the combined node.
        then.add(nop);
        return then;
    }

    /**
     * Same pass-through as keepExpression, used for a value.
     */
    ArrayList keepValue() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        PExpression expr = (PExpression) r.get(0);
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Builds an XOR node. The operand order follows the same three-call rule as reduceOr.
     */
    ArrayList reduceXor() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AXorExpression nop = new AXorExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Same pass-through as keepExpression, used for a term.
     */
    ArrayList keepTerm() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        PExpression expr = (PExpression) r.get(0);
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Builds an AND node. The first call yields the right operand and the third yields the left.
     */
    ArrayList reduceAnd() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AAndExpression nop = new AAndExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Same pass-through as keepExpression, used for a factor.
     */
    ArrayList keepFactor() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        PExpression expr = (PExpression) r.get(0);
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Builds a not-equal node. The span runs from the left operand's start to the right operand's
     * end.
     */
    ArrayList reduceNotEqual() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        ANEqExpression nop = new ANEqExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Builds an equal node, with the same call order and span rule as reduceOr.
     */
    ArrayList reduceEqual() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AEqExpression nop = new AEqExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Same pass-through as keepExpression, used for a unary expression. No operator node is
     * created here.
     */
    ArrayList keepUnary() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        PExpression expr = (PExpression) r.get(0);
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Builds a less-than node. The order of the three calls decides which operand is compared
     * against which.
     */
    ArrayList reduceLessThan() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        ALTExpression nop = new ALTExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Builds a less-or-equal node. Left is the third call's result and right is the first's.
     */
    ArrayList reduceLessEqual() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        ALTEExpression nop = new ALTEExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Builds a greater-or-equal node. Left is the third call's result and right is the first's.
     */
    ArrayList reduceGreaterEqual() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AGTEExpression nop = new AGTEExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Builds a greater-than node. Swapping the calls would turn it into a less-than test.
     */
    ArrayList reduceGreaterThan() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AGTExpression nop = new AGTExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Same pass-through as keepExpression, used for a primary.
     */
    ArrayList keepPrimary() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        PExpression expr = (PExpression) r.get(0);
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Builds a minus node. Left comes from the third call, so for "a - b" the left operand is a
     * and the right is b.
     */
    ArrayList reduceMinus() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AMinusExpression nop = new AMinusExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Builds a plus node, with the same call order and span rule as reduceOr.
     */
    ArrayList reducePlus() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        APlusExpression nop = new APlusExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Same pass-through as keepExpression, used for an atom.
     */
    ArrayList keepAtom() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        PExpression expr = (PExpression) r.get(0);
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Builds a divide node. Only the tree is built here, so no value of either operand, zero
     * included, is examined.
     */
    ArrayList reduceDivide() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        ADivExpression nop = new ADivExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Builds a modulo node. Left is the dividend from the third call, and right is the divisor
     * from the first.
     */
    ArrayList reduceModulo() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AModExpression nop = new AModExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Builds a multiply node, with the same call order and span rule as reduceOr.
     */
    ArrayList reduceMultiply() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AMulExpression nop = new AMulExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }
}
