package com.dravera.pas.motion.common.logic.machete.internal;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.machete.MacheteEvent;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Server for the Machete reception.
 */
public class MacheteServerImpl implements Runnable {
    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_DONE = 2;
    private static final int BYTE_RANGE = 256;
    private int elapsed = 0;
    /**
     * The receive timeout bounds how long one receive waits. Elapsed time is taken from the
     * clock, so steady traffic cannot keep the loop running past the timeout.
     */
    private final int SOCKET_TIMEOUT_MS = 100;
    private int expectedMui = -1;
    private int timeout;
    private ArrayList<int[]> packets = new ArrayList<int[]>();
    private MacheteEvent listener;

    /**
     * Constructor.
     * @param muid The Message identifier
     * @param listener the MacheteEvent listener
     * @param timeout the timeout in ms
     */
    public MacheteServerImpl(int muid, MacheteEvent listener, int timeout) {
        super();
        this.expectedMui = muid;
        this.listener = listener;
        this.timeout = timeout;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public void run() {
        this.logMessage("Started machete receiver...");
        try {
            InetAddress addr = InetAddress.getByName(IConstants.BROADCASTREC);
            // Listens on RECPORT on all interfaces. If another receiver holds the port, a
            // SocketException is logged and the listener is never called.
            DatagramSocket socket = new DatagramSocket(IConstants.RECPORT, addr);
            socket.setSoTimeout(SOCKET_TIMEOUT_MS);
            this.logMessage("Started Machete Server");
            long start = System.currentTimeMillis();
            while (elapsed < timeout) {
                try {
                    DatagramPacket packet = new DatagramPacket(new byte[1024],
                            1024);
                    // Prints a progress dot to stdout on every receive attempt.
                    System.out.print(".");
                    socket.receive(packet);
                    this.storePacket(packet);
                } catch (SocketTimeoutException e) {
                    // Nothing received within the receive timeout.
                }
                elapsed = (int) (System.currentTimeMillis() - start);
            }
            this.logMessage("Server ended");
            socket.close();
            // Always delivers the list, which may be empty, once the time runs out.
            listener.signalMacheteEvent(packets);
        } catch (UnknownHostException e) {
            MotionLogger.getLog().log(
                    new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic",
                            e.getMessage(), e));
        } catch (SocketException e) {
            MotionLogger.getLog().log(
                    new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic",
                            e.getMessage(), e));
        } catch (IOException e) {
            MotionLogger.getLog().log(
                    new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic",
                            e.getMessage(), e));
        }

    }

    /**
     * Store the packet information.
     * @param packet The datagram packet this eventually contains a machete info
     * @see IConstants
     */
    private void storePacket(DatagramPacket packet) {
        // The whole 1024-byte buffer is used, not only the received length, so the bytes past the
        // datagram are zero.
        byte[] buffer = packet.getData();
        int[] dataThruWitch = new int[buffer.length];
        for (int i = 0; i < buffer.length; i++) {
            dataThruWitch[i] = buffer[i];
            if (dataThruWitch[i] < 0) {
                // Converts signed bytes to 0..255, for example -42 becomes 214.
                dataThruWitch[i] = BYTE_RANGE + dataThruWitch[i];
            }
        }
        // Only the identifier, version and MUI are checked. The type byte is checked by the
        // caller, and the checksum is not checked.
        Boolean packetCheckSucceeded = dataThruWitch[0] == IConstants.MACHETE_IDENTIFIER
                && dataThruWitch[1] == IConstants.MACHETE_VERSION
                && dataThruWitch[2] == expectedMui;
        if (packetCheckSucceeded) {
            packets.add(dataThruWitch);
            return;
        }
        this.logMessage("Sorry no machete packet");
    }

    /**
     * Log message
     * @param message The message string to log
     */
    private void logMessage(String message) {
        MotionLogger.getLog().log(
                new Status(IStatus.INFO, "com.dravera.pas.motion.common.logic", message));
    }
}
