/*
 * Shows a property table in a standard dialog with OK, Cancel and an optional Apply button. The
 * table is either passed in, or obtained from PropertyTableFactory by name, optionally with
 * initial values. It is placed in a JScrollPane or a PropertyPane according to type. OK runs the
 * optional input check, the optional duplicate-name check and an optional confirmation message,
 * then calls okAction and closes. If a listener is registered, okAction stops editing and sends a
 * CallBackEvent carrying the action event and the table. Apply asks only the confirmation, calls
 * applyAction the same way and leaves the dialog open.
 */
package tw.com.altabex.framework.propertytable.ui;

import com.jidesoft.dialog.ButtonPanel;
import com.jidesoft.dialog.StandardDialog;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyPane;
import com.jidesoft.grid.PropertyTable;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.table.TableModel;

import tw.com.altabex.framework.lisener.CallBackEvent;
import tw.com.altabex.framework.lisener.CallBackListener;
import tw.com.altabex.framework.propertytable.PropertyTableFactory;

public class PropertyTableDialog extends StandardDialog
{

    /**
     * 设定PropertyTableDialog中内容面板类型常量，表示为JScrollPane
     */
    public static int JSCROLL_PANE = 0;
    /**
     * 设定PropertyTableDialog中内容面板类型常量，表示为PropertyPane
     */
    public static int PROPERTY_PANE = 1;

    /**
     * OK动作：停止编辑后通过回调角色发送事件
     */
    protected void okAction(java.awt.event.ActionEvent actionEvent)
    {
        // Editing is stopped and the event sent only when a listener is registered; without one,
        // OK still closes the dialog but nothing is sent.
        if(this.callBackListener != null)
        {
            // editingStopped commits a cell that is still in its editor, so the listener reads the
            // edited value from the table rather than the value from before the edit.
            table.editingStopped(null);
            CallBackEvent event = new CallBackEvent(this);
            // The listener finds the triggering action under ACTION_EVENT and the table under
            // PROPERTY_TABLE; applyAction uses the same keys, so one listener can serve both
            // buttons.
            event.setParemeter("ACTION_EVENT", actionEvent);
            event.setParemeter("PROPERTY_TABLE", table);
            callBackListener.callBackPerformed(event);
        }
    }

    /**
     * Cancel动作，默认不做任何处理
     */
    protected void cancelAction(java.awt.event.ActionEvent actionEvent)
    {
    }

