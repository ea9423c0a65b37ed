/*
 * Shared base for the lifecycle service tests. It injects the two lifecycle managers and provides
 * helpers that build transfer objects and save them through LifecycleManager. Where the save
 * returns an id, the helper writes it back into the object, so the result can act as the parent of
 * later steps or checkpoints. It can also be modified and saved again as an update.
 */
package org.ow2.dragon.service.lifecycle;

import java.util.UUID;

import javax.annotation.Resource;

import org.junit.runner.RunWith;
import org.ow2.dragon.api.service.lifecycle.LifecycleException;
import org.ow2.dragon.api.service.lifecycle.LifecycleManager;
import org.ow2.dragon.api.service.lifecycle.LifecycleServiceManager;
import org.ow2.dragon.api.to.lifecycle.LifecycleStepTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleUnderStepTO;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Runs the tests on the project's own Spring context, which all test classes share: names are
 * made unique so that tests don't see each other's rows.
 */
@RunWith(SpringRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public abstract class AbstractLifecycleTest {

    @Resource
    protected LifecycleManager lifecycleManager;

    @Resource
    protected LifecycleServiceManager lifecycleServiceManager;

    /**
     * Appends a random UUID, e.g. "dev" becomes "dev-" followed by the UUID, so lifecycle names,
     * which must be unique, never clash across tests sharing the database.
     */
    protected static String unique(String name) {
        return name + "-" + UUID.randomUUID();
    }

    protected LifecycleTO lifecycle(String name) throws LifecycleException {
        LifecycleTO lifecycleTO = new LifecycleTO();
        lifecycleTO.setName(name);
        // The returned id is stored so the same TO can be passed as the parent of steps and saved
        // again as an update.
        lifecycleTO.setId(lifecycleManager.saveOrUpdateLifecycle(lifecycleTO));
        return lifecycleTO;
    }

    protected LifecycleStepTO step(LifecycleTO lifecycleTO, String name, int idx) throws LifecycleException {
        LifecycleStepTO stepTO = new LifecycleStepTO();
        stepTO.setName(name);
        stepTO.setIdx(idx);
        stepTO.setLifecycleTO(lifecycleTO);
        // Storing the id lets the step be used as a checkpoint's parent and renamed in place, as
        // LifecycleManagerTest does.
        stepTO.setId(lifecycleManager.saveOrUpadeLifecycleStep(stepTO));
        return stepTO;
    }

    protected LifecycleUnderStepTO checkpoint(LifecycleStepTO stepTO, String name) throws LifecycleException {
        LifecycleUnderStepTO underStepTO = new LifecycleUnderStepTO();
        underStepTO.setName(name);
        underStepTO.setLifecycleStepTO(stepTO);
        // Any id produced by this save is not copied into the returned TO. Tests that need a
        // checkpoint's id read it back through lifecycleManager.getStep.
        lifecycleManager.saveOrUpdateUnderStep(underStepTO);
        return underStepTO;
    }
}
