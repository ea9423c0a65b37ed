/*
 * Tests LifecycleServiceManager, which attaches a technical service to a lifecycle. Attaching
 * creates one step service per lifecycle step and one checkpoint service per checkpoint, and it
 * starts the first step. Each test begins from the attachment built in attach. Ticking
 * checkpoints, closing and reopening steps, rebuilding on resave and cascading deletes are then
 * checked through the manager. Row counts are checked directly through the DAOs.
 */
package org.ow2.dragon.service.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;
import org.ow2.dragon.api.service.lifecycle.LifecycleException;
import org.ow2.dragon.api.to.deployment.TechnicalServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleStepServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleStepTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleUnderStepServiceTO;
import org.ow2.dragon.persistence.bo.administration.User;
import org.ow2.dragon.persistence.bo.deployment.TechnicalService;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleService;
import org.ow2.dragon.persistence.dao.administration.UserDAO;
import org.ow2.dragon.persistence.dao.deployment.TechnicalServiceDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleStepServiceDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleUnderStepServiceDAO;

public class LifecycleServiceManagerTest extends AbstractLifecycleTest {

    @Resource
    private TechnicalServiceDAO technicalServiceDAO;

    @Resource
    private UserDAO userDAO;

    @Resource
    private LifecycleStepServiceDAO lifecycleStepServiceDAO;

    @Resource
    private LifecycleUnderStepServiceDAO lifecycleUnderStepServiceDAO;

    private LifecycleTO lifecycleTO;

    private TechnicalServiceTO serviceTO;

    private String id;

    /** A technical service going through a lifecycle of two steps, with two and one checkpoints. */
    @Before
    public void attach() throws Exception {
        // Run is created before Build so the step services' idx ordering is tested too. The steps
        // and checkpoints must exist before the attachment, since the attachment builds its step
        // services from them.
        lifecycleTO = lifecycle(unique("release"));
        LifecycleStepTO run = step(lifecycleTO, "Run", 1);
        checkpoint(run, "Monitored");
        LifecycleStepTO build = step(lifecycleTO, "Build", 0);
        checkpoint(build, "Compiled");
        checkpoint(build, "Tested");
        serviceTO = technicalService();
        // The id of the lifecycle service is kept for the tests, and storedStepServices counts
        // rows under it.
        id = lifecycleServiceManager.saveOrUpdateLifecycleService(lifecycleService(lifecycleTO.getId(), serviceTO.getId()));
    }

    /**
     * Saves a technical service directly through the DAO and returns a TO carrying only its id,
     * which is all the attachment needs.
     */
    private TechnicalServiceTO technicalService() {
        TechnicalService service = new TechnicalService();
        service.setFullName(unique("{urn:test}Service"));
        TechnicalServiceTO to = new TechnicalServiceTO();
        to.setId(technicalServiceDAO.save(service).getId());
        return to;
    }

    /**
     * Both nested TOs carry only an id, which may be null or unknown in the refusal tests.
     */
    private static LifecycleServiceTO lifecycleService(String lifecycleId, String serviceId) {
        LifecycleServiceTO to = new LifecycleServiceTO();
        to.setLifecycleTO(new LifecycleTO());
        to.getLifecycleTO().setId(lifecycleId);
        to.setTechnicalServiceTO(new TechnicalServiceTO());
        to.getTechnicalServiceTO().setId(serviceId);
        return to;
    }

    /**
     * Counts stored step services under the current id through the DAO, bypassing the manager's
     * own view.
     */
    private int storedStepServices() {
        LifecycleService key = new LifecycleService();
        key.setId(id);
        return lifecycleStepServiceDAO.getAllByLifecycleService(key).size();
    }

