package com.dravera.pas.motion.safetycard.common.gui.controls;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies.IModelMappingStrategy;
import com.dravera.pas.motion.safetycard.common.logic.exception.FeatureIDDoesNotExistException;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.List;
import java.util.Observable;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * A combo box control with access to the underlying EMF observer functionality.<br>
 * Use this control if this observer functionality should be available.
 */
public class SafetyComboBox extends ASafetyControl
{

    /**
     * The wrapped SWT combo; created in addContents and read by getValue, updateFromModel and the
     * width calculation.
     */
    private Combo _combo;

    private Label _nameLbl;

    /** The SWT style for the combo. */
    private int _style = 0;

    /** Constant for indicating the complete width of the layout. */
    private static final int NUM_COLS_FOR_ONE_ROW = 1;

    private final IModelMappingStrategy _modelMappingStrategy;

    /**
     * Constructor for a combo.
     * @param parent - the parent of this container, must not be {@code null}.
     * @param name - the name of the parameter.
     * @param controller - the controller of the control.
     * @param ta - the title area.
     * @param isStaticList - {@code true}, if the combo should not be editable.
     * @param emfFeatureID - the EMF feature ID for the parameter for validation purposes.
     * @param parameter - the parameter full qualified name, for the internal mapping for ddf parameter
     */
    public SafetyComboBox(final Composite parent, final String name, final IBaseComponentController controller, final ITitleArea ta,
            final boolean isStaticList, final int emfFeatureID, final String parameter)
    {
        this(parent, name, controller, ta, isStaticList, emfFeatureID, parameter, null);
    }

    /**
     * Constructor for a combo with a model mapping strategy.
     * @param parent - the parent of this container, must not be {@code null}.
     * @param name - the name of the parameter.
     * @param controller - the controller of the control.
     * @param ta - the title area.
     * @param isStaticList - {@code true}, if the combo should not be editable.
     * @param emfFeatureID - the EMF feature ID for the parameter for validation purposes.
     * @param parameter - the parameter full qualified name, for the internal mapping for ddf parameter
     * @param modelMappingStrategy - the strategy for mapping the model value to the combobox value and vice-versa.
     */
    public SafetyComboBox(final Composite parent, final String name, final IBaseComponentController controller, final ITitleArea ta,
            final boolean isStaticList, final int emfFeatureID, final String parameter, final IModelMappingStrategy modelMappingStrategy)
    {
        // The super constructor runs before the style is known, so the style has to be set here
        // before addContents creates the combo.
        super(parent, name, controller, ta, emfFeatureID, parameter);

        if (isStaticList)
        {
            // A static list yields a read-only combo, which updateFromModel treats as index-based
            // rather than text-based.
            this._style = SWT.READ_ONLY;
        }

        // The mapping strategy is assigned only after addContents, so nothing reached from
        // addContents may rely on it yet.
        addContents();

        this._modelMappingStrategy = modelMappingStrategy;
    }

    /**
     * Sets the items of this combo and clears its selection.<br>
     * Note: This also removes the items already added to this combo.
     * 
     * @param items - array containing the items to be displayed in the combo box.
     */
    public void setItems(final String[] items)
    {
        // Clearing first means a caller never sees a stale selection index that points into the
        // replaced item list.
        this._combo.clearSelection();
        this._combo.setItems(items);
    }

    /**
     * Sets the items of this combo and selects the specified item.<br>
     * Note: This also removes the items already added to this combo.
     * 
     * @param items - array containing the items to be displayed in the combo box.
     * @param selectionIndex - index within the array of items of the item to be selected.
     */
    public void setItems(final String[] items, final int selectionIndex)
    {
        setItems(items);
        // Selection happens after the items are replaced, so the index refers to the new array,
        // e.g. index 2 of {"a","b","c"} selects "c".
        this._combo.select(selectionIndex);
    }

    /**
     * Gets the items of this combo.
     * 
     * @return array containing the items contained in the combo box.
     */
    public String[] getItems()
    {
        return this._combo.getItems();
    }

    private void setLayout()
    {
        final GridLayout gl = new GridLayout();

        gl.numColumns = NUM_COLS_FOR_ONE_ROW;
        gl.marginLeft = 8;

        setLayout(gl);
    }

