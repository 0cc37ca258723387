package tw.com.altabex.framework.ems.alarm;

/**
 * One varbind of a model alarm item, bound to XML by Castor. The id is the varbind's position in
 * the trap's varbind list; isIndex takes the trap's index from it, isContent adds it to the cause.
 */
public class VarBind implements java.io.Serializable {
    private int _id;

    private boolean _has_id;

    private String _name;

    private String _displayName;

    private boolean _isIndex;

    private boolean _has_isIndex;

    private boolean _isContent;

    private boolean _has_isContent;

    public VarBind() {
        super();
    }

    public java.lang.String getDisplayName() {
        return _displayName;
    } //-- java.lang.String getDisplayName()

    public int getId() {
        return _id;
    } //-- int getId()

    public boolean getIsContent() {
        return _isContent;
    } //-- boolean getIsContent()

    public boolean getIsIndex() {
        return _isIndex;
    } //-- boolean getIsIndex()

    public java.lang.String getName() {
        return _name;
    } //-- java.lang.String getName()

    public boolean hasId() {
        return _has_id;
    } //-- boolean hasId()

    public boolean hasIsContent() {
        return _has_isContent;
    } //-- boolean hasIsContent()

    public boolean hasIsIndex() {
        return _has_isIndex;
    } //-- boolean hasIsIndex()

    public void setDisplayName(
            final java.lang.String displayName) {
        this._displayName = displayName;
    } //-- void setDisplayName(java.lang.String)

    public void setId(
            final int id) {
        this._id = id;
        this._has_id = true;
    } //-- void setId(int)

    public void setIsContent(
            final boolean isContent) {
        this._isContent = isContent;
        this._has_isContent = true;
    } //-- void setIsContent(boolean)

    public void setIsIndex(
            final boolean isIndex) {
        this._isIndex = isIndex;
        this._has_isIndex = true;
    } //-- void setIsIndex(boolean)

    public void setName(
            final java.lang.String name) {
        this._name = name;
    } //-- void setName(java.lang.String)

}
