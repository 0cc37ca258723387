package tw.com.altabex.framework.propertytable.ui;

import com.jidesoft.dialog.ButtonPanel;
import com.jidesoft.grid.PropertyTable;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import tw.com.altabex.framework.propertytable.PropertyTableFactory;

/**
 * Property table dialog with pre-defined buttons (OK, Cancel, Apply).
 */
public class StandardPropertyTableDialog extends PropertyTableDialog
{
    /**
     * Construct a new StandardPropertyTableDialog
     * 
     * @param propertyTableName
     *            property table name.
     * @param table
     *            property table
     * @param width
     *            dialog width
     * @param height
     *            dialog height
     * @param dialog
     *            parent dialog
     * @param title
     *            dialog title
     * @param modal
     *            dialog modal
     * @param type
     *            JSCROLL_PANE or PROPERTY_PANE.
     */
    public StandardPropertyTableDialog(String propertyTableName,
            PropertyTable table, int width, int height, Dialog dialog,
            String title, boolean modal, int type) throws HeadlessException
    {
        super(propertyTableName, table, width, height, dialog, title, modal,
                type);
    }

    /**
     * Construct a new StandardPropertyTableDialog
     * 
     * @param propertyTableName
     *            property table name.
     * @param initValue
     *            initial PropertyTable value.
     * @param width
     *            dialog width
     * @param height
     *            dialog height
     * @param dialog
     *            parent dialog
     * @param title
     *            dialog title
     * @param modal
     *            dialog modal
     * @param type
     *            JSCROLL_PANE or PROPERTY_PANE.
     */
    public StandardPropertyTableDialog(String propertyTableName,
            Object initValue[], int width, int height, Dialog dialog,
            String title, boolean modal, int type) throws HeadlessException
    {
        super(propertyTableName, initValue, width, height, dialog, title,
                modal, type);
    }

    /**
     * Construct a new StandardPropertyTableDialog
     * 
     * @param propertyTableName
     *            property table name.
     * @param initValue
     *            initial PropertyTable value.
     * @param width
     *            dialog width
     * @param height
     *            dialog height
     * @param dialog
     *            parent dialog
     * @param title
     *            dialog title
     * @param modal
     *            dialog modal
     */
    public StandardPropertyTableDialog(String propertyTableName,
            Object initValue[], int width, int height, Dialog dialog,
            String title, boolean modal) throws HeadlessException
    {
        // Without a type argument the content goes into a JSCROLL_PANE.
        this(propertyTableName, initValue, width, height, dialog, title, modal,
                PropertyTableDialog.JSCROLL_PANE);
    }

    /**
     * Construct a new StandardPropertyTableDialog
     * 
     * @param propertyTableName
     *            property table name.
     * @param width
     *            dialog width
     * @param height
     *            dialog height
     * @param dialog
     *            parent dialog
     * @param title
     *            dialog title
     * @param modal
     *            dialog modal
     */
    public StandardPropertyTableDialog(String propertyTableName, int width,
            int height, Dialog dialog, String title, boolean modal)
            throws HeadlessException
    {
        // Starts with no initial values; the null is passed through the JSCROLL_PANE overload to
        // the superclass.
        this(propertyTableName, (Object[]) null, width, height, dialog, title,
                modal);
    }

    /**
     * Construct a new StandardPropertyTableDialog
     * 
     * @param propertyTableName
     *            property table name.
     * @param table
     *            property table
     * @param width
     *            dialog width
     * @param height
     *            dialog height
     * @param frame
     *            parent frame
     * @param title
     *            dialog title
     * @param modal
     *            dialog modal
     * @param type
     *            JSCROLL_PANE or PROPERTY_PANE.
     */
    public StandardPropertyTableDialog(String propertyTableName,
            PropertyTable table, int width, int height, Frame frame,
            String title, boolean modal, int type) throws HeadlessException
    {
        super(propertyTableName, table, width, height, frame, title, modal,
                type);
    }

    /**
     * Construct a new StandardPropertyTableDialog
     * 
     * @param propertyTableName
     *            property table name.
     * @param initValue
     *            initial PropertyTable value.
     * @param width
     *            dialog width
     * @param height
     *            dialog height
     * @param frame
     *            parent frame
     * @param title
     *            dialog title
     * @param modal
     *            dialog modal
     * @param type
     *            JSCROLL_PANE or PROPERTY_PANE.
     */
    public StandardPropertyTableDialog(String propertyTableName,
            Object initValue[], int width, int height, Frame frame,
            String title, boolean modal, int type) throws HeadlessException
    {
        super(propertyTableName, initValue, width, height, frame, title, modal,
                type);
    }

