/*
 * A popup panel that shows text items as check boxes and converts the ticked set to and from one
 * delimited string. setSplit stores the separator. setItem uses it to build unticked items,
 * setSelectedObject uses it to tick matching items, and getSelectedObject uses it to join the
 * ticked items in list order. A click on a row flips that item's tick, and the renderer draws each
 * item as a check box showing its state.
 */
package tw.com.altabex.framework.propertytable.checkboxlist;

import com.jidesoft.combobox.PopupPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import tw.com.altabex.framework.util.StringUtil;

// ===================================================================================
// Class: CheckBoxListPanel
public class CheckBoxListPanel extends PopupPanel {
    JList itemList;
    DefaultListModel itemListModel;
    JScrollPane listScrollPane;
    BorderLayout mainBorderLayout = new BorderLayout();
    private String split;
    TitledBorder titledBorder1;

    public CheckBoxListPanel() {
        listScrollPane = new JScrollPane();
        itemListModel = new DefaultListModel();
        itemList = new JList(itemListModel);
        // Errors from building the layout are only printed, so the panel is still created,
        // possibly without its border, renderer or click handling.
        try {
            jbInit();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    public Object getSelectedObject() {
        StringBuffer buf = new StringBuffer("");
        for (int i = 0; i < itemListModel.size(); i++) {
            CheckableItem item = (CheckableItem) itemListModel.getElementAt(i);
            if (item.isSelected()) {
                // A separator follows every ticked item, so the joined text ends with one extra
                // separator.
                buf.append(item.toString() + split);
            }
        }
        // Exactly one character is removed, which is the whole separator when it is one character
        // long. With "," and A and C ticked, "A,C," becomes "A,C". With nothing ticked the result
        // is "".
        if (buf.length() > 0) {
            // drop the trailing separator
            return buf.substring(0, buf.length() - 1);
        } else {
            return buf.toString();
        }
    }

    public String getSplit() {
        return split;
    }

    private void jbInit() throws Exception {
        titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)), "Item");
        this.setLayout(mainBorderLayout);
        listScrollPane.setBorder(titledBorder1);
        this.add(listScrollPane, java.awt.BorderLayout.CENTER);
        listScrollPane.getViewport().add(itemList, null);
        itemList.setCellRenderer(new CheckListRenderer(this));
        itemList.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // locationToIndex gives -1 for an empty list and otherwise the nearest row, so a
                // click below the last row flips the last item.
                int index = itemList.locationToIndex(e.getPoint());
                if (index < 0) {
                    return;
                }
                CheckableItem item = (CheckableItem) itemList.getModel().getElementAt(
                        index);
                item.setSelected(!item.isSelected());
                // Changing an item's flag fires no model event, so the list is refreshed by hand
                // to redraw the check marks.
                itemList.updateUI();
            }
        });
    }

    public boolean needsButtons() {
        return true;
    }

    public void setItem(String items) {
        // Replaces all items. Each new item starts unticked, and any earlier ticks are lost.
        String[] itemArrays = StringUtil.split(items, split);
        itemListModel.clear();
        for (int i = 0; i < itemArrays.length; i++) {
            itemListModel.addElement(new CheckableItem(itemArrays[i]));
        }
    }

    public void setSelectedObject(Object selectedObject) {
        // All ticks are cleared first, so afterwards exactly the items named in the string are
        // ticked.
        for (int j = 0; j < itemListModel.size(); j++) {
            CheckableItem item = (CheckableItem) itemListModel.getElementAt(j);
            item.setSelected(false);
        }

        // Null or "" leaves every item unticked. Otherwise each piece ticks every item with equal
        // text. With items A, B and C and the string "A,C", A and C are ticked, and pieces
        // matching no item are ignored.
        if (selectedObject != null && !selectedObject.equals("")) {
            String[] selectedItems = StringUtil.split((String) selectedObject, split);
            for (int i = 0; i < selectedItems.length; i++) {
                for (int j = 0; j < itemListModel.size(); j++) {
                    CheckableItem item = (CheckableItem) itemListModel.getElementAt(j);
                    if (selectedItems[i].equals(item.toString())) {
                        item.setSelected(true);
                    }
                }
            }
        }
        itemList.updateUI();
    }

    public void setSplit(String split) {
        this.split = split;
    }

    // ===================================================================================
    // Class: CheckListRenderer
    static class CheckListRenderer extends JCheckBox implements
            ListCellRenderer {
        private final CheckBoxListPanel panel;

        public CheckListRenderer(final CheckBoxListPanel panel) {
            this.panel = panel;
            // The isSelected argument is never used, so list row selection is not highlighted;
            // only the check mark shows an item's state.
            setBackground(UIManager.getColor("List.textBackground"));
            setForeground(UIManager.getColor("List.textForeground"));
        }

        public Component getListCellRendererComponent(JList list, Object value,
                                                      int index, boolean isSelected, boolean hasFocus) {
            setEnabled(list.isEnabled());
            // Every list value must be a CheckableItem, or this cast fails.
            setSelected(((CheckableItem) value).isSelected());
            setFont(list.getFont());
            setText(value.toString());
            return this;
        }
    }

    /**
     * Holds an item's text and tick flag. Its toString text is what is drawn, compared in
     * setSelectedObject and joined in getSelectedObject.
     */
    class CheckableItem {
        private boolean isSelected;
        private String text;

        public CheckableItem(String text) {
            this.text = text;
            isSelected = false;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String toString() {
            return text;
        }

    }
} // End of class
