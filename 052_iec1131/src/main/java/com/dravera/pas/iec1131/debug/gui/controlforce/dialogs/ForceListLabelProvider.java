/*
 * Supplies the labels and icons for a force-list viewer whose rows are force lists (ForceListItem)
 * and the forced variables in them (JobItem). getText gives a single plain label, while
 * getColumnImage and getColumnText fill a two-column table. Column 0 shows an icon and a readable
 * variable path. Column 1 shows the forced value: Boolean values appear only as a dark or green
 * LED image, and other values as formatted text. The variable path is built either by rewriting
 * the fully qualified name string when the item has no Link, or from the task and resource
 * resolved against the active project.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.dialogs;

import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceListItem;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The Class ForceListLabelProvider is responsible for generating the labels corresponding to the
 * elements in the tool viewer.
 */
public class ForceListLabelProvider extends LabelProvider implements ITableLabelProvider {

	/** The Constant _ST_RESOURCE. */
	private static final String _ST_RESOURCE = "_stResource";
	
	/** The Constant _FS_RESOURCE. */
	private static final String _FS_RESOURCE = "_fsResource";
	
	/** The Constant TASK. */
	private static final String TASK = "task:";
	
	/** The Constant RTP. */
	private static final String RTP = ".RTP";

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element){

		// Checks the force-list row, then the force job (labelled by its handle), then the
		// variable item, and falls back to the element's own toString.
		if (element instanceof ForceListItem) {
			ForceListItem forceItem = (ForceListItem) element;
			return forceItem.getDeviceName();
		} 
		else if(element instanceof ForceJob)
		{
			return ((ForceJob) element).getHandle().toString();
		}
		else if(element instanceof JobItem)
		{
			return ((JobItem) element).getFullyQualifiedVariableName();
		}
		return element.toString();

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.BaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	@Override
	public boolean isLabelProperty(Object element, String property) {

		// Returning false means a property-based viewer update never relabels an element, so label
		// changes show only after a refresh.
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {

		// Column 0 gets an icon for the row kind, and any other element type gets none.
		if(columnIndex == 0)
		{
			if(element instanceof ForceListItem)
			{
				return DebugUIPlugin.getDefault().getImageRegistry().get("icon.forcelist");	
			}
			else if(element instanceof JobItem)
			{
				return DebugUIPlugin.getDefault().getImageRegistry().get("icon.forcevariable");	
			}
		}
		else if ((columnIndex == 1) && (element instanceof JobItem)) {
			// A LED image stands in for Boolean values only, dark for false and green for true,
			// which is why getColumnText leaves their text empty.
			AValue value = ((JobItem) element).getValue();
			if (value instanceof BoolValue) {
				BoolValue boolValue = (BoolValue) value;
				if (!boolValue.getValue()) {
					return DebugUIPlugin.getDefault().getImageRegistry().get("image.darkled");				
            	}
				else {
					return DebugUIPlugin.getDefault().getImageRegistry().get("image.greenled");
				}
			}
		}
		// A null image leaves the cell without an icon, for example in column 1 for non-Boolean
		// values.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {

		if(columnIndex == 0)
		{
			if (element instanceof ForceListItem) {
				ForceListItem forceItem = (ForceListItem) element;
				return forceItem.getDeviceName();
			} else if (element instanceof JobItem) {
				JobItem jobElem = (JobItem) element;
				Link jobLink = jobElem.getLink();
				// With no Link, the label is cut from the name string. Example:
				// "p._fsResource.task:T1.v" becomes "_fsResource.task:T1.v" and then
				// "_fsResource.T1.v". When both markers appear, the ST marker wins. When neither
				// appears, the whole name is kept.
				if (jobLink == null) {
					String fqvn = jobElem.getFullyQualifiedVariableName();
					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
					LinkResolverService.getInstance().getLinkFromDisplayableFormat(pasProject,
							ILinkResolver.DisplayFormat.LINK_FROM_FQVN, fqvn);
					// Keeps the part of fqvn starting at the ST resource.
					if (fqvn.indexOf(_ST_RESOURCE) != -1) {
						fqvn = fqvn.substring(fqvn.indexOf(_ST_RESOURCE));
					} 
					// Otherwise keeps the part of fqvn starting at the FS resource.
					else if (fqvn.indexOf(_FS_RESOURCE) != -1) {
						fqvn = fqvn.substring(fqvn.indexOf(_FS_RESOURCE));
					}
					// Removes "task:" from fqvn.
					
					fqvn = fqvn.replace(TASK, "");
					
					// Replaces ".RTP" with "."
					fqvn = fqvn.replace(RTP, ".");
					// The label is returned in array (bracket) notation.
		        	fqvn  = DebugGUIUtilities.replaceDotWithBracketNotation(fqvn);
					return fqvn;
					
				}
				else {
					// If there is no active project, this branch is skipped and the method ends by
					// returning null.
					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
					if (pasProject != null) {
						Task task = null;
						// Global variables find their task through a separate lookup from
						// variables linked to a task directly.
						if (LogicUtils.isLinkToGlobalVar(jobLink)) {
							task = DebugLogicUtilities.getTaskForGlobal(jobLink, pasProject);
						}
						else {
							task = DeploymentUtilities.findTask(pasProject, jobLink);
						}
						// Stays empty when no task is found, so the label is just the link path
						// without a resource and task prefix.
						String resourcePart = "";
						if (task != null) {
							PLCResource resource = task.getResource();
							// Produces a prefix such as "Res.Task1.", which joins directly to the
							// link path.
							resourcePart = resource.getResourceSSPName() + "." + task.getName() + ".";
						}
						// The link, stripped of its tail types and its head, is turned from slash
						// form into dot form. For example, "A/B/c" becomes "A.B.c" and then
						// "Res.Task1.A.B.c".
						Link link = jobLink.removeTailTypes().removeHead();
						String pouString = link.toString().replaceAll("/", ".");
						String fullPath = resourcePart + pouString;
						// Bracket notation is applied only when the link contains array elements.
						// Otherwise the dotted path is returned as it is.
						return (link.countArrayElements() > 0)?DebugGUIUtilities.replaceDotWithBracketNotation(fullPath):fullPath;
					}
				}
			}
		}
		else if((columnIndex == 1) && (element instanceof JobItem))
		{
			// Column 1 text holds the forced value of variable rows.
			JobItem jobItem = ((JobItem) element);
			AValue value = jobItem.getValue();
			// Boolean values are shown by the LED image from getColumnImage, so their text is
			// blank.
			if (value instanceof BoolValue) {
				return "";
			}
			String formattedValue = ForceControlLogicUtilities.getFormattedValue(jobItem);
			return formattedValue;
		}
		// Reached for columns other than 0 and 1, for unhandled element types, and for linked
		// items when no project is active.
		return null;
	}
}
