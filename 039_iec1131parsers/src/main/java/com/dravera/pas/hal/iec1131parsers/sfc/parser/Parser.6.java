package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionCallSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.ASfcActionCallIdable;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Reduction actions that build SFC action and constant operand nodes from the
// values taken off the parser stack.
public class Parser
{

  /**
   * Pops one right-hand side, reading slots from last to first: semicolon, idable, an ignored
   * slot, identifier, execute keyword. Each currentValues() call takes the next slot, so adding,
   * removing or reordering a call shifts every later slot and breaks the casts below.
   */
  ArrayList variableActionFromIdentifiers() {
    ArrayList ret = new ArrayList();
    ArrayList tkSemicolon = currentValues();
    ArrayList idable = currentValues();
    // This slot sits between the identifier and the idable and is popped only to keep the later
    // slots aligned; its value is never read.
    currentValues();
    ArrayList tkIdentifier = currentValues();
    ArrayList tkExecuteKeyword = currentValues();
    // Only element 0 of each slot is used. A slot that is empty or holds another node type fails
    // here with an IndexOutOfBoundsException or ClassCastException.
    TTkIdentifier tkIdentifierTrans = (TTkIdentifier)tkIdentifier.get(0);
    TTkIdentifier idableTrans = (TTkIdentifier)idable.get(0);

    // The idable has no operand in this form, so it is built with null and spans just the
    // identifier token.
    AOperandIdable idableNode = new AOperandIdable( null, idableTrans );
    idableNode.setPos( idableTrans.getPos() );
    idableNode.setLine( idableTrans.getLine() );
    idableNode.setPosEnd( idableTrans.getPosEnd() );
    idableNode.setLineEnd( idableTrans.getLineEnd() );

    // The action first spans from the identifier to the idable's end. The keyword and semicolon
    // checks below may then widen that range to the whole statement.
    PSfcAction action = new AVariableSfcAction( tkIdentifierTrans, idableNode );
    action.setPos( tkIdentifierTrans.getPos() );
    action.setLine( tkIdentifierTrans.getLine() );
    action.setPosEnd( idableNode.getPosEnd() );
    action.setLineEnd( idableNode.getLineEnd() );

    // widen the range to the first and last token unless those slots hold a list
    if ( !(tkExecuteKeyword.get(0) instanceof LinkedList) ) {
      action.setPos( ((TextNode)tkExecuteKeyword.get(0)).getPos() );
      action.setLine( ((TextNode)tkExecuteKeyword.get(0)).getLine() );
    }
    if ( !(tkSemicolon.get(0) instanceof LinkedList) ) {
      action.setPosEnd( ((TextNode)tkSemicolon.get(0)).getPosEnd() );
      action.setLineEnd( ((TextNode)tkSemicolon.get(0)).getLineEnd() );
    }

    ret.add( action );
    return ret;
  } // end of variableActionFromIdentifiers



  /**
   * Same layout as variableActionFromIdentifiers, with one extra operand slot between the idable
   * and the ignored slot. The pops run semicolon, idable, operand, ignored, identifier, keyword.
   */
  ArrayList variableActionWithOperand() {
    ArrayList ret = new ArrayList();
    ArrayList tkSemicolon = currentValues();
    ArrayList idable = currentValues();
    ArrayList operand = currentValues();
    currentValues();
    ArrayList tkIdentifier = currentValues();
    ArrayList tkExecuteKeyword = currentValues();
    TTkIdentifier tkIdentifierTrans = (TTkIdentifier)tkIdentifier.get(0);
    POperand operandTrans = (POperand)operand.get(0);
    TTkIdentifier idableTrans = (TTkIdentifier)idable.get(0);

    // The idable runs from the start of the operand to the end of the identifier. For example, an
    // operand starting at pos 10 and an identifier ending at pos 18 give the span 10 to 18.
    AOperandIdable idableNode = new AOperandIdable( operandTrans, idableTrans );
    idableNode.setPos( operandTrans.getPos() );
    idableNode.setLine( operandTrans.getLine() );
    idableNode.setPosEnd( idableTrans.getPosEnd() );
    idableNode.setLineEnd( idableTrans.getLineEnd() );

    PSfcAction action = new AVariableSfcAction( tkIdentifierTrans, idableNode );
    action.setPos( tkIdentifierTrans.getPos() );
    action.setLine( tkIdentifierTrans.getLine() );
    action.setPosEnd( idableNode.getPosEnd() );
    action.setLineEnd( idableNode.getLineEnd() );

    // Widens the start to the execute keyword unless that slot holds a list.
    if ( !(tkExecuteKeyword.get(0) instanceof LinkedList) ) {
      action.setPos( ((TextNode)tkExecuteKeyword.get(0)).getPos() );
      action.setLine( ((TextNode)tkExecuteKeyword.get(0)).getLine() );
    }
    // Widens the end to the semicolon unless that slot holds a list.
    if ( !(tkSemicolon.get(0) instanceof LinkedList) ) {
      action.setPosEnd( ((TextNode)tkSemicolon.get(0)).getPosEnd() );
      action.setLineEnd( ((TextNode)tkSemicolon.get(0)).getLineEnd() );
    }

    ret.add( action );
    return ret;
  } // end of variableActionWithOperand



