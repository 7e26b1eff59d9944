/*
 * Repairs a parameter's instance link whose path carries an outdated type name. run strips the
 * types from the stored link, resolves the bare path in the project, and compares the type of each
 * stored element with the type of the matching element of the resolved interface's link. At the
 * first mismatch it replaces the type, and for arrays the element type as well, then writes the
 * corrected link back through the project's controller.
 */
package com.dravera.pas.iec1131.aparameters.problemsview;

import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.error.APMarkerUtil;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IMarkerResolution;

public class ChangeTypeMarkerResolution implements IMarkerResolution
{
	private static final String ARRAY_OF = "ARRAY OF "; //$NON-NLS-1$
	
	@Override
	public String getLabel()
	{
		return Messages.ChangeTypeMarkerResolution_Label;
	}
	
	@Override
	public void run(IMarker marker)
	{
		// Get APObject
		APObject apObject = APMarkerUtil.getAPObject(marker);
		// Markers on objects other than application parameters are ignored.
		if (apObject instanceof ApplicationParameter)
		{
			ApplicationParameter parameter = (ApplicationParameter)apObject;
			
			// Get instance link.
			IPasProject pasProject = APMarkerUtil.getPasProject(marker);
			Link linkWithTypes = parameter.getInstanceLink();
			Link link = linkWithTypes.removeTailTypes(); // Remove all tail types
			// Without its tail types the path is resolved by its elements alone; if no interface
			// is found, the link is left unchanged.
			LinkResult currentInterface = LinkResolverService.getInstance().resolve(pasProject, link);
			
			if (currentInterface.getInterface() != null)
			{
				// Current valid interface
				Link[] linkTypes = linkWithTypes.getElements();
				Link[] currentInterfaceTypes = currentInterface.getInterface().getLink().getElements();
				
				for (int i = 0; i < linkTypes.length; i++)
				{
					String wrongType = linkTypes[i].getType();
					String rightType = currentInterfaceTypes[i].getType();
					// The comparison ignores case, so types that differ only in letter case are
					// not replaced.
					if (!wrongType.equalsIgnoreCase(rightType))
					{
						APController controller = APModelPlugin.getDefault().getAPController(pasProject);
						
						// Rename Type
						Link linkWithoutWrongType = replace(linkWithTypes, wrongType, rightType);
						
						// ARRAY OF datatypes
						if (wrongType.startsWith(ARRAY_OF) && rightType.startsWith(ARRAY_OF))
						{
							wrongType = wrongType.substring(ARRAY_OF.length(), wrongType.length());
							rightType = rightType.substring(ARRAY_OF.length(), rightType.length());
							linkWithoutWrongType = replace(linkWithoutWrongType, wrongType, rightType);
						}
						
						// Apply the corrected link
						controller.setApplicationParameterInstanceLink(parameter, linkWithoutWrongType, true);
						// Each run fixes only the first mismatching type.
						return;
					}
				}
				
				
			}
		}
	}
	/**
	 * Replace the type in a link.
	 */
	private Link replace(Link link, String oldType, String newType)
	{
		Link linkWithoutWrongType = link.replace(new Link(null, oldType), new Link(null, newType));
		return linkWithoutWrongType;
	}
	
}
