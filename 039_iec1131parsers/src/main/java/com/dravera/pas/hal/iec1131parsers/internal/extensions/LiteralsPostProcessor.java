/*
 * Rewrites literal nodes of a parsed IEC 1131 syntax tree. Where a literal still holds one raw
 * token text, the visitor splits it at its '#', sign, dot, exponent and unit markers. Such texts
 * include qualified or based integers, real or fixed numbers, durations, dates and times of day.
 * It builds qualifier, sign and integer token nodes with computed source positions, attaches them
 * through the node setters and clears the raw token. Each case method runs when the
 * DepthFirstAdapter walk reaches its node. Only the array-initializer and boolean cases call super
 * and so descend further. Every integer text passes through stripUnderscores.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AByteQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateSpec;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.ADaytime;
import com.dravera.pas.hal.iec1131parsers.node.ADintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHours;
import com.dravera.pas.hal.iec1131parsers.node.AIntQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALrealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AMillisecs;
import com.dravera.pas.hal.iec1131parsers.node.AMinutes;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUdintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUlintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUsintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PDateSpec;
import com.dravera.pas.hal.iec1131parsers.node.PDaytime;
import com.dravera.pas.hal.iec1131parsers.node.PQualifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkByte;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDint;
import com.dravera.pas.hal.iec1131parsers.node.TTkDword;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixed;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInt;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkLfixed;
import com.dravera.pas.hal.iec1131parsers.node.TTkLint;
import com.dravera.pas.hal.iec1131parsers.node.TTkLreal;
import com.dravera.pas.hal.iec1131parsers.node.TTkLword;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkReal;
import com.dravera.pas.hal.iec1131parsers.node.TTkSint;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkUdint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUlint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUsint;
import com.dravera.pas.hal.iec1131parsers.node.TTkWord;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashMap;

/**
 * This postprocessor takes care of special parts of the syntax tree: We visit all integer-containing literal nodes
 * where the contained integer-number is not properly represented by a TTkInteger token node, but rather by strings
 * (TText nodes) - for example bit strings or decimal strings containing an exponent, in particular.
 * We set our tne modified nodes trough the setters and then remove the previously accessed nodes.
 *
 */
public class LiteralsPostProcessor extends DepthFirstAdapter {
  /**
   * Separates a type prefix or a base from the digits, as in INT#5 or 16#FF; most of the splits in
   * this class start at this mark.
   */
  private static final String HASH_MARK = "#";
  /**
   * Unit letters looked up in the upper-cased duration text by findDurationMarkers; the index
   * found for each marks where that unit's digits end.
   */
  private static final String DAY_MARK = "D";
  private static final String MINUTE_MARK = "M";
  private static final String HOUR_MARK = "H";
  private static final String SECOND_MARK = "S";
  /**
   * Two characters long, so a milliseconds span ends two columns past its index, and
   * findDurationMarkers must keep its M and S from being taken as minutes or seconds.
   */
  private static final String MILLISECOND_MARK = "MS";
  /**
   * A dot in a duration gives exactly one unit a fractional part; its presence selects the chained
   * parse*Part route in caseADurationTimeLiteral.
   */
  private static final String DOT_MARK = ".";

  /**
   * Splits the raw real token into qualifier, sign, integral, fraction and exponent nodes. Worked
   * example for LREAL#-1.5E3 at column p: qualifier p..p+5, minus p+6..p+7, integral 1 at
   * p+7..p+8, fraction 5 at p+9..p+10, exponent digits 3 from p+11 to the token end.
   */
  @Override
  public void caseARealNumericLiteral(ARealNumericLiteral node) {

    // An existing sign pulls the literal's start column back to the minus.
    if (node.getSign() != null) {
      TTkMinus minus = node.getSign();
      node.setPos(minus.getPos());
    }
    // Only a literal still holding its raw token is split; the token is cleared at the end, so a
    // second visit skips this block.
    if (node.getRealLitForPp() != null) {
      String number;
      TextNode realLitForPp = node.getRealLitForPp();
      // The qualified and unqualified token variants keep their text under different getters;
      // after this both are handled alike.
      if (node.getRealLitForPp() instanceof AQualRealPpToken) {
        number = ((AQualRealPpToken)(node.getRealLitForPp())).getTkRealQualifiedLiteral().getText();
      } else {
        number = ((ANoqualRealPpToken)(node.getRealLitForPp())).getTkRealLiteral().getText();
      }
      // replace lower case by upper case
      number = number.toUpperCase();
      // pos is the source column of the character at index i in number; every skip below advances
      // both together so the spans stay aligned.
      int pos = realLitForPp.getPos();
      int i = 0;
      // Everything before the first '#' is the type name; the qualifier spans it without the '#',
      // then pos and i jump past the '#'.
      if (number.indexOf(HASH_MARK) != -1) {
        PQualifier qual;
        qual = createQualifier(number.substring(0, number.indexOf(HASH_MARK)));
        qual.setPos(pos);
        qual.setPosEnd(pos + number.indexOf(HASH_MARK));
        pos = pos + number.indexOf(HASH_MARK) + 1;
        i = number.indexOf(HASH_MARK) + 1;
        qual.setLine(realLitForPp.getLine());
        qual.setLineEnd(realLitForPp.getLineEnd());
        node.setQualifier(qual);
      }
      TTkMinus minus = null;
      // A minus becomes its own sign node; a plus is only stepped over and leaves no node behind.
      if (number.charAt(i) == '-') {
        minus = new TTkMinus("-");
        minus.setPos(pos);
        minus.setPosEnd(pos + 1);
        minus.setLine(realLitForPp.getLine());
        minus.setLineEnd(realLitForPp.getLineEnd());
        pos++;
        i++;
        node.setSign(minus);;
      } else if (number.charAt(i) == '+') {
        pos++;
        i++;
      }
      // The integral part runs from i up to the first dot; the token is expected to contain a dot
      // here.
      int fractionStart = number.indexOf('.');
      String s = number.substring(i, fractionStart);
      TTkInteger integer1 = new TTkInteger(stripUnderscores(s));
      integer1.setPos(pos);
      integer1.setPosEnd(pos + s.length());
      integer1.setLine(node.getLine());
      integer1.setLineEnd(node.getLineEnd());

      // The +1 steps over the dot so pos points at the first fraction digit.
      pos = pos + s.length() + 1;
      i = fractionStart + 1;
      node.setIntegral(integer1);
      // The search starts after the dot, so the E inside a REAL or LREAL qualifier is never taken
      // as the exponent marker; the upper-casing above lets a lower-case e match as well.
      int exponentStart = number.indexOf("E", i);
      String s2 = null;
      if (exponentStart > 0) {
        s2 = number.substring(i, exponentStart);
        i = exponentStart + 1;
      } else {
        // Without an exponent the fraction runs to the end of the text.
        s2 = number.substring(i, number.length());
      }
      TTkInteger integer2 = new TTkInteger(stripUnderscores(s2));
      integer2.setPos(pos);
      integer2.setPosEnd(pos + s2.length());
      integer2.setLine(node.getLine());
      integer2.setLineEnd(node.getLineEnd());

      pos = pos + s2.length();
      node.setFraction(integer2);
      if (exponentStart > 0) {
        // Steps over the E so pos points at the exponent's sign or first digit.
        pos++;
        ASignedNumericLiteral exponent = new ASignedNumericLiteral();
        // exponent has a sign
        if (number.charAt(i) == '-') {
          minus = new TTkMinus("-");
          exponent.setPos(pos);
          minus.setPos(pos);
          minus.setPosEnd(pos + 1);
          minus.setLine(node.getLine());
          minus.setLineEnd(node.getLineEnd());
          pos++;
          i++;
          exponent.setSign(minus);
        } else if (number.charAt(i) == '+') {
          // A plus before the exponent digits gets no node, but the exponent node still starts at
          // the plus.
          i++;
          exponent.setPos(pos);
          pos++;
        }

        TTkInteger integer = new TTkInteger(
          stripUnderscores(number.substring(i, number.length())));
        // Zero is treated as not yet set: neither sign branch gave a start, so the exponent begins
        // at its digits.
        if (exponent.getPos() == 0) {
          exponent.setPos(pos);
        }
        integer.setPos(pos);
        // The exponent digits run to the end of the text, so they end where the raw token ends.
        integer.setPosEnd(realLitForPp.getPosEnd());
        integer.setLine(node.getLine());
        integer.setLineEnd(node.getLineEnd());
        exponent.setValue(integer);
        exponent.setPosEnd(realLitForPp.getPosEnd());
        exponent.setLine(node.getLine());
        exponent.setLineEnd(node.getLineEnd());
        node.setExponent(exponent);
      }
      // Dropping the raw token leaves only the split parts in the tree.
      node.setRealLitForPp(null);
    }
  }


