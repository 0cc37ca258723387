package tw.com.altabex.framework.browser;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

import org.apache.axis.encoding.Base64;
import org.jdesktop.jdic.browser.BrowserEngineManager;
import org.jdesktop.jdic.browser.WebBrowser;
import org.jdesktop.jdic.browser.WebBrowserEvent;
import org.jdesktop.jdic.browser.WebBrowserListener;

import sun.net.www.protocol.http.Handler;

/**
 * Swing panel wrapping a Mozilla-engine WebBrowser, with a toolbar for back, forward, reload,
 * stop, home and address entry.
 */
public class EMSBrowser extends JPanel {
      BorderLayout borderLayout1 = new BorderLayout();
      JToolBar jBrowserToolBar = new JToolBar();
      /**
       * Icons are resolved relative to this class's package on the classpath.
       */
      JButton jStopButton = new JButton(new ImageIcon(getClass().getResource("images/Stop.png")));
      JButton jRefreshButton = new JButton(new ImageIcon(getClass().getResource("images/Reload.png")));
      JButton jForwardButton = new JButton(new ImageIcon(getClass().getResource("images/Forward.png")));
      JButton jHomeButton = new JButton(new ImageIcon(getClass().getResource("images/Home.png")));
      JButton jBackButton = new JButton(new ImageIcon(getClass().getResource("images/Back.png")));
      JPanel jAddressPanel = new JPanel();
      JLabel jAddressLabel = new JLabel();
      JTextField jAddressTextField = new JTextField();
      JButton jGoButton = new JButton(new ImageIcon(getClass().getResource("images/Right.png")));
      JPanel jAddrToolBarPanel = new JPanel();
      MyStatusBar statusBar = new MyStatusBar();
      JPanel jBrowserPanel = new JPanel();
      URL home = null;
      /**
       * This default acts as a marker: only a different value makes jbInit rewrite the proxy
       * settings in the Mozilla profile.
       */
      String proxyserver = "127.0.0.1";
      public WebBrowser webBrowser;

      /**Construct the browser panel*/
      public EMSBrowser(String proxyaddr,String homelink) {
            // Errors are printed and swallowed, so construction always returns. If jbInit fails
            // early, webBrowser stays null.
            try {
                  proxyserver=proxyaddr;
                  if (homelink != null) {
                        setHomeURL(homelink);
                  }
                  jbInit();
            }
            catch (Exception e) {
                  e.printStackTrace();
            }
      }

      public EMSBrowser(String homelink) {
            try {
                  setHomeURL(homelink);
                  jbInit();
            }
            catch (Exception e) {
                  e.printStackTrace();
            }
      }

      public EMSBrowser() {
            try {
                  jbInit();
            }
            catch (Exception e) {
                  e.printStackTrace();
            }
      }

      void jAddressTextField_actionPerformed(ActionEvent e) {
            loadURL();
      }

      void jBackButton_actionPerformed(ActionEvent e) {
            webBrowser.back();
      }

      void jForwardButton_actionPerformed(ActionEvent e) {
            webBrowser.forward();
      }

      void jGoButton_actionPerformed(ActionEvent e) {
            loadURL();
      }

      public void jHomeButton_actionPerformed(ActionEvent e)
      {
            	webBrowser.setURL(home);
      }

      void jRefreshButton_actionPerformed(ActionEvent e) {
            webBrowser.refresh();
      }

      void jStopButton_actionPerformed(ActionEvent e) {
            webBrowser.stop();
      }

