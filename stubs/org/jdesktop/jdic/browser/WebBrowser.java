/*
 * Scripts on a page never run, and only what Swing's HTML kit can lay out is shown, whereas the
 * JDIC component drives a real browser engine.
 */
package org.jdesktop.jdic.browser;

import java.awt.BorderLayout;
import java.awt.Container;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;

/**
 * Stand-in for the JDIC web browser component. No native engine exists here: a JEditorPane
 * shows the page of each address (plain HTML or text) and follows its links, and the browser
 * keeps its history for back and forward. Pages are fetched on a worker thread; the listeners
 * hear the events on the Swing thread. The start page loads when the component is first shown.
 */
public class WebBrowser extends JPanel {
    private final JEditorPane pane = new JEditorPane();
    private final List listeners = new ArrayList();
    private final List history = new ArrayList();
    private int current = -1;
    private URL startURL;
    private URL startBrowseURL;
    /** Number of the load in progress; a new load or stop() makes older results stale. */
    private volatile int loading;

    public WebBrowser(URL url) {
        super(new BorderLayout());
        startURL = url;
        pane.setEditable(false);
        pane.addHyperlinkListener(e -> {
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                setURL(e.getURL());
            } else {
                fire(WebBrowserListener::statusTextChange,
                        e.getEventType() == HyperlinkEvent.EventType.ENTERED ? String.valueOf(e.getURL()) : "");
            }
        });
        add(new JScrollPane(pane), BorderLayout.CENTER);
    }

    public void addNotify() {
        super.addNotify();
        if (current < 0 && startURL != null) {
            setURL(startURL);
        }
    }

    public BrowserEngineManager.BrowserEngine getBrowserEngine() {
        return BrowserEngineManager.instance().getActiveEngine();
    }

    public void addWebBrowserListener(WebBrowserListener listener) {
        listeners.add(listener);
    }

    public void setURL(URL url) {
        go(url, -1);
    }

    public void back() {
        onSwing(() -> {
            if (current > 0) {
                go((URL) history.get(current - 1), current - 1);
            }
        });
    }

    public void forward() {
        onSwing(() -> {
            if (current < history.size() - 1) {
                go((URL) history.get(current + 1), current + 1);
            }
        });
    }

    public void refresh() {
        onSwing(() -> {
            if (current >= 0) {
                go((URL) history.get(current), current);
            }
        });
    }

    public void stop() {
        // Stopping only marks the current load stale. The worker stops reading at its next chunk
        // and its result is dropped, so unlike a native browser's stop, a read already blocked on
        // the connection keeps waiting.
        onSwing(() -> loading++);
    }

    public boolean isBackEnabled() {
        return current > 0;
    }

    public boolean isForwardEnabled() {
        return current < history.size() - 1;
    }

    /** The address of the last navigation started. */
    public String getStartBrowseURL() {
        return startBrowseURL == null ? null : startBrowseURL.toString();
    }

    /** Stops loading and takes the browser out of its container. */
    public void removehWebBrowser() {
        stop();
        Container parent = getParent();
        if (parent != null) {
            parent.remove(this);
            parent.repaint();
        }
    }

    /** Shows url; index is its place in the history, or -1 for a new entry after the current one. */
    private void go(URL url, int index) {
        onSwing(() -> {
            int load = ++loading;
            startBrowseURL = url;
            fire(WebBrowserListener::beforeNavigate, url.toString());
            if (index < 0) {
                history.subList(current + 1, history.size()).clear();
                history.add(url);
                current = history.size() - 1;
            } else {
                current = index;
            }
            fire(WebBrowserListener::commandStateChanged, null);
            fire(WebBrowserListener::downloadStarted, url.toString());
            Thread loader = new Thread(() -> fetch(url, load), "WebBrowser loader");
            loader.setDaemon(true);
            loader.start();
        });
    }

    private void fetch(URL url, int load) {
        try {
            URLConnection connection = url.openConnection();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0 && load == loading;) {
                    data.write(buffer, 0, n);
                }
            }
            String type = connection.getContentType();
            SwingUtilities.invokeLater(() -> show(url, type, data.toByteArray(), load));
        } catch (IOException e) {
            SwingUtilities.invokeLater(() -> {
                if (load == loading) {
                    pane.setContentType("text/plain");
                    pane.setText("Cannot open " + url + ": " + e);
                    fire(WebBrowserListener::downloadError, e.toString());
                }
            });
        }
    }

    private void show(URL url, String type, byte[] data, int load) {
        if (load != loading) {
            return;
        }
        pane.setContentType(type == null ? "text/html" : type);
        Document doc = pane.getEditorKit().createDefaultDocument();
        if (doc instanceof HTMLDocument) {
            ((HTMLDocument) doc).setBase(url);
        }
        try {
            pane.read(new ByteArrayInputStream(data), doc);
        } catch (IOException e) {
            fire(WebBrowserListener::downloadError, e.toString());
            return;
        }
        pane.getDocument().putProperty(Document.StreamDescriptionProperty, url);
        fire(WebBrowserListener::downloadCompleted, url.toString());
        fire(WebBrowserListener::titleChange, pane.getDocument().getProperty(Document.TitleProperty));
        fire(WebBrowserListener::documentCompleted, url.toString());
    }

    private void fire(BiConsumer<WebBrowserListener, WebBrowserEvent> event, Object data) {
        WebBrowserEvent e = new WebBrowserEvent(this, data);
        Object[] all = listeners.toArray();
        for (int i = 0; i < all.length; i++) {
            event.accept((WebBrowserListener) all[i], e);
        }
    }

    private static void onSwing(Runnable r) {
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
        } else {
            SwingUtilities.invokeLater(r);
        }
    }
}
