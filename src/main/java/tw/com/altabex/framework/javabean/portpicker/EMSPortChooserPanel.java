/*
 * Shows a popup grid of 24 toggle buttons, one per port, and keeps selectMap, an array of 0/1
 * flags indexed by port minus one, in step with them. Selections travel as comma-separated text of
 * 1-based port numbers: itemStateChanged reads such text into the buttons and the map, and clicks
 * write back to the map. In single mode a click commits its port as the selected object at once.
 * In multi mode clicks only toggle, until OK builds the text from selectMap, All selects every
 * port, or Cancel re-applies the current object.
 */
package tw.com.altabex.framework.javabean.portpicker;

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

public class EMSPortChooserPanel extends PopupPanel
    implements ItemListener{

    /**
     * A toggle button that remembers its 1-based port; the empty border and zero margin leave only
     * the port icon showing.
     */
    private static class EMSPortChooserButton extends JideToggleButton {

        private int _port;
        private final EMSPortChooserPanel panel;

        public EMSPortChooserButton(EMSPortChooserPanel panel, int port)
        {
            super(EMSPortChooserPanel.getEMSPortChooserIcon(port));
            this.panel = panel;
            setToolTipText(ObjectConverterManager.toString(new Integer(port), Integer.class, EMSPortChooserConverter.CONTEXT));
            _port = port;
            setBorder(BorderFactory.createEmptyBorder());
            setMargin(new Insets(0, 0, 0, 0));
            setOpaque(false);
        }

        public int getEMSPortChooser()
        {
            return _port;
        }

        public void setEMSPortChooser(int port)
        {
            _port = port;
        }
    }

    /**
     * One instance is shared by all 24 buttons; the event source tells which port was clicked.
     */
    private class SelectAction
        implements ActionListener
    {

        public void actionPerformed(ActionEvent e)
        {
            if(e.getSource() instanceof EMSPortChooserButton)
            {
                EMSPortChooserButton button = (EMSPortChooserButton)e.getSource();
                // setSelectedEMSPortChooser sets the map entry to 1 and, in single mode, commits
                // the port; the lines below then overwrite that entry from the toggle state, so
                // unchecking a button in multi mode leaves 0.
                setSelectedEMSPortChooser(button.getEMSPortChooser());
		if (button.isSelected())
		    selectMap[button.getEMSPortChooser()-1]=1;
		else
		    selectMap[button.getEMSPortChooser()-1]=0;
                button.repaint();
            }
        }

        private SelectAction()
        {
            super();
        }

    }

    /**
     * The grid of port buttons that getButton searches; null until initComponent has run.
     */
    protected JComponent _EMSPortChooserPanel;

    /**
     * Selection state per port: 1 if selected, 0 otherwise
     */
    protected int[] selectMap = new int[24];

    /**
     * Mode for this panel. It can be "single" or "multi"
     */
    private int mode;

    /**
     * Any mode other than EMSPortChooserCellEditor.SINGLESELECTION behaves as multi-selection,
     * with All, OK and Cancel shown.
     */
    public EMSPortChooserPanel(int mode)
    {
        this.mode = mode;
        initComponent();
        // Registered after initComponent because itemStateChanged looks buttons up through
        // getButton, which finds none before the grid exists.
        addItemListener(this);
    }

    private JComponent createDisplayLocationPanel()
    {
        SelectAction selectAction = new SelectAction();
        EMSPortChooserButton buttons[] = new EMSPortChooserButton[24];
        // Three rows of eight, filled row by row, so ports 1 to 8 form the top row.
        JPanel panel = new JPanel(new GridLayout(3, 8));
for (int i = 0; i < selectMap.length; i++)
        {
            // Index i holds port i + 1, matching selectMap, whose entry for port p is at p - 1.
            buttons[i] = new EMSPortChooserButton(this, i + 1);
            buttons[i].addActionListener(selectAction);
            panel.add(buttons[i]);
        }
        return panel;
    }

    private JButton getButton(int port)
    {
        // Matches by the button's port value, not its position; gives null before the grid is
        // built or when no button has that port.
        if(_EMSPortChooserPanel == null) {
            return null;
        }
        for(int i = 0; i < _EMSPortChooserPanel.getComponentCount(); i++)
        {
            Component component = _EMSPortChooserPanel.getComponent(i);
            if((component instanceof EMSPortChooserButton) && ((EMSPortChooserButton)component).getEMSPortChooser() == port)
            {
                return (EMSPortChooserButton)component;
            }
        }

        return null;
    }

    /**
     * Loads the resource "<port>w.gif" next to this class, such as "5w.gif" for port 5.
     */
    static Icon getEMSPortChooserIcon(int port) {
        return new ImageIcon(EMSPortChooserPanel.class.getResource(port+"w.gif"));
    }

    public int[] getSelectedEMSPortChooser()
    {
        // A copy, so callers cannot change the panel's selectMap through the returned array.
        int[] copy = new int[24];
for (int i=0;i<selectMap.length; i++) {
         copy[i] = selectMap[i];
        }
return copy;
    }

    protected void initComponent()
    {
        setLayout(new BorderLayout());
JPanel buttonpanel = new JPanel();
                      final JButton allButton = new JButton("All");
                      final JButton okButton = new JButton("OK");
                      final JButton cancelButton=new JButton("Cancel");
                      buttonpanel.add(allButton); buttonpanel.add(okButton);
                      buttonpanel.add(cancelButton);
        // In single mode a button click commits directly, so the All, OK and Cancel buttons are
        // hidden.
        if(mode==EMSPortChooserCellEditor.SINGLESELECTION) {
                        allButton.setVisible(false); okButton.setVisible(false);
cancelButton.setVisible(false);
        }
        _EMSPortChooserPanel = createDisplayLocationPanel();
        add(_EMSPortChooserPanel, "Center");
                      add(buttonpanel, "South");
                      cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                                                  // Hands back the object already selected rather than
                                                  // one built from the toggles pending in selectMap.
                                                  setSelectedObject(getSelectedObject());
              }
        }
        );
                      okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                                                  // Lists the flagged ports in ascending order: flags
                                                  // at indexes 2 and 6 give "3,7".
                                                  StringBuffer ports=new StringBuffer();
                                                  boolean first = true;
                                                  for (int i=0;i<selectMap.length; i++) {
                                                      if (first) {
                                                          if (selectMap[i]==1) {
                                                              ports.append(i+1);
                                                              first=false;
                                                          }
                                                      }
                                                      else
                                                          if (selectMap[i]==1) {
                                                              ports.append(",");
                                                              ports.append(i+1);
                                                          }
                                                  }
                                                  setSelectedObject(ports.toString());
              }
        }
        );
                       allButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                                                  // Builds "1,2,...,24" without reading selectMap.
                                                  StringBuffer ports=new StringBuffer();
                                                  ports.append("1");
                                                  for (int i=1;i<selectMap.length; i++) {
                                                      ports.append(",");
                                                      ports.append(i+1);
                                                  }
                                                  setSelectedObject(ports.toString());
              }
        }
        );
                       setRequestFocusEnabled(true);
                       setFocusable(true);
        setDefaultFocusComponent(this);
    }

    public void itemStateChanged(ItemEvent e)
    {
        // Only SELECTED events are handled; the text of the new item drives both the buttons and
        // the map.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            Object item = e.getItem();
            String[] split=null;
            split = StringUtil.split(item.toString(),",");
            // Everything is cleared first, so a port absent from the new text ends up deselected;
            // when split gives null the method returns with all ports cleared.
            for (int i=0;i<24; i++) {
                JButton button= getButton(i+1);
                button.setSelected(false);
                selectMap[i]=0;
            }
            if (split == null) {
                return;
            }
            // Each entry is read as a 1-based port: "3,7" selects buttons 3 and 7 and sets
            // selectMap[2] and selectMap[6].
            for (int i=0;i<split.length;i++) {
                JButton button= getButton(Integer.parseInt(split[i]));
                selectMap[Integer.parseInt(split[i])-1]=1;
                button.setSelected(true);
            }
        }
    }

    public void setSelectedEMSPortChooser(int port)
    {
                    // Clearing rollover drops the hover highlight left on the clicked button; the
                    // range check keeps port - 1 a valid index of selectMap.
                    JButton button = getButton(port);
                    if (button != null)
                        button.getModel().setRollover(false);
                    if (1 <= port && port <= selectMap.length) {
                        selectMap[port-1]=1;
                        if (mode==EMSPortChooserCellEditor.SINGLESELECTION)
                            setSelectedObject(String.valueOf(port));
                    }
    }

}
