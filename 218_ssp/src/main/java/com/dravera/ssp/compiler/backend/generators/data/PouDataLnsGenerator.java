package com.dravera.ssp.compiler.backend.generators.data;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorDataList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorEntry;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsNode;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IInstanceTableLnsNode;
import com.dravera.ssp.compiler.backend.model.instanceTable.InstanceTableLnsNode;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorEntry;
import com.dravera.ssp.compiler.backend.model.pouData.PouLnsArrayInfo;
import com.dravera.ssp.compiler.backend.model.pouData.PouLnsNode;
import com.dravera.ssp.compiler.backend.model.pouData.PouLnsRange;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper class to generate Lns representation of data records.
 */
public class PouDataLnsGenerator {
	/**
	 * List of pseudo POUs in the instance table. Domain name will be removed from descriptor names for these POUs.
	 */
	private final ArrayList<String> pseudoPouNames;
	
	/**
	 * Leaves pseudoPouNames null, so this instance can only build POU data; createGlobalLns throws
	 * InternalCompilerException when created this way.
	 */
	public PouDataLnsGenerator() {
		this.pseudoPouNames = null;
	}
	
	/**
	 * Collects the lower-cased instance names of all pseudo POUs so that addPathToMap can drop
	 * them from global descriptor paths; names are matched case-insensitively.
	 */
	public PouDataLnsGenerator(final IFlatInstanceTable instanceTable) {
		this.pseudoPouNames = new ArrayList<>();
		for (IFlatInstance flatInstance : instanceTable.getInstances()) {
			if (flatInstance.getPouType() == PouTypeEnum.PSEUDO_POU) {
				this.pseudoPouNames.add(flatInstance.getInstanceName().toLowerCase());
			}
		}
	}
	
	/**
	 * Create new hierarchical list of global data records in the format used for LNS file debug information.
	 * 
	 * @param descriptorData flat list of descriptor data records for global data
	 * @param instanceTableNode Instance table lns node corresponding to global data
	 * @return hierarchical list of global data records
	 */
	public List<IPouLnsNode> createGlobalLns(final IBackendDescriptorDataList descriptorData, final IInstanceTableLnsNode instanceTableNode) {
		HashMap<String, IPouLnsNode> descriptorMap = new HashMap<>();
		
		// Global paths are rewritten using the pseudo POU names, so a generator built with the
		// no-argument constructor is rejected here instead of failing later on a null list.
		if (pseudoPouNames == null) {
			throw new InternalCompilerException("pseudo POU information is missing");
		}
		
		// Create descriptor map
		for (int i = 0; i < descriptorData.size(); ++i) {
			// The cast assumes every entry in the global descriptor list is a DescriptorEntry; any
			// other implementation fails here with ClassCastException.
			DescriptorEntry descriptorEntry = (DescriptorEntry) descriptorData.get(i);
			
			// Ignore valid_bit and array-end entries
			if (descriptorEntry.getTypeEnum() == ETypeData.ARRAY_END.getIdentifier() || descriptorEntry.getTypeEnum() == ETypeData.VALID_BIT.getIdentifier()) {
				continue;
			}
			
			// If this descriptor has an instance path, create the POU instance nodes along that path
			if (descriptorEntry.getInstancePath() != null) {
				// Descriptor number -1 is passed because POU path nodes carry no descriptor of
				// their own; only the variable path below receives the index i.
				addPathToMap(descriptorEntry.getInstancePath(), -1, descriptorMap, descriptorEntry, true);
			}
			
			// Create descriptor path for a descriptor entry of a variable. The descriptor entry is added only to the last path-part
			addPathToMap(descriptorEntry.getVarName(), i, descriptorMap, descriptorEntry, false);
		}
		
		// Create list of global items from descriptor map
		ArrayList<IPouLnsNode> descriptorList = new ArrayList<IPouLnsNode>();
		// HashMap values come back in no defined order, so the top-level list order is not stable
		// between runs.
		descriptorList.addAll(descriptorMap.values());
		
		// Merge the instance table structure into the descriptor nodes
		if (instanceTableNode != null && !descriptorList.isEmpty()) {
			// Only the first top-level node is merged with the instance table; with several roots,
			// which one is first depends on HashMap order.
			mergeNodeChildren(descriptorList.get(0), instanceTableNode);
		}
		
		return descriptorList;
	}
	
	/**
	 * Splits the key on '.', ':' and '|' (the '|' is literal inside the character class). For a
	 * path of more than three parts whose third part names a pseudo POU, that part is dropped and
	 * the second is prefixed; for example "a.t1.pp.x" becomes ["a", "task:t1", "x"].
	 */
	private void addPathToMap(String key, int descriptorNumber, HashMap<String, IPouLnsNode> map, DescriptorEntry descriptorEntry, boolean isPou) {
		String[] sections = key.split("[\\.|:]");
		ArrayList<String> pathElements = new ArrayList<String>(Arrays.asList(sections));
		
		if (pathElements.size() > 3 && pseudoPouNames.contains(pathElements.get(2).toLowerCase())) {
			pathElements.remove(2);
			pathElements.set(1, "task:" + pathElements.get(1));
		}
		
		if (isPou) {
			addPouNodes(pathElements, map);
		} else {
			addDescriptorNodes(pathElements, descriptorNumber, map, descriptorEntry);
		}
	}
	