      //Component initialization
      private void jbInit() throws Exception  {
          // Falls back to this page when no home was given or setHomeURL rejected the link.
          if (home == null) {
          home = new URL("http://localhost/Logon.php");
      }

            this.setLayout(borderLayout1);

      // Point the Mozilla profile at the given proxy server
      if(!proxyserver.equals("127.0.0.1")){
            String userhome=System.getProperty("user.home");

            File profilesFolder=new File(userhome+"/Application Data/Mozilla/Profiles/default");

            // Only the first entry of the profile directory listing is used; with no profile folder, or
            // an empty one, the settings are left alone.
            String[] folders=profilesFolder.list();
            if (folders != null && folders.length > 0) {

                  File prefsFile=new File(userhome+"/Application Data/Mozilla/Profiles/default/"+folders[0]+"/prefs.js");
                  FileInputStream in =new FileInputStream(prefsFile);
                  byte buffer[]=new byte[(int) prefsFile.length()];
                  int read = in.read(buffer);
                  // The whole file is read with one call. Math.max keeps a -1 end-of-stream return from
                  // becoming a negative length.
                  String result= new String(buffer, 0, Math.max(read, 0));
                  // When there is no HTTP proxy entry yet, the cache check, proxy host, port and type
                  // entries are appended at the end of the file.
                  if(result.indexOf("network.proxy.http")<0){
                        // True opens the file in append mode, so the existing preferences are kept.
                        FileOutputStream out=new FileOutputStream(prefsFile,true);
                        out.write("user_pref(\"browser.cache.check_doc_frequency\", 1);\r\n".getBytes());
                        out.write(("user_pref(\"network.proxy.http\", \"" + proxyserver + "\");" + "\r\n").getBytes());
                        out.write("user_pref(\"network.proxy.http_port\", 20080);\r\n".getBytes());
                        out.write("user_pref(\"network.proxy.type\", 1);\r\n".getBytes());
                        out.close();
                  } else {
                  	// Rewrites only when the new host appears nowhere in the file.
                  	if (result.indexOf(proxyserver) < 0) {
                      	String proxyPrefix = "user_pref(\"network.proxy.http\", \"";
                      	int start = result.indexOf(proxyPrefix);
                      	start = start + proxyPrefix.length();
                      	// The old host is the text between the opening quote and the next closing
                      	// quote, parenthesis and semicolon.
                      	int end = result.indexOf("\");", start);
                      	String oldProxy = result.substring(start, end);
                      	// replaceAll treats the old host as a regular expression and replaces every
                      	// occurrence in the file, not only the proxy line.
                      	result = result.replaceAll(oldProxy, proxyserver);

						// False truncates the file, so the whole edited text is written back.
						FileOutputStream out=new FileOutputStream(prefsFile, false);
						out.write(result.getBytes());
						out.close();
					}
                  }
                  in.close();
            }
      }

            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // Uses 90% of the screen width and 80% of the height in integer arithmetic; a
            // 1280x1024 screen gives 1152x819.
            this.setPreferredSize(new Dimension(screenSize.width *9/10,screenSize.height *8/10));
            // Heavyweight tooltips stay visible above the native browser component.
            ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
            jAddressLabel.setToolTipText("");
            jAddressLabel.setText(" URL: ");
            jGoButton.setToolTipText("Load the given URL");
            jGoButton.addActionListener(new EMSBrowser_jGoButton_actionAdapter(this));
            jAddressPanel.setLayout(new BorderLayout());
            jAddressTextField.addActionListener(new EMSBrowser_jAddressTextField_actionAdapter(this));
            jBackButton.setToolTipText("Go back one page");
            jBackButton.setHorizontalTextPosition(SwingConstants.TRAILING);
            // Back and forward start disabled; commandStateChanged enables them from the browser's
            // history.
            jBackButton.setEnabled(false);
            jBackButton.addActionListener(new EMSBrowser_jBackButton_actionAdapter(this));
            jForwardButton.setToolTipText("Go forward one page");
            jForwardButton.setEnabled(false);
            jForwardButton.addActionListener(new EMSBrowser_jForwardButton_actionAdapter(this));
            jRefreshButton.setToolTipText("Reload current page");
            jRefreshButton.setEnabled(true);
            jRefreshButton.addActionListener(new EMSBrowser_jRefreshButton_actionAdapter(this));
            jHomeButton.setToolTipText("Home");
            jHomeButton.setEnabled(true);
            jHomeButton.addActionListener(new EMSBrowser_jHomeButton_actionAdapter(this));
            jStopButton.setToolTipText("Stop loading this page");
            jStopButton.setVerifyInputWhenFocusTarget(true);
            jStopButton.setEnabled(true);
            jStopButton.addActionListener(new EMSBrowser_jStopButton_actionAdapter(this));
            jAddressTextField.setPreferredSize(new Dimension(100, 20));
            // Read-only: beforeNavigate fills this field, and loadURL reads it.
            jAddressTextField.setEditable(false);
            jAddrToolBarPanel.setPreferredSize(new Dimension(315, 27));
            jAddressPanel.add(jAddressLabel, BorderLayout.WEST);
            jAddressPanel.add(jAddressTextField, BorderLayout.CENTER);
            jAddressPanel.add(jGoButton, BorderLayout.EAST);
            jBrowserToolBar.setFloatable(false);
            jBrowserToolBar.add(jBackButton, null);
            jBrowserToolBar.add(jForwardButton, null);
            jBrowserToolBar.addSeparator();
            jBrowserToolBar.add(jRefreshButton, null);
            jBrowserToolBar.add(jStopButton, null);
            jBrowserToolBar.add(jHomeButton, null);
            jAddrToolBarPanel.setLayout(new BorderLayout());
            jAddrToolBarPanel.add(jAddressPanel, BorderLayout.CENTER);
            jAddrToolBarPanel.add(jBrowserToolBar, BorderLayout.WEST);
            statusBar.lblDesc.setText("EMS Browser");
            webBrowser = new WebBrowser(home);
            // The engine path is relative and resolves against the process working directory.
            webBrowser.getBrowserEngine().setEnginePath("./mozilla");
            webBrowser.addWebBrowserListener(new WebBrowserListener() {

                  public void titleChange(WebBrowserEvent event) {}

                  public void statusTextChange(WebBrowserEvent event) {
                        updateStatusInfo(
                                      "Status text changed.");
                  }

                  public void downloadProgress(WebBrowserEvent event) {}

                  public void downloadError(WebBrowserEvent event) {}

                  public void downloadCompleted(WebBrowserEvent event) {}

                  public void downloadStarted(WebBrowserEvent event) {}

                  public void documentCompleted(WebBrowserEvent event) {
                        updateStatusInfo(
                                      "Document loading completed.");
                  }

                  public void commandStateChanged(WebBrowserEvent event) {
                        event.getData();
                        jBackButton.setEnabled(webBrowser.isBackEnabled());
                        jForwardButton.setEnabled(webBrowser.isForwardEnabled());
                  }

                  public void beforeNavigate(WebBrowserEvent event) {
                        // Shows the URL about to load before navigation starts.
                        jAddressTextField.setText(webBrowser.getStartBrowseURL());
                  }
            });
            jBrowserPanel.setLayout(new BorderLayout());
            jBrowserPanel.add(webBrowser, BorderLayout.CENTER);
            this.add(jAddrToolBarPanel, BorderLayout.NORTH);
            this.add(jBrowserPanel, BorderLayout.CENTER);
      }

