/*
 * Creates the backend generators: the alignment, instance table, task, variable and LNS
 * configuration generators are chosen by CPU architecture, while the data, code and
 * configuration-data generators are built from compiler variations and further inputs.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.interfaces.ICalculateInitializerBytes;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

/**
 * Factory to create the backend generators.
 */
public interface IBackendFactory {
    

    public IDataAlignmentGenerator createDataAlignmentGenerator(ECpuArchitecture arch);

    public IInstanceTableGenerator createInstanceTableGenerator(ECpuArchitecture arch);

    public ITaskConfigurationGenerator createTaskConfigGenerator(ECpuArchitecture arch);

    public IVarConfigurationGenerator createVarConfigGenerator(ECpuArchitecture arch);

    public ILnsConfigurationGenerator createLnsConfigurationGenerator(ECpuArchitecture arch);

    /**
     * The data generator takes an initializer-byte calculator here, as does the configuration-data
     * generator.
     */
    public IPouDataGenerator createDataGenerator(ICalculateInitializerBytes calculator, CompilerVariations variations);

    /**
     * The code generator receives the make-file generator in its version B form, which can also
     * report compiler variations.
     */
    public IPouCodeGenerator createCodeGenerator(IMakeFileGeneratorB makeFileGenerator, CompilerVariations variations);

    /**
     * The configuration-data generator is bound to an instance table at creation, since
     * generateConfigurationData itself only receives aligned data.
     */
    public IConfigurationDataGenerator createConfigurationGenerator(ICalculateInitializerBytes calculator,
                                                                    CompilerVariations variations,
                                                                    IMscInstanceTable instanceTable);
}
