package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each method builds the tree nodes for one grammar rule and returns an ArrayList holding exactly
 * one result. Start positions are pos/line and end positions are posEnd/lineEnd. They are copied
 * upward from child to parent, so each new node spans its children.
 */
public class Parser
{

  ArrayList makeRealConstant()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_2 = currentStateNodes(); 
 		TTkRealLiteral n0 = ((TTkRealLiteral)p_n_2.get(0 ));
      ANoqualRealPpToken n1 = new ANoqualRealPpToken(n0);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
      ARealNumericLiteral n2 = new ARealNumericLiteral(
                                n1,
                                null,
                                null,
                                null,
                                null,
                                null);
    			n2.setPos(n1.getPos());
                n2.setLine(n1.getLine());
    			n2.setPosEnd(n1.getPosEnd());
                n2.setLineEnd(n1.getLineEnd());
      ANumericConstant n3 = new ANumericConstant(n2);
    			n3.setPos(n2.getPos());
                n3.setLine(n2.getLine());
    			n3.setPosEnd(n2.getPosEnd());
                n3.setLineEnd(n2.getLineEnd());
      POperand n4 = new AConstantOperand(n3);
    			((AConstantOperand)n4).setPos(n3.getPos());
                ((AConstantOperand)n4).setLine(n3.getLine());
    			((AConstantOperand)n4).setPosEnd(n3.getPosEnd());
                ((AConstantOperand)n4).setLineEnd(n3.getLineEnd());
      
