// Stand-in for JIDE's commercial com.jidesoft.combobox.AbstractComboBox (not served anywhere), written
// from the project's callers on plain Swing: an editor field with an arrow button whose popup holds a
// PopupPanel, dropped down below the field (DROPDOWN) or shown in a dialog (DIALOG); the selected item
// goes to item listeners, the popup's showing and hiding to popup menu listeners.
package com.jidesoft.combobox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ItemSelectable;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicArrowButton;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;
import com.jidesoft.converter.ObjectConverterManager;

public abstract class AbstractComboBox extends JPanel implements ItemSelectable {
    public static final int DROPDOWN = 0;
    public static final int DIALOG = 1;

    private final int _style;
    private ConverterContext _converterContext;
    private Object _selectedItem;
    private boolean _editable = true;
    private boolean _popupVolatile;
    private EditorComponent _editor;
    private PopupPanel _popupPanel;
    private Window _popupWindow;
    /** True while the combo box hands its own item to the popup panel. */
    private boolean _updatingPopup;

    public AbstractComboBox() {
        this(DROPDOWN);
    }

    public AbstractComboBox(int style) {
        this(style, null);
    }

    public AbstractComboBox(int style, ConverterContext context) {
        _style = style;
        _converterContext = context;
    }

    public abstract EditorComponent createEditorComponent();

    public abstract PopupPanel createPopupComponent();

