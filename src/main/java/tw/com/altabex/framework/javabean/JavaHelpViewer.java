/*
 * A frame that shows a JavaHelp help set read from a directory or a jar file. The constructors
 * only store the path and help-set name. jbInit then builds a file or jar URL, loads the HelpSet
 * and places a JHelp viewer in the content pane, and a window listener resets the shown topic on
 * closing. The shorter constructors default the name to usermanual and the path to a local jar.
 */
package tw.com.altabex.framework.javabean;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;

import javax.help.HelpSet;
import javax.help.JHelp;
import javax.swing.JFrame;

public class JavaHelpViewer extends JFrame {
    HelpSet hs;
    JHelp  jhelp;
    private String helpPath = null;
    private String helpSet = null;
    WindowListener closingListener;

    public JavaHelpViewer(String title, String helpPath, String helpSet) {
        super(title);
        this.helpPath = helpPath;
        this.helpSet = helpSet;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public JavaHelpViewer(String title, String helpPath) {
        this(title, helpPath, "usermanual");
    }

    public JavaHelpViewer(String title) {
        this(title, "./lib/JavaHelp.jar", "usermanual");
    }

    void jbInit() throws Exception {
        closingListener = new WindowAdapter() {
            // Resets the viewer to a fixed topic on closing, so the next showing starts there; a
            // help set that failed to load has no viewer to reset.
            public void windowClosing(WindowEvent evt) {
                if (jhelp != null) {
                    jhelp.setCurrentID("1_1_ip_dslam_application_descriptions_htm");
                }
            }
            public void windowClosed(WindowEvent evt) {
            }
        };
        this.addWindowListener(closingListener);
        Container contentPane;
        contentPane = this.getContentPane();
        try {
            // Example: path ./lib/JavaHelp.jar and name usermanual give
            // jar:file:./lib/JavaHelp.jar!/usermanual.hs, while a directory path docs gives
            // file:docs/usermanual.hs.
            String urlString = "file:" + helpPath;
            if(helpPath.endsWith(".jar")) {
                urlString = "jar:file:" + helpPath + "!";
            }
            urlString = urlString +"/" + helpSet + ".hs";

            // HelpSet uses this loader to resolve the classes and resources that the help set
            // names.
            ClassLoader cl = ClassLoader.getSystemClassLoader();
            URL url = new URL(urlString);
            hs = new HelpSet(cl, url);
            jhelp = new JHelp(hs);
            contentPane.setLayout(new BorderLayout());
            contentPane.add(jhelp);
        } catch (Exception ex) {
            // Any failure leaves the content pane empty, jhelp null and the frame unpacked.
            ex.printStackTrace();
            return;
        }
        this.pack();
    }

    /**
     * The main method for this example
     * @param args the command line parameters
     */
        public static void main(String[] args) {
            // The system property usermanual.path points a run at another help folder or jar.
            String helpPath = System.getProperty("usermanual.path", "C:/EMS/EMSClient/lib/altabex/usermanual.jar");
            javax.swing.JFrame viewer = new JavaHelpViewer("EMS User Manual", helpPath, "usermanual");
            // Hiding instead of disposing keeps the frame and its loaded help set for a later
            // setVisible(true).
            viewer.setDefaultCloseOperation(javax.swing.JFrame.HIDE_ON_CLOSE);
            viewer.pack();
            viewer.setVisible(true);
        }
}
