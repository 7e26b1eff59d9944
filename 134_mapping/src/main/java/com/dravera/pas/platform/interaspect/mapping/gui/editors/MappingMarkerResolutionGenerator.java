package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.gui.internal.marker.actions.UserAccessMarkerResolution;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IMarkerResolution;

/**
 * Generator for marker resolutions concerning the mappings table.
 *
 * Provides resolutions to resolve type mismatches in mappings and to delete
 * the mapping altogether.
 */
public class MappingMarkerResolutionGenerator extends UserAccessMarkerResolution {

	/**
	 * The 'Change Type' {@link IMarkerResolution}.
	 * <p>
	 * Resolves a type-mismatch by changing the mapping type of the handshake
	 * interface mapping to the same value as the other mapping.
	 */
	private static final IMarkerResolution CHANGE_TYPE = new ChangeTypeMarkerResolution();

	/**
	 * The 'Delete Mapping' {@link IMarkerResolution}.
	 */
	private static final IMarkerResolution DELETE_MAPPING = new DeleteMappingMarkerResolution();

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.ui.IMarkerResolutionGenerator#getResolutions(org.eclipse.core
	 * .resources.IMarker)
	 */
	@Override
	public IMarkerResolution[] getResolutions(IMarker marker) {
		// The order decides the listing order: Change Type comes first, before Delete.
		List<IMarkerResolution> resolutions = new ArrayList<>(2);
		if (hasResolutions(marker)) {
			if (MappingMarkerUtil.isTypeMismatch(marker)) {
				// Change Type is offered only for type mismatches; Delete is offered for every
				// mapping marker.
				resolutions.add(CHANGE_TYPE);
			}
			resolutions.add(DELETE_MAPPING);
		}
		// Without user access or a mapping marker, this returns an empty array, never null.
		return resolutions.toArray(new IMarkerResolution[resolutions.size()]);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravera.pas.platform.gui.internal.marker.actions.
	 * UserAccessMarkerResolution#hasResolutions(org.eclipse.core.resources.IMarker)
	 */
	@Override
	public boolean hasResolutions(IMarker marker) {
		// The non-short-circuit & means isMappingMarker is evaluated even when the access check
		// fails.
		return super.hasResolutions(marker) & MappingMarkerUtil.isMappingMarker(marker);
	}
}
