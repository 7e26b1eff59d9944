package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.debug.adapter.model.dpd.TextRegion;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.QuickLookDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ISourceElementListener;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.DebugStatusInformation;
import com.dravera.pas.iec1131.model.POU;

import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.SnapToGrid;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 *
 * APowerflowViewGraphical is the base view for the graphical PowerFlow's visualisation.
 */
public abstract  class APowerflowViewGraphical<T extends AADisplayer> extends APowerflowView<T>
{

    /* the POU of the pf*/
    private POU _pou;
    private ScrollingGraphicalViewer _graphicalViewer;
    private PageScrollHandler _pagingListener;   // key listener for page scrolling

    @Override
    public void showHideVariablePart()
    {
        if (isVariablePartVisible())
        {
            // Hiding the variable part maximizes the graphical control in the sash and disables
            // the var editor. Showing it reverses all three steps.
            getSash().setMaximizedControl(_graphicalViewer.getControl());
            setVariablePartVisible(false);
            getVar().disable();
        }
        else
        {
            getSash().setMaximizedControl(null);
            setVariablePartVisible(true);
            getVar().enable();
        }
        // The base call runs after the flag flips, so the find target updates against the new
        // visibility state.
        super.showHideVariablePart(); 
    }

    public ScrollingGraphicalViewer getGraphicalViewer()
    {
        return _graphicalViewer;
    }

    public void setUpGraphicalViewer(ScrollingGraphicalViewer graphicalViewer, Composite parent)
    {
        this._graphicalViewer = graphicalViewer;
        // The control must exist before the key listener and background can be set on getControl()
        // below.
        this._graphicalViewer.createControl(parent);
        // Overriding mouseDrag with an empty body keeps users from dragging figures around in the
        // view.
        this._graphicalViewer.setEditDomain(new EditDomain()
        {
            // ignore mouse drags in the PF View
            @Override
            public void mouseDrag(MouseEvent mouseEvent, EditPartViewer viewer)
            {
            }
        });
        this._pagingListener = new PageScrollHandler();
        this._graphicalViewer.getControl().addKeyListener(this._pagingListener);
        // This colour is created directly and not taken from a registry, and it is never disposed
        // in the code shown.
        this._graphicalViewer.getControl().setBackground(new Color(null, 255, 255, 255));
        // disable snap to grid
        this._graphicalViewer.setProperty(SnapToGrid.PROPERTY_GRID_ENABLED, Boolean.valueOf(false));
        this._graphicalViewer.setProperty(SnapToGrid.PROPERTY_GRID_VISIBLE, Boolean.valueOf(false));
    }

    /**
     * SEt a status message that is displayed inside the QuickLook part of the
     * view.
     *
     * @param status      the status to display
     * @param overrideError whether a displayed error should be cleared
     */
    @Override
    public void addStatusMessage(DebugStatusInformation status, boolean overrideError)
    {
        // If status messaging is globally disabled, the message is neither shown nor coloured.
        if (WatchListView._isStatusMessagingEnabled)
        {
            getQuickLookDisplayer().setStatusMessage(status, overrideError);
            // The displayer is updated even when the panel is disposed; only the background and
            // layout calls need a live composite.
            if (!getQuickLook().isDisposed())
            {
                if (status.getSeverity() == DebugStatusInformation.MessageSeverity.STATUS_ERROR)
                {
                    getQuickLook().setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("brightred"));
                }
                else if (overrideError && getQuickLook().getBackground() != DebugUIPlugin.getDefault().getColorRegistry().get("black"))
                {
                    getQuickLook().setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("black"));
                }
                // Relayout all descendants so that a changed message text is resized to fit.
                getQuickLook().layout(true, true);
            }
        }
    }

    protected void addQuicklook(Composite parent)
    {
        setQuickLook(new Composite(parent, SWT.NONE));
        GridData qdGd = new GridData(GridData.FILL_HORIZONTAL);
        // The fixed height of 24 pixels keeps the QuickLook strip from collapsing or growing with
        // its content. A span of 2 makes it run across both columns of the parent grid.
        qdGd.minimumHeight = 24;
        qdGd.heightHint = 24;
        qdGd.horizontalSpan = 2;
        getQuickLook().setLayoutData(qdGd);
        GridLayout compositeLayout = new GridLayout(3, false);
        getQuickLook().setLayout(compositeLayout);
        getQuickLook().setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("darkblack"));
        // INHERIT_FORCE makes every child, including the displayer, paint with this panel's
        // background.
        getQuickLook().setBackgroundMode(SWT.INHERIT_FORCE);

        // add single displayer
        setQuickLookDisplayer(new QuickLookDisplayer());
        // The powerflow instance must be set before create() so the displayer has its data when it
        // builds its controls.
        getQuickLookDisplayer().setPowerflowInstance(getPowerflowInstance());
        getQuickLookDisplayer().create(getQuickLook(), null);
    }

    protected POU getPOU()
    {
        return _pou;
    }

    public void setPOU(POU pou)
    {
        this._pou = pou;
    }

    // ------------------------------ REGION FROM SUPERCLASS THAT HAVE NO SENSE IN PF VIEW ---------------------
    public void handleSourceElementEvent(AASourceElement sourceElement, ISourceElementListener.SourceElementEvent type)
    {
        // not used by the graphical powerflow view
    }

    public void refreshViewPort()
    {
        // this has no sense for a graphical powerflow view. Do nothing.
    }

    public void forceRefresh()
    {
        // this has no sense for a graphical powerflow view. Do nothing.
    }

    public void refresh()
    {
        // this has no sense for a graphical powerflow view. Do nothing.
    }

    public void setDrag(AADisplayer displayer, boolean drag)
    {
        // not used by the graphical powerflow view
    }

    @Override
    public void darkenView()
    {
        // not used by the graphical powerflow view
    }

    @Override
    public void setDrop(ActiveSourceElement element)
    {
        // not used by the graphical powerflow view
    }

    @Override
    public TextRegion getAndRefreshViewPort()
    {
        // Callers must accept null. becomesVisible and becomesHidden ignore the result.
        return null; // graphical view has no viewport
    }
    // ------------------------------ END OF REGION FROM SUPERCLASS THAT HAVE NO SENSE IN PF VIEW ---------------------
}
