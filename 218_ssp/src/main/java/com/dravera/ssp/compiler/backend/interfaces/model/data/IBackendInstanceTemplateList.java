/*
 * A template list that also has its own size and offset, so a whole list can carry alignment data
 * like a single template.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.data;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;

public interface IBackendInstanceTemplateList<T extends IBaseTemplate> extends IDataAlignInformation, IInstanceTemplateList<T> {
    
}
