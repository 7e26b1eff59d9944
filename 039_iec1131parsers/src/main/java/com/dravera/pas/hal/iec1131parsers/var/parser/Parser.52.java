package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduce actions of the parser. Each one pops the symbols of one grammar rule through
 * currentStack() and returns a one-element ArrayList holding the node or list it built. A slot
 * holding a LinkedList is a list, not a TextNode, so the position copying skips it.
 */
public class Parser
{

    /* Build Methods */

    ArrayList buildSubscripts()
    {
        // Builds subscripts from opening token, expression list and closing token. The span is
        // first taken from the first and last expressions. It is then widened to the two tokens
        // when those slots hold single nodes, so the brackets and not the inner expressions mark
        // the bounds.
        ArrayList result = new ArrayList();
        // Symbols come off the stack last-first: closing token, then list, then opening token.
        // Reordering these calls would put the wrong symbol in each slot.
        ArrayList s58 = (ArrayList) currentStack(); // closing token
        ArrayList s57 = (ArrayList) currentStack(); //  exprlist_1
        ArrayList s56 = (ArrayList) currentStack(); // opening token

        LinkedList exprlist = null;

        // exprlist refers to the child's list itself, so changes made to one are seen through the
        // other.
        LinkedList s01 = (LinkedList) s57.get(0);

        if (s01 != null) {
            if (exprlist == null) {
                exprlist = s01;
            } else {
                exprlist.addAll(s01);
            }
        }

        // exprlist is null when the child slot held null. The span checks below guard against
        // that, but the null list is still handed to the constructor.
        PSubscripts nsubscripts = new ASubscripts(exprlist);

        // An empty or null list sets no span here, and only the tokens below can set it.
        if (exprlist != null && exprlist.size() > 0) {
            ((ASubscripts) nsubscripts).setPos((((TextNode) exprlist.get(0)).getPos())); // set position
            ((ASubscripts) nsubscripts).setLine((((TextNode) exprlist.get(0)).getLine())); // set line
        }

        if (exprlist != null && exprlist.size() > 0) {
            ((ASubscripts) nsubscripts).setPosEnd(((TextNode) exprlist.get(exprlist.size() - 1)).getPosEnd()); // set position
            ((ASubscripts) nsubscripts).setLineEnd((((TextNode) exprlist.get(exprlist.size() - 1)).getLineEnd())); // set line
        }

        // This runs after the list span on purpose, so the token span overrides it.
        if (!(s56.get(0) instanceof LinkedList)) {
            nsubscripts.setPos((((TextNode) s56.get(0)).getPos())); // set position
            nsubscripts.setLine((((TextNode) s56.get(0)).getLine())); // set line
        }

        if (!(s58.get(0) instanceof LinkedList)) {
            nsubscripts.setPosEnd(((TextNode) s58.get(0)).getPosEnd()); // set position
            nsubscripts.setLineEnd((((TextNode) s58.get(0)).getLineEnd())); // set line
        }

        result.add(nsubscripts);

        return result;
    }

    ArrayList buildExpressionListOne()
    {
        // Starts a comma list with its last expression. A null expression yields a null list
        // rather than an empty one, which is why the list builders test for null instead of size.
        ArrayList result = new ArrayList();
        ArrayList s38 = (ArrayList) currentStack(); // expression

        LinkedList exprlist = null;

        PExpression s01 = (PExpression) s38.get(0);

        if (s01 != null) {
            // check if exprlist was created already
            if (exprlist == null) {
                exprlist = new LinkedList();
            }
            exprlist.add(s01);
        }

        result.add(exprlist);

        return result;
    }

