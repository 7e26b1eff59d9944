/*
 * Answers questions about IEC 61131-3 elementary and generic type names: which family a name
 * belongs to, which types it may widen to, and which type two operands have in common. A single
 * lazily created instance builds everything in its constructor and never writes to it again. It
 * builds a widening map from each name to the names it may be used as, a map from each wider type
 * to the narrower types of its own family, a map pairing each type with its SAFE twin, and two
 * tables indexed by AnyMagnitude and AnyBit ordinals. The predicates read the widening map after
 * filtering out broad generic names. The smallest-common-type methods parse names into enum
 * constants and read the tables.
 */
package com.dravera.pas.hal.types;
import static com.dravera.pas.hal.internal.semantics.decorate.expression.AnyBit.*;
import static com.dravera.pas.hal.internal.semantics.decorate.expression.AnyMagnitude.*;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyBit;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyMagnitude;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Obtained only through getInstance. Every query assumes the constructor has filled all three maps
 * and both tables, because the predicates call get on fixed keys such as "BOOL", "REAL" and
 * "FIXED" and use the result directly, so a missing key would surface as a NullPointerException.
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
    // This is the only map assigned in the constructor rather than at its declaration, and it must
    // exist before populateEquivalentMap runs. Java runs the field initializers before this body,
    // so the other two maps and both tables are already allocated when each populate step writes
    // to them.
    _typeEquivalentMap = new HashMap<String, List<String>>();
    // The three map builders and populateSCT each write to their own field and read no other, so
    // they do not depend on one another's order.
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
    // The object is built on the first call and the same one is returned on every later call, so
    // the whole type data is built once and shared by all callers.
    if (_instance == null) {
      _instance = new TypeRoleChecker();
    }
    return _instance;
  }

  /**
   * Populate map.
   */
  private void populateMap() {

    // Its contents become the ANY_BIT entry and are also copied into anyTypes with addAll further
    // down. A later edit to this list would therefore change the ANY_BIT entry but not ANY or
    // ANY_ELEMENTARY.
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

    // BOOL's list equals ANY_BIT's membership, so BOOL may widen to any bit type. isAnyBit and
    // getGenericTypeFor use this entry, not the ANY_BIT one, as their bit-family test, so a name
    // added here becomes a bit type for them.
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

    // Each bit list drops the narrower types of the one before, so a type widens only to itself
    // and larger bit types, plain or SAFE. BYTE reaches WORD, DWORD and LWORD but never BOOL.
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

    // The widest bit type keeps only itself, its SAFE twin and the three generics above it.
    ArrayList<String> lwordTypes = new ArrayList<String>();
    lwordTypes.add("LWORD");
    lwordTypes.add("SAFELWORD");
    lwordTypes.add("ANY_BIT");
    lwordTypes.add("ANY_ELEMENTARY");
    lwordTypes.add("ANY");

    // These are the members of ANY_INT: every signed and unsigned integer in plain and SAFE form,
    // followed by ANY_INT and the broader generics. anyNumTypes is built on a copy of this list.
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

    // USINT widens to every unsigned type, to the signed types from INT upward (skipping SINT,
    // which cannot hold USINT's upper values), to REAL, LREAL and all four fixed-point types.
    // isAnyNum uses this entry as its numeric test and adds SINT and SAFESINT by name, since those
    // are the only integers absent here. Because ANY_INT and ANY_NUM also appear, isAnyNum accepts
    // those generics too.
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

    // UINT needs a signed partner of at least DINT, so INT is left out. Of the fixed-point types
    // only LFIXED and SAFELFIXED remain. The same step shows in the common type table, where UINT
    // with INT gives DINT and UINT with FIXED gives LFIXED.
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

    // UDINT keeps LINT as its only signed target, LREAL as its only floating target and no
    // fixed-point type. This matches the table, where UDINT with REAL gives LREAL and UDINT with
    // FIXED gives null.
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

    // ULINT widens to no concrete type other than its SAFE twin; no signed, real or fixed-point
    // target is listed.
    ArrayList<String> ulintTypes = new ArrayList<String>();
    ulintTypes.add("ULINT");
    ulintTypes.add("SAFEULINT");
    ulintTypes.add("ANY_INT");
    ulintTypes.add("ANY_NUM");
    ulintTypes.add("ANY_MAGNITUDE");
    ulintTypes.add("ANY_ELEMENTARY");
    ulintTypes.add("ANY");

    // The signed lists mirror the unsigned ones from their own size upward but never include an
    // unsigned type. SINT can go to INT or REAL but never to USINT.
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

    // DINT loses REAL and FIXED and keeps LREAL and LFIXED, the same step UINT makes for
    // fixed-point targets.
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

    // LINT widens only to itself and SAFELINT; no real or fixed-point target is listed.
    ArrayList<String> lintTypes = new ArrayList<String>();
    lintTypes.add("LINT");
    lintTypes.add("SAFELINT");
    lintTypes.add("ANY_INT");
    lintTypes.add("ANY_NUM");
    lintTypes.add("ANY_MAGNITUDE");
    lintTypes.add("ANY_ELEMENTARY");
    lintTypes.add("ANY");

    // These are the members of the ANY_REAL generic. The list is read when ANY_REAL is the key,
    // unlike realTypes, which is the upward list of REAL.
    ArrayList<String> anyRealTypes = new ArrayList<String>();
    anyRealTypes.add("REAL");
    anyRealTypes.add("LREAL");
    anyRealTypes.add("ANY_REAL");
    anyRealTypes.add("ANY_NUM");
    anyRealTypes.add("ANY_MAGNITUDE");
    anyRealTypes.add("ANY_ELEMENTARY");
    anyRealTypes.add("ANY");

    // REAL widens to LREAL and to the real-side generics including ANY_POINT. isAnyReal, isAnyInt
    // and getGenericTypeFor use this entry as the real-family test. Once isAnyReal filters out
    // ANY_POINT, ANY_NUM and the broader names, only REAL, LREAL and ANY_REAL can match.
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

    // These are the members of ANY_POINT: the four fixed-point types, REAL and LREAL, both of
    // their generics, and the names above them. isAnyPoint reads this entry.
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

    // These are the members of ANY_FIXEDPOINT. It omits ANY_POINT, which fixedTypes below
    // includes.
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

    // FIXED widens to LFIXED and to both SAFE fixed-point types, never to REAL or LREAL.
    // isAnyFixedPoint, isAnyInt and getGenericTypeFor read this entry as the fixed-point family
    // test.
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

    // STRING may widen to WSTRING, but WSTRING's list below does not lead back to STRING.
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

    // ANY_DATE covers DATE_AND_TIME, DATE and TIME_OF_DAY in plain and SAFE form. TIME is kept
    // apart and sits under ANY_MAGNITUDE instead.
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

    // Each date type widens only to itself, its SAFE twin and the generics. isAnyDate tests the
    // DATE, DATE_AND_TIME and TIME_OF_DAY lists in turn, and a hit in any of them counts.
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

    // TIME is listed under ANY_MAGNITUDE but not ANY_NUM, so isAnyMagnitude accepts it through
    // isTime rather than isAnyNum.
    ArrayList<String> timeTypes = new ArrayList<String>();
    timeTypes.add("TIME");
    timeTypes.add("SAFETIME");
    timeTypes.add("ANY_MAGNITUDE");
    timeTypes.add("ANY_ELEMENTARY");
    timeTypes.add("ANY");

    // Starts as a copy of anyIntTypes, so it already holds ANY_INT, ANY_MAGNITUDE, ANY_ELEMENTARY
    // and ANY before the real and fixed-point names are appended.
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
    // The set keeps insertion order, so the resulting list begins with the anyNumTypes names in
    // their original order and ends with TIME and SAFETIME.
    anyMagnitudeTypesSet.addAll(anyNumTypes);
    anyMagnitudeTypesSet.add("TIME");
    anyMagnitudeTypesSet.add("SAFETIME");

    // The set is copied back into an ArrayList because the map values are List<String>.
    ArrayList<String> anyMagnitudeTypes = new ArrayList<String>(anyMagnitudeTypesSet);

    // ANY and ANY_ELEMENTARY both map to this list. Each of the four source lists ends with
    // ANY_ELEMENTARY and ANY, so those names occur several times here; contains() gives the same
    // answer either way.
    ArrayList<String> anyTypes = new ArrayList<String>();
    anyTypes.addAll(anyMagnitudeTypes);
    anyTypes.addAll(anyBitTypes);
    anyTypes.addAll(anyStringTypes);
    anyTypes.addAll(anyDateTypes);

    // Each value is wrapped with unmodifiableList, so holders of the map cannot change the lists.
    // The wrappers are views over the ArrayLists built above, which nothing changes once this
    // method returns.
    _typeConvertionMap.put("BOOL", Collections.unmodifiableList(boolTypes));
    _typeConvertionMap.put("BYTE", Collections.unmodifiableList(byteTypes));
    _typeConvertionMap.put("WORD", Collections.unmodifiableList(wordTypes));
    _typeConvertionMap.put("DWORD", Collections.unmodifiableList(dwordTypes));
    _typeConvertionMap.put("LWORD", Collections.unmodifiableList(lwordTypes));

    // The SAFE bit types reuse the plain type's list. SAFEBYTE therefore widens exactly as BYTE
    // does, including to plain BYTE, and BYTE may widen to SAFEBYTE in turn.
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

    // The SAFE integers share the plain lists as well. For example, SAFEINT gets intTypes and may
    // therefore be used as INT, DINT, REAL or FIXED.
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
    // The SAFE fixed-point keys reuse FIXED's and LFIXED's lists, so their targets match the plain
    // forms.
    _typeConvertionMap.put("SAFEFIXED", Collections.unmodifiableList(fixedTypes));
    _typeConvertionMap.put("SAFELFIXED", Collections.unmodifiableList(lfixedTypes));

    _typeConvertionMap.put("STRING", Collections.unmodifiableList(stringTypes));
    _typeConvertionMap.put("WSTRING", Collections.unmodifiableList(wstringTypes));
    _typeConvertionMap.put("DATE_AND_TIME", Collections.unmodifiableList(dateAndTimeTypes));
    _typeConvertionMap.put("DATE", Collections.unmodifiableList(dateTypes));
    _typeConvertionMap.put("TIME", Collections.unmodifiableList(timeTypes));
    _typeConvertionMap.put("TIME_OF_DAY", Collections.unmodifiableList(timeOfDayTypes));
    // The SAFE date and time keys share the plain lists in the same way.
    _typeConvertionMap.put("SAFEDATE_AND_TIME", Collections.unmodifiableList(dateAndTimeTypes));
    _typeConvertionMap.put("SAFEDATE", Collections.unmodifiableList(dateTypes));
    _typeConvertionMap.put("SAFETIME", Collections.unmodifiableList(timeTypes));
    _typeConvertionMap.put("SAFETIME_OF_DAY", Collections.unmodifiableList(timeOfDayTypes));

    // Generic keys map downward to their members, whereas the concrete keys above map upward to
    // their targets. ANY and ANY_ELEMENTARY share the combined anyTypes list.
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


    /**
     * populate the warning type map
     */
    private void populateExplicitMap() {
        // Each list is stored under the next wider key: boolConv becomes BYTE's value, byteConv
        // WORD's, wordConv DWORD's and dwordConv LWORD's. A key's list therefore holds every
        // strictly narrower type of its family, plain and SAFE, and never the key itself.
        ArrayList<String> boolConv = new ArrayList<String>();
        boolConv.add("BOOL");
        boolConv.add("SAFEBOOL");

        ArrayList<String> byteConv = new ArrayList<String>();
        byteConv.add("BOOL");
        byteConv.add("BYTE");
        byteConv.add("SAFEBOOL");
        byteConv.add("SAFEBYTE");

        ArrayList<String> wordConv = new ArrayList<String>();
        wordConv.add("BOOL");
        wordConv.add("BYTE");
        wordConv.add("WORD");
        wordConv.add("SAFEBOOL");
        wordConv.add("SAFEBYTE");
        wordConv.add("SAFEWORD");

        ArrayList<String> dwordConv = new ArrayList<String>();
        dwordConv.add("BOOL");
        dwordConv.add("BYTE");
        dwordConv.add("WORD");
        dwordConv.add("DWORD");
        dwordConv.add("SAFEBOOL");
        dwordConv.add("SAFEBYTE");
        dwordConv.add("SAFEWORD");
        dwordConv.add("SAFEDWORD");

        // The unsigned lists follow the same pattern: uint8 is UINT's value, uint16 UDINT's and
        // uint32 ULINT's.
        ArrayList<String> uint8 = new ArrayList<String>();
        uint8.add("USINT");
        uint8.add("SAFEUSINT");

        ArrayList<String> uint16 = new ArrayList<String>();
        uint16.add("USINT");
        uint16.add("UINT");
        uint16.add("SAFEUSINT");
        uint16.add("SAFEUINT");

        ArrayList<String> uint32 = new ArrayList<String>();
        uint32.add("USINT");
        uint32.add("UINT");
        uint32.add("UDINT");
        uint32.add("SAFEUSINT");
        uint32.add("SAFEUINT");
        uint32.add("SAFEUDINT");

        // The signed lists are stored one step up as well. int32, stored under LINT, is read by
        // isSignedInt as its list of the narrower signed integers.
        ArrayList<String> int8 = new ArrayList<String>();
        int8.add("SINT");
        int8.add("SAFESINT");

        ArrayList<String> int16 = new ArrayList<String>();
        int16.add("SINT");
        int16.add("INT");
        int16.add("SAFESINT");
        int16.add("SAFEINT");

        ArrayList<String> int32 = new ArrayList<String>();
        int32.add("SINT");
        int32.add("INT");
        int32.add("DINT");
        int32.add("SAFESINT");
        int32.add("SAFEINT");
        int32.add("SAFEDINT");

        // The real and fixed-point entries are shorter: LREAL lists only REAL, while LFIXED and
        // SAFELFIXED list FIXED and SAFEFIXED.
        ArrayList<String> realList32 = new ArrayList<String>();
        realList32.add("REAL");

        ArrayList<String> realList64 = new ArrayList<String>();
        realList64.add("FIXED");
        realList64.add("SAFEFIXED");

        // No entry is made for the narrowest type of a family (BOOL, USINT, SINT, REAL, FIXED) or
        // for strings, dates or TIME. get returns null for those keys, so callers of this map must
        // allow for a null list.
        _typeWarningConvertionMap.put("BYTE", Collections.unmodifiableList(boolConv));
        _typeWarningConvertionMap.put("WORD", Collections.unmodifiableList(byteConv));
        _typeWarningConvertionMap.put("DWORD", Collections.unmodifiableList(wordConv));
        _typeWarningConvertionMap.put("LWORD", Collections.unmodifiableList(dwordConv));

        // The SAFE keys receive the same list instances as their plain twins, so the narrower
        // types listed for SAFEWORD include plain BOOL and BYTE.
        _typeWarningConvertionMap.put("SAFEBYTE", Collections.unmodifiableList(boolConv));
        _typeWarningConvertionMap.put("SAFEWORD", Collections.unmodifiableList(byteConv));
        _typeWarningConvertionMap.put("SAFEDWORD", Collections.unmodifiableList(wordConv));
        _typeWarningConvertionMap.put("SAFELWORD", Collections.unmodifiableList(dwordConv));

        _typeWarningConvertionMap.put("UINT", Collections.unmodifiableList(uint8));
        _typeWarningConvertionMap.put("UDINT", Collections.unmodifiableList(uint16));
        _typeWarningConvertionMap.put("ULINT", Collections.unmodifiableList(uint32));

        _typeWarningConvertionMap.put("SAFEUINT", Collections.unmodifiableList(uint8));
        _typeWarningConvertionMap.put("SAFEUDINT", Collections.unmodifiableList(uint16));
        _typeWarningConvertionMap.put("SAFEULINT", Collections.unmodifiableList(uint32));

        _typeWarningConvertionMap.put("INT", Collections.unmodifiableList(int8));
        _typeWarningConvertionMap.put("DINT", Collections.unmodifiableList(int16));
        _typeWarningConvertionMap.put("LINT", Collections.unmodifiableList(int32));

        _typeWarningConvertionMap.put("SAFEINT", Collections.unmodifiableList(int8));
        _typeWarningConvertionMap.put("SAFEDINT", Collections.unmodifiableList(int16));
        _typeWarningConvertionMap.put("SAFELINT", Collections.unmodifiableList(int32));

        _typeWarningConvertionMap.put("LREAL", Collections.unmodifiableList(realList32));
        _typeWarningConvertionMap.put("LFIXED", Collections.unmodifiableList(realList64));
        _typeWarningConvertionMap.put("SAFELFIXED", Collections.unmodifiableList(realList64));
    }

    /**
     * Both keys of each pair point to the same unmodifiable list, so BOOL and SAFEBOOL both yield
     * [BOOL, SAFEBOOL]. isBool tests membership in the BOOL entry.
     */
    private void populateEquivalentMap() {
        ArrayList<String> boolConv = new ArrayList<String>();
        boolConv.add("BOOL");
        boolConv.add("SAFEBOOL");
        List<String> boolReader = Collections.unmodifiableList(boolConv);
        _typeEquivalentMap.put("BOOL", boolReader);
        _typeEquivalentMap.put("SAFEBOOL", boolReader);

        ArrayList<String> byteConv = new ArrayList<String>();
        byteConv.add("BYTE");
        byteConv.add("SAFEBYTE");
        List<String> byteReader = Collections.unmodifiableList(byteConv);
        _typeEquivalentMap.put("BYTE", byteReader);
        _typeEquivalentMap.put("SAFEBYTE", byteReader);

        ArrayList<String> wordConv = new ArrayList<String>();
        wordConv.add("WORD");
        wordConv.add("SAFEWORD");
        List<String> wordReader = Collections.unmodifiableList(wordConv);
        _typeEquivalentMap.put("WORD", wordReader);
        _typeEquivalentMap.put("SAFEWORD", wordReader);

        ArrayList<String> dwordConv = new ArrayList<String>();
        dwordConv.add("DWORD");
        dwordConv.add("SAFEDWORD");
        List<String> dwordReader = Collections.unmodifiableList(dwordConv);
        _typeEquivalentMap.put("DWORD", dwordReader);
        _typeEquivalentMap.put("SAFEDWORD", dwordReader);

        ArrayList<String> lwordConv = new ArrayList<String>();
        lwordConv.add("LWORD");
        lwordConv.add("SAFELWORD");
        List<String> lwordReader = Collections.unmodifiableList(lwordConv);
        _typeEquivalentMap.put("LWORD", lwordReader);
        _typeEquivalentMap.put("SAFELWORD", lwordReader);

        ArrayList<String> sintConv = new ArrayList<String>();
        sintConv.add("SINT");
        sintConv.add("SAFESINT");
        List<String> sintReader = Collections.unmodifiableList(sintConv);
        _typeEquivalentMap.put("SINT", sintReader);
        _typeEquivalentMap.put("SAFESINT", sintReader);

        ArrayList<String> intConv = new ArrayList<String>();
        intConv.add("INT");
        intConv.add("SAFEINT");
        List<String> intReader = Collections.unmodifiableList(intConv);
        _typeEquivalentMap.put("INT", intReader);
        _typeEquivalentMap.put("SAFEINT", intReader);

        ArrayList<String> dintConv = new ArrayList<String>();
        dintConv.add("DINT");
        dintConv.add("SAFEDINT");
        List<String> dintReader = Collections.unmodifiableList(dintConv);
        _typeEquivalentMap.put("DINT", dintReader);
        _typeEquivalentMap.put("SAFEDINT", dintReader);

        ArrayList<String> lintConv = new ArrayList<String>();
        lintConv.add("LINT");
        lintConv.add("SAFELINT");
        List<String> lintReader = Collections.unmodifiableList(lintConv);
        _typeEquivalentMap.put("LINT", lintReader);
        _typeEquivalentMap.put("SAFELINT", lintReader);

        ArrayList<String> usintConv = new ArrayList<String>();
        usintConv.add("USINT");
        usintConv.add("SAFEUSINT");
        List<String> usintReader = Collections.unmodifiableList(usintConv);
        _typeEquivalentMap.put("USINT", usintReader);
        _typeEquivalentMap.put("SAFEUSINT", usintReader);

        ArrayList<String> uintConv = new ArrayList<String>();
        uintConv.add("UINT");
        uintConv.add("SAFEUINT");
        List<String> uintReader = Collections.unmodifiableList(uintConv);
        _typeEquivalentMap.put("UINT", uintReader);
        _typeEquivalentMap.put("SAFEUINT", uintReader);

        ArrayList<String> udintConv = new ArrayList<String>();
        udintConv.add("UDINT");
        udintConv.add("SAFEUDINT");
        List<String> udintReader = Collections.unmodifiableList(udintConv);
        _typeEquivalentMap.put("UDINT", udintReader);
        _typeEquivalentMap.put("SAFEUDINT", udintReader);

        ArrayList<String> ulintConv = new ArrayList<String>();
        ulintConv.add("ULINT");
        ulintConv.add("SAFEULINT");
        List<String> ulintReader = Collections.unmodifiableList(ulintConv);
        _typeEquivalentMap.put("ULINT", ulintReader);
        _typeEquivalentMap.put("SAFEULINT", ulintReader);

        // REAL, LREAL, TIME, TIME_OF_DAY, DATE and DATE_AND_TIME map only to themselves, and no
        // key is made for their SAFE forms, so get("SAFETIME") returns null.
        ArrayList<String> realConv = new ArrayList<String>();
        realConv.add("REAL");
        List<String> realReader = Collections.unmodifiableList(realConv);
        _typeEquivalentMap.put("REAL", realReader);

        ArrayList<String> lrealConv = new ArrayList<String>();
        lrealConv.add("LREAL");
        List<String> lrealReader = Collections.unmodifiableList(lrealConv);
        _typeEquivalentMap.put("LREAL", lrealReader);

        ArrayList<String> fixedConv = new ArrayList<String>();
        fixedConv.add("FIXED");
        fixedConv.add("SAFEFIXED");
        List<String> fixedReader = Collections.unmodifiableList(fixedConv);
        _typeEquivalentMap.put("FIXED", fixedReader);
        _typeEquivalentMap.put("SAFEFIXED", fixedReader);

        ArrayList<String> lfixedConv = new ArrayList<String>();
        lfixedConv.add("LFIXED");
        lfixedConv.add("SAFELFIXED");
        List<String> lfixedReader = Collections.unmodifiableList(lfixedConv);
        _typeEquivalentMap.put("LFIXED", lfixedReader);
        _typeEquivalentMap.put("SAFELFIXED", lfixedReader);

        ArrayList<String> timeConv = new ArrayList<String>();
        timeConv.add("TIME");
        List<String> timeReader = Collections.unmodifiableList(timeConv);
        _typeEquivalentMap.put("TIME", timeReader);

        ArrayList<String> todConv = new ArrayList<String>();
        todConv.add("TIME_OF_DAY");
        List<String> todReader = Collections.unmodifiableList(todConv);
        _typeEquivalentMap.put("TIME_OF_DAY", todReader);

        ArrayList<String> dateConv = new ArrayList<String>();
        dateConv.add("DATE");
        List<String> dateReader = Collections.unmodifiableList(dateConv);
        _typeEquivalentMap.put("DATE", dateReader);

        ArrayList<String> dandtConv = new ArrayList<String>();
        dandtConv.add("DATE_AND_TIME");
        List<String> dandtReader = Collections.unmodifiableList(dandtConv);
        _typeEquivalentMap.put("DATE_AND_TIME", dandtReader);
    }


    /**
     * is the given type a boolean type
     *
     * @param type that should be checked
     * @return true if the type is a boolean type
     */
    public boolean isBool(IType type) {
        // A null type or a null name gives false instead of throwing. Only the exact names BOOL
        // and SAFEBOOL match, because List.contains compares with equals and is case-sensitive.
        boolean isBool = false;
        if (type != null) {
            if (type.getTypeName() != null) {
                if (_typeEquivalentMap.get("BOOL").contains(type.getTypeName())) {
                    isBool = true;
                }
            }
        }
        return isBool;
    }

    /**
     * is the given type an any_bit type
     *
     * @param type that should be checked
     * @return true if the type is an any_bit type
     */
    public boolean isAnyBit(IType type) {
        boolean isAnyBit = false;
        if (type != null) {
            if (type.getTypeName() != null) {
                // ANY, ANY_ELEMENTARY, ANY_MAGNITUDE and ANY_DERIVED are excluded first. Without
                // this step, ANY and ANY_ELEMENTARY from BOOL's widening list would be reported as
                // bit types. ANY_BIT is not filtered and counts. For example, WORD is in the list
                // and gives true, while ANY is filtered and gives false.
                if (isHigherLevelGenericType(type, false) == false) {
                    if (_typeConvertionMap.get("BOOL").contains(type.getTypeName())) {
                        isAnyBit = true;
                    }
                }
            }
        }
        return isAnyBit;
    }

    /**
     * is the given type an any_int or any_real type
     *
     * @param type that should be checked
     * @return true if type is any_num type
     */
    public boolean isAnyNum(IType type) {
        boolean isAnyNum = false;
        if (type != null) {
            if (type.getTypeName() != null) {
                if (isHigherLevelGenericType(type, false) == false) {
                    // USINT's widening list serves as the numeric test, and SINT and SAFESINT are
                    // compared by name ignoring case. The test passes false, so ANY_NUM and
                    // ANY_INT survive the filter and count as numeric, while ANY_MAGNITUDE, ANY
                    // and ANY_ELEMENTARY do not. REAL, LREAL and the fixed-point types are
                    // accepted because they appear in USINT's list.
                    if (_typeConvertionMap.get("USINT").contains(type.getTypeName())
                            || type.getTypeName().equalsIgnoreCase("SINT")
                            || type.getTypeName().equalsIgnoreCase("SAFESINT")) {
                        isAnyNum = true;
                    }
                }
            }
        }
        return isAnyNum;
    }

    /**
     * is the given type a any_real type
     *
     * @param type that should be checked
     * @return true if type is any_real type
     */
    public boolean isAnyReal(IType type) {
        if (type != null) {
            if (type.getTypeName() != null) {
                // Passing true filters out ANY_NUM and ANY_POINT as well. From REAL's list only
                // REAL, LREAL and ANY_REAL can then match.
                if (isHigherLevelGenericType(type, true) == false) {
                    if (_typeConvertionMap.get("REAL").contains(type.getTypeName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * is the given type a any_fixedpoint type
     *
     * @param type that should be checked
     * @return true if the given type is a any_fixedpoint type
     */
    public boolean isAnyFixedPoint(IType type) {
        if (type != null) {
            if (type.getTypeName() != null) {
                // Passing true filters out ANY_NUM and ANY_POINT, leaving FIXED, LFIXED,
                // SAFEFIXED, SAFELFIXED and ANY_FIXEDPOINT as the names accepted from FIXED's
                // list.
                if (isHigherLevelGenericType(type, true) == false) {
                    if (_typeConvertionMap.get("FIXED").contains(type.getTypeName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * is the given type a any_fixedpoint type
     *
     * @param type that should be checked
     * @return true if the given type is a any_fixedpoint type
     */
    public boolean isAnyFixedPoint(String type) {
        if (type != null) {
            // The generic filter sees the name exactly as given, while the list lookup upper-cases
            // it first, so lfixed is found as LFIXED.
            if (isHigherLevelGenericType(type, true) == false) {
                if (_typeConvertionMap.get("FIXED").contains(type.toUpperCase())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * is the given type an ANY_POINT type
     *
     * @param type to check
     * @return true if the given type is an ANY_POINT type
     */
    public boolean isAnyPoint(IType type) {
        if (type != null) {
            if (type.getTypeName() != null) {
                // The ANY_POINT list contains ANY_POINT itself, but passing true removes that name
                // before the lookup. What can return true are REAL, LREAL, the four fixed-point
                // types, ANY_REAL and ANY_FIXEDPOINT.
                if (isHigherLevelGenericType(type, true) == false) {
                    if (_typeConvertionMap.get("ANY_POINT").contains(type.getTypeName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * is the given type an any_magnitude type
     *
     * @param type that should be checked
     * @return true if type is any_magnitude type
     */
    public boolean isAnyMagnitude(IType type) {
        boolean isAnyMag = false;
        if (type != null) {
            if (type.getTypeName() != null) {
                // Delegates to isAnyNum and isTime instead of reading the ANY_MAGNITUDE list. For
                // example, SAFETIME passes through isTime and ANY_NUM through isAnyNum.
                isAnyMag = isAnyNum(type) == true || isTime(type) == true;

                // Both delegates filter ANY_MAGNITUDE out as a higher-level generic, so the
                // generic name itself is accepted here by a case-insensitive compare.
                if (isAnyMag == false) {
                    if (type.getTypeName().equalsIgnoreCase("ANY_MAGNITUDE")) {
                        isAnyMag = true;
                    }
                }
            }
        }
        return isAnyMag;
    }

    /**
     * does the given type is any_elementary type specification
     *
     * @param type that should be checked
     * @return true if the given type specification is any_elementary
     */
    public boolean isAnyElementary(IType type) {
        boolean isAnyElem = false;
        if (type != null) {
            if (type.getTypeName() != null) {
                // This is the union of the four family tests. The explicit name check after it is
                // needed because every family test filters ANY_ELEMENTARY. ANY passes none of
                // these and is not ANY_ELEMENTARY, so the method returns false for ANY.
                isAnyElem = isAnyMagnitude(type) == true ||
                        isAnyBit(type) == true ||
                        isAnyDate(type) == true ||
                        isAnyString(type) == true;
                if (isAnyElem == false) {
                    isAnyElem = type.getTypeName().equalsIgnoreCase("ANY_ELEMENTARY");
                }
            }

        }
        return isAnyElem;
    }

    /**
     * is the given type specification an any_date type
     *
     * @param type that should be checked
     * @return true if the given type specification is an any_date type
     */
    public boolean isAnyDate(IType type) {
        boolean isAnyDate = false;
        if (type != null) {
            if (type.getTypeName() != null) {
                // ANY and ANY_ELEMENTARY are filtered first. Each date list contains ANY_DATE, so
                // the generic counts as a date type. The DATE_AND_TIME and TIME_OF_DAY lists are
                // consulted only when the previous lookup failed.
                if (!isHigherLevelGenericType(type, false)) {
                    isAnyDate = _typeConvertionMap.get("DATE")
                            .contains(type.getTypeName());
                    if (!isAnyDate) {
                        isAnyDate = _typeConvertionMap.get("DATE_AND_TIME").contains(type.getTypeName());
                    }
                    if (!isAnyDate) {
                        isAnyDate = _typeConvertionMap.get("TIME_OF_DAY").contains(type.getTypeName());
                    }
                }
            }
        }
        return isAnyDate;
    }

    /**
     * is the given type a any_string type
     *
     * @param type that should be checked
     * @return true if the type is a any_string type
     */
    private boolean isAnyString(IType type) {
        boolean isAnyString = false;
        if (type != null) {
            if (type.getTypeName() != null) {
                // STRING's list holds STRING, WSTRING and ANY_STRING besides the filtered
                // generics, so it alone covers the whole string family.
                if (!isHigherLevelGenericType(type, false)) {
                    isAnyString = _typeConvertionMap.get("STRING").contains(type.getTypeName());
                }
            }
        }
        return isAnyString;
    }

    /**
     * is the given type an time type
     *
     * @param type that should be checked
     * @return true if the given type is an time type
     */
    public boolean isTime(IType type) {
        boolean isTime = false;
        if (type != null) {
            if (type.getTypeName() != null) {
                // Once ANY_MAGNITUDE, ANY_ELEMENTARY and ANY are filtered, TIME's list leaves
                // exactly TIME and SAFETIME.
                if (isHigherLevelGenericType(type, false) == false) {
                    isTime = _typeConvertionMap.get("TIME").contains(type.getTypeName());
                }
            }
        }
        return isTime;
    }

    /**
     * is the given type an any_int type
     *
     * @param type that should be checked
     * @return true if the given type is an any_int type
     */
    public boolean isAnyInt(IType type) {
        boolean isAnyInt = false;
        if (type != null) {
            if (type.getTypeName() != null) {
                // Starts from isAnyNum and rejects anything in REAL's or FIXED's list. Passing
                // true drops ANY_NUM and ANY_POINT up front. For example, DINT is numeric and in
                // neither list, so it gives true, while LREAL is in REAL's list and gives false.
                // ANY_INT is numeric and in neither list, so it also gives true.
                if (isHigherLevelGenericType(type, true) == false) {
                    if (isAnyNum(type) == true) {
                        if (_typeConvertionMap.get("REAL").contains(type.getTypeName()) == false) {
                            if (_typeConvertionMap.get("FIXED").contains(type.getTypeName()) == false) {
                                isAnyInt = true;
                            }
                        }
                    }
                }
            }
        }
        return isAnyInt;
    }

    /**
     * is the given type specification a generic type
     *
     * @param type to be checked
     * @return true if the specification is a generic type
     */
    public boolean isGenericType(IType type) {
        boolean isGenericType = false;

        if (type != null) {
            if (type.getTypeName() != null) {
                // Unlike the list-based tests, this comparison ignores case. It also covers
                // ANY_DERIVED, which appears in no map. getDefaultTypeForGeneric and isSafe use
                // these twelve names to tell generics from concrete types.
                if (type.getTypeName().equalsIgnoreCase("ANY") == true ||
                        type.getTypeName().equalsIgnoreCase("ANY_DERIVED") == true ||
                        type.getTypeName().equalsIgnoreCase("ANY_MAGNITUDE") == true ||
                        type.getTypeName().equalsIgnoreCase("ANY_ELEMENTARY") == true ||
                        type.getTypeName().equalsIgnoreCase("ANY_NUM") == true ||
                        type.getTypeName().equalsIgnoreCase("ANY_INT") == true ||
                        type.getTypeName().equalsIgnoreCase("ANY_REAL") == true ||
                        type.getTypeName().equalsIgnoreCase("ANY_FIXEDPOINT") == true ||
                        type.getTypeName().equalsIgnoreCase("ANY_BIT") == true ||
                        type.getTypeName().equalsIgnoreCase("ANY_STRING") == true ||
                        type.getTypeName().equalsIgnoreCase("ANY_DATE") == true ||
                        type.getTypeName().equalsIgnoreCase("ANY_POINT") == true
                        ) {
                    isGenericType = true;
                }
            }
        }


        return isGenericType;
    }

    /**
     * is the given type a higher level generic type
     *
     * @param type     the type to be checked
     * @param withNums ANY_NUM and ANY_POINT should be generic types or not
     * @return true if the given type a generic type
     */
    private boolean isHigherLevelGenericType(IType type, boolean withNums) {
        // This overload guards the string version, whose switch would throw NullPointerException
        // on a null name. A null type or null name is reported as not generic.
        if (type != null) {
            if (type.getTypeName() != null) {
                return isHigherLevelGenericType(type.getTypeName(), withNums);
            }
        }
        return false;
    }

    /**
     * is the given type a higher level generic type
     *
     * @param type     the type to be checked
     * @param withNums ANY_NUM and ANY_POINT should be generic types or not
     * @return true if the given type a generic type
     */
    private boolean isHigherLevelGenericType(String type, boolean withNums) {
        // The match is exact and case-sensitive. ANY_DERIVED, ANY_MAGNITUDE, ANY and
        // ANY_ELEMENTARY are always filtered. ANY_NUM and ANY_POINT are filtered only when the
        // caller passes true: the real and fixed-point tests reject them, while the numeric test
        // must accept ANY_NUM. ANY_INT, ANY_BIT, ANY_REAL and the other narrower generics fall
        // through to false, so they stay matchable in the lists.
        switch (type) {
            case "ANY_DERIVED":
                return true;
            case "ANY_NUM":
            case "ANY_POINT":
                return withNums;
            case "ANY_MAGNITUDE":
                return true;
            case "ANY":
                return true;
            case "ANY_ELEMENTARY":
                return true;
        }
        return false;
    }

    /**
     * Has no null check of its own. Its only caller reaches it inside a branch where isGenericType
     * has already confirmed a non-null type and name.
     */
    private boolean isAnyDerived(IType type) {
        return type.getTypeName().equalsIgnoreCase("ANY_DERIVED");
    }

    /**
     * get the generic data type for the given type
     *
     * @param type the type for which the generic type should be computed
     * @return the generic data type for the given type
     */
    public GENERIC_DATA_TYPES getGenericTypeFor(IType type) {
        GENERIC_DATA_TYPES result = null;
        if (type != null) {
            if (type.getTypeName() != null) {
                // Branches are tried in order and the first match decides. Integers are told apart
                // from reals and fixed-point types first. Only this branch and the date branch
                // filter generic names; the lookups in BOOL's, TIME's, REAL's and FIXED's lists
                // compare the raw name. For example, UINT gives ANY_INT, SAFEWORD gives ANY_BIT,
                // SAFETIME gives TIME, LREAL gives ANY_REAL and LFIXED gives ANY_FIXEDPOINT.
                if (isAnyNum(type) && _typeConvertionMap.get("FIXED").contains(type.getTypeName()) == false && _typeConvertionMap.get("REAL").contains(type.getTypeName()) == false) {
                    result = GENERIC_DATA_TYPES.ANY_INT;
                } else if (_typeConvertionMap.get("BOOL").contains(type.getTypeName())) {
                    result = GENERIC_DATA_TYPES.ANY_BIT;
                } else if (_typeConvertionMap.get("TIME").contains(type.getTypeName())) {
                    result = GENERIC_DATA_TYPES.TIME;
                } else if (_typeConvertionMap.get("REAL").contains(type.getTypeName())) {
                    result = GENERIC_DATA_TYPES.ANY_REAL;
                } else if (_typeConvertionMap.get("FIXED").contains(type.getTypeName())) {
                    result = GENERIC_DATA_TYPES.ANY_FIXEDPOINT;
                } else if (isAnyDate(type) == true) {
                    result = GENERIC_DATA_TYPES.ANY_DATE;
                }
            }
        }
        return result;
    }

    /**
     * Both arguments must be non-null, because their names are read without a check. A null name
     * on either side yields null. Otherwise the call returns the table entry's name, or null when
     * a name is not an AnyMagnitude constant or the pair has no common type.
     */
    public String getSmallestCommonSuperTypeAnyMag(IType type, IType otherType) {
        String result = null;
        if (type.getTypeName() != null && otherType.getTypeName() != null) {
            result = getSmallestCommonSuperTypeAnyMag(type.getTypeName(), otherType.getTypeName());
        }
        return result;
    }

    /**
     * The family is chosen from the first operand alone: a magnitude first operand sends both
     * names to the magnitude table, a bit one to the bit table. The second name must then be a
     * constant of that same enum, otherwise valueOf fails and null comes back. A first operand in
     * neither family also gives null.
     */
    public String getSmallestCommonSuperTypeAnyMagAnyBit(IType type, IType otherType) {
        String result = null;
        if (isAnyMagnitude(type)) {
            result = getSmallestCommonSuperTypeAnyMag(type, otherType);
        } else if (isAnyBit(type)) {
            result = getSmallestCommonSuperBitType(type, otherType);
        }
        return result;
    }

    /**
     * valueOf matches the exact constant name, so the lookup is case-sensitive. An unknown name
     * throws IllegalArgumentException, which is caught and turned into null. A null string would
     * throw NullPointerException instead, which is not caught here; the IType overload keeps nulls
     * out.
     */
    public String getSmallestCommonSuperTypeAnyMag(String type, String otherType) {
        AnyMagnitude anyMag, otherAnyMag;
        try {
            anyMag = AnyMagnitude.valueOf(type);
            otherAnyMag = AnyMagnitude.valueOf(otherType);
            return getSmallestCommonSuperType(anyMag, otherAnyMag);

        } catch (IllegalArgumentException arg) {
            return null;
        }
    }

    /**
     * The table is indexed by ordinal, with the first operand as row and the second as column. A
     * cell populateSCT never writes keeps Java's default null, which the caller receives as "no
     * common type". For example, TIME with INT was never assigned and returns null.
     */
    private String getSmallestCommonSuperType(AnyMagnitude type, AnyMagnitude otherType) {
        String result = null;
        AnyMagnitude temp = _smallestCommonTypeTable[type.ordinal()][otherType.ordinal()];
        if (temp != null) {
            result = temp.toString();
        }
        return result;
    }

    /**
     * Mirrors the magnitude version for bit types. Both arguments must be non-null, and a null
     * name on either side gives null.
     */
    public String getSmallestCommonSuperBitType(IType type, IType otherType) {

        String result = null;
        if (type.getTypeName() != null && otherType.getTypeName() != null) {
            result = getSmallestCommonSuperBitType(type.getTypeName(), otherType.getTypeName());
        }
        return result;
    }

    /**
     * Unknown or wrongly cased names make AnyBit.valueOf throw IllegalArgumentException, which
     * becomes null.
     */
    public String getSmallestCommonSuperBitType(String type, String otherType) {
        AnyBit bitType, otherBitType;
        try {
            bitType = AnyBit.valueOf(type);
            otherBitType = AnyBit.valueOf(otherType);
            return getSmallestCommonSuperBitType(bitType, otherBitType);

        } catch (IllegalArgumentException arg) {
            return null;
        }
    }

    /**
     * The result is read from the bit table by the two ordinals, first operand as row. Unwritten
     * cells give null.
     */
    private String getSmallestCommonSuperBitType(AnyBit type, AnyBit otherType) {
        String result = null;
        AnyBit temp = _smallestCommonTypeBitTable[type.ordinal()][otherType.ordinal()];
        if (temp != null) {
            result = temp.toString();
        }
        return result;
    }

    /**
     * Returns a read-only view of the live map. Its values are the unmodifiable lists from
     * populateMap, so neither level can be changed through the view.
     */
    public Map<String, List<String>> getTypeConvertionMap() {
        return Collections.unmodifiableMap(_typeConvertionMap);
    }

    /**
     * get on this view returns null for keys that have no entry, such as BOOL, USINT or REAL.
     */
    public Map<String, List<String>> getWarningTypeConvertionMap() {
        return Collections.unmodifiableMap(_typeWarningConvertionMap);
    }

    /**
     * Each value here is shared by a type and its SAFE twin, where that twin has a key.
     */
    public Map<String, List<String>> getTypeEquivalentMap() {
        return Collections.unmodifiableMap(_typeEquivalentMap);
    }
	
	/**
	 * Each table is filled row by row, with the row as first operand and the column as second. In
	 * the magnitude table a mix of plain and SAFE gives a plain result, and two SAFE integers or
	 * reals give a SAFE result where one exists, while every fixed-point result is plain. Integers
	 * of different signedness widen to a signed type that holds both ranges. Pairs no listed type
	 * can hold, such as ULINT with any signed type, stay null.
	 */
	private void populateSCT() {
		// USINT with a signed partner needs at least INT, so USINT with SINT gives INT. Every real
		// and fixed-point partner can hold USINT's values, so those columns return the partner's
		// plain form; for example, USINT with SAFEFIXED gives FIXED.
		_smallestCommonTypeTable[USINT.ordinal() ][USINT.ordinal() ] = USINT;
		_smallestCommonTypeTable[USINT.ordinal() ][UINT.ordinal()  ] = UINT;
		_smallestCommonTypeTable[USINT.ordinal() ][UDINT.ordinal() ] = UDINT;
		_smallestCommonTypeTable[USINT.ordinal() ][ULINT.ordinal() ] = ULINT;
		_smallestCommonTypeTable[USINT.ordinal() ][SINT.ordinal()  ] = INT;
		_smallestCommonTypeTable[USINT.ordinal() ][INT.ordinal()   ] = INT;
		_smallestCommonTypeTable[USINT.ordinal() ][DINT.ordinal()  ] = DINT;
		_smallestCommonTypeTable[USINT.ordinal() ][LINT.ordinal()  ] = LINT;
		_smallestCommonTypeTable[USINT.ordinal() ][REAL.ordinal()  ] = REAL;
		_smallestCommonTypeTable[USINT.ordinal() ][LREAL.ordinal() ] = LREAL;
		_smallestCommonTypeTable[USINT.ordinal() ][FIXED.ordinal() ] = FIXED;
		_smallestCommonTypeTable[USINT.ordinal() ][LFIXED.ordinal()] = LFIXED;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEUSINT.ordinal()] = USINT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEUINT.ordinal()]  = UINT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEUDINT.ordinal()] = UDINT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEULINT.ordinal()] = ULINT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFESINT.ordinal()]  = INT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEINT.ordinal()]   = INT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEDINT.ordinal()]  = DINT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFELINT.ordinal()]  = LINT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEREAL.ordinal()]  = REAL;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFELREAL.ordinal()] = LREAL;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEFIXED.ordinal()] = FIXED;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;
		
		// UINT pushes a signed partner of INT or smaller up to DINT and any fixed-point partner up
		// to LFIXED. For example, UINT with SAFEFIXED gives LFIXED, while REAL stays REAL.
		_smallestCommonTypeTable[UINT.ordinal() ][USINT.ordinal()]   = UINT;
		_smallestCommonTypeTable[UINT.ordinal() ][UINT.ordinal() ]   = UINT;
		_smallestCommonTypeTable[UINT.ordinal() ][UDINT.ordinal()]   = UDINT;
		_smallestCommonTypeTable[UINT.ordinal() ][ULINT.ordinal() ]   = ULINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SINT.ordinal() ]   = DINT;
		_smallestCommonTypeTable[UINT.ordinal() ][INT.ordinal() ]   = DINT;
		_smallestCommonTypeTable[UINT.ordinal() ][DINT.ordinal() ]   = DINT;
		_smallestCommonTypeTable[UINT.ordinal() ][LINT.ordinal() ]   = LINT;
		_smallestCommonTypeTable[UINT.ordinal() ][REAL.ordinal() ]   = REAL;
		_smallestCommonTypeTable[UINT.ordinal() ][LREAL.ordinal() ]   = LREAL;
		_smallestCommonTypeTable[UINT.ordinal() ][FIXED.ordinal() ]   = LFIXED;
		_smallestCommonTypeTable[UINT.ordinal() ][LFIXED.ordinal() ] = LFIXED;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEUSINT.ordinal()]= UINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEUINT.ordinal()] = UINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEUDINT.ordinal()]= UDINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEULINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFESINT.ordinal()]= DINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEINT.ordinal()] = DINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEDINT.ordinal()]= DINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFELINT.ordinal()]= LINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEREAL.ordinal()]= REAL;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFELREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEFIXED.ordinal()]= LFIXED;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;
		
		// UDINT forces LINT for every signed partner and LREAL for both reals, and has no common
		// type with any fixed-point partner.
		_smallestCommonTypeTable[UDINT.ordinal() ][USINT.ordinal() ]= UDINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][UINT.ordinal() ]= UDINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][UDINT.ordinal() ]= UDINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][ULINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][INT.ordinal() ]= LINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][DINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][REAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[UDINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		// Assigning null only restates the array's default. These entries mark pairs that have no
		// common type.
		_smallestCommonTypeTable[UDINT.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[UDINT.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEUSINT.ordinal()]= UDINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEUINT.ordinal()]= UDINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEUDINT.ordinal()]= UDINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEULINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFESINT.ordinal()]= LINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEINT.ordinal()]= LINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEDINT.ordinal()]= LINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFELINT.ordinal()]= LINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFELREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFELFIXED.ordinal()]= null;
		
		// ULINT combines only with unsigned partners and always gives ULINT there; every signed,
		// real and fixed-point column is null.
		_smallestCommonTypeTable[ULINT.ordinal() ][USINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][UINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][UDINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][ULINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][SINT.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][INT.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][DINT.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEUSINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEUINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEUDINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEULINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFESINT.ordinal()]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEINT.ordinal()]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEDINT.ordinal()]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFELFIXED.ordinal()]= null;

		// Partners of the same signedness take the wider operand, so SINT with INT gives INT.
		// Mixed with unsigned partners, SINT gives INT with USINT, DINT with UINT, LINT with UDINT
		// and null with ULINT.
		_smallestCommonTypeTable[SINT.ordinal() ][USINT.ordinal() ]= INT;
		_smallestCommonTypeTable[SINT.ordinal() ][UINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SINT.ordinal() ][UDINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SINT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SINT.ordinal() ][SINT.ordinal() ]= SINT;
		_smallestCommonTypeTable[SINT.ordinal() ][INT.ordinal() ]= INT;
		_smallestCommonTypeTable[SINT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SINT.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[SINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SINT.ordinal() ][FIXED.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SINT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEUSINT.ordinal()]= INT;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEUINT.ordinal()]= DINT;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEUDINT.ordinal()]= LINT;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFESINT.ordinal()]= SINT;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEINT.ordinal()]= INT;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEDINT.ordinal()]= DINT;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFELINT.ordinal()]= LINT;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEREAL.ordinal()]= REAL;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFELREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEFIXED.ordinal()]= FIXED;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;

		// Matches the SINT row except on the diagonal, where INT with SINT or SAFESINT gives INT.
		_smallestCommonTypeTable[INT.ordinal() ][USINT.ordinal() ]= INT;
		_smallestCommonTypeTable[INT.ordinal() ][UINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[INT.ordinal() ][UDINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[INT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[INT.ordinal() ][SINT.ordinal() ]= INT;
		_smallestCommonTypeTable[INT.ordinal() ][INT.ordinal() ]= INT;
		_smallestCommonTypeTable[INT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[INT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[INT.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[INT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[INT.ordinal() ][FIXED.ordinal() ]= FIXED;
		_smallestCommonTypeTable[INT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEUSINT.ordinal()]= INT;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEUINT.ordinal()]= DINT;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEUDINT.ordinal()]= LINT;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[INT.ordinal() ][SAFESINT.ordinal()]= INT;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEINT.ordinal()]= INT;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEDINT.ordinal()]= DINT;
		_smallestCommonTypeTable[INT.ordinal() ][SAFELINT.ordinal()]= LINT;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEREAL.ordinal()]= REAL;
		_smallestCommonTypeTable[INT.ordinal() ][SAFELREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEFIXED.ordinal()]= FIXED;
		_smallestCommonTypeTable[INT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;
		
		// DINT lifts a REAL partner to LREAL and a FIXED partner to LFIXED, whereas the INT row
		// keeps REAL and FIXED.
		_smallestCommonTypeTable[DINT.ordinal() ][USINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][UINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][UDINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[DINT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[DINT.ordinal() ][SINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][INT.ordinal() ]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[DINT.ordinal() ][REAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[DINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[DINT.ordinal() ][FIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[DINT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEUSINT.ordinal()]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEUINT.ordinal()]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEUDINT.ordinal()]= LINT;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFESINT.ordinal()]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEINT.ordinal()]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEDINT.ordinal()]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFELINT.ordinal()]= LINT;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFELREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEFIXED.ordinal()]= LFIXED;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;

		// LINT absorbs every integer partner except ULINT and SAFEULINT, and has no common type
		// with any real or fixed-point type.
		_smallestCommonTypeTable[LINT.ordinal() ][USINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][UINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][UDINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][SINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][INT.ordinal() ]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][DINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEUSINT.ordinal()]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEUINT.ordinal()]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEUDINT.ordinal()]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFESINT.ordinal()]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEINT.ordinal()]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEDINT.ordinal()]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFELINT.ordinal()]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFELFIXED.ordinal()]= null;

		// REAL stays REAL with integers up to INT and UINT, rises to LREAL with DINT and UDINT,
		// and is null with LINT, ULINT and every fixed-point partner.
		_smallestCommonTypeTable[REAL.ordinal() ][USINT.ordinal() ]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][UINT.ordinal() ]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][UDINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[REAL.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[REAL.ordinal() ][SINT.ordinal() ]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][INT.ordinal() ]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][DINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[REAL.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[REAL.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[REAL.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[REAL.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEUSINT.ordinal()]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEUINT.ordinal()]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEUDINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFESINT.ordinal()]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEINT.ordinal()]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEDINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEREAL.ordinal()]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFELREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFELFIXED.ordinal()]= null;

		// LREAL absorbs every integer except LINT and ULINT, and either real. Fixed-point partners
		// give null.
		_smallestCommonTypeTable[LREAL.ordinal() ][USINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][UINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][UDINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[LREAL.ordinal() ][SINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][INT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][DINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[LREAL.ordinal() ][REAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[LREAL.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEUSINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEUINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEUDINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFESINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEDINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFELREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFELFIXED.ordinal()]= null;

		// FIXED stays FIXED with USINT, SINT and INT, widens to LFIXED with UINT, DINT and LFIXED,
		// and has no common type with UDINT, ULINT, LINT or any real.
		_smallestCommonTypeTable[FIXED.ordinal() ][USINT.ordinal() ]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][UINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][UDINT.ordinal() ]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][SINT.ordinal() ]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][INT.ordinal() ]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][DINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][FIXED.ordinal() ]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEUSINT.ordinal()]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEUINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEUDINT.ordinal()]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFESINT.ordinal()]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEINT.ordinal()]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEDINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEFIXED.ordinal()]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;

		// LFIXED absorbs the integers that FIXED accepts, and nulls the same partners.
		_smallestCommonTypeTable[LFIXED.ordinal() ][USINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][UINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][UDINT.ordinal() ]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][INT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][DINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][FIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEUSINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEUINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEUDINT.ordinal()]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFESINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEDINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEFIXED.ordinal()]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;
		
		// Against plain columns this row repeats the USINT row. Against SAFE columns it returns
		// the SAFE form of the same result, except that fixed-point columns stay plain FIXED and
		// LFIXED.
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][USINT.ordinal() ]= USINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][UINT.ordinal() ]= UINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][UDINT.ordinal() ]= UDINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][ULINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SINT.ordinal() ]= INT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][INT.ordinal() ]= INT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][FIXED.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		// A result stays SAFE only when both operands are SAFE.
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEUSINT.ordinal()]= SAFEUSINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEUINT.ordinal()]= SAFEUINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEUDINT.ordinal()]= SAFEUDINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEULINT.ordinal()]= SAFEULINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFESINT.ordinal()]= SAFEINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEINT.ordinal()]= SAFEINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEDINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFELINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEREAL.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEFIXED.ordinal()]= FIXED;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;
		
		// Follows the UINT row, with SAFE partners lifting the result to SAFE. For example,
		// SAFEUINT with SAFESINT gives SAFEDINT, whereas SAFEUINT with plain SINT gives DINT.
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][USINT.ordinal()]= UINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][UINT.ordinal() ]= UINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][UDINT.ordinal()]= UDINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][ULINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][INT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][FIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEUSINT.ordinal()]= SAFEUINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEUINT.ordinal()]= SAFEUINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEUDINT.ordinal()]= SAFEUDINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEULINT.ordinal()]= SAFEULINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFESINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEDINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFELINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEREAL.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEFIXED.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;

		// Follows UDINT: SAFE signed partners give SAFELINT, SAFE reals give SAFELREAL, and
		// fixed-point partners of either kind give null.
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][USINT.ordinal()]= UDINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][UINT.ordinal() ]= UDINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][UDINT.ordinal()]= UDINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][ULINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][INT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][DINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][REAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEUSINT.ordinal()]= SAFEUDINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEUINT.ordinal()]= SAFEUDINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEUDINT.ordinal()]= SAFEUDINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEULINT.ordinal()]= SAFEULINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFESINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEDINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFELINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFELFIXED.ordinal()]= null;

		// SAFEULINT, like ULINT, combines only with unsigned partners. SAFE partners give
		// SAFEULINT and plain ones give ULINT.
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][USINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][UINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][UDINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][ULINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][INT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][DINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEUSINT.ordinal()]= SAFEULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEUINT.ordinal()]= SAFEULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEUDINT.ordinal()]= SAFEULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEULINT.ordinal()]= SAFEULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFESINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEDINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFELFIXED.ordinal()]= null;
		
		// Against plain columns this row matches SINT. With SAFEUSINT it gives SAFEINT, the SAFE
		// form of what SINT with USINT yields.
		_smallestCommonTypeTable[SAFESINT.ordinal() ][USINT.ordinal() ]= INT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][UINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][UDINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SINT.ordinal() ]= SINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][INT.ordinal() ]= INT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][FIXED.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEUSINT.ordinal()]= SAFEINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEUINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEUDINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFESINT.ordinal()]= SAFESINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEINT.ordinal()]= SAFEINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEDINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFELINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEREAL.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEFIXED.ordinal()]= FIXED;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;

		// Matches the INT row, with SAFE results wherever the partner is also SAFE and not
		// fixed-point.
		_smallestCommonTypeTable[SAFEINT.ordinal() ][USINT.ordinal() ]= INT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][UINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][UDINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SINT.ordinal() ]= INT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][INT.ordinal() ]= INT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][FIXED.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEUSINT.ordinal()]= SAFEINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEUINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEUDINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFESINT.ordinal()]= SAFEINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEINT.ordinal()]= SAFEINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEDINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFELINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEREAL.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEFIXED.ordinal()]= FIXED;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;
		
		// SAFEDINT with SAFEREAL gives SAFELREAL, mirroring DINT with REAL giving LREAL;
		// fixed-point partners still give plain LFIXED.
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][USINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][UINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][UDINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][INT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][REAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][FIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEUSINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEUINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEUDINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFESINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEDINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFELINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEFIXED.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;

		// In this row, signed integer partners and unsigned partners up to 32 bits, plain or safe,
		// yield a type. 64-bit unsigned, real and fixed-point partners give null.
		_smallestCommonTypeTable[SAFELINT.ordinal() ][USINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][UINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][UDINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][INT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][DINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEUSINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEUINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEUDINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFESINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEDINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFELINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFELFIXED.ordinal()]= null;
		
		// With plain partners this row follows the REAL row. With SAFE partners it yields SAFEREAL
		// or SAFELREAL, and null for SAFELINT, SAFEULINT and the fixed-point types.
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][USINT.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][UINT.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][UDINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SINT.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][INT.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][DINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEUSINT.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEUINT.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEUDINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFESINT.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEINT.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEDINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEREAL.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFELFIXED.ordinal()]= null;

		// Follows the LREAL row, switching to SAFELREAL when the partner is SAFE.
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][USINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][UINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][UDINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][INT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][DINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][REAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEUSINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEUINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEUDINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFESINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEDINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFELFIXED.ordinal()]= null;

		// Every non-null entry in this row is plain, even SAFEFIXED with SAFEFIXED, which gives
		// FIXED.
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][USINT.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][UINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][UDINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SINT.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][INT.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][DINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][FIXED.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEUSINT.ordinal()]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEUINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEUDINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFESINT.ordinal()]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEINT.ordinal()]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEDINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEFIXED.ordinal()]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;

		// Like the LFIXED row, this row only ever yields plain LFIXED, for SAFE partners too.
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][USINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][UINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][UDINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][INT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][DINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][FIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEUSINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEUINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEUDINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFESINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEDINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEFIXED.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;
		
		// TIME combines only with TIME and SAFETIME. Every other TIME cell keeps the default null,
		// so TIME with a number has no common type. The mixed pair gives plain TIME.
		_smallestCommonTypeTable[TIME.ordinal() ][TIME.ordinal() ] = TIME;
		_smallestCommonTypeTable[TIME.ordinal() ][SAFETIME.ordinal()] = TIME;

		// SAFETIME stays SAFETIME only when both operands are SAFETIME.
		_smallestCommonTypeTable[SAFETIME.ordinal() ][TIME.ordinal() ] = TIME;
		_smallestCommonTypeTable[SAFETIME.ordinal() ][SAFETIME.ordinal()] = SAFETIME;

		// The bit table uses the same rules on AnyBit ordinals: the wider operand wins (BOOL with
		// WORD gives WORD), a plain/SAFE mix gives the plain form, and two SAFE operands give the
		// SAFE form. All hundred cells for these ten constants are written, so no pair of them
		// maps to null.
		_smallestCommonTypeBitTable[BOOL.ordinal()][BOOL.ordinal()] = BOOL;
		_smallestCommonTypeBitTable[BOOL.ordinal()][BYTE.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[BOOL.ordinal()][WORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[BOOL.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[BOOL.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[BOOL.ordinal()][SAFEBOOL.ordinal()] = BOOL;
		_smallestCommonTypeBitTable[BOOL.ordinal()][SAFEBYTE.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[BOOL.ordinal()][SAFEWORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[BOOL.ordinal()][SAFEDWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[BOOL.ordinal()][SAFELWORD.ordinal()] = LWORD;

		// BYTE paired with BOOL or SAFEBOOL gives BYTE, because BYTE is the wider of the two.
		_smallestCommonTypeBitTable[BYTE.ordinal()][BOOL.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[BYTE.ordinal()][BYTE.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[BYTE.ordinal()][WORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[BYTE.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[BYTE.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[BYTE.ordinal()][SAFEBOOL.ordinal()] = BYTE;	
		_smallestCommonTypeBitTable[BYTE.ordinal()][SAFEBYTE.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[BYTE.ordinal()][SAFEWORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[BYTE.ordinal()][SAFEDWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[BYTE.ordinal()][SAFELWORD.ordinal()] = LWORD;
		
		_smallestCommonTypeBitTable[WORD.ordinal()][BOOL.ordinal()] = WORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][BYTE.ordinal()] = WORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][WORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][SAFEBOOL.ordinal()] = WORD;	
		_smallestCommonTypeBitTable[WORD.ordinal()][SAFEBYTE.ordinal()] = WORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][SAFEWORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][SAFEDWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][SAFELWORD.ordinal()] = LWORD;
		
		_smallestCommonTypeBitTable[DWORD.ordinal()][BOOL.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][BYTE.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][WORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][SAFEBOOL.ordinal()] = DWORD;	
		_smallestCommonTypeBitTable[DWORD.ordinal()][SAFEBYTE.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][SAFEWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][SAFEDWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][SAFELWORD.ordinal()] = LWORD;
		
		_smallestCommonTypeBitTable[LWORD.ordinal()][BOOL.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][BYTE.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][WORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][DWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][SAFEBOOL.ordinal()] = LWORD;	
		_smallestCommonTypeBitTable[LWORD.ordinal()][SAFEBYTE.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][SAFEWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][SAFEDWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][SAFELWORD.ordinal()] = LWORD;
		
		// The result is SAFEBOOL only when both operands are SAFEBOOL; SAFEBOOL with plain BOOL
		// gives BOOL.
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][BOOL.ordinal()] = BOOL;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][BYTE.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][WORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][SAFEBOOL.ordinal()] = SAFEBOOL;	
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][SAFEBYTE.ordinal()] = SAFEBYTE;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][SAFEWORD.ordinal()] = SAFEWORD;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][SAFEDWORD.ordinal()] = SAFEDWORD;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][SAFELWORD.ordinal()] = SAFELWORD;
		
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][BOOL.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][BYTE.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][WORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][SAFEBOOL.ordinal()] = SAFEBYTE;	
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][SAFEBYTE.ordinal()] = SAFEBYTE;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][SAFEWORD.ordinal()] = SAFEWORD;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][SAFEDWORD.ordinal()] = SAFEDWORD;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][SAFELWORD.ordinal()] = SAFELWORD;
		
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][BOOL.ordinal()] = WORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][BYTE.ordinal()] = WORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][WORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][SAFEBOOL.ordinal()] = SAFEWORD;	
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][SAFEBYTE.ordinal()] = SAFEWORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][SAFEWORD.ordinal()] = SAFEWORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][SAFEDWORD.ordinal()] = SAFEDWORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][SAFELWORD.ordinal()] = SAFELWORD;
		
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][BOOL.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][BYTE.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][WORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][SAFEBOOL.ordinal()] = SAFEDWORD;	
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][SAFEBYTE.ordinal()] = SAFEDWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][SAFEWORD.ordinal()] = SAFEDWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][SAFEDWORD.ordinal()] = SAFEDWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][SAFELWORD.ordinal()] = SAFELWORD;
		
		// SAFELWORD returns SAFELWORD only against SAFE columns; against plain columns it gives
		// LWORD.
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][BOOL.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][BYTE.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][WORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][DWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][SAFEBOOL.ordinal()] = SAFELWORD;	
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][SAFEBYTE.ordinal()] = SAFELWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][SAFEWORD.ordinal()] = SAFELWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][SAFEDWORD.ordinal()] = SAFELWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][SAFELWORD.ordinal()] = SAFELWORD;
	}	
	
	/**
	 * Decides SAFE by enum position. It relies on AnyMagnitude declaring every SAFE constant after
	 * TIME and AnyBit declaring every SAFE constant after LWORD, so reordering either enum changes
	 * the answer. Generic names return false before any parsing.
	 */
	public boolean isSafe(IType type) {
		if (!isGenericType(type)) {
			AnyMagnitude anymag;
			AnyBit anybits;
			if (isAnyMagnitude(type)) {
				// valueOf is not wrapped in a try here, so any name that isAnyMagnitude accepts
				// must also be an AnyMagnitude constant with exactly that spelling.
				anymag = AnyMagnitude.valueOf(type.getTypeName());
				if (AnyMagnitude.TIME.ordinal() < anymag.ordinal()) {
					return true;
				}
			}else if (isAnyBit(type)) { 
				// Likewise, a name accepted by isAnyBit must be an AnyBit constant, or valueOf
				// throws IllegalArgumentException out of this method.
				anybits = AnyBit.valueOf(type.getTypeName());
				if (AnyBit.LWORD.ordinal() < anybits.ordinal()) {
					return true;
				}
			}
		}
		return false;
	}
	
	public boolean isSignedInt(IType type) {
		// Reuses the warning map's LINT entry, which lists SINT, INT, DINT and their SAFE twins,
		// and adds LINT and SAFELINT by a case-insensitive compare. That gives eight signed
		// integer names; unsigned, real, generic and null inputs return false.
		if ((type!=null) && (type.getTypeName()!=null) && (_typeWarningConvertionMap.get("LINT").contains(type.getTypeName()) || type.getTypeName().equalsIgnoreCase("LINT") || type.getTypeName().equalsIgnoreCase("SAFELINT"))) {
			return true;
		}
		return false;
	}
		
	public String getDefaultTypeForGeneric(IType type) {
		// Concrete names return null at once. Generics are tried against overlapping family tests,
		// so the order below decides the default.
		if (isGenericType(type)) {
			// Among generics only ANY_BIT passes, because ANY and ANY_ELEMENTARY are filtered by
			// isAnyBit.
			if (isAnyBit(type)) {
				return "BOOL";
			}
			// ANY_INT, ANY_NUM and ANY_MAGNITUDE stop here with SINT. ANY_REAL, ANY_FIXEDPOINT and
			// ANY_POINT fail all three tests, since USINT's list holds none of them, and go on.
			if (isAnyInt(type) || isAnyNum(type) || isAnyMagnitude(type)) {
				return "SINT";
			}
			// Only ANY_REAL reaches this branch as a generic, so it gets REAL.
			if (isAnyReal(type)) {
				return "REAL";
			}
			// ANY_FIXEDPOINT is the generic that ends here, with FIXED.
			if (isAnyFixedPoint(type)) {
				return "FIXED";
			}
			// Both isAnyReal and isAnyFixedPoint pass true and filter ANY_POINT, so this exact,
			// case-sensitive compare is what gives ANY_POINT its FIXED default.
			if ("ANY_POINT".equals(type.getTypeName())) {
				return "FIXED";
			}
			// ANY_DATE is the generic accepted here; it defaults to DATE.
			if (isAnyDate(type)) {
				return "DATE";
			}
			// ANY_STRING is the generic accepted here; it defaults to STRING.
			if (isAnyString(type)) {
				return "STRING";
			}
			// ANY_ELEMENTARY is accepted by isAnyElementary's own name check and ANY by the
			// higher-level test; both get BOOL.
			if (isAnyElementary(type) || isHigherLevelGenericType(type, false)) {
				return "BOOL";
			}
			if (isAnyDerived(type)) {
				return null;	// nothing... no default 
			}
		}
		// A null type, a concrete name and a generic matching no branch above all end here with
		// null.
		return null;
	}

  /**
   * These are the family labels getGenericTypeFor returns. TIME is a concrete label, returned for
   * both TIME and SAFETIME.
   */
  public enum GENERIC_DATA_TYPES {
  	ANY_FIXEDPOINT,ANY_REAL,ANY_INT,TIME, ANY_BIT, ANY_STRING, ANY_DATE
  }
}
