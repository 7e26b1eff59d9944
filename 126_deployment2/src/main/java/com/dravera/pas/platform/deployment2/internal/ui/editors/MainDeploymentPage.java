package com.dravera.pas.platform.deployment2.internal.ui.editors;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.IDeploymentControllerListener;
import com.dravera.pas.platform.deployment2.internal.logic.MarkerHandler;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.internal.ui.editor.deployableitems.DeployableItemsDragAdapter;
import com.dravera.pas.platform.deployment2.internal.ui.editor.deployableitems.DeployableItemsSection;
import com.dravera.pas.platform.deployment2.internal.ui.editor.deploymentsummary.DeploymentSummarySection;
import com.dravera.pas.platform.deployment2.internal.ui.editor.deploymenttargets.DeploymentDropAdapter;
import com.dravera.pas.platform.deployment2.internal.ui.editor.deploymenttargets.DeploymentTargetSection;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;
import com.dravera.pas.platform.deployment2.ui.DeploymentUIPlugin;
import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.IExpansionListener;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.progress.IWorkbenchSiteProgressService;
import org.eclipse.ui.progress.WorkbenchJob;

/**
 * Editor page with three sections: deployable items, the deployment summary and the deployment
 * targets. It listens to the project's DeploymentController and refreshes itself when the
 * controller reports changes.
 */
public class MainDeploymentPage extends FormPage implements IDeploymentControllerListener
{

  /** The form id for the MainDeploymentPage. */
  public static final String ID = "com.dravera.pas.platform.deployment2.ui.editors.MainDeploymentPage";

  /** The current PAS project. */
  private final IPasProject _pasProject;
  
  /**
   * Debounces refreshes. scheduleRedraw cancels and restarts it, so a burst of non-model
   * controller changes leads to one refreshAll.
   */
  private UpdateJob _updateJob = new UpdateJob();

  /** The selection provider for this page. Must be {@link SelectionProviderIntermediate} to support dynamic changes of
   * the sub-viewer selection-providers. The dynamic change is enabled by a delegation to the selection-provider of
   * the currently active part. */
  private final SelectionProviderIntermediate _selectionProvider;

  /** The section which aggregates all deployable items and lists them. */
  private DeploymentSummarySection _deploymentSummarySection;

  /** The section which lists the deployable items. */
  private DeployableItemsSection _deployableItemsSection;

  /** The section which aggregates all deployment targets and lists them. */
  private DeploymentTargetSection _deploymentTargetsSection;

  /** Field which is updated to give immediate feedback on deployable item selections (Displays also Warnings and
   * Errors). */
  private Form _feedbackForm;

  /** The deployment controller object for this page. */
  private DeploymentController _controller;

/** The {@link SelectionChangedEvent} from the latest viewer. Needed for restoring the content of the
   * {@link #_feedbackForm} after errors had occurred.
   * The {@link IntermediateSelectionListener} stores the latest event for further lookup. */
  private SelectionChangedEvent _lastSelectedEvent;

  /** The managed form for this page. */
  private IManagedForm _managedForm;

  /** Reference to current part. */
  private DeploymentViewerSectionPart _activePart;

  /** Manager for menus. */
  private MenuManager _menuManager;

  /**
   * Last weights seen for the vertical sash, with items above and summary below. They are written
   * to the project preferences on dispose and reapplied when the summary is expanded again.
   */
  private int[] _lastVerticalSashWeights;

  /**
   * Last weights seen for the horizontal sash, with the items/summary column on the left and the
   * targets on the right. They are persisted on dispose.
   */
  private int[] _lastHorizontalSashWeights;

  /**
   * Moves the summary section into or out of the vertical sash when it is expanded or collapsed.
   */
  private IExpansionListener _summaryExpansionListener;

  /**
   * Toolbar action. It must exist before refreshAll runs, because updateEnabledState calls it.
   */
  private CreateDeploymentAction _createDeploymentAction;

