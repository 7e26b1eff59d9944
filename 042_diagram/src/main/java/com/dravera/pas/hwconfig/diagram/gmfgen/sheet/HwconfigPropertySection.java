/*
 * Configures a tabbed properties page for hardware-configuration diagrams and acts as its own
 * property source provider. createControls must run first: it installs an undoable root entry
 * bound to the shared operation history, builds the context menu from the page's private copy and
 * defaults actions plus a cross-reference action, sets a custom sorter through reflection, and
 * registers the section as a history listener. setInput turns diagram selections into semantic
 * elements, swaps the editing domain when the selection moves to another domain, and shows a unit
 * wizard toolbar button for KFEI modules through its own sub action bars. Refreshes come from
 * operation history events and model notifications, are skipped while a build runs, and the
 * history listener is removed in dispose.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.sheet;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.IOModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.handlers.UnitWizardAction;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.internal.sheet.HwconfigPropertiesSorter;
import com.dravera.pas.hwconfig.diagram.internal.sheet.HwconfigUndoableModelPropertySheetEntry;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigImageUtils;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTreeListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.gui.references.actions.CrossReferenceAction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertyDescriptor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AdvancedPropertySection;
import org.eclipse.gmf.runtime.emf.ui.properties.sections.UndoableModelPropertySheetEntry;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.SubActionBars;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.PropertySheetSorter;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This Property section is used to initialize the properties view with the property source
 * provider, as well as the context menu, the sorter and the filter.
 * 
 */

public class HwconfigPropertySection extends AdvancedPropertySection implements IPropertySourceProvider, IOperationHistoryListener {
    /**
     * The unit wizard action
     */
    private ActionContributionItem _unitWizardAction;
    /**
     * The currently active tab
     */
    private TabIDEnum _enumId;
    /**
     * the own sub action bar keeping our actions (on valid input there should only be 1 item).
     */
    private SubActionBars subActionBars;

    /**
     * Enables the cross-reference action only when exactly one tree row is selected, the row's
     * data is not itself an IPropertySheetEntry, and the descriptor of its first child entry
     * refers to an IOPoint that has at least one structure. The model object is reached by
     * reflection: getChildEntries on the row data, then the itemPropertyDescriptor field, then the
     * object field of the item descriptor's superclass.
     */
    private class CrossReferenceSelectionListener implements SelectionListener {
        private Tree _propSheetViewerTree;
        /**
         * Keeps the last IOPoint found; it is not cleared when a later selection disables the
         * action.
         */
        private IOPoint _ioPoint;

        /**
         * @param propSheetViewerTree
         */
        public CrossReferenceSelectionListener(Tree propSheetViewerTree) {
            this._propSheetViewerTree = propSheetViewerTree;
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            // Resetting first means every early return, skipped row or exception leaves the action
            // disabled with no target.
            _crossRefAction.setEnabled(false);
            _crossRefAction.setCrossReferenceObject(null);
            // Empty or multiple selections return here with the action already disabled.
            if (_propSheetViewerTree.getSelectionCount() != 1)
                return;

            TreeItem[] selectedItems = _propSheetViewerTree.getSelection();

            for (int i = 0; i < selectedItems.length; i++) {
                TreeItem treeItem = selectedItems[i];
                Object data = treeItem.getData();
                // Rows whose data is a property sheet entry are skipped; only other row data goes
                // through the reflective lookup.
                if (data instanceof IPropertySheetEntry)
                    continue;
                try {
                    // Searched only on the data's own class (includeSuper false), so a method
                    // declared in a superclass fails here and lands in the catch below.
                    Method method = getMethod(data.getClass(), "getChildEntries", false);
                    IPropertySheetEntry[] childEntries = (IPropertySheetEntry[]) method.invoke(data);
                    // Only the first child is inspected; an empty array throws, which the catch
                    // below logs.
                    UndoableModelPropertySheetEntry undoableEntry = (UndoableModelPropertySheetEntry) childEntries[0];
                    PropertyDescriptor descriptor = (PropertyDescriptor) undoableEntry.getDescriptor();
                    // This field is searched up the descriptor's class hierarchy, unlike the other
                    // lookups.
                    Field field = getField(descriptor.getClass(), "itemPropertyDescriptor", true);
                    IItemPropertyDescriptor itemDescriptor = (IItemPropertyDescriptor) field.get(descriptor);
                    // The object field is looked up on the direct superclass of the item
                    // descriptor's runtime class, with no further search.
                    field = getField(itemDescriptor.getClass().getSuperclass(), "object", false);
                    Object selectedObject = field.get(itemDescriptor);
                    if (selectedObject instanceof IOPoint) {
                        _ioPoint = (IOPoint) selectedObject;
                        // An IOPoint without structures keeps the action disabled, since there is
                        // nothing to cross-reference.
                        if (_ioPoint.getStructures().size() > 0) {
                            _crossRefAction.setCrossReferenceObject(_ioPoint);
                            _crossRefAction.setEnabled(true);
                        }
                    }
                } catch (Exception ex) {
                    // Any reflection, cast or index failure is logged and the action stays
                    // disabled.
                    ExceptionLogger.handledException("Failed to select IOPoint.", ex);
                    _crossRefAction.setEnabled(false);
                }
            }
        }

