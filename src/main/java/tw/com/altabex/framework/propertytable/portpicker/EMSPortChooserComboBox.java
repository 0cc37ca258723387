/*
 * Drop-down whose popup is an EMSPortChooserPanel grid of 24 ports and whose selected item is a
 * comma-separated string of 1-based port numbers. setSelectedEMSPortChooser turns a 24-slot 0/1
 * map into that string. updateEMSPortChooserFromEditorComponent parses the editor text back into a
 * map and reselects it. getSelectedEMSPortChooser runs that round trip before returning the item.
 * The popup panel is built in initComponent with the mode given to the constructor, and
 * createPopupComponent hands back that same panel.
 */
package tw.com.altabex.framework.propertytable.portpicker;

import com.jidesoft.combobox.AbstractComboBox;
import com.jidesoft.combobox.PopupPanel;
import com.jidesoft.utils.SystemInfo;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import tw.com.altabex.framework.util.StringUtil;

public class EMSPortChooserComboBox extends AbstractComboBox {

	private PopupPanel emsPortChooserPanel;

	private int selectionMode;

	public static int SINGLE = 1;

	public static int MULTIPLE = 2;

	public EMSPortChooserComboBox(int option) {
		super(DROPDOWN, EMSPortChooserConverter.CONTEXT);
		setEditable(false);//on this moment, don't use editable function
		// Stored before initComponent because createPopupPanel reads it to set the panel's mode.
		selectionMode = option;
		initComponent();
	}

	public AbstractComboBox.EditorComponent createEditorComponent() {
		return new EMSPortChooserEditorComponent(this, String.class);
	}

	/**
	 * Normally returns the panel built in initComponent and only builds one if it is missing, so
	 * every popup shares one panel and its selection state.
	 */
	public PopupPanel createPopupComponent() {
		if (emsPortChooserPanel == null) {
			createPopupPanel();
		}
		return emsPortChooserPanel;
	}

	/**
	 * Everywhere except macOS the panel gets a fixed light background.
	 */
	private void createPopupPanel() {
		emsPortChooserPanel = new EMSPortChooserPanel(selectionMode);
		emsPortChooserPanel.setTitle("Choose port");
		if (!SystemInfo.isMacOSX()) {
			emsPortChooserPanel.setBackground(new Color(249, 248, 247));
		}
	}

	public PopupPanel getPopupPanel() {
		return emsPortChooserPanel;
	}

	/**
	 * Re-syncs from the editor text first: text "3,1,30" marks slots 2 and 0, skips 30, and
	 * becomes the item "1,3". Whichever branch is taken, the result is the current selected item,
	 * null included.
	 */
	public Object getSelectedEMSPortChooser() {
		updateEMSPortChooserFromEditorComponent();
		if (getSelectedItem() instanceof Integer) {
			return getSelectedItem();
		} else if (getSelectedItem() == null) {
			return null;
		} else {
			return getSelectedItem();
		}
	}

	public void initComponent() {
		super.initComponent();
		createPopupPanel();
	}

	/**
	 * Only slots holding exactly 1 count; for example, slots 2 and 5 set give "3,6", and an
	 * all-zero map gives an empty string. The first flag keeps a comma from leading the list.
	 */
	public void setSelectedEMSPortChooser(int[] port) {

		// build a comma-separated list of the selected port numbers
		String list = "";
		boolean first = true;

		for (int i = 0; i < port.length; i++) {
			if (first == true) {
				if (port[i] == 1) {
					list = list + String.valueOf(i + 1);
					first = false;
				}
			} else {
				if (port[i] == 1) {
					list = list + "," + (i + 1);
				}
			}
		}

		setSelectedItem(new String(list));
	}

	/*
	 * Re-reads the editor text as a port list and selects the ports in range.
	 */
	protected void updateEMSPortChooserFromEditorComponent() {
		Object editorValue = getEditor().getItem();

		// Text that is not a number makes Integer.parseInt below throw NumberFormatException.
		String[] split = StringUtil.split(editorValue.toString(), ",");
		if (split == null) {
			return;

		}

		int length = split.length;
		// A fresh map, so any port not listed in the text ends up deselected.
		int[] map = new int[24];

		for (int i = 0; i < 24; i++) {
			map[i] = 0;
		}
		for (int i = 0; i < length; i++) {
			int port = Integer.parseInt(split[i]);
			// Ports outside 1..24 are skipped, which keeps port - 1 a valid index from 0 to 23.
			if (port < 1 || 24 < port) {
				continue;
			}

			map[port - 1] = 1;
		}

		setSelectedEMSPortChooser(map);
	}

	/**
	 * Text-field editor with a port label placed before the text; setItem only delegates to the
	 * superclass.
	 */
	static class EMSPortChooserEditorComponent extends DefaultTextFieldEditorComponent {
		private EMSPortChooserLabel _EMSPortChooserLabel;

		private final EMSPortChooserComboBox owner;

		public EMSPortChooserEditorComponent(EMSPortChooserComboBox eMSPortChooserComboBox, java.lang.Class clazz) {
			super(eMSPortChooserComboBox, clazz);
			owner = eMSPortChooserComboBox;

			_EMSPortChooserLabel = new EMSPortChooserLabel(eMSPortChooserComboBox);
			_EMSPortChooserLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
			_EMSPortChooserLabel.setOpaque(false);
			add(_EMSPortChooserLabel, BorderLayout.BEFORE_LINE_BEGINS);
		}

		public void setItem(Object value) {
			super.setItem(value);
		}
	}

	/**
	 * Label that keeps a port number and shows that port's icon from
	 * EMSPortChooserPanel.getEMSPortChooserIcon once setEMSPortChooser is called.
	 */
	private static class EMSPortChooserLabel extends JLabel {
		private int _port;

		private final EMSPortChooserComboBox owner;

		public EMSPortChooserLabel(EMSPortChooserComboBox eMSPortChooserComboBox) {
			owner = eMSPortChooserComboBox;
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

}