  /**
   * Constructor for the FormPage holding the deployable items, summary and target sections
   * @param deploymentEditor
   * @param pasProject
   * 
   * @category ctor
   */
  public MainDeploymentPage(final DeploymentEditor deploymentEditor, final IPasProject pasProject)
  {
	super(deploymentEditor, ID, Messages.DeploymentEditor_TITLE);
	_pasProject              = pasProject;
	_selectionProvider       = new SelectionProviderIntermediate(this);
	_controller              = DeploymentController.getInstance(_pasProject);
	
	// Registered for the lifetime of the page. It is removed in dispose, or earlier in refreshAll
	// once the viewer is disposed or the project is closed.
	_controller.addListener(this);
	_menuManager = new MenuManager();
	_menuManager.setRemoveAllWhenShown(true);
	getEditor().getSite().registerContextMenu("com.dravera.pas.platform.deployment2.ui.popupMenus", _menuManager,
	                                          _selectionProvider);
	
	// Falls back to a 2:1 split when no vertical weights are stored. The preference is read twice,
	// once for the null test and once for the value.
	_lastVerticalSashWeights = getSashWeightsPreference("vsash") == null ? new int[]
	{ 2, 1 } : getSashWeightsPreference("vsash");
	// Falls back to an even 1:1 split when no horizontal weights are stored.
	_lastHorizontalSashWeights = getSashWeightsPreference("hsash") == null ? new int[]
	{ 1, 1 } : getSashWeightsPreference("hsash");
	
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.forms.editor.FormPage#getEditor()
   */
  @Override
  public DeploymentEditor getEditor()
  {
	return (DeploymentEditor) super.getEditor();
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.forms.editor.FormPage#createFormContent(org.eclipse.ui.forms.IManagedForm) */
  @Override
  protected void createFormContent(final IManagedForm managedForm)
  {
	IScopeContext       projectScope   = new ProjectScope(getPasProject().getEclipseProject() );
	IEclipsePreferences projectNode = projectScope.getNode(DeploymentUIPlugin.class.getName());
	// Expanded state of the summary section, stored per project. It defaults to expanded.
	boolean            isSummaryExpanded = projectNode.getBoolean( DeploymentSummarySection.class.getName()+"_expanded", true);
	  
	_managedForm = managedForm;
	FormToolkit toolkit    = managedForm.getToolkit();
	ScrolledForm scrolledForm = managedForm.getForm();

	toolkit.decorateFormHeading(scrolledForm.getForm());
	
	scrolledForm.setText(Messages.DeploymentEditor_TITLE + ": " + getPasProject().getName());
	final Composite body = scrolledForm.getBody();
	GridLayoutFactory.fillDefaults().margins(5, 5).numColumns(2).applyTo(body);

	Composite header = toolkit.createComposite(body, SWT.NONE);
	GridLayoutFactory.fillDefaults().numColumns(1).applyTo(header);
	GridDataFactory.fillDefaults().span(2, 1).grab(true, false).hint(100, 40).applyTo(header);
	// Left/right split. Its children are the vertical sash parent (items plus summary) and the
	// targets section.
	final SashForm horizontalSash = new SashForm(body, SWT.HORIZONTAL | SWT.SMOOTH);
	GridLayoutFactory.fillDefaults().numColumns(1).applyTo(horizontalSash);
	GridDataFactory.fillDefaults().grab(true, true).hint(0, 0).applyTo(horizontalSash);
	
	// Extra parent around the vertical sash. A collapsed summary section is placed here, below the
	// sash, so that it takes no sash weight.
	final Composite verticalSashParent = toolkit.createComposite(horizontalSash, SWT.NONE);
	GridLayoutFactory.fillDefaults().numColumns(1).margins(0, 0).applyTo(verticalSashParent);
	GridDataFactory.fillDefaults().grab(true, true).hint(0, 0).applyTo(verticalSashParent);
	final SashForm verticalSash = new SashForm(verticalSashParent,  SWT.SMOOTH | SWT.VERTICAL );
	GridLayoutFactory.fillDefaults().numColumns(1).applyTo(verticalSash);
	GridDataFactory.fillDefaults().grab(true, true).hint(0, 0).applyTo(verticalSash);
	

	// Apply the dialog font to the page body
	Dialog.applyDialogFont(scrolledForm.getBody());

	// Initialize SelectionProvider to this page to enable dynamic providers for cut and pasted objects
	getEditor().getSite().setSelectionProvider(_selectionProvider);
	// Records each selection so the feedback form can be restored later.
	_selectionProvider.addSelectionChangedListener(new IntermediateSelectionListener());

	_feedbackForm = toolkit.createForm(header);
	GridDataFactory.fillDefaults().grab(true, true).hint(100, 30).applyTo(_feedbackForm);

	_deployableItemsSection = new DeployableItemsSection(this, verticalSash, toolkit);
	GridDataFactory.fillDefaults().grab(true, true).applyTo(_deployableItemsSection.getSection());
	managedForm.addPart(_deployableItemsSection);

	// The summary section's parent depends on the saved expanded state. When expanded it becomes
	// the second child of the vertical sash; when collapsed it sits below the sash and does not
	// grab vertical space.
	_deploymentSummarySection = new DeploymentSummarySection(this, isSummaryExpanded ? verticalSash : verticalSashParent, toolkit);
	GridDataFactory.fillDefaults().grab(true,isSummaryExpanded).applyTo(_deploymentSummarySection.getSection());
	managedForm.addPart(_deploymentSummarySection);

	_deploymentTargetsSection = new DeploymentTargetSection(this, horizontalSash, toolkit);
	GridDataFactory.fillDefaults().grab(true, true).applyTo(_deploymentTargetsSection.getSection());
	managedForm.addPart(_deploymentTargetsSection);
	
	_deployableItemsSection.getSection().addControlListener(new ControlListener() {
    public void controlResized(ControlEvent e) {
      // Weights are recorded only while the summary is inside the sash, meaning two children. This
      // keeps a one-element array out of the stored value.
      if (verticalSash.getWeights().length == 2) {
        _lastVerticalSashWeights = verticalSash.getWeights();
      }
      _lastHorizontalSashWeights = horizontalSash.getWeights();
    }

    public void controlMoved(ControlEvent e) {
      ;

    }
	  
  });
	
    _summaryExpansionListener = new IExpansionListener() {
    
    @Override
    public void expansionStateChanging(ExpansionEvent e) {
      
      
    }
    @Override
    public void expansionStateChanged(ExpansionEvent e) {
      try {
        // Redraw is suspended while the section is reparented and the layout rebuilt, and is
        // always turned back on in the finally block.
        body.setRedraw(false);
          if(_deploymentSummarySection.isExpanded()) {
            // Reparents the summary into the vertical sash. It then reapplies the last two-child
            // weights, because SashForm weights must match the number of children.
            _deploymentSummarySection.getSection().setLayout(null);
            _deploymentSummarySection.getSection().setParent(verticalSash);
            if (_lastVerticalSashWeights != null) {
              verticalSash.setWeights(_lastVerticalSashWeights);              
            }
            body.layout(true,true);
          }else {            
            // When collapsed, the section sits outside the sash and takes only its own height.
            GridDataFactory.fillDefaults().grab(true,false).applyTo( _deploymentSummarySection.getSection());
            _deploymentSummarySection.getSection().setParent(verticalSashParent);
            body.layout(true, true);           
          }

      }finally{
        body.setRedraw(true);
      }
      
      
      
    }
    };
    _deploymentSummarySection.addExpansionListener(_summaryExpansionListener);
	// Weights are applied only after all children exist. The vertical sash has two children only
	// when the summary is expanded, so its weights are set only in that case.
	horizontalSash.setWeights(_lastHorizontalSashWeights);
	
	
	if(isSummaryExpanded)
	{
	  verticalSash.setWeights(_lastVerticalSashWeights);
	}
	Image titleImage = ImageUtils.getImageFromRegistry("/images//obj16/editor.png");
	_managedForm.getForm().setImage(titleImage);
	
	// Must run before refreshAll, since updateEnabledState uses _createDeploymentAction.
	createToolBarActions(managedForm);

	scrolledForm.reflow(true);
	scrolledForm.updateToolBar();

	refreshAll();
  }

  @Override
  public void dispose() {
    
    // Only a two-element vertical array is persisted, matching the expanded layout that it is
    // applied to.
    if(_lastVerticalSashWeights != null && _lastVerticalSashWeights.length == 2) {
      setSashWeightsPreference("vsash", _lastVerticalSashWeights);      
    }
    setSashWeightsPreference("hsash", _lastHorizontalSashWeights);
    _controller.removeListener(this);
    // Detaches this page's provider from the editor site.
    this.getEditor().getSite().setSelectionProvider(null);
    super.dispose();
  }
  
  /**
   * This listener records the current selection for the feedback-form.
   */
  private class IntermediateSelectionListener implements ISelectionChangedListener
  {

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent) */
    @Override
    public void selectionChanged(final SelectionChangedEvent event)
    {
      // Takes the event's selection, not the delegate's current one.
      final IStructuredSelection selection = (IStructuredSelection) event.getSelection();

      // An empty selection keeps the previous feedback message.
      if (selection.isEmpty())   // Don't update anything when nothing is selected
      {
        return;
      }

      // Only events whose source is a StructuredViewer are remembered. restoreFeedbackMessage
      // relies on this when it casts the source.
      if (event.getSource() instanceof StructuredViewer)
      {
        final IStructuredSelection currentSelection = (IStructuredSelection) event.getSelection();

        // The same selection as last time skips the feedback update, but the event is still stored
        // so that its source viewer is the latest one.
        if (_lastSelectedEvent != null && currentSelection.equals(_lastSelectedEvent.getSelection()))
        {
          // Avoid duplicate events trigger the feedback form
          _lastSelectedEvent = event;
          return;
        }

        _lastSelectedEvent = event;
      }

      setFeedbackMessage(selection);
    }
  }

  /**
   * Refreshes all parts of this page, or stops listening to the controller once the page or project is gone.
   */
  public void refreshAll()
  {
	// A refresh is about to happen now, so any pending delayed refresh is dropped.
	_updateJob.cancel();

	// If the summary viewer is disposed or the project is closed, nothing is refreshed and the
	// page stops listening.
	if (!_deploymentSummarySection.getViewer().getControl().isDisposed() && _pasProject.getEclipseProject().isOpen())
	{
	  updateTitleError();
	  updateEnabledState();

	  for (DeploymentViewerSectionPart s : getParts()){
		s.refresh();
	  }	

	  restoreFeedbackMessage();
	}
	else
	{
	  // Controller may be still listening
	  _controller.removeListener(this);
	}
  }

  private void updateEnabledState()
  {
	boolean isEnabled = getEditor().getEditPolicy() == DeploymentEditor.EditPolicy.OK;

	for (DeploymentViewerSectionPart s : getParts()){
	  s.setEnabled(isEnabled);
	}
	// Re-evaluates the toolbar action against the current viewer selections and the edit policy.
	// The null event is ignored.
	_createDeploymentAction.selectionChanged(null);
  }

  private DeploymentViewerSectionPart[] getParts(){
	return new DeploymentViewerSectionPart[]{_deployableItemsSection,_deploymentSummarySection,_deploymentTargetsSection};
  }

  /**
   * Requests a viewer to highlight the given model object. The object gets highlighted in all viewers but the source part.
   * @param selection The model object to highlight selection.
   * @param sourcePart The part from which the selection originated, if this parameter isn't null, the corresponding viewer is not asked for highlighting
   *  itself.
   */
  public void highlightObject(IDeploymentEditorSelection selection, DeploymentViewerSectionPart sourcePart)
  {
	// A deployed node is highlighted through its inner node.
	if(selection instanceof DeployedNode)
	{
	  selection = ((DeployedNode)selection).getInnerNode();
	}
	for (DeploymentViewerSectionPart part : getParts())
	{	  
	  // With a null source every part highlights; otherwise the source part is skipped.
	  if (sourcePart == null || part != sourcePart)
	  {
		part.highlight(new IDeploymentEditorSelection[]
		{ selection });
	  }
	}
  }

  public void highlightForMarker(IDeploymentEditorSelection objectToHighlight){

	 // Only the part whose class matches exactly is used, and the method returns after the first
	 // match.
	 Class<? extends DeploymentViewerSectionPart> partClass = DeploymentViewerSectionPart.getAppropriateView(objectToHighlight);

	 for(DeploymentViewerSectionPart part : getParts()){
		if(part.getClass() == partClass){

		  // A collapsed summary is expanded first so the selection becomes visible.
		  if(part instanceof DeploymentSummarySection && !part.isExpanded())
		  {
			part.setExpanded(true);
		  }
		  part.setSelection(objectToHighlight);
		  part.getViewer().getControl().setFocus();
		  return;
		}
	 }

  }

  /**
   * If the feedback form has lost its message after the occurrence of an Error, this method restores the message of the most recent selection.
   */
  public void restoreFeedbackMessage()
  {
	if (_lastSelectedEvent != null)
	{
	  // The source is always a StructuredViewer here, by the check in the listener. The viewer's
	  // current selection is read again, because it may have changed since the event.
	  StructuredViewer lastViewer = (StructuredViewer) _lastSelectedEvent.getSource();
	  IStructuredSelection selection = (IStructuredSelection) lastViewer.getSelection();
	  setFeedbackMessage(selection);
	}
  }

  /**
   * Update the title message for the current PAS project
   */
  private void updateTitleError(){
	
	final int worstSeverityMarker = MarkerHandler.getMostSignificantSeverity(_pasProject);

	// Order of precedence: an edit-policy warning hides marker state, errors come before warnings,
	// and otherwise the message is cleared.
	if(getEditor().getEditPolicy() != DeploymentEditor.EditPolicy.OK){
	  _managedForm.getForm().setMessage( getEditor().getEditPolicy().getMessage(), IMessageProvider.WARNING);
	}else if(worstSeverityMarker == IMarker.SEVERITY_ERROR){
	  _managedForm.getForm().setMessage(Messages.DeploymentEditor_MAIN_SECTION_ERROR, IMessageProvider.ERROR);
	}else if(worstSeverityMarker == IMarker.SEVERITY_WARNING){
	  _managedForm.getForm().setMessage(Messages.DeploymentEditor_MAIN_SECTION_WARNING, IMessageProvider.WARNING);
	}else{
	  _managedForm.getForm().setMessage("", IMessageProvider.NONE);
	}

	getEditor().updateTitleImage();
  }

  /**
   * Returns the current PAS project instance.
   *
   * @return The project.
   *
   * @category Accessor
   */
  public IPasProject getPasProject()
  {
	return _pasProject;
  }

  /**
   * Returns the selection provider of this page. It is initialized in the constructor.
   *
   * @return The selection provider of this page.
   *
   * @category Accessor
   */
  public SelectionProviderIntermediate getSelectionProvider()
  {
	return _selectionProvider;
  }

  /* (non-Javadoc)
   * @see com.dravera.pas.platform.deployment2.internal.logic.IDeploymentControllerListener#deploymentControllerChanged(com.dravera.pas.platform.deployment2.internal.logic.DeploymentController, boolean) */
  @Override
  public void deploymentControllerChanged(final DeploymentController dc, final boolean modelChange)
  {
    if (modelChange)
    {
    // syncExec blocks the notifying thread until the UI refresh has finished, so model changes are
    // shown before the controller continues.
    PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
      {
        public void run()
        {
          refreshAll();
        }
      });
    }
    else
    {
      // Update marker decoration and all enablement states
      scheduleRedraw();
    }
  }
  
