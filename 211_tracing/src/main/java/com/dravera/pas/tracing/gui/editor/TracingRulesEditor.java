/*
 * Shows one trace rule in an Eclipse forms editor and keeps that view in step with project, trace
 * and link events. The left column holds the rule's properties and its start and stop conditions,
 * and the right column holds the table of traced variables with add and remove buttons. Edits in
 * the controls go straight to the project's trace controller, so the editor never reports unsaved
 * changes. Incoming notifier events and part activation both lead to `updateUIElements`, which
 * moves the refresh onto the UI thread when needed. The editor also serves as the contributor for
 * the tabbed property sheet, and it refreshes that sheet only while the sheet is the one this
 * editor created.
 */
package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinkEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.control.errorhandling.TRMarkerUtil;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.TracingRulesPlugin;
import com.dravera.pas.tracing.gui.dialogs.AddVariableToTraceRuleDialog;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRStopCondition;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPartConstants;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.internal.forms.widgets.FormUtil;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.AdvancedPropertySection;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The editor is registered with the notifier in `init` as a listener for each `PasEventSpecifier`
 * type and as a part listener on the page, and `dispose` removes both.
 */
public class TracingRulesEditor extends EditorPart implements ITabbedPropertySheetPageContributor, IPasEventListener, IPartListener2, IContextHelpProvider {

	/**
	 * Public identifier string for this editor.
	 */
	public static final String ID = "com.dravera.pas.tracing.gui.editor";

	/**
	 * The form created in `createPartControl`; its body holds the two columns and is disabled
	 * while the project is inactive.
	 */
	private ScrolledForm _overallForm;
	private FormToolkit _toolkit;
	private Section _traceVariablesSection;
	private Composite _rightHandComposite;
	/**
	 * Controller for the rule's project; it is looked up in `createPartControl`, and every
	 * checkbox, delete and activation handler writes through it.
	 */
	private TRController _trController;
	private Section _propertiesSection;
	private Composite _leftHandComposite;
	/**
	 * Only set by `getAdapter`; `refreshEditor` compares the active sheet to it by identity to
	 * tell whether the visible sheet belongs to this editor.
	 */
	private TabbedPropertySheetPage _propertySheetPage;
	/**
	 * Resolved once in `init` from the trace rule and used for the title image, the form heading,
	 * the add dialog and the active check.
	 */
	private IPasProject _pasProject;
	/**
	 * Owns the variable table; it is read by the toolbar handlers, by `select` and by
	 * `changeTitleForErrors`.
	 */
	private TracingVariablesComposite _variablesTable;

	//Keep the events in order to register and remove the current listener
	private enum PasEventSpecifier {
		/**
		 * Each `_type` string must match a case label in `handleEvent`, because the switch there
		 * compares against literals and not against these constants.
		 */
		EVENT_PROJECT_ACTIVATE("com.dravera.pas.platform.logic.project.activate"),
		EVENT_PROJECT_INACTIVEFINALISATION("com.dravera.pas.platform.logic.project.inactivefinalisation"),
		EVENT_PROJECT_CLOSE("com.dravera.pas.platform.logic.project.close"),
		EVENT_TRACE_CHANGED("com.dravera.pas.tracing.control.event.trace.changed"),
		EVENT_TRACE_ADDED("com.dravera.pas.tracing.control.event.trace.added"),
		EVENT_TRACE_REMOVED("com.dravera.pas.tracing.control.event.trace.removed"),
		EVENT_TRACE_PROPERTY_CHANGED("com.dravera.pas.tracing.control.event.trace.property.changed"),
		EVENT_POTENTIAL_VAR_CHANGED("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent"),
		EVENT_LINKS_ADDED("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent"),
		EVENT_LINKS_REMOVED("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent");
		private final String _type;

		/**
		 * Stores the notifier type string that `init` registers and `dispose` unregisters.
		 */
		private PasEventSpecifier(final String type) {
			this._type = type;
		}
	}

