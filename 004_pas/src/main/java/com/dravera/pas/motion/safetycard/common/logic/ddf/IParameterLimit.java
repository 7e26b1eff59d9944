package com.dravera.pas.motion.safetycard.common.logic.ddf;

import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Resolves parameter-dependent limits against the parameter values held by a model object.
 */
public interface IParameterLimit
{
	BigInteger getParameterValue(ParameterMapHolder mapHolder);
	
	/**
	 * Gets set with parameter keys (ex: SafetyFunction#maxVelocity) referenced by range
	 * 
	 * @return the parameter keys
	 */
	Set<String> getParameterNames();

	/**
	 * Text that describes the range for the given holder, for display to the user.
	 */
	String getRangeMessage(ParameterMapHolder mapHolder);
}
