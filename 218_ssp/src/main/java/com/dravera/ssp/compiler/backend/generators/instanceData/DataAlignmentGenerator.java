package com.dravera.ssp.compiler.backend.generators.instanceData;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.InitializerTemplateAlignmentVisitor;
import com.dravera.ssp.compiler.backend.algorithms.instanceData.InstanceTemplateAlignmentVisitor;
import com.dravera.ssp.compiler.backend.interfaces.generators.IDataAlignmentGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedDataResult;
import com.dravera.ssp.compiler.backend.model.instanceData.MscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceData.MscAlignedDataError;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseElement;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.EInstanceTemplateType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * Instance analysis utils class to generate data alignment for template lists.
 */
public class DataAlignmentGenerator implements IDataAlignmentGenerator {
	private final ECpuArchitecture cpuArchitecture;
	
	public DataAlignmentGenerator(ECpuArchitecture cpuArchitecture) {
		this.cpuArchitecture = cpuArchitecture;
	}
	
	/**
	 * Create a complete memory alignment for the given template list.
	 */
	@Override
	public IMscAlignedDataResult generateDataAlignment(IInstanceTemplateList<IInstanceTemplate> default_result, IInstanceTemplateList<IInstanceTemplate> stack_result, IInstanceTemplateList<IInstanceTemplate> modified_heap_result, IInstanceTemplateList<IInstanceTemplate> global_production_result,
			IInstanceTemplateList<IInstanceTemplate> global_consumption_result, IInstanceTemplateList<IInitializerTemplate> initializer_result, IInstanceTable instance_table) {
		// Every InternalCompilerBackendException raised in the steps below is returned as a
		// single-item MscAlignedDataError instead of being propagated.
		try {
			// Prepend valid_bit information now, since this influences the data alignment
			prependValidBit(global_production_result);
	
			IBackendInstanceTemplateList<IInstanceTemplate> default_tmp = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST, default_result);
			IBackendInstanceTemplateList<IInstanceTemplate> modified_heap_tmp = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST, modified_heap_result);
	
			// Create stack template-list to handle stack templates independently
			HashMap<String, String> realStackNames = new HashMap<String, String>();
			// Stack templates are renamed with a "__stack__" suffix so they can share the merged
			// work list with heap templates that have the same name; realStackNames maps the new
			// names back to the original ones.
			IBackendInstanceTemplateList<IInstanceTemplate> stack_tmp = createStackTemplates(stack_result, realStackNames);
	
			// Create ordered production / consumption lists per module address
			IBackendInstanceTemplateList<IInstanceTemplate> global_production_tmp = groupTemplatesByKey("global_production", global_production_result);
			IBackendInstanceTemplateList<IInstanceTemplate> global_consumption_tmp = groupTemplatesByKey("global_consumption", global_consumption_result);
	
			// Mark all non-udp templates as standard productions / consumptions
			for (IInstanceTemplate global_production_template : global_production_tmp.getElements()) {
				// Use udp only for udp productions
				if (global_production_template.getInstanceTemplateType() != EInstanceTemplateType.UDP_PRODUCTION) { 
					((BackendInstanceTemplate) global_production_template).setInstanceTemplateType(EInstanceTemplateType.STANDARD_PRODUCTION);
				}
			}
	
			for (IInstanceTemplate global_consumption_template : global_consumption_tmp.getElements()) {
				// Use udp only for udp consumptions
				if (global_consumption_template.getInstanceTemplateType() != EInstanceTemplateType.UDP_CONSUMPTION) {
					((BackendInstanceTemplate) global_consumption_template).setInstanceTemplateType(EInstanceTemplateType.STANDARD_CONSUMPTION);
				}
			}
	
			// merge all relevant template lists to a "work" list. This list is only used to gain additional informations.
			IBackendInstanceTemplateList<IInstanceTemplate> unclassifiedTemplates = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
	
			// The merged list only feeds the alignment check; offsets used for output are assigned
			// later on the separate lists.
			unclassifiedTemplates.mergeWithList(default_tmp);
			unclassifiedTemplates.mergeWithList(stack_tmp);
			unclassifiedTemplates.mergeWithList(modified_heap_tmp);
			unclassifiedTemplates.mergeWithList(global_production_tmp);
			unclassifiedTemplates.mergeWithList(global_consumption_tmp);
	
			// alignment of the cpu architecture
			long alignBitMask = this.cpuArchitecture.getAlignment().getAlign();
	
