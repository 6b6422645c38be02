/*
 * Supplies ViewPager2 with one ImageFragment per URL. The list's size sets the page count and its
 * order sets the page order.
 */
package com.prisavan.android.teacher.main.comui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ImagePagerAdapter extends FragmentStateAdapter {
    /**
     * The caller's list is held by reference and is read each time a page is created.
     */
    private final List<String> imageUrls;

    public ImagePagerAdapter(@NonNull FragmentActivity fragmentActivity, List<String> imageUrls) {
        super(fragmentActivity);
        this.imageUrls = imageUrls;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return ImageFragment.newInstance(imageUrls.get(position));
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }
}
