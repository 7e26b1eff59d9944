package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PStringType;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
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
 * Each method builds the node for one grammar reduction. It fetches the right-hand side symbols
 * with topNodes() and returns a one-element ArrayList holding the result. Position rule: pos and
 * line come from the first symbol, posEnd and lineEnd from the last one.
 */
public class Parser {

  /**
   * Reduces an enumerated type to a struct element declaration
   * @return The list holding the new node
   */
  ArrayList newEnumStructElementDeclaration() {
    ArrayList list = new ArrayList();
    // Only element 0 of the fetched list is read. A symbol of a different type makes the cast
    // below throw ClassCastException.
    ArrayList node = topNodes();
    
    PEnumeratedType enumerated = (PEnumeratedType)node.get(0); 
    PStructElementDeclaration newNode = new AEnumStructElementDeclaration(enumerated);
    ((AEnumStructElementDeclaration)newNode).setPos(enumerated.getPos());
    ((AEnumStructElementDeclaration)newNode).setLine(enumerated.getLine());
    ((AEnumStructElementDeclaration)newNode).setPosEnd(enumerated.getPosEnd()); 
    ((AEnumStructElementDeclaration)newNode).setLineEnd(enumerated.getLineEnd());
    // A LinkedList is not a TextNode and has no position, so the cast is guarded. In that case the
    // span copied from the child above is kept.
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces an array type to a struct element declaration
   * @return The list holding the new node
   */
  ArrayList newArrayStructElementDeclaration() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    // Same shape as the enumerated reduction. The declaration takes its whole span from the array
    // type.
    PArrayType array = (PArrayType)node.get(0); 
    PStructElementDeclaration newNode = new AArrayStructElementDeclaration(array);
    ((AArrayStructElementDeclaration)newNode).setPos(array.getPos());
    ((AArrayStructElementDeclaration)newNode).setLine(array.getLine());
    ((AArrayStructElementDeclaration)newNode).setPosEnd(array.getPosEnd()); 
    ((AArrayStructElementDeclaration)newNode).setLineEnd(array.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a subrange type to a struct element declaration
   * @return The list holding the new node
   */
  ArrayList newSubrangeStructElementDeclaration() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    PSubrangeType subrange = (PSubrangeType)node.get(0); 
    PStructElementDeclaration newNode = new ASubrangeStructElementDeclaration(subrange);
    ((ASubrangeStructElementDeclaration)newNode).setPos(subrange.getPos());
    ((ASubrangeStructElementDeclaration)newNode).setLine(subrange.getLine());
    ((ASubrangeStructElementDeclaration)newNode).setPosEnd(subrange.getPosEnd()); 
    ((ASubrangeStructElementDeclaration)newNode).setLineEnd(subrange.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a string type to a struct element declaration
   * @return The list holding the new node
   */
  ArrayList newStringStructElementDeclaration() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    PStringType string = (PStringType)node.get(0); 
    PStructElementDeclaration newNode = new AStringStructElementDeclaration(string);
    ((AStringStructElementDeclaration)newNode).setPos(string.getPos());
    ((AStringStructElementDeclaration)newNode).setLine(string.getLine());
    ((AStringStructElementDeclaration)newNode).setPosEnd(string.getPosEnd()); 
    ((AStringStructElementDeclaration)newNode).setLineEnd(string.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a string type to a struct element declaration (second grammar alternative)
   * @return The list holding the new node
   */
  ArrayList newStringStructElementDeclarationAlternative() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    PStringType string = (PStringType)node.get(0); 
    // Builds the same node type as newStringStructElementDeclaration. Only the grammar alternative
    // that reaches it differs.
    PStructElementDeclaration newNode = new AStringStructElementDeclaration(string);
    ((AStringStructElementDeclaration)newNode).setPos(string.getPos());
    ((AStringStructElementDeclaration)newNode).setLine(string.getLine());
    ((AStringStructElementDeclaration)newNode).setPosEnd(string.getPosEnd()); 
    ((AStringStructElementDeclaration)newNode).setLineEnd(string.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a boolean literal value token to a bool literal
   * @return The list holding the new node
   */
  ArrayList newBoolLiteral() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    TTkBooleanLiteralValue literal = (TTkBooleanLiteralValue)node.get(0); 
    PBoolLiteral newNode = new ABoolLiteral(literal);
    ((ABoolLiteral)newNode).setPos(literal.getPos());
    ((ABoolLiteral)newNode).setLine(literal.getLine());
    ((ABoolLiteral)newNode).setPosEnd(literal.getPosEnd()); 
    ((ABoolLiteral)newNode).setLineEnd(literal.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces to a TRUE bool literal
   * @return The list holding the new node
   */
  ArrayList newTrueBoolLiteral() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    // This node has no child. If the symbol is a LinkedList, no position is ever set on it.
    PBoolLiteral newNode = new ATvalueBoolLiteral();
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces to a FALSE bool literal
   * @return The list holding the new node
   */
  ArrayList newFalseBoolLiteral() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    // Mirrors newTrueBoolLiteral. Only the token's span is recorded, not its text.
    PBoolLiteral newNode = new AFvalueBoolLiteral();
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a time literal token to a duration time literal
   * @return The list holding the new node
   */
  ArrayList newDurationTimeLiteral() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    TTkTimeLiteral literal = (TTkTimeLiteral)node.get(0); 
    // Only the literal token is supplied here. The second child stays null.
    PTimeLiteral newNode = new ADurationTimeLiteral(literal, null);
    ((ADurationTimeLiteral)newNode).setPos(literal.getPos());
    ((ADurationTimeLiteral)newNode).setLine(literal.getLine());
    ((ADurationTimeLiteral)newNode).setPosEnd(literal.getPosEnd()); 
    ((ADurationTimeLiteral)newNode).setLineEnd(literal.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a time-of-day literal token to a time literal
   * @return The list holding the new node
   */
  ArrayList newTimeOfDayTimeLiteral() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    TTkTimeOfDayLiteral literal = (TTkTimeOfDayLiteral)node.get(0); 
    PTimeLiteral newNode = new ATimeOfDayTimeLiteral(literal, null);
    ((ATimeOfDayTimeLiteral)newNode).setPos(literal.getPos());
    ((ATimeOfDayTimeLiteral)newNode).setLine(literal.getLine());
    ((ATimeOfDayTimeLiteral)newNode).setPosEnd(literal.getPosEnd()); 
    ((ATimeOfDayTimeLiteral)newNode).setLineEnd(literal.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a date literal token to a time literal
   * @return The list holding the new node
   */
  ArrayList newDateTimeLiteral() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    TTkDateLiteral literal = (TTkDateLiteral)node.get(0); 
    PTimeLiteral newNode = new ADateTimeLiteral(literal, null);
    ((ADateTimeLiteral)newNode).setPos(literal.getPos());
    ((ADateTimeLiteral)newNode).setLine(literal.getLine());
    ((ADateTimeLiteral)newNode).setPosEnd(literal.getPosEnd()); 
    ((ADateTimeLiteral)newNode).setLineEnd(literal.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a date-and-time literal token to a time literal
   * @return The list holding the new node
   */
  ArrayList newDateAndTimeTimeLiteral() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    TTkDateAndTimeLiteral literal = (TTkDateAndTimeLiteral)node.get(0); 
    // Both extra children stay null. Only the literal token is stored.
    PTimeLiteral newNode = new ADateAndTimeTimeLiteral(literal, null, null);
    ((ADateAndTimeTimeLiteral)newNode).setPos(literal.getPos());
    ((ADateAndTimeTimeLiteral)newNode).setLine(literal.getLine());
    ((ADateAndTimeTimeLiteral)newNode).setPosEnd(literal.getPosEnd()); 
    ((ADateAndTimeTimeLiteral)newNode).setLineEnd(literal.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Passes a variable reference through unchanged
   * @return The list holding the node
   */
  ArrayList passVariableReference() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    PVariableReference variablereference = (PVariableReference)node.get(0); 
    // No new node is made. The popped reference is returned and its positions are rewritten from
    // its own values.
    PVariableReference newNode = variablereference;
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Passes a variable reference through unchanged (second grammar alternative)
   * @return The list holding the node
   */
  ArrayList passVariableReferenceAlternative() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    // Same pass-through as passVariableReference. The reference's type is not checked beyond
    // PVariableReference.
    PVariableReference arrayvariablereference = (PVariableReference)node.get(0); 
    PVariableReference newNode = arrayvariablereference;
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Builds an array variable reference from an identifier and its subscripts
   * @return The list holding the new node
   */
  ArrayList newArrayVariableReferenceFromIdentifier() {
    ArrayList list = new ArrayList();
    // The call order matters. The first topNodes() result is cast to subscripts and the second to
    // the identifier. Swapping the two calls would make the casts throw.
    ArrayList node3 = topNodes();
    ArrayList node = topNodes();
    
    TTkIdentifier identifier = (TTkIdentifier)node.get(0); 
    // The bare identifier is wrapped in a plain variable reference first. This gives the array
    // reference a uniform PVariableReference child.
    AVariableReference newNode1 = new AVariableReference(identifier, null, null);
    ((AVariableReference)newNode1).setPos(identifier.getPos());
    ((AVariableReference)newNode1).setLine(identifier.getLine());
    ((AVariableReference)newNode1).setPosEnd(identifier.getPosEnd()); 
    ((AVariableReference)newNode1).setLineEnd(identifier.getLineEnd());
    
    PSubscripts subscripts = (PSubscripts)node3.get(0); 
    // Span example: for "a[1,2]" starting at column 5, pos is 5 (from "a") and posEnd is the end
    // of the subscripts, including the closing bracket.
    PVariableReference newNode = new AArrayVariableReference(newNode1, subscripts);
    ((AArrayVariableReference)newNode).setPos(newNode1.getPos());
    ((AArrayVariableReference)newNode).setLine(newNode1.getLine());
    ((AArrayVariableReference)newNode).setPosEnd(subscripts.getPosEnd()); 
    ((AArrayVariableReference)newNode).setLineEnd(subscripts.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    // The end is taken from the subscripts symbol, not from the identifier. The span therefore
    // covers the whole indexed expression.
    if(node3.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node3.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node3.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Builds an array variable reference from a variable reference and its subscripts
   * @return The list holding the new node
   */
  ArrayList newArrayVariableReferenceFromReference() {
    ArrayList list = new ArrayList();
    // The subscripts come off first, then the reference they index, matching the casts below.
    // Chained indexing like "m[1][2]" nests one AArrayVariableReference inside another.
    ArrayList node = topNodes();
    ArrayList node1 = topNodes();
    
    PVariableReference variablereference = (PVariableReference)node1.get(0); 
    PSubscripts subscripts = (PSubscripts)node.get(0); 
    PVariableReference newNode = new AArrayVariableReference(variablereference, subscripts);
    ((AArrayVariableReference)newNode).setPos(variablereference.getPos());
    ((AArrayVariableReference)newNode).setLine(variablereference.getLine());
    ((AArrayVariableReference)newNode).setPosEnd(subscripts.getPosEnd()); 
    ((AArrayVariableReference)newNode).setLineEnd(subscripts.getLineEnd());
    // The start follows the indexed reference and the end follows the subscripts. This is the same
    // rule as the identifier form.
    if(node1.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node1.get(0)).getPos());
      newNode.setLine(((TextNode)node1.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Builds a subscripts node from the expression list between the opening and closing tokens
   * @return The list holding the new node
   */
  ArrayList newSubscripts() {
    ArrayList list = new ArrayList();
    // There are three symbols in right-to-left order: the closing token, the expression list, then
    // the opening token. The list is the only one turned into a child.
    ArrayList node4 = topNodes();
    ArrayList node = topNodes();
    ArrayList node1 = topNodes();
    LinkedList linkedlist = null;
    Object newNode1 = null;
    // The list may be null when the expression list held no node. ASubscripts is then built with
    // null.
    LinkedList arraylist = (LinkedList)node.get(0);
    if(arraylist != null)
    {
      if(linkedlist == null)
      {
        linkedlist = arraylist;
      }else
      {
        
        linkedlist.addAll(arraylist);
      }
    }
    PSubscripts newNode = new ASubscripts(linkedlist);
    // For a null or empty list no position is taken from the expressions. Only the delimiter
    // tokens below can set one.
    if(linkedlist != null && linkedlist.size() > 0)
    {
      ((ASubscripts)newNode).setPos(((TextNode)linkedlist.get(0)).getPos());
      ((ASubscripts)newNode).setLine(((TextNode)linkedlist.get(0)).getLine());
    }
    // The end comes from the last expression. For "[i, j+1]" that is the end of "j+1", before the
    // closing token.
    if(linkedlist != null && linkedlist.size() > 0)
    {
      ((ASubscripts)newNode).setPosEnd(((TextNode)linkedlist.get(linkedlist.size() - 1)).getPosEnd());
      ((ASubscripts)newNode).setLineEnd(((TextNode)linkedlist.get(linkedlist.size() - 1)).getLineEnd());
    }
    // The opening and closing tokens override the expression-based span when they are TextNodes.
    // The final span then includes the delimiters.
    if(node1.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node1.get(0)).getPos());
      newNode.setLine(((TextNode)node1.get(0)).getLine());
    }
    if(node4.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Starts an expression list with a single expression
   * @return The list holding the expression list
   */
  ArrayList newExpressionList() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    LinkedList linkedlist = null;
    // A null expression leaves linkedlist null rather than creating an empty list.
    PExpression expression = (PExpression)node.get(0);
    if(expression != null)
    {
      if(linkedlist == null)
      {
        linkedlist = new LinkedList();
      }
      linkedlist.add(expression);
    }
    // The result may hold null instead of a list. The callers shown check for null before using
    // it.
    list.add(linkedlist);
    return list;
  }

  /**
   * Builds an expression list from a leading expression followed by the rest of the list;
   * the separator in between is discarded
   * @return The list holding the expression list
   */
  ArrayList newPrefixedExpressionList() {
    ArrayList list = new ArrayList();
    // There are three symbols in right-to-left order: the rest of the list, the separator, then
    // the leading expression. The separator result is fetched only to consume it.
    ArrayList node2 = topNodes();
    topNodes();
    ArrayList node1 = topNodes();
    LinkedList linkedlist = null;
    Object newNode1 = null;
    PExpression expression = (PExpression)node1.get(0);
    LinkedList arraylist = (LinkedList)node2.get(0);
    // The leading expression goes in first so that source order is kept. For "1, 2, 3" the rest
    // list is [2, 3] and the result is [1, 2, 3].
    if(expression != null)
    {
      if(linkedlist == null)
      {
        linkedlist = new LinkedList();
      }
      linkedlist.add(expression);
    }
    if(arraylist != null)
    {
      if(linkedlist == null)
      {
        // With no leading expression, the rest list is returned as the same object without
        // copying.
        linkedlist = arraylist;
      }else
      {
        
        // The elements of the rest list are appended after the leading expression. The rest list
        // itself is not modified.
        linkedlist.addAll(arraylist);
      }
    }
    // If both the leading expression and the rest list are null, the result holds a null entry
    // instead of a list.
    list.add(linkedlist);
    return list;
  }

}
