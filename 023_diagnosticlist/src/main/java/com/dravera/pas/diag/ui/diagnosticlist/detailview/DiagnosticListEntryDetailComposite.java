package com.dravera.pas.diag.ui.diagnosticlist.detailview;

import com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListMasterDetailsBlock;
import com.dravera.pas.diag.ui.diagnosticlist.resources.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Class for represent the diag entry details section which displays the details about the a diag entry as obtained from
 * the main diag list table Uses a form toolkit to lay out the various sections of the details view.
 * 
 */
public class DiagnosticListEntryDetailComposite extends Composite {
  /**
   * Form toolkit for compatibility with adjacent SWT views, along other non SWT applications.
   */
  private FormToolkit _toolkit;

  /**
   * The message details form section(just pass an 'id' no to the composite).
   */
  private Section _diagDetailsSection;

  /**
   * The location details section.
   */
  private Section _locationDetailsSection;

  /**
   * The actions details section.
   */
  private Section _actionsDetailsSection;

  /**
   * The message details composite.
   */
  private MessageComposite _messageComposite;

  /**
   * The location details composite.
   */
  private LocationComposite _locationComposite;

  /**
   * The actions details composite.
   */
  private ActionComposite _actionsComposite;

  /**
   * Constructor which sets the layout to a simple one with one element per row.
   * 
   * @param parent
   *          The parent composite.
   * @param style
   *          The style bits.
   * @param toolkit
   *          The toolkit for the composite.
   */
  public DiagnosticListEntryDetailComposite(Composite parent, int style, FormToolkit toolkit) {
    super(parent, style);
    _toolkit = toolkit;
    setLayout(new GridLayout());

    createContent();
  }

