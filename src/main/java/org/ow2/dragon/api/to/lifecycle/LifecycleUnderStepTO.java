/*
 * Transfer object for a checkpoint defined on a lifecycle step: its id, name and owning step.
 */
package org.ow2.dragon.api.to.lifecycle;

public class LifecycleUnderStepTO {

    private String id;

    private String name;

    /**
     * Back-reference only; nothing here adds this object to the step's checkpoint list.
     */
    private LifecycleStepTO lifecycleStepTO;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LifecycleStepTO getLifecycleStepTO() {
        return lifecycleStepTO;
    }

    public void setLifecycleStepTO(LifecycleStepTO lifecycleStepTO) {
        this.lifecycleStepTO = lifecycleStepTO;
    }
}
