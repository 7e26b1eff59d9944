package com.dravera.pas.motion.common.gui.ascii;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.FileDirectoryUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.browser.LocationListener;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Class HelpView shows the files containing help for each command. The help is contained in one html page for each
 * command and language with the html extension, e.g. ASLPOS_de.html or ASLPOS_en.html. The help files are read from
 * the help folder below the install path. The list on the left side shows all commands with a help file and can be
 * filtered with the search field.
 */
public class HelpView extends ViewPart implements IHelpView, IPartListener {

    /**
     * The container background is set to this color, replacing the white set just before it.
     */
    private static final Color SEARCH_BACK_COLOR = GUIUtils.LIGHT_GREY;

    public static final String ID = "com.dravera.pas.motion.common.gui.ascii.helpview";

    /**
     * The control containing the help to view
     */
    private Browser _browser;

    /**
     * layout for the view, two column grid layout
     */
    private GridLayout _layout;

    /**
     * The container for all gui elements, like list and browser
     */
    private Composite _container;

    /**
     * Internal list box to display commands
     */
    private ListViewer viewer;

    /**
     * file extension for all help files
     */
    private static final String HTML_FILE_EXT = ".html";

    /**
     * Text field to add seach strings
     */
    private Text _searchTestField;

    /**
     * Remembers the last requested page so it can be shown again when the view comes to the top;
     * it starts as the empty page.
     */
    private String _lastHelpFileLocation = IHelpView.ABOUT_BLANK;

    public HelpView() {
    }

    @Override
    public void createPartControl(Composite parent) {
        // The search list and the browser share a horizontal sash, with weights 1 to 6.
        SashForm sashForm = new SashForm(parent, SWT.HORIZONTAL);
        sashForm.setLayout(new GridLayout(1, true));

        // create container for primary gui components
        _container = new Composite(sashForm, 0);

        // create layout for gui components
        _layout = new GridLayout(2, false);
        // set up layout
        _container.setLayout(_layout);
        _container.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        _container.setBackground(SEARCH_BACK_COLOR);

        // The search composite has to exist before the listeners and the initial selection,
        // because they use the list it creates.
        addSearchComposite();

        // create the browser
        // browser to show ascii help file content
        _browser = new Browser(sashForm, 0);
        _browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        addListeners();

        // This needs exactly two entries, one for the container and one for the browser, in the
        // order they were created.
        sashForm.setWeights(new int[] { 1, 6 });

        // initial selection in list
        getList().select(0);
        String curSelection = getCurrentListSelection();
        ASCIIHelper.showHelp(curSelection);
    }

    @Override
    public void init(IViewSite site) throws PartInitException {
        // The view registers for part events on its page so that partBroughtToTop can reload the
        // last page; dispose removes it again.
        site.getPage().addPartListener(this);
        super.init(site);
    }
    
	@Override
	public void dispose() {
        getSite().getPage().removePartListener(this);
		super.dispose();
	}

