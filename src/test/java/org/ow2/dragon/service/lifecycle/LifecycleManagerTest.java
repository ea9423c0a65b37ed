/*
 * Tests LifecycleManager through its transfer objects. Lifecycle names are unique globally, step
 * names are unique within one lifecycle, and checkpoint names are unique within one step. Steps
 * are read back in idx order with back references to their parents. Deletes cascade downward, and
 * unknown ids raise LifecycleException. A lifecycle attached to a technical service reports that
 * it can no longer change. Most fixtures come from the AbstractLifecycleTest helpers, and a few
 * checks bypass the manager and read rows through the DAOs directly.
 */
package org.ow2.dragon.service.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.Test;
import org.ow2.dragon.api.service.lifecycle.LifecycleException;
import org.ow2.dragon.api.to.deployment.TechnicalServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleStepTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleUnderStepTO;
import org.ow2.dragon.persistence.bo.deployment.TechnicalService;
import org.ow2.dragon.persistence.dao.deployment.TechnicalServiceDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleStepDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleUnderStepDAO;

public class LifecycleManagerTest extends AbstractLifecycleTest {

    @Resource
    private LifecycleStepDAO lifecycleStepDAO;

    @Resource
    private LifecycleUnderStepDAO lifecycleUnderStepDAO;

    @Resource
    private TechnicalServiceDAO technicalServiceDAO;

    @Test
    public void savesRenamesAndListsLifecycles() throws Exception {
        LifecycleTO first = lifecycle(unique("dev"));
        LifecycleTO second = lifecycle(unique("ops"));

        // Upper-casing keeps the name unique while changing it. Saving an existing id returns that
        // same id, so the save acts as an update.
        first.setName(first.getName().toUpperCase());
        assertEquals(first.getId(), lifecycleManager.saveOrUpdateLifecycle(first));
        assertEquals(first.getName(), lifecycleManager.getLifecycle(first.getId()).getName());

        // Three refusals: renaming onto another lifecycle's name, an empty name, and a new
        // lifecycle reusing an existing name.
        first.setName(second.getName());
        assertThrows(LifecycleException.class, () -> lifecycleManager.saveOrUpdateLifecycle(first));
        first.setName("");
        assertThrows(LifecycleException.class, () -> lifecycleManager.saveOrUpdateLifecycle(first));
        LifecycleTO copy = new LifecycleTO();
        copy.setName(second.getName());
        assertThrows(LifecycleException.class, () -> lifecycleManager.saveOrUpdateLifecycle(copy));

        List<String> ids = lifecycleManager.getAll().stream().map(LifecycleTO::getId).collect(Collectors.toList());
        assertTrue(ids.contains(first.getId()) && ids.contains(second.getId()));
    }

    @Test
    public void readsStepsInIdxOrderWithTheirCheckpoints() throws Exception {
        LifecycleTO lifecycleTO = lifecycle(unique("release"));
        // Run, with idx 1, is saved before Build, with idx 0, yet the read lists Build first, so
        // getLifecycle orders steps by idx.
        step(lifecycleTO, "Run", 1);
        LifecycleStepTO build = step(lifecycleTO, "Build", 0);
        checkpoint(build, "Compiled");
        checkpoint(build, "Tested");

        LifecycleTO read = lifecycleManager.getLifecycle(lifecycleTO.getId());
        assertEquals(List.of("Build", "Run"), read.getListLifecycleStep().stream().map(LifecycleStepTO::getName).collect(Collectors.toList()));
        LifecycleStepTO readBuild = read.getListLifecycleStep().get(0);
        // The step's back reference equals the lifecycle TO that was read, and the checkpoint's
        // equals its step, so the read builds a linked tree.
        assertEquals(read, readBuild.getLifecycleTO());
        assertEquals(List.of("Compiled", "Tested"),
                readBuild.getListLifecycleUnderStep().stream().map(LifecycleUnderStepTO::getName).collect(Collectors.toList()));
        assertEquals(readBuild, readBuild.getListLifecycleUnderStep().get(1).getLifecycleStepTO());

        // Unlike the DAO, which returns null, the manager throws for an unknown id.
        assertThrows(LifecycleException.class, () -> lifecycleManager.getLifecycle("unknown"));
    }

    @Test
    public void stepNamesAreUniqueWithinTheirLifecycleOnly() throws Exception {
        LifecycleTO first = lifecycle(unique("a"));
        LifecycleTO second = lifecycle(unique("b"));
        LifecycleStepTO test = step(first, "Test", 0);
        // A duplicate name is refused in the same lifecycle but accepted in another one. A null or
        // unknown parent lifecycle is refused.
        assertThrows(LifecycleException.class, () -> step(first, "Test", 1));
        step(second, "Test", 0);
        assertThrows(LifecycleException.class, () -> step(null, "Alone", 0));
        LifecycleTO unknown = new LifecycleTO();
        unknown.setId("unknown");
        assertThrows(LifecycleException.class, () -> step(unknown, "Lost", 0));

        // Renaming through the same TO keeps its id, and the stored step keeps its parent
        // lifecycle.
        test.setName("Acceptance");
        assertEquals(test.getId(), lifecycleManager.saveOrUpadeLifecycleStep(test));
        LifecycleStepTO read = lifecycleManager.getStep(test.getId());
        assertEquals("Acceptance", read.getName());
        assertEquals(first.getId(), read.getLifecycleTO().getId());

        lifecycleManager.deleteLifecycleStep(test.getId());
        // After deletion, getStep throws rather than returning null.
        assertThrows(LifecycleException.class, () -> lifecycleManager.getStep(test.getId()));
    }