    /**
     * Apply动作：停止编辑后通过回调角色发送事件
     */
    protected void applyAction(java.awt.event.ActionEvent actionEvent)
    {
        // Apply leaves the dialog open, so the listener may be called several times before OK or
        // Cancel closes it.
        if(callBackListener != null)
        {
        	table.editingStopped(null);
            CallBackEvent event = new CallBackEvent(this);
            event.setParemeter("ACTION_EVENT", actionEvent);
            event.setParemeter("PROPERTY_TABLE", table);
            callBackListener.callBackPerformed(event);
        }
    }
    /**
     * Creates the banner panel of this dialog. No banner is shown.
     *
     * @return <code>null</code>
     */
    public JComponent createBannerPanel()
    {
        return null;
    }
    /**
     * Creates the button panel of this dialog.
     * <p/>
     * The ButtonPanel contains three buttons: "OK", "Cancel", "Apply". OK and
     * Apply notify the callBackListener; OK and Cancel close the dialog.
     *
     * @return the button panel.
     */
    public ButtonPanel createButtonPanel()
    {
        // Kept in a field so setActiveApplyButton can find the Apply button by name after the
        // panel is built.
        buttonPanel = new ButtonPanel();

        final JButton ok = new JButton();
        final JButton cancel = new JButton();
        final JButton apply = new JButton();

        // These names are the lookup keys for getButtonByName; setActiveApplyButton relies on
        // APPLY.
        ok.setName("OK");
        cancel.setName("CANCEL");
        apply.setName("APPLY");

        buttonPanel.addButton(apply, ButtonPanel.OTHER_BUTTON);
        buttonPanel.addButton(ok, ButtonPanel.AFFIRMATIVE_BUTTON);
        buttonPanel.addButton(cancel, ButtonPanel.CANCEL_BUTTON);

        final AbstractAction okAction = new AbstractAction("OK")
        {
            public void actionPerformed(ActionEvent e)
            {
            	// checkInput is true by default; if the factory rejects the table's original
            	// properties, OK does nothing and the dialog stays open with its values.
            	if (checkInput) {
                	if (!PropertyTableFactory.getInstance().checkOriginalProperty(table, true)) {
    					return;
    				}
            	}
            	if (checkNameRepeat) {
    				// With the duplicate check on but no model or column list set, OK returns
    				// without closing, so enabling checkNameRepeat also needs setTableModel and
    				// setModelIndex.
    				if (model == null || modelIndex == null) {
    					return;
    				}
    				// isNameRepeated shows its own error box, so this branch only has to keep the
    				// dialog open.
    				if (isNameRepeated()) {
    					return;
    				}
    			}
            	
                // A non-empty message asks for confirmation; any answer but Yes, including closing
                // the box, leaves the dialog open.
                if(message != null && !message.equals(""))
                {
                    int result = JOptionPane.showConfirmDialog(
                            PropertyTableDialog.this,
                            message, getTitle(), JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE);
                    if(result != JOptionPane.YES_OPTION)
                    {
                        return;
                    }
                }
                // The callback runs while the dialog and table are still alive; the result is
                // recorded next, and dispose finally clears the listener.
                okAction(e);
                // RESULT_AFFIRMED lets the caller of a modal dialog tell OK from Cancel after it
                // closes.
                setDialogResult(RESULT_AFFIRMED);
                PropertyTableDialog.this.setVisible(false);
                PropertyTableDialog.this.dispose();
            }
        };

        final AbstractAction cancelAction = new AbstractAction("Cancel")
        {
            public void actionPerformed(ActionEvent e)
            {
            	// Cancel never calls the listener; cancelAction is an empty hook that a subclass
            	// can override.
            	cancelAction(e);
                setDialogResult(RESULT_CANCELLED);
                PropertyTableDialog.this.setVisible(false);
                PropertyTableDialog.this.dispose();
            }
        };

        final AbstractAction applyAction = new AbstractAction("Apply")
        {
            public void actionPerformed(ActionEvent e)
            {
            	// Apply skips the input and duplicate-name checks and asks only the optional
            	// confirmation before notifying the listener.
            	if(message != null && !message.equals(""))
                {
                    int result = JOptionPane.showConfirmDialog(
                            PropertyTableDialog.this,
                            message, getTitle(), JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE);
                    if(result != JOptionPane.YES_OPTION)
                    {
                        return;
                    }
                }
                applyAction(e);
            }
        };

        ok.setAction(okAction);
        cancel.setAction(cancelAction);
        apply.setAction(applyAction);

        // Binding the dialog's default and default-cancel actions to these same objects makes
        // keyboard confirm and cancel run the same checks as the buttons.
        setDefaultCancelAction(cancelAction);
        setDefaultAction(okAction);

        // Hidden unless activeApplyButton was set before the panel was built; setActiveApplyButton
        // handles later changes.
        apply.setVisible(activeApplyButton);

        return buttonPanel;
    }

    /**
     * Creates the content panel in the center part of this dialog.
     * <p/>
     * According to the type, it returns a JScrollPane or PropertyPane
     * containing the PropertyTable
     *
     * @return the created content pane of this dialog.
     */
    public JComponent createContentPanel()
    {
        // Any type other than PROPERTY_PANE falls back to a JScrollPane.
        if(type == PROPERTY_PANE)
        {
            return new PropertyPane(table);
        } else
        {
            return new JScrollPane(table);
        }
    }
    /**
     * {@inheritDoc}
     */
    public void dispose()
    {
        // Cleared before the superclass disposes, so the dialog drops its reference to the
        // listener and any later okAction or applyAction sends nothing.
        callBackListener = null;
        super.dispose();
    }

    /**
     * 获得回调角色
     *
     * @return 回调角色
     */
    public CallBackListener getCallBackListener()
    {
        return callBackListener;
    }
    /**
     * Get message
     *
     * @return message
     */
    public String getMessage() {
		return message;
	}

    /**
     * Gets active apply button.
     *
     * @return active apply button
     */
    public boolean isActiveApplyButton()
    {
        return activeApplyButton;
    }

    /**
     * Is need to check the input
     * @return true if the checkInput is True
     */
    public boolean isCheckInput() {
		return checkInput;
	}

	/**
	 * @return Returns the checkNameRepeat.
	 */
	public boolean isCheckNameRepeat() {
		return checkNameRepeat;
	}

	/**
	 * 判断是否重名
	 * @return true表示重名
	 */
	public boolean isNameRepeated() {
		// Compares each row of model, column modelIndex[j], with the j-th string from the table.
		// The first match shows an error and returns true. Example: 3 rows and modelIndex length 2
		// give at most 6 comparisons. strings must hold at least modelIndex.length entries.
		int rowCount = model.getRowCount();
		PropertyTableFactory factory = PropertyTableFactory.getInstance();
		String[] strings = factory.getStringValue(table);
		for (int i = 0; i < rowCount; i++)
		{
			for (int j = 0; j < modelIndex.length; j++)
			{
				// Matching uses the model value's equals, so a cell holding a non-String object
				// does not match even when its text is the same.
				if (model.getValueAt(i, modelIndex[j]).equals(strings[j]))
				{
					// A null parent places the error box independently of this dialog rather than
					// over it.
					JOptionPane.showMessageDialog(null, 
													"The name is duplicated",
													"Error", 
													JOptionPane.ERROR_MESSAGE);
					return true;
				}
				
			}
		}
	return false;
	}
	/**
	 * Values passed to PropertyTableFactory when the table is built by name; null makes the
	 * constructor use the lookup by name alone.
	 */
	protected Object[] initValue = null;

