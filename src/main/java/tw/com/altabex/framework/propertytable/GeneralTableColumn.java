/*
 * Holds one general table column's description: name, editability, width, value class, converter
 * and editor contexts, plus an integer column type, a table index and a group label. Callers read
 * and write these through plain getters and setters; nothing here interprets columnType,
 * tableIndex or group. The constructors chain down to the nine-argument one, each adding one layer
 * of defaults: an empty name, editable true, width 100, null contexts, a null type, column type 0,
 * table index 0 and an empty group. toString returns the name.
 */
package tw.com.altabex.framework.propertytable;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.grid.EditorContext;

/**
 * <p>Title: GeneralTableColumn</p>
 */

public class GeneralTableColumn {
    
    /**
     * The no-argument column has an empty name and is editable.
     */
    public GeneralTableColumn() {
        this("",true);
    }
    public GeneralTableColumn(String name,boolean editable){
        // Width defaults to 100 when none is given.
        this(name,editable,100);
    }
    public GeneralTableColumn(String name,boolean editable,int width){
        // Both contexts default to null.
        this(name,editable,width,null,null);
    }
    public GeneralTableColumn(String name,boolean editable,int width,
                              ConverterContext converterContext,
                              EditorContext editorContext){
        // Unlike DataGridTableColumn, the type defaults to null here, not String.class.
        this(name,editable,width,converterContext,editorContext,null);
    }
    public GeneralTableColumn(String name,boolean editable,int width,
                             ConverterContext converterContext,
                             EditorContext editorContext,Class type){
        // Column type and table index both default to 0.
        this(name,editable,width,converterContext,editorContext,type,0,0);
    }
    public GeneralTableColumn(String name,boolean editable,int width,
                              ConverterContext converterContext,
                              EditorContext editorContext,
                              Class type,int columnType,int tableIndex){
        // The group defaults to the empty string, not null.
        this(name,editable,width,converterContext,editorContext,type,columnType,tableIndex,"");
    }
    public GeneralTableColumn(String name,boolean editable,int width,
                              ConverterContext converterContext,
                              EditorContext editorContext,
                              Class type,int columnType,int tableIndex,String group){
        // Every reference is stored as given, with no check for null or a negative width.
        this.name = name;
        this.editable = editable;
        this.width = width;
        this.type = type;
        this.converterContext = converterContext;
        this.editorContext = editorContext;
        this.columnType  = columnType;
        this.tableIndex = tableIndex;
        this.group = group;
    }


    private boolean editable;
    private String name;
    private int width;
    private Class type = null;
    private ConverterContext converterContext = null;
    private EditorContext editorContext = null;
    /**
     * Only stored and returned; this class gives it no meaning.
     */
    private int columnType;
    private int tableIndex;

	/**
	 * @uml.property  name="group"
	 */
	private String group;

    public int getColumnType() {
        return columnType;
    }
    public ConverterContext getConverterContext() {
        return converterContext;
    }
    public EditorContext getEditorContext() {
        return editorContext;
    }
	/**
	 * Getter of the property <tt>group</tt>
	 * @return  Returns the group.
	 * @uml.property  name="group"
	 */
	public String getGroup() {
		return group;
	}
	public String getName() {
        return name;
    }
    public int getTableIndex() {
        return tableIndex;
    }
    public Class getType() {
        return type;
    }
    public int getWidth() {
        return width;
    }



	public boolean isEditable() {
        return editable;
    }



	/**
	 * Setter of the property <tt>columnType</tt>
	 * @param columnType  The columnType to set.
	 * @uml.property  name="columnType"
	 */
	public void setColumnType(int columnType) {
		this.columnType = columnType;
	}
	public void setConverterContext(ConverterContext converterContext) {
        this.converterContext = converterContext;
    }
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
    public void setEditorContext(EditorContext editorContext) {
        this.editorContext = editorContext;
    }
	/**
	 * Setter of the property <tt>group</tt>
	 * @param group  The group to set.
	 * @uml.property  name="group"
	 */
	public void setGroup(String group) {
		this.group = group;
	}
	public void setName(String name) {
        this.name = name;
    }
    public void setTableIndex(int tableIndex) {
        this.tableIndex = tableIndex;
    }
    public void setType(Class type) {
        this.type = type;
    }
    public void setWidth(int width) {
        this.width = width;
    }
    /**
     * Returns the bare name, which is null if setName(null) was called.
     */
    public String toString(){
        return name;
    }
}
