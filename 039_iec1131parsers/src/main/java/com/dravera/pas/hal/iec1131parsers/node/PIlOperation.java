/*
 * IL operation alternatives share no children here, only execution flow info that stays null until
 * setExecutionFlowInfo is called.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IlExecutionFlowInfo;
/**
 * Production node: the alternatives of this production extend it.
 */
public abstract class PIlOperation extends TextNode
{

    private IlExecutionFlowInfo executionFlowInfo;

    public IlExecutionFlowInfo getExecutionFlowInfo()
    {
        return this.executionFlowInfo;
    }

    public void setExecutionFlowInfo(IlExecutionFlowInfo executionFlowInfo)
    {
        this.executionFlowInfo = executionFlowInfo;
    }
}
