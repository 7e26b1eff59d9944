/*
 * Holds a string table section as a sorted map from index to string, so iteration runs in
 * ascending key order. It also carries the section index and name that every IElfSection exposes,
 * and print() dumps each entry at debug level.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

import java.util.Iterator;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class ElfStringTable extends TreeMap<Number, String> implements IElfSection{

	private static final long serialVersionUID = -8285451910405993954L;
	private static final Logger logger = Logger.getLogger(ElfStringTable.class);
	
	private int sectionIndex;
	private String sectionName;
	
	/**
	 * A table built this way has index 0 and an empty name until the setters are called.
	 */
	public ElfStringTable()
	{
		this(0,""); 
	}
	
	public ElfStringTable(int sectionIndex, String sectionName)
	{
		this.sectionIndex = sectionIndex;
		this.sectionName = sectionName;
	}
	
	@Override
	public int getSectionIndex()
	{
		return this.sectionIndex;
	}
	
	@Override
	public String getSectionName()
	{
		return this.sectionName;
	}

	@Override
	public void setSectionIndex(int index) {
		this.sectionIndex=index;		
	}

	@Override
	public void setSectionName(String name) {
		this.sectionName = name;		
	}
	
	@Override
	public void print() {
		logger.debug("String table of " + this.sectionName + this.sectionIndex);
		// Keys are read back as ints, so get() looks up an Integer key.
		Iterator<Number> iterator = this.keySet().iterator();
		if(iterator!=null)
		{
			while(iterator.hasNext())
			{
				int index = iterator.next().intValue();
				String value = this.get(index);
				// Logged only when the logger's debug level is enabled.
				logger.debug("\nindex: " + index + " value: " + value);	
			}
		}
	}
}
