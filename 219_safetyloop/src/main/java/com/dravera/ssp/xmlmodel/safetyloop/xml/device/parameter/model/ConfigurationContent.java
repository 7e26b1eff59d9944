/*
 * Holds the document's modules in a list created on first access, so getModules never returns
 * null; readers cast entries to ModuleBlock.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.model;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;

import java.util.LinkedList;

public class ConfigurationContent extends DocumentModel
{

    private LinkedList modules;

    public LinkedList getModules()
    {
	if (modules == null)
	{
	    modules = new LinkedList();
	}
	return modules;
    }

}
