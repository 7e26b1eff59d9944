/*
 * Edits one part of a 32-bit integer drive parameter that is held as a decimal string in
 * _driveParameterValue; the enum type of _dataPartIndex picks a byte-wide or word-wide part, and
 * its ordinal picks the offset counted from the least significant byte. readDataPart lays the
 * integer out in a 4-byte big-endian ByteBuffer and passes the part's position to a new ExtByte or
 * ExtWord. writeDataPart parses user text into the same kind of object, and doWriteDataPart
 * splices its bytes back into the buffer. A failed read clears _canEdit, which disables the
 * control until a later read succeeds.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.controls.ExtDataType.ValidationInfo;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.nio.ByteBuffer;

import org.eclipse.swt.widgets.Composite;

public abstract class AInt32DataPartEditDriveObserverControl extends
		ADriveObserverControl {

	public interface IInt32DataPartIndex {
	}

	public enum DriveInt32ValWordIndex implements IInt32DataPartIndex {
		LOW_WORD, HIGH_WORD,
	}

	public enum DriveInt32ValByteIndex implements IInt32DataPartIndex {
		BYTE_0, BYTE_1, BYTE_2, BYTE_3,
	}

	public static final int BITS_PER_BYTE = 8;
	public static final int INVALID_BUFFER_INDEX = -1;
	public static final int ZERO = 0;
	public static final int BYTEBUFFER_ZERO_INDEX = 0;

	/**
	 * Its concrete enum type picks ExtByte or ExtWord in getNewExtValObject; any other type or
	 * null makes getNewExtValObject return null.
	 */
	private IInt32DataPartIndex _dataPartIndex;
	/**
	 * Set by readDataPart from the conversion result; while false, doWriteDataPart refuses every
	 * write and updateControlStatus disables the widget.
	 */
	private boolean _canEdit = true;

	public AInt32DataPartEditDriveObserverControl(Composite parent, int style,
			IInt32DataPartIndex dataPartIndex) {
		super(parent, style);
		this.setDataPartIndex(dataPartIndex);
	}

	public IInt32DataPartIndex getDataPartIndex() {
		return _dataPartIndex;
	}

	public void setDataPartIndex(IInt32DataPartIndex dataPartIndex) {
		this._dataPartIndex = dataPartIndex;
	}

	protected int getDataPartIndexAsByteIndex() {
		int index = INVALID_BUFFER_INDEX;

		try {
			// Offset from the least significant end: with a one-byte part, BYTE_2 gives 2 * 1 = 2;
			// a null index or a non-enum implementation throws here and leaves -1.
			index = ((Enum<?>) _dataPartIndex).ordinal() * getBytesPerType();
		} catch (Exception e) {
			MotionLogger.logError(e);
		}

		return index;
	}

	protected int getBytesPerType() {
		int bytes = getBitsPerType() / BITS_PER_BYTE;

		return bytes;
	}

	protected int getBitsPerType() {
		return getNewExtValObject().getBitSize();
	}

	protected int getIndex4ByteBuffer(ByteBuffer buffer) {

		int maxBufferIndex = buffer.capacity() - 1;
		int byteIndex = getDataPartIndexAsByteIndex();
		int typeOffset = getBytesPerType() - 1;
		int offset = byteIndex + typeOffset;
		int rslt = INVALID_BUFFER_INDEX;

		if (byteIndex > INVALID_BUFFER_INDEX && maxBufferIndex >= offset) {
			// Mirrors the offset into big-endian buffer order and returns the position of the
			// part's first byte: in a 4-byte buffer a 2-byte HIGH_WORD gives byteIndex 2, offset 3
			// and result 3 - 3 = 0, while a 1-byte BYTE_0 gives offset 0 and result 3.
			rslt = maxBufferIndex - offset;
		}

		return rslt;

	}

	protected ExtDataType readDataPart() {
		ExtDataType extVal = getNewExtValObject();
		// check present drive parameter value
		if (null != _driveParameterValue && !_driveParameterValue.isEmpty()) {
			try {
				// get the present parameter value
				Integer intVal = Integer.parseInt(_driveParameterValue);
				// allocate a presentation ByteBuffer
				ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / BITS_PER_BYTE)
						.putInt(intVal);

				int bufferIndex = getIndex4ByteBuffer(buffer);
				// copy the drive parameter value to the extended data type
				// delegate
				if (bufferIndex > INVALID_BUFFER_INDEX) {
					extVal.setValue(buffer, bufferIndex);
				} else {
					extVal.setValidationInfo(ValidationInfo.INVALID);
				}
			} catch (Exception e) {
				MotionLogger.logError(e);
				extVal.setValidationInfo(ValidationInfo.INVALID);
			}
		}
		// check the success of conversion
		if (extVal.getValidationInfo() == ValidationInfo.INVALID) {
			// An invalid read, from a parse failure or a bad position, locks editing; an empty
			// value leaves the object in its initial UNDEFINED state and keeps editing allowed.
			setCanEdit(false);
		} else {
			setCanEdit(true);
		}

		return extVal;

	}

	protected int getParamValueAsInteger() {
		int value = 0;

		if (null != _driveParameterValue && !_driveParameterValue.isEmpty()) {
			try {
				// Empty or unparsable text yields 0, so a write then patches the part into a zero
				// base value.
				value = Integer.parseInt(_driveParameterValue, 10);
			} catch (NumberFormatException nfe) {
				MotionLogger.logError(nfe);
			}

		}
		return value;
	}

	protected boolean writeDataPart(String dataPartValue) {

		boolean result = false;

		try {
			ExtDataType d = getNewExtValObject();
			d.parse(dataPartValue);
			result = doWriteDataPart(d);
		} catch (Exception e) {
			MotionLogger.logError(e);
		}

		return result;
	}

	protected boolean doWriteDataPart(ExtDataType dataPartvalue) {

		boolean result = false;

		if (_canEdit && dataPartvalue.getValidationInfo().equals(ValidationInfo.OK) ) {

			ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / BITS_PER_BYTE);

			// Starting from the present full value keeps the other bytes unchanged when only one
			// part is replaced.
			buffer.putInt(getParamValueAsInteger());

			int index = getIndex4ByteBuffer(buffer);

			// get the new value's bytes
			byte[] bytes = dataPartvalue.getBytes().array();
			int len = bytes.length;

			// check access to buffer
			if (index > INVALID_BUFFER_INDEX
					&& (buffer.capacity() >= (index + len))) {
				// put the new value on the buffer at the specified position,
				// starting at the zero position of the value bytes
				buffer.position(index);
				// Overwrites len bytes from the mirrored position, then reads the whole big-endian
				// int back: writing the bytes 00 02 into a 2-byte LOW_WORD of 0x00010000 gives
				// 0x00010002, stored as 65538.
				buffer.put(bytes, BYTEBUFFER_ZERO_INDEX, len);
				_driveParameterValue = String.valueOf(buffer
						.getInt(BYTEBUFFER_ZERO_INDEX));
				result = true;
			}

		}

		return result;
	}

	protected ExtDataType getNewExtValObject() {
		if (_dataPartIndex instanceof DriveInt32ValByteIndex)
			return new ExtByte(ValidationInfo.UNDEFINED);
		if (_dataPartIndex instanceof DriveInt32ValWordIndex)
			return new ExtWord(ValidationInfo.UNDEFINED);
		return null;
	}

	protected boolean canEdit() {
		return _canEdit;
	}

	protected void setCanEdit(boolean canEdit) {
		this._canEdit = canEdit;
		updateControlStatus();
	}

	@Override
	protected void updateControlStatus() {
		// The control is enabled only when the permission is writable, the control is enabled and
		// the last read succeeded.
		boolean enabled = (!_permissionReadOnly) && _enabled && _canEdit;
		doUpdateControlState(enabled);
	}
}
