/*
 * Decides whether an output interface may be wired to an input interface and returns a
 * ConnecionValidationResult carrying an accept flag, a user-facing message and a flag asking the
 * user to confirm. Every public entry point funnels into isConnectionValid, which runs a fixed
 * chain of private checks that each throw ConnectionValidationException holding a result; the
 * first throw ends the chain and its result is returned. A throw may also carry an acceptance, as
 * checkComplexAndUserDefinedTypes does, which skips everything after it. When the chain passes, a
 * ConnectionOutputTypeUpdater is asked about array size, lossy, ANY and safety mismatches before
 * plain acceptance. State is one eagerly created shared instance and a lazily built static set of
 * date and time type names.
 */
package com.dravera.pas.pmulti.logic.connections;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.IConnectionValidationManager;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.pmultiModel.util.TypeConversionHelper;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * This is the implementation of the Connection Validation interface which validates the connection
 * between 2 interfaces.
 * 
 */
public class ConnectionValidationManager implements IConnectionValidationManager {

	ConnectionValidationException connectionException = null;
	/**
	 * Created eagerly when the class loads, so getSoleInstance never returns null and never
	 * creates a second instance.
	 */
	private static ConnectionValidationManager _soleInstance = new ConnectionValidationManager();

	/**
	 * Returns the singleton instance
	 */
	public static ConnectionValidationManager getSoleInstance() {
		return _soleInstance;
	}
	
	/*
	 * Checks if block is a splitter block
	 * 
	 * @param pBlock
	 * @return
	 */
	private boolean isValidSplitterBlock(AbstractBlock pBlock){
		
		// 33 is the splitter block type
		if (pBlock.getBlockType() == 33){
			// Block type 33 is the only value treated as a splitter here; checkValid compares the
			// same literal directly, so both places must change together.
			return true;
		}
		return false;
	}

	public ConnecionValidationResult isConnectionPossible(
			OutputInterface srcInterface, InputInterface trgInterface) {
		// Passing true makes a target that already has a connection fail immediately with an empty
		// message, before any of the checks run.
		return isConnectionPossible(srcInterface, trgInterface, true);
	}

	/**
	 * This method checks to see that both interfaces are of same interface category
	 * for instance, both of them are of parameter category or both are of hardware
	 * point category 
	 * 
	 * @param srcInterface
	 * @param trgInterface
	 * @throws ConnectionValidationException
	 */
	private void checkSameInterfaceCategory(
			OutputInterface srcInterface, InputInterface trgInterface)
	throws ConnectionValidationException {
		
		// Connections from Input rail to Output rail will alway be from parameter interface
		// to parameter interface
		if(srcInterface.getParent() instanceof InputMulti
				&& trgInterface.getParent() instanceof OutputMulti){
			// An input rail feeding the output rail returns without comparing categories, so the
			// category-equality rule below never applies to that pair.
			return;
		}
		
		// Connection from Input rail to Input must be  from parameter interface
		// to parameter interface
		if(srcInterface.getParent() instanceof InputMulti
				&& !(trgInterface.getParent() instanceof OutputMulti)){
			
			// With the source on the input rail and the target anywhere but the output rail, only
			// a hardware-point target is refused; every other target category passes, whatever the
			// source category is.
			if (trgInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS){
				throw new ConnectionValidationException(
						new ConnecionValidationResult(false,
						PASmultiLogicMessages.CannotConnectHardwarePointsToRail,
						false));
			}
			return;
		}
		
		// Connection from Output to Output rail must be from parameter to Parameter interface
		if(trgInterface.getParent() instanceof OutputMulti
				&& !(srcInterface.getParent() instanceof InputMulti)){
			// Mirror of the previous rule: when the target is on the output rail, only a
			// hardware-point source is refused.
			if (srcInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS){
				throw new ConnectionValidationException(
						new ConnecionValidationResult(false,
						PASmultiLogicMessages.CannotConnectHardwarePointsToRail,
						false));
			}
			return;
		}
		
		// Pairs not involving a rail must have equal categories; the branches below only choose
		// which message and which argument order to use.
		if (srcInterface.getCategory() != trgInterface.getCategory()){
			String pipName;
			String copName;
			// The hardware-point side is passed as the first message argument and the other side
			// as the second.
			if (srcInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS){
				pipName = srcInterface.getInterfaceName();
				copName = trgInterface.getInterfaceName();	
		    } else if (trgInterface.getCategory() == InterfaceCategory.PARAMETERS){
		    	String[] args = new String[] { trgInterface.getName() };
		    	String msg = NLS.bind(PASmultiLogicMessages.CannotConnectParamPoints, args);
				throw new ConnectionValidationException(
						new ConnecionValidationResult(false,msg,
						false));
				
		    } else {
				// All remaining mismatches put the target's name first. For example, a
				// connection-point source into a hardware-point target binds the target name, then
				// the source name.
				pipName = trgInterface.getInterfaceName();
				copName = srcInterface.getInterfaceName();	
		    }
			
		    String message = NLS.bind(
		    		PASmultiLogicMessages.CannotConnectHardwareAndConnectionPoints, new Object[] {
		    				            pipName, copName });
			throw new ConnectionValidationException(
					new ConnecionValidationResult(false, message,
							false));
		}	
	}
	
	/**
	 * This checks to see that hardware points cannot be connected to hardware points
	 * 
	 * @param srcInterface
	 * @param trgInterface
	 * @throws ConnectionValidationException
	 */
	private void hardwareToHardwareNotAllowed(
			OutputInterface srcInterface,
			InputInterface trgInterface) throws ConnectionValidationException {
		
		// Connections from Input rail to Output rail will alway be from parameter interface
		// to parameter interface
		if(srcInterface.getParent() instanceof InputMulti
				&& trgInterface.getParent() instanceof OutputMulti){
			return;
		}

		// Because checkSameInterfaceCategory already requires equal categories away from the
		// rails, this mainly catches two hardware points with matching categories.
		// Input-rail-to-output-rail pairs are exempt, as they are in the category check.
		if (trgInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS
				&& srcInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS) {
			throw new ConnectionValidationException(
					new ConnecionValidationResult(false,
							PASmultiLogicMessages.CannotConnectHardwareAndHardwarePoints,
							false));
		}
	}
	
