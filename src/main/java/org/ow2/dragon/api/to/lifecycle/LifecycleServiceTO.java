/*
 * Transfer object for one lifecycle service: it pairs a lifecycle with a technical service and
 * holds the step services built for them, which point back to it through their own field.
 */
package org.ow2.dragon.api.to.lifecycle;

import java.util.ArrayList;
import java.util.List;

import org.ow2.dragon.api.to.deployment.TechnicalServiceTO;

public class LifecycleServiceTO {

    private String id;

    private LifecycleTO lifecycleTO;

    private TechnicalServiceTO technicalServiceTO;

    /**
     * Starts empty rather than null, so addStep works on a fresh object; the setter stores the
     * caller's own list, and later addStep calls then append to that caller-owned list.
     */
    private List<LifecycleStepServiceTO> listLifecycleStepService = new ArrayList<LifecycleStepServiceTO>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LifecycleTO getLifecycleTO() {
        return lifecycleTO;
    }

    public void setLifecycleTO(LifecycleTO lifecycleTO) {
        this.lifecycleTO = lifecycleTO;
    }

    public TechnicalServiceTO getTechnicalServiceTO() {
        return technicalServiceTO;
    }

    public void setTechnicalServiceTO(TechnicalServiceTO technicalServiceTO) {
        this.technicalServiceTO = technicalServiceTO;
    }

    public List<LifecycleStepServiceTO> getListLifecycleStepService() {
        return listLifecycleStepService;
    }

    public void setListLifecycleStepService(List<LifecycleStepServiceTO> listLifecycleStepService) {
        this.listLifecycleStepService = listLifecycleStepService;
    }

    public void addStep(LifecycleStepServiceTO stepService) {
        listLifecycleStepService.add(stepService);
    }
}
