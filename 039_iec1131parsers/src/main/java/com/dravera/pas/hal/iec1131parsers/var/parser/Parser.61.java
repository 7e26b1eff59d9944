package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ADintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ALintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Reductions that build enumerated values and subrange specification
// initialisers from the entries on the parse stack.
public class Parser
{

    /**
     * Wraps one enumerated value in a new one-element LinkedList. The value is the first element
     * of the first currentStack() result. The returned ArrayList always holds exactly one element:
     * that list, or null when the value is null.
     */
    ArrayList buildEnumeratedValueList()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      LinkedList nodes = null;
      // This element must be a PEnumeratedValue or null. Anything else fails the cast with
      // ClassCastException.
      PEnumeratedValue first = (PEnumeratedValue)tree_stack.get(0);
      if (first != null)
      {
        if (nodes == null)
          nodes = new LinkedList();
        nodes.add(first);
      }
      // When the value was null, nodes is still null here. Null is what gets passed on, not an
      // empty list.
      result.add(nodes);
      return result;
    }

    /**
     * Puts one enumerated value in front of a list built earlier. The currentStack() results are
     * read in call order: the first holds the list, the second is not used, and the third holds
     * the value. Dropping or reordering a call changes which entry each name refers to. Example:
     * value A and list [B, C] give [A, B, C].
     */
    ArrayList mergeEnumeratedValueLists()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      currentStack();
      ArrayList starting_s = currentStack();
      LinkedList nodes = null;
      Object tmps = null;
      PEnumeratedValue first = (PEnumeratedValue)starting_s.get(0);
      // This element must be a LinkedList or null, such as the result of buildEnumeratedValueList
      // or of an earlier merge.
      LinkedList rest = (LinkedList)tree_stack.get(0);
      // The leading value always goes first, so the merged list keeps the order in which the
      // values are combined.
      if (first != null)
      {
        if (nodes == null)
          nodes = new LinkedList();
        nodes.add(first);
      }
      // Without a leading value, the incoming list object itself is passed on, not a copy, so
      // later changes to the result also change that list. When both are null, the result holds
      // null.
      if (rest != null)
        if (nodes == null)
          nodes = rest;
        else
          nodes.addAll(rest);
      result.add(nodes);
      return result;
    }

    /**
     * Builds one enumerated value from the identifier token in the first currentStack() result.
     * The node takes the identifier's start and end as its span.
     */
    ArrayList createEnumeratedValue()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      // The element must be a TTkIdentifier. A null fails at getPos() below with
      // NullPointerException.
      TTkIdentifier identifier = (TTkIdentifier)tree_stack.get(0);
      PEnumeratedValue enumerated_value = new AEnumeratedValue(identifier);
      ((AEnumeratedValue)enumerated_value).setPos(identifier.getPos());
      ((AEnumeratedValue)enumerated_value).setLine(identifier.getLine());
      ((AEnumeratedValue)enumerated_value).setPosEnd(identifier.getPosEnd());
      ((AEnumeratedValue)enumerated_value).setLineEnd(identifier.getLineEnd());
      // tree_stack.get(0) is the same identifier that was read above. These two blocks therefore
      // set the span to the values just copied from it.
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        enumerated_value.setPos(((TextNode)tree_stack.get(0)).getPos());
        enumerated_value.setLine(((TextNode)tree_stack.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        enumerated_value.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        enumerated_value.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(enumerated_value);
      return result;
    }

    /**
     * Builds an INT subrange spec init around the subrange in the second currentStack() result.
     * The results are read in call order: the first gives the end position, the second the
     * subrange, the third is not used, and the fourth gives the start position. Dropping or
     * reordering any of the four calls changes which entry each name refers to.
     */
    ArrayList createIntSubrangeSpecInit()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      // The element must be a PSubrange, or the cast fails with ClassCastException.
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      // The node first takes the subrange's own span as a default, and the two checks below then
      // widen it. Example: a subrange at 4:12–4:20, a start entry at 4:3 and an end entry ending
      // at 4:25 give a node spanning 4:3–4:25.
      PSubrangeSpecInit subrange_spec_init = new AIntSubrangeSpecInit(subrange);
      ((AIntSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((AIntSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((AIntSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((AIntSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      // A LinkedList in this entry carries a list, not a token, and has no position of its own. In
      // that case the start stays at the subrange's start. Any other element is cast to TextNode.
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      // The end follows the same rule: a LinkedList here leaves the end at the subrange's end.
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      // Like every reduction in this class, the result holds exactly one node.
      result.add(subrange_spec_init);
      return result;
    }

    /**
     * Same steps and call order as createIntSubrangeSpecInit, producing an ASintSubrangeSpecInit.
     * The span comes from the fourth and first currentStack() results unless they hold lists.
     */
    ArrayList createSintSubrangeSpecInit()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      PSubrangeSpecInit subrange_spec_init = new ASintSubrangeSpecInit(subrange);
      ((ASintSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((ASintSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((ASintSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((ASintSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(subrange_spec_init);
      return result;
    }

    /**
     * Same steps and call order as createIntSubrangeSpecInit, producing an ADintSubrangeSpecInit.
     */
    ArrayList createDintSubrangeSpecInit()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      PSubrangeSpecInit subrange_spec_init = new ADintSubrangeSpecInit(subrange);
      ((ADintSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((ADintSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((ADintSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((ADintSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(subrange_spec_init);
      return result;
    }

    /**
     * Same steps and call order as createIntSubrangeSpecInit, producing an ALintSubrangeSpecInit.
     */
    ArrayList createLintSubrangeSpecInit()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      PSubrangeSpecInit subrange_spec_init = new ALintSubrangeSpecInit(subrange);
      ((ALintSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((ALintSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((ALintSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((ALintSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(subrange_spec_init);
      return result;
    }

    /**
     * Same steps and call order as createIntSubrangeSpecInit, producing an AUsintSubrangeSpecInit.
     */
    ArrayList createUsintSubrangeSpecInit()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      PSubrangeSpecInit subrange_spec_init = new AUsintSubrangeSpecInit(subrange);
      ((AUsintSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((AUsintSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((AUsintSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((AUsintSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(subrange_spec_init);
      return result;
    }

    /**
     * Same steps and call order as createIntSubrangeSpecInit, producing an AUintSubrangeSpecInit.
     */
    ArrayList createUintSubrangeSpecInit()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      PSubrangeSpecInit subrange_spec_init = new AUintSubrangeSpecInit(subrange);
      ((AUintSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((AUintSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((AUintSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((AUintSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(subrange_spec_init);
      return result;
    }

    /**
     * Same steps and call order as createIntSubrangeSpecInit, producing an AUdintSubrangeSpecInit.
     */
    ArrayList createUdintSubrangeSpecInit()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      PSubrangeSpecInit subrange_spec_init = new AUdintSubrangeSpecInit(subrange);
      ((AUdintSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((AUdintSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((AUdintSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((AUdintSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(subrange_spec_init);
      return result;
    }

    /**
     * Same steps and call order as createIntSubrangeSpecInit, producing an AUlintSubrangeSpecInit.
     */
    ArrayList createUlintSubrangeSpecInit()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      PSubrangeSpecInit subrange_spec_init = new AUlintSubrangeSpecInit(subrange);
      ((AUlintSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((AUlintSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((AUlintSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((AUlintSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(subrange_spec_init);
      return result;
    }

    /**
     * Same steps and call order as createIntSubrangeSpecInit, producing an
     * ASafeIntSubrangeSpecInit. The subrange is the second currentStack() result, and the span is
     * widened by the fourth and first.
     */
    ArrayList createSafeIntSubrangeSpecInit()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      PSubrangeSpecInit subrange_spec_init = new ASafeIntSubrangeSpecInit(subrange);
      ((ASafeIntSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((ASafeIntSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((ASafeIntSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((ASafeIntSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(subrange_spec_init);
      return result;
    }

    /**
     * Identical to createSafeIntSubrangeSpecInit, including the node type
     * ASafeIntSubrangeSpecInit. Both reductions yield the same kind of node and span for the same
     * four entries, so a change to one should be mirrored in the other.
     */
    ArrayList createSafeIntSubrangeSpecInitAlt()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      PSubrangeSpecInit subrange_spec_init = new ASafeIntSubrangeSpecInit(subrange);
      ((ASafeIntSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((ASafeIntSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((ASafeIntSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((ASafeIntSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(subrange_spec_init);
      return result;
    }

    /**
     * Same steps and call order as createIntSubrangeSpecInit, producing an
     * ASafeDintSubrangeSpecInit.
     */
    ArrayList createSafeDintSubrangeSpecInit()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      PSubrangeSpecInit subrange_spec_init = new ASafeDintSubrangeSpecInit(subrange);
      ((ASafeDintSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((ASafeDintSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((ASafeDintSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((ASafeDintSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(subrange_spec_init);
      return result;
    }

    /**
     * Same steps and call order as createIntSubrangeSpecInit, producing an
     * ASafeLintSubrangeSpecInit.
     */
    ArrayList createSafeLintSubrangeSpecInit()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      PSubrangeSpecInit subrange_spec_init = new ASafeLintSubrangeSpecInit(subrange);
      ((ASafeLintSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((ASafeLintSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((ASafeLintSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((ASafeLintSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(subrange_spec_init);
      return result;
    }

    /**
     * Same steps and call order as createIntSubrangeSpecInit, producing an
     * ASafeUsintSubrangeSpecInit.
     */
    ArrayList createSafeUsintSubrangeSpecInit()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      PSubrangeSpecInit subrange_spec_init = new ASafeUsintSubrangeSpecInit(subrange);
      ((ASafeUsintSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((ASafeUsintSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((ASafeUsintSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((ASafeUsintSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(subrange_spec_init);
      return result;
    }

    /**
     * Same steps and call order as createIntSubrangeSpecInit, producing an
     * ASafeUintSubrangeSpecInit.
     */
    ArrayList createSafeUintSubrangeSpecInit()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      PSubrangeSpecInit subrange_spec_init = new ASafeUintSubrangeSpecInit(subrange);
      ((ASafeUintSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((ASafeUintSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((ASafeUintSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((ASafeUintSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(subrange_spec_init);
      return result;
    }

    /**
     * Same steps and call order as createIntSubrangeSpecInit, producing an
     * ASafeUdintSubrangeSpecInit.
     */
    ArrayList createSafeUdintSubrangeSpecInit()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      PSubrangeSpecInit subrange_spec_init = new ASafeUdintSubrangeSpecInit(subrange);
      ((ASafeUdintSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((ASafeUdintSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((ASafeUdintSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((ASafeUdintSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(subrange_spec_init);
      return result;
    }

    /**
     * Same steps and call order as createIntSubrangeSpecInit, producing an
     * ASafeUlintSubrangeSpecInit.
     */
    ArrayList createSafeUlintSubrangeSpecInit()
    {
      ArrayList result = new ArrayList();
      ArrayList tree_stack = currentStack();
      ArrayList tree_stack1 = currentStack();
      currentStack();
      ArrayList node_expression = currentStack();
      PSubrange subrange = (PSubrange)tree_stack1.get(0);
      PSubrangeSpecInit subrange_spec_init = new ASafeUlintSubrangeSpecInit(subrange);
      ((ASafeUlintSubrangeSpecInit)subrange_spec_init).setPos(subrange.getPos());
      ((ASafeUlintSubrangeSpecInit)subrange_spec_init).setLine(subrange.getLine());
      ((ASafeUlintSubrangeSpecInit)subrange_spec_init).setPosEnd(subrange.getPosEnd());
      ((ASafeUlintSubrangeSpecInit)subrange_spec_init).setLineEnd(subrange.getLineEnd());
      if (!(node_expression.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPos(((TextNode)node_expression.get(0)).getPos());
        subrange_spec_init.setLine(((TextNode)node_expression.get(0)).getLine());
      }
      if (!(tree_stack.get(0) instanceof LinkedList))
      {
        subrange_spec_init.setPosEnd(((TextNode)tree_stack.get(0)).getPosEnd());
        subrange_spec_init.setLineEnd(((TextNode)tree_stack.get(0)).getLineEnd());
      }
      result.add(subrange_spec_init);
      return result;
    }

}
