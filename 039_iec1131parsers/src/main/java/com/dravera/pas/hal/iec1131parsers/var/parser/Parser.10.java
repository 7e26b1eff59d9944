package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each method builds one typed variable node from five or six results of currentStack(), read in a
 * fixed order. Methods come in pairs: a plain one and an Initialized one that also reads an
 * initial value.
 */
public class Parser
{
     /**
      * Builds an ALwordVariable without an initial value. It is returned as the only element of a
      * new list.
      */
     ArrayList parseWordVariable() {
        ArrayList temp = new ArrayList();
        // The order of these calls matters. The first result supplies the end position and the
        // fourth supplies the name list and start position.
        ArrayList pend = currentStack();
        // These two results are read only so that pstart comes from the fourth call; their
        // contents are never used.
        currentStack();
        currentStack();
        ArrayList pstart = currentStack();
        LinkedList lconst = null;
        List start = null;
        // The first element of pstart must be a LinkedList or null, otherwise this cast throws
        // ClassCastException before any node is built.
        LinkedList c = (LinkedList) pstart.get(0);
        if (c != null) {
            // lconst is still null at this point, so it refers to the same list object held in
            // pstart, not a merged copy.
            if (lconst == null) {lconst = c;}
            else {lconst.addAll(c);}
        }
        // start is never assigned, so the fourth constructor argument is always null, as are the
        // initial value and the last two arguments here.
        PVariable newPVariable = new ALwordVariable(lconst, null, null, start, null, null);
        // The span runs from the first list element's start to the last element's end. For a list
        // of three nodes, start comes from element 0 and end from element 2. A null or empty list
        // leaves the span unset.
        if (lconst!=null && lconst.size() > 0){
            ((ALwordVariable)newPVariable).setPos(((TextNode)lconst.get(0)).getPos());
            ((ALwordVariable)newPVariable).setLine(((TextNode)lconst.get(0)).getLine());
        }
        if (lconst!=null && lconst.size() > 0){
            ((ALwordVariable)newPVariable).setPosEnd(((TextNode)lconst.get(lconst.size()-1)).getPosEnd());
            ((ALwordVariable)newPVariable).setLineEnd(((TextNode)lconst.get(lconst.size()-1)).getLineEnd());
        }
        if (pstart.get(0) instanceof LinkedList == false ){
            newPVariable.setPos(((TextNode)pstart.get(0)).getPos());
            newPVariable.setLine(((TextNode)pstart.get(0)).getLine());
        }
        // When the first result holds a single node rather than a list, its end position replaces
        // the end taken from the list above.
        if (pend.get(0) instanceof LinkedList == false ){
            newPVariable.setPosEnd(((TextNode)pend.get(0)).getPosEnd());
            newPVariable.setLineEnd(((TextNode)pend.get(0)).getLineEnd());
        }
        // Callers get a list with exactly one element, the new node.
        temp.add(newPVariable);
        return temp;
    }