  /**
   * Pops the same slot order as variableActionWithOperand, but the third slot holds a PStatement
   * instead of an operand.
   */
  ArrayList functionCallAction() {
    ArrayList ret = new ArrayList();
    ArrayList tkSemicolon = currentValues();
    ArrayList idable = currentValues();
    ArrayList statement = currentValues();
    currentValues();
    ArrayList tkIdentifier = currentValues();
    ArrayList tkExecuteKeyword = currentValues();
    TTkIdentifier tkIdentifierTrans = (TTkIdentifier)tkIdentifier.get(0);
    PStatement statementTrans = (PStatement)statement.get(0);
    TTkIdentifier idableTrans = (TTkIdentifier)idable.get(0);

    // The call idable spans from the statement start to the identifier end, and the action then
    // takes its end from it.
    ASfcActionCallIdable idableNode = new ASfcActionCallIdable( statementTrans, idableTrans );
    idableNode.setPos( statementTrans.getPos() );
    idableNode.setLine( statementTrans.getLine() );
    idableNode.setPosEnd( idableTrans.getPosEnd() );
    idableNode.setLineEnd( idableTrans.getLineEnd() );

    PSfcAction action = new AFunctionCallSfcAction( tkIdentifierTrans, idableNode );
    action.setPos( tkIdentifierTrans.getPos() );
    action.setLine( tkIdentifierTrans.getLine() );
    action.setPosEnd( idableNode.getPosEnd() );
    action.setLineEnd( idableNode.getLineEnd() );

    if ( !(tkExecuteKeyword.get(0) instanceof LinkedList) ) {
      action.setPos( ((TextNode)tkExecuteKeyword.get(0)).getPos() );
      action.setLine( ((TextNode)tkExecuteKeyword.get(0)).getLine() );
    }
    if ( !(tkSemicolon.get(0) instanceof LinkedList) ) {
      action.setPosEnd( ((TextNode)tkSemicolon.get(0)).getPosEnd() );
      action.setLineEnd( ((TextNode)tkSemicolon.get(0)).getLineEnd() );
    }

    ret.add( action );
    return ret;
  } // end of functionCallAction



  /**
   * Slot handling matches functionCallAction exactly. Only the node built differs, so any change
   * to the slot order must be made in both methods.
   */
  ArrayList fbInvocationAction() {
    ArrayList ret = new ArrayList();
    ArrayList tkSemicolon = currentValues();
    ArrayList idable = currentValues();
    ArrayList statement = currentValues();
    currentValues();
    ArrayList tkIdentifier = currentValues();
    ArrayList tkExecuteKeyword = currentValues();
    TTkIdentifier tkIdentifierTrans = (TTkIdentifier)tkIdentifier.get(0);
    PStatement statementTrans = (PStatement)statement.get(0);
    TTkIdentifier idableTrans = (TTkIdentifier)idable.get(0);

    ASfcActionCallIdable idableNode = new ASfcActionCallIdable( statementTrans, idableTrans );
    idableNode.setPos( statementTrans.getPos() );
    idableNode.setLine( statementTrans.getLine() );
    idableNode.setPosEnd( idableTrans.getPosEnd() );
    idableNode.setLineEnd( idableTrans.getLineEnd() );

    // Only the node class differs from functionCallAction; the range handling is the same.
    PSfcAction action = new AFbInvocationSfcAction( tkIdentifierTrans, idableNode );
    action.setPos( tkIdentifierTrans.getPos() );
    action.setLine( tkIdentifierTrans.getLine() );
    action.setPosEnd( idableNode.getPosEnd() );
    action.setLineEnd( idableNode.getLineEnd() );

    // Widens the start to the execute keyword unless that slot holds a list.
    if ( !(tkExecuteKeyword.get(0) instanceof LinkedList) ) {
      action.setPos( ((TextNode)tkExecuteKeyword.get(0)).getPos() );
      action.setLine( ((TextNode)tkExecuteKeyword.get(0)).getLine() );
    }
    // Widens the end to the semicolon unless that slot holds a list.
    if ( !(tkSemicolon.get(0) instanceof LinkedList) ) {
      action.setPosEnd( ((TextNode)tkSemicolon.get(0)).getPosEnd() );
      action.setLineEnd( ((TextNode)tkSemicolon.get(0)).getLineEnd() );
    }

    ret.add( action );
    return ret;
  } // end of fbInvocationAction



