package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * What the code generation of the Multi program knows about its variables.
 */
public interface PMultiCodeGenService {

	/**
	 * @return the variable (or block) the link points to, or null
	 */
	public IMInterface findVariableFromLink(IPasProject project, Link link);

	/**
	 * @return the instance path in the runtime program of what the link points to, or null
	 */
	public String getRTPInstancePath(IPasProject project, Link link);

	/**
	 * @param runtimeName the name of a runtime program (instance)
	 * @return the instance path of the Multi program it was generated from, or null
	 */
	public String getInstancePathFromRuntimeName(String runtimeName);

	/**
	 * @param instance a block or interface instance of the Multi instance tree
	 * @return the fully qualified variable name of the instance in its runtime program, or null
	 */
	public String getFqvnForInstance(ILinkable instance);
}
