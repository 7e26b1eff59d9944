package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.libraryaccess.AccessLibraryStructElements;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultTransferObject;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.DDTDefinition;
import com.dravera.pas.pmulti.pmultiModel.DDTSubElement;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.types.util.MultiDDTState;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

/**
 * Utility Class for all functions that are able to deliver information related to Struct (predefined and UDTs) and Arrays
 *
 */
public class StructUtils {
	/**
	 * Only single-dimension arrays with non-negative integer bounds and a one-word element type
	 * match, e.g. "ARRAY [0..7] OF BOOL". The whole string must match, and callers upper-case it
	 * first where the keywords may be in mixed case.
	 */
	public static final  String REGEX_ARRAY_TYPE = "\\s*\\QARRAY\\E\\s*\\[\\s*\\d+\\s*\\Q..\\E\\s*\\d+\\s*]\\s+OF\\s+\\w+\\s*";
	/**
	 * Runs of whitespace, brackets and ".." all act as one separator, so spacing inside the
	 * brackets does not change the token positions.
	 */
	public static final String ARRAY_SPLIT_REGEX  = "(\\s+|\\[|\\]|\\Q..\\E)+";
	public static final String SPLITTER_SUFFIX = "_SPLITTER";
	public static final String MERGER_SUFFIX = "_MERGER";
	private static List<String> _allPreDefinedStructs = null;
	private static Map<String,Boolean> _structSafeMap = null;
	private static Map<String,String> _structFunctionBlockName = null;
	
	public static boolean isStruct (AIfaceDataType dataType){
		return isStruct( DatatypeUtilities.getStringForDatatype(dataType));
	}
	
	public static boolean isArray (AIfaceDataType dataType){
		return (dataType instanceof IfaceDataTypeArray);
	}
	
	/**
	 * Checks if a type is predefined struct -case insensitive
	 * @param dataTypeName
	 * @return true if it is a predefined struct.
	 */
	public static boolean isStruct(String dataTypeName) {
		if (dataTypeName == null || dataTypeName.equals("")) {
			return false;
		}
		// The predefined struct names are compared in upper case, so "st_o_do" and "ST_O_DO" are
		// treated alike. Null or empty input returns false before this point.
		dataTypeName = dataTypeName.toUpperCase();  // ensuring case insensitive Pmulti not generated in mixed case always upper case
		List<String> structs = getAllPredefinedStructs();
		return structs.contains(dataTypeName);
	}

	public static boolean isAnonymousOrDDTArray (AIfaceDataType dataType) {
		if(isArray(dataType) || DatatypeUtilities.isDDTOfTypeArray(dataType)) {
			return true;
		}
		return false;
	}
	
	public static boolean isArray(String dataTypeName) {
		if (dataTypeName == null || dataTypeName.equals("")) {
			return false;
		}
		if ("ARRAY".equalsIgnoreCase(dataTypeName)) {
			return true;
		} else {
			if ((dataTypeName.toUpperCase()).matches(REGEX_ARRAY_TYPE)) {
				return true;
			}
		}
		return false;
	}

	public static String getArrayStringFormat(String arrayDataType, String indices){
		String arrayString = new StringBuilder("ARRAY ").append(indices)
				.append(" OF ").append(arrayDataType).toString();
		return arrayString;
	}

	public static List<String> getAllPredefinedStructs() {
		// The library list is loaded once, on the first call, and then sorted in place. All later
		// callers share this same list object.
		if (_allPreDefinedStructs == null) {
			AccessLibraryStructElements libAccess = new AccessLibraryStructElements();
			_allPreDefinedStructs = libAccess.getAllPredefinedStructs();
			Collections.sort(_allPreDefinedStructs);
		}
		return _allPreDefinedStructs;
	}
	/**
	 * Return the Name of the function block for intermediate use for the given IO DataType (like ST_O_SER).
	 * @param ioDataType
	 * @return
	 */
	public static String getFunctionNameForDataType(String ioDataType){
			return getIODataTypeFunctionBlockNameMap().get(ioDataType);
		}

