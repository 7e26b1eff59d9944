/*
 * Turns a collection of frontend outputs into channel B backend output: an instance table, task,
 * variable and local nameservice configuration, and per-POU data and code. The first compile sorts
 * the frontend objects by runtime type into a BackendDataStorage and passes it to the second
 * compile. The second compile takes each input out of that storage and aligns the instance
 * templates. Unless only C code is present, it also builds the configuration tables. It then
 * writes a header, POU data and C sources through one makefile generator, runs the makefile,
 * generates code per listing while collecting stack usages, checks those usages and adds
 * configuration data. The compilerVariations field is set at the start of the second compile and
 * is read by every helper, so the helpers only work once it has been set.
 */
package com.dravera.ssp.compiler.backend2.controller;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInput;
import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.ICompilerBackend;
import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorB;
import com.dravera.ssp.compiler.backend.interfaces.generators.IPouCodeGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IPouDataGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeError;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedDataError;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedDataResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouDataErrorResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouDataResult;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTableError;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTableResult;
import com.dravera.ssp.compiler.backend.interfaces.model.lns.IMscLnsConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfigurationError;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfigurationResult;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfigurationError;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfigurationResult;
import com.dravera.ssp.compiler.backend.model.BackendDataStorage;
import com.dravera.ssp.compiler.backend.model.BackendOutputDataStorage;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCode;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorDataList;
import com.dravera.ssp.compiler.backend.model.taskconfig.BackendTaskConfigData;
import com.dravera.ssp.compiler.backend2.algorithms.instanceData.DescriptorGenerator;
import com.dravera.ssp.compiler.backend2.generators.BFlatIOGenerator;
import com.dravera.ssp.compiler.backend2.generators.BInitializerBytesCalculator;
import com.dravera.ssp.compiler.backend2.generators.BInstanceTableGenerator;
import com.dravera.ssp.compiler.backend2.generators.BTaskConfigurationGenerator;
import com.dravera.ssp.compiler.backend2.generators.BVarConfigGenerator;
import com.dravera.ssp.compiler.backend2.generators.Backend2GeneratorFactory;
import com.dravera.ssp.compiler.backend2.generators.TemplateAligner;
import com.dravera.ssp.compiler.backend2.generators.code.AElfCodeGeneratorBase;
import com.dravera.ssp.compiler.backend2.interfaces.generators.IElfCodeGenerator;
import com.dravera.ssp.compiler.backend2.model.stack.StackUsageCalculatorB;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.errors.CompilerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IPouInstanceNameTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationError;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.InstanceConfigurationList;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.interfaces.IBCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeHeader;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfiguration;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * A single instance keeps the variations of its latest compile in a field, so overlapping compile
 * calls on the same instance share and overwrite that field.
 */
public class Backend2 implements ICompilerBackend
{

	/**
	 * Built from target, channel B and revision at the start of compile(..., IBackendInput); null
	 * before the first call, and read by resolveOutputPath, the code generator helpers and the
	 * configuration generator.
	 */
	private CompilerVariations compilerVariations;

	public Backend2()
	{

	}

