package org.jallalix.ordertaking_system.utill;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * ESC/POS printing over a raw TCP socket (network printers, usually port 9100). Data is queued
 * with Begin/ImportData/SPPWrite and sent by excute.
 */
public class WifiPrintDriver {

    private static Socket socket;
    private static OutputStream out;
    private static final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    /**
     * Opens a socket to host:port, closing any previous one first. False when it cannot connect.
     */
    public static synchronized boolean WIFISocket(String host, int port) {
        Close();
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), 5000);
            out = socket.getOutputStream();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static synchronized void Close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
        }
        socket = null;
        out = null;
    }

    public static synchronized boolean IsNoConnection() {
        return socket == null || socket.isClosed() || !socket.isConnected() || out == null;
    }

    /** Starts a job: empties the buffer and queues ESC @ (printer reset). */
    public static synchronized void Begin() {
        buffer.reset();
        SPPWrite(new byte[]{0x1b, 0x40});
    }

    public static synchronized void ImportData(String s) {
        SPPWrite(s.getBytes());
    }

    public static synchronized void SPPWrite(byte[] b) {
        buffer.write(b, 0, b.length);
    }

    /** Sends the queued bytes to the printer. False when there is no connection or the write fails. */
    public static synchronized boolean excute() {
        if (IsNoConnection()) {
            return false;
        }
        try {
            out.write(buffer.toByteArray());
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static synchronized void ClearData() {
        buffer.reset();
    }
}
