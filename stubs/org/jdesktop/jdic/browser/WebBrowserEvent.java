package org.jdesktop.jdic.browser;

import java.util.EventObject;

/**
 * Stand-in for the JDIC browser event: the browser it comes from and the data it carries
 * (the address, the title, the status text or the error message).
 */
public class WebBrowserEvent extends EventObject {
    private final Object data;

    public WebBrowserEvent(WebBrowser source, Object data) {
        super(source);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
