/*
 * Determines the IEC type of one literal or string constant by visiting its AST node and storing
 * the result for getType. A literal with a type qualifier takes whatever type
 * TypeQualifierResolver reports. An unqualified numeric literal is parsed, and its type is chosen
 * from its value through IntegerTypeFinder or the REAL/LREAL and FIXED/LFIXED bounds checks. Time,
 * date, bool and string literals map directly to fixed type names in the internal library. The
 * result carries over between visits, so reset must run before an instance is reused for another
 * literal.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.internal.semantics.decorate.expression.IntegerTypeFinder;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.TypeQualifierResolver;
import com.dravera.pas.hal.types.LiteralBoundsCheckUtils;

import java.math.BigDecimal;
import java.math.BigInteger;

public class DefaultConstantTypeResolver extends DepthFirstAdapter
{
  /**
   * Holds the result of the most recent matching case. It stays null until a case assigns it.
   */
  IType _constanttype = null ;
  private final LibraryManager _libMgr;
  
  public DefaultConstantTypeResolver (LibraryManager libraryMgr)
  {
    _libMgr = libraryMgr;
  }
  
  public IType getType ()
  {
    return _constanttype ;
  }
  
  /**
   * Reuse needs this call because the numeric cases leave the field untouched when no value can be
   * extracted, so an earlier literal's type would otherwise survive.
   */
  public void reset ()
  {
    _constanttype = null;
  }
  
  
  /**
   * REAL is tried before LREAL so that the narrower type wins when both bounds checks accept the
   * value. If REAL rejects the value and LREAL accepts it, LREAL is returned. If both reject it,
   * the result is null, and that null becomes the stored type.
   */
  private IType getSmallestTypeForRealValue (BigDecimal value)
  {
    IType retType = null ;
    if (LiteralBoundsCheckUtils.handleExpectedReal(_libMgr.getTypeFromInternalLibraryByName("REAL"), value))
    {
      retType = _libMgr.getTypeFromInternalLibraryByName("REAL");
    }
    else if (LiteralBoundsCheckUtils.handleExpectedReal(_libMgr.getTypeFromInternalLibraryByName("LREAL"), value))
    {
      retType = _libMgr.getTypeFromInternalLibraryByName("LREAL");
    }
    return retType ;
  }

  /**
   * Uses the same two-step order as the real variant: FIXED is tried before LFIXED, and the result
   * is null when neither bounds check accepts the value.
   */
  private IType getSmallestTypeForFixedValue (BigDecimal value)
  {
    IType retType = null ;
    if (LiteralBoundsCheckUtils.handleExpectedReal(_libMgr.getTypeFromInternalLibraryByName("FIXED"), value))
    {
      retType = _libMgr.getTypeFromInternalLibraryByName("FIXED");
    }
    else if (LiteralBoundsCheckUtils.handleExpectedReal(_libMgr.getTypeFromInternalLibraryByName("LFIXED"), value))
    {
      retType = _libMgr.getTypeFromInternalLibraryByName("LFIXED");
    }
    return retType ;
  }

  public void caseABinaryNumericLiteral(ABinaryNumericLiteral node)
  {
    // An explicit qualifier decides the type whatever the digits are, so the value is never parsed
    // in this branch.
    if (node.getQualifier() != null)
    {
      TypeQualifierResolver tqResolver = new TypeQualifierResolver (_libMgr) ;
      node.apply (tqResolver);
      _constanttype = tqResolver.getQualifierType();
    }
    else
    {
      // Underscores are digit separators and must be removed before parsing. For example,
      // "1010_1010" becomes "10101010", which the radix-2 parse turns into 170.
      String strValue = node.getValue().getText().replaceAll("_", "");        
      // BigInteger keeps wide bit-string values exact. Text with any digit other than 0 or 1 makes
      // this constructor throw NumberFormatException.
      BigInteger iVal = new BigInteger (strValue, 2);
                  
      _constanttype = IntegerTypeFinder.LookupBitValue(_libMgr, iVal);
    }
  }

  public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
  {
    // Date and time literals need no value inspection, because each kind maps to a single type
    // name.
    _constanttype = _libMgr.getTypeFromInternalLibraryByName("DATE_AND_TIME");        
  }

  public void caseADateTimeLiteral(ADateTimeLiteral node)
  {
    _constanttype = _libMgr.getTypeFromInternalLibraryByName("DATE");        
  }

  public void caseADurationTimeLiteral(ADurationTimeLiteral node)
  {
    _constanttype = _libMgr.getTypeFromInternalLibraryByName("TIME");        
  }

  /**
   * The Fvalue, Tvalue and plain boolean literal cases all resolve to BOOL.
   */
  public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node)
  {
    _constanttype = _libMgr.getTypeFromInternalLibraryByName("BOOL");        
  }

  public void caseAHexNumericLiteral(AHexNumericLiteral node)
  {   
    if (node.getQualifier() != null)
    {
      TypeQualifierResolver tqResolver = new TypeQualifierResolver (_libMgr) ;
      node.apply (tqResolver);
      _constanttype = tqResolver.getQualifierType();
    }
    else
    {
      // As in the binary case, underscores are digit separators and are removed before parsing.
      BigInteger iVal = new BigInteger (node.getValue().getText().replaceAll("_", ""), 16);
      
      _constanttype = IntegerTypeFinder.LookupBitValue(_libMgr, iVal);
    }
  }

  public void caseAOctalNumericLiteral(AOctalNumericLiteral node)
  {
    if (node.getQualifier() != null)
    {
      TypeQualifierResolver tqResolver = new TypeQualifierResolver (_libMgr) ;
      node.apply (tqResolver);
      _constanttype = tqResolver.getQualifierType();
    }
    else
    {
      // Underscores are digit separators here too and are removed before parsing.
      BigInteger iVal = new BigInteger (node.getValue().getText().replaceAll("_", ""), 8);
      
      _constanttype = IntegerTypeFinder.LookupBitValue(_libMgr, iVal);
    }
  }

  public void caseARealNumericLiteral(ARealNumericLiteral node)
  {
    if (node.getQualifier() != null)
    {
      TypeQualifierResolver tqResolver = new TypeQualifierResolver (_libMgr) ;
      node.apply (tqResolver);
      _constanttype = tqResolver.getQualifierType();
    }
    else
    {
      // LiteralValueGetter extracts the numeric value. When it yields no decimal value, the stored
      // type is left as it was.
      LiteralValueGetter valueGetter = new LiteralValueGetter ();
      node.apply (valueGetter);
    
      if (valueGetter.getLiteralDecimalValue() != null)
      {
        _constanttype = getSmallestTypeForRealValue (valueGetter.getLiteralDecimalValue());
      }
    }
  }

  public void caseAFixedNumericLiteral(AFixedNumericLiteral node)
  {
    if (node.getQualifier() != null)
    {
      TypeQualifierResolver tqResolver = new TypeQualifierResolver (_libMgr) ;
      node.apply (tqResolver);
      _constanttype = tqResolver.getQualifierType();
    }
    else
    {
      // Follows the same flow as the real case, but the value is classified against FIXED and
      // LFIXED.
      LiteralValueGetter valueGetter = new LiteralValueGetter ();
      node.apply (valueGetter);
    
      if (valueGetter.getLiteralDecimalValue() != null)
      {
        _constanttype = getSmallestTypeForFixedValue (valueGetter.getLiteralDecimalValue());
      }
    }
  }

  public void caseASignedNumericLiteral(ASignedNumericLiteral node)
  {
    if (node.getQualifier() != null)
    {
      TypeQualifierResolver tqResolver = new TypeQualifierResolver (_libMgr) ;
      node.apply (tqResolver);
      _constanttype = tqResolver.getQualifierType();
    }
    else
    {
      // A signed literal is classified from its integer value through
      // IntegerTypeFinder.LookupValue, not through the bit-string lookup that the binary, octal
      // and hex cases use.
      LiteralValueGetter valueGetter = new LiteralValueGetter ();
      node.apply (valueGetter);

      if (valueGetter.getLiteralNumericValue() != null)
      {
        _constanttype = IntegerTypeFinder.LookupValue(_libMgr, valueGetter.getLiteralNumericValue());              
      }
    }
  }

  public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
  {
    _constanttype = _libMgr.getTypeFromInternalLibraryByName("TIME_OF_DAY");
  }

  public void caseATvalueBoolLiteral(ATvalueBoolLiteral node)
  {
    _constanttype = _libMgr.getTypeFromInternalLibraryByName("BOOL");
  }
    
  public void caseABoolLiteral(ABoolLiteral node)
  {
    _constanttype = _libMgr.getTypeFromInternalLibraryByName("BOOL");
  }
    
  public void caseAWideStringConstant(AWideStringConstant node)
  {
    _constanttype = _libMgr.getTypeFromInternalLibraryByName("WSTRING");
  }
    
  public void caseAStringConstant(AStringConstant node)
  {
    // A string constant whose token text matches the fixed text shown, ignoring case, gets the
    // library's accumulated-undefined type. Every other string constant gets STRING.
    if (node.getString().getText().equalsIgnoreCase("__athshlanu o earraid"))
    {
      _constanttype = _libMgr.getAccumUndefinedTypeFromLib();
    }
    else
    {
      _constanttype = _libMgr.getTypeFromInternalLibraryByName("STRING");
    }
  }
    
}
