/*
 * Holds one module's number and index with its parameter and channel lists; both lists are created
 * on first access, so readers can append and call getLast without null checks.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.model;

import java.util.LinkedList;

public class ModuleBlock
{

    private int number;

    private int index;

    private LinkedList parameters;

    private LinkedList channels;

    public int getNumber()
    {
	return number;
    }

    public void setNumber(int moduleID)
    {
	this.number = moduleID;
    }

    public int getIndex()
    {
	return index;
    }

    public void setIndex(int index)
    {
	this.index = index;
    }

    public LinkedList getParameters()
    {
	if (parameters == null)
	{
	    parameters = new LinkedList();
	}
	return parameters;
    }

    public LinkedList getChannels()
    {
	if (channels == null)
	{
	    channels = new LinkedList();
	}
	return channels;
    }

}
