/*
 * Declares the concrete virtual module, with one data point reference and six text attributes.
 */
package com.dravera.pas.profinet.model.model;

/**
 * A virtual module with one data point: its I/O point (an array point for an array module type).
 * The slave name is the module type; the master name and description are those the controller's
 * device description gives the module; the SLID identifies the module in logical addresses.
 */
public interface ProfinetModuleCCA extends IProfinetModule {

	/**
	 * This is a single reference, so a module carries one data point or none.
	 */
	ProfinetIOPoint getDatapoint();

	void setDatapoint(ProfinetIOPoint value);

	/**
	 * Holds the module type name, the same key that the static data utilities resolve.
	 */
	String getSlaveName();

	void setSlaveName(String value);

	String getSlaveDesc();

	void setSlaveDesc(String value);

	String getMasterName();

	void setMasterName(String value);

	String getMasterDesc();

	void setMasterDesc(String value);

	String getComment();

	void setComment(String value);

	String getSlid();

	void setSlid(String value);

} // ProfinetModuleCCA