	/**
	 * Walks both trees together by child name. Descriptor children absent from the instance node
	 * are pruned only when they are POU instances, so variable nodes always survive, and only
	 * names present in both trees are followed further down.
	 */
	private void mergeNodeChildren(final IPouLnsNode descriptorNode, final IInstanceTableLnsNode instanceNode) {
		Set<String> descriptorKeys = ((PouLnsNode) descriptorNode).getChildrenMap().keySet();
		Set<String> instanceKeys = ((InstanceTableLnsNode) instanceNode).getChildrenMap().keySet();

		// Remove all descriptor entries that are missing in the instance table and are POU instances.
		Set<String> intersection = new HashSet<String>();
		// Despite its name, this set holds the difference: descriptor keys that have no match in
		// the instance table.
		intersection.addAll(descriptorKeys);
		intersection.removeAll(instanceKeys);
		for (String key : intersection) {
			if (((PouLnsNode) descriptorNode).getChildrenMap().get(key).isPouInstance()) {
				((PouLnsNode) descriptorNode).getChildrenMap().remove(key);
			}
		}

		// Now recursively merge the children of both trees together
		for (String key : instanceKeys) {
			IInstanceTableLnsNode instanceChild = ((InstanceTableLnsNode) instanceNode).getChildrenMap().get(key);
			IPouLnsNode descriptorChild = ((PouLnsNode) descriptorNode).getChildrenMap().get(key);
			if (descriptorChild != null) {
				mergeNodeChildren(descriptorChild, instanceChild);
			}
		}
	}
	
	/**
	 * Create new hierarchical list of POU data records in the format used for LNS file debug information.
	 * 
	 * @param descriptorData flat list of descriptor data records for POUs
	 * @param protectionState Current protection state.
	 * @return hierarchical list of POU data records
	 */
	public List<IPouLnsNode> createPouLns(final IBackendDescriptorDataList descriptorData, final EProtectionState protectionState) {
		HashMap<String, IPouLnsNode> descriptorMap = new HashMap<>();
		
		// Create descriptor map
		for (int i = 0; i < descriptorData.size(); ++i) {
			IBackendDescriptorEntry descriptorEntry = descriptorData.get(i);		
			
			// Ignore valid_bit and array-end entries
			if (descriptorEntry.getTypeEnum() == ETypeData.ARRAY_END.getIdentifier() || descriptorEntry.getTypeEnum() == ETypeData.VALID_BIT.getIdentifier()) {
				continue;
			}
			
			// If we are in the sealed or read/write protected state and the symbol is neither an input nor an output, skip it
			if ((protectionState == EProtectionState.SEALED || protectionState == EProtectionState.READ_WRITE_PROTECTED) && !(isInputOrOutputSymbol(descriptorEntry) || isInputOrOutputLocation(descriptorEntry))) {
				continue;
			}
			
			// Ignore POU entries and POU / function pointers
			if (descriptorEntry.getTypeEnum() == ETypeData.POU.getIdentifier()
				|| descriptorEntry.getTypeEnum() == ETypeData.FB_PTR.getIdentifier()
				|| descriptorEntry.getTypeEnum() == ETypeData.FCT_PTR.getIdentifier()
				// A pointer to external variables is only relevant if it has an input or output location
				|| ((descriptorEntry.getTypeEnum() == ETypeData.EXTERNAL_PTR.getIdentifier())
					&& !(descriptorEntry.getLocation() == LocationTypeEnum.INPUT_LOCATION.getIdentifier()
					|| descriptorEntry.getLocation() == LocationTypeEnum.OUTPUT_LOCATION.getIdentifier()))) {
				continue;
			}
			
			// Ignore return-value of function
			// Ignore compiler generated block variables
			if (descriptorEntry.getSymbolClass() == SymbolClassEnum.RETURN_VALUE.getIdentifier() || descriptorEntry.getVarName().startsWith("__c_") || descriptorEntry.getVarName().startsWith("__m") || descriptorEntry.getVarName().startsWith("__q")) {
				continue;
			}
			
			// Create descriptor path for a descriptor entry. The descriptor entry is added only to the last path-part
			String[] sections = descriptorEntry.getVarName().split("[\\.|:]");
			// Unlike the global path, no pseudo POU rewriting is applied here, so this method also
			// works on a generator created without an instance table.
			addDescriptorNodes(new ArrayList<String>(Arrays.asList(sections)), i, descriptorMap, descriptorEntry);
		}
		
		// Create list of pou items from descriptor map
		ArrayList<IPouLnsNode> descriptorList = new ArrayList<IPouLnsNode>();
		descriptorList.addAll(descriptorMap.values());
		
		return descriptorList;
	}
	
