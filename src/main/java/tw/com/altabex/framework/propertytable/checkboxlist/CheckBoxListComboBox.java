/*
 * A JIDE combo box whose popup, shown in a dialog, is a CheckBoxListPanel that is created on first
 * need and then reused. Before either popup path opens, the converter context's user object, a
 * LinkedHashMap, supplies the panel's title, separator and item text under the keys "title",
 * "split" and "list". The visibility hooks set the hosting JDialog to dispose on close and dispose
 * it when the popup hides.
 */
package tw.com.altabex.framework.propertytable.checkboxlist;

import com.jidesoft.combobox.AbstractComboBox;
import com.jidesoft.combobox.PopupPanel;

import java.util.LinkedHashMap;

import javax.swing.JDialog;

// ===================================================================================
// Class: CheckBoxListComboBox
public class CheckBoxListComboBox extends AbstractComboBox {
    CheckBoxListPanel checkBoxListPanel = null;

    public CheckBoxListComboBox() {
        super(DIALOG);
        initComponent();
    }

    public CheckBoxListComboBox(boolean reset) {
        super(DIALOG);
        if (reset) {
            checkBoxListPanel = null;
        }
        initComponent();
    }

    public EditorComponent createEditorComponent() {
        // The text field edits String values.
        return new DefaultTextFieldEditorComponent(this, String.class);
    }

    public PopupPanel createPopupComponent() {
        // The same panel instance is returned on every call, so the panel configured in showPopup
        // is the one that is displayed.
        if (checkBoxListPanel == null) {
            checkBoxListPanel = new CheckBoxListPanel();
        }
        return checkBoxListPanel;
    }

    public void firePopupMenuWillBecomeInvisible() {
        // Disposing the hosting dialog releases its window each time the popup closes; this runs
        // before the listeners are notified.
        if (this.getPopupPanel().getRootPane().getParent() instanceof JDialog) {
            ((JDialog) this.getPopupPanel().getRootPane().getParent()).dispose();
        }
        super.firePopupMenuWillBecomeInvisible();
    }

    public void firePopupMenuWillBecomeVisible() {
        if (this.getPopupPanel().getRootPane().getParent() instanceof JDialog) {
            ((JDialog) this.getPopupPanel().getRootPane().getParent()).setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        }
        super.firePopupMenuWillBecomeVisible();
    }

    public void showPopup() {
        if (checkBoxListPanel == null) {
            checkBoxListPanel = new CheckBoxListPanel();
        }
        // A context whose user object is not a LinkedHashMap makes this cast, or the get calls
        // after it, fail.
        LinkedHashMap _map = (LinkedHashMap) this.getConverterContext().getUserObject();
        checkBoxListPanel.setTitle((String) _map.get("title"));
        // The separator has to be set before setItem, because setItem splits the list text by the
        // current separator.
        checkBoxListPanel.setSplit((String) _map.get("split"));
        // setItem rebuilds every item unticked, so ticks left from an earlier popup do not carry
        // over.
        checkBoxListPanel.setItem((String) _map.get("list"));
        super.showPopup();
    }

    protected void showPopupPanel() {
        if (checkBoxListPanel == null) {
            checkBoxListPanel = new CheckBoxListPanel();
        }
        LinkedHashMap _map = (LinkedHashMap) this.getConverterContext().getUserObject();
        checkBoxListPanel.setTitle((String) _map.get("title"));
        checkBoxListPanel.setSplit((String) _map.get("split"));
        checkBoxListPanel.setItem((String) _map.get("list"));
        super.showPopupPanel();
    }
}
