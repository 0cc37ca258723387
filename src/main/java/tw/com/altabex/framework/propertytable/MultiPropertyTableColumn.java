package tw.com.altabex.framework.propertytable;

/**
 * A column of a MultiPropertyTableModel: its heading and whether its cells can be edited.
 */
public class MultiPropertyTableColumn {
    private String name;
    private boolean editable;

    public MultiPropertyTableColumn(String name, boolean editable) {
        this.name = name;
        this.editable = editable;
    }

    public String getName() {
        return name;
    }

    public boolean isEditable() {
        return editable;
    }

    public String toString() {
        return name;
    }
}
