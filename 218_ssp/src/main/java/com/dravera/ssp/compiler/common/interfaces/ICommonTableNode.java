package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstance;

import java.io.Serializable;

/**
 * Navigation interface for InstanceTree in the Compiler
 *
 */
public interface ICommonTableNode extends Serializable {

    /**
     * Add a node to a parent
     * @param child child to add
     */
    void addChild(IInstance child);

    /**
     * access over CPC
     * @return true if access over cpc is needed
     */
    boolean isChannelAonly();

}
