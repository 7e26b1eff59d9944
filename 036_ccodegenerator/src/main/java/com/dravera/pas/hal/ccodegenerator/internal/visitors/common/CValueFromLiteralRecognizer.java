/*
 * Builds the C source text for one literal by walking its syntax tree and collecting the text in
 * `value`. Numeric literals that carry a type qualifier get a C integer suffix chosen by the inner
 * `TypeQualifierResolver`. Date, time-of-day and date-and-time literals become microsecond counts
 * with an `LL` suffix, and durations become hex constants. Some cases overwrite `value` and others
 * append to it, so callers should call `reset` before visiting each new literal and read the
 * result with `getValue` afterwards.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CDataType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUdintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUlintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PDateSpec;
import com.dravera.pas.hal.iec1131parsers.node.PDaytime;
import com.dravera.pas.hal.iec1131parsers.node.PQualifier;
import com.dravera.pas.hal.internal.visitors.TimeLiteralValueInMSGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.util.FixedTwosComplimentUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The CValueFromLiteralRecognizer is used to get the value of literal constant
 */
public class CValueFromLiteralRecognizer extends DepthFirstAdapter
{

  /**
   * Starts empty and goes back to empty on `reset`. The sign, enum, string and signed-negative
   * cases append to whatever text is already here.
   */
  private String value = "";

  /**
   * utility method to format fixed point numbers.
   * @param qualifier data type qualifier to pick FIXED or LFIXED
   * @param value in string format
   * @param radix binary, octal, hex
   * @return formatted fixed point number
   */
  private String convertFixedRadix(PQualifier qualifier, String value,
      int radix)
  {
    // Stays null when the qualifier text is neither FIXED nor LFIXED.
    String formatedValue = null;
    // The text is parsed in the given radix and printed back in decimal, e.g. "FF" with radix 16
    // gives 255. `intValue` and `longValue` keep only the low 32 or 64 bits of the result.
    BigInteger fixedValueBogInt = new BigInteger(value, radix);
    if (qualifier.toString().trim().equals("FIXED"))
    {
      formatedValue = Integer.toString(fixedValueBogInt.intValue());
    }
    else if (qualifier.toString().trim().equals("LFIXED"))
    {
      formatedValue = Long.toString(fixedValueBogInt.longValue());
    }

    return formatedValue;
  }

  /**
   * Removes leading zeros. 
   * 
   * Only leading zeros which has nothing but zeros before the real value. 
   * A single remaining character is kept, so "0" stays "0".
   * 
   * @param value text of the number
   * @return value without leading zeros.
   */
  private String trimLeadingZeros(String value)
  {
    StringBuilder sb = new StringBuilder(value.trim());
    // The length check stops the loop with at least one character left, so "0042" becomes "42" and
    // "000" becomes "0".
    while (sb.length() > 1 && sb.charAt(0) == '0')
    {
      sb.deleteCharAt(0);
    }

    return sb.toString();
  }

  // Values of constants
  @Override
  public void caseAEnumeratedValue(AEnumeratedValue node)
  {
    // Appends rather than assigns, so the text that was already collected stays in front.
    value += node.getEnumValue().getText();
  }

  @Override
  public void caseAEnumeratedValueRef(AEnumeratedValueRef node)
  {
    value += node.getName().getText();
  }

