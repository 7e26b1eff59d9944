package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Syntax directed parser for IEC 1131-3 type definitions.
 * Each reduce function pops its arguments from the parser stack, builds the
 * resulting node and returns it wrapped in a single ArrayList.
 */

public class Parser {

  /**
   * Takes an already built array init element and widens its position
   * to the preceding token.
   */
  ArrayList reduceEmptyArrayInitElem()
    {
        ArrayList nodeStack = new ArrayList();
        // The first topNodes call yields the rightmost symbol, so helper0 is the element itself
        // and helper1 the item before it.
        ArrayList helper0 = topNodes();
        ArrayList helper1 = topNodes();
        // helper0 must already hold a PArrayInitElem. This reduction returns that same node with
        // its start moved, not a new one.
        PArrayInitElem node4 = (PArrayInitElem) helper0.get(0);
        // A popped LinkedList has no position of its own, so the start is only moved when the
        // preceding item is a token node.
        if ((helper1.get(0) instanceof LinkedList == false)) {
            node4.setPos(((TextNode) helper1.get(0)).getPos());
            node4.setLine(((TextNode) helper1.get(0)).getLine());
        }
        if ((helper0.get(0) instanceof LinkedList == false)) {
            node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
            node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
        }
        nodeStack.add(node4);
        return nodeStack;
    }

  /**
   * Reduces three popped items into one AArrayInitElem: helper2 is the leftmost item, helper1 the
   * LinkedList of values and helper0 the rightmost item.
   */
  ArrayList reduceArrayInitElemList()
    {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        ArrayList helper1 = topNodes();
        ArrayList helper2 = topNodes();
        LinkedList kernelelement_0 = null;
        PArrayInitElemValue node = null;
        // The popped list is handed to the new node as is, not copied, because kernelelement_0 is
        // still null here. A null list yields an element with a null value list.
        LinkedList node3 = (LinkedList) helper1.get(0);
        if (node3 != null) {
            if (kernelelement_0 == null)
                kernelelement_0 = node3;
            else
                kernelelement_0.addAll(node3);
        }  
        PArrayInitElem node4 = new AArrayInitElem(kernelelement_0);
        // First guess at the span, from the first to the last value in the list; an empty or null
        // list leaves it unset. This must run before the outer-item updates below, which replace
        // it whenever those items are token nodes.
        if(kernelelement_0!= null && kernelelement_0.size() > 0) {
            ((AArrayInitElem)node4).setPos(((TextNode)kernelelement_0.get(0)).getPos());
            ((AArrayInitElem)node4).setLine(((TextNode)kernelelement_0.get(0)).getLine());
        }
        if(kernelelement_0!= null && kernelelement_0.size() > 0) {
          ((AArrayInitElem)node4).setPosEnd(((TextNode)kernelelement_0.get(kernelelement_0.size() - 1)).getPosEnd());
          ((AArrayInitElem)node4).setLineEnd(((TextNode)kernelelement_0.get(kernelelement_0.size() - 1)).getLineEnd());
        }
          
        // the element spans from the first popped-last token to the first popped token
        if ((helper2.get(0) instanceof LinkedList == false)) {
            node4.setPos(((TextNode) helper2.get(0)).getPos());
            node4.setLine(((TextNode) helper2.get(0)).getLine());
        }
        if ((helper0.get(0) instanceof LinkedList == false)) {
          node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
          node4.setLineEnd(((TextNode)helper0.get(0)).getLineEnd());
        }
        nodeStack.add(node4);
        return nodeStack;
    }

  /**
   * Starts a value list from a single popped value. A null value gives a null list, not an empty
   * one, and prependArrayInitValue and reduceArrayInitElemList both check for that null.
   */
  ArrayList wrapArrayInitValue()
    {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        LinkedList kernelelement_0 = null;
        PArrayInitElemValue node1 = (PArrayInitElemValue) helper0.get(0);
        if (node1 != null) {
            if (kernelelement_0 == null)
                kernelelement_0 = new LinkedList();
            kernelelement_0.add(node1);
        }
        LinkedList node3 = kernelelement_0;
        nodeStack.add(node3);
        return nodeStack;
    }

