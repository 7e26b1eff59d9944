package com.dravera.pas.pmulti.diagram.custom.block.helpers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.PMultiDestroyElementCommand;
import com.dravera.pas.pmulti.diagram.custom.utils.ComponentUpdater;
import com.dravera.pas.pmulti.logic.configureInterface.ConfigureInterfaceUpdater;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

public class ConfigureInterfaceHelper {
	
	// for general case (standard and safe interface)
	public static List<String> getAllDataTypes(EObject context, boolean includeDDTs) {
		// The returned list is a fresh ArrayList, so adding DDT names below cannot change any
		// shared list.
		List<String> standardDams = getDataTypeNamesWithoutANY();
		
		if (includeDDTs) {
			TypesController tc = TypesController.getInstance(context);
			// add custom types of user types (DDTs) which are available in context project
			List<Link> customTypes = new java.util.ArrayList<>(tc.getAllDDTsDefinedInProject());
			for (Link link : customTypes) {
				standardDams.add(link.getType());
			}
			// Sorted again because DDT names are appended after the first case-insensitive sort.
			Collections.sort(standardDams, String.CASE_INSENSITIVE_ORDER);
			
			return standardDams;
		} 
			
		return standardDams;
	}
	

	/**
	 * Return a list all settable data types for merger inputs/ splitter output
	 * This list contains standard types, safe types and predefined structs
	 * 
	 * @return sorted list of data type names
	 */
	public static List<String> getDataTypesForValidSplitter() {
		List<String> standardDTypesList = new ArrayList<String>();
		// get standard dam list without any and user types
		standardDTypesList.addAll(ConfigureInterfaceHelper.getStandardDataTypeNamesWithoutANY());
		// get safe types, then all predefined structs
		standardDTypesList.addAll(ConfigureInterfaceHelper.getSafeDataTypeNamesWithoutANY());
		standardDTypesList.addAll(StructUtils.getAllPredefinedStructs());
		
		// This sort is case-sensitive, unlike getDataTypeNamesWithoutANY, so a mixed-case struct
		// name may order differently between the two lists.
		Collections.sort(standardDTypesList);
		
		return standardDTypesList;
	} 
	
	public static List<String> getDataTypeNamesWithoutANY() {
		
		// SAFE variants are built from the enum literal, but the 64-bit and fixed types below use
		// a hard-coded "SAFE" prefix.
		String safeString = Safetytype.SAFE.getLiteral();
		// Both TOD and TIME_OF_DAY and both DT and DATE_AND_TIME are listed, so each alias is
		// offered as its own entry.
		String[] typeOptions = { "BYTE", "BOOL", "DINT", "INT", "DWORD", "WORD", "SINT",
				                 "UINT", "USINT", "DATE",  "DATE_AND_TIME", "DT", "TIME",
				                 "TOD", "TIME_OF_DAY", "UDINT", "REAL", "LREAL", "LINT", "ULINT", "LWORD", "FIXED", "LFIXED",
				                 safeString +"BYTE", safeString + "BOOL", safeString + "DINT",safeString + "INT",
	             		         safeString + "DWORD", safeString + "WORD", safeString + "SINT", safeString + "UINT",
	             		         safeString + "USINT", safeString + "UDINT", "SAFELINT", "SAFEULINT", "SAFELWORD", "SAFEFIXED", "SAFELFIXED"};
		
		List<String> allDataTypes = new ArrayList<String>();
		
		for (String dataType : typeOptions) {
			allDataTypes.add(dataType);
		}
		
		// add predefined struct types
		allDataTypes.addAll(StructUtils.getAllPredefinedStructs());
		
		// Case-insensitive order mixes predefined struct names in with the basic type names.
		Collections.sort(allDataTypes, String.CASE_INSENSITIVE_ORDER);
		return allDataTypes;
	}
	
	/**
	 * Returns all safe datatypes except safe_any
	 * @return sorted list of safe data type names
	 */
	public static List<String> getSafeDataTypeNamesWithoutANY() {
		String safeString = Safetytype.SAFE.getLiteral();
		String typeOptions[]= {//Basic Data Types	      
							   safeString +"BYTE", safeString + "BOOL", safeString + "DINT",safeString + "INT",
		             		   safeString + "DWORD", safeString + "WORD", safeString + "SINT", safeString + "UINT",
		             		   safeString + "USINT", safeString + "UDINT", 
		             		   "SAFELINT", "SAFEULINT", "SAFELWORD", "SAFEFIXED", "SAFELFIXED"}; 
		
		List<String> allDataTypes = new ArrayList<String>();
		
		for (String dataType : typeOptions) {
			allDataTypes.add(dataType);
		}
		
		Collections.sort(allDataTypes);
		return allDataTypes;
	}
	
