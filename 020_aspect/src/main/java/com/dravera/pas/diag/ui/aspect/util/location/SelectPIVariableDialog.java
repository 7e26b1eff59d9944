/*
 * Shows a platform instance tree in a modal dialog and lets the user pick one variable, whose Link
 * becomes the dialog result. The dialog area builds a two-column panel and fills an empty tree
 * with a placeholder node and an error message. It then wires a TreeSelector whose viewer narrows
 * the tree through three filters. Pressing OK resolves the selected node's link against the
 * project of the given location information. The dialog closes only when that link resolves to a
 * variable interface, and getResult then returns the link recorded by that press.
 */
package com.dravera.pas.diag.ui.aspect.util.location;

import com.dravera.pas.diag.ui.aspect.util.location.visitors.PITLocInfoPIVarFilter;
import com.dravera.pas.diag.ui.common.resources.Messages;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.gui.editor.dialogs.ITreeSelectorHandler;
import com.dravera.pas.iec1131.gui.editor.dialogs.TreeSelector;
import com.dravera.pas.iec1131.gui.treehierarchy.LazyLoadArrayTreeViewContentProvider;
import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentPITNodeFactory;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ErrorFilter;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.treeview.TreeViewLabelProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.locationInfo.PITMultiLocInfoPIVarFilter;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class SelectPIVariableDialog extends PilzTitleAreaDialog implements ITreeSelectorHandler
{

	private IPlatformInstanceTreeNode _itRoot;
	private TreeSelector _treeSelector;
	private LocationInformation _locationInfo;
	private Link _selectedVarLink;
	/**
	 * Address handed to PITLocInfoPIVarFilter to find the program node whose scope decides which
	 * variables stay visible.
	 */
	private Link _logicalAddress;


	public SelectPIVariableDialog(Shell parent,
			IPlatformInstanceTreeNode treeRoot,
			LocationInformation locationInfo,
			DiagnosticLocationInformationUtils.ProgramTypeEnumeration progType,
			Link logicalAddress)
	{
		super(parent, PASMessages.DefaultDialogHeader_TITLE);
		_itRoot = treeRoot;		
		_locationInfo = locationInfo;
		_logicalAddress = logicalAddress;
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) 
	{

		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 4;

		GridData gridData = new GridData(GridData.FILL_BOTH);		
		gridData.heightHint = 370;

	    Composite mainPanel = new Composite(parent, SWT.NONE);
	    mainPanel.setLayout(gridLayout);
	    mainPanel.setLayoutData(gridData);

		Image image = DebugUIPlugin.getDefault().getImageRegistry().get("icon.network");
		// The network icon goes only on the first child, and only when the plugin registry has it;
		// this runs before the anchor below is added, so that anchor never gets the icon.
		if (image != null && !_itRoot.getChildren().isEmpty() && _itRoot.getChildren().get(0) != null)
		{
			((IPlatformInstanceTreeNode) _itRoot.getChildren().get(0)).setImage(image);
		}
		// With no children the viewer would show nothing, so an empty-named project folder node is
		// added as an anchor and the user is told no variables exist.
		if (_itRoot.getChildren().isEmpty())
		{
			IPlatformInstanceTreeNode anchor = DeviceIndependentPITNodeFactory.createProjectFolderNode("");
			_itRoot.addChild(anchor);
			this.setErrorMessage(Messages.SelectPIVariable_NoVariablesFound_MESSAGE);
		}
		
		// SWT.MULTI allows several rows to be selected, but okPressed reads only the single node
		// returned by getSelectedNode.
		_treeSelector = new TreeSelector(mainPanel, this, SWT.MULTI);
		_treeSelector.getViewer().setLabelProvider(new TreeViewLabelProvider());
		_treeSelector.getViewer().setContentProvider(new LazyLoadArrayTreeViewContentProvider());
		// The input must be set before the filters; each filter can hide an element, and a node is
		// shown only if all three filters accept it.
		_treeSelector.getViewer().setInput(_itRoot);
		_treeSelector.getViewer().addFilter(new PITMultiLocInfoPIVarFilter());
		// Its constructor searches _itRoot at once, so it runs after the anchor node may have been
		// added above.
		_treeSelector.getViewer().addFilter(new PITLocInfoPIVarFilter(_logicalAddress, _itRoot));
		_treeSelector.getViewer().addFilter(new ErrorFilter());
		_treeSelector.setRoot(_itRoot);

		_treeSelector.addWidgets(5);
		
		this.setTitle(Messages.SelectPIVariable_CAPTION);
		
		return mainPanel;

	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		super.createButtonsForButtonBar(parent);
	}



	/**
	 * Check-state changes need no handling here; the selection is read only when OK is pressed.
	 */
	public void notifyNodeSelected(CheckStateChangedEvent event) {}


	/**
	 * @return the link of the selected variable.
	 */
	public Link getResult()
	{
		// Null until OK is pressed with a node selected; the link is stored before validation, so
		// a rejected choice followed by Cancel leaves that rejected link here.
		return _selectedVarLink;
		
	}

	@Override
	protected void okPressed()
	{
		IPlatformInstanceTreeNode selectedNode = _treeSelector.getSelectedNode();
		
		if (selectedNode != null)
		{
			// Stored even when the check below fails and the dialog stays open.
			_selectedVarLink = selectedNode.getLink();
			// Resolution uses the project that owns _locationInfo, so the same link can resolve
			// differently for another location.
			LinkResult resolvedPOULink = 
				LinkResolverService.getInstance().resolve(PlatformUIPlugin.getProjectManager().getPasProject(_locationInfo), _selectedVarLink);
			// A null result or a resolved interface that is not a variable, for example a program
			// unit, means the choice is refused.
			if(resolvedPOULink != null && resolvedPOULink.getInterface() instanceof IMAbstractVariable)
			{
				super.okPressed();
			}			
			//else: keep the dialog open so the user can choose again
			else
			{
				this.setErrorMessage(Messages.SelectPIVariable_CAPTION);
			}
		}
		else
		{
			// Nothing selected: the dialog stays open and only the message changes.
			this.setErrorMessage(Messages.SelectPIVariable_CAPTION);
		}
	}

}
