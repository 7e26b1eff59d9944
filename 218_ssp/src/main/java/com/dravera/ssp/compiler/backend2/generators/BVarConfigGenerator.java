/*
 * Builds the variable configuration of one resource from the aligned memory layout, the flat
 * instance table and the instance configuration list. generateVarConfiguration handles the global
 * instance first and then each table instance in turn. For each it fills an InstanceData with
 * global references, RAM initial values, function references and NV variables. The
 * lower-case-keyed RAM variable map is passed to createNVVariables so that a configured value
 * replaces the template default. Initial values become Intel hex strings in the CPU byte order.
 * The storageClasses map is written while a parent instance is processed and read for its FB
 * children later, so instance order affects the result.
 */
package com.dravera.ssp.compiler.backend2.generators;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfigurationResult;
import com.dravera.ssp.compiler.backend.model.varConfig.GlobalReference;
import com.dravera.ssp.compiler.backend.model.varConfig.InstanceData;
import com.dravera.ssp.compiler.backend.model.varConfig.MscVarConfiguration;
import com.dravera.ssp.compiler.backend.model.varConfig.MscVarConfigurationError;
import com.dravera.ssp.compiler.backend.model.varConfig.NVVariable;
import com.dravera.ssp.compiler.backend.model.varConfig.RamVariable;
import com.dravera.ssp.compiler.backend.model.varConfig.RamVariableComparator;
import com.dravera.ssp.compiler.backend.model.varConfig.VarConfigFunctionReference;
import com.dravera.ssp.compiler.backend.model.varConfig.VarConfiguration;
import com.dravera.ssp.compiler.backend2.utils.IntelHex;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IExternalReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IVariableInitializer;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IGlobalReference;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.INVVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IRamVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfigFunctionReference;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Generates the variable configuration of a resource.
 */
public class BVarConfigGenerator {
	

	/** instance configuration information */
	private final IInstanceConfigurationList instanceConfiguration;
	
	/** instance table in flat structure */
	private final IFlatInstanceTable instanceTable;
	
	/** variable configuration data */
	private final IMscAlignedData alignedData;
	
	/** identifies the CPU architecture */
	private final ECpuArchitecture cpuArchitecture;
	
	/** map of storage classes for the function block instances */
	private final TreeMap<String, StorageClassEnum> storageClasses;
	

	/**
	 * C'tor.
	 */
	public BVarConfigGenerator(IMscAlignedData alignedData, IMscInstanceTable instanceTable, IInstanceConfigurationList instanceConfiguration, ECpuArchitecture cpuArchitecture) {
		// All four inputs are required; construction fails with InternalCompilerException as soon
		// as any one is null.
		if (alignedData == null || instanceTable == null || instanceConfiguration == null || cpuArchitecture == null) {
			throw new InternalCompilerException("BVarConfigGenerator: input data has not been generated");
		}
		
		this.alignedData = alignedData;
		// Only the flat table is kept; the rest of the instance table object is not used after
		// construction.
		this.instanceTable = instanceTable.getInstanceTable();
		this.instanceConfiguration = instanceConfiguration;
		// Starts empty and is never cleared, so entries recorded by createNVVariables persist
		// across repeated generateVarConfiguration calls on this generator.
		this.storageClasses = new TreeMap<>();
		this.cpuArchitecture = cpuArchitecture;
	}
	
