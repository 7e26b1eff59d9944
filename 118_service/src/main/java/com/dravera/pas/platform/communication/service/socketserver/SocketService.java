package com.dravera.pas.platform.communication.service.socketserver;

import com.dravera.pas.platform.communication.service.Counter;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.Preferences;
import com.dravera.pas.platform.communication.service.RequestToListenerMap;
import com.dravera.pas.platform.communication.service.json.JSONObjectEx;
import com.dravera.pas.platform.communication.service.log.LogMan;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * This class implements the {@link IService} interface to provide a communication
 * layer to a socket server.
 *
 */
public class SocketService implements IService {

    public static final long MINIMUM_THREAD_STACK_SIZE = Preferences.getThreadStackSize(0L);

    private int _idService    = 0;
    private IListener _listener = null;

    private static Counter _instanceCounter = new Counter();

    private static final int CLOSE_TIMEOUT = 3000;
    private Socket _socket;
    private BufferedReader _in;
    private PrintWriter _out;

    private int _instId = 0;

    private static Logger logger = null;

    private static Logger getLogger() {
        if (logger == null) {
            logger = LogMan.getLogger(SocketService.class);
        }
        
        return logger;
    }

    /**
     * Class associated with locking a response from a socket service
     */
    private class ResponseLock
    {
        public IMessage response;
    }

    private ResponseLock _responseLock = new ResponseLock();

    private static final int EVENT_QUEUE_CAPACITY = 1000;
    private BlockingQueue<Msg> _eventQueue = new ArrayBlockingQueue<>(EVENT_QUEUE_CAPACITY);
    private volatile boolean _runReader  = false;
    private volatile boolean _dead = false;

    /// Listener to request map is used to relate events to their requests.
    private RequestToListenerMap _listenerToRequestsMap = new RequestToListenerMap();

    /**
     * Construct a SocketService object
     *
     * @param idService id associated with service
     */
    public SocketService(int idService) {
        _idService  = idService;
        _instId = _instanceCounter.increment();    //static counter to count instances of this class increments each time.
    }

    /**
     * Sets the listener used when a message is sent without one.
     */
    @Override
    public void addListener(IListener listener) {
        _listener = listener ;
    }

    @Override
    public int getId() {
        return _idService;
    }

    @Override
    public IMessage send(IMessage message)  {
        return send(message, _listener);
    }

