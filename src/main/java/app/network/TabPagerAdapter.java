/*
 * ViewPager2 adapter with three fixed pages: home, home tabs and shorts, each created new when the
 * pager asks for it.
 */
package app.network;

import app.browser.HomeFragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public TabPagerAdapter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override // FragmentStateAdapter
    public final Fragment createFragment(int position) {
        if(position == 0){
            return new HomeFragment();
        }
        if(position == 1){
            return new app.ui2.HomeTabsFragment();
        }
        if(position == 2){
            return new app.shorts.ShortsFragment();
        }
        // Any other position, which the item count of 3 should rule out, falls back to
        // HomeFragment.
        return new HomeFragment();
    }

    @Override // FragmentStateAdapter
    public final int getItemCount() {
        return 3;
    }
}