	/**
	 * This is built once on first use. It maps an IO struct name to its block name: output structs
	 * map to a MERGER block and input structs to a SPLITTER block. Unknown names give null from
	 * getFunctionNameForDataType.
	 */
	private static Map<String, String> getIODataTypeFunctionBlockNameMap(){
		if(_structFunctionBlockName == null){
			_structFunctionBlockName = new HashMap<String, String>();
			_structFunctionBlockName.put((String)"ST_O_AO", (String)"ST_O_AO_MERGER");
			_structFunctionBlockName.put((String)"ST_O_INC", (String)"ST_O_INC_MERGER");
			_structFunctionBlockName.put((String)"ST_O_SER", (String)"ST_O_SER_MERGER");
			_structFunctionBlockName.put((String)"FS_O_INC", (String)"FS_O_INC_MERGER");
			_structFunctionBlockName.put((String)"FS_O_FCU", (String)"FS_O_FCU_MERGER");
			_structFunctionBlockName.put((String)"FS_O_DO", (String)"FS_O_DO_MERGER");
			_structFunctionBlockName.put((String)"FS_O_PVM", (String)"FS_O_PVM_MERGER");
			_structFunctionBlockName.put((String)"ST_O_DO", (String)"ST_O_DO_MERGER");
			_structFunctionBlockName.put((String)"ST_O_INC_24V", (String)"ST_O_INC_24V_MERGER");
			_structFunctionBlockName.put((String)"FS_O_FAU", (String)"FS_O_FAU_MERGER");
			_structFunctionBlockName.put((String)"FS_O_EI_CONTROL", (String)"FS_O_EI_CONTROL_MERGER");
			_structFunctionBlockName.put((String)"FS_O_EI_REFPOS", (String)"FS_O_EI_REFPOS_MERGER");
			_structFunctionBlockName.put((String)"FS_O_EI_SSR_PARA", (String)"FS_O_EI_SSR_PARA_MERGER");
			_structFunctionBlockName.put((String)"FS_I_ABS_SSI", (String)"FS_I_ABS_SSI_SPLITTER");
			_structFunctionBlockName.put((String)"FS_I_AI", (String)"FS_I_AI_SPLITTER");
			_structFunctionBlockName.put((String)"FS_I_DI", (String)"FS_I_DI_SPLITTER");
			_structFunctionBlockName.put((String)"FS_I_FCU", (String)"FS_I_FCU_SPLITTER");
			_structFunctionBlockName.put((String)"FS_I_INC", (String)"FS_I_INC_SPLITTER");
			_structFunctionBlockName.put((String)"FS_I_PVM_MEASUREMENT", (String)"FS_I_PVM_SPLITTER");
			_structFunctionBlockName.put((String)"FS_I_PVM_MEASUREMENT", (String)"FS_I_PVM_MEASUREMENT_SPLITTER");
			_structFunctionBlockName.put((String)"ST_I_ABS_SSI", (String)"ST_I_ABS_SSI_SPLITTER");
			_structFunctionBlockName.put((String)"ST_I_AI", (String)"ST_I_AI_SPLITTER");
			_structFunctionBlockName.put((String)"ST_I_DI", (String)"ST_I_DI_SPLITTER");
			_structFunctionBlockName.put((String)"ST_I_INC", (String)"ST_I_INC_SPLITTER");
			_structFunctionBlockName.put((String)"ST_I_SER", (String)"ST_I_SER_SPLITTER");
			_structFunctionBlockName.put((String)"ST_I_THERMO", (String)"ST_I_THERMO_SPLITTER");
			_structFunctionBlockName.put((String)"FS_I_FAU_SIGNALS", (String)"FS_I_FAU_SIGNALS_SPLITTER");
			_structFunctionBlockName.put((String)"FS_I_FAU_FAST_SHUTDOWN_TRIGGERED", (String)"FS_I_FAU_FAST_SHUTDOWN_TRIGGERED_SPLITTER");
			_structFunctionBlockName.put((String)"FS_I_FAU_SENSOR_INFO", (String)"FS_I_FAU_SENSOR_INFO_SPLITTER");
			_structFunctionBlockName.put((String)"FS_I_FAU_SENSOR_STATE", (String)"FS_I_FAU_SENSOR_STATE_SPLITTER");
			_structFunctionBlockName.put((String)"FS_I_FAU_PROTECTION_FIELD_SIZE", (String)"FS_I_FAU_PROTECTION_FIELD_SIZE_SPLITTER");
			_structFunctionBlockName.put((String)"FS_I_EI_PARA", (String)"FS_I_EI_PARA_SPLITTER");
			_structFunctionBlockName.put((String)"FS_I_EI_SPEED", (String)"FS_I_EI_SPEED_SPLITTER");
			_structFunctionBlockName.put((String)"FS_I_EI_STATE", (String)"FS_I_EI_STATE_SPLITTER");
		}
		return _structFunctionBlockName;
	}
	
