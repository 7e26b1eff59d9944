package com.dravera.pas.motion.safetycard.common.gui.sx6;

import com.dravera.pas.motion.common.gui.adapter.UISyncedModelChangeAdapter;
import com.dravera.pas.motion.common.gui.utils.DisplayThreadExecSyncer;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.observe.MotionModelObservationManager;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ISafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.decorators.IComponentDecorator;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.annotation.PostConstruct;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * SafetyCardComponentsContainer is a Composite which contains a TabFolder and
 * Display to the user the ISafetyCardComponents.
 *
 */
public class Sx6CardComponentsContainer extends Composite implements Observer {
	/*******************************************************************************
	 * Constants
	 ******************************************************************************/
	final int BANNER_HEIGHT = 25;

	/*******************************************************************************
	 * Finals
	 ******************************************************************************/
	private final Sx6SafetyComponentsFactory _componentFactory;

	/*******************************************************************************
	 * Non-finals
	 ******************************************************************************/
	private CTabFolder _tabFolder = null;
	/**
	 * Keys must match the tab text exactly; lookups throughout use the tab text, so any rename
	 * must update both the tab and this map.
	 */
	private final Map<String, ISafetyCardComponent> _tabNameToComponentMap = new HashMap<String, ISafetyCardComponent>();
	MotionModelObservationManager _safetyFunctionsObserver = null;
	private final SafetyCardPartController _controller;

	private EditorTabNameUtil _tabNameUtil = new EditorTabNameUtil();

	private UISyncedModelChangeAdapter _editorDataAdapter;

	/**
	 * Public Constructor
	 * 
	 * @param parent
	 * @param controller
	 * @param componentsFactory
	 */
	public Sx6CardComponentsContainer(Composite parent, SafetyCardPartController controller,
			Sx6SafetyComponentsFactory componentsFactory) {
		super(parent, SWT.NONE);
		_componentFactory = componentsFactory;
		_controller = controller;
		// Observation starts in the constructor, before postConstruct builds any widgets, so
		// refreshUI can in principle run before the tab folder exists.
		initSafetyFunctionModelObservation();
	}

	/**
	 * Post Construct
	 * 
	 * @param context
	 *            EclipseContext
	 */
	@PostConstruct
	public void postConstruct(IEclipseContext context) {
		ContextInjectionFactory.inject(_componentFactory, context);
		final GridLayout gridLayoutWithZeroMargins = LayoutUtils.createGridLayoutWithZeroMargins();
		this.setLayout(gridLayoutWithZeroMargins);
		this.setLayoutData(LayoutUtils.getFilledGridData());

		// create a banner across the screen to display the drop down
		createBanner();

		// create the tab folder
		createTabFolder(this);

		// create the notebook page of safety card components
		addComponents();

		// add a dispose listener so we stop observing the model when we close the
		// editor
		this.addDisposeListener(new ComponentDisposeListener());

		// The first tab is selected and the overridden setFocus activates the selected
		// component.
		_tabFolder.setSelection(0);
		setFocus();
	}

	/**
	 * A method to create all SafetyCard components and add them to the tab folder.
	 */
	private void addComponents() {
		// add home component manually since it is unique
		ISafetyCardComponent homeComponent = _componentFactory.createHomeComponent();
		// The home component is added first, so it is the first tab and the fallback selection.
		createComponentTab(homeComponent);

		// all other components are present in some quantity in the SafetyCard object
		List<ISafetyCardComponent> cardComponents = _componentFactory.createSafetyCardComponents();
		for (ISafetyCardComponent sfCard : cardComponents) {
			createComponentTab(sfCard);
		}
	}

	/**
	 * Return the Component content that represents the provided tab name.
	 * 
	 * @param tabName
	 * @return ISafetyCardComponent
	 */
	public ISafetyCardComponent getComponent(String tabName) {

		return _tabNameToComponentMap.get(tabName);
	}

	/**
	 * Return the currently selected Component that represents the selected tab name
	 * from the CTab Folder.
	 * 
	 * @return ISafetyCardComponent
	 */
	public ISafetyCardComponent getSelectedComponent() {
		ISafetyCardComponent selectedComponent = null;

		// Throws if no tab is selected; returns null when no component's name matches the tab
		// text.
		String componentDisplayName = _tabFolder.getSelection().getText();
		Collection<ISafetyCardComponent> allComponents = _tabNameToComponentMap.values();
		for (ISafetyCardComponent iSafetyCardComponent : allComponents) {
			if (iSafetyCardComponent.getName().equals(componentDisplayName)) {
				selectedComponent = iSafetyCardComponent;
				break;
			}
		}

		return selectedComponent;
	}