	/**
	 * The instanceof chain is checked in order and the first match wins, so an object implementing
	 * several of these interfaces is stored only under the earliest branch. An empty collection
	 * yields an empty storage that is still passed on.
	 */
	@Override
	public IBackendOutput compile(ETargetDevice target, int revision, String outputPath, Collection<IFrontendOutput> frontendOutputs) throws BackendControllerException
	{
		// extract the data from the collection and store them in the desired list
		BackendDataStorage backendInput = new BackendDataStorage();
		for (IFrontendOutput frontendOutput : frontendOutputs)
		{
			// Code objects are appended to the storage, while runtime configuration, template
			// lists, instance configuration, LNS configuration and instance table go through
			// setters.
			if (frontendOutput instanceof IRuntimeConfiguration)
			{
				backendInput.setRuntimeConfiguration((IRuntimeConfiguration) frontendOutput);
			}
			else if (frontendOutput instanceof ICcodeObject)
			{
				backendInput.addCCodeObject((ICcodeObject) frontendOutput);
			}
			else if (frontendOutput instanceof IBCodeObject)
			{
				backendInput.addBCodeObject((IBCodeObject) frontendOutput);
			}
			else if (frontendOutput instanceof IInstanceTemplateList)
			{
				IInstanceTemplateList instanceTemplateList = (IInstanceTemplateList) frontendOutput;
				// Only the heap, global heap, stack and initializer list types are accepted here;
				// productions and consumptions are never set by this loop.
				ETemplateListType listType = instanceTemplateList.getListType();

				if (listType == ETemplateListType.HEAP_TEMPLATE_LIST)
				{
					backendInput.setTypeTemplates(instanceTemplateList);
				}
				else if (listType == ETemplateListType.GLOBAL_HEAP_TEMPLATE_LIST)
				{
					backendInput.setGlobalTemplates((IInstanceTemplateList) frontendOutput);
				}
				else if (listType == ETemplateListType.STACK_TEMPLATE_LIST)
				{
					backendInput.setStackTemplates((IInstanceTemplateList) frontendOutput);

				}
				else if (listType == ETemplateListType.INITIALIZER_TEMPLATE_LIST)
				{
					backendInput.setInitializer((IInstanceTemplateList) frontendOutput);

				}
				else
				{
					String errorString = "Cannot process instance template list of type " + listType + ".";
					throw new InternalCompilerException(errorString);
				}
			}
			else if (frontendOutput instanceof InstanceConfigurationList)
			{
				// Matched on the concrete InstanceConfigurationList class rather than its
				// interface, so another implementation of the interface is not caught here and
				// falls through to the later branches.
				backendInput.setInstanceConfigurationList((IInstanceConfigurationList) frontendOutput);
			}
			else if (frontendOutput instanceof ILnsConfigurationFE)
			{
				backendInput.setLnsConfiguration((ILnsConfigurationFE) frontendOutput);
			}
			else if (frontendOutput instanceof IInstanceTable)
			{
				backendInput.setInstanceTable((IInstanceTable) frontendOutput);
			}
			else if (frontendOutput instanceof ICcodeHeader)
			{
				// It is ok to ignore this object.
			}
			else if (frontendOutput instanceof IPouInstanceNameTable)
			{
				// It is ok to ignore this object.
			}
			else
			{
				// Any object type not listed above aborts the whole compile before any generation
				// starts.
				throw new BackendControllerException("Cannot process IFrontendOutput.");
			}
		}
		// Delegates to the overload that works on the filled storage, which also resolves the
		// output path.
		return compile(target, revision, outputPath, backendInput);
	}

