package com.dravera.pas.hal.iec1131parsers.var.parser;
import java.util.ArrayList;

/**
 * These helpers each build one AConstantArrayInitElemValue from the symbol lists returned by
 * successive currentStack() calls. The first list taken is the rightmost symbol and the last list
 * is the leftmost: the end position comes from the first list and the start position from the
 * last. Reordering or dropping a call shifts every later list onto the wrong symbol and makes the
 * casts fail.
 */
public class Parser
{
  /**
   * Builds an element from a minus sign followed by a fixed qualified literal. It has no leading
   * integer, so the element's first constructor slot is null.
   */
  ArrayList fixedNumericArrayElem(){
    ArrayList arrayElem = new ArrayList();
    // The literal is the rightmost symbol, so it must be taken before the minus sign.
    ArrayList tFixedLiteral = currentStack();
    ArrayList tMinus = currentStack();

    com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral fixedLiteral =
		(com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral) tFixedLiteral.get(0);
    com.dravera.pas.hal.iec1131parsers.node.TTkMinus minus =
		(com.dravera.pas.hal.iec1131parsers.node.TTkMinus) tMinus.get(0);

    com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral fixedNumeric =
		new com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral( fixedLiteral, null, minus, null, null );
    // This span covers only the literal, not the minus sign that was passed in with it. Line 35
    // widens the element's start to include the sign.
    fixedNumeric.setPos(fixedLiteral.getPos());
	fixedNumeric.setLine(fixedLiteral.getLine());
	fixedNumeric.setPosEnd(fixedLiteral.getPosEnd());
	fixedNumeric.setLineEnd(fixedLiteral.getLineEnd());
	// Each wrapper copies its span from the node it wraps, so the inner node's setters must run
	// first. Otherwise the wrapper would read unset positions.
	com.dravera.pas.hal.iec1131parsers.node.ANumericConstant numericConstant =
		new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant(fixedNumeric);
	numericConstant.setPos(fixedNumeric.getPos());
	numericConstant.setLine(fixedNumeric.getLine());
	numericConstant.setPosEnd(fixedNumeric.getPosEnd());
	numericConstant.setLineEnd(fixedNumeric.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue arrayInit =
		new com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue( null, numericConstant );
	arrayInit.setPos(numericConstant.getPos());
	arrayInit.setLine(numericConstant.getLine());
	arrayInit.setPosEnd(numericConstant.getPosEnd());
	arrayInit.setLineEnd(numericConstant.getLineEnd());
	// Moves the element's start back to the minus sign, so the reported span begins at the sign
	// rather than at the literal.
	if(!( tMinus.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)tMinus.get(0)).getPos());
	  arrayInit.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)tMinus.get(0)).getLine());
	}
	if(!( tFixedLiteral.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)tFixedLiteral.get(0)).getPosEnd());
	  arrayInit.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)tFixedLiteral.get(0)).getLineEnd());
	}
	arrayElem.add( arrayInit );
    return(arrayElem);
  }

  /**
   * Builds an element from a single time literal, with no leading integer. That list is both the
   * leftmost and the rightmost symbol, so it gives both the start and the end.
   */
  ArrayList timeArrayElem(){
    ArrayList arrayElem = new ArrayList();
    ArrayList pTime = currentStack();
    com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral timeTmp =
		(com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral) pTime.get(0);
	com.dravera.pas.hal.iec1131parsers.node.ATimeConstant timeConstant =
		new com.dravera.pas.hal.iec1131parsers.node.ATimeConstant(timeTmp);
	timeConstant.setPos(timeTmp.getPos());
	timeConstant.setLine(timeTmp.getLine());
	timeConstant.setPosEnd(timeTmp.getPosEnd());
	timeConstant.setLineEnd(timeTmp.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue arrayInit =
		new com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue(null, timeConstant);
	arrayInit.setPos(timeConstant.getPos());
	arrayInit.setLine(timeConstant.getLine());
	arrayInit.setPosEnd(timeConstant.getPosEnd());
	arrayInit.setLineEnd(timeConstant.getLineEnd());
	// Both blocks reapply the time literal's own span, which matches the values copied up through
	// timeConstant.
	if(!( pTime.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)pTime.get(0)).getPos());
	  arrayInit.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)pTime.get(0)).getLine());
	}
	if(!( pTime.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)pTime.get(0)).getPosEnd());
	  arrayInit.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)pTime.get(0)).getLineEnd());
	}
	arrayElem.add( arrayInit );
    return(arrayElem);
  }

  /**
   * Builds an element from a leading integer, a skipped symbol, a boolean literal and a closing
   * symbol, in source order. The leading integer goes into the first constructor slot.
   */
  ArrayList booleanArrayElem(){
    ArrayList arrayElem = new ArrayList();
    ArrayList product = currentStack();
    ArrayList bool = currentStack();
    // The result is discarded, but the call is still needed so that the next call returns the
    // leading integer's list.
    currentStack();
    ArrayList integer1 = currentStack();
    com.dravera.pas.hal.iec1131parsers.node.TTkInteger tInteger1 =
                        (com.dravera.pas.hal.iec1131parsers.node.TTkInteger) integer1.get(0);
    com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral boolTmp =
		(com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral) bool.get(0);
		com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant booleanConstant =
		new com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant(boolTmp);
	booleanConstant.setPos(boolTmp.getPos());
	booleanConstant.setLine(boolTmp.getLine());
	booleanConstant.setPosEnd(boolTmp.getPosEnd());
	booleanConstant.setLineEnd(boolTmp.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue arrayInit =
		new com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue(tInteger1, booleanConstant);
	// The start comes from the leading integer and the end from the boolean constant. Line 107
	// then moves the end out to the closing symbol.
	arrayInit.setPos(tInteger1.getPos());
	arrayInit.setLine(tInteger1.getLine());
	arrayInit.setPosEnd(booleanConstant.getPosEnd());
	arrayInit.setLineEnd(booleanConstant.getLineEnd());
	if(!( integer1.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getPos());
	  arrayInit.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getLine());
	}
	// Extends the end to the last symbol of the rule, so the span covers everything after the
	// constant as well.
	if(!( product.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getPosEnd());
	  arrayInit.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getLineEnd());
	}
    arrayElem.add( arrayInit );
    return(arrayElem);
  }

  /**
   * Same shape as booleanArrayElem, with a single-byte character token wrapped as an
   * AStringConstant.
   */
  ArrayList stringArrayElem(){
    ArrayList arrayElem = new ArrayList();
    ArrayList product = currentStack();
    ArrayList string = currentStack();
    // Discarded, but it keeps the leading integer as the fourth list taken.
    currentStack();
    ArrayList integer1 = currentStack();
    com.dravera.pas.hal.iec1131parsers.node.TTkInteger tInteger1 =
                        (com.dravera.pas.hal.iec1131parsers.node.TTkInteger) integer1.get(0);
    com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter stringTmp =
		(com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter) string.get(0);
	com.dravera.pas.hal.iec1131parsers.node.AStringConstant stringConstant =
		new com.dravera.pas.hal.iec1131parsers.node.AStringConstant(stringTmp);
	stringConstant.setPos(stringTmp.getPos());
	stringConstant.setLine(stringTmp.getLine());
	stringConstant.setPosEnd(stringTmp.getPosEnd());
	stringConstant.setLineEnd(stringTmp.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue arrayInit =
		new com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue(tInteger1, stringConstant);
	// The start comes from the leading integer, and the end is later replaced by the closing
	// symbol's end.
	arrayInit.setPos(tInteger1.getPos());
	arrayInit.setLine(tInteger1.getLine());
	arrayInit.setPosEnd(stringConstant.getPosEnd());
	arrayInit.setLineEnd(stringConstant.getLineEnd());
	if(!( integer1.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getPos());
	  arrayInit.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getLine());
	}
	if(!( product.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getPosEnd());
	  arrayInit.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getLineEnd());
	}
    arrayElem.add( arrayInit );
    return(arrayElem);
  }

  /**
   * Five symbols are taken here, two of them skipped between the leading integer and the second
   * integer. integerArrayElem skips only one, so the two methods are not interchangeable.
   */
  ArrayList repeatedIntegerArrayElem(){
    ArrayList arrayElem = new ArrayList();
    ArrayList product = currentStack();
    ArrayList integer2 = currentStack();
    currentStack();
    currentStack();
    ArrayList integer1 = currentStack();
    com.dravera.pas.hal.iec1131parsers.node.TTkInteger tInteger1 =
                        (com.dravera.pas.hal.iec1131parsers.node.TTkInteger) integer1.get(0);
    com.dravera.pas.hal.iec1131parsers.node.TTkInteger tInteger2Tmp =
		(com.dravera.pas.hal.iec1131parsers.node.TTkInteger) integer2.get(0);
    // A plain integer goes into the fourth slot of ASignedNumericLiteral. The other slots are null
    // because there is no qualifier and no sign.
    com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral signedNumeric =
		new com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral( null, null, null, tInteger2Tmp );
	signedNumeric.setPos(tInteger2Tmp.getPos());
	signedNumeric.setLine(tInteger2Tmp.getLine());
	signedNumeric.setPosEnd(tInteger2Tmp.getPosEnd());
	signedNumeric.setLineEnd(tInteger2Tmp.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.ANumericConstant numericConstant =
		new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant( signedNumeric );
	numericConstant.setPos(signedNumeric.getPos());
	numericConstant.setLine(signedNumeric.getLine());
	numericConstant.setPosEnd(signedNumeric.getPosEnd());
	numericConstant.setLineEnd(signedNumeric.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue arrayInit =
		new com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue(tInteger1, numericConstant);
	arrayInit.setPos(tInteger1.getPos());
	arrayInit.setLine(tInteger1.getLine());
	arrayInit.setPosEnd(numericConstant.getPosEnd());
	arrayInit.setLineEnd(numericConstant.getLineEnd());
	if(!( integer1.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getPos());
	  arrayInit.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getLine());
	}
	if(!( product.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getPosEnd());
	  arrayInit.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getLineEnd());
	}
    arrayElem.add(arrayInit);
    return(arrayElem);
  }

  /**
   * Like integerArrayElem, but with a minus sign between the skipped symbol and the second
   * integer.
   */
  ArrayList negativeIntegerArrayElem(){
    ArrayList arrayElem = new ArrayList();
    ArrayList product = currentStack();
    ArrayList integer2 = currentStack();
    ArrayList minus = currentStack();
    currentStack();
    ArrayList integer1 = currentStack();
    com.dravera.pas.hal.iec1131parsers.node.TTkInteger tInteger1 =
                        (com.dravera.pas.hal.iec1131parsers.node.TTkInteger) integer1.get(0);
    com.dravera.pas.hal.iec1131parsers.node.TTkMinus tMinus =
                        (com.dravera.pas.hal.iec1131parsers.node.TTkMinus) minus.get(0);
    com.dravera.pas.hal.iec1131parsers.node.TTkInteger tInteger2Tmp =
		(com.dravera.pas.hal.iec1131parsers.node.TTkInteger) integer2.get(0);
    // The minus sign goes into the second slot. The node's own span below is taken from the
    // integer alone, so the sign's position is not part of it.
    com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral signedNumeric =
		new com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral( null, tMinus, null, tInteger2Tmp );
	signedNumeric.setPos(tInteger2Tmp.getPos());
	signedNumeric.setLine(tInteger2Tmp.getLine());
	signedNumeric.setPosEnd(tInteger2Tmp.getPosEnd());
	signedNumeric.setLineEnd(tInteger2Tmp.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.ANumericConstant numericConstant =
		new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant( signedNumeric );
    numericConstant.setPos(signedNumeric.getPos());
	numericConstant.setLine(signedNumeric.getLine());
	numericConstant.setPosEnd(signedNumeric.getPosEnd());
	numericConstant.setLineEnd(signedNumeric.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue arrayInit =
		new com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue(tInteger1, numericConstant);
	// The element's start is the leading integer, which lies before the minus sign, so the sign
	// still falls inside the element's span.
	arrayInit.setPos(tInteger1.getPos());
	arrayInit.setLine(tInteger1.getLine());
	arrayInit.setPosEnd(numericConstant.getPosEnd());
	arrayInit.setLineEnd(numericConstant.getLineEnd());
	if(!( integer1.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getPos());
	  arrayInit.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getLine());
	}
	if(!( product.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getPosEnd());
	  arrayInit.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getLineEnd());
	}
    arrayElem.add(arrayInit);
      return(arrayElem);
  }


  /**
   * Builds an element from a leading integer, a skipped symbol, an unsigned integer and a closing
   * symbol.
   */
  ArrayList integerArrayElem(){
    ArrayList arrayElem = new ArrayList();
    ArrayList product = currentStack();
    ArrayList integer2 = currentStack();
    // Discarded, but it keeps the leading integer as the fourth list taken.
    currentStack();
    ArrayList integer1 = currentStack();
    com.dravera.pas.hal.iec1131parsers.node.TTkInteger tInteger1 =
                        (com.dravera.pas.hal.iec1131parsers.node.TTkInteger) integer1.get(0);
    com.dravera.pas.hal.iec1131parsers.node.TTkInteger tInteger2Tmp =
		(com.dravera.pas.hal.iec1131parsers.node.TTkInteger) integer2.get(0);
    com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral signedNumeric =
		new com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral( null, null, null, tInteger2Tmp );
	signedNumeric.setPos(tInteger2Tmp.getPos());
	signedNumeric.setLine(tInteger2Tmp.getLine());
	signedNumeric.setPosEnd(tInteger2Tmp.getPosEnd());
	signedNumeric.setLineEnd(tInteger2Tmp.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.ANumericConstant numericConstant =
		new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant( signedNumeric );
	numericConstant.setPos(signedNumeric.getPos());
	numericConstant.setLine(signedNumeric.getLine());
	numericConstant.setPosEnd(signedNumeric.getPosEnd());
	numericConstant.setLineEnd(signedNumeric.getLineEnd());
    com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue arrayInit =
		new com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue(tInteger1, numericConstant);
	arrayInit.setPos(tInteger1.getPos());
	arrayInit.setLine(tInteger1.getLine());
	arrayInit.setPosEnd(numericConstant.getPosEnd());
	arrayInit.setLineEnd(numericConstant.getLineEnd());
	if(!( integer1.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getPos());
	  arrayInit.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getLine());
	}
	if(!( product.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getPosEnd());
	  arrayInit.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getLineEnd());
	}
    arrayElem.add(arrayInit);
      return(arrayElem);
  }

  /**
 	Returns a list holding one AConstantArrayInitElemValue node built from a
	qualified signed integer.
   */
  ArrayList qualifiedSignedArrayElem(){
    ArrayList arrayElem = new ArrayList();
    ArrayList product = currentStack();
    ArrayList qInteger = currentStack();
    currentStack();
    ArrayList integer1 = currentStack();
    com.dravera.pas.hal.iec1131parsers.node.TTkInteger tInteger1 =
                        (com.dravera.pas.hal.iec1131parsers.node.TTkInteger) integer1.get(0);
	com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger qInt =
		(com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger) qInteger.get(0);
    // A qualified signed integer goes into the first slot of ASignedNumericLiteral. Plain integers
    // use the fourth slot, so the slot chooses which kind of literal the node holds.
    com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral signedNumeric =
		new com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral( qInt, null, null, null );
	signedNumeric.setPos(qInt.getPos());
	signedNumeric.setLine(qInt.getLine());
	signedNumeric.setPosEnd(qInt.getPosEnd());
	signedNumeric.setLineEnd(qInt.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.ANumericConstant numericConstant =
		new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant( signedNumeric );
	numericConstant.setPos(signedNumeric.getPos());
	numericConstant.setLine(signedNumeric.getLine());
	numericConstant.setPosEnd(signedNumeric.getPosEnd());
	numericConstant.setLineEnd(signedNumeric.getLineEnd());
    com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue arrayInit =
		new com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue(tInteger1, numericConstant);
	// The start comes from the leading integer and the end from the constant. The end is then
	// replaced by the closing symbol's end.
	arrayInit.setPos(tInteger1.getPos());
	arrayInit.setLine(tInteger1.getLine());
	arrayInit.setPosEnd(numericConstant.getPosEnd());
	arrayInit.setLineEnd(numericConstant.getLineEnd());
	if(!( integer1.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getPos());
	  arrayInit.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getLine());
	}
	if(!( product.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getPosEnd());
	  arrayInit.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getLineEnd());
	}
    arrayElem.add(arrayInit);
      return(arrayElem);
  }

  /**
   * Builds an element from a leading integer, a skipped symbol, an unqualified binary integer and
   * a closing symbol.
   */
  ArrayList binaryArrayElem(){
    ArrayList arrayElem = new ArrayList();
    ArrayList product = currentStack();
    ArrayList binary = currentStack();
    currentStack();
    ArrayList integer1 = currentStack();
    com.dravera.pas.hal.iec1131parsers.node.TTkInteger tInteger1 =
                        (com.dravera.pas.hal.iec1131parsers.node.TTkInteger) integer1.get(0);
	com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger binaryTmp =
		(com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger) binary.get(0);
	// An unqualified binary integer goes into the third slot of ABinaryNumericLiteral, and a
	// qualified one goes into the first. Swapping them would put the token in the wrong slot.
	com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral binaryNum =
		new com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral( null, null, binaryTmp );
	binaryNum.setPos(binaryTmp.getPos());
	binaryNum.setLine(binaryTmp.getLine());
	binaryNum.setPosEnd(binaryTmp.getPosEnd());
	binaryNum.setLineEnd(binaryTmp.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.ANumericConstant numericConstant =
		new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant( binaryNum );
	numericConstant.setPos(binaryNum.getPos());
	numericConstant.setLine(binaryNum.getLine());
	numericConstant.setPosEnd(binaryNum.getPosEnd());
	numericConstant.setLineEnd(binaryNum.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue arrayInit =
		new com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue(tInteger1, numericConstant);
	arrayInit.setPos(tInteger1.getPos());
	arrayInit.setLine(tInteger1.getLine());
	arrayInit.setPosEnd(numericConstant.getPosEnd());
	arrayInit.setLineEnd(numericConstant.getLineEnd());
	if(!( integer1.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getPos());
	  arrayInit.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getLine());
	}
	if(!( product.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getPosEnd());
	  arrayInit.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getLineEnd());
	}
    arrayElem.add(arrayInit);
      return(arrayElem);
  }

  /**
   * Builds an element from a leading integer, a skipped symbol, a qualified binary integer and a
   * closing symbol.
   */
  ArrayList qualifiedBinaryArrayElem(){
    ArrayList arrayElem = new ArrayList();
    ArrayList product = currentStack();
    ArrayList qBinary = currentStack();
    currentStack();
    ArrayList integer1 = currentStack();
    com.dravera.pas.hal.iec1131parsers.node.TTkInteger tInteger1 =
                        (com.dravera.pas.hal.iec1131parsers.node.TTkInteger) integer1.get(0);
    com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger qBinaryInt =
		(com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger) qBinary.get(0);
	// The qualified token takes the first slot, and the slot used by binaryArrayElem stays null.
	com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral binaryNum =
		new com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral( qBinaryInt, null, null );
	binaryNum.setPos(qBinaryInt.getPos());
	binaryNum.setLine(qBinaryInt.getLine());
	binaryNum.setPosEnd(qBinaryInt.getPosEnd());
	binaryNum.setLineEnd(qBinaryInt.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.ANumericConstant numericConstant =
		new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant( binaryNum );
	numericConstant.setPos(binaryNum.getPos());
	numericConstant.setLine(binaryNum.getLine());
	numericConstant.setPosEnd(binaryNum.getPosEnd());
	numericConstant.setLineEnd(binaryNum.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue arrayInit =
		new com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue(tInteger1, numericConstant);
	arrayInit.setPos(tInteger1.getPos());
	arrayInit.setLine(tInteger1.getLine());
	arrayInit.setPosEnd(numericConstant.getPosEnd());
	arrayInit.setLineEnd(numericConstant.getLineEnd());
	if(!( integer1.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getPos());
	  arrayInit.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getLine());
	}
	if(!( product.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getPosEnd());
	  arrayInit.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getLineEnd());
	}
    arrayElem.add(arrayInit);
      return(arrayElem);
  }

  /**
   * Builds an element from a leading integer, a skipped symbol, an octal integer and a closing
   * symbol.
   */
  ArrayList octalArrayElem(){
    ArrayList arrayElem = new ArrayList();
    ArrayList product = currentStack();
    ArrayList octal = currentStack();
    currentStack();
    ArrayList integer1 = currentStack();
    com.dravera.pas.hal.iec1131parsers.node.TTkInteger tInteger1 =
                        (com.dravera.pas.hal.iec1131parsers.node.TTkInteger) integer1.get(0);
	com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger octalTmp =
		(com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger) octal.get(0);
	// The octal token takes the third slot, the same slot the unqualified binary token uses in
	// ABinaryNumericLiteral.
	com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral octalNum =
		new com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral( null, null, octalTmp );
	octalNum.setPos(octalTmp.getPos());
	octalNum.setLine(octalTmp.getLine());
	octalNum.setPosEnd(octalTmp.getPosEnd());
	octalNum.setLineEnd(octalTmp.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.ANumericConstant numericConstant =
		new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant( octalNum );
	numericConstant.setPos(octalNum.getPos());
	numericConstant.setLine(octalNum.getLine());
	numericConstant.setPosEnd(octalNum.getPosEnd());
	numericConstant.setLineEnd(octalNum.getLineEnd());
	com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue arrayInit =
		new com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue(tInteger1, numericConstant);
	// The start comes from the leading integer and the end from the constant, and the end is then
	// extended to the closing symbol.
	arrayInit.setPos(tInteger1.getPos());
	arrayInit.setLine(tInteger1.getLine());
	arrayInit.setPosEnd(numericConstant.getPosEnd());
	arrayInit.setLineEnd(numericConstant.getLineEnd());
	if(!( integer1.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getPos());
	  arrayInit.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)integer1.get(0)).getLine());
	}
	if(!( product.get(0) instanceof java.util.LinkedList ))
	{
	  arrayInit.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getPosEnd());
	  arrayInit.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)product.get(0)).getLineEnd());
	}
    arrayElem.add(arrayInit);
      return(arrayElem);
  }
}
