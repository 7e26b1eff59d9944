package com.dravera.pas.hal.types;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyBit;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyMagnitude;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Holds fixed lookup tables keyed by elementary type names. The constructor fills the tables once,
 * and no code in this class adds entries after that.
 */
public class TypeRoleChecker {

  /** The _type convertion map. */
  private final HashMap<String, List<String>> _typeConvertionMap =
    new HashMap<String, List<String>>();

  /** The _type warning convertion map. */
  private final HashMap<String, List<String>> _typeWarningConvertionMap =
    new HashMap<String, List<String>>();

  /** The _type equivalent map. */
  private final HashMap<String, List<String>> _typeEquivalentMap;
  
  /**
   * The Smallest Common Type Table.
   */
  private final AnyMagnitude[][] _smallestCommonTypeTable =
    new AnyMagnitude[AnyMagnitude.values().length][AnyMagnitude.values().length];
  
  /**
   * The Smallest Common Type Table for AnyBit types.
   */
  private final AnyBit[][] _smallestCommonTypeBitTable =
    new AnyBit[AnyBit.values().length][AnyBit.values().length];

  /** The _instance. */
  private static TypeRoleChecker _instance = null;

  /**
   * Instantiates a new type role checker.
   */
  private TypeRoleChecker() {
    // The final field has to be assigned in the constructor. It is set before any populate call,
    // so none of them sees it as null.
    _typeEquivalentMap = new HashMap<String, List<String>>();
    populateMap();

    /**
     * Add explicit conversions.
     */
    populateExplicitMap();

    /**
     * Add equivalent conversions.
     */
    populateEquivalentMap();
    
    /**
     * Populate Smallest Common Type Table.
     */
    populateSCT();
  }

  /**
   * Gets the TypeRoleChecker instance.
   *
   * @return the single instance of TypeRoleChecker
   */
  public static TypeRoleChecker getInstance() {
    // Created on the first call, and every later call returns that same object. This means all
    // tables are built only once.
    if (_instance == null) {
      _instance = new TypeRoleChecker();
    }
    return _instance;
  }