	/**
	 * 
	 * @param project
	 * @param dataTypeName
	 * @return true if data type is safe (a DDT with a safe sub element, a safe struct or array, or a type with the prefix "SAFE").
	 */
	public static boolean isDataTypeSafe(EObject project  , String dataTypeName) {
		boolean isSafe = false;
		Assert.isNotNull(project, "project parameter cannot be null.");
		// A DDT counts as safe only if it exists, is in state OK, and has at least one safe sub
		// element. Otherwise the name-based checks decide.
		if (isDDT(dataTypeName) && isDDTSafe(project, dataTypeName)) {
			isSafe = true;
		} else {
			isSafe = isDataTypeSafe(dataTypeName);
		}
		return isSafe;
	}
	
	/**
	 * 
	 * @param dataTypeName
	 * @return true if the predefined struct or array is safe, or the type has the prefix "SAFE".
	 */
	private static boolean isDataTypeSafe(String dataTypeName) {
		// Upper-casing here makes the SAFE prefix test and the struct lookup case-insensitive,
		// e.g. "safeBool" is treated as safe.
		dataTypeName = dataTypeName.toUpperCase();
		if (isStruct(dataTypeName)) {
			return isStructSafe(dataTypeName);
		} else if (isArray(dataTypeName)) {
			return isArraySafe(dataTypeName);
		} else if (dataTypeName.startsWith("SAFE")) {
			return true;
		}
		return false;
	}
	
	/**
	 * The safety of all predefined structs is fetched once and cached.
	 * @param dataTypeName
	 * @return true is predefined struct is safe.
	 */
	public static boolean isStructSafe(String dataTypeName) {
		dataTypeName = dataTypeName.toUpperCase();
		// The safety map is filled once for every predefined struct on the first call. Names that
		// are not predefined structs return false.
		if (_structSafeMap == null) {
			_structSafeMap = new HashMap<>();
			List<String> allStructNames = getAllPredefinedStructs();
			AccessLibraryStructElements libAccess = new AccessLibraryStructElements();
			for (String struct : allStructNames) {
				_structSafeMap.put(struct, libAccess.isStructSafe(struct));
			}
		}
		if (_structSafeMap.containsKey(dataTypeName)) {
			return _structSafeMap.get(dataTypeName);
		}
		return false;
	}
	
	/**
	 * 
	 * @param project
	 * @param ddtName
	 * @return true if atleast one sub element of the DDT is Safe.
	 */
	public static boolean isDDTSafe(EObject project, String ddtName) {
		TypesController controller = TypesController.getInstance(project); // in case if the DDT has safe sub element
		boolean hasSafeSubElement = false;
		DDTDefinition ddtDefinition = controller.getDDTDefinition(ddtName);
		// DDTs that are missing or have errors are never reported as safe, even if their
		// definition lists safe elements.
		if (ddtDefinition != null && controller.getDDTState(ddtName) == MultiDDTState.OK) {
			for (DDTSubElement subElement : ddtDefinition.getSubElements()) {
				// Each sub element type is resolved through getDatatypeForString. A DDT nested
				// inside a DDT is therefore checked the same way.
				AIfaceDataType dataType = getDatatypeForString(project, subElement.getDataType());
				if (dataType.isSafe()) {
					hasSafeSubElement = true;
					break;
				}
			}
		}
		return hasSafeSubElement;
	}
	
	/**
	 * 
	 * @param dataType
	 * @return true if ARRAY is of SAFETYTYPE
	 */
	public static boolean isArraySafe(String dataType) {
		boolean isSafe = false;
		String arrayDataType = DatatypeUtilities.getDataTypeFromFullArrayString(dataType);
		// Only the SAFE prefix of the element type is checked. The bounds play no part.
		if(arrayDataType.startsWith("SAFE")){ isSafe = true;}
		return isSafe;
	}
	
	/**
	 * Gets only those IO Datatypes which has output.
	 * @return all possible datatypes which can be replaced with Merger block
	 */
	public static List<String> getStructElementsForMerger() {
		List<String> mergerStructs = new ArrayList<String>();
		
		List<String> elements = getAllPredefinedStructs();
		for(String name: elements){
			// Output structs are recognised purely by the ST_O or FS_O name prefix.
			if(name.startsWith("ST_O") || name.startsWith("FS_O")){
				mergerStructs.add(name);
			}
		}
		Collections.sort(mergerStructs); // Maintain the list always sorted for consistency
		return mergerStructs;
	}
	
	/**
	 * Gets only those IO Datatypes which has input
	 * @return all possible datatypes which can be replaced with Splitter Block
	 */
	public static List<String> getStructElementsForSplitter() {
		List<String> structsElem = new ArrayList<String>();
		List<String> elements = getAllPredefinedStructs();
		
		for(String name: elements){
			// Input structs are recognised purely by the ST_I or FS_I name prefix.
			if(name.startsWith("ST_I") || name.startsWith("FS_I")){
				structsElem.add(name);
			}
		}
		
		Collections.sort(structsElem);
		return structsElem;
	}
	
