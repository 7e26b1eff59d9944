/*
 * Builds descriptor data for one instance template by walking it with an LnsInstanceTemplateWalker
 * built over the template list given at construction. A DescriptorDataVisitor collects the entries
 * during the walk.
 */
package com.dravera.ssp.compiler.backend.generators.data;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.DescriptorDataVisitor;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorDataList;
import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.IDescriptorGenerator;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;

public class DescriptorGeneratorComp1 implements IDescriptorGenerator {

    private final IBackendInstanceTemplateList<IInstanceTemplate> templateList;
    
    public DescriptorGeneratorComp1(IBackendInstanceTemplateList<IInstanceTemplate> instanceTemplates) {
        templateList = instanceTemplates;
    }
    
    /**
     * Nothing is stored between calls, since each create call makes its own visitor.
     */
    @Override
    public void clearAll() {
    }

    @Override
    public DescriptorDataList create(IBackendInstanceTemplate instanceTemplate, String pouName) {
        /* create descriptor data visitor (just executer) */
        DescriptorDataVisitor descriptorDataVisitor = new DescriptorDataVisitor(instanceTemplate, pouName);
        // The walker is given the visitor and the template list, and the template accepts it; the
        // visitor records entries and errors as the walk proceeds.
        instanceTemplate.acceptWalker((ILnsInstanceTemplateWalker) new LnsInstanceTemplateWalker(descriptorDataVisitor, templateList));
        // Any visitor error throws instead of returning partial descriptor data.
        if (descriptorDataVisitor.hasErrors()) {
            throw new InternalCompilerException("Error building descriptor data for templates");
        }
        return descriptorDataVisitor.getDescriptorData();
    }

}
