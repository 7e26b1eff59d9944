/*
 * Labels rows of the deployment summary table. Each row element must be an IDeployment2. The icon
 * comes from the deployment's cached node, decorated by ImageUtils, or an error icon when there is
 * none. The text is the display name followed by a property list built by concatenatedProperties.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editor.deploymentsummary;

import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentStyledSCellLabelProvider;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the table showing all the deployments in a single data view.
 * 
 */
public class DeploymentSummaryLabelProvider extends DeploymentStyledSCellLabelProvider
{
	
	public DeploymentSummaryLabelProvider(StructuredViewer viewer, IPasProject pasProject)
	{ 
		super(viewer, pasProject);
	}
	
	@Override
	public Image getImage(Object element) {
		Image image = null;
		
		int decorationFlags = 0;
		// The cast throws for any row element that is not an IDeployment2.
		IDeployment2 deployment = (IDeployment2) element;
		IDeploymentNode dn = deployment.getCachedNode();
		
		if(dn != null) {
			image = dn.getImage();
		}
		
		decorationFlags = decorationFlags | ImageUtils.getDecorationFlag(_pasProject, deployment);

		
		// A missing node or missing node image shows the error icon, and decoration flags are
		// ignored in that case.
		if(image == null) {
			image = ImageUtils.getImageFromRegistry("/images//obj16/error_obj.gif");
		} else if(decorationFlags != 0) {
			image = ImageUtils.markImage(image, decorationFlags);
		}
		return image;		
		
		
	}
	
	@Override
	public StyledString getText(Object element) {		
		IDeployment2 deployment = (IDeployment2) element;
		
		StyledString text = new StyledString(deployment.getEditorDisplayName(), null);
		// The property string is formatted by the superclass before being appended after the name.
		text.append(getPropertiesStyledString(concatenatedProperties(deployment)));
		return text;
	}
	
	
	
	/**
	 * Joins tags with ", ". A SplitDeployment2 gives "FS/ST". A SingleDeployment2 gives "FS" or
	 * "ST" from its task, or "?" without a task. The excluded tag is added when a disabled
	 * deployment is matched or the deployment is itself disabled. For example, a single FS
	 * deployment with a matched disabled deployment gives "FS, " followed by the excluded tag.
	 * Other types without a match give an empty string.
	 */
	public static String concatenatedProperties(IDeployment2 deployment) {
		List<String>  propertyArray = new ArrayList<String>();
		String concatenatedProperties = "";

		
		// Add Field Service/Service Technician
		if(deployment instanceof SplitDeployment2) {
			propertyArray.add("FS/ST");
		} else if(deployment instanceof SingleDeployment2) {
			Task t = ((SingleDeployment2) deployment).getTask();
			if(t != null) {
				propertyArray.add(t.isIsFS() ? "FS" : "ST");
			} else {
				propertyArray.add("?");
			}
		}
		
		
		// Add Excluded if needed
		if(deployment.getMatchedDisabledDeployment() != null || deployment instanceof DisabledDeployment) {
		    propertyArray.add(Messages.Deployment_Summary_EXCLUDED_TAG);
		}
		
		
		// Put item into string
		for(Iterator<String> i = propertyArray.iterator(); i.hasNext();) {
			concatenatedProperties += i.next();
			
			// The separator is added only between items, so there is no trailing comma.
			if(i.hasNext()) {
				concatenatedProperties += ", ";
			}
		}
		
		return concatenatedProperties;
	}
	
	
	
}
