package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds expression nodes for negated and NOT operands. Each method takes a fixed number of
 * entries through topNodes and returns a list holding only the new node.
 */
public class Parser 
{
  /**
   * Builds a unary negation of a time literal from two entries, operand then operator.
   */
  ArrayList negatedTimeConstant () 
  {
    // Each topNodes call yields the next entry, rightmost symbol first. So a is the operand and
    // the last call is the operator, and the order of these declarations must match the rule read
    // backward. Only element 0 of each entry is used.
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList stack = topNodes ();

    // The casts require the entries to hold these node types; any other node raises
    // ClassCastException.
    PTimeLiteral        p_time_literal        = (PTimeLiteral) (a.get (0));
    
            ATimeConstant constant       = new ATimeConstant (p_time_literal);
            constant.setPos (p_time_literal.getPos ());
            constant.setLine (p_time_literal.getLine ());
            constant.setPosEnd (p_time_literal.getPosEnd ());
            constant.setLineEnd (p_time_literal.getLineEnd ());
            
      AConstantExpression expression     = new AConstantExpression (constant);
      expression.setPos (constant.getPos ());
      expression.setLine (constant.getLine ());
      expression.setPosEnd (constant.getPosEnd ());
      expression.setLineEnd (constant.getLineEnd ());
          
          
      PExpression         real_expression     = new AUnaryNegateExpression (expression);
          
      // The span is first copied from the operand so the node has a full span even when widening
      // is skipped. For example, an operator at column 10 and a time literal at 11..20 give 11..20
      // here, then 10..20 after widening.
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(stack.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) stack.get (0)).getPos ());
        real_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      // An entry that is a list has no single position, so for it the end copied from the operand
      // node is kept.
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * Builds a unary negation of an enumerated value from four entries: value identifier, separator,
   * type reference, operator.
   */
  ArrayList negatedEnumeratedValue () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          // The discarded entry is the separator between the type
                                          // reference and the value identifier.
                                          topNodes ();
                                          ArrayList c        = topNodes ();
                                          ArrayList stack = topNodes ();

    PTypeReference  typeReference = (PTypeReference) (c.get (0));
    TTkIdentifier       valueIdentifier        = (TTkIdentifier) (a.get (0));
              
              
      AEnumeratedValueRef ref            = new AEnumeratedValueRef (typeReference, valueIdentifier);
      // The reference runs from the start of the type reference to the end of the value
      // identifier, so it covers both parts.
      ref.setPos (typeReference.getPos ());
      ref.setLine (typeReference.getLine ());
      ref.setPosEnd (valueIdentifier.getPosEnd ());
      ref.setLineEnd (valueIdentifier.getLineEnd ());
      
      AEnumeratedValueRefExpression expression     = new AEnumeratedValueRefExpression (ref);
      expression.setPos (ref.getPos ());
      expression.setLine (ref.getLine ());
      expression.setPosEnd (ref.getPosEnd ());
      expression.setLineEnd (ref.getLineEnd ());
          
          
      PExpression         real_expression     = new AUnaryNegateExpression (expression);
          
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(stack.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) stack.get (0)).getPos ());
        real_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * Builds a unary negation of a plain variable identifier from two entries.
   */
  ArrayList negatedVariableIdentifier () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList stack = topNodes ();

    TTkIdentifier
        p_variable_identifier        = (TTkIdentifier) (a.get (0));
    
      // The reference is built from the identifier alone; its other two parts are passed as null.
      AVariableReference reference     = new AVariableReference(p_variable_identifier,
                                      null,
                                      null);
      reference.setPos (p_variable_identifier.getPos ());
    reference.setLine (p_variable_identifier.getLine ());
    reference.setPosEnd (p_variable_identifier.getPosEnd ());
    reference.setLineEnd (p_variable_identifier.getLineEnd ());
    
      AVariableExpression expression    = new AVariableExpression (reference);
      expression.setPos (reference.getPos ());
      expression.setLine (reference.getLine ());
      expression.setPosEnd (reference.getPosEnd ());
      expression.setLineEnd (reference.getLineEnd ());
          
          
      PExpression         real_expression     = new AUnaryNegateExpression (expression);
          
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(stack.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) stack.get (0)).getPos ());
        real_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * The operand is already a variable reference node, so it is wrapped directly without building
   * an AVariableReference.
   */
  ArrayList negatedVariableReference () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList stack = topNodes ();

    PVariableReference
        p_variable_reference        = (PVariableReference) (a.get (0));
    
      AVariableExpression expression    = new AVariableExpression (p_variable_reference);
      expression.setPos (p_variable_reference.getPos ());
      expression.setLine (p_variable_reference.getLine ());
      expression.setPosEnd (p_variable_reference.getPosEnd ());
      expression.setLineEnd (p_variable_reference.getLineEnd ());
          
          
      PExpression        real_expression  = new AUnaryNegateExpression (expression);

      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(stack.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) stack.get (0)).getPos ());
        real_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * Builds a unary negation of a bracketed expression from four entries: closing token,
   * expression, opening token, operator.
   */
  ArrayList negatedExpression () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList b        = topNodes ();
                                          // The discarded entry is the opening token. The operand
                                          // in b keeps its own span, so only the negation node
                                          // covers the brackets.
                                          topNodes ();
                                          ArrayList stack = topNodes ();

    PExpression             expression        = (PExpression) (b.get (0));
    
      
      PExpression         full_expression = new AUnaryNegateExpression (expression);

      full_expression.setPos (expression.getPos ());
      full_expression.setLine (expression.getLine ());
      full_expression.setPosEnd (expression.getPosEnd ());
      full_expression.setLineEnd (expression.getLineEnd ());
      

      // widen the span from the operator token to the closing token
      if (!(stack.get (0) instanceof LinkedList)) {full_expression.setPos (((TextNode) stack.get (0)).getPos ());
        full_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {full_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        full_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (full_expression);    
      
    return nodeList;
  }

  /**
   * Builds a unary negation of a function call from five entries: closing token, argument list,
   * opening token, function name, operator.
   */
  ArrayList negatedFunctionCall () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList b        = topNodes ();
                                          // The discarded entry lies between the function name and
                                          // the argument list.
                                          topNodes ();
                                          ArrayList c        = topNodes ();
                                          ArrayList stack = topNodes ();

    LinkedList       actual = null;     
    
    // The function reference spans only the name token.
    TTkIdentifier    function_name = (TTkIdentifier) (c.get (0));      AFunctionRef     functionRef   = new AFunctionRef (function_name);
      functionRef.setPos (function_name.getPos ());
      functionRef.setLine (function_name.getLine ());
      functionRef.setPosEnd (function_name.getPosEnd ());
      functionRef.setLineEnd (function_name.getLineEnd ());
      
    Object           assign_op   = null;
    
    // The argument list is taken as one object. When b.get(0) is null, no arguments are passed,
    // actual stays null, and the call node gets no end position from its arguments.
    LinkedList       actualArgumentList1 = (LinkedList) b.get (0);
    if (actualArgumentList1!=null)
    {
      // actual is still null at this point, so the list from b becomes the call's argument list
      // itself rather than a copy of it.
      if (actual==null) actual = actualArgumentList1;
      else actual.addAll (actualArgumentList1);
    }
    
    AFunctionExpression expr         = new AFunctionExpression (functionRef,
                                            actual);
    // The call starts at the function name. Its end comes only from the last argument, if there is
    // one.
    expr.setPos (functionRef.getPos ());
    expr.setLine (functionRef.getLine ());
    // the call ends with its last argument, if there is one
    if (actual!=null && actual.size ()>0) expr.setPosEnd (((TextNode) actual.get (actual.size ()-1)).getPosEnd ());
    if (actual!=null && actual.size ()>0) expr.setLineEnd (((TextNode) actual.get (actual.size ()-1)).getLineEnd ());
    
    // After a call with no arguments, this copies whatever end the call node holds. The closing
    // token below then sets the end of the negation node only.
    PExpression         full_expression = new AUnaryNegateExpression (expr);
    full_expression.setPos (expr.getPos ());
      full_expression.setLine (expr.getLine ());
      full_expression.setPosEnd (expr.getPosEnd ());
      full_expression.setLineEnd (expr.getLineEnd ());
      
      // widen the span from the operator token to the closing token
      if (!(stack.get (0) instanceof LinkedList)) {full_expression.setPos (((TextNode) stack.get (0)).getPos ());
        full_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {full_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        full_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (full_expression);

    return nodeList;
  }

  /**
   * Builds a NOT of a boolean literal from two entries, operand then operator.
   */
  ArrayList notBooleanConstant () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList stack = topNodes ();

    PBoolLiteral p_bool_literal      = (PBoolLiteral) (a.get (0));
      
      ABooleanConstant         constant       = new ABooleanConstant (p_bool_literal);
      constant.setPos (p_bool_literal.getPos ());
      constant.setLine (p_bool_literal.getLine ());
      constant.setPosEnd (p_bool_literal.getPosEnd ());
      constant.setLineEnd (p_bool_literal.getLineEnd ());
            
      AConstantExpression       expression     = new AConstantExpression (constant);
      expression.setPos (constant.getPos ());
      expression.setLine (constant.getLine ());
      expression.setPosEnd (constant.getPosEnd ());
      expression.setLineEnd (constant.getLineEnd ());
          
      PExpression         real_expression     = new ANotExpression (expression);
          
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(stack.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) stack.get (0)).getPos ());
        real_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * Builds a NOT of a string constant made from a single-byte character token, using two entries.
   */
  ArrayList notStringConstant () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList stack = topNodes ();

    // The token itself becomes the constant, with its span copied unchanged.
    TTkSingleByteCharacter ttkSingleByteCharacter      = (TTkSingleByteCharacter) (a.get (0));
                      
      AStringConstant           constant       = new AStringConstant (ttkSingleByteCharacter);
      constant.setPos (ttkSingleByteCharacter.getPos ());
      constant.setLine (ttkSingleByteCharacter.getLine ());
      constant.setPosEnd (ttkSingleByteCharacter.getPosEnd ());
      constant.setLineEnd (ttkSingleByteCharacter.getLineEnd ());

      AConstantExpression       expression     = new AConstantExpression (constant);
      expression.setPos (constant.getPos ());
      expression.setLine (constant.getLine ());
      expression.setPosEnd (constant.getPosEnd ());
      expression.setLineEnd (constant.getLineEnd ());
          
      PExpression         real_expression     = new ANotExpression (expression);
          
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(stack.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) stack.get (0)).getPos ());
        real_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * Builds a NOT of an integer written with a plus sign, using three entries: integer, plus,
   * operator.
   */
  ArrayList notPlusIntegerConstant () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          // The middle entry is the plus sign. It is dropped and
                                          // the literal gets no sign, so NOT +5 and NOT 5 give the
                                          // same tree apart from the span start.
                                          topNodes ();
                                          ArrayList stack = topNodes ();

    TTkInteger tTkInteger        = (TTkInteger) (a.get (0));
    // Only the integer token goes into the literal; all sign parts are null.
    ASignedNumericLiteral    signedNumericLiteral       = new ASignedNumericLiteral (null, null, null,
                                                  tTkInteger);
      signedNumericLiteral.setPos (tTkInteger.getPos ());
      signedNumericLiteral.setLine (tTkInteger.getLine ());
      signedNumericLiteral.setPosEnd (tTkInteger.getPosEnd ());
      signedNumericLiteral.setLineEnd (tTkInteger.getLineEnd ());
            
      ANumericConstant          constant       = new ANumericConstant (signedNumericLiteral);
      constant.setPos (signedNumericLiteral.getPos ());
      constant.setLine (signedNumericLiteral.getLine ());
      constant.setPosEnd (signedNumericLiteral.getPosEnd ());
      constant.setLineEnd (signedNumericLiteral.getLineEnd ());
            
      AConstantExpression       expression     = new AConstantExpression (constant);
      expression.setPos (constant.getPos ());
      expression.setLine (constant.getLine ());
      expression.setPosEnd (constant.getPosEnd ());
      expression.setLineEnd (constant.getLineEnd ());
          
      // The cast only changes the static type; AConstantExpression is passed unchanged.
      PExpression         real_expression     = new ANotExpression ((PExpression)expression);
          
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(stack.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) stack.get (0)).getPos ());
        real_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * Builds a NOT of a negative integer constant from three entries: integer, minus, NOT operator.
   */
  ArrayList notMinusIntegerConstant () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList b        = topNodes ();
                                          ArrayList c        = topNodes ();

    // b is the minus token between NOT and the integer. It is stored inside the literal, so the
    // constant itself is negative and NOT applies to the signed value.
    TTkMinus   ttkMinus         = (TTkMinus) (b.get (0));
    TTkInteger tTkInteger          = (TTkInteger) (a.get (0));
  ASignedNumericLiteral    signedNumericLiteral       = new ASignedNumericLiteral (null, ttkMinus, null,
                                                  (TTkInteger)tTkInteger);
      // The literal's span starts at the integer, so the minus token lies outside it. Only the NOT
      // node is widened back to the operator.
      signedNumericLiteral.setPos (tTkInteger.getPos ());
      signedNumericLiteral.setLine (tTkInteger.getLine ());
      signedNumericLiteral.setPosEnd (tTkInteger.getPosEnd ());
      signedNumericLiteral.setLineEnd (tTkInteger.getLineEnd ());
            
      ANumericConstant          constant       = new ANumericConstant (signedNumericLiteral);
      constant.setPos (signedNumericLiteral.getPos ());
      constant.setLine (signedNumericLiteral.getLine ());
      constant.setPosEnd (signedNumericLiteral.getPosEnd ());
      constant.setLineEnd (signedNumericLiteral.getLineEnd ());
            
      AConstantExpression       expression     = new AConstantExpression(constant);
      expression.setPos (constant.getPos ());
      expression.setLine (constant.getLine ());
      expression.setPosEnd (constant.getPosEnd ());
      expression.setLineEnd (constant.getLineEnd ());
          
      PExpression                real_expression     = new ANotExpression ((PExpression)expression);
          
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(c.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) c.get (0)).getPos ());
        real_expression.setLine (((TextNode) c.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * Builds a NOT of an integer with no sign token, using two entries; b is the operator.
   */
  ArrayList notIntegerConstant () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList b        = topNodes ();

    TTkInteger tTkInteger        = (TTkInteger) (a.get (0));
  ASignedNumericLiteral    signedNumericLiteral       = new ASignedNumericLiteral (null, null, null,
                                                  tTkInteger);
      signedNumericLiteral.setPos (tTkInteger.getPos ());
      signedNumericLiteral.setLine (tTkInteger.getLine ());
      signedNumericLiteral.setPosEnd (tTkInteger.getPosEnd ());
      signedNumericLiteral.setLineEnd (tTkInteger.getLineEnd ());
            
      ANumericConstant          constant       = new ANumericConstant (signedNumericLiteral);
      constant.setPos (signedNumericLiteral.getPos ());
      constant.setLine (signedNumericLiteral.getLine ());
      constant.setPosEnd (signedNumericLiteral.getPosEnd ());
      constant.setLineEnd (signedNumericLiteral.getLineEnd ());
            
      AConstantExpression       expression     = new AConstantExpression (constant);
      expression.setPos (constant.getPos ());
      expression.setLine (constant.getLine ());
      expression.setPosEnd (constant.getPosEnd ());
      expression.setLineEnd (constant.getLineEnd ());
          
      PExpression               real_expression     = new ANotExpression ((PExpression)expression);
          
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
       
      // widen the span from the operator token to the operand token
      if (!(b.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) b.get (0)).getPos ());
        real_expression.setLine (((TextNode) b.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }
}
