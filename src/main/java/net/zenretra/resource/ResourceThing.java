package net.zenretra.resource;

import java.util.ArrayList;
import java.util.List;

/** The thing components are opened under. A new ResourceThing is the root for a caller's top wrappers. */
public class ResourceThing {

    protected List<ResourceComponent> components = new ArrayList<>();

    protected void addComponent(ResourceComponent component) {
        this.components.add(component);
    }


    protected void removeComponent(ResourceComponent component) {
        this.components.remove(component);
    }


    /**
     * Releases every component still opened under this thing, and all opened under those, then
     * forgets them.
     */
    public void clearComponents() {
        for (ResourceComponent component : this.components) {
            // clear(false) leaves this list alone, so iterating it here cannot hit a concurrent
            // modification.
            component.clear(false);
        }
        this.components.clear();
    }
}
