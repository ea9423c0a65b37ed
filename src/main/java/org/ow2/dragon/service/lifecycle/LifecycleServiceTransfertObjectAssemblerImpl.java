/*
 * Converts a lifecycle service and its tree, which is the service, its step services and their
 * checkpoint services, between business objects and transfer objects. The BO direction runs
 * top-down: toLifecycleServiceBO sets the two references the caller passes in,
 * toListLifecycleStepServiceBO merges step services, and each of those merges its checkpoint
 * services through toListUnderStepServiceBO. The TO direction builds a fresh tree in which step
 * services are ordered by step idx and every child TO points back at its parent TO. The four DAOs
 * resolve the ids that TOs carry into stored objects.
 */
package org.ow2.dragon.service.lifecycle;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Resource;

import org.ow2.dragon.api.to.deployment.TechnicalServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleStepServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleStepTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleUnderStepServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleUnderStepTO;
import org.ow2.dragon.persistence.bo.BaseObject;
import org.ow2.dragon.persistence.bo.deployment.TechnicalService;
import org.ow2.dragon.persistence.bo.lifecycle.Lifecycle;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleService;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStep;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStepService;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleUnderStep;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleUnderStepService;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleServiceDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleStepDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleStepServiceDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleUnderStepDAO;
import org.springframework.stereotype.Service;

/**
 * Registered under the name "lifecycleServiceTransfertObjectAssembler". From TO to BO, existing
 * children are updated when their TO's id matches and new ones are created for TOs without id;
 * each object is pointed at the step, checkpoint and parent that its TO names by id, unless the
 * caller hands in the parent.
 */
@Service("lifecycleServiceTransfertObjectAssembler")
public class LifecycleServiceTransfertObjectAssemblerImpl implements LifecycleServiceTransfertObjectAssembler {

    /**
     * Used to find a step service's parent when the caller passes none and the TO names one by id.
     */
    @Resource
    private LifecycleServiceDAO lifecycleServiceDAO;

    /**
     * Used to find the step a step service TO names whenever the caller passes no step.
     */
    @Resource
    private LifecycleStepDAO lifecycleStepDAO;

    /**
     * Used to find a checkpoint service's parent step service from the id in its TO.
     */
    @Resource
    private LifecycleStepServiceDAO lifecycleStepServiceDAO;

    /**
     * Used to look up, by id, the checkpoint that each checkpoint service TO names.
     */
    @Resource
    private LifecycleUnderStepDAO lifecycleUnderStepDAO;

    /**
     * The technical service and lifecycle come from the caller as objects, not from ids in the TO,
     * and are set before the step services are merged.
     */
    public void toLifecycleServiceBO(LifecycleServiceTO lifecycleServiceTO, LifecycleService lifecycleService, TechnicalService techService,
            Lifecycle lifecycle) {
        lifecycleService.setTechnicalService(techService);
        lifecycleService.setLifecycle(lifecycle);
        toListLifecycleStepServiceBO(lifecycleServiceTO, lifecycleService);
    }

    /**
     * Only adds or updates: a BO step service with no matching TO stays in the list. For example,
     * with BO ids A and B and TOs for A plus one without id, A is updated, a new step service is
     * appended, and B is left as it was. The parent is handed down, so no lookup by id is needed
     * for it, while the step is passed as null and read from the TO.
     */
    public void toListLifecycleStepServiceBO(LifecycleServiceTO lifecycleServiceTO, LifecycleService lifecycleService) {
        for (LifecycleStepServiceTO stepServiceTO : lifecycleServiceTO.getListLifecycleStepService()) {
            LifecycleStepService stepService = findById(lifecycleService.getListLifecycleStepService(), stepServiceTO.getId());
            if (stepService == null) {
                stepService = new LifecycleStepService();
                lifecycleService.getListLifecycleStepService().add(stepService);
            }
            toLifecycleStepServiceBO(stepServiceTO, stepService, lifecycleService, null);
        }
    }

