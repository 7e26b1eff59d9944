/*
 * Collects a search pattern, a case-sensitivity flag and a scope, then builds a PasTextSearchQuery
 * and hands it to TextSearchPageUtils to run. The scope is the active project, the project-view
 * tree items captured when the page was constructed, or a list of chosen projects. createControl
 * builds the widgets before readConfiguration restores history, scope, case flag and stored
 * project names from the plugin dialog settings, because that restore reads and sets the scope
 * buttons. validate runs on key release and on scope changes; it enables the Choose button and
 * switches the PasSearchDialog search state. performAction saves settings, builds the query,
 * closes the dialog and starts the search, so setPasSearchDialog must be called first.
 */
package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdapterManager;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.window.Window;
import org.eclipse.search.internal.ui.SearchMessages;
import org.eclipse.search.ui.ISearchPage;
import org.eclipse.search.ui.ISearchPageContainer;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;

public class TextSearchPage extends DialogPage implements ISearchPage {

    /**
     * Number of past patterns read and written; they live under the keys STORE_HISTORY_SIZE plus
     * an index 0 to 4.
     */
    private final static int HISTORY_SIZE= 5;

    /**
     * Key prefix for the pattern history; "HISTORY_SIZE0" holds the most recent pattern.
     */
    private static final String STORE_HISTORY_SIZE = "HISTORY_SIZE"; //$NON-NLS-1$

    /**
     * Past patterns with the most recent first; only the first HISTORY_SIZE entries are written
     * back to the settings.
     */
    private List fPreviousSearchPatterns= new ArrayList(20);

    private Combo _nameText;

    private PasSearchDialog pasSearchDialog = null;
    private Button _activeProjectButton;
    private Button _selectedProjectsButton;
    private Button _selectedElementsButton;
    private Text _selectedProjectsText;
    private Button _chooseWorkingSet;
    private Button _fIsCaseSensitiveCheckbox;
    /**
     * Mirror of the checkbox state; validate copies it back onto the checkbox, and
     * readConfiguration restores it from the settings.
     */
    private boolean _fIsCaseSensitive;

    private static final String SECTION_ID = "Search"; //$NON-NLS-1$
    private static final String STORE_SELECTED_SCOPE = SECTION_ID+".scopeType"; //$NON-NLS-1$
    private static final String STORE_SELECTED_CASE = SECTION_ID+".caseSentitive"; //$NON-NLS-1$
    public static final String STORE_SELECTED_PROJECTNAMES = "SelectedProjects"; //$NON-NLS-1$

    /**
     * Models of the projects resolved by setSelectedProjects; these are the query scope when
     * neither of the other radios is selected, and the field stays null until setSelectedProjects
     * runs.
     */
    private ArrayList<PObject> _selectedProjects;
    private static Logger logger = null;
    /**
     * Snapshot of the project tree selection taken in the constructor; it is null when nothing was
     * selected, and later selection changes in the tree are not seen.
     */
    private TreeItem[] _currentSelection = null;
	/**
	 * Creates the logger on the first call and reuses it after that.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(TextSearchPage.class);
		}
		return logger;
	}
	/**
	 * An empty tree selection leaves _currentSelection null, which canSearchInSelection and
	 * readConfiguration treat as "no selection".
	 */
	public TextSearchPage() {
		TreeItem[] selection = ProjectViewManager.getCommonViewer().getTree().getSelection();
		if (selection.length == 0) {
			return;
		}		
		_currentSelection = selection;
		
	}

    private boolean isCaseSensitive() {
        return _fIsCaseSensitiveCheckbox.getSelection();
    }
    
