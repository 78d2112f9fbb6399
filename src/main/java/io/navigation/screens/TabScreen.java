/*
 * Hosts child screens as swipeable pages, with the ViewPager laid out below a TabLayout strip.
 * addTab registers a screen with the strip, the pager adapter and the title list, and makes this
 * screen its parent. Pager and strip are linked both ways in onViewReady so swiping and tapping
 * stay in step. The menu, back handling and hide and stop calls on detach go to the adapter's
 * current tab, while onDestroy reaches every child.
 */
package io.navigation.screens;

import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import io.tabs.adapter.PageTitle;
import io.tabs.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabScreen extends Tab {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Titles kept in the same order as children and the adapter's pages.
     */
    private List<PageTitle> tabs = new ArrayList<>();
    private List<Tab> children = new ArrayList<>();
    private TabPagerAdapter adapter;
    private int tabLayoutId;
    private int viewPagerId;

    public TabScreen(AppCompatActivity activity, int tabLayoutId, int viewPagerId) {
        super(activity);

        this.tabLayoutId = tabLayoutId;
        this.viewPagerId = viewPagerId;

        // The adapter reports each page selection, which triggers a toolbar refresh.
        adapter = new TabPagerAdapter(new TabPagerAdapter.TabSelectedListener() {
            @Override
            public void onTabSelected(Tab page) {
                refreshToolbar();
            }
        });
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, LockableLayout parent) {
        RelativeLayout layout = new RelativeLayout(getActivity());
        tabLayout = (TabLayout) inflater.inflate(tabLayoutId, parent, false);
        // The strip takes tabLayoutId as its id so the pager rule can refer to it.
        tabLayout.setId(tabLayoutId);
        layout.addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        viewPager = (ViewPager) inflater.inflate(viewPagerId, parent, false);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        pagerParams.addRule(RelativeLayout.BELOW, tabLayoutId);
        layout.addView(viewPager, pagerParams);

        return layout;
    }

    @Override
    public void populateMenu(Menu menu) {
        if (adapter.getCurrentTab() != null) {
            adapter.getCurrentTab().populateMenu(menu);
        }
    }

    public void addTab(PageTitle pageTitle, Tab screen) {
        children.add(screen);
        // The strip entry, adapter page and title are added in one call, which keeps their
        // positions aligned.
        TabLayout.Tab tab = getTabLayout().newTab();
        tab.setText(pageTitle.getTitle());
        getTabLayout().addTab(tab);
        adapter.addTab(screen);
        tabs.add(pageTitle);
        screen.setParent(this);

        adapter.refresh();
    }

    public void addTab(String title, Tab screen) {
        addTab(new PageTitle(title), screen);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        viewPager.setAdapter(adapter);
        // Linked in both directions: swiping the pager moves the strip's selection, and tapping a
        // tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    protected void onDetach() {
        // Only the current page is hidden and stopped here; the other pages get no call.
        if (adapter.getCurrentTab() != null) {
            adapter.getCurrentTab().onHidden(false);
            adapter.getCurrentTab().onStopped(false);
        }

        super.onDetach();
    }

    @Override
    public void onDestroy() {
        for (Tab screen : children) {
            screen.onDestroy();
        }

        super.onDestroy();
    }

    public TabLayout getTabLayout() {
        // tabLayout is only assigned in onCreateView; getLayout() is called first, for its effect,
        // before the field is read.
        getLayout();
        return tabLayout;
    }

    @Override
    public boolean onBackPressed() {
        if (!getLayout().isTouchEnabled()) return true;
        if (getNext() != null) return getNext().onBackPressed();
        boolean handled = true;
        // With no current tab, or when it leaves back unhandled, this screen finishes if it has a
        // host and otherwise reports false.
        if (adapter.getCurrentTab() == null || !adapter.getCurrentTab().onBackPressed()) {
            if (getHost() != null) finish(null, true, null);
            else handled = false;
        }
        return handled;
    }
}