    /**
     * Same merge as for step services, one level down; the step service is passed as parent, so
     * each checkpoint service is linked to it directly.
     */
    public void toListUnderStepServiceBO(LifecycleStepServiceTO stepServiceTO, LifecycleStepService lifecycleStepService) {
        for (LifecycleUnderStepServiceTO underStepServiceTO : stepServiceTO.getListUnderStepService()) {
            LifecycleUnderStepService underStepService = findById(lifecycleStepService.getListLifecycleUnderStepService(),
                    underStepServiceTO.getId());
            if (underStepService == null) {
                underStepService = new LifecycleUnderStepService();
                lifecycleStepService.getListLifecycleUnderStepService().add(underStepService);
            }
            toUnderStepServiceBO(underStepServiceTO, underStepService, lifecycleStepService);
        }
    }

    /**
     * The service's lifecycle and technical service must both be set, or this fails with
     * NullPointerException. Their TOs are fresh stubs holding only id and name, and the technical
     * service's name is taken from its full name.
     */
    public void toLifecycleServiceTO(LifecycleServiceTO lifecycleServiceTO, LifecycleService lifecycleService) {
        lifecycleServiceTO.setId(lifecycleService.getId());
        LifecycleTO lifecycleTO = new LifecycleTO();
        lifecycleTO.setId(lifecycleService.getLifecycle().getId());
        lifecycleTO.setName(lifecycleService.getLifecycle().getName());
        lifecycleServiceTO.setLifecycleTO(lifecycleTO);
        TechnicalServiceTO techServiceTO = new TechnicalServiceTO();
        techServiceTO.setId(lifecycleService.getTechnicalService().getId());
        techServiceTO.setName(lifecycleService.getTechnicalService().getFullName());
        lifecycleServiceTO.setTechnicalServiceTO(techServiceTO);
        toListLifecycleStepServiceTO(lifecycleServiceTO, lifecycleService);
    }

    /**
     * Sorts a copy so the BO's own collection keeps its order. Every step service needs a step,
     * whose idx is the sort key; with idx values 1 and 0 the TOs come out as 0 then 1.
     */
    public void toListLifecycleStepServiceTO(LifecycleServiceTO lifecycleServiceTO, LifecycleService lifecycleService) {
        List<LifecycleStepService> stepServices = new ArrayList<LifecycleStepService>(lifecycleService.getListLifecycleStepService());
        stepServices.sort(Comparator.comparingInt(stepService -> stepService.getLifecycleStep().getIdx()));
        for (LifecycleStepService stepService : stepServices) {
            LifecycleStepServiceTO stepServiceTO = new LifecycleStepServiceTO();
            toLifecycleStepServiceTO(stepServiceTO, stepService, lifecycleServiceTO);
            lifecycleServiceTO.addStep(stepServiceTO);
        }
    }

    /**
     * Each checkpoint TO reuses the step TO already set on stepServiceTO, so this must run after
     * that step TO is set, as it does in toLifecycleStepServiceTO. The checkpoints keep the BO
     * collection's order.
     */
    public void toListLifecycleUnderStepServiceTO(LifecycleStepServiceTO stepServiceTO, LifecycleStepService lifecycleStepService) {
        for (LifecycleUnderStepService underStepService : lifecycleStepService.getListLifecycleUnderStepService()) {
            LifecycleUnderStep underStep = underStepService.getLifecycleUnderStep();
            LifecycleUnderStepTO underStepTO = new LifecycleUnderStepTO();
            underStepTO.setId(underStep.getId());
            underStepTO.setName(underStep.getName());
            underStepTO.setLifecycleStepTO(stepServiceTO.getLifecycleStepTO());
            LifecycleUnderStepServiceTO underStepServiceTO = new LifecycleUnderStepServiceTO();
            underStepServiceTO.setId(underStepService.getId());
            underStepServiceTO.setEndDate(underStepService.getEndDate());
            underStepServiceTO.setLifecycleUnderStepTO(underStepTO);
            underStepServiceTO.setLifecycleStepServiceTO(stepServiceTO);
            stepServiceTO.addUnderStep(underStepServiceTO);
        }
    }