  public void scheduleRedraw()
  {
    _updateJob.cancel();
    // Delay of 200 ms. Calls within that window restart the timer.
    _updateJob.schedule(200);  
  }
  
  protected IWorkbenchSiteProgressService getProgressService()
  {
    IWorkbenchSiteProgressService service = null;
    // Returns null when the site offers no progress service.
    final Object siteService = getSite().getAdapter(IWorkbenchSiteProgressService.class);
    if (siteService != null)
    {
      service = (IWorkbenchSiteProgressService) siteService;
    }
    return service;
  }
  

  private class UpdateJob extends WorkbenchJob
  {
    public UpdateJob()
    {
      // Runs on the UI thread, so refreshAll may touch widgets directly.
      super("Updating Deployment Editor");
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.progress.UIJob#runInUIThread(org.eclipse.core.runtime.IProgressMonitor) */
    @Override
    public IStatus runInUIThread(final IProgressMonitor monitor)
    {
      refreshAll();

      return Status.OK_STATUS;
    }
  }
  

  /**
   * Sets the message on the feedback form and the specified type.
   *
   * @param message Feedback message to display.
   * @param messageType Feedback message type to determine proper display color for the message.
   */
  public void setFeedbackMessage(final String message, final int messageType)
  {
	_feedbackForm.setMessage(message, messageType);
  }

