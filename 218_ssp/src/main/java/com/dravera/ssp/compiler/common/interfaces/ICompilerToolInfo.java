/*
 * Declares the settings a compiler tool exposes, each as a getter and often a setter. They cover
 * version numbers for the POU code, POU data, instance table and TCT output, a failsafe flag and a
 * document name. Further getters return names for generated tables and projects, and names derived
 * from a given item name, with the derivation left to implementations.
 */
package com.dravera.ssp.compiler.common.interfaces;

public interface ICompilerToolInfo {

	int getPouCodeVersion();
	int getTCTVersion();
	void setPouCodeVersion(int version);
	void setTCTVersion(int version);
	int getPouDataVersion();
	void setPouDataVersion(int version);
	int getInstanceTableVersion(); 
	void setInstanceTableVersion(int version);
	boolean isFailsafe();
	void setFailsafe(boolean failsafe);
	String getDocumentName();
	void setDocumentName(String documentName);
	String getInstanceTableName();
	String getTaskConfigName();
	String getDataInterfaceConfigName();
	String getConfigTableName();
	String getLnsTableName();
	String getPouInstanceDefinitionName(String itemName);
	String getPouFunctionalDefinitionName(String itemName);
	String getTCTidString(String itemName);
	String getTCTidString(String itemName, boolean suffix);
	String getTCTInstanceElementName(String itemName);
	String getTCTPrjName();
	String getLnsProjectName();
	
}