	//UI elements of each comparison, used for selecting and refreshing them
	private Map<TRComparison, ComparisonRowComposite> _comparisonToComposite = new HashMap<>();
	/**
	 * Kept as a field so the negate checkbox handler can scroll this section back into view when
	 * the condition reappears.
	 */
	private Section stopConditionSection;
	/**
	 * Joins the editor label and the project name in the form heading, giving label + " - " +
	 * project name.
	 */
	private static final String WITH_FILTER_HYPHEN = " - ";

	/**
	 * Sets site and input first, because `getEditorInput` and the project lookup below depend on
	 * the input. The title image is computed here, before any control exists. Each event type is
	 * registered at the lowest notifier priority.
	 */
	@Override
	public void init(final IEditorSite site, final IEditorInput input) throws PartInitException {
		this.setSite(site);
		this.setInput(input);
		setPartName(this.getEditorInput().getTraceRule().getName());

		_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(this.getEditorInput().getTraceRule());
		updateTitleImage(_pasProject.isActive());

		site.getPage().addPartListener(this);

		//register for pas events
		for (final PasEventSpecifier pasEvent : PasEventSpecifier.values()) {
			PasNotifier.getInstance().addListener(this, pasEvent._type, PasNotifier.Priority.LOWEST);
		}
	}

	/**
	 * Always false: the controls write straight to the controller, so there is nothing to save and
	 * `doSave` and `doSaveAs` stay empty.
	 */
	@Override
	public boolean isDirty() {
		return false;
	};

	/**
	 * Passing null to `labelProviderChanged` makes the property sheet refresh its labels for the
	 * current selection. The disposal check covers a sheet whose control has already been closed.
	 */
	@Override
	public void setFocus() {
		_overallForm.getBody().setFocus();
		if (_propertySheetPage != null && !_propertySheetPage.getControl().isDisposed()) {
			_propertySheetPage.labelProviderChanged(null);
		}
	};

	@Override
	public void doSave(final IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	};

	/**
	 * The order matters here. The toolkit must exist before the form, `_trController` must be set
	 * before the handlers built in `createOutlay` can run, and `updateUIElements` needs the
	 * variable table and comparison map that `createOutlay` fills.
	 */
	@Override
	public void createPartControl(final Composite parent) {
		_toolkit = new FormToolkit(parent.getDisplay());
		_overallForm = _toolkit.createScrolledForm(parent);
		_toolkit.decorateFormHeading(_overallForm.getForm());

		_overallForm.setText(Messages.TracingEditorLabel+WITH_FILTER_HYPHEN+_pasProject.getName());
		_overallForm.setImage(TracingRulesPlugin.getImage(TracingRulesPlugin.Images.TRACING_RULES_KEY));
		ToolBar toolbar = new ToolBar(_overallForm, SWT.CENTER);
		toolbar.pack();

		// The project is resolved again from the rule here, independently of `_pasProject`, and
		// the result is used to pick the controller.
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(this.getEditorInput().getTraceRule());
		this._trController = TRModelPlugin.getDefault().getTRController(pasProject);

		createOutlay();
		updateUIElements(pasProject);
	}

	/**
	 * Two grid columns with unequal widths. `createOverallSection` has to run first because it
	 * creates the left and right composites the other sections are added to. Inside the left
	 * column, sections stack in creation order: properties, then start, then stop.
	 */
	private void createOutlay() {
		_overallForm.getBody().setLayout(new GridLayout(2, false));
		GridData overallFormData = new GridData(SWT.FILL, SWT.FILL, true, true);
		overallFormData.heightHint = 800;
		_overallForm.getBody().setLayoutData(overallFormData);

		createOverallSection();
		createProperties();
		createStartConditionSection();
		createStopConditionSection();
		createTraceVariablesSection();

		// Recomputes the scrolled form's size after all sections are added, so scrollbars match
		// the content.
		_overallForm.reflow(true);
	}

