package tw.com.altabex.framework.javabean.portpicker;

import com.jidesoft.combobox.AbstractComboBox;
import com.jidesoft.combobox.PopupPanel;
import com.jidesoft.utils.SystemInfo;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import tw.com.altabex.framework.util.StringUtil;

/**
 * Combo box whose value is a String of ports joined by commas, such as "1,5,24"; the popup is an
 * EMSPortChooserPanel in the given mode.
 */
public class EMSPortChooserComboBox extends AbstractComboBox {

    private static class EMSPortChooserLabel extends JLabel {

	/**
	 * The <code>EMSPortChooserComboBox</code> that owns this label.
	 */
	private final EMSPortChooserComboBox comboBox;

	private int _port;

	public EMSPortChooserLabel(EMSPortChooserComboBox comboBox) {
	    this.comboBox = comboBox;
	    setOpaque(false);
	}

	public int getEMSPortChooser() {
	    return _port;
	}

	public void setEMSPortChooser(int port) {
	    _port = port;
	    setIcon(EMSPortChooserPanel.getEMSPortChooserIcon(port));
	}
    }

    static class EMSPortChooserEditorComponent extends
	    DefaultTextFieldEditorComponent {

	/**
	 * The <code>EMSPortChooserComboBox</code> of the editor.
	 */
	private final EMSPortChooserComboBox comboBox;

	private EMSPortChooserLabel _EMSPortChooserLabel;

	public EMSPortChooserEditorComponent(EMSPortChooserComboBox comboBox,
		Class type) {
	    super(comboBox, type);
	    this.comboBox = comboBox;

	    _EMSPortChooserLabel = new EMSPortChooserLabel(comboBox);
	    _EMSPortChooserLabel.setBorder(BorderFactory.createEmptyBorder(0,
		    0, 0, 4));
	    _EMSPortChooserLabel.setOpaque(false);
	    add(_EMSPortChooserLabel, "Before");
	}

	@Override
	public void setItem(Object item) {
	    super.setItem(item);
	}
    }

    /**
     * Mode for this panel. It can be "single" or "multi"
     */
    private int selectionMode;

    public EMSPortChooserComboBox(int option) {
	super(DROPDOWN, EMSPortChooserConverter.CONTEXT);
	// Editable so ports can be typed as text.
	setEditable(true);

	selectionMode = option;
	initComponent();
    }

    public EditorComponent createEditorComponent() {
	return new EMSPortChooserEditorComponent(this, String.class);
    }

    @Override
    public PopupPanel createPopupComponent() {
	PopupPanel panel = new EMSPortChooserPanel(selectionMode);
	panel.setTitle("Choose port");
	if (!SystemInfo.isMacOSX()) {
	    panel.setBackground(new Color(249, 248, 247));
	}
	return panel;
    }

    public Object getSelectedEMSPortChooser() {
	// Reparses the editor text first, so the returned value matches what was typed.
	updateEMSPortChooserFromEditorComponent();
	if (getSelectedItem() instanceof Integer)
	    return getSelectedItem();
	else if (getSelectedItem() == null)
	    return null;
	else
	    return getSelectedItem();
    }

    /**
     * Rewrites the editor text in canonical form. "7,3,30,3" becomes "3,7": ports out of range are
     * dropped, duplicates collapse, and the order is ascending. Spaces around an entry are
     * ignored, and a non-numeric entry is dropped like a port out of range.
     */
    protected void updateEMSPortChooserFromEditorComponent() {
	Object editorValue = getEditor().getItem();
	String[] split = StringUtil.split(editorValue.toString(), ",");
	// A null split leaves the selected item unchanged.
	if (split == null) {
	    return;
	}
	int length = split.length;
	int[] map = new int[24];
	for (int i = 0; i < 24; i++) {
	    map[i] = 0;
	}
	// ports outside 1..24 are ignored; StringUtil.parseInt gives 0 for text that is no number
	for (int i = 0; i < length; i++) {
	    int port = StringUtil.parseInt(split[i]);
	    if (1 <= port && port <= 24) {
		map[port - 1] = 1;
	    }
	}
	setSelectedEMSPortChooser(map);
    }

    /**
     * Lists slots equal to 1 in ascending order, so {1,0,1} gives "1,3". Other values count as
     * unselected, and no selection gives "".
     */
    public void setSelectedEMSPortChooser(int[] selectMap) {

	String ports = "";
	boolean first = true;
	for (int j = 0; j < selectMap.length; j++) {
	    if (first) {
		if (selectMap[j] == 1) {
		    first = false;
		    ports = ports + String.valueOf(j + 1);
		}
	    } else if (selectMap[j] == 1) {
		ports = ports + "," + (j + 1);
	    }
	}
	setSelectedItem(new String(ports));
    }

}