	/**
	 * Generates the variable configuration object
	 * 
	 * @return the variable configuration, or an error result holding the backend exception
	 */
	public IMscVarConfigurationResult generateVarConfiguration() {
		// The configuration is named after the resource the flat table belongs to.
		VarConfiguration varConfiguration = new VarConfiguration(instanceTable.getResourceName());
		
		// The first InternalCompilerBackendException from any helper ends generation for all
		// instances. A partially filled configuration is never returned; the caller gets an error
		// result instead.
		try {
			/* add GLOBAL instance */
			IFlatInstance globalInstance = instanceTable.getGlobalInstance();
			// A table without a global instance simply produces no global InstanceData entry.
			if (globalInstance != null) {
				InstanceData instanceData = new InstanceData(globalInstance.getInstanceNumber());
				
				/* set ram initialization variables */
				LinkedHashMap<String, IRamVariable> resultMapGlobalVariables = createGlobalRamVariables(globalInstance);
				// The map values are copied into a list so they can be sorted with
				// RamVariableComparator. The map itself keeps insertion order and is passed on
				// unsorted for key lookups in createNVVariables.
				List<IRamVariable> xmlRegionGlobalVariables = new ArrayList<>();
				xmlRegionGlobalVariables.addAll(resultMapGlobalVariables.values());
				Collections.sort(xmlRegionGlobalVariables, new RamVariableComparator());
				instanceData.setRamVariables(xmlRegionGlobalVariables);

				/* set nv initialization variables */
				List<INVVariable> nvVariables  = createNVVariables( 
						globalInstance, 
						(IInstanceTemplate) alignedData.getGlobalTemplates().getInstanceTemplateByName("__globalVariables"), 
						(IInitializerTemplate) alignedData.getInitializers().getInstanceTemplateByName("__globalVariables"), 
						resultMapGlobalVariables);
				instanceData.setNVVariables(nvVariables);

				/* add instance data to varConfiguration */
				varConfiguration.getInstanceData().add(instanceData);
			}

			// Instances are visited in table order, which matters because createNVVariables reads
			// storage classes that were recorded while earlier instances were processed.
			for (IFlatInstance flatInstance : instanceTable.getInstances()) {
				InstanceData instanceData = new InstanceData(flatInstance.getInstanceNumber());

				/* set global references */
				List<IGlobalReference> globalReferenceList = createGlobalReferences(flatInstance);
				instanceData.setGlobalReferences(globalReferenceList);

				/* set ram initialization variables */
				List<IRamVariable> xmlRegionChildVariables = createChildRamVariables(flatInstance);
				// The map is kept alongside the sorted list because createNVVariables needs keyed
				// access to the same RamVariable objects.
				LinkedHashMap<String, IRamVariable> resultMapRamVariables = createInstanceRamVariables(flatInstance);
				List<IRamVariable> xmlRegionRamVariables = new ArrayList<>();
				xmlRegionRamVariables.addAll(resultMapRamVariables.values());
				Collections.sort(xmlRegionRamVariables, new RamVariableComparator());
				// The resulting RAM list starts with the unsorted child code-index entries,
				// followed by the sorted configured initial values.
				xmlRegionChildVariables.addAll(xmlRegionRamVariables);
				instanceData.setRamVariables(xmlRegionChildVariables);
				
				/* set function references */
				List<IVarConfigFunctionReference> functionReferenceList = createFunctionReferences(flatInstance);
				instanceData.setFunctionReferences(functionReferenceList);
				
				/* set nv initialization variables */
				List<INVVariable> nvVariables  = createNVVariables( 
						flatInstance, 
						(IInstanceTemplate) alignedData.getDefaultTemplates().getInstanceTemplateByName(flatInstance.getPouName()), 
						(IInitializerTemplate) alignedData.getInitializers().getInstanceTemplateByName(flatInstance.getPouName()), 
						resultMapRamVariables);
				instanceData.setNVVariables(nvVariables);
				
				/* add instance data to varConfiguration */
				varConfiguration.getInstanceData().add(instanceData);
			}
			
			return new MscVarConfiguration(varConfiguration);			
		} catch (InternalCompilerBackendException e) {
			// The error result always carries exactly one exception, the one that stopped
			// generation.
			List exceptionList = new ArrayList<>();
			exceptionList.add(e);
			MscVarConfigurationError result = new MscVarConfigurationError(exceptionList);
			return result;
		}
		
	}
	
	/**
	 * Creates all function references for the tag VarConfigFunctionReferences
	 * 
	 * @param instance
	 * 
	 * @return  List<IVarConfigFunctionReference>
	 */
	private List<IVarConfigFunctionReference> createFunctionReferences(IFlatInstance instance) {
		Vector<IVarConfigFunctionReference> resultList = new Vector<IVarConfigFunctionReference>();
		// The template of the POU this instance is built from supplies the offsets of its function
		// pointer slots.
		IBackendInstanceTemplate instanceTemplate = (IBackendInstanceTemplate) alignedData.getDefaultTemplates().getInstanceTemplateByName(instance.getPouName());
		
		IInstanceObject instanceObject;
		
		// Every configured function reference is checked against every instance, so the cost grows
		// with references times instances.
		for (IFunctionReference fctRefConfiguration: instanceConfiguration.getFunctionReference()) {
			instanceObject = instanceTemplate.getInstanceObjectByName(fctRefConfiguration.getLocalName());
			
			// A reference applies only when its local name resolves to an object in this POU's
			// template and the instance's POU is not itself the referenced function. The element
			// name must also match case-insensitively and the task numbers must be equal.
			if (instanceObject != null && !instance.getPouName().equalsIgnoreCase(fctRefConfiguration.getFunctionRefName()) && instanceObject.getElementName().equalsIgnoreCase(fctRefConfiguration.getLocalName())
					&& instance.getTaskNumber() == fctRefConfiguration.getTaskNumber()) {
				
				IVarConfigFunctionReference fctRef;
				
				/* get values for IVarConfigFunctionReference element */
				long sourceOffset = ((IBackendInstanceObject) instanceObject).getOffset();
				
				// All instances are scanned. Each one whose dotted name matches the referenced
				// name adds an entry, so an unmatched name adds nothing and duplicate names add
				// several entries.
				for (IFlatInstance referencedInstance : instanceTable.getInstances()) {
					if (fctRefConfiguration.getReferencedInstanceName().equalsIgnoreCase(referencedInstance.getDotSeperatedQualifiedInstanceName())) {
						long targetInstance = referencedInstance.getInstanceNumber();
						long referencedCodeIndex = referencedInstance.getCodeIndex();
						long initOffset = referencedInstance.getInitOffset();
						long initSize = referencedInstance.getInitSize();
						String referenceName = referencedInstance.getDataAccessString();						
						
						// The entry combines the slot offset with the target's instance number,
						// code index and init region (offset and size), plus its data access
						// string.
						fctRef = new VarConfigFunctionReference(sourceOffset, targetInstance, referencedCodeIndex, initOffset, initSize, referenceName);
						resultList.add(fctRef);
					}
				}
			}
		}
		
		return resultList;
	}
	
