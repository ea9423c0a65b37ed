/*
 * Exercises the DAO beans against the shared Spring context and database: each test saves fresh
 * entities, then checks the DAO query methods by comparing ids rather than object identity. A
 * random prefix per test instance tags every named row. The helper mine filters shared query
 * results down to this test's rows, so counts and order stay predictable even when other tests
 * have left rows behind. Parent objects passed as query keys often carry nothing but an id. The
 * generic save/get/getAll/remove cycle reaches each DAO by a bean name derived from the entity's
 * class name.
 */
package org.ow2.dragon.persistence.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericORMDAO;

import java.util.List;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ow2.dragon.persistence.bo.BaseObject;
import org.ow2.dragon.persistence.bo.administration.Role;
import org.ow2.dragon.persistence.bo.administration.RoleGroup;
import org.ow2.dragon.persistence.bo.administration.User;
import org.ow2.dragon.persistence.bo.common.Category;
import org.ow2.dragon.persistence.bo.common.CategoryValue;
import org.ow2.dragon.persistence.bo.common.Comment;
import org.ow2.dragon.persistence.bo.common.Identifier;
import org.ow2.dragon.persistence.bo.common.KeyedReference;
import org.ow2.dragon.persistence.bo.common.Link;
import org.ow2.dragon.persistence.bo.common.LinkedEntity;
import org.ow2.dragon.persistence.bo.common.Rating;
import org.ow2.dragon.persistence.bo.common.TModel;
import org.ow2.dragon.persistence.bo.deployment.TechnicalService;
import org.ow2.dragon.persistence.bo.lifecycle.Lifecycle;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleService;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStep;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStepService;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleUnderStep;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleUnderStepService;
import org.ow2.dragon.persistence.dao.administration.RoleDAO;
import org.ow2.dragon.persistence.dao.administration.RoleGroupDAO;
import org.ow2.dragon.persistence.dao.administration.UserDAO;
import org.ow2.dragon.persistence.dao.common.CategoryDAO;
import org.ow2.dragon.persistence.dao.common.CategoryValueDAO;
import org.ow2.dragon.persistence.dao.common.IdentifierDAO;
import org.ow2.dragon.persistence.dao.deployment.TechnicalServiceDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleServiceDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleStepDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleStepServiceDAO;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleUnderStepDAO;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The DAOs on the project's own Spring context; names are made unique, as other test classes
 * share its database.
 */