    ArrayList buildExpressionListPair()
    {
        // The list is built right-recursively by prepending the expression to the list for the
        // rest. For "a, b, c" the reductions give [c], then [b, c], then [a, b, c], which keeps
        // source order.
        ArrayList result = new ArrayList();
        ArrayList s57 = (ArrayList) currentStack(); //  exprlist_1
        // The comma is popped only to keep the stack aligned. It adds nothing to the list.
        ArrayList s56 = (ArrayList) currentStack(); // Comma
        ArrayList s55 = (ArrayList) currentStack(); // expression

        LinkedList exprlist = null;

        PExpression s01 = (PExpression) s55.get(0);
        LinkedList s12 = (LinkedList) s57.get(0);

        // The expression is added before addAll so that it lands at the head.
        if (s01 != null) {
            // check if exprlist was created already
            if (exprlist == null) {
                exprlist = new LinkedList();
            }
            exprlist.add(s01);
        }

        // With a null expression the tail list itself becomes the result, not a copy of it.
        if (s12 != null) {
            // check if exprlist was created already
            if (exprlist == null) {
                exprlist = s12;
            } else {
                exprlist.addAll(s12);
            }
        }

        result.add(exprlist);

        return result;
    }

    ArrayList makeIdentifierSubReference()
    {
        // Handles an identifier followed by a struct element. The identifier is wrapped in a plain
        // AVariableReference with null struct element and null subscripts, and that reference
        // becomes the base of the ASubVariableReference.
        ArrayList result = new ArrayList();
        ArrayList s55 = (ArrayList) currentStack(); // structelemref
        ArrayList s54 = (ArrayList) currentStack(); // separator
        ArrayList s53 = (ArrayList) currentStack(); // Identifier

        TTkIdentifier s01 = (TTkIdentifier) s53.get(0); // Identifier

        // This inner reference spans the identifier alone.
        AVariableReference nnodename = new AVariableReference(s01, null, null);

        ((AVariableReference) nnodename).setPos((s01.getPos())); // set position
        ((AVariableReference) nnodename).setLine((s01.getLine())); // set line

        ((AVariableReference) nnodename).setPosEnd((s01.getPosEnd())); // set position
        ((AVariableReference) nnodename).setLineEnd((s01.getLineEnd())); // set line

        PStructElemRef s12 = (PStructElemRef) s55.get(0); // structelemref

        // The span starts as the identifier's and is widened below to the end of the struct
        // element.
        PVariableReference nvariableref = new ASubVariableReference(nnodename, s12, null);

        ((ASubVariableReference) nvariableref).setPos(nnodename.getPos()); // set position
        ((ASubVariableReference) nvariableref).setLine(nnodename.getLine()); // set line

        ((ASubVariableReference) nvariableref).setPosEnd(nnodename.getPosEnd()); // set position
        ((ASubVariableReference) nvariableref).setLineEnd(nnodename.getLineEnd()); // set line

        // check if Identifier was found
        if (!(s53.get(0) instanceof LinkedList)) {
            nvariableref.setPos(((TextNode) s53.get(0)).getPos()); // set position
            nvariableref.setLine(((TextNode) s53.get(0)).getLine()); // set line
        }

        // check if structelemref was found
        if (!(s55.get(0) instanceof LinkedList)) {
            nvariableref.setPosEnd(((TextNode) s55.get(0)).getPosEnd()); // set position
            nvariableref.setLineEnd(((TextNode) s55.get(0)).getLineEnd()); // set line
        }

        result.add(nvariableref);

        return result;
    }

