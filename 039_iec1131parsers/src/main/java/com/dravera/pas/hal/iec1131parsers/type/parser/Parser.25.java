package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction actions for the expression and variable-reference rules. Each action pops its
 * right-hand-side nodes with topNodes(), builds one tree node, fixes its source span and returns
 * it as the only element of a new list.
 */
public class Parser {

    /**
     * Builds a sub-reference whose base is a bare identifier. The identifier is first wrapped in
     * an AVariableReference with both optional children null, so both sub-reference builders take
     * the same kind of base.
     */
    ArrayList buildSubReferenceFromIdentifier() {

        // start rule buildSubReferenceFromIdentifier
        ArrayList result = new ArrayList();

        // Nodes come off the stack in reverse order: right-hand side first,
        // then the separator token, then the left-hand side.
        ArrayList nodelist740 = this.topNodes();

        // The separator between base and element is popped only to clear it from the stack. Its
        // position is not needed because the base start and element end already bound the span.
        this.topNodes();

        ArrayList nodelist741 = this.topNodes();

        // Element 0 must be a TTkIdentifier, or this cast throws ClassCastException. Every popped
        // list must be non-empty, or get(0) throws IndexOutOfBoundsException.
        TTkIdentifier identifier = (TTkIdentifier) nodelist741.get(0);
        // The wrapper takes its whole span from the identifier token, so a one-token reference
        // spans exactly that token.
        AVariableReference variableReference = new AVariableReference(identifier, null, null);
        ((AVariableReference) variableReference).setPos(identifier.getPos());
        ((AVariableReference) variableReference).setLine(identifier.getLine());
        ((AVariableReference) variableReference).setPosEnd(identifier.getPosEnd());
        ((AVariableReference) variableReference).setLineEnd(identifier.getLineEnd());

        // The element reference must be a PStructElemRef. The cast is checked before the span
        // logic below runs.
        PStructElemRef structElemRef = (PStructElemRef) nodelist740.get(0);
        // The span starts as the base's span only. The end is widened to the element's end below
        // when that element is a terminal.
        PVariableReference subReference = new ASubVariableReference(variableReference, structElemRef, null);
        ((ASubVariableReference) subReference).setPos(variableReference.getPos());
        ((ASubVariableReference) subReference).setLine(variableReference.getLine());
        ((ASubVariableReference) subReference).setPosEnd(variableReference.getPosEnd());
        ((ASubVariableReference) subReference).setLineEnd(variableReference.getLineEnd());

        // A terminal at either end supplies the span directly
        if (!(nodelist741.get(0) instanceof LinkedList)) {
            subReference.setPos(((TextNode) nodelist741.get(0)).getPos());
            subReference.setLine(((TextNode) nodelist741.get(0)).getLine());
        }
        // Once this runs, the end comes from the element reference. Example: base at 4:2..4:5 and
        // element ending at 4:11 give 4:2..4:11. Without it the node would end at the base's end.
        if (!(nodelist740.get(0) instanceof LinkedList)) {
            subReference.setPosEnd(((TextNode) nodelist740.get(0)).getPosEnd());
            subReference.setLineEnd(((TextNode) nodelist740.get(0)).getLineEnd());
        }
        // Only the combined sub-reference is returned. The inner AVariableReference survives only
        // as its child.
        result.add(subReference);

        return result;
        // end rule buildSubReferenceFromIdentifier
    }