	public static boolean isMappedAtAnyLevel(MultiDomainObject interfaceInstance){
		if( isMapped(interfaceInstance, true)){
			return true;
		}
		return isPartiallyMapped(interfaceInstance);
	}
	
	/**
	 * Takes into account only output since output is allowed to be partially mapped
	 * @param multiDomainObject
	 * @return true if output is at least partially mapped
	 */
	public static boolean isPartiallyMapped(MultiDomainObject multiDomainObject){
		if(!multiDomainObject.isOutput()){
			return false;
		}
		// A variable that is fully mapped is not reported as partially mapped. isMappedAtAnyLevel
		// covers both cases.
		if(isMapped(multiDomainObject, false)){
			return false;
		}
		if(isAnonymousOrDDTArray(multiDomainObject.getDatatype()) || StructUtils.isStruct(multiDomainObject.getDatatype()) || isDDT(multiDomainObject.getDatatype())){
			return !getMappedChildren(multiDomainObject).isEmpty();
		}
		return false;
	}
	/**
	 * Converts the interface Multi domain object in to array of its bottom most subvariables
	 * @param multiDomainObject
	 * @return - the list of links of its sub elements
	 */
	public static List<Link> flattenMultiDomainObject(MultiDomainObject multiDomainObject) {
		List<Link> varLinks = new ArrayList<>();
		// Only predefined structs are flattened. Any other type yields an empty list.
		if (StructUtils.isStruct(multiDomainObject.getDatatype()) ) {
			List<IMAbstractVariable> vars = new ArrayList<>();
			com.dravera.pas.platform.interaspect.services.util.StructUtils.flattenAbstractVariable (vars, multiDomainObject);
			for (IMAbstractVariable var : vars) {
				varLinks.add(var.getLink());
			}
			return varLinks;
		}
		return varLinks;
	}
	
	private static boolean isMapped(IMAbstractVariable abstractVariable) {
		List<BaseMapping> connections = getConnections (abstractVariable);
		if (connections != null && connections.size() > 0) {
			return true;
		}
		return false;
	}
	
	public static boolean isMapped(IMAbstractVariable abstractVariable , boolean checkSingleElementStrut) {
		boolean mapped = isMapped(abstractVariable);
		if (!checkSingleElementStrut) {
			return mapped;
		}
		if (mapped) {
			// A direct mapping on the variable itself is final. Sub variables are only consulted
			// when it is unmapped.
			return mapped; // dont be there if its already mapped.
		}
		if (isStruct(abstractVariable.getDatatype()) && com.dravera.pas.platform.interaspect.services.util.StructUtils.isPredefinedSingleElementStruct(abstractVariable)) {
			/**
			 * If its single element struct then we consider it is mapped only when its element is mapped..
			 */
			for (IMAbstractVariable subVariable : abstractVariable.getSubVariables()) {
				/**
				 * in case of single element struct, it will have one sub element
				 */
				mapped = isMapped(subVariable);
			}
			return mapped;
		} 
		return mapped;
	}
	
	public static Set<Link> getMappedChildren(MultiDomainObject absVariable){
		Link parentLink = absVariable.getLink();
		IPasProject proj = absVariable.getPasProject();
		IMapper mapper = MapperFactory.getMapper(proj);
		List<BaseMapping> mappings = mapper.getAllMappings();
		Set<Link> foundMappings = new LinkedHashSet<>();
		Link mapLink;
		for (BaseMapping baseMapping : mappings) {
			for(Iterator<Link> iter = baseMapping.getLinks().iterator(); iter.hasNext();) {
				mapLink = iter.next();
				// This collects links that lie strictly below the parent link. The parent's own
				// link is excluded, so only child mappings count. The LinkedHashSet drops
				// duplicates across mappings while keeping their first-seen order.
				if(mapLink.contains(parentLink) && !mapLink.equals(parentLink)){
					foundMappings.add(mapLink);
				}
			}
		}
		return foundMappings;
	}
	
	public static List<BaseMapping> getAllValidConnections(IMAbstractVariable interfaceInstance) {
		List<BaseMapping> validConnections = new ArrayList<>();
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject (interfaceInstance);
		List<BaseMapping> allConnections = getAllConnections(interfaceInstance);
		for(BaseMapping mapping : allConnections){
			// Mappings flagged in error by markers are left out. Everything else from all
			// flattened sub variables is returned.
			if(MappingMarkerUtil.isInError(project, mapping)){
				continue;
			}
			validConnections.add(mapping);
		}
		return validConnections;
	}
	
