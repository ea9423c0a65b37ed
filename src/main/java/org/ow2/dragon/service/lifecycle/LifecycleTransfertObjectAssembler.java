package org.ow2.dragon.service.lifecycle;

import java.util.List;

import org.ow2.dragon.api.to.lifecycle.LifecycleStepTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleUnderStepTO;
import org.ow2.dragon.persistence.bo.lifecycle.Lifecycle;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStep;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleUnderStep;
import org.springframework.transaction.annotation.Transactional;

/**
 * <code> LifecycleTransfertObjectAssembler </code> interface
 */
@Transactional(readOnly = true)
public interface LifecycleTransfertObjectAssembler {
    /**
     * To convert from list of Lifecycle BO to list of Lifecycle TO
     * @param listLifecycleTO list of <code> LifecycleTO </code>, filled in place.
     * @param listLifecycle list of <code> Lifecycle </code>.
     */
    void toAllLifecyclesTO(List<LifecycleTO> listLifecycleTO, List<Lifecycle> listLifecycle);

    /**
     * To convert from Lifecycle BO to Lifecycle TO, with its steps in index order
     * @param lifecycleTO <code> LifecycleTO </code> instance.
     * @param lifecycle <code> Lifecycle </code> instance.
     */
    void toLifecycleTO(LifecycleTO lifecycleTO, Lifecycle lifecycle);

    /**
     * To convert from Lifecycle TO to Lifecycle BO
     * @param lifecycleTO <code> LifecycleTO </code> instance.
     * @param lifecycle <code> Lifecycle </code> instance.
     */
    void toLifecycleBO(LifecycleTO lifecycleTO, Lifecycle lifecycle);

    /**
     * To convert from LifecycleStep BO to LifecycleStep TO, with its checkpoints
     * @param lifecycleStepTO <code> LifecycleStepTO </code> instance.
     * @param lifecycleStep <code> LifecycleStep </code> instance.
     */
    void toLifecycleStepTO(LifecycleStepTO lifecycleStepTO, LifecycleStep lifecycleStep);

    /**
     * To convert from LifecycleStep TO to LifecycleStep BO
     * @param lifecycleStepTO <code> LifecycleStepTO </code> instance.
     * @param lifecycleStep <code> LifecycleStep </code> instance.
     */
    void toLifecycleStepBO(LifecycleStepTO lifecycleStepTO, LifecycleStep lifecycleStep);

    /**
     * To convert from LifecycleUnderStep BO to LifecycleUnderStep TO
     * @param underStepTO <code> LifecycleUnderStepTO </code> instance.
     * @param underStepBO <code> LifecycleUnderStep </code> instance.
     */
    void toUnderStepTO(LifecycleUnderStepTO underStepTO, LifecycleUnderStep underStepBO);

    /**
     * To convert from LifecycleUnderStep TO to LifecycleUnderStep BO
     * @param underStepTO <code> LifecycleUnderStepTO </code> instance.
     * @param underStepBO <code> LifecycleUnderStep </code> instance.
     */
    void toUnderStepBO(LifecycleUnderStepTO underStepTO, LifecycleUnderStep underStepBO);
}