    /**
     * Builds the editor, the arrow button and the popup panel; subclasses call it from their
     * constructors.
     */
    public void initComponent() {
        removeAll();
        setLayout(new BorderLayout());
        _editor = createEditorComponent();
        _editor.setEditable(_editable);
        add(_editor, BorderLayout.CENTER);
        BasicArrowButton arrow = new BasicArrowButton(SwingConstants.SOUTH);
        arrow.setRequestFocusEnabled(false);
        arrow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setPopupVisible(!isPopupVisible());
            }
        });
        add(arrow, BorderLayout.EAST);
        _popupPanel = createPopupComponent();
        _editor.setItem(_selectedItem);
    }

    public EditorComponent getEditor() {
        return _editor;
    }

    public boolean isEditable() {
        return _editable;
    }

    public void setEditable(boolean editable) {
        _editable = editable;
        if (_editor != null) {
            _editor.setEditable(editable);
        }
    }

    public ConverterContext getConverterContext() {
        return _converterContext;
    }

    public void setConverterContext(ConverterContext context) {
        _converterContext = context;
        if (_editor != null) {
            _editor.setItem(_selectedItem);
        }
    }

    public Object getSelectedItem() {
        return _selectedItem;
    }

    /**
     * Shows the item in the editor; a different item fires DESELECTED for the old one and
     * SELECTED for the new one (none for null).
     */
    public void setSelectedItem(Object item) {
        Object old = _selectedItem;
        _selectedItem = item;
        if (_editor != null) {
            _editor.setItem(item);
        }
        if (old == null ? item == null : old.equals(item)) {
            return;
        }
        if (old != null) {
            fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, old, ItemEvent.DESELECTED));
        }
        if (item != null) {
            fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
        }
    }

    public Object[] getSelectedObjects() {
        return _selectedItem == null ? null : new Object[] {_selectedItem};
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

    public void addPopupMenuListener(PopupMenuListener l) {
        listenerList.add(PopupMenuListener.class, l);
    }

    public void firePopupMenuWillBecomeVisible() {
        PopupMenuListener[] listeners = listenerList.getListeners(PopupMenuListener.class);
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].popupMenuWillBecomeVisible(new PopupMenuEvent(this));
        }
    }

    public void firePopupMenuWillBecomeInvisible() {
        PopupMenuListener[] listeners = listenerList.getListeners(PopupMenuListener.class);
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].popupMenuWillBecomeInvisible(new PopupMenuEvent(this));
        }
    }

    public PopupPanel getPopupPanel() {
        return _popupPanel;
    }

    public void setPopupVolatile(boolean popupVolatile) {
        _popupVolatile = popupVolatile;
    }

    public boolean isPopupVisible() {
        return _popupWindow != null;
    }

    public void setPopupVisible(boolean visible) {
        if (visible) {
            showPopup();
        } else {
            hidePopup();
        }
    }

    public void showPopup() {
        if (!isPopupVisible()) {
            showPopupPanel();
        }
    }

    /**
     * Hands the selected item to a popup panel from createPopupComponent and shows it.
     */
    protected void showPopupPanel() {
        _popupPanel = createPopupComponent();
        _popupPanel._comboBox = this;
        _updatingPopup = true;
        try {
            _popupPanel.setSelectedObject(_selectedItem);
        } finally {
            _updatingPopup = false;
        }
        _popupPanel.setVisible(true);
        JComponent content = _popupPanel;
        if (_popupPanel.needsButtons()) {
            content = new JPanel(new BorderLayout());
            content.add(_popupPanel, BorderLayout.CENTER);
            content.add(createButtons(), BorderLayout.SOUTH);
        }
        Window owner = SwingUtilities.getWindowAncestor(this);
        if (_style == DIALOG) {
            _popupWindow = new JDialog(owner, _popupPanel.getTitle());
        } else {
            // A window of its own, so focus moving into it does not end a table's edit; a click
            // elsewhere takes the focus from it and hides it. A late event of a window already
            // hidden leaves the popup shown since.
            _popupWindow = new JWindow(owner);
            ((JComponent) ((JWindow) _popupWindow).getContentPane()).setBorder(BorderFactory.createLineBorder(Color.GRAY));
            _popupWindow.addWindowFocusListener(new WindowAdapter() {
                public void windowLostFocus(WindowEvent e) {
                    if (e.getWindow() == _popupWindow) {
                        hidePopup();
                    }
                }
            });
        }
        ((RootPaneContainer) _popupWindow).getContentPane().add(content);
        _popupWindow.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                hidePopup();
            }
        });
        _popupWindow.pack();
        if (isShowing()) {
            Point p = getLocationOnScreen();
            _popupWindow.setLocation(p.x, p.y + getHeight());
        }
        firePopupMenuWillBecomeVisible();
        _popupWindow.setVisible(true);
    }

    private JPanel createButtons() {
        JPanel buttons = new JPanel();
        JButton ok = new JButton("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setSelectedItem(_popupPanel.getSelectedObject());
                hidePopup();
            }
        });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                hidePopup();
            }
        });
        buttons.add(ok);
        buttons.add(cancel);
        return buttons;
    }

    public void hidePopup() {
        if (_popupWindow != null) {
            Window window = _popupWindow;
            firePopupMenuWillBecomeInvisible();
            _popupWindow = null;
            _popupPanel.setVisible(false);
            window.dispose();
        }
    }

    /**
     * A choice made in the popup panel becomes the selected item and closes the popup.
     */
    void popupSelected(Object item) {
        if (_updatingPopup) {
            return;
        }
        setSelectedItem(item);
        hidePopup();
    }

    /**
     * The component that shows and edits the selected item inside the combo box.
     */
    public abstract static class EditorComponent extends JPanel {
        protected final AbstractComboBox _comboBox;

        public EditorComponent(AbstractComboBox comboBox) {
            super(new BorderLayout());
            _comboBox = comboBox;
        }

        public abstract Object getItem();

        public abstract void setItem(Object item);

        public abstract void setEditable(boolean editable);
    }

    /**
     * A text field whose text is the item converted by ObjectConverterManager for the item class
     * and the combo box's converter context; Enter makes the typed text the selected item.
     */
    public static class DefaultTextFieldEditorComponent extends EditorComponent {
        protected final JTextField _textField = new JTextField();
        private final Class _type;

        public DefaultTextFieldEditorComponent(AbstractComboBox comboBox, Class type) {
            super(comboBox);
            _type = type;
            _textField.setBorder(null);
            add(_textField, BorderLayout.CENTER);
            _textField.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    _comboBox.setSelectedItem(getItem());
                }
            });
        }

        public JTextField getTextField() {
            return _textField;
        }

        public Object getItem() {
            String text = _textField.getText();
            ObjectConverter converter = ObjectConverterManager.getConverter(_type, _comboBox.getConverterContext());
            return converter == null ? text : converter.fromString(text, _comboBox.getConverterContext());
        }

        public void setItem(Object item) {
            ObjectConverter converter = ObjectConverterManager.getConverter(_type, _comboBox.getConverterContext());
            String text = converter == null || item == null ? (item == null ? "" : item.toString())
                    : converter.toString(item, _comboBox.getConverterContext());
            _textField.setText(text);
        }

        public void setEditable(boolean editable) {
            _textField.setEditable(editable);
        }
    }
}