    /**
     * Builds an ALwordVariable with an initial value. It reads one more result than
     * parseWordVariable.
     */
    ArrayList parseInitializedWordVariable() {
        ArrayList temp = new ArrayList();
        ArrayList pend = currentStack();
        // The second result holds the initial value. The two discarded results and pstart follow
        // it, so pstart now comes from the fifth call.
        ArrayList pinitializedData = currentStack();
        currentStack();
        currentStack();
        ArrayList pstart = currentStack();
        LinkedList lconst = null;
        List start = null;
        LinkedList c = (LinkedList) pstart.get(0);
        if (c != null) {
            if (lconst == null) {lconst = c;}
            else {lconst.addAll(c);}
        }
        // The first element must be a PConstant, or this cast throws ClassCastException. A null
        // element passes through as a null initial value.
        PConstant initializedData = (PConstant)pinitializedData.get(0);
        // The initial value is the second constructor argument. Swapping it with another argument
        // would still compile but build a different node.
        PVariable newPVariable = new ALwordVariable(lconst, initializedData, null,start, null, null);
        if (lconst!=null && lconst.size() > 0){
            ((ALwordVariable)newPVariable).setPos(((TextNode)lconst.get(0)).getPos());
            ((ALwordVariable)newPVariable).setLine(((TextNode)lconst.get(0)).getLine());
        }
        if (lconst!=null && lconst.size() > 0){
            ((ALwordVariable)newPVariable).setPosEnd(((TextNode)lconst.get(lconst.size()-1)).getPosEnd());
            ((ALwordVariable)newPVariable).setLineEnd(((TextNode)lconst.get(lconst.size()-1)).getLineEnd());
        }
        if (pstart.get(0) instanceof LinkedList == false ){
            newPVariable.setPos(((TextNode)pstart.get(0)).getPos());
            newPVariable.setLine(((TextNode)pstart.get(0)).getLine());
        }
        if (pend.get(0) instanceof LinkedList == false ){
            newPVariable.setPosEnd(((TextNode)pend.get(0)).getPosEnd());
            newPVariable.setLineEnd(((TextNode)pend.get(0)).getLineEnd());
        }
        temp.add(newPVariable);
        return temp;
    }

    /**
     * Builds an AIntVariable without an initial value. The stack reads and position rules match
     * parseWordVariable.
     */
    ArrayList parseIntVariable() {
        ArrayList temp = new ArrayList();
        ArrayList pend = currentStack();
        currentStack();
        currentStack();
        ArrayList pstart = currentStack();
        LinkedList lconst = null;
        List start = null;
        // Same cast rule as the word variant: a non-list, non-null element throws here.
        LinkedList c = (LinkedList) pstart.get(0);
        if (c != null) {
            if (lconst == null) {lconst = c;}
            else {lconst.addAll(c);}
        }
        PVariable newPVariable = new AIntVariable(lconst, null, null, start, null,null);
        if (lconst!=null && lconst.size() > 0){
            ((AIntVariable)newPVariable).setPos(((TextNode)lconst.get(0)).getPos());
            ((AIntVariable)newPVariable).setLine(((TextNode)lconst.get(0)).getLine());
        }
        if (lconst!=null && lconst.size() > 0){
            ((AIntVariable)newPVariable).setPosEnd(((TextNode)lconst.get(lconst.size()-1)).getPosEnd());
            ((AIntVariable)newPVariable).setLineEnd(((TextNode)lconst.get(lconst.size()-1)).getLineEnd());
        }

        if (pstart.get(0) instanceof LinkedList == false ){
            newPVariable.setPos(((TextNode)pstart.get(0)).getPos());
            newPVariable.setLine(((TextNode)pstart.get(0)).getLine());
        }
        if (pend.get(0) instanceof LinkedList == false ){
            newPVariable.setPosEnd(((TextNode)pend.get(0)).getPosEnd());
            newPVariable.setLineEnd(((TextNode)pend.get(0)).getLineEnd());
        }
        temp.add(newPVariable);
        return temp;
    }

    /**
     * Builds an AIntVariable with an initial value taken from the second stack result. The reads
     * and position rules match parseInitializedWordVariable.
     */
    ArrayList parseInitializedIntVariable() {
        ArrayList temp = new ArrayList();
        ArrayList pend = currentStack();
        ArrayList pinitializedData = currentStack();
        currentStack();
        currentStack();
        ArrayList pstart = currentStack();
        LinkedList lconst = null;
        List start = null;
        LinkedList c = (LinkedList) pstart.get(0);
        if (c != null) {
            if (lconst == null) {lconst = c;}
            else {lconst.addAll(c);}
        }
        // The initial value must be a PConstant or null.
        PConstant initializedData = (PConstant)pinitializedData.get(0);
        PVariable newPVariable = new AIntVariable(lconst, initializedData,null,start,null, null);

        if (lconst!=null && lconst.size() > 0){
            ((AIntVariable)newPVariable).setPos(((TextNode)lconst.get(0)).getPos());
            ((AIntVariable)newPVariable).setLine(((TextNode)lconst.get(0)).getLine());
        }
        if (lconst!=null && lconst.size() > 0){
            ((AIntVariable)newPVariable).setPosEnd(((TextNode)lconst.get(lconst.size()-1)).getPosEnd());
            ((AIntVariable)newPVariable).setLineEnd(((TextNode)lconst.get(lconst.size()-1)).getLineEnd());
        }
        if (pstart.get(0) instanceof LinkedList == false ){
            newPVariable.setPos(((TextNode)pstart.get(0)).getPos());
            newPVariable.setLine(((TextNode)pstart.get(0)).getLine());
        }
        if (pend.get(0) instanceof LinkedList == false ){
            newPVariable.setPosEnd(((TextNode)pend.get(0)).getPosEnd());
            newPVariable.setLineEnd(((TextNode)pend.get(0)).getLineEnd());
        }
        temp.add(newPVariable);
        return temp;
    }

