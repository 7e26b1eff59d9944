/*
 * Contract for writing executions into an XML DOM under a parent element, reading them back from a
 * node, and checking a document root node.
 */
package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public interface IBackupFileValidation {

	public Document writeToBackupFile(List<IMAbstractExecution> executions, Document doc, Element parentElement);

	public void readFromBackupFile(Node node);
	
	public String verifyDocument(Node rootNode);
}