      /**
       * Order matters. A path starting with a file-system root wins, then a full URL, then a
       * scheme guessed from the prefix.
       */
      void loadURL() {
            String inputValue = jAddressTextField.getText();

            if (inputValue == null) {
                  JOptionPane.showMessageDialog(this,
                                "The given URL is NULL:", "Warning", JOptionPane.WARNING_MESSAGE);
            }
            else {
                  URL curUrl = null;

                  try {
                        File[] roots = File.listRoots();

                        for (int i = 0; i < roots.length; i++) {
                              // The match is case-insensitive, so c:\ matches the root C:\ on
                              // Windows.
                              if (inputValue.toLowerCase().startsWith(roots[i].toString().toLowerCase())) {
                                    curUrl = new File(inputValue).toURL();

                                    break;
                              }
                        }

                        if (curUrl == null) {

                              try {
                                    // Text without a protocol throws MalformedURLException and
                                    // falls through to the guesses below.
                                    curUrl = new URL(inputValue);
                              }
                              catch (MalformedURLException e) {
                                    if (inputValue.toLowerCase().startsWith("ftp.")) {
                                          curUrl = new URL("ftp://" + inputValue);
                                    }
                                    else if (inputValue.toLowerCase().startsWith("gopher.")) {
                                          curUrl = new URL("gopher://" + inputValue);
                                    }
                                    else {
                                          curUrl = new URL("http://" + inputValue);
                                    }
                              }
                        }

                        webBrowser.setURL(curUrl);
                        updateStatusInfo("Loading " + curUrl.toString() + " ......");
                  }
                  catch (MalformedURLException mue) {
                        JOptionPane.showMessageDialog(this,
                                      "The given URL is not valid:" + inputValue, "Warning",
                                      JOptionPane.WARNING_MESSAGE);
                  }
            }
      }

      //Main method
      public static void main(String[] args) {
            try {
                  UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
            catch(Exception e) {}
            JFrame frame = new JFrame("EMS Browser");
            Container contentPane = frame.getContentPane();
            contentPane.setLayout(new GridLayout(1, 1));
            // -Dems.browser.proxy=127.0.0.1 runs without a proxy; -Dems.browser.home names the home page.
            EMSBrowser browser = new EMSBrowser(System.getProperty("ems.browser.proxy", "172.17.3.111"),
                                                System.getProperty("ems.browser.home", "http://172.17.3.153"));
            contentPane.add(browser);

            frame.addWindowListener(new WindowAdapter() {

                  // Closing the window exits the whole JVM.
                  public void windowClosing(WindowEvent e) {
                        System.exit(0);
                  }
            });
            frame.pack();
            frame.setVisible(true);
      }

      void updateStatusInfo(String statusMessage) {}


      public void removeBrowser(){
            webBrowser.removehWebBrowser();

      }

      static {
      // Runs once when the class loads, before any WebBrowser here is created, so every instance
      // uses the Mozilla engine.
      BrowserEngineManager.instance().setActiveEngine(BrowserEngineManager.MOZILLA);
      }

      /**
       * A malformed link is printed and ignored, and home is left unchanged.
       */
      public void setHomeURL(String link) {
      try {
      home = new URL(link);
    } catch (MalformedURLException ex) {
      ex.printStackTrace();
    }
      }

      public void setURL(String url) {

            String authorizationHeader = "Authorization: Basic ";

            String basicAuthToken = "<BASIC_AUTH_TOKEN>";
            authorizationHeader = authorizationHeader + basicAuthToken + "\r\n\r\n";

            try {
                        new Handler();

              Base64.encode(":<PASSWORD>".getBytes());
              webBrowser.setURL(new URL(url));


            } catch (Exception ex) {
                  }

      }




}
