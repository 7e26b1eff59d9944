/*
 * Property-sheet section that shows and edits the set condition of a selected diagnostic item,
 * along with the suppression (delay) time of its decider configs. createControls builds a
 * ConditionComposite inside a DiagnosticSection and attaches listeners to it. Each listener turns
 * a widget edit into a write on the model, and each write runs inside an undoable EMF operation on
 * the workspace editing domain. setInput records the selected item, its edit permission and an
 * optional decider config, then show() repopulates the composite. Every write is skipped unless
 * the item belongs to the active project and the user may edit it. The composite calls back
 * through IConditionAdapter to validate values, which sets the section description and adds or
 * removes problem markers.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.editors.pages.ConditionComposite;
import com.dravera.pas.diag.ui.aspect.editors.pages.IConditionAdapter;
import com.dravera.pas.diag.ui.aspect.logic.DiagnosticLogicController;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticSection;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.aspect.util.Range;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.function.Supplier;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Passes itself as the IConditionAdapter of its ConditionComposite, so the composite calls back
 * into the validate*, updateExistingDiagnosticItem and setErrorDescription methods below.
 */
@SuppressWarnings("unused")
public class ConditionSection extends AbstractDiagnosticPropertySection
		implements
		IConditionAdapter {

	// Condition Types

	public final int TYPE = 1;

	public final String BOOLEAN = "BOOL";

	/**
	 * Supplied by the constructor; it styles the section and composite, and the composite receives
	 * it for its own widgets.
	 */
	private FormToolkit _toolkit;
	private ConditionComposite _conditionComposite;
	private DiagnosticSection _conditionSection;
	/**
	 * Set by setInput, and null until then; show() returns early while it is null, but the save
	 * methods dereference it without a check.
	 */
	private DiagnosticItem _diagnosticItem;
	/**
	 * Package-visible; stays null until setInput assigns it, and saveDelayTime uses null to mean
	 * that every config of the item gets the new delay.
	 */
	DiagnosticInfoDeciderConfig _didc;
	/**
	 * Result of isEnabled for the current item, computed in setInput; every save method requires
	 * it together with the active-project check.
	 */
	private boolean _isEnable;

	public boolean _conditionDirty = false;

	/**
	 * Created on the first call to getLogger rather than when the class loads.
	 */
	private static Logger logger = null;
	
	/**
	 * Not used by this class directly; it is handed on to the ConditionComposite when that is
	 * built.
	 */
	private final Supplier<IPasProject> _projectSupplier;

	/**
	 * {@link Logger} instance of this class.
	 * 
	 * @return the lazily created logger of this class
	 */
	public static Logger getLogger() {

		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ConditionSection.class);
		}
		return logger;
	}

	/**
	 * Only stores its arguments; no widgets exist until createControls is called, so the section
	 * and composite fields stay null until then.
	 */
	public ConditionSection(final FormToolkit toolkit, Supplier<IPasProject> projectSupplier) {
		super();
		this._toolkit = toolkit;
		this._projectSupplier = projectSupplier;
	}

	/**
	 * Returns null before createControls has run.
	 */
	public DiagnosticSection getConditionSection() {
		return this._conditionSection;
	}

	/**
	 * create the Section and populates the editor Part
	 */
	public void createControls(final Composite parent,
			final TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// The base-class controls are created first, and this section is then added to the same
		// parent.
		super.createControls(parent, aTabbedPropertySheetPage);

		// create section to add controls (title bar and description)
		_conditionSection = new DiagnosticSection(parent,
				384, _toolkit.getColors());

		final GridData conditionSectionLayoutData = new GridData(GridData.FILL_BOTH);
		conditionSectionLayoutData.horizontalSpan = 1;
		_conditionSection.setLayoutData(conditionSectionLayoutData);

		_toolkit.adapt(_conditionSection);
		_conditionSection.setText(AspectMessages
				.getString("DiagnosticItemDetailsPage_condition_SECTION_TITLE")); //$NON-NLS-1$
		_conditionSection
				.setDescription(AspectMessages
						.getString("DiagnosticItemDetailsPage_conditionSection_DESCRIPTION")); //$NON-NLS-1$

		_conditionSection.setLayout(new GridLayout());

		// create the composite
		_conditionComposite = new ConditionComposite(_conditionSection,
				_toolkit, null, null, this, this._projectSupplier);
		// A change of condition type is logged as a user action and then persisted by
		// saveConditionType.
		_conditionComposite
				.registerTypeSelectionListener(new ConditionTypeSelectionListener());

		// The first listener reads the boolean state from the composite and routes it through
		// validateBooleanValue, which also saves it. The second stores the text of the analogue
		// value operator widget.
		_conditionComposite.registerValueSelectionListener(
				new SelectionListener() {

					@Override
					public void widgetSelected(SelectionEvent e) {
						final int conditionState = _conditionComposite
								.getConditionValueState();
						validateBooleanValue(conditionState);
					}

					@Override
					public void widgetDefaultSelected(SelectionEvent e) {
					}

				}, new SelectionListener() {

					@Override
					public void widgetSelected(SelectionEvent m) {
						final String value = getOperatorFromEvent(m);
						saveAnalValueOperator(value);
					}

					@Override
					public void widgetDefaultSelected(SelectionEvent m) {
					}
				});

		// The operator text is saved on every key release, so each keystroke is a separate
		// operation; no check is made on the text before it is stored.
		_conditionComposite.registerAnalogueOperator(new KeyAdapter() {
			@Override
			public void keyReleased(final KeyEvent e) {
				final String value = getOperatorFromEvent(e);
				saveAnalValueOperator(value);
			}
		});

		// The value is saved only when the widget text parses as a BigDecimal, for example "12.5".
		// Text such as "abc" gives null and leaves the model unchanged.
		_conditionComposite.registerAnalogueValue(new KeyAdapter() {
			@Override
			public void keyReleased(final KeyEvent e) {
				BigDecimal new_value = getValueFromEvent(e);
				if (new_value != null) saveAnalValue(new_value);
			}
		});

		// Range high has two sources: typed values, parsed as for the analogue value, and a
		// selection on the operator, which is read back from the composite rather than from the
		// event.
		_conditionComposite.registerRangeHighListener(new KeyAdapter() {
			@Override
			public void keyReleased(final KeyEvent e) {
				BigDecimal new_value = getValueFromEvent(e);
				if (new_value != null) saveRangeHigh(new_value);
			}
		}, new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				final String value = _conditionComposite
						.getRangeHighOperator();
				saveRangeHighOperator(value);

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});

		// Mirrors the range-high wiring for the low bound and its operator.
		_conditionComposite.registerRangeLowListener(new KeyAdapter() {
			@Override			
			public void keyReleased(final KeyEvent e) {
				BigDecimal new_value = getValueFromEvent(e);
				if (new_value != null) saveRangeLow(new_value);
			}
		}, new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				final String value = _conditionComposite
						.getRangeLowOperator();
				saveRangeLowOperator(value);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// Hysteresis has three sources: the low-bound text, the high-bound text and a check button
		// whose selection is written as the set-or-reset flag.
		_conditionComposite.registerHysteresisListener(new KeyAdapter() {
			@Override
			public void keyReleased(final KeyEvent e) {
				BigDecimal new_value = getValueFromEvent(e);
				if (new_value != null) saveHysteresisLow(new_value);
			}
		}, new KeyAdapter() {
			@Override
			public void keyReleased(final KeyEvent e) {
				BigDecimal new_value = getValueFromEvent(e);
				if (new_value != null) saveHysteresisHigh(new_value);
			}
		}, new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// The cast assumes the mouse listener sits on a Button; any other widget would
				// throw ClassCastException here.
				Button b = (Button)e.widget;
				saveHysteresisSet(b.getSelection());
			}
		});

		// Both a selection and a key release on the delay widget lead to saveDelayTime, which
		// reads the value back from the composite.
		_conditionComposite.registerDelayTimeListener(
				new DelayTimeMouseListener(), new DelayTimeKeyListener());

		_toolkit.adapt(_conditionComposite);
		// Makes the composite the section's client, so it appears in the section's client area.
		_conditionSection.setClient(_conditionComposite);
	}

	/**
	 * Parses the text of a Combo or Text widget as a decimal number. Unparsable text is swallowed
	 * and yields null, but an unknown widget type throws IllegalArgumentException, which the catch
	 * does not intercept.
	 */
	private BigDecimal getValueFromEvent(TypedEvent e) {
		BigDecimal value = null;
		try {
			if (e.widget instanceof Combo) {
				value = new BigDecimal(((Combo) e.widget).getText());
			} else if (e.widget instanceof Text) { 
				value = new BigDecimal(((Text) e.widget).getText());
    		} else {
    			throw new IllegalArgumentException("The associated widget is not of a known type");
    		}
		} catch (NumberFormatException exc) {}
		return value;
	}

	/**
	 * Returns the raw widget text without trimming or checking it; unknown widget types throw
	 * IllegalArgumentException.
	 */
	private String getOperatorFromEvent(TypedEvent e) {
		String value;
		if (e.widget instanceof Combo) {
			value = ((Combo) e.widget).getText();
		} else if (e.widget instanceof Text) {
    		value = ((Text) e.widget).getText();
    	} else {
    		throw new IllegalArgumentException("The associated widget is not of a known type");
    	}
		return value;
	}
	
	/**
	 * Writes the hysteresis set-or-reset flag on the item's set condition. Unlike saveBooleanValue
	 * and saveDelayTime, it does not save the resource afterwards.
	 */
	protected void saveHysteresisSet(final boolean new_value) {
		if (isItemInActiveProject(_diagnosticItem) && _isEnable) {
			final IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager()
							.getWorkspaceEditingDomain(), "Add Diagnostic") {

				
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					
					_diagnosticItem.getSetCondition().setHysteresisSetOrReset(new_value);
					return Status.OK_STATUS;
				}
			};
			try {
				// Runs the operation at once, with no progress monitor and no adaptable info.
				operation.execute(null, null);
			} catch (ExecutionException ex) {
				ExceptionLogger.logException((Exception) ex);
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Shared writer for the numeric condition fields. condFunc names a public method on Condition
	 * that takes one BigDecimal, and that method is found by reflection and invoked on the set
	 * condition. For example, saveRangeLow(5) invokes setRangeLow(5) on it.
	 */
	private void saveValue(final BigDecimal new_value, final String condFunc) {
		if (isItemInActiveProject(_diagnosticItem) && _isEnable) {
			final IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager()
							.getWorkspaceEditingDomain(), "Add Diagnostic") {

				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {

					// Any lookup, access or invocation failure is only logged, and the operation
					// still reports OK_STATUS, so a bad method name fails silently apart from the
					// log.
					try {
						Method m = Condition.class.getMethod(condFunc, BigDecimal.class);
						m.invoke(_diagnosticItem.getSetCondition(), new_value);
					}catch (RuntimeException  e) {
						ExceptionLogger.logException(e);
					} catch (IllegalAccessException e) {
						ExceptionLogger.logException(e);
					} catch (InvocationTargetException e) {
						ExceptionLogger.logException(e);
					} catch (NoSuchMethodException e) {
						ExceptionLogger.logException(e);
					} 
					return Status.OK_STATUS;
				}
			};
			try {
				operation.execute(null, null);
			} catch (ExecutionException ex) {
				ExceptionLogger.logException((Exception) ex);
				ex.printStackTrace();
			}
		}
	}
		
	/**
	 * Each of these wrappers only chooses the Condition setter name passed to saveValue; the name
	 * must match a public method with a BigDecimal parameter exactly.
	 */
	protected void saveHysteresisHigh(final BigDecimal value) {
		saveValue(value, "setHysteresisHigh");				
	}
	
	protected void saveHysteresisLow(final BigDecimal value) {
		saveValue(value, "setHsyteresisLow");						
	}

	protected void saveRangeLow(final BigDecimal value) {
		saveValue(value, "setRangeLow");		
	}

	protected void saveRangeHigh(final BigDecimal value) {
		saveValue(value, "setRangeHigh");
	}

	protected void saveAnalValue(final BigDecimal value) {
		saveValue(value, "setValueAnal");
	}

	/**
	 * Counterpart of saveValue for the operator fields: it looks up a Condition method by name
	 * with a single String parameter and invokes it reflectively. Failures are logged and the
	 * operation still reports OK_STATUS.
	 */
	private void saveOperator(final String new_value, final String condFunc) {
		if (isItemInActiveProject(_diagnosticItem) && _isEnable) {
			final IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager()
							.getWorkspaceEditingDomain(), "Add Diagnostic") {

				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {

					try {
						Method m = Condition.class.getMethod(condFunc, String.class);
						m.invoke(_diagnosticItem.getSetCondition(), new_value);
					}catch (RuntimeException  e) {
						ExceptionLogger.logException(e);
					} catch (IllegalAccessException e) {
						ExceptionLogger.logException(e);
					} catch (InvocationTargetException e) {
						ExceptionLogger.logException(e);
					} catch (NoSuchMethodException e) {
						ExceptionLogger.logException(e);
					} 
					return Status.OK_STATUS;
				}
			};
			try {
				operation.execute(null, null);
			} catch (ExecutionException ex) {
				ExceptionLogger.logException((Exception) ex);
				ex.printStackTrace();
			}
		}
	}


	/**
	 * These wrappers only choose the Condition setter name passed to saveOperator.
	 */
	protected void saveRangeLowOperator(final String value) {
		saveOperator(value, "setRangeLowOperator");
	}

	protected void saveRangeHighOperator(final String value) {
		saveOperator(value, "setRangeHighOperator");		
	}

	protected void saveAnalValueOperator(final String value) {
		saveOperator(value, "setValueAnalOperator");
	}

	/**
	 * saves the Boolean - Value (if it has changed)
	 */
	protected void saveBooleanValue(final int conditionState) {

		// Writes only condition states 1 and 2; any other state leaves the model as it is. The
		// resource is saved only when the stored value actually changes. For example, stored 1
		// with state 2 sets 2 and saves, while a repeated state 2 writes nothing.
		if (isItemInActiveProject(_diagnosticItem) && _isEnable) {
			final IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager()
							.getWorkspaceEditingDomain(), "Add Diagnostic") {

				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {

					boolean isModifying = false;

					// condition states 1 and 2 are stored as they are
					if (conditionState == 1) {

						if (_diagnosticItem.getSetCondition().getValueBoolean() != 1) {
							isModifying = true;
							_diagnosticItem.getSetCondition().setValueBoolean(
									1);
						}
					} else if (conditionState == 2) {
						if (_diagnosticItem.getSetCondition().getValueBoolean() != 2) {
							isModifying = true;
							_diagnosticItem.getSetCondition().setValueBoolean(
									2);
						}
					}

					if (isModifying) {
						// A failed save is logged and rethrown as a RuntimeException, which aborts
						// the operation instead of returning a status.
						try {
							_diagnosticItem.getSetCondition().eResource()
									.save(null);
						} catch (Exception e) {
							ExceptionLogger.logException(e);
							throw new RuntimeException(e);
						}
					}

					return org.eclipse.core.runtime.Status.OK_STATUS;
				}
			};
			try {
				operation.execute(null, null);
			} catch (ExecutionException ex) {
				ExceptionLogger.logException((Exception) ex);
			}
		}
	}

	/**
	 * store the user selected i/o terminal of the composite widget
	 */
	private void saveSelectedConditionVariable() {
		// The order matters: the new variable is stored first, then existing markers are cleared.
		// After that the condition is validated and listeners are notified, and markers are
		// checked again before the editor is refreshed, so the markers reflect the newly assigned
		// variable.
		DiagnosticLogicController.setConditionVariable(
				_conditionComposite.getLogicalAddressOfSelectedConditionVariable(),
				_diagnosticItem);
		
		DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(_diagnosticItem);		
		CreateDiagnosticController.validateCondition(_diagnosticItem.getSetCondition(), _diagnosticItem);
		CreateDiagnosticController.notifyDiagnosticModified();
		DiagProblemMarkerUtils
				.checkForProblemMarkerOnDiagnosticItem(_diagnosticItem);
		GUIUtils.refreshDiagEditor();
	}

	/**
	 * 
	 * @param item
	 * @return true if the {@code item} is part of the active project
	 */
	private boolean isItemInActiveProject(PBaseObject item) {
		// Compares project ids with equals rather than object identity; this requires the item,
		// its project and an active project to be non-null.
		Project project = PlatformLogicPlugin.getProjectManager()
				.getActiveProject();
		if (item.getProject().getId().equals(project.getId())) {
			return true;
		}
		return false;
	}

	@Override
	public void setInput(final IWorkbenchPart part,
			final ISelection selection) {
		super.setInput(part, selection);
		// Assumes the selection is structured; only its first element is considered.
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		Object input = structuredSelection.getFirstElement();
		// The type check is against the implementation class, while the field stores it as the
		// DiagnosticItem interface.
		if (input instanceof DiagnosticItemImpl) {
			this._diagnosticItem = (DiagnosticItem) input;					
			this._isEnable = isEnabled(_diagnosticItem);
			// With at least one decider config, the first one becomes _didc and its suppression
			// time is shown in the delay widget.
			if (_diagnosticItem.getDiagnosticInfoDeciderConfigs().size() > 0) {
				this._didc = _diagnosticItem.getDiagnosticInfoDeciderConfigs().get(0);
				_conditionComposite.setDelayTimeSecs(_didc.getDiagnosticInformation().getSuppressionTime());
			}
		} 
		else if (input instanceof DiagnosticTreeInstanceWrapper) {
			// An instance selection sets _didc, so saveDelayTime takes its single-config branch,
			// and the delay shown is read from that config.
			_didc = ((DiagnosticTreeInstanceWrapper)input).getDiagInstanceModelObject();
			this._diagnosticItem = ((DiagnosticTreeInstanceWrapper) input).getParentDiagnosticItem();
			this._isEnable = isEnabled(_diagnosticItem);
			_conditionComposite.setDelayTimeSecs(_didc.getDiagnosticInformation().getSuppressionTime());
		}

		// The condition context is cleared before the item is handed over, and show() then
		// refreshes every field from the item's set condition.
		_conditionComposite.setConditionContext(null);
		_conditionComposite.setSelectedDiagnosticItem(_diagnosticItem);
		show();
	}

	/**
	 * Marks the editor dirty and tells the active page's managed form that its dirty state
	 * changed. The part must be a DiagnosticAspectEditor with an active page.
	 */
	public void enableSaveButton() {
		final DiagnosticAspectEditor diagEditor = (DiagnosticAspectEditor) super
				.getPart();
		diagEditor.setDirty(true);
		IFormPage page = diagEditor.getActivePageInstance();
		IManagedForm managedForm = page.getManagedForm();
		managedForm.dirtyStateChanged();
	}

	@Override
	public void aboutToBeShown() {
		show();
	}

	public DiagnosticAspectEditor getDiagnosticEditor() {
		return (DiagnosticAspectEditor) super.getPart();
	}

	/**
	 * shows the condition attributes of the DiagItem
	 */
	public void show() {
	
		// Does nothing until setInput has supplied an item.
		if (this._diagnosticItem == null) {
			return;
		}
		final Condition setCondition = this._diagnosticItem.getSetCondition();
		// Fields are reset from the condition before the variables are populated and the condition
		// is loaded. The layout is then arranged to match the condition type, so the visible
		// controls fit the stored type.
		resetAllFields(setCondition);
		_conditionComposite.populateVariableSection();
		_conditionComposite.updateCondition(setCondition);
		_conditionComposite.arrangeCompositeOnConditionType();
		_conditionComposite.redraw();
	}

	/**
	 * resets the section description and all fields of the condition composite
	 */
	private void resetAllFields(final Condition condition) {
		// Restores the default description, clearing any validation message left from the previous
		// item.
		_conditionSection
				.setDescription(AspectMessages
						.getString("DiagnosticItemDetailsPage_conditionSection_DESCRIPTION")); //$NON-NLS-1$
		_conditionComposite.resetAllFields(condition);
	}

	/******** Listeners ************/

	private class DelayTimeKeyListener extends KeyAdapter {
		@Override
		public void keyReleased(final KeyEvent e) {
			saveDelayTime();
		}
	}

	/**
	 * Writes the delay from the composite to the decider configs and saves the resource of each
	 * config it touches. A save failure is logged and rethrown as a RuntimeException.
	 */
	private void saveDelayTime() {
		if (isItemInActiveProject(_diagnosticItem) && _isEnable) {

			final IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager()
							.getWorkspaceEditingDomain(), "Add Diagnostic") {

				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					// With no decider config chosen, the delay time is written to every config of
					// the item, and each resource is saved. With a config chosen, only that
					// config, _didc, is written.
					if (_didc == null) {
						EList<DiagnosticInfoDeciderConfig> instances = _diagnosticItem.getDiagnosticInfoDeciderConfigs();
						for(DiagnosticInfoDeciderConfig inst:instances) {		
							// The delay is read from the composite again for every config, so all
							// configs receive the same value.
							inst.getDiagnosticInformation().setSuppressionTime(
									_conditionComposite.getDelayTimeSecs());
							try {
								inst.eResource().save(null);
							} catch (IOException e) {
								ExceptionLogger.logException(e);
								throw new RuntimeException(e);
							}									
						}
					} else {
						DiagnosticInfoDeciderConfig didc = _didc;
						didc.getDiagnosticInformation().setSuppressionTime(
								_conditionComposite.getDelayTimeSecs());
                        try {
							didc.eResource().save(null);
						} catch (IOException e) {
							ExceptionLogger.logException(e);
							throw new RuntimeException(e);
						}
					}
				
					return org.eclipse.core.runtime.Status.OK_STATUS;
				}
			};
			try {
				operation.execute(null, null);
			} catch (ExecutionException ex) {
				ExceptionLogger.logException((Exception) ex);
			}
		}
	}

	/**
	 * Save condition type
	 */
	private void saveConditionType() {
		// Maps the UI condition type onto the model ConditionType and then saves the whole
		// diagnostics aspect. The problem-marker check runs after the operation, so it sees the
		// new type.
		if (isItemInActiveProject(_diagnosticItem) && _isEnable) {
			final IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager()
							.getWorkspaceEditingDomain(), "Add Diagnostic") {

				
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					
					final ConditionComposite.UIConditionType type = _conditionComposite
							.getConditionType();

					if (type == ConditionComposite.UIConditionType.VALUE) {
						// ConditionType.get is given the value of the matching literal, so the
						// model holds the same type that was chosen in the UI.
						_diagnosticItem.getSetCondition().setConditionType(ConditionType.get(ConditionType.VALUE.getValue()));
					} else if (type == ConditionComposite.UIConditionType.RANGE) {
						_diagnosticItem.getSetCondition().setConditionType(ConditionType.get(ConditionType.RANGE.getValue()));
						// need to also update the operators
						saveRangeHighOperator(_conditionComposite.getRangeHighOperator());
						saveRangeLowOperator(_conditionComposite.getRangeLowOperator());
					} else if (type == ConditionComposite.UIConditionType.HYSTERESIS) {
						_diagnosticItem.getSetCondition().setConditionType(ConditionType.get(ConditionType.HYSTERESIS.getValue()));
					}
					DiagPersistenceUtils.saveDiagnosticsAspect();
					return org.eclipse.core.runtime.Status.OK_STATUS;
				}
			};
			try {
				operation.execute(null, null);
			} catch (ExecutionException ex) {
				ExceptionLogger.logException((Exception) ex);
			}
			DiagProblemMarkerUtils
					.checkForProblemMarkerOnDiagnosticItem(_diagnosticItem);
		}
	}

	/**
	 * Handles a change of condition type by logging it as a user action and then persisting it.
	 */
	private class ConditionTypeSelectionListener extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// The log entry is written before saving, so it is recorded even when the save is
			// skipped for lack of permission.
			PlatformCorePlugin
			.getUserActionsLogger()
			.log(Level.toLevel("USER_ACTION"),
			new StringBuilder("Condition type of diagnostic item ")
					.append(_diagnosticItem.getName())
					.append(" changed to ")
					.append(_conditionComposite.getConditionType().getText())
					.toString());			
			saveConditionType();
		}
	}

	/**
	 * Despite its name, it reacts to selection events; it saves the delay through the same path as
	 * the key listener.
	 */
	private class DelayTimeMouseListener extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			saveDelayTime();
		}
	}

	/**
	 * Updates the diagItem in the diagnostic tree viewer
	 * --This also refreshes the project view asynchronously
	 * 
	 * @param diagForRefresh
	 */
	@SuppressWarnings("restriction")
	public static void updateAspectForDiagItems(DiagnosticItem diagForRefresh) {
		// Does nothing for a null item, a missing tree viewer or a disposed tree. Otherwise it
		// updates the item's row at once and queues a refresh of the project view on the UI
		// thread.
		if (diagForRefresh != null) {
			DiagnosticTreeViewer diagTreeViewer = DiagnosticTreeInstanceUtils
					.getInstance().getTreeViewer();
			if (diagTreeViewer != null) {
				if (!diagTreeViewer.getTree().isDisposed()) {
					diagTreeViewer.update(diagForRefresh, null);
			
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							// Checked when the runnable runs, since by then the workbench may have
							// shut down or the viewer may have been disposed.
							if (PlatformUI.isWorkbenchRunning() && !ProjectViewManager.getCommonViewer().getTree().isDisposed()) {										
								ProjectViewManager.refreshViewer();
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Refreshes the diagnostic tree viewer on the UI thread
	 */
	public void updateAspect() {
		// Runs the refresh directly when called on a UI thread (Display.getCurrent is non-null);
		// otherwise it posts the refresh asynchronously to the default display.
		Runnable r = new Runnable() {
			public void run() {
				DiagnosticTreeViewer diagTreeViewer = DiagnosticTreeInstanceUtils.getInstance().getTreeViewer();
				if (diagTreeViewer != null) {
					diagTreeViewer.refresh();
				}
			}
		};
		if (Display.getCurrent() != null)
			r.run();
		else
			Display.getDefault().asyncExec(r);
	}

	@Override
	public void validateAnalValue(boolean valid) {
		// Maps true to code 0 and false to code 5, and validates the code against the Range type.
		int code = valid ? 0 : 5;
		_conditionSection.setDescription(validateValue(code, _diagnosticItem,
				Range.Type.Range));
		updateAspectForDiagItems(_diagnosticItem);
	}

	@Override
	public void validateRangeValue(int valid) {
		// The composite's code is passed through unchanged; the resulting message becomes the
		// section description.
		_conditionSection.setDescription(validateValue(valid, _diagnosticItem,
				Range.Type.Range));
		updateAspectForDiagItems(_diagnosticItem);
	}

	@Override
	public void validateHysteresisValue(int errorCode) {
		// Same flow as the range validation, but the code is validated against the Hysteresis
		// type.
		_conditionSection.setDescription(validateValue(errorCode,
				_diagnosticItem, Range.Type.Hysteresis));
		updateAspectForDiagItems(_diagnosticItem);
	}

	/**
	 * Check for error in Boolean conditional value and display necessary
	 * problem markers.
	 * 
	 * @param conditionState
	 *            the state of Boolean condition variable
	 */
	@Override
	public void validateBooleanValue(int conditionState) {

		// Saves the state first, so the marker checks and the description that follow see the
		// stored value.
		saveBooleanValue(conditionState);
		DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(_diagnosticItem);
		if (_diagnosticItem.getSetCondition().getVariableLogicalAddress() != null)
		{
			DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(_diagnosticItem);
			updateAspectForDiagItems(_diagnosticItem);

		}
		// Code 0 is always passed here, so the description becomes the text for a valid value, and
		// a marker is removed when a variable is assigned.
		_conditionSection
				.setDescription(validateValue(0, _diagnosticItem, Range.Type.Range));
	}

	/**
	 * Static form of the range validation, for callers that have an item but no section.
	 */
	public static String validateRangeValue(int valid,
			DiagnosticItem diagnosticItem) {
		return validateValue(valid, diagnosticItem, Range.Type.Range);
	}

	@Override
	public void updateExistingDiagnosticItem() {
		// Stores the chosen variable, which triggers validation and marker updates, and then
		// refreshes the diagnostic tree.
		saveSelectedConditionVariable();
		updateAspect();
	}
	
	@Override
	public void setErrorDescription(String description)
	{
		// Replaces the section description with the caller's text; show() or a later validation
		// restores the default.
		_conditionSection.setDescription(description);
	}

	/**
	 * returns the error text for the given code and updates the problem
	 * markers of the diagnostic item
	 * 
	 * @param valid
	 * @param diagnosticItem
	 * @param id
	 */
	private static String validateValue(int valid,
			DiagnosticItem diagnosticItem, Range.Type id) {
		String errorString = "";
		errorString = Range.validateCode(valid, id);
		if (errorString == null) {
			errorString = AspectMessages
					.getString("DiagnosticItemDetailsPage_conditionSection_DESCRIPTION"); //$NON-NLS-1$
		}

		if (diagnosticItem.getSetCondition().getVariableLogicalAddress() != null) {
			if (valid == 0) {
				DiagProblemMarkerUtils
						.checkForAndRemoveProblemMarker(diagnosticItem);			
			}
			else
				DiagProblemMarkerUtils.createMarker(diagnosticItem,
						errorString, "DIAGNOSTIC " + id);
		}
		return errorString;
	}

	/**
	 * Asks the authentication service whether the feature expression "EDIT_FS_ST_PROJECT" holds
	 * for the object; the result gates all saves through _isEnable.
	 */
	private boolean isEnabled(final PBaseObject oj) {
		final IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class);
		final boolean success = authenticationService
				.evaluateFeatureExpression(oj, "EDIT_FS_ST_PROJECT", false);

			return success;
		}

}