    /**
     * The table shown in the content panel and handed to the listener; each constructor sets it
     * once.
     */
    protected PropertyTable table = null;
    protected CallBackListener callBackListener;

    protected ButtonPanel buttonPanel = null;

    protected boolean activeApplyButton = false;

    protected String message = null;

    /**
     * Read by createContentPanel to choose the container; JSCROLL_PANE unless a constructor passes
     * another type.
     */
    protected int type = JSCROLL_PANE;

    protected String propertyTableName = null;

    /**
     * The model searched by isNameRepeated, separate from the table's own model.
     */
    protected TableModel model = null;

    /**
     * The model columns that isNameRepeated compares, in order, with the strings of the table.
     */
    protected int[] modelIndex;

	/**
	 * Name Is repeated while checking.
	 */
	protected boolean checkNameRepeat = false;

    /**
     * Is need to check the input
     */
    protected boolean checkInput = true;

	/**
     * 使用已有的PropertyTable建立PropertyTableDialog
     *
     */
    public PropertyTableDialog(String propertyTableName,
                               PropertyTable propertyTable,
                               int width,
                               int height,
                               Dialog owner,
                               String title,
                               boolean modal,
                               int type) throws HeadlessException {
        // Uses the given table as it is instead of asking the factory; propertyTableName is only
        // stored.
        super(owner, title, modal);
        this.propertyTableName = propertyTableName;
        initValue = initValue;
        this.type = type;
        setSize(width, height);	//重新设置对话框的大小
        setDefaultCloseOperation(StandardDialog.DISPOSE_ON_CLOSE);	//设置关闭按钮
        //在屏幕居中显示
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the dialog on screen: for example, a 300x125 dialog on a 1920x1080 screen lands
        // at (810, 477).
        int x = (screenSize.width - getWidth()) / 2;
        int y = (screenSize.height - getHeight()) / 2;
        setLocation(x, y);
        table = propertyTable;
    }

	public PropertyTableDialog(String propertyTableName,
                               Object[] initValue,
                               int width, int height,
                               final Dialog owner,
                               String title, boolean modal,
                               int type)
            throws HeadlessException {
        super(owner, title, modal);
        this.propertyTableName = propertyTableName;
        this.initValue = initValue;
        this.type = type;
        setSize(width, height);	//重新设置对话框的大小
        setDefaultCloseOperation(StandardDialog.DISPOSE_ON_CLOSE);	//设置关闭按钮
        //在屏幕居中显示
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (screenSize.width - getWidth()) / 2;
        int y = (screenSize.height - getHeight()) / 2;
        setLocation(x, y);
        // A null initValue selects the factory's lookup by name alone; otherwise the values go
        // along to fill the table.
        if(initValue == null)
        {
            table = PropertyTableFactory.getInstance().getPropertyTable(propertyTableName);
        } else
        {
            table = PropertyTableFactory.getInstance().getPropertyTable(propertyTableName, initValue);
        }
    }

    public PropertyTableDialog(String propertyTableName,
                               Object[] initValue,
                               int width, int height,
                               final Dialog owner,
                               String title, boolean modal)
            throws HeadlessException {
        // Defaults the content container to a JScrollPane.
        this(propertyTableName, initValue, width, height, owner, title, modal, JSCROLL_PANE);

    }

    public PropertyTableDialog(String propertyTableName,
                               int width, int height,
                               final Dialog owner,
                               String title, boolean modal) throws HeadlessException {
        // Null initial values make the table come from the factory by name only.
        this(propertyTableName, (Object[]) null, width, height, owner, title, modal);
    }

    /**
     * Same as the Dialog-owned version taking a table, but owned by a Frame.
     */
    public PropertyTableDialog(String propertyTableName,
                               PropertyTable propertyTable,
                               int width,
                               int height,
                               final Frame owner,
                               String title,
                               boolean modal,
                               int type) throws HeadlessException {
        super(owner, title, modal);
        this.propertyTableName = propertyTableName;
        initValue = initValue;
        this.type = type;
        setSize(width, height);	//重新设置对话框的大小
        setDefaultCloseOperation(StandardDialog.DISPOSE_ON_CLOSE);	//设置关闭按钮
        //在屏幕居中显示
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (screenSize.width - getWidth()) / 2;
        int y = (screenSize.height - getHeight()) / 2;
        setLocation(x, y);
        table = propertyTable;
    }

