package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each build method consumes grammar symbols through currentStack() and returns a one-element list
 * holding the node it built. The first call in a method supplies the end position and the last
 * call supplies the start, so symbols are taken right to left.
 */
public class Parser
{
    ArrayList buildNegatedFunctionCall()
    {
      ArrayList nodeList1 = new ArrayList();

      // Five symbols are taken in this order: closing token, argument list, a discarded symbol,
      // function name, then the leading token that marks where the negation starts.
      ArrayList nodeList2 = currentStack();
      ArrayList nodeList3 = currentStack();
      currentStack();
      ArrayList nodeList5 = currentStack();
      ArrayList nodeList4 = currentStack();

      LinkedList node7 = null;
      TTkIdentifier node6 = (TTkIdentifier)nodeList5.get(0);

      AFunctionRef node5 = new AFunctionRef(node6);
      node5.setPos(node6.getPos());
      node5.setLine(node6.getLine());
      node5.setPosEnd(node6.getPosEnd());
      node5.setLineEnd(node6.getLineEnd());

      LinkedList node9 = null;
      node9 = (LinkedList)nodeList3.get(0);

      // A null argument list stays null, so the function expression is then built with a null list
      // rather than an empty one.
      if (node9 != null) {
        if (node7 == null)
        {
          node7 = (LinkedList)node9;
        }
        else
        {
          node7.addAll(node9);
        }
      }

      PExpression node4 = new AFunctionExpression(node5, node7);
      node4.setPos(node5.getPos());
      node4.setLine(node5.getLine());
      // With no arguments the function expression gets no end position of its own. The enclosing
      // NOT node still gets one from the closing token below.
      if ((node7 != null) && (node7.size() > 0))
      {
        node4.setPosEnd(((TextNode)node7.get(node7.size() - 1)).getPosEnd());
        node4.setLineEnd(((TextNode)node7.get(node7.size() - 1)).getLineEnd());
      }

      PExpression node3 = new ANotExpression(node4);
      node3.setPos(node4.getPos());
      node3.setLine(node4.getLine());
      node3.setPosEnd(node4.getPosEnd());
      node3.setLineEnd(node4.getLineEnd());
      // A slot holding a LinkedList carries no position, so the node keeps the span copied from
      // its child. Only a single token can widen the span to its own start or end.
      if (!(nodeList4.get(0) instanceof LinkedList))
      {
        node3.setPos(((TextNode)nodeList4.get(0)).getPos());
        node3.setLine(((TextNode)nodeList4.get(0)).getLine());
      }
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
        node3.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
      }

      nodeList1.add(node3);

