package com.dravera.pas.diag.ui.aspect.propertiesview;

import com.dravera.pas.diag.ui.aspect.did.DIDComposite;
import com.dravera.pas.diag.ui.aspect.did.DidValidationResult;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.editors.instances.NonPersistedDiagInstanceHelper;
import com.dravera.pas.diag.ui.aspect.editors.instances.NonPersistedDiagPotentialInstanceData;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.propertiesview.saveutils.DiagTypeInfoChanged;
import com.dravera.pas.diag.ui.aspect.propertiesview.saveutils.GeneralSectionSaveUtils;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicHelper;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticSection;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.aspect.util.ProjectUtils;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryResourceManager;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.util.ModelUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Supplier;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.internal.WorkbenchPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 *          Specifies the methods and properties to build the General Section.
 *          The general section is responsible to provide information about the
 *          selected model object on the editor.
 **/

@SuppressWarnings("restriction")
public class GeneralSection extends AbstractDiagnosticPropertySection
{
    /** The Diagnosticinfo section message. */
    private static String Diag_Info_SECTION_MESSAGE = "";
    /**
     * Initial text for the creation-date, last-modified and author labels, so each label starts
     * with a non-empty size before show writes the real values.
     */
    private static final String TEXT_SPACE_HOLDER = "                   ";
    /**
     * Minimum pixel width given to the right-hand condition column through its GridData.
     */
    private static final int CONDITION_MINIMUM_WIDTH = 310;
    /**
     * Minimum pixel width of the severity/priority scale cell.
     */
    private static final int PRIORITY_SCALE_MINIMUM_WIDTH = 420;

    /** The left composite. */
    private Composite _leftComposite;

    /** The right composite. */
    private Composite _conditionComposite;

    /** The _form toolkit. */
    private FormToolkit _toolkit;

    /** The _scope list. */
    private Combo _scopeCombo;

    /** The _comment. */
    private Text _comment;
    /** The DiagnosticText */
    private Text _shortText;
    /** DiagnosticInfo CreationDate */
    private Label _creationDateContent;
    /** DiagnosticInfo Last Modified Date */
    private Label _lastModifiedDateContent;
    /** DiagnosticInfo Author */
    private Label _authorContent;
    /** The _severity label. */
    private Label _severityLabel;
    /** The _scope label */
    private Label _scopeLabel;
    /** The _priority label */
    private Label _priorityLabel;

    /** The _right sect. */
    private ConditionSection _conditionSect;

    /** The DID composite. */
    private DIDComposite _didComposite;

    /** The _severity slider. */
    private DiagnosticScale _prioritySeverityScale;

    /** The Current Page Diagnostic Aspect */
    private DiagnosticAspect _diagAspect;
    /** The Current Selected Diagnostic Item */
    private DiagnosticItem _diagItem;
    /** The Diagnostic Information */
    private DiagnosticInformation _diagInfo;
    /** The Diagnostic Editor */
    private DiagnosticAspectEditor _diagEditor;
    /** The Selected Node's Type is A Type. */
    private boolean _inputIsAType = false;
    /**
     * Kept so that aboutToBeShown can post a label-provider change to the tabbed page.
     */
    private TabbedPropertySheetPage page = null;
    /**
     * Selection last passed to show; aboutToBeShown replays it together with _pou to apply the
     * enablement rules again.
     */
    private ISelection _selection = null;
    private IMInterface _pou = null;

    /** Map containing texts in case of interface is part of library */
    private Map<String, String> _texts = null;
    /** ENGLISH as default, if the language is not set */
    private Locale _currentLocale = Locale.ENGLISH;
    /** Common library resources */
    private LibraryResourceManager _libraryResources = null;
    /**
     * the last input item, in order to find out, if the selection has changed
     * at all...
     */
    private Object _input = null;
    /**
     * Delay in milliseconds between the last edit and its save. For example, edits at 0 ms and 300
     * ms produce a single save at about 800 ms, because the second edit cancels the first task.
     */
    private static final int TIMER_DELAY = 500;
    /**
     * One timer per section; its background thread fires every SaveTimerTask scheduled by save.
     */
    private Timer _timer = new Timer();
    /**
     * Most recently scheduled save task, which may already have run; its own _saved flag stops it
     * from saving twice.
     */
    private SaveTimerTask _task;

