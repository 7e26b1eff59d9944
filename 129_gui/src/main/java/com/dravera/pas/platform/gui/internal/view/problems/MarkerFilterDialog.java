/*
 * Lets the user choose which problem-marker categories the problems view shows, and saves that
 * choice per active project. A static table maps each localized category label to a marker ID; the
 * dialog turns checkbox labels into IDs through it and collects them in selectedCategories. The
 * constructor loads saved filters before createDialogArea uses them to pre-check boxes, and
 * close() writes the current selection back as "true"/"false" project properties. Static helpers
 * read, reset or describe the same properties without opening the dialog, and the build category
 * is always kept selected.
 */
package com.dravera.pas.platform.gui.internal.view.problems;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.bidimap.DualHashBidiMap;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * The instantiable dialog class to set Filter for the visible categories in the problem view.
 */

@SuppressWarnings("restriction")
public class MarkerFilterDialog extends TitleAreaDialog {

  /**
   * The String literals for the IDs and the keys of the markers.
   */
  public static final String IEC61131EditorMarker = "IEC61131EditorMarker";
  public static final String MultiEditorMarker = "MultiEditorMarker";
  public static final String MappingMarker = "MappingMarker";
  public static final String DeploymentMarker = "DeploymentMarker";
  public static final String DeviceMarker = "DeviceMarker";
  public static final String DiagMarker = "DiagMarker";
  public static final String BuildMarker = "BuildResultMarker";
  public static final String GeneralMarker = "GeneralMarker";
  public static final String PASconnectExportMarker = "PASconnectExportMarker";
  public static final String TraceRuleEditorMarker = "TraceRuleEditorMarker";

  /**
   * Resolved once when the class is initialized, so they hold the message texts in effect at that
   * time.
   */
  private static final String SELECT_ALL = PASMessages.ProblemsView_SELECT_ALL;
  private static final String SELECT_NONE = PASMessages.ProblemsView_SELECT_NONE;
  private static final String FILTER_TITLE = PASMessages.ProblemsView_FILTER_TITLE;
  private static final String FILTER_MESSAGE = PASMessages.ProblemsView_FILTER_MESSAGE;
  private static final String CATEGORY_FILTER = PASMessages.ProblemsView_CATEGORY_FILTER;

  /**
   * Holds marker IDs, not labels; createDialogArea seeds it with BuildMarker and the listener adds
   * and removes entries as boxes change.
   */
  Set<String> selectedCategories = new HashSet<String>();
  /**
   * Buttons the listener and the pre-selection loop walk; each button's text must be a key in
   * equivalents, since the code looks it up and uses the result.
   */
  List<Button> categoryButtons = new ArrayList<Button>();
  List<Button> allButtons = new ArrayList<Button>();
  List<String> savedFilters = new ArrayList<String>();
  /**
   * Keyed by the localized label shown on each checkbox, with the marker ID as value; labels and
   * IDs must each be unique, because a repeated label overwrites an entry and the reverse lookups
   * invert this map.
   */
  public static Map<String, String> equivalents = new HashMap<String, String>();
  /**
   * Ordered list of the nine filterable marker IDs, read by loadSavedFilters and
   * getNumOfCategories.
   */
  static List<String> categories = new ArrayList<String>();
  /**
   * Prefix of the project property for each category, e.g. "PROBLEMS_FILTER_DiagMarker".
   */
  static String propFilterOPre;

  /*
   * The Equivalence defining the connections between markers and their categories, to be shown to the user.
   */
  static {
    // Label-to-ID pairs; a checkbox's text is passed to equivalents.get to recover the ID it
    // stands for.
    equivalents.put(PASMessages.ProblemsView_Category_1131, IEC61131EditorMarker);
    equivalents.put(PASMessages.ProblemsView_Category_Multi, MultiEditorMarker);
    equivalents.put(PASMessages.ProblemsView_Category_Mapping, MappingMarker);
    equivalents.put(PASMessages.ProblemsView_Category_Deployments, DeploymentMarker);
    equivalents.put(PASMessages.ProblemsView_Category_Device, DeviceMarker);
    equivalents.put(PASMessages.ProblemsView_Category_Diagnostics, DiagMarker);
    equivalents.put(PASMessages.ProblemsView_Category_ExportPASConnect, PASconnectExportMarker);
    equivalents.put(PASMessages.ProblemsView_Category_Build, BuildMarker);
    equivalents.put(PASMessages.ProblemsView_Category_TraceRules, TraceRuleEditorMarker);

    /* This list contains all available Marker Category. */
    categories.add(IEC61131EditorMarker);
    categories.add(MultiEditorMarker);
    categories.add(MappingMarker);
    categories.add(DeploymentMarker);
    categories.add(DeviceMarker);
    categories.add(DiagMarker);
    categories.add(PASconnectExportMarker);
    categories.add(BuildMarker);
    categories.add(TraceRuleEditorMarker);
    propFilterOPre = "PROBLEMS_FILTER_";
  }

