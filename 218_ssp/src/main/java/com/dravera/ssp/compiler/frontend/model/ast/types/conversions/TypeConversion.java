/*
 * Answers two type-checking questions from lookup maps built once when the class is loaded: which
 * data type two operands share, and which conversion command turns one data type into another. A
 * static initializer copies the labelled two-dimensional commonTypeTable into a nested map keyed
 * first by the first operand's type and then by the second's. It also groups every TypeConvertEnum
 * constant into a nested map keyed by its source type and then its destination type. getCommonType
 * reads the first map and falls back to ETypes.UNDEFINED for any pair it cannot resolve.
 * getConversionCommand reads the second map and returns null when no command exists or when a
 * command that is not implicitly convertible is refused.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types.conversions;

import com.dravera.ssp.compiler.constants.ETypes;

import java.util.Map;
import java.util.TreeMap;

/**
 * Provides the common type of two operand data types and the conversion commands between data types.
 */
public class TypeConversion {

    /**
     * Helper table for the common type of two operands.
     * The first row holds the data types of the second operand, the first column the data types of the first operand.
     */
    static ETypes[][] commonTypeTable =
            new ETypes[][]{
                    {ETypes.UNDEFINED, ETypes.BOOL, ETypes.BYTE, ETypes.WORD, ETypes.DWORD, ETypes.LWORD, ETypes.SINT, ETypes.INT, ETypes.DINT, ETypes.LINT, ETypes.USINT, ETypes.UINT, ETypes.UDINT, ETypes.ULINT, ETypes.REAL, ETypes.LREAL, ETypes.TIME, ETypes.DATE, ETypes.TIME_OF_DAY, ETypes.DATE_AND_TIME, ETypes.STRING, ETypes.WSTRING, ETypes.DIAG_ITEM, ETypes.TADDRESS, ETypes.FIXED, ETypes.LFIXED},
                    {ETypes.BOOL, ETypes.BOOL, ETypes.BYTE, ETypes.WORD, ETypes.DWORD, ETypes.LWORD, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.BOOL, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.BYTE, ETypes.BYTE, ETypes.BYTE, ETypes.WORD, ETypes.DWORD, ETypes.LWORD, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.WORD, ETypes.WORD, ETypes.WORD, ETypes.WORD, ETypes.DWORD, ETypes.LWORD, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.DWORD, ETypes.DWORD, ETypes.DWORD, ETypes.DWORD, ETypes.DWORD, ETypes.LWORD, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.LWORD, ETypes.LWORD, ETypes.LWORD, ETypes.LWORD, ETypes.LWORD, ETypes.LWORD, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.SINT, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.SINT, ETypes.INT, ETypes.DINT, ETypes.LINT, ETypes.INT, ETypes.DINT, ETypes.LINT, ETypes.UNDEFINED, ETypes.REAL, ETypes.LREAL, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.FIXED, ETypes.LFIXED},
                    {ETypes.INT, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.INT, ETypes.INT, ETypes.DINT, ETypes.LINT, ETypes.INT, ETypes.DINT, ETypes.LINT, ETypes.UNDEFINED, ETypes.REAL, ETypes.LREAL, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.FIXED, ETypes.LFIXED},
                    {ETypes.DINT, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.DINT, ETypes.DINT, ETypes.DINT, ETypes.LINT, ETypes.DINT, ETypes.DINT, ETypes.LINT, ETypes.UNDEFINED, ETypes.LREAL, ETypes.LREAL, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.LFIXED, ETypes.LFIXED},
                    {ETypes.LINT, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.LINT, ETypes.LINT, ETypes.LINT, ETypes.LINT, ETypes.LINT, ETypes.LINT, ETypes.LINT, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.USINT, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.INT, ETypes.INT, ETypes.DINT, ETypes.LINT, ETypes.USINT, ETypes.UINT, ETypes.UDINT, ETypes.ULINT, ETypes.REAL, ETypes.LREAL, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.FIXED, ETypes.LFIXED},
                    {ETypes.UINT, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.DINT, ETypes.DINT, ETypes.DINT, ETypes.LINT, ETypes.UINT, ETypes.UINT, ETypes.UDINT, ETypes.ULINT, ETypes.REAL, ETypes.LREAL, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.LFIXED, ETypes.LFIXED},
                    {ETypes.UDINT, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.LINT, ETypes.LINT, ETypes.LINT, ETypes.LINT, ETypes.UDINT, ETypes.UDINT, ETypes.UDINT, ETypes.ULINT, ETypes.LREAL, ETypes.LREAL, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.ULINT, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.ULINT, ETypes.ULINT, ETypes.ULINT, ETypes.ULINT, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.REAL, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.REAL, ETypes.REAL, ETypes.LREAL, ETypes.UNDEFINED, ETypes.REAL, ETypes.REAL, ETypes.LREAL, ETypes.UNDEFINED, ETypes.REAL, ETypes.LREAL, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.LREAL, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.LREAL, ETypes.LREAL, ETypes.LREAL, ETypes.UNDEFINED, ETypes.LREAL, ETypes.LREAL, ETypes.LREAL, ETypes.UNDEFINED, ETypes.LREAL, ETypes.LREAL, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.TIME, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.TIME, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.DATE, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.DATE, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.TIME_OF_DAY, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.TIME_OF_DAY, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.DATE_AND_TIME, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.DATE_AND_TIME, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.STRING, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.STRING, ETypes.WSTRING, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.WSTRING, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.WSTRING, ETypes.WSTRING, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.DIAG_ITEM, ETypes.BOOL, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.BOOL, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.TADDRESS, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.TADDRESS, ETypes.UNDEFINED, ETypes.UNDEFINED},
                    {ETypes.FIXED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.FIXED, ETypes.FIXED, ETypes.LFIXED, ETypes.UNDEFINED, ETypes.FIXED, ETypes.LFIXED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.FIXED, ETypes.LFIXED},
                    {ETypes.LFIXED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.LFIXED, ETypes.LFIXED, ETypes.LFIXED, ETypes.UNDEFINED, ETypes.LFIXED, ETypes.LFIXED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.UNDEFINED, ETypes.LFIXED, ETypes.LFIXED},
            };