    ArrayList makeSubVariableReference()
    {
        // Chains struct access left-recursively, so "a.b.c" becomes Sub(Sub(a, b), c). Each level
        // spans from the start of its base to the end of its own element.
        ArrayList result = new ArrayList();
        ArrayList s53 = (ArrayList) currentStack(); // structelemref
        ArrayList s52 = (ArrayList) currentStack(); // separator
        ArrayList s51 = (ArrayList) currentStack(); // variable_reference

        PVariableReference s02 = (PVariableReference) s51.get(0); // variable_reference

        PStructElemRef s11 = (PStructElemRef) s53.get(0); // structelemref

        // s02 and s11 are used without a null test, so both slots must hold nodes.
        PVariableReference nvariableref = new ASubVariableReference(s02, s11, null);

        ((ASubVariableReference) nvariableref).setPos(s02.getPos()); // set position
        ((ASubVariableReference) nvariableref).setLine(s02.getLine()); // set line
        ((ASubVariableReference) nvariableref).setPosEnd(s02.getPosEnd()); // set position
        ((ASubVariableReference) nvariableref).setLineEnd(s02.getLineEnd()); // set line

        // check if variable_reference was found
        if (!(s51.get(0) instanceof LinkedList)) {
            nvariableref.setPos(((TextNode) s51.get(0)).getPos()); // set position
            nvariableref.setLine(((TextNode) s51.get(0)).getLine()); // set line
        }

        // check if structelemref was found
        if (!(s53.get(0) instanceof LinkedList)) {
            nvariableref.setPosEnd(((TextNode) s53.get(0)).getPosEnd()); // set position
            nvariableref.setLineEnd(((TextNode) s53.get(0)).getLineEnd()); // set line
        }

        result.add(nvariableref);

        return result;
    }

    ArrayList passParenExpression()
    {
        // Passes the popped expression up as the same node object. No wrapper is made, so the span
        // stays the expression's own.
        ArrayList result = new ArrayList();
        ArrayList s51 = (ArrayList) currentStack(); // expression

        PExpression s01 = (PExpression) s51.get(0);

        // check if expression was found
        if (!(s51.get(0) instanceof LinkedList)) {
            s01.setPos(((TextNode) s51.get(0)).getPos()); // set position
            s01.setLine(((TextNode) s51.get(0)).getLine()); // set line
        }
        // check if expression was found
        if (!(s51.get(0) instanceof LinkedList)) {
            s01.setPosEnd(((TextNode) s51.get(0)).getPosEnd()); // set position
            s01.setLineEnd(((TextNode) s51.get(0)).getLineEnd()); // set line
        }

        result.add(s01);

        return result;
    }

    ArrayList makeOrExpression()
    {
        // Binary rule "orexpr Or xorexpr". The left-recursive form makes Or group left: "a Or b Or
        // c" gives Or(Or(a, b), c).
        ArrayList result = new ArrayList();
        ArrayList s50 = (ArrayList) currentStack(); // xorexpr
        // The operator token is popped only to keep the stack aligned. The span comes from the
        // operands.
        ArrayList s49 = (ArrayList) currentStack(); // Or
        ArrayList s48 = (ArrayList) currentStack(); // orexpr

        // The left operand is the slot popped last.
        PExpression s01 = (PExpression) s48.get(0);
        PExpression s12 = (PExpression) s50.get(0);

        // Both operands are dereferenced directly, so neither slot may hold null.
        PExpression nor = new AOrExpression(s01, s12);

        ((AOrExpression) nor).setPos(s01.getPos()); // set position
        ((AOrExpression) nor).setLine(s01.getLine()); // set line
        ((AOrExpression) nor).setPosEnd(s12.getPosEnd()); // set position
        ((AOrExpression) nor).setLineEnd(s12.getLineEnd()); // set line

        // check if orexpr was found
        if (!(s48.get(0) instanceof LinkedList)) {
            nor.setPos(((TextNode) s48.get(0)).getPos()); // set position
            nor.setLine(((TextNode) s48.get(0)).getLine()); // set line
        }
        // check if xorexpr was found
        if (!(s50.get(0) instanceof LinkedList)) {
            nor.setPosEnd(((TextNode) s50.get(0)).getPosEnd()); // set position
            nor.setLineEnd(((TextNode) s50.get(0)).getLineEnd()); // set line
        }

        result.add(nor);

        return result;
    }

