package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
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

/**
 * Builds array-initialiser element nodes from the node lists of a reduced rule. Every builder
 * returns a one-element list holding an AConstantArrayInitElemValue whose first child is the index
 * integer and whose second child is the value.
 */
public class Parser
{
  /**
   * Element for an index paired with a single-byte character string. The string token is wrapped
   * straight in an AStringConstant, with no ANumericConstant layer.
   */
  ArrayList buildStringArrayElem()
  {
    ArrayList result = new ArrayList();

    // The order of these calls fixes which list is which. lNodes1 supplies the end of the element
    // and the last call supplies the index integer at its start. Reordering them swaps the sources
    // of the casts below.
    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();

    // Both casts throw ClassCastException if the lists do not hold these token types at index 0.
    TTkInteger literalNumber = (TTkInteger)lNodes4.get(0);
    TTkSingleByteCharacter literalString = (TTkSingleByteCharacter)lNodes2.get(0);

    //Create Expression
    AStringConstant appExpression = new AStringConstant(literalString);
    // Each wrapper copies the full span (pos, line, posEnd, lineEnd) of the node it wraps, so
    // every layer starts out exactly as wide as the token.
    appExpression.setPos(literalString.getPos());
    appExpression.setLine(literalString.getLine());
    appExpression.setPosEnd(literalString.getPosEnd());
    appExpression.setLineEnd(literalString.getLineEnd());

    //Create Element
    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(literalNumber,appExpression);
    ((AConstantArrayInitElemValue)lPElems).setPos(literalNumber.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(literalNumber.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(appExpression.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(appExpression.getLineEnd());

    // Only a TextNode carries a position. When the first element is a LinkedList, the span set
    // above from the index and value nodes is kept.
    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    // Moves the end to the node in lNodes1, so the element can reach past the value literal to the
    // end of the first list fetched.
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }

    // Callers always get exactly one element.
    result.add(lPElems);
    return result;
  }



  /**
   * Element for an index paired with an unsigned integer value. It has the same shape as
   * buildSignedIntArrayElem, but the rule supplies five lists, so the index comes from lNodes5.
   */
  ArrayList buildUnsignedNumericArrayElem()
  {
    ArrayList result = new ArrayList();

    // Five calls, not four, because the index integer is in the fifth list.
    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();
    ArrayList lNodes5 = topNodes();

    TTkInteger literalNumber = (TTkInteger)lNodes5.get(0);
    TTkInteger literalPosNum = (TTkInteger)lNodes2.get(0);

    //Create Expression
    ASignedNumericLiteral appExpression = new ASignedNumericLiteral(null,null,null,literalPosNum);
    // The plain integer goes in the last constructor slot, and the other three stay null.
    appExpression.setPos(literalPosNum.getPos());
    appExpression.setLine(literalPosNum.getLine());
    appExpression.setPosEnd(literalPosNum.getPosEnd());
    appExpression.setLineEnd(literalPosNum.getLineEnd());

    // The numeric literal is wrapped in ANumericConstant so the value child has the same node type
    // as in the other numeric builders.
    ANumericConstant appExpression2 = new ANumericConstant(appExpression);
    appExpression2.setPos(appExpression.getPos());
    appExpression2.setLine(appExpression.getLine());
    appExpression2.setPosEnd(appExpression.getPosEnd());
    appExpression2.setLineEnd(appExpression.getLineEnd());

    //Create Element
    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(literalNumber,appExpression2);
    ((AConstantArrayInitElemValue)lPElems).setPos(literalNumber.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(literalNumber.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(appExpression2.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(appExpression2.getLineEnd());

    // The start comes from the index node in lNodes5 here, matching the cast above.
    if(!(lNodes5.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes5.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes5.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }

    result.add(lPElems);
    return result;
  }


  /**
   * Element for an index paired with a minus sign and an integer.
   */
  ArrayList buildNegativeNumericArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();
    ArrayList lNodes5 = topNodes();

    TTkInteger literalNumber = (TTkInteger)lNodes5.get(0);
    // The minus token sits in lNodes3, between the index and the digits in lNodes2.
    TTkMinus literalMinNum = (TTkMinus)lNodes3.get(0);
    TTkInteger literalPosNum = (TTkInteger)lNodes2.get(0);

    //Create Expression
    ASignedNumericLiteral appExpression = new ASignedNumericLiteral(null, literalMinNum, null, literalPosNum);
    // The span is taken from the digits alone. The minus token is passed to the constructor but
    // does not move the literal's recorded start.
    appExpression.setPos(literalPosNum.getPos());
    appExpression.setLine(literalPosNum.getLine());
    appExpression.setPosEnd(literalPosNum.getPosEnd());
    appExpression.setLineEnd(literalPosNum.getLineEnd());

    ANumericConstant appExpression2 = new ANumericConstant(appExpression);
    appExpression2.setPos(appExpression.getPos());
    appExpression2.setLine(appExpression.getLine());
    appExpression2.setPosEnd(appExpression.getPosEnd());
    appExpression2.setLineEnd(appExpression.getLineEnd());

    //Create Element
    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(literalNumber,appExpression2);
    ((AConstantArrayInitElemValue)lPElems).setPos(literalNumber.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(literalNumber.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(appExpression2.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(appExpression2.getLineEnd());

    if(!(lNodes5.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes5.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes5.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }

    result.add(lPElems);
    return result;
  }


  /**
   * Element for an index paired with an integer without a minus sign. The literal is built as in
   * buildUnsignedNumericArrayElem, but from four lists.
   */
  ArrayList buildSignedIntArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();

    TTkInteger literalNumber = (TTkInteger)lNodes4.get(0);
    TTkInteger literalPosNum = (TTkInteger)lNodes2.get(0);

    //Create Expression
    ASignedNumericLiteral appExpression = new ASignedNumericLiteral(null,null,null,literalPosNum);
    appExpression.setPos(literalPosNum.getPos());
    appExpression.setLine(literalPosNum.getLine());
    appExpression.setPosEnd(literalPosNum.getPosEnd());
    appExpression.setLineEnd(literalPosNum.getLineEnd());

    ANumericConstant appExpression2 = new ANumericConstant(appExpression);
    appExpression2.setPos(appExpression.getPos());
    appExpression2.setLine(appExpression.getLine());
    appExpression2.setPosEnd(appExpression.getPosEnd());
    appExpression2.setLineEnd(appExpression.getLineEnd());

    //Create Element
    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(literalNumber,appExpression2);
    ((AConstantArrayInitElemValue)lPElems).setPos(literalNumber.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(literalNumber.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(appExpression2.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(appExpression2.getLineEnd());

    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }

    result.add(lPElems);
    return result;
  }


  /**
   * Element for an index paired with a qualified signed integer.
   */
  ArrayList buildQualifiedSignedArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();

    TTkInteger literalNumber = (TTkInteger)lNodes4.get(0);
    TTkQualifiedSignedInteger literalProNum = (TTkQualifiedSignedInteger)lNodes2.get(0);

    //Create Expression
    ASignedNumericLiteral appExpression = new ASignedNumericLiteral(literalProNum, null, null, null);
    // The qualified token goes in the first constructor slot and the others stay null, unlike the
    // plain integer, which goes in the last slot.
    appExpression.setPos(literalProNum.getPos());
    appExpression.setLine(literalProNum.getLine());
    appExpression.setPosEnd(literalProNum.getPosEnd());
    appExpression.setLineEnd(literalProNum.getLineEnd());

    ANumericConstant appExpression2 = new ANumericConstant(appExpression);
    appExpression2.setPos(appExpression.getPos());
    appExpression2.setLine(appExpression.getLine());
    appExpression2.setPosEnd(appExpression.getPosEnd());
    appExpression2.setLineEnd(appExpression.getLineEnd());

    //Create Element
    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(literalNumber,appExpression2);
    ((AConstantArrayInitElemValue)lPElems).setPos(literalNumber.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(literalNumber.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(appExpression2.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(appExpression2.getLineEnd());

    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }

    result.add(lPElems);
    return result;
  }


  /**
   * Element for an index paired with a binary integer. The token fills the last of the three
   * ABinaryNumericLiteral slots.
   */
  ArrayList buildBinaryArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();

    TTkInteger literalNumber = (TTkInteger)lNodes4.get(0);
    TTkBinaryInteger literalPosNum = (TTkBinaryInteger)lNodes2.get(0);

    //Create Expression
    ABinaryNumericLiteral appExpression = new ABinaryNumericLiteral(null, null, literalPosNum);
    appExpression.setPos(literalPosNum.getPos());
    appExpression.setLine(literalPosNum.getLine());
    appExpression.setPosEnd(literalPosNum.getPosEnd());
    appExpression.setLineEnd(literalPosNum.getLineEnd());

    ANumericConstant appExpression2 = new ANumericConstant(appExpression);
    appExpression2.setPos(appExpression.getPos());
    appExpression2.setLine(appExpression.getLine());
    appExpression2.setPosEnd(appExpression.getPosEnd());
    appExpression2.setLineEnd(appExpression.getLineEnd());

    //Create Element
    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(literalNumber,appExpression2);
    ((AConstantArrayInitElemValue)lPElems).setPos(literalNumber.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(literalNumber.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(appExpression2.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(appExpression2.getLineEnd());

    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }

    result.add(lPElems);
    return result;
  }


  /**
   * As buildBinaryArrayElem, but the qualified binary token fills the first slot.
   */
  ArrayList buildQualifiedBinaryArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();

    TTkInteger literalNumber = (TTkInteger)lNodes4.get(0);
    TTkQualifiedBinaryInteger literalProNum = (TTkQualifiedBinaryInteger)lNodes2.get(0);

    //Create Expression
    ABinaryNumericLiteral appExpression = new ABinaryNumericLiteral(literalProNum, null, null);
    appExpression.setPos(literalProNum.getPos());
    appExpression.setLine(literalProNum.getLine());
    appExpression.setPosEnd(literalProNum.getPosEnd());
    appExpression.setLineEnd(literalProNum.getLineEnd());

    ANumericConstant appExpression2 = new ANumericConstant(appExpression);
    appExpression2.setPos(appExpression.getPos());
    appExpression2.setLine(appExpression.getLine());
    appExpression2.setPosEnd(appExpression.getPosEnd());
    appExpression2.setLineEnd(appExpression.getLineEnd());

    //Create Element
    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(literalNumber,appExpression2);
    ((AConstantArrayInitElemValue)lPElems).setPos(literalNumber.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(literalNumber.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(appExpression2.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(appExpression2.getLineEnd());

    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }

    result.add(lPElems);
    return result;
  }

  /**
   * Element for an index paired with an octal integer, placed in the last AOctalNumericLiteral
   * slot.
   */
  ArrayList buildOctalArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();

    TTkInteger lInt = (TTkInteger)lNodes4.get(0);
    TTkOctalInteger lOctInt = (TTkOctalInteger)lNodes2.get(0);

    AOctalNumericLiteral lONumL = new AOctalNumericLiteral(null, null, lOctInt);
    lONumL.setPos(lOctInt.getPos());
    lONumL.setLine(lOctInt.getLine());
    lONumL.setPosEnd(lOctInt.getPosEnd());
    lONumL.setLineEnd(lOctInt.getLineEnd());

    ANumericConstant lNConst = new ANumericConstant(lONumL);
    lNConst.setPos(lONumL.getPos());
    lNConst.setLine(lONumL.getLine());
    lNConst.setPosEnd(lONumL.getPosEnd());
    lNConst.setLineEnd(lONumL.getLineEnd());

    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(lInt,lNConst);
    ((AConstantArrayInitElemValue)lPElems).setPos(lInt.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(lInt.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(lNConst.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(lNConst.getLineEnd());

    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }
    result.add(lPElems);
    return result;

  }

  /**
   * As buildOctalArrayElem, but the qualified octal token fills the first slot.
   */
  ArrayList buildQualifiedOctalArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes(); // literal
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes(); // integer

    TTkInteger lInt = (TTkInteger)lNodes4.get(0); //integer
    TTkQualifiedOctalInteger literalQualOct = (TTkQualifiedOctalInteger)lNodes2.get(0);

    AOctalNumericLiteral lONumL = new AOctalNumericLiteral(literalQualOct, null, null);
    lONumL.setPos(literalQualOct.getPos());
    lONumL.setLine(literalQualOct.getLine());
    lONumL.setPosEnd(literalQualOct.getPosEnd());
    lONumL.setLineEnd(literalQualOct.getLineEnd());

    ANumericConstant lNConst = new ANumericConstant(lONumL);
    lNConst.setPos(lONumL.getPos());
    lNConst.setLine(lONumL.getLine());
    lNConst.setPosEnd(lONumL.getPosEnd());
    lNConst.setLineEnd(lONumL.getLineEnd());

    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(lInt,lNConst);
    ((AConstantArrayInitElemValue)lPElems).setPos(lInt.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(lInt.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(lNConst.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(lNConst.getLineEnd());

    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }
    result.add(lPElems);
    return result;
  }

  /**
   * Element for an index paired with a hexadecimal integer in the last AHexNumericLiteral slot.
   * The flow matches the octal builder.
   */
  ArrayList buildHexArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes(); // literal
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes(); // integer

    TTkInteger lInt = (TTkInteger)lNodes4.get(0); //integer
    TTkHexInteger lHexInt = (TTkHexInteger)lNodes2.get(0);

    AHexNumericLiteral lHNumL = new AHexNumericLiteral(null, null, lHexInt);
    lHNumL.setPos(lHexInt.getPos());
    lHNumL.setLine(lHexInt.getLine());
    lHNumL.setPosEnd(lHexInt.getPosEnd());
    lHNumL.setLineEnd(lHexInt.getLineEnd());

    ANumericConstant lNConst = new ANumericConstant(lHNumL);
    lNConst.setPos(lHNumL.getPos());
    lNConst.setLine(lHNumL.getLine());
    lNConst.setPosEnd(lHNumL.getPosEnd());
    lNConst.setLineEnd(lHNumL.getLineEnd());

    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(lInt,lNConst);
    ((AConstantArrayInitElemValue)lPElems).setPos(lInt.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(lInt.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(lNConst.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(lNConst.getLineEnd());

    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }
    result.add(lPElems);
    return result;
  }

}
