package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsDynamicData;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.constants.EProtectionState;

/**
 * @Description This interface allows to change all protected members of a Node.
 * This should only be used inside the "compiler.common" package.
 *
 */
public interface IInternalLnsNode extends ILnsNode{
    /**
     * Setters here change state that ILnsNode callers only read; the interface is meant for use
     * inside compiler.common.
     */
    void setReferenceName(String name);
    
    String getReferenceName();
    
    void setDeleteFlag(boolean flag);
    
    boolean getDeleteFlag();
    
    /**
     * The count is given as an array of ranges, one entry per dimension or repetition range of the
     * node.
     */
    void setCount(IRange[] val);

    EProtectionState getProtectionState();

    void setProtectionState(EProtectionState protected1);

    long getStartOffset();

    void setStartOffset(long startOffset);

    /**
     * Double dispatch entry: the node calls the matching traverse method of the walker for its own
     * type.
     */
    void acceptWalker(ILnsWalker walker);

    void setDynamic(boolean dynamic);

    void setDynamicData(ILnsDynamicData dynamicData);

    void setAccessInformation(IAccessInformation accessInformation);
}
