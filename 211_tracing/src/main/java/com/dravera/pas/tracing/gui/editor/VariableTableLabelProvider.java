/*
 * Table label provider for tracing-rule elements. Column 0 gets a warning or error icon when the
 * element has a problem marker in its project, and a TRVariable's column 0 text is its link shown
 * as an instance path.
 */
package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.errorhandling.TRMarkerUtil;
import com.dravera.pas.tracing.gui.TracingRulesPlugin;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TRVariable;

import java.util.Optional;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class VariableTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	private final static String BLANK_STRING = " "; //$NON-NLS-1$

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		if(columnIndex == 0){
			// Any element asked about column 0 is cast to TRObject; without a project or a marker,
			// no image is shown.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((TRObject)element);
			if(pasProject != null){
				Optional<IMarker> markerForId = TRMarkerUtil.getMarkerForId(pasProject, (TRObject)element);
				if(markerForId.isPresent()){
					// The marker decides the icon: warning markers get the warning image, and all
					// other markers get the error image.
					return ((TRMarkerUtil.isWarning(markerForId.get()) ? TracingRulesPlugin.getTracingWarning() : TracingRulesPlugin.getTracingError()));
				}
			}
		}
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {


		if(element instanceof TRVariable){
			switch(columnIndex){
			case 0 :
				TRVariable var = (TRVariable)element;
				IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(var);
				if(project != null){
					return LinkResolverService.getInstance().getDisplayableFormat(project, ILinkResolver.DisplayFormat.INSTANCE_PATH, var.getVarLink());
				}
				break;
			default :
				break;
			}
		}
		// Other columns, elements that are not variables, and variables without a project all get
		// a single space rather than an empty string.
		return BLANK_STRING;
	}
}
