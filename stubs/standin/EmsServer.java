// Stand-in for the EMS server, which is not part of this project: Axis's SimpleAxisServer on
// 127.0.0.1 with one RPC service, ActionServlet, at /axis/services/ActionServlet. Its execute
// answers every request with a map made from the request it got and the action class it named.
// Start it with: mvn -q exec:java -Dexec.mainClass=standin.EmsServer [-Dexec.args=PORT] (18080).
package standin;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;

import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

public class EmsServer {
    private static final String WSDD =
        "<deployment xmlns=\"http://xml.apache.org/axis/wsdd/\""
        + " xmlns:java=\"http://xml.apache.org/axis/wsdd/providers/java\">"
        + "<service name=\"ActionServlet\" provider=\"java:RPC\">"
        + "<parameter name=\"className\" value=\"standin.EmsServer\"/>"
        + "<parameter name=\"allowedMethods\" value=\"execute\"/>"
        + "</service></deployment>";

    public HashMap execute(String requestClass, HashMap request) {
        HashMap response = new HashMap(request);
        response.put("REQUEST_CLASS", requestClass);
        return response;
    }

    /** Serves on 127.0.0.1:port until stop() is called on the returned server. */
    public static SimpleAxisServer start(int port, boolean daemon) throws Exception {
        SimpleAxisServer server = new SimpleAxisServer();
        server.setMyConfig(new XMLStringProvider(WSDD));
        // one request at a time: Axis builds its operation table lazily and not thread-safely
        server.setDoThreads(false);
        server.setServerSocket(new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
        Thread thread = new Thread(server, "EmsServer");
        thread.setDaemon(daemon);
        thread.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port, false);
        System.out.println("EMS stand-in server on http://127.0.0.1:" + port + "/axis/services/ActionServlet");
    }
}
