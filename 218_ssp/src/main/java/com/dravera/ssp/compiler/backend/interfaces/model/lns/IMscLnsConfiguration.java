/*
 * Mutable holder of an LNS tree plus the java.nio byte order and the CPU architecture that belong
 * with it. Every value has a setter, so an implementation can be filled in step by step after it
 * is created. Callers should therefore not assume the values are set until whoever builds the
 * object has filled them.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsTree;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

import java.nio.ByteOrder;

/**
 * Successful LNS configuration result: the LNS tree with the byte order and the target it was
 * built for; failures use IMscLnsConfigurationError.
 */
public interface IMscLnsConfiguration extends IMscLnsConfigurationResult {
    
    public ILnsTree getLnsTree();
    
    public void setLnsTree(ILnsTree tree);
    
    public ByteOrder getByteOrder();
    
    public void setByteOrder(ByteOrder order);
    
    public ECpuArchitecture getTarget();
    
    public void setTarget(ECpuArchitecture target);
    
}
