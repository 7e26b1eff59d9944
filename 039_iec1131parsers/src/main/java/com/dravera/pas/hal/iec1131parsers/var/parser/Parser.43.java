package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Parser
{

  /**
   * Builds a date-and-time variable that carries an initial constant from five popped entries. It
   * returns a one-element list holding the new node.
   */
  ArrayList buildDateAndTimeVariableWithConstant()
  {
    ArrayList nodeList1 = new ArrayList();
    // Entries come back last symbol first. The first pop supplies the end position and the last
    // pop supplies the list and start position. The two middle entries are taken off and
    // discarded, so the pop count must match the rule's length.
    ArrayList nodeList = pop();
    ArrayList nodeList2 = pop();
    pop();
    pop();
    ArrayList nodeList5 = pop();
    LinkedList listHead = null;
    List listHead2 = null;
    Object unused = null;
    // The first entry must be a LinkedList or null. Any other type fails this cast before the
    // position checks below.
    LinkedList popped = (LinkedList) nodeList5.get(0);
    if (popped != null)
    {
      // listHead is always null at this point, so the list from the first entry is used as is, not
      // merged. The variable shares that LinkedList object.
      if (listHead == null)
      {
        listHead = popped;
      }
      else
      {
        listHead.addAll(popped);
      }
    }
    PConstant constant = (PConstant) nodeList2.get(0);
    // The constant goes in the second slot. The fourth slot always receives null through
    // listHead2, as do the other three.
    PVariable variable = new ASafeDateAndTimeVariable(listHead, constant, null, listHead2, null, null);
    // An empty or absent list has no node to take a position from, so start and end stay unset
    // unless the token checks below supply them.
    if (listHead != null && listHead.size() > 0)
    {
      ((ASafeDateAndTimeVariable) variable).setPos(((TextNode) listHead.get(0)).getPos());
      ((ASafeDateAndTimeVariable) variable).setLine(((TextNode) listHead.get(0)).getLine());
    }
    if (listHead != null && listHead.size() > 0)
    {
      ((ASafeDateAndTimeVariable) variable).setPosEnd(((TextNode) listHead.get(listHead.size() - 1)).getPosEnd());
      ((ASafeDateAndTimeVariable) variable).setLineEnd(((TextNode) listHead.get(listHead.size() - 1)).getLineEnd());
    }
    // This start override only runs when the first popped entry is a single token. A list there
    // has already supplied its start through listHead.
    if (!(nodeList5.get(0) instanceof LinkedList))
    {
      variable.setPos(((TextNode) nodeList5.get(0)).getPos());
      variable.setLine(((TextNode) nodeList5.get(0)).getLine());
    }
    // This runs after the listHead end was set, so a closing token, when present, overrides it.
    // The node then spans from its first list element to that token. For example, a list starting
    // at pos 4 and a token ending at posEnd 17 give a span of 4..17.
    if (!(nodeList.get(0) instanceof LinkedList))
    {
      variable.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      variable.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    nodeList1.add(variable);
    return nodeList1;
  }

  /**
   * Builds a date-and-time variable with no constant from four popped entries. The two middle
   * entries are discarded.
   */
  ArrayList buildDateAndTimeVariable()
  {
    ArrayList nodeList1 = new ArrayList();
    ArrayList nodeList = pop();
    pop();
    pop();
    ArrayList nodeList4 = pop();
    LinkedList listHead = null;
    List listHead2 = null;
    Object unused = null;
    LinkedList popped = (LinkedList) nodeList4.get(0);
    if (popped != null)
    {
      if (listHead == null)
      {
        listHead = popped;
      }
      else
      {
        listHead.addAll(popped);
      }
    }
    // The constant slot is null here. That is the only difference in the node from the
    // with-constant builders.
    PVariable variable = new ASafeDateAndTimeVariable(listHead, null, null, listHead2, null, null);
    if (listHead != null && listHead.size() > 0)
    {
      ((ASafeDateAndTimeVariable) variable).setPos(((TextNode) listHead.get(0)).getPos());
      ((ASafeDateAndTimeVariable) variable).setLine(((TextNode) listHead.get(0)).getLine());
    }
    if (listHead != null && listHead.size() > 0)
    {
      ((ASafeDateAndTimeVariable) variable).setPosEnd(((TextNode) listHead.get(listHead.size() - 1)).getPosEnd());
      ((ASafeDateAndTimeVariable) variable).setLineEnd(((TextNode) listHead.get(listHead.size() - 1)).getLineEnd());
    }
    if (!(nodeList4.get(0) instanceof LinkedList))
    {
      variable.setPos(((TextNode) nodeList4.get(0)).getPos());
      variable.setLine(((TextNode) nodeList4.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList))
    {
      variable.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      variable.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    nodeList1.add(variable);
    return nodeList1;
  }

  /**
   * Same reduction and same result node as buildDateAndTimeVariableWithConstant. Only the name
   * differs.
   */
  ArrayList buildDateAndTimeVariableWithConstantAlternative()
  {
    ArrayList nodeList1 = new ArrayList();
    ArrayList nodeList = pop();
    ArrayList nodeList2 = pop();
    pop();
    pop();
    ArrayList nodeList5 = pop();
    LinkedList listHead = null;
    List listHead2 = null;
    Object unused = null;
    LinkedList popped = (LinkedList) nodeList5.get(0);
    if (popped != null)
    {
      if (listHead == null)
      {
        listHead = popped;
      }
      else
      {
        listHead.addAll(popped);
      }
    }
    PConstant constant = (PConstant) nodeList2.get(0);
    PVariable variable = new ASafeDateAndTimeVariable(listHead, constant, null, listHead2, null, null);
    if (listHead != null && listHead.size() > 0)
    {
      ((ASafeDateAndTimeVariable) variable).setPos(((TextNode) listHead.get(0)).getPos());
      ((ASafeDateAndTimeVariable) variable).setLine(((TextNode) listHead.get(0)).getLine());
    }
    if (listHead != null && listHead.size() > 0)
    {
      ((ASafeDateAndTimeVariable) variable).setPosEnd(((TextNode) listHead.get(listHead.size() - 1)).getPosEnd());
      ((ASafeDateAndTimeVariable) variable).setLineEnd(((TextNode) listHead.get(listHead.size() - 1)).getLineEnd());
    }
    if (!(nodeList5.get(0) instanceof LinkedList))
    {
      variable.setPos(((TextNode) nodeList5.get(0)).getPos());
      variable.setLine(((TextNode) nodeList5.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList))
    {
      variable.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      variable.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    nodeList1.add(variable);
    return nodeList1;
  }

  /**
   * Builds a time variable with no constant from four popped entries. Positions are set as in
   * buildDateAndTimeVariable.
   */
  ArrayList buildTimeVariable()
  {
    ArrayList nodeList1 = new ArrayList();
    ArrayList nodeList = pop();
    pop();
    pop();
    ArrayList nodeList4 = pop();
    LinkedList listHead = null;
    List listHead2 = null;
    Object unused = null;
    LinkedList popped = (LinkedList) nodeList4.get(0);
    if (popped != null)
    {
      if (listHead == null)
      {
        listHead = popped;
      }
      else
      {
        listHead.addAll(popped);
      }
    }
    PVariable variable = new ASafeTimeVariable(listHead, null, null, listHead2, null, null);
    if (listHead != null && listHead.size() > 0)
    {
      ((ASafeTimeVariable) variable).setPos(((TextNode) listHead.get(0)).getPos());
      ((ASafeTimeVariable) variable).setLine(((TextNode) listHead.get(0)).getLine());
    }
    if (listHead != null && listHead.size() > 0)
    {
      ((ASafeTimeVariable) variable).setPosEnd(((TextNode) listHead.get(listHead.size() - 1)).getPosEnd());
      ((ASafeTimeVariable) variable).setLineEnd(((TextNode) listHead.get(listHead.size() - 1)).getLineEnd());
    }
    if (!(nodeList4.get(0) instanceof LinkedList))
    {
      variable.setPos(((TextNode) nodeList4.get(0)).getPos());
      variable.setLine(((TextNode) nodeList4.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList))
    {
      variable.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      variable.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    nodeList1.add(variable);
    return nodeList1;
  }

  /**
   * Builds a time variable with an initial constant from five popped entries. The second-popped
   * entry is the constant.
   */
  ArrayList buildTimeVariableWithConstant()
  {
    ArrayList nodeList1 = new ArrayList();
    ArrayList nodeList = pop();
    ArrayList nodeList2 = pop();
    pop();
    pop();
    ArrayList nodeList5 = pop();
    LinkedList listHead = null;
    List listHead2 = null;
    Object unused = null;
    LinkedList popped = (LinkedList) nodeList5.get(0);
    if (popped != null)
    {
      if (listHead == null)
      {
        listHead = popped;
      }
      else
      {
        listHead.addAll(popped);
      }
    }
    PConstant constant = (PConstant) nodeList2.get(0);
    PVariable variable = new ASafeTimeVariable(listHead, constant, null, listHead2, null, null);
    if (listHead != null && listHead.size() > 0)
    {
      ((ASafeTimeVariable) variable).setPos(((TextNode) listHead.get(0)).getPos());
      ((ASafeTimeVariable) variable).setLine(((TextNode) listHead.get(0)).getLine());
    }
    if (listHead != null && listHead.size() > 0)
    {
      ((ASafeTimeVariable) variable).setPosEnd(((TextNode) listHead.get(listHead.size() - 1)).getPosEnd());
      ((ASafeTimeVariable) variable).setLineEnd(((TextNode) listHead.get(listHead.size() - 1)).getLineEnd());
    }
    if (!(nodeList5.get(0) instanceof LinkedList))
    {
      variable.setPos(((TextNode) nodeList5.get(0)).getPos());
      variable.setLine(((TextNode) nodeList5.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList))
    {
      variable.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      variable.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    nodeList1.add(variable);
    return nodeList1;
  }

  /**
   * Builds a boolean constant from two popped entries. The literal is the last symbol, and the
   * other entry only moves the start position.
   */
  ArrayList buildBooleanConstant()
  {
    ArrayList nodeList1 = new ArrayList();
    ArrayList nodeList = pop();
    ArrayList nodeList2 = pop();
    PBoolLiteral literal = (PBoolLiteral) nodeList.get(0);
    PConstant constant = new ABooleanConstant(literal);
    ((ABooleanConstant) constant).setPos(literal.getPos());
    ((ABooleanConstant) constant).setLine(literal.getLine());
    ((ABooleanConstant) constant).setPosEnd(literal.getPosEnd());
    ((ABooleanConstant) constant).setLineEnd(literal.getLineEnd());
    // This replaces the literal's start with the preceding token's start, so the constant covers
    // both symbols. The end stays at the literal.
    if (!(nodeList2.get(0) instanceof LinkedList))
    {
      constant.setPos(((TextNode) nodeList2.get(0)).getPos());
      constant.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList))
    {
      constant.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      constant.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    nodeList1.add(constant);
    return nodeList1;
  }

  /**
   * Builds a string constant from a single-byte character token, widening its start the same way
   * as buildBooleanConstant.
   */
  ArrayList buildStringConstant()
  {
    ArrayList nodeList1 = new ArrayList();
    ArrayList nodeList = pop();
    ArrayList nodeList2 = pop();
    TTkSingleByteCharacter character = (TTkSingleByteCharacter) nodeList.get(0);
    PConstant constant = new AStringConstant(character);
    ((AStringConstant) constant).setPos(character.getPos());
    ((AStringConstant) constant).setLine(character.getLine());
    ((AStringConstant) constant).setPosEnd(character.getPosEnd());
    ((AStringConstant) constant).setLineEnd(character.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList))
    {
      constant.setPos(((TextNode) nodeList2.get(0)).getPos());
      constant.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList))
    {
      constant.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      constant.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    nodeList1.add(constant);
    return nodeList1;
  }

  /**
   * Builds a numeric constant for an integer written with a plus sign. The result is shaped like
   * one with no sign, so "+5" and "5" give equal nodes.
   */
  ArrayList buildPlusSignedIntegerConstant()
  {
    ArrayList nodeList1 = new ArrayList();
    ArrayList nodeList = pop();
    // the sign token is dropped
    pop();
    ArrayList nodeList3 = pop();
    TTkInteger integer = (TTkInteger) nodeList.get(0);
    // The sign slot stays null. The literal's span covers only the integer token, not the sign.
    ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, integer);
    ((ASignedNumericLiteral) literal).setPos(integer.getPos());
    ((ASignedNumericLiteral) literal).setLine(integer.getLine());
    ((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
    ((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
    PConstant constant = new ANumericConstant(literal);
    ((ANumericConstant) constant).setPos(literal.getPos());
    ((ANumericConstant) constant).setLine(literal.getLine());
    ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
    ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
    // The constant's start is widened to the first popped entry. The inner literal keeps the
    // integer-only span, so the two nodes' positions differ.
    if (!(nodeList3.get(0) instanceof LinkedList))
    {
      constant.setPos(((TextNode) nodeList3.get(0)).getPos());
      constant.setLine(((TextNode) nodeList3.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList))
    {
      constant.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      constant.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    nodeList1.add(constant);
    return nodeList1;
  }

  /**
   * Builds a numeric constant for an integer written with a minus sign. The minus token is kept in
   * the second slot.
   */
  ArrayList buildMinusSignedIntegerConstant()
  {
    ArrayList nodeList1 = new ArrayList();
    ArrayList nodeList = pop();
    ArrayList nodeList2 = pop();
    ArrayList nodeList3 = pop();
    TTkMinus minus = (TTkMinus) nodeList2.get(0);
    TTkInteger integer = (TTkInteger) nodeList.get(0);
    // The literal's position still comes from the integer alone, so the minus token lies outside
    // the literal's span but inside the constant's.
    ASignedNumericLiteral literal = new ASignedNumericLiteral(null, minus, null, integer);
    ((ASignedNumericLiteral) literal).setPos(integer.getPos());
    ((ASignedNumericLiteral) literal).setLine(integer.getLine());
    ((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
    ((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
    PConstant constant = new ANumericConstant(literal);
    ((ANumericConstant) constant).setPos(literal.getPos());
    ((ANumericConstant) constant).setLine(literal.getLine());
    ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
    ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
    if (!(nodeList3.get(0) instanceof LinkedList))
    {
      constant.setPos(((TextNode) nodeList3.get(0)).getPos());
      constant.setLine(((TextNode) nodeList3.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList))
    {
      constant.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      constant.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    nodeList1.add(constant);
    return nodeList1;
  }

  /**
   * Builds a numeric constant for an unsigned integer from two popped entries. The first entry
   * popped is the integer token.
   */
  ArrayList buildIntegerConstant()
  {
    ArrayList nodeList1 = new ArrayList();
    ArrayList nodeList = pop();
    ArrayList nodeList2 = pop();
    TTkInteger integer = (TTkInteger) nodeList.get(0);
    ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, integer);
    ((ASignedNumericLiteral) literal).setPos(integer.getPos());
    ((ASignedNumericLiteral) literal).setLine(integer.getLine());
    ((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
    ((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
    PConstant constant = new ANumericConstant(literal);
    ((ANumericConstant) constant).setPos(literal.getPos());
    ((ANumericConstant) constant).setLine(literal.getLine());
    ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
    ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList))
    {
      constant.setPos(((TextNode) nodeList2.get(0)).getPos());
      constant.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList))
    {
      constant.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      constant.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    nodeList1.add(constant);
    return nodeList1;
  }

  ArrayList buildQualifiedSignedIntegerConstant()
  {
    ArrayList nodeList1 = new ArrayList();
    ArrayList nodeList = pop();
    ArrayList nodeList2 = pop();
    TTkQualifiedSignedInteger integer = (TTkQualifiedSignedInteger) nodeList.get(0);
    // A qualified integer goes in the first slot, while a plain integer goes in the fourth.
    // Exactly one of the two is set.
    ASignedNumericLiteral literal = new ASignedNumericLiteral(integer, null, null, null);
    ((ASignedNumericLiteral) literal).setPos(integer.getPos());
    ((ASignedNumericLiteral) literal).setLine(integer.getLine());
    ((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
    ((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
    PConstant constant = new ANumericConstant(literal);
    ((ANumericConstant) constant).setPos(literal.getPos());
    ((ANumericConstant) constant).setLine(literal.getLine());
    ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
    ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList))
    {
      constant.setPos(((TextNode) nodeList2.get(0)).getPos());
      constant.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList))
    {
      constant.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      constant.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    nodeList1.add(constant);
    return nodeList1;
  }

  /**
   * Builds a numeric constant from an unqualified binary integer.
   */
  ArrayList binaryNumericConstant()
  {
    ArrayList nodeList1 = new ArrayList();
    ArrayList nodeList = pop();
    ArrayList nodeList2 = pop();
    TTkBinaryInteger var = (TTkBinaryInteger) nodeList.get(0);
    // A plain binary integer goes in the third slot and a qualified one in the first. The middle
    // slot is always null here.
    ABinaryNumericLiteral var2 = new ABinaryNumericLiteral(null, null, var);
    ((ABinaryNumericLiteral) var2).setPos(var.getPos());
    ((ABinaryNumericLiteral) var2).setLine(var.getLine());
    ((ABinaryNumericLiteral) var2).setPosEnd(var.getPosEnd());
    ((ABinaryNumericLiteral) var2).setLineEnd(var.getLineEnd());
    PConstant var3 = new ANumericConstant(var2);
    ((ANumericConstant) var3).setPos(var2.getPos());
    ((ANumericConstant) var3).setLine(var2.getLine());
    ((ANumericConstant) var3).setPosEnd(var2.getPosEnd());
    ((ANumericConstant) var3).setLineEnd(var2.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList))
    {
      var3.setPos(((TextNode) nodeList2.get(0)).getPos());
      var3.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList))
    {
      var3.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      var3.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    nodeList1.add(var3);
    return nodeList1;
  }

  /**
   * Builds a numeric constant from a qualified binary integer. Positions are handled as in
   * binaryNumericConstant.
   */
  ArrayList qualifiedBinaryNumericConstant()
  {
    ArrayList nodeList1 = new ArrayList();
    ArrayList nodeList = pop();
    ArrayList nodeList2 = pop();
    TTkQualifiedBinaryInteger var = (TTkQualifiedBinaryInteger) nodeList.get(0);
    ABinaryNumericLiteral var2 = new ABinaryNumericLiteral(var, null, null);
    ((ABinaryNumericLiteral) var2).setPos(var.getPos());
    ((ABinaryNumericLiteral) var2).setLine(var.getLine());
    ((ABinaryNumericLiteral) var2).setPosEnd(var.getPosEnd());
    ((ABinaryNumericLiteral) var2).setLineEnd(var.getLineEnd());
    PConstant var3 = new ANumericConstant(var2);
    ((ANumericConstant) var3).setPos(var2.getPos());
    ((ANumericConstant) var3).setLine(var2.getLine());
    ((ANumericConstant) var3).setPosEnd(var2.getPosEnd());
    ((ANumericConstant) var3).setLineEnd(var2.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList))
    {
      var3.setPos(((TextNode) nodeList2.get(0)).getPos());
      var3.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList))
    {
      var3.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      var3.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    nodeList1.add(var3);
    return nodeList1;
  }

  /**
   * Builds a numeric constant from an octal integer, which goes in the literal's third slot. The
   * span starts at the first popped entry and ends at the integer.
   */
  ArrayList octalNumericConstant()
  {
    ArrayList nodeList1 = new ArrayList();
    ArrayList nodeList = pop();
    ArrayList nodeList2 = pop();
    TTkOctalInteger var = (TTkOctalInteger) nodeList.get(0);
    AOctalNumericLiteral var2 = new AOctalNumericLiteral(null, null, var);
    ((AOctalNumericLiteral) var2).setPos(var.getPos());
    ((AOctalNumericLiteral) var2).setLine(var.getLine());
    ((AOctalNumericLiteral) var2).setPosEnd(var.getPosEnd());
    ((AOctalNumericLiteral) var2).setLineEnd(var.getLineEnd());
    PConstant var3 = new ANumericConstant(var2);
    ((ANumericConstant) var3).setPos(var2.getPos());
    ((ANumericConstant) var3).setLine(var2.getLine());
    ((ANumericConstant) var3).setPosEnd(var2.getPosEnd());
    ((ANumericConstant) var3).setLineEnd(var2.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList))
    {
      var3.setPos(((TextNode) nodeList2.get(0)).getPos());
      var3.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList))
    {
      var3.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      var3.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    nodeList1.add(var3);
    return nodeList1;
  }
}
