package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

@SuppressWarnings({"unchecked","rawtypes", "unchecked", "unused"})
public class Parser
{
  
    // Builds a subrange of two plain integers from five popped token lists.
    ArrayList integerSubrange() {
      ArrayList nodeList = new ArrayList();
      ArrayList startTokens;
      ArrayList minusTokens;
      ArrayList digitTokens;
      ArrayList endTokens;
      ArrayList result;
      // Each currentStates call pops one list, so the calls must stay in this order and match the
      // production's symbol count exactly. Lists that are never read, such as minusTokens and
      // digitTokens here, still have to be popped to keep the stack aligned.
      startTokens = currentStates();
      minusTokens = currentStates();
      digitTokens = currentStates();
      endTokens = currentStates();
      result = currentStates();
      TTkInteger intNode;
      ASignedNumericLiteral inL;
      ANumericConstant inC;
      // The list popped fourth supplies the lower bound and the list popped first supplies the
      // upper bound. Element 0 must be a TTkInteger, or the cast throws ClassCastException.
      intNode = (TTkInteger) endTokens.get(0);
      // A plain integer goes in the fourth constructor slot, and the sign slots stay null because
      // this rule has no minus.
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      inC = new ANumericConstant(inL);
      inC.setPos(inL.getPos());
      inC.setLine(inL.getLine());
      inC.setPosEnd(inL.getPosEnd());
      inC.setLineEnd(inL.getLineEnd());
      intNode = (TTkInteger) startTokens.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      ANumericConstant startC = new ANumericConstant(inL);
      startC.setPos(inL.getPos());
      startC.setLine(inL.getLine());
      startC.setPosEnd(inL.getPosEnd());
      startC.setLineEnd(inL.getLineEnd());
      // The lower bound comes first. Its start position and the upper bound's end position give
      // the subrange's initial span.
      PSubrange ssub = new ASubrange(inC,startC);
      ssub.setPos(inC.getPos());
      ssub.setLine(inC.getLine());
      ssub.setPosEnd(startC.getPosEnd());
      ssub.setLineEnd(startC.getLineEnd());
      // real tokens (not empty lists) widen the subrange's source position
      if(!(result.get(0) instanceof LinkedList))
      {
          ssub.setPos(((TextNode)result.get(0)).getPos());
          ssub.setLine(((TextNode)result.get(0)).getLine());
      }
      // This re-reads the same token that built the upper bound, so the end position it sets
      // matches the one already copied from startC.
      if(!(startTokens.get(0) instanceof LinkedList))
      {
          ssub.setPosEnd(((TextNode)startTokens.get(0)).getPosEnd());
          ssub.setLineEnd(((TextNode)startTokens.get(0)).getLineEnd());
      }     
      nodeList.add(ssub);
      return nodeList;
    }
    
    // Builds a subrange whose upper bound is a negated integer.
    ArrayList negatedSubrange() {
      ArrayList nodeList = new ArrayList();
      ArrayList endTokens;
      ArrayList digitTokens;
      ArrayList minusTokens;
      ArrayList startTokens;
      ArrayList result;
      // The pop order is the reverse of the source order. The list popped first holds the negated
      // upper bound, and the list popped fourth holds the lower bound.
      endTokens = currentStates();
      minusTokens = currentStates();
      digitTokens = currentStates();
      startTokens = currentStates();
      result = currentStates();
      TTkInteger intNode;
      ASignedNumericLiteral inL;
      ANumericConstant inC;
      // The lower bound is unsigned and must be a TTkInteger.
      intNode = (TTkInteger) startTokens.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      inC = new ANumericConstant(inL);
      inC.setPos(inL.getPos());
      inC.setLine(inL.getLine());
      inC.setPosEnd(inL.getPosEnd());
      inC.setLineEnd(inL.getLineEnd());
      TTkMinus  tm;
      ASignedNumericLiteral inLMinus;
      ANumericConstant inCMinus;
      // The minus token must sit at element 0 of the second popped list. A different token type
      // throws ClassCastException.
      tm=(TTkMinus)minusTokens.get(0);
      intNode = (TTkInteger) endTokens.get(0);
      // The minus goes in the second slot. The literal's position still comes only from the
      // integer, so the recorded span starts at the digits and does not include the sign.
      inLMinus = new ASignedNumericLiteral(null,tm,null,intNode);
      inLMinus.setPos(intNode.getPos());
      inLMinus.setLine(intNode.getLine());
      inLMinus.setPosEnd(intNode.getPosEnd());
      inLMinus.setLineEnd(intNode.getLineEnd());
      
      inCMinus= new ANumericConstant(inLMinus);
      inCMinus.setPos(inLMinus.getPos());
      inCMinus.setLine(inLMinus.getLine());
      inCMinus.setPosEnd(inLMinus.getPosEnd());
      inCMinus.setLineEnd(inLMinus.getLineEnd());
            
      PSubrange ssub = new ASubrange(inC,inCMinus);
      ssub.setPos(inC.getPos());
      ssub.setLine(inC.getLine());
      // The subrange's end follows the negated literal, which means it ends where the integer
      // ends.
      ssub.setPosEnd(inCMinus.getPosEnd());
      ssub.setLineEnd(inCMinus.getLineEnd());
      if(!(result.get(0) instanceof LinkedList))
      {
          ssub.setPos(((TextNode)result.get(0)).getPos());
          ssub.setLine(((TextNode)result.get(0)).getLine());
      }
      if(!(endTokens.get(0) instanceof LinkedList))
      {
          ssub.setPosEnd(((TextNode)endTokens.get(0)).getPosEnd());
          ssub.setLineEnd(((TextNode)endTokens.get(0)).getLineEnd());
      }     
      nodeList.add(ssub);
      return nodeList;
    }