  /**
   * Displays informative text on the feedback form's message area or displays the
   * already present deployment marker corresponding to the selected object indicating errors or warnings.
   * @param selection The selection from the most recent viewer receiving focus.
   */
  private void setFeedbackMessage(final IStructuredSelection selection)
  {
	final Object[] selectedObjs = selection.toArray();
	boolean messageSet = false;

	// Any count other than one, including zero, shows the multiple-items message.
	if (selectedObjs.length == 1)
	{
	  final Object selectedObject = selectedObjs[0];

	  if (selectedObject instanceof IDeploymentEditorSelection)
	  {
		final IDeploymentEditorSelection markerElement = (IDeploymentEditorSelection) selectedObject;

		IMarker marker = _controller.getMarkerHandler().getHighestPriorityMarker(markerElement);

		if (marker != null)
		{
		  String message = MarkerHandler.getMessage(marker);
		  int messageProviderSeverity = MarkerHandler.getMessageProviderSeverity(marker);		  
		  setFeedbackMessage(message, messageProviderSeverity);
		  messageSet = true;
		}
		else
		{
		  // No markers, simply show the display name of the object
		  String displayName = markerElement.getEditorDisplayName();
  		// Deployments get an extra wrapping label before the generic selected-item label.
  		if(markerElement instanceof IDeployment2){
  		  displayName = NLS.bind(Messages.DeploymentEditor_FEEDBACK_DEPLOYMENT_FOR_SELECTED_LABEL, displayName);
  		}
		  final String message = NLS.bind(Messages.DeploymentEditor_FEEDBACK_ITEM_SELECTED_LABEL, displayName);
		  setFeedbackMessage(message, IMessageProvider.INFORMATION);
		  messageSet = true;
		}
	  }
	}
	else
	{
	  setFeedbackMessage(Messages.DeploymentEditor_FEEDBACK_MULTIPLE_ITEMS_SELECTED, IMessageProvider.INFORMATION);
	  messageSet = true;
	}

	// A single object that is not an editor selection clears a non-empty message.
	if (!messageSet && _feedbackForm.getMessageType() != IMessageProvider.NONE)
	{
	  setFeedbackMessage("", IMessageProvider.NONE);
	}
  }

