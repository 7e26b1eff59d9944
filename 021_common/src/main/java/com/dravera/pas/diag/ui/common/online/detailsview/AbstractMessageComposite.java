/*
 * Builds a read-only panel of seven diagnostic message properties (event, identifier, priority,
 * severity, description, scope and parameters) as rows of a caption label and a bordered text
 * field in a three-column grid. The constructor stores the toolkit, sets the grid and creates
 * every widget with empty text. Subclasses then fill the fields through populate and update them
 * through refresh, and adapt gives all fourteen widgets the toolkit look and greys the fields.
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

public abstract class AbstractMessageComposite extends Composite
{

    /**
     * Labels and fields are protected so subclasses can write into them directly from their
     * populate and refresh implementations.
     */
    protected Label _eventLbl;
    protected Label _diagnosticIdLbl;
    protected Label _priorityLbl;
    protected Label _severityLbl;
    protected Label _messageDescriptionLbl;
    protected Label _scopeLbl;
    protected Label _ParametersLbl;

    protected Text  _eventData;
    protected Text  _diagnosticIdData;
    protected Text  _priorityData;
    protected Text  _severityData;
    protected Text  _messageDescriptionData;
    protected Text  _scopeData;
    protected Text  _parametersData;

    /**
     * adapt dereferences this without a check, so it must be non-null before adapt runs.
     */
    protected FormToolkit   _toolkit;

    /**
     * Constructor
     * 
     * @param parent
     * @param style
     */
    public AbstractMessageComposite(Composite parent, int style, final FormToolkit toolkit)
    {
        super(parent, style);

        _toolkit = toolkit;

        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        // Unequal columns let the caption column size to its widest caption while the fields use
        // the other two columns.
        layout.makeColumnsEqualWidth = false;
        this.setLayout(layout);
        createContent();
    }

    private void createContent()
    {
        // Shared by the six single-line fields: each spans the two columns after its caption and
        // fills both directions. The description field gets its own layout data instead.
        GridData dataFieldLayoutData = new GridData(GridData.FILL_BOTH);
        dataFieldLayoutData.horizontalSpan = 2;

        // event
        _eventLbl = new Label(this, SWT.NONE);
        _eventLbl.setText(Messages.eventLabelText_LABEL+" : "); //$NON-NLS-1$
        _eventData = new Text(this, SWT.BORDER | SWT.CHECK | SWT.READ_ONLY);
        _eventData.setText(""); //$NON-NLS-1$
        this._eventData.setLayoutData(dataFieldLayoutData);

        // msgId
        _diagnosticIdLbl = new Label(this, SWT.NONE);
        _diagnosticIdLbl.setText(Messages.diagnosticIdentifier_COLUMN_TITLE+" : "); //$NON-NLS-1$
        _diagnosticIdData = new Text(this, SWT.BORDER | SWT.READ_ONLY);
        _diagnosticIdData.setText(""); //$NON-NLS-1$
        this._diagnosticIdData.setLayoutData(dataFieldLayoutData);

        // Prio
        _priorityLbl = new Label(this, SWT.NONE);
        _priorityLbl.setText(Messages.priority_COLUMN_TITLE+" : "); //$NON-NLS-1$
        _priorityData = new Text(this, SWT.BORDER | SWT.READ_ONLY);
        _priorityData.setText(""); //$NON-NLS-1$
        this._priorityData.setLayoutData(dataFieldLayoutData);

        // Severity
        _severityLbl = new Label(this, SWT.NONE);
        _severityLbl.setText(Messages.severity_COLUMN_TITLE+" : "); //$NON-NLS-1$
        _severityData = new Text(this, SWT.BORDER | SWT.READ_ONLY);
        _severityData.setText(""); //$NON-NLS-1$
        this._severityData.setLayoutData(dataFieldLayoutData);

        // message
        _messageDescriptionLbl = new Label(this, SWT.NONE);
        _messageDescriptionLbl.setText(Messages.description_COLUMN_TITLE+" : "); //$NON-NLS-1$
        // The caption aligns to the top so it stays beside the first line when the description box
        // is taller than one line.
        GridData gdLabel = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        this._messageDescriptionLbl.setLayoutData(gdLabel);
        // This is the only multi-line field; wrapping and a vertical scroll bar keep long
        // descriptions readable inside its fixed area.
        _messageDescriptionData = new Text(this, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY | SWT.BORDER);
        _messageDescriptionData.setText(""); //$NON-NLS-1$
        GridData gdText = new GridData(GridData.FILL_BOTH);
        gdText.horizontalSpan = 2;
        // Asks for about 50 pixels of height as the preferred size, and FILL_BOTH can still
        // stretch it when there is spare space.
        gdText.heightHint = 50;
        this._messageDescriptionData.setLayoutData(gdText);

        // Scope
        _scopeLbl = new Label(this, SWT.NONE);
        _scopeLbl.setText(Messages.scope_COLUMN_TITLE+" : "); //$NON-NLS-1$
        _scopeData = new Text(this, SWT.BORDER | SWT.READ_ONLY);
        _scopeData.setText(""); //$NON-NLS-1$
        this._scopeData.setLayoutData(dataFieldLayoutData);

        // Parameters
        _ParametersLbl = new Label(this, SWT.NONE);
        _ParametersLbl.setText(Messages.hexDump_COLUMN_TITLE+" : "); //$NON-NLS-1$
        _parametersData = new Text(this, SWT.BORDER | SWT.READ_ONLY);
        _parametersData.setText(""); //$NON-NLS-1$
        this._parametersData.setLayoutData(dataFieldLayoutData);
    }

    /**
     * Both methods are left to subclasses, and this class never calls either of them.
     */
    public abstract void populate(Object object);

    public abstract void refresh();

    public void adapt()
    {
        // Captions are adapted first; each field is then adapted and given the grey, with the grey
        // set after adapt so it overrides the toolkit colour.
        this._toolkit.adapt(this._eventLbl, false, false);
        this._toolkit.adapt(this._diagnosticIdLbl, false, false);
        this._toolkit.adapt(this._priorityLbl, false, false);
        this._toolkit.adapt(this._severityLbl, false, false);
        this._toolkit.adapt(this._messageDescriptionLbl, false, false);
        this._toolkit.adapt(this._scopeLbl, false, false);
        this._toolkit.adapt(this._ParametersLbl, false, false);

        this._toolkit.adapt(this._eventData, false, false);
        this._eventData.setBackground(DiagnosticColours.LIGHT_GRAY);
        this._toolkit.adapt(this._diagnosticIdData, false, false);
        this._diagnosticIdData.setBackground(DiagnosticColours.LIGHT_GRAY);
        this._toolkit.adapt(this._priorityData, false, false);
        this._priorityData.setBackground(DiagnosticColours.LIGHT_GRAY);
        this._toolkit.adapt(this._severityData, false, false);
        this._severityData.setBackground(DiagnosticColours.LIGHT_GRAY);
        this._toolkit.adapt(this._messageDescriptionData, false, false);
        this._messageDescriptionData.setBackground(DiagnosticColours.LIGHT_GRAY);
        this._toolkit.adapt(this._scopeData, false, false);
        this._scopeData.setBackground(DiagnosticColours.LIGHT_GRAY);
        this._toolkit.adapt(this._parametersData, false, false);
        this._parametersData.setBackground(DiagnosticColours.LIGHT_GRAY);
    }
}
