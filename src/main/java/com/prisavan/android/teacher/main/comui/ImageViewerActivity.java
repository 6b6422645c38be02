/*
 * Opens a full-screen ViewPager2 of images and starts on the page given by the "position" intent
 * extra.
 */
package com.prisavan.android.teacher.main.comui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.android.teacher.R;

import java.util.Arrays;
import java.util.List;

public class ImageViewerActivity extends AppCompatActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        
        // 获取图片URLs列表
        List<String> imageUrls = Arrays.asList(
            "https://example.com/image1.jpg",
            "https://example.com/image2.jpg",
            "https://example.com/image3.jpg"
        );
        
        // 获取初始显示的图片位置
        int position = getIntent().getIntExtra("position", 0);

        // The adapter must be set before setCurrentItem, or there are no pages to move to.
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, imageUrls);
        viewPager.setAdapter(adapter);
        
        // 设置初始显示位置
        viewPager.setCurrentItem(position, false);
    }
}
