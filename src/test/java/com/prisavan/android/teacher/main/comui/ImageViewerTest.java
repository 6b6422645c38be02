/*
 * Checks that ImageViewerActivity opens its ViewPager2 on the page named by the "position" extra,
 * with one ImageFragment per page that carries its URL under "image_url". It also checks that the
 * pager starts at page 0 when no extra is given. No server is started; the three pages come from
 * the activity itself.
 */
package com.prisavan.android.teacher.main.comui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.android.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    /** The viewer opens on the page its "position" extra names, one ImageFragment a page. */
    @Test
    public void opensOnTheNamedPageOneImageFragmentAPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class)
                .putExtra("position", 2);
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        // Running posted work lets ViewPager2 create and resume the fragment for the current page.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // With three pages, position 2 is the last one.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(2, pager.getCurrentItem());
        // FragmentStateAdapter tags each page's fragment "f" + its position.
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("f2");
        assertTrue(shown instanceof ImageFragment);
        assertTrue(shown.isResumed());
        assertEquals("https://example.com/image3.jpg", shown.getArguments().getString("image_url"));

        // Built with no intent extra, the position falls back to 0.
        ImageViewerActivity first = Robolectric.buildActivity(ImageViewerActivity.class).setup().get();
        assertEquals(0, ((ViewPager2) first.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
