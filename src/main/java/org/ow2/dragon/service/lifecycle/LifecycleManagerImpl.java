package org.ow2.dragon.service.lifecycle;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.ow2.dragon.aop.annotation.CheckAllArgumentsNotNull;
import org.ow2.dragon.api.service.lifecycle.LifecycleException;
import org.ow2.dragon.api.service.lifecycle.LifecycleManager;
import org.ow2.dragon.api.to.deployment.TechnicalServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleStepTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleUnderStepTO;
import org.ow2.dragon.persistence.bo.lifecycle.Lifecycle;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleService;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStep;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleUnderStep;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleServiceDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleStepDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleUnderStepDAO;
import org.ow2.dragon.util.StringHelper;
import org.springframework.stereotype.Service;

/**
 * Registered under the name "lifecycleManager". Lifecycles own steps, and steps own checkpoints
 * (under steps). Each save validates the name and parent, converts the TO onto a new or loaded
 * business object, then persists it.
 */
@Service("lifecycleManager")
public class LifecycleManagerImpl implements LifecycleManager {

    @Resource
    private LifecycleDAO lifecycleDAO;

    @Resource
    private LifecycleStepDAO lifecycleStepDAO;

    @Resource
    private LifecycleUnderStepDAO lifecycleUnderStepDAO;

    @Resource
    private LifecycleTransfertObjectAssembler lifecycleTransfertObjectAssembler;

    @Resource
    private LifecycleServiceDAO lifecycleServiceDAO;

    public LifecycleManagerImpl() {
        super();

    }

    /****************** LIFECYCLE **************************/

    @Override
    public List<LifecycleTO> getAll() throws LifecycleException {

        // get all lifecycles from data base
        List<Lifecycle> listLifecycle = lifecycleDAO.getAll();
        // The assembler fills this list in place rather than returning one.
        List<LifecycleTO> listLifecycleTO = new ArrayList<LifecycleTO>();

        // Transform result to Transfer Object
        lifecycleTransfertObjectAssembler.toAllLifecyclesTO(listLifecycleTO, listLifecycle);


        return listLifecycleTO;
    }

    @Override
    @CheckAllArgumentsNotNull
    public LifecycleTO getLifecycle(String id) throws LifecycleException {

        // get lifecycle with this id in database
        Lifecycle lifecycle = lifecycleDAO.get(id);

        if (lifecycle == null) {
            // An unknown id is reported as a LifecycleException, not as a null result.
            throw new LifecycleException("no life cycle whith this id in database ! ");

        }

        // convert Lifecycle in LifecycleTO
        LifecycleTO lifecycleTO = new LifecycleTO();
        // call assembler transform method
        lifecycleTransfertObjectAssembler.toLifecycleTO(lifecycleTO, lifecycle);

        return lifecycleTO;
    }

    @Override
    public List<TechnicalServiceTO> getAllLinkedServices(String idLifecycle) {

        List<TechnicalServiceTO> allLinkedServices = new ArrayList<TechnicalServiceTO>();
        // A Lifecycle carrying only the id serves as the query key. Whether that lifecycle exists
        // is not checked here.
        Lifecycle lifecycle = new Lifecycle();
        lifecycle.setId(idLifecycle);
        List<LifecycleService> lifecycleServices = this.lifecycleServiceDAO.getLifecycleByLifecycle(lifecycle);

        for (int i = 0; i < lifecycleServices.size(); i++)
        {
            // Get basic informations
            TechnicalServiceTO techService = new TechnicalServiceTO();
            // The service name is taken from the full name, not a short name.
            techService.setId(lifecycleServices.get(i).getTechnicalService().getId());
            techService.setName(lifecycleServices.get(i).getTechnicalService().getFullName());
            allLinkedServices.add(techService);
        }

        return allLinkedServices;
    }

