package org.ow2.dragon.service.lifecycle;

import org.ow2.dragon.api.to.lifecycle.LifecycleServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleStepServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleUnderStepServiceTO;
import org.ow2.dragon.persistence.bo.deployment.TechnicalService;
import org.ow2.dragon.persistence.bo.lifecycle.Lifecycle;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleService;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStep;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStepService;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleUnderStepService;
import org.springframework.transaction.annotation.Transactional;

/**
 * <code> LifecycleServiceTransfertObjectAssembler </code> interface
 */
@Transactional(readOnly = true)
public interface LifecycleServiceTransfertObjectAssembler {
    /**
     *To convert from LifecycleService TO to LifecycleService BO
     * @param lifecycleServiceTO <code> LifecycleServiceTO </code> instance.
     * @param lifecycleService <code> LifecycleService </code> instance.
     * @param techService <code>TechnicalService</code> instance.
     * @param lifecycle <code>Lifecycle</code> instance.
     */
    void toLifecycleServiceBO(LifecycleServiceTO lifecycleServiceTO, LifecycleService lifecycleService, TechnicalService techService,
            Lifecycle lifecycle);

    /**
     *To convert from list of LifecycleStepService TO to list of LifecycleStepService BO
     * @param lifecycleServiceTO <code> LifecycleServiceTO </code> instance.
     * @param lifecycleService <code> LifecycleService </code> instance.
     */
    void toListLifecycleStepServiceBO(LifecycleServiceTO lifecycleServiceTO, LifecycleService lifecycleService);

    /**
     *To convert from list of LifecycleUnderStepService TO to list of LifecycleUnderStepService BO
     * @param stepServiceTO <code> LifecycleStepServiceTO </code> instance.
     * @param lifecycleStepService <code> LifecycleStepService </code> instance.
     */
    void toListUnderStepServiceBO(LifecycleStepServiceTO stepServiceTO, LifecycleStepService lifecycleStepService);

    /**
     *To convert from LifecycleService BO to LifecycleService TO
     * @param lifecycleServiceTO <code> LifecycleServiceTO </code> instance.
     * @param lifecycleService <code> LifecycleService </code> instance.
     */
    void toLifecycleServiceTO(LifecycleServiceTO lifecycleServiceTO, LifecycleService lifecycleService);

    /**
     *To convert from list of LifecycleStepService BO to list of LifecycleStepService TO
     * @param lifecycleServiceTO <code> LifecycleServiceTO </code> instance.
     * @param lifecycleService <code> LifecycleService </code> instance.
     */
    void toListLifecycleStepServiceTO(LifecycleServiceTO lifecycleServiceTO, LifecycleService lifecycleService);

    /**
     *To convert from list of LifecycleUnderStepService BO to list of LifecycleUnderStepService TO
     * @param stepServiceTO <code> LifecycleStepServiceTO </code> instance.
     * @param lifecycleStepService <code> LifecycleStepService </code> instance.
     */
    void toListLifecycleUnderStepServiceTO(LifecycleStepServiceTO stepServiceTO, LifecycleStepService lifecycleStepService);

    /**
     *To convert from LifecycleStepService BO to LifecycleStepService TO
     * @param stepServiceTO <code> LifecycleStepServiceTO </code> instance.
     * @param lifecycleStepService <code> LifecycleStepService </code> instance.
     * @param lifecycleServiceTO <code> LifecycleServiceTO </code> instance.
     */
    void toLifecycleStepServiceTO(LifecycleStepServiceTO stepServiceTO, LifecycleStepService lifecycleStepService,
            LifecycleServiceTO lifecycleServiceTO);

   /**
    * To convert from LifecycleStepService TO to LifecycleStepService BO
    * @param stepServiceTO <code> LifecycleStepServiceTO </code> instance.
    * @param lifecycleStepService <code> LifecycleStepService </code> instance.
    * @param lifecycleService <code> LifecycleService </code> instance.
    * @param lifecycleStep <code> LifecycleStep </code> instance.
    */
    void toLifecycleStepServiceBO(LifecycleStepServiceTO stepServiceTO, LifecycleStepService lifecycleStepService,
            LifecycleService lifecycleService, LifecycleStep lifecycleStep);

   /**
     * To convert from LifecycleUnderStepService TO to LifecycleUnderStepService BO
     * @param underStepServiceTO <code> LifecycleUnderStepServiceTO </code> instance.
     * @param underStepServiceBO <code> LifecycleUnderStepService </code> instance.
     * @param lifecycleStepService <code> LifecycleStepService </code> instance.
     */
    void toUnderStepServiceBO(LifecycleUnderStepServiceTO underStepServiceTO, LifecycleUnderStepService underStepServiceBO,
            LifecycleStepService lifecycleStepService);
}
