package com.dravera.pas.hal.iec1131parsers.sfc.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each create method builds one expression node from the value lists handed out by currentValues()
 * and returns it as the single element of a new list. Every layer of the node chain copies the
 * start and end position and line of the layer below it, so all layers share the token's span.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class Parser
{
  // Wraps an unqualified octal integer token as literal, then numeric constant, then constant
  // expression. The first element of the current values must be a TTkOctalInteger: an empty list
  // throws IndexOutOfBoundsException and any other type throws ClassCastException.
  ArrayList createOctalConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkOctalInteger tTkOctalInteger01 = (TTkOctalInteger) values.get(0);
    // The token goes in the third constructor slot; the qualified variant below uses the first
    // slot and leaves the others null.
    final AOctalNumericLiteral aOctalNumericLiteral02 = new AOctalNumericLiteral(null, null, tTkOctalInteger01);
    aOctalNumericLiteral02.setPos(tTkOctalInteger01.getPos());
    aOctalNumericLiteral02.setLine(tTkOctalInteger01.getLine());
    aOctalNumericLiteral02.setPosEnd(tTkOctalInteger01.getPosEnd());
    aOctalNumericLiteral02.setLineEnd(tTkOctalInteger01.getLineEnd());
    final ANumericConstant aNumericConstant03 = new ANumericConstant(aOctalNumericLiteral02);
    aNumericConstant03.setPos(aOctalNumericLiteral02.getPos());
    aNumericConstant03.setLine(aOctalNumericLiteral02.getLine());
    aNumericConstant03.setPosEnd(aOctalNumericLiteral02.getPosEnd());
    aNumericConstant03.setLineEnd(aOctalNumericLiteral02.getLineEnd());
    final PExpression aConstantExpression04 = new AConstantExpression(aNumericConstant03);
    aConstantExpression04.setPos(aNumericConstant03.getPos());
    aConstantExpression04.setLine(aNumericConstant03.getLine());
    aConstantExpression04.setPosEnd(aNumericConstant03.getPosEnd());
    aConstantExpression04.setLineEnd(aNumericConstant03.getLineEnd());
    // When the first value is a LinkedList there is no TextNode to read, so the span copied from
    // the child nodes stays in place. Otherwise the start is taken from that value.
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression04.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression04.setLine(((TextNode) values.get(0)).getLine());
    }
    // The end is guarded separately from the start, so one value can set the start while another
    // sets the end, as the positioned and enumerated variants do.
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression04.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression04.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression04);
    return result;
  }

  // Same chain as createOctalConstant, but it expects a TTkQualifiedOctalInteger as the first
  // value.
  ArrayList createQualifiedOctalConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkQualifiedOctalInteger tTkQualifiedOctalInteger05 = (TTkQualifiedOctalInteger) values.get(0);
    final AOctalNumericLiteral aOctalNumericLiteral06 = new AOctalNumericLiteral(tTkQualifiedOctalInteger05, null,
        null);
    aOctalNumericLiteral06.setPos(tTkQualifiedOctalInteger05.getPos());
    aOctalNumericLiteral06.setLine(tTkQualifiedOctalInteger05.getLine());
    aOctalNumericLiteral06.setPosEnd(tTkQualifiedOctalInteger05.getPosEnd());
    aOctalNumericLiteral06.setLineEnd(tTkQualifiedOctalInteger05.getLineEnd());
    final ANumericConstant aNumericConstant07 = new ANumericConstant(aOctalNumericLiteral06);
    aNumericConstant07.setPos(aOctalNumericLiteral06.getPos());
    aNumericConstant07.setLine(aOctalNumericLiteral06.getLine());
    aNumericConstant07.setPosEnd(aOctalNumericLiteral06.getPosEnd());
    aNumericConstant07.setLineEnd(aOctalNumericLiteral06.getLineEnd());
    final PExpression aConstantExpression08 = new AConstantExpression(aNumericConstant07);
    aConstantExpression08.setPos(aNumericConstant07.getPos());
    aConstantExpression08.setLine(aNumericConstant07.getLine());
    aConstantExpression08.setPosEnd(aNumericConstant07.getPosEnd());
    aConstantExpression08.setLineEnd(aNumericConstant07.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression08.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression08.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression08.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression08.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression08);
    return result;
  }

  // Wraps an unqualified hex integer token. The first value must be a TTkHexInteger.
  ArrayList createHexConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkHexInteger tTkHexInteger09 = (TTkHexInteger) values.get(0);
    // The unqualified token goes in the last slot; createQualifiedHexConstant uses the first slot
    // instead.
    final AHexNumericLiteral aHexNumericLiteral10 = new AHexNumericLiteral(null, null, tTkHexInteger09);
    aHexNumericLiteral10.setPos(tTkHexInteger09.getPos());
    aHexNumericLiteral10.setLine(tTkHexInteger09.getLine());
    aHexNumericLiteral10.setPosEnd(tTkHexInteger09.getPosEnd());
    aHexNumericLiteral10.setLineEnd(tTkHexInteger09.getLineEnd());
    final ANumericConstant aNumericConstant11 = new ANumericConstant(aHexNumericLiteral10);
    aNumericConstant11.setPos(aHexNumericLiteral10.getPos());
    aNumericConstant11.setLine(aHexNumericLiteral10.getLine());
    aNumericConstant11.setPosEnd(aHexNumericLiteral10.getPosEnd());
    aNumericConstant11.setLineEnd(aHexNumericLiteral10.getLineEnd());
    final PExpression aConstantExpression12 = new AConstantExpression(aNumericConstant11);
    aConstantExpression12.setPos(aNumericConstant11.getPos());
    aConstantExpression12.setLine(aNumericConstant11.getLine());
    aConstantExpression12.setPosEnd(aNumericConstant11.getPosEnd());
    aConstantExpression12.setLineEnd(aNumericConstant11.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression12.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression12.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression12.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression12.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression12);
    return result;
  }

  // Same as createHexConstant for a TTkQualifiedHexInteger, placed in the first constructor slot.
  ArrayList createQualifiedHexConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkQualifiedHexInteger tTkQualifiedHexInteger13 = (TTkQualifiedHexInteger) values.get(0);
    final AHexNumericLiteral aHexNumericLiteral14 = new AHexNumericLiteral(tTkQualifiedHexInteger13, null, null);
    aHexNumericLiteral14.setPos(tTkQualifiedHexInteger13.getPos());
    aHexNumericLiteral14.setLine(tTkQualifiedHexInteger13.getLine());
    aHexNumericLiteral14.setPosEnd(tTkQualifiedHexInteger13.getPosEnd());
    aHexNumericLiteral14.setLineEnd(tTkQualifiedHexInteger13.getLineEnd());
    final ANumericConstant aNumericConstant15 = new ANumericConstant(aHexNumericLiteral14);
    aNumericConstant15.setPos(aHexNumericLiteral14.getPos());
    aNumericConstant15.setLine(aHexNumericLiteral14.getLine());
    aNumericConstant15.setPosEnd(aHexNumericLiteral14.getPosEnd());
    aNumericConstant15.setLineEnd(aHexNumericLiteral14.getLineEnd());
    final PExpression aConstantExpression16 = new AConstantExpression(aNumericConstant15);
    aConstantExpression16.setPos(aNumericConstant15.getPos());
    aConstantExpression16.setLine(aNumericConstant15.getLine());
    aConstantExpression16.setPosEnd(aNumericConstant15.getPosEnd());
    aConstantExpression16.setLineEnd(aNumericConstant15.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression16.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression16.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression16.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression16.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression16);
    return result;
  }

  // Real literals get one more layer than integers: the token is first wrapped in a pp-token node
  // (qualified here), and that node goes in the first of six ARealNumericLiteral slots.
  ArrayList createQualifiedRealConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkRealQualifiedLiteral tTkRealQualifiedLiteral17 = (TTkRealQualifiedLiteral) values.get(0);
    final AQualRealPpToken aQualRealPpToken18 = new AQualRealPpToken(tTkRealQualifiedLiteral17);
    aQualRealPpToken18.setPos(tTkRealQualifiedLiteral17.getPos());
    aQualRealPpToken18.setLine(tTkRealQualifiedLiteral17.getLine());
    aQualRealPpToken18.setPosEnd(tTkRealQualifiedLiteral17.getPosEnd());
    aQualRealPpToken18.setLineEnd(tTkRealQualifiedLiteral17.getLineEnd());
    final ARealNumericLiteral aRealNumericLiteral19 = new ARealNumericLiteral(aQualRealPpToken18, null, null, null,
        null, null);
    aRealNumericLiteral19.setPos(aQualRealPpToken18.getPos());
    aRealNumericLiteral19.setLine(aQualRealPpToken18.getLine());
    aRealNumericLiteral19.setPosEnd(aQualRealPpToken18.getPosEnd());
    aRealNumericLiteral19.setLineEnd(aQualRealPpToken18.getLineEnd());
    final ANumericConstant aNumericConstant20 = new ANumericConstant(aRealNumericLiteral19);
    aNumericConstant20.setPos(aRealNumericLiteral19.getPos());
    aNumericConstant20.setLine(aRealNumericLiteral19.getLine());
    aNumericConstant20.setPosEnd(aRealNumericLiteral19.getPosEnd());
    aNumericConstant20.setLineEnd(aRealNumericLiteral19.getLineEnd());
    final PExpression aConstantExpression21 = new AConstantExpression(aNumericConstant20);
    aConstantExpression21.setPos(aNumericConstant20.getPos());
    aConstantExpression21.setLine(aNumericConstant20.getLine());
    aConstantExpression21.setPosEnd(aNumericConstant20.getPosEnd());
    aConstantExpression21.setLineEnd(aNumericConstant20.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression21.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression21.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression21.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression21.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression21);
    return result;
  }

  // Unqualified counterpart of createQualifiedRealConstant. The first value must be a
  // TTkRealLiteral, wrapped in ANoqualRealPpToken.
  ArrayList createRealConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkRealLiteral tTkRealLiteral22 = (TTkRealLiteral) values.get(0);
    final ANoqualRealPpToken aNoqualRealPpToken23 = new ANoqualRealPpToken(tTkRealLiteral22);
    aNoqualRealPpToken23.setPos(tTkRealLiteral22.getPos());
    aNoqualRealPpToken23.setLine(tTkRealLiteral22.getLine());
    aNoqualRealPpToken23.setPosEnd(tTkRealLiteral22.getPosEnd());
    aNoqualRealPpToken23.setLineEnd(tTkRealLiteral22.getLineEnd());
    final ARealNumericLiteral aRealNumericLiteral24 = new ARealNumericLiteral(aNoqualRealPpToken23, null, null, null,
        null, null);
    aRealNumericLiteral24.setPos(aNoqualRealPpToken23.getPos());
    aRealNumericLiteral24.setLine(aNoqualRealPpToken23.getLine());
    aRealNumericLiteral24.setPosEnd(aNoqualRealPpToken23.getPosEnd());
    aRealNumericLiteral24.setLineEnd(aNoqualRealPpToken23.getLineEnd());
    final ANumericConstant aNumericConstant25 = new ANumericConstant(aRealNumericLiteral24);
    aNumericConstant25.setPos(aRealNumericLiteral24.getPos());
    aNumericConstant25.setLine(aRealNumericLiteral24.getLine());
    aNumericConstant25.setPosEnd(aRealNumericLiteral24.getPosEnd());
    aNumericConstant25.setLineEnd(aRealNumericLiteral24.getLineEnd());
    final PExpression aConstantExpression26 = new AConstantExpression(aNumericConstant25);
    aConstantExpression26.setPos(aNumericConstant25.getPos());
    aConstantExpression26.setLine(aNumericConstant25.getLine());
    aConstantExpression26.setPosEnd(aNumericConstant25.getPosEnd());
    aConstantExpression26.setLineEnd(aNumericConstant25.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression26.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression26.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression26.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression26.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression26);
    return result;
  }

  // Builds the same node as createRealConstant but reads two value lists. The token and the end
  // position come from the first list; the start position comes from the first element of the
  // second list. Swapping the two calls would swap which list supplies the token and which
  // supplies the start.
  ArrayList createPositionedRealConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    // The second list is read only for its first element's start position and line. It must be
    // non-empty, and unless that element is a LinkedList it must be a TextNode.
    final ArrayList positionValues = currentValues();
    final TTkRealLiteral tTkRealLiteral27 = (TTkRealLiteral) values.get(0);
    final ANoqualRealPpToken aNoqualRealPpToken28 = new ANoqualRealPpToken(tTkRealLiteral27);
    aNoqualRealPpToken28.setPos(tTkRealLiteral27.getPos());
    aNoqualRealPpToken28.setLine(tTkRealLiteral27.getLine());
    aNoqualRealPpToken28.setPosEnd(tTkRealLiteral27.getPosEnd());
    aNoqualRealPpToken28.setLineEnd(tTkRealLiteral27.getLineEnd());
    final ARealNumericLiteral aRealNumericLiteral29 = new ARealNumericLiteral(aNoqualRealPpToken28, null, null, null,
        null, null);
    aRealNumericLiteral29.setPos(aNoqualRealPpToken28.getPos());
    aRealNumericLiteral29.setLine(aNoqualRealPpToken28.getLine());
    aRealNumericLiteral29.setPosEnd(aNoqualRealPpToken28.getPosEnd());
    aRealNumericLiteral29.setLineEnd(aNoqualRealPpToken28.getLineEnd());
    final ANumericConstant aNumericConstant30 = new ANumericConstant(aRealNumericLiteral29);
    aNumericConstant30.setPos(aRealNumericLiteral29.getPos());
    aNumericConstant30.setLine(aRealNumericLiteral29.getLine());
    aNumericConstant30.setPosEnd(aRealNumericLiteral29.getPosEnd());
    aNumericConstant30.setLineEnd(aRealNumericLiteral29.getLineEnd());
    final PExpression aConstantExpression31 = new AConstantExpression(aNumericConstant30);
    aConstantExpression31.setPos(aNumericConstant30.getPos());
    aConstantExpression31.setLine(aNumericConstant30.getLine());
    aConstantExpression31.setPosEnd(aNumericConstant30.getPosEnd());
    aConstantExpression31.setLineEnd(aNumericConstant30.getLineEnd());
    // The start comes from positionValues, not from the token, so the resulting span may begin
    // before the real literal itself.
    if (!(positionValues.get(0) instanceof LinkedList))
    {
      aConstantExpression31.setPos(((TextNode) positionValues.get(0)).getPos());
      aConstantExpression31.setLine(((TextNode) positionValues.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression31.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression31.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression31);
    return result;
  }

  // The first value must be a TTkFixedQualifiedLiteral. It fills the first of five
  // AFixedNumericLiteral slots and the rest stay null.
  ArrayList createFixedConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkFixedQualifiedLiteral tTkFixedQualifiedLiteral32 = (TTkFixedQualifiedLiteral) values.get(0);
    final AFixedNumericLiteral aFixedNumericLiteral33 = new AFixedNumericLiteral(tTkFixedQualifiedLiteral32, null,
        null, null, null);
    aFixedNumericLiteral33.setPos(tTkFixedQualifiedLiteral32.getPos());
    aFixedNumericLiteral33.setLine(tTkFixedQualifiedLiteral32.getLine());
    aFixedNumericLiteral33.setPosEnd(tTkFixedQualifiedLiteral32.getPosEnd());
    aFixedNumericLiteral33.setLineEnd(tTkFixedQualifiedLiteral32.getLineEnd());
    final ANumericConstant aNumericConstant34 = new ANumericConstant(aFixedNumericLiteral33);
    aNumericConstant34.setPos(aFixedNumericLiteral33.getPos());
    aNumericConstant34.setLine(aFixedNumericLiteral33.getLine());
    aNumericConstant34.setPosEnd(aFixedNumericLiteral33.getPosEnd());
    aNumericConstant34.setLineEnd(aFixedNumericLiteral33.getLineEnd());
    final PExpression aConstantExpression35 = new AConstantExpression(aNumericConstant34);
    aConstantExpression35.setPos(aNumericConstant34.getPos());
    aConstantExpression35.setLine(aNumericConstant34.getLine());
    aConstantExpression35.setPosEnd(aNumericConstant34.getPosEnd());
    aConstantExpression35.setLineEnd(aNumericConstant34.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression35.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression35.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression35.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression35.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression35);
    return result;
  }

  // A time literal is already a node, so it skips the literal layer and is wrapped directly in
  // ATimeConstant. The first value must be a PTimeLiteral.
  ArrayList createTimeConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final PTimeLiteral time37 = (PTimeLiteral) values.get(0);
    final ATimeConstant aTimeConstant38 = new ATimeConstant(time37);
    aTimeConstant38.setPos(time37.getPos());
    aTimeConstant38.setLine(time37.getLine());
    aTimeConstant38.setPosEnd(time37.getPosEnd());
    aTimeConstant38.setLineEnd(time37.getLineEnd());
    final PExpression aConstantExpression39 = new AConstantExpression(aTimeConstant38);
    aConstantExpression39.setPos(aTimeConstant38.getPos());
    aConstantExpression39.setLine(aTimeConstant38.getLine());
    aConstantExpression39.setPosEnd(aTimeConstant38.getPosEnd());
    aConstantExpression39.setLineEnd(aTimeConstant38.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression39.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression39.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression39.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression39.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression39);
    return result;
  }

  // Reads three value lists in a fixed order. The first holds the identifier, the second is read
  // only to consume it, and the third holds the type reference. Removing the middle call would
  // make the third call return the separator's list instead of the type's.
  ArrayList createEnumeratedValueExpression()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    // the separator's values are not used
    currentValues();
    final ArrayList typeValues = currentValues();
    // The type reference is cast from the third list. It must be a PTypeReference or a
    // ClassCastException is thrown.
    final PTypeReference typeReference48 = (PTypeReference) typeValues.get(0);
    final TTkIdentifier tTkIdentifier49 = (TTkIdentifier) values.get(0);
    final AEnumeratedValueRef aEnumeratedValueRef50 = new AEnumeratedValueRef(typeReference48, tTkIdentifier49);
    // The reference spans from the start of the type to the end of the identifier, so it covers
    // the separator between them.
    aEnumeratedValueRef50.setPos(typeReference48.getPos());
    aEnumeratedValueRef50.setLine(typeReference48.getLine());
    aEnumeratedValueRef50.setPosEnd(tTkIdentifier49.getPosEnd());
    aEnumeratedValueRef50.setLineEnd(tTkIdentifier49.getLineEnd());
    final PExpression aEnumeratedValueRefExpression51 = new AEnumeratedValueRefExpression(aEnumeratedValueRef50);
    aEnumeratedValueRefExpression51.setPos(aEnumeratedValueRef50.getPos());
    aEnumeratedValueRefExpression51.setLine(aEnumeratedValueRef50.getLine());
    aEnumeratedValueRefExpression51.setPosEnd(aEnumeratedValueRef50.getPosEnd());
    aEnumeratedValueRefExpression51.setLineEnd(aEnumeratedValueRef50.getLineEnd());
    // The start is refined from the type's list and the end from the identifier's list, matching
    // the span set on the reference above.
    if (!(typeValues.get(0) instanceof LinkedList))
    {
      aEnumeratedValueRefExpression51.setPos(((TextNode) typeValues.get(0)).getPos());
      aEnumeratedValueRefExpression51.setLine(((TextNode) typeValues.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aEnumeratedValueRefExpression51.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aEnumeratedValueRefExpression51.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aEnumeratedValueRefExpression51);
    return result;
  }

  // Wraps a bare identifier as a variable reference. The two trailing constructor slots stay null,
  // so the reference carries only the name. The first value must be a TTkIdentifier.
  ArrayList createVariableExpression()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkIdentifier tTkIdentifier52 = (TTkIdentifier) values.get(0);
    final AVariableReference aVariableReference53 = new AVariableReference(tTkIdentifier52, null, null);
    aVariableReference53.setPos(tTkIdentifier52.getPos());
    aVariableReference53.setLine(tTkIdentifier52.getLine());
    aVariableReference53.setPosEnd(tTkIdentifier52.getPosEnd());
    aVariableReference53.setLineEnd(tTkIdentifier52.getLineEnd());
    final PExpression aVariableExpression54 = new AVariableExpression(aVariableReference53);
    aVariableExpression54.setPos(aVariableReference53.getPos());
    aVariableExpression54.setLine(aVariableReference53.getLine());
    aVariableExpression54.setPosEnd(aVariableReference53.getPosEnd());
    aVariableExpression54.setLineEnd(aVariableReference53.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aVariableExpression54.setPos(((TextNode) values.get(0)).getPos());
      aVariableExpression54.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aVariableExpression54.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aVariableExpression54.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aVariableExpression54);
    return result;
  }

}