    @Override
    @CheckAllArgumentsNotNull
    public String saveOrUpdateLifecycle(LifecycleTO lifecycleTO) throws LifecycleException {

        // This blank object is used only when the TO has no id. Otherwise it is replaced by the
        // loaded entity, so the assembler updates that row instead of creating one.
        Lifecycle lifecycle = new Lifecycle();

        String name = null;
        String id = lifecycleTO.getId();

        if (id != null) {
            lifecycle = lifecycleDAO.get(id);
            if (lifecycle == null) {
                throw new LifecycleException("no life cycle whith this id in database ! ");

            }

            // get name for verification in case where name has not changed!
            name = lifecycle.getName();
        }

        // validation checks
        validateBeforeSaving(lifecycleTO, name);
        // convert to BO
        lifecycleTransfertObjectAssembler.toLifecycleBO(lifecycleTO, lifecycle);

        // save the lifecycle
        id = lifecycleDAO.save(lifecycle).getId();

        return id;

    }

    @Override
    @CheckAllArgumentsNotNull
    public void deleteLifecycle(String id) throws LifecycleException {
        Lifecycle lifecycle = this.lifecycleDAO.get(id);
        if (lifecycle == null) {
            throw new LifecycleException("no life cycle whith this id in database ! ");

        }

        // remove the lifecycleStep of this lifecycle
        List<LifecycleStep> listLifecycleStep = this.lifecycleStepDAO.getAllByLifecycleId(lifecycle);
        // Each step of the lifecycle is removed before the lifecycle itself, so no step is left
        // pointing at a deleted lifecycle.
        for (LifecycleStep lifecycleStep : listLifecycleStep) {
            this.lifecycleStepDAO.remove(lifecycleStep);
        }
        this.lifecycleDAO.remove(lifecycle);
    }

    @Override
    @CheckAllArgumentsNotNull
    public boolean canChangeLifecycle(String id) {

        Lifecycle lifecycle = new Lifecycle();
        lifecycle.setId(id);
        List<LifecycleService> lifecycleServices = lifecycleServiceDAO.getLifecycleByLifecycle(lifecycle);

        // A lifecycle may be changed only while no service is linked to it. A null list counts the
        // same as an empty one.
        if (lifecycleServices != null && !lifecycleServices.isEmpty()) {
            return false;
        }

        return true;

    }

    /******************* STEP **********************************/

    @Override
    @CheckAllArgumentsNotNull
    public LifecycleStepTO getStep(String id) throws LifecycleException {

        if (id == null) {
            throw new LifecycleException("no life cycle step whith this id in database ! ");
        }

        // Determination of the wanted lifecycle step by id
        LifecycleStep lifecycleStep = lifecycleStepDAO.get(id);
        if (lifecycleStep == null) {
            throw new LifecycleException("no life cycle step whith this id in database ! ");

        }

        LifecycleStepTO lifecycleStepTO = new LifecycleStepTO();
        // convert lifecycle step to transfer object
        lifecycleTransfertObjectAssembler.toLifecycleStepTO(lifecycleStepTO, lifecycleStep);

        return lifecycleStepTO;
    }

    @Override
    @CheckAllArgumentsNotNull
    public String saveOrUpadeLifecycleStep(LifecycleStepTO lifecycleStepTO) throws LifecycleException {

        LifecycleStep lifecycleStep = new LifecycleStep();
        String name = null;
        // validation checks
        if (lifecycleStepTO.getId() != null) {
            // An existing step is loaded so the assembler writes onto it, and its current name is
            // kept for the uniqueness check while the step stays in the same lifecycle.
            lifecycleStep = lifecycleStepDAO.get(lifecycleStepTO.getId());
            if (lifecycleStep == null) {
                throw new LifecycleException("No life cycle step in database with this id !");
            }

            if (lifecycleStepTO.getLifecycleTO() != null
                    && lifecycleStep.getLifecycle().getId().equals(lifecycleStepTO.getLifecycleTO().getId())) {
                name = lifecycleStep.getName();
            }
        }
        // if the Lifecycle id has changed we must check if its correct
        validateStepBeforeSaving(lifecycleStepTO, name, lifecycleStepTO.getLifecycleTO());

        // convert LifecycleStep form LifecycleStepTO
        lifecycleTransfertObjectAssembler.toLifecycleStepBO(lifecycleStepTO, lifecycleStep);

        // update the lifecycleStep
        String id = lifecycleStepDAO.save(lifecycleStep).getId();

        return id;
    }

