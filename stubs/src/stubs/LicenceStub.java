// Stand-in for the licence service that lic/JsonHandle2forLIC posts to, used for tests and local
// runs. It listens on 127.0.0.1 and refuses every call; it never issues or checks a licence.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class LicenceStub {

    private final HttpServer server;

    private LicenceStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Listens on 127.0.0.1:port (0 = free). Any path answers, e.g. url() = http://127.0.0.1:PORT/LicAndroid/Default.aspx. */
    public static LicenceStub start(int port) throws IOException {
        return new LicenceStub(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** A value for JsonHandle2forLIC.URL. */
    public String url() {
        return "http://127.0.0.1:" + getPort() + "/LicAndroid/Default.aspx";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * txtServiceType 2 (CheckInquiryDetail, read with lic/XMLParser): a data set with no
     * RegistrationDetail, i.e. no registration. 5 (getCountry): an empty list. Everything else
     * (contact, inquiry, activation, SetQuery/eQuery): an "Error" text.
     */
    private void handle(HttpExchange ex) throws IOException {
        // the client posts with the default form charset, ISO-8859-1
        String body = new String(BackOffice.readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        String type = "";
        for (String pair : body.split("&")) {
            if (pair.startsWith("txtServiceType=")) {
                type = URLDecoder.decode(pair.substring(15), "ISO-8859-1");
            }
        }
        String out;
        String contentType = "text/plain";
        if (type.equals("2")) {
            out = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<NewDataSet />";
            contentType = "text/xml";
        } else if (type.equals("5")) {
            out = "[]";
            contentType = "application/json";
        } else {
            out = "Error: licence refused";
        }
        byte[] b = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    public static void main(String[] args) throws Exception {
        LicenceStub l = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println(l.url());
        Thread.currentThread().join();
    }
}
