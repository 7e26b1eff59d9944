package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorDataList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;

/**
 * A descriptor generator Interface
 *
 */
public interface IDescriptorGenerator {

    /**
     * Creates a data list from a given template with a key
     * @param template to create a descriptor
     * @param key stack cell name
     * @return IBackendDescriptorDataList with created descriptor with key
     */
    IBackendDescriptorDataList create(IBackendInstanceTemplate template, String key);

    /**
     * delete all created descriptors to rebuild.
     */
    void clearAll();
}
