package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each build method calls topNodes() a fixed number of times and uses the results by position. It
 * wraps the identifier, and a constant where there is one, in one safe simple-type node that
 * carries the source span.
 */
public class Parser {
    
    /**
     * Builds a date-and-time node with no constant from four topNodes() results. The returned list
     * always holds exactly one node.
     */
    ArrayList buildDateAndTimeType() {
        ArrayList l = new ArrayList();
        // The first result gives the end of the span and the fourth gives the identifier. The two
        // discarded calls in between keep that order, so dropping one would hand a different
        // result to stackList.
        ArrayList list = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        // stackList must be non-empty and its first element must be a TTkIdentifier, or get or the
        // cast throws.
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PSimpleType node = new ASafeDateAndTimeSimpleType(identifier, null);
        ((ASafeDateAndTimeSimpleType)node).setPos(identifier.getPos());
        ((ASafeDateAndTimeSimpleType)node).setLine(identifier.getLine());
        ((ASafeDateAndTimeSimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeDateAndTimeSimpleType)node).setLineEnd(identifier.getLineEnd());
        // A first element that is not a LinkedList is read as a TextNode and sets the start line
        // and position of the span.
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        // The end of the span moves from the identifier to the first result's node, so the node
        // reaches through the last token read. For example, an identifier at line 3, pos 5 to 9,
        // and a first-result node ending at line 4, pos 12, give a span from 3:5 to 4:12. If that
        // element is a LinkedList, the end stays where the lines above set it.
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        // Only one node is added, so callers get a single-element list.
        l.add(node);
        return l;
    }
    