    /**
     * Builds an ASintVariable without an initial value. The reads and position rules match
     * parseWordVariable.
     */
    ArrayList parseSintVariable() {
        ArrayList temp = new ArrayList();
        ArrayList pend = currentStack();
        currentStack();
        currentStack();
        ArrayList pstart = currentStack();
        LinkedList lconst = null;
        List start = null;
        LinkedList c = (LinkedList) pstart.get(0);
        if (c != null) {
            if (lconst == null) {lconst = c;}
            else {lconst.addAll(c);}
        }
        PVariable newPVariable = new ASintVariable(lconst, null, null, start, null,null);

        // The span comes from the name list only when it has at least one element. A later
        // single-node end result can still replace the end.
        if (lconst!=null && lconst.size() > 0){
            ((ASintVariable)newPVariable).setPos(((TextNode)lconst.get(0)).getPos());
            ((ASintVariable)newPVariable).setLine(((TextNode)lconst.get(0)).getLine());
        }
        if (lconst!=null && lconst.size() > 0){
            ((ASintVariable)newPVariable).setPosEnd(((TextNode)lconst.get(lconst.size()-1)).getPosEnd());
            ((ASintVariable)newPVariable).setLineEnd(((TextNode)lconst.get(lconst.size()-1)).getLineEnd());
        }
        if (pstart.get(0) instanceof LinkedList == false ){
            newPVariable.setPos(((TextNode)pstart.get(0)).getPos());
            newPVariable.setLine(((TextNode)pstart.get(0)).getLine());
        }
        if (pend.get(0) instanceof LinkedList == false ){
            newPVariable.setPosEnd(((TextNode)pend.get(0)).getPosEnd());
            newPVariable.setLineEnd(((TextNode)pend.get(0)).getLineEnd());
        }
        temp.add(newPVariable);
        return temp;
    }

    /**
     * Builds an ASintVariable with an initial value taken from the second stack result. The reads
     * and position rules match parseInitializedWordVariable.
     */
    ArrayList parseInitializedSintVariable() {
        ArrayList temp = new ArrayList();
        ArrayList pend = currentStack();
        ArrayList pinitializedData = currentStack();
        currentStack();
        currentStack();
        ArrayList pstart = currentStack();
        LinkedList lconst = null;
        List start = null;
        LinkedList c = (LinkedList) pstart.get(0);
        if (c != null) {
            if (lconst == null) {lconst = c;}
            else {lconst.addAll(c);}
        }
        // The initial value must be a PConstant or null.
        PConstant initializedData = (PConstant)pinitializedData.get(0);
        PVariable newPVariable = new ASintVariable(lconst, initializedData,null,start,null, null);

        if (lconst!=null && lconst.size() > 0){
            ((ASintVariable)newPVariable).setPos(((TextNode)lconst.get(0)).getPos());
            ((ASintVariable)newPVariable).setLine(((TextNode)lconst.get(0)).getLine());
        }
        if (lconst!=null && lconst.size() > 0){
            ((ASintVariable)newPVariable).setPosEnd(((TextNode)lconst.get(lconst.size()-1)).getPosEnd());
            ((ASintVariable)newPVariable).setLineEnd(((TextNode)lconst.get(lconst.size()-1)).getLineEnd());
        }
        if (pstart.get(0) instanceof LinkedList == false ){
            newPVariable.setPos(((TextNode)pstart.get(0)).getPos());
            newPVariable.setLine(((TextNode)pstart.get(0)).getLine());
        }
        if (pend.get(0) instanceof LinkedList == false ){
            newPVariable.setPosEnd(((TextNode)pend.get(0)).getPosEnd());
            newPVariable.setLineEnd(((TextNode)pend.get(0)).getLineEnd());
        }
        temp.add(newPVariable);
        return temp;
    }

