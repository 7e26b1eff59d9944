/*
 * Wraps one mapping type as a named section of a sectioned text comparison; the section shows the
 * type's display name and hands the type back so contents can be fetched per type.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare;

import com.dravera.pas.platform.gui.compare.text.ICompareContentsSection;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;

/**
 * This is the model class of the sections of the {@link MappingsCompareInput}.
 */
public class MappingsCompareContentsSection implements ICompareContentsSection
{
	private final MappingType _mappingType;

	public MappingsCompareContentsSection(MappingType mappingType) 
	{
		_mappingType = mappingType;
	}

	@Override
	public String getName()
	{
		return _mappingType.getDisplayName();
	}
	
	public MappingType getMappingType() 
	{
		return _mappingType;
	}
}
