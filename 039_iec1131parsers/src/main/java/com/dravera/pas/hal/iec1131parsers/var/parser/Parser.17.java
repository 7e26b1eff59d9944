package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.ARetainPersistentVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARetainVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction actions for the variable-declaration grammar. Each reduce method pops the symbols of
 * one production and returns a one-element ArrayList holding the value it built. Element 0 of
 * every popped list holds that symbol's value.
 */
public class Parser
{
    /**
     * Reduces three symbols: an identifier, a middle symbol that is dropped, and the list reduced
     * so far. The identifier goes ahead of that list, so identifier a with [b, c] gives [a, b, c].
     */
    ArrayList reduceIdentifierList(){
        ArrayList res = new ArrayList();
        // the production's symbols are popped from last to first
        ArrayList pIdentifierList = pop();
        pop();
        ArrayList pIdentifier = pop();

        // le starts null, so a new list is created only when there is an identifier. If the
        // identifier is null, the popped list is reused as it is.
        LinkedList le = null;
        Object o = null;

        TTkIdentifier identifier = (TTkIdentifier)pIdentifier.get(0);
        LinkedList le2 = (LinkedList)pIdentifierList.get(0);
        if(identifier != null){
            if(le == null){
                le = new LinkedList();
            }
            le.add(identifier);
        }
        if(le2 != null){
            if(le == null){
                le = le2;
            }else{
                // The earlier list is appended after the identifier, which keeps the names in
                // source order.
                le.addAll(le2);
            }
        }
        // If both the identifier and the list are null, the result holds a single null.
        res.add(le);
        return res;
    }

