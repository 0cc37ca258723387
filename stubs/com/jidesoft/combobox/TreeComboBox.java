// Stand-in for JIDE's commercial com.jidesoft.combobox.TreeComboBox (not served anywhere), written from
// the project's callers: a combo box whose popup is a tree of the given model; the node clicked there
// becomes the selected item.
package com.jidesoft.combobox;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class TreeComboBox extends AbstractComboBox {
    private final TreeModel _treeModel;
    private PopupPanel _treePanel;

    public TreeComboBox(TreeModel treeModel) {
        super(DROPDOWN);
        _treeModel = treeModel;
        setEditable(false);
        initComponent();
    }

    public EditorComponent createEditorComponent() {
        return new DefaultTextFieldEditorComponent(this, Object.class);
    }

    public PopupPanel createPopupComponent() {
        if (_treePanel == null) {
            _treePanel = new PopupPanel();
            _treePanel.setLayout(new BorderLayout());
            final JTree tree = new JTree(_treeModel);
            tree.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                    if (path != null) {
                        _treePanel.setSelectedObject(path.getLastPathComponent());
                    }
                }
            });
            _treePanel.add(new JScrollPane(tree), BorderLayout.CENTER);
        }
        return _treePanel;
    }
}