    /**
     * Creates the controls for general widgets in properties view.
     * 
     * @param parent
     *            the parent composite
     * @param aTabbedPropertySheetPage
     *            the tabbed property sheet page
     */
    @Override
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
    {
        // Lets the base section set itself up first; the widget factory is fetched from it a few
        // lines below.
        super.createControls(parent, aTabbedPropertySheetPage);

        // Library resources, locale and text map are cached here; show uses them to translate the
        // short text, and the save task uses them to write it back.
        _libraryResources = LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager();
        _currentLocale = LanguageSwitchHelper.getLocale();
        _texts = DiagUtils.getInstance().getText();
        page = aTabbedPropertySheetPage;
        // This local variable shadows the page field assigned on the line above; it is used only
        // to reach the active editor.
        WorkbenchPage page = (WorkbenchPage) aTabbedPropertySheetPage.getSite().getPage();
        // Assumes the active editor is a DiagnosticAspectEditor; any other editor would fail this
        // cast.
        _diagEditor = (DiagnosticAspectEditor) page.getActiveEditor();
        _diagAspect = _diagEditor.getCurrentDiagnosticAspect();
        // Cleared here and assigned when the scope row is built; enablePropertySection needs it to
        // be non-null.
        _scopeLabel = null;

        Label commentLabel = null;
        _toolkit = this.getWidgetFactory();

        GridLayout parentLayout = new GridLayout();
        // Two columns put the left composite and the condition composite side by side.
        parentLayout.numColumns = 2;
        parent.setLayout(parentLayout);

        _leftComposite = _toolkit.createComposite(parent);
        _leftComposite.setLayout(new GridLayout());
        GridData leftCompositeData = new GridData(GridData.FILL_BOTH);
        // Top alignment keeps both columns starting at the same height when their contents differ
        // in height.
        leftCompositeData.verticalAlignment = SWT.TOP;
        _leftComposite.setLayoutData(leftCompositeData);

        _conditionComposite = _toolkit.createComposite(parent);
        _conditionComposite.setLayout(new GridLayout());
        GridData conditionCompositeData = new GridData(GridData.FILL_BOTH);
        conditionCompositeData.minimumWidth = CONDITION_MINIMUM_WIDTH;
        conditionCompositeData.verticalAlignment = SWT.TOP;
        _conditionComposite.setLayoutData(conditionCompositeData);

        //
        // Condition section
        //
        Supplier<IPasProject> projectSupplier = () -> PlatformLogicPlugin.getProjectManager()
                .getPasProject(_diagEditor.getCurrentDiagnosticAspect());
        // The supplier is evaluated each time the condition section asks for it, so it always
        // resolves the project of the editor's current aspect rather than the aspect that was
        // active at creation time.
        _conditionSect = new ConditionSection(_toolkit, projectSupplier);
        _conditionSect.createControls(_conditionComposite, aTabbedPropertySheetPage);

        // configure and activate the section that should keep the interface
        // information.
        final DiagnosticSection diagSection = new DiagnosticSection(_leftComposite, Section.DESCRIPTION
                | Section.TITLE_BAR, _toolkit.getColors());
        // The information section fills the left column; its client composite below lays out
        // label/control pairs in two columns.
        GridData leftSectionLayoutData = new GridData(GridData.FILL_BOTH);
        diagSection.setLayoutData(leftSectionLayoutData);
        _toolkit.adapt(diagSection);
        diagSection.setText(AspectMessages.getString("Diag_Info_SECTION_TITLE")); //$NON-NLS-1$
        diagSection.setDescription(Diag_Info_SECTION_MESSAGE);
        diagSection.setLayout(new GridLayout());

        // the composite to hold the contents of the above section
        GridData gd = new GridData(GridData.FILL_BOTH);
        final Composite leftSectionContents = _toolkit.createComposite(diagSection);
        leftSectionContents.setLayoutData(gd);
        GridLayout gridLayout = new GridLayout();
        // Each row is a label in the first column and its control in the second. This is why
        // createLabelsForScale adds a single wrapper cell before the scale.
        gridLayout.numColumns = 2;
        gridLayout.makeColumnsEqualWidth = false;
        leftSectionContents.setLayout(gridLayout);
        // This FILL_HORIZONTAL data is used later for the scope combo.
        gd = new GridData(GridData.FILL_HORIZONTAL);

        // A single listener serves the scope combo, the short text and the comment. It maps the
        // widget that fired to the DiagTypeInfoChanged kind passed to save; events from any other
        // widget are ignored.
        Listener listener = new Listener()
        {
            public void handleEvent(Event event)
            {

                if (event.widget.equals(_scopeCombo))
                {
                    save(DiagTypeInfoChanged.SCOPE);
                }
                else if (event.widget.equals(_shortText))
                {
                    save(DiagTypeInfoChanged.TEXT);
                }
                else if (event.widget.equals(_comment))
                {
                    save(DiagTypeInfoChanged.COMMENT);
                }
            }
        };

        // Any change of the scale's selection is saved as a PRIORITY change.
        SelectionListener selListener = new SelectionAdapter()
        {

            @Override
            public void widgetSelected(SelectionEvent e)
            {
                save(DiagTypeInfoChanged.PRIORITY);
            }

        };

        final Label didLabel = new Label(leftSectionContents, SWT.NONE);
        didLabel.setText(AspectMessages.getString("DID_Label") + " : ");
        final Project project = _diagAspect.getProject();
        // The DID composite takes the project so it can validate the DID against the project's
        // existing DIDs.
        _didComposite = new DIDComposite(leftSectionContents, SWT.NONE, project);

        _didComposite.createContent();
        // _diagItem is assigned only in setInput, show and the save task, so on first creation it
        // is still null here; aboutToBeShown and show populate the composite again with the
        // selected item.
        _didComposite.populate(_diagItem);

        // Runs on every key release in either DID part. An unchanged DID does nothing. A
        // validation error only shows a tip and does not save. A warning shows a tip and then
        // saves, and a valid DID saves directly.
        KeyListener didKeyListener = new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                // Comparing against the item's stored DID keeps navigation keys, which change
                // nothing, from triggering validation and a save. When no item is set, the check
                // is skipped.
                if ((_diagItem != null && same(_diagItem.getDiagnosticID(), _didComposite.getDID())))
                {
                    return;
                }
                DidValidationResult validationResult = _didComposite.validateDID();
                if (validationResult.isError())
                {
                    launchErrorsDisplay(validationResult.getMessage());
                }
                else
                {
                    if (validationResult.isWarning())
                    {
                        launchWarningDisplay(validationResult.getMessage());
                    }
                    save(DiagTypeInfoChanged.DID);
                }

            }
        };
        // Both the number part and the class part report to the same listener, so an edit in
        // either part validates the whole DID.
        _didComposite.getNumberPart().addKeyListener(didKeyListener);
        _didComposite.getClassPart().addKeyListener(didKeyListener);

        // end DID

        // The diag scale
        createLabelsForScale(leftSectionContents);
        // Built with the aspect's current priorities; show refreshes the list with setPriorityList
        // for each new input.
        _prioritySeverityScale = new DiagnosticScale(leftSectionContents, SWT.NONE,
                _diagAspect.getPriorities());
        _toolkit.adapt(_prioritySeverityScale);
        GridData priorSeverityScaleData = new GridData(GridData.FILL_HORIZONTAL);
        priorSeverityScaleData.horizontalSpan = 1;
        priorSeverityScaleData.minimumWidth = PRIORITY_SCALE_MINIMUM_WIDTH;
        _prioritySeverityScale.setLayoutData(priorSeverityScaleData);
        _prioritySeverityScale.addSelectionListener(selListener);

        // end diag scale

        // The SCOPE combo
        _scopeLabel = _toolkit.createLabel(
                leftSectionContents,
                AspectMessages.getString("DiagnosticItemDetailsPage_scope_COMBO_BOX_LABEL") + ":", SWT.NONE); //$NON-NLS-1$ //$NON-NLS-2$
        // Read-only, so the text is always one of the scope names added by populateScopeCombo;
        // save uses that text as the key to look up the scope number.
        _scopeCombo = new Combo(leftSectionContents, SWT.DROP_DOWN | SWT.READ_ONLY);
        _toolkit.adapt(_scopeCombo);

        // Reuses the FILL_HORIZONTAL data created before the listener.
        _scopeCombo.setLayoutData(gd);

        // end scope combo

        // the short text big text box with label
        Label shortTextLabel = _toolkit.createLabel(leftSectionContents,
                AspectMessages.getString("diagnosticText_LABEL") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
        GridData shortTextLabelLayoutData = new GridData(GridData.FILL_VERTICAL);
        shortTextLabel.setLayoutData(shortTextLabelLayoutData);
        // Multi-line wrapping text box for the diagnostic short text.
        _shortText = _toolkit.createText(leftSectionContents, "", SWT.BORDER | SWT.MULTI | SWT.V_SCROLL //$NON-NLS-1$
                | SWT.WRAP);

        GridData shortTextData = new GridData(GridData.FILL_HORIZONTAL);
        shortTextData.heightHint = 50;
        // The short text and the comment are each limited to 512 characters.
        _shortText.setTextLimit(512);
        shortTextData.widthHint = 150;
        _shortText.setLayoutData(shortTextData);
        // Key-up and mouse-up both call save, so each keystroke or click inside the box restarts
        // the 500 ms timer, even when the text did not change.
        _shortText.addListener(SWT.KeyUp, listener);
        _shortText.addListener(SWT.MouseUp, listener);
        // Selecting a combo entry is saved as a SCOPE change, which also makes the editor refresh
        // the item after saving.
        _scopeCombo.addListener(SWT.Selection, listener);
        // end short text big text box with label

        diagSection.setClient(leftSectionContents);

        // Creation information section
        final DiagnosticSection creationInfoSection = new DiagnosticSection(_leftComposite, Section.DESCRIPTION
                | Section.TWISTIE | Section.TITLE_BAR, _toolkit.getColors());
        // This section has a twistie and starts expanded; its client lists creation date,
        // last-modified date, author and the comment as label/value rows.
        creationInfoSection.setText(AspectMessages.getString("Creation_Information_SECTION_TITLE")); //$NON-NLS-1$
        creationInfoSection.setExpanded(true);
        creationInfoSection.setLayout(new GridLayout());
        GridData creationInfoSectionData = new GridData(GridData.FILL_BOTH);
        creationInfoSection.setLayoutData(creationInfoSectionData);
        final Composite creationInfoSectionContents = _toolkit.createComposite(creationInfoSection);

        // the composite to hold the contents of the above section
        GridData infoSectionData = new GridData(GridData.FILL_BOTH);
        creationInfoSectionContents.setLayoutData(infoSectionData);
        GridLayout creationInfoSectionContentsLayout = new GridLayout();
        creationInfoSectionContentsLayout.numColumns = 2;
        // Two columns again: a caption label followed by its value label or field.
        creationInfoSectionContents.setLayout(creationInfoSectionContentsLayout);

        _toolkit.createLabel(creationInfoSectionContents, AspectMessages.getString("Creation_Date_LABEL") + " : "); //$NON-NLS-1$  //$NON-NLS-2$
        _creationDateContent = _toolkit.createLabel(creationInfoSectionContents, TEXT_SPACE_HOLDER);
        // Gives the creation-date label a width of 50 while keeping the height it already has.
        _creationDateContent.setSize(50, _creationDateContent.getSize().y);

        _toolkit.createLabel(creationInfoSectionContents, AspectMessages.getString("Last_Modified_Date_LABEL") + " : "); //$NON-NLS-1$  //$NON-NLS-2$
        _lastModifiedDateContent = _toolkit.createLabel(creationInfoSectionContents, TEXT_SPACE_HOLDER);
        _toolkit.createLabel(creationInfoSectionContents, AspectMessages.getString("Author_LABEL") + " : "); //$NON-NLS-1$  //$NON-NLS-2$
        _authorContent = _toolkit.createLabel(creationInfoSectionContents, TEXT_SPACE_HOLDER);
        // end Creation information section.

        // Comment Section begins here...

        commentLabel = _toolkit.createLabel(creationInfoSectionContents,
                AspectMessages.getString("comment_LABEL") + " : "); //$NON-NLS-1$ //$NON-NLS-2$
        // FILL_BOTH lets the comment label share the height of the 120-pixel comment field.
        final GridData commentLabelLayoutData = new GridData(GridData.FILL_BOTH);
        commentLabel.setLayoutData(commentLabelLayoutData);
        _comment = _toolkit.createText(creationInfoSectionContents, "", SWT.BORDER | SWT.MULTI | SWT.V_SCROLL //$NON-NLS-1$
                | SWT.H_SCROLL | SWT.WRAP);
        // Same 512-character limit as the short text; only key-up triggers a comment save.
        _comment.setTextLimit(512);
        final GridData commentFieldLayoutData = new GridData(GridData.FILL_BOTH);
        commentFieldLayoutData.horizontalSpan = 1;
        commentFieldLayoutData.heightHint = 120;
        commentFieldLayoutData.widthHint = 180;
        _comment.setLayoutData(commentFieldLayoutData);
        _comment.addListener(SWT.KeyUp, listener);

        // The section must get its client before layout and pack size the left column.
        creationInfoSection.setClient(creationInfoSectionContents);
        _toolkit.adapt(creationInfoSection);
        _leftComposite.layout();
        _leftComposite.pack();

        // Lets the mouse wheel scroll the properties view while the pointer is over any child
        // control of this tab.
        DiagPropertySectionFocusManager.getInstance().installMouseWheelScrollRecursively(parent);
    }

    /**
     * Check if the two DID's are the one.
     * 
     * @param diagnosticID
     * @param did
     * @return
     */
    private boolean same(DiagnosticID diagnosticID, DiagnosticID did)
    {
        // True only when the class part, kind part and number part all match: the class and number
        // parts are compared with equals, and the kind part with ==.
        if (diagnosticID.getClassPart().equals(did.getClassPart())
                && diagnosticID.getKindPart() == did.getKindPart()
                && diagnosticID.getNumberPart().equals(did.getNumberPart()))
        {
            return true;
        }

        return false;
    }

    /**
     * @param parentComposite
     */
    private void createLabelsForScale(Composite parentComposite)
    {
        // Wrapper cell holding both labels, stacked vertically and filling the cell's height
        // beside the scale.
        Composite labelsWrapperComposite = _toolkit.createComposite(parentComposite);
        labelsWrapperComposite.setLayout(new GridLayout());
        labelsWrapperComposite.setLayoutData(new GridData(GridData.FILL_VERTICAL));
        _severityLabel = _toolkit.createLabel(labelsWrapperComposite,
                AspectMessages.getString("Severity_Label") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
        _severityLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING
                | GridData.VERTICAL_ALIGN_BEGINNING));
        _priorityLabel = _toolkit.createLabel(labelsWrapperComposite,
                AspectMessages.getString("DiagnosticItemDetailsPage_priority_COMBO_BOX_LABEL") + ":");
        GridData priorityLabelData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING
                | GridData.VERTICAL_ALIGN_END);
        // The priority label sits 80 pixels further down and is aligned to the bottom, so the two
        // labels appear at different heights next to the scale.
        priorityLabelData.verticalIndent = 80;
        _priorityLabel.setLayoutData(priorityLabelData);
    }

    private void launchErrorsDisplay(String errorString)
    {
        // Shows the tip with the workbench's shared error icon.
        launchDisplay(ISharedImages.IMG_OBJS_ERROR_TSK, errorString);
    }

    private void launchWarningDisplay(final String message)
    {
        // Shows the tip with the workbench's shared warning icon; the caller still saves
        // afterwards.
        launchDisplay(ISharedImages.IMG_OBJS_WARN_TSK, message);
    }

    private void launchDisplay(String image, final String message)
    {
        // Each call creates a new borderless tool shell kept on top, owned by the current display;
        // the DID key listener calls this on the UI thread.
        final Shell errorTip = new Shell(Display.getCurrent(), SWT.ON_TOP | SWT.TOOL);
        errorTip.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
        errorTip.setLayout(new GridLayout());

        CLabel errorLabel = new CLabel(errorTip, SWT.LEFT);
        errorLabel.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
        errorLabel.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(image));
        errorLabel.setText(message);
        errorLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // The tip is sized to fit the label's icon and message.
        Point tipSize = errorTip.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        // Anchors the tip at the right edge and vertical middle of the DID composite. For example,
        // bounds x=10, y=30, width=200, height=20 give (210, 40), which toDisplay converts from
        // _leftComposite coordinates to screen coordinates.
        Point tipLocation = _leftComposite.toDisplay(_didComposite.getBounds().x
                + _didComposite.getBounds().width, _didComposite.getBounds().y
                + (_didComposite.getBounds().height / 2));
        errorTip.setBounds(tipLocation.x, tipLocation.y, tipSize.x, tipSize.y);

        // The tip closes and is disposed as soon as it loses activation, for example when the user
        // clicks back into the DID field.
        errorTip.addShellListener(new ShellAdapter()
        {
            @Override
            public void shellDeactivated(ShellEvent e)
            {
                errorTip.setVisible(false);
                errorTip.dispose();

            };
        });
        errorTip.setVisible(true);
        // Focusing the tip activates it, so that the later deactivation closes it.
        errorTip.setFocus();
    }

    /**
     * Sets the as input.
     * 
     * @param part
     *            the workbench part
     * @param selection
     *            the selection
     */
    public void setInput(IWorkbenchPart part, ISelection selection)
    {
        // Runs any pending save on the calling thread before the fields switch to the new element.
        // Its _saved flag turns the timer's later run of the same task into a no-op.
        if (_task != null)
        {
            _task.saveNow();
        }
        // Expects the part to be the diagnostic aspect editor; the aspect is refreshed from it for
        // every selection.
        _diagEditor = ((DiagnosticAspectEditor) part);
        _diagAspect = _diagEditor.getCurrentDiagnosticAspect();
        Project project = _diagAspect.getProject();

        // The DID cache is reloaded before the same-input check, so even reselecting the current
        // element refreshes it.
        _didComposite.reloadDidCache(project);
        // Expects a non-empty structured selection; its first element is the object to edit.
        final Object input = ((IStructuredSelection) selection).getFirstElement();
        // Reselecting the element already shown returns here, so the widgets keep their current
        // content and the base section is not given the selection again.
        if (input.equals(_input))
        {
            return;
        }
        _input = input;

        super.setInput(part, selection);
        IMInterface connectedPOU = null;
        DiagnosticInfoDeciderConfig deciderConfig = null;

        // A DiagnosticItemImpl is a diagnostic type. Its first decider config is the type's own,
        // and propagateSavedChangesToInstances treats every later one as an instance.
        if (input instanceof DiagnosticItemImpl)
        {
            // selected node is a Type

            _diagItem = (DiagnosticItem) input;
            if (_diagItem.getDiagnosticInfoDeciderConfigs().size() > 0)
            {
                deciderConfig = (DiagnosticInfoDeciderConfig) _diagItem.getDiagnosticInfoDeciderConfigs().get(0);
            }

            // With no project, setInput returns before show, although _input and _diagItem already
            // refer to the new element.
            if (_diagItem.getProject() == null)
                return;

            connectedPOU = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(_diagItem);
            _inputIsAType = true;
            // isReadOnly is false for a null interface, so an item without a connected interface
            // still passes its input to the condition section.
            if (!isReadOnly(connectedPOU))
            {
                _conditionSect.setInput(part, selection);
            }
        }
        else if (input instanceof DiagnosticTreeInstanceWrapper)
        {
            DiagnosticTreeInstanceWrapper wrapper = (DiagnosticTreeInstanceWrapper) input;

            // For a persisted instance, the wrapped model object is its decider config, and the
            // config's parent is the owning item.
            if (wrapper.getDiagnosticInstanceType().equals(DiagnosticTreeInstanceWrapper.DiagInstanceType.PERSISTED))
            {
                deciderConfig = (DiagnosticInfoDeciderConfig) wrapper.getDiagInstanceModelObject();
                _diagItem = (DiagnosticItem) deciderConfig.getParent();

                // The parent can be null here; the item's interface is then looked up only when
                // the item exists.
                if (_diagItem != null)
                {
                    if (_diagItem.getProject() == null)
                        return;
                    connectedPOU = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(_diagItem);
                }
                _inputIsAType = false;
            }
            else
            { // Its Potential or Configured instance...
                // For potential and configured instances, the wrapper gives the parent item and
                // config 0 of that item is taken. For a potential instance, show then replaces
                // _diagInfo with the default instance's information.
                _diagItem = wrapper.getParentDiagnosticItem();
                if (_diagItem.getDiagnosticInfoDeciderConfigs().size() > 0)
                {
                    deciderConfig = (DiagnosticInfoDeciderConfig) _diagItem.getDiagnosticInfoDeciderConfigs().get(0);
                }

                if (_diagItem.getProject() == null)
                    return;
                connectedPOU = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(_diagItem);
            }
            if (!isReadOnly(connectedPOU))
            {
                _conditionSect.setInput(part, selection);
            }
        }

        // The diagnostic aspect is taken from the selected item,
        // so it stays correct when switching between editors.
        _diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(_diagItem);

        // When no config was found, _diagInfo keeps the information of the previously shown
        // element.
        if (deciderConfig != null)
        {
            _diagInfo = deciderConfig.getDiagnosticInformation();
        }
        // show fills the widgets and applies the enablement rules for the resolved item.
        show(selection, connectedPOU);
    }

    /**
     * Tells the tabbed property page to give this section the remaining vertical space.
     */
    @Override
    public boolean shouldUseExtraSpace()
    {
        return true;
    }

    @Override
    public void aboutToBeShown()
    {
        // Replays the enablement rules for the last shown selection, refreshes the tab labels, and
        // repopulates the DID and scope widgets each time the tab becomes visible.
        super.aboutToBeShown();
        _conditionSect.aboutToBeShown();
        // The editor is taken from the part the base section currently holds.
        _diagEditor = (DiagnosticAspectEditor) super.getPart();
        if (_selection != null)
        {
            enablePropertySection(_selection, _pou);
        }
        // A label-provider change event makes the tabbed page redraw its tab labels.
        page.labelProviderChanged(new LabelProviderChangedEvent(new DiagPropertyTabsLabelProvider()));

        _didComposite.populate(_diagItem);
        // Reloads the DID cache with the project of the editor's current aspect, which may differ
        // from the one used at creation.
        _didComposite.reloadDidCache(_diagEditor.getCurrentDiagnosticAspect().getProject());
        populateScopeCombo();
    }

    /**
     * Clearing _input makes the next setInput treat even the same element as new.
     */
    @Override
    public void dispose()
    {
        super.dispose();
        _input = null;
    }

    /**
     * Saves the contents of the General section of all message types.
     * @param typeOfInfoChanged 
     */
    public void save(DiagTypeInfoChanged typeOfInfoChanged)
    {
        // DID changes are written at once rather than after the delay. A task is still scheduled
        // afterwards, and it saves the other fields.
        if (typeOfInfoChanged == DiagTypeInfoChanged.DID)
        {
            GeneralSectionSaveUtils.getInstance().saveDID(_didComposite, _diagItem);
        }
        // Cancelling only stops a task whose timer has not fired yet. A task that has already
        // posted to the display thread still saves its own snapshot.
        if (_task != null)
        {
            _task.cancel();
        }
        // Captures the widget values now, on the UI thread; the task saves them after the delay.
        _task = new SaveTimerTask(typeOfInfoChanged, _shortText.getText(), _comment.getText(),
                _prioritySeverityScale.getPriority(), _scopeCombo.getSelectionIndex(),
                (String) _scopeCombo.getData(_scopeCombo.getText()));
        // For example, edits at 0 ms and 300 ms leave only the second task, which fires at about
        // 800 ms.
        _timer.schedule(_task, TIMER_DELAY);
    }


    /**
     * Fires on the java.util.Timer thread and hands the save over to the SWT display thread, where
     * the section's fields (_diagItem, _diagInfo, _inputIsAType) are read and written.
     */
    private class SaveTimerTask extends TimerTask
    {

        /**
         * Widget values captured when save was called. Every save snapshots all of them, whichever
         * widget changed; _typeOfInfoChanged only decides whether the editor refreshes the item
         * afterwards.
         */
        private final String _text;
        private final String _comment;
        /**
         * The priority selected on the scale when the edit was made.
         */
        private final PSRListItem _psrListItem;
        /**
         * Scope number looked up by the selected scope name in the combo's data; it can be null
         * when no entry is selected.
         */
        private final String _scopeNumber;
        /**
         * Combo selection index; -1 means no scope was selected, so the scope is not saved.
         */
        private final int _scopeIndex;
        private final DiagTypeInfoChanged _typeOfInfoChanged;
        /**
         * One-shot guard: both the timer path and setInput's direct call can reach saveNow, and
         * only the first call saves.
         */
        private boolean _saved;

        /**
         * @param psrListItem
         * @param scopeIndex
         * @param scopeNumber
         */
        public SaveTimerTask(DiagTypeInfoChanged typeOfInfoChanged, String text, String comment,
                PSRListItem psrListItem, int scopeIndex, String scopeNumber)
        {
            _typeOfInfoChanged = typeOfInfoChanged;
            _text = text;
            _comment = comment;
            _psrListItem = psrListItem;
            _scopeIndex = scopeIndex;
            _scopeNumber = scopeNumber;
        }

        @Override
        public void run()
        {
            // The timer fires on its own thread, so the save is posted to the display thread,
            // where widgets and the shared fields are used.
            Display.getDefault().asyncExec(new Runnable()
            {
                @Override
                public void run()
                {
                    saveNow();
                }
            });
        }

        private void saveNow()
        {
            // The flag is set before any work, so an early return still counts as the task's
            // single run.
            if (_saved)
            {
                return;
            }
            _saved = true;
            // _input is read when the save runs; a pending save is run before the selection
            // changes, so it acts on the element that was edited.
            if (_input instanceof DiagnosticTreeInstanceWrapper)
            {
                // A selected instance is never saved as a type, so the change is not propagated to
                // the other instances.
                _inputIsAType = false;
                // Saving a potential instance first turns it into a configured instance. The code
                // then reads the last decider config as the new instance's config; for example, a
                // list of size 4 gives index 3.
                if (((DiagnosticTreeInstanceWrapper) _input).getDiagnosticInstanceType().equals(
                        DiagnosticTreeInstanceWrapper.DiagInstanceType.POTENTIAL_INSTANCE))
                {
                    // Potential instance, we have to convert it
                    // into a Config instance..
                    _diagItem = NonPersistedDiagInstanceHelper.INSTANCE
                            .convertPotentialInstanceToConfiguredInstance((DiagnosticTreeInstanceWrapper) _input);
                    // If the conversion yields no item, nothing is saved.
                    if (_diagItem == null)
                        return;
                    _diagInfo = ((DiagnosticInfoDeciderConfig) _diagItem.getDiagnosticInfoDeciderConfigs().get(
                            _diagItem.getDiagnosticInfoDeciderConfigs().size() - 1)).getDiagnosticInformation();
                }
                // else if Config instance.. no prob we leave it and let it be.
            }
            else
            {
                // Any input that is not a wrapper is saved as a type, and its change is propagated
                // to all instances afterwards.
                _inputIsAType = true;
            }
            // Fields are written in this order: priority, short text (using the cached text map,
            // library resources and locale), scope, then comment.
            GeneralSectionSaveUtils.getInstance().savePriority(_psrListItem, _diagInfo);

            GeneralSectionSaveUtils.getInstance().saveText(_diagInfo, _texts, _libraryResources, _currentLocale,
                    _text);

            // Scope is written only when the combo had a selection when save was called.
            if (_scopeIndex >= 0)
            {
                GeneralSectionSaveUtils.getInstance().saveScope(_scopeNumber, _diagItem, _diagInfo);
            }
            // The comment is written on the item, and the last-modified label is passed along with
            // it.
            GeneralSectionSaveUtils.getInstance().saveComment(_diagItem, _comment, _lastModifiedDateContent);
            // Runs after all type fields are written, so the instances receive the new values.
            if (_inputIsAType)
            {
                // The item is a Type, So we have to propagate the
                // changes to its instances.
                propagateSavedChangesToInstances();
            }

            // Persists the whole aspect that holds the item.
            if (_diagAspect != null)
            {
                DiagPersistenceUtils.saveDiagnosticsAspect(_diagAspect);
            }
            // Markers for the item are cleared first and then recomputed from its saved state.
            DiagProblemMarkerUtils.removeAllMarkersForDiag(_diagItem);

            DiagProblemMarkerUtils.checkForProblemMarkerOnDiagnosticItem(_diagItem);

            // Viewer and editor refresh are posted asynchronously to the display thread; they
            // refresh the item that was saved, even when the selection has changed meanwhile.
            final DiagnosticItem savedItem = _diagItem;
            // The editor is captured together with the saved item, so the refresh uses the editor
            // in place at save time.
            final DiagnosticAspectEditor editor = _diagEditor;
            Display.getDefault().asyncExec(new Runnable()
            {
                @Override
                public void run()
                {
                    // The project tree may already be disposed when this runs, for example while
                    // the workbench closes.
                    if (!ProjectViewManager.getCommonViewer().getTree().isDisposed())
                    {
                        ProjectViewManager.refreshViewer();
                    }
                    // Only priority and scope changes refresh the item in the editor; text,
                    // comment and DID saves refresh only the project viewer.
                    if (_typeOfInfoChanged == DiagTypeInfoChanged.PRIORITY
                            || _typeOfInfoChanged == DiagTypeInfoChanged.SCOPE)
                    {

                        // Refresh the item on editor, so the changes (priority or scope )
                        // of this diagnostic are shown
                        editor.refreshInstance(savedItem);

                    }
                }

            });

        }

    }

    /**
     * This method is used to propagate the changes that are made on the
     * properties of a diagnostic type and which impact the configuration of the
     * type's instances.
     */
    private void propagateSavedChangesToInstances()
    {

        // Expects at least one decider config: index 0 is the type's own config, and indices 1 and
        // up are its instances. With three configs, instances 1 and 2 are overwritten; with only
        // one, the loop does nothing.
        DiagnosticInfoDeciderConfig typeConfig = (DiagnosticInfoDeciderConfig) _diagItem
                .getDiagnosticInfoDeciderConfigs().get(0);
        DiagnosticInfoDeciderConfig _currInstanceConfig = null;

        for (int i = 1; i < _diagItem.getDiagnosticInfoDeciderConfigs().size(); i++)
        {
            _currInstanceConfig = (DiagnosticInfoDeciderConfig) _diagItem.getDiagnosticInfoDeciderConfigs().get(i);
            // Each instance gets its own EMF operation on the workspace editing domain. It is
            // executed directly, with no progress monitor or info.
            IUndoableOperation setInstanceValuesOper = new ModifyDiagnosticInstanceConfig(typeConfig,
                    _currInstanceConfig);
            try
            {
                setInstanceValuesOper.execute(null, null);
            }
            catch (ExecutionException exEx)
            {
                // A failed instance is logged, and the loop goes on with the next one.
                ExceptionLogger.logException(exEx);
                exEx.printStackTrace();
            }
        }
    }

    /**
     * The Class ModifyDiagnosticInstanceConfig.
     */
    private class ModifyDiagnosticInstanceConfig extends PASAbstractEMFOperation
    {

        /** The _type config. */
        private final DiagnosticInfoDeciderConfig _typeConfig;

        /** The _instance config. */
        private final DiagnosticInfoDeciderConfig _instanceConfig;

        /**
         * The Constructor.
         * 
         * @param typeConfig
         *            the type config
         * @param instanceConfig
         *            the instance config
         */
        public ModifyDiagnosticInstanceConfig(DiagnosticInfoDeciderConfig typeConfig,
                DiagnosticInfoDeciderConfig instanceConfig)
        {
            // Runs in the workspace editing domain with an empty label.
            super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "");
            _typeConfig = typeConfig;
            _instanceConfig = instanceConfig;
        }

        @Override
        protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
        {
            // Priority and scope are copied without children, so each instance gets its own object
            // rather than the type's.
            PSRListItem copyWithoutChildren = (PSRListItem) ModelUtil.copyWithoutChildren(_typeConfig
                    .getDiagnosticInformation().getPriority());
            _instanceConfig.getDiagnosticInformation().setPriority(copyWithoutChildren);
            copyWithoutChildren = (PSRListItem) ModelUtil.copyWithoutChildren(_typeConfig.getDiagnosticInformation()
                    .getScope());
            _instanceConfig.getDiagnosticInformation().setScope(copyWithoutChildren);

            // Comment and short text are copied as plain values, so the instance ends up matching
            // the type in all four fields.
            _instanceConfig.getDiagnosticInformation().setComment(_typeConfig.getDiagnosticInformation().getComment());
            _instanceConfig.getDiagnosticInformation().setShortText(
                    _typeConfig.getDiagnosticInformation().getShortText());
            return Status.OK_STATUS;
        }
    }

    /**
     * @param selection
     * @param connectedPOU
     */
    public void show(ISelection selection, IMInterface connectedPOU)
    {
        // Exact class comparison: only the wrapper class itself takes this branch, not a subclass.
        if (((StructuredSelection) selection).getFirstElement().getClass() == DiagnosticTreeInstanceWrapper.class)
        {
            DiagnosticTreeInstanceWrapper diagInstanceWrapper = (DiagnosticTreeInstanceWrapper) ((StructuredSelection) selection)
                    .getFirstElement();

            if (diagInstanceWrapper.getDiagnosticInstanceType().equals(
                    DiagnosticTreeInstanceWrapper.DiagInstanceType.POTENTIAL_INSTANCE))
            {
                // A potential instance has no config of its own yet. The item comes from the
                // helper, and the values shown are those of the potential data's default instance.
                _diagItem = NonPersistedDiagInstanceHelper.INSTANCE
                        .getDiagnosticItemForPotentialInstanceData((NonPersistedDiagPotentialInstanceData) diagInstanceWrapper
                                .getContent());
                _diagInfo = ((NonPersistedDiagPotentialInstanceData) diagInstanceWrapper.getContent())
                        .getDefaultInstance().getDiagnosticInformation();
            }
            else if (diagInstanceWrapper.getDiagnosticInstanceType().equals(
                    DiagnosticTreeInstanceWrapper.DiagInstanceType.PERSISTED))
            {
                // A persisted instance shows its own config's information.
                _diagInfo = diagInstanceWrapper.getDiagInstanceModelObject().getDiagnosticInformation();
            }
        }
        _didComposite.populate(_diagItem);
        // Clears the combo; populateScopeCombo clears it again before refilling it.
        _scopeCombo.removeAll();
        _prioritySeverityScale.setPriorityList(_diagAspect.getPriorities());
        // Requires the information to have a priority; the scale is set to that priority's number.
        _prioritySeverityScale.setPriority(_diagInfo.getPriority().getNumber());
        _prioritySeverityScale.redraw();
        populateScopeCombo();

        // The information's parent is a decider config, and that config's parent is the owning
        // item. With no item, show returns before author, dates, text, comment and enablement are
        // updated.
        DiagnosticItemImpl diagItem = (DiagnosticItemImpl) _diagInfo.getParent().getParent();
        if (diagItem == null)
        {
            return;
        }
        final String author = diagItem.getAuthor();
        // SWT labels treat a single & as a mnemonic marker, so doubling it displays the author as
        // written; for example, A&B is shown as A&B.
        String escapedAuthor = author.replaceAll("&", "&&");
        _authorContent.setText(escapedAuthor);
        // Dates are shown as year:month:day hours:minutes:seconds, with colons in both parts.
        final SimpleDateFormat sillyFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss"); //$NON-NLS-1$
        _creationDateContent.setText(sillyFormat.format(diagItem.getCreationDate()));
        _lastModifiedDateContent.setText(sillyFormat.format(diagItem.getLastModificationDate()));

        if (_diagInfo.getShortText() != null)
        {

            // For an interface in a library, the stored short text is used as a key: first in the
            // cached text map, then in the library resources for the current locale, and finally
            // shown as stored.
            if (connectedPOU != null && connectedPOU.isInLibrary())
            {
                String shortText = _diagInfo.getShortText();
                if (_texts.get(shortText) != null)
                {
                    _shortText.setText(_texts.get(shortText));
                }
                else if (_libraryResources.getResourceValue(shortText, _currentLocale) != null)
                {
                    _shortText.setText(_libraryResources.getResourceValue(shortText, _currentLocale));
                }
                else
                {
                    _shortText.setText(_diagInfo.getShortText());
                }

            }
            else
            {
                // Outside a library, only the library resources are tried before the stored text
                // itself is shown.
                String shortText = _diagInfo.getShortText();
                if (_libraryResources.getResourceValue(shortText, _currentLocale) != null)
                {
                    _shortText.setText(_libraryResources.getResourceValue(shortText, _currentLocale));
                }
                else
                {
                    _shortText.setText(_diagInfo.getShortText());
                }

            }

        }
        // The comment comes from the owning item, not from the instance's information, which
        // matches where saveComment writes it.
        _comment.setText(diagItem.getComment());
        enablePropertySection(selection, connectedPOU);
        // Remembered so aboutToBeShown can apply the same enablement rules again when the tab is
        // shown later.
        _selection = selection;
        _pou = connectedPOU;
        _leftComposite.update();
    }

    /**
     * Depending on connected POU we set enabled or disabled general and
     * properties sections
     * 
     * @param selection
     * @param connectedPOU
     */
    private void enablePropertySection(ISelection selection, IMInterface connectedPOU)
    {
        // Everything is enabled first and the rules below only disable, so a control is disabled
        // if any rule applies to it.
        GUIUtils.enableControl(_leftComposite, true);
        GUIUtils.enableControl(_conditionComposite, true);
        GUIUtils.enableControl(_didComposite, true);
        _priorityLabel.setEnabled(true);
        _scopeLabel.setEnabled(true);

        // Interfaces from a library keep their DID fixed.
        if (connectedPOU != null && connectedPOU.isInLibrary())
        {
            GUIUtils.enableControl(_didComposite, false);
        }
        IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                .getPASService(IAuthenticationService.class);
        // The feature expression is evaluated for the current information; a false result, or an
        // element outside the active project, disables both columns and the DID.
        boolean isEnable = authenticationService.evaluateFeatureExpression(_diagInfo,
                "EDIT_FS_ST_PROJECT", false);

        if (!ProjectUtils.isInActiveProject(_diagInfo) || !isEnable)
        {
            GUIUtils.enableControl(_leftComposite, false);
            GUIUtils.enableControl(_conditionComposite, false);
            GUIUtils.enableControl(_didComposite, false);
        }

        boolean showCondition = true;
        // Only a read-only connected interface hides the condition column; a null interface keeps
        // it visible.
        if (connectedPOU != null && isReadOnly(connectedPOU))
        {
            showCondition = false;
        }
        Object inputObj = ((IStructuredSelection) selection).getFirstElement();
        // Instances, whether persisted, potential or configured, cannot edit the comment,
        // conditions or DID; the priority, scope and short text stay as the earlier rules left
        // them.
        if (inputObj.getClass().equals(DiagnosticTreeInstanceWrapper.class))
        {
            _comment.setEnabled(false);
            GUIUtils.enableControl(_conditionComposite, false);
            GUIUtils.enableControl(_didComposite, false);
        }
        _conditionComposite.setVisible(showCondition);
    }

    /**
     * Populate scope combo box based on content of scope tree.
     */
    private void populateScopeCombo()
    {
        // The scope list comes from the project of the editor's current aspect, not from the
        // selected item.
        _scopeCombo.removeAll();
        Project project = PlatformLogicPlugin.getProjectManager()
                .getPasProject(_diagEditor.getCurrentDiagnosticAspect()).getModel();
        for (PSRListItem scopeItem : PSRModelObjectRetriever.getInstance().getPSRList(project,
                PSRTableContentProvider.PSRType.SCOPE))
        {
            String scopeName = DiagUtils.getInstance().getName(scopeItem, PSRTableContentProvider.PSRType.SCOPE);

            // Scopes with an empty name are skipped. Each added name maps to its number string,
            // which save reads back through getData. If two scopes share a name, the later number
            // replaces the earlier one under that key.
            if (!scopeName.isEmpty())
            {
                _scopeCombo.add(scopeName);
                _scopeCombo.setData(scopeName, Integer.toString(scopeItem.getNumber()));
            }
        }
        // Selects the current scope by name. A name not in the list gives index -1, which select
        // ignores. With no scope set, the first entry is selected, but nothing is saved until the
        // user picks an entry.
        if (_diagInfo.getScope() != null)
        {
            String scopeName = DiagUtils.getInstance().getName(_diagInfo.getScope(),
                    PSRTableContentProvider.PSRType.SCOPE);
            _scopeCombo.select(_scopeCombo.indexOf(scopeName));
        }
        else
        {
            _scopeCombo.select(0);
        }
    }

    private boolean isReadOnly(Object object)
    {
        // True only for an IMInterface that the helper reports as read-only; null and any other
        // object give false.
        if (object instanceof IMInterface && DiagnosticLogicHelper.isReadOnly((IMInterface) object))
        {
            return true;
        }
        return false;
    }

}