    ArrayList passTermExpression()
    {
        // Same pass-through as the other pass methods: the node moves up one grammar level
        // unchanged.
        ArrayList result = new ArrayList();
        ArrayList s47 = (ArrayList) currentStack(); // factorexpr

        PExpression s01 = (PExpression) s47.get(0);

        // check if factorexpr was found
        if (!(s47.get(0) instanceof LinkedList)) {
            s01.setPos(((TextNode) s47.get(0)).getPos()); // set position
            s01.setLine(((TextNode) s47.get(0)).getLine()); // set line
        }
        // check if factorexpr was found
        if (!(s47.get(0) instanceof LinkedList)) {
            s01.setPosEnd(((TextNode) s47.get(0)).getPosEnd()); // set position
            s01.setLineEnd(((TextNode) s47.get(0)).getLineEnd()); // set line
        }

        result.add(s01);

        return result;
    }

    ArrayList makeXorExpression()
    {
        // "xorexpr Xor andexpr", left-recursive like Or: "a Xor b Xor c" gives Xor(Xor(a, b), c).
        ArrayList result = new ArrayList();
        ArrayList s46 = (ArrayList) currentStack(); // andexpr
        ArrayList s45 = (ArrayList) currentStack(); // Xor
        ArrayList s44 = (ArrayList) currentStack(); // xorexpr

        // The left operand comes from the slot popped last and the right one from the slot popped
        // first.
        PExpression s01 = (PExpression) s44.get(0);
        PExpression s12 = (PExpression) s46.get(0);

        PExpression nxor = new AXorExpression(s01, s12);

        ((AXorExpression) nxor).setPos(s01.getPos()); // set position
        ((AXorExpression) nxor).setLine(s01.getLine()); // set line
        ((AXorExpression) nxor).setPosEnd(s12.getPosEnd()); // set position
        ((AXorExpression) nxor).setLineEnd(s12.getLineEnd()); // set line

        // check if xorexpr was found
        if (!(s44.get(0) instanceof LinkedList)) {
            nxor.setPos(((TextNode) s44.get(0)).getPos()); // set position
            nxor.setLine(((TextNode) s44.get(0)).getLine()); // set line
        }
        // check if andexpr was found
        if (!(s46.get(0) instanceof LinkedList)) {
            nxor.setPosEnd(((TextNode) s46.get(0)).getPosEnd()); // set position
            nxor.setLineEnd(((TextNode) s46.get(0)).getLineEnd()); // set line
        }

        result.add(nxor);

        return result;
    }

    ArrayList passFactorExpression()
    {
        // Pass-through: returns the popped node itself with its own span.
        ArrayList result = new ArrayList();
        ArrayList s43 = (ArrayList) currentStack(); // powerexpr

        PExpression s01 = (PExpression) s43.get(0);

        // check if powerexpr was found
        if (!(s43.get(0) instanceof LinkedList)) {
            s01.setPos(((TextNode) s43.get(0)).getPos()); // set position
            s01.setLine(((TextNode) s43.get(0)).getLine()); // set line
        }
        // check if powerexpr was found
        if (!(s43.get(0) instanceof LinkedList)) {
            s01.setPosEnd(((TextNode) s43.get(0)).getPosEnd()); // set position
            s01.setLineEnd(((TextNode) s43.get(0)).getLineEnd()); // set line
        }

        result.add(s01);

        return result;
    }

    ArrayList makeAndExpression()
    {
        // "andexpr And notexpr", grouping left. The span runs from the start of the left operand
        // to the end of the right one.
        ArrayList result = new ArrayList();
        ArrayList s42 = (ArrayList) currentStack(); // notexpr
        ArrayList s41 = (ArrayList) currentStack(); // And
        ArrayList s40 = (ArrayList) currentStack(); // andexpr

        PExpression s01 = (PExpression) s40.get(0);
        PExpression s12 = (PExpression) s42.get(0);

        PExpression nand = new AAndExpression(s01, s12);

        ((AAndExpression) nand).setPos(s01.getPos()); // set position
        ((AAndExpression) nand).setLine(s01.getLine()); // set line
        ((AAndExpression) nand).setPosEnd(s12.getPosEnd()); // set position
        ((AAndExpression) nand).setLineEnd(s12.getLineEnd()); // set line

        // check if andexpr was found
        if (!(s40.get(0) instanceof LinkedList)) {
            nand.setPos(((TextNode) s40.get(0)).getPos()); // set position
            nand.setLine(((TextNode) s40.get(0)).getLine()); // set line
        }
        // check if notexpr was found
        if (!(s42.get(0) instanceof LinkedList)) {
            nand.setPosEnd(((TextNode) s42.get(0)).getPosEnd()); // set position
            nand.setLineEnd(((TextNode) s42.get(0)).getLineEnd()); // set line
        }

        result.add(nand);

        return result;
    }

