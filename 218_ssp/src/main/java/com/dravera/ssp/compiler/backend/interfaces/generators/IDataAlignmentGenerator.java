package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedDataResult;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

/**
 * Alignment comes first: the later generators take its IMscAlignedData as input.
 */
public interface IDataAlignmentGenerator {
    /**
     * This operation is the main operation of the Aligner
     *
     * @param globalTemplates the globalTemplates that should be aligned
     * @param type the templates that build the type
     * @param stackTemplates the stackTemplates that should be aligned
     * @param initializerObjects the initializerObjects that should be aligned
     * @param instanceTable the Instance table that is filled with the aligned informations
     */
    public IMscAlignedDataResult generateDataAlignment(
            IInstanceTemplateList<IInstanceTemplate> globalTemplates,
            IInstanceTemplateList<IInstanceTemplate> type,
            IInstanceTemplateList<IInstanceTemplate> stackTemplates,
            IInstanceTemplateList<IInstanceTemplate> productions,
            IInstanceTemplateList<IInstanceTemplate> consumptions,
            IInstanceTemplateList<IInitializerTemplate> initializerObjects,
            IInstanceTable instanceTable);
}
