package com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule;

import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;

public class PasLegacyCpu1NestingRuleset implements INestingCalculation, INestingRuleset {

    /**
     * Dispatches through the type so the overloads of this class decide the depth.
     */
    @Override
    public int getNestingLevel(IType toCheck) {

        return toCheck.getNestingLevel(this);

    }

    @Override
    public boolean isSatisfied(IType toCheck) {
        // With a maximum of 1, any type whose level reaches 2 is rejected.
        return getNestingLevel(toCheck) <= getMaxNestingDepth();
    }

    @Override
    public int getMaxNestingDepth() {
        // Only flat types pass; the 2 returned by the overloads below serves as a "not allowed"
        // marker.
        return 1;
    }

    @Override
    public int calcNestingLevel(ArrayType typeObject) {

        //if implicit return 1 or 2 depending on number of dimensions
        if (typeObject.isImplicit()) {

            // Implicit arrays may have up to 16 dimensions before they are rejected; explicit
            // arrays may have only one.
            if (typeObject.getNumberOfDimensions() > 16)
                return 2;

        } else {

            if (typeObject.getNumberOfDimensions() > 1)
                return 2;

        }

        // Reached only within those dimension limits; an elementary underlying type with level 0
        // gives 1, which passes.
        return 1 + typeObject.getUnderlyingType().getNestingLevel(this);

    }

    /**
     * String type
     *
     * @return Always Depth = 2. because String is never allowed
     */
    @Override
    public int calcNestingLevel(StringType typeObject) {
        // Fixed above the maximum of 1, so any string makes the type fail.
        return 2;
    }

    /**
     * Enumeration has always nesting: 2
     */
    @Override
    public int calcNestingLevel(EnumerationType typeObject) {
        // Fixed above the maximum, so enumerations are always rejected.
        return 2;
    }

    @Override
    public int calcNestingLevel(RedefinedType typeObject) {

        int nestingLevel = typeObject.getRedefinedType().getReferencedType().getNestingLevel(this);

        // Adding 2 makes every explicit redefinition exceed the maximum of 1 whatever it refers
        // to.
        if (!typeObject.isImplicit())
            nestingLevel += 2;

        return nestingLevel;
    }

    /**
     * Struct: Nesting size is 1 + the largest nesting size of any element type. But: an array element
     * that has more than 1 dimension or a non-elementary underlying type sets the element depth to 2.
     */
    @Override
    public int calcNestingLevel(StructType typeObject) {
        // Arrays set this to 2 directly instead of through max; since 2 is above the limit anyway,
        // the result still fails.
        int nestingDepth = 0;

        // Single-dimensional arrays of elementary types are skipped and add nothing; every other
        // array element forces depth 2.
        for (StructElement structElement : typeObject.getElements()) {

            //if the structelement is an array
            if (structElement.getTypeObject() instanceof ArrayType) {

                //down cast to array type
                ArrayType arrayType = (ArrayType) structElement.getTypeObject();

                //get number of dimensions
                int dimensions = arrayType.getDimensions().getNumberOfDimensions();
                //is the underlying type an elementary type
                boolean isElementaryType = arrayType.getUnderlyingType().isAnyElementary();

                //if dimensions <= 1 and is elementary type -> skip
                if ((dimensions <= 1) && isElementaryType)
                    continue;
                else
                    nestingDepth = 2;

            } else {
                //get the nesting depth of the current typeObject
                nestingDepth = Math.max(nestingDepth, structElement.getTypeObject().getNestingLevel(this));
            }


        }

        // return + 1
        return nestingDepth + 1;
    }

    /**
     * Nesting level of subrange types is always 2
     */
    @Override
    public int calcNestingLevel(SubrangeType typeObject) {
        // Fixed above the maximum, so subranges are always rejected.
        return 2;
    }


}
