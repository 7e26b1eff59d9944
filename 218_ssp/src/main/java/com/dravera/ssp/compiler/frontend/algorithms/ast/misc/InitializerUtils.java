/*
 * Prepares array initializers for a known array type. Each element gets an explicit index or index
 * range, any uncovered trailing positions are filled by one range element with no initializer, and
 * nested array types are handled recursively. resolveType strips redefinitions so that an array
 * type behind them can be used, and setupArrayInitializerWithType is the entry point that sets the
 * type and runs the indexing.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;

import java.util.Iterator;
import java.util.ListIterator;

public final class InitializerUtils {

    /**
     * Unwraps every level of redefinition until a type that is not a redefinition is reached.
     */
    public static IType resolveType(IType redefinedType) {
        while (redefinedType instanceof RedefinedType) {
            redefinedType = ((RedefinedType) redefinedType).getUnderlyingType();
        }
        return redefinedType;
    }

    /**
     * The resolved type is cast to ArrayType, so an underlying type that is not an array throws
     * ClassCastException.
     */
    public static void setupArrayInitializerType(IType redefinedType, ArrayInitializer arrayInitializer) {
        redefinedType = resolveType(redefinedType);
        arrayInitializer.setType((ArrayType) redefinedType);
    }

    private static void addRemainingElements(ArrayInitializer arrayInitializer, int index) {
        // Positions from index to the last element are still uncovered. Example: 5 elements with 2
        // given yield one element for the range 2..4.
        long elementCount = arrayInitializer.getType().getElementCountWithoutNested() - index;
        if (elementCount > 0) {
            ArrayElementInitializer arrayElement = new ArrayElementInitializer(index, (index + elementCount - 1), null);
            arrayInitializer.addChildInitializer(arrayElement);
        }
    }

    private static void indexElements(ArrayInitializer arrayInitializer) {
        int idx = 0;
        ListIterator<ABaseInitializer> elements = arrayInitializer.getElements().listIterator();
        while (elements.hasNext()) {
            ABaseInitializer currentElement = elements.next();
            // Elements that already carry a range advance the counter by its size; plain elements
            // are wrapped with their position.
            if (currentElement instanceof ArrayElementInitializer) {
                ArrayElementInitializer elementInit = (ArrayElementInitializer) currentElement;
                idx += elementInit.getIndexRange().size();
            } else {
                ArrayElementInitializer elementInit = new ArrayElementInitializer(idx, currentElement);
                elements.set(elementInit);
                ++idx;
            }
        }
        addRemainingElements(arrayInitializer, idx);
    }

    private static void setupNestedElements(ArrayInitializer arrayInitializer) {
        indexElements(arrayInitializer);
        ArrayType arrayType = arrayInitializer.getType();
        if (arrayType.isNestedArray()) {
            Iterator<ABaseInitializer> elementIterator = arrayInitializer.getElements().iterator();
            while (elementIterator.hasNext()) {
                // After indexElements every element is an ArrayElementInitializer, and for a
                // nested array each one must hold an array initializer or null; the null filler
                // from addRemainingElements is skipped.
                ArrayElementInitializer element = (ArrayElementInitializer) elementIterator.next();
                ArrayInitializer elementInit = (ArrayInitializer) element.getInitializer();
                if (elementInit != null) {
                    // The inner initializer gets the element type before the recursion, because
                    // indexElements needs it to count the remaining positions.
                    elementInit.setType((ArrayType) arrayType.getUnderlyingType());
                    setupNestedElements(elementInit);
                }
            }
        }
    }

    public static ArrayInitializer setupArrayInitializerWithType(ArrayInitializer arrayInit, ArrayType arrayType) {
        arrayInit.setType(arrayType);

        setupNestedElements(arrayInit);

        return arrayInit;
    }
}
