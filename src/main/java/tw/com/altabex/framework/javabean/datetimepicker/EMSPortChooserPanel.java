/*
 * Shows a popup of 24 toggle buttons in a 3-by-8 grid for picking ports 1 to 24, and records each
 * pick in an int array where index port-1 holds 1 when that port is picked. A click on a button
 * runs SelectAction, which calls setSelectedEMSPortChooser and then sets the map entry from the
 * button's toggle state. In single-selection mode each pick becomes the panel's selected object at
 * once, as an Integer; in multi-selection mode the selection is published only when OK or All is
 * pressed, as a comma-separated string. The constructor must set the mode and allocate the map
 * before initComponent, because building the panel reads both.
 */
package tw.com.altabex.framework.javabean.datetimepicker;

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

public class EMSPortChooserPanel extends PopupPanel implements ItemListener {
	public EMSPortChooserPanel(int selectionMode) {
		this.selectionMode = selectionMode;
		// One entry per port, index port-1; each starts at 0, meaning not picked.
		selectMap = new int[24];

		initComponent();
		// The panel listens to its own item events, but itemStateChanged acts only on events whose
		// source is a port button.
		addItemListener(this);
	}

	private JComponent createDisplayLocationPanel() {
		SelectAction selectAction = new SelectAction();
		EMSPortChooserButton[] button = new EMSPortChooserButton[24];
		// Three rows of eight hold the 24 buttons; the loop takes its button count from the map
		// length.
		JPanel panel = new JPanel(new GridLayout(3, 8));

		for (int i = 0; i < selectMap.length; i++) {
			// Button numbers are 1-based, so button i shows port i+1 and maps to selectMap[i].
			button[i] = new EMSPortChooserButton(this, i + 1);
			button[i].addActionListener(selectAction);
			panel.add(button[i]);
		}
		return panel;
	}

	/**
	 * Scans the grid panel's children for the button with that port; returns null before the grid
	 * is built or when no button has that port.
	 */
	private JButton getButton(int port) {
		if (_EMSPortChooserPanel == null)
			return null;

		for (int i = 0; i < _EMSPortChooserPanel.getComponentCount(); i++) {
			Component component = _EMSPortChooserPanel.getComponent(i);
			if (component instanceof EMSPortChooserButton && ((EMSPortChooserButton) component).getEMSPortChooser() == port) {
				return (EMSPortChooserButton) component;
			}
		}
		return null;
	}

	Icon getEMSPortChooserIcon(int port) {
		// Loads from a relative file path built from the port, so port 5 gives images/port/5w.gif,
		// resolved against the working directory.
		return new ImageIcon("images/port/" + port + "w.gif");
	}

	public int[] getSelectedEMSPortChooser() {
		// Returns the map itself, so callers see later picks, and any write they make changes the
		// panel's state.
		return selectMap;
	}

	protected void initComponent() {
		JPanel buttonpanel = new JPanel();
		// Only multi-selection mode gets the All, OK and Cancel buttons; in single-selection mode
		// the empty button panel is still added.
		if (selectionMode == MULTISELECTION) {
			setLayout(new BorderLayout());
			JButton allButton = new JButton("All");
			JButton okButton = new JButton("OK");
			JButton cancelButton = new JButton("Cancel");
			buttonpanel.add(allButton);
			buttonpanel.add(okButton);
			buttonpanel.add(cancelButton);
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Cancel passes the current selected object back unchanged, so picks made in
					// the map are not published.
					setSelectedObject(getSelectedObject());
				}
			});
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					StringBuffer ports = new StringBuffer();
					// first stays 1 until the first selected port is written, so commas only go
					// between entries. Ports 2, 5 and 7 give "2,5,7"; no selection gives "".
					for (int i = 0, first = 1; i < selectMap.length; i++) {
						if (first == 1) {
							if (selectMap[i] == 1) {
								ports.append(i + 1);
								first = 0;
							}
						} else {
							if (selectMap[i] == 1) {
								ports.append(",");
								ports.append(i + 1);
							}
						}
					}
					System.out.println(ports.toString());
					setSelectedObject(ports.toString());
				}
			});
			allButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					StringBuffer ports = new StringBuffer();
					ports.append("1");
					// All publishes every port, giving "1,2,...,24" whatever the map holds; the
					// map and the buttons' toggle states stay as they were.
					for (int i = 1; i < selectMap.length; i++) {
						ports.append(",");
						ports.append(i + 1);
					}
					setSelectedObject(ports.toString());
				}
			});
		}
		add(buttonpanel, BorderLayout.SOUTH);
		// Kept in a field so that getButton can search the grid.
		_EMSPortChooserPanel = createDisplayLocationPanel();
		add(_EMSPortChooserPanel, BorderLayout.CENTER);
		setRequestFocusEnabled(true);
		setFocusable(true);
		setDefaultFocusComponent(this);
	}
	
	/**
	 * Records the button's port through setSelectedEMSPortChooser, then copies the event's
	 * SELECTED or DESELECTED state onto that button.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() instanceof EMSPortChooserButton) {
			EMSPortChooserButton button = (EMSPortChooserButton) e.getSource();
			setSelectedEMSPortChooser(button.getEMSPortChooser());
			if (e.getStateChange() == ItemEvent.SELECTED) {
				button.setSelected(true);
			}
			else if (e.getStateChange() == ItemEvent.DESELECTED) {
				button.setSelected(false);
			}
		}
	}

	@SuppressWarnings("deprecation")
	public void setSelectedEMSPortChooser(int port) {
		// Clears the button's rollover highlight first. The port is marked in the map only when it
		// lies in 1..24, and this method only ever sets entries to 1.
		JButton button = getButton(port);
		if (button != null) {
			button.getModel().setRollover(false);
		}

		if (port >= 1 && port <= selectMap.length) {
			selectMap[port - 1] = 1;
			if (selectionMode == SINGLESELECTION) {
				System.out.println("setselectobject " + port);
				// In single-selection mode the pick is published at once, so port 7 gives Integer
				// 7.
				setSelectedObject(new Integer(port));
			}
		}
	}

	private class SelectAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() instanceof EMSPortChooserButton) {
				EMSPortChooserButton button = (EMSPortChooserButton) e.getSource();
				// The call sets the entry to 1, and the toggle state then decides the final value,
				// so a click that unselects a button leaves 0. In single-selection mode the port
				// is still published on such a click.
				setSelectedEMSPortChooser(button.getEMSPortChooser());
				if (button.isSelected()) {
					selectMap[button.getEMSPortChooser() - 1] = 1;
				}
				else {
					selectMap[button.getEMSPortChooser() - 1] = 0;
				}
				button.repaint();
			}
		}
	}

	private static class EMSPortChooserButton extends JideToggleButton {
		private int _port;
		private final EMSPortChooserPanel panel;

		public EMSPortChooserButton(EMSPortChooserPanel panel, int port) {
			super(panel.getEMSPortChooserIcon(port));
			this.panel = panel;
			// The tooltip shows the port number as text produced by JIDE's converter manager.
			setToolTipText(ObjectConverterManager.toString(new Integer(port), Integer.class));
			_port = port;
			// With no border or margin and no opaque background, the button draws only its icon.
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

	protected int[] selectMap;

	protected JComponent _EMSPortChooserPanel;
	
	private int selectionMode;
	
	/**
	 * Mode values for the constructor. Any other value gets neither the OK bar nor immediate
	 * publishing.
	 */
	static int MULTISELECTION = 2;
	static int SINGLESELECTION = 1;
}
