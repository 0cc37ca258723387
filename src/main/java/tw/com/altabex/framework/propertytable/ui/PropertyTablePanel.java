/*
 * Base panel that embeds a factory-built property table under a titled etched border, with a
 * right-aligned button row below it. The constructor lays out both panels and then calls the
 * subclass hooks: the title, table name, initial values and pane type decide the content, and
 * createButtonPanel fills the button row. These hooks run from the superclass constructor, before
 * a subclass's own field initializers, so they should return values that need no instance state.
 * Any exception during setup is printed, and the panel is left partly built.
 */
package tw.com.altabex.framework.propertytable.ui;

import com.jidesoft.grid.PropertyPane;
import com.jidesoft.grid.PropertyTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import tw.com.altabex.framework.propertytable.PropertyTableFactory;

public abstract class PropertyTablePanel extends JPanel {
	PropertyTable table = null;
	JPanel contentPanel = new JPanel();
	JPanel buttonPanel = new JPanel();
	FlowLayout buttonPanelLayout = new FlowLayout();

	TitledBorder contentPanelTitledBorder;

	public PropertyTablePanel() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		// The title is taken once here, so it is fixed when the panel is built.
		contentPanelTitledBorder = new TitledBorder(BorderFactory
				.createEtchedBorder(Color.white, new Color(165, 163, 151)),
				getContentPanelTitle());
		this.setLayout(new BorderLayout());
		contentPanel.setBorder(contentPanelTitledBorder);
		contentPanel.setLayout(new BorderLayout());
		buttonPanel.setLayout(buttonPanelLayout);
		buttonPanelLayout.setAlignment(FlowLayout.RIGHT);

		this.add(contentPanel, BorderLayout.CENTER);
		this.add(buttonPanel, BorderLayout.SOUTH);

		// Content is created before buttons, so createButtonPanel can already use table.
		createContentPanel();
		createButtonPanel();
	}

	private void createContentPanel() {
		// Unlike the dialog, null initial values go straight to the two-argument factory lookup.
		String propertyTableName = getPropertyTableName();
		// Gets the PropertyTable what we need.
		table = PropertyTableFactory.getInstance().getPropertyTable(
				propertyTableName, getInitValue());
		JComponent component;
		// As in PropertyTableDialog, only PROPERTY_PANE gives a PropertyPane and any other value
		// gives a JScrollPane.
		if (getPaneType() == PropertyTableDialog.PROPERTY_PANE) {
			component = new PropertyPane(table);
		} else {
			component = new JScrollPane(table);
		}
		contentPanel.add(component, BorderLayout.CENTER);
	}

	/**
	 * 创建具体的按钮面板
	 */
	public abstract void createButtonPanel();

	/**
	 * 获得content面板的标题。
	 * 
	 * @return content面板的标题
	 */
	public abstract String getContentPanelTitle();

	/**
	 * 在创建PropertyTable时传入的值
	 * 
	 * @return 一个Object数组，其中存放着PropertyTable可能要用到的值
	 */
	public abstract Object[] getInitValue();

	/**
	 * 返回panel的类型，必须返回PropertyTableDialog中的PROPERTY_PANE或JSCROLL_PANE类型。
	 * 表示该panel中内容面板的类型
	 * 
	 * @return 如果返回该PROPERTY_PANE类型则表示内容面板为PropertyPane，否则默认为JScrollPane
	 */
	public abstract int getPaneType();

	/**
	 * 获得对应的PropertyTable配置文件名称
	 * 
	 * @return PropertyTable配置文件名称
	 */
	public abstract String getPropertyTableName();
}
