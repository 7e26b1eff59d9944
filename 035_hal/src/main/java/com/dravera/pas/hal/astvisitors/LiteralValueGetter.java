package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.regex.Pattern;

/** This visitor returns the literal values contained within a given AST. */

public class LiteralValueGetter extends DepthFirstAdapter {
  private BigInteger _numericValue;
  private BigDecimal _decimalValue;
  /**
   * Pattern and constant strip digit separators from based integer literals.
   */
  private static final Pattern pat = Pattern.compile("_");
  private static final String empty = "";

  /**
   * Call between literals; otherwise a value from an earlier literal stays and can be read as the
   * current one.
   */
  public void reset() {
    _numericValue = null;
    _decimalValue = null;
  }

  public BigInteger getLiteralNumericValue() {
    return _numericValue;
  }

  public BigDecimal getLiteralDecimalValue() {
    return _decimalValue;
  }

  public void caseABinaryNumericLiteral(final ABinaryNumericLiteral node) {
    // Token text is parsed with underscores removed, so it must hold only digits of that base;
    // other text throws NumberFormatException.
    _numericValue = new BigInteger(pat.matcher(node.getValue().getText()).replaceAll(empty), 2);
  }

  public void caseAHexNumericLiteral(final AHexNumericLiteral node) {
    _numericValue = new BigInteger(pat.matcher(node.getValue().getText()).replaceAll(empty), 16);
  }

  public void caseAOctalNumericLiteral(final AOctalNumericLiteral node) {
    _numericValue = new BigInteger(pat.matcher(node.getValue().getText()).replaceAll(empty), 8);
  }

  public void caseARealNumericLiteral(final ARealNumericLiteral node) {
    String conv = Utilities.getCompleteRealLiteral(node);
    // On unparsable text the exception is swallowed and the decimal value keeps its previous
    // content.
    try {
      _decimalValue = new BigDecimal(conv);
    } catch (final NumberFormatException nfe) {
    }
  }

  public void caseAFixedNumericLiteral(final AFixedNumericLiteral node) {
    String s = Utilities.getCompleteFixedLiteral(node);

    try {
      _decimalValue = new BigDecimal(s);
    } catch (final NumberFormatException nfe) {
    }
  }

  public void caseASignedNumericLiteral(final ASignedNumericLiteral node) {
    final String value = node.getValue().getText();
    try {
      _numericValue = new BigInteger(value, 10);
    } catch (final NumberFormatException nfe) {
    }
    // The value is negated only when a minus sign is present.
    if (node.getSign() != null && _numericValue != null) {
      // The negation depends on the sign text.
      final String sign = node.getSign().toString().trim();
      if (sign.startsWith("-")) {
        _numericValue = _numericValue.negate();
      }
    }
  }
}
