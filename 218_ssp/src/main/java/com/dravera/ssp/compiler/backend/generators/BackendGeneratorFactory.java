/*
 * Builds the backend's generators for a compiler run: alignment, instance table, task, variable
 * and LNS configuration generators, data generators for single POUs and for a whole configuration,
 * and the Ninja build-file generator chosen by target. The channel fixed at construction goes to
 * the instance table and POU data generators. Both data generators receive the private toIntelHex
 * method as their byte-to-text formatter, so their initializer bytes come out as Intel HEX
 * strings.
 */
package com.dravera.ssp.compiler.backend.generators;

import com.dravera.ssp.compiler.backend.generators.data.ConfigurationDataGenerator;
import com.dravera.ssp.compiler.backend.generators.data.PouDataGenerator;
import com.dravera.ssp.compiler.backend.generators.instanceData.DataAlignmentGenerator;
import com.dravera.ssp.compiler.backend.generators.instanceTable.InstanceTableGenerator;
import com.dravera.ssp.compiler.backend.generators.lns.LnsConfigurationGeneratorBE;
import com.dravera.ssp.compiler.backend.generators.ninja.ANinjaFileGenerator;
import com.dravera.ssp.compiler.backend.generators.ninja.jumbo.NinjaFileGeneratorARM_32;
import com.dravera.ssp.compiler.backend.generators.ninja.jumbo.NinjaFileGeneratorColdFire;
import com.dravera.ssp.compiler.backend.generators.ninja.jumbo.NinjaFileGeneratorPPC;
import com.dravera.ssp.compiler.backend.generators.ninja.jumbo.NinjaFileGeneratorX86_32;
import com.dravera.ssp.compiler.backend.generators.taskConfig.TaskConfigurationGenerator;
import com.dravera.ssp.compiler.backend.generators.varConfig.VarConfigurationGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IBackendFactory;
import com.dravera.ssp.compiler.backend.interfaces.generators.IConfigurationDataGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IDataAlignmentGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IInstanceTableGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.ILnsConfigurationGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorB;
import com.dravera.ssp.compiler.backend.interfaces.generators.IPouCodeGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IPouDataGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.ITaskConfigurationGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IVarConfigurationGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.utils.Hex2IntelConv;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.ICalculateInitializerBytes;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

import org.joda.primitives.list.impl.ArrayIntList;

public class BackendGeneratorFactory implements IBackendFactory {

    /**
     * Set once per factory; the no-argument constructor uses CHANNEL_A.
     */
    private final EChannelIDs channel;
    
    public BackendGeneratorFactory() {
        channel = EChannelIDs.CHANNEL_A;
    }
    
    public BackendGeneratorFactory(final EChannelIDs channel) {
        this.channel = channel;
    }
    
    /**
     * Only the alignment, variable configuration and LNS configuration generators are built from
     * the cpu argument.
     */
    @Override
    public IDataAlignmentGenerator createDataAlignmentGenerator(final ECpuArchitecture cpu) {
        return new DataAlignmentGenerator(cpu);
    }
    
    @Override
    public IInstanceTableGenerator createInstanceTableGenerator(final ECpuArchitecture cpu) {
        return new InstanceTableGenerator(channel);
    }
    
    @Override
    public ITaskConfigurationGenerator createTaskConfigGenerator(final ECpuArchitecture cpu) {
        // A new generator is created on every call; the factory caches nothing.
        return new TaskConfigurationGenerator();
    }

    @Override
    public IVarConfigurationGenerator createVarConfigGenerator(final ECpuArchitecture cpu) {
        return new VarConfigurationGenerator(cpu); 
    }
    
    @Override
    public ILnsConfigurationGenerator createLnsConfigurationGenerator(final ECpuArchitecture cpu) {
        return new LnsConfigurationGeneratorBE(cpu);
    }
    