	/**
	 * creates the ram variables of the global instance, keyed by lower case variable path
	 * 
	 * @param instance
	 * @throws InternalCompilerBackendException
	 */
	private LinkedHashMap<String, IRamVariable> createGlobalRamVariables(IFlatInstance instance) throws InternalCompilerBackendException {
		// Insertion order follows the order of the variable initializers in the instance
		// configuration.
		LinkedHashMap<String, IRamVariable> resultMap = new LinkedHashMap<>();
		String qualifiedString = instance.getDotSeperatedQualifiedInstanceName();
		// The regex "[.]" splits on a literal dot, since a bare "." would match any character.
		String[] parts = qualifiedString.split("[.]");
		
		// Only a single-segment qualified name is treated as the global instance; any other shape
		// returns an empty map.
		if(parts.length == 1) {
			String instanceString = parts[0];
			
			IBackendInstanceTemplate instanceTemplate = (IBackendInstanceTemplate) alignedData.getGlobalTemplates().getInstanceTemplateByName("__globalvariables");
			IBackendInitializerTemplate attachedTemplate = (IBackendInitializerTemplate) alignedData.getInitializers().getInstanceTemplateByName("__instance_configuration");
			
			for (IVariableInitializer initializer : instanceConfiguration.getVariableInitializers()) {
				// Dots are removed from the initializer path before the comparison, so a path such
				// as "Res.1" compares equal to an instance named "Res1".
				if(initializer.getInstancePath().replace(".", "").equalsIgnoreCase(instanceString)) {
					IBackendInstanceObject instanceObject = (IBackendInstanceObject) instanceTemplate.getInstanceObjectByName(initializer.getLocalName());
					// Initial values are looked up in the "__instance_configuration" template
					// under the key "<instancePath>.<localName>".
					IBackendInitializerObject initializerObject = (IBackendInitializerObject) attachedTemplate.getInitializerObjectByName(initializer.getInstancePath() + "." + initializer.getLocalName());
					
					long offset = instanceObject.getOffset();
					long instanceSize = instanceObject.getSize();
					long initializerSize = initializerObject.getSize();
					
					// The variable's slot and the configured value must have the same byte size. A
					// mismatch throws and aborts the whole configuration.
					if (instanceSize == initializerSize) {
						String data = initializerObject.getValue();
						ETypeData typeEnum = initializerObject.getTypeEnum();
						
						// A leaf holds a single scalar and is encoded directly. Anything else is
						// serialized from the initializer template named by the initializer
						// object's reference name.
						if (instanceObject.isLeaf()) {
							// This check only runs when the JVM has assertions enabled; otherwise
							// a size disagreement surfaces later in encodeInitValue or not at all.
							assert initializerSize == typeEnum.getSize() : "Expected initializer and type to have same size";
							data = encodeInitValue(data, typeEnum);
						} else {
							data = generateInitData((IBackendInitializerTemplate) alignedData.getInitializers().getInstanceTemplateByName(initializerObject.getReferenceName()));
						}
						
						/* add ram point */
						IRamVariable varConfInitRegion = new RamVariable(offset, instanceSize, data);
						// The global key uses "." between the instance and the variable name,
						// like the per-instance keys.
						resultMap.put((instance.getFullQualifiedInstanceName() + "." + initializer.getLocalName()).toLowerCase(), varConfInitRegion);
					} else {
						// Failing here makes generateVarConfiguration return an error result
						// rather than a configuration.
						throw new InternalCompilerBackendException("[Error] Object and VarConfig Initializer Sizes do not match.");
					}
				}
			}
		}
		
		return resultMap;
	}
	
