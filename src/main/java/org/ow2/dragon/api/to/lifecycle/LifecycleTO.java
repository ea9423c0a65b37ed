/*
 * Transfer object for a lifecycle definition: an id, a name and the ordered list of its steps.
 */
package org.ow2.dragon.api.to.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleTO {

    /**
     * Left null for a new lifecycle: saveOrUpdateLifecycle creates when no id is carried and
     * updates otherwise.
     */
    private String id;

    private String name;

    private List<LifecycleStepTO> listLifecycleStep = new ArrayList<LifecycleStepTO>();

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

    public List<LifecycleStepTO> getListLifecycleStep() {
        return listLifecycleStep;
    }

    public void setListLifecycleStep(List<LifecycleStepTO> listLifecycleStep) {
        this.listLifecycleStep = listLifecycleStep;
    }
}
