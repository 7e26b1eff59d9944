/*
 * Lets the user pick a target group and tick variables in the project's instance tree, then
 * creates application parameters for the elementary variables found under the ticked nodes. The
 * dialog area fills a group combo from the controller's model with a default entry first, and
 * builds a checkbox tree behind a fixed set of viewer filters. Both widgets call updatePage, which
 * decides whether the page is complete. okPressed walks the checked nodes with a visitor that
 * applies the same filter classes again and stops once existing plus collected parameters reach
 * the controller's maximum. It then asks the controller to create the parameters and selects those
 * created without error.
 */
package com.dravera.pas.iec1131.aparameters.dialog;

import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.common.widgets.GroupWidget;
import com.dravera.pas.iec1131.aparameters.common.widgets.InstanceCheckboxTreeViewerWidget;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.error.APControlResult;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeSorter;
import com.dravera.pas.iec1131.gui.treehierarchy.LinkPathFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ConstantVariableFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.EdgeVariableFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ErrorFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ExtensionVariableFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.InOutVariableFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.LocatedVariableFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.NonProgramOrGlobalFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.RetainPersistentVariableFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.TempVariableFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITLazyLoadBaseVisitor;
import com.dravera.pas.iec1131.logic.utils.StandardNameValidation;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog to add elements to ap
 * 
 *
 */
public class AddAPDialog extends PilzTitleAreaDialog {

   private GroupWidget _groupWidget;
   private InstanceCheckboxTreeViewerWidget _treeSelector;

   /**
    * Optional links to preselect. When non-empty, they add a LinkPathFilter to both the tree and
    * the collector, and all tree items are checked when the dialog opens.
    */
   private List<Link> _linkList;

   private IPasProject _pasProject;
   /**
    * Name shown in the group widget. The default-group label is kept here as text and is only
    * turned into null in okPressed, just before the controller call.
    */
   private String _groupName = ""; //$NON-NLS-1$

   /**
    * Applied only to names other than the default-group label.
    */
   private final StandardNameValidation _nameValidator = new StandardNameValidation();

   /**
    * Depth passed to expandToLevel when the tree is first shown.
    */
   private static final int DEFAULT_INSTANCE_TREE_EXPANSION_LEVEL = 4;

   /**
    * Constructor
    * 
    * @param parentShell
    * @param pasProject the project
    */
   public AddAPDialog(Shell parentShell, IPasProject pasProject, String selectedGroupName) {
      // Passing null links means no LinkPathFilter and no preselection.
      this(parentShell, null, pasProject, selectedGroupName);
   }

   /**
    * Constructor
    * 
    * @param parentShell
    * @param links, a list of links to preselect
    * @param pasProject the project
    */
   public AddAPDialog(Shell parentShell, List<Link> links, IPasProject pasProject, String selectedGroupName) {
      super(parentShell, Messages.ApplicationParameters_AddVarToAP);

      _linkList = links;
      _pasProject = pasProject;
      // selectedGroupName may be null or unknown; createPilzDialogArea then falls back to the
      // first combo entry.
      _groupName = selectedGroupName;
   }

