/*
 * Serializable common base of the successful and error code results. It holds the POU name, POU
 * type, code type and target architecture, each with a setter, so any result can be identified
 * before its concrete kind is checked.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.code;

import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.EPouType;

import java.io.Serializable;

public interface IMscPouCodeResult extends Serializable {
    
    public String getPouName();
    
    public void setPouName(String pouName);
    
    public EPouType getPouType();
    
    public void setPouType(EPouType pouType);
    
    public ECodeType getCodeType();
    
    public void setCodeType(ECodeType codeType);
    
    public ECpuArchitecture getTarget();
    
    public void setTarget(ECpuArchitecture target);
    
}
