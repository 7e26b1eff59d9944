/*
 * Finds the element type and the dimension bounds of an array declaration by visiting its parse
 * nodes. A visit enters at an array type or array spec-init node and is passed down to the
 * specification node, where each elementary specification case sets the element type from the
 * internal library by a fixed upper-case name. The user type case instead tries the user-defined
 * types, then library types, then generic type constraints. Every specification case also calls
 * checkSubrange, which turns literal bounds into SubRange entries. Callers read the results
 * through the getters, and reset clears them before the same instance handles another
 * specification.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ARealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * This class is aimed to grab the type information from an array specification
 */
public class ArraySpecInitVisitor extends AnalysisAdapter {

    /**
     * Reference to the current library manager
     */
    private final LibraryManager _libMgr;

    /**
     * The type of the array
     */
    private IType _arrayType = null;

    /**
     * Collection of usertypes
     */
    private final HashMap<String, ArrayList<IType>> _userDefinedTypes;

    /**
     * Identifier object for the underlying array type
     */
    private TTkIdentifier _arrayTypeIdentifier;

    /**
     * Collection of ranges that are part of this array spec. The ranges are unverified in this class. They need to be verified when they are used.
     * This is because a range need not always be constant.
     */
    private final ArrayList<SubRange> _ranges = new ArrayList<>();

    /**
     * Flag to indicate if ranges are to be determined
     */
    private boolean _getRanges = true;

    /**
     * Ctor to initialize structures
     *
     * @param astctrler The ast controller
     */
    public ArraySpecInitVisitor(IAstController astctrler) {
        // The cast means the controller passed in must be an AstController instance; any other
        // IAstController implementation fails here with a ClassCastException.
        _userDefinedTypes = ((AstController) astctrler).getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes();
        // The library manager resolves every elementary element type by name and acts as the
        // fallback for user type names.
        _libMgr = ((AstController) astctrler).getLibManager();
    }

    /**
     * Ctor that allows whether range should be initialized or not to be set 
     *  
     * @param astctrler The ast controller
     * @param bGetRanges True if ranges must be cached in this class.
     */
    public ArraySpecInitVisitor(IAstController astctrler, boolean bGetRanges) {
        // Same setup as the single-argument constructor, which leaves _getRanges at true.
        _userDefinedTypes = ((AstController) astctrler).getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes();
        _libMgr = ((AstController) astctrler).getLibManager();
        // With false, checkSubrange returns at once, so getSubRanges stays empty and only the
        // element type is worked out.
        _getRanges = bGetRanges;
    }


    /**
     * Init the ranges of this array spec
     *
     * @param arrSpec Array specification node
     */
    private void checkSubrange(PArraySpecification arrSpec) {
        // Skipping this block leaves _ranges untouched but still lets the calling case resolve the
        // element type.
        if (_getRanges) {
            LinkedList<PSubrange> subRangeList = arrSpec.getSubranges();

            // A specification with no subrange list adds nothing and raises no error.
            if (subRangeList != null) {
                // Dimensions are appended in the order they are written, so index 0 of _ranges is
                // the first dimension, for example ARRAY[1..3, 0..9] gives (1,3) then (0,9).
                for (PSubrange subrangenode : subRangeList) {
                    if (subrangenode != null) {
                        // A fresh getter per subrange keeps one dimension's values out of the
                        // next; the same getter then reads both bounds of this dimension.
                        LiteralValueGetter litval = new LiteralValueGetter();
                        //Store the subrange
                        subrangenode.getLowerBound().apply(litval);
                        // A lower bound that is not a numeric literal (null here) drops the whole
                        // dimension, so non-constant ranges are simply absent from _ranges rather
                        // than reported.
                        if (litval.getLiteralNumericValue() != null) {
                            // The lower value is copied out before the getter is applied to the
                            // upper bound, because that second apply reuses the same getter.
                            BigInteger lower = litval.getLiteralNumericValue();
                            subrangenode.getUpperBound().apply(litval);
                            // Only when both bounds give a numeric value is the dimension stored,
                            // and no check is made that lower is not above upper.
                            if (litval.getLiteralNumericValue() != null) {
                                SubRange range = new SubRange(lower, litval.getLiteralNumericValue());
                                // Ranges accumulate across visits until reset is called, so
                                // reusing the visitor without reset mixes dimensions from several
                                // specifications.
                                _ranges.add(range);
                            }
                        }
                    }
                }

            }
        }
    }