    /**
     * Construct a new StandardPropertyTableDialog
     * 
     * @param propertyTableName
     *            property table name.
     * @param initValue
     *            initial PropertyTable value.
     * @param width
     *            dialog width
     * @param height
     *            dialog height
     * @param frame
     *            parent frame
     * @param title
     *            dialog title
     * @param modal
     *            dialog modal
     */
    public StandardPropertyTableDialog(String propertyTableName,
            Object initValue[], int width, int height, Frame frame,
            String title, boolean modal) throws HeadlessException
    {
        // Same default as the Dialog-parent variant: the content goes into a JSCROLL_PANE.
        this(propertyTableName, initValue, width, height, frame, title, modal,
                PropertyTableDialog.JSCROLL_PANE);
    }

    /**
     * Construct a new StandardPropertyTableDialog
     * 
     * @param propertyTableName
     *            property table name.
     * @param width
     *            dialog width
     * @param height
     *            dialog height
     * @param frame
     *            parent frame
     * @param title
     *            dialog title
     * @param modal
     *            dialog modal
     */
    public StandardPropertyTableDialog(String propertyTableName, int width,
            int height, Frame frame, String title, boolean modal)
            throws HeadlessException
    {
        // Starts with no initial values, as in the Dialog-parent variant.
        this(propertyTableName, (Object[]) null, width, height, frame, title,
                modal);
    }

    /**
     * Builds the OK, Cancel and Apply buttons. The actions read checkInput, checkNameRepeat and
     * message when clicked, not when the panel is built.
     */
    public ButtonPanel createButtonPanel()
    {
        buttonPanel = new ButtonPanel();
        JButton ok = new JButton();
        JButton cancel = new JButton();
        JButton apply = new JButton();

        // Component names identify the buttons; the visible labels come from the actions set
        // below.
        ok.setName("OK");
        cancel.setName("CANCEL");
        apply.setName("APPLY");
        buttonPanel.addButton(apply, ButtonPanel.OTHER_BUTTON);
        buttonPanel.addButton(ok, ButtonPanel.AFFIRMATIVE_BUTTON);
        buttonPanel.addButton(cancel, ButtonPanel.CANCEL_BUTTON);

        // OK runs its gates in order: input check, name check, then confirmation. Any failure
        // returns early and leaves the dialog open.
        AbstractAction okAction = new AbstractAction("OK")
        {
            public void actionPerformed(ActionEvent e)
            {
                if (checkInput == true)
                {
                    // The input check runs only when checkInput is set; a false result stops OK.
                    if (PropertyTableFactory.getInstance().checkOriginalProperty(table, true) == false)
                        return;
                }

                if (checkNameRepeat == true)
                {
                    // without a model and index the name cannot be checked
                    if (model == null || modelIndex == null || isNameRepeated())
                        return;
                }

                // A null or empty message skips confirmation. Otherwise any answer but Yes,
                // including closing the prompt, stops OK.
                if (message != null && !message.equals(""))
                {
                    int option = JOptionPane.showConfirmDialog(
                            StandardPropertyTableDialog.this, message,
                            getTitle(), JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE);
                    if (option != JOptionPane.YES_OPTION)
                        return;
                }

                // Reached only after every enabled check passes. This path sets no result and does
                // not close the dialog itself.
                okAction(e);
            }
        };

        AbstractAction cancelAction = new AbstractAction("Cancel")
        {
            public void actionPerformed(ActionEvent e)
            {
                // The cancelAction hook runs before the result is set and the dialog is disposed,
                // so the dialog is still open when it runs.
                cancelAction(e);
                // Cancel has no checks and always closes the dialog with RESULT_CANCELLED.
                setDialogResult(RESULT_CANCELLED);
                setVisible(false);
                dispose();
            }
        };

        AbstractAction applyAction = new AbstractAction("Apply")
        {
            public void actionPerformed(ActionEvent e)
            {                
                // Apply asks the same confirmation as OK but skips the input and name checks.
                if (message != null && !message.equals(""))
                {
                    int option = JOptionPane.showConfirmDialog(
                            StandardPropertyTableDialog.this, message,
                            getTitle(), JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE);
                    if (option != JOptionPane.YES_OPTION)
                        return;
                }
                
                // Apply leaves the dialog open and sets no result here.
                applyAction(e);
            }
        };
        // setAction also takes each button's text from its action name: OK, Cancel, Apply.
        ok.setAction(okAction);
        cancel.setAction(cancelAction);
        apply.setAction(applyAction);

        // The dialog's default and cancel actions are these same objects, so they pass through the
        // same checks as the buttons.
        setDefaultCancelAction(cancelAction);
        setDefaultAction(okAction);

        // activeApplyButton is read only once, here. The Apply button always stays in the panel
        // and is shown only if the flag was true at this point.
        apply.setVisible(activeApplyButton);

        return buttonPanel;
    }
}
