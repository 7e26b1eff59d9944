package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser {

  /**
   * Builds a subrange whose lower bound is a qualified hex integer and whose upper bound is a
   * minus sign followed by a plain integer. The returned list always holds exactly one ASubrange.
   */
  ArrayList createHexAndSignedIntSubrange() {
    ArrayList lSubrange = new ArrayList();
    // currentStates() yields the pushed results in reverse source order, so the last symbol (the
    // integer of the upper bound) comes first. These calls must stay in this order, or each list
    // is bound to the wrong grammar symbol and the casts below fail.
    ArrayList lQualifiedSignedIntegerList = currentStates();
    // The minus sign sits just before the integer in the source, so it is taken second.
    ArrayList lMinusList = currentStates();
    // the element between sign and lower bound is not used
    currentStates();
    // The hex lower bound was pushed first and so is taken last.
    ArrayList lHexInteger = currentStates();
    // Only element 0 is read. An empty list throws IndexOutOfBoundsException, and any element that
    // is not a TTkQualifiedHexInteger throws ClassCastException at the cast below.
    Object lQualifiedHexInteger = lHexInteger.get(0);
    // transform the partial result (qualifiedHexInteger)
    // into a hex numeric literal
    AHexNumericLiteral lHexNumericLiteral = null;
    // The token fills the first slot and the other two slots stay null. The other methods fill
    // different slots of their literal nodes to say which token kind was seen.
    lHexNumericLiteral = new AHexNumericLiteral(
       (TTkQualifiedHexInteger) lQualifiedHexInteger,
       null,
       null
       );
    // Every wrapper copies the start and end position of what it wraps, so each level of the tree
    // spans the same source text as its token.
    lHexNumericLiteral.setPos( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                              getPos());
    lHexNumericLiteral.setLine( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                               getLine());
    lHexNumericLiteral.setPosEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                 getPosEnd());
    lHexNumericLiteral.setLineEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                  getLineEnd());

    // transform the partial result (hexNumericLiteral) into a numeric constant
    ANumericConstant lNumericConstant1 = null;
    lNumericConstant1 = new ANumericConstant(lHexNumericLiteral);
    lNumericConstant1.setPos(lHexNumericLiteral.getPos());
    lNumericConstant1.setLine(lHexNumericLiteral.getLine());
    lNumericConstant1.setPosEnd(lHexNumericLiteral.getPosEnd());
    lNumericConstant1.setLineEnd(lHexNumericLiteral.getLineEnd());
    // Both casts assume the stack holds exactly these token kinds. A mismatch surfaces here as a
    // ClassCastException, not as a parse error.
    TTkMinus lMinus = (TTkMinus) lMinusList.get(0);
    TTkInteger lInteger = (TTkInteger) lQualifiedSignedIntegerList.get(0);
    ANumericConstant lNumericConstant2 = null;
    ASignedNumericLiteral lSignedNumericLiteral = null;
    // The minus goes in the second slot and the integer in the fourth. The first and third slots
    // stay null because no qualified token is present.
    lSignedNumericLiteral = new ASignedNumericLiteral(
       null, lMinus, null, lInteger);
    // The literal's start comes from the integer token, not from the minus.
    lSignedNumericLiteral.setPos(lInteger.getPos());
    lSignedNumericLiteral.setLine(lInteger.getLine());
    lSignedNumericLiteral.setPosEnd(lInteger.getPosEnd());
    lSignedNumericLiteral.setLineEnd(lInteger.getLineEnd());
    lNumericConstant2 = new ANumericConstant(lSignedNumericLiteral);
    lNumericConstant2.setPos(lSignedNumericLiteral.getPos());
    lNumericConstant2.setLine(lSignedNumericLiteral.getLine());
    lNumericConstant2.setPosEnd(lSignedNumericLiteral.getPosEnd());
    lNumericConstant2.setLineEnd(lSignedNumericLiteral.getLineEnd());
    // The lower bound is the hex constant and the upper bound is the signed constant. Swapping the
    // arguments would reverse the meaning of the range.
    PSubrange lSubrange1 = new ASubrange(lNumericConstant1,
                                         lNumericConstant2);
    // The span first defaults to running from the start of the lower bound to the end of the upper
    // bound.
    lSubrange1.setPos(lNumericConstant1.getPos());
    lSubrange1.setLine(lNumericConstant1.getLine());
    lSubrange1.setPosEnd(lNumericConstant2.getPosEnd());
    lSubrange1.setLineEnd(lNumericConstant2.getLineEnd());
    // When the popped element is a single token rather than a LinkedList, the start is taken
    // straight from that token. A LinkedList element leaves the default from the constant in
    // place.
    if (! ( ( (ArrayList) lHexInteger).get(0) instanceof LinkedList)) {
      lSubrange1.setPos(( (TextNode) lHexInteger.get(0)).getPos());
      lSubrange1.setLine(( (TextNode) lHexInteger.get(0)).getLine());
    }
    // In the same way, the end is taken from the upper-bound token unless that element is a
    // LinkedList.
    if (! ( ( (ArrayList) lQualifiedSignedIntegerList).get(0) instanceof LinkedList)) {
      lSubrange1.setPosEnd(( (TextNode) lQualifiedSignedIntegerList.get(0)).getPosEnd());
      lSubrange1.setLineEnd(( (TextNode) lQualifiedSignedIntegerList.get(0)).getLineEnd());
    }

    lSubrange.add(lSubrange1);

    return lSubrange;
  }

  /**
   * Builds a subrange from a qualified hex lower bound to a plain unsigned integer upper bound,
   * for example 16#0A..20. The returned list always holds one ASubrange.
   */
  ArrayList createHexAndIntSubrange() {
    ArrayList lSubrange = new ArrayList();
    // The upper bound is popped first because the results come off in reverse source order. The
    // call order must match the grammar: upper bound, separator, lower bound.
    ArrayList lQualifiedSignedIntegerList = currentStates();
    // the element between both bounds is not used
    currentStates();
    ArrayList lHexInteger = currentStates();
    Object lQualifiedHexInteger = lHexInteger.get(0);
    Object lQualifiedSignedInteger = lQualifiedSignedIntegerList.get(0);
// transform the partial result (qualifiedHexInteger)
// into a hex numeric literal
    AHexNumericLiteral lHexNumericLiteral = null;
    lHexNumericLiteral = new AHexNumericLiteral(
       (TTkQualifiedHexInteger) lQualifiedHexInteger,
       null,
       null
       );
    lHexNumericLiteral.setPos( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                              getPos());
    lHexNumericLiteral.setLine( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                               getLine());
    lHexNumericLiteral.setPosEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                 getPosEnd());
    lHexNumericLiteral.setLineEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                  getLineEnd());

    // transform the partial result (hexNumericLiteral) into a numeric constant
    ANumericConstant lNumericConstant1 = null;
    lNumericConstant1 = new ANumericConstant(lHexNumericLiteral);
    lNumericConstant1.setPos(lHexNumericLiteral.getPos());
    lNumericConstant1.setLine(lHexNumericLiteral.getLine());
    lNumericConstant1.setPosEnd(lHexNumericLiteral.getPosEnd());
    lNumericConstant1.setLineEnd(lHexNumericLiteral.getLineEnd());
    ANumericConstant lNumericConstant2 = null;
    ASignedNumericLiteral lSignedNumericLiteral = null;
    // Only the fourth slot, the plain integer, is set. Null sign slots mark the value as unsigned.
    lSignedNumericLiteral = new ASignedNumericLiteral(
       null, null, null, (TTkInteger) lQualifiedSignedInteger);
    lSignedNumericLiteral.setPos(( (TTkInteger) lQualifiedSignedInteger).getPos());
    lSignedNumericLiteral.setLine( ( (TTkInteger) lQualifiedSignedInteger).getLine());
    lSignedNumericLiteral.setPosEnd( ( (TTkInteger) lQualifiedSignedInteger).
                                    getPosEnd());
    lSignedNumericLiteral.setLineEnd( ( (TTkInteger) lQualifiedSignedInteger).getLineEnd());
    lNumericConstant2 = new ANumericConstant(lSignedNumericLiteral);
    lNumericConstant2.setPos(lSignedNumericLiteral.getPos());
    lNumericConstant2.setLine(lSignedNumericLiteral.getLine());
    lNumericConstant2.setPosEnd(lSignedNumericLiteral.getPosEnd());
    lNumericConstant2.setLineEnd(lSignedNumericLiteral.getLineEnd());
    // The hex constant is always the first (lower) bound.
    PSubrange lSubrange1 = new ASubrange(lNumericConstant1,
                                         lNumericConstant2);
    lSubrange1.setPos(lNumericConstant1.getPos());
    lSubrange1.setLine(lNumericConstant1.getLine());
    lSubrange1.setPosEnd(lNumericConstant2.getPosEnd());
    lSubrange1.setLineEnd(lNumericConstant2.getLineEnd());
    // A LinkedList at element 0 means no single token is there, so the default start from the
    // constant is kept.
    if (! ( ( (ArrayList) lHexInteger).get(0) instanceof LinkedList)) {
      lSubrange1.setPos(( (TextNode) lHexInteger.get(0)).getPos());
      lSubrange1.setLine(( (TextNode) lHexInteger.get(0)).getLine());
    }
    // The end comes from the upper-bound token only when it is a single token.
    if (! ( ( (ArrayList) lQualifiedSignedIntegerList).get(0) instanceof LinkedList)) {
      lSubrange1.setPosEnd(( (TextNode) lQualifiedSignedIntegerList.get(0)).getPosEnd());
      lSubrange1.setLineEnd(( (TextNode) lQualifiedSignedIntegerList.get(0)).getLineEnd());
    }

    lSubrange.add(lSubrange1);

    return lSubrange;
  }

  /**
   * Builds a subrange from a qualified hex lower bound to a qualified signed integer upper bound.
   * This is the same as createHexAndIntSubrange except for the token kind and slot of the upper
   * bound.
   */
  ArrayList createHexAndQualifiedSignedIntSubrange() {
    ArrayList lSubrange = new ArrayList();
    // Popped first because the results come off in reverse source order.
    ArrayList lQualifiedSignedIntegerList = currentStates();
    // the element between both bounds is not used
    currentStates();
    ArrayList lHexInteger = currentStates();
    Object lQualifiedHexInteger = lHexInteger.get(0);
    Object lQualifiedSignedInteger = lQualifiedSignedIntegerList.get(0);
// transform the partial result (qualifiedHexInteger)
// into a hex numeric literal
    AHexNumericLiteral lHexNumericLiteral = null;
    lHexNumericLiteral = new AHexNumericLiteral(
       (TTkQualifiedHexInteger) lQualifiedHexInteger,
       null,
       null
       );
    lHexNumericLiteral.setPos( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).getPos());
    lHexNumericLiteral.setLine( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).getLine());
    lHexNumericLiteral.setPosEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                 getPosEnd());
    lHexNumericLiteral.setLineEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                  getLineEnd());

