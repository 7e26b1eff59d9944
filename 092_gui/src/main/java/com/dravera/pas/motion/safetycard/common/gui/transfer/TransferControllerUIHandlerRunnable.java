/*
 * Shows a modal SWT message box and records whether the user cancelled it. A caller builds it with
 * the message details, runs it on the display thread, then reads getResponseType. The icon follows
 * the message type, and a Cancel button appears only when asked for.
 */
package com.dravera.pas.motion.safetycard.common.gui.transfer;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ITransferControllerUIHandler.MessageType;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ITransferControllerUIHandler.ResponseType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class TransferControllerUIHandlerRunnable implements Runnable {
	private MessageType _messageType;
	private String _message;
	private boolean _cancelAble;
	private Shell _shell;
	/**
	 * Starts as OK, so closing the box any way other than Cancel, or never running it, reads as
	 * OK.
	 */
	private ResponseType _responseType = ResponseType.OK;
	
	public TransferControllerUIHandlerRunnable(Shell shell, MessageType messageType, String message, boolean cancelAble) {
		_shell = shell;
		_messageType = messageType;
		_message = message;
		_cancelAble = cancelAble;
	}
	
	@Override
	public void run() {
		int type = SWT.OK;
		
		// SWT style bits are OR-ed together; for example, a cancellable warning gets OK, CANCEL
		// and ICON_WARNING.
		if (_cancelAble) type = type | SWT.CANCEL;
		
		switch (_messageType) {
		case INFO:
			type = type | SWT.ICON_INFORMATION;
			break;
		case WARNING:
			type = type | SWT.ICON_WARNING;
			break;
		case ERROR:
			type = type | SWT.ICON_ERROR;
			break;
		case QUESTION:
			type = type | SWT.ICON_QUESTION;
			break;
		default:
			MotionLogger.logInfo("Unhandled case for " + _messageType.toString(),"com.dravera.pas.motion.safetycard.common.gui");
			break;
		}
		
		MessageBox mb = new MessageBox(_shell, type);
		mb.setMessage(_message);
		int ret = mb.open();
		switch (ret) {
		case SWT.CANCEL:
			_responseType = ResponseType.CANCEL;			
			break;
		case SWT.OK:				
		default:
			break;
		}
	}
	
	public ResponseType getResponseType() {
		return _responseType;
	}
}