    @Override
    public IMessage send(IMessage message, IListener listener) {
        logMessage("Send message ", message);

        // A service left dead by release() is revived here, so the wait loop below does not return
        // at once.
        if (_dead) {
            _dead = false;
        }

        // The connection is opened lazily on the first send and again after release() has closed
        // and cleared the socket. If no connection exists, the server is started once and the
        // connection is fetched a second time.
        if (_socket == null || _socket.isClosed()){
            _socket = SocketServiceObject.getInstance().getServerConnection();
            if (_socket == null) {
                if(!SocketServiceObject.getInstance().startServer()){
                    throw new RuntimeException("Failed to connect to server");
                }
                _socket = SocketServiceObject.getInstance().getServerConnection();
            }

            if (_socket == null) {
                throw new RuntimeException("Failed to connect to server");
            }
            
            try {
                // Autoflush is on, so each println reaches the socket without an explicit flush.
                _out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(_socket.getOutputStream(), "UTF-8")), true);
            }
            catch (IOException e) {
                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            }
        }

        String messageString = Msg.constructSocketString("req",_idService,message);
        if(listener!=null) {
            // The listener is stored under the request ID so that later events carrying this ID
            // reach it. With no listener, events for this request are dropped by the forwarder.
            _listenerToRequestsMap.put(listener,message.getRequestID());
        }

        // The reader and forwarder threads start only once per connection. release() clears the
        // flag so that the next send starts fresh threads.
        if (!_runReader) {
            runReader();
        }

        // The request is written while the lock is held, and the response slot is cleared before
        // waiting. Only one request can be outstanding per instance, and the reader fills the slot
        // under the same lock.
        synchronized (_responseLock) {
            if (_out != null) {
                _out.println(messageString);
            }

            // Clearing the slot after writing is safe only because the reader cannot store a
            // response until wait() gives up the lock.
            _responseLock.response = null;

            // Wait up to 30 seconds
            int counter = 0;
            try {
                // The wait polls in 100 ms steps, at most 300 times, so 300 * 100 ms gives the 30
                // second limit. It also stops early when release() sets _dead.
                while ((!_dead) && (_responseLock.response == null) && (counter < 300)) {
                    _responseLock.wait(100);
                    counter++;
                    if (_responseLock.response != null && _responseLock.response.getRequestID() != message.getRequestID()) {
                        getLogger().error("SocketService "+_instId+" Expected: " + message.getRequestID() + " Received: " + _responseLock.response.getRequestID());
                        _responseLock.response = null;
                    }
                }
            } catch (InterruptedException e) {
                ExceptionLogger.logException(e);
                getLogger().error(null, e);
            }

            if (_responseLock.response == null) {
                String trc;

                // A counter of exactly 300 means the time ran out. Any smaller value means the
                // loop ended because the service was released or the wait was interrupted.
                if (counter == 300)
                    trc = "SocketService "+_instId+" Timed out while waiting for response from socket server";
                else
                    trc = "SocketService "+_instId+" was released";

                getLogger().warn(trc);
                JSONObjectEx err = new JSONObjectEx();
                err.put("Error",trc);
                // A failure never comes back as null or an exception. The caller gets a Message
                // with code 1 whose body is a JSON object with an "Error" field.
                return new Message(1,message.getRequestID(),err.toString());
            }

            // Responses with a different request ID are discarded while waiting. One left after an
            // interrupted wait is only logged, and it is still returned to the caller.
            if (_responseLock.response.getRequestID() != message.getRequestID())
            {
                getLogger().error("SocketService "+_instId+" Expected: " + message.getRequestID() + " Received: " + _responseLock.response.getRequestID());
            }

            return _responseLock.response;
        }
    }

    private void runReader() {
        _runReader = true;
        // Events or stop markers left from an earlier connection are dropped first.
        _eventQueue.clear();
        // The forwarder starts first, so it is already taking from the queue before the reader can
        // add events.
        Thread readerThread = new ReaderThread("SocketService "+_instId+" reader");
        Thread eventForwarderThread = new EventForwarderThread("SocketService "+_instId+" eventForwarder");
        eventForwarderThread.start();
        readerThread.start();
    }

    @Override
    public void release() {
        getLogger().trace("Releasing SocketService " + _instId);
        // The _dead flag makes release() run only once until the next send revives the service.
        if (_dead) {
            getLogger().trace("Release called more than once on same service");
            return;
        }
        _dead = true;
        _runReader = false;

        // Unblock event forwarder thread to allow it to exit.
        try {
            // An empty Msg wakes a forwarder blocked in take(). The forwarder treats a null source
            // as the signal to stop.
            _eventQueue.put(new Msg());
        } catch (InterruptedException e) {
            ExceptionLogger.logException(e);
            getLogger().error(null, e);
        }

        // The map is replaced rather than cleared, so listeners registered before release are
        // dropped.
        _listenerToRequestsMap = new RequestToListenerMap();

        if (_out != null) {
            // The server is told the session is ending before the output stream is closed.
            _out.println("type=end");
            _out.close();
            _out = null;
        }

        if (_in != null) {
            // Closing the reader may block while the reader thread sits in readLine(). The close
            // runs on its own thread, and this call waits at most CLOSE_TIMEOUT ms for it.
            closeWithTimeout(_in,CLOSE_TIMEOUT);
            _in = null;
        }

        if (_socket != null) {
            try {
                _socket.close();
                _socket = null;
            }
            catch (IOException e) {
                ExceptionLogger.logException(e);
                getLogger().error(null, e);
            }
        }
    }

    /**
     * Release a transport object within a specified timeout.
     *
     * @param closeable Transport object that implements closeable interface.
     */
    private void closeWithTimeout(final Closeable closeable, int timeoutInMilliseconds){
        // The latch lets the caller stop waiting once the close finishes, or after the timeout.
        // The close thread is not stopped when the timeout passes.
        final CountDownLatch latch = new CountDownLatch(1);

        Thread thread  = new Thread(null, new Runnable() {
            @Override
            public void run() {
                try {
                    closeable.close();
                    getLogger().trace("Closed: " + closeable.toString());
                }
                catch (IOException e) {
                    ExceptionLogger.logException(e);
                } finally {
                    latch.countDown();
                }
            }
        }, "CloseWithTimeout", SocketService.MINIMUM_THREAD_STACK_SIZE);

        thread.start();
        try {
            latch.await(timeoutInMilliseconds, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            ExceptionLogger.logException(e);
            getLogger().error(null, e);
        }
    }

    /**
     * Reader thread listens on the buffered reader. When a line is read it is processed.
     */
    private class ReaderThread extends Thread {

        public ReaderThread(String title)
        {
            super(null, null, title, MINIMUM_THREAD_STACK_SIZE);
        }

        public void run()
        {
            try {
                // If the socket is null, the thread returns without reading, and _runReader stays
                // true.
                if (_socket == null) return;

                _in = new BufferedReader(new InputStreamReader(_socket.getInputStream(), "UTF-8")); 

                while (_runReader)
                {
                    String msgString = _in.readLine();

                    // The flag is checked again after the blocking read, so a line that arrives
                    // during release is not processed.
                    if (!_runReader) return;

                    // A null line, meaning end of stream, releases the service as an 'end' message
                    // does, which ends the loop.
                    if (msgString == null) {
                        SocketService.this.release();
                        return;
                    }
                    if (msgString.isEmpty()) continue;

                    Msg msg = new Msg(msgString);
                    
                    getLogger().trace("SocketService "+ _instId + " read " + msg.getHeader());
                    
                    processMsg(msg);
                }

                getLogger().trace("Ending SocketService " + _instId + " reader");

            } catch (IOException ex) {

                // A false flag means release() closed the stream under the reader. Any other
                // IOException is an unplanned failure, so the input is closed and the flag is
                // cleared so that the next send restarts the reader.
                if (!_runReader) {
                    /**
                     * This exception is expected when release() has closed the socket while the reader was blocked,
                     * usually because the caller is shutting down. The reader is not gone for good: the next call
                     * to send starts a new reader through runReader().
                     */
                    ExceptionLogger.handledException("Expected socket closed exception here. See code comments for details.",ex);
                    getLogger().debug("Expected Action : Terminating reader thread");
                } else {
                    if (_in != null) {
                        closeWithTimeout(_in, CLOSE_TIMEOUT);
                        _in = null;
                    }
                    _runReader = false;
                }
            }
        }

            /**
             * Process the message received
             * The message types handles are:
             * <ul>
             * <li>Response - Response from the socket server.</li>
             * <li>Event - Event or message from the socket server.</li>
             * <li>End - End message sent by the socket server.</li>
             * </ul>
             * @param msg Msg object containing the message header information.
             */
            private void processMsg(Msg msg) {
                // The header must contain "type", since the lookup result is compared without a
                // null check.
                if (msg.getHeaderValue("type").equals("res"))
                {
                    synchronized (_responseLock) {
                        _responseLock.response = msg.toMessage();
                        // Only one sender waits at a time, so notify() is enough here.
                        _responseLock.notify();
                    }
                }
                else
                if (msg.getHeaderValue("type").equals("evt"))
                {
                    //queue up the message to forward in the event forwarder thread
                    try {
                        // Once EVENT_QUEUE_CAPACITY events are queued, put() blocks the reader
                        // until the forwarder catches up.
                        _eventQueue.put(msg);
                    } catch (InterruptedException e) {
                        ExceptionLogger.logException(e);
                        getLogger().error(null, e);
                    }
                }
                else
                if (msg.getHeaderValue("type").equals("end"))
                {
                    getLogger().trace("Releasing client service in response to 'end' message from server");
                    // release() runs on the reader thread itself. It clears _runReader, so the
                    // loop ends after this message.
                    SocketService.this.release();
                }
                else
                {
                    getLogger().error("Socket server received message of unrecognised type: "+	msg.getHeaderValue("type"));
                }
            }
        }

        /**
         * Event forwarding thread forward events without delaying the reader thread.
         */
        private class EventForwarderThread extends Thread {
            public EventForwarderThread(String title)
            {
                super(null, null, title, MINIMUM_THREAD_STACK_SIZE);
            }

            public void run()
            {
                try {
                    while (_runReader)
                    {
                            //This takes the first received 'events' and sends them to the listener.
                            Msg msg = _eventQueue.take();
                            // The flag is checked again after take(), so events left in the queue
                            // are not delivered once the service is released.
                            if (!_runReader) return;
                            if (msg.getSource() == null) return;	//An empty message may be queued as a signal to end the thread
                            getLogger().trace("Events in queue = " + _eventQueue.size());
                            IMessage message = msg.toMessage();
                            IListener listener = _listenerToRequestsMap.getListenerForRequest(message.getRequestID());
                            if (listener != null){
                                logMessage("Send event to listener ", message);
                                listener.receive(message);
                            }
                    }
                        getLogger().trace("Ending SocketService "+_instId+" eventForwarder");
                        
                } catch (InterruptedException e) {
                    ExceptionLogger.logException(e);
                    getLogger().error(null, e);
                }
            }
        }

    /**
     * Log the message with a title.
     *
     * @param title Title of the message.
     * @param msg   Message to log.
     */
    private void logMessage(String title, IMessage msg) {
        getLogger().trace(title+"SocketService "+_instId+" "+msg.toStringLimitMemory());
     }
}
