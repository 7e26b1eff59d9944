/*
 * A successful code result. It adds the binary code and constant pool as strings, the system
 * function and constant resolve lists, an access ID, a channel ID and the stack usage as a long.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.code;

import com.dravera.ssp.compiler.common.interfaces.code.IConstantResolveList;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.constants.EChannelIDs;

public interface IMscPouCode extends IMscPouCodeResult {
    
    public ISystemFunctionList getSystemFunctionList();
    
    public IConstantResolveList getConstantResolveList();
    
    public String getBinaryCode();
    
    public String getConstantPool();
    
    public String getCodeAccessID();
    
    public EChannelIDs getChannelID();
    
    /**
     * The setter really is spelled setChanneldID, and implementers must override it under that
     * name.
     */
    public void setChanneldID(EChannelIDs channelID);
    
    public long getStackUsage();
    
}
