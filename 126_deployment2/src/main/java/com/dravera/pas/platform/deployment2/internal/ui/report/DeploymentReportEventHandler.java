/*
 * Renders the deployment report text at BIRT render time as HTML: one bordered table per task of
 * the active project's DeploymentController, sorted by display name, with tasks on deleted devices
 * skipped. Each table lists the name, cycle time, priority, type and UDP send and receive buffer
 * sizes. Then comes a deployed-items row followed by one indented row for each deployed leaf node.
 * The create, page-break and prepare callbacks do nothing.
 */
package com.dravera.pas.platform.deployment2.internal.ui.report;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.element.ITextItem;
import org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance;

public class DeploymentReportEventHandler implements ITextItemEventHandler
{
	/**
	 * Compares by display name with String.compareTo, which is case-sensitive, so "Zeta" sorts
	 * before "alpha". It serves both tasks and deployed nodes.
	 */
	private static final Comparator<IDeploymentEditorSelection> selectionComparator = new Comparator<IDeploymentEditorSelection>()
	{
		@Override
		public int compare(IDeploymentEditorSelection o1, IDeploymentEditorSelection o2)
		{
			return o1.getEditorDisplayName().compareTo(o2.getEditorDisplayName());			
		}
	};	
	public void onCreate(ITextItemInstance textItemInstance,
			IReportContext reportContext) throws ScriptException {
		// no op

	}

	public void onPageBreak(ITextItemInstance textItemInstance,
			IReportContext reportContext) throws ScriptException {
		// no op

	}

	public void onPrepare(ITextItem textItem, IReportContext reportContext)
			throws ScriptException {
		// no op
	}

	public void onRender(ITextItemInstance textItemInstance,
			IReportContext reportContext) throws ScriptException {
		


		StringBuilder builder = new StringBuilder();
		
		DeploymentController dc = DeploymentController
				.getInstance(PlatformLogicPlugin.getProjectManager()
						.getActivePasProject());

		// Sorting a new list leaves the order of the controller's own collection untouched.
		List<Task> sortedTasks = new ArrayList<Task>(dc
				.getAllTasks());
		Collections.sort(sortedTasks, selectionComparator);

		for (Task t: sortedTasks)
		{
			if (t.getDevice().isDeleted())
				continue;
			
			builder.append("<table style='border: 1px solid gray;'>") //$NON-NLS-1$
				.append("<tr>") //$NON-NLS-1$
				.append("<td style='border: 1px solid #C0C0C0; background-color: #C2EDBF;'>") //$NON-NLS-1$
				.append(Messages.DeploymentReport_TASKNAME_LABEL)
				.append("</td>") //$NON-NLS-1$
				.append("<td style='border: 1px solid #C0C0C0; background-color: #C2EDBF;'>") //$NON-NLS-1$
				.append(t.getEditorDisplayName())
				.append("</td></tr>") //$NON-NLS-1$
				.append("<tr>") //$NON-NLS-1$
				.append("<td style='border: 1px solid #C0C0C0;'>") //$NON-NLS-1$
			    .append(Messages.Task_Value_LABEL)
			    .append("</td>") //$NON-NLS-1$
			    .append("<td style='border: 1px solid #C0C0C0;'>") //$NON-NLS-1$
			    .append(t.getCycleTime())
			    .append("</td></tr>") //$NON-NLS-1$			    
			    .append("<tr>") //$NON-NLS-1$
				.append("<td style='border: 1px solid #C0C0C0;'>") //$NON-NLS-1$
			    .append(Messages.Task_Priority_LABEL)
			    .append("</td>") //$NON-NLS-1$
			    .append("<td style='border: 1px solid #C0C0C0;'>") //$NON-NLS-1$
			    .append(t.getTaskPriority().getLocalisedName())
			    .append("</td></tr>") //$NON-NLS-1$		

			    .append("<tr>") //$NON-NLS-1$
				.append("<td style='border: 1px solid #C0C0C0;'>") //$NON-NLS-1$
			    .append(Messages.Task_Type_LABEL)
			    .append("</td>") //$NON-NLS-1$
			    .append("<td style='border: 1px solid #C0C0C0;'>") //$NON-NLS-1$
			    .append(t.getTaskType().getLocalisedName())
			    .append("</td></tr>") //$NON-NLS-1$
			    .append("<tr>") //$NON-NLS-1$
				.append("<td style='border: 1px solid #C0C0C0;'>") //$NON-NLS-1$
			    .append("UDP Send Buffer Size") //$NON-NLS-1$
			    .append("</td>") //$NON-NLS-1$
			    .append("<td style='border: 1px solid #C0C0C0;'>") //$NON-NLS-1$
			    .append(t.getUdpSendBufferSize())
			    .append("</td></tr>") //$NON-NLS-1$			    
			    .append("<tr>") //$NON-NLS-1$
				.append("<td style='border: 1px solid #C0C0C0;'>") //$NON-NLS-1$
			    .append("UDP Receive Buffer Size") //$NON-NLS-1$
			    .append("</td>") //$NON-NLS-1$
			    .append("<td style='border: 1px solid #C0C0C0;'>") //$NON-NLS-1$
			    .append(t.getUdpReceiveBufferSize())
			    .append("</td></tr>") //$NON-NLS-1$			    
			    .append("<tr>") //$NON-NLS-1$
				.append("<td style='border: 1px solid #C0C0C0;'>") //$NON-NLS-1$
			    .append(Messages.DeploymentReport_DEPLOYED_ITEMS_LABEL)
			    .append("</td>") //$NON-NLS-1$		
			    .append("<td style='border: 1px solid #C0C0C0;'>") //$NON-NLS-1$
			    .append("") //$NON-NLS-1$
			    .append("</td></tr>"); //$NON-NLS-1$
			
			// The deployed-items header row has an empty value cell; the leaf rows appended here
			// sit below it and span both columns.
			builder.append(getBlockHTMLRows(t));
			builder.append("</table>")
			.append("<br>"); //$NON-NLS-1$
		}

		// With no tasks, or only tasks on deleted devices, the text item gets an empty string.
		textItemInstance.setText(builder.toString());
	}

	/**
	 * Collects the leaves into a LinkedHashSet, which drops duplicates, then sorts them by the
	 * DeployedNode's own display name. Each row, however, prints the inner node's display name,
	 * indented by five non-breaking spaces.
	 */
	private String getBlockHTMLRows(Task t)
	{
		StringBuilder builder = new StringBuilder();
		Set<DeployedNode> leaves = new LinkedHashSet<DeployedNode>();
		NodeUtils.collectAllLeaves(t.getDeployedNodes(), leaves);
		List<DeployedNode> sortedLeaves = new ArrayList<DeployedNode>(leaves);
		Collections.sort(sortedLeaves, selectionComparator);
		
		for (DeployedNode node: sortedLeaves)
		{
			builder.append("<tr><td colspan=\"2\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"); //$NON-NLS-1$
			// "\\." matches a literal dot and "\\. " inserts ". ", so "a.b.c" becomes "a. b. c".
			builder.append(node.getInnerNode().getEditorDisplayName().replaceAll("\\.", "\\. ")); //$NON-NLS-1$ //$NON-NLS-2$
			builder.append("</td></tr>"); //$NON-NLS-1$
		}
		
		return builder.toString();
	}			
}