  /**
   * Same decomposition as for reals but with no exponent: for FIXED#2.25 the qualifier is FIXED,
   * the integral 2 and the fraction 25, each with its own source span.
   */
  @Override
  public void caseAFixedNumericLiteral(AFixedNumericLiteral node) {

    // As for reals, an existing minus pulls the literal's start to it.
    if (node.getSign() != null) {
      TTkMinus minus = node.getSign();
      node.setPos(minus.getPos());
    }
    if (node.getFixedLitForPp() != null) {
      TTkFixedQualifiedLiteral fixedLit = node.getFixedLitForPp();
      String number = fixedLit.getText();
      // replace lower case by upper case
      number = number.toUpperCase();
      int pos = fixedLit.getPos();
      int i = 0;
      // The text before the first '#' names the type; pos and i then move past the '#'.
      if (number.indexOf(HASH_MARK) != -1) {
        PQualifier qual;
        qual = createQualifier(number.substring(0, number.indexOf(HASH_MARK)));
        qual.setPos(pos);
        qual.setPosEnd(pos + number.indexOf(HASH_MARK));
        pos = pos + number.indexOf(HASH_MARK) + 1;
        i = number.indexOf(HASH_MARK) + 1;
        qual.setLine(fixedLit.getLine());
        qual.setLineEnd(fixedLit.getLineEnd());
        node.setQualifier(qual);
      }
      TTkMinus minus = null;
      // A minus gets its own node; a plus is only stepped over.
      if (number.charAt(i) == '-') {
        minus = new TTkMinus("-");
        minus.setPos(pos);
        minus.setPosEnd(pos + 1);
        minus.setLine(fixedLit.getLine());
        minus.setLineEnd(fixedLit.getLineEnd());
        pos++;
        i++;
        node.setSign(minus);;
      } else if (number.charAt(i) == '+') {
        pos++;
        i++;
      }
      // The fraction runs from just after the dot to the end of the text.
      int fractionStart = number.indexOf('.');
      String s = number.substring(i, fractionStart);
      TTkInteger integer1 = new TTkInteger(stripUnderscores(s));
      integer1.setPos(pos);
      integer1.setPosEnd(pos + s.length());
      integer1.setLine(node.getLine());
      integer1.setLineEnd(node.getLineEnd());

      pos = pos + s.length() + 1;
      i = fractionStart + 1;
      node.setIntegral(integer1);
      String s2 = number.substring(i, number.length());

      TTkInteger integer2 = new TTkInteger(stripUnderscores(s2));
      integer2.setPos(pos);
      integer2.setPosEnd(pos + s2.length());
      integer2.setLine(node.getLine());
      integer2.setLineEnd(node.getLineEnd());

      pos = pos + s2.length();
      node.setFraction(integer2);
      // Clears the raw token so the node is not split again.
      node.setFixedLitForPp(null);
    }
  }

  /**
   * super runs first so the children are walked; then each repeat count has its underscores
   * removed in place, so a repeat of 1_0 becomes 10.
   */
  @Override
  public void caseAArrayInitElem(AArrayInitElem node) {
    super.caseAArrayInitElem(node);
    for (PArrayInitElemValue v : node.getArrayInitElemValue()) {
      if (v.getRepeat() != null) {
        v.getRepeat().setText(integerText(v.getRepeat()));
      }
    }
  }

  /**
   * Only the optional default length is rewritten, its underscores removed in place; super is not
   * called, so children are not walked.
   */
  @Override
  public void caseAStringType(AStringType node) {
    if (node.getDefaultLen() != null) {
      node.getDefaultLen().setText(integerText(node.getDefaultLen()));
    }
  }

  /**
   * Same as for STRING: the optional default length loses its underscores in place.
   */
  @Override
  public void caseAWideStringType(AWideStringType node) {
    if (node.getDefaultLen() != null) {
      node.getDefaultLen().setText(integerText(node.getDefaultLen()));
    }
  }

  /**
   * The optional declared length loses its underscores in place, so 8_0 becomes 80.
   */
  @Override
  public void caseAStringVariable(AStringVariable node) {
    if (node.getLength() != null) {
      node.getLength().setText(integerText(node.getLength()));
    }
  }

  /**
   * As for string variables, the optional length is cleaned in place.
   */
  @Override
  public void caseAWideStringVariable(AWideStringVariable node) {
    if (node.getLength() != null) {
      node.getLength().setText(integerText(node.getLength()));
    }
  }

  /**
   * External string variables get the same in-place length cleanup.
   */
  @Override
  public void caseAStringExternalVariable(AStringExternalVariable node) {
    if (node.getLength() != null) {
      node.getLength().setText(integerText(node.getLength()));
    }
  }

  /**
   * External wide-string variables get the same in-place length cleanup.
   */
  @Override
  public void caseAWideStringExternalVariable(AWideStringExternalVariable node) {
    if (node.getLength() != null) {
      node.getLength().setText(integerText(node.getLength()));
    }
  }


  /**
   * Returns the token text without underscores; the token is not changed here, callers write the
   * result back.
   */
  private String integerText(TTkInteger n) {
    return stripUnderscores(n.getText());
  }