	public static List<BaseMapping> getAllConnections(IMAbstractVariable interfaceInstance) {
		List<BaseMapping> allConnections = new ArrayList<BaseMapping>();
		List<IMAbstractVariable> vars = new ArrayList<IMAbstractVariable>();
		// Connections are gathered per bottom-level sub variable. A struct therefore contributes
		// the mappings of all its elements.
		com.dravera.pas.platform.interaspect.services.util.StructUtils.flattenAbstractVariable(vars, interfaceInstance);
		for(IMAbstractVariable abstractVariable: vars){
			allConnections.addAll( getConnections(abstractVariable));
		}
		return allConnections;
	}
	
	/**
	 * Returns the mappings of the given instance.
	 */
	public static List<BaseMapping> getConnections(IMAbstractVariable interfaceInstance) {
		Assert.isNotNull(interfaceInstance);
		IPasProject pasProject = null;
		IMAbstractVariable var = interfaceInstance;
		// For an array index proxy, the project is looked up from the whole array variable. The
		// mappings, however, are still queried with the proxy's own link.
		if (interfaceInstance instanceof ArrayIndexVarProxy) {
			var = ((ArrayIndexVarProxy) interfaceInstance).getArrayVar();
		}
		if (var instanceof MultiDomainObject) {
			pasProject = ((MultiDomainObject) var).getPasProject();
		} else {
			pasProject = PlatformLogicPlugin.getProjectManager().getPasProject (interfaceInstance);
		}
		IMapper mapper = MapperFactory.getMapper(pasProject);
		List<BaseMapping> baseMappings = mapper.getMappings(interfaceInstance.getLink());
		return baseMappings;
	}
	
	public static AIfaceDataType getArrayDataType(EObject project,String type, int lowerLimit, int upperLimit, boolean isSafe) {
		String arrayString = getArrayString(type, lowerLimit, upperLimit, isSafe);
		return getDatatypeForString(project, arrayString);
	}
	
	public static String getArrayString(String type, int lowerLimit, int upperLimit, boolean isSafe){
		if(isSafe){
			// The safety literal is prepended directly to the type name, e.g. INT becomes SAFEINT
			// when the literal is "SAFE".
			type = Safetytype.SAFE.getLiteral() + type;
		}
		// For example, ("INT", 0, 7, false) gives "ARRAY [0..7] OF INT", which matches
		// REGEX_ARRAY_TYPE.
		return new StringBuilder("ARRAY [").append(lowerLimit).append("..").append(upperLimit).append("] OF ").append(type).toString();
	}
	
	public static AIfaceDataType getDatatypeForString(EObject project ,String type) {
		Assert.isNotNull (project, "project parameter cannot be null.");
		AIfaceDataType datatype = null;
		// A bare "ARRAY" passes isArray but fails the stricter pattern inside
		// getArrayInterfaceType. It therefore reaches the fallback below.
		if (isArray(type)) {
			datatype = getArrayInterfaceType(type);
		}
		// Non-array types, and array strings that could not be parsed, get their safety from the
		// project-aware check. This check includes DDTs with a safe sub element.
		if(datatype == null){
			datatype = DatatypeUtilities.getDatatypeForString(type);
			datatype.setSafe(isDataTypeSafe(project, type));
		}
		return datatype;
	}
	/**
	 * 
	 * @param arrayString
	 * @return Array interface type , null if cannot be created.
	 */
	private static IfaceDataTypeArray getArrayInterfaceType(String arrayString) {
		IfaceDataTypeArray dataType = null;
		// Strings that do not fully match the array pattern yield null. The caller then falls back
		// to the generic datatype lookup.
		if (!arrayString.matches(StructUtils.REGEX_ARRAY_TYPE)) {
			return dataType;
		}
		// The pattern check above guarantees the token layout. For example, "ARRAY [1..10] OF
		// SAFEINT" splits into ARRAY, 1, 10, OF, SAFEINT, so index 1 is the lower bound, 2 the
		// upper bound and 4 the element type.
		String[] tokens = arrayString.trim().split(StructUtils.ARRAY_SPLIT_REGEX);
		dataType = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
		String arrayTypeString = tokens[4];// get array type String
		// The safety flag comes only from the SAFE prefix of the element type. It is set on both
		// the element type and the array.
		boolean isSafe = arrayTypeString.startsWith(Safetytype.SAFE.getLiteral());
		AIfaceDataType arrayType = DatatypeUtilities.getDatatypeForString(arrayTypeString);
		dataType.setArrayType(arrayType);
		// get size
		dataType.getArraySize().add(new StringBuilder(tokens[1]).append(" ").append(tokens[2]).append(" ").toString());
		arrayType.setSafe(isSafe);
		dataType.setSafe(isSafe);
		return dataType;
	}
	/*
	 * An easy check for mergers and splitter blocks.
	 * It checks for the static name of the splitter/Merger blocks 
	 * as well dynamicly as based upon a struct dataType.
	 */
	public static boolean isMergerBlock(String blockType){
		// This accepts either the generic merger block name, in any case, or a block name of the
		// form <output struct>_MERGER.
		if (blockType.equalsIgnoreCase("IO_DatatypeMerger")){
			return true;
		}
		if(getStructFromMergerType(blockType) != null){
			return true;
		}
		return false;
	}
	/*
	 * An easy check for mergers and splitter blocks.
	 * It checks for the static name of the splitter/Merger blocks 
	 * as well dynamicly as based upon a struct dataType.
	 */
	public static boolean isSplitterBlock(String blockType){
		// This accepts either the generic splitter block name, in any case, or a block name of the
		// form <input struct>_SPLITTER.
		if (blockType.equalsIgnoreCase("IO_DatatypeSplitter")){
			return true;
		}
		if(getStructFromSplitterType(blockType) != null){
			return true;
		}
		return false;
	}
	
