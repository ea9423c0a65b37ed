package org.ow2.dragon.api.service.lifecycle;

import java.util.List;

import org.ow2.dragon.api.to.deployment.TechnicalServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleStepTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleUnderStepTO;
import org.springframework.transaction.annotation.Transactional;

/**
 * <code> LifecycleManager </code> interface: lifecycle definitions, their steps and the steps'
 * checkpoints (under steps).
 */
@Transactional
public interface LifecycleManager {

    /**
     * @return every lifecycle.
     */
    List<LifecycleTO> getAll() throws LifecycleException;

    /**
     * @param id id of the lifecycle.
     * @return the lifecycle with its steps in index order and their checkpoints.
     */
    LifecycleTO getLifecycle(String id) throws LifecycleException;

    /**
     * @param idLifecycle id of the lifecycle.
     * @return the technical services whose lifecycle service uses this lifecycle.
     */
    List<TechnicalServiceTO> getAllLinkedServices(String idLifecycle);

    /**
     * Creates the lifecycle, or updates it when its TO carries an id.
     * @return the lifecycle's id.
     */
    String saveOrUpdateLifecycle(LifecycleTO lifecycleTO) throws LifecycleException;

    /**
     * Deletes the lifecycle with its steps and their checkpoints.
     */
    void deleteLifecycle(String id) throws LifecycleException;

    /**
     * @return true while no lifecycle service uses the lifecycle.
     */
    boolean canChangeLifecycle(String id);

    /**
     * @param id id of the step.
     * @return the step with its checkpoints.
     */
    LifecycleStepTO getStep(String id) throws LifecycleException;

    /**
     * Creates the step, or updates it when its TO carries an id.
     * @return the step's id.
     */
    String saveOrUpadeLifecycleStep(LifecycleStepTO lifecycleStepTO) throws LifecycleException;

    /**
     * Deletes the step with its checkpoints.
     */
    void deleteLifecycleStep(String id) throws LifecycleException;

    /**
     * @param idUnderStep id of the checkpoint.
     * @return the checkpoint.
     */
    LifecycleUnderStepTO getUnderStep(String idUnderStep) throws LifecycleException;

    /**
     * Creates the checkpoint, or updates it when its TO carries an id.
     */
    void saveOrUpdateUnderStep(LifecycleUnderStepTO underStepTO) throws LifecycleException;

    /**
     * Deletes the checkpoint.
     */
    void deleteUnderStep(String id) throws LifecycleException;
}
