package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;

/**
 * Class which represents type mapping.
 *
 */
public class TypedMapping implements Comparable<TypedMapping> {

    /**
     * Final fields make instances immutable, so their ordering cannot change while they sit in a
     * sorted collection.
     */
    private final CompleteMappingEditorConstants.MappingType _type;
    private final String _left;
    private final String _agreeLeftFSOnly;
    private final String _right;

    /**
     * Constructor to set mapping type, LHS and RHS of the mapping. Used for
     * mappings other than AGREE.
     *
     * @param type
     *            The mapping type
     * @param left
     *            The LHS of the mapping
     * @param right
     *            The RHS of the mapping
     */
    public TypedMapping(CompleteMappingEditorConstants.MappingType type, String left, String right) {
        this._type = type;
        this._left = left;
        // Null marks a non-AGREE mapping; compareTo and the label provider both depend on this.
        this._agreeLeftFSOnly = null;
        this._right = right;
    }

    /**
     * Constructor to set mapping type, LHS Safety:Standard, LHS Safety In and
     * RHS of the mapping.
     *
     * @param type
     *            The mapping type
     * @param leftStandard
     *            The LHS of the mapping
     * @param agreeLeftFSOnly
     *            The LHS FS Only of the mapping
     * @param right
     *            The RHS of the mapping
     */
    public TypedMapping(CompleteMappingEditorConstants.MappingType type, String leftStandard, String agreeLeftFSOnly,
            String right) {
        this._type = type;
        this._left = leftStandard;
        this._agreeLeftFSOnly = agreeLeftFSOnly;
        this._right = right;
    }

    /**
     * Returns the mapping type.
     *
     * @return _type mapping type
     */
    public CompleteMappingEditorConstants.MappingType getType() {
        return _type;
    }

    /**
     * Returns LHS of mapping.
     *
     * @return _left
     */
    public String getLeft() {
        return _left;
    }

    /**
     * Returns LHS FS only of the mapping.
     *
     * @return _agreeLeftFSOnly
     */
    public String getAgreeLeftFS() {
        return _agreeLeftFSOnly;
    }

    /**
     * Returns RHS of mapping.
     *
     * @return _right
     */
    public String getRight() {
        return _right;
    }

    /**
     * Compares by mapping type, then LHS, then LHS FS only (if set), then RHS.
     *
     * @param o
     *            - The object to compare with
     * @return 0, if the mappings are equal - another value if they are not equal
     */
    @Override
    public int compareTo(TypedMapping o) {
        // This throws NullPointerException if either type, left or right value is null, so all
        // three must be set on mappings that are sorted.
        int result = _type.compareTo(o._type);
        if (result == 0) {
            result = _left.compareTo(o._left);
        }
        // The FS-only part is compared only when this side has one. If the other side's is null,
        // String.compareTo throws. If this side's is null, the part is skipped, so a.compareTo(b)
        // and b.compareTo(a) can disagree on sign.
        if (result == 0 && _agreeLeftFSOnly != null) {
            result = _agreeLeftFSOnly.compareTo(o._agreeLeftFSOnly);
        }
        if (result == 0) {
            result = _right.compareTo(o._right);
        }
        return result;
    }

}