	public static List<String> getStandardDataTypeNamesWithoutANY() {
		String[] typeOptions = { "BYTE", "BOOL", "DINT", "INT", "DWORD", "WORD", "SINT",
				                 "UINT", "USINT", "DATE",  "DATE_AND_TIME", "DT", "TIME",
				                 "TIME_OF_DAY", "TOD", "UDINT", "REAL", "LREAL", "LINT", "ULINT", "LWORD", "FIXED", "LFIXED"};
		
		List<String> allDataTypes = new ArrayList<String>();
		
		for (String dataType : typeOptions) {
			allDataTypes.add(dataType);
		}
		
		Collections.sort(allDataTypes);
		return allDataTypes;
	}
	
	/**
	 * Returns the date and time data types that are treated as compatible.
	 * @return sorted list of the compatible data types
	 */
	public static List<String> getCompatibleDateInputs() {
		String[] typeOptions = { "DT", "TIME", "TOD"};
		
		List<String> allDataTypes = new ArrayList<String>();
		
		for (String dataType : typeOptions) {
			allDataTypes.add(dataType);
		}
		
		Collections.sort(allDataTypes);
		return allDataTypes;
	}
	
	/**
	 * Writes data type, type and safety type of the given data type string
	 * to the interface of the block and updates the block's safety type.
	 * 
	 * @param dataType the selected data type name
	 * @param ab the input or output block
	 * @param cbt the component block type
	 * @param isInput true for an input block, false for an output block
	 */
	public static void updateDataTypeFromProperties(String dataType, AbstractBlock ab, ComponentBlockType cbt, boolean isInput) {
		
		String type = dataType; 
		
		Safetytype safetyType = StructUtils.getSafetyType(ab, dataType);
		
		TypesController typesController = TypesController.getInstance(ab);
		// DDT types are written to the interface unchanged
		if(!typesController.isDDT(dataType)) {
			boolean startsWithSafe = dataType.startsWith("SAFE");
			if(startsWithSafe) {
				// if dataType is SAFEDINT for example, take DINT
				type = dataType.substring(4);
			} else {
				// for safe arrays the element type is written without the SAFE prefix
				if(StructUtils.isArray(dataType) && safetyType == Safetytype.SAFE) {
					String type2 = DatatypeUtilities.getDataTypeFromFullArrayString(dataType);
					// Assumes the array element type begins with a four-character "SAFE" prefix. A
					// shorter element type would make substring throw.
					type2 = type2.substring(4); // get rid of safe for the array type
					String size = DatatypeUtilities.getSizeStrFromFullArrayString(dataType);
					// The array is rebuilt from the stripped element type and the original size,
					// so only the element type loses its prefix.
					type = StructUtils.getArrayStringFormat(type2, size);
				}
			}			
		}
		// The datatype is resolved from the full name, SAFE prefix included, while the type string
		// may have it stripped.
		AIfaceDataType datatype = StructUtils.getDatatypeForString(ab, dataType);
		BlockInterface blockInterface; 
		if (isInput ) {
			// The cast follows isInput. An input block sets its output interface and an output
			// block its input interface; a wrong flag throws ClassCastException.
			blockInterface = ((InputMulti) ab).getOutput();  
		} else {
			blockInterface = ((OutputMulti) ab).getInput();
		}
			
		blockInterface.setDatatype(datatype);
		blockInterface.setType(type);
		blockInterface.setSafetytype(safetyType);
		// Sub-interfaces are added after the datatype and type are set.
		StructUtils.addSubInterfaces(blockInterface);
		
		// Any safety type other than STANDARD marks the whole block SAFE.
		switch (safetyType) {
		case STANDARD: ab.setSafetytype(Safetytype.STANDARD);
			break;
			default : ab.setSafetytype(Safetytype.SAFE);
		}
	}
	
	
	
	public static void updateInterfaceCategory(ComponentBlockType cbt, String dataType, InterfaceCategory ifc, 
			Safetytype safetyType, AbstractLadderBlock block, boolean isInput) {
		ConfigureInterfaceUpdater.updateInterfaceCategory(cbt, dataType, safetyType, ifc, block, isInput);
		// The category update always runs before the block is destroyed or the component is
		// updated.
		switch (ifc) {
		
		// for non-interface connection points the block is destroyed
    	case NON_INTERFACE_CONNECTION_POINT:
	    	// The destroy request goes through the transactional editing domain of the block's
	    	// project.
	    	DestroyElementRequest req = new DestroyElementRequest(
					MultiModelUtils.getTransactionalEditingDomain(block.getProject()), block, false);
			DestroyElementCommand destroycommand = new PMultiDestroyElementCommand(req);
			try {
				// An ExecutionException is only logged, so the block may stay in the model without
				// the caller knowing.
				destroycommand.execute(new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}
	    	break;
	    	
	    default: 
	    	ComponentUpdater cu = new ComponentUpdater(cbt);
	    	// The position update comes before SAVE_CHANGES, so the saved state includes the new
	    	// positions.
	    	cu.updateComponentBlock(ComponentUpdater.ComponentUpdateType.UPDATE_POSITION);	
	    	cu.updateComponentBlock(ComponentUpdater.ComponentUpdateType.SAVE_CHANGES);	
    	}
	}
}