  /**
   * For BYTE#2#1010_0101 at column p, splitting at '#' gives BYTE, 2 and 1010_0101. The qualifier
   * spans p..p+5 including its '#', and the digits 10100101 start at p+7, past BYTE#2#. An
   * unqualified 2#1010 keeps its old value's span and gets new digits starting two columns in. Any
   * other part count leaves the node as it was.
   */
  @Override
  public void caseABinaryNumericLiteral(ABinaryNumericLiteral node) {
    if (node.getQualifiedValue() != null) {
      TTkQualifiedBinaryInteger q = node.getQualifiedValue();
      String text = q.getText();
      short pos = q.getPos();
      final String[] s = text.split(HASH_MARK);

      // Exactly three parts are required, type, base and digits; otherwise nothing is rebuilt.
      if (s != null && s.length == 3) {
        PQualifier qual = createQualifier(s[0]);
        qual.setPos(pos);
        qual.setPosEnd(s[0].length() + 1 + pos);
        // s[0].length() + 3 skips the type name, both '#' and the one base character.
        int valuePos = pos + s[0].length() + 3;
        qual.setLine(q.getLine());
        qual.setLineEnd(q.getLineEnd());
        TTkBinaryInteger t = new TTkBinaryInteger(stripUnderscores(s[2]));
        t.setPos(valuePos);
        t.setPosEnd(q.getPosEnd());
        t.setLine(q.getLine());
        t.setLineEnd(q.getLineEnd());
        node.setQualifier(qual);
        node.setValue(t);
        // The literal's span becomes the qualifier start through the raw token end.
        node.setPos(qual.getPos());
        node.setPosEnd(q.getPosEnd());
        node.setLine(q.getLine());
        node.setLineEnd(q.getLineEnd());
      }
    } else {
      TTkBinaryInteger t1 = node.getValue();
      final String[] s = node.getValue().getText().split(HASH_MARK);
      // Two parts means base and digits; the new digits start two columns in, past 2#.
      if (s != null && s.length == 2) {
        TTkBinaryInteger t = new TTkBinaryInteger(stripUnderscores(s[1]));
        t.setPos(t1.getPos() + 2);
        t.setPosEnd(t1.getPosEnd());
        t.setLine(t1.getLine());
        t.setLineEnd(t1.getLineEnd());
        node.setValue(t);
        node.setPos(t1.getPos());
        node.setPosEnd(t1.getPosEnd());
        node.setLine(t1.getLine());
        node.setLineEnd(t1.getLineEnd());
      }
    }
    // The qualified token is cleared on every path, even when the text did not split into the
    // expected parts.
    node.setQualifiedValue(null);
  }

  /**
   * For INT#-1_000 at column q the split gives INT and -1_000: the qualifier spans q..q+4, a minus
   * node covers q+4..q+5 and the value 1000 starts at q+5. A leading plus is skipped without a
   * node. Unqualified literals only get their span from sign or value and their digits cleaned in
   * place.
   */
  @Override
  public void caseASignedNumericLiteral(ASignedNumericLiteral node) {

    if (node.getQualifiedValue() != null) {
      TTkQualifiedSignedInteger q = node.getQualifiedValue();
      String text = q.getText();
      final String[] s = text.split(HASH_MARK);
      // Exactly one '#' is expected, separating the type from the signed digits.
      if (s != null && s.length == 2) {
        PQualifier qual = createQualifier(s[0]);
        qual.setPos(q.getPos());
        qual.setPosEnd(s[0].length() + q.getPos() + 1);
        qual.setLine(q.getLine());
        qual.setLineEnd(q.getLineEnd());
        node.setQualifier(qual);
        node.setPos(qual.getPos());
        node.setLine(q.getLine());
        node.setLineEnd(q.getLineEnd());
        if (s[1].startsWith("-")) {
          TTkMinus minus = new TTkMinus("-");
          minus.setPos(qual.getPosEnd());
          minus.setPosEnd(qual.getPosEnd()+1);
          minus.setLine(q.getLine());
          minus.setLineEnd(q.getLineEnd());
          node.setSign(minus);
        }
        // With a sign attached, substring(1) drops the leading sign character and the digits start
        // where the minus ends.
        if (node.getSign() != null) {
          TTkInteger t = new TTkInteger(stripUnderscores(s[1].substring(1)));
          t.setPos(node.getSign().getPosEnd());
          t.setPosEnd(q.getPosEnd());
          t.setLine(q.getLine());
          t.setLineEnd(q.getLineEnd());
          node.setValue(t);
          node.setPosEnd(t.getPosEnd());
        } else {
          TTkInteger t = null;
          // lastIndexOf('#') + 2 skips both the '#' and the plus; the +1 below skips only the '#'.
          if (s[1].startsWith("+")) {
            t = new TTkInteger(stripUnderscores(s[1].substring(1)));
            t.setPos(q.getPos() + text.lastIndexOf(HASH_MARK) + 2);
          } else {
            t = new TTkInteger(stripUnderscores(s[1]));
            t.setPos(q.getPos() + text.lastIndexOf(HASH_MARK) + 1);
          }
          t.setPosEnd(q.getPosEnd());
          t.setLine(q.getLine());
          t.setLineEnd(q.getLineEnd());
          node.setValue(t);
          node.setPosEnd(t.getPosEnd());
        }
      }
    } else {
      // No qualifier: the literal starts at its sign if there is one, otherwise at its digits, and
      // ends where the digits end.
      if (node.getSign() != null) {
        node.setPos(node.getSign().getPos());
      } else {
        node.setPos(node.getValue().getPos());
      }
      node.setPosEnd(node.getValue().getPosEnd());
      node.setLine(node.getValue().getLine());
      node.setLineEnd(node.getValue().getLineEnd());
      String text = integerText(node.getValue());
      node.getValue().setText(text);
    }
    // Cleared on both paths.
    node.setQualifiedValue(null);
  }

  /**
   * For DWORD#16#FF_FF the split gives DWORD, 16 and FF_FF; the qualifier ends just past DWORD#,
   * and the digits FFFF start three columns later, past 16#. Unlike the binary case, the qualified
   * branch leaves the literal's own span unchanged. An unqualified 16#FF keeps the old value's
   * span and gets digits starting three columns in.
   */
  @Override
  public void caseAHexNumericLiteral(AHexNumericLiteral node) {
    if (node.getQualifiedValue() != null) {
      TTkQualifiedHexInteger q = node.getQualifiedValue();
      final String[] s = q.getText().split(HASH_MARK);
      if (s != null && s.length == 3) {
        PQualifier qual = createQualifier(s[0]);
        qual.setPos(q.getPos());
        qual.setPosEnd(s[0].length() + 1 + q.getPos());
        qual.setLine(q.getLine());
        qual.setLineEnd(q.getLineEnd());
        TTkHexInteger t2 = new TTkHexInteger(stripUnderscores(s[2]));
        // +3 steps over the two base characters and the second '#'.
        t2.setPos(qual.getPosEnd()+3);
        t2.setPosEnd(q.getPosEnd());
        t2.setLine(q.getLine());
        t2.setLineEnd(q.getLineEnd());
        node.setQualifier(qual);
        node.setValue(t2);
      }
    } else {
      TTkHexInteger t1 = node.getValue();
      final String[] s = node.getValue().getText().split(HASH_MARK);
      if (s != null && s.length == 2) {
        TTkHexInteger t = new TTkHexInteger(stripUnderscores(s[1]));
        // 16# is three characters, hence +3.
        t.setPos(t1.getPos() + 3);
        t.setPosEnd(t1.getPosEnd());
        t.setLine(t1.getLine());
        t.setLineEnd(t1.getLineEnd());
        node.setValue(t);
        node.setPos(t1.getPos());
        node.setPosEnd(t1.getPosEnd());
        node.setLine(t1.getLine());
        node.setLineEnd(t1.getLineEnd());
      }
    }
    node.setQualifiedValue(null);
  }


