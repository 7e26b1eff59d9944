/*
 * Collects the input-class elements of one POU type that are reached through variable references
 * whose first segment matches a given segment name, ignoring case. The traversal in
 * StateControlledVisitor calls actOnVariableReferenceBegin for each reference, which filters it
 * and appends matches to a list. getVarInputVariables returns a read-only view of that list, so it
 * should be read after the traversal. Elements are not de-duplicated: an input referenced twice is
 * added twice.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.helper;

import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VarInputCollectorVisitor extends StateControlledVisitor {

    private final PouType pouType;
    private final ReferenceSegment referenceSegment;
    private final List<PouElement> varInputVariables = new ArrayList<>();

    public VarInputCollectorVisitor(ReferenceSegment referenceSegment, PouType pouType) {
        this.referenceSegment = referenceSegment;
        this.pouType = pouType;
    }

    public List<PouElement> getVarInputVariables() {
        return Collections.unmodifiableList(varInputVariables);
    }

    @Override
    public void actOnVariableReferenceBegin(VariableReference variableReference) {
        // A reference qualifies only if its root type equals the target POU type, it has at least
        // two segments (for example inst.param), and its first segment matches referenceSegment's
        // name case-insensitively.
        if(!(variableReference.getRootType() instanceof PouType)
            || !((PouType) variableReference.getRootType()).equals(this.pouType)
            || variableReference.getContainedSegments().size() <= 1
            || !variableReference.getContainedSegments().elementAt(0).getSegmentName().equalsIgnoreCase(referenceSegment.getSegmentName())){
            return;
        }

        // The second segment names the element looked up in the POU type; a failed lookup (null)
        // and any symbol class other than INPUT are ignored.
        PouElement element = ((PouType) variableReference.getRootType()).getElement(variableReference.getContainedSegments().elementAt(1).getSegmentName());
        if(element != null && element.getSymbolClass() == SymbolClassEnum.INPUT){
            varInputVariables.add(element);
        }
    }
}