	/*
	 * returns name of struct when given the type of the splitter for a specific struk
	 */
	public static String getStructFromSplitterType(String splitterType){
		if(splitterType == null || !splitterType.endsWith(SPLITTER_SUFFIX)){
			return null;
		}
		// This strips the last occurrence of the suffix, e.g. "FS_I_AI_SPLITTER" becomes
		// "FS_I_AI". The result is a struct name only if it is one of the predefined input
		// structs, compared case-insensitively.
		String potentialStructName = splitterType.substring(0, splitterType.lastIndexOf(SPLITTER_SUFFIX));
		List<String> splitterStructs = getStructElementsForSplitter();
		for(String splitterStruct: splitterStructs){
			if(splitterStruct.equalsIgnoreCase(potentialStructName)){
				// This returns the struct name in its library spelling, not in the spelling passed
				// in.
				return splitterStruct;
			}
		}
		return null;
	}
	
	/*
	 * returns name of struct when given the type of the Merger for a specific struk
	 */
	public static String getStructFromMergerType(String mergerType){
		if(mergerType == null || !mergerType.endsWith(MERGER_SUFFIX)){
			return null;
		}
		// For example, "ST_O_DO_MERGER" becomes "ST_O_DO". Only predefined output structs are
		// accepted.
		String potentialStructName = mergerType.substring(0, mergerType.lastIndexOf(MERGER_SUFFIX));
		List<String> mergerStructs = getStructElementsForMerger();
		for(String mergerStruct: mergerStructs){
			if(mergerStruct.equalsIgnoreCase(potentialStructName)){
				return mergerStruct;
			}
		}
		
		return null;
	}
	
	public static String getMergerForStructType(String structType){
		if(structType == null){
			return null;
		}
		List<String> mergerStructs = getStructElementsForMerger();
		for(String mergerStruct: mergerStructs){
			if(mergerStruct.equalsIgnoreCase(structType)){
				// The block name is built from the library spelling plus the suffix, e.g.
				// "st_o_do" gives "ST_O_DO_MERGER".
				return mergerStruct + MERGER_SUFFIX;
			}
		}
		return null;
	}
	
	public static String getSplitterForStructType(String structType){
		if(structType == null){
			return null;
		}
		List<String> splitterStructs = getStructElementsForSplitter();
		for(String splitterStruct: splitterStructs){
			if(splitterStruct.equalsIgnoreCase(structType)){
				return splitterStruct + SPLITTER_SUFFIX;
			}
		}
		return null;
	}
	
	/**
	 * 
	 * @param structName
	 * @return sub elements which are arrays
	 */

	public static List<String> getArraySubElements(	String structName) {
		List<String> arrayElements = new ArrayList<String>();

		if (structName != null) {
			AccessLibraryStructElements libraryAccess = new AccessLibraryStructElements();
			Map<String, IITNode> elementTypeMap = libraryAccess.getStructElemNameType(structName, false);
			if (elementTypeMap != null) {
				for (String element : elementTypeMap.keySet()) {
					IITNode node = elementTypeMap.get(element);
					// Only elements whose library datatype string is an array are returned, by
					// node name. An unknown struct or a null name gives an empty list.
					if (StructUtils.isArray(node.getDataType())) {
						arrayElements.add(node.getNodeName());
					}
				}
			}
		}
		return arrayElements;
	}