	/**
	 * creates the ram variables of one instance, keyed by lower case variable path
	 * 
	 * @param instance
	 * @throws InternalCompilerBackendException
	 */
	private LinkedHashMap<String, IRamVariable> createInstanceRamVariables(IFlatInstance instance) throws InternalCompilerBackendException {
		// Keys are "<full qualified instance name>.<variable>" in lower case, the same form
		// createNVVariables uses for its lookup.
		LinkedHashMap<String, IRamVariable> resultMap = new LinkedHashMap<>();
		String instanceString;
		String[] parts;
		String qualifiedString;
		StringBuilder sb = new StringBuilder();
		
		// The initializer paths leave out the second segment of the dotted instance name, so it is
		// removed here. For example, "Res.Task.Prog.Fb" reduces to "Res.Prog.Fb".
		qualifiedString = instance.getDotSeperatedQualifiedInstanceName();
		parts = qualifiedString.split("[.]");
		
		/* split qualifiedString at dot for creating just given qualifiedString without instance name */
		sb.append(parts[0]);
		
		// Starting at index 2 skips segment 1. With one or two segments, the reduced string is
		// just the first segment.
		for(int i = 2; i < parts.length; i++) {
			sb.append(".");
			sb.append(parts[i]);
		}
		instanceString = sb.toString();
		
		// Names with fewer than three segments are never matched and yield an empty map.
		if (parts.length >= 3) {
			for (IVariableInitializer initializer : instanceConfiguration.getVariableInitializers()) {
				/* compare the initializer path with the reduced instance path */
				
				if(initializer.getInstancePath().equalsIgnoreCase(instanceString)) {
					String objectName = initializer.getLocalName();
					// Both templates are looked up again for every matching initializer. The
					// layout comes from the instance's POU template and the value from
					// "__instance_configuration".
					IBackendInstanceTemplate instanceTemplate_nv = (IBackendInstanceTemplate) alignedData.getDefaultTemplates().getInstanceTemplateByName(instance.getPouName());
					IBackendInitializerTemplate instanceTemplate_ini;
					
					instanceTemplate_ini = (IBackendInitializerTemplate) alignedData.getInitializers().getInstanceTemplateByName("__instance_configuration");
					IBackendInstanceObject instanceObject = (IBackendInstanceObject) instanceTemplate_nv.getInstanceObjectByName(objectName);
					// The initializer key is the unreduced configuration path plus the variable
					// name, for example "Res.Prog.Fb.x".
					IBackendInitializerObject initializerObject = (IBackendInitializerObject) instanceTemplate_ini.getInitializerObjectByName(initializer.getInstancePath() + "." + objectName);
					
					long offset = instanceObject.getOffset();
					long instanceSize = instanceObject.getSize();
					long initializerSize = initializerObject.getSize();
					
					// This uses the same size rule as for globals: the slot and the value must
					// have equal byte counts, or the whole generation fails.
					if (instanceSize == initializerSize) {
						String data = initializerObject.getValue();
						ETypeData typeEnum = initializerObject.getTypeEnum();
						
						// Scalars are encoded in CPU byte order; compound values are built byte by
						// byte from their referenced initializer template.
						if (instanceObject.isLeaf()) {
							assert initializerSize == typeEnum.getSize() : "Expected initializer and type to have same size";
							data = encodeInitValue(data, typeEnum);
						} else {
							data = generateInitData((IBackendInitializerTemplate) alignedData.getInitializers().getInstanceTemplateByName(initializerObject.getReferenceName()));
						}
						
						/* add ram point */
						IRamVariable varConfInitRegion = new RamVariable(offset, instanceSize, data);
						// The full qualified name still contains all segments, so the key differs
						// from the reduced path used for matching.
						resultMap.put((instance.getFullQualifiedInstanceName() + "." + objectName).toLowerCase(), varConfInitRegion);
					} else {
						// This exception propagates to generateVarConfiguration and becomes the
						// single entry of the error result.
						throw new InternalCompilerBackendException("[Error] Object and VarConfig Initializer Sizes do not match.");
					}
				}
			}
		}
		
		return resultMap;
	}
	
	/**
	 * Builds the initializer bytes of a template as Intel hex.
	 * 
	 * @param attachedTemplate
	 * 
	 * @return the initializer data as Intel hex string
	 */
	private String generateInitData(IBackendInitializerTemplate attachedTemplate) throws InternalCompilerBackendException {
		// The recursive buffer builder receives the full initializer list so it can resolve nested
		// templates, plus the target byte order.
		BInitBufferRecursive creator = new BInitBufferRecursive(
				alignedData.getInitializers(), 
				cpuArchitecture.getByteOrder(), 
				attachedTemplate);
		
		// Bytes must be generated before getInitData is read; the builder collects them
		// internally.
		creator.generateBytesForTemplate(attachedTemplate);
		ByteBuffer data = creator.getInitData();
		// Only a heap buffer exposes array(), so a missing or direct buffer is rejected here with
		// InternalCompilerException.
		if (data == null || !data.hasArray()) {
			throw new InternalCompilerException(
					String.format(
							"Could not determine initializer data for template `%s`.",
							attachedTemplate.getName()));
		}
		// ByteBuffer.array() returns the whole backing array regardless of position and limit, so
		// every allocated byte is encoded.
		return IntelHex.fromBytes(data.array());
	}

	/**
	 * Creates a ram variable holding the code index for every child instance.
	 * 
	 * @param instance
	 */
	private List<IRamVariable> createChildRamVariables(IFlatInstance instance) {
		// Each direct child of the instance gets one 4-byte RAM variable holding the child's code
		// index.
		List<IRamVariable> childVariables = new ArrayList<>();
		
		// Children are found by scanning the whole table for a matching parent instance number, in
		// table order.
		for (IFlatInstance stackInstance : instanceTable.getInstances()) {
			boolean isChild = stackInstance.getParentInstanceNumber() == instance.getInstanceNumber();
			if (isChild) {
				long offset = stackInstance.getOffsetInParentInstance() + 4; // first 4 bytes for fb_nv/vt ptr
				// The code index is narrowed to int and written in CPU byte order. For example,
				// index 7 on a little-endian CPU gives the bytes 07 00 00 00.
				String data = IntelHex.fromInt((int) stackInstance.getCodeIndex(), cpuArchitecture.getByteOrder());
				IRamVariable ramVariable = new RamVariable(offset, 4, data);
				childVariables.add(ramVariable);
			}
		}
		
		return childVariables;
	}

