/*
 * Declares a generator that builds instance templates from variable templates and source documents
 * and exposes the initializer templates as a separate list.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.errors.CompilerInterfaceException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

import java.util.List;

public interface IInstanceTemplateGenerator {

    /**
     * Takes a list for generator error messages and can also fail by throwing
     * CompilerInterfaceException; the result's element type is a wildcard subtype of
     * IInstanceTemplate.
     */
    public IInstanceTemplateList<? extends IInstanceTemplate> generateInstanceTemplates(
            IInstanceTemplateList<IInstanceTemplate> variableTemplates,
            List<ISourceDocument> sourceDocuments,
            List<String> generatorErrorMessages
    ) throws CompilerInterfaceException;

    /**
     * Initializer templates come back typed as IInitializerTemplate rather than the general
     * template type.
     */
    public IInstanceTemplateList<IInitializerTemplate> getInitializerTemplates();

}
