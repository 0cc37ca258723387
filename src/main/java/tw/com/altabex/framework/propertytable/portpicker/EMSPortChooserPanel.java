/*
 * Popup of 24 toggle buttons in a 3 by 8 grid, one per port, that records choices in selectMap and
 * publishes them through setSelectedObject as a comma-separated port string. In single mode a
 * click clears the other ports and publishes just the clicked one. In multi mode clicks toggle
 * slots, OK publishes the toggled set, All publishes every port and Cancel re-sets the object
 * already held. When the panel's selected item changes, itemStateChanged clears all buttons and
 * slots, then marks the ones in the new string. That keeps the buttons, selectMap and the owning
 * combo box in step.
 */
package tw.com.altabex.framework.propertytable.portpicker;

import com.jidesoft.combobox.PopupPanel;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.swing.JideToggleButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import tw.com.altabex.framework.util.StringUtil;

public class EMSPortChooserPanel extends PopupPanel implements ItemListener {

	/**
	 * All, OK and Cancel are shown only in multi mode; initComponent, setMode and itemStateChanged
	 * hide them in single mode.
	 */
	JButton AllButton = new JButton("All");

	JButton OKButton = new JButton("OK");

	JButton CancelButton = new JButton("Cancel");

	private int mode;

	/**
	 * These values match EMSPortChooserComboBox.SINGLE and MULTIPLE, so a combo-box mode can be
	 * passed straight in.
	 */
	static int SINGLEMODE = 1;

	static int MULTIMODE = 2;

	/**
	 * Slot i stands for port i + 1: 1 means selected, 0 means not.
	 */
	protected int[] selectMap = new int[24];

	protected JComponent _EMSPortChooserPanel;

	/**
	 * mode is set before initComponent, which reads it to decide the control buttons' visibility.
	 * The panel then listens to its own item events.
	 */
	public EMSPortChooserPanel(int mode) {
		super();
		this.mode = mode;
		initComponent();
		addItemListener(this);
	}

	/**
	 * One button per slot, ports 1 to 24, filled into the grid row by row; all of them share one
	 * SelectAction.
	 */
	private JComponent createDisplayLocationPanel() {

		SelectAction selectAction = new SelectAction();
		EMSPortChooserButton[] button = new EMSPortChooserButton[24];
		JPanel panel = new JPanel(new GridLayout(3, 8));
		for (int i = 0; i < selectMap.length; i++) {

			button[i] = new EMSPortChooserButton(this, i + 1);
			button[i].addActionListener(selectAction);
			panel.add(button[i]);

		}
		return panel;
	}

	/**
	 * Linear search of the grid's children by port; returns null when the grid is not yet built or
	 * no button has that port.
	 */
	private JButton getButton(int port) {
		if (_EMSPortChooserPanel == null) {
			return null;
		}

		for (int i = 0; i < _EMSPortChooserPanel.getComponentCount(); i++) {
			Component component = _EMSPortChooserPanel.getComponent(i);
			if (component instanceof EMSPortChooserButton) {
				if (((EMSPortChooserButton) component).getEMSPortChooser() == port) {
					return (EMSPortChooserButton) component;
				}
			}
		}

		return null;
	}

	/**
	 * The icon is a resource next to this class named by the port number, e.g. port 7 loads
	 * "7w.gif".
	 */
	static Icon getEMSPortChooserIcon(int port) {

		return new ImageIcon(EMSPortChooserPanel.class.getResource(port + "w.gif"));
	}

	/**
	 * Returns a copy so callers cannot alter selectMap.
	 */
	public int[] getSelectedEMSPortChooser() {
		int[] amap = new int[24];

		for (int i = 0; i < selectMap.length; i++) {
			amap[i] = selectMap[i];
		}

		return amap;
	}