        @Override
        public void widgetDefaultSelected(SelectionEvent e) {
            // nothing to do
        }
    }

    /**
     * The action doing the cross reference
     */
    protected CrossReferenceAction _crossRefAction;
    /**
     * The default action
     */
    private IAction _defaultsAction;
    /**
     * The copy action
     */
    private IAction _copyAction;

    /**
     * Add a reference action to this property page.
     * 
     * @see AbstractPropertySection#createControls(org.eclipse.swt.widgets.Composite,
     *      org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    @Override
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        // The superclass creates the page, which every later step here depends on.
        super.createControls(parent, tabbedPropertySheetPage);
        // Child action bars of the site's bars, so the unit wizard button can be activated and
        // deactivated independently of other contributions.
        subActionBars = new SubActionBars(tabbedPropertySheetPage.getSite().getActionBars());
        String tabID = tabbedPropertySheetPage.getSelectedTab().getId();
        // Resolved once from the tab selected at creation time; the root entry keeps this tab for
        // its lifetime.
        _enumId = TabIDEnum.resolveTabId2Enum(tabID);
        // Binding the root entry to the operation history makes property edits undoable operations
        // in that history, which in turn drive historyNotification.
        HwconfigUndoableModelPropertySheetEntry root = new HwconfigUndoableModelPropertySheetEntry(
                HwconfigWEDUtils.getInstance().getOperationHistory(), _enumId);
        // Makes this section the source of every property source shown in the tree.
        root.setPropertySourceProvider(getPropertySourceProvider());
        page.setRootEntry(root);

        MenuManager menuMgr = new MenuManager("#PopupMenu");
        try {
            _crossRefAction = new CrossReferenceAction();
            _crossRefAction.setText(PluginTexts.PropertiesView_References_MENU);
            _crossRefAction.setToolTipText(PluginTexts.PropertiesView_References_MENU_MENU_TOOLTIP);
            _crossRefAction.setEnabled(false);
            // Must come after the action is created, because the listener dereferences it on each
            // selection.
            addCrossReferenceSelectionChangedListenerToTree();

            // Private fields of the page's own class are read by reflection; if one is missing,
            // the exception skips the rest of this block and no context menu is installed.
            Object defaultsAction = getField(page.getClass(), "defaultsAction", false).get(page);
            if (defaultsAction instanceof IAction)
                _defaultsAction = (IAction) defaultsAction;

            Object copyAction = getField(page.getClass(), "copyAction", false).get(page);
            if (copyAction instanceof IAction)
                _copyAction = (IAction) copyAction;

            // Menu order is copy, separator, restore defaults, separator, references.
            menuMgr.add(_copyAction);
            menuMgr.add(new Separator());
            menuMgr.add(_defaultsAction);
            menuMgr.add(new Separator());
            menuMgr.add(_crossRefAction);
            // The new menu replaces whatever menu the page control had.
            Menu menu = menuMgr.createContextMenu(page.getControl());
            page.getControl().setMenu(menu);
        } catch (Exception e) {
            ExceptionLogger.handledException("Cannot get the actions for the property sheet menu using reflection!", e);
            HwconfigDiagramEditorPlugin.getInstance().getLogger()
                    .error("cannot get the actions for the property sheet menu using reflection", e);
        }

        // set the sorter for properties view
        try {
            HwconfigPropertiesSorter hwconfigPropertiesSorter = new HwconfigPropertiesSorter();
            // setSorter is found by exact parameter type PropertySheetSorter on the page class
            // only; on failure the page keeps its default ordering.
            Method setSorterMethod = getMethod(page.getClass(), "setSorter", false, PropertySheetSorter.class);
            setSorterMethod.invoke(page, hwconfigPropertiesSorter);
        } catch (Exception e) {
            ExceptionLogger.handledException("Cannot set sorter for properties view!", e);
            HwconfigDiagramEditorPlugin.getInstance().getLogger().error("cannot set sorter for properties view", e);
        }

        // Paired with the removal in dispose so no history callbacks reach a disposed section.
        HwconfigWEDUtils.getInstance().getOperationHistory().addOperationHistoryListener(this);
        ((Tree)(Object)page.getControl()).addTreeListener(new PilzLookAndFeelTreeListener());
        // Uses the site's action bars, where the page contributes its categories toggle.
        catchCategoriesAction(tabbedPropertySheetPage.getSite().getActionBars());
    }

    /**
     * Add a cross reference selection listener for selection changed event of property sheet viewer
     */
    private void addCrossReferenceSelectionChangedListenerToTree() {
        try {
            Viewer propSheetViewer = null;
            // Both lookups read private fields from the exact runtime class only; if either is
            // absent, the error is logged, no listener is attached and the cross-reference action
            // stays disabled.
            propSheetViewer = (Viewer) getField(page.getClass(), "viewer", false).get(page);
            Tree propSheetViewerTree = (Tree) getField(propSheetViewer.getClass(), "tree", false).get(propSheetViewer);
            CrossReferenceSelectionListener crossRefSelectionListener = new CrossReferenceSelectionListener(propSheetViewerTree);
            propSheetViewerTree.addSelectionListener(crossRefSelectionListener);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            HwconfigDiagramEditorPlugin.getInstance().getLogger().error("cannot add cross reference ", e);
        }
    }

