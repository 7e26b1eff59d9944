package com.dravera.pas.platform.gui.palette.filter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * {@link TextCellEditor} with filtering capability.
 * <p>
 * The filter listening to changes on the associated {@link Text} of this, and sends the changed text with a
 * delay of {@link #ACTIVATION_DELAY}ms to the {@link #filterHandler} by calling its
 * {@link IPaletteFilterHandler#handleFilter(String)} method. The text is passed on as
 * <code>filterText</code> parameter.
 * </p>
 * 
 */
public class FilteringTextCellEditor extends TextCellEditor {

    private IPaletteFilterHandler filterHandler;
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Milliseconds. Each keystroke restarts the wait, so filtering runs only after 500 ms without
     * typing.
     */
    private static final int ACTIVATION_DELAY = 500;

    private Label clearButton;
    private Composite filterComposite;
    private ScheduledFuture<?> futureFilter;

    /**
     * Constructor.
     * 
     * @param parent The {@link Composite} of this text cell editor
     */
    public FilteringTextCellEditor(Composite parent) {
        // The editor's own control gets a white background to match the composite built in
        // createControl.
        super(parent, SWT.SINGLE | SWT.BORDER);
        getControl().setBackground(ColorConstants.white);
    }

    /*
     * @see org.eclipse.jface.viewers.CellEditor#getStyle()
     */
    @Override
    public int getStyle() {
        return SWT.SINGLE;
    }

    /**
     * @return {@link Label} containing the image for clearing the filter text
     */
    public Label getClearButton() {
        return clearButton;
    }

    /**
     * @return {@link Composite} which contains this {@link FilteringTextCellEditor}
     */
    public Composite getFilterComposite() {
        return filterComposite;
    }

    /*
     * @see org.eclipse.jface.viewers.CellEditor#createControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createControl(Composite parent) {
        filterComposite = new Composite(parent, SWT.BORDER);
        filterComposite.setBackground(ColorConstants.white);
        GridLayout filterLayout = new GridLayout(2, false);
        filterLayout.marginHeight = 0;
        filterLayout.marginWidth = 0;
        filterComposite.setLayout(filterLayout);
        filterComposite.setFont(parent.getFont());
        // The text goes in the first of two grid columns and the clear button in the second.
        Control retControl = super.createControl(filterComposite);
        GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        retControl.setLayoutData(gridData);
        clearButton = new Label(filterComposite, SWT.NONE);
        clearButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        clearButton.setImage(SliderPaletteWithFilterEditPart.CLEAR_INACTIVE_IMG);
        clearButton.setBackground(ColorConstants.white);
        clearButton.addMouseTrackListener(new MouseTrackAdapter() {
            @Override
            public void mouseExit(MouseEvent e) {
                clearButton.setImage(SliderPaletteWithFilterEditPart.CLEAR_INACTIVE_IMG);
            }

            @Override
            public void mouseEnter(MouseEvent e) {
                clearButton.setImage(SliderPaletteWithFilterEditPart.CLEAR_ACTIVE_IMG);
            }
        });
        clearButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                // Setting empty text fires a modify event, which schedules an empty filter and so
                // restores the full palette.
                text.setText("");
            }
        });
        filterComposite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
        return retControl;
    }

    /**
     * First sets the {@link #filterComposite} visible, then sets the visibility of the {@link #clearButton}.
     * 
     * @param clearButtonVisibility value to use for the clear button's visibility.
     */
    public void show(boolean clearButtonVisibility) {
        if (filterComposite != null && !filterComposite.isDisposed()) {
            filterComposite.setVisible(true);
        }
        if (clearButton != null && !clearButton.isDisposed()) {
            clearButton.setVisible(clearButtonVisibility);
        }
    }

    /**
     * Sets the {@link #filterComposite} invisible.
     */
    public void hide() {
        if (filterComposite != null && !filterComposite.isDisposed()) {
            filterComposite.setVisible(false);
        }
    }

    /*
     * @see org.eclipse.jface.viewers.CellEditor#focusLost()
     */
    @Override
    protected void focusLost() {
        super.focusLost();
        hide();
    }

    /*
     * @see org.eclipse.jface.viewers.TextCellEditor#editOccured(org.eclipse.swt.events.ModifyEvent)
     */
    @Override
    protected void editOccured(ModifyEvent e) {
        super.editOccured(e);
        Object src = e.getSource();
        // Only edits coming from a Text widget trigger filtering.
        if (src instanceof Text) {
            String filterText = ((Text) src).getText();
            if (filterText != null) {
                scheduleHandleFilter(filterText);
            }
        }
    }

    private void scheduleHandleFilter(String filterText) {
        if (clearButton != null && !clearButton.isDisposed()) {
            // The clear button is shown only while there is text to clear.
            clearButton.setVisible(!filterText.isEmpty());
        }
        // Cancels a still-pending filter so that only the latest text is applied. cancel(true) may
        // interrupt one that is already waiting in syncExec.
        if (futureFilter != null && !futureFilter.isDone()) {
            futureFilter.cancel(true);
        }
        Runnable filterJob = new FilterTaskRunnable(filterText, filterHandler);
        // Fails if called before activate, because the executor is only created there.
        futureFilter = scheduledExecutorService.schedule(filterJob, ACTIVATION_DELAY, TimeUnit.MILLISECONDS);
    }

    /**
     * @param filterHandler the filterHandler to set
     */
    public void setFilterHandler(IPaletteFilterHandler filterHandler) {
        this.filterHandler = filterHandler;
    }

    /*
     * @see org.eclipse.jface.viewers.CellEditor#deactivate()
     */
    @Override
    public void deactivate() {
        // Drops pending filter tasks; a filter typed just before deactivation may never run.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
        }
        super.deactivate();
    }

    /*
     * @see org.eclipse.jface.viewers.CellEditor#activate()
     */
    @Override
    public void activate() {
        // A fresh executor is created after every deactivate, because a shut-down executor cannot
        // be reused.
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        super.activate();
    }
}
