package org.jdesktop.jdic.browser;

import java.util.EventListener;

/**
 * Stand-in for the JDIC browser listener: the events a WebBrowser reports.
 */
public interface WebBrowserListener extends EventListener {
    void beforeNavigate(WebBrowserEvent event);

    void downloadStarted(WebBrowserEvent event);

    void downloadCompleted(WebBrowserEvent event);

    /**
     * This stub's WebBrowser never fires this event.
     */
    void downloadProgress(WebBrowserEvent event);

    void downloadError(WebBrowserEvent event);

    void documentCompleted(WebBrowserEvent event);

    void titleChange(WebBrowserEvent event);

    void statusTextChange(WebBrowserEvent event);

    void commandStateChanged(WebBrowserEvent event);
}
