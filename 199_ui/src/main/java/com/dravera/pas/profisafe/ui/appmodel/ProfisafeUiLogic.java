/*
 * Connects the PROFIsafe configuration page's tagged widgets to the Profibus domain observables
 * and turns user actions into model edits through the edit utility. The constructor wires three
 * areas in order. First come the top-level module list and its byte and slot budgets. Next come
 * the selected F-module's submodule byte grid and PROFIsafe address. Last come cycle time, byte
 * order and diagnostics. Several boolean fields (updatingModules, holdOff, disableRefresh,
 * _updatingCycleTimeFromModel, modelTriggeredAutoTimeUpdate) are raised while the code writes
 * values itself, so the listeners it owns skip recomputing or writing back. Public methods let the
 * hosting editor drive select-all, delete, focus navigation, action enablement and device-change
 * visibility.
 */
package com.dravera.pas.profisafe.ui.appmodel;

import static com.dravera.pas.profisafe.ui.appmodel.ProfisafeUiTags.*;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.utils.ui.ObservableSignal;
import com.dravera.pas.device.utils.ui.Tag;
import com.dravera.pas.device.utils.ui.UiAdapterSupport;
import com.dravera.pas.device.utils.ui.ValueConverters;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.lookandfeel.PilzColorEnum;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.custom.ChangeDeviceEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.validation.ProfibusBatchValidation;
import com.dravera.pas.profibus.model.IProfibusConstants;
import com.dravera.pas.profibus.model.ProfibusDiagnosticElement;
import com.dravera.pas.profibus.model.ProfibusDiagnosticGroup;
import com.dravera.pas.profibus.model.ProfibusDiagnoticsEnum;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.model.custom.Helpers;
import com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl;
import com.dravera.pas.profibus.modules.model.FixedSubmodulePosition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profisafe.ui.internal.resources.Messages;
import com.dravera.pas.profisafe.ui.internal.resources.ProfibusDiagnosticsTranslationUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.beans.typed.PojoProperties;
import org.eclipse.core.databinding.observable.ChangeEvent;
import org.eclipse.core.databinding.observable.IChangeListener;
import org.eclipse.core.databinding.observable.Observables;
import org.eclipse.core.databinding.observable.list.IListChangeListener;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.list.ListChangeEvent;
import org.eclipse.core.databinding.observable.list.ListDiffEntry;
import org.eclipse.core.databinding.observable.value.ComputedValue;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.IValueChangeListener;
import org.eclipse.core.databinding.observable.value.ValueChangeEvent;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.core.databinding.property.value.IValueProperty;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.databinding.EMFDataBindingContext;
import org.eclipse.emf.edit.ui.action.CommandActionHandler;
import org.eclipse.jface.databinding.viewers.ViewerSupport;
import org.eclipse.jface.databinding.viewers.typed.ViewerProperties;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * Extends EMFDataBindingContext so every bindValue and bindList call here registers its binding in
 * this context. It listens for the automap property to pause list refreshes and for PAS events to
 * react to a device change.
 */
public class ProfisafeUiLogic extends EMFDataBindingContext implements IPropertyChangeListener, IPasEventListener {