	/**
	 * Set the named component into the tab folder as the selected component
	 * 
	 * @param component
	 */
	public void setSelectedComponent(ISafetyCardComponent component) {

		// This selects by outline item name, not by tab text, so the component must report an
		// outline name that some tab's component matches.
		selectComponentWithoutTriggeringUpdateToOutlineView(component.getOutlineItemName());

		CTabItem selectedTab = _tabFolder.getSelection();
		SafetyCardUIUtils.selectTreeItemInOutlineView(selectedTab, _controller);
	}

	/**
	 * Refresh the tab name with new value to map, so that when we select sxcard tab
	 * to set focus we get main component panel.
	 * 
	 * @param oldName
	 * @param newName
	 */
	public void refreshTabNameMapPostRename(String oldName, String newName) {
		// Update tab name.
		ISafetyCardComponent component = _tabNameToComponentMap.get(oldName);
		// Unknown old names leave both tabs and map untouched.
		if (component == null) {
			return;
		}
		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem cTabItem : items) {
			if (cTabItem.getText().equals(oldName)) {
				cTabItem.setText(newName);
				break;
			}

		}

		// update name in map.
		_tabNameToComponentMap.remove(oldName);
		// If newName already exists in the map, that entry is overwritten.
		_tabNameToComponentMap.put(newName, component);
	}

	/**
	 * Select Component in UI tab.
	 * 
	 * @param componentName
	 */
	public void selectComponent(String componentName) {
		if (componentName == null) {
			// Nothing to do when no component name is given
			return;
		}

		for (CTabItem item : _tabFolder.getItems()) {
			if (item.getText().equals(componentName)) {
				// select tab
				selectItem(item);
				break;
			}
		}
	}

	/**
	 * Select the component in the tab folder that corresponds to the outline item
	 * name given.
	 * 
	 * @param outlineViewName
	 */
	public void selectComponentWithoutTriggeringUpdateToOutlineView(String outlineViewName) {

		CTabItem[] items = _tabFolder.getItems();

		boolean focusSet = false;
		ISafetyCardComponent safetyCardComponent = null;

		for (CTabItem currentCTabItem : items) {
			safetyCardComponent = _tabNameToComponentMap.get(currentCTabItem.getText());

			if (safetyCardComponent == null) {
				continue;
			}
			// Comparing with the current selection avoids reselecting, which would clear the undo
			// history again.
			if (safetyCardComponent.getOutlineItemName().equals(outlineViewName)) {
				focusSet = true;
				if (_tabFolder.getSelection() != currentCTabItem) {
					selectItem(currentCTabItem);
					setFocus();
				}
			}
		}
		// With no match the first tab is chosen; this fails if the folder has no tabs.
		if (!focusSet) {
			selectItem(items[0]);
			setFocus();
		}
	}

	private void selectItem(CTabItem currentCTabItem) {
		_tabFolder.setSelection(currentCTabItem);
		// Programmatic setSelection fires no selection event, so the handler is called directly to
		// keep the outline and focus in sync.
		handleTabFolderItemSelection();
	}

	private void initSafetyFunctionModelObservation() {
		_safetyFunctionsObserver = new MotionModelObservationManager();

		List<EObject> safetyFunctionsHost = new ArrayList<EObject>();
		// The container, every function and every function's information object are watched, so
		// renames and additions both trigger a refresh.
		safetyFunctionsHost.add(_controller.getSafetyCardModel().getFunctionsContainer());

		EList<Function> functions = _controller.getSafetyCardModel().getFunctionsContainer().getFunctions();
		safetyFunctionsHost.addAll(functions);
		for (Function safetyFunction : functions) {
			safetyFunctionsHost.add(safetyFunction.getInformation());
		}

		_safetyFunctionsObserver.addObserver(this, safetyFunctionsHost);

		// Observe changes to EditorData
		_editorDataAdapter = new UISyncedModelChangeAdapter(UISyncedModelChangeAdapter.SuperCallType.AFTER) {
			@Override
			protected void handleNotifyChanged(Notification notification) {
				refreshUI();
			}
		};
		// The adapter is kept in a field so stopModelObservation can remove exactly this instance.
		_controller.getSafetyCardModel().getEditorData().eAdapters().add(_editorDataAdapter);
	}

	/**
	 * Create the banner component
	 */
	private void createBanner() {
		// create composite to embed our component
		final Composite passwordLevelComponentComposite = new Composite(this, SWT.NONE);
		passwordLevelComponentComposite.setLayout(LayoutUtils.createGridLayoutWithZeroMargins());
		final GridData gd = LayoutUtils.getFillFillGrabHorizontalGridData();
		// The banner row gets a fixed height hint of 25 pixels while the tab folder below takes
		// the rest.
		gd.heightHint = BANNER_HEIGHT;
		passwordLevelComponentComposite.setLayoutData(gd);

		// create component
		final ISafetyCardComponent pwlc = _componentFactory.createBannerComponent();
		pwlc.initComponentComposite(passwordLevelComponentComposite);

		// run focus gained synchronously on the display thread
		GUIUtils.getDisplay().syncExec(() -> pwlc.focusGained());
	}

	/**
	 * Dispose listener that stops the model observation of this container.
	 */
	public class ComponentDisposeListener implements DisposeListener {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			// stop listening for changes on the model
			stopModelObservation();
		}
	}

	/**
	 * Creates tab folder with given parent.
	 * 
	 * @param parent
	 *            Parent composite
	 */
	private void createTabFolder(Composite parent) {
		_tabFolder = new CTabFolder(this, SWT.BORDER | SWT.TOP);

		_tabFolder.setSelectionBackground(
				new Color[] { Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND),
						Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT),
						Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND) }, new int[] { 100, 100 });

		final GridLayout gridLayout_1 = new GridLayout();
		_tabFolder.setLayout(gridLayout_1);
		final GridData filledGridData = LayoutUtils.getFilledGridData();
		_tabFolder.setLayoutData(filledGridData);

		// ensure selected tab is always bold
		_tabFolder.setSingle(true);
		GUIUtils.setControlFontStyle(_tabFolder, SWT.BOLD);

		// sync selection from the tab folder with the outline view
		if (parent != null) {
			_tabFolder.addListener(SWT.Selection, new Listener() {
				@Override
				public void handleEvent(Event event) {
					handleTabFolderItemSelection();
				}
			});
		}
	}

	/**
	 * Handle the tab folder item selection. This will focus onto the selected
	 * component.
	 */
	private void handleTabFolderItemSelection() {
		if (_tabFolder == null || _tabFolder.isDisposed()) {
			return;
		}
		CTabItem tab = _tabFolder.getSelection();

		// Events may arrive for a tab that is gone or whose content was disposed; such calls are
		// ignored.
		boolean obsoleteCall = (tab == null || tab.isDisposed() || (tab.getControl() == null || tab.getControl().isDisposed()));
		if (obsoleteCall) {
			return;
		}

		// setfocus on sf tab
		setFocus();

		// select that component in the outline view
		SafetyCardUIUtils.selectTreeItemInOutlineView(tab, _controller);

		// clear context oprations such as undo/redo.
		_controller.clearContextOperationHistoy();
	}

	@Override
	public boolean setFocus() {
		// Set focus behavior.
		boolean result = false;
		// first check to see if the tab folder is created
		// this could be null if you close the editor and IDE decides to fire a focus
		// event on the tab folder
		if (_tabFolder == null || _tabFolder.isDisposed()) {
			return result;
		}

		// secondly check to see if a tab is selected
		CTabItem selectedTab = _tabFolder.getSelection();
		// A missing selection is logged, and focus falls back to the composite itself.
		if (selectedTab == null || selectedTab.isDisposed()) {
			MotionLogger.logWarning("Attempted to setFocus on SafetyCard tab, but failed to find a selected tab to setFocus.");
		} else {

			// obtain the name of the selected tab
			String tabName = selectedTab.getText();
			// since there is a tab selected, obtain the component this tab is housing
			ISafetyCardComponent selecetdComponent = _tabNameToComponentMap.get(tabName);
			// remove focus from all other components
			triggerFocusLostOnSafetyCardComponents(selecetdComponent);

			if (selecetdComponent != null && (selecetdComponent.getControl() != null && !selecetdComponent.getControl().isDisposed())) {
				selecetdComponent.focusGained();
				// set focus on the properties view
				GUIUtils.updatePropertySheet(selecetdComponent.getPropertiesItem());
				result = true;
			}
		}
		// The composite takes focus whenever no component could accept it.
		if (!result) {
			super.setFocus();
		}
		return result;
	}

	/**
	 * Visit all components and call focus lost on them to disable them so we don't
	 * receive key strokes.
	 * 
	 * @param except
	 */
	private void triggerFocusLostOnSafetyCardComponents(ISafetyCardComponent except) {
		Collection<ISafetyCardComponent> values = _tabNameToComponentMap.values();
		for (ISafetyCardComponent otherComponent : values) {
			if (otherComponent == except) {
				continue;
			}
			if (otherComponent != null) {
				otherComponent.focusLost();
			}
		}
	}

	/**
	 * Handle safety function list changes by refreshing the UI on the display
	 * thread.
	 */
	@Override // From Observable
	public void update(Observable o, Object arg) {
		new DisplayThreadExecSyncer() {
			@Override
			protected void doExec() {
				// The true flag is passed to exec so the refresh runs on the display thread, since
				// observer notifications may come from other threads.
				refreshUI();
			}
		}.exec(true);

	}

	private void refreshUI() {
		// A refresh after disposal means observation was not stopped; it is only logged.
		if (!isDisposed()) {
			// refresh UI
			refreshSafetyFunctionTabs();

			// update outline view
			SafetyCardUIUtils.refreshOutlineViewTree();

		} else {
			MotionLogger.logInfo(
					"Unexpected Refresh: A DISPOSED SafetyCardComponentsContainer attempted to refresh. The model observation was unnusuccesfully managed on dispose.",
					"com.dravera.pas.motion.safetycard.common.gui");
		}
	}

	/**
	 * Called by refreshSafetyFunctionTabs() only.
	 */
	private List<ISafetyCardComponent> getAllSafetyFunctionComponents() {
		List<ISafetyCardComponent> allSafetyFunctionComonents = new ArrayList<>();
		Object[] allTabComponenets = _tabNameToComponentMap.values().toArray();
		for (Object loopComponent : allTabComponenets) {
			boolean isAFunctionComponent = loopComponent instanceof ASafetyFunctionComponent;
			if (isAFunctionComponent) {
				allSafetyFunctionComonents.add((ISafetyCardComponent) loopComponent);
			}
		}
		return allSafetyFunctionComonents;
	}

	/**
	 * Called by refreshUI() only.
	 */
	private void refreshSafetyFunctionTabs() {
		// for comparing current UI list, and list from model.
		List<ISafetyCardComponent> currentSafetyFunctionComponents = getAllSafetyFunctionComponents();
		List<Function> actualFunctions = _controller.getFunctions();

		// lists we use as data containers
		List<ISafetyCardComponent> validatedSafetyFuntionComponents = new ArrayList<>();
		List<Function> validatedSafetyFunctions = new ArrayList<>();

		// match the current components against the functions in the model
		for (ISafetyCardComponent activeSafetyFunctionComponent : currentSafetyFunctionComponents) {

			// Tab names carry decoration around the function name, so the short name is extracted
			// before comparing with the model.
			String baseName = _tabNameUtil.extractSafetyFunctionShortName(activeSafetyFunctionComponent.getName());

			// check if a function with this name still exists in the model
			for (Function safetyFunction : actualFunctions) {
				if (safetyFunction.getInformation().getName().equals(baseName)) {
					validatedSafetyFuntionComponents.add(activeSafetyFunctionComponent);
					validatedSafetyFunctions.add(safetyFunction);
					break;
				}
			}
		}

		// firstly, we check if tabs need to be removed
		// removal step
		for (ISafetyCardComponent activeSafetyFunctionComponent : currentSafetyFunctionComponents) {
			// Removal runs before addition so a function renamed away and a new one with that name
			// do not clash in the map.
			if (!validatedSafetyFuntionComponents.contains(activeSafetyFunctionComponent)) {
				removeComponentTab(activeSafetyFunctionComponent);
			}
		}

		// then, we check if tabs need to be added
		// addition step
		for (Function function : actualFunctions) {

			// Matching uses the function object, so a function whose name changed gets no existing
			// match and its old tab is replaced.
			boolean hasExistingComponent = validatedSafetyFunctions.contains(function);
			// Function has an existing component continue and check next function
			if (hasExistingComponent) {
				continue;
			}

			boolean isASafetyFunction = function instanceof SafetyFunction;
			// add new component for this function
			if (isASafetyFunction) {
				ISafetyCardComponent safetyFunctionComponent = _componentFactory
						.createComponentForSafetyFunction((SafetyFunction) function);
				// add the new function composite component to the safety card
				createComponentTab(safetyFunctionComponent);
				// Re-observation after each added function makes the new function and its
				// information object watched too.
				updateModelObservation();
			}
		}

		// update tab names in map.
		_tabNameToComponentMap.clear();
		for (CTabItem tab : _tabFolder.getItems()) {
			Object data = tab.getData();
			if (data instanceof ISafetyCardComponent) {
				tab.setText(((ISafetyCardComponent) data).getName());
				_tabNameToComponentMap.put(((ISafetyCardComponent) data).getName(), (ISafetyCardComponent) data);
			}
		}
	}

	private void updateModelObservation() {
		// Stopping first prevents the same observer and adapter being registered twice.
		stopModelObservation();
		initSafetyFunctionModelObservation();
	}

	private void stopModelObservation() {
		if (_safetyFunctionsObserver != null) {
			_safetyFunctionsObserver.stopObserveringEverything();
		}

		if (_editorDataAdapter != null) {
			_controller.getSafetyCardModel().getEditorData().eAdapters().remove(_editorDataAdapter);
		}

	}

	/**
	 * Private method to helper create a CTabItem and then add it to the map and
	 * refresh the composite content for the component.
	 * 
	 * @param component
	 *            ISafetyCardComponent to host
	 * @return CTabItem created and setup
	 */
	private CTabItem createComponentTab(ISafetyCardComponent component) {
		// refresh the tab name against the component mapping
		_tabNameToComponentMap.put(component.getName(), component);
		CTabItem item = new CTabItem(_tabFolder, SWT.NONE);
		// For decorators only the hosted component's control goes into the tab, while the
		// decorator itself stays as map value and tab data.
		if (component instanceof IComponentDecorator) {
			// add the component
			// need to set the host component into the tab folder
			ISafetyCardComponent hostComponent = ((IComponentDecorator) component).getHostComponent();
			hostComponent.initComponentComposite(_tabFolder);
			Composite hostControl = hostComponent.getControl();
			item.setControl(hostControl);

		} else {
			// if there is no decorator, set the entire component into the composite.
			component.initComponentComposite(_tabFolder);
			Composite componentControl = component.getControl();
			item.setControl(componentControl);
		}

		String componentName = component.getName();
		Image componentIcon = component.getIcon();
		item.setText(componentName);
		item.setImage(componentIcon);
		item.setData(component);
		return item;

	}

	/**
	 * Helper method to dispose of the dynamic components and remove them from the
	 * tabfolder
	 * 
	 * @param component
	 *            ISafetyCardComponent to get and remove and whose tab folder to
	 *            dispose
	 */
	private void removeComponentTab(ISafetyCardComponent component) {
		CTabItem hostTab = findHostTabItem(component);
		if (hostTab != null) {
			// The map entry goes first so later searches by tab text no longer find this
			// component.
			_tabNameToComponentMap.remove(component.getName());
			// remove focus from the component before disposing of its tab
			component.focusLost();
			// now dispose of tab
			hostTab.dispose();
		}
	}

	/**
	 * TabItem in the TabFolder that hosts the decorator at the time the search is
	 * done
	 * 
	 * @param searchComponent
	 *            ISafetyCardComponent
	 * @return CTabItem in the TabFolder
	 */
	private CTabItem findHostTabItem(ISafetyCardComponent searchComponent) {
		CTabItem[] items = _tabFolder.getItems();
		CTabItem match = null;

		for (CTabItem loopTabItem : items) {
			ISafetyCardComponent loopComponent = _tabNameToComponentMap.get(loopTabItem.getText());
			if (loopComponent != null) {
				// A match requires both the same component type and the same name.
				if (loopComponent.getComponentType().equals(searchComponent.getComponentType())) {
					if (loopComponent.getName().equals(searchComponent.getName())) {
						match = loopTabItem;
						break;
					}
				}
			}
		}
		return match;
	}

	/**
	 * Trigger set focus to the currently selected tab. Set focus will handle
	 * refreshing the UI.
	 */
	public void refreshCurrentTab() {
		setFocus();
	}

	/**
	 * Handles the pre destroy event of the eclipse editor that this component is
	 * located inside.
	 */
	public void handleEditorPreDestroy() {
		try {
			// A null exception makes every component lose focus; errors are logged so editor
			// shutdown continues.
			triggerFocusLostOnSafetyCardComponents(null);
		} catch (Exception ex) {
			MotionLogger.logError("Error handling editor PreDestroy in components container",
					"com.dravera.pas.motion.safetycard.common.gui", ex);
		}
	}

}