          // A token's own position overrides the one copied up the chain. A LinkedList has no
          // single position, so in that case the copied values stay.
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n4).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n4).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          // This is the same rule for the end position. Here both ends come from the one literal
          // token.
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n4).setPosEnd(((TextNode)p_n_2.get(0)).getPosEnd());
            ((TextNode)n4).setLineEnd(((TextNode)p_n_2.get(0)).getLineEnd());
          }
            

      rws.add(n4);
      return rws;
  }

  ArrayList makeRealConstantWithPos()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_3 = currentStateNodes(); 
      // The calls yield the rule's symbols from last to first. p_n_3 is read first and holds the
      // literal; p_n_2 is the symbol before it. Swapping the two calls breaks the cast below.
      ArrayList p_n_2 = currentStateNodes(); 
 		TTkRealLiteral n0 = ((TTkRealLiteral)p_n_3.get(0 ));
      ANoqualRealPpToken n1 = new ANoqualRealPpToken(n0);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
      ARealNumericLiteral n2 = new ARealNumericLiteral(
                                n1,
                                null,
                                null,
                                null,
                                null,
                                null);
    			n2.setPos(n1.getPos());
                n2.setLine(n1.getLine());
    			n2.setPosEnd(n1.getPosEnd());
                n2.setLineEnd(n1.getLineEnd());
      ANumericConstant n3 = new ANumericConstant(n2);
    			n3.setPos(n2.getPos());
                n3.setLine(n2.getLine());
    			n3.setPosEnd(n2.getPosEnd());
                n3.setLineEnd(n2.getLineEnd());
      POperand n4 = new AConstantOperand(n3);
    			((AConstantOperand)n4).setPos(n3.getPos());
                ((AConstantOperand)n4).setLine(n3.getLine());
    			((AConstantOperand)n4).setPosEnd(n3.getPosEnd());
                ((AConstantOperand)n4).setLineEnd(n3.getLineEnd());
      
          // The preceding symbol does not appear in the tree. It only supplies the start position,
          // so the operand spans from that symbol to the end of the literal.
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n4).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n4).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          // The end always comes from the literal, the last symbol of the rule.
          if (!(p_n_3.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n4).setPosEnd(((TextNode)p_n_3.get(0)).getPosEnd());
            ((TextNode)n4).setLineEnd(((TextNode)p_n_3.get(0)).getLineEnd());
          }
            

      rws.add(n4);
      return rws;
  }

  ArrayList makeNegativeRealConstant()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_3 = currentStateNodes(); 
      ArrayList p_n_2 = currentStateNodes(); 
 		TTkRealLiteral n0 = ((TTkRealLiteral)p_n_3.get(0 ));
      ANoqualRealPpToken n1 = new ANoqualRealPpToken(n0);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
 		// The minus token comes from the symbol before the literal.
 		TTkMinus n2 = ((TTkMinus)p_n_2.get(0 ));
      ARealNumericLiteral n3 = new ARealNumericLiteral(
                                n1,
                                null,
                                n2,
                                null,
                                null,
                                null);
    			n3.setPos(n1.getPos());
                n3.setLine(n1.getLine());
    			n3.setPosEnd(n1.getPosEnd());
                n3.setLineEnd(n1.getLineEnd());
      ANumericConstant n4 = new ANumericConstant(n3);
    			n4.setPos(n3.getPos());
                n4.setLine(n3.getLine());
    			n4.setPosEnd(n3.getPosEnd());
                n4.setLineEnd(n3.getLineEnd());
      POperand n5 = new AConstantOperand(n4);
    			((AConstantOperand)n5).setPos(n4.getPos());
                ((AConstantOperand)n5).setLine(n4.getLine());
    			((AConstantOperand)n5).setPosEnd(n4.getPosEnd());
                ((AConstantOperand)n5).setLineEnd(n4.getLineEnd());
      
          // The inner literal and constant nodes begin at the number, not at the minus sign. Only
          // the operand is widened here to start at the minus. For "-2.5" the operand begins one
          // character before its ARealNumericLiteral child.
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n5).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n5).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          // The operand ends at the literal, the last symbol, while its start came from the minus.
          if (!(p_n_3.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n5).setPosEnd(((TextNode)p_n_3.get(0)).getPosEnd());
            ((TextNode)n5).setLineEnd(((TextNode)p_n_3.get(0)).getLineEnd());
          }
            

      rws.add(n5);
      return rws;
  }

  ArrayList makeFixedConstant()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_2 = currentStateNodes(); 
 		TTkFixedQualifiedLiteral n0 = ((TTkFixedQualifiedLiteral)p_n_2.get(0 ));
      AFixedNumericLiteral n1 = new AFixedNumericLiteral(
                                  n0,
                                  null,
                                  null,
                                  null,
                                  null);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
      ANumericConstant n2 = new ANumericConstant(n1);
    			n2.setPos(n1.getPos());
                n2.setLine(n1.getLine());
    			n2.setPosEnd(n1.getPosEnd());
                n2.setLineEnd(n1.getLineEnd());
      POperand n3 = new AConstantOperand(n2);
    			((AConstantOperand)n3).setPos(n2.getPos());
                ((AConstantOperand)n3).setLine(n2.getLine());
    			((AConstantOperand)n3).setPosEnd(n2.getPosEnd());
                ((AConstantOperand)n3).setLineEnd(n2.getLineEnd());
      
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n3).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n3).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n3).setPosEnd(((TextNode)p_n_2.get(0)).getPosEnd());
            ((TextNode)n3).setLineEnd(((TextNode)p_n_2.get(0)).getLineEnd());
          }
            

      rws.add(n3);
      return rws;
  }

  ArrayList makeNegativeFixedConstant()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_3 = currentStateNodes(); 
      ArrayList p_n_2 = currentStateNodes(); 
 		TTkFixedQualifiedLiteral n0 = ((TTkFixedQualifiedLiteral)p_n_3.get(0 ));
 		// The minus sign precedes the literal, so its node is taken from the earlier symbol.
 		TTkMinus n1 = ((TTkMinus)p_n_2.get(0 ));
      AFixedNumericLiteral n2 = new AFixedNumericLiteral(
                                  n0,
                                  null,
                                  n1,
                                  null,
                                  null);
    			n2.setPos(n0.getPos());
                n2.setLine(n0.getLine());
    			n2.setPosEnd(n0.getPosEnd());
                n2.setLineEnd(n0.getLineEnd());
      ANumericConstant n3 = new ANumericConstant(n2);
    			n3.setPos(n2.getPos());
                n3.setLine(n2.getLine());
    			n3.setPosEnd(n2.getPosEnd());
                n3.setLineEnd(n2.getLineEnd());
      POperand n4 = new AConstantOperand(n3);
    			((AConstantOperand)n4).setPos(n3.getPos());
                ((AConstantOperand)n4).setLine(n3.getLine());
    			((AConstantOperand)n4).setPosEnd(n3.getPosEnd());
                ((AConstantOperand)n4).setLineEnd(n3.getLineEnd());
      
          // As with the negative real, AFixedNumericLiteral keeps the literal's span, and only the
          // operand starts at the minus token.
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n4).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n4).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          if (!(p_n_3.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n4).setPosEnd(((TextNode)p_n_3.get(0)).getPosEnd());
            ((TextNode)n4).setLineEnd(((TextNode)p_n_3.get(0)).getLineEnd());
          }
            

      rws.add(n4);
      return rws;
  }

  ArrayList makeTimeConstant()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_2 = currentStateNodes(); 
 		PTimeLiteral n0 = ((PTimeLiteral)p_n_2.get(0 ));
      ATimeConstant n1 = new ATimeConstant(n0);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
      POperand n2 = new AConstantOperand(n1);
    			((AConstantOperand)n2).setPos(n1.getPos());
                ((AConstantOperand)n2).setLine(n1.getLine());
    			((AConstantOperand)n2).setPosEnd(n1.getPosEnd());
                ((AConstantOperand)n2).setLineEnd(n1.getLineEnd());
      
          // A time literal is already a node, not a token. It passes the LinkedList check and is
          // read through TextNode like a token.
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n2).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n2).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n2).setPosEnd(((TextNode)p_n_2.get(0)).getPosEnd());
            ((TextNode)n2).setLineEnd(((TextNode)p_n_2.get(0)).getLineEnd());
          }
            

      rws.add(n2);
      return rws;
  }

  ArrayList makeEnumOperand()
  {
      ArrayList rws = new ArrayList();
      // Three symbols are taken. The middle one is read and dropped, and no node is built from it.
      // Its result must still be taken so that p_n_2 gets the type reference.
      ArrayList p_n_4 = currentStateNodes(); 
      currentStateNodes(); 
      ArrayList p_n_2 = currentStateNodes(); 
 		// The type reference comes from the earliest of the three symbols, and the identifier from
 		// the last.
 		PTypeReference n0 = ((PTypeReference)p_n_2.get(0 ));
 		TTkIdentifier n1 = ((TTkIdentifier)p_n_4.get(0 ));
      AEnumeratedValueRef n2 = new AEnumeratedValueRef(
                              	n0,
                              	n1);
    			// The reference spans two children: it starts at the type reference and ends at
    			// the identifier after it.
    			n2.setPos(n0.getPos());
                n2.setLine(n0.getLine());
    			n2.setPosEnd(n1.getPosEnd());
                n2.setLineEnd(n1.getLineEnd());
      POperand n3 = new AEnumOperand(n2);
    			((AEnumOperand)n3).setPos(n2.getPos());
                ((AEnumOperand)n3).setLine(n2.getLine());
    			((AEnumOperand)n3).setPosEnd(n2.getPosEnd());
                ((AEnumOperand)n3).setLineEnd(n2.getLineEnd());
      
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n3).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n3).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          if (!(p_n_4.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n3).setPosEnd(((TextNode)p_n_4.get(0)).getPosEnd());
            ((TextNode)n3).setLineEnd(((TextNode)p_n_4.get(0)).getLineEnd());
          }
            

      rws.add(n3);
      return rws;
  }

  ArrayList makeVariableOperand()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_2 = currentStateNodes(); 
 		// The identifier is the whole rule, so the operand spans exactly that token.
 		TTkIdentifier n0 = ((TTkIdentifier)p_n_2.get(0 ));
      AVariableReference n1 = new AVariableReference(
                               n0,
                               null,
                               null);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
      POperand n2 = new AVariableOperand(n1);
    			((AVariableOperand)n2).setPos(n1.getPos());
                ((AVariableOperand)n2).setLine(n1.getLine());
    			((AVariableOperand)n2).setPosEnd(n1.getPosEnd());
                ((AVariableOperand)n2).setLineEnd(n1.getLineEnd());
      
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n2).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n2).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n2).setPosEnd(((TextNode)p_n_2.get(0)).getPosEnd());
            ((TextNode)n2).setLineEnd(((TextNode)p_n_2.get(0)).getLineEnd());
          }
            

      rws.add(n2);
      return rws;
  }

  ArrayList makeVariableOperandFromRef()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_2 = currentStateNodes(); 
 		// The variable reference is already built, so it is only wrapped. The operand takes its
 		// span unchanged.
 		PVariableReference n0 = ((PVariableReference)p_n_2.get(0 ));
      POperand n1 = new AVariableOperand(n0);
    			((AVariableOperand)n1).setPos(n0.getPos());
                ((AVariableOperand)n1).setLine(n0.getLine());
    			((AVariableOperand)n1).setPosEnd(n0.getPosEnd());
                ((AVariableOperand)n1).setLineEnd(n0.getLineEnd());
      
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n1).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n1).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n1).setPosEnd(((TextNode)p_n_2.get(0)).getPosEnd());
            ((TextNode)n1).setLineEnd(((TextNode)p_n_2.get(0)).getLineEnd());
          }
            

      rws.add(n1);
      return rws;
  }

  ArrayList makeFunctionOperation()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_2 = currentStateNodes(); 
 		TTkIdentifier n0 = ((TTkIdentifier)p_n_2.get(0 ));
      AFunctionRef n1 = new AFunctionRef(n0);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
      // There is no operand list here, so the end position comes from the identifier token below.
      LinkedList n2 = null;
      PIlOperation n3 = new AFunctionIlOperation(n1, n2);
    			((AFunctionIlOperation)n3).setPos(n1.getPos());
                ((AFunctionIlOperation)n3).setLine(n1.getLine());
            if (n2 != null && n2.size() > 0) {
    			((AFunctionIlOperation)n3).setPosEnd(((TextNode)n2.get(n2.size()-1)).getPosEnd());
                ((AFunctionIlOperation)n3).setLineEnd(((TextNode)n2.get(n2.size()-1)).getLineEnd());
            }
      
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n3).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n3).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          // The operation ends where the function identifier ends.
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n3).setPosEnd(((TextNode)p_n_2.get(0)).getPosEnd());
            ((TextNode)n3).setLineEnd(((TextNode)p_n_2.get(0)).getLineEnd());
          }
            

      rws.add(n3);
      return rws;
  }

  ArrayList makeFunctionOperationWithArgs()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_4 = currentStateNodes(); 
      ArrayList p_n_3 = currentStateNodes(); 
 		TTkIdentifier n0 = ((TTkIdentifier)p_n_3.get(0 ));
      // The function name is the symbol before the operand list, so it comes from the second call.
      AFunctionRef n1 = new AFunctionRef(n0);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
      LinkedList n2 = null;
      LinkedList n3 = (LinkedList)p_n_4.get(0); // OperandList
        // A null list means the optional operand list was absent. Because n2 starts as null, the
        // list object is adopted as is, and changes to n2 also show in that list.
        if (n3 != null) { // not empty optional
          if (n2 == null) {
            n2 = n3;
          } else {
            n2.addAll(n3);
          }
        }
      PIlOperation n4 = new AFunctionIlOperation(n1, n2);
    			((AFunctionIlOperation)n4).setPos(n1.getPos());
                ((AFunctionIlOperation)n4).setLine(n1.getLine());
            // With operands present, the operation ends where its last operand ends. The cast
            // assumes every list element carries a position.
            if (n2 != null && n2.size() > 0) {
    			((AFunctionIlOperation)n4).setPosEnd(((TextNode)n2.get(n2.size()-1)).getPosEnd());
                ((AFunctionIlOperation)n4).setLineEnd(((TextNode)n2.get(n2.size()-1)).getLineEnd());
            }
      
          if (!(p_n_3.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n4).setPos(((TextNode)p_n_3.get(0)).getPos());
            ((TextNode)n4).setLine(((TextNode)p_n_3.get(0)).getLine());
          }
        
          // Reading p_n_4 here only overrides the end when that symbol is a single node rather
          // than a list.
          if (!(p_n_4.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n4).setPosEnd(((TextNode)p_n_4.get(0)).getPosEnd());
            ((TextNode)n4).setLineEnd(((TextNode)p_n_4.get(0)).getLineEnd());
          }
            

      rws.add(n4);
      return rws;
  }

  ArrayList makeOperandList()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_2 = currentStateNodes(); 
      LinkedList n0 = null;
    
          // The operand may be null when the optional part is empty. In that case the list stays
          // null and a null entry is returned, which callers test with "not empty optional".
          POperand n1 = (POperand)p_n_2.get(0); 
        if (n1 != null) {  // not empty optional
          if (n0 == null) {
            n0 = new LinkedList<POperand>();
          }
          n0.add(n1);
        }
        // A null is still added so the result always has exactly one entry.
        rws.add(n0);
      return rws;
  }

  ArrayList makeOperandListWithPrefix()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_4 = currentStateNodes(); 
      // The middle symbol is discarded as in makeEnumOperand. p_n_2 is the leading operand and
      // p_n_4 the list that follows it.
      currentStateNodes(); 
      ArrayList p_n_2 = currentStateNodes(); 
      LinkedList n0 = null;
    
          POperand n1 = (POperand)p_n_2.get(0); 
        if (n1 != null) {  // not empty optional
          if (n0 == null) {
            n0 = new LinkedList<POperand>();
          }
          n0.add(n1);
        }
      // The leading operand goes first and the trailing list is appended after it, so source order
      // is kept. With operands a, b, c, the list [a] plus [b, c] gives [a, b, c].
      LinkedList n2 = (LinkedList)p_n_4.get(0); // OperandList
        if (n2 != null) { // not empty optional
          if (n0 == null) {
            // With no leading operand, the trailing list object itself becomes the result rather
            // than a copy.
            n0 = n2;
          } else {
            n0.addAll(n2);
          }
        }
      rws.add(n0);
      return rws;
  }
}
