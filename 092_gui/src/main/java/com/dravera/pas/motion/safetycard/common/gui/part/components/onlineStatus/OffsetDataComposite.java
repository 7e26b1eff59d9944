package com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.StatDataStore;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Simple composite to display "Pos" and "Enc" offsets data along with time stamp.
 * 
 */
public class OffsetDataComposite extends Composite {

    private Label _encoderOffsetLabel;
    private Label _encoderOffsetValueLabel;

    private Label _motorEncoderOffsetLabel;
    private Label _motorEncoderOffsetValueLabel;

    private Label _timeStampLabel;
    private Label _timeStampValueLabel;
    private boolean _displaySignedValues;

    

    /**
     * Standard constuctor
     * 
     * @param parent
     *            Parent composite
     * @param style
     *            Style style
     * @param statDataStore
     *            Offset data to display
     * @param displaySignedValues
     *            true if signed values should be displayed, otherwise false
     * @param encoderOffset
     *            Label text for the encoder offset, empty to hide it
     * @param motorEncoderOffset
     *            Label text for the motor encoder offset, empty to hide it
     */
    public OffsetDataComposite(Composite parent, int style, StatDataStore statDataStore,
            boolean displaySignedValues, String encoderOffset, String motorEncoderOffset) {
        // encoderOffset and motorEncoderOffset must not be null; an empty string leaves out that
        // row and its value label.
        super(parent, style);

        _displaySignedValues = displaySignedValues;
        GridLayout gridLayout = new GridLayout(2, false);
        setLayout(gridLayout);

        // One GridData instance is shared by all value labels, so changing it affects every row.
        // The width hint of 110 keeps the value column at a steady width.
        GridData gridData = LayoutUtils.getFillBothGrabBothGridData();
        gridData.widthHint=110;
        if (!encoderOffset.equals("")) {
            _encoderOffsetLabel = new Label(this, SWT.NONE);
            _encoderOffsetLabel.setText(encoderOffset);

            _encoderOffsetValueLabel = new Label(this, SWT.NONE);
            _encoderOffsetValueLabel.setLayoutData(gridData);
            // The Enc value fills the encoder offset row, and the Pos value below fills the motor
            // encoder row.
            _encoderOffsetValueLabel.setText(statDataStore.getEnc());
        }

        if (!motorEncoderOffset.equals("")) {
            _motorEncoderOffsetLabel = new Label(this, SWT.NONE);
            _motorEncoderOffsetLabel.setText(motorEncoderOffset);

            _motorEncoderOffsetValueLabel = new Label(this, SWT.NONE);
            _motorEncoderOffsetValueLabel.setLayoutData(gridData);
            _motorEncoderOffsetValueLabel.setText(statDataStore.getPos());
        }

        // The timestamp row is always created, whichever offset rows are hidden.
        _timeStampLabel = new Label(this, SWT.NONE);
        _timeStampLabel.setForeground(getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
        _timeStampLabel.setText(Messages.Timestamp + ":");

        _timeStampValueLabel = new Label(this, SWT.NONE);
        _timeStampValueLabel.setForeground(getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
        _timeStampValueLabel.setText(statDataStore.getTimestamp());
        _timeStampValueLabel.setLayoutData(gridData);

        
    }

    /**
     * Returns true if the signed values should be displayed, otherwise false
     * 
     * @return true if the signed values should be displayed, otherwise false
     */
    public boolean shouldDisplayAsSignedValues() {
        return this._displaySignedValues;
    }

    /**
     * Does nothing if the motor encoder row was hidden (label never created) or the label has been
     * disposed.
     */
    public void setPosValueStatusLabel(String posValue) {
        if (_motorEncoderOffsetValueLabel != null && !_motorEncoderOffsetValueLabel.isDisposed()) {
            _motorEncoderOffsetValueLabel.setText(posValue);
        }

    }

    /**
     * Does nothing if the encoder row was hidden or the label has been disposed.
     */
    public void setEncValueStatusLabel(String encValue) {
        if (_encoderOffsetValueLabel != null && !_encoderOffsetValueLabel.isDisposed()) {
            _encoderOffsetValueLabel.setText(encValue);
        }
    }

    public void setTimeStampStatusLabel(String timeStamp) {
        if (_timeStampValueLabel != null && !_timeStampValueLabel.isDisposed()) {
            _timeStampValueLabel.setText(timeStamp);
        }
    }

}
