/*
 * Pushes changes in a safety card's online status into the stat view. It reacts to SET
 * notifications on an OnlineStatus model. The work runs on the SWT UI thread: the state always
 * goes to the online status composite, and encoder and position values go to the offset
 * composite's labels and the StatDataStore when that composite is live. With signed display on,
 * encoder values are folded into a two's-complement range of 2^SSI-bits. Positions have the motor
 * offset subtracted and are folded into a fixed 24-bit range. The component given to the
 * constructor is cast to SafetyCardStatComponent, so it must be one.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus;

import com.dravera.pas.motion.safetycard.common.gui.part.components.AOnlineCardComponent;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.StatDataStore;
import com.dravera.pas.motion.safetycard.common.model.dis.OnlineStatus;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.swt.widgets.Display;

/**
 * This Listener observes the change in online status and sets it to the view
 */
public class OnlineStatusListener extends AdapterImpl
{
    /**
     * The component is cast to SafetyCardStatComponent on every update, and the store receives the
     * same strings that are shown in the labels.
     */
    private AOnlineCardComponent _onlineCardComponent;
    private StatDataStore _statDataStore;

    public OnlineStatusListener(AOnlineCardComponent onlineCardComponent,
            StatDataStore statDataStore)
    {
        this._onlineCardComponent = onlineCardComponent;
        this._statDataStore = statDataStore;
    }

    @Override
    public void notifyChanged(final Notification notification)
    {
        super.notifyChanged(notification);

        // Only SET notifications trigger an update; ADD, REMOVE and other event types from the
        // model are ignored.
        if (notification.getEventType() == Notification.SET)
        {
            // The update is queued on the SWT UI thread, which widget calls require. Because it
            // runs later, values are read from the model at run time, not at notification time.
            Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run()
                {
                    Object notifier = notification.getNotifier();
                    if (notifier instanceof OnlineStatus)
                    {
                        OnlineStatus status = (OnlineStatus) notifier;
                        ((SafetyCardStatComponent) _onlineCardComponent).getOnlineStatusComposite().setCurrentState(status);

                        OffsetDataComposite offsetDataComposite = ((SafetyCardStatComponent) _onlineCardComponent)
                                .getOffsetDataComposite();

                        // The offset composite is null when the component was built without it,
                        // and it may be disposed if the view closed before this queued run; in
                        // either case only the state is shown.
                        if (offsetDataComposite != null && !offsetDataComposite.isDisposed())
                        {
                            String encValueStr = status.getEncValue();

                            SafetyCard safetyCard = _onlineCardComponent.getController().getCardController().getSafetyCardModel();

                            EMap<String, SafeParameter> safetyParameters = safetyCard.getFeedback().getSafetyParametersContainer()
                                    .getSafetyParameters();

                            if (encValueStr != null)
                            {
                                SafeParameter sfNumberOfSSIBits = safetyParameters
                                        .get(SafetyParameterNames.ENCODER_SSIBITS.getParamName());
                                // The SSI bit count sets the encoder range: for 13 bits it is 2^13
                                // = 8192, so signed values span -4096 to 4095. A missing or
                                // non-numeric parameter makes this line throw.
                                int numberOfSSIBits = Integer.parseInt(((SafeInteger) sfNumberOfSSIBits).getValue());

                                if (offsetDataComposite.shouldDisplayAsSignedValues())
                                {
                                    encValueStr = getSignedValue(encValueStr, (int) Math.pow(2, numberOfSSIBits));
                                }

                                offsetDataComposite.setEncValueStatusLabel(encValueStr);
                                _statDataStore.setEnc(encValueStr);
                            }

                            String posValueStr = status.getPosValue();

                            if (posValueStr != null)
                            {
                                if (offsetDataComposite.shouldDisplayAsSignedValues())
                                {
                                    SafeParameter sfExternalEncoderPosValue = safetyParameters
                                            .get(SafetyParameterNames.ENCODER_MOTOROFFSET.getParamName());
                                    int externalEncoderPosValue = Integer
                                            .parseInt(((SafeInteger) sfExternalEncoderPosValue).getValue());

                                    // The motor offset is subtracted before folding, so position
                                    // 1000 with offset 200 gives 800. The position range is fixed
                                    // at 24 bits (16777216), unlike the encoder range.
                                    posValueStr = Integer.parseInt(posValueStr) - externalEncoderPosValue + "";

                                    posValueStr = getSignedValue(posValueStr, (int) Math.pow(2, 24));
                                }

                                offsetDataComposite.setPosValueStatusLabel(posValueStr);

                                _statDataStore.setPos(posValueStr);

                                // A local-time timestamp in day/month/year order is recorded only
                                // when a position value arrives, not for encoder-only updates.
                                String timeStamp = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());

                                offsetDataComposite.setTimeStampStatusLabel(timeStamp);
                                _statDataStore.setTimestamp(timeStamp);
                            }
                        }
                    }
                }

                // Reinterprets a decimal string as a two's-complement value within bitsMaxValue
                // and returns it as a decimal string; non-numeric input throws
                // NumberFormatException.
                private String getSignedValue(String unSignedValueStr, int bitsMaxValue)
                {
                    int signedValue = Integer.valueOf(unSignedValueStr);

                    // A value above the range is masked with bitsMaxValue - 1, so only the low
                    // bits within the range are kept.
                    if (signedValue > bitsMaxValue)
                    {
                        signedValue &= (bitsMaxValue - 1);
                    }

                    // Values in the upper half are shifted negative: with 8192, 8000 becomes 8000
                    // - 8192 = -192, while 9000 is first masked to 808 and stays 808.
                    if (signedValue > ((bitsMaxValue / 2) - 1))
                    {
                        signedValue -= bitsMaxValue;
                    }

                    // A value below the signed range is shifted up; for example, -5000 with 8192
                    // becomes -5000 + 8192 = 3192.
                    if (signedValue < -(bitsMaxValue / 2))
                    {
                        signedValue = signedValue + bitsMaxValue;
                    }
                    return signedValue + "";
                }
            });

        }
    }
}