  /**
   * A transfer object class for the selected filter settings.
   */
  public static class FiltersTransferObject {
    /**
     * Replaced by the constructor argument; the object keeps the set it is given, so getResult
     * hands over the dialog's own set.
     */
    Set<String> _selectedCategories = new HashSet<String>();

    public FiltersTransferObject(Set<String> selectedCategories) {
      _selectedCategories = selectedCategories;
    }

    public Set<String> getSelectedCategories() {
      return _selectedCategories;
    }

    /**
     * Labels come out in the set's hash order; an ID that is not a value in equivalents yields a
     * null entry.
     */
    public List<String> getDisplayableSelectedCategories() {
      List<String> displayable = new ArrayList<String>();
      // The inverse map is rebuilt on every call, turning each marker ID back into its display
      // label.
      DualHashBidiMap dualMap = new DualHashBidiMap(equivalents);
      Map<String, String> reverseMap = dualMap.inverseBidiMap();

      for (Iterator<String> iterator = _selectedCategories.iterator(); iterator.hasNext();) {
        String string = iterator.next();
        displayable.add(reverseMap.get(string));
      }
      return displayable;
    }

  }

  /**
   * Create {@link MarkerFilterDialog}.
   * 
   * @param parent parent of this dialog.
   */
  public MarkerFilterDialog(Shell parent) {
    // Default window style for the dialog.
    this(parent, SWT.CLOSE | SWT.TITLE | SWT.APPLICATION_MODAL | SWT.BORDER);
  }