// transform the partial result (hexNumericLiteral) into a numeric constant
    ANumericConstant lNumericConstant1 = null;
    lNumericConstant1 = new ANumericConstant(lHexNumericLiteral);
    lNumericConstant1.setPos(lHexNumericLiteral.getPos());
    lNumericConstant1.setLine(lHexNumericLiteral.getLine());
    lNumericConstant1.setPosEnd(lHexNumericLiteral.getPosEnd());
    lNumericConstant1.setLineEnd(lHexNumericLiteral.getLineEnd());
    ANumericConstant lNumericConstant2 = null;
    ASignedNumericLiteral lSignedNumericLiteral = null;
    // The qualified token takes the first slot and the remaining three stay null. This is the slot
    // that tells it apart from the plain-integer form.
    lSignedNumericLiteral = new ASignedNumericLiteral( (TTkQualifiedSignedInteger)
        lQualifiedSignedInteger, null, null, null);
    lSignedNumericLiteral.setPos( ( (TTkQualifiedSignedInteger) lQualifiedSignedInteger).getPos());
    lSignedNumericLiteral.setLine( ( (TTkQualifiedSignedInteger) lQualifiedSignedInteger).
                                  getLine());
    lSignedNumericLiteral.setPosEnd( ( (TTkQualifiedSignedInteger) lQualifiedSignedInteger).
                                    getPosEnd());
    lSignedNumericLiteral.setLineEnd( ( (TTkQualifiedSignedInteger) lQualifiedSignedInteger).
                                     getLineEnd());
    lNumericConstant2 = new ANumericConstant(lSignedNumericLiteral);
    lNumericConstant2.setPos(lSignedNumericLiteral.getPos());
    lNumericConstant2.setLine(lSignedNumericLiteral.getLine());
    lNumericConstant2.setPosEnd(lSignedNumericLiteral.getPosEnd());
    lNumericConstant2.setLineEnd(lSignedNumericLiteral.getLineEnd());
    // The argument order fixes hex as the lower bound.
    PSubrange lSubrange1 = new ASubrange(lNumericConstant1,
                                         lNumericConstant2);
    lSubrange1.setPos(lNumericConstant1.getPos());
    lSubrange1.setLine(lNumericConstant1.getLine());
    lSubrange1.setPosEnd(lNumericConstant2.getPosEnd());
    lSubrange1.setLineEnd(lNumericConstant2.getLineEnd());
    // These position overrides apply only when the element is a token, not a LinkedList.
    if (! ( ( (ArrayList) lHexInteger).get(0) instanceof LinkedList)) {
      lSubrange1.setPos(( (TextNode) lHexInteger.get(0)).getPos());
      lSubrange1.setLine(( (TextNode) lHexInteger.get(0)).getLine());
    }
    if (! ( ( (ArrayList) lQualifiedSignedIntegerList).get(0) instanceof LinkedList)) {
      lSubrange1.setPosEnd(( (TextNode) lQualifiedSignedIntegerList.get(0)).getPosEnd());
      lSubrange1.setLineEnd(( (TextNode) lQualifiedSignedIntegerList.get(0)).getLineEnd());
    }

    lSubrange.add(lSubrange1);

    return lSubrange;
  }

  /**
   * Builds a subrange from a qualified hex lower bound to a plain binary integer upper bound. The
   * returned list always holds one element.
   */
  ArrayList createHexAndBinarySubrange() {
    ArrayList lSubrange = new ArrayList();
    // The upper bound comes off first. Keep this call order in line with the grammar.
    ArrayList lQualifiedBinaryIntegerList = currentStates();
    // the element between both bounds is not used
    currentStates();
    ArrayList lHexInteger = currentStates();
    Object lQualifiedHexInteger = lHexInteger.get(0);
    // The cast below requires a TTkBinaryInteger. A qualified binary token here would throw
    // ClassCastException, so that case belongs to createHexAndQualifiedBinarySubrange.
    Object lQualifiedBinaryInteger = lQualifiedBinaryIntegerList.get(0);

    // transform the partial result (qualifiedHexInteger)
    // into a hex numeric literal
    AHexNumericLiteral lHexNumericLiteral = null;
    lHexNumericLiteral = new AHexNumericLiteral(
       (TTkQualifiedHexInteger) lQualifiedHexInteger,
       null,
       null
       );
    lHexNumericLiteral.setPos( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                              getPos());
    lHexNumericLiteral.setLine( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                               getLine());
    lHexNumericLiteral.setPosEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                 getPosEnd());
    lHexNumericLiteral.setLineEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                  getLineEnd());

    // transform the partial result (hexNumericLiteral) into a numeric constant
    ANumericConstant lNumericConstant1 = null;
    lNumericConstant1 = new ANumericConstant(lHexNumericLiteral);
    lNumericConstant1.setPos(lHexNumericLiteral.getPos());
    lNumericConstant1.setLine(lHexNumericLiteral.getLine());
    lNumericConstant1.setPosEnd(lHexNumericLiteral.getPosEnd());
    lNumericConstant1.setLineEnd(lHexNumericLiteral.getLineEnd());
    ANumericConstant lNumericConstant2 = null;
    ABinaryNumericLiteral lBinaryNumericLiteral = null;
    // The plain binary token goes in the third slot and the first two stay null.
    lBinaryNumericLiteral = new ABinaryNumericLiteral(
       null, null, (TTkBinaryInteger) lQualifiedBinaryInteger);
    lBinaryNumericLiteral.setPos( ( (TTkBinaryInteger) lQualifiedBinaryInteger).
                                 getPos());
    lBinaryNumericLiteral.setLine( ( (TTkBinaryInteger) lQualifiedBinaryInteger).
                                  getLine());
    lBinaryNumericLiteral.setPosEnd( ( (TTkBinaryInteger) lQualifiedBinaryInteger).
                                    getPosEnd());
    lBinaryNumericLiteral.setLineEnd( ( (TTkBinaryInteger)
                                       lQualifiedBinaryInteger).getLineEnd());
    lNumericConstant2 = new ANumericConstant(lBinaryNumericLiteral);
    lNumericConstant2.setPos(lBinaryNumericLiteral.getPos());
    lNumericConstant2.setLine(lBinaryNumericLiteral.getLine());
    lNumericConstant2.setPosEnd(lBinaryNumericLiteral.getPosEnd());
    lNumericConstant2.setLineEnd(lBinaryNumericLiteral.getLineEnd());

    // The hex constant is the lower bound and the binary constant is the upper bound.
    PSubrange lSubrange1 = new ASubrange(lNumericConstant1,
                                         lNumericConstant2);
    lSubrange1.setPos(lNumericConstant1.getPos());
    lSubrange1.setLine(lNumericConstant1.getLine());
    lSubrange1.setPosEnd(lNumericConstant2.getPosEnd());
    lSubrange1.setLineEnd(lNumericConstant2.getLineEnd());
    // These overrides apply only when the element is a single token rather than a LinkedList.
    if (! ( ( (ArrayList) lHexInteger).get(0) instanceof LinkedList)) {
      lSubrange1.setPos(( (TextNode) lHexInteger.get(0)).getPos());
      lSubrange1.setLine(( (TextNode) lHexInteger.get(0)).getLine());
    }
    if (! ( ( (ArrayList) lQualifiedBinaryIntegerList).get(0) instanceof LinkedList)) {
      lSubrange1.setPosEnd(( (TextNode) lQualifiedBinaryIntegerList.get(0)).getPosEnd());
      lSubrange1.setLineEnd(( (TextNode) lQualifiedBinaryIntegerList.get(0)).getLineEnd());
    }

    lSubrange.add(lSubrange1);

    return lSubrange;
  }

  /**
   * Builds a subrange from a qualified hex lower bound to a qualified binary upper bound. It
   * differs from createHexAndBinarySubrange only in the token kind and the slot used.
   */
  ArrayList createHexAndQualifiedBinarySubrange() {
    ArrayList lSubrange = new ArrayList();
    // The upper bound is popped first because the results come off in reverse source order.
    ArrayList lQualifiedBinaryIntegerList = currentStates();
    // the element between both bounds is not used
    currentStates();
    ArrayList lHexInteger = currentStates();
    Object lQualifiedHexInteger = lHexInteger.get(0);
    Object lQualifiedBinaryInteger = lQualifiedBinaryIntegerList.get(0);

// transform the partial result (qualifiedHexInteger)
// into a hex numeric literal
    AHexNumericLiteral lHexNumericLiteral = null;
    lHexNumericLiteral = new AHexNumericLiteral(
       (TTkQualifiedHexInteger) lQualifiedHexInteger,
       null,
       null
       );
    lHexNumericLiteral.setPos( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                              getPos());
    lHexNumericLiteral.setLine( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                               getLine());
    lHexNumericLiteral.setPosEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                 getPosEnd());
    lHexNumericLiteral.setLineEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                  getLineEnd());

    // transform the partial result (hexNumericLiteral) into a numeric constant
    ANumericConstant lNumericConstant1 = null;
    lNumericConstant1 = new ANumericConstant(lHexNumericLiteral);
    lNumericConstant1.setPos(lHexNumericLiteral.getPos());
    lNumericConstant1.setLine(lHexNumericLiteral.getLine());
    lNumericConstant1.setPosEnd(lHexNumericLiteral.getPosEnd());
    lNumericConstant1.setLineEnd(lHexNumericLiteral.getLineEnd());
    ANumericConstant lNumericConstant2 = null;
    ABinaryNumericLiteral lBinaryNumericLiteral = null;
    // The qualified binary token goes in the first slot and the last two stay null.
    lBinaryNumericLiteral = new ABinaryNumericLiteral(
       (TTkQualifiedBinaryInteger) lQualifiedBinaryInteger, null, null);
    lBinaryNumericLiteral.setPos( ( (TTkQualifiedBinaryInteger)
                                   lQualifiedBinaryInteger).getPos());
    lBinaryNumericLiteral.setLine( ( (TTkQualifiedBinaryInteger)
                                    lQualifiedBinaryInteger).getLine());
    lBinaryNumericLiteral.setPosEnd( ( (TTkQualifiedBinaryInteger)
                                      lQualifiedBinaryInteger).getPosEnd());
    lBinaryNumericLiteral.setLineEnd( ( (TTkQualifiedBinaryInteger)
                                       lQualifiedBinaryInteger).getLineEnd());
    lNumericConstant2 = new ANumericConstant(lBinaryNumericLiteral);
    lNumericConstant2.setPos(lBinaryNumericLiteral.getPos());
    lNumericConstant2.setLine(lBinaryNumericLiteral.getLine());
    lNumericConstant2.setPosEnd(lBinaryNumericLiteral.getPosEnd());
    lNumericConstant2.setLineEnd(lBinaryNumericLiteral.getLineEnd());

    // The argument order keeps hex as the lower bound.
    PSubrange lSubrange1 = new ASubrange(lNumericConstant1,
                                         lNumericConstant2);
    lSubrange1.setPos(lNumericConstant1.getPos());
    lSubrange1.setLine(lNumericConstant1.getLine());
    lSubrange1.setPosEnd(lNumericConstant2.getPosEnd());
    lSubrange1.setLineEnd(lNumericConstant2.getLineEnd());
    // The token positions override the defaults only when the element is not a LinkedList.
    if (! ( ( (ArrayList) lHexInteger).get(0) instanceof LinkedList)) {
      lSubrange1.setPos(( (TextNode) lHexInteger.get(0)).getPos());
      lSubrange1.setLine(( (TextNode) lHexInteger.get(0)).getLine());
    }
    if (! ( ( (ArrayList) lQualifiedBinaryIntegerList).get(0) instanceof LinkedList)) {
      lSubrange1.setPosEnd(( (TextNode) lQualifiedBinaryIntegerList.get(0)).getPosEnd());
      lSubrange1.setLineEnd(( (TextNode) lQualifiedBinaryIntegerList.get(0)).getLineEnd());
    }

    lSubrange.add(lSubrange1);

    return lSubrange;
  }

  /**
   * Builds a subrange from a qualified hex lower bound to a plain octal integer upper bound. The
   * returned list always holds one ASubrange.
   */
  ArrayList createHexAndOctalSubrange() {
    ArrayList lSubrange = new ArrayList();
    // The upper bound is popped first. Changing the order of the three calls misassigns the
    // bounds.
    ArrayList lQualifiedOctalIntegerList = currentStates();
    // the element between both bounds is not used
    currentStates();
    ArrayList lHexInteger = currentStates();
    Object lQualifiedHexInteger = lHexInteger.get(0);
    Object lQualifiedOctalInteger = lQualifiedOctalIntegerList.get(0);
// transform the partial result (qualifiedHexInteger)
// into a hex numeric literal
    AHexNumericLiteral lHexNumericLiteral = null;
    lHexNumericLiteral = new AHexNumericLiteral(
       (TTkQualifiedHexInteger) lQualifiedHexInteger,
       null,
       null
       );
    lHexNumericLiteral.setPos( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                              getPos());
    lHexNumericLiteral.setLine( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                               getLine());
    lHexNumericLiteral.setPosEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                 getPosEnd());
    lHexNumericLiteral.setLineEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                  getLineEnd());

    // transform the partial result (hexNumericLiteral) into a numeric constant
    ANumericConstant lNumericConstant1 = null;
    lNumericConstant1 = new ANumericConstant(lHexNumericLiteral);
    lNumericConstant1.setPos(lHexNumericLiteral.getPos());
    lNumericConstant1.setLine(lHexNumericLiteral.getLine());
    lNumericConstant1.setPosEnd(lHexNumericLiteral.getPosEnd());
    lNumericConstant1.setLineEnd(lHexNumericLiteral.getLineEnd());
    ANumericConstant lNumericConstant2 = null;
    AOctalNumericLiteral lOctalNumericLiteral = null;
    // The plain octal token goes in the third slot. A qualified octal token would fail the cast
    // and is handled by createHexAndQualifiedOctalSubrange.
    lOctalNumericLiteral = new AOctalNumericLiteral(
       null, null, (TTkOctalInteger) lQualifiedOctalInteger);
    lOctalNumericLiteral.setPos( ( (TTkOctalInteger) lQualifiedOctalInteger).
                                getPos());
    lOctalNumericLiteral.setLine( ( (TTkOctalInteger) lQualifiedOctalInteger).
                                 getLine());
    lOctalNumericLiteral.setPosEnd( ( (TTkOctalInteger) lQualifiedOctalInteger).
                                   getPosEnd());
    lOctalNumericLiteral.setLineEnd( ( (TTkOctalInteger) lQualifiedOctalInteger).
                                    getLineEnd());
    lNumericConstant2 = new ANumericConstant(lOctalNumericLiteral);
    lNumericConstant2.setPos(lOctalNumericLiteral.getPos());
    lNumericConstant2.setLine(lOctalNumericLiteral.getLine());
    lNumericConstant2.setPosEnd(lOctalNumericLiteral.getPosEnd());
    lNumericConstant2.setLineEnd(lOctalNumericLiteral.getLineEnd());

    // The hex constant is always the lower bound.
    PSubrange lSubrange1 = new ASubrange(lNumericConstant1,
                                         lNumericConstant2);
    lSubrange1.setPos(lNumericConstant1.getPos());
    lSubrange1.setLine(lNumericConstant1.getLine());
    lSubrange1.setPosEnd(lNumericConstant2.getPosEnd());
    lSubrange1.setLineEnd(lNumericConstant2.getLineEnd());
    // The overrides apply only when the element is a token, not a LinkedList.
    if (! ( ( (ArrayList) lHexInteger).get(0) instanceof LinkedList)) {
      lSubrange1.setPos(( (TextNode) lHexInteger.get(0)).getPos());
      lSubrange1.setLine(( (TextNode) lHexInteger.get(0)).getLine());
    }
    if (! ( ( (ArrayList) lQualifiedOctalIntegerList).get(0) instanceof LinkedList)) {
      lSubrange1.setPosEnd(( (TextNode) lQualifiedOctalIntegerList.get(0)).getPosEnd());
      lSubrange1.setLineEnd(( (TextNode) lQualifiedOctalIntegerList.get(0)).getLineEnd());
    }

    lSubrange.add(lSubrange1);

    return lSubrange;
  }

  /**
   * Builds a subrange from a qualified hex lower bound to a qualified octal upper bound. The
   * returned list always holds one ASubrange.
   */
  ArrayList createHexAndQualifiedOctalSubrange() {
    ArrayList lSubrange = new ArrayList();
    // The upper bound comes off first because the results are taken in reverse source order.
    ArrayList lQualifiedOctalIntegerList = currentStates();
    // the element between both bounds is not used
    currentStates();
    ArrayList lHexInteger = currentStates();
    Object lQualifiedHexInteger = lHexInteger.get(0);
    Object lQualifiedOctalInteger = lQualifiedOctalIntegerList.get(0);

// transform the partial result (qualifiedHexInteger)
// into a hex numeric literal
    AHexNumericLiteral lHexNumericLiteral = null;
    lHexNumericLiteral = new AHexNumericLiteral(
       (TTkQualifiedHexInteger) lQualifiedHexInteger,
       null,
       null
       );
    lHexNumericLiteral.setPos( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                              getPos());
    lHexNumericLiteral.setLine( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                               getLine());
    lHexNumericLiteral.setPosEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                 getPosEnd());
    lHexNumericLiteral.setLineEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                  getLineEnd());

    // transform the partial result (hexNumericLiteral) into a numeric constant
    ANumericConstant lNumericConstant1 = null;
    lNumericConstant1 = new ANumericConstant(lHexNumericLiteral);
    lNumericConstant1.setPos(lHexNumericLiteral.getPos());
    lNumericConstant1.setLine(lHexNumericLiteral.getLine());
    lNumericConstant1.setPosEnd(lHexNumericLiteral.getPosEnd());
    lNumericConstant1.setLineEnd(lHexNumericLiteral.getLineEnd());
    ANumericConstant lNumericConstant2 = null;
    AOctalNumericLiteral lOctalNumericLiteral = null;
    // The qualified octal token goes in the first slot and the other two stay null.
    lOctalNumericLiteral = new AOctalNumericLiteral(
       (TTkQualifiedOctalInteger) lQualifiedOctalInteger, null, null);
    lOctalNumericLiteral.setPos( ( (TTkQualifiedOctalInteger) lQualifiedOctalInteger).
                                getPos());
    lOctalNumericLiteral.setLine( ( (TTkQualifiedOctalInteger) lQualifiedOctalInteger).
                                 getLine());
    lOctalNumericLiteral.setPosEnd( ( (TTkQualifiedOctalInteger) lQualifiedOctalInteger).
                                   getPosEnd());
    lOctalNumericLiteral.setLineEnd( ( (TTkQualifiedOctalInteger) lQualifiedOctalInteger).
                                    getLineEnd());
    lNumericConstant2 = new ANumericConstant(lOctalNumericLiteral);
    lNumericConstant2.setPos(lOctalNumericLiteral.getPos());
    lNumericConstant2.setLine(lOctalNumericLiteral.getLine());
    lNumericConstant2.setPosEnd(lOctalNumericLiteral.getPosEnd());
    lNumericConstant2.setLineEnd(lOctalNumericLiteral.getLineEnd());

    // The argument order keeps hex as the lower bound.
    PSubrange lSubrange1 = new ASubrange(lNumericConstant1,
                                         lNumericConstant2);
    lSubrange1.setPos(lNumericConstant1.getPos());
    lSubrange1.setLine(lNumericConstant1.getLine());
    lSubrange1.setPosEnd(lNumericConstant2.getPosEnd());
    lSubrange1.setLineEnd(lNumericConstant2.getLineEnd());
    // The token positions replace the defaults only when the element is not a LinkedList.
    if (! ( ( (ArrayList) lHexInteger).get(0) instanceof LinkedList)) {
      lSubrange1.setPos(( (TextNode) lHexInteger.get(0)).getPos());
      lSubrange1.setLine(( (TextNode) lHexInteger.get(0)).getLine());
    }
    if (! ( ( (ArrayList) lQualifiedOctalIntegerList).get(0) instanceof LinkedList)) {
      lSubrange1.setPosEnd(( (TextNode) lQualifiedOctalIntegerList.get(0)).getPosEnd());
      lSubrange1.setLineEnd(( (TextNode) lQualifiedOctalIntegerList.get(0)).getLineEnd());
    }

    lSubrange.add(lSubrange1);

    return lSubrange;
  }

}
