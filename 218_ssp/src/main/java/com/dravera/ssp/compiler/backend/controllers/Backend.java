package com.dravera.ssp.compiler.backend.controllers;

import com.dravera.ssp.compiler.backend.generators.BackendGeneratorFactory;
import com.dravera.ssp.compiler.backend.generators.data.DescriptorGeneratorComp1;
import com.dravera.ssp.compiler.backend.generators.data.InitializerBytesCalculator;
import com.dravera.ssp.compiler.backend.generators.ninja.ANinjaFileGenerator;
import com.dravera.ssp.compiler.backend.generators.ninja.PouInfoData;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInput;
import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.ICompilerBackend;
import com.dravera.ssp.compiler.backend.interfaces.generators.IPouDataGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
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
import com.dravera.ssp.compiler.backend.model.elfA.BinaryFileExtractor;
import com.dravera.ssp.compiler.backend.model.elfA.ElfFileReader;
import com.dravera.ssp.compiler.backend.model.elfA.UnifiedCodeElfReader;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCode;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorDataList;
import com.dravera.ssp.compiler.backend.model.stack.StackUsageCalculator;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.errors.CompilerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeListing;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IPouInstanceNameTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationError;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.common.model.icrcode.IcrCodeListing;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.InstanceConfigurationList;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.interfaces.IBCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeHeader;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IIcrCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Compiler backend for channel A. It turns the collected frontend outputs into aligned data,
 * per-POU binary data, POU code and, when configuration input is present, the instance table, LNS,
 * task and variable configuration. compile() sets the instance fields compilerVariations and
 * pouInfoMap, so one instance must not run two compilations at the same time.
 */
public class Backend implements ICompilerBackend {

    /**
     * The map with data holding information about all pous. This map is generated when the
     * source code files are compiled by the ninja make tool.
     */
    private Map<String, PouInfoData> pouInfoMap = null;

    /**
     * class instance that helps keeping an eye on things that may be framework or platform variations
     * and branching the execution of the code based on such variations
     */
    private CompilerVariations compilerVariations = null;

    /**
     * Sorts each frontend output into a BackendDataStorage by its runtime type, then delegates to
     * the IBackendInput overload. The order of the instanceof checks matters: an object that
     * implements several of these interfaces is stored only under the first match. An empty
     * collection yields an empty storage, which the second overload treats as "no configuration
     * data".
     */
    @Override
    public IBackendOutput compile(ETargetDevice targetDevice, int commonFrameworkMajVersion, String outputDirectory , Collection<IFrontendOutput> frontendDatas) throws BackendControllerException {

        IBackendInput backendData;

        BackendDataStorage bds = new BackendDataStorage();

        for (IFrontendOutput frontendData: frontendDatas) {
            if(frontendData instanceof IRuntimeConfiguration) {
                bds.setRuntimeConfiguration((IRuntimeConfiguration) frontendData);
            } else if (frontendData instanceof ICcodeObject) {
                bds.addCCodeObject((ICcodeObject) frontendData);
            } else if (frontendData instanceof IBCodeObject) {
                bds.addBCodeObject((IBCodeObject) frontendData);
            } else if (frontendData instanceof IIcrCodeObject) {
                bds.addIcrCodeObject((IIcrCodeObject) frontendData);
            } else if (frontendData instanceof IInstanceTemplateList) {
                // Template lists are routed by their declared list type, not by their class. Any
                // list type without a branch here, UNCLASSIFIED included, aborts the whole compile
                // instead of being ignored silently.
                IInstanceTemplateList iInstanceTemplateList = (IInstanceTemplateList)frontendData;
                ETemplateListType listType = iInstanceTemplateList.getListType();

                if (listType == ETemplateListType.HEAP_TEMPLATE_LIST) {
                    bds.setTypeTemplates(iInstanceTemplateList);
                } else if (listType == ETemplateListType.GLOBAL_HEAP_TEMPLATE_LIST) {
                    bds.setGlobalTemplates((IInstanceTemplateList)frontendData);
                } else if (listType == ETemplateListType.STACK_TEMPLATE_LIST) {
                    bds.setStackTemplates((IInstanceTemplateList)frontendData);
                } else if (listType == ETemplateListType.INITIALIZER_TEMPLATE_LIST) {
                    bds.setInitializer((IInstanceTemplateList)frontendData);
                }  else {
                    String message = "Cannot process instance template list of type " + listType + ".";
                    throw new BackendControllerException(message);
                }
            }  else if(frontendData instanceof InstanceConfigurationList) {
                bds.setInstanceConfigurationList((IInstanceConfigurationList) frontendData);
            } else if(frontendData instanceof ILnsConfigurationFE ) {
                bds.setLnsConfiguration((ILnsConfigurationFE)frontendData);
            } else if (frontendData instanceof IInstanceTable) {
                bds.setInstanceTable((IInstanceTable) frontendData);
            } else if (! (frontendData instanceof ICcodeHeader) && ! (frontendData instanceof IPouInstanceNameTable) ) {
                throw new BackendControllerException("Cannot process IFrontendOutput.");
            }
        }
        backendData = bds;

        IBackendOutput backendOutput = compile(targetDevice, commonFrameworkMajVersion, outputDirectory, backendData);

        return backendOutput;
    }

