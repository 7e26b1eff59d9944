/*
 * An SWT composite that shows a fixed-height banner above a tab folder, with one tab per safety
 * card component: the home component first, then those from the factory. It observes the model's
 * functions container, each function and each function's information object, and also listens to
 * the editor data. Any change runs refreshUI, which brings the tabs in line with the controller's
 * functions and refreshes the outline tree. Each tab's text is used as the key into a
 * name-to-component map, so renames and rebuilds must keep the tab text and the map keys the same.
 * postConstruct must run before the container is used, because the factory only receives its
 * injected context there.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components;

import com.dravera.pas.motion.common.gui.adapter.UISyncedModelChangeAdapter;
import com.dravera.pas.motion.common.gui.utils.DisplayThreadExecSyncer;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.observe.MotionModelObservationManager;
import com.dravera.pas.motion.safetycard.common.gui.part.components.factory.SafetyCardComponentsFactory;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.decorators.IComponentDecorator;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;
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
 * Acts as a java.util.Observer, so the observation manager set up in
 * initSafetyFunctionModelObservation calls update when a watched model object changes.
 */
public class SafetyCardComponentsContainer extends Composite implements Observer {

	/**
	 * Height hint in pixels for the banner row; the tab folder below it takes the remaining space.
	 */
	final int BANNER_HEIGHT = 25;
	private final SafetyCardComponentsFactory _componentFactory;
	private CTabFolder _tabFolder = null;
	private final SafetyCardPartController _controller;
	/**
	 * Keyed by component name, which is also the tab text, so lookups by selected tab text work. A
	 * duplicate name replaces the earlier entry, even though both tabs still exist.
	 */
	private final Map<String, ISafetyCardComponent> _tabNameToComponentMap = new HashMap<>();
	MotionModelObservationManager _safetyFunctionsObserver = null;
	/**
	 * Strips a safety function tab name down to the short name that is compared with the
	 * function's information name.
	 */
	private EditorTabNameUtil _tabNameUtil = new EditorTabNameUtil();

	/**
	 * Kept in a field so stopModelObservation can remove this exact adapter from the editor data's
	 * adapter list.
	 */
	private UISyncedModelChangeAdapter _editorDataAdapter;

	/**
	 * Model observation starts here, so the controller's safety card model must already be loaded.
	 * The factory is only stored here and is not injected until postConstruct.
	 */
	public SafetyCardComponentsContainer(final Composite parent,
			final SafetyCardPartController controller, SafetyCardComponentsFactory componentsFactory) {

		super(parent, SWT.NONE);
		_controller = controller;
		initSafetyFunctionModelObservation();
		_componentFactory = componentsFactory;
	}

	/**
	 * The order matters: the factory is injected first because both the banner and the tabs are
	 * built by it. The banner is created before the tab folder, so it sits above the folder in the
	 * layout.
	 */
	@PostConstruct
	public void postConstruct(IEclipseContext context) {
		ContextInjectionFactory.inject(_componentFactory, context);

		GridLayout gridLayoutWithZeroMargins = LayoutUtils.createGridLayoutWithZeroMargins();
		setLayout(gridLayoutWithZeroMargins);
		setLayoutData(LayoutUtils.getFilledGridData());
		createBanner();
		createTabFolder(this);
		addComponents();
		addDisposeListener(new ComponentDisposeListener());
		// The first tab is selected last, once all tabs exist, and the overridden setFocus
		// activates its component.
		_tabFolder.setSelection(0);
		setFocus();

	}

	/**
	 * Builds the list of observed objects. With two functions it holds five: the container, both
	 * functions and both information objects. It runs again after each tab addition, so new
	 * functions are also watched.
	 */
	private void initSafetyFunctionModelObservation() {
		_safetyFunctionsObserver = new MotionModelObservationManager();
		List<EObject> safetyFunctionsHost = new ArrayList<>();
		safetyFunctionsHost.add(_controller.getSafetyCardModel().getFunctionsContainer());
		EList<Function> functions = _controller.getSafetyCardModel().getFunctionsContainer().getFunctions();

		safetyFunctionsHost.addAll(functions);
		for (Function safetyFunction : functions) {
			safetyFunctionsHost.add(safetyFunction.getInformation());
		}

		// The container is observed as well as the functions, so adding or removing a function
		// triggers update even before the new function is watched.
		_safetyFunctionsObserver.addObserver(this, safetyFunctionsHost);

		_editorDataAdapter = new UISyncedModelChangeAdapter(UISyncedModelChangeAdapter.SuperCallType.AFTER) {

			@Override
			protected void handleNotifyChanged(Notification notification) {
				refreshUI();
			}

		};
		// Any notification on the editor data, not only changes to functions, causes a full
		// refreshUI.
		_controller.getSafetyCardModel().getEditorData().eAdapters().add(_editorDataAdapter);

	}