  /**
   * This method will initialise and construct the composites.
   */
  private void createContent() {
    // This one GridData instance is shared by all three inner composites, so a change to it
    // affects every section at once.
    GridData fillBoth = new GridData(GridData.FILL_HORIZONTAL);

    _diagDetailsSection = _toolkit.createSection(this, Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);
    _diagDetailsSection.setLayout(new GridLayout());
    _diagDetailsSection.setText(Messages.getString("message_SECTION_TITLE"));
    GridData diagSectionData = new GridData(GridData.FILL_HORIZONTAL);
    diagSectionData.verticalAlignment = SWT.TOP;
    // Each section asks for a height of 250 pixels and is aligned to the top, so collapsing one
    // section does not stretch the others.
    diagSectionData.heightHint = 250;
    _diagDetailsSection.setLayoutData(diagSectionData);

    _locationDetailsSection = _toolkit.createSection(this, Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);
    _locationDetailsSection.setLayout(new GridLayout());
    _locationDetailsSection.setText(Messages.getString("location_SECTION_TITLE"));
    GridData locationSectionData = new GridData(GridData.FILL_HORIZONTAL);
    locationSectionData.verticalAlignment = SWT.TOP;
    locationSectionData.heightHint = 250;
    _locationDetailsSection.setLayoutData(locationSectionData);

    _actionsDetailsSection = _toolkit.createSection(this, Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);
    _actionsDetailsSection.setLayout(new GridLayout());
    _actionsDetailsSection.setText(Messages.getString("actions_SECTION_TITLE"));
    GridData actionSectionData = new GridData(GridData.FILL_HORIZONTAL);
    actionSectionData.verticalAlignment = SWT.TOP;
    actionSectionData.heightHint = 250;
    _actionsDetailsSection.setLayoutData(actionSectionData);

    // the navigation toolbar is only visible while the section is expanded
    final Composite buttonToolbarComposite = _toolkit.createComposite(_actionsDetailsSection);
    // The toolbar starts with the section's current expansion state, so it stays in step before
    // the first expansion event arrives.
    buttonToolbarComposite.setVisible(_actionsDetailsSection.isExpanded());
    GridLayout toolbarLayout = new GridLayout();
    toolbarLayout.numColumns = 2;
    buttonToolbarComposite.setLayout(toolbarLayout);

    // make the back hyperlink
    final ImageHyperlink backHyperlink = new ImageHyperlink(buttonToolbarComposite, SWT.NONE);
    _toolkit.adapt(backHyperlink, true, true);
    // Each call creates a new Image that is not kept in a field, so this composite never disposes
    // it.
    backHyperlink.setImage(new Image(Display.getDefault(), this.getClass().getResourceAsStream("/icons/back.gif"))); //$NON-NLS-1$
    backHyperlink.setBackground(_actionsDetailsSection.getTitleBarGradientBackground());

    // make the forward hyperlink
    final ImageHyperlink forwardHyperlink = new ImageHyperlink(buttonToolbarComposite, SWT.NONE);
    _toolkit.adapt(forwardHyperlink, true, true);
    forwardHyperlink.setImage(new Image(Display.getDefault(), this.getClass().getResourceAsStream("/icons/forward.gif"))); //$NON-NLS-1$
    forwardHyperlink.setBackground(_actionsDetailsSection.getTitleBarGradientBackground());

    // The toolbar is placed in the section's title bar, next to the title, and is not part of the
    // section's client area.
    _actionsDetailsSection.setTextClient(buttonToolbarComposite);
    _actionsDetailsSection.addExpansionListener(new ExpansionAdapter() {
      @Override
      public void expansionStateChanged(ExpansionEvent e) {
        // show the toolbar only while the section is expanded
        buttonToolbarComposite.setVisible(_actionsDetailsSection.isExpanded());
      };
    });

    _messageComposite = new MessageComposite(_diagDetailsSection, SWT.NONE, _toolkit);
    _messageComposite.setLayoutData(fillBoth);
    _toolkit.adapt(_messageComposite);
    _messageComposite.adapt();

    _locationComposite = new LocationComposite(_locationDetailsSection, SWT.NONE, _toolkit);
    _toolkit.adapt(_locationComposite);
    _locationComposite.adapt();
    _locationComposite.setLayoutData(fillBoth);

    _actionsComposite = new ActionComposite(_actionsDetailsSection, SWT.NONE, _toolkit, forwardHyperlink,
        backHyperlink);
    _toolkit.adapt(_actionsComposite);
    _actionsComposite.adapt();
    _actionsComposite.setLayoutData(fillBoth);

    // Both hyperlinks are handled by the actions composite, which also received them in its
    // constructor.
    forwardHyperlink.addHyperlinkListener(_actionsComposite);
    backHyperlink.addHyperlinkListener(_actionsComposite);

    // Each client is assigned only after it has been created and adapted, so a section never shows
    // a half-built child.
    _diagDetailsSection.setClient(_messageComposite);
    _locationDetailsSection.setClient(_locationComposite);
    _actionsDetailsSection.setClient(_actionsComposite);
  }

  /**
   * When the sashform is oriented vertically, the layout should be 3 columns.
   */
  @Override
  public void layout(boolean changed, boolean all) {
    // The static sash form must already exist before any layout pass, or this line throws a
    // NullPointerException.
    if (DiagnosticListMasterDetailsBlock.diagSashForm.getOrientation() == SWT.VERTICAL) {
      GridLayout vLayout = new GridLayout();
      vLayout.numColumns = 3;
      vLayout.makeColumnsEqualWidth = true;
      setLayout(vLayout);
      // In the three-column layout the title bars are aligned with the message section, whose text
      // client height sets the spacing.
      _locationDetailsSection.descriptionVerticalSpacing = _diagDetailsSection.getTextClientHeightDifference();
      _actionsDetailsSection.descriptionVerticalSpacing = _diagDetailsSection.getTextClientHeightDifference();

    } else if (DiagnosticListMasterDetailsBlock.diagSashForm.getOrientation() == SWT.HORIZONTAL) {

      setLayout(new GridLayout());
    }
    // This always runs with changed and all set to true, whatever the caller passed, because the
    // layout itself may have just been replaced.
    super.layout(true, true);
  }

  /**
   * Populate the various detail sections.
   * 
   * @param data
   *          The data to be populated, the index of the selected entry.
   */
  public void populate(Object data) {
    // pass the data to all the children composites for display
    _messageComposite.populate(data);
    _locationComposite.populate(data);
    _actionsComposite.populate(data);
  }

  /**
   * Refresh the various sections.
   * 
   */
  public void refresh() {

    _messageComposite.refresh();
    _locationComposite.refresh();
    _actionsComposite.refresh();
  }

}