    /**
     * When a service TO is passed in, the step service TO links to it, so the whole tree shares
     * one parent object; the step TO is set before the checkpoints are converted because they read
     * it.
     */
    public void toLifecycleStepServiceTO(LifecycleStepServiceTO stepServiceTO, LifecycleStepService lifecycleStepService,
            LifecycleServiceTO lifecycleServiceTO) {
        stepServiceTO.setId(lifecycleStepService.getId());
        stepServiceTO.setStartDate(lifecycleStepService.getStartDate());
        stepServiceTO.setEndDate(lifecycleStepService.getEndDate());
        LifecycleStepTO stepTO = new LifecycleStepTO();
        stepTO.setId(lifecycleStepService.getLifecycleStep().getId());
        stepTO.setName(lifecycleStepService.getLifecycleStep().getName());
        stepTO.setIdx(lifecycleStepService.getLifecycleStep().getIdx());
        stepServiceTO.setLifecycleStepTO(stepTO);
        if (lifecycleServiceTO == null) {
            // A step service converted on its own still names its service: closing the step reads it.
            lifecycleServiceTO = new LifecycleServiceTO();
            lifecycleServiceTO.setId(lifecycleStepService.getLifecycleService().getId());
        }
        stepServiceTO.setLifecycleServiceTO(lifecycleServiceTO);
        toListLifecycleUnderStepServiceTO(stepServiceTO, lifecycleStepService);
    }

    /**
     * Both dates are copied as they are, so an end date of 0 in the TO overwrites the BO's. A step
     * passed in is used directly; otherwise the TO must name one, or reading its id fails. The
     * parent is the argument, or else the one the TO names by id. When neither is available the BO
     * keeps its current parent. The checkpoint services are merged last.
     */
    public void toLifecycleStepServiceBO(LifecycleStepServiceTO stepServiceTO, LifecycleStepService lifecycleStepService,
            LifecycleService lifecycleService, LifecycleStep lifecycleStep) {
        lifecycleStepService.setStartDate(stepServiceTO.getStartDate());
        lifecycleStepService.setEndDate(stepServiceTO.getEndDate());
        if (lifecycleStep == null) {
            lifecycleStep = lifecycleStepDAO.get(stepServiceTO.getLifecycleStepTO().getId());
        }
        lifecycleStepService.setLifecycleStep(lifecycleStep);
        LifecycleServiceTO lifecycleServiceTO = stepServiceTO.getLifecycleServiceTO();
        if (lifecycleService == null && lifecycleServiceTO != null && lifecycleServiceTO.getId() != null) {
            lifecycleService = lifecycleServiceDAO.get(lifecycleServiceTO.getId());
        }
        if (lifecycleService != null) {
            lifecycleStepService.setLifecycleService(lifecycleService);
        }
        toListUnderStepServiceBO(stepServiceTO, lifecycleStepService);
    }

    /**
     * Unlike the step, the checkpoint is always fetched again by the id in its TO; the parent
     * follows the same order as in toLifecycleStepServiceBO: argument, then TO id, then left as it
     * was.
     */
    public void toUnderStepServiceBO(LifecycleUnderStepServiceTO underStepServiceTO, LifecycleUnderStepService underStepServiceBO,
            LifecycleStepService lifecycleStepService) {
        underStepServiceBO.setEndDate(underStepServiceTO.getEndDate());
        underStepServiceBO.setLifecycleUnderStep(lifecycleUnderStepDAO.get(underStepServiceTO.getLifecycleUnderStepTO().getId()));
        LifecycleStepServiceTO stepServiceTO = underStepServiceTO.getLifecycleStepServiceTO();
        if (lifecycleStepService == null && stepServiceTO != null && stepServiceTO.getId() != null) {
            lifecycleStepService = lifecycleStepServiceDAO.get(stepServiceTO.getId());
        }
        if (lifecycleStepService != null) {
            underStepServiceBO.setLifecycleStepService(lifecycleStepService);
        }
    }

    /**
     * A null id matches nothing, so a TO without id always leads its caller to create a new child.
     * If two items share the id, the first one wins.
     */
    private static <T extends BaseObject> T findById(List<T> items, String id) {
        for (T item : items) {
            if (id != null && id.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }
}
