/*
 * Adapts an ordered list of Tab objects to a support-library ViewPager, using each Tab as the page
 * key and its layout as the page view. addTab appends a tab and marks it pending. refresh then
 * makes the pager call getItemPosition, which reports each pending tab's index once and clears its
 * mark. setPrimaryItem tracks the current tab, drives lifecycle calls on the outgoing and incoming
 * tabs, and notifies the optional listener.
 */
package io.tabs.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import io.navigation.screens.Tab;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TabPagerAdapter extends PagerAdapter {

    public interface TabSelectedListener {
        void onTabSelected(Tab tab);
    }

    private List<Tab> tabs = new ArrayList<Tab>();
    /**
     * Tabs added since the pager last asked for their position; each is removed the first time
     * getItemPosition reports it.
     */
    private Set<Tab> pendingTabs = new HashSet<Tab>();
    private Tab currentTab = null;
    private TabSelectedListener listener;

    public TabPagerAdapter(TabSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        if (!tabs.contains(object)) {
            return POSITION_NONE;
        }
        // Tabs the pager already knows report POSITION_UNCHANGED, so their pages are kept. A
        // pending tab gets its index exactly once: a third added tab returns 2, then UNCHANGED on
        // later refreshes.
        if (!pendingTabs.contains(object)) {
            return POSITION_UNCHANGED;
        }
        pendingTabs.remove(object);
        return tabs.indexOf(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Tab tab = tabs.get(position);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(tab.getLayout(), params);
        return tab;
    }

    @Override
    public void startUpdate(ViewGroup container) {

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Tab tab = tabs.get(position);
        container.removeView(tab.getLayout());
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
        pendingTabs.add(tab);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Tab) object).getLayout() == view;
    }

    @Override
    public void finishUpdate(ViewGroup container) {

    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Compared by reference, so repeated calls for the same page do nothing. A null object
        // clears currentTab, and the listener then receives null.
        if (currentTab == object) {
            return;
        }
        // The old tab is hidden and stopped before the new one is made visible and active.
        if (currentTab != null) {
            currentTab.onHidden(true);
            currentTab.onStopped(true);
        }
        currentTab = (Tab)object;
        if (currentTab != null) {
            currentTab.onVisible(true);
            currentTab.onActivated(true);
        }
        if (listener != null) {
            listener.onTabSelected(currentTab);
        }
    }

    /**
     * Tells the pager that tabs were added, so it asks getItemPosition again.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public Tab getCurrentTab() {
        return currentTab;
    }
}
