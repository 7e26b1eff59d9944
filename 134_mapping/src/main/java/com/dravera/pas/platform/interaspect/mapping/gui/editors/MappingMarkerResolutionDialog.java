/*
 * Specialises the platform's marker resolution dialog so that its markers table describes the
 * mapping behind each marker. The label provider looks up the marker's project and mapping, then
 * shows the mapped endpoints in column 0 and the display name of the mapping type in column 1. It
 * supplies no images and ignores listeners.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.gui.internal.marker.actions.DefaultMarkerResolutionDialog;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.util.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * Dialog presenting marker-specific resolutions.
 *
 */
@SuppressWarnings("restriction")
public class MappingMarkerResolutionDialog extends DefaultMarkerResolutionDialog {

	/**
	 * Instantiates a new {@link MappingMarkerResolutionDialog}.
	 *
	 * @param shell
	 *            The shell for the dialog.
	 * @param marker
	 *            The marker for which to display details.
	 * @param resolutions
	 *            The resolutions of the marker.
	 * @param markerView
	 *            The marker view.
	 */
	public MappingMarkerResolutionDialog(Shell shell, IMarker marker, IMarkerResolution[] resolutions,
			MarkerView markerView) {
		super(shell, marker, resolutions, markerView);
	}

	/**
	 * Returns the label provider of the markers table.
	 *
	 * @return The label provider.
	 */
	@Override
	protected ITableLabelProvider createMarkersTableLabelProvider() {
		return new ITableLabelProvider() {

			@Override
			public void addListener(ILabelProviderListener listener) {
			}

			@Override
			public void dispose() {
			}

			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}

			@Override
			public String getColumnText(Object element, int columnIndex) {
				// Rows that are not markers show no text in any column.
				if (!(element instanceof IMarker)) {
					return null;
				}
				IMarker marker = (IMarker) element;
				// The project and mapping are looked up again for every cell, so a row with two
				// columns resolves them twice.
				IPasProject project = MappingMarkerUtil.getProject(marker);
				BaseMapping mapping = MappingMarkerUtil.getMapping(project, marker);
				// Only columns 0 and 1 are filled. Other indexes, and mappings that are neither
				// Mapping nor AgreeMapping, fall through to null.
				switch (columnIndex) {
				case 0:
					if (mapping instanceof Mapping) {
						Mapping m = (Mapping) mapping;
						// Joins the names of both sides; endpoints named A and B give "A <-> B".
						StringBuilder builder = new StringBuilder();
						builder.append(MappingUtilities.getName(project, m.getOne()));
						builder.append(" <-> ");
						builder.append(MappingUtilities.getName(project, m.getTwo()));
						return builder.toString();
					} else if (mapping instanceof AgreeMapping) {
						AgreeMapping m = (AgreeMapping) mapping;
						// Puts the standard and safe names on one side and the FsOut name on the
						// other; names S, F and O give "S & F <-> O".
						StringBuilder builder = new StringBuilder();
						builder.append(MappingUtilities.getName(project, m.getStandard()));
						builder.append(" & ");
						builder.append(MappingUtilities.getName(project, m.getSafe()));
						builder.append(" <-> ");
						builder.append(MappingUtilities.getName(project, m.getFsOut()));
						return builder.toString();
					}
					break;
				case 1:
					if (mapping instanceof Mapping) {
						// A plain mapping asks MappingLogicUtils for its own type, while an agree
						// mapping always reports the AGREE type.
						return MappingLogicUtils.getMappingType((Mapping) mapping).getDisplayName();
					} else if (mapping instanceof AgreeMapping) {
						return CompleteMappingEditorConstants.MappingType.AGREE.getDisplayName();
					}
					break;
				}
				return null;
			}

			@Override
			public boolean isLabelProperty(Object element, String property) {
				// No property change affects a label, so the viewer never has to relabel on
				// property updates.
				return false;
			}

			@Override
			public void removeListener(ILabelProviderListener listener) {
			}
		};
	}

}
