/*
 * Keeps a property's value in a field of its own. Adds an optional chain of validators, string
 * conversion through the JIDE ObjectConverterManager, and recursive copying of values to and from
 * a name-keyed map. getStringValue picks the text for a value by checking, in order: a Generic
 * value's hidden value, the UserObject variable, and the converted string. The converter is looked
 * up lazily by the getter and setter for converted values and cached in the inherited _converter
 * field. getValue(HashMap) and setValue(HashMap) walk child properties, which must themselves be
 * DefaultProperty instances.
 */
package tw.com.altabex.framework.propertytable;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.grid.CellRendererManager;
import com.jidesoft.grid.Property;
import com.jidesoft.validation.ValidationObject;
import com.jidesoft.validation.ValidationResult;
import com.jidesoft.validation.Validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.table.TableCellRenderer;

import tw.com.altabex.framework.tablemodel.column.Generic;

/**
 * <p>Title: DefaultProperty</p>
 * <p>Description: DefaultProperty</p>
 */

public class DefaultProperty extends Property {

    public DefaultProperty(String name) {
        super(name);
    }

    public DefaultProperty(String name, String category) {
        super(name,category);
    }

    public DefaultProperty(String name, String category, Class type) {
        super(name,category,type);
    }

    public DefaultProperty(String name, String category, Class type,
                           String editorName) {
        super(name,category,type,editorName);
    }

    public DefaultProperty(String name, String category, Class type,
                           String editorName, ConverterContext converterContext) {
        super(name,category,type,editorName,converterContext);

    }

    public DefaultProperty(String name, String category, Class type,
                           String editorName, ConverterContext converterContext,
                           List choices) {
        super(name,category,type,editorName,converterContext,choices);
    }
    /**
     * Created on the first addValidator call; null means no validators have been added.
     */
    private ArrayList validators = null;
    /**
     * addValidator
     *
     * @param validator Validator
     */
    public void addValidator(Validator validator) {
        if(validators==null)
            validators = new ArrayList();
        validators.add(validator);
    }

    /**
     * fireValidator
     *
     * @param validationObject ValidationObject
     * @return ValidationResult
     */
    public ValidationResult fireValidator(ValidationObject validationObject){
        if(validators==null){
            return ValidationResult.OK; // OK
        }
        // Validators run in the order they were added and stop at the first failure. With three
        // validators where the second fails, the third never runs and the second's result is
        // returned.
        for(int i=0; i<validators.size(); i++){
            ValidationResult result = ((Validator)(validators.get(i))).validating(validationObject);
            if(!result.isValid()){
                return result;
            }
        }
        return ValidationResult.OK;
    }

    /**
     * getConverterValue
     *
     * @return Object
     */
    public Object getConverterValue() {
        if (value == null){
            return "";
        }
        // The lookup uses the inherited type and converter context and is cached in _converter, so
        // later calls reuse it.
        if (_converter == null) {
            _converter = ObjectConverterManager.getConverter(_type,_converterContext);
        }
        if (_converter == null){
            // With no registered converter, the value's own toString is the text.
            return value.toString();
        }
        return _converter.toString(value,_converterContext);
    }
    /**
     * getStringValue
     *
     * @return Object
     */
    public Object getStringValue() {
        if (value == null){
            return "";
        }
        // A Generic value shows its hidden value and never reaches the converter.
        if(value instanceof Generic){
            return ((Generic)value).getHiddenValue();
        }
        else if(variable!=null){
            // The variable receives a one-entry map whose "VALUE" key holds the raw value.
            LinkedHashMap hashMap = new LinkedHashMap();
            hashMap.put("VALUE",value);
            return variable.getUserObject(hashMap);
        }
        return getConverterValue();
    }

    /**
     * getTableCellRenderer
     * 
     * @param column int 0 is first column, 1 is second column
     * @return TableCellRenderer
     */
    public TableCellRenderer getTableCellRenderer(int column) {
        // Only the second column gets a renderer from this method. There, editable properties use
        // the property's own renderer and read-only ones use the String renderer. Any other column
        // gets null.
        if (column==1) { //only for second column
            if(isEditable() ){
                return getTableCellRenderer();
            }
            else
                return CellRendererManager.getRenderer(
                    String.class);
        }
        else  {
            return null;
        }
    }
    /**
     * protected Object value
     */
    protected Object value = null;

    /**
     * getValue
     * 
     * @return Object
     */
    public Object getValue() {
        return value;
    }
    /**
     * getValue
     * @param properties HashMap
     */
    public void getValue(HashMap properties){
        // Writes this property's name and value, including a null value, then does the same for
        // each child. Duplicate names overwrite, so the last one visited wins. For example, a
        // parent "A" with child "B" produces {A=va, B=vb}.
        properties.put(getName(),getValue());
        if(hasChildren()){
            List list = getChildren();
            for(int i=0;i< list.size();i++){
                ((DefaultProperty)list.get(i)).getValue(properties);
            }
        }
    }

    public UserObject getVariable() {
        return variable;
    }

    /**
     * protected UserObject variable
     */
    protected UserObject variable = null ;

    /**
     * True exactly when a value is set; an empty string still counts as a value.
     */
    public boolean hasValue(){
        if(value==null)
        	return false;
        else
        	return true;
    }
    /**
     * removeValidator
     *
     * @param validator Validator
     */
    public void removeValidator(Validator validator) {
        // Does nothing if no validator was ever added.
        if(validators==null)
            return ;
        validators.remove(validator);
    }
    /**
     * setConverterValue
     *
     * @param text String
     */
    public void setConverterValue(String text){
        // Null or empty text clears the value rather than converting it.
        if(text==null||text.equals("")){
            value = null;
            return;
        }
        if (_converter == null) {
            _converter = ObjectConverterManager.getConverter(_type,_converterContext);
        }
        if (_converter == null){
            // With no converter available, the text itself is stored, so the value's class may
            // differ from the declared type.
            value = text;
            return ;
        }
        value = _converter.fromString(text,_converterContext);

    }
    /**
     * setValue
     *
     * @param newValue Object
     */
    public void setValue(Object newValue){
        value = newValue;
    }
    /**
     * setValue
     * @param properties HashMap
     */
    public void setValue(HashMap properties){
        // The local variable shadows the field, hence this.value below. A missing or null map
        // entry leaves the value unchanged, so unlike setValue(Object) this method never clears
        // it.
        Object value = properties.get(getName());
        if(value!=null)
            this.value = value;
        if(hasChildren()){
            // Children are cast to DefaultProperty, so a child of any other Property class throws
            // ClassCastException.
            List list = getChildren();
            for(int i=0;i< list.size();i++){
                ((DefaultProperty)list.get(i)).setValue(properties);
            }
        }
    }

    public void setVariable(UserObject variable) {
    this.variable = variable;
    }

}
