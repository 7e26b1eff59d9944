/*
 * Builds a tabbed property section with two checkbox groups for one keypad element. Input
 * checkboxes add or remove a named BOOL input. Output checkboxes show or hide a diagnostic or
 * output interface. The checkbox label is the interface name, and every lookup goes through that
 * label. createControls must run before refresh, which reads the model back into the checkboxes
 * and enables only the numbered outputs up to the NumberOfMSO parameter.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.TypesControllerPropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCheckBox;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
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

public class FS_MSO_PITreader_Keypad_Selection extends AbstractSection {

	private Composite composite = null;
	private Composite _parent = null;
	/**
	 * Holds the output checkboxes in creation order. getCheckBox searches this list, and
	 * onOutputCheckBoxSelection ignores any widget not in it.
	 */
	private List<MultiCheckBox> _shownOutputChkBoxes = null;
	private List<MultiCheckBox> _shownInputChkBoxes = null;
	/**
	 * Stays null until createControls fills it, and refresh skips the output block while it is
	 * null.
	 */
	private Set<String> _outputInterfacesNames = null;
	private Set<String> _inputInterfacesNames = null;

	/**
	 * Input names are set before their loop runs and output names before theirs, so each forEach
	 * sees a filled set.
	 */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);
		_parent = parent;

		Group inputGroup = MultiWidgetFactory
				.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_TAB_selections_LABEL_Input, 1);
		((GridLayout) inputGroup.getLayout()).makeColumnsEqualWidth = true;
		_shownInputChkBoxes = new ArrayList<>();
		setInputInterfacesChkBsNames();
		_inputInterfacesNames.forEach(i -> {
			MultiCheckBox chkBx = (MultiCheckBox) MultiWidgetFactory.getInstance().createMultiCheckBox(inputGroup, i);
			// The command factory names the handler by string, so that string must match the
			// public method's name.
			chkBx.setExecuteCommandOnSelection(new PropertyCommandFactory() {

				@Override
				public AbstractMultiTransactionalCommand create() {
					return new ExecuteMethodCommand("onInputCheckBoxSelection");
				}
			});
			_shownInputChkBoxes.add(chkBx);
		});

		Group outputGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_SHOW_CONNECTION_POINT, 1);
		((GridLayout) outputGroup.getLayout()).makeColumnsEqualWidth = true;
		_shownOutputChkBoxes = new ArrayList<>();
		setOutputInterfacesChkBsNames();
		_outputInterfacesNames.forEach(i -> {
			MultiCheckBox chkBx = (MultiCheckBox) MultiWidgetFactory.getInstance().createMultiCheckBox(outputGroup, i);
			// Output3 to Output8 start disabled, and refresh re-enables them from NumberOfMSO.
			setDefaultEnablement(chkBx);
			chkBx.setExecuteCommandOnSelection(new PropertyCommandFactory() {
				@Override
				public AbstractMultiTransactionalCommand create() {
					return new ExecuteMethodCommand("onOutputCheckBoxSelection");
				}
			});
			_shownOutputChkBoxes.add(chkBx);
		});

		inputGroup.layout(true);
		outputGroup.layout(true);
		composite.layout(true);
		// Gives the parent its preferred height at its current width (-1 is SWT.DEFAULT), so the
		// new groups are not clipped.
		_parent.setSize(_parent.computeSize(_parent.getSize().x, -1, true));
	}

	/**
	 * For "Output5" the loop hits i = 5 and disables the box, while "Output2" and "SelectedMSO"
	 * never match and stay enabled.
	 */
	private void setDefaultEnablement(MultiCheckBox chkBx) {
		for (int i = 3; i <= 8; i++)
			if (chkBx.getText().equals("Output" + i)) {
				chkBx.setEnabled(false);
				break;
			}

	}

	/**
	 * Inputs are checked when the element has an input of the same name, ignoring case.
	 */
	@Override
	public void refresh() {
		super.refresh();

		if (_inputInterfacesNames != null) {
			_inputInterfacesNames.forEach(interfaceName -> {
				Optional<InputInterface> found = getElement().getInputInterfaces().stream()
						.filter(e -> e.getName().equalsIgnoreCase(interfaceName)).findAny();
				Optional<MultiCheckBox> chkBx = getCheckBox(interfaceName);
				// The get() call relies on every name in the set having a checkbox, which
				// createControls ensures.
				chkBx.get().setSelection(found.isPresent());
			});
		}
		if (_outputInterfacesNames != null) {
			// NumberOfMSO must parse as an int, or parseInt throws for every numbered output. With
			// a value of 4, Output5 to Output8 are unchecked and disabled and Output1 to Output4
			// are enabled.
			String msoNum = getElement().getParameterPointValue("NumberOfMSO");
			TypesController controller = TypesController.getInstance(getElement());
			_outputInterfacesNames.forEach(interfaceName -> {
				Optional<MultiCheckBox> chkBx = getCheckBox(interfaceName);
				Boolean selection = null;
				if (chkBx.get().getText().startsWith("Output")) {
					String outputNum = chkBx.get().getText().substring("Output".length());
					// "SelectedMSO" fails the startsWith test, so its enablement is left
					// unchanged.
					if (!outputNum.isEmpty())
						if (Integer.parseInt(outputNum) > Integer.parseInt(msoNum)) {
							chkBx.get().setSelection(false);
							chkBx.get().setEnabled(false);
						} else
							chkBx.get().setEnabled(true);
				}

				// A diagnostic is checked before an output. This step runs after the enable step,
				// so a visible interface here re-checks a box that was just forced off.
				if (controller.getDiagnostic(getElement(), interfaceName) != null) {
					selection = controller.getDiagnostic(getElement(), interfaceName).isVisible();
				} else if (controller.getOutput(getElement(), interfaceName) != null) {
					InterfaceDescription description = controller.getOutput(getElement(), interfaceName);
					selection = description.isVisible()
							&& !description.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
				}
				// A null selection means no diagnostic or output of that name exists, and the
				// checkbox keeps its state.
				if (chkBx != null && selection != null) {
					chkBx.get().setSelection(selection);
				}
			});
		}
	}

	/**
	 * Searches the input boxes first and then the output boxes, ignoring case, and returns an
	 * empty Optional when neither has a match.
	 */
	private Optional<MultiCheckBox> getCheckBox(String interfaceName) {
		Optional<MultiCheckBox> found = _shownInputChkBoxes.stream()
				.filter(e -> e.getText().equalsIgnoreCase(interfaceName)).findFirst();
		if (!found.isPresent())
			found = _shownOutputChkBoxes.stream().filter(e -> e.getText().equalsIgnoreCase(interfaceName)).findFirst();

		return found;
	}

	private void setInputInterfacesChkBsNames() {
		// LinkedHashSet keeps insertion order, which sets the on-screen order of the checkboxes.
		_inputInterfacesNames = new LinkedHashSet<String>(2);
		_inputInterfacesNames.add("Acknowledge");
		_inputInterfacesNames.add("Lock");
	}

	private void setOutputInterfacesChkBsNames() {
		_outputInterfacesNames = new LinkedHashSet<String>();
		_outputInterfacesNames.add("SelectedMSO");
		// Output1 to Output8 follow SelectedMSO, then the diagnostic names. Any duplicate name is
		// dropped by the set.
		for (int i = 1; i <= 8; i++)
			_outputInterfacesNames.add("Output" + i);
		for (BlockConstants.FS_MSO_PITreader_Keypad_Diags diag : BlockConstants.FS_MSO_PITreader_Keypad_Diags.values())
			_outputInterfacesNames.add(diag.getName());
	}

	/**
	 * Turns the named interface on or off to match the checkbox, then re-lays out the edit part
	 * and marks the editor dirty.
	 */
	public void onOutputCheckBoxSelection(Object srcWidget) {
		MultiCheckBox srcChkBx = (MultiCheckBox) srcWidget;
		TypesController controller = TypesController.getInstance(getElement());

		if (_shownOutputChkBoxes.contains(srcChkBx)) {
			String interfaceName = srcChkBx.getText();

			// show or hide the diagnostic or output interface
			if (srcChkBx.getSelection()) {

				// As in refresh, a diagnostic takes priority over an output of the same name. A
				// name matching neither changes no interface but still reaches the relayout.
				if (controller.getDiagnostic(getElement(), interfaceName) != null)
					TypesControllerPropertyUtils.turnOnDiagnosticInterface(getElement(), interfaceName);

				else if (controller.getOutput(getElement(), interfaceName) != null)
					TypesControllerPropertyUtils.turnOnOutputInterface(getElement(), interfaceName);

			} else {

				if (controller.getDiagnostic(getElement(), interfaceName) != null)
					TypesControllerPropertyUtils.turnOffDiagnosticInterface(getElement(), interfaceName);

				else if (controller.getOutput(getElement(), interfaceName) != null)
					TypesControllerPropertyUtils.turnOffOutputInterface(getElement(), interfaceName);

			}
			// Update connection points
			PropertyUtils.reLayout(_editPart);
			// Runs after every model change so the edit can be saved.
			markEditorDirty();
		}
	}

	public void onInputCheckBoxSelection(Object srcWidget) {
		MultiCheckBox srcChkBx = (MultiCheckBox) srcWidget;

		// Widgets that were not created by this section are ignored.
		if (_shownInputChkBoxes.contains(srcChkBx)) {
			String interfaceName = srcChkBx.getText();

			// add or remove the input
			if (srcChkBx.getSelection())
				PropertyUtils.addInputs(1, getElement(), false, Safetytype.SAFE, new String[] { interfaceName }, "BOOL");
			else
				PropertyUtils.removeInput(interfaceName, getElement());

			// Update connection points
			PropertyUtils.reLayout(_editPart);
			markEditorDirty();
		}
	}

	/**
	 * Both hooks are empty because changes arrive through the checkbox commands instead of
	 * listeners.
	 */
	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}

}