    @Override
    public void addContents()
    {

        // This single-column layout is replaced at once by the two-column layout below, so only
        // the two-column one takes effect.
        setLayout();

        // Two columns: the optional name label and the combo share one row.
        final GridLayout gridLayout = new GridLayout(2, false);
        setLayout(gridLayout);

        // The label is created only for a non-empty display name; otherwise the combo alone
        // occupies the first cell.
        if ((this._displayName != null) && !this._displayName.isEmpty())
        {
            this._nameLbl = new Label(this, SWT.NONE);
            this._nameLbl.setText(getName());
        }

        this._combo = new Combo(this, this._style);
        this._combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        this._combo.addSelectionListener(new SelectionListener()
        {

            @Override
            public void widgetSelected(final SelectionEvent e)
            {
                // The model is updated first; comboSelectionChanged is queued behind the deferred
                // model write, so it runs after the new value has been handed to the model.
                updateModel();
                displayDefaultMessage();
                GUIUtils.getDisplay().asyncExec(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        comboSelectionChanged();
                    }
                });
            }

            @Override
            public void widgetDefaultSelected(final SelectionEvent e)
            {
                // Nothing to do
            }
        });
    }

    @Override
    public Object getValue()
    {
        // Defaults to index 0 when the combo is missing or disposed, so callers always get a
        // non-null value before mapping.
        Object value = new Integer(0);

        if ((this._combo != null) && !this._combo.isDisposed())
        {
            // getSelectionIndex returns -1 when nothing is selected, and that -1 is passed on as
            // the value.
            value = Integer.valueOf(this._combo.getSelectionIndex());
        }

        if (this._modelMappingStrategy != null)
        {
            // With a strategy the UI index is translated to the model value; without one the raw
            // index is the model value.
            value = this._modelMappingStrategy.getModelValueFromUI(value);
        }

        return value;
    }

    /**
     * Gets the internal combo.
     * 
     * @return the combo.
     */
    public Combo getCombo()
    {
        return this._combo;
    }

    public List<EObject> getModelObjectsToObserve()
    {
        return null;
    }

    @Override
    public void update(final Observable o, final Object arg)
    {
    }

    @Override
    protected boolean validateControl()
    {
        // nothing to do at the moment
        return true;
    }

    @Override
    public void updateFromModel()
    {
        // Without a controller there is nothing to read, so the combo is left unchanged.
        if (this._controller != null)
        {
            final Object val = this._controller.getParameter(this._emfFeatureID);
            if ((getCombo() != null) && !getCombo().isDisposed())
            {
                if (val != null)
                {
                    if (this._modelMappingStrategy == null)
                    {
                        // a read-only combo holds the index, an editable one the text
                        if ((getCombo().getStyle() & SWT.READ_ONLY) != 0)
                        {
                            // Assumes the model stores an Integer index for read-only combos;
                            // another type throws ClassCastException.
                            getCombo().select(((Integer) val).intValue());
                        }
                        else
                        {
                            getCombo().setText(val.toString());
                        }
                    }
                    else
                    {
                        // With a strategy the model value is mapped to an index regardless of the
                        // combo's read-only style.
                        getCombo().select(this._modelMappingStrategy.getUIValueFromModel(val));
                    }
                }
            }
        }
    }

    /**
     * Gets the value to display for the input Object.
     * @param val
     * @return value to display
     */
    protected String getValueToDisplay(final Object val)
    {
        Object result = val;
        if (this._modelMappingStrategy != null)
        {
            result = this._modelMappingStrategy.getUIValueFromModel(val);
        }
        // Throws NullPointerException when val is null and no strategy is set.
        return result.toString();
    }

    @Override
    public void updateModel()
    {
        // The model write is deferred to the UI thread's queue, so getValue is read when the
        // runnable runs, not at selection time.
        GUIUtils.getDisplay().asyncExec(new Runnable()
        {

            @Override
            public void run()
            {
                try
                {
                    SafetyComboBox.this._controller.setParameter(SafetyComboBox.this._emfFeatureID, getValue());
                }
                catch (ExecutionException | FeatureIDDoesNotExistException e)
                {
                    MotionLogger.logError(e);
                    // Failures are logged and shown to the user by name instead of being
                    // propagated out of the event loop.
                    final String msg = ResourceStringFormatter.formatResource(Messages.Error_ModelUpdateFailure, getName());
                    MotionMessageBox.showMessage(msg, SWT.ICON_ERROR);
                }
            }
        });

    }

    /**
     * Calculates and sets the width of the combo box by determining the maximum width required for the content of this combo.<br>
     * If the minWidth parameter is larger than the result, the combo width will be set to this value.
     *  
     * @param minWidth - the width to be used if the computed width is smaller than this parameter; gt 0.
     */
    public void setComboWidth(final int minWidth)
    {
        // Assumes the combo still carries the GridData set in addContents; the new hint takes
        // effect on the next layout.
        final GridData gdata = (GridData) getCombo().getLayoutData();
        gdata.widthHint = calculateComboWidth(getCombo(), minWidth);
    }

    /**
     * Calculates the width of the combo box by determining the maximum width required for the content of this combo.
     *  
     * @param combo - the combo to check; not {@code null}.
     * @param minWidth - the minimum width to return by this method; gt 0.
     * @return the max. width required for the content of this combo as pixel value (as int); 
     * at least minWidth. 
     */
    private int calculateComboWidth(final Combo combo, final int minWidth)
    {
        int result = minWidth;

        // The GC is created per call and disposed below, since it holds a native graphics
        // resource.
        final GC gc = new GC(combo);

        for (final String comboItemText : combo.getItems())
        {
            final Point stringExtent = gc.stringExtent(comboItemText);
            // computeTrim adds the combo's own borders and button to the text extent, so the width
            // fits the widest item with decorations.
            final Rectangle bounds = combo.computeTrim(0, 0, stringExtent.x, stringExtent.y);
            if (bounds.width > result)
            {
                result = bounds.width;
            }
        }

        // The GC is disposed only on the normal path; an exception in the loop would skip this.
        gc.dispose();

        return result;
    }

    @Override
    protected Control getControl()
    {
        return this._combo;
    }

    /**
     * Get the safety card model.
     * @return the safety card model
     */
    protected SafetyCard getSafetyCard()
    {
        // Assumes a controller with a card controller is present; a null at either step throws
        // NullPointerException.
        final SafetyCardPartController cardController = this._controller.getCardController();
        final SafetyCard safetyCard = cardController.getSafetyCardModel();
        return safetyCard;
    }

    /**
     * Action to be performed as soon as the selection changes after updating the model.
     */
    public void comboSelectionChanged()
    {
    }
}
