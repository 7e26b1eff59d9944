package com.dravera.ssp.compiler.frontend.interfaces;

import java.io.Serializable;
import java.util.ArrayList;

/** 
 * Describes the output of a CI Runtime Config Generator with its required properties
 */
public interface IRuntimeConfigGeneratorOutput extends Serializable
{
	/**
	 * Carries the configuration together with the frontend input data derived for the following
	 * compile call.
	 */
	IRuntimeConfiguration getRuntimeConfiguration();

	IFrontendInputData getFrontendInputData();
	
	/**
	 * Returns ArrayList, not List, so implementations must hand back exactly that class.
	 */
	ArrayList<IProblem> getErrors();
	
	boolean isOk();
}