  /**
   * Create {@link MarkerFilterDialog}.
   * 
   * @param parent parent of this dialog.
   */
  public MarkerFilterDialog(Shell parent, int style) {
    super(parent);

    // Loaded at construction so createDialogArea can pre-check the saved categories.
    this.savedFilters = getSavedFilter();

  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
   */
  protected void configureShell(Shell newShell) {
    super.configureShell(newShell);
    newShell.setText(FILTER_TITLE);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
   */
  protected Control createDialogArea(Composite comp) {

    setMessage(FILTER_MESSAGE, IMessageProvider.INFORMATION);

    Composite container = new Composite(comp, SWT.NONE);
    GridLayout gridLayout = new GridLayout(1, false);
    container.setLayout(gridLayout);
    gridLayout.verticalSpacing = 10;
    gridLayout.horizontalSpacing = 5;
    gridLayout.marginRight = 20;

    gridLayout.marginLeft = 20;
    gridLayout.marginTop = 10;
    gridLayout.marginBottom = 10;

    GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
    container.setLayoutData(gd);

    Label categories = new Label(container, SWT.CENTER);
    categories.setText(CATEGORY_FILTER);

    Button iec1131Button = new Button(container, SWT.CENTER | SWT.CHECK);
    iec1131Button.setText(PASMessages.ProblemsView_Category_1131);

    Button multiButton = new Button(container, SWT.CENTER | SWT.CHECK);
    multiButton.setText(PASMessages.ProblemsView_Category_Multi);

    Button mappingButton = new Button(container, SWT.CENTER | SWT.CHECK);
    mappingButton.setText(PASMessages.ProblemsView_Category_Mapping);

    Button deploymentButton = new Button(container, SWT.CENTER | SWT.CHECK);
    deploymentButton.setText(PASMessages.ProblemsView_Category_Deployments);

    Button deviceButton = new Button(container, SWT.CENTER | SWT.CHECK);
    deviceButton.setText(PASMessages.ProblemsView_Category_Device);

    Button diagButton = new Button(container, SWT.CENTER | SWT.CHECK);
    diagButton.setText(PASMessages.ProblemsView_Category_Diagnostics);

    Button pasConnectButton = new Button(container, SWT.CENTER | SWT.CHECK);
    pasConnectButton.setText(PASMessages.ProblemsView_Category_ExportPASConnect);

    Button traceRuleButton = new Button(container, SWT.CENTER | SWT.CHECK);
    traceRuleButton.setText(PASMessages.ProblemsView_Category_TraceRules);

    Button buildButton = new Button(container, SWT.CENTER | SWT.CHECK);
    buildButton.setText(PASMessages.ProblemsView_Category_Build);
    buildButton.setSelection(true); // The build category is always selected and cannot be changed by the user.

    // Disabled so the user cannot uncheck it; it is also left out of categoryButtons, so the
    // select-all and select-none loops never touch it.
    buildButton.setEnabled(false);
    // Seeding the ID here keeps the build category in the result even if the user never changes a
    // box.
    selectedCategories.add(BuildMarker);

    Composite c = new Composite(container, SWT.NONE);
    GridLayout layout2 = new GridLayout(2, true);
    layout2.verticalSpacing = 10;
    layout2.horizontalSpacing = 55;
    c.setLayout(layout2);

    Button selectAllButton = new Button(c, SWT.CENTER | SWT.PUSH);
    selectAllButton.setText(SELECT_ALL);

    Button selectNoneButton = new Button(c, SWT.CENTER | SWT.PUSH);
    selectNoneButton.setText(SELECT_NONE);

    // One listener serves the two push buttons and every category checkbox, telling them apart by
    // event.widget.
    Listener listener = new Listener() {

      @Override
      public void handleEvent(final Event event) {
        // Checks every category box and adds each box's ID; the set ignores duplicates.
        if (event.widget == selectAllButton) {
          for (Iterator<Button> iterator = categoryButtons.iterator(); iterator.hasNext();) {
            Button type = iterator.next();
            type.setSelection(true);
            String cat = equivalents.get(type.getText());
            if (!selectedCategories.contains(cat)) {
              selectedCategories.add(cat);
            }
          }

          // The build ID is added again so it stays in the set after select-all.
          selectedCategories.add(BuildMarker);

        } else if (event.widget == selectNoneButton) {
          // Unchecks every category box and removes its ID from the selection.
          for (Iterator<Button> iterator = categoryButtons.iterator(); iterator.hasNext();) {
            Button type = iterator.next();
            type.setSelection(false);
            String cat = equivalents.get(type.getText());
            if (selectedCategories.contains(cat) && !cat.equals(BuildMarker)) { // if all are de-selected, but the build category
              selectedCategories.remove(cat);
            }

          }

        } else {

          // Any other widget is a category checkbox; by the time the Selection event arrives,
          // getSelection already reports the new state, so the ID is added when checked and
          // removed when unchecked.
          Button button = (Button) event.widget;
          String cat = equivalents.get(button.getText());

          if (button.getSelection()) {
            if (!selectedCategories.contains(cat)) {
              selectedCategories.add(cat);
            }

          } else if (!button.getSelection()) {
            if (selectedCategories.contains(cat)) {
              selectedCategories.remove(cat);
            }
          }

        }
      }
    };

    // Both push buttons share the listener above.
    selectAllButton.addListener(SWT.Selection, listener);
    selectNoneButton.addListener(SWT.Selection, listener);

    // The order here is the order of the listener loops and the pre-selection search.
    categoryButtons.add(iec1131Button);
    categoryButtons.add(multiButton);
    categoryButtons.add(mappingButton);
    categoryButtons.add(deploymentButton);
    categoryButtons.add(multiButton);
    categoryButtons.add(deviceButton);
    categoryButtons.add(diagButton);
    categoryButtons.add(pasConnectButton);
    categoryButtons.add(traceRuleButton);

    for (Iterator<Button> iterator = categoryButtons.iterator(); iterator.hasNext();) {
      Button button = iterator.next();
      button.addListener(SWT.Selection, listener);
    }

    // For each saved ID, find the box whose label maps to it, check it and record it; e.g. saved
    // "DiagMarker" checks the diagnostics box and adds "DiagMarker" to selectedCategories.
    for (Iterator<String> iterator = savedFilters.iterator(); iterator.hasNext();) {
      String type = iterator.next();

      for (Iterator<Button> bb = categoryButtons.iterator(); bb.hasNext();) {
        Button button = bb.next();
        if (equivalents.get(button.getText()).equals(type)) {
          button.setSelection(true);

          String cat = equivalents.get(button.getText());
          if (!selectedCategories.contains(cat)) {
            selectedCategories.add(cat);
          }
          // Stops at the first matching box for this saved ID.
          break;

        }

      }

    }
    return container;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.window.Window#close()
   */
  public boolean close() {
    // Saving here means every close that goes through this method, including the OK button, stores
    // the current selection.
    saveFilters();

    return super.close();
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
   */
  protected void createButtonsForButtonBar(Composite parent) {
    // The only button created in the button bar.
    Button okBtn = createButton(parent, IDialogConstants.OK_ID, PASMessages.AboutPASDialog_BUTTON_OK, false);

    okBtn.addSelectionListener(new SelectionListener() {

      @Override
      public void widgetSelected(SelectionEvent e) {
        // Closing goes through the overridden close(), so the filters are saved.
        close();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent e) {
      }
    });
  }

  /**
   * Adds BuildMarker to the dialog's own set and wraps that same set, so the caller sees the live
   * selection.
   */
  public FiltersTransferObject getResult() {
    Set<String> result = this.selectedCategories;
    result.add(BuildMarker);
    FiltersTransferObject ro = new FiltersTransferObject(result);
    return ro;
  }


  /**
   * Load the saved filters for the currently active PasProject.
   * 
   * @return Returns the list of saved filters, the changes will be applied to this.
   */
  public List<String> getSavedFilter() {

    // Filters are stored per project; with no active project an empty list is returned and no box
    // is pre-checked.
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    List<String> filters = new ArrayList<String>();

    if (pasProject != null) {
      // load the saved filters and make it default
      for (Iterator<String> iterator = equivalents.values().iterator(); iterator.hasNext();) {
        String string = iterator.next();
        String prop = propFilterOPre + string;
        String value = pasProject.getInternalProperty(prop);
        // The value "true" selects the category and a missing or empty value selects it by
        // default; any other text, such as "false", leaves it out.
        if (value != null && !value.isEmpty()) {
          if (value.equals("true")) {
            filters.add(string);
          }
        } else {
          filters.add(string); // this will only be executed, if there is no value for the current string
        }
      }
    } else {
      return filters;
    }
    return filters;
  }


  /**
   * Save the Filters from the current session for the currently active PasProject.
   */
  public void saveFilters() {
    // Without an active project nothing is written.
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

    if (pasProject != null) {
      List<String> filterSet = new ArrayList<String>();
      filterSet.addAll(this.selectedCategories);
      // store the selection state of every category
      for (Iterator<String> iterator = equivalents.values().iterator(); iterator.hasNext();) {
        String string = iterator.next();
        String set = "false";
        // The build category is always stored as "true", whatever the selection holds.
        if (filterSet.contains(string) || string.equals(BuildMarker)) {
          set = "true";
        }
        String prop = propFilterOPre + string;
        pasProject.setInternalProperty(prop, set);
      }
    }
  }

  /**
   * Set the Filters for the currently active PasProject.
   */
  public static void clearFilters() {
    // Writes "true" for every category, so all of them show on the next load.
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

    if (pasProject != null) {
      // set filter categories to visible
      for (Iterator<String> iterator = equivalents.values().iterator(); iterator.hasNext();) {
        String string = iterator.next();
        String prop = propFilterOPre + string;
        pasProject.setInternalProperty(prop, "true");
      }
    }
  }

  /**
   * Load the Filters for the currently active PasProject.
   * 
   * @return Returns a {@link FiltersTransferObject}
   */
  public static FiltersTransferObject loadSavedFilters() {
    // Stays empty if there is no active project, so the result then selects no category.
    Set<String> lcategories = new HashSet<String>();

    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

    if (pasProject != null) {
      // load the saved filters and make it default
      for (Iterator<String> iterator = categories.iterator(); iterator.hasNext();) {
        String string = iterator.next();
        String prop = propFilterOPre + string;
        String value = pasProject.getInternalProperty(prop);
        if (value != null && !value.isEmpty()) {
          if (value.equals("true")) {
            lcategories.add(string);
          }
        } else {
          lcategories.add(string); // this will only be executed, if there is no value for the current string
        }
      }
    }
    return new FiltersTransferObject(lcategories);
  }

  /**
   * This method returns the number of possible filters we can categorise markers in.
   * 
   * @return the number of categories
   */
  public static int getNumOfCategories() {
    // Nine, the size of the list filled in the static block.
    return categories.size();
  }

  /**
   * This method returns the display name for the category.
   * 
   * @param category the identifier string for marker categories
   * @return displayed name of the category
   */
  public static String getNameForCategory(String category) {
    // The build category is handled separately
    if (category.equals(BuildMarker)) {
      // Returned directly, so the build ID gets its label without the reverse lookup; the category
      // must not be null, since equals is called on it.
      return PASMessages.ProblemsView_Category_Build;
    }

    // Reverse lookup from marker ID to label; an ID not in equivalents gives null.
    DualHashBidiMap dualMap = new DualHashBidiMap(equivalents);
    Map<String, String> reverseMap = dualMap.inverseBidiMap();
    return reverseMap.get(category);
  }
}
