package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * This class checks if a link between two blocks for which a conversion between 
 * the data types of output- to input-interface is possible. In case of an invalid
 * link the reasoning can be provided by the instance to users.</br> 
 * This class is implemented via singleton pattern.
 *
 */
public class TypeConversionHelper {
	/**
	 * Holds the only instance of this class.
	 */
	private static TypeConversionHelper _instance = null;
	/**
	 * Reference to the message containing the reasoning as String. 
	 */
	private String _message = "";

	private TypeConversionHelper() {}

	/**
	 * Checks if the link between the given output and input interfaces allows a data type
	 * conversion. The reasoning can be retrieved from the internal String in getMessage().
	 * @param sourceInterface output interface of source block.
	 * @param targetInterface input interface of target block.
	 * @return the result of the check, true: data type conversion is allowed, false: data type conversion is not allowed.
	 * @see TypeConversionHelper#getMessage()
	 */
	public boolean validateConnection(OutputInterface sourceInterface, InputInterface targetInterface) {

		boolean sourceIsConversion = false;
		boolean targetIsConversion = false;
		boolean isValid = true;
		//check the incoming link on the conversion block if present
		if (sourceInterface.getBlock() instanceof AbstractBlock) {

			AbstractBlock sourceBlock = (AbstractBlock)sourceInterface.getBlock();
			// block type 32 is the conversion block
			if (sourceBlock.getBlockType() == 32) {
				sourceIsConversion = true;
				// The conversion block is read through its first input interface; a conversion
				// block with no inputs throws an IndexOutOfBoundsException here.
				String in = DatatypeUtilities.getStringForDatatype(sourceBlock.getInputInterfaces().get(0).getDatatype());
				String out = DatatypeUtilities.getStringForDatatype(targetInterface.getDatatype());
				// A failure here skips the next two checks, so the message always describes the
				// first failing rule.
				isValid = this.validateConversion(in, out);
			}
		}
		//check the outgoing links from the conversion block if present 
		if (isValid && targetInterface.getBlock() instanceof AbstractBlock) {
			AbstractBlock targetBlock = (AbstractBlock)targetInterface.getBlock();
			if (targetBlock.getBlockType() == 32) {
				targetIsConversion = true;
				String in = DatatypeUtilities.getStringForDatatype(sourceInterface.getDatatype());
				// Mirrors the source case, reading the first output of the target conversion
				// block.
				String out = DatatypeUtilities.getStringForDatatype(targetBlock.getOutputInterfaces().get(0).getDatatype());
				isValid = this.validateConversion(in, out);
			}
		}
		//check if two conversion blocks with ANY_ELEMENTARY are connected
		if (isValid && sourceIsConversion && targetIsConversion 
				&& DatatypeUtilities.isAnyType(sourceInterface.getDatatype()) 
				&& DatatypeUtilities.isAnyType(targetInterface.getDatatype())) {
			isValid = false;
			this._message = PASmultiModelMessages.PASMULTI_VALIDATION_ConversionBlockToConversionBlock;
		}
		return isValid;
	}
	/**
	 * Predicate to check if the given data types are allowed for conversion. If not the set message
	 * explains the reason.
	 * 
	 * @param in data type which is the source of the conversion.
	 * @param out data type which should be converted to.
	 * @return true data type conversion is allowed, false: data type conversion is not allowed.
	 */
	private boolean validateConversion(String in, String out) {
		boolean result = true;

		//if neither type is an ANY type and the types do not have a correct conversion
		if (!DatatypeUtilities.isAnyType(in) && !DatatypeUtilities.isAnyType(out) && !
				TypeConversionHelper.checkCombination(in, out)) {
			result = false;
			// The message is overwritten only on failure, so after a successful call getMessage
			// still returns the reason from an earlier failure.
			this._message = NLS.bind(PASmultiModelMessages.Invalid_Conversion_type, new Object[]{in, out});
		}
		return result;
	}

	/**
	 * Checks if the conversion between the given datatypes is allowed.
	 * 
	 * @param in datatype as string to be converted.
	 * @param out datatype as string to convert to.
	 * @return true: conversion allowed, false: conversion not allowed.
	 */
	public static boolean checkCombination(String in, String out) {

		// Names are matched case-insensitively against the enum's display names, so
		// "date_and_time" finds DT, but "DT" finds nothing and the check fails.
		Datatype inDataType = getDatatypeByName(in);
		Datatype outDataType = getDatatypeByName(out);

		// An unknown name on either side means no conversion, never an exception.
		if(inDataType == null || outDataType == null) {
			return false;
		} 

		return isValidConversion(inDataType, outDataType);
	}

