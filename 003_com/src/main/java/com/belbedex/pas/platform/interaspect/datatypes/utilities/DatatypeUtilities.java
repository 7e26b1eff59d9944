/*
 * Classifies and converts data type names, given either as text such as "INT", "SAFEDINT" or
 * "ARRAY [1..10] OF BOOL" or as AIfaceDataType model objects. A static initializer fills lookup
 * tables keyed by type name, most of which map a name to a bit width. The boolean predicates and
 * compatibility checks answer by testing membership in those tables or by comparing widths within
 * one family. Text becomes a model through DatatypesFactory.eINSTANCE, and a model becomes text
 * through instanceof chains. A leading SAFE marks the safety variant of a type in text, while the
 * model carries it through isSafe. The tables are filled once when the class loads and are only
 * read after that.
 */
package com.belbedex.pas.platform.interaspect.datatypes.utilities;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAny;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyBit;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDate;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDerived;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyElementary;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyFixed;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyMagnitude;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyNum;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyPoint;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDate;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDateAndTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeFixed;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLFixed;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTimeOfDay;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeULInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds no instance state: every member is static, and the only shared state is the lookup tables
 * below.
 */
public class DatatypeUtilities {

  /**
   * The SAFE spellings of elementary names. getDatatypeForString maps each of them to the same
   * model class as its plain form.
   */
  public static final String SAFEBOOL_INTERFACE = "SAFEBOOL";
  public static final String SAFEBYTE_INTERFACE = "SAFEBYTE";
  public static final String SAFEINT_INTERFACE = "SAFEINT";
  public static final String SAFESINT_INTERFACE = "SAFESINT";
  public static final String SAFEDINT_INTERFACE = "SAFEDINT";
  public static final String SAFEUSINT_INTERFACE = "SAFEUSINT";
  public static final String SAFEUINT_INTERFACE = "SAFEUINT";
  public static final String SAFEUDINT_INTERFACE = "SAFEUDINT";
  public static final String SAFEWORD_INTERFACE = "SAFEWORD";
  public static final String SAFEDWORD_INTERFACE = "SAFEDWORD";
  public static final String SAFETIME_INTERFACE = "SAFETIME";
  public static final String SAFEDATE_INTERFACE = "SAFEDATE";
  public static final String SAFEDT_INTERFACE = "SAFEDATE_AND_TIME";
  public static final String SAFETOD_INTERFACE = "SAFETIME_OF_DAY";
  public static final String SAFELWORD_INTERFACE = "SAFELWORD";
  public static final String SAFELINT_INTERFACE = "SAFELINT";
  public static final String SAFEULINT_INTERFACE = "SAFEULINT";
  public static final String SAFEFIXED_INTERFACE = "SAFEFIXED";
  public static final String SAFELFIXED_INTERFACE = "SAFELFIXED";

  /**
   * The prefix that marks the safety variant of a type name. It is added by
   * getFullStringForDataType and getDetailedArrayTypeString, removed by getTypeWithoutSafeWord,
   * and tested by getSafetyType.
   */
  public static final String SAFE_INTERFACE = "SAFE";

  public static final String EMPTY_STRING = "";
  public static final String WORD_INTERFACE = "WORD";
  public static final String BYTE_INTERFACE = "BYTE";
  public static final String INT_INTERFACE = "INT";
  public static final String SINT_INTERFACE = "SINT";
  public static final String DINT_INTERFACE = "DINT";
  public static final String USINT_INTERFACE = "USINT";
  public static final String UINT_INTERFACE = "UINT";
  public static final String UDINT_INTERFACE = "UDINT";
  public static final String BOOL_INTERFACE = "BOOL";
  public static final String REAL_INTERFACE = "REAL";
  public static final String TIME_INTERFACE = "TIME";
  public static final String DATE_INTERFACE = "DATE";
  /**
   * Both DT and DATE_AND_TIME, and both TOD and TIME_OF_DAY, are accepted as input.
   * getStringForDatatype writes only the long forms.
   */
  public static final String D_T_INTERFACE = "DT";
  public static final String T_O_D_INTERFACE = "TOD";
  public static final String TIME_OF_DAY_INTERFACE = "TIME_OF_DAY";
  public static final String DATE_AND_TIME_INTERFACE = "DATE_AND_TIME";
  public static final String DWORD_INTERFACE = "DWORD";
  public static final String LWORD_INTERFACE = "LWORD";
  public static final String LINT_INTERFACE = "LINT";
  public static final String ULINT_INTERFACE = "ULINT";
  public static final String LREAL_INTERFACE = "LREAL";
  public static final String FIXED_INTERFACE = "FIXED";
  public static final String LFIXED_INTERFACE = "LFIXED";

  /**
   * ARRAY is also a key of _anyDerivedMap, so the groups ANY and ANY_DERIVED accept the bare name
   * "ARRAY".
   */
  public static final String ARRAY_INTERFACE = "ARRAY";
  public static final String ANY_INTERFACE = "ANY";
  public static final String ANY_INT_INTERFACE = "ANY_INT";
  public static final String ANY_ELEMENTARY_INTERFACE = "ANY_ELEMENTARY";
  public static final String ANY_BIT_INTERFACE = "ANY_BIT";
  public static final String ANY_REAL_INTERFACE = "ANY_REAL";
  public static final String ANY_FIXEDPOINT_INTERFACE = "ANY_FIXEDPOINT";
  /**
   * ANY_SAFE_FIXEDPOINT is the only safe group name that has its own width table
   * (_anySafeFixedMap) and its own model class.
   */
  public static final String ANY_SAFE_FIXEDPOINT_INTERFACE = "ANY_SAFE_FIXEDPOINT";
  public static final String ANY_NUM_INTERFACE = "ANY_NUM";

  /**
   * These ANY_SAFE names appear only as values of _anySafeMap, and getSafeAnyTypeName is what
   * returns them.
   */
  public static final String ANY_SAFE_INTERFACE = "ANY_SAFE";
  public static final String ANY_SAFE_INT_INTERFACE = "ANY_SAFEINT";
  public static final String ANY_SAFE_ELEMENTARY_INTERFACE = "ANY_SAFEELEMENTARY";
  public static final String ANY_SAFE_BIT_INTERFACE = "ANY_SAFEBIT";
  public static final String ANY_SAFE_REAL_INTERFACE = "ANY_SAFEREAL";
  public static final String ANY_SAFE_NUM_INTERFACE = "ANY_SAFENUM";

  public static final String ANY_MAGNITUDE_INTERFACE = "ANY_MAGNITUDE";
  public static final String ANY_DATE_INTERFACE = "ANY_DATE";

  public static final String ANY_DERIVED_INTERFACE = "ANY_DERIVED";
  public static final String ANY_POINT_INTERFACE = "ANY_POINT";

  /**
   * These predefined struct names are all keys of _anyDerivedMap and are all accepted by
   * isPredefinedStructTypeName.
   */
  public static final String ST_I_DI = "ST_I_DI";
  public static final String ST_O_DO = "ST_O_DO";
  public static final String ST_I_AI = "ST_I_AI";
  public static final String ST_O_AO = "ST_O_AO";
  public static final String ST_I_INC = "ST_I_INC";
  public static final String ST_O_INC = "ST_O_INC";
  public static final String ST_O_INC_24V = "ST_O_INC_24V";
  public static final String ST_I_ABS_SSI = "ST_I_ABS_SSI";
  public static final String ST_I_SER = "ST_I_SER";
  public static final String ST_O_SER = "ST_O_SER";
  public static final String ST_I_THERMO = "ST_I_THERMO";

  /**
   * Most FS_ names are also listed by isFailsafeStructTypeName, which makes getDatatypeForString
   * mark them safe and getSafetyType report SAFE. FS_I_INC, FS_O_INC and FS_I_ABS_SSI are not
   * listed there.
   */
  public static final String FS_O_DO = "FS_O_DO";
  public static final String FS_I_DI = "FS_I_DI";
  public static final String FS_I_AI = "FS_I_AI";
  public static final String FS_I_INC = "FS_I_INC";
  public static final String FS_O_INC = "FS_O_INC";
  public static final String FS_I_ABS_SSI = "FS_I_ABS_SSI";
  public static final String FS_I_PVM_MEASUREMENT = "FS_I_PVM_MEASUREMENT";
  public static final String FS_O_PVM = "FS_O_PVM";
  public static final String FS_I_PVM_CURRENT_DATA = "FS_I_PVM_CURRENT_DATA";
  public static final String FS_I_PVM_MEASUREMENT_DATA = "FS_I_PVM_MEASUREMENT_DATA";
  public static final String FS_O_PVM_OUTPUT_DATA = "FS_O_PVM_OUTPUT_DATA";

  public static final String FS_I_FAU_FAST_SHUTDOWN_TRIGGERED = "FS_I_FAU_FAST_SHUTDOWN_TRIGGERED";
  public static final String FS_I_FAU_SIGNALS = "FS_I_FAU_SIGNALS";
  public static final String FS_I_FAU_SENSOR_STATE = "FS_I_FAU_SENSOR_STATE";
  public static final String FS_I_FAU_PROTECTION_FIELD_SIZE = "FS_I_FAU_PROTECTION_FIELD_SIZE";
  public static final String FS_I_FAU_SENSOR_INFO = "FS_I_FAU_SENSOR_INFO";
  public static final String FS_O_FAU = "FS_O_FAU";