    /**
     * Helper method to get a field within a class itself or by recursion within one of its super
     * classes.
     * 
     * @param clazz
     *            the class to search in (or the super class is to search in)
     * @param fieldName
     *            the name of the field to search
     * @param includeSuper
     *            {@code true} you want to search in super classes as well,{@code false} otherwise
     * @return the found field instance within {@code clazz}
     * @throws NoSuchFieldException
     *             when the field can not been found
     * @see Class#getDeclaredField(String)
     */
    private static Field getField(Class clazz, String fieldName, boolean includeSuper) throws NoSuchFieldException {
        // Walks up the hierarchy only when includeSuper is true. For class A extending B,
        // getField(A, "x", true) tries A, then B, then Object; when Object's lookup fails its
        // superclass is null, so Object's NoSuchFieldException is the one rethrown. setAccessible
        // lets callers read private fields.
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            Class superClass = clazz.getSuperclass();
            if (superClass != null && includeSuper) {
                return getField(superClass, fieldName, includeSuper);
            } else {
                throw e;
            }
        }
    }

    /**
     * Helper method to get a method within a class or by recursion within one of its super classes
     * using the given method name and all the method parameter types.
     * 
     * @param clazz
     *            the class to search in (or the super class is to search in)
     * @param methodName
     *            the name of the method to search
     * @param includeSuper
     *            {@code true} you want to search in super classes as well,{@code false} otherwise
     * @param parameterTypes
     *            additional parameters about the method to search describing the types (in order
     *            the parameters occure)
     * @return the found method instance within {@code clazz}
     * @throws NoSuchMethodException
     *             when the method can not been found
     * @see Class#getDeclaredMethod(String, Class...)
     */
    private static Method getMethod(Class clazz, String methodName, boolean includeSuper, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        // Same search as getField but for methods; parameterTypes must match the declared
        // parameter types exactly, and with no types only a no-argument method matches.
        try {
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            Class superClass = clazz.getSuperclass();
            if (superClass != null && includeSuper) {
                return getMethod(superClass, methodName, includeSuper, parameterTypes);
            } else {
                throw e;
            }
        }
    }

    /**
     * Scans the top-level items of the action bars' menu, skipping non-action items and items
     * without an id, and hooks every action whose id contains "categories". When its checked state
     * toggles, the tree regrouping changes row order, so alternate row colours are recomputed
     * later on the UI thread. Submenus are not searched.
     */
    private void catchCategoriesAction(IActionBars actionBar) {

        // get the base menu
        IMenuManager menuManager = actionBar.getMenuManager();
        // catch categories menu item
        for (IContributionItem item : menuManager.getItems()) {
            if (!(item instanceof ActionContributionItem))
                continue;
            ActionContributionItem action = (ActionContributionItem) item;
            if (action.getId() == null)
                continue;
            if (action.getId().contains("categories")) {
                action.getAction().addPropertyChangeListener(new IPropertyChangeListener() {

                    @Override
                    public void propertyChange(PropertyChangeEvent event) {
                        // Only the checked property matters; other property changes such as text
                        // or enablement are ignored.
                        if ("checked".equals(event.getProperty()))
                            PilzLookAndFeelUtils
                                    .updateAlternateRowsColoursLaterInUI((Tree)(Object)HwconfigPropertySection.this.page.getControl());

                    }
                });

            }
        }
    }

    /**
     * Returns the property source
     * 
     * @see IPropertySourceProvider#getPropertySource(Object)
     */
    @Override
    public IPropertySource getPropertySource(Object object) {
        // Lookup order: the object is already a property source, then the EMF adapter factory
        // route, then plain IAdaptable; null when none applies.
        if (object instanceof IPropertySource) {
            return (IPropertySource) object;
        }

        AdapterFactory adapterFactory = getAdapterFactory(object);
        if (adapterFactory != null) {
            // a structure shows the properties of its container
            if (HwconfigPackage.eINSTANCE.getStructure().isInstance(object)) {
                Structure structure = (Structure) object;
                object = structure.eContainer();
            }
            IItemPropertySource itemPropertySource = (IItemPropertySource) adapterFactory.adapt(object, IItemPropertySource.class);
            if (itemPropertySource != null) {
                // Wraps the EMF item property source in the diagram-specific property source for
                // the resolved object.
                return new HwconfigPropertySource(object, itemPropertySource);
            }
        }

        if (object instanceof IAdaptable) {
            // The adaptable fallback may itself return null.
            return (IPropertySource) ((IAdaptable) object).getAdapter(IPropertySource.class);
        }

        return null;
    }

    /**
     * The property source provider is this property section.
     * 
     * @see AdvancedPropertySection#getPropertySourceProvider()
     */
    @Override
    protected IPropertySourceProvider getPropertySourceProvider() {
        // Returned to the root entry in createControls, so getPropertySource above serves every
        // entry.
        return this;
    }

    /**
     * Transforms the selection so that the model element under the edit part is returned
     * 
     * @see AdvancedPropertySection#transformSelection(java.lang.Object)
     */
    @Override
    protected Object transformSelection(Object selected) {
        // An edit part whose model is not a View maps to null, which setInput drops from the
        // selection.
        if (selected instanceof EditPart) {
            Object model = ((EditPart) selected).getModel();
            return (model instanceof View) ? ((View) model).getElement() : null;
        } else if (selected instanceof View) {
            return ((View) selected).getElement();
        } else if (selected instanceof IAdaptable) {
            // An adaptable without a View adapter falls through and is returned unchanged.
            View view = (View) ((IAdaptable) selected).getAdapter(View.class);
            if (view != null) {
                return view.getElement();
            }
        }
        return selected;
    }

    @Override
    public void setActionBars(IActionBars actionBars) {
        super.setActionBars(actionBars);
        // Removes the toolbar contribution with id filter and forces an update so it disappears at
        // once.
        actionBars.getToolBarManager().remove("filter");
        actionBars.getToolBarManager().update(true);
    }

    @Override
    public void aboutToBeShown() {
        super.aboutToBeShown();
        // Without an element shown there is nothing for the toolbar to act on, so the sub bars are
        // only activated once an input exists.
        if (subActionBars != null && eObject != null) {
            subActionBars.activate();
            subActionBars.updateActionBars();
        }
    }

    @Override
    public void aboutToBeHidden() {
        super.aboutToBeHidden();
        // Deactivating hides the unit wizard button without removing it, so it reappears on the
        // next show.
        if (subActionBars != null && eObject != null) {
            subActionBars.deactivate();
            subActionBars.updateActionBars();
        }
    }

    /**
     * added here for specific handling
     */
    @Override
    public void setInput(IWorkbenchPart part, ISelection selection) {

        // remove the button, it is added again below for a KFEI module
        removeUnitWizardButton();
        // The button is cleared first on every input change; empty or non-structured selections
        // pass through untransformed and never get a button.
        if (selection.isEmpty() || !(selection instanceof StructuredSelection)) {
            super.setInput(part, selection);
            return;
        }
        StructuredSelection structuredSelection = (StructuredSelection) selection;
        // Nulls from transformSelection are dropped, so the new input can be smaller than the raw
        // selection.
        ArrayList transformedSelection = new ArrayList(structuredSelection.size());
        for (Iterator i = structuredSelection.iterator(); i.hasNext();) {
            final Object transformed = transformSelection(i.next());
            if (transformed != null) {
                transformedSelection.add(transformed);
            }
        }
        // getEObject still returns the previous input here, so its project's editing domain is the
        // old domain.
        if (getEObject() != null) {
            TransactionalEditingDomain oldEditingDomain = PlatformLogicPlugin.getProjectManager().getPasProject(getEObject())
                    .getTransactionalEditingDomain();
            TransactionalEditingDomain newEditingDomain = null;
            if (!transformedSelection.isEmpty()) {
                Object first = transformedSelection.get(0);
                if (first instanceof EObject) {
                    EObject firstEObject = (EObject) first;
                    if (firstEObject != null) {
                        newEditingDomain = TransactionUtil.getEditingDomain(firstEObject);
                    }
                }
            }
            // Reference comparison; when the first transformed element is not an EObject, the new
            // domain is null and always counts as a change. Example: moving from an element of
            // project A to one of project B gives domains A and B, so the bars are hidden, the
            // input set, the domain reset to B and the bars shown again.
            boolean isChanging = newEditingDomain != oldEditingDomain;
            if (isChanging) {
                aboutToBeHidden();
            }
            super.setInput(part, new StructuredSelection(transformedSelection));
            if (isChanging) {
                // After super.setInput, getEObject is the new element, so this reads the new
                // project's domain.
                super.setEditingDomain(PlatformLogicPlugin.getProjectManager().getPasProject(getEObject())
                        .getTransactionalEditingDomain());
                aboutToBeShown();
            }
        } else {
            // First input: there is no previous element, so no domain swap or hide/show cycle
            // happens.
            super.setInput(part, new StructuredSelection(transformedSelection));
        }
        // The raw first element is used, so a KFEI module is recognised whether it was selected
        // directly or through its edit part.
        Object firstSelection = structuredSelection.getFirstElement();
        // we will add the KFEI config button here
        if (firstSelection instanceof IOModule) {
            IOModule module = (IOModule) firstSelection;
            if (HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId())) {
                addUnitWizardButton(module);
            }
        } else if (firstSelection instanceof IOModuleEditPart) {
            IOModuleEditPart editPart = (IOModuleEditPart) firstSelection;
            // The edit part's semantic element is taken to be an IOModule.
            IOModule module = (IOModule) editPart.resolveSemanticElement();
            if (HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId())) {
                addUnitWizardButton(module);
            }
        }
        // Runs last, after the page has its new input.
        HwconfigPropertyPageSelectionUtils.selectProperty(page);
    }

    /**
     * Returns the adapter factory for the given object
     * 
     * @see AdvancedPropertySection#getAdapterFactory(java.lang.Object)
     */
    @Override
    protected AdapterFactory getAdapterFactory(Object object) {
        // Prefers the section's own editing domain; otherwise falls back to the domain that owns
        // the object, and returns null when neither exists.
        if (getEditingDomain() instanceof AdapterFactoryEditingDomain) {
            return ((AdapterFactoryEditingDomain) getEditingDomain()).getAdapterFactory();
        } else {
            TransactionalEditingDomain editingDomain = TransactionUtil.getEditingDomain(object);
            if (editingDomain != null) {
                return ((AdapterFactoryEditingDomain) editingDomain).getAdapterFactory();
            }
        }

        return null;
    }

    /**
     * The notification callback to check if the refresh is needed.
     */
    @Override
    public void historyNotification(OperationHistoryEvent event) {
        // Don't update if workbench is not running or that property section is disposed
        if (PlatformUI.isWorkbenchRunning() && !isDisposed()) {
            // syncExec blocks the notifying thread until the UI thread has run the check, so the
            // refresh completes before the history call returns.
            Display display = PlatformUI.getWorkbench().getDisplay();

            display.syncExec(new HistoryNotificationRunnable(event));
        }
    }

    /**
     * Refreshes the page unless a build is running and applies the look and feel to its tree.
     * 
     * @see AbstractPropertySection#refresh()
     */
    @Override
    public void refresh() {
        // Page refresh is skipped while a build runs; the look and feel is applied to the tree in
        // every case.
        if (page != null && !isDisposed() && !BuildManager.isBuildRunning()) {
            page.refresh();
        }
        PilzLookAndFeelUtils.applyPilzLookAndFeelToTree((Tree)(Object)page.getControl());
    }

    /**
     * @return - {@link IPage} the current page.
     */
    public IPage getCurrentPropertySheet() {
        // Looks up the property sheet view by its id in the active window's active page and
        // returns that view's current page, or null when there is no window, no page or the view
        // is not a PropertySheet. The local page variable hides the section's page field.
        IWorkbenchPage page = null;
        IViewPart view = null;

        IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (win != null) {
            page = win.getActivePage();
            if (page != null) {
                view = page.findView("com.dravera.pas.PropertySheet");
                if (view instanceof PropertySheet) {
                    return ((PropertySheet) (Object)view).getCurrentPage();
                }
            }
        }
        return null;
    }

    /**
     * @return - {@link PropertySheet} the property sheet.
     */
    public PropertySheet getPropertySheet() {
        // Same lookup as getCurrentPropertySheet, returning the view itself instead of its current
        // page.
        IWorkbenchPage page = null;
        IViewPart view = null;

        IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (win != null) {
            page = win.getActivePage();
            if (page != null) {
                view = page.findView("com.dravera.pas.PropertySheet");
                if (view instanceof PropertySheet)
                    return (PropertySheet)(Object) view;
            }
        }
        return null;
    }

    @Override
    public void dispose() {
        // Unregisters from the history and disposes the sub bars before the superclass dispose.
        HwconfigWEDUtils.getInstance().getOperationHistory().removeOperationHistoryListener(this);
        if (subActionBars != null) {
            subActionBars.dispose();
        }
        super.dispose();
    }

    @Override
    public void update(Notification notification, EObject element) {
        if (!isDisposed()) {
            // The refresh is queued through postUpdateRequest instead of running inside the
            // notification.
            postUpdateRequest(new UpdateRunnable(notification));
        }
    }

    /**
     * A Runnable that refreshes the property sheet, but excludes a couple of notifications.
     * 
     */
    private final class UpdateRunnable implements Runnable {
        private final Notification notification;

        private UpdateRunnable(Notification notification) {
            this.notification = notification;
        }

        @Override
        public void run() {
            // do not refresh the property sheet for a hardware device without a parent link
            if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(notification.getNotifier())) {
                HardwareDevice hardwareDevice = (HardwareDevice) notification.getNotifier();
                if (hardwareDevice.getParentLink() == null) {
                    return;
                }
            }

            // Disposal is checked again because the runnable runs after the notification, when the
            // section may already be gone; notifications from deleted objects are ignored.
            if (!isDisposed() && !isNotifierDeleted(notification)) {
                refresh();
            }
        }
    }

    /**
     * This runnable checks, if the notification came from an executed, undone or redone command
     * or from {@link IRefreshablePropertySheetMarker}
     */
    private final class HistoryNotificationRunnable implements Runnable {
        private final OperationHistoryEvent event;

        private HistoryNotificationRunnable(OperationHistoryEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            // Operations carrying the refresh marker refresh the page on any event type.
            if (event != null && event.getOperation() != null && event.getOperation() instanceof IRefreshablePropertySheetMarker) {
                refresh();
            } else if (event != null && event.getOperation() != null && event.getOperation().getContexts() != null) {
                int eventType = event.getEventType();
                // Other operations refresh only after being executed, redone or undone, and only
                // when they carry contexts.
                if (eventType == OperationHistoryEvent.DONE || eventType == OperationHistoryEvent.REDONE
                        || eventType == OperationHistoryEvent.UNDONE) {
                    // The refresh runs once for each hardware-config undo context on the
                    // operation.
                    for (IUndoContext undoContext : event.getOperation().getContexts()) {
                        if (undoContext instanceof HwconfigDiagramEditor.HWUndoContext) {
                            // The shown element is validated first, so the refresh shows current
                            // validation results.
                            if (getEObject() != null) {
                                // revalidate the shown element before refreshing
                                HwconfigGMFEditorUtils.validate(getEObject());
                            }

                            refresh();
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds an action as button to the properties view to invoke the kfei configuration dialog for
     * the given module.
     * 
     * @param module
     *            the given module
     */
    private void addUnitWizardButton(IOModule module) {
        // The action is bound to this module; forced text mode shows the label next to the KFEI
        // icon.
        UnitWizardAction action = new UnitWizardAction(module);
        action.setImageDescriptor(HwconfigImageUtils.getInstance().getImageDescriptor("KFEISafetyConfig"));
        _unitWizardAction = new ActionContributionItem(action);
        _unitWizardAction.setMode(ActionContributionItem.MODE_FORCE_TEXT);
        _unitWizardAction.setId("OpenUnitWizard");
        // Without sub bars, before createControls, the item is built but never shown.
        if (subActionBars != null) {
            subActionBars.getToolBarManager().add(_unitWizardAction);
            // Activating here makes the button visible right away instead of waiting for the next
            // aboutToBeShown.
            subActionBars.activate(true);
            subActionBars.updateActionBars();
        }
    }

    /**
     * Removes the action from the properties view to invoke the kfei configuration dialog.
     */
    private void removeUnitWizardButton() {
        if (subActionBars != null) {
            _unitWizardAction = null;
            // Clears every item on the sub toolbar, not just the wizard button, and updates so the
            // change shows at once.
            subActionBars.getToolBarManager().removeAll();
            subActionBars.updateActionBars();
        }
    }
}
