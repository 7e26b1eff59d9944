/*
 * Finds the declared subscript ranges for one array access in the syntax tree. The single method
 * first unwraps nested array accesses down to the base variable, counting how many subscript
 * levels wrap it. It then looks up that variable's type and resolves user-defined aliases to the
 * aggregate type. Next it steps into the element type once per counted level. Finally it reads the
 * subrange list of the array it reached.
 */
package com.dravera.pas.hal.internal.nodeutils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.internal.visitors.ArrayRangesRetriever;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

public class ArrayVariableReferenceUtils {
    /**
     * Returns a new list of that array's subranges, or null when the base type is not found, a
     * level is not an array, or no spec-init is present.
     */
    public static ArrayList<PSubrange> getSubscriptSubranges(AArrayVariableReference node, AstController astController) {
        ArrayList<PSubrange> subscriptRangeList = null;

        PVariableReference _tmpnode = node;
        int nestedSubscriCount = 0;
        VariableRefTypeRetriever typeretriever =
            new VariableRefTypeRetriever(astController);
        // untill find out the original node from the matrix array form A[10,20,30] which is A[10][20][30]
        while (((AArrayVariableReference)_tmpnode).getVariableReference() instanceof AArrayVariableReference) {

            // These casts hold because node is an AArrayVariableReference, and _tmpnode is only
            // reassigned to children that passed the instanceof test.
            _tmpnode = ((AArrayVariableReference)_tmpnode).getVariableReference();
            // Example: for A[i][j] the outer access wraps the inner access A[i], so the loop runs
            // once, leaving the count at 1 and _tmpnode at A[i].
            ++nestedSubscriCount;
        }
        // nestedSubscriCount now holds the nesting depth, used to search the declared array type
        // we should always walk the AArrayVariableReference node untill find VariableReference
        PVariableReference _tmpVRnode =
            ((AArrayVariableReference)_tmpnode).getVariableReference();

        typeretriever.reset();
        // The retriever is reset before use, and it is applied to the base variable rather than to
        // an access, so it yields the declared type of the whole variable.
        _tmpVRnode.apply(typeretriever);
        IType arrayiType = typeretriever.getType();

        if (arrayiType != null) {
            UserDefinedResolver resolver =
                new UserDefinedResolver(astController);
            resolver.resetValues();
            arrayiType.recogniseType(resolver);
            // Aliases are replaced by the underlying aggregate type so that the AArrayType checks
            // below see the real array.
            arrayiType = resolver.getAggregateType();
            // the depth can indicate array subscri count
            int depth = nestedSubscriCount;
            ArraySpecInitVisitor arrayVisitor =
                new ArraySpecInitVisitor(astController);
            while (depth > 0) {
                arrayVisitor.reset();
                // If a level is not an array, or the visitor yields null, the loop stops early,
                // and the null or non-array result makes the method return null below.
                if (arrayiType instanceof AArrayType) {
                    // step into the element type of the array
                    arrayiType.getNode().apply(arrayVisitor);
                    arrayiType = arrayVisitor.getArrayType();
                    --depth;

                } else
                    break;
            }
            if (arrayiType != null) {
                if (arrayiType instanceof AArrayType) {
                    ArrayRangesRetriever arrayRetriver =
                        new ArrayRangesRetriever();
                    arrayiType.recogniseType(arrayRetriver);
                    PArraySpecInit arrayspecInit =
                        arrayRetriver.getSpecInit();
                    if (arrayspecInit != null) {
                        // return subscripts:
                        if (subscriptRangeList == null)
                            subscriptRangeList =
                                    new ArrayList<PSubrange>();
                        // The subranges are copied into a fresh list, so a caller that changes the
                        // result does not touch the tree's own list.
                        subscriptRangeList.addAll(arrayspecInit.getSpecification().getSubranges());
                        return subscriptRangeList;
                    }
                }
            }
        }
        return subscriptRangeList;
    }
}