  /**
   * Builds a value list as a head value followed by the already reduced tail list. Pop order is
   * tail (helper0), middle item (helper1, dropped), head (helper2). Example: head a and tail [b,
   * c] give [a, b, c].
   */
  ArrayList prependArrayInitValue()
   {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        ArrayList helper1 = topNodes();
        ArrayList helper2 = topNodes();
        LinkedList kernelelement_0 = null;
        PArrayInitElemValue node = null;
        PArrayInitElemValue node1 = (PArrayInitElemValue) helper2.get(0);
        LinkedList node2 = (LinkedList) helper0.get(0);
        // The head is added first so the result keeps source order; adding the tail first would
        // move the head to the end.
        if (node1 != null) {
            if (kernelelement_0 == null)
                kernelelement_0 = new LinkedList();
            kernelelement_0.add(node1);
        }
        // With a null head the tail list itself is returned, not a copy; with both null the result
        // is null.
        if (node2 != null) {
            if (kernelelement_0 == null)
                kernelelement_0 = node2;
            else
                kernelelement_0.addAll(node2);
        }
        LinkedList node3 = kernelelement_0;
        nodeStack.add(node3);
        return nodeStack;
    }

    /**
     * Wraps a boolean literal as an ABooleanConstant inside an AConstantArrayInitElemValue. Every
     * layer gets the literal's span, so both nodes report the same start and end.
     */
    ArrayList reduceBoolConstantValue()
    {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        // The top of the stack must be a PBoolLiteral; any other item makes this cast throw
        // ClassCastException.
        PBoolLiteral p = (PBoolLiteral) helper0.get(0);
        ABooleanConstant node2 = new ABooleanConstant(p);
        node2.setPos(p.getPos());
        node2.setLine(p.getLine());
        node2.setPosEnd(p.getPosEnd());
        node2.setLineEnd(p.getLineEnd());
        PArrayInitElemValue node3 = new AConstantArrayInitElemValue(null, node2);
        ((AConstantArrayInitElemValue) node3).setPos(node2.getPos());
        ((AConstantArrayInitElemValue) node3).setLine(node2.getLine());
        ((AConstantArrayInitElemValue) node3).setPosEnd(node2.getPosEnd());
        ((AConstantArrayInitElemValue) node3).setLineEnd(node2.getLineEnd());
        // update the position from the popped token
        if ((helper0.get(0) instanceof LinkedList == false)) {
          node3.setPos(((TextNode) helper0.get(0)).getPos());
          node3.setLine(((TextNode) helper0.get(0)).getLine());
        }

          if ((helper0.get(0) instanceof LinkedList == false)) {
            node3.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
          }

        nodeStack.add(node3);
        return nodeStack;
    }

    /**
     * Same shape as reduceBoolConstantValue for a single-byte character token, which becomes an
     * AStringConstant.
     */
    ArrayList reduceCharConstantValue()
        {
            ArrayList nodeStack = new ArrayList();
            ArrayList helper0 = topNodes();
            TTkSingleByteCharacter p = (TTkSingleByteCharacter) helper0.get(0);
            AStringConstant node2 = new AStringConstant(p);
            node2.setPos(p.getPos());
            node2.setLine(p.getLine());
            node2.setPosEnd(p.getPosEnd());
            node2.setLineEnd(p.getLineEnd());
            PArrayInitElemValue node3 = new AConstantArrayInitElemValue(null, node2);
            ((AConstantArrayInitElemValue) node3).setPos(node2.getPos());
            ((AConstantArrayInitElemValue) node3).setLine(node2.getLine());
            ((AConstantArrayInitElemValue) node3).setPosEnd(node2.getPosEnd());
            ((AConstantArrayInitElemValue) node3).setLineEnd(node2.getLineEnd());
            // helper0.get(0) is p here, so these updates reassign the span already copied up from
            // node2.
            if ((helper0.get(0) instanceof LinkedList == false)) {
                node3.setPos(((TextNode) helper0.get(0)).getPos());
                node3.setLine(((TextNode) helper0.get(0)).getLine());
            }

            if ((helper0.get(0) instanceof LinkedList == false)) {
              node3.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
              node3.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
            }
            nodeStack.add(node3);
            return nodeStack;
    }

  /**
   * Pops the integer (helper0) and the item before it (helper1). Only the integer is stored;
   * ASignedNumericLiteral gets the same arguments as for an unsigned integer, so the preceding
   * item survives only as the start position of node4.
   */
  ArrayList reducePlusSignedIntegerValue()
  {
      ArrayList nodeStack = new ArrayList();
      ArrayList helper0 = topNodes();
      ArrayList helper1 = topNodes();
      TTkInteger p = (TTkInteger) helper0.get(0);
      ASignedNumericLiteral node2 = new ASignedNumericLiteral(null, null, null, p);
      node2.setPos(p.getPos());
      node2.setLine(p.getLine());
      node2.setPosEnd(p.getPosEnd());
      node2.setLineEnd(p.getLineEnd());
      ANumericConstant node3 = new ANumericConstant(node2);
      ((ANumericConstant) node3).setPos(node2.getPos());
      ((ANumericConstant) node3).setLine(node2.getLine());
      ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
      ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
      PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
      ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
      ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
      ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
      ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
      // Only the outermost node is widened to the preceding token; node2 and node3 keep the
      // integer's own span. Example: with the preceding token at position 10 and the integer at
      // 11, node4 starts at 10 while node3 starts at 11.
      if ((helper1.get(0) instanceof LinkedList == false)) {
          node4.setPos(((TextNode) helper1.get(0)).getPos());
          node4.setLine(((TextNode) helper1.get(0)).getLine());
      }

      if ((helper0.get(0) instanceof LinkedList == false)) {
          node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
          node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
      }
      nodeStack.add(node4);
      return nodeStack;
  }