      return nodeList1;
    }

    /**
     * This starts a parameter list from its first assignment. If that assignment is null the
     * result is null, not an empty list, and callers must handle both.
     */
    ArrayList buildParamAssignmentList()
    {
      ArrayList nodeList1 = new ArrayList();

      ArrayList nodeList2 = currentStack();
      LinkedList node2 = null;

      PParamAssignment node3 = null;
      node3 = (PParamAssignment)nodeList2.get(0);

      if (node3 != null) {
        if (node2 == null) {
          node2 = new LinkedList();
        }
        node2.add(node3);
      }

      nodeList1.add(node2);

      return nodeList1;
    }

    /**
     * This appends one assignment to the list built so far. The middle symbol is dropped without
     * being read.
     */
    ArrayList appendParamAssignments()
    {
      ArrayList nodeList1 = new ArrayList();
      ArrayList nodeList2 = currentStack();
      currentStack();
      ArrayList nodeList3 = currentStack();

      LinkedList node4 = null;

      LinkedList node5 = null;
      node5 = (LinkedList)nodeList3.get(0);

      PParamAssignment node6 = null;
      node6 = (PParamAssignment)nodeList2.get(0);

      // The incoming list object is reused and extended in place, not copied. Every holder of the
      // earlier list therefore sees the appended element.
      if (node5 != null) {
        if (node4 == null) {
          node4 = (LinkedList)node5;
        }
        else
        {
          node4.addAll(node5);
        }
      }

      // If the list so far was null and the new assignment is present, a fresh list is started
      // with it. If both are null the result stays null.
      if (node6 != null) {
        if (node4 == null) {
          node4 = new LinkedList();
        }
        node4.add(node6);
      }

      nodeList1.add(node4);

      return nodeList1;
    }

    /**
     * The placeholder assignment has a null expression and no position. Code that reads its span
     * gets whatever the node holds by default.
     */
    ArrayList buildEmptyParamAssignment()
    {
      ArrayList nodeList1 = new ArrayList();

      PParamAssignment node2 = new AExpressionParamAssignment(null);

      nodeList1.add(node2);

      return nodeList1;
    }

    ArrayList buildExpressionParamAssignment()
    {
      ArrayList nodeList1 = new ArrayList();
      ArrayList nodeList2 = currentStack();

      // The expression must be non-null. Its position getters are called without a check.
      PExpression node3 = null;
      node3 = (PExpression)nodeList2.get(0);

      PParamAssignment node2 = new AExpressionParamAssignment(node3);
      node2.setPos(node3.getPos());
      node2.setLine(node3.getLine());
      node2.setPosEnd(node3.getPosEnd());
      node2.setLineEnd(node3.getLineEnd());
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node2.setPos(((TextNode)nodeList2.get(0)).getPos());
        node2.setLine(((TextNode)nodeList2.get(0)).getLine());
      }
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node2.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
        node2.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
      }

      nodeList1.add(node2);

      return nodeList1;
    }

    /**
     * The pops give expression, a discarded symbol, then parameter name. The span runs from the
     * name's start to the expression's end.
     */
    ArrayList buildInputParamAssignment()
    {
      ArrayList nodeList1 = new ArrayList();
      ArrayList nodeList2 = currentStack();
      currentStack();
      ArrayList nodeList3 = currentStack();

      PExpression node4 = null;
      node4 = (PExpression)nodeList2.get(0);

      TTkIdentifier node6 = (TTkIdentifier)nodeList3.get(0);

      AParamVariableReference node5 = new AParamVariableReference(node6);
      node5.setPos(node6.getPos());
      node5.setLine(node6.getLine());
      node5.setPosEnd(node6.getPosEnd());
      node5.setLineEnd(node6.getLineEnd());

      PParamAssignment node3 = new AInputParamAssignment(node5, node4);
      node3.setPos(node5.getPos());
      node3.setLine(node5.getLine());
      // The end comes from the expression, so that expression must be non-null here.
      node3.setPosEnd(node4.getPosEnd());
      node3.setLineEnd(node4.getLineEnd());
      if (!(nodeList3.get(0) instanceof LinkedList))
      {
        node3.setPos(((TextNode)nodeList3.get(0)).getPos());
        node3.setLine(((TextNode)nodeList3.get(0)).getLine());
      }
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
        node3.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
      }

      nodeList1.add(node3);

      return nodeList1;
    }

    /**
     * This form names a plain identifier as target. It is wrapped in a variable reference whose
     * other two parts are null.
     */
    ArrayList buildOutputParamAssignment()
    {
      ArrayList nodeList1 = new ArrayList();
      ArrayList nodeList2 = currentStack();
      currentStack();
      ArrayList nodeList3 = currentStack();

      TTkIdentifier node5 = (TTkIdentifier)nodeList3.get(0);

      AParamVariableReference node4 = new AParamVariableReference(node5);
      node4.setPos(node5.getPos());
      node4.setLine(node5.getLine());
      node4.setPosEnd(node5.getPosEnd());
      node4.setLineEnd(node5.getLineEnd());

      TTkIdentifier node7 = (TTkIdentifier)nodeList2.get(0);

      AVariableReference node6 = new AVariableReference(node7, null, null);
      node6.setPos(node7.getPos());
      node6.setLine(node7.getLine());
      node6.setPosEnd(node7.getPosEnd());
      node6.setLineEnd(node7.getLineEnd());

      PParamAssignment node3 = new AOutputParamAssignment(node4, node6);
      node3.setPos(node4.getPos());
      node3.setLine(node4.getLine());
      node3.setPosEnd(node6.getPosEnd());
      node3.setLineEnd(node6.getLineEnd());
      if (!(nodeList3.get(0) instanceof LinkedList))
      {
        node3.setPos(((TextNode)nodeList3.get(0)).getPos());
        node3.setLine(((TextNode)nodeList3.get(0)).getLine());
      }
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
        node3.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
      }

      nodeList1.add(node3);

      return nodeList1;
    }

    /**
     * Same as the identifier form, except the target arrives as an already built variable
     * reference. That reference must be non-null because its end position is read.
     */
    ArrayList buildOutputParamAssignmentRef()
    {
      ArrayList nodeList1 = new ArrayList();
      ArrayList nodeList2 = currentStack();
      currentStack();
      ArrayList nodeList3 = currentStack();

      TTkIdentifier node5 = (TTkIdentifier)nodeList3.get(0);

      AParamVariableReference node4 = new AParamVariableReference(node5);
      node4.setPos(node5.getPos());
      node4.setLine(node5.getLine());
      node4.setPosEnd(node5.getPosEnd());
      node4.setLineEnd(node5.getLineEnd());

      PVariableReference node6 = null;
      node6 = (PVariableReference)nodeList2.get(0);

      PParamAssignment node3 = new AOutputParamAssignment(node4, node6);
      node3.setPos(node4.getPos());
      node3.setLine(node4.getLine());
      node3.setPosEnd(node6.getPosEnd());
      node3.setLineEnd(node6.getLineEnd());
      if (!(nodeList3.get(0) instanceof LinkedList))
      {
        node3.setPos(((TextNode)nodeList3.get(0)).getPos());
        node3.setLine(((TextNode)nodeList3.get(0)).getLine());
      }
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
        node3.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
      }

      nodeList1.add(node3);

      return nodeList1;
    }

    /**
     * Four symbols are taken. The parameter name is the third, and the fourth is a leading token
     * that only sets the start of the span.
     */
    ArrayList buildInvertedOutputParamAssignment()
    {
      ArrayList nodeList1 = new ArrayList();
      ArrayList nodeList2 = currentStack();
      currentStack();
      ArrayList nodeList3 = currentStack();
      ArrayList nodeList4 = currentStack();

      TTkIdentifier node6 = (TTkIdentifier)nodeList3.get(0);

      AParamVariableReference node5 = new AParamVariableReference(node6);
      node5.setPos(node6.getPos());
      node5.setLine(node6.getLine());
      node5.setPosEnd(node6.getPosEnd());
      node5.setLineEnd(node6.getLineEnd());

      TTkIdentifier node8 = (TTkIdentifier)nodeList2.get(0);

      AVariableReference node7 = new AVariableReference(node8, null, null);
      node7.setPos(node8.getPos());
      node7.setLine(node8.getLine());
      node7.setPosEnd(node8.getPosEnd());
      node7.setLineEnd(node8.getLineEnd());

      PParamAssignment node3 = new AInvertedOutputParamAssignment(node5, node7);
      node3.setPos(node5.getPos());
      node3.setLine(node5.getLine());
      node3.setPosEnd(node7.getPosEnd());
      node3.setLineEnd(node7.getLineEnd());
      if (!(nodeList4.get(0) instanceof LinkedList))
      {
        node3.setPos(((TextNode)nodeList4.get(0)).getPos());
        node3.setLine(((TextNode)nodeList4.get(0)).getLine());
      }
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
        node3.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
      }

      nodeList1.add(node3);

      return nodeList1;
    }

    /**
     * The reference-target variant of the inverted form. The start again comes from the fourth,
     * leading symbol.
     */
    ArrayList buildInvertedOutputParamAssignmentRef()
    {
      ArrayList nodeList1 = new ArrayList();
      ArrayList nodeList2 = currentStack();
      currentStack();
      ArrayList nodeList3 = currentStack();
      ArrayList nodeList4 = currentStack();

      TTkIdentifier node6 = (TTkIdentifier)nodeList3.get(0);

      AParamVariableReference node5 = new AParamVariableReference(node6);
      node5.setPos(node6.getPos());
      node5.setLine(node6.getLine());
      node5.setPosEnd(node6.getPosEnd());
      node5.setLineEnd(node6.getLineEnd());

      PVariableReference node7 = null;
      node7 = (PVariableReference)nodeList2.get(0);

      PParamAssignment node3 = new AInvertedOutputParamAssignment(node5, node7);
      node3.setPos(node5.getPos());
      node3.setLine(node5.getLine());
      node3.setPosEnd(node7.getPosEnd());
      node3.setLineEnd(node7.getLineEnd());
      if (!(nodeList4.get(0) instanceof LinkedList))
      {
        node3.setPos(((TextNode)nodeList4.get(0)).getPos());
        node3.setLine(((TextNode)nodeList4.get(0)).getLine());
      }
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
        node3.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
      }

      nodeList1.add(node3);

      return nodeList1;
    }

    /**
     * The token itself is stored in the node, and the node spans exactly that token.
     */
    ArrayList buildBoolLiteral()
    {
      ArrayList nodeList1 = new ArrayList();

      ArrayList nodeList2 = currentStack();

      TTkBooleanLiteralValue node4 = (TTkBooleanLiteralValue)nodeList2.get(0);

      PBoolLiteral node3 = new ABoolLiteral(node4);
      node3.setPos(node4.getPos());
      node3.setLine(node4.getLine());
      node3.setPosEnd(node4.getPosEnd());
      node3.setLineEnd(node4.getLineEnd());
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPos(((TextNode)nodeList2.get(0)).getPos());
        node3.setLine(((TextNode)nodeList2.get(0)).getLine());
      }
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
        node3.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
      }

      nodeList1.add(node3);

      return nodeList1;
    }

    /**
     * The token is not stored. Only its position is kept, because the node type alone records the
     * value.
     */
    ArrayList buildTrueValueLiteral()
    {
      ArrayList nodeList1 = new ArrayList();

      ArrayList nodeList2 = currentStack();

      PBoolLiteral node3 = new ATvalueBoolLiteral();
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPos(((TextNode)nodeList2.get(0)).getPos());
        node3.setLine(((TextNode)nodeList2.get(0)).getLine());
      }
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
        node3.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
      }

      nodeList1.add(node3);

      return nodeList1;
    }

    /**
     * Same as the true case: the token contributes only its span.
     */
    ArrayList buildFalseValueLiteral()
    {
      ArrayList nodeList1 = new ArrayList();

      ArrayList nodeList2 = currentStack();

      PBoolLiteral node3 = new AFvalueBoolLiteral();
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPos(((TextNode)nodeList2.get(0)).getPos());
        node3.setLine(((TextNode)nodeList2.get(0)).getLine());
      }
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
        node3.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
      }

      nodeList1.add(node3);

      return nodeList1;
    }

    /**
     * The second part of the literal node is left null. The span is the token's.
     */
    ArrayList buildDurationLiteral()
    {
      ArrayList nodeList1 = new ArrayList();

      ArrayList nodeList2 = currentStack();

      TTkTimeLiteral node5 = (TTkTimeLiteral)nodeList2.get(0);

      PTimeLiteral node3 = new ADurationTimeLiteral(node5, null);
      node3.setPos(node5.getPos());
      node3.setLine(node5.getLine());
      node3.setPosEnd(node5.getPosEnd());
      node3.setLineEnd(node5.getLineEnd());
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPos(((TextNode)nodeList2.get(0)).getPos());
        node3.setLine(((TextNode)nodeList2.get(0)).getLine());
      }
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
        node3.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
      }

      nodeList1.add(node3);

      return nodeList1;
    }

    /**
     * Built like the duration literal: a null second part and the token's span.
     */
    ArrayList buildTimeOfDayLiteral()
    {
      ArrayList nodeList1 = new ArrayList();

      ArrayList nodeList2 = currentStack();

      TTkTimeOfDayLiteral node5 = (TTkTimeOfDayLiteral)nodeList2.get(0);

      PTimeLiteral node3 = new ATimeOfDayTimeLiteral(node5, null);
      node3.setPos(node5.getPos());
      node3.setLine(node5.getLine());
      node3.setPosEnd(node5.getPosEnd());
      node3.setLineEnd(node5.getLineEnd());
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPos(((TextNode)nodeList2.get(0)).getPos());
        node3.setLine(((TextNode)nodeList2.get(0)).getLine());
      }
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
        node3.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
      }

      nodeList1.add(node3);

      return nodeList1;
    }

    /**
     * Built like the other single-token literals: a null second part and the token's span.
     */
    ArrayList buildDateLiteral()
    {
      ArrayList nodeList1 = new ArrayList();

      ArrayList nodeList2 = currentStack();

      TTkDateLiteral node5 = (TTkDateLiteral)nodeList2.get(0);

      PTimeLiteral node3 = new ADateTimeLiteral(node5, null);
      node3.setPos(node5.getPos());
      node3.setLine(node5.getLine());
      node3.setPosEnd(node5.getPosEnd());
      node3.setLineEnd(node5.getLineEnd());
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPos(((TextNode)nodeList2.get(0)).getPos());
        node3.setLine(((TextNode)nodeList2.get(0)).getLine());
      }
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
        node3.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
      }

      nodeList1.add(node3);

      return nodeList1;
    }

    /**
     * Both remaining parts of this literal node are null.
     */
    ArrayList buildDateAndTimeLiteral()
    {
      ArrayList nodeList1 = new ArrayList();

      ArrayList nodeList2 = currentStack();

      TTkDateAndTimeLiteral node5 = (TTkDateAndTimeLiteral)nodeList2.get(0);

      PTimeLiteral node3 = new ADateAndTimeTimeLiteral(node5, null, null);
      node3.setPos(node5.getPos());
      node3.setLine(node5.getLine());
      node3.setPosEnd(node5.getPosEnd());
      node3.setLineEnd(node5.getLineEnd());
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPos(((TextNode)nodeList2.get(0)).getPos());
        node3.setLine(((TextNode)nodeList2.get(0)).getLine());
      }
      if (!(nodeList2.get(0) instanceof LinkedList))
      {
        node3.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
        node3.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
      }

      nodeList1.add(node3);

      return nodeList1;
    }

    /**
     * Of three symbols only the middle one is kept. It is passed on as the same list instance, or
     * as null when absent, and gets no position.
     */
    ArrayList collectLinkedList()
    {
      ArrayList nodeList1 = new ArrayList();
      currentStack();
      ArrayList nodeList3 = currentStack();
      currentStack();

      LinkedList node4 = null;

      LinkedList node5 = null;
      node5 = (LinkedList)nodeList3.get(0);

      if (node5 != null) {
        if (node4 == null) {
          node4 = (LinkedList)node5;
        }
        else
        {
          node4.addAll(node5);
        }
      }

      nodeList1.add(node4);

      return nodeList1;
    }
  }