    ArrayList passUnaryExpression()
    {
        // Pass-through of one node, unchanged.
        ArrayList result = new ArrayList();
        ArrayList s39 = (ArrayList) currentStack(); // eqexpr

        PExpression s01 = (PExpression) s39.get(0);

        // check if eqexpr was found
        if (!(s39.get(0) instanceof LinkedList)) {
            s01.setPos(((TextNode) s39.get(0)).getPos()); // set position
            s01.setLine(((TextNode) s39.get(0)).getLine()); // set line
        }
        // check if eqexpr was found
        if (!(s39.get(0) instanceof LinkedList)) {
            s01.setPosEnd(((TextNode) s39.get(0)).getPosEnd()); // set position
            s01.setLineEnd(((TextNode) s39.get(0)).getLineEnd()); // set line
        }

        result.add(s01);

        return result;
    }

    ArrayList makeNotEqualExpression()
    {
        // "eqexpr NotEqual relationalexpr", grouping left: "a NotEqual b NotEqual c" gives
        // NEq(NEq(a, b), c).
        ArrayList result = new ArrayList();
        ArrayList s38 = (ArrayList) currentStack(); // relationalexpr
        ArrayList s37 = (ArrayList) currentStack(); // NotEqual
        ArrayList s36 = (ArrayList) currentStack(); // eqexpr

        PExpression s01 = (PExpression) s36.get(0);
        PExpression s12 = (PExpression) s38.get(0);

        PExpression neqExpression = new ANEqExpression(s01, s12);

        ((ANEqExpression) neqExpression).setPos(s01.getPos()); // set position
        ((ANEqExpression) neqExpression).setLine(s01.getLine()); // set line
        ((ANEqExpression) neqExpression).setPosEnd(s12.getPosEnd()); // set position
        ((ANEqExpression) neqExpression).setLineEnd(s12.getLineEnd()); // set line

        // check if eqexpr was found
        if (!(s36.get(0) instanceof LinkedList)) {
            neqExpression.setPos(((TextNode) s36.get(0)).getPos()); // set position
            neqExpression.setLine(((TextNode) s36.get(0)).getLine()); // set line
        }
        // check if relationalexpr was found
        if (!(s38.get(0) instanceof LinkedList)) {
            neqExpression.setPosEnd(((TextNode) s38.get(0)).getPosEnd()); // set position
            neqExpression.setLineEnd(((TextNode) s38.get(0)).getLineEnd()); // set line
        }

        result.add(neqExpression);

        return result;
    }

    ArrayList makeEqualExpression()
    {
        // "eqexpr Equal relationalexpr". The left operand is eqexpr, so equality chains group
        // left.
        ArrayList result = new ArrayList();
        ArrayList s35 = (ArrayList) currentStack(); // relationalexpr
        ArrayList s34 = (ArrayList) currentStack(); // Equal
        ArrayList s33 = (ArrayList) currentStack(); // eqexpr

        PExpression s01 = (PExpression) s33.get(0);
        PExpression s12 = (PExpression) s35.get(0);

        PExpression eqExpression = new AEqExpression(s01, s12);

        ((AEqExpression) eqExpression).setPos(s01.getPos()); // set position
        ((AEqExpression) eqExpression).setLine(s01.getLine()); // set line
        ((AEqExpression) eqExpression).setPosEnd(s12.getPosEnd()); // set position
        ((AEqExpression) eqExpression).setLineEnd(s12.getLineEnd()); // set line

        // check if eqexpr was found
        if (!(s33.get(0) instanceof LinkedList)) {
            eqExpression.setPos(((TextNode) s33.get(0)).getPos()); // set position
            eqExpression.setLine(((TextNode) s33.get(0)).getLine()); // set line
        }
        // check if relationalexpr was found
        if (!(s35.get(0) instanceof LinkedList)) {
            eqExpression.setPosEnd(((TextNode) s35.get(0)).getPosEnd()); // set position
            eqExpression.setLineEnd(((TextNode) s35.get(0)).getLineEnd()); // set line
        }

        result.add(eqExpression);

        return result;
    }