	/**
	 * This method checks to see if user tries to connect a datatype of
	 * 'ANY_XYZ' to a point on the rail. 
	 * 
	 * @param srcInterface
	 * @param trgInterface
	 * @throws ConnectionValidationException
	 */
	private void checkAnyToLadderBlock(OutputInterface srcInterface, InputInterface trgInterface)
	throws ConnectionValidationException {
		// Applies when either end sits on an AbstractLadderBlock.
		if(srcInterface.getParent() instanceof AbstractLadderBlock
				|| trgInterface.getParent() instanceof AbstractLadderBlock){
			
			// Both ends must be ANY types to be refused; a concrete type on either side is allowed
			// here.
			if (DatatypeUtilities.isAnyType(srcInterface.getDatatype())
					&& DatatypeUtilities.isAnyType(trgInterface.getDatatype())){
				throw new ConnectionValidationException(
						new ConnecionValidationResult(false,
								PASmultiLogicMessages.CannotConnectANYToPointRail,
								false));
			}
		}
		
	}
	
	/**
	 * Checks that a splitter block input is only connected to a hardware point
	 * 
	 * @param srcInterface
	 * @param trgInterface
	 * @throws ConnectionValidationException
	 */
	private void checkValid(OutputInterface srcInterface, InputInterface trgInterface)
	throws ConnectionValidationException {
		// The target block must be a FunctionBlock of type 33, the splitter code. Its inputs
		// accept only hardware-point sources, and the error names the block's type name.
		if (trgInterface.getBlock() instanceof FunctionBlock){
			if (33 == ((FunctionBlock) trgInterface.getBlock()).getBlockType()) {
				if(srcInterface.getCategory() != InterfaceCategory.HARDWARE_POINTS){
					String message = NLS.bind(PASmultiLogicMessages.CanOnlyBeConnectedToHardwarePoint, new Object[] {
							 trgInterface.getBlock().getTypeName() });
					throw new ConnectionValidationException(
							new ConnecionValidationResult(
									false,message,false));
					
				}
			}
	}	}
	
	/**
	 * This checks to see that Date and time variables only connect to each other
	 * they cannot be connected to different time/date datatypes
	 *  
	 * @param srcInterface
	 * @param trgInterface
	 * @throws ConnectionValidationException
	 */
	private void checkDataTypesCanOnlyBeConnectedWithSameDataType(
			OutputInterface srcInterface,
			InputInterface trgInterface) throws ConnectionValidationException {

		// Works on the type names from getStringForDatatype, not getType, which
		// checkSpecialCasesDataTypesWhichCantBeConnected uses.
		Set<String> sameTypeDataTypes = getSameTypeDataTypes();
		String outputDataType = DatatypeUtilities
				.getStringForDatatype(srcInterface.getDatatype());
		String inputDataType = DatatypeUtilities
				.getStringForDatatype(trgInterface.getDatatype());
		// Either name being null rejects the pair with the ANY-mismatch message;
		// checkForNonConvertibleDataTypes runs first and applies the same rule.
		if (inputDataType == null || outputDataType == null) {
			String message = PASmultiLogicMessages.Connection_MESSAGE_MismatchAnyType;
			throw new ConnectionValidationException(
					new ConnecionValidationResult(false,message,false));
		} else {
			// The rule applies only when at least one side is a date or time type from the set;
			// pairs with neither side in it fall through untouched.
			if (sameTypeDataTypes.contains(outputDataType)
					|| sameTypeDataTypes.contains(inputDataType)) {
				if (outputDataType != null) {
					// The comparison ignores case. Equal names pass, and an ANY type on either
					// side also passes.
					if (!inputDataType.equalsIgnoreCase(outputDataType)) {
						if (DatatypeUtilities.isAnyType(inputDataType)
								|| DatatypeUtilities.isAnyType(outputDataType)) {
							return;
						} else {
							String message = "";
							// The message names whichever side is in the set, preferring the
							// output. Example: output TIME into input DATE is not in the
							// non-convertible table, but DATE is in the set and TIME is not, so
							// the message names DATE.
							if (sameTypeDataTypes.contains(outputDataType)) {
								message = NLS
										.bind(
												PASmultiLogicMessages.Connection_MESSAGE_SameDataTypesCanBeConnected,
												new Object[] { outputDataType });
							} else {
								message = NLS
										.bind(
												PASmultiLogicMessages.Connection_MESSAGE_SameDataTypesCanBeConnected,
												new Object[] { inputDataType });
							}
							throw new ConnectionValidationException(
									new ConnecionValidationResult(
											false,message,false));	
						}
					}
				}
			}
		}
	}

	/**
	 * Built once on first call and then reused. TIME is not a member, so TIME connections are
	 * governed only by the non-convertible table.
	 */
	private static Set<String> _sameTypeDataTypes = null;

	private static Set<String> getSameTypeDataTypes() {
		if (_sameTypeDataTypes == null) {
			_sameTypeDataTypes = new HashSet<String>();
			_sameTypeDataTypes.add("DATE_AND_TIME");
			_sameTypeDataTypes.add("DATE");
			_sameTypeDataTypes.add("TIME_OF_DAY");
		}

		return _sameTypeDataTypes;
	}

	/**
	 * Checks to see that certain data types cannot be connected to each other
	 * 
	 * @param srcInterface
	 * @param trgInterface
	 * @throws ConnectionValidationException
	 */
	private void checkForNonConvertibleDataTypes(
			OutputInterface srcInterface, InputInterface trgInterface) 
	throws ConnectionValidationException{

		String outputDataType = DatatypeUtilities
				.getStringForDatatype(srcInterface.getDatatype());
		String inputDataType = DatatypeUtilities
				.getStringForDatatype(trgInterface.getDatatype());
		// A type with no string name is refused here before the table is consulted.
		if (inputDataType == null || outputDataType == null) {
			String message = PASmultiLogicMessages.Connection_MESSAGE_MismatchAnyType;
			throw new ConnectionValidationException(new ConnecionValidationResult(
					false,message,false));
		} else {
			// The table is keyed by the input type, so the arguments are passed output first,
			// input second.
			if (isNonConvertible(outputDataType, inputDataType)) {
				String message = NLS
						.bind(
								PASmultiLogicMessages.DataTypesCannotBeConverted,
								new Object[] { outputDataType, inputDataType });
				throw new ConnectionValidationException(
						new ConnecionValidationResult(false,message,false));
			}
	}
	}

