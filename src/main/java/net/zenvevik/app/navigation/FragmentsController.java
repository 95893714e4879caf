/*
 * Performs fragment navigation over a FragmentManager that must be supplied with
 * setFragmentManager before any other call, because every method dereferences it. load builds the
 * fragment reflectively from FragmentOptions, replaces the contents of a container with it,
 * optionally records a back-stack entry under the options tag, and commits. handleBackPressed
 * first offers the back press to the fragment in the default container, then falls back to popping
 * the back stack.
 */
package net.zenvevik.app.navigation;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import net.zenvevik.app.components.FragmentComponent;

public class FragmentsController {

    private FragmentManager fragmentManager;
    /**
     * Zero until set; handleBackPressed treats 0 as having no default container and skips asking a
     * fragment.
     */
    private int defaultContainerId;

    public FragmentsController() {
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public int getDefaultContainerId() {
        return defaultContainerId;
    }

    public void setDefaultContainerId(@IdRes int defaultContainerId) {
        this.defaultContainerId = defaultContainerId;
    }

    public FragmentComponent load(FragmentOptions options) {
        // Uses defaultContainerId, so setDefaultContainerId must have been called for this
        // overload to target a real container.
        return load(defaultContainerId, options);
    }

    public FragmentComponent load(@IdRes int containerId, FragmentOptions options) {
        FragmentComponent fragment = createFragment(options);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(
                options.enterAnimation,
                options.exitAnimation,
                options.popEnterAnimation,
                options.popExitAnimation);
        // replace removes the fragments already in the container before adding the new one under
        // options.tag.
        transaction.replace(containerId, fragment, options.tag);
        if (options.addToBackStack) {
            transaction.addToBackStack(options.tag);
        }
        // commit schedules the transaction to run later, so the returned fragment is not yet
        // attached when this method returns.
        transaction.commit();

        return fragment;
    }

    public void remove(FragmentComponent fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    public void clearBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, and the immediate
        // variant does so before returning.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void enqueueClearBackStack() {
        // Same pop as clearBackStack, but queued to run later instead of before returning.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public boolean handleBackPressed() {
        if (defaultContainerId != 0) {
            FragmentComponent fragment = findFragmentById(defaultContainerId);
            if (fragment != null) {
                // A fragment returning true has consumed the back press, so no back-stack entry is
                // popped.
                if (fragment.onBackPressed()) {
                    return true;
                }
            }
        }
        return popBackStack();
    }

    public boolean popBackStack() {
        // Returns false on an empty back stack so the caller can handle the back press itself.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }
        final int lastFragmentIndex = fragmentManager.getBackStackEntryCount() - 1;
        fragmentManager.getBackStackEntryAt(lastFragmentIndex);
        // Pops only the top entry and completes synchronously.
        fragmentManager.popBackStackImmediate();
        return true;
    }

    public <F extends Fragment> F findFragmentById(@IdRes int id) {
        // Unchecked cast: the caller's type parameter decides the result type, so a mismatch
        // throws ClassCastException at the caller's assignment.
        return (F) fragmentManager.findFragmentById(id);
    }

    public <F extends Fragment> F findFragmentByTag(final String tag) {
        return (F) fragmentManager.findFragmentByTag(tag);
    }

    protected FragmentComponent createFragment(FragmentOptions options) {
        try {
            // newInstance needs an accessible no-argument constructor; any reflective failure is
            // rethrown wrapped in an unchecked RuntimeException.
            FragmentComponent fragment = options.fragmentClass.newInstance();
            fragment.setArguments(options.arguments);
            return fragment;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void onDestroy() {

    }
}
