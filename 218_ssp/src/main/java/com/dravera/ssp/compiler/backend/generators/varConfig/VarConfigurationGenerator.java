/*
 * Builds the variable configuration for one resource from aligned template data, the flat instance
 * table and the instance configuration, and returns either that configuration or the first backend
 * error met. generateVarConfiguration drives everything: it merges the template lists, fills the
 * lookup maps, then produces one InstanceData for the global instance and one for each flat
 * instance. Each InstanceData gathers global references (pointer pairs into IO or global memory),
 * RAM variables (child code-index pointers and VAR_CONFIG initial values), non-volatile variables
 * and function references. The generator keeps state between helpers: the lookup maps, the merged
 * template list read by buildAccessPath, and the FB instance prefixes written by createNvVariables
 * and read by isUnderFbInstance.
 */
package com.dravera.ssp.compiler.backend.generators.varConfig;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.ArrayIndexVisitor;
import com.dravera.ssp.compiler.backend.algorithms.instanceData.InitBufferVisitor;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.generators.IVarConfigurationGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfigurationResult;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.varConfig.GlobalReference;
import com.dravera.ssp.compiler.backend.model.varConfig.InstanceData;
import com.dravera.ssp.compiler.backend.model.varConfig.MscVarConfiguration;
import com.dravera.ssp.compiler.backend.model.varConfig.MscVarConfigurationError;
import com.dravera.ssp.compiler.backend.model.varConfig.NVVariable;
import com.dravera.ssp.compiler.backend.model.varConfig.RamVariable;
import com.dravera.ssp.compiler.backend.model.varConfig.RamVariableComparator;
import com.dravera.ssp.compiler.backend.model.varConfig.VarConfigFunctionReference;
import com.dravera.ssp.compiler.backend.model.varConfig.VarConfiguration;
import com.dravera.ssp.compiler.backend.utils.Hex2IntelConv;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IExternalReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IVariableInitializer;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IGlobalReference;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.INVVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IRamVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfigFunctionReference;
import com.dravera.ssp.compiler.common.tools.ArrayIndexHandler;
import com.dravera.ssp.compiler.common.tools.StringValueHandler;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * IVarConfigurationGenerator Implementation for MSC.
 */
public class VarConfigurationGenerator implements IVarConfigurationGenerator {
	
	private final static Logger logger = Logger.getLogger(VarConfigurationGenerator.class);
	
	// List of prefixes of instances of function blocks - This is used to filter 
	// the identification of retain/persistent data referenced by unretainable instances.
	private final LinkedList <String> fbInstancePrefixes = new LinkedList<>();
	
    /**
     * Name of the global production template, which is skipped when resolving IO references.
     */
    private static final String GLOBAL_PRODUCTION_TEMPLATE_NAME = "global_production0";

    /**
     * Supplies the byte order that every multi-byte value written into hex data is encoded with.
     */
    private final ECpuArchitecture cpuArchitecture;
    