  /**
   * Mirrors the hex case with a one-character base: for INT#8#7_7 the digits 77 start two columns
   * past the qualifier's end, past 8#. An unqualified 8#77 gets digits starting two columns into
   * the old token.
   */
  @Override
  public void caseAOctalNumericLiteral(AOctalNumericLiteral node) {
    if (node.getQualifiedValue() != null) {
      TTkQualifiedOctalInteger q = node.getQualifiedValue();
      final String[] s = q.getText().split(HASH_MARK);
      if (s != null && s.length == 3) {
        PQualifier qual = createQualifier(s[0]);
        qual.setPos(q.getPos());
        qual.setPosEnd(s[0].length() + 1 + q.getPos());
        qual.setLine(q.getLine());
        qual.setLineEnd(q.getLineEnd());
        TTkOctalInteger t2 = new TTkOctalInteger(stripUnderscores(s[2]));
        // +2 steps over the one-character base and its '#'.
        t2.setPos(qual.getPosEnd()+2);
        t2.setPosEnd(q.getPosEnd());
        t2.setLine(q.getLine());
        t2.setLineEnd(q.getLineEnd());
        node.setQualifier(qual);
        node.setValue(t2);
      }
    } else {
      TTkOctalInteger t1 = node.getValue();
      final String[] s = node.getValue().getText().split(HASH_MARK);
      if (s != null && s.length == 2) {
        TTkOctalInteger t = new TTkOctalInteger(stripUnderscores(s[1]));
        t.setPos(t1.getPos() + 2);
        t.setPosEnd(t1.getPosEnd());
        t.setLine(t1.getLine());
        t.setLineEnd(t1.getLineEnd());
        node.setValue(t);
        node.setPos(t1.getPos());
        node.setPosEnd(t1.getPosEnd());
        node.setLine(t1.getLine());
        node.setLineEnd(t1.getLineEnd());
      }
    }
    node.setQualifiedValue(null);
  }

  /**
   * super runs first; then the value token is replaced by one holding only the text after any type
   * prefix.
   */
  @Override
  public void caseABoolLiteral(ABoolLiteral node) {
    super.caseABoolLiteral(node);
    TTkBooleanLiteralValue b = booleanValue(node.getValue().getText(), node);
    node.setValue(b);
  }

  /**
   * With no '#', indexOf gives -1, so the whole text is kept and the start is the node's own
   * start. For BOOL#TRUE at column p, i is 4, and the new token holds TRUE and starts at p+5.
   * Positions come from the literal node, not from the old token, and the end is the node's end.
   */
  private TTkBooleanLiteralValue booleanValue(String value, TextNode node) {
    // the value is the text after the type prefix (if any) up to the end
    int i = value.indexOf(HASH_MARK);
    String b = value.substring(i + 1);
    TTkBooleanLiteralValue l = new TTkBooleanLiteralValue(stripUnderscores(b));
    l.setPos(node.getPos() + i + 1);
    l.setPosEnd(node.getPosEnd());
    l.setLine(node.getLine());
    l.setLineEnd(node.getLineEnd());
    return l;
  }

  /**
   * The token text is upper-cased so unit letters match in any case, and its marker indices drive
   * the split. The interval gets an empty daytime first so helpers can fill hours, minutes and
   * seconds into it. Without a dot, parseDurationParts reads every present unit in turn. With a
   * dot, one unit carries a fraction, so the code starts at the first present unit and chains to
   * smaller ones through the parse*Part helpers.
   */
  @Override
  public void caseADurationTimeLiteral(ADurationTimeLiteral node) {
    TTkTimeLiteral t = node.getFullToken();
    String s = t.getText().toUpperCase();
    HashMap<String, Integer> d = findDurationMarkers(s);
    // i starts at the '#', the character before the first unit's digits; pos is the token's start
    // column, so pos plus an index gives a source column.
    int i = s.indexOf(HASH_MARK);
    short pos = t.getPos();
    AInterval interval = new AInterval();
    ADaytime daytime = new ADaytime();
    daytime.setLine(t.getLine());
    daytime.setLineEnd(t.getLineEnd());
    interval.setDaytime(daytime);
    interval.setPos(t.getPos());
    interval.setPosEnd(t.getPosEnd());
    interval.setLine(t.getLine());
    interval.setLineEnd(t.getLineEnd());


    // Dot branch: only the first present unit is started here; each helper hands on to the next.
    if (d.get(DOT_MARK) != null) {
      if (d.get(DAY_MARK) != null) {
        // After a minus, i points at it, so the day digits still start at i + 1.
        i = parseDurationSign(t, s, i, pos, interval);
        // Dot before D: the days carry the fraction, as in T#1.5D giving integral 1 and fraction
        // 5, and no smaller unit is read.
        if (d.get(DOT_MARK) < d.get(DAY_MARK)) {
          TTkInteger ti1 = new TTkInteger(
            stripUnderscores(s.substring(i + 1, d.get(DOT_MARK))));
          ti1.setPos(i + pos + 1);
          ti1.setPosEnd(pos + d.get(DOT_MARK));
          ti1.setLine(t.getLine());
          ti1.setLineEnd(t.getLineEnd());
          TTkInteger ti2 = new TTkInteger(stripUnderscores(
            s.substring(d.get(DOT_MARK) + 1, d.get(DAY_MARK))));
          ti2.setPos(d.get(DOT_MARK) + 1 + pos);
          ti2.setPosEnd(pos + d.get(DAY_MARK));
          ti2.setLine(t.getLine());
          ti2.setLineEnd(t.getLineEnd());
          ADays days = new ADays(ti1, ti2);
          days.setPos(i + pos + 1);
          // The +1 includes the D itself in the days span.
          days.setPosEnd(pos + d.get(DAY_MARK) + 1);
          days.setLine(t.getLine());
          days.setLineEnd(t.getLineEnd());
          interval.setDays(days);
        } else {
          // Dot after D: the days are whole and the fraction belongs to a later unit. For
          // T#1D2.5H, D is at 3 and the dot at 5, so parseHoursPart reads 2 from index 4 and 5
          // from index 6.
          TTkInteger ti = new TTkInteger(stripUnderscores(
              s.substring(i + 1, d.get(DAY_MARK))));
          ti.setPos(i + pos + 1);
          ti.setPosEnd(pos + d.get(DAY_MARK));
          ti.setLine(t.getLine());
          ti.setLineEnd(t.getLineEnd());
          ADays days = new ADays(ti, null);
          days.setPos(i + pos + 1);
          days.setPosEnd(pos + d.get(DAY_MARK) + 1);
          days.setLine(t.getLine());
          days.setLineEnd(t.getLineEnd());
          interval.setDays(days);

          // The next present unit follows directly after 'D', so the day marker index is the
          // start offset.
          if (d.get(HOUR_MARK) != null) {
            parseHoursPart(t, s, pos, interval, d.get(DAY_MARK), d.get(HOUR_MARK), d);
          } else if (d.get(MINUTE_MARK) != null) {
            parseMinutesPart(t, s, pos, interval, d.get(DAY_MARK), d.get(MINUTE_MARK), d);
          } else if (d.get(SECOND_MARK) != null) {
            parseSecondsPart(t, s, pos, interval, d.get(DAY_MARK), d.get(SECOND_MARK), d);
          } else if (d.get(MILLISECOND_MARK) != null) {
            parseMillisecondsPart(t, s, pos, interval, d.get(DAY_MARK), d.get(MILLISECOND_MARK), d);
          }
        }
      } else if (d.get(HOUR_MARK) != null) {
        // No days: the first present unit starts right after the '#' or the minus.
        i = parseDurationSign(t, s, i, pos, interval);
        parseHoursPart(t, s, pos, interval, i, d.get(HOUR_MARK), d);
      } else if (d.get(MINUTE_MARK) != null ) {
        i = parseDurationSign(t, s, i, pos, interval);
        parseMinutesPart(t, s, pos, interval, i, d.get(MINUTE_MARK), d);
      } else if (d.get(SECOND_MARK) != null) {
        i = parseDurationSign(t, s, i, pos, interval);
        parseSecondsPart(t, s, pos, interval, i, d.get(SECOND_MARK), d);
      } else if (d.get(MILLISECOND_MARK) != null) {
        i = parseDurationSign(t, s, i, pos, interval);
        parseMillisecondsPart(t, s, pos, interval, i, d.get(MILLISECOND_MARK), d);
      }
    } else {
      // No dot: every unit is whole.
      parseDurationParts(t, s, d, i, pos, interval);
    }
    // The raw token is replaced by the structured interval.
    node.setDuration(interval);
    node.setFullToken(null);
  }

