package com.dravera.pas.hal.iec1131parsers.st.parser;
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
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser {

    /**
     * Pops the right operand, the operator and the left operand and builds
     * an AOrExpression spanning from the left to the right operand.
     */
    ArrayList reduceOr() {
        ArrayList list = new ArrayList();
        // The first pop yields the right operand, because the operand pushed last comes off first.
        ArrayList r1 = currentStates();
        // This pop yields the operator token. It is dropped because the node class alone records
        // which operator it was.
        currentStates();
        // The third pop yields the left operand. Reordering these three calls would swap the
        // operands or build the node from the operator token.
        ArrayList l1 = currentStates();
        // Only element 0 of each popped list is used. An empty list throws
        // IndexOutOfBoundsException here, and a non-expression throws ClassCastException.
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        // The span runs from the start of the left operand to the end of the right one. For "a OR
        // b" at positions 10 and 15, the node covers 10 up to the end of b.
        PExpression b1 = new AOrExpression(left1, right1);
        ((AOrExpression) b1).setPos(left1.getPos());
        ((AOrExpression) b1).setLine(left1.getLine());
        ((AOrExpression) b1).setPosEnd(right1.getPosEnd());
        ((AOrExpression) b1).setLineEnd(right1.getLineEnd());

        // Start position and line are read again through TextNode only when the left element is
        // not a LinkedList. Otherwise the values copied just above stand.
        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        // The same guard applies to the end: the right element's end is re-read only when it is
        // not a LinkedList.
        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        // Callers get a new one-element list holding the built node, in the same shape the pops
        // return.
        list.add(b1);
        return list;
    }

    /**
     * Passes a single operand through, keeping its own source position.
     */
    ArrayList reduceOrOperand() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        PExpression b1 = (PExpression) r1.get(0);

        // Start and end are re-read from the element itself, so a single operand keeps exactly its
        // own span.
        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) r1.get(0)).getPos());
            b1.setLine(((TextNode) r1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an AXorExpression from left XOR right. It pops right, operator and left in that
     * order, and the span runs from the left start to the right end.
     */
    ArrayList reduceXor() {
        ArrayList list = new ArrayList();
        // Right operand first: the most recently pushed entry is the right-hand side.
        ArrayList r1 = currentStates();
        // The operator entry is popped and dropped so that the next pop reaches the left operand.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new AXorExpression(left1, right1);
        ((AXorExpression) b1).setPos(left1.getPos());
        ((AXorExpression) b1).setLine(left1.getLine());
        ((AXorExpression) b1).setPosEnd(right1.getPosEnd());
        ((AXorExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Passes one operand through at the XOR level and returns it in a new list, unchanged apart
     * from its own position.
     */
    ArrayList reduceXorOperand() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        PExpression b1 = (PExpression) r1.get(0);

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) r1.get(0)).getPos());
            b1.setLine(((TextNode) r1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }


    /**
     * Builds an AAndExpression. The pop order is right, operator, left, and it must stay in step
     * with how operands were pushed.
     */
    ArrayList reduceAnd() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the AND token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new AAndExpression(left1, right1);
        ((AAndExpression) b1).setPos(left1.getPos());
        ((AAndExpression) b1).setLine(left1.getLine());
        ((AAndExpression) b1).setPosEnd(right1.getPosEnd());
        ((AAndExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Passes one operand through at the AND level, keeping its own span.
     */
    ArrayList reduceAndOperand() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        PExpression b1 = (PExpression) r1.get(0);

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) r1.get(0)).getPos());
            b1.setLine(((TextNode) r1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an ANEqExpression for left not-equal right. The operand order matters only for
     * reported positions, since the node stores left and right as popped.
     */
    ArrayList reduceNotEqual() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the not-equal token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new ANEqExpression(left1, right1);
        ((ANEqExpression) b1).setPos(left1.getPos());
        ((ANEqExpression) b1).setLine(left1.getLine());
        ((ANEqExpression) b1).setPosEnd(right1.getPosEnd());
        ((ANEqExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an AEqExpression. The three pops run right, operator, left.
     */
    ArrayList reduceEqual() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the equal token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new AEqExpression(left1, right1);
        ((AEqExpression) b1).setPos(left1.getPos());
        ((AEqExpression) b1).setLine(left1.getLine());
        ((AEqExpression) b1).setPosEnd(right1.getPosEnd());
        ((AEqExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Passes one operand through at the equality level. It serves both reduceEqual and
     * reduceNotEqual operands.
     */
    ArrayList reduceEqOperand() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        PExpression b1 = (PExpression) r1.get(0);

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) r1.get(0)).getPos());
            b1.setLine(((TextNode) r1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an ALTExpression for left less than right. Swapping the pops would reverse the
     * comparison.
     */
    ArrayList reduceLessThan() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the less-than token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        // The left operand must be the first constructor argument, or the meaning of the
        // comparison inverts.
        PExpression b1 = new ALTExpression(left1, right1);
        ((ALTExpression) b1).setPos(left1.getPos());
        ((ALTExpression) b1).setLine(left1.getLine());
        ((ALTExpression) b1).setPosEnd(right1.getPosEnd());
        ((ALTExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an ALTEExpression for left less than or equal to right, with the same pop order as
     * the other binary reductions.
     */
    ArrayList reduceLessThanOrEqual() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the less-or-equal token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new ALTEExpression(left1, right1);
        ((ALTEExpression) b1).setPos(left1.getPos());
        ((ALTEExpression) b1).setLine(left1.getLine());
        ((ALTEExpression) b1).setPosEnd(right1.getPosEnd());
        ((ALTEExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an AGTEExpression for left greater than or equal to right.
     */
    ArrayList reduceGreaterThanOrEqual() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the greater-or-equal token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new AGTEExpression(left1, right1);
        ((AGTEExpression) b1).setPos(left1.getPos());
        ((AGTEExpression) b1).setLine(left1.getLine());
        ((AGTEExpression) b1).setPosEnd(right1.getPosEnd());
        ((AGTEExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an AGTExpression for left greater than right. The operand order decides the result,
     * so the pop order must not change.
     */
    ArrayList reduceGreaterThan() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the greater-than token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new AGTExpression(left1, right1);
        ((AGTExpression) b1).setPos(left1.getPos());
        ((AGTExpression) b1).setLine(left1.getLine());
        ((AGTExpression) b1).setPosEnd(right1.getPosEnd());
        ((AGTExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Passes one operand through at the comparison level, shared by all four ordering comparisons.
     */
    ArrayList reduceComparisonOperand() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        PExpression b1 = (PExpression) r1.get(0);

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) r1.get(0)).getPos());
            b1.setLine(((TextNode) r1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an AMinusExpression for left minus right. Subtraction is not commutative, so the
     * right operand must be the first pop.
     */
    ArrayList reduceMinus() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the minus token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        // The left operand goes first: for "7 - 2" the node holds 7 as left and 2 as right.
        PExpression b1 = new AMinusExpression(left1, right1);
        ((AMinusExpression) b1).setPos(left1.getPos());
        ((AMinusExpression) b1).setLine(left1.getLine());
        ((AMinusExpression) b1).setPosEnd(right1.getPosEnd());
        ((AMinusExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an APlusExpression spanning from the left start to the right end.
     */
    ArrayList reducePlus() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the plus token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new APlusExpression(left1, right1);
        ((APlusExpression) b1).setPos(left1.getPos());
        ((APlusExpression) b1).setLine(left1.getLine());
        ((APlusExpression) b1).setPosEnd(right1.getPosEnd());
        ((APlusExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }


    /**
     * Passes one operand through at the additive level, shared by reducePlus and reduceMinus
     * operands.
     */
    ArrayList reduceAddOperand() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        PExpression b1 = (PExpression) r1.get(0);

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) r1.get(0)).getPos());
            b1.setLine(((TextNode) r1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an ADivExpression for left divided by right. The order is significant, since "8 / 2"
     * must keep 8 on the left.
     */
    ArrayList reduceDiv() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the division token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new ADivExpression(left1, right1);
        ((ADivExpression) b1).setPos(left1.getPos());
        ((ADivExpression) b1).setLine(left1.getLine());
        ((ADivExpression) b1).setPosEnd(right1.getPosEnd());
        ((ADivExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an AModExpression for left MOD right. The order is significant, since "7 MOD 3" and
     * "3 MOD 7" differ.
     */
    ArrayList reduceMod() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the MOD token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new AModExpression(left1, right1);
        ((AModExpression) b1).setPos(left1.getPos());
        ((AModExpression) b1).setLine(left1.getLine());
        ((AModExpression) b1).setPosEnd(right1.getPosEnd());
        ((AModExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }



    /**
     * Builds an AMulExpression spanning from the left start to the right end.
     */
    ArrayList reduceMul() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the multiplication token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new AMulExpression(left1, right1);
        ((AMulExpression) b1).setPos(left1.getPos());
        ((AMulExpression) b1).setLine(left1.getLine());
        ((AMulExpression) b1).setPosEnd(right1.getPosEnd());
        ((AMulExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Passes one operand through at the multiplicative level, shared by reduceMul, reduceDiv and
     * reduceMod operands.
     */
    ArrayList reduceMulOperand() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        PExpression b1 = (PExpression) r1.get(0);

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) r1.get(0)).getPos());
            b1.setLine(((TextNode) r1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an APowerExpression with the base as left and the exponent as right. For "2 ** 3" the
     * base is 2, so the pop order must keep right first.
     */
    ArrayList reducePower() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the power token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new APowerExpression(left1, right1);
        ((APowerExpression) b1).setPos(left1.getPos());
        ((APowerExpression) b1).setLine(left1.getLine());
        ((APowerExpression) b1).setPosEnd(right1.getPosEnd());
        ((APowerExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

}
