/*
 * Collects, while an LNS instance template is visited, the range text of every base and structure
 * object seen and the reference name of the last one; getIndices and getType read these out
 * afterwards.
 */
package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

public class ArrayIndexVisitor extends ALnsInstanceTemplateVisitor {

    /**
     * Grows with each visited object and is never cleared, so each walk needs a fresh visitor.
     */
    private String indices = "";
    private String type;

    @Override
    public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject baseObject) {
        indices += formatRanges(baseObject.getCount());

        type = baseObject.getReferenceName();

        return VisitorStateEnum.COMPLETE;
    }

    @Override
    public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject structureObject) {
        indices += formatRanges(structureObject.getCount());

        type = structureObject.getReferenceName();

        return VisitorStateEnum.COMPLETE;
    }

    /**
     * Null or empty ranges give an empty string; ranges 0..4 and 1..2 give [0,4][1,2].
     */
    private String formatRanges(IRange[] ranges) {
        StringBuilder sb = new StringBuilder();

        if (ranges != null && ranges.length > 0) {
            for (IRange range : ranges) {
                sb.append(String.format("[%d,%d]", range.lower(), range.upper()));
            }
        }

        return sb.toString();
    }

    public String getIndices() {
        return indices;
    }

    public String getType() {
        return type;
    }
}