	/**
     * Create the search composite
     */
    private void addSearchComposite() {

        // create the container for the search result
        // one column grid layout
        Composite searchComposite = new Composite(_container, SWT.NONE);
        searchComposite.setLayout(new GridLayout(1, false));
        searchComposite.setBackground(SEARCH_BACK_COLOR);
        // This layout data is replaced further down by an equivalent fill-and-grab GridData.
        searchComposite.setLayoutData(LayoutUtils.getFillBothGrabBothGridData());

        // create label to indicate the search area
        Label search = new Label(searchComposite, SWT.NONE);
        search.setText(Messages.HelpView_Search);

        // create search composite layout
        GridData data = new GridData(GridData.FILL, GridData.FILL, true, true);
        searchComposite.setLayoutData(data);

        // create the search filter
        final ASCIIFilter filter = new ASCIIFilter();

        // create an edit box to enter search text
        _searchTestField = new Text(searchComposite, SWT.BORDER);

        // create the primary viewer control for the commands
        viewer = new ListViewer(searchComposite);
        getList().setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        viewer.setContentProvider(new ArrayContentProvider());

        // add selection listener
        getList().addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                super.widgetSelected(e);

                String s = getCurrentListSelection();
                ASCIIHelper.showHelp(s);
            }
        });

        // add the search filter
        addFilter(filter);

        // The list is filled only after the filter is installed, so the first display already goes
        // through it.
        populateViewerWithHelpFiles();
    }

    /**
     * Add the gui listeners
     */
    private void addListeners() {

        // add listener to location of browser
        // browser gives feedback about changed location.
        _browser.addLocationListener(new LocationListener() {

            @Override
            public void changing(LocationEvent event) {
            }

            @Override
            public void changed(LocationEvent event) {
                // Every browser navigation, including links inside a help page, moves the list
                // selection to the command of the new page.
                String name = getASCIICommandNameFromFile(event.location);
                doUpdateListSelection(name);
            }
        });

    }

    /**
     * Selects the given command in the list, or shows that no help is available for it.
     * 
     * @param param the command name to select
     */
    private void doUpdateListSelection(String param) {
        // A null or empty name, such as the one from about:blank, leaves the selection unchanged.
        if ((param != null) && (param.length() > 0)) {

            List list = getList();
            if (list != null) {
                // wipe filter if necessary
                int index = list.indexOf(param);
                // If the command is hidden by the current search, the search text is cleared. This
                // fires the verify listener, which resets the filter so the command can be found
                // again.
                if (index == -1) {
                    _searchTestField.setText("");
                }

                // select the current command
                index = list.indexOf(param);
                if (index != -1) {
                    list.deselectAll();
                    list.select(index);
                    list.showSelection();
                } else {
                    showHelpNotAvailable(param);
                }
            }

        }
    }

    /**
     * Adds the search field and the search result composite to this view
     * 
     * @param filter the filter which connects the edit box with the viewer
     */
    private void addFilter(final ASCIIFilter filter) {
        viewer.addFilter(filter);

        // add listener to remove filter on closing view
        getList().addDisposeListener(new DisposeListener() {

            @Override
            public void widgetDisposed(DisposeEvent e) {
                viewer.removeFilter(filter);
            }
        });

        // create layout for edit box
        _searchTestField.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));

        // add verify listener to text field to update the view
        _searchTestField.addListener(SWT.Verify, new Listener() {

            @Override
            public void handleEvent(Event e) {

                //
                // get the content of the filter
                //
                String oldS = ((Text) e.widget).getText();

                //
                // calculate new whole search string
                String newS = oldS.substring(0, e.start) + e.text + oldS.substring(e.end);

                filter.setSearchText(newS);

                // A refresh reapplies the filter, and the selection may be lost as a result.
                viewer.refresh();
            }
        });

    }

    /**
     * @return the first selected list entry, or null if there is none
     */
    private String getCurrentListSelection() {
        String s = null;

        List list = getList();
        if ((list != null) && !list.isDisposed()) {
            String[] selection = getList().getSelection();

            if ((selection != null) && (selection.length > 0)) {
                s = selection[0];
            }
        }
        return s;
    }

    /**
     * @return the list control of the viewer, or null if it is not available or disposed
     */
    private List getList() {
        List list = null;

        // Callers have to handle null, because the list may already be disposed while the view is
        // closing.
        if ((viewer != null) && (viewer.getList() != null) && !viewer.getList().isDisposed()) {
            list = viewer.getList();
        }
        return list;
    }

    /**
     * This method lists all html files showing command help 1. get all files from resource add to listbox
     */
    private void populateViewerWithHelpFiles() {
        try {
            ArrayList<String> list = new ArrayList<String>();
			String installPath = FileDirectoryUtilities.getInstallPath();
            StringBuilder sb = new StringBuilder(installPath);
            sb.append(ASCIIHelper.HELP_ROOT_FOLDER);
            sb.append("/");
            sb.append(ASCIIHelper.ASCII_FOLDER_NAME);

            // create file object
            File file = new File(sb.toString());

            // order files without duplicates
            Set<String> linkedHashSet = new LinkedHashSet<String>();
            
            // listFiles returns null when the folder is missing or cannot be read; that case is
            // treated as an empty folder.
            File[] listFiles = file.listFiles();
            listFiles = listFiles != null ? listFiles : new File[0];
            for (File f : listFiles) {
                String filePath = getASCIICommandNameFromFile(f.getName());
                // Files without an underscore or without the .html suffix are skipped.
                if (filePath != null) {
                    // The set removes the duplicate names that come from one file per language,
                    // and it keeps the order of the directory listing.
                    linkedHashSet.add(filePath);
                }
            }

            for (String string : linkedHashSet) {
                list.add(string);
            }

            viewer.setInput(list);
        } catch (Exception e) {
            MotionLogger.logError(e);
        }
    }

    /**
     * Gets the command name from a help file name, e.g. ASLIN from "ASLIN_en.html".
     * 
     * @param filename
     *            file name or path with html suffix
     * @return command name with language and html suffix stripped, or null if the name does not fit
     */
    private String getASCIICommandNameFromFile(String filename) {
        String commandName = null;

        // Only forward slashes are stripped here. A path with backslashes keeps its directory part
        // unless the caller passes File.getName().
        int i = filename.lastIndexOf("/");
        if (i != -1) {
            filename = filename.substring(i + 1, filename.length());
        }

        // The last underscore separates the language, so "A_B_en.html" gives "A_B".
        i = filename.lastIndexOf("_");
        if ((i != -1) && (filename.endsWith(HTML_FILE_EXT))) {
            commandName = filename.substring(0, i);
        }
        return commandName;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
     */
    @Override
    public void setFocus() {
        // This only reassigns the existing part name and does not move the keyboard focus.
        setPartName(getPartName());
    }

    @Override
    public void showHelp(String fileLocation) {
        // Calls made before the part control exists are ignored and are not remembered.
        if (_container != null) {
            _lastHelpFileLocation = fileLocation;

            // While the view is hidden, only the location is stored; partBroughtToTop shows it
            // later.
            if (_container.isVisible()) {
                try {
                    File file = new File(fileLocation);
                    String name = getASCIICommandNameFromFile(file.getName());

                    if (IHelpView.ABOUT_BLANK.equals(fileLocation)) {
                        _browser.setUrl(IHelpView.ABOUT_BLANK);
                        getList().deselectAll();
                    } else {
                        if (file.exists()) {
                            _browser.setUrl(fileLocation);
                        } else {
                            // A missing file still counts as the last location, so the
                            // not-available text is shown again when the view comes back to the
                            // top.
                            showHelpNotAvailable(name);
                        }
                        _container.layout();
                    }

                } catch (Exception e) {
                    // Something went wrong, log the exception and show
                    // about:blank as fall back.
                    MotionLogger.logError(e);
                    _browser.setUrl(IHelpView.ABOUT_BLANK);
                    // After an error, the view falls back to the empty page the next time it is
                    // brought to the top.
                    _lastHelpFileLocation = IHelpView.ABOUT_BLANK;
                }
            }
        }

    }

    /**
     * Show information text to user the help is not available.
     * 
     * @param param the text to create the display-able string
     */
    public void showHelpNotAvailable(String param) {
        String message = Messages.HelpView_NoHelp;

        String formatResource = ResourceStringFormatter.formatResource(message, param);
        _browser.setText(formatResource);
        // This throws if the list has been disposed, because getList returns null then.
        getList().deselectAll();
    }

    /**
     * class used by view parts as a view filter.
     */
    private static class ASCIIFilter extends ViewerFilter {
        /* saved search string */
        private String searchString;

        /**
         * Filters the search
         * 
         * @param s
         *            the search string
         */
        public void setSearchText(String s) {

            // change the search string to uppercase
            s = s.toUpperCase();

            // remove all characters except letters, digits, dots and dashes
            s = s.replaceAll("[^a-zA-Z0-9.-]", "");

            // create regular expression
            s = s + ".*";

            // set the search text
            this.searchString = s;
        }

        /**
         * Matches the element to the searched text and return true if the element starts with the searched string.
         * 
         * @return true if the element is visible and false if it is invisible.
         */
        @Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {

            boolean elementIncluded = false;

            // After setSearchText has been called, the search string is never empty, because it
            // always ends in ".*".
            if ((searchString == null) || (searchString.length() == 0)) {
                return true;
            }

            if (!elementIncluded) {
                String p = (String) element;
                if (p.matches(searchString)) {
                    elementIncluded = true;
                }
            }
            return elementIncluded;
        }

    }

    @Override
    public void partBroughtToTop(IWorkbenchPart part) {
        if (part instanceof HelpView) {
            showHelp(_lastHelpFileLocation);
        }
    }

    @Override
    public void partClosed(IWorkbenchPart part) {
    }

    @Override
    public void partDeactivated(IWorkbenchPart part) {
    }

    @Override
    public void partOpened(IWorkbenchPart part) {
    }

    @Override
    public void partActivated(IWorkbenchPart part) {
    }

}