    /**
     * Builds an ADintVariable without an initial value. The reads and position rules match
     * parseWordVariable.
     */
    ArrayList parseDintVariable() {
        ArrayList temp = new ArrayList();
        ArrayList pend = currentStack();
        currentStack();
        currentStack();
        ArrayList pstart = currentStack();
        LinkedList lconst = null;
        List start = null;
        LinkedList c = (LinkedList) pstart.get(0);
        if (c != null) {
            if (lconst == null) {lconst = c;}
            else {lconst.addAll(c);}
        }
        // Only the name list is passed; the initial value and remaining arguments are null.
        PVariable newPVariable = new ADintVariable(lconst, null, null, start, null,null);

        if (lconst!=null && lconst.size() > 0){
            ((ADintVariable)newPVariable).setPos(((TextNode)lconst.get(0)).getPos());
            ((ADintVariable)newPVariable).setLine(((TextNode)lconst.get(0)).getLine());
        }
        if (lconst!=null && lconst.size() > 0){
            ((ADintVariable)newPVariable).setPosEnd(((TextNode)lconst.get(lconst.size()-1)).getPosEnd());
            ((ADintVariable)newPVariable).setLineEnd(((TextNode)lconst.get(lconst.size()-1)).getLineEnd());
        }
        if (pstart.get(0) instanceof LinkedList == false ){
            newPVariable.setPos(((TextNode)pstart.get(0)).getPos());
            newPVariable.setLine(((TextNode)pstart.get(0)).getLine());
        }
        if (pend.get(0) instanceof LinkedList == false ){
            newPVariable.setPosEnd(((TextNode)pend.get(0)).getPosEnd());
            newPVariable.setLineEnd(((TextNode)pend.get(0)).getLineEnd());
        }
        temp.add(newPVariable);
        return temp;
    }

    /**
     * Builds an ADintVariable with an initial value taken from the second stack result. The reads
     * and position rules match parseInitializedWordVariable.
     */
    ArrayList parseInitializedDintVariable() {
        ArrayList temp = new ArrayList();
        ArrayList pend = currentStack();
        ArrayList pinitializedData = currentStack();
        currentStack();
        currentStack();
        ArrayList pstart = currentStack();
        LinkedList lconst = null;
        List start = null;
        LinkedList c = (LinkedList) pstart.get(0);
        if (c != null) {
            if (lconst == null) {lconst = c;}
            else {lconst.addAll(c);}
        }
        // The initial value must be a PConstant or null.
        PConstant initializedData = (PConstant)pinitializedData.get(0);
        PVariable newPVariable = new ADintVariable(lconst, initializedData,null,start,null, null);

        if (lconst!=null && lconst.size() > 0){
            ((ADintVariable)newPVariable).setPos(((TextNode)lconst.get(0)).getPos());
            ((ADintVariable)newPVariable).setLine(((TextNode)lconst.get(0)).getLine());
        }
        if (lconst!=null && lconst.size() > 0){
            ((ADintVariable)newPVariable).setPosEnd(((TextNode)lconst.get(lconst.size()-1)).getPosEnd());
            ((ADintVariable)newPVariable).setLineEnd(((TextNode)lconst.get(lconst.size()-1)).getLineEnd());
        }
        if (pstart.get(0) instanceof LinkedList == false ){
            newPVariable.setPos(((TextNode)pstart.get(0)).getPos());
            newPVariable.setLine(((TextNode)pstart.get(0)).getLine());
        }
        if (pend.get(0) instanceof LinkedList == false ){
            newPVariable.setPosEnd(((TextNode)pend.get(0)).getPosEnd());
            newPVariable.setLineEnd(((TextNode)pend.get(0)).getLineEnd());
        }
        temp.add(newPVariable);
        return temp;
    }

