/*
 * Connects a card IO to one FunctionIO of a function by recording the IO's id in that FunctionIO's
 * list of connected IDs. modify first confirms that the FunctionIO belongs to the function's own
 * FunctionIO container. Only then is the id added and OK returned. Otherwise nothing changes, an
 * info message is logged and CANCEL_STATUS is returned.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class AddIOToSafetyFunction extends AEMFModifier {

	private final Function _safetyFunction;
	private final SafetyCardIO _io;
	private final FunctionIO _connector;

	public AddIOToSafetyFunction(Function safetyFunction, FunctionIO connector, SafetyCardIO io) {
		_safetyFunction = safetyFunction;
		_io = io;
		_connector = connector;
	}

	@Override
	public IStatus modify() throws ExecutionException {

		IStatus status = Status.OK_STATUS;
		// Only the id is stored, not the SafetyCardIO object, so the connection refers to the IO
		// by its id.
		String id = _io.getId();
		List<FunctionIO> connectorsList = _safetyFunction.getFunctionIOContainer().getFunctionIOs();
		if (connectorsList.contains(_connector)) {
			_connector.getConnectedIOIDs().add(id);

		} else {
			MotionLogger.logInfo("Failed to create a connection. Cannot locate FunctionIO from Function.",
					"com.dravera.pas.motion.common.logic");
			status = Status.CANCEL_STATUS;
		}
		return status;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "Added IO to Function.";
	}

	@Override
	public EObject getModifiableObject() {
		return _safetyFunction;
	}
}