    /**
     * Extends an existing variable reference with one more element. The left side may itself be an
     * ASubVariableReference, so repeated elements nest with the earlier part inside.
     */
    ArrayList buildSubReference() {

        // start rule buildSubReference
        ArrayList result = new ArrayList();

        ArrayList nodelist737 = this.topNodes();

        // Discards the separator. Only the pops before and after it carry nodes.
        this.topNodes();

        ArrayList nodelist738 = this.topNodes();

        // The left side is the third pop, because the stack yields the right side first. Swapping
        // the two lists would attach the element to the wrong base.
        PVariableReference variableReference = (PVariableReference) nodelist738.get(0);
        PStructElemRef structElemRef = (PStructElemRef) nodelist737.get(0);
        PVariableReference subReference = new ASubVariableReference(variableReference, structElemRef, null);
        ((ASubVariableReference) subReference).setPos(variableReference.getPos());
        ((ASubVariableReference) subReference).setLine(variableReference.getLine());
        ((ASubVariableReference) subReference).setPosEnd(variableReference.getPosEnd());
        ((ASubVariableReference) subReference).setLineEnd(variableReference.getLineEnd());

        // A non-list element here is cast to TextNode. Any node at this position that is not a
        // LinkedList must therefore be a TextNode.
        if (!(nodelist738.get(0) instanceof LinkedList)) {
            subReference.setPos(((TextNode) nodelist738.get(0)).getPos());
            subReference.setLine(((TextNode) nodelist738.get(0)).getLine());
        }
        // Sets the end from the element reference, as the identifier-based builder does.
        if (!(nodelist737.get(0) instanceof LinkedList)) {
            subReference.setPosEnd(((TextNode) nodelist737.get(0)).getPosEnd());
            subReference.setLineEnd(((TextNode) nodelist737.get(0)).getLineEnd());
        }
        result.add(subReference);

        return result;
        // end rule buildSubReference
    }