    /**
     * Builds an ALintVariable without an initial value. The reads and position rules match
     * parseWordVariable.
     */
    ArrayList parseLintVariable() {
        ArrayList temp = new ArrayList();
        ArrayList pend = currentStack();
        currentStack();
        currentStack();
        ArrayList pstart = currentStack();
        LinkedList lconst = null;
        List start = null;
        LinkedList c = (LinkedList) pstart.get(0);
        if (c != null) {
            if (lconst == null) {lconst = c;}
            else {lconst.addAll(c);}
        }
        // Only the name list is passed; the initial value and remaining arguments are null.
        PVariable newPVariable = new ALintVariable(lconst, null, null, start, null,null);

        if (lconst!=null && lconst.size() > 0){
            ((ALintVariable)newPVariable).setPos(((TextNode)lconst.get(0)).getPos());
            ((ALintVariable)newPVariable).setLine(((TextNode)lconst.get(0)).getLine());
        }
        if (lconst!=null && lconst.size() > 0){
            ((ALintVariable)newPVariable).setPosEnd(((TextNode)lconst.get(lconst.size()-1)).getPosEnd());
            ((ALintVariable)newPVariable).setLineEnd(((TextNode)lconst.get(lconst.size()-1)).getLineEnd());
        }
        if (pstart.get(0) instanceof LinkedList == false ){
            newPVariable.setPos(((TextNode)pstart.get(0)).getPos());
            newPVariable.setLine(((TextNode)pstart.get(0)).getLine());
        }
        if (pend.get(0) instanceof LinkedList == false ){
            newPVariable.setPosEnd(((TextNode)pend.get(0)).getPosEnd());
            newPVariable.setLineEnd(((TextNode)pend.get(0)).getLineEnd());
        }
        temp.add(newPVariable);
        return temp;
    }