	/**
	 * Runs the full backend pipeline on one input storage and returns the collected output, or
	 * throws on the first failing generation step.
	 */
	public IBackendOutput compile(ETargetDevice target, int revision, String outputPath, IBackendInput backendInput) throws BackendControllerException
	{
		// initialize the data needed to generate the output
		try
		{
			// Channel B is fixed here; a CompilerException is rewrapped with only its message, so
			// its cause is not carried along.
			compilerVariations = new CompilerVariations(target, EChannelIDs.CHANNEL_B, revision);
		}
		catch (CompilerException e1)
		{
			throw new BackendControllerException(e1.getMessage());
		}

		// Must follow the assignment above because resolveOutputPath reads compilerVariations.
		outputPath = resolveOutputPath(outputPath);

		// Get instancetemplates
		IInstanceTemplateList typeTemplates = backendInput.getTypeTemplates();
		// Each getter is followed by the matching remove call; the local variable keeps the
		// reference for the rest of this run.
		backendInput.removeTypeTemplates();

		IInstanceTemplateList stackTemplates = backendInput.getStackTemplates();
		backendInput.removeStackTemplates();

		IInstanceTemplateList globalTemplates = backendInput.getGlobalTemplates();
		backendInput.removeGlobalTemplates();

		IInstanceTemplateList productions = backendInput.getProductions();
		backendInput.removeProductions();

		IInstanceTemplateList consumptions = backendInput.getConsumptions();
		backendInput.removeConsumptions();

		IInstanceTemplateList initializer = backendInput.getInitializer();
		backendInput.removeInitializers();

		// Get instancetemplates stackusages post codegeneration
		HashMap<String, Long> stackUsages = new HashMap<>();
		boolean onlyCcode = false;

		// The finally block clears StringCache on every exit, including the exceptions thrown
		// below.
		try
		{
			IInstanceTable instanceTable = backendInput.getInstanceTable();
			backendInput.removeInstanceTable();

			ITaskConfigurationTable taskConfigurationTable = backendInput.getTaskConfigurationTable();
			backendInput.removeTaskConfigurationTable();

			Collection<ICodeListingBase> codeListings = backendInput.getICodeListing();
			backendInput.removeICodeListing();

			IInstanceConfigurationList instanceConfigurations = backendInput.getInstanceConfigurationList();
			backendInput.removeInstanceConfigurationList();

			ILnsConfigurationFE lnsConfiguration = backendInput.getLnsConfiguration();
			backendInput.removeLnsConfiguration();

			// Either all three configuration inputs are absent, which selects a C-code-only build,
			// or all three must be present. If only the task configuration table is missing, the
			// first two checks pass and the third one throws.
			if (instanceTable == null && taskConfigurationTable == null && instanceConfigurations == null)
			{
				onlyCcode = true;
			}
			else
			{
				if (instanceTable == null)
				{
					throw new BackendControllerException("Unable to generate binary configuration data. The instance table cannot be found.");
				}
				if (instanceConfigurations == null)
				{
					throw new BackendControllerException("Unable to generate binary configuration data. The variable configuration list cannot be found.");
				}
				if (taskConfigurationTable == null)
				{
					throw new BackendControllerException("Unable to generate binary configuration data. The task configuration table cannot be found.");
				}
			}

			Backend2GeneratorFactory generatorFactory = new Backend2GeneratorFactory();

			IMscAlignedData alignedData = null;
			// Alignment runs even in C-code-only mode, and its result is the source of templates
			// for everything below; a null result and an error result both stop the compile.
			TemplateAligner templateAligner = new TemplateAligner(compilerVariations.getTarget());
			IMscAlignedDataResult alignedDataResult = templateAligner.generateDataAlignment(typeTemplates, stackTemplates, globalTemplates, productions, consumptions, initializer, instanceTable);

			if (alignedDataResult != null)
			{
				if (alignedDataResult instanceof IMscAlignedDataError)
				{
					throw new BackendControllerException("Unable to align instance data templates!", ((IMscAlignedDataError) alignedDataResult).getErrors());
				}
				else
				{
					alignedData = (IMscAlignedData) alignedDataResult;
				}
			}
			else
			{
				throw new BackendControllerException("Unable to align instance data templates!");
			}

			/*
			 * The backendoutput consists of 4 major parts: POU-CODE, POU-DATA, CONFIG-DATA and LNS-CONFIG
			 */
			TreeMap<String, IMscPouData> outputPouDataList = null;
			// These stay null in C-code-only mode and are handed to the output storage as null.
			TreeMap<String, IMscPouCode> outputPouCodeList = null;
			IMscLnsConfiguration finalLnsConfiguration = null;
			IMscInstanceTable mscInstanceTable = null;
			IMscTaskConfiguration mscTaskConfigTable = null;
			IMscVarConfiguration mscVarTable = null;

			if (!onlyCcode)
			{
				// generate the instance table
				BInstanceTableGenerator instanceTableGenerator = new BInstanceTableGenerator(instanceTable, alignedData, !compilerVariations.needToGenerateGlobalLNSDocument());
				// The last argument is the negation of needToGenerateGlobalLNSDocument, so
				// instance table generation gets true only when no global LNS document is wanted.
				IMscInstanceTableResult mscInstanceOutput = instanceTableGenerator.generateInstanceTable();
				if (mscInstanceOutput == null)
				{
					throw new BackendControllerException("Unable to generate the instance table");
				}
				else if (mscInstanceOutput instanceof IMscInstanceTableError)
				{
					throw new BackendControllerException("Unable to generate the instance table", ((IMscInstanceTableError) mscInstanceOutput).getErrors());
				}
				else
				{
					// use normalized instance table from now on.
					mscInstanceTable = (IMscInstanceTable) mscInstanceOutput;
				}

				// generate the local nameservice configuration
				if (lnsConfiguration != null)
				{
					// Generated only when the frontend supplied an LNS configuration. A null
					// result passes the error test, and the cast leaves finalLnsConfiguration
					// null.
					IMscLnsConfigurationResult finalLnsConfigurationResult = generatorFactory.createLnsConfigurationGenerator(compilerVariations.getTarget())
							.generateLnsConfiguration(lnsConfiguration, alignedData);
					if (finalLnsConfigurationResult instanceof IMscLnsConfigurationError)
					{
						throw new BackendControllerException("Unable to generate the local nameservice configuration", ((IMscLnsConfigurationError) finalLnsConfigurationResult).getErrors());
					}
					else
					{
						finalLnsConfiguration = (IMscLnsConfiguration) finalLnsConfigurationResult;
					}
				}

				// flatten the production and consumption IO data
				BFlatIOGenerator flatIOGenerator = new BFlatIOGenerator(alignedData);
				// Neither call's return value is used; both run on the aligned productions and
				// consumptions before the task and variable configuration generators receive
				// alignedData.
				flatIOGenerator.flatten(alignedData.getProductions());
				flatIOGenerator.flatten(alignedData.getConsumptions());

				// generate task configuration
				BTaskConfigurationGenerator taskConfigGenerator = new BTaskConfigurationGenerator(taskConfigurationTable, mscInstanceTable, alignedData);
				// Built from the normalized mscInstanceTable, not the raw frontend instance table.
				IMscTaskConfigurationResult taskConfiguresultOutput = taskConfigGenerator.generateTaskConfiguration();
				if (taskConfiguresultOutput == null)
				{
					throw new BackendControllerException("Unable to generate the task configutation!");
				}
				else if (taskConfiguresultOutput instanceof IMscTaskConfigurationError)
				{
					throw new BackendControllerException("Unable to generate the task configutation!", ((IMscTaskConfigurationError) taskConfiguresultOutput).getErrors());
				}
				else
				{
					mscTaskConfigTable = (IMscTaskConfiguration) taskConfiguresultOutput;
				}

				// generate var configuration
				BVarConfigGenerator dataGenerator = new BVarConfigGenerator(alignedData, mscInstanceTable, instanceConfigurations, compilerVariations.getTarget());
				// Unlike the task configuration, a null result raises no exception here and leaves
				// mscVarTable null.
				IMscVarConfigurationResult varConfigOutput = dataGenerator.generateVarConfiguration();
				if (varConfigOutput instanceof IMscVarConfigurationError)
				{
					throw new BackendControllerException("Unable to generate the var configuration",
							((IMscVarConfigurationError) varConfigOutput).getErrors());
				}
				else
				{
					mscVarTable = (IMscVarConfiguration) varConfigOutput;
				}
			}

			// merge all instance data for the descriptor generator
			IBackendInstanceTemplateList allInstanceData = new BackendInstanceTemplateList<>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
			// The merged list holds default, global, production and consumption templates, but not
			// stack templates or initializers; POU data and configuration data both look up
			// templates in it.
			allInstanceData.mergeWithList(alignedData.getDefaultTemplates());
			allInstanceData.mergeWithList(alignedData.getGlobalTemplates());
			allInstanceData.mergeWithList(alignedData.getProductions());
			allInstanceData.mergeWithList(alignedData.getConsumptions());

			// Stays null, so descriptors for the per-POU data are built without a resource name,
			// while configuration data later uses the instance table's resource name.
			String resourceName = null;

			DescriptorGenerator descriptorGenerator = new DescriptorGenerator(allInstanceData, resourceName);
			// Initializer sizes for POU data come from a calculator over the aligned initializers.
			IPouDataGenerator dataGenerator = generatorFactory.createDataGenerator(new BInitializerBytesCalculator(alignedData.getInitializers()), compilerVariations);
			outputPouDataList = new TreeMap<>();
			outputPouCodeList = new TreeMap<>();

			// One makefile generator is shared by the header, the C source generation, the build
			// and the later code generation, so all of them use the same output path and
			// variations.
			IMakeFileGeneratorB makefile = generatorFactory.createMakeFileGenerator(compilerVariations, outputPath);

			// Parse templates and code listings
			generateHeader2(generatorFactory, alignedData, makefile);
			generateAllPouData(alignedData, allInstanceData, descriptorGenerator, dataGenerator, outputPouDataList, codeListings);

			for (ICodeListingBase codeListing : codeListings)
			{
				generateCCode(generatorFactory, outputPouCodeList, codeListing, makefile);
			}

			// A false result from execute stops the compile before any POU code result is
			// produced.
			if (!makefile.execute())
			{
				throw new BackendControllerException("Unable to compile the generated C code.");
			}
			generateAllCode(makefile, generatorFactory, alignedData, outputPouCodeList, codeListings, stackUsages);

			if (!onlyCcode)
			{
				// Checks the usages gathered during code generation against the frontend instance
				// table and default templates; any reported error aborts with the target name in
				// the message.
				StackUsageCalculatorB stackUsageCalculator = new StackUsageCalculatorB(instanceTable, stackUsages, alignedData.getDefaultTemplates(), compilerVariations);
				stackUsageCalculator.calculate();
				if (stackUsageCalculator.hasError())
				{
					throw new BackendControllerException(String.format("Stack usage exceeds allocated memory for platform: %s", target.toString()), stackUsageCalculator.getErrors());
				}

				// write max stack usage back into tableConfigData
				BackendTaskConfigData configData = null;
				// Task names are lower-cased to match the keys written by generateCode, so a task
				// named "Main" receives the usage stored for POU "MAIN" under "main". Tasks
				// without an entry keep their previous value. Each matching entry is cast to
				// BackendTaskConfigData.
				for (ITaskConfiguration config : mscTaskConfigTable.getTaskConfigurationTable().getTaskConfigurations())
				{
					String taskName = config.getTaskName().toLowerCase();
					if (stackUsages.containsKey(taskName))
					{
						configData = (BackendTaskConfigData) config;
						configData.setMaximumStackUsage(stackUsages.get(taskName));
					}
				}
				// Configuration data is added last under its own POU name; it aborts if a POU with
				// that name already has data.
				generateConfigurationData3(generatorFactory, alignedData, mscInstanceTable, allInstanceData, outputPouDataList);
			}

			// collect data
			BackendOutputDataStorage backendOutput = new BackendOutputDataStorage(onlyCcode);

			backendOutput.setInstanceTable(mscInstanceTable);
			backendOutput.setTaskConfiguration(mscTaskConfigTable);
			backendOutput.setVarConfiguration(mscVarTable);
			backendOutput.setLnsConfiguration(finalLnsConfiguration);

			// TreeMap iteration is in ascending key order, so POU data and code are added sorted
			// by POU name.
			for (IMscPouData pouData : outputPouDataList.values())
			{
				backendOutput.addPouData(pouData);
			}

			for (IMscPouCode pouCode : outputPouCodeList.values())
			{
				backendOutput.addPouCode(pouCode);
			}

			return backendOutput;
		}
		finally
		{
			// Runs after success and after any exception from the generation steps above.
			StringCache.cleanUp();
		}

	}

