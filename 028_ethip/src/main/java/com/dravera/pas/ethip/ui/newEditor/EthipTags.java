/*
 * Declares a set of shared Tag objects as static fields of one class. When the class is
 * initialized, it passes itself to Tag.registerTagContainer.
 */
package com.dravera.pas.ethip.ui.newEditor;

import com.dravera.pas.device.utils.ui.Tag;

public class EthipTags {

	/**
	 * These first three tags are final and cannot be reassigned. The fields below them are not
	 * final.
	 */
	public static final Tag EnableRunIdle = new Tag();
	public static final Tag BytesRemaining = new Tag();
	public static final Tag BytesConfigured = new Tag();
	
	public static Tag DefaultName = new Tag();
	public static Tag ProductCode = new Tag();
	public static Tag ProductName = new Tag();
	
	public static Tag AutoCalc = new Tag();
		
	public static Tag InstanceNumber = new Tag();
	public static Tag ChangeInstanceNumber = new Tag();
	
	public static Tag Assembly = new Tag();
	public static Tag AddInputAssembly = new Tag();
	public static Tag AddOutputAssembly = new Tag();
	public static Tag DeleteAssembly = new Tag();
	
	public static Tag ModuleTypes = new Tag();
	
	public static Tag EnableStatusWord = new Tag();
	public static Tag TotalNumberOfElements = new Tag();
	
	public static Tag CycleTimeCheck = new Tag();
	public static Tag CycleTime = new Tag();
	
	public static Tag Endian = new Tag();
	public static Tag BigEndian = new Tag();
	public static Tag LittleEndian = new Tag();
	
	public static Tag NumberOfModules = new Tag();
	public static Tag NumberOfElements = new Tag();
	public static Tag AddModule = new Tag();
	public static Tag DeleteModule = new Tag();
	
	public static Tag ConfiguredModules = new Tag();
	
	static {
		// Java runs static field initializers and static blocks in textual order, so every Tag
		// above is already created when the class is registered here.
		Tag.registerTagContainer(EthipTags.class);
	}
}
