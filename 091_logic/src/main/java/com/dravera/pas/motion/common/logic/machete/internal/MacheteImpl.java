/*
 * Carries out device discovery, configuration and ping by UDP broadcast. Each public call stores
 * its target, sets the task and starts a thread on run(), which dispatches to a sender. The sender
 * builds a 42-byte packet: identifier, version, a random MUI and the type code, then the device
 * fields via the converter and a checksum. It sends this from the NIC address. For scan and
 * config, a MacheteServerImpl thread is started first to collect replies carrying the same MUI.
 * When that thread's timeout ends, it calls signalMacheteEvent here, which passes a list or a
 * Boolean on to the listener. Ping starts no receiver.
 */
package com.dravera.pas.motion.common.logic.machete.internal;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.machete.Machete;
import com.dravera.pas.motion.common.logic.machete.MacheteData;
import com.dravera.pas.motion.common.logic.machete.MacheteEvent;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Implementation of Machete.
 */
public class MacheteImpl implements Machete, MacheteEvent {
    /**
     * SCAN_TASK and DEFAULT_TASK share the value 1, so a new instance's task already matches the
     * scan branch.
     */
    private static final int SCAN_TASK = 1;
    private static final int RANDOM_RANGE = 254;
    private static final int PING_TASK = 3;
    private static final int CONFIG_TASK = 2;
    private static final int DEFAULT_TASK = 1;
    /**
     * Message id of the packet last built. It is written as byte 2 of the header and handed to the
     * receiver, which keeps only replies that echo it.
     */
    private Integer mui = -1;
    private int task = DEFAULT_TASK;
    /**
     * Set by signalMacheteEvent and polled by the scan branch of run.
     */
    private boolean received = false;
    private MacheteEvent listener;
    /**
     * Milliseconds each receiver thread listens before reporting; the default is 1000.
     */
    private int timeout = 1000;
    /**
     * Read by the worker thread when a config or ping packet is built.
     */
    private MacheteData target;

    /**
     * Constructor of Machite Implementation.
     * @param listener Event listener
     */
    public MacheteImpl(MacheteEvent listener) {
        super();
        this.listener = listener;
    }

    /**
     * One list reused for every scan. It is cleared on each event, and this same object is what
     * the listener receives.
     */
    private ArrayList<MacheteData> results = new ArrayList<MacheteData>();
    /**
     * Local address the send socket binds to, which selects the interface the broadcast leaves
     * from; set it before any task starts.
     */
    private String nicAddress;