  @Override
  public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node)
  {
    // FALSE is emitted as the C integer 0.
    value = "0";
  }

  @Override
  public void caseATvalueBoolLiteral(ATvalueBoolLiteral node)
  {
    // TRUE is emitted as the C integer 1.
    value = "1";
  }

  @Override
  public void caseABoolLiteral(ABoolLiteral node)
  {
    // The token text is copied unchanged and replaces any earlier value.
    value = node.getValue().getText();
  }

  @Override
  public void caseAStringConstant(AStringConstant node)
  {
    // The token text is appended as it stands, so any quoting in the output comes from the token
    // itself.
    value += node.getString().getText();
  }

  @Override
  public void caseASignedNumericLiteral(ASignedNumericLiteral node)
  {
    // remove leading zeros
    String realValue = trimLeadingZeros(node.getValue().getText());

    if (node.getSign() != null)
    {
      // Handle the special cases of INT_MIN for DINT and LINT
      if (realValue.equals("2147483648"))
      {
        value = "(-2147483647L-1)";
      }
      else if (realValue.equals("9223372036854775808"))
      {
        value = "(-9223372036854775807LL-1)";
      }
      else
      {
        // This appends to `value`, so a leftover value from an earlier visit would end up in front
        // of the minus sign.
        value += "-" + realValue;
      }
    }
    else
    {
      // An unsigned literal replaces `value` outright.
      value = realValue;
    }

    if (node.getQualifier() != null)
    {
      // The two minimum expressions already carry their own suffix inside the parentheses, so
      // adding a suffix after ")" would not be a valid C literal.
      if (!value.equals("(-9223372036854775807LL-1)"))
      {
        if (!value.equals("(-2147483647L-1)"))
        {
          // only add suffix if the value is not INT_MIN of DINT or LINT
          TypeQualifierResolver qr = new TypeQualifierResolver();
          node.getQualifier().apply(qr);
          value += qr.getSuffix();
        }
      }
    }

    if (node.getQualifier() != null)
    {
      // For a qualifier that `CDataType.hasConst` accepts, the qualifier name is wrapped, the
      // value is placed after it, and the whole is wrapped again: wrap(wrap(Q) + "5L") for a value
      // of 5 with suffix L.
      if (CDataType.hasConst(node.getQualifier().toString().trim()))
      {
        value = CommonMapping.wrap(CommonMapping.wrap(node.getQualifier().toString().trim()) + value);
      }
    }
  }

  @Override
  public void caseAFixedNumericLiteral(AFixedNumericLiteral node)
  {
    // remove leading zeros
    String realValue;
    
    // Set the sign
    if (node.getSign() != null)
    {
      // The sign sets `value` to "-", and the integral digits are appended after it. Without a
      // sign the digits are appended to whatever is already in `value`.
      value = "-";
    }
    
    // add the integral portion of number, removing any leading zeros
    realValue = trimLeadingZeros(node.getIntegral().getText());
    value += realValue;
    
    // Add the fraction
    if (node.getFraction() != null)
    {
      value += "." + node.getFraction().getText();
    }

    // Store the qualifier and use it
    TypeQualifierResolver qr = new TypeQualifierResolver();
    // The qualifier is used without a null check, so this case expects every fixed literal to
    // carry one. `getType` is "FIXED" or "LFIXED" only for those two qualifiers and null for any
    // other.
    node.getQualifier().apply(qr);
    
    // Derive the fixed point number in two's compliment form
    BigInteger bi = 
        FixedTwosComplimentUtil.deriveFixedTwosComplementForm(value, qr.getType());
    // The decimal text, e.g. "-1.5", is turned by `FixedTwosComplimentUtil` into an integer, and
    // that integer's decimal string replaces the text.
    value = bi.toString();
        
    // Add the suffix for the fixed point
    value += qr.getSuffix();
  }

  @Override
  public void caseABinaryNumericLiteral(ABinaryNumericLiteral node)
  {
    // The base-2 digits are printed as a decimal integer, e.g. "1010" gives "10". A literal
    // without a qualifier gets no suffix.
    BigInteger bi = new BigInteger(node.getValue().getText(), 2);
    value = bi.toString();
    if (node.getQualifier() != null)
    {
      TypeQualifierResolver qr = new TypeQualifierResolver();
      node.getQualifier().apply(qr);
      value += qr.getSuffix();
    }
  }

  @Override
  public void caseAOctalNumericLiteral(AOctalNumericLiteral node)
  {
    // A fixed-point qualifier turns the octal digits into a decimal integer through
    // `convertFixedRadix`. The suffix below is still added afterwards.
    if(node.getQualifier() != 
        null && TypeRoleChecker.getInstance().isAnyFixedPoint(node.getQualifier().toString().trim()))
    {
      // With an LFIXED qualifier, "17" gives "15" and then the suffix "LL".
      value = convertFixedRadix(node.getQualifier(), node.getValue().getText(), 8);
    }
    else
    {
      // not a fixed point value: keep the C octal notation
      value = "0" + node.getValue().getText();
    }
    if (node.getQualifier() != null)
    {
      TypeQualifierResolver qr = new TypeQualifierResolver();
      node.getQualifier().apply(qr);
      value += qr.getSuffix();
    }
  }

  @Override
  public void caseAHexNumericLiteral(AHexNumericLiteral node)
  {
    if(node.getQualifier() != 
        null && TypeRoleChecker.getInstance().isAnyFixedPoint(node.getQualifier().toString().trim()))
    {
      value = convertFixedRadix(node.getQualifier(), node.getValue().getText(), 16);
    }
    else
    {
      // not a fixed point value: keep the C hex notation
      value = "0x" + node.getValue().getText();
    }
    if (node.getQualifier() != null)
    {
      TypeQualifierResolver qr = new TypeQualifierResolver();
      node.getQualifier().apply(qr);
      value += qr.getSuffix();
    }
  }

  @Override
  public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
  {
    PDateSpec date = node.getDateSpec();
    PDaytime time = node.getDaytime();
    // `Calendar` counts months from zero, hence the minus 1. Whole seconds come from the second's
    // `getSec` token, and the fraction is added separately below.
    Calendar cal = new GregorianCalendar(
        Integer.parseInt(date.getYear().getText()),
        Integer.parseInt(date.getMonth().getText()) - 1,
        Integer.parseInt(date.getDay().getDay().getText()),
        Integer.parseInt(time.getHour().getHour().getText()),
        Integer.parseInt(time.getMinute().getMin().getText()),
        Integer.parseInt(time.getSecond().getSec().getText()));
    // UTC is set before `getTimeInMillis` is first read.
    cal.setTimeZone(TimeZone.getTimeZone("UTC"));
    // value in MS.
    BigInteger dateAndTimeValue = (new BigInteger(Long.toString(cal
        .getTimeInMillis())));

    // Milliseconds times 1000 gives microseconds, e.g. one second after the epoch is 1000 ms,
    // which becomes 1000000.
    dateAndTimeValue = dateAndTimeValue.multiply(new BigInteger("1000")); /*
     * Save in US
     */

    // Convert fraction to US.
    if ((time.getSecond() != null) && (time.getSecond().getFractionalPart() != null))
    {
      // The fractional digits become a decimal below 1, and multiplying by 1000000 gives
      // microseconds. "5" gives 0.5, which becomes 500000. `toBigInteger` cuts off any digits past
      // the sixth.
      BigDecimal fractionMS = new BigDecimal("0." + time.getSecond().getFractionalPart().getText());
      fractionMS = fractionMS.multiply(new BigDecimal("1000000"));
      dateAndTimeValue = dateAndTimeValue.add(fractionMS.toBigInteger());
    }

    // Microsecond counts since 1970 do not fit 32 bits, so the result is marked long long.
    value = (dateAndTimeValue.toString()) + LONG_LONG_SUFFIX;
  }

  @Override
  public void caseADateTimeLiteral(ADateTimeLiteral node)
  {
    PDateSpec date = node.getDateSpec();
    // A date-only literal is taken at midnight of that day.
    Calendar cal = new GregorianCalendar(
        Integer.parseInt(date.getYear().getText()),
        Integer.parseInt(date.getMonth().getText()) - 1,
        Integer.parseInt(date.getDay().getDay().getText()),
        0, // hour
        0, // minutes
        0 // seconds
    );
    cal.setTimeZone(TimeZone.getTimeZone("UTC"));
    // value in MS.
    BigInteger dateAndTimeValue = (new BigInteger(Long.toString(cal
        .getTimeInMillis())));
    dateAndTimeValue = dateAndTimeValue.multiply(new BigInteger("1000")); /*
     * Save in US
     */

    value = (dateAndTimeValue.toString()) + LONG_LONG_SUFFIX;
  }

  @Override
  public void caseADurationTimeLiteral(ADurationTimeLiteral node)
  {
    // The getter walks the duration node and produces a `BigInteger`, which is then read below.
    TimeLiteralValueInMSGetter timeLiteralValueInMSGetter = new TimeLiteralValueInMSGetter();
    node.getDuration().apply(timeLiteralValueInMSGetter);
    String usDuration;
    // With a sign present, the getter's value is negated and narrowed to long. `Long.toHexString`
    // prints the two's-complement bits, so -1 appears as 0xffffffffffffffff. Both branches add LL,
    // prefix a wrapped "INT64S", and wrap the whole expression.
    if (node.getDuration().getSign() != null)
    {
      // minus sign is included. e.g. "TIME#-7d4m15ms"
      usDuration = CommonMapping.wrap("INT64S") + "0x"
          + Long.toHexString(new Long(timeLiteralValueInMSGetter.getValue()
              .multiply(new BigInteger("-1"))
              .longValue())) + LONG_LONG_SUFFIX;
      value = CommonMapping.wrap(usDuration);
    }
    else
    {
      usDuration = CommonMapping.wrap("INT64S") + "0x"
          + Long.toHexString(new Long(
              timeLiteralValueInMSGetter.getValue().longValue())) + LONG_LONG_SUFFIX;
      value = CommonMapping.wrap(usDuration);
    }
  }

  @Override
  public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
  {
    PDaytime time = node.getDaytime();
    // Fixing the date to 1970-01-01 means only the time of day counts, e.g. TOD#00:00:01.5 gives
    // 1500000LL.
    Calendar cal = new GregorianCalendar(
        1970,
        0,
        1,
        Integer.parseInt(time.getHour().getHour().getText()),
        Integer.parseInt(time.getMinute().getMin().getText()),
        Integer.parseInt(time.getSecond().getSec().getText()));

    cal.setTimeZone(TimeZone.getTimeZone("UTC"));
    // value in MS.
    BigInteger dateAndTimeValue = (new BigInteger(Long.toString(cal
        .getTimeInMillis())));

    dateAndTimeValue = dateAndTimeValue.multiply(new BigInteger("1000")); /*
     * Save in US
     */

    // Convert fraction to US.
    if ((time.getSecond() != null) && (time.getSecond().getFractionalPart() != null))
    {
      BigDecimal fractionMS = new BigDecimal("0." + time.getSecond().getFractionalPart().getText());
      fractionMS = fractionMS.multiply(new BigDecimal("1000000"));
      dateAndTimeValue = dateAndTimeValue.add(fractionMS.toBigInteger());
    }

    value = (dateAndTimeValue.toString()) + LONG_LONG_SUFFIX;
  }

  @Override
  public void caseARealNumericLiteral(ARealNumericLiteral node)
  {
    // The sign assigns "-", and the trimmed integral digits are appended after it. Without a sign
    // the digits are appended to the existing `value`.
    if (node.getSign() != null)
    {
      value = "-";
    }

    value += trimLeadingZeros(node.getIntegral().getText());
    if (node.getFraction() != null)
    {
      value += "." + node.getFraction().getText();
    }

    if (node.getExponent() != null)
    {
      // The exponent node is cast to `ASignedNumericLiteral`. Its digits are copied without
      // trimming, so -007.25E-03 becomes "-7.25e-03".
      value += "e";
      if (((ASignedNumericLiteral) node.getExponent()).getSign() != null)
      {
        value += "-";
      }

      value += ((ASignedNumericLiteral) node.getExponent()).getValue().getText();
    }
  }

  /**
   * Retrieves the value.
   * @return value
   */
  public String getValue()
  {
    // The text here is only complete once the visit of a literal node has finished.
    return value;
  }
  
  /**
   * Clears all members for new run.
   */
  public void reset()
  {
    // This is needed between literals because several cases append to `value` instead of replacing
    // it.
    value = "";
  }

  /**
   * Maps a qualifier node to a C integer suffix and, for fixed-point qualifiers, to a type name
   * for the two's-complement conversion. As an `AnalysisAdapter`, it acts only on the node it is
   * applied to. Qualifiers without a case here leave the suffix empty and the type null.
   */
  class TypeQualifierResolver extends AnalysisAdapter
  {
    
    private String suffix = "";
    private String type;

    public TypeQualifierResolver()
    {
    }

    public String getSuffix()
    {
      return suffix;
    }

    @Override
    public void caseADintQualifier(ADintQualifier node)
    {
      suffix = LONG_SUFFIX;
    }

    @Override
    public void caseALintQualifier(ALintQualifier node)
    {
      suffix = LONG_LONG_SUFFIX;
    }

    @Override
    public void caseAUdintQualifier(AUdintQualifier node)
    {
      suffix = UNSIGNED_LONG_SUFFIX;
    }

    @Override
    public void caseAUlintQualifier(AUlintQualifier node)
    {
      suffix = UNSIGNED_LONG_LONG_SUFFIX;
    }

    /**
     * DWORD gets the same UL suffix as UDINT, and LWORD below gets ULL like ULINT.
     */
    @Override
    public void caseADwordQualifier(ADwordQualifier node)
    {
      suffix = UNSIGNED_LONG_SUFFIX;
    }

    @Override
    public void caseALwordQualifier(ALwordQualifier node)
    {
      suffix = UNSIGNED_LONG_LONG_SUFFIX;
    }
    
    @Override
    public void caseAFixedQualifier(AFixedQualifier node)
    {
      // FIXED gets the same L suffix as DINT, and LFIXED below gets LL like LINT. The type name is
      // what `caseAFixedNumericLiteral` passes on to the conversion.
      setType("FIXED");
      suffix = LONG_SUFFIX;
    }
    
    @Override
    public void caseALfixedQualifier(ALfixedQualifier node)
    {
      setType("LFIXED");
      suffix = LONG_LONG_SUFFIX;
    }

    public String getType()
    {
      return type;
    }

    public void setType(String type)
    {
      this.type = type;
    }

  }

  /**
   * Shared by the outer visitor, which adds LL to time values, and by the inner resolver.
   */
  private static final String LONG_SUFFIX = "L";
  private static final String LONG_LONG_SUFFIX = "LL";
  private static final String UNSIGNED_LONG_SUFFIX = "UL";
  private static final String UNSIGNED_LONG_LONG_SUFFIX = "ULL";

}
