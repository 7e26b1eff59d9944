package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IMarkerResolution;

/**
 * Default resolution for handshake interface mappings.
 * <p>
 * Provides the deletion of the linked mapping.
 * <p>
 * This resolution can be combined with the {@link ChangeTypeMarkerResolution}
 * to resolve type-mismatch markers.
 *
 */
public class DeleteMappingMarkerResolution implements IMarkerResolution {
	/* ***********************************************************************
     * INTERFACE FUNCTIONS                                                   *
     *********************************************************************** */

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.ui.IMarkerResolution#getLabel()
	 */
	@Override
	public String getLabel() {
		return PluginTexts.DeleteMappingMarkerResolution_Label;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.ui.IMarkerResolution#run(org.eclipse.core.resources.IMarker)
	 */
	@Override
	public void run(IMarker marker) {
		// The project is taken from the marker itself, so this works without an open editor.
		IPasProject project = MappingMarkerUtil.getProject(marker);
		BaseMapping mapping = MappingMarkerUtil.getMapping(project, marker);
		IMapper mapper = MapperFactory.getMapper(project);
		// The mapping is deleted through the project's mapper rather than by removing the marker;
		// this assumes the marker still points to an existing mapping.
		mapper.deleteMapping(mapping);
	}
}
