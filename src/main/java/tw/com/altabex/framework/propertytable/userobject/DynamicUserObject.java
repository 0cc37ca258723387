/*
 * Creates an object from the class name stored under the "classobject" key of the context, using
 * that class's no-argument constructor.
 */
package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;

/**
 * Instantiates the class named by "classobject"; returns null if that fails.
 */
public class DynamicUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        String classObject = (String) context.get("classobject");
        Object instance = null;
        try
        {
            // A missing, inaccessible or non-instantiable class is swallowed here and yields null.
            // A null name is not caught and still throws.
            instance = Class.forName(classObject).newInstance();
        }
        catch (ClassNotFoundException ex)
        {}
        catch (IllegalAccessException ex)
        {}
        catch (InstantiationException ex)
        {}
        return instance;
    }
}