			// start walking here!
			InstanceTemplateAlignmentVisitor alignmentChecker = new InstanceTemplateAlignmentVisitor(alignBitMask, unclassifiedTemplates);
			ILnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(alignmentChecker, unclassifiedTemplates);
			unclassifiedTemplates.acceptWalker(walker);
	
			// Alignment errors stop the process before any offset layout, so a result with errors
			// never holds partly laid-out sections.
			if (alignmentChecker.hasErrors()) {
				return new MscAlignedDataError(alignmentChecker.getErrors());
			}
	
			// Retransform stack templates to remove postfix from name
			stack_tmp = restoreStackTemplateNames(stack_tmp, realStackNames);
			layoutSections(global_consumption_tmp, global_production_tmp, modified_heap_tmp);
			IBackendInstanceTemplateList<IInitializerTemplate> initializer_tmp = alignInitializers(initializer_result);
	
			return new MscAlignedData(default_tmp, stack_tmp, modified_heap_tmp, global_production_tmp, global_consumption_tmp, initializer_tmp);
	
		} catch (InternalCompilerBackendException ex) {
			List<Exception> exceptions = new ArrayList<Exception>();
			exceptions.add(ex);
			
			return new MscAlignedDataError(exceptions);
		}
	}

	private IBackendInstanceTemplateList<IInstanceTemplate> createStackTemplates(IInstanceTemplateList<IInstanceTemplate> stack_result, HashMap<String, String> realStackNames) {
		TemplateList<IInstanceTemplate> internalStackList = new TemplateList<IInstanceTemplate>(ETemplateListType.STACK_TEMPLATE_LIST);
		for (IInstanceTemplate templ : stack_result.getElements()) {
			InstanceTemplate tmpl = new InstanceTemplate(templ); // Only copy stack templates
	
			// store real stack name to restore it at the end of the algorithm
			String stackForTemplate = templ.getName();
			// If two stack templates had the same name, they would map to the same suffixed key
			// and the later one would replace the earlier.
			realStackNames.put(stackForTemplate + "__stack__", stackForTemplate);
	
			tmpl.setName(templ.getName() + "__stack__"); // this is used to distinguish between heap and stack templates
			internalStackList.add(tmpl);
		}
		return new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.STACK_TEMPLATE_LIST, internalStackList);
	}

	private IBackendInstanceTemplateList<IInstanceTemplate> restoreStackTemplateNames(IBackendInstanceTemplateList<IInstanceTemplate> stack_tmp_list, HashMap<String, String> realStackNames) {
		BackendInstanceTemplateList<IInstanceTemplate> internalStackList = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.STACK_TEMPLATE_LIST);
		for (IInstanceTemplate stempl : stack_tmp_list.getElements()) {
			BackendInstanceTemplate templ = new BackendInstanceTemplate(stempl);
			templ.setName(realStackNames.get(stempl.getName()));
			// Each stack template's size is rounded up to the CPU alignment; for example, size 5
			// with alignment 4 becomes 8.
			long size = ((IBackendInstanceTemplate) stempl).getSize();
			long alignedSize = alignOffset(this.cpuArchitecture.getAlignment().getAlign(), size);
			templ.setOffset(((IBackendInstanceTemplate) stempl).getOffset());
			// set padded size to template
			templ.setSize(alignedSize);
			templ.setSizeOfLargestElement(((IBackendInstanceTemplate) stempl).getSizeOfLargestElement());
			internalStackList.add(templ);
		}
		return internalStackList;
	}
	
	/**
	 * This function creates a new list out of the given list and sorts the items according to a key derived from their first instance object.
	 * 
	 * @param sortedTemplatePrefix The prefix of the templates that will be used to store global configuration values.
	 * @param templList the list that has to be sorted.
	 * @return the new and sorted list.
	 * @throws InternalCompilerBackendException throws an internal error exception if a template is empty or a key is ambiguous.
	 */
	private IBackendInstanceTemplateList<IInstanceTemplate> groupTemplatesByKey(String sortedTemplatePrefix, IInstanceTemplateList<IInstanceTemplate> templList) throws InternalCompilerBackendException {
		BackendInstanceTemplateList<IInstanceTemplate> orderedTemplList = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
		// A LinkedHashMap keeps the insertion order, and the TreeMap below supplies that order
		// sorted by key.
		orderedTemplList.setStorageObject(new LinkedHashMap<String, IInstanceTemplate>()); // redefine the storage object for this template.
		Collection<IInstanceTemplate> instTemplates = templList.getElements();
	
		String buchstabe;
		TreeMap<String, String> templateNameMap = new TreeMap<String, String>();
		int sortedTemplatePrefixLength = sortedTemplatePrefix.length();
	
		// build a string, that is unique per instance module (and not per instance object).
		for (IInstanceTemplate instTemplate : instTemplates) {
			String key = instTemplate.getName(); // default key, that can be used for values.
	
			if (instTemplate.getInstanceObjects().size() > 0) {
				// produce buchstabe out of the first (instance) object only
				buchstabe = instTemplate.getInstanceObjects().get(0).getElementName();
				// Keeps the element name up to its last '.', lower-cased; for example "Mod.In.x"
				// gives "mod.in". A name with no '.' makes lastIndexOf return -1 and substring
				// throws.
				buchstabe = buchstabe.substring(0, buchstabe.lastIndexOf('.')).toLowerCase(); // keep only the part before the last '.'.
	
				// we do *not* want .udp extension here for the global configuration data's
				if (key.startsWith(sortedTemplatePrefix)) {
					// Templates whose names begin with the prefix are keyed as "__" plus the rest
					// of the name. Because '_' sorts after upper-case letters but before
					// lower-case ones, their position among the lower-cased module keys depends on
					// those keys.
					buchstabe = "__" + key.substring(sortedTemplatePrefixLength, key.length());
				} else if (instTemplate.getInstanceTemplateType() == EInstanceTemplateType.UDP_CONSUMPTION || instTemplate.getInstanceTemplateType() == EInstanceTemplateType.UDP_PRODUCTION) {
					// always use udp on communication templates (for global configuration templates dont use it).
					buchstabe += ".udp";
				}
			} else {
				// empty production / consumption templates are not allowed
				throw new InternalCompilerBackendException("Production / consumption template must not be empty");
			}
	
			// Two templates that give the same key are rejected rather than one silently replacing
			// the other.
			if (templateNameMap.put(buchstabe, key) != null) {
				throw new InternalCompilerBackendException("Key for templates is ambiguously");
			}
		}
	
		// fill ordered list with templates
		for (String templName : templateNameMap.values()) {
			orderedTemplList.add(new BackendInstanceTemplate(templList.getInstanceTemplateByName(templName)));
		}
	
		return orderedTemplList;
	}
	
	/**
	 * This function produces the correct list offsets for all heap, production and consumption sections and assigns theses sections their correct offset and sums .
	 * 
	 * @param global_consumptionTemplates The template list with the consumption data.
	 * @param global_productionTemplates The template list with the production data.
	 * @param modifiedHeapTemplates The template list with the heap data.
	 * @throws InternalCompilerBackendException throws an internal error exception if the given list is corrupt or without entries.
	 */
	private void layoutSections(IBackendInstanceTemplateList<IInstanceTemplate> global_consumptionTemplates, IBackendInstanceTemplateList<IInstanceTemplate> global_productionTemplates, IBackendInstanceTemplateList<IInstanceTemplate> modifiedHeapTemplates)
			throws InternalCompilerBackendException {
		// Calculate new offsets for component templates
		long firstFreeAdr = 0;	
	
		// assign heap its offset and size (comes before consumption and production)
		modifiedHeapTemplates.setOffset(firstFreeAdr);
		// The fixed memory order is heap, then consumption, then production, each starting at the
		// first free address the previous section left.
		firstFreeAdr = assignOffsets(firstFreeAdr, modifiedHeapTemplates);
		
		// then assign consumption offsets (only comes before production)
		global_consumptionTemplates.setOffset(firstFreeAdr);
		firstFreeAdr = assignOffsets(firstFreeAdr, global_consumptionTemplates);
		
		// lastly assign production offsets (always last in memory)
		global_productionTemplates.setOffset(firstFreeAdr);
		firstFreeAdr = assignOffsets(firstFreeAdr, global_productionTemplates);
		
		// heaps and consumptions are only padded to the next offset.
		modifiedHeapTemplates.setSize(global_consumptionTemplates.getOffset() - modifiedHeapTemplates.getOffset());
		global_consumptionTemplates.setSize(global_productionTemplates.getOffset() - global_consumptionTemplates.getOffset());
	
		long maxAlignment = computeMaxAlignment(global_consumptionTemplates, global_productionTemplates, modifiedHeapTemplates);
	
		// production list is padded to the largest possible object.
		long lastAlignedFreeAdr = alignOffset(maxAlignment, firstFreeAdr);
		long productionSize = lastAlignedFreeAdr - global_productionTemplates.getOffset();
	
		global_productionTemplates.setSize(productionSize);
		global_productionTemplates.setSize(productionSize);
	}
	
	/**
	 * This function assigns a list its corresponding offsets and offsets of its children.
	 * 
	 * @param freeAdr the last free address where where the next offset must be put.
	 * @param instTemplateList the list where all offsets take place.
	 * @return the next free address after the last template.
	 * @throws InternalCompilerBackendException throws an exception if template has a corrupt template type.
	 */
	private long assignOffsets(long freeAdr, IBackendInstanceTemplateList<IInstanceTemplate> instTemplateList) throws InternalCompilerBackendException {
		long lastAlignedFreeAdr;
		boolean checkForDoubleOffset = true;
	
		for (IInstanceTemplate template : instTemplateList.getElements()) {
	    	IBackendInstanceTemplate castedTemplate = InstanceDataConverter.castInstanceTemplate(template);
	    	
	        // Each template is aligned to its own largest element, capped at the CPU alignment by
	        // alignOffset.
	        lastAlignedFreeAdr = alignOffset(castedTemplate.getSizeOfLargestElement(), freeAdr);
	        castedTemplate.setOffset(lastAlignedFreeAdr);
	        
	        // the offset of the first template becomes the offset of the list
	        if (checkForDoubleOffset) {
	        	// The list offset is set from the first template only. An empty list keeps the
	        	// offset the caller set and returns freeAdr unchanged.
	        	instTemplateList.setOffset(lastAlignedFreeAdr);
	        	checkForDoubleOffset = false;
	        }
	        
	        shiftObjectOffsets(lastAlignedFreeAdr, castedTemplate);
	        // advance to new free offset	
	        freeAdr = lastAlignedFreeAdr + castedTemplate.getSize();
	    }
		return freeAdr;
	}
	
	/**
	 * This function adds a given offset to all corresponding offset calculations of a template.
	 * 
	 * @param newOffsetVarRef the new offset that has to be accumulated on the existing ones.
	 * @param template the template whose offsets must be changed.
	 * @throws InternalCompilerBackendException throws an internal error exception if the given object is corrupt.
	 */
	private void shiftObjectOffsets(long newOffsetVarRef, IBackendInstanceTemplate template) throws InternalCompilerBackendException {
	    for (IInstanceObject instanceObject : template.getInstanceObjects()) {
	    	IBackendInstanceObject castedInstanceObject = InstanceDataConverter.castInstanceObject(instanceObject);
	        // Object offsets are relative to their template before this call and absolute
	        // afterwards, so calling it twice would shift them twice.
	        long newAdr = newOffsetVarRef + castedInstanceObject.getOffset();
	    	castedInstanceObject.setOffset(newAdr);
	    }
	}
	
	/**
	 * This function aligns an offset according to the given cpu architecture.
	 * 
	 * @param offsetForAlignment the size that is used to compute the necessary alignment.
	 * @param inputOffset the offset that shall be aligned.
	 * @return the aligned offset.
	 */
	private long alignOffset(long offsetForAlignment, long inputOffset) {
		long useAlignment = this.cpuArchitecture.getAlignment().getAlign();
		offsetForAlignment = (offsetForAlignment > useAlignment) ? useAlignment : offsetForAlignment;
	
		// Alignment values of 0 or 1 leave the offset unchanged. The rounding below is correct
		// only for powers of two; for example, (13 + 3) & -4 gives 16.
		if (offsetForAlignment <= 1) {
			return inputOffset;
		} else {
			return ((inputOffset + offsetForAlignment - 1) & -(offsetForAlignment)); // round up to the next multiple of the alignment
		}
	}
	
	/**
	 * Creates for the given list of initializers a list of {@link IBackendInstanceTemplate} and aligns the initializers.
	 * 
	 * @param instanceTemplateList List with initializer template to align.
	 * @return New list with aligned initializers.
	 */
	private IBackendInstanceTemplateList<IInitializerTemplate> alignInitializers(IInstanceTemplateList<IInitializerTemplate> instanceTemplateList) {
		IBackendInstanceTemplateList<IInitializerTemplate> initializers = new BackendInstanceTemplateList<IInitializerTemplate>(ETemplateListType.INITIALIZER_TEMPLATE_LIST, instanceTemplateList);
	
		// use alignment as bit mask in this function
		long alignBitMask = this.cpuArchitecture.getAlignment().getAlign();
		InitializerTemplateAlignmentVisitor alignmentUpdate = new InitializerTemplateAlignmentVisitor(alignBitMask, initializers);
		ILnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(alignmentUpdate, initializers);
		initializers.acceptWalker(walker);
		
		return initializers;
	}
	
	/**
	 * This function computes the largest element size from a list of IBackendInstanceTemplate, capped at the cpu alignment.
	 * @param input The list with IBackendInstanceTemplate entries.
	 * @return the computed maximum size.
	 * @throws InternalCompilerBackendException throws an internal error exception if the given list is corrupt.
	 */
	private long cappedLargestElement(IBackendInstanceTemplateList<IInstanceTemplate> input) throws InternalCompilerBackendException {
	     long maxSizeOfLargestElement = 0;
	
	     // calculate the max. align based on hardware
	     for (IInstanceTemplate result : input.getElements()) {
	     	IBackendInstanceTemplate castedResult = InstanceDataConverter.castInstanceTemplate(result);
	       
	         if (maxSizeOfLargestElement < castedResult.getSizeOfLargestElement()) {
	             maxSizeOfLargestElement = castedResult.getSizeOfLargestElement();
	         }
	         
	         // The loop stops early once the CPU alignment is reached, because the result can
	         // never be larger than that.
	         if(maxSizeOfLargestElement >= cpuArchitecture.getAlignment().getAlign()) {
	        	 maxSizeOfLargestElement = cpuArchitecture.getAlignment().getAlign();
	        	 break;
	         }
	     }
	     
	     return maxSizeOfLargestElement;
	}
	
	/**
	 * This function computes the maximum possible alignment from the result list of offset generation.
	 * @param global_consumptionTemplates contains all consumption templates, which have already been assigned offsets.
	 * @param global_productionTemplates contains all production templates, which have already been assigned offsets.
	 * @param modifiedHeapTemplates contains all heap templates, which have already been assigned offsets.
	 * @return the maximum align from all lists.
	 * @throws InternalCompilerBackendException throws an internal error exception if the given list is corrupt.
	 */
	private long computeMaxAlignment(IBackendInstanceTemplateList<IInstanceTemplate> global_consumptionTemplates, IBackendInstanceTemplateList<IInstanceTemplate> global_productionTemplates, IBackendInstanceTemplateList<IInstanceTemplate> modifiedHeapTemplates)
			throws InternalCompilerBackendException {
		long maxAlignment = cappedLargestElement(modifiedHeapTemplates);
	
		// The later lists are checked only while the maximum found so far is below the CPU
		// alignment.
		if (maxAlignment < this.cpuArchitecture.getAlignment().getAlign()) {
			maxAlignment = Math.max(maxAlignment, cappedLargestElement(global_consumptionTemplates));
	
			if (maxAlignment < this.cpuArchitecture.getAlignment().getAlign()) {
				maxAlignment = Math.max(maxAlignment, cappedLargestElement(global_productionTemplates));
			}
		}
	
		return maxAlignment;
	}
	
	/**
	 * This function inserts valid_bit for all given production elements in the template list.
	 */
	private void prependValidBit(IInstanceTemplateList<IInstanceTemplate> inTemplateList) {
		ArrayList<InstanceTemplate> updatedTemplates = new ArrayList<InstanceTemplate>();
	
		for (IInstanceTemplate template : inTemplateList.getElements()) {
			InstanceTemplate newTemplate = new InstanceTemplate(template);
			newTemplate.clearElements();
				
			// prepend valid_bit Instance object
			InstanceObject validBit = new InstanceObject(template.getInstanceObjects().get(0));
			validBit.setTypeEnum(ETypeData.VALID_BIT); // set type to valid_bit
			validBit.setReferenceName(ETypeData.VALID_BIT.getTypeName().toLowerCase()); // set reference name to valid_bit
	      
			newTemplate.add(validBit); // add extra valid_bit element
	      
			// add remaining entries
			for (int i = 1; i < template.getInstanceObjects().size(); ++i) {
				newTemplate.add(template.getInstanceObjects().get(i));
			}
	      
			updatedTemplates.add(newTemplate);
		}
	    
	    for (InstanceTemplate updatedTemplate : updatedTemplates) {
	    	inTemplateList.updateTemplate(updatedTemplate);
	    }
	}
	
	/**
	 * Compares elements by their element name in ascending order.
	 */
	static class AlphabeticalSortOrder<T extends IBaseElement> implements Comparator<T> {

		@Override
		public int compare(IBaseElement templ1, IBaseElement templ2) {
			return templ1.getElementName().compareTo(templ2.getElementName());
		}
	}

}