	/**
	 * Returns a list of allowed conversions between the given type, forward options are from the given type to the {@link Datatype}s,
	 * backward options from the {@link Datatype}s to the given type.
	 * @param type source data type, a Block might have only input or output.
	 * @param forward if set to true, returns all types to which the given type can be converted. If false, the converted-from types are returned.
	 * @return list of allowed input- or output types to the given datatype.
	 */
	public static List<String> getOptions(String type, boolean forward) {

		// An unknown type yields null here, and then an empty list is returned.
		Datatype datatype = TypeConversionHelper.getDatatypeByName(type);

		List<String> options = new ArrayList<String>();
		if (datatype == null)
			return options;

		// Each candidate, including the type itself, goes through the same table; a type's
		// conversion to itself is always excluded, but ANY_ELEMENTARY both converts to every type
		// and is reachable from every type, so it appears in every list.
		for (Datatype currentType : Datatype.values()) {
			if (forward) {
				if (isValidConversion(datatype, currentType))
					options.add(currentType.getName());
			}
			else {
				if (isValidConversion(currentType, datatype))
					options.add(currentType.getName());
			}
		}
		// Sorting is alphabetical on display names, so DATE_AND_TIME sorts before DINT, not in
		// enum order.
		Collections.sort(options);
		return options;
	}

	/**
	 * Getter for the internal message, should be used in case of fail to
	 * explain the reason to the user.
	 * @return the internal message
	 */
	public String getMessage() {
		// Holds the reason of the last failed validation on this shared instance; it is never
		// cleared, and concurrent callers overwrite each other.
		return this._message;
	}

	/**
	 * public entry point for singleton.
	 * @return the only instance of the TypeConversionHelper.
	 */
	public static TypeConversionHelper getInstance() {
		// Lazy creation is unsynchronized; two threads may briefly create separate instances, each
		// with its own message.
		if (TypeConversionHelper._instance == null)
			TypeConversionHelper._instance = new TypeConversionHelper();
		return TypeConversionHelper._instance;
	}

	/**
	 * Returns datatype object for the given datatype name.
	 * @param name is the typename
	 * @return datatype object if existing
	 */
	private static Datatype getDatatypeByName(String name) {

		Datatype result = null;
		for (Datatype type : Datatype.values()) {
			if (type.getName().equalsIgnoreCase(name)) {
				result = type;
				break;
			}
		}
		return result;
	}

	/**
	 * PAS data types for which a conversion was specified.
	 *
	 */
	private static enum Datatype {
		ANY_ELEMENTARY("ANY_ELEMENTARY"),

		BOOL("BOOL"),
		BYTE("BYTE"),
		WORD("WORD"),
		DWORD("DWORD"),
		LWORD("LWORD"),

		INT("INT"),
		SINT("SINT"),
		DINT("DINT"),
		LINT("LINT"),

		UINT("UINT"),
		USINT("USINT"),
		UDINT("UDINT"),
		ULINT("ULINT"),

		DATE("DATE"),
		/**
		 * The enum constant names differ from the display names for DT and TOD; lookups use the
		 * display name.
		 */
		DT("DATE_AND_TIME"),
		TOD("TIME_OF_DAY"),
		TIME("TIME"),

		REAL("REAL"),
		LREAL("LREAL"),

		FIXED("FIXED"),
		LFIXED("LFIXED");

		private final String name;

		private Datatype(String n) {
			this.name = n;
		}

		public String getName() {
			return this.name;
		}
	}