    @Override
    public IPouDataGenerator createDataGenerator(final ICalculateInitializerBytes initBytesCalculator, final CompilerVariations variations) {
        // The method reference binds this factory's toIntelHex, so the generator converts each
        // POU's initializer bytes through Hex2IntelConv.
        return new PouDataGenerator(initBytesCalculator, this::toIntelHex, variations, channel);
    }
    
    @Override
    public IPouCodeGenerator createCodeGenerator(final IMakeFileGeneratorB makeFileGenerator, final CompilerVariations variations) {
        return null;
    }

    @Override
    public IConfigurationDataGenerator createConfigurationGenerator(final ICalculateInitializerBytes initBytesCalculator,
                    final CompilerVariations variations, final IMscInstanceTable instanceTable) {
        // The configuration generator gets the instance table, which it uses to build global LNS
        // nodes when no global LNS document is generated, and the same toIntelHex formatter as the
        // POU data generator.
        return new ConfigurationDataGenerator(initBytesCalculator, this::toIntelHex, variations, instanceTable, EChannelIDs.CHANNEL_A);
    }

    /**
     * Selects the Ninja generator from the target and the jumbo-build flag. Jumbo builds use the
     * classes imported from the jumbo package, which take no controller name. Other builds use the
     * same-named classes of the incremental package, which also take controllerName. For example,
     * a ppc5200B_elf target with doJumboBuilds() false yields the incremental
     * NinjaFileGeneratorPPC.
     */
    public ANinjaFileGenerator createMakeFileGenerator(final String projectName, final CompilerVariations compilerVariations, final String controllerName) {
        ANinjaFileGenerator result;

        switch (compilerVariations.getTarget()) {
            case arm_32_elf:
                if (compilerVariations.doJumboBuilds()) {
                    result = new NinjaFileGeneratorARM_32(projectName, compilerVariations);

                } else {
                    // Fully qualified because the simple name is already imported from the jumbo
                    // package.
                    result = new com.dravera.ssp.compiler.backend.generators.ninja.incremental.NinjaFileGeneratorARM_32(projectName, compilerVariations, controllerName);
                }
                break;
            case x86_32_elf:
                if (compilerVariations.doJumboBuilds()) {
                    result = new NinjaFileGeneratorX86_32(projectName, compilerVariations);

                } else {
                    result = new com.dravera.ssp.compiler.backend.generators.ninja.incremental.NinjaFileGeneratorX86_32(projectName, compilerVariations, controllerName);
                }
                break;
            case ppc5200B_elf:
                if (compilerVariations.doJumboBuilds()) {
                    result = new NinjaFileGeneratorPPC(projectName, compilerVariations);

                } else {
                    result = new com.dravera.ssp.compiler.backend.generators.ninja.incremental.NinjaFileGeneratorPPC(projectName, compilerVariations, controllerName);
                }
                break;
            case cf5480_elf:
                if (compilerVariations.doJumboBuilds()) {
                    result = new NinjaFileGeneratorColdFire(projectName, compilerVariations);

                } else {
                    result = new com.dravera.ssp.compiler.backend.generators.ninja.incremental.NinjaFileGeneratorColdFire(projectName, compilerVariations, controllerName);
                }
                break;
            // Any target without a case here raises InternalCompilerException, so adding a target
            // needs a new case.
            default:
                throw new InternalCompilerException("Unknown target");
        }

        return result;
    }

    /**
     * Creates an INTEL HEX string.
     * 
     * @param byteArray The byte array used to create the INTEL HEX string
     * @return The constructed INTEL HEX string
     */
    private String toIntelHex(final byte[] byteArray) {
        // Copies each byte into an int list, the form makeIntelHexString takes; an empty array
        // gives an empty list.
        ArrayIntList list = new ArrayIntList();

        for (int index = 0; index < byteArray.length; index++) {
            // Bytes are added in index order, so the hex string follows the order of the array.
            list.add(byteArray[index]);
        }

        return Hex2IntelConv.makeIntelHexString(list, false);
    }

}