    ArrayList buildDateAndTimeTypeWithConstant() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        // The constant comes from the second result and must be a PConstant. The identifier now
        // comes from the fifth result, after two discarded calls, so the method reads one more
        // result than buildDateAndTimeType.
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeDateAndTimeSimpleType(identifier, constant);
        ((ASafeDateAndTimeSimpleType)node).setPos(identifier.getPos());
        ((ASafeDateAndTimeSimpleType)node).setLine(identifier.getLine());
        ((ASafeDateAndTimeSimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeDateAndTimeSimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        // When the first result is a TextNode, its end replaces the constant's end. Example: a
        // constant ending at pos 30 and a first-result node ending at pos 31 leave the node ending
        // at 31.
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Reads the same four results as buildDateAndTimeType and builds a date-and-time node whose
     * constant is null.
     */
    ArrayList buildDateAndTimeTypeWithoutValue() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PSimpleType node = new ASafeDateAndTimeSimpleType(identifier, null);
        ((ASafeDateAndTimeSimpleType)node).setPos(identifier.getPos());
        ((ASafeDateAndTimeSimpleType)node).setLine(identifier.getLine());
        ((ASafeDateAndTimeSimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeDateAndTimeSimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Reads the same five results as buildDateAndTimeTypeWithConstant: the end node first, the
     * constant second and the identifier fifth.
     */
    ArrayList buildDateAndTimeTypeWithValue() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeDateAndTimeSimpleType(identifier, constant);
        ((ASafeDateAndTimeSimpleType)node).setPos(identifier.getPos());
        ((ASafeDateAndTimeSimpleType)node).setLine(identifier.getLine());
        ((ASafeDateAndTimeSimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeDateAndTimeSimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a date node from five results: the end node, a PConstant, two discarded results and
     * the identifier.
     */
    ArrayList buildDateTypeWithConstant() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeDateSimpleType(identifier, constant);
        ((ASafeDateSimpleType)node).setPos(identifier.getPos());
        ((ASafeDateSimpleType)node).setLine(identifier.getLine());
        ((ASafeDateSimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeDateSimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a date node with a null constant from four results. The span defaults to the
     * identifier alone.
     */
    ArrayList buildDateType() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PSimpleType node = new ASafeDateSimpleType(identifier, null);
        ((ASafeDateSimpleType)node).setPos(identifier.getPos());
        ((ASafeDateSimpleType)node).setLine(identifier.getLine());
        ((ASafeDateSimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeDateSimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a fixed node from five results. The constant must be a PConstant, and its end is the
     * span end unless the first result overrides it.
     */
    ArrayList buildFixedTypeWithConstant() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeFixedSimpleType(identifier, constant);
        ((ASafeFixedSimpleType)node).setPos(identifier.getPos());
        ((ASafeFixedSimpleType)node).setLine(identifier.getLine());
        ((ASafeFixedSimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeFixedSimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a time-of-day node with a null constant. The identifier comes from the fourth result.
     */
    ArrayList buildTimeOfDayType() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PSimpleType node = new ASafeTimeOfDaySimpleType(identifier, null);
        ((ASafeTimeOfDaySimpleType)node).setPos(identifier.getPos());
        ((ASafeTimeOfDaySimpleType)node).setLine(identifier.getLine());
        ((ASafeTimeOfDaySimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeTimeOfDaySimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a time-of-day node from five results with the constant in the second.
     */
    ArrayList buildTimeOfDayTypeWithConstant() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeTimeOfDaySimpleType(identifier, constant);
        ((ASafeTimeOfDaySimpleType)node).setPos(identifier.getPos());
        ((ASafeTimeOfDaySimpleType)node).setLine(identifier.getLine());
        ((ASafeTimeOfDaySimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeTimeOfDaySimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a time-of-day node with a null constant from four results. The first gives the span
     * end and the fourth the identifier.
     */
    ArrayList buildTimeOfDayTypeWithoutValue() {
        ArrayList l = new ArrayList();
        // In this method the first result is named stackList and the identifier comes from
        // stackList2. The four calls and their roles are the same as in buildTimeOfDayType.
        ArrayList stackList = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList2 = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList2.get(0);
        PSimpleType node = new ASafeTimeOfDaySimpleType(identifier, null);
        ((ASafeTimeOfDaySimpleType)node).setPos(identifier.getPos());
        ((ASafeTimeOfDaySimpleType)node).setLine(identifier.getLine());
        ((ASafeTimeOfDaySimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeTimeOfDaySimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList2.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList2.get(0)).getPos());
            node.setLine(((TextNode)stackList2.get(0)).getLine());
        }
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)stackList.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)stackList.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a time-of-day node that carries a constant from five results.
     */
    ArrayList buildTimeOfDayTypeWithValue() {
        ArrayList l = new ArrayList();
        // stackList, the first result, gives the end of the span. stackList2, the second, holds
        // the constant. stackList3, the fifth, holds the identifier. The third and fourth results
        // are read and discarded.
        ArrayList stackList = this.topNodes();
        ArrayList stackList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList3 = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList3.get(0);
        PConstant constant = (PConstant)stackList2.get(0);
        PSimpleType node = new ASafeTimeOfDaySimpleType(identifier, constant);
        ((ASafeTimeOfDaySimpleType)node).setPos(identifier.getPos());
        ((ASafeTimeOfDaySimpleType)node).setLine(identifier.getLine());
        ((ASafeTimeOfDaySimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeTimeOfDaySimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList3.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList3.get(0)).getPos());
            node.setLine(((TextNode)stackList3.get(0)).getLine());
        }
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)stackList.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)stackList.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a time node with a null constant from four results. stackList gives the end and
     * stackList2 the identifier.
     */
    ArrayList buildTimeType() {
        ArrayList l = new ArrayList();
        ArrayList stackList = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList2 = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList2.get(0);
        PSimpleType node = new ASafeTimeSimpleType(identifier, null);
        ((ASafeTimeSimpleType)node).setPos(identifier.getPos());
        ((ASafeTimeSimpleType)node).setLine(identifier.getLine());
        ((ASafeTimeSimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeTimeSimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList2.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList2.get(0)).getPos());
            node.setLine(((TextNode)stackList2.get(0)).getLine());
        }
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)stackList.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)stackList.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a real node with a null constant from four results.
     */
    ArrayList buildRealType() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PSimpleType node = new ASafeRealSimpleType(identifier, null);
        ((ASafeRealSimpleType)node).setPos(identifier.getPos());
        ((ASafeRealSimpleType)node).setLine(identifier.getLine());
        ((ASafeRealSimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeRealSimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a real node from five results. The constant in the second result must be a PConstant.
     */
    ArrayList buildRealTypeWithConstant() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeRealSimpleType(identifier, constant);
        ((ASafeRealSimpleType)node).setPos(identifier.getPos());
        ((ASafeRealSimpleType)node).setLine(identifier.getLine());
        ((ASafeRealSimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeRealSimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds an lreal node from five results with the constant in the second.
     */
    ArrayList buildLrealTypeWithConstant() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeLrealSimpleType(identifier, constant);
        ((ASafeLrealSimpleType)node).setPos(identifier.getPos());
        ((ASafeLrealSimpleType)node).setLine(identifier.getLine());
        ((ASafeLrealSimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeLrealSimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds an lreal node with a null constant from four results.
     */
    ArrayList buildLrealType() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PSimpleType node = new ASafeLrealSimpleType(identifier, null);
        ((ASafeLrealSimpleType)node).setPos(identifier.getPos());
        ((ASafeLrealSimpleType)node).setLine(identifier.getLine());
        ((ASafeLrealSimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeLrealSimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds an lfixed node from five results with the constant in the second.
     */
    ArrayList buildLfixedTypeWithConstant() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeLfixedSimpleType(identifier, constant);
        ((ASafeLfixedSimpleType)node).setPos(identifier.getPos());
        ((ASafeLfixedSimpleType)node).setLine(identifier.getLine());
        ((ASafeLfixedSimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeLfixedSimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds an lfixed node with a null constant from four results.
     */
    ArrayList buildLfixedType() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PSimpleType node = new ASafeLfixedSimpleType(identifier, null);
        ((ASafeLfixedSimpleType)node).setPos(identifier.getPos());
        ((ASafeLfixedSimpleType)node).setLine(identifier.getLine());
        ((ASafeLfixedSimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeLfixedSimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
}
