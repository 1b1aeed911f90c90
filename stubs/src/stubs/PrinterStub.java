// Stand-in for a network (ESC/POS, raw TCP "port 9100") kitchen printer, used for tests and local
// runs. It listens on 127.0.0.1 and keeps every byte received, one job per connection.
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PrinterStub {

    private final ServerSocket server;
    private final File folder;
    private final List<ByteArrayOutputStream> conns = new ArrayList<>();
    private final List<Socket> sockets = new ArrayList<>();

    private PrinterStub(int port, File folder) throws IOException {
        this.folder = folder;
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "printer-" + getPort());
        t.setDaemon(true);
        t.start();
    }

    /** Listens on a free port of 127.0.0.1, keeping jobs in memory only. */
    public static PrinterStub start() throws IOException {
        return start(0, null);
    }

    /** Listens on 127.0.0.1:port (0 = free); when folder is not null each job is also written to job-N.bin there. */
    public static PrinterStub start(int port, File folder) throws IOException {
        return new PrinterStub(port, folder);
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The address the app takes as a printer: "127.0.0.1:PORT". */
    public String hostPort() {
        return "127.0.0.1:" + getPort();
    }

    /** The bytes of every connection so far, in connection order (a connection still open gives what arrived). */
    public List<byte[]> jobs() {
        List<byte[]> l = new ArrayList<>();
        synchronized (conns) {
            for (ByteArrayOutputStream b : conns) {
                synchronized (b) {
                    l.add(b.toByteArray());
                }
            }
        }
        return l;
    }

    /** All jobs decoded as UTF-8 (the app's default charset), one after another. */
    public String text() {
        return text(StandardCharsets.UTF_8);
    }

    public String text(Charset cs) {
        StringBuilder sb = new StringBuilder();
        for (byte[] j : jobs()) {
            sb.append(new String(j, cs));
        }
        return sb.toString();
    }

    /** Waits up to timeoutMs until text() contains needle; printing runs on the app's worker thread. */
    public boolean awaitText(String needle, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!text().contains(needle)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(50);
        }
        return true;
    }

    public void stop() {
        try {
            server.close();
            synchronized (conns) {
                for (Socket s : sockets) {
                    s.close();
                }
            }
        } catch (IOException e) {
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                final Socket s = server.accept();
                final ByteArrayOutputStream b = new ByteArrayOutputStream();
                final int n;
                synchronized (conns) {
                    conns.add(b);
                    sockets.add(s);
                    n = conns.size();
                }
                Thread t = new Thread(() -> read(s, b, n), "printer-job-" + n);
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void read(Socket s, ByteArrayOutputStream b, int n) {
        try (InputStream in = s.getInputStream();
             OutputStream file = folder == null ? null : new FileOutputStream(new File(folder, "job-" + n + ".bin"))) {
            byte[] buf = new byte[4096];
            for (int r; (r = in.read(buf)) > 0; ) {
                synchronized (b) {
                    b.write(buf, 0, r);
                }
                if (file != null) {
                    file.write(buf, 0, r);
                    file.flush();
                }
            }
        } catch (IOException e) {
            // connection reset or stub stopped: keep what arrived
        }
    }

    /** java stubs.PrinterStub FOLDER [PORT]: writes each connection to FOLDER/job-N.bin (port 9100 by default). */
    public static void main(String[] args) throws Exception {
        File folder = new File(args.length > 0 ? args[0] : ".");
        folder.mkdirs();
        PrinterStub p = start(args.length > 1 ? Integer.parseInt(args[1]) : 9100, folder);
        System.out.println("printer " + p.hostPort() + " -> " + folder.getAbsolutePath());
        Thread.currentThread().join();
    }
}