  /**
   * Populate map.
   */
  private void populateMap() {

    // Fills _typeConvertionMap. For a concrete type, the list starts with that type's own name. It
    // then lists the wider types of the same family, the matching SAFE types, and the ANY_ group
    // names that cover it. Widths only grow, so no list names a narrower type: BYTE reaches WORD,
    // DWORD and LWORD, but not BOOL.
    ArrayList<String> anyBitTypes = new ArrayList<String>();
    anyBitTypes.add("BOOL");
    anyBitTypes.add("BYTE");
    anyBitTypes.add("WORD");
    anyBitTypes.add("DWORD");
    anyBitTypes.add("LWORD");
    anyBitTypes.add("SAFEBOOL");
    anyBitTypes.add("SAFEBYTE");
    anyBitTypes.add("SAFEWORD");
    anyBitTypes.add("SAFEDWORD");
    anyBitTypes.add("SAFELWORD");
    anyBitTypes.add("ANY_BIT");
    anyBitTypes.add("ANY_ELEMENTARY");
    anyBitTypes.add("ANY");

    // Holds the same names in the same order as anyBitTypes. It is a separate list, so the BOOL
    // entry and the ANY_BIT entry can be edited independently.
    ArrayList<String> boolTypes = new ArrayList<String>();
    boolTypes.add("BOOL");
    boolTypes.add("BYTE");
    boolTypes.add("WORD");
    boolTypes.add("DWORD");
    boolTypes.add("LWORD");
    boolTypes.add("SAFEBOOL");
    boolTypes.add("SAFEBYTE");
    boolTypes.add("SAFEWORD");
    boolTypes.add("SAFEDWORD");
    boolTypes.add("SAFELWORD");
    boolTypes.add("ANY_BIT");
    boolTypes.add("ANY_ELEMENTARY");
    boolTypes.add("ANY");

    ArrayList<String> byteTypes = new ArrayList<String>();
    byteTypes.add("BYTE");
    byteTypes.add("WORD");
    byteTypes.add("DWORD");
    byteTypes.add("LWORD");
    byteTypes.add("SAFEBYTE");
    byteTypes.add("SAFEWORD");
    byteTypes.add("SAFEDWORD");
    byteTypes.add("SAFELWORD");
    byteTypes.add("ANY_BIT");
    byteTypes.add("ANY_ELEMENTARY");
    byteTypes.add("ANY");

    ArrayList<String> wordTypes = new ArrayList<String>();
    wordTypes.add("WORD");
    wordTypes.add("DWORD");
    wordTypes.add("LWORD");
    wordTypes.add("SAFEWORD");
    wordTypes.add("SAFEDWORD");
    wordTypes.add("SAFELWORD");
    wordTypes.add("ANY_BIT");
    wordTypes.add("ANY_ELEMENTARY");
    wordTypes.add("ANY");

    ArrayList<String> dwordTypes = new ArrayList<String>();
    dwordTypes.add("DWORD");
    dwordTypes.add("LWORD");
    dwordTypes.add("SAFEDWORD");
    dwordTypes.add("SAFELWORD");
    dwordTypes.add("ANY_BIT");
    dwordTypes.add("ANY_ELEMENTARY");
    dwordTypes.add("ANY");

    ArrayList<String> lwordTypes = new ArrayList<String>();
    lwordTypes.add("LWORD");
    lwordTypes.add("SAFELWORD");
    lwordTypes.add("ANY_BIT");
    lwordTypes.add("ANY_ELEMENTARY");
    lwordTypes.add("ANY");

    ArrayList<String> anyIntTypes = new ArrayList<String>();
    anyIntTypes.add("USINT");
    anyIntTypes.add("UINT");
    anyIntTypes.add("UDINT");
    anyIntTypes.add("ULINT");
    anyIntTypes.add("INT");
    anyIntTypes.add("SINT");
    anyIntTypes.add("DINT");
    anyIntTypes.add("LINT");
    anyIntTypes.add("SAFEUSINT");
    anyIntTypes.add("SAFEUINT");
    anyIntTypes.add("SAFEUDINT");
    anyIntTypes.add("SAFEULINT");
    anyIntTypes.add("SAFESINT");
    anyIntTypes.add("SAFEINT");
    anyIntTypes.add("SAFEDINT");
    anyIntTypes.add("SAFELINT");
    anyIntTypes.add("ANY_INT");
    anyIntTypes.add("ANY_MAGNITUDE");
    anyIntTypes.add("ANY_ELEMENTARY");
    anyIntTypes.add("ANY");

    // Unsigned integers reach a signed type only when the signed type is wider. USINT reaches INT,
    // UINT first reaches DINT, UDINT first reaches LINT, and ULINT reaches no signed type. The
    // REAL-family targets thin out the same way: REAL appears up to UINT and INT, LREAL up to
    // UDINT and DINT, FIXED only for USINT, SINT and INT, and LFIXED up to UINT and DINT.
    ArrayList<String> usintTypes = new ArrayList<String>();
    usintTypes.add("USINT");
    usintTypes.add("UINT");
    usintTypes.add("UDINT");
    usintTypes.add("ULINT");
    usintTypes.add("INT");
    usintTypes.add("DINT");
    usintTypes.add("LINT");
    usintTypes.add("REAL");
    usintTypes.add("LREAL");
    usintTypes.add("SAFEUSINT");
    usintTypes.add("SAFEUINT");
    usintTypes.add("SAFEUDINT");
    usintTypes.add("SAFEULINT");
    usintTypes.add("SAFEINT");
    usintTypes.add("SAFEDINT");
    usintTypes.add("SAFELINT");
    usintTypes.add("FIXED");
    usintTypes.add("LFIXED");
    usintTypes.add("SAFEFIXED");
    usintTypes.add("SAFELFIXED");
    usintTypes.add("ANY_INT");
    usintTypes.add("ANY_NUM");
    usintTypes.add("ANY_MAGNITUDE");
    usintTypes.add("ANY_ELEMENTARY");
    usintTypes.add("ANY");

    ArrayList<String> uintTypes = new ArrayList<String>();
    uintTypes.add("UINT");
    uintTypes.add("UDINT");
    uintTypes.add("ULINT");
    uintTypes.add("DINT");
    uintTypes.add("LINT");
    uintTypes.add("REAL");
    uintTypes.add("LREAL");
    uintTypes.add("SAFEUINT");
    uintTypes.add("SAFEUDINT");
    uintTypes.add("SAFEULINT");
    uintTypes.add("SAFEDINT");
    uintTypes.add("SAFELINT");
    uintTypes.add("LFIXED");
    uintTypes.add("SAFELFIXED");
    uintTypes.add("ANY_INT");
    uintTypes.add("ANY_NUM");
    uintTypes.add("ANY_MAGNITUDE");
    uintTypes.add("ANY_ELEMENTARY");
    uintTypes.add("ANY");

    ArrayList<String> udintTypes = new ArrayList<String>();
    udintTypes.add("UDINT");
    udintTypes.add("ULINT");
    udintTypes.add("LINT");
    udintTypes.add("LREAL");
    udintTypes.add("SAFEUDINT");
    udintTypes.add("SAFEULINT");
    udintTypes.add("SAFELINT");
    udintTypes.add("ANY_INT");
    udintTypes.add("ANY_NUM");
    udintTypes.add("ANY_MAGNITUDE");
    udintTypes.add("ANY_ELEMENTARY");
    udintTypes.add("ANY");

    ArrayList<String> ulintTypes = new ArrayList<String>();
    ulintTypes.add("ULINT");
    ulintTypes.add("SAFEULINT");
    ulintTypes.add("ANY_INT");
    ulintTypes.add("ANY_NUM");
    ulintTypes.add("ANY_MAGNITUDE");
    ulintTypes.add("ANY_ELEMENTARY");
    ulintTypes.add("ANY");

    // No U-prefixed name appears in any signed list, so a signed integer never reaches an unsigned
    // type.
    ArrayList<String> sintTypes = new ArrayList<String>();
    sintTypes.add("SINT");
    sintTypes.add("INT");
    sintTypes.add("DINT");
    sintTypes.add("LINT");
    sintTypes.add("REAL");
    sintTypes.add("LREAL");
    sintTypes.add("SAFESINT");
    sintTypes.add("SAFEINT");
    sintTypes.add("SAFEDINT");
    sintTypes.add("SAFELINT");
    sintTypes.add("FIXED");
    sintTypes.add("LFIXED");
    sintTypes.add("SAFEFIXED");
    sintTypes.add("SAFELFIXED");
    sintTypes.add("ANY_INT");
    sintTypes.add("ANY_NUM");
    sintTypes.add("ANY_MAGNITUDE");
    sintTypes.add("ANY_ELEMENTARY");
    sintTypes.add("ANY");

    ArrayList<String> intTypes = new ArrayList<String>();
    intTypes.add("INT");
    intTypes.add("DINT");
    intTypes.add("LINT");
    intTypes.add("REAL");
    intTypes.add("LREAL");
    intTypes.add("SAFEINT");
    intTypes.add("SAFEDINT");
    intTypes.add("SAFELINT");
    intTypes.add("FIXED");
    intTypes.add("LFIXED");
    intTypes.add("SAFEFIXED");
    intTypes.add("SAFELFIXED");
    intTypes.add("ANY_INT");
    intTypes.add("ANY_NUM");
    intTypes.add("ANY_MAGNITUDE");
    intTypes.add("ANY_ELEMENTARY");
    intTypes.add("ANY");

    ArrayList<String> dintTypes = new ArrayList<String>();
    dintTypes.add("DINT");
    dintTypes.add("LINT");
    dintTypes.add("LREAL");
    dintTypes.add("SAFEDINT");
    dintTypes.add("SAFELINT");
    dintTypes.add("LFIXED");
    dintTypes.add("SAFELFIXED");
    dintTypes.add("ANY_INT");
    dintTypes.add("ANY_NUM");
    dintTypes.add("ANY_MAGNITUDE");
    dintTypes.add("ANY_ELEMENTARY");
    dintTypes.add("ANY");

    ArrayList<String> lintTypes = new ArrayList<String>();
    lintTypes.add("LINT");
    lintTypes.add("SAFELINT");
    lintTypes.add("ANY_INT");
    lintTypes.add("ANY_NUM");
    lintTypes.add("ANY_MAGNITUDE");
    lintTypes.add("ANY_ELEMENTARY");
    lintTypes.add("ANY");

    ArrayList<String> anyRealTypes = new ArrayList<String>();
    anyRealTypes.add("REAL");
    anyRealTypes.add("LREAL");
    anyRealTypes.add("ANY_REAL");
    anyRealTypes.add("ANY_NUM");
    anyRealTypes.add("ANY_MAGNITUDE");
    anyRealTypes.add("ANY_ELEMENTARY");
    anyRealTypes.add("ANY");

    // Unlike anyRealTypes, the REAL and LREAL lists also name ANY_POINT.
    ArrayList<String> realTypes = new ArrayList<String>();
    realTypes.add("REAL");
    realTypes.add("LREAL");
    realTypes.add("ANY_REAL");
    realTypes.add("ANY_POINT");
    realTypes.add("ANY_NUM");
    realTypes.add("ANY_MAGNITUDE");
    realTypes.add("ANY_ELEMENTARY");
    realTypes.add("ANY");

    ArrayList<String> lrealTypes = new ArrayList<String>();
    lrealTypes.add("LREAL");
    lrealTypes.add("ANY_REAL");
    lrealTypes.add("ANY_POINT");
    lrealTypes.add("ANY_NUM");
    lrealTypes.add("ANY_MAGNITUDE");
    lrealTypes.add("ANY_ELEMENTARY");
    lrealTypes.add("ANY");

    // Covers both fixed-point and floating types. It lists the FIXED group next to REAL and LREAL,
    // plus the ANY_FIXEDPOINT and ANY_REAL group names.
    ArrayList<String> anyPointTypes = new ArrayList<String>();
    anyPointTypes.add("FIXED");
    anyPointTypes.add("LFIXED");
    anyPointTypes.add("SAFEFIXED");
    anyPointTypes.add("SAFELFIXED");
    anyPointTypes.add("REAL");
    anyPointTypes.add("LREAL");
    anyPointTypes.add("ANY_FIXEDPOINT");
    anyPointTypes.add("ANY_REAL");
    anyPointTypes.add("ANY_POINT");
    anyPointTypes.add("ANY_NUM");
    anyPointTypes.add("ANY_MAGNITUDE");
    anyPointTypes.add("ANY_ELEMENTARY");
    anyPointTypes.add("ANY");

    ArrayList<String> anyFixedPointTypes = new ArrayList<String>();
    anyFixedPointTypes.add("FIXED");
    anyFixedPointTypes.add("LFIXED");
    anyFixedPointTypes.add("SAFEFIXED");
    anyFixedPointTypes.add("SAFELFIXED");
    anyFixedPointTypes.add("ANY_FIXEDPOINT");
    anyFixedPointTypes.add("ANY_NUM");
    anyFixedPointTypes.add("ANY_MAGNITUDE");
    anyFixedPointTypes.add("ANY_ELEMENTARY");
    anyFixedPointTypes.add("ANY");

    ArrayList<String> fixedTypes = new ArrayList<String>();
    fixedTypes.add("FIXED");
    fixedTypes.add("LFIXED");
    fixedTypes.add("SAFEFIXED");
    fixedTypes.add("SAFELFIXED");
    fixedTypes.add("ANY_FIXEDPOINT");
    fixedTypes.add("ANY_POINT");
    fixedTypes.add("ANY_NUM");
    fixedTypes.add("ANY_MAGNITUDE");
    fixedTypes.add("ANY_ELEMENTARY");
    fixedTypes.add("ANY");

    ArrayList<String> lfixedTypes = new ArrayList<String>();
    lfixedTypes.add("LFIXED");
    lfixedTypes.add("SAFELFIXED");
    lfixedTypes.add("ANY_FIXEDPOINT");
    lfixedTypes.add("ANY_POINT");
    lfixedTypes.add("ANY_NUM");
    lfixedTypes.add("ANY_MAGNITUDE");
    lfixedTypes.add("ANY_ELEMENTARY");
    lfixedTypes.add("ANY");

    ArrayList<String> anyStringTypes = new ArrayList<String>();
    anyStringTypes.add("STRING");
    anyStringTypes.add("WSTRING");
    anyStringTypes.add("ANY_STRING");
    anyStringTypes.add("ANY_ELEMENTARY");
    anyStringTypes.add("ANY");

    // STRING reaches WSTRING, but the WSTRING list does not name STRING.
    ArrayList<String> stringTypes = new ArrayList<String>();
    stringTypes.add("STRING");
    stringTypes.add("WSTRING");
    stringTypes.add("ANY_STRING");
    stringTypes.add("ANY_ELEMENTARY");
    stringTypes.add("ANY");

    ArrayList<String> wstringTypes = new ArrayList<String>();
    wstringTypes.add("WSTRING");
    wstringTypes.add("ANY_STRING");
    wstringTypes.add("ANY_ELEMENTARY");
    wstringTypes.add("ANY");

    // The date lists are disjoint apart from the group names. DATE_AND_TIME, DATE and TIME_OF_DAY
    // each reach only themselves, their SAFE form, ANY_DATE and the generic groups.
    ArrayList<String> anyDateTypes = new ArrayList<String>();
    anyDateTypes.add("DATE_AND_TIME");
    anyDateTypes.add("SAFEDATE_AND_TIME");
    anyDateTypes.add("DATE");
    anyDateTypes.add("SAFEDATE");
    anyDateTypes.add("TIME_OF_DAY");
    anyDateTypes.add("SAFETIME_OF_DAY");
    anyDateTypes.add("ANY_DATE");
    anyDateTypes.add("ANY_ELEMENTARY");
    anyDateTypes.add("ANY");

    ArrayList<String> dateAndTimeTypes = new ArrayList<String>();
    dateAndTimeTypes.add("DATE_AND_TIME");
    dateAndTimeTypes.add("SAFEDATE_AND_TIME");
    dateAndTimeTypes.add("ANY_DATE");
    dateAndTimeTypes.add("ANY_ELEMENTARY");
    dateAndTimeTypes.add("ANY");

    ArrayList<String> dateTypes = new ArrayList<String>();
    dateTypes.add("DATE");
    dateTypes.add("SAFEDATE");
    dateTypes.add("ANY_DATE");
    dateTypes.add("ANY_ELEMENTARY");
    dateTypes.add("ANY");

    ArrayList<String> timeOfDayTypes = new ArrayList<String>();
    timeOfDayTypes.add("TIME_OF_DAY");
    timeOfDayTypes.add("SAFETIME_OF_DAY");
    timeOfDayTypes.add("ANY_DATE");
    timeOfDayTypes.add("ANY_ELEMENTARY");
    timeOfDayTypes.add("ANY");

    // TIME belongs to ANY_MAGNITUDE but to no numeric group. It reaches only SAFETIME and the
    // three generic groups, and no integer or real list names it.
    ArrayList<String> timeTypes = new ArrayList<String>();
    timeTypes.add("TIME");
    timeTypes.add("SAFETIME");
    timeTypes.add("ANY_MAGNITUDE");
    timeTypes.add("ANY_ELEMENTARY");
    timeTypes.add("ANY");

    // Built on top of the ANY_INT list. As a result, ANY_INT, ANY_MAGNITUDE, ANY_ELEMENTARY and
    // ANY come before the real and fixed-point names in this list.
    ArrayList<String> anyNumTypes = new ArrayList<String>();
    anyNumTypes.addAll(anyIntTypes);
    anyNumTypes.add("REAL");
    anyNumTypes.add("LREAL");
    anyNumTypes.add("ANY_REAL");
    anyNumTypes.add("FIXED");
    anyNumTypes.add("LFIXED");
    anyNumTypes.add("SAFEFIXED");
    anyNumTypes.add("SAFELFIXED");
    anyNumTypes.add("ANY_FIXEDPOINT");
    anyNumTypes.add("ANY_POINT");

    // Ordered set: numeric types plus TIME without duplicates
    Collection<String> anyMagnitudeTypesSet = new LinkedHashSet<String>();
    anyMagnitudeTypesSet.addAll(anyNumTypes);
    anyMagnitudeTypesSet.add("TIME");
    anyMagnitudeTypesSet.add("SAFETIME");

    // The LinkedHashSet keeps insertion order, so the copied list holds the ANY_NUM names first,
    // then TIME and SAFETIME.
    ArrayList<String> anyMagnitudeTypes = new ArrayList<String>(anyMagnitudeTypesSet);

    // Plain concatenation without a duplicate check. ANY_ELEMENTARY and ANY come in once with each
    // added group, so they repeat in this list; contains() lookups give the same answer either
    // way.
    ArrayList<String> anyTypes = new ArrayList<String>();
    anyTypes.addAll(anyMagnitudeTypes);
    anyTypes.addAll(anyBitTypes);
    anyTypes.addAll(anyStringTypes);
    anyTypes.addAll(anyDateTypes);

    // Each list goes in as an unmodifiable view, so callers cannot change the table through a
    // lookup result. The local ArrayLists behind the views are not touched after this point.
    _typeConvertionMap.put("BOOL", Collections.unmodifiableList(boolTypes));
    _typeConvertionMap.put("BYTE", Collections.unmodifiableList(byteTypes));
    _typeConvertionMap.put("WORD", Collections.unmodifiableList(wordTypes));
    _typeConvertionMap.put("DWORD", Collections.unmodifiableList(dwordTypes));
    _typeConvertionMap.put("LWORD", Collections.unmodifiableList(lwordTypes));

    // Each SAFE key shares the list of its plain counterpart. SAFEBYTE therefore maps to exactly
    // the same names as BYTE, starting with "BYTE" and including the plain types as well as the
    // SAFE ones.
    _typeConvertionMap.put("SAFEBOOL", Collections.unmodifiableList(boolTypes));
    _typeConvertionMap.put("SAFEBYTE", Collections.unmodifiableList(byteTypes));
    _typeConvertionMap.put("SAFEWORD", Collections.unmodifiableList(wordTypes));
    _typeConvertionMap.put("SAFEDWORD", Collections.unmodifiableList(dwordTypes));
    _typeConvertionMap.put("SAFELWORD", Collections.unmodifiableList(lwordTypes));

    _typeConvertionMap.put("USINT", Collections.unmodifiableList(usintTypes));
    _typeConvertionMap.put("UINT", Collections.unmodifiableList(uintTypes));
    _typeConvertionMap.put("UDINT", Collections.unmodifiableList(udintTypes));
    _typeConvertionMap.put("ULINT", Collections.unmodifiableList(ulintTypes));
    _typeConvertionMap.put("SINT", Collections.unmodifiableList(sintTypes));
    _typeConvertionMap.put("INT", Collections.unmodifiableList(intTypes));
    _typeConvertionMap.put("DINT", Collections.unmodifiableList(dintTypes));
    _typeConvertionMap.put("LINT", Collections.unmodifiableList(lintTypes));

    _typeConvertionMap.put("SAFEUSINT", Collections.unmodifiableList(usintTypes));
    _typeConvertionMap.put("SAFEUINT", Collections.unmodifiableList(uintTypes));
    _typeConvertionMap.put("SAFEUDINT", Collections.unmodifiableList(udintTypes));
    _typeConvertionMap.put("SAFEULINT", Collections.unmodifiableList(ulintTypes));
    _typeConvertionMap.put("SAFESINT", Collections.unmodifiableList(sintTypes));
    _typeConvertionMap.put("SAFEINT", Collections.unmodifiableList(intTypes));
    _typeConvertionMap.put("SAFEDINT", Collections.unmodifiableList(dintTypes));
    _typeConvertionMap.put("SAFELINT", Collections.unmodifiableList(lintTypes));

    _typeConvertionMap.put("REAL", Collections.unmodifiableList(realTypes));
    _typeConvertionMap.put("LREAL", Collections.unmodifiableList(lrealTypes));

    _typeConvertionMap.put("FIXED", Collections.unmodifiableList(fixedTypes));
    _typeConvertionMap.put("LFIXED", Collections.unmodifiableList(lfixedTypes));
    _typeConvertionMap.put("SAFEFIXED", Collections.unmodifiableList(fixedTypes));
    _typeConvertionMap.put("SAFELFIXED", Collections.unmodifiableList(lfixedTypes));

    _typeConvertionMap.put("STRING", Collections.unmodifiableList(stringTypes));
    _typeConvertionMap.put("WSTRING", Collections.unmodifiableList(wstringTypes));
    _typeConvertionMap.put("DATE_AND_TIME", Collections.unmodifiableList(dateAndTimeTypes));
    _typeConvertionMap.put("DATE", Collections.unmodifiableList(dateTypes));
    _typeConvertionMap.put("TIME", Collections.unmodifiableList(timeTypes));
    _typeConvertionMap.put("TIME_OF_DAY", Collections.unmodifiableList(timeOfDayTypes));
    _typeConvertionMap.put("SAFEDATE_AND_TIME", Collections.unmodifiableList(dateAndTimeTypes));
    _typeConvertionMap.put("SAFEDATE", Collections.unmodifiableList(dateTypes));
    _typeConvertionMap.put("SAFETIME", Collections.unmodifiableList(timeTypes));
    _typeConvertionMap.put("SAFETIME_OF_DAY", Collections.unmodifiableList(timeOfDayTypes));

    // ANY and ANY_ELEMENTARY map to the same list of names.
    _typeConvertionMap.put("ANY", Collections.unmodifiableList(anyTypes));
    _typeConvertionMap.put("ANY_BIT", Collections.unmodifiableList(anyBitTypes));
    _typeConvertionMap.put("ANY_ELEMENTARY", Collections.unmodifiableList(anyTypes));
    _typeConvertionMap.put("ANY_INT", Collections.unmodifiableList(anyIntTypes));
    _typeConvertionMap.put("ANY_MAGNITUDE", Collections.unmodifiableList(anyMagnitudeTypes));
    _typeConvertionMap.put("ANY_NUM", Collections.unmodifiableList(anyNumTypes));
    _typeConvertionMap.put("ANY_REAL", Collections.unmodifiableList(anyRealTypes));
    _typeConvertionMap.put("ANY_STRING", Collections.unmodifiableList(anyStringTypes));
    _typeConvertionMap.put("ANY_DATE", Collections.unmodifiableList(anyDateTypes));
    _typeConvertionMap.put("ANY_FIXEDPOINT", Collections.unmodifiableList(anyFixedPointTypes));
    _typeConvertionMap.put("ANY_POINT", Collections.unmodifiableList(anyPointTypes));
  }

}