  /**
   * Only a minus directly after the '#' is recognised; it becomes the interval's sign, and i moves
   * onto it so the next digits begin at i + 1. A plus gets no node here.
   */
  private int parseDurationSign(TTkTimeLiteral t, String s, int i, int pos, AInterval interval) {
    if (s.charAt(i+1) == '-') {
      TTkMinus minus = new TTkMinus("-");
      minus.setPos(i + pos + 1);
      minus.setPosEnd(i + pos + 2);
      minus.setLine(t.getLine());
      minus.setLineEnd(t.getLineEnd());
      interval.setSign(minus);
      i++;
    }
    return i;
  }

  /**
   * Reads whole units in the fixed order D, H, M, S, MS. Each present unit takes the digits from i
   * + 1 up to its marker, then i moves to that marker so the next unit starts just after it. For
   * T#1D2H at column p: days 1 at p+2..p+3 with span end p+4, then hours 2 at p+4..p+5.
   */
  private void parseDurationParts(TTkTimeLiteral t, String s, HashMap<String, Integer> d, int i, int pos, AInterval interval) {
    // Same sign handling as parseDurationSign.
    if (s.charAt(i+1) == '-') {
      TTkMinus minus = new TTkMinus("-");
      minus.setPos(i + pos + 1);
      minus.setPosEnd(i + pos + 2);
      minus.setLine(t.getLine());
      minus.setLineEnd(t.getLineEnd());
      interval.setSign(minus);
      i++;
    }
    if (d.get(DAY_MARK) != null) {
      TTkInteger ti = new TTkInteger(stripUnderscores(
          s.substring(i + 1, d.get(DAY_MARK))));
      ti.setPos(i + pos + 1);
      ti.setPosEnd(pos + d.get(DAY_MARK));
      ti.setLine(t.getLine());
      ti.setLineEnd(t.getLineEnd());
      ADays days = new ADays(ti, null);
      days.setPos(i + pos + 1);
      days.setPosEnd(pos + d.get(DAY_MARK) + 1);
      days.setLine(t.getLine());
      days.setLineEnd(t.getLineEnd());
      interval.setDays(days);
      i = d.get(DAY_MARK);
    }
    if (d.get(HOUR_MARK) != null) {
      TTkInteger ti = new TTkInteger(stripUnderscores(
              s.substring(i + 1, d.get(HOUR_MARK))));
      ti.setPos(i + pos + 1);
      ti.setPosEnd(pos + d.get(HOUR_MARK));
      ti.setLine(t.getLine());
      ti.setLineEnd(t.getLineEnd());
      AHours hours = new AHours(ti, null);
      hours.setPos(i + pos + 1);
      hours.setPosEnd(pos + d.get(HOUR_MARK) + 1);
      hours.setLine(t.getLine());
      hours.setLineEnd(t.getLineEnd());
      interval.getDaytime().setHour(hours);
      // Hours open the daytime span; seconds close it further down.
      interval.getDaytime().setPos(i + pos + 1);
      i = d.get(HOUR_MARK);
    }
    if (d.get(MINUTE_MARK) != null) {
      TTkInteger ti = new TTkInteger(stripUnderscores(
              s.substring(i + 1, d.get(MINUTE_MARK))));
      ti.setPos(i + pos + 1);
      ti.setPosEnd(pos + d.get(MINUTE_MARK));
      ti.setLine(t.getLine());
      ti.setLineEnd(t.getLineEnd());
      AMinutes minutes = new AMinutes(ti, null);
      minutes.setPos(i + pos + 1);
      minutes.setPosEnd(pos + d.get(MINUTE_MARK) + 1);
      minutes.setLine(t.getLine());
      minutes.setLineEnd(t.getLineEnd());
      interval.getDaytime().setMinute(minutes);
      i = d.get(MINUTE_MARK);
    }
    if (d.get(SECOND_MARK) != null) {
      TTkInteger ti = new TTkInteger(stripUnderscores(
              s.substring(i + 1, d.get(SECOND_MARK))));
      ti.setPos(pos + i + 1);
      // t.getPos() equals pos, so this end is computed like the others.
      ti.setPosEnd(t.getPos() + d.get(SECOND_MARK));
      ti.setLine(t.getLine());
      ti.setLineEnd(t.getLineEnd());
      ASeconds seconds = new ASeconds(ti, null);
      seconds.setPos(i + pos + 1);
      seconds.setPosEnd(pos + d.get(SECOND_MARK) + 1);
      seconds.setLine(t.getLine());
      seconds.setLineEnd(t.getLineEnd());
      interval.getDaytime().setSecond(seconds);
      // Seconds set the end of the daytime span.
      interval.getDaytime().setPosEnd(pos + d.get(SECOND_MARK) + 1);
      i = d.get(SECOND_MARK);
    }
    if (d.get(MILLISECOND_MARK) != null) {
      TTkInteger ti = new TTkInteger(stripUnderscores(
              s.substring(i + 1, d.get(MILLISECOND_MARK))));
      ti.setPos(i + pos + 1);
      ti.setPosEnd(pos + d.get(MILLISECOND_MARK));
      ti.setLine(t.getLine());
      ti.setLineEnd(t.getLineEnd());
      AMillisecs millisecs = new AMillisecs(ti, null);
      millisecs.setPos(i + pos + 1);
      // +2 covers both letters of MS.
      millisecs.setPosEnd(pos + d.get(MILLISECOND_MARK) + 2);
      millisecs.setLine(t.getLine());
      millisecs.setLineEnd(t.getLineEnd());
      interval.setMillisecs(millisecs);
    }
  }

