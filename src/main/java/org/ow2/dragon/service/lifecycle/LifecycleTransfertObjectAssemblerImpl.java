/*
 * Converts lifecycles, their steps and their checkpoints between business objects and transfer
 * objects. The TO builders all go through toStepTO, which copies a step's fields and its
 * checkpoints, so each TO tree links children to parents. A lifecycle's steps are read through the
 * step DAO, in idx order, rather than from the lifecycle object. The BO side copies names and idx
 * only and resolves each parent from the id in the TO.
 */
package org.ow2.dragon.service.lifecycle;

import java.util.List;

import javax.annotation.Resource;

import org.ow2.dragon.api.to.lifecycle.LifecycleStepTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleUnderStepTO;
import org.ow2.dragon.persistence.bo.lifecycle.Lifecycle;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStep;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleUnderStep;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleStepDAO;
import org.springframework.stereotype.Service;

/**
 * Registered under the name "lifecycleTransfertObjectAssembler". A TO points its step at the
 * lifecycle, and its checkpoint at the step, that it names by id.
 */
@Service("lifecycleTransfertObjectAssembler")
public class LifecycleTransfertObjectAssemblerImpl implements LifecycleTransfertObjectAssembler {

    /**
     * Resolves the lifecycle a step TO names by id.
     */
    @Resource
    private LifecycleDAO lifecycleDAO;

    /**
     * Supplies a lifecycle's ordered steps and resolves the step a checkpoint TO names.
     */
    @Resource
    private LifecycleStepDAO lifecycleStepDAO;

    /**
     * Appends to the list given, so entries already in it stay.
     */
    public void toAllLifecyclesTO(List<LifecycleTO> listLifecycleTO, List<Lifecycle> listLifecycle) {
        for (Lifecycle lifecycle : listLifecycle) {
            LifecycleTO lifecycleTO = new LifecycleTO();
            toLifecycleTO(lifecycleTO, lifecycle);
            listLifecycleTO.add(lifecycleTO);
        }
    }

    /**
     * Each step TO built here points back at this same lifecycleTO, not at a copy.
     */
    public void toLifecycleTO(LifecycleTO lifecycleTO, Lifecycle lifecycle) {
        lifecycleTO.setId(lifecycle.getId());
        lifecycleTO.setName(lifecycle.getName());
        // The DAO gives the steps in idx order.
        for (LifecycleStep lifecycleStep : lifecycleStepDAO.getAllByLifecycleId(lifecycle)) {
            LifecycleStepTO lifecycleStepTO = new LifecycleStepTO();
            toStepTO(lifecycleStepTO, lifecycleStep, lifecycleTO);
            lifecycleTO.getListLifecycleStep().add(lifecycleStepTO);
        }
    }

    /**
     * Only the name is copied; the id and steps of the BO are left unchanged.
     */
    public void toLifecycleBO(LifecycleTO lifecycleTO, Lifecycle lifecycle) {
        lifecycle.setName(lifecycleTO.getName());
    }

    /**
     * The lifecycle TO made here is a stub with id and name and no step list.
     */
    public void toLifecycleStepTO(LifecycleStepTO lifecycleStepTO, LifecycleStep lifecycleStep) {
        LifecycleTO lifecycleTO = new LifecycleTO();
        lifecycleTO.setId(lifecycleStep.getLifecycle().getId());
        lifecycleTO.setName(lifecycleStep.getLifecycle().getName());
        toStepTO(lifecycleStepTO, lifecycleStep, lifecycleTO);
    }

    /**
     * The step TO must carry a lifecycle TO with an id, or reading it fails before the lookup.
     */
    public void toLifecycleStepBO(LifecycleStepTO lifecycleStepTO, LifecycleStep lifecycleStep) {
        lifecycleStep.setName(lifecycleStepTO.getName());
        lifecycleStep.setIdx(lifecycleStepTO.getIdx());
        lifecycleStep.setLifecycle(lifecycleDAO.get(lifecycleStepTO.getLifecycleTO().getId()));
    }

    /**
     * The step TO is built in full, so it also lists this checkpoint's siblings; those list
     * entries are separate objects from underStepTO.
     */
    public void toUnderStepTO(LifecycleUnderStepTO underStepTO, LifecycleUnderStep underStepBO) {
        LifecycleStepTO lifecycleStepTO = new LifecycleStepTO();
        toLifecycleStepTO(lifecycleStepTO, underStepBO.getLifecycleStep());
        underStepTO.setId(underStepBO.getId());
        underStepTO.setName(underStepBO.getName());
        underStepTO.setLifecycleStepTO(lifecycleStepTO);
    }

    /**
     * The parent step is always fetched by the id in the step TO, which must be present.
     */
    public void toUnderStepBO(LifecycleUnderStepTO underStepTO, LifecycleUnderStep underStepBO) {
        underStepBO.setName(underStepTO.getName());
        underStepBO.setLifecycleStep(lifecycleStepDAO.get(underStepTO.getLifecycleStepTO().getId()));
    }

    /**
     * Checkpoints keep the order of the step's BO collection, and each one points back at this
     * step TO.
     */
    private void toStepTO(LifecycleStepTO lifecycleStepTO, LifecycleStep lifecycleStep, LifecycleTO lifecycleTO) {
        lifecycleStepTO.setId(lifecycleStep.getId());
        lifecycleStepTO.setName(lifecycleStep.getName());
        lifecycleStepTO.setIdx(lifecycleStep.getIdx());
        lifecycleStepTO.setLifecycleTO(lifecycleTO);
        for (LifecycleUnderStep underStep : lifecycleStep.getListLifecycleUnderStep()) {
            LifecycleUnderStepTO underStepTO = new LifecycleUnderStepTO();
            underStepTO.setId(underStep.getId());
            underStepTO.setName(underStep.getName());
            underStepTO.setLifecycleStepTO(lifecycleStepTO);
            lifecycleStepTO.getListLifecycleUnderStep().add(underStepTO);
        }
    }
}
