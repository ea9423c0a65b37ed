package org.ow2.dragon.api.service.lifecycle;

import java.util.List;

import org.ow2.dragon.api.service.administration.UserException;
import org.ow2.dragon.api.to.lifecycle.LifecycleServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleStepServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleUnderStepServiceTO;
import org.springframework.transaction.annotation.Transactional;

/**
 * <code> LifecycleServiceManager </code> interface: the lifecycle that a technical service goes
 * through, its step services and their checkpoint services.
 */
@Transactional
public interface LifecycleServiceManager {

    /**
     * @param id id of the lifecycle service.
     * @return the lifecycle service with its step services in step order.
     */
    LifecycleServiceTO getLifecycleService(String id) throws LifecycleException;

    /**
     * @param id id of the technical service.
     * @return its lifecycle service, or an empty TO when it has none.
     */
    LifecycleServiceTO getLifecycleServiceByTechnicalService(String id) throws LifecycleException;

    /**
     * @return the step services, each followed by its checkpoint services.
     */
    List<Object> getAllStepAndUnderStepService(LifecycleServiceTO lifecycleServiceTO);

    /**
     * Attaches the lifecycle to the technical service, building one step service per step.
     * @return the lifecycle service's id.
     */
    String saveOrUpdateLifecycleService(LifecycleServiceTO lifecycleServiceTO) throws LifecycleException;

    /**
     * Deletes the lifecycle service with its step and checkpoint services.
     */
    void deleteLifecycleService(String id) throws LifecycleException;

    /**
     * Deletes the lifecycle service of the technical service.
     */
    void deleteByTechServiceId(String idTechService) throws LifecycleException;

    /**
     * @param id id of the step service.
     * @return the step service with its checkpoint services.
     */
    LifecycleStepServiceTO getStepService(String id) throws LifecycleException;

    /**
     * Creates the step service, or updates it when its TO carries an id.
     * @return the step service's id.
     */
    String saveOrUpadeLifecycleStepService(LifecycleStepServiceTO lifecycleStepServiceTO) throws LifecycleException;

    /**
     * Ends the step and the checkpoints that its TO lists, as the given user, and starts the next step.
     */
    void closeCurrentStepAndStartNextStep(LifecycleStepServiceTO lifecycleStepServiceTO, String login) throws LifecycleException,
            UserException;

    /**
     * Undoes {@link #closeCurrentStepAndStartNextStep(LifecycleStepServiceTO, String)}.
     */
    void openCurrentStepAndCloseNextStep(LifecycleStepServiceTO lifecycleStepServiceTO) throws LifecycleException;

    /**
     * Ticks the checkpoint services whose ids are listed and unticks the others.
     */
    void updateCheckUnderStep(List<String> underStepServiceId, List<LifecycleUnderStepServiceTO> listUnderStepService);
}
