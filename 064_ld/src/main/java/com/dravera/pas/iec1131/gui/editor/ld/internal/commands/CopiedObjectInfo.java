package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Clipboard entry that pairs a cloned model with optional configuration data kept for pasting.
 */
public class CopiedObjectInfo {
    private Object clonedObject;
    private Optional<Map<String, Object>> configurationData;

    /**
     * Creates a new CopiedObjectInfo
     * 
     * @param copiedModel The cloned model to be stored in the clipboard
     */
    public CopiedObjectInfo(Object copiedModel) {
        this.clonedObject = copiedModel;
        this.configurationData = Optional.empty();
    }

    /**
     * Stores a configuration key / value pair
     * 
     * @param key Name of the configuration entry
     * @param value Value of the configuration entry
     */
    public void addConfigurationValue(String key, Object value) {
        // The map is created only when the first value is stored, so hasConfigurationData stays
        // false until then.
        if (!this.configurationData.isPresent()) {
            Map<String, Object> configurationDataMap = new HashMap<>();
            this.configurationData = Optional.of(configurationDataMap);
        }

        this.configurationData.get().put(key, value);
    }

    public boolean hasConfigurationData() {
        return this.configurationData.isPresent();
    }

    /**
     * Gets the value of a configuration entry
     * @param key The key of the desired entry
     * @return The corresponding value or null if no such configuration entry exists
     */
    public Object getConfigurationValue(String key) {
        // Returns null both for a missing key and when no configuration data exists.
        return hasConfigurationData() ? this.configurationData.get().get(key) : null;
    }

    /**
     * Checks if the copied object is a prime input/output
     * @return Whether the object is a prime input/output
     */
    public boolean isPrimeObject() {
        if (this.clonedObject instanceof PrimeOutput || this.clonedObject instanceof PrimeInput) {
            return true;
        }
        return false;
    }

    /**
     * Gets the copied object
     * @return The cloned model
     */
    public Object getCopiedObject() {
        return this.clonedObject;
    }
}