	/**
	 * Appends a separator if needed, then "B" and, unless jumbo builds are on, the target. For
	 * example, "out" becomes "out/B/" with jumbo builds, or "out/B/<target>/" otherwise, using the
	 * platform separator. A null path throws NullPointerException at endsWith.
	 */
	private String resolveOutputPath(String outputPath)
	{
		// check for correct path
		if (!outputPath.endsWith(File.separator))
		{
			outputPath += File.separator;
		}

		if (compilerVariations.doJumboBuilds())
		{
			outputPath += "B" + File.separator;
		}
		else
		{
			outputPath += "B" + File.separator + compilerVariations.getTarget() + File.separator;
		}

		return outputPath;
	}

	/**
	 * Creates a fresh code generator per listing and only hands C listings to an ELF generator for
	 * source generation; binary listings, and any generator not derived from
	 * AElfCodeGeneratorBase, are skipped without error.
	 */
	private void generateCCode(Backend2GeneratorFactory generatorFactory, TreeMap<String, IMscPouCode> outputPouCodeList, ICodeListingBase codeListing, IMakeFileGeneratorB makefile)
	{
		IPouCodeGenerator codeGenerator = null;

		codeGenerator = generatorFactory.createCodeGenerator(makefile, compilerVariations);

		if ((codeGenerator instanceof AElfCodeGeneratorBase) && (codeListing instanceof ICCodeListing))
		{
			((IElfCodeGenerator) codeGenerator).generateC((ICCodeListing) codeListing, makefile);
		}
	}