	/**
	 * The logger is looked up from the platform plugin on each call rather than held in a field.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfisafeUiLogic.class);
	}

	/**
	 * Fetched from the service registry when the instance is created. It answers the
	 * edit-permission feature expression that gates deleting modules.
	 */
	private IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class.getName());
	/**
	 * Resolved once in the constructor from the configuration and reused for every permission
	 * check except updateButtonsAndMenuState, which resolves it again.
	 */
	private IPasProject pasProject;

	private UiAdapterSupport ui;
	/**
	 * Set from propertyChange while an automap run is in progress. While true,
	 * refreshUiAfterModuleListChange does nothing at all, including the viewer input and the
	 * budget counters.
	 */
	private boolean disableRefresh = false;
	private ProfisafeDomainObservables model;
	/**
	 * True until the address field receives focus once after the last focus loss. The focus
	 * listener uses it to capture the starting valid address only on the first focus-in.
	 */
	private boolean addressFocusGained = true;

	/**
	 * Actions owned by the hosting editor. Their enabled state is recomputed here whenever the
	 * module list, selection or project state changes.
	 */
	private CommandActionHandler _selectAllAction;
	private CommandActionHandler _deleteAction;

	/**
	 * The ProjectActive listener is added before the three wiring steps. Field initialisers such
	 * as subModuleAdditionIsPossible have already run, which matters because
	 * topLevelModuleConfiguration reads that value through activateDeactivateElements.
	 */
	public ProfisafeUiLogic(UiAdapterSupport ui, ProfisafeDomainObservables model, CommandActionHandler selectAll, CommandActionHandler delete) {
		this.ui = ui;
		this.model = model;
		this.pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(model.getProfibusConfiguration());
		_selectAllAction = selectAll;
		_deleteAction = delete;

		ui.observeFlag(ProfisafeUiTags.ProjectActive).addChangeListener(new IChangeListener() {

			@Override
			public void handleChange(ChangeEvent event) {
				// Each change of the project-active flag asks the model to run updateTed, so the
				// model picks up the current ted before further edits.
				model.updateTed();
			}
		});

		// Order matters: the first step reads the NumberOfElements text and
		// subModuleAdditionIsPossible, and the submodule observables it enables are fully wired by
		// the second step.
		topLevelModuleConfiguration();
		fModuleConfiguration();
		otherSettings();
	}

	/**
	 * Pipes changes from the model observable into the target only. Edits on the target are never
	 * written back, and no binding is registered in this context.
	 */
	@SuppressWarnings("rawtypes")
	private void bindValueOneWay(IObservableValue target, IObservableValue model) {
		Observables.pipe(model, target);
	}

	/**
	 * Read ByteString from domain model
	 * 
	 * @return byteString for PLCs
	 * 
	 */
	private String initialiseByteString() {
		// Walks every configured module and its definition's config codes. Each code becomes "0x"
		// plus two-digit uppercase hex, and the codes are joined by commas. For example, codes 17
		// and 160 give "0x11,0xA0". Values wider than one byte keep all their digits because the
		// format only pads.
		StringBuffer byteBuffer = new StringBuffer();

		EList<ProfibusModule> modules = this.model.getProfibusConfiguration().getModules();
		for (ProfibusModule module : modules) {
			EList<Integer> codes = module.getModuleDefinition().getConfig();
			for (Integer i : codes) {
				String hex = Integer.toHexString(i).toUpperCase();
				// Pads to two characters with spaces and turns the spaces into zeros, so "5"
				// becomes " 5" and then "05".
				hex = String.format("%2s", hex).replace(' ', '0');
				byteBuffer.append("0x");
				byteBuffer.append(hex);
				byteBuffer.append(','); // Comma separated bytes
			}
		}

		String byteString = byteBuffer.toString();
		// Drops the trailing comma. The guard keeps an empty string when there are no modules or
		// no codes.
		if (!byteString.isEmpty())
			byteString = byteString.substring(0, byteString.length() - 1);

		return byteString;
	}

	/**
	 * Raised while this class changes modules or selection itself. The module list listener then
	 * returns early, and the caller refreshes once explicitly afterwards.
	 */
	private boolean updatingModules = false;

	/**
	 * Resets the viewer to the current module list and recomputes the enablement of both actions.
	 * Select-all needs an active project and at least one module. Delete needs an active project,
	 * a non-empty selection and edit permission. It then publishes the byte string and the four
	 * remaining-budget counters.
	 */
	private void refreshUiAfterModuleListChange() {
		if (!disableRefresh) {

			StructuredViewer viewer = (StructuredViewer) ui.viewer(ProfisafeUiTags.ConfiguredModules);
			viewer.setInput(model.configuredModules());
			viewer.refresh();

			// The project-active flag is unboxed directly, so the flag must hold a Boolean before
			// the first refresh.
			_selectAllAction.setEnabled(((Boolean) ui.observeFlag(ProfisafeUiTags.ProjectActive).getValue()) && model.configuredModules().size() > 0);
			boolean isEditable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
			_deleteAction.setEnabled(((Boolean) ui.observeFlag(ProfisafeUiTags.ProjectActive).getValue()) && viewer.getSelection() != null && !viewer.getSelection().isEmpty() && isEditable);

			String bytes = initialiseByteString();
			ui.observe(ProfisafeUiTags.ByteStringSection).setValue(bytes);

			// Writing the counters fires the zero-limit warning listeners and the add-module check
			// registered in topLevelModuleConfiguration.
			refreshBytesAndModulesRemaining();
		}
	}

	/**
	 * Builds the module-type lists, the bytes-required calculation, budget warnings, the
	 * delete-key handling, the module table, and the add and delete handlers. It ends by showing
	 * the F-module type widgets only when the device supports PROFIsafe.
	 */
	private void topLevelModuleConfiguration() {
		// Input types go through the list-viewer helper. Output and failsafe types are bound as
		// plain item lists.
		ui.bindToListViewer(ProfisafeUiTags.InputModuleTypes, model.inputModuleTypes());
		bindList(ui.observeItems(ProfisafeUiTags.OutputModuleTypes), model.outputModuleTypes());
		bindList(ui.observeItems(ProfisafeUiTags.FailsafeModuleTypes), model.failsafeModuleTypes());

		// Holds the ProfibusModuleDefinition of the most recently selected type from any of the
		// three lists. The add-module check and the add handler read it.
		final IObservableValue moduleTypeObservable = new WritableValue();
		// Holds the per-element byte count of the selected type. It feeds the bytes-required
		// calculation.
		final IObservableValue moduleTypeSizeObservable = new WritableValue();

		// A selection in any of the three lists sets both observables and toggles whether
		// NumberOfElements can be edited.
		bindModuleTypeSelection(moduleTypeObservable, moduleTypeSizeObservable, NumberOfElements, Arrays.asList(InputModuleTypes, OutputModuleTypes, FailsafeModuleTypes));
		// BytesRequired becomes size × modules × elements, or size × modules when the elements
		// field is disabled.
		bindBytesRequired1(ui.observe(BytesRequired), moduleTypeSizeObservable, (IObservableValue) ui.observe(NumberOfModules));

		// Assume the default for the inputs and outputs is 2 elements.
		ui.observe(NumberOfElements).setValue("2");

		// This listener handles the case of F modules. There can only be one F-module per PM, so disable
		// the number of modules and set up the correct values.
		ui.observeItemSelection(FailsafeModuleTypes).addValueChangeListener(new IValueChangeListener() {

			@Override
			public void handleValueChange(ValueChangeEvent event) {
				// A null new value means the failsafe list lost its selection, so the count is
				// editable again. Otherwise the count is forced to 1 and locked, because only one
				// F-module is added at a time.
				if (event.diff.getNewValue() == null) {
					ui.observeItemEnablement(NumberOfModules).setValue(true);
				} else {
					ui.observe(NumberOfModules).setValue(1);
					ui.observeItemEnablement(NumberOfModules).setValue(false);
				}
			}
		});

		// Listen to the receive and send remaining buffers
		ui.observe(AvailableReceiveBytes).addValueChangeListener(new IValueChangeListener() {

			@Override
			public void handleValueChange(ValueChangeEvent event) {
				// The counters arrive as strings from refreshBytesAndModulesRemaining. Exactly
				// zero raises the receive-limit warning on the top-level tab, and any other number
				// clears it. Text that is not an integer would throw here.
				if (Integer.parseInt(event.getObservableValue().getValue().toString()) == 0) {
					ui.showWarningTab(AvailableReceiveBytes, Messages.Receive_limit_hit, Messages.Tab_TopLevelModuleConfiguration);
				} else {
					ui.showAllClearTab(AvailableReceiveBytes, Messages.Tab_TopLevelModuleConfiguration);
				}
			}
		});

		ui.observe(AvailableSendBytes).addValueChangeListener(new IValueChangeListener() {

			@Override
			public void handleValueChange(ValueChangeEvent event) {
				// Same rule as the receive counter, applied to the send budget.
				if (Integer.parseInt(event.getObservableValue().getValue().toString()) == 0) {
					ui.showWarningTab(AvailableSendBytes, Messages.Send_limit_hit, Messages.Tab_TopLevelModuleConfiguration);
				} else {
					ui.showAllClearTab(AvailableSendBytes, Messages.Tab_TopLevelModuleConfiguration);
				}
			}
		});

		// Listen for table key presses to delete vm.
		ui.getTaggedControl(ConfiguredModules).addKeyListener(new KeyListener() {
			// Position computed in keyPressed before the deletion. keyReleased uses it to reselect
			// a neighbouring row afterwards.
			int index;

			@Override
			public void keyReleased(KeyEvent e) {
				// Reselection only happens when the project is active and the user is authorised.
				if (((boolean) ui.observeFlag(ProfisafeUiTags.ProjectActive).getValue()) && ((boolean) ui.observeFlag(ProfisafeUiTags.Authorized).getValue())) {
					// The key code 127 is SWT's DEL value, the only key this listener reacts to.
					if (e.keyCode == 127) {

						// Check for "0" to prevent IndexOutOfrange.
						if (model.configuredModules().size() > 0 && model.configuredModules().size() == this.index) {
							// After the deletion the list may have shrunk to exactly index rows,
							// so the index steps back onto the new last row. For example, with 3
							// modules, deleting the middle one keeps index 1, which now holds the
							// former third module.
							index = index - 1;
						}
						// Only a positive index is reselected here. An index of 0 or -1 leaves the
						// selection to the viewer.
						if (index > 0) {
							ui.viewer(ConfiguredModules).setSelection(new StructuredSelection(model.configuredModules().get(index)), true);
						}
					}
				}

			}

			@Override
			public void keyPressed(KeyEvent e) {
				// Only the project-active flag is checked here. deleteConfiguredModule checks
				// authorisation itself before it deletes anything.
				if (((boolean) ui.observeFlag(ProfisafeUiTags.ProjectActive).getValue())) {
					if (e.keyCode == 127) {
						IStructuredSelection selection = (IStructuredSelection) ui.viewer(ConfiguredModules).getSelection();
						ProfibusModule module = (ProfibusModule) selection.getFirstElement();
						// Uses the first selected element. indexOf returns -1 when nothing is
						// selected.
						this.index = model.configuredModules().indexOf(module);

						// Check if selection is last in the list
						if (this.index == (model.configuredModules().size() - 1)) {
							// Deleting the last row would leave the index past the end, so it is
							// moved one up in advance. For example, deleting row 2 of 3 stores
							// index 1.
							index = index - 1;
						}
						deleteConfiguredModule();
						// The deleted module may have been an F-module, so any PROFIsafe address
						// warning on the F-module tab is cleared.
						ui.showAllClearTab(PROFIsafeAddress, Messages.Tab_FModuleConfiguration);
					}
				}
			}
		});

		// Each column's text is the module value property at the same index in
		// model.getModuleValueProperties(). The table's column order must therefore match that
		// array's order.
		TableViewer viewer = (TableViewer) ui.viewer(ConfiguredModules);

		viewer.setLabelProvider(new ITableLabelProvider() {
			@Override
			public void addListener(ILabelProviderListener listener) {
			}

			@Override
			public void dispose() {
			}

			@Override
			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			@Override
			public void removeListener(ILabelProviderListener listener) {
			}

			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}

			@Override
			public String getColumnText(Object element, int columnIndex) {
				IValueProperty valProp = model.getModuleValueProperties()[columnIndex];
				// The property value is rendered with toString, so every column property must
				// yield a non-null value for each module.
				return valProp.getValue(element).toString();
			}
		});

		// The input is the list passed to setInput in refreshUiAfterModuleListChange, which the
		// array content provider accepts directly.
		viewer.setContentProvider(ArrayContentProvider.getInstance());

		model.configuredModules().addListChangeListener(new IListChangeListener() {
			@Override
			public void handleListChange(ListChangeEvent event) {

				// Changes made while updatingModules is raised are handled by one explicit refresh
				// from whoever raised it.
				if (updatingModules) {
					// ignore this event
					return;
				}

				refreshUiAfterModuleListChange();
			}
		});

		// Ensure that the UI is refreshed immediately.
		refreshUiAfterModuleListChange();

		// A change of either the table's single selection or the project-active flag recomputes
		// the enablement of delete.
		for (IObservableValue s : Arrays.asList((IObservableValue)ViewerProperties.singleSelection().observe(ui.viewer(ConfiguredModules)), ui.observeFlag(ProjectActive))) {
			s.addChangeListener(new IChangeListener() {

				@Override
				public void handleChange(ChangeEvent event) {
					IStructuredSelection selection = (IStructuredSelection) ui.viewer(ConfiguredModules).getSelection();

					// The flag is raised around the enablement writes so any list notification
					// they cause does not refresh. A single refresh follows once the flag is
					// lowered again.
					updatingModules = true;
					// test if project is editable
					boolean isEditable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
					// Delete needs an active project, a non-empty selection and a true result for
					// the edit feature expression. The expression defaults to false when it cannot
					// be evaluated.
					final boolean enabled = (Boolean) ui.observeFlag(ProjectActive).getValue() && selection!= null && selection.size() > 0 && isEditable;
					ui.observeItemEnablement(DeleteModule).setValue(enabled);
					_deleteAction.setEnabled(enabled);

					updatingModules = false;

					refreshUiAfterModuleListChange();
				}
			});
		}

		// The result of the budget checks below. It is bound to the Add button's enablement and
		// checked again before a module is added.
		final IObservableValue moduleAdditionIsPossible = new WritableValue();

		// A change of the selected type, any budget counter, the bytes required or the requested
		// count reruns the checks.
		for (IObservableValue o : Arrays.asList(moduleTypeObservable, ui.observe(AvailableReceiveBytes), ui.observe(AvailableSendBytes), ui.observe(AvailableStandardModules), ui.observe(AvailableFailsafeModules), ui.observe(BytesRequired), ui.observe(NumberOfModules))) {
			o.addChangeListener(new IChangeListener() {
				@Override
				public void handleChange(ChangeEvent event) {
					// bindModuleTypeSelection raises holdOff while it updates enablement and size.
					// This defers the check until the new type itself is stored.
					if (holdOff())
						return;

					// When the project is inactive or the user is not authorised, the check is
					// skipped and the previous result stays.
					if ((Boolean) ui.observeFlag(ProjectActive).getValue() && (Boolean) ui.observeFlag(Authorized).getValue()) {

						// Take the user inputs
						ui.showAllClearTab(AvailableSendBytes, Messages.Tab_TopLevelModuleConfiguration);
						// Warnings from the previous run are cleared first, so only the conditions
						// that still fail are flagged again.
						ui.showAllClearTab(AvailableReceiveBytes, Messages.Tab_TopLevelModuleConfiguration);
						ui.showAllClearTab(AvailableStandardModules, Messages.Tab_TopLevelModuleConfiguration);

						// Number of F-module slots still free in the configuration.
						final int fModRemaining = model.getProfibusConfiguration().getFModulesRemaining();
						final ProfibusModuleDefinition selectedModType = (ProfibusModuleDefinition) moduleTypeObservable.getValue();
						// Without a type or a computed byte count the check stops, leaving the
						// previous result and cleared warnings.
						if (selectedModType == null || ui.observe(BytesRequired).getValue() == null)
							return; // no module type selected yet

						// A failsafe type with no F-module slot left is refused with the
						// one-F-module warning.
						if ((fModRemaining == 0) && (ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(selectedModType))) {
							ui.showWarningTab(AvailableStandardModules, Messages.Only_one_F_module, Messages.Tab_TopLevelModuleConfiguration);
							moduleAdditionIsPossible.setValue(false);
						} else {

							// BytesRequired is stored as a string by bindBytesRequired1 and parsed
							// back here.
							final int bytesRequired = Integer.valueOf((String) ui.observe(BytesRequired).getValue());
							final int inputBytesRemaining = model.getProfibusConfiguration().getInputBytesRemaining();
							final int outputBytesRemaining = model.getProfibusConfiguration().getOutputBytesRemaining();

							final int modulesRemaining = model.getProfibusConfiguration().getModulesRemaining();
							// NumberOfModules holds an Integer, not text, unlike NumberOfElements.
							final int numberOfModulesToAdd = (int) ui.observe(NumberOfModules).getValue();

							// A failsafe type is also refused while one F slot is free but fewer
							// than five standard module slots remain.
							if ((fModRemaining == 1) && (modulesRemaining < 5) && (ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(selectedModType))) {
								ui.showWarningTab(AvailableStandardModules, Messages.Not_enough_module_space_F_Module, Messages.Tab_TopLevelModuleConfiguration);
								moduleAdditionIsPossible.setValue(false);
							} else {

								boolean modAdd = false;
								// A failsafe module splits the required bytes evenly between
								// receive and send. For example, 8 bytes need 4 input and 4 output
								// bytes remaining. With integer division, 7 bytes need 3 of each.
								if (ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(selectedModType)) {
									// Check the bytes remaining is enough for the given module and the enough modules are
									// remaining for the user input.
									modAdd = (((bytesRequired / 2) <= inputBytesRemaining) && ((bytesRequired / 2) <= outputBytesRemaining)) && (modulesRemaining >= numberOfModulesToAdd);
									// The combined byte and slot result is published first. The
									// later reassignments of modAdd only decide which warnings to
									// show.
									moduleAdditionIsPossible.setValue(modAdd);

									modAdd = ((bytesRequired / 2) <= inputBytesRemaining);
									if (!modAdd)
										ui.showWarningTab(AvailableReceiveBytes, Messages.Byte_limit_hit, Messages.Tab_TopLevelModuleConfiguration);
									// The output-side shortfall is flagged on the receive counter,
									// the same tag used for the input side.
									modAdd = ((bytesRequired / 2) <= outputBytesRemaining);
									if (!modAdd)
										ui.showWarningTab(AvailableReceiveBytes, Messages.Byte_limit_hit, Messages.Tab_TopLevelModuleConfiguration);

								} else {

									// A producer type draws on input bytes and a consumer type on
									// output bytes. For example, 2 bytes × 3 modules × 2 elements
									// = 12 required against 10 input bytes remaining gives false
									// for a producer, and a receive warning is shown.
									modAdd = ((selectedModType.isProducer() && (bytesRequired <= inputBytesRemaining)) || (selectedModType.isConsumer() && (bytesRequired <= outputBytesRemaining))) && (modulesRemaining >= numberOfModulesToAdd);
									moduleAdditionIsPossible.setValue(modAdd);

									// Determine if disabled due to the receive being hit

									modAdd = ((selectedModType.isProducer()) && (bytesRequired <= inputBytesRemaining));
									// Display a flag because the bytes required to add a module of this type has exceeded the amount remaining in the project
									if (!modAdd && selectedModType.isProducer()) {
										// The warning only appears when the type is a producer, so
										// a consumer-only type never flags the receive counter.
										ui.showWarningTab(AvailableReceiveBytes, Messages.Receive_limit_hit, Messages.Tab_TopLevelModuleConfiguration);
									}

									// Mirrors the producer check for the send budget.
									modAdd = ((selectedModType.isConsumer()) && (bytesRequired <= outputBytesRemaining));
									// Display a flag because the bytes required to add a module of this type has exceeded the amount remaining in the project
									if (!modAdd && selectedModType.isConsumer()) {
										ui.showWarningTab(AvailableSendBytes, Messages.Send_limit_hit, Messages.Tab_TopLevelModuleConfiguration);
									}
								}

								// The slot check applies to every type. When too many modules are
								// requested, the count is clamped to the slots left. That write
								// reruns this listener with the clamped value, for example 5
								// requested with 3 free becomes 3.
								modAdd = modulesRemaining >= numberOfModulesToAdd;

								if (!modAdd) {
									ui.observe(NumberOfModules).setValue(modulesRemaining);
									ui.showAllClearTab(AvailableSendBytes, Messages.Tab_TopLevelModuleConfiguration);
									ui.showAllClearTab(AvailableReceiveBytes, Messages.Tab_TopLevelModuleConfiguration);
									ui.showAllClearTab(AvailableStandardModules, Messages.Tab_TopLevelModuleConfiguration);

									// With no slots at all, the clamp sets the count to 0 and the
									// module-limit warning is shown.
									if (modulesRemaining == 0) {
										// Display a flag because the number of modules remaining in the project has reached maximum
										ui.showWarningTab(AvailableStandardModules, Messages.Module_limit_hit, Messages.Tab_TopLevelModuleConfiguration);
									}
								}
							}
						}
					}
				}

			});

			// Enable or disable the editable widgets depending on project state and authorization.
			activateDeactivateElements((Boolean) ui.observeFlag(ProjectActive).getValue() && (Boolean) ui.observeFlag(Authorized).getValue());
			// This block sits inside the loop over the seven observables, so the initial
			// enablement call and the two flag listeners are registered once per observable. Each
			// registration sets the same enablement.
			for (Tag t : Arrays.asList(ProjectActive, Authorized)) {
				ui.observeFlag(t).addValueChangeListener(new IValueChangeListener() {

					@Override
					public void handleValueChange(ValueChangeEvent event) {
						activateDeactivateElements((Boolean) ui.observeFlag(ProjectActive).getValue() && (Boolean) ui.observeFlag(Authorized).getValue());
					}
				});
			}
		}

		// Enable the Add button to only be available if we have passed all the tests connected to moduleAdditionIsPossible
		// This tests bytes remaining and modules remaining.
		final IObservableValue addModuleEnabled = ui.observeItemEnablement(AddModule);
		// Two-way binding in this context: the Add button is enabled exactly while the budget
		// checks pass.
		bindValue(addModuleEnabled, moduleAdditionIsPossible);

		(ui.observe(AddModule)).addChangeListener(new IChangeListener() {
			@Override
			public void handleChange(ChangeEvent event) {
				// only add when all checks have passed
				if (!(boolean)moduleAdditionIsPossible.getValue())
					return;

				// Take the user inputs
				ProfibusModuleDefinition moduleType = (ProfibusModuleDefinition) moduleTypeObservable.getValue();
				// Runs when the Add signal fires. The guard above makes a stale click do nothing
				// once the checks have failed.
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "adding module " + moduleType);

				final Integer noOfModulesToAdd = (Integer) ui.observe(NumberOfModules).getValue();
				// The elements field holds text, starting from the default "2" set during wiring.
				final Integer noOfElementsToAdd = Integer.valueOf((String)ui.observe(NumberOfElements).getValue());

				try {

					// Suppresses the per-module list events during the add. One refresh follows
					// explicitly.
					updatingModules = true;

					// Do the work to actually add a module
					ProfibusEditUtil.addModule(model.getProfibusConfiguration(), null, moduleType.getDpModuleName(), noOfElementsToAdd, noOfModulesToAdd, null);

					// Restored right after the edit utility returns. If addModule throws, the
					// catch below only logs.
					updatingModules = false;

					// The list structure has changed, so refresh the ui.
					refreshUiAfterModuleListChange();

					// Set the selection to the last N elements
					TableViewer viewer = (TableViewer) ui.viewer(ConfiguredModules);
					// Selects the last N rows, where N is the number just added. For example,
					// after adding 2 modules to reach 5 rows, rows 3 to 4 are selected.
					int count = (int) viewer.getTable().getItemCount();
					viewer.getTable().setSelection(count - noOfModulesToAdd, count - 1);
					viewer.getTable().forceFocus();
					viewer.getTable().setSelection(viewer.getTable().getSelectionIndices());
					// Reapplying the table's selection through the viewer raises a viewer
					// selection change. That drives the delete enablement listeners, which setting
					// the table selection alone does not trigger.
					viewer.setSelection(viewer.getSelection());

				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}

			}
		});

		// Delete Module
		IObservableValue moduleDeletionIsPossible = new ComputedValue() {
			// True when the table currently has any selection. The result is piped one way into
			// the Delete button's enablement.
			@Override
			protected Object calculate() {
				IStructuredSelection selection = (IStructuredSelection) ui.viewer(ConfiguredModules).getSelection();
				if (selection.size() > 0)
					return true;
				return false;
			}
		};
		bindValueOneWay(ui.observeItemEnablement(DeleteModule), moduleDeletionIsPossible);

		(ui.observe(DeleteModule)).addChangeListener(new IChangeListener() {
			// Runs when the Delete signal fires. A false value on the signal observable means the
			// button was disabled, and the event is ignored.
			@Override
			public void handleChange(ChangeEvent event) {
				// check if button is disabled due to project being read only
				if (((IObservableValue) event.getObservable()).getValue().equals(false))
					return; // button had been disabled earlier, ignore this event

				// Take the user inputs
				IStructuredSelection selection = (IStructuredSelection) ui.viewer(ConfiguredModules).getSelection();
				ProfibusModule module = (ProfibusModule) selection.getFirstElement();
				// The index is taken before deletion so a neighbouring row can be selected
				// afterwards.
				int index = model.configuredModules().indexOf(module);

				// Check if selection is last in the list
				if (index == (model.configuredModules().size() - 1)) {
					// Deleting the last row moves the index one up. For example, deleting row 3 of
					// 4 leaves index 2, the new last row. Deleting the only row gives -1 and
					// nothing is reselected.
					index = index - 1;
				}

				// Deletion only happens when the project is active and the user is authorised.
				// Errors are logged by deleteConfiguredModule rather than thrown.
				deleteConfiguredModule();

				// Check if we still have modules in the list
				if (model.configuredModules().size() > 0) {
					// Check for "0" to prevent IndexOutOfrange.
					if (model.configuredModules().size() == index) {
						// Steps back when the stored index now equals the list size, so get(index)
						// stays in range.
						index = index - 1;
					}

					ui.viewer(ConfiguredModules).setSelection(new StructuredSelection(model.configuredModules().get(index)), true);
				}
			}
		});

		// Hide or show the F-module widgets. (These are not available for all devices)
		ui.setVisibility(ProfisafeUiTags.FailsafeModuleTypes, ProfibusDomainLogic.deviceSupportsProfisafe(ProfibusDomainLogic.getDevice(model.getProfibusConfiguration())));
		// The same device-support check is applied to every F-module type widget and label.
		// handleEvent repeats it when the device changes.
		ui.setVisibility(ProfisafeUiTags.FailsafeModuleTypesLabel, ProfibusDomainLogic.deviceSupportsProfisafe(ProfibusDomainLogic.getDevice(model.getProfibusConfiguration())));
		ui.setVisibility(ProfisafeUiTags.AvailableFailsafeModulesLabel, ProfibusDomainLogic.deviceSupportsProfisafe(ProfibusDomainLogic.getDevice(model.getProfibusConfiguration())));
		ui.setVisibility(ProfisafeUiTags.AvailableFailsafeModules, ProfibusDomainLogic.deviceSupportsProfisafe(ProfibusDomainLogic.getDevice(model.getProfibusConfiguration())));
	}

	/**
	 * All four counters are written as strings from the configuration's remaining-budget getters.
	 * Each write can fire the warning and add-check listeners.
	 */
	private void refreshBytesAndModulesRemaining() {
		ui.observe(AvailableReceiveBytes).setValue(String.valueOf(model.getProfibusConfiguration().getInputBytesRemaining()));
		ui.observe(AvailableSendBytes).setValue(String.valueOf(model.getProfibusConfiguration().getOutputBytesRemaining()));
		ui.observe(AvailableStandardModules).setValue(String.valueOf(model.getProfibusConfiguration().getModulesRemaining()));
		ui.observe(AvailableFailsafeModules).setValue(String.valueOf(model.getProfibusConfiguration().getFModulesRemaining()));
	}

	/**
	 * Deletes the whole current selection in one edit, but only for an active project and an
	 * authorised user. Any exception is logged and swallowed.
	 */
	private void deleteConfiguredModule() {
		if (((boolean) ui.observeFlag(ProjectActive).getValue()) && ((boolean) ui.observeFlag(Authorized).getValue())) {
			// Take the user inputs
			IStructuredSelection selection = (IStructuredSelection) ui.viewer(ConfiguredModules).getSelection();
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "deleting module " + selection);

			try {
				ProfibusEditUtil.delete(selection.toList());
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Enables or disables every editable widget on both tabs together. The module table stays
	 * enabled, and a few widgets are forced off again by rules that outrank the project state.
	 */
	private void activateDeactivateElements(boolean activeProject) {

		for (Tag uiElementTag : Arrays.asList(InputModuleTypes, OutputModuleTypes, FailsafeModuleTypes, AddModule, NumberOfModules, NumberOfElements, CycleTime, SetCycleTimeToAuto, BigEndian, LittleEndian, ActivateDiagnostics)) {
			ui.observeItemEnablement(uiElementTag).setValue(activeProject);
		}
		// The module list stays enabled so that it can always be browsed
		ui.observeItemEnablement(ConfiguredModules).setValue(true);
		// With automatic cycle time selected, the cycle time field stays disabled even after the
		// loop has enabled it.
		if (((boolean) ui.observe(SetCycleTimeToAuto).getValue())) {
			ui.observeItemEnablement(CycleTime).setValue(false);
		}

		for (Tag uiElementTag : Arrays.asList(InputSubmoduleTypes, OutputSubmoduleTypes, AddSubModule, PROFIsafeAddress, SelectedFModule, NumberOfSubmodules, ConfiguredSubModules)) {
			ui.observeItemEnablement(uiElementTag).setValue(activeProject);
		}

		if (activeProject) {

			// An elements count of exactly 1 keeps the field disabled. Empty text is skipped
			// before parsing, but other non-numeric text would throw.
			if (!((String) ui.observe(NumberOfElements).getValue()).isEmpty() && Integer.parseInt((String) ui.observe(NumberOfElements).getValue()) == 1) {
				ui.observeItemEnablement(NumberOfElements).setValue(false);
			}

			// A null value becomes the text "null", which parses as false, so Add Submodule stays
			// disabled until the check has produced true.
			if (!Boolean.parseBoolean(String.valueOf(subModuleAdditionIsPossible.getValue()))) {
				ui.observeItemEnablement(AddSubModule).setValue(false);
			}
		}

	}

	/**
	 * Returns the parsed Integer, or null after logging a handled exception when the text is not
	 * an integer.
	 */
	private Integer uncheckedStringToInt(String s) {
		try {
			return Integer.valueOf(s);
		} catch (NumberFormatException e) {
			ExceptionLogger.handledException("Ignore - String not an integer", e);
		}
		return null;
	}

	/**
	 * Raised while a module type selection is being applied or a submodule is being added. The
	 * add-module check and determineSubModuleAdditionIsPossible return early while it is set.
	 */
	private boolean holdOff = false;

	/**
	 * Logs at trace level which way the flag stands, then returns it.
	 */
	private boolean holdOff() {
		if (holdOff) {
			getLogger().trace("Holding off");
		} else {
			getLogger().trace("Driving on");
		}
		return holdOff;
	}

	/**
	 * Wires the F-module selector, submodule type lists and PROFIsafe address field with Enter and
	 * focus handling. It also sets up the byte grid, which has one row per byte and highlights
	 * fixed submodules, and the Add Submodule check and handler. Finally it controls the
	 * visibility of the whole F-module section.
	 */
	private void fModuleConfiguration() {

		// The selector shows the name property of each configured failsafe module.
		ViewerSupport.bind((StructuredViewer) ui.viewer(SelectedFModule), model.configuredFailsafeModules(), PojoProperties.value("name"));
		bindList(ui.observeItems(InputSubmoduleTypes), model.inputSubmoduleTypes());
		bindList(ui.observeItems(OutputSubmoduleTypes), model.outputSubmoduleTypes());
		// Seeds the address text from the model's address for the current F-module selection.
		ui.observe(PROFIsafeAddress).setValue(model.failsafeAddress(ViewerProperties.singleSelection().observe(ui.viewer(SelectedFModule))).getValue());

		// Model-side address changes are copied into the text field as strings. A null value is
		// ignored.
		model.failsafeAddress(ViewerProperties.singleSelection().observe(ui.viewer(SelectedFModule))).addValueChangeListener(new IValueChangeListener() {

			@Override
			public void handleValueChange(ValueChangeEvent event) {
				if (event.diff.getNewValue() == null) {
					return;
				}
				ui.observe(PROFIsafeAddress).setValue(event.diff.getNewValue().toString());
			}
		});

		// Save the value on the enter key.
		final int[] lastValidValuePSafeAddress = new int[] { 1 };

		// respond to key-press and save if validated
		ui.getTaggedControl(PROFIsafeAddress).addKeyListener(new KeyListener() {

			// The last valid address lives in a one-element array so the anonymous listeners can
			// share and update it. It starts at 1.
			@Override
			public void keyReleased(KeyEvent e) {
			}

			// when receiving 'NumPad Enter' or 'Enter' :
			@Override
			public void keyPressed(KeyEvent e) {
				// Reacts to both keypad Enter and the main Return key.
				if ((e.keyCode == SWT.KEYPAD_CR) || (e.character == SWT.CR)) {
					// On key press set the last valid value back to the model.
					final String s = (String) ui.observe(PROFIsafeAddress).getValue();
					// NOTE: if address is not valid, the user was ALREADY notified via bubble: we can safely ignore this keypress
					if (isValidProfisafeAddress(s)) {
						// Writes the remembered valid address and then the typed one into the
						// selected F-module, in that order. The parse cannot fail because the text
						// was just validated.
						try {
							final IObservableValue addressobservable = model.failsafeAddress(ViewerProperties.singleSelection().observe(ui.viewer(SelectedFModule)));
							addressobservable.setValue(lastValidValuePSafeAddress[0]);
							model.failsafeAddress(ViewerProperties.singleSelection().observe(ui.viewer((SelectedFModule)))).setValue(Integer.parseInt(s));
						} catch (Exception ex) {
							ExceptionLogger.logException(ex);
						}
						// A white background marks the address as confirmed, replacing the edit
						// highlight.
						ui.getTaggedControl(PROFIsafeAddress).setBackground(ui.getTaggedControl(PROFIsafeAddress).getDisplay().getSystemColor(SWT.COLOR_WHITE));
					}
				}
			}
		});

		// monitor if the address field gains focus (prerequisite for validation) and keep last valid value
		// also on lost focus: load valid value
		ui.observeFocus(PROFIsafeAddress).addValueChangeListener(new IValueChangeListener() {

			@Override
			public void handleValueChange(ValueChangeEvent event) {
				// Focus changes drive a small state machine around the last valid address together
				// with addressFocusGained.
				final boolean focused = (Boolean) event.diff.getNewValue();
				getLogger().trace("PROFIsafe address focus: " + focused);
				final String s = (String) ui.observe(PROFIsafeAddress).getValue();
				// On focus loss, valid text becomes the remembered value, and both model and field
				// are reset to it. For example, with 12 remembered and "abc" typed, leaving the
				// field restores 12 in both.
				if (!focused) {
					// focus is lost
					// reason 1: go to next widget and deal with requested address or value is invalid
					if (isValidProfisafeAddress(s))
						lastValidValuePSafeAddress[0] = Integer.parseInt(s);
					final IObservableValue addressobservable = model.failsafeAddress(ViewerProperties.singleSelection().observe(ui.viewer(SelectedFModule)));
					addressobservable.setValue(lastValidValuePSafeAddress[0]);
					ui.observe(PROFIsafeAddress).setValue(String.valueOf(lastValidValuePSafeAddress[0]));
					ui.getTaggedControl(PROFIsafeAddress).setBackground(ui.getTaggedControl(PROFIsafeAddress).getDisplay().getSystemColor(SWT.COLOR_WHITE));
					// Re-arms the capture so the next focus-in records the value then present.
					addressFocusGained = true;
				} else {
					// address field is entered
					// reason 1: focus never left => nothing to do
					// reason 2: focus is regained
					if (addressFocusGained) {
						// NOTE: if address currently is not valid, the last valid value is kept
						if (isValidProfisafeAddress(s))
							lastValidValuePSafeAddress[0] = Integer.parseInt(s);
						// Later focus-in events in the same session skip the first-entry capture.
						addressFocusGained = false;
					}
					// While focused, any valid text that differs from the remembered value
					// replaces it.
					if (isValidProfisafeAddress(s) && lastValidValuePSafeAddress[0] != Integer.parseInt(s))
						lastValidValuePSafeAddress[0] = Integer.parseInt(s);
				}
			}
		});
		// when changing the text, provide a warning and store value
		ui.observe(PROFIsafeAddress).addValueChangeListener(new IValueChangeListener() {

			@Override
			public void handleValueChange(ValueChangeEvent event) {
				// Highlights the field while its text differs from the model's address. A valid
				// address clears the error and refreshes the tab warning. An invalid one shows the
				// range error built from the minimum and maximum constants.
				final String s = (String) event.diff.getNewValue();
				getLogger().trace("PROFIsafe address new value: " + s);
				// Set the control background to a highlight colour
				// to indicate that the value has not yet been confirmed.
				if (!(s.compareTo(model.failsafeAddress(ViewerProperties.singleSelection().observe(ui.viewer(SelectedFModule))).getValue().toString()) == 0)) {
					// The edit-in-progress colour is looked up from the device GUI plugin's colour
					// cache.
					final Color AddressBackground = DeviceGUIPlugin.getDefault().getCachedColor(DeviceGUIPlugin.DeviceColorPalette.colonialWhite);
					ui.getTaggedControl(PROFIsafeAddress).setBackground(AddressBackground);
				}
				// showAllClear runs on both branches, so an earlier message is removed before the
				// new state is shown.
				if (isValidProfisafeAddress(s)) {
					ui.showAllClear(PROFIsafeAddress);
					ui.updateWarning(PROFIsafeAddress, Messages.Tab_FModuleConfiguration);
				} else {
					final String error = NLS.bind(Messages.Invalid_ProfisafeAddress, IProfibusConstants.PROFIsafe_ADDRESS_MIN, IProfibusConstants.PROFIsafe_ADDRESS_MAX);
					ui.showAllClear(PROFIsafeAddress);
					ui.showError(PROFIsafeAddress, error);
				}
			}
		});

		// Byte positions taken by the fixed submodules of the selected F-module
		final Set<Integer> fixedPositions = new HashSet<Integer>();

		// Rebuilds the set of byte indices occupied by the selected F-module's fixed submodules
		// whenever the selection changes. It is left empty when nothing is selected.
		ViewerProperties.singleSelection().observe(ui.viewer(SelectedFModule)).addChangeListener(new IChangeListener() {

			@Override
			public void handleChange(ChangeEvent event) {
				fixedPositions.clear();
				ProfibusFailsafeModule fModule = (ProfibusFailsafeModule) ((IObservableValue) event.getSource()).getValue();
				if (fModule == null)
					return;
				for (FixedSubmodulePosition posn : fModule.getModuleDefinition().getFixedSubmodulePositions()) {
					ProfibusModuleDefinition pmd = ProfibusDomainLogic.moduleDefinitionFromString(posn.getType());
					// Each fixed position spans the bytes per IO of its type times its IO count.
					// For example, start byte 4 with 2 bytes per IO and 3 IOs covers indices 4 to
					// 9.
					int byteCount = ProfibusDomainLogic.byteCountForModuleDataType(pmd) * pmd.getNumberOfIos();
					// The end byte is narrowed to short before the inclusive loop adds each index.
					Short endByte = (short) (posn.getStartByte() + byteCount - 1);
					for (int i = posn.getStartByte(); i <= endByte; i++) {
						fixedPositions.add(i);
					}
				}
			}
		});

		// Submodules of whichever F-module is selected. Registering them under the
		// ConfiguredSubModules tag for this UI id lets other code reach the list through the tag.
		IObservableList subModules = model.subModules(ViewerProperties.singleSelection().observe(ui.viewer(SelectedFModule)));
		ProfisafeUiTags.ConfiguredSubModules.tag(ui.getID(), subModules);

		// Rebuilds the grid from scratch with one row per byte. Column 2 holds a running byte
		// index across all submodules. The first row of each submodule spans its rows in columns 0
		// and 1 and shows its position and name. Fixed-position bytes take the fixed colour, and
		// other bytes alternate between two shades.
		final Runnable formatSubModuleList = new Runnable() {
			@Override
			public void run() {
				Grid grid = (Grid) ui.getTaggedControl(ConfiguredSubModules);
				grid.removeAll();

				// Counts bytes across all submodules, so it matches the row index and the indices
				// in fixedPositions.
				Integer byteIndex = 0;

				// The two alternating shades, grey and white, come from the look-and-feel colour
				// enum.
				final Color[] backgroundColors = { new Color(Display.getDefault(), PilzColorEnum.GREY_5.getRed(), PilzColorEnum.GREY_5.getGreen(), PilzColorEnum.GREY_5.getBlue()), new Color(Display.getDefault(), PilzColorEnum.WHITE.getRed(), PilzColorEnum.WHITE.getGreen(), PilzColorEnum.WHITE.getBlue()) };
				Color prevColor = null;

				for (Object element : subModules) {
					ProfibusModule subModule = (ProfibusModule) element;
					GridItem first = null;
					int size = ProfibusDomainLogic.byteCountForModule(subModule);
					for (int i = 0; i < size; i++) {
						GridItem item = new GridItem(grid, SWT.NONE);
						if (first == null)
							first = item;
						item.setText(2, byteIndex.toString());

						// Columns 0 to 3 of a fixed byte all take the colour tagged as the fixed
						// submodule colour for this UI id.
						if (fixedPositions.contains(byteIndex)) {
							for (int j = 0; j <= 3; j++) {
								item.setBackground(j, (Color) FixedSubmoduleColour.getTaggedObject(ui.getID()));
							}
						} else {
							int currentIndex = grid.getIndexOfItem(item);

							Color color = null;
							// The first coloured row takes its parity colour. Afterwards the first
							// byte of each submodule switches colour if its parity colour equals
							// the previous one, and later bytes reuse it. For example, a 2-byte
							// submodule at rows 0 and 1 gets shade 0, and a 1-byte submodule at
							// row 2 has parity 0, equal to the previous, so it gets shade 1.
							if (prevColor != null) {
								if(size <= 1) {
									color = getNextDifferentColor(backgroundColors, prevColor, currentIndex);
								} else if(size > 1 && i < 1) {
									color = getNextDifferentColor(backgroundColors, prevColor, currentIndex);
								} else {
									color = prevColor;
								}
							} else {
								color = backgroundColors[currentIndex % 2];
							}
							prevColor = color;
							Color backgroundColor = new Color(Display.getCurrent(), color.getRed(), color.getGreen(), color.getBlue());
							for (int j = 0; j <= 3; j++) {
								item.setBackground(j, backgroundColor);
							}
						}

						byteIndex = byteIndex + 1;
					}
					// The row span counts additional rows, so a 3-byte submodule spans 2 extra
					// rows.
					first.setRowSpan(0, size - 1);
					first.setRowSpan(1, size - 1);
					first.setText(0, Integer.toString(Helpers.getModulePosition(subModule)));
					first.setText(1, subModule.getName());
				}
			}

			// Returns the colour for the row's parity unless it is the same object as the previous
			// colour, in which case it returns the other one. The comparison is by reference,
			// which works because every candidate comes from the same array.
			private Color getNextDifferentColor(Color[] backgroundColors, Color prevColor, int currentIndex) {
				Color color;
				color = backgroundColors[currentIndex % 2];
				if (color == prevColor) {
					color = backgroundColors[(currentIndex + 1) % 2];
				}
				return color;
			}
		};

		// Any change of the submodule list, including a change of the selected F-module, rebuilds
		// the grid.
		subModules.addChangeListener(new IChangeListener() {

			@Override
			public void handleChange(ChangeEvent event) {
				getLogger().trace("Refreshing subModule list");
				formatSubModuleList.run();
			}
		});

		// Per-element byte count of the selected submodule type.
		final IObservableValue submoduleTypeSizeObservable = new WritableValue();

		// No elements tag is passed, so selecting a submodule type never changes the enablement of
		// an elements field.
		bindModuleTypeSelection(submoduleTypeObservable, submoduleTypeSizeObservable, null, Arrays.asList(InputSubmoduleTypes, OutputSubmoduleTypes));
		// Bytes required for submodules are just size × count, for example 2 × 3 = 6.
		bindBytesRequired2(ui.observe(BytesRequiredSubmodules), submoduleTypeSizeObservable, (IObservableValue) ui.observe(NumberOfSubmodules));

		// Counts above 8 are clamped to 8. The write fires this listener again, which then sees 8
		// and stops.
		ui.observe(NumberOfSubmodules).addChangeListener(new IChangeListener() {
			@Override
			public void handleChange(ChangeEvent event) {
				int value = (int)ui.observe(NumberOfSubmodules).getValue();
				if(value > 8) {
					ui.observe(NumberOfSubmodules).setValue(8);
				}
			}
		});

		// A change of the F-module, the submodule type, the count or the grid selection reruns the
		// insertion check.
		for (IObservableValue o : Arrays.asList(ViewerProperties.singleSelection().observe(ui.viewer(SelectedFModule)), submoduleTypeObservable, ui.observe(NumberOfSubmodules), ui.observeItemSelection(ConfiguredSubModules))) {
			o.addChangeListener(new IChangeListener() {
				@Override
				public void handleChange(ChangeEvent event) {
					determineSubModuleAdditionIsPossible.run();
				}
			});
		}

		// Add Submodule is enabled exactly while the last insertion check returned true.
		bindValue(ui.observeItemEnablement(AddSubModule), subModuleAdditionIsPossible);

		// Adds the chosen count of one-element submodules at the byte selected in the grid. The
		// grid row index equals the byte index and is -1 without a selection. holdOff blocks the
		// check during the edit, and the grid and check are refreshed explicitly afterwards.
		ui.observe(AddSubModule).addChangeListener(new IChangeListener() {
			@Override
			public void handleChange(ChangeEvent event) {

				// Take the user inputs
				final ProfibusModuleDefinition moduleType = (ProfibusModuleDefinition) submoduleTypeObservable.getValue();
				final Integer noOfModulesToAdd = (Integer) ui.observe(NumberOfSubmodules).getValue();
				ProfibusFailsafeModule parentModule = (ProfibusFailsafeModule) ((StructuredSelection) ui.viewer(SelectedFModule).getSelection()).getFirstElement();
				Integer startByte = ((Grid) ui.getTaggedControl(ConfiguredSubModules)).getSelectionIndex();

				try {
					// If addModule throws, the catch only logs, so the log line and the reset of
					// holdOff are skipped.
					holdOff = true;
					ProfibusEditUtil.addModule(model.getProfibusConfiguration(), parentModule, moduleType.getDpModuleName(), 1, noOfModulesToAdd, startByte);

					PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "adding module " + moduleType + "at the location " + startByte);
					holdOff = false;
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}

				formatSubModuleList.run();
				determineSubModuleAdditionIsPossible.run();
			}
		});

		// Shows the F-module section only when at least one F-module exists and the device
		// supports PROFIsafe. It then selects the first F-module, which in turn drives the
		// address, fixed positions and grid.
		final Runnable setFModuleVisibilityAndInitialSelection = new Runnable() {
			@Override
			public void run() {
				ui.setVisibility(ProfisafeUiTags.FailsafeModuleConfiguration, ((model.configuredFailsafeModules().size() != 0) && (ProfibusDomainLogic.deviceSupportsProfisafe(ProfibusDomainLogic.getDevice(model.getProfibusConfiguration())))));
				// select the top item
				if (model.configuredFailsafeModules().size() > 0) {
					ui.viewer(SelectedFModule).setSelection(new StructuredSelection(model.configuredFailsafeModules().get(0)), true);
				}
			}
		};
		model.configuredFailsafeModules().addListChangeListener(new IListChangeListener() {

			@Override
			public void handleListChange(ListChangeEvent event) {
				// An empty diff carries no change and is ignored.
				if (event.diff.isEmpty()) {
					return;
				}
				// Asserts that all entries of one change are the same kind, all additions or all
				// removals. A mixed diff throws from Assert.isTrue before the refresh.
				boolean lastDiffWasAddition = event.diff.getDifferences()[0].isAddition();
				for (ListDiffEntry diff : event.diff.getDifferences()) {
					Assert.isTrue(lastDiffWasAddition == diff.isAddition());
					lastDiffWasAddition = diff.isAddition();
				}

				setFModuleVisibilityAndInitialSelection.run();
			}
		});
		// Runs once during wiring so the section's visibility and selection match the initial
		// list.
		setFModuleVisibilityAndInitialSelection.run(); // Needed to hide FModule configuration if there are none defined.
	}

	/**
	 * Selected submodule type, written by bindModuleTypeSelection from the input and output
	 * submodule lists.
	 */
	private final IObservableValue submoduleTypeObservable = new WritableValue();
	/**
	 * Starts false, so Add Submodule is disabled until a check succeeds.
	 */
	private final IObservableValue subModuleAdditionIsPossible = new WritableValue(Boolean.valueOf(false), Boolean.class);
	/**
	 * Field initialiser, but it only runs later through listeners, by which time the constructor
	 * has set ui and model. It builds a one-element prototype of the selected type and asks the
	 * domain logic whether the requested count fits at the selected start byte. It publishes the
	 * map's "Result" and shows or clears the map's "Message" as a tab warning.
	 */
	private final Runnable determineSubModuleAdditionIsPossible = new Runnable() {
		@Override
		public void run() {
			if (holdOff())
				return;
			if ((Boolean) ui.observeFlag(ProjectActive).getValue() && (Boolean) ui.observeFlag(Authorized).getValue()) {

				// Take the user inputs
				ProfibusFailsafeModule parentModule = (ProfibusFailsafeModule) ViewerProperties.singleSelection().observe(ui.viewer(SelectedFModule)).getValue();
				Integer noOfElementsToAdd = 1;
				Integer startByte = ((Grid) ui.getTaggedControl(ConfiguredSubModules)).getSelectionIndex();
				ProfibusModuleDefinition moduleType = (ProfibusModuleDefinition) submoduleTypeObservable.getValue();
				Integer numberOfSubModulesToAdd = (Integer) ui.observe(NumberOfSubmodules).getValue();
				// A null count stops the check and leaves the previous result.
				if (numberOfSubModulesToAdd == null || noOfElementsToAdd == null)
					return;
				if (moduleType == null)
					return; // no submodule type selected

				ProfibusModule newSubModule = ProfibusDomainLogic.createTypedModule(ProfibusDomainLogic.moduleDefinitionFromString(moduleType.getDpModuleName()), noOfElementsToAdd);
				// The parent may be null when no F-module is selected. The domain logic's reply
				// then decides the result and message.
				Map<String, Object> result = ProfibusDomainLogic.submodulesCanBeInserted(parentModule, newSubModule, numberOfSubModulesToAdd, startByte);
				boolean submodAdd = (boolean) result.get("Result");
				subModuleAdditionIsPossible.setValue(submodAdd);
											
				// The message that matches the domain logic's ProfiSafe_PMNull text is never shown
				// as a bubble, so an empty selection does not raise a warning.
				if (!submodAdd) {
					// Display Bubble only if the list of sub module is not empty (e.g. PM's are visible)
					if(!Boolean.valueOf(result.get("Message").equals(com.dravera.pas.profibus.logic.internal.resources.Messages.ProfiSafe_PMNull))) {
						ui.showWarningTab(BytesRequiredSubmodules, result.get("Message").toString(), Messages.Tab_FModuleConfiguration);
					}
				} else {
					ui.showAllClearTab(BytesRequiredSubmodules, Messages.Tab_FModuleConfiguration);
				}
			}
		}
	};

	/**
	 * Empty text and text that is not an integer are rejected first. The remaining number must lie
	 * in the failsafe address range, so "0012" is judged as 12.
	 */
	private boolean isValidProfisafeAddress(String s) {
		if (s.length() < 1) {
			return false;
		}
		int i = 0;
		try {
			i = Integer.parseInt(s);
		} catch (NumberFormatException e) {
			// parse exception, i is invalid
			return false;
		}
		return ProfibusDomainLogic.isAddressInTheValidRangeForFailsafeModule(i);
	}

	private void setCycleTimeDefaultBackground() {
		ui.getTaggedControl(CycleTime).setBackground(ui.getTaggedControl(CycleTime).getDisplay().getSystemColor(SWT.COLOR_WHITE));
	}

	/**
	 * Most recent command on the ted's command stack when otherSettings ran. It is captured and
	 * logged for later comparison.
	 */
	private Command mrcAtStart = null;
	/**
	 * Raised while model cycle-time changes are copied into the field, so the field's text
	 * listener does not treat them as user edits.
	 */
	private boolean _updatingCycleTimeFromModel = false;

	/**
	 * Uses the same edit-in-progress colour as the address field.
	 */
	private void setCycleTimeBackgroundDenotingEditInProgress() {
		final Color cycleTimeBackground = DeviceGUIPlugin.getDefault().getCachedColor(DeviceGUIPlugin.DeviceColorPalette.colonialWhite);
		ui.getTaggedControl(CycleTime).setBackground(cycleTimeBackground);
	}

	/**
	 * Writing the checkbox value fires its change listener. Callers that react to model changes
	 * raise modelTriggeredAutoTimeUpdate first so the value is not written back to the model.
	 */
	private void setAutocalcButtonEnablement(boolean state) {
		ui.observe(SetCycleTimeToAuto).setValue(state);
		ui.observeItemEnablement(CycleTime).setValue(!state);
	}

	/**
	 * Does nothing when the model already holds the time. Otherwise it writes through the edit
	 * utility, logs any failure, resets the background and revalidates the whole configuration.
	 */
	private void setCycleTimeInModel(int time) {
		getLogger().warn("If needed, setting cycle time in model to " + time);
		if (((Integer) model.cycleTime().getValue()).intValue() == time)
			return; // no change, need not set it!
		try {
			ProfibusEditUtil.setCycleTime(model.getProfibusConfiguration(), time);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}
		setCycleTimeDefaultBackground();
		ProfibusBatchValidation.performBatchValidationViaSemantic(model.getProfibusConfiguration());
	}

	/**
	 * Writes the automatic flag through the edit utility, then syncs the checkbox and the field's
	 * enablement and resets the background, even when the write failed.
	 */
	public void setAutoCycleTimeInModel(boolean status) {
		getLogger().warn("If needed, setting auto cycle time in model to " + status);

		try {
			ProfibusEditUtil.setAutoCycleTime(model.getProfibusConfiguration(), status);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}
		setAutocalcButtonEnablement(status);
		setCycleTimeDefaultBackground();
	}

	/**
	 * "Auto" in any case switches to automatic. Any other text is parsed as a fixed time, so
	 * callers validate it with isValidCycleTime first.
	 */
	private void setCycleTimeInModel() {
		final String cycleTimeInUi = (String) ui.observe(CycleTime).getValue();
		if (cycleTimeInUi.equalsIgnoreCase("Auto")) {
			setAutoCycleTimeInModel(true);
		} else {
			setCycleTimeInModel(Integer.parseInt(cycleTimeInUi));
		}
	}

	/**
	 * Raised while the model's auto flag is copied to the checkbox, so the checkbox listener does
	 * not write it back.
	 */
	private boolean modelTriggeredAutoTimeUpdate = false;

	/**
	 * Wires cycle time (text field, automatic checkbox, focus and Enter commit, model sync), the
	 * byte-order radios bound to the swap flag, and one bound widget per diagnostic.
	 */
	private void otherSettings() {

		// take a snapshot of the MRC at start of the binding, so that we can later see if multiple commands have been
		// executed
		mrcAtStart = model.getTed().getCommandStack().getMostRecentCommand();
		{
			// Logs the hash, description and undo state of the starting command, or "null" when
			// the stack is empty.
			Command mrc = mrcAtStart;
			getLogger().warn("MRC at start: " + (mrc == null ? "null" : mrc.hashCode() + " " + mrc.getDescription() + ",canUndo=" + mrc.canUndo()));
		}

		// cycle time
		ui.observe(CycleTime).setValue(model.getProfibusConfiguration().isAutoCalcCycleTimeEnabled() ? "Auto" : String.valueOf(model.cycleTime().getValue()));
		// AutoCalc Button
		setAutocalcButtonEnablement(model.getProfibusConfiguration().isAutoCalcCycleTimeEnabled());

		// check cycle time on loss of focus focus
		ui.observeFocus(CycleTime).addValueChangeListener(new IValueChangeListener() {

			// Any focus change resets the background. On focus loss, invalid text is replaced by
			// the model's time and the tab warning refreshed. Valid text is written to the model.
			@Override
			public void handleValueChange(ValueChangeEvent event) {
				final boolean focused = (Boolean) event.diff.getNewValue();
				getLogger().trace("Cycle time focus: " + focused);
				setCycleTimeDefaultBackground();
				if (!focused) {
					// run out of focus: check if ok, then write into backend
					if (!isValidCycleTime((String) ui.observe(CycleTime).getValue())) {
						// condition wrong, so load from backend again and set again to default background
						ui.observe(CycleTime).setValue(String.valueOf(model.cycleTime().getValue()));
						setCycleTimeDefaultBackground();
						ui.updateWarning(CycleTime, Messages.Tab_TopLevelModuleConfiguration);
					} else {
						setCycleTimeInModel();
					}
				}
			}
		});

		// Model time changes put "Auto" or the number into the field and resync the checkbox. The
		// flag keeps the text listener from highlighting or validating this write.
		model.cycleTime().addValueChangeListener(new IValueChangeListener() {

			@Override
			public void handleValueChange(ValueChangeEvent event) {
				_updatingCycleTimeFromModel = true;
				ui.observe(CycleTime).setValue(String.valueOf(model.getProfibusConfiguration().isAutoCalcCycleTimeEnabled() ? "Auto" : model.cycleTime().getValue()));
				setAutocalcButtonEnablement(model.getProfibusConfiguration().isAutoCalcCycleTimeEnabled());
				_updatingCycleTimeFromModel = false;
			}
		});

		// A model-side change of the auto flag only updates the checkbox and field enablement. The
		// flag stops the checkbox listener from writing the value back.
		model.autoCycleTime().addValueChangeListener(new IValueChangeListener() {

			@Override
			public void handleValueChange(ValueChangeEvent event) {
				modelTriggeredAutoTimeUpdate = true;
				setAutocalcButtonEnablement(model.getProfibusConfiguration().isAutoCalcCycleTimeEnabled());
				modelTriggeredAutoTimeUpdate = false;
			}
		});

		// when changing the text, provide a warning and store value
		ui.observe(CycleTime).addValueChangeListener(new IValueChangeListener() {

			// For user edits, any text other than exactly "Auto" is highlighted as unconfirmed.
			// Validation accepts "Auto" in any case. Invalid text gets an error naming the minimum
			// and maximum cycle times for this configuration.
			@Override
			public void handleValueChange(ValueChangeEvent event) {
				if (_updatingCycleTimeFromModel) {
					return; // ignore - the change comes from refresh
				}
				final String s = (String) event.diff.getNewValue();
				if (!s.equals("Auto"))
					setCycleTimeBackgroundDenotingEditInProgress();
				if (isValidCycleTime(s)) {
					getLogger().trace("Cycle time all clear");
					ui.showAllClear(CycleTime);
					ui.updateWarning(CycleTime, Messages.Tab_TopLevelModuleConfiguration);
				} else {
					final String error = NLS.bind(Messages.Error_Out_Of_Range_Cycletime, ProfibusBatchValidation.getMinCycleTime(model.getProfibusConfiguration()), ProfibusBatchValidation.getMaxCycleTime(model.getProfibusConfiguration()));
					getLogger().warn("Cycle time warning: " + error);
					ui.showAllClear(CycleTime);
					ui.showError(CycleTime, error);
				}
			}
		});

		// ENTER or RETURN key pressed?
		ui.getTaggedControl(CycleTime).addKeyListener(new KeyListener() {

			@Override
			public void keyReleased(KeyEvent e) {
			}

			// Enter commits only valid text. Invalid text keeps its error and highlight.
			@Override
			public void keyPressed(KeyEvent e) {
				// if keyPad ENTER is pressed (SWT.KEYCODE_BIT) then e.keyCode is defined.
				// if RETURN is pressed above "char" is set and "keyCode" is undefined (=0)
				if (((e.keyCode == SWT.KEYPAD_CR) || (e.character == SWT.CR))) {
					// if the value is valid:
					// - (re-)set the background to white color
					// - write the cycle time into the model
					if (isValidCycleTime((String) ui.observe(CycleTime).getValue())) {
						setCycleTimeDefaultBackground();
						setCycleTimeInModel();
					}
				}
			}
		});

		// A user toggle writes the auto flag to the model. Either way the field shows "Auto" or
		// the model's time and is enabled only when automatic is off.
		ui.observe(SetCycleTimeToAuto).addChangeListener(new IChangeListener() {

			@Override
			public void handleChange(ChangeEvent event) {
				boolean selection = (boolean) ui.observe(SetCycleTimeToAuto).getValue();
				if (!modelTriggeredAutoTimeUpdate) {
					setAutoCycleTimeInModel(selection);
				}

				if (selection) {
					ui.observe(CycleTime).setValue("Auto");
				} else {// show the cycle time currently held in the model
					ui.observe(CycleTime).setValue(String.valueOf(model.cycleTime().getValue()));
					setCycleTimeDefaultBackground();
				}
				ui.observeItemEnablement(CycleTime).setValue(!selection);
			}
		});

		// ByteOrder Big and Little
		IObservableValue bigEndian = ui.observe(BigEndian);
		// Big endian mirrors the model's swap flag directly. Little endian is bound through an
		// inverter in both directions, so swap true means big selected and little cleared.
		bindValue(bigEndian, model.swapBytes());

		// Little endian is the inverse of big endian.
		bindValue(ui.observe(LittleEndian), model.swapBytes(), new UpdateValueStrategy().setConverter(ValueConverters.BooleanInverter), new UpdateValueStrategy().setConverter(ValueConverters.BooleanInverter));
		// Each radio change is logged as a user action with its new value.
		for (final Tag tag : Arrays.asList(BigEndian, LittleEndian)) {
			ui.observe(tag).addValueChangeListener(new IValueChangeListener() {
				@Override
				public void handleValueChange(ValueChangeEvent event) {
					PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "setting " + tag + "  to " + event.diff.getNewValue());
				}
			});
		}

		// Diagnostics if supported
		// - Use ActivateDiagnostics from model
		// - Enable all if checkbox true
		// - Bind all diagnostic settings

		IObservableValue diagnosticsActivated = ui.observe(ActivateDiagnostics);
		// The activate checkbox is bound two-way to the model's diagnostics flag.
		bindValue(diagnosticsActivated, model.diagnosticsEnabled());

		// Each diagnostic element of each group except INVALID_DATA gets a widget created under
		// the Diagnostic tag and keyed by its display name. The model observable is looked up by
		// that same name.
		for (Object o : model.diagnostics()) {
			ProfibusDiagnosticGroup group = (ProfibusDiagnosticGroup) o;
			for (ProfibusDiagnosticElement diag : group.getProfibusDiagnostics()) {
				if (diag.getKey().equals(ProfibusDiagnoticsEnum.INVALID_DATA)) {
					continue;
				}
				final Tag diagnostic = ui.createWidget(ProfisafeUiTags.Diagnostic, ProfibusDiagnosticsTranslationUtil.getDisplayName(diag.getKey()));

				IObservableValue target = ui.observe(diagnostic);
				IObservableValue modelObservable = model.diagnostic(ProfibusDiagnosticsTranslationUtil.getDisplayName(diag.getKey()));

				bindValue(target, modelObservable);
				// Enablement is piped from the activate checkbox, and the flag listeners below
				// also set it. Whichever writes last decides the state.
				bindValueOneWay(ui.observeItemEnablement(diagnostic), ui.observe(ActivateDiagnostics));

				// The initial state requires an active project, authorisation and diagnostics
				// enabled in the model.
				ui.observeItemEnablement(diagnostic).setValue((Boolean) ui.observeFlag(ProjectActive).getValue() && (boolean) ui.observeFlag(ProfisafeUiTags.Authorized).getValue() && (boolean) model.diagnosticsEnabled().getValue());

				// A change of either flag recomputes the same three-part condition for this
				// diagnostic.
				for (Tag t : Arrays.asList(ProjectActive, Authorized)) {
					ui.observeFlag(t).addValueChangeListener(new IValueChangeListener() {

						@Override
						public void handleValueChange(ValueChangeEvent event) {
							ui.observeItemEnablement(diagnostic).setValue((Boolean) ui.observeFlag(ProjectActive).getValue() && (boolean) ui.observeFlag(ProfisafeUiTags.Authorized).getValue() && (boolean) model.diagnosticsEnabled().getValue());
						}
					});
				}
			}
		}
	}

	/**
	 * Accepts 1 to 6 characters, either "Auto" in any case or digits only. The digit rule keeps
	 * the parse below overflow (at most 999999) and rejects signs, so "-5" fails. The number must
	 * then lie within the configuration's inclusive minimum and maximum.
	 */
	private boolean isValidCycleTime(String newValue) {
		if (newValue.length() == 0 || newValue.length() > 6)
			return false;
		if (newValue.equalsIgnoreCase("Auto"))
			return true;

		// loop over and check for valid digits
		char chars[] = new char[newValue.length()];
		newValue.getChars(0, chars.length, chars, 0);
		for (int i = 0; i < chars.length; i++) {
			if (!('0' <= chars[i] && chars[i] <= '9')) {
				return false;
			}
		}

		// check the range
		int cycleTimeInt = Integer.parseInt(newValue);
		// The limits come from batch validation for the current configuration, the same values
		// shown in the range error.
		if (cycleTimeInt < ProfibusBatchValidation.getMinCycleTime(model.getProfibusConfiguration()) || cycleTimeInt > ProfibusBatchValidation.getMaxCycleTime(model.getProfibusConfiguration())) {
			return false;
		}
		return true;
	}

	/**
	 * Recomputes the required bytes when the type size, module count, elements text or elements
	 * enablement changes. For example, size 2, 3 modules and 4 elements give 24 with elements
	 * enabled and 6 with them disabled. Nothing is written until a type size exists.
	 */
	private void bindBytesRequired1(final IObservableValue bytesRequiredObservable, final IObservableValue moduleTypeSizeObservable, final IObservableValue numberOfModulesObservable) {
		for (IObservableValue value : Arrays.asList(moduleTypeSizeObservable, numberOfModulesObservable, ui.observe(NumberOfElements), ui.observeItemEnablement(NumberOfElements))) {
			value.addChangeListener(new IChangeListener() {
				@Override
				public void handleChange(ChangeEvent event) {
					if (moduleTypeSizeObservable.getValue() == null) {
						return;
					}

					int moduleTypeSize = (int) moduleTypeSizeObservable.getValue();
					int numberOfModules = (int) numberOfModulesObservable.getValue();
					int numberOfElements = Integer.parseInt((String) ui.observe(NumberOfElements).getValue());
					int bytesRequired = 0;

					// A disabled elements field means the type has no variable element count, so
					// the elements text is ignored.
					if (((boolean) ui.observeItemEnablement(NumberOfElements).getValue())) {
						bytesRequired = (moduleTypeSize * numberOfModules) * numberOfElements;
					} else {
						bytesRequired = moduleTypeSize * numberOfModules;
					}

					bytesRequiredObservable.setValue(Integer.toString(bytesRequired));
				}
			});
		}
	}

	/**
	 * Like bindBytesRequired1 but without elements: size × count, for example 2 × 3 = 6. It reruns
	 * on size or count changes only.
	 */
	private void bindBytesRequired2(final IObservableValue bytesRequiredObservable, final IObservableValue moduleTypeSizeObservable, final IObservableValue numberOfModulesObservable) {
		for (IObservableValue value : Arrays.asList(moduleTypeSizeObservable, numberOfModulesObservable)) {
			value.addChangeListener(new IChangeListener() {
				@Override
				public void handleChange(ChangeEvent event) {
					if (moduleTypeSizeObservable.getValue() == null) {
						return;
					}

					int moduleTypeSize = (int) moduleTypeSizeObservable.getValue();
					int numberOfModules = (int) numberOfModulesObservable.getValue();
					int bytesRequired = moduleTypeSize * numberOfModules;

					bytesRequiredObservable.setValue(Integer.toString(bytesRequired));
				}
			});
		}
	}

	/**
	 * Each listed list's selection and enablement share one listener. It resolves the selected
	 * type's definition and sets the elements enablement (only for a non-fixed array type, when a
	 * tag is given) and the per-element size. The type itself is stored last.
	 */
	private void bindModuleTypeSelection(final IObservableValue moduleTypeObservable, final IObservableValue moduleTypeSizeObservable, final Tag numberOfElementsTag, Iterable<Tag> moduleSelectionObservablesTags) {
		for (final Tag selectionTag : moduleSelectionObservablesTags) {
			IValueChangeListener listener = new IValueChangeListener() {
				@Override
				public void handleValueChange(ValueChangeEvent event) {

					// The selection of this tag's list is read, not the event value, so an
					// enablement change re-applies the current selection.
					String modType = (String) ui.observeItemSelection(selectionTag).getValue();

					if (modType != null) {
						ProfibusModuleDefinition pmd = ProfibusDomainLogic.moduleDefinitionFromString(modType);

						getLogger().trace("Stall on");
						// holdOff keeps the add-module check from running on the enablement and
						// size writes. The check runs once when the type is stored below.
						holdOff = true;
						if (numberOfElementsTag != null) {
							// Only non-fixed array types let the user choose how many elements
							// each module has.
							if (!pmd.isFixed() && pmd.isArray()) {
								ui.observeItemEnablement(numberOfElementsTag).setValue(true);
							} else {
								ui.observeItemEnablement(numberOfElementsTag).setValue(false);
							}
						}

						int moduleTypeSize = ProfibusDomainLogic.byteCountForModuleDataType(pmd);
						// Set the bytesRequired value for display purposes.
						moduleTypeSizeObservable.setValue(moduleTypeSize);

						holdOff = false;
						getLogger().trace("Drive on");

						// Null is allowed, in which case only the size observable is driven.
						if (moduleTypeObservable != null) {
							moduleTypeObservable.setValue(pmd);
						}
					}
				}
			};
			ui.observeItemSelection(selectionTag).addValueChangeListener(listener);
			ui.observeItemEnablement(selectionTag).addValueChangeListener(listener);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if (event != null && event.getProperty() != null) {
			// Only the automap property is handled. Its new value must be a Boolean and becomes
			// disableRefresh.
			if (event.getProperty().compareTo("AUTOMAP_INPROGRESS") == 0) {
				disableRefresh = (Boolean) event.getNewValue();
			}
		}

	}

	/**
	 * Selects every row, reapplies the selection through the viewer so selection listeners fire,
	 * and focuses the table.
	 */
	public void selectAllVirtualModules() {
		final TableViewer viewer = (TableViewer) ui.viewer(ProfisafeUiTags.ConfiguredModules);
		int count = (int) viewer.getTable().getItemCount();
		viewer.getTable().setSelection(0, count - 1);
		viewer.getTable().setSelection(viewer.getTable().getSelectionIndices());
		viewer.setSelection(viewer.getSelection());
		viewer.getTable().forceFocus();
	}

	/**
	 * Fires the Delete signal, which runs the delete listener from topLevelModuleConfiguration.
	 * Button and action enablement are then recomputed from the project state, the remaining
	 * selection and edit permission.
	 */
	public void deleteModule() {
		boolean isEditable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
		((ObservableSignal) ui.observe(ProfisafeUiTags.DeleteModule)).set();
		final TableViewer viewer = (TableViewer) ui.viewer(ProfisafeUiTags.ConfiguredModules);
		// The same condition drives the button and the action so they stay in step.
		ui.observeItemEnablement(ProfisafeUiTags.DeleteModule).setValue(((Boolean) ui.observeFlag(ProjectActive).getValue()) && viewer.getSelection() != null && !viewer.getSelection().isEmpty() && isEditable);
		_deleteAction.setEnabled(((Boolean) ui.observeFlag(ProjectActive).getValue()) && viewer.getSelection() != null && !viewer.getSelection().isEmpty() && isEditable);
	}


	/**
	 * An Integer property is a row index on page 0 and a sub-slot number on other pages. Any other
	 * property is mapped to a widget tag, and an unmapped one does nothing. Byte order focuses
	 * whichever radio is selected, cycle time focuses the checkbox when automatic is on, and
	 * diagnostics are focused per button.
	 */
	public void setFocusToWidget(Object focusProperty, int pageSelected) {

		//Page not equal to 0 for virtual config sub-modules
		if(isVirtualModuleIndex(focusProperty)) {
			if (pageSelected == 0) {
				setFocusToVirtualModule(focusProperty);
			} else {
				setFocusToVirtualSubModules(focusProperty);
			}
			return;
		}

		// Built fresh on each call and cleared at the end.
		Map<Object, Tag> packageToTag = populatePackageToTagMap();

		Tag tagControl = packageToTag.get(focusProperty);

		if (tagControl == null) {
			return;
		}

		//diagnostic tags belonging to radio button group "Diagnostic"

		if(tagControl == Diagnostic) {
			setFocusToDiagnostic(focusProperty);
			return;
		}

		Control control = ui.getTaggedControl(tagControl);

		// Controls are compared by identity with the tagged widgets.
		if(control == ui.getTaggedControl(BigEndian)) {
			if(((Button)control).getSelection()) {
				DeviceUiUtils.showWithinOverallScrolledForm(ui.getTaggedControl(ProfisafeUiTags.BigEndian));
				ui.getTaggedControl(ProfisafeUiTags.BigEndian).forceFocus();
			} else {
				DeviceUiUtils.showWithinOverallScrolledForm(ui.getTaggedControl(ProfisafeUiTags.LittleEndian));
				ui.getTaggedControl(ProfisafeUiTags.LittleEndian).forceFocus();
			}
		} else if(control == ui.getTaggedControl(CycleTime)) {
			if(((Button)ui.getTaggedControl(SetCycleTimeToAuto)).getSelection()) {
				DeviceUiUtils.showWithinOverallScrolledForm(ui.getTaggedControl(SetCycleTimeToAuto));
				ui.getTaggedControl(SetCycleTimeToAuto).forceFocus();
			} else {
				DeviceUiUtils.showWithinOverallScrolledForm(ui.getTaggedControl(CycleTime));
				ui.getTaggedControl(CycleTime).setFocus();
			}
		} else {
			DeviceUiUtils.showWithinOverallScrolledForm(control);
			control.setFocus();
		}

		// Empties the local map before it is discarded.
		packageToTag.clear();
	}

	/**
	 * Scrolls the grid into view and selects the first row whose column 0 equals the sub-slot
	 * number. Only a submodule's first row carries that text.
	 */
	private void setFocusToVirtualSubModules(Object focusProperty) {
		Integer subslot = (Integer) focusProperty;
		Grid grid = (Grid) ui.getTaggedControl(ConfiguredSubModules);
		DeviceUiUtils.showWithinOverallScrolledForm(grid);

		int index = 0;
		for(GridItem item : grid.getItems()) {
			// The comparison ignores case, though both sides are plain decimal text.
			if(item.getText(0).equalsIgnoreCase(Integer.toString(subslot))) {
				grid.select(index);
				break;
			}
			index++;
		}
	}

	/**
	 * Only diagnostic enum values are handled. The matching button is found in the Diagnostic
	 * group by its display name, scrolled into view and focused.
	 */
	private void setFocusToDiagnostic(Object focusProperty) {
		if(focusProperty instanceof ProfibusDiagnoticsEnum) {
			final String diagnosticValue = ProfibusDiagnosticsTranslationUtil.getDisplayName((ProfibusDiagnoticsEnum) focusProperty);
			final Control focusControl = ui.getTaggedButtonFromGroup(ProfisafeUiTags.Diagnostic, diagnosticValue);
			DeviceUiUtils.showWithinOverallScrolledForm(focusControl);
			focusControl.forceFocus();
		}
	}

	/**
	 * Any Integer counts as an index. No range is checked here.
	 */
	private boolean isVirtualModuleIndex(Object property) {
		if(property instanceof Integer) {
			return true;
		}
		return false;
	}

	/**
	 * Scrolls the table into view, selects the given row, reapplies the selection through the
	 * viewer so listeners fire, and focuses the table.
	 */
	private void setFocusToVirtualModule(Object index) {
		Integer indexValue = (Integer) index;
		final TableViewer viewer = (TableViewer) ui.viewer(ProfisafeUiTags.ConfiguredModules);
		DeviceUiUtils.showWithinOverallScrolledForm(viewer.getTable());
		viewer.getTable().setSelection(indexValue);
		viewer.setSelection(viewer.getSelection());
		viewer.getTable().forceFocus();
	}

	/**
	 * Maps EMF features of the configuration and failsafe module to their widget tags. All seven
	 * diagnostic keys map to the shared Diagnostic tag, which setFocusToWidget then resolves per
	 * button.
	 */
	private Map<Object, Tag> populatePackageToTagMap() {
		Map<Object, Tag> packageToTag = new HashMap<Object, Tag>();
		packageToTag.put(ProfibusPackage.eINSTANCE.getProfibusConfiguration_ConfigCycleTime(), CycleTime);
		packageToTag.put(ProfibusPackage.eINSTANCE.getProfibusConfiguration_ByteSwap(), BigEndian);
		packageToTag.put(ProfibusPackage.eINSTANCE.getProfibusFailsafeModule(), SelectedFModule);
		packageToTag.put(ProfibusPackage.eINSTANCE.getProfibusFailsafeModule_F_destAddress(), PROFIsafeAddress);
		packageToTag.put(ProfibusPackage.eINSTANCE.getProfibusConfiguration_Diagnostics(), ActivateDiagnostics);

		//Diagnostics
		packageToTag.put(ProfibusDiagnoticsEnum.DEVICE_ERROR, ProfisafeUiTags.Diagnostic);
		packageToTag.put(ProfibusDiagnoticsEnum.MODULE_BUS_ERROR, ProfisafeUiTags.Diagnostic);
		packageToTag.put(ProfibusDiagnoticsEnum.FSS_NP_ERROR, ProfisafeUiTags.Diagnostic);
		packageToTag.put(ProfibusDiagnoticsEnum.STS_NP_ERROR, ProfisafeUiTags.Diagnostic);
		packageToTag.put(ProfibusDiagnoticsEnum.DEVICE_WARNING, ProfisafeUiTags.Diagnostic);
		packageToTag.put(ProfibusDiagnoticsEnum.FS_FORCE, ProfisafeUiTags.Diagnostic);
		packageToTag.put(ProfibusDiagnoticsEnum.ST_FORCE, ProfisafeUiTags.Diagnostic);

		return packageToTag;
	}


	/**
	 * Select-all is enabled only on page 0 with an active project and at least one module. Delete
	 * additionally needs edit permission and a non-empty selection; without permission both the
	 * action and the button are disabled.
	 */
	public void updateButtonsAndMenuState(int selectedPageIndex) {
		_selectAllAction.setEnabled((selectedPageIndex == 0) && (Boolean) ui.observeFlag(ProjectActive).getValue() && (model.configuredModules().size() > 0));
		// The project is resolved again here rather than taken from the pasProject field.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(model.getProfibusConfiguration());
		boolean isEditable = authenticationService.evaluateFeatureExpression(project, "EDIT_FS_ST_PROJECT", false);
		if(isEditable ) {
			StructuredViewer viewer = (StructuredViewer)ui.viewer(ProfisafeUiTags.ConfiguredModules);
			boolean enableDelete = (selectedPageIndex == 0) && ((Boolean) ui.observeFlag(ProfisafeUiTags.ProjectActive).getValue()) && viewer.getSelection()!= null && !viewer.getSelection().isEmpty();
			_deleteAction.setEnabled(enableDelete);
			ui.observeItemEnablement(ProfisafeUiTags.DeleteModule).setValue(enableDelete);
		}else{
			_deleteAction.setEnabled(false);
			ui.observeItemEnablement(ProfisafeUiTags.DeleteModule).setValue(false);
		}

	}

	@Override
	public void handleEvent(final IPasEvent event) {
		// Runs synchronously on the display thread, so widget visibility can be changed from
		// whatever thread delivers the event.
		Display.getDefault().syncExec(new Runnable() {

			public void run() {
				// Only device changes are handled. Other events do nothing.
				if (event instanceof ChangeDeviceEvent){
					final boolean deviceSupportsProfisafe = ProfibusDomainLogic.deviceSupportsProfisafe(ProfibusDomainLogic.getDevice(model.getProfibusConfiguration()));
					ui.setVisibility(ProfisafeUiTags.FailsafeModuleTypes, deviceSupportsProfisafe);
					ui.setVisibility(ProfisafeUiTags.FailsafeModuleTypesLabel, deviceSupportsProfisafe);
					ui.setVisibility(ProfisafeUiTags.AvailableFailsafeModulesLabel, deviceSupportsProfisafe);
					ui.setVisibility(ProfisafeUiTags.AvailableFailsafeModules, deviceSupportsProfisafe);
					// The F-module section needs both PROFIsafe support and at least one
					// configured F-module, the same rule used during wiring.
					ui.setVisibility(ProfisafeUiTags.FailsafeModuleConfiguration, deviceSupportsProfisafe && model.configuredFailsafeModules().size() > 0);
				}
			}
		});
	}
}