    /**
     * Like reducePlusSignedIntegerValue, but the minus token is kept as the second child of
     * ASignedNumericLiteral.
     */
    ArrayList reduceMinusSignedIntegerValue()
    {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        ArrayList helper1 = topNodes();
        // The item below the integer must be a TTkMinus, or this cast throws ClassCastException.
        TTkMinus p0 = (TTkMinus)helper1.get(0);
        TTkInteger p = (TTkInteger) helper0.get(0);
        ASignedNumericLiteral node2 = new ASignedNumericLiteral(null, p0, null, p);
        // The literal's span comes from the integer alone, although the minus token is one of its
        // children; the minus position reaches only node4 below.
        node2.setPos(p.getPos());
        node2.setLine(p.getLine());
        node2.setPosEnd(p.getPosEnd());
        node2.setLineEnd(p.getLineEnd());
        ANumericConstant node3 = new ANumericConstant(node2);
        ((ANumericConstant) node3).setPos(node2.getPos());
        ((ANumericConstant) node3).setLine(node2.getLine());
        ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
        ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
        PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
        ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
        ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
        ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
        ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
        if ((helper1.get(0) instanceof LinkedList == false)) {
            node4.setPos(((TextNode) helper1.get(0)).getPos());
            node4.setLine(((TextNode) helper1.get(0)).getLine());
        }

        if ((helper0.get(0) instanceof LinkedList == false)) {
            node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
            node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
        }
        nodeStack.add(node4);
        return nodeStack;
    }

    /**
     * Unsigned integer with nothing before it: one pop, with the token in the fourth slot of
     * ASignedNumericLiteral as in the signed reductions.
     */
    ArrayList reduceIntegerValue()
    {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        TTkInteger p = (TTkInteger) helper0.get(0);
        ASignedNumericLiteral node2 = new ASignedNumericLiteral(null, null, null, p);
        node2.setPos(p.getPos());
        node2.setLine(p.getLine());
        node2.setPosEnd(p.getPosEnd());
        node2.setLineEnd(p.getLineEnd());
        ANumericConstant node3 = new ANumericConstant(node2);
        ((ANumericConstant) node3).setPos(node2.getPos());
        ((ANumericConstant) node3).setLine(node2.getLine());
        ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
        ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
        PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
        ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
        ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
        ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
        ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
        if ((helper0.get(0) instanceof LinkedList == false)) {
            node4.setPos(((TextNode) helper0.get(0)).getPos());
            node4.setLine(((TextNode) helper0.get(0)).getLine());
        }

        if ((helper0.get(0) instanceof LinkedList == false)) {
            node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
            node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
        }
        nodeStack.add(node4);
        return nodeStack;
    }

    /**
     * A qualified signed integer is a single token placed in the first slot, leaving the other
     * three slots null.
     */
    ArrayList reduceQualifiedSignedIntegerValue()
    {
      ArrayList nodeStack = new ArrayList();
      ArrayList helper0 = topNodes();
      TTkQualifiedSignedInteger p = (TTkQualifiedSignedInteger) helper0.get(0);
      ASignedNumericLiteral node2 = new ASignedNumericLiteral(p, null, null, null);
      node2.setPos(p.getPos());
      node2.setLine(p.getLine());
      node2.setPosEnd(p.getPosEnd());
      node2.setLineEnd(p.getLineEnd());
      ANumericConstant node3 = new ANumericConstant(node2);
      ((ANumericConstant) node3).setPos(node2.getPos());
      ((ANumericConstant) node3).setLine(node2.getLine());
      ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
      ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
      PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
      ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
      ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
      ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
      ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
      if ((helper0.get(0) instanceof LinkedList == false)) {
        node4.setPos(((TextNode) helper0.get(0)).getPos());
        node4.setLine(((TextNode) helper0.get(0)).getLine());
      }

      if ((helper0.get(0) instanceof LinkedList == false)) {
        node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
        node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
      }
      nodeStack.add(node4);
      return nodeStack;
    }