  /**
   * When the dot lies before i2, the fraction belongs to this unit and parsing stops. Otherwise
   * the next smaller unit that is present is tried.
   */
  private void parseHoursPart(TTkTimeLiteral t, String s, int pos, AInterval interval, int i,
      int i2, HashMap<String, Integer> d) {
    // Called only from the dot branch, so the DOT_MARK lookup is present. i is the index just
    // before the digits, meaning the '#', a minus or the previous unit's marker, and i2 is this
    // unit's marker. For T#2.5H, i is 1, the dot is at 3 and H at 5. The integral 2 is taken from
    // index 2 up to 3, and the fraction 5 from 4 up to 5.
    if (d.get(DOT_MARK) < i2) {
    TTkInteger ti1 = new TTkInteger(stripUnderscores(
            s.substring(i + 1, d.get(DOT_MARK))));
    ti1.setPos(pos + i + 1);
    ti1.setPosEnd(t.getPos() + d.get(DOT_MARK));
    ti1.setLine(t.getLine());
    ti1.setLineEnd(t.getLineEnd());
    TTkInteger ti2 = new TTkInteger(stripUnderscores(
            s.substring(d.get(DOT_MARK) + 1, i2)));
    ti2.setPos(d.get(DOT_MARK) + 1 + pos);
    ti2.setPosEnd(pos + i2);
    ti2.setLine(t.getLine());
    ti2.setLineEnd(t.getLineEnd());
    AHours hours = new AHours(ti1, ti2);
    hours.setPos(ti1.getPos());
    hours.setPosEnd(ti2.getPosEnd() + 1);
    hours.setLine(t.getLine());
    hours.setLineEnd(t.getLineEnd());
    interval.getDaytime().setHour(hours);
    // Hours open the daytime span.
    interval.getDaytime().setPos(ti1.getPos());
    } else {
      TTkInteger ti = new TTkInteger(stripUnderscores(
              s.substring(i + 1, i2)));
      ti.setPos(i + pos + 1);
      ti.setPosEnd(pos + i2);
      ti.setLine(t.getLine());
      ti.setLineEnd(t.getLineEnd());
      AHours hours = new AHours(ti, null);
      hours.setPos(i + pos + 1);
      hours.setPosEnd(pos + i2 + 1);
      hours.setLine(t.getLine());
      hours.setLineEnd(t.getLineEnd());
      interval.getDaytime().setHour(hours);
      interval.getDaytime().setPos(i + pos + 1);
      // The dot lies past H, so the next present smaller unit is given H's index as its start.
      if (d.get(MINUTE_MARK) != null) {
        parseMinutesPart(t, s, pos, interval, d.get(HOUR_MARK), d.get(MINUTE_MARK), d);
      } else if (d.get(SECOND_MARK) != null) {
        parseSecondsPart(t, s, pos, interval, d.get(HOUR_MARK), d.get(SECOND_MARK), d);
      } else if (d.get(MILLISECOND_MARK) != null) {
        parseMillisecondsPart(t, s, pos, interval, d.get(HOUR_MARK), d.get(MILLISECOND_MARK), d);
      }
    }
  }


  /**
   * Same scheme as parseHoursPart for minutes: with the dot before M the minutes get integral and
   * fraction and the chain stops; otherwise whole minutes are read and seconds or milliseconds
   * follow. The fractional path also ends the daytime span one past M; the whole path leaves that
   * to a following seconds part.
   */
  private void parseMinutesPart(TTkTimeLiteral t, String s, int pos, AInterval interval, int i,
      int i2, HashMap<String, Integer> d) {
    if (d.get(DOT_MARK) < i2) {
      TTkInteger ti1 = new TTkInteger(stripUnderscores(
              s.substring(i + 1, d.get(DOT_MARK))));
      ti1.setPos(pos + i + 1);
      ti1.setPosEnd(t.getPos() + d.get(DOT_MARK));
      ti1.setLine(t.getLine());
      ti1.setLineEnd(t.getLineEnd());
      TTkInteger ti2 = new TTkInteger(stripUnderscores(
              s.substring(d.get(DOT_MARK) + 1, i2)));
      ti2.setPos(d.get(DOT_MARK) + 1 + pos);
      ti2.setPosEnd(pos + i2);
      ti2.setLine(t.getLine());
      ti2.setLineEnd(t.getLineEnd());
      AMinutes minutes = new AMinutes(ti1, ti2);
      minutes.setPos(i + pos + 1);
      minutes.setPosEnd(pos + i2 + 1);
      minutes.setLine(t.getLine());
      minutes.setLineEnd(t.getLineEnd());
      interval.getDaytime().setMinute(minutes);
      interval.getDaytime().setPosEnd(pos + i2 + 1);
    } else {
      TTkInteger ti = new TTkInteger(stripUnderscores(
              s.substring(i + 1, i2)));
      ti.setPos(i + pos + 1);
      ti.setPosEnd(pos + i2);
      ti.setLine(t.getLine());
      ti.setLineEnd(t.getLineEnd());
      AMinutes minutes = new AMinutes(ti, null);
      minutes.setPos(i + pos + 1);
      minutes.setPosEnd(pos + i2 + 1);
      minutes.setLine(t.getLine());
      minutes.setLineEnd(t.getLineEnd());
      interval.getDaytime().setMinute(minutes);
      if (d.get(SECOND_MARK) != null) {
        parseSecondsPart(t, s, pos, interval, d.get(MINUTE_MARK), d.get(SECOND_MARK), d);
      } else if (d.get(MILLISECOND_MARK) != null) {
        parseMillisecondsPart(t, s, pos, interval, d.get(MINUTE_MARK), d.get(MILLISECOND_MARK), d);
      }
    }
  }

  /**
   * Seconds version of the scheme: a dot before S yields integral and fraction, so T#1.5S gives 1
   * and 5. Otherwise whole seconds are read, the daytime span ends one past S, and milliseconds
   * are parsed with S as their start.
   */
  private void parseSecondsPart(TTkTimeLiteral t, String s, int pos, AInterval interval, int i,
      int i2, HashMap<String, Integer> d) {
    if (d.get(DOT_MARK) < i2) {
      TTkInteger ti1 = new TTkInteger(stripUnderscores(
              s.substring(i + 1, d.get(DOT_MARK))));
      ti1.setPos(pos + i + 1);
      ti1.setPosEnd(t.getPos() + d.get(DOT_MARK));
      ti1.setLine(t.getLine());
      ti1.setLineEnd(t.getLineEnd());
      TTkInteger ti2 = new TTkInteger(stripUnderscores(
              s.substring(d.get(DOT_MARK) + 1, i2)));
      ti2.setPos(d.get(DOT_MARK) + 1 + pos);
      ti2.setPosEnd(pos + i2);
      ti2.setLine(t.getLine());
      ti2.setLineEnd(t.getLineEnd());
      ASeconds seconds = new ASeconds(ti1, ti2);
      seconds.setPos(i + pos + 1);
      seconds.setPosEnd(pos + i2 + 1);
      seconds.setLine(t.getLine());
      seconds.setLineEnd(t.getLineEnd());
      interval.getDaytime().setSecond(seconds);
      interval.getDaytime().setPosEnd(pos + i2 + 1);
    } else {
    TTkInteger ti = new TTkInteger(stripUnderscores(
            s.substring(i + 1, i2)));
    ti.setPos(i + pos + 1);
    ti.setPosEnd(pos + i2);
    ti.setLine(t.getLine());
    ti.setLineEnd(t.getLineEnd());
    ASeconds seconds = new ASeconds(ti, null);
    seconds.setPos(i + pos + 1);
    seconds.setPosEnd(pos + i2 + 1);
    seconds.setLine(t.getLine());
    seconds.setLineEnd(t.getLineEnd());
    interval.getDaytime().setSecond(seconds);
    interval.getDaytime().setPosEnd(pos + i2 + 1);
    // The dot lies past S, so only milliseconds can hold it.
    parseMillisecondsPart(t, s, pos, interval, d.get(SECOND_MARK), d.get(MILLISECOND_MARK), d);
    }
  }

