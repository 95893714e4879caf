/*
 * Collects the settings for one fragment transaction as a fluent builder: which FragmentComponent
 * class to instantiate, its tag, arguments, whether to record a back-stack entry, and four
 * animation values. FragmentsController reads these package-private fields directly in load and
 * createFragment.
 */
package net.zenvevik.app.navigation;

import android.os.Bundle;

import net.zenvevik.app.components.FragmentComponent;

public class FragmentOptions {

    Class<? extends FragmentComponent> fragmentClass;

    String tag;
    Bundle arguments;
    /**
     * Defaults to true, so a load is added to the back stack unless addToBackStack(false) is
     * called.
     */
    boolean addToBackStack = true;

    /**
     * The four animation values stay 0 unless animation() sets them, and FragmentsController
     * passes them to setCustomAnimations unchanged.
     */
    int enterAnimation;
    int exitAnimation;
    int popEnterAnimation;
    int popExitAnimation;

    public static FragmentOptions with(Class<? extends FragmentComponent> fragmentClass) {
        return new FragmentOptions(fragmentClass);
    }

    public FragmentOptions(Class<? extends FragmentComponent> fragmentClass) {
        this.fragmentClass = fragmentClass;
        // The tag defaults to the fully qualified class name, so two loads of the same class share
        // a tag unless tag() overrides it.
        tag(fragmentClass.getName());
    }

    public FragmentOptions tag(final String tag) {
        this.tag = tag;
        return this;
    }

    public FragmentOptions arguments(final Bundle arguments) {
        this.arguments = arguments;
        return this;
    }

    public FragmentOptions addToBackStack(final boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }

    public FragmentOptions animation(int enter, int exit, int popEnter, int popExit) {
        this.enterAnimation = enter;
        this.exitAnimation = exit;
        this.popEnterAnimation = popEnter;
        this.popExitAnimation = popExit;
        return this;
    }
}