    @Test
    public void attachesOneStepServicePerStepAndStartsTheFirst() throws Exception {
        LifecycleServiceTO read = lifecycleServiceManager.getLifecycleServiceByTechnicalService(serviceTO.getId());
        assertEquals(id, read.getId());
        assertEquals(lifecycleTO.getName(), read.getLifecycleTO().getName());
        List<LifecycleStepServiceTO> steps = read.getListLifecycleStepService();
        assertEquals("Build", steps.get(0).getLifecycleStepTO().getName());
        // Only the first step, Build with idx 0, is started on attachment; the second keeps start
        // date 0. Build carries its two checkpoints.
        assertTrue(steps.get(0).getStartDate() > 0);
        assertEquals(0, steps.get(1).getStartDate());
        assertEquals(2, steps.get(0).getListUnderStepService().size());

        List<Object> flat = lifecycleServiceManager.getAllStepAndUnderStepService(read);
        // The flat list places each step service followed by its checkpoint services, in step
        // order: Build, Compiled, Tested, Run, Monitored.
        assertEquals(List.of(steps.get(0), steps.get(0).getListUnderStepService().get(0), steps.get(0).getListUnderStepService().get(1),
                steps.get(1), steps.get(1).getListUnderStepService().get(0)), flat);
        // A service with no attachment gives a TO whose id is null, not an exception.
        assertNull(lifecycleServiceManager.getLifecycleServiceByTechnicalService(technicalService().getId()).getId());
    }

    @Test
    public void refusesASecondOrAnIncompleteAttachment() throws Exception {
        // The same service cannot be attached twice. An attachment with a null or unknown
        // lifecycle, or an unknown service, is refused.
        assertThrows(LifecycleException.class,
                () -> lifecycleServiceManager.saveOrUpdateLifecycleService(lifecycleService(lifecycleTO.getId(), serviceTO.getId())));
        String other = technicalService().getId();
        assertThrows(LifecycleException.class, () -> lifecycleServiceManager.saveOrUpdateLifecycleService(lifecycleService(null, other)));
        assertThrows(LifecycleException.class, () -> lifecycleServiceManager.saveOrUpdateLifecycleService(lifecycleService("unknown", other)));
        assertThrows(LifecycleException.class,
                () -> lifecycleServiceManager.saveOrUpdateLifecycleService(lifecycleService(lifecycleTO.getId(), "unknown")));
        assertThrows(LifecycleException.class, () -> lifecycleServiceManager.getLifecycleService("unknown"));
    }

    @Test
    public void resavingRebuildsTheStepServicesFromTheLifecycle() throws Exception {
        // A third step is added after attaching. Resaving keeps the id and leaves 3 stored step
        // services, not 2 + 3, so the step services are rebuilt from the lifecycle rather than
        // appended.
        step(lifecycleTO, "Retire", 2);
        assertEquals(id, lifecycleServiceManager.saveOrUpdateLifecycleService(lifecycleServiceManager.getLifecycleService(id)));
        assertEquals(3, lifecycleServiceManager.getLifecycleService(id).getListLifecycleStepService().size());
        assertEquals(3, storedStepServices());
    }

    @Test
    public void ticksClosesAndReopensSteps() throws Exception {
        LifecycleStepServiceTO build = lifecycleServiceManager.getLifecycleService(id).getListLifecycleStepService().get(0);
        List<LifecycleUnderStepServiceTO> checkpoints = build.getListUnderStepService();
        // Ticks only the second checkpoint, whose id is listed, by setting its end date in the TO
        // list. The change reaches storage through saveOrUpadeLifecycleStepService.
        lifecycleServiceManager.updateCheckUnderStep(List.of(checkpoints.get(1).getId()), checkpoints);
        lifecycleServiceManager.saveOrUpadeLifecycleStepService(build);
        build = lifecycleServiceManager.getStepService(build.getId());
        assertEquals(0, build.getListUnderStepService().get(0).getEndDate());
        long ticked = build.getListUnderStepService().get(1).getEndDate();
        assertTrue(ticked > 0);
        lifecycleServiceManager.updateCheckUnderStep(null, build.getListUnderStepService());
        assertEquals(0, build.getListUnderStepService().get(1).getEndDate());
        build = lifecycleServiceManager.getStepService(build.getId());

        User user = new User();
        user.setName(unique("alice"));
        userDAO.save(user);
        LifecycleStepServiceTO closing = build;
        // A user name that matches no stored user is refused.
        assertThrows(LifecycleException.class, () -> lifecycleServiceManager.closeCurrentStepAndStartNextStep(closing, "nobody"));
        // Closing sets the step's end date, gives unticked checkpoints an end date, keeps the
        // earlier tick unchanged, records the user, and starts the next step.
        lifecycleServiceManager.closeCurrentStepAndStartNextStep(build, user.getName());
        List<LifecycleStepServiceTO> steps = lifecycleServiceManager.getLifecycleService(id).getListLifecycleStepService();
        assertTrue(steps.get(0).getEndDate() > 0);
        assertEquals(ticked, steps.get(0).getListUnderStepService().get(1).getEndDate());
        assertTrue(steps.get(0).getListUnderStepService().get(0).getEndDate() > 0);
        assertEquals(user.getId(), lifecycleStepServiceDAO.get(build.getId()).getPerson().getId());
        assertTrue(steps.get(1).getStartDate() > 0);

        // Reopening undoes the close: the step's end date returns to 0, the person is cleared, and
        // the next step's start date returns to 0.
        lifecycleServiceManager.openCurrentStepAndCloseNextStep(build);
        steps = lifecycleServiceManager.getLifecycleService(id).getListLifecycleStepService();
        assertEquals(0, steps.get(0).getEndDate());
        assertNull(lifecycleStepServiceDAO.get(build.getId()).getPerson());
        assertEquals(0, steps.get(1).getStartDate());
    }