	protected void initComponent() {
		setLayout(new BorderLayout());

		JPanel buttonpanel = new JPanel();
		buttonpanel.add(AllButton);
		buttonpanel.add(OKButton);
		buttonpanel.add(CancelButton);
		if (mode == SINGLEMODE) {
			AllButton.setVisible(false);
			OKButton.setVisible(false);
			CancelButton.setVisible(false);
		}
		_EMSPortChooserPanel = createDisplayLocationPanel();
		add(_EMSPortChooserPanel, BorderLayout.CENTER);
		add(buttonpanel, BorderLayout.SOUTH);

		// Cancel re-sets the current selected object instead of building one from selectMap, so
		// toggles not confirmed with OK are not published.
		CancelButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				setSelectedObject(getSelectedObject());
			}

		});
		// OK lists the set slots in port order: slots 0 and 4 give "1,5", and no slots give an
		// empty string.
		OKButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				StringBuffer list = new StringBuffer();
				boolean first = true;

				for (int i = 0; i < selectMap.length; i++) {
					if (first == true) {
						if (selectMap[i] == 1) {
							list.append(i + 1);
							first = false;
						}

					} else {
						if (selectMap[i] == 1) {
							list.append(",");
							list.append(i + 1);
						}
					}
				}
				setSelectedObject(list.toString());
			}

		});
		// All ignores selectMap and always publishes "1,2,...,24".
		AllButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				StringBuffer list = new StringBuffer();

				list.append("1");
				for (int i = 1; i < selectMap.length; i++) {
					list.append(",");
					list.append(i + 1);

				}
				setSelectedObject(list.toString());

			}

		});

		// The panel itself is the default focus target when the popup opens.
		setRequestFocusEnabled(true);
		setFocusable(true);
		setDefaultFocusComponent(this);
	}

	public void itemStateChanged(ItemEvent e) {
		// For item "2,9", all 24 buttons and slots are cleared, then slots 1 and 8 and their
		// buttons are set.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			/*******************************************************************
			 * restore select image
			 */
			Object editorValue = e.getItem();

			String[] split = StringUtil.split(editorValue.toString(), ",");

			for (int i = 0; i < 24; i++) {
				JButton button = getButton(i + 1);
				button.setSelected(false);

				selectMap[i] = 0;
			}

			// A null split leaves everything cleared and skips the visibility update.
			if (split == null) {
				return;
			}

			if (mode == SINGLEMODE) {

				AllButton.setVisible(false);
				OKButton.setVisible(false);
				CancelButton.setVisible(false);

			}

			else if (mode == MULTIMODE) {

				AllButton.setVisible(true);
				OKButton.setVisible(true);
				CancelButton.setVisible(true);

			}

			for (int i = 0; i < split.length; i++) {
				JButton button = getButton(Integer.parseInt(split[i]));

				selectMap[Integer.parseInt(split[i]) - 1] = 1;

				button.setSelected(true);

			}
		}

		// Repaints for every item event, deselection included.
		this.repaint();
	}

	/**
	 * Only the control buttons' visibility changes and the current selection is kept; values other
	 * than 1 or 2 leave visibility as it was.
	 */
	public void setMode(int mode) {
		this.mode = mode;
		
		if (mode == SINGLEMODE) {
			AllButton.setVisible(false);
			OKButton.setVisible(false);
			CancelButton.setVisible(false);
		} else if (mode == MULTIMODE) {
			AllButton.setVisible(true);
			OKButton.setVisible(true);
			CancelButton.setVisible(true);
		}
	}

	/**
	 * Clears the clicked button's rollover highlight. Only in single mode, and only for ports 1 to
	 * 24, is the port published at once; multi mode leaves publishing to OK.
	 */
	public void setSelectedEMSPortChooser(int port) {
		JButton button = getButton(port);
		if (button != null) {
			button.getModel().setRollover(false);
		}

		if (1 <= port && port <= selectMap.length) {

			if (mode == SINGLEMODE) {
				setSelectedObject(String.valueOf(port));
			}

		}
	}

	/**
	 * Toggle button that carries its port; the tooltip text comes from ObjectConverterManager for
	 * Integer under EMSPortChooserConverter.CONTEXT.
	 */
	private static class EMSPortChooserButton extends JideToggleButton {
		private int _port;

		private final EMSPortChooserPanel owner;

		public EMSPortChooserButton(EMSPortChooserPanel eMSPortChooserPanel, int port) {
			super(EMSPortChooserPanel.getEMSPortChooserIcon(port));
			owner = eMSPortChooserPanel;
			setToolTipText(ObjectConverterManager.toString(new Integer(port), Integer.class, EMSPortChooserConverter.CONTEXT));

			_port = port;
			setBorder(BorderFactory.createEmptyBorder());
			setMargin(new Insets(0, 0, 0, 0));

			setOpaque(false);
		}

		public int getEMSPortChooser() {
			return _port;
		}

		public void setEMSPortChooser(int port) {
			_port = port;
		}

	}

	private class SelectAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (!(e.getSource() instanceof EMSPortChooserButton)) {
				return;
			}

			EMSPortChooserButton button = (EMSPortChooserButton) e.getSource();

			setSelectedEMSPortChooser(button.getEMSPortChooser());

			// Single mode clears every slot and every other button before recording the click, so
			// only the clicked port stays set.
			if (mode == SINGLEMODE) {

				for (int i = 0; i < selectMap.length; i++) {
					selectMap[i] = 0;
					getButton(i + 1).setSelected(getButton(i + 1) == button);
				}

			}

			// Copies the button's toggled state into its slot; in multi mode clicking an
			// unselected port 4 sets selectMap[3] to 1.
			if (button.isSelected()) {
				selectMap[button.getEMSPortChooser() - 1] = 1;

			} else {
				selectMap[button.getEMSPortChooser() - 1] = 0;

			}

			button.repaint();

		}
	}
}
