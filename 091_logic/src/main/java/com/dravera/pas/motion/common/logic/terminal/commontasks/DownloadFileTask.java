/*
 * Sends a text file to the drive line by line. The constructor loads the lines through FileHelper
 * and sets the timeouts. Each run then advances one step. NEXT_LINE picks the next line. SEND_LINE
 * writes it with the line ending. WAIT pauses briefly. REPORT_PROGRESS publishes the line index to
 * the mission listeners and loops back, until the list is exhausted and FINISH_TASK ends with
 * success. Replies from the drive are ignored, so pacing rests on the fixed pause alone.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.helper.FileHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * A Communication task that can download the content of a file to a drive.
 *
 */
public class DownloadFileTask extends ACommunicationTask {

    /**
     * Defines the types of steps the class uses
     */
    protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
        /**
         * One line takes NEXT_LINE, SEND_LINE, WAIT, REPORT_PROGRESS and back to NEXT_LINE; an
         * empty line jumps from NEXT_LINE straight to REPORT_PROGRESS.
         */
        INIT_TASK, NEXT_LINE, SEND_LINE, WAIT, REPORT_PROGRESS, FINISH_TASK
    }

    /**
     * Appended to every sent line; it defaults to a carriage return and can be replaced through
     * setLineEnding.
     */
    private String lineEnding = "\r";

    private List<String> lines = new ArrayList<String>();
    private int lineIndex = 0;
    private String currentLine = "";

    private PMCMissionEvent progressEvent;

    private Observable observable;

    /**
     * Constructor
     * @param fileName the path of the file that should be loaded.
     * @throws IOException an exception if files cannot be accessed
     */
    public DownloadFileTask(String fileName) throws IOException {
        progressEvent = new PMCMissionEvent(this);
        observable = new Observable();

        lines = FileHelper.getInstance().LoadDriveParameterFromFile(fileName);
        _communicationTaskSettings.setCommTimeout(5000);
        // The overall timeout grows by one second per loaded line, so 30 lines give 30000 ms.
        _communicationTaskSettings.setFinalTimeout(lines.size() * 1000);
        setNextStep(MySteps.INIT_TASK, false);
    }

    /**
     * Return an observeable which can be used to check for progress events.
     */
    public Observable getObserveable() {

        return observable;
    }

    public void setLineEnding(String lineEnding) {
        this.lineEnding = lineEnding;
    }

    /**
     * Drive replies are discarded; nothing here inspects them or decides steps from them.
     */
    @Override
    public void parseData(String data) {
    }

    @Override
    protected void doRun() {
        switch ((MySteps) _communicationTaskStep) {
        case FINISH_TASK:
            finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
            break;

        case INIT_TASK:
            // Starts at -1 so the first increment in NEXT_LINE lands on index 0.
            lineIndex = -1;
            progressEvent.setEventType(PMCMissionEvent.PMCMissionEventType.PROGRESS);
            progressEvent.setCurrentProgress(0);
            progressEvent.setMaxProgress(lines.size());
            setNextStep(MySteps.NEXT_LINE, false);
            break;

        case NEXT_LINE:
            lineIndex++;
            if (lineIndex < lines.size()) {
                currentLine = lines.get(lineIndex);
                // Empty lines are never sent, but they still pass through REPORT_PROGRESS and
                // count toward progress.
                if (currentLine.length() > 0)
                    setNextStep(MySteps.SEND_LINE, false);
                else
                    setNextStep(MySteps.REPORT_PROGRESS, false);
            } else
                setNextStep(MySteps.FINISH_TASK, false);

            break;

        case SEND_LINE:
            _connector.sendText(currentLine + lineEnding);
            setNextStep(MySteps.WAIT, false);
            break;

        case WAIT:
            try {
                // Each non-empty line is followed by a fixed 21 ms pause before progress is
                // reported.
                Thread.sleep(20 + 1);
            } catch (InterruptedException e) {

                // An interrupt is only logged as a warning; the task still moves on to
                // REPORT_PROGRESS.
                MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
            }
            setNextStep(MySteps.REPORT_PROGRESS, false);
            break;

        case REPORT_PROGRESS:
            // Progress is the zero-based index of the line just handled, so 10 lines report 0
            // through 9 against a maximum of 10.
            progressEvent.setCurrentProgress(lineIndex);
            this._missionListenable.updateListeners(progressEvent);
            setNextStep(MySteps.NEXT_LINE, false);
            break;
        }
    }
}