  public void setActivePart(final DeploymentViewerSectionPart activePart)
  {
	if (_activePart != activePart)
	{
	  _activePart = activePart;
	  // The page's selection provider now forwards the new part's viewer. This is skipped when the
	  // part is unchanged.
	  getSelectionProvider().setSelectionProviderDelegate(activePart.getViewer());
	}
  }

  public DeploymentViewerSectionPart getActivePart()
  {
	return _activePart;
  }

  /**
   * Adds toolbar actions above the Deployment editor.
   */
  private void createToolBarActions(final IManagedForm managedForm)
  {
	final ScrolledForm form = managedForm.getForm();

	_createDeploymentAction = new CreateDeploymentAction();
	// Post-selection events are used, so enablement updates after the selection settles.
	_selectionProvider.addPostSelectionChangedListener(_createDeploymentAction);
	form.getToolBarManager().add(_createDeploymentAction);
  }

  /**
   * Action for performing the manual creation of deployment objects 
   */
  private class CreateDeploymentAction extends Action implements ISelectionChangedListener
  {
	private String _errorMessage;

	private DeployableItemNode[] _selectedNodes;

	private IDeploymentEditorTargetSelection _selectedTarget;

	private ImageDescriptor CREATE_DEPLOYMENT_ENABLED_IMAGE = ImageUtils.getImageDescriptorFromRegistry("/images//obj16/createdeployment.png");