    ArrayList passPowerExpression()
    {
        // Pass-through of one node, unchanged.
        ArrayList result = new ArrayList();
        ArrayList s32 = (ArrayList) currentStack(); // unaryexpr

        PExpression s01 = (PExpression) s32.get(0);

        // check if unaryexpr was found
        if (!(s32.get(0) instanceof LinkedList)) {
            s01.setPos(((TextNode) s32.get(0)).getPos()); // set position
            s01.setLine(((TextNode) s32.get(0)).getLine()); // set line
        }
        // check if unaryexpr was found
        if (!(s32.get(0) instanceof LinkedList)) {
            s01.setPosEnd(((TextNode) s32.get(0)).getPosEnd()); // set position
            s01.setLineEnd(((TextNode) s32.get(0)).getLineEnd()); // set line
        }

        result.add(s01);

        return result;
    }

    ArrayList makeLessThanExpression()
    {
        // "relationalexpr Less exponentialexpr", left-recursive: "a Less b Less c" gives LT(LT(a,
        // b), c).
        ArrayList result = new ArrayList();
        ArrayList s31 = (ArrayList) currentStack(); // exponentialexpr
        ArrayList s30 = (ArrayList) currentStack(); // Less
        ArrayList s29 = (ArrayList) currentStack(); // relationalexpr

        PExpression s01 = (PExpression) s29.get(0);
        PExpression s12 = (PExpression) s31.get(0);

        PExpression ltExpression = new ALTExpression(s01, s12);

        ((ALTExpression) ltExpression).setPos(s01.getPos()); // set position
        ((ALTExpression) ltExpression).setLine(s01.getLine()); // set line
        ((ALTExpression) ltExpression).setPosEnd(s12.getPosEnd()); // set position
        ((ALTExpression) ltExpression).setLineEnd(s12.getLineEnd()); // set line

        // check if relationalexpr was found
        if (!(s29.get(0) instanceof LinkedList)) {
            ltExpression.setPos(((TextNode) s29.get(0)).getPos()); // set position
            ltExpression.setLine(((TextNode) s29.get(0)).getLine()); // set line
        }
        // check if exponentialexpr was found
        if (!(s31.get(0) instanceof LinkedList)) {
            ltExpression.setPosEnd(((TextNode) s31.get(0)).getPosEnd()); // set position
            ltExpression.setLineEnd(((TextNode) s31.get(0)).getLineEnd()); // set line
        }

        result.add(ltExpression);

        return result;
    }