	/**
	 * Writes the header derived from the aligned data into the makefile; nothing happens when the
	 * factory returns a generator that is not derived from AElfCodeGeneratorBase.
	 */
	private void generateHeader2(Backend2GeneratorFactory generatorFactory, IMscAlignedData alignedData, IMakeFileGeneratorB makefile)
	{
		IPouCodeGenerator codeGenerator = null;

		codeGenerator = generatorFactory.createCodeGenerator(makefile, compilerVariations);

		if (codeGenerator instanceof AElfCodeGeneratorBase)
		{
			((IElfCodeGenerator) codeGenerator).generateHeader(alignedData, makefile);
		}
	}

	/**
	 * Produces the final code result of one listing and records its stack usage and code under its
	 * POU name.
	 */
	private void generateCode(IMakeFileGeneratorB makefile, Backend2GeneratorFactory generatorFactory, IMscAlignedData alignedData, TreeMap<String, IMscPouCode> outputPouCodeList,
			ICodeListingBase codeListing, HashMap<String, Long> stackUsages) throws BackendControllerException
	{
		IPouCodeGenerator codeGenerator = null;

		// Find a code generation algorithm.
		codeGenerator = generatorFactory.createCodeGenerator(makefile, compilerVariations);

		// Accepts a C listing only with an ELF generator, but accepts any binary listing. For that
		// reason the null check below can only fire for a binary listing, since a null generator
		// fails the instanceof test.
		if (((codeGenerator instanceof IElfCodeGenerator) && (codeListing instanceof ICCodeListing)) || (codeListing instanceof IBinaryCodeListing))
		{
			if (codeGenerator == null)
			{
				throw new InternalCompilerException("Could not find ccode generator.");
			}
			else
			{
				IMscPouCodeResult codeResultOutput = codeGenerator.generateCode(codeListing, alignedData);
				// A null result means no POU code was created at all and is treated as an internal
				// error.
				if (codeResultOutput == null)
				{
					// this must be an internal serius error, in the case that no pou code was created
					throw new InternalCompilerException("Could not find msc pou code result.");
				}
				else if (codeResultOutput instanceof IMscPouCodeError)
				{
					throw new BackendControllerException(
							"Unable to generate the code of pou \"" + codeResultOutput.getPouName() + "\"!", ((IMscPouCodeError) codeResultOutput).getErrors());
				}
				else
				{
					// The stack usage is stored before the duplicate check. A repeated POU name
					// therefore overwrites its stack entry and then throws. The result is cast to
					// MscPouCode to read the usage.
					if (stackUsages != null)
					{
						stackUsages.put(codeListing.getPouName().toLowerCase(), ((MscPouCode) codeResultOutput).getStackUsage());
					}
					// store the data in the dataout.
					// check if there is already data for the respective POU
					if (outputPouCodeList.containsKey(codeResultOutput.getPouName()))
					{
						throw new BackendControllerException("Code for POU:\"" + codeResultOutput.getPouName() + "\" already present in the list");
					}
					else
					{
						outputPouCodeList.put(codeResultOutput.getPouName(), (IMscPouCode) codeResultOutput);
					}
				}
			}
		}

	}