    @Test
    public void checkpointNamesAreUniqueWithinTheirStepOnly() throws Exception {
        LifecycleTO lifecycleTO = lifecycle(unique("c"));
        LifecycleStepTO first = step(lifecycleTO, "First", 0);
        LifecycleStepTO second = step(lifecycleTO, "Second", 1);
        checkpoint(first, "Signed");
        // Follows the step rules one level down: the same name is refused under one step, allowed
        // under another, and a missing or unknown step is refused.
        assertThrows(LifecycleException.class, () -> checkpoint(first, "Signed"));
        checkpoint(second, "Signed");
        assertThrows(LifecycleException.class, () -> checkpoint(null, "Alone"));
        LifecycleStepTO unknown = new LifecycleStepTO();
        unknown.setId("unknown");
        assertThrows(LifecycleException.class, () -> checkpoint(unknown, "Lost"));

        // The checkpoint helper leaves the id unset, so it is found through the step's list.
        String id = lifecycleManager.getStep(first.getId()).getListLifecycleUnderStep().get(0).getId();
        LifecycleUnderStepTO read = lifecycleManager.getUnderStep(id);
        assertEquals("Signed", read.getName());
        assertEquals(first.getId(), read.getLifecycleStepTO().getId());

        lifecycleManager.deleteUnderStep(id);
        assertTrue(lifecycleManager.getStep(first.getId()).getListLifecycleUnderStep().isEmpty());
        // Deleting an id that is already gone throws, as does reading it.
        assertThrows(LifecycleException.class, () -> lifecycleManager.deleteUnderStep(id));
        assertThrows(LifecycleException.class, () -> lifecycleManager.getUnderStep(id));
    }

    @Test
    public void deleteLifecycleRemovesItsStepsAndCheckpoints() throws Exception {
        LifecycleTO lifecycleTO = lifecycle(unique("gone"));
        LifecycleStepTO stepTO = step(lifecycleTO, "Only", 0);
        checkpoint(stepTO, "Done");
        String checkpointId = lifecycleManager.getStep(stepTO.getId()).getListLifecycleUnderStep().get(0).getId();

        // The step and checkpoint are checked through the DAOs, which return null once the rows
        // are gone, showing the lifecycle delete cascades.
        lifecycleManager.deleteLifecycle(lifecycleTO.getId());
        assertThrows(LifecycleException.class, () -> lifecycleManager.getLifecycle(lifecycleTO.getId()));
        assertNull(lifecycleStepDAO.get(stepTO.getId()));
        assertNull(lifecycleUnderStepDAO.get(checkpointId));
    }

    @Test
    public void lifecycleInUseCanNotChangeAndListsItsServices() throws Exception {
        LifecycleTO lifecycleTO = lifecycle(unique("used"));
        assertTrue(lifecycleManager.canChangeLifecycle(lifecycleTO.getId()));
        TechnicalService service = new TechnicalService();
        service.setFullName(unique("{urn:test}Service"));
        TechnicalServiceTO serviceTO = new TechnicalServiceTO();
        serviceTO.setId(technicalServiceDAO.save(service).getId());
        LifecycleServiceTO lifecycleServiceTO = new LifecycleServiceTO();
        lifecycleServiceTO.setLifecycleTO(lifecycleTO);
        lifecycleServiceTO.setTechnicalServiceTO(serviceTO);
        lifecycleServiceManager.saveOrUpdateLifecycleService(lifecycleServiceTO);

        assertFalse(lifecycleManager.canChangeLifecycle(lifecycleTO.getId()));
        List<TechnicalServiceTO> linked = lifecycleManager.getAllLinkedServices(lifecycleTO.getId());
        assertEquals(1, linked.size());
        assertEquals(service.getId(), linked.get(0).getId());
        assertEquals(service.getFullName(), linked.get(0).getName());
    }

    @Test
    public void nullArgumentIsRefusedBeforeTheMethodRuns() {
        // A null argument raises IllegalArgumentException whose message names the called method.
        // The cast reaches deleteUnderStepService through the implementation type, and that call
        // is checked to be refused in the same way.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> lifecycleManager.getLifecycle(null));
        assertTrue(e.getMessage(), e.getMessage().contains("getLifecycle"));
        LifecycleServiceManagerImpl impl = (LifecycleServiceManagerImpl) lifecycleServiceManager;
        e = assertThrows(IllegalArgumentException.class, () -> impl.deleteUnderStepService(null));
        assertTrue(e.getMessage(), e.getMessage().contains("deleteUnderStepService"));
    }
}
