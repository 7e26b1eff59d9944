package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInput;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANodeReference;
import com.dravera.pas.hal.iec1131parsers.node.AOutput;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.PNodeReference;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser {
    /**
     * Reduces an inverted output assignment. currentValues() is called four times and yields the
     * slots last to first: first the assigned variable, then a skipped token, then the output
     * parameter name, then the leading identifier. The result is one
     * AInvertedOutputParamAssignment wrapped in a single-element list.
     */
    ArrayList buildInvertedOutputAssignment() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> variablegList = currentValues();
        currentValues();
        ArrayList<Object> outIdentifierList = currentValues();
        ArrayList<Object> identifierList = currentValues();
        TTkIdentifier tTkIdentifier = (TTkIdentifier) outIdentifierList.get(0);
        // The synthesized param reference spans exactly its one identifier token.
        AParamVariableReference paramVariableReference = new AParamVariableReference(tTkIdentifier);
        ((AParamVariableReference) paramVariableReference).setPos(tTkIdentifier.getPos());
        ((AParamVariableReference) paramVariableReference).setLine(tTkIdentifier.getLine());
        ((AParamVariableReference) paramVariableReference).setPosEnd(tTkIdentifier.getPosEnd());
        ((AParamVariableReference) paramVariableReference).setLineEnd(tTkIdentifier.getLineEnd());
        PVariableReference variableReference = (PVariableReference) variablegList.get(0);
        // The span runs from the parameter name to the end of the assigned variable, and may be
        // widened below.
        PParamAssignment paramAssignment = new AInvertedOutputParamAssignment(paramVariableReference, variableReference);
        ((AInvertedOutputParamAssignment) paramAssignment).setPos(paramVariableReference.getPos());
        ((AInvertedOutputParamAssignment) paramAssignment).setLine(paramVariableReference.getLine());
        ((AInvertedOutputParamAssignment) paramAssignment).setPosEnd(variableReference.getPosEnd());
        ((AInvertedOutputParamAssignment) paramAssignment).setLineEnd(variableReference.getLineEnd());
        // A LinkedList here means the slot held a list rather than a single node, so the start
        // stays at the parameter reference's position.
        if (!(identifierList.get(0) instanceof LinkedList)) {
            // Moves the start back to the leading identifier when that slot is a single node, so
            // the span covers the whole construct.
            paramAssignment.setPos(((TextNode) identifierList.get(0)).getPos());
            paramAssignment.setLine(((TextNode) identifierList.get(0)).getLine());
        }
        // The end is only overwritten when the variable slot holds a single TextNode. Otherwise
        // the end copied from the variable reference just above is kept.
        if (!(variablegList.get(0) instanceof LinkedList)) {
            paramAssignment.setPosEnd(((TextNode) variablegList.get(0)).getPosEnd());
            paramAssignment.setLineEnd(((TextNode) variablegList.get(0)).getLineEnd());
        }
        resultList.add(paramAssignment);
        return resultList;
    }

    /**
     * Reduces one identifier to a struct element reference whose position is that identifier's
     * span. The instanceof checks below hold for any TTkIdentifier, since the cast above already
     * rejects a list, so they re-set the same values.
     */
    ArrayList buildStructElemRef() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> identifierList = currentValues();
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierList.get(0);
        PStructElemRef structElemRef = new AStructElemRef(tTkIdentifier);
        ((AStructElemRef) structElemRef).setPos(tTkIdentifier.getPos());
        ((AStructElemRef) structElemRef).setLine(tTkIdentifier.getLine());
        ((AStructElemRef) structElemRef).setPosEnd(tTkIdentifier.getPosEnd());
        ((AStructElemRef) structElemRef).setLineEnd(tTkIdentifier.getLineEnd());
        if (!(identifierList.get(0) instanceof LinkedList)) {
            structElemRef.setPos(((TextNode) identifierList.get(0)).getPos());
            structElemRef.setLine(((TextNode) identifierList.get(0)).getLine());
        }
        if (!(identifierList.get(0) instanceof LinkedList)) {
            structElemRef.setPosEnd(((TextNode) identifierList.get(0)).getPosEnd());
            structElemRef.setLineEnd(((TextNode) identifierList.get(0)).getLineEnd());
        }
        resultList.add(structElemRef);
        return resultList;
    }

    /**
     * Reduces a bare identifier to a node reference whose two qualifier fields are null. Its span
     * is the identifier's own.
     */
    ArrayList buildNodeReference() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> identifierList = currentValues();
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierList.get(0);
        PNodeReference nodeReference = new ANodeReference(tTkIdentifier, null, null);
        ((ANodeReference) nodeReference).setPos(tTkIdentifier.getPos());
        ((ANodeReference) nodeReference).setLine(tTkIdentifier.getLine());
        ((ANodeReference) nodeReference).setPosEnd(tTkIdentifier.getPosEnd());
        ((ANodeReference) nodeReference).setLineEnd(tTkIdentifier.getLineEnd());
        if (!(identifierList.get(0) instanceof LinkedList)) {
            nodeReference.setPos(((TextNode) identifierList.get(0)).getPos());
            nodeReference.setLine(((TextNode) identifierList.get(0)).getLine());
        }
        if (!(identifierList.get(0) instanceof LinkedList)) {
            nodeReference.setPosEnd(((TextNode) identifierList.get(0)).getPosEnd());
            nodeReference.setLineEnd(((TextNode) identifierList.get(0)).getLineEnd());
        }
        resultList.add(nodeReference);
        return resultList;
    }

    /**
     * Reduces a qualified node reference from four slots read last to first: variable, reference,
     * a skipped separator, identifier. The first identifier goes first in the constructor and the
     * last-read one goes last, so the span runs from the identifier through the variable.
     */
    ArrayList buildQualifiedNodeReference() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> variableList = currentValues();
        ArrayList<Object> referenceList = currentValues();
        currentValues();
        ArrayList<Object> identifierList = currentValues();
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierList.get(0);
        TTkIdentifier tTkIdentifier2 = (TTkIdentifier) referenceList.get(0);
        TTkIdentifier tTkIdentifier3 = (TTkIdentifier) variableList.get(0);
        // The constructor order (identifier, reference, variable) is the reverse of the pop order.
        // Swapping the reads would misassign the qualifiers.
        PNodeReference nodeReference = new ANodeReference(tTkIdentifier, tTkIdentifier2, tTkIdentifier3);
        ((ANodeReference) nodeReference).setPos(tTkIdentifier.getPos());
        ((ANodeReference) nodeReference).setLine(tTkIdentifier.getLine());
        ((ANodeReference) nodeReference).setPosEnd(tTkIdentifier3.getPosEnd());
        ((ANodeReference) nodeReference).setLineEnd(tTkIdentifier3.getLineEnd());
        if (!(identifierList.get(0) instanceof LinkedList)) {
            nodeReference.setPos(((TextNode) identifierList.get(0)).getPos());
            nodeReference.setLine(((TextNode) identifierList.get(0)).getLine());
        }
        if (!(variableList.get(0) instanceof LinkedList)) {
            nodeReference.setPosEnd(((TextNode) variableList.get(0)).getPosEnd());
            nodeReference.setLineEnd(((TextNode) variableList.get(0)).getLineEnd());
        }
        resultList.add(nodeReference);
        return resultList;
    }

    /**
     * Starts a node-reference list with one element. A null element yields a null list, not an
     * empty one, and later merges rely on that.
     */
    ArrayList buildNodeReferenceList() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> nodeList = currentValues();
        PNodeReference nodeReference = null;
        // Null until an element arrives, so an absent reference propagates as null.
        LinkedList<PNodeReference> nodeReferenceList = null;
        nodeReference = (PNodeReference) nodeList.get(0);
        if (nodeReference != null) {
            if (nodeReferenceList == null) {
                nodeReferenceList = new LinkedList<PNodeReference>();
            }
            nodeReferenceList.add(nodeReference);
        }
        resultList.add(nodeReferenceList);
        return resultList;
    }

    /**
     * Appends one node reference to an existing list. Slots are read last to first: the new
     * reference, a skipped separator, then the list built so far.
     */
    ArrayList mergeNodeReferenceList() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> nodeList = currentValues();
        currentValues();
        ArrayList<Object> nodeRefListList = currentValues();
        LinkedList<Object> linkedList = null;
        Object object = null;
        PNodeReference nodeReference = null;
        // The incoming list is reused and mutated in place, not copied, so the earlier list object
        // grows with each merge.
        LinkedList<Object> nodeReferenceList = (LinkedList<Object>) nodeRefListList.get(0);
        nodeReference = (PNodeReference) nodeList.get(0);
        // linkedList is always null at this point, so this adopts nodeReferenceList directly and
        // the addAll branch never runs.
        if (nodeReferenceList != null) {
            if (linkedList == null) {
                linkedList = nodeReferenceList;
            } else {
                linkedList.addAll(nodeReferenceList);
            }
        }
        // Appending last keeps source order. When the earlier list is null, a fresh list holding
        // only this reference is made.
        if (nodeReference != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(nodeReference);
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * Reduces an empty input section by discarding two slots. It yields a one-element list holding
     * an AInput with a null body.
     */
    ArrayList buildEmptyInput() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        currentValues();
        currentValues();
        LinkedList<Object> linkedList = null;
        // Always null here, so the AInput has no children and keeps its default position. The
        // guarded position copies below are skipped.
        LinkedList linkedList2 = null;
        AInput input = null;

        input = new AInput(linkedList2);
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                (input).setPos(((TextNode) linkedList2.get(0)).getPos());
                (input).setLine(((TextNode) linkedList2.get(0)).getLine());
            }
        }
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                (input).setPosEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getPosEnd());
                (input).setLineEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getLineEnd());
            }
        }
        // input is never null after construction, so the result is always a new single-element
        // list.
        if (input != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(input);
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * Wraps the parsed input list, taken from the middle of three slots, in an AInput. The
     * AInput's span is the first element's start through the last element's end.
     */
    ArrayList buildInputList() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        currentValues();
        ArrayList<Object> inputList = currentValues();
        currentValues();
        LinkedList<Object> linkedList = null;
        LinkedList linkedList2 = null;
        Object object = null;
        // A null list from the grammar gives an AInput with a null body and no position set.
        LinkedList linkedList3 = (LinkedList) inputList.get(0);
        AInput input = null;
        if (linkedList3 != null) {
            if (linkedList2 == null) {
                linkedList2 = linkedList3;
            } else {
                linkedList2.addAll(linkedList3);
            }
        }
        input = new AInput(linkedList2);
        if (linkedList2 != null) {
            // An empty list also leaves the position unset, since there is no first or last node
            // to copy from.
            if (linkedList2.size() > 0) {
                (input).setPos(((TextNode) linkedList2.get(0)).getPos());
                (input).setLine(((TextNode) linkedList2.get(0)).getLine());
            }
        }
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                (input).setPosEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getPosEnd());
                (input).setLineEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getLineEnd());
            }
        }
        if (input != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(input);
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * Passes the list from the middle of three slots through unchanged. The surrounding two slots
     * are consumed only to keep the value stack aligned.
     */
    ArrayList collectInputList() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        currentValues();
        ArrayList<Object> inputListOrC = currentValues();
        currentValues();
        LinkedList<Object> linkedList = null;
        LinkedList<Object> linkedList2 = null;
        Object object = null;
        linkedList2 = (LinkedList<Object>) inputListOrC.get(0);
        if (linkedList2 != null) {
            if (linkedList == null) {
                linkedList = linkedList2;
            } else {
                linkedList.addAll(linkedList2);
            }
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * Reduces a call input that has no argument list. Slots are read last to first: a skipped
     * token, the node name, then the parameter name. It yields a one-element list with an
     * ACallInput.
     */
    ArrayList buildCallInput() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        currentValues();
        ArrayList<Object> inputWithNode = currentValues();
        ArrayList<Object> identifierList = currentValues();
        LinkedList<Object> linkedList = null;
        // Always null here, so the assignment has no arguments. Its end position is never set and
        // stays at its default.
        LinkedList linkedList2 = null;
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierList.get(0);
        AParamVariableReference paramVariableReference = new AParamVariableReference(tTkIdentifier);
        ((AParamVariableReference) paramVariableReference).setPos(tTkIdentifier.getPos());
        ((AParamVariableReference) paramVariableReference).setLine(tTkIdentifier.getLine());
        ((AParamVariableReference) paramVariableReference).setPosEnd(tTkIdentifier.getPosEnd());
        ((AParamVariableReference) paramVariableReference).setLineEnd(tTkIdentifier.getLineEnd());
        TTkIdentifier tTkIdentifier2 = (TTkIdentifier) inputWithNode.get(0);
        // The reference spans from the parameter name to the end of the node name.
        AVarRefIdable variableReference = new AVarRefIdable(paramVariableReference, tTkIdentifier2);
        ((AVarRefIdable) variableReference).setPos(paramVariableReference.getPos());
        ((AVarRefIdable) variableReference).setLine(paramVariableReference.getLine());
        ((AVarRefIdable) variableReference).setPosEnd(tTkIdentifier2.getPosEnd());
        ((AVarRefIdable) variableReference).setLineEnd(tTkIdentifier2.getLineEnd());
        // Only the start is copied from the variable reference. The end is set only when arguments
        // exist, and here they never do.
        AInLDParamAssignment paramAssignment = new AInLDParamAssignment(variableReference, linkedList2);
        ((AInLDParamAssignment) paramAssignment).setPos(variableReference.getPos());
        ((AInLDParamAssignment) paramAssignment).setLine(variableReference.getLine());
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                ((AInLDParamAssignment) paramAssignment).setPosEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getPosEnd());
                ((AInLDParamAssignment) paramAssignment).setLineEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getLineEnd());
            }
        }
        // Copies the assignment's span, including the unset end, so the call input has the same
        // gaps.
        ACallInput callInput = new ACallInput(paramAssignment);
        ((ACallInput) callInput).setPos(paramAssignment.getPos());
        ((ACallInput) callInput).setLine(paramAssignment.getLine());
        ((ACallInput) callInput).setPosEnd(paramAssignment.getPosEnd());
        ((ACallInput) callInput).setLineEnd(paramAssignment.getLineEnd());
        if (callInput != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(callInput);
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * Like buildCallInput, but the last slot read first holds an argument list. That list becomes
     * the assignment's children, and its last element sets the assignment's end.
     */
    ArrayList buildCallInputListWithArgs() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> paramListOrC = currentValues();
        currentValues();
        ArrayList<Object> inputWithNode = currentValues();
        ArrayList<Object> identifierList = currentValues();
        LinkedList<Object> linkedList = null;
        LinkedList linkedList2 = null;
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierList.get(0);
        AParamVariableReference paramVariableReference = new AParamVariableReference(tTkIdentifier);
        ((AParamVariableReference) paramVariableReference).setPos(tTkIdentifier.getPos());
        ((AParamVariableReference) paramVariableReference).setLine(tTkIdentifier.getLine());
        ((AParamVariableReference) paramVariableReference).setPosEnd(tTkIdentifier.getPosEnd());
        ((AParamVariableReference) paramVariableReference).setLineEnd(tTkIdentifier.getLineEnd());
        TTkIdentifier tTkIdentifier2 = (TTkIdentifier) inputWithNode.get(0);
        AVarRefIdable variableReference = new AVarRefIdable(paramVariableReference, tTkIdentifier2);
        ((AVarRefIdable) variableReference).setPos(paramVariableReference.getPos());
        ((AVarRefIdable) variableReference).setLine(paramVariableReference.getLine());
        ((AVarRefIdable) variableReference).setPosEnd(tTkIdentifier2.getPosEnd());
        ((AVarRefIdable) variableReference).setLineEnd(tTkIdentifier2.getLineEnd());
        Object object = null;
        // A null argument list leaves the assignment without children or an end position.
        LinkedList inputListOrC = (LinkedList) paramListOrC.get(0);
        if (inputListOrC != null) {
            if (linkedList2 == null) {
                // The argument list is adopted directly, not copied, because linkedList2 is always
                // null at this point.
                linkedList2 = inputListOrC;
            } else {
                linkedList2.addAll(inputListOrC);
            }
        }
        AInLDParamAssignment paramAssignment = new AInLDParamAssignment(variableReference, linkedList2);
        ((AInLDParamAssignment) paramAssignment).setPos(variableReference.getPos());
        ((AInLDParamAssignment) paramAssignment).setLine(variableReference.getLine());
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                ((AInLDParamAssignment) paramAssignment).setPosEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getPosEnd());
                ((AInLDParamAssignment) paramAssignment).setLineEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getLineEnd());
            }
        }
        ACallInput callInput = new ACallInput(paramAssignment);
        ((ACallInput) callInput).setPos(paramAssignment.getPos());
        ((ACallInput) callInput).setLine(paramAssignment.getLine());
        ((ACallInput) callInput).setPosEnd(paramAssignment.getPosEnd());
        ((ACallInput) callInput).setLineEnd(paramAssignment.getLineEnd());
        if (callInput != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(callInput);
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * Builds one argument-less call input and then merges it with the call inputs that follow.
     * Three slots between the list and the node name are consumed and ignored.
     */
    ArrayList buildCallInputListMerged() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> callInputList = currentValues();
        currentValues();
        currentValues();
        currentValues();
        ArrayList<Object> inputWithNode = currentValues();
        ArrayList<Object> identifierList = currentValues();
        LinkedList<Object> linkedList = null;
        Object object = null;
        // Always null, so this call input never carries arguments or an end position.
        LinkedList linkedList2 = null;
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierList.get(0);
        AParamVariableReference paramVariableReference = new AParamVariableReference(tTkIdentifier);
        ((AParamVariableReference) paramVariableReference).setPos(tTkIdentifier.getPos());
        ((AParamVariableReference) paramVariableReference).setLine(tTkIdentifier.getLine());
        ((AParamVariableReference) paramVariableReference).setPosEnd(tTkIdentifier.getPosEnd());
        ((AParamVariableReference) paramVariableReference).setLineEnd(tTkIdentifier.getLineEnd());
        TTkIdentifier tTkIdentifier2 = (TTkIdentifier) inputWithNode.get(0);
        AVarRefIdable variableReference = new AVarRefIdable(paramVariableReference, tTkIdentifier2);
        ((AVarRefIdable) variableReference).setPos(paramVariableReference.getPos());
        ((AVarRefIdable) variableReference).setLine(paramVariableReference.getLine());
        ((AVarRefIdable) variableReference).setPosEnd(tTkIdentifier2.getPosEnd());
        ((AVarRefIdable) variableReference).setLineEnd(tTkIdentifier2.getLineEnd());
        AInLDParamAssignment paramAssignment = new AInLDParamAssignment(variableReference, linkedList2);
        ((AInLDParamAssignment) paramAssignment).setPos(variableReference.getPos());
        ((AInLDParamAssignment) paramAssignment).setLine(variableReference.getLine());
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                ((AInLDParamAssignment) paramAssignment).setPosEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getPosEnd());
                ((AInLDParamAssignment) paramAssignment).setLineEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getLineEnd());
            }
        }
        ACallInput callInput = new ACallInput(paramAssignment);
        ((ACallInput) callInput).setPos(paramAssignment.getPos());
        ((ACallInput) callInput).setLine(paramAssignment.getLine());
        ((ACallInput) callInput).setPosEnd(paramAssignment.getPosEnd());
        ((ACallInput) callInput).setLineEnd(paramAssignment.getLineEnd());
        // The trailing call inputs from the first slot read are appended after the new one, so the
        // new call input comes first.
        LinkedList inputListOrC = (LinkedList) callInputList.get(0);
        if (callInput != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(callInput);
        }
        // linkedList is always non-null here, so the trailing list is copied in with addAll, not
        // adopted.
        if (inputListOrC != null) {
            if (linkedList == null) {
                linkedList = inputListOrC;
            } else {
                linkedList.addAll(inputListOrC);
            }
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * Combines buildCallInputListWithArgs and buildCallInputListMerged. It builds a call input
     * with arguments from the fourth slot read, then puts it ahead of the following call inputs
     * from the first slot.
     */
    ArrayList buildCallInputListWithLists() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> callInputList = currentValues();
        currentValues();
        currentValues();
        ArrayList<Object> inputList = currentValues();
        currentValues();
        ArrayList<Object> inputWithNode = currentValues();
        ArrayList<Object> identifierList = currentValues();
        LinkedList<Object> linkedList = null;
        Object object = null;
        LinkedList linkedList3 = null;
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierList.get(0);
        AParamVariableReference paramVariableReference = new AParamVariableReference(tTkIdentifier);
        ((AParamVariableReference) paramVariableReference).setPos(tTkIdentifier.getPos());
        ((AParamVariableReference) paramVariableReference).setLine(tTkIdentifier.getLine());
        ((AParamVariableReference) paramVariableReference).setPosEnd(tTkIdentifier.getPosEnd());
        ((AParamVariableReference) paramVariableReference).setLineEnd(tTkIdentifier.getLineEnd());
        TTkIdentifier tTkIdentifier2 = (TTkIdentifier) inputWithNode.get(0);
        AVarRefIdable variableReference = new AVarRefIdable(paramVariableReference, tTkIdentifier2);
        ((AVarRefIdable) variableReference).setPos(paramVariableReference.getPos());
        ((AVarRefIdable) variableReference).setLine(paramVariableReference.getLine());
        ((AVarRefIdable) variableReference).setPosEnd(tTkIdentifier2.getPosEnd());
        ((AVarRefIdable) variableReference).setLineEnd(tTkIdentifier2.getLineEnd());
        Object object2 = null;
        // The argument list is adopted directly and becomes owned by the new assignment.
        LinkedList inputListOrC = (LinkedList) inputList.get(0);
        if (inputListOrC != null) {
            if (linkedList3 == null) {
                linkedList3 = inputListOrC;
            } else {
                linkedList3.addAll(inputListOrC);
            }
        }
        // The end position comes from the last argument, so a null or empty argument list leaves
        // it unset.
        AInLDParamAssignment paramAssignment = new AInLDParamAssignment(variableReference, linkedList3);
        ((AInLDParamAssignment) paramAssignment).setPos(variableReference.getPos());
        ((AInLDParamAssignment) paramAssignment).setLine(variableReference.getLine());
        if (linkedList3 != null) {
            if (linkedList3.size() > 0) {
                ((AInLDParamAssignment) paramAssignment).setPosEnd(((TextNode) linkedList3.get(linkedList3.size() - 1)).getPosEnd());
                ((AInLDParamAssignment) paramAssignment).setLineEnd(((TextNode) linkedList3.get(linkedList3.size() - 1)).getLineEnd());
            }
        }
        ACallInput callInput = new ACallInput(paramAssignment);
        ((ACallInput) callInput).setPos(paramAssignment.getPos());
        ((ACallInput) callInput).setLine(paramAssignment.getLine());
        ((ACallInput) callInput).setPosEnd(paramAssignment.getPosEnd());
        ((ACallInput) callInput).setLineEnd(paramAssignment.getLineEnd());
        // With linkedList already holding the new call input, these trailing entries are appended
        // in order, giving [new, trailing...].
        LinkedList callInputs = (LinkedList) callInputList.get(0);
        if (callInput != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(callInput);
        }
        if (callInputs != null) {
            if (linkedList == null) {
                linkedList = callInputs;
            } else {
                linkedList.addAll(callInputs);
            }
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * The output counterpart of buildEmptyInput. It discards two slots and yields a one-element
     * list with a childless AOutput whose position is never set.
     */
    ArrayList buildEmptyOutput() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        currentValues();
        currentValues();
        LinkedList<Object> linkedList = null;
        LinkedList linkedList2 = null;
        AOutput output = null;
        output = new AOutput(linkedList2);
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                (output).setPos(((TextNode) linkedList2.get(0)).getPos());
                (output).setLine(((TextNode) linkedList2.get(0)).getLine());
            }
        }
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                (output).setPosEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getPosEnd());
                (output).setLineEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getLineEnd());
            }
        }
        if (output != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(output);
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * The output counterpart of buildInputList. The AOutput spans from the first to the last
     * element of the middle slot's list, and a null or empty list leaves the position unset.
     */
    ArrayList buildOutputList() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        currentValues();
        ArrayList<Object> outputList = currentValues();
        currentValues();
        LinkedList<Object> linkedList = null;
        LinkedList linkedList2 = null;
        Object object = null;
        // The list is adopted without copying, so the AOutput and any other holder share one
        // object.
        LinkedList linkedList3 = (LinkedList) outputList.get(0);
        AOutput output = null;
        if (linkedList3 != null) {
            if (linkedList2 == null) {
                linkedList2 = linkedList3;
            } else {
                linkedList2.addAll(linkedList3);
            }
        }
        output = new AOutput(linkedList2);
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                (output).setPos(((TextNode) linkedList2.get(0)).getPos());
                (output).setLine(((TextNode) linkedList2.get(0)).getLine());
            }
        }
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                (output).setPosEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getPosEnd());
                (output).setLineEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getLineEnd());
            }
        }
        if (output != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(output);
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * The output counterpart of collectInputList. It returns the middle slot's list unchanged and
     * may return null.
     */
    ArrayList collectOutputList() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        currentValues();
        ArrayList<Object> outputListOrC = currentValues();
        currentValues();
        LinkedList<Object> linkedList = null;
        LinkedList<Object> linkedList2 = null;
        Object object = null;
        linkedList2 = (LinkedList<Object>) outputListOrC.get(0);
        if (linkedList2 != null) {
            if (linkedList == null) {
                linkedList = linkedList2;
            } else {
                linkedList.addAll(linkedList2);
            }
        }
        resultList.add(linkedList);
        return resultList;
    }

}
