package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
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

/**
 * Each build or reduce method pulls the values of the symbols just matched by calling
 * currentValues() once per symbol, names them l0, l1 and so on by symbol position, and returns a
 * one-element list holding the new expression node.
 */
public class  Parser
{
  /**
   * Wraps a single variable reference in an AVariableExpression whose span is copied from the
   * reference.
   */
  ArrayList buildVariableExpression ()
  {
    ArrayList result = new ArrayList();
    ArrayList l0 = currentValues ();
        PVariableReference var = (PVariableReference)l0.get(0);
        PExpression psVar = new AVariableExpression (var);
        ((AVariableExpression)psVar).setPos (var.getPos ());
        ((AVariableExpression)psVar).setLine (var.getLine ());
        ((AVariableExpression)psVar).setPosEnd (var.getPosEnd ());
        ((AVariableExpression)psVar).setLineEnd (var.getLineEnd ());
    
    // A LinkedList value has no single text span, so positions are copied only from a TextNode
    // value; otherwise the span copied from the reference stays.
    if (!(l0.get(0) instanceof LinkedList))
    {
      psVar.setPos (((TextNode)l0.get(0)).getPos());
      psVar.setLine (((TextNode)l0.get(0)).getLine());
    }
    
    if (!(l0.get(0) instanceof LinkedList))
    {
      psVar.setPosEnd (((TextNode)l0.get(0)).getPosEnd());
      psVar.setLineEnd (((TextNode)l0.get(0)).getLineEnd());
    }
    
    result.add(psVar);
    return result;
  }
  

  /**
   * Reduces a three-symbol rule whose middle symbol is the expression. The node itself is reused,
   * and its span is widened from the start of the first symbol to the end of the last.
   */
  ArrayList reduceExpressionPosition ()
  {
    ArrayList result = new ArrayList();
    // The calls run from the rightmost symbol to the leftmost, so reordering these three lines
    // would swap which value lands in l0 and which in l2.
    ArrayList l2 = currentValues();
    ArrayList l1 = currentValues();
    ArrayList l0 = currentValues();
    
    // Only the middle value is kept; the outer two supply positions only.
    PExpression expr = (PExpression)l1.get(0);
    
    // Each end is widened only when its symbol is a TextNode; a LinkedList value leaves that end
    // of the inner span as it was.
    if (!(l0.get(0) instanceof LinkedList))
    {
      expr.setPos (((TextNode)l0.get(0)).getPos());
      expr.setLine (((TextNode)l0.get(0)).getLine());
    }
    
    if (!(l2.get(0) instanceof LinkedList))
    {
      expr.setPosEnd (((TextNode)l2.get(0)).getPosEnd());
      expr.setLineEnd (((TextNode)l2.get(0)).getLineEnd());
    }
    
    result.add(expr);
    return result;
  }
  
