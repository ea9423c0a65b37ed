/*
 * Manages lifecycle services, each of which links one technical service to one lifecycle and holds
 * one step service per lifecycle step, each with its under-step services. Reads load business
 * objects through the DAOs and have the assembler copy them into transfer objects. Writes go the
 * other way: the assembler fills a business object and a DAO then saves it. Saving a lifecycle
 * service deletes its stored step services and builds fresh ones from the lifecycle definition,
 * which comes from the lifecycle manager. Progress is kept as start and end dates in epoch
 * milliseconds, with zero marking a date not yet set, and closing or reopening a step moves those
 * dates between that step and the step at the next index.
 */
package org.ow2.dragon.service.lifecycle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.ow2.dragon.aop.annotation.CheckAllArgumentsNotNull;
import org.ow2.dragon.api.service.administration.UserException;
import org.ow2.dragon.api.service.lifecycle.LifecycleException;
import org.ow2.dragon.api.service.lifecycle.LifecycleManager;
import org.ow2.dragon.api.service.lifecycle.LifecycleServiceManager;
import org.ow2.dragon.api.to.lifecycle.LifecycleServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleStepServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleStepTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleUnderStepServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleUnderStepTO;
import org.ow2.dragon.persistence.bo.administration.User;
import org.ow2.dragon.persistence.bo.deployment.TechnicalService;
import org.ow2.dragon.persistence.bo.lifecycle.Lifecycle;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleService;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStep;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStepService;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleUnderStepService;
import org.ow2.dragon.persistence.dao.administration.UserDAO;
import org.ow2.dragon.persistence.dao.deployment.TechnicalServiceDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleServiceDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleStepDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleStepServiceDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleUnderStepServiceDAO;
import org.springframework.stereotype.Service;

/**
 * <code>LifecycleServiceManagerImpl</code> class
 */
@Service("lifecycleServiceManager")
public class LifecycleServiceManagerImpl implements LifecycleServiceManager {

    /* Spring Dependency Injection*/

    /**
     * <code>LifecycleServiceDAO</code> instance.
     */
    @Resource
    private LifecycleServiceDAO lifecycleServiceDAO;

    /**
     * <code>LifecycleStepServiceDAO</code> instance.
     */
    @Resource
    private LifecycleStepServiceDAO lifecycleStepServiceDAO;

    /**
     * <code>LifecycleUnderStepServiceDAO</code> instance.
     */
    @Resource
    private LifecycleUnderStepServiceDAO lifecycleUnderStepServiceDAO;

    /**
     * <code>LifecycleServiceTransfertObjectAssembler</code> instance.
     */
    @Resource
    private LifecycleServiceTransfertObjectAssembler lifecycleServiceTransfertObjectAssembler;

    /**
     * <code>LifecycleManager</code> instance.
     */
    @Resource
    private LifecycleManager lifecycleManager;

    /**
     * <code>UserDAO</code> instance.
     */
    @Resource
    private UserDAO userDAO;

    /**
     * <code>TechnicalServiceDAO</code> instance.
     */
    @Resource
    private TechnicalServiceDAO technicalServiceDAO;

    /**
     * <code>LifecycleDAO</code> instance.
     */
    @Resource
    private LifecycleDAO lifecycleDAO;

    /**
     * <code>LifecycleStepDAO</code> instance.
     */
    @Resource
    private LifecycleStepDAO lifecycleStepDAO;

    /**
     * {@inheritDoc}
     */
    @CheckAllArgumentsNotNull
    @Override
    public LifecycleServiceTO getLifecycleService(String id) throws LifecycleException {
        // An unknown id is reported as a LifecycleException rather than returned as null, so
        // callers always get a filled transfer object.
        LifecycleService lifecycleService = lifecycleServiceDAO.get(id);
        if (lifecycleService == null) {
            throw new LifecycleException("no life cycle service with this id in database ! ");
        }
        LifecycleServiceTO lifecycleServiceTO = new LifecycleServiceTO();
        lifecycleServiceTransfertObjectAssembler.toLifecycleServiceTO(lifecycleServiceTO, lifecycleService);
        return lifecycleServiceTO;
    }