   @Override
   protected Control createPilzDialogArea(Composite parent) {
      GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
      gridLayout.numColumns = 2;
      gridLayout.verticalSpacing = 4;
      GridData data = new GridData(GridData.FILL_BOTH);
      data.heightHint = 370;

      Composite c = new Composite(parent, SWT.NONE);
      c.setLayout(gridLayout);
      c.setLayoutData(data);

      _groupWidget = new GroupWidget(c, Messages.ApplicationParameters_AddVarToAP_GrpLabelTxt);

      APController ctrl = APModelPlugin.getDefault().getAPController(_pasProject);
      List<String> groupNames = ctrl.getModelRootContainer().getGroups().stream()
            .map(grp -> grp.getName())
            .collect(Collectors.toList());

      // The default label goes to index 0, so the fallback select(0) picks it. For example, groups
      // [A, B] become items [default, A, B].
      groupNames.add(0, Messages.ApplicationParameters_DefaultGroupName);
      _groupWidget.setItems(groupNames.toArray(new String[0]));

      // Only a name that exists among the items is preselected. Otherwise index 0 is selected and
      // read back, so _groupName matches what the widget shows.
      if (_groupName != null && !_groupName.isEmpty() && _groupWidget.indexOf(_groupName) != -1) {
         _groupWidget.setSelected(_groupName);
      } else {
         _groupWidget.select(0);
         _groupName = _groupWidget.getSelected();
      }

      _groupWidget.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            _groupName = _groupWidget.getSelected();
            updatePage();
         }
      });

      // Covers text typed into the widget as well as list selection, so a typed name reaches the
      // validator in updatePage.
      _groupWidget.addModifyListener(new ModifyListener() {

         @Override
         public void modifyText(ModifyEvent e) {
            String selectedItem = _groupWidget.getSelected();

            _groupName = selectedItem;
            updatePage();
         }
      });
      AParameterIEC1131InstanceTreeOrganiser instanceTreeOrganiser = new AParameterIEC1131InstanceTreeOrganiser();
      IPlatformInstanceTreeNode instanceTree = instanceTreeOrganiser.getInstanceTree(_pasProject);
      // Without an instance tree the dialog shows only the group widget and _treeSelector stays
      // null, so okPressed must not be reached in that state.
      if (instanceTree == null) {
         return c;
      }
      _treeSelector = new InstanceCheckboxTreeViewerWidget(c, instanceTree,
            Messages.ApplicationParameters_ChooseVariableLabelText);
      // When preselect links are given, the LinkPathFilter comes first, ahead of the fixed
      // filters.
      Collection<ViewerFilter> viewerFilters = new ArrayList<>();
      if (_linkList != null && !_linkList.isEmpty()) {
         viewerFilters.add(new LinkPathFilter(_linkList));
      }
      viewerFilters.add(new ErrorFilter());
      viewerFilters.add(new LocatedVariableFilter());
      viewerFilters.add(new TempVariableFilter());
      viewerFilters.add(new InOutVariableFilter());
      viewerFilters.add(new ConstantVariableFilter());
      viewerFilters.add(new RetainPersistentVariableFilter());
      viewerFilters.add(new EdgeVariableFilter());
      viewerFilters.add(new CertifiedAndHiddenFilter());
      viewerFilters.add(new ExtensionVariableFilter());
      viewerFilters.add(new NonProgramOrGlobalFilter());
      _treeSelector.setFilters(viewerFilters.toArray(new ViewerFilter[viewerFilters.size()]));
      _treeSelector.getViewer().setSorter(new InstanceTreeSorter());
      _treeSelector.addSelectionChangedListener(new ISelectionChangedListener() {

         @Override
         public void selectionChanged(SelectionChangedEvent event) {
            updatePage();
         }
      });
      _treeSelector.getViewer().expandToLevel(DEFAULT_INSTANCE_TREE_EXPANSION_LEVEL);
      // With preselect links, every item is checked and the item found for the first link is
      // selected.
      if (_linkList != null && !_linkList.isEmpty()) {
         _treeSelector.checkAllInTree();
         _treeSelector.selectNode(_treeSelector.findSingleTreeItem(_linkList.get(0)));
      }
      setTitle(Messages.ApplicationParameters_AddVarToAP);

      return c;
   }

   /**
    * Updates currently selected object and changes the page state (complete or not)
    */
   private void updatePage() {
      // Checks run in order: empty name, invalid custom name, then no checked variable. The first
      // failure sets its message, and the page is complete only when all three pass. The default
      // label skips name validation.
      setPageComplete(false);
      if (_groupName == null || _groupName.isEmpty()) {
         setErrorMessage(Messages.ApplicationParameters_SelectGrpName);
      } else if (!(_groupName.equals(Messages.ApplicationParameters_DefaultGroupName))
            && !_nameValidator.isValid(_groupName)) {
         setErrorMessage(Messages.ApplicationParameters_InvalidGrpName);
      } else if (_treeSelector == null || _treeSelector.getCheckedElements() == null
            || _treeSelector.getCheckedElements().length == 0) {
         setErrorMessage(Messages.ApplicationParameters_SelectVariable);
      } else {
         setErrorMessage(null);
         setPageComplete(true);
      }
   }

   @Override
   protected void createButtonsForButtonBar(Composite parent) {
      super.createButtonsForButtonBar(parent);
      // Run once the buttons exist, so the initial completeness and error message appear before
      // any input.
      updatePage();
   }

   @Override
   protected void okPressed() {
      // Turns the checked tree nodes into the set of elementary variable links to create.
      Set<Link> checkedElementaryVariables = getCheckedElementaryVariables(_treeSelector.getCheckedElements());
      String newGroupName = _groupName;
      // The default-group label is sent to the controller as a null group name.
      if (_groupName.equals(Messages.ApplicationParameters_DefaultGroupName))
        newGroupName = null;

      APController controller = APModelPlugin.getDefault().getAPController(_pasProject);
      controller.getModelRootContainer();

      Collection<APControlResult> results = controller.createApplicationParameters(checkedElementaryVariables,
            newGroupName);

      // Only results without an error contribute objects to select afterwards.
      Collection<APObject> apObjectsCreated = results.stream()
            .filter(result -> result.hasError() == false)
            .map(result -> result.getAPObject())
            .collect(Collectors.toList());

      // super.okPressed() runs before the new objects are selected in the active workbench page.
      super.okPressed();

      ApplicationParameterUtils.selectAPObjects(_pasProject, PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(),
            apObjectsCreated);

   }

   /**
    * Helper method to get the elementary variables below the checked treenodes
    * @param checkedNodes paths to check upon
    * @return set of elementary variables in links
    */
   private Set<Link> getCheckedElementaryVariables(Object[] checkedNodes) {
      // Mirrors the viewer filters as tree filters, so collected links follow the same rules as
      // the displayed tree.
      List<IPITFilter> filters = new ArrayList<>();
      if (_linkList != null && !_linkList.isEmpty()) {
         filters.add(new LinkPathFilter(_linkList));
      }
      filters.add(new ErrorFilter());
      filters.add(new LocatedVariableFilter());
      filters.add(new TempVariableFilter());
      filters.add(new InOutVariableFilter());
      filters.add(new ConstantVariableFilter());
      filters.add(new RetainPersistentVariableFilter());
      filters.add(new EdgeVariableFilter());
      filters.add(new CertifiedAndHiddenFilter());
      filters.add(new ExtensionVariableFilter());
      filters.add(new NonProgramOrGlobalFilter());

      APController controller = APModelPlugin.getDefault().getAPController(_pasProject);

      // The limit counts parameters that already exist plus those collected here.
      int numPreExistingParameters = controller.getModelRootContainer().getAllParameters().size();
      int maxParameters = controller.getMaximumNumberParameters();

      MultiplePassElementaryTypeNodeCollector elementaryTypeNodeCollector = new MultiplePassElementaryTypeNodeCollector(
            filters, numPreExistingParameters, maxParameters);

      // The loop stops once the limit is hit. reset() runs before each checked node's traversal,
      // but _visitedNodes and the collected links persist. A node reached under two checked
      // ancestors is therefore collected once.
      for (Object node : checkedNodes) {
         if (elementaryTypeNodeCollector.isLimitReached(maxParameters)) {
            break;
         }
         if (node instanceof IEC1131InstanceTreeNode) {
            elementaryTypeNodeCollector.reset();
            ((IEC1131InstanceTreeNode) node).apply(elementaryTypeNodeCollector);

         }
      }
      return elementaryTypeNodeCollector.getElementaryLinksOfInterest();
   }

   /**
    * Tree visitor that gathers elementary variable links below the visited nodes, with duplicate
    * protection and a cap on the total count.
    */
   private class MultiplePassElementaryTypeNodeCollector extends PITLazyLoadBaseVisitor {

      /**
       * A LinkedHashSet keeps links in the order they were found, and repeats are ignored.
       */
      private Set<Link> _elementaryLinksOfInterest;
      private Set<PlatformInstanceTreeNode> _visitedNodes;

      private int _numPreExistingParameters;
      private int _maxParameters;

      public MultiplePassElementaryTypeNodeCollector(List<IPITFilter> filters, int numPreExistingParameters,
            int maxParameters) {
         super(true, filters);
         _numPreExistingParameters = numPreExistingParameters;
         _elementaryLinksOfInterest = new LinkedHashSet<>();
         _visitedNodes = new HashSet<>();
         _maxParameters = maxParameters;
      }

      @Override
      public void visit(PlatformInstanceTreeNode node) {

         // A node is processed only if it is unvisited and the limit is not reached. Otherwise
         // setStopVisiting is called instead.
         if (!_visitedNodes.contains(node) && !isLimitReached(_maxParameters)) {
            _visitedNodes.add(node);

            // Array group nodes have their children visited before the link check, so their
            // elements are reached even when the group itself has no typed link.
            if ((Object) node instanceof IEC1131ArrayGroupTreeNode) {
               super.visit(node);
            }
            Link nodeLink = node.getLink();
            // A node without a link or link type adds nothing, and its subtree is not descended
            // here.
            if (nodeLink != null && nodeLink.getType() != null) {
               // checking if the link points to an elementary type or
               // not.
               boolean isElementaryType = APModelUtil.getElementaryTypeFromLink(nodeLink) != null;
               boolean isFiltered = filtered(node);
               boolean nodePassesFilters = !isFiltered;

               // A link is collected only if it is elementary and passes every filter.
               if (isElementaryType && nodePassesFilters) {
                  _elementaryLinksOfInterest.add(nodeLink);
               }
               // Check lower levels, if elementary type or node passes
               // filters
               if (isElementaryType || nodePassesFilters) {
                  super.visit(node);
               }
            }
         } else {
            setStopVisiting();
         }
      }

      Set<Link> getElementaryLinksOfInterest() {
         return this._elementaryLinksOfInterest;
      }

      boolean isLimitReached(int maxParameters) {

         // Uses >=, so with 98 existing, 2 collected and a maximum of 100, the limit counts as
         // reached.
         if (_numPreExistingParameters + _elementaryLinksOfInterest.size() >= maxParameters) {
            return true;
         }
         return false;
      }
   }
}
