/*
 * Shows a single image, loaded by Glide from a URL, as a full-size page. newInstance stores the
 * URL in the fragment's arguments. onCreateView later reads it back from there, so the fragment
 * must be created through newInstance.
 */
package com.prisavan.android.teacher.main.comui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public class ImageFragment extends Fragment {
    private static final String ARG_IMAGE_URL = "image_url";

    public static ImageFragment newInstance(String imageUrl) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        // Keeping the URL in the arguments Bundle lets the FragmentManager restore it when it
        // re-creates the fragment.
        args.putString(ARG_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is built in code rather than inflated, so no layout resource is needed.
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // CENTER_INSIDE scales an image down to fit the page but never enlarges a smaller one.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        String imageUrl = getArguments().getString(ARG_IMAGE_URL);
        // Glide.with(this) ties the load to this fragment's lifecycle, so it stops when the
        // fragment is destroyed.
        Glide.with(this)
             .load(imageUrl)
             .into(imageView);

        return imageView;
    }
}
