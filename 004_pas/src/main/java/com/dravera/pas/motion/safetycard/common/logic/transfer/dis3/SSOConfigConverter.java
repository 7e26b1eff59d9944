package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSOConfig;

/**
 * Converter class that writes data from SafetyCard's DIS data model to an
 * instance of SSOConfig.
 *  
 */
public class SSOConfigConverter extends ASafetyFunctionConfigConverter {

	public SSOConfigConverter(final SafetyFunction sf, final SSOConfig fc) {
		super(sf, fc);

	}

	/**
	 * SSO has no parameters to transfer, so export and import are both left empty.
	 */
	@Override
	public void doExport() throws SafetyLoopException {
		// nothing to do

	}

	@Override
	protected void doImport() throws SafetyLoopException {
		// nothing to do

	}

	/**
	 * No-op because an SSO configuration has no axis node to hold an ID.
	 */
	@Override
	protected void exportAxisID() throws SafetyLoopException {
		// nothing to do, no axis node present in function configuration

	}

	/**
	 * Always null; SSO never has an axis node.
	 */
	@Override
	protected <T extends Axis> T getSingleAxisNode(final Class<T> clazz) throws SafetyLoopException {
		// no axis node present in function configuration
		return null;
	}

	/**
	 * An SSO configuration must hold zero axis nodes; any axis present raises the illegal axis
	 * count exception.
	 */
	@Override
	protected void ensureValidAxisCount() throws SafetyLoopException {
		if (getFunctionConfig().getAxis().size() != 0) {
			throw new SafetyLoopException(
				Messages.ASafetyFunctionConfigConverter_IllegalAxisCountForSafetyFunction_SafetyLoopException);
		}

	}

	@Override
	protected Axis createFunctionConfigSpecificAxisNodeInstance() {
		// no axis node present in function configuration
		return null;
	}

}
