/*
 * Transfer object for one step of a lifecycle definition: its name, its position idx, the
 * lifecycle it belongs to and the checkpoints (under steps) defined for it.
 */
package org.ow2.dragon.api.to.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleStepTO {

    private String id;

    private String name;

    /**
     * Position of the step within its lifecycle; LifecycleManager.getLifecycle returns steps in
     * the order of this value, which is 0 until set.
     */
    private int idx;

    private LifecycleTO lifecycleTO;

    /**
     * Starts empty, and stays non-null unless a setter passes null.
     */
    private List<LifecycleUnderStepTO> listLifecycleUnderStep = new ArrayList<LifecycleUnderStepTO>();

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

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public LifecycleTO getLifecycleTO() {
        return lifecycleTO;
    }

    public void setLifecycleTO(LifecycleTO lifecycleTO) {
        this.lifecycleTO = lifecycleTO;
    }

    public List<LifecycleUnderStepTO> getListLifecycleUnderStep() {
        return listLifecycleUnderStep;
    }

    public void setListLifecycleUnderStep(List<LifecycleUnderStepTO> listLifecycleUnderStep) {
        this.listLifecycleUnderStep = listLifecycleUnderStep;
    }
}
