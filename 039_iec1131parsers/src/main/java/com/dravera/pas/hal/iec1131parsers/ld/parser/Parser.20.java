package com.dravera.pas.hal.iec1131parsers.ld.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Turns the popped stack entries for a NOT applied to an unqualified hex literal into a
 * one-element result list holding an ANotExpression. That expression wraps AConstantExpression,
 * which wraps ANumericConstant, which wraps AHexNumericLiteral. Each wrapper first copies its
 * child's start and end so every level carries a span.
 */
public class Parser
{

   ArrayList buildNotHexExpression() {
      ArrayList result = new ArrayList();
      // The order of these two calls matters. The first result supplies the literal and the end
      // position, the second supplies the start position. Swapping them would cast the wrong entry
      // to the token type and reverse the span.
      ArrayList nodes = currentNodes();
      ArrayList listn = currentNodes();

      // Only element 0 is read. An empty entry throws IndexOutOfBoundsException, and any other
      // token type throws ClassCastException.
      TTkHexInteger hex = (TTkHexInteger)nodes.get(0);
      // The hex token goes in the third constructor slot. The qualified variant below uses the
      // first slot, so these positions are not interchangeable.
      AHexNumericLiteral numericliteral = new AHexNumericLiteral(null, null, hex);
      ((AHexNumericLiteral)numericliteral).setPos(hex.getPos());
      ((AHexNumericLiteral)numericliteral).setLine(hex.getLine());
      ((AHexNumericLiteral)numericliteral).setPosEnd(hex.getPosEnd());
      ((AHexNumericLiteral)numericliteral).setLineEnd(hex.getLineEnd());

      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());

      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());

      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());
   
      /* setze Start und Enpositionen - falls ueber listn und nicht gesetzt */


      if(!(listn.get(0) instanceof LinkedList)) {
         // This overrides the start copied from the inner constant, so the NOT node begins at the
         // first popped symbol rather than at the literal. When the entry is a LinkedList the cast
         // to TextNode is skipped and the inner start is kept.
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         // The end comes from the literal entry itself. For a TextNode this normally matches the
         // end already copied up the chain, but it is re-read here so it still applies if the
         // chain copied nothing.
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      // Callers get a list even though it always holds exactly one node.
      result.add(node);
      return result;
	} 	

	/**
	 * Same shape as buildNotHexExpression, for a qualified hex token. Here the token fills the
	 * first AHexNumericLiteral slot and the other two are null.
	 */
	ArrayList buildNotQualifiedHexExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      // The last call gives the start entry and the first gives the literal, as in the other
      // builders.
      ArrayList listn = currentNodes();

      TTkQualifiedHexInteger qualhex = (TTkQualifiedHexInteger)nodes.get(0);
      AHexNumericLiteral numericliteral = new AHexNumericLiteral(qualhex, null, null);
      ((AHexNumericLiteral)numericliteral).setPos(qualhex.getPos());
      ((AHexNumericLiteral)numericliteral).setLine(qualhex.getLine());
      ((AHexNumericLiteral)numericliteral).setPosEnd(qualhex.getPosEnd());
      ((AHexNumericLiteral)numericliteral).setLineEnd(qualhex.getLineEnd());

      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());
      
      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());

      // Without this override the NOT node would start at the hex literal and leave out the
      // preceding symbol.
      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
   }



   /**
    * Builds NOT over a qualified real literal. The extra AQualRealPpToken level sits between the
    * token and ARealNumericLiteral, so the wrapper chain here is five nodes deep.
    */
   ArrayList buildNotQualifiedRealExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      ArrayList listn = currentNodes();

      TTkRealQualifiedLiteral rlit = (TTkRealQualifiedLiteral)nodes.get(0);
      AQualRealPpToken prepreprocesstoken = new AQualRealPpToken(rlit);
      ((AQualRealPpToken)prepreprocesstoken).setPos(rlit.getPos());
      ((AQualRealPpToken)prepreprocesstoken).setLine(rlit.getLine());
      ((AQualRealPpToken)prepreprocesstoken).setPosEnd(rlit.getPosEnd());
      ((AQualRealPpToken)prepreprocesstoken).setLineEnd(rlit.getLineEnd());

      // Only the first of the six ARealNumericLiteral slots is filled. The signed variant uses the
      // third slot for the minus token.
      ARealNumericLiteral numericliteral = new ARealNumericLiteral(prepreprocesstoken, null, null, null, null, null);
      ((ARealNumericLiteral)numericliteral).setPos(prepreprocesstoken.getPos());
      ((ARealNumericLiteral)numericliteral).setLine(prepreprocesstoken.getLine());
      ((ARealNumericLiteral)numericliteral).setPosEnd(prepreprocesstoken.getPosEnd());
      ((ARealNumericLiteral)numericliteral).setLineEnd(prepreprocesstoken.getLineEnd());
      
      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());
      
      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());
   
      // Start and end are taken from the popped entries only when they are TextNodes. A LinkedList
      // entry leaves the span inherited from the literal chain.
      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
	}



   /**
    * Builds NOT over an unqualified real literal. It differs from the qualified version only in
    * using ANoqualRealPpToken and the TTkRealLiteral cast.
    */
   ArrayList buildNotRealExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      ArrayList listn = currentNodes();

      // A qualified real token here would fail this cast. Those tokens go through
      // buildNotQualifiedRealExpression instead.
      TTkRealLiteral reallit = (TTkRealLiteral)nodes.get(0);
      ANoqualRealPpToken prepreprocesstoken = new ANoqualRealPpToken(reallit);
      ((ANoqualRealPpToken)prepreprocesstoken).setPos(reallit.getPos());
      ((ANoqualRealPpToken)prepreprocesstoken).setLine(reallit.getLine());
      ((ANoqualRealPpToken)prepreprocesstoken).setPosEnd(reallit.getPosEnd());
      ((ANoqualRealPpToken)prepreprocesstoken).setLineEnd(reallit.getLineEnd());

      ARealNumericLiteral numericliteral = new ARealNumericLiteral(prepreprocesstoken, null, null, null, null, null);
      ((ARealNumericLiteral)numericliteral).setPos(prepreprocesstoken.getPos());
      ((ARealNumericLiteral)numericliteral).setLine(prepreprocesstoken.getLine());
      ((ARealNumericLiteral)numericliteral).setPosEnd(prepreprocesstoken.getPosEnd());
      ((ARealNumericLiteral)numericliteral).setLineEnd(prepreprocesstoken.getLineEnd());
      
      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());
      
      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());

      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
	}



   /**
    * Like buildNotRealExpression, but three entries are popped. The start position comes from the
    * third entry, not the second.
    */
   ArrayList buildNotRealLiteralExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      // the middle entry is popped but not used
      currentNodes();
      // This third pop must stay after the unused one. Otherwise listn would point at the middle
      // entry and the NOT node would start too late.
      ArrayList listn = currentNodes();

      TTkRealLiteral reallit = (TTkRealLiteral)nodes.get(0);
      ANoqualRealPpToken prepreprocesstoken = new ANoqualRealPpToken(reallit);
      ((ANoqualRealPpToken)prepreprocesstoken).setPos(reallit.getPos());
      ((ANoqualRealPpToken)prepreprocesstoken).setLine(reallit.getLine());
      ((ANoqualRealPpToken)prepreprocesstoken).setPosEnd(reallit.getPosEnd());
      ((ANoqualRealPpToken)prepreprocesstoken).setLineEnd(reallit.getLineEnd());

      ARealNumericLiteral numericliteral = new ARealNumericLiteral(prepreprocesstoken, null, null, null, null, null);
      ((ARealNumericLiteral)numericliteral).setPos(prepreprocesstoken.getPos());
      ((ARealNumericLiteral)numericliteral).setLine(prepreprocesstoken.getLine());
      ((ARealNumericLiteral)numericliteral).setPosEnd(prepreprocesstoken.getPosEnd());
      ((ARealNumericLiteral)numericliteral).setLineEnd(prepreprocesstoken.getLineEnd());
      
      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());
      
      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());

      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
	}
	
	
	
	/**
	 * Builds NOT over a negative real literal. Three entries are popped: the literal first, then
	 * the minus sign, then the leading symbol.
	 */
	ArrayList buildNotSignedRealExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      // This second pop is expected to be the minus sign. Any other token makes the cast below
      // throw ClassCastException.
      ArrayList nodes2 = currentNodes();
      ArrayList listn = currentNodes();

      TTkRealLiteral reallit = (TTkRealLiteral)nodes.get(0);
      ANoqualRealPpToken prepreprocesstoken = new ANoqualRealPpToken(reallit);
      ((ANoqualRealPpToken)prepreprocesstoken).setPos(reallit.getPos());
      ((ANoqualRealPpToken)prepreprocesstoken).setLine(reallit.getLine());
      ((ANoqualRealPpToken)prepreprocesstoken).setPosEnd(reallit.getPosEnd());
      ((ANoqualRealPpToken)prepreprocesstoken).setLineEnd(reallit.getLineEnd());

      TTkMinus tkminus = (TTkMinus)nodes2.get(0);

      // The minus token is stored in the third slot, but the literal's span is copied from the
      // real token alone. For example, with "-" at column 5 and "1.5" at columns 6 to 8, the
      // literal starts at 6. Only the listn override below widens the NOT node's start.
      ARealNumericLiteral numericliteral = new ARealNumericLiteral(prepreprocesstoken, null, tkminus, null, null, null);
      ((ARealNumericLiteral)numericliteral).setPos(prepreprocesstoken.getPos());
      ((ARealNumericLiteral)numericliteral).setLine(prepreprocesstoken.getLine());
      ((ARealNumericLiteral)numericliteral).setPosEnd(prepreprocesstoken.getPosEnd());
      ((ARealNumericLiteral)numericliteral).setLineEnd(prepreprocesstoken.getLineEnd());
      
      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());
      
      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());

      // Without this override the NOT node's span would leave out both the leading symbol and the
      // minus sign.
      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
	}


	/**
	 * Builds NOT over a qualified fixed literal. There is no separate preprocessing level, so the
	 * token feeds AFixedNumericLiteral directly.
	 */
	ArrayList buildNotFixedExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      ArrayList listn = currentNodes();

      TTkFixedQualifiedLiteral fixlit = (TTkFixedQualifiedLiteral)nodes.get(0);
      // Only the first of the five slots is filled. The signed variant adds the minus token in the
      // third slot.
      AFixedNumericLiteral numericliteral = new AFixedNumericLiteral(fixlit, null, null, null, null);
      ((AFixedNumericLiteral)numericliteral).setPos(fixlit.getPos());
      ((AFixedNumericLiteral)numericliteral).setLine(fixlit.getLine());
      ((AFixedNumericLiteral)numericliteral).setPosEnd(fixlit.getPosEnd());
      ((AFixedNumericLiteral)numericliteral).setLineEnd(fixlit.getLineEnd());
 
      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());

      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());

      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
   }



   /**
    * Builds NOT over a negative fixed literal. The pop order is literal, minus, then the start
    * symbol, the same as buildNotSignedRealExpression.
    */
   ArrayList buildNotSignedFixedExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      ArrayList nodes2 = currentNodes();
      ArrayList listn = currentNodes();

      TTkFixedQualifiedLiteral fixlit = (TTkFixedQualifiedLiteral)nodes.get(0);
      // This is cast before any node is built. A non-minus second entry therefore fails before
      // anything is constructed.
      TTkMinus tkminus = (TTkMinus)nodes2.get(0);

      // The positions come from the fixed token only, so the minus sign is outside the literal's
      // recorded span.
      AFixedNumericLiteral numericliteral = new AFixedNumericLiteral(fixlit, null, tkminus, null, null);
      ((AFixedNumericLiteral)numericliteral).setPos(fixlit.getPos());
      ((AFixedNumericLiteral)numericliteral).setLine(fixlit.getLine());
      ((AFixedNumericLiteral)numericliteral).setPosEnd(fixlit.getPosEnd());
      ((AFixedNumericLiteral)numericliteral).setLineEnd(fixlit.getLineEnd());

      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());
      
      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());

      // The start is moved to the first symbol of the construct, which covers the minus sign. A
      // LinkedList entry keeps the fixed token's start.
      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
	}



	/**
	 * Builds NOT over a time literal. A time constant has no numeric-literal level, so the chain
	 * is ATimeConstant, then AConstantExpression, then ANotExpression.
	 */
	ArrayList buildNotTimeExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      ArrayList listn = currentNodes();

      // The cast is to the production type PTimeLiteral rather than a token class. Element 0 must
      // already be a built time-literal node.
      PTimeLiteral timelit = (PTimeLiteral)nodes.get(0);
      ATimeConstant time = new ATimeConstant(timelit);
      ((ATimeConstant)time).setPos(timelit.getPos());
      ((ATimeConstant)time).setLine(timelit.getLine());
      ((ATimeConstant)time).setPosEnd(timelit.getPosEnd());
      ((ATimeConstant)time).setLineEnd(timelit.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(time);
      ((AConstantExpression)constantexpression).setPos(time.getPos());
      ((AConstantExpression)constantexpression).setLine(time.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(time.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(time.getLineEnd());

      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());

      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      // The end override casts to TextNode. A PTimeLiteral that is not a TextNode would throw
      // ClassCastException here, even though the earlier cast succeeded.
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
	}

}