	/**
	 * Creates the global references of an instance.
	 * 
	 * @param instance
	 * @throws InternalCompilerBackendException 
	 */
	private List<IGlobalReference> createGlobalReferences(IFlatInstance instance) throws InternalCompilerBackendException {
		// Each matching pointer offset yields one global reference, or two when an appended
		// reference is also generated.
		List<IGlobalReference> resultList = new Vector<>();
		String dotSeperatedQualifiedInstanceName = instance.getDotSeperatedQualifiedInstanceName();
		
		// A missing pointer offset list is a hard failure even when the instance has no external
		// references.
		if (instanceConfiguration.getPointerOffsets() != null) {
			for (IExternalReference pointerOffset : instanceConfiguration.getPointerOffsets()) {
				
				// Only entries whose instance path equals this instance's dotted name, ignoring
				// case, are handled.
				if (pointerOffset.getInstancePath().equalsIgnoreCase(dotSeperatedQualifiedInstanceName)) {
					IInstanceTemplate instanceTemplate_nv = (IInstanceTemplate) alignedData.getDefaultTemplates().getInstanceTemplateByName(instance.getPouName());
					
					// The first object is the pointer slot inside the referencing instance.
					IInstanceObject instanceObject1 = instanceTemplate_nv.getInstanceObjectByName(pointerOffset.getLocalName());
					IInstanceObject instanceObject2;
					
					// The target is looked up by memory location. Input locations are searched in
					// consumptions without the appended reference, output locations in
					// productions, and everything else in the "__globalvariables" global template.
					boolean generateApnd = true;
					if (pointerOffset.getMemoryLocation() == LocationTypeEnum.INPUT_LOCATION) {
						generateApnd = false;
						instanceObject2 = findReferencedObject(instanceObject1, pointerOffset, LocationTypeEnum.INPUT_LOCATION);
					} else if (pointerOffset.getMemoryLocation() == LocationTypeEnum.OUTPUT_LOCATION) {
						instanceObject2 = findReferencedObject(instanceObject1, pointerOffset, LocationTypeEnum.OUTPUT_LOCATION);
					} else {
						IInstanceTemplate instanceTemplate_global = (IInstanceTemplate) alignedData.getGlobalTemplates().getInstanceTemplateByName("__globalvariables");
						instanceObject2 = instanceTemplate_global.getInstanceObjectByName(pointerOffset.getLocalName());
					}
					
					/* cast to BackendInstanceObject for variable offset & size */
					IBackendInstanceObject backendInstanceObject1 = (IBackendInstanceObject) instanceObject1;
					IBackendInstanceObject backendObject2 = (IBackendInstanceObject) instanceObject2;
					
					// Both the slot and its target must resolve; otherwise a backend exception
					// aborts generation.
					if (backendInstanceObject1 != null && backendObject2 != null) {												
						long pointerOffsetVal = backendInstanceObject1.getOffset();
						long refKeyNvOffset = backendObject2.getOffset();
						
						/* add fat pointer */
						IGlobalReference globalReference = new GlobalReference(refKeyNvOffset, pointerOffsetVal);
						resultList.add(globalReference);
						
						if (generateApnd) {
							// The second half of the fat pointer lies 4 bytes after the slot and
							// refers to the target shifted past the global, production and
							// consumption areas. For example, sizes 100, 40 and 20 with target 8
							// and slot 16 give a second entry of (168, 20).
							long apnd = alignedData.getGlobalTemplates().getSize() + alignedData.getProductions().getSize() + alignedData.getConsumptions().getSize();
							refKeyNvOffset += apnd;
							pointerOffsetVal += 4;
							
							IGlobalReference globalReferenceApnd = new GlobalReference(refKeyNvOffset, pointerOffsetVal);
							resultList.add(globalReferenceApnd);
						}
					} else {
						throw new InternalCompilerBackendException("Cannot get offset because backend object is null.");
					}
				}
			}
		} else {
			// Raised only when the pointer offset list itself is absent.
			throw new InternalCompilerException("instance configuration list has not been generated properly");
		}

		
		return resultList;
	}