    ArrayList makeLessEqualExpression()
    {
        // Same shape as Less, with an ALTEExpression node. The operand order must match the pop
        // order.
        ArrayList result = new ArrayList();
        ArrayList s28 = (ArrayList) currentStack(); // exponentialexpr
        ArrayList s27 = (ArrayList) currentStack(); // LessOrEqual
        ArrayList s26 = (ArrayList) currentStack(); // relationalexpr

        PExpression s01 = (PExpression) s26.get(0);
        PExpression s12 = (PExpression) s28.get(0);

        PExpression lteExpression = new ALTEExpression(s01, s12);

        ((ALTEExpression) lteExpression).setPos(s01.getPos()); // set position
        ((ALTEExpression) lteExpression).setLine(s01.getLine()); // set line
        ((ALTEExpression) lteExpression).setPosEnd(s12.getPosEnd()); // set position
        ((ALTEExpression) lteExpression).setLineEnd(s12.getLineEnd()); // set line

        // check if relationalexpr was found
        if (!(s26.get(0) instanceof LinkedList)) {
            lteExpression.setPos(((TextNode) s26.get(0)).getPos()); // set position
            lteExpression.setLine(((TextNode) s26.get(0)).getLine()); // set line
        }
        // check if exponentialexpr was found
        if (!(s28.get(0) instanceof LinkedList)) {
            lteExpression.setPosEnd(((TextNode) s28.get(0)).getPosEnd()); // set position
            lteExpression.setLineEnd(((TextNode) s28.get(0)).getLineEnd()); // set line
        }

        result.add(lteExpression);

        return result;
    }

    ArrayList makeGreaterEqualExpression()
    {
        // Same shape as Less, with an AGTEExpression node.
        ArrayList result = new ArrayList();
        ArrayList s25 = (ArrayList) currentStack(); // exponentialexpr
        ArrayList s24 = (ArrayList) currentStack(); // GreaterOrEqual
        ArrayList s23 = (ArrayList) currentStack(); // relationalexpr

        PExpression s01 = (PExpression) s23.get(0);
        PExpression s12 = (PExpression) s25.get(0);

        PExpression gteExpression = new AGTEExpression(s01, s12);

        ((AGTEExpression) gteExpression).setPos(s01.getPos()); // set position
        ((AGTEExpression) gteExpression).setLine(s01.getLine()); // set line
        ((AGTEExpression) gteExpression).setPosEnd(s12.getPosEnd()); // set position
        ((AGTEExpression) gteExpression).setLineEnd(s12.getLineEnd()); // set line

        // check if relationalexpr was found
        if (!(s23.get(0) instanceof LinkedList)) {
            gteExpression.setPos(((TextNode) s23.get(0)).getPos()); // set position
            gteExpression.setLine(((TextNode) s23.get(0)).getLine()); // set line
        }
        // check if exponentialexpr was found
        if (!(s25.get(0) instanceof LinkedList)) {
            gteExpression.setPosEnd(((TextNode) s25.get(0)).getPosEnd()); // set position
            gteExpression.setLineEnd(((TextNode) s25.get(0)).getLineEnd()); // set line
        }

        result.add(gteExpression);

        return result;
    }

    ArrayList makeGreaterThanExpression()
    {
        // Same shape as Less, with an AGTExpression node.
        ArrayList result = new ArrayList();
        ArrayList s22 = (ArrayList) currentStack(); // exponentialexpr
        ArrayList s21 = (ArrayList) currentStack(); // Greater
        ArrayList s20 = (ArrayList) currentStack(); // relationalexpr

        PExpression s01 = (PExpression) s20.get(0);
        PExpression s12 = (PExpression) s22.get(0);

        PExpression gtExpression = new AGTExpression(s01, s12);

        ((AGTExpression) gtExpression).setPos(s01.getPos()); // set position
        ((AGTExpression) gtExpression).setLine(s01.getLine()); // set line
        ((AGTExpression) gtExpression).setPosEnd(s12.getPosEnd()); // set position
        ((AGTExpression) gtExpression).setLineEnd(s12.getLineEnd()); // set line

        // check if relationalexpr was found
        if (!(s20.get(0) instanceof LinkedList)) {
            gtExpression.setPos(((TextNode) s20.get(0)).getPos()); // set position
            gtExpression.setLine(((TextNode) s20.get(0)).getLine()); // set line
        }
        // check if exponentialexpr was found
        if (!(s22.get(0) instanceof LinkedList)) {
            gtExpression.setPosEnd(((TextNode) s22.get(0)).getPosEnd()); // set position
            gtExpression.setLineEnd(((TextNode) s22.get(0)).getLineEnd()); // set line
        }

        result.add(gtExpression);

        return result;
    }