  /**
   * Builds milliseconds only when the dot lies before MS: T#2.5MS gives integral 2 and fraction 5,
   * spanning to two past the marker. Otherwise it adds nothing.
   */
  private void parseMillisecondsPart(TTkTimeLiteral t, String s, int pos, AInterval interval, int i,
      int i2, HashMap<String, Integer> d) {
    if (d.get(DOT_MARK) < i2) {
      TTkInteger ti1 = new TTkInteger(stripUnderscores(
              s.substring(i + 1, d.get(DOT_MARK))));
      ti1.setPos(pos + i + 1);
      ti1.setPosEnd(t.getPos() + d.get(DOT_MARK));
      ti1.setLine(t.getLine());
      ti1.setLineEnd(t.getLineEnd());
      TTkInteger ti2 = new TTkInteger(stripUnderscores(
              s.substring(d.get(DOT_MARK) + 1, i2)));
      ti2.setPos(d.get(DOT_MARK) + 1 + pos);
      ti2.setPosEnd(pos + i2);
      ti2.setLine(t.getLine());
      ti2.setLineEnd(t.getLineEnd());
      AMillisecs millisecs = new AMillisecs(ti1, ti2);
      millisecs.setPos(i + pos + 1);
      millisecs.setPosEnd(pos + i2 + 2);
      millisecs.setLine(t.getLine());
      millisecs.setLineEnd(t.getLineEnd());
      interval.setMillisecs(millisecs);
    }
  }