    /**
     * {@inheritDoc}
     */
    @CheckAllArgumentsNotNull
    @Override
    public LifecycleServiceTO getLifecycleServiceByTechnicalService(String id) throws LifecycleException {
        // The technical service must exist, but it may have no lifecycle service linked to it.
        TechnicalService techService = technicalServiceDAO.get(id);
        if (techService == null) {
            throw new LifecycleException("no technical service with this id in database ! ");
        }
        LifecycleService lifecycleService = lifecycleServiceDAO.getLifecycleByTechnicalService(techService);
        LifecycleServiceTO lifecycleServiceTO = new LifecycleServiceTO();
        // When no lifecycle service is linked, an empty transfer object is returned instead of
        // throwing, so callers must test its fields to tell the two cases apart.
        if (lifecycleService != null) {
            lifecycleServiceTransfertObjectAssembler.toLifecycleServiceTO(lifecycleServiceTO, lifecycleService);
        }

        return lifecycleServiceTO;
    }

    /**
     * {@inheritDoc}
     */
    @CheckAllArgumentsNotNull
    @Override
    public List<Object> getAllStepAndUnderStepService(LifecycleServiceTO lifecycleServiceTO) {
        // Flattens the tree into one list, with each step service followed directly by its own
        // under-step services in their stored order. For example, steps S1(U1, U2) and S2() give
        // [S1, U1, U2, S2]. A null or empty step list gives an empty list.
        List<Object> items = new ArrayList<>();
        if (lifecycleServiceTO.getListLifecycleStepService() != null && !lifecycleServiceTO.getListLifecycleStepService().isEmpty()) {
            for (LifecycleStepServiceTO stepService : lifecycleServiceTO.getListLifecycleStepService()) {
                items.add(stepService);
                if (stepService.getListUnderStepService() != null && !stepService.getListUnderStepService().isEmpty()) {
                    for (LifecycleUnderStepServiceTO underStepService : stepService.getListUnderStepService()) {
                        items.add(underStepService);
                    }
                }
            }
        }
        return items;
    }

    /**
     * {@inheritDoc}
     */
    @CheckAllArgumentsNotNull
    @Override
    public String saveOrUpdateLifecycleService(LifecycleServiceTO lifecycleServiceTO) throws LifecycleException {
        // Steps run in this order: the referenced technical service and lifecycle are checked; the
        // stored record is loaded or the duplicate link is rejected, and old step services are
        // deleted; new step services are generated in the transfer object; and only then is the
        // business object assembled and saved.
        LifecycleService lifecycleService = new LifecycleService();
        TechnicalService techService = new TechnicalService();
        Lifecycle lifecycle = new Lifecycle();
        validateTechServiceAndLifecycle(lifecycleServiceTO, lifecycleService, techService, lifecycle);
        // The technical service and lifecycle handed to the assembler are the fresh objects built
        // above, carrying only the ids taken from the transfer object.
        techService.setId(lifecycleServiceTO.getTechnicalServiceTO().getId());
        lifecycle.setId(lifecycleServiceTO.getLifecycleTO().getId());

        // For an update, this returns the loaded record, which replaces the new empty one. For a
        // create, the new empty object comes back unchanged.
        lifecycleService = validateBeforeSavingLifecycleService(lifecycleServiceTO, lifecycleService, techService);
        // Step services are rebuilt from the lifecycle definition on every save, so any step dates
        // held in the incoming transfer object are discarded.
        createLifecycleStepService(lifecycleServiceTO);
        lifecycleServiceTransfertObjectAssembler.toLifecycleServiceBO(lifecycleServiceTO, lifecycleService, techService, lifecycle);
        String id = lifecycleServiceDAO.save(lifecycleService).getId();
        return id;

    }