    /**
     * Pass-through rule with one right-hand-side node. It returns that expression unchanged as the
     * rule result.
     */
    ArrayList keepExpression() {

        // start rule keepExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist733 = this.topNodes();

        PExpression expression = (PExpression) nodelist733.get(0);
        // The span is copied from element 0 onto the same object, so a single-node rule keeps the
        // span its child already had.
        if (!(nodelist733.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist733.get(0)).getPos());
            expression.setLine(((TextNode) nodelist733.get(0)).getLine());
        }
        if (!(nodelist733.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist733.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist733.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule keepExpression
    }


    /**
     * Binary rule. Pops the right operand, then the operator token, then the left operand.
     */
    ArrayList buildOrExpression() {

        // start rule buildOrExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist730 = this.topNodes();

        // The operator token is dropped. The node's class records which operator was used.
        this.topNodes();

        ArrayList nodelist729 = this.topNodes();

        // first is the left operand and second the right, in source order. For order-sensitive
        // operators such as minus, divide and the comparisons, swapping them would change the
        // meaning. For example, a - b would become b - a.
        PExpression first = (PExpression) nodelist729.get(0);
        PExpression second = (PExpression) nodelist730.get(0);
        // The span runs from the left operand's start to the right operand's end. Example: left at
        // 2:1..2:3 and right at 2:8..2:10 give 2:1..2:10.
        PExpression expression = new AOrExpression(first, second);
        ((AOrExpression) expression).setPos(first.getPos());
        ((AOrExpression) expression).setLine(first.getLine());
        ((AOrExpression) expression).setPosEnd(second.getPosEnd());
        ((AOrExpression) expression).setLineEnd(second.getLineEnd());

        // The terminal checks set the same start and end again from the same two operand nodes.
        // They may move the span only if an operand's TextNode position differs from its
        // PExpression position.
        if (!(nodelist729.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist729.get(0)).getPos());
            expression.setLine(((TextNode) nodelist729.get(0)).getLine());
        }
        if (!(nodelist730.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist730.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist730.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildOrExpression
    }


    /**
     * Pass-through for an operand, with the same single-node handling as keepExpression.
     */
    ArrayList keepOperand() {

        // start rule keepOperand
        ArrayList result = new ArrayList();

        ArrayList nodelist724 = this.topNodes();

        PExpression expression = (PExpression) nodelist724.get(0);
        if (!(nodelist724.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist724.get(0)).getPos());
            expression.setLine(((TextNode) nodelist724.get(0)).getLine());
        }
        if (!(nodelist724.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist724.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist724.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule keepOperand
    }


    /**
     * Same stack layout and span rule as buildOrExpression, building AXorExpression(left, right).
     */
    ArrayList buildXorExpression() {

        // start rule buildXorExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist721 = this.topNodes();

        this.topNodes();

        ArrayList nodelist720 = this.topNodes();

        PExpression first = (PExpression) nodelist720.get(0);
        PExpression second = (PExpression) nodelist721.get(0);
        PExpression expression = new AXorExpression(first, second);
        ((AXorExpression) expression).setPos(first.getPos());
        ((AXorExpression) expression).setLine(first.getLine());
        ((AXorExpression) expression).setPosEnd(second.getPosEnd());
        ((AXorExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist720.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist720.get(0)).getPos());
            expression.setLine(((TextNode) nodelist720.get(0)).getLine());
        }
        if (!(nodelist721.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist721.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist721.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildXorExpression
    }


    /**
     * Pass-through for a term. It returns the popped expression as it is.
     */
    ArrayList keepTerm() {

        // start rule keepTerm
        ArrayList result = new ArrayList();

        ArrayList nodelist715 = this.topNodes();

        PExpression expression = (PExpression) nodelist715.get(0);
        if (!(nodelist715.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist715.get(0)).getPos());
            expression.setLine(((TextNode) nodelist715.get(0)).getLine());
        }
        if (!(nodelist715.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist715.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist715.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule keepTerm
    }


    /**
     * Same stack layout and span rule as buildOrExpression, building AAndExpression(left, right).
     */
    ArrayList buildAndExpression() {

        // start rule buildAndExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist712 = this.topNodes();

        this.topNodes();

        ArrayList nodelist711 = this.topNodes();

        PExpression first = (PExpression) nodelist711.get(0);
        PExpression second = (PExpression) nodelist712.get(0);
        PExpression expression = new AAndExpression(first, second);
        ((AAndExpression) expression).setPos(first.getPos());
        ((AAndExpression) expression).setLine(first.getLine());
        ((AAndExpression) expression).setPosEnd(second.getPosEnd());
        ((AAndExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist711.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist711.get(0)).getPos());
            expression.setLine(((TextNode) nodelist711.get(0)).getLine());
        }
        if (!(nodelist712.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist712.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist712.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildAndExpression
    }


    /**
     * Pass-through for a factor. It returns the popped expression as it is.
     */
    ArrayList keepFactor() {

        // start rule keepFactor
        ArrayList result = new ArrayList();

        ArrayList nodelist706 = this.topNodes();

        PExpression expression = (PExpression) nodelist706.get(0);
        if (!(nodelist706.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist706.get(0)).getPos());
            expression.setLine(((TextNode) nodelist706.get(0)).getLine());
        }
        if (!(nodelist706.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist706.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist706.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule keepFactor
    }


    /**
     * Builds ANEqExpression(left, right). The operand order is kept even though inequality does
     * not depend on it, so the tree mirrors the source.
     */
    ArrayList buildNotEqualExpression() {

        // start rule buildNotEqualExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist703 = this.topNodes();

        this.topNodes();

        ArrayList nodelist702 = this.topNodes();

        PExpression first = (PExpression) nodelist702.get(0);
        PExpression second = (PExpression) nodelist703.get(0);
        PExpression expression = new ANEqExpression(first, second);
        ((ANEqExpression) expression).setPos(first.getPos());
        ((ANEqExpression) expression).setLine(first.getLine());
        ((ANEqExpression) expression).setPosEnd(second.getPosEnd());
        ((ANEqExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist702.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist702.get(0)).getPos());
            expression.setLine(((TextNode) nodelist702.get(0)).getLine());
        }
        if (!(nodelist703.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist703.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist703.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildNotEqualExpression
    }


    /**
     * Builds AEqExpression(left, right), with the span running from the left start to the right
     * end.
     */
    ArrayList buildEqualExpression() {

        // start rule buildEqualExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist699 = this.topNodes();

        this.topNodes();

        ArrayList nodelist698 = this.topNodes();

        PExpression first = (PExpression) nodelist698.get(0);
        PExpression second = (PExpression) nodelist699.get(0);
        PExpression expression = new AEqExpression(first, second);
        ((AEqExpression) expression).setPos(first.getPos());
        ((AEqExpression) expression).setLine(first.getLine());
        ((AEqExpression) expression).setPosEnd(second.getPosEnd());
        ((AEqExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist698.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist698.get(0)).getPos());
            expression.setLine(((TextNode) nodelist698.get(0)).getLine());
        }
        if (!(nodelist699.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist699.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist699.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildEqualExpression
    }


    /**
     * Pass-through for a primary. It returns the popped expression as it is.
     */
    ArrayList keepPrimary() {

        // start rule keepPrimary
        ArrayList result = new ArrayList();

        ArrayList nodelist694 = this.topNodes();

        PExpression expression = (PExpression) nodelist694.get(0);
        if (!(nodelist694.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist694.get(0)).getPos());
            expression.setLine(((TextNode) nodelist694.get(0)).getLine());
        }
        if (!(nodelist694.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist694.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist694.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule keepPrimary
    }


    /**
     * Builds ALTExpression(left, right). Here the operand order decides the result, so left must
     * stay the third pop.
     */
    ArrayList buildLessThanExpression() {

        // start rule buildLessThanExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist691 = this.topNodes();

        this.topNodes();

        ArrayList nodelist690 = this.topNodes();

        PExpression first = (PExpression) nodelist690.get(0);
        PExpression second = (PExpression) nodelist691.get(0);
        PExpression expression = new ALTExpression(first, second);
        ((ALTExpression) expression).setPos(first.getPos());
        ((ALTExpression) expression).setLine(first.getLine());
        ((ALTExpression) expression).setPosEnd(second.getPosEnd());
        ((ALTExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist690.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist690.get(0)).getPos());
            expression.setLine(((TextNode) nodelist690.get(0)).getLine());
        }
        if (!(nodelist691.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist691.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist691.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildLessThanExpression
    }


    /**
     * Builds ALTEExpression(left, right). The operand order is significant, as it is for
     * less-than.
     */
    ArrayList buildLessOrEqualExpression() {

        // start rule buildLessOrEqualExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist687 = this.topNodes();

        this.topNodes();

        ArrayList nodelist686 = this.topNodes();

        PExpression first = (PExpression) nodelist686.get(0);
        PExpression second = (PExpression) nodelist687.get(0);
        PExpression expression = new ALTEExpression(first, second);
        ((ALTEExpression) expression).setPos(first.getPos());
        ((ALTEExpression) expression).setLine(first.getLine());
        ((ALTEExpression) expression).setPosEnd(second.getPosEnd());
        ((ALTEExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist686.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist686.get(0)).getPos());
            expression.setLine(((TextNode) nodelist686.get(0)).getLine());
        }
        if (!(nodelist687.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist687.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist687.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildLessOrEqualExpression
    }


    /**
     * Builds AGTEExpression(left, right). The operand order is significant.
     */
    ArrayList buildGreaterOrEqualExpression() {

        // start rule buildGreaterOrEqualExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist683 = this.topNodes();

        this.topNodes();

        ArrayList nodelist682 = this.topNodes();

        PExpression first = (PExpression) nodelist682.get(0);
        PExpression second = (PExpression) nodelist683.get(0);
        PExpression expression = new AGTEExpression(first, second);
        ((AGTEExpression) expression).setPos(first.getPos());
        ((AGTEExpression) expression).setLine(first.getLine());
        ((AGTEExpression) expression).setPosEnd(second.getPosEnd());
        ((AGTEExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist682.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist682.get(0)).getPos());
            expression.setLine(((TextNode) nodelist682.get(0)).getLine());
        }
        if (!(nodelist683.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist683.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist683.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildGreaterOrEqualExpression
    }


    /**
     * Builds AGTExpression(left, right). The operand order is significant.
     */
    ArrayList buildGreaterThanExpression() {

        // start rule buildGreaterThanExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist679 = this.topNodes();

        this.topNodes();

        ArrayList nodelist678 = this.topNodes();

        PExpression first = (PExpression) nodelist678.get(0);
        PExpression second = (PExpression) nodelist679.get(0);
        PExpression expression = new AGTExpression(first, second);
        ((AGTExpression) expression).setPos(first.getPos());
        ((AGTExpression) expression).setLine(first.getLine());
        ((AGTExpression) expression).setPosEnd(second.getPosEnd());
        ((AGTExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist678.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist678.get(0)).getPos());
            expression.setLine(((TextNode) nodelist678.get(0)).getLine());
        }
        if (!(nodelist679.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist679.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist679.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildGreaterThanExpression
    }


    /**
     * Pass-through for a unary operand. It returns the popped expression as it is.
     */
    ArrayList keepUnaryOperand() {

        // start rule keepUnaryOperand
        ArrayList result = new ArrayList();

        ArrayList nodelist675 = this.topNodes();

        PExpression expression = (PExpression) nodelist675.get(0);
        if (!(nodelist675.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist675.get(0)).getPos());
            expression.setLine(((TextNode) nodelist675.get(0)).getLine());
        }
        if (!(nodelist675.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist675.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist675.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule keepUnaryOperand
    }


    /**
     * Builds AMinusExpression(left, right). Left is the minuend, taken from the third pop.
     */
    ArrayList buildMinusExpression() {

        // start rule buildMinusExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist672 = this.topNodes();

        this.topNodes();

        ArrayList nodelist671 = this.topNodes();

        PExpression first = (PExpression) nodelist671.get(0);
        PExpression second = (PExpression) nodelist672.get(0);
        PExpression expression = new AMinusExpression(first, second);
        ((AMinusExpression) expression).setPos(first.getPos());
        ((AMinusExpression) expression).setLine(first.getLine());
        ((AMinusExpression) expression).setPosEnd(second.getPosEnd());
        ((AMinusExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist671.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist671.get(0)).getPos());
            expression.setLine(((TextNode) nodelist671.get(0)).getLine());
        }
        if (!(nodelist672.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist672.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist672.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildMinusExpression
    }


    /**
     * Builds APlusExpression(left, right), with the span running from the left start to the right
     * end.
     */
    ArrayList buildPlusExpression() {

        // start rule buildPlusExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist668 = this.topNodes();

        this.topNodes();

        ArrayList nodelist667 = this.topNodes();

        PExpression first = (PExpression) nodelist667.get(0);
        PExpression second = (PExpression) nodelist668.get(0);
        PExpression expression = new APlusExpression(first, second);
        ((APlusExpression) expression).setPos(first.getPos());
        ((APlusExpression) expression).setLine(first.getLine());
        ((APlusExpression) expression).setPosEnd(second.getPosEnd());
        ((APlusExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist667.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist667.get(0)).getPos());
            expression.setLine(((TextNode) nodelist667.get(0)).getLine());
        }
        if (!(nodelist668.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist668.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist668.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildPlusExpression
    }


    /**
     * Pass-through for an atom. It returns the popped expression as it is.
     */
    ArrayList keepAtom() {

        // start rule keepAtom
        ArrayList result = new ArrayList();

        ArrayList nodelist664 = this.topNodes();

        PExpression expression = (PExpression) nodelist664.get(0);
        if (!(nodelist664.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist664.get(0)).getPos());
            expression.setLine(((TextNode) nodelist664.get(0)).getLine());
        }
        if (!(nodelist664.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist664.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist664.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule keepAtom
    }


    /**
     * Builds ADivExpression(left, right). Left is the dividend, taken from the third pop.
     */
    ArrayList buildDivExpression() {

        // start rule buildDivExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist660 = this.topNodes();

        this.topNodes();

        ArrayList nodelist659 = this.topNodes();

        // The third pop is the dividend and the first pop the divisor. Swapping them would invert
        // the division.
        PExpression first = (PExpression) nodelist659.get(0);
        PExpression second = (PExpression) nodelist660.get(0);
        PExpression expression = new ADivExpression(first, second);
        ((ADivExpression) expression).setPos(first.getPos());
        ((ADivExpression) expression).setLine(first.getLine());
        ((ADivExpression) expression).setPosEnd(second.getPosEnd());
        ((ADivExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist659.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist659.get(0)).getPos());
            expression.setLine(((TextNode) nodelist659.get(0)).getLine());
        }
        if (!(nodelist660.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist660.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist660.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildDivExpression
    }


}