	/**
	 * Both columns grab extra space; only the right one has width and height hints, 600 and 700.
	 */
	private void createOverallSection() {
		_leftHandComposite = _toolkit.createComposite(_overallForm.getBody());
		_leftHandComposite.setLayout(new GridLayout(1, true));
		GridData leftHandLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		_leftHandComposite.setLayoutData(leftHandLayoutData);

		GridData rightHandLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		rightHandLayoutData.widthHint = 600;
		rightHandLayoutData.heightHint = 700;
		_rightHandComposite = _toolkit.createComposite(_overallForm.getBody());
		_toolkit.adapt(_rightHandComposite, true, true);
		_rightHandComposite.setLayout(new GridLayout());
		_rightHandComposite.setLayoutData(rightHandLayoutData);
	}

	/**
	 * The start section is created expanded with a twistie, and the condition widgets are placed
	 * in an extra wrapper composite inside the section client.
	 */
	private void createStartConditionSection() {
		final ExpandableComposite startConditionSection = _toolkit.createSection(_leftHandComposite, ExpandableComposite.TWISTIE | ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
		startConditionSection.setText(Messages.TRStartCondition);

		final Composite thisSectionComposite = _toolkit.createComposite(startConditionSection, SWT.NONE);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
		startConditionSection.setClient(thisSectionComposite);
		thisSectionComposite.setLayout(new GridLayout());
		thisSectionComposite.setLayoutData(layoutData);

		startConditionSection.setLayout(new GridLayout());
		GridData layoutData2 = new GridData(SWT.FILL, SWT.FILL, true, false);
		startConditionSection.setLayoutData(layoutData2);
		
		// Collapsing or expanding changes the section height, so the scrolled form is reflowed to
		// update its scroll range.
		startConditionSection.addExpansionListener(new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(final ExpansionEvent e) {
				_overallForm.reflow(true);
			}
		});

		Composite dummy = _toolkit.createComposite(thisSectionComposite, SWT.NONE);
		dummy.setLayout(new GridLayout());
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		dummy.setLayoutData(data);
		createMainPartOfCondition(this.getEditorInput().getTraceRule().getStartCondition(), dummy, Messages.TRStartCondition);
	}

	/**
	 * Builds the stop section like the start section, except that its client grabs vertical space
	 * and gets the negate checkbox on top.
	 */
	private void createStopConditionSection() {
		stopConditionSection = _toolkit.createSection(_leftHandComposite, ExpandableComposite.TWISTIE | ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
		stopConditionSection.setText(Messages.TRStopCondition);

		final Composite thisSectionComposite = _toolkit.createComposite(stopConditionSection, SWT.NONE);

		stopConditionSection.setClient(thisSectionComposite);
		stopConditionSection.setLayout(new GridLayout());
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
		stopConditionSection.setLayoutData(layoutData);

		final GridData stopSectionLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		thisSectionComposite.setLayout(new GridLayout());
		thisSectionComposite.setLayoutData(stopSectionLayoutData);

		stopConditionSection.addExpansionListener(new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(final ExpansionEvent e) {
				_overallForm.reflow(true);
			}
		});

		// The stop condition from the rule is cast to `TRStopCondition` because only that type
		// carries the "not of start condition" flag.
		createStopConditionGroup(thisSectionComposite, (TRStopCondition) this.getEditorInput().getTraceRule().getStopCondition());
	}