	/**
	 * Looks up the set for the input type and reports whether the output type is in it; an input
	 * type with no entry always gives false. The table is not symmetric: isNonConvertible("DINT",
	 * "REAL") is true because the REAL set lists DINT, while isNonConvertible("REAL", "DINT") is
	 * false because DINT has no entry.
	 */
	public boolean isNonConvertible(String outputDataType, String inputDataType) {
		Map<String, Set<String>> nonConvertibleDataTypes = getNonConvertibleDataTypes();
		if (nonConvertibleDataTypes.containsKey(inputDataType)) {
			Set<String> inputsSet = nonConvertibleDataTypes.get(inputDataType);
			if (inputsSet.contains(outputDataType)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This is a Big list of data types which cannot be connected, keyed by
	 * the input data type
	 * 
	 * @return
	 */
	private static Map<String, Set<String>> getNonConvertibleDataTypes() {
		// A fresh map and fresh sets are built on every call, so nothing is cached between calls
		// and changes made by one caller do not carry over to the next.
		Map<String, Set<String>> nonConvertibleTypeDataTypes = new HashMap<String, Set<String>>();
		// BOOL
		Set<String> noCnvrtBoolSet = new HashSet<String>();
		noCnvrtBoolSet.add("TIME");
		noCnvrtBoolSet.add("DATE");
		noCnvrtBoolSet.add("TIME_OF_DAY");
		noCnvrtBoolSet.add("DATE_AND_TIME");

		// UDINT
		Set<String> noCnvrtUdintSet = new HashSet<String>();
		noCnvrtUdintSet.add("REAL");
		noCnvrtUdintSet.add("LREAL");

		// TIME
		Set<String> noCnvrtTimeSet = new HashSet<String>();
		noCnvrtTimeSet.add("BOOL");
		noCnvrtTimeSet.add("REAL");
		noCnvrtTimeSet.add("LREAL");
		noCnvrtTimeSet.add("FIXED");
		noCnvrtTimeSet.add("LFIXED");

		// DATE
		Set<String> noCnvrtDateSet = new HashSet<String>();
		noCnvrtDateSet.add("BOOL");
		noCnvrtDateSet.add("SINT");
		noCnvrtDateSet.add("INT");
		noCnvrtDateSet.add("DINT");
		noCnvrtDateSet.add("USINT");
		noCnvrtDateSet.add("UINT");
		noCnvrtDateSet.add("UDINT");
		noCnvrtDateSet.add("BYTE");
		noCnvrtDateSet.add("WORD");
		noCnvrtDateSet.add("DWORD");
		noCnvrtDateSet.add("REAL");
		noCnvrtDateSet.add("LREAL");
		noCnvrtDateSet.add("FIXED");
		noCnvrtDateSet.add("LFIXED");

		// TIME_OF_DAY
		Set<String> noCnvrtTimeOfDaySet = new HashSet<String>();
		noCnvrtTimeOfDaySet.add("BOOL");
		noCnvrtTimeOfDaySet.add("REAL");
		noCnvrtTimeOfDaySet.add("LREAL");
		noCnvrtTimeOfDaySet.add("FIXED");
		noCnvrtTimeOfDaySet.add("LFIXED");


		// DATE_AND_TIME
		Set<String> noCnvrtDateAndTimeSet = new HashSet<String>();
		noCnvrtDateAndTimeSet.add("BOOL");
		noCnvrtDateAndTimeSet.add("REAL");
		noCnvrtDateAndTimeSet.add("LREAL");
		noCnvrtDateAndTimeSet.add("FIXED");
		noCnvrtDateAndTimeSet.add("LFIXED");


		// BYTE
		Set<String> noCnvrtByteSet = new HashSet<String>();
		noCnvrtByteSet.add("REAL");
		noCnvrtByteSet.add("LREAL");
		noCnvrtByteSet.add("FIXED");
		noCnvrtByteSet.add("LFIXED");

		// WORD
		Set<String> noCnvrtWordSet = new HashSet<String>();
		noCnvrtWordSet.add("REAL");
		noCnvrtWordSet.add("LREAL");
		noCnvrtWordSet.add("FIXED");
		noCnvrtWordSet.add("LFIXED");

		// DWORD
		Set<String> noCnvrtDwordSet = new HashSet<String>();
		noCnvrtDwordSet.add("LREAL");
		noCnvrtDwordSet.add("LFIXED");

		// REAL
		Set<String> noCnvrtRealSet = new HashSet<String>();
		noCnvrtRealSet.add("DINT");
		noCnvrtRealSet.add("UDINT");
		noCnvrtRealSet.add("TIME");
		noCnvrtRealSet.add("DATE");
		noCnvrtRealSet.add("TIME_OF_DAY");
		noCnvrtRealSet.add("DATE_AND_TIME");
		noCnvrtRealSet.add("BYTE");
		noCnvrtRealSet.add("WORD");

		// LREAL
		Set<String> noCnvrtLrealSet = new HashSet<String>();
		noCnvrtLrealSet.add("TIME");
		noCnvrtLrealSet.add("DATE");
		noCnvrtLrealSet.add("TIME_OF_DAY");
		noCnvrtLrealSet.add("DATE_AND_TIME");
		noCnvrtLrealSet.add("BYTE");
		noCnvrtLrealSet.add("WORD");
		noCnvrtLrealSet.add("DWORD");

		// LINT
		Set<String> noCnvrtLIntSet = new HashSet<String>();
		noCnvrtLIntSet.add("LWORD");
		noCnvrtLIntSet.add("DWORD");
		noCnvrtLIntSet.add("WORD");
		noCnvrtLIntSet.add("BYTE");
		noCnvrtLIntSet.add("BOOL");
		noCnvrtLIntSet.add("ULINT");
		noCnvrtLIntSet.add("TIME");
		noCnvrtLIntSet.add("DATE");
		noCnvrtLIntSet.add("TIME_OF_DAY");
		noCnvrtLIntSet.add("DATE_AND_TIME");
		noCnvrtLIntSet.add("REAL");
		noCnvrtLIntSet.add("LREAL");
		
		// ULINT
		Set<String> noCnvrtUlintSet = new HashSet<String>();
		noCnvrtUlintSet.add("LWORD");
		noCnvrtUlintSet.add("DWORD");
		noCnvrtUlintSet.add("WORD");
		noCnvrtUlintSet.add("BYTE");
		noCnvrtUlintSet.add("BOOL");
		noCnvrtUlintSet.add("LINT");
		noCnvrtUlintSet.add("DINT");
		noCnvrtUlintSet.add("INT");
		noCnvrtUlintSet.add("SINT");
		noCnvrtUlintSet.add("TIME");
		noCnvrtUlintSet.add("DATE");
		noCnvrtUlintSet.add("TIME_OF_DAY");
		noCnvrtUlintSet.add("DATE_AND_TIME");
		noCnvrtUlintSet.add("REAL");
		noCnvrtUlintSet.add("LREAL");
		
		// LWORD
		Set<String> noCnvrtLwordSet = new HashSet<String>();
		noCnvrtLwordSet.add("LINT");
		noCnvrtLwordSet.add("DINT");
		noCnvrtLwordSet.add("INT");
		noCnvrtLwordSet.add("SINT");
		noCnvrtLwordSet.add("ULINT");
		noCnvrtLwordSet.add("UDINT");
		noCnvrtLwordSet.add("UINT");
		noCnvrtLwordSet.add("USINT");
		noCnvrtLwordSet.add("TIME");
		noCnvrtLwordSet.add("DATE");
		noCnvrtLwordSet.add("TIME_OF_DAY");
		noCnvrtLwordSet.add("DATE_AND_TIME");
		noCnvrtLwordSet.add("REAL");
		noCnvrtLwordSet.add("LREAL");
		noCnvrtLwordSet.add("FIXED");
		
		// FIXED
		Set<String> noCnvrtFixedSet = new HashSet<String>();
		noCnvrtFixedSet.add("TIME");
		noCnvrtFixedSet.add("DATE");
		noCnvrtFixedSet.add("TIME_OF_DAY");
		noCnvrtFixedSet.add("DATE_AND_TIME");
		noCnvrtFixedSet.add("BYTE");
		noCnvrtFixedSet.add("WORD");
		noCnvrtFixedSet.add("LWORD");
	
		//LFIXED
		Set<String> noCnvrtLfixedSet = new HashSet<String>();
		noCnvrtLfixedSet.add("TIME");
		noCnvrtLfixedSet.add("DATE");
		noCnvrtLfixedSet.add("TIME_OF_DAY");
		noCnvrtLfixedSet.add("DATE_AND_TIME");
		noCnvrtLfixedSet.add("BYTE");
		noCnvrtLfixedSet.add("WORD");
		noCnvrtLfixedSet.add("DWORD");

		// Each key is an input type; its set lists the output types that may never feed it.
		// Integer inputs such as SINT, INT, DINT, USINT and UINT have no entry and are never
		// refused by this table.
		nonConvertibleTypeDataTypes.put("BOOL", noCnvrtBoolSet);
		nonConvertibleTypeDataTypes.put("UDINT", noCnvrtUdintSet);
		nonConvertibleTypeDataTypes.put("TIME", noCnvrtTimeSet);
		nonConvertibleTypeDataTypes.put("DATE", noCnvrtDateSet);
		nonConvertibleTypeDataTypes.put("TIME_OF_DAY", noCnvrtTimeOfDaySet);
		nonConvertibleTypeDataTypes
				.put("DATE_AND_TIME", noCnvrtDateAndTimeSet);
		nonConvertibleTypeDataTypes.put("BYTE", noCnvrtByteSet);
		nonConvertibleTypeDataTypes.put("WORD", noCnvrtWordSet);
		nonConvertibleTypeDataTypes.put("DWORD", noCnvrtDwordSet);
		nonConvertibleTypeDataTypes.put("REAL", noCnvrtRealSet);
		nonConvertibleTypeDataTypes.put("LREAL", noCnvrtLrealSet);
		nonConvertibleTypeDataTypes.put("LINT", noCnvrtLIntSet);
		nonConvertibleTypeDataTypes.put("ULINT", noCnvrtUlintSet);
		nonConvertibleTypeDataTypes.put("LWORD", noCnvrtLwordSet);
		nonConvertibleTypeDataTypes.put("FIXED", noCnvrtFixedSet);
		nonConvertibleTypeDataTypes.put("LFIXED", noCnvrtLfixedSet);

		return nonConvertibleTypeDataTypes;
	}
	
	/**
	 * Checks some special data type combinations which cannot be connected
	 * 
	 * @param srcInterface
	 * @param trgInterface
	 * @throws ConnectionValidationException
	 */
	private void checkSpecialCasesDataTypesWhichCantBeConnected(
			OutputInterface srcInterface,
			InputInterface trgInterface) throws ConnectionValidationException{
		// Uses the raw getType strings with case-sensitive equals, unlike the case-insensitive
		// comparisons in the other type checks.
		String outputDataType = srcInterface.getType();
		String inputDataType = trgInterface.getType();
		// The USINT/SINT, SINT/UINT and REAL-with-DINT-or-UDINT pairs are refused in both
		// directions; all of them share the message that names output, then input.
		if ((outputDataType.equals("USINT") && inputDataType.equals("SINT"))
				|| (outputDataType.equals("SINT") && inputDataType
						.equals("USINT"))) {
			String message = NLS
					.bind(
							PASmultiLogicMessages.Connection_MESSAGE_DatatypesCannotBeConnected,
							new Object[] { outputDataType,
									inputDataType });
			throw new ConnectionValidationException(
					new ConnecionValidationResult(false,message,false));
			
		} else if ((outputDataType.equals("SINT") && inputDataType
				.equals("UINT"))
				|| (outputDataType.equals("UINT") && inputDataType
						.equals("SINT"))) {
			String message = NLS
					.bind(
							PASmultiLogicMessages.Connection_MESSAGE_DatatypesCannotBeConnected,
							new Object[] { outputDataType,
									inputDataType });
			throw new ConnectionValidationException(
					new ConnecionValidationResult(false,message,false));
		} else if ((inputDataType.equals("REAL") && (outputDataType
				.equals("DINT") || outputDataType.equals("UDINT")))
				|| (outputDataType.equals("REAL") && (inputDataType
						.equals("DINT") || inputDataType.equals("UDINT")))) {
			String message = NLS
					.bind(
							PASmultiLogicMessages.Connection_MESSAGE_DatatypesCannotBeConnected,
							new Object[] { outputDataType,
									inputDataType });
			throw new ConnectionValidationException(
					new ConnecionValidationResult(false,message,false));
			
		} else if (DatatypeUtilities.isRealType(outputDataType)
				&& DatatypeUtilities.isIntType(inputDataType)) {
			String message = NLS
					.bind(
							PASmultiLogicMessages.Connection_MESSAGE_MismatchAnyType,
							new Object[] { outputDataType,
									inputDataType });
			throw new ConnectionValidationException(
					new ConnecionValidationResult(false,message,false));
	}
	}

	/**
	 * This method checks to see that if the source and target are converting interface
	 * the datatypes match correctly
	 *  
	 * @param srcInterface
	 * @param trgInterface
	 * @throws ConnectionValidationException
	 */
	private void checkIfInputOutputAreSame(
			OutputInterface srcInterface, InputInterface trgInterface)
	throws ConnectionValidationException {

		String outputDataType = DatatypeUtilities
				.getStringForDatatype(srcInterface.getDatatype());
		String inputDataType = DatatypeUtilities
				.getStringForDatatype(trgInterface.getDatatype());
		// A source on a block of type 32 (the conversion block) is checked against the type name
		// of that block's first input.
		if (srcInterface.getBlock() instanceof AbstractBlock) {
			AbstractBlock block = (AbstractBlock) srcInterface.getBlock();
			// 32 is the conversion block type
			if (block.getBlockType() == 32) {
				// Takes the first element through iterator().next(), so a type-32 block is
				// expected to have at least one input; an empty list would throw
				// NoSuchElementException, which the chain does not catch.
				EList<InputInterface> blockInputs = block.getInputInterfaces();
				String blockInput = DatatypeUtilities
						.getStringForDatatype(blockInputs.iterator().next()
								.getDatatype());
				// Refuses a conversion whose input type already equals the target's type while the
				// block's output is still an ANY type, because the conversion would change
				// nothing. The type comparison ignores case, but the ANY prefix test on the output
				// is case-sensitive.
				if (blockInput.equalsIgnoreCase(inputDataType)
						&& outputDataType.startsWith("ANY")) {
					String message = NLS
							.bind(
									PASmultiModelMessages.Invalid_Conversion_type,
									new Object[] { blockInput, inputDataType });
					throw new ConnectionValidationException(
							new ConnecionValidationResult(false,message,false));	
				}
			}
		}
		// Same rule from the other end: a type-32 target block is checked against the type name of
		// its first output.
		if (trgInterface.getBlock() instanceof AbstractBlock) {
			AbstractBlock block = (AbstractBlock) trgInterface.getBlock();
			if (block.getBlockType() == 32) {
				EList<OutputInterface> blockInputs = block
						.getOutputInterfaces();
				String blockInput = DatatypeUtilities
						.getStringForDatatype(blockInputs.iterator().next()
								.getDatatype());
				// Refuses when the source type already equals the block's output type while the
				// block input being fed is an ANY type.
				if (outputDataType.equalsIgnoreCase(blockInput)
						&& inputDataType.startsWith("ANY")) {
					String message = NLS
							.bind(
									PASmultiModelMessages.Invalid_Conversion_type,
									new Object[] { outputDataType, blockInput });
					throw new ConnectionValidationException(
							new ConnecionValidationResult(false,message,false));	
				}
			}
		}
	}


	/**
	 * This method validates the input and output connection
	 * 
	 * @param sourceInterface
	 * @param targetInterface
	 * @throws ConnectionValidationException
	 */
	private void checkConversionInputOutput(OutputInterface sourceInterface,
			InputInterface targetInterface) throws ConnectionValidationException {

		// The failure text is read from the helper through getMessage after validateConnection
		// returns, so it is the message left by this call.
		TypeConversionHelper checker = TypeConversionHelper.getInstance();
		if (!checker.validateConnection(sourceInterface, targetInterface)){
			throw new ConnectionValidationException(
					new ConnecionValidationResult(
							false,checker.getMessage(),false));
		}
	}

	/**
	 * This method checks whether datatypes of type ARRAY, DDT, complex and
	 * user defined types can be connected
	 * @param srcInterface
	 * @param trgInterface
	 * @throws ConnectionValidationException 
	 */
	private void checkComplexAndUserDefinedTypes(OutputInterface srcInterface,
			InputInterface trgInterface) throws ConnectionValidationException {
		
		AIfaceDataType srcDataType = srcInterface.getDatatype();
		AIfaceDataType trgDataType = trgInterface.getDatatype();
		
		// Whenever either side is a DDT, or either is an array (next check), the pair is refused
		// with the identical-types message without comparing the two types.
		if(StructUtils.isEitherTypeDDT(srcDataType,trgDataType)){
			throw new ConnectionValidationException(
					new ConnecionValidationResult(
							false,PASmultiLogicMessages.UserTypesMustBeIdentical,false));
		}
		
		if(StructUtils.isEitherTypeArray(srcDataType,trgDataType)){
			throw new ConnectionValidationException(
					new ConnecionValidationResult(
							false,PASmultiLogicMessages.UserTypesMustBeIdentical,false));
		}
		
		
		// Both sides are normalised through getUpdatedType so the comparisons below use the mapped
		// type names, ignoring case.
		String srcType = getUpdatedType(srcInterface.getDatatype());
		String trgType = getUpdatedType(trgInterface.getDatatype());
		if (!srcType.equalsIgnoreCase(trgType)) {
			if (DatatypeUtilities.isComplexType(srcInterface.getDatatype())
					|| DatatypeUtilities.isComplexType(trgInterface.getDatatype())) {
				// A complex type meeting ANY is accepted by throwing a result of true. That ends
				// the chain, so checkOutsideToParameter, the multiple-connection check and the
				// ConnectionOutputTypeUpdater checks are all skipped.
				if (srcType.equalsIgnoreCase("ANY") || trgType.equalsIgnoreCase("ANY")) {
					throw new ConnectionValidationException(
							new ConnecionValidationResult(true,"",false));
				} else if (DatatypeUtilities.isEitherTypeUserDefined(srcInterface.getDatatype(),trgInterface.getDatatype()) && !srcType.equalsIgnoreCase(trgType)){
					throw new ConnectionValidationException(
					new ConnecionValidationResult(
							false,PASmultiLogicMessages.UserTypesMustBeIdentical,false));
				} else {
					throw new ConnectionValidationException(
							new ConnecionValidationResult(
									false,PASmultiLogicMessages.CannotConvertComplexToElementry,false));
				}
			}
		}
		// For user-defined types that reach this point, differing names are refused, and equal
		// names are accepted at once by the same early-accept throw described above.
		if(DatatypeUtilities.isEitherTypeUserDefined(srcInterface.getDatatype(),trgInterface.getDatatype())){
			if(!srcType.equalsIgnoreCase(trgType)){
				throw new ConnectionValidationException(new ConnecionValidationResult(
						false,PASmultiLogicMessages.UserTypesMustBeIdentical,false));
			} else {
				throw new ConnectionValidationException(
						new ConnecionValidationResult(true,"",false));
			}
		}
	}

	/**
	 * Checks that a safe source is not connected to a standard ANY target
	 * 
	 * @param srcInterface
	 * @param trgInterface
	 * @throws ConnectionValidationException 
	 */
	private void checkAnyConversionSafetyType(BlockInterface srcInterface,
			BlockInterface trgInterface) throws ConnectionValidationException {
		// Called twice from isConnectionValid with the arguments swapped, so both directions are
		// checked: a safe end may not meet an ANY end whose safety type is STANDARD.
		String sourceDataType = DatatypeUtilities.getStringForDatatype(srcInterface.getDatatype());
		String targetDataType = DatatypeUtilities.getStringForDatatype(trgInterface.getDatatype());
		// The safe test goes through StructUtils.isDataTypeSafe with the interface and its type
		// name, and the ANY test uses the type name string.
		if(StructUtils.isDataTypeSafe(srcInterface,sourceDataType)){
			if(DatatypeUtilities.isAnyType(targetDataType)){
				if(trgInterface.getSafetytype() == Safetytype.STANDARD){
					throw new ConnectionValidationException(
							new ConnecionValidationResult(
									false,PASmultiLogicMessages.CannotChangeFSSafetyType,false));
				}
			}
		}
	}
	
	/**
	 * This validates the connection on the valid splitter block
	 * @param srcInterface
	 * @param trgInterface
	 * @throws ConnectionValidationException
	 */
	private void validateValidSplitterBlock(OutputInterface srcInterface,
			InputInterface trgInterface) throws ConnectionValidationException{

				// Only one branch runs: if the source's parent is a splitter, the target side is
				// not examined here, even when the target's parent is also a splitter.
				PBaseObject srcParent = srcInterface.getParent();
				if (srcParent instanceof AbstractBlock&& isValidSplitterBlock((AbstractBlock) srcParent)) {
					AbstractBlock block = (AbstractBlock) srcParent;
					EList<OutputInterface> outputInterfaces = block.getOutputInterfaces();
					// The compare is by identity, so only the splitter's first output triggers the
					// rule. Before that output can be wired, each input whose category is
					// CONNECTION_POINTS must already have a connection.
					if (outputInterfaces.get(0) == srcInterface) {
						List<InputInterface> inputInterfaces = block
								.getInputInterfaces();
						for (InputInterface inputInterface : inputInterfaces) {
							if (inputInterface.getConnection() == null) {
								if (inputInterface.getCategory() == InterfaceCategory.CONNECTION_POINTS){
									throw new ConnectionValidationException(
											new ConnecionValidationResult(
											false, PASmultiLogicMessages.AllInputsMustConnectFirst,false));
								}
							}
						}
					}
				} else { 
					// When a splitter is the target, its feeding source must be a hardware point
					// whose parent is the input rail; any other source gets
					// InputMustBeLadderPoint.
					PBaseObject trgParent = trgInterface.getParent();
					if (trgParent instanceof AbstractBlock&& isValidSplitterBlock((AbstractBlock)trgParent)) {
						if (srcInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS
								&& srcParent instanceof InputMulti) {
							// A STANDARD rail point may not feed a SAFE splitter input. The
							// message is bound with the target name, then the source name.
							if(srcInterface.getSafetytype().equals(Safetytype.STANDARD) && trgInterface.getSafetytype().equals(Safetytype.SAFE)){
								throw new ConnectionValidationException(
										new ConnecionValidationResult(
												false,
												NLS.bind(PASmultiLogicMessages.ExtensionVariableMayNotBeSafe,
												new String[] { trgInterface.getName(), srcInterface.getName() }),
												false));
							}
							// Walks the source's existing connections. Another connection into
							// this same splitter is allowed, but one into a different splitter is
							// refused, so one rail point feeds at most one splitter block.
							List<Connection> connections = srcInterface.getConnections();
							for (Connection connection : connections) {
								InputInterface otherTarget = connection.getInputInterface();
								if (otherTarget != null) {
									// The other target's block is cast to AbstractBlock, so each
									// existing target is expected to belong to one.
									AbstractBlock otherTargetParent = (AbstractBlock) otherTarget.getBlock();
									if (otherTargetParent != null) {
										if (otherTargetParent != trgParent) {
											if (isValidSplitterBlock(otherTargetParent)) {
												throw new ConnectionValidationException(
														new ConnecionValidationResult(
																false, 
																PASmultiLogicMessages.CannotConnectMoreThanOneValidBlockToSameLadderPoint,
																false));	
											}
										}
									}
								}
							}
						} else {
							throw new ConnectionValidationException(
									new ConnecionValidationResult(
											false, PASmultiLogicMessages.InputMustBeLadderPoint,false));	
						}
					}
				}
	}
	
	public ConnecionValidationResult isConnectionPossible(OutputInterface srcInterface,
			InputInterface trgInterface, boolean pValidatedConnection){
		
		// The already-connected test applies only when pValidatedConnection is true. With false,
		// the chain still runs and checkForMultipleConnectionsToInput still examines the target.
		if (pValidatedConnection && (trgInterface.getConnection() != null)){
			return new ConnecionValidationResult(false, "", false);
		}
				
		return isConnectionValid(srcInterface, trgInterface);
	}
	

	public boolean isValid(OutputInterface srcInterface, InputInterface trgInterface) {
		// Keeps only the boolean, so a connection that needs user confirmation still counts as
		// valid, and the message and confirmation flag are dropped.
		return isConnectionValid(srcInterface,trgInterface).getResult();
	}
	

	public ConnecionValidationResult validateConnection(OutputInterface srcInterface, InputInterface trgInterface) {
		// Same behaviour as isConnectionValid, offered under a second name.
		return isConnectionValid(srcInterface, trgInterface);
	}
	
	public ConnecionValidationResult isConnectionValid(OutputInterface srcInterface,
			InputInterface trgInterface) {
		try {
			// The order of the chain matters because the first throw decides the result. Missing
			// interfaces are screened first, so no later check sees one.
			checkIfInterfaceMissing(srcInterface, trgInterface);
			// Check to see both interface which are being connected are of
			// same category
			checkSameInterfaceCategory(srcInterface, trgInterface);
		
			// Check to see hardware points are not connected to hardware
			// points
			hardwareToHardwareNotAllowed(srcInterface, trgInterface);
			
			// To check to see if ANY_X is connected to rail it cannot
			// be connected
			checkAnyToLadderBlock(srcInterface, trgInterface);

			// Check to see that split block cannot be connected to anything
			// else except Hardware points
			checkValid(srcInterface, trgInterface);

			// Check to see that Input and output for Conversion type match
			// correctly
			checkIfInputOutputAreSame(srcInterface, trgInterface);

			// Validates the conversion block
			checkConversionInputOutput(srcInterface, trgInterface);

			// Check to see if data type can never be converted
			checkForNonConvertibleDataTypes(srcInterface, trgInterface);

			// Check to see that Date and time type data types
			// can only be converted to the same data type
			checkDataTypesCanOnlyBeConnectedWithSameDataType(srcInterface, trgInterface);

			// Checks to see for some data types cannot be
			// connected
			checkSpecialCasesDataTypesWhichCantBeConnected(srcInterface, trgInterface);

			// Checks to see that valid splitter block is properly connected
			validateValidSplitterBlock(srcInterface, trgInterface);
			
			//Check to see if source interface is ANY can be connected to
			//Safety type
			checkAnyConversionSafetyType(srcInterface, trgInterface);
			// The swapped call checks the reverse direction: a safe target against a standard ANY
			// source.
			checkAnyConversionSafetyType(trgInterface, srcInterface);
			
			// Checks to see if DDT or ARRAY data can be connected or not
			checkComplexAndUserDefinedTypes(srcInterface, trgInterface);
			
			//Checks to see if parameter input interface is being connected
			//from outside the paramterhandle block
			checkOutsideToParameter(trgInterface);

			// Don't create connections if destination is already connected to another port
			checkForMultipleConnectionsToInput(srcInterface, trgInterface);
			
		} catch (ConnectionValidationException e) {
			// The carried result may be an acceptance from checkComplexAndUserDefinedTypes; in
			// that case the updater checks below are skipped.
			return e.getResult();
		}
		// The updater takes the target first, then the source. Its questions are asked in this
		// order, and the first one that answers yes decides the result.
		ConnectionOutputTypeUpdater checker = new ConnectionOutputTypeUpdater(trgInterface,srcInterface,true);
		if(checker.willResultInMismatchArrayConnection()){
			return new ConnecionValidationResult(
					false, createArrayMessage(srcInterface, trgInterface),false);
		}
		// A lossy connection is refused with the loss message. When both ends are arrays, the
		// array size-mismatch message is used instead.
		if(checker.willConnectionResultInLossyConnection()){
			String messageString = PASmultiLogicMessages.ConfirmWithLoss;
			if(srcInterface.getDatatype() instanceof IfaceDataTypeArray 
					&&trgInterface.getDatatype() instanceof IfaceDataTypeArray){
				messageString = createArrayMessage(srcInterface, trgInterface);
			}
			return new ConnecionValidationResult(
					false, messageString,false);
		}
		
		if(checker.willResultInMismatchAnyConnection()){
			return new ConnecionValidationResult(
					false, PASmultiLogicMessages.Connection_MESSAGE_MismatchAnyType,false);
		}
		if(checker.willConnectionBeFromREALToSafe()){
			return new ConnecionValidationResult(
					false, PASmultiLogicMessages.REAL_TO_SAFE_CONNECTION_INVALID,false);
		}
		if(checker.willConnectionBeFromSafeToREAL()){
			return new ConnecionValidationResult(
					false, PASmultiLogicMessages.SAFE_TO_REAL_CONNECTION_INVALID,false);
		}
		// This is the only result created in this class with both accept and confirmation set: the
		// connection is allowed, but the user must approve wiring a standard output to a safe
		// input.
		if(checker.willConnectionWireAStandardOutToASafeInput()){
			return new ConnecionValidationResult(
					true, PASmultiLogicMessages.ConfirmWireStandardOutputToSafe,true);
		}
		return 	new ConnecionValidationResult(
				true,"",false);
	}

	/**
	 * Builds the array size mismatch message for both interfaces
	 * @param srcInterface
	 * @param trgInterface
	 * @return
	 */
	private String createArrayMessage(OutputInterface srcInterface,
			InputInterface trgInterface) {
		// Both type strings come from getFullStringForDataType, source first and target second, so
		// the message shows the array dimensions of each side.
		return NLS.bind(
				PASmultiLogicMessages.ArraySizeMismatch,
				new String[]{
						DatatypeUtilities.getFullStringForDataType(
								srcInterface.getDatatype()),
								DatatypeUtilities.getFullStringForDataType(
										trgInterface.getDatatype())});
	}

	/**
	 * Rejects the connection if either interface is missing
	 * @param srcInterface
	 * @param trgInterface
	 * @throws ConnectionValidationException
	 */
	private void checkIfInterfaceMissing(
			OutputInterface srcInterface, InputInterface trgInterface)
			throws ConnectionValidationException {
		// A missing interface on either end refuses the connection with the identical-types
		// message.
		if(srcInterface.getMissing() || trgInterface.getMissing()){
			throw new ConnectionValidationException(
					new ConnecionValidationResult(
							false,PASmultiLogicMessages.UserTypesMustBeIdentical,false));
				
		}
	}


	/**
	 * Rejects the connection if the target input has more than one connection on its page
	 * @param srcInterface
	 * @param trgInterface
	 * @throws ConnectionValidationException
	 */
	private void checkForMultipleConnectionsToInput(OutputInterface srcInterface,
			InputInterface trgInterface) throws ConnectionValidationException {
		// Skipped when the target has no block or its block has no page.
		if(trgInterface.getBlock() != null){
			Page page = trgInterface.getBlock().getPage();
			if (page != null) {
				EList<Connection> connList = (page
						.getConnectionsForInterface(
								trgInterface.getAddressName(), true));
				// Counts the connections the page reports for the target's address name. One
				// existing connection passes; two or more refuse, naming the target address first
				// and the source address second.
				if (connList.size() > 1) {
					String message = NLS
							.bind(
									PASmultiLogicMessages.MultipleConnectInput,
									new Object[] { trgInterface.getAddressName(),
											srcInterface.getAddressName() });
					throw new ConnectionValidationException(
							new ConnecionValidationResult(false,message,false));	
				}
			}
		}
	}

	
	/**
	 * @param trgInterface
	 * @throws ConnectionValidationException 
	 */
	private void checkOutsideToParameter(InputInterface trgInterface) 
	throws ConnectionValidationException {
		// Any target in the PARAMETERS category is refused, unless an earlier check already
		// accepted the connection early.
		if(trgInterface.getCategory() == InterfaceCategory.PARAMETERS){
			String[] args = new String[] { trgInterface.getName() };
	    	String msg = NLS.bind(PASmultiLogicMessages.CannotConnectParamPoints, args);
			throw new ConnectionValidationException(
					new ConnecionValidationResult(false, msg,false));
		}
	}
	
	/**
	 * This is the implementation of the
	 * {@link IConnectionValidationManager#shouldHighlightInterface
	 * (BlockInterface, BlockInterface)} interface for page implementation
	 */
	public boolean shouldHighlightInterface(BlockInterface source, BlockInterface target){
		boolean shouldHighlight = false;
		// A null or missing interface on either side never highlights, and these cases return
		// before any cast.
		if(source == null || source.getMissing() || target == null || target.getMissing()){
			return false;
		}
		OutputInterface out = null;
		InputInterface in = null;
		// Expects exactly one output and one input. Whichever is an OutputInterface is used as the
		// source, and otherwise the target is cast to output, so two interfaces of the same kind
		// fail the cast.
		if(source instanceof OutputInterface){
			out = (OutputInterface) source;
			in = (InputInterface) target;
		} else {
			out = (OutputInterface) target;
			in = (InputInterface) source;
		}
		// An input that already has a connection is never highlighted, matching the pre-check in
		// isConnectionPossible.
		if(in.getConnection() != null){
			return false;
    	}
    	// Goes through isValid, so targets that would need user confirmation are still
    	// highlighted.
    	shouldHighlight = isValid(out, in);
    	return shouldHighlight;
	}

	private static String getUpdatedType(AIfaceDataType datatype) {
		// Starts from the full type string, then swaps in the TYPESIEC61131 name so equivalent
		// types compare alike in checkComplexAndUserDefinedTypes.
		String type = DatatypeUtilities.getFullStringForDataType(datatype,false);
		if(StructUtils.isArray(datatype)){
			String newTypeString = 
				DatatypeUtilities.getStringForDatatype(
						((IfaceDataTypeArray)datatype).getArrayType());
			String newDatatype = 
				DatatypeUtilities.getSSPDataType(newTypeString)
				.toString();
			// For arrays, String.replace swaps every occurrence of the element type's name in the
			// full string for its TYPESIEC61131 name, leaving the rest of the string as it was.
			type = type.replace(newTypeString, newDatatype);
			
		} else {
			TYPESIEC61131 sspDataType = DatatypeUtilities.getSSPDataType(datatype);
			// A non-array with no TYPESIEC61131 mapping keeps its full type string unchanged.
			if(sspDataType != null){
				type = sspDataType.toString();
			}
		}
		return type;
	}
	
	/**
	 * Immutable once built, and its constructor is private, so every result is created inside this
	 * class. A false result always has the confirmation flag false; only the standard-to-safe case
	 * sets it.
	 */
	public static final class ConnecionValidationResult {
		private boolean _result = false;
		private String _message = "";
		private boolean _userMustConfirmDecision = false;
		
		private ConnecionValidationResult(boolean pResult, 
				String pMessage, boolean pUserMustConfirmDecision) {
			_result = pResult;
			_message = pMessage;
			_userMustConfirmDecision = pUserMustConfirmDecision;
		}
		
		public boolean getResult(){
			return _result;
		}
		
		public String getMessage(){
			return _message;
		}
		
		public boolean doesUserNeedToConfirmDecision(){
			return _userMustConfirmDecision;
		}
	}
	
	/**
	 * Used only to carry a ConnecionValidationResult out of a private check back to the catch in
	 * isConnectionValid. It is private, so it never reaches callers, and the result it carries may
	 * be an acceptance as well as a rejection.
	 */
	private static final class ConnectionValidationException extends Exception {
		private ConnecionValidationResult _result;
		
		/**
		 * Passes no message or cause to Exception; all information travels in the wrapped result.
		 */
		private ConnectionValidationException(ConnecionValidationResult pResult) {
			_result = pResult;
		}
		
		public ConnecionValidationResult getResult(){
			return _result;
		}
	}	
}
