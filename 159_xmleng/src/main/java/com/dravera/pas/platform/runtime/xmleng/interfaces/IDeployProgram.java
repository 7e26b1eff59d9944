package com.dravera.pas.platform.runtime.xmleng.interfaces;

/**
 * Contract for copying a named program into a destination directory.
 */
public interface IDeployProgram {

	
	
	/* 
	 * deploys a program to the destination directory
	 * 
	 * @progName name of the program to be deployed
	 *  
	 */
	public void deployProgramToResource(String progName,String destination);
	
	
}