  /**
   * Builds a call from five symbols: the function name in l1 and the argument list in l3. The
   * values in l0 and l2 are consumed but not used, and l4 supplies the end position.
   */
  ArrayList buildFunctionCallExpression ()
  {
    ArrayList result = new ArrayList();
    // The order of these calls matches the symbol order, rightmost first; the unnamed call at the
    // next position still has to run so that l1 gets the function name.
    ArrayList l4 = currentValues();
    ArrayList l3 = currentValues();
    currentValues();
    ArrayList l1 = currentValues();
    
    TTkIdentifier identifier = (TTkIdentifier)l1.get(0);
    AFunctionRef id = new AFunctionRef (identifier);
        ((AFunctionRef)id).setPos (identifier.getPos ());
        ((AFunctionRef)id).setLine (identifier.getLine ());
        ((AFunctionRef)id).setPosEnd (identifier.getPosEnd ());
        ((AFunctionRef)id).setLineEnd (identifier.getLineEnd ());
    // paramList stays null when the call has no argument list, and AFunctionExpression then
    // receives null.
    LinkedList paramList = null;
    
    
        // The argument list is used directly rather than copied, so the expression shares that
        // list object.
        LinkedList nextExpressions = (LinkedList)l3.get(0);
        
    if (nextExpressions != null)
    {
      if (paramList == null)
      {
        paramList = nextExpressions;
      }
      else
      {
        paramList.addAll(nextExpressions);
      }
    }
        // The span starts at the function name. It ends at the last argument when there is at
        // least one, otherwise it has no end set here.
        PExpression expr = new AFunctionExpression (id, paramList);
        
        ((AFunctionExpression)expr).setPos (id.getPos ());
        ((AFunctionExpression)expr).setLine (id.getLine ());
    // The last argument has to be a TextNode for its end position to be read.
    if (paramList != null && paramList.size() > 0)
    {
      ((AFunctionExpression)expr).setPosEnd (((TextNode)paramList.get(paramList.size()-1)).getPosEnd ());
      ((AFunctionExpression)expr).setLineEnd (((TextNode)paramList.get(paramList.size()-1)).getLineEnd ());
    }
    
    // The name token and the closing symbol override the span built from the arguments, so the
    // span covers the whole call text.
    if (!(l1.get(0) instanceof LinkedList))
    {
      expr.setPos (((TextNode)l1.get(0)).getPos());
      expr.setLine (((TextNode)l1.get(0)).getLine());
    }
    
    if (!(l4.get(0) instanceof LinkedList))
    {
      expr.setPosEnd (((TextNode)l4.get(0)).getPosEnd());
      expr.setLineEnd (((TextNode)l4.get(0)).getLineEnd());
    }
    
    result.add(expr);
    return result;
  }
  

  /**
   * Builds a negated boolean literal from symbols l0 (the operator) and l2 (the literal). The span
   * is copied upward through each wrapper (constant, then expression, then negation), then widened
   * to start at the operator.
   */
  ArrayList buildNegatedBooleanExpression ()
  {
    ArrayList result = new ArrayList();
    // Only two values are taken; the symbol between the operator and the literal is not read here.
    ArrayList l2 = currentValues();
    ArrayList l0 = currentValues();
    
        PBoolLiteral bool = (PBoolLiteral)l2.get(0);
        
        ABooleanConstant blc = new ABooleanConstant (bool);
            
        ((ABooleanConstant)blc).setPos (bool.getPos ());
        ((ABooleanConstant)blc).setLine (bool.getLine ());
        ((ABooleanConstant)blc).setPosEnd (bool.getPosEnd ());
        ((ABooleanConstant)blc).setLineEnd (bool.getLineEnd ());
        
        // The wrappers nest as
        // AUnaryNegateExpression(AConstantExpression(ABooleanConstant(literal))). Each copies its
        // span from the node inside it.
        AConstantExpression cexpr = 
            new AConstantExpression (blc);
            
        ((AConstantExpression)cexpr).setPos (blc.getPos ());
        ((AConstantExpression)cexpr).setLine (blc.getLine ());
        ((AConstantExpression)cexpr).setPosEnd (blc.getPosEnd ());
        ((AConstantExpression)cexpr).setLineEnd (blc.getLineEnd ());
        
        PExpression expr = new AUnaryNegateExpression( cexpr );
            
        ((AUnaryNegateExpression) expr).setPos (cexpr.getPos ());
        ((AUnaryNegateExpression) expr).setLine (cexpr.getLine ());
        ((AUnaryNegateExpression) expr).setPosEnd (cexpr.getPosEnd ());
        ((AUnaryNegateExpression) expr).setLineEnd (cexpr.getLineEnd ());
        // The start moves back to the operator. The end is taken again from the literal, which
        // gives the same end already set through the wrappers.
        if (!(l0.get(0) instanceof LinkedList))
        {
          expr.setPos (((TextNode)l0.get(0)).getPos());
          expr.setLine (((TextNode)l0.get(0)).getLine());
        }
        
        if (!(l2.get(0) instanceof LinkedList))
        {
          expr.setPosEnd (((TextNode)l2.get(0)).getPosEnd());
          expr.setLineEnd (((TextNode)l2.get(0)).getLineEnd());
        }
        
        result.add(expr);
    return result;        
  }
  
