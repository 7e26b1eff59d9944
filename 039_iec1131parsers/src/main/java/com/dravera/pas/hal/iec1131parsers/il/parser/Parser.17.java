package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser
{
  /**
   * This is the reduce action for a string operand. It pops one stack entry whose first element
   * must be a TTkSingleByteCharacter and wraps that token as AStringConstant, then
   * AConstantOperand, then AIlParam. The returned list holds exactly that one AIlParam.
   */
  ArrayList createStringParam() {
    // AStringConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = popNodes();
    // If the popped entry is empty, get(0) throws IndexOutOfBoundsException. If its first element
    // is another token type, the cast throws ClassCastException.
    TTkSingleByteCharacter param12 = (TTkSingleByteCharacter)param1.get(0);
    final AStringConstant stringConstant10 = new AStringConstant(param12);
    // Each wrapper copies all four position fields from the node it wraps, so every layer of the
    // chain reports the same source span unless it is overridden afterwards.
    stringConstant10.setPos(param12.getPos());
    stringConstant10.setLine(param12.getLine());
    stringConstant10.setPosEnd(param12.getPosEnd());
    stringConstant10.setLineEnd(param12.getLineEnd());
    final AConstantOperand variable13 = new AConstantOperand(stringConstant10);
    variable13.setPos(stringConstant10.getPos());
    variable13.setLine(stringConstant10.getLine());
    variable13.setPosEnd(stringConstant10.getPosEnd());
    variable13.setLineEnd(stringConstant10.getLineEnd());
    final PIlParam operand14 = new AIlParam(variable13);
    operand14.setPos(variable13.getPos());
    operand14.setLine(variable13.getLine());
    operand14.setPosEnd(variable13.getPosEnd());
    operand14.setLineEnd(variable13.getLineEnd());
    // A LinkedList entry stands for a list-valued symbol with no position of its own. In that case
    // the override is skipped and the span copied from the wrapped node stays in place. Any other
    // entry must be a TextNode, or the cast throws ClassCastException.
    if(!(param1.get(0) instanceof LinkedList)) {
      operand14.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand14.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    // Start and end are checked separately because in two-symbol rules they come from different
    // popped entries. Here both refer to the same token, so the result equals the span already
    // copied from the nested nodes.
    if(!(param1.get(0) instanceof LinkedList)) {
      operand14.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand14.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    // The caller receives a list with exactly one element, the finished AIlParam.
    myPIlParam.add(operand14);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a two-symbol integer. It pops two entries, integer first, and
   * builds ASignedNumericLiteral, then ANumericConstant, then AConstantOperand, then AIlParam. The
   * sign slot is left null.
   */
  ArrayList createSignedIntegerParam() {
    // ASignedNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = popNodes();
    ArrayList param2;
    // The pop order matches createNegativeIntegerParam: param1 is the integer and param2 is the
    // symbol before it. The node in param2 is not stored in the literal, whose sign slot gets
    // null; it only supplies the start position below.
    param2 = popNodes();
    TTkInteger param13 = (TTkInteger)param1.get(0);
    final ASignedNumericLiteral signedSianModifyNode10 = new ASignedNumericLiteral(null, null, null, param13);
    signedSianModifyNode10.setPos(param13.getPos());
    signedSianModifyNode10.setLine(param13.getLine());
    signedSianModifyNode10.setPosEnd(param13.getPosEnd());
    signedSianModifyNode10.setLineEnd(param13.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(signedSianModifyNode10);
    sianModifyNode11.setPos(signedSianModifyNode10.getPos());
    sianModifyNode11.setLine(signedSianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(signedSianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(signedSianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    // The start comes from param2, so the AIlParam can begin before the literal it wraps, as in
    // createNegativeIntegerParam.
    if(!(param2.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param2.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param2.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a minus followed by an integer. It pops two entries, integer
   * first, and builds the same four-level chain with the minus stored in the literal.
   */
  ArrayList createNegativeIntegerParam() {
    // ASignedNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = popNodes();
    ArrayList param2;
    // The first popNodes call returns the rightmost symbol of the rule and this second call
    // returns the symbol to its left. So param2 holds the minus sign and param1 holds the integer.
    // Swapping the two calls would make both casts below throw ClassCastException.
    param2 = popNodes();
    TTkMinus param13 = (TTkMinus)param2.get(0);
    TTkInteger param24 = (TTkInteger)param1.get(0);
    // The slot order matters here. The minus goes in the second slot and the plain integer in the
    // fourth, and the first and third slots stay null. The literal's own span comes from the
    // integer alone, so it does not cover the sign; only the AIlParam built below is widened to
    // include it.
    final ASignedNumericLiteral signedSianModifyNode10 = new ASignedNumericLiteral(null, param13, null, param24);
    signedSianModifyNode10.setPos(param24.getPos());
    signedSianModifyNode10.setLine(param24.getLine());
    signedSianModifyNode10.setPosEnd(param24.getPosEnd());
    signedSianModifyNode10.setLineEnd(param24.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(signedSianModifyNode10);
    sianModifyNode11.setPos(signedSianModifyNode10.getPos());
    sianModifyNode11.setLine(signedSianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(signedSianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(signedSianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    // The parameter's start is taken from the leftmost symbol (the minus) and its end from the
    // rightmost (the integer). For example, with the minus at pos 10 and the integer at pos 11 to
    // posEnd 13, the AIlParam spans 10 to 13 while the three inner nodes span 11 to 13.
    if(!(param2.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param2.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param2.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a lone integer token. The token goes in the fourth slot of
   * ASignedNumericLiteral, and the other three slots stay null.
   */
  ArrayList createIntegerParam() {
    // ASignedNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = popNodes();
    TTkInteger param12 = (TTkInteger)param1.get(0);
    final ASignedNumericLiteral signedSianModifyNode10 = new ASignedNumericLiteral(null, null, null, param12);
    signedSianModifyNode10.setPos(param12.getPos());
    signedSianModifyNode10.setLine(param12.getLine());
    signedSianModifyNode10.setPosEnd(param12.getPosEnd());
    signedSianModifyNode10.setLineEnd(param12.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(signedSianModifyNode10);
    sianModifyNode11.setPos(signedSianModifyNode10.getPos());
    sianModifyNode11.setLine(signedSianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(signedSianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(signedSianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    // With a single symbol, start and end both come from the same token, matching the span the
    // inner nodes already carry.
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a qualified signed integer. The whole literal is one
   * TTkQualifiedSignedInteger token.
   */
  ArrayList createQualifiedSignedIntegerParam() {
    // ASignedNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = popNodes();
    TTkQualifiedSignedInteger param12 = (TTkQualifiedSignedInteger)param1.get(0);
    // The qualified token takes the first slot, and the other three slots stay null. This is the
    // only ASignedNumericLiteral built here with the first slot filled.
    final ASignedNumericLiteral signedSianModifyNode10 = new ASignedNumericLiteral(param12, null, null, null);
    signedSianModifyNode10.setPos(param12.getPos());
    signedSianModifyNode10.setLine(param12.getLine());
    signedSianModifyNode10.setPosEnd(param12.getPosEnd());
    signedSianModifyNode10.setLineEnd(param12.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(signedSianModifyNode10);
    sianModifyNode11.setPos(signedSianModifyNode10.getPos());
    sianModifyNode11.setLine(signedSianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(signedSianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(signedSianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a plain binary integer. It wraps one TTkBinaryInteger in
   * ABinaryNumericLiteral, then ANumericConstant, then AConstantOperand, then AIlParam.
   */
  ArrayList createBinaryParam() {
    // ABinaryNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = popNodes();
    TTkBinaryInteger param12 = (TTkBinaryInteger)param1.get(0);
    // The plain binary token goes in the third slot, and the first two stay null. The qualified
    // form uses the first slot instead.
    final ABinaryNumericLiteral binarySianModifyNode10 = new ABinaryNumericLiteral(null, null, param12);
    binarySianModifyNode10.setPos(param12.getPos());
    binarySianModifyNode10.setLine(param12.getLine());
    binarySianModifyNode10.setPosEnd(param12.getPosEnd());
    binarySianModifyNode10.setLineEnd(param12.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(binarySianModifyNode10);
    sianModifyNode11.setPos(binarySianModifyNode10.getPos());
    sianModifyNode11.setLine(binarySianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(binarySianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(binarySianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a qualified binary integer. It differs from createBinaryParam
   * only in the token type and in which slot of ABinaryNumericLiteral is filled.
   */
  ArrayList createQualifiedBinaryParam() {
    // ABinaryNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = popNodes();
    TTkQualifiedBinaryInteger param12 = (TTkQualifiedBinaryInteger)param1.get(0);
    // The qualified token takes the first slot, and the second and third stay null.
    final ABinaryNumericLiteral binarySianModifyNode10 = new ABinaryNumericLiteral(param12, null, null);
    binarySianModifyNode10.setPos(param12.getPos());
    binarySianModifyNode10.setLine(param12.getLine());
    binarySianModifyNode10.setPosEnd(param12.getPosEnd());
    binarySianModifyNode10.setLineEnd(param12.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(binarySianModifyNode10);
    sianModifyNode11.setPos(binarySianModifyNode10.getPos());
    sianModifyNode11.setLine(binarySianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(binarySianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(binarySianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a plain octal integer. The TTkOctalInteger goes in the third
   * slot of AOctalNumericLiteral, and the first two stay null.
   */
  ArrayList createOctalParam() {
    // AOctalNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = popNodes();
    TTkOctalInteger param12 = (TTkOctalInteger)param1.get(0);
    final AOctalNumericLiteral octalSianModifyNode10 = new AOctalNumericLiteral(null, null, param12);
    octalSianModifyNode10.setPos(param12.getPos());
    octalSianModifyNode10.setLine(param12.getLine());
    octalSianModifyNode10.setPosEnd(param12.getPosEnd());
    octalSianModifyNode10.setLineEnd(param12.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(octalSianModifyNode10);
    sianModifyNode11.setPos(octalSianModifyNode10.getPos());
    sianModifyNode11.setLine(octalSianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(octalSianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(octalSianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a qualified octal integer. The TTkQualifiedOctalInteger takes
   * the first slot, and the second and third stay null.
   */
  ArrayList createQualifiedOctalParam() {
    // AOctalNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = popNodes();
    TTkQualifiedOctalInteger param12 = (TTkQualifiedOctalInteger)param1.get(0);
    final AOctalNumericLiteral octalSianModifyNode10 = new AOctalNumericLiteral(param12, null, null);
    octalSianModifyNode10.setPos(param12.getPos());
    octalSianModifyNode10.setLine(param12.getLine());
    octalSianModifyNode10.setPosEnd(param12.getPosEnd());
    octalSianModifyNode10.setLineEnd(param12.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(octalSianModifyNode10);
    sianModifyNode11.setPos(octalSianModifyNode10.getPos());
    sianModifyNode11.setLine(octalSianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(octalSianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(octalSianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a hex integer. The TTkHexInteger goes in the third slot of
   * AHexNumericLiteral, and the first two stay null.
   */
  ArrayList createHexParam() {
    // AHexNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = popNodes();
    TTkHexInteger param12 = (TTkHexInteger)param1.get(0);
    final AHexNumericLiteral hexSianModifyNode10 = new AHexNumericLiteral(null, null, param12);
    hexSianModifyNode10.setPos(param12.getPos());
    hexSianModifyNode10.setLine(param12.getLine());
    hexSianModifyNode10.setPosEnd(param12.getPosEnd());
    hexSianModifyNode10.setLineEnd(param12.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(hexSianModifyNode10);
    sianModifyNode11.setPos(hexSianModifyNode10.getPos());
    sianModifyNode11.setLine(hexSianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(hexSianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(hexSianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

}