	/**
	 * @param instanceObject1
	 * @param pointerOffset
	 * @return
	 * @throws InternalCompilerBackendException 
	 */
	private IInstanceObject findReferencedObject(IInstanceObject instanceObject1, IExternalReference pointerOffset, LocationTypeEnum location) throws InternalCompilerBackendException {
		IInstanceTemplateList<IInstanceTemplate> locationList;
		
		// Inputs are read from consumptions; any other location passed in is searched in
		// productions.
		if (location == LocationTypeEnum.INPUT_LOCATION) {
			locationList = alignedData.getConsumptions();
		} else {
			locationList = alignedData.getProductions();
		}
		
		String appendix = "";
		// Struct and array targets are matched through the path of their first leaf member, since
		// only leaves are expected to appear by name in these templates.
		if (instanceObject1.getTypeEnum() == ETypeData.STRUCT || instanceObject1.getTypeEnum() == ETypeData.ARRAY) {
			 appendix = buildAppendix(instanceObject1);
		}
		
		IBackendInstanceObject backendObject2 = null;
		
		// Templates are searched in list order and the first hit wins. The template named
		// "global_production0" is always skipped.
		for (IInstanceTemplate temp : locationList.getElements()) {
			if (temp.getName().equalsIgnoreCase("global_production0")) {
				continue;
			}
			
			/* production */
			backendObject2 = (IBackendInstanceObject) temp.getInstanceObjectByName(instanceTable.getResourceName() + "." + pointerOffset.getReferencedName() + appendix);
			
			if (backendObject2 != null) {
				break;
			}
			
			/* consumption */
			backendObject2 = (IBackendInstanceObject) temp.getInstanceObjectByName(pointerOffset.getInstancePath() + "." + pointerOffset.getLocalName() + appendix);
			
			if (backendObject2 != null) {
				break;
			}
		}
		
		// The result is null when no template contains either name; createGlobalReferences then
		// throws.
		return backendObject2;   
	}

	/**
	 * @param instanceObject
	 * @throws InternalCompilerBackendException 
	 */
	private String buildAppendix(IInstanceObject instanceObject) throws InternalCompilerBackendException {
		// The loop descends through first members until it reaches a leaf, appending one path step
		// per level.
		boolean foundLeaf = false;
		IInstanceObject tmpMember;
		StringBuilder apndBulilder = new StringBuilder();
		
		for (IInstanceObject tmpObject = instanceObject; tmpObject != null; tmpObject = tmpMember) {
			foundLeaf = false;
			// A missing template for any level is an error rather than an empty appendix.
			IInstanceTemplate tmpTemplate = (IInstanceTemplate) alignedData.getDefaultTemplates().getInstanceTemplateByName(tmpObject.getReferenceName());
			if (tmpTemplate != null) {
				tmpMember = tmpTemplate.getInstanceObjects().get(0);
				if (tmpMember != null) {
					// REDEFINED members are followed through their referenced templates' first
					// members until a member of another type is reached.
					while (tmpMember.getTypeEnum() == ETypeData.REDEFINED) {
						tmpTemplate = (IInstanceTemplate) alignedData.getDefaultTemplates().getInstanceTemplateByName(tmpMember.getReferenceName());
						tmpMember = (IInstanceObject) tmpTemplate.getInstanceObjects().get(0);
					}
				}
			} else {
				throw new InternalCompilerBackendException("VarConfigurationGenerator: cannot find template for appendix");
			}
			
			if (tmpMember == null) {
				break;
			}
			
			boolean isLead = true;
			
			// An array level contributes ".0" per dimension of its element object instead of a
			// name. For example, a 2-D array whose element struct has the leaf x as its first
			// member yields ".0.0.x".
			if(tmpObject.getTypeEnum() == ETypeData.ARRAY) {
				int dim = tmpMember.getCount().length;
				for (int i = 0; i < dim; ++i) {
					apndBulilder = apndBulilder.append(".0");
				}
				isLead = false;
			}
			
			if(isLead) {
				apndBulilder = apndBulilder.append(".").append(tmpMember.getElementName());
			}
			
			tmpObject = tmpMember;
			if (tmpMember.isLeaf()) {
				foundLeaf = true;
				break;
			}
		}
		
		// The loop can end without a leaf only when a template has no usable first member, and
		// that is reported as a backend error.
		if(!foundLeaf) {
			throw new InternalCompilerBackendException("VarConfigurationGenerator: cannot find instance object for appendix");
		}
		
		return apndBulilder.toString();
	}
	
