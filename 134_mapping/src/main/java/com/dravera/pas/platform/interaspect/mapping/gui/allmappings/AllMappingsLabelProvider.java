/*
 * Supplies the text and marker image for each table cell that shows either a Mapping or an
 * AgreeMapping, resolving names and marker severities against the project given at construction.
 * Column 1 holds the source, column 2 the target and column 3 the mapping type, while other
 * columns get no text and a severity of -1. Elements of any other type get null text and a null
 * image.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.allmappings;

import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.util.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class AllMappingsLabelProvider extends LabelProvider implements ITableLabelProvider {

	/**
	 * Project passed to every name and severity lookup, so all cells reflect this one project for
	 * the provider's lifetime.
	 */
	private final IPasProject pasProject;
	
	public AllMappingsLabelProvider(final IPasProject pasProject) {
		this.pasProject = pasProject;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	@Override
	public Image getColumnImage(final Object element, final int columnIndex) {
		Image image = null;
		if(element instanceof Mapping) {
			final Mapping mapping = (Mapping) element;
			// Column 0, column 3 and any other index fall to the default and ask for the image of
			// severity -1.
			int severity;
			switch (columnIndex) {
			case 1:
				severity = MappingMarkerUtil.getSeverity(pasProject, mapping, mapping.getOne());
				break;
			case 2:
				severity = MappingMarkerUtil.getSeverity(pasProject, mapping, mapping.getTwo());
				break;
			default:
				severity = -1;
				break;
			}
			image = Activator.getMarkerImage(severity);
		} else if(element instanceof AgreeMapping) {
			final AgreeMapping mapping = (AgreeMapping) element;
			int severity;
			switch (columnIndex) {
			case 1:
				int severityST = MappingMarkerUtil.getSeverity(pasProject, mapping, mapping.getStandard());
				int severityFS = MappingMarkerUtil.getSeverity(pasProject, mapping, mapping.getSafe());
				// An AgreeMapping source cell combines two endpoints, so it keeps the worse of the
				// two severities; for example, 1 and 2 gives 2, and a tie keeps the standard
				// value.
				severity = severityST >= severityFS ? severityST : severityFS;
				break;
			case 2:
				severity = MappingMarkerUtil.getSeverity(pasProject, mapping, mapping.getFsOut());
				break;
			default:
				severity = -1;
				break;
			}
			image = Activator.getMarkerImage(severity);
		}
		return image;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	@Override
	public String getColumnText(final Object element, final int columnIndex) {
		String columnText = null;
		if(element instanceof Mapping) {
			final Mapping mapping = (Mapping) element;
			
			switch (columnIndex) {
			case 1:
				// Source
				columnText = MappingUtilities.getName(pasProject, mapping.getOne());
				break;
			case 2:
				// Target
				columnText = MappingUtilities.getName(pasProject, mapping.getTwo());
				break;
			case 3:
				// Type
				CompleteMappingEditorConstants.MappingType mappingType = MappingLogicUtils.getMappingType(mapping);
				// When no type can be determined, the text stays null and the cell is shown empty.
				columnText = mappingType == null ? null : mappingType.getDisplayName();
				break;
			default:
				break;
			}
		} else if(element instanceof AgreeMapping) {
			final AgreeMapping mapping = (AgreeMapping) element;

			switch (columnIndex) {
			case 1:
				// Source
				columnText = MappingUtilities.getName(pasProject, mapping.getStandard()) + ", " + MappingUtilities.getName(pasProject, mapping.getSafe());
				break;
			case 2:
				// Target
				columnText = MappingUtilities.getName(pasProject, mapping.getFsOut());
				break;
			case 3:
				// Type
				CompleteMappingEditorConstants.MappingType mappingType = MappingLogicUtils.getMappingType(mapping);
				// Uses the same type lookup as plain mappings, so both element kinds display types
				// alike.
				columnText = mappingType == null ? null : mappingType.getDisplayName();
				break;
			default:
				break;
			}
		}
		// Still null for unmatched element types and for columns without a case.
		return columnText;
	}
}
