// Stand-in for the Windows look and feel's combo-box UI, which Linux JDKs do not ship: the plain
// basic combo UI under that name, so JDateTimePicker's Windows branch compiles and runs.
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicComboBoxUI;

public class WindowsComboBoxUI extends BasicComboBoxUI {
}
