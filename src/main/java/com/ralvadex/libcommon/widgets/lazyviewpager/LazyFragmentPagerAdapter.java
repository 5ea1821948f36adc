/*
 * Pages fragments into a pager, letting some fragments be built but added to the fragment manager
 * only later. instantiateItem attaches a fragment found by tag, or creates one. A
 * PositionCacheable fragment is kept in lazyItems by position, and any other fragment is added at
 * once. When LazyViewPager calls createItem, attachCachedFragment adds the cached fragment under
 * its tag. All these steps share one transaction, which finishUpdate commits and runs at once.
 */
package com.ralvadex.libcommon.widgets.lazyviewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

public abstract class LazyFragmentPagerAdapter extends LazyPagerAdapter<Fragment> {

    private static final String TAG = "LazyFragmentPagerAdapter";
    private static final boolean DEBUG = false;


    /**
     * One transaction shared by instantiateItem, destroyItem and attachCachedFragment until
     * finishUpdate commits it. null means no transaction is open.
     */
    private FragmentTransaction currentTransaction = null;
    private final FragmentManager fragmentManager;

    @Override
    public Object createItem(ViewGroup container, int position) {
        return attachCachedFragment(container, position);
    }

    /**
     * Marker for fragments that are cached by position and attached lazily,
     * instead of being added to the fragment manager right away.
     */
    /** A page of a lazy pager that is made (and loads) only when it is first shown. */
    public interface LazyItem {
    }

    /** A page of a lazy pager (its content is loaded lazily). */
    public interface LazyPage {
    }

    /**
     * Fragments implementing this are held in lazyItems by position in instantiateItem instead of
     * being added to the manager right away.
     */
    public interface PositionCacheable {
    }

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /**
     * Nothing to do here, because each method that needs a transaction begins one on demand.
     */
    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);

        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            currentTransaction.attach(fragment);

        } else {
            fragment = (Fragment) createItemView(container, position);
            if (fragment instanceof PositionCacheable) {
                lazyItems.put(position, fragment);
            } else {
                currentTransaction.add(container.getId(), fragment,
                        name);
            }
        }
        // Pages other than the primary fragment start with their menu hidden and marked as not
        // visible to the user.
        if (fragment != getPrimaryFragment()) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);

        String name = makeFragmentName(container.getId(), itemId);
        // A fragment found by tag is detached, which keeps it in the manager for a later attach. A
        // fragment that was never added is only dropped from the cache.
        if (fragmentManager.findFragmentByTag(name) != null) {
            currentTransaction.detach((Fragment) object);
        } else {
            lazyItems.remove(position);
        }
    }

    /**
     * Returns null when nothing is cached for the position. Otherwise the cached fragment is added
     * under its tag, unless a fragment with that tag already exists, and removed from the cache.
     * Later calls to instantiateItem then find it by tag.
     */
    public Fragment attachCachedFragment(ViewGroup container, int position) {
        Fragment fragment = lazyItems.get(position);
        if (fragment == null) {
            return null;
        }

        final long itemId = getItemId(position);
        String name = makeFragmentName(container.getId(), itemId);

        if (fragmentManager.findFragmentByTag(name) == null) {
            if (currentTransaction == null) {
                currentTransaction = fragmentManager.beginTransaction();
            }
            currentTransaction.add(container.getId(), fragment, name);

            lazyItems.remove(position);
        }

        return fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            // Committing with state loss allowed avoids the exception a normal commit throws after
            // the state is saved. Running pending transactions now lets the next findFragmentByTag
            // see what was added.
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }


    public long getItemId(int position) {
        return position;
    }

    /**
     * The tag joins the container id and the item id: for example, container 100 and position 3
     * give android:switcher:100:3. getItemId returns the position by default, so tags follow
     * positions.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
