/*
 * Builds the online statistics view of a safety card: a two-column layout holding an
 * OnlineStatusComposite and, if requested, an OffsetDataComposite configured for signed or
 * unsigned display. An OnlineStatusListener is attached to the card's OnlineStatus model so that
 * model changes reach those composites and the StatDataStore. The listener is detached when the
 * status composite is disposed. Focus changes start and stop polling. getController hands out the
 * component's own SafetyCardStatController rather than the controller passed in.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus;

import com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.AOnlineCardComponent;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardStatController;
import com.dravera.pas.motion.safetycard.common.logic.part.StatDataStore;
import com.dravera.pas.motion.safetycard.common.model.dis.OnlineStatus;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.ResourceManager;

public class SafetyCardStatComponent extends AOnlineCardComponent
{
    private OnlineStatusComposite _onlineStatusComposite;
    private OffsetDataComposite _offsetDataComposite;
    private SafetyCardStatController _statController;
    private OnlineStatus _onlineStatusModel;
    private StatDataStore _statDataStore;
    private OnlineStatusListener _onlineStatusListener;

    public SafetyCardStatComponent(IBaseComponentController controller, Composite parentComposite,
            ABaseSafetyCardComponent parentComponent)
    {
        // Builds the status composite only, with no offset composite and no store. This is
        // harmless because the listener touches the store only when an offset composite exists.
        this(controller, parentComposite, parentComponent, false, null, "", "", false);
    }

    public SafetyCardStatComponent(IBaseComponentController controller, Composite parentComposite,
            ABaseSafetyCardComponent parentComponent, boolean displayOffSetDataComposite, StatDataStore statDataStore,
            String encoderOffset, String motorEncoderOffset)

    {
        // Same as the full constructor, with unsigned display.
        this(controller, parentComposite, parentComponent, displayOffSetDataComposite, statDataStore, encoderOffset,
                motorEncoderOffset, false);
    }

    public SafetyCardStatComponent(IBaseComponentController controller, Composite parentComposite,
            ABaseSafetyCardComponent parentComponent, boolean displayOffSetDataComposite, StatDataStore statDataStore,
            String encoderOffset, String motorEncoderOffset, boolean displaySignedValues)
    {
        super(controller);

        // _controller is a superclass field; the card controller obtained from it supplies both
        // the stat controller and the OnlineStatus model.
        SafetyCardPartController cardController = this._controller.getCardController();

        this._statController = new SafetyCardStatController(cardController);
        // The model may be null, and listener attachment and removal both check for that.
        this._onlineStatusModel = cardController.getSafetyCardModel().getOnlineStatus();
        this._statDataStore = statDataStore;

        GridLayout gridLayout = new GridLayout(2, false);
        parentComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        parentComposite.setLayout(gridLayout);

        // The status composite takes the first grid column and the optional offset composite the
        // second, aligned right.
        _onlineStatusComposite = new OnlineStatusComposite(parentComposite, SWT.NONE, _statController);

        if (displayOffSetDataComposite)
        {
            _offsetDataComposite = new OffsetDataComposite(parentComposite, SWT.NONE, _statDataStore, displaySignedValues,
                    encoderOffset, motorEncoderOffset);
            GridData offsetDataCompositeGridData = new GridData(SWT.RIGHT, SWT.NONE, false, false);
            _offsetDataComposite.setLayoutData(offsetDataCompositeGridData);
        }

        // Listeners are added last, so a queued status update always finds the composites already
        // created.
        addListeners();
    }

    private void addListeners()
    {
        _onlineStatusComposite.addDisposeListener(new DisposeListener() {

            @Override
            public void widgetDisposed(DisposeEvent e)
            {
                if (_onlineStatusModel != null)
                {
                    // Only the listener added by this component is removed; listeners added by
                    // other components that share the same OnlineStatus stay attached.
                    _onlineStatusModel.eAdapters().remove(_onlineStatusListener);
                }
            }
        });

        attachListenerToSafetyCardOnlineStatus();
    }

    private void attachListenerToSafetyCardOnlineStatus()
    {
        if (_onlineStatusModel != null)
        {
            // Every OnlineStatusListener already on the shared model is dropped, whichever
            // component added it, so only the most recently built stat component receives updates.
            _onlineStatusModel.eAdapters().removeIf(a -> a instanceof OnlineStatusListener);
            _onlineStatusListener = new OnlineStatusListener(SafetyCardStatComponent.this, _statDataStore);
            _onlineStatusModel.eAdapters().add(_onlineStatusListener);
        }
    }

    public OnlineStatusComposite getOnlineStatusComposite()
    {
        return _onlineStatusComposite;
    }

    public OffsetDataComposite getOffsetDataComposite()
    {
        return _offsetDataComposite;
    }

    @Override
    public IBaseComponentController getController()
    {
        // Returns the stat controller built in the constructor, which OnlineStatusListener uses to
        // reach the safety card model.
        return _statController;
    }

    @Override
    public SafetyComponentType getComponentType()
    {
        return SafetyComponentType.SSO;
    }

    @Override
    public Image getIcon()
    {
        Image image = ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui",
                "images/general/error_stack_with_error.png");
        return image;
    }

    /**
     * Left empty because all content is built in the constructor.
     */
    @Override
    public void addContents(Composite contentArea)
    {
    }

    @Override
    public void focusGained()
    {
        // Polling runs only while the component has focus; losing focus stops it.
        startPollingOnFocusGained();
    }

    @Override
    public void focusLost()
    {
        stopPollingOnFocusLost();
    }

    @Override
    protected void resetOnlineData()
    {
        _statController.resetOnlineData(false);
    }
}