	/**
	 * Creates all nv-variables of instance
	 * 
	 * @param instance
	 * @param instanceTemplate
	 * @param attachedTemplate
	 * @param resultMapRamVariables
	 * @throws InternalCompilerBackendException 
	 * @throws InternalCompilerException 
	 */
	private Vector<INVVariable> createNVVariables(IFlatInstance instance, IInstanceTemplate instanceTemplate, IInitializerTemplate attachedTemplate, 
			LinkedHashMap<String, IRamVariable> resultMapRamVariables) throws InternalCompilerBackendException {
		boolean isTemp;
		StorageClassEnum storageClass = null;
		Vector<INVVariable> resultVector = new Vector<>();
		
		// Reported as InternalCompilerException, which the backend-exception handler in
		// generateVarConfiguration does not convert unless it is a subtype.
		if (instanceTemplate == null) {
			throw new InternalCompilerException("BVarConfigGenerator: Instance Template has not been found.");
		}
		
		/* in case of temporary instances regard storage class of parent instance */
		isTemp =  storageClasses.containsKey(instance.getDotSeperatedQualifiedInstanceName().toLowerCase());
		if (isTemp) {
			storageClass = storageClasses.get(instance.getDotSeperatedQualifiedInstanceName().toLowerCase());
		}
		
		// Kept are non-I/O data objects other than function pointers and accumulators, outside the
		// excluded symbol classes, that are retained or persistent, or any such object when the
		// instance is temporary.
		for (IInstanceObject instanceObject : instanceTemplate.getInstanceObjects()) {			
			/* filter all objects except config objects */
			if (instanceObject.getTypeEnum() != ETypeData.FCT_PTR && instanceObject.getTypeEnum() != ETypeData.ACCUMULATOR 
					&& instanceObject.getSymbolClass() != SymbolClassEnum.IN_OUT 
					&& instanceObject.getSymbolClass() != SymbolClassEnum.TEMPORARY 
					&& instanceObject.getSymbolClass() != SymbolClassEnum.EXTERNAL 
					&& instanceObject.getSymbolClass() != SymbolClassEnum.ACCESS 
					&& instanceObject.getSymbolClass() != SymbolClassEnum.CONFIG 
					&& instanceObject.getSymbolClass() != SymbolClassEnum.UNDEFINED 
					&& instanceObject.getSymbolClass() != SymbolClassEnum.RETURN_VALUE 
					&& instanceObject.getSymbolClass() != SymbolClassEnum.SYSTEM 
					&& instanceObject.getIOLocationClass() != LocationTypeEnum.INPUT_LOCATION 
					&& instanceObject.getIOLocationClass() != LocationTypeEnum.OUTPUT_LOCATION 
					/* filter all objects containing no NV data */
					&& (instanceObject.getStorageClass() == StorageClassEnum.RETAIN 
					|| instanceObject.getStorageClass() == StorageClassEnum.PERSISTENT
					|| instanceObject.getStorageClass() == StorageClassEnum.RETAIN_PERSISTENT || isTemp)) {
				
				/* special handling for FB and POU instances */
				if (instanceObject.getTypeEnum() == ETypeData.FB_PTR) {
					// An FB instance member produces no NV variable itself. Instead it records a
					// storage class under the child's dotted path, where the child's own
					// createNVVariables call finds it later.
					String fbInstName;
					fbInstName =  instance.getDotSeperatedQualifiedInstanceName() + "." + instanceObject.getElementName();
					if (isTemp) {
						/* in case of temporary instances regard storage class of parent instance */
						storageClasses.put(fbInstName.toLowerCase(), storageClass);
					} else {
						// A retained or persistent FB member passes its own storage class down to
						// every eligible member of the child instance.
						storageClasses.put(fbInstName.toLowerCase(), instanceObject.getStorageClass());
					}

				} else {
					/* cast to BackendInstanceObject for variable offset & size */
					IBackendInstanceObject backendInstanceObject = (IBackendInstanceObject) instanceObject;
					// The default value comes from this POU's initializer template, using the same
					// element name as the layout object.
					IBackendInitializerObject backendInitializerObject = (IBackendInitializerObject) attachedTemplate.getInitializerObjectByName(instanceObject.getElementName());
					StringBuilder elementPathBuilder = new StringBuilder();
					
					/* build element path of instance object entry */
					if (instanceObject.getSymbolClass() == SymbolClassEnum.GLOBAL_RES) {
						// GlobalInstance
						elementPathBuilder.append(instance.getFullQualifiedInstanceName());
						// Resource globals use a "var_global:" marker. For example, instance "Res"
						// and variable "x" give "Res.var_global:x".
						elementPathBuilder.append(".var_global:");
						elementPathBuilder.append(instanceObject.getPureElementName());
					} else {
						// normal instance
						elementPathBuilder.append(instance.getFullQualifiedInstanceName());
						elementPathBuilder.append(".");
						elementPathBuilder.append(instanceObject.getPureElementName());
					}
					
					/* retrieves data for INVVariable */
					String type = backendInstanceObject.getReferenceName();
					// An array type template must contain exactly one object, whose ranges are
					// appended. For example, bounds 0..9 and 1..3 give "[0,9][1,3]", and the type
					// becomes that object's element name.
					if (instanceObject.getTypeEnum() == ETypeData.ARRAY) {
						IInstanceObject dataTypeInstance = null;
						IInstanceTemplate fbType = (IInstanceTemplate) alignedData.getDefaultTemplates().getInstanceTemplateByName(instanceObject.getReferenceName());
						
						/* search data type object */
						if (fbType.getInstanceObjects().size() == 1) {
							dataTypeInstance = fbType.getInstanceObjects().get(0);
						}
						
						if (dataTypeInstance != null) {
							IRange[] rangeArray = dataTypeInstance.getCount();
							
							for(int arrayCounter = 0; arrayCounter < rangeArray.length; arrayCounter++) {
								elementPathBuilder.append("[");
								elementPathBuilder.append(rangeArray[arrayCounter].lower());
								elementPathBuilder.append(",");
								elementPathBuilder.append(rangeArray[arrayCounter].upper());
								elementPathBuilder.append("]");
							}
							
							type = dataTypeInstance.getElementName();
						} else {
							throw new InternalCompilerException("Could not find array type object.");
						}
					} else if(backendInstanceObject.getTypeEnum() == ETypeData.STRUCT) {
						// For structs the reported type is the template's name in lower case.
						IInstanceTemplate fbType = (IInstanceTemplate) alignedData.getDefaultTemplates().getInstanceTemplateByName(backendInstanceObject.getReferenceName());
						
						if (fbType != null) {
							type = fbType.getName().toLowerCase();
						} else {
							throw new InternalCompilerBackendException(String.format("VarConfigurationGenerator: Template %s not found", backendInitializerObject.getElementName()));
						}
					}
					
					/* get data value of instance object */
					String data;
					// For a scalar initializer the reported type is overwritten with the
					// elementary type name, after any array or struct handling above.
					if (backendInitializerObject.isLeaf()) {
						ETypeData typeEnum = backendInstanceObject.getTypeEnum();
						assert typeEnum.getSize() == backendInstanceObject.getSize() : "Expected instance and type to have same size";
						data = encodeInitValue(backendInitializerObject.getValue(), typeEnum);
						type = typeEnum.getName();
					} else {
						// A compound default is serialized from the initializer template named by
						// the initializer object.
						IBackendInitializerTemplate attachedTemplate2 = (IBackendInitializerTemplate) alignedData.getInitializers().getInstanceTemplateByName(backendInitializerObject.getReferenceName());
						
						if (attachedTemplate2 != null) {
							data = generateInitData(attachedTemplate2);	
						} else {
							throw new InternalCompilerBackendException(String.format("VarConfigurationGenerator: Template %s not found", backendInitializerObject.getElementName()));
						}
					}
					
					/* take the data of a matching ram variable, if there is one */
					if (resultMapRamVariables != null) {
						// A configured RAM value stored under the same lower-case key replaces the
						// default. For globals the key uses ".", not the var_global path form.
						IRamVariable ramVariable = resultMapRamVariables.get((instance.getFullQualifiedInstanceName() + "." + instanceObject.getPureElementName()).toLowerCase());
						if (ramVariable != null) {
							data = ramVariable.getData();
						}
					}

					
					/* add NV-Variable to region */
					StorageClassEnum elementStorageClass;
					// Temporary instances report the storage class inherited from their parent
					// instead of the object's own.
					if (isTemp) {
						elementStorageClass = storageClass;
					} else {
						elementStorageClass = backendInstanceObject.getStorageClass(); 
					}
					
					INVVariable varConfigurationNVvariable;
					// Offset and size come from the layout object; the data may be the default or
					// the configured RAM value.
					varConfigurationNVvariable = new NVVariable(elementPathBuilder.toString(), type, data, backendInstanceObject.getOffset(),
							backendInstanceObject.getSize(), elementStorageClass);
					resultVector.add(varConfigurationNVvariable);
				}
			}
		}
		
		return resultVector;
	}
	
