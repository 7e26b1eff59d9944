package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * Container containing the result of resolving a link.
 * <p>
 * A LinkResult contains a link. If the link is resolved then the IM interface <i>may</i> also be returned.
 * <p>
 * If the link fails to be dereferenced then the LinkResult <i>may</i> contain a message in an error field.
 * 
 *
 */
public class LinkResult {
	
	/**
	 * Immutable; iface and error may each be null, and a result counts as a success only when
	 * iface is non-null.
	 */
	private final Link link;
	private final IMInterface iface;
	private final String error;
	
	/**
	 * <p>
	 * Creates a LinkResult containing a link that has been successfully dereferenced to an IM Interface.
	 * <p>
	 * The error field will be null.
	 * 
	 * @param link
	 * @param iface
	 */
	public LinkResult(Link link, IMInterface iface) {
		this.link = link;
		this.iface = iface;
		this.error = null;
	}

	/**
	 * <p>
	 * Used when the IM interface has not been retrieved.
	 * <p>
	 * The IM interface and the error will be set to null.
	 * 
	 * @param link
	 * 		the link associated with the result.  
	 */
	public LinkResult(Link link) {
		this.link = link;
		this.iface = null;
		this.error = null;
	}

	/**
	 * <p>
	 * This is used to wrap up an error describing why a link de-referencing has failed.
	 * <p>
	 * The IM interface will be null.
	 * 
	 * @param link
	 * @param error
	 * 		a message describing the error.
	 */
	public LinkResult(Link link, String error) {
		this.link = link;
		this.iface = null;
		this.error = error;
	}
	
	/**
	 * Creates a container supplying all fields.
	 *
	 * @param link the link associated with the result.
	 * @param iface the IM interface, or null if none was found.
	 * @param error a description of the error, or null if there is none.
	 */
	public LinkResult(Link link, IMInterface iface, String error) {
		this.link = link;
		this.iface = iface;
		this.error = error;
	}

	/**
	 * <p>
	 * Get the stored link.
	 * 
	 * @return the link supplied on creation.
	 */
	public Link getLink() {
		return this.link;
	}
	
	/**
	 * <p>
	 * Get the IM interface the link was resolved to.
	 *  
	 * @return the IM interface associated with the link, or
	 * <b>null</b> if no interface was able to be associated with the link.
	 */
	public IMInterface getInterface() {
		return this.iface;
	}
	
	/**
	 * <p>
	 * This method may return a null String.
	 * </p>
	 * 
	 * @return (String) error message describing why a link was unable
	 * to be resolved to an IM Interface.
	 */
	public String getError() {
		return this.error;
	}

	 /**
	  * A null error prints as "null", so successful results still show " ERROR: null".
	  */
	 @Override
	public String toString() {
		return this.link + " ERROR: " + this.error;
	}

	 
	 /**
	  * <p>
	  * Given a list of link results return all Interface elements that are non null.
	  * </p>
	  * <p>
	  * If the link failed to resolve then its interface counterpart will be null  
	  * </p>
	  * 
	 * @param links result of a set of links that have been processed for IM Interfaces.
	 * @return A (never <b>null</b>) list of IM interfaces.
	 */
	public static List<IMInterface> getNonNullInterfaces(List<LinkResult> links) {
		 List<IMInterface> interfaces = new ArrayList<IMInterface>();
		 for(LinkResult result : links){
			 if(result.getInterface() != null){
				 interfaces.add(result.getInterface());
			 }
		 }
		return interfaces;
	}
}