@RunWith(SpringRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class DAOTest {

    @Resource
    private ApplicationContext context;

    @Resource
    private UserDAO userDAO;

    @Resource
    private RoleDAO roleDAO;

    @Resource
    private RoleGroupDAO roleGroupDAO;

    @Resource
    private CategoryDAO categoryDAO;

    @Resource
    private CategoryValueDAO categoryValueDAO;

    @Resource
    private IdentifierDAO identifierDAO;

    @Resource
    private TechnicalServiceDAO technicalServiceDAO;

    @Resource
    private LifecycleDAO lifecycleDAO;

    @Resource
    private LifecycleStepDAO lifecycleStepDAO;

    @Resource
    private LifecycleUnderStepDAO lifecycleUnderStepDAO;

    @Resource
    private LifecycleServiceDAO lifecycleServiceDAO;

    @Resource
    private LifecycleStepServiceDAO lifecycleStepServiceDAO;

    /**
     * JUnit builds a new instance for every test method, so each test gets its own UUID prefix. A
     * row saved as prefix + "alice" therefore never matches another test's "alice".
     */
    private final String prefix = UUID.randomUUID() + "-";

    /**
     * Keeps the DAO's result order, so assertEquals on the returned list checks ordering as well
     * as membership.
     */
    private static List<String> ids(List<? extends BaseObject> objects) {
        return objects.stream().map(BaseObject::getId).collect(Collectors.toList());
    }

    /** Keeps only this test's rows, which carry its prefix. */
    private <T> List<String> mine(List<T> objects, Function<T, String> name) {
        // Maps before filtering, so the name function must not return null, or startsWith throws
        // NullPointerException. The surviving names keep the DAO's order, which the category
        // assertions rely on.
        return objects.stream().map(name).filter(n -> n.startsWith(prefix)).collect(Collectors.toList());
    }

    @Test
    public void findsUsersRolesAndGroupsByName() {
        User user = new User();
        user.setName(prefix + "alice");
        userDAO.save(user);
        Role role = new Role();
        role.setName(prefix + "admin");
        roleDAO.save(role);
        RoleGroup group = new RoleGroup();
        group.setName(prefix + "staff");
        roleGroupDAO.save(group);

        // Compares ids, so the check holds whether the DAO returns the saved instance or a freshly
        // loaded copy.
        assertEquals(user.getId(), userDAO.getUserByName(prefix + "alice").getId());
        assertEquals(role.getId(), roleDAO.getRoleByName(prefix + "admin").getId());
        assertEquals(group.getId(), roleGroupDAO.getRoleGroupByName(prefix + "staff").getId());
        assertNull(userDAO.getUserByName(prefix + "bob"));
        // A user's name looked up among roles, and a role's name among groups, must give null:
        // each lookup searches only its own table.
        assertNull(roleDAO.getRoleByName(prefix + "alice"));
        assertNull(roleGroupDAO.getRoleGroupByName(prefix + "admin"));
    }

    @Test
    public void loadsCategoriesByFlagAndTheirValuesByValue() {
        Category services = category("b-services", true, false);
        Category organizations = category("a-organizations", false, true);
        for (String value : new String[] { "zeta", "alpha" }) {
            CategoryValue categoryValue = new CategoryValue();
            categoryValue.setValue(value);
            categoryValue.setCategory(services);
            categoryValueDAO.save(categoryValue);
        }

        assertEquals(List.of("alpha", "zeta"),
                categoryValueDAO.loadCategoryValues(services.getId()).stream().map(CategoryValue::getValue).collect(Collectors.toList()));
        assertTrue(categoryValueDAO.loadCategoryValues(organizations.getId()).isEmpty());
        // The "b-" category is saved before the "a-" one, but the endpoint list expects a- first,
        // so these loaders are checked to order by name. Each loader returns only the categories
        // whose matching flag was set in category().
        assertEquals(List.of(prefix + "b-services"), mine(categoryDAO.loadServiceRelatedCategories(), Category::getName));
        assertEquals(List.of(prefix + "b-services"), mine(categoryDAO.loadTModelRelatedCategories(), Category::getName));
        assertEquals(List.of(prefix + "a-organizations", prefix + "b-services"),
                mine(categoryDAO.loadEndpointRelatedCategories(), Category::getName));
        assertEquals(List.of(prefix + "a-organizations"), mine(categoryDAO.loadOrganizationRelatedCategories(), Category::getName));

        for (String name : new String[] { "duns", "tax", "ean" }) {
            Identifier identifier = new Identifier();
            identifier.setName(prefix + name);
            // Only "tax" is not organization related, so the expected list is duns then ean:
            // saving order with tax removed, which is also name order.
            identifier.setOrganizationRelated(!name.equals("tax"));
            identifierDAO.save(identifier);
        }
        assertEquals(List.of(prefix + "duns", prefix + "ean"),
                mine(identifierDAO.loadOrganizationRelatedIdentifierSystems(), Identifier::getName));
    }

    private Category category(String name, boolean service, boolean organization) {
        Category category = new Category();
        category.setName(prefix + name);
        category.setServiceRelated(service);
        category.setTModelRelated(service);
        category.setOrganizationRelated(organization);
        category.setEndpointRelated(true);
        return categoryDAO.save(category);
    }

    @Test
    public void findsLifecycleRowsByKeysCarryingOnlyAnId() {
        Lifecycle lifecycle = new Lifecycle();
        lifecycle.setName(prefix + "release");
        lifecycleDAO.save(lifecycle);
        Lifecycle other = new Lifecycle();
        lifecycleDAO.save(other);
        LifecycleStep run = step(lifecycle, "run", 1);
        LifecycleStep build = step(lifecycle, "build", 0);
        LifecycleUnderStep compiled = new LifecycleUnderStep();
        compiled.setName("compiled");
        compiled.setLifecycleStep(build);
        lifecycleUnderStepDAO.save(compiled);
        TechnicalService service = technicalServiceDAO.save(new TechnicalService());
        LifecycleService lifecycleService = new LifecycleService();
        lifecycleService.setLifecycle(lifecycle);
        lifecycleService.setTechnicalService(service);
        lifecycleServiceDAO.save(lifecycleService);
        LifecycleStepService stepService = new LifecycleStepService();
        stepService.setLifecycleStep(build);
        stepService.setLifecycleService(lifecycleService);
        lifecycleStepServiceDAO.save(stepService);

        // These keys are new objects holding only an id, which shows the queries match the parent
        // by id alone.
        Lifecycle lifecycleKey = key(new Lifecycle(), lifecycle.getId());
        LifecycleStep buildKey = key(new LifecycleStep(), build.getId());
        assertEquals(lifecycle.getId(), lifecycleDAO.getLifecycleByName(prefix + "release").getId());
        assertNull(lifecycleDAO.getLifecycleByName(prefix + "other"));
        assertEquals(List.of(build.getId(), run.getId()), ids(lifecycleStepDAO.getAllByLifecycleId(lifecycleKey)));
        assertEquals(run.getId(), lifecycleStepDAO.getLifecycleByNameAndLifecycleId("run", lifecycleKey).getId());
        assertNull(lifecycleStepDAO.getLifecycleByNameAndLifecycleId("run", other));
        assertEquals(compiled.getId(), lifecycleUnderStepDAO.getLifecycleUnderByNameAndLifecycleId("compiled", buildKey).getId());
        // The checkpoint belongs to build, so searching it under run must give null.
        assertNull(lifecycleUnderStepDAO.getLifecycleUnderByNameAndLifecycleId("compiled", run));
        assertEquals(List.of(lifecycleService.getId()), ids(lifecycleServiceDAO.getLifecycleByLifecycle(lifecycleKey)));
        assertTrue(lifecycleServiceDAO.getLifecycleByLifecycle(other).isEmpty());
        assertEquals(lifecycleService.getId(),
                lifecycleServiceDAO.getLifecycleByTechnicalService(key(new TechnicalService(), service.getId())).getId());
        // A freshly saved service has no lifecycle attached, so the lookup returns null rather
        // than throwing.
        assertNull(lifecycleServiceDAO.getLifecycleByTechnicalService(technicalServiceDAO.save(new TechnicalService())));
        assertEquals(List.of(stepService.getId()),
                ids(lifecycleStepServiceDAO.getAllByLifecycleService(key(new LifecycleService(), lifecycleService.getId()))));
    }

    private LifecycleStep step(Lifecycle lifecycle, String name, int idx) {
        LifecycleStep step = new LifecycleStep();
        step.setName(name);
        step.setIdx(idx);
        step.setLifecycle(lifecycle);
        return lifecycleStepDAO.save(step);
    }

    /**
     * Sets the id on a new, otherwise empty object and returns it with the caller's own type, e.g.
     * key(new Lifecycle(), "x") gives a Lifecycle whose id is "x".
     */
    private static <T extends BaseObject> T key(T object, String id) {
        object.setId(id);
        return object;
    }

    @Test
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void savesGetsAndRemovesEachEntity() {
        // Every entity is saved empty, so this test only checks the generic DAO cycle and no field
        // mapping.
        BaseObject[] entities = { new User(), new Role(), new RoleGroup(), new Category(), new CategoryValue(), new Identifier(),
                new Comment(), new KeyedReference(), new LinkedEntity(), new Link(), new Rating(), new TModel(), new TechnicalService(),
                new Lifecycle(), new LifecycleStep(), new LifecycleUnderStep(), new LifecycleService(), new LifecycleStepService(),
                new LifecycleUnderStepService() };
        for (BaseObject entity : entities) {
            String name = entity.getClass().getSimpleName();
            // Bean names follow the class name with its first letter lower-cased, e.g.
            // LifecycleStepService gives "lifecycleStepServiceDAO". Each listed class needs a bean
            // by that name that is a GenericORMDAO. The raw type is why the warnings are
            // suppressed.
            GenericORMDAO dao = context.getBean(Character.toLowerCase(name.charAt(0)) + name.substring(1) + "DAO", GenericORMDAO.class);
            // Takes the id from the object save returns, since that is the one carrying the stored
            // id.
            String id = ((BaseObject) dao.save(entity)).getId();
            assertEquals(name, id, ((BaseObject) dao.get(id)).getId());
            assertTrue(name, ids(dao.getAll()).contains(id));
            // Removes the instance that was just loaded, then checks that get on the same id
            // yields null.
            dao.remove(dao.get(id));
            assertNull(name, dao.get(id));
        }
        // An id that was never stored gives null, not an exception.
        assertNull(userDAO.get("unknown"));
    }
}
