/*
 * Extends the common initializer template with data-alignment information and a stored size of its
 * largest element, for use by the backend.
 */
package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IDataAlignInformation;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

/**
 * Initializer Template with additional information for Backend
 */
public interface IBackendInitializerTemplate extends IDataAlignInformation, IInitializerTemplate {

    public void setSizeOfLargestElement(long sizeOfLargestElement);

    public long getSizeOfLargestElement();
}