    public void setPasSearchDialog(PasSearchDialog pasSearchDialog){
        this.pasSearchDialog = pasSearchDialog;
    }
    /**
     * Picks the scope by radio button in a fixed priority: active project first, then the selected
     * elements, and otherwise the _selectedProjects list.
     */
    private ISearchQuery newQuery() throws CoreException {
    	if (getLogger().isTraceEnabled()) {
    		getLogger().trace("Creating search query");
    	}
    	// Looks up an id that does not exist in the model of every open project
    	Collection<IPasProject> openProjectsOnly = PlatformLogicPlugin.getProjectManager().getOpenProjectsOnly();
    	Iterator<IPasProject> iterator = openProjectsOnly.iterator();
    	while (iterator.hasNext()) {
			IPasProject project = iterator.next();
			project.getModel().getChildById("This should never be found");
		}
        List<PObject> selectedElements = new ArrayList<PObject>();
        // For the active-project scope, the list holds the single object returned by
        // getActiveProject.
        if(_activeProjectButton.getSelection()){
        	selectedElements.add(PlatformLogicPlugin.getProjectManager().getActiveProject());
			return new PasTextSearchQuery(_nameText.getText(), isCaseSensitive(), selectedElements);
        }
        if(_selectedElementsButton.getSelection()){
        	// Keeps the tree order of the selection. An open PasProject contributes its model and
        	// a closed one is skipped. A PBaseObject is cast to PObject. Any other item is adapted
        	// to PObject and kept only if the adapter is an instance of the model's PObject class.
        	for (int i = 0; i < _currentSelection.length; i++) {
        		Object o = _currentSelection[i].getData();
        		if (o instanceof PasProject) {
        			PasProject project = (PasProject)o;
        			if (project.isEclipseProjectOpen()) {
        				selectedElements.add(project.getModel());
        			}
        		} 
        		else if (o instanceof PBaseObject) {
        			selectedElements.add((PObject) o);
        		} else {
        			IAdapterManager man = Platform.getAdapterManager();
					Object adapter = man.getAdapter(o, PObject.class);
					if ((adapter  != null) && (FrameworkPackage.eINSTANCE.getPObject().isInstance(adapter))) {
						selectedElements.add((PObject) adapter);
					}        			
        		}
        	}
        	return new PasTextSearchQuery(_nameText.getText(), isCaseSensitive(), selectedElements);
        }
        // Fallback for the selected-projects scope.
        return new PasTextSearchQuery(_nameText.getText(), isCaseSensitive(), _selectedProjects);
    }

    /**
     * Moves the pattern to the front of the history, so history [a, b] becomes [b, a] after
     * searching b. Settings are written before newQuery, so they persist even if the query fails.
     * On a CoreException the method logs it twice and returns false.
     */
    public boolean performAction() {
        try {
            if (fPreviousSearchPatterns.contains(_nameText.getText()))
            	fPreviousSearchPatterns.remove(_nameText.getText());
            fPreviousSearchPatterns.add(0, _nameText.getText());
            writeConfiguration();
            ISearchQuery pasTextSearchQuery = newQuery();
            // The dialog is closed before the search starts.
            pasSearchDialog.close();
            TextSearchPageUtils.INS.doSearch(pasTextSearchQuery);
            return true;            
        }
        catch (CoreException ex) {
            ExceptionLogger.logException((Exception) ex);
    		getLogger().error(ex);
            return false;
        }
    }

    public void createControl(Composite parent) {
        Composite area= new Composite(parent, SWT.NONE);
        // Built with two columns and then reset to one, so the search area and scope group stack
        // vertically.
        GridLayout gridLayout= new GridLayout(2, false);
        gridLayout.numColumns = 1;
        area.setLayout(gridLayout);
        GridData gridData= new GridData(GridData.FILL_BOTH);
        area.setLayoutData(gridData);

        createSearchArea(area);
        createPart(area);
        // readConfiguration must follow the two create calls because it selects and enables
        // buttons they create; pack then resizes the parent to the filled area.
        setControl(area);

        //Initialize with last saved configurations.
        readConfiguration();  
        parent.pack();
    }