    ArrayList passPrimaryExpression()
    {
        // Pass-through of one node, unchanged.
        ArrayList result = new ArrayList();
        ArrayList s19 = (ArrayList) currentStack(); // term

        PExpression s01 = (PExpression) s19.get(0);

        // check if term was found
        if (!(s19.get(0) instanceof LinkedList)) {
            s01.setPos(((TextNode) s19.get(0)).getPos()); // set position
            s01.setLine(((TextNode) s19.get(0)).getLine()); // set line
        }
        // check if term was found
        if (!(s19.get(0) instanceof LinkedList)) {
            s01.setPosEnd(((TextNode) s19.get(0)).getPosEnd()); // set position
            s01.setLineEnd(((TextNode) s19.get(0)).getLineEnd()); // set line
        }

        result.add(s01);

        return result;
    }

    ArrayList makeMinusExpression()
    {
        // "term Minus time_lit". The left operand is term, so "a Minus b Minus c" gives
        // Minus(Minus(a, b), c).
        ArrayList result = new ArrayList();
        ArrayList s18 = (ArrayList) currentStack(); // time_lit
        ArrayList s17 = (ArrayList) currentStack(); // Minus
        ArrayList s16 = (ArrayList) currentStack(); // term

        // Swapping s01 and s12 would reverse the operands of the subtraction.
        PExpression s01 = (PExpression) s16.get(0);
        PExpression s12 = (PExpression) s18.get(0);

        PExpression nminus = new AMinusExpression(s01, s12);

        ((AMinusExpression) nminus).setPos(s01.getPos()); // set position
        ((AMinusExpression) nminus).setLine(s01.getLine()); // set line
        ((AMinusExpression) nminus).setPosEnd(s12.getPosEnd()); // set position
        ((AMinusExpression) nminus).setLineEnd(s12.getLineEnd()); // set line

        // check if term was found
        if (!(s16.get(0) instanceof LinkedList)) {
            nminus.setPos(((TextNode) s16.get(0)).getPos()); // set position
            nminus.setLine(((TextNode) s16.get(0)).getLine()); // set line
        }
        // check if time_lit was found
        if (!(s18.get(0) instanceof LinkedList)) {
            nminus.setPosEnd(((TextNode) s18.get(0)).getPosEnd()); // set position
            nminus.setLineEnd(((TextNode) s18.get(0)).getLineEnd()); // set line
        }

        result.add(nminus);

        return result;
    }

    ArrayList makePlusExpression()
    {
        // "term Plus time_lit", grouping left like Minus. The span runs from the term start to the
        // time_lit end.
        ArrayList result = new ArrayList();
        ArrayList s15 = (ArrayList) currentStack(); // time_lit
        ArrayList s14 = (ArrayList) currentStack(); // Plus
        ArrayList s13 = (ArrayList) currentStack(); // term

        PExpression s01 = (PExpression) s13.get(0);
        PExpression s12 = (PExpression) s15.get(0);

        PExpression nplus = new APlusExpression(s01, s12);

        ((APlusExpression) nplus).setPos(s01.getPos()); // set position
        ((APlusExpression) nplus).setLine(s01.getLine()); // set line
        ((APlusExpression) nplus).setPosEnd(s12.getPosEnd()); // set position
        ((APlusExpression) nplus).setLineEnd(s12.getLineEnd()); // set line

        // check if term was found
        if (!(s13.get(0) instanceof LinkedList)) {
            nplus.setPos(((TextNode) s13.get(0)).getPos()); // set position
            nplus.setLine(((TextNode) s13.get(0)).getLine()); // set line
        }
        // check if time_lit was found
        if (!(s15.get(0) instanceof LinkedList)) {
            nplus.setPosEnd(((TextNode) s15.get(0)).getPosEnd()); // set position
            nplus.setLineEnd(((TextNode) s15.get(0)).getLineEnd()); // set line
        }

        result.add(nplus);

        return result;
    }
}