    @Test
    public void savesAndDeletesStepAndCheckpointServices() throws Exception {
        LifecycleServiceManagerImpl impl = (LifecycleServiceManagerImpl) lifecycleServiceManager;
        LifecycleStepServiceTO run = lifecycleServiceManager.getLifecycleService(id).getListLifecycleStepService().get(1);
        LifecycleUnderStepServiceTO monitored = run.getListUnderStepService().get(0);
        // 42 and 7 are arbitrary values used to check the round trip.
        monitored.setEndDate(42);
        impl.saveOrUpdateUnderStepService(monitored);
        run.setStartDate(7);
        // The checkpoint list is emptied before the step service is saved, yet the read-back still
        // holds the checkpoint with end date 42, so saving a step service does not delete missing
        // checkpoint services.
        run.getListUnderStepService().clear();
        lifecycleServiceManager.saveOrUpadeLifecycleStepService(run);
        run = lifecycleServiceManager.getStepService(run.getId());
        assertEquals(7, run.getStartDate());
        assertEquals("Run", run.getLifecycleStepTO().getName());
        assertEquals(42, run.getListUnderStepService().get(0).getEndDate());

        // Removing the checkpoint service and then the Run step service leaves 1 of the 2 stored
        // step services.
        impl.deleteUnderStepService(monitored.getId());
        assertTrue(lifecycleServiceManager.getStepService(run.getId()).getListUnderStepService().isEmpty());
        impl.deleteLifecycleStepService(run.getId());
        assertEquals(1, storedStepServices());
        String gone = run.getId();
        assertThrows(LifecycleException.class, () -> lifecycleServiceManager.getStepService(gone));
        // A second delete of the same step service throws.
        assertThrows(LifecycleException.class, () -> impl.deleteLifecycleStepService(gone));
    }

    @Test
    public void deletesTheLifecycleServiceWithItsStepAndCheckpointServices() throws Exception {
        LifecycleStepServiceTO build = lifecycleServiceManager.getLifecycleService(id).getListLifecycleStepService().get(0);
        // Deleting the lifecycle service also removes its step and checkpoint services, checked by
        // DAO lookups returning null.
        lifecycleServiceManager.deleteLifecycleService(id);
        assertThrows(LifecycleException.class, () -> lifecycleServiceManager.getLifecycleService(id));
        assertNull(lifecycleStepServiceDAO.get(build.getId()));
        assertNull(lifecycleUnderStepServiceDAO.get(build.getListUnderStepService().get(0).getId()));

        // Reattaching updates id so storedStepServices counts under the new attachment. Deleting
        // by technical service id then leaves 0, and an unknown service id throws.
        id = lifecycleServiceManager.saveOrUpdateLifecycleService(lifecycleService(lifecycleTO.getId(), serviceTO.getId()));
        lifecycleServiceManager.deleteByTechServiceId(serviceTO.getId());
        assertEquals(0, storedStepServices());
        assertThrows(LifecycleException.class, () -> lifecycleServiceManager.deleteByTechServiceId("unknown"));
    }
}
