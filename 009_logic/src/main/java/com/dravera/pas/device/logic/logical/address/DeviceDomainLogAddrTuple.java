package com.dravera.pas.device.logic.logical.address;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * This class is used to group a device with its domain specific logical
 * address.
 * 
 * See {@link Device}
 * See {@link Link}
 */
public class DeviceDomainLogAddrTuple {
	// Parent device 
	private Device _device;
	
	// LogicalAddress of the domain not including a device
	private Link _domainLink;
	
	// LogicalAddress of whole link including a device
	private Link _fullLink;

	/**
	 * Constructs a new domain specific log address and device tuple or
	 * associates a new domain log address with the device from which it was
	 * parsed.
	 * 
	 * @param device	The device associated with this link
	 * @param domainLink An instance of {@link Link}
	 * @param fullLink	The whole link including a device domain name
	 */
	public DeviceDomainLogAddrTuple(Device device, Link domainLink, Link fullLink) {
		// No argument is checked; device stays null when the named device was not found, and
		// callers test for that.
		_device = device;
		_domainLink = domainLink;
		_fullLink = fullLink;		
	}
	
	/**
	 * The device associated with this tuple or the device from which the
	 * domain specific log address was parsed. 
	 * 
	 * @return An instance of {@link Device}
	 */
	public Device getDevice(){
		return _device;
	}
	
	/**
	 * This method returns the domain link without the device name.
	 * 
	 * @return	Domain Link without device name
	 */
	public Link getDomainLink() {
		return _domainLink;
	}
	
	/**
	 * 	This method returns the full Link including a device domain name
	 * 
	 * @return	full link
	 */
	public Link getFullLink() {
		return _fullLink;
	}
	
}
