package com.dravera.pas.platform.deployment2.logic.crossReference;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * 
 * Link object, used as a model for view
 */
public class DeploymentLinkObject
{

 /**The link of deployable object.*/
	Link _originalLink;
	/**Deployable target link needed to retrieve NodeLink*/
	Link _deployableLink ;

	/**
	 * Pairs the link shown to the user with the link used to find deployed nodes. Both are stored
	 * as given, null included.
	 */
	public DeploymentLinkObject(Link oLink_p, Link dLink_p)
	{
		_originalLink = oLink_p;
		_deployableLink = dLink_p;
	} // DeploymentLinkObject

	/**
	 * @return original link of deployable object
	 */
	public Link getOriginalLink() {
		return _originalLink;
	} // getOriginalLink

	
	/**
	 * @return link of the deployable target needed to retrive NodeLink
	 */
	public Link getDeployableLink() {
		return _deployableLink;
	} // getDeployableLink

} // class DeploymentLinkObject