	/**
	 * The banner gets its own zero-margin composite with a fixed height hint; its component is
	 * created by the factory and filled into that composite.
	 */
	private void createBanner() {
		Composite passwordLevelComponentComposite = new Composite(this, SWT.NONE);
		passwordLevelComponentComposite.setLayout(LayoutUtils.createGridLayoutWithZeroMargins());
		GridData gd = LayoutUtils.getFillFillGrabHorizontalGridData();
		gd.heightHint = BANNER_HEIGHT;

		passwordLevelComponentComposite.setLayoutData(gd);

		ISafetyCardComponent pwlc = _componentFactory.createBannerComponent();

		pwlc.initComponentComposite(passwordLevelComponentComposite);

		// syncExec runs focusGained on the display thread and blocks until it returns, so the
		// banner is active before the tab folder is created.
		GUIUtils.getDisplay().syncExec(() -> pwlc.focusGained());

	}

	/**
	 * The folder is always created on this container; parent only decides whether the selection
	 * listener is registered.
	 */
	private void createTabFolder(Composite parent) {

		_tabFolder = new CTabFolder(this, SWT.TOP | SWT.BORDER);
		_tabFolder.setSelectionBackground(
				new Color[] { Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND),
						Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT),
						Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND) },
				new int[] { 100, 100 });
		_tabFolder.setLayout(new GridLayout());
		GridData filledGridData = LayoutUtils.getFilledGridData();
		_tabFolder.setLayoutData(filledGridData);
		// Single mode shows only the selected tab in the tab row; the others are reached through
		// the folder's chevron menu.
		_tabFolder.setSingle(true);

		GUIUtils.setControlFontStyle(_tabFolder, SWT.BOLD);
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
	 * Registers the component under its name, builds its control and attaches it to a new tab. For
	 * a decorator, the host component's composite becomes the tab control, but the decorator
	 * itself is stored in the map and as tab data, so name, focus and icon calls go to the
	 * decorator.
	 */
	private CTabItem createComponentTab(ISafetyCardComponent component) {

		_tabNameToComponentMap.put(component.getName(), component);
		CTabItem item = new CTabItem(_tabFolder, SWT.NONE);
		if (component instanceof IComponentDecorator) {
			ISafetyCardComponent hostComponent = ((IComponentDecorator) component).getHostComponent();
			hostComponent.initComponentComposite(_tabFolder);
			Composite hostControl = hostComponent.getControl();
			item.setControl(hostControl);

		} else {
			component.initComponentComposite(_tabFolder);
			Composite componentControl = component.getControl();
			item.setControl(componentControl);
		}
		String componentName = component.getName();
		Image componentIcon = component.getIcon();

		item.setText(componentName);
		item.setImage(componentIcon);
		// refreshSafetyFunctionTabs rebuilds the name map from this data, so every tab must carry
		// its component here.
		item.setData(component);
		return item;

	}

	/**
	 * Finds the tab by type and name. Focus is withdrawn before the tab is disposed, so the
	 * component can release its state while its control still exists. If no tab matches, the map
	 * is left unchanged.
	 */
	private void removeComponentTab(ISafetyCardComponent component) {

		CTabItem hostTab = findHostTabItem(component);

		if (hostTab != null) {
			_tabNameToComponentMap.remove(component.getName());
			component.focusLost();
			hostTab.dispose();
		}
	}

	/**
	 * The home tab is created first, so it has index 0, which postConstruct selects and which the
	 * outline-name search falls back to.
	 */
	private void addComponents() {
		ISafetyCardComponent homeComponent = _componentFactory.createHomeComponent();
		createComponentTab(homeComponent);
		List<ISafetyCardComponent> cardComponents = _componentFactory.createSafetyCardComponents();
		for (ISafetyCardComponent sfCard : cardComponents) {
			createComponentTab(sfCard);
		}

	}

	/**
	 * Matches on tab text, and the first match wins. A null or unknown name leaves the selection
	 * as it is.
	 */
	public void selectComponent(String componentName) {

		if (componentName != null) {
			for (CTabItem item : _tabFolder.getItems()) {
				if (item.getText().equals(componentName)) {
					selectItem(item);
					return;
				}
			}
		}
	}

	/**
	 * Runs for user clicks and for programmatic selection made through selectItem. It returns
	 * early while the folder, the tab or its control is disposed, so late events during teardown
	 * do nothing.
	 */
	private void handleTabFolderItemSelection() {

		if (_tabFolder == null || _tabFolder.isDisposed())
			return;
		CTabItem tab = _tabFolder.getSelection();
		if (tab == null || (tab.isDisposed()) || tab.getControl() == null || tab.getControl().isDisposed())
			return;

		setFocus();
		// select tree..
		SafetyCardUIUtils.selectTreeItemInOutlineView(tab, _controller);
		// Undo history is cleared on every tab switch, so operations from one tab cannot be undone
		// from another.
		_controller.clearContextOperationHistoy();

	}

	/**
	 * The exception is compared by identity. Passing null notifies every component in the map.
	 */
	private void triggerFocusLostOnSafetyCardComponents(ISafetyCardComponent exception) {
		for (ISafetyCardComponent otherComponent : _tabNameToComponentMap.values()) {
			if (otherComponent != exception) {
				if (otherComponent == null)
					continue;
				otherComponent.focusLost();
			}
		}
	}

	public ISafetyCardComponent getComponent(String tabName) {
		return _tabNameToComponentMap.get(tabName);
	}

	/**
	 * Compares component names with the selected tab's text; returns null when no entry matches.
	 */
	public ISafetyCardComponent getSelectedComponent() {
		ISafetyCardComponent selectedComponent = null;
		String componentDisplayName = _tabFolder.getSelection().getText();
		Collection<ISafetyCardComponent> allComponents = _tabNameToComponentMap.values();
		for (ISafetyCardComponent iSafetyCardComponent : allComponents) {
			if (iSafetyCardComponent == null) {
				continue;
			}
			String name = iSafetyCardComponent.getName();
			if (name.equals(componentDisplayName)) {
				selectedComponent = iSafetyCardComponent;
				break;
			}
		}

		return selectedComponent;
	}

	/**
	 * Selects by outline item name, then explicitly syncs the outline tree with the tab that ends
	 * up selected, which may be the home tab if no name matched.
	 */
	public void setSelectedComponent(ISafetyCardComponent component) {

		selectComponentWithoutTriggeringUpdateToOutlineView(component.getOutlineItemName());
		CTabItem selectedTab = _tabFolder.getSelection();

		SafetyCardUIUtils.selectTreeItemInOutlineView(selectedTab, _controller);
	}

	/**
	 * Updates the tab text and re-keys the map together, so later lookups by tab text still find
	 * the component. An unknown old name leaves the tab and the map untouched.
	 */
	public void refreshTabNameMapPostRename(String oldName, String newName) {

		ISafetyCardComponent component = _tabNameToComponentMap.get(oldName);

		if (component == null)

			return;

		for (CTabItem cTabItem : _tabFolder.getItems()) {
			if (cTabItem.getText().equals(oldName)) {
				cTabItem.setText(newName);
				break;
			}
		}

		_tabNameToComponentMap.remove(oldName);
		_tabNameToComponentMap.put(newName, component);

	}

	/**
	 * Tab text leads to a component in the map, and a tab matches only when both the component
	 * type and the name are equal. Returns null when nothing matches.
	 */
	private CTabItem findHostTabItem(ISafetyCardComponent searchComponent) {
		CTabItem[] items = _tabFolder.getItems();
		CTabItem match = null;

		for (CTabItem loopTabItem : items) {
			ISafetyCardComponent loopComponent = _tabNameToComponentMap.get(loopTabItem.getText());
			if (loopComponent != null) {

				SafetyComponentType loopComponentType = loopComponent.getComponentType();
				String loopComponentName = loopComponent.getName();
				SafetyComponentType searchComponentType = searchComponent.getComponentType();
				String searchComponentName = searchComponent.getName();

				boolean isTypeMatch = loopComponentType.equals(searchComponentType);
				boolean isNameMatch = loopComponentName.equals(searchComponentName);
				if (isTypeMatch && isNameMatch) {
					match = loopTabItem;
					break;
				}

			}
		}

		return match;
	}

	/**
	 * The loop does not stop at the first match. If several components share an outline name, the
	 * last one not already selected is selected. A match that is already selected is not selected
	 * again, which avoids repeating the focus work.
	 */
	public void selectComponentWithoutTriggeringUpdateToOutlineView(String outlineViewName) {

		CTabItem[] items = _tabFolder.getItems();
		ISafetyCardComponent safetyCardComponent = null;

		boolean focusSet = false;

		for (CTabItem currentCTabItem : items) {

			safetyCardComponent = _tabNameToComponentMap.get(currentCTabItem.getText());
			if (safetyCardComponent == null)
				continue;

			String name = safetyCardComponent.getOutlineItemName();
			if (name.equals(outlineViewName)) {
				focusSet = true;
				if (_tabFolder.getSelection() != currentCTabItem) {

					selectItem(currentCTabItem);
					setFocus();
				}

			}
		}

		// When no outline name matches, the first (home) tab is selected.
		if (!focusSet) {

			selectItem(items[0]);
			setFocus();
		}
	}

	/**
	 * SWT does not send a Selection event for programmatic setSelection, so the selection handler
	 * is called directly here.
	 */
	private void selectItem(CTabItem currentCTabItem) {

		_tabFolder.setSelection(currentCTabItem);
		handleTabFolderItemSelection();

	}

	/**
	 * Brings the safety function tabs in line with the controller's functions. With tabs for A and
	 * B and functions B and C, the tab for A is removed, B is kept and a tab for C is added.
	 */
	private void refreshSafetyFunctionTabs() {

		List<ISafetyCardComponent> currentSafetyFunctionComponents = getAllSafetyFunctionComponents();
		List<Function> actualFunctions = _controller.getFunctions();
		List<ISafetyCardComponent> validatedSafetyFuntionComponents = new ArrayList<>();
		List<Function> validatedSafetyFunctions = new ArrayList<>();

		nextComponent: for (ISafetyCardComponent activeSafetyFunctionComponent : currentSafetyFunctionComponents) {

			String baseName = _tabNameUtil.extractSafetyFunctionShortName(activeSafetyFunctionComponent.getName());
			for (Function safetyFunction : actualFunctions) {

				String currentName = safetyFunction.getInformation().getName();
				if (currentName.equals(baseName)) {
					validatedSafetyFuntionComponents.add(activeSafetyFunctionComponent);
					validatedSafetyFunctions.add(safetyFunction);
					continue nextComponent;
				}
			}

		}

		for (ISafetyCardComponent activeSafetyFunctionComponent : currentSafetyFunctionComponents) {
			if (!validatedSafetyFuntionComponents.contains(activeSafetyFunctionComponent)) {

				removeComponentTab(activeSafetyFunctionComponent);
			}
		}

		// make additions...
		for (Function function : actualFunctions) {

			// Only SafetyFunction instances get tabs, so other kinds of Function are ignored.
			// Observation is reset after each addition so the new function and its information are
			// watched.
			if (!validatedSafetyFunctions.contains(function) && function instanceof SafetyFunction) {

				ISafetyCardComponent safetyFunctionComponent = _componentFactory
						.createComponentForSafetyFunction((SafetyFunction) function);
				createComponentTab(safetyFunctionComponent);
				updateModelObservation();

			}
		}

		_tabFolder.getItems();
		// The map is rebuilt from the tab data, and each tab's text is reset to its component's
		// current name. This keeps keys and labels the same after model renames.
		_tabNameToComponentMap.clear();

		for (CTabItem tab : _tabFolder.getItems()) {
			Object data = tab.getData();
			if (data instanceof ISafetyCardComponent) {
				String name = ((ISafetyCardComponent) data).getName();
				tab.setText(name);
				_tabNameToComponentMap.put(name, (ISafetyCardComponent) data);
			}

		}

	}

	/**
	 * Removing before re-adding keeps this container from being registered twice with the manager
	 * and the editor data.
	 */
	private void updateModelObservation() {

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
	 * Works on an array snapshot of the map values, and only ASafetyFunctionComponent instances
	 * count as safety function tabs.
	 */
	private List<ISafetyCardComponent> getAllSafetyFunctionComponents() {

		List<ISafetyCardComponent> allSafetyFunctionComonents = new ArrayList<>();
		Object[] allTabComponenets = _tabNameToComponentMap.values().toArray();

		for (Object loopComponent : allTabComponenets) {
			if (loopComponent instanceof ASafetyFunctionComponent) {
				allSafetyFunctionComonents.add((ISafetyCardComponent) loopComponent);
			}
		}
		return allSafetyFunctionComonents;
	}

	/**
	 * Model notifications can arrive off the display thread, so refreshUI is run through
	 * DisplayThreadExecSyncer rather than called directly.
	 */
	@Override
	public void update(Observable o, Object arg) {
		// model observation
		new DisplayThreadExecSyncer() {
			@Override
			protected void doExec() {
				refreshUI();
			}
		}.exec(true);

	}

	/**
	 * A disposed container only logs; touching its widgets would fail.
	 */
	private void refreshUI() {

		if (!isDisposed()) {
			refreshSafetyFunctionTabs();
			SafetyCardUIUtils.refreshOutlineViewTree();
		} else {

			MotionLogger.logInfo(
					"Unexpected Refresh: A DISPOSED SafetyCardComponentsContainer attempted to refresh. The model observation was unnusuccesfully managed on dispose.",
					"com.dravera.pas.motion.safetycard.common.gui");
		}

	}

	/**
	 * Stops all model observation when the widget is disposed, so later notifications cannot reach
	 * this container, and tells every component it has lost focus.
	 */
	public class ComponentDisposeListener implements DisposeListener {

		@Override
		public void widgetDisposed(DisposeEvent e) {
			stopModelObservation();
			triggerFocusLostOnSafetyCardComponents(null);

		}

	}

	/**
	 * Finds the selected tab's component by tab text, tells every other component it has lost
	 * focus, then activates the selected one and shows its properties item. It returns true only
	 * in that case; otherwise it falls back to the composite's own focus. It returns false without
	 * doing anything when the folder is missing or disposed.
	 */
	@Override
	public boolean setFocus() {

		boolean result = false;
		if (_tabFolder != null && !_tabFolder.isDisposed()) {
			CTabItem selectedTab = _tabFolder.getSelection();
			if (selectedTab != null && !selectedTab.isDisposed()) {

				String tabName = selectedTab.getText();
				ISafetyCardComponent selecetdComponent = _tabNameToComponentMap.get(tabName);
				triggerFocusLostOnSafetyCardComponents(selecetdComponent);
				if (selecetdComponent != null && selecetdComponent.getControl() != null
						&& !selecetdComponent.getControl().isDisposed()) {
					selecetdComponent.focusGained();
					GUIUtils.updatePropertySheet(selecetdComponent.getPropertiesItem());
					result = true;
				}
			} else
				MotionLogger.logWarning(
						"Attempted to setFocus on SafetyCard tab, but failed to find a selected tab to setFocus.");

			if (!result) {
				super.setFocus();
			}

		}

		return result;
	}

	/**
	 * Re-running the focus logic refreshes the selected component and the property sheet.
	 */
	public void refreshCurrentTab() {

		setFocus();
	}

	/**
	 * Exceptions are caught and logged so a failing component cannot stop editor shutdown.
	 */
	public void handleEditorPreDestroy() {

		try {
			triggerFocusLostOnSafetyCardComponents(null);
		} catch (Exception ex) {
			MotionLogger.logError("Error handling editor PreDestroy in components container",
					"com.dravera.pas.motion.safetycard.common.gui", ex);

		}

	}
}
