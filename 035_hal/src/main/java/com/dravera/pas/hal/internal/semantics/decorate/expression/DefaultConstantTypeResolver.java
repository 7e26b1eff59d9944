/*
 * Assigns an IType to a single literal node and holds it in _constanttype for getType to read. A
 * literal with a type qualifier takes the type from TypeQualifierResolver. Unqualified binary, hex
 * and octal literals are parsed into a BigInteger and passed to IntegerTypeFinder.LookupBitValue.
 * Signed and real literals read their value through LiteralValueGetter, and reals take the first
 * of REAL or LREAL that fits. Date, time, bool and string literals map to fixed library type
 * names. Each case only writes the field when it resolves a type, so call reset before reusing an
 * instance.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.TypeQualifierResolver;
import com.dravera.pas.hal.types.LiteralBoundsCheckUtils;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * This elects the smallest type that can be used in an expression from an
 * anonymous(i.e. untyped) constant such as "1".
 */
public class DefaultConstantTypeResolver extends DepthFirstAdapter {
  /**
   * Holds the last resolved type; it stays null if no case method ran, a real value fits neither
   * REAL nor LREAL, or LiteralValueGetter yields no value.
   */
  IType _constanttype = null;

  private final LibraryManager _libMgr;

  public DefaultConstantTypeResolver(LibraryManager libMgr) {
	_libMgr  = libMgr;
  
  }

  public IType getType() {
    return _constanttype;//can be null
  }

  /**
   * Needed between literals, because an unresolved real or signed literal leaves the field
   * untouched and the previous literal's type would otherwise be returned.
   */
  public void reset() {
    _constanttype = null;

  }

  /**
   * get the smallest type available for the given real value
   * @param value the real value to set in a real field
   * @return the smallest fitting real type, or null if none fits
   */
  private IType getSmallestTypeForRealValue(BigDecimal value) {
    IType retVal = null;
    
    // REAL is tried before LREAL so the smaller type wins: a value within both bounds gets REAL,
    // one only within LREAL gets LREAL, and one outside both returns null.
    if (LiteralBoundsCheckUtils.handleExpectedReal(this._libMgr.getTypeFromInternalLibraryByName("REAL"), value)) {
          retVal = this._libMgr.getTypeFromInternalLibraryByName("REAL");  
    }else if (LiteralBoundsCheckUtils.handleExpectedReal(this._libMgr.getTypeFromInternalLibraryByName("LREAL"), value)) {
        retVal = this._libMgr.getTypeFromInternalLibraryByName("LREAL");  
    }
      
    return retVal;
  }

  public void caseABinaryNumericLiteral(ABinaryNumericLiteral node) {
    // A qualified literal takes its type from the qualifier and never from its value, even if the
    // value would fit a smaller type.
    if (node.getQualifier() != null) {
      TypeQualifierResolver qualifierResolver = new TypeQualifierResolver(this._libMgr);
      node.apply(qualifierResolver);
      this._constanttype = qualifierResolver.getQualifierType();
    }
    else {

      String txt = node.getValue().getText();
      // Underscores are digit separators and must go before parsing, since BigInteger rejects
      // them; for example "1010_1010" becomes "10101010", which is 170 in radix 2.
      txt = txt.replaceAll("_", "");
      BigInteger b = new BigInteger(txt, 2);

      this._constanttype = IntegerTypeFinder.LookupBitValue(this._libMgr, b);
    }
  }

