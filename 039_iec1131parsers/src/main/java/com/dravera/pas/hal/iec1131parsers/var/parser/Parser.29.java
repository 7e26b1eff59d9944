package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds variable nodes for grammar reductions. Each create method pops the entries of one rule
 * off the parse stack and returns a one-element list holding the new node.
 */
public class Parser {

    /**
     * Reduces a wide-string variable rule by popping exactly eleven entries. Counting from the
     * top, it keeps end at depth 0, integer at 2, prefix at 6, list at 8 and identifier at 10. The
     * number of pops must match the rule's length, or every later reduction reads from the wrong
     * stack depth.
     */
    ArrayList createWideStringVariable3() {
        ArrayList newNodes = new ArrayList();
        // nodes come off the stack in reverse order: the last token of the rule first
        ArrayList tempEnd = currentStack();
        // Popped and dropped only to keep the stack aligned. Removing any bare pop shifts every
        // later read down by one entry.
        currentStack();
        // Each popped entry is a list whose first element is the node for that symbol. Casting
        // get(0) throws ClassCastException when that element has another type.
        ArrayList tempInteger = currentStack();
        currentStack();
        currentStack();
        currentStack();
        // Four entries below the integer, so three bare pops must come between them.
        ArrayList tempPrefix = currentStack();
        currentStack();
        ArrayList tempList = currentStack();
        currentStack();
        // Popped last because the identifier is the first symbol of the rule.
        ArrayList tempIdentifier = currentStack();
        LinkedList identifiers = null;
        LinkedList listArgument = null;
        TTkIdentifier identifier = (TTkIdentifier)tempIdentifier.get(0);
        // identifiers stays null when the identifier slot is null. Otherwise it holds exactly one
        // element, so its first and last entries are the same node.
        if(identifier != null) {
            if(identifiers == null) {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        // Passed to the node as its second argument, unchanged.
        TTkInteger integer = (TTkInteger)tempInteger.get(0);
        PLocationPrefix prefix = (PLocationPrefix)tempPrefix.get(0);
        // The popped list is handed to the node as is, not copied, so the node and the stack entry
        // share one list.
        LinkedList poppedList = (LinkedList)tempList.get(0);
        // A null list leaves listArgument null in the node.
        if(poppedList != null) {
            if(listArgument == null) {
                listArgument = poppedList;
            } else {
                listArgument.addAll(poppedList);
            }
        }
        // The null arguments are slots this rule does not fill.
        PVariable variable = new AWideStringVariable(identifiers, integer, null, prefix, listArgument, null, null);
        // Start and end are first taken from the single identifier. The two blocks below may
        // overwrite them.
        if(identifiers != null && identifiers.size() > 0) {
            ((AWideStringVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((AWideStringVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }
        if(identifiers != null && identifiers.size() > 0) {
            ((AWideStringVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size()-1)).getPosEnd());
            ((AWideStringVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size()-1)).getLineEnd());
        }
        // An entry that is itself a LinkedList carries no position, so the values set above are
        // kept.
        if(!(tempIdentifier.get(0) instanceof LinkedList)) {
            variable.setPos(((TextNode)tempIdentifier.get(0)).getPos());
            variable.setLine(((TextNode)tempIdentifier.get(0)).getLine());
        }
        // This runs after the identifier block, so the node's end widens from the identifier to
        // the rule's last token. Moving it earlier would let the identifier's end win.
        if(!(tempEnd.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode)tempEnd.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)tempEnd.get(0)).getLineEnd());
        }
        // Callers receive a list with just this node.
        newNodes.add(variable);
        return newNodes;
    }

    /**
     * Reduces a user-defined variable rule by popping eight entries. It keeps end at depth 0, type
     * reference at 1, prefix at 3, list at 5 and identifier at 7.
     */
    ArrayList createUserDefinedVariable3() {
        ArrayList newNodes = new ArrayList();
        ArrayList tempEnd = currentStack();
        // The type reference sits directly below the end token, so no bare pop comes between them.
        ArrayList tempReference = currentStack();
        currentStack();
        ArrayList tempPrefix = currentStack();
        currentStack();
        ArrayList tempList = currentStack();
        currentStack();
        ArrayList tempIdentifier = currentStack();
        LinkedList identifiers = null;
        LinkedList listArgument = null;
        TTkIdentifier identifier = (TTkIdentifier)tempIdentifier.get(0);
        if(identifier != null) {
            if(identifiers == null) {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        // Passed to the node in the slot the wide-string rule uses for its integer.
        PTypeReference reference = (PTypeReference)tempReference.get(0);
        PLocationPrefix prefix = (PLocationPrefix)tempPrefix.get(0);
        LinkedList poppedList = (LinkedList)tempList.get(0);
        if(poppedList != null) {
            if(listArgument == null) {
                listArgument = poppedList;
            } else {
                listArgument.addAll(poppedList);
            }
        }
        // The null arguments are slots this rule does not fill. Position is set afterwards in the
        // same order as for the other rules.
        PVariable variable = new AUserDefinedVariable(identifiers, reference, null, prefix, listArgument, null, null);
        if(identifiers != null && identifiers.size() > 0) {
            ((AUserDefinedVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((AUserDefinedVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }
        // Identifier end first, then the end token below overrides it, so the node spans the whole
        // rule.
        if(identifiers != null && identifiers.size() > 0) {
            ((AUserDefinedVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size()-1)).getPosEnd());
            ((AUserDefinedVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size()-1)).getLineEnd());
        }
        if(!(tempIdentifier.get(0) instanceof LinkedList)) {
            variable.setPos(((TextNode)tempIdentifier.get(0)).getPos());
            variable.setLine(((TextNode)tempIdentifier.get(0)).getLine());
        }
        // Skipped when the end entry is a LinkedList, which leaves the identifier's end in place.
        if(!(tempEnd.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode)tempEnd.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)tempEnd.get(0)).getLineEnd());
        }
        newNodes.add(variable);
        return newNodes;
    }

    /**
     * Reduces a safe BOOL variable rule by popping eight entries. It keeps end, prefix, list and
     * identifier at depths 0, 3, 5 and 7, and drops the rest only to keep the stack aligned.
     */
    ArrayList createSafeBoolVariable4() {
        ArrayList newNodes = new ArrayList();
        ArrayList tempEnd = currentStack();
        // Two bare pops lie between the end token and the prefix. Their count must match the rule.
        currentStack();
        currentStack();
        ArrayList tempPrefix = currentStack();
        currentStack();
        ArrayList tempList = currentStack();
        currentStack();
        ArrayList tempIdentifier = currentStack();
        LinkedList identifiers = null;
        LinkedList listArgument = null;
        TTkIdentifier identifier = (TTkIdentifier)tempIdentifier.get(0);
        if(identifier != null) {
            if(identifiers == null) {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix)tempPrefix.get(0);
        LinkedList poppedList = (LinkedList)tempList.get(0);
        if(poppedList != null) {
            if(listArgument == null) {
                listArgument = poppedList;
            } else {
                listArgument.addAll(poppedList);
            }
        }
        // This node type takes no integer or type reference, so its constructor has one argument
        // fewer than the wide-string and user-defined nodes.
        PVariable variable = new ASafeBoolVariable(identifiers, null, prefix, listArgument, null, null);
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeBoolVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((ASafeBoolVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeBoolVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size()-1)).getPosEnd());
            ((ASafeBoolVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size()-1)).getLineEnd());
        }
        if(!(tempIdentifier.get(0) instanceof LinkedList)) {
            variable.setPos(((TextNode)tempIdentifier.get(0)).getPos());
            variable.setLine(((TextNode)tempIdentifier.get(0)).getLine());
        }
        // Widens the end from the identifier to the last token of the rule.
        if(!(tempEnd.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode)tempEnd.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)tempEnd.get(0)).getLineEnd());
        }
        newNodes.add(variable);
        return newNodes;
    }

    /**
     * Same stack layout as the safe BOOL rule: eight entries, keeping depths 0, 3, 5 and 7. Only
     * the node class differs.
     */
    ArrayList createSafeByteVariable2() {
        ArrayList newNodes = new ArrayList();
        ArrayList tempEnd = currentStack();
        currentStack();
        currentStack();
        ArrayList tempPrefix = currentStack();
        currentStack();
        ArrayList tempList = currentStack();
        currentStack();
        ArrayList tempIdentifier = currentStack();
        LinkedList identifiers = null;
        LinkedList listArgument = null;
        TTkIdentifier identifier = (TTkIdentifier)tempIdentifier.get(0);
        if(identifier != null) {
            if(identifiers == null) {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix)tempPrefix.get(0);
        LinkedList poppedList = (LinkedList)tempList.get(0);
        if(poppedList != null) {
            if(listArgument == null) {
                listArgument = poppedList;
            } else {
                listArgument.addAll(poppedList);
            }
        }
        // Built with the same argument order as the other safe variable nodes. A change to one
        // rule's layout must be repeated in each copy that shares it.
        PVariable variable = new ASafeByteVariable(identifiers, null, prefix, listArgument, null, null);
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeByteVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((ASafeByteVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeByteVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size()-1)).getPosEnd());
            ((ASafeByteVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size()-1)).getLineEnd());
        }
        if(!(tempIdentifier.get(0) instanceof LinkedList)) {
            variable.setPos(((TextNode)tempIdentifier.get(0)).getPos());
            variable.setLine(((TextNode)tempIdentifier.get(0)).getLine());
        }
        if(!(tempEnd.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode)tempEnd.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)tempEnd.get(0)).getLineEnd());
        }
        newNodes.add(variable);
        return newNodes;
    }

    /**
     * Same stack layout as the safe BOOL rule: eight entries, keeping depths 0, 3, 5 and 7. Only
     * the node class differs.
     */
    ArrayList createSafeWordVariable2() {
        ArrayList newNodes = new ArrayList();
        ArrayList tempEnd = currentStack();
        currentStack();
        currentStack();
        ArrayList tempPrefix = currentStack();
        currentStack();
        ArrayList tempList = currentStack();
        currentStack();
        ArrayList tempIdentifier = currentStack();
        LinkedList identifiers = null;
        LinkedList listArgument = null;
        TTkIdentifier identifier = (TTkIdentifier)tempIdentifier.get(0);
        if(identifier != null) {
            if(identifiers == null) {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix)tempPrefix.get(0);
        LinkedList poppedList = (LinkedList)tempList.get(0);
        if(poppedList != null) {
            if(listArgument == null) {
                listArgument = poppedList;
            } else {
                listArgument.addAll(poppedList);
            }
        }
        PVariable variable = new ASafeWordVariable(identifiers, null, prefix, listArgument, null, null);
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeWordVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((ASafeWordVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeWordVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size()-1)).getPosEnd());
            ((ASafeWordVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size()-1)).getLineEnd());
        }
        if(!(tempIdentifier.get(0) instanceof LinkedList)) {
            variable.setPos(((TextNode)tempIdentifier.get(0)).getPos());
            variable.setLine(((TextNode)tempIdentifier.get(0)).getLine());
        }
        if(!(tempEnd.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode)tempEnd.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)tempEnd.get(0)).getLineEnd());
        }
        newNodes.add(variable);
        return newNodes;
    }

    /**
     * Same stack layout as the safe BOOL rule: eight entries, keeping depths 0, 3, 5 and 7. Only
     * the node class differs.
     */
    ArrayList createSafeDwordVariable2() {
        ArrayList newNodes = new ArrayList();
        ArrayList tempEnd = currentStack();
        currentStack();
        currentStack();
        ArrayList tempPrefix = currentStack();
        currentStack();
        ArrayList tempList = currentStack();
        currentStack();
        ArrayList tempIdentifier = currentStack();
        LinkedList identifiers = null;
        LinkedList listArgument = null;
        TTkIdentifier identifier = (TTkIdentifier)tempIdentifier.get(0);
        if(identifier != null) {
            if(identifiers == null) {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix)tempPrefix.get(0);
        LinkedList poppedList = (LinkedList)tempList.get(0);
        if(poppedList != null) {
            if(listArgument == null) {
                listArgument = poppedList;
            } else {
                listArgument.addAll(poppedList);
            }
        }
        PVariable variable = new ASafeDwordVariable(identifiers, null, prefix, listArgument, null, null);
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeDwordVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((ASafeDwordVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeDwordVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size()-1)).getPosEnd());
            ((ASafeDwordVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size()-1)).getLineEnd());
        }
        if(!(tempIdentifier.get(0) instanceof LinkedList)) {
            variable.setPos(((TextNode)tempIdentifier.get(0)).getPos());
            variable.setLine(((TextNode)tempIdentifier.get(0)).getLine());
        }
        if(!(tempEnd.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode)tempEnd.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)tempEnd.get(0)).getLineEnd());
        }
        newNodes.add(variable);
        return newNodes;
    }

    /**
     * Same stack layout as the safe BOOL rule: eight entries, keeping depths 0, 3, 5 and 7. Only
     * the node class differs.
     */
    ArrayList createSafeLwordVariable2() {
        ArrayList newNodes = new ArrayList();
        ArrayList tempEnd = currentStack();
        currentStack();
        currentStack();
        ArrayList tempPrefix = currentStack();
        currentStack();
        ArrayList tempList = currentStack();
        currentStack();
        ArrayList tempIdentifier = currentStack();
        LinkedList identifiers = null;
        LinkedList listArgument = null;
        TTkIdentifier identifier = (TTkIdentifier)tempIdentifier.get(0);
        if(identifier != null) {
            if(identifiers == null) {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix)tempPrefix.get(0);
        LinkedList poppedList = (LinkedList)tempList.get(0);
        if(poppedList != null) {
            if(listArgument == null) {
                listArgument = poppedList;
            } else {
                listArgument.addAll(poppedList);
            }
        }
        PVariable variable = new ASafeLwordVariable(identifiers, null, prefix, listArgument, null, null);
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeLwordVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((ASafeLwordVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeLwordVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size()-1)).getPosEnd());
            ((ASafeLwordVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size()-1)).getLineEnd());
        }
        if(!(tempIdentifier.get(0) instanceof LinkedList)) {
            variable.setPos(((TextNode)tempIdentifier.get(0)).getPos());
            variable.setLine(((TextNode)tempIdentifier.get(0)).getLine());
        }
        if(!(tempEnd.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode)tempEnd.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)tempEnd.get(0)).getLineEnd());
        }
        newNodes.add(variable);
        return newNodes;
    }

    /**
     * Same stack layout as the safe BOOL rule: eight entries, keeping depths 0, 3, 5 and 7. Only
     * the node class differs.
     */
    ArrayList createSafeIntVariable2() {
        ArrayList newNodes = new ArrayList();
        ArrayList tempEnd = currentStack();
        currentStack();
        currentStack();
        ArrayList tempPrefix = currentStack();
        currentStack();
        ArrayList tempList = currentStack();
        currentStack();
        ArrayList tempIdentifier = currentStack();
        LinkedList identifiers = null;
        LinkedList listArgument = null;
        TTkIdentifier identifier = (TTkIdentifier)tempIdentifier.get(0);
        if(identifier != null) {
            if(identifiers == null) {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix)tempPrefix.get(0);
        LinkedList poppedList = (LinkedList)tempList.get(0);
        if(poppedList != null) {
            if(listArgument == null) {
                listArgument = poppedList;
            } else {
                listArgument.addAll(poppedList);
            }
        }
        PVariable variable = new ASafeIntVariable(identifiers, null, prefix, listArgument, null, null);
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeIntVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((ASafeIntVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeIntVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size()-1)).getPosEnd());
            ((ASafeIntVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size()-1)).getLineEnd());
        }
        if(!(tempIdentifier.get(0) instanceof LinkedList)) {
            variable.setPos(((TextNode)tempIdentifier.get(0)).getPos());
            variable.setLine(((TextNode)tempIdentifier.get(0)).getLine());
        }
        if(!(tempEnd.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode)tempEnd.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)tempEnd.get(0)).getLineEnd());
        }
        newNodes.add(variable);
        return newNodes;
    }

    /**
     * Same stack layout as the safe BOOL rule: eight entries, keeping depths 0, 3, 5 and 7. Only
     * the node class differs.
     */
    ArrayList createSafeSintVariable2() {
        ArrayList newNodes = new ArrayList();
        ArrayList tempEnd = currentStack();
        currentStack();
        currentStack();
        ArrayList tempPrefix = currentStack();
        currentStack();
        ArrayList tempList = currentStack();
        currentStack();
        ArrayList tempIdentifier = currentStack();
        LinkedList identifiers = null;
        LinkedList listArgument = null;
        TTkIdentifier identifier = (TTkIdentifier)tempIdentifier.get(0);
        if(identifier != null) {
            if(identifiers == null) {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix)tempPrefix.get(0);
        LinkedList poppedList = (LinkedList)tempList.get(0);
        if(poppedList != null) {
            if(listArgument == null) {
                listArgument = poppedList;
            } else {
                listArgument.addAll(poppedList);
            }
        }
        PVariable variable = new ASafeSintVariable(identifiers, null, prefix, listArgument, null, null);
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeSintVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((ASafeSintVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeSintVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size()-1)).getPosEnd());
            ((ASafeSintVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size()-1)).getLineEnd());
        }
        if(!(tempIdentifier.get(0) instanceof LinkedList)) {
            variable.setPos(((TextNode)tempIdentifier.get(0)).getPos());
            variable.setLine(((TextNode)tempIdentifier.get(0)).getLine());
        }
        if(!(tempEnd.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode)tempEnd.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)tempEnd.get(0)).getLineEnd());
        }
        newNodes.add(variable);
        return newNodes;
    }

    /**
     * Same stack layout as the safe BOOL rule: eight entries, keeping depths 0, 3, 5 and 7. Only
     * the node class differs.
     */
    ArrayList createSafeDintVariable2() {
        ArrayList newNodes = new ArrayList();
        ArrayList tempEnd = currentStack();
        currentStack();
        currentStack();
        ArrayList tempPrefix = currentStack();
        currentStack();
        ArrayList tempList = currentStack();
        currentStack();
        ArrayList tempIdentifier = currentStack();
        LinkedList identifiers = null;
        LinkedList listArgument = null;
        TTkIdentifier identifier = (TTkIdentifier)tempIdentifier.get(0);
        if(identifier != null) {
            if(identifiers == null) {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix)tempPrefix.get(0);
        LinkedList poppedList = (LinkedList)tempList.get(0);
        if(poppedList != null) {
            if(listArgument == null) {
                listArgument = poppedList;
            } else {
                listArgument.addAll(poppedList);
            }
        }
        // As in the other safe variable rules, the popped list becomes the node's list argument
        // without a copy.
        PVariable variable = new ASafeDintVariable(identifiers, null, prefix, listArgument, null, null);
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeDintVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((ASafeDintVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }
        if(identifiers != null && identifiers.size() > 0) {
            ((ASafeDintVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size()-1)).getPosEnd());
            ((ASafeDintVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size()-1)).getLineEnd());
        }
        if(!(tempIdentifier.get(0) instanceof LinkedList)) {
            variable.setPos(((TextNode)tempIdentifier.get(0)).getPos());
            variable.setLine(((TextNode)tempIdentifier.get(0)).getLine());
        }
        if(!(tempEnd.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode)tempEnd.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)tempEnd.get(0)).getLineEnd());
        }
        newNodes.add(variable);
        return newNodes;
    }
}
