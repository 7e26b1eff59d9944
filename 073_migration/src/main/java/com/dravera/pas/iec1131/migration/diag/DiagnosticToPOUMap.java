package com.dravera.pas.iec1131.migration.diag;

import org.eclipse.emf.ecore.EObject;

public class DiagnosticToPOUMap {

	/**
	 *	The Diagnostic item
	 */
	private EObject Diagnostic;
	
	/**
	 * 	The POU in R2
	 */
	private EObject pouID;
	
	/**
	 * 	R3 POU instance path
	 */
	private String newInstancePath;
	
	/**
	 * @param pou
	 * @param diagnostic
	 */
	public DiagnosticToPOUMap(EObject pou, EObject diagnostic) {
		this.pouID = pou;
		this.Diagnostic = diagnostic;
		// Assigns the field to itself, so the path stays null until setNewInstancePath is called.
		this.newInstancePath = newInstancePath;
	}

	/**
	 * @return interface name of the POU in R2
	 */
	public String getPouID() {
		// Reads interfaceName from the POU object on each call, so a null POU throws here.
		return (String) pouID.eGet(pouID.eClass().getEStructuralFeature("interfaceName"));
	}

	/**
	 * @return the Diagnostic item
	 */
	public EObject getDiagnostic() {
		return Diagnostic;
	}

	/**
	 * Getter for new instance path
	 * @return
	 */
	public String getNewInstancePath() {
		return newInstancePath;
	}
	
	/**
	 * Setter for new instance path
	 * @param newInstancePath
	 */
	public void setNewInstancePath(String newInstancePath) {
		this.newInstancePath = newInstancePath;
	}
	
	/**
	 * Getter for POU object
	 * @return
	 */
	public EObject getPOU()
	{
		return pouID;
	}

}