    // Builds a subrange of two plain integers from four popped token lists.
    ArrayList integerRange() {
      ArrayList nodeList = new ArrayList();
      ArrayList digitTokens_1;
      ArrayList digitTokens_2;
      ArrayList endTokens;
      ArrayList startTokens;
      // There are four pops and no trailing result list. The list popped first gives the upper
      // bound, and the list popped third gives the lower bound.
      digitTokens_1 = currentStates();
      digitTokens_2 = currentStates();
      endTokens = currentStates();
      startTokens = currentStates();
      TTkInteger intNode;
      ASignedNumericLiteral inL;
      ANumericConstant inC;
      // The lower bound comes from the third popped list and must be a TTkInteger.
      intNode = (TTkInteger) endTokens.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      inC = new ANumericConstant(inL);
      inC.setPos(inL.getPos());
      inC.setLine(inL.getLine());
      inC.setPosEnd(inL.getPosEnd());
      inC.setLineEnd(inL.getLineEnd());
      // The upper bound comes from the first popped list and must be a TTkInteger.
      intNode = (TTkInteger) digitTokens_1.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      ANumericConstant digitC = new ANumericConstant(inL);
      digitC.setPos(inL.getPos());
      digitC.setLine(inL.getLine());
      digitC.setPosEnd(inL.getPosEnd());
      digitC.setLineEnd(inL.getLineEnd());
      PSubrange ssub= new ASubrange(inC,digitC);
      ssub.setPos(inC.getPos());
      ssub.setLine(inC.getLine());
      ssub.setPosEnd(digitC.getPosEnd());
      ssub.setLineEnd(digitC.getLineEnd());
      // With no result list, the start override uses the last popped list. When that list holds a
      // real token, its position replaces the lower bound's start.
      if(!(startTokens.get(0) instanceof LinkedList))
      {
          ssub.setPos(((TextNode)startTokens.get(0)).getPos());
          ssub.setLine(((TextNode)startTokens.get(0)).getLine());
      }
      // When the upper-bound token is real, its end position is copied again onto the subrange.
      if(!(digitTokens_1.get(0) instanceof LinkedList))
      {
          ssub.setPosEnd(((TextNode)digitTokens_1.get(0)).getPosEnd());
          ssub.setLineEnd(((TextNode)digitTokens_1.get(0)).getLineEnd());
      }     
      nodeList.add(ssub);

 			return nodeList;
    }
    
