/*
 * Holds the mutable build record of one POU: the file containing it, its stack size, its creation
 * and change dates, its compilation target and its C file CRC. PouInfoCache creates these records,
 * updates them field by field through the setters, and saves them as one line each in its cache
 * file.
 */
package com.dravera.ssp.compiler.backend.generators.ninja;

import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class PouInfoData {
	private String fileName;								// Filename
	private long stackSize;									// Stack size
	private long creationDate;								// Creation date of the component itself
	private long changeDate;								// Change date of the component itself
	private ECpuArchitecture target;						// The target of compilation of the component
	/**
	 * Placeholders created by PouInfoCache use "0" here.
	 */
	private String cFileCRC;								// C file MD5
	
	
	public PouInfoData(
			final String fileName,
			final long stackSize,
			final long creationDate,
			final long changeDate,
			final ECpuArchitecture target,
			final String cFileCRC
			) {
		
		// The constructor sets each field through its setter, so any logic added to a setter also
		// applies at construction.
		this.setFileName(fileName);
		this.setStackSize(stackSize);
		this.setCreationgDate(creationDate);
		this.setChangeDate(changeDate);
		this.setTarget(target);
		this.setCFileCRC(cFileCRC);
		
	}
	
	// GETTERS AND SETTERS
	
	public void setCFileCRC(String cFileCRC) {
		this.cFileCRC = cFileCRC;
	}
	
	public String getCFileCRC() {
		return this.cFileCRC;
	}

	public String getFileName() {
		return this.fileName;
	}
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public long getStackSize() {
		return this.stackSize;
	}
	
	public void setStackSize(long size) {
		this.stackSize = size;
	}
	
	/**
	 * PouInfoCache reads and writes the creation date only through this
	 * getCreationgDate/setCreationgDate pair.
	 */
	public long getCreationgDate() {
		return this.creationDate;
	}
	
	public void setCreationgDate(long date) {
		this.creationDate = date;
	}
	
	public long getChangeDate() {
		return this.changeDate;
	}
	
	public void setChangeDate(long date) {
		this.changeDate = date;
	}
	
	public ECpuArchitecture getTarget() {
		return this.target;
	}
	
	public void setTarget(ECpuArchitecture target) {
		this.target = target;
	}
}