    /**
     * Seven symbols are popped. Only the identifier list, the digit sequence and the last symbol
     * feed the node; the other four are dropped.
     */
    ArrayList reduceSizedStringVariable(){
        ArrayList res = new ArrayList();
        ArrayList pTWildcard = pop();
        pop();
        ArrayList pTDigitSequence = pop();
        pop();
        pop();
        pop();
        ArrayList pIdentifierList = pop();

        LinkedList le = null;
        TTkInteger tdsei = null;
        PVariable sv = null;

        Object o = null;

        // The cast requires element 0 to be a LinkedList or null; any other value throws
        // ClassCastException.
        LinkedList le2 = (LinkedList)pIdentifierList.get(0);

        // le is still null here, so it always takes le2 itself rather than a merged copy. The list
        // passed to the constructor is the object that was popped.
        if(le2 != null){
            if(le == null){
                le = le2;
            }else{
                le.addAll(le2);
            }
        }
        // The size token is the second constructor argument; a value that is not a TTkInteger
        // fails this cast.
        tdsei = (TTkInteger)pTDigitSequence.get(0);
        sv = new AStringVariable(le,tdsei,null,null,null,null,null);
        // The start comes from the first identifier and the end from the last; an empty or null
        // list leaves both unset here.
        if(le != null && le.size() > 0){
            ((AStringVariable)sv).setPos(((TextNode)le.get(0)).getPos());
            ((AStringVariable)sv).setLine(((TextNode)le.get(0)).getLine());
        }
        if(le != null && le.size() > 0){
            ((AStringVariable)sv).setPosEnd(((TextNode)le.get(le.size()-1)).getPosEnd());
            ((AStringVariable)sv).setLineEnd(((TextNode)le.get(le.size()-1)).getLineEnd());
        }
        // List-valued symbols have no TextNode position, so only a non-list value at element 0 can
        // override the start taken from the identifiers.
        if(!(pIdentifierList.get(0) instanceof LinkedList)){
            sv.setPos(((TextNode)pIdentifierList.get(0)).getPos());
            sv.setLine(((TextNode)pIdentifierList.get(0)).getLine());
        }
        // This runs after the identifier-based end, so it wins: the node ends at the last popped
        // symbol, not the last identifier. For example, identifiers ending on line 3 and a last
        // symbol on line 4 give lineEnd 4.
        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPosEnd(((TextNode)pTWildcard.get(0)).getPosEnd());
            sv.setLineEnd(((TextNode)pTWildcard.get(0)).getLineEnd());
        }
        res.add(sv);
        return res;
    }

    /**
     * Eight symbols are popped; the initializer is the one just before the last. Apart from it,
     * the shape matches reduceSizedStringVariable.
     */
    ArrayList reduceInitStringVariable(){
        ArrayList res = new ArrayList();
        ArrayList pTWildcard = pop();
        ArrayList pPConstStringInit = pop();
        pop();
        ArrayList pTDigitSequence = pop();
        pop();
        pop();
        pop();
        ArrayList pIdentifierList = pop();

        LinkedList le = null;
        TTkInteger tdsei = null;
        PConstant ci = null;
        PVariable sv = null;
        Object o = null;

        LinkedList le2 = (LinkedList)pIdentifierList.get(0);

        if(le2 != null){
            if(le == null){
                le = le2;
            }else{
                le.addAll(le2);
            }
        }
        tdsei = (TTkInteger)pTDigitSequence.get(0);
        // The initializer is the third constructor argument; it is the only difference from the
        // sized form's node.
        ci = (PConstant)pPConstStringInit.get(0);


        sv = new AStringVariable(le,tdsei,ci,null,null,null,null);
        if(le != null && le.size() > 0){
            ((AStringVariable)sv).setPos(((TextNode)le.get(0)).getPos());
            ((AStringVariable)sv).setLine(((TextNode)le.get(0)).getLine());
        }
        if(le != null && le.size() > 0){
            ((AStringVariable)sv).setPosEnd(((TextNode)le.get(le.size()-1)).getPosEnd());
            ((AStringVariable)sv).setLineEnd(((TextNode)le.get(le.size()-1)).getLineEnd());
        }

        if(!(pIdentifierList.get(0) instanceof LinkedList)){
            sv.setPos(((TextNode)pIdentifierList.get(0)).getPos());
            sv.setLine(((TextNode)pIdentifierList.get(0)).getLine());
        }
        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPosEnd(((TextNode)pTWildcard.get(0)).getPosEnd());
            sv.setLineEnd(((TextNode)pTWildcard.get(0)).getLineEnd());
        }
        res.add(sv);
        return res;
    }

    /**
     * Four symbols with no size or initializer, so every optional constructor argument is null.
     */
    ArrayList reduceStringVariable(){
        ArrayList res = new ArrayList();
        ArrayList pTWildcard = pop();
        pop();
        pop();
        ArrayList pIdentifierList = pop();

        LinkedList le = null;
        PVariable sv = null;
        Object o = null;
        LinkedList le2 = (LinkedList)pIdentifierList.get(0);

        if(le2 != null){
            if(le == null){
                le = le2;
            }else{
                le.addAll(le2);
            }
        }
        sv = new AStringVariable(le,null,null,null,null,null,null);
        if(le != null && le.size() > 0){
            ((AStringVariable)sv).setPos(((TextNode)le.get(0)).getPos());
            ((AStringVariable)sv).setLine(((TextNode)le.get(0)).getLine());
        }
        if(le != null && le.size() > 0){
            ((AStringVariable)sv).setPosEnd(((TextNode)le.get(le.size()-1)).getPosEnd());
            ((AStringVariable)sv).setLineEnd(((TextNode)le.get(le.size()-1)).getLineEnd());
        }
        if(!(pIdentifierList.get(0) instanceof LinkedList)){
            sv.setPos(((TextNode)pIdentifierList.get(0)).getPos());
            sv.setLine(((TextNode)pIdentifierList.get(0)).getLine());
        }
        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPosEnd(((TextNode)pTWildcard.get(0)).getPosEnd());
            sv.setLineEnd(((TextNode)pTWildcard.get(0)).getLineEnd());
        }
        res.add(sv);
        return res;
    }

    /**
     * Five symbols: an initializer but no size, so the second constructor argument is null.
     */
    ArrayList reduceConstStringVariable(){
        ArrayList res = new ArrayList();
        ArrayList pTWildcard = pop();
        ArrayList pPConstStringInit = pop();
        pop();
        pop();
        ArrayList pIdentifierList = pop();

        LinkedList le = null;
        PConstant ci = null;
        PVariable sv = null;
        Object o = null;
        LinkedList le2 = (LinkedList)pIdentifierList.get(0);

        if(le2 != null){
            if(le == null){
                le = le2;
            }else{
                le.addAll(le2);
            }

        }

        ci = (PConstant)pPConstStringInit.get(0);


        sv = new AStringVariable(le,null,ci,null,null,null,null);
        if(le != null && le.size() > 0){
            ((AStringVariable)sv).setPos(((TextNode)le.get(0)).getPos());
            ((AStringVariable)sv).setLine(((TextNode)le.get(0)).getLine());
        }
        if(le != null && le.size() > 0){
            ((AStringVariable)sv).setPosEnd(((TextNode)le.get(le.size()-1)).getPosEnd());
            ((AStringVariable)sv).setLineEnd(((TextNode)le.get(le.size()-1)).getLineEnd());
        }
        if(!(pIdentifierList.get(0) instanceof LinkedList)){
            sv.setPos(((TextNode)pIdentifierList.get(0)).getPos());
            sv.setLine(((TextNode)pIdentifierList.get(0)).getLine());
        }
        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPosEnd(((TextNode)pTWildcard.get(0)).getPosEnd());
            sv.setLineEnd(((TextNode)pTWildcard.get(0)).getLineEnd());
        }
        res.add(sv);
        return res;
    }

    /**
     * Same symbol layout as reduceSizedStringVariable, but it builds an AWideStringVariable.
     */
    ArrayList reduceSizedWideStringVariable(){
        ArrayList res = new ArrayList();
        ArrayList pTWildcard = pop();
        pop();
        ArrayList pTDigitSequence = pop();
        pop();
        pop();
        pop();
        ArrayList pIdentifierList = pop();

        LinkedList le = null;
        TTkInteger tdsei = null;
        PVariable sv = null;

        Object o = null;

        LinkedList le2 = (LinkedList)pIdentifierList.get(0);

        if(le2 != null){
            if(le == null){
                le = le2;
            }else{
                le.addAll(le2);
            }
        }
        tdsei = (TTkInteger)pTDigitSequence.get(0);
        sv = new AWideStringVariable(le,tdsei,null,null,null,null,null);
        if(le != null && le.size() > 0){
            ((AWideStringVariable)sv).setPos(((TextNode)le.get(0)).getPos());
            ((AWideStringVariable)sv).setLine(((TextNode)le.get(0)).getLine());
        }
        if(le != null && le.size() > 0){
            ((AWideStringVariable)sv).setPosEnd(((TextNode)le.get(le.size()-1)).getPosEnd());
            ((AWideStringVariable)sv).setLineEnd(((TextNode)le.get(le.size()-1)).getLineEnd());
        }
        if(!(pIdentifierList.get(0) instanceof LinkedList)){
            sv.setPos(((TextNode)pIdentifierList.get(0)).getPos());
            sv.setLine(((TextNode)pIdentifierList.get(0)).getLine());
        }
        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPosEnd(((TextNode)pTWildcard.get(0)).getPosEnd());
            sv.setLineEnd(((TextNode)pTWildcard.get(0)).getLineEnd());
        }
        res.add(sv);
        return res;
    }

    /**
     * Same layout as reduceInitStringVariable, with the wide-string initializer and node type.
     */
    ArrayList reduceInitWideStringVariable(){
        ArrayList res = new ArrayList();
        ArrayList pTWildcard = pop();
        ArrayList pPConstWStringInit = pop();
        pop();
        ArrayList pTDigitSequence = pop();
        pop();
        pop();
        pop();
        ArrayList pIdentifierList = pop();

        LinkedList le = null;
        TTkInteger tdsei = null;
        PConstant ci = null;
        PVariable sv = null;
        Object o = null;

        LinkedList le2 = (LinkedList)pIdentifierList.get(0);

        if(le2 != null){
            if(le == null){
                le = le2;
            }else{
                le.addAll(le2);
            }
        }

        tdsei = (TTkInteger)pTDigitSequence.get(0);
        ci = (PConstant)pPConstWStringInit.get(0);


        sv = new AWideStringVariable(le,tdsei,ci,null,null,null,null);
        if(le != null && le.size() > 0){
            ((AWideStringVariable)sv).setPos(((TextNode)le.get(0)).getPos());
            ((AWideStringVariable)sv).setLine(((TextNode)le.get(0)).getLine());
        }
        if(le != null && le.size() > 0){
            ((AWideStringVariable)sv).setPosEnd(((TextNode)le.get(le.size()-1)).getPosEnd());
            ((AWideStringVariable)sv).setLineEnd(((TextNode)le.get(le.size()-1)).getLineEnd());
        }
        if(!(pIdentifierList.get(0) instanceof LinkedList)){
            sv.setPos(((TextNode)pIdentifierList.get(0)).getPos());
            sv.setLine(((TextNode)pIdentifierList.get(0)).getLine());
        }
        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPosEnd(((TextNode)pTWildcard.get(0)).getPosEnd());
            sv.setLineEnd(((TextNode)pTWildcard.get(0)).getLineEnd());
        }
        res.add(sv);
        return res;
    }

    /**
     * Same layout as reduceStringVariable, producing an AWideStringVariable.
     */
    ArrayList reduceWideStringVariable(){
        ArrayList res = new ArrayList();
        ArrayList pTWildcard = pop();
        pop();
        pop();
        ArrayList pIdentifierList = pop();

        LinkedList le = null;
        PVariable sv = null;
        Object o = null;
        LinkedList le2 = (LinkedList)pIdentifierList.get(0);

        if(le2 != null){
            if(le == null){
                le = le2;
            }else{
                le.addAll(le2);
            }
        }
        sv = new AWideStringVariable(le,null,null,null,null,null,null);
        if(le != null && le.size() > 0){
            ((AWideStringVariable)sv).setPos(((TextNode)le.get(0)).getPos());
            ((AWideStringVariable)sv).setLine(((TextNode)le.get(0)).getLine());
        }
        if(le != null && le.size() > 0){
            ((AWideStringVariable)sv).setPosEnd(((TextNode)le.get(le.size()-1)).getPosEnd());
            ((AWideStringVariable)sv).setLineEnd(((TextNode)le.get(le.size()-1)).getLineEnd());
        }
        if(!(pIdentifierList.get(0) instanceof LinkedList)){
            sv.setPos(((TextNode)pIdentifierList.get(0)).getPos());
            sv.setLine(((TextNode)pIdentifierList.get(0)).getLine());
        }
        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPosEnd(((TextNode)pTWildcard.get(0)).getPosEnd());
            sv.setLineEnd(((TextNode)pTWildcard.get(0)).getLineEnd());
        }
        res.add(sv);
        return res;
    }

    /**
     * Same layout as reduceConstStringVariable, producing an AWideStringVariable.
     */
    ArrayList reduceConstWideStringVariable(){
        ArrayList res = new ArrayList();
        ArrayList pTWildcard = pop();
        ArrayList pPConstWStringInit = pop();
        pop();
        pop();
        ArrayList pIdentifierList = pop();

        LinkedList le = null;
        PConstant ci = null;
        PVariable sv = null;
        Object o = null;
        LinkedList le2 = (LinkedList)pIdentifierList.get(0);

        if(le2 != null){
            if(le == null){
                le = le2;
            }else{
                le.addAll(le2);
            }
        }

        ci = (PConstant)pPConstWStringInit.get(0);


        sv = new AWideStringVariable(le,null,ci,null,null,null,null);
        if(le != null && le.size() > 0){
            ((AWideStringVariable)sv).setPos(((TextNode)le.get(0)).getPos());
            ((AWideStringVariable)sv).setLine(((TextNode)le.get(0)).getLine());
        }

        if(le != null && le.size() > 0){
            ((AWideStringVariable)sv).setPosEnd(((TextNode)le.get(le.size()-1)).getPosEnd());
            ((AWideStringVariable)sv).setLineEnd(((TextNode)le.get(le.size()-1)).getLineEnd());
        }
        if(!(pIdentifierList.get(0) instanceof LinkedList)){
            sv.setPos(((TextNode)pIdentifierList.get(0)).getPos());
            sv.setLine(((TextNode)pIdentifierList.get(0)).getLine());
        }
        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPosEnd(((TextNode)pTWildcard.get(0)).getPosEnd());
            sv.setLineEnd(((TextNode)pTWildcard.get(0)).getLineEnd());
        }
        res.add(sv);
        return res;
    }

    /**
     * A single symbol supplies both the start and the end of the qualifier.
     */
    ArrayList reduceRetainQualifier(){
        ArrayList res = new ArrayList();
        ArrayList pTWildcard = pop();
        PVarQualifier sv = null;

        sv = new ARetainVarQualifier();

        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPos(((TextNode)pTWildcard.get(0)).getPos());
            sv.setLine(((TextNode)pTWildcard.get(0)).getLine());
        }
        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPosEnd(((TextNode)pTWildcard.get(0)).getPosEnd());
            sv.setLineEnd(((TextNode)pTWildcard.get(0)).getLineEnd());
        }
        res.add(sv);
        return res;
    }

    /**
     * Two symbols: the span runs from pKRetain to the last symbol.
     */
    ArrayList reduceRetainPersistentQualifier(){
        ArrayList res = new ArrayList();
        ArrayList pTWildcard = pop();
        ArrayList pKRetain = pop();
        PVarQualifier sv = null;

        sv = new ARetainPersistentVarQualifier();

        if(!(pKRetain.get(0) instanceof LinkedList)){
            sv.setPos(((TextNode)pKRetain.get(0)).getPos());
            sv.setLine(((TextNode)pKRetain.get(0)).getLine());
        }
        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPosEnd(((TextNode)pTWildcard.get(0)).getPosEnd());
            sv.setLineEnd(((TextNode)pTWildcard.get(0)).getLineEnd());
        }
        res.add(sv);
        return res;
    }

    /**
     * This builds the same node class as reduceRetainPersistentQualifier, so both two-symbol forms
     * yield identical nodes. Only the start symbol differs.
     */
    ArrayList reducePersistentQualifier(){
        ArrayList res = new ArrayList();
        ArrayList pTWildcard = pop();
        ArrayList pKPersistent = pop();
        PVarQualifier sv = null;

        sv = new ARetainPersistentVarQualifier();

        if(!(pKPersistent.get(0) instanceof LinkedList)){
            sv.setPos(((TextNode)pKPersistent.get(0)).getPos());
            sv.setLine(((TextNode)pKPersistent.get(0)).getLine());
        }
        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPosEnd(((TextNode)pTWildcard.get(0)).getPosEnd());
            sv.setLineEnd(((TextNode)pTWildcard.get(0)).getLineEnd());
        }
        res.add(sv);
        return res;
    }

    /**
     * This form has no identifier list, so the node gets a null list and its span comes only from
     * pKRBra and the last symbol.
     */
    ArrayList reduceIOVariables(){
        ArrayList res = new ArrayList();
        ArrayList pTWildcard = pop();
        ArrayList pKRBra = pop();

        LinkedList le = null;
        PVariables sv = null;

        sv = new AIOVariables(le);
        if(le != null && le.size() > 0){
            ((AIOVariables)sv).setPos(((TextNode)le.get(0)).getPos());
            ((AIOVariables)sv).setLine(((TextNode)le.get(0)).getLine());
        }
        if(le != null && le.size() > 0){
            ((AIOVariables)sv).setPosEnd(((TextNode)le.get(le.size()-1)).getPosEnd());
            ((AIOVariables)sv).setLineEnd(((TextNode)le.get(le.size()-1)).getLineEnd());
        }
        if(!(pKRBra.get(0) instanceof LinkedList)){
            sv.setPos(((TextNode)pKRBra.get(0)).getPos());
            sv.setLine(((TextNode)pKRBra.get(0)).getLine());
        }
        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPosEnd(((TextNode)pTWildcard.get(0)).getPosEnd());
            sv.setLineEnd(((TextNode)pTWildcard.get(0)).getLineEnd());
        }
        res.add(sv);
        return res;
    }

    /**
     * Three symbols are popped; the identifier list in the middle is passed on as popped.
     */
    ArrayList reduceIOVariablesWithList(){
        ArrayList res = new ArrayList();
        ArrayList pTWildcard = pop();
        ArrayList pIdentifierList = pop();
        ArrayList pKLBra = pop();

        LinkedList le = null;
        PVariables sv = null;

        Object o = null;
        LinkedList le2 = (LinkedList)pIdentifierList.get(0);

        if(le2 != null){
            if(le == null){
                le = le2;
            }else{
                le.addAll(le2);
            }
        }

        sv = new AIOVariables(le);
        if(le != null && le.size() > 0){
            ((AIOVariables)sv).setPos(((TextNode)le.get(0)).getPos());
            ((AIOVariables)sv).setLine(((TextNode)le.get(0)).getLine());
        }
        if(le != null && le.size() > 0){
            ((AIOVariables)sv).setPosEnd(((TextNode)le.get(le.size()-1)).getPosEnd());
            ((AIOVariables)sv).setLineEnd(((TextNode)le.get(le.size()-1)).getLineEnd());
        }
        // This overrides the first-identifier start, so the span begins at pKLBra.
        if(!(pKLBra.get(0) instanceof LinkedList)){
            sv.setPos(((TextNode)pKLBra.get(0)).getPos());
            sv.setLine(((TextNode)pKLBra.get(0)).getLine());
        }
        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPosEnd(((TextNode)pTWildcard.get(0)).getPosEnd());
            sv.setLineEnd(((TextNode)pTWildcard.get(0)).getLineEnd());
        }
        res.add(sv);
        return res;
    }

    /**
     * Four symbols are popped. The six-argument constructor gets the identifier list and five
     * nulls.
     */
    ArrayList reduceBoolVariable(){
        ArrayList res = new ArrayList();
        ArrayList pTWildcard = pop();
        pop();
        pop();
        ArrayList pIdentifierList = pop();

        LinkedList le = null;
        PVariable sv = null;

        Object o = null;
        LinkedList le2 = (LinkedList)pIdentifierList.get(0);

        if(le2 != null){
            if(le == null){
                le = le2;
            }else{
                le.addAll(le2);
            }
        }
        sv = new ABoolVariable(le,null,null,null,null,null);
        if(le != null && le.size() > 0){
            ((ABoolVariable)sv).setPos(((TextNode)le.get(0)).getPos());
            ((ABoolVariable)sv).setLine(((TextNode)le.get(0)).getLine());
        }
        if(le != null && le.size() > 0){
            ((ABoolVariable)sv).setPosEnd(((TextNode)le.get(le.size()-1)).getPosEnd());
            ((ABoolVariable)sv).setLineEnd(((TextNode)le.get(le.size()-1)).getLineEnd());
        }
        if(!(pIdentifierList.get(0) instanceof LinkedList)){
            sv.setPos(((TextNode)pIdentifierList.get(0)).getPos());
            sv.setLine(((TextNode)pIdentifierList.get(0)).getLine());
        }
        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPosEnd(((TextNode)pTWildcard.get(0)).getPosEnd());
            sv.setLineEnd(((TextNode)pTWildcard.get(0)).getLineEnd());
        }
        res.add(sv);
        return res;
    }

    /**
     * Same layout as reduceBoolVariable, producing an AByteVariable.
     */
    ArrayList reduceByteVariable(){
        ArrayList res = new ArrayList();
        ArrayList pTWildcard = pop();
        pop();
        pop();
        ArrayList pIdentifierList = pop();

        LinkedList le = null;
        PVariable sv = null;

        Object o = null;
        LinkedList le2 = (LinkedList)pIdentifierList.get(0);

        if(le2 != null){
            if(le == null){
                le = le2;
            }else{
                le.addAll(le2);
            }
        }
        sv = new AByteVariable(le,null,null,null,null,null);
        if(le != null && le.size() > 0){
            ((AByteVariable)sv).setPos(((TextNode)le.get(0)).getPos());
            ((AByteVariable)sv).setLine(((TextNode)le.get(0)).getLine());
        }
        if(le != null && le.size() > 0){
            ((AByteVariable)sv).setPosEnd(((TextNode)le.get(le.size()-1)).getPosEnd());
            ((AByteVariable)sv).setLineEnd(((TextNode)le.get(le.size()-1)).getLineEnd());
        }
        if(!(pIdentifierList.get(0) instanceof LinkedList)){
            sv.setPos(((TextNode)pIdentifierList.get(0)).getPos());
            sv.setLine(((TextNode)pIdentifierList.get(0)).getLine());
        }
        if(!(pTWildcard.get(0) instanceof LinkedList)){
            sv.setPosEnd(((TextNode)pTWildcard.get(0)).getPosEnd());
            sv.setLineEnd(((TextNode)pTWildcard.get(0)).getLineEnd());
        }
        res.add(sv);
        return res;
    }

}
