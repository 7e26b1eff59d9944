/*
 * Describes one reported compiler problem as a mutable, serializable record; each property has a
 * getter and setter pair, so a producer can fill it step by step before adding it to the error
 * lists of ICompilerOutput or IFrontendOutput.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.constants.EProblemType;

import java.io.Serializable;

/**
 * Problem reporting structure
 */
public interface IProblem extends Serializable
{

	ISourceLocation getLocation();
	void setLocation(ISourceLocation location);
	
	String getErrorText();
	void setErrorText(String errorText);
	
	String getHelpText();
	void setHelpText(String helpText);
	
	String getId();
	void setId(String id);
	
	String getName();
	void setName(String name);
	
	EProblemType getProblemType();
	void setProblemType(EProblemType problemType);
	
	int getResourceID();
	void setResourceID(int resourceID);
	
	int getSeverity();
	void setSeverity(int severity);
	
	@Override
	String toString();
}
