/*
 * Inflates every listed layout through the static inflate(LayoutInflater) method of its generated
 * view-binding class. A layout that fails to inflate, or a binding whose ids or view types don't
 * match, fails the test under that binding's name. A new layout is covered only once its binding
 * class is added to the array.
 */
package com.prisavan.android.teacher.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;



import com.prisavan.android.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout inflates through its Binding class, which checks each id and view type. */
    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        // The inflater is wrapped in the app theme so theme attributes in the layouts resolve as
        // they do in the app.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Class<?>[] bindings = {ActivityAgreementBinding.class, ActivityEasyWebBinding.class,
                ActivityImageViewerBinding.class, ActivityLoginBinding.class,
                ActivityPrivacyAgreementBinding.class, ActivityQrcodeBinding.class,
                ActivitySignBinding.class, AnkangHomeFragmentBinding.class,
                BringStudentFragmentBinding.class, DialogRejectReasonBinding.class,
                EditUrlActivityBinding.class, EnsureTimeFragmentBinding.class,
                FragmentAboutBinding.class, HomeChildItemBinding.class, HomeGroupItemBinding.class,
                IncludeWebToolbarBinding.class, LauncherActivityBinding.class,
                MainActivityBinding.class, MeFragmentBinding.class, StudyDetailActivityBinding.class,
                StudyTimeItemBinding.class, UpdateDialogBinding.class, XinyangEnsureTimeBinding.class,
                XinyangHomeChildItemBinding.class, XinyangHomeFragmentBinding.class,
                XinyangHomeGroupItemBinding.class, XinyangStudyDetailActivityBinding.class,
                XinyangStudyTimeItemBinding.class};
        for (Class<?> binding : bindings) {
            // The method is found by reflection. A class without this one-argument inflate throws
            // NoSuchMethodException.
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            // The receiver is null because inflate is static, and the simple class name labels any
            // failure.
            assertNotNull(binding.getSimpleName(), inflate.invoke(null, inflater));
        }
    }
}