  public static final String FS_I_FCU = "FS_I_FCU";
  public static final String FS_O_FCU = "FS_O_FCU";
  
  public static final String FS_I_EI_STATE = "FS_I_EI_STATE";
  public static final String FS_I_EI_SPEED = "FS_I_EI_SPEED";
  public static final String FS_I_EI_PARA = "FS_I_EI_PARA";
  public static final String FS_O_EI_CONTROL = "FS_O_EI_CONTROL";
  public static final String FS_O_EI_REFPOS = "FS_O_EI_REFPOS";
  public static final String FS_O_EI_SSR_PARA = "FS_O_EI_SSR_PARA";
  public static final String FS_I_EI_CV = "FS_I_EI_CV";

  /**
   * SFC_STEP and UDP_DATAGRAM are handled like the I/O struct names: both are derived types and
   * predefined struct names.
   */
  public static final String SFC_STEP = "SFC_STEP";

  public static final String UDP_DATAGRAM = "UDP_DATAGRAM";

  /**
   * Each map below pairs type names with an integer width, and each one also contains its own
   * group name (such as ANY_DATE) as a key. Lookups are exact and case-sensitive, so "int" is
   * found in none of them. Every date entry is 64.
   */
  private static HashMap<String, Integer> _anyDateMap = new HashMap<String, Integer>();
  /**
   * isCompatibleOrNotLossy uses this set to reject links between a signed and an unsigned type.
   */
  private static HashSet<String> _unsignedInts = new HashSet<String>();
  private static HashMap<String, Integer> _anyBitMap = new HashMap<String, Integer>();
  private static HashMap<String, Integer> _anyIntMap = new HashMap<String, Integer>();
  private static HashMap<String, Integer> _anyRealMap = new HashMap<String, Integer>();
  private static HashMap<String, Integer> _anyFixedMap = new HashMap<String, Integer>();
  private static HashMap<String, Integer> _anySafeFixedMap = new HashMap<String, Integer>();
  /**
   * The composite maps below are built by copying the base maps, so a composite contains every key
   * of its parts.
   */
  private static HashMap<String, Integer> _anyNumMap = new HashMap<String, Integer>();
  private static HashMap<String, Integer> _anyPointMap = new HashMap<String, Integer>();
  private static HashMap<String, Integer> _anyMagnitudeMap = new HashMap<String, Integer>();
  private static HashMap<String, Integer> _anyElementaryMap = new HashMap<String, Integer>();
  /**
   * Every derived entry has the value 100. These values are only ever tested for presence, never
   * read as a width.
   */
  private static HashMap<String, Integer> _anyDerivedMap = new HashMap<String, Integer>();
  private static HashMap<String, Integer> _anyMap = new HashMap<String, Integer>();
  /**
   * Maps a generic group name to its safe counterpart. ANY_REAL, ANY_DATE, ANY_MAGNITUDE and
   * ANY_DERIVED have no entry, so getSafeAnyTypeName returns null for them.
   */
  private static HashMap<String, String> _anySafeMap = new HashMap<String, String>();
  /**
   * Holds only LINT, ULINT and LWORD. LREAL and LFIXED are 64-bit in the width maps but are not
   * members here.
   */
  private static HashSet<String> _anyLongSet = new HashSet<String>();

  /**
   * These tokens build and parse array text of the form "ARRAY [1..10] OF INT".
   */
  private static final String ARRAY_END_TOKEN = "]";
  private static final String ARRAY_START_TOKEN = "[";
  private static final String ARRAY_DOTS_TOKEN = "..";
  private static final String ARRAY_OF_TOKEN = " OF ";

  static {
    // The order of filling matters. The composite maps use putAll, which copies the entries
    // present at that moment, so every base map has to be complete before it is copied into a
    // composite.
    _anyDateMap.put("DATE", 64);
    _anyDateMap.put("TIME_OF_DAY", 64);
    _anyDateMap.put("DATE_AND_TIME", 64);
    _anyDateMap.put("ANY_DATE", 64);
    _anyDateMap.put("DT", 64);
    _anyDateMap.put("TOD", 64);

    _anyBitMap.put("BOOL", 1);
    _anyBitMap.put("BYTE", 8);
    _anyBitMap.put("WORD", 16);
    _anyBitMap.put("DWORD", 32);
    _anyBitMap.put("LWORD", 64);
    // The group name is stored with the widest value, 64. In a width comparison, every bit type
    // therefore fits into "ANY_BIT", but "ANY_BIT" fits only into LWORD or into itself.
    _anyBitMap.put("ANY_BIT", 64);

    _anyIntMap.put("SINT", 8);
    _anyIntMap.put("USINT", 8);
    _anyIntMap.put("UINT", 16);
    _anyIntMap.put("INT", 16);
    _anyIntMap.put("DINT", 32);
    _anyIntMap.put("UDINT", 32);
    _anyIntMap.put("LINT", 64);
    _anyIntMap.put("ULINT", 64);
    _anyIntMap.put("ANY_INT", 64);

    _anyRealMap.put("REAL", 32);
    _anyRealMap.put("LREAL", 64);
    _anyRealMap.put("ANY_REAL", 64);

    _anyFixedMap.put("FIXED", 32);
    _anyFixedMap.put("LFIXED", 64);
    _anyFixedMap.put("ANY_FIXEDPOINT", 64);
    
    _anySafeFixedMap.put("SAFEFIXED", 32);
    _anySafeFixedMap.put("SAFELFIXED", 64);
    _anySafeFixedMap.put("ANY_SAFE_FIXEDPOINT", 64);

    // ANY_NUM covers all integer, real and fixed-point names, together with the group names
    // ANY_INT, ANY_REAL and ANY_FIXEDPOINT. Because these are copies, an entry added to _anyIntMap
    // after this point would not appear in _anyNumMap.
    _anyNumMap.putAll(_anyIntMap);
    _anyNumMap.putAll(_anyRealMap);
    _anyNumMap.putAll(_anyFixedMap);
    _anyNumMap.put("ANY_NUM", 64);

    // ANY_POINT covers the reals and fixed-points but no integers. Its own key is not copied into
    // any later map, so _anyMap has no "ANY_POINT" key.
    _anyPointMap.putAll(_anyRealMap);
    _anyPointMap.putAll(_anyFixedMap);
    _anyPointMap.put("ANY_POINT", 64);

    // ANY_MAGNITUDE is ANY_NUM plus TIME. TIME belongs to no other width map except the ones built
    // from this one.
    _anyMagnitudeMap.putAll(_anyNumMap);
    _anyMagnitudeMap.put("TIME", 64);
    _anyMagnitudeMap.put("ANY_MAGNITUDE", 64);

    // ANY_ELEMENTARY is the union of the magnitude, bit and date maps. The SAFEFIXED names of
    // _anySafeFixedMap are not included.
    _anyElementaryMap.putAll(_anyMagnitudeMap);
    _anyElementaryMap.putAll(_anyBitMap);
    _anyElementaryMap.putAll(_anyDateMap);
    _anyElementaryMap.put("ANY_ELEMENTARY", 64);

    _unsignedInts.add("USINT");
    _unsignedInts.add("UINT");
    _unsignedInts.add("UDINT");
    _unsignedInts.add("ULINT");

    // All predefined struct names, followed by ARRAY, UDP_DATAGRAM, SFC_STEP and the group name
    // itself.
    _anyDerivedMap.put("ST_I_DI", 100);
    _anyDerivedMap.put("ST_O_DO", 100);
    _anyDerivedMap.put("ST_I_AI", 100);
    _anyDerivedMap.put("ST_O_AO", 100);
    _anyDerivedMap.put("ST_I_INC", 100);
    _anyDerivedMap.put("ST_O_INC", 100);
    _anyDerivedMap.put("ST_O_INC_24V", 100);
    _anyDerivedMap.put("ST_I_THERMO", 100);
    _anyDerivedMap.put("ST_I_ABS_SSI", 100);
    _anyDerivedMap.put("ST_I_SER", 100);
    _anyDerivedMap.put("ST_O_SER", 100);
    _anyDerivedMap.put("FS_O_DO", 100);
    _anyDerivedMap.put("FS_I_DI", 100);
    _anyDerivedMap.put("FS_I_AI", 100);
    _anyDerivedMap.put("FS_I_INC", 100);
    _anyDerivedMap.put("FS_O_INC", 100);
    _anyDerivedMap.put("FS_I_ABS_SSI", 100);
    _anyDerivedMap.put("FS_I_PVM_MEASUREMENT", 100);
    _anyDerivedMap.put("FS_O_PVM", 100);
    _anyDerivedMap.put("FS_I_PVM_CURRENT_DATA", 100);
    _anyDerivedMap.put("FS_I_PVM_MEASUREMENT_DATA", 100);
    _anyDerivedMap.put("FS_O_PVM_OUTPUT_DATA", 100);
    _anyDerivedMap.put("FS_I_FCU", 100);
    _anyDerivedMap.put("FS_O_FCU", 100);

    _anyDerivedMap.put(FS_I_EI_STATE, 100);
    _anyDerivedMap.put(FS_I_EI_SPEED, 100);
    _anyDerivedMap.put(FS_I_EI_PARA, 100);
    _anyDerivedMap.put(FS_O_EI_CONTROL, 100);
    _anyDerivedMap.put(FS_O_EI_REFPOS, 100);
    _anyDerivedMap.put(FS_O_EI_SSR_PARA, 100);
    _anyDerivedMap.put(FS_I_EI_CV, 100);

    _anyDerivedMap.put(ARRAY_INTERFACE, 100);

    _anyDerivedMap.put(FS_I_FAU_FAST_SHUTDOWN_TRIGGERED, 100);
    _anyDerivedMap.put(FS_I_FAU_PROTECTION_FIELD_SIZE, 100);
    _anyDerivedMap.put(FS_I_FAU_SENSOR_INFO, 100);
    _anyDerivedMap.put(FS_I_FAU_SENSOR_STATE, 100);
    _anyDerivedMap.put(FS_I_FAU_SIGNALS, 100);
    _anyDerivedMap.put(FS_O_FAU, 100);

    _anyDerivedMap.put(UDP_DATAGRAM, 100);

    _anyDerivedMap.put(SFC_STEP, 100);

    _anyDerivedMap.put("ANY_DERIVED", 100);

    // ANY is elementary plus derived plus ANY itself. "ANY_POINT" and the safe fixed-point names
    // are not keys of this map, so the checks against ANY reject them.
    _anyMap.putAll(_anyElementaryMap);
    _anyMap.putAll(_anyDerivedMap);
    _anyMap.put(ANY_INTERFACE, 100);

    // ANY_POINT and ANY_FIXEDPOINT both map to the same safe group name.
    _anySafeMap.put(ANY_INTERFACE, "ANY_SAFE");
    _anySafeMap.put(ANY_BIT_INTERFACE, ANY_SAFE_BIT_INTERFACE);
    _anySafeMap.put(ANY_NUM_INTERFACE, "ANY_SAFENUM");
    _anySafeMap.put(ANY_ELEMENTARY_INTERFACE, "ANY_SAFEELEMENTARY");
    _anySafeMap.put(ANY_INT_INTERFACE, "ANY_SAFEINT");
    _anySafeMap.put(ANY_FIXEDPOINT_INTERFACE, ANY_SAFE_FIXEDPOINT_INTERFACE);
    _anySafeMap.put(ANY_POINT_INTERFACE, ANY_SAFE_FIXEDPOINT_INTERFACE);

    _anyLongSet.add(LINT_INTERFACE);
    _anyLongSet.add(ULINT_INTERFACE);
    _anyLongSet.add(LWORD_INTERFACE);
  }

