/*
 * Lays out a two-column panel of an action's description, scope and responsibility, each a caption
 * label beside a bordered non-editable text field, and asks subclasses to append a location panel
 * below them. The constructor stores the toolkit and the two navigation hyperlinks, resets the
 * action index and then builds the widgets. Subclasses fill the fields through populate and keep
 * track of position with the two index fields.
 */
package com.dravera.pas.diag.ui.common.online.detailsview;

import com.dravera.pas.diag.ui.common.online.DiagnosticColours;
import com.dravera.pas.diag.ui.common.resources.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

public abstract class AbstractActionComposite extends Composite
{

    /**
     * adapt uses this without a null check, so a composite built with a null toolkit must not be
     * adapted.
     */
    protected FormToolkit _toolkit;

    protected Label                          _actionDescriptionLbl;
    protected Label                          _scopeLbl;
    protected Label                          _responsibilityLbl;
    protected Text                           _actionDescriptionData;
    protected Text                           _scopeData;
    protected Text                           _responsibilityData;
    /**
     * The hyperlinks are only stored here; this class adds no listeners to them.
     */
    protected ImageHyperlink                 _forwardHyperlink;
    protected ImageHyperlink                 _backHyperlink;

    /**
     * Left for addLocationComposite to assign; this class never sets it.
     */
    protected AbstractLocationComposite      _locationComposite;

    protected int                            _currActionIndex;

    /**
     * Not assigned here, so it starts at zero, like the action index.
     */
    protected int                            _diagnosticIndex;

    /**
     * Constructor
     * 
     * @param parent
     * @param style
     */
    public AbstractActionComposite(Composite parent, int style, final FormToolkit toolkit,
            ImageHyperlink forwardHyperlink, ImageHyperlink backHyperlink)
    {
        super(parent, style);

        _toolkit = toolkit;
        _forwardHyperlink = forwardHyperlink;
        _backHyperlink = backHyperlink;
        _currActionIndex = 0;

        // Replaces whatever layout the parent had with a one-column grid, so that this panel's
        // FILL_BOTH data lets it fill the parent both ways.
        parent.setLayout(new GridLayout());
        this.setLayoutData(new GridData(GridData.FILL_BOTH));

        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        // Unequal columns let the caption column size to its widest caption while the fields take
        // the rest.
        layout.makeColumnsEqualWidth = false;
        this.setLayout(layout);
        createContent();

    }

    private void createContent()
    {
        // One FILL_BOTH layout data object is shared by the three fields, so all of them grow in
        // both directions with the panel.
        GridData gd = new GridData(GridData.FILL_BOTH);

        _actionDescriptionLbl = new Label(this, SWT.NONE);
        _actionDescriptionLbl.setText(Messages.getString("description_COLUMN_TITLE")+" : "); //$NON-NLS-1$ //$NON-NLS-2$
        _actionDescriptionData = new Text(this, SWT.BORDER | SWT.CHECK);
        _actionDescriptionData.setText(""); //$NON-NLS-1$
        _actionDescriptionData.setLayoutData(gd);
        _actionDescriptionData.setEditable(false);

        _scopeLbl = new Label(this, SWT.NONE);
        _scopeLbl.setText(Messages.getString("scopeLabelText_LABEL")+" : "); //$NON-NLS-1$ //$NON-NLS-2$
        _scopeData = new Text(this, SWT.BORDER | SWT.CHECK);
        _scopeData.setText(""); //$NON-NLS-1$
        _scopeData.setLayoutData(gd);
        _scopeData.setEditable(false);

        _responsibilityLbl = new Label(this, SWT.NONE);
        _responsibilityLbl.setText(Messages.getString("responsibilityLabelText_LABEL")+" : "); //$NON-NLS-1$ //$NON-NLS-2$
        _responsibilityData = new Text(this, SWT.BORDER | SWT.CHECK);
        _responsibilityData.setText(""); //$NON-NLS-1$
        _responsibilityData.setLayoutData(gd);
        _responsibilityData.setEditable(false);

        addLocationComposite();
    }

    /**
     * Called from inside the superclass constructor, before the implementing class's field
     * initialisers run, so implementations must not rely on fields those initialisers set.
     */
    protected abstract void addLocationComposite();


    public void adapt()
    {
        _toolkit.adapt(_actionDescriptionLbl, false, false);
        _toolkit.adapt(_actionDescriptionData, false, false);
        // Grey is applied after adapt so it overrides the background the toolkit sets.
        _actionDescriptionData.setBackground(DiagnosticColours.LIGHT_GRAY);
        _toolkit.adapt(_scopeLbl, false, false);
        _toolkit.adapt(_scopeData, false, false);
        _scopeData.setBackground(DiagnosticColours.LIGHT_GRAY);
        _toolkit.adapt(_responsibilityLbl, false, false);
        _toolkit.adapt(_responsibilityData, false, false);
        _responsibilityData.setBackground(DiagnosticColours.LIGHT_GRAY);
    }

    public abstract void populate(Object object);

    @Override
    public void layout()
    {
        super.layout();
    }

}