    /**
     * Builds an ALintVariable with an initial value taken from the second stack result. The reads
     * and position rules match parseInitializedWordVariable.
     */
    ArrayList parseInitializedLintVariable() {
        ArrayList temp = new ArrayList();
        ArrayList pend = currentStack();
        ArrayList pinitializedData = currentStack();
        currentStack();
        currentStack();
        ArrayList pstart = currentStack();
        LinkedList lconst = null;
        List start = null;
        LinkedList c = (LinkedList) pstart.get(0);
        if (c != null) {
            if (lconst == null) {lconst = c;}
            else {lconst.addAll(c);}
        }
        // The initial value must be a PConstant or null.
        PConstant initializedData = (PConstant)pinitializedData.get(0);
        PVariable newPVariable = new ALintVariable(lconst, initializedData,null,start,null, null);

        if (lconst!=null && lconst.size() > 0){
            ((ALintVariable)newPVariable).setPos(((TextNode)lconst.get(0)).getPos());
            ((ALintVariable)newPVariable).setLine(((TextNode)lconst.get(0)).getLine());
        }
        if (lconst!=null && lconst.size() > 0){
            ((ALintVariable)newPVariable).setPosEnd(((TextNode)lconst.get(lconst.size()-1)).getPosEnd());
            ((ALintVariable)newPVariable).setLineEnd(((TextNode)lconst.get(lconst.size()-1)).getLineEnd());
        }
        if (pstart.get(0) instanceof LinkedList == false ){
            newPVariable.setPos(((TextNode)pstart.get(0)).getPos());
            newPVariable.setLine(((TextNode)pstart.get(0)).getLine());
        }
        if (pend.get(0) instanceof LinkedList == false ){
            newPVariable.setPosEnd(((TextNode)pend.get(0)).getPosEnd());
            newPVariable.setLineEnd(((TextNode)pend.get(0)).getLineEnd());
        }
        temp.add(newPVariable);
        return temp;
    }
    /**
     * Builds an AUsintVariable without an initial value. The reads and position rules match
     * parseWordVariable.
     */
    ArrayList parseUsintVariable() {
        ArrayList temp = new ArrayList();
        ArrayList pend = currentStack();
        currentStack();
        currentStack();
        ArrayList pstart = currentStack();
        LinkedList lconst = null;
        List start = null;
        LinkedList c = (LinkedList) pstart.get(0);
        if (c != null) {
            if (lconst == null) {lconst = c;}
            else {lconst.addAll(c);}
        }
        // Only the name list is passed; the initial value and remaining arguments are null.
        PVariable newPVariable = new AUsintVariable(lconst, null, null, start, null,null);

        if (lconst!=null && lconst.size() > 0){
            ((AUsintVariable)newPVariable).setPos(((TextNode)lconst.get(0)).getPos());
            ((AUsintVariable)newPVariable).setLine(((TextNode)lconst.get(0)).getLine());
        }
        if (lconst!=null && lconst.size() > 0){
            ((AUsintVariable)newPVariable).setPosEnd(((TextNode)lconst.get(lconst.size()-1)).getPosEnd());
            ((AUsintVariable)newPVariable).setLineEnd(((TextNode)lconst.get(lconst.size()-1)).getLineEnd());
        }
        if (pstart.get(0) instanceof LinkedList == false ){
            newPVariable.setPos(((TextNode)pstart.get(0)).getPos());
            newPVariable.setLine(((TextNode)pstart.get(0)).getLine());
        }
        if (pend.get(0) instanceof LinkedList == false ){
            newPVariable.setPosEnd(((TextNode)pend.get(0)).getPosEnd());
            newPVariable.setLineEnd(((TextNode)pend.get(0)).getLineEnd());
        }
        temp.add(newPVariable);
        return temp;
    }

    /**
     * Builds an AUsintVariable with an initial value taken from the second stack result. The reads
     * and position rules match parseInitializedWordVariable.
     */
    ArrayList parseInitializedUsintVariable() {
        ArrayList temp = new ArrayList();
        ArrayList pend = currentStack();
        ArrayList pinitializedData = currentStack();
        currentStack();
        currentStack();
        ArrayList pstart = currentStack();
        LinkedList lconst = null;
        List start = null;
        LinkedList c = (LinkedList) pstart.get(0);
        if (c != null) {
            if (lconst == null) {lconst = c;}
            else {lconst.addAll(c);}
        }
        // The initial value must be a PConstant or null.
        PConstant initializedData = (PConstant)pinitializedData.get(0);
        PVariable newPVariable = new AUsintVariable(lconst, initializedData,null,start,null, null);

        if (lconst!=null && lconst.size() > 0){
            ((AUsintVariable)newPVariable).setPos(((TextNode)lconst.get(0)).getPos());
            ((AUsintVariable)newPVariable).setLine(((TextNode)lconst.get(0)).getLine());
        }
        if (lconst!=null && lconst.size() > 0){
            ((AUsintVariable)newPVariable).setPosEnd(((TextNode)lconst.get(lconst.size()-1)).getPosEnd());
            ((AUsintVariable)newPVariable).setLineEnd(((TextNode)lconst.get(lconst.size()-1)).getLineEnd());
        }
        if (pstart.get(0) instanceof LinkedList == false ){
            newPVariable.setPos(((TextNode)pstart.get(0)).getPos());
            newPVariable.setLine(((TextNode)pstart.get(0)).getLine());
        }
        if (pend.get(0) instanceof LinkedList == false ){
            newPVariable.setPosEnd(((TextNode)pend.get(0)).getPosEnd());
            newPVariable.setLineEnd(((TextNode)pend.get(0)).getLineEnd());
        }
        temp.add(newPVariable);
        return temp;
    }