    @Override
    @CheckAllArgumentsNotNull
    public void deleteLifecycleStep(String id) throws LifecycleException {

        // get lifecycle step with this id in database
        LifecycleStep lifecycleStep = lifecycleStepDAO.get(id);

        if (lifecycleStep == null) {
            throw new LifecycleException("no life cycle whith this id in database ! ");

        }

        // Only the step itself is removed here. Its lifecycle is left untouched.
        lifecycleStepDAO.remove(lifecycleStep);
    }

    /********************* STEP CHECKPOINT ************************/

    @Override
    @CheckAllArgumentsNotNull
    public LifecycleUnderStepTO getUnderStep(String idUnderStep) throws LifecycleException {

        // Initialization
        LifecycleUnderStepTO underStepTO = new LifecycleUnderStepTO();
        LifecycleUnderStep underStepBO = lifecycleUnderStepDAO.get(idUnderStep);
        if (underStepBO == null) {
            throw new LifecycleException("no checkpoint whith this id in database ! ");
        }

        // convert the checkpoint to transfer object
        lifecycleTransfertObjectAssembler.toUnderStepTO(underStepTO, underStepBO);
        return underStepTO;
    }

    @Override
    @CheckAllArgumentsNotNull
    public void saveOrUpdateUnderStep(LifecycleUnderStepTO underStepTO) throws LifecycleException {

        // Initialize
        LifecycleUnderStep underStepBO = new LifecycleUnderStep();
        String name = null;

        // Validation checks
        if (underStepTO.getId() != null) {
            // An existing checkpoint is loaded so the assembler writes onto it, and its current
            // name is kept for the uniqueness check while the checkpoint stays under the same step.
            underStepBO = lifecycleUnderStepDAO.get(underStepTO.getId());

            // Check exception
            if (underStepBO == null) {
                throw new LifecycleException("No check point in database with this id !");
            }
            if (underStepTO.getLifecycleStepTO() != null
                    && underStepBO.getLifecycleStep().getId().equals(underStepTO.getLifecycleStepTO().getId())) {
                name = underStepBO.getName();
            }
        }

        // In the case where the id changes, verify if it is correct
        validateUnderStepBeforeSaving(underStepTO, name, underStepTO.getLifecycleStepTO());

        // Save update
        lifecycleTransfertObjectAssembler.toUnderStepBO(underStepTO, underStepBO);
        // Unlike the lifecycle and step saves, the saved id is not returned to the caller.
        lifecycleUnderStepDAO.save(underStepBO);
    }

    @Override
    @CheckAllArgumentsNotNull
    public void deleteUnderStep(String id) throws LifecycleException {

        // Initialization
        LifecycleUnderStep underStepBO = lifecycleUnderStepDAO.get(id);

        // Check exception
        if (underStepBO == null) {
            throw new LifecycleException("no checkpoint whith this id in database ! ");
        }

        // Delete lifecycle under step
        lifecycleUnderStepDAO.remove(underStepBO);
    }

    // ==============PRIVATES METHOD UTILISED BY OTHER METHODS ==================================================

    /**
     * Verification of validity of lifecycle names
     * 
     * @param lifecycleTO
     * @param lifecycleName
     *            : current lifecycle name
     * @throws LifecycleException
     *             if lifecycle's name is invalid.
     */
    private void validateBeforeSaving(LifecycleTO lifecycleTO, String lifecycleName) throws LifecycleException {
        String lifecycleNameTO = lifecycleTO.getName();
        if (StringHelper.isNullOrEmpty(lifecycleNameTO)) {
            throw new LifecycleException("Life cycle name must be specified.");
        }

        // Old and new names are compared ignoring case, so renaming "Dev" to "dev" skips the
        // lookup and never collides with itself. For a new lifecycle the old name is null,
        // equalsIgnoreCase returns false, and the lookup always runs.
        if (!lifecycleNameTO.equalsIgnoreCase(lifecycleName)) {
            Lifecycle lifecycle = lifecycleDAO.getLifecycleByName(lifecycleNameTO);
            if (lifecycle != null) {
                throw new LifecycleException("A life cycle whit that name already exists.");
            }
        }
    }

