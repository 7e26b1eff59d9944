package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser {

    /**
     * Builds a fixed external variable from four popped sub-production results;
     * the identifier is the last one popped.
     */
    ArrayList createFixedVariable3() {
        ArrayList resultArray = new ArrayList();
        // Each currentStack() call consumes one right-hand-side result, last symbol first. The
        // four calls must match the production's length, because dropping or adding one shifts
        // every later pop onto the wrong symbol.
        ArrayList var_rhs_array = currentStack();
        // The two middle results are popped only to discard them, and nothing from them reaches
        // the node.
        currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        // Precondition: the last popped result holds a TTkIdentifier at index 0. An empty list
        // throws IndexOutOfBoundsException, and any other node type throws ClassCastException.
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        PExternalVariable pres1 = new AFixedExternalVariable(rhs1);
        ((AFixedExternalVariable)pres1).setPos(rhs1.getPos());
        ((AFixedExternalVariable)pres1).setLine(rhs1.getLine());
        ((AFixedExternalVariable)pres1).setPosEnd(rhs1.getPosEnd());
        ((AFixedExternalVariable)pres1).setLineEnd(rhs1.getLineEnd());
        // A TTkIdentifier is never a LinkedList, so this repeats the start just copied from the
        // identifier and leaves it unchanged.
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        // The span ends at the last symbol when it is a single node. For example, an identifier at
        // line 4, pos 2 to 6, and a last symbol ending at line 4, pos 21 give a span from 4:2 to
        // 4:21. If that symbol produced a LinkedList, the end stays at the identifier's end set
        // above.
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        // The caller receives a one-element list holding the new node.
        resultArray.add(pres1);
        return resultArray;
    }
    

    /**
     * Builds an LFIXED external variable.
     */
    ArrayList createLfixedVariable2() {
        ArrayList resultArray = new ArrayList();
        // This uses the same four-result shape as createFixedVariable3: end first, two discarded,
        // identifier last.
        ArrayList var_rhs_array = currentStack();
        currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        PExternalVariable pres1 = new ALfixedExternalVariable(rhs1);
        ((ALfixedExternalVariable)pres1).setPos(rhs1.getPos());
        ((ALfixedExternalVariable)pres1).setLine(rhs1.getLine());
        ((ALfixedExternalVariable)pres1).setPosEnd(rhs1.getPosEnd());
        ((ALfixedExternalVariable)pres1).setLineEnd(rhs1.getLineEnd());
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        resultArray.add(pres1);
        return resultArray;
    }
    

    /**
     * Builds a REAL external variable.
     */
    ArrayList createRealVariable3() {
        ArrayList resultArray = new ArrayList();
        // Four results are popped, last symbol first. Only the first and the fourth are used.
        ArrayList var_rhs_array = currentStack();
        currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        PExternalVariable pres1 = new ARealExternalVariable(rhs1);
        ((ARealExternalVariable)pres1).setPos(rhs1.getPos());
        ((ARealExternalVariable)pres1).setLine(rhs1.getLine());
        ((ARealExternalVariable)pres1).setPosEnd(rhs1.getPosEnd());
        ((ARealExternalVariable)pres1).setLineEnd(rhs1.getLineEnd());
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        resultArray.add(pres1);
        return resultArray;
    }
    

    /**
     * Builds an LREAL external variable.
     */
    ArrayList createLrealVariable3() {
        ArrayList resultArray = new ArrayList();
        // Four results are popped, last symbol first. Only the first and the fourth are used.
        ArrayList var_rhs_array = currentStack();
        currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        PExternalVariable pres1 = new ALrealExternalVariable(rhs1);
        ((ALrealExternalVariable)pres1).setPos(rhs1.getPos());
        ((ALrealExternalVariable)pres1).setLine(rhs1.getLine());
        ((ALrealExternalVariable)pres1).setPosEnd(rhs1.getPosEnd());
        ((ALrealExternalVariable)pres1).setLineEnd(rhs1.getLineEnd());
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        resultArray.add(pres1);
        return resultArray;
    }
    

    /**
     * Builds a DATE external variable.
     */
    ArrayList createDateVariable2() {
        ArrayList resultArray = new ArrayList();
        // Four results are popped, last symbol first. Only the first and the fourth are used.
        ArrayList var_rhs_array = currentStack();
        currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        PExternalVariable pres1 = new ADateExternalVariable(rhs1);
        ((ADateExternalVariable)pres1).setPos(rhs1.getPos());
        ((ADateExternalVariable)pres1).setLine(rhs1.getLine());
        ((ADateExternalVariable)pres1).setPosEnd(rhs1.getPosEnd());
        ((ADateExternalVariable)pres1).setLineEnd(rhs1.getLineEnd());
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        resultArray.add(pres1);
        return resultArray;
    }
    

    /**
     * Builds a TIME_OF_DAY external variable.
     */
    ArrayList createTodVariable3() {
        ArrayList resultArray = new ArrayList();
        // Four results are popped, last symbol first. Only the first and the fourth are used.
        ArrayList var_rhs_array = currentStack();
        currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        PExternalVariable pres1 = new ATodExternalVariable(rhs1);
        ((ATodExternalVariable)pres1).setPos(rhs1.getPos());
        ((ATodExternalVariable)pres1).setLine(rhs1.getLine());
        ((ATodExternalVariable)pres1).setPosEnd(rhs1.getPosEnd());
        ((ATodExternalVariable)pres1).setLineEnd(rhs1.getLineEnd());
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        resultArray.add(pres1);
        return resultArray;
    }
    

    /**
     * Alternative form of the TIME_OF_DAY external variable.
     */
    ArrayList createTodVariableAlt() {
        // This builds the same ATodExternalVariable node, with the same four-result pop sequence,
        // as createTodVariable3, so both yield nodes of one type.
        ArrayList resultArray = new ArrayList();
        ArrayList var_rhs_array = currentStack();
        currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        PExternalVariable pres1 = new ATodExternalVariable(rhs1);
        ((ATodExternalVariable)pres1).setPos(rhs1.getPos());
        ((ATodExternalVariable)pres1).setLine(rhs1.getLine());
        ((ATodExternalVariable)pres1).setPosEnd(rhs1.getPosEnd());
        ((ATodExternalVariable)pres1).setLineEnd(rhs1.getLineEnd());
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        resultArray.add(pres1);
        return resultArray;
    }
    

    /**
     * Builds a DATE_AND_TIME external variable.
     */
    ArrayList createDateAndTimeVariable3() {
        ArrayList resultArray = new ArrayList();
        // Four results are popped, last symbol first. Only the first and the fourth are used.
        ArrayList var_rhs_array = currentStack();
        currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        PExternalVariable pres1 = new ADateAndTimeExternalVariable(rhs1);
        ((ADateAndTimeExternalVariable)pres1).setPos(rhs1.getPos());
        ((ADateAndTimeExternalVariable)pres1).setLine(rhs1.getLine());
        ((ADateAndTimeExternalVariable)pres1).setPosEnd(rhs1.getPosEnd());
        ((ADateAndTimeExternalVariable)pres1).setLineEnd(rhs1.getLineEnd());
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        resultArray.add(pres1);
        return resultArray;
    }
    

    /**
     * Alternative form of the DATE_AND_TIME external variable.
     */
    ArrayList createDateAndTimeVariableAlt() {
        // This builds the same ADateAndTimeExternalVariable node, with the same four-result pop
        // sequence, as createDateAndTimeVariable3.
        ArrayList resultArray = new ArrayList();
        ArrayList var_rhs_array = currentStack();
        currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        PExternalVariable pres1 = new ADateAndTimeExternalVariable(rhs1);
        ((ADateAndTimeExternalVariable)pres1).setPos(rhs1.getPos());
        ((ADateAndTimeExternalVariable)pres1).setLine(rhs1.getLine());
        ((ADateAndTimeExternalVariable)pres1).setPosEnd(rhs1.getPosEnd());
        ((ADateAndTimeExternalVariable)pres1).setLineEnd(rhs1.getLineEnd());
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        resultArray.add(pres1);
        return resultArray;
    }
    

    /**
     * Builds a TIME external variable.
     */
    ArrayList createTimeVariable3() {
        ArrayList resultArray = new ArrayList();
        // Four results are popped, last symbol first. Only the first and the fourth are used.
        ArrayList var_rhs_array = currentStack();
        currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        PExternalVariable pres1 = new ATimeExternalVariable(rhs1);
        ((ATimeExternalVariable)pres1).setPos(rhs1.getPos());
        ((ATimeExternalVariable)pres1).setLine(rhs1.getLine());
        ((ATimeExternalVariable)pres1).setPosEnd(rhs1.getPosEnd());
        ((ATimeExternalVariable)pres1).setLineEnd(rhs1.getLineEnd());
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        resultArray.add(pres1);
        return resultArray;
    }
    

    /**
     * Builds a STRING external variable without a size.
     */
    ArrayList createStringVariable2() {
        ArrayList resultArray = new ArrayList();
        // Four results are popped, last symbol first. Only the first and the fourth are used.
        ArrayList var_rhs_array = currentStack();
        currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        // A null size marks a STRING declared without a length, in contrast to
        // createSizedStringVariable.
        PExternalVariable pres1 = new AStringExternalVariable(rhs1, null);
        ((AStringExternalVariable)pres1).setPos(rhs1.getPos());
        ((AStringExternalVariable)pres1).setLine(rhs1.getLine());
        ((AStringExternalVariable)pres1).setPosEnd(rhs1.getPosEnd());
        ((AStringExternalVariable)pres1).setLineEnd(rhs1.getLineEnd());
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        resultArray.add(pres1);
        return resultArray;
    }
    

    /**
     * Builds a WSTRING external variable without a size.
     */
    ArrayList createWideStringVariable2() {
        ArrayList resultArray = new ArrayList();
        // Four results are popped, last symbol first. Only the first and the fourth are used.
        ArrayList var_rhs_array = currentStack();
        currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        // A null size marks a WSTRING declared without a length.
        PExternalVariable pres1 = new AWideStringExternalVariable(rhs1, null);
        ((AWideStringExternalVariable)pres1).setPos(rhs1.getPos());
        ((AWideStringExternalVariable)pres1).setLine(rhs1.getLine());
        ((AWideStringExternalVariable)pres1).setPosEnd(rhs1.getPosEnd());
        ((AWideStringExternalVariable)pres1).setLineEnd(rhs1.getLineEnd());
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        resultArray.add(pres1);
        return resultArray;
    }
    

    /**
     * Builds a sized STRING external variable; the size is the third popped result.
     */
    ArrayList createSizedStringVariable() {
        ArrayList resultArray = new ArrayList();
        // Seven results are popped, and only the first (end of span), the third (size) and the
        // seventh (identifier) are used. The count must match the production, or the size and
        // identifier are read from the wrong symbols.
        ArrayList var_rhs_array = currentStack();
        currentStack();
        ArrayList int_rhs_array = currentStack();
        currentStack();
        currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        // Precondition: the third popped result holds a TTkInteger at index 0, or the cast throws
        // ClassCastException.
        TTkInteger rhs4 = (TTkInteger) int_rhs_array.get(0);
        // The fallback end is the size integer's end, not the identifier's. It is replaced below
        // only when the first popped result is a single node.
        PExternalVariable pres1 = new AStringExternalVariable(rhs1, rhs4);
        ((AStringExternalVariable)pres1).setPos(rhs1.getPos());
        ((AStringExternalVariable)pres1).setLine(rhs1.getLine());
        ((AStringExternalVariable)pres1).setPosEnd(rhs4.getPosEnd());
        ((AStringExternalVariable)pres1).setLineEnd(rhs4.getLineEnd());
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        resultArray.add(pres1);
        return resultArray;
    }
    

    /**
     * Builds a sized WSTRING external variable; the size is the third popped result.
     */
    ArrayList createSizedWideStringVariable() {
        ArrayList resultArray = new ArrayList();
        // Same seven-result layout as createSizedStringVariable: end first, size third, identifier
        // seventh.
        ArrayList var_rhs_array = currentStack();
        currentStack();
        ArrayList int_rhs_array = currentStack();
        currentStack();
        currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        TTkInteger rhs4 = (TTkInteger) int_rhs_array.get(0);
        // The fallback end comes from the size integer, as in the STRING variant.
        PExternalVariable pres1 = new AWideStringExternalVariable(rhs1, rhs4);
        ((AWideStringExternalVariable)pres1).setPos(rhs1.getPos());
        ((AWideStringExternalVariable)pres1).setLine(rhs1.getLine());
        ((AWideStringExternalVariable)pres1).setPosEnd(rhs4.getPosEnd());
        ((AWideStringExternalVariable)pres1).setLineEnd(rhs4.getLineEnd());
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        resultArray.add(pres1);
        return resultArray;
    }
    

    /**
     * Builds a subrange external variable, wrapping the subrange spec in a subrange type.
     */
    ArrayList createSubrangeVariable() {
        ArrayList resultArray = new ArrayList();
        // Four results are popped: the last symbol, then the subrange spec, then one discarded,
        // then the identifier.
        ArrayList var_rhs_array = currentStack();
        ArrayList dir_rhs_array = currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        // Precondition: the second popped result holds a PSubrangeSpecInit at index 0.
        PSubrangeSpecInit rhs2 = (PSubrangeSpecInit) dir_rhs_array.get(0);
        
        // The wrapping type copies exactly the spec's span. The variable's fallback end is read
        // from it, so these setters must run before the variable's own positions are set.
        ASubrangeType rhsTemp = new ASubrangeType(rhs2, null, null);
        ((ASubrangeType) rhsTemp).setPos(rhs2.getPos());
        ((ASubrangeType) rhsTemp).setLine(rhs2.getLine());
        ((ASubrangeType) rhsTemp).setPosEnd(rhs2.getPosEnd());
        ((ASubrangeType) rhsTemp).setLineEnd(rhs2.getLineEnd());

        PExternalVariable pres1 = new ASubrangeExternalVariable(rhs1, rhsTemp);
        ((ASubrangeExternalVariable)pres1).setPos(rhs1.getPos());
        ((ASubrangeExternalVariable)pres1).setLine(rhs1.getLine());
        ((ASubrangeExternalVariable)pres1).setPosEnd(rhsTemp.getPosEnd());
        ((ASubrangeExternalVariable)pres1).setLineEnd(rhsTemp.getLineEnd());
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        resultArray.add(pres1);
        return resultArray;
    }
    

    /**
     * Builds an enum external variable from the popped list of enumeration values.
     */
    ArrayList createEnumVariable() {
        ArrayList resultArray = new ArrayList();
        ArrayList var_rhs_array = currentStack();
        // The second popped result is the enumeration value list, and the third is discarded.
        ArrayList eniumType_rhs_array = currentStack();
        currentStack();
        ArrayList identifier_rhs_array = currentStack();
        
        TTkIdentifier rhs1 = (TTkIdentifier) identifier_rhs_array.get(0);
        LinkedList<TTkIdentifier> rhst3 = null;
        Object rhs2 = null;
        // A null entry passes this cast and leaves the type without values, while a non-list entry
        // throws ClassCastException.
        LinkedList rhs3 = (LinkedList) eniumType_rhs_array.get(0);
        if (rhs3 != null) {
            if (rhst3 == null) {
                rhst3 = rhs3;
            } 
            else {
                rhst3.addAll(rhs3);
            }
        }
        
        AEnumeratedType rhsTemp = new AEnumeratedType(rhst3, null, null);
        // The type gets a start only when at least one value exists. For values A, B, C it takes
        // A's start and, below, C's end.
        if (rhst3 != null) {
            if (rhst3.size() > 0) {
                ((AEnumeratedType) rhsTemp).setPos(((TextNode) rhst3.get(0)).getPos());
                ((AEnumeratedType) rhsTemp).setLine(((TextNode) rhst3.get(0)).getLine());
            }
        }
        // With a null or empty value list, neither end is set here.
        if (rhst3 != null) {
            if (rhst3.size() > 0) {
                ((AEnumeratedType) rhsTemp).setPosEnd(((TextNode) rhst3.get(rhst3.size()-1)).getPosEnd());
                ((AEnumeratedType) rhsTemp).setLineEnd(((TextNode) rhst3.get(rhst3.size()-1)).getLineEnd());
            }
        }
        // The variable's fallback end is copied from the type. For a null or empty value list that
        // is whatever the type holds without positions, unless the first popped result is a single
        // node.
        PExternalVariable pres1 = new AEnumExternalVariable(rhs1, rhsTemp);
        ((AEnumExternalVariable)pres1).setPos(rhs1.getPos());
        ((AEnumExternalVariable)pres1).setLine(rhs1.getLine());
        ((AEnumExternalVariable)pres1).setPosEnd(rhsTemp.getPosEnd());
        ((AEnumExternalVariable)pres1).setLineEnd(rhsTemp.getLineEnd());
        if (!(identifier_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPos(((TextNode) identifier_rhs_array.get(0)).getPos());
            ((PExternalVariable)pres1).setLine(((TextNode) identifier_rhs_array.get(0)).getLine());
        }
        if (!(var_rhs_array.get(0) instanceof LinkedList)) {
            ((PExternalVariable)pres1).setPosEnd(((TextNode) var_rhs_array.get(0)).getPosEnd());
            ((PExternalVariable)pres1).setLineEnd(((TextNode) var_rhs_array.get(0)).getLineEnd());
        }
        resultArray.add(pres1);
        return resultArray;
    }
    

}
