/*
 * Editor section listing every deployment in a sorted table, excluding disabled deployments that
 * are matched to another deployment. The table input is rebuilt from the project's
 * DeploymentController on construction and on each refresh. The section supports select-all and
 * delete through the controller. It reports the worst marker severity over the listed deployments.
 * highlight maps tree nodes to their deployments so they can be selected as table rows.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editor.deploymentsummary;

import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.MarkerHandler;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentViewerSectionPart;
import com.dravera.pas.platform.deployment2.internal.ui.editors.MainDeploymentPage;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.ui.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class DeploymentSummarySection extends DeploymentViewerSectionPart{
	
	private TableViewer _deploymentSummaryTableViewer;
	private DeploymentSummaryLabelProvider _seploymentSummaryLabelProvider;
	public static String SECTION_TITLE = Messages.Deployment_Summary_SECTION_TITLE;
	
	public DeploymentSummarySection(MainDeploymentPage deploymentPage, 
			Composite parent, FormToolkit toolkit) {
		super(
			deploymentPage,
			parent,
			toolkit,
			SECTION_TITLE,
			2
		);
		
		// Both fields are assigned only in createStructuredViewer, so that method must have run
		// before this point.
		_seploymentSummaryLabelProvider.setInput(this.getPasProject());
		_deploymentSummaryTableViewer.setInput(getMergedDeployments());
		
	}
	
	@Override
	protected StructuredViewer createStructuredViewer(Composite parent, FormToolkit toolkit) {
		Table t = toolkit.createTable(parent, 2);
		

		_deploymentSummaryTableViewer = new TableViewer(t);
		// ArrayContentProvider turns each element of the input list into one table row.
		_deploymentSummaryTableViewer.setContentProvider(new ArrayContentProvider());
		_seploymentSummaryLabelProvider = new DeploymentSummaryLabelProvider(_deploymentSummaryTableViewer, getPage().getPasProject());
		_deploymentSummaryTableViewer.setLabelProvider(_seploymentSummaryLabelProvider);

		_deploymentSummaryTableViewer.setSorter(new ViewerSorter() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				// The casts assume every row is an IDeploymentEditorSelection; names are compared
				// ignoring case.
				return ((IDeploymentEditorSelection)e1).getName().compareToIgnoreCase(((IDeploymentEditorSelection)e2).getName());
			}
		});
		
		GridData gd = new GridData(GridData.FILL_BOTH);
		t.setLayoutData(gd);
		return _deploymentSummaryTableViewer;
	}
	

	@Override
	public void refresh() {
		super.refresh();
		// The input list is rebuilt each time so that added or deleted deployments appear, not
		// just changed labels.
		_deploymentSummaryTableViewer.setInput(getMergedDeployments());
		_deploymentSummaryTableViewer.refresh();
	}
	
	
	@Override
	public boolean canSelectAll() {
		// A single row gives false, so select-all is offered only with two or more rows.
		if(_deploymentSummaryTableViewer.getTable().getItems().length > 1){
			return true;
		} else {
			return false;
		}
	}
	
	@Override	
	public void performSelectAll() {
		if(canSelectAll()){
			_deploymentSummaryTableViewer.getTable().selectAll();
		}
	}
	
	@Override
	public boolean canDelete() {
		// Deleting requires both an enabled section and a non-empty selection.
		if(isEnabled() && !((StructuredSelection) _deploymentSummaryTableViewer.getSelection()).isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void performDelete() {
		if(canDelete()) {
			
			IStructuredSelection deploymentSelection =  (IStructuredSelection) _deploymentSummaryTableViewer.getSelection();
			Object[] selectedItems = deploymentSelection.toArray();
			Collection<IDeployment2> selectedDeployments = new ArrayList<IDeployment2>();
			
			// Only IDeployment2 rows are collected, and they are deleted through the controller in
			// one call. Nothing is called when none are found.
			for(Object o : selectedItems) {
				if(o instanceof IDeployment2) {
					selectedDeployments.add((IDeployment2)o);
				}
			}
			
			if(selectedDeployments.size() > 0) {
				DeploymentController.getInstance(getPasProject()).deleteDeployments(selectedDeployments);
			}
		}
	}
	
	/**
	 * Gets the most significant severity of any marker in the page. ie if there is an error 
	 * marker this section will show an error.
	 */
	@Override
	protected int getWorstSeverity() {
		int worstSeverity = -1;
		// The severity is computed over the same merged list the table shows, not over every
		// deployment.
		worstSeverity =	DeploymentController.getInstance(getPasProject()).getMarkerHandler().getMostSignificantSeverity(getMergedDeployments());

		return worstSeverity;
	}
	
	@Override
	protected List<IDeploymentEditorSelection> getErrorsAndSelection(IDeploymentEditorSelection currentSelection)
	{
		DeploymentController dc = DeploymentController.getInstance(getPasProject());
		List<IDeploymentEditorSelection> errorsAndSelection = new ArrayList<IDeploymentEditorSelection>();
		
	
		//collect the selected deployment and every deployment with an error
		findItems(dc, getMergedDeployments(), currentSelection, errorsAndSelection);

		return errorsAndSelection;
	}
	
	/**
	 * Gets all deployments that should be shown in the data table in the summary section. This excludes 
	 * disabled deployments as they will be under their matchedDeployment
	 */
	private List<IDeployment2> getMergedDeployments(){
		List<IDeployment2> mergedDeployments = new ArrayList<IDeployment2>();
		
		for(IDeployment2 deployment : DeploymentController.getInstance(getPasProject()).getAllDeployments()){
			//if there isn't a matched deployment for a disabled deployment, this will be it's own root, thus including
			if(deployment instanceof DisabledDeployment) {
				if(((DisabledDeployment)deployment).getMatchedDeployment() == null) {
					mergedDeployments.add(deployment);
				}
			} else {
				mergedDeployments.add(deployment);
			}

		}
		
		return mergedDeployments;
	}
	

	private void findItems(DeploymentController dc, Collection<IDeployment2> deployments, IDeploymentEditorSelection currentSelection, List<IDeploymentEditorSelection> errorsAndSelection)
	{
		// With null or no deployments, the result list is left untouched.
		if((deployments == null) || deployments.isEmpty())
		{
			return;
		}

		IDeployment2[] sortedDeployments = deployments.toArray(new IDeployment2[deployments.size()]);
		
		// If we have a sorter, sort the list
		if(getViewer().getSorter() != null) {
			// Sorting a copy with the viewer's own sorter makes the collected order match the
			// order shown in the table.
			getViewer().getSorter().sort(getViewer(), sortedDeployments);
		}
		
		//Get deployments with errors or the one currently selected (in this page)
		for(IDeployment2 d: sortedDeployments)
		{
			IMarker marker = dc.getMarkerHandler().getHighestPriorityMarker(d);	
			// The selection is matched by identity. Only markers at error severity qualify, so a
			// deployment whose highest-priority marker is a warning is skipped unless it is the
			// selection.
			if(d == currentSelection || (marker != null && MarkerHandler.getMarkerSeverity(marker)  == IMarker.SEVERITY_ERROR))
			{
				errorsAndSelection.add(d);
			}
		}
	}
	
	@Override
	public void highlight(IDeploymentEditorSelection[] itemsToHighlight) {
		// Cloning keeps the caller's array unchanged.
		itemsToHighlight = itemsToHighlight.clone();
		
		//change from nodes to deployments if poss
		for(int i = 0; i < itemsToHighlight.length; i++) {	
			if(itemsToHighlight[i] instanceof IDeploymentNode) {
				IDeploymentNode node = (IDeploymentNode)itemsToHighlight[i];
				
				if(node.getDeployment() != null) {
					// A node is replaced by its deployment so it matches a table row. A node
					// without a deployment is passed on unchanged.
					itemsToHighlight[i] = node.getDeployment();
				}
			}
		}
		
		setSelection(itemsToHighlight);
	}
}