    /* (non-Javadoc)
     * @see com.dravera.pas.motion.common.logic.machete.Machete#configureDevice(com.dravera.pas.motion.common.logic.machete.MacheteData)
     */
    public boolean configureDevice(MacheteData actualObject) {
        // Stored before the thread starts, so the thread builds the packet from this object.
        target = actualObject;
        startTask(CONFIG_TASK);
        // Returns as soon as the thread is started; the configuration outcome arrives later as a
        // Boolean through the listener.
        return true;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.motion.common.logic.machete.Machete#scanForDevices()
     */
    public void scanForDevices() {
        startTask(SCAN_TASK);
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.motion.common.logic.machete.Machete#sendPing(com.dravera.pas.motion.common.logic.machete.MacheteData)
     */
    public void sendPing(MacheteData data) {
        target = data;
        startTask(PING_TASK);
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.motion.common.logic.machete.Machete#setTimeout(int)
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    private void sendQuery() {
        this.mui = this.getRandom();
        MotionLogger.getLog().log(
                new Status(IStatus.INFO, "com.dravera.pas.motion.common.logic",
                        "Send query with MUI:" + mui.toString()));

        byte[] buffer = new byte[IConstants.MACHETE_LEN];
        this.clearBuffer(buffer);

        // MUI values run from 1 to 254, so byteValue of 200 gives -56. The receiver maps received
        // bytes back into 0–255, so the reply still matches 200.
        buffer[0] = IConstants.MACHETE_IDENTIFIER;
        buffer[1] = IConstants.MACHETE_VERSION;
        buffer[2] = mui.byteValue();
        buffer[3] = IConstants.MACHETE_QUERY;
        // The receiver is started before the broadcast, so replies that arrive soon after sending
        // can be collected.
        new Thread(new MacheteServerImpl(mui.intValue(), this, timeout),
                "Machete Search Broadcast").start();
        this.send(buffer);
    }

    private void sendPingPacket() {
        this.mui = this.getRandom();
        MotionLogger.getLog().log(
                new Status(IStatus.INFO, "com.dravera.pas.motion.common.logic",
                        "Send query with MUI:" + mui.toString()));

        byte[] buffer = new byte[IConstants.MACHETE_LEN];
        this.clearBuffer(buffer);

        buffer[0] = IConstants.MACHETE_IDENTIFIER;
        buffer[1] = IConstants.MACHETE_VERSION;
        buffer[2] = mui.byteValue();
        buffer[3] = IConstants.MACHETE_PING;
        // The ping carries the target's fields, so the same conversion preconditions apply as for
        // config.
        MacheteDataConverter conv = new MacheteDataConverter();
        conv.createMacheteBytes(buffer, conv.fromExternal(target));
        this.send(buffer);
    }

    private void send(byte[] buffer) {
        // The checksum must be computed after every field is written, since it covers all bytes
        // but the last.
        this.computeChecksum(buffer);
        try {
            InetAddress group = InetAddress
                    .getByName(IConstants.BROADCASTADDR);
            // Sent to the limited broadcast address on SENDPORT. The socket binds port 0, so the
            // system picks a free local port, which is logged below.
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length,
                    group, IConstants.SENDPORT);
            DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(this.nicAddress), 0));
            socket.send(packet);

            MotionLogger.getLog().log(
                    new Status(IStatus.INFO, "com.dravera.pas.motion.common.logic"
                            , "Send over local port: " + socket.getLocalPort()));
            socket.close();

        } catch (IOException e) {
            // A failed send is only logged as a warning; the caller and listener are not told.
            MotionLogger.getLog().log(
                    new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic",
                            e.getMessage(), e));
        }
    }

    private void clearBuffer(byte[] buffer) {
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = 0;
        }
    }

    /**
     * @return a Random Integer
     */
    public int getRandom() {
        // Math.random lies in [0,1), so the result is 1 to 254; for example 0.5 gives 128.
        return (int) ((Math.random() * RANDOM_RANGE) + 1.0);
    }

    /**
     * Compute the Checksum of the whole buffer.
     * @param buffer copy data from here
     */
    private void computeChecksum(byte[] buffer) {
        // XOR of bytes 0 to 40 is stored in byte 41. A query header of 42,1,5,1 with all other
        // bytes zero gives 42^1^5^1 = 47.
        byte checksum = 0;
        for (int i = 0; i < buffer.length - 1; i++) {
            checksum = (byte) (checksum ^ buffer[i]);
        }
        buffer[buffer.length - 1] = checksum;
    }

    /**
     * Start Machete Thread.
     * @param taskType The task to execute
     */
    private void startTask(int taskType) {
        // run() reads this field on the new thread and acts on whatever value it holds at that
        // moment.
        this.task = taskType;
        new Thread(this, "Machete Network Scan").start();
    }

    public void run() {
        if (task == SCAN_TASK) {
            MotionLogger.getLog().log(
                    new Status(IStatus.INFO, "com.dravera.pas.motion.common.logic",
                            "Starting broadcast..."));
            this.sendQuery();
            MotionLogger.getLog().log(
                    new Status(IStatus.INFO, "com.dravera.pas.motion.common.logic", "Broadcast send..."));
            try {
                // Sleeps in 100 ms steps until signalMacheteEvent marks the reply batch as
                // received, keeping this thread alive until the receiver reports.
                while (!received) {
                    Thread.sleep(100);
                }
            } catch (InterruptedException e) {
                MotionLogger.getLog().log(
                        new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e
                                .getMessage(), e));
            }
            MotionLogger.getLog().log(
                    new Status(IStatus.INFO, "com.dravera.pas.motion.common.logic",
                            "Scan finished..."));
        }
        // The config branch does not wait; its outcome arrives from the receiver thread via
        // signalMacheteEvent.
        if (task == CONFIG_TASK) {
            MotionLogger.getLog().log(
                    new Status(IStatus.INFO, "com.dravera.pas.motion.common.logic",
                            "Starting config..."));
            this.sendConfig();
            MotionLogger.getLog().log(
                    new Status(IStatus.INFO, "com.dravera.pas.motion.common.logic",
                            "Config broadcast send..."));
        }

        if (task == PING_TASK) {
            MotionLogger.getLog().log(
                    new Status(IStatus.INFO, "com.dravera.pas.motion.common.logic",
                            "Sending machete ping..."));
            this.sendPingPacket();
            MotionLogger.getLog().log(
                    new Status(IStatus.INFO, "com.dravera.pas.motion.common.logic", "Ping sent..."));
        }
    }

    private void sendConfig() {
        this.mui = this.getRandom();
        MotionLogger.getLog().log(
                new Status(IStatus.INFO, "com.dravera.pas.motion.common.logic",
                        "Send config with MUI:" + mui.toString()));

        byte[] buffer = new byte[IConstants.MACHETE_LEN];
        this.clearBuffer(buffer);

        buffer[0] = IConstants.MACHETE_IDENTIFIER;
        buffer[1] = IConstants.MACHETE_VERSION;
        buffer[2] = mui.byteValue();
        buffer[3] = IConstants.MACHETE_CONFIG;

        MacheteDataConverter conv = new MacheteDataConverter();
        // Needs dotted four-part addresses and product ID and serial strings of at least six
        // bytes.
        conv.createMacheteBytes(buffer, conv.fromExternal(target));
        new Thread(new MacheteServerImpl(mui.intValue(), this, timeout),
                "Machete Config Broadcast").start();
        this.send(buffer);
    }

    @SuppressWarnings("unchecked")
    public void signalMacheteEvent(Object data) {
        // Set first so the scan thread's polling loop can end.
        this.received = true;

        // Each entry is a 1024-long reply from the receiver with values 0–255, already filtered on
        // identifier, version and MUI.
        ArrayList<int[]> list = (ArrayList<int[]>) data;

        MacheteDataConverter conv = new MacheteDataConverter();
        results.clear();
        if (task == SCAN_TASK) {
            for (int[] buffer : list) {
                // Every reply is kept except those whose type byte, index 3, equals the query
                // code.
                Boolean packetCheckSucceeded = buffer[3] != IConstants.MACHETE_QUERY;
                if (packetCheckSucceeded) {
                    MacheteInternalData intData = conv.fromPacket(buffer);
                    MacheteData extData = conv.fromInternal(intData);
                    results.add(extData);
                }
            }
            listener.signalMacheteEvent(results);
        }
        if (task == CONFIG_TASK) {
            // The result stays false when no reply arrived. Otherwise it is true only when the
            // first reply's status byte is 1, and any later replies are ignored.
            Boolean result = new Boolean(false);
            if (list.size() > 0) {
                MacheteInternalData intData = conv.fromPacket(list.get(0));
                if (intData.getStatus() != 1) {
                    result = false;
                } else {
                    result = true;
                }
            }
            listener.signalMacheteEvent(result);
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.motion.common.logic.machete.Machete#setNICaddress(java.lang.String)
     */
    @Override
    public void setNICaddress(String findNIC) {
        // Used by send when binding the outgoing socket.
        this.nicAddress = findNIC;
    }
}