	public static boolean isEitherTypeArray(AIfaceDataType srcDataType,
			AIfaceDataType trgDataType) {
		// This is true when exactly one of the two types is an anonymous array, and false when
		// both are or neither is.
		if ((isArray(srcDataType) && !isArray(trgDataType))
				|| (!isArray(srcDataType) && isArray(trgDataType))) {
			return true;
		}
		return false;
	}

	public static boolean isEitherTypeDDT(AIfaceDataType srcDataType,
			AIfaceDataType trgDataType) {
		// This is true when exactly one of the two types is a DDT.
		if ((isDDT(srcDataType) && !isDDT(trgDataType))
				|| (!isDDT(srcDataType) && isDDT(trgDataType))) {
			return true;
		}
		return false;
	}
	
	public static boolean isDDT(String type){
		// Any name that is not elementary, array, predefined struct or ANY type is treated as a
		// DDT, including names that have no definition.
		if ((!DatatypeUtilities.isElementryType(type)) && !isArray(type) && !isStruct(type) && !DatatypeUtilities.isAnyType(type)) {
			return true;
		}
		return false;
	}

	public static String getInterfaceTypeString(AIfaceDataType dataType) {
		String dataTypeString;
		if(isArray(dataType)){
			dataTypeString = getArrayString((IfaceDataTypeArray) dataType);
		}else{
			dataTypeString = DatatypeUtilities.getStringForDatatype(dataType);
		}
		return dataTypeString;
	}

	public static String getArrayString(IfaceDataTypeArray arrayDataType) {
		String arrayType = DatatypeUtilities.getStringForDatatype(arrayDataType.getArrayType());
		String arraySize = arrayDataType.getArraySize().get(0);
		// This reads only the first dimension, in the "lower upper " form written by
		// getArrayInterfaceType. For example, "1 10 " gives 1 and 10. The result never carries the
		// SAFE prefix, because isSafe is passed as false.
		String[] tokens = arraySize.split(" ");
		int lowerLimit = Integer.parseInt(tokens[0]);
		int upperlimit = Integer.parseInt(tokens[1]);
		return getArrayString(arrayType, lowerLimit, upperlimit, false);
	}

	/**
	 * @param project
	 * @param dataType : datatype for which safetytype is determined.
	 * @return SAFE if dataType is safety type, else STANDARD.
	 */
	public static Safetytype getSafetyType(EObject project, String dataType) {
		Safetytype safetyType = Safetytype.STANDARD;
		// For arrays, only the element type prefix is tested first. Everything else falls through
		// to the full project-aware check.
		if(isArray(dataType) && isArraySafe(dataType)){
			safetyType = Safetytype.SAFE;
		}else if (isDataTypeSafe(project, dataType)) {
			safetyType = Safetytype.SAFE;
		}
		return safetyType;
	}
	
	private static boolean isPreDefinedType(String type) {
		if (DatatypeUtilities.isElementryType(type) || isArray(type) || isStruct(type) || DatatypeUtilities.isAnyType(type)) {
			return true;
		}
		return false;
	}

	/**
	 * @param dataType
	 * @return true if its not array or struct or elementary data type.
	 */
	public static boolean isDDT(AIfaceDataType dataType) {
		// Only user-defined datatypes can be DDTs. The name must also not belong to a predefined
		// type.
		if(! (dataType instanceof IfaceDataTypeUserDefined)){
			return false;
		}
		String dataTypeString = ((IfaceDataTypeUserDefined) dataType).getName();
		if (!isPreDefinedType(dataTypeString)) {
			return true;
		}
		return false;
	}
	
	/**Checks whether the DDT can be considered as a type of Struct or not.
	 * @param dataType DDTDataType to check
	 * @return True if it is a 'DDT of type STRUCT'
	 */
	public static boolean isDDTOfTypeStruct(AIfaceDataType dataType){
		if(! (dataType instanceof IfaceDataTypeUserDefined)){
			return false;
		} else {
			final IfaceDataTypeUserDefined ddtDataType = (IfaceDataTypeUserDefined) dataType;
			
			final String dataTypeString = ddtDataType.getName();
			if (!isPreDefinedType(dataTypeString)) {
				// A user-defined type without contained types is treated as a struct-like DDT. One
				// with contained types is not.
				if(ddtDataType.getContainedTypes().isEmpty()){
					return true;
				}
			}
			return false;
		}
	}
	
	public static boolean blockInterfaceUsesDDT(BlockInterface blockInterface , String ddtName) {
		if (blockInterface.getDatatype() instanceof IfaceDataTypeUserDefined) {
			// The type name is compared in any case, and only for user-defined interface
			// datatypes.
			if (blockInterface.getType().equalsIgnoreCase(ddtName)) {
				return true;
			}
		}
		return false;
	}
	
