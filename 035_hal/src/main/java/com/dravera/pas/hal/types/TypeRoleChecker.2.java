package com.dravera.pas.hal.types;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyBit;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyMagnitude;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeRoleChecker {
    private final HashMap<String, List<String>> _typeConvertionMap = new HashMap<>();
    private final HashMap<String, List<String>> _typeWarningConvertionMap = new HashMap<>();
    /**
     * It has no initializer, so it must be assigned during construction before
     * populateEquivalentMap writes into it.
     */
    private final HashMap<String, List<String>> _typeEquivalentMap;
    /**
     * Square table with one cell for every ordered pair of AnyMagnitude constants; a cell stays
     * null until it is filled.
     */
    private final AnyMagnitude[][] _smallestCommonTypeTable = new AnyMagnitude[AnyMagnitude.values().length][AnyMagnitude.values().length];
    /**
     * Same layout as the magnitude table, one cell per ordered pair of AnyBit constants.
     */
    private final AnyBit[][] _smallestCommonTypeBitTable = new AnyBit[AnyBit.values().length][AnyBit.values().length];


    /**
     * populate the warning type map
     */
    private void populateExplicitMap() {
        ArrayList<String> boolConv = new ArrayList<String>();
        boolConv.add("BOOL");
        boolConv.add("SAFEBOOL");

        ArrayList<String> byteConv = new ArrayList<String>();
        byteConv.add("BOOL");
        byteConv.add("BYTE");
        byteConv.add("SAFEBOOL");
        byteConv.add("SAFEBYTE");

        // Example: this list holds BOOL, BYTE and WORD plus their SAFE forms, and it is stored
        // under both DWORD and SAFEDWORD.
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

        ArrayList<String> realList32 = new ArrayList<String>();
        realList32.add("REAL");

        ArrayList<String> realList64 = new ArrayList<String>();
        realList64.add("FIXED");
        realList64.add("SAFEFIXED");

        // Each put wraps a shared ArrayList again, so a plain key and its SAFE key get separate
        // read-only views of the same list. A SAFE key therefore also lists plain types; SAFEBYTE
        // lists BOOL as well as SAFEBOOL. No key lists itself. BOOL, USINT, SINT, REAL and FIXED
        // have no entry, so get returns null for them.
        _typeWarningConvertionMap.put("BYTE", Collections.unmodifiableList(boolConv));
        _typeWarningConvertionMap.put("WORD", Collections.unmodifiableList(byteConv));
        _typeWarningConvertionMap.put("DWORD", Collections.unmodifiableList(wordConv));
        _typeWarningConvertionMap.put("LWORD", Collections.unmodifiableList(dwordConv));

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

        // Unlike the other families, LREAL lists only REAL and has no SAFE key. LFIXED and
        // SAFELFIXED both list FIXED and SAFEFIXED.
        _typeWarningConvertionMap.put("LREAL", Collections.unmodifiableList(realList32));
        _typeWarningConvertionMap.put("LFIXED", Collections.unmodifiableList(realList64));
        _typeWarningConvertionMap.put("SAFELFIXED", Collections.unmodifiableList(realList64));
    }

    /**
     * Maps each listed type name to the names it counts as equivalent. A plain type and its SAFE
     * form share one list object; INT and SAFEINT both map to [INT, SAFEINT]. REAL, LREAL, TIME
     * and the date types have no SAFE form and map to a list holding only themselves. Names not
     * put here, such as STRING, return null from get.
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
        boolean isBool = false;
        if (type != null) {
            if (type.getTypeName() != null) {
                // Unlike the other checks, this one reads the equivalence map, so only the exact
                // names BOOL and SAFEBOOL pass; the comparison is case-sensitive.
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
                if (isHigherLevelGenericType(type, false) == false) {
                    // Relies on the conversion map having a "BOOL" entry; a missing key makes get
                    // return null and contains throw NullPointerException. The same holds for
                    // every key these checks look up.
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
                    // The list lookup is case-sensitive, but the SINT and SAFESINT tests ignore
                    // case. Because the generic test runs with false, ANY_NUM and ANY_POINT are
                    // not rejected here and pass only if the "USINT" list holds them.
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
                // With true, ANY_NUM and ANY_POINT are excluded before the "REAL" list is checked.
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
            // The generic test sees the name as given, but the list lookup uses its upper-case
            // form. A lower-case generic name is therefore not rejected first, and a lower-case
            // type name can still match the list.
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
                // With true, ANY_NUM and ANY_POINT themselves are excluded, so only names in the
                // "ANY_POINT" list pass.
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
                // isAnyNum and isTime both reject ANY_MAGNITUDE as a higher-level generic, so that
                // name is accepted separately below, ignoring case.
                isAnyMag = isAnyNum(type) == true || isTime(type) == true;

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
                isAnyElem = isAnyMagnitude(type) == true ||
                        isAnyBit(type) == true ||
                        isAnyDate(type) == true ||
                        isAnyString(type) == true;
                // ANY_ELEMENTARY is rejected by every check above, so it is matched by name here,
                // ignoring case.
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
                if (!isHigherLevelGenericType(type, false)) {
                    // Tries the DATE, DATE_AND_TIME and TIME_OF_DAY lists in turn; TIME is not
                    // among them and is handled by isTime.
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
                // Passing true rejects ANY_NUM and ANY_POINT here, although isAnyNum alone lets
                // them through. The integer types are then the numeric names minus the "REAL" and
                // "FIXED" lists.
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
                // Broader than isHigherLevelGenericType: ANY_INT, ANY_REAL, ANY_BIT and the other
                // specific generic names count here, and case is ignored.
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
        if (type != null) {
            if (type.getTypeName() != null) {
                return isHigherLevelGenericType(type.getTypeName(), withNums);
            }
        }
        // A null type or a null name counts as not generic, so callers then go on to the list
        // lookups.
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
        // A switch on a String compares with equals, so only these exact upper-case spellings
        // count, and "any_derived" falls through to false. A null argument would throw
        // NullPointerException, which is why the callers check for null first. ANY_INT, ANY_REAL,
        // ANY_BIT and the other specific generic names also return false here, so they go on to
        // the map lookups.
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
                // Order matters here. Any name that isAnyNum accepts and that is in neither the
                // "REAL" nor the "FIXED" list is reported as ANY_INT before the later list checks
                // run. A name matched by no branch, such as a string type or a generic ANY name,
                // gives null.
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

    public String getSmallestCommonSuperTypeAnyMag(IType type, IType otherType) {
        String result = null;
        // Both arguments must be non-null, since only their names are checked; a null IType throws
        // NullPointerException.
        if (type.getTypeName() != null && otherType.getTypeName() != null) {
            result = getSmallestCommonSuperTypeAnyMag(type.getTypeName(), otherType.getTypeName());
        }
        return result;
    }

    public String getSmallestCommonSuperTypeAnyMagAnyBit(IType type, IType otherType) {
        String result = null;
        // Only the first operand picks the table, and otherType is not classified. If otherType is
        // not a constant of the chosen enum, valueOf fails and the result is null. A first type
        // that is neither magnitude nor bit also gives null.
        if (isAnyMagnitude(type)) {
            result = getSmallestCommonSuperTypeAnyMag(type, otherType);
        } else if (isAnyBit(type)) {
            result = getSmallestCommonSuperBitType(type, otherType);
        }
        return result;
    }

    public String getSmallestCommonSuperTypeAnyMag(String type, String otherType) {
        AnyMagnitude anyMag, otherAnyMag;
        try {
            // Enum.valueOf needs the exact constant name, case included, and throws
            // IllegalArgumentException for any other name; that exception becomes null below. A
            // null name throws NullPointerException, which is not caught here; the IType overload
            // guards against it.
            anyMag = AnyMagnitude.valueOf(type);
            otherAnyMag = AnyMagnitude.valueOf(otherType);
            return getSmallestCommonSuperType(anyMag, otherAnyMag);

        } catch (IllegalArgumentException arg) {
            return null;
        }
    }

    private String getSmallestCommonSuperType(AnyMagnitude type, AnyMagnitude otherType) {
        String result = null;
        // Both operands index the table by ordinal(), so its contents must follow the declaration
        // order of AnyMagnitude; adding or reordering constants shifts every cell. An unfilled
        // cell gives null.
        AnyMagnitude temp = _smallestCommonTypeTable[type.ordinal()][otherType.ordinal()];
        if (temp != null) {
            result = temp.toString();
        }
        return result;
    }

    public String getSmallestCommonSuperBitType(IType type, IType otherType) {

        String result = null;
        // Both arguments must be non-null; only their names are checked.
        if (type.getTypeName() != null && otherType.getTypeName() != null) {
            result = getSmallestCommonSuperBitType(type.getTypeName(), otherType.getTypeName());
        }
        return result;
    }

    public String getSmallestCommonSuperBitType(String type, String otherType) {
        AnyBit bitType, otherBitType;
        try {
            // Same rules as the magnitude lookup: the exact AnyBit constant name, with unknown
            // names giving null and null names not caught.
            bitType = AnyBit.valueOf(type);
            otherBitType = AnyBit.valueOf(otherType);
            return getSmallestCommonSuperBitType(bitType, otherBitType);

        } catch (IllegalArgumentException arg) {
            return null;
        }
    }

    private String getSmallestCommonSuperBitType(AnyBit type, AnyBit otherType) {
        String result = null;
        // Indexed by AnyBit ordinals, so the table must follow that enum's declaration order; an
        // unfilled cell gives null.
        AnyBit temp = _smallestCommonTypeBitTable[type.ordinal()][otherType.ordinal()];
        if (temp != null) {
            result = temp.toString();
        }
        return result;
    }

    public Map<String, List<String>> getTypeConvertionMap() {
        // Read-only view: callers cannot change the map, but they see later changes made here. The
        // lists inside are returned as stored.
        return Collections.unmodifiableMap(_typeConvertionMap);
    }

    public Map<String, List<String>> getWarningTypeConvertionMap() {
        return Collections.unmodifiableMap(_typeWarningConvertionMap);
    }

    public Map<String, List<String>> getTypeEquivalentMap() {
        return Collections.unmodifiableMap(_typeEquivalentMap);
    }

}
