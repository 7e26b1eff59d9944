package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.debug.adapter.model.common.AJob;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.control.ControlJob;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
import com.dravera.pas.hal.debug.adapter.model.values.DIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.DWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.FixedValue;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.InvalidDataException;
import com.dravera.pas.hal.debug.adapter.model.values.LFixedValue;
import com.dravera.pas.hal.debug.adapter.model.values.LIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.LWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.hal.debug.adapter.model.values.SIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.ULIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchResourceFileUtils;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValuesFactory;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.logic.utils.DebugInstanceTreeProxy;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class ForceControlLogicUtilities {
	private static Logger _logger = null;

	/**
	 * Initialises and gets the class-level logger.
	 * 
	 * @return The one and only logger for the enclosing class.
	 */
	public static Logger getLogger() {
		if (_logger == null) {
			// Initialise logger
			_logger = PlatformCorePlugin.getLogger(ForceControlLogicUtilities.class);
		}
		return _logger;
	} // end getLogger()

	public static final int CREATE_CONTROL_JOB = 1;
	public static final int CREATE_FORCE_JOB = 2;

	/**
	 * Returns bool array from character array of binary variable string with length
	 * of bits(8,16,32 or 64)
	 * 
	 * @param charArray
	 * @param bit
	 * @return boolArray
	 */
	private static boolean[] getBoolArray(char[] charArray, int bit) {
		boolean[] bitArray = new boolean[bit];
		// Left-pads with false: a string shorter than bit fills only the tail. Example: "101" with
		// bit 8 gives indices 5..7 = true,false,true and 0..4 false. A string longer than bit
		// gives a negative start index and throws ArrayIndexOutOfBoundsException.
		for (int i = bit - charArray.length; i < bit; i++) {
			bitArray[i] = charArray[i - bit + charArray.length] == '1';
		}
		return bitArray;
	}

	/**
	 * Creates a VariableError object.
	 * 
	 * @param fqVarName A string, the watched variable's fully qualified name.
	 * @param datatype  A string, the data type the wrong value is not supported.
	 * @return the created variable error.
	 */
	private static VariableError createVariableError(String fqVarName, String datatype) {
		return new VariableError(fqVarName, new DebugError(
				"Failed to create the Force/Control Job - the value entered does not support the data type " + datatype,
				OnlineErrorCodes.PAS_EMPTY_JOB));
	} // end createVariableError(String, String)

	/**
	 * creates a appropriate AValue object with given value at proper datatype
	 * index.
	 * 
	 * @param pasProject the pas project.
	 * @param datatype   the given datatype
	 * @param value      the given value
	 * @return the created value, or null if the value does not fit the datatype.
	 */
	private static AValue createAValueFromDatatype(IPasProject pasProject, String datatype, String value,
			List<VariableError> errors, String fqVarName) {
		AValue result = null;

		final AstController astCtler = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
		final IType elemType = astCtler.getLibManager().getTypeFromInternalLibraryByName(datatype);

		// Values carrying a '#' radix prefix, and all fixed-point types, are rewritten to plain
		// decimal first so that every branch below can parse base 10. A null value with a
		// non-fixed type skips this step.
		if ((value != null && value.indexOf('#') != -1) || TypeRoleChecker.getInstance().isAnyFixedPoint(elemType)) {
			value = convertToDecimalFormat(value, datatype);
		}

		if (datatype.equals("BOOL") || datatype.equals("SAFEBOOL") || datatype.equals("SAFEBOOL F_EDGE")
				|| datatype.equals("BOOL F_EDGE") || datatype.equals("SAFEBOOL R_EDGE") || datatype.equals("BOOL R_EDGE")) {

			// value must be non-null here; only "true"/"false" (any case) and "1"/"0" are
			// accepted, and anything else records an error and yields null.
			if (value.equalsIgnoreCase("true") || value.equals("1")) {
				result = new BoolValue(Boolean.TRUE);
			} else if (value.equalsIgnoreCase("false") || value.equals("0")) {
				result = new BoolValue(Boolean.FALSE);
			} else {

				errors.add(createVariableError(fqVarName, datatype));
				return null;
			}

		} else if (datatype.equals("BYTE") || datatype.equals("SAFEBYTE")) {

			try {
				// A NumberFormatException from parseInt is recorded as a variable error.
				int numericValue = Integer.parseInt(value);
				// Integer.toBinaryString of a negative number yields 32 characters, which
				// overflows the 8-slot array in getBoolArray; values above 255 do the same.
				// Both are recorded as a variable error.
				result = new ByteValue(getBoolArray(Integer.toBinaryString(numericValue).toCharArray(), 8));
			} catch (InvalidDataException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				errors.add(createVariableError(fqVarName, datatype));
				return null;
			}

		} else if (datatype.equals("SAFEINT") || datatype.equals("INT")) {
			try {
				BigInteger mybigInt = getBigIntVal(value);
				// shortValue keeps only the low 16 bits, so out-of-range input wraps silently
				// instead of failing. Example: 40000 becomes -25536.
				short myInt = mybigInt.shortValue();
				result = new IntValue(myInt);
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}

		} else if (datatype.equals("SAFESINT") || datatype.equals("SINT")) {
			try {

				BigInteger mybigInt = getBigIntVal(value);
				// byteValue keeps only the low 8 bits. Example: 200 becomes -56.
				byte myInt = mybigInt.byteValue();
				result = new SIntValue(myInt);
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("SAFEDINT") || datatype.equals("DINT")) {
			try {

				BigInteger mybigInt = getBigIntVal(value);
				// intValue keeps the low 32 bits; larger magnitudes wrap without an error.
				int myInt = mybigInt.intValue();
				result = new DIntValue(myInt);

			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("SAFELINT") || datatype.equals("LINT")) {
			try {

				BigInteger mybigInt = getBigIntVal(value);
				// longValue keeps the low 64 bits; larger magnitudes wrap without an error.
				long myInt = mybigInt.longValue();
				result = new LIntValue(myInt);

			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("SAFEUSINT") || datatype.equals("USINT")) {
			try {
				// The int is narrowed to short, so values beyond the short range wrap before they
				// reach USIntValue.
				result = new USIntValue((short) Integer.parseInt(value));
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("SAFEUINT") || datatype.equals("UINT")) {
			try {
				result = new UIntValue(Integer.parseInt(value));
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("SAFEUDINT") || datatype.equals("UDINT")) {
			try {
				Long valueL = new Long(value);
				result = new UDIntValue(valueL.longValue());
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("SAFEULINT") || datatype.equals("ULINT")) {
			try {
				BigInteger valueL = new BigInteger(value);
				result = new ULIntValue(valueL);
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("DWORD") || datatype.equals("SAFEDWORD")) {

			// The BigInteger is parsed inside the try, so a NumberFormatException is recorded in
			// errors. The same holds for LWORD, WORD, the time and date types, and FIXED/LFIXED.
			try {
				BigInteger bigNumericValue = new BigInteger(value);
				// A negative number is offset by 2^32 to its two's-complement bit pattern; a value
				// wider than 32 bits overflows the array and is recorded as a variable error.
				result = new DWordValue(getBoolArray((bigNumericValue.signum() < 0
						? bigNumericValue.add(BigInteger.ONE.shiftLeft(32)) : bigNumericValue).toString(2).toCharArray(), 32));
			} catch (InvalidDataException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
				ExceptionLogger.logException(e);
				errors.add(createVariableError(fqVarName, datatype));
				e.printStackTrace();
				return null;
			}

		} else if (datatype.equals("LWORD") || datatype.equals("SAFELWORD")) {

			try {
				BigInteger bigNumericValue = new BigInteger(value);
				result = new LWordValue(getBoolArray((bigNumericValue.signum() < 0
						? bigNumericValue.add(BigInteger.ONE.shiftLeft(64)) : bigNumericValue).toString(2).toCharArray(), 64));
			} catch (InvalidDataException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
				ExceptionLogger.logException(e);
				errors.add(createVariableError(fqVarName, datatype));
				e.printStackTrace();
				return null;
			}
		} else if (datatype.equals("WORD") || datatype.equals("SAFEWORD")) {

			try {
				BigInteger bigNumericValue = new BigInteger(value);
				result = new WordValue(getBoolArray((bigNumericValue.signum() < 0
						? bigNumericValue.add(BigInteger.ONE.shiftLeft(16)) : bigNumericValue).toString(2).toCharArray(), 16));
			} catch (InvalidDataException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
				ExceptionLogger.logException(e);
				errors.add(createVariableError(fqVarName, datatype));
				e.printStackTrace();
				return null;
			}
		} else if (datatype.equals("REAL")) {

			try {
				Float fVal = new Float(value);
				result = new RealValue(fVal);
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("LREAL")) {
			try {
				Double dVal = new Double(value);
				result = new LRealValue(dVal);
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("TIME")) {
			// TIME and the date types take an integer string as-is, with no radix conversion
			// beyond the one above.
			try {
				result = new TimeValue(new BigInteger(value));
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("TIME_OF_DAY")) {
			try {
				result = new TimeOfDayValue(new BigInteger(value));
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("DATE")) {
			try {
				result = new DateValue(new BigInteger(value));
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("DATE_AND_TIME")) {
			try {
				result = new DateTimeValue(new BigInteger(value));
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if ("FIXED".equals(datatype) || "SAFEFIXED".equals(datatype)) {

			try {
				result = new FixedValue(new BigInteger(value));
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}

		} else if ("LFIXED".equals(datatype) || "SAFELFIXED".equals(datatype)) {

			try {
				result = new LFixedValue(new BigInteger(value));
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		}

		// Stays null for a datatype not listed above, and no error is added in that case.
		return result;
	}

	/**
	 * get the BigInteger value of the given input.
	 * 
	 * @param value the input as string.
	 * @return the converted BigInteger value of the given input.
	 */
	private static BigInteger getBigIntVal(String value) {
		BigInteger myBigInt;
		// A value without '#' must be a plain base-10 integer, otherwise the BigInteger
		// constructor throws NumberFormatException.
		if (value != null && value.indexOf('#') != -1) {
			myBigInt = convertToBigInteger(value);
		} else {
			myBigInt = new BigInteger(value);
		}

		return myBigInt;

	}

	/**
	 * get the converted BigInteger value.
	 * 
	 * @param value the given input value as string.
	 * @return the converted BigInteger object.
	 */
	private static BigInteger convertToBigInteger(String value) throws NumberFormatException {
		// Underscores are digit separators and are dropped before parsing. Example: "16#FF_FF"
		// becomes radix 16 with digits "FFFF", giving 65535.
		value = value.replaceAll("_", "");
		BigInteger retBigInt = null;
		int index = value.indexOf('#');
		if (index == -1) {
			retBigInt = new BigInteger(value);
		} else {
			String strRadix = value.substring(0, index);
			// The text before '#' must be a decimal radix; a non-numeric prefix throws
			// NumberFormatException.
			int radix = Integer.valueOf(strRadix);
			value = value.substring(index + 1);
			retBigInt = new BigInteger(value, radix);
		}
		return retBigInt;
	}
	
	/**
	 * Checks if the variable has nested children or not
	 * 
	 * @param var the watched variable
	 * @return Boolean
	 */
	public static boolean isComplexVar(WatchedVariable var) {
		EList<PBaseObject> children = var.getChildren();
		if ((children != null) && !children.isEmpty()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Creates a Control Job or Force Job.
	 * 
	 * @param variable the variable for which control/force job is created.
	 * @param errors   the list of errors encountered during the creation of
	 *                 ControlJob
	 * @param jobType  the job type which should be formed (Control/Force)
	 * @return AJob the resultant job to be executed. If no values to be prepared
	 *         then an empty job shall be returned accessed via .getJob().isEmpty()
	 */
	public static AJob createControlForceJob(WatchedVariable variable, List<VariableError> errors, int jobType) {
		if (variable == null) {
			return null;
		}
		final String deviceType = DebugLogicUtilities.getDeviceType(variable);
		if (deviceType == null) {
			final String fullyQualifiedName = variable.getFullyQualifiedName();
			errors.add(new VariableError(fullyQualifiedName, new DebugError(
					"Failed to Create control/force Job - failed to retrieve the device type for the job being created.",
					OnlineErrorCodes.PAS_EMPTY_JOB)));
			return null;
		}

		// fqvns and jobData are shared across the top-level, nested and extension passes, so the
		// first entry for a fully qualified name wins.
		Set<String> fqvns = new HashSet<>();
		Map<String, JobItem> jobData = new HashMap<>();
		boolean isSafe = DebugLogicUtilities.isSafeVariable(variable);

		// handle top level variable regardless of whether it is simple or complex
		createJobItem(variable, errors, isSafe, fqvns, jobData, deviceType);

		// handle nested children if variable is complex
		if (isComplexVar(variable)) {
			List<PBaseObject> nestedChildren = variable.getAllNestedChildren(WatchedVariableImpl.class);
			for (PBaseObject var : nestedChildren) {
				if (var instanceof WatchedVariable) {
					WatchedVariable child = ((WatchedVariable) var);
					createJobItem(child, errors, isSafe, fqvns, jobData, deviceType);
				}
			}
		}
		// handle extensions at the end
		WatchedVariable extensionVariable = getVariableValidExtensionAsWatchedVariable(variable.getLink());
		if (extensionVariable != null) {
			// If the extension is already forcing, the job is returned without the extension's own
			// prepare value.
			if (extensionVariable.isForcing())
				return jobType == CREATE_CONTROL_JOB ? new ControlJob(jobData) : new ForceJob(jobData);
			createJobItem(extensionVariable, errors, isSafe, fqvns, jobData, deviceType);
		}

		return jobType == CREATE_CONTROL_JOB ? new ControlJob(jobData) : new ForceJob(jobData);

	}

	/**
	 * Adds one job item for the variable if its name is new and its prepare value is non-empty. A
	 * value that cannot be converted leaves the name unrecorded, so a later call for the same name
	 * may try again.
	 */
	private static void createJobItem(WatchedVariable variable, List<VariableError> errors, boolean isSafe,
			Set<String> fqvns, Map<String, JobItem> jobData, String deviceType) {
		AValue v;
		final String fullyQualifiedName = variable.getFullyQualifiedName();
		if (!fqvns.contains(fullyQualifiedName)) {
			// nested variable to be added to the control/force Job - as the variable
			// prepare value is not empty
			String value = variable.getControlForcePrepareVal();
			if (value != null && !value.isEmpty()) {
				String dataType = variable.getType();
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(variable);
				v = createAValueFromDatatype(pasProject, dataType, value, errors, fullyQualifiedName); // create a value
																										// type that can
																										// be added to
																										// job
				if (v == null) {
					return;
				}

				JobItem jobItem = new JobItem(fullyQualifiedName, variable.getLink(), v,
						DebugLogicUtilities.getDeviceName(variable), deviceType, isSafe);

				jobItem.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(variable));
				jobItem.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(variable));

				jobData.put(fullyQualifiedName, jobItem);
				fqvns.add(fullyQualifiedName);

			}
		}
	}

	/**
	 * Updates the value of the watched variable on the existing job item
	 * 
	 * @param job      the job
	 * @param variable the watched variable
	 * @param errors   the error list
	 */
	public static void updateExistingJobItemValue(AJob job, WatchedVariable variable, List<VariableError> errors) {
		if (variable == null) {
			return;
		}
		String forceValue = variable.getControlForcePrepareVal();

		if (forceValue != null && !forceValue.isEmpty()) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(variable);

			// update top level variable regardless of whether it is simple or complex
			String validFQVN = variable.getFullyQualifiedName();
			AValue childValue = createAValueFromDatatype(pasProject, variable.getType(), forceValue, errors,
					validFQVN);

			JobItem jobItem = job.getJob().get(validFQVN);
			jobItem.setValue(childValue);

		}
	}

	/**
	 * Updates the job with job item.
	 * 
	 * @param job      the job
	 * @param variable the watched variable
	 * @param errors   the error list
	 */
	public static void updateJobItem(AJob job, WatchedVariable variable, List<VariableError> errors) {
		if (variable == null) {
			return;
		}
		String value = variable.getControlForcePrepareVal();
		final String fullyQualifiedName = variable.getFullyQualifiedName();

		final String deviceType = DebugLogicUtilities.getDeviceType(variable);
		if (deviceType == null) {
			errors.add(new VariableError(fullyQualifiedName, new DebugError(
					"Failed to Create force JobItem - failed to retrieve the device type for the job being created.",
					OnlineErrorCodes.PAS_EMPTY_JOB)));
			return;
		}

		boolean isSafe = DebugLogicUtilities.isSafeVariable(variable);
		List<String> fqvns = new ArrayList<>();

		// handle top level variable regardless of whether it is simple or complex
		if (value != null) {
			// Here fqvns is empty, so the item is created or overwritten for this name.
			updateJobItem(variable, errors, fqvns, job, isSafe);
		} else {
			fqvns.addAll(job.getJob().keySet());
			// in case the variable is complex, it can be that a nested variable is prepared
			// while the parent variable isn't, hence we have to do these checks again
			// handle nested children if variable is complex
			if (isComplexVar(variable)) {
				EList<PBaseObject> nestedChildren = variable.getChildren();
				for (PBaseObject nestedObject : nestedChildren) {
					if (nestedObject instanceof WatchedVariable) {
						updateJobItem((WatchedVariable) nestedObject, errors, fqvns, job, isSafe);
					}
				}
			} else {
				return;
			}
		}
	}

	/**
	 * Updates a job Item based on the watched variable passed.
	 * 
	 * @param variable the associated watched variable
	 * @param errors   the error list
	 * @param fqvns
	 * @param job
	 * @param isSafe
	 */
	private static void updateJobItem(WatchedVariable variable, List<VariableError> errors, List<String> fqvns,
			AJob job, boolean isSafe) {
		String forceValue = variable.getControlForcePrepareVal();
		if (forceValue != null && !forceValue.isEmpty()) {
			AValue childValue;
			String validFQVN = variable.getFullyQualifiedName();
			if (!fqvns.contains(validFQVN)) {
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(variable);
				childValue = createAValueFromDatatype(pasProject, variable.getType(), forceValue, errors, validFQVN);

				JobItem jobItem = new JobItem(validFQVN, variable.getLink(), childValue,
						DebugLogicUtilities.getDeviceName(variable), DebugLogicUtilities.getDeviceType(variable),
						isSafe);

				jobItem.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(variable));
				jobItem.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(variable));
				job.getJob().put(validFQVN, jobItem);
				fqvns.add(validFQVN);

			}
		}
	}

	/**
	 * Returns watched variable for its variable extension.
	 * 
	 * @param variableLink the variable link
	 * @return the variable extension as a watched variable.
	 */
	public static WatchedVariable getVariableValidExtensionAsWatchedVariable(Link variableLink) {
		IPlatformInstanceTreeNode debugTree = DebugInstanceTreeProxy.getInstance().getInstanceTree();

		IPlatformInstanceTreeNode foundNode = PITUtils.findNodeBasedOnLink(debugTree, variableLink);
		if (!(foundNode instanceof IEC1131InstanceTreeNode))
			return null;

		IPlatformInstanceTreeNode pitNode = PITUtils.reverseUpToPVariableNode(foundNode);
		ITNode itNode = (ITNode) pitNode.getNode();
		Node astNode = itNode.getASTNode();
		VarContextGetter vcg = new VarContextGetter();
		if (vcg.isExtendedVariable(astNode)) {
			// Only the first extension reference is used.
			PVariable extensionVariable = (PVariable) ((PVariable) astNode).getExtensionVariableRef().get(0);
			PITVisitorNodeFinderBasedAstNode visitor_p = new PITVisitorNodeFinderBasedAstNode(extensionVariable, false);
			debugTree.apply(visitor_p);
			if (visitor_p.getFoundNodeList() != null) {
				List<WatchedVariable> allVariables = VariableWatchLogicControl.getInstance()
						.getAllWatchedVariablesIncludingNestedVariables();
				for (IPlatformInstanceTreeNode node : visitor_p.getFoundNodeList()) {
					Link linkedtoExtension = node.getLink();
					Link extended = linkedtoExtension.removeTail();
					// Matches by parent link, so an extension instance under a different parent is
					// not taken.
					if (extended.equals(pitNode.getLink().removeTail())) {
						for (WatchedVariable watchedVariable : allVariables) {
							if (watchedVariable.getLink().equals(linkedtoExtension)) {
								return watchedVariable;
							}
						}
					}
				}
			}

		}
		return null;
	}

	/**
	 * Return list of controllable or forcable internal watched variables.
	 * 
	 * @param var             the watched variable
	 * @param variables       the list to return
	 * @param supportedService the supported service whether it is controllable or
	 *                        forcable
	 */
	public static void getControllableOrForcableVariables(WatchedVariable var, List<WatchedVariable> variables,
			ServicesSupported supportedService) {

		if (var.getServicesSupported().equals(supportedService) && !variables.contains(var)) {
			variables.add(var);
		}
		for (PBaseObject child : var.getChildren()) {
			if (child instanceof WatchedVariable)
				getControllableOrForcableVariables((WatchedVariable) child, variables, supportedService);
		}
	}

	/**
	 * Converts the given string in prepare value into the storage format(hex, bin,
	 * oct)
	 * 
	 * @param value
	 * @param var   the watched variable
	 * @return
	 */
	public static String convertControlForceValueToStorageFormat(String value, WatchedVariable var) {

		String formattedValue = null;
		String type = var.getType();
		FormatTypes format = var.getDisplayedFormat().getFormat();
		AFormattableValue formattableValue = null;

		if (type.equals("TIME") || type.equals("TIME_OF_DAY") || type.equals("DATE") || type.equals("DATE_AND_TIME")) {
			return value;
		} else {
			formattableValue = createDummyFormattableValue(type, value);
			if (formattableValue != null) {
				try {
					if (format == FormatTypes.INDETERMINATE) {
						format = formattableValue.getDefaultFormat();
					}
					// The numeric codes correspond to the FormatTypes values named in each case.
					switch (format.getValue()) {
					case 1:
						formattedValue = formattableValue.getFormattedValue(FormatTypes.BIN);
						break;
					case 2:
						formattedValue = formattableValue.getFormattedValue(FormatTypes.BOOL);
						break;
					case 3:
						// kept as entered
						formattedValue = value;
						break;
					case 4:
						formattedValue = formattableValue.getFormattedValue(FormatTypes.HEX);
						break;
					case 5:
						formattedValue = formattableValue.getFormattedValue(FormatTypes.OCT);
						break;
					default:
						break;
					}
				} catch (InvalidFormatException e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
		}
		return formattedValue;
	}

	/**
	 * creates a dummy formattable value in its decimal format just to use its
	 * format functions as this provides ease of use for display formatting.
	 * 
	 * @param datatype
	 * @param value
	 * @return
	 */
	public static AFormattableValue createDummyFormattableValue(String datatype, String value) {

		AFormattableValue result = null;
		try {
			if (value.isEmpty()) {
				return result;
			}

			value = convertToDecimalFormat(value, datatype);
			// contains is used, so any type name holding "BOOL" is handled here; the first check
			// alone covers every listed variant.
			if (datatype.contains("BOOL") || datatype.contains("SAFEBOOL") || datatype.contains("SAFEBOOL F_EDGE")
					|| datatype.contains("BOOL F_EDGE") || datatype.contains("SAFEBOOL R_EDGE")
					|| datatype.contains("BOOL R_EDGE")) {

				if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1")) {
					result = FormattableValuesFactory.getFactory().createBoolFormattableValue(new BoolValue(Boolean.TRUE));
				} else if (value.equalsIgnoreCase("false") || value.equalsIgnoreCase("0")) {
					result = FormattableValuesFactory.getFactory().createBoolFormattableValue(new BoolValue(Boolean.FALSE));
				}

			} else if (datatype.equals("BYTE") || datatype.equals("SAFEBYTE")) {
				int numericValue = Integer.parseInt(value);
				result = FormattableValuesFactory.getFactory().createByteFormattableValue(
						new ByteValue(getBoolArray(Integer.toBinaryString(numericValue).toCharArray(), 8)));

			} else if (datatype.equals("SAFEINT") || datatype.equals("INT")) {
				// The int is narrowed to short; out-of-range values wrap.
				result = FormattableValuesFactory.getFactory().createIntFormattableValue(new IntValue((short) Integer.parseInt(value)));

			} else if (datatype.equals("SAFESINT") || datatype.equals("SINT")) {
				result = FormattableValuesFactory.getFactory().createSIntFormattableValue(new SIntValue((byte) Integer.parseInt(value)));

			} else if (datatype.equals("SAFEDINT") || datatype.equals("DINT")) {
				BigInteger mybigInt = new BigInteger(value);
				int myInt = mybigInt.intValue();
				result = FormattableValuesFactory.getFactory().createDIntFormattableValue(new DIntValue(myInt));

			} else if (datatype.equals("SAFELINT") || datatype.equals("LINT")) {
				BigInteger mybigInt = new BigInteger(value);
				long myLong = mybigInt.longValue();
				result = FormattableValuesFactory.getFactory().createLIntFormattableValue(new LIntValue(myLong));

			} else if (datatype.equals("SAFEUSINT") || datatype.equals("USINT")) {
				result = FormattableValuesFactory.getFactory().createUSIntFormattableValue(new USIntValue((short) Integer.parseInt(value)));

			} else if (datatype.equals("SAFEUINT") || datatype.equals("UINT")) {
				result = FormattableValuesFactory.getFactory().createUIntFormattableValue(new UIntValue(Integer.parseInt(value)));

			} else if (datatype.equals("SAFEUDINT") || datatype.equals("UDINT")) {
				result = FormattableValuesFactory.getFactory().createUDIntFormattableValue(new UDIntValue(new BigInteger(value)));

			} else if (datatype.equals("SAFEULINT") || datatype.equals("ULINT")) {
				result = FormattableValuesFactory.getFactory().createULIntFormattableValue(new ULIntValue(new BigInteger(value)));

			} else if (datatype.equals("DWORD") || datatype.equals("SAFEDWORD")) {

				BigInteger bigNumericValue = new BigInteger(value);
				result = FormattableValuesFactory.getFactory().createDWordFormattableValue(new DWordValue(
						getBoolArray(bigNumericValue.toString(2).toCharArray(), 32)));

			} else if (datatype.equals("LWORD") || datatype.equals("SAFELWORD")) {

				BigInteger bigNumericValue = new BigInteger(value);
				result = FormattableValuesFactory.getFactory().createLWordFormattableValue(new LWordValue(
						getBoolArray(bigNumericValue.toString(2).toCharArray(), 64)));

			} else if (datatype.equals("WORD") || datatype.equals("SAFEWORD")) {

				BigInteger bigNumericValue = new BigInteger(value);
				result = FormattableValuesFactory.getFactory().createWordFormattableValue(new WordValue(
						getBoolArray(bigNumericValue.toString(2).toCharArray(), 16)));

			} else if (datatype.equals("REAL")) {

				Float fVal = new Float(value);
				result = FormattableValuesFactory.getFactory().createRealFormattableValue(new RealValue(fVal));

			} else if (datatype.equals("LREAL")) {
				Double dVal = new Double(value);
				result = FormattableValuesFactory.getFactory().createLRealFormattableValue(new LRealValue(dVal));

			} else if ("FIXED".equals(datatype) || "SAFEFIXED".equals(datatype)) {

				result = FormattableValuesFactory.getFactory().createFixedFormattableValue(new FixedValue(new BigInteger(value)));

			} else if ("LFIXED".equals(datatype) || "SAFELFIXED".equals(datatype)) {

				result = FormattableValuesFactory.getFactory().createLFixedFormattableValue(new LFixedValue(new BigInteger(value)));
			}

			return result;
		} catch (NumberFormatException | ArrayIndexOutOfBoundsException nfe) {
			ExceptionLogger.logException(nfe);
			nfe.printStackTrace();
		} catch (InvalidDataException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return result;

	}

	/**
	 * Falls back to the original string when the formatter yields no number.
	 */
	private static String convertToDecimalFormat(String value, String datatype) throws NumberFormatException {

		BigInteger bigInt = CommonFormatterUtils.convertToBigInteger(value, datatype);
		if (bigInt != null) {
			return bigInt.toString();
		}
		return value;

	}

	/**
	 * Sets the given preparevalue on the watched variable in pas project
	 * 
	 * @param variable
	 * @param value
	 * @param setAllMatchingVariables
	 */
	public static void setPrepareValueOnWatchedVariable(WatchedVariable variable, String value,
			boolean setAllMatchingVariables) {

		List<WatchedVariable> matchingWatchVariables = new ArrayList<>();
		if (setAllMatchingVariables) {

			List<WatchedVariable> variables = VariableWatchLogicControl.getInstance()
					.getAllWatchedVariablesExcludingNestedVariables();
			Link link = variable.getLink();
			for (WatchedVariable var : variables) {
				// If a top-level variable matches, its nested leaves are not searched.
				if ((var.getLink() != null) && (var.getLink().toString().equalsIgnoreCase(link.toString()))) {
					matchingWatchVariables.add(var);
				} else {
					List<PBaseObject> leaves = var.getAllNestedChildren(WatchedVariableImpl.class);
					for (PBaseObject leaf : leaves) {
						if (leaf instanceof WatchedVariableImpl) {
							WatchedVariableImpl leafVar = (WatchedVariableImpl) leaf;
							if ((leafVar.getLink() != null)
									&& (leafVar.getLink().toString().equalsIgnoreCase(link.toString()))) {
								matchingWatchVariables.add(leafVar);
							}
						}
					}

				}
			}
		} else {
			matchingWatchVariables.add(variable);
		}

		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		IUndoableOperation operation = new NoUndoEMFOperation(domain, "Set Prepare Value onto WatchedVariable") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// set the list
				for (WatchedVariable var : matchingWatchVariables) {
					String formattedVar = convertControlForceValueToStorageFormat(value, var);
					var.setControlForcePrepareVal(formattedVar);
					// The timestamp is cleared whenever the prepare value changes.
					var.setTimeStamp(null);
				}

				return Status.OK_STATUS;
			}

		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}
	}

	/**
	 * Sets prepare values on the variable extension of a complex variable. This
	 * checks two things 1. if prepare value already exists on the extension then it
	 * is not given priority as the complex variable children have the highest
	 * priority. 2. if the prepare value on the complex variable is "" or null then
	 * the extension is given the preference and hence the extension variable gets
	 * the complex variable value set
	 * 
	 * @param variable the complex variable for which the extension has to be set
	 *                 with value.
	 * @param value    the value to be set on its extension.
	 */
	public static void setPrepareValueForExtensionOfVariable(WatchedVariable variable, String value) {
		setPrepareValueForExtensionOfVariable(variable, value, true);
	}

	/**
	 * Sets prepare values on the variable extension of a complex variable. This
	 * checks two things 1. if prepare value already exists on the extension then it
	 * is not given priority as the complex variable children have the highest
	 * priority. 2. if the prepare value on the complex variable is "" or null then
	 * the extension is given the preference and hence the extension variable gets
	 * the complex variable value set
	 * 
	 * @param variable the complex variable for which the extension has to be set
	 *                 with value.
	 * @param value    the value to be set on its extension.
	 * @param save     the save flag.
	 */
	public static void setPrepareValueForExtensionOfVariable(WatchedVariable variable, String value, boolean save) {
		WatchedVariable extensionVar = getVariableValidExtensionAsWatchedVariable(variable.getLink());
		if (extensionVar != null) {
			String forceValue = extensionVar.getControlForcePrepareVal();
			// Only an extension with no prepare value at all is set; an empty string counts as
			// present.
			if (forceValue == null) {
				setPrepareValueOnWatchedVariable(extensionVar, value, true);
				if (save)
					VariableWatchResourceFileUtils.saveToProject(WatchListFactory.getInstance().getListsRoot());
			}

		}
	}

	/**
	 * Sets the prepare value of the extension using pas server.
	 * 
	 * @param variable the watched variable.
	 * @param value    the value to set.
	 */
	public static void setPrepareValueOnWatchedVariablePasServer(WatchedVariable variable, String value) {
		List<WatchedVariable> variables = VariableWatchLogicControl.getInstance()
				.getAllWatchedVariablesExcludingNestedVariables();
		List<WatchedVariable> varsToSetName = new ArrayList<>();
        for (WatchedVariable var : variables) {
            // Top-level matches first copy the caller's display format, so the storage format
            // computed below follows that format.
            if (var.getLink().equals(variable.getLink())) {
                IUndoableOperation operation = new NoUndoEMFOperation(
                        PlatformTransactionUtils.getWorkspaceEditingDomain(),
                        "Set Variable Watch List Display Format") {

                    @Override
                    protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
                            throws ExecutionException {
                        var.getDisplayedFormat().setFormat(variable.getDisplayedFormat().getFormat());
                        return Status.OK_STATUS;
                    }
                };

                try {
                    // Unlike the other operations, this one goes through the operation history.
                    PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
                } catch (ExecutionException ec) {
                    ExceptionLogger.logException(ec);
                    ec.printStackTrace();
                }

                varsToSetName.add(var);
            } else {
                IPBaseObjectCollector<WatchedVariable> childrenByTypeCollector = new ChildrenByTypeCollector<>(
                        WatchedVariable.class);
                var.accept((Consumer<PBaseObject>) childrenByTypeCollector);
                List<WatchedVariable> leaves = childrenByTypeCollector.getResult();

                leaves.forEach(e -> {
                    if (e.getLink().equals(variable.getLink())) {
                        varsToSetName.add(e);
                    }
                });
            }
        }

		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		IUndoableOperation operation = new NoUndoEMFOperation(domain, "Set Prepare Value onto WatchedVariable") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// set the list
				for (WatchedVariable var : varsToSetName) {
					String formattedVar = convertControlForceValueToStorageFormat(value, var);
					var.setControlForcePrepareVal(formattedVar);
					var.setTimeStamp(null);
				}
				// The save runs inside the operation, after all values are set.
				VariableWatchResourceFileUtils.saveToProject(WatchListFactory.getInstance().getListsRoot());
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}
	}

    /**
     * Sets the force attribute on the variable.
     * 
     * @param var the variable.
     * @param forcing boolean.
     */
	public static void setForceAttribute(WatchedVariable var, boolean forcing) {
		IUndoableOperation operation = new NoUndoEMFOperation(
				PlatformTransactionUtils.getWorkspaceEditingDomain(),
				"Set Force Attribute") {

			@Override
			protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
					throws ExecutionException {
				var.setForcing(forcing);
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

    /**
     * removes duplicate variables.
     * 
     * @param variables the variable list.
     * @return list of unique variables.
     */
	private static List<WatchedVariable> removeDuplicates(Collection<WatchedVariable> variables) {
		Map<String, WatchedVariable> nonDuplicates = new HashMap<>();
		for (WatchedVariable variable : variables) {
			nonDuplicates.put(variable.getFullyQualifiedName(), variable);
		}
		List<WatchedVariable> uniqueVars = new ArrayList<>();
		uniqueVars.addAll(nonDuplicates.values());
		return uniqueVars;
	}

    /**
     * gets the registerable variables.
     * 
     * @param variables the variables list.
     * @return list of registerable variables.
     */
	public static List<WatchedVariable> getRegisterableVariables(Collection<WatchedVariable> variables) {
		List<WatchedVariable> varsToRegister = new ArrayList<>();

		variables = removeDuplicates(variables);

		for (WatchedVariable var : variables) {
			if (var.getControlForcePrepareVal() != null && !var.getControlForcePrepareVal().isEmpty())
				varsToRegister.add(var);
		}
		return varsToRegister;
	}

    /**
     * returns the complex variable parent.
     * 
     * @param var the variable.
     * @param root the pit root.
     * @return node instance tree node.
     */
	public static IPlatformInstanceTreeNode getComplexVarParent(WatchedVariable var, IPlatformInstanceTreeNode root) {

		IPlatformInstanceTreeNode foundNode = PITUtils.findNodeBasedOnLink(root, var.getLink());
		if (foundNode instanceof IEC1131InstanceTreeNode) {
			IEC1131InstanceTreeNode variableNode = (IEC1131InstanceTreeNode) foundNode;
			TextNode astNode = (TextNode) ((ITNode) variableNode.getNode()).getASTNode();
			ITNode itNode = (ITNode) PITUtils.reverseUpToPVariableNode(variableNode).getNode();
			if (!itNode.equals(variableNode.getNode())) {
				astNode = (TextNode) itNode.getASTNode();
				PITVisitorNodeFinderBasedAstNode node = new PITVisitorNodeFinderBasedAstNode(astNode, true);
				root.apply(node);
				HashSet<IPlatformInstanceTreeNode> nodeList = node.getFoundNodeList();
				if ((nodeList != null) && !(nodeList.isEmpty())) {
					// Only the first found node is taken; the order in a HashSet is not defined.
					variableNode = (IEC1131InstanceTreeNode) nodeList.iterator().next();
				}
			}
			VarContextGetter vcg = new VarContextGetter();
			if (vcg.isExtensionVariable(astNode)) {
				PVariable extensionVariable = ((PVariable) astNode).getExtensionVariable();
				Link linkedtoExtension = var.getLink();
				Link extended = linkedtoExtension.removeTail();
				LinkBuilder linkBuilder = new LinkBuilder(extended);

				final String extensionVarTypeName = LogicUtils.getTypeName(var.getProject(), extensionVariable);
				linkBuilder.add(((TTkIdentifier) extensionVariable.getVarNames().get(0)).getText(),
						extensionVarTypeName);
				foundNode = PITUtils.findNodeBasedOnLink(root, linkBuilder.toLink());
				variableNode = (IEC1131InstanceTreeNode) foundNode;
				astNode = (TextNode) ((ITNode) variableNode.getNode()).getASTNode();
			}
			if (astNode instanceof PVariable)
				return variableNode;

		}
		return null;
	}

	/**
	 * Gets the formatted value according to its datatypes
	 * 
	 * @param item the job item
	 * @return the fomatted value based on its datatypes.
	 */
	public static String getFormattedValue(JobItem item) {
		return DebugLogicUtilities.getFormattedValue(item.getValue());
	}
	

    /**
     * Returns the job item for the var link.
     * 
     * @param varLink the link.
     * @param items the items list.
     * @return the job item.
     */
	public static JobItem getJobItem(Link varLink, Collection<JobItem> items) {
		 Optional<JobItem> optionalItem = items.stream()
				 .filter(i -> i.getLink() != null && i.getLink().equals(varLink))
				 .findFirst();
		 return optionalItem.orElse(null);
	}

}