  /**
   * Builds the chain boolean literal, then constant, then operand from one popped slot. Each outer
   * node copies the span of the node inside it.
   */
  ArrayList booleanConstantOperand() {
    ArrayList ret = new ArrayList();
    ArrayList pBoolLiteral = currentValues();
    PBoolLiteral pBoolLiteralTrans = (PBoolLiteral)pBoolLiteral.get(0);

    ABooleanConstant constant = new ABooleanConstant( pBoolLiteralTrans );
    constant.setPos( pBoolLiteralTrans.getPos() );
    constant.setLine( pBoolLiteralTrans.getLine() );
    constant.setPosEnd( pBoolLiteralTrans.getPosEnd() );
    constant.setLineEnd( pBoolLiteralTrans.getLineEnd() );

    POperand operand = new AConstantOperand( constant );
    operand.setPos( constant.getPos() );
    operand.setLine( constant.getLine() );
    operand.setPosEnd( constant.getPosEnd() );
    operand.setLineEnd( constant.getLineEnd() );

    // The start and end checks test the same slot. When element 0 is a TextNode, both re-set the
    // span it already has, so the result is the same either way.
    if ( !(pBoolLiteral.get(0) instanceof LinkedList) ) {
      operand.setPos( ((TextNode)pBoolLiteral.get(0)).getPos() );
      operand.setLine( ((TextNode)pBoolLiteral.get(0)).getLine() );
    }
    if ( !(pBoolLiteral.get(0) instanceof LinkedList) ) {
      operand.setPosEnd( ((TextNode)pBoolLiteral.get(0)).getPosEnd() );
      operand.setLineEnd( ((TextNode)pBoolLiteral.get(0)).getLineEnd() );
    }

    ret.add( operand );
    return ret;
  } // end of booleanConstantOperand



  /**
   * Same shape as booleanConstantOperand, built from a single-byte character token.
   */
  ArrayList stringConstantOperand() {
    ArrayList ret = new ArrayList();
    ArrayList tkSingleByteCharacter = currentValues();
    TTkSingleByteCharacter tkSingleByteCharacterTrans = (TTkSingleByteCharacter)tkSingleByteCharacter.get(0);

    AStringConstant constant = new AStringConstant( tkSingleByteCharacterTrans );
    constant.setPos( tkSingleByteCharacterTrans.getPos() );
    constant.setLine( tkSingleByteCharacterTrans.getLine() );
    constant.setPosEnd( tkSingleByteCharacterTrans.getPosEnd() );
    constant.setLineEnd( tkSingleByteCharacterTrans.getLineEnd() );

    POperand operand = new AConstantOperand( constant );
    operand.setPos( constant.getPos() );
    operand.setLine( constant.getLine() );
    operand.setPosEnd( constant.getPosEnd() );
    operand.setLineEnd( constant.getLineEnd() );

    // The start and end checks read the same token, so this widening leaves the span unchanged.
    if ( !(tkSingleByteCharacter.get(0) instanceof LinkedList) ) {
      operand.setPos( ((TextNode)tkSingleByteCharacter.get(0)).getPos() );
      operand.setLine( ((TextNode)tkSingleByteCharacter.get(0)).getLine() );
    }
    if ( !(tkSingleByteCharacter.get(0) instanceof LinkedList) ) {
      operand.setPosEnd( ((TextNode)tkSingleByteCharacter.get(0)).getPosEnd() );
      operand.setLineEnd( ((TextNode)tkSingleByteCharacter.get(0)).getLineEnd() );
    }

    ret.add( operand );
    return ret;
  } // end of stringConstantOperand



