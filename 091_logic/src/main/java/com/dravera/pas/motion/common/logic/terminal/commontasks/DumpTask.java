/*
 * Reads a drive's full parameter dump into the device model. The task sends DUMP, then polls the
 * inherited response buffer until the substring parser has matched. It stores the matched text and
 * parses it with DumpParser. The parsed parameters replace those in the device's motion
 * capability, through a model modifier without undo support. The raw text stays available from
 * getDumpData after the run.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.ReplaceAllDriveParameterModifier;
import com.dravera.pas.motion.common.logic.parser.DumpParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/***
 * Communication task to dump the data of a pas4 drive into the device model. use dump.getDumpData() to retrive command list, if it != null.
 *
 */
public class DumpTask extends ACommonDriveCommunicationTask {

	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND_DUMP, PARSE_DUMP, FINISH_TASK
	}

	/**
	 * Stays empty until PARSE_DUMP gets a match; it then holds the extracted dump text.
	 */
	protected String _dumpData = "";

	public DumpTask(MotionDevice targetDrive) {
		super(targetDrive);
		getCommunicationTaskSettings().setCommTimeout(6000);
		// Replies may take up to 6 s, while the whole dump may take up to 160 s.
		getCommunicationTaskSettings().setFinalTimeout(160000);
		setNextStep(MySteps.INIT_TASK, false);
	}

	@Override
	protected void doRun() {
		switch ((MySteps) _communicationTaskStep) {
		case INIT_TASK:
			setNextStep(MySteps.SEND_DUMP, true);
			break;

		case SEND_DUMP:
			redirectCommandAndSend("DUMP");
			setNextStep(MySteps.PARSE_DUMP, true);
			break;

		case PARSE_DUMP:
			String data = _dataBuffer.toString();
			// The parser returns false while the response is incomplete; the step stays PARSE_DUMP
			// and checks the grown buffer on the next run.
			if (_waitForSubstringParser.setData(data)) {
				_dumpData = _waitForSubstringParser.getSubString();
				try {
					// If the model update fails, the task finishes with an error and does not
					// change to FINISH_TASK.
					updateDeviceFromDump();
				} catch (ExecutionException e) {
					finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.EXCEPTION, e.getMessage(), e);
					MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
					return;
				}
				setNextStep(MySteps.FINISH_TASK, true);
			}
			break;

		case FINISH_TASK:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			break;
		}

	}

	private void updateDeviceFromDump() throws ExecutionException {
		MotionDevice device = getDevice();
		DumpParser dumpParser = new DumpParser();
		// If DumpParser rejects the text, the model is left untouched and the task still reaches
		// FINISH_TASK with success.
		if (dumpParser.setData(_dumpData)) {
			ReplaceAllDriveParameterModifier rpm =
					new ReplaceAllDriveParameterModifier(dumpParser.getDriveParameter(), device.getDriveMotionCapability(), device);
			EMFResourceModifier.modifyWithoutUndoRedoSupport(rpm);

		}

	}

	/**
	 * Returns an empty string until a dump has been matched; the text is kept even when the model
	 * update fails.
	 */
	public String getDumpData() {
		return _dumpData;
	}
}
