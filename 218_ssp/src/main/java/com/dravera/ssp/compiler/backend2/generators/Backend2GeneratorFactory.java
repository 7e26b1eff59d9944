/*
 * Builds the channel-B backend's generators. The data and configuration generators encode their
 * bytes with IntelHex::fromBytes, and the code and makefile generators are chosen by the target in
 * CompilerVariations. Four factory methods return null instead of a generator. createCodeGenerator
 * takes an IMakeFileGeneratorB, so callers normally build one with createMakeFileGenerator first
 * and pass it in. Targets without a matching case fail with InternalCompilerException instead of
 * returning null.
 */
package com.dravera.ssp.compiler.backend2.generators;

import com.dravera.ssp.compiler.backend.generators.data.ConfigurationDataGenerator;
import com.dravera.ssp.compiler.backend.generators.data.PouDataGenerator;
import com.dravera.ssp.compiler.backend.generators.lns.LnsConfigurationGeneratorBE;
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
import com.dravera.ssp.compiler.backend2.generators.code.AElfCodeGeneratorBase;
import com.dravera.ssp.compiler.backend2.generators.code.ARM_32ElfCodeGenerator;
import com.dravera.ssp.compiler.backend2.generators.code.CF_5480ElfCodeGenerator;
import com.dravera.ssp.compiler.backend2.generators.code.X86_32ElfCodeGenerator;
import com.dravera.ssp.compiler.backend2.generators.makefile.incremental.ARM32_ElfIncrementalMakefile;
import com.dravera.ssp.compiler.backend2.generators.makefile.incremental.CF_5480ElfIncrementalMakefile;
import com.dravera.ssp.compiler.backend2.generators.makefile.incremental.X86_ElfIncrementalMakefile;
import com.dravera.ssp.compiler.backend2.generators.makefile.jumbo.ARM32_ElfMakefile;
import com.dravera.ssp.compiler.backend2.generators.makefile.jumbo.CF_5480ElfMakefile;
import com.dravera.ssp.compiler.backend2.generators.makefile.jumbo.X86_ElfMakefile;
import com.dravera.ssp.compiler.backend2.utils.IntelHex;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.ICalculateInitializerBytes;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class Backend2GeneratorFactory implements IBackendFactory {
	/**
	 * The cpuArch argument is ignored, and null comes back for every architecture, so callers must
	 * check for null before using the result.
	 */
	@Override
	public IDataAlignmentGenerator createDataAlignmentGenerator(ECpuArchitecture cpuArch) {
		// not provided by this backend
		return null;
	}

	@Override
	public IInstanceTableGenerator createInstanceTableGenerator(ECpuArchitecture cpuArch) {
		// not provided by this backend
		return null;
	}

    @Override
    public ITaskConfigurationGenerator createTaskConfigGenerator(ECpuArchitecture cpuArch) {
        // not provided by this backend
        return null;
    }

    @Override
    public IVarConfigurationGenerator createVarConfigGenerator(ECpuArchitecture cpuArch) {
        // not provided by this backend
        return null;
    }

	/**
	 * Unlike the null-returning methods above, the LNS generator comes from the shared backend
	 * package and receives the architecture.
	 */
	@Override
	public ILnsConfigurationGenerator createLnsConfigurationGenerator(ECpuArchitecture cpuArch) {
		return new LnsConfigurationGeneratorBE(cpuArch);
	}
	
	@Override
	public IPouDataGenerator createDataGenerator(ICalculateInitializerBytes byteCalculator, CompilerVariations compilerVariations) {
		// The shared PouDataGenerator gets this backend's Intel HEX encoder and the CHANNEL_B
		// identifier, the same pair passed to the configuration generator below.
		return new PouDataGenerator(byteCalculator, IntelHex::fromBytes, compilerVariations, EChannelIDs.CHANNEL_B);
	}

	@Override
	public IPouCodeGenerator createCodeGenerator(IMakeFileGeneratorB makeFileGen, CompilerVariations compilerVariations) {
		// Typed as the ELF base class so each case can assign its own subclass; every case that
		// does not throw assigns it, so a null is never returned.
		AElfCodeGeneratorBase generator = null;
		
		// For example, a target of x86_32_elf yields an X86_32ElfCodeGenerator bound to the
		// supplied makefile generator.
		switch(compilerVariations.getTarget() ){
			case cf5480_elf:
				generator = new CF_5480ElfCodeGenerator(makeFileGen, compilerVariations);
				break;
			case x86_32_elf:
				generator = new X86_32ElfCodeGenerator(makeFileGen, compilerVariations);
				break;
			case arm_32_elf:
				generator = new ARM_32ElfCodeGenerator(makeFileGen, compilerVariations);
				break;
            // ppc5200B_elf is a known enum value but is rejected with its own message, so the
            // error is told apart from a target missing from the switch.
            case ppc5200B_elf:
                throw new InternalCompilerException("Target not supported.");
			default:
				throw new InternalCompilerException("Unknown target");
		}
		return generator;
	}
	
	@Override
	public IConfigurationDataGenerator createConfigurationGenerator(ICalculateInitializerBytes byteCalculator,
			CompilerVariations compilerVariations, IMscInstanceTable instanceTable) {
		// Passes the instance table through, plus the same encoder and channel as the POU data
		// generator.
		return new ConfigurationDataGenerator(byteCalculator, IntelHex::fromBytes, compilerVariations, instanceTable, EChannelIDs.CHANNEL_B);
	}
	
	/**
	 * The same three targets are covered in both build modes; only the makefile class differs, so
	 * adding a target means adding it to both switches and to createCodeGenerator.
	 */
	public IMakeFileGeneratorB createMakeFileGenerator(CompilerVariations compilerVariations, String targetName) {
		IMakeFileGeneratorB generator = null;
		// The flag picks the jumbo makefile classes, and incremental ones are used otherwise.
		if(compilerVariations.doJumboBuilds()){
			switch(compilerVariations.getTarget() ){
				case cf5480_elf:
					generator = new CF_5480ElfMakefile(targetName, compilerVariations);
					break;
				case x86_32_elf:
					generator = new X86_ElfMakefile(targetName, compilerVariations);
					break;
				case arm_32_elf:
					generator = new ARM32_ElfMakefile(targetName, compilerVariations);
					break;
				default:
					// ppc5200B_elf has no case here, so it ends up in this branch and reports
					// "Unknown target" rather than "Target not supported."
					throw new InternalCompilerException("Unknown target");
			}
		}else{
			// incremental build
			switch(compilerVariations.getTarget() ){
				case cf5480_elf:
					generator = new CF_5480ElfIncrementalMakefile(targetName, compilerVariations);
					break;
				case x86_32_elf:
					generator = new X86_ElfIncrementalMakefile(targetName, compilerVariations);
					break;
				case arm_32_elf:
					generator = new ARM32_ElfIncrementalMakefile(targetName, compilerVariations);
					break;
				default:
					// Same fallback as the jumbo branch, including for ppc5200B_elf.
					throw new InternalCompilerException("Unknown target");
			}
		}
		// Never null at this point, since each path either assigns a makefile or throws.
		return generator;
	}
}
