package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser {

    // Reduces a plain real literal to a numeric constant.
    ArrayList createRealConstant() {
        ArrayList list = new ArrayList<>();
        ArrayList list1 = pop();
        ArrayList list2 = pop();
        TTkRealLiteral literal = (TTkRealLiteral) list1.get(0);
        // Each wrapper copies the start and end of the node it wraps, so the token, literal and
        // constant all span the same text before the outer symbols widen it.
        ANoqualRealPpToken token = new ANoqualRealPpToken(literal);
        ((ANoqualRealPpToken) token).setPos(literal.getPos());
        ((ANoqualRealPpToken) token).setLine(literal.getLine());
        ((ANoqualRealPpToken) token).setPosEnd(literal.getPosEnd());
        ((ANoqualRealPpToken) token).setLineEnd(literal.getLineEnd());
        ARealNumericLiteral literal1 = new ARealNumericLiteral(token, null, null, null, null, null);
        ((ARealNumericLiteral) literal1).setPos(token.getPos());
        ((ARealNumericLiteral) literal1).setLine(token.getLine());
        ((ARealNumericLiteral) literal1).setPosEnd(token.getPosEnd());
        ((ARealNumericLiteral) literal1).setLineEnd(token.getLineEnd());
        PConstant constant = new ANumericConstant(literal1);
        ((ANumericConstant) constant).setPos(literal1.getPos());
        ((ANumericConstant) constant).setLine(literal1.getLine());
        ((ANumericConstant) constant).setPosEnd(literal1.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(literal1.getLineEnd());
        // The start is taken from the leftmost popped symbol and the end from the rightmost one.
        // For example, a leading symbol at line 3, pos 10 and a literal ending at line 3, pos 18
        // give the constant the span 3:10 to 3:18. A symbol that is a LinkedList leaves the copied
        // span unchanged. Anything else must be a TextNode, or the cast throws ClassCastException.
        if (!(list2.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode) list2.get(0)).getPos());
            constant.setLine(((TextNode) list2.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            constant.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(constant);
        return list;
    }

    // Reduces a signed real literal whose sign is not kept in the tree.
    ArrayList createPositiveRealConstant() {
        ArrayList list = new ArrayList<>();
        ArrayList list1 = pop();
        // The middle symbol, the sign, is popped and dropped, so the tree has no trace of it. Only
        // its neighbours set the span.
        pop();
        ArrayList list3 = pop();
        TTkRealLiteral literal = (TTkRealLiteral) list1.get(0);
        ANoqualRealPpToken token = new ANoqualRealPpToken(literal);
        ((ANoqualRealPpToken) token).setPos(literal.getPos());
        ((ANoqualRealPpToken) token).setLine(literal.getLine());
        ((ANoqualRealPpToken) token).setPosEnd(literal.getPosEnd());
        ((ANoqualRealPpToken) token).setLineEnd(literal.getLineEnd());
        ARealNumericLiteral literal1 = new ARealNumericLiteral(token, null, null, null, null, null);
        ((ARealNumericLiteral) literal1).setPos(token.getPos());
        ((ARealNumericLiteral) literal1).setLine(token.getLine());
        ((ARealNumericLiteral) literal1).setPosEnd(token.getPosEnd());
        ((ARealNumericLiteral) literal1).setLineEnd(token.getLineEnd());
        PConstant constant = new ANumericConstant(literal1);
        ((ANumericConstant) constant).setPos(literal1.getPos());
        ((ANumericConstant) constant).setLine(literal1.getLine());
        ((ANumericConstant) constant).setPosEnd(literal1.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(literal1.getLineEnd());
        if (!(list3.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode) list3.get(0)).getPos());
            constant.setLine(((TextNode) list3.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            constant.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(constant);
        return list;
    }

    // Reduces a real literal preceded by a minus sign.
    ArrayList createNegativeRealConstant() {
        ArrayList list = new ArrayList<>();
        // The pops are the literal, then the minus sign, then the leading symbol whose start
        // begins the constant.
        ArrayList list1 = pop();
        ArrayList list2 = pop();
        ArrayList list3 = pop();
        TTkRealLiteral literal = (TTkRealLiteral) list1.get(0);
        ANoqualRealPpToken token = new ANoqualRealPpToken(literal);
        ((ANoqualRealPpToken) token).setPos(literal.getPos());
        ((ANoqualRealPpToken) token).setLine(literal.getLine());
        ((ANoqualRealPpToken) token).setPosEnd(literal.getPosEnd());
        ((ANoqualRealPpToken) token).setLineEnd(literal.getLineEnd());
        TTkMinus minus = (TTkMinus) list2.get(0);
        // The minus token goes in the third constructor slot, the same slot used in
        // createNegativeFixedConstant.
        ARealNumericLiteral literal1 = new ARealNumericLiteral(token, null, minus, null, null, null);
        ((ARealNumericLiteral) literal1).setPos(token.getPos());
        ((ARealNumericLiteral) literal1).setLine(token.getLine());
        ((ARealNumericLiteral) literal1).setPosEnd(token.getPosEnd());
        ((ARealNumericLiteral) literal1).setLineEnd(token.getLineEnd());
        PConstant constant = new ANumericConstant(literal1);
        ((ANumericConstant) constant).setPos(literal1.getPos());
        ((ANumericConstant) constant).setLine(literal1.getLine());
        ((ANumericConstant) constant).setPosEnd(literal1.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(literal1.getLineEnd());
        if (!(list3.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode) list3.get(0)).getPos());
            constant.setLine(((TextNode) list3.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            constant.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(constant);
        return list;
    }

    // Reduces a fixed qualified literal to a numeric constant.
    ArrayList createFixedConstant() {
        ArrayList list = new ArrayList<>();
        // The pops are the fixed literal, then the leading symbol whose start begins the constant.
        ArrayList list1 = pop();
        ArrayList list2 = pop();
        TTkFixedQualifiedLiteral literal = (TTkFixedQualifiedLiteral) list1.get(0);
        AFixedNumericLiteral literal1 = new AFixedNumericLiteral(literal, null, null, null, null);
        ((AFixedNumericLiteral) literal1).setPos(literal.getPos());
        ((AFixedNumericLiteral) literal1).setLine(literal.getLine());
        ((AFixedNumericLiteral) literal1).setPosEnd(literal.getPosEnd());
        ((AFixedNumericLiteral) literal1).setLineEnd(literal.getLineEnd());
        PConstant constant = new ANumericConstant(literal1);
        ((ANumericConstant) constant).setPos(literal1.getPos());
        ((ANumericConstant) constant).setLine(literal1.getLine());
        ((ANumericConstant) constant).setPosEnd(literal1.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(literal1.getLineEnd());
        if (!(list2.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode) list2.get(0)).getPos());
            constant.setLine(((TextNode) list2.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            constant.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(constant);
        return list;
    }

    // Reduces a fixed qualified literal preceded by a minus sign.
    ArrayList createNegativeFixedConstant() {
        ArrayList list = new ArrayList<>();
        // The pops are the literal, then the minus sign, then the leading symbol whose start
        // begins the constant.
        ArrayList list1 = pop();
        ArrayList list2 = pop();
        ArrayList list3 = pop();
        TTkFixedQualifiedLiteral literal = (TTkFixedQualifiedLiteral) list1.get(0);
        TTkMinus minus = (TTkMinus) list2.get(0);
        // The minus token goes in the third constructor slot, matching the real-literal case.
        AFixedNumericLiteral literal1 = new AFixedNumericLiteral(literal, null, minus, null, null);
        ((AFixedNumericLiteral) literal1).setPos(literal.getPos());
        ((AFixedNumericLiteral) literal1).setLine(literal.getLine());
        ((AFixedNumericLiteral) literal1).setPosEnd(literal.getPosEnd());
        ((AFixedNumericLiteral) literal1).setLineEnd(literal.getLineEnd());
        PConstant constant = new ANumericConstant(literal1);
        ((ANumericConstant) constant).setPos(literal1.getPos());
        ((ANumericConstant) constant).setLine(literal1.getLine());
        ((ANumericConstant) constant).setPosEnd(literal1.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(literal1.getLineEnd());
        if (!(list3.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode) list3.get(0)).getPos());
            constant.setLine(((TextNode) list3.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            constant.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(constant);
        return list;
    }

    // Reduces a time literal to a time constant.
    ArrayList createTimeConstant() {
        ArrayList list = new ArrayList<>();
        // The time literal is already a node, so it is wrapped directly into the constant.
        ArrayList list1 = pop();
        ArrayList list2 = pop();
        PTimeLiteral literal = (PTimeLiteral) list1.get(0);
        PConstant constant = new ATimeConstant(literal);
        ((ATimeConstant) constant).setPos(literal.getPos());
        ((ATimeConstant) constant).setLine(literal.getLine());
        ((ATimeConstant) constant).setPosEnd(literal.getPosEnd());
        ((ATimeConstant) constant).setLineEnd(literal.getLineEnd());
        if (!(list2.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode) list2.get(0)).getPos());
            constant.setLine(((TextNode) list2.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            constant.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(constant);
        return list;
    }

    // Wraps a constant into a simple default assignment.
    ArrayList createSimpleDefaultAssignment() {
        ArrayList list = new ArrayList<>();
        // The assignment has only one symbol, so the constant gives both its start and its end.
        ArrayList list1 = pop();
        PConstant constant = (PConstant) list1.get(0);
        PDefaultAssignment assignment = new ASimpleDefaultAssignment(constant);
        ((ASimpleDefaultAssignment) assignment).setPos(constant.getPos());
        ((ASimpleDefaultAssignment) assignment).setLine(constant.getLine());
        ((ASimpleDefaultAssignment) assignment).setPosEnd(constant.getPosEnd());
        ((ASimpleDefaultAssignment) assignment).setLineEnd(constant.getLineEnd());
        if (!(list1.get(0) instanceof LinkedList)) {
            assignment.setPos(((TextNode) list1.get(0)).getPos());
            assignment.setLine(((TextNode) list1.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            assignment.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(assignment);
        return list;
    }

    // Wraps an enumerated value identifier into a default assignment.
    ArrayList createEnumeratedDefaultAssignment() {
        ArrayList list = new ArrayList<>();
        // The pops are the identifier, then the leading symbol whose start begins the assignment.
        ArrayList list1 = pop();
        ArrayList list2 = pop();
        TTkIdentifier identifier = (TTkIdentifier) list1.get(0);
        // The first slot of the reference is left null, so only the identifier is stored.
        AEnumeratedValueRef ref = new AEnumeratedValueRef(null, identifier);
        ((AEnumeratedValueRef) ref).setPos(identifier.getPos());
        ((AEnumeratedValueRef) ref).setLine(identifier.getLine());
        ((AEnumeratedValueRef) ref).setPosEnd(identifier.getPosEnd());
        ((AEnumeratedValueRef) ref).setLineEnd(identifier.getLineEnd());
        PDefaultAssignment assignment = new AEnumeratedDefaultAssignment(ref);
        ((AEnumeratedDefaultAssignment) assignment).setPos(ref.getPos());
        ((AEnumeratedDefaultAssignment) assignment).setLine(ref.getLine());
        ((AEnumeratedDefaultAssignment) assignment).setPosEnd(ref.getPosEnd());
        ((AEnumeratedDefaultAssignment) assignment).setLineEnd(ref.getLineEnd());
        if (!(list2.get(0) instanceof LinkedList)) {
            assignment.setPos(((TextNode) list2.get(0)).getPos());
            assignment.setLine(((TextNode) list2.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            assignment.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(assignment);
        return list;
    }

    // Wraps a bracketed list of struct element initialisations into a default assignment.
    ArrayList createStructDefaultAssignment() {
        ArrayList list = new ArrayList<>();
        // The pops are the closing symbol, the element list, a dropped symbol, and the opening
        // symbol, in that order.
        ArrayList list1 = pop();
        ArrayList list2 = pop();
        pop();
        ArrayList list4 = pop();
        LinkedList list5 = null;
        Object o = null;
        // The popped list is handed to the assignment as the same instance, so later changes to it
        // show in the tree. A null here gives an assignment with a null list.
        LinkedList list6 = (LinkedList) list2.get(0);
        if (list6 != null) {
            if (list5 == null) {
                list5 = list6;
            } else {
                list5.addAll(list6);
            }
        }
        PDefaultAssignment assignment = new AStructDefaultAssignment(list5);
        // The span first covers the first through the last element. This is skipped when the list
        // is null or empty, and the outer symbols below then widen or set it.
        if (list5 != null && list5.size() > 0) {
            ((AStructDefaultAssignment) assignment).setPos(((TextNode) list5.get(0)).getPos());
            ((AStructDefaultAssignment) assignment).setLine(((TextNode) list5.get(0)).getLine());
        }
        if (list5 != null && list5.size() > 0) {
            ((AStructDefaultAssignment) assignment).setPosEnd(((TextNode) list5.get(list5.size() - 1)).getPosEnd());
            ((AStructDefaultAssignment) assignment).setLineEnd(((TextNode) list5.get(list5.size() - 1)).getLineEnd());
        }
        // The opening and closing symbols override the element-based span when they are text
        // nodes.
        if (!(list4.get(0) instanceof LinkedList)) {
            assignment.setPos(((TextNode) list4.get(0)).getPos());
            assignment.setLine(((TextNode) list4.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            assignment.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(assignment);
        return list;
    }

    // Wraps an array initialisation element into a default assignment.
    ArrayList createArrayDefaultAssignment() {
        ArrayList list = new ArrayList<>();
        // The element is the only symbol, so it gives both the start and the end.
        ArrayList list1 = pop();
        PArrayInitElem elem = (PArrayInitElem) list1.get(0);
        PDefaultAssignment assignment = new AArrayDefaultAssignment(elem);
        ((AArrayDefaultAssignment) assignment).setPos(elem.getPos());
        ((AArrayDefaultAssignment) assignment).setLine(elem.getLine());
        ((AArrayDefaultAssignment) assignment).setPosEnd(elem.getPosEnd());
        ((AArrayDefaultAssignment) assignment).setLineEnd(elem.getLineEnd());
        if (!(list1.get(0) instanceof LinkedList)) {
            assignment.setPos(((TextNode) list1.get(0)).getPos());
            assignment.setLine(((TextNode) list1.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            assignment.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(assignment);
        return list;
    }

    // Passes an existing struct element initialisation list through.
    ArrayList mergeStructElemInitLists() {
        ArrayList list = new ArrayList<>();
        // The list from the single popped symbol is passed on as the same instance, not copied. A
        // null stays null.
        ArrayList list1 = pop();
        LinkedList list2 = null;
        Object o = null;
        LinkedList list3 = (LinkedList) list1.get(0);
        if (list3 != null) {
            if (list2 == null) {
                list2 = list3;
            } else {
                list2.addAll(list3);
            }
        }
        list.add(list2);
        return list;
    }

    // Starts a struct element initialisation list with a single element.
    ArrayList createSingleStructElemInitList() {
        ArrayList list = new ArrayList<>();
        // A null element yields a null list, not an empty one. Code that uses the result must
        // allow for null.
        ArrayList list1 = pop();
        LinkedList list2 = null;
        PStructElemInit init = (PStructElemInit) list1.get(0);
        if (init != null) {
            if (list2 == null) {
                // A new list is made so each initialisation list starts with its own container.
                list2 = new LinkedList<>();
            }
            list2.add(init);
        }
        list.add(list2);
        return list;
    }

    // Puts a struct element initialisation in front of the following list.
    ArrayList prependStructElemInit() {
        ArrayList list = new ArrayList<>();
        // The pops are the tail list, a dropped separator, and the leading element.
        ArrayList list1 = pop();
        pop();
        ArrayList list3 = pop();
        LinkedList list4 = null;
        Object o = null;
        PStructElemInit init = (PStructElemInit) list3.get(0);
        LinkedList list5 = (LinkedList) list1.get(0);
        // The element is added before the tail's contents, so the source order is kept. For
        // example, element a with tail [b, c] gives [a, b, c].
        if (init != null) {
            if (list4 == null) {
                list4 = new LinkedList<>();
            }
            list4.add(init);
        }
        // With no element, the tail list itself is passed on without a copy. With an element, the
        // tail's entries are copied into the new list. If both are null, the result is null.
        if (list5 != null) {
            if (list4 == null) {
                list4 = list5;
            } else {
                list4.addAll(list5);
            }
        }
        list.add(list4);
        return list;
    }

    // Builds a struct element initialisation with a boolean literal value.
    ArrayList createBooleanStructElemInit() {
        ArrayList list = new ArrayList<>();
        // The pops are the literal value, a dropped separator, and the element reference.
        ArrayList list1 = pop();
        pop();
        ArrayList list3 = pop();
        PStructElemRef ref = (PStructElemRef) list3.get(0);
        PBoolLiteral literal = (PBoolLiteral) list1.get(0);
        // The boolean literal is wrapped as a constant that keeps the literal's span.
        ABooleanConstant constant = new ABooleanConstant(literal);
        ((ABooleanConstant) constant).setPos(literal.getPos());
        ((ABooleanConstant) constant).setLine(literal.getLine());
        ((ABooleanConstant) constant).setPosEnd(literal.getPosEnd());
        ((ABooleanConstant) constant).setLineEnd(literal.getLineEnd());
        // The second slot is left null. The span runs from the start of the reference to the end
        // of the constant.
        PStructElemInit init = new ALiteralStructElemInit(ref, null, constant);
        ((ALiteralStructElemInit) init).setPos(ref.getPos());
        ((ALiteralStructElemInit) init).setLine(ref.getLine());
        ((ALiteralStructElemInit) init).setPosEnd(constant.getPosEnd());
        ((ALiteralStructElemInit) init).setLineEnd(constant.getLineEnd());
        // The reference is expected to be a TextNode here, since anything other than a LinkedList
        // is cast to one.
        if (!(list3.get(0) instanceof LinkedList)) {
            init.setPos(((TextNode) list3.get(0)).getPos());
            init.setLine(((TextNode) list3.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            init.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            init.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(init);
        return list;
    }

    // Builds a struct element initialisation with a single-byte character string value.
    ArrayList createStringStructElemInit() {
        ArrayList list = new ArrayList<>();
        // The pops are the character token, a dropped separator, and the element reference.
        ArrayList list1 = pop();
        pop();
        ArrayList list3 = pop();
        PStructElemRef ref = (PStructElemRef) list3.get(0);
        TTkSingleByteCharacter character = (TTkSingleByteCharacter) list1.get(0);
        // The character token is wrapped as a string constant that keeps the token's span.
        AStringConstant constant = new AStringConstant(character);
        ((AStringConstant) constant).setPos(character.getPos());
        ((AStringConstant) constant).setLine(character.getLine());
        ((AStringConstant) constant).setPosEnd(character.getPosEnd());
        ((AStringConstant) constant).setLineEnd(character.getLineEnd());
        // The second slot is left null, as in the boolean case. The span runs from the reference
        // to the constant.
        PStructElemInit init = new ALiteralStructElemInit(ref, null, constant);
        ((ALiteralStructElemInit) init).setPos(ref.getPos());
        ((ALiteralStructElemInit) init).setLine(ref.getLine());
        ((ALiteralStructElemInit) init).setPosEnd(constant.getPosEnd());
        ((ALiteralStructElemInit) init).setLineEnd(constant.getLineEnd());
        // The reference must be a TextNode or a LinkedList, or the cast throws ClassCastException.
        if (!(list3.get(0) instanceof LinkedList)) {
            init.setPos(((TextNode) list3.get(0)).getPos());
            init.setLine(((TextNode) list3.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            init.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            init.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(init);
        return list;
    }
}
