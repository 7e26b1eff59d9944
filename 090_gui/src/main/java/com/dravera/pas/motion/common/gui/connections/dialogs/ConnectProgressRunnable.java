/*
 * Attempts a connection through a monitored connection maker inside a progress operation. It
 * records whether the attempt succeeded and a user-facing message with its IMessageProvider type.
 * run starts an indeterminate task and lets the maker connect using the monitor. Success needs a
 * CONNECTED state and no cancellation; otherwise an error or information message is chosen and the
 * maker is told to break the connection. Callers read isConnected and getLaunchAttemptMessage
 * after run has completed.
 */
package com.dravera.pas.motion.common.gui.connections.dialogs;

import com.dravera.pas.motion.common.logic.connections.ConnectionExceptionMessageProvider;
import com.dravera.pas.motion.common.logic.connections.maker.IMonitoredConnectionMaker;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.logic.util.pojo.Message;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Connect progress runnable class.
 * 
 *
 */
public class ConnectProgressRunnable implements IRunnableWithProgress {
    static final int SLEEP_TIME = 1000;
    private boolean _isConnected = false;
    /**
     * Filled on every path through run, so after run it always holds either the connected-to text
     * or an error or information text.
     */
    private Message _connectAttemptMessage = new Message();
    IMonitoredConnectionMaker _connectionMaker;

    /**
     * Creates a new {@link ConnectProgressRunnable}.
     * @param connectionMaker
     *            connection maker to use for attempting connection
     */
    public ConnectProgressRunnable(final IMonitoredConnectionMaker connectionMaker) {
        this._connectionMaker = connectionMaker;
    }

    @Override
    public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
        // Stays null when no connection maker was given, so the failure branch below then reports
        // the cancelled or invalid-details message.
        ConnectionState state = null;
        if (_connectionMaker != null) {
            String taskMsg = ConnectionUtility.getConnectingToMessage(_connectionMaker.getConnectionSettings());
            monitor.beginTask(taskMsg, IProgressMonitor.UNKNOWN);

            state = _connectionMaker.makeConnection(monitor);
            // Only the CONNECTED state counts as success; any other state leaves _isConnected
            // false.
            _isConnected = ConnectionState.State.CONNECTED.equals(state.getState());

        }

        // Cancellation is checked after the attempt. A connection that reached CONNECTED is still
        // treated as failed and torn down if the user cancelled meanwhile.
        boolean isCancelled = monitor.isCanceled();
        if (_isConnected && !isCancelled) {
            setConnectAttemptConnectedToMessage();
        } else {
            setConnectAttemptErrorMessage(state, isCancelled);

            // breakConnection is called even when the attempt never connected. _isConnected is
            // reset because a connected but cancelled attempt set it true above.
            if (this._connectionMaker != null) {
                this._connectionMaker.breakConnection();
                _isConnected = false;
            }

        }
        // Reached on every path, including when no maker was given.
        monitor.done();
    }

    /**
     * Is the connection successful.
     * 
     * @return <code>true</code> connection was successful, <code>false</code> otherwise
     */
    public boolean isConnected() {
        return this._isConnected;
    }

    /**
     * Returns connection attempt message.
     * 
     * @return connection attempt message
     */
    public Message getLaunchAttemptMessage() {
        return this._connectAttemptMessage;
    }

    private void setConnectAttemptErrorMessage(final ConnectionState state, final boolean isCancelled) {
        // An exception carried in the state object wins over cancellation. For example, a cancel
        // that ended with an exception still shows that exception's text with ERROR type.
        if (state != null && state.getObject() != null && state.getObject() instanceof Exception) {
            final Exception e = (Exception) state.getObject();
            _connectAttemptMessage.setMessage(ConnectionExceptionMessageProvider.getErrorMessage(e),
                    IMessageProvider.ERROR);
        } else {
            // Without an exception, cancellation gives the cancelled text and anything else gives
            // the invalid-details text, both as INFORMATION.
            if (isCancelled) {
                _connectAttemptMessage.setMessage(Messages.Connect_AttemptCancelled, IMessageProvider.INFORMATION);
            } else {
                _connectAttemptMessage.setMessage(Messages.Connect_InvalidDetails, IMessageProvider.INFORMATION);
            }
        }
    }

    private void setConnectAttemptConnectedToMessage() {
        // Only called when _isConnected is true, which requires a non-null maker, so the settings
        // lookup has a maker to ask.
        String msg = ConnectionUtility.getConnectedToMessage(_connectionMaker.getConnectionSettings());
        this._connectAttemptMessage.setMessage(msg, IMessageProvider.INFORMATION);
    }
}