	/**
	 * Consumes the list from the front, so the caller's list is changed. The last part is created
	 * or marked as a POU instance; intermediate parts are reused when they already exist and are
	 * not marked.
	 */
	private void addPouNodes(ArrayList<String> strings, Map<String, IPouLnsNode> map) {
		String key = strings.get(0);
		
		if (strings.size() == 1) {
			if (map.containsKey(key)) {
				// The node already exists, so just mark it as POU instance
				((PouLnsNode) map.get(key)).setPouInstance(true);
			} else {
				// Create a new node for this pou. Only the pou name is important
				String[] sections = key.split("[\\.|:]");
				PouLnsNode newNode = new PouLnsNode(sections[sections.length-1]);
				newNode.setPouInstance(true);
				map.put(key, newNode);
			}
		} else {
			// If the current key does not exist, create it
			PouLnsNode newNode = null;
			if (!map.containsKey(key)) {
				newNode = new PouLnsNode(key);
				map.put(key, newNode);
			} else {
				newNode = (PouLnsNode) map.get(key);
			}
			
			// Remove the first entry and go deeper into the POU hierarchy
			strings.remove(0);
			
			addPouNodes(strings, newNode.getChildrenMap());
		}
	}
	
	/**
	 * Consumes the list from the front like addPouNodes. At the leaf, an ARRAY_BEGIN entry adds
	 * another array range, keyed by its own descriptor number, to the node; any other entry
	 * overwrites the node's descriptor number, so for duplicate paths the last entry wins.
	 */
	private void addDescriptorNodes(ArrayList<String> strings, int descriptorNumber, Map<String, IPouLnsNode> map, IBackendDescriptorEntry descriptorEntry) {
		String key = strings.get(0);
		
		if (strings.size() == 1) {
			if (map.containsKey(key)) {
				// The node already exists: add the array range or set the descriptor number
				if (descriptorEntry.getTypeEnum() == ETypeData.ARRAY_BEGIN.getIdentifier()) {
					// Each ARRAY_BEGIN gives a separate PouLnsArrayInfo holding all of its
					// dimensions as lower/upper pairs, so a node can hold several array infos.
					PouLnsArrayInfo arrayInfo = new PouLnsArrayInfo(descriptorNumber);
					
					// Create PouLnsRange entries from IRange
					for (IRange range : descriptorEntry.getRanges()) {
						arrayInfo.getRanges().add(new PouLnsRange(range.lower(), range.upper()));
					}
					
					((PouLnsNode)map.get(key)).addRange(arrayInfo);
				} else {
					((PouLnsNode)map.get(key)).setDescriptorNumber(descriptorNumber);
				}
			} else {
				// Create a new node for this descriptor. Only the last part of the variable name is important
				String[] sections = key.split("[\\.|:]");
				PouLnsNode newNode = new PouLnsNode(sections[sections.length-1]);
				
				if (descriptorEntry.getTypeEnum() == ETypeData.ARRAY_BEGIN.getIdentifier()) {
					PouLnsArrayInfo arrayInfo = new PouLnsArrayInfo(descriptorNumber);
					
					// Create PouLnsRange entries from IRange
					for (IRange range : descriptorEntry.getRanges()) {
						arrayInfo.getRanges().add(new PouLnsRange(range.lower(), range.upper()));
					}
					
					newNode.addRange(arrayInfo);
				} else {
					newNode.setDescriptorNumber(descriptorNumber);
				}
				
				map.put(key, newNode);
			}
		} else {
			// If the current key does not exist, create it
			PouLnsNode newNode = null;
			if (!map.containsKey(key)) {
				// Intermediate nodes created here have no descriptor number; one is set only if
				// some later entry ends at this same path.
				newNode = new PouLnsNode(key);
				map.put(key, newNode);
			} else {
				newNode = (PouLnsNode) map.get(key);
			}
			
			// Remove the first entry and go deeper into the hierarchy
			strings.remove(0);
			
			addDescriptorNodes(strings, descriptorNumber, newNode.getChildrenMap(), descriptorEntry);
		}
	}
	
	private boolean isInputOrOutputSymbol(final IBackendDescriptorEntry entry) {
		return (entry.getSymbolClass() == SymbolClassEnum.INPUT.getIdentifier()
				|| entry.getSymbolClass() == SymbolClassEnum.OUTPUT.getIdentifier());
	}
	
	private boolean isInputOrOutputLocation(final IBackendDescriptorEntry entry) {
		return (entry.getLocation() == LocationTypeEnum.INPUT_LOCATION.getIdentifier()
				|| entry.getLocation() == LocationTypeEnum.OUTPUT_LOCATION.getIdentifier());
	}
}
