/*
 * Shows the interfaces that a shared ComponentInterfaceList offers for one direction as a
 * checkable table. Each tick is written back to that list at once, so the list, not the page,
 * holds the choice. One page per InterfaceType can share a single list. createControl reads the
 * offered interfaces and their chosen state only once, so loadBlocks must already have run when
 * the page's control is created.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.pages;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateComponentWizard.InterfaceType;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.ComponentInterfaceList;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;

/**
 * A page of the create component wizard listing the inputs or outputs the new component can have
 * (from the wires of the selected blocks); the checked ones become component interfaces.
 */
public class ComponentInterfacesPage extends WizardPage {

	private final InterfaceType type;
	private final ComponentInterfaceList interfaceList;

	public ComponentInterfacesPage(InterfaceType type, ComponentInterfaceList interfaceList) {
		// Page names must differ within one wizard; the type suffix gives the inputs page and the
		// outputs page different names.
		super("ComponentInterfacesPage_" + type);
		this.type = type;
		this.interfaceList = interfaceList;
		// Any type other than INPUTS gets the output title and description.
		boolean inputs = type == InterfaceType.INPUTS;
		setTitle(inputs ? PASmultiMessages.ComponentInputInterfacesPage_pageTitle
				: PASmultiMessages.ComponentOutputInterfacesPage_pageTitle);
		setDescription(inputs ? PASmultiMessages.ComponentInputInterfacesPage_description
				: PASmultiMessages.ComponentOutputInterfacesPage_description);
	}

	@Override
	public void createControl(Composite parent) {
		Composite area = new Composite(parent, SWT.NONE);
		area.setLayout(new GridLayout(1, false));
		Table table = new Table(area, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		table.setHeaderVisible(true);
		String[] headers = { PASmultiMessages.ComponentInterfacesPage_InterfaceName,
				PASmultiMessages.ComponentInterfacesPage_InterfaceType,
				PASmultiMessages.ComponentInterfacesPage_InterfaceCategory,
				PASmultiMessages.ComponentInterfacesPage_InterfaceDirection };
		for (String h : headers) {
			TableColumn col = new TableColumn(table, SWT.LEFT);
			col.setText(h);
			// Each column gets a fixed width; the four headers match the four cases of
			// InterfaceLabelProvider.getColumnText.
			col.setWidth(130);
		}
		CheckboxTableViewer viewer = new CheckboxTableViewer(table);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new InterfaceLabelProvider());
		// getOfferedInterfaces builds a new list on each call. The loop below asks again and gets
		// the same elements, so every element it checks is in the viewer's input.
		viewer.setInput(interfaceList.getOfferedInterfaces(type == InterfaceType.INPUTS));
		for (BlockInterface iface : interfaceList.getOfferedInterfaces(type == InterfaceType.INPUTS)) {
			// The initial ticks come from the list, where loadBlocks pre-chose everything except
			// outputs wired only inside the selection.
			viewer.setChecked(iface, interfaceList.isChosen(iface));
		}
		// Every tick or untick updates the shared list immediately, so its chosen set always
		// mirrors the table.
		viewer.addCheckStateListener(e -> interfaceList.setChosen((BlockInterface) e.getElement(), e.getChecked()));
		setControl(area);
	}

	private final class InterfaceLabelProvider extends LabelProvider implements ITableLabelProvider {

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Elements are always BlockInterface because the viewer input comes from
			// getOfferedInterfaces.
			BlockInterface iface = (BlockInterface) element;
			switch (columnIndex) {
			case 0:
				// The name is qualified by the owning block's name when there is one; for example,
				// block Valve1 and interface Open give Valve1.Open, and without a block the result
				// is just Open.
				return (iface.getBlock() == null ? "" : iface.getBlock().getName() + ".") + iface.getName();
			case 1:
				return iface.getType() == null ? "" : iface.getType();
			case 2:
				return iface.getCategory() == null ? "" : iface.getCategory().toString();
			// Column 3, and any higher index, shows direction. An input with no connection gets
			// the not-connected label and other inputs get IN. An output listed as internally
			// connected gets that label, and every other output gets OUT.
			default:
				if (iface instanceof InputInterface) {
					return ((InputInterface) iface).getConnection() == null
							? PASmultiMessages.ComponentInterfacesPage_Interface_Not_Connected : "IN";
				}
				if (iface instanceof OutputInterface && interfaceList.getBlockOutputInterfacesInterConn().contains(iface)) {
					return PASmultiMessages.ComponentInterfacesPage_Interface_Internally_Connected;
				}
				return "OUT";
			}
		}
	}
}