    /**
     * Verification of validity of lifecycle step
     * 
     * @param lifecycleStepTO
     * @param lifecycleStepName
     * @param lifecycleTO
     * @throws LifecycleException
     */
    private void validateStepBeforeSaving(LifecycleStepTO lifecycleStepTO, String lifecycleStepName, LifecycleTO lifecycleTO)
            throws LifecycleException {
        String lifecycleStepNameTO = lifecycleStepTO.getName();

        if (StringHelper.isNullOrEmpty(lifecycleStepNameTO)) {
            throw new LifecycleException("Life cycle step name must be specified.");
        }
        // The name check runs only when a parent lifecycle id is given. A missing parent is
        // rejected afterwards, and an unknown parent id is rejected here.
        if (lifecycleTO != null && lifecycleTO.getId() != null) {
            Lifecycle lifecycle = lifecycleDAO.get(lifecycleTO.getId());
            if (lifecycle == null) {
                throw new LifecycleException("A life cycle whit that id doesn't exist in database.");
            }
            if (!lifecycleStepNameTO.equalsIgnoreCase(lifecycleStepName)) {
                // Step names are unique only within one lifecycle: two lifecycles may each have a
                // step called "Test".
                LifecycleStep lifecycleStep = lifecycleStepDAO.getLifecycleByNameAndLifecycleId(lifecycleStepNameTO, lifecycle);
                if (lifecycleStep != null) {
                    throw new LifecycleException("A life cycle step whit that name already exists.");
                }
            }
        }
        // The step must name a parent lifecycle, even when the name check above was skipped.
        if (lifecycleStepTO.getLifecycleTO() == null || (lifecycleStepTO.getLifecycleTO().getId() == null)) {
            throw new LifecycleException("The life cycle step haven't life cycle defined.");
        }
    }

    /**
     * Method allowing to check the validity of step checkpoint before any save.
     * 
     * @param lifecycleUnderStepTO
     * @param lifecycleUnderStepName
     * @param lifecycleStepTO
     */
    private void validateUnderStepBeforeSaving(LifecycleUnderStepTO lifecycleUnderStepTO, String lifecycleUnderStepName,
            LifecycleStepTO lifecycleStepTO) throws LifecycleException {

        // Get name from checkpoint in transfer object
        String lifecycleUnderStepNameTO = lifecycleUnderStepTO.getName();

        // Check if string is null or empty, if it is throw exception
        if (StringHelper.isNullOrEmpty(lifecycleUnderStepNameTO)) {
            throw new LifecycleException("Life cycle step check point name must be specified.");
        }

        // Check if lifecycle step in transfert object is not null
        if (lifecycleStepTO != null && lifecycleStepTO.getId() != null) {

            // Verify if step exist in database
            LifecycleStep lifecycleStep = lifecycleStepDAO.get(lifecycleStepTO.getId());
            if (lifecycleStep == null) {
                throw new LifecycleException("A life cycle step with that id doesn't exist in database.");
            }

            // If the new name and old name are not the same
            if (!lifecycleUnderStepNameTO.equalsIgnoreCase(lifecycleUnderStepName)) {

                // Search checkpoint that has same name in database
                LifecycleUnderStep lifecycleUnderStep = lifecycleUnderStepDAO.getLifecycleUnderByNameAndLifecycleId(
                        lifecycleUnderStepNameTO, lifecycleStep);

                // If a checkpoint with the same name already exists throw exception
                if (lifecycleUnderStep != null) {
                    throw new LifecycleException("A check point with that name already exists.");
                }
            }
        }

        // Verify if parent step is defined
        if (lifecycleUnderStepTO.getLifecycleStepTO() == null || (lifecycleUnderStepTO.getLifecycleStepTO().getId() == null)) {
            throw new LifecycleException("The check point haven't life cycle step defined.");
        }
    }

}