	/**
	 * Looks up the POU's template in the merged list by the listing's POU name, builds its
	 * descriptors, and then clears the shared descriptor generator so the next listing starts
	 * without this POU's state.
	 */
	private void generatePouData(IMscAlignedData alignedData, IBackendInstanceTemplateList<IInstanceTemplate> allInstanceData, DescriptorGenerator descriptorGenerator, IPouDataGenerator dataGenerator,
			TreeMap<String, IMscPouData> pouDataList, ICodeListingBase codeListing) throws BackendControllerException
	{
		// get the instancetemplate stored in the code listing, in order to access the descriptors
		IBackendInstanceTemplate instanceTemplate = (IBackendInstanceTemplate) allInstanceData.getInstanceTemplateByName(codeListing.getPouName());
		DescriptorDataList descriptors = descriptorGenerator.create(instanceTemplate, null);
		descriptorGenerator.clearAll();

		// generate pou data
		IMscPouDataResult pouData = dataGenerator.generatePouData(alignedData, codeListing, descriptors);

		// An error result stops the compile with the generator's error list; otherwise the result
		// is stored once per POU name.
		if (pouData instanceof IMscPouDataErrorResult)
		{
			throw new BackendControllerException("Unable to generate the data for POU: \"" + pouData.getPouName() + "\"!", ((IMscPouDataErrorResult) pouData).getErrors());
		}

		if (pouDataList.containsKey(pouData.getPouName()))
		{
			throw new BackendControllerException("Data for POU:\"" + pouData.getPouName() + "\" already present in the list");
		}
		else
		{
			pouDataList.put(pouData.getPouName(), (IMscPouData) pouData);
		}
	}

