package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ADintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each build method pops the nodes of one matched production with topNodes() and returns a
 * one-element list holding the node built from them. Every pop must stay, even when its result is
 * unused. Otherwise later pops read nodes that belong to another production.
 */
public class Parser  {

    // Node lists are popped last-to-first: nodeList1 holds the production's last element.

    ArrayList buildEnumArrayInitElem()
    {
        // Four elements are popped. nodeList4 is the integer index, nodeList2 the identifier, and
        // nodeList3 is popped only to discard it. The finished node spans from the index to the
        // last element.
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        topNodes();
        ArrayList nodeList4 = topNodes();
        ArrayList nodeList5 = new ArrayList();
        TTkInteger numberIndexUnsigned = (TTkInteger) nodeList4.get(0);
        TTkIdentifier iname = (TTkIdentifier) nodeList2.get(0);
        // The reference has no first child, and its span is the identifier's alone.
        PEnumeratedValueRef EnumeratedValueRef_iname = new AEnumeratedValueRef(null, iname);
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setPos(iname.getPos());
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setLine(iname.getLine());
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setPosEnd(iname.getPosEnd());
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setLineEnd(iname.getLineEnd());

        PArrayInitElemValue ArrayInitElemValue_enumtype = new AEnumArrayInitElemValue(numberIndexUnsigned, EnumeratedValueRef_iname);
        ((AEnumArrayInitElemValue)ArrayInitElemValue_enumtype).setPos(numberIndexUnsigned.getPos());
        ((AEnumArrayInitElemValue)ArrayInitElemValue_enumtype).setLine(numberIndexUnsigned.getLine());
        ((AEnumArrayInitElemValue)ArrayInitElemValue_enumtype).setPosEnd(EnumeratedValueRef_iname.getPosEnd());
        ((AEnumArrayInitElemValue)ArrayInitElemValue_enumtype).setLineEnd(EnumeratedValueRef_iname.getLineEnd());
        
        // A boundary element replaces the child-based span only when it is a single node. A
        // LinkedList there cannot be cast to TextNode, so in that case the span from the children
        // is kept. A null boundary element would throw on getPos().
        if(!(nodeList4.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPos(((TextNode)nodeList4.get(0)).getPos());
            ArrayInitElemValue_enumtype.setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            ArrayInitElemValue_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList5.add(ArrayInitElemValue_enumtype);

        return nodeList5;
    }
    /**
     * Three elements are popped. The middle one is the list of initialisers, and the outer two
     * bound it. The node gets no index, so its first child is null.
     */
    ArrayList buildStructArrayInit()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList4 = new ArrayList();
        LinkedList ArrayInitElems_ArrayInitElems = null;
        Object tempNode = null;
        // The popped list object itself is handed to the node, not a copy of it. A null list
        // leaves the node's element list null.
        LinkedList l = (LinkedList) nodeList2.get(0);
        if(l != null)  {
            {
                if(ArrayInitElems_ArrayInitElems == null)  {
                ArrayInitElems_ArrayInitElems = l;
                }
                else  {
                ArrayInitElems_ArrayInitElems.addAll(l);
                }

            }

        }


        PArrayInitElemValue ArrayInitElemValue_enumtype = new AStructArrayInitElemValue(null, ArrayInitElems_ArrayInitElems);

        // Every initialiser must be a TextNode. The span first runs from the first to the last
        // initialiser, and stays unset when the list is null or empty.
        if(ArrayInitElems_ArrayInitElems != null && ArrayInitElems_ArrayInitElems.size() > 0) {
            ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setPos(((TextNode)ArrayInitElems_ArrayInitElems.get(0)).getPos());
            ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setLine(((TextNode)ArrayInitElems_ArrayInitElems.get(0)).getLine());
        }

        if(ArrayInitElems_ArrayInitElems != null && ArrayInitElems_ArrayInitElems.size() > 0) {
            ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setPosEnd(((TextNode)ArrayInitElems_ArrayInitElems.get(ArrayInitElems_ArrayInitElems.size() - 1)).getPosEnd());
            ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setLineEnd(((TextNode)ArrayInitElems_ArrayInitElems.get(ArrayInitElems_ArrayInitElems.size() - 1)).getLineEnd());
        }

        // The bounding elements then widen the span to take them in. For example, initialisers at
        // columns 5..20 inside bounds at 4 and 21 give a node spanning 4..21.
        if(!(nodeList3.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPos(((TextNode)nodeList3.get(0)).getPos());
            ArrayInitElemValue_enumtype.setLine(((TextNode)nodeList3.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            ArrayInitElemValue_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList4.add(ArrayInitElemValue_enumtype);

        return nodeList4;
    }

    /**
     * Six elements are popped. nodeList6 is the integer index and nodeList3 the initialiser list;
     * nodeList5, nodeList4 and nodeList2 are popped only to discard them. The start always comes
     * from the index. The end comes from the last initialiser and is then replaced by nodeList1.
     */
    ArrayList buildTypedStructArrayInit()
    {
        ArrayList nodeList1 = topNodes();
        topNodes();
        ArrayList nodeList3 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodeList6 = topNodes();
        ArrayList nodeList7 = new ArrayList();
        LinkedList ArrayInitElems_ArrayInitElems = null;
        TTkInteger numberIndexUnsigned = (TTkInteger) nodeList6.get(0);
        Object tempNode = null;
        // As in buildStructArrayInit, the popped list is passed on as is, and null stays null.
        LinkedList l = (LinkedList) nodeList3.get(0);
        if(l != null)  {
            {
                if(ArrayInitElems_ArrayInitElems == null)  {
                ArrayInitElems_ArrayInitElems = l;
                }
                else  {
                ArrayInitElems_ArrayInitElems.addAll(l);
                }

            }

        }


        PArrayInitElemValue ArrayInitElemValue_enumtype = new AStructArrayInitElemValue(numberIndexUnsigned, ArrayInitElems_ArrayInitElems);
        ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setPos(numberIndexUnsigned.getPos());
        ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setLine(numberIndexUnsigned.getLine());

        // With a null or empty list the end stays unset until nodeList1 supplies it.
        if(ArrayInitElems_ArrayInitElems != null && ArrayInitElems_ArrayInitElems.size() > 0) {
            ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setPosEnd(((TextNode)ArrayInitElems_ArrayInitElems.get(ArrayInitElems_ArrayInitElems.size() - 1)).getPosEnd());
            ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setLineEnd(((TextNode)ArrayInitElems_ArrayInitElems.get(ArrayInitElems_ArrayInitElems.size() - 1)).getLineEnd());
        }

        if(!(nodeList6.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPos(((TextNode)nodeList6.get(0)).getPos());
            ArrayInitElemValue_enumtype.setLine(((TextNode)nodeList6.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            ArrayInitElemValue_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList7.add(ArrayInitElemValue_enumtype);

        return nodeList7;
    }

    /**
     * Only one element is popped, so it is both first and last. The boundary checks below assign
     * the element's own span again, and the node's span equals the element's. The node has no
     * index.
     */
    ArrayList buildArrayInitElem()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = new ArrayList();
        PArrayInitElem ArrayInitElem_default = (PArrayInitElem) nodeList1.get(0);

        PArrayInitElemValue ArrayInitElemValue_enumtype = new AArrayInitElemValue(null, ArrayInitElem_default);
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setPos(ArrayInitElem_default.getPos());
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setLine(ArrayInitElem_default.getLine());
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setPosEnd(ArrayInitElem_default.getPosEnd());
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setLineEnd(ArrayInitElem_default.getLineEnd());
        
        if(!(nodeList1.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPos(((TextNode)nodeList1.get(0)).getPos());
            ArrayInitElemValue_enumtype.setLine(((TextNode)nodeList1.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            ArrayInitElemValue_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList2.add(ArrayInitElemValue_enumtype);

        return nodeList2;
    }

    /**
     * Four elements are popped. The integer from nodeList4 becomes the first child and nodeList2
     * the element; nodeList3 is discarded. The span runs from the integer to nodeList1.
     */
    ArrayList buildRepeatedArrayInitElem()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        topNodes();
        ArrayList nodeList4 = topNodes();
        ArrayList nodeList5 = new ArrayList();
        TTkInteger j = (TTkInteger) nodeList4.get(0);
        PArrayInitElem ArrayInitElem_default0 = (PArrayInitElem) nodeList2.get(0);

        PArrayInitElemValue ArrayInitElemValue_enumtype = new AArrayInitElemValue(j, ArrayInitElem_default0);
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setPos(j.getPos());
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setLine(j.getLine());
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setPosEnd(ArrayInitElem_default0.getPosEnd());
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setLineEnd(ArrayInitElem_default0.getLineEnd());
        
        if(!(nodeList4.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPos(((TextNode)nodeList4.get(0)).getPos());
            ArrayInitElemValue_enumtype.setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            ArrayInitElemValue_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList5.add(ArrayInitElemValue_enumtype);

        return nodeList5;
    }

    /**
     * Two elements are popped, with the identifier last. The first element only sets the start, so
     * the span covers both although only the identifier is kept.
     */
    ArrayList buildEnumeratedValueRef()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        ArrayList nodeList3 = new ArrayList();
        TTkIdentifier iname = (TTkIdentifier) nodeList1.get(0);
        PEnumeratedValueRef EnumeratedValueRef_iname = new AEnumeratedValueRef(null, iname);
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setPos(iname.getPos());
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setLine(iname.getLine());
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setPosEnd(iname.getPosEnd());
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setLineEnd(iname.getLineEnd());
        
        if(!(nodeList2.get(0) instanceof LinkedList)) {
            EnumeratedValueRef_iname.setPos(((TextNode)nodeList2.get(0)).getPos());
            EnumeratedValueRef_iname.setLine(((TextNode)nodeList2.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            EnumeratedValueRef_iname.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            EnumeratedValueRef_iname.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList3.add(EnumeratedValueRef_iname);

        return nodeList3;
    }

    /**
     * Three elements are popped and the middle one is discarded. The tree is therefore the same as
     * in buildUnsignedNumericConstant; only the start position differs, taken from nodeList3.
     */
    ArrayList buildNumericConstant()
    {
        ArrayList nodeList1 = topNodes();
        topNodes();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList4 = new ArrayList();
        TTkInteger i = (TTkInteger) nodeList1.get(0);

        // Only the integer is filled in, and the other three children stay null.
        ASignedNumericLiteral SignedNumericLiteral_specific = new ASignedNumericLiteral(null, null, null, i);
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setPos(i.getPos());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setLine(i.getLine());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setPosEnd(i.getPosEnd());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setLineEnd(i.getLineEnd());
        

        // The literal spans the integer alone. The constant's span is then widened to begin at the
        // production's first element.
        PConstant Constant_default0 = new ANumericConstant(SignedNumericLiteral_specific);
        ((ANumericConstant)Constant_default0).setPos(SignedNumericLiteral_specific.getPos());
        ((ANumericConstant)Constant_default0).setLine(SignedNumericLiteral_specific.getLine());
        ((ANumericConstant)Constant_default0).setPosEnd(SignedNumericLiteral_specific.getPosEnd());
        ((ANumericConstant)Constant_default0).setLineEnd(SignedNumericLiteral_specific.getLineEnd());
        
        if(!(nodeList3.get(0) instanceof LinkedList)) {
            Constant_default0.setPos(((TextNode)nodeList3.get(0)).getPos());
            Constant_default0.setLine(((TextNode)nodeList3.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            Constant_default0.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            Constant_default0.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList4.add(Constant_default0);

        return nodeList4;
    }

    /**
     * nodeList2 holds the minus token, which becomes the literal's second child. The literal's
     * span still covers only the integer, while the constant's span starts at nodeList3, before
     * the minus.
     */
    ArrayList buildNegativeNumericConstant()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList4 = new ArrayList();
        TTkMinus op = (TTkMinus) nodeList2.get(0);
        TTkInteger i = (TTkInteger) nodeList1.get(0);

        ASignedNumericLiteral SignedNumericLiteral_specific = new ASignedNumericLiteral(null, op, null, i);
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setPos(i.getPos());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setLine(i.getLine());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setPosEnd(i.getPosEnd());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setLineEnd(i.getLineEnd());
        

        PConstant Constant_default0 = new ANumericConstant(SignedNumericLiteral_specific);
        ((ANumericConstant)Constant_default0).setPos(SignedNumericLiteral_specific.getPos());
        ((ANumericConstant)Constant_default0).setLine(SignedNumericLiteral_specific.getLine());
        ((ANumericConstant)Constant_default0).setPosEnd(SignedNumericLiteral_specific.getPosEnd());
        ((ANumericConstant)Constant_default0).setLineEnd(SignedNumericLiteral_specific.getLineEnd());
        
        if(!(nodeList3.get(0) instanceof LinkedList)) {
            Constant_default0.setPos(((TextNode)nodeList3.get(0)).getPos());
            Constant_default0.setLine(((TextNode)nodeList3.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            Constant_default0.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            Constant_default0.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList4.add(Constant_default0);

        return nodeList4;
    }

    /**
     * Two elements are popped. The tree is the same as in buildNumericConstant, with the start
     * taken from nodeList2.
     */
    ArrayList buildUnsignedNumericConstant()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        ArrayList nodeList3 = new ArrayList();
        TTkInteger i = (TTkInteger) nodeList1.get(0);

        ASignedNumericLiteral SignedNumericLiteral_specific = new ASignedNumericLiteral(null, null, null, i);
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setPos(i.getPos());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setLine(i.getLine());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setPosEnd(i.getPosEnd());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setLineEnd(i.getLineEnd());
        

        PConstant Constant_default0 = new ANumericConstant(SignedNumericLiteral_specific);
        ((ANumericConstant)Constant_default0).setPos(SignedNumericLiteral_specific.getPos());
        ((ANumericConstant)Constant_default0).setLine(SignedNumericLiteral_specific.getLine());
        ((ANumericConstant)Constant_default0).setPosEnd(SignedNumericLiteral_specific.getPosEnd());
        ((ANumericConstant)Constant_default0).setLineEnd(SignedNumericLiteral_specific.getLineEnd());
        
        if(!(nodeList2.get(0) instanceof LinkedList)) {
            Constant_default0.setPos(((TextNode)nodeList2.get(0)).getPos());
            Constant_default0.setLine(((TextNode)nodeList2.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            Constant_default0.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            Constant_default0.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList3.add(Constant_default0);

        return nodeList3;
    }

    /**
     * The character token is the string's only child. The preceding element only moves the start
     * of the span.
     */
    ArrayList buildStringConstant()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        ArrayList nodeList3 = new ArrayList();
        TTkSingleByteCharacter s = (TTkSingleByteCharacter) nodeList1.get(0);
        PConstant Constant_enumtype = new AStringConstant(s);
        ((AStringConstant)Constant_enumtype).setPos(s.getPos());
        ((AStringConstant)Constant_enumtype).setLine(s.getLine());
        ((AStringConstant)Constant_enumtype).setPosEnd(s.getPosEnd());
        ((AStringConstant)Constant_enumtype).setLineEnd(s.getLineEnd());
        
        if(!(nodeList2.get(0) instanceof LinkedList)) {
            Constant_enumtype.setPos(((TextNode)nodeList2.get(0)).getPos());
            Constant_enumtype.setLine(((TextNode)nodeList2.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            Constant_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            Constant_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList3.add(Constant_enumtype);

        return nodeList3;
    }

    /**
     * Same shape as buildStringConstant, but with the double-byte token and node class.
     */
    ArrayList buildWideStringConstant()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        ArrayList nodeList3 = new ArrayList();
        TTkDoubleByteCharacter s = (TTkDoubleByteCharacter) nodeList1.get(0);
        PConstant Constant_enumtype = new AWideStringConstant(s);
        ((AWideStringConstant)Constant_enumtype).setPos(s.getPos());
        ((AWideStringConstant)Constant_enumtype).setLine(s.getLine());
        ((AWideStringConstant)Constant_enumtype).setPosEnd(s.getPosEnd());
        ((AWideStringConstant)Constant_enumtype).setLineEnd(s.getLineEnd());
        
        if(!(nodeList2.get(0) instanceof LinkedList)) {
            Constant_enumtype.setPos(((TextNode)nodeList2.get(0)).getPos());
            Constant_enumtype.setLine(((TextNode)nodeList2.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            Constant_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            Constant_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList3.add(Constant_enumtype);

        return nodeList3;
    }

    /**
     * Only the middle of three elements, the list, is kept. No node is built and no position is
     * set. A null list yields a one-element result holding null.
     */
    ArrayList buildEnumeratedValueList()
    {
        topNodes();
        ArrayList nodeList2 = topNodes();
        topNodes();
        ArrayList nodeList4 = new ArrayList();
        LinkedList<PEnumeratedValue> EnumeratedValues_ExamplesList = null;
        Object tempNode = null;
        // The popped list is returned as is, not copied.
        LinkedList l = (LinkedList) nodeList2.get(0);
        if(l != null)  {
            {
                if(EnumeratedValues_ExamplesList == null)  {
                EnumeratedValues_ExamplesList = l;
                }
                else  {
                EnumeratedValues_ExamplesList.addAll(l);
                }

            }
        }

        nodeList4.add(EnumeratedValues_ExamplesList);

        return nodeList4;
    }

    /**
     * Starts a list from one value. A null value yields a result holding null, not an empty list.
     */
    ArrayList newEnumeratedValueList()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = new ArrayList();
        LinkedList<PEnumeratedValue> EnumeratedValues_ExamplesList = null;
        PEnumeratedValue EnumeratedValue_SoloExample = (PEnumeratedValue) nodeList1.get(0);
        if(EnumeratedValue_SoloExample != null)  {
            {
                if(EnumeratedValues_ExamplesList == null)  {
                EnumeratedValues_ExamplesList = new LinkedList();
}
                EnumeratedValues_ExamplesList.add(EnumeratedValue_SoloExample);

            }
        }

        nodeList2.add(EnumeratedValues_ExamplesList);

        return nodeList2;
    }

    /**
     * nodeList3 is a single value and nodeList1 the list that follows it; the middle element is
     * discarded. The value goes first, then the list's elements. For example, value A and list [B,
     * C] give [A, B, C].
     */
    ArrayList appendEnumeratedValue()
    {
        ArrayList nodeList1 = topNodes();
        topNodes();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList4 = new ArrayList();
        LinkedList<PEnumeratedValue> EnumeratedValues_ExamplesList = null;
        Object tempNode = null;
        PEnumeratedValue EnumeratedValue_SoloExample = (PEnumeratedValue) nodeList3.get(0);
        LinkedList l = (LinkedList) nodeList1.get(0);
        // With a non-null value the result is a fresh list and l's elements are copied in by
        // addAll. With a null value l itself is returned, so the result shares l. If both are null
        // the result holds null.
        if(EnumeratedValue_SoloExample != null)  {
            {
                if(EnumeratedValues_ExamplesList == null)  {
                EnumeratedValues_ExamplesList = new LinkedList();
}
                EnumeratedValues_ExamplesList.add(EnumeratedValue_SoloExample);

            }
        }
        if(l != null)  {
            {
                if(EnumeratedValues_ExamplesList == null)  {
                EnumeratedValues_ExamplesList = l;
                }
                else  {
                EnumeratedValues_ExamplesList.addAll(l);
                }

            }
        }

        nodeList4.add(EnumeratedValues_ExamplesList);

        return nodeList4;
    }

    /**
     * A single identifier is popped, so the boundary checks assign its own span again.
     */
    ArrayList buildEnumeratedValue()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = new ArrayList();
        TTkIdentifier iname = (TTkIdentifier) nodeList1.get(0);
        PEnumeratedValue EnumeratedValue_enumtype = new AEnumeratedValue(iname);
        ((AEnumeratedValue)EnumeratedValue_enumtype).setPos(iname.getPos());
        ((AEnumeratedValue)EnumeratedValue_enumtype).setLine(iname.getLine());
        ((AEnumeratedValue)EnumeratedValue_enumtype).setPosEnd(iname.getPosEnd());
        ((AEnumeratedValue)EnumeratedValue_enumtype).setLineEnd(iname.getLineEnd());
        
        if(!(nodeList1.get(0) instanceof LinkedList)) {
            EnumeratedValue_enumtype.setPos(((TextNode)nodeList1.get(0)).getPos());
            EnumeratedValue_enumtype.setLine(((TextNode)nodeList1.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            EnumeratedValue_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            EnumeratedValue_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList2.add(EnumeratedValue_enumtype);

        return nodeList2;
    }

    /**
     * Four elements are popped. nodeList2 is the subrange and nodeList3 is discarded. The span
     * runs from nodeList4 to nodeList1, so it is wider than the subrange's own span.
     */
    ArrayList buildIntSubrangeSpecInit()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        topNodes();
        ArrayList nodeList4 = topNodes();
        ArrayList nodeList5 = new ArrayList();
        PSubrange Subrange_enumtype = (PSubrange) nodeList2.get(0);
        PSubrangeSpecInit SubrangeSpecInit_specific = new AIntSubrangeSpecInit(Subrange_enumtype);
        ((AIntSubrangeSpecInit)SubrangeSpecInit_specific).setPos(Subrange_enumtype.getPos());
        ((AIntSubrangeSpecInit)SubrangeSpecInit_specific).setLine(Subrange_enumtype.getLine());
        ((AIntSubrangeSpecInit)SubrangeSpecInit_specific).setPosEnd(Subrange_enumtype.getPosEnd());
        ((AIntSubrangeSpecInit)SubrangeSpecInit_specific).setLineEnd(Subrange_enumtype.getLineEnd());
        
        if(!(nodeList4.get(0) instanceof LinkedList)) {
            SubrangeSpecInit_specific.setPos(((TextNode)nodeList4.get(0)).getPos());
            SubrangeSpecInit_specific.setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            SubrangeSpecInit_specific.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            SubrangeSpecInit_specific.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList5.add(SubrangeSpecInit_specific);

        return nodeList5;
    }

    /**
     * Same shape as buildIntSubrangeSpecInit; only the node class differs.
     */
    ArrayList buildSintSubrangeSpecInit()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        topNodes();
        ArrayList nodeList4 = topNodes();
        ArrayList nodeList5 = new ArrayList();
        PSubrange Subrange_enumtype = (PSubrange) nodeList2.get(0);
        PSubrangeSpecInit SubrangeSpecInit_specific = new ASintSubrangeSpecInit(Subrange_enumtype);
        ((ASintSubrangeSpecInit)SubrangeSpecInit_specific).setPos(Subrange_enumtype.getPos());
        ((ASintSubrangeSpecInit)SubrangeSpecInit_specific).setLine(Subrange_enumtype.getLine());
        ((ASintSubrangeSpecInit)SubrangeSpecInit_specific).setPosEnd(Subrange_enumtype.getPosEnd());
        ((ASintSubrangeSpecInit)SubrangeSpecInit_specific).setLineEnd(Subrange_enumtype.getLineEnd());
        
        if(!(nodeList4.get(0) instanceof LinkedList)) {
            SubrangeSpecInit_specific.setPos(((TextNode)nodeList4.get(0)).getPos());
            SubrangeSpecInit_specific.setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            SubrangeSpecInit_specific.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            SubrangeSpecInit_specific.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList5.add(SubrangeSpecInit_specific);

        return nodeList5;
    }

    /**
     * Same shape as buildIntSubrangeSpecInit; only the node class differs.
     */
    ArrayList buildDintSubrangeSpecInit()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        topNodes();
        ArrayList nodeList4 = topNodes();
        ArrayList nodeList5 = new ArrayList();
        PSubrange Subrange_enumtype = (PSubrange) nodeList2.get(0);
        PSubrangeSpecInit SubrangeSpecInit_specific = new ADintSubrangeSpecInit(Subrange_enumtype);
        ((ADintSubrangeSpecInit)SubrangeSpecInit_specific).setPos(Subrange_enumtype.getPos());
        ((ADintSubrangeSpecInit)SubrangeSpecInit_specific).setLine(Subrange_enumtype.getLine());
        ((ADintSubrangeSpecInit)SubrangeSpecInit_specific).setPosEnd(Subrange_enumtype.getPosEnd());
        ((ADintSubrangeSpecInit)SubrangeSpecInit_specific).setLineEnd(Subrange_enumtype.getLineEnd());
        
        if(!(nodeList4.get(0) instanceof LinkedList)) {
            SubrangeSpecInit_specific.setPos(((TextNode)nodeList4.get(0)).getPos());
            SubrangeSpecInit_specific.setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            SubrangeSpecInit_specific.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            SubrangeSpecInit_specific.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList5.add(SubrangeSpecInit_specific);

        return nodeList5;
    }



}