  /**
   * Same shape as the boolean case, with a single-byte character string token as the operand.
   */
  ArrayList buildNegatedStringExpression ()
  {
    ArrayList result = new ArrayList();
    ArrayList l2 = currentValues();
    ArrayList l0 = currentValues();
    
        TTkSingleByteCharacter str = (TTkSingleByteCharacter)l2.get(0);
        
        
        AStringConstant blc = new AStringConstant (str);
            
        ((AStringConstant)blc).setPos (str.getPos ());
        ((AStringConstant)blc).setLine (str.getLine ());
        ((AStringConstant)blc).setPosEnd (str.getPosEnd ());
        ((AStringConstant)blc).setLineEnd (str.getLineEnd ());
        
        AConstantExpression cexpr = 
            new AConstantExpression (blc);
            
        ((AConstantExpression)cexpr).setPos (blc.getPos ());
        ((AConstantExpression)cexpr).setLine (blc.getLine ());
        ((AConstantExpression)cexpr).setPosEnd (blc.getPosEnd ());
        ((AConstantExpression)cexpr).setLineEnd (blc.getLineEnd ());

        PExpression expr = new AUnaryNegateExpression( cexpr );
            
        ((AUnaryNegateExpression) expr).setPos (cexpr.getPos ());
        ((AUnaryNegateExpression) expr).setLine (cexpr.getLine ());
        ((AUnaryNegateExpression) expr).setPosEnd (cexpr.getPosEnd ());
        ((AUnaryNegateExpression) expr).setLineEnd (cexpr.getLineEnd ());
            
        if (!(l0.get(0) instanceof LinkedList))
        {
          expr.setPos (((TextNode)l0.get(0)).getPos());
          expr.setLine (((TextNode)l0.get(0)).getLine());
        }
        
        if (!(l2.get(0) instanceof LinkedList))
        {
          expr.setPosEnd (((TextNode)l2.get(0)).getPosEnd());
          expr.setLineEnd (((TextNode)l2.get(0)).getLineEnd());
        }
        
        result.add(expr);
    return result;        
  }
  
  /**
   * Negates an unsigned integer, wrapping it as
   * AUnaryNegateExpression(AConstantExpression(ANumericConstant(ASignedNumericLiteral))).
   */
  ArrayList buildNegatedIntegerExpression ()
  {
    ArrayList result = new ArrayList();
    ArrayList l2 = currentValues();
        // The middle value is consumed only to keep the position of l0 correct, and is then
        // discarded.
        currentValues();
    ArrayList l0 = currentValues();
    
        TTkInteger integer = (TTkInteger)l2.get(0);
        
        
        // Only the fourth slot (the integer token) is filled. The qualified and sign slots stay
        // null, so the literal itself carries no sign.
        ASignedNumericLiteral blc = new ASignedNumericLiteral (null, null, null, integer);
            
        ((ASignedNumericLiteral)blc).setPos (integer.getPos ());
        ((ASignedNumericLiteral)blc).setLine (integer.getLine ());
         ((ASignedNumericLiteral)blc).setPosEnd (integer.getPosEnd ());
        ((ASignedNumericLiteral)blc).setLineEnd (integer.getLineEnd ());
        
        ANumericConstant cexpr = 
            new ANumericConstant (blc);
            
        ((ANumericConstant)cexpr).setPos (blc.getPos ());
        ((ANumericConstant)cexpr).setLine (blc.getLine ());
        ((ANumericConstant)cexpr).setPosEnd (blc.getPosEnd ());
        ((ANumericConstant)cexpr).setLineEnd (blc.getLineEnd ());
        
        AConstantExpression expr = 
            new AConstantExpression (cexpr);
            
        ((AConstantExpression)expr).setPos (cexpr.getPos ());
        ((AConstantExpression)expr).setLine (cexpr.getLine ());
        ((AConstantExpression)expr).setPosEnd (cexpr.getPosEnd ());
        ((AConstantExpression)expr).setLineEnd (cexpr.getLineEnd ());
        
        PExpression unaryExpr = new AUnaryNegateExpression( expr );
            
        ((AUnaryNegateExpression) unaryExpr).setPos (expr.getPos ());
        ((AUnaryNegateExpression) unaryExpr).setLine (expr.getLine ());
        ((AUnaryNegateExpression) unaryExpr).setPosEnd (expr.getPosEnd ());
        ((AUnaryNegateExpression) unaryExpr).setLineEnd (expr.getLineEnd ());
        if (!(l0.get(0) instanceof LinkedList))
        {
          unaryExpr.setPos (((TextNode)l0.get(0)).getPos());
          unaryExpr.setLine (((TextNode)l0.get(0)).getLine());
        }
        
        if (!(l2.get(0) instanceof LinkedList))
        {
          unaryExpr.setPosEnd (((TextNode)l2.get(0)).getPosEnd());
          unaryExpr.setLineEnd (((TextNode)l2.get(0)).getLineEnd());
        }
        
        result.add(unaryExpr);
    return result;        
  }

