package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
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
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each build method pops the node lists for one grammar rule's right-hand side, last symbol first,
 * and returns a one-element list holding the new expression node.
 */
public class Parser  {

    ArrayList buildParenthesized() {
        ArrayList list = new ArrayList();
        ArrayList nodes = popNodeList();

        PExpression node = (PExpression) nodes.get(0);
        // The cast to PExpression above already runs first, so an element that is a LinkedList
        // throws ClassCastException before this check is reached; the check only guards the
        // TextNode casts.
        if(!(nodes.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) nodes.get(0)).getPos());
            node.setLine(((TextNode) nodes.get(0)).getLine());
        }
    
        // Start and end are copied from the same element, so this rule passes the inner node's
        // span through unchanged.
        if (!(nodes.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node);
        return list;
    }

    ArrayList buildNotEqual() {
        ArrayList list = new ArrayList();
        ArrayList n1 = popNodeList();
        // The middle list belongs to the operator symbol; it is popped only to keep the stack
        // aligned and takes no part in the node or its span.
        popNodeList();
        ArrayList n2 = popNodeList();

        // n1 was popped first and so holds the right operand; n2, popped last, holds the left
        // operand, and swapping them would reverse the operands of the comparison.
        PExpression l_expr_node = (PExpression) n2.get(0);
        PExpression r_expr_node = (PExpression) n1.get(0);
        PExpression node1;
        node1 = new ANEqExpression(l_expr_node, r_expr_node);
        ((ANEqExpression) node1).setPos(l_expr_node.getPos());
        ((ANEqExpression) node1).setLine(l_expr_node.getLine());
        ((ANEqExpression) node1).setPosEnd(r_expr_node.getPosEnd());
        ((ANEqExpression) node1).setLineEnd(r_expr_node.getLineEnd());
        // The left child's start position and line overwrite the ones set just above; when the
        // element is a TextNode both come from the same object, so the result stays the same.
        if(!(n2.get(0) instanceof LinkedList)) {
            node1.setPos(((TextNode) n2.get(0)).getPos());
            node1.setLine(((TextNode) n2.get(0)).getLine());
        }
    
        // The end position is taken from the right operand, so the span covers the whole operator
        // expression, for example 10..17 for operands at 10..12 and 15..17.
        if (!(n1.get(0) instanceof LinkedList)) {
            node1.setPosEnd(((TextNode) n1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode) n1.get(0)).getLineEnd());
        }
        list.add(node1);

        return list;
    }

    ArrayList buildEqual() {
        ArrayList list = new ArrayList();
        ArrayList nodes = popNodeList();
        // Discarding the operator list here is required; without this pop the left operand would
        // be read from the operator's slot.
        popNodeList();
        ArrayList nodes1 = popNodeList();

        // nodes1 is the list popped last, so node1 is the left operand and node2 is the right
        // operand.
        PExpression node1 = (PExpression) nodes1.get(0);
        PExpression node2 = (PExpression) nodes.get(0);
        PExpression node3;
        node3 = new AEqExpression(node1, node2);
        ((AEqExpression) node3).setPos(node1.getPos());
        ((AEqExpression) node3).setLine(node1.getLine());
        ((AEqExpression) node3).setPosEnd(node2.getPosEnd());
        ((AEqExpression) node3).setLineEnd(node2.getLineEnd());
        if (!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    ArrayList buildUnaryPlus() {
        ArrayList list = new ArrayList();
        ArrayList nodes = popNodeList();
        // A unary plus keeps only the operand; no unary node is created, and the operand's own
        // span is reused.
        PExpression node = (PExpression) (nodes.get(0));
        if(!(nodes.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) nodes.get(0)).getPos());
            node.setLine(((TextNode) nodes.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        list.add(node);

        return list;
    }

    ArrayList buildLessThan() {
        ArrayList list = new ArrayList();

        ArrayList nodes = popNodeList();
        popNodeList();
        ArrayList nodes1 = popNodeList();

        // Operand order matters for non-commutative operators: a < b becomes ALTExpression(a, b).
        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        PExpression node3;
        node3 = new ALTExpression(node1, node2);
        ((ALTExpression) node3).setPos(node1.getPos());
        ((ALTExpression) node3).setLine(node1.getLine());
        ((ALTExpression) node3).setPosEnd(node2.getPosEnd());
        ((ALTExpression) node3).setLineEnd(node2.getLineEnd());
        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    ArrayList buildLessThanOrEqual() {
        ArrayList list = new ArrayList();

        ArrayList nodes = popNodeList();
        popNodeList();
        ArrayList nodes1 = popNodeList();

        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        PExpression node3;
        node3 = new ALTEExpression(node1, node2);
        ((ALTEExpression) node3).setPos(node1.getPos());
        ((ALTEExpression) node3).setLine(node1.getLine());
        ((ALTEExpression) node3).setPosEnd(node2.getPosEnd());
        ((ALTEExpression) node3).setLineEnd(node2.getLineEnd());
        
        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    ArrayList buildGreaterThanOrEqual() {
        ArrayList list = new ArrayList();
        ArrayList nodes = popNodeList();
        popNodeList();
        ArrayList nodes1 = popNodeList();
        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        PExpression node3;
        node3 = new AGTEExpression(node1, node2);
        ((AGTEExpression) node3).setPos(node1.getPos());
        ((AGTEExpression) node3).setLine(node1.getLine());
        ((AGTEExpression) node3).setPosEnd(node2.getPosEnd());
        ((AGTEExpression) node3).setLineEnd(node2.getLineEnd());

        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    ArrayList buildGreaterThan() {
        ArrayList list = new ArrayList();
        ArrayList nodes = popNodeList();
        popNodeList();
        ArrayList nodes1 = popNodeList();
        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        PExpression node3 = new AGTExpression(node1, node2);
        ((AGTExpression) node3).setPos(node1.getPos());
        ((AGTExpression) node3).setLine(node1.getLine());
        ((AGTExpression) node3).setPosEnd(node2.getPosEnd());
        ((AGTExpression) node3).setLineEnd(node2.getLineEnd());

        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    /**
     * The brackets add no node; the returned expression keeps the span of its inner expression,
     * not the span of the brackets.
     */
    ArrayList buildBracketed() {
        ArrayList list = new ArrayList();
        ArrayList nodes = popNodeList();
        PExpression node = (PExpression) (nodes.get(0));
        if(!(nodes.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) nodes.get(0)).getPos());
            node.setLine(((TextNode) nodes.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node);

        return list;
    }

    ArrayList buildSubtract() {
        ArrayList list = new ArrayList();
        ArrayList nodes = popNodeList();
        popNodeList();
        ArrayList nodes1 = popNodeList();

        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        // For subtraction the left operand comes from the list popped last, so a - b is built as
        // AMinusExpression(a, b), not (b, a).
        PExpression node3 = new AMinusExpression(node1, node2);
        ((AMinusExpression) node3).setPos(node1.getPos());
        ((AMinusExpression) node3).setLine(node1.getLine());
        ((AMinusExpression) node3).setPosEnd(node2.getPosEnd());
        ((AMinusExpression) node3).setLineEnd(node2.getLineEnd());

        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    ArrayList buildAdd() {
        ArrayList list = new ArrayList();

        ArrayList nodes = popNodeList();
        popNodeList();
        ArrayList nodes1 = popNodeList();
        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        PExpression node3 = new APlusExpression(node1, node2);
        ((APlusExpression) node3).setPos(node1.getPos());
        ((APlusExpression) node3).setLine(node1.getLine());
        ((APlusExpression) node3).setPosEnd(node2.getPosEnd());
        ((APlusExpression) node3).setLineEnd(node2.getLineEnd());

        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    /**
     * The sign is dropped, and the operand is returned unwrapped with its own span.
     */
    ArrayList buildPositive() {
        ArrayList list = new ArrayList();

        ArrayList nodes = popNodeList();
        PExpression node = (PExpression) (nodes.get(0));
        if(!(nodes.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) nodes.get(0)).getPos());
            node.setLine(((TextNode) nodes.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node);

        return list;
    }

    ArrayList buildDivide() {
        ArrayList list = new ArrayList();

        ArrayList nodes = popNodeList();
        popNodeList();
        ArrayList nodes1 = popNodeList();

        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        // Division keeps its source order; its operands must not be swapped.
        PExpression node3 = new ADivExpression(node1, node2);
        ((ADivExpression) node3).setPos(node1.getPos());
        ((ADivExpression) node3).setLine(node1.getLine());
        ((ADivExpression) node3).setPosEnd(node2.getPosEnd());
        ((ADivExpression) node3).setLineEnd(node2.getLineEnd());
        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    ArrayList buildModulo() {
        ArrayList list = new ArrayList();

        ArrayList nodes = popNodeList();
        popNodeList();
        ArrayList nodes1 = popNodeList();

        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        PExpression node3 = new AModExpression(node1, node2);
        ((AModExpression) node3).setPos(node1.getPos());
        ((AModExpression) node3).setLine(node1.getLine());
        ((AModExpression) node3).setPosEnd(node2.getPosEnd());
        ((AModExpression) node3).setLineEnd(node2.getLineEnd());

        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        list.add(node3);

        return list;
    }

    ArrayList buildMultiply() {
        ArrayList list = new ArrayList();

        ArrayList nodes = popNodeList();
        popNodeList();
        ArrayList nodes1 = popNodeList();

        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        PExpression node3 = new AMulExpression(node1, node2);
        ((AMulExpression) node3).setPos(node1.getPos());
        ((AMulExpression) node3).setLine(node1.getLine());
        ((AMulExpression) node3).setPosEnd(node2.getPosEnd());
        ((AMulExpression) node3).setLineEnd(node2.getLineEnd());
        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    /**
     * No negation node is built here; the operand is returned as it is, so a leading minus has no
     * effect on the tree.
     */
    ArrayList buildNegated() {
        ArrayList list = new ArrayList();

        ArrayList nodes = popNodeList();
        PExpression node = (PExpression) (nodes.get(0));
        if(!(nodes.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) nodes.get(0)).getPos());
            node.setLine(((TextNode) nodes.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node);

        return list;
    }

    ArrayList buildPower() {
        ArrayList list = new ArrayList();

        ArrayList nodes = popNodeList();
        popNodeList();
        ArrayList nodes1 = popNodeList();

        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        // The first child of the power node is the base and the second is the exponent.
        PExpression node3 = new APowerExpression(node1, node2);
        ((APowerExpression) node3).setPos(node1.getPos());
        ((APowerExpression) node3).setLine(node1.getLine());
        ((APowerExpression) node3).setPosEnd(node2.getPosEnd());
        ((APowerExpression) node3).setLineEnd(node2.getLineEnd());
        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    ArrayList buildBooleanConstant() {
        ArrayList list = new ArrayList();

        ArrayList nodes = popNodeList();

        // The element must be a PBoolLiteral, otherwise the cast throws; the same node supplies
        // the span of both wrappers.
        PBoolLiteral expr_node = (PBoolLiteral) nodes.get(0);
        ABooleanConstant node = new ABooleanConstant(expr_node);
        node.setPos(expr_node.getPos());
        node.setLine(expr_node.getLine());
        node.setPosEnd(expr_node.getPosEnd());
        node.setLineEnd(expr_node.getLineEnd());

        // The constant is wrapped in an AConstantExpression so that the caller always receives a
        // PExpression, the same as the operator rules.
        PExpression node1 = new AConstantExpression(node);
        ((AConstantExpression) node1).setPos(node.getPos());
        ((AConstantExpression) node1).setLine(node.getLine());
        ((AConstantExpression) node1).setPosEnd(node.getPosEnd());
        ((AConstantExpression) node1).setLineEnd(node.getLineEnd());
        if(!(nodes.get(0) instanceof LinkedList)) {
            node1.setPos(((TextNode) nodes.get(0)).getPos());
            node1.setLine(((TextNode) nodes.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node1.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node1);

        return list;
    }

    ArrayList buildStringConstant() {
        ArrayList list = new ArrayList();

        ArrayList nodes = popNodeList();

        // Only a single TTkSingleByteCharacter token is accepted as the string value.
        TTkSingleByteCharacter expr_node = (TTkSingleByteCharacter) nodes.get(0);

        AStringConstant node = new AStringConstant(expr_node);
        node.setPos(expr_node.getPos());
        node.setLine(expr_node.getLine());
        node.setPosEnd(expr_node.getPosEnd());
        node.setLineEnd(expr_node.getLineEnd());

        PExpression node1 = new AConstantExpression(node);
        ((AConstantExpression) node1).setPos(node.getPos());
        ((AConstantExpression) node1).setLine(node.getLine());
        ((AConstantExpression) node1).setPosEnd(node.getPosEnd());
        ((AConstantExpression) node1).setLineEnd(node.getLineEnd());
        if(!(nodes.get(0) instanceof LinkedList)) {
            node1.setPos(((TextNode) nodes.get(0)).getPos());
            node1.setLine(((TextNode) nodes.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node1.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node1);

        return list;
    }

    ArrayList buildNumericConstant() {
        ArrayList list = new ArrayList();
        ArrayList nodes = popNodeList();

        // This second pop takes the symbol before the integer; nodes1.get(0) must be a TextNode or
        // a LinkedList, and an empty list throws IndexOutOfBoundsException.
        ArrayList nodes1 = popNodeList();

        // nodes, popped first, holds the integer token, which must be a TTkInteger.
        TTkInteger integer = (TTkInteger) nodes.get(0);

        // only the integer part of the literal is set
        ASignedNumericLiteral lit = new ASignedNumericLiteral(null, null, null, integer);
        ((ASignedNumericLiteral) lit).setPos(integer.getPos());
        ((ASignedNumericLiteral) lit).setLine(integer.getLine());
        ((ASignedNumericLiteral) lit).setPosEnd(integer.getPosEnd());
        ((ASignedNumericLiteral) lit).setLineEnd(integer.getLineEnd());

        // Each wrapper layer copies the span of the layer below it, so all three nodes report the
        // same position until the overrides below change it.
        ANumericConstant constant = new ANumericConstant(lit);
        ((ANumericConstant) constant).setPos(lit.getPos());
        ((ANumericConstant) constant).setLine(lit.getLine());
        ((ANumericConstant) constant).setPosEnd(lit.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(lit.getLineEnd());

        PExpression expr = new AConstantExpression(constant);
        ((AConstantExpression) expr).setPos(constant.getPos());
        ((AConstantExpression) expr).setLine(constant.getLine());
        ((AConstantExpression) expr).setPosEnd(constant.getPosEnd());
        ((AConstantExpression) expr).setLineEnd(constant.getLineEnd());
        // The start comes from nodes1, the list popped second, and the end from nodes, the list
        // popped first, so the span runs from the earlier symbol to the integer token.
        if(!(nodes1.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) nodes1.get(0)).getPos());
            expr.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        list.add(expr);

        return list;
    }

}