    /**
     * Runs the backend pipeline. Each input is read once and then removed from backendData, so the
     * same input object cannot be compiled a second time. StringCache is cleaned up in the finally
     * block on success and on failure alike.
     */
    @Override
    public IBackendOutput compile(ETargetDevice targetDevice, int commonFrameworkMajVersion, String outputDirectory , IBackendInput backendData) throws BackendControllerException {
        try {
            // Channel A is fixed here and in the generator factory further down, so all generated
            // data and build paths belong to channel A.
            compilerVariations = new CompilerVariations(targetDevice, EChannelIDs.CHANNEL_A, commonFrameworkMajVersion);
        } catch (CompilerException ex) {
            throw new BackendControllerException(ex.getMessage());
        }


        IInstanceTemplateList<IInstanceTemplate>  typeTemplates = backendData.getTypeTemplates();
        backendData.removeTypeTemplates();
        IInstanceTemplateList<IInstanceTemplate> stackTemplates = backendData.getStackTemplates();
        backendData.removeStackTemplates();
        IInstanceTemplateList<IInstanceTemplate> globalTemplates = backendData.getGlobalTemplates();
        backendData.removeGlobalTemplates();
        IInstanceTemplateList<IInstanceTemplate> productions = backendData.getProductions();
        backendData.removeProductions();
        IInstanceTemplateList<IInstanceTemplate> consumptions = backendData.getConsumptions();
        backendData.removeConsumptions();
        IInstanceTemplateList<IInitializerTemplate> initializer = backendData.getInitializer();
        backendData.removeInitializers();
        IInstanceTable instanceTable = backendData.getInstanceTable();
        backendData.removeInstanceTable();
        ITaskConfigurationTable taskConfigurationTable = backendData.getTaskConfigurationTable();
        backendData.removeTaskConfigurationTable();
        // This cast assumes that backendData is a BackendDataStorage. Any other IBackendInput
        // implementation fails here with a ClassCastException.
        Collection<? extends ICodeListingBase> iCodeListing = ((BackendDataStorage) backendData).getICodeListing();
        backendData.removeICodeListing();
        IInstanceConfigurationList instanceConfigurationList = (IInstanceConfigurationList) backendData.getInstanceConfigurationList();
        backendData.removeInstanceConfigurationList();
        ILnsConfigurationFE lnsConfiguration = backendData.getLnsConfiguration();
        backendData.removeLnsConfiguration();

        boolean noConfigurationDataFound = false;

        /**
         * check if the mandatory data objects are present. if they are not, then an exception is thrown.
         * note: if instance table, task configuration table and configuration list are all missing, then
         * the generation of configuration data is skipped
         */
        try {
            // The three configuration inputs must be present together or absent together. If all
            // three are null, configuration generation is skipped. If only some are null, the
            // compile fails. LNS is checked last and is required only when the variations ask for
            // a global LNS document.
            if (instanceTable == null && taskConfigurationTable == null && instanceConfigurationList == null) {
                noConfigurationDataFound = true;
            } else if(instanceTable == null) {
                throw new BackendControllerException("Unable to generate binary configuration data. The instance table cannot be found.");
            } else if (instanceConfigurationList == null) {
                throw new BackendControllerException("Unable to generate binary configuration data. The variable configuration list cannot be found.");
            } else if (taskConfigurationTable == null) {
                throw new BackendControllerException("Unable to generate binary configuration data. The task configuration table cannot be found.");
            } else if( lnsConfiguration == null && compilerVariations.needToGenerateGlobalLNSDocument() ) {
                throw new BackendControllerException("The LNS configuration cannot be found.");
            }

            /**
             * the output storage that all generated data is added to.
             */
            BackendOutputDataStorage backendOutput = new BackendOutputDataStorage(noConfigurationDataFound);

            /**
             * generate the factory that is used to generate the object to be processed.
             */
            BackendGeneratorFactory generatorFactory = new BackendGeneratorFactory(EChannelIDs.CHANNEL_A);

            /**
             * container for aligned data
             */
            IMscAlignedData alignedData;

            /**
             * container for the task configuration tables
             */
            IMscTaskConfiguration mscTaskConfig = null;

            /**
             * container for the var configuration tables
             */
            IMscVarConfiguration mscVarConfig = null;

            /**
             * container for the global lns configuration table
             */
            IMscLnsConfiguration mscLnsConfig = null;

            /**
             * The map with data holding information about all pous. This map is generated when the
             * source code files are compiled by the ninja make tool.
             */
            pouInfoMap = null;

            /**
             * generate an aligned data structure with data from the templateLists
             */
            try {
                // An alignment failure is passed on with its error list, so callers can report the
                // cause.
                alignedData = alignData(compilerVariations.getTarget(), generatorFactory,typeTemplates, stackTemplates, globalTemplates, productions, consumptions, initializer, instanceTable);
            } catch (BackendControllerException mbce) {
                throw mbce;
            }

            IPouDataGenerator pouDataGenerator = null;
            DescriptorGeneratorComp1 descriptorGenerator = null;

            /**
             * the list of all alignedData instancetemplates. All pou data is present. This list is used to generate the
             * descriptors, the pou data and the build files
             */
            IBackendInstanceTemplateList<IInstanceTemplate> allAlignedData = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);

            // Stack templates and initializers are not merged into allAlignedData. Only default,
            // global, production and consumption templates can be found by POU name for
            // descriptors and header files.
            if (alignedData != null) {
                allAlignedData.mergeWithList(alignedData.getDefaultTemplates());
                allAlignedData.mergeWithList(alignedData.getGlobalTemplates());
                allAlignedData.mergeWithList(alignedData.getProductions());
                allAlignedData.mergeWithList(alignedData.getConsumptions());

                descriptorGenerator = new DescriptorGeneratorComp1(allAlignedData);
            } else {
                throw new InternalCompilerException("Aligned data not found.");
            }

            /**
             * container for binary data
             */
            TreeMap<String, IMscPouData> mscBinaryData = new TreeMap<String, IMscPouData>();

            // The initializer byte calculator is built from the aligned initializers. For that
            // reason alignment has to run before the data generator is created.
            pouDataGenerator = generatorFactory.createDataGenerator(new InitializerBytesCalculator(alignedData.getInitializers()), compilerVariations);

            /**
             * generate binary data for each pou in the list of code listings extracted from the backenddata
             */
            try {
                // An InternalCompilerException thrown while generating POU data is converted into
                // a BackendControllerException. Only its message is kept.
                for( ICodeListingBase codeListing : iCodeListing) {
                    generatePouData(alignedData, allAlignedData, descriptorGenerator, pouDataGenerator, mscBinaryData, codeListing);
                }
            } catch (InternalCompilerException ice) {
                throw new BackendControllerException(ice.getMessage());
            }

            /**
             * generate a treemap of the pou code.
             */
            TreeMap<String, IMscPouCode> rntmCode = null;

            // "npoc" is the resource name used when there is no instance table, which is the
            // no-configuration case.
            String npocName = "npoc";
            if(instanceTable != null) {
                npocName = instanceTable.getResourceName();
            }
            // This step must run before the StackUsageCalculator. buildPouCodes fills pouInfoMap
            // from the ninja build, and the calculator reads that map.
            rntmCode = buildPouCodes(compilerVariations.getTarget(), iCodeListing, allAlignedData, generatorFactory, outputDirectory, npocName);

            /**
             * the instance table is needed when creating the task configuration tables
             */
            IMscInstanceTable mscInstances = null;

            /**
             * generate the non-pou data meaning the instance table, global LNS table, var configuration table, and task configuration table
             */
            if (!noConfigurationDataFound) {
                try {
                    mscInstances = createInstanceTable(compilerVariations.getTarget(), generatorFactory, instanceTable, alignedData);
                } catch (BackendControllerException mbce) {
                    throw mbce;
                }

                StackUsageCalculator stackUsageCalculator = new StackUsageCalculator(instanceTable, alignedData, compilerVariations, pouInfoMap);
                stackUsageCalculator.calculate();

                HashMap<String, Long> stackUsageMap = stackUsageCalculator.getStackUsageMap();

                if (stackUsageCalculator.hasError()) {
                    // Stack overflow is checked only when configuration data is generated. The
                    // reported errors are the calculator's own list.
                    throw new BackendControllerException(String.format("Stack usage exceeds allocated memory for platform: %s", targetDevice.toString()), stackUsageCalculator.getErrors());
                }

                /**
                 * if a global lns configuration needs to be generated
                 */
                if (compilerVariations.needToGenerateGlobalLNSDocument() || CompilerVariations.alwaysBuildOldLnsOverride) {
                    try {
                        mscLnsConfig = createLnsConfiguration(compilerVariations.getTarget(), generatorFactory, lnsConfiguration, alignedData);
                        backendOutput.setLnsConfiguration(mscLnsConfig);
                    } catch (BackendControllerException mbce) {
                        throw mbce;
                    }
                }

                /**
                 * generate the task config
                 */
                try {
                    mscTaskConfig = createTaskConfiguration(compilerVariations.getTarget(), generatorFactory, taskConfigurationTable, mscInstances, alignedData, stackUsageMap);
                } catch(BackendControllerException mbce) {
                    throw mbce;
                }

                /**
                 * generate the var config
                 */
                try {
                    mscVarConfig = createVarConfiguration(compilerVariations.getTarget(), generatorFactory, alignedData, mscInstances, instanceConfigurationList);
                } catch(BackendControllerException mbce) {
                    throw mbce;
                }
            }

            /**
             * if the configuration should be generated then add the pou data to the data output
             */
            if (!noConfigurationDataFound) {
                // The configuration POU data must come after the instance table, because it uses
                // the resource name from the instance table. Its POU name must not collide with a
                // POU already in mscBinaryData.
                addConfigurationPouData(generatorFactory, compilerVariations.getTarget(), alignedData, mscInstances.getInstanceTable().getResourceName(), descriptorGenerator, mscBinaryData, mscInstances);
            }

            /**
             * add the data to the data output
             */
            backendOutput.setInstanceTable(mscInstances);
            backendOutput.setTaskConfiguration(mscTaskConfig);
            backendOutput.setVarConfiguration(mscVarConfig);
            // POU data and code are added in TreeMap key order, which means they are sorted by POU
            // name.
            for(IMscPouData pouData: mscBinaryData.values()) {
                backendOutput.addPouData(pouData);
            }
            for(IMscPouCode pouCode : rntmCode.values()) {
                backendOutput.addPouCode(pouCode);
            }

            return backendOutput;

        } finally {
            // Runs on every exit path, including the exceptions thrown above.
            StringCache.cleanUp();
        }
    }

    /**
     * build and instantiate a mapping of all pous and their code. if the compiler has been asked to use a jumbo build
     * approach to the c and asm code of the pous, then the elf code is extracted from the unified files. if the jumbo
     * build approach was not used then the pous are read from their individual elf files.
     * @param target the target cpu architecture
     * @param codeListing code module
     * @param instanceTemplates pou object instance list
     * @param generatorFactory the backend generator factory
     * @param outputDirectory the directory that the build files and objects are generated in
     * @param npocName resource name passed to the make file generator
     * @return a pou code map
     * @throws BackendControllerException
     */
    private TreeMap<String, IMscPouCode> buildPouCodes(ECpuArchitecture target, Collection<? extends ICodeListingBase> codeListing , IBackendInstanceTemplateList<IInstanceTemplate> instanceTemplates, BackendGeneratorFactory generatorFactory , String outputDirectory, String npocName) throws BackendControllerException {

        TreeMap<String, IMscPouCode> rntmCode = new TreeMap<String, IMscPouCode>();

        String buildPath = getBuildPath(outputDirectory);

        // make sure the build directory exists, then pass all header files and icr code to the ninja file generator.
        File ninjaFile = new File(buildPath);

        // mkdirs returning false is treated as fatal only when the directory did not already
        // exist.
        if( !ninjaFile.exists() ) {
            if(!ninjaFile.mkdirs()) {
                throw new InternalCompilerException("could not generate directory");
            }
        }

        ANinjaFileGenerator makefileGenerator = generatorFactory.createMakeFileGenerator(buildPath, compilerVariations, npocName);

        for( IInstanceTemplate iInstanceTemplate : instanceTemplates.getElements()) {
            ArrayList<IInstanceHeaderFile> headerFiles = iInstanceTemplate.getHeaderFiles();
            if(headerFiles != null && !headerFiles.isEmpty()) {
                for(IInstanceHeaderFile headerFile: headerFiles) {
                    makefileGenerator.addHeader(headerFile);
                }
            }
        }

        if (codeListing != null && !codeListing.isEmpty()) {
            for (ICodeListingBase codeListingBase : codeListing) {
                // The makefile input is selected through the IIcrCodeListing interface. The ELF
                // extraction further down selects through the concrete IcrCodeListing class, so
                // the two selections can differ.
                if(codeListingBase instanceof IIcrCodeListing) {
                    makefileGenerator.addIcrCode(((IIcrCodeListing)codeListingBase).getIcrCode());
                }
            }
        }

        // call ninja to compile the icr sources together with generated code into c-object files.
        if (!makefileGenerator.execute()) {
            throw new BackendControllerException("Unable to compile the generated C code.");
        }

        // a map of each pou and the various data related to it.
        pouInfoMap = makefileGenerator.getPouInfoMap();

        /**
         * if this is a jumbo build then the pous need to be recreated from the unified files
         */
        if (compilerVariations.doJumboBuilds()) {

            ArrayList<IcrCodeListing> icrCodeArrayList = new ArrayList<IcrCodeListing>();

            // extract an icr file list suitable for use in extracting data from the unified files.
            if (codeListing != null && !codeListing.isEmpty()) {
                for (ICodeListingBase codeListingBase : codeListing) {
                    if(codeListingBase instanceof IcrCodeListing) {
                        icrCodeArrayList.add(((IcrCodeListing)codeListingBase));
                    }
                }
            }
            
            // In a jumbo build, all ICR POUs are read from the unified files in a single pass.
            // Inside the loop below, ICR listings are then skipped and only binary listings are
            // handled.
            UnifiedCodeElfReader unifiedCodeElfReader = new UnifiedCodeElfReader(buildPath, makefileGenerator.getUnifiedFileNames(), pouInfoMap, compilerVariations);
            TreeMap<String, IMscPouCode> unifiedTreeMap = new TreeMap<String, IMscPouCode>(unifiedCodeElfReader.readElfFile(icrCodeArrayList, target));

            rntmCode.putAll(unifiedTreeMap);
        }

        // binary code listings are extracted and made into a mscPouCode package as well.
        if (codeListing != null && !codeListing.isEmpty()) {
            for (ICodeListingBase codeListingBase : codeListing) {
                if (codeListingBase instanceof IcrCodeListing) {

                    /**
                     * if no jumbo builds are performed then the data needs to be extracted
                     * from the individual elf files
                     */
                    if (!compilerVariations.doJumboBuilds()) {
                        ElfFileReader elfFileReader = new ElfFileReader(buildPath, pouInfoMap, compilerVariations);
                        MscPouCode pouCode = elfFileReader.readElfFile((IcrCodeListing) codeListingBase, target);

                        rntmCode.put(pouCode.getPouName(), pouCode);
                    }
                } else if(codeListingBase instanceof IBinaryCodeListing) {

                    BinaryFileExtractor binFileExtract = new BinaryFileExtractor(target);
                    IMscPouCode pouCode =  binFileExtract.extract((IBinaryCodeListing)codeListingBase);

                    rntmCode.put(pouCode.getPouName(), pouCode);
                }
                else {
                    // Any listing that is neither ICR nor binary aborts the build.
                    throw new InternalCompilerException(String.format("could not generated object for codelisting: %s", codeListingBase.getPouName()));
                }
            }
        }

        return rntmCode;
    }

    /**
     * return a new pathspecification for any given path. this new path will always end with a file separator and will have an 'A'
     * subdirectory, followed by a target subdirectory if no jumbo builds are performed.
     * @param outputDirectory a path
     * @return a new path specification.
     */
    private String getBuildPath(String outputDirectory) {

        if (!outputDirectory.endsWith(File.separator)) {
            outputDirectory += File.separator;
        }

        String buildPath = null;

        if (compilerVariations.doJumboBuilds()) {
            buildPath = outputDirectory + "A" + File.separator;
        } else {
            buildPath = outputDirectory + "A" + File.separator + compilerVariations.getTarget() + File.separator;
        }

        return buildPath;
    }


    /**
     * generate the descriptors and the binary data of a single pou and add them to the map of binary data
     * @param alignedData complete set of aligned data
     * @param allAlignedData list with all instance templates with an indication of their storage
     * @param descriptorGenerator generator class instance
     * @param dataGenerator generator class instance
     * @param mscBinaryData the resulting set of binary data per pou.
     * @param iCodeListingBase code listing whose data needs to be generated
     * @throws BackendControllerException generic catch all exception
     */
    private void generatePouData(IMscAlignedData alignedData, IBackendInstanceTemplateList<IInstanceTemplate> allAlignedData, DescriptorGeneratorComp1 descriptorGenerator, IPouDataGenerator dataGenerator, TreeMap<String, IMscPouData> mscBinaryData, ICodeListingBase iCodeListingBase) throws BackendControllerException {

        DescriptorDataList descriptorList = null;
        String pouName = iCodeListingBase.getPouName();
        IInstanceTemplate instanceTemplate2 = allAlignedData.getInstanceTemplateByName(pouName);

        if (instanceTemplate2 == null) {
            throw new InternalCompilerException("No Instance Template with name " + pouName + " in templated list.");
        }

        // The null argument is passed to create as-is. This cast requires that allAlignedData
        // holds IBackendInstanceTemplate elements.
        descriptorList = descriptorGenerator.create((IBackendInstanceTemplate)instanceTemplate2, null);

        descriptorGenerator.clearAll();

        IMscPouDataResult pouInfoResult = dataGenerator.generatePouData(alignedData, iCodeListingBase, descriptorList);

        // handle errors
        if (pouInfoResult instanceof IMscPouDataErrorResult) {
            throw new BackendControllerException("Unable to generate the data for POU: \"" + pouInfoResult
                    .getPouName() + "\"!", ((IMscPouDataErrorResult) pouInfoResult).getErrors());

            // if no errors then add the generated pou info into the map
        } else {
            if( !mscBinaryData.containsKey( pouInfoResult.getPouName()) ) {
                mscBinaryData.put( pouInfoResult.getPouName(), (IMscPouData)pouInfoResult );

            } else {
                throw new BackendControllerException("Data for POU: \"" + pouInfoResult
                        .getPouName() + "\" already present in the list");
            }
        }
    }


    /**
     * align the instance data templates.
     *
     * @param target the target devices cpu architecture
     * @param generatorFactory instantiated generator factory class
     * @param typeTemplates template list
     * @param stackTemplates template list
     * @param globalTemplates template list
     * @param products template list
     * @param clients template list
     * @param initTemplates template list
     * @param instanceTable  instance table
     * @return aligned data
     * @throws BackendControllerException  generic catch all exception
     */
    private IMscAlignedData alignData(ECpuArchitecture target, BackendGeneratorFactory generatorFactory, IInstanceTemplateList<IInstanceTemplate> typeTemplates, IInstanceTemplateList<IInstanceTemplate> stackTemplates, IInstanceTemplateList<IInstanceTemplate> globalTemplates, IInstanceTemplateList<IInstanceTemplate> products, IInstanceTemplateList<IInstanceTemplate> clients, IInstanceTemplateList<IInitializerTemplate> initTemplates, IInstanceTable instanceTable) throws BackendControllerException {

        IMscAlignedDataResult alignedDataResult;

        alignedDataResult = generatorFactory.createDataAlignmentGenerator(target).generateDataAlignment(typeTemplates, stackTemplates, globalTemplates, products, clients, initTemplates, instanceTable);

        // handle errors
        if (alignedDataResult instanceof IMscAlignedDataError) {
            throw new BackendControllerException("Unable to align instance data templates!", ((IMscAlignedDataError) alignedDataResult).getErrors());
        }

        return (IMscAlignedData) alignedDataResult;
    }


    /**
     * generate an IMscInstanceTable
     * @param target the target cpu architecture
     * @param generatorFactory instantiated generator factory class
     * @param instanceTable the intermediate instance table
     * @param alignedData aligned data sets indexed for generation of the instance table.
     * @return the instance table
     * @throws BackendControllerException generic catch all exception
     */
    private IMscInstanceTable createInstanceTable(ECpuArchitecture target, BackendGeneratorFactory generatorFactory,IInstanceTable instanceTable, IMscAlignedData alignedData ) throws BackendControllerException {

        IMscInstanceTableResult instanceTableResult;

        if (alignedData != null) {
            // The last flag is true exactly when no global LNS document is required.
            instanceTableResult = generatorFactory.createInstanceTableGenerator(target).generateInstanceTable(instanceTable, alignedData, !compilerVariations.needToGenerateGlobalLNSDocument());

            if (instanceTableResult instanceof IMscInstanceTableError) {
                throw new BackendControllerException("Unable to generate the instance table", ((IMscInstanceTableError) instanceTableResult).getErrors());
            }

        } else {
            throw new BackendControllerException("aligned data not found");
        }

        return (IMscInstanceTable) instanceTableResult;
    }



    /**
     * generate an IMscLns configuration database
     * @param target the target cpu architecture
     * @param generatorFactory instantiated generator factory class
     * @param iLnsConfig  the lns configuration object representation
     * @param alignedData aligned instance data representation of all pous, initializers, stacks, configuration
     *                    objects and all the rest.
     * @return a fully populated IMscLnsConfiguration
     * @throws BackendControllerException generic catch all exception
     */
    private IMscLnsConfiguration createLnsConfiguration(ECpuArchitecture target, BackendGeneratorFactory generatorFactory, ILnsConfigurationFE iLnsConfig, IMscAlignedData alignedData) throws BackendControllerException {

        IMscLnsConfigurationResult mscLnsConfig;

        mscLnsConfig = generatorFactory.createLnsConfigurationGenerator(target).generateLnsConfiguration(iLnsConfig, alignedData);

        if (mscLnsConfig instanceof IMscLnsConfigurationError) {
            throw new BackendControllerException("Unable to generate the local nameservice configuration", ((IMscLnsConfigurationError) mscLnsConfig).getErrors());
        }
        return (IMscLnsConfiguration) mscLnsConfig;
    }

    /**
     * generate the task configuration table.
     * @param target the target cpu architecture
     * @param generatorFactory instantiated generator factory class
     * @param iTaskConfig the iTaskConfigurationTable
     * @param iInstances the processed instance table
     * @param alignedData aligned instance data representation of all pous, initializers, stacks, configuration
     * @param stackUsageMap the calculated stack usage
     * @return a fully populated IMscTaskConfiguration
     * @throws BackendControllerException generic catch all exception
     */
    private IMscTaskConfiguration createTaskConfiguration(ECpuArchitecture target, BackendGeneratorFactory generatorFactory, ITaskConfigurationTable iTaskConfig, IMscInstanceTable iInstances, IMscAlignedData alignedData, HashMap<String, Long> stackUsageMap ) throws BackendControllerException {

        IMscTaskConfigurationResult mscTaskConfig;

        // This guard also protects the call when configuration generation is skipped, since the
        // instance table is null in that case.
        if (iInstances == null) {
            throw new BackendControllerException("Instance table has not been created.");
        }

        mscTaskConfig = generatorFactory.createTaskConfigGenerator(target).generateTaskConfiguration(iTaskConfig, iInstances, alignedData, stackUsageMap);

        if (mscTaskConfig instanceof IMscTaskConfigurationError) {
            throw new BackendControllerException("Unable to generate the task configutation!", ((IMscTaskConfigurationError) mscTaskConfig).getErrors());
        }

        return (IMscTaskConfiguration) mscTaskConfig;
    }


    /**
     * generate the variable configuration data structure.
     * @param target the target cpu architecture
     * @param generatorFactory instantiated generator factory class
     * @param alignedData aligned instance data
     * @param iInstances the processed instance table
     * @param iVarConfigurations intermediate variable configuration data
     * @return a fully populated IMscVarConfiguration
     * @throws BackendControllerException generic catch all exception
     */
    private IMscVarConfiguration createVarConfiguration(ECpuArchitecture target, BackendGeneratorFactory generatorFactory, IMscAlignedData alignedData, IMscInstanceTable iInstances, IInstanceConfigurationList iVarConfigurations) throws BackendControllerException {

        IMscVarConfigurationResult mscVarConfig;

        if (iInstances == null) {
            throw new BackendControllerException("Instance table has not been created.");
        }

        mscVarConfig = generatorFactory.createVarConfigGenerator(target).generateVarConfiguration(alignedData, iInstances, iVarConfigurations);

        if (mscVarConfig instanceof IMscVarConfigurationError) {
            throw new BackendControllerException("Unable to generate the var configuration", ((IMscVarConfigurationError) mscVarConfig).getErrors());
        }

        return (IMscVarConfiguration) mscVarConfig;
    }


    /**
     * generate the configuration pou data and add it to the already generated binary pou data
     * @param generatorFactory instantiated generator factory class
     * @param target the target cpu architecture
     * @param alignedData compile unit specific instantiated instance template list. should contain all instantiated
     *                    pou data objects
     * @param hashCode70 resource name of the instance table
     * @param descriptorGenerator pou specific data descriptor generator
     * @param mscBinaryData binary data list
     * @param instanceTable fully populated instance table
     * @throws BackendControllerException generic catch all exception
     */
    private void addConfigurationPouData(BackendGeneratorFactory generatorFactory, ECpuArchitecture target, IMscAlignedData alignedData, String hashCode70, DescriptorGeneratorComp1 descriptorGenerator, TreeMap<String, IMscPouData> mscBinaryData, IMscInstanceTable instanceTable) throws BackendControllerException {

        // call the binary configuration generator
        IMscPouDataResult pouInfoResult = generateConfigurationData2(generatorFactory, alignedData, hashCode70, descriptorGenerator, instanceTable);

        // A null result can happen only if the generator returns null, because
        // generateConfigurationData2 already throws on error results.
        if (pouInfoResult == null) {
            throw new InternalCompilerException("Configuration has not been generated.");
        }

        // handle errors
        if (pouInfoResult instanceof IMscPouDataErrorResult) {
            throw new BackendControllerException("Unable to generate the pou data of the configuration", ((IMscPouDataErrorResult) pouInfoResult).getErrors());
        }

        // add the pou data struct to the list
        else if( !mscBinaryData.containsKey( pouInfoResult.getPouName()) ) {
            mscBinaryData.put( pouInfoResult.getPouName(), (IMscPouData)pouInfoResult );
        }
        else {
            throw new BackendControllerException("Data for POU: \"" + pouInfoResult.getPouName() + "\" already present in the list");
        }

    }

    /**
     * generate the configuration data blob
     * @param generatorFactory instantiated generator factory class
     * @param alignedData compile unit specific instantiated instance template list. should contain all instantiated
     *                    pou data objects
     * @param hashCode70 resource name of the instance table
     * @param descriptorGenerator pou specific data descriptor generator
     * @param instanceTable fully populated instance table
     * @return a binary configuration data blob
     * @throws BackendControllerException generic catch all exception
     */
    private IMscPouDataResult generateConfigurationData2(BackendGeneratorFactory generatorFactory, IMscAlignedData alignedData, String hashCode70, DescriptorGeneratorComp1 descriptorGenerator, IMscInstanceTable instanceTable ) throws BackendControllerException {
        IMscPouDataResult result;

        if (alignedData == null) {
            throw new IllegalArgumentException("Expected non-null argument `alignedData`.");
        }

        result = generatorFactory.createConfigurationGenerator(new InitializerBytesCalculator(alignedData.getInitializers()), compilerVariations, instanceTable)
                .generateConfigurationData(alignedData, hashCode70, descriptorGenerator);

        // handle errors
        if(result instanceof IMscPouDataErrorResult) {
            throw new BackendControllerException("Unable to generate the pou data of the configuration", ((IMscPouDataErrorResult)result).getErrors());
        }

        return result;
    }
}
