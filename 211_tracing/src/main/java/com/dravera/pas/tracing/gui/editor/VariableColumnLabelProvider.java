/*
 * Column label provider for tracing-rule variables that takes its normal text and images from a
 * wrapped VariableTableLabelProvider and adds tooltips driven by problem markers. Both tooltip
 * methods first ask the isInError predicate whether the element has a marker in an active project.
 * If it does, the tooltip shows the marker's message and a warning or error icon; otherwise it
 * shows the variable's instance path and the regular image.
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
import java.util.function.Predicate;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.TreeColumnViewerLabelProvider;
import org.eclipse.swt.graphics.Image;

public class VariableColumnLabelProvider extends TreeColumnViewerLabelProvider {

	private final static String EMPTY_STRING = ""; //$NON-NLS-1$
	
	/**
	 * Constructor
	 */
	public VariableColumnLabelProvider() {
		super(new VariableTableLabelProvider());
	}


	@Override
	public String getToolTipText(Object element) {

		// The element is cast to TRVariable here, and a null project yields an empty tooltip.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((TRVariable)element);
		if(pasProject != null){
			String displayPath = LinkResolverService.getInstance().getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.INSTANCE_PATH, ((TRVariable)element).getVarLink());
			
			// isInError has already confirmed that a marker is present, so get() on the Optional
			// returns it.
			if(isInError.test(element)){
				Optional<IMarker> foundErrorOnOperand = TRMarkerUtil.getMarkerForId(pasProject, (TRObject)element);
				return TRMarkerUtil.getMessage(foundErrorOnOperand.get());
			}
			else{
				return displayPath;	
			}
		}
		else{
			return EMPTY_STRING;
		}
	}

	@Override
	public Image getToolTipImage(Object element) {

		if(isInError.test(element)){
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((TRVariable)element);
			IMarker marker = TRMarkerUtil.getMarkerForId(pasProject, (TRObject)element).get();
			return (TRMarkerUtil.isWarning(marker)) ? TracingRulesPlugin.getTracingWarning() : TracingRulesPlugin.getTracingError();
		}
		else{
			// With no marker, the tooltip falls back to the image from the base label provider.
			return super.getImage(element);
		}
	}


	/**
	 * True only for a TRVariable whose project exists, is active and has a marker for the
	 * variable's id. Anything else, including elements of other types, gives false.
	 */
	Predicate<Object> isInError = (Object element) -> 
		{
			if(element instanceof TRVariable){
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((TRVariable)element);
				if((pasProject != null) && pasProject.isActive()){
					return TRMarkerUtil.getMarkerForId(pasProject, (TRObject)element).isPresent();
				}
				else{
					return false;
				}
			}
			else{
				return false;
			}
		};
		

}