	public PropertyTableDialog(String propertyTableName,
                               Object[] initValue,
                               int width, int height,
                               final Frame owner,
                               String title, boolean modal,
                               int type)
            throws HeadlessException {
        super(owner, title, modal);
        this.propertyTableName = propertyTableName;
        this.initValue = initValue;
        this.type = type;
        setSize(width, height);	//重新设置对话框的大小
        //在屏幕居中显示
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (screenSize.width - getWidth()) / 2;
        int y = (screenSize.height - getHeight()) / 2;
        setLocation(x, y);
        setDefaultCloseOperation(StandardDialog.DISPOSE_ON_CLOSE);	//设置关闭按钮

        if(initValue == null)
        {
            table = PropertyTableFactory.getInstance().getPropertyTable(propertyTableName);
        } else
        {
            table = PropertyTableFactory.getInstance().getPropertyTable(propertyTableName, initValue);
        }
    }

    public PropertyTableDialog(String propertyTableName,
                               Object[] initValue,
                               int width, int height,
                               final Frame owner,
                               String title, boolean modal)
            throws HeadlessException {
        this(propertyTableName, initValue, width, height, owner, title, modal, JSCROLL_PANE);

    }

    public PropertyTableDialog(String propertyTableName,
                               int width, int height,
                               final Frame owner,
                               String title, boolean modal) throws HeadlessException {
        this(propertyTableName, (Object[]) null, width, height, owner, title, modal);
    }


    /**
     * 设置回调角色对象
     *
     * @param callBackListener 对话框对应的回调角色
     */
    public void setCallBackListener(CallBackListener callBackListener)
    {
        this.callBackListener = callBackListener;
    }
    /**
     * Set message
     * 
     * @param message
     */
    public void setMessage(String message) {
		this.message = message;
	}
    /**
     * Sets activeApplyButton to the specified value.
     *
     * @param activeApplyButton the new active apply button
     */
    public void setActiveApplyButton(boolean activeApplyButton)
    {
        // The field is updated even before the panel exists, and createButtonPanel reads it then;
        // once the panel exists, the Apply button is shown or hidden directly.
        this.activeApplyButton = activeApplyButton;
        if(buttonPanel != null)
        {
            JButton jButton = (JButton) buttonPanel.getButtonByName("APPLY");
            if(jButton != null)
            {
                jButton.setVisible(activeApplyButton);
            }
        }
    }

    /**
     * 设定当前PropertyTable的对象中某编辑器的属性
     *
     * @param index   编辑器对应的索引
     * @param context 编辑器属性
     */
    public void setEditorContext(int index, EditorContext context)
    {
        // The context set here is what TreeComboBoxCellEditor reads back from the Property in
        // getTableCellEditorComponent to find its tree.
        Property property = PropertyTableFactory.getInstance().getProperty(table, index);
        property.setEditorContext(context);
    }

    /**
     * Set model index for setting name repeated
     * @param modelIndex array of int
     */
    public void setModelIndex(int[] modelIndex) {
		this.modelIndex = modelIndex;
	}
    
    /**
	 * 设置某些row的editor状态
	 * @param propertyEditable
	 * @param row
	 * @param length
	 */
	public void setPropertyEditable(boolean propertyEditable, int row, int length) {
		PropertyTableFactory propertyTableFactory = PropertyTableFactory.getInstance();
		List originalList = propertyTableFactory.getOriginalProperty(table);
		Property property = null;
		// Covers entries row to row+length-1 of the factory's original list: row 2 and length 3
		// set indexes 2, 3 and 4, and an index past the end makes List.get throw.
		for (int i = row; i < row + length; i++) {
			property = (Property) originalList.get(i);
			property.setEditable(propertyEditable);
		}
	}
    /**
     * Is need to check the input
     * 
     * @param checkInput 't' for checking the input, else no checking
     */
    public void setCheckInput(boolean checkInput) {
		this.checkInput = checkInput;
	}

	/**
	 * @param checkNameRepeat The checkNameRepeat to set.
	 */
	public void setCheckNameRepeat(boolean checkNameRepeat) {
		this.checkNameRepeat = checkNameRepeat;
	}
	/**
	 * Sets the table model used to check for repeated names.
	 * @param model a table model
	 */
	public void setTableModel(TableModel model) {
		this.model = model;
	}

    public static void main(String[] args)
    {
        // Demonstration entry point that builds a modal dialog from a named table configuration
        // with one initial value, owned by a frame that is never shown.
        PropertyTableDialog dialog = new PropertyTableDialog("SlaveFirmwareReboot", new Object[]{"Reboot"}, 300, 125, new JFrame(), "Slave Firmware Reset Option", true);
        // On a modal dialog, show blocks until the dialog closes.
        dialog.show();
    }
}
