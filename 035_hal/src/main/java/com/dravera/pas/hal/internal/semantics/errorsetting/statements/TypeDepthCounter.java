/*
 * Counts how many array type levels a declared type nests, for ArraySubscriptDimensionMismatch to
 * compare with the levels written in a reference. It follows user array types into the node of the
 * named type, adding one for each AArrayType that is not a structure element, and sets
 * _stopVisiting when it meets a structure type.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

class TypeDepthCounter extends DepthFirstAdapter {

    final ArraySubscriptDimensionMismatch owner;

    private int _depth = 0;

    TypeDepthCounter(ArraySubscriptDimensionMismatch node) {

        owner = node;
    }

    public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node) {

        super.caseAUsertypeArraySpecification(node);

        // The named type is followed only if it has no recursion error and is neither elementary
        // nor generic. This keeps cyclic type definitions from looping and leaves basic types
        // uncounted.
        if (!ITUtils.isRecursionErrorOnNode(node) && node.getType() != null && node.getType().getType() != null &&
                !Utilities.isElemType(node.getType().getType()) && !Utilities.isGenericType(node.getType().getType())) {

            // look up the array depth...

            node.getType().getType().getNode().apply(this);
        }
    }

    public void caseAStructureType(AStructureType t) {

        _stopVisiting = true;
    }

    public void caseAArrayType(AArrayType node) {

        // An array that is a structure element adds no level, but its children are still visited.
        if (!Utilities.isStructElement(node)) {

            _depth++;
        }

        super.caseAArrayType(node);
    }

    public int getDepth() {

        return _depth;
    }
}