    /**
     * Filled with the default, global, production and consumption templates by
     * generateVarConfiguration; buildAccessPath resolves array element types from it, so it must
     * be merged before any IO reference is resolved.
     */
    IBackendInstanceTemplateList<IInstanceTemplate> unclassifiedTemplates = new BackendInstanceTemplateList <> (ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
    
    /**
     * The lookup maps below are rebuilt by buildLookupMaps on each generation run from this table
     * and the instance configuration.
     */
    private IFlatInstanceTable instanceTable;
    private HashMap<String, IFlatInstance> instancesByName;
    /**
     * Maps a parent instance number to its direct children in table order;
     * createInstanceRamVariables reads it to emit one pointer per child.
     */
    private HashMap<Long, ArrayList<IFlatInstance>> instancesByParentNumber;
	/**
	 * Keys are lower-cased instance paths; several initializers for the same path are kept
	 * together in their original order.
	 */
	private HashMap<String,ArrayList<IVariableInitializer>> initializersByPath;
    
    public VarConfigurationGenerator (ECpuArchitecture cpuArchitecture) {
    	this.cpuArchitecture = cpuArchitecture;
    }

    /**
     * Needs this.instanceTable to be set before it runs, because the two instance maps are built
     * from it.
     */
    private void buildLookupMaps (IInstanceConfigurationList instanceConfiguration) {
    	// Initializers...
    	initializersByPath = new HashMap<>();
    	for (IVariableInitializer variableInitializer : instanceConfiguration.getVariableInitializers()) {
    		// Lower-casing the key makes the later lookups with stripped, lower-cased names
    		// case-insensitive.
    		String path = variableInitializer.getInstancePath().toLowerCase();
    		if (initializersByPath.containsKey(path)) {
    			ArrayList<IVariableInitializer> initializerList = initializersByPath.get(path);
    			initializerList.add(variableInitializer);
    		} else {
    			ArrayList<IVariableInitializer> initializerList = new ArrayList<>();
    			initializerList.add(variableInitializer);
    			initializersByPath.put(path, initializerList);
    		}
    	}
    	
    	// Instances...
    	instancesByName = new HashMap<>();
    	for (IFlatInstance flatInstance : instanceTable.getInstances()) {
    		// If two instances share the same lower-cased dotted name, the one later in the table
    		// replaces the earlier entry.
    		instancesByName.put(flatInstance.getDotSeperatedQualifiedInstanceName().toLowerCase(), flatInstance);
    	}
    	
    	instancesByParentNumber = new HashMap<>();
    	for (IFlatInstance flatInstance : instanceTable.getInstances()) {
			if (instancesByParentNumber.containsKey(flatInstance.getParentInstanceNumber())) {
				ArrayList<IFlatInstance> flatInstances = instancesByParentNumber.get(flatInstance.getParentInstanceNumber());
				flatInstances.add(flatInstance);
			} else {
				ArrayList<IFlatInstance> flatInstances = new ArrayList<>();
				flatInstances.add(flatInstance);
				instancesByParentNumber.put(flatInstance.getParentInstanceNumber(), flatInstances);
			}
		}
    }

	/**
	 * IVarConfigurationGenerator.generateVarConfiguration() Implementation
	 * The function generates the Variable Configuration from given Template list, Instance table,
	 * and instance configuration list.
	 * 
	 * This function returns a IMscVarConfigurationResult object holding 
	 * either the generated VarConfiguration or the list of errors.
	 */
	@Override
	public IMscVarConfigurationResult generateVarConfiguration(IMscAlignedData alignedData, IMscInstanceTable instanceTable, IInstanceConfigurationList instanceConfiguration) {
		// Stays null unless the inputs pass the null check; only a fully built configuration is
		// returned as a success.
		VarConfiguration varConfiguration = null;
		List <Exception> errorList = new ArrayList <>();
		
		try {
			// Null inputs are reported through the error result, not as a thrown exception,
			// because the catch below turns them into an MscVarConfigurationError.
			if (alignedData == null || instanceTable == null || instanceConfiguration == null) {
				throw new InternalCompilerBackendException ("VarConfigurationGenerator: passing null pointer");
			}
			
			// Create the unclassifiedTemplateList...
			unclassifiedTemplates.mergeWithList(alignedData.getDefaultTemplates());
			unclassifiedTemplates.mergeWithList(alignedData.getGlobalTemplates());
			unclassifiedTemplates.mergeWithList(alignedData.getProductions());
			unclassifiedTemplates.mergeWithList(alignedData.getConsumptions());
			
			// Set before buildLookupMaps, which reads the flat table from this field.
			this.instanceTable = instanceTable.getInstanceTable();
			buildLookupMaps(instanceConfiguration);
			varConfiguration = new VarConfiguration(this.instanceTable.getResourceName());
			
			// Produce global data (used by ALL)
			IFlatInstance globalInstance = this.instanceTable.getGlobalInstance();
			// A table without a global instance produces no global InstanceData; the per-instance
			// loop still runs.
			if (globalInstance != null) {
				List <INVVariable> globalNvVariables = createGlobalNvVariables(alignedData, instanceConfiguration, globalInstance, this.instanceTable.getResourceName());
				// Keys of the map are lower-cased full variable names, so the global init values
				// are deduplicated by name before sorting.
				LinkedHashMap <String, IRamVariable> globalRamVariables = collectGlobalInitRamVariables(alignedData, globalInstance);
				InstanceData instance = new InstanceData(globalInstance.getInstanceNumber());
				instance.setNVVariables(globalNvVariables);

				ArrayList<IRamVariable> ramVariableList = new ArrayList<>();
				ramVariableList.addAll(globalRamVariables.values());
				// Init values are sorted with RamVariableComparator so the output order does not
				// depend on initializer order.
				Collections.sort(ramVariableList, new RamVariableComparator());
				
				instance.setRamVariables(ramVariableList);
				varConfiguration.getInstanceData().add(instance);
			}
			
			// Produce instance configurations
			for (IFlatInstance fi : this.instanceTable.getInstances()) {
				// The resource name is passed on as the qualifier used when IO references are
				// looked up by name.
				List <IGlobalReference> globalReferences = createPointerGlobalReferences(alignedData, instanceConfiguration, fi, this.instanceTable.getResourceName());
				List <IRamVariable> ramVariables = createInstanceRamVariables(fi);
				LinkedHashMap <String, IRamVariable> pouData = collectPouInitRamVariables(alignedData, fi);
				List <IVarConfigFunctionReference> functionReferences = createFunctionReferences(alignedData, instanceConfiguration, fi);
				// Child code-index pointers come first, in child order, followed by the sorted
				// VAR_CONFIG init values.
				List allRamVariables = new ArrayList <> ();
				allRamVariables.addAll(ramVariables);
				ArrayList<IRamVariable> pouRamVariables = new ArrayList <> ();
				pouRamVariables.addAll(pouData.values());
				Collections.sort(pouRamVariables, new RamVariableComparator());
				allRamVariables.addAll(pouRamVariables);

				// Computed before createPouNvVariables for this instance, so prefixes added while
				// handling this instance do not affect its own result.
				boolean isUnderFbInstance = isUnderFbInstance(fi);
				// pouData is passed on so that VAR_CONFIG values replace the default data of
				// matching retained variables.
				List <INVVariable> nvVariables = createPouNvVariables(alignedData, instanceConfiguration, fi, this.instanceTable.getResourceName(), isUnderFbInstance, pouData);
				InstanceData instance = new InstanceData(fi.getInstanceNumber());
				instance.setGlobalReferences(globalReferences);
				instance.setRamVariables(allRamVariables);
				instance.setNVVariables(nvVariables);
				instance.setFunctionReferences(functionReferences);
				varConfiguration.getInstanceData().add(instance);
			}

			// on success return the VarConfiguration result object
			return new MscVarConfiguration(varConfiguration);
		}
		catch (InternalCompilerBackendException e) {
			// The first backend exception ends the whole run, so the error list holds exactly one
			// entry.
			errorList.add(e);
		}
		return new MscVarConfigurationError(errorList);
	}

	/**
	 * Matches either the prefix itself or a name below it: with prefix "a.fb", "a.fb" and "a.fb.x"
	 * match but "a.fbx" does not.
	 */
	private boolean isUnderFbInstance(IFlatInstance fi) {
		boolean isUnderFbInstance = false;
		
		if (fi != null) {
			for (String fbInstancePrefix : fbInstancePrefixes) {
				if (fi.getFullQualifiedInstanceName().equals(fbInstancePrefix) || fi.getFullQualifiedInstanceName().startsWith(fbInstancePrefix + ".")) {
					isUnderFbInstance = true;
					break;
				}
			}
		}
		
		return isUnderFbInstance;
	}

	/**
	 * For every configured function reference whose local pointer belongs to this instance's POU
	 * and task, builds a VarConfigFunctionReference pointing at the referenced function instance.
	 */
	private List<IVarConfigFunctionReference> createFunctionReferences(IMscAlignedData alignedData, IInstanceConfigurationList instanceConfiguration, IFlatInstance fi) throws InternalCompilerBackendException {
		List <IVarConfigFunctionReference> functionReferences = new ArrayList <> ();
		
		for (IFunctionReference functionReference : instanceConfiguration.getFunctionReference()) {
			// An instance never gets a reference to its own POU, which is skipped before any
			// template lookup.
			String actualPou = fi.getPouName();
			if (actualPou.equalsIgnoreCase(functionReference.getFunctionRefName())) {
				continue;
			}
			
			// find the POU in the list of default templates...
			IBackendInstanceTemplate actualPouTemplate = (IBackendInstanceTemplate) alignedData.getDefaultTemplates().getInstanceTemplateByName(actualPou);
			if (actualPouTemplate != null) {
				for (IInstanceObject instanceObject : actualPouTemplate.getInstanceObjects()) {
					// A pointer object is only bound when its element name and the task number
					// both match the configured reference.
					if (instanceObject.getElementName().equalsIgnoreCase(functionReference.getLocalName()) &&
							fi.getTaskNumber() == functionReference.getTaskNumber()) {
						// find the relevant instance...
						IFlatInstance referencedInstance = findInstanceByName(functionReference.getReferencedInstanceName());
						IBackendInstanceTemplate referencedInstanceTemplate = (IBackendInstanceTemplate) alignedData.getDefaultTemplates().getInstanceTemplateByName(functionReference.getFunctionRefName());
						
						if (referencedInstance != null && referencedInstanceTemplate != null) {
							IBackendInstanceObject bio = (IBackendInstanceObject) instanceObject;
							long codeOffset = 0;
							// The data offset is the data size of the referenced function template
							// as computed by calculateTemplateSize.
							long dataOffset = calculateTemplateSize(referencedInstanceTemplate);
							VarConfigFunctionReference vcfr = new VarConfigFunctionReference(
									bio.getOffset(), 
									referencedInstance.getInstanceNumber(),
									referencedInstance.getCodeIndex(),
									codeOffset,
									dataOffset,
									referencedInstance.getDataAccessString());
							
							// The channel-A-only flag is carried over from the referenced instance
							// to the reference.
							if (referencedInstance.containsChannelAOnlyData()) {
								vcfr.setContainsChannelAOnlyData();
							}
							
							functionReferences.add(vcfr);
						} else {
							// Reached when the referenced instance name is not in the flat table
							// or the function has no default template.
							throw new InternalCompilerBackendException(String.format("found no function reference for %s", instanceObject.getElementName()));
						}
					}
				}
			} else {
				throw new InternalCompilerBackendException (String.format("found no instance template for POU %s", actualPou));
			}
		}
		
		return functionReferences;
	}

	/**
	 * Returns the end of the last object before the first FCT_PTR or ACCUMULATOR, or that object's
	 * offset if it comes first. Example: objects at offset 0 size 4 and offset 4 size 2, then an
	 * ACCUMULATOR at offset 8, give 8; without the accumulator the result is 4 + 2 = 6.
	 */
	private long calculateTemplateSize(IBackendInstanceTemplate instanceTemplate) throws InternalCompilerBackendException {
		long size = 0;
		
		if (instanceTemplate != null) {
			List<IInstanceObject> instanceObjects = instanceTemplate.getInstanceObjects();
			if (instanceObjects != null) {
				for (IInstanceObject instanceObject : instanceObjects) {
					// Objects that are not BackendInstanceObject do not change the size.
					if (instanceObject instanceof BackendInstanceObject) {
						ETypeData type = instanceObject.getTypeEnum();
						// An FB_PTR ends the calculation with an error, so function templates
						// holding FB instances cannot be sized.
						if (type == ETypeData.FB_PTR) {
							throw new InternalCompilerBackendException("Usage of FB instances is not allowed in functions");
						} else if (type == ETypeData.FCT_PTR || type == ETypeData.ACCUMULATOR) {
							size = ((BackendInstanceObject) instanceObject).getOffset();
							break;
						} else {
							size = ((BackendInstanceObject) instanceObject).getOffset() + ((BackendInstanceObject) instanceObject).getSize();
						}
					}
				}
			}
		}
		
		return size;
	}

	/**
	 * Drops the part at index 1 and joins the rest with dots, e.g. "res.task.prog.var" becomes
	 * "res.prog.var"; a name with one part is returned unchanged.
	 */
	private String stripSecondQualifier(String dotSeperatedQualifiedInstanceName) {
		final String[] parts = dotSeperatedQualifiedInstanceName.split("\\.");
		final StringBuilder sb = new StringBuilder();
		
		for (int i = 0; i < parts.length; i++) {
			if (i == 1) {
				continue;
			}
			sb.append(parts[i]);
			sb.append(".");
		}
		
		// Removes the trailing dot appended after the last part.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		
		return sb.toString();
	}

	/**
	 * Collects the VAR_CONFIG initial values of global variables as RAM variables keyed by their
	 * lower-cased full name.
	 */
	private LinkedHashMap <String, IRamVariable> collectGlobalInitRamVariables(IMscAlignedData alignedData, IFlatInstance globalInstance) throws InternalCompilerBackendException {
		LinkedHashMap <String, IRamVariable> pouData = new LinkedHashMap <>();

		/*
		 * Strip the second qualifier before looking up the initializers.
		 */
		String dotSeperatedQualifiedInstanceName = stripSecondQualifier(globalInstance.getDotSeperatedQualifiedInstanceName()).toLowerCase();
		ArrayList<IVariableInitializer> initializerList = initializersByPath.get(dotSeperatedQualifiedInstanceName);
		if (initializerList != null) {
			for (IVariableInitializer vi : initializerList) {
				// Both templates are looked up once per initializer; a missing one fails the run
				// on the first initializer.
				IBackendInstanceTemplate globalVariables = (IBackendInstanceTemplate) alignedData.getGlobalTemplates().getInstanceTemplateByName("__globalvariables"); 
				IBackendInitializerTemplate instanceConfiguration = (IBackendInitializerTemplate) alignedData.getInitializers().getInstanceTemplateByName(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString());
				if (globalVariables == null || instanceConfiguration == null) {
					throw new InternalCompilerBackendException("The instance template or the initializer template is null!");
				}
				
				String viLocalName = vi.getLocalName();
				IBackendInstanceObject leftArg = (IBackendInstanceObject) globalVariables.getInstanceObjectByName(viLocalName);
				String initPath = vi.getInstancePath();
				// Initializer objects in the instance configuration template are named by instance
				// path plus local name.
				IBackendInitializerObject rightArg = (IBackendInitializerObject) instanceConfiguration.getInitializerObjectByName(initPath + "." + viLocalName);
				if (leftArg == null || rightArg == null) {
					throw new InternalCompilerBackendException("The instance object or the initializer object is null!");
				} else {
					// Sizes must match exactly so that the encoded data fills the variable byte
					// for byte.
					if (leftArg.getSize() != rightArg.getSize()) {
						throw new InternalCompilerBackendException("Size of template is not equal the size of the initializer!");
					}
					
					long size = leftArg.getSize();
					String data = null;
					String refName = rightArg.getElementName();
					// A leaf holds one scalar encoded directly; otherwise the referenced
					// initializer template is walked into a byte buffer.
					if (rightArg.isLeaf()) {
						String value = rightArg.getValue();
						ETypeData typeEnum = rightArg.getTypeEnum();
						Number parsedValue = StringValueHandler.stringToNumber(typeEnum, value);
						data = encodeNumberToHex(rightArg.getSize(), parsedValue);
					} else {
						IBackendInitializerTemplate template = (IBackendInitializerTemplate) alignedData.getInitializers().getInstanceTemplateByName(refName);
						if (template == null) {
							throw new InternalCompilerBackendException (String.format("Template %s not found", refName));
						} else {
							data = buildInitializerHexData(alignedData, template);
						}
					}
	
					// The RAM variable targets the variable's offset in the global template.
					RamVariable rv = new RamVariable(leftArg.getOffset(), size, data);
					// A later initializer with the same local name replaces the earlier entry
					// under this key.
					pouData.put((globalInstance.getFullQualifiedInstanceName() + "." + viLocalName).toLowerCase(), rv);
				}
			}
		}
		
		return pouData;
	}

	/**
	 * Does the same as collectGlobalInitRamVariables for a POU instance, but resolves variables in
	 * the instance's POU template instead of the global variables template.
	 */
	private LinkedHashMap <String, IRamVariable> collectPouInitRamVariables(IMscAlignedData alignedData, IFlatInstance fi) throws InternalCompilerBackendException {
		LinkedHashMap <String, IRamVariable> pouData = new LinkedHashMap <>();

		/*
		 * Strip the second qualifier before looking up the initializers.
		 */
		String dotSeperatedQualifiedInstanceName = stripSecondQualifier(fi.getDotSeperatedQualifiedInstanceName()).toLowerCase();
		ArrayList<IVariableInitializer> initializerList = initializersByPath.get(dotSeperatedQualifiedInstanceName);
		if (initializerList != null) {
			for (IVariableInitializer vi : initializerList) {
				final String instanceUniqueName = vi.getInstancePath();
				IBackendInstanceTemplate pouInstanceTemplate = (IBackendInstanceTemplate) alignedData.getDefaultTemplates().getInstanceTemplateByName(fi.getPouName());
				IBackendInitializerTemplate instanceConfiguration = (IBackendInitializerTemplate) alignedData.getInitializers().getInstanceTemplateByName(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString());
				if (pouInstanceTemplate == null || instanceConfiguration == null) {
					throw new InternalCompilerBackendException("The instance template or the initializer template is null!");
				}
				
				String viLocalName = vi.getLocalName();
				IBackendInstanceObject leftArg = (IBackendInstanceObject) pouInstanceTemplate.getInstanceObjectByName(viLocalName);
				IBackendInitializerObject rightArg = (IBackendInitializerObject) instanceConfiguration.getInitializerObjectByName(instanceUniqueName + "." + viLocalName);
				if (leftArg == null || rightArg == null) {
					throw new InternalCompilerBackendException("The instance object or the initializer object is null!");
				} else {
					if (leftArg.getSize() != rightArg.getSize()) {
						throw new InternalCompilerBackendException("Size of template is not equal the size of the initializer!");
					}
					
					long size = leftArg.getSize();
					String data = null;
					String refName = rightArg.getElementName();
					if (rightArg.isLeaf()) {
						String value = rightArg.getValue();
						ETypeData typeEnum = rightArg.getTypeEnum();
						Number parsedValue = StringValueHandler.stringToNumber(typeEnum, value);
						data = encodeNumberToHex(rightArg.getSize(), parsedValue);
					} else {
						IBackendInitializerTemplate template = (IBackendInitializerTemplate) alignedData.getInitializers().getInstanceTemplateByName(refName);
						if (template == null) {
							throw new InternalCompilerBackendException (String.format("Template %s not found", refName));
						} else {
							data = buildInitializerHexData(alignedData, template);
						}
					}
	
					RamVariable rv = new RamVariable(leftArg.getOffset(), size, data);
					// The key format matches the lookup in createNvVariables, which uses these
					// values to replace retained defaults.
					pouData.put((fi.getFullQualifiedInstanceName() + "." + viLocalName).toLowerCase(), rv);
				}
			}
		}
		
		return pouData;
	}

	/**
	 * Walks the initializer template with an InitBufferVisitor, which fills a buffer in the CPU
	 * byte order, and converts its bytes into a hex string.
	 */
	private String buildInitializerHexData(IMscAlignedData alignedData, IBackendInitializerTemplate template)
			throws InternalCompilerBackendException {
		IBackendInstanceTemplateList<IInitializerTemplate> initializers = alignedData.getInitializers();
		InitBufferVisitor initializerDataVisitor = new InitBufferVisitor(template, initializers, cpuArchitecture.getByteOrder());
		template.acceptWalker(new LnsInstanceTemplateWalker(initializerDataVisitor, initializers));
		ByteBuffer buffer = initializerDataVisitor.getBuffer();
		String data = null;
		if (buffer.hasArray()) {
			// The whole backing array is converted, independent of the buffer's position and
			// limit.
			byte[] blob = buffer.array();
			List<Integer> bytes = new ArrayList<>(blob.length);
			for (int i = 0, len = blob.length; i < len; i++) {
			    // The cast keeps the sign, so bytes above 0x7F arrive as negative ints in the
			    // list.
			    bytes.add((int) blob[i]);
			}
			data = Hex2IntelConv.makeIntelHexString(bytes, false);
		} else {
			throw new InternalCompilerBackendException("No initializer data available");
		}
		return data;
	}

	/**
	 * Emits for each direct child a 4-byte RAM variable holding the child's code index. Example: a
	 * child at offset 16 in its parent gives a variable at offset 20, size 4.
	 */
	private List<IRamVariable> createInstanceRamVariables(IFlatInstance fi) throws InternalCompilerBackendException {
		List <IRamVariable> ramVariables = new ArrayList <> ();
		long instanceNumber = fi.getInstanceNumber();
		ArrayList<IFlatInstance> children = instancesByParentNumber.get(Long.valueOf(instanceNumber));
		if (children != null) {
			for (IFlatInstance instance : children) {
				final long offset = instance.getOffsetInParentInstance() + 4; // +4 etp pointer
				final long size = 4; // etp pointer
				final String data = Hex2IntelConv.makeIntelHexString(instance.getCodeIndex(), cpuArchitecture.getByteOrder(), false);
				ramVariables.add(new RamVariable(offset, size, data));
			}
		}
		return ramVariables;
	}

	/**
	 * Encodes a parsed scalar in the given width; for sizes other than 1, 2, 4 and 8, and for a 4
	 * or 8 byte value of an unlisted Number type, the result is null.
	 */
	private String encodeNumberToHex(long size, Number value) throws InternalCompilerBackendException {
		if (value == null) {
			throw new InternalCompilerException("Expected argument `value` to be non-null.");
		}
		String data = null;
		// The long size is cast to int before the switch, so only its low 32 bits decide the case.
		switch ((int) size) {
		case 1:
			data = Hex2IntelConv.makeIntelHexString(value.byteValue(), false);
			break;
		case 2:
			// A 2-byte value is passed as an int together with the byte order; the 1-byte case
			// needs no byte order.
			data = Hex2IntelConv.makeIntelHexString(value.intValue(), cpuArchitecture.getByteOrder(), false);
			break;
		case 4:
			// A 4-byte Double is narrowed to float before encoding.
			if (value instanceof Double) {
				data = Hex2IntelConv.makeIntelHexString(Float.valueOf(value.floatValue()), cpuArchitecture.getByteOrder(), false);
			} else if (value instanceof Long) {
				data = Hex2IntelConv.makeIntelHexString(value.longValue(), cpuArchitecture.getByteOrder(), false);
			}
			break;
		case 8:
			if (value instanceof BigInteger) {
				data = Hex2IntelConv.makeIntelHexString((BigInteger) value, cpuArchitecture.getByteOrder(), false);
			} else if (value instanceof Long) {
				// A Long is turned into a BigInteger through its decimal string so that both
				// 8-byte integer forms take the same encoding path.
				data = Hex2IntelConv.makeIntelHexString(new BigInteger(value.toString()), cpuArchitecture.getByteOrder(), false);
			} else if (value instanceof BigDecimal) {
				throw new InternalCompilerBackendException("Big Decimal Floating point values currently not supported");
			} else if (value instanceof Double) {
				data = Hex2IntelConv.makeIntelHexString((Double) value, cpuArchitecture.getByteOrder(), false);
			}
			break;
		}
		return data;
	}

	/**
	 * Collects, for each pointer offset whose instance path equals this instance's dotted name
	 * (ignoring case), the references for an IO location or for a global variable.
	 */
	private List <IGlobalReference> createPointerGlobalReferences (IMscAlignedData alignedData, IInstanceConfigurationList instanceConfiguration, IFlatInstance fi, String resourceName) throws InternalCompilerBackendException {
		List <IGlobalReference> globalReferences = new ArrayList <> ();
		
		for (IExternalReference reference : instanceConfiguration.getPointerOffsets()) {
			if (fi.getDotSeperatedQualifiedInstanceName().equalsIgnoreCase(reference.getInstancePath())) {
				// Input and output locations resolve against consumption and production templates;
				// every other location resolves against the global variables template.
				if (reference.getMemoryLocation() == LocationTypeEnum.INPUT_LOCATION ||
					reference.getMemoryLocation() == LocationTypeEnum.OUTPUT_LOCATION) {
					globalReferences.addAll(createIoGlobalReferences(alignedData, reference, fi, resourceName));
				} else {
					globalReferences.addAll(createGlobalVariableReferences(alignedData, reference, fi, resourceName));
				}
			}
		}
		
		return globalReferences;
	}

	/**
	 * The last parameter receives the resource name, which is used as the qualifier when looking
	 * up the IO object.
	 */
	private List<IGlobalReference> createIoGlobalReferences(IMscAlignedData alignedData,
			IExternalReference reference, IFlatInstance fi,
			String fullQualifiedInstanceName) throws InternalCompilerBackendException {
		List <IGlobalReference> globalReferences = new ArrayList <> ();
		
		final IInstanceTemplate instanceTemplate =  alignedData.getDefaultTemplates().getInstanceTemplateByName (fi.getPouName());
		// The pointer object is looked up in the instance's POU template by the reference's local
		// name.
		final IBackendInstanceObject pointerObject = (IBackendInstanceObject) instanceTemplate.getInstanceObjectByName(reference.getLocalName());
		final ETypeData typeEnum = pointerObject.getTypeEnum();
		
		IBackendInstanceTemplateList<IInstanceTemplate> ioTemplateList;
		if (reference.getMemoryLocation() == LocationTypeEnum.INPUT_LOCATION) {
			ioTemplateList = alignedData.getConsumptions();
		} else if (reference.getMemoryLocation() == LocationTypeEnum.OUTPUT_LOCATION) {
			ioTemplateList = alignedData.getProductions();
		} else {
			throw new InternalCompilerBackendException("the reference \"" + reference.getReferencedName() + "\" has not the expected location!");
		}
		
		IBackendInstanceObject referencedIo = null;
		
		Iterator<IInstanceTemplate> templateIterator = ioTemplateList.getElements().iterator();
		
		if (templateIterator == null) {
			throw new InternalCompilerBackendException("There's an reference, but no production or consumption is found for the reference \"" +
		            								   reference.getReferencedName() + "\"!");
		}
		
		String accessPostfix = "";
		
		// For struct and array pointers the IO object is named down to a leaf, so the access path
		// to that leaf is appended to the search name.
		if (typeEnum == ETypeData.STRUCT || typeEnum == ETypeData.ARRAY) {
			accessPostfix = buildAccessPath(pointerObject, alignedData.getDefaultTemplates());
		}
		
		while (templateIterator.hasNext()) {
			IInstanceTemplate originalIoTemplate = templateIterator.next();
			// The global production template is skipped during the search.
			if (originalIoTemplate.getName().equals(GLOBAL_PRODUCTION_TEMPLATE_NAME)) {
				continue;
			}
			// The resource-qualified name is tried first, then the plain name; the first template
			// holding either wins.
			IBackendInstanceObject candidate = (IBackendInstanceObject) originalIoTemplate.getInstanceObjectByName(fullQualifiedInstanceName + "." + reference.getReferencedName() + accessPostfix);			
			if (candidate != null) {
				referencedIo = candidate;
				break;
			}
			candidate = (IBackendInstanceObject) originalIoTemplate.getInstanceObjectByName(reference.getReferencedName() + accessPostfix);
			if (candidate != null) {
				referencedIo = candidate;
				break;
			}
		}
		
		// If no template holds the referenced name, the list stays empty and no error is raised.
		if (referencedIo != null) {
			final long referencePtr = referencedIo.getOffset();
			final long referencingPtr = pointerObject.getOffset();
			globalReferences.add(new GlobalReference(referencePtr, referencingPtr));
		
			if (reference.getMemoryLocation() == LocationTypeEnum.OUTPUT_LOCATION) {
				// The second pair targets a second memory image behind the global, consumption and
				// production areas. Example: IO offset 8 with area sizes 100, 40 and 60 gives 208,
				// and pointer offset 12 gives 16.
				long referencePairPtr = referencedIo.getOffset() + alignedData.getGlobalTemplates().getSize() + alignedData.getConsumptions().getSize() + alignedData.getProductions().getSize();
				long referencingPairPtr = pointerObject.getOffset() + 4;
				globalReferences.add(new GlobalReference(referencePairPtr, referencingPairPtr));
			}
		}
		
		return globalReferences;
	}

	/**
	 * Descends from a struct or array pointer to its first leaf and returns the dotted suffix that
	 * names that leaf inside the IO template.
	 */
	private String buildAccessPath(IInstanceObject instanceObject, IBackendInstanceTemplateList<IInstanceTemplate> defaultTemplates) {
		StringBuilder accessPostfix = new StringBuilder();
		boolean final_point = false;
		boolean skipIndexCreation = false;
		
		// Each pass moves one level deeper; the loop ends when a leaf or a non-composite object is
		// reached or a type template is missing.
		do {
			boolean suppressArrayIndexCreation = false;
			
			// For arrays, unless the previous level asked to skip it, the index string for index 0
			// of the element ranges is appended.
			if (instanceObject.getTypeEnum() == ETypeData.ARRAY) {
				if (skipIndexCreation == false) {
					String typeOfArray = instanceObject.getReferenceName();
					
					IInstanceTemplate instance; 
					IInstanceObject array;
					
					// Follows REDEFINED templates in unclassifiedTemplates to the template that
					// holds the array element with its ranges; each of these types must be present
					// there.
					do {
						instance = unclassifiedTemplates.getInstanceTemplateByName(typeOfArray);
						array = (IInstanceObject) instance.getInstanceObjects().get(0);
						typeOfArray = array.getReferenceName(); 
					}while (instance.getTypeEnum() == ETypeData.REDEFINED);

					IRange[] range = array.getCount();
					if (range.length > 0) {
						String appendIndex = ArrayIndexHandler.getDimStringFromIndex(range, 0, false);
						accessPostfix.append("." + appendIndex);
					}
				}
				
				// Prevents the array object's own element name from being appended later in this
				// pass.
				suppressArrayIndexCreation = true;
			}
			
			IInstanceTemplate instanceTemplate = defaultTemplates.getInstanceTemplateByName(instanceObject.getReferenceName());
			
			// REDEFINED templates are aliases, so they are followed through their first object to
			// the real type template.
			while (instanceTemplate != null && instanceTemplate.getTypeEnum() == ETypeData.REDEFINED) {	
				instanceObject = (IInstanceObject) instanceTemplate.getInstanceObjects().get(0);
				instanceTemplate = defaultTemplates.getInstanceTemplateByName(instanceObject.getReferenceName());
			}	
			
			if (instanceTemplate != null) { 
				instanceObject = (IInstanceObject) instanceTemplate.getInstanceObjects().get(0);
			} else {
				// An unknown type ends the descent with the suffix built so far.
				break;
			}
			
			if (instanceObject != null) {
				if (instanceObject.isLeaf()) {
					final_point = true;
					// A leaf inside a struct template contributes its element name; a leaf inside
					// any other template adds nothing.
					if (instanceTemplate.getTypeEnum() == ETypeData.STRUCT) {
						accessPostfix.append(".");
						accessPostfix.append(instanceObject.getElementName());
					}
				} else {
					// An array reached through a REDEFINED template skips index creation on the
					// next pass.
					if (instanceObject.getTypeEnum() == ETypeData.ARRAY &&
						instanceTemplate.getTypeEnum() == ETypeData.REDEFINED) {
						skipIndexCreation = true;
					} else {
						if ((instanceObject.getTypeEnum() == ETypeData.ARRAY &&
							(suppressArrayIndexCreation == true)) || instanceTemplate.isImplcitDeclared() ||
							instanceTemplate.getTypeEnum() == ETypeData.ARRAY) {
							// suppressed array index, implicitly declared or array template: no element name is appended

						} else {
							accessPostfix.append(".");
							accessPostfix.append(instanceObject.getElementName());
						}
						skipIndexCreation = false;
					}
					// Only arrays and structs are dived into further; any other non-leaf ends the
					// descent.
					if (instanceObject.getTypeEnum() == ETypeData.ARRAY ||
						instanceObject.getTypeEnum() == ETypeData.STRUCT) {
						// ok - continue diving into 
					} else {
						final_point = true;
					}
				}
			} else {
				final_point = true;
			}
		} while (final_point == false);
		
		
		return accessPostfix.toString();
	}

	/**
	 * Resolves a non-IO pointer by looking up its local name in the global variables template and
	 * returns the reference pair for it.
	 */
	private List <IGlobalReference> createGlobalVariableReferences(IMscAlignedData alignedData, IExternalReference reference, IFlatInstance fi, String fullQualifiedInstanceName) throws InternalCompilerBackendException {
		final List <IGlobalReference> globalReferencePairList = new ArrayList <> ();
		final IInstanceTemplate instanceTemplate =  alignedData.getGlobalTemplates().getInstanceTemplateByName (PredefinedTemplateNames.GLOBAL_VARIABLES.toString());
		final IInstanceObject instanceObject = instanceTemplate.getInstanceObjectByName(reference.getLocalName());
		if(instanceObject == null) {
			throw new InternalCompilerBackendException("Cannot resolve the global reference of \"" + reference.getReferencedName() + "\"!");
		}
		final IBackendInstanceObject io = InstanceDataConverter.castInstanceObject(instanceObject);
		globalReferencePairList.addAll(createGlobalReferencePair(io, alignedData, reference, fi));
		return globalReferencePairList;
	}

	/**
	 * Returns two references: the pointer slot targets the global variable, and the slot 4 bytes
	 * after it targets the same variable in the second image behind the global, consumption and
	 * production areas.
	 */
	private List<IGlobalReference> createGlobalReferencePair(IBackendInstanceObject io, IMscAlignedData alignedData, IExternalReference reference,
			IFlatInstance fi) throws InternalCompilerBackendException {
		List <IGlobalReference> globalReferences = new ArrayList <> ();
		
		final long referencePtr = io.getOffset();
		final IInstanceTemplate pouInstanceTemplate = alignedData.getDefaultTemplates().getInstanceTemplateByName (fi.getPouName());
		final IInstanceObject ioObject = pouInstanceTemplate.getInstanceObjectByName(reference.getLocalName());
		final IBackendInstanceObject iop = InstanceDataConverter.castInstanceObject(ioObject);
		final long referencingPtr = iop.getOffset();
		
		globalReferences.add(new GlobalReference(referencePtr, referencingPtr));
		// Example: global offset 24 with area sizes 100, 40 and 60 gives 224; a POU pointer at
		// offset 8 gives a second slot at 12.
		long referencePairPtr = referencePtr + (alignedData.getGlobalTemplates().getSize() + 
												alignedData.getConsumptions().getSize() + 
												alignedData.getProductions().getSize());
		long referencingPairPtr = referencingPtr + 4;
		globalReferences.add(new GlobalReference(referencePairPtr, referencingPairPtr));
		
		return globalReferences;
	}

	/**
	 * Case-insensitive lookup; returns null for an unknown name.
	 */
	private IFlatInstance findInstanceByName(String name) {
		return instancesByName.get(name.toLowerCase());
	}

	/**
	 * Global variables are never forced to retain and get no VAR_CONFIG overrides, because the
	 * override map is null.
	 */
	private List <INVVariable> createGlobalNvVariables(IMscAlignedData alignedData, IInstanceConfigurationList instanceConfiguration, IFlatInstance instance, String resourceName) throws InternalCompilerBackendException {
		IInstanceTemplate instanceTemplate = alignedData.getGlobalTemplates().getInstanceTemplateByName (PredefinedTemplateNames.GLOBAL_VARIABLES.toString());
		IInitializerTemplate initializerTemplate = alignedData.getInitializers().getInstanceTemplateByName (PredefinedTemplateNames.GLOBAL_VARIABLES.toString());
		return createNvVariables(alignedData, instanceTemplate, initializerTemplate, instance, true, 
				false, /* retainOverrides */ null);
	}

	/**
	 * Retained or persistent variables of the instance's POU; forceRetainPersistent marks every
	 * non-IO variable as RETAIN_PERSISTENT for instances below a retained FB instance.
	 */
	private List <INVVariable> createPouNvVariables(IMscAlignedData alignedData, IInstanceConfigurationList instanceConfiguration, IFlatInstance instance, String resourceName, boolean forceRetainPersistent, LinkedHashMap <String, IRamVariable> retainedValues) throws InternalCompilerBackendException {
		IInstanceTemplate instanceTemplate = alignedData.getDefaultTemplates().getInstanceTemplateByName (instance.getPouName());
		IInitializerTemplate initializerTemplate = alignedData.getInitializers().getInstanceTemplateByName (instance.getPouName());
		return createNvVariables(alignedData, instanceTemplate, initializerTemplate, instance, false, forceRetainPersistent, retainedValues);
	}

	/**
	 * Builds one NVVariable for each relevant variable whose storage class is retain or
	 * persistent, or for each non-IO variable when forced, with its default data or the VAR_CONFIG
	 * value that replaces it.
	 */
	private List <INVVariable> createNvVariables(IMscAlignedData alignedData, IInstanceTemplate instanceTemplate, IInitializerTemplate initializerTemplate, IFlatInstance instance, boolean global, boolean forceRetainPersistent, LinkedHashMap <String, IRamVariable> retainedValues) throws InternalCompilerBackendException {
		List <INVVariable> genNvVariables = new ArrayList <> ();
		
		for (IInstanceObject instanceObject : instanceTemplate.getInstanceObjects()) {
			// Function pointers and accumulators are never turned into NV variables.
			if (instanceObject.getTypeEnum() == ETypeData.FCT_PTR || instanceObject.getTypeEnum() == ETypeData.ACCUMULATOR) {
				// skip pointers and Accu references for an instance
				continue;
			} else {
				if (isRelevantSymbol (instanceObject)) {
					StorageClassEnum nvVariableStorageClassEnum = instanceObject.getStorageClass(); 
					boolean isIoLocation = instanceObject.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION || instanceObject.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION;
					// Forcing applies only to variables without an input or output location.
					if (nvVariableStorageClassEnum == StorageClassEnum.PERSISTENT || nvVariableStorageClassEnum == StorageClassEnum.RETAIN ||
						nvVariableStorageClassEnum == StorageClassEnum.RETAIN_PERSISTENT ||
						(forceRetainPersistent && !isIoLocation)) {
						
						// A retained FB_PTR produces no NV variable itself; its path is recorded
						// so that instances below it are later forced to retain. Inside a forced
						// instance no path is recorded.
						if (instanceObject.getTypeEnum() == ETypeData.FB_PTR) {
							if (forceRetainPersistent == false) {
								String fbInstancePrefixPath = instance.getFullQualifiedInstanceName() + "." + instanceObject.getElementName();
								fbInstancePrefixes.add(fbInstancePrefixPath);
							}
							continue;
						}
						
						IBackendInstanceObject leftArg = InstanceDataConverter.castInstanceObject(instanceObject);
						// The default initializer is looked up by the variable's element name in
						// the matching initializer template.
						IBackendInitializerObject rightArg = InstanceDataConverter.castInitializerObject(initializerTemplate.getInitializerObjectByName(instanceObject.getElementName()));
						
						logger.info(String.format("Found NV Variable: %s", instanceObject.getElementName()));
						
						// Example: variable "x" of instance "res.prog" gives "res.prog.x"; a
						// global gives "res.prog.var_global:x" for an instance named "res.prog".
						String nvVariableName = instance.getFullQualifiedInstanceName() + ".";
						if (global) {
							nvVariableName += "var_global:";
						}
						nvVariableName += leftArg.getElementName();
						String refName = leftArg.getReferenceName();
				        // Arrays get their index suffix from visitArrayIndices and report the
				        // element type; structs report their lower-cased template name.
				        if (leftArg.getTypeEnum() == ETypeData.ARRAY) {
				        	ArrayIndexVisitor ariv = visitArrayIndices(alignedData, leftArg);
					        nvVariableName += ariv.getIndices();
					        refName = ariv.getType();
				        } else if (leftArg.getTypeEnum() == ETypeData.STRUCT) {
				        	IInstanceTemplate template = alignedData.getDefaultTemplates().getInstanceTemplateByName(leftArg.getReferenceName());
				        	if (template != null) {
				        		refName = template.getName().toLowerCase();
				        	} else {
								throw new InternalCompilerBackendException (String.format("Template %s not found", rightArg.getElementName()));
				        	}		        	
				        }
				        String data = null;
				        // For a leaf initializer the reported type name is replaced by the scalar
				        // type of the value.
				        if (rightArg.isLeaf()) {
				        	String value = rightArg.getValue();
				        	ETypeData typeEnum = rightArg.getTypeEnum();
				        	refName = typeEnum.getName();
				        	Number parsedValue = StringValueHandler.stringToNumber(typeEnum, value);
				        	data = encodeNumberToHex(rightArg.getSize(), parsedValue);
				        } else {
							IBackendInitializerTemplate instanceTemplateByName = (IBackendInitializerTemplate) alignedData.getInitializers().getInstanceTemplateByName(rightArg.getReferenceName());
							if (instanceTemplateByName == null) {
								throw new InternalCompilerBackendException (String.format("Template %s not found", rightArg.getElementName()));
							}
							data = buildInitializerHexData(alignedData, instanceTemplateByName);
						}

				        // Keys in retainedValues are lower-cased, so the lookup name is lower-cased
				        // as well.
				        if (retainedValues != null) {
				        	String viName = instance.getFullQualifiedInstanceName() + "." + instanceObject.getElementName();
					        IRamVariable retainVar = retainedValues.get(viName.toLowerCase());
					        // A VAR_CONFIG value only replaces the default when both hex strings
					        // have the same length.
					        if (retainVar != null) {
					        	String varData = retainVar.getData();
					        	if (data == null) {
					        		throw new InternalCompilerException("Could not find pou data.");
					        	}
					        	if (data.length() != varData.length()) {
					        		throw new InternalCompilerBackendException (String.format("Unable to replace NV initializer data '%s' with data of VAR_CONFIG", viName));
					        	}
					        	data  = retainVar.getData();
					        }
				        }
				        
				        StorageClassEnum resolvedSc = leftArg.getStorageClass();
				        // Constant channel-A-only variables are dropped, even after their data was
				        // built.
				        if (resolvedSc == StorageClassEnum.CONSTANT && leftArg.isChannelAonly()) {
				        	continue;
				        }
				        // Forced variables are stored as RETAIN_PERSISTENT whatever their declared
				        // class.
				        if (forceRetainPersistent) {
				        	if (resolvedSc != StorageClassEnum.RETAIN_PERSISTENT) {
					        	resolvedSc = StorageClassEnum.RETAIN_PERSISTENT;
					        }
				        }
						NVVariable nvVariable = new NVVariable(nvVariableName, refName, data, leftArg.getOffset(), leftArg.getSize(), resolvedSc);
						genNvVariables.add(nvVariable);
					}
				}
			}
		}
		return genNvVariables;
	}

	/**
	 * Only local, input, output and the three global symbol classes can become NV variables.
	 */
	private boolean isRelevantSymbol(IInstanceObject instanceObject) {
		return instanceObject.getSymbolClass() == SymbolClassEnum.LOCAL || 
				instanceObject.getSymbolClass() == SymbolClassEnum.INPUT ||
				instanceObject.getSymbolClass() == SymbolClassEnum.OUTPUT ||
				instanceObject.getSymbolClass() == SymbolClassEnum.GLOBAL ||
				instanceObject.getSymbolClass() == SymbolClassEnum.GLOBAL_POU ||
				instanceObject.getSymbolClass() == SymbolClassEnum.GLOBAL_RES;
	}
	
	/**
	 * Walks the array's type template with an ArrayIndexVisitor, which collects the index suffix
	 * and element type that createNvVariables reads from it.
	 */
	private ArrayIndexVisitor visitArrayIndices(IMscAlignedData alignedData, IBackendInstanceObject leftArg) throws InternalCompilerBackendException {
		IInstanceTemplate template = alignedData.getDefaultTemplates().getInstanceTemplateByName(leftArg.getReferenceName());
		if (template != null) {
		    ArrayIndexVisitor arrayIndexVisitor = new ArrayIndexVisitor();
		    template.acceptWalker(new LnsInstanceTemplateWalker(arrayIndexVisitor, alignedData.getDefaultTemplates()));
		    return arrayIndexVisitor;
		} else {
			throw new InternalCompilerBackendException (String.format("Template %s not found", leftArg.getElementName()));
		}
	}
}