  /**
   * Negates a minus-signed integer: l2 holds the minus token, l3 holds the integer, and l0
   * supplies the start position.
   */
  ArrayList buildNegatedSignedIntegerExpression ()
  {
    ArrayList result = new ArrayList();
    ArrayList l3 = currentValues();
        ArrayList l2 = currentValues();
    ArrayList l0 = currentValues();
    
        TTkMinus minus = (TTkMinus)l2.get(0);
        TTkInteger integer = (TTkInteger)l3.get(0);

        
        // The minus token goes in the sign slot, so the literal is negative inside the negation.
        // The literal's own span still starts at the integer, not at the minus.
        ASignedNumericLiteral blc = new ASignedNumericLiteral (null, minus, null, integer);
            
        ((ASignedNumericLiteral)blc).setPos (integer.getPos ());
        ((ASignedNumericLiteral)blc).setLine (integer.getLine ());
         ((ASignedNumericLiteral)blc).setPosEnd (integer.getPosEnd ());
        ((ASignedNumericLiteral)blc).setLineEnd (integer.getLineEnd ());
        
        ANumericConstant cexpr = 
            new ANumericConstant (blc);
            
        ((ANumericConstant)cexpr).setPos (blc.getPos ());
        ((ANumericConstant)cexpr).setLine (blc.getLine ());
        ((ANumericConstant)cexpr).setPosEnd (blc.getPosEnd ());
        ((ANumericConstant)cexpr).setLineEnd (blc.getLineEnd ());
        
        AConstantExpression expr = 
            new AConstantExpression (cexpr);
            
        ((AConstantExpression)expr).setPos (cexpr.getPos ());
        ((AConstantExpression)expr).setLine (cexpr.getLine ());
        ((AConstantExpression)expr).setPosEnd (cexpr.getPosEnd ());
        ((AConstantExpression)expr).setLineEnd (cexpr.getLineEnd ());

        PExpression unaryExpr = new AUnaryNegateExpression( expr );
            
        ((AUnaryNegateExpression) unaryExpr).setPos (expr.getPos ());
        ((AUnaryNegateExpression) unaryExpr).setLine (expr.getLine ());
        ((AUnaryNegateExpression) unaryExpr).setPosEnd (expr.getPosEnd ());
        ((AUnaryNegateExpression) unaryExpr).setLineEnd (expr.getLineEnd ());
        
        if (!(l0.get(0) instanceof LinkedList))
        {
          unaryExpr.setPos (((TextNode)l0.get(0)).getPos());
          unaryExpr.setLine (((TextNode)l0.get(0)).getLine());
        }
        
        // The end position comes from the integer, the rightmost symbol.
        if (!(l3.get(0) instanceof LinkedList))
        {
          unaryExpr.setPosEnd (((TextNode)l3.get(0)).getPosEnd());
          unaryExpr.setLineEnd (((TextNode)l3.get(0)).getLineEnd());
        }
        
        result.add(unaryExpr);
    return result;        
  }
  