    /**
     * Converted version of {@link TypeConversion#commonTypeTable} for faster access.
     */
    static Map<ETypes, Map<ETypes, ETypes>> commonTypes = new TreeMap<>();

    /**
     * Map all available type conversion command to enable instant access to a single command.
     */
    static Map<ETypes, Map<ETypes, TypeConvertEnum>> conversionCommands = new TreeMap<>();

    static {
        // create conversion table for instant access to common types
        for (int row = 1; row < commonTypeTable.length; row++) {
            // Row 0 and column 0 of the table only hold labels, so the enclosing loop starts at
            // row 1. Each data row becomes its own inner map, and a fresh map per row keeps rows
            // from sharing entries.
            TreeMap<ETypes, ETypes> types = new TreeMap<ETypes, ETypes>();
            // Column 0 is the row's label, so the scan starts at 1. It reads as many columns as
            // this row has and looks each one up in the header row, so a row must never be longer
            // than row 0.
            for (int column = 1; column < commonTypeTable[row].length; column++) {
                // The key comes from the header row and the value from the same column of the
                // current row. For the SINT row, the USINT column stores USINT -> INT, meaning
                // SINT combined with USINT yields INT. UNDEFINED cells are stored too, so an
                // incompatible pair finds UNDEFINED rather than a missing key.
                types.put(commonTypeTable[0][column], commonTypeTable[row][column]);
            }
            // The row label from column 0 becomes the outer key, and a later row with the same
            // label would replace an earlier one. No data row is labelled UNDEFINED, so UNDEFINED
            // never becomes an outer key and never has a row to look up.
            commonTypes.put(commonTypeTable[row][0], types);
        }
        // Every conversion constant is visited in declaration order and filed under its source
        // type, so a lookup later needs two map gets instead of a scan over all constants.
        for (TypeConvertEnum tce : TypeConvertEnum.values()) {
            Map<ETypes, TypeConvertEnum> typeMapping = conversionCommands.get(tce.getSourceType());
            // The inner map for a source type is created lazily, the first time a constant with
            // that source type appears. Later constants with the same source find it here and
            // extend it.
            if (typeMapping == null) {
                typeMapping = new TreeMap<ETypes, TypeConvertEnum>();
                // The new inner map is registered before it is filled. Because the outer map holds
                // the same object, the put below still reaches the registered map.
                conversionCommands.put(tce.getSourceType(), typeMapping);
            }
            // A second constant with the same source and destination pair would overwrite the
            // first, so the command kept is the last one in TypeConvertEnum declaration order.
            typeMapping.put(tce.getDestinationType(), tce);
        }
    }

