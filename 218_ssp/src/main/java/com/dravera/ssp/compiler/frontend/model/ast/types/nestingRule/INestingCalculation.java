/*
 * Supplies one calcNestingLevel overload per AST type kind, each returning 0 by default, so a
 * nesting rule set overrides only the kinds that add depth. The rule sets in this package call
 * toCheck.getNestingLevel(this) and combine these overloaded results. A kind left at its default
 * counts as flat, so under the default rule set a two-dimensional array of such a kind gives 2 + 0
 * = 2.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule;

import com.dravera.ssp.compiler.frontend.model.ast.types.AddressType;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.ElementaryType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.UndefinedType;

/**
 * <p>
 * Nesting level calculation per type. Every type has a nesting level of 0
 * unless an implementation overrides it.
 */
public interface INestingCalculation {

    default int calcNestingLevel(AddressType typeObject) {
        return 0;
    }

    /**
     * Left at 0 here, an array counts as flat, with neither its dimensions nor its underlying type
     * examined; both rule sets in this package override it.
     */
    default int calcNestingLevel(ArrayType typeObject) {
        return 0;
    }

    default int calcNestingLevel(ElementaryType typeObject) {
        return 0;
    }

    default int calcNestingLevel(EnumerationType typeObject) {
        return 0;
    }

    default int calcNestingLevel(PouType typeObject) {
        return 0;
    }

    default int calcNestingLevel(RedefinedType typeObject) {
        return 0;
    }

    default int calcNestingLevel(StringType typeObject) {
        return 0;
    }

    default int calcNestingLevel(StructType typeObject) {
        return 0;
    }

    default int calcNestingLevel(SubrangeType typeObject) {
        return 0;
    }

    default int calcNestingLevel(UndefinedType typeObject) {
        return 0;
    }


}
