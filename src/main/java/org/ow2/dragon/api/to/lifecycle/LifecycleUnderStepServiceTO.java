/*
 * Transfer object for one checkpoint within a step service: the checkpoint definition it tracks,
 * the owning step service and the date it was ended.
 */
package org.ow2.dragon.api.to.lifecycle;

public class LifecycleUnderStepServiceTO {

    private String id;

    /**
     * A primitive long, so it reads 0 rather than null until set; unlike step services, checkpoint
     * services carry no start date.
     */
    private long endDate;

    private LifecycleUnderStepTO lifecycleUnderStepTO;

    private LifecycleStepServiceTO lifecycleStepServiceTO;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public LifecycleUnderStepTO getLifecycleUnderStepTO() {
        return lifecycleUnderStepTO;
    }

    public void setLifecycleUnderStepTO(LifecycleUnderStepTO lifecycleUnderStepTO) {
        this.lifecycleUnderStepTO = lifecycleUnderStepTO;
    }

    public LifecycleStepServiceTO getLifecycleStepServiceTO() {
        return lifecycleStepServiceTO;
    }

    public void setLifecycleStepServiceTO(LifecycleStepServiceTO lifecycleStepServiceTO) {
        this.lifecycleStepServiceTO = lifecycleStepServiceTO;
    }
}
