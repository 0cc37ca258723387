package tw.com.altabex.framework.tablemodel.column;

/**
 * Generic table model column class
 * This class is for creating generic values
 * for the table model column.
 */
public class Generic {

	/**
	 * The display value of the column.
	 */
	private String displayValue=null;

	/**
	 * The hidden value of the column
	 */
	private String hiddenValue=null;

	/**
	 * Constructor
	 * @param displayValue The column display value
	 * @param hiddenValue The column hidden value
	 */
	public Generic( String displayValue , String hiddenValue ) {
		this.displayValue = displayValue;
		this.hiddenValue = hiddenValue;
	}

	/**
	 * Compare two items based on the display value.
	 * @return True if both items have same display value, otherwise false.
	 */
	public boolean equals(Object obj) {
		// Equality compares the display value with the other object's toString(), so a plain
		// String with the same text also matches. A null display value or a null argument never
		// matches.
		if( obj!=null && displayValue!=null ) {
			return displayValue.equals( obj.toString() );
		}
		return false;
	}

	/**
	 * Returns the column's display value
	 * @return the column's display value
	 */
	public String getDisplayValue() {
		return displayValue;
	}

	/**
	 * Returns the column's hidden value
	 * @return the column's hidden value
	 */
	public String getHiddenValue() {
		return hiddenValue;
	}

	/**
	 * Sets the column's display value
	 * @param displayValue the value to set
	 */
	public void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
	}

	/**
	 * Sets the column's hidden value
	 * @param hiddenValue the value to set
	 */
	public void setHiddenValue(String hiddenValue) {
		this.hiddenValue = hiddenValue;
	}

	/**
	 * The display value of this item
	 * @see #getDisplayValue
	 */
	public String toString() {
		return displayValue;
	}

}
