package com.dravera.pas.platform.runtime.xmleng.interfaces;

import com.dravera.pas.platform.model.PBaseObject;
import com.ximpleware.VTDNav;

import org.eclipse.emf.ecore.EObject;

/**
 * This class represents an interface to build an engineering model
 *
 */
public interface IBuildEngModel {

	/**
	 * Builds an engineering model with the project name and the base object specified in the arguments.
	 * 
	 * @param projectName Name of the project we want to create.
	 * @param baseObject The base engineering object that will be part of the new project.
	 * @param vn The VTDNav object containing the xml structure of the engineering model.
	 */
	public void buildEngModel(VTDNav vn , String projectName , PBaseObject baseObject );
	
	/**
	 * Write data from the Java data model into the XML model.
	 * 
	 * @param sampleEntity The loaded xml model.
	 * @param ddtEngInput The Java data model related to the DDT.
	 */
	public void writeEngModel(EObject sampleEntity ,PBaseObject ddtEngInput );
	
	/**
	 * Read data from the XML data model into the Java model.
	 * 
	 * @param sampleEntity The loaded xml model.
	 * @param ddtEngInput The empty Java data model related to the DDT.
	 */
	public void readEngModel(EObject sampleEntity ,PBaseObject ddtEngInput );
	
}
