package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each build method reads its input through successive topNodes() calls and returns a new list
 * holding exactly one array init element. The call order fixes each list's role, so reordering the
 * calls feeds the wrong list into a cast.
 */
public class Parser {

    /** Builds a repeated array init element holding a qualified hex integer constant. */
    ArrayList buildHexArrayInit() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList hexNumberTokens;
        ArrayList numberOfElements;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        TTkQualifiedHexInteger _HexIntegerElementValue;
        AHexNumericLiteral _HexNumericLiteral;
        ANumericConstant _NumericConstant;

        // The first list supplies the end position, the second the hex token, the third is
        // discarded and the fourth holds the element count.
        nodeList = topNodes();
                hexNumberTokens = topNodes();
                topNodes();
                numberOfElements = topNodes();

                // Only entry 0 of each list is read. An empty list throws
                // IndexOutOfBoundsException, and a token of another type fails the cast with
                // ClassCastException.
                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                _HexIntegerElementValue = (TTkQualifiedHexInteger) hexNumberTokens.get(0);

                // The hex token is the only filled slot; the other two stay null.
                _HexNumericLiteral = new AHexNumericLiteral(_HexIntegerElementValue, null, null);
                // Each wrapper copies its span from the node it wraps. The inner node must have
                // its positions set before the outer one reads them, or the outer span is copied
                // unset.
                _HexNumericLiteral.setPos(_HexIntegerElementValue.getPos());
                _HexNumericLiteral.setLine(_HexIntegerElementValue.getLine());
                _HexNumericLiteral.setPosEnd(_HexIntegerElementValue.getPosEnd());
                _HexNumericLiteral.setLineEnd(_HexIntegerElementValue.getLineEnd());

                _NumericConstant = new ANumericConstant(_HexNumericLiteral);
                _NumericConstant.setPos(_HexNumericLiteral.getPos());
                _NumericConstant.setLine(_HexNumericLiteral.getLine());
                _NumericConstant.setPosEnd(_HexNumericLiteral.getPosEnd());
                _NumericConstant.setLineEnd(_HexNumericLiteral.getLineEnd());

