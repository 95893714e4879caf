/*
 * Tests the view-model container ViewModelResolver without Android. The uninstall hook clears the
 * container's private static default through reflection before and after each test, so each test
 * starts uninstalled. The nested types are fixtures: view models registered in different ways, and
 * screen classes whose annotation or generic superclass names the view model a type resolver
 * should find. The first test covers lookup through the annotation wiring. The second checks each
 * type resolver directly and then installs one.
 */
package net.zenvevik.app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The view-model container: lookup order, install once, and the three ways to wire a screen. */
public class ViewModelResolverTest {

    /**
     * Registered below as a ready instance, so each lookup for it returns that same object.
     */
    public static class Shared implements ViewModel {
    }

    /**
     * Abstract, so it cannot be built directly; lookups reach it only through the implementation
     * mapped by registerImpl or an instance registered for a subclass.
     */
    public abstract static class Service implements ViewModel {
    }

    public static class ServiceImpl extends Service {
    }

    /**
     * Never registered, so the container builds it itself, and each lookup gets a new object.
     */
    public static class Fresh implements ViewModel {
    }

    /**
     * Stub screen: its accessors hold nothing, since only the class, its annotation and its type
     * argument matter to the resolvers.
     */
    public static class Screen<VM extends ViewModel> implements ViewModelControl<VM> {
        public VM getViewModel() {
            return null;
        }

        public void setViewModel(VM viewModel) {
        }
    }

    @ViewModelWiring(viewModel = Shared.class)
    static class SharedScreen extends Screen<Shared> {
    }

    @ViewModelWiring(viewModel = Service.class)
    static class ServiceScreen extends Screen<Service> {
    }

    @ViewModelWiring(viewModel = Fresh.class)
    static class FreshScreen extends Screen<Fresh> {
    }

    /**
     * Extends the raw Screen, so its superclass carries no type argument for the parameterized
     * resolver.
     */
    static class RawScreen extends Screen {
    }

    /**
     * No annotation, so only a resolver that reads the generic superclass Screen<Fresh> can name
     * its view model.
     */
    static class PlainScreen extends Screen<Fresh> {
    }

    /**
     * Its direct superclass FreshScreen is a plain class, not a parameterized type, so the
     * parameterized resolver finds nothing here.
     */
    static class SubScreen extends FreshScreen {
    }

    /**
     * Runs both before and after each test, so an install in one test never leaks into the next;
     * the field name must match the resolver's own, or getDeclaredField throws
     * NoSuchFieldException.
     */
    @Before
    @After
    public void uninstall() throws Exception {
        Field instance = ViewModelResolver.class.getDeclaredField("DEFAULT_INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void instanceThenImplementationThenFactory() {
        // Before any install, getDefault throws IllegalStateException rather than returning null.
        try {
            ViewModelResolver.getDefault();
            fail("not installed yet");
        } catch (IllegalStateException expected) {
        }
        Shared shared = new Shared();
        // The builder chains its registrations, and only install makes the resolver the default.
        ViewModelResolver.configure().registerInstance(Shared.class, shared)
                .registerImpl(Service.class, ServiceImpl.class).install();
        ViewModelResolver resolver = ViewModelResolver.getDefault();

        assertSame(shared, resolver.getViewModel(SharedScreen.class));
        ViewModel service = resolver.getViewModel(ServiceScreen.class);
        assertEquals(ServiceImpl.class, service.getClass());
        // A second lookup gives a different ServiceImpl, so implementations are created per call
        // and not kept.
        assertNotSame(service, resolver.getViewModel(ServiceScreen.class));
        ViewModel fresh = resolver.getViewModel(FreshScreen.class);
        assertEquals(Fresh.class, fresh.getClass());
        assertNotSame(fresh, resolver.getViewModel(FreshScreen.class));
        // Installed without a type resolver, the annotation wires: none here.
        assertNull(resolver.getViewModel(PlainScreen.class));
        // An instance registered for the implementation serves the interface too.
        ServiceImpl registered = new ServiceImpl();
        // Registration also works on the installed resolver, not only on the builder.
        resolver.registerInstance(ServiceImpl.class, registered);
        assertSame(registered, resolver.getViewModel(ServiceScreen.class));

        // A second install throws, and the first resolver stays the default, as checked next.
        try {
            ViewModelResolver.configure().install();
            fail("installed twice");
        } catch (IllegalStateException expected) {
        }
        assertSame(resolver, ViewModelResolver.getDefault());
    }

    @Test
    public void typeResolvers() {
        AnnotationTypeResolver annotation = new AnnotationTypeResolver();
        assertEquals(Shared.class, annotation.resolve(SharedScreen.class));
        // Asked twice, so a miss must give the same null on a repeat call.
        assertNull(annotation.resolve(PlainScreen.class));
        assertNull(annotation.resolve(PlainScreen.class));

        MappedTypeResolver mapped = new MappedTypeResolver().map(FreshScreen.class, Fresh.class);
        assertEquals(Fresh.class, mapped.resolve(FreshScreen.class));
        assertNull(mapped.resolve(SharedScreen.class));

        ParameterizedTypeResolver parameterized = new ParameterizedTypeResolver();
        assertEquals(Service.class, parameterized.resolve(ServiceScreen.class));
        // A repeat call must give the same answer.
        assertEquals(Service.class, parameterized.resolve(ServiceScreen.class));
        // Only the direct superclass counts: raw, or not generic itself, gives none.
        assertNull(parameterized.resolve(RawScreen.class));
        assertNull(parameterized.resolve(SubScreen.class));

        // With the parameterized resolver installed, PlainScreen resolves to Fresh from
        // Screen<Fresh>; Fresh is unregistered, so a new Fresh is built.
        ViewModelResolver.configure().typeResolver(parameterized).install();
        assertEquals(Fresh.class, ViewModelResolver.getDefault().getViewModel(PlainScreen.class).getClass());
    }
}