    /**
     * Revalidates before showing, so the Choose button, the search state and the message match the
     * restored settings.
     */
    public void setVisible(boolean visible) {
        setButtonStates();
        super.setVisible(visible);
    } 
    private void createSearchArea(Composite parent){
        Label nameLabel= new Label(parent, SWT.LEFT);
        nameLabel.setText(PASMessages.TextSearchDialog_LABEL_ContainingText); // @UI_TEXT
        // Pattern combo, limited to 500 characters and filled with history by readConfiguration.
        _nameText= new Combo(parent, SWT.SINGLE | SWT.BORDER);
        GridData data= new GridData(GridData.FILL_HORIZONTAL);
        
        data.minimumWidth = 350;
        _nameText.setLayoutData(data);
        _nameText.forceFocus();
        _nameText.setTextLimit(500);
        // Every key release revalidates; this relies on createPart having created the scope
        // buttons, which createControl does before any user input.
        _nameText.addKeyListener(new KeyListener(){
            public void keyPressed(KeyEvent e) {
            }
            public void keyReleased(KeyEvent e) {
                validate();
            }
        });
        
        _fIsCaseSensitiveCheckbox= new Button(parent, SWT.CHECK);
        _fIsCaseSensitiveCheckbox.setText(SearchMessages.SearchPage_caseSensitive);
        _fIsCaseSensitiveCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Keeps the field in step with the checkbox, since validate overwrites the
                // checkbox from this field.
                _fIsCaseSensitive = _fIsCaseSensitiveCheckbox.getSelection();
            }
        });
        _fIsCaseSensitiveCheckbox.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        _fIsCaseSensitiveCheckbox.setFont(parent.getFont());
        
    }
    /**
     * The Choose button is enabled only under the selected-projects scope. Searching is disabled,
     * with a warning, when the pattern is blank after trimming, or when that scope is chosen but
     * no project names are shown. Otherwise searching is enabled and the message is cleared.
     */
    private void validate(){
        if(_selectedProjectsButton.getSelection()==true){
            _chooseWorkingSet.setEnabled(true);
        }else{
            _chooseWorkingSet.setEnabled(false);
        }
        _fIsCaseSensitiveCheckbox.setSelection(_fIsCaseSensitive);
        if(_nameText.getText().trim().length() == 0){
        	PasSearchDialog.setSearchState(false);
        	setMessage("Enter text to search for.", WARNING); // @UI_TEXT
        	return;
        }else if(_selectedProjectsButton.getSelection()==true && _selectedProjectsText.getText().length() == 0){
            PasSearchDialog.setSearchState(false);
        	setMessage("Enter a project to search.", WARNING); // @UI_TEXT
        	return;
        }
        PasSearchDialog.setSearchState(true);
        setMessage(null); // No error message
    }

    
    public void dispose() {
        super.dispose();
    }

    /**
     * History entries 0 to 4 that exist are added to both the combo and fPreviousSearchPatterns in
     * stored order. The scope and case keys are checked in the same loop.
     */
    private void readConfiguration() { 
        //Read settings here
        IDialogSettings s= PlatformUIPlugin.getDefault().getDialogSettings();
        for (int i= 0; i < HISTORY_SIZE; i++) {
            if (s.get(STORE_HISTORY_SIZE + i) != null){
                String name= s.get(STORE_HISTORY_SIZE + i);
                _nameText.add(name);
                fPreviousSearchPatterns.add(name);
            }
            // The stored scope is a radio label compared ignoring case. The selected-elements
            // radio is set only when a snapshot exists, and then to whether it holds a searchable
            // item.
            if(s.get(STORE_SELECTED_SCOPE) != null) {
            	String scope =s.get(STORE_SELECTED_SCOPE);
            	if(scope.equalsIgnoreCase(_activeProjectButton.getText())) {
                    _activeProjectButton.setSelection(true);
            	}
            	if(scope.equalsIgnoreCase(_selectedElementsButton.getText())&&_currentSelection!=null) {
            		_selectedElementsButton.setSelection(canSearchInSelection());
            	}
            	if(scope.equalsIgnoreCase(_selectedProjectsButton.getText())) {
                    _selectedProjectsButton.setSelection(true);
                    // Only in this branch does the selected-projects radio get a listener that
                    // revalidates when it is clicked.
                    _selectedProjectsButton.addSelectionListener(new SelectionListener(){
                        public void widgetDefaultSelected(SelectionEvent e) {
                        }
                        public void widgetSelected(SelectionEvent e) {
                            validate();
                        }
                    });
            	}
            	
            }
            if(s.get(STORE_SELECTED_CASE) != null) {
            	String iscaseSentitiveString = s.get(STORE_SELECTED_CASE);
            	boolean iscaseSentitive = Boolean.parseBoolean(iscaseSentitiveString);
            	_fIsCaseSensitive = iscaseSentitive;
            } else {
            	 _activeProjectButton.setSelection(true);
            }
            
        }
        // Shows the most recent pattern, or empty text when there is no history.
        if(s.get(STORE_HISTORY_SIZE+ 0)!=null){
            _nameText.setText(s.get(STORE_HISTORY_SIZE+ 0));
        }else{
            _nameText.setText("");
        }
        
		// Project names stored under STORE_SELECTED_PROJECTNAMES are resolved against the open
		// projects and shown in the names text.
		String[] selectStoredprojects = s.getArray(STORE_SELECTED_PROJECTNAMES);
		if(selectStoredprojects != null) {
			setSelectedProjects(selectStoredprojects);
		}
        // Without an active project the active-project radio is disabled; if it was restored as
        // selected, the scope falls back to the selected elements when that is searchable.
        if(PlatformUIPlugin.getProjectManager().getActivePasProject() == null){
            if(_activeProjectButton.getSelection()){
                _activeProjectButton.setSelection(false);
                _selectedElementsButton.setSelection(canSearchInSelection());
            }
            _activeProjectButton.setEnabled(false);
        }
        
        // If no radio ended up selected, the selected-projects scope is the default and its Choose
        // button is enabled.
        if(_activeProjectButton.getSelection() == false
        		&&_selectedProjectsButton.getSelection() == false
        		&&_selectedElementsButton.getSelection() == false){
            _selectedProjectsButton.setSelection(true);
            _chooseWorkingSet.setEnabled(true);
        }
    }

    public void setContainer(ISearchPageContainer container) {
    }

    /**
     * Writes at most HISTORY_SIZE patterns; when fewer exist, higher-index keys keep their old
     * values. The scope is saved as the label of the selected radio, and if none is selected the
     * previous value stays.
     */
    private void writeConfiguration() {
    	//Write settings here
        IDialogSettings s= PlatformUIPlugin.getDefault().getDialogSettings();
        for (int i= 0; i < HISTORY_SIZE; i++) {
            if(i < fPreviousSearchPatterns.size()){
                String name= (String) fPreviousSearchPatterns.get(i);
                s.put(STORE_HISTORY_SIZE + i, name);
            }
        }
        if(_activeProjectButton.getSelection()){
        	s.put(STORE_SELECTED_SCOPE, _activeProjectButton.getText());
        }
        if(_selectedElementsButton.getSelection()){
        	s.put(STORE_SELECTED_SCOPE, _selectedElementsButton.getText());
        }
        if(_selectedProjectsButton.getSelection()){
        	s.put(STORE_SELECTED_SCOPE, _selectedProjectsButton.getText());
        }
        s.put(STORE_SELECTED_CASE, _fIsCaseSensitiveCheckbox.getSelection());
    }
    /**
     * Shared by the active-project and selected-elements radios and the names text; any selection
     * revalidates the page.
     */
    private class ButtonSelectionListener implements SelectionListener {
		public void widgetDefaultSelected(SelectionEvent e) {}

		public void widgetSelected(SelectionEvent e) {
			setButtonStates();
		}
    }
    /**
     * Adds a hidden filler composite, then a three-column scope group. The group holds the
     * active-project radio, the selected-elements radio spanning two columns, the
     * selected-projects radio, a read-only names field and the Choose button.
     */
    public void createPart(Composite parent) {
    	ButtonSelectionListener buttonListener = new ButtonSelectionListener();
    	Composite filler = new Composite(parent, SWT.NONE);
    	GridLayout gridLayout= new GridLayout(2, false);
        gridLayout.numColumns = 3;
        filler.setLayout(gridLayout);
    	GridData data = new GridData();
        data.grabExcessHorizontalSpace = true;    
        data.grabExcessVerticalSpace = true;
        filler.setLayoutData(data);   
        filler.setVisible(false);
		Group scopeGroup = new Group(parent, SWT.NONE);   
		scopeGroup.setText(PASMessages.TextSearchDialog_LABEL_Scope); // @UI_TEXT
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		scopeGroup.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		scopeGroup.setLayoutData(gd);
		
		_activeProjectButton = new Button(scopeGroup, SWT.RADIO);
		_activeProjectButton.setData(new Integer(0));
		_activeProjectButton.setText(PASMessages.TextSearchDialog_LABEL_ActiveProject); 
		_activeProjectButton.addSelectionListener(buttonListener);
		
		_selectedElementsButton = new Button(scopeGroup, SWT.RADIO);
		_selectedElementsButton.setData(new Integer(1));
		_selectedElementsButton.setText(PASMessages.TextSearchDialog_LABEL_SelectedNodes); // @UI_TEXT
		_selectedElementsButton.addSelectionListener(buttonListener);
		boolean canSearchInSelection = canSearchInSelection();
		// The selected-elements radio is enabled only if the constructor's snapshot contains
		// something searchable.
		_selectedElementsButton.setEnabled(canSearchInSelection);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gd.horizontalSpan = 2;
		gd.horizontalIndent = 8;
		_selectedElementsButton.setLayoutData(gd);
		
		_selectedProjectsButton = new Button(scopeGroup, SWT.RADIO);
		_selectedProjectsButton.setData(new Integer(2));
		_selectedProjectsButton.setText(PASMessages.TextSearchDialog_LABEL_SelectedProjects); // @UI_TEXT
		
		// Read-only; its text is set only by setSelectedProjects.
		_selectedProjectsText = new Text(scopeGroup, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
		_selectedProjectsText.addSelectionListener(buttonListener);
		
		_chooseWorkingSet = new Button(scopeGroup, SWT.PUSH);
		_chooseWorkingSet.setLayoutData(new GridData());
		_chooseWorkingSet.setText(PASMessages.TextSearchDialog_BUTTON_Choose); // @UI_TEXT
		_chooseWorkingSet.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleChooseProject(_selectedProjectsButton.getShell());
			}		
		});		
		
		gd = new GridData(GridData.FILL_HORIZONTAL); 
		gd.horizontalIndent = 8;
		_selectedProjectsText.setLayoutData(gd);
    }
	
	/**
	 * Decides on the first item it can classify: a project gives its open state, a PBaseObject or
	 * anything adaptable to a model PObject gives true, and other items are skipped. For example,
	 * [closed project, model element] yields false because the project is seen first. A null
	 * snapshot yields false.
	 */
	private boolean canSearchInSelection() {

		if(_currentSelection!=null) {
			for (int i = 0; i < _currentSelection.length; i++) {
				Object treeItem = _currentSelection[i].getData();
				if(treeItem instanceof IPasProject){
					IPasProject item = (IPasProject) treeItem;
					return item.isEclipseProjectOpen();
				} 
				if(treeItem instanceof PBaseObject){
					return true;
				} 
    			IAdapterManager man = Platform.getAdapterManager();
				Object adapter = man.getAdapter(treeItem, PObject.class);
				if ((adapter  != null) && (FrameworkPackage.eINSTANCE.getPObject().isInstance(adapter))) {
					return true;
				}        			
			}
		}
		return false;
	}
	/**
	 * Opens the project chooser titled like the parent shell; only OK replaces the chosen projects
	 * and revalidates, while cancel leaves the scope as it was.
	 */
	private void handleChooseProject(Shell parent) {
		ProjectSelectionDialog selectDialog = new ProjectSelectionDialog(parent);
		selectDialog.setTitle(parent.getText());
		int ret = selectDialog.open();
		if (ret == Window.OK) {
			Object[] result = selectDialog.getResult();
			setSelectedProjects(result);
			setButtonStates();
		}
	}
	/**
	 * Resolves the given project names against the open projects and shows the matches in the scope text.
	 * @param selectedProjectNames
	 */
	private void setSelectedProjects(Object[] selectedProjectNames) {
		// Each open IPasProject is matched ignoring case against the String entries, and
		// non-String entries are ignored. A project is added at most once, and the result follows
		// open-project order rather than name order. A null argument clears the scope to an empty
		// list and empty text.
		Object[] projects = PlatformUIPlugin.getProjectManager().getOpenProjectsOnly().toArray();
		ArrayList<IPasProject> retrievedProjects = new ArrayList<IPasProject>();

		if (selectedProjectNames != null) {
			for (int i=0; i<projects.length; i++) {
				Object currentProject = projects[i];

				if (IPasProject.class.isAssignableFrom(currentProject.getClass())) {
					boolean matched = false;

					for(int j=0; j<selectedProjectNames.length && !matched; j++) {
						if(selectedProjectNames[j] instanceof String){
							if( ((PasProject)currentProject).getName().equalsIgnoreCase((String) selectedProjectNames[j])){
								matched = true;
								retrievedProjects.add((PasProject) currentProject);
							}
						}
						
					}
				}
			}
		}
		// Joins names with " ,", so projects A and B show as "A ,B"; the first name gets no
		// separator because the accumulated string is still empty.
		_selectedProjects = new ArrayList<PObject>();
		String selectedNames = new String();
		for (int k = 0; k < retrievedProjects.size(); k++) {
			_selectedProjects.add(retrievedProjects.get(k).getModel());
			if(selectedNames.equalsIgnoreCase("")){
			  selectedNames = retrievedProjects.get(k).getName();
			}else{
			  selectedNames = selectedNames +" ," + retrievedProjects.get(k).getName();
			}
		}
		_selectedProjectsText.setText(selectedNames);
    }
	/**
	 * Scope changes and dialog results route here, which only revalidates.
	 */
	private void setButtonStates() {
		validate();
	}
}