  /**
   * Removes at most one leading SAFE, then looks the rest up in _anyElementaryMap. For example,
   * "SAFEINT" becomes "INT", which is found, so the result is true. A group name such as "ANY_BIT"
   * is also true. The match is case-sensitive, and a null argument throws NullPointerException.
   */
  public static boolean isElementryType(String pType) {
    String varDatatype = pType;
    if (varDatatype.startsWith("SAFE")) {
      varDatatype = varDatatype.substring("SAFE".length(), varDatatype.length());
    }

    if ((DatatypeUtilities._anyElementaryMap.get(varDatatype) != null)) {
      return true;
    }
    return false;
  }

  /**
   * True for user-defined, ANY_DERIVED and array model objects. A null argument gives false,
   * because instanceof is false for null.
   */
  public static boolean isComplexType(AIfaceDataType datatype) {
    boolean isComplex = false;
    if( datatype instanceof IfaceDataTypeUserDefined ||
        datatype instanceof IfaceDataTypeAnyDerived ||
        datatype instanceof IfaceDataTypeArray) {
      isComplex = true;
    }
    return isComplex;
  }

  /**
   * This check and the is...Type checks that follow it are exact, case-sensitive lookups in which
   * the group name counts as a member. For example, isBinaryType("ANY_BIT") is true and
   * isBinaryType("bool") is false. None of them removes a SAFE prefix.
   */
  public static boolean isBinaryType(String pType) {
    if ((DatatypeUtilities._anyBitMap.get(pType) != null)) {
      return true;
    }
    return false;
  }

  public static boolean isIntType(String pType) {
    if ((DatatypeUtilities._anyIntMap.get(pType) != null)) {
      return true;
    }
    return false;
  }

  public static boolean isRealType(String pType) {
    if ((DatatypeUtilities._anyRealMap.get(pType) != null)) {
      return true;
    }
    return false;
  }

  public static boolean isFixedPointType(String pType) {
    if ((DatatypeUtilities._anyFixedMap.get(pType) != null)) {
      return true;
    }
    return false;
  }

  /**
   * Members are SAFEFIXED (32), SAFELFIXED (64) and ANY_SAFE_FIXEDPOINT (64).
   */
  private static boolean isAnySafeFixedType(String pType) {
    if ((DatatypeUtilities._anySafeFixedMap.get(pType) != null)) {
      return true;
    }
    return false;
  }

  /**
   * Only the exact names LINT, ULINT and LWORD give true.
   */
  public static boolean isLongType(String pType) {
    return DatatypeUtilities._anyLongSet.contains(pType);
  }

  /**
   * Only names that begin with ANY are looked up. "ANY_INT" gives "ANY_SAFEINT", "ANY_POINT" gives
   * "ANY_SAFE_FIXEDPOINT", and both "ANY_REAL" and "INT" give null.
   */
  public static String getSafeAnyTypeName(String type) {
    if (isAnyType(type)) {
      return (String) _anySafeMap.get(type);
    }
    return null;
  }

  public static boolean isNumType(String pType) {
    if ((DatatypeUtilities._anyNumMap.get(pType) != null)) {
      return true;
    }
    return false;
  }

  public static boolean isDateType(String pType) {
    if ((DatatypeUtilities._anyDateMap.get(pType) != null)) {
      return true;
    }
    return false;
  }

  /**
   * A plain, case-sensitive prefix test. Safe group names such as "ANY_SAFEINT" count too, and
   * "any_int" does not.
   */
  public static boolean isAnyType(String dataType) {
    if (dataType.startsWith("ANY")) {
      return true;
    }
    return false;
  }

  /**
   * True for each of the eleven generic model classes listed here. Concrete elementary, array and
   * user-defined models give false.
   */
  public static boolean isAnyType(AIfaceDataType type) {
    boolean result = false;
    if (type instanceof IfaceDataTypeAny ||
      type instanceof IfaceDataTypeAnyDerived ||
      type instanceof IfaceDataTypeAnyMagnitude ||
      type instanceof IfaceDataTypeAnyElementary ||
      type instanceof IfaceDataTypeAnyNum ||
      type instanceof IfaceDataTypeAnyInt ||
      type instanceof IfaceDataTypeAnyReal ||
      type instanceof IfaceDataTypeAnyBit ||
      type instanceof IfaceDataTypeAnyDate ||
      type instanceof IfaceDataTypeAnyPoint ||
      type instanceof IfaceDataTypeAnyFixed) {
      result = true;
    }
    return result;
  }

