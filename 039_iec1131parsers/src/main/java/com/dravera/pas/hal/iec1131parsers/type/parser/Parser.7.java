package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each method builds one simple-type node from the results of successive topNodes() calls and
 * returns it as the only element of a new list. Every method sets a provisional start and end
 * first, then overrides them from the first and last results it took.
 */
public class Parser {

    /**
     * Bounded LWORD form: five topNodes() results, of which the first, second and fifth are used.
     */
    ArrayList parseLwordSimpleType()
    {
        ArrayList result = new ArrayList();

        // The calls must stay in this order. The first result supplies the end position, the
        // second the constant and the fifth the identifier, so adding or dropping a call moves
        // every later node into the wrong slot.
        ArrayList endNodes = topNodes();
        ArrayList constantNodes = topNodes();
        // These two results are not used, but the calls still have to be made so the identifier
        // comes from the fifth call.
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        // Element 0 must be a TTkIdentifier. An empty list fails with IndexOutOfBoundsException
        // and any other type fails with ClassCastException.
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        // The constant is the element that fixes the provisional end of the span, which runs from
        // the identifier start to the constant end.
        PConstant constant = (PConstant)constantNodes.get(0);

        // The setters below give a full span even if both overrides further down are skipped.
        PSimpleType type = new ASafeLwordSimpleType(identifier, constant);

        ((ASafeLwordSimpleType)type).setPos(identifier.getPos());
        ((ASafeLwordSimpleType)type).setLine(identifier.getLine());
        ((ASafeLwordSimpleType)type).setPosEnd(constant.getPosEnd());
        ((ASafeLwordSimpleType)type).setLineEnd(constant.getLineEnd());

        // This reads the same element already cast to identifier above, so the start position is
        // the identifier's on either branch.
        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        // A LinkedList here leaves the end at the constant's end. Any other element must be a
        // TextNode, and its end wins. For example, an identifier starting at line 3 pos 5, a
        // constant ending at 3:20 and an end node ending at 3:21 give a span of 3:5 to 3:21.
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        // Callers get a list holding exactly one node.
        result.add(type);
        return result;
    }

