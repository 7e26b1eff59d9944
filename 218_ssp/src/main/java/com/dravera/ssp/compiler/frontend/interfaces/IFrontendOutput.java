package com.dravera.ssp.compiler.frontend.interfaces;

import java.io.Serializable;
import java.util.List;

/**
 * Base Interface for frontend output objects (general products of the frontend)
 */
public interface IFrontendOutput extends Serializable
{
	/**
	 * @return The whole list of errors which appeared during the generation routine
	 */
	List<IProblem> getErrors();
	
	/**
	 * @return True if the object is considered valid, false otherwise
	 */
	boolean isOk();
}
