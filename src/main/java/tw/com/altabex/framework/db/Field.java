package tw.com.altabex.framework.db;

/**
 * One column of a table as the database metadata reports it: its name, its JDBC type name and
 * whether it belongs to the primary key.
 * This is a POJO class
 */

public class Field {
    private String name;
    private String type;
    private boolean primaryKey = false;

    public Field() {

    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public boolean isPrimaryKey() {
        return this.primaryKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrimaryKey(boolean primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setType(String type) {
        this.type = type;
    }
}
