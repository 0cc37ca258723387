package org.jdesktop.jdic.browser;

/**
 * Stand-in for the JDIC browser engine manager: keeps the name and path of the active engine.
 * No native engine exists here; every WebBrowser renders with Swing whatever engine is chosen.
 */
public class BrowserEngineManager {
    public static final String MOZILLA = "Mozilla";

    private static BrowserEngineManager instance;

    private BrowserEngine activeEngine = new BrowserEngine(MOZILLA);

    private BrowserEngineManager() {
    }

    public static synchronized BrowserEngineManager instance() {
        if (instance == null) {
            instance = new BrowserEngineManager();
        }
        return instance;
    }

    public void setActiveEngine(String name) {
        activeEngine = new BrowserEngine(name);
    }

    public BrowserEngine getActiveEngine() {
        return activeEngine;
    }

    /** The chosen engine: its name and the folder it would be loaded from. */
    public static class BrowserEngine {
        private final String name;
        private String enginePath;

        BrowserEngine(String name) {
            this.name = name;
        }

        public void setEnginePath(String path) {
            enginePath = path;
        }
    }
}