    /**
     * Unbounded INT form: four calls and no constant.
     */
    ArrayList parseIntSimpleType()
    {
        ArrayList result = new ArrayList();
        // The first result is kept only for the end position. The middle two are discarded, and
        // the fourth holds the identifier.
        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        // Passing null marks the missing constant, so the provisional span covers the identifier
        // alone.
        PSimpleType type = new ASafeIntSimpleType(identifier, null);

        ((ASafeIntSimpleType)type).setPos(identifier.getPos());
        ((ASafeIntSimpleType)type).setLine(identifier.getLine());
        ((ASafeIntSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeIntSimpleType)type).setLineEnd(identifier.getLineEnd());
        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        // If the end element is a LinkedList, the span stays at the identifier's own end.
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * This method builds the same node class as parseIntSimpleType. It differs only in the extra
     * call and the constant, which sits in the second result.
     */
    ArrayList parseBoundedIntSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        ArrayList constantNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        // The constant must be element 0 of the second result, or the cast throws.
        PConstant constant = (PConstant)constantNodes.get(0);

        PSimpleType type = new ASafeIntSimpleType(identifier, constant);

        ((ASafeIntSimpleType)type).setPos(identifier.getPos());
        ((ASafeIntSimpleType)type).setLine(identifier.getLine());
        ((ASafeIntSimpleType)type).setPosEnd(constant.getPosEnd());
        ((ASafeIntSimpleType)type).setLineEnd(constant.getLineEnd());
        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        // If the end element is a LinkedList, the span ends at the constant rather than at the
        // identifier.
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Unbounded SINT form. It takes the same four-call layout as parseIntSimpleType, with a null
     * constant.
     */
    ArrayList parseSintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PSimpleType type = new ASafeSintSimpleType(identifier, null);

        ((ASafeSintSimpleType)type).setPos(identifier.getPos());
        ((ASafeSintSimpleType)type).setLine(identifier.getLine());
        ((ASafeSintSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeSintSimpleType)type).setLineEnd(identifier.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Bounded SINT form. It takes the same five-call layout as parseBoundedIntSimpleType, with the
     * constant in the second result.
     */
    ArrayList parseBoundedSintSimpleType()
    {
      ArrayList result = new ArrayList();

      ArrayList endNodes = topNodes();
      ArrayList constantNodes = topNodes();
      topNodes();
      topNodes();
      ArrayList identifierNodes = topNodes();
      TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

      PConstant constant = (PConstant)constantNodes.get(0);

      PSimpleType type = new ASafeSintSimpleType(identifier, constant);

      ((ASafeSintSimpleType)type).setPos(identifier.getPos());
      ((ASafeSintSimpleType)type).setLine(identifier.getLine());
      ((ASafeSintSimpleType)type).setPosEnd(constant.getPosEnd());
      ((ASafeSintSimpleType)type).setLineEnd(constant.getLineEnd());
      if (!(identifierNodes.get(0) instanceof LinkedList))
      {
        type.setPos(((TextNode)identifierNodes.get(0)).getPos());
        type.setLine(((TextNode)identifierNodes.get(0)).getLine());
      }
      // The end node overrides the constant's end only when it is not a LinkedList.
      if (!(endNodes.get(0) instanceof LinkedList))
      {
        type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
        type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
      }
      result.add(type);
      return result;
    }

    /**
     * Unbounded DINT form: four calls, the identifier from the fourth.
     */
    ArrayList parseDintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        // A null constant leaves the provisional end at the identifier.
        PSimpleType type = new ASafeDintSimpleType(identifier, null);

        ((ASafeDintSimpleType)type).setPos(identifier.getPos());
        ((ASafeDintSimpleType)type).setLine(identifier.getLine());
        ((ASafeDintSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeDintSimpleType)type).setLineEnd(identifier.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Bounded DINT form: five calls, the constant from the second and the identifier from the
     * fifth.
     */
    ArrayList parseBoundedDintSimpleType()
    {
      ArrayList result = new ArrayList();

      ArrayList endNodes = topNodes();
      ArrayList constantNodes = topNodes();
      topNodes();
      topNodes();
      ArrayList identifierNodes = topNodes();
      TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

      PConstant constant = (PConstant)constantNodes.get(0);

      PSimpleType type = new ASafeDintSimpleType(identifier, constant);

      ((ASafeDintSimpleType)type).setPos(identifier.getPos());
      ((ASafeDintSimpleType)type).setLine(identifier.getLine());
      ((ASafeDintSimpleType)type).setPosEnd(constant.getPosEnd());
      ((ASafeDintSimpleType)type).setLineEnd(constant.getLineEnd());

      if (!(identifierNodes.get(0) instanceof LinkedList))
      {
        type.setPos(((TextNode)identifierNodes.get(0)).getPos());
        type.setLine(((TextNode)identifierNodes.get(0)).getLine());
      }
      // The constant's end is kept only when the first result holds a LinkedList.
      if (!(endNodes.get(0) instanceof LinkedList))
      {
        type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
        type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
      }
      result.add(type);
      return result;
    }

    /**
     * Unbounded LINT form. It follows the same call order as the other unbounded methods.
     */
    ArrayList parseLintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PSimpleType type = new ASafeLintSimpleType(identifier, null);

        ((ASafeLintSimpleType)type).setPos(identifier.getPos());
        ((ASafeLintSimpleType)type).setLine(identifier.getLine());
        ((ASafeLintSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeLintSimpleType)type).setLineEnd(identifier.getLineEnd());
        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Bounded LINT form. It follows the same call order as the other bounded methods.
     */
    ArrayList parseBoundedLintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        ArrayList constantNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PConstant constant = (PConstant)constantNodes.get(0);

        PSimpleType type = new ASafeLintSimpleType(identifier, constant);

        ((ASafeLintSimpleType)type).setPos(identifier.getPos());
        ((ASafeLintSimpleType)type).setLine(identifier.getLine());
        ((ASafeLintSimpleType)type).setPosEnd(constant.getPosEnd());
        ((ASafeLintSimpleType)type).setLineEnd(constant.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        // A non-LinkedList end element must be a TextNode, or the cast throws.
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Unbounded USINT form: four calls, with the end position from the first and the identifier
     * from the fourth.
     */
    ArrayList parseUsintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PSimpleType type = new ASafeUsintSimpleType(identifier, null);

        ((ASafeUsintSimpleType)type).setPos(identifier.getPos());
        ((ASafeUsintSimpleType)type).setLine(identifier.getLine());
        ((ASafeUsintSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeUsintSimpleType)type).setLineEnd(identifier.getLineEnd());
        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Bounded USINT form: five calls, with the third and fourth results discarded.
     */
    ArrayList parseBoundedUsintSimpleType()
    {
      ArrayList result = new ArrayList();

      ArrayList endNodes = topNodes();
      ArrayList constantNodes = topNodes();
      topNodes();
      topNodes();
      ArrayList identifierNodes = topNodes();
      TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

      PConstant constant = (PConstant)constantNodes.get(0);

      PSimpleType type = new ASafeUsintSimpleType(identifier, constant);

      ((ASafeUsintSimpleType)type).setPos(identifier.getPos());
      ((ASafeUsintSimpleType)type).setLine(identifier.getLine());
      ((ASafeUsintSimpleType)type).setPosEnd(constant.getPosEnd());
      ((ASafeUsintSimpleType)type).setLineEnd(constant.getLineEnd());

      if (!(identifierNodes.get(0) instanceof LinkedList))
      {
        type.setPos(((TextNode)identifierNodes.get(0)).getPos());
        type.setLine(((TextNode)identifierNodes.get(0)).getLine());
      }
      // The span falls back to the constant's end when the first result holds a LinkedList.
      if (!(endNodes.get(0) instanceof LinkedList))
      {
        type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
        type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
      }
      result.add(type);
      return result;
    }

    /**
     * Unbounded UINT form. The constant argument is null.
     */
    ArrayList parseUintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PSimpleType type = new ASafeUintSimpleType(identifier, null);

        ((ASafeUintSimpleType)type).setPos(identifier.getPos());
        ((ASafeUintSimpleType)type).setLine(identifier.getLine());
        ((ASafeUintSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeUintSimpleType)type).setLineEnd(identifier.getLineEnd());
        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Bounded UINT form. The constant is the second result and the identifier the fifth.
     */
    ArrayList parseBoundedUintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        ArrayList constantNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PConstant constant = (PConstant)constantNodes.get(0);

        PSimpleType type = new ASafeUintSimpleType(identifier, constant);

        ((ASafeUintSimpleType)type).setPos(identifier.getPos());
        ((ASafeUintSimpleType)type).setLine(identifier.getLine());
        ((ASafeUintSimpleType)type).setPosEnd(constant.getPosEnd());
        ((ASafeUintSimpleType)type).setLineEnd(constant.getLineEnd());
        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Unbounded UDINT form: four calls.
     */
    ArrayList parseUdintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PSimpleType type = new ASafeUdintSimpleType(identifier, null);

        ((ASafeUdintSimpleType)type).setPos(identifier.getPos());
        ((ASafeUdintSimpleType)type).setLine(identifier.getLine());
        ((ASafeUdintSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeUdintSimpleType)type).setLineEnd(identifier.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Bounded UDINT form: five calls, with the constant included in the node.
     */
    ArrayList parseBoundedUdintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        ArrayList constantNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PConstant constant = (PConstant)constantNodes.get(0);

        PSimpleType type = new ASafeUdintSimpleType(identifier, constant);

        ((ASafeUdintSimpleType)type).setPos(identifier.getPos());
        ((ASafeUdintSimpleType)type).setLine(identifier.getLine());
        ((ASafeUdintSimpleType)type).setPosEnd(constant.getPosEnd());
        ((ASafeUdintSimpleType)type).setLineEnd(constant.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Unbounded ULINT form: four calls.
     */
    ArrayList parseUlintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PSimpleType type = new ASafeUlintSimpleType(identifier, null);

        ((ASafeUlintSimpleType)type).setPos(identifier.getPos());
        ((ASafeUlintSimpleType)type).setLine(identifier.getLine());
        ((ASafeUlintSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeUlintSimpleType)type).setLineEnd(identifier.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Bounded ULINT form: five calls, with the constant included in the node.
     */
    ArrayList parseBoundedUlintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        ArrayList constantNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PConstant constant = (PConstant)constantNodes.get(0);

        PSimpleType type = new ASafeUlintSimpleType(identifier, constant);

        ((ASafeUlintSimpleType)type).setPos(identifier.getPos());
        ((ASafeUlintSimpleType)type).setLine(identifier.getLine());
        ((ASafeUlintSimpleType)type).setPosEnd(constant.getPosEnd());
        ((ASafeUlintSimpleType)type).setLineEnd(constant.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * FIXED has only an unbounded form in this class. It uses four calls and passes a null
     * constant, so without the end override its span is the identifier alone.
     */
    ArrayList parseFixedSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PSimpleType type = new ASafeFixedSimpleType(identifier, null);

        ((ASafeFixedSimpleType)type).setPos(identifier.getPos());
        ((ASafeFixedSimpleType)type).setLine(identifier.getLine());
        ((ASafeFixedSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeFixedSimpleType)type).setLineEnd(identifier.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }
}