	public static final String ID = "CreateDeploymentAction";

	public CreateDeploymentAction() { // TODO externalize create deployment action
	  super(null, IAction.AS_PUSH_BUTTON);
	  this.setId("CreateDeploymentAction");
	  _errorMessage = null;
	  setImageDescriptor(CREATE_DEPLOYMENT_ENABLED_IMAGE);
	  // Sets the initial enabled state and tooltip. The sections must already exist, which is why
	  // the action is created after them.
	  selectionChanged(null);
	}

	@Override
	public void run(){
	  // The selection is validated again in selectionChanged; here the stored error decides
	  // between creating and reporting.
	  if (_errorMessage == null){
		final Collection<IDeployment2> deployments = _controller.createDeployments(_selectedNodes, _selectedTarget);
		// The new deployments are highlighted in the targets view.
		_deploymentTargetsSection.highlight(deployments.toArray(new IDeployment2[deployments.size()]));
		restoreFeedbackMessage();
	  }else{
		setFeedbackMessage(_errorMessage, IMessageProvider.ERROR);
	  }
	}

	@Override
	public void setEnabled(boolean enabled){
	  super.setEnabled(enabled);
	}

	@Override
	public void selectionChanged(final SelectionChangedEvent event){

	  final IStructuredSelection itemsSelection = (IStructuredSelection)_deployableItemsSection.getViewer().getSelection() ;
	  final IStructuredSelection targetsSelection = (IStructuredSelection)_deploymentTargetsSection.getViewer().getSelection() ;
	  // Validation order: the item selection first, then exactly one target, then drop
	  // compatibility. The first error found wins.
	  DeployableItemNode[] allDeploymentNodes = NodeUtils.getSelectedDeploymentNodes(itemsSelection, DeployableItemNode.class);
	  _errorMessage = DeployableItemsDragAdapter.validateInitialDeploymentSelection(allDeploymentNodes);

	  if(_errorMessage == null && targetsSelection.size() != 1){
		_errorMessage = Messages.DeploymentEditor_SELECT_VALID_DEPLOYMENT_TARGET;
	  }

	  if(_errorMessage == null){
		// Reached only when exactly one target is selected, so getFirstElement is that target.
		_errorMessage = DeploymentDropAdapter.getDropValidationError(itemsSelection, targetsSelection.getFirstElement());
	  }

	  boolean canEdit = getEditor().getEditPolicy() == DeploymentEditor.EditPolicy.OK;
	  setEnabled(_errorMessage == null && canEdit);

	  // Nodes and target are stored only when the action is valid and editable; otherwise both are
	  // cleared.
	  if(_errorMessage == null && canEdit){
		_selectedNodes  =  NodeUtils.getSelectedDeploymentNodes(itemsSelection, DeployableItemNode.class);
		_selectedTarget =  ((IDeploymentEditorTargetSelection)targetsSelection.getFirstElement());

		setToolTipText(DeploymentDropAdapter.getFeedbackForValidDeployment(_selectedNodes, _selectedTarget));
	  }else{
		// When the editor is read-only, validation errors are not shown in the tooltip.
		setToolTipText(canEdit ? _errorMessage : ""); // Only display messages when the editor enabled
		_selectedNodes = null;
		_selectedTarget = null;
	  }
	}
  }

