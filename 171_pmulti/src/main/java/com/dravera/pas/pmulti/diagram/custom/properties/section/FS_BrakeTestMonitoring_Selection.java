/*
 * Shows one check box for each output or diagnostic interface of the brake test monitoring block
 * and keeps the boxes in step with the model's visibility. createControls builds a fixed, ordered
 * set of names, creates one box per name and wires each box's selection to
 * onOutputCheckBoxSelection through an ExecuteMethodCommand. refresh looks up each name as a
 * diagnostic first and then as an output, and sets the box from it. onOutputCheckBoxSelection goes
 * the other way: it turns the interface on or off, re-lays out the edit part and marks the editor
 * dirty.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.TypesControllerPropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCheckBox;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FS_BrakeTestMonitoring_Selection extends AbstractSection {
	private Composite composite = null;
	private Composite _parent = null;
	/**
	 * Filled in the same order as the name set; boxes are found again by their label text.
	 */
	private List<MultiCheckBox> _shownOutputChkBoxes = null;
	/**
	 * A LinkedHashSet keeps the order in which names are added, which is the order the boxes
	 * appear, and drops duplicates, so a diagnostic named like one of the fixed outputs gets a
	 * single box.
	 */
	private Set<String> _outputInterfacesNames = null;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);
		_parent = parent;
		final Group outputGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_SHOW_CONNECTION_POINT, 1);
		((GridLayout) outputGroup.getLayout()).makeColumnsEqualWidth = true;
		_shownOutputChkBoxes = new ArrayList<>();
		// Must run before the loop below, because it creates the set that the loop iterates.
		setOutputInterfacesChkBsNames();
		_outputInterfacesNames.forEach(i -> {
			final MultiCheckBox chkBx = (MultiCheckBox) MultiWidgetFactory.getInstance().createMultiCheckBox(outputGroup, i);
			// The string passed to ExecuteMethodCommand names the public handler
			// onOutputCheckBoxSelection, so renaming that method also requires changing this
			// string.
			chkBx.setExecuteCommandOnSelection(new PropertyCommandFactory() {
				@Override
				public AbstractMultiTransactionalCommand create() {
					return new ExecuteMethodCommand("onOutputCheckBoxSelection"); //$NON-NLS-1$
				}
			});
			_shownOutputChkBoxes.add(chkBx);
		});
		// The groups are laid out again and the parent is resized with its current width and
		// height -1, which SWT treats as DEFAULT, so the height grows to fit the added boxes.
		outputGroup.layout(true);
		composite.layout(true);
		_parent.setSize(_parent.computeSize(_parent.getSize().x, -1, true));
	}

	@Override
	public void refresh() {
		super.refresh();
		// Still null if refresh runs before createControls, in which case nothing is updated.
		if (_outputInterfacesNames != null) {
			final TypesController controller = TypesController.getInstance(getElement());
			_outputInterfacesNames.forEach(interfaceName -> {
				final Optional<MultiCheckBox> chkBx = getCheckBox(interfaceName);
				Boolean selection = null;
				// A diagnostic with this name takes precedence over an output with the same name,
				// matching the order used in onOutputCheckBoxSelection.
				if (controller.getDiagnostic(getElement(), interfaceName) != null) {
					selection = controller.getDiagnostic(getElement(), interfaceName).isVisible();
				} else if (controller.getOutput(getElement(), interfaceName) != null) {
					final InterfaceDescription description = controller.getOutput(getElement(), interfaceName);
					// An output counts as shown only when it is visible and its category is not
					// NON_INTERFACE_CONNECTION_POINT; for example, a visible output in that
					// category leaves the box unchecked.
					selection = description.isVisible() && !description.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
				}
				// When the name is neither a diagnostic nor an output, selection stays null and
				// the box keeps its current state.
				if ((chkBx != null) && (selection != null)) {
					chkBx.get().setSelection(selection);
				}
			});
		}
	}

	private Optional<MultiCheckBox> getCheckBox(String interfaceName) {
		// Compares labels case-insensitively and returns the first match.
		return _shownOutputChkBoxes.stream().filter(e -> e.getText().equalsIgnoreCase(interfaceName)).findFirst();
	}

	private void setOutputInterfacesChkBsNames() {
		// A new set is created on each call, so names never pile up across calls.
		_outputInterfacesNames = new LinkedHashSet<String>();
		_outputInterfacesNames.add("ManualTestPassed");
		_outputInterfacesNames.add("TimeSinceLastTestRequest");
		_outputInterfacesNames.add("TimeSinceLastTestPassed");
		// Diagnostic names follow the three fixed output names, in the enum's declaration order.
		for (final BlockConstants.FS_BrakeTestMonitoring_Diags diag: BlockConstants.FS_BrakeTestMonitoring_Diags.values()) {
			_outputInterfacesNames.add(diag.getName());
		}
	}

	public void onOutputCheckBoxSelection(Object srcWidget) {
		final MultiCheckBox srcChkBx = (MultiCheckBox) srcWidget;
		final TypesController controller = TypesController.getInstance(getElement());
		// Widgets that were not created by this section are ignored.
		if (_shownOutputChkBoxes.contains(srcChkBx)) {
			final String interfaceName = srcChkBx.getText();
			if (srcChkBx.getSelection()) {
				if (controller.getDiagnostic(getElement(), interfaceName) != null) {
					TypesControllerPropertyUtils.turnOnDiagnosticInterface(getElement(), interfaceName);
				} else if (controller.getOutput(getElement(), interfaceName) != null) {
					TypesControllerPropertyUtils.turnOnOutputInterface(getElement(), interfaceName);
				}
			} else {
				if (controller.getDiagnostic(getElement(), interfaceName) != null) {
					TypesControllerPropertyUtils.turnOffDiagnosticInterface(getElement(), interfaceName);
				} else if (controller.getOutput(getElement(), interfaceName) != null) {
					TypesControllerPropertyUtils.turnOffOutputInterface(getElement(), interfaceName);
				}
			}
			// The diagram is re-laid out after the interface change, and the editor is marked
			// dirty so the change can be saved.
			PropertyUtils.reLayout(_editPart);
			markEditorDirty();
		}
	}

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}

}
