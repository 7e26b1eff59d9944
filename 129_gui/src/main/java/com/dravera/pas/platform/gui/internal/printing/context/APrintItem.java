package com.dravera.pas.platform.gui.internal.printing.context;

import com.dravera.pas.platform.gui.internal.printing.IPrintDocGenerator;

/**
 * Subclasses fill project info, POU properties and the POU flag through the protected setters.
 * Unset info stays null and the flag stays false.
 */
public abstract class APrintItem {

	private PrintItemProjectInfo _projectInfo;
	private PrintItemPOUProperties _blockProperties;
	private boolean _isPOU;

	
	/**
	 * Returns an object to be printed.
	 * How the object is evaluated depends on the print doc generator of this specific print item.
	 * @return the print data
	 */
	public abstract Object getMainPrintData();
	
	/**
	 * Returns the generator for printing.
	 * @return the doc generator
	 */
	public abstract IPrintDocGenerator getPrintDocGenerator();
	
	/**
	 * Returns the necessary info for printing from the project.
	 * May be null for some document types.
	 * @return the project info
	 */
	public PrintItemProjectInfo getProjectInfo() {
		return _projectInfo;
	}
	
	/**
	 * Returns the necessary info for printing from the POU.
	 * May be null for some document types.
	 * @return the POU info
	 */
	public PrintItemPOUProperties getBlockProperties() {
		return _blockProperties;
	}
	
	/**
	 * Returns whether this print item is a POU item.
	 * @return whether is a POU print
	 */
	public boolean isPOU() {
		return _isPOU;
	}
	
	/**
	 * Sets the project info of this print item.
	 * @param projectInfo the project info to set
	 */
	protected void setProjectInfo(PrintItemProjectInfo projectInfo) {
		_projectInfo = projectInfo;
	}
	
	/**
	 * Sets the POU info of this print item.
	 * @param blockProperties the POU info to set
	 */
	protected void setBlockProperties(PrintItemPOUProperties blockProperties) {
		_blockProperties = blockProperties;
	}
	
	/**
	 * Sets the POU flag of this print item.
	 * @param isPOU the POU flag to set
	 */
	protected void setIsPOU(boolean isPOU) {
		_isPOU = isPOU;
	}
}
