/*
 * An AbstractBorder with no overrides, so it paints nothing and reports zero insets.
 */
package tw.com.altabex.framework.javabean;

import javax.swing.border.AbstractBorder;

public class SelectedBorder extends AbstractBorder {
  public SelectedBorder() {
  }
}