    /**
     * {@inheritDoc}
     */
    @CheckAllArgumentsNotNull
    @Override
    public void deleteLifecycleService(String id) throws LifecycleException {
        // The lookup comes first so that an unknown id raises a LifecycleException instead of a
        // remove being called with null.
        LifecycleService lifecycleService = lifecycleServiceDAO.get(id);
        if (lifecycleService == null) {
            throw new LifecycleException("no life cycle service with this id in database ! ");
        }
        lifecycleServiceDAO.remove(lifecycleService);
    }

    /**
     * {@inheritDoc}
     */
    @CheckAllArgumentsNotNull
    @Override
    public void deleteByTechServiceId(String idTechService) throws LifecycleException {
        TechnicalService techService = technicalServiceDAO.get(idTechService);
        if (techService == null) {
            throw new LifecycleException("no technical service with this id in database ! ");

        }
        // Looks up the lifecycle service through the technical service, so the caller needs only
        // the technical service id.
        LifecycleService lifecycleService = lifecycleServiceDAO.getLifecycleByTechnicalService(techService);
        lifecycleServiceDAO.remove(lifecycleService);
    }

    /**
     * To create step and under step of lifecycle service
     * @param lifecycleService <code>LifecycleServiceTO</code> instance.
     * @throws LifecycleException
     */
    @CheckAllArgumentsNotNull
    public void createLifecycleStepService(LifecycleServiceTO lifecycleService) throws LifecycleException {
        // Clears any step services already in the transfer object so the loop below starts from an
        // empty list and does not add duplicates.
        if (lifecycleService.getListLifecycleStepService() != null && !lifecycleService.getListLifecycleStepService().isEmpty()) {
            lifecycleService.getListLifecycleStepService().clear();
        }
        // The lifecycle is fetched through the lifecycle manager so that its steps and under steps
        // arrive as transfer objects that can be linked directly into the new step services.
        LifecycleTO lifecycle = lifecycleManager.getLifecycle(lifecycleService.getLifecycleTO().getId());
        if (lifecycle == null) {
            throw new LifecycleException("You must define a valid life cycle before creating life cycle service");
        }

        if (lifecycle.getListLifecycleStep() != null && !lifecycle.getListLifecycleStep().isEmpty()) {
            for (LifecycleStepTO stepTO : lifecycle.getListLifecycleStep()) {
                LifecycleStepServiceTO stepServiceTO = new LifecycleStepServiceTO();
                // Only the step at index 0 gets the current time as its start date; every other
                // step starts at 0, meaning not started. Later steps are started one at a time by
                // closeCurrentStepAndStartNextStep.
                if (stepTO.getIdx() == 0) {
                    stepServiceTO.setStartDate(new Date().getTime());
                } else {
                    stepServiceTO.setStartDate(0);
                }
                createGeneralStep(lifecycleService, stepTO, stepServiceTO);
            }
        }
    }

    /**
     * To create general step(step and under step) of lifecycle service.
     * @param stepTO , <code>LifecycleStepTO</code> instance.
     * @param stepServiceTO , <code>LifecycleStepServiceTO</code> instance.
     * @param lifecycleService ,<code>lifecycleService</code> instance.
     */

    private void createGeneralStep(LifecycleServiceTO lifecycleService, LifecycleStepTO stepTO, LifecycleStepServiceTO stepServiceTO) {
        // Links each new step service both to its step definition and back to its owning lifecycle
        // service, then creates one under-step service per under step of the definition, each
        // linked back to this step service.
        stepServiceTO.setLifecycleStepTO(stepTO);
        stepServiceTO.setLifecycleServiceTO(lifecycleService);
        if (stepTO.getListLifecycleUnderStep() != null && !stepTO.getListLifecycleUnderStep().isEmpty()) {
            for (LifecycleUnderStepTO underStep : stepTO.getListLifecycleUnderStep()) {
                LifecycleUnderStepServiceTO underStepServiceTO = new LifecycleUnderStepServiceTO();
                underStepServiceTO.setLifecycleUnderStepTO(underStep);
                underStepServiceTO.setLifecycleStepServiceTO(stepServiceTO);
                stepServiceTO.addUnderStep(underStepServiceTO);
            }
        }
        // The step is added to the lifecycle service only after its under-step list is complete.
        lifecycleService.addStep(stepServiceTO);
    }

