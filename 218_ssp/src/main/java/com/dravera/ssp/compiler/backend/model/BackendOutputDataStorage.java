/*
 * Carries backend results to the backend controller: per-POU code and data objects keyed by POU
 * name in sorted maps, plus an instance table, task, variable and LNS configurations and a channel
 * ID, each set through a setter. A flag fixed at construction tells whether the storage is meant
 * to hold only POU code and data. The flag is only reported by hasOnlyPouAndData and does not
 * change what the setters accept.
 */
package com.dravera.ssp.compiler.backend.model;

import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.lns.IMscLnsConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfiguration;
import com.dravera.ssp.compiler.constants.EChannelIDs;

import java.util.Map;
import java.util.TreeMap;

/**
 * This is a DataObject to transport the data from the Backend to the Backendcontroller.
 */
public class BackendOutputDataStorage implements IBackendOutput{

    private static final long serialVersionUID = -6325702641147909558L;

    /**
     * Keyed by POU name; TreeMap keeps iteration in ascending name order, and a second object with
     * the same name replaces the first.
     */
    private final TreeMap<String, IMscPouCode> pouCodeMap;

    private final TreeMap<String, IMscPouData> pouDataMap;

    private final boolean onlyPouAndData;

    private IMscInstanceTable instanceTable;

    private IMscTaskConfiguration taskConfiguration;

    private IMscVarConfiguration varConfiguration;

    private IMscLnsConfiguration lnsConfiguration;
    
    private EChannelIDs channelID;

    public BackendOutputDataStorage(boolean onlyPouAndData) {
      this.onlyPouAndData = onlyPouAndData;
      this.pouCodeMap = new TreeMap<>();
      this.pouDataMap = new TreeMap<>();
    }

    public boolean hasOnlyPouAndData() {
      return this.onlyPouAndData;
    }

    public IMscInstanceTable getInstanceTable() {
      return instanceTable;
    }

    public IMscTaskConfiguration getTaskConfiguration() {
      return taskConfiguration;
    }

    public IMscVarConfiguration getVarConfiguration() {
      return varConfiguration;
    }

    public IMscLnsConfiguration getLnsConfiguration() {
      return lnsConfiguration;
    }

    public void setInstanceTable(IMscInstanceTable instanceTable) {
      this.instanceTable = instanceTable;
    }

    public void setTaskConfiguration(IMscTaskConfiguration taskConfiguration) {
      this.taskConfiguration = taskConfiguration;
    }

    public void setVarConfiguration(IMscVarConfiguration varConfiguration) {
      this.varConfiguration = varConfiguration;
    }

    public void setLnsConfiguration(IMscLnsConfiguration lnsConfiguration) {
      this.lnsConfiguration = lnsConfiguration;
    }

    /**
     * Reads getPouName for the key, so pouCode must not be null; a repeated name overwrites the
     * earlier entry.
     */
    public void addPouCode(IMscPouCode pouCode) {
      this.pouCodeMap.put(pouCode.getPouName(), pouCode);
    }

    public void addPouData(IMscPouData pouData) {
      this.pouDataMap.put(pouData.getPouName(), pouData);
    }

    /**
     * Returns the live map, not a copy, so changes made by callers alter this storage.
     */
    public Map<String, IMscPouCode> getPouCodeMap() {
      return this.pouCodeMap;
    }

    public Map<String, IMscPouData> getPouDataMap() {
      return this.pouDataMap;
    }

    /**
     * Null until setChannelID is called.
     */
    public EChannelIDs getChannelID() {
        return this.channelID;
    }
    
    public void setChannelID(EChannelIDs channelID) {
        this.channelID=channelID;
    }


}