  /**
   * Same tree as buildNegatedIntegerExpression, but it takes only two values and so serves a rule
   * with one fewer symbol.
   */
  ArrayList buildNegatedIntegerTokenExpression ()
  {
    ArrayList result = new ArrayList();
    ArrayList l2 = currentValues();
    ArrayList l0 = currentValues();
    
        TTkInteger integer = (TTkInteger)l2.get(0);
        
        
        ASignedNumericLiteral blc = new ASignedNumericLiteral (null, null, null, integer);
            
        ((ASignedNumericLiteral)blc).setPos (integer.getPos ());
        ((ASignedNumericLiteral)blc).setLine (integer.getLine ());
         ((ASignedNumericLiteral)blc).setPosEnd (integer.getPosEnd ());
        ((ASignedNumericLiteral)blc).setLineEnd (integer.getLineEnd ());
        
        ANumericConstant cexpr = 
            new ANumericConstant (blc);
            
        ((ANumericConstant)cexpr).setPos (blc.getPos ());
        ((ANumericConstant)cexpr).setLine (blc.getLine ());
        ((ANumericConstant)cexpr).setPosEnd (blc.getPosEnd ());
        ((ANumericConstant)cexpr).setLineEnd (blc.getLineEnd ());
        
        AConstantExpression expr = 
            new AConstantExpression (cexpr);
            
        ((AConstantExpression)expr).setPos (cexpr.getPos ());
        ((AConstantExpression)expr).setLine (cexpr.getLine ());
        ((AConstantExpression)expr).setPosEnd (cexpr.getPosEnd ());
        ((AConstantExpression)expr).setLineEnd (cexpr.getLineEnd ());
        PExpression unaryExpr = new AUnaryNegateExpression( expr );
            
        ((AUnaryNegateExpression) unaryExpr).setPos (expr.getPos ());
        ((AUnaryNegateExpression) unaryExpr).setLine (expr.getLine ());
        ((AUnaryNegateExpression) unaryExpr).setPosEnd (expr.getPosEnd ());
        ((AUnaryNegateExpression) unaryExpr).setLineEnd (expr.getLineEnd ());
            
        if (!(l0.get(0) instanceof LinkedList))
        {
          unaryExpr.setPos (((TextNode)l0.get(0)).getPos());
          unaryExpr.setLine (((TextNode)l0.get(0)).getLine());
        }
        
        if (!(l2.get(0) instanceof LinkedList))
        {
          unaryExpr.setPosEnd (((TextNode)l2.get(0)).getPosEnd());
          unaryExpr.setLineEnd (((TextNode)l2.get(0)).getLineEnd());
        }
        
        result.add(unaryExpr);
    return result;        
  }

  
  
  /**
   * The qualified token goes in the first slot of ASignedNumericLiteral; the sign and integer
   * slots stay null.
   */
  ArrayList buildNegatedQualifiedIntegerExpression ()
  {
    ArrayList result = new ArrayList();
    ArrayList l2 = currentValues();
    ArrayList l0 = currentValues();
    
        TTkQualifiedSignedInteger integer = (TTkQualifiedSignedInteger)l2.get(0);
        
        
        ASignedNumericLiteral blc = new ASignedNumericLiteral (integer, null, null, null);
            
        ((ASignedNumericLiteral)blc).setPos (integer.getPos ());
        ((ASignedNumericLiteral)blc).setLine (integer.getLine ());
         ((ASignedNumericLiteral)blc).setPosEnd (integer.getPosEnd ());
        ((ASignedNumericLiteral)blc).setLineEnd (integer.getLineEnd ());
        
        ANumericConstant cexpr = 
            new ANumericConstant (blc);
            
        ((ANumericConstant)cexpr).setPos (blc.getPos ());
        ((ANumericConstant)cexpr).setLine (blc.getLine ());
        ((ANumericConstant)cexpr).setPosEnd (blc.getPosEnd ());
        ((ANumericConstant)cexpr).setLineEnd (blc.getLineEnd ());
        
        AConstantExpression expr = 
            new AConstantExpression (cexpr);
            
        ((AConstantExpression)expr).setPos (cexpr.getPos ());
        ((AConstantExpression)expr).setLine (cexpr.getLine ());
        ((AConstantExpression)expr).setPosEnd (cexpr.getPosEnd ());
        ((AConstantExpression)expr).setLineEnd (cexpr.getLineEnd ());
        PExpression unaryExpr = new AUnaryNegateExpression( expr );
            
        ((AUnaryNegateExpression) unaryExpr).setPos (expr.getPos ());
        ((AUnaryNegateExpression) unaryExpr).setLine (expr.getLine ());
        ((AUnaryNegateExpression) unaryExpr).setPosEnd (expr.getPosEnd ());
        ((AUnaryNegateExpression) unaryExpr).setLineEnd (expr.getLineEnd ());
        if (!(l0.get(0) instanceof LinkedList))
        {
          unaryExpr.setPos (((TextNode)l0.get(0)).getPos());
          unaryExpr.setLine (((TextNode)l0.get(0)).getLine());
        }
        
        if (!(l2.get(0) instanceof LinkedList))
        {
          unaryExpr.setPosEnd (((TextNode)l2.get(0)).getPosEnd());
          unaryExpr.setLineEnd (((TextNode)l2.get(0)).getLineEnd());
        }
        
        result.add(unaryExpr);
    return result;        
  }
  