  public MenuManager getMenuManager() {
    return _menuManager;
  }
  
  public int[] getSashWeightsPreference(final String sashName)
  {
    int[] weightsArr = null;
    final IScopeContext      projectScope  = new ProjectScope(getPasProject().getEclipseProject());
    final IEclipsePreferences projectNode    = projectScope.getNode(DeploymentUIPlugin.class.getName());
    
    ArrayList<Integer> weights = new ArrayList<Integer>();
    
    // Weights are stored under the keys class name + sash name + index, for example
    // "...MainDeploymentPagevsash0" and "...MainDeploymentPagevsash1". Reading stops at the first
    // missing key (-1) or after 10 entries, so -1 cannot be a stored weight.
    for (int i = 0; i < 10; i++)
    {
      int weight = projectNode.getInt(this.getClass().getName()+sashName + i, -1);
      
      if (weight == -1)
      {
        break;
      }
      weights.add(weight);
    }
    // Returns null when no weight is stored, which callers treat as "use the defaults".
    if (weights.size() > 0)
    {
      weightsArr = new int[weights.size()];
      for (int i = 0; i < weights.size(); i++)
      {
        weightsArr[i] = weights.get(i);
      }
      return weightsArr;
    }
    
    return weightsArr;
  }
  
  public void setSashWeightsPreference(final String sashName, final int[] weights)
  {
    
    final IScopeContext      projectScope  = new ProjectScope(getPasProject().getEclipseProject());
    final IEclipsePreferences projectNode    = projectScope.getNode(DeploymentUIPlugin.class.getName());
    
    // Writes one key per weight, indexed from 0, in the layout that getSashWeightsPreference
    // reads.
    for (int i = 0; i < weights.length; i++)
    {
      projectNode.putInt(this.getClass().getName()+sashName + i, weights[i]);
    }
    
    
  }
  
}