    /**
     * Return the common type of two operand data types.
     * In case of undefined data types this function returns {@link ETypes#UNDEFINED}.
     *
     * @param sourceType      Data type of the first operand of an operator.
     * @param destinationType Data type of the second operand of an operator.
     * @return The common type or {@link ETypes#UNDEFINED}.
     */
    public static ETypes getCommonType(ETypes sourceType, ETypes destinationType) {
        // UNDEFINED is the default result and stays in place for every case that cannot be
        // resolved: a null argument, a first type without a row, or a second type without a column
        // in that row.
        ETypes commonType = ETypes.UNDEFINED;
        // The null check must come first because the maps are TreeMaps using natural ordering, and
        // their get throws a NullPointerException for a null key. With the check,
        // getCommonType(null, INT) returns UNDEFINED instead of throwing.
        if (!(sourceType == null || destinationType == null)) {
            // The first argument picks the row. UNDEFINED, or any type not listed as a row label,
            // yields null here, and the result stays UNDEFINED.
            Map<ETypes, ETypes> conversionTypes = commonTypes.get(sourceType);
            // A missing row is skipped rather than dereferenced, which keeps unknown first types
            // at the UNDEFINED default.
            if (conversionTypes != null) {
                // The second argument picks the column, so argument order decides which row is
                // read. getCommonType(UDINT, SINT) reads the UDINT row at the SINT column and
                // gives LINT, and getCommonType(DINT, REAL) gives LREAL. getCommonType(LINT, REAL)
                // finds a stored UNDEFINED.
                ETypes commonTypeResult = conversionTypes.get(destinationType);
                // A null here only arises for a type that has no column in the header row. A
                // stored UNDEFINED passes this check and is returned as it is.
                if (commonTypeResult != null) {
                    commonType = commonTypeResult;
                }
            }
        }
        // Callers can treat UNDEFINED as the single signal that the two operands have no common
        // type; this method never returns null.
        return commonType;
    }

    /**
     * Returns the data type conversion command from the source type to the destination type.
     * If only implicit conversions are requested, commands that are not implicitly convertible
     * are skipped and <code>null</code> gets returned.
     *
     * @param sourceType      Source type the conversion command refers to. Not <code>null</code>.
     * @param destinationType Destination type the conversion command refers to. Not <code>null</code>.
     * @param implicitOnly    Whether only implicit conversions are accepted.
     * @return Matching data type conversion command or <code>null</code>.
     */
    public static TypeConvertEnum getConversionCommand(ETypes sourceType, ETypes destinationType, boolean implicitOnly) {
        TypeConvertEnum tce;
        // sourceType goes straight into the TreeMap lookup with no null guard, so the documented
        // not-null precondition must hold. A source type that appears in no TypeConvertEnum
        // constant yields a null inner map.
        Map<ETypes, TypeConvertEnum> tceMap = conversionCommands.get(sourceType);
        // A missing source type and a missing destination under a known source both collapse into
        // null, so the caller cannot tell the two apart. destinationType is only looked up when an
        // inner map exists for the source.
        tce = (tceMap != null) ? tce = tceMap.get(destinationType) : null;
        // The implicit filter only applies to a command that was found; a missing one is already
        // null and needs no check.
        if (tce != null) {
            // When implicitOnly is true, a command whose isImplicitConvertible is false is
            // discarded. The same pair can therefore give a command for an explicit request and
            // null for an implicit one. When implicitOnly is false, the command is returned
            // whatever that flag says.
            if (implicitOnly && !tce.isImplicitConvertible())
                tce = null;
        }
        // null means either that no command exists for the pair, or that the existing command is
        // not implicitly convertible and implicitOnly was set.
        return tce;
    }
}
