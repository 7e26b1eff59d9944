package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.graphics.Image;

/**
 * Item for the left and right side of the {@link MappingsCompareDiffNode}.
 * <br>
 * Those items implement the required interfaces to provide name, type and contents to the compare viewer.
 *
 */
public class MappingsCompareItem implements ITypedElement, IStreamContentAccessor
{
	private IPasProject project;
	private String contents;
	
	public MappingsCompareItem(IPasProject project, String contents) 
	{
		this.project = project;
		this.contents = contents;
	}
	
	public IPasProject getProject() 
	{
		return project;
	}

	@Override
	public String getName() 
	{
		return this.project.getName();
	}

	@Override
	public Image getImage() 
	{		
		// No image is shown for compare items.
		return null;
	}

	@Override
	public String getType() 
	{
		// The "txt" type makes the compare framework treat the contents as plain text.
		return "txt";
	}

	@Override
	public InputStream getContents() throws CoreException 
	{
		// Encodes with the platform default charset, so non-ASCII text depends on the runtime's
		// default encoding.
		return new ByteArrayInputStream(contents.getBytes());
	}

	public String getStringContents()
	{
		return contents;
	}
}