	/**
	 * Requires every argument to be non-null, else an InternalCompilerException is thrown. It
	 * creates POU data for each listing in collection order and stops at the first failure.
	 */
	private void generateAllPouData(IMscAlignedData alignedData, IBackendInstanceTemplateList<IInstanceTemplate> allInstanceData, DescriptorGenerator descriptorGenerator, IPouDataGenerator dataGenerator,
			TreeMap<String, IMscPouData> pouDataList, Collection<ICodeListingBase> allCodeListings) throws BackendControllerException
	{
		// check parameter
		if ((alignedData != null) && (allInstanceData != null) && (descriptorGenerator != null) && (dataGenerator != null) && (pouDataList != null) && (allCodeListings != null))
		{
			for (ICodeListingBase codeListing : allCodeListings)
			{
				generatePouData(alignedData, allInstanceData, descriptorGenerator, dataGenerator, pouDataList, codeListing);
			}
		}
		else
		{
			throw new InternalCompilerException("generatePouData - missing input data");
		}
	}

	/**
	 * Runs generateCode for each listing in collection order and stops at the first exception;
	 * entries already added to outputPouCodeList and stackUsages stay in place.
	 */
	private void generateAllCode(IMakeFileGeneratorB makefile, Backend2GeneratorFactory generatorFactory, IMscAlignedData alignedData, TreeMap<String, IMscPouCode> outputPouCodeList,
			Collection<ICodeListingBase> codeListings, HashMap<String, Long> stackUsages) throws BackendControllerException
	{
		for (ICodeListingBase codeListing : codeListings)
		{
			generateCode(makefile, generatorFactory, alignedData, outputPouCodeList, codeListing, stackUsages);
		}
	}

	/**
	 * Builds the configuration's POU data with a new initializer calculator and a new descriptor
	 * generator that, unlike the per-POU one, is given the instance table's resource name. A null
	 * result is an internal error, and an error result carries the generator's errors.
	 */
	private void generateConfigurationData3(Backend2GeneratorFactory generatorFactory, IMscAlignedData mscAlignedData, IMscInstanceTable instanceTable,
			IBackendInstanceTemplateList<IInstanceTemplate> allInstanceData, TreeMap<String, IMscPouData> pouDataList) throws BackendControllerException
	{
		String resourceName = instanceTable.getInstanceTable().getResourceName();
		BInitializerBytesCalculator stackSizeCalculator = new BInitializerBytesCalculator(mscAlignedData.getInitializers());

		IMscPouDataResult mscPouData = generatorFactory.createConfigurationGenerator(stackSizeCalculator, compilerVariations, instanceTable)
				.generateConfigurationData(mscAlignedData, resourceName, new DescriptorGenerator(allInstanceData, resourceName));

		if (mscPouData == null)
		{
			throw new InternalCompilerException("ConfigurationData has not been generated");
		}

		if (mscPouData instanceof IMscPouDataErrorResult)
		{
			throw new BackendControllerException("Unable to generate the pou data of the configuration", ((IMscPouDataErrorResult) mscPouData).getErrors());
		}

		// The configuration data must not share a POU name with data already in the list,
		// otherwise an exception is thrown instead of replacing it.
		if (pouDataList.containsKey(mscPouData.getPouName()) == false)
		{
			pouDataList.put(mscPouData.getPouName(), (IMscPouData) mscPouData);
		}
		else
		{
			throw new BackendControllerException("Data for POU:\"" + mscPouData.getPouName() + "\" already present in the list");
		}

	}

}
