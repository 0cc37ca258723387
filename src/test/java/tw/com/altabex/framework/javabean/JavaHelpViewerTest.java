/*
 * Tests JavaHelpViewer. Its main method finds the manual through the usermanual.path property and
 * opens it at the START topic. A window-closing event hides the viewer and resets the topic to
 * START. A viewer built on a path that does not exist can still be shown and closed. A help set
 * copied into a jar loads through a jar:file: URL. The tests read the viewer's package-visible
 * jhelp and hs fields, so this class has to stay in the viewer's package.
 */
package tw.com.altabex.framework.javabean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.help.Map;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class JavaHelpViewerTest {
  /**
   * Topic ID the viewer must show both right after opening and again after it is closed.
   */
  static final String START = "1_1_ip_dslam_application_descriptions_htm";
  static final File HELP = new File("src/main/resources/usermanual");

  /**
   * Gives null when the help model has no current map ID, which happens after moving to a URL that
   * no topic maps.
   */
  static String currentID(JavaHelpViewer viewer) {
    Map.ID id = viewer.jhelp.getModel().getCurrentID();
    return id == null ? null : id.id;
  }

  @Test
  public void mainOpensTheUserManualAndClosingReturnsToTheStartTopic() throws Exception {
    // main takes the manual's location from this property; the finally block clears it so later
    // tests do not inherit it.
    System.setProperty("usermanual.path", HELP.getPath());
    JavaHelpViewer viewer = null;
    try {
      JavaHelpViewer.main(new String[0]);
      // main returns no reference to the viewer, so the test picks it out of all open frames; if
      // several are showing, the last one found wins.
      for (Frame f : Frame.getFrames()) {
        if (f instanceof JavaHelpViewer && f.isShowing()) {
          viewer = (JavaHelpViewer) f;
        }
      }
      assertNotNull(viewer);
      assertEquals("EMS User Manual", viewer.hs.getTitle());
      assertEquals(START, currentID(viewer));

      final JavaHelpViewer v = viewer;
      // The model change runs on the event thread, and the checked URL exception is wrapped
      // because the lambda cannot throw it.
      SwingUtilities.invokeAndWait(() -> {
        try {
          v.jhelp.getModel().setCurrentURL(new File(HELP, "toc.xml").toURI().toURL());
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      });
      // toc.xml maps to no topic, so the current ID becomes null; this shows that the START seen
      // after closing comes from the close and is not left over.
      assertNull(currentID(viewer));
      // invokeAndWait makes the window listener finish handling the close before the assertions
      // run.
      SwingUtilities.invokeAndWait(() ->
          v.dispatchEvent(new WindowEvent(v, WindowEvent.WINDOW_CLOSING)));
      assertFalse(viewer.isVisible());
      assertEquals(START, currentID(viewer));
    }
    finally {
      System.clearProperty("usermanual.path");
      if (viewer != null) {
        viewer.dispose();
      }
    }
  }

  @Test
  public void aViewerWhoseHelpSetFailedToLoadStillCloses() throws Exception {
    // The path does not exist, and the test asks only that a close still hides the window.
    final JavaHelpViewer viewer = new JavaHelpViewer("Manual", "target/no-such-manual");
    try {
      SwingUtilities.invokeAndWait(() -> {
        viewer.setVisible(true);
        viewer.dispatchEvent(new WindowEvent(viewer, WindowEvent.WINDOW_CLOSING));
      });
      assertFalse(viewer.isVisible());
    }
    finally {
      viewer.dispose();
    }
  }

  @Test
  public void opensAHelpSetInsideAJar() throws Exception {
    File jar = File.createTempFile("usermanual", ".jar");
    jar.deleteOnExit();
    // Writes each file of the manual directory as a root entry of a temporary jar, so the help set
    // sits at the jar's top level.
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
      for (File f : HELP.listFiles()) {
        out.putNextEntry(new ZipEntry(f.getName()));
        out.write(Files.readAllBytes(f.toPath()));
      }
    }
    JavaHelpViewer viewer = new JavaHelpViewer("Manual", jar.getPath());
    try {
      assertNotNull(viewer.jhelp);
      // The constructor has to turn a plain jar file path into a jar:file: URL for the help set.
      assertTrue(viewer.hs.getHelpSetURL().toString().startsWith("jar:file:"));
      assertEquals(START, currentID(viewer));
    }
    finally {
      viewer.dispose();
    }
  }
}