                // The element starts at the count token and, for now, ends where the constant
                // ends. For example, a count at line 5 and a constant ending at line 5 give a
                // one-line span.
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _NumericConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_NumericConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_NumericConstant.getLineEnd());

                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end is widened to the first node of the first list unless that node is a
                // LinkedList. In that case the end set just above is kept. Any other non-TextNode
                // entry fails the cast.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                // The result always holds exactly one element.
                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds a repeated array init element holding an unqualified real constant. */
    ArrayList buildRealArrayInit() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList realNumberPpTokens;
        ArrayList numberOfElements;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        TTkRealLiteral _RealPpTokenElementValue;
        ANoqualRealPpToken _RealPpToken;
        ARealNumericLiteral _RealNumericLiteral;
        ANumericConstant _NumericConstant;

        // These calls use the same order as in buildHexArrayInit: end node, real token, one
        // discarded list, then the count.
        nodeList = topNodes();
                realNumberPpTokens = topNodes();
                topNodes();
                numberOfElements = topNodes();

                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                _RealPpTokenElementValue = (TTkRealLiteral)realNumberPpTokens.get(0);
                
                // The unqualified real token is wrapped three times: ANoqualRealPpToken, then
                // ARealNumericLiteral, then ANumericConstant. Each layer gets the same span as the
                // token.
                _RealPpToken = new ANoqualRealPpToken(_RealPpTokenElementValue);
                _RealPpToken.setPos(((TTkRealLiteral) _RealPpTokenElementValue).getPos());
                _RealPpToken.setLine(((TTkRealLiteral) _RealPpTokenElementValue).getLine());
                _RealPpToken.setPosEnd(((TTkRealLiteral) _RealPpTokenElementValue).getPosEnd());
                _RealPpToken.setLineEnd(((TTkRealLiteral) _RealPpTokenElementValue).getLineEnd());
                
                // Only the pp token slot is filled; the five other slots stay null, including the
                // one that takes the minus in buildNegativeRealArrayInit.
                _RealNumericLiteral = new ARealNumericLiteral(_RealPpToken, null, null, null, null, null);
                _RealNumericLiteral.setPos(_RealPpToken.getPos());
                _RealNumericLiteral.setLine(_RealPpToken.getLine());
                _RealNumericLiteral.setPosEnd(_RealPpToken.getPosEnd());
                _RealNumericLiteral.setLineEnd(_RealPpToken.getLineEnd());
                
                _NumericConstant = new ANumericConstant(_RealNumericLiteral);
                _NumericConstant.setPos(_RealNumericLiteral.getPos());
                _NumericConstant.setLine(_RealNumericLiteral.getLine());
                _NumericConstant.setPosEnd(_RealNumericLiteral.getPosEnd());
                _NumericConstant.setLineEnd(_RealNumericLiteral.getLineEnd());
                
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _NumericConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_NumericConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_NumericConstant.getLineEnd());
                    
                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end rule matches buildHexArrayInit: a LinkedList in the first list keeps the
                // constant's end.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds a repeated array init element holding a qualified real constant. */
    ArrayList buildQualRealArrayInit() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList realNumberPpTokens;
        ArrayList numberOfElements;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        TTkRealQualifiedLiteral _RealPpTokenElementValue;
        AQualRealPpToken _RealPpToken;
        ARealNumericLiteral _RealNumericLiteral;
        ANumericConstant _NumericConstant;

        nodeList = topNodes();
                // The layout matches buildRealArrayInit, but the value list must hold a
                // TTkRealQualifiedLiteral.
                realNumberPpTokens = topNodes();
                topNodes();
                numberOfElements = topNodes();

                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                // A token of any other type fails this cast with ClassCastException.
                _RealPpTokenElementValue = (TTkRealQualifiedLiteral)realNumberPpTokens.get(0);
                
                // AQualRealPpToken takes the place of ANoqualRealPpToken. The numeric literal and
                // constant layers above it are built the same way.
                _RealPpToken = new AQualRealPpToken(_RealPpTokenElementValue);
                _RealPpToken.setPos(((TTkRealQualifiedLiteral) _RealPpTokenElementValue).getPos());
                _RealPpToken.setLine(((TTkRealQualifiedLiteral) _RealPpTokenElementValue).getLine());
                _RealPpToken.setPosEnd(((TTkRealQualifiedLiteral) _RealPpTokenElementValue).getPosEnd());
                _RealPpToken.setLineEnd(((TTkRealQualifiedLiteral) _RealPpTokenElementValue).getLineEnd());
                
                _RealNumericLiteral = new ARealNumericLiteral(_RealPpToken, null, null, null, null, null);
                _RealNumericLiteral.setPos(_RealPpToken.getPos());
                _RealNumericLiteral.setLine(_RealPpToken.getLine());
                _RealNumericLiteral.setPosEnd(_RealPpToken.getPosEnd());
                _RealNumericLiteral.setLineEnd(_RealPpToken.getLineEnd());
                
                _NumericConstant = new ANumericConstant(_RealNumericLiteral);
                _NumericConstant.setPos(_RealNumericLiteral.getPos());
                _NumericConstant.setLine(_RealNumericLiteral.getLine());
                _NumericConstant.setPosEnd(_RealNumericLiteral.getPosEnd());
                _NumericConstant.setLineEnd(_RealNumericLiteral.getLineEnd());
                
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _NumericConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_NumericConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_NumericConstant.getLineEnd());
                    
                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end rule matches buildHexArrayInit.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds a repeated unqualified real constant element; one more node is skipped than in buildRealArrayInit. */
    ArrayList buildRealArrayInitOffset() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList realNumberPpTokens;
        ArrayList numberOfElements;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        TTkRealLiteral _RealPpTokenElementValue;
        ANoqualRealPpToken _RealPpToken;
        ARealNumericLiteral _RealNumericLiteral;
        ANumericConstant _NumericConstant;

        // Two lists are discarded here instead of one, so the count comes from the fifth call.
        // Making this match buildRealArrayInit would shift the count onto a discarded list.
        nodeList = topNodes();
                realNumberPpTokens = topNodes();
                topNodes();
                topNodes();
                numberOfElements = topNodes();

                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                // Apart from the extra discarded list, the tree is identical to the one built by
                // buildRealArrayInit.
                _RealPpTokenElementValue = (TTkRealLiteral)realNumberPpTokens.get(0);
                
                _RealPpToken = new ANoqualRealPpToken(_RealPpTokenElementValue);
                _RealPpToken.setPos(((TTkRealLiteral) _RealPpTokenElementValue).getPos());
                _RealPpToken.setLine(((TTkRealLiteral) _RealPpTokenElementValue).getLine());
                _RealPpToken.setPosEnd(((TTkRealLiteral) _RealPpTokenElementValue).getPosEnd());
                _RealPpToken.setLineEnd(((TTkRealLiteral) _RealPpTokenElementValue).getLineEnd());
                
                _RealNumericLiteral = new ARealNumericLiteral(_RealPpToken, null, null, null, null, null);
                _RealNumericLiteral.setPos(_RealPpToken.getPos());
                _RealNumericLiteral.setLine(_RealPpToken.getLine());
                _RealNumericLiteral.setPosEnd(_RealPpToken.getPosEnd());
                _RealNumericLiteral.setLineEnd(_RealPpToken.getLineEnd());
                
                _NumericConstant = new ANumericConstant(_RealNumericLiteral);
                _NumericConstant.setPos(_RealNumericLiteral.getPos());
                _NumericConstant.setLine(_RealNumericLiteral.getLine());
                _NumericConstant.setPosEnd(_RealNumericLiteral.getPosEnd());
                _NumericConstant.setLineEnd(_RealNumericLiteral.getLineEnd());
                
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _NumericConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_NumericConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_NumericConstant.getLineEnd());
                    
                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end rule matches buildHexArrayInit.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds a repeated array init element holding a negative unqualified real constant. */
    ArrayList buildNegativeRealArrayInit() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList minus;
        ArrayList realNumberPpTokens;
        ArrayList numberOfElements;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        TTkRealLiteral _RealPpTokenElementValue;
        ANoqualRealPpToken _RealPpToken;
        ARealNumericLiteral _RealNumericLiteral;
        ANumericConstant _NumericConstant;
        TTkMinus _Minus;
        
        // In this order the minus list sits between the real token list and the discarded list;
        // the count still comes last.
        nodeList = topNodes();
                realNumberPpTokens = topNodes();
                minus = topNodes();              
                topNodes();
                numberOfElements = topNodes();

                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                _RealPpTokenElementValue = (TTkRealLiteral)realNumberPpTokens.get(0);
                
                // The pp token's span covers only the real token, not the minus sign.
                _RealPpToken = new ANoqualRealPpToken(_RealPpTokenElementValue);
                _RealPpToken.setPos(((TTkRealLiteral) _RealPpTokenElementValue).getPos());
                _RealPpToken.setLine(((TTkRealLiteral) _RealPpTokenElementValue).getLine());
                _RealPpToken.setPosEnd(((TTkRealLiteral) _RealPpTokenElementValue).getPosEnd());
                _RealPpToken.setLineEnd(((TTkRealLiteral) _RealPpTokenElementValue).getLineEnd());
                
                // The minus list must start with a TTkMinus, otherwise this cast throws.
                _Minus = (TTkMinus) minus.get(0);

                // The minus token goes into the third slot, which buildRealArrayInit leaves null.
                // The literal's span is still copied from the real token alone.
                _RealNumericLiteral = new ARealNumericLiteral(_RealPpToken, null, _Minus, null, null, null);
                _RealNumericLiteral.setPos(_RealPpToken.getPos());
                _RealNumericLiteral.setLine(_RealPpToken.getLine());
                _RealNumericLiteral.setPosEnd(_RealPpToken.getPosEnd());
                _RealNumericLiteral.setLineEnd(_RealPpToken.getLineEnd());
                
                _NumericConstant = new ANumericConstant(_RealNumericLiteral);
                _NumericConstant.setPos(_RealNumericLiteral.getPos());
                _NumericConstant.setLine(_RealNumericLiteral.getLine());
                _NumericConstant.setPosEnd(_RealNumericLiteral.getPosEnd());
                _NumericConstant.setLineEnd(_RealNumericLiteral.getLineEnd());
                
                // The literal and constant spans leave out the minus sign. This element's span
                // starts at the count token, so it still covers the sign.
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _NumericConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_NumericConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_NumericConstant.getLineEnd());
                    
                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end rule matches buildHexArrayInit.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds a repeated array init element holding a fixed qualified literal constant. */
    ArrayList buildFixedArrayInit() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList fixedNumberPpTokens;
        ArrayList numberOfElements;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        TTkFixedQualifiedLiteral _FixedNumberPpTokenElementValue;
        AFixedNumericLiteral _FixedNumberPpToken;
        ANumericConstant _NumericConstant;

        // The order is end node, fixed literal, one discarded list, then the count.
        nodeList = topNodes();
                fixedNumberPpTokens = topNodes();
                topNodes();
                numberOfElements = topNodes();

                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                _FixedNumberPpTokenElementValue = (TTkFixedQualifiedLiteral)fixedNumberPpTokens.get(0);
                
                // AFixedNumericLiteral is built directly on the token, with no separate pp token
                // layer. Its four other slots stay null.
                _FixedNumberPpToken = new AFixedNumericLiteral(_FixedNumberPpTokenElementValue, null, null, null, null);
                _FixedNumberPpToken.setPos(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getPos());
                _FixedNumberPpToken.setLine(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getLine());
                _FixedNumberPpToken.setPosEnd(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getPosEnd());
                _FixedNumberPpToken.setLineEnd(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getLineEnd());
                
                // ANumericConstant wraps the fixed literal directly and takes its span.
                _NumericConstant = new ANumericConstant(_FixedNumberPpToken);
                _NumericConstant.setPos(_FixedNumberPpToken.getPos());
                _NumericConstant.setLine(_FixedNumberPpToken.getLine());
                _NumericConstant.setPosEnd(_FixedNumberPpToken.getPosEnd());
                _NumericConstant.setLineEnd(_FixedNumberPpToken.getLineEnd());
                
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _NumericConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_NumericConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_NumericConstant.getLineEnd());
                    
                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end rule matches buildHexArrayInit.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds a repeated array init element holding a negative fixed qualified literal constant. */
    ArrayList buildNegativeFixedArrayInit() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList fixedNumberPpTokens;
        ArrayList numberOfElements;
        ArrayList minus;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        TTkMinus _MinusElementValue;
        TTkFixedQualifiedLiteral _FixedNumberPpTokenElementValue;
        AFixedNumericLiteral _FixedNumberPpToken;
        ANumericConstant _NumericConstant;

        // The minus list sits third, between the fixed literal list and the discarded list; the
        // count comes from the fifth call.
        nodeList = topNodes();
                fixedNumberPpTokens = topNodes();
                minus = topNodes();
                topNodes();
                numberOfElements = topNodes();

                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                _FixedNumberPpTokenElementValue = (TTkFixedQualifiedLiteral)fixedNumberPpTokens.get(0);
                // The minus list must start with a TTkMinus, otherwise this cast throws.
                _MinusElementValue = (TTkMinus)minus.get(0);
                
                // The minus goes into the third slot, which buildFixedArrayInit leaves null. The
                // span is still copied from the fixed literal token alone, so it leaves out the
                // sign.
                _FixedNumberPpToken = new AFixedNumericLiteral(_FixedNumberPpTokenElementValue, null, _MinusElementValue, null, null);
                _FixedNumberPpToken.setPos(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getPos());
                _FixedNumberPpToken.setLine(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getLine());
                _FixedNumberPpToken.setPosEnd(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getPosEnd());
                _FixedNumberPpToken.setLineEnd(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getLineEnd());
                
                _NumericConstant = new ANumericConstant(_FixedNumberPpToken);
                _NumericConstant.setPos(_FixedNumberPpToken.getPos());
                _NumericConstant.setLine(_FixedNumberPpToken.getLine());
                _NumericConstant.setPosEnd(_FixedNumberPpToken.getPosEnd());
                _NumericConstant.setLineEnd(_FixedNumberPpToken.getLineEnd());
                
                // The element span starts at the count token, so it covers the minus sign even
                // though the constant's span does not.
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _NumericConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_NumericConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_NumericConstant.getLineEnd());
                    
                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end rule matches buildHexArrayInit.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds a repeated array init element holding a time constant. */
    ArrayList buildTimeArrayInit() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList timeLiterals;
        ArrayList numberOfElements;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        PTimeLiteral _Literal;
        ATimeConstant _TimeConstant;

        // The layout matches buildHexArrayInit, but the value list must hold a PTimeLiteral node
        // instead of a token.
        nodeList = topNodes();
                timeLiterals = topNodes();
                topNodes();
                numberOfElements = topNodes();

                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                // A node of any other type fails this cast with ClassCastException.
                _Literal = (PTimeLiteral)timeLiterals.get(0);
                
                // There is no numeric wrapper here; ATimeConstant wraps the literal directly and
                // becomes the element's value.
                _TimeConstant = new ATimeConstant(_Literal);
                _TimeConstant.setPos(_Literal.getPos());
                _TimeConstant.setLine(_Literal.getLine());
                _TimeConstant.setPosEnd(_Literal.getPosEnd());
                _TimeConstant.setLineEnd(_Literal.getLineEnd());
                
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _TimeConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_TimeConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_TimeConstant.getLineEnd());
                    
                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end rule matches buildHexArrayInit.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds an array init element that only carries its element count. */
    ArrayList buildPlainArrayInit() {
        ArrayList liste;
        // Only three lists are read: the end node, one discarded list, then the count. There is no
        // value list.
        ArrayList nodeList = topNodes();
        topNodes();
        ArrayList pldValue = topNodes();
        PArrayInitElemValue _InitElementValue;
        TTkInteger _elementValue;

        // The count token is the element's only content.
        _elementValue = (TTkInteger) pldValue.get(0);
        // The value slot stays null, so this element carries a count and nothing else.
        _InitElementValue = new AArrayInitElemValue(_elementValue, null);
        // The span starts as the count token's own span.
        _InitElementValue.setPos(_elementValue.getPos());
        _InitElementValue.setLine(_elementValue.getLine());
        _InitElementValue.setPosEnd(_elementValue.getPosEnd());
        _InitElementValue.setLineEnd(_elementValue.getLineEnd());
        if (!(pldValue.get(0) instanceof LinkedList)) {
            _InitElementValue.setPos(((TextNode) pldValue.get(0)).getPos());
            _InitElementValue.setLine(((TextNode) pldValue.get(0)).getLine());
        }
        // Unless the first list starts with a LinkedList, the end is widened to its first node.
        // Otherwise the element ends where the count token ends.
        if (!(nodeList.get(0) instanceof LinkedList)) {
            _InitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
            _InitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
        }

        // The result always holds exactly one element.
        liste = new ArrayList();
        liste.add(_InitElementValue);
        return liste;
    }

    /** Builds an array init element referring to an enumerated value by identifier. */
    ArrayList buildEnumArrayInit() {
        ArrayList liste;
        // Only one list is read. The identifier supplies both the value and the whole span, and no
        // count is taken.
        ArrayList pldValue = topNodes();
        PArrayInitElemValue _InitElementValue = null;

        TTkIdentifier _Identifier;
        AEnumeratedValueRef _enumeratedValueRef;

        // The list must start with a TTkIdentifier, otherwise this cast throws.
        _Identifier = (TTkIdentifier) pldValue.get(0);
        // The first slot stays null; only the identifier is given.
        _enumeratedValueRef = new AEnumeratedValueRef(null, _Identifier);
        _enumeratedValueRef.setPos(_Identifier.getPos());
        _enumeratedValueRef.setLine(_Identifier.getLine());
        _enumeratedValueRef.setPosEnd(_Identifier.getPosEnd());
        _enumeratedValueRef.setLineEnd(_Identifier.getLineEnd());

        // The first slot stays null, so this element has no count.
        _InitElementValue = new AEnumArrayInitElemValue(null, _enumeratedValueRef);
        
        // The element's span equals the identifier's span.
        _InitElementValue.setPos(_enumeratedValueRef.getPos());
        _InitElementValue.setLine(_enumeratedValueRef.getLine());
        _InitElementValue.setPosEnd(_enumeratedValueRef.getPosEnd());
        _InitElementValue.setLineEnd(_enumeratedValueRef.getLineEnd());

        // This block and the next one re-read the same identifier that set the span above, so the
        // resulting positions are unchanged.
        if (!(pldValue.get(0) instanceof LinkedList)) {
            _InitElementValue.setPos(((TextNode) pldValue.get(0)).getPos());
            _InitElementValue.setLine(((TextNode) pldValue.get(0)).getLine());
        }

        if (!(pldValue.get(0) instanceof LinkedList)) {
            _InitElementValue.setPosEnd(((TextNode) pldValue.get(0)).getPosEnd());
            _InitElementValue.setLineEnd(((TextNode) pldValue.get(0)).getLineEnd());
        }

        // The result always holds exactly one element.
        liste = new ArrayList();
        liste.add(_InitElementValue);
        return liste;
    } /* buildEnumArrayInit() */

}
