package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Parser
{
  // Negation of a variable reference; the start position comes from the operator token
  ArrayList buildNegatedVariableExpression()
  {
    // Each builder returns a list with exactly one node, the finished expression, for the caller
    // to push back as one symbol.
    ArrayList result = new ArrayList<>();
    // pop() returns symbols last-first, so the operand comes off the stack before the operator;
    // swapping these two calls would cast the operator to PVariableReference.
    ArrayList operandNodes = pop();
    ArrayList operatorNodes = pop();
    PVariableReference reference = (PVariableReference) operandNodes.get(0);
    AVariableExpression expression = new AVariableExpression(reference);
    ((AVariableExpression) expression).setPos(reference.getPos());
    ((AVariableExpression) expression).setLine(reference.getLine());
    ((AVariableExpression) expression).setPosEnd(reference.getPosEnd());
    ((AVariableExpression) expression).setLineEnd(reference.getLineEnd());
    // Each wrapper first copies the full span of the node it wraps, so every layer has a valid
    // position even when neither surrounding symbol is a token.
    PExpression negated = new AUnaryNegateExpression(expression);
    ((AUnaryNegateExpression) negated).setPos(expression.getPos());
    ((AUnaryNegateExpression) negated).setLine(expression.getLine());
    ((AUnaryNegateExpression) negated).setPosEnd(expression.getPosEnd());
    ((AUnaryNegateExpression) negated).setLineEnd(expression.getLineEnd());
    // A symbol that arrives as a LinkedList carries no position, so the node keeps the start
    // copied from its operand; only a real token widens the span to the operator.
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      negated.setPos(((TextNode) operatorNodes.get(0)).getPos());
      negated.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    // The end moves to the operand token only when it is a token; a LinkedList would fail the
    // TextNode cast.
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      negated.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      negated.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    // The result holds only the negation; the operand and operator lists popped above are not
    // returned.
    result.add(negated);
    return result;
  }

  // Negation of an enclosed expression; the span runs from the operator to the closing token
  ArrayList buildNegatedExpression()
  {
    ArrayList result = new ArrayList<>();
    // The closing token was pushed last, so it is popped first; the order of these pops mirrors
    // the rule's symbols right to left.
    ArrayList closingNodes = pop();
    ArrayList expressionNodes = pop();
    // This popped symbol is discarded, but it must still be popped so that operatorNodes receives
    // the operator and not the opening token.
    pop();
    ArrayList operatorNodes = pop();
    PExpression expression = (PExpression) expressionNodes.get(0);
    PExpression negated = new AUnaryNegateExpression(expression);
    ((AUnaryNegateExpression) negated).setPos(expression.getPos());
    ((AUnaryNegateExpression) negated).setLine(expression.getLine());
    ((AUnaryNegateExpression) negated).setPosEnd(expression.getPosEnd());
    ((AUnaryNegateExpression) negated).setLineEnd(expression.getLineEnd());
    // The start of the negation is moved back to the operator token so that error positions cover
    // the whole "operator (expr)" text and not just the inner expression.
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      negated.setPos(((TextNode) operatorNodes.get(0)).getPos());
      negated.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    // The end is taken from the closing token, so the span includes it; the inner expression keeps
    // its own narrower span.
    if (!(closingNodes.get(0) instanceof LinkedList))
    {
      negated.setPosEnd(((TextNode) closingNodes.get(0)).getPosEnd());
      negated.setLineEnd(((TextNode) closingNodes.get(0)).getLineEnd());
    }
    // Only the negation is returned; the discarded symbol and closing token are not part of the
    // tree.
    result.add(negated);
    return result;
  }

  // Negation of a function call with its argument list
  ArrayList buildNegatedFunctionExpression()
  {
    ArrayList result = new ArrayList<>();
    // The five pops run right to left over the rule: closing token, argument list, discarded
    // symbol, function name, operator.
    ArrayList closingNodes = pop();
    ArrayList argumentNodes = pop();
    // This popped symbol is discarded, but it must still be popped so the name and operator that
    // follow line up with the stack.
    pop();
    ArrayList nameNodes = pop();
    ArrayList operatorNodes = pop();
    // arguments starts as null, so the first argument list found is used as is and not copied; a
    // null list leaves the call without arguments.
    LinkedList arguments = null;
    // The name symbol must be an identifier token; its span becomes the start of the call.
    TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
    AFunctionRef ref = new AFunctionRef(identifier);
    ((AFunctionRef) ref).setPos(identifier.getPos());
    ((AFunctionRef) ref).setLine(identifier.getLine());
    ((AFunctionRef) ref).setPosEnd(identifier.getPosEnd());
    ((AFunctionRef) ref).setLineEnd(identifier.getLineEnd());
    Object node = null;
    // The argument symbol is expected to be a LinkedList or null; any other node type fails this
    // cast.
    LinkedList argumentList = (LinkedList) argumentNodes.get(0);
    if (argumentList != null)
    {
      if (arguments == null)
      {
        arguments = argumentList;
      }
      else
      {
        arguments.addAll(argumentList);
      }
    }
    // With no arguments, PosEnd and LineEnd of the call are never set here, so the negation takes
    // whatever the call reports until the closing token below overrides it.
    AFunctionExpression expression = new AFunctionExpression(ref, arguments);
    ((AFunctionExpression) expression).setPos(ref.getPos());
    ((AFunctionExpression) expression).setLine(ref.getLine());
    // The call ends where its last argument ends
    if (arguments != null && arguments.size() > 0)
    {
      ((AFunctionExpression) expression).setPosEnd(((TextNode) arguments.get(arguments.size() - 1)).getPosEnd());
      ((AFunctionExpression) expression).setLineEnd(((TextNode) arguments.get(arguments.size() - 1)).getLineEnd());
    }
    PExpression negated = new AUnaryNegateExpression(expression);
    ((AUnaryNegateExpression) negated).setPos(expression.getPos());
    ((AUnaryNegateExpression) negated).setLine(expression.getLine());
    ((AUnaryNegateExpression) negated).setPosEnd(expression.getPosEnd());
    ((AUnaryNegateExpression) negated).setLineEnd(expression.getLineEnd());
    // The start is widened to the operator; before this the negation starts at the function name.
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      negated.setPos(((TextNode) operatorNodes.get(0)).getPos());
      negated.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    // The closing token gives the final end, so it replaces the end of the last argument set
    // above.
    if (!(closingNodes.get(0) instanceof LinkedList))
    {
      negated.setPosEnd(((TextNode) closingNodes.get(0)).getPosEnd());
      negated.setLineEnd(((TextNode) closingNodes.get(0)).getLineEnd());
    }
    // The function reference and its arguments live inside the returned negation; nothing else
    // from the five pops survives.
    result.add(negated);
    return result;
  }

  // NOT applied to a boolean constant
  ArrayList buildNotBooleanConstant()
  {
    ArrayList result = new ArrayList<>();
    ArrayList operandNodes = pop();
    ArrayList operatorNodes = pop();
    PBoolLiteral literal = (PBoolLiteral) operandNodes.get(0);
    ABooleanConstant constant = new ABooleanConstant(literal);
    ((ABooleanConstant) constant).setPos(literal.getPos());
    ((ABooleanConstant) constant).setLine(literal.getLine());
    ((ABooleanConstant) constant).setPosEnd(literal.getPosEnd());
    ((ABooleanConstant) constant).setLineEnd(literal.getLineEnd());
    AConstantExpression expression = new AConstantExpression(constant);
    ((AConstantExpression) expression).setPos(constant.getPos());
    ((AConstantExpression) expression).setLine(constant.getLine());
    ((AConstantExpression) expression).setPosEnd(constant.getPosEnd());
    ((AConstantExpression) expression).setLineEnd(constant.getLineEnd());
    // The constant is wrapped in three layers, constant, constant expression and NOT, and each
    // layer copies the span of the one inside it before the outermost is widened.
    PExpression notExpression = new ANotExpression(expression);
    ((ANotExpression) notExpression).setPos(expression.getPos());
    ((ANotExpression) notExpression).setLine(expression.getLine());
    ((ANotExpression) notExpression).setPosEnd(expression.getPosEnd());
    ((ANotExpression) notExpression).setLineEnd(expression.getLineEnd());
    // Only the outermost NOT node is widened to the operator; the inner constant nodes keep the
    // span of the literal alone.
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPos(((TextNode) operatorNodes.get(0)).getPos());
      notExpression.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    // The operand is the literal token itself, so this end normally equals the one already copied;
    // it is reassigned only when the operand is a token.
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      notExpression.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    result.add(notExpression);
    return result;
  }

  // NOT applied to a single byte character string constant
  ArrayList buildNotStringConstant()
  {
    ArrayList result = new ArrayList<>();
    ArrayList operandNodes = pop();
    ArrayList operatorNodes = pop();
    // The operand must be a single byte character token; any other string form fails this cast.
    TTkSingleByteCharacter character = (TTkSingleByteCharacter) operandNodes.get(0);
    AStringConstant constant = new AStringConstant(character);
    ((AStringConstant) constant).setPos(character.getPos());
    ((AStringConstant) constant).setLine(character.getLine());
    ((AStringConstant) constant).setPosEnd(character.getPosEnd());
    ((AStringConstant) constant).setLineEnd(character.getLineEnd());
    AConstantExpression expression = new AConstantExpression(constant);
    ((AConstantExpression) expression).setPos(constant.getPos());
    ((AConstantExpression) expression).setLine(constant.getLine());
    ((AConstantExpression) expression).setPosEnd(constant.getPosEnd());
    ((AConstantExpression) expression).setLineEnd(constant.getLineEnd());
    PExpression notExpression = new ANotExpression(expression);
    ((ANotExpression) notExpression).setPos(expression.getPos());
    ((ANotExpression) notExpression).setLine(expression.getLine());
    ((ANotExpression) notExpression).setPosEnd(expression.getPosEnd());
    ((ANotExpression) notExpression).setLineEnd(expression.getLineEnd());
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPos(((TextNode) operatorNodes.get(0)).getPos());
      notExpression.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      notExpression.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    result.add(notExpression);
    return result;
  }

  // NOT applied to an integer constant; the token between operator and integer is dropped
  ArrayList buildNotPrefixedIntegerConstant()
  {
    ArrayList result = new ArrayList<>();
    ArrayList operandNodes = pop();
    // This popped symbol is dropped from the tree, but the pop must stay so that the next pop
    // returns the operator.
    pop();
    ArrayList operatorNodes = pop();
    TTkInteger integer = (TTkInteger) operandNodes.get(0);
    // The leading and sign slots are null, so the literal is stored as unsigned even though a
    // token stood before the integer.
    ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, integer);
    ((ASignedNumericLiteral) literal).setPos(integer.getPos());
    ((ASignedNumericLiteral) literal).setLine(integer.getLine());
    ((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
    ((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
    ANumericConstant constant = new ANumericConstant(literal);
    ((ANumericConstant) constant).setPos(literal.getPos());
    ((ANumericConstant) constant).setLine(literal.getLine());
    ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
    ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
    AConstantExpression expression = new AConstantExpression(constant);
    ((AConstantExpression) expression).setPos(constant.getPos());
    ((AConstantExpression) expression).setLine(constant.getLine());
    ((AConstantExpression) expression).setPosEnd(constant.getPosEnd());
    ((AConstantExpression) expression).setLineEnd(constant.getLineEnd());
    PExpression notExpression = new ANotExpression(expression);
    ((ANotExpression) notExpression).setPos(expression.getPos());
    ((ANotExpression) notExpression).setLine(expression.getLine());
    ((ANotExpression) notExpression).setPosEnd(expression.getPosEnd());
    ((ANotExpression) notExpression).setLineEnd(expression.getLineEnd());
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPos(((TextNode) operatorNodes.get(0)).getPos());
      notExpression.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      notExpression.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    result.add(notExpression);
    return result;
  }

  // NOT applied to a negative integer constant
  ArrayList buildNotNegativeIntegerConstant()
  {
    ArrayList result = new ArrayList<>();
    // The pops run right to left: integer first, then the minus sign, then the operator.
    ArrayList operandNodes = pop();
    ArrayList minusNodes = pop();
    ArrayList operatorNodes = pop();
    TTkMinus minus = (TTkMinus) minusNodes.get(0);
    TTkInteger integer = (TTkInteger) operandNodes.get(0);
    // The minus token fills the sign slot, but the literal span still starts at the integer, so
    // the minus lies outside it and inside the NOT span.
    ASignedNumericLiteral literal = new ASignedNumericLiteral(null, minus, null, integer);
    ((ASignedNumericLiteral) literal).setPos(integer.getPos());
    ((ASignedNumericLiteral) literal).setLine(integer.getLine());
    ((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
    ((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
    ANumericConstant constant = new ANumericConstant(literal);
    ((ANumericConstant) constant).setPos(literal.getPos());
    ((ANumericConstant) constant).setLine(literal.getLine());
    ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
    ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
    AConstantExpression expression = new AConstantExpression(constant);
    ((AConstantExpression) expression).setPos(constant.getPos());
    ((AConstantExpression) expression).setLine(constant.getLine());
    ((AConstantExpression) expression).setPosEnd(constant.getPosEnd());
    ((AConstantExpression) expression).setLineEnd(constant.getLineEnd());
    PExpression notExpression = new ANotExpression(expression);
    ((ANotExpression) notExpression).setPos(expression.getPos());
    ((ANotExpression) notExpression).setLine(expression.getLine());
    ((ANotExpression) notExpression).setPosEnd(expression.getPosEnd());
    ((ANotExpression) notExpression).setLineEnd(expression.getLineEnd());
    // Here the start of the NOT node moves to the operator, so its span covers the operator, the
    // minus and the integer.
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPos(((TextNode) operatorNodes.get(0)).getPos());
      notExpression.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      notExpression.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    result.add(notExpression);
    return result;
  }

  // NOT applied to an unsigned integer constant
  ArrayList buildNotIntegerConstant()
  {
    ArrayList result = new ArrayList<>();
    ArrayList operandNodes = pop();
    ArrayList operatorNodes = pop();
    TTkInteger integer = (TTkInteger) operandNodes.get(0);
    // Both the sign slot and the leading slot are null, which marks the literal as having no sign.
    ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, integer);
    ((ASignedNumericLiteral) literal).setPos(integer.getPos());
    ((ASignedNumericLiteral) literal).setLine(integer.getLine());
    ((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
    ((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
    ANumericConstant constant = new ANumericConstant(literal);
    ((ANumericConstant) constant).setPos(literal.getPos());
    ((ANumericConstant) constant).setLine(literal.getLine());
    ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
    ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
    AConstantExpression expression = new AConstantExpression(constant);
    ((AConstantExpression) expression).setPos(constant.getPos());
    ((AConstantExpression) expression).setLine(constant.getLine());
    ((AConstantExpression) expression).setPosEnd(constant.getPosEnd());
    ((AConstantExpression) expression).setLineEnd(constant.getLineEnd());
    PExpression notExpression = new ANotExpression(expression);
    ((ANotExpression) notExpression).setPos(expression.getPos());
    ((ANotExpression) notExpression).setLine(expression.getLine());
    ((ANotExpression) notExpression).setPosEnd(expression.getPosEnd());
    ((ANotExpression) notExpression).setLineEnd(expression.getLineEnd());
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPos(((TextNode) operatorNodes.get(0)).getPos());
      notExpression.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      notExpression.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    result.add(notExpression);
    return result;
  }

  // NOT applied to a qualified signed integer constant
  ArrayList buildNotQualifiedIntegerConstant()
  {
    ArrayList result = new ArrayList<>();
    ArrayList operandNodes = pop();
    ArrayList operatorNodes = pop();
    TTkQualifiedSignedInteger integer = (TTkQualifiedSignedInteger) operandNodes.get(0);
    // The qualified token takes the first slot and the rest stay null, unlike the plain integer
    // forms that fill the last slot.
    ASignedNumericLiteral literal = new ASignedNumericLiteral(integer, null, null, null);
    ((ASignedNumericLiteral) literal).setPos(integer.getPos());
    ((ASignedNumericLiteral) literal).setLine(integer.getLine());
    ((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
    ((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
    ANumericConstant constant = new ANumericConstant(literal);
    ((ANumericConstant) constant).setPos(literal.getPos());
    ((ANumericConstant) constant).setLine(literal.getLine());
    ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
    ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
    AConstantExpression expression = new AConstantExpression(constant);
    ((AConstantExpression) expression).setPos(constant.getPos());
    ((AConstantExpression) expression).setLine(constant.getLine());
    ((AConstantExpression) expression).setPosEnd(constant.getPosEnd());
    ((AConstantExpression) expression).setLineEnd(constant.getLineEnd());
    PExpression notExpression = new ANotExpression(expression);
    ((ANotExpression) notExpression).setPos(expression.getPos());
    ((ANotExpression) notExpression).setLine(expression.getLine());
    ((ANotExpression) notExpression).setPosEnd(expression.getPosEnd());
    ((ANotExpression) notExpression).setLineEnd(expression.getLineEnd());
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPos(((TextNode) operatorNodes.get(0)).getPos());
      notExpression.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      notExpression.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    result.add(notExpression);
    return result;
  }

  // NOT applied to a binary integer constant
  ArrayList buildNotBinaryIntegerConstant()
  {
    ArrayList result = new ArrayList<>();
    ArrayList operandNodes = pop();
    ArrayList operatorNodes = pop();
    TTkBinaryInteger integer = (TTkBinaryInteger) operandNodes.get(0);
    // A binary integer uses a separate literal type with three slots; only the last holds the
    // token.
    ABinaryNumericLiteral literal = new ABinaryNumericLiteral(null, null, integer);
    ((ABinaryNumericLiteral) literal).setPos(integer.getPos());
    ((ABinaryNumericLiteral) literal).setLine(integer.getLine());
    ((ABinaryNumericLiteral) literal).setPosEnd(integer.getPosEnd());
    ((ABinaryNumericLiteral) literal).setLineEnd(integer.getLineEnd());
    ANumericConstant constant = new ANumericConstant(literal);
    ((ANumericConstant) constant).setPos(literal.getPos());
    ((ANumericConstant) constant).setLine(literal.getLine());
    ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
    ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
    AConstantExpression expression = new AConstantExpression(constant);
    ((AConstantExpression) expression).setPos(constant.getPos());
    ((AConstantExpression) expression).setLine(constant.getLine());
    ((AConstantExpression) expression).setPosEnd(constant.getPosEnd());
    ((AConstantExpression) expression).setLineEnd(constant.getLineEnd());
    PExpression notExpression = new ANotExpression(expression);
    ((ANotExpression) notExpression).setPos(expression.getPos());
    ((ANotExpression) notExpression).setLine(expression.getLine());
    ((ANotExpression) notExpression).setPosEnd(expression.getPosEnd());
    ((ANotExpression) notExpression).setLineEnd(expression.getLineEnd());
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPos(((TextNode) operatorNodes.get(0)).getPos());
      notExpression.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      notExpression.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    result.add(notExpression);
    return result;
  }
}
