// Stand-in for JIDE's commercial com.jidesoft.grid.EditorContext (not served anywhere): the named
// context, with an optional user object, under which a cell editor is registered and looked up.
package com.jidesoft.grid;

import com.jidesoft.converter.AbstractContext;

public class EditorContext extends AbstractContext {
    public EditorContext(String name) {
        super(name);
    }

    public EditorContext(String name, Object userObject) {
        super(name, userObject);
    }
}