    // Builds a subrange whose upper bound is a qualified signed integer.
    ArrayList qualifiedSignedSubrange()
    {
      ArrayList nodeList = new ArrayList();
      ArrayList endTokens;
      ArrayList digitTokens;
      ArrayList startTokens;
      ArrayList result;
      // The list popped first holds the qualified upper bound, and the list popped third holds the
      // plain lower bound. The second list is popped only to keep the stack aligned.
      endTokens = currentStates();
      digitTokens = currentStates();
      startTokens = currentStates();
      result = currentStates();
      TTkInteger intNode;
      ASignedNumericLiteral inL;
      ANumericConstant inC;
      intNode = (TTkInteger) startTokens.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      inC = new ANumericConstant(inL);
      inC.setPos(inL.getPos());
      inC.setLine(inL.getLine());
      inC.setPosEnd(inL.getPosEnd());
      inC.setLineEnd(inL.getLineEnd());
      // Element 0 must be a TTkQualifiedSignedInteger, and it goes in the first constructor slot.
      // The other three slots stay null.
      TTkQualifiedSignedInteger encodedTInt=(TTkQualifiedSignedInteger) endTokens.get(0);
      ASignedNumericLiteral inLEnd = new ASignedNumericLiteral(encodedTInt, null, null,null);
      inLEnd.setPos(encodedTInt.getPos());
      inLEnd.setLine(encodedTInt.getLine());
      inLEnd.setPosEnd(encodedTInt.getPosEnd());
      inLEnd.setLineEnd(encodedTInt.getLineEnd());
      ANumericConstant inCEnd = new ANumericConstant(inLEnd);
      inCEnd.setPos(inLEnd.getPos());
      inCEnd.setLine(inLEnd.getLine());
      inCEnd.setPosEnd(inLEnd.getPosEnd());
      inCEnd.setLineEnd(inLEnd.getLineEnd());

      PSubrange ssub = new ASubrange(inC,inCEnd);
      ssub.setPos(inC.getPos());
      ssub.setLine(inC.getLine());
      ssub.setPosEnd(inCEnd.getPosEnd());
      ssub.setLineEnd(inCEnd.getLineEnd());
      // When the fourth popped list holds a real token, its start replaces the lower bound's
      // start.
      if(!(result.get(0) instanceof LinkedList))
      {
          ssub.setPos(((TextNode)result.get(0)).getPos());
          ssub.setLine(((TextNode)result.get(0)).getLine());
      }
      if(!(endTokens.get(0) instanceof LinkedList))
      {
          ssub.setPosEnd(((TextNode)endTokens.get(0)).getPosEnd());
          ssub.setLineEnd(((TextNode)endTokens.get(0)).getLineEnd());
      }     
      nodeList.add(ssub);    
			return nodeList;
    }

    // Builds a subrange whose upper bound is a binary integer.
    ArrayList binarySubrange() {
      ArrayList nodeList = new ArrayList();
      ArrayList endTokens;
      ArrayList digitTokens;
      ArrayList startTokens;
      ArrayList result;
      // Same pop layout as the qualified form: the upper bound comes first and the lower bound
      // third.
      endTokens = currentStates();
      digitTokens = currentStates();
      startTokens = currentStates();
      result = currentStates();
            
      TTkInteger intNode;
      ASignedNumericLiteral inL;
      ANumericConstant inC;
      intNode = (TTkInteger) startTokens.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      inC = new ANumericConstant(inL);
      inC.setPos(inL.getPos());
      inC.setLine(inL.getLine());
      inC.setPosEnd(inL.getPosEnd());
      inC.setLineEnd(inL.getLineEnd());
      // Element 0 must be a TTkBinaryInteger, and it goes in the third ABinaryNumericLiteral slot
      // with the first two null.
      TTkBinaryInteger encodedTInt = (TTkBinaryInteger)endTokens.get(0);
      ABinaryNumericLiteral binL = new ABinaryNumericLiteral(null,null,encodedTInt);
      binL.setPos(encodedTInt.getPos());
      binL.setLine(encodedTInt.getLine());
      binL.setPosEnd(encodedTInt.getPosEnd());
      binL.setLineEnd(encodedTInt.getLineEnd());
      ANumericConstant binC = new ANumericConstant(binL);
      binC.setPos(binL.getPos());
      binC.setLine(binL.getLine());
      binC.setPosEnd(binL.getPosEnd());
      binC.setLineEnd(binL.getLineEnd());
      PSubrange ssub=  new ASubrange(inC,binC);
      ssub.setPos(inC.getPos());
      ssub.setLine(inC.getLine());
      ssub.setPosEnd(binC.getPosEnd());
      ssub.setLineEnd(binC.getLineEnd());
      // The result list gets the same empty-versus-token check as in the other subrange builders.
      if(!(result.get(0) instanceof LinkedList))
      {
          ssub.setPos(((TextNode)result.get(0)).getPos());
          ssub.setLine(((TextNode)result.get(0)).getLine());
      }
      if(!(endTokens.get(0) instanceof LinkedList))
      {
          ssub.setPosEnd(((TextNode)endTokens.get(0)).getPosEnd());
          ssub.setLineEnd(((TextNode)endTokens.get(0)).getLineEnd());
      }     
      nodeList.add(ssub);
			return nodeList;
    }

