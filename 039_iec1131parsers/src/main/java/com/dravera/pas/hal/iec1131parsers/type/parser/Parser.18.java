package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.ALintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each method builds one syntax node from the results of successive topNodes() calls and returns
 * it as the only element of a new ArrayList. The calls run from the rightmost item to the
 * leftmost: the first result supplies the end of the node's span, and the last result supplies its
 * start.
 */
public class Parser {
    /**
     * This builds an ALintSubrangeSpecInit around the subrange. Each *SubrangeSpecInit method
     * below follows exactly these steps and differs only in the node class it creates.
     */
    ArrayList lintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        // These calls run in a fixed order, and each result is tied to its place in it. Swapping
        // two of them would put a different item where the PSubrange cast below expects the
        // subrange.
        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        // The result of this call is ignored, but the call still has to be made: it keeps the next
        // result lined up with the leftmost item, and dropping it would shift what alUint_1
        // receives by one.
        topNodes();
        ArrayList alUint_1 = topNodes();

        // Every result list must be non-empty, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        // The node first takes the subrange's own span, so it still has a position when neither
        // outer item can supply one.
        PSubrangeSpecInit node = new ALintSubrangeSpecInit(pSubrange);
        ((ALintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ALintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ALintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ALintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        // A LinkedList in first position carries no position, so the start stays at the subrange's
        // start. An item that is neither a LinkedList nor a TextNode makes this cast throw
        // ClassCastException.
        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        // The end follows the same rule: a TextNode here moves the end of the span to its own end,
        // and a LinkedList leaves the subrange's end in place.
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        // The single node is wrapped in a list so that every method here returns the same shape.
        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an AUsintSubrangeSpecInit.
     */
    ArrayList usintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new AUsintSubrangeSpecInit(pSubrange);
        ((AUsintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((AUsintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((AUsintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((AUsintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an AUintSubrangeSpecInit.
     */
    ArrayList uintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new AUintSubrangeSpecInit(pSubrange);
        ((AUintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((AUintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((AUintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((AUintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an AUdintSubrangeSpecInit.
     */
    ArrayList udintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new AUdintSubrangeSpecInit(pSubrange);
        ((AUdintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((AUdintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((AUdintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((AUdintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an AUlintSubrangeSpecInit.
     */
    ArrayList ulintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new AUlintSubrangeSpecInit(pSubrange);
        ((AUlintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((AUlintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((AUlintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((AUlintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an ASafeIntSubrangeSpecInit.
     */
    ArrayList safeIntSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeIntSubrangeSpecInit(pSubrange);
        ((ASafeIntSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeIntSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeIntSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeIntSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This uses the same steps and the same node class as safeIntSubrangeSpecInit, so both give
     * identical nodes for the same items.
     */
    ArrayList safeIntSubrangeSpecInitCopy() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeIntSubrangeSpecInit(pSubrange);
        ((ASafeIntSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeIntSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeIntSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeIntSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an
     * ASafeDintSubrangeSpecInit.
     */
    ArrayList safeDintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeDintSubrangeSpecInit(pSubrange);
        ((ASafeDintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeDintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeDintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeDintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an
     * ASafeLintSubrangeSpecInit.
     */
    ArrayList safeLintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeLintSubrangeSpecInit(pSubrange);
        ((ASafeLintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeLintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeLintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeLintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an
     * ASafeUsintSubrangeSpecInit.
     */
    ArrayList safeUsintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeUsintSubrangeSpecInit(pSubrange);
        ((ASafeUsintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeUsintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeUsintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeUsintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an
     * ASafeUintSubrangeSpecInit.
     */
    ArrayList safeUintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeUintSubrangeSpecInit(pSubrange);
        ((ASafeUintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeUintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeUintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeUintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an
     * ASafeUdintSubrangeSpecInit.
     */
    ArrayList safeUdintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeUdintSubrangeSpecInit(pSubrange);
        ((ASafeUdintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeUdintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeUdintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeUdintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an
     * ASafeUlintSubrangeSpecInit.
     */
    ArrayList safeUlintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeUlintSubrangeSpecInit(pSubrange);
        ((ASafeUlintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeUlintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeUlintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeUlintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This builds an ASubrange from a lower and an upper numeric literal, each wrapped in its own
     * ANumericConstant. The upper bound's item is taken first and the lower bound's item last.
     */
    ArrayList subrange() {
        ArrayList alAll = new ArrayList();

        ArrayList alUpper = topNodes();
        // The item between the two bounds is taken and discarded, so the bounds are the node's
        // only children.
        topNodes();
        ArrayList alLower = topNodes();

        // Both bounds must be PNumericLiteral nodes; otherwise these casts throw
        // ClassCastException.
        PNumericLiteral clLowerBound = (PNumericLiteral) alLower.get(0);
        ANumericConstant clLower = new ANumericConstant(clLowerBound);
        ((ANumericConstant) clLower).setPos(clLowerBound.getPos());
        ((ANumericConstant) clLower).setLine(clLowerBound.getLine());
        ((ANumericConstant) clLower).setPosEnd(clLowerBound.getPosEnd());
        ((ANumericConstant) clLower).setLineEnd(clLowerBound.getLineEnd());
        PNumericLiteral clUpperBound = (PNumericLiteral) alUpper.get(0);
        ANumericConstant clUpper = new ANumericConstant(clUpperBound);
        ((ANumericConstant) clUpper).setPos(clUpperBound.getPos());
        ((ANumericConstant) clUpper).setLine(clUpperBound.getLine());
        ((ANumericConstant) clUpper).setPosEnd(clUpperBound.getPosEnd());
        ((ANumericConstant) clUpper).setLineEnd(clUpperBound.getLineEnd());

        // The span runs from the start of the lower constant to the end of the upper one. For
        // example, a lower bound on line 3 and an upper bound on line 4 give a node with line 3
        // and lineEnd 4.
        PSubrange node = new ASubrange(clLower, clUpper);
        ((ASubrange) node).setPos(clLower.getPos());
        ((ASubrange) node).setLine(clLower.getLine());
        ((ASubrange) node).setPosEnd(clUpper.getPosEnd());
        ((ASubrange) node).setLineEnd(clUpper.getLineEnd());

        // Take the span from the outer items unless they are lists.
        if (!(alLower.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alLower.get(0)).getPos());
            node.setLine(((TextNode) alLower.get(0)).getLine());
        }
        if (!(alUpper.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alUpper.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alUpper.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This builds an ASignedNumericLiteral that holds only the integer. The leading item is not
     * stored in the node; it only moves the start of the node's span.
     */
    ArrayList positiveNumericLiteral() {
        ArrayList alAll = new ArrayList();

        ArrayList alRnum = topNodes();
        ArrayList alNum_0 = topNodes();

        // The first result must be a TTkInteger, and all sign slots of the node stay null.
        TTkInteger rSubrangeNumber = (TTkInteger) alRnum.get(0);
        PNumericLiteral node = new ASignedNumericLiteral(null, null, null, rSubrangeNumber);
        ((ASignedNumericLiteral) node).setPos(rSubrangeNumber.getPos());
        ((ASignedNumericLiteral) node).setLine(rSubrangeNumber.getLine());
        ((ASignedNumericLiteral) node).setPosEnd(rSubrangeNumber.getPosEnd());
        ((ASignedNumericLiteral) node).setLineEnd(rSubrangeNumber.getLineEnd());

        // Take the span from the outer items unless they are lists.
        if (!(alNum_0.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alNum_0.get(0)).getPos());
            node.setLine(((TextNode) alNum_0.get(0)).getLine());
        }
        if (!(alRnum.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRnum.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRnum.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This works like positiveNumericLiteral, except that the leading item must be a TTkMinus and
     * is kept in the node's second slot, so the sign stays in the tree. The span then starts at
     * the minus token rather than at the integer: a minus token at position 10 and an integer at
     * 11 give a node starting at 10.
     */
    ArrayList negativeNumericLiteral() {
        ArrayList alAll = new ArrayList();

        ArrayList alRnum = topNodes();
        ArrayList alNum_0 = topNodes();

        // A leading item that is not a TTkMinus throws ClassCastException here.
        TTkMinus rMinusSign = (TTkMinus) alNum_0.get(0);
        TTkInteger rSubrangeNumber = (TTkInteger) alRnum.get(0);
        PNumericLiteral node = new ASignedNumericLiteral(null, rMinusSign, null, rSubrangeNumber);
        ((ASignedNumericLiteral) node).setPos(rSubrangeNumber.getPos());
        ((ASignedNumericLiteral) node).setLine(rSubrangeNumber.getLine());
        ((ASignedNumericLiteral) node).setPosEnd(rSubrangeNumber.getPosEnd());
        ((ASignedNumericLiteral) node).setLineEnd(rSubrangeNumber.getLineEnd());

        // Take the span from the outer items unless they are lists.
        if (!(alNum_0.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alNum_0.get(0)).getPos());
            node.setLine(((TextNode) alNum_0.get(0)).getLine());
        }
        if (!(alRnum.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRnum.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRnum.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This takes a single item, which must be a TTkInteger. Both checks below read that same item,
     * so the node's span is exactly the token's span.
     */
    ArrayList unsignedNumericLiteral() {
        ArrayList alAll = new ArrayList();

        ArrayList alRnum = topNodes();
        TTkInteger rSubrangeNumber = (TTkInteger) alRnum.get(0);
        PNumericLiteral node = new ASignedNumericLiteral(null, null, null, rSubrangeNumber);
        ((ASignedNumericLiteral) node).setPos(rSubrangeNumber.getPos());
        ((ASignedNumericLiteral) node).setLine(rSubrangeNumber.getLine());
        ((ASignedNumericLiteral) node).setPosEnd(rSubrangeNumber.getPosEnd());
        ((ASignedNumericLiteral) node).setLineEnd(rSubrangeNumber.getLineEnd());

        if (!(alRnum.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alRnum.get(0)).getPos());
            node.setLine(((TextNode) alRnum.get(0)).getLine());
        }
        if (!(alRnum.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRnum.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRnum.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }
}
