package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Reduce methods that build greater-than, greater-or-equal and less-than nodes
// from the collected node lists.
public class Parser
{

    /**
     * Builds a greater-than node where both sides carry an operand prefix. It returns a
     * one-element list holding the new node.
     */
    ArrayList reduceGtOperands() {
        ArrayList nodes = new ArrayList();
        
        // currentNodes() is called once per symbol of the rule, last symbol first, so each result
        // is taken in reverse grammar order. Adding, removing or reordering a call shifts every
        // later list onto the wrong symbol and breaks the casts below.
        ArrayList endNodes = currentNodes();
        ArrayList rightTextNodes = currentNodes();
        ArrayList leftTextNodes = currentNodes();
        ArrayList rightIdentifierNodes = currentNodes();
        ArrayList rightOperandNodes = currentNodes();
        // This slot is popped only to keep the sequence aligned; its nodes are dropped.
        currentNodes();
        ArrayList leftIdentifierNodes = currentNodes();
        ArrayList leftOperandNodes = currentNodes();
        // These three slots are popped and dropped; the call after them yields the operator token,
        // the first symbol of the rule.
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList operatorNodes = currentNodes();
        
        LinkedList rp_builtLeftExtraText = null;
        LinkedList rp_builtRightExtraText = null;
        TTkIdentifier op_TI = (TTkIdentifier) operatorNodes.get(0);
        POperand leftOp_Op = (POperand) leftOperandNodes.get(0);
        TTkIdentifier leftOp_Ii = (TTkIdentifier) leftIdentifierNodes.get(0);
        // The left operand spans from the start of its operand prefix to the end of its
        // identifier.
        AOperandIdable leftOp = new AOperandIdable(leftOp_Op, leftOp_Ii);
        leftOp.setPos(leftOp_Op.getPos());
        leftOp.setLine(leftOp_Op.getLine());
        leftOp.setPosEnd(leftOp_Ii.getPosEnd());
        leftOp.setLineEnd(leftOp_Ii.getLineEnd());
        
        POperand rightOp_Op = (POperand) rightOperandNodes.get(0);
        TTkIdentifier rightOp_Ii = (TTkIdentifier) rightIdentifierNodes.get(0);
        AOperandIdable rightOp = new AOperandIdable(rightOp_Op, rightOp_Ii);
        rightOp.setPos(rightOp_Op.getPos());
        rightOp.setLine(rightOp_Op.getLine());
        rightOp.setPosEnd(rightOp_Ii.getPosEnd());
        rightOp.setLineEnd(rightOp_Ii.getLineEnd());
        
        LinkedList  extraTextLeft = null;
        LinkedList  extraTextRight = null;
        
        // The builder list is always null here, so a non-null text list is used as is. Later
        // additions to it also change the list held by the new node.
        extraTextLeft = (LinkedList)leftTextNodes.get(0);
        if(extraTextLeft != null)  {
            if(rp_builtLeftExtraText == null) {
                rp_builtLeftExtraText = extraTextLeft;
            }
            else {
                rp_builtLeftExtraText.addAll(extraTextLeft);
            }
        }
        
        // The same rule applies to the right side. A null text list leaves the node's right text
        // null rather than empty.
        extraTextRight = (LinkedList)rightTextNodes.get(0);
        if(extraTextRight != null){
            if(rp_builtRightExtraText == null) {
                rp_builtRightExtraText = extraTextRight;
            }
            else {
                rp_builtRightExtraText.addAll(extraTextRight);
            }
        }
        PLDNode astNode = new AGtLDNode(op_TI, leftOp, rightOp, rp_builtLeftExtraText, rp_builtRightExtraText );
        ((AGtLDNode)astNode).setPos(op_TI.getPos());
        ((AGtLDNode)astNode).setLine(op_TI.getLine());
        // The end of the node is first taken from the last trailing text node on the right side.
        // If the right text list is null or empty, the end stays unset at this point.
        if(rp_builtRightExtraText!= null && rp_builtRightExtraText.size() > 0){
            ((AGtLDNode)astNode).setPosEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getPosEnd());
            ((AGtLDNode)astNode).setLineEnd(((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getLineEnd());
        }
       
        // This overrides the start set from op_TI just above. When the operator slot holds a text
        // node rather than a list, its position wins.
        if(!(operatorNodes.get(0) instanceof LinkedList)){
            astNode.setPos(((TextNode) operatorNodes.get(0)).getPos());
            astNode.setLine(((TextNode) operatorNodes.get(0)).getLine());
        }
        // When the end slot holds a text node, its end position replaces the one taken from the
        // right text list, so the closing token sets the final extent.
        if(!(endNodes.get(0) instanceof LinkedList)) {
            astNode.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            astNode.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        
        nodes.add(astNode);
        
        return nodes;
    }

    /**
     * Builds a greater-or-equal node when both sides are bare identifiers. It pops ten slots
     * rather than twelve, because neither side has an operand prefix.
     */
    ArrayList reduceGeIdentifiers() {
        ArrayList nodes = new ArrayList();
        
        ArrayList endNodes = currentNodes();
        ArrayList rightTextNodes = currentNodes();
        ArrayList leftTextNodes = currentNodes();
        ArrayList rightIdentifierNodes = currentNodes();
        // This is the slot between the right and left identifiers; it is dropped.
        currentNodes();
        ArrayList leftIdentifierNodes = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList operatorNodes = currentNodes();
        
        LinkedList rp_builtLeftExtraText = null;
        LinkedList rp_builtRightExtraText = null;
        TTkIdentifier op_TI = (TTkIdentifier) operatorNodes.get(0);
        TTkIdentifier leftOp_Ii = (TTkIdentifier) leftIdentifierNodes.get(0);
        // There is no operand prefix, so null is passed and the span comes from the identifier
        // alone.
        AOperandIdable leftOp = new AOperandIdable(null, leftOp_Ii);
        leftOp.setPos(leftOp_Ii.getPos());
        leftOp.setLine(leftOp_Ii.getLine());
        leftOp.setPosEnd(leftOp_Ii.getPosEnd());
        leftOp.setLineEnd(leftOp_Ii.getLineEnd());
        
        TTkIdentifier rightOp_Ii = (TTkIdentifier) rightIdentifierNodes.get(0);
        AOperandIdable rightOp = new AOperandIdable(null, rightOp_Ii);
        rightOp.setPos(rightOp_Ii.getPos());
        rightOp.setLine(rightOp_Ii.getLine());
        rightOp.setPosEnd(rightOp_Ii.getPosEnd());
        rightOp.setLineEnd(rightOp_Ii.getLineEnd());
        
        LinkedList  extraTextLeft = null;
        LinkedList  extraTextRight = null;
        
        extraTextLeft = (LinkedList)leftTextNodes.get(0);
        if(extraTextLeft != null) {
            if(rp_builtLeftExtraText == null) {
                rp_builtLeftExtraText = extraTextLeft;
            }
            else {
                rp_builtLeftExtraText.addAll(extraTextLeft);
            }
        }
        
        extraTextRight = (LinkedList)rightTextNodes.get(0);
        if(extraTextRight != null) {
            if(rp_builtRightExtraText == null) {
                rp_builtRightExtraText = extraTextRight;
            }
            else {
                rp_builtRightExtraText.addAll(extraTextRight);
            }
        }
        PLDNode astNode = new AGeLDNode(op_TI, leftOp, rightOp, rp_builtLeftExtraText, rp_builtRightExtraText);
        ((AGeLDNode)astNode).setPos(op_TI.getPos());
        ((AGeLDNode)astNode).setLine(op_TI.getLine());
        if(rp_builtRightExtraText!= null && rp_builtRightExtraText.size() > 0){
            ((AGeLDNode)astNode).setPosEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getPosEnd());
            ((AGeLDNode)astNode).setLineEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getLineEnd());
        }
        
        if(!(operatorNodes.get(0) instanceof LinkedList)){
            astNode.setPos(((TextNode) operatorNodes.get(0)).getPos());
            astNode.setLine(((TextNode) operatorNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList) ){
            astNode.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            astNode.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        
        nodes.add(astNode);
        
        return nodes;
    }

    /**
     * Builds a greater-or-equal node whose left side has an operand prefix and whose right side is
     * a bare identifier, eleven slots in all.
     */
    ArrayList reduceGeRightOperand() {
        ArrayList nodes = new ArrayList();
        
        ArrayList endNodes = currentNodes();
        ArrayList rightTextNodes = currentNodes();
        ArrayList leftTextNodes = currentNodes();
        ArrayList rightIdentifierNodes = currentNodes();
        currentNodes();
        ArrayList leftIdentifierNodes = currentNodes();
        // The left operand prefix sits directly below the left identifier, so this slot must be
        // popped right after it.
        ArrayList leftOperandNodes = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList operatorNodes = currentNodes();
        
        LinkedList rp_builtLeftExtraText = null;
        LinkedList rp_builtRightExtraText = null;
        TTkIdentifier op_TI = (TTkIdentifier) operatorNodes.get(0);
        POperand leftOp_Op = (POperand) leftOperandNodes.get(0);
        TTkIdentifier leftOp_Ii = (TTkIdentifier) leftIdentifierNodes.get(0);
        AOperandIdable leftOp = new AOperandIdable(leftOp_Op, leftOp_Ii);
        leftOp.setPos(leftOp_Op.getPos());
        leftOp.setLine(leftOp_Op.getLine());
        leftOp.setPosEnd(leftOp_Ii.getPosEnd());
        leftOp.setLineEnd(leftOp_Ii.getLineEnd());
        
        TTkIdentifier rightOp_Ii = (TTkIdentifier) rightIdentifierNodes.get(0);
        // The right side has no operand prefix, so null is passed and the span is the identifier's
        // own.
        AOperandIdable rightOp = new AOperandIdable(null, rightOp_Ii);
        rightOp.setPos(rightOp_Ii.getPos());
        rightOp.setLine(rightOp_Ii.getLine());
        rightOp.setPosEnd(rightOp_Ii.getPosEnd());
        rightOp.setLineEnd(rightOp_Ii.getLineEnd());
        
        LinkedList  extraTextLeft = null;
        LinkedList  extraTextRight = null;
        
        extraTextLeft = (LinkedList)leftTextNodes.get(0);
        if(extraTextLeft != null) {
            if(rp_builtLeftExtraText == null) {
                rp_builtLeftExtraText = extraTextLeft;
            }
            else {
                rp_builtLeftExtraText.addAll(extraTextLeft);
            }
        }
        
        extraTextRight = (LinkedList)rightTextNodes.get(0);
        if(extraTextRight != null) {
            if(rp_builtRightExtraText == null) {
                rp_builtRightExtraText = extraTextRight;
            }
            else {
                rp_builtRightExtraText.addAll(extraTextRight);
            }
        }
        PLDNode astNode = new AGeLDNode(op_TI, leftOp, rightOp, rp_builtLeftExtraText, rp_builtRightExtraText);
        ((AGeLDNode)astNode).setPos(op_TI.getPos());
        ((AGeLDNode)astNode).setLine(op_TI.getLine());
        if(rp_builtRightExtraText!= null && rp_builtRightExtraText.size() > 0){
            ((AGeLDNode)astNode).setPosEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getPosEnd());
            ((AGeLDNode)astNode).setLineEnd(((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getLineEnd());
        }
        
        if(!(operatorNodes.get(0) instanceof LinkedList)){
            astNode.setPos(((TextNode) operatorNodes.get(0)).getPos());
            astNode.setLine(((TextNode) operatorNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList)){
            astNode.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            astNode.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        
        nodes.add(astNode);
        
        return nodes;
    }

    /**
     * Builds a greater-or-equal node whose right side has an operand prefix and whose left side is
     * a bare identifier, eleven slots in all.
     */
    ArrayList reduceGeLeftOperand() {
        ArrayList nodes = new ArrayList();
        
        ArrayList endNodes = currentNodes();
        ArrayList rightTextNodes = currentNodes();
        ArrayList leftTextNodes = currentNodes();
        ArrayList rightIdentifierNodes = currentNodes();
        // Here the right operand prefix is popped right after the right identifier, before the
        // dropped separator slot.
        ArrayList rightOperandNodes = currentNodes();
        currentNodes();
        ArrayList leftIdentifierNodes = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList operatorNodes = currentNodes();
        
        LinkedList rp_builtLeftExtraText = null;
        LinkedList rp_builtRightExtraText = null;
        TTkIdentifier op_TI = (TTkIdentifier) operatorNodes.get(0);
        TTkIdentifier leftOp_Ii = (TTkIdentifier) leftIdentifierNodes.get(0);
        // The left side has no operand prefix, so its span is the identifier's own.
        AOperandIdable leftOp = new AOperandIdable(null, leftOp_Ii);
        leftOp.setPos(leftOp_Ii.getPos());
        leftOp.setLine(leftOp_Ii.getLine());
        leftOp.setPosEnd(leftOp_Ii.getPosEnd());
        leftOp.setLineEnd(leftOp_Ii.getLineEnd());
        
        POperand rightOp_Op = (POperand) rightOperandNodes.get(0);
        TTkIdentifier rightOp_Ii = (TTkIdentifier) rightIdentifierNodes.get(0);
        AOperandIdable rightOp = new AOperandIdable(rightOp_Op, rightOp_Ii);
        rightOp.setPos(rightOp_Op.getPos());
        rightOp.setLine(rightOp_Op.getLine());
        rightOp.setPosEnd(rightOp_Ii.getPosEnd());
        rightOp.setLineEnd(rightOp_Ii.getLineEnd());
        
        LinkedList  extraTextLeft = null;
        LinkedList  extraTextRight = null;
        
        extraTextLeft = (LinkedList)leftTextNodes.get(0);
        if(extraTextLeft != null) {
            if(rp_builtLeftExtraText == null) {
                rp_builtLeftExtraText = extraTextLeft;
            }
            else {
                rp_builtLeftExtraText.addAll(extraTextLeft);
            }
        }
        
        extraTextRight = (LinkedList)rightTextNodes.get(0);
        if(extraTextRight != null) {
            if(rp_builtRightExtraText == null) {
                rp_builtRightExtraText = extraTextRight;
            }
            else {
                rp_builtRightExtraText.addAll(extraTextRight);
            }
        }
        PLDNode astNode = new AGeLDNode(op_TI, leftOp, rightOp, rp_builtLeftExtraText, rp_builtRightExtraText);
        ((AGeLDNode)astNode).setPos(op_TI.getPos());
        ((AGeLDNode)astNode).setLine(op_TI.getLine());
        if(rp_builtRightExtraText!= null && rp_builtRightExtraText.size() > 0){
            ((AGeLDNode)astNode).setPosEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getPosEnd());
            ((AGeLDNode)astNode).setLineEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getLineEnd());
        }
        
        if(!(operatorNodes.get(0) instanceof LinkedList)){
            astNode.setPos(((TextNode) operatorNodes.get(0)).getPos());
            astNode.setLine(((TextNode) operatorNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList) ){
            astNode.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            astNode.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        
        nodes.add(astNode);
        
        return nodes;
    }

    /**
     * Builds a greater-or-equal node where both sides carry an operand prefix, popping twelve
     * slots in the same order as reduceGtOperands.
     */
    ArrayList reduceGeOperands() {
        ArrayList nodes = new ArrayList();
        
        ArrayList endNodes = currentNodes();
        ArrayList rightTextNodes = currentNodes();
        ArrayList leftTextNodes = currentNodes();
        ArrayList rightIdentifierNodes = currentNodes();
        ArrayList rightOperandNodes = currentNodes();
        currentNodes();
        ArrayList leftIdentifierNodes = currentNodes();
        ArrayList leftOperandNodes = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList operatorNodes = currentNodes();
        
        LinkedList rp_builtLeftExtraText = null;
        LinkedList rp_builtRightExtraText = null;
        TTkIdentifier op_TI = (TTkIdentifier) operatorNodes.get(0);
        POperand leftOp_Op = (POperand) leftOperandNodes.get(0);
        TTkIdentifier leftOp_Ii = (TTkIdentifier) leftIdentifierNodes.get(0);
        AOperandIdable leftOp = new AOperandIdable(leftOp_Op, leftOp_Ii);
        leftOp.setPos(leftOp_Op.getPos());
        leftOp.setLine(leftOp_Op.getLine());
        leftOp.setPosEnd(leftOp_Ii.getPosEnd());
        leftOp.setLineEnd(leftOp_Ii.getLineEnd());
        
        POperand rightOp_Op = (POperand) rightOperandNodes.get(0);
        TTkIdentifier rightOp_Ii = (TTkIdentifier) rightIdentifierNodes.get(0);
        AOperandIdable rightOp = new AOperandIdable(rightOp_Op, rightOp_Ii);
        rightOp.setPos(rightOp_Op.getPos());
        rightOp.setLine(rightOp_Op.getLine());
        rightOp.setPosEnd(rightOp_Ii.getPosEnd());
        rightOp.setLineEnd(rightOp_Ii.getLineEnd());
        
        LinkedList  extraTextLeft = null;
        LinkedList  extraTextRight = null;
        
        extraTextLeft = (LinkedList)leftTextNodes.get(0);
        if(extraTextLeft != null) {
            if(rp_builtLeftExtraText == null) {
                rp_builtLeftExtraText = extraTextLeft;
            }
            else {
                rp_builtLeftExtraText.addAll(extraTextLeft);
            }
        }
        
        extraTextRight = (LinkedList)rightTextNodes.get(0);
        if(extraTextRight != null) {
            if(rp_builtRightExtraText == null) {
                rp_builtRightExtraText = extraTextRight;
            }
            else {
                rp_builtRightExtraText.addAll(extraTextRight);
            }
        }
        PLDNode astNode = new AGeLDNode(op_TI, leftOp, rightOp, rp_builtLeftExtraText, rp_builtRightExtraText);
        ((AGeLDNode)astNode).setPos(op_TI.getPos());
        ((AGeLDNode)astNode).setLine(op_TI.getLine());
        if(rp_builtRightExtraText!= null && rp_builtRightExtraText.size() > 0){
            ((AGeLDNode)astNode).setPosEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getPosEnd());
            ((AGeLDNode)astNode).setLineEnd(((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getLineEnd());
        }
       
        if(!(operatorNodes.get(0) instanceof LinkedList)){
            astNode.setPos(((TextNode) operatorNodes.get(0)).getPos());
            astNode.setLine(((TextNode) operatorNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList) ){
            astNode.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            astNode.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        
        nodes.add(astNode);
        
        return nodes;
    }

    /**
     * Builds a less-than node from two bare identifiers, popping ten slots in the same order as
     * reduceGeIdentifiers.
     */
    ArrayList reduceLtIdentifiers() {
        ArrayList nodes = new ArrayList();
        
        ArrayList endNodes = currentNodes();
        ArrayList rightTextNodes = currentNodes();
        ArrayList leftTextNodes = currentNodes();
        ArrayList rightIdentifierNodes = currentNodes();
        currentNodes();
        ArrayList leftIdentifierNodes = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList operatorNodes = currentNodes();
        
        LinkedList rp_builtLeftExtraText = null;
        LinkedList rp_builtRightExtraText = null;
        TTkIdentifier op_TI = (TTkIdentifier) operatorNodes.get(0);
        TTkIdentifier leftOp_Ii = (TTkIdentifier) leftIdentifierNodes.get(0);
        AOperandIdable leftOp = new AOperandIdable(null, leftOp_Ii);
        leftOp.setPos(leftOp_Ii.getPos());
        leftOp.setLine(leftOp_Ii.getLine());
        leftOp.setPosEnd(leftOp_Ii.getPosEnd());
        leftOp.setLineEnd(leftOp_Ii.getLineEnd());
        
        TTkIdentifier rightOp_Ii = (TTkIdentifier) rightIdentifierNodes.get(0);
        AOperandIdable rightOp = new AOperandIdable(null, rightOp_Ii);
        rightOp.setPos(rightOp_Ii.getPos());
        rightOp.setLine(rightOp_Ii.getLine());
        rightOp.setPosEnd(rightOp_Ii.getPosEnd());
        rightOp.setLineEnd(rightOp_Ii.getLineEnd());
        
        LinkedList  extraTextLeft = null;
        LinkedList  extraTextRight = null;
        
        extraTextLeft = (LinkedList)leftTextNodes.get(0);
        if(extraTextLeft != null) {
            if(rp_builtLeftExtraText == null) {
                rp_builtLeftExtraText = extraTextLeft;
            }
            else {
                rp_builtLeftExtraText.addAll(extraTextLeft);
            }
        }
        
        extraTextRight = (LinkedList)rightTextNodes.get(0);
        if(extraTextRight != null) {
            if(rp_builtRightExtraText == null) {
                rp_builtRightExtraText = extraTextRight;
            }
            else {
                rp_builtRightExtraText.addAll(extraTextRight);
            }
        }
        PLDNode astNode = new ALtLDNode(op_TI, leftOp, rightOp, rp_builtLeftExtraText, rp_builtRightExtraText);
        ((ALtLDNode)astNode).setPos(op_TI.getPos());
        ((ALtLDNode)astNode).setLine(op_TI.getLine());
        if(rp_builtRightExtraText!= null && rp_builtRightExtraText.size() > 0){
            ((ALtLDNode)astNode).setPosEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getPosEnd());
            ((ALtLDNode)astNode).setLineEnd(((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getLineEnd());
        }
        
        if(!(operatorNodes.get(0) instanceof LinkedList)){
            astNode.setPos(((TextNode) operatorNodes.get(0)).getPos());
            astNode.setLine(((TextNode) operatorNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList)) {
            astNode.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            astNode.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        
        nodes.add(astNode);
        
        return nodes;
    }

    /**
     * Builds a less-than node where only the left side carries an operand prefix, popping eleven
     * slots in the same order as reduceGeRightOperand.
     */
    ArrayList reduceLtRightOperand() {
        ArrayList nodes = new ArrayList();
        
        ArrayList endNodes = currentNodes();
        ArrayList rightTextNodes = currentNodes();
        ArrayList leftTextNodes = currentNodes();
        ArrayList rightIdentifierNodes = currentNodes();
        currentNodes();
        ArrayList leftIdentifierNodes = currentNodes();
        // The left operand prefix is popped directly after the left identifier.
        ArrayList leftOperandNodes = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList operatorNodes = currentNodes();
        
        LinkedList rp_builtLeftExtraText = null;
        LinkedList rp_builtRightExtraText = null;
        TTkIdentifier op_TI = (TTkIdentifier) operatorNodes.get(0);
        POperand leftOp_Op = (POperand) leftOperandNodes.get(0);
        TTkIdentifier leftOp_Ii = (TTkIdentifier) leftIdentifierNodes.get(0);
        AOperandIdable leftOp = new AOperandIdable(leftOp_Op, leftOp_Ii);
        leftOp.setPos(leftOp_Op.getPos());
        leftOp.setLine(leftOp_Op.getLine());
        leftOp.setPosEnd(leftOp_Ii.getPosEnd());
        leftOp.setLineEnd(leftOp_Ii.getLineEnd());
        
        TTkIdentifier rightOp_Ii = (TTkIdentifier) rightIdentifierNodes.get(0);
        // The right side is a bare identifier, so null is passed for its operand.
        AOperandIdable rightOp = new AOperandIdable(null, rightOp_Ii);
        rightOp.setPos(rightOp_Ii.getPos());
        rightOp.setLine(rightOp_Ii.getLine());
        rightOp.setPosEnd(rightOp_Ii.getPosEnd());
        rightOp.setLineEnd(rightOp_Ii.getLineEnd());
        
        LinkedList  extraTextLeft = null;
        LinkedList  extraTextRight = null;
        
        extraTextLeft = (LinkedList)leftTextNodes.get(0);
        if(extraTextLeft != null) {
            if(rp_builtLeftExtraText == null) {
                rp_builtLeftExtraText = extraTextLeft;
            }
            else {
                rp_builtLeftExtraText.addAll(extraTextLeft);
            }
        }
        
        extraTextRight = (LinkedList)rightTextNodes.get(0);
        if(extraTextRight != null) {
            if(rp_builtRightExtraText == null) {
                rp_builtRightExtraText = extraTextRight;
            }
            else {
                rp_builtRightExtraText.addAll(extraTextRight);
            }
        }
        // Construction comes first so the positions below can be set on the node. The operator and
        // end tokens override any earlier start and end.
        PLDNode astNode = new ALtLDNode(op_TI, leftOp, rightOp, rp_builtLeftExtraText, rp_builtRightExtraText);
        ((ALtLDNode)astNode).setPos(op_TI.getPos());
        ((ALtLDNode)astNode).setLine(op_TI.getLine());
        if(rp_builtRightExtraText!= null && rp_builtRightExtraText.size() > 0){
            ((ALtLDNode)astNode).setPosEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getPosEnd());
            ((ALtLDNode)astNode).setLineEnd(((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getLineEnd());
        }
        
        if(!(operatorNodes.get(0) instanceof LinkedList)){
            astNode.setPos(((TextNode) operatorNodes.get(0)).getPos());
            astNode.setLine(((TextNode) operatorNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList)) {
            astNode.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            astNode.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        
        nodes.add(astNode);
        
        return nodes;
    }
}