  /**
   * A binary integer uses ABinaryNumericLiteral with only its last slot set, wrapped the same way
   * as the decimal forms.
   */
  ArrayList buildNegatedBinaryIntegerExpression ()
  {
    ArrayList result = new ArrayList();
    ArrayList l2 = currentValues();
    ArrayList l0 = currentValues();
    
        TTkBinaryInteger integer = (TTkBinaryInteger)l2.get(0);
        
        
        ABinaryNumericLiteral blc = new ABinaryNumericLiteral (null, null, integer);
            
        ((ABinaryNumericLiteral)blc).setPos (integer.getPos ());
        ((ABinaryNumericLiteral)blc).setLine (integer.getLine ());
         ((ABinaryNumericLiteral)blc).setPosEnd (integer.getPosEnd ());
        ((ABinaryNumericLiteral)blc).setLineEnd (integer.getLineEnd ());
        
        ANumericConstant cexpr = 
            new ANumericConstant (blc);
            
        ((ANumericConstant)cexpr).setPos (blc.getPos ());
        ((ANumericConstant)cexpr).setLine (blc.getLine ());
        ((ANumericConstant)cexpr).setPosEnd (blc.getPosEnd ());
        ((ANumericConstant)cexpr).setLineEnd (blc.getLineEnd ());
        
        AConstantExpression expr = 
            new AConstantExpression (cexpr);
            
        ((AConstantExpression)expr).setPos (cexpr.getPos ());
        ((AConstantExpression)expr).setLine (cexpr.getLine ());
        ((AConstantExpression)expr).setPosEnd (cexpr.getPosEnd ());
        ((AConstantExpression)expr).setLineEnd (cexpr.getLineEnd ());
        PExpression unaryExpr = new AUnaryNegateExpression( expr );
            
        ((AUnaryNegateExpression) unaryExpr).setPos (expr.getPos ());
        ((AUnaryNegateExpression) unaryExpr).setLine (expr.getLine ());
        ((AUnaryNegateExpression) unaryExpr).setPosEnd (expr.getPosEnd ());
        ((AUnaryNegateExpression) unaryExpr).setLineEnd (expr.getLineEnd ());
        if (!(l0.get(0) instanceof LinkedList))
        {
          unaryExpr.setPos (((TextNode)l0.get(0)).getPos());
          unaryExpr.setLine (((TextNode)l0.get(0)).getLine());
        }
        
        if (!(l2.get(0) instanceof LinkedList))
        {
          unaryExpr.setPosEnd (((TextNode)l2.get(0)).getPosEnd());
          unaryExpr.setLineEnd (((TextNode)l2.get(0)).getLineEnd());
        }
        
        result.add(unaryExpr);
    return result;        
  }
}
