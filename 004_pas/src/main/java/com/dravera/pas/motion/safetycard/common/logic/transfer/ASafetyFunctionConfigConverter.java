/*
 * Pairs one safety function with one transfer function config and runs the steps shared by all
 * function types. Export first adds an axis node that carries the function's axis ID, then calls
 * the subclass's doExport. Import first requires exactly one axis node, copies its axis ID to the
 * function, then calls doImport. Subclasses supply the axis node type and move the individual
 * parameters. For that they use the name map and the string helpers, which delegate to
 * DIS3TransferModelUtil.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferModelUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionConfig;

import java.util.Map;

/**
 * Maps the safe parameters of one safety function to and from its transfer function config. The
 * subclass of each function type maps its fields; this class handles the axis node and the value
 * conversion.
 */
public abstract class ASafetyFunctionConfigConverter {

	/**
	 * The function that import writes into and export reads from.
	 */
	private final SafetyFunction _safetyFunction;

	/**
	 * The transfer side; export appends to it and import reads from it.
	 */
	private final FunctionConfig _functionConfig;

	protected ASafetyFunctionConfigConverter(SafetyFunction sf, FunctionConfig fc) {
		_safetyFunction = sf;
		_functionConfig = fc;
	}

	public SafetyFunction getSafetyFunction() {
		return _safetyFunction;
	}

	public FunctionConfig getFunctionConfig() {
		return _functionConfig;
	}

	/**
	 * Writes the function's axis node and then its parameters into the function config.
	 */
	public void exportData() throws SafetyLoopException {
		// The axis node is added before doExport, so a subclass already finds it in the config.
		// Each call adds another node, so export runs once per config: a second run leaves two
		// nodes, and import rejects a config with two nodes.
		exportAxisID();
		doExport();
	}

	/**
	 * Takes the axis ID and the parameters of the function config into the safety function.
	 */
	public void importData() throws SafetyLoopException {
		// The count check runs before the axis ID is read, so a config with zero or several axis
		// nodes fails with SafetyLoopException and leaves the function unchanged.
		ensureValidAxisCount();
		// The axis ID is set before doImport, so subclasses can rely on it.
		setAxisIdOnSafetyFunction(DIS3TransferModelUtil.getApplicableAxisIDforSafetyFunction(_functionConfig));
		doImport();
	}

	protected abstract void doExport() throws SafetyLoopException;

	protected abstract void doImport() throws SafetyLoopException;

	/**
	 * @return a new axis node of the type this function config holds
	 */
	protected abstract Axis createFunctionConfigSpecificAxisNodeInstance();

	/**
	 * Adds an axis node with the function's axis ID to the function config.
	 */
	protected void exportAxisID() throws SafetyLoopException {
		Axis axis = createFunctionConfigSpecificAxisNodeInstance();
		// The int axis ID is written as decimal text, so axis 2 becomes "2".
		axis.setId(Integer.toString(_safetyFunction.getAxisID()));
		_functionConfig.getAxis().add(axis);
	}

	/**
	 * A function config holds exactly one axis node unless the function type says otherwise.
	 */
	protected void ensureValidAxisCount() throws SafetyLoopException {
		// Protected, so a function type that allows another count can override it; importData and
		// getSingleAxisNode both go through this check.
		if (_functionConfig.getAxis().size() != 1) {
			throw new SafetyLoopException(
					Messages.ASafetyFunctionConfigConverter_IllegalAxisNodeCount_SafetyLoopException
							.formatted(_functionConfig.getAxis().size()));
		}
	}

	/**
	 * @return the one axis node of the function config, of the given type
	 */
	protected <T extends Axis> T getSingleAxisNode(final Class<T> clazz) throws SafetyLoopException {
		ensureValidAxisCount();
		Axis axis = _functionConfig.getAxis().get(0);
		// A node of the wrong class fails with a message that names both simple class names,
		// instead of a ClassCastException from the cast below.
		if (!clazz.isInstance(axis)) {
			throw new SafetyLoopException(
					Messages.ASafetyFunctionConfigConverter_WrongAxisNodeTypeInSafetyFunction_SafetyLoopException
							.formatted(axis.getClass().getSimpleName(), clazz.getSimpleName()));
		}
		// The cast cannot fail here, because isInstance has just passed.
		return clazz.cast(axis);
	}

	protected void setAxisIdOnSafetyFunction(int axisId) {
		_safetyFunction.setAxisID(axisId);
	}

	/**
	 * @return a new map of all safe parameters of the function, by name
	 */
	protected Map<String, SafeParameter> getAllSafetyFunctionSafeParametersMap() {
		return SafetyFunctionInspector.getAllSafeParametersMap(_safetyFunction).map();
	}

	protected String safeVal2Str(SafeParameter safeParameter) throws SafetyLoopException {
		// Conversion failures come back as SafetyLoopException, which reaches doExport's caller.
		return DIS3TransferModelUtil.safeParameterValue2String(safeParameter);
	}

	protected void setSafeParam(Map<String, SafeParameter> paramMap, String paramID, String paramValue)
			throws SafetyLoopException {
		// The map from getAllSafetyFunctionSafeParametersMap is what subclasses pass in, so the
		// value reaches the function's parameter with that ID.
		DIS3TransferModelUtil.setSafeParam(paramMap, paramID, paramValue);
	}
}