  /**
   * Decides whether a value of the output type may flow into the input type. The steps run in
   * order and the first decisive one wins: a list of unsigned-to-signed widenings, real and
   * fixed-point widening, rejection of mixed signedness, isCompatible, width comparison within one
   * family, and finally array element types. For example, "INT" to "DINT" passes on widths (16 <=
   * 32), "DINT" to "INT" is false, and "UINT" to "INT" is rejected at the signedness step.
   */
  public static boolean isCompatibleOrNotLossy(String outputEndDataType, String inputEndDataType) {
    // This explicit list lets a type flow into a strictly wider signed integer before the
    // signedness test can reject it. USINT may go to INT, DINT or LINT, UINT to DINT or LINT, and
    // UDINT to LINT, and several types may go to LINT. These comparisons ignore case, unlike the
    // table lookups further down.
    if (((outputEndDataType.equalsIgnoreCase("USINT")) &&
      ((inputEndDataType.equalsIgnoreCase("INT")) ||
      (inputEndDataType.equalsIgnoreCase("DINT")) ||
      (inputEndDataType.equalsIgnoreCase("LINT")))) ||

      ((outputEndDataType.equalsIgnoreCase("UINT")) &&
      ((inputEndDataType.equalsIgnoreCase("DINT")) ||
      (inputEndDataType.equalsIgnoreCase("LINT")))) ||

      ((outputEndDataType.equalsIgnoreCase("UINT") || outputEndDataType.equalsIgnoreCase("UDINT") ||
        outputEndDataType.equalsIgnoreCase("ULINT") || outputEndDataType.equalsIgnoreCase("SINT") ||
        outputEndDataType.equalsIgnoreCase("INT") || outputEndDataType.equalsIgnoreCase("DINT")) &&
      (inputEndDataType.equalsIgnoreCase("LINT"))) ||


      ((outputEndDataType.equalsIgnoreCase("UDINT")) &&
      (inputEndDataType.equalsIgnoreCase("LINT")))) {

      return true;
    }

    // REAL may go to LREAL. LREAL to REAL is not allowed here and falls through to the later
    // checks.
    if (isCompatibleForReals(outputEndDataType, inputEndDataType)) {
      return true;
    }

    if (isCompatibleForFixedPoints(outputEndDataType, inputEndDataType)) {
      return true;
    }

    // Mixing signed and unsigned is refused at this point. Unsigned-to-signed pairs that are not
    // in the list above, such as UINT to INT, therefore end up false.
    if ((_unsignedInts.contains(outputEndDataType)) && (!_unsignedInts.contains(inputEndDataType))) {
      return false;
    }if ((!_unsignedInts.contains(outputEndDataType)) && (_unsignedInts.contains(inputEndDataType))) {
      return false;
    }

    // Catches names that are equal ignoring case, and an elementary or derived name paired with a
    // group name that contains it, in either direction.
    if (isCompatible(outputEndDataType, inputEndDataType)) {
      return true;
    }
    // Within one family, a narrower or equal width is accepted. For example, BYTE (8) may go to
    // WORD (16), but WORD may not go to BYTE.
    if ((isBinaryType(outputEndDataType)) && (isBinaryType(inputEndDataType))) {
      if (((Integer) _anyBitMap.get(outputEndDataType)).intValue() <=
        ((Integer) _anyBitMap.get(inputEndDataType)).intValue()) {
        return true;
      }
    }
    if ((isIntType(outputEndDataType)) && (isIntType(inputEndDataType))) {
      if (((Integer) _anyIntMap.get(outputEndDataType)).intValue() <=
        ((Integer) _anyIntMap.get(inputEndDataType)).intValue()) {
        return true;
      }
    }
    if ((isRealType(outputEndDataType)) && (isRealType(inputEndDataType))) {
      if (((Integer) _anyRealMap.get(outputEndDataType)).intValue() <=
        ((Integer) _anyRealMap.get(inputEndDataType)).intValue()) {
        return true;
      }
    }
    // Every date entry has width 64, so any date or time-of-day name is accepted for any other,
    // such as DATE to TOD. TIME is not in this map.
    if ((isDateType(outputEndDataType)) && (isDateType(inputEndDataType))) {
      if (((Integer) _anyDateMap.get(outputEndDataType)).intValue() <=
        ((Integer) _anyDateMap.get(inputEndDataType)).intValue()) {
        return true;
      }
    }

    // Both strings must contain "[" and "]". The element type is the text after the last space,
    // and it is normalised to its safety class plus the string form of getSSPDataType. For
    // example, "...OF SAFEINT" gives "SAFE" + INT and "...OF INT" gives "STANDARD" + INT, which
    // differ. The array bounds are not compared.
    if( isAFullArrayString(outputEndDataType) && isAFullArrayString(inputEndDataType) ) {
      String outDataType = getDataTypeFromFullArrayString(outputEndDataType);
      String inDataType = getDataTypeFromFullArrayString(inputEndDataType);

      outDataType = getSafetyType(outDataType) + DatatypeUtilities.getSSPDataType(getTypeWithoutSafeWord(outDataType)).toString();
      inDataType = getSafetyType(inDataType) + DatatypeUtilities.getSSPDataType(getTypeWithoutSafeWord(inDataType)).toString();

      if(outDataType.equalsIgnoreCase(inDataType)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns true for a widening within reals, fixed-points or safe fixed-points, and for names
   * that are equal ignoring case. Otherwise it checks whether exactly one side is a group name
   * that contains the other side, and the order of the two arguments does not matter. Two
   * different group names, or two different concrete names, give false.
   */
  public static boolean isCompatible(String output, String input) {
    // Each of the three nested conditions is false only when the pair is a widening within one of
    // those families, and in that case the matching else returns true. For example, ("REAL",
    // "LREAL") fails the outer condition and reaches the final return true.
    if ((!isRealType(output)) && (!isRealType(input)) || (!isCompatibleForReals(output, input))) {
      if ((!isFixedPointType(output)) && (!isFixedPointType(input)) || (!isCompatibleForFixedPoints(output, input))) {
        if( !isAnySafeFixedType(output) && !isAnySafeFixedType(input) || !isCompatibleForAnySFixed(output, input)) {
        if (output.equalsIgnoreCase(input)) {
          return true;
        }
        // The names are already known to differ at this point. Containment between two group names
        // is the job of isFirstAnyContainSecondAny.
        if ((isAnyType(output)) && (isAnyType(input))) {
          return false;
        }
        String anyDataType = null;
        String dataType = null;
        // Works out which argument is the group name. If neither one is, the input ends up as
        // anyDataType, matches no group below, and the method returns false.
        if (isAnyType(output)) {
          anyDataType = output;
          dataType = input;
        }
        else {
          anyDataType = input;
          dataType = output;
        }

        // Each group is checked against its own table, exactly and case-sensitively. For example,
        // ("ANY_NUM", "REAL") is true because "REAL" is a key of _anyNumMap, while ("ANY_REAL",
        // "INT") reaches false.
        if ((anyDataType.equals("ANY")) && (_anyMap.get(dataType) != null)) {
          return true;
        }
        if ((anyDataType.equals("ANY_ELEMENTARY")) && (_anyElementaryMap.get(dataType) != null)) {
          return true;
        }
        if ((anyDataType.equals("ANY_DERIVED")) && (_anyDerivedMap.get(dataType) != null)) {
          return true;
        }
        if ((anyDataType.equals("ANY_DATE")) && (_anyDateMap.get(dataType) != null)) {
          return true;
        }
        if ((anyDataType.equals("ANY_BIT")) && (_anyBitMap.get(dataType) != null)) {
          return true;
        }
        if ((anyDataType.equals("ANY_INT")) && (_anyIntMap.get(dataType) != null)) {
          return true;
        }
        if ((anyDataType.equals("ANY_REAL")) && (_anyRealMap.get(dataType) != null)) {
          return true;
        }
        if ((anyDataType.equals("ANY_NUM")) && (_anyNumMap.get(dataType) != null)) {
          return true;
        }
        if ((anyDataType.equals("ANY_POINT")) && (_anyPointMap.get(dataType) != null)) {
          return true;
        }
        if ((anyDataType.equals("ANY_SAFE_FIXEDPOINT")) && (_anySafeFixedMap.get(dataType) != null)) {
          return true;
        }
        if ((anyDataType.equals("ANY_MAGNITUDE")) && (_anyMagnitudeMap.get(dataType) != null)) {
          return true;
        }
        return false;
        }else {
          return true;
        }
      }
      return true;
    }
    return true;
  }

  /**
   * True only when both names are in the real table and the output width is not larger. REAL (32)
   * to LREAL (64) is true, LREAL to REAL is false, and "ANY_REAL" (64) accepts both.
   */
  public static boolean isCompatibleForReals(String output, String input)
  {
    if (((isRealType(output)) && (isRealType(input))) && (((Integer) _anyRealMap.get(output)).intValue() <= 
      ((Integer) _anyRealMap.get(input)).intValue())) {
      return true;
    }
    return false;
  }

  /**
   * Uses the same width rule as isCompatibleForReals on the fixed-point table: FIXED (32) to
   * LFIXED (64) is true, and the reverse is false.
   */
  private static boolean isCompatibleForFixedPoints(String output, String input)
  {
    if (((isFixedPointType(output)) && (isFixedPointType(input))) && (((Integer) _anyFixedMap.get(output)).intValue() <= 
      ((Integer) _anyFixedMap.get(input)).intValue())) {
      return true;
    }
    return false;
  }

  /**
   * Uses the same width rule on the safe fixed-point table, so SAFEFIXED to SAFELFIXED is true.
   */
  private static boolean isCompatibleForAnySFixed(String output, String input)
  {
    if (((isAnySafeFixedType(output)) && (isAnySafeFixedType(input))) && (((Integer) _anySafeFixedMap.get(output)).intValue() <= 
      ((Integer) _anySafeFixedMap.get(input)).intValue())) {
      return true;
    }
    return false;
  }

  /**
   * Both arguments must begin with ANY. The second group is contained when its name is a key of
   * the first group's table. ("ANY_NUM", "ANY_INT") is true because "ANY_INT" was copied into
   * _anyNumMap, while ("ANY_INT", "ANY_NUM") is false. A group contains itself, and ("ANY",
   * "ANY_POINT") is false.
   */
  public static boolean isFirstAnyContainSecondAny(String firstAnyType, String secondAnyType)
  {
    if ((isAnyType(firstAnyType)) && (isAnyType(secondAnyType)))
    {
      if ((firstAnyType.equals("ANY")) && (_anyMap.get(secondAnyType) != null)) {
        return true;
      }
      if ((firstAnyType.equals("ANY_ELEMENTARY")) && (_anyElementaryMap.get(secondAnyType) != null)) {
        return true;
      }
      if ((firstAnyType.equals("ANY_DERIVED")) && (_anyDerivedMap.get(secondAnyType) != null)) {
        return true;
      }
      if ((firstAnyType.equals("ANY_DATE")) && (_anyDateMap.get(secondAnyType) != null)) {
        return true;
      }
      if ((firstAnyType.equals("ANY_BIT")) && (_anyBitMap.get(secondAnyType) != null)) {
        return true;
      }
      if ((firstAnyType.equals("ANY_INT")) && (_anyIntMap.get(secondAnyType) != null)) {
        return true;
      }
      if ((firstAnyType.equals("ANY_REAL")) && (_anyRealMap.get(secondAnyType) != null)) {
        return true;
      }
      if ((firstAnyType.equals("ANY_NUM")) && (_anyNumMap.get(secondAnyType) != null)) {
        return true;
      }
      if ((firstAnyType.equals("ANY_POINT")) && (_anyPointMap.get(secondAnyType) != null)) {
        return true;
      }
      if ((firstAnyType.equals("ANY_SAFE_FIXEDPOINT")) && (_anySafeFixedMap.get(secondAnyType) != null)) {
        return true;
      }
      if ((firstAnyType.equals("ANY_MAGNITUDE")) && (_anyMagnitudeMap.get(secondAnyType) != null)) {
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * Returns the width from _anyElementaryMap: "BOOL" gives 1, "INT" gives 16 and "ANY_NUM" gives
   * 64. Unknown names give 0, and that includes SAFE spellings such as "SAFEINT", because no
   * prefix is removed here.
   */
  public static int getSizeOfElementryDataType(String pDataType) {
    if (DatatypeUtilities._anyElementaryMap.get(pDataType) == null) {
      return 0;
    }
    return ((Integer) DatatypeUtilities._anyElementaryMap.get(pDataType)).intValue();
  }

  /**
   * True when at least one side is user-defined, ANY_DERIVED or an array, as judged by
   * isComplexType.
   */
  public static boolean isEitherTypeUserDefined( AIfaceDataType pType1, AIfaceDataType pType2 ) {
    if( isComplexType( pType1 ) || isComplexType( pType2 ) ) {
      return true;
    }

    return false;
  }

  /**
   * Builds a new model object for a type name. The name is compared ignoring case, and the
   * branches are tried in order. For a SAFE spelling of an elementary name, the model class is the
   * same as for the plain name, and setSafe is not called. A name that matches nothing becomes a
   * user-defined type that keeps the spelling given.
   */
  public static AIfaceDataType getDatatypeForString(String datatypeStr) {
    AIfaceDataType datatype = null;

    DatatypesFactory factory = DatatypesFactory.eINSTANCE;
    String str = datatypeStr.toUpperCase();
    if (str.equalsIgnoreCase(BOOL_INTERFACE) || (str.equalsIgnoreCase(SAFEBOOL_INTERFACE))) {
      datatype = factory.createIfaceDataTypeBool();
    }
    else if (str.equalsIgnoreCase(INT_INTERFACE) || (str.equalsIgnoreCase(SAFEINT_INTERFACE))) {
      datatype = factory.createIfaceDataTypeInt();
    }
    else if (str.equalsIgnoreCase(SINT_INTERFACE) || (str.equalsIgnoreCase(SAFESINT_INTERFACE))) {
      datatype = factory.createIfaceDataTypeSInt();
    }
    else if (str.equalsIgnoreCase(DINT_INTERFACE) || (str.equalsIgnoreCase(SAFEDINT_INTERFACE))) {
      datatype = factory.createIfaceDataTypeDInt();
    }
    else if (str.equalsIgnoreCase(USINT_INTERFACE) || (str.equalsIgnoreCase(SAFEUSINT_INTERFACE))) {
      datatype = factory.createIfaceDataTypeUSInt();
    }
    else if (str.equalsIgnoreCase(UINT_INTERFACE) || (str.equalsIgnoreCase(SAFEUINT_INTERFACE))) {
      datatype = factory.createIfaceDataTypeUInt();
    }
    else if (str.equalsIgnoreCase(UDINT_INTERFACE) || (str.equalsIgnoreCase(SAFEUDINT_INTERFACE))) {
      datatype = factory.createIfaceDataTypeUDInt();
    }
    else if (str.equalsIgnoreCase(WORD_INTERFACE) || (str.equalsIgnoreCase(SAFEWORD_INTERFACE))) {
      datatype = factory.createIfaceDataTypeWord();
    }
    else if (str.equalsIgnoreCase(BYTE_INTERFACE) || (str.equalsIgnoreCase(SAFEBYTE_INTERFACE))) {
      datatype = factory.createIfaceDataTypeByte();
    }
    else if (str.equalsIgnoreCase(DWORD_INTERFACE) || (str.equalsIgnoreCase(SAFEDWORD_INTERFACE))) {
      datatype = factory.createIfaceDataTypeDWord();
    }
    else if (str.equalsIgnoreCase(REAL_INTERFACE)) {
      datatype = factory.createIfaceDataTypeReal();
    }
    else if (str.equalsIgnoreCase(TIME_INTERFACE) || (str.equalsIgnoreCase(SAFETIME_INTERFACE))) {
      datatype = factory.createIfaceDataTypeTime();
    }
    else if (str.equalsIgnoreCase(DATE_INTERFACE) || (str.equalsIgnoreCase(SAFEDATE_INTERFACE))) {
      datatype = factory.createIfaceDataTypeDate();
    }
    else if (str.equalsIgnoreCase(D_T_INTERFACE) || (str.equalsIgnoreCase(SAFEDT_INTERFACE)) ||
      (str.equalsIgnoreCase(DATE_AND_TIME_INTERFACE))) {
      datatype = factory.createIfaceDataTypeDateAndTime();
    }
    else if (str.equalsIgnoreCase(T_O_D_INTERFACE) || (str.equalsIgnoreCase(SAFETOD_INTERFACE)) ||
      (str.equalsIgnoreCase(TIME_OF_DAY_INTERFACE))) {
      datatype = factory.createIfaceDataTypeTimeOfDay();
    }else if (str.equalsIgnoreCase(LWORD_INTERFACE) || (str.equalsIgnoreCase(SAFELWORD_INTERFACE))) {
      datatype = factory.createIfaceDataTypeLWord();
    }else if (str.equalsIgnoreCase(LINT_INTERFACE) || (str.equalsIgnoreCase(SAFELINT_INTERFACE))) {
      datatype = factory.createIfaceDataTypeLInt();
    } else if (str.equalsIgnoreCase(ULINT_INTERFACE) || (str.equalsIgnoreCase(SAFEULINT_INTERFACE))) {
      datatype = factory.createIfaceDataTypeULInt();
    }else if (str.equalsIgnoreCase(FIXED_INTERFACE) || (str.equalsIgnoreCase(SAFEFIXED_INTERFACE))) {
      datatype = factory.createIfaceDataTypeFixed();
    }else if (str.equalsIgnoreCase(LFIXED_INTERFACE) || (str.equalsIgnoreCase(SAFELFIXED_INTERFACE))) {
      datatype = factory.createIfaceDataTypeLFixed();
    }else if (str.equalsIgnoreCase(LREAL_INTERFACE)) {
      datatype = factory.createIfaceDataTypeLReal();
    }else if (str.equalsIgnoreCase(ARRAY_INTERFACE)) {
      datatype = factory.createIfaceDataTypeArray();
    }
    else if (str.equalsIgnoreCase(ANY_INTERFACE)) {
      datatype = factory.createIfaceDataTypeAny();
    }
    else if (str.equalsIgnoreCase(ANY_INT_INTERFACE)) {
      datatype = factory.createIfaceDataTypeAnyInt();
    }
    else if (str.equalsIgnoreCase(ANY_ELEMENTARY_INTERFACE)) {
      datatype = factory.createIfaceDataTypeAnyElementary();
    }
    else if (str.equalsIgnoreCase(ANY_BIT_INTERFACE)) {
      datatype = factory.createIfaceDataTypeAnyBit();
    }
    else if (str.equalsIgnoreCase(ANY_REAL_INTERFACE)) {
      datatype = factory.createIfaceDataTypeAnyReal();
    }
    else if (str.equalsIgnoreCase(ANY_NUM_INTERFACE)) {
      datatype = factory.createIfaceDataTypeAnyNum();
    }
    else if (str.equalsIgnoreCase(ANY_MAGNITUDE_INTERFACE)) {
      datatype = factory.createIfaceDataTypeAnyMagnitude();
    }
    else if (str.equalsIgnoreCase(ANY_DATE_INTERFACE)) {
      datatype = factory.createIfaceDataTypeAnyDate();
    }
    else if (str.equalsIgnoreCase(ANY_DERIVED_INTERFACE)) {
      datatype = factory.createIfaceDataTypeAnyDerived();
    }
    else if (str.equalsIgnoreCase(ANY_POINT_INTERFACE)) {
        datatype = factory.createIfaceDataTypeAnyPoint();
      }
    else if (str.equalsIgnoreCase(ANY_SAFE_FIXEDPOINT_INTERFACE)) {
    	datatype = factory.createIfaceDataTypeAnyFixed();
    }
    else if (DatatypeUtilities.isPredefinedStructTypeName(str)) {
      datatype = factory.createIfaceDataTypeUserDefined();
      ((IfaceDataTypeUserDefined)datatype).setName(datatypeStr);

      if(isFailsafeStructTypeName(str)) {
        datatype.setSafe(true);
      }
    }
    else {
      datatype = factory.createIfaceDataTypeUserDefined();
      ((IfaceDataTypeUserDefined)datatype).setName(datatypeStr);
    }

    return datatype;
  }

  /**
   * Text for a model in which forceSafe overrides the model's own safe flag for non-complex types.
   * For example, an Int model with forceSafe true gives "SAFEINT" whatever isSafe returns, and
   * with forceSafe false it gives "INT". Text that already contains SAFE anywhere, such as
   * "ANY_SAFE_FIXEDPOINT", gets no second prefix.
   */
  public static String getStringForDatatype( boolean forceSafe, AIfaceDataType datatype) {
    String result = "";

    String type = getFullStringForDataType(datatype, forceSafe);
    // Arrays and user-defined types take no prefix here. For arrays, forceSafe only decides
    // whether a safe element keeps its SAFE in getDetailedArrayTypeString.
    if(!isComplexType(datatype)) {
      if(type.indexOf( "SAFE" ) == -1) {
        result = forceSafe?SAFE_INTERFACE:"";
      }
    }
    
    result += type;

    return result;
  }

  /**
   * Gives the plain name for the model's class, never with SAFE. A user-defined model gives its
   * own name, and an unknown class or null gives an empty string. The first matching branch wins,
   * and time-of-day and date-and-time are written in their long forms.
   */
  public static String getStringForDatatype(AIfaceDataType datatype) {
    String str = "";
    
    if( datatype instanceof IfaceDataTypeInt ) {
      str = INT_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeSInt ) {
      str = SINT_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeUInt ) {
      str = UINT_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeDInt ) {
      str = DINT_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeUSInt ) {
      str = USINT_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeDInt ) {
      str = DINT_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeUDInt ) {
      str = UDINT_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeBool ) {
      str = BOOL_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeByte ) {
      str = BYTE_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeWord ) {
      str = WORD_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeFixed ) {
      str = FIXED_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeLFixed ) {
      str = LFIXED_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeReal ) {
      str = REAL_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeDate ) {
      str = DATE_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeTime ) {
      str = TIME_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeTimeOfDay ) {
      str = TIME_OF_DAY_INTERFACE; 
    }
    else if( datatype instanceof IfaceDataTypeDateAndTime ) {
      str = DATE_AND_TIME_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeDWord ) {
      str = DWORD_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeLWord ) {
      str = LWORD_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeLInt ) {
      str = LINT_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeULInt ) {
      str = ULINT_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeLReal ) {
      str = LREAL_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeArray ) {
      str = ARRAY_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeAny ) {
      str = ANY_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeAnyInt ) {
      str = ANY_INT_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeAnyElementary ) {
      str = ANY_ELEMENTARY_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeAnyBit ) {
      str = ANY_BIT_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeAnyReal ) {
      str = ANY_REAL_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeAnyNum ) {
      str = ANY_NUM_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeAnyMagnitude ) {
      str = ANY_MAGNITUDE_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeAnyDate ) {
      str = ANY_DATE_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeAnyDerived ) {
      str = ANY_DERIVED_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeUserDefined ) {
      str = ((IfaceDataTypeUserDefined)datatype).getName();
    }
    else if( datatype instanceof IfaceDataTypeAnyPoint ) {
      str = ANY_POINT_INTERFACE;
    }
    else if( datatype instanceof IfaceDataTypeAnyFixed ) {
      str = ANY_SAFE_FIXEDPOINT_INTERFACE;
    }
    
    return str;
  }

  /**
   * Keeps the SAFE prefix wherever the model is flagged safe.
   */
  public static String getFullStringForDataType(AIfaceDataType dataType) {
    return getFullStringForDataType( dataType, true );
  }
  
  /**
   * Arrays are rendered with their bounds and element type. A user-defined model gives its bare
   * name, with no prefix even when it is flagged safe. Any other model gives its plain name, with
   * SAFE in front when it is flagged safe and includeSafe is true.
   */
  public static String getFullStringForDataType(AIfaceDataType dataType, boolean includeSafe) {
    String fullString = EMPTY_STRING;
    if(dataType instanceof IfaceDataTypeArray) {
      IfaceDataTypeArray array = (IfaceDataTypeArray) dataType;
      fullString = getDetailedArrayTypeString( array, includeSafe );
    }
    else if(dataType instanceof IfaceDataTypeUserDefined) {
      fullString = ((IfaceDataTypeUserDefined)dataType).getName();
    }
    else {
      fullString = getStringForDatatype(dataType);
      if( dataType.isSafe() && includeSafe) {
        fullString = SAFE_INTERFACE + fullString;
      }
    }
    
    return fullString;
  }

  /**
   * Matches the upper-cased name exactly and accepts the aliases DT and TOD. SAFE spellings and
   * group names give null, so a caller removes the prefix first, as isCompatibleOrNotLossy does
   * with getTypeWithoutSafeWord.
   */
  public static TYPESIEC61131 getSSPDataType(String datatype)
  {
    datatype = datatype.toUpperCase();

    if (datatype.equals(WORD_INTERFACE)) {
      return TYPESIEC61131.WORD;
    }
    if (datatype.equals(BYTE_INTERFACE)) {
      return TYPESIEC61131.BYTE;
    }
    if (datatype.equals(INT_INTERFACE)) {
      return TYPESIEC61131.INT;
    }
    if (datatype.equals(SINT_INTERFACE)) {
      return TYPESIEC61131.SINT;
    }
    if (datatype.equals(DINT_INTERFACE)) {
      return TYPESIEC61131.DINT;
    }
    if (datatype.equals(USINT_INTERFACE)) {
      return TYPESIEC61131.USINT;
    }
    if (datatype.equals(UINT_INTERFACE)) {
      return TYPESIEC61131.UINT;
    }
    if (datatype.equals(UDINT_INTERFACE)) {
      return TYPESIEC61131.UDINT;
    }
    if (datatype.equals(BOOL_INTERFACE)) {
      return TYPESIEC61131.BOOL;
    }
    if (datatype.equals(REAL_INTERFACE)) {
      return TYPESIEC61131.REAL;
    }
    if (datatype.equals(TIME_INTERFACE)) {
      return TYPESIEC61131.TIME;
    }
    if (datatype.equals(DATE_INTERFACE)) {
      return TYPESIEC61131.DATE;
    }
    if (datatype.equals(D_T_INTERFACE)) {
      return TYPESIEC61131.DATE_AND_TIME;
    }
    if (datatype.equals(T_O_D_INTERFACE)) {
      return TYPESIEC61131.TIME_OF_DAY;
    }
    if (datatype.equals(TIME_OF_DAY_INTERFACE)) {
      return TYPESIEC61131.TIME_OF_DAY;
    }
    if (datatype.equals(DATE_AND_TIME_INTERFACE)) {
      return TYPESIEC61131.DATE_AND_TIME;
    }if (datatype.equals(DWORD_INTERFACE)) {
      return TYPESIEC61131.DWORD;
    }if (datatype.equals(LWORD_INTERFACE)) {
      return TYPESIEC61131.LWORD;
    }if (datatype.equals(LINT_INTERFACE)) {
      return TYPESIEC61131.LINT;
    }if (datatype.equals(ULINT_INTERFACE)) {
      return TYPESIEC61131.ULINT;
    }if (datatype.equals(LREAL_INTERFACE)) {
      return TYPESIEC61131.LREAL;
    }if (datatype.equals(FIXED_INTERFACE)) {
      return TYPESIEC61131.FIXED;
    }if (datatype.equals(LFIXED_INTERFACE)) {
      return TYPESIEC61131.LFIXED;
    }
    return null;
  }

  /**
   * Maps a concrete elementary model to its constant and ignores isSafe. Arrays, user-defined
   * types and generic models give null.
   */
  public static TYPESIEC61131 getSSPDataType( AIfaceDataType datatype ) {
    if( datatype instanceof IfaceDataTypeWord ) {
      return TYPESIEC61131.WORD;
    }
    if( datatype instanceof IfaceDataTypeByte ) {
      return TYPESIEC61131.BYTE;
    }
    if( datatype instanceof IfaceDataTypeInt ) {
      return TYPESIEC61131.INT;
    }
    if( datatype instanceof IfaceDataTypeSInt ) {
      return TYPESIEC61131.SINT;
    }
    if( datatype instanceof IfaceDataTypeDInt ) {
      return TYPESIEC61131.DINT;
    }
    if( datatype instanceof IfaceDataTypeUSInt ) {
      return TYPESIEC61131.USINT;
    }
    if( datatype instanceof IfaceDataTypeUInt ) {
      return TYPESIEC61131.UINT;
    }
    if( datatype instanceof IfaceDataTypeUDInt ) {
      return TYPESIEC61131.UDINT;
    }
    if( datatype instanceof IfaceDataTypeBool ) {
      return TYPESIEC61131.BOOL;
    }
    if( datatype instanceof IfaceDataTypeReal ) {
      return TYPESIEC61131.REAL;
    }
    if( datatype instanceof IfaceDataTypeTime ) {
      return TYPESIEC61131.TIME;
    }
    if( datatype instanceof IfaceDataTypeDate ) {
      return TYPESIEC61131.DATE;
    }
    if( datatype instanceof IfaceDataTypeTimeOfDay ) {
      return TYPESIEC61131.TIME_OF_DAY;
    }
    if( datatype instanceof IfaceDataTypeDateAndTime ) {
      return TYPESIEC61131.DATE_AND_TIME;
    }
    if( datatype instanceof IfaceDataTypeDWord ) {
      return TYPESIEC61131.DWORD;
    }
    if( datatype instanceof IfaceDataTypeLWord ) {
      return TYPESIEC61131.LWORD;
    }
    if( datatype instanceof IfaceDataTypeLInt ) {
      return TYPESIEC61131.LINT;
    }
    if( datatype instanceof IfaceDataTypeULInt ) {
      return TYPESIEC61131.ULINT;
    }
    if( datatype instanceof IfaceDataTypeLReal ) {
      return TYPESIEC61131.LREAL;
    }
    if( datatype instanceof IfaceDataTypeFixed ) {
      return TYPESIEC61131.FIXED;
    }
    if( datatype instanceof IfaceDataTypeLFixed ) {
      return TYPESIEC61131.LFIXED;
    }
    return null;
  }

  /**
   * A case-insensitive check against a fixed list of names. Each name in it is also accepted by
   * isPredefinedStructTypeName.
   */
  public static boolean isPredefinedStructTypeNameWithSingleElement( String typeName ) {
    if( typeName.equalsIgnoreCase( FS_I_AI ) || 
        typeName.equalsIgnoreCase( ST_I_DI ) ||
        typeName.equalsIgnoreCase( ST_O_DO ) ||
        typeName.equalsIgnoreCase( ST_O_AO ) ||
        typeName.equalsIgnoreCase( FS_I_DI ) ||
        typeName.equalsIgnoreCase( FS_I_PVM_CURRENT_DATA ) ||
        typeName.equalsIgnoreCase( FS_O_DO ) ||
        typeName.equalsIgnoreCase( FS_I_FAU_PROTECTION_FIELD_SIZE ) ||
        typeName.equalsIgnoreCase( FS_I_FAU_SENSOR_INFO ) ||
        typeName.equalsIgnoreCase( FS_I_FAU_SENSOR_STATE ) || 
        typeName.equalsIgnoreCase( FS_I_EI_SPEED ) || 
        typeName.equalsIgnoreCase( FS_I_EI_CV )) {
      return true;
    }
    
    return false;
  }
  
  /**
   * A case-insensitive check that accepts the same struct names that _anyDerivedMap holds, apart
   * from ARRAY and ANY_DERIVED. The map lookups, by contrast, are case-sensitive.
   */
  public static boolean isPredefinedStructTypeName( String typeName ) {
    if( typeName.equalsIgnoreCase( ST_I_DI ) ||
        typeName.equalsIgnoreCase( ST_O_DO ) ||
        typeName.equalsIgnoreCase( ST_I_AI ) ||
        typeName.equalsIgnoreCase( ST_O_AO ) ||
        typeName.equalsIgnoreCase( ST_I_INC ) ||
        typeName.equalsIgnoreCase( ST_O_INC ) ||
        typeName.equalsIgnoreCase( ST_I_ABS_SSI ) ||
        typeName.equalsIgnoreCase( ST_I_SER ) ||
        typeName.equalsIgnoreCase( ST_O_SER ) ||
        typeName.equalsIgnoreCase( FS_O_DO ) ||
        typeName.equalsIgnoreCase( ST_I_THERMO ) ||
        typeName.equalsIgnoreCase( FS_I_DI ) ||
        typeName.equalsIgnoreCase( FS_I_AI ) ||
        typeName.equalsIgnoreCase( FS_I_INC ) ||
        typeName.equalsIgnoreCase( FS_O_INC ) ||
        typeName.equalsIgnoreCase( FS_I_ABS_SSI ) ||
        typeName.equalsIgnoreCase( FS_I_PVM_MEASUREMENT ) ||
        typeName.equalsIgnoreCase( FS_O_PVM ) ||
        typeName.equalsIgnoreCase( FS_I_PVM_MEASUREMENT_DATA ) ||
        typeName.equalsIgnoreCase( FS_O_PVM_OUTPUT_DATA ) ||
        typeName.equalsIgnoreCase( FS_I_PVM_CURRENT_DATA ) ||
        typeName.equalsIgnoreCase( ST_O_INC_24V ) ||
        typeName.equalsIgnoreCase( FS_I_FCU ) ||
        typeName.equalsIgnoreCase( FS_O_FCU ) ) {
      return true;
    }
    
    if( typeName.equalsIgnoreCase( FS_I_FAU_FAST_SHUTDOWN_TRIGGERED ) ||
        typeName.equalsIgnoreCase( FS_I_FAU_SENSOR_INFO ) ||
        typeName.equalsIgnoreCase( FS_I_FAU_SENSOR_STATE ) ||
        typeName.equalsIgnoreCase( FS_I_FAU_SIGNALS ) || 
        typeName.equalsIgnoreCase( FS_I_FAU_PROTECTION_FIELD_SIZE ) ||
        typeName.equalsIgnoreCase( FS_O_FAU ) ) {
      return true; 
    }
    
    if( typeName.equalsIgnoreCase( FS_I_EI_STATE ) ||
        typeName.equalsIgnoreCase( FS_I_EI_SPEED ) ||
        typeName.equalsIgnoreCase( FS_I_EI_PARA ) ||
        typeName.equalsIgnoreCase( FS_O_EI_CONTROL ) ||
        typeName.equalsIgnoreCase( FS_O_EI_REFPOS ) ||
        typeName.equalsIgnoreCase( FS_O_EI_SSR_PARA ) || 
        typeName.equalsIgnoreCase( FS_I_EI_CV )) {
      return true;
    }
    
    if(typeName.equalsIgnoreCase( UDP_DATAGRAM )) {
      return true;
    }
    
    if( typeName.equalsIgnoreCase( SFC_STEP ) ) {
      return true;
    }
    
    return false;
  }
  
  /**
   * True only for an IfaceDataTypeUserDefinedImpl instance whose contained-type list is non-null
   * and non-empty. Any other class, including other implementations of IfaceDataTypeUserDefined,
   * gives false.
   */
  public static boolean isDDTOfTypeArray( AIfaceDataType dataType ) {
    if( dataType instanceof IfaceDataTypeUserDefinedImpl ) {
      IfaceDataTypeUserDefinedImpl userDefn = (IfaceDataTypeUserDefinedImpl)dataType;
      if( userDefn.getContainedTypes() != null && !userDefn.getContainedTypes().isEmpty()) {
        return true;
      }
    }
    
    return false;
  }

  /**
   * A case-insensitive check against the struct names treated as safe. getDatatypeForString uses
   * it to call setSafe(true), and getSafetyType uses it to return SAFE for names that do not begin
   * with SAFE.
   */
  public static boolean isFailsafeStructTypeName( String typeName ) {
    if( typeName.equalsIgnoreCase( FS_I_AI ) ||
        typeName.equalsIgnoreCase( FS_I_PVM_CURRENT_DATA ) ||
        typeName.equalsIgnoreCase( FS_I_PVM_MEASUREMENT ) ||
        typeName.equalsIgnoreCase( FS_O_PVM ) ||
        typeName.equalsIgnoreCase( FS_I_PVM_MEASUREMENT_DATA ) ||
        typeName.equalsIgnoreCase( FS_O_PVM_OUTPUT_DATA ) ||
        typeName.equalsIgnoreCase( FS_I_DI ) ||
        typeName.equalsIgnoreCase( FS_O_DO ) ||
        typeName.equalsIgnoreCase( FS_I_FAU_SIGNALS ) ||
        typeName.equalsIgnoreCase( FS_I_FAU_FAST_SHUTDOWN_TRIGGERED ) ||
        typeName.equalsIgnoreCase( FS_I_FAU_SENSOR_STATE ) ||
        typeName.equalsIgnoreCase( FS_I_FAU_PROTECTION_FIELD_SIZE ) ||
        typeName.equalsIgnoreCase( FS_I_FAU_SENSOR_INFO ) ||
        typeName.equalsIgnoreCase( FS_O_FAU ) || 
        typeName.equalsIgnoreCase( FS_I_FCU ) ||
        typeName.equalsIgnoreCase( FS_O_FCU ) || 
        typeName.equalsIgnoreCase( FS_I_EI_STATE ) ||
        typeName.equalsIgnoreCase( FS_I_EI_SPEED ) ||
        typeName.equalsIgnoreCase( FS_I_EI_PARA ) || 
        typeName.equalsIgnoreCase( FS_O_EI_CONTROL ) || 
        typeName.equalsIgnoreCase( FS_O_EI_REFPOS ) ||
        typeName.equalsIgnoreCase( FS_I_EI_CV ) || 
        typeName.equalsIgnoreCase( FS_O_EI_SSR_PARA ) || 
        typeName.equalsIgnoreCase( FS_I_FCU ) ||
        typeName.equalsIgnoreCase( FS_O_FCU )) {
      return true;
    }
    return false;
  }

  /**
   * Keeps SAFE in front of a safe element type.
   */
  public static String getDetailedArrayTypeString(IfaceDataTypeArray datatype) {
    return getDetailedArrayTypeString( datatype, true );
  }
  
  /**
   * Produces text such as "ARRAY [0..3,0..7] OF SAFEINT". Without bounds, only "ARRAY" and the OF
   * part are written, and without an element type, no OF part is written. The element name comes
   * from the single-argument getStringForDatatype, so an array element shows only "ARRAY", without
   * its bounds.
   */
  public static String getDetailedArrayTypeString(IfaceDataTypeArray datatype, boolean includeSafe ) {
    StringBuilder builder = new StringBuilder();

    builder.append( ARRAY_INTERFACE);

    if (datatype.getArraySize() != null) {
      builder.append(' ');
      builder.append(ARRAY_START_TOKEN);
      int[] sizes = parseArraySize(datatype);
      // Bounds come in lower/upper pairs. dots is true after a lower bound, so the next value gets
      // "..". coma becomes true after the first value, so each later lower bound gets ",".
      boolean dots = false;
      boolean coma = false;
      // For the sizes {0,3,0,7}: 0 is written with no separator, then "..3", then ",0", then
      // "..7", giving "[0..3,0..7]". A parse failure gives zeros, such as "[0..0]".
      for (int size : sizes) {
        if(dots) {
          builder.append(ARRAY_DOTS_TOKEN);
        }else if(coma) {
          builder.append(',');
        }else {
          coma = true;
        }
        builder.append(size);
        dots = !dots;
      }
      builder.append(ARRAY_END_TOKEN);
    }

    if (datatype.getArrayType() != null) {
      builder.append(ARRAY_OF_TOKEN);
      String arrayElementType = getStringForDatatype(datatype.getArrayType());
      // The element's SAFE is written only when the element is flagged safe and includeSafe is
      // true. The array model's own safe flag is not consulted.
      if(datatype.getArrayType().isSafe() && includeSafe) {
        builder.append(SAFE_INTERFACE);
      }
      builder.append(arrayElementType);
    }
    return builder.toString();
  }

  /**
   * The link form with no bounds, such as "ARRAY OF SAFEINT". Unlike the detailed form, it adds
   * SAFE whenever the element is flagged safe. An array with no element type gives an empty
   * string, without even "ARRAY".
   */
  public static String getArrayTypeStringForLink(IfaceDataTypeArray datatype) {
    StringBuilder builder = new StringBuilder();

    if (datatype.getArrayType() != null) {
      builder.append( ARRAY_INTERFACE );
      
      builder.append(ARRAY_OF_TOKEN);
      String arrayElementType = getStringForDatatype(datatype.getArrayType());
      if(datatype.getArrayType().isSafe()) {
        builder.append(SAFE_INTERFACE);
      }
      builder.append(arrayElementType);
    }
    return builder.toString();
  }
  
  /**
   * The link form of an array type given as text ("ARRAY[1..10] OF SAFEBOOL" gives
   * "ARRAY OF SAFEBOOL"): the bounds are left out. Text that names no array element type gives an
   * empty string.
   */
  public static String getArrayTypeStringForLink(String arrayTypeString) {
    // The search needs " OF " with a space on each side, so "ARRAY[1..2]OF INT" gives an empty
    // string. lastIndexOf picks the last OF, so a nested "ARRAY[1..2] OF ARRAY[1..3] OF INT" gives
    // "ARRAY OF INT".
    int of = arrayTypeString.toUpperCase().lastIndexOf(ARRAY_OF_TOKEN);
    if (of < 0) {
      return "";
    }
    String arrayElementType = arrayTypeString.substring(of + ARRAY_OF_TOKEN.length()).trim();
    return arrayElementType.isEmpty() ? "" : ARRAY_INTERFACE + ARRAY_OF_TOKEN + arrayElementType;
  }

  /**
   * Two arrays match when both implementation classes, both element-type classes, the number of
   * bounds and each bound string (ignoring case) are equal. Element types are compared only by
   * class, so their names and safe flags play no part.
   */
  public static boolean compareTwoArrayDataTypes( IfaceDataTypeArray array1, IfaceDataTypeArray array2 ) {
    // A null array, element type or bound list on either side counts as a match.
    if(checkForNulls(array1, array2)) { return true; }
    if(!array1.getClass().getName().equalsIgnoreCase( array2.getClass().getName() )) { return false; }
    if(!array1.getArrayType().getClass().getName().equalsIgnoreCase( array2.getArrayType().getClass().getName() )) { return false; }
    if(array1.getArraySize().size() !=  array2.getArraySize().size()) { return false; }
    for( int i = 0; i < array1.getArraySize().size(); i++ ) {
      if(!array1.getArraySize().get( i ).equalsIgnoreCase( array2.getArraySize().get(i) )) { return false; }
    }
    
    return true;
  }

  private static boolean checkForNulls(IfaceDataTypeArray array1, IfaceDataTypeArray array2) {
    if(array1 == null || 
        array2 == null || 
        array1.getArrayType() == null || 
        array2.getArrayType() == null ||
        array1.getArraySize() == null ||
        array2.getArraySize() == null ) {
      return true;
    }
    
    return false;
  }
  
  /**
   * Turns each bound string into two ints. "[1..10]" gives 1 and 10. A string without "[" is split
   * at its first space and loses its last character, so "0 7]" gives 0 and 7. If a number does not
   * parse, including one with extra spaces such as "[1 .. 10]", the parsing is logged and a new
   * all-zero array of the same length is returned.
   */
  public static int[] parseArraySize(IfaceDataTypeArray array) {
    // Holds two slots for each bound: a lower value followed by an upper value.
    int[] sizes = new int[array.getArraySize().size()*2]; //pairs of values
    int i = 0;
    for(String size : array.getArraySize()) {
      try {
        if(size.contains("[")) { //$NON-NLS-1$
          sizes[i++] = Integer.parseInt(size.substring(size.indexOf("[")+1, size.indexOf(ARRAY_DOTS_TOKEN))); //$NON-NLS-1$
          sizes[i++] = Integer.parseInt(size.substring(size.indexOf(ARRAY_DOTS_TOKEN)+ARRAY_DOTS_TOKEN.length(), size.indexOf(ARRAY_END_TOKEN)));
        } else {
          sizes[i++] = Integer.parseInt(size.substring(0, size.indexOf(" "))); //$NON-NLS-1$
          sizes[i++] = Integer.parseInt(size.substring(size.indexOf(" ")+1, size.length()-1)); //$NON-NLS-1$
        }
      }catch(NumberFormatException e) {
        ExceptionLogger.handledException( "NumberFormatException: Using default", e ); //$NON-NLS-1$
        return new int[array.getArraySize().size()*2];
      }
    }
    
    return sizes;
  }

  /**
   * True for text ending in "]", such as the element access "a[3]". Null gives false.
   */
  public static boolean isAnArrayString( String check ) {
    if(check != null && check.endsWith("]") ) { //$NON-NLS-1$ 
      return true;
    }
    
    return false;
  }

  /**
   * True when "[" and "]" both appear anywhere in the text, in any order.
   */
  public static boolean isAFullArrayString( String check ) {
    if(check != null && check.contains("[") && check.contains("]") )  { //$NON-NLS-1$ //$NON-NLS-2$ 
      return true;
    }
    
    return false;
  }
  
  /**
   * Parses the text between the last "[" and the last "]": "a[1][5]" gives 5, and text not ending
   * in "]" gives -1. Non-numeric text such as "[1..10]" throws NumberFormatException, which this
   * method does not catch.
   */
  public static int getIndexFromArrayString( String arrayString ) {
    int index = -1;
    if( arrayString != null && isAnArrayString(arrayString)) {
      String indexString = arrayString.substring( arrayString.lastIndexOf("[") + 1, arrayString.lastIndexOf("]") ); //$NON-NLS-1$ //$NON-NLS-2$
      index = new Integer( indexString );
    }
    
    return index;
  }

  /**
   * Parses the text between the last ".." and the last "]", which is the upper bound of the last
   * dimension, so "ARRAY [1..10] OF INT" gives 10. Without brackets, the result is -1.
   */
  public static int getIndexFromFullArrayString( String arrayString ) {
    int index = -1;
    if( arrayString != null && isAFullArrayString(arrayString)) {
      String indexString = arrayString.substring( arrayString.lastIndexOf(ARRAY_DOTS_TOKEN) + ARRAY_DOTS_TOKEN.length(), arrayString.lastIndexOf("]") ); //$NON-NLS-1$
      index = new Integer( indexString );
    }
    
    return index;
  }
  
  /**
   * Returns the bracket part, both brackets included: "ARRAY [0..3] OF INT" gives "[0..3]".
   * Without brackets, the result is an empty string.
   */
  public static String getSizeStrFromFullArrayString( String arrayString ) {
    String sizeStr = EMPTY_STRING;
    if( arrayString != null && isAFullArrayString(arrayString)) {
      sizeStr = arrayString.substring( arrayString.lastIndexOf("["), arrayString.lastIndexOf("]") + 1 ); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    return sizeStr;
  }
  
  /**
   * Returns the text after the last space: "ARRAY [0..3] OF SAFEINT" gives "SAFEINT". When there
   * is no space, lastIndexOf returns -1 and the whole string comes back, so "x[2]" gives "x[2]".
   */
  public static String getDataTypeFromFullArrayString( String arrayString ) {
    String dataType = EMPTY_STRING;
    if( arrayString != null && isAFullArrayString(arrayString)) {
      dataType = arrayString.substring( arrayString.lastIndexOf(' ') + 1, arrayString.length() );
    }
    
    return dataType;
  }
  
  /**
   * Gives the lower bound of the first dimension. It is 0 when the array has no bounds or when
   * parsing fell back to zeros.
   */
  public static int getStartIndexFromArrayString( IfaceDataTypeArray arrayType ) {
    int[] sizes = parseArraySize( arrayType );
    if( sizes.length != 0 ) {
      int lower = sizes[0];
      return lower;
    }
    
    return 0;
  }
  
  /**
   * Removes one leading SAFE, case-sensitively: "SAFEINT" gives "INT", while "safeint" and
   * "SAFESAFEINT" lose nothing and one SAFE respectively.
   */
  public static String getTypeWithoutSafeWord(String varType) {
    if (varType.startsWith("SAFE")) { //$NON-NLS-1$
      varType = varType.substring("SAFE".length()); //$NON-NLS-1$
    }
    return varType;
  }
  
  /**
   * Returns "SAFE" for names listed by isFailsafeStructTypeName, such as "FS_I_DI", and for names
   * that begin with SAFE. Every other name gives "STANDARD", so null is never returned.
   * isCompatibleOrNotLossy puts this word in front of array element types before it compares them.
   */
  public static String getSafetyType(String varType) {
    String safety = null; //unknown
    if(DatatypeUtilities.isFailsafeStructTypeName(varType)){
      safety = "SAFE"; //$NON-NLS-1$
    }else if(varType.startsWith("SAFE")){ //$NON-NLS-1$
      safety ="SAFE";  //$NON-NLS-1$
    }else {
      safety = "STANDARD"; //$NON-NLS-1$
    }
    return safety;
  }

}
