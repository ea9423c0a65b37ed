/*
 * Transfer object for one step of a lifecycle service: the step definition it follows, its start
 * and end dates, the owning lifecycle service and its checkpoint services.
 */
package org.ow2.dragon.api.to.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleStepServiceTO {

    private String id;

    /**
     * Both dates read 0 until a setter runs, since they are primitive longs with no null state.
     */
    private long startDate;

    private long endDate;

    private LifecycleStepTO lifecycleStepTO;

    /**
     * Back-reference to the owner; setting it does not add this object to the owner's step list,
     * and LifecycleServiceTO.addStep does not set it, so callers must keep both sides in step
     * themselves.
     */
    private LifecycleServiceTO lifecycleServiceTO;

    private List<LifecycleUnderStepServiceTO> listUnderStepService = new ArrayList<LifecycleUnderStepServiceTO>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public LifecycleStepTO getLifecycleStepTO() {
        return lifecycleStepTO;
    }

    public void setLifecycleStepTO(LifecycleStepTO lifecycleStepTO) {
        this.lifecycleStepTO = lifecycleStepTO;
    }

    public LifecycleServiceTO getLifecycleServiceTO() {
        return lifecycleServiceTO;
    }

    public void setLifecycleServiceTO(LifecycleServiceTO lifecycleServiceTO) {
        this.lifecycleServiceTO = lifecycleServiceTO;
    }

    public List<LifecycleUnderStepServiceTO> getListUnderStepService() {
        return listUnderStepService;
    }

    public void setListUnderStepService(List<LifecycleUnderStepServiceTO> listUnderStepService) {
        this.listUnderStepService = listUnderStepService;
    }

    public void addUnderStep(LifecycleUnderStepServiceTO underStepService) {
        listUnderStepService.add(underStepService);
    }
}