	/**
	 * Checks if a conversion between the given datatypes is allowed or not.
	 * @param from datatype.
	 * @param to datatype.
	 * @return true: conversion allowed, false: conversion not allowed.
	 */
	private static boolean isValidConversion(Datatype from, Datatype to) {
		// The table lists only forbidden pairs; any pair not named under its source type is
		// allowed. Example: BYTE to TIME is allowed, while WORD to REAL is not.
		boolean result = true;

		// The table is not symmetric: DWORD to REAL is allowed, but REAL to DWORD is allowed too,
		// while LWORD to REAL and REAL to LWORD are both forbidden; check both directions when
		// editing.
		switch (from) {

		case BOOL:
			switch(to) {
			case BOOL:
			case DATE:
			case DT:
			case TOD:
			case TIME:
				result = false;
				break;
			default:
				break;
			};
			break;

		// ANY_ELEMENTARY as source forbids nothing, not even ANY_ELEMENTARY itself.
		case ANY_ELEMENTARY:
			//all allowed
			break;

		case BYTE:
			switch(to) {
			case BYTE:
			case DATE:
			case REAL:
			case LREAL:
			case FIXED:
			case LFIXED:
				result = false;
				break;
			default:
				break;
			};
			break;

		case WORD:
			switch(to) {
			case WORD:
			case DATE:
			case REAL:
			case LREAL:
			case FIXED:
			case LFIXED:
				result = false;
				break;
			default:
				break;
			};
			break;

		case DWORD:
			switch(to) {
			case DWORD:
			case DATE:
			case LREAL:
			case LFIXED:
				result = false;
				break;
			default:
				break;
			};
			break;
		case LWORD:
			switch(to) {
			case LWORD:
			case REAL:
			case FIXED:
				result = false;
				break;
			default:
				break;
			};
			break;

		case INT:
			switch(to) {
			case INT:
			case DATE:
				result = false;
				break;
			default:
				break;
			};
			break;
		case SINT:
			switch(to) {
			case SINT:
			case DATE:
				result = false;
				break;
			default:
				break;
			};
			break;
		case DINT:
			switch(to) {
			case DINT:
			case DATE:
			case REAL:
				result = false;
				break;
			default:
				break;
			};
			break;
		case LINT:
			switch(to) {
			case LINT:
			case REAL:
			case LREAL:
				result = false;
				break;
			default:
				break;
			};
			break;
		case UINT:
			switch(to) {
			case UINT:
			case DATE:
				result = false;
				break;
			default:
				break;
			};
			break;
		case USINT:
			switch(to) {
			case USINT:
			case DATE:
				result = false;
				break;
			default:
				break;
			};
			break;
		case UDINT:
			switch(to) {
			case UDINT:
			case DATE:
			case REAL:
				result = false;
				break;
			default:
				break;
			};
			break;
		// ULINT forbids only itself, so it may even convert to DATE, unlike the other integer
		// types.
		case ULINT:
			switch(to) {
			case ULINT:
				result = false;
				break;
			default:
				break;
			};
			break;
		case DATE:
			switch(to) {
			case DATE:
			case BOOL:
			case REAL:
			case LREAL:
			case FIXED:
			case LFIXED:
				result = false;
				break;
			default:
				break;
			};
			break;
		case DT:
			switch(to) {
			case DT:
			case BOOL:
			case REAL:
			case LREAL:
			case FIXED:
			case LFIXED:
				result = false;
				break;
			default:
				break;
			};
			break;
		case TOD:
			switch(to) {
			case TOD:
			case BOOL:
			case REAL:
			case LREAL:
			case FIXED:
			case LFIXED:
				result = false;
				break;
			default:
				break;
			};
			break;
		case TIME:
			switch(to) {
			case TIME:
			case BOOL:
			case REAL:
			case LREAL:
			case FIXED:
			case LFIXED:
				result = false;
				break;
			default:
				break;
			};
			break;
		case REAL:
			switch(to) {
			case REAL:
			case BYTE:
			case WORD:
			case LWORD:
			case LINT:
			case UDINT:
			case ULINT:
			case DATE:
			case DT:
			case TOD:
			case TIME:
				result = false;
				break;
			default:
				break;
			};
			break;
		case LREAL:
			switch(to) {
			case LREAL:
			case BYTE:
			case WORD:
			case DWORD:
			case LINT:
			case UDINT:
			case ULINT:
			case DATE:
			case DT:
			case TOD:
			case TIME:
				result = false;
				break;
			default:
				break;
			};
			break;
		case FIXED:
			switch(to) {
			case FIXED:
			case BYTE:
			case WORD:
			case LWORD:
			case DATE:
			case DT:
			case TOD:
			case TIME:
				result = false;
				break;
			default:
				break;
			};
			break;
		case LFIXED:
			switch(to) {
			case LFIXED:
			case BYTE:
			case WORD:
			case DWORD:
			case DATE:
			case DT:
			case TOD:
			case TIME:
				result = false;
				break;
			default:
				break;
			};
			break;
		default:
			break;
		}
		return result;
	}
}
