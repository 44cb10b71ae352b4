package net.zenretra.resource;

import java.sql.SQLException;

/** A tracked wrapper around one driver object, registered with the thing it was opened under. */
public abstract class ResourceComponent extends ResourceThing {

    protected ResourceThing parent;
    protected Object rawResourceComponent;
    private boolean closed;

    // instance creation
    protected ResourceComponent(ResourceThing parent, Object rawResourceComponent) {
        this.parent = parent;
        this.rawResourceComponent = rawResourceComponent;
        // Registering here means parent must not be null, and the subclass constructor finishes
        // only after the component is already listed.
        this.parent.addComponent(this);
    }

    protected abstract void closeRawResource();


    public boolean isClosed() {
        return this.closed;
    }


    /**
     * Leaves the parent's list alone: close() has already detached this component, and a parent
     * clearing its components is iterating that list.
     */
    protected void clear(boolean closedByCaller) {
        // Children go first, so driver objects opened under this one are closed before its own raw
        // resource.
        this.clearComponents();
        this.closeRawResource();
        // If closeRawResource throws, closed stays false and both references are kept.
        this.closed = true;
        this.rawResourceComponent = null;
        this.parent = null;
    }


    protected void checkActive() throws SQLException {
        if (this.isClosed()) {
            throw new SQLException(this.getClass().getSimpleName() + " is closed");
        }
    }
}