	/**
	 * ULINT and LWORD are parsed as unsigned, so values up to 2^64−1 fit. For example,
	 * "18446744073709551615" becomes the bit pattern of -1L. All other types are parsed as signed
	 * decimal.
	 */
	private long parseInitValue(String value, ETypeData type) {
		boolean is64BitInt = type == ETypeData.ULINT || type == ETypeData.LWORD;
		return is64BitInt
			? Long.parseUnsignedLong(value)
			: Long.parseLong(value);
	}
	
	/**
	 * Floating point values are rejected before any parsing is attempted.
	 */
	private String encodeInitValue(String value, ETypeData type) throws InternalCompilerBackendException {
		if (type == ETypeData.REAL || type == ETypeData.LREAL) {
			throw new InternalCompilerBackendException("REAL and LREAL are not supported.");
		}
		
		Long longInitValue = 0L;
		// A parse failure is rethrown as a backend exception, so generateVarConfiguration returns
		// an error result instead of failing.
		try {
			longInitValue = parseInitValue(value, type);
		} catch (NumberFormatException e) {
			throw new InternalCompilerBackendException(String.format("Could not parse init value `%s` as long.", value));
		}
		
		ByteOrder byteOrder = this.cpuArchitecture.getByteOrder();
		// The output width follows the type's size, not the value, and wider values are truncated
		// by narrowing. For example, "300" for a 1-byte type becomes 44. A single byte needs no
		// byte order.
		switch (type.getSize()) {
			case 1:
				return IntelHex.fromBytes(longInitValue.byteValue());
			case 2:
				return IntelHex.fromShort(longInitValue.shortValue(), byteOrder);
			case 4:
				return IntelHex.fromInt(longInitValue.intValue(), byteOrder);
			case 8:
				return IntelHex.fromLong(longInitValue, byteOrder);
			default:
				// Sizes other than 1, 2, 4 or 8 bytes cannot be encoded and stop generation.
				throw new InternalCompilerBackendException(String.format("Unexpected initializer size `%d`.", type.getSize()));
		}
	}
	
}
