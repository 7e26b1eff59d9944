package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTree;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;

/** Generates RuntimeConfiguration Data and produces helpful objects for C-Code-Generation */

public interface IRuntimeConfigGenerator {
    /**
     * <p>Generates RuntimeConfiguration Data and produces helpful objects for C-Code-Generation.</p>
     * Generates Instance trees, creates taskVariableContainer
     * and ResourceRuntimeConfiguration (Tasks).
     * @param rootSoftwareSystem the root node of the source code
     *        AST (ParsedSourceDocuments)
     * @return the generated IRuntimeConfiguration
     */
    public IRuntimeConfiguration generateRuntimeConfiguration(IInstanceTree globalInstanceTree,
        ISoftwareConfig rootSoftwareSystem,
        IInstanceTemplateList<IInstanceTemplate> globalDataTemplates,
        Ast linkedAstFinal,
        IUdpTaskConfiguration udpTaskConfiguration
    );
}