    //region Cases
    @Override
    public void caseAArrayType(AArrayType node) {
        // The adapter does not walk children on its own, so this explicit hand-off is what carries
        // the visit from the array type down to the spec-init node.
        node.getArraySpecInit().apply(this);
    }

    /**
     * Forwards to the specification node, whose concrete case decides the element type; any
     * initial values under the spec-init node are not visited from here.
     */
    @Override
    public void caseAArraySpecInit(AArraySpecInit node) {
        node.getSpecification().apply(this);
    }

    /**
     * Internal type
     */
    @Override
    public void caseABoolArraySpecification(ABoolArraySpecification node) {
        // Elementary element types are fetched from the internal library by their upper-case
        // keyword; the same pattern, a fixed name followed by the bounds, repeats in every
        // elementary case below.
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("BOOL");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseAByteArraySpecification(AByteArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("BYTE");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseADintArraySpecification(ADintArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("DINT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseADwordArraySpecification(ADwordArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("DWORD");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseAIntArraySpecification(AIntArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("INT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseALintArraySpecification(ALintArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("LINT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseALrealArraySpecification(ALrealArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("LREAL");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseALwordArraySpecification(ALwordArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("LWORD");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseARealArraySpecification(ARealArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("REAL");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseADateAndTimeArraySpecification(ADateAndTimeArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("DATE_AND_TIME");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseADateArraySpecification(ADateArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("DATE");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseAStringArraySpecification(AStringArraySpecification node) {
        // The element type is the plain STRING type; any length given with the specification is
        // not read by this visitor.
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("STRING");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseATimeArraySpecification(ATimeArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("TIME");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseATimeOfDayArraySpecification(ATimeOfDayArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("TIME_OF_DAY");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseAWideStringArraySpecification(AWideStringArraySpecification node) {
        // Same as the STRING case, for the wide string type.
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("WSTRING");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASintArraySpecification(ASintArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SINT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseAUdintArraySpecification(AUdintArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("UDINT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseAUintArraySpecification(AUintArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("UINT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseAUsintArraySpecification(AUsintArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("USINT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseAUlintArraySpecification(AUlintArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("ULINT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseAWordArraySpecification(AWordArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("WORD");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node) {
        // Safe variants resolve to their own internal-library names with a SAFE prefix, separate
        // from the non-safe types.
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEBOOL");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeByteArraySpecification(ASafeByteArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEBYTE");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEDATE_AND_TIME");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeDateArraySpecification(ASafeDateArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEDATE");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeDintArraySpecification(ASafeDintArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEDINT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeDwordArraySpecification(ASafeDwordArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEDWORD");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeIntArraySpecification(ASafeIntArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEINT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeLintArraySpecification(ASafeLintArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFELINT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeLrealArraySpecification(ASafeLrealArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFELREAL");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFELWORD");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeRealArraySpecification(ASafeRealArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEREAL");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeSintArraySpecification(ASafeSintArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFESINT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFETIME");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFETIME_OF_DAY");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeUdintArraySpecification(ASafeUdintArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEUDINT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeUintArraySpecification(ASafeUintArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEUINT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEULINT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeUsintArraySpecification(ASafeUsintArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEUSINT");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeWordArraySpecification(ASafeWordArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEWORD");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseAFixedArraySpecification(AFixedArraySpecification node) {
        // The fixed-point types follow the same lookup by name as the other elementary types.
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("FIXED");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseALfixedArraySpecification(ALfixedArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("LFIXED");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeFixedArraySpecification(ASafeFixedArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEFIXED");
        checkSubrange(node);
    }

    /**
     * Internal type
     */
    @Override
    public void caseASafeLfixedArraySpecification(ASafeLfixedArraySpecification node) {
        _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFELFIXED");
        checkSubrange(node);
    }

    /**
     * Usertype
     */
    @Override
    public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node) {
        // Unlike the elementary cases, the bounds are collected first, before the element type is
        // resolved.
        checkSubrange(node);
        // The user-defined type map is keyed by upper-case names, so the written name is
        // upper-cased before lookup, for example motorData finds the entry stored under MOTORDATA.
        if (_userDefinedTypes.size() > 0) {
            if (node.getType() != null && node.getType().getName() != null) {
                ArrayList<IType> typeinfo = _userDefinedTypes.get(node.getType().getName().getText().toUpperCase());
                // When several definitions share a name, only the first in the list is used.
                if (typeinfo != null && typeinfo.size() > 0) {
                    //Can there be typeinfo overloads for a type definition??
                    _arrayType = typeinfo.get(0);
                    // The identifier token is kept so callers can point at the type name as
                    // written in the source.
                    _arrayTypeIdentifier = node.getType().getName();
                }
            }
        }
        // This fallback only runs while _arrayType is still null, which relies on reset having
        // been called since the previous visit; a leftover type from an earlier specification
        // would skip it.
        if(_arrayType == null) {
            if (node.getType() != null && node.getType().getName() != null) {
                //Check via the library manager for library types
                IType libType = _libMgr.getTypeFromLibraryByName(node.getType().getName().getText());
                if(libType != null) {
                    _arrayType = libType;
                    _arrayTypeIdentifier = node.getType().getName();
                } else {
                    //This could be a generic type
                    _arrayTypeIdentifier = node.getType().getName();
                    IType genTypeConstraint = _libMgr.getTypeFromInternalLibraryByName(_arrayTypeIdentifier.getText());
                    // The name as written is used for the constraint lookup, and only when that
                    // type is a generic constraint is the element type set, using the upper-cased
                    // name.
                    if (TypeRoleChecker.getInstance().isGenericType(genTypeConstraint)) {
                        //This could be a generic type as element type
                        _arrayType = _libMgr.getTypeFromInternalLibraryByName(_arrayTypeIdentifier.getText().toUpperCase());
                    }
                }
            }
        }
    }

    /**
     * No-Op
     */
    @Override
    public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node) {
    }

    /**
     * No-Op
     */
    @Override
    public void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node) {
    }

    /**
     * No-Op
     */
    @Override
    public void caseAStructArrayInitElemValue(AStructArrayInitElemValue node) {

    }

    /**
     * Array inside array -> No-Op for now
     */
    @Override
    public void caseAArrayInitElemValue(AArrayInitElemValue node) {
    }

    //endregion

    /**
     * Reset
     */
    public void reset() {
        // Clearing both fields is what lets the user type case use its null check as the "not yet
        // resolved" test on the next visit.
        _arrayType = null;
        _arrayTypeIdentifier = null;

        // The list object is cleared in place rather than replaced, so a list earlier returned by
        // getSubRanges is emptied too.
        _ranges.clear();
    }

    /**
     * Get the type
     *
     * @return The array type
     */
    public IType getArrayType() {
        // Null when no case matched, when a name was not found in any library, or when a user type
        // name is neither user-defined, a library type nor a generic constraint.
        return _arrayType;
    }

    /**
     * Get the identifier for the underlying type
     *
     * @return The type's identifier
     */
    public TTkIdentifier getArrayTypeIdentifier() {
        // Set only by the user type case; elementary specifications leave it null.
        return _arrayTypeIdentifier;
    }

    /**
     * Provide the subrange of this array spec
     *
     * @return The collection of subranges for this array
     */
    public ArrayList<SubRange> getSubRanges() {
        // Returns the visitor's own list, not a copy, so later visits and reset change what the
        // caller holds.
        return _ranges;
    }

    /**
     * One dimension of an array: its lower and upper bound as written (both inclusive).
     */
    public static class SubRange {
        /**
         * Bounds are kept as BigInteger so wide literal bounds are held without overflow.
         */
        private final BigInteger _lower;
        private final BigInteger _upper;

        /**
         * No ordering check is made here; lower may be greater than upper if the source says so.
         */
        public SubRange(BigInteger lower, BigInteger upper) {
            _lower = lower;
            _upper = upper;
        }

        public BigInteger getLower() {
            return _lower;
        }

        public BigInteger getUpper() {
            return _upper;
        }

        /**
         * The number of elements of the dimension, upper - lower + 1.
         */
        public BigInteger getNoElements() {
            // Both bounds count, so 1..10 gives 10 - 1 + 1 = 10 and 0..0 gives 1; a reversed range
            // such as 5..3 gives 3 - 5 + 1 = -1.
            return _upper.subtract(_lower).add(BigInteger.ONE);
        }
    }
}
