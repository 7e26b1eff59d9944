/*
 * An instance template with alignment data, a code index, production and consumption flags and the
 * size of its largest element.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.data;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;

public interface IBackendInstanceTemplate extends IDataAlignInformation, IInstanceTemplate {
    
    public long getCodeIndex();
    
    public boolean isProductionTemplate();
    
    public boolean isConsumptionTemplate();
    
    /**
     * Settable, so it can be filled in after the template is built.
     */
    public void setSizeOfLargestElement(long sizeOfLargestElement);
    
    public long getSizeOfLargestElement();
    
    @Override
    public long getOffset();
    
    @Override
    public long getSize();
    
}