  /**
   * Pops the integer first and then the slot before it, which marks the start of the numeric
   * constant. The literal is built with no sign or prefix parts and spans only the integer.
   */
  ArrayList unsignedNumericOperand() {
    ArrayList ret = new ArrayList();
    ArrayList tkInteger = currentValues();
    ArrayList tkBeginNumericConstant = currentValues();
    TTkInteger tkIntegerTrans = (TTkInteger)tkInteger.get(0);

    ASignedNumericLiteral literal = new ASignedNumericLiteral( null, null, null, tkIntegerTrans );
    literal.setPos( tkIntegerTrans.getPos() );
    literal.setLine( tkIntegerTrans.getLine() );
    literal.setPosEnd( tkIntegerTrans.getPosEnd() );
    literal.setLineEnd( tkIntegerTrans.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    POperand operand = new AConstantOperand( constant );
    operand.setPos( constant.getPos() );
    operand.setLine( constant.getLine() );
    operand.setPosEnd( constant.getPosEnd() );
    operand.setLineEnd( constant.getLineEnd() );

    // The operand's start moves back to the opening token, so the operand is wider than its
    // literal. For example, an opening token at pos 4 and an integer at pos 6 to 9 give an operand
    // from 4 to 9, while the literal stays 6 to 9.
    if ( !(tkBeginNumericConstant.get(0) instanceof LinkedList) ) {
      operand.setPos( ((TextNode)tkBeginNumericConstant.get(0)).getPos() );
      operand.setLine( ((TextNode)tkBeginNumericConstant.get(0)).getLine() );
    }
    // The end bound stays at the integer token.
    if ( !(tkInteger.get(0) instanceof LinkedList) ) {
      operand.setPosEnd( ((TextNode)tkInteger.get(0)).getPosEnd() );
      operand.setLineEnd( ((TextNode)tkInteger.get(0)).getLineEnd() );
    }

    ret.add( operand );
    return ret;
  } // end of unsignedNumericOperand



  /**
   * The sign slot must hold a TTkMinus, or the cast fails; this reduction covers only the negative
   * form.
   */
  ArrayList signedNumericOperand() {
    ArrayList ret = new ArrayList();
    ArrayList tkInteger = currentValues();
    ArrayList sign = currentValues();
    TTkMinus signTrans = (TTkMinus)sign.get(0);
    TTkInteger tkIntegerTrans = (TTkInteger)tkInteger.get(0);

    // The minus token is stored in the literal, but the literal's span covers only the digits. The
    // sign is counted only in the operand span below.
    ASignedNumericLiteral literal = new ASignedNumericLiteral( null, signTrans, null, tkIntegerTrans );
    literal.setPos( tkIntegerTrans.getPos() );
    literal.setLine( tkIntegerTrans.getLine() );
    literal.setPosEnd( tkIntegerTrans.getPosEnd() );
    literal.setLineEnd( tkIntegerTrans.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    POperand operand = new AConstantOperand( constant );
    operand.setPos( constant.getPos() );
    operand.setLine( constant.getLine() );
    operand.setPosEnd( constant.getPosEnd() );
    operand.setLineEnd( constant.getLineEnd() );

    // The operand starts at the minus sign, so a literal at 5 to 7 with the minus at 4 yields an
    // operand from 4 to 7.
    if ( !(sign.get(0) instanceof LinkedList) ) {
      operand.setPos( ((TextNode)sign.get(0)).getPos() );
      operand.setLine( ((TextNode)sign.get(0)).getLine() );
    }
    // The end bound stays at the integer token.
    if ( !(tkInteger.get(0) instanceof LinkedList) ) {
      operand.setPosEnd( ((TextNode)tkInteger.get(0)).getPosEnd() );
      operand.setLineEnd( ((TextNode)tkInteger.get(0)).getLineEnd() );
    }

    ret.add( operand );
    return ret;
  } // end of signedNumericOperand



  /**
   * A bare integer with no opening token. All spans equal the integer token, unlike
   * unsignedNumericOperand, whose operand also covers the opening token.
   */
  ArrayList integerConstantOperand() {
    ArrayList ret = new ArrayList();
    ArrayList tkInteger = currentValues();
    TTkInteger tkIntegerTrans = (TTkInteger)tkInteger.get(0);

    ASignedNumericLiteral literal = new ASignedNumericLiteral( null, null, null, tkIntegerTrans );
    literal.setPos( tkIntegerTrans.getPos() );
    literal.setLine( tkIntegerTrans.getLine() );
    literal.setPosEnd( tkIntegerTrans.getPosEnd() );
    literal.setLineEnd( tkIntegerTrans.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    POperand operand = new AConstantOperand( constant );
    operand.setPos( constant.getPos() );
    operand.setLine( constant.getLine() );
    operand.setPosEnd( constant.getPosEnd() );
    operand.setLineEnd( constant.getLineEnd() );

    // The start and end checks test the same slot and re-apply the span the token already has.
    if ( !(tkInteger.get(0) instanceof LinkedList) ) {
      operand.setPos( ((TextNode)tkInteger.get(0)).getPos() );
      operand.setLine( ((TextNode)tkInteger.get(0)).getLine() );
    }
    if ( !(tkInteger.get(0) instanceof LinkedList) ) {
      operand.setPosEnd( ((TextNode)tkInteger.get(0)).getPosEnd() );
      operand.setLineEnd( ((TextNode)tkInteger.get(0)).getLineEnd() );
    }

    ret.add( operand );
    return ret;
  } // end of integerConstantOperand



  /**
   * The qualified token fills the first constructor slot and the other three are null. This is the
   * reverse of the plain-integer forms, which use only the last slot.
   */
  ArrayList qualifiedSignedIntegerOperand() {
    ArrayList ret = new ArrayList();
    ArrayList tkQualifiedSignedInteger = currentValues();
    TTkQualifiedSignedInteger tkQualifiedSignedIntegerTrans = (TTkQualifiedSignedInteger)tkQualifiedSignedInteger.get(0);

    ASignedNumericLiteral literal = new ASignedNumericLiteral( tkQualifiedSignedIntegerTrans, null, null, null );
    literal.setPos( tkQualifiedSignedIntegerTrans.getPos() );
    literal.setLine( tkQualifiedSignedIntegerTrans.getLine() );
    literal.setPosEnd( tkQualifiedSignedIntegerTrans.getPosEnd() );
    literal.setLineEnd( tkQualifiedSignedIntegerTrans.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    POperand operand = new AConstantOperand( constant );
    operand.setPos( constant.getPos() );
    operand.setLine( constant.getLine() );
    operand.setPosEnd( constant.getPosEnd() );
    operand.setLineEnd( constant.getLineEnd() );

    // The start and end checks test the same slot, so the operand keeps the token's own span.
    if ( !(tkQualifiedSignedInteger.get(0) instanceof LinkedList) ) {
      operand.setPos( ((TextNode)tkQualifiedSignedInteger.get(0)).getPos() );
      operand.setLine( ((TextNode)tkQualifiedSignedInteger.get(0)).getLine() );
    }
    if ( !(tkQualifiedSignedInteger.get(0) instanceof LinkedList) ) {
      operand.setPosEnd( ((TextNode)tkQualifiedSignedInteger.get(0)).getPosEnd() );
      operand.setLineEnd( ((TextNode)tkQualifiedSignedInteger.get(0)).getLineEnd() );
    }

    ret.add( operand );
    return ret;
  } // end of qualifiedSignedIntegerOperand



  /**
   * Uses ABinaryNumericLiteral, which takes three parts with the token last, rather than
   * ASignedNumericLiteral.
   */
  ArrayList binaryIntegerOperand() {
    ArrayList ret = new ArrayList();
    ArrayList tkBinaryInteger = currentValues();
    TTkBinaryInteger tkBinaryIntegerTrans = (TTkBinaryInteger)tkBinaryInteger.get(0);

    // The two leading parts are null, so the literal holds only the binary token.
    ABinaryNumericLiteral literal = new ABinaryNumericLiteral( null, null, tkBinaryIntegerTrans );
    literal.setPos( tkBinaryIntegerTrans.getPos() );
    literal.setLine( tkBinaryIntegerTrans.getLine() );
    literal.setPosEnd( tkBinaryIntegerTrans.getPosEnd() );
    literal.setLineEnd( tkBinaryIntegerTrans.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    POperand operand = new AConstantOperand( constant );
    operand.setPos( constant.getPos() );
    operand.setLine( constant.getLine() );
    operand.setPosEnd( constant.getPosEnd() );
    operand.setLineEnd( constant.getLineEnd() );

    // The start and end checks test the same slot and leave the token's span unchanged.
    if ( !(tkBinaryInteger.get(0) instanceof LinkedList) ) {
      operand.setPos( ((TextNode)tkBinaryInteger.get(0)).getPos() );
      operand.setLine( ((TextNode)tkBinaryInteger.get(0)).getLine() );
    }
    if ( !(tkBinaryInteger.get(0) instanceof LinkedList) ) {
      operand.setPosEnd( ((TextNode)tkBinaryInteger.get(0)).getPosEnd() );
      operand.setLineEnd( ((TextNode)tkBinaryInteger.get(0)).getLineEnd() );
    }

    ret.add( operand );
    return ret;
  } // end of binaryIntegerOperand

}