    /**
     * {@inheritDoc}
     */
    @CheckAllArgumentsNotNull
    @Override
    public LifecycleStepServiceTO getStepService(String id) throws LifecycleException {
        LifecycleStepService lifecycleStepService = lifecycleStepServiceDAO.get(id);
        if (lifecycleStepService == null) {
            throw new LifecycleException("no life cycle step whith this id in database ! ");
        }
        LifecycleStepServiceTO lifecycleStepServiceTO = new LifecycleStepServiceTO();
        // Null is passed in place of the owning lifecycle service transfer object.
        lifecycleServiceTransfertObjectAssembler.toLifecycleStepServiceTO(lifecycleStepServiceTO, lifecycleStepService, null);
        return lifecycleStepServiceTO;
    }

    /**
     * {@inheritDoc}
     */
    @CheckAllArgumentsNotNull
    @Override
    public String saveOrUpadeLifecycleStepService(LifecycleStepServiceTO lifecycleStepServiceTO) throws LifecycleException {
        LifecycleStepService lifecycleStepService = new LifecycleStepService();
        // A null id means a new step service. Any other id must match a stored record, and that
        // record is updated in place.
        if (lifecycleStepServiceTO.getId() != null) {
            lifecycleStepService = lifecycleStepServiceDAO.get(lifecycleStepServiceTO.getId());
            if (lifecycleStepService == null) {
                throw new LifecycleException("No life cycle step in database with this id !");
            }
        }
        // Resolves the referenced lifecycle step to a stored business object before assembling, so
        // an unknown or missing step id fails before anything is saved.
        LifecycleStep lifecycleStep = validateBeforeSavingLifecycleStepService(lifecycleStepServiceTO);
        lifecycleServiceTransfertObjectAssembler.toLifecycleStepServiceBO(lifecycleStepServiceTO, lifecycleStepService, null, lifecycleStep);
        String id = lifecycleStepServiceDAO.save(lifecycleStepService).getId();
        return id;

    }