	public static String getTypeString( AIfaceDataType datatype){
		String type = DatatypeUtilities.getStringForDatatype(false, datatype);
		// Every occurrence of "SAFE" is removed, not only a prefix. For example, "SAFEBOOL"
		// becomes "BOOL".
		type = type.replace("SAFE", "");
		return type;
	}
	
	/**
	 * Adds  the Subinterfaces (i.e subelements) into this BlockInterface.
	 * This is valid only in Case of STRUCT and DDT
	 * 
	 * @param blockInterface The Block Interface will list the sub interfaces when it is expanded.
	 */
	public static void addSubInterfaces(BlockInterface blockInterface) {
		TypesController controller = TypesController.getInstance(blockInterface);
		if (StructUtils.isStruct(blockInterface.getDatatype())) {
			controller.addSubInterfaces(blockInterface, blockInterface.getType());
		} else if (StructUtils.isDDT(blockInterface.getDatatype())) {
			controller.getDDTFactory().addSubElements(blockInterface, blockInterface.getType());
		} else { // to make sure that datatype is nt changed from struct to std type and sub interfaces are
					// still present
			blockInterface.getSubVariables().clear();
			blockInterface.getSubInterfaces().clear();
		}
	}
	
	public static boolean isDDTInError(EObject project , AIfaceDataType dataType) {
		if(isDDTMissing(project, dataType) || isDDTExistingWithErrors(project, dataType)) {
			return true;
		}
		return false;
	}
	
	public static boolean isDDTMissing(EObject project , AIfaceDataType dataType) {
		return isDDTInState(project, dataType, MultiDDTState.MISSING);
	}
	
	public static boolean isDDTExistingWithErrors(EObject project , AIfaceDataType dataType) {
		return isDDTInState(project, dataType, MultiDDTState.HAS_ERRORS);
	}
	
	private static boolean isDDTInState(EObject project , AIfaceDataType dataType, MultiDDTState state) {
		boolean hasState = false;
		if(isDDT(dataType)) {
			String dataTypeName = ((IfaceDataTypeUserDefined) dataType).getName();
			TypesController controller = TypesController.getInstance(project);
			// Non-DDT types never report a state, so isDDTInError is false for them.
			if(controller.getDDTState(dataTypeName).equals(state)) {
				hasState = true;
			}
		}
		return hasState;
	}

	/**
	 * Checks whether the ddt is used by an input or output block of a code block type page.
	 * The Code block type can be missing/invalid.
	 * @param ddtToCheck
	 * @return true if the ddt is used in a code block type, else false.
	 */
	public static boolean isDDTUsedInMultiCBs(PBaseObject ddtToCheck) {
		String ddtToCheckName = null;
		if (ddtToCheck instanceof TypeDefinitionsImpl) {
			ddtToCheckName = ((TypeDefinitionsImpl) ddtToCheck).getName();
		}
		// Objects that are not type definitions have no name, and are reported as unused.
		if(Objects.isNull(ddtToCheckName)) {
			return false;
		}
		Project pasPrj = ddtToCheck.getProject();
		Set<Page> cBTypePages = MultiModelUtils.getCBTypePages(pasPrj);
		for (Page page : cBTypePages) {
			// The top page is skipped. Only the input and output blocks of code block type pages
			// count as uses, matched by type name in any case.
			if (page.isTopPage()) {
				continue;
			}
			for (InputMulti ladderBlock : page.getInputBlocks()) {
				if (ladderBlock.getInterface().getType().equalsIgnoreCase(ddtToCheckName)) {
					return true;
				}
			}
			for (OutputMulti ladderBlock : page.getOutputBlocks()) {
				if (ladderBlock.getInterface().getType().equalsIgnoreCase(ddtToCheckName)) {
					return true;
				}
			}
		}
		return false;
	}
	
	public static boolean isDDTWithNesting(EObject projectObject , AIfaceDataType dataType) {
		boolean hasNesting = false;
		if(isDDT(dataType)) {
			String dataTypeName = ((IfaceDataTypeUserDefined) dataType).getName();
			TypesController controller = TypesController.getInstance(projectObject);
			final Set<MultTransferObject.iec1131MultiErrorCode> ddtErrorCodes = controller.getDDTFactory().getDDTErrorCodes(dataTypeName);
			// A DDT counts as nested only if its factory reports the nested-types error code.
			// Having no error codes means false.
			if(ddtErrorCodes != null && !ddtErrorCodes.isEmpty()) {
				hasNesting = ddtErrorCodes.contains(MultTransferObject.iec1131MultiErrorCode.DDT_WITH_NESTED_TYPES);
			}
		}
		return hasNesting;
	}
}
