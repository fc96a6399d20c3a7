// Stand-in for com.google.android.material.tabs.TabLayoutMediator: a() attaches, making one tab per pager page through the strategy c_2.b; a tab click turns the pager.
package e.d.a.d.z;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class c_2 {
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final b strategy;

    public c_2(TabLayout tabLayout, ViewPager2 viewPager, b strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /** attach */
    public void a() {
        RecyclerView.Adapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                populate();
            }
        });
        // In this stub only tab clicks move the pager, unlike Material's mediator, which also
        // registers a page-change callback so that a swipe selects the matching tab.
        tabLayout.addOnTabSelectedListener(tab -> viewPager.setCurrentItem(tab.getPosition()));
        populate();
    }

    private void populate() {
        int currentItem = viewPager.getCurrentItem();
        tabLayout.removeAllTabs();
        int count = viewPager.getAdapter().a();
        for (int i = 0; i < count; i++) {
            TabLayout.g_2 tab = tabLayout.newTab();
            strategy.a(tab, i);
            tabLayout.addTab(tab);
        }
        TabLayout.g_2 current = tabLayout.getTabAt(currentItem);
        if (current != null) {
            current.select();
        }
    }

    /** TabConfigurationStrategy */
    public interface b {
        void a(TabLayout.g_2 tab, int position);
    }
}