    /**
     * The binary integer token goes in the last of the three ABinaryNumericLiteral slots;
     * reduceQualifiedBinaryIntegerValue uses the first slot instead.
     */
    ArrayList reduceBinaryIntegerValue()
      {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        TTkBinaryInteger p = (TTkBinaryInteger) helper0.get(0);
        ABinaryNumericLiteral node2 = new ABinaryNumericLiteral(null, null, p);
        node2.setPos(p.getPos());
        node2.setLine(p.getLine());
        node2.setPosEnd(p.getPosEnd());
        node2.setLineEnd(p.getLineEnd());
        ANumericConstant node3 = new ANumericConstant(node2);
        ((ANumericConstant) node3).setPos(node2.getPos());
        ((ANumericConstant) node3).setLine(node2.getLine());
        ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
        ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
        PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
        ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
        ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
        ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
        ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
        if ((helper0.get(0) instanceof LinkedList == false)) {
          node4.setPos(((TextNode) helper0.get(0)).getPos());
          node4.setLine(((TextNode) helper0.get(0)).getLine());
        }

        if ((helper0.get(0) instanceof LinkedList == false)) {
          node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
          node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
        }
        nodeStack.add(node4);
        return nodeStack;
      }

    /**
     * The qualified binary token goes in the first slot, leaving the other two null.
     */
    ArrayList reduceQualifiedBinaryIntegerValue()
     {
       ArrayList nodeStack = new ArrayList();
       ArrayList helper0 = topNodes();
       TTkQualifiedBinaryInteger p = (TTkQualifiedBinaryInteger) helper0.get(0);
       ABinaryNumericLiteral node2 = new ABinaryNumericLiteral(p, null, null);
       node2.setPos(p.getPos());
       node2.setLine(p.getLine());
       node2.setPosEnd(p.getPosEnd());
       node2.setLineEnd(p.getLineEnd());
       ANumericConstant node3 = new ANumericConstant(node2);
       ((ANumericConstant) node3).setPos(node2.getPos());
       ((ANumericConstant) node3).setLine(node2.getLine());
       ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
       ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
       PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
       ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
       ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
       ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
       ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
       if ((helper0.get(0) instanceof LinkedList == false)) {
         node4.setPos(((TextNode) helper0.get(0)).getPos());
         node4.setLine(((TextNode) helper0.get(0)).getLine());
       }

       if ((helper0.get(0) instanceof LinkedList == false)) {
         node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
         node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
       }
       nodeStack.add(node4);
       return nodeStack;
     }

    /**
     * Octal counterpart of reduceBinaryIntegerValue, with the token in the last
     * AOctalNumericLiteral slot.
     */
    ArrayList reduceOctalIntegerValue()
      {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        TTkOctalInteger p = (TTkOctalInteger) helper0.get(0);
        AOctalNumericLiteral node2 = new AOctalNumericLiteral(null, null, p);
        node2.setPos(p.getPos());
        node2.setLine(p.getLine());
        node2.setPosEnd(p.getPosEnd());
        node2.setLineEnd(p.getLineEnd());
        ANumericConstant node3 = new ANumericConstant(node2);
        ((ANumericConstant) node3).setPos(node2.getPos());
        ((ANumericConstant) node3).setLine(node2.getLine());
        ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
        ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
        PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
        ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
        ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
        ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
        ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
        if ((helper0.get(0) instanceof LinkedList == false)) {
          node4.setPos(((TextNode) helper0.get(0)).getPos());
          node4.setLine(((TextNode) helper0.get(0)).getLine());
        }

        if ((helper0.get(0) instanceof LinkedList == false)) {
          node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
          node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
        }
        nodeStack.add(node4);
        return nodeStack;
      }

  /**
   * The qualified octal token goes in the first slot, leaving the other two null.
   */
  ArrayList reduceQualifiedOctalIntegerValue()
    {
      ArrayList nodeStack = new ArrayList();
      ArrayList helper0 = topNodes();
      TTkQualifiedOctalInteger p = (TTkQualifiedOctalInteger) helper0.get(0);
      AOctalNumericLiteral node2 = new AOctalNumericLiteral(p, null, null);
      node2.setPos(p.getPos());
      node2.setLine(p.getLine());
      node2.setPosEnd(p.getPosEnd());
      node2.setLineEnd(p.getLineEnd());
      ANumericConstant node3 = new ANumericConstant(node2);
      ((ANumericConstant) node3).setPos(node2.getPos());
      ((ANumericConstant) node3).setLine(node2.getLine());
      ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
      ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
      PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
      ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
      ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
      ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
      ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
      if ((helper0.get(0) instanceof LinkedList == false)) {
        node4.setPos(((TextNode) helper0.get(0)).getPos());
        node4.setLine(((TextNode) helper0.get(0)).getLine());
      }

      if ((helper0.get(0) instanceof LinkedList == false)) {
        node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
        node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
      }
      nodeStack.add(node4);
      return nodeStack;
    }
}