    /**
     * {@inheritDoc}
     */
    @CheckAllArgumentsNotNull
    @Override
    public void closeCurrentStepAndStartNextStep(LifecycleStepServiceTO lifecycleStepServiceTO, String login) throws LifecycleException,
            UserException {
        // The login must match a stored user, because that user is recorded as the person who
        // closed the step.
        User user = userDAO.getUserByName(login);
        if (user == null) {
            throw new LifecycleException("No user with this name : " + login + " in database !");
        }
        LifecycleService lifecycleService = new LifecycleService();
        // Builds a business object carrying only the id, so the DAO can query all step services of
        // that lifecycle service.
        lifecycleService.setId(lifecycleStepServiceTO.getLifecycleServiceTO().getId());
        List<LifecycleStepService> listStepService = lifecycleStepServiceDAO.getAllByLifecycleService(lifecycleService);

        for (LifecycleStepService stepService : listStepService) {
            // Starts the step that follows the current one by index. For example, closing the step
            // at index 2 sets the start date of the step at index 3 to now and saves it.
            if (stepService.getLifecycleStep().getIdx() == lifecycleStepServiceTO.getLifecycleStepTO().getIdx() + 1) {
                stepService.setStartDate(new Date().getTime());
                lifecycleStepServiceDAO.save(stepService);
            }
            // Within the current step, each under step whose id appears in the transfer object's
            // list gets an end date of now. Under steps that already had an end date keep it.
            if (stepService.getId().equals(lifecycleStepServiceTO.getId())) {
                for (LifecycleUnderStepServiceTO underStepServiceTO : lifecycleStepServiceTO.getListUnderStepService()) {
                    for (LifecycleUnderStepService underStepService : stepService.getListLifecycleUnderStepService()) {
                        if (underStepService.getId().equals(underStepServiceTO.getId())) {
                            if (underStepService.getEndDate() == 0) {
                                underStepService.setEndDate(new Date().getTime());
                            }
                        }
                    }
                }
                // Closing the current step sets its end date to now and records the user.
                stepService.setEndDate(new Date().getTime());
                stepService.setPerson(user);
                lifecycleStepServiceDAO.save(stepService);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @CheckAllArgumentsNotNull
    @Override
    public void openCurrentStepAndCloseNextStep(LifecycleStepServiceTO lifecycleStepServiceTO) throws LifecycleException {
        LifecycleService lifecycleService = new LifecycleService();
        lifecycleService.setId(lifecycleStepServiceTO.getLifecycleServiceTO().getId());
        List<LifecycleStepService> listStepService = lifecycleStepServiceDAO.getAllByLifecycleService(lifecycleService);
        for (LifecycleStepService stepService : listStepService) {
            // Reverses a close. The step at the next index has its start and end dates reset to 0,
            // and every under step of it that has an end date also goes back to 0.
            if (stepService.getLifecycleStep().getIdx() == lifecycleStepServiceTO.getLifecycleStepTO().getIdx() + 1) {
                stepService.setStartDate(0);
                stepService.setEndDate(0);
                for (LifecycleUnderStepService underStepService : stepService.getListLifecycleUnderStepService()) {
                    if (underStepService.getEndDate() != 0) {
                        underStepService.setEndDate(0);
                    }
                }
                lifecycleStepServiceDAO.save(stepService);
            }
            if (stepService.getId().equals(lifecycleStepServiceTO.getId())) {
                // Under-step end dates of the current step are copied from the transfer object, so
                // the caller decides which checks stay set. The step's end date and person are
                // cleared, which reopens it.
                for (LifecycleUnderStepServiceTO underStepServiceTO : lifecycleStepServiceTO.getListUnderStepService()) {
                    for (LifecycleUnderStepService underStepService : stepService.getListLifecycleUnderStepService()) {
                        if (underStepService.getId().equals(underStepServiceTO.getId())) {
                            underStepService.setEndDate(underStepServiceTO.getEndDate());
                        }
                    }
                }
                stepService.setPerson(null);
                stepService.setEndDate(0);
                lifecycleStepServiceDAO.save(stepService);
            }
        }
    }

    /**
     * To delete a life cycle step service.
     * @param id id of the life cycle step service.
     * @throws LifecycleException
     */
    @CheckAllArgumentsNotNull
    public void deleteLifecycleStepService(String id) throws LifecycleException {
        // An unknown id raises a LifecycleException instead of a remove being called with null.
        LifecycleStepService lifecycleStepService = lifecycleStepServiceDAO.get(id);
        if (lifecycleStepService == null) {
            throw new LifecycleException("no life cycle whith this id in database ! ");
        }
        lifecycleStepServiceDAO.remove(lifecycleStepService);
    }

    /**
     * To save or update an under step service.
     * @param underStepServiceTO <code>LifecycleUnderStepServiceTO</code> instance.
     * @throws LifecycleException
     */
    @CheckAllArgumentsNotNull
    public void saveOrUpdateUnderStepService(LifecycleUnderStepServiceTO underStepServiceTO) throws LifecycleException {
        LifecycleUnderStepService underStepServiceBO = new LifecycleUnderStepService();
        // A null id creates a new under-step service. Any other id must match a stored record,
        // which is then updated.
        if (underStepServiceTO.getId() != null) {
            underStepServiceBO = lifecycleUnderStepServiceDAO.get(underStepServiceTO.getId());
            if (underStepServiceBO == null) {
                throw new LifecycleException("No check point in database with this id !");
            }
        }
        // Null is passed as the owning step service.
        lifecycleServiceTransfertObjectAssembler.toUnderStepServiceBO(underStepServiceTO, underStepServiceBO, null);
        lifecycleUnderStepServiceDAO.save(underStepServiceBO);
    }

    /**
     * To delete an under step service.
     * @param id id of the under step service.
     * @throws LifecycleException
     */
    @CheckAllArgumentsNotNull
    public void deleteUnderStepService(String id) throws LifecycleException {
        LifecycleUnderStepService underStepServiceBO = lifecycleUnderStepServiceDAO.get(id);
        if (underStepServiceBO == null) {
            throw new LifecycleException("no checkpoint whith this id in database ! ");
        }
        lifecycleUnderStepServiceDAO.remove(underStepServiceBO);
    }

    /* (non-Javadoc)
     * @see org.ow2.dragon.api.service.lifecycle.LifecycleServiceManager#updateCheckUnderStep(java.util.List, java.util.List)
     */
    @Override
    public void updateCheckUnderStep(List<String> underStepServiceId, List<LifecycleUnderStepServiceTO> listUnderStepService) {
        // Treats the id list as the set of checked under steps and changes only the in-memory
        // transfer objects; nothing is saved here. A checked under step gets an end date of now if
        // it has none. An unchecked one has its end date cleared to 0.
        boolean isChecked = false;
        if (underStepServiceId != null && !underStepServiceId.isEmpty()) {
            // Example: ids ["a"] with under steps a (end 0) and b (end 5) leave a with the current
            // time and b with 0. An under step already checked keeps its earlier end date.
            for (LifecycleUnderStepServiceTO underStepService : listUnderStepService) {
                for (String idUnderStep : underStepServiceId) {
                    if (idUnderStep.equals(underStepService.getId())) {
                        if (underStepService.getEndDate() == 0) {
                            underStepService.setEndDate(new Date().getTime());
                        }
                    }
                    if (idUnderStep.equals(underStepService.getId())) {
                        isChecked = true;
                    }
                }
                if (!isChecked) {
                    if (underStepService.getEndDate() != 0) {
                        underStepService.setEndDate(0);
                    }
                }
                // The flag is reset for each under step so that a match on one does not carry over
                // to the next.
                isChecked = false;
            }
        } else {
            // A null or empty id list means nothing is checked, so every end date is cleared.
            for (LifecycleUnderStepServiceTO underStepService : listUnderStepService) {
                if (underStepService.getEndDate() != 0) {
                    underStepService.setEndDate(0);
                }
            }
        }
    }

    /**
     * To validate before saving lifecycle service.
     * @param lifecycleServiceTO ,<code>LifecycleServiceTO</code> instance.
     * @param lifecycleService <code>LifecycleService</code> instance.
     * @param techService <code>TechnicalService</code> instance.
     * @throws LifecycleException ,generic exception.
     */
    private LifecycleService validateBeforeSavingLifecycleService(LifecycleServiceTO lifecycleServiceTO, LifecycleService lifecycleService,
            TechnicalService techService) throws LifecycleException {
        String id = lifecycleServiceTO.getId();
        // With an id this is an update: the stored record must exist, and the technical service
        // may already be linked only to this same record. The ids are compared ignoring case.
        if (id != null) {
            lifecycleService = lifecycleServiceDAO.get(id);
            if (lifecycleService == null) {
                throw new LifecycleException("no life cycle whith this id in database ! ");
            } else {
                LifecycleService linkedLifecycleService = lifecycleServiceDAO.getLifecycleByTechnicalService(techService);
                if (linkedLifecycleService != null && !linkedLifecycleService.getId().equalsIgnoreCase(lifecycleService.getId())) {
                    throw new LifecycleException("a lifecycle service is already associate with this technical service ! ");
                }
            }
        } else {

            // Without an id this is a create, so any existing lifecycle service with an id for
            // this technical service blocks it.
            LifecycleService linkedLifecycleService = lifecycleServiceDAO.getLifecycleByTechnicalService(techService);
            if ((linkedLifecycleService != null) && (linkedLifecycleService.getId() != null)) {
                throw new LifecycleException("a lifecycle service is already associate with this technical service ! ");
            }
        }

        // Removing list life cycle step service before saving lifecycle
        if (lifecycleService.getListLifecycleStepService() != null && !lifecycleService.getListLifecycleStepService().isEmpty()) {
            // Each stored step service is deleted by its id, and the list is then emptied, so the
            // step services generated afterwards replace the old ones instead of adding to them.
            for (int i = 0; i < lifecycleService.getListLifecycleStepService().size(); i++) {
                lifecycleStepServiceDAO.remove(lifecycleService.getListLifecycleStepService().get(i).getId());
            }
            lifecycleService.getListLifecycleStepService().clear();
        }
        return lifecycleService;
    }

    /**
     * To get tech Service and lifecycle and check them if the user didn't select them
     * @param lifecycleServiceTO ,<code>LifecycleServiceTO</code> instance.
     * @param lifecycleService <code>LifecycleService</code> instance.
     * @param techService <code>TechnicalService</code> instance.
     * @param lifecycle <code>Lifecycle</code>instance.
     * @throws LifecycleException
     */
    private void validateTechServiceAndLifecycle(LifecycleServiceTO lifecycleServiceTO, LifecycleService lifecycleService,
            TechnicalService techService, Lifecycle lifecycle) throws LifecycleException {
        // Both references must be present with ids before any lookup. The lifecycle is checked
        // first, so its message wins when both are missing.
        if (lifecycleServiceTO.getLifecycleTO() == null || lifecycleServiceTO.getLifecycleTO().getId() == null) {
            throw new LifecycleException("You must define a life cycle before creating lifecycle service");
        }

        if (lifecycleServiceTO.getTechnicalServiceTO() == null || lifecycleServiceTO.getTechnicalServiceTO().getId() == null) {
            throw new LifecycleException("You must define a technical service before creating life cycle service");
        }
        // These lookups only confirm that the referenced records exist. The results are assigned
        // to local parameters, so the caller's objects are not replaced.
        techService = technicalServiceDAO.get(lifecycleServiceTO.getTechnicalServiceTO().getId());
        if (techService == null) {
            throw new LifecycleException("You must define a valid technical service before creating lifecycle service");
        }
        lifecycle = lifecycleDAO.get(lifecycleServiceTO.getLifecycleTO().getId());
        if (lifecycle == null) {
            throw new LifecycleException("You must define a valid life cycle before creating life cycle service");
        }
    }

    /**
     * To validate before saving life cycle step service
     * @param lifecycleStepServiceTO ,<code>LifecycleStepServiceTO</code> instance.
     * @throws LifecycleException
     */
    private LifecycleStep validateBeforeSavingLifecycleStepService(LifecycleStepServiceTO lifecycleStepServiceTO) throws LifecycleException {
        // Both a missing step reference and an unknown step id give the same message. When the
        // step exists, the stored business object is returned for the assembler to attach.
        if (lifecycleStepServiceTO.getLifecycleStepTO() == null || lifecycleStepServiceTO.getLifecycleStepTO().getId() == null) {
            throw new LifecycleException("You must define a valid life cycle step before creating life cycle service");
        }
        LifecycleStep lifecycleStep = lifecycleStepDAO.get(lifecycleStepServiceTO.getLifecycleStepTO().getId());
        if (lifecycleStep == null) {
            throw new LifecycleException("You must define a valid life cycle step before creating life cycle service");
        }
        return lifecycleStep;
    }

}
