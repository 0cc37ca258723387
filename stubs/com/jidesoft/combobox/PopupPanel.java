// Stand-in for JIDE's commercial com.jidesoft.combobox.PopupPanel (not served anywhere), written from
// the project's callers: a panel with a selected object; each object posted goes to the item listeners, and
// every choice goes to the combo box that shows the panel.
package com.jidesoft.combobox;

import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;

public class PopupPanel extends JPanel implements ItemSelectable {
    private Object _selectedObject;
    private String _title;
    private Component _defaultFocusComponent;
    AbstractComboBox _comboBox;

    public PopupPanel() {
    }

    public Object getSelectedObject() {
        return _selectedObject;
    }

    public void setSelectedObject(Object selectedObject) {
        Object old = _selectedObject;
        _selectedObject = selectedObject;
        if (old != null && !old.equals(selectedObject)) {
            fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, old, ItemEvent.DESELECTED));
        }
        // Posted again when held already, so the listeners show it anew.
        if (selectedObject != null) {
            fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, selectedObject, ItemEvent.SELECTED));
        }
        if (_comboBox != null) {
            _comboBox.popupSelected(selectedObject);
        }
    }

    public Object[] getSelectedObjects() {
        return _selectedObject == null ? null : new Object[] {_selectedObject};
    }

    public void addItemListener(ItemListener l) {
        listenerList.add(ItemListener.class, l);
    }

    public void removeItemListener(ItemListener l) {
        listenerList.remove(ItemListener.class, l);
    }

    protected void fireItemStateChanged(ItemEvent e) {
        ItemListener[] listeners = listenerList.getListeners(ItemListener.class);
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].itemStateChanged(e);
        }
    }

    public String getTitle() {
        return _title;
    }

    public void setTitle(String title) {
        _title = title;
    }

    public void setDefaultFocusComponent(Component component) {
        _defaultFocusComponent = component;
    }

    /**
     * True when the popup needs OK and Cancel buttons to commit a choice.
     */
    public boolean needsButtons() {
        return false;
    }
}