    /**
     * Builds an AUintVariable without an initial value. The reads and position rules match
     * parseWordVariable.
     */
    ArrayList parseUintVariable() {
        ArrayList temp = new ArrayList();
        ArrayList pend = currentStack();
        currentStack();
        currentStack();
        ArrayList pstart = currentStack();
        LinkedList lconst = null;
        List start = null;
        LinkedList c = (LinkedList) pstart.get(0);
        if (c != null) {
            if (lconst == null) {lconst = c;}
            else {lconst.addAll(c);}
        }
        // Only the name list is passed; the initial value and remaining arguments are null.
        PVariable newPVariable = new AUintVariable(lconst, null, null, start, null,null);

        if (lconst!=null && lconst.size() > 0){
            ((AUintVariable)newPVariable).setPos(((TextNode)lconst.get(0)).getPos());
            ((AUintVariable)newPVariable).setLine(((TextNode)lconst.get(0)).getLine());
        }
        if (lconst!=null && lconst.size() > 0){
            ((AUintVariable)newPVariable).setPosEnd(((TextNode)lconst.get(lconst.size()-1)).getPosEnd());
            ((AUintVariable)newPVariable).setLineEnd(((TextNode)lconst.get(lconst.size()-1)).getLineEnd());
        }
        if (pstart.get(0) instanceof LinkedList == false ){
            newPVariable.setPos(((TextNode)pstart.get(0)).getPos());
            newPVariable.setLine(((TextNode)pstart.get(0)).getLine());
        }
        if (pend.get(0) instanceof LinkedList == false ){
            newPVariable.setPosEnd(((TextNode)pend.get(0)).getPosEnd());
            newPVariable.setLineEnd(((TextNode)pend.get(0)).getLineEnd());
        }
        temp.add(newPVariable);
        return temp;
    }

    /**
     * Builds an AUintVariable with an initial value taken from the second stack result. The reads
     * and position rules match parseInitializedWordVariable.
     */
    ArrayList parseInitializedUintVariable() {
        ArrayList temp = new ArrayList();
        ArrayList pend = currentStack();
        ArrayList pinitializedData = currentStack();
        currentStack();
        currentStack();
        ArrayList pstart = currentStack();
        LinkedList lconst = null;
        List start = null;
        LinkedList c = (LinkedList) pstart.get(0);
        if (c != null) {
            if (lconst == null) {lconst = c;}
            else {lconst.addAll(c);}
        }
        // The initial value must be a PConstant or null.
        PConstant initializedData = (PConstant)pinitializedData.get(0);
        PVariable newPVariable = new AUintVariable(lconst, initializedData,null,start,null, null);

        if (lconst!=null && lconst.size() > 0){
            ((AUintVariable)newPVariable).setPos(((TextNode)lconst.get(0)).getPos());
            ((AUintVariable)newPVariable).setLine(((TextNode)lconst.get(0)).getLine());
        }
        if (lconst!=null && lconst.size() > 0){
            ((AUintVariable)newPVariable).setPosEnd(((TextNode)lconst.get(lconst.size()-1)).getPosEnd());
            ((AUintVariable)newPVariable).setLineEnd(((TextNode)lconst.get(lconst.size()-1)).getLineEnd());
        }
        if (pstart.get(0) instanceof LinkedList == false ){
            newPVariable.setPos(((TextNode)pstart.get(0)).getPos());
            newPVariable.setLine(((TextNode)pstart.get(0)).getLine());
        }
        if (pend.get(0) instanceof LinkedList == false ){
            newPVariable.setPosEnd(((TextNode)pend.get(0)).getPosEnd());
            newPVariable.setLineEnd(((TextNode)pend.get(0)).getLineEnd());
        }
        temp.add(newPVariable);
        return temp;
    }
}
