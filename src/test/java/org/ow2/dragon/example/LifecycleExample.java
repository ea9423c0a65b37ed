/*
 * Starts the application from applicationContext.xml. It saves a user and a technical service
 * directly through their DAOs, defines a lifecycle with two steps and two checkpoints through
 * LifecycleManager, then puts the service under that lifecycle and works its first step through
 * LifecycleServiceManager. It finishes by printing what was stored. The WSDL parse runs after the
 * context has been closed and uses none of its beans.
 */
package org.ow2.dragon.example;

import java.io.StringReader;
import java.time.Instant;
import java.util.List;

import org.ow2.dragon.api.service.lifecycle.LifecycleManager;
import org.ow2.dragon.api.service.lifecycle.LifecycleServiceManager;
import org.ow2.dragon.api.to.deployment.TechnicalServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleStepServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleStepTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleUnderStepServiceTO;
import org.ow2.dragon.api.to.lifecycle.LifecycleUnderStepTO;
import org.ow2.dragon.persistence.bo.administration.User;
import org.ow2.dragon.persistence.bo.deployment.TechnicalService;
import org.ow2.dragon.persistence.dao.administration.UserDAO;
import org.ow2.dragon.persistence.dao.deployment.TechnicalServiceDAO;
import org.ow2.dragon.service.wsdl.importreport.EasyWSDLTimeout;
import org.ow2.dragon.service.wsdl.importreport.WSDLImportReport;
import org.ow2.easywsdl.wsdl.XmlWSDLReader;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.xml.sax.InputSource;

/**
 * Drives the library through its own Spring context: a technical service goes through a two-step
 * lifecycle, then a WSDL is parsed under a time limit.
 */
public class LifecycleExample {

    /**
     * A minimal WSDL document: an empty definitions element whose target namespace is what the
     * last line prints.
     */
    private static final String WSDL = "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/'"
            + " targetNamespace='urn:example:billing'/>";

    public static void main(String[] args) throws Exception {
        // The try-with-resources block closes the context, and with it its beans, before the WSDL
        // part starts.
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
            LifecycleManager lifecycleManager = context.getBean(LifecycleManager.class);
            LifecycleServiceManager lifecycleServiceManager = context.getBean(LifecycleServiceManager.class);

            // This user's name is the one passed later when the current step is closed.
            User user = new User();
            user.setName("alice");
            context.getBean(UserDAO.class).save(user);
            TechnicalService service = new TechnicalService();
            service.setFullName("{urn:example}BillingService");
            TechnicalServiceTO serviceTO = new TechnicalServiceTO();
            // Only the id of the saved service goes into the TO, and the lifecycle service refers
            // to the technical service through it.
            serviceTO.setId(context.getBean(TechnicalServiceDAO.class).save(service).getId());

            LifecycleTO lifecycle = new LifecycleTO();
            lifecycle.setName("Release");
            // The returned id is written back into the TO because the steps and the lifecycle
            // service below refer to the lifecycle through it.
            lifecycle.setId(lifecycleManager.saveOrUpdateLifecycle(lifecycle));
            LifecycleStepTO design = new LifecycleStepTO();
            // The Design step is built in the object held by design, so once saved it carries the
            // id the checkpoints need; Production gets a new TO. Design has idx 0 and Production
            // idx 1.
            for (String name : new String[] { "Design", "Production" }) {
                LifecycleStepTO step = name.equals("Design") ? design : new LifecycleStepTO();
                step.setName(name);
                step.setIdx(name.equals("Design") ? 0 : 1);
                step.setLifecycleTO(lifecycle);
                step.setId(lifecycleManager.saveOrUpadeLifecycleStep(step));
            }
            // Both checkpoints belong only to the Design step, through the TO whose id was set in
            // the loop above.
            for (String name : new String[] { "Contract reviewed", "Load tested" }) {
                LifecycleUnderStepTO checkpoint = new LifecycleUnderStepTO();
                checkpoint.setName(name);
                checkpoint.setLifecycleStepTO(design);
                lifecycleManager.saveOrUpdateUnderStep(checkpoint);
            }

            LifecycleServiceTO lifecycleService = new LifecycleServiceTO();
            lifecycleService.setLifecycleTO(lifecycle);
            lifecycleService.setTechnicalServiceTO(serviceTO);
            // The returned id is used for every later read of this lifecycle service.
            String lifecycleServiceId = lifecycleServiceManager.saveOrUpdateLifecycleService(lifecycleService);

            // The first step service is taken as the current one; when the list is built by
            // toListLifecycleStepServiceTO it is sorted by step idx, which puts Design (idx 0)
            // first.
            LifecycleStepServiceTO current = lifecycleServiceManager.getLifecycleService(lifecycleServiceId)
                    .getListLifecycleStepService().get(0);
            List<LifecycleUnderStepServiceTO> checkpoints = current.getListUnderStepService();
            // Passes the first checkpoint's id as the only checked one, along with the step's full
            // checkpoint list.
            lifecycleServiceManager.updateCheckUnderStep(List.of(checkpoints.get(0).getId()), checkpoints);
            // The step service TO, with its checkpoint list, is then saved back through the
            // manager.
            lifecycleServiceManager.saveOrUpadeLifecycleStepService(current);
            System.out.println("Ticked " + checkpoints.get(0).getLifecycleUnderStepTO().getName());
            // Closing takes the step service TO, which names its lifecycle service, and the name
            // of the user saved above.
            lifecycleServiceManager.closeCurrentStepAndStartNextStep(current, "alice");
            System.out.println("Closed " + current.getLifecycleStepTO().getName() + " as alice");

            // Reads the service again after closing, so the dates printed are the stored ones and
            // not those of the TOs changed above.
            LifecycleServiceTO read = lifecycleServiceManager.getLifecycleService(lifecycleServiceId);
            System.out.println(read.getTechnicalServiceTO().getName() + " goes through " + read.getLifecycleTO().getName() + ":");
            for (LifecycleStepServiceTO step : read.getListLifecycleStepService()) {
                System.out.println("  step " + step.getLifecycleStepTO().getIdx() + " " + step.getLifecycleStepTO().getName()
                        + ": started " + date(step.getStartDate()) + ", ended " + date(step.getEndDate()));
                for (LifecycleUnderStepServiceTO checkpoint : step.getListUnderStepService()) {
                    System.out.println("    checkpoint " + checkpoint.getLifecycleUnderStepTO().getName() + ": ended "
                            + date(checkpoint.getEndDate()));
                }
            }
        }

        // The 5000 passed to execute is the parse's time limit; only the report's result is read
        // below, not its error.
        WSDLImportReport report = new EasyWSDLTimeout(new XmlWSDLReader(), new InputSource(new StringReader(WSDL)), null, null)
                .execute(5000);
        System.out.println("WSDL target namespace: " + report.getResult().getTargetNamespace());
    }

    /**
     * A value of 0 marks an unset date and prints as a dash; any other value is read as
     * milliseconds since the epoch and printed as an ISO-8601 instant in UTC.
     */
    private static String date(long millis) {
        return millis == 0 ? "-" : Instant.ofEpochMilli(millis).toString();
    }
}
