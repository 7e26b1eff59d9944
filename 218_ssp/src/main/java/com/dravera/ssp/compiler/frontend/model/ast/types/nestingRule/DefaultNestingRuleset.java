package com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule;

import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;

/**
 * Class that represents the default nesting rule set
 */
public class DefaultNestingRuleset implements INestingCalculation,INestingRuleset {

    /**
     * Calculate the nesting level for this definition
     *
     * @return nesting depth. Number of indirections
     */
    @Override
    public int getNestingLevel(IType toCheck) {

        // Dispatches through the type so the matching calcNestingLevel overload runs; double
        // dispatch keeps this class free of instanceof chains.
        return toCheck.getNestingLevel(this);

    }

    /**
     * Check if nesting level is okay
     *
     * @param toCheck Type to check
     * @return true, if the structure is okay
     */
    @Override
    public boolean isSatisfied(IType toCheck) {
        // Inclusive limit: a type with nesting level exactly 16 still passes.
        return toCheck.getNestingLevel(this) <= getMaxNestingDepth();
    }

    @Override
    public int getMaxNestingDepth() {
        return 16;
    }

    /**
     * Calculate the nesting depth for the given array definition
     *
     * @param array Array data type
     * @return Size of the underlying type plus number of dimensions
     */
    @Override
    public int calcNestingLevel(ArrayType array) {

        // Each dimension counts as one level, e.g. a 2-dimensional array of a struct with level 1
        // gives 2 + 1 = 3.
        return array.getDimensions().getNumberOfDimensions() + array.getUnderlyingType().getNestingLevel(this);
    }

    /**
     * Calculate nesting level of enum.
     *
     * @param enumeration Enumeration data type
     * @return One
     */
    @Override
    public int calcNestingLevel(EnumerationType enumeration) {
        return 1;
    }

    /**
     * The nesting level of a redefined type is always the nesting depth of the underlying type. Exception, if explicit type defined: add one
     *
     * @param redefinedType Redefined type
     * @return nesting depth of underlying type
     */
    @Override
    public int calcNestingLevel(RedefinedType redefinedType) {
        // Only an explicit redefinition adds a level; an implicit one is as deep as the type it
        // refers to.
        int nestingLevel = redefinedType.getRedefinedType().getReferencedType().getNestingLevel(this);

        if (!redefinedType.isImplicit())
            nestingLevel++;

        return nestingLevel;
    }

    /**
     * An empty struct has no element levels, so orElse(0) makes its level 1.
     */
    @Override
    public int calcNestingLevel(StructType struct) {
        // Struct: Nesting size is 1 + the largest nesting size of any element type.
        return struct.getElements().stream().mapToInt(x -> x.getTypeObject().getNestingLevel(this)).max().orElse(0) + 1;

    }

    /**
     * A subrange always sits one level above its base type.
     */
    @Override
    public int calcNestingLevel(SubrangeType subrangeType) {

        // return the underlying type +1
        return subrangeType.getBaseTypeReference().getReferencedType().getNestingLevel(this) + 1;

    }
}