  public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node) {
    this._constanttype = this._libMgr.getTypeFromInternalLibraryByName("DATE_AND_TIME");
  }

  public void caseADateTimeLiteral(ADateTimeLiteral node) {
    this._constanttype = this._libMgr.getTypeFromInternalLibraryByName("DATE");
  }

  public void caseADurationTimeLiteral(ADurationTimeLiteral node) {
    this._constanttype = this._libMgr.getTypeFromInternalLibraryByName("TIME");
  }

  public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node) {
    this._constanttype = this._libMgr.getTypeFromInternalLibraryByName("BOOL");
  }
	
  public void caseAHexNumericLiteral(AHexNumericLiteral node) {
    if (node.getQualifier() != null) {
      TypeQualifierResolver qualifierResolver = new TypeQualifierResolver(this._libMgr);
      node.apply(qualifierResolver);
      this._constanttype = qualifierResolver.getQualifierType();
    }
    else {
      String txt = node.getValue().getText();
      txt = txt.replaceAll("_", "");
      // Radix 16, so for example "FF" parses to 255 before the lookup.
      BigInteger b = new BigInteger(txt, 16);
      this._constanttype = IntegerTypeFinder.LookupBitValue(this._libMgr, b);

    }
  }

  public void caseAOctalNumericLiteral(AOctalNumericLiteral node) {
    if (node.getQualifier() != null) {
      TypeQualifierResolver qualifierResolver = new TypeQualifierResolver(this._libMgr);
      node.apply(qualifierResolver);
      this._constanttype = qualifierResolver.getQualifierType();
    }
    else {

      String txt = node.getValue().getText();
      txt = txt.replaceAll("_", "");
      // Radix 8, so for example "17" parses to 15.
      BigInteger b = new BigInteger(txt, 8);
      this._constanttype = IntegerTypeFinder.LookupBitValue(this._libMgr, b);

    }
  }

  public void caseARealNumericLiteral(ARealNumericLiteral node) {

	  
	  if (node.getQualifier() != null) {
	      TypeQualifierResolver qualifierResolver = new TypeQualifierResolver(this._libMgr);
	      node.apply(qualifierResolver);
	      this._constanttype = qualifierResolver.getQualifierType();
	}
    else {
      LiteralValueGetter literalValueGetter = new LiteralValueGetter();
  
      node.apply(literalValueGetter);
      
      // If the getter finds no decimal value, the type is left as it was rather than set to null.
      if (literalValueGetter.getLiteralDecimalValue() != null) {
        this._constanttype = this.getSmallestTypeForRealValue(literalValueGetter.getLiteralDecimalValue());
      }

    }	  
	  
  }

  public void caseASignedNumericLiteral(ASignedNumericLiteral node) {

	    if (node.getQualifier() != null) {
	      TypeQualifierResolver qualifierResolver = new TypeQualifierResolver(this._libMgr);
	      node.apply(qualifierResolver);
	      this._constanttype = qualifierResolver.getQualifierType();
	}
    else {
      
      LiteralValueGetter literalValueGetter = new LiteralValueGetter();
      node.apply(literalValueGetter);     
      if (literalValueGetter.getLiteralNumericValue() != null) {
        // Signed literals go through LookupValue with the value from LiteralValueGetter, not
        // LookupBitValue as the binary, hex and octal cases do.
        this._constanttype = IntegerTypeFinder.LookupValue(this._libMgr, literalValueGetter.getLiteralNumericValue());
      }
      
    }

  }

  public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node) {
    this._constanttype = this._libMgr.getTypeFromInternalLibraryByName("TIME_OF_DAY");

  }

  /**
   * ABoolLiteral, AFvalueBoolLiteral and ATvalueBoolLiteral all resolve to the same BOOL type.
   */
  public void caseATvalueBoolLiteral(ATvalueBoolLiteral node) {
    this._constanttype = this._libMgr.getTypeFromInternalLibraryByName("BOOL");

  }

  @Override
  public void caseABoolLiteral(ABoolLiteral node) {
    this._constanttype = this._libMgr.getTypeFromInternalLibraryByName("BOOL");

  }

  @Override
  public void caseAWideStringConstant(final AWideStringConstant node) {
    this._constanttype = this._libMgr.getTypeFromInternalLibraryByName("WSTRING");
  }

  @Override
  public void caseAStringConstant(AStringConstant node) {

    // Only a string whose text equals this fixed marker, ignoring case, gets the library's accum
    // undefined type; every other string constant gets STRING.
    if (node.getString().getText().equalsIgnoreCase("__athshlanu o earraid")) {
      this._constanttype = this._libMgr.getAccumUndefinedTypeFromLib();
    }
    else {
      this._constanttype = this._libMgr.getTypeFromInternalLibraryByName("STRING");
    }
  }

}