    // Builds a subrange whose upper bound is a qualified binary integer.
    ArrayList qualifiedBinarySubrange() {
      ArrayList nodeList = new ArrayList();
      ArrayList endTokens;
      ArrayList digitTokens;
      ArrayList startTokens;
      ArrayList result;
      // Same four-pop layout. The second list is discarded but still has to be popped.
      endTokens = currentStates();
      digitTokens = currentStates();
      startTokens = currentStates();
      result = currentStates();
      TTkInteger intNode;
      ASignedNumericLiteral inL;
      ANumericConstant inC;
      
      intNode = (TTkInteger) startTokens.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      inC = new ANumericConstant(inL);
      inC.setPos(inL.getPos());
      inC.setLine(inL.getLine());
      inC.setPosEnd(inL.getPosEnd());
      inC.setLineEnd(inL.getLineEnd());
            
      // A qualified binary integer goes in the first ABinaryNumericLiteral slot, whereas a plain
      // binary integer goes in the third. Swapping the slots would mislabel the literal's kind.
      TTkQualifiedBinaryInteger encodedTInt = (TTkQualifiedBinaryInteger)endTokens.get(0);
      ABinaryNumericLiteral binL = new ABinaryNumericLiteral(encodedTInt,null,null);
      binL.setPos(encodedTInt.getPos());
      binL.setLine(encodedTInt.getLine());
      binL.setPosEnd(encodedTInt.getPosEnd());
      binL.setLineEnd(encodedTInt.getLineEnd());
      ANumericConstant binC = new ANumericConstant(binL);
      binC.setPos(binL.getPos());
      binC.setLine(binL.getLine());
      binC.setPosEnd(binL.getPosEnd());
      binC.setLineEnd(binL.getLineEnd());
      
      PSubrange ssub = new ASubrange(inC,binC);
      ssub.setPos(inC.getPos());
      ssub.setLine(inC.getLine());
      ssub.setPosEnd(binC.getPosEnd());
      ssub.setLineEnd(binC.getLineEnd());
      if(!(result.get(0) instanceof LinkedList))
      {
          ssub.setPos(((TextNode)result.get(0)).getPos());
          ssub.setLine(((TextNode)result.get(0)).getLine());
      }
      if(!(endTokens.get(0) instanceof LinkedList))
      {
          ssub.setPosEnd(((TextNode)endTokens.get(0)).getPosEnd());
          ssub.setLineEnd(((TextNode)endTokens.get(0)).getLineEnd());
      }
      nodeList.add(ssub);
			return nodeList;
    }

    // Builds a subrange whose upper bound is an octal integer.
    ArrayList octalSubrange() {
      ArrayList nodeList = new ArrayList();
      ArrayList endTokens;
      ArrayList digitTokens;
      ArrayList startTokens;
      ArrayList result;
      // Same four-pop layout: the octal upper bound is popped first and the integer lower bound
      // third.
      endTokens = currentStates();
      digitTokens = currentStates();
      startTokens = currentStates();
      result = currentStates();
      TTkInteger intNode;
      ASignedNumericLiteral inL;
      ANumericConstant inC;
      intNode = (TTkInteger) startTokens.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      inC = new ANumericConstant(inL);
      inC.setPos(inL.getPos());
      inC.setLine(inL.getLine());
      inC.setPosEnd(inL.getPosEnd());
      inC.setLineEnd(inL.getLineEnd());
      // Element 0 must be a TTkOctalInteger, and it goes in the third AOctalNumericLiteral slot
      // with the others null.
      TTkOctalInteger encodedTInt = (TTkOctalInteger)endTokens.get(0);
      AOctalNumericLiteral octL = new AOctalNumericLiteral(null,null,encodedTInt);
      octL.setPos(encodedTInt.getPos());
      octL.setLine(encodedTInt.getLine());
      octL.setPosEnd(encodedTInt.getPosEnd());
      octL.setLineEnd(encodedTInt.getLineEnd());
      ANumericConstant octC = new ANumericConstant(octL);
      octC.setPos(octL.getPos());
      octC.setLine(octL.getLine());
      octC.setPosEnd(octL.getPosEnd());
      octC.setLineEnd(octL.getLineEnd());
      
      PSubrange ssub = new ASubrange(inC,octC);
      ssub.setPos(inC.getPos());
      ssub.setLine(inC.getLine());
      ssub.setPosEnd(octC.getPosEnd());
      ssub.setLineEnd(octC.getLineEnd());
      // A LinkedList here means the leading part was empty, so the span keeps the lower bound's
      // start.
      if(!(result.get(0) instanceof LinkedList))
      {
          ssub.setPos(((TextNode)result.get(0)).getPos());
          ssub.setLine(((TextNode)result.get(0)).getLine());
      }
      if(!(endTokens.get(0) instanceof LinkedList))
      {
          ssub.setPosEnd(((TextNode)endTokens.get(0)).getPosEnd());
          ssub.setLineEnd(((TextNode)endTokens.get(0)).getLineEnd());
      }               
      nodeList.add(ssub);    
			return nodeList;
    }
}