	/**
	 * The checkbox and the condition widgets are siblings in the section client. When the checkbox
	 * is ticked, the stop condition is the negated start condition, so the condition widgets are
	 * hidden and excluded from layout.
	 */
	private void createStopConditionGroup(final Composite thisSectionComposite, final TRStopCondition trStopCondition) {
		final Composite compo;

		final Button negConditionButton = _toolkit.createButton(thisSectionComposite, Messages.TRNotOfStartCondition, SWT.CHECK);

		final Composite conditionParent = _toolkit.createComposite(thisSectionComposite, SWT.NONE);
		conditionParent.setLayout(new GridLayout());
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.grabExcessHorizontalSpace = true;
		conditionParent.setLayoutData(data);
		compo = conditionParent;

		// The initial state comes from the model. If the flag is already set, the condition area
		// starts hidden.
		negConditionButton.setSelection(trStopCondition.getNotOfStartCondition());
		if (trStopCondition.getNotOfStartCondition()) {
			setVisibility(compo, false, data);
		}

		// Hides or shows the condition area to match the box, then writes the flag through the
		// controller. On unticking, the section is scrolled into view so the condition that
		// reappears is visible.
		negConditionButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final boolean selection = negConditionButton.getSelection();
				setVisibility(compo, !selection, data);
				_trController.setNotOfStartCondition(trStopCondition, selection);
				if(!selection) {
					FormUtil.ensureVisible(stopConditionSection);
				}
			}
		});

		createMainPartOfCondition(trStopCondition, compo, Messages.TRStopCondition);
	}

	//Creates the UI for a condition without the negated checkbox if it is a stop condition
	private void createMainPartOfCondition(final TRCondition trCondition, final Composite conditionParent, final String conditionType) {
		// Only the top comparison of each condition is put in the map, keyed by its model
		// comparison. `select` later finds operands through their parent comparison in this map.
		ComparisonRowComposite topComparison = new FirstComparison(conditionParent, _toolkit, trCondition, conditionType);
		_comparisonToComposite.put(topComparison.getTRComparison(), topComparison);
	}

	/**
	 * Setting `exclude` on the `GridData` stops the grid from keeping space for a hidden control.
	 * For the stop condition, the three `getParent` calls go from the condition area through the
	 * section client and the section to the left column, which is then re-packed before the form
	 * reflows.
	 */
	private void setVisibility(final Composite compo, final boolean visible, final GridData data) {
		data.exclude = !visible;
		compo.setVisible(visible);
		compo.getParent().getParent().getParent().pack(true);

		_overallForm.reflow(true);
	}

	/**
	 * The properties section holds the activation checkbox and three timing inputs. All three
	 * inputs share one label that shows error messages.
	 */
	private void createProperties() {
		_propertiesSection = _toolkit.createSection(_leftHandComposite, ExpandableComposite.TWISTIE | ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
		_propertiesSection.setText(Messages.TRProperties);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
		_propertiesSection.setLayout(new GridLayout());
		_propertiesSection.setLayoutData(layoutData);

		final Composite thisSectionComposite = _toolkit.createComposite(_propertiesSection, SWT.NONE);
		_propertiesSection.setClient(thisSectionComposite);

		thisSectionComposite.setLayout(new GridLayout());
		GridData layoutData2 = new GridData(SWT.FILL, SWT.FILL, true, true);
		thisSectionComposite.setLayoutData(layoutData2);

		_propertiesSection.addExpansionListener(new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(final ExpansionEvent e) {
				_overallForm.reflow(true);
			}
		});

		final Label errorMsgLabel = new Label (thisSectionComposite, SWT.SHADOW_OUT);

		final Composite propertieComposite = _toolkit.createComposite(thisSectionComposite, SWT.NONE);
		final GridLayout propertiesGroupLayout = new GridLayout();
		propertieComposite.setLayout(propertiesGroupLayout);

		final Button activatedButton = _toolkit.createButton(propertieComposite, Messages.TRActivatedButton, SWT.CHECK);
		// The checkbox starts from the model. Its handler inverts the model's current value rather
		// than reading the box, so the model flag is what gets toggled.
		activatedButton.setSelection(this.getEditorInput().getTraceRule().isActivated());
		activatedButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final TraceRule traceRule = TracingRulesEditor.this.getEditorInput().getTraceRule();
				final boolean active = traceRule.isActivated();
				_trController.setTRActivateValue(traceRule, !active);
			}
		});

		// The timing inputs sit in a two-column grid, so each one can lay out a label and a field
		// side by side.
		final Composite labelTextBothParentComposite = _toolkit.createComposite(propertieComposite, SWT.NONE);
		final GridLayout labelTextBothParentLayout = new GridLayout();
		labelTextBothParentLayout.numColumns = 2;
		labelTextBothParentLayout.marginWidth = 0;
		labelTextBothParentLayout.marginHeight = 0;
		// Changing this after `setLayout` still takes effect, because the composite keeps a
		// reference to the same layout object.
		propertiesGroupLayout.horizontalSpacing = 80;
		labelTextBothParentComposite.setLayout(labelTextBothParentLayout);

		final Composite labelTextCompositeLeft = _toolkit.createComposite(labelTextBothParentComposite, SWT.NONE);
		final GridLayout labelTextLeftLayout = new GridLayout();
		labelTextLeftLayout.numColumns = 2;
		labelTextBothParentLayout.marginWidth = 0;
		labelTextBothParentLayout.marginHeight = 0;
		labelTextBothParentLayout.marginLeft = 20;
		labelTextCompositeLeft.setLayout(labelTextLeftLayout);

		// Each timing composite is given the rule and the shared error label; its reference is not
		// kept, because it lives on as a child of `labelTextCompositeLeft`.
		new RecordingIntervalComposite(labelTextCompositeLeft, this.getEditorInput().getTraceRule(), errorMsgLabel);
		new PreTracingTimeComposite(labelTextCompositeLeft, this.getEditorInput().getTraceRule(), errorMsgLabel);
		new PostTracingTimeComposite(labelTextCompositeLeft, this.getEditorInput().getTraceRule(), errorMsgLabel);
	}

	private void createTraceVariablesSection() {
		// This section has no twistie, so it cannot be collapsed. Its toolbar is attached as the
		// title's text client.
		_traceVariablesSection = _toolkit.createSection(_rightHandComposite, ExpandableComposite.TITLE_BAR);
		_traceVariablesSection.setText(Messages.TRTraceVariables);
		_traceVariablesSection.setLayout(new GridLayout());
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		_traceVariablesSection.setLayoutData(layoutData);

		final ToolBar toolBar = new ToolBar(_traceVariablesSection, SWT.FLAT | SWT.HORIZONTAL);

		_variablesTable = new TracingVariablesComposite(this.getEditorSite(), _traceVariablesSection, _toolkit, this.getEditorInput().getTraceRule());
		_traceVariablesSection.setClient(_variablesTable.getVariableComposite());

		final ToolItem addTraceVariablesToolItem = new ToolItem(toolBar, SWT.NONE);
		addTraceVariablesToolItem.setImage(TracingRulesPlugin.getImage(TracingRulesPlugin.Images.ADD_TRACING_VARIABLE));
		addTraceVariablesToolItem.setToolTipText(Messages.TRAddTraceVariable);
		// Opens the dialog for adding variables to this rule in this project, then reloads the
		// table.
		addTraceVariablesToolItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				new AddVariableToTraceRuleDialog(_rightHandComposite.getShell(), _pasProject, TracingRulesEditor.this.getEditorInput().getTraceRule()).open();
				_variablesTable.refreshVariables();
			}
		});
		
		_traceVariablesSection.setTextClient(toolBar);

		final ToolItem removeTraceVariablesToolItem = new ToolItem(toolBar, SWT.NONE);
		removeTraceVariablesToolItem.setImage(TracingRulesPlugin.getImage(TracingRulesPlugin.Images.REMOVE_TRACING_VARIABLE));
		removeTraceVariablesToolItem.setToolTipText(Messages.TRRemoveTraceVariable);
		// Starts disabled and is enabled only while the table selection is non-empty, as set by
		// the listener below.
		removeTraceVariablesToolItem.setEnabled(false);
		removeTraceVariablesToolItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Deletion happens only after the user confirms. The selected links are removed
				// from the rule through the controller, and then both the table and the shared
				// project viewer are refreshed so they show the change.
				final boolean proceed = MessageDialog.openQuestion(TracingRulesEditor.this.getSite().getShell(),
						Messages.TRConfirmDeleteTitle, Messages.TRConfirmDeleteText);
				if (proceed) {
					final Collection<Link> vars = _variablesTable.getSelectedVariables();
					_trController.deleteTraceRuleVariables(vars, TracingRulesEditor.this.getEditorInput().getTraceRule());
					_variablesTable.refreshVariables();
					ProjectViewManager.getCommonViewer().refresh();
				}
			}
		});

		_variablesTable.addSelectionChangeListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				removeTraceVariablesToolItem.setEnabled(!event.getSelection().isEmpty());
			}
		});
	}

	/**
	 * Narrows the input type; every input this editor receives is expected to be a
	 * `TracingRulesEditorInput`, or the cast fails.
	 */
	@Override
	public TracingRulesEditorInput getEditorInput() {
		return (TracingRulesEditorInput) super.getEditorInput();
	}

	/**
	 * Returns a fixed contributor id, so the property sheet uses the tabs registered for that id.
	 */
	@Override
	public String getContributorId() {
		return "com.dravera.pas.platform.gui.internal.control.ProjView";
	}

	/**
	 * Each request for a property sheet page creates a new tabbed page and replaces the stored
	 * one; every other adapter type is left to the superclass.
	 */
	@Override
	public Object getAdapter(final Class type) {
		if (IPropertySheetPage.class.equals(type)) {
			_propertySheetPage = new TabbedPropertySheetPage(this);
			return _propertySheetPage;
		}
		return super.getAdapter(type);
	}

	/**
	 * Reloads the part name from the rule and fires the part-name change, so the workbench redraws
	 * the tab.
	 */
	public void refreshPageTitle() {
		setPartName(this.getEditorInput().getTraceRule().getName());
		firePropertyChange(IWorkbenchPartConstants.PROP_PART_NAME);
	}

	//Selects a single UI object for the given TRObject
	public void select(final TRObject trObject) {
		// Variables are found in the table by their displayed instance-path string, built from the
		// variable's link.
		if (trObject instanceof TRVariable) {
			final String varPath = LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.INSTANCE_PATH, ((TRVariable) trObject).getVarLink());
			_variablesTable.setSelectedVariable(varPath);
		} else if (trObject instanceof TROperand) {
			// Operands are reached through their parent comparison's row. If that row is hidden,
			// the enclosing section is expanded first so the selection can be seen.
			final ComparisonRowComposite compRowComposite = _comparisonToComposite.get(trObject.getParent());
			if(!compRowComposite.getRowComposite().isVisible()){
				getParentSection(compRowComposite.getRowComposite()).setExpanded(true);
			}
			compRowComposite.select(trObject);
		}else if(trObject instanceof TRComparison) {
			ComparisonRowComposite composite = _comparisonToComposite.get(trObject);
			composite.select(trObject);
		}
	}

	/**
	 * Returns the composite itself if it is a `Section`; otherwise walks up the parent chain to
	 * the nearest one, and returns null if there is none.
	 */
	private Section getParentSection(Composite comp) {
		if(comp instanceof Section) {
			return (Section) comp;
		}
		
		Composite temp = comp.getParent();
		while(temp != null && !(temp instanceof Section)) {
			temp = temp.getParent();
		}
		
		return temp == null ? null : (Section) temp;
	}
	
	/**
	 * Fields are cleared, the variables section is disposed explicitly, and the part and notifier
	 * listeners are removed, all before the superclass dispose.
	 */
	@Override
	public void dispose() {
		_rightHandComposite = null;
		_overallForm = null;
		_propertiesSection = null;
		_leftHandComposite = null;
		_toolkit = null;
		_propertySheetPage = null;
		_traceVariablesSection.dispose();
		_traceVariablesSection = null;
		_variablesTable = null;
		_comparisonToComposite.clear();
		_comparisonToComposite = null;
		this.getSite().getPage().removePartListener(this);
		for (final PasEventSpecifier pasEvent : PasEventSpecifier.values()) {
			PasNotifier.getInstance().removeListener(this, pasEvent._type);
		}
		super.dispose();
	}

	/**
	 * Reads the active flag on the calling thread. `Display.getCurrent()` returns null on a non-UI
	 * thread, so in that case the refresh is posted asynchronously to the default display; on the
	 * UI thread it runs at once.
	 */
	private void updateUIElements(final IPasProject pasProject) {
		final boolean isActive = _pasProject.isActive();
		if(Display.getCurrent() == null) {
			Display.getDefault().asyncExec(() -> refreshAll(isActive));
		}else {
			refreshAll(isActive);
		}
	}

	/**
	 * Must run on the UI thread. An inactive project disables the whole form body, and then the
	 * variables, every mapped condition row and the variables section title are refreshed.
	 */
	private void refreshAll(boolean active) {
		_overallForm.getBody().setEnabled(active);
		_variablesTable.refreshVariables();
		refreshConditions(_comparisonToComposite);
		changeTitleForErrors();
	}

	private void refreshConditions(Map<TRComparison, ComparisonRowComposite> comparisonToComposite) {
		comparisonToComposite.forEach((c, cond) -> cond.refreshConditions());
	}

	/**
	 * The site check skips events that arrive without a site. Events are ignored in shadow mode
	 * and for projects hidden in the GUI.
	 */
	@Override
	public void handleEvent(final IPasEvent event) {
		if (this.getEditorSite() == null) {
			return;
		}

		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(this.getEditorInput().getTraceRule());
		if (PlatformLogicPlugin.getProjectManager().isShadowMode() || pasProject.isHiddenInGui()) {
			return;
		}

		switch (event.getType()) {
		case "com.dravera.pas.platform.logic.project.activate":
		case "com.dravera.pas.platform.logic.project.inactivefinalisation":
			refreshEditor(pasProject);
			break;
		case "com.dravera.pas.platform.logic.project.close":
			// Closes the editor only when the closed project is the one this rule belongs to.
			if (pasProject.equals(event.getProject())) {
				this.getEditorSite().getPage().closeEditor(this, false);
			}
			break;
		case "com.dravera.pas.tracing.control.event.trace.changed":
		case "com.dravera.pas.tracing.control.event.trace.property.changed":
			refreshEditor(pasProject);
			break;
		case "com.dravera.pas.tracing.control.event.trace.removed":
			// The editor closes only if the rule no longer belongs to a resource, which is what
			// happens to this editor's rule once it has been removed.
			if (this.getEditorInput().getTraceRule().eResource() == null) {
				this.getEditorSite().getPage().closeEditor(this, false);
			}
			break;
		// Only object changes in the IEC1131 or DEVICE domains cause a refresh; events of another
		// class are ignored.
		case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent":
			if (!(event instanceof ObjectsChangedEvent)) {
				return;
			}
			final Link.Domain objectsChangedDomain = ((ObjectsChangedEvent) event).getDomain();
			if ((!objectsChangedDomain.equals(Link.Domain.IEC1131)) && (!objectsChangedDomain.equals(Link.Domain.DEVICE))) {
				return;
			}
			refreshEditor(pasProject);
			break;
		case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent":
		case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent":
			// Link additions and removals cause a refresh only in the DEPLOYMENT domain.
			final Link.Domain linksAddedRemovedDomain = ((LinkEvent) event).getDomain();
			if (linksAddedRemovedDomain == Link.Domain.DEPLOYMENT) {
				refreshEditor(pasProject);
			}
			break;
		}
	}

	//refresh editor elements during different notification events
	public void refreshEditor(final IPasProject pasProject) {
		// The title image and the form are always refreshed. The property tab is refreshed only
		// when the active sheet is the page this editor created, so sheets that belong to other
		// parts are left alone.
		updateTitleImage(pasProject.isActive());
		updateUIElements(pasProject);
		final TabbedPropertySheetPage activePropertySheet = EditorLinkUtil.getActivePropertySheet();
		if(activePropertySheet != null){
			if(activePropertySheet == _propertySheetPage){
				refreshActiveTab();
			}
		}
	}

	/**
	 * Refreshes only the first section of the current tab, and only when the active sheet is still
	 * this editor's page and that section's part is a tracing rules editor.
	 */
	private void refreshActiveTab() {
		final TabbedPropertySheetPage activePropSheet = EditorLinkUtil.getActivePropertySheet();
		if (activePropSheet != null) {
			if(activePropSheet == _propertySheetPage){
				if (activePropSheet.getCurrentTab() != null && activePropSheet.getCurrentTab().getSections() != null && activePropSheet.getCurrentTab().getSections().length > 0) {
					final ISection[] section = activePropSheet.getCurrentTab().getSections();
					if ((Object) section[0] instanceof AbstractPropertySection) {
						final AdvancedPropertySection myAdvancedPropertySection = (AdvancedPropertySection) (Object) section[0];
						if (myAdvancedPropertySection.getPart() instanceof TracingRulesEditor) {
							myAdvancedPropertySection.refresh();
						}
					}
				}
			}
		}
	}

	/**
	 * For an active project, an error overlay takes precedence over a warning overlay. An inactive
	 * project gets the inactive icon with no overlay. The image is set on the UI thread in the
	 * same way as in `updateUIElements`.
	 */
	private void updateTitleImage(final boolean active) {
		Image titleImage;
		if (active) {
			titleImage = TracingRulesPlugin.getImage(TracingRulesPlugin.Images.TRACING_RULES_KEY);
			if (TRMarkerUtil.containsError(_pasProject, this.getEditorInput().getTraceRule())) {
				titleImage = TracingRulesPlugin.getErrorOverlayedImage(titleImage);
			} else if (TRMarkerUtil.containsWarning(_pasProject, this.getEditorInput().getTraceRule())) {
				titleImage = TracingRulesPlugin.getWarningOverlayedImage(titleImage);
			}
		} else {
			titleImage = TracingRulesPlugin.getImage(TracingRulesPlugin.Images.INACTIVE_EDITOR_ICON);
		}
		if(Display.getCurrent() == null) {
			// Copied into an effectively final local so the anonymous `Runnable` can capture it.
			final Image finalImage = titleImage;
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					TracingRulesEditor.this.setTitleImage(finalImage);
				}
			});
		}else {
			setTitleImage(titleImage);
		}
	}

	//Changes the title of the trace variable section if any variable is in error state
	public void changeTitleForErrors() {
		// Red with an error suffix when any variable is in error, blue with the plain title
		// otherwise. This uses `Display.getCurrent()`, so it must be called on the UI thread.
		if (_variablesTable.checkForErrorTrVariables()) {
			_traceVariablesSection.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
			_traceVariablesSection.setText(Messages.TRTraceVariables + " " + Messages.TraceVariables_ERROR);
		} else {
			_traceVariablesSection.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
			_traceVariablesSection.setText(Messages.TRTraceVariables);
		}
	}

	public Section getTRVariablesSection() {
		return _traceVariablesSection;
	}

	/**
	 * The listener is registered on the whole page and does not check `partRef`, so activating any
	 * part in the page refreshes this editor.
	 */
	@Override
	public void partActivated(final IWorkbenchPartReference partRef) {
		updateUIElements(_pasProject);
	}

	/**
	 * This and the other part-lifecycle callbacks below are required by the listener interface and
	 * do nothing.
	 */
	@Override
	public void partBroughtToTop(final IWorkbenchPartReference partRef) {
	}

	@Override
	public void partClosed(final IWorkbenchPartReference partRef) {
	}

	@Override
	public void partDeactivated(final IWorkbenchPartReference partRef) {
	}

	@Override
	public void partOpened(final IWorkbenchPartReference partRef) {
	}

	@Override
	public void partHidden(final IWorkbenchPartReference partRef) {
	}

	@Override
	public void partVisible(final IWorkbenchPartReference partRef) {
	}

	@Override
	public void partInputChanged(final IWorkbenchPartReference partRef) {
	}

	/**
	 * Uses the site id as the help context id.
	 */
	@Override
	public String getHelpID() {
		return getSite().getId();
	}

	/**
	 * Joins the rule's display hierarchy path and its name with the platform separator; a path "P"
	 * and a name "R" give "P/R" where the separator is "/".
	 */
	@Override
	public String getTitleToolTip() {
		final TraceRule traceRule = this.getEditorInput().getTraceRule();
		final String path = ProjectNavigation.getHierarchyPathForDisplay(traceRule);
		return path + File.separator + traceRule.getName();
	}
}
