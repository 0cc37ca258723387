/*
 * Drives the embedded browser panel against a local HTTP server that answers every path with a
 * page naming that path. Each test builds the panel on the Swing thread through open, then polls
 * with expect until the address field, the Back and Forward buttons and the page text reach a
 * wanted state. Two tests point user.home at a temporary directory to check how the proxy argument
 * is written into a profile's prefs.js, and they restore the property afterwards.
 */
package tw.com.altabex.framework.browser;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class EMSBrowserTest {
    private HttpServer server;
    private String base;
    private JFrame frame;
    private EMSBrowser browser;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body names the requested path, which is how expect tells one page from another.
            byte[] page = ("<html><body><p>Page " + exchange.getRequestURI().getPath()
                    + "</p></body></html>").getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void close() throws Exception {
        if (frame != null) {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
        server.stop(0);
    }

    /**
     * Builds the panel and frame on the event thread and disposes any earlier frame first, so a
     * test can reopen with another proxy; the panel always starts at /one.html.
     */
    private void open(String proxy) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            if (frame != null) {
                frame.dispose();
            }
            browser = new EMSBrowser(proxy, base + "/one.html");
            frame = new JFrame("EMS Browser");
            frame.getContentPane().add(browser);
            frame.pack();
        });
    }

    /**
     * Searches depth-first for the first JEditorPane and returns null when none is nested inside.
     */
    private static JEditorPane pane(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JEditorPane) {
                return (JEditorPane) child;
            }
            if (child instanceof Container && pane((Container) child) != null) {
                return pane((Container) child);
            }
        }
        return null;
    }

    /** Waits (at most 10 s) until the page and the toolbar show the given state. */
    private void expect(String path, boolean back, boolean forward) throws Exception {
        String url = base + path;
        AtomicReference<String> seen = new AtomicReference<>();
        Callable<Boolean> shown = () -> {
            // Reads all four pieces of state in one event-thread call, so they describe the same
            // moment.
            SwingUtilities.invokeAndWait(() -> seen.set(browser.jAddressTextField.getText() + " back="
                    + browser.jBackButton.isEnabled() + " forward=" + browser.jForwardButton.isEnabled()
                    + " " + pane(browser.webBrowser).getText().contains("Page " + path)));
            return seen.get().equals(url + " back=" + back + " forward=" + forward + " true");
        };
        // Polls up to 100 times at 100 ms; if it runs out of time, the assertion below reports the
        // last state seen.
        for (int i = 0; i < 100 && !shown.call(); i++) {
            Thread.sleep(100);
        }
        assertEquals(url + " back=" + back + " forward=" + forward + " true", seen.get());
    }

    @Test
    public void loadsPagesAndFollowsHistory() throws Exception {
        open("127.0.0.1");
        expect("/one.html", false, false);
        // Loading a second page enables Back, and Forward stays off until Back is used.
        SwingUtilities.invokeAndWait(() -> browser.setURL(base + "/two.html"));
        expect("/two.html", true, false);
        SwingUtilities.invokeAndWait(() -> browser.jBackButton.doClick());
        expect("/one.html", false, true);
        SwingUtilities.invokeAndWait(() -> browser.jForwardButton.doClick());
        expect("/two.html", true, false);
        // an address without a scheme is taken as http
        SwingUtilities.invokeAndWait(() -> {
            browser.jAddressTextField.setText(base.substring("http://".length()) + "/three.html");
            browser.jGoButton.doClick();
        });
        expect("/three.html", true, false);
        SwingUtilities.invokeAndWait(() -> browser.jHomeButton.doClick());
        // The test expects Home to return to the start page with Back still enabled and Forward
        // off, as after any new load.
        expect("/one.html", true, false);
    }

    @Test
    public void proxyIsWrittenIntoTheMozillaProfile() throws Exception {
        String home = System.getProperty("user.home");
        File dir = Files.createTempDirectory("home").toFile();
        File profile = new File(dir, "Application Data/Mozilla/Profiles/default/abc.default");
        assertTrue(profile.mkdirs());
        File prefs = new File(profile, "prefs.js");
        // Writes a prefs file with one existing line ended by CRLF, which must survive the proxy
        // being written.
        Files.write(prefs.toPath(), "user_pref(\"browser.startup.page\", 1);\r\n".getBytes());
        // The profile is looked up under user.home, so the property is pointed at the temporary
        // tree and restored in finally.
        System.setProperty("user.home", dir.getPath());
        try {
            open("proxy.local");
            String text = new String(Files.readAllBytes(prefs.toPath()));
            assertTrue(text.startsWith("user_pref(\"browser.startup.page\", 1);"));
            assertTrue(text.contains("user_pref(\"network.proxy.http\", \"proxy.local\");"));
            assertTrue(text.contains("user_pref(\"network.proxy.type\", 1);"));

            open("other.local");
            text = new String(Files.readAllBytes(prefs.toPath()));
            assertTrue(text.contains("user_pref(\"network.proxy.http\", \"other.local\");"));
            assertFalse(text.contains("proxy.local"));
            // Splitting on the key and subtracting one counts how often it occurs: exactly one
            // proxy entry must remain, so the old host was replaced rather than appended.
            assertEquals(1, text.split("network.proxy.http\"").length - 1);
        } finally {
            System.setProperty("user.home", home);
        }
    }

    @Test
    public void aProxyWithoutAMozillaProfileStillOpensTheBrowser() throws Exception {
        String home = System.getProperty("user.home");
        File dir = Files.createTempDirectory("home").toFile();
        System.setProperty("user.home", dir.getPath());
        try {
            open("proxy.local");
            expect("/one.html", false, false);
            // Creates the profiles directory with no profile inside, a second layout in which the
            // browser must still open.
            assertTrue(new File(dir, "Application Data/Mozilla/Profiles/default").mkdirs());
            open("proxy.local");
            expect("/one.html", false, false);
        } finally {
            System.setProperty("user.home", home);
        }
    }
}