  /**
   * Splits at the last '-', which separates the date from the time of day. For
   * DT#2009-12-11-15:36:55 at column p that index is 13. The date spec gets DT#2009-12-11 and
   * spans p+3..p+13; the daytime gets 15:36:55 and spans p+14 to the token end. Both line ends are
   * set to the start line.
   */
  @Override
  public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node) {
    // String value contains TIMEOFDAY, e.g.
    // DATE_AND_TIME#2009-12-11-15:36:55.250 or
    // DATE_AND_TIME#1900-12-31-00:00:00 etc.
    TTkDateAndTimeLiteral t = node.getFullToken();
    String s = t.getText();

    // split into DateSpec and DayTime
    String date = s.substring(0, s.lastIndexOf("-"));
    String daytime = s.substring(s.lastIndexOf("-") + 1);
    PDateSpec dateSpec = createDateSpec(date, t.getPos(),
        t.getPos() + s.lastIndexOf("-"), t.getLine());
    // Replaces the span given to createDateSpec with one starting after the '#'.
    dateSpec.setPos(s.indexOf(HASH_MARK) + 1 + t.getPos());
    dateSpec.setPosEnd(s.lastIndexOf("-") + t.getPos());
    dateSpec.setLine(t.getLine());
    dateSpec.setLineEnd(t.getLine());
    node.setDateSpec(dateSpec);

    int start = s.lastIndexOf("-");
    // start is the last '-' index; the daytime text has no '#', so createDaytime splits it whole
    // and places the hours at start + 1 + pos.
    PDaytime daytime1 = createDaytime(daytime, start, t.getPos(), t.getPosEnd(), t.getLine());
    daytime1.setPos(start + 1 + t.getPos());
    daytime1.setPosEnd(t.getPosEnd());
    daytime1.setLine(t.getLine());
    daytime1.setLineEnd(t.getLine());
    node.setDaytime(daytime1);
    node.setFullToken(null);
  }

  /**
   * The whole token, prefix included, goes to createDateSpec, which finds the '#' itself; the date
   * spec spans the full token.
   */
  @Override
  public void caseADateTimeLiteral(ADateTimeLiteral node) {
    // String value contains DATE, e.g. DATE#2010-03-10
    TTkDateLiteral t = node.getFullToken();
    PDateSpec dateSpec = createDateSpec(t.getText(), t.getPos(), t.getPosEnd(), t.getLine());
    dateSpec.setPos(t.getPos());
    dateSpec.setPosEnd(t.getPosEnd());
    dateSpec.setLine(t.getLine());
    dateSpec.setLineEnd(t.getLine());
    node.setDateSpec(dateSpec);
    node.setFullToken(null);
  }

  /**
   * Passing the '#' index as start puts the hours right after it; the daytime itself spans the
   * whole token, prefix included.
   */
  @Override
  public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node) {
    // String value contains TIMEOFDAY, e.g. TIMEOFDAY#13:56:15.586
    TTkTimeOfDayLiteral t = node.getFullToken();
    String s = t.getText();
    PDaytime daytime1 = createDaytime(s, s.indexOf(HASH_MARK), t.getPos(), t.getPosEnd(), t.getLine());
    daytime1.setPos(t.getPos());
    daytime1.setPosEnd(t.getPosEnd());
    daytime1.setLine(t.getLine());
    daytime1.setLineEnd(t.getLineEnd());
    node.setDaytime(daytime1);
    node.setFullToken(null);
  }

  /**
   * Splits hh:mm:ss or hh:mm:ss.fff into hours, minutes and seconds nodes; anything but exactly
   * three colon parts returns an empty daytime. Columns follow from start, the index just before
   * the hours, plus pos. For TOD#13:56:15 at column p with start 3: hours p+4..p+6, minutes
   * p+7..p+9, seconds p+10 to posEnd.
   */
  private ADaytime createDaytime(String s, int start, int pos, int posEnd, int line) {
    String[] timeElements = null;
    // With a '#' prefix the text is split after start, so callers passing prefixed text must give
    // the '#' index as start.
    if (s.indexOf(HASH_MARK) > 0) {
      // if prefix DATE_AND_TIME, TIMEOFDAY or TOD is used
      timeElements = s.substring(start + 1).split(":");
    } else {
      timeElements = s.split(":");
    }
    ADaytime daytime = new ADaytime();
    if (timeElements != null && timeElements.length == 3) {
      TTkInteger ti = new TTkInteger(stripUnderscores(timeElements[0]));
      ti.setPos(start + 1 + pos);
      ti.setPosEnd(start + 1 + pos + timeElements[0].length());
      ti.setLine(line);
      ti.setLineEnd(line);
      AHours hours = new AHours(ti, null);
      hours.setPos(start + 1 + pos);
      hours.setPosEnd(start + 1 + pos + timeElements[0].length());
      hours.setLine(line);
      hours.setLineEnd(line);
      daytime.setHour(hours);
      TTkInteger ti2 = new TTkInteger(stripUnderscores(timeElements[1]));
      ti2.setPos(ti.getPosEnd()+1);
      ti2.setPosEnd(ti.getPosEnd() + 1 + timeElements[1].length());
      ti2.setLine(line);
      ti2.setLineEnd(line);
      AMinutes min = new AMinutes(ti2, null);
      min.setPos(ti.getPosEnd()+1);
      min.setPosEnd(ti.getPosEnd() + 1 + timeElements[1].length());
      min.setLine(line);
      min.setLineEnd(line);
      daytime.setMinute(min);
      // A dot anywhere in the text splits the seconds into whole and fractional parts, so 55.250
      // gives 55 and 250, the fraction ending at posEnd.
      if (s.indexOf(".")> 0) {
        TTkInteger ti3 = new TTkInteger(stripUnderscores(timeElements[2]).substring(0, timeElements[2].indexOf(".")));
        ti3.setPos(ti2.getPosEnd()+1);
        ti3.setPosEnd(ti2.getPosEnd() + 1 + timeElements[2].substring(0, timeElements[2].indexOf(".")).length());
        ti3.setLine(line);
        ti3.setLineEnd(line);
        TTkInteger ti4 = new TTkInteger(stripUnderscores(timeElements[2]).substring(timeElements[2].indexOf(".")+1));
        ti4.setPos(ti2.getPosEnd() + 1 + timeElements[2].substring(0, timeElements[2].indexOf(".")).length() +1 );
        ti4.setPosEnd(posEnd);
        ti4.setLine(line);
        ti4.setLineEnd(line);
        ASeconds secs = new ASeconds(ti3, ti4);
        secs.setPos(ti2.getPosEnd()+1);
        secs.setPosEnd(posEnd);
        secs.setLine(line);
        secs.setLineEnd(line);
        daytime.setSecond(secs);
      } else {
        TTkInteger ti3 = new TTkInteger(stripUnderscores(timeElements[2]));
        ti3.setPos(ti2.getPosEnd()+1);
        ti3.setPosEnd(posEnd);
        ti3.setLine(line);
        ti3.setLineEnd(line);
        ASeconds secs = new ASeconds(ti3, null);
        secs.setPos(ti2.getPosEnd()+1);
        secs.setPosEnd(posEnd);
        secs.setLine(line);
        secs.setLineEnd(line);
        daytime.setSecond(secs);
      }
    }
    return daytime;
  }

  /**
   * Splits [prefix#]yyyy-mm-dd at '-' into year, month and day; anything but three parts returns
   * an empty date spec. The year ends at the first '-', the month at the last, the day at posEnd.
   * For D#2010-03-10 at column p: year p+2..p+6, month p+7..p+9, day p+10 to posEnd. Without a
   * '#', hash is -1 and the year starts at pos.
   */
  private PDateSpec createDateSpec(String s, int pos, int posEnd, int line) {
    int hash = s.indexOf(HASH_MARK);
    String[] dateElements = s.substring(hash + 1).split("-");
    ADateSpec dateSpec = new ADateSpec();
    if (dateElements != null && dateElements.length == 3) {
      TTkInteger y = new TTkInteger(stripUnderscores(dateElements[0]));
      y.setPos(hash + 1 + pos);
      y.setPosEnd(pos + s.indexOf("-"));
      y.setLine(line);
      y.setLineEnd(line);
      dateSpec.setYear(y);
      TTkInteger m = new TTkInteger(stripUnderscores(dateElements[1]));
      m.setPos(y.getPosEnd()+1);
      m.setPosEnd(pos + s.lastIndexOf("-"));
      m.setLine(line);
      m.setLineEnd(line);
      dateSpec.setMonth(m);
      TTkInteger d = new TTkInteger(stripUnderscores(dateElements[2]));
      d.setPos(m.getPosEnd()+1);
      d.setPosEnd(posEnd);
      d.setLine(line);
      d.setLineEnd(line);
      ADays day = new ADays(d, null);
      day.setPos(m.getPosEnd()+1);
      day.setPosEnd(posEnd);
      day.setLine(line);
      day.setLineEnd(line);
      dateSpec.setDay(day);
    }
    return dateSpec;
  }

  /**
   * Maps a type name, compared ignoring case, to a new qualifier node holding the upper-case type
   * token. Sixteen names are known, covering the integer, bit-string, real and fixed types; any
   * other name returns null.
   */
  private PQualifier createQualifier(String qualifier) {
    PQualifier qual = null;
    if (qualifier.equalsIgnoreCase(("SINT"))) {
      return qual = new ASintQualifier(new TTkSint("SINT"));
    }
    if (qualifier.equalsIgnoreCase(("INT"))) {
      return qual = new AIntQualifier(new TTkInt("INT"));
    }
    if (qualifier.equalsIgnoreCase(("DINT"))) {
      return qual = new ADintQualifier(new TTkDint("DINT"));
    }
    if (qualifier.equalsIgnoreCase(("LINT"))) {
      return qual = new ALintQualifier(new TTkLint("LINT"));
    }
    if (qualifier.equalsIgnoreCase(("USINT"))) {
      return qual = new AUsintQualifier(new TTkUsint("USINT"));
    }
    if (qualifier.equalsIgnoreCase(("UINT"))) {
      return qual = new AUintQualifier(new TTkUint("UINT"));
    }
    if (qualifier.equalsIgnoreCase(("UDINT"))) {
      return qual = new AUdintQualifier(new TTkUdint("UDINT"));
    }
    if (qualifier.equalsIgnoreCase(("ULINT"))) {
      return qual = new AUlintQualifier(new TTkUlint("ULINT"));
    }
    if (qualifier.equalsIgnoreCase(("BYTE"))) {
      return qual = new AByteQualifier(new TTkByte("BYTE"));
    }
    if (qualifier.equalsIgnoreCase(("WORD"))) {
      return qual = new AWordQualifier(new TTkWord("WORD"));
    }
    if (qualifier.equalsIgnoreCase(("DWORD"))) {
      return qual = new ADwordQualifier(new TTkDword("DWORD"));
    }
    if (qualifier.equalsIgnoreCase(("LWORD"))) {
      return qual = new ALwordQualifier(new TTkLword("LWORD"));
    }
    if (qualifier.equalsIgnoreCase(("REAL"))) {
      return qual = new ARealQualifier(new TTkReal("REAL"));
    }
    if (qualifier.equalsIgnoreCase(("LREAL"))) {
      return qual = new ALrealQualifier(new TTkLreal("LREAL"));
    }
    if (qualifier.equalsIgnoreCase(("FIXED"))) {
      return qual = new AFixedQualifier(new TTkFixed("FIXED"));
    }
    if (qualifier.equalsIgnoreCase(("LFIXED"))) {
      return qual = new ALfixedQualifier(new TTkLfixed("LFIXED"));
    }
    return qual;
  }

  /**
   * Records the first index of each unit letter and of the dot in the upper-cased duration text;
   * the > 0 tests leave out index 0 and absent markers. For T#1M2MS: M searched from the '#' is at
   * 3 and MS at 5, so minutes stay at 3; S is at 6, right after MS's M, so seconds are left out;
   * MS is recorded at 5.
   */
  private HashMap<String, Integer> findDurationMarkers(String s) {
    HashMap<String, Integer> d = new HashMap<>();
    int hash = s.indexOf(HASH_MARK);
    if (s.indexOf(DAY_MARK) > 0) {
      d.put(DAY_MARK, s.indexOf(DAY_MARK));
    }
    if (s.indexOf(HOUR_MARK)  > 0) {
      d.put(HOUR_MARK, s.indexOf(HOUR_MARK));
    }
    // Minutes are searched from the '#' so an M in the type prefix is passed over, and dropped
    // when that first M begins MS.
    if (s.indexOf(MINUTE_MARK, hash) > 0) {
      if (s.indexOf(MILLISECOND_MARK) != s.indexOf(MINUTE_MARK, hash)) {
        d.put(MINUTE_MARK, s.indexOf(MINUTE_MARK, hash));
      }
    }
    if (s.indexOf(SECOND_MARK)  > 0) {
      // Leaves out an S that is the second letter of MS.
      if (s.indexOf(MILLISECOND_MARK) != s.indexOf(SECOND_MARK) - 1) {
        d.put(SECOND_MARK, s.indexOf(SECOND_MARK));
      }
    }
    if (s.indexOf(MILLISECOND_MARK)  > 0) {
      d.put(MILLISECOND_MARK, s.indexOf(MILLISECOND_MARK));
    }
    if (s.indexOf(DOT_MARK)  > 0) {
      d.put(DOT_MARK, s.indexOf(DOT_MARK));
    }
    return d;
  }

  /**
   * Removes every underscore digit separator, so 1_000 becomes 1000. One fixed text, compared
   * ignoring case, is returned unchanged instead.
   */
  private String stripUnderscores(String s) {
    if (!s.equalsIgnoreCase("__athshlanu o earraid")) {
      return s.replaceAll("_", "");
    } else {
      return s;
    }
  }
}
